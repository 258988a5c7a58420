/*
 * Inflates or wraps the R.layout.local_layout_item_self_test_result item and keeps typed
 * references to ten of its child views plus the root. The inflate overloads create the view tree
 * and always finish by calling bind. bind looks up every child by ID in a fixed order and passes
 * them to the private constructor. If any lookup finds nothing, bind throws before an instance
 * exists, so every public field of a returned binding is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemSelfTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Unlike the two LinearLayout status containers, this one is typed ConstraintLayout.
   * findChildViewById returns a generic type, so a view of another class under this ID fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout layoutStatusError;

  @NonNull
  public final LinearLayout layoutStatusSuccess;

  @NonNull
  public final AppCompatImageView localAppcompatimageview3;

  @NonNull
  public final AppCompatTextView localAppcompattextview6;

  @NonNull
  public final AppCompatTextView localAppcompattextview7;

  @NonNull
  public final AppCompatTextView tvChecking;

  @NonNull
  public final AppCompatTextView tvInit;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatTextView tvViewReport;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LocalLayoutItemSelfTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutStatus, @NonNull ConstraintLayout layoutStatusError,
      @NonNull LinearLayout layoutStatusSuccess,
      @NonNull AppCompatImageView localAppcompatimageview3,
      @NonNull AppCompatTextView localAppcompattextview6,
      @NonNull AppCompatTextView localAppcompattextview7, @NonNull AppCompatTextView tvChecking,
      @NonNull AppCompatTextView tvInit, @NonNull AppCompatTextView tvSn,
      @NonNull AppCompatTextView tvViewReport) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutStatusError = layoutStatusError;
    this.layoutStatusSuccess = layoutStatusSuccess;
    this.localAppcompatimageview3 = localAppcompatimageview3;
    this.localAppcompattextview6 = localAppcompattextview6;
    this.localAppcompattextview7 = localAppcompattextview7;
    this.tvChecking = tvChecking;
    this.tvInit = tvInit;
    this.tvSn = tvSn;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSelfTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no container layout parameters and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSelfTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attachment happens in the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_self_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSelfTestResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. For example, if layout_status and
    // layout_status_error are found but layout_status_success is absent, id is left at
    // R.id.layout_status_success and control jumps past the return to the throw.
    missingId: {
      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_status_error;
      ConstraintLayout layoutStatusError = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusError == null) {
        break missingId;
      }

      id = R.id.layout_status_success;
      LinearLayout layoutStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusSuccess == null) {
        break missingId;
      }

      // The ID names are used as they stand and match the field names exactly, so renaming a view
      // ID in the layout also renames its field.
      id = R.id.localAppcompatimageview3;
      AppCompatImageView localAppcompatimageview3 = ViewBindings.findChildViewById(rootView, id);
      if (localAppcompatimageview3 == null) {
        break missingId;
      }

      id = R.id.localAppcompattextview6;
      AppCompatTextView localAppcompattextview6 = ViewBindings.findChildViewById(rootView, id);
      if (localAppcompattextview6 == null) {
        break missingId;
      }

      id = R.id.localAppcompattextview7;
      AppCompatTextView localAppcompattextview7 = ViewBindings.findChildViewById(rootView, id);
      if (localAppcompattextview7 == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      AppCompatTextView tvChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_init;
      AppCompatTextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      AppCompatTextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a layout whose top-level element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LocalLayoutItemSelfTestResultBinding((ConstraintLayout) rootView, layoutStatus,
          layoutStatusError, layoutStatusSuccess, localAppcompatimageview3, localAppcompattextview6,
          localAppcompattextview7, tvChecking, tvInit, tvSn, tvViewReport);
    }
    // getResourceName turns the integer ID into text such as package:id/entry for the message.
    // This runs only after a break, so id always holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
