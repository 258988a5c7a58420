/*
 * Inflates or wraps the fragment_plant_map layout and exposes its root and four child views as
 * typed final fields. Both inflate overloads end in bind. bind looks the children up by resource
 * ID in a fixed order and builds an instance only when every one is found. The first missing ID
 * stops the search and is reported through a NullPointerException. The root also serves as the
 * layoutPlantMap field, so it must be a LinearLayout.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentPlantMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpera;

  @NonNull
  public final LinearLayout layoutPlantMap;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, and each field refers to a view that bind actually
   * found.
   */
  private FragmentPlantMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpera,
      @NonNull LinearLayout layoutPlantMap, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOpera = ivOpera;
    this.layoutPlantMap = layoutPlantMap;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlantMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlantMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while false keeps
    // the root detached; the addView below therefore needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plant_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlantMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_opera;
      ImageView ivOpera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpera == null) {
        break missingId;
      }

      // The root itself is this field, not a child, and the cast throws ClassCastException instead
      // of breaking out if the root is not a LinearLayout.
      LinearLayout layoutPlantMap = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentPlantMapBinding((LinearLayout) rootView, ivOpera, layoutPlantMap,
          progressBar, recyclerView, viewLine);
    }
    // Reached only through a break, with id still holding the ID whose lookup failed; a layout
    // without view_line, for example, reports the full resource name of view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
