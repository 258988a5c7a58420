/*
 * Wraps the fragment_twk_web layout, whose RelativeLayout root is itself exposed as rlTop, so bind
 * does no child lookup and only checks and casts the root. inflate builds the tree, attaches it on
 * request, and delegates to bind.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvenix.operation.R;

public final class FragmentTwkWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlTop;

  private FragmentTwkWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwkWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwkWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_twk_web, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwkWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RelativeLayout rlTop = (RelativeLayout) rootView;

    return new FragmentTwkWebBinding((RelativeLayout) rootView, rlTop);
  }
}
