/*
 * Builds a new invoice title from a form with two mutually exclusive checkboxes, company or
 * person. Picking person hides the company field group. Save checks the required fields, puts the
 * values into a string map and hands it to InvoiceDetailPresenter. On success the screen closes;
 * on failure the form stays open for another try.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.presenter.InvoiceDetailPresenter;
import com.pelvenix.operation.ui.view.IInvoiceDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * A new invoice title: a company (title, tax number and, optionally, address, phone, bank and
 * account) or a person (name only). The title and, for a company, the tax number are required.
 */
public class InvoiceDetailActivity extends BaseActivity implements IInvoiceDetailView {
    private InvoiceDetailPresenter presenter;
    private CheckBox cbCompany;
    private CheckBox cbPerson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.invoice_add_title);
        TextView tvSave = findViewById(R.id.tv_action_2);
        tvSave.setText(R.string.invoice_save);
        tvSave.setOnClickListener(v -> save());
        cbCompany = findViewById(R.id.cb_company);
        cbPerson = findViewById(R.id.cb_person);
        // company or person, one of the two
        cbCompany.setOnClickListener(v -> company(true));
        cbPerson.setOnClickListener(v -> company(false));
        // Company is selected when the screen opens.
        company(true);
        presenter = new InvoiceDetailPresenter(this);
    }

    /**
     * Clicking the checked box first toggles it off, then this method sets it back on. Clicking
     * company twice therefore leaves company checked and person unchecked, so exactly one box is
     * always on.
     */
    private void company(boolean company) {
        cbCompany.setChecked(company);
        cbPerson.setChecked(!company);
        findViewById(R.id.tl_company).setVisibility(company ? View.VISIBLE : View.GONE);
    }

    /**
     * Trims the input, so whitespace-only entries count as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void save() {
        // The company box decides the type; company() keeps it in step with the person box.
        boolean company = cbCompany.isChecked();
        String title = text(R.id.ed_invoice_name);
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(R.string.invoice_title_required);
            return;
        }
        // The tax number is required only for a company.
        if (company && TextUtils.isEmpty(text(R.id.ed_tax_num))) {
            ToastUtils.showShort(R.string.invoice_tax_required);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userUid", AuthManager.getInstance().getUser().getUserUid());
        // A type of "1" is the value InvoiceActivity shows as company; "2" is used for a person.
        map.put("type", company ? "1" : "2");
        map.put("title", title);
        // A new title is always sent as not the default.
        map.put("isDefault", "0");
        // Company details are sent only for a company. The optional ones go as empty strings when
        // left blank.
        if (company) {
            map.put("number", text(R.id.ed_tax_num));
            map.put("address", text(R.id.ed_company_adress));
            map.put("phone", text(R.id.ed_company_phone));
            map.put("bank", text(R.id.ed_company_bank));
            map.put("bankAccount", text(R.id.ed_company_back_account));
        }
        presenter.saveInvoiceTitle(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void saveInvoiceTitleStarted() {
    }

    @Override
    public void saveInvoiceTitleSuccess(String id) {
        ToastUtils.showShort(R.string.invoice_saved);
        // Closing returns to the list screen, which reloads its titles when it resumes.
        finish();
    }

    @Override
    public void saveInvoiceTitleFailed() {
        // The entered values are kept so the user can retry.
        ToastUtils.showShort(R.string.invoice_save_failed);
    }
}
