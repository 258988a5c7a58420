/*
 * Connects WifiConfigSetActivity's bound fields to views from its layout. It also routes clicks on
 * the back icon to onBind1Click and clicks on the save text to onBind2Click. The constructor needs
 * the layout already set, and unbind undoes every field assignment and listener.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiConfigSetActivity_ViewBinding implements Unbinder {
    private WifiConfigSetActivity target;

    /**
     * Kept so that unbind can detach the click listeners attached here.
     */
    private View view7f0b00f9;
    private View view7f0b0294;

    @UiThread
    public WifiConfigSetActivity_ViewBinding(WifiConfigSetActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiConfigSetActivity_ViewBinding(final WifiConfigSetActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw with the given description when the id is not found
        // under the root.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        view7f0b00f9 = view;
        // The debouncing listener drops repeated clicks that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBind1Click(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etIpAdress = Utils.findRequiredViewAsType(source, R.id.et_ip_adress, "field 'etIpAdress'", EditText.class);
        target.etIpPort = Utils.findRequiredViewAsType(source, R.id.et_ip_port, "field 'etIpPort'", EditText.class);
        target.llIpSet = Utils.findRequiredViewAsType(source, R.id.ll_ip_set, "field 'llIpSet'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        view7f0b0294 = view;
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
        WifiConfigSetActivity target = this.target;
        // A second unbind fails here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvTitle = null;
        target.etIpAdress = null;
        target.etIpPort = null;
        target.llIpSet = null;
        target.tvAction2 = null;

        view7f0b00f9.setOnClickListener(null);
        view7f0b00f9 = null;
        view7f0b0294.setOnClickListener(null);
        view7f0b0294 = null;
    }
}
