/*
 * Binds the FrameLayout with id fragment_ble_set into WifiDeviceSetActivity's fragmentBleSet
 * field, failing at construction if the layout lacks it. unbind clears that field once and throws
 * if called again.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiDeviceSetActivity_ViewBinding implements Unbinder {
  private WifiDeviceSetActivity target;

  @UiThread
  public WifiDeviceSetActivity_ViewBinding(WifiDeviceSetActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiDeviceSetActivity_ViewBinding(WifiDeviceSetActivity target, View source) {
    this.target = target;

    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiDeviceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
