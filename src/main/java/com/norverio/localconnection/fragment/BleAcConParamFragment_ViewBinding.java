/*
 * Binds the views of BleAcConParamFragment's layout to its fields and sends clicks on ten of them
 * to the fragment's numbered onBindNClick handlers. The constructor looks up each view by id under
 * source and casts it to the field's widget type. For each clickable view it keeps the View in a
 * private field, so that unbind can later remove the listener. unbind reverses every binding and
 * may run only once, because it nulls target and a second call finds null and throws. Each handler
 * is wrapped in Butter Knife's DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcConParamFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value also means the bindings are already gone.
     */
    private BleAcConParamFragment target;

    /**
     * These ten references are kept apart from the fragment's fields because unbind needs them to
     * detach listeners after it has nulled those fields; each is non-null from the end of the
     * constructor until unbind.
     */
    private View ivAction1ClickView;
    private View tvAction2ClickView;
    private View tvCountryClickView;
    private View ivDownIconClickView;
    private View tvStandardCodeClickView;
    private View ivDownIcon2ClickView;
    private View bntAutoTimeClickView;
    private View tvBatteryTypeClickView;
    private View tvBatteryCapacityClickView;
    private View bntCompleteClickView;

    @UiThread
    public BleAcConParamFragment_ViewBinding(BleAcConParamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1ClickView = view;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // nulling the field in unbind alone would not stop clicks reaching the fragment; removing
        // the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
        // Views with no click handler go through findRequiredViewAsType, which finds and casts in
        // one call, and no reference to them is kept here.
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Handler numbers do not follow layout order (tvCountry calls onBind4Click, ivDownIcon
        // calls onBind3Click), so match each id to its handler by this string, not by position.
        view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onBind4Click'");
        target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
        tvCountryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon, "field 'ivDownIcon' and method 'onBind3Click'");
        target.ivDownIcon = Utils.castView(view, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
        ivDownIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_standard_code, "field 'tvStandardCode' and method 'onBind9Click'");
        target.tvStandardCode = Utils.castView(view, R.id.tv_standard_code, "field 'tvStandardCode'", TextView.class);
        tvStandardCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind9Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down_icon2, "field 'ivDownIcon2' and method 'onBind10Click'");
        target.ivDownIcon2 = Utils.castView(view, R.id.iv_down_icon2, "field 'ivDownIcon2'", ImageView.class);
        ivDownIcon2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind10Click(v);
            }
        });
        // tvTime is display-only, so tapping it does nothing even though the nearby bntAutoTime is
        // clickable.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bnt_auto_time, "field 'bntAutoTime' and method 'onBind8Click'");
        target.bntAutoTime = Utils.castView(view, R.id.bnt_auto_time, "field 'bntAutoTime'", Button.class);
        bntAutoTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind8Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_type, "field 'tvBatteryType' and method 'onBind5Click'");
        target.tvBatteryType = Utils.castView(view, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
        tvBatteryTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind5Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_capacity, "field 'tvBatteryCapacity' and method 'onBind6Click'");
        target.tvBatteryCapacity = Utils.castView(view, R.id.tv_battery_capacity, "field 'tvBatteryCapacity'", TextView.class);
        tvBatteryCapacityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind6Click(v);
            }
        });
        target.llBatterySet = Utils.findRequiredViewAsType(source, R.id.ll_battery_set, "field 'llBatterySet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bnt_complete, "field 'bntComplete' and method 'onBind7Click'");
        target.bntComplete = Utils.castView(view, R.id.bnt_complete, "field 'bntComplete'", Button.class);
        bntCompleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind7Click(v);
            }
        });
        // These last two lookups run after every listener is already attached, so a missing id
        // here throws while the earlier views still hold listeners into the fragment.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets this.target be cleared first, so any repeat call fails at the check
        // above rather than half-unbinding.
        BleAcConParamFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields drops its references to views of a layout that is being
        // torn down.
        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvCountry = null;
        target.ivDownIcon = null;
        target.tvStandardCode = null;
        target.ivDownIcon2 = null;
        target.tvTime = null;
        target.bntAutoTime = null;
        target.tvBatteryType = null;
        target.tvBatteryCapacity = null;
        target.llBatterySet = null;
        target.bntComplete = null;
        target.swipeRefreshLayout = null;
        target.layoutParent = null;

        // Passing null detaches the debouncing listener, which still refers to the fragment; these
        // calls assume the constructor finished, since any of these fields would otherwise be
        // null.
        ivAction1ClickView.setOnClickListener(null);
        ivAction1ClickView = null;
        tvAction2ClickView.setOnClickListener(null);
        tvAction2ClickView = null;
        tvCountryClickView.setOnClickListener(null);
        tvCountryClickView = null;
        ivDownIconClickView.setOnClickListener(null);
        ivDownIconClickView = null;
        tvStandardCodeClickView.setOnClickListener(null);
        tvStandardCodeClickView = null;
        ivDownIcon2ClickView.setOnClickListener(null);
        ivDownIcon2ClickView = null;
        bntAutoTimeClickView.setOnClickListener(null);
        bntAutoTimeClickView = null;
        tvBatteryTypeClickView.setOnClickListener(null);
        tvBatteryTypeClickView = null;
        tvBatteryCapacityClickView.setOnClickListener(null);
        tvBatteryCapacityClickView = null;
        bntCompleteClickView.setOnClickListener(null);
        bntCompleteClickView = null;
    }
}
