/*
 * Wires the near-plant chart activity's views into its fields and sends clicks from seven of them
 * to the activity's single onViewClicked handler. The constructor looks each view up by id, checks
 * its type and stores it in the target. It keeps the clickable views so that unbind can remove
 * their listeners. unbind then clears both the target's fields and those listeners. The
 * constructor must run before unbind, and unbind may run only once, because a second call throws.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class OpDeviceNearPlantChartActivity_ViewBinding implements Unbinder {
  private OpDeviceNearPlantChartActivity target;

  /**
   * Each of the seven view fields holds one clickable view, so unbind can still reach it and
   * remove its listener after the target's own fields have been nulled.
   */
  private View view7f0903d1;

  private View view7f090cd0;

  private View view7f090cdd;

  private View view7f090e32;

  private View view7f090cd1;

  private View view7f090cde;

  private View view7f090e33;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be inflated, or the required lookups fail.
   */
  public OpDeviceNearPlantChartActivity_ViewBinding(OpDeviceNearPlantChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpDeviceNearPlantChartActivity_ViewBinding(final OpDeviceNearPlantChartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the root. The description string names the
    // field and method only for that error message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the same field name if it is
    // not.
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f0903d1 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled. This keeps one tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target method, which must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no extra reference is kept
    // for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date1, "field 'tvDate1' and method 'onViewClicked'");
    target.tvDate1 = Utils.castView(view, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    view7f090cd0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day1, "field 'tvDay1' and method 'onViewClicked'");
    target.tvDay1 = Utils.castView(view, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    view7f090cdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month1, "field 'tvMonth1' and method 'onViewClicked'");
    target.tvMonth1 = Utils.castView(view, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
    view7f090e32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The line chart and the column chart for the first block are bound side by side. The activity
    // decides which of them to show.
    target.chart1Line = Utils.findRequiredViewAsType(source, R.id.chart1_line, "field 'chart1Line'", LineChartView.class);
    target.chart1Bar = Utils.findRequiredViewAsType(source, R.id.chart1_bar, "field 'chart1Bar'", ColumnChartView.class);
    view = Utils.findRequiredView(source, R.id.tv_date2, "field 'tvDate2' and method 'onViewClicked'");
    target.tvDate2 = Utils.castView(view, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    view7f090cd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day2, "field 'tvDay2' and method 'onViewClicked'");
    target.tvDay2 = Utils.castView(view, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    view7f090cde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month2, "field 'tvMonth2' and method 'onViewClicked'");
    target.tvMonth2 = Utils.castView(view, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
    view7f090e33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second block repeats the first: a date, day and month selector followed by its own line
    // and column charts.
    target.chart2Line = Utils.findRequiredViewAsType(source, R.id.chart2_line, "field 'chart2Line'", LineChartView.class);
    target.chart2Bar = Utils.findRequiredViewAsType(source, R.id.chart2_bar, "field 'chart2Bar'", ColumnChartView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before doing any clearing, so a repeated
    // call hits the IllegalStateException instead of clearing the fields twice.
    OpDeviceNearPlantChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the activity no longer holds its views once the bindings
    // are released.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvDate1 = null;
    target.tvDay1 = null;
    target.tvMonth1 = null;
    target.chart1Line = null;
    target.chart1Bar = null;
    target.tvDate2 = null;
    target.tvDay2 = null;
    target.tvMonth2 = null;
    target.chart2Line = null;
    target.chart2Bar = null;

    // The listeners capture the target, so they are removed first and then the stored view is
    // dropped.
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f090cd0.setOnClickListener(null);
    view7f090cd0 = null;
    view7f090cdd.setOnClickListener(null);
    view7f090cdd = null;
    view7f090e32.setOnClickListener(null);
    view7f090e32 = null;
    view7f090cd1.setOnClickListener(null);
    view7f090cd1 = null;
    view7f090cde.setOnClickListener(null);
    view7f090cde = null;
    view7f090e33.setOnClickListener(null);
    view7f090e33 = null;
  }
}
