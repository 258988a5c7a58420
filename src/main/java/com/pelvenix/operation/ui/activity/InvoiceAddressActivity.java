/*
 * Lists the user's invoice mailing addresses and edits them through one form, using two
 * presenters: one loads the list and one saves. Tapping a row copies its receiver, phone and
 * address into the form and remembers its id. Save then sends that id, or null to create a new
 * entry. The list is loaded once in initViews and again after each successful save. That reload
 * also clears the form and the remembered id, so the form goes back to adding.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.InvoiceAddr;
import com.pelvenix.operation.ui.presenter.InvoiceAddressPresenter;
import com.pelvenix.operation.ui.presenter.InvoiceSaveAddressPresenter;
import com.pelvenix.operation.ui.view.IInvoiceAddressView;
import com.pelvenix.operation.ui.view.IInvoiceSaveAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * The invoice mailing addresses: listed, a tapped one is edited in the form below, otherwise the
 * form adds a new one. Receiver and address are required.
 */
public class InvoiceAddressActivity extends BaseActivity implements IInvoiceAddressView, IInvoiceSaveAddressView {
    /**
     * Loads the address list, both at start and after each successful save.
     */
    private InvoiceAddressPresenter listPresenter;
    /**
     * Sends the form; its result arrives in saveInvoiceAddressSuccess or saveInvoiceAddressFailed.
     */
    private InvoiceSaveAddressPresenter savePresenter;
    private BaseQuickAdapter<InvoiceAddr, BaseViewHolder> adapter;
    /** The address being edited, null for a new one. */
    private String editingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_address;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.invoice_addresses);
        TextView tvSave = findViewById(R.id.tv_action_2);
        tvSave.setText(R.string.invoice_save);
        tvSave.setOnClickListener(v -> save());
        adapter = new BaseQuickAdapter<InvoiceAddr, BaseViewHolder>(R.layout.item_invoice_addr, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, InvoiceAddr item) {
                helper.setText(R.id.tv_addressee, item.getUserName() + "  " + item.getUserPhone())
                        .setText(R.id.tv_consignee_address, item.getDetailedAddr());
            }
        };
        // Tapping a row switches the form to editing that entry. editingId stays set until a save
        // succeeds, so tapping another row simply switches the target.
        adapter.setOnItemClickListener((a, view, position) -> {
            InvoiceAddr addr = adapter.getItem(position);
            editingId = addr.getId();
            ((EditText) findViewById(R.id.et_user_name)).setText(addr.getUserName());
            ((EditText) findViewById(R.id.et_user_phone)).setText(addr.getUserPhone());
            ((EditText) findViewById(R.id.et_detailed_addr)).setText(addr.getDetailedAddr());
        });
        RecyclerView rv = findViewById(R.id.rv_invoice_addr);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        listPresenter = new InvoiceAddressPresenter(this);
        savePresenter = new InvoiceSaveAddressPresenter(this);
        listPresenter.getaddrList(AuthManager.getInstance().getUser().getUserUid());
    }

    /**
     * Trims the input, so a field holding only spaces counts as empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void save() {
        // Only the receiver and the address are checked; the phone may be empty.
        if (TextUtils.isEmpty(text(R.id.et_user_name)) || TextUtils.isEmpty(text(R.id.et_detailed_addr))) {
            ToastUtils.showShort(R.string.invoice_addr_required);
            return;
        }
        // Each field is read again, trimmed. editingId is null when adding and the tapped row's id
        // when editing.
        savePresenter.saveInvoiceAddress(AuthManager.getInstance().getUser().getUserUid(), text(R.id.et_user_name),
                text(R.id.et_user_phone), text(R.id.et_detailed_addr), editingId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The two presenters are created one after the other in initViews, so the list presenter
        // alone is checked.
        if (listPresenter != null) {
            listPresenter.onDestroy();
            savePresenter.onDestroy();
        }
    }

    @Override
    public void getaddrListStarted() {
    }

    @Override
    public void getaddrListSuccess(List<InvoiceAddr> addrs) {
        // A null reply becomes an empty list.
        adapter.setList(addrs == null ? new ArrayList<>() : addrs);
    }

    @Override
    public void getaddrListFailed() {
    }

    @Override
    public void saveInvoiceAddressStarted() {
    }

    @Override
    public void saveInvoiceAddressSuccess(Boolean saved) {
        // A reply of null or false both count as failure; Boolean.TRUE.equals also avoids unboxing
        // a null.
        if (!Boolean.TRUE.equals(saved)) {
            ToastUtils.showShort(R.string.invoice_addr_save_failed);
            return;
        }
        ToastUtils.showShort(R.string.invoice_addr_saved);
        // Back to adding: the id is cleared and the three fields are emptied.
        editingId = null;
        for (int id : new int[]{R.id.et_user_name, R.id.et_user_phone, R.id.et_detailed_addr}) {
            ((EditText) findViewById(id)).setText("");
        }
        // Reloads the list so the new or changed entry shows.
        listPresenter.getaddrList(AuthManager.getInstance().getUser().getUserUid());
    }

    @Override
    public void saveInvoiceAddressFailed() {
        ToastUtils.showShort(R.string.invoice_addr_save_failed);
    }
}
