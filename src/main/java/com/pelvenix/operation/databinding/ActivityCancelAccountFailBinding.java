/*
 * Binds a ConstraintLayout-rooted layout with a nested title bar and two AppCompatTextViews. The
 * inflate methods build the tree, and bind resolves include3 first, wrapping it in a
 * ViewTitleBarBinding, then the two text views. The instance exists only if all three are found.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityCancelAccountFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the include3 view; its own children come from
   * ViewTitleBarBinding.bind, not from this class.
   */
  @NonNull
  public final ViewTitleBarBinding include3;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReason;

  private ActivityCancelAccountFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTitleBarBinding include3, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvReason) {
    this.rootView = rootView;
    this.include3 = include3;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_account_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after include3 was found; anything this nested bind throws is not turned into
      // the message below.
      ViewTitleBarBinding binding_include3 = ViewTitleBarBinding.bind(include3);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivityCancelAccountFailBinding((ConstraintLayout) rootView, binding_include3,
          tvConfirm, tvReason);
    }
    // Example: if tv_confirm is missing, id holds tv_confirm, and tv_reason is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
