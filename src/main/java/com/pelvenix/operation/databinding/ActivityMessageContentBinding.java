/*
 * Binds the message-content layout: a LinearLayout root, an included title bar wrapped in its own
 * ViewTitleBarBinding, four AppCompatTextViews and a NestedScrollView. inflate loads
 * R.layout.activity_message_content and calls bind. bind treats the root as layoutBg, binds the
 * included title bar, then resolves the remaining ids in order. At the first missing id it throws
 * with that id's resource name.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityMessageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so it refers to the same object as rootView and needs no lookup.
   */
  @NonNull
  public final LinearLayout layoutBg;

  /**
   * A nested binding rather than a view. The included layout's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageDate;

  @NonNull
  public final AppCompatTextView tvMessageSender;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  /**
   * A NestedScrollView found by id view_local among the root's descendants.
   */
  @NonNull
  public final NestedScrollView viewLocal;

  private ActivityMessageContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull ViewTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvMessageContent, @NonNull AppCompatTextView tvMessageDate,
      @NonNull AppCompatTextView tvMessageSender, @NonNull AppCompatTextView tvMessageTitle,
      @NonNull NestedScrollView viewLocal) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.layoutTitle = layoutTitle;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageSender = tvMessageSender;
    this.tvMessageTitle = tvMessageTitle;
    this.viewLocal = viewLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of the parent, so the casts in bind apply to
    // the right view.
    View root = inflater.inflate(R.layout.activity_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child id is
      // checked.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.layout_title;
      // Fetched as a plain View because it is the root of an included layout. Its presence is
      // checked before it is passed to ViewTitleBarBinding.bind, so that method is never handed
      // null.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups before tv_message_content is checked, so any failure
      // inside ViewTitleBarBinding.bind surfaces at this point.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      AppCompatTextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_sender;
      AppCompatTextView tvMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSender == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Checked last: if it and layout_title are both missing, only layout_title is reported.
      id = R.id.view_local;
      NestedScrollView viewLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal == null) {
        break missingId;
      }

      // Reached only when the title bar and all five direct lookups succeeded. layoutBg and the
      // cast root are the same object.
      return new ActivityMessageContentBinding((LinearLayout) rootView, layoutBg,
          binding_layoutTitle, tvMessageContent, tvMessageDate, tvMessageSender, tvMessageTitle,
          viewLocal);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
