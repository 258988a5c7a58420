/*
 * Shows an inverter's live power figures and, on request, its monthly, yearly or all-years energy
 * history, all read over Bluetooth LE. Each read method stores a tag in nowMode and writes one
 * command through BleManager. The reply arrives later as a NotifyDataEvent on the main thread, and
 * notifyDataEvent uses that tag to choose the parser that fills either the summary text views or
 * the history list. The see-more and exit clicks swap the summary panel, which sits inside the
 * swipe-refresh layout, with the detail panel. The automatic first read happens once, and only
 * after the views exist and the page is visible. The fragment stays registered on EventBus from
 * initView until onDestroy.
 */
package com.norverio.localconnection.ble.fragment;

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
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.adapter.BleHisPowerAdapter;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridCurrentMonthPowerBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridCurrentYearPowerBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridPowerBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridTotalPowerBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDevicePowerFragment extends BaseFragment {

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

    @BindView(R2.id.view_power_info)
    LinearLayout viewPowerInfo;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last value passed to setUserVisibleHint; it stays false until the host reports the page
     * visible.
     */
    private boolean isVisibleToUser;
    @BindView(R2.id.view_power_info_detail)
    LinearLayout viewPowerInfoDetail;

    private BleHisPowerAdapter bleHisPowerAdapter;
    private BleGridCurrentMonthPowerBean currentMonthPowerBean;
    private BleGridCurrentYearPowerBean currentYearPowerBean;
    private BleGridTotalPowerBean totalPowerBean;
    /**
     * Set true in initView and cleared by the first automatic load, so that load runs at most
     * once; as a field it starts false, so visibility changes before initView trigger nothing.
     */
    private boolean isFirstVisible;
    /**
     * Tag of the request awaiting a reply: 2 for live data, 40 for month, 41 for year, 42 for
     * total, 0 for none. Only the latest request is tracked, so a reply is parsed by whichever
     * read was sent last.
     */
    private int nowMode;//当前数据模式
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
    @BindView(R2.id.tv_power_detail_update_time)
    TextView tvPowerDetailUpdateTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_power_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before the first read below so a subscriber exists when the reply
        // event is posted; onDestroy undoes it.
        EventBus.getDefault().register(this);
        isFirstVisible = true;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(recyclerView);
        recyclerView.setAdapter(bleHisPowerAdapter);

        // Covers the case where the page was already marked visible before the views existed.
        getPowerData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getPowerData runs, so the check there sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getPowerData() {
        // Both flags must hold. If initView runs before setUserVisibleHint(true), the load happens
        // in that second call; if setUserVisibleHint(true) comes first, it happens in initView.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout1.setOnRefreshListener(() -> {
            // The pull spinner stops at once, and showProgress inside readDeviceData shows the
            // wait instead. Pull-to-refresh always rereads live data and bypasses the
            // first-visible gate.
            swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });
    }

    @OnClick(R2.id.bnt_see_more)
    public void onBind1Click(View view) {
        // Hides the summary, shows the history panel, then selects the month tab and requests
        // month data; any exception here shows a not-supported toast.
        try {
            swipeRefreshLayout1.setVisibility(View.GONE);
            viewPowerInfoDetail.setVisibility(View.VISIBLE);
            performDateMonth();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_not_supported_by_the_current_device);
        }
    }

    @OnClick(R2.id.tv_date_month)
    public void onBind2Click(View view) {
        performDateMonth();
    }

    @OnClick(R2.id.tv_date_year)
    public void onBind3Click(View view) {
        // Year tab selected: it gets white text and the accent background, the other two get
        // accent text, and the month tab keeps its left-rounded shape.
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
        // Same styling scheme as the year tab, with the total tab as the selected one.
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
        // Returns to the summary view; the history list keeps the last data it received.
        swipeRefreshLayout1.setVisibility(View.VISIBLE);
        viewPowerInfoDetail.setVisibility(View.GONE);
    }

    private void performDateMonth() {
        // Month tab selected. This is reached both from its own click and from see-more, so the
        // history panel always opens on month data.
        tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));

        tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);

        readMonthData();
    }

    /**
     * 检测设备相型
     */
    private void readDeviceData() {
        // notifyDataEvent hides the progress shown here when a reply, an error code or a timeout
        // arrives. The command sent depends on whether checkDevicePhase returns 2 for the stored
        // device type.
        showProgress();
        nowMode = 2;
        int devicePhase = BleUtils.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
        if (devicePhase == 2) {
            BleManager.getInstance().writeBleData(BleUtils.sendData("01030100004B"));
        } else {
            BleManager.getInstance().writeBleData(BleUtils.sendData("01030100003B"));
        }
    }

    /**
     * 每月数据
     */
    private void readMonthData() {
        showProgress();
        // Every read follows the same order of showing progress, setting the tag, then writing, so
        // the tag is in place before any reply can be handled.
        nowMode = 40;
        BleManager.getInstance().writeBleData(BleUtils.sendData("01030A00001F"));
    }

    /**
     * 每年数据
     */
    private void readYearData() {
        showProgress();
        nowMode = 41;
        BleManager.getInstance().writeBleData(BleUtils.sendData("01030A5D0018"));
    }

    /**
     * 总年数据
     */
    private void readTotalYearData() {
        showProgress();
        nowMode = 42;
        BleManager.getInstance().writeBleData(BleUtils.sendData("01030A8D000C "));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Only events with data and no exception are parsed, and a device error code just ends the
        // progress. Events flagged as timeout show a data-error toast instead.
        if (event != null && event.getData() != null && !event.isException()) {
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
            } else {
                try {
                    hideProgress();
                    // The tag chosen when the command was sent decides the parser; the tags
                    // differ, so at most one branch runs.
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
                    // Clearing the tag makes later events with no pending request fall through
                    // every branch.
                    nowMode = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (event != null && event.isTimeout()) {
            ToastUtils.showShort(R.string.local_data_error);
            hideProgress();
        }
    }

    private void setTotalYearPowerData(String data) {
        try {
            // Parsed again from each total reply.
            totalPowerBean = new BleGridTotalPowerBean(data);
            // Its getEYealData list replaces the adapter contents, and the detail timestamp is set
            // to the current time.
            List<BleGridPowerBean> data1 = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(data1);
            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentYearPowerData(String data) {
        try {
            // Each year reply builds a new bean whose getEYealData list replaces the adapter
            // contents. Parse failures are only logged, so the list keeps its previous data.
            currentYearPowerBean = new BleGridCurrentYearPowerBean(data);
            List<BleGridPowerBean> data1 = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(data1);
            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentMonthPowerData(String data) {
        try {
            // Its getEToday list fills the adapter.
            currentMonthPowerBean = new BleGridCurrentMonthPowerBean(data);
            List<BleGridPowerBean> data1 = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(data1);
            tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setReadRealtimeData(String data) {
        // The reply is stored on the device bean held by BleDataManager, and refreshData then
        // reads the values back from that same bean.
        BleDataManager.getInstance().getGridDeviceBean().setRealtimeData(data);
        nowMode = 0;
        hideProgress();
        refreshData(BleDataManager.getInstance().getGridDeviceBean());
    }

    private void refreshData(BleGridDeviceInfoBean infoBean) {
        // Each value passes through CommonUtils.checkEmpty before it is put into a format string:
        // current power uses the W format and the four energy totals use the kWh one.
        tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w), CommonUtils.checkEmpty(infoBean.getCurrentPower())));
        tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(infoBean.getTodayEnergy())));
        tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(infoBean.getMonthEnergy())));
        tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(infoBean.getYearEnergy())));
        tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh), CommonUtils.checkEmpty(infoBean.getTotalPower())));
        // The timestamp comes from CommonUtils.getCurrentTime when the reply is displayed, not
        // from the device.
        tvUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
