/*
 * Binds the three NPE views of a BaseSafetyFragment to its inflated layout. Each id is looked up
 * in source and checked against a class, and a missing or mismatched view throws. No listeners are
 * set here. unbind clears the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.norverio.connection.ble.fragment.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norverio.connection.R;

public class BaseSafetyFragment_ViewBinding implements Unbinder {
  private BaseSafetyFragment target;

  public BaseSafetyFragment_ViewBinding(BaseSafetyFragment target, View source) {
    this.target = target;

    target.layoutNpe = Utils.findRequiredViewAsType(source, R.id.layout_npe, "field 'layoutNpe'", ViewGroup.class);
    target.tvNpeStatus = Utils.findRequiredViewAsType(source, R.id.tv_npe_status, "field 'tvNpeStatus'", TextView.class);
    target.swNpe = Utils.findRequiredViewAsType(source, R.id.sw_npe, "field 'swNpe'", Switch.class);
  }

  @Override
  public void unbind() {
    BaseSafetyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNpe = null;
    target.tvNpeStatus = null;
    target.swNpe = null;
  }
}
