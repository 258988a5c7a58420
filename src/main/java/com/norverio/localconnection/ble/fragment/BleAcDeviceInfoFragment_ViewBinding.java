/*
 * Binds the list and pull-to-refresh views of BleAcDeviceInfoFragment by ID from its layout, and
 * clears them again on unbind.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleAcDeviceInfoFragment_ViewBinding implements Unbinder {
  private BleAcDeviceInfoFragment target;

  @UiThread
  public BleAcDeviceInfoFragment_ViewBinding(BleAcDeviceInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the field name
    // goes into the message.
    target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rvBasicInfo'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleAcDeviceInfoFragment target = this.target;
    // The first call clears the target before nulling the fields, so a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBasicInfo = null;
    target.swipeRefreshLayout = null;
  }
}
