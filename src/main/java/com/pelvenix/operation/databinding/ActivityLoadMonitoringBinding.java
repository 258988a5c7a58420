/*
 * Holds typed references to the load-monitoring layout's TabLayout, a plain View and a
 * NoScrollViewPager, with a LinearLayout as root. inflate loads R.layout.activity_load_monitoring
 * and passes its root to bind. bind looks up the three ids in order and builds the binding only
 * when all are present. Otherwise it throws an exception naming the first missing id.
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
import com.pelvenix.operation.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLoadMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewLine;

  /**
   * The view with id view_pager must be a NoScrollViewPager or a subclass of it, because the
   * lookup result is assigned to this type.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityLoadMonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull View viewLine, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root, not the parent, so bind receives
    // the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_load_monitoring, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadMonitoringBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order is tabLayout, view_line, view_pager. If the tab layout is absent, the error names it
    // even when the others are missing as well.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityLoadMonitoringBinding((LinearLayout) rootView, tabLayout, viewLine,
          viewPager);
    }
    // Builds the full resource name of the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
