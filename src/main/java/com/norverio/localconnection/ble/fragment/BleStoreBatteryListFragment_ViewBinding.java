/*
 * Connects BleStoreBatteryListFragment's view fields and click handling to an inflated view tree,
 * and undoes that on unbind. The constructor looks up each annotated view in source and casts it
 * into the target's field. The three clickable views also get a debouncing listener that forwards
 * to onViewClicked. unbind is meant to run once after the constructor: it nulls the target's
 * fields and detaches those listeners, and a second call throws.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreBatteryListFragment_ViewBinding implements Unbinder {
    private BleStoreBatteryListFragment target;

    /**
     * Kept only so that unbind can remove the click listeners; views without a click handler are
     * not tracked here.
     */
    private View ivAction1View;
    private View tvBatteryBrandView;
    private View tvBatteryParamsSetView;

    public BleStoreBatteryListFragment_ViewBinding(final BleStoreBatteryListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and this text names the field
        // and method in the resulting error.
        view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onViewClicked'");
        target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        ivAction1View = view;
        // The debouncing listener drops a second click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.ivAction3 = Utils.findRequiredViewAsType(source, R.id.iv_action_3, "field 'ivAction3'", ImageView.class);
        target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_battery_brand, "field 'tvBatteryBrand' and method 'onViewClicked'");
        target.tvBatteryBrand = Utils.castView(view, R.id.tv_battery_brand, "field 'tvBatteryBrand'", TextView.class);
        tvBatteryBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery_params_set, "field 'tvBatteryParamsSet' and method 'onViewClicked'");
        target.tvBatteryParamsSet = Utils.castView(view, R.id.tv_battery_params_set, "field 'tvBatteryParamsSet'", TextView.class);
        tvBatteryParamsSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BleStoreBatteryListFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at this check instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction1 = null;
        target.ivAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivAction3 = null;
        target.rightMenu = null;
        target.viewTitleBar = null;
        target.tvBatteryBrand = null;
        target.tvBatteryParamsSet = null;

        // Listeners are removed so these views no longer call into a fragment whose fields are now
        // null.
        ivAction1View.setOnClickListener(null);
        ivAction1View = null;
        tvBatteryBrandView.setOnClickListener(null);
        tvBatteryBrandView = null;
        tvBatteryParamsSetView.setOnClickListener(null);
        tvBatteryParamsSetView = null;
    }
}
