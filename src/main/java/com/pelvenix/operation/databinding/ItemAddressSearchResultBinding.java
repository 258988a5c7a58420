/*
 * Binds the item_address_search_result layout, whose root is a ConstraintLayout holding an
 * ImageView, an AppCompatTextView and a plain View. The inflate overloads create the tree and call
 * bind, or a caller passes an existing view to bind directly. The object is built only after all
 * three children are found by id.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ItemAddressSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * Typed as plain View, so whatever view class carries v_bottom_line in the layout is accepted.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only bind constructs this, once all three children are confirmed present.
   */
  private ItemAddressSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull AppCompatTextView tvAddress,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.tvAddress = tvAddress;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Returns the ConstraintLayout that bind cast, not a LinearLayout as in the other bindings.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation always returns the layout
   * root, because attachToRoot is passed as false and attaching is done by addView.
   */
  @NonNull
  public static ItemAddressSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run imageView2, tv_address, v_bottom_line; the first null breaks out with its id.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAddressSearchResultBinding((ConstraintLayout) rootView, imageView2, tvAddress,
          vBottomLine);
    }
    // With only three lookups, the reported name is one of those three ids, whichever missing one
    // came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
