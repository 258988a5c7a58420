/*
 * Looks up WifiStoreDeviceinfoFragment's list and swipe layout in the inflated view and assigns
 * them to its fields. unbind nulls those fields and may run only once.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiStoreDeviceinfoFragment_ViewBinding implements Unbinder {
  private WifiStoreDeviceinfoFragment target;

  public WifiStoreDeviceinfoFragment_ViewBinding(final WifiStoreDeviceinfoFragment target,
      View view) {
    this.target = target;

    // The field description is used in the error raised when the id is missing or the view has the
    // wrong type.
    target.lvBasicInfo = Utils.findRequiredViewAsType(view, R.id.lv_basic_info, "field 'lvBasicInfo'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiStoreDeviceinfoFragment target = this.target;
    // The target is cleared first, so a second unbind call fails instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBasicInfo = null;
    target.swipeRefreshLayout = null;

  }
}
