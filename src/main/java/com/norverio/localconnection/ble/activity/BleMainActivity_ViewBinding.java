/*
 * Finds each view of BleMainActivity's layout by id, stores it in the activity's fields, and
 * routes clicks on the iv_action2 icon to onBindClick; unbind clears them all. Binding must run
 * after the activity's content view is set, because the one-argument constructor searches the
 * window's decor view. unbind can run once only: a second call throws because target is already
 * null.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Binds the Bluetooth device menu's views and its exit icon, as its @BindView and @OnClick
 * fields name them.
 */
public class BleMainActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; null marks the bindings as cleared.
     */
    private BleMainActivity target;

    /**
     * Kept so unbind can detach the click listener from the view it was set on, after target's
     * field has been nulled.
     */
    private View viewIvAction2;

    public BleMainActivity_ViewBinding(BleMainActivity target) {
        // Searches the whole window, which holds the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public BleMainActivity_ViewBinding(final BleMainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another class; the description string names the field in that error.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action1, "field 'ivAction1'", ImageView.class);
        // Found once and used for both the field and the click listener, so the error text names
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_action2, "field 'ivAction2' and method 'onBindClick'");
        target.ivAction2 = Utils.castView(view, R.id.iv_action2, "field 'ivAction2'", ImageView.class);
        viewIvAction2 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a quick double tap runs onBindClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
        target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
        target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
        target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tvConnectType'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status, "field 'ivPowerStatus'", ImageView.class);
        target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BleMainActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerViewList = null;
        target.swipeRefreshLayout = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvTitleExit = null;
        target.viewTitleBar = null;
        target.ivAction1 = null;
        target.ivAction2 = null;
        target.ivSn = null;
        target.llTopInfo = null;
        target.tvSnCode = null;
        target.tvConnectType = null;
        target.llStatus = null;
        target.ivPowerStatus = null;
        target.ivJump = null;
        target.rlNext = null;
        // Removing the listener drops its reference to target, so the view no longer keeps the
        // activity reachable after unbind.
        viewIvAction2.setOnClickListener(null);
        viewIvAction2 = null;
    }
}
