/*
 * Connects NetBasicInfoActivity's view fields to the views in its layout and routes clicks on the
 * back icon to onBind1Click, following ButterKnife's Unbinder contract. The constructor looks up
 * each required view by id and casts it to the field's type. If a view is missing or has the wrong
 * type, it fails with an exception that names the field. unbind reverses this once, clearing every
 * field and detaching the click listener.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.NoScrollViewPager;

public class NetBasicInfoActivity_ViewBinding implements Unbinder {
  private NetBasicInfoActivity target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View ivAction1View;

  @UiThread
  public NetBasicInfoActivity_ViewBinding(NetBasicInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetBasicInfoActivity_ViewBinding(final NetBasicInfoActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1View = view;
    // The debouncing listener drops a click that arrives too soon after another, so a rapid double
    // tap reaches onBind1Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetBasicInfoActivity target = this.target;
    // A second call fails fast instead of clearing fields on a target that was already released.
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

    // Detaching the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    ivAction1View.setOnClickListener(null);
    ivAction1View = null;
  }
}
