/*
 * Binds a layout with a LinearLayout root and nine required children, five EditText inputs, two
 * ImageViews and two TextViews, held in final fields. inflate builds the tree and defers to bind,
 * which looks each child up by id in a fixed order and constructs the instance only when none is
 * missing. A missing child makes bind throw a NullPointerException naming its resource, so no
 * partly filled binding is returned.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAddOperationDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAPoint;

  @NonNull
  public final EditText etBPoint;

  @NonNull
  public final EditText etCPoint;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  private FragmentAddOperationDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAPoint, @NonNull EditText etBPoint, @NonNull EditText etCPoint,
      @NonNull EditText etName, @NonNull EditText etSn, @NonNull ImageView ivClear,
      @NonNull ImageView ivScan, @NonNull TextView tvDelete, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAPoint = etAPoint;
    this.etBPoint = etBPoint;
    this.etCPoint = etCPoint;
    this.etName = etName;
    this.etSn = etSn;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOperationDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOperationDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the addView below does the attaching, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_operation_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOperationDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // Lookups follow field order, from et_a_point to tv_save; id is overwritten before each one,
    // so after a break it names exactly the view that was not found.
    missingId: {
      id = R.id.et_a_point;
      EditText etAPoint = ViewBindings.findChildViewById(rootView, id);
      if (etAPoint == null) {
        break missingId;
      }

      id = R.id.et_b_point;
      EditText etBPoint = ViewBindings.findChildViewById(rootView, id);
      if (etBPoint == null) {
        break missingId;
      }

      id = R.id.et_c_point;
      EditText etCPoint = ViewBindings.findChildViewById(rootView, id);
      if (etCPoint == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      // If only iv_clear is absent, the five EditText lookups before it succeed, id becomes
      // R.id.iv_clear, and the break skips iv_scan, tv_delete and tv_save entirely.
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new FragmentAddOperationDeviceBinding((LinearLayout) rootView, etAPoint, etBPoint,
          etCPoint, etName, etSn, ivClear, ivScan, tvDelete, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
