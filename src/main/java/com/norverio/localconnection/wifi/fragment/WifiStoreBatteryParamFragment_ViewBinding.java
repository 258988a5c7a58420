/*
 * Binds a fragment's views from an inflated layout to the fragment's fields, wires click handlers
 * on four of them, and undoes all of this on request. The constructor looks up each id under the
 * source view with ButterKnife's Utils helpers, casts the view to the declared type and stores it
 * on the target. For the four clickable views it also keeps its own reference so that unbind can
 * detach the listener later. Calls must go constructor first, then unbind exactly once: unbind
 * clears the target's fields and listeners, and a second call throws.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;

/**
 * An Unbinder holds one fragment instance from construction until unbind, and references no other
 * fragment.
 */
public class WifiStoreBatteryParamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live, and unbind uses it as the already-cleared marker.
   */
  private WifiStoreBatteryParamFragment target;

  /**
   * This and the next three View fields exist only for the views that get click listeners, so
   * unbind can reach those views after the fragment's fields are cleared.
   */
  private View ivAction1View;

  private View tvAction2View;

  private View llBatteryTypeSetView;

  private View llSetBatteryCapacityView;

  /**
   * The source view is searched for every id, and each lookup is independent of the others. If any
   * id is absent or has an incompatible type, ButterKnife throws an IllegalStateException built
   * from the description string, and the bindings made before it stay on the target.
   */
  public WifiStoreBatteryParamFragment_ViewBinding(final WifiStoreBatteryParamFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread pass. A quick second tap on this or any other of the
    // four views is therefore dropped instead of reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target parameter, so it calls the same
        // fragment that received the fields.
        target.onBind1Click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    tvAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind2Click(clickedView);
      }
    });
    // Views without handlers use findRequiredViewAsType, which performs the same required lookup
    // and cast in one call, and keep no extra reference here.
    target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
    target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    target.tvBatterySetType = Utils.findRequiredViewAsType(source, R.id.tv_battery_set_type, "field 'tvBatterySetType'", TextView.class);
    // The whole battery-type row is the click target, not just its text views.
    view = Utils.findRequiredView(source, R.id.ll_batteryType_set, "field 'llBatteryTypeSet' and method 'onBind3Click'");
    target.llBatteryTypeSet = Utils.castView(view, R.id.ll_batteryType_set, "field 'llBatteryTypeSet'", LinearLayout.class);
    llBatteryTypeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind3Click(clickedView);
      }
    });
    target.tvBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
    target.tvShowBatteryCapacity = Utils.findRequiredViewAsType(source, R.id.tv_show_battery_capacity, "field 'tvShowBatteryCapacity'", TextView.class);
    // The capacity row follows the same pattern, with its own retained view so that its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity' and method 'onBind4Click'");
    target.llSetBatteryCapacity = Utils.castView(view, R.id.ll_set_battery_capacity, "field 'llSetBatteryCapacity'", LinearLayout.class);
    llSetBatteryCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind4Click(clickedView);
      }
    });
    // The switch is bound with no listener, so this class reacts to no toggles.
    target.shoutdownSwich = Utils.findRequiredViewAsType(source, R.id.shoutdown_swich, "field 'shoutdownSwich'", Switch.class);
    target.layoutOnOff = Utils.findRequiredViewAsType(source, R.id.layout_on_off, "field 'layoutOnOff'", LinearLayout.class);
    target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
    // The cast requires the view in the layout to be a MyLimitEditText or a subclass of it,
    // otherwise the constructor throws.
    target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
    target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
    target.llFloatVoltage = Utils.findRequiredViewAsType(source, R.id.ll_float_voltage, "field 'llFloatVoltage'", LinearLayout.class);
    target.tvFloatTime = Utils.findRequiredViewAsType(source, R.id.tv_float_time, "field 'tvFloatTime'", TextView.class);
    target.etFloatTime = Utils.findRequiredViewAsType(source, R.id.et_float_time, "field 'etFloatTime'", MyLimitEditText.class);
    target.tvRangeFloatTime = Utils.findRequiredViewAsType(source, R.id.tv_range_float_time, "field 'tvRangeFloatTime'", TextView.class);
    target.llFloatTime = Utils.findRequiredViewAsType(source, R.id.ll_float_time, "field 'llFloatTime'", LinearLayout.class);
    target.tvDischargeDepth = Utils.findRequiredViewAsType(source, R.id.tv_discharge_depth, "field 'tvDischargeDepth'", TextView.class);
    target.etDischargeDepth = Utils.findRequiredViewAsType(source, R.id.et_discharge_depth, "field 'etDischargeDepth'", MyLimitEditText.class);
    target.tvRangeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge, "field 'tvRangeDischarge'", TextView.class);
    target.llDischargeDepth = Utils.findRequiredViewAsType(source, R.id.ll_discharge_depth, "field 'llDischargeDepth'", LinearLayout.class);
    target.viewDischargeDepth = Utils.findRequiredViewAsType(source, R.id.view_discharge_depth, "field 'viewDischargeDepth'", LinearLayout.class);
    target.tvExpertBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.tv_expert_batdischg_volt, "field 'tvExpertBatdischgVolt'", TextView.class);
    target.etBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.et_batdischg_volt, "field 'etBatdischgVolt'", MyLimitEditText.class);
    target.tvRangeBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.tv_range_batdischg_volt, "field 'tvRangeBatdischgVolt'", TextView.class);
    target.llExpertBatdischgVolt = Utils.findRequiredViewAsType(source, R.id.ll_expert_batdischg_volt, "field 'llExpertBatdischgVolt'", LinearLayout.class);
    target.tvExpertCharge = Utils.findRequiredViewAsType(source, R.id.tv_expert_charge, "field 'tvExpertCharge'", TextView.class);
    target.etChargeCurr = Utils.findRequiredViewAsType(source, R.id.et_charge_curr, "field 'etChargeCurr'", MyLimitEditText.class);
    target.tvRangeCharge = Utils.findRequiredViewAsType(source, R.id.tv_range_charge, "field 'tvRangeCharge'", TextView.class);
    target.llExpertCharge = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge, "field 'llExpertCharge'", LinearLayout.class);
    target.tvExpertDischarge = Utils.findRequiredViewAsType(source, R.id.tv_expert_discharge, "field 'tvExpertDischarge'", TextView.class);
    target.etDischargeCurr = Utils.findRequiredViewAsType(source, R.id.et_discharge_curr, "field 'etDischargeCurr'", MyLimitEditText.class);
    target.tvRangeDischargeLimmit = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge_limmit, "field 'tvRangeDischargeLimmit'", TextView.class);
    target.llExpertDischarge = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge, "field 'llExpertDischarge'", LinearLayout.class);
    // The AC parameter group is cast to ParentLinearLayout, so a plain LinearLayout under this id
    // fails the cast.
    target.llAcParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_ac_param_group, "field 'llAcParamGroup'", ParentLinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so this.target can be cleared before the fragment's
    // fields are reset.
    WifiStoreBatteryParamFragment target = this.target;
    // A repeated unbind call fails loudly here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the marker before any other work means even an exception further down leaves later
    // calls hitting the guard.
    this.target = null;

    // After this block the fragment holds no reference to the view hierarchy, and fragment code
    // that still reads these fields gets null.
    target.ivAction1 = null;
    target.tvAction2 = null;
    target.tvTitleExit = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.viewTitleBarOrderDetail = null;
    target.tvBatteryType = null;
    target.tvBatterySetType = null;
    target.llBatteryTypeSet = null;
    target.tvBatteryCapacity = null;
    target.tvShowBatteryCapacity = null;
    target.llSetBatteryCapacity = null;
    target.shoutdownSwich = null;
    target.layoutOnOff = null;
    target.tvFloatVoltage = null;
    target.etFloatVoltage = null;
    target.tvRangeFloatVoltage = null;
    target.llFloatVoltage = null;
    target.tvFloatTime = null;
    target.etFloatTime = null;
    target.tvRangeFloatTime = null;
    target.llFloatTime = null;
    target.tvDischargeDepth = null;
    target.etDischargeDepth = null;
    target.tvRangeDischarge = null;
    target.llDischargeDepth = null;
    target.viewDischargeDepth = null;
    target.tvExpertBatdischgVolt = null;
    target.etBatdischgVolt = null;
    target.tvRangeBatdischgVolt = null;
    target.llExpertBatdischgVolt = null;
    target.tvExpertCharge = null;
    target.etChargeCurr = null;
    target.tvRangeCharge = null;
    target.llExpertCharge = null;
    target.tvExpertDischarge = null;
    target.etDischargeCurr = null;
    target.tvRangeDischargeLimmit = null;
    target.llExpertDischarge = null;
    target.llAcParamGroup = null;
    target.swipeRefreshLayout = null;
    target.layoutParent = null;

    // Each listener holds the fragment through its captured target. Removing the listeners stops
    // the views from keeping the fragment reachable, and the retained view fields are then dropped
    // as well.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    llBatteryTypeSetView.setOnClickListener(null);
    llBatteryTypeSetView = null;
    llSetBatteryCapacityView.setOnClickListener(null);
    llSetBatteryCapacityView = null;
  }
}
