/*
 * Reads and writes the settings of a storage battery over Wi-Fi, with a screen for editing them.
 * initView registers for EventBus, builds the pickers and sends a read instruction. The reply
 * arrives as a WifiNotifyDataEvent, is parsed into the StoreBatteryBean singleton, and refreshData
 * copies it into the views. Saving validates each field, stores hex strings in fields, and sends a
 * first write. The reply to that write triggers a second write built from the remaining stored
 * fields, so saveParam and onWifiNotifyDataEvent share those fields, and the second write depends
 * on the first having been sent by saveParam.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.norverio.localconnection.common.bean.CustomEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.StoreBatteryBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 储能电池设置
 */
public class WifiStoreBatteryParamFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife from R2 ids when the layout is attached; they are valid from
     * initView until the view is destroyed.
     */
    @BindView(R2.id.iv_action1)                ImageView        ivAction1;
    @BindView(R2.id.tv_title_exit)             TextView         tvTitleExit;
    @BindView(R2.id.tv_title)                  TextView         tvTitle;
    @BindView(R2.id.tv_sub_title)              TextView         tvSubTitle;
    @BindView(R2.id.tv_action2)                TextView         tvAction2;
    @BindView(R2.id.view_title_bar_order_detail) RelativeLayout   viewTitleBarOrderDetail;
    @BindView(R2.id.ll_set_battery_capacity)   LinearLayout     llSetBatteryCapacity;
    @BindView(R2.id.swipeRefreshLayout)        SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.llBatteryTypeSet)          LinearLayout     llBatteryTypeSet;
    @BindView(R2.id.tv_battery_set_type)       TextView         tvBatterySetType;
    @BindView(R2.id.layout_on_off)             LinearLayout     layoutOnOff;
    @BindView(R2.id.shoutdown_swich)           Switch           shoutdownSwich;
    @BindView(R2.id.tv_battery_capacity)       TextView         tvBatteryCapacity;
    @BindView(R2.id.tv_show_battery_capacity)  TextView         tvShowBatteryCapacity;
    @BindView(R2.id.ll_discharge_depth)        LinearLayout     llDischargeDepth;
    @BindView(R2.id.tv_battery_type)           TextView         tvBatteryType;
    @BindView(R2.id.ll_float_voltage)          LinearLayout     llFloatVoltage;
    @BindView(R2.id.ll_float_time)             LinearLayout     llFloatTime;
    @BindView(R2.id.view_discharge_depth)      LinearLayout     viewDischargeDepth;
    @BindView(R2.id.ll_ac_param_group)         ParentLinearLayout llAcParamGroup;
    @BindView(R2.id.tv_expert_batdischg_volt)  TextView         tvExpertBatdischgVolt;
    @BindView(R2.id.tv_expert_charge)          TextView         tvExpertCharge;
    @BindView(R2.id.tv_expert_discharge)       TextView         tvExpertDischarge;
    @BindView(R2.id.tv_range_float_voltage)    TextView         tvRangeFloatVoltage;
    @BindView(R2.id.tv_range_float_time)       TextView         tvRangeFloatTime;
    @BindView(R2.id.tv_range_discharge_limmit) TextView         tvRangeDischargeLimmit;
    @BindView(R2.id.tv_range_batdischg_volt)   TextView         tvRangeBatdischgVolt;
    @BindView(R2.id.tv_range_charge)           TextView         tvRangeCharge;
    @BindView(R2.id.tv_range_discharge)        TextView         tvRangeDischarge;
    @BindView(R2.id.ll_expert_charge)          LinearLayout     llExpertCharge;
    @BindView(R2.id.ll_expert_discharge)       LinearLayout     llExpertDischarge;
    @BindView(R2.id.ll_expert_batdischg_volt)  LinearLayout     llExpertBatdischgVolt;
    @BindView(R2.id.layout_parent)             LinearLayout     layoutParent;           // 弹窗父类布局
    @BindView(R2.id.tv_float_voltage)          TextView         tvFloatVoltage;
    @BindView(R2.id.tv_float_time)             TextView         tvFloatTime;
    @BindView(R2.id.tv_discharge_depth)        TextView         tvDischargeDepth;
    @BindView(R2.id.et_float_voltage)          MyLimitEditText  etFloatVoltage;
    @BindView(R2.id.et_float_time)             MyLimitEditText  etFloatTime;
    @BindView(R2.id.et_discharge_depth)        MyLimitEditText  etDischargeDepth;
    @BindView(R2.id.et_batdischg_volt)         MyLimitEditText  etBatdischgVolt;
    @BindView(R2.id.et_charge_curr)            MyLimitEditText  etChargeCurr;
    @BindView(R2.id.et_discharge_curr)         MyLimitEditText  etDischargeCurr;

    /**
     * batteryView is inflated once in initData and reused each time the capacity wheel popup
     * opens.
     */
    private View              batteryView;
    private PopupWindow       popupWindow;
    private Poup_select_battery  poup_select_battery;
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Holds "1" for lithium or "0" for lead acid, taken from the lithium and lead_acid constants
     * below. It starts as "0", so a save before any read or pick is encoded as lead acid.
     */
    private String            batteryType = "0";
    private String            lithium     = "1";
    private String            lead_acid   = "0";

    /**
     * Index in addressList of the last capacity picked, passed back to the wheel as its starting
     * position; 0 selects "50Ah".
     */
    private int    addressItem = 0;
    private String batTypeCode;               // 蓄电池类型代码

    /**
     * The hex fields are filled by saveParam and read again in onWifiNotifyDataEvent. The values
     * of the first write are used at once, while the rest wait for the first write's reply.
     */
    private String capacityHex;               // 蓄电池容量
    private String floatVoltHex;              // 充电电压
    private String floatTimeHex;              // 充电时间
    private String dischargeDepthHex;         // 放电深度
    private String batLowVoltHex;             // 放电电压限制值
    private String chargeCurrHex;             // 充电电流
    private String dischargeCurrHex;          // 放电电流
    private String autoWakeHex;               // 自动唤醒
    /**
     * These three values are not edited on this screen; saveParam copies them from
     * StoreBatteryBean and writes them back as they were read.
     */
    private String batProtHigh;
    private String batProtLow;
    private String batOpenVolt;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_battery_set_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before readData runs so the read reply is not missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_cloud_expert_battery_set);
        initData();
        readData();
    }

    private void initData() {
        batteryView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        poup_select_battery = new Poup_select_battery(mContext);
        // Builds 20 entries, from "50Ah" (i=1) to "1000Ah" (i=20) in steps of 50, which matches
        // the 50–1000 range that saveParam checks. The log call runs on every pass and prints the
        // whole list so far.
        for (int i = 1; i < 21; i++) {
            String address = (i * 50) + "Ah";
            addressList.add(address);
            AppLog.d(addressList.toString());
        }

        // Choosing a type in the popup only changes batteryType and which rows are shown. Lithium
        // shows the auto-wake switch and the discharge depth row, and lead acid hides both;
        // nothing is sent until save.
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean isLithium) {
                if (isLithium) {
                    tvBatterySetType.setText(R.string.local_lithium_battery);
                    batteryType = lithium;
                    layoutOnOff.setVisibility(View.VISIBLE);
                    viewDischargeDepth.setVisibility(View.VISIBLE);
                } else {
                    tvBatterySetType.setText(R.string.local_lead_acid);
                    batteryType = lead_acid;
                    layoutOnOff.setVisibility(View.GONE);
                    viewDischargeDepth.setVisibility(View.GONE);
                }
            }
        });
        // Fields set to 1 here are later converted with tenTo16Add0AddRatio at ratio 1, and those
        // set to 0 (time, depth) with tenTo16.
        etFloatVoltage.setPointNum(mContext, 1);
        etFloatTime.setPointNum(mContext, 0);
        etDischargeDepth.setPointNum(mContext, 0);
        etBatdischgVolt.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once, because readData shows its own progress
                // dialog until the reply or a timeout arrives.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    private void readData() {
        showProgress();
        // The reply comes back as a WifiNotifyDataEvent tagged with this same type string, which
        // onWifiNotifyDataEvent matches.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_BATTERY_SETTING", "0103324A000C");
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        // Finishes the host activity, not only this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        saveParam();
    }

    @OnClick(R2.id.llBatteryTypeSet)
    public void onBind3Click(View view) {
        showBatteryType();
    }

    @OnClick(R2.id.ll_set_battery_capacity)
    public void onBind4Click(View view) {
        showBatteryList();
    }

    /**
     * 保存配置
     */
    private void saveParam() {
        try {
            // For lead acid ("0"), both codes become "0000" and auto-wake is written as off
            // whatever the switch shows. Any other value counts as lithium, and the switch then
            // decides.
            if (batteryType.equals("0")) {
                batTypeCode = "0000";
                autoWakeHex = "0000";
            } else {
                batTypeCode = "0001";
                if (shoutdownSwich.isChecked()) {
                    autoWakeHex = "0001";
                } else {
                    autoWakeHex = "0000";
                }
            }

            /**
             * 初始组参数
             */
            String capacity = tvShowBatteryCapacity.getText().toString();  // 蓄电池容量
            // Each check shows a toast and returns at the first field out of range, so nothing is
            // sent, and later fields are not checked.
            if (!checkData(R.string.local_battery_capacity2, capacity, 50, 1000)) {
                return;
            }
            // Hex fields assigned before a failing check keep their new values, and fields after
            // it keep their old ones.
            capacityHex = BleUtils.tenTo16(capacity);
            batProtHigh = StoreBatteryBean.getInstance().getBatProtHigh();// 蓄电池参数过压保护值
            batProtLow = StoreBatteryBean.getInstance().getBatProtLow();  // 蓄电池参数欠压保护值
            batOpenVolt = StoreBatteryBean.getInstance().getBatOpenVolt();// 开路电压
            String batFloatVolt = etFloatVoltage.getText().toString();     // 充电电压
            if (!checkData(R.string.local_charge_voltage, batFloatVolt, 48, 58)) {
                return;
            }
            floatVoltHex = BleUtils.tenTo16Add0AddRatio(batFloatVolt, 1);

            String floatTime = etFloatTime.getText().toString();           // 充电时间
            if (!checkData(R.string.local_float_time, floatTime, 0, 60000)) {
                return;
            }
            floatTimeHex = BleUtils.tenTo16(floatTime);
            String dischargeDepth = etDischargeDepth.getText().toString(); // 放电深度
            // Discharge depth is checked even for lead acid, when its row is hidden, so a value it
            // holds from the last read must still be within 20–95.
            if (!checkData(R.string.local_discharge_depth, dischargeDepth, 20, 95)) {
                return;
            }
            dischargeDepthHex = BleUtils.tenTo16(dischargeDepth);

            String batLowVolt = etBatdischgVolt.getText().toString();      // 放电电压限制值
            if (!checkData(R.string.local_discharge_minimum_voltage, batLowVolt, 40, 48)) {
                return;
            }
            batLowVoltHex = BleUtils.tenTo16Add0AddRatio(batLowVolt, 1);

            String chargeCurr = etChargeCurr.getText().toString();         // 充电电流
            if (!checkData(R.string.local_expert_charge_curr, chargeCurr, 5, 50)) {
                return;
            }
            chargeCurrHex = BleUtils.tenTo16Add0AddRatio(chargeCurr, 1);
            String dischargeCurr = etDischargeCurr.getText().toString();   // 放电电流
            if (!checkData(R.string.local_expert_discharge_curr, dischargeCurr, 5, 120)) {
                return;
            }
            dischargeCurrHex = BleUtils.tenTo16Add0AddRatio(dischargeCurr, 1);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        showProgress();
        // Only the first half goes out here: type, capacity, the three values from the bean and
        // the low-voltage limit. The other six values are sent when this write's reply arrives.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_WRITE_BATTERY_SETTING1",
                "0110324A00060C", batTypeCode, capacityHex, batProtHigh, batProtLow, batOpenVolt, batLowVoltHex);
    }

    private boolean checkData(int id, String value, int min, int max) {
        // Empty text fails before parsing, and both bounds are inclusive: with 48–58, "58" passes
        // and "58.1" fails. Non-numeric text throws out of this method instead of returning false.
        if (!TextUtils.isEmpty(value) && Double.parseDouble(value) >= min && Double.parseDouble(value) <= max) {
            return true;
        }
        ToastUtils.showShort(getString(id) + getResources().getString(R.string.local_setting_param_isover));
        return false;
    }

    private void showBatteryType() {
        // The isShowing guard keeps repeated taps from opening the popup twice. The anchor is
        // looked up in the activity, not in this fragment's view.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    // 蓄电池容量选择弹窗
    private void showBatteryList() {
        if (addressList != null && !addressList.isEmpty()) {
            ViewUtils.alertBottomWheelOption(mContext, popupWindow, batteryView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    addressItem = postion;
                    // Strips the unit so the label holds only the number that saveParam checks and
                    // converts; position 3, for example, gives "200Ah" and then "200".
                    String type = addressList.get(postion).replace("Ah", "");
                    tvShowBatteryCapacity.setText(type);
                }
            });
        }
    }


    /**
     * Delivered on the main thread, so the handler can update views directly. Each event type
     * string below is matched on its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Read reply: progress is hidden, the bean parses the raw data and refreshData fills
            // the screen.
            if (event.getDataType().equals("UDP_STORE_BATTERY_SETTING")) {
                hideProgress();
                StoreBatteryBean.getInstance().setBatteryParam(event.getData());
                refreshData();
            }
            if (event.getDataType().equals("UDP_STORE_WRITE_BATTERY_SETTING1")) {
                // The first write's reply content is not examined; its arrival alone sends the
                // second half, using the hex fields from the last saveParam.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_WRITE_BATTERY_SETTING2",
                        "0110325000060C", dischargeDepthHex, floatVoltHex, floatTimeHex, chargeCurrHex, dischargeCurrHex, autoWakeHex);
            } else if (event.getDataType().equals("UDP_STORE_WRITE_BATTERY_SETTING2")) {
                hideProgress();
                // Only a reply starting with "0110" counts as success, and CustomEvent(11) is then
                // posted to other subscribers. A reply shorter than four characters throws, and
                // the catch below hides the progress.
                if ("0110".equals(event.getData().substring(0, 4))) {
                    ToastUtils.showShort(R.string.local_set_success);
                    EventBus.getDefault().post(new CustomEvent(11));
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
            // A timeout only closes the progress dialog; no message is shown.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Also covers a null data type or data, so the dialog is hidden whatever fails.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    //刷新数据
    private void refreshData() {
        StoreBatteryBean batteryBean = StoreBatteryBean.getInstance();
        // batteryType takes the device's value, so a later save keeps that type unless the user
        // picks another.
        batteryType = batteryBean.getBatType();
        // Any type other than "1" is shown as lead acid, which matches how saveParam encodes it.
        tvBatterySetType.setText(batteryBean.getBatType().equals("1") ? R.string.local_lithium_battery : R.string.local_lead_acid);
        tvShowBatteryCapacity.setText(batteryBean.getBatCapcity());
        shoutdownSwich.setChecked(batteryBean.getBatAutoWakeEn().equals("1"));
        etFloatVoltage.setText(batteryBean.getBatFloatVolt());
        etFloatTime.setText(batteryBean.getBatFloatTime());
        etDischargeDepth.setText(batteryBean.getBatDisDepth());
        etBatdischgVolt.setText(batteryBean.getBatLowVolt());
        etChargeCurr.setText(batteryBean.getBatChgCurrLimit());
        etDischargeCurr.setText(batteryBean.getBatDisCurrLimit());
        if (batteryBean.getBatType().equals("1")) {
            layoutOnOff.setVisibility(View.VISIBLE);
            viewDischargeDepth.setVisibility(View.VISIBLE);
        } else {
            layoutOnOff.setVisibility(View.GONE);
            viewDischargeDepth.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so a late reply cannot reach this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
