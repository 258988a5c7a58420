/*
 * Inflates or wraps the activity_plant_transfer layout and exposes its LinearLayout root, a
 * FragmentContainerView and a nested title-bar binding. Both inflate overloads end in bind, which
 * resolves each required child in a fixed order. bind either returns a fully populated instance or
 * throws, so a constructed binding never holds a missing view.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityPlantTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Holds the nested binding rather than a raw View, so title-bar children are reached through
   * that object.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  private ActivityPlantTransferBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ViewTitleBarBinding layoutTitle) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout_ attributes have no parent LayoutParams to apply to.
   */
  @NonNull
  public static ActivityPlantTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams, while false defers attaching to the addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      // The generic return is cast to the local's type, so a view of another class under this ID
      // throws ClassCastException instead of reaching the null check.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Checked after fragment_container_view, so when both are absent the error names
      // fragment_container_view.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates out of this method unchanged.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityPlantTransferBinding((LinearLayout) rootView, fragmentContainerView,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
