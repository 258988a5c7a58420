/*
 * Exposes the views of the view_alarm_item layout as typed fields: one image view, five text views
 * and the root LinearLayout. Callers either inflate the layout through an inflate overload or hand
 * an already-inflated view to bind. Both inflate overloads end in bind. bind looks up every child
 * by ID and throws if any one is absent, so a returned binding never has an unset field.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewAlarmItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object that llItem holds, because bind passes the root
   * cast to LinearLayout into both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLevel;

  /**
   * Refers to the root layout itself, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAlarmLevel;

  @NonNull
  public final TextView tvAlarmName;

  @NonNull
  public final TextView tvAlarmPlant;

  @NonNull
  public final TextView tvAlarmSn;

  @NonNull
  public final TextView tvAlarmTime;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ViewAlarmItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLevel,
      @NonNull LinearLayout llItem, @NonNull TextView tvAlarmLevel, @NonNull TextView tvAlarmName,
      @NonNull TextView tvAlarmPlant, @NonNull TextView tvAlarmSn, @NonNull TextView tvAlarmTime) {
    this.rootView = rootView;
    this.imgLevel = imgLevel;
    this.llItem = llItem;
    this.tvAlarmLevel = tvAlarmLevel;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmPlant = tvAlarmPlant;
    this.tvAlarmSn = tvAlarmSn;
    this.tvAlarmTime = tvAlarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until someone
   * adds it to one.
   */
  @NonNull
  public static ViewAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout params, but attaching is done here
   * with addView. When attachToParent is true the parent must be non-null, or addView is called on
   * null.
   */
  @NonNull
  public static ViewAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID to report it.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_alarm_name is
    // absent, id still holds R.id.tv_alarm_name when the break happens, and that ID is the one
    // reported.
    missingId: {
      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since findChildViewById searches only
      // views below the root. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_alarm_level;
      TextView tvAlarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLevel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      TextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_plant;
      TextView tvAlarmPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPlant == null) {
        break missingId;
      }

      id = R.id.tv_alarm_sn;
      TextView tvAlarmSn = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmSn == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      return new ViewAlarmItemBinding((LinearLayout) rootView, imgLevel, llItem, tvAlarmLevel,
          tvAlarmName, tvAlarmPlant, tvAlarmSn, tvAlarmTime);
    }
    // Turns the numeric ID into its full package:type/entry name so the message identifies the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
