/*
 * Connects WifiAcMainActivity to its layout by looking up each view by id in a root view and
 * storing it in the matching activity field. It routes clicks on iv_action_2 and rl_config_wifi to
 * onBind1Click and onBind2Click through debouncing listeners that ignore rapid repeat taps. unbind
 * reverses this by nulling every field and detaching both listeners, and it may run only once.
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

public class WifiAcMainActivity_ViewBinding implements Unbinder {
    private WifiAcMainActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View ivAction2Click;
    private View rl_config_wifiClick;

    @UiThread
    public WifiAcMainActivity_ViewBinding(WifiAcMainActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WifiAcMainActivity_ViewBinding(final WifiAcMainActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the id is missing from the layout or has the wrong
        // view type, so a layout change fails at bind time rather than later with a null field.
        target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind1Click'");
        target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
        ivAction2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind1Click(clickedView);
            }
        });
        target.tvTitleExit = Utils.findRequiredViewAsType(source, R.id.tv_title_exit, "field 'tvTitleExit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
        target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tvConnectType'", TextView.class);
        target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
        target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
        target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status, "field 'ivPowerStatus'", ImageView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
        target.configWifiStatus = Utils.findRequiredViewAsType(source, R.id.config_wifi_status, "field 'configWifiStatus'", TextView.class);
        target.tvJumpConfig = Utils.findRequiredViewAsType(source, R.id.tv_jump_config, "field 'tvJumpConfig'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_config_wifi, "field 'rl_config_wifi' and method 'onBind2Click'");
        target.rl_config_wifi = Utils.castView(view, R.id.rl_config_wifi, "field 'rl_config_wifi'", RelativeLayout.class);
        rl_config_wifiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBind2Click(clickedView);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call fail with the exception below rather than
        // nulling fields twice.
        WifiAcMainActivity target = this.target;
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
        target.configWifiStatus = null;
        target.tvJumpConfig = null;
        target.rl_config_wifi = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners stops a late click from calling into an activity whose fields are
        // already null.
        ivAction2Click.setOnClickListener(null);
        ivAction2Click = null;
        rl_config_wifiClick.setOnClickListener(null);
        rl_config_wifiClick = null;
    }
}
