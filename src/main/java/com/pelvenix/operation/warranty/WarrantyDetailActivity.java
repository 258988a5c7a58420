/*
 * Shows the warranty of one device, picked by the serial number and type carried in the launch
 * intent. initViews wires four lists to their adapters and to pull-to-refresh, then loads once,
 * and each later refresh repeats the same query. load fetches on the io scheduler and fills the
 * adapters on the main thread. The information list always takes its rows, while each warranty
 * section is hidden when its rows are null or empty. A failed request only ends the refresh, so
 * the lists keep what they showed before.
 */
package com.pelvenix.operation.warranty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.share.exception.ApiExceptionConsumer;
import com.pelvenix.operation.warranty.adapter.DetailInfoAdapter;
import com.pelvenix.operation.warranty.adapter.DetailItem;
import com.pelvenix.operation.warranty.response.GetWarrantyInfoResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Warranty details of one device: its information, then its device, slave and performance
 * warranties; a section the cloud sends nothing for stays hidden.
 */
public class WarrantyDetailActivity extends BaseActivity {
    /**
     * Intent extra keys: launch writes them, and load reads them back on every refresh instead of
     * keeping copies.
     */
    private static final String SN = "sn";
    private static final String TYPE = "type";

    private SmartRefreshLayout refreshLayout;
    /**
     * One adapter per section, created with the activity so each list can be bound before any data
     * arrives.
     */
    private final DetailInfoAdapter infoAdapter = new DetailInfoAdapter(false);
    private final DetailInfoAdapter deviceAdapter = new DetailInfoAdapter(false);
    private final DetailInfoAdapter slaveAdapter = new DetailInfoAdapter(false);
    private final DetailInfoAdapter performanceAdapter = new DetailInfoAdapter(false);

    public static void launch(Context context, String sn, int type) {
        Intent intent = new Intent(context, WarrantyDetailActivity.class);
        intent.putExtra(SN, sn);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_activity_warranty_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(SN));
        bind(R.id.rv_info, infoAdapter);
        bind(R.id.rv_device_warranty, deviceAdapter);
        bind(R.id.rv_slave_warranty, slaveAdapter);
        bind(R.id.rv_performance_warranty, performanceAdapter);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        // Only pull-to-refresh is used, because the details come in one reply with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> load());
        load();
    }

    private void bind(int id, DetailInfoAdapter adapter) {
        RecyclerView rv = findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void load() {
        // A missing type extra reads as 1.
        WarrantyNetUtils.getWarrantyInfo(getIntent().getStringExtra(SN), getIntent().getIntExtra(TYPE, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Ends the pull-to-refresh as soon as the reply arrives, before the lists are
                    // refilled.
                    refreshLayout.finishRefresh();
                    GetWarrantyInfoResponse.DataBean data = response.getData();
                    // The information rows have no section layout to hide, so an empty list simply
                    // shows nothing.
                    infoAdapter.setList(items(data.getDeviceInfo()));
                    show(R.id.layout_device_warranty, deviceAdapter, data.getDeviceWarranty());
                    show(R.id.layout_slave_warranty, slaveAdapter, data.getSlaveWarranty());
                    show(R.id.layout_performance_warranty, performanceAdapter, data.getPerformanceWarranty());
                }, new ApiExceptionConsumer(e -> refreshLayout.finishRefresh()));
    }

    /**
     * Example: a null or empty deviceWarranty gives no items, so layout_device_warranty goes GONE;
     * two rows make it VISIBLE with two text rows.
     */
    private void show(int layoutId, DetailInfoAdapter adapter, List<GetWarrantyInfoResponse.ItemBean> rows) {
        List<DetailItem> items = items(rows);
        findViewById(layoutId).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setList(items);
    }

    /**
     * Maps each name and value pair to a text row in the cloud's order; null rows give an empty
     * list instead of failing.
     */
    private static List<DetailItem> items(List<GetWarrantyInfoResponse.ItemBean> rows) {
        List<DetailItem> items = new ArrayList<>();
        if (rows != null) {
            for (GetWarrantyInfoResponse.ItemBean row : rows) {
                items.add(DetailItem.textDisplay(row.getName(), row.getValue()));
            }
        }
        return items;
    }
}
