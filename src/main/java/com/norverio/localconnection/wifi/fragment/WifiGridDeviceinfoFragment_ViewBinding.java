/*
 * Binds the fragment's list and swipe layout fields to views found by id in the inflated layout,
 * failing with the given field name if a view is missing or of the wrong type; unbind clears both
 * fields again.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiGridDeviceinfoFragment_ViewBinding implements Unbinder {
  private WifiGridDeviceinfoFragment target;

  public WifiGridDeviceinfoFragment_ViewBinding(WifiGridDeviceinfoFragment target, View source) {
    this.target = target;

    target.lvBasicInfo = Utils.findRequiredViewAsType(source, R.id.lv_basic_info, "field 'lvBasicInfo'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiGridDeviceinfoFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBasicInfo = null;
    target.swipeRefreshLayout = null;
  }
}
