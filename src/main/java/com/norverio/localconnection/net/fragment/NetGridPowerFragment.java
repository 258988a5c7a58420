/*
 * Shows grid power for one device in two panels: a summary of current power and today, month, year
 * and total energy, and a detail table of energy per day, month or year. initView and
 * setUserVisibleHint both funnel into getPowerData, so the summary loads once, when the view is
 * ready and the fragment is visible; after that only a swipe refresh reloads it. The presenter is
 * created lazily and reports back through the NetGridPowerView callbacks, which drive the refresh
 * spinner, the text views and the table. Each detail request records powerType first, and
 * setPowerData later reads it to label the rows of that response.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.adapter.BleHisPowerAdapter;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridPowerBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridPowerView;
import com.norverio.localconnection.net.presenter.NetGridPowerPresenter;
import com.norverio.localconnection.net.response.DevicePVinfo;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetGridPowerFragment extends BaseFragment implements NetGridPowerView {

    @BindView(R.id.bnt_see_more)
    Button bntSeeMore;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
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
    @BindView(R.id.view_power_info)
    LinearLayout viewPowerInfo;
    @BindView(R.id.view_power_info_detail)
    LinearLayout viewPowerInfoDetail;
    @BindView(R.id.swipeRefreshLayout1)
    SwipeRefreshLayout swipeRefreshLayout1;
    @BindView(R.id.tv_date_exit)
    TextView tvDateExit;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R.id.tv_date_total)
    TextView tvDateTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Latest visibility hint; getPowerData loads only while it is true.
     */
    private boolean isVisibleToUser;
    /**
     * Defaults to false, so a visibility hint that arrives before initView loads nothing; initView
     * sets it true and catches up, and the first load clears it again.
     */
    private boolean isFirstVisible;
    private BleHisPowerAdapter bleHisPowerAdapter;
    /**
     * Created on first use by initPresenter and reused for every later request.
     */
    private NetGridPowerPresenter netGridPowerPresenter;

    /**
     * One list reused by every detail load: it is cleared, refilled and handed to the adapter on
     * success, and cleared and handed over empty on failure.
     */
    private List<BleGridPowerBean> powerBeanList = new ArrayList<>();
    /**
     * Row-label mode for the next detail response: "1" gives day labels (month tab), "2" month
     * labels (year tab), "3" year labels (total tab).
     */
    private String powerType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set before getPowerData below, otherwise a hint received earlier could never trigger the
        // first load.
        isFirstVisible = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);
        // Loads at once if the fragment is already marked visible; otherwise the first visible
        // hint does it.
        getPowerData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getPowerData so its check sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getPowerData() {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                // Cleared before reading, so later visibility changes do not reload the summary.
                isFirstVisible = false;
                readDeviceData();
            }
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout1.setOnRefreshListener(() -> {
            // The spinner is dropped at once; if the presenter reports the start through
            // getDevicePowerInfoStart, showProgress turns it back on for the request.
            swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });
    }

    @OnClick(R.id.bnt_see_more)
    public void onBind1Click(View view) {
        // Swaps the summary for the detail panel and always opens on the month tab.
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
        // Year tab selected: it gets white text and the accent background, the other two accent
        // text; the month tab keeps its left-rounded shape.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readYearData();
    }

    @OnClick(R.id.tv_date_total)
    public void onBind4Click(View view) {
        // Total tab selected, styled the same way as the year tab in onBind3Click.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    @OnClick(R.id.tv_date_exit)
    public void onBind5Click(View view) {
        // Only switches panels back; the summary keeps its last values and is not reloaded.
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);
    }

    private void performDateMonth() {
        // Month tab selected; shared by the see-more button and the month tab click.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readMonthData();
    }


    /**
     * 初始化 presenter
     */
    private void initPresenter() {
        if (netGridPowerPresenter == null) {
            netGridPowerPresenter = new NetGridPowerPresenter(this);
        }
    }

    /**
     * 读取实时数据，以及月、年、总的能量数据
     */
    private void readDeviceData() {
        initPresenter();
        netGridPowerPresenter.getDevicePowerInfo();
    }


    private void readMonthData() {
        initPresenter();
        // The month tab asks for type "1", whose rows setPowerData labels as days.
        powerType = "1";
        netGridPowerPresenter.getDevicePowerDetailList("1");
    }

    private void readYearData() {
        initPresenter();
        powerType = "2";
        netGridPowerPresenter.getDevicePowerDetailList("2");
    }

    private void readTotalYearData() {
        initPresenter();
        powerType = "3";
        netGridPowerPresenter.getDevicePowerDetailList("3");
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout1.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout1.setRefreshing(false);
    }


    /**
     * 读取当前功率和能量数据
     */
    @Override
    public void getDevicePowerInfoStart() {
        showProgress();
    }

    @Override
    public void getDevicePowerInfoSuccess(JsonObject o) {
        hideProgress();
        // A null object is handled as a failure, and the empty message makes it show the generic
        // error.
        if (o != null) {
            // A missing or null key is read as an empty string.
            tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w), CommonUtils.checkEmpty(getJsonString(o, "pac"))));
            tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(o, "todayPVEnergy"))));
            tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(o, "monthPVEnergy"))));
            tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(o, "yearPVEnergy"))));
            tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(getJsonString(o, "totalPVEnergy"))));
            // The update time skips checkEmpty, so a missing value shows the label alone.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), getJsonString(o, "updateDateStr")));
        } else {
            getDevicePowerInfoFailed("");
        }
    }

    private String getJsonString(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Returns "" for an absent key or JSON null; a primitive comes back as its string form,
        // for example the number 12.5 as "12.5".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    @Override
    public void getDevicePowerInfoFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data-error string.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 读取能量明细列表
     */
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
            ToastUtils.showShort(R.string.local_data_error);
        }
        // Empties the table so rows from an earlier tab do not stay visible after a failed load.
        powerBeanList.clear();
        bleHisPowerAdapter.setData(powerBeanList);
    }

    @Override
    public void getDevicePowerDetailListSuccess(DevicePVinfo devicePVinfo) {

        hideProgress();
        // Null dates go to the failure path, which empties the table; an empty list instead shows
        // the no-data text and hides the table without clearing the adapter.
        if (devicePVinfo.getDates() != null) {
            if (!devicePVinfo.getDates().isEmpty()) {
                tvNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                setPowerData(devicePVinfo);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            getDevicePowerDetailListFailed("");
        }
    }

    /**
     * 设置数据
     */
    private void setPowerData(DevicePVinfo devicePVinfo) {
        // Any exception while building rows, for example fewer energies than dates, is logged and
        // handled as a failed load, which shows an error and empties the table.
        try {
            powerBeanList.clear();
            // Row 0 is always the overall total, labeled with the plant-generation string.
            BleGridPowerBean bleGridPowerBean = new BleGridPowerBean();
            bleGridPowerBean.setTime(getString(R.string.local_total_plant_generation));
            bleGridPowerBean.setPower(devicePVinfo.getTotalPVEnergy());
            powerBeanList.add(bleGridPowerBean);

            List<String> dataList = devicePVinfo.getDates();
            // Example: dates ["1","2"], energies ["3.2","4.1"] and type "1" give three rows: the
            // total, day 1 with 3.2 and day 2 with 4.1.
            for (int i = 0; i < dataList.size(); i++) {
                BleGridPowerBean bean = new BleGridPowerBean();
                if (powerType.equals("1")) {
                    bean.setTime(getString(R.string.local_date_day, dataList.get(i)));

                } else if (powerType.equals("2")) {
                    // 月
                    if ("Mes %s".equals(getString(R.string.local_date_month))) {
                        // With this month format string, month numbers "1" to "12" become Spanish
                        // month names; any other value sets no time on the row.
                        switch (dataList.get(i)) {
                            case "1":
                                bean.setTime("Enero");
                                break;
                            case "2":
                                bean.setTime("Febrero");
                                break;
                            case "3":
                                bean.setTime("Marzo");
                                break;
                            case "4":
                                bean.setTime("Abril");
                                break;
                            case "5":
                                bean.setTime("Mayo");
                                break;
                            case "6":
                                bean.setTime("Junio");
                                break;
                            case "7":
                                bean.setTime("Julio");
                                break;
                            case "8":
                                bean.setTime("Agosto");
                                break;
                            case "9":
                                bean.setTime("Septiembre");
                                break;
                            case "10":
                                bean.setTime("Octubre");
                                break;
                            case "11":
                                bean.setTime("Noviembre");
                                break;
                            case "12":
                                bean.setTime("Diciembre");
                                break;
                        }
                    } else {
                        bean.setTime(getString(R.string.local_date_month, dataList.get(i)));
                    }


                } else if (powerType.equals("3")) {
                    // 年
                    bean.setTime(getString(R.string.local_date_year, dataList.get(i)));
                }
                // Energy is paired with its date by index.
                bean.setPower(devicePVinfo.getPvEnergys().get(i));
                powerBeanList.add(bean);
            }
            bleHisPowerAdapter.setData(powerBeanList);
            // Stamps the moment the rows were built, via CommonUtils.getCurrentTime, not a time
            // taken from the response.
            tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), CommonUtils.getCurrentTime()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e(e.toString());
            getDevicePowerDetailListFailed("");
        }
    }
}
