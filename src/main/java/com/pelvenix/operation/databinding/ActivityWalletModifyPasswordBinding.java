/*
 * Binds the activity_wallet_modify_password layout, whose root is a RelativeLayout rather than the
 * LinearLayout used by the other bindings here. inflate creates the tree and passes it to bind.
 * bind resolves two buttons, a FrameLayout, a RelativeLayout and an included title bar in that
 * order. The included view is wrapped in its own ViewTitileBarRightTextBinding, and a missing ID
 * ends binding with a NullPointerException that names it.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityWalletModifyPasswordBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding fails with ClassCastException for a
   * layout whose top element is any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flWalletModifyPassword;

  @NonNull
  public final RelativeLayout llSelect;

  /**
   * Nested binding for the included title bar; its inner views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final ViewTitileBarRightTextBinding viewTitileBarRightText;

  private ActivityWalletModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPrevious, @NonNull Button btnSave,
      @NonNull FrameLayout flWalletModifyPassword, @NonNull RelativeLayout llSelect,
      @NonNull ViewTitileBarRightTextBinding viewTitileBarRightText) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.btnSave = btnSave;
    this.flWalletModifyPassword = flWalletModifyPassword;
    this.llSelect = llSelect;
    this.viewTitileBarRightText = viewTitileBarRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_wallet_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. On a break, id is the first missing ID in the order
    // btn_previous, btn_save, fl_wallet_modify_password, ll_select, view_titile_bar_right_text.
    missingId: {
      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_wallet_modify_password;
      FrameLayout flWalletModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (flWalletModifyPassword == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.view_titile_bar_right_text;
      // The include is found as a plain View; its typed wrapper is created on the next line.
      View viewTitileBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (viewTitileBarRightText == null) {
        break missingId;
      }
      // This is the last step before construction, so ViewTitileBarRightTextBinding.bind runs only
      // after the four earlier views are found. Any exception it throws propagates out of this
      // bind.
      ViewTitileBarRightTextBinding binding_viewTitileBarRightText = ViewTitileBarRightTextBinding.bind(viewTitileBarRightText);

      return new ActivityWalletModifyPasswordBinding((RelativeLayout) rootView, btnPrevious,
          btnSave, flWalletModifyPassword, llSelect, binding_viewTitileBarRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
