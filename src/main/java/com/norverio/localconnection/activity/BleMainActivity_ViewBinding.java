/*
 * Binds BleMainActivity's view fields to the views found by id under a root view, and sends clicks
 * on iv_action_2 to onBindClick. unbind reverses this: it nulls every bound field and detaches the
 * click listener. It may be called only once.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private BleMainActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View viewIvAction2;

    @UiThread
    public BleMainActivity_ViewBinding(BleMainActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BleMainActivity_ViewBinding(final BleMainActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'",
                ImageView.class);
        // Looked up once and used for both the field and the click binding, so the error text
        // mentions both.
        View viewById = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method " +
                "'onBindClick'");
        target.ivAction2 = Utils.castView(viewById, R.id.iv_action_2, "field " +
                "'ivAction2'", ImageView.class);
        viewIvAction2 = viewById;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap calls
        // onBindClick once.
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field " +
                "'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'"
                , TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field " +
                "'tvSubTitle'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field " +
                "'viewTitleBar'", RelativeLayout.class);
        target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field " +
                "'tvConnectType'", TextView.class);
        target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'",
                ImageView.class);
        target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field " +
                "'tvSnCode'", TextView.class);
        target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status,
                "field 'ivPowerStatus'", ImageView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'"
                , LinearLayout.class);
        target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'",
                ImageView.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'",
                RelativeLayout.class);
        target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info,
                "field 'llTopInfo'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list,
                "field 'recyclerViewList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout
                , "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws instead of clearing twice.
        BleMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAction1 = null;
        target.ivAction2 = null;
        target.tvTitleExit = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.viewTitleBar = null;
        target.tvConnectType = null;
        target.ivSn = null;
        target.tvSnCode = null;
        target.ivPowerStatus = null;
        target.llStatus = null;
        target.ivJump = null;
        target.rlNext = null;
        target.llTopInfo = null;
        target.recyclerViewList = null;
        target.swipeRefreshLayout = null;

        // Removing the listener stops the view from holding a reference to the activity after
        // unbinding.
        viewIvAction2.setOnClickListener(null);
        viewIvAction2 = null;
    }
}
