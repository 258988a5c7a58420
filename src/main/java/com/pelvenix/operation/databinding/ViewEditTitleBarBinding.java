/*
 * Binds view_edit_title_bar, a LinearLayout root with four required children, one of which is kept
 * only as a plain View. inflate creates the hierarchy and defers to bind. bind looks the children
 * up in order and either builds the instance or throws, naming the first absent ID.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ViewEditTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget class with this ID is accepted and no type-dependent cast can
   * fail for it.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEditClose;

  @NonNull
  public final TextView tvEditTitle;

  /**
   * The root itself, assigned in bind by cast, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout viewTitleBar;

  private ViewEditTitleBarBinding(@NonNull LinearLayout rootView, @NonNull View titleView,
      @NonNull TextView tvAdd, @NonNull TextView tvEditClose, @NonNull TextView tvEditTitle,
      @NonNull LinearLayout viewTitleBar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
    this.tvEditClose = tvEditClose;
    this.tvEditTitle = tvEditTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would otherwise return the parent instead of
    // this layout's root.
    View root = inflater.inflate(R.layout.view_edit_title_bar, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTitleBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // Any failed lookup breaks out to the throw after this block; only complete success returns
    // from inside it.
    missingId: {
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit_close;
      TextView tvEditClose = ViewBindings.findChildViewById(rootView, id);
      if (tvEditClose == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      TextView tvEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      LinearLayout viewTitleBar = (LinearLayout) rootView;

      return new ViewEditTitleBarBinding((LinearLayout) rootView, titleView, tvAdd, tvEditClose,
          tvEditTitle, viewTitleBar);
    }
    // Turns the ID whose lookup failed into a resource name for the message; a missing tv_add
    // reports a name ending in id/tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
