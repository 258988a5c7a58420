/*
 * Binds BleCommonSysSetActivity's fragment container view by id under the given root, or under the
 * decor view by default. unbind releases that field.
 */
package com.norverio.localconnection.ble.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleCommonSysSetActivity_ViewBinding implements Unbinder {
  private BleCommonSysSetActivity target;

  @UiThread
  public BleCommonSysSetActivity_ViewBinding(BleCommonSysSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleCommonSysSetActivity_ViewBinding(BleCommonSysSetActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleCommonSysSetActivity target = this.target;
    // Throws if unbind already ran, since the target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
  }
}
