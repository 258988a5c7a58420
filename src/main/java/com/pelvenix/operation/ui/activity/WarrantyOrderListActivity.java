/*
 * Loads the user's warranty orders from the cloud ten at a time and lists them through an inline
 * adapter. load(page) is the single entry point. Pull-to-refresh and onResume ask for page 1,
 * which replaces the list, while load-more asks for pageNo + 1, which is appended. pageNo changes
 * only after a successful reply, and a reply shorter than a page turns off further loading.
 * Tapping a row opens that order's detail screen.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.model.WarrantyOrderDetail;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's warranty extension orders, newest first, paged; a row opens the order. Reloaded on
 * return, so a deleted order is gone.
 */
public class WarrantyOrderListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;

    /**
     * Last page loaded successfully. A failed load-more leaves it unchanged, so the next pull asks
     * for the same page again.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<WarrantyOrderDetail, BaseViewHolder> adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WarrantyOrderListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warranty_order_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.warranty_orders);
        adapter = new BaseQuickAdapter<WarrantyOrderDetail, BaseViewHolder>(R.layout.item_warranty_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WarrantyOrderDetail item) {
                helper.setText(R.id.tv_order_number, item.getOrderNo())
                        .setText(R.id.tv_order_devices, item.getDeviceSns())
                        .setText(R.id.tv_order_sum, item.getOrderSum() + " " + item.getCurrency())
                        .setText(R.id.tv_order_state, item.isPaid() ? R.string.order_paid : R.string.order_unpaid);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> WarrantyOrderDetailActivity.launch(this, adapter.getItem(position).getOrderNo()));
        RecyclerView rv = findViewById(R.id.rv_orders);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(pageNo + 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume drops pages loaded earlier. It also shows changes
        // made in the detail screen, such as a deleted order.
        load(1);
    }

    private void load(int page) {
        User user = AuthManager.getInstance().getUser();
        JsonHttpClient.getInstence().getJsonApiService().getWarrantyOrderList(user.getToken(), user.getUserUid(), PAGE_SIZE, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both spinners are stopped because the same callback serves refresh and
                    // load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // A non-zero error code shows the server message and keeps the list and pageNo
                    // as they were.
                    if (response.getError_code() != 0) {
                        ToastUtils.showShort(response.getError_msg());
                        return;
                    }
                    pageNo = page;
                    if (page == 1) {
                        adapter.setList(response.getData());
                    } else {
                        adapter.addData(response.getData());
                    }
                    // Example: page 3 returns 4 orders; 4 < 10, so load-more is switched off. A
                    // full page of 10 leaves it on, and the next pull may come back empty.
                    refreshLayout.setNoMoreData(response.getData().size() < PAGE_SIZE);
                    // The empty hint depends on the whole list, so it stays hidden when a later
                    // page comes back empty.
                    findViewById(R.id.tv_no_data).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    // On a network error neither the list nor pageNo changes.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtils.showShort(R.string.pay_request_failed);
                });
    }
}
