/*
 * Shows a device's energy figures read over Wi-Fi. A summary panel gives current power plus today,
 * month, year and total energy. A detail panel lists per-period history for a month, year or total
 * tab. Each read sends a tagged request through WifiDataController and shows progress. The reply
 * comes back as a WifiNotifyDataEvent, whose data type picks the parser that updates the views.
 * The summary loads once when the fragment is both built and visible, and again on swipe refresh.
 * The see-more button swaps to the detail panel and selects the month tab, and the exit link swaps
 * back. One history adapter serves all three tabs.
 */
package com.norverio.localconnection.wifi.fragment;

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

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.adapter.BleHisPowerAdapter;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridCurrentMonthPowerBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridCurrentYearPowerBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridPowerBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridTotalPowerBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.StoreDevicePowerInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDevicePowerFragment extends BaseFragment {
    @BindView(R2.id.swipeRefreshLayout1)
    SwipeRefreshLayout swipeRefreshLayout1;
    @BindView(R2.id.tv_power_detail_update_time)
    TextView tvPowerDetailUpdateTime;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_now_power)
    TextView tvNowPower;
    @BindView(R2.id.tv_e_today)
    TextView tvEToday;
    @BindView(R2.id.tv_e_month)
    TextView tvEMonth;
    @BindView(R2.id.tv_e_year)
    TextView tvEYear;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.view_power_info)
    LinearLayout viewPowerInfo;
    @BindView(R2.id.bnt_see_more)
    Button bntSeeMore;
    @BindView(R2.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R2.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R2.id.tv_date_total)
    TextView tvDateTotal;
    @BindView(R2.id.tv_date_exit)
    TextView tvDateExit;
    @BindView(R2.id.view_power_info_detail)
    LinearLayout viewPowerInfoDetail;
    /**
     * Shared by the month, year and total tabs; each reply replaces all of its rows.
     */
    private BleHisPowerAdapter bleHisPowerAdapter;
    private  BleGridCurrentMonthPowerBean currentMonthPowerBean;
    private BleGridCurrentYearPowerBean currentYearPowerBean;
    private BleGridTotalPowerBean totalPowerBean;
    /**
     * Same once-only rule as the first read: the load runs only when the view exists and the
     * fragment is visible. It happens in whichever of initView or setUserVisibleHint comes last.
     */
    private boolean isVisibleToUser,isFirstVisible;
    /**
     * Created once and updated in place by every summary reply.
     */
    private StoreDevicePowerInfoBean deviceInfoBean=new StoreDevicePowerInfoBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
       EventBus.getDefault().register(this);
        // Set before getPowerData, so a visible hint received before the views were built still
        // triggers the summary read here.
        isFirstVisible=true;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);

        getPowerData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void getPowerData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
           readDeviceData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each tag matches the first argument passed to sendWifiInstructions in one of the
            // read methods; changing one side without the other leaves that reply unhandled.
            if (event.getDataType().equals("UDP_STORE_D_M_Y_T_POWERDATA")) {
                hideProgress();
                setReadRealtimeData(event.getData());
            } else if (event.getDataType().equals("UDP_STORE_INVERTER_PV_MONTH")) {
                hideProgress();
                setCurrentMonthPowerData(event.getData());
            } else if (event.getDataType().equals("UDP_STORE_INVERTER_PV_YEAR")) {
                hideProgress();
                setCurrentYearPowerData(event.getData());
            }
            else if (event.getDataType().equals("UDP_STORE_INVERTER_PV_TOTAL")) {
                hideProgress();
                setTotalYearPowerData(event.getData());
            }else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout1.setOnRefreshListener(() -> {
            // The pull indicator is cleared at once; the progress dialog shown by readDeviceData
            // marks the wait instead.
            swipeRefreshLayout1.setRefreshing(false);
           readDeviceData();
        });
    }

    /**
     * Opening the detail panel always starts on the month tab and sends a fresh month read.
     */
    @OnClick({R2.id.bnt_see_more})
    public void onBind1Click(View view) {
        try {
            swipeRefreshLayout1.setVisibility(View.GONE);
            viewPowerInfoDetail.setVisibility(View.VISIBLE);
            performDateMonth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.tv_date_month})
    public void onBind2Click(View view) {
        // Tapping the month tab again repeats the month read even when it is already selected.
        performDateMonth();
    }

    @OnClick({R2.id.tv_date_year})
    public void onBind3Click(View view) {
        // The selected tab gets white text and the accent background, and the other two go back to
        // accent text. The month tab keeps its rounded-left shape either way.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);

        readYearData();
    }

    @OnClick({R2.id.tv_date_total})
    public void onBind4Click(View view) {
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    /**
     * Leaving the detail panel does not cancel a pending tab read. A late reply still replaces the
     * hidden list and its update time.
     */
    @OnClick({R2.id.tv_date_exit})
    public void onBind5Click(View view) {
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);
    }

    /**
     * Applies the selected style to the month tab and resets year and total, then requests the
     * month history.
     */
    private void performDateMonth() {
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);

        readMonthData();
    }


    /**
     * Each read shows progress and sends its hex request string unchanged under a tag that the
     * event handler dispatches on.
     */
    private void readDeviceData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_D_M_Y_T_POWERDATA", "0103210C0033");
    }

    private void readMonthData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_INVERTER_PV_MONTH", "010329BF001F");
    }

    private void readYearData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_INVERTER_PV_YEAR", "01032A1C0018");
    }

    private void readTotalYearData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_INVERTER_PV_TOTAL", "01032A4C0032");
    }

    private void setTotalYearPowerData(String result) {
        try {

            // The bean is parsed again from every total response. The month and year beans follow
            // the same rule.
            totalPowerBean = new BleGridTotalPowerBean(result);
            // A parse failure skips the list and time update through the catch below, so the
            // previous tab's rows stay visible.
            List<BleGridPowerBean> yealData = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(yealData);
            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentYearPowerData(String result) {
        try {

            currentYearPowerBean = new BleGridCurrentYearPowerBean(result);
            List<BleGridPowerBean> yealData = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(yealData);
            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentMonthPowerData(String result) {
        try {

            currentMonthPowerBean = new BleGridCurrentMonthPowerBean(result);
            // The month tab lists the bean's daily entries, while the year and total tabs use
            // getEYealData.
            List<BleGridPowerBean> eTodays = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(eTodays);
            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setReadRealtimeData(String result) {
        // The reply is parsed into the long-lived bean; refreshData then reads every field back
        // from it.
        deviceInfoBean.setRealtimeData(result);
        hideProgress();
        refreshData(deviceInfoBean);
    }

    private void refreshData(StoreDevicePowerInfoBean dataBean) {
        // Current power uses one format resource and the four energy totals share another. Each
        // value first passes through CommonUtils.checkEmpty.
        tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w), CommonUtils.checkEmpty(dataBean.getCurrentPower())));
        tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(dataBean.getTodayEnergy())));
        tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(dataBean.getMonthEnergy())));
        tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(dataBean.getYearEnergy())));
        tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(dataBean.getTotalEnergy())));
        tvUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so replies stop reaching this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
