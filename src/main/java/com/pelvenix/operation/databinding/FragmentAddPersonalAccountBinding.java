/*
 * Binds a layout with a LinearLayout root and ten required children, three EditTexts, two
 * ImageViews, a nested LinearLayout and four TextViews, keeping each in a final field. inflate
 * creates the view tree and hands it to bind, which resolves children by id one at a time and
 * builds the instance only if every lookup succeeds. Otherwise bind throws a NullPointerException
 * carrying the resource name of the first child it could not find.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class FragmentAddPersonalAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankNum;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final ImageView ivBankNumTips;

  @NonNull
  public final ImageView ivTips;

  /**
   * A container found by id like the leaf views; it must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final TextView tvBankCardName;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendCode;

  private FragmentAddPersonalAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBankAccount, @NonNull EditText etBankNum, @NonNull EditText etVerCode,
      @NonNull ImageView ivBankNumTips, @NonNull ImageView ivTips,
      @NonNull LinearLayout llBankName, @NonNull TextView tvBankCardName, @NonNull TextView tvBind,
      @NonNull TextView tvName, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etBankAccount = etBankAccount;
    this.etBankNum = etBankNum;
    this.etVerCode = etVerCode;
    this.ivBankNumTips = ivBankNumTips;
    this.ivTips = ivTips;
    this.llBankName = llBankName;
    this.tvBankCardName = tvBankCardName;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets its layout params apply to root without attaching
    // it; the manual addView then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_personal_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPersonalAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its resource name.
    int id;
    // Breaking out of this block skips the constructor call, so the code after it runs only on a
    // missing view and uses the id left by the failed lookup.
    missingId: {
      id = R.id.et_bank_account;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.et_bank_num;
      EditText etBankNum = ViewBindings.findChildViewById(rootView, id);
      if (etBankNum == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.iv_bank_num_tips;
      ImageView ivBankNumTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBankNumTips == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_bank_name;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_name;
      TextView tvBankCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardName == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The ten located views go to the constructor in field order; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentAddPersonalAccountBinding((LinearLayout) rootView, etBankAccount, etBankNum,
          etVerCode, ivBankNumTips, ivTips, llBankName, tvBankCardName, tvBind, tvName,
          tvSendCode);
    }
    // For example, an absent tv_send_code leaves id at R.id.tv_send_code after the nine earlier
    // lookups succeed, so the message ends with <package>:id/tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
