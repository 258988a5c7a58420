/*
 * Reads power figures from a Bluetooth device and shows them in two panels: a realtime summary
 * inside a pull-to-refresh layout, and a history list that switches between month, year and total
 * views. Each read method sends one fixed request frame through BleManager and records in nowMode
 * which reply it expects. notifyDataEvent receives replies from EventBus, sends each one to the
 * matching parser by that value, then resets it to 0. The realtime reply is stored in the device
 * bean shared through BleDataManager, while each history reply is parsed into its own bean whose
 * list fills one shared adapter.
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
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.BleR5DeviceInfoBean;
import com.norverio.localconnection.utils.ble.R5DataBean.CurrentMonthPowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.CurrentYearPowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.PowerBean;
import com.norverio.localconnection.utils.ble.R5DataBean.TotalPowerBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情界面：-信息（电量信息）
 */
public class BleDevicePowerFragment extends BaseFragment {

    /**
     * Wraps the realtime panel. Pulling it sends a new realtime request, and the history buttons
     * swap it with viewPowerInfoDetail by visibility.
     */
    @BindView(R.id.swipeRefreshLayout1)
    SwipeRefreshLayout swipeRefreshLayout1;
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

    //实时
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



    /**
     * Set by each read method to the tag of the reply it waits for: 2 realtime, 40 month, 41 year,
     * 42 total. At 0 no reply is pending, and notifyDataEvent parses nothing.
     */
    private int nowMode;    //当前操作功能

    /**
     * Works with isFirstVisible so that getPowerData makes exactly one automatic realtime read.
     */
    private boolean isVisibleToUser;
    private boolean isFirstVisible;

