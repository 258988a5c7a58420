/*
 * Binds the view_alarm_no_data layout, whose FrameLayout root holds an image view and a text view.
 * Callers inflate it through an inflate overload or bind an existing view. bind resolves both
 * children by ID before constructing the binding, and throws naming the first one it cannot find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewAlarmNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNoAlarm;

  @NonNull
  public final TextView tvAlarmNodata;

  private ViewAlarmNoDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgNoAlarm,
      @NonNull TextView tvAlarmNodata) {
    this.rootView = rootView;
    this.imgNoAlarm = imgNoAlarm;
    this.tvAlarmNodata = tvAlarmNodata;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlarmNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params, then adds the view only if asked. A null parent
   * together with attachToParent true fails at addView.
   */
  @NonNull
  public static ViewAlarmNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_alarm_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlarmNoDataBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID to report it.
    int id;
    // Image first, then text. If only tv_alarm_nodata is missing, the lookup of img_no_alarm
    // succeeds and the exception names tv_alarm_nodata.
    missingId: {
      id = R.id.img_no_alarm;
      ImageView imgNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_nodata;
      TextView tvAlarmNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNodata == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here rather
      // than the missing-view exception.
      return new ViewAlarmNoDataBinding((FrameLayout) rootView, imgNoAlarm, tvAlarmNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
