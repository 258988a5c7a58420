/*
 * Holds typed references to the views of the R.layout.local_layout_item_task_plant item so callers
 * can fill and wire one row without ID lookups. The inflate overloads build the tree from the
 * layout and always end in bind. bind checks seven required children in a fixed order and builds
 * the instance only if all are present. Otherwise it throws, naming the first absent ID.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemTaskPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, not an AppCompat view. The class found under fl_end must be assignable to
   * FrameLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivOpen;

  @NonNull
  public final AppCompatTextView tvRepeatTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private LocalLayoutItemTaskPlantBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEnd, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivOpen,
      @NonNull AppCompatTextView tvRepeatTime, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.flEnd = flEnd;
    this.ivDelete = ivDelete;
    this.ivNext = ivNext;
    this.ivOpen = ivOpen;
    this.tvRepeatTime = tvRepeatTime;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemTaskPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the root keeps default layout parameters and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemTaskPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, and the parent only supplies
    // layout parameters. addView below is the single place attachment happens, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_task_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemTaskPlantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the throw. For example, when
    // iv_open is absent, fl_end, iv_delete and iv_next are found, id becomes R.id.iv_open, and the
    // message ends with that resource name.
    missingId: {
      id = R.id.fl_end;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_open;
      AppCompatImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      AppCompatTextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or a ClassCastException
      // is thrown here.
      return new LocalLayoutItemTaskPlantBinding((ConstraintLayout) rootView, flEnd, ivDelete,
          ivNext, ivOpen, tvRepeatTime, tvTime, tvTip);
    }
    // Reached only by break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
