/*
 * Reads a storage battery's parameters over BLE, shows them in editable fields, and writes them
 * back after validation. All traffic is a request/reply chain keyed by nowMode. Each request
 * stores the key of its step, and onNotifyDataEvent, which receives replies through EventBus on
 * the main thread, uses that key to parse the reply or send the next request. Reading takes two
 * requests that fill one shared BleStoreBatteryDataBean. Saving runs up to seven writes in a fixed
 * order, the first four only for battery type "0".
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleStoreBatterySetActivity;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ListItemPopView;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//存储-电池参数设置
public class BleStoreBatterySetFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.tv_battery_name)
    TextView tvBatteryName;
    @BindView(3500)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(2350)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_battery_content)
    LinearLayout llBatteryContent;
    @BindView(R2.id.et_battery)
    TextView etBattery;
    @BindView(3294)
    TextView tvRangeFloatVoltage;
    @BindView(R2.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R2.id.et_battery_voltage_low_error)
    MyLimitEditText etBatteryVoltageLowError;
    @BindView(R2.id.et_discharge_minimum_voltage)
    MyLimitEditText etDischargeMinimumVoltage;
    @BindView(R2.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R2.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R2.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R2.id.tv_battery_voltage_low_error)
    TextView tvBatteryVoltageLowError;
    @BindView(R2.id.tv_discharge_minimum_voltage)
    TextView tvDischargeMinimumVoltage;
    @BindView(R2.id.tv_battery_protocol)
    TextView tvBatteryProtocol;
    @BindView(R2.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(2639)
    ParentLinearLayout llParamGroup;



    @BindView(R2.id.ll_expert_charge)
    LinearLayout llExpertCharge;

    @BindView(R2.id.et_batchg_capacity_h)
    MyLimitEditText etBatchgCapacityH;

    @BindView(R2.id.ll_batchg_capacity_h)
    LinearLayout llBatchgCapacityH;

    @BindView(R2.id.ll_batchg_capacity_l)
    LinearLayout llBatchgCapacityL;

    @BindView(R2.id.et_batchg_capacity_l)
    MyLimitEditText etBatchgCapacityL;

    @BindView(R2.id.ll_expert_discharge)
    LinearLayout llExpertDischarge;

    @BindView(R2.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;

    @BindView(R2.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;

    @BindView(R2.id.view_discharge_depth)
    LinearLayout viewDischargeDepth;

    @BindView(R2.id.tv_expert_charge)
    TextView tvExpertCharge;

    @BindView(R2.id.tv_range_charge)
    TextView tvRangeCharge;

    @BindView(R2.id.tv_expert_discharge)
    TextView tvExpertDischarge;

    @BindView(R2.id.tv_range_discharge)
    TextView tvRangeDischarge;

    @BindView(R2.id.tv_discharge_depth)
    TextView tvDischargeDepth;

    @BindView(R2.id.tv_range_discharge_limmit)
    TextView tvRangeDischargeLimmit;

    @BindView(R2.id.tv_batchg_capacity_h)
    TextView tvBatchgCapacityH;

    @BindView(R2.id.tv_range_batchg_capacity_h)
    TextView tvRangeBatchgCapacityH;

    @BindView(R2.id.tv_batchg_capacity_l)
    TextView tvBatchgCapacityL;

    @BindView(R2.id.tv_range_batchg_capacity_l)
    TextView tvRangeBatchgCapacityL;



    /**
     * Host that receives page changes; when it was never set through showData, back finishes the
     * context instead.
     */
    private BleStoreBatterySetActivity bleStoreBatterySetActivity;
    /**
     * Key of the BLE step whose reply is expected next; the empty string means no step is pending
     * and replies fall through the switch.
     */
    private String nowMode = "";
    private ListItemPopView listItemPopView;
    private List<String> batteryProtocolList = new ArrayList<>();
    private int position = -1;//选中的position
    /**
     * Created lazily by getDadaBean and filled by both read replies; saveData and the confirm
     * button read its battery type.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;
    /**
     * Payloads prepared by saveData from the edited fields and sent one by one by the write chain;
     * the first four are refreshed only when the battery type is "0".
     */
    private String batteryAhValue//电池容量
            , floatVoltageValue//浮充电压
            , batteryVoltageLowErrorValue//电池电压低报警值
            , dischargeMinimumVoltageValue//放电截止电压
            ,chargeCurrData//充电电流限制
            ,dischargeCurrData//放电电流限制
            ,dischargeDepthData//放电深度
            ,batchgCapacityHData//充电截止电量
            ,batchgCapacityLData;//放电截止电量

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_battery_set_lib;
    }

    /**
     * Stores the host, sets the title and starts a read; any exception is logged and swallowed,
     * and the read may then not start.
     */
    public void showData(BleStoreBatterySetActivity bleStoreBatterySetActivity) {
        try {
            this.bleStoreBatterySetActivity = bleStoreBatterySetActivity;
            tvTitle.setText(R.string.local_battery_params_set);
            readData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before any read, so replies to showData or to a swipe refresh reach
        // onNotifyDataEvent.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_cloud_expert_battery_set);
        initData();
    }

    private void initData() {
        // Voltage and current fields accept one decimal place and the percentage fields none;
        // saveData encodes each value with the same 1 or 0.
        etFloatVoltage.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
        etBatteryVoltageLowError.setPointNum(mContext, 1);
        etDischargeMinimumVoltage.setPointNum(mContext, 1);
        etBatchgCapacityH.setPointNum(mContext,0);
        etBatchgCapacityL.setPointNum(mContext,0);
        etDischargeDepth.setPointNum(mContext,0);

        // Cleared first so that running initData again does not append duplicate entries.
        batteryProtocolList.clear();
        batteryProtocolList.add(getResources().getString(R.string.local_saj_can));
        batteryProtocolList.add(getResources().getString(R.string.local_pylon_rs485));
        batteryProtocolList.add(getResources().getString(R.string.local_pylon_can));
        batteryProtocolList.add(getResources().getString(R.string.local_dyness_can));
        batteryProtocolList.add(getResources().getString(R.string.local_lead_acid));
    }

    /**
     * Lazy getter, so the two read steps and any later save share one bean.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (bleStoreBatteryDataBean == null) {
            bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        }
        return bleStoreBatteryDataBean;
    }

    @Override
    public void setListener() {
        // The pull indicator stops immediately, and the read's own progress display shows the wait
        // instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    /**
     * The mode is set before writing, so the reply is routed to the first read step whenever it
     * arrives.
     */
    private void readData() {
        showProgress();
        nowMode = "STORE_BATTERY_TYPE1_EXPERT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103324A000B"));
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Inside the host, back returns to menu page 0 instead of closing the screen.
        if(null != bleStoreBatterySetActivity){
            bleStoreBatterySetActivity.changePage(0);
            return;
        }
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind3Click(View view) {
        saveData();
    }

    /**
     * Each case consumes the reply to the step named by nowMode. Except at the ends of a chain, it
     * then calls setData or writes the next request, which moves nowMode on. For battery type "0"
     * the save chain runs capacity, float voltage, low protection, low voltage, charge and
     * discharge limits, depth, then SOC high and low, and ends with a success toast. Other battery
     * types enter the chain at the limits step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // On timeout the mode is cleared before the switch, so no case runs and the reply is
            // not parsed.
            if (event.isTimeout()) {
                nowMode = "";
            }
            switch (nowMode) {
                // First read reply. The second read is sent from here, so the two requests never
                // overlap.
                case "STORE_BATTERY_TYPE1_EXPERT":
                    getDadaBean().parseBatteryData1(event.getData());
                    nowMode = "STORE_BATTERY_TYPE2";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332730002"));
                    break;
                case "STORE_BATTERY_TYPE2":
                    // End of the read chain: both halves are parsed, so the fields can be
                    // refreshed.
                    hideProgress();
                    getDadaBean().parseBatteryData2(event.getData());
                    refreshData(getDadaBean());
                    break;
                case "STORE_SET_BatCapcity_KEY":
                    setData("STORE_SET_BatFloatVolt_KEY", "01103251000102", floatVoltageValue);
                    break;
                case "STORE_SET_BatFloatVolt_KEY":
                    setData("STORE_SET_BatProtLow_KEY", "0110324D000102", batteryVoltageLowErrorValue);
                    break;
                case "STORE_SET_BatProtLow_KEY":
                    setData("STORE_SET_BatLowVolt_KEY", "0110324F000102", dischargeMinimumVoltageValue);
                    break;
                case "STORE_SET_BatLowVolt_KEY":
                    // The charge and discharge limits are joined into one payload and sent in a
                    // single write.
                    setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103253000204", chargeCurrData + dischargeCurrData);
                    break;
                case "STORE_SET_BAT_CHARGE_DIS_CUEELIMIT":
                    setData("STORE_SET_BAT_DISDEPTH", "01103250000102", dischargeDepthData);
                    break;
                case "STORE_SET_BAT_DISDEPTH":
                    setData("STORE_SET_ACC_BatSetSOC_H_L", "01103273000204",batchgCapacityHData + batchgCapacityLData);
                    break;
                case "STORE_SET_ACC_BatSetSOC_H_L":
                    // Clearing the mode makes any further replies fall through the switch.
                    nowMode = "";
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
            // A timeout also hides the progress display left by the step that was waiting.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
            }
        } catch (Exception e) {
            // A failure while parsing or sending stops the chain here; only the progress display
            // is hidden.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Only battery type "0" passes true for the parameter group; the other fields are filled
     * whatever the type.
     */
    private void refreshData(BleStoreBatteryDataBean bleStoreBatteryDataBean) {
        if (bleStoreBatteryDataBean != null) {
            if (String.valueOf(0).equals(bleStoreBatteryDataBean.getBatType())) {
                llParamGroup.setParentLayoutAble(llParamGroup, true);
            } else {
                llParamGroup.setParentLayoutAble(llParamGroup, false);
            }
            etBattery.setText(bleStoreBatteryDataBean.getBatCapcity());
            etFloatVoltage.setText(bleStoreBatteryDataBean.getBatFloatVolt());
            etBatteryVoltageLowError.setText(bleStoreBatteryDataBean.getBatProtLow());
            etDischargeMinimumVoltage.setText(bleStoreBatteryDataBean.getBatLowVolt());

            etChargeCurr.setText(bleStoreBatteryDataBean.getBatChgCurrLimit());
            etDischargeCurr.setText(bleStoreBatteryDataBean.getBatDisCurrLimit());
            etDischargeDepth.setText(bleStoreBatteryDataBean.getBatDisDepth());
            etBatchgCapacityH.setText(bleStoreBatteryDataBean.getACC_BatSetSOC_H());
            etBatchgCapacityL.setText(bleStoreBatteryDataBean.getACC_BatSetSOC_L());
        }

    }

    /**
     * Checks run in screen order, and the first failure shows a message and returns without
     * sending anything. Text that passes isIllegalParam but is not numeric makes parseDouble
     * throw, which is caught below and shown as a data error.
     */
    private void saveData() {
        try {
            String batCapcity = etBattery.getText().toString().trim();
            String floatVoltage = etFloatVoltage.getText().toString().trim();
            String batteryVoltageLowError = etBatteryVoltageLowError.getText().toString().trim();
            String dischargeMinimumVoltage = etDischargeMinimumVoltage.getText().toString().trim();

            String expertCharge = etChargeCurr.getText().toString().trim();
            String expertDischarge = etDischargeCurr.getText().toString().trim();
            String dischargeDepth = etDischargeDepth.getText().toString().trim();
            String batchgCapacityH = etBatchgCapacityH.getText().toString().trim();
            String batchgCapacityL = etBatchgCapacityL.getText().toString().trim();

            // Capacity and the three voltages are checked and encoded only for battery type "0",
            // which matches the confirm handler starting the chain at the capacity step only then.
            if (String.valueOf(0).equals(getDadaBean().getBatType())) {
                if (CommonUtils.isIllegalParam(mContext, batCapcity, tvBatteryName)) {
                    return;
                }
                if (CommonUtils.isIllegalParam(mContext, floatVoltage, tvFloatVoltage)) {
                    return;
                }
                if (CommonUtils.isIllegalParam(mContext, batteryVoltageLowError, tvBatteryVoltageLowError)) {
                    return;
                }
                if (CommonUtils.isIllegalParam(mContext, dischargeMinimumVoltage, tvDischargeMinimumVoltage)) {
                    return;
                }
                // The bounds are inclusive: 50 and 1000 pass, while 49.9 and 1000.1 are rejected.
                if (Double.parseDouble(batCapcity) > 1000 || Double.parseDouble(batCapcity) < 50) {
                    ToastUtils.showShort(tvBatteryName.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(floatVoltage) > 58.8 || Double.parseDouble(floatVoltage) < 48) {
                    ToastUtils.showShort(tvFloatVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(batteryVoltageLowError) > 52 || Double.parseDouble(batteryVoltageLowError) < 40) {
                    ToastUtils.showShort(tvBatteryVoltageLowError.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }

                if (Double.parseDouble(dischargeMinimumVoltage) > 48 || Double.parseDouble(dischargeMinimumVoltage) < 40) {
                    ToastUtils.showShort(tvDischargeMinimumVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                // The second argument matches the decimal count set by setPointNum: 0 for capacity
                // and 1 for the voltages.
                batteryAhValue = BleUtils.tenTo16Add0AddRatio(batCapcity, 0);
                floatVoltageValue = BleUtils.tenTo16Add0AddRatio(floatVoltage, 1);
                batteryVoltageLowErrorValue = BleUtils.tenTo16Add0AddRatio(batteryVoltageLowError, 1);
                dischargeMinimumVoltageValue = BleUtils.tenTo16Add0AddRatio(dischargeMinimumVoltage, 1);
            }
            if (CommonUtils.isIllegalParam(mContext, expertCharge, tvExpertCharge)) {
                return;
            }
            if (CommonUtils.isIllegalParam(mContext, expertDischarge, tvExpertDischarge)) {
                return;
            }
            if (CommonUtils.isIllegalParam(mContext, dischargeDepth, tvDischargeDepth)) {
                return;
            }
            if (CommonUtils.isIllegalParam(mContext, batchgCapacityH, tvBatchgCapacityH)) {
                return;
            }
            if (CommonUtils.isIllegalParam(mContext, batchgCapacityL, tvBatchgCapacityL)) {
                return;
            }
            // Inclusive ranges: both currents 5 to 100, depth 20 to 95, SOC high 50 to 100, SOC
            // low 20 to 70.
            if (Double.parseDouble(expertCharge) > 100 || Double.parseDouble(expertCharge) < 5) {
                ToastUtils.showShort(tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(expertDischarge) > 100 || Double.parseDouble(expertDischarge) < 5) {
                ToastUtils.showShort(tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeDepth) > 95 || Double.parseDouble(dischargeDepth) < 20) {
                ToastUtils.showShort(tvDischargeDepth.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }

            if (Double.parseDouble(batchgCapacityH) > 100 || Double.parseDouble(batchgCapacityH) < 50) {
                ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }

            if (Double.parseDouble(batchgCapacityL) > 70 || Double.parseDouble(batchgCapacityL) < 20) {
                ToastUtils.showShort(tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }

            // High must exceed low by more than 10. For example, 80 and 60 pass, while 75 and 65
            // are rejected because their gap is exactly 10.
            if(Double.parseDouble(batchgCapacityH) - Double.parseDouble(batchgCapacityL) <=10){
                ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + getString(R.string.local_wifi_great_than) +tvBatchgCapacityL.getText().toString()+"10%");
                return;
            }
            // These are encoded only after every check passes, so a rejected save leaves the
            // earlier payloads unchanged.
            chargeCurrData = BleUtils.tenTo16Add0AddRatio(expertCharge, 1);
            dischargeCurrData = BleUtils.tenTo16Add0AddRatio(expertDischarge, 1);
            dischargeDepthData = BleUtils.tenTo16Add0AddRatio(dischargeDepth, 0);
            batchgCapacityHData = BleUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
            batchgCapacityLData = BleUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);

            // Nothing is written until the user confirms; cancel only closes the dialog.
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {

                    })
                    .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The battery type picks the chain's entry step; the rest of the chain
                            // follows from onNotifyDataEvent.
                            if (String.valueOf(0).equals(getDadaBean().getBatType())) {
                                setData("STORE_SET_BatCapcity_KEY", "0110324B000102", batteryAhValue);
                            } else {
                                setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103253000204", chargeCurrData + dischargeCurrData);
                            }
                        }
                    })
                    .show();

        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * The mode is set before writing so the reply matches this step; the payload is appended to
     * setCode unchanged.
     */
    public void setData(String nowMode, String setCode, String saveData) {
        showProgress();
        this.nowMode = nowMode;
        BleManager.getInstance().writeBleData(BleUtils.sendData(setCode + saveData));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the register call in initView, so a destroyed view stops
        // receiving replies.
        EventBus.getDefault().unregister(this);
    }
}
