/*
 * Connects BleDevicePowerFragment's annotated fields and click handlers to the views of an
 * inflated layout. The constructor looks up each id in source, casts the view to the field's type
 * and stores it on the fragment. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards to the matching onBindNClick method, and it keeps each
 * of those views so the listener can be removed later. unbind reverses all of this once, nulling
 * every field and listener, and a second call throws.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleDevicePowerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private BleDevicePowerFragment target;

  /**
   * Kept only so unbind can detach the listener from the see-more button; the other four View
   * fields serve the same role for their views.
   */
  private View seeMoreView;

  private View dateMonthView;

  private View dateYearView;

  private View dateTotalView;

  private View dateExitView;

  public BleDevicePowerFragment_ViewBinding(final BleDevicePowerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and the description string names
    // the field and handler in that error.
    view = Utils.findRequiredView(source, R.id.bnt_see_more, "field 'bntSeeMore' and method 'onBind1Click'");
    // castView checks that the found view is a Button before assigning it.
    target.bntSeeMore = Utils.castView(view, R.id.bnt_see_more, "field 'bntSeeMore'", Button.class);
    seeMoreView = view;
    // The debouncing listener drops repeat clicks until the first has been handled, so one tap
    // cannot open the panel or send a command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind1Click(v);
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.viewPowerInfo = Utils.findRequiredViewAsType(source, R.id.view_power_info, "field 'viewPowerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_month, "field 'tvDateMonth' and method 'onBind2Click'");
    target.tvDateMonth = Utils.castView(view, R.id.tv_date_month, "field 'tvDateMonth'", TextView.class);
    dateMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind2Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_year, "field 'tvDateYear' and method 'onBind3Click'");
    target.tvDateYear = Utils.castView(view, R.id.tv_date_year, "field 'tvDateYear'", TextView.class);
    dateYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind3Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_total, "field 'tvDateTotal' and method 'onBind4Click'");
    target.tvDateTotal = Utils.castView(view, R.id.tv_date_total, "field 'tvDateTotal'", TextView.class);
    dateTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind4Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_exit, "field 'tvDateExit' and method 'onBind5Click'");
    target.tvDateExit = Utils.castView(view, R.id.tv_date_exit, "field 'tvDateExit'", TextView.class);
    dateExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBind5Click(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPowerInfoDetail = Utils.findRequiredViewAsType(source, R.id.view_power_info_detail, "field 'viewPowerInfoDetail'", LinearLayout.class);
    target.swipeRefreshLayout1 = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout1, "field 'swipeRefreshLayout1'", SwipeRefreshLayout.class);
    target.tvNowPower = Utils.findRequiredViewAsType(source, R.id.tv_now_power, "field 'tvNowPower'", TextView.class);
    target.tvEToday = Utils.findRequiredViewAsType(source, R.id.tv_e_today, "field 'tvEToday'", TextView.class);
    target.tvEMonth = Utils.findRequiredViewAsType(source, R.id.tv_e_month, "field 'tvEMonth'", TextView.class);
    target.tvEYear = Utils.findRequiredViewAsType(source, R.id.tv_e_year, "field 'tvEYear'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvPowerDetailUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_power_detail_update_time, "field 'tvPowerDetailUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BleDevicePowerFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Nulling the view fields drops the fragment's references to the view hierarchy.
    target.bntSeeMore = null;
    target.viewPowerInfo = null;
    target.tvDateMonth = null;
    target.tvDateYear = null;
    target.tvDateTotal = null;
    target.tvDateExit = null;
    target.recyclerView = null;
    target.viewPowerInfoDetail = null;
    target.swipeRefreshLayout1 = null;
    target.tvNowPower = null;
    target.tvEToday = null;
    target.tvEMonth = null;
    target.tvEYear = null;
    target.tvTotal = null;
    target.tvUpdateTime = null;
    target.tvPowerDetailUpdateTime = null;

    // Removing the listeners stops the views from holding the forwarding objects that reference
    // the fragment.
    seeMoreView.setOnClickListener(null);
    seeMoreView = null;
    dateMonthView.setOnClickListener(null);
    dateMonthView = null;
    dateYearView.setOnClickListener(null);
    dateYearView = null;
    dateTotalView.setOnClickListener(null);
    dateTotalView = null;
    dateExitView.setOnClickListener(null);
    dateExitView = null;
  }
}
