/*
 * Connects a WifiParamSetActivity's views to its fields and sends clicks on three of them to its
 * handler methods, then undoes this on unbind. The one-argument constructor searches the activity
 * window's decor view and passes it to the two-argument constructor. That constructor looks up
 * each view by id, casts it to the declared type and stores it on the target. Views that get a
 * click handler are also kept in this object's own fields so unbind can remove their listeners.
 * unbind may run only once.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiParamSetActivity_ViewBinding implements Unbinder {
    private WifiParamSetActivity target;

    /**
     * Each of these three fields holds a view that was given a click listener, kept only so unbind
     * can detach that listener later.
     */
    private View view2131427577;
    private View view2131427988;
    private View view2131428067;

    @UiThread
    public WifiParamSetActivity_ViewBinding(WifiParamSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiParamSetActivity_ViewBinding(final WifiParamSetActivity target, View source) {
        this.target = target;

        View view;
        // If the id is not in the source hierarchy, Butterknife throws IllegalStateException, and
        // the description string names the field and method involved.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        view2131427577 = view;
        // The debouncing listener drops rapid repeated taps, so the handler is not run again until
        // the UI thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        // This view has no click handler, so only the field is set and nothing is kept here for
        // unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        view2131427988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind2Click(p0);
            }
        });
        target.tv_ssid_head = Utils.findRequiredViewAsType(source, R.id.tv_ssid_head, "field 'tv_ssid_head'", TextView.class);
        target.et_wifi_ssid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'et_wifi_ssid'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_encryption_method, "field 'tv_encryption_method' and method 'onBind3Click'");
        target.tv_encryption_method = Utils.castView(view, R.id.tv_encryption_method, "field 'tv_encryption_method'", TextView.class);
        view2131428067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind3Click(p0);
            }
        });
        target.et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'et_wifi_pwd'", EditText.class);
        target.tv_wifi_gateway = Utils.findRequiredViewAsType(source, R.id.tv_wifi_gateway, "field 'tv_wifi_gateway'", TextView.class);
        target.tv_subnet_mask = Utils.findRequiredViewAsType(source, R.id.tv_subnet_mask, "field 'tv_subnet_mask'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so a second call finds it null and throws
        // instead of nulling an already unbound activity.
        WifiParamSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.tvAction2 = null;
        target.tv_ssid_head = null;
        target.et_wifi_ssid = null;
        target.tv_encryption_method = null;
        target.et_wifi_pwd = null;
        target.tv_wifi_gateway = null;
        target.tv_subnet_mask = null;

        // The anonymous listeners capture the target activity. Clearing them stops the views from
        // keeping the activity reachable after unbind.
        view2131427577.setOnClickListener(null);
        view2131427577 = null;
        view2131427988.setOnClickListener(null);
        view2131427988 = null;
        view2131428067.setOnClickListener(null);
        view2131428067 = null;
    }
}
