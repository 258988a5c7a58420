/*
 * Connects the fragment's view fields and click handlers to an inflated layout, and later releases
 * them. The constructor looks up each required view by id and casts it into the target's field.
 * For five clickable views it also keeps the view and attaches a listener that forwards the click
 * to the matching onBindNClick method. iv_funmask is kept only for its click and has no field on
 * the fragment. unbind clears target first, then nulls every field and detaches every listener.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class WifiStoreCharacteParamFragment_ViewBinding implements Unbinder {
    private WifiStoreCharacteParamFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View ivAction1View;
    private View tvAction2View;
    private View tvFunctionKeyView;
    private View llFunctionKeyView;
    private View ivFunmaskView;

    public WifiStoreCharacteParamFragment_ViewBinding(final WifiStoreCharacteParamFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field or method if the id is missing
        // from source, so the layout and the field list must stay in step.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted after the current
        // one runs, so a quick double tap on back or save fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInverterFunctionWord = Utils.findRequiredViewAsType(source, R.id.tv_inverter_function_word, "field 'tvInverterFunctionWord'", TextView.class);
        // tv_function_key and ll_function_key call different handler methods, but both open the
        // same function dialog.
        view = Utils.findRequiredView(source, R.id.tv_function_key, "field 'tvFunctionKey' and method 'onBind4Click'");
        target.tvFunctionKey = Utils.castView(view, R.id.tv_function_key, "field 'tvFunctionKey'", TextView.class);
        tvFunctionKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind4Click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_function_key, "field 'llFunctionKey' and method 'onBind3Click'");
        target.llFunctionKey = Utils.castView(view, R.id.ll_function_key, "field 'llFunctionKey'", LinearLayout.class);
        llFunctionKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });
        target.tvMaximumDcComponent = Utils.findRequiredViewAsType(source, R.id.tv_maximum_dc_component, "field 'tvMaximumDcComponent'", TextView.class);
        target.etDcComponent = Utils.findRequiredViewAsType(source, R.id.et_dc_component, "field 'etDcComponent'", MyLimitEditText.class);
        target.etLeakageComponent = Utils.findRequiredViewAsType(source, R.id.et_leakage_component, "field 'etLeakageComponent'", MyLimitEditText.class);
        target.tvDcComponentRange = Utils.findRequiredViewAsType(source, R.id.tv_dc_component_range, "field 'tvDcComponentRange'", TextView.class);
        target.tvLeakageComponentRange = Utils.findRequiredViewAsType(source, R.id.tv_leakage_component_range, "field 'tvLeakageComponentRange'", TextView.class);
        target.llDcComponent = Utils.findRequiredViewAsType(source, R.id.ll_dc_component, "field 'llDcComponent'", LinearLayout.class);
        target.tvReconnectionTime = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_time, "field 'tvReconnectionTime'", TextView.class);
        target.etReconnect = Utils.findRequiredViewAsType(source, R.id.et_reconnect, "field 'etReconnect'", MyLimitEditText.class);
        target.tvReconnectRange = Utils.findRequiredViewAsType(source, R.id.tv_reconnect_range, "field 'tvReconnectRange'", TextView.class);
        target.llReconnect = Utils.findRequiredViewAsType(source, R.id.ll_reconnect, "field 'llReconnect'", LinearLayout.class);
        target.tvClearTheWrongTime = Utils.findRequiredViewAsType(source, R.id.tv_clear_the_wrong_time, "field 'tvClearTheWrongTime'", TextView.class);
        target.etClearWrong = Utils.findRequiredViewAsType(source, R.id.et_clear_wrong, "field 'etClearWrong'", MyLimitEditText.class);
        target.tvClearWrongRange = Utils.findRequiredViewAsType(source, R.id.tv_clear_wrong_range, "field 'tvClearWrongRange'", TextView.class);
        target.llClearWrong = Utils.findRequiredViewAsType(source, R.id.ll_clear_wrong, "field 'llClearWrong'", LinearLayout.class);
        target.viewCharacteristicParameters = Utils.findRequiredViewAsType(source, R.id.view_characteristic_parameters, "field 'viewCharacteristicParameters'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvMaximumLeakageComponent = Utils.findRequiredViewAsType(source, R.id.tv_maximum_leakage_component, "field 'tvMaximumLeakageComponent'", TextView.class);
        // This view has no field on the fragment; it is looked up only to attach the click that
        // opens the dialog.
        view = Utils.findRequiredView(source, R.id.iv_funmask, "method 'onBind5Click'");
        ivFunmaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind5Click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WifiStoreCharacteParamFragment target = this.target;
        // A second unbind throws instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call sees the released state.
        this.target = null;

        // Nulling the fields lets the fragment outlive its view hierarchy without holding on to
        // it.
        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.tvInverterFunctionWord = null;
        target.tvFunctionKey = null;
        target.llFunctionKey = null;
        target.tvMaximumDcComponent = null;
        target.etDcComponent = null;
        target.etLeakageComponent = null;
        target.tvDcComponentRange = null;
        target.tvLeakageComponentRange = null;
        target.llDcComponent = null;
        target.tvReconnectionTime = null;
        target.etReconnect = null;
        target.tvReconnectRange = null;
        target.llReconnect = null;
        target.tvClearTheWrongTime = null;
        target.etClearWrong = null;
        target.tvClearWrongRange = null;
        target.llClearWrong = null;
        target.viewCharacteristicParameters = null;
        target.swipeRefreshLayout = null;
        target.tvMaximumLeakageComponent = null;

        // Removing the listeners drops their references back to the fragment.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        tvAction2View.setOnClickListener(null);
        tvAction2View = null;
        tvFunctionKeyView.setOnClickListener(null);
        tvFunctionKeyView = null;
        llFunctionKeyView.setOnClickListener(null);
        llFunctionKeyView = null;
        ivFunmaskView.setOnClickListener(null);
        ivFunmaskView = null;
    }
}
