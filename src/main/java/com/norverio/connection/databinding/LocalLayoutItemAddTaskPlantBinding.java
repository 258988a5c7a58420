/*
 * Binds an item layout whose one required child is a ConstraintLayout with id cv_add. The inflate
 * overloads pass a freshly inflated root to bind. With a single child, bind needs only one lookup,
 * not a chain of checks in a labeled block. It either returns the binding or throws, naming
 * cv_add.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemAddTaskPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvAdd;

  private LocalLayoutItemAddTaskPlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvAdd) {
    this.rootView = rootView;
    this.cvAdd = cvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemAddTaskPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemAddTaskPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; the optional attach
    // happens separately through addView.
    View root = inflater.inflate(R.layout.local_layout_item_add_task_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemAddTaskPlantBinding bind(@NonNull View rootView) {
    int id = R.id.cv_add;
    ConstraintLayout cvAdd = ViewBindings.findChildViewById(rootView, id);

    // A null result means no view under the root carries cv_add, so no binding is ever built with
    // a null field.
    if (cvAdd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      LocalLayoutItemAddTaskPlantBinding binding = new LocalLayoutItemAddTaskPlantBinding((ConstraintLayout)rootView, cvAdd);
      return binding;
    }
  }
}
