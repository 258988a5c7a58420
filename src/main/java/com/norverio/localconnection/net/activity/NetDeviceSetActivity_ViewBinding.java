/*
 * ButterKnife binder: it finds the fragment_ble_set view, requires it to be a FrameLayout, and
 * stores it in the activity's fragmentNetSet field. unbind clears that field and drops the target.
 */
package com.norverio.localconnection.net.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetDeviceSetActivity_ViewBinding implements Unbinder {
  private NetDeviceSetActivity target;

  public NetDeviceSetActivity_ViewBinding(NetDeviceSetActivity target) {
    // With only the activity given, the lookup searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NetDeviceSetActivity_ViewBinding(NetDeviceSetActivity target, View source) {
    this.target = target;

    target.fragmentNetSet = Utils.findRequiredViewAsType(source, R.id.fragment_ble_set, "field 'fragmentNetSet'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NetDeviceSetActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentNetSet = null;
  }
}
