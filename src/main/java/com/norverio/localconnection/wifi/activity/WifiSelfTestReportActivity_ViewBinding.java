/*
 * Connects a WifiSelfTestReportActivity to its title bar, its action icons and its fragment
 * container. Only iv_action_1 gets a click listener, which calls onBind1Click. The other four
 * views are just looked up and cast. unbind clears the fields and that one listener, and it may
 * run only once.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiSelfTestReportActivity_ViewBinding implements Unbinder {
  private WifiSelfTestReportActivity target;

  /**
   * Holds the iv_action_1 view so unbind can detach its listener after the activity's field has
   * been set to null.
   */
  private View view7f0b00dc;

  public WifiSelfTestReportActivity_ViewBinding(WifiSelfTestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSelfTestReportActivity_ViewBinding(final WifiSelfTestReportActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind1Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    view7f0b00dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    // iv_action_2 is bound with no listener, so clicks on it are not routed to the activity.
    target.ivAction2 = Utils.findRequiredViewAsType(source, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'viewTitleBar'", RelativeLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WifiSelfTestReportActivity target = this.target;
    // A repeated unbind lands here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.ivAction2 = null;
    target.tvTitle = null;
    target.viewTitleBar = null;
    target.fragment = null;

    view7f0b00dc.setOnClickListener(null);
    view7f0b00dc = null;
  }
}
