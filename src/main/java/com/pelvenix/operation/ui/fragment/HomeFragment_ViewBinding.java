/*
 * Connects HomeFragment's view fields to the views under a root source view, and routes clicks on
 * both pie charts to the fragment's onClick. The constructor looks up each required id, casts it
 * to the field's declared type and stores it in the fragment, so a missing id or a wrong type
 * fails at bind time rather than at first use. The two clickable views are also kept in this
 * object so unbind can detach their listeners. unbind clears every fragment field and both
 * listeners, and may run only once per binding.
 */
package com.pelvenix.operation.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.SingleLineZoomTextView;
import com.pelvenix.operation.widget.shadow.ShadowLayout;

import lecho.lib.hellocharts.view.PieChartView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private HomeFragment target;

  /**
   * Held as a plain View because unbind nulls target.pieChart before it removes the listener, so
   * it cannot reach the chart through the fragment.
   */
  private View pieChartView;

  private View pieChart2View;

  /**
   * source is the root view searched for every id; all lookups finish before the constructor
   * returns, so the fragment sees either all fields set or an exception.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // the message, when the id is absent or the view is not a SingleLineZoomTextView.
    target.tvTotalPower = Utils.findRequiredViewAsType(source, R.id.tv_total_power, "field 'tvTotalPower'", SingleLineZoomTextView.class);
    View view;
    // Looked up untyped first because the same view is both a field and a click source; the
    // description names both so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.pie_chart, "field 'pieChart' and method 'onClick'");
    target.pieChart = Utils.castView(view, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    pieChartView = view;
    // The debouncing listener drops extra taps that arrive before it re-enables, so a quick double
    // tap on the chart reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the final constructor parameter, not this.target, so the handler does not depend
        // on the field that unbind clears; unbind removes the listener instead.
        target.onClick(clicked);
      }
    });
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", TextView.class);
    // The second chart shares the same onClick, so the fragment must tell the two charts apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.pie_chart2, "field 'pieChart2' and method 'onClick'");
    target.pieChart2 = Utils.castView(view, R.id.pie_chart2, "field 'pieChart2'", PieChartView.class);
    pieChart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWaitProcessed = Utils.findRequiredViewAsType(source, R.id.tv_wait_processed, "field 'tvWaitProcessed'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.viewHomePiechart = Utils.findRequiredViewAsType(source, R.id.view_home_piechart, "field 'viewHomePiechart'", LinearLayout.class);
    target.tvDayPower = Utils.findRequiredViewAsType(source, R.id.tv_day_power, "field 'tvDayPower'", TextView.class);
    target.tvMonthPower = Utils.findRequiredViewAsType(source, R.id.tv_month_power, "field 'tvMonthPower'", TextView.class);
    target.tvTotalVolume = Utils.findRequiredViewAsType(source, R.id.tv_total_volume, "field 'tvTotalVolume'", TextView.class);
    target.tvTotalPowerUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_total_power_unit1, "field 'tvTotalPowerUnit1'", TextView.class);
    target.tvTotalPowerUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_total_power_unit2, "field 'tvTotalPowerUnit2'", TextView.class);
    // Snake-case field names are used exactly as the fragment declares them; the description
    // strings must match for error messages to point at the right field.
    target.tv_day_power_unit = Utils.findRequiredViewAsType(source, R.id.tv_day_power_unit, "field 'tv_day_power_unit'", TextView.class);
    target.tv_month_power_unit = Utils.findRequiredViewAsType(source, R.id.tv_month_power_unit, "field 'tv_month_power_unit'", TextView.class);
    target.tv_total_volume_unit = Utils.findRequiredViewAsType(source, R.id.tv_total_volume_unit, "field 'tv_total_volume_unit'", TextView.class);
    target.viewHomeTotalData = Utils.findRequiredViewAsType(source, R.id.view_home_total_data, "field 'viewHomeTotalData'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sl_home = Utils.findRequiredViewAsType(source, R.id.sl_home, "field 'sl_home'", ScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.recyclerViewBig = Utils.findRequiredViewAsType(source, R.id.recyclerView_big, "field 'recyclerViewBig'", RecyclerView.class);
    target.recyclerViewSmall = Utils.findRequiredViewAsType(source, R.id.recyclerView_small, "field 'recyclerViewSmall'", RecyclerView.class);
    target.shadowLayoutBig = Utils.findRequiredViewAsType(source, R.id.shadowLayout_big, "field 'shadowLayoutBig'", ShadowLayout.class);
    target.shadowLayoutSmall = Utils.findRequiredViewAsType(source, R.id.shadowLayout_small, "field 'shadowLayoutSmall'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field nulled before any clearing, so a repeated call finds null
    // and throws instead of clearing twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the destroyed view tree after
    // unbind.
    target.tvTotalPower = null;
    target.pieChart = null;
    target.tvNormal = null;
    target.tvAlarm = null;
    target.tvOff = null;
    target.pieChart2 = null;
    target.tvWaitProcessed = null;
    target.tvProcessing = null;
    target.viewHomePiechart = null;
    target.tvDayPower = null;
    target.tvMonthPower = null;
    target.tvTotalVolume = null;
    target.tvTotalPowerUnit1 = null;
    target.tvTotalPowerUnit2 = null;
    target.tv_day_power_unit = null;
    target.tv_month_power_unit = null;
    target.tv_total_volume_unit = null;
    target.viewHomeTotalData = null;
    target.swipeRefreshLayout = null;
    target.sl_home = null;
    target.rlTop = null;
    target.recyclerViewBig = null;
    target.recyclerViewSmall = null;
    target.shadowLayoutBig = null;
    target.shadowLayoutSmall = null;

    // Listeners are removed through the saved views; after this, taps on the charts no longer
    // reach the fragment.
    pieChartView.setOnClickListener(null);
    pieChartView = null;
    pieChart2View.setOnClickListener(null);
    pieChart2View = null;
  }
}
