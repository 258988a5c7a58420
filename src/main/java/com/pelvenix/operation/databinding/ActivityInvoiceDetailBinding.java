/*
 * Wraps the invoice-detail layout in an object holding typed, final references to its LinearLayout
 * root and sixteen views, so callers reach them without repeated lookups. Both inflate overloads
 * load R.layout.activity_invoice_detail and pass the result to bind. A caller can also call bind
 * directly on a view it inflated itself. bind resolves each id in a fixed order and calls the
 * private constructor only when every view was found. Because the fields are set once, a binding
 * reflects the view tree as it was at bind time.
 */
package com.pelvenix.operation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenix.operation.R;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed root to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCompany;

  @NonNull
  public final AppCompatCheckBox cbPerson;

  @NonNull
  public final EditText edCompanyAdress;

  @NonNull
  public final EditText edCompanyBackAccount;

  @NonNull
  public final EditText edCompanyBank;

  @NonNull
  public final EditText edCompanyPhone;

  @NonNull
  public final EditText edInvoiceName;

  /**
   * This field and etInvoiceName are separate views: each is looked up by its own id,
   * ed_invoice_name versus et_invoice_name.
   */
  @NonNull
  public final EditText edTaxNum;

  @NonNull
  public final EditText etInvoiceName;

  @NonNull
  public final RelativeLayout rlInvoiceName;

  @NonNull
  public final TableRow rowInvoiceHead;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TableLayout tlCompany;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvStar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCompany, @NonNull AppCompatCheckBox cbPerson,
      @NonNull EditText edCompanyAdress, @NonNull EditText edCompanyBackAccount,
      @NonNull EditText edCompanyBank, @NonNull EditText edCompanyPhone,
      @NonNull EditText edInvoiceName, @NonNull EditText edTaxNum, @NonNull EditText etInvoiceName,
      @NonNull RelativeLayout rlInvoiceName, @NonNull TableRow rowInvoiceHead,
      @NonNull TextView textView3, @NonNull TableLayout tlCompany, @NonNull TextView tvExplain,
      @NonNull TextView tvInvoiceName, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.cbCompany = cbCompany;
    this.cbPerson = cbPerson;
    this.edCompanyAdress = edCompanyAdress;
    this.edCompanyBackAccount = edCompanyBackAccount;
    this.edCompanyBank = edCompanyBank;
    this.edCompanyPhone = edCompanyPhone;
    this.edInvoiceName = edInvoiceName;
    this.edTaxNum = edTaxNum;
    this.etInvoiceName = etInvoiceName;
    this.rlInvoiceName = rlInvoiceName;
    this.rowInvoiceHead = rowInvoiceHead;
    this.textView3 = textView3;
    this.tlCompany = tlCompany;
    this.tvExplain = tvExplain;
    this.tvInvoiceName = tvInvoiceName;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, so a caller can hand it to setContentView
    // or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent then only supplies LayoutParams, and
    // inflate returns the layout's own root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this order and stop at the first null. If both cb_person and tv_star are
    // absent, only cb_person is reported.
    missingId: {
      id = R.id.cb_company;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view with
      // the right id but an incompatible class fails the implicit cast with ClassCastException
      // instead of taking the missing-view path.
      AppCompatCheckBox cbCompany = ViewBindings.findChildViewById(rootView, id);
      if (cbCompany == null) {
        break missingId;
      }

      id = R.id.cb_person;
      AppCompatCheckBox cbPerson = ViewBindings.findChildViewById(rootView, id);
      if (cbPerson == null) {
        break missingId;
      }

      id = R.id.ed_company_adress;
      EditText edCompanyAdress = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyAdress == null) {
        break missingId;
      }

      id = R.id.ed_company_back_account;
      EditText edCompanyBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyBackAccount == null) {
        break missingId;
      }

      id = R.id.ed_company_bank;
      EditText edCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyBank == null) {
        break missingId;
      }

      id = R.id.ed_company_phone;
      EditText edCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyPhone == null) {
        break missingId;
      }

      id = R.id.ed_invoice_name;
      EditText edInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceName == null) {
        break missingId;
      }

      id = R.id.ed_tax_num;
      EditText edTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (edTaxNum == null) {
        break missingId;
      }

      id = R.id.et_invoice_name;
      EditText etInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceName == null) {
        break missingId;
      }

      id = R.id.rl_invoice_name;
      RelativeLayout rlInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceName == null) {
        break missingId;
      }

      id = R.id.row_invoice_head;
      TableRow rowInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (rowInvoiceHead == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tl_company;
      TableLayout tlCompany = ViewBindings.findChildViewById(rootView, id);
      if (tlCompany == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root cast happens here, last, so a
      // missing child is reported before a wrong root type.
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, cbCompany, cbPerson,
          edCompanyAdress, edCompanyBackAccount, edCompanyBank, edCompanyPhone, edInvoiceName,
          edTaxNum, etInvoiceName, rlInvoiceName, rowInvoiceHead, textView3, tlCompany, tvExplain,
          tvInvoiceName, tvStar);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // full name such as com.pelvenix.operation:id/cb_person, so the message names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
