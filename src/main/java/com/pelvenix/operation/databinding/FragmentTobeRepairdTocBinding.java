/*
 * Binds the fragment_tobe_repaird_toc layout, a LinearLayout root holding two sections, into a
 * holder that exposes each section as its own nested binding. inflate builds the view tree and
 * passes it to bind, which finds both section views by id, binds each through its own class, and
 * throws if either is absent.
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

public final class FragmentTobeRepairdTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTobeRepairdTocBinding viewBeRepair;

  @NonNull
  public final ViewTohasRepairdTocBinding viewHasRepair;

  /**
   * Private, so a holder only comes from bind, after both sections were found and bound.
   */
  private FragmentTobeRepairdTocBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTobeRepairdTocBinding viewBeRepair,
      @NonNull ViewTohasRepairdTocBinding viewHasRepair) {
    this.rootView = rootView;
    this.viewBeRepair = viewBeRepair;
    this.viewHasRepair = viewHasRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTobeRepairdTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTobeRepairdTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit the root's layout params to parent without
    // adding it; the add happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tobe_repaird_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTobeRepairdTocBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.view_be_repair;
      View viewBeRepair = ViewBindings.findChildViewById(rootView, id);
      if (viewBeRepair == null) {
        break missingId;
      }
      // This nested bind runs before view_has_repair is looked up, so a missing view inside this
      // section is reported by that class first.
      ViewTobeRepairdTocBinding binding_viewBeRepair = ViewTobeRepairdTocBinding.bind(viewBeRepair);

      id = R.id.view_has_repair;
      View viewHasRepair = ViewBindings.findChildViewById(rootView, id);
      if (viewHasRepair == null) {
        break missingId;
      }
      ViewTohasRepairdTocBinding binding_viewHasRepair = ViewTohasRepairdTocBinding.bind(viewHasRepair);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTobeRepairdTocBinding((LinearLayout) rootView, binding_viewBeRepair,
          binding_viewHasRepair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
