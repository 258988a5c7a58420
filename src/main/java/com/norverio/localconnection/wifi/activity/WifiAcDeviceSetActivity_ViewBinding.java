/*
 * Binds the fragment container view of WifiAcDeviceSetActivity into its fragmentBleSet field and
 * clears that field again on unbind.
 */
package com.norverio.localconnection.wifi.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcDeviceSetActivity_ViewBinding implements Unbinder {
  private WifiAcDeviceSetActivity target;

  public WifiAcDeviceSetActivity_ViewBinding(WifiAcDeviceSetActivity target) {
    // With no explicit root given, the view is looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WifiAcDeviceSetActivity_ViewBinding(WifiAcDeviceSetActivity target, View source) {
    this.target = target;

    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WifiAcDeviceSetActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
