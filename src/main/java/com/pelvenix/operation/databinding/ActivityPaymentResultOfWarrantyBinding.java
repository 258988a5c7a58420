/*
 * Holds typed references to the views of the activity_payment_result_of_warranty layout. Its view
 * set matches the payment result binding: two buttons, an image, an info container and two text
 * views. Its layout resource is a separate one. inflate inflates that layout and hands the root to
 * bind. bind fills the fields one lookup at a time and throws on the first id it cannot find, so a
 * returned binding never holds a null view. The root has to be a LinearLayout because bind casts
 * it to that type.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityPaymentResultOfWarrantyBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnt1;

  @NonNull
  public final Button bnt2;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayType;

  /**
   * Private, so instances exist only when bind has found all six views.
   */
  private ActivityPaymentResultOfWarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull Button bnt1, @NonNull Button bnt2, @NonNull ImageView ivPayResult,
      @NonNull LinearLayout llPayInfo, @NonNull TextView tvPayCount, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.ivPayResult = ivPayResult;
    this.llPayInfo = llPayInfo;
    this.tvPayCount = tvPayCount;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentResultOfWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the parent provide layout params without adding the
   * view. The explicit addView then attaches it only when attachToParent is true. In that case
   * parent must be non-null.
   */
  @NonNull
  public static ActivityPaymentResultOfWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_result_of_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentResultOfWarrantyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id pointing at the first view
    // not found. Views later in the list are not checked once one is missing.
    missingId: {
      id = R.id.bnt_1;
      Button bnt1 = ViewBindings.findChildViewById(rootView, id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt_2;
      Button bnt2 = ViewBindings.findChildViewById(rootView, id);
      if (bnt2 == null) {
        break missingId;
      }

      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.ll_pay_info;
      LinearLayout llPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only if all six lookups returned non-null views. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityPaymentResultOfWarrantyBinding((LinearLayout) rootView, bnt1, bnt2,
          ivPayResult, llPayInfo, tvPayCount, tvPayType);
    }
    // getResourceName yields the full resource name of the id that broke out of the block, which
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
