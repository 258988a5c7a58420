/*
 * Butter Knife binding for BleSelfTestResultListFragment. The constructor finds the required
 * recyclerView in the source view and stores it in the target. unbind clears it, and a second
 * unbind throws IllegalStateException.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.connection.R;

/**
 * Binds the result list of BleSelfTestResultListFragment.
 */
public class BleSelfTestResultListFragment_ViewBinding implements Unbinder {
  private BleSelfTestResultListFragment target;

  public BleSelfTestResultListFragment_ViewBinding(BleSelfTestResultListFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleSelfTestResultListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
