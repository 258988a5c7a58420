/*
 * Butter Knife binding for WifiGridPowerControlFragment. The constructor looks up each annotated
 * view in the inflated layout, assigns it to the fragment's field, and wires the four clickable
 * views to the fragment's click handlers through debouncing listeners. Those four views are kept
 * in private fields so unbind can detach their listeners before all references are cleared.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridPowerControlFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private WifiGridPowerControlFragment target;

    public WifiGridPowerControlFragment_ViewBinding(WifiGridPowerControlFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // is used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        // Kept so unbind can remove this listener.
        ivAction1Click = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the
        // fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind1Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'onBind2Click'");
        target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
        tvAction2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind2Click(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The first edit field routes to onBind4Click and the second to onBind3Click, matching the
        // fragment's @OnClick ids.
        view = Utils.findRequiredView(source, R.id.et_4_1, "field 'et41' and method 'onBind4Click'");
        target.powerLimitEdit = Utils.castView(view, R.id.et_4_1, "field 'et41'", EditText.class);
        powerLimitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind4Click(v);
            }
        });
        target.powerLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv41'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_4_2, "field 'et42' and method 'onBind3Click'");
        target.powerFactorView = Utils.castView(view, R.id.et_4_2, "field 'et42'", TextView.class);
        powerFactorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBind3Click(v);
            }
        });
        target.powerFactorLabel = Utils.findRequiredViewAsType(source, R.id.tv_4_2, "field 'tv42'", TextView.class);
        target.viewPowerControl = Utils.findRequiredViewAsType(source, R.id.view_power_control, "field 'viewPowerControl'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WifiGridPowerControlFragment target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.tvAction2 = null;
        target.tvTitle = null;
        target.powerLimitEdit = null;
        target.powerLimitLabel = null;
        target.powerFactorView = null;
        target.powerFactorLabel = null;
        target.viewPowerControl = null;
        target.swipeRefreshLayout = null;

        // Listeners are detached so the views no longer hold a reference back to the fragment.
        ivAction1Click.setOnClickListener(null);
        ivAction1Click = null;
        tvAction2Click.setOnClickListener(null);
        tvAction2Click = null;
        powerLimitClick.setOnClickListener(null);
        powerLimitClick = null;
        powerFactorClick.setOnClickListener(null);
        powerFactorClick = null;
    }

    /**
     * Clickable views kept from the constructor only to detach their listeners in unbind.
     */
    private View ivAction1Click;
    private View tvAction2Click;
    private View powerLimitClick;
    private View powerFactorClick;
}
