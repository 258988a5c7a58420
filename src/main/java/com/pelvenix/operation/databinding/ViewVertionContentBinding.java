/*
 * Wraps the view_vertion_content layout, a RelativeLayout root holding an ImageView and a
 * TextView, in an object with typed fields. inflate creates the tree and passes the root to bind.
 * bind needs both children under that root and throws NullPointerException naming the first absent
 * id; otherwise it calls the private constructor.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewVertionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final TextView tvVersionContent;

  private ViewVertionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRedPoint, @NonNull TextView tvVersionContent) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.tvVersionContent = tvVersionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVertionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVertionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so the value returned is always the new root
    // and not the parent.
    View root = inflater.inflate(R.layout.view_vertion_content, parent, false);
    // A null parent with this flag true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVertionContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ViewVertionContentBinding((RelativeLayout) rootView, ivRedPoint, tvVersionContent);
    }
    // For example, if the red point image exists but tv_version_content does not, id was set to
    // R.id.tv_version_content before its search, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
