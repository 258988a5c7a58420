/*
 * Binds the local_dialog_multi_choice_bottom_list layout. Its ConstraintLayout root holds a title
 * area, a RecyclerView, cancel and confirm texts, and two line views. An instance comes from an
 * inflate overload, which inflates unattached and optionally adds the root to a parent before
 * calling bind, or from bind directly. bind resolves nine children in a fixed order. It either
 * returns a binding holding all of them or throws, naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalDialogMultiChoiceBottomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomCancel;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Declared as AppCompatTextView while tvCancel2 is a plain TextView. bind casts each lookup to
   * the declared type, so a view here of any other class throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances exist only after bind has found every one of the nine children.
   */
  private LocalDialogMultiChoiceBottomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomCancel, @NonNull ConstraintLayout clTopTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCancel,
      @NonNull TextView tvCancel2, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBottomCancel = clBottomCancel;
    this.clTopTitle = clTopTitle;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogMultiChoiceBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogMultiChoiceBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; adding to it is a
    // separate step below.
    View root = inflater.inflate(R.layout.local_dialog_multi_choice_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogMultiChoiceBottomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup. When a lookup fails, the break leaves the identifier
      // of that view in id for the message.
      id = R.id.cl_bottom_cancel;
      ConstraintLayout clBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCancel == null) {
        break missingId;
      }

      id = R.id.cl_top_title;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Type inference casts the found view to AppCompatTextView; a mismatch throws here rather
      // than breaking to the missing-id path.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel2;
      TextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LocalDialogMultiChoiceBottomListBinding((ConstraintLayout) rootView, clBottomCancel,
          clTopTitle, rvContent, tvCancel, tvCancel2, tvConfirm, tvTitle, vDividerLine, viewLine);
    }
    // If tv_cancel2 is the first missing view, id is R.id.tv_cancel2 here, and the message ends
    // with its resource name in the form package:id/tv_cancel2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
