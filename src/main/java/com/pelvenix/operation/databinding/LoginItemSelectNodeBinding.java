/*
 * Binds one row of the node-selection list: a ConstraintLayout root with an image and two text
 * views. inflate builds the tree and passes it to bind. bind casts the root, then looks up the
 * three children in order. If any child is missing, it throws NullPointerException with its
 * resource name. clRoot is filled from the root itself rather than from a lookup, so it and
 * getRoot return the same object.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class LoginItemSelectNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; it is set from the cast root, not found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivNode;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * The private constructor means instances come only from bind, after all three child lookups
   * succeed.
   */
  private LoginItemSelectNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivNode,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivNode = ivNode;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemSelectNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemSelectNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by this method and not
    // by the inflater.
    View root = inflater.inflate(R.layout.login_item_select_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemSelectNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
    // The root cast above happens before any lookup. So a root that is not a ConstraintLayout
    // throws ClassCastException even when every child id is present.
    int id;
    // findChildViewById searches only below the root, which is why the root is cast rather than
    // looked up. Children are checked iv_node, tv_desc, tv_name, and the first one missing is
    // reported.
    missingId: {
      id = R.id.iv_node;
      AppCompatImageView ivNode = ViewBindings.findChildViewById(rootView, id);
      if (ivNode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast a second time, so the rootView and clRoot fields hold the same
      // ConstraintLayout.
      return new LoginItemSelectNodeBinding((ConstraintLayout) rootView, clRoot, ivNode, tvDesc,
          tvName);
    }
    // id still names the lookup that returned null, and getResourceName gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
