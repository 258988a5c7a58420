/*
 * Looks up the list and the refresh layout in the fragment's root view and assigns them to its
 * fields; unbind later sets them back to null. Each lookup is required, so a layout without either
 * id fails when the binding is built. unbind may run only once.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetGridInfoFragment_ViewBinding implements Unbinder {
  private NetGridInfoFragment target;

  public NetGridInfoFragment_ViewBinding(NetGridInfoFragment target, View source) {
    this.target = target;

    target.lvBasicInfo = Utils.findRequiredViewAsType(source, R.id.lv_basic_info, "field 'lvBasicInfo'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NetGridInfoFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBasicInfo = null;
    target.swipeRefreshLayout = null;
  }
}
