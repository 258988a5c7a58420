/*
 * Binds WifiStoreMainActivity's annotated fields and click methods to the views in its layout in
 * Butter Knife's style. The constructor looks up each view under the source root, casts it to the
 * field's type and stores it on the target. It also gives the exit button and the route-config row
 * debouncing listeners that call onBind1Click and onBind2Click. unbind nulls every bound field and
 * detaches those two listeners; a second call throws.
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

public class WifiStoreMainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the flag that makes a second unbind throw.
   */
  private WifiStoreMainActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIvAction2;

  /**
   * Kept for the same reason, for the route-config row.
   */
  private View viewRlConfigWifi;

  @UiThread
  public WifiStoreMainActivity_ViewBinding(WifiStoreMainActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiStoreMainActivity_ViewBinding(final WifiStoreMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivAction1 = Utils.findRequiredViewAsType(source, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    // Throws with this description when the id is missing from the layout; the text names both the
    // field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind1Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    viewIvAction2 = view;
    // The debouncing listener ignores a further click while one is still being handled, so a quick
    // double tap opens one exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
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
    // Same pattern as the exit button: the view becomes the field and also gets the click that
    // goes to onBind2Click.
    view = Utils.findRequiredView(source, R.id.rl_config_wifi, "field 'rl_config_wifi' and method 'onBind2Click'");
    target.rl_config_wifi = Utils.castView(view, R.id.rl_config_wifi, "field 'rl_config_wifi'", RelativeLayout.class);
    viewRlConfigWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiStoreMainActivity target = this.target;
    // Guards against a second unbind once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first, so the field can be cleared before the views are
    // released.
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

    // Detaching the listeners drops their hold on the activity, whose methods they call.
    viewIvAction2.setOnClickListener(null);
    viewIvAction2 = null;
    viewRlConfigWifi.setOnClickListener(null);
    viewRlConfigWifi = null;
  }
}
