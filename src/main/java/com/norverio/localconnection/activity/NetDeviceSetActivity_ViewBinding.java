/*
 * Fills and clears the single bound view field of NetDeviceSetActivity. The one-argument
 * constructor looks the view up under the activity's decor view, and unbind sets the field back to
 * null.
 */
package com.norverio.localconnection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetDeviceSetActivity_ViewBinding implements Unbinder {
  private NetDeviceSetActivity target;

  @UiThread
  public NetDeviceSetActivity_ViewBinding(NetDeviceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetDeviceSetActivity_ViewBinding(NetDeviceSetActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, naming the field in the message.
    target.fragmentNetSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentNetSet'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetDeviceSetActivity target = this.target;
    // A second unbind is rejected because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNetSet = null;
  }
}
