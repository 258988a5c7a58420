/*
 * Assigns the three views of WifiAcDeviceErrDataFragment from the inflated layout.
 * findRequiredViewAsType throws if an id is missing or has the wrong view type. unbind nulls those
 * fields and drops the fragment reference.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcDeviceErrDataFragment_ViewBinding implements Unbinder {
  private WifiAcDeviceErrDataFragment target;

  public WifiAcDeviceErrDataFragment_ViewBinding(WifiAcDeviceErrDataFragment target, View source) {
    this.target = target;

    target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiAcDeviceErrDataFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.ll_no_data = null;
  }
}
