/*
 * Binds the fragment's fields to views in the given layout and sends clicks on the save button
 * through a debouncing listener to onBind1Click. unbind reverses this and may be called only once.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

public class WifiSelfTestResultReportFragment_ViewBinding implements Unbinder {
  private WifiSelfTestResultReportFragment target;

  /**
   * Holds the save button so that unbind can detach its click listener after the fragment's fields
   * are cleared.
   */
  private View view618;

  public WifiSelfTestResultReportFragment_ViewBinding(final WifiSelfTestResultReportFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, so a layout missing any of these views
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bnt_save_report, "field 'bntSaveReport' and method 'onBind1Click'");
    target.bntSaveReport = Utils.castView(view, R.id.bnt_save_report, "field 'bntSaveReport'", Button.class);
    view618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBind1Click(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WifiSelfTestResultReportFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bntSaveReport = null;
    target.swipeRefreshLayout = null;

    view618.setOnClickListener(null);
    view618 = null;
  }
}
