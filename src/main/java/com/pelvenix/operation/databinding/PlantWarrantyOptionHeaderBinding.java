/*
 * Binds the plant_warranty_option_header layout, a ConstraintLayout root with one image child and
 * one text child. Both inflate overloads build the view tree and then delegate to bind, and bind
 * can also be called directly on an existing tree. bind looks up the two children by id and wraps
 * them with the root in a holder whose fields are final, so the same missing-view check applies on
 * every path.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * A view containing the bindings for layout file {@code res/layout/plant_warranty_option_header.xml}.
 */
@SuppressWarnings("unused")
public final class PlantWarrantyOptionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private PlantWarrantyOptionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTip, @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantWarrantyOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root in XML are not applied and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantWarrantyOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.plant_warranty_option_header, parent, false);
    // Attachment is done separately here, which requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantWarrantyOptionHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new PlantWarrantyOptionHeaderBinding((ConstraintLayout) rootView, ivTip, tvTitleName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // Ids are checked in source order, so if both children are missing only iv_tip is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
