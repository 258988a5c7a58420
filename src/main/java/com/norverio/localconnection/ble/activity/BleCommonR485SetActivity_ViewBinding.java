/*
 * Binds BleCommonR485SetActivity's fragment container view by id, searching the window's decor
 * view unless another root is given. unbind clears that field.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleCommonR485SetActivity_ViewBinding implements Unbinder {
  private BleCommonR485SetActivity target;

  @UiThread
  public BleCommonR485SetActivity_ViewBinding(BleCommonR485SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleCommonR485SetActivity_ViewBinding(BleCommonR485SetActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleCommonR485SetActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
