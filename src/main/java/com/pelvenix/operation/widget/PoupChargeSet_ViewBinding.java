/*
 * Binds the popup's views from an inflated source view into its package-visible fields and wires
 * up click handling. Six clickable views get a Butter Knife DebouncingOnClickListener that
 * forwards to PoupChargeSet.onClick, and each is kept in a field so unbind can detach it later.
 * The other views are only looked up and cast. unbind clears every bound field and listener and
 * may run only once, because a second call finds target null and throws.
 */
package com.pelvenix.operation.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class PoupChargeSet_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private PoupChargeSet target;

  /**
   * These six views are held only so that unbind can remove their click listeners.
   */
  private View startTimeView;
  private View endTimeView;
  private View workDaySetView;
  private View tradeElectricView;
  private View editCloseView;
  private View addView;


  @UiThread
  public PoupChargeSet_ViewBinding(PoupChargeSet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method when the id is missing
    // from the layout, and castView checks the view against the expected type.
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layout_start_time' and method 'onClick'");
    target.layout_start_time = Utils.castView(view, R.id.layout_start_time, "field 'layout_start_time'", LinearLayout.class);
    startTimeView = view;
    // The debouncing listener drops a click that arrives while the previous one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layout_end_time' and method 'onClick'");
    target.layout_end_time = Utils.castView(view, R.id.layout_end_time, "field 'layout_end_time'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_work_day_set, "field 'layout_work_day_set' and method 'onClick'");
    target.layout_work_day_set = Utils.castView(view, R.id.layout_work_day_set, "field 'layout_work_day_set'", LinearLayout.class);
    workDaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_trade_electric, "field 'layout_trade_electric' and method 'onClick'");
    target.layout_trade_electric = Utils.castView(view, R.id.layout_trade_electric, "field 'layout_trade_electric'", LinearLayout.class);
    tradeElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_close, "field 'tv_edit_close' and method 'onClick'");
    target.tv_edit_close = Utils.castView(view, R.id.tv_edit_close, "field 'tv_edit_close'", TextView.class);
    editCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_edit_title has no click handler, so it is found and cast in a single step.
    target.tv_edit_title = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tv_edit_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The time digit and label views are display-only and are bound without listeners.
    target.tv_start_hour_ten = Utils.findRequiredViewAsType(source, R.id.tv_start_hour_ten, "field 'tv_start_hour_ten'", TextView.class);
    target.tv_start_hour_single = Utils.findRequiredViewAsType(source, R.id.tv_start_hour_single, "field 'tv_start_hour_single'", TextView.class);
    target.tv_start_min_ten = Utils.findRequiredViewAsType(source, R.id.tv_start_min_ten, "field 'tv_start_min_ten'", TextView.class);
    target.tv_start_min_single = Utils.findRequiredViewAsType(source, R.id.tv_start_min_single, "field 'tv_start_min_single'", TextView.class);
    target.tv_end_hour_ten = Utils.findRequiredViewAsType(source, R.id.tv_end_hour_ten, "field 'tv_end_hour_ten'", TextView.class);
    target.tv_end_hour_single = Utils.findRequiredViewAsType(source, R.id.tv_end_hour_single, "field 'tv_end_hour_single'", TextView.class);
    target.tv_end_min_ten = Utils.findRequiredViewAsType(source, R.id.tv_end_min_ten, "field 'tv_end_min_ten'", TextView.class);
    target.tv_end_min_single = Utils.findRequiredViewAsType(source, R.id.tv_end_min_single, "field 'tv_end_min_single'", TextView.class);
    target.tv_weekdays = Utils.findRequiredViewAsType(source, R.id.tv_weekdays, "field 'tv_weekdays'", TextView.class);
    target.tv_buy_power = Utils.findRequiredViewAsType(source, R.id.tv_buy_power, "field 'tv_buy_power'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PoupChargeSet target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the popup's references to the views.
    target.layout_start_time = null;
    target.layout_end_time = null;
    target.layout_work_day_set = null;
    target.layout_trade_electric = null;
    target.tv_edit_close = null;
    target.tv_edit_title = null;
    target.tv_add = null;
    target.tv_start_hour_ten = null;
    target.tv_start_hour_single = null;
    target.tv_start_min_ten = null;
    target.tv_start_min_single = null;
    target.tv_end_hour_ten = null;
    target.tv_end_hour_single = null;
    target.tv_end_min_ten = null;
    target.tv_end_min_single = null;
    target.tv_weekdays = null;
    target.tv_buy_power = null;

    // Removing the listeners stops the views from holding the target through the forwarding
    // listener objects, which capture it.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    workDaySetView.setOnClickListener(null);
    workDaySetView = null;
    tradeElectricView.setOnClickListener(null);
    tradeElectricView = null;
    editCloseView.setOnClickListener(null);
    editCloseView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
