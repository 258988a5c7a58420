/*
 * Binds the report fragment's views from its inflated layout and routes save-button clicks to
 * onBind1Click through a DebouncingOnClickListener. The save button view is kept in a field so
 * that unbind can remove its listener. unbind clears the three view fields and throws if it is
 * called a second time.
 */
package com.norverio.localconnection.ble.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class BleSelfTestResultReportFragment_ViewBinding implements Unbinder {
  private BleSelfTestResultReportFragment target;

  private View bntSaveReportView;

  public BleSelfTestResultReportFragment_ViewBinding(final BleSelfTestResultReportFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not found, and its message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_save_report, "field 'bntSaveReport' and method 'onBind1Click'");
    target.bntSaveReport = Utils.castView(view, R.id.bnt_save_report, "field 'bntSaveReport'", Button.class);
    bntSaveReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind1Click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleSelfTestResultReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bntSaveReport = null;
    target.swipeRefreshLayout = null;

    // Removing the listener means the view no longer holds it, and the listener captures the
    // fragment.
    bntSaveReportView.setOnClickListener(null);
    bntSaveReportView = null;
  }
}
