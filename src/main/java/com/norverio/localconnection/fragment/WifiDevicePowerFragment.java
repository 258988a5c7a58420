/*
 * Shows the power readings of a device reached over Wi-Fi, in two panels. A summary panel shows
 * current power and today, month, year and total energy. A detail panel lists month, year or total
 * history in a RecyclerView. Each read shows progress and sends a fixed instruction through the
 * WifiDataController singleton. Replies come back later as WifiNotifyDataEvent on the EventBus
 * main thread, and the data type string picks the setter that parses them into the views. The
 * first summary read happens once, only after initView has run and the fragment is visible to the
 * user.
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

import com.norverio.localconnection.R;
import com.norverio.localconnection.adapter.BleHisPowerAdapter;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.CurrentMonthPowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.CurrentYearPowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.PowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.TotalPowerBean;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiDevicePowerFragment extends BaseFragment {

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


    private DeviceInfoBean deviceInfoBean;
    private int nowMode;
    /**
     * 判断是否可见
     */
    private boolean isFirstVisible, isVisibleToUser;
    /**
     * One adapter serves the month, year and total lists, so each reply replaces its data and the
     * list shows whichever reply arrived last.
     */
    private BleHisPowerAdapter bleHisPowerAdapter;
    private TotalPowerBean totalPowerBean;//总的电量
    private CurrentYearPowerBean currentYearPowerBean;
    private CurrentMonthPowerBean currentMonthPowerBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle rootView) {
        // Registering before any request is sent lets the replies reach onWifiNotifyDataEvent;
        // onDestroy unregisters to end the pairing.
        EventBus.getDefault().register(this);
        isFirstVisible = true;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);


        // Any exception here, such as a NullPointerException when no device info is held, is
        // printed and the fragment stays without a first read.
        try {
            deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
            // The first read is attempted only when the device type is non-null and non-empty.
            if (deviceInfoBean.getDeviceType() != null && !deviceInfoBean.getDeviceType().isEmpty()) {
                getPowerData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getPowerData because getPowerData checks it. Example: the view
        // is already set up, so isFirstVisible is true; the tab then becomes visible, which passes
        // true and sends one real-time read.
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 首次显示数据
     */
    private void getPowerData() {
        // Both conditions must hold. Invisible, or already read once, returns without sending
        // anything. Example: visible is true and isFirstVisible is false gives an early return.
        if (!isVisibleToUser || !isFirstVisible) {
            return;
        }
        isFirstVisible = false;

        readDeviceData();//读取当前设备电量
    }


    /**
     * The matched strings are the same keys that the read methods pass to sendWifiInstructions, so
     * each reply goes to its own parser. Every branch hides progress, including a timeout, which
     * updates nothing else. An unknown type is ignored, and any exception is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_REALTIME1")) {
                hideProgress();
                setReadRealtimeData(event.getData());
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_PV_MONTH")) {
                hideProgress();
                setCurrentMonthPowerData(event.getData());
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_PV_YEAR")) {
                hideProgress();
                setCurrentYearPowerData(event.getData());
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_PV_TOTAL")) {
                hideProgress();
                setTotalYearPowerData(event.getData());
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        // The swipe indicator is cleared at once, and the dialog from showProgress stands in for
        // it. The real-time read repeats without checking isFirstVisible.
        swipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout1.setRefreshing(false);
                readDeviceData();
            }
        });
    }


    /**
     * Opening the detail panel hides the summary and always starts on the month tab, which sends a
     * month read.
     */
    @OnClick(R.id.bnt_see_more)
    public void onBind1Click(View view) {
        try {
            swipeRefreshLayout1.setVisibility(View.GONE);
            viewPowerInfoDetail.setVisibility(View.VISIBLE);
            performDateMonth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_date_month)
    public void onBind2Click(View view) {
        performDateMonth();
    }

    @OnClick(R.id.tv_date_year)
    public void onBind3Click(View view) {
        // Tab highlight rule: the selected tab gets white text and an accent background, and the
        // others get accent text and a light background. The month tab keeps its left-rounded
        // shape.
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
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    /**
     * Returns to the summary without a new read. The detail list keeps its last data until the
     * next tab reply.
     */
    @OnClick(R.id.tv_date_exit)
    public void onBind5Click(View view) {
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);
    }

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
     * 从设备当中读取数据
     */
    private void readDeviceData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME1", "01030100003B");
    }

    private void readMonthData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_PV_MONTH", "01030A00001F");
    }

    private void readYearData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_PV_YEAR", "01030A5D0018");
    }

    private void readTotalYearData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_PV_TOTAL", "01030A8D000C");
    }


    /**
     * 设置总的电量数据
     */
    private void setTotalYearPowerData(String data) {
        try {
            totalPowerBean = new TotalPowerBean(data);
            List<PowerBean> powerBeans = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(powerBeans);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当年电量数据
     */
    private void setCurrentYearPowerData(String data) {
        try {
            currentYearPowerBean = new CurrentYearPowerBean(data);
            List<PowerBean> powerBeans = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(powerBeans);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当月电量数据
     */
    private void setCurrentMonthPowerData(String data) {
        try {
            currentMonthPowerBean = new CurrentMonthPowerBean(data);
            // The month view lists the bean's per-day entries from getEToday, while year and total
            // use getEYealData.
            List<PowerBean> powerBeans = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(powerBeans);

            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前设备数据
     */
    private void setReadRealtimeData(String data) {
        // setRealtimeData changes the DeviceInfoBean object obtained from the controller.
        // refreshData then reads its getters to fill the summary.
        deviceInfoBean.setRealtimeData(data);
        nowMode = 0;
        hideProgress();
        refreshData(deviceInfoBean);
    }

    /**
     * Each value passes through CommonUtils.checkEmpty, then goes into the W or kWh format string.
     * The update time is the current time appended to its label.
     */
    private void refreshData(DeviceInfoBean deviceData) {
        tvNowPower.setText(String.format(getString(R.string.inverter_detail_w), CommonUtils.checkEmpty(deviceData.getCurrentPower())));//当前功率

        tvEToday.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(deviceData.getTodayEnergy())));//e当日
        tvEMonth.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(deviceData.getMonthEnergy())));//e本月
        tvEYear.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(deviceData.getYearEnergy())));//e本年
        tvTotal.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(deviceData.getTotalPower())));//总电量
        tvUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());//更新时间

    }


    @Override
    public void onDestroy() {
        // Unregistering stops event delivery to a destroyed fragment whose views may no longer
        // exist.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
