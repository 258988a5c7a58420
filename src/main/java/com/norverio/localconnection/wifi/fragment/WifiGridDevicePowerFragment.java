/*
 * Shows a grid device's power figures read over Wi-Fi, on a summary page (current power plus day,
 * month, year and total energy) and a detail page whose list shows month, year or total history.
 * Each read shows a progress indicator and sends a tagged instruction through the
 * WifiDataController singleton. The reply comes back as a WifiNotifyDataEvent on the main thread
 * through EventBus and is matched by the same tag. The handler hides progress and parses the
 * payload into a bean that fills the text views or the shared list adapter. The summary read runs
 * once, when the page first becomes visible, and again on each swipe-to-refresh; the detail page
 * is opened and closed by buttons.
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
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridDevicePowerFragment extends BaseFragment {

    @BindView(R2.id.tv_date_month)
    TextView tvDateMonth;

    @BindView(R2.id.tv_date_year)
    TextView tvDateYear;

    @BindView(R2.id.tv_date_total)
    TextView tvDateTotal;

    @BindView(R2.id.view_power_info_detail)
    LinearLayout viewPowerInfoDetail;

    @BindView(R2.id.swipeRefreshLayout1)
    SwipeRefreshLayout swipeRefreshLayout1;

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

    @BindView(R2.id.tv_date_exit)
    TextView tvDateExit;
    @BindView(R2.id.tv_power_detail_update_time)
    TextView tvPowerDetailUpdateTime;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.bnt_see_more)
    Button bntSeeMore;

    /**
     * One adapter serves all three history tabs; each parsed reply replaces its whole data set, so
     * the list shows whichever reply arrived last.
     */
    private BleHisPowerAdapter bleHisPowerAdapter;

    /**
     * Taken from the controller singleton in initView; realtime replies are written into this same
     * object before it is rendered.
     */
    private DeviceInfoBean deviceInfoBean;
    private int nowMode;

    /**
     * These keep the most recently parsed history reply of each kind; the adapter is fed from them
     * when each one is built.
     */
    private BleGridCurrentMonthPowerBean currentMonthPowerBean;
    private BleGridCurrentYearPowerBean currentYearPowerBean;
    private BleGridTotalPowerBean totalPowerBean;

    /**
     * Both flags together make the realtime read fire only once: isVisibleToUser comes from
     * setUserVisibleHint and isFirstVisible is armed in initView.
     */
    private boolean isVisibleToUser;
    private boolean isFirstVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must come before any read is sent, or the reply event would have no
        // subscriber; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // A visibility hint that arrives before this point finds isFirstVisible still false, its
        // default, and reads nothing; this assignment re-arms the read so the check below can fire
        // it.
        isFirstVisible = true;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);

        // Any exception from the controller lookup or the device-info bean is printed and skips
        // the first read; the view setup above is already done by then.
        try {
            deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
            // The first read is attempted here only when the device type is non-empty, which
            // covers a page that was already marked visible before its views existed.
            if (deviceInfoBean.getDeviceType() != null && !deviceInfoBean.getDeviceType().isEmpty()) {
                getPowerData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getPowerData runs so that its check sees the new value; for
        // example, a change from hidden to visible on a fresh page triggers the one read.
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    // Reads the realtime data only the first time the page becomes visible
    private void getPowerData() {
        // The flag is cleared before the read is sent, so later visibility changes and repeated
        // calls do nothing; only swipe-to-refresh reads again.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readDeviceData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Each tag here must equal the tag passed to sendWifiInstructions by the matching read
            // method, and events with any other tag are ignored. Any exception, including one
            // thrown by the setters below, is only logged.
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
        swipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because showProgress, called by the read,
                // signals the wait instead.
                swipeRefreshLayout1.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    @OnClick(R2.id.bnt_see_more)
    public void onBind1Click(View view) {
        // Opening the detail page hides the summary and selects the month tab, which also sends
        // the month read.
        try {
            swipeRefreshLayout1.setVisibility(View.GONE);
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
        // The selected tab gets white text and its highlighted background, and the other two get
        // accent text; the month tab keeps a left-rounded shape in both states.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readYearData();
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
        // Going back only swaps visibility, so the history list keeps its last data for the next
        // time the page is opened.
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);

    }


    /**
     * This styles the month tab as selected and then requests month data; the "see more" button
     * and the month tab both come through here.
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
     * Every read shows progress first; the event handler hides it when the reply for this tag or a
     * timeout arrives.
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
     * If parsing fails, the exception is printed, and the list and the update-time label keep
     * their previous contents.
     */
    private void setTotalYearPowerData(String data) {
        try {
            totalPowerBean = new BleGridTotalPowerBean(data);
            List<BleGridPowerBean> eYealData = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(eYealData);

            // The "%s%s" format simply joins the label and the current time, the same as the
            // concatenation used by the other history setters.
            tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), CommonUtils.getCurrentTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentYearPowerData(String data) {
        try {
            currentYearPowerBean = new BleGridCurrentYearPowerBean(data);
            List<BleGridPowerBean> eYealData = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(eYealData);

            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentMonthPowerData(String data) {
        try {
            currentMonthPowerBean = new BleGridCurrentMonthPowerBean(data);
            List<BleGridPowerBean> eToday = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(eToday);

            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the history setters this has no try block, so a failure here reaches the catch in
     * onWifiNotifyDataEvent and is logged there.
     */
    private void setReadRealtimeData(String data) {

        deviceInfoBean.setRealtimeData(data);
        nowMode = 0;
        hideProgress();
        refreshData(deviceInfoBean);
    }

    private void refreshData(DeviceInfoBean bean) {

        // Each value passes through CommonUtils.checkEmpty before being placed into the W or kWh
        // format string; the total figure comes from getTotalPower.
        tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w), CommonUtils.checkEmpty(bean.getCurrentPower())));
        tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(bean.getTodayEnergy())));
        tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(bean.getMonthEnergy())));
        tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(bean.getYearEnergy())));
        tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(bean.getTotalPower())));
        tvUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends event delivery to this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
