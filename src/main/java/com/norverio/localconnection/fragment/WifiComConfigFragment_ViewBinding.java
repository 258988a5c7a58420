/*
 * Connects the communication-config fragment to its layout. Four views become fields on the
 * fragment, and four clickable views forward their clicks to the fragment's onBind handlers. Each
 * clickable view is also kept here, so that unbind can detach its listener after clearing the
 * fragment's fields. unbind throws if it is called a second time.
 */
package com.norverio.localconnection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiComConfigFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. A null value here means the binding has already been
     * cleared.
     */
    private WifiComConfigFragment target;

    private View ivAction1ClickView;
    private View llNetworkDingosisClickView;
    private View llConfigSetClickView;
    /**
     * This view exists only in this class, because the fragment has no field for
     * layout_wifi_param. Without this reference, unbind could not reach the view to detach its
     * listener.
     */
    private View layoutWifiParamClickView;

    @UiThread
    public WifiComConfigFragment_ViewBinding(final WifiComConfigFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });

        // tv_title is bound as a field only and gets no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_network_dingosis, "field 'llNetworkDingosis' and method 'onBind3Click'");
        target.llNetworkDingosis = Utils.castView(view, R.id.ll_network_dingosis, "field 'llNetworkDingosis'", LinearLayout.class);
        llNetworkDingosisClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_config_set, "field 'llConfigSet' and method 'onBind4Click'");
        target.llConfigSet = Utils.castView(view, R.id.ll_config_set, "field 'llConfigSet'", LinearLayout.class);
        llConfigSetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind4Click(p0);
            }
        });
        // The description names only the method, because no field exists for this id. A missing
        // view still throws, and its clicks go to onBind2Click even though it is bound last.
        view = Utils.findRequiredView(source, R.id.layout_wifi_param, "method 'onBind2Click'");
        layoutWifiParamClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiComConfigFragment target = this.target;
        // A second call finds target already null and throws, so teardown must happen exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.llNetworkDingosis = null;
        target.llConfigSet = null;

        // The listeners are removed through the stored views, which includes
        // layoutWifiParamClickView even though it has no field on the target to clear.
        ivAction1ClickView.setOnClickListener(null);
        ivAction1ClickView = null;
        llNetworkDingosisClickView.setOnClickListener(null);
        llNetworkDingosisClickView = null;
        llConfigSetClickView.setOnClickListener(null);
        llConfigSetClickView = null;
        layoutWifiParamClickView.setOnClickListener(null);
        layoutWifiParamClickView = null;
    }
}
