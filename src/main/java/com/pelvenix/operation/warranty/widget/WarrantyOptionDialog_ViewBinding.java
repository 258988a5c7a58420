/*
 * Binds the dialog's reset and confirm text views and its content list by looking them up by id in
 * a view tree and assigning them into the dialog's fields, and unbinds by setting those fields
 * back to null. The one-argument constructor searches the dialog window's decor view. unbind
 * clears the target reference first, so a second call throws.
 */
package com.pelvenix.operation.warranty.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class WarrantyOptionDialog_ViewBinding implements Unbinder {
  private WarrantyOptionDialog target;

  public WarrantyOptionDialog_ViewBinding(WarrantyOptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarrantyOptionDialog_ViewBinding(WarrantyOptionDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type, so a layout mismatch shows up as soon as the binder is created.
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", AppCompatTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarrantyOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReset = null;
    target.tvConfirm = null;
    target.rvContent = null;
  }
}
