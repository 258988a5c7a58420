/*
 * Shows a storage device's energy figures over Wi-Fi on two pages. A summary page gives current
 * power and today, month, year and total energy, and a detail page lists month, year or total
 * history. Each read sends a fixed command tagged with a data type. The reply returns as a
 * WifiNotifyDataEvent on the main thread, and onWifiNotifyDataEvent routes it by that tag to the
 * parser that fills the matching views. The summary loads once when the view is built and the
 * fragment is visible, then on pull-to-refresh; the detail tabs load when clicked. See-more and
 * exit switch between swipeRefreshLayout1 (the summary) and viewPowerInfoDetail (the detail), so
 * only one is visible at a time.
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
import com.norverio.localconnection.R2;
import com.norverio.localconnection.adapter.BleHisPowerAdapter;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.CurrentMonthPowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.CurrentYearPowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.PowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.TotalPowerBean;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.StoreDevicePowerInfoBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDevicePowerFragment extends BaseFragment {

    @BindView(R2.id.tv_date_exit)
    TextView tvDateExit;
    @BindView(R2.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R2.id.tv_date_year)
    TextView tvDateYear;
    @BindView(R2.id.tv_date_total)
    TextView tvDateTotal;
    @BindView(R2.id.view_powerInfo_detail)
    LinearLayout viewPowerInfoDetail;

    @BindView(R2.id.view_powerInfo)
    LinearLayout viewPowerInfo;
    @BindView(R2.id.swipeRefreshLayout1)
    SwipeRefreshLayout swipeRefreshLayout1;
    @BindView(R2.id.bnt_see_more)
    Button bntSeeMore;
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
    @BindView(R2.id.tv_updateTime)
    TextView tvUpdateTime;
    /**
     * Starts false and is set true only in initView, so a visibility hint before the views exist
     * cannot trigger a load.
     */
    private boolean isFirstVisible;
    private TotalPowerBean totalPowerBean;
    private CurrentYearPowerBean currentYearPowerBean;
    private CurrentMonthPowerBean currentMonthPowerBean;
    private boolean isVisibleToUser;
    /**
     * Created once and reused; each summary reply is fed into it and then rendered.
     */
    private StoreDevicePowerInfoBean deviceInfoBean = new StoreDevicePowerInfoBean();
    @BindView(R2.id.rv_his_power)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_power_detail_update_time)
    TextView tvPowerDetailUpdateTime;
    /**
     * Shared by all three detail tabs: each reply replaces its data, so whichever reply arrives
     * last is what the list shows, even when it belongs to an earlier tab.
     */
    private BleHisPowerAdapter bleHisPowerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 注册事件订阅
        EventBus.getDefault().register(this);

        isFirstVisible = true;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);

        // Called here and from setUserVisibleHint because either may come last; the first load
        // fires on whichever call finds both flags true.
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

            //加载
            readDeviceData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each branch's tag equals the one its read method sent, which is how replies reach
            // the matching parser.
            if (event.getDataType().equals("UDP_STORE_D_M_Y_T_POWERDATA")) {
                hideProgress();
                String data = event.getData();
                setReadRealtimeData(data);
            } else if (event.getDataType().equals("UDP_STORE_INVERTER_PV_MONTH")) {
                hideProgress();
                String data = event.getData();
                setCurrentMonthPowerData(data);
            } else if (event.getDataType().equals("UDP_STORE_INVERTER_PV_YEAR")) {
                hideProgress();
                String data = event.getData();
                setCurrentYearPowerData(data);
            } else if (event.getDataType().equals("UDP_STORE_INVERTER_PV_TOTAL")) {
                hideProgress();
                String data = event.getData();
                setTotalYearPowerData(data);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception s) {
            AppLog.d(s.toString());
        }
    }

    @Override
    public void setListener() {
        //刷新
        swipeRefreshLayout1.setOnRefreshListener(() -> {
            // The swipe spinner is dropped at once because showProgress shows the loading state
            // instead.
            swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });
    }

    @OnClick(R2.id.bnt_see_more)
    public void onBind1Click(View view) {
        try {
            swipeRefreshLayout1.setVisibility(View.GONE);
            // Opening the detail page always starts on the month tab and fetches fresh month data.
            viewPowerInfoDetail.setVisibility(View.VISIBLE);
            performDateMonth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.tv_date_month)
    public void onBind2Click(View view) {
        performDateMonth();
    }

    @OnClick(R2.id.tv_date_year)
    public void onBind3Click(View view) {
        // The selected tab gets white text on the accent background, and the others get accent
        // text on the light background; the month tab keeps a left-rounded drawable in both
        // states.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);

        readYearData();  //年发电量
    }

    @OnClick(R2.id.tv_date_total)
    public void onBind4Click(View view) {
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);

        readTotalYearData();
    }

    @OnClick(R2.id.tv_date_exit)
    public void onBind5Click(View view) {
        // Returns to the summary without reloading it.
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

        readMonthData(); //月发电量
    }

    private void readDeviceData() {
        showProgress();
        // The command string goes out unchanged, and its paired tag routes the reply back; the
        // other read methods below follow the same pattern.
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

    private void setTotalYearPowerData(String data) {
        try {
            totalPowerBean = new TotalPowerBean(data);

            // Each detail reply builds a new bean from the raw data and hands its list to the
            // adapter; the label is stamped with CommonUtils.getCurrentTime() at parse time.
            List<PowerBean> powerBeanList = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(powerBeanList);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentYearPowerData(String data) {
        try {
            currentYearPowerBean = new CurrentYearPowerBean(data);

            List<PowerBean> powerBeanList = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(powerBeanList);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    private void setCurrentMonthPowerData(String data) {
        try {
            currentMonthPowerBean = new CurrentMonthPowerBean(data);

            // The month tab lists the bean's getEToday entries, while the year and total tabs use
            // getEYealData.
            List<PowerBean> powerBeanList = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(powerBeanList);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    private void setReadRealtimeData(String data) {
        deviceInfoBean.setRealtimeData(data);
        hideProgress();
        refreshData(deviceInfoBean);
    }

    private void refreshData(StoreDevicePowerInfoBean storeDeviceInfo) {
        // Each value passes through CommonUtils.checkEmpty before it is put into the
        // inverter_detail_w or inverter_detail_kwh format string.
        tvNowPower.setText(String.format(getString(R.string.inverter_detail_w), CommonUtils.checkEmpty(storeDeviceInfo.getCurrentPower())));
        tvEToday.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(storeDeviceInfo.getTodayEnergy())));
        tvEMonth.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(storeDeviceInfo.getMonthEnergy())));
        tvEYear.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(storeDeviceInfo.getYearEnergy())));
        tvTotal.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(storeDeviceInfo.getTotalEnergy())));

        tvUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView so replies stop reaching the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