    /**
     * One adapter serves the month, year and total views, and each history reply replaces its
     * whole data set.
     */
    private BleHisPowerAdapter bleHisPowerAdapter;
    /**
     * Each holds the last parsed reply of its kind and is overwritten by the next one.
     */
    private CurrentMonthPowerBean currentMonthPowerBean;
    private CurrentYearPowerBean currentYearPowerBean;
    private TotalPowerBean totalPowerBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the first request is sent, so the reply to that request reaches this
        // fragment. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Set here and not at declaration, so a visibility hint that arrives before the views
        // exist cannot send a read. Example: setUserVisibleHint(true) runs first and sends
        // nothing, then getPowerData below sends the read.
        isFirstVisible = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), (DividerItemDecoration.VERTICAL)));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);
        // Covers the case where the page is already visible when the view is built.
        getPowerData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every visibility change, but getPowerData acts only on the first visible one
        // after initView.
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The flag is cleared before the request, so later calls do nothing. After that, only
     * pull-to-refresh reads realtime data again.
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
            // The swipe spinner stops at once, and the progress shown by readDeviceData covers the
            // wait instead.
            swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });
    }

    @OnClick(R.id.bnt_see_more)
    public void onBind1Click(View view) {//更多-电量查看

        try {
            // The version string from the shared device bean is parsed as a number, and the
            // history panel opens only from 3200 up. A missing bean or a non-numeric string
            // throws, and the catch only prints it, so the tap then changes nothing.
            int mod = Integer.parseInt(BleDataManager.getInstance().getR5DeviceBean().getMod_versionPlus());
            if (mod >= 3200) {
                swipeRefreshLayout1.setVisibility(View.GONE);
                viewPowerInfoDetail.setVisibility(View.VISIBLE);
                // Opening the panel always starts on the month view and sends the month request.
                performDateMonth();
            } else {
                ToastUtils.showShort(R.string.not_supported_by_the_current_device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_date_month)
    public void onBind2Click(View view) { //历史电量-月视图
        // Each tab tap sends a fresh request. Previously parsed beans are never shown again
        // without a new reply.
        performDateMonth();
    }

    @OnClick(R.id.tv_date_year)
    public void onBind3Click(View view) {   //历史电量-年视图
        // The chosen tab gets white text and the accent background, and the other two get accent
        // text and light backgrounds. The total and month handlers follow the same pattern.
        tvDateMonth.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvDateTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readYearData();
    }

    @OnClick(R.id.tv_date_total)
    public void onBind4Click(View view) {//历史电量-总量视图
        tvDateMonth.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        tvDateYear.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    @OnClick(R.id.tv_date_exit)
    public void onBind5Click(View view) {//历史电量退出
        // Returns to the realtime panel without sending anything. The history list keeps its rows
        // until the next history reply replaces them.
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);
    }



    private void performDateMonth() {
        tvDateMonth.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvDateYear.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readMonthData();
    }

    /**
     * 实时
     */
    private void readDeviceData() {
        // The progress stays up until notifyDataEvent hides it, on a good reply, an error code or
        // a failure event.
        showProgress();
        nowMode = 2;
        // The device type in the shared bean selects one of two request frames. Both replies are
        // handled alike through nowMode 2.
        if(BleUtils.judgeDecieType(BleDataManager.getInstance().getR5DeviceBean().getDeviceType())==2){
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030100004B0401"));
        }
        else{
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030100003B05E5"));
        }

    }

    /**
     * 获取每月电量数据
     */
    private void readMonthData() {
        // Every history read takes the same three steps: show progress, set the expected tag, send
        // one fixed frame.
        showProgress();
        nowMode = 40;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030A00001F07DA"));
    }

    /**
     * 获取每年电量数据
     */
    private void readYearData() {
        showProgress();
        nowMode = 41;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030A5D0018D7CA"));
    }

    /**
     * 获取总量数据
     */
    private void readTotalYearData() {
        showProgress();
        nowMode = 42;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030A8D000CD63C "));
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the parsers below can update views.
     * BleDeviceinfoFragment also subscribes to NotifyDataEvent and receives each event, so nowMode
     * is what ties a reply to this fragment's own request. With nowMode at 0, a good reply only
     * hides the progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Failure events or events without data, timeout or not, hide the progress indicator and
        // show a message.
        if (event != null && event.getData() != null && !event.isException()) {//蓝牙返回的数据
            // An error reply leaves nowMode as it was, so the next good reply still goes to the
            // pending parser.
            if (BleUtils.isErrorCode(event.getData())) {    //判断错误码
                hideProgress();
                return;
            }
            try {
                hideProgress();
                // At most one branch matches, because nowMode holds a single value. Example: after
                // readYearData sets 41, the reply goes only to setCurrentYearPowerData.
                if (nowMode == 2) {
                    setReadRealtimeData(event.getData());
                }
                if (nowMode == 40) {
                    setCurrentMonthPowerData(event.getData());
                }
                if (nowMode == 41) {
                    setCurrentYearPowerData(event.getData());
                }
                if (nowMode == 42) {
                    setTotalYearPowerData(event.getData());
                }
                // Cleared after dispatch, so a second notification for the same request is not
                // parsed again.
                nowMode = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event != null) {
            // Covers events with null data or flagged as exceptions. nowMode is not cleared, so a
            // later good reply is still parsed.
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
        }
    }


    /**
     * A parse failure is caught before setData runs, so the list keeps its previous rows and the
     * update time stays as it was.
     */
    private void setTotalYearPowerData(String data) {   //总量
        try {
            // The bean is parsed again from each total reply.
            totalPowerBean = new TotalPowerBean(data);
            List<PowerBean> eYealData = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(eYealData);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Follows the same steps as the total view: parse, replace the list rows, stamp the time. A
     * failed parse leaves the list unchanged.
     */
    private void setCurrentYearPowerData(String data) { //每年
        try {

            currentYearPowerBean = new CurrentYearPowerBean(data);

            List<PowerBean> eYealData = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(eYealData);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setCurrentMonthPowerData(String data) {    //每月
        try {
            currentMonthPowerBean = new CurrentMonthPowerBean(data);
            // The month bean's getEToday list supplies the rows, where the year and total beans
            // use getEYealData.
            List<PowerBean> eToday = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(eToday);
            tvPowerDetailUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes into the bean shared through BleDataManager, so any later reader of that bean sees
     * these realtime values. refreshData then reads them back from the same object.
     */
    private void setReadRealtimeData(String data) {
        BleR5DeviceInfoBean r5DeviceBean = BleDataManager.getInstance().getR5DeviceBean();
        r5DeviceBean.setRealtimeData(data);
        nowMode = 0;
        hideProgress();
        refreshData(r5DeviceBean);


    }

    private void refreshData(BleR5DeviceInfoBean r5DeviceBean) {
        // Each getter's value passes through CommonUtils.checkEmpty before it is put into the watt
        // or kWh format string.
        tvNowPower.setText(String.format(getString(R.string.inverter_detail_w), CommonUtils.checkEmpty(r5DeviceBean.getCurrentPower())));
        tvEToday.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(r5DeviceBean.getTodayEnergy())));
        tvEMonth.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(r5DeviceBean.getMonthEnergy())));
        tvEYear.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(r5DeviceBean.getYearEnergy())));
        tvTotal.setText(String.format(getString(R.string.inverter_detail_kwh), CommonUtils.checkEmpty(r5DeviceBean.getTotalPower())));
        // The time shown is taken from CommonUtils.getCurrentTime when the panel is filled.
        tvUpdateTime.setText(getString(R.string.remote_control_update_time) + CommonUtils.getCurrentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, the bus would keep delivering
        // events to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
