/*
 * Wires the page container of BleAcDeviceSetActivity: the one-argument constructor looks it up in
 * the window's decor view, and unbind clears the field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcDeviceSetActivity_ViewBinding implements Unbinder {
  private BleAcDeviceSetActivity target;

  public BleAcDeviceSetActivity_ViewBinding(BleAcDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleAcDeviceSetActivity_ViewBinding(BleAcDeviceSetActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a FrameLayout.
    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BleAcDeviceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
