/*
 * Wires the container field of BleAcInitActivity: the one-argument constructor searches the
 * window's decor view, and unbind clears the field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.norverio.connection.ble.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleAcInitActivity_ViewBinding implements Unbinder {
  private BleAcInitActivity target;

  public BleAcInitActivity_ViewBinding(BleAcInitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleAcInitActivity_ViewBinding(BleAcInitActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a FrameLayout.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BleAcInitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
