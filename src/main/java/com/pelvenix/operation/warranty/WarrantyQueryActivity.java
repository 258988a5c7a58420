/*
 * Lists the user's devices with their warranties and lets the user narrow them. initViews builds
 * the views, then observes three LiveData of WarrantyQueryViewModel: the list fills the adapter,
 * the load state ends refresh and load-more, and the screen options open a dialog. Search, device
 * type, chosen options and pull-to-refresh each call getWarrantyList with false, while load-more
 * passes true. The setters hand the search key, device type and options to the view model before
 * each reload. initViews ends by requesting the list once.
 */
package com.pelvenix.operation.warranty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.activity.WarrantyActivity;
import com.pelvenix.operation.ui.loading.LceState;
import com.pelvenix.operation.warranty.widget.WarrantyOptionDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Device warranty query: the user's devices with their warranties, searched by serial number,
 * narrowed by device type and the cloud's screen options. A row opens the warranty details; the
 * action opens the warranty extension.
 */
public class WarrantyQueryActivity extends BaseActivity {

    /**
     * Obtained through ViewModelProvider for this activity, so it outlives a configuration change
     * along with its filters.
     */
    private WarrantyQueryViewModel viewModel;
    private EditText etSearch;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<WarrantyQueryViewModel.WarrantyModel, BaseViewHolder> adapter;
    /**
     * Created on the first options reply and then reused, so the checked options survive between
     * openings.
     */
    private WarrantyOptionDialog optionDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WarrantyQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warranty_query;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WarrantyQueryViewModel.class);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.user_warranty_query);
        TextView tvExtend = findViewById(R.id.tv_action_2);
        tvExtend.setText(R.string.warranty_extension);
        // The extension action opens WarrantyActivity; nothing here waits for its result.
        tvExtend.setOnClickListener(v -> WarrantyActivity.launch(this));

        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Filter fetches the screen options for the current device type, and the dialog opens only
        // when they arrive through screenListOptionEvent.
        findViewById(R.id.tv_filter).setOnClickListener(v -> viewModel.getScreenOption(viewModel.deviceType));
        ((RadioGroup) findViewById(R.id.rg_device_type)).setOnCheckedChangeListener((group, checkedId) -> {
            // a new device type has other screen options: the chosen ones no longer apply
            viewModel.setDeviceType(checkedId == R.id.rb_inverter ? "1" : checkedId == R.id.rb_battery ? "2" : null);
            viewModel.setOption(null);
            // Reloads after both setters, so the request carries the new type and no options;
            // rb_inverter maps to "1", rb_battery to "2" and any other check to null.
            viewModel.getWarrantyList(false);
        });

        // Each row shows the device's sn, type name and plant, then the lines its flags turn on:
        // the device and slave warranty lines when their show flags are set, the discharge line
        // for batteries only, and the red battery tip only when performance is exceeded and the
        // tip has text.
        adapter = new BaseQuickAdapter<WarrantyQueryViewModel.WarrantyModel, BaseViewHolder>(R.layout.item_warranty_query, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, WarrantyQueryViewModel.WarrantyModel item) {
                helper.setText(R.id.tv_sn, item.sn)
                        .setText(R.id.tv_device_type, item.getTypeName(WarrantyQueryActivity.this))
                        .setText(R.id.tv_plant_name, item.plantName)
                        .setGone(R.id.tv_device_warranty, !item.isShowDeviceWarranty)
                        .setText(R.id.tv_device_warranty, warrantyText(R.string.warranty_device, item.isUnderDeviceWarranty,
                                item.deviceWarrantyPeriod, item.deviceWarrantyEndDate))
                        .setGone(R.id.tv_slave_warranty, !item.isShowSlaveWarranty)
                        .setText(R.id.tv_slave_warranty, warrantyText(R.string.warranty_slave, item.isUnderSlaveWarranty,
                                item.slaveWarrantyPeriod, item.slaveWarrantyEndDate))
                        .setGone(R.id.tv_discharge, !item.isBattery())
                        .setText(R.id.tv_discharge, getString(R.string.warranty_total_discharge, item.totalDischarge))
                        .setGone(R.id.tv_bat_tip, !item.isBatPerformanceExceed || TextUtils.isEmpty(item.batRedTip))
                        .setText(R.id.tv_bat_tip, item.batRedTip);
            }
        };
        // Opens the details with the row's sn and type, the two values getWarrantyInfo needs.
        adapter.setOnItemClickListener((a, view, position) -> {
            WarrantyQueryViewModel.WarrantyModel item = adapter.getItem(position);
            WarrantyDetailActivity.launch(this, item.sn, item.type);
        });
        RecyclerView rvWarranty = findViewById(R.id.rv_warranty);
        rvWarranty.setLayoutManager(new LinearLayoutManager(this));
        rvWarranty.setAdapter(adapter);

        refreshLayout = findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> viewModel.getWarrantyList(false));
        refreshLayout.setOnLoadMoreListener(layout -> viewModel.getWarrantyList(true));

        viewModel.warrantyListLiveDate.observe(this, list -> {
            // Copied, so the adapter holds its own list rather than the one the LiveData carries.
            adapter.setList(new ArrayList<>(list));
            // The empty hint shows only for an empty list; a non-empty list hides it again.
            findViewById(R.id.tv_no_data).setVisibility(list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        });
        viewModel.lceState.state.observe(this, state -> {
            // A loading state leaves the spinners running; every other state stops both of them.
            if (state == LceState.LOADING) {
                return;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // NO_MORE turns load-more off; any other finished state turns it back on, for example
            // after a refresh.
            refreshLayout.setNoMoreData(state == LceState.NO_MORE);
        });
        viewModel.screenListOptionEvent.observe(this, options -> {
            if (optionDialog == null) {
                // The callback applies the chosen options and reloads with false, as a refresh
                // does; the device type stays as it is.
                optionDialog = new WarrantyOptionDialog(this, chosen -> {
                    viewModel.setOption(chosen);
                    viewModel.getWarrantyList(false);
                });
            }
            // The dialog is shown first and then filled; setOptions also drops checked ids that
            // the new options no longer offer.
            optionDialog.show();
            optionDialog.setOptions(options);
        });
        viewModel.getWarrantyList(false);
    }

    private void search() {
        // The text is trimmed, so "  AB12 " searches for "AB12".
        viewModel.setSearchKey(etSearch.getText().toString().trim());
        viewModel.getWarrantyList(false);
    }

    /** "Device warranty: 60 months, until 2029-05-01 (in warranty)". */
    private String warrantyText(int nameRes, boolean under, String period, String endDate) {
        // An empty period or end date shows "--", while the unit lookup still receives the raw
        // period.
        return getString(R.string.warranty_line, getString(nameRes), TextUtils.isEmpty(period) ? "--" : period,
                WarrantyUtils.getWarrantyUnit(this, period), TextUtils.isEmpty(endDate) ? "--" : endDate,
                getString(under ? R.string.warranty_in : R.string.warranty_out));
    }
}
