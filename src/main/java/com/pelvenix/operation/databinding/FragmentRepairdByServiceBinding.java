/*
 * Binds the fragment_repaird_by_service layout, a LinearLayout root that contains two included
 * sub-layouts. bind finds each included layout's view by id and wraps it through
 * ViewTobeRepairBinding.bind or ViewTohasRepairBinding.bind. Callers reach the inner views through
 * viewBeRepair and viewHasRepair. The field named swipeRefreshLayout is not a separate child: it
 * is the root view itself.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentRepairdByServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout swipeRefreshLayout;

  @NonNull
  public final ViewTobeRepairBinding viewBeRepair;

  @NonNull
  public final ViewTohasRepairBinding viewHasRepair;

  private FragmentRepairdByServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout swipeRefreshLayout, @NonNull ViewTobeRepairBinding viewBeRepair,
      @NonNull ViewTohasRepairBinding viewHasRepair) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewBeRepair = viewBeRepair;
    this.viewHasRepair = viewHasRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairdByServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the caller must add getRoot to
    // a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairdByServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done via addView, so that bind is always given this
    // layout's root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_repaird_by_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairdByServiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    LinearLayout swipeRefreshLayout = (LinearLayout) rootView;

    // swipeRefreshLayout above is just rootView cast to LinearLayout, so it and getRoot return the
    // same object and need no lookup.
    int id;
    missingId: {
      id = R.id.view_be_repair;
      View viewBeRepair = ViewBindings.findChildViewById(rootView, id);
      if (viewBeRepair == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next lookup. If
      // view_has_repair is then missing, this nested binding is discarded along with the throw.
      ViewTobeRepairBinding binding_viewBeRepair = ViewTobeRepairBinding.bind(viewBeRepair);

      id = R.id.view_has_repair;
      View viewHasRepair = ViewBindings.findChildViewById(rootView, id);
      if (viewHasRepair == null) {
        break missingId;
      }
      ViewTohasRepairBinding binding_viewHasRepair = ViewTohasRepairBinding.bind(viewHasRepair);

      // The root must be a LinearLayout, or the casts here and above throw ClassCastException.
      return new FragmentRepairdByServiceBinding((LinearLayout) rootView, swipeRefreshLayout,
          binding_viewBeRepair, binding_viewHasRepair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
