/*
 * Inflates or wraps the activity_proxy_plant layout, whose root is a KeyboardRelativeLayout
 * holding one required FrameLayout. bind returns an instance only once that FrameLayout is found,
 * and otherwise throws with the ID's resource name.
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

public final class ActivityProxyPlantBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  /**
   * The only child looked up; bind fails if the layout drops this ID.
   */
  @NonNull
  public final FrameLayout proxyCreateFlayout;

  private ActivityProxyPlantBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull FrameLayout proxyCreateFlayout) {
    this.rootView = rootView;
    this.proxyCreateFlayout = proxyCreateFlayout;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_ attributes have no parent LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_proxy_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyPlantBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.proxy_create_flayout;
      // A non-FrameLayout under this ID throws ClassCastException here rather than the
      // missing-view error.
      FrameLayout proxyCreateFlayout = ViewBindings.findChildViewById(rootView, id);
      if (proxyCreateFlayout == null) {
        break missingId;
      }

      // The root must be a KeyboardRelativeLayout, or this cast throws ClassCastException.
      return new ActivityProxyPlantBinding((KeyboardRelativeLayout) rootView, proxyCreateFlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
