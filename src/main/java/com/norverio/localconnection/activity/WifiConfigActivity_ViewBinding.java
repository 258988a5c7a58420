/*
 * Connects WifiConfigActivity's fields and click handlers to its layout. The constructor finds
 * each required view by id, casts it into the matching field, and attaches debouncing click
 * listeners that call onBind1Click through onBind4Click. The four clickable views are kept so
 * unbind can null every field and remove every listener. A second unbind throws.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.ParentLinearLayout;

public class WifiConfigActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null after unbind, which is how a repeated unbind is detected.
     */
    private WifiConfigActivity target;

    /**
     * These hold the four views that have click listeners, so unbind can detach them.
     */
    private View view2131427577;
    private View view2131428179;
    private View view2131427889;
    private View view2131427375;

    @UiThread
    public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
        // The window's decor view serves as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiConfigActivity_ViewBinding(final WifiConfigActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view has this id; the description string names the field and method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        view2131427577 = view;
        // The debouncing listener collapses rapid repeated clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.pll_route_param = Utils.findRequiredViewAsType(source, R.id.pll_route_param, "field 'pll_route_param'", LinearLayout.class);
        target.pll_route_dhcp = Utils.findRequiredViewAsType(source, R.id.pll_route_dhcp, "field 'pll_route_dhcp'", ParentLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_route_name, "field 'tv_route_name' and method 'onBind4Click'");
        target.tv_route_name = Utils.castView(view, R.id.tv_route_name, "field 'tv_route_name'", TextView.class);
        view2131428179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sw_set_dhcp, "field 'sw_set_dhcp' and method 'onBind3Click'");
        target.sw_set_dhcp = Utils.castView(view, R.id.sw_set_dhcp, "field 'sw_set_dhcp'", ToggleButton.class);
        view2131427889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        target.et_route_ip = Utils.findRequiredViewAsType(source, R.id.et_route_ip, "field 'et_route_ip'", EditText.class);
        target.et_subnet_mask = Utils.findRequiredViewAsType(source, R.id.et_subnet_mask, "field 'et_subnet_mask'", EditText.class);
        target.et_gateway_ip = Utils.findRequiredViewAsType(source, R.id.et_gateway_ip, "field 'et_gateway_ip'", EditText.class);
        target.et_dns_first = Utils.findRequiredViewAsType(source, R.id.et_dns_first, "field 'et_dns_first'", EditText.class);
        target.et_dns_other = Utils.findRequiredViewAsType(source, R.id.et_dns_other, "field 'et_dns_other'", EditText.class);
        // The save button is bound only to its handler; no field stores it.
        view = Utils.findRequiredView(source, R.id.bnt_save, "method 'onBind2Click'");
        view2131427375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiConfigActivity target = this.target;
        // A second unbind call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.pll_route_param = null;
        target.pll_route_dhcp = null;
        target.tv_route_name = null;
        target.et_wifi_pwd = null;
        target.sw_set_dhcp = null;
        target.et_route_ip = null;
        target.et_subnet_mask = null;
        target.et_gateway_ip = null;
        target.et_dns_first = null;
        target.et_dns_other = null;

        // Detaching the listeners stops these views from holding on to the activity through the
        // listener closures.
        view2131427577.setOnClickListener(null);
        view2131427577 = null;
        view2131428179.setOnClickListener(null);
        view2131428179 = null;
        view2131427889.setOnClickListener(null);
        view2131427889 = null;
        view2131427375.setOnClickListener(null);
        view2131427375 = null;
    }
}
