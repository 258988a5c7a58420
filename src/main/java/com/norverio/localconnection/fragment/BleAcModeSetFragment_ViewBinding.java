/*
 * Binds the views of BleAcModeSetFragment's layout to its fields and sends clicks on five views to
 * the fragment's numbered onBindNClick handlers. The constructor finds each view by id under
 * source and casts it where the field has a widget type. It keeps each clickable View in a private
 * field so unbind can remove its listener. unbind nulls every field and detaches every listener,
 * and it throws on a second call because target is already null. Clicks pass through Butter
 * Knife's DebouncingOnClickListener, which drops rapid repeats.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcModeSetFragment_ViewBinding implements Unbinder {
    private BleAcModeSetFragment target;

    /**
     * References used only by unbind to remove listeners; they stay non-null from the end of the
     * constructor until unbind.
     */
    private View ivAction1ClickView;
    private View llExpertDischargeSetClickView;
    private View llExpertChargeSetClickView;
    private View tvSelectUserModeClickView;
    private View ivAction2ClickView;

    @UiThread
    public BleAcModeSetFragment_ViewBinding(BleAcModeSetFragment target, View source) {
        this.target = target;

        View view;
        // The string names both field and handler, and it appears in the error if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        // Unlike in the parameter screen's binding, tvAction2 here is bound without a click
        // handler.
        target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Handler numbers do not follow layout order (discharge calls onBind13Click, charge calls
        // onBind12Click), so match ids to handlers by this string.
        view = Utils.findRequiredView(source, R.id.ll_expert_discharge_set, "field 'll_expert_discharge_set' and method 'onBind13Click'");
        target.ll_expert_discharge_set = Utils.castView(view, R.id.ll_expert_discharge_set, "field 'll_expert_discharge_set'", LinearLayout.class);
        llExpertDischargeSetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind13Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_expert_charge_set, "field 'll_expert_charge_set' and method 'onBind12Click'");
        target.ll_expert_charge_set = Utils.castView(view, R.id.ll_expert_charge_set, "field 'll_expert_charge_set'", LinearLayout.class);
        llExpertChargeSetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind12Click(v);
            }
        });
        target.user_mode = Utils.findRequiredViewAsType(source, R.id.user_mode, "field 'user_mode'", LinearLayout.class);
        target.tv_user_mode = Utils.findRequiredViewAsType(source, R.id.tv_user_mode, "field 'tv_user_mode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_user_mode, "field 'tv_select_user_mode' and method 'onBind3Click'");
        target.tv_select_user_mode = Utils.castView(view, R.id.tv_select_user_mode, "field 'tv_select_user_mode'", TextView.class);
        tvSelectUserModeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        // The two toggles are bound for reading and setting state only, with no listener attached
        // here.
        target.sw_emergency_supply = Utils.findRequiredViewAsType(source, R.id.sw_emergency_supply, "field 'sw_emergency_supply'", ToggleButton.class);
        target.sw_beeper_set = Utils.findRequiredViewAsType(source, R.id.sw_beeper_set, "field 'sw_beeper_set'", ToggleButton.class);
        // These fields are plain View, so findRequiredView is used with no cast.
        target.view_charge1 = Utils.findRequiredView(source, R.id.view_charge1, "field 'view_charge1'");
        target.view_charge2 = Utils.findRequiredView(source, R.id.view_charge2, "field 'view_charge2'");
        target.view_charge3 = Utils.findRequiredView(source, R.id.view_charge3, "field 'view_charge3'");
        target.view_discharge1 = Utils.findRequiredView(source, R.id.view_discharge1, "field 'view_discharge1'");
        target.view_discharge2 = Utils.findRequiredView(source, R.id.view_discharge2, "field 'view_discharge2'");
        target.view_discharge3 = Utils.findRequiredView(source, R.id.view_discharge3, "field 'view_discharge3'");
        target.ll_container_ac_modeset = Utils.findRequiredView(source, R.id.ll_container_ac_modeset, "field 'll_container_ac_modeset'");
        // iv_action_2 has a handler but no field in the fragment, so its View is held only in
        // ivAction2ClickView and the fragment cannot reach it.
        view = Utils.findRequiredView(source, R.id.iv_action_2, "method 'onBind2Click'");
        ivAction2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is cleared before anything else, so any repeat call fails at the check.
        BleAcModeSetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, including the display-only ones.
        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.swipeRefreshLayout = null;
        target.ll_expert_discharge_set = null;
        target.ll_expert_charge_set = null;
        target.user_mode = null;
        target.tv_user_mode = null;
        target.tv_select_user_mode = null;
        target.sw_emergency_supply = null;
        target.sw_beeper_set = null;
        target.view_charge1 = null;
        target.view_charge2 = null;
        target.view_charge3 = null;
        target.view_discharge1 = null;
        target.view_discharge2 = null;
        target.view_discharge3 = null;
        target.ll_container_ac_modeset = null;

        // Removing each listener drops the reference from the view back to the fragment that the
        // constructor's target parameter keeps alive.
        ivAction1ClickView.setOnClickListener(null);
        ivAction1ClickView = null;
        llExpertDischargeSetClickView.setOnClickListener(null);
        llExpertDischargeSetClickView = null;
        llExpertChargeSetClickView.setOnClickListener(null);
        llExpertChargeSetClickView = null;
        tvSelectUserModeClickView.setOnClickListener(null);
        tvSelectUserModeClickView = null;
        ivAction2ClickView.setOnClickListener(null);
        ivAction2ClickView = null;
    }
}
