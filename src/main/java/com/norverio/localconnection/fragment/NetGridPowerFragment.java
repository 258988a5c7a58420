/*
 * Shows a device's grid-connected generation in two panels: a summary (current power plus today,
 * month, year and total energy) and a detail list of energy per day, month or year. Every request
 * goes through one lazily created NetGridPowerPresenter, and results come back through the
 * NetGridPowerView callbacks, which toggle the swipe-refresh spinner and fill the views. The
 * summary loads by itself only once, after initView has armed isFirstVisible and the visibility
 * hint is true; swipe-to-refresh loads it again. The detail tabs store a type code in powerType
 * before each request, and setPowerData reads that field back to label the rows.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norverio.localconnection.R;
import com.norverio.localconnection.adapter.BleHisPowerAdapter;
import com.norverio.localconnection.api.response.DevicePVinfo;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridPowerPresenter;
import com.norverio.localconnection.presenter.view.NetGridPowerView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.PowerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：并网发电
 */
public class NetGridPowerFragment extends BaseFragment implements NetGridPowerView {

    @BindView(R.id.bnt_see_more)
    Button bntSeeMore;
    @BindView(R.id.view_power_info)
    LinearLayout viewPowerInfo;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R.id.tv_date_total)
    TextView tvDateTotal;
    @BindView(R.id.tv_date_exit)
    TextView tvDateExit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_power_info_detail)
    LinearLayout viewPowerInfoDetail;
    @BindView(R.id.swipeRefreshLayout1)
    SwipeRefreshLayout swipeRefreshLayout1;
    @BindView(R.id.tv_now_power)
    TextView tvNowPower;
    @BindView(R.id.tv_e_today)
    TextView tvEToday;
    @BindView(R.id.tv_e_month)
    TextView tvEMonth;
    @BindView(R.id.tv_e_year)
    TextView tvEYear;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_power_detail_update_time)
    TextView tvPowerDetailUpdateTime;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private NetGridPowerPresenter netGridPowerPresenter;
    /**
     * Type code sent with each detail request and read again by setPowerData to pick the day,
     * month or year label; it stays null until a detail tab is first requested.
     */
    private String powerType;//1月，2年，3累计
    /**
     * Both start false; initView sets isFirstVisible, and getPowerData clears it on the first
     * load, so the summary loads by itself at most once per initView.
     */
    private boolean isVisibleToUser, isFirstVisible; //是否可见，是否第一次加载

    private BleHisPowerAdapter bleHisPowerAdapter;
    /**
     * Reused for every detail response: it is cleared and refilled, and its first entry is always
     * the plant total row.
     */
    private List<PowerBean> powerBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The load is armed only here, so a visibility hint that arrives before the views exist
        // starts nothing.
        isFirstVisible = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);

        // Covers a visibility hint that came before initView: isVisibleToUser is already true, so
        // the load starts now.
        getPowerData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // getPowerData does nothing unless initView has already armed isFirstVisible, so it never
        // touches views that do not exist yet.
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loads only when both flags are true and then clears isFirstVisible, so later hints (for
     * example when swiping back to this page) do not reload.
     */
    private void getPowerData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout1.setOnRefreshListener(() -> {
            // The gesture's own spinner is stopped at once; getDevicePowerInfoStart shows it again
            // if the presenter calls it.
            swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });
    }

    /**
     * Swaps the summary container for the detail panel and always opens on the month tab.
     */
    @OnClick(R.id.bnt_see_more)
    public void onBind1Click(View view) {
        // 查看更多
        swipeRefreshLayout1.setVisibility(View.GONE);
        viewPowerInfoDetail.setVisibility(View.VISIBLE);
        performDateMonth();
    }

    @OnClick(R.id.tv_date_month)
    public void onBind2Click(View view) {
        performDateMonth();
    }

    @OnClick(R.id.tv_date_year)
    public void onBind3Click(View view) {
        // The selected tab gets white text and an accent background, the others accent text; the
        // month tab keeps its left-rounded shape in every state.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);

        // 按年统计
        readYearData();
    }

    @OnClick(R.id.tv_date_total)
    public void onBind4Click(View view) {
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);

        // 累计统计
        readTotalYearData();
    }

    @OnClick(R.id.tv_date_exit)
    public void onBind5Click(View view) {
        // 退出
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);
    }

    /**
     * Shared by the "see more" button and the month tab, so opening the detail panel always
     * requests the month list.
     */
    private void performDateMonth() {
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);

        // 按月统计
        readMonthData();
    }

    /**
     * Created on the first request from any path and then reused, so every request and callback
     * goes through the same presenter.
     */
    private void initPresenter() {
        if (netGridPowerPresenter == null) {
            netGridPowerPresenter = new NetGridPowerPresenter(this);
        }
    }

    /**
     * 读取数据
     */
    private void readDeviceData() {
        initPresenter();
        netGridPowerPresenter.getDevicePowerInfo();
    }

    private void readMonthData() {
        initPresenter();
        // Set before the request because setPowerData reads this field when the reply arrives; for
        // example "1" gives date_day labels.
        powerType = "1";
        netGridPowerPresenter.getDevicePowerDetailList(powerType);
    }

    private void readYearData() {
        initPresenter();
        powerType = "2";
        netGridPowerPresenter.getDevicePowerDetailList(powerType);
    }

    private void readTotalYearData() {
        initPresenter();
        powerType = "3";
        netGridPowerPresenter.getDevicePowerDetailList(powerType);
    }


    @Override
    public void showProgress() {
        swipeRefreshLayout1.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout1.setRefreshing(false);
    }

    @Override
    public void getDevicePowerInfoStart() {
        showProgress();
    }

    /**
     * 并网发电信息请求成功
     *
     * @param jsonObject
     */
    @Override
    public void getDevicePowerInfoSuccess(JsonObject jsonObject) {
        hideProgress();
        if (jsonObject != null) {
            // Each value goes through getJsonString and then CommonUtils.checkEmpty before being
            // put into a unit format string, so a missing key never reaches String.format as null.
            tvNowPower.setText(String.format(getString(R.string.inverter_detail_w), CommonUtils.checkEmpty(getJsonString(jsonObject, "pac"))));
            tvEToday.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(jsonObject, "todayPVEnergy"))));
            tvEMonth.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(jsonObject, "monthPVEnergy"))));
            tvEYear.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(jsonObject, "yearPVEnergy"))));
            tvTotal.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(jsonObject, "totalPVEnergy"))));
            // The update time skips checkEmpty, so a missing key shows the label with nothing
            // after it.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), getJsonString(jsonObject, "updateDateStr")));
        } else {
            // A null payload is handled as a failure with an empty message, which shows the
            // generic data_error toast.
            getDevicePowerInfoFailed("");
        }
    }

    /**
     * Returns "" for an absent key or a JSON null, otherwise getAsString; for example {"pac":null}
     * gives "" and {"pac":1200} gives "1200".
     */
    private String getJsonString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    @Override
    public void getDevicePowerInfoFailed(String msg) {
        hideProgress();
        // A non-empty server message is shown as it is; a null or empty one falls back to
        // data_error.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void getDevicePowerDetailListStart() {
        showProgress();
    }

    @Override
    public void getDevicePowerDetailListFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
        // Empties the list so a failed load does not leave the rows of the previous tab showing.
        powerBeanList.clear();
        bleHisPowerAdapter.setData(powerBeanList);
    }

    @Override
    public void getDevicePowerDetailListSuccess(DevicePVinfo devicePVinfo) {
        hideProgress();
        // A null date list counts as a failure. An empty list shows tvNoData and hides the list
        // without resetting the adapter, so the older rows stay in it, hidden.
        if (devicePVinfo.getDates() != null) {
            if (devicePVinfo.getDates().isEmpty()) {
                tvNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                setPowerData(devicePVinfo);
            }
        } else {
            getDevicePowerDetailListFailed("");
        }
    }

    /**
     * Builds the rows: first a total row labelled total_plant_generation with getTotalPVEnergy,
     * then one row per date paired by index with getPvEnergys. For example, two dates with type
     * "1" give three rows: the total, then one day row per date.
     */
    private void setPowerData(DevicePVinfo devicePVinfo) {
        try {
            powerBeanList.clear();
            PowerBean powerBean = new PowerBean();
            powerBean.setTime(getString(R.string.total_plant_generation));
            powerBean.setPower(devicePVinfo.getTotalPVEnergy());
            powerBeanList.add(powerBean);
            List<?> dates = devicePVinfo.getDates();
            // Dates and energies are matched by position; if getPvEnergys has fewer entries,
            // get(i) throws, the catch prints it, and the adapter and update time are left
            // unchanged.
            for (int i = 0; i < dates.size(); i++) {
                PowerBean dataBean = new PowerBean();
                if (powerType.equals("1")) {
                    dataBean.setTime(getString(R.string.date_day, dates.get(i)));
                } else if (powerType.equals("2")) {
                    dataBean.setTime(getString(R.string.date_month, dates.get(i)));
                } else if (powerType.equals("3")) {
                    dataBean.setTime(getString(R.string.date_year, dates.get(i)));
                }
                dataBean.setPower(devicePVinfo.getPvEnergys().get(i));
                powerBeanList.add(dataBean);
            }
            bleHisPowerAdapter.setData(powerBeanList);
            // The time shown is from CommonUtils.getCurrentTime when the rows are set, not a
            // timestamp from the reply.
            tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), CommonUtils.getCurrentTime()));//当前实时刷新数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
