/*
 * Connects BleBasicInfoActivity's view fields to views found by id under a root view, which
 * defaults to the window's decor view. The constructor assigns each field and attaches debounced
 * click listeners to the two action icons, which call onBind1Click and onBind2Click. unbind
 * reverses this by nulling every field and removing both listeners. Every lookup is required, so
 * the activity's layout must already be in place when this is constructed.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.NoScrollViewPager;

public class BleBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private BleBasicInfoActivity target;

  /**
   * The icon views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View ivAction1View;

  private View ivAction2View;

  @UiThread
  public BleBasicInfoActivity_ViewBinding(BleBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleBasicInfoActivity_ViewBinding(BleBasicInfoActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception whose message includes the given field
    // description if the id is absent or the view has a different type.
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_connect_type, "field 'tvConnectType'", TextView.class);
    target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
    target.tvSnCode = Utils.findRequiredViewAsType(source, R.id.tv_sn_code, "field 'tvSnCode'", TextView.class);
    target.ivPowerStatus = Utils.findRequiredViewAsType(source, R.id.iv_power_status, "field 'ivPowerStatus'", ImageView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // One lookup serves both the field and the click binding, and the description names both, so
    // an error for a missing view covers either use.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so rapid
    // taps on the icon reach onBind1Click less often.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind2Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    ivAction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleBasicInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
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
    target.ivAction2 = null;
    target.tvTitle = null;
    target.viewPager = null;

    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
    ivAction2View.setOnClickListener(null);
    ivAction2View = null;
  }
}
