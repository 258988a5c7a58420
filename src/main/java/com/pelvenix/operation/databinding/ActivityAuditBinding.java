/*
 * Binds a RelativeLayout-rooted form: three EditTexts, three ImageViews, a next Button, two
 * LinearLayout containers and a nested title bar. The inflate methods build the tree and delegate
 * to bind. bind checks the ten ids in a fixed order, and for the title bar it hands the found view
 * to ViewTitleBarBinding.bind, so callers reach that part through the layoutAction binding rather
 * than a plain view. The instance is created only when every lookup succeeds, so no field is ever
 * null afterwards.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityAuditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText auditEtId;

  @NonNull
  public final EditText auditEtLicenseNumber;

  @NonNull
  public final EditText auditEtName;

  @NonNull
  public final ImageView auditIvIdCardBack;

  @NonNull
  public final ImageView auditIvIdCardFront;

  @NonNull
  public final ImageView auditIvLicenseFront;

  @NonNull
  public final Button btnNext;

  /**
   * Holds a nested binding rather than a view, built by passing the view found under layout_action
   * to ViewTitleBarBinding.bind.
   */
  @NonNull
  public final ViewTitleBarBinding layoutAction;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llPerson;

  private ActivityAuditBinding(@NonNull RelativeLayout rootView, @NonNull EditText auditEtId,
      @NonNull EditText auditEtLicenseNumber, @NonNull EditText auditEtName,
      @NonNull ImageView auditIvIdCardBack, @NonNull ImageView auditIvIdCardFront,
      @NonNull ImageView auditIvLicenseFront, @NonNull Button btnNext,
      @NonNull ViewTitleBarBinding layoutAction, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llPerson) {
    this.rootView = rootView;
    this.auditEtId = auditEtId;
    this.auditEtLicenseNumber = auditEtLicenseNumber;
    this.auditEtName = auditEtName;
    this.auditIvIdCardBack = auditIvIdCardBack;
    this.auditIvIdCardFront = auditIvIdCardFront;
    this.auditIvLicenseFront = auditIvLicenseFront;
    this.btnNext = btnNext;
    this.layoutAction = layoutAction;
    this.llCompany = llCompany;
    this.llPerson = llPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters applied; attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater, so parent serves only for
    // layout parameters; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.audit_et_id;
      EditText auditEtId = ViewBindings.findChildViewById(rootView, id);
      if (auditEtId == null) {
        break missingId;
      }

      id = R.id.audit_et_license_number;
      EditText auditEtLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (auditEtLicenseNumber == null) {
        break missingId;
      }

      id = R.id.audit_et_name;
      EditText auditEtName = ViewBindings.findChildViewById(rootView, id);
      if (auditEtName == null) {
        break missingId;
      }

      id = R.id.audit_iv_id_card_back;
      ImageView auditIvIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (auditIvIdCardBack == null) {
        break missingId;
      }

      id = R.id.audit_iv_id_card_front;
      ImageView auditIvIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (auditIvIdCardFront == null) {
        break missingId;
      }

      id = R.id.audit_iv_license_front;
      ImageView auditIvLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (auditIvLicenseFront == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_action;
      // Looked up as a plain View because this id marks the included title bar's root; a null here
      // breaks out before ViewTitleBarBinding.bind is ever called.
      View layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }
      // An exception from this nested bind is not caught by the missingId block and reaches the
      // caller unchanged, so the message built below only ever names views looked up in this
      // method.
      ViewTitleBarBinding binding_layoutAction = ViewTitleBarBinding.bind(layoutAction);

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException.
      return new ActivityAuditBinding((RelativeLayout) rootView, auditEtId, auditEtLicenseNumber,
          auditEtName, auditIvIdCardBack, auditIvIdCardFront, auditIvLicenseFront, btnNext,
          binding_layoutAction, llCompany, llPerson);
    }
    // Example: if only ll_person is missing, the nine earlier lookups and the nested bind have
    // already run, and id holds ll_person when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
