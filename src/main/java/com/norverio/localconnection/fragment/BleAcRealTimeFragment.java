/*
 * Shows live AC, load and battery readings from a device reached over BLE by running a chain of
 * three read requests. A read starts once the page is both created and visible, or on a
 * pull-to-refresh. Each request is written through BleManager, and its reply comes back as a
 * NotifyDataEvent on the main thread. The field nowMode records which reply is expected, so
 * onNotifyDataEvent can parse the data, store it in the shared ACDeviceInfoBean held by
 * BleDataManager, update the views and send the next request. A timeout, a parse error or the last
 * reply clears nowMode and hides the progress indicator.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.activity.BleBasicInfoActivity;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.ACDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.WifiACBatteryBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration happens in initView and is undone in onDestroy, so the subscriber stays
 * live for the fragment's whole life, not only while its view is shown.
 */
public class BleAcRealTimeFragment extends BaseFragment {
    private boolean isVisibleToUser;// fragment是否可见
    private boolean isFirstVisible;//判断fragment是否第一次可见
    @BindView(R2.id.iv_inverter_ac_system_img)
    ImageView ivInverterAcSystemImg;
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;
    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Step marker of the read chain, where empty means idle. An event that arrives while it is
     * empty matches no branch and is ignored. Each step sets the next value before writing the
     * next request, so the reply goes to the right parser.
     */
    private String nowMode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registered before any request is sent, so the first reply can reach
            // onNotifyDataEvent.
            EventBus.getDefault().register(this);
            if (CommonUtils.isChineseEnv()) {
                ivInverterAcSystemImg.setImageResource(R.drawable.inverter_ac_system_img);
            } else {
                ivInverterAcSystemImg.setImageResource(R.drawable.inverter_ac_system_img_en);
            }
            // Arms the one-shot first read. getRealData runs it now only if
            // setUserVisibleHint(true) came earlier; otherwise the later visibility call triggers
            // it.
            isFirstVisible = true;
            getRealData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getRealData() {
        // Both flags must be true. Whether visibility or initView comes first, exactly one read
        // fires at the second call. Clearing isFirstVisible stops later visibility changes from
        // reading again.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    /**
     * 获取设备基本信息
     */
    private void readDeviceData() {
        // The progress indicator stays up until the chain ends in onNotifyDataEvent, through the
        // last step, a timeout or an exception.
        showProgress();
        readData();
    }

    /**
     * 读取 ble 数据
     */
    private void readData() {
        //读取 ble 基本数据
        nowMode = "UDP_AC_DEVICE_STATUS";
        // The step is set before the write because the reply arrives later as an event and must be
        // parsed by the device-status branch. Calling this in the middle of a chain restarts it
        // from the first step.
        BleManager.getInstance().writeBleData(BleUtils.sendData("010322050017"));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before getRealData so that its check sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A timeout ends the sequence at whatever step it reached. It is checked before the
            // branches, so a timeout event is never parsed like a reply.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }
            if (nowMode.equals("UDP_AC_DEVICE_STATUS")) {
                // The reply is a hex string and the offsets count characters, so 6..8 is one byte
                // while 78..82, 82..86 and 94..98 are two bytes each. A reply shorter than 98
                // characters, or a null one, throws here, and the catch ends the chain.
                String runStatus = event.getData().substring(6, 8);
                BleDataManager.getInstance().getAcDeviceBean().setRunStatus(runStatus);
                String serverTimeStr = event.getData().substring(78, 82);
                String batteryAcStr = event.getData().substring(82, 86);
                String batteryPowStr = event.getData().substring(94, 98);
                String batteryVoltTen = BleUtils.unit16TO10_int(serverTimeStr);
                String batteryAcTen = BleUtils.unit16TO10_int(batteryAcStr);
                String batteryPowTen = BleUtils.unit16TO10_int(batteryPowStr);
                // Current and power are passed through WifiUtils.getUnsignedByte after conversion;
                // voltage is not.
                batteryAcTen = WifiUtils.getUnsignedByte(batteryAcTen) + "";
                batteryPowTen = WifiUtils.getUnsignedByte(batteryPowTen) + "";
                String batteryVolt = BleUtils.set1PointData(batteryVoltTen);
                String batteryAc = BleUtils.set2PointData(batteryAcTen);

                BleDataManager.getInstance().getAcDeviceBean().setBatteryVolt(batteryVolt);
                BleDataManager.getInstance().getAcDeviceBean().setBatteryAc(batteryAc);
                BleDataManager.getInstance().getAcDeviceBean().setBatteryW(batteryPowTen);
                tvStoreBatteryV.setText(batteryVolt + "V");
                tvStoreBatteryAc.setText(batteryAc + "A");
                tvStoreBatteryPow.setText(batteryPowTen + "W");
                // The next step is set and its request written before the activity callback, so
                // the chain continues even when no host activity is attached.
                nowMode = "UDP_AC_DEVICE_RUNNING";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103222A000D"));

                //回调用于通知主页面 告知设备运行状态
                BleBasicInfoActivity mActivity = (BleBasicInfoActivity) getActivity();
                // getActivity returns null once the fragment is detached. The cast assumes the
                // host is BleBasicInfoActivity; any other host throws into the catch, which clears
                // nowMode.
                if (mActivity != null) {
                    mActivity.refreshPowerStatus(runStatus);
                }
            } else if (nowMode.equals("UDP_AC_DEVICE_RUNNING")) {
                // The next request goes out before this reply is parsed, so parsing overlaps the
                // next round trip.
                nowMode = "UDP_AC_BATTERY_TYPE1";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103334A000B"));

                // The whole reply is handed to the bean, which fills the fields that
                // initRunningACInfo reads back.
                BleDataManager.getInstance().getAcDeviceBean().setRealtimeACDataByWifi(event.getData());
                initRunningACInfo();
            } else if (nowMode.equals("UDP_AC_BATTERY_TYPE1")) {
                // Last step. The chain is ended before parsing, so a failure below still leaves it
                // idle.
                nowMode = "";
                hideProgress();
                WifiACBatteryBean.getInstance().setACBatParam1(event.getData());
                String batType = WifiACBatteryBean.getInstance().getBatType();
                String batCapcity = WifiACBatteryBean.getInstance().getBatCapcity();

                BleDataManager.getInstance().getAcDeviceBean().setBatteryType(batType);
                BleDataManager.getInstance().getAcDeviceBean().setBatteryCap(batCapcity);
                // Any battery type string containing the character 1 is shown as lithium; every
                // other value is shown as lead-acid.
                tvStoreBatteryType.setText(batType.contains("1") ? mContext.getResources().getString(R.string.lithium_battery) : mContext.getResources().getString(R.string.lead_acid));
                tvStoreBatteryCapacity.setText(batCapcity + "Ah");
            }
        } catch (Exception e) {
            // A failure in any step resets the chain and hides progress, so the indicator does not
            // stay up.
            nowMode = "";
            hideProgress();
            AppLog.d(e.toString());
        }

    }

    /**
     * Reads values back from the shared bean, which the running step filled. The first load row
     * takes the bean's PV1 values.
     */
    private void initRunningACInfo() {
        ACDeviceInfoBean bean = BleDataManager.getInstance().getAcDeviceBean();
        tvStoreAc1V.setText(bean.getAC1_V());
        tvStoreAc1A.setText(bean.getAC1_A());
        tvStoreAc1W.setText(bean.getAC1_W());
        tvStoreAc1Hz.setText(bean.getAC1_Hz());
        tvStoreLoadV1.setText(bean.getPV1_V());
        tvStoreLoadAc1.setText(bean.getPV1_A());
        tvStoreLoadApw1.setText(bean.getPV1_VA());
        tvStoreLoadCurw1.setText(bean.getPV1_W());
        tvStoreLoadHz1.setText(bean.getPV1_HZ());
        // Appends the time of this update to its label.
        tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), CommonUtils.getCurrentTime()));
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once, and readDeviceData shows its own
                // progress instead. This path ignores isFirstVisible, so every pull reads again.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, events posted later no longer reach this fragment.
        EventBus.getDefault().unregister(this);
    }

}
