/*
 * Looks up the fragment's RecyclerView under source when constructed and nulls that field on
 * unbind, which may run only once per binding.
 */
package com.norverio.localconnection.wifi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.localconnection.R;

/**
 * Binds the result list of WifiSelfTestResultListFragment.
 */
public class WifiSelfTestResultListFragment_ViewBinding implements Unbinder {
  private WifiSelfTestResultListFragment target;

  public WifiSelfTestResultListFragment_ViewBinding(WifiSelfTestResultListFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiSelfTestResultListFragment target = this.target;
    // A repeated unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
