/*
 * Binds the fragment_store_home layout, whose root is a SwipeRefreshLayout containing a text view,
 * a FragmentContainerView and a ScrollView. The inflate methods feed bind, which finds those three
 * children in order. It then reuses the root as the swipeRefreshLayout field, so that field and
 * getRoot return the same object. A missing child stops the lookups and is named in the exception.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentStoreHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The name appCompatTextView8 is the view id as declared in the layout. The binding only holds a
   * reference to this view.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Same object as rootView; it needs no lookup because it is the layout's root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentStoreHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView appCompatTextView8,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appCompatTextView8 = appCompatTextView8;
    this.fragmentContainerView = fragmentContainerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the refresh root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching after the fact keeps bind working on this
    // layout's root. With attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups go in order appCompatTextView8, fragment_container_view, scrollView. The first one
    // not found is the one named in the exception.
    missingId: {
      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      // The binding only keeps a reference to the container view; nothing here places a fragment
      // in it.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A layout whose root is not
      // a SwipeRefreshLayout throws ClassCastException here rather than earlier.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentStoreHomeBinding((SwipeRefreshLayout) rootView, appCompatTextView8,
          fragmentContainerView, scrollView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
