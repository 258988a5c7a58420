/*
 * Holds typed references to the root LinearLayout of the info_window layout and to eight TextViews
 * inside it. Callers get an instance in one of two ways: an inflate overload inflates the layout
 * and passes the new view to bind, or an already inflated view goes straight to bind. bind looks
 * up every child by id in a fixed order and builds the object only when all eight are found.
 * Because of that, every public field is set once and is never null afterwards.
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

public final class InfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastTimeName;

  @NonNull
  public final TextView tvOpType;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQaType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after each
   * argument has been checked for null.
   */
  private InfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvLastTime, @NonNull TextView tvLastTimeName, @NonNull TextView tvOpType,
      @NonNull TextView tvPlantName, @NonNull TextView tvPrice, @NonNull TextView tvQaType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvLastTime = tvLastTime;
    this.tvLastTimeName = tvLastTimeName;
    this.tvOpType = tvOpType;
    this.tvPlantName = tvPlantName;
    this.tvPrice = tvPrice;
    this.tvQaType = tvQaType;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored; this is the view a caller adds to a
   * window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from. Layout
   * attributes on the root in the XML therefore take effect only once the caller adds the view
   * somewhere.
   */
  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent. bind needs that root, and parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.info_window, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and falls through to the throw. At that
    // point id still holds the id of the lookup that came back null.
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_last_time_name;
      TextView tvLastTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeName == null) {
        break missingId;
      }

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

      id = R.id.tv_qa_type;
      TextView tvQaType = ViewBindings.findChildViewById(rootView, id);
      if (tvQaType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the bound view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new InfoWindowBinding((LinearLayout) rootView, tvDistance, tvLastTime, tvLastTimeName,
          tvOpType, tvPlantName, tvPrice, tvQaType, tvTime);
    }
    // Lookups stop at the first null, so only one id is reported. If tv_last_time and tv_price
    // were both absent, the message would name only tv_last_time, in the resource form
    // package:id/tv_last_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
