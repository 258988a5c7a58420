/*
 * Assigns the ListView and SwipeRefreshLayout of WifiAcDeviceinfoFragment from the inflated
 * layout. Each lookup throws if its id is missing or the view has the wrong type. unbind nulls
 * both fields and releases the fragment.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiAcDeviceinfoFragment_ViewBinding implements Unbinder {
  private WifiAcDeviceinfoFragment target;

  public WifiAcDeviceinfoFragment_ViewBinding(WifiAcDeviceinfoFragment target, View source) {
    this.target = target;

    target.lvBasicInfo = Utils.findRequiredViewAsType(source, R.id.lv_basic_info, "field 'lvBasicInfo'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiAcDeviceinfoFragment target = this.target;
    // Calling unbind twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBasicInfo = null;
    target.swipeRefreshLayout = null;
  }
}
