/*
 * Binds the list, swipe-refresh layout and empty-state panel of BleDeviceErrDataFragment to its
 * fields and nulls them in unbind. A missing id or wrong view type makes the constructor fail. No
 * listeners are set, so unbind has only fields to clear, and a second call throws
 * IllegalStateException.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleDeviceErrDataFragment_ViewBinding implements Unbinder {
  private BleDeviceErrDataFragment target;

  public BleDeviceErrDataFragment_ViewBinding(BleDeviceErrDataFragment target, View source) {
    this.target = target;

    target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BleDeviceErrDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.ll_no_data = null;
  }
}
