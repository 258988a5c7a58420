/*
 * Wires a BleSelfTestResultReportFragment to its inflated layout. The constructor stores the
 * recycler, save-report button and swipe layout in the fragment's fields and routes debounced
 * button clicks to onBind1Click. unbind may run once: it nulls those fields and detaches the click
 * listener through saveReportView. A second call throws IllegalStateException because target is
 * already null.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BleSelfTestResultReportFragment_ViewBinding implements Unbinder {
  private BleSelfTestResultReportFragment target;

  private View saveReportView;

  public BleSelfTestResultReportFragment_ViewBinding(
      final BleSelfTestResultReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_save_report, "field 'bntSaveReport' and method 'onBind1Click'");
    target.bntSaveReport = Utils.castView(view, R.id.bnt_save_report, "field 'bntSaveReport'", Button.class);
    saveReportView = view;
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

    saveReportView.setOnClickListener(null);
    saveReportView = null;
  }
}
