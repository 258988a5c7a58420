/*
 * Butter Knife binding that finds the fragment container in the activity's decor view, assigns it
 * to fragmentBleSet, and clears the field on unbind, throwing if unbind runs twice.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleDeviceSetActivity_ViewBinding implements Unbinder {
  private BleDeviceSetActivity target;

  @UiThread
  public BleDeviceSetActivity_ViewBinding(BleDeviceSetActivity target) {
    this(target, (target.getWindow()).getDecorView());
  }

  @UiThread
  public BleDeviceSetActivity_ViewBinding(BleDeviceSetActivity target, View source) {
    this.target = target;

    // Throws if the layout has no fragment_ble_set view or if that view is not a FrameLayout.
    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleDeviceSetActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
