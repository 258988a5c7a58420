/*
 * Binds the basic-info ListView and the swipe-refresh layout of BleDeviceInfoFragment to its
 * fields, failing if either id is missing or has another type. unbind nulls them and throws if it
 * is called a second time.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleDeviceInfoFragment_ViewBinding implements Unbinder {
  private BleDeviceInfoFragment target;

  public BleDeviceInfoFragment_ViewBinding(BleDeviceInfoFragment target, View source) {
    this.target = target;

    target.lvBasicInfo = Utils.findRequiredViewAsType(source, R.id.lv_basic_info, "field 'lvBasicInfo'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleDeviceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBasicInfo = null;
    target.swipeRefreshLayout = null;
  }
}
