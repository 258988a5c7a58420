/*
 * Exposes the item_plant_select layout: a ConstraintLayout holding an AppCompatImageView ivSelect
 * and two AppCompatTextView fields, tvPlantName and tvPlantOwner. Both inflate overloads end in
 * bind, which resolves the three children in declaration order. bind throws a NullPointerException
 * with the resource name of the first child it cannot find. All view fields are final and are set
 * once by the private constructor.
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

public final class ItemPlantSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvPlantOwner;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ItemPlantSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvPlantName,
      @NonNull AppCompatTextView tvPlantOwner) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPlantName = tvPlantName;
    this.tvPlantOwner = tvPlantOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlantSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlantSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; with true the inflater
    // would return parent instead, which bind could not cast.
    View root = inflater.inflate(R.layout.item_plant_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlantSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      // The generic return type of findChildViewById is inferred from this declaration, so a view
      // of an unrelated class under iv_select surfaces as ClassCastException, not as null.
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_plant_owner;
      AppCompatTextView tvPlantOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantOwner == null) {
        break missingId;
      }

      return new ItemPlantSelectBinding((ConstraintLayout) rootView, ivSelect, tvPlantName,
          tvPlantOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
