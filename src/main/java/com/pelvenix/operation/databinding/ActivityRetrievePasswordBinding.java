/*
 * Holds typed references to the views of the retrieve-password layout: buttons, text inputs, image
 * views, row containers and labels. inflate inflates the layout, optionally adds it to a parent,
 * and then binds it; bind can also be used alone on a tree that is already inflated. bind resolves
 * all twenty-four views by id in a fixed order. It returns an instance only when every one exists,
 * and otherwise throws naming the first absent id. No field holds the root, which is exposed only
 * through getRoot.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityRetrievePasswordBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root to LinearLayout only when building the
   * result, so a root of another type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field has the class bind expects for its id. If the layout puts a different view class
   * under that id, the inferred cast in the lookup throws ClassCastException.
   */
  @NonNull
  public final Button btnSendEmailCode;

  @NonNull
  public final Button btnSendSmsCode;

  /**
   * The seven EditText fields are the editable inputs of this screen. Like every field here, each
   * refers to the live widget in the tree, so reading or changing it acts on what is shown.
   */
  @NonNull
  public final EditText etComfirmPwd;

  @NonNull
  public final EditText etEmailCode;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etRetrieveEmail;

  @NonNull
  public final EditText etRetrievePhone;

  @NonNull
  public final EditText etRetrievePwd;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final ImageView ivPassComfirm;

  /**
   * Seven LinearLayout fields follow, each found by its own id; none of them is the root.
   */
  @NonNull
  public final LinearLayout llGetPasswordType;

  @NonNull
  public final LinearLayout llRetrieveCountry;

  @NonNull
  public final LinearLayout llRetrieveEmail;

  @NonNull
  public final LinearLayout llRetrievePhone;

  @NonNull
  public final LinearLayout llRetrieveVerificateEmail;

  @NonNull
  public final LinearLayout llRetrieveVerificateSms;

  @NonNull
  public final LinearLayout llSelectCountry;

  /**
   * Typed only as View, so callers must cast to reach anything beyond the base View API.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRetrieveByEmail;

  @NonNull
  public final TextView tvRetrieveBySms;

  @NonNull
  public final TextView tvRetrieveCommit;

  @NonNull
  public final TextView tvSelectCountry;

  /**
   * Private, and called only from bind with arguments in this exact order. Many parameters share a
   * type, so swapping two EditText or LinearLayout arguments would still compile but point fields
   * at the wrong views.
   */
  private ActivityRetrievePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendEmailCode, @NonNull Button btnSendSmsCode,
      @NonNull EditText etComfirmPwd, @NonNull EditText etEmailCode, @NonNull EditText etPhoneCode,
      @NonNull EditText etRetrieveEmail, @NonNull EditText etRetrievePhone,
      @NonNull EditText etRetrievePwd, @NonNull EditText etSmsCode, @NonNull ImageView ivPass,
      @NonNull ImageView ivPassComfirm, @NonNull LinearLayout llGetPasswordType,
      @NonNull LinearLayout llRetrieveCountry, @NonNull LinearLayout llRetrieveEmail,
      @NonNull LinearLayout llRetrievePhone, @NonNull LinearLayout llRetrieveVerificateEmail,
      @NonNull LinearLayout llRetrieveVerificateSms, @NonNull LinearLayout llSelectCountry,
      @NonNull View titleView, @NonNull TextView tvBack, @NonNull TextView tvRetrieveByEmail,
      @NonNull TextView tvRetrieveBySms, @NonNull TextView tvRetrieveCommit,
      @NonNull TextView tvSelectCountry) {
    // Each assignment stores the view passed in, so the fields stay valid only as long as the
    // caller keeps this tree.
    this.rootView = rootView;
    this.btnSendEmailCode = btnSendEmailCode;
    this.btnSendSmsCode = btnSendSmsCode;
    this.etComfirmPwd = etComfirmPwd;
    this.etEmailCode = etEmailCode;
    this.etPhoneCode = etPhoneCode;
    this.etRetrieveEmail = etRetrieveEmail;
    this.etRetrievePhone = etRetrievePhone;
    this.etRetrievePwd = etRetrievePwd;
    this.etSmsCode = etSmsCode;
    this.ivPass = ivPass;
    this.ivPassComfirm = ivPassComfirm;
    this.llGetPasswordType = llGetPasswordType;
    this.llRetrieveCountry = llRetrieveCountry;
    this.llRetrieveEmail = llRetrieveEmail;
    this.llRetrievePhone = llRetrievePhone;
    this.llRetrieveVerificateEmail = llRetrieveVerificateEmail;
    this.llRetrieveVerificateSms = llRetrieveVerificateSms;
    this.llSelectCountry = llSelectCountry;
    this.titleView = titleView;
    this.tvBack = tvBack;
    this.tvRetrieveByEmail = tvRetrieveByEmail;
    this.tvRetrieveBySms = tvRetrieveBySms;
    this.tvRetrieveCommit = tvRetrieveCommit;
    this.tvSelectCountry = tvSelectCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; adding to it is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // For example, if btn_send_email_code is absent, the block is left at once with this id, and
      // none of the other twenty-three lookups runs.
      id = R.id.btn_send_email_code;
      Button btnSendEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmailCode == null) {
        break missingId;
      }

      id = R.id.btn_send_sms_code;
      Button btnSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSmsCode == null) {
        break missingId;
      }

      id = R.id.et_comfirm_pwd;
      EditText etComfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etComfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      EditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_retrieve_email;
      EditText etRetrieveEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRetrieveEmail == null) {
        break missingId;
      }

      id = R.id.et_retrieve_phone;
      EditText etRetrievePhone = ViewBindings.findChildViewById(rootView, id);
      if (etRetrievePhone == null) {
        break missingId;
      }

      id = R.id.et_retrieve_pwd;
      EditText etRetrievePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRetrievePwd == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.iv_pass_comfirm;
      ImageView ivPassComfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPassComfirm == null) {
        break missingId;
      }

      id = R.id.ll_get_password_type;
      LinearLayout llGetPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (llGetPasswordType == null) {
        break missingId;
      }

      id = R.id.ll_retrieve_country;
      LinearLayout llRetrieveCountry = ViewBindings.findChildViewById(rootView, id);
      if (llRetrieveCountry == null) {
        break missingId;
      }

      id = R.id.ll_retrieve_email;
      LinearLayout llRetrieveEmail = ViewBindings.findChildViewById(rootView, id);
      if (llRetrieveEmail == null) {
        break missingId;
      }

      id = R.id.ll_retrieve_phone;
      LinearLayout llRetrievePhone = ViewBindings.findChildViewById(rootView, id);
      if (llRetrievePhone == null) {
        break missingId;
      }

      id = R.id.ll_retrieve_verificate_email;
      LinearLayout llRetrieveVerificateEmail = ViewBindings.findChildViewById(rootView, id);
      if (llRetrieveVerificateEmail == null) {
        break missingId;
      }

      id = R.id.ll_retrieve_verificate_sms;
      LinearLayout llRetrieveVerificateSms = ViewBindings.findChildViewById(rootView, id);
      if (llRetrieveVerificateSms == null) {
        break missingId;
      }

      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      // The target type is View, so any view class found under this id is accepted.
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_by_email;
      TextView tvRetrieveByEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveByEmail == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_by_sms;
      TextView tvRetrieveBySms = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveBySms == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_commit;
      TextView tvRetrieveCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveCommit == null) {
        break missingId;
      }

      id = R.id.tv_select_country;
      TextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty-four lookups succeed, so a missing view
      // is reported before a root of the wrong type would be.
      return new ActivityRetrievePasswordBinding((LinearLayout) rootView, btnSendEmailCode,
          btnSendSmsCode, etComfirmPwd, etEmailCode, etPhoneCode, etRetrieveEmail, etRetrievePhone,
          etRetrievePwd, etSmsCode, ivPass, ivPassComfirm, llGetPasswordType, llRetrieveCountry,
          llRetrieveEmail, llRetrievePhone, llRetrieveVerificateEmail, llRetrieveVerificateSms,
          llSelectCountry, titleView, tvBack, tvRetrieveByEmail, tvRetrieveBySms,
          tvRetrieveCommit, tvSelectCountry);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
