/*
 * Connects the fragment's two bound fields to views found in the given layout and clears them
 * again on unbind. Each lookup is required, so a missing view or a view of the wrong type fails
 * when binding runs.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleStoreDeviceInfoFragment_ViewBinding implements Unbinder {
  private BleStoreDeviceInfoFragment target;

  public BleStoreDeviceInfoFragment_ViewBinding(BleStoreDeviceInfoFragment target, View source) {
    this.target = target;

    target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rvBasicInfo'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleStoreDeviceInfoFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBasicInfo = null;
    target.swipeRefreshLayout = null;
  }
}
