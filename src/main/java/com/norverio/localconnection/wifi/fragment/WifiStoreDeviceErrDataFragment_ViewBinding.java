/*
 * Fills the fragment's three view fields with the views looked up by id in the inflated layout,
 * and clears them again in unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type. The fragment's listeners and data calls therefore assume binding happened before
 * initView and setListener.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiStoreDeviceErrDataFragment_ViewBinding implements Unbinder {
  private WifiStoreDeviceErrDataFragment target;

  public WifiStoreDeviceErrDataFragment_ViewBinding(WifiStoreDeviceErrDataFragment target,
      View source) {
    this.target = target;

    target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiStoreDeviceErrDataFragment target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.ll_no_data = null;
  }
}
