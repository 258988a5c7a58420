/*
 * Butter Knife binding for BleDeviceSetActivity: the constructor finds R.id.fragment_ble_set in
 * the given view (the window's decor view by default) and stores it in fragmentBleSet, and
 * unbind() clears it. A second unbind() throws IllegalStateException, because the first one sets
 * target to null.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleDeviceSetActivity_ViewBinding implements Unbinder {
  private BleDeviceSetActivity target;

  public BleDeviceSetActivity_ViewBinding(BleDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleDeviceSetActivity_ViewBinding(BleDeviceSetActivity target, View source) {
    this.target = target;

    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BleDeviceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
