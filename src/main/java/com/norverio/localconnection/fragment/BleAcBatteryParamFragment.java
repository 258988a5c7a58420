/*
 * Shows and edits one inverter's battery settings over BLE. Reading sends two read commands, and
 * the two replies are stored in WifiACBatteryBean and then copied into the fields. Saving checks
 * each field, turns it into hex and, after the user confirms, sends five or six write commands one
 * after another. The same onNotifyDataEvent handler drives both the reading chain and the writing
 * chain, with nowMode recording which reply is expected next. EventBus registration in initView
 * must be matched by the unregister in onDestroy.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertBatteryResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiACBatteryBean;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description::云端专家模式电池参数
 */
public class BleAcBatteryParamFragment extends BaseFragment {


    /**
     * Views bound by ButterKnife from fragment_battery_set_param_lib. Most parameters have three
     * views: an edit field, a label whose text names the field in validation toasts, and a range
     * text filled in by refreshData.
     */
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;

    @BindView(R.id.tv_action_2)
    TextView tvAction2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;
    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;

    @BindView(R.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;

    @BindView(R.id.et_float_time)
    MyLimitEditText etFloatTime;
    @BindView(R.id.tv_float_time)
    TextView tvFloatTime;
    @BindView(R.id.tv_range_float_time)
    TextView tvRangeFloatTime;

    @BindView(R.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R.id.tv_range_charge)
    TextView tvRangeCharge;

    @BindView(R.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R.id.tv_expert_discharge)
    TextView tvExpertDischarge;
    @BindView(R.id.tv_range_discharge_limmit)
    TextView tvRangeDischargeLimmit;

    @BindView(R.id.et_batdischg_volt)
    MyLimitEditText etBatdischgVolt;
    @BindView(R.id.tv_expert_batdischg_volt)
    TextView tvExpertBatdischgVolt;
    @BindView(R.id.tv_range_batdischg_volt)
    TextView tvRangeBatdischgVolt;

    @BindView(R.id.et_batchg_capacity_h)
    MyLimitEditText etBatchgCapacityH;
    @BindView(R.id.tv_batchg_capacity_h)
    TextView tvBatchgCapacityH;
    @BindView(R.id.tv_range_batchg_capacity_h)
    TextView tvRangeBatchgCapacityH;

    @BindView(R.id.et_batchg_capacity_l)
    MyLimitEditText etBatchgCapacityL;
    @BindView(R.id.tv_batchg_capacity_l)
    TextView tvBatchgCapacityL;
    @BindView(R.id.tv_range_batchg_capacity_l)
    TextView tvRangeBatchgCapacityL;

    @BindView(R.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;

    @BindView(R.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;

    @BindView(R.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R.id.tv_range_discharge)
    TextView tvRangeDischarge;

    @BindView(R.id.view_discharge_depth)
    LinearLayout viewDischargeDepth;

    @BindView(R.id.ll_expert_batdischg_volt)
    LinearLayout llExpertBatdischgVolt;
    @BindView(R.id.ll_expert_discharge)
    LinearLayout llExpertDischarge;
    @BindView(R.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R.id.ll_float_time)
    LinearLayout llFloatTime;
    @BindView(R.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;
    @BindView(R.id.ll_batchg_capacity_l)
    LinearLayout llBatchgCapacityL;
    @BindView(R.id.ll_batchg_capacity_h)
    LinearLayout llBatchgCapacityH;

    @BindView(R.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;

    @BindView(R.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R.id.tv_battery_type)
    TextView tvBatteryType;

    /**
     * Holds the whole set of parameter rows.
     */
    @BindView(R.id.ll_ac_param_group)
    ParentLinearLayout llAcParamGroup;


    /**
     * Bottom popup for choosing the battery type. Its callback sets batteryType and shows or hides
     * the discharge-depth row.
     */
    private Poup_select_battery poup_select_battery;
    /**
     * First entry of the last read result. It stays null until a read chain finishes, and
     * commitSetParam refuses to save while it is null because the range checks need its min and
     * max values.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;


    /**
     * The wheel layout and popup window are built once in initData and reused each time the
     * capacity picker opens.
     */
    private View batteryView;
    private PopupWindow popupWindow;

    /**
     * Capacity choices shown in the wheel, filled in initData as "50Ah" up to "1000Ah".
     */
    private ArrayList<String> addressList = new ArrayList<>();

    /**
     * Battery type codes sent to the device. Other methods compare batteryType with the literal
     * "1" directly, so these values must stay "1" and "0".
     */
    private String lithium = "1";        //锂电池
    private String lead_acid = "0";      //铅酸

    /**
     * Wheel index of the last capacity picked, so the wheel reopens on that entry.
     */
    private int addressItem = 0;
    /**
     * Step of the current BLE exchange. onNotifyDataEvent reads it to decide what the incoming
     * reply means and what to send next.
     */
    private String nowMode = "";
    /**
     * Hex payloads for write steps 1 to 5, built by commitSetParam and read later by
     * onNotifyDataEvent. They must all be set before the first write is sent.
     */
    private String writeData1;
    private String writeData2;
    private String writeData3;
    private String writeData4;
    private String writeData5;

    /**
     * Hex discharge-depth payload, sent only as an extra final step when batteryType is "1". It is
     * empty for lead-acid.
     */
    private String batDdisdepth;
    /**
     * "1" or "0". It stays null until a read reports a type or the user picks one in the popup.
     */
    private String batteryType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_set_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. BLE replies reach this fragment only
        // through EventBus.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.cloud_expert_battery_set);
        // initData must run before readData, because the read reply calls refreshData, which fills
        // the views set up there.
        initData();
        readData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once. Progress is shown by the dialog that
                // readData opens instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    private void readData() {
        // Starts the read chain. The reply to this command is handled under
        // UDP_AC_BATTERY_TYPE1_EXPERT, which then sends the second read.
        showProgress();
        nowMode = "UDP_AC_BATTERY_TYPE1_EXPERT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103334A000B"));
    }

    //初始化数据
    private void initData() {
        batteryView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);

        poup_select_battery = new Poup_select_battery(mContext);
        // Builds 20 entries from i * 50, for example i = 3 gives "150Ah".
        for (int i = 1; i <= 20; i++) {
            String showValue = i * 50 + "Ah";
            addressList.add(showValue);
            AppLog.d(addressList.toString());
        }

        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean isSelect) {
                // true means lithium. Only lithium batteries show the discharge-depth row,
                // matching the extra depth write at the end of the save chain.
                if (isSelect) {
                    tvBatterySetType.setText(R.string.lithium_battery);
                    batteryType = lithium;
                    viewDischargeDepth.setVisibility(View.VISIBLE);
                } else {
                    tvBatterySetType.setText(R.string.lead_acid);
                    batteryType = lead_acid;
                    viewDischargeDepth.setVisibility(View.GONE);
                }
            }
        });

        //设置小数点
        etFloatVoltage.setPointNum(mContext, 1);
        // Decimal places allowed in each field. The same counts (1 or 0) are passed as the ratio
        // argument to tenTo16Add0AddRatio in commitSetParam, so the two must be changed together.
        etFloatTime.setPointNum(mContext, 0);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
        etBatdischgVolt.setPointNum(mContext, 1);
        etBatchgCapacityH.setPointNum(mContext, 0);
        etBatchgCapacityL.setPointNum(mContext, 0);
        etBatteryLowvolt.setPointNum(mContext, 1);
        etDischargeDepth.setPointNum(mContext, 0);

    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    @OnClick(R.id.ll_battery_type_set)
    public void onBind3Click(View view) {
        // Opens the popup only when it isn't already shown, so repeated taps don't try to open it
        // twice.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @OnClick(R.id.ll_set_battery_capacity)
    public void onBind4Click(View view) {
        // Guard against opening an empty wheel. initData normally fills the list before any click
        // can happen.
        if (addressList == null || addressList.isEmpty()) {
            return;
        }
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, batteryView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                addressItem = postion;
                String checkAddr = addressList.get(addressItem);
                // Removes the unit so only the number is shown and later converted, for example
                // "150Ah" becomes "150".
                String checkValue = checkAddr.replace("Ah", "");
                tvShowBatteryCapacity.setText(checkValue);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        // Each BLE reply moves the chain on by one step. The write steps 1 to 4 send the next
        // command without looking at the reply; only the last write step checks the reply.
        try {
            if (nowMode.equals("UDP_AC_WRITE_BATTERY1")) {
                nowMode = "UDP_AC_WRITE_BATTERY2";
                // Each write step sends its own group prepared by commitSetParam: step 2 the
                // low-voltage protection, step 3 the discharge voltage, step 4 the four float and
                // current values, step 5 the two SOC limits.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110334D000102" + writeData2));
            } else if (nowMode.equals("UDP_AC_WRITE_BATTERY2")) {
                nowMode = "UDP_AC_WRITE_BATTERY3";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110334F000102" + writeData3));
            } else if (nowMode.equals("UDP_AC_WRITE_BATTERY3")) {
                nowMode = "UDP_AC_WRITE_BATTERY4";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01103351000408" + writeData4));
            } else if (nowMode.equals("UDP_AC_WRITE_BATTERY4")) {
                nowMode = "UDP_AC_WRITE_BATTERY5";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01103373000204" + writeData5));
            } else if (nowMode.equals("UDP_AC_BATTERY_TYPE1_EXPERT")) {
                // First read reply. Its data is stored before the second read command goes out,
                // and refreshData needs both parts.
                WifiACBatteryBean.getInstance().setACBatParam1(event.getData());
                nowMode = "UDP_AC_BATTERY_TYPE2";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010333710004"));
            } else if (nowMode.equals("UDP_AC_BATTERY_TYPE2")) {
                // Second read reply ends the read chain. Progress is hidden and the combined data
                // is shown.
                hideProgress();
                WifiACBatteryBean.getInstance().setACBatParam2(event.getData());
                refreshData();
            } else if (nowMode.equals("UDP_AC_WRITE_BATTERY5")) {
                // Lithium batteries get one more write for discharge depth, and the result is
                // judged on that reply. Lead-acid batteries finish here.
                if(batteryType.equals("1")){
                    nowMode = "UDP_AC_WRITE_BATTERY_DEPTH";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103350000102" + batDdisdepth));
                }else{
                    hideProgress();
                    // Success is judged by whether the reply's first four characters equal "0110",
                    // which is also the start of every write command here. A reply shorter than
                    // four characters throws, and the catch below hides progress.
                    if("0110".equals(event.getData().substring(0,4))){
                        ToastUtils.showShort(R.string.alarm_set_success);
                    }else {
                        ToastUtils.showShort(R.string.alarm_set_failed);
                    }
                }

            } else if (nowMode.equals("UDP_AC_WRITE_BATTERY_DEPTH")) {
                hideProgress();
                if(!event.isTimeout() && "0110".equals(event.getData().substring(0,4))){
                    ToastUtils.showShort(R.string.alarm_set_success);
                }else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            }

            // A timeout always hides progress, whichever step was running. The mode checks above
            // still run first.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData() {
        List<ExpertBatteryResponse.PowerBattery> acPowerBattery = WifiACBatteryBean.getInstance().getACPowerBattery();
        // Nothing to show until a read has filled WifiACBatteryBean. powerBattery also stays null
        // in that case, which blocks saving.
        if (acPowerBattery == null || acPowerBattery.isEmpty()) {
            return;
        }

        powerBattery = acPowerBattery.get(0);
        String type = mContext.getResources().getString(R.string.lithium_battery);
        String value = mContext.getResources().getString(R.string.lead_acid);
        String batTypeActuralvalue = powerBattery.getBatTypeActuralvalue();
        // Shows "N/A" when the device reports no type, and keeps any batteryType the user chose
        // earlier. Otherwise the device value replaces batteryType, and "1" shows as lithium while
        // any other value shows as lead-acid.
        if (TextUtils.isEmpty(batTypeActuralvalue) || batTypeActuralvalue.equals("N/A")) {
            type = "N/A";
        } else {
            batteryType = powerBattery.getBatTypeActuralvalue();
            type = batTypeActuralvalue.equals("1") ? type : value;
        }
        tvBatterySetType.setText(type);

        tvShowBatteryCapacity.setText(powerBattery.getBatCapcityActuralvalue());

        // getValue turns missing values into empty text, and getValueRange builds the "[min~max]"
        // hint shown beside each field.
        etFloatVoltage.setText(getValue(powerBattery.getBatFloatVoltActuralvalue()));
        tvRangeFloatVoltage.setText(getValueRange(powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax()));

        etFloatTime.setText(getValue(powerBattery.getBatFloatTimeActuralvalue()));
        tvRangeFloatTime.setText(getValueRange(powerBattery.getBatFloatTimeMin(), powerBattery.getBatFloatTimeMax()));

        etChargeCurr.setText(getValue(powerBattery.getBatChgCurrLimitActuralvalue()));
        tvRangeCharge.setText(getValueRange(powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax()));

        etDischargeCurr.setText(getValue(powerBattery.getBatDisCurrLimitActuralvalue()));
        tvRangeDischargeLimmit.setText(getValueRange(powerBattery.getBatDisCurrLimitMin(), powerBattery.getBatDisCurrLimitMax()));

        etBatdischgVolt.setText(getValue(powerBattery.getBatLowVoltActuralvalue()));
        tvRangeBatdischgVolt.setText(getValueRange(powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax()));

        etBatchgCapacityH.setText(getValue(powerBattery.getACC_BatSetSOC_H()));
        tvRangeBatchgCapacityH.setText(getValueRange(powerBattery.getACC_BatSetSOC_H_Min(), powerBattery.getACC_BatSetSOC_H_Max()));

        etBatchgCapacityL.setText(getValue(powerBattery.getACC_BatSetSOC_L()));
        tvRangeBatchgCapacityL.setText(getValueRange(powerBattery.getACC_BatSetSOC_L_Min(), powerBattery.getACC_BatSetSOC_L_Max()));

        etBatteryLowvolt.setText(getValue(powerBattery.getBatProtLowActuralvalue()));
        tvBatteryLowvoltRange.setText(getValueRange(powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax()));

        // The depth row is only filled and shown for lithium batteries. For lead-acid the row
        // keeps whatever it had before.
        if(batteryType.equals("1")){
            viewDischargeDepth.setVisibility(View.VISIBLE);
            etDischargeDepth.setText(getValue(powerBattery.getBatDisDepthActuralvalue()));
            tvRangeDischarge.setText(getValueRange(powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax()));
        }

        String createTime = powerBattery.getCreateTime();
        String currentTime = CommonUtils.getCurrentTime();
    }

    private void commitSetParam() {
        // Without read data there are no ranges to check against, so the save is refused with a
        // toast.
        if(powerBattery == null){
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String batCapcity = tvShowBatteryCapacity.getText().toString();
        String floatVoltage = etFloatVoltage.getText().toString();
        String floatTime = etFloatTime.getText().toString();
        String chargeCurr = etChargeCurr.getText().toString();
        String dischargeCurr = etDischargeCurr.getText().toString();
        String batdischargVolt = etBatdischgVolt.getText().toString();
        String batchgCapacityH = etBatchgCapacityH.getText().toString();
        String batchgCapacityL = etBatchgCapacityL.getText().toString();
        String batteryLowvolt = etBatteryLowvolt.getText().toString();
        String disDepthVolt = etDischargeDepth.getText().toString();

        //非法赋值情况下，不允许提交
        if (isIllegalParam(batteryType, tvBatteryType.getText().toString())) {
            return;
        }
        if (isIllegalParam(batCapcity, tvBatteryCapacity.getText().toString())) {
            return;
        }
        if (isIllegalParamWithRange(floatVoltage, tvFloatVoltage.getText().toString(), powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax())) {
            return;
        }
        if (isIllegalParamWithRange(floatTime, tvFloatTime.getText().toString(), powerBattery.getBatFloatTimeMin(), powerBattery.getBatFloatTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(chargeCurr, tvExpertCharge.getText().toString(), powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax())) {
            return;
        }
        if (isIllegalParamWithRange(dischargeCurr, tvExpertDischarge.getText().toString(), powerBattery.getBatDisCurrLimitMin(), powerBattery.getBatDisCurrLimitMax())) {
            return;
        }
        if (isIllegalParamWithRange(batdischargVolt, tvExpertBatdischgVolt.getText().toString(), powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax())) {
            return;
        }
        if (isIllegalParamWithRange(batchgCapacityH, tvBatchgCapacityH.getText().toString(), powerBattery.getACC_BatSetSOC_H_Min(), powerBattery.getACC_BatSetSOC_H_Max())) {
            return;
        }
        if (isIllegalParamWithRange(batchgCapacityL, tvBatchgCapacityL.getText().toString(), powerBattery.getACC_BatSetSOC_L_Min(), powerBattery.getACC_BatSetSOC_L_Max())) {
            return;
        }
        if (isIllegalParamWithRange(batteryLowvolt, tvBatteryLowvolt.getText().toString(), powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax())) {
            return;
        }
        // Discharge depth is checked only for lithium batteries, because it is only sent for them.
        if (batteryType.equals("1") && isIllegalParamWithRange(disDepthVolt, tvDischargeDepth.getText().toString(), powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax())) {
            return;
        }

        // The second argument matches the decimal places set in initData: 1 for the one-decimal
        // fields (voltages and currents), 0 for the integer fields.
        String dataHexType = BleUtils.tenTo16Add0AddRatio(batteryType, 0);
        String dataHexCapcity = BleUtils.tenTo16Add0AddRatio(batCapcity, 0);
        String dataHexFloatVoltage = BleUtils.tenTo16Add0AddRatio(floatVoltage, 1);
        String dataHexFloatTime = BleUtils.tenTo16Add0AddRatio(floatTime, 0);
        String dataHexChargeCurr = BleUtils.tenTo16Add0AddRatio(chargeCurr, 1);
        String dataHexDischargeCurr = BleUtils.tenTo16Add0AddRatio(dischargeCurr, 1);
        String dataHexBatdishgVolt = BleUtils.tenTo16Add0AddRatio(batdischargVolt, 1);
        String dataHexChageCapacityH = BleUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
        String dataHexChageCapacityL = BleUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);
        String dataBatteryLowvolt = BleUtils.tenTo16Add0AddRatio(batteryLowvolt, 1);

        String dataDischargeDepth = "";
        if(batteryType.equals("1")){
            dataDischargeDepth = BleUtils.tenTo16Add0AddRatio(disDepthVolt, 0);
        }

        // The values are grouped by write step, and the order inside each group is the order sent
        // in that command, so it must stay matched to the device.
        writeData1 = dataHexType + dataHexCapcity;
        writeData2 = dataBatteryLowvolt;
        writeData3 = dataHexBatdishgVolt;
        writeData4 = dataHexFloatVoltage + dataHexFloatTime + dataHexChargeCurr + dataHexDischargeCurr;
        writeData5 = dataHexChageCapacityH + dataHexChageCapacityL;

        // Nothing is sent until the user confirms in the dialog.
        showAskDialogForAC(writeData1, writeData2, writeData3, writeData4, writeData5,dataDischargeDepth);

    }


    private void showAskDialogForAC(String type_data, String dischargLowvolt_data, String dischargVolt_data, String floatVoltage_data, String chageCapacity_data,String dataDischargeDepth) {

        // The depth payload is kept in a field because it is sent several replies later, in
        // onNotifyDataEvent.
        this.batDdisdepth = dataDischargeDepth;
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, view -> {
                })
                .setPositiveButton(R.string.confirm, view -> {
                    // Only type_data is sent from the parameters. Later steps read writeData2 to
                    // writeData5 from the fields, so a second save started during a running chain
                    // would change what those steps send.
                    showProgress();
                    nowMode = "UDP_AC_WRITE_BATTERY1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110334A000204" + type_data));
                })
                .show();

    }


    /**
     * Turns null or empty into "", so setText never shows "null".
     */
    public String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Example: min "40.0" and max "60.0" give "[40.0~60.0]". If either end is missing the whole
     * range shows as "N/A".
     */
    public String getValueRange(String min, String max) {
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            return "N/A";
        }
        return "[" + min + "~" + max + "]";
    }

    /**
     * Holds the result of the last check. Both validation helpers write it and return it.
     */
    public boolean isIllegalParam = false;

    /**
     * Used for values that have no range (type and capacity). Empty or "N/A" is rejected with a
     * toast naming the field.
     */
    public boolean isIllegalParam(String value, String type) {
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + type);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }

    /**
     * Bounds are inclusive. Example: with min "40" and max "60", "60" passes while "61" fails with
     * the out-of-range toast. A value that isn't a number fails with the invalid-value toast. If
     * the device sent no bounds, any non-empty value passes.
     */
    public boolean isIllegalParamWithRange(String value, String type, String min, String max) {
        String errorType = mContext.getString(R.string.expert_param_tips) + type;
        String errorRange = type + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(errorType);
            isIllegalParam = true;
            return isIllegalParam;
        }

        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            isIllegalParam = false;
            return isIllegalParam;
        }

        try {
            float targetValue = Float.valueOf(value);
            float minValue = Float.valueOf(min);
            float maxValue = Float.valueOf(max);

            if (targetValue < minValue || targetValue > maxValue) {
                ToastUtils.showShort(errorRange);
                isIllegalParam = true;
            } else {
                isIllegalParam = false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(errorType);
            isIllegalParam = true;
        }

        return isIllegalParam;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so a destroyed fragment no longer receives BLE
        // replies.
        EventBus.getDefault().unregister(this);
    }
}
