/*
 * Finds the YanacoDetailActivity's views by id inside a root view, stores them in the activity's
 * fields, and routes taps on back, delete and edit to onViewClicked. That method then switches on
 * the view id. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one does the work. Each lookup throws if the id is missing or the view is not the
 * expected type, so the layout must hold all twelve views. Unbind reverses this once: it clears
 * the target reference, nulls every field, and then removes the three click listeners.
 */
package com.pelvenix.operation.ui.operation_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class YanacoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, marking the binder as used up.
   */
  private YanacoDetailActivity target;

  /**
   * This and the next two view fields are kept only so unbind can remove their click listeners.
   */
  private View ivAction1View;

  private View tvDeleteView;

  private View tvEditView;

  public YanacoDetailActivity_ViewBinding(YanacoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YanacoDetailActivity_ViewBinding(final YanacoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tvAlarmValue = Utils.findRequiredViewAsType(source, R.id.tv_alarm_value, "field 'tvAlarmValue'", TextView.class);
    target.tvRangeName = Utils.findRequiredViewAsType(source, R.id.tv_range_name, "field 'tvRangeName'", TextView.class);
    target.tvAlarmValueName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_value_name, "field 'tvAlarmValueName'", TextView.class);
  }

  @Override
  public void unbind() {
    YanacoDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.tvSn = null;
    target.tvDeviceType = null;
    target.tvRange = null;
    target.tvAddress = null;
    target.tvAlias = null;
    target.tvAlarmValue = null;
    target.tvRangeName = null;
    target.tvAlarmValueName = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer reference it.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
