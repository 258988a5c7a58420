/*
 * Binds the views of WifiListActivity's layout into its fields and sends clicks on iv_action_1,
 * through a debouncing listener, to the activity's onBind5Click. Each lookup fails with an
 * exception naming the field if its view is absent. unbind may run once; it nulls every field and
 * detaches the one listener.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WifiListActivity_ViewBinding implements Unbinder {
  private WifiListActivity target;

  /**
   * Kept only so unbind can remove the click listener, which captures the activity.
   */
  private View ivAction1ClickView;

  @UiThread
  public WifiListActivity_ViewBinding(WifiListActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiListActivity_ViewBinding(final WifiListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_action_1, "field 'ivAction1' and method 'onBind5Click'");
    target.ivAction1 = Utils.castView(view, R.id.iv_action_1, "field 'ivAction1'", ImageView.class);
    ivAction1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind5Click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Types are checked here, so a layout whose recyclerView or sf_refreshLayout is of another
    // class fails at binding rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgWifiSacn = Utils.findRequiredViewAsType(source, R.id.img_wifi_sacn, "field 'imgWifiSacn'", ImageView.class);
    target.sfRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sf_refreshLayout, "field 'sfRefreshLayout'", SmartRefreshLayout.class);
    target.tvWifiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_status, "field 'tvWifiStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAction1 = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.imgWifiSacn = null;
    target.sfRefreshLayout = null;
    target.tvWifiStatus = null;

    ivAction1ClickView.setOnClickListener(null);
    ivAction1ClickView = null;
  }
}
