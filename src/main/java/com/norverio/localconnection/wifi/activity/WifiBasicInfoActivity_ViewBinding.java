/*
 * Binds WifiBasicInfoActivity's header, tab strip and pager views into its fields and routes
 * clicks on iv_action_1 to onBind1Click, so the back icon closes the screen. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time with the quoted field
 * description. unbind clears every field and the click listener, and a second call throws.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norverio.localconnection.R;
import com.pelvenix.operation.widget.NoScrollViewPager;

public class WifiBasicInfoActivity_ViewBinding implements Unbinder {
  private WifiBasicInfoActivity target;

  /**
   * Keeps the iv_action_1 view so unbind can detach its listener after target.ivAction1 has been
   * nulled.
   */
  private View view24f1;

  public WifiBasicInfoActivity_ViewBinding(WifiBasicInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public WifiBasicInfoActivity_ViewBinding(final WifiBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tvConnectType'", TextView.class);
    target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
    target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status, "field 'ivPowerStatus'", ImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // iv_action_1 is both a field and a click target, so it is looked up raw, cast, and kept in
    // view24f1.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view24f1 = view;
    // Debouncing ignores a second tap that arrives before the listener re-enables, so finish is
    // not requested twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBind1Click(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    WifiBasicInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on view24f1, already set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectType = null;
    target.ivSn = null;
    target.tvSnCode = null;
    target.ivPowerStatus = null;
    target.llStatus = null;
    target.ivJump = null;
    target.rlNext = null;
    target.tabLayout = null;
    target.ivAction1 = null;
    target.tvTitle = null;
    target.viewPager = null;

    view24f1.setOnClickListener(null);
    view24f1 = null;
  }
}
