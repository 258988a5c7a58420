/*
 * Binds the single FrameLayout that BleACDeviceSetActivity uses as its fragment container, and
 * clears that field on unbind.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleACDeviceSetActivity_ViewBinding implements Unbinder {
  private BleACDeviceSetActivity target;

  @UiThread
  public BleACDeviceSetActivity_ViewBinding(BleACDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleACDeviceSetActivity_ViewBinding(BleACDeviceSetActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks fragment_ble_set or if the view found there is not a FrameLayout.
    target.fragmentBleSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentBleSet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleACDeviceSetActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentBleSet = null;
  }
}
