/*
 * Binds the event list, the refresh layout and the no-data container of NetGridErrDataFragment by
 * id, with no click handlers. unbind nulls those three fields and throws if called again after the
 * target was cleared.
 */
package com.norverio.localconnection.net.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class NetGridErrDataFragment_ViewBinding implements Unbinder {
  private NetGridErrDataFragment target;

  public NetGridErrDataFragment_ViewBinding(NetGridErrDataFragment target, View source) {
    this.target = target;

    target.eventRecyclerview = Utils.findRequiredViewAsType(source, R.id.event_recyclerview, "field 'eventRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NetGridErrDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.ll_no_data = null;
  }
}
