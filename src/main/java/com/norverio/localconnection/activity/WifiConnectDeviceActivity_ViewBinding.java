/*
 * Binds the views of WifiConnectDeviceActivity's layout into its fields. It also routes clicks on
 * five of those views to the activity's onBind1Click through onBind5Click handlers. The
 * constructor finds each view by id under the given root and casts it to the field's type. For
 * each clickable view it keeps a reference so that unbind can detach the listener later. unbind
 * may run at most once; afterwards the activity's view fields are null and none of the five views
 * calls back into it.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiConnectDeviceActivity_ViewBinding implements Unbinder {
  private WifiConnectDeviceActivity target;

  /**
   * Each ...ClickView field holds a view that received a listener. It is kept only so unbind can
   * remove that listener; the activity's own field is nulled separately.
   */
  private View ivAction1ClickView;

  private View bntGotoWlanClickView;

  private View bntNextClickView;

  private View tvClickMeClickView;

  private View ivAction2ClickView;

  @UiThread
  public WifiConnectDeviceActivity_ViewBinding(WifiConnectDeviceActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConnectDeviceActivity_ViewBinding(final WifiConnectDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the field and method in that error. The same view object serves both the
    // ivAction1 field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind5Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap reaches onBind5Click once. The anonymous listener captures target, which
    // is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConnectWifi = Utils.findRequiredViewAsType(source, R.id.tv_connect_wifi, "field 'tvConnectWifi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bnt_goto_wlan, "field 'bntGotoWlan' and method 'onBind1Click'");
    target.bntGotoWlan = Utils.castView(view, R.id.bnt_goto_wlan, "field 'bntGotoWlan'", Button.class);
    bntGotoWlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_next, "field 'bntNext' and method 'onBind2Click'");
    target.bntNext = Utils.castView(view, R.id.bnt_next, "field 'bntNext'", Button.class);
    bntNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_me, "field 'tvClickMe' and method 'onBind3Click'");
    target.tvClickMe = Utils.castView(view, R.id.tv_click_me, "field 'tvClickMe'", TextView.class);
    tvClickMeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_2, "field 'ivAction2' and method 'onBind4Click'");
    target.ivAction2 = Utils.castView(view, R.id.iv_action_2, "field 'ivAction2'", ImageView.class);
    ivAction2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind4Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConnectDeviceActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.tvConnectWifi = null;
    target.bntGotoWlan = null;
    target.bntNext = null;
    target.tvClickMe = null;
    target.ivAction2 = null;

    // Removing the listeners drops the captured reference to the activity held by each anonymous
    // class.
    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
    bntGotoWlanClickView.setOnClickListener(null);
    bntGotoWlanClickView = null;
    bntNextClickView.setOnClickListener(null);
    bntNextClickView = null;
    tvClickMeClickView.setOnClickListener(null);
    tvClickMeClickView = null;
    ivAction2ClickView.setOnClickListener(null);
    ivAction2ClickView = null;
  }
}
