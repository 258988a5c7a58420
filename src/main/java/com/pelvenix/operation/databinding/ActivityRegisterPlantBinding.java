/*
 * Inflates or wraps the activity_register_plant layout, whose root is a KeyboardRelativeLayout
 * holding one required FrameLayout. bind looks up only that FrameLayout by ID. The rlForm field is
 * the root object itself, so a successful bind exposes the same root under two names.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;
import com.pelvenix.operation.widget.KeyboardRelativeLayout;

public final class ActivityRegisterPlantBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  /**
   * The only child found by ID; if the layout drops it, bind throws with its resource name.
   */
  @NonNull
  public final FrameLayout registerStationFlayout;

  /**
   * Assigned in bind without any ID lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final KeyboardRelativeLayout rlForm;

  private ActivityRegisterPlantBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull FrameLayout registerStationFlayout, @NonNull KeyboardRelativeLayout rlForm) {
    this.rootView = rootView;
    this.registerStationFlayout = registerStationFlayout;
    this.rlForm = rlForm;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_ attributes have no parent LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPlantBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.register_station_flayout;
      // A non-FrameLayout under this ID throws ClassCastException here rather than the
      // missing-view error.
      FrameLayout registerStationFlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStationFlayout == null) {
        break missingId;
      }

      // The root layout itself is also the form container.
      KeyboardRelativeLayout rlForm = (KeyboardRelativeLayout) rootView;

      // A root of any other type already fails the rlForm cast just above, so this second cast
      // cannot throw.
      return new ActivityRegisterPlantBinding((KeyboardRelativeLayout) rootView,
          registerStationFlayout, rlForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
