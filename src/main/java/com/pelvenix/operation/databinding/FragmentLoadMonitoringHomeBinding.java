/*
 * Wraps the view tree of the fragment_load_monitoring_home layout, whose root is a
 * SwipeRefreshLayout, and exposes ivDropdown and tvSn as typed fields. Both inflate overloads
 * build the tree and then hand it to bind, and callers that already hold the tree can call bind
 * directly. bind looks up every required child first and only then builds the binding, so a
 * binding never exists with a null field.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Holds direct references to the views, looked up once in bind, so callers need no further
 * findViewById calls.
 */
public final class FragmentLoadMonitoringHomeBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, because bind passes the root for both. It stays private and
   * is reached through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSn;

  private FragmentLoadMonitoringHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivDropdown, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMonitoringHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMonitoringHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with true would return the
    // parent rather than the layout root that bind expects. A given parent still supplies layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_load_monitoring_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMonitoringHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break reports the view that was not found.
      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      // The root itself serves as swipeRefreshLayout, and this cast throws ClassCastException if
      // bind gets a root of another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new FragmentLoadMonitoringHomeBinding((SwipeRefreshLayout) rootView, ivDropdown,
          swipeRefreshLayout, tvSn);
    }
    // For example, if tv_sn is absent, id still holds R.id.tv_sn, and the message ends with its
    // resource name in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
