/*
 * Binds the 12 child views of the fragment_wallet_modify_password layout, under a RelativeLayout
 * root, to typed final fields. The inflate methods inflate the layout and delegate to bind, and
 * bind can also be called directly on a root that is already inflated. bind looks each view up by
 * ID in declaration order. It builds the binding through the private constructor only when all
 * views are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Modify password page
 *
 * Key Views:
 * - etModifyPwd: new password input field
 * - btnNext: confirm modification button
 * - tvError: error message hint text
 */
public final class FragmentWalletModifyPasswordBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the root to RelativeLayout, so the layout's
   * root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etModifyPwd;

  @NonNull
  public final LinearLayout llInputPwd;

  /**
   * Typed LinearLayout; bind casts the found view to this type, so it must match the class used in
   * the layout.
   */
  @NonNull
  public final LinearLayout rlWalletModifyPwd;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvThemeTip;

  /**
   * Only bind calls this, after all twelve lookups succeed, so no argument can be null here.
   */
  private FragmentWalletModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etModifyPwd, @NonNull LinearLayout llInputPwd,
      @NonNull LinearLayout rlWalletModifyPwd, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView tvError, @NonNull TextView tvThemeTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etModifyPwd = etModifyPwd;
    this.llInputPwd = llInputPwd;
    this.rlWalletModifyPwd = rlWalletModifyPwd;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.tvError = tvError;
    this.tvThemeTip = tvThemeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only if asked. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_wallet_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // The lookup order decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_modify_pwd;
      EditText etModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (etModifyPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_pwd;
      LinearLayout llInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (llInputPwd == null) {
        break missingId;
      }

      id = R.id.rl_wallet_modify_pwd;
      LinearLayout rlWalletModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletModifyPwd == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_theme_tip;
      TextView tvThemeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTip == null) {
        break missingId;
      }

      // The only normal return; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentWalletModifyPasswordBinding((RelativeLayout) rootView, btnNext,
          etModifyPwd, llInputPwd, rlWalletModifyPwd, text1, text2, text3, text4, text5, text6,
          tvError, tvThemeTip);
    }
    // Reachable only through a break; converts the failing numeric ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
