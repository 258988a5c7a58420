/*
 * Reads, shows, checks and writes the expert battery parameters of an AC device over Wi-Fi.
 * Setting up the view registers with EventBus and sends a first read request. The reply handler
 * stores that part, sends a second read, stores its reply in the WifiACBatteryBean singleton, and
 * only then fills the edit fields and the min/max range labels from the first PowerBattery record.
 * Saving checks every field against the device's own limits, converts each value to hex, and asks
 * for confirmation before WifiDataController writes it. The write replies come back as events; for
 * lithium a separate depth write follows a successful main write. The battery type code, the
 * loaded record and the pending depth value are shared across these steps.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiACBatteryBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcBatteryParamFragment extends BaseFragment {

    /**
     * Result of the most recent validation call; both isIllegalParam and isIllegalParamWithRange
     * overwrite it every time they run.
     */
    public boolean isIllegalParam;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tvTitleExit)
    TextView tvTitleExit;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.ll_ac_param_group)
    ParentLinearLayout llAcParamGroup;
    @BindView(R2.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R2.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R2.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;
    @BindView(R2.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R2.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R2.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;
    @BindView(R2.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R2.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R2.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R2.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R2.id.tv_float_time)
    TextView tvFloatTime;
    @BindView(R2.id.tv_range_float_time)
    TextView tvRangeFloatTime;
    @BindView(R2.id.et_float_time)
    MyLimitEditText etFloatTime;
    @BindView(R2.id.ll_float_time)
    LinearLayout llFloatTime;
    @BindView(R2.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R2.id.tv_range_change)
    TextView tvRangeCharge;
    @BindView(R2.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R2.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R2.id.tv_expert_discharge)
    TextView tvExpertDischarge;
    @BindView(R2.id.tv_range_discharge_depth)
    TextView tvRangeDischargeLimmit;
    @BindView(R2.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R2.id.ll_expert_discharge)
    LinearLayout llExpertDischarge;
    @BindView(R2.id.tv_expert_batdischg_volt)
    TextView tvExpertBatdischgVolt;
    @BindView(R2.id.tv_range_batdischg_volt)
    TextView tvRangeBatdischgVolt;
    @BindView(R2.id.et_batdischg_volt)
    MyLimitEditText etBatdischgVolt;
    @BindView(R2.id.ll_expert_batdischg_volt)
    LinearLayout llExpertBatdischgVolt;
    @BindView(R2.id.tv_batchg_capacity_h)
    TextView tvBatchgCapacityH;
    @BindView(R2.id.tv_range_batchg_capacity_h)
    TextView tvRangeBatchgCapacityH;
    @BindView(R2.id.et_batchg_capacity_h)
    MyLimitEditText etBatchgCapacityH;
    @BindView(R2.id.ll_batchg_capacity_h)
    LinearLayout llBatchgCapacityH;
    @BindView(R2.id.tv_batchg_capacity_l)
    TextView tvBatchgCapacityL;
    @BindView(R2.id.tv_range_batchg_capacity_l)
    TextView tvRangeBatchgCapacityL;
    @BindView(R2.id.et_batchg_capacity_l)
    MyLimitEditText etBatchgCapacityL;
    @BindView(R2.id.ll_batchg_capacity_l)
    LinearLayout llBatchgCapacityL;
    @BindView(R2.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R2.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;
    @BindView(R2.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R2.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;
    @BindView(R2.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R2.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R2.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R2.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R2.id.viewDischargeDepth)
    LinearLayout viewDischargeDepth;

    /**
     * Holds the 20 capacity labels "50Ah" to "1000Ah" built in initData; the wheel popup picks
     * from it by index.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private PopupWindow popupWindow;
    private View batteryView;
    /**
     * The codes "1" (lithium) and "0" (lead-acid) below are the values batteryType takes when the
     * user picks from the type popup.
     */
    private String lithium = "1";
    private String lead_acid = "0";
    private Poup_select_battery poup_select_battery;
    /**
     * Stays null until refreshData reads a usable type or the user picks one. commitSetParam stops
     * at its first check while it is null or empty, so its later equals calls always see a value.
     */
    private String batteryType;    //电池类型，锂电池为1，铅酸电池为0
    /**
     * Index of the last wheel choice, passed back to the wheel so it reopens at that position.
     */
    private int addressItem = 0;
    /**
     * First record from the bean after both reads; while it is null, commitSetParam refuses to
     * save.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;
    /**
     * Hex discharge depth kept when the confirmation dialog is built. It is sent only after a
     * successful lithium write and is empty for lead-acid.
     */
    private String batDdisdepth;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_set_param_lib;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must come before readData so the reply event is received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_cloud_expert_battery_set);
        // initData runs first because it sets the decimal places of the edit fields, and that must
        // happen before refreshData calls setText on them.
        initData();
        readData();
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once because readData shows its own progress
                // dialog.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    private void readData() {
        showProgress();
        // First of two chained reads. The reply arrives as a WifiNotifyDataEvent with this same
        // data type, and onWifiNotifyDataEvent then sends the second read.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTERY_TYPE1_EXPERT", "0103334A000B");
    }

    private void initData() {
        // Inflated once here and reused every time the capacity wheel opens.
        batteryView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        poup_select_battery = new Poup_select_battery(mContext);
        // Index k holds (k+1)*50, so i=1 gives "50Ah", i=3 gives "150Ah" and i=20 gives "1000Ah".
        for (int i = 1; i <= 20; i++) {    //做容量减，50--1000AH
            String temp = (i * 50) + "Ah";
            addressList.add(temp);
            AppLog.d(addressList.toString());
        }

        /**
         * 选择电池型号回调接口
         */
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean status) {
                // true means lithium was chosen. Both the label and the code change, and the depth
                // row is shown only for lithium, the same rule refreshData applies.
                if (status) {
                    tvBatterySetType.setText(R.string.local_lithium_battery);
                    batteryType = lithium;
                } else {
                    tvBatterySetType.setText(R.string.local_lead_acid);
                    batteryType = lead_acid;
                }
                if (batteryType.equals("1")) {
                    viewDischargeDepth.setVisibility(View.VISIBLE);
                } else {
                    viewDischargeDepth.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 设置小数点位数 默认都设置为1位小数点  除非特殊的 设置在setText 前面
         */
        etFloatVoltage.setPointNum(mContext, 1);
        // Decimal places per field: 0 for time, both SOC values and depth, 1 for voltages and
        // currents. These match the ratio argument each field gets in commitSetParam, so a change
        // here needs a matching change there.
        etFloatTime.setPointNum(mContext, 0);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
        etBatdischgVolt.setPointNum(mContext, 1);
        etBatchgCapacityH.setPointNum(mContext, 0);
        etBatchgCapacityL.setPointNum(mContext, 0);
        etBatteryLowvolt.setPointNum(mContext, 1);
        etDischargeDepth.setPointNum(mContext, 0);
    }

    //返回
    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        // Finishes the whole host activity, not just this fragment.
        mContext.finish();
    }

    //本地保存 电池参数 到设备
    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    //电池类型
    @OnClick(R2.id.ll_battery_type_set)
    public void onBind3Click(View view) {
        // The guard keeps repeated taps from showing the popup again while it is open. The popup
        // is anchored to the bottom of the activity's layout_parent view.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    //电池容量 滚轮弹窗
    @OnClick(R2.id.ll_set_battery_capacity)
    public void onBind4Click(View view) {
        if (addressList != null && !addressList.isEmpty()) {
            ViewUtils.alertBottomWheelOption(mContext, popupWindow, batteryView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int checkAddressItem) {
                    // The index is saved so the wheel reopens there. The "Ah" suffix is removed so
                    // the label holds only the number that commitSetParam converts; for example
                    // "250Ah" becomes "250".
                    addressItem = checkAddressItem;
                    String str = addressList.get(checkAddressItem);
                    str = str.replace("Ah", "");
                    tvShowBatteryCapacity.setText(str);
                }
            });
        }
    }

    /**
     * Runs on the main thread so it can update views. Every device reply is routed here by its
     * data type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_BATTERY_TYPE1_EXPERT")) {
                // The progress dialog from readData stays up across both reads. It is hidden only
                // on the second reply, on a timeout, or in the catch block.
                WifiACBatteryBean.getInstance().setACBatParam1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTERY_TYPE2", "010333710004");
            } else if (event.getDataType().equals("UDP_AC_BATTERY_TYPE2")) {
                hideProgress();

                WifiACBatteryBean.getInstance().setACBatParam2(event.getData());
                // refreshData runs only once both parts are stored in the bean.
                refreshData();
            } else if (event.getDataType().equals("UDP_AC_WRITE_BATTERY5")) {
                // For lithium the write is not finished yet. The depth saved in showAskDialogForAC
                // goes out as a further write once this one succeeded, and the result is reported
                // on its reply. Lead-acid, or a failed lithium write, ends here.
                if (batteryType.equals("1") && "0110".equals(event.getData().substring(0, 4))) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_BATTERY_DEPTH", "01" + "10" + "3350" + "0001" + "02" + batDdisdepth);
                } else {
                    hideProgress();
                    String text = event.getData().substring(0, 4);
                    // Success is decided by the reply's first four characters alone. A reply
                    // shorter than four characters throws in substring and ends in the catch block
                    // without any toast.
                    if ("0110".equals(text)) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                }
            }else if (event.getDataType().equals("UDP_AC_WRITE_BATTERY_DEPTH")) {
                hideProgress();
                if ("0110".equals(event.getData().substring(0, 4))) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any failure here, such as a short reply or an error inside the bean setters, is
            // logged and the dialog is hidden, but the user gets no message.
            AppLog.e(e.toString());
            hideProgress();

        }

    }

    private void refreshData() {
        // Only the first record is used, and nothing changes on screen if the list is null or
        // empty.
        List<ExpertBatteryResponse.PowerBattery> powerBatteries = WifiACBatteryBean.getInstance().getACPowerBattery();
        if (powerBatteries != null && !powerBatteries.isEmpty()) {
            powerBattery = powerBatteries.get(0);
            String lithiumBattery = mContext.getResources().getString(R.string.local_lithium_battery);
            String leadAcid = mContext.getResources().getString(R.string.local_lead_acid);
            String batteryTypeVlue = powerBattery.getBatTypeActuralvalue();
            String battype = "N/A";
            // An empty or "N/A" type leaves batteryType unchanged and shows "N/A". Any other value
            // is stored as it is: "1" gives the lithium label, and every other value gives the
            // lead-acid label.
            if (!TextUtils.isEmpty(batteryTypeVlue) && !batteryTypeVlue.equals("N/A")) {
                batteryType = powerBattery.getBatTypeActuralvalue();
                battype = batteryTypeVlue.equals("1") ? lithiumBattery : leadAcid;
            }

            tvBatterySetType.setText(battype);
            // Capacity is shown as the device reports it; the wheel index addressItem is not
            // changed here.
            tvShowBatteryCapacity.setText(powerBattery.getBatCapcityActuralvalue());

            //浮充电压
            etFloatVoltage.setText(getValue(powerBattery.getBatFloatVoltActuralvalue()));
            tvRangeFloatVoltage.setText(getValueRange(powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax()));
            //浮充时间
            etFloatTime.setText(getValue(powerBattery.getBatFloatTimeActuralvalue()));
            tvRangeFloatTime.setText(getValueRange(powerBattery.getBatFloatTimeMin(), powerBattery.getBatFloatTimeMax()));
            //充电电流限制
            etChargeCurr.setText(getValue(powerBattery.getBatChgCurrLimitActuralvalue()));
            tvRangeCharge.setText(getValueRange(powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax()));
            //放电电流限制
            etDischargeCurr.setText(getValue(powerBattery.getBatDisCurrLimitActuralvalue()));
            tvRangeDischargeLimmit.setText(getValueRange(powerBattery.getBatDisCurrLimitMin(), powerBattery.getBatDisCurrLimitMax()));

            //电池放电截至电压
            etBatdischgVolt.setText(getValue(powerBattery.getBatLowVoltActuralvalue()));
            tvRangeBatdischgVolt.setText(getValueRange(powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax()));

            //电池充电SOC百分比
            etBatchgCapacityH.setText(getValue(powerBattery.getACC_BatSetSOC_H()));
            tvRangeBatchgCapacityH.setText(getValueRange(powerBattery.getACC_BatSetSOC_H_Min(), powerBattery.getACC_BatSetSOC_H_Max()));
            etBatchgCapacityL.setText(getValue(powerBattery.getACC_BatSetSOC_L()));
            tvRangeBatchgCapacityL.setText(getValueRange(powerBattery.getACC_BatSetSOC_L_Min(), powerBattery.getACC_BatSetSOC_L_Max()));

            //电池强制关机电压
            etBatteryLowvolt.setText(getValue(powerBattery.getBatProtLowActuralvalue()));
            tvBatteryLowvoltRange.setText(getValueRange(powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax()));
            //放电深度
            if ("1".equals(batteryType)) {
                viewDischargeDepth.setVisibility(View.VISIBLE);
            } else {
                viewDischargeDepth.setVisibility(View.GONE);
            }
            // Depth is filled in even when its row is hidden; it is only checked and sent for
            // lithium.
            etDischargeDepth.setText(getValue(powerBattery.getBatDisDepthActuralvalue()));
            tvRangeDischarge.setText(getValueRange(powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax()));

            powerBattery.getCreateTime();

        }
    }

    /**
     * 只有当所有参数都在正常范围内才能写入正确数值
     */
    private void commitSetParam() {
        // No successful read yet, so there are no limits to check against and nothing is sent.
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String battreycapacity = tvShowBatteryCapacity.getText().toString();
        String floatVoltage = etFloatVoltage.getText().toString();
        String floatTime = etFloatTime.getText().toString();
        String chargebatcur = etChargeCurr.getText().toString();
        String dischargerbatcur = etDischargeCurr.getText().toString();
        String https = etBatdischgVolt.getText().toString();
        String highcharge = etBatchgCapacityH.getText().toString();
        String lowcharge = etBatchgCapacityL.getText().toString();
        String Lowequibat = etBatteryLowvolt.getText().toString();
        String batdepth = etDischargeDepth.getText().toString();

        // The checks run in screen order and stop at the first failure, so only one toast appears.
        // Each tip is the field's label text, added to the toast so the user can tell which field
        // failed.
        if (isIllegalParam(batteryType, tvBatteryType.getText().toString())) {
            return;
        }
        // Capacity is only checked for presence, not range; its value comes from the wheel or from
        // the device.
        if (isIllegalParam(battreycapacity, tvBatteryCapacity.getText().toString())) {
            return;
        }

        // Each remaining field is checked against the limits the device reported; if either limit
        // is missing, the field passes unchecked.
        if (isIllegalParamWithRange(floatVoltage, tvFloatVoltage.getText().toString(), powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax())) {
            return;
        }

        if (isIllegalParamWithRange(floatTime, tvFloatTime.getText().toString(), powerBattery.getBatFloatTimeMin(), powerBattery.getBatFloatTimeMax())) {
            return;
        }

        if (isIllegalParamWithRange(chargebatcur, tvExpertCharge.getText().toString(), powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax())) {
            return;
        }
        if (isIllegalParamWithRange(dischargerbatcur, tvExpertDischarge.getText().toString(), powerBattery.getBatDisCurrLimitMin(), powerBattery.getBatDisCurrLimitMax())) {
            return;
        }
        if (isIllegalParamWithRange(https, tvExpertBatdischgVolt.getText().toString(), powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax())) {
            return;
        }

        if (isIllegalParamWithRange(highcharge, tvBatchgCapacityH.getText().toString(), powerBattery.getACC_BatSetSOC_H_Min(), powerBattery.getACC_BatSetSOC_H_Max())) {
            return;
        }
        if (isIllegalParamWithRange(lowcharge, tvBatchgCapacityL.getText().toString(), powerBattery.getACC_BatSetSOC_L_Min(), powerBattery.getACC_BatSetSOC_L_Max())) {
            return;
        }
        if (isIllegalParamWithRange(Lowequibat, tvBatteryLowvolt.getText().toString(), powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax())) {
            return;
        }
        // Depth is checked only for lithium, so an invalid value in the hidden lead-acid field
        // does not block saving.
        if ((batteryType.equals("1"))) {
            if (isIllegalParamWithRange(batdepth, tvDischargeDepth.getText().toString(), powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax())) {
                return;
            }
        }
        //将数据转换为16进制，然后保存到设备 扩大倍数分别为0和1倍
        String batteryType16 = BleUtils.tenTo16Add0AddRatio(batteryType, 0);
        String battreycapacity16 = BleUtils.tenTo16Add0AddRatio(battreycapacity, 0);
        String floatVoltage16 = BleUtils.tenTo16Add0AddRatio(floatVoltage, 1);
        String floatTime16 = BleUtils.tenTo16Add0AddRatio(floatTime, 0);
        String chargebatcur16 = BleUtils.tenTo16Add0AddRatio(chargebatcur, 1);
        String dischargerbatcur16 = BleUtils.tenTo16Add0AddRatio(dischargerbatcur, 1);

        String https16 = BleUtils.tenTo16Add0AddRatio(https, 1);
        String highcharge16 = BleUtils.tenTo16Add0AddRatio(highcharge, 0);
        String lowcharge16 = BleUtils.tenTo16Add0AddRatio(lowcharge, 0);
        String Lowequibat16 = BleUtils.tenTo16Add0AddRatio(Lowequibat, 1);
        // Stays empty for lead-acid, so batDdisdepth is empty and the write reply handler sends no
        // depth write.
        String batdepth16 = "";
        if (batteryType.equals("1")) {
            batdepth16 = BleUtils.tenTo16Add0AddRatio(batdepth, 0);
        }
        // The values are grouped into six arguments: type plus capacity, shutdown voltage,
        // discharge cut-off voltage, float voltage, float time and both current limits together,
        // high plus low SOC, and depth.
        showAskDialogForAC(batteryType16 + battreycapacity16, Lowequibat16, https16, floatVoltage16 + floatTime16 + chargebatcur16 + dischargerbatcur16, highcharge16 + lowcharge16,batdepth16);

    }

    /**
     * 电池参数写入设备
     */
    private void showAskDialogForAC(String cmd1, String cmd2, String cmd3, String cmd4, String cmd5,String cmd6) {
        // Saved before the dialog appears and overwritten on every save attempt, whether or not
        // the user confirms.
        batDdisdepth = cmd6;
        GoodAlertDialog goodDialog = new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // The progress dialog stays up until a write reply or a timeout hides it.
                    showProgress();
                    WifiDataController.getInstance().writeAcBatteryParam(cmd1, cmd2, cmd3, cmd4, cmd5, cmd6, batteryType);

                });
        goodDialog.show();
    }

    /**
     * Null or empty becomes ""; any other value is returned unchanged.
     */
    public String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    /**
     * For example min "10" and max "60" give "[10~60]"; if either is null or empty, the result is
     * "N/A".
     */
    public String getValueRange(String min, String max) {
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            return "[" + min + "~" + max + "]";
        }
        return "N/A";
    }

    /**
     * Only checks for presence: null, empty or the literal "N/A" shows the prefixed tip and
     * returns true. The result is also stored in the field of the same name.
     */
    public boolean isIllegalParam(String value, String tip) {
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips) + tip);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }


    /**
     * Missing values and unparsable numbers show the generic tip; a parsed value outside the range
     * shows the out-of-range tip. The bounds are inclusive: with min "48" and max "58", "58"
     * passes and "58.5" fails. A non-numeric limit such as "N/A" makes Float.valueOf throw, so the
     * field is rejected. If either limit is empty, any present value is accepted.
     */
    public boolean isIllegalParamWithRange(String value, String tip, String min, String max) {
        String errorStr = mContext.getString(R.string.local_expert_param_tips) + tip;
        String out_of_range = tip + mContext.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(errorStr);
            isIllegalParam = true;
        } else {
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                try {
                    float v = Float.valueOf(value);
                    float m = Float.valueOf(min);
                    float h = Float.valueOf(max);
                    if (v < m || v > h) {
                        ToastUtils.showShort(out_of_range);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(errorStr);
                    isIllegalParam = true;
                }

            } else {
                isIllegalParam = false;
            }
        }
        return isIllegalParam;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching views that have already been destroyed.
        EventBus.getDefault().unregister(this);
    }

}
