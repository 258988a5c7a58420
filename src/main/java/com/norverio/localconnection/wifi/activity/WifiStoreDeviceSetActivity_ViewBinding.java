/*
 * Finds the required fragment_ble_set container from a WifiStoreDeviceSetActivity window, casts it
 * to FrameLayout and stores it in the activity. No listeners are attached.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiStoreDeviceSetActivity_ViewBinding implements Unbinder {
  private WifiStoreDeviceSetActivity target;

  public WifiStoreDeviceSetActivity_ViewBinding(WifiStoreDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiStoreDeviceSetActivity_ViewBinding(WifiStoreDeviceSetActivity target, View source) {
    this.target = target;

    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WifiStoreDeviceSetActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
