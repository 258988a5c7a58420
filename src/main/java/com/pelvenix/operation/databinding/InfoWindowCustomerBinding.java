/*
 * Wraps the info_window_customer layout: a LinearLayout root holding six TextViews, reached
 * through typed fields. The inflate overloads create the view and hand it to bind, and bind can
 * also take a view inflated elsewhere. bind checks the six ids one after another and constructs
 * the object only when all are present, so the fields are fixed and non-null for the object's
 * whole life.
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

public final class InfoWindowCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after confirming that each of the six children exists.
   */
  private InfoWindowCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOpType,
      @NonNull TextView tvPlantName, @NonNull TextView tvPrice, @NonNull TextView tvProblemType,
      @NonNull TextView tvRepairTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvOpType = tvOpType;
    this.tvPlantName = tvPlantName;
    this.tvPrice = tvPrice;
    this.tvProblemType = tvProblemType;
    this.tvRepairTime = tvRepairTime;
    this.tvTime = tvTime;
  }

  /**
   * Gives back the LinearLayout captured by bind, the outermost view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout attributes stay
   * unresolved until the caller places the view in a container.
   */
  @NonNull
  public static InfoWindowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: with true, the inflater would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.info_window_customer, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the code after this block, carrying its id with it.
    missingId: {
      id = R.id.tv_op_type;
      TextView tvOpType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpType == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_problem_type;
      TextView tvProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemType == null) {
        break missingId;
      }

      id = R.id.tv_repair_time;
      TextView tvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other view class throws
      // ClassCastException here.
      return new InfoWindowCustomerBinding((LinearLayout) rootView, tvOpType, tvPlantName, tvPrice,
          tvProblemType, tvRepairTime, tvTime);
    }
    // getResourceName turns the int id into a readable name such as package:id/tv_problem_type.
    // This happens only for the first id that was not found, so a layout missing tv_price and
    // tv_time reports just tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
