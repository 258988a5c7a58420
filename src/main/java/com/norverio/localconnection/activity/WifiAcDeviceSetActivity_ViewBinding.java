/*
 * Binds the fragment_ble_set FrameLayout into WifiAcDeviceSetActivity.fragmentBleSet, from the
 * decor view or a given root. unbind clears the field and the target once, and throws on a repeat
 * call.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcDeviceSetActivity_ViewBinding implements Unbinder {
  private WifiAcDeviceSetActivity target;

  @UiThread
  public WifiAcDeviceSetActivity_ViewBinding(WifiAcDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiAcDeviceSetActivity_ViewBinding(WifiAcDeviceSetActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout. The quoted text names the field
    // in that error.
    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAcDeviceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
