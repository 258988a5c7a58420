/*
 * Binds the views of the fragment_wallet_identify_inspect layout to typed final fields, so callers
 * reach them without repeated lookups. Callers either use one of the inflate methods, which
 * inflate the layout and pass the result to bind, or call bind directly on a root that is already
 * inflated. bind looks up all 28 child views by ID in a fixed order. The private constructor runs
 * only once every lookup succeeds; otherwise a NullPointerException naming the first missing ID is
 * thrown. getRoot returns the root view, which bind has cast to FrameLayout.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

/**
 * Wallet identify inspect page.
 *
 * Layout resource: {@code fragment_wallet_identify_inspect}
 *
 * Key Views:
 * - etCompany/etIcCard: account inputs
 * - llInputCode: code input row
 * - llInputPwd: password input row
 * - btnNext: submit identity verification
 * - btnChangeMethod: switch verification method
 */
public final class FragmentWalletIdentifyInspectBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; its FrameLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChangeMethod;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResetCode;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etIcCard;

  @NonNull
  public final EditText etIdentifyCode;

  @NonNull
  public final EditText etIdentifyPwd;

  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final LinearLayout llInputPwd;

  @NonNull
  public final LinearLayout llResetCode;

  /**
   * This is the only container here typed as RelativeLayout, and bind's lookup for rl_input_code
   * is typed to match. Changing this view's class in the layout means changing this field, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout rlInputCode;

  /**
   * Typed as LinearLayout, as is rlWalletIdentifySmsMailId below. bind casts the found view to the
   * field's type; the name prefix plays no part in that cast.
   */
  @NonNull
  public final LinearLayout rlWalletIdentifyPwd;

  @NonNull
  public final LinearLayout rlWalletIdentifySmsMailId;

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
  public final TextView textCode1;

  @NonNull
  public final TextView textCode2;

  @NonNull
  public final TextView textCode3;

  @NonNull
  public final TextView textCode4;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResetCodeLabel;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvThemeTip;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null; this constructor does no checks and only stores each reference.
   */
  private FragmentWalletIdentifyInspectBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnChangeMethod, @NonNull Button btnNext, @NonNull Button btnResetCode,
      @NonNull EditText etCompany, @NonNull EditText etIcCard, @NonNull EditText etIdentifyCode,
      @NonNull EditText etIdentifyPwd, @NonNull LinearLayout llInputCode,
      @NonNull LinearLayout llInputPwd, @NonNull LinearLayout llResetCode,
      @NonNull RelativeLayout rlInputCode, @NonNull LinearLayout rlWalletIdentifyPwd,
      @NonNull LinearLayout rlWalletIdentifySmsMailId, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView textCode1,
      @NonNull TextView textCode2, @NonNull TextView textCode3, @NonNull TextView textCode4,
      @NonNull TextView tvCodeError, @NonNull TextView tvError, @NonNull TextView tvResetCodeLabel,
      @NonNull TextView tvTarget, @NonNull TextView tvThemeTip) {
    this.rootView = rootView;
    this.btnChangeMethod = btnChangeMethod;
    this.btnNext = btnNext;
    this.btnResetCode = btnResetCode;
    this.etCompany = etCompany;
    this.etIcCard = etIcCard;
    this.etIdentifyCode = etIdentifyCode;
    this.etIdentifyPwd = etIdentifyPwd;
    this.llInputCode = llInputCode;
    this.llInputPwd = llInputPwd;
    this.llResetCode = llResetCode;
    this.rlInputCode = rlInputCode;
    this.rlWalletIdentifyPwd = rlWalletIdentifyPwd;
    this.rlWalletIdentifySmsMailId = rlWalletIdentifySmsMailId;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textCode1 = textCode1;
    this.textCode2 = textCode2;
    this.textCode3 = textCode3;
    this.textCode4 = textCode4;
    this.tvCodeError = tvCodeError;
    this.tvError = tvError;
    this.tvResetCodeLabel = tvResetCodeLabel;
    this.tvTarget = tvTarget;
    this.tvThemeTip = tvThemeTip;
  }

  /**
   * Returns the root captured in bind, the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's parent-dependent layout params
   * from the layout file are not applied.
   */
  @NonNull
  public static FragmentWalletIdentifyInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletIdentifyInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added to parent by hand below
    // when attachToParent is true. In that case parent must be non-null, or addView throws a
    // NullPointerException. Passing parent even when not attaching lets the inflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_wallet_identify_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to parent and
    // stays there.
    return bind(root);
  }

  /**
   * Every lookup follows the same pattern: set id, find the child, and break out of the labeled
   * block on null. Because id is assigned before each lookup, it still holds the failing ID after
   * a break. For example, if et_company is missing, the three button lookups succeed, id becomes
   * R.id.et_company, the lookup returns null, and the exception message ends with that ID's
   * resource name.
   */
  @NonNull
  public static FragmentWalletIdentifyInspectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single break skip the return and fall through to the error path;
    // the return inside is the only normal exit.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btn_change_method;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared local type, so a view with this ID but a different class fails with
      // ClassCastException rather than the missing-ID error.
      Button btnChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMethod == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_reset_code;
      Button btnResetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCode == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_ic_card;
      EditText etIcCard = ViewBindings.findChildViewById(rootView, id);
      if (etIcCard == null) {
        break missingId;
      }

      id = R.id.et_identify_code;
      EditText etIdentifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifyCode == null) {
        break missingId;
      }

      id = R.id.et_identify_pwd;
      EditText etIdentifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (etIdentifyPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_code;
      LinearLayout llInputCode = ViewBindings.findChildViewById(rootView, id);
      if (llInputCode == null) {
        break missingId;
      }

      id = R.id.ll_input_pwd;
      LinearLayout llInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (llInputPwd == null) {
        break missingId;
      }

      id = R.id.ll_reset_code;
      LinearLayout llResetCode = ViewBindings.findChildViewById(rootView, id);
      if (llResetCode == null) {
        break missingId;
      }

      id = R.id.rl_input_code;
      RelativeLayout rlInputCode = ViewBindings.findChildViewById(rootView, id);
      if (rlInputCode == null) {
        break missingId;
      }

      id = R.id.rl_wallet_identify_pwd;
      LinearLayout rlWalletIdentifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletIdentifyPwd == null) {
        break missingId;
      }

      id = R.id.rl_wallet_identify_sms_mail_id;
      LinearLayout rlWalletIdentifySmsMailId = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletIdentifySmsMailId == null) {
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

      id = R.id.text_code1;
      TextView textCode1 = ViewBindings.findChildViewById(rootView, id);
      if (textCode1 == null) {
        break missingId;
      }

      id = R.id.text_code2;
      TextView textCode2 = ViewBindings.findChildViewById(rootView, id);
      if (textCode2 == null) {
        break missingId;
      }

      id = R.id.text_code3;
      TextView textCode3 = ViewBindings.findChildViewById(rootView, id);
      if (textCode3 == null) {
        break missingId;
      }

      id = R.id.text_code4;
      TextView textCode4 = ViewBindings.findChildViewById(rootView, id);
      if (textCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_reset_code_label;
      TextView tvResetCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResetCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_theme_tip;
      TextView tvThemeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTip == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentWalletIdentifyInspectBinding((FrameLayout) rootView, btnChangeMethod,
          btnNext, btnResetCode, etCompany, etIcCard, etIdentifyCode, etIdentifyPwd, llInputCode,
          llInputPwd, llResetCode, rlInputCode, rlWalletIdentifyPwd, rlWalletIdentifySmsMailId,
          text1, text2, text3, text4, text5, text6, textCode1, textCode2, textCode3, textCode4,
          tvCodeError, tvError, tvResetCodeLabel, tvTarget, tvThemeTip);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing required child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
