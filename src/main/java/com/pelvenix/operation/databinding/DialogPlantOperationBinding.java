/*
 * Binds dialog_plant_operation, a LinearLayout root with three TextViews and two plain Views. The
 * inflate overloads build the tree and pass it to bind. bind resolves the five children in order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first child that is missing.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class DialogPlantOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rbDelete;

  @NonNull
  public final TextView rbUpdatePower;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private DialogPlantOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView rbDelete,
      @NonNull TextView rbUpdatePower, @NonNull TextView tvRemote, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.rbDelete = rbDelete;
    this.rbUpdatePower = rbUpdatePower;
    this.tvRemote = tvRemote;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlantOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlantOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_plant_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlantOperationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id still holds the failing id, so a
    // missing tv_remote is reported even if view_2 and view_3 are missing too.
    missingId: {
      id = R.id.rb_delete;
      TextView rbDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rb_update_power;
      TextView rbUpdatePower = ViewBindings.findChildViewById(rootView, id);
      if (rbUpdatePower == null) {
        break missingId;
      }

      id = R.id.tv_remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      // The same id name is also looked up in DialogPlantOperation2Binding; each bind searches
      // only beneath its own root, so the two layouts don't interfere.
      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five children
      // were found.
      return new DialogPlantOperationBinding((LinearLayout) rootView, rbDelete, rbUpdatePower,
          tvRemote, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
