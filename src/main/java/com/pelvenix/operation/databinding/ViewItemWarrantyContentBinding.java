/*
 * Holds the inflated view_item_warranty_content layout and its named views, including the root
 * LinearLayout under a second name, llItemWarranty. inflate builds the hierarchy and calls bind.
 * bind finds each child in the order written, reuses the root for llItemWarranty, and calls the
 * private constructor once all lookups have passed. The first id that cannot be found is reported
 * by name in a NullPointerException, so a returned binding never holds a null field.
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
import com.pelvenix.operation.widget.SmoothCheckBox;

public final class ViewItemWarrantyContentBinding implements ViewBinding {
  /**
   * The same LinearLayout that llItemWarranty refers to, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox cbCardItem;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Set by bind to the root view itself, not to a looked-up child.
   */
  @NonNull
  public final LinearLayout llItemWarranty;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDateDue;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvRemainingDays;

  private ViewItemWarrantyContentBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox cbCardItem, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llItemWarranty, @NonNull LinearLayout llRight,
      @NonNull TextView tvCardNumber, @NonNull TextView tvDateDue, @NonNull TextView tvPlantName,
      @NonNull TextView tvRemainingDays) {
    this.rootView = rootView;
    this.cbCardItem = cbCardItem;
    this.llContent = llContent;
    this.llItemWarranty = llItemWarranty;
    this.llRight = llRight;
    this.tvCardNumber = tvCardNumber;
    this.tvDateDue = tvDateDue;
    this.tvPlantName = tvPlantName;
    this.tvRemainingDays = tvRemainingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWarrantyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while attachToParent is false gives the root its layout
   * parameters without attaching it. Attaching is then done by addView only on request, and that
   * call needs a non-null parent.
   */
  @NonNull
  public static ViewItemWarrantyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_warranty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWarrantyContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order sets which id is named when several are missing: cb_card_item first, then
      // ll_content, ll_right and the TextViews down to tv_remaining_days.
      id = R.id.cb_card_item;
      SmoothCheckBox cbCardItem = ViewBindings.findChildViewById(rootView, id);
      if (cbCardItem == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root's own id cannot be found by ViewBindings.findChildViewById, which searches only
      // descendants, so the root is cast instead. A non-LinearLayout root throws
      // ClassCastException here, after cb_card_item and ll_content have already been found.
      LinearLayout llItemWarranty = (LinearLayout) rootView;

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_date_due;
      TextView tvDateDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDue == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llItemWarranty, so both fields hold
      // one object.
      return new ViewItemWarrantyContentBinding((LinearLayout) rootView, cbCardItem, llContent,
          llItemWarranty, llRight, tvCardNumber, tvDateDue, tvPlantName, tvRemainingDays);
    }
    // The id left from the failed lookup becomes its resource name, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
