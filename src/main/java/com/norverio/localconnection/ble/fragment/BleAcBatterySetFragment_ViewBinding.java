/*
 * Binds the fragment's layout to its fields and click handlers when constructed, and reverses that
 * in unbind. The constructor looks up each view by resource id in source and writes it straight
 * into a field of target, so those fields must not be private. Three views also get debouncing
 * click listeners that forward to target's handler methods. The binding keeps those three views so
 * unbind can detach the listeners. unbind may run only once, and afterwards every bound field of
 * the target is null.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.localconnection.R;
import com.pelvenix.operation.widget.ParentLinearLayout;

/**
 * Binds the AC-coupled battery page's views, its back and save actions and the battery protocol
 * row, as its @BindView and @OnClick members name them.
 */
public class BleAcBatterySetFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private BleAcBatterySetFragment target;

    /**
     * The three views that carry click listeners, kept only so unbind can remove those listeners;
     * the other views need no cleanup beyond clearing target's fields.
     */
    private View viewIvAction1;
    private View viewTvAction2;
    private View viewProtocol;

    /**
     * Every lookup here is required: if source lacks one of the ids, or a view has a different
     * class than its field, ButterKnife's Utils throws an IllegalStateException and binding stops
     * partway. The quoted description strings only name the field or method in that message.
     */
    public BleAcBatterySetFragment_ViewBinding(final BleAcBatterySetFragment target, View source) {
        this.target = target;
        // The same view object is both the ivAction1 field and the click source for onBind1Click,
        // so it is looked up once and reused.
        View view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        viewIvAction1 = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // rapid double tap reaches onBind1Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed through unchanged.
                target.onBind1Click(p0);
            }
        });
        // tv_action_2 is wired to onBind3Click, not onBind2Click. The handler numbers follow no
        // view order, so check the fragment's @OnClick ids before renaming either.
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind3Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        viewTvAction2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });
        // From here views are bound without listeners. Field and id names must match the
        // fragment's @BindView members one for one, and unbind clears the same list.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.viewTitleBarOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_title_bar_order_detail, "field 'viewTitleBarOrderDetail'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The layout must declare a ParentLinearLayout (or subclass) at this id, or the cast
        // fails.
        target.llAcParamGroup = Utils.findRequiredViewAsType(source, R.id.ll_ac_param_group, "field 'llAcParamGroup'", ParentLinearLayout.class);
        target.llBatteryContent = Utils.findRequiredViewAsType(source, R.id.ll_battery_content, "field 'llBatteryContent'", LinearLayout.class);
        target.tvFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_float_voltage, "field 'tvFloatVoltage'", TextView.class);
        // A plain EditText in the layout at any of the et ids would fail the cast to
        // MyLimitEditText.
        target.etFloatVoltage = Utils.findRequiredViewAsType(source, R.id.et_float_voltage, "field 'etFloatVoltage'", MyLimitEditText.class);
        target.llFloatVoltage = Utils.findRequiredViewAsType(source, R.id.ll_float_voltage, "field 'llFloatVoltage'", LinearLayout.class);
        target.tvExpertCharge = Utils.findRequiredViewAsType(source, R.id.tv_expert_charge, "field 'tvExpertCharge'", TextView.class);
        target.etChargeCurr = Utils.findRequiredViewAsType(source, R.id.et_charge_curr, "field 'etChargeCurr'", MyLimitEditText.class);
        target.llExpertCharge = Utils.findRequiredViewAsType(source, R.id.ll_expert_charge, "field 'llExpertCharge'", LinearLayout.class);
        target.tvExpertDischarge = Utils.findRequiredViewAsType(source, R.id.tv_expert_discharge, "field 'tvExpertDischarge'", TextView.class);
        target.etDischargeCurr = Utils.findRequiredViewAsType(source, R.id.et_discharge_curr, "field 'etDischargeCurr'", MyLimitEditText.class);
        target.llExpertDischarge = Utils.findRequiredViewAsType(source, R.id.ll_expert_discharge, "field 'llExpertDischarge'", LinearLayout.class);
        target.tvBatteryVoltageLowError = Utils.findRequiredViewAsType(source, R.id.tv_battery_voltage_low_error, "field 'tvBatteryVoltageLowError'", TextView.class);
        target.etBatteryVoltageLowError = Utils.findRequiredViewAsType(source, R.id.et_battery_voltage_low_error, "field 'etBatteryVoltageLowError'", MyLimitEditText.class);
        target.etDischargeMinimumVoltage = Utils.findRequiredViewAsType(source, R.id.et_discharge_minimum_voltage, "field 'etDischargeMinimumVoltage'", MyLimitEditText.class);
        target.tvDischargeDepth = Utils.findRequiredViewAsType(source, R.id.tv_discharge_depth, "field 'tvDischargeDepth'", TextView.class);
        target.etDischargeDepth = Utils.findRequiredViewAsType(source, R.id.et_discharge_depth, "field 'etDischargeDepth'", MyLimitEditText.class);
        target.llDischargeDepth = Utils.findRequiredViewAsType(source, R.id.ll_discharge_depth, "field 'llDischargeDepth'", LinearLayout.class);
        target.viewDischargeDepth = Utils.findRequiredViewAsType(source, R.id.view_discharge_depth, "field 'viewDischargeDepth'", LinearLayout.class);
        target.tvBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_L, "field 'tvBatchgCapacityL'", TextView.class);
        target.etBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_L, "field 'etBatchgCapacityL'", MyLimitEditText.class);
        target.llBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.ll_batchg_capacity_L, "field 'llBatchgCapacityL'", LinearLayout.class);
        target.tvBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_batchg_capacity_H, "field 'tvBatchgCapacityH'", TextView.class);
        target.etBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.et_batchg_capacity_H, "field 'etBatchgCapacityH'", MyLimitEditText.class);
        target.llBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.ll_batchg_capacity_H, "field 'llBatchgCapacityH'", LinearLayout.class);
        target.tvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'tvBatteryName'", TextView.class);
        // etBattery is bound as a TextView, not an edit field, although its name starts with et.
        target.etBattery = Utils.findRequiredViewAsType(source, R.id.et_battery, "field 'etBattery'", TextView.class);
        target.tvRangeFloatVoltage = Utils.findRequiredViewAsType(source, R.id.tv_range_float_voltage, "field 'tvRangeFloatVoltage'", TextView.class);
        target.tvRangeCharge = Utils.findRequiredViewAsType(source, R.id.tv_range_charge, "field 'tvRangeCharge'", TextView.class);
        target.tvRangeDischarge = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge, "field 'tvRangeDischarge'", TextView.class);
        target.tvRangeDischargeLimmit = Utils.findRequiredViewAsType(source, R.id.tv_range_discharge_limmit, "field 'tvRangeDischargeLimmit'", TextView.class);
        target.tvRangeBatchgCapacityL = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_L, "field 'tvRangeBatchgCapacityL'", TextView.class);
        target.tvRangeBatchgCapacityH = Utils.findRequiredViewAsType(source, R.id.tv_range_batchg_capacity_H, "field 'tvRangeBatchgCapacityH'", TextView.class);
        target.tvBatteryProtocol = Utils.findRequiredViewAsType(source, R.id.tv_battery_protocol, "field 'tvBatteryProtocol'", TextView.class);
        // The protocol row is only a click target. No field holds it, so the description names
        // just the method, and the lookup still fails if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_battery_protocol_content, "method 'onBind2Click'");
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A click on the protocol row calls onBind2Click.
                target.onBind2Click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first while the old target stays reachable for
        // nulling its views.
        BleAcBatterySetFragment target = this.target;
        // A second unbind throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the views be collected while the fragment instance lives on. The
        // fragment must not use these fields after unbind, since they are null.
        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvTitleExit = null;
        target.viewTitleBarOrderDetail = null;
        target.swipeRefreshLayout = null;
        target.llAcParamGroup = null;
        target.llBatteryContent = null;
        target.tvFloatVoltage = null;
        target.etFloatVoltage = null;
        target.llFloatVoltage = null;
        target.tvExpertCharge = null;
        target.etChargeCurr = null;
        target.llExpertCharge = null;
        target.tvExpertDischarge = null;
        target.etDischargeCurr = null;
        target.llExpertDischarge = null;
        target.tvBatteryVoltageLowError = null;
        target.etBatteryVoltageLowError = null;
        target.etDischargeMinimumVoltage = null;
        target.tvDischargeDepth = null;
        target.etDischargeDepth = null;
        target.llDischargeDepth = null;
        target.viewDischargeDepth = null;
        target.tvBatchgCapacityL = null;
        target.etBatchgCapacityL = null;
        target.llBatchgCapacityL = null;
        target.tvBatchgCapacityH = null;
        target.etBatchgCapacityH = null;
        target.llBatchgCapacityH = null;
        target.tvBatteryName = null;
        target.etBattery = null;
        target.tvRangeFloatVoltage = null;
        target.tvRangeCharge = null;
        target.tvRangeDischarge = null;
        target.tvRangeDischargeLimmit = null;
        target.tvRangeBatchgCapacityL = null;
        target.tvRangeBatchgCapacityH = null;
        target.tvBatteryProtocol = null;
        // Removing the listeners drops the references to target that each anonymous listener holds
        // through the captured constructor parameter.
        viewIvAction1.setOnClickListener(null);
        viewIvAction1 = null;
        viewTvAction2.setOnClickListener(null);
        viewTvAction2 = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
    }
}
