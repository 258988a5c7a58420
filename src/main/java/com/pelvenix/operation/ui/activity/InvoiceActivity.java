/*
 * Shows the current user's invoice titles and invoice mailing addresses in two lists, each filled
 * by an InvoicePresenter callback. Both lists are requested in onResume, so they are fetched again
 * each time the add-title screen or the address screen closes and this one comes back. Tapping a
 * title serializes it with Gson into the TITLE extra, sets RESULT_OK and closes. The caller must
 * parse that JSON back into an InvoiceTitle.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.InvoiceAddr;
import com.pelvenix.operation.model.InvoiceTitle;
import com.pelvenix.operation.ui.presenter.InvoicePresenter;
import com.pelvenix.operation.ui.view.IInvoiceView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's invoice titles and mailing addresses. A title tapped is handed back to the screen
 * that asked for one; the action adds a title, "Manage" edits the addresses. Reloaded on return, so a saved title shows.
 */
public class InvoiceActivity extends BaseActivity implements IInvoiceView {
    /** The chosen title, as JSON, in the result. */
    public static final String TITLE = "title";

    /**
     * Created as the last step of initViews and released in onDestroy; onResume uses it for both
     * requests.
     */
    private InvoicePresenter presenter;
    private BaseQuickAdapter<InvoiceTitle, BaseViewHolder> titleAdapter;
    private BaseQuickAdapter<InvoiceAddr, BaseViewHolder> addrAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.nav_invoice);
        TextView tvAdd = findViewById(R.id.tv_action_2);
        tvAdd.setText(R.string.invoice_add_title);
        tvAdd.setOnClickListener(v -> startActivity(new Intent(this, InvoiceDetailActivity.class)));

        // Starts with an empty list. getTitleListSuccess fills it.
        titleAdapter = new BaseQuickAdapter<InvoiceTitle, BaseViewHolder>(R.layout.item_invoice_title, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, InvoiceTitle item) {
                // A type of "1" shows as company; any other value, null included, shows as person,
                // because "1".equals(null) is false.
                helper.setText(R.id.tv_invoice_title, item.getTitle())
                        .setText(R.id.tv_invoice_type, "1".equals(item.getType()) ? R.string.invoice_company : R.string.invoice_person)
                        .setText(R.id.tv_tax_num, item.getNumber())
                        .setGone(R.id.tv_tax_num, android.text.TextUtils.isEmpty(item.getNumber()))
                        .setGone(R.id.tv_default, !item.isDefault());
            }
        };
        // Only the tapped item is returned, as JSON rather than as a parcel, and the screen closes
        // immediately.
        titleAdapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra(TITLE, new Gson().toJson(titleAdapter.getItem(position)));
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        RecyclerView rvTitles = findViewById(R.id.rv_invoice_title);
        rvTitles.setLayoutManager(new LinearLayoutManager(this));
        rvTitles.setAdapter(titleAdapter);

        addrAdapter = new BaseQuickAdapter<InvoiceAddr, BaseViewHolder>(R.layout.item_invoice_addr, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, InvoiceAddr item) {
                helper.setText(R.id.tv_addressee, item.getUserName() + "  " + item.getUserPhone())
                        .setText(R.id.tv_consignee_address, item.getDetailedAddr());
            }
        };
        // No result is expected from the address screen; the address list is refreshed by onResume
        // on return.
        findViewById(R.id.tv_manage_addr).setOnClickListener(v -> startActivity(new Intent(this, InvoiceAddressActivity.class)));
        RecyclerView rvAddr = findViewById(R.id.rv_invoice_addr);
        rvAddr.setLayoutManager(new LinearLayoutManager(this));
        rvAddr.setAdapter(addrAdapter);
        presenter = new InvoicePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are keyed by the logged-in user's uid and are requested on every resume.
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        presenter.getTitleList(userUid);
        presenter.getaddrList(userUid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because the presenter is assigned only at the end of initViews.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void getTitleListStarted() {
    }

    @Override
    public void getTitleListSuccess(List<InvoiceTitle> titles) {
        // A null reply becomes an empty list, so getData() on the next line is never null.
        titleAdapter.setList(titles == null ? new ArrayList<>() : titles);
        // The "no titles" label is visible only when the list is empty, e.g. when 0 titles come
        // back.
        findViewById(R.id.tv_no_title).setVisibility(titleAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTitleListFailed() {
        // On failure the label is shown, but the adapter keeps whatever rows it already held.
        findViewById(R.id.tv_no_title).setVisibility(View.VISIBLE);
    }

    @Override
    public void getaddrListStarted() {
    }

    @Override
    public void getaddrListSuccess(List<InvoiceAddr> addrs) {
        // A null reply becomes an empty list. Unlike titles, there is no empty label for
        // addresses, and a failure leaves the list unchanged.
        addrAdapter.setList(addrs == null ? new ArrayList<>() : addrs);
    }

    @Override
    public void getaddrListFailed() {
    }
}
