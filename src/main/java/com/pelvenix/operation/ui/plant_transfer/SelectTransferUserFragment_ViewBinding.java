/*
 * Connects SelectTransferUserFragment's five annotated view fields to its inflated layout, and
 * clears them again. The constructor looks up each view by id under source with a type check, and
 * unbind nulls the fragment reference and every field.
 */
package com.pelvenix.operation.ui.plant_transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenix.operation.R;

public class SelectTransferUserFragment_ViewBinding implements Unbinder {
  private SelectTransferUserFragment target;

  public SelectTransferUserFragment_ViewBinding(SelectTransferUserFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the quoted field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvLastStep = Utils.findRequiredViewAsType(source, R.id.tv_last_step, "field 'tvLastStep'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTransferUserFragment target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind is caught by the check above.
    this.target = null;

    target.etUserName = null;
    target.ivSearch = null;
    target.tvLastStep = null;
    target.tvConfirm = null;
    target.rvUser = null;
  }
}
