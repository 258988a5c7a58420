/*
 * Binds the fragment_load_monitoring_module layout: a SwipeRefreshLayout root containing an add
 * button, an empty-state LinearLayout and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind. bind resolves each required child by id, throws on the first one that is
 * absent, and only then builds the binding. The root is exposed twice, as getRoot and as the
 * swipeRefreshLayout field.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Instances come only from bind, through the private constructor, so every field has been checked
 * as non-null.
 */
public final class FragmentLoadMonitoringModuleBinding implements ViewBinding {
  /**
   * Shares its object with swipeRefreshLayout, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button bntAddModule;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLoadMonitoringModuleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button bntAddModule, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bntAddModule = bntAddModule;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMonitoringModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMonitoringModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root and not the parent. Attaching
    // afterwards with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_load_monitoring_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMonitoringModuleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Children are checked in the order bnt_add_module, ll_empty, recyclerView. When several are
      // missing, only the first is named in the exception.
      id = R.id.bnt_add_module;
      Button bntAddModule = ViewBindings.findChildViewById(rootView, id);
      if (bntAddModule == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so a match on the root itself
      // would not count.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the SwipeRefreshLayout. A root of another
      // type makes this cast throw ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentLoadMonitoringModuleBinding((SwipeRefreshLayout) rootView, bntAddModule,
          llEmpty, recyclerView, swipeRefreshLayout);
    }
    // id still holds the id of the child whose lookup returned null. For example, with ll_empty
    // missing, the exception names ll_empty's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
