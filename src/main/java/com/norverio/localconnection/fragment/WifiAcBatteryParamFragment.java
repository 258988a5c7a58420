/*
 * Lets the user read, edit and write a set of battery parameters on a device reached through
 * WifiDataController, and shows progress while replies are awaited. Reading is a chain: readData
 * sends one request, the reply handler stores that data in the WifiACBatteryBean singleton and
 * sends a second request, and only the second reply fills the screen through refreshData. Saving
 * runs commitSetParam, which checks each field against the min and max from the last read, encodes
 * the values and, after a confirm dialog, hands them to writeAcBatteryParam. Replies arrive as
 * EventBus events on the main thread. The battery type and the saved discharge depth, both kept in
 * fields, decide whether a write takes one step or two.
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
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiACBatteryBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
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

public class WifiAcBatteryParamFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_ac_param_group)
    ParentLinearLayout llAcParamGroup;

    @BindView(R.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;

    @BindView(R.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;

    @BindView(R.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R.id.et_float_time)
    MyLimitEditText etFloatTime;
    @BindView(R.id.tv_range_float_time)
    TextView tvRangeFloatTime;
    @BindView(R.id.ll_float_time)
    LinearLayout llFloatTime;
    @BindView(R.id.tv_float_time)
    TextView tvFloatTime;
    @BindView(R.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R.id.tv_range_discharge_limmit)
    TextView tvRangeDischargeLimmit;
    @BindView(R.id.ll_expert_discharge)
    LinearLayout llExpertDischarge;
    @BindView(R.id.tv_expert_discharge)
    TextView tvExpertDischarge;
    @BindView(R.id.et_batdischg_volt)
    MyLimitEditText etBatdischgVolt;
    @BindView(R.id.tv_range_batdischg_volt)
    TextView tvRangeBatdischgVolt;
    @BindView(R.id.ll_expert_batdischg_volt)
    LinearLayout llExpertBatdischgVolt;
    @BindView(R.id.tv_expert_batdischg_volt)
    TextView tvExpertBatdischgVolt;
    @BindView(R.id.view_discharge_depth)
    LinearLayout viewDischargeDepth;
    @BindView(R.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R.id.tv_battery_type)
    TextView tvBatteryType;


    /**
     * Capacity choices for the wheel picker, filled once in initData with 20 entries from "50Ah"
     * to "1000Ah" in steps of 50.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Battery type codes kept in batteryType and compared as strings: "1" takes the lithium path
     * (discharge depth shown, checked and written), and anything else takes the lead-acid path.
     */
    private String lithium = "1";
    private String lead_acid = "0";

    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.et_batchg_capacity_h)
    MyLimitEditText etBatchgCapacityH;
    @BindView(R.id.tv_range_batchg_capacity_h)
    TextView tvRangeBatchgCapacityH;
    @BindView(R.id.tv_batchg_capacity_h)
    TextView tvBatchgCapacityH;
    @BindView(R.id.et_batchg_capacity_l)
    MyLimitEditText etBatchgCapacityL;
    @BindView(R.id.tv_range_batchg_capacity_low)
    TextView tvRangeBatchgCapacityL;
    @BindView(R.id.tv_batchg_capacity_l)
    TextView tvBatchgCapacityL;
    @BindView(R.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;
    @BindView(R.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;
    @BindView(R.id.ll_batchg_capacity_h)
    LinearLayout llBatchgCapacityH;
    @BindView(R.id.ll_batchg_capacity_l)
    LinearLayout llBatchgCapacityL;
    @BindView(R.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    /**
     * First record of the last completed read. It stays null until a second read reply is parsed,
     * and commitSetParam refuses to save while it is null because it supplies every min and max
     * used in the checks.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;

    /**
     * Inflated once in initData and reused by ViewUtils each time the capacity wheel opens.
     */
    private View batteryView;
    private PopupWindow popupWindow;

    private Poup_select_battery poup_select_battery;
    /**
     * Current type code, "1" or "0". It is null until a read returns a usable type or the user
     * picks one, and while null a save stops at the first check.
     */
    private String batteryType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_set_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData must run before readData and before any click, since it creates the popups and
        // the capacity list that the click handlers use; this registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.cloud_expert_battery_set);
        initData();
        readData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture's own indicator is cleared at once, and the progress for the
                // re-read is shown by readData instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick({R.id.iv_action1})
    public void onBind1Click(View view) {
        // Closes the host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick({R.id.tv_action2})
    public void onBind2Click(View view) {
        // Save only validates and asks for confirmation; nothing is sent until the dialog's
        // confirm button is pressed.
        commitSetParam();
    }

    @OnClick({R.id.ll_battery_type_set})
    public void onBind3Click(View view) {
        // The isShowing check keeps a second tap from showing the same popup twice; it is anchored
        // at the bottom of the activity's layout_parent view.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick({R.id.ll_set_battery_capacity})
    public void onBind4Click(View view) {
        if (addressList == null || addressList.isEmpty()) {
            return;
        }
        // addressItem is passed so the wheel opens on the last picked entry. A pick strips the
        // unit, so position 2 gives "150Ah" and shows "150", the plain number that commitSetParam
        // later encodes.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, batteryView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkPosition) {
                addressItem = checkPosition;
                String capacity = addressList.get(checkPosition).replace("Ah", "");
                tvShowBatteryCapacity.setText(capacity);
            }
        });
    }

    private void readData() {
        // Starts the first of the two read requests. The progress shown here is hidden by the
        // second reply, a timeout event or an exception in the reply handler.
        super.showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTERY_TYPE1_EXPERT", "0103334A000B");

    }

    private void initData() {
        //选择电池的容量
        batteryView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        //选择电池的类型
        poup_select_battery = new Poup_select_battery(mContext);

        // i runs from 1 to 20, so each entry is i * 50 + "Ah": "50Ah", "100Ah", up to "1000Ah".
        for (int i = 1; i <= 20; i++) {
            String source = i * 50 + "Ah";
            addressList.add(source);
            AppLog.d(addressList.toString());
        }
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean Bool) {
                // The popup reports true for lithium and false for lead-acid. batteryType is set
                // here so the next save follows the chosen path even before any new read.
                if (Bool) {
                    tvBatterySetType.setText(R.string.lithium_battery);
                    batteryType = lithium;
                } else {
                    tvBatterySetType.setText(R.string.lead_acid);
                    batteryType = lead_acid;
                }

                if (batteryType.equals("1")) {
                    //显示放电深度（1 为锂电池，0为铅酸电池也就是不显示）
                    viewDischargeDepth.setVisibility(LinearLayout.VISIBLE);
                } else {
                    //隐藏放电深度（1 为锂电池，0为铅酸电池也就是不显示）
                    viewDischargeDepth.setVisibility(LinearLayout.GONE);
                }

            }
        });

        //注意，有效点数为一位数还是两位数，如果改为两位数，要修改这里的数值
        etFloatVoltage.setPointNum(mContext, 1);
        // Each decimal count here matches the ratio given to BleUtils.tenTo16Add0AddRatio for the
        // same field in commitSetParam: 1 for voltages and currents, 0 for time, capacity percents
        // and depth. Change both together.
        etFloatTime.setPointNum(mContext, 0);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
        etBatdischgVolt.setPointNum(mContext, 1);
        etBatchgCapacityH.setPointNum(mContext, 0);
        etBatchgCapacityL.setPointNum(mContext, 0);
        etBatteryLowvolt.setPointNum(mContext, 1);
        etDischargeDepth.setPointNum(mContext, 0);
    }


    /**
     * Index of the last wheel pick, used only to preselect the wheel; refreshData does not change
     * it.
     */
    private int addressItem = 0;//选择的电池容量
    /**
     * Encoded discharge depth saved by showAskDialogForAC and appended to the depth write once the
     * first write succeeds; it is empty on the lead-acid path.
     */
    private String batDdisdepth;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Every reply type is routed through this one handler and told apart only by getDataType.
        // Any exception is logged and the progress is hidden, for example when a reply is shorter
        // than four characters at substring.
        try {
            if (event.getDataType().equals("UDP_AC_BATTERY_TYPE1_EXPERT")) {
                // Part one is stored before the second request goes out, so the bean holds both
                // parts by the time refreshData reads it.
                WifiACBatteryBean.getInstance().setACBatParam1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTERY_TYPE2", "010333710004");
            } else if (event.getDataType().equals("UDP_AC_BATTERY_TYPE2")) {
                super.hideProgress();
                WifiACBatteryBean.getInstance().setACBatParam2(event.getData());
                refreshData();
            } else if (event.getDataType().equals("UDP_AC_WRITE_BATTERY5")) {
                // For lithium (type "1") a battery write takes a second step. Once this write
                // succeeded, the discharge depth saved in showAskDialogForAC is appended to this
                // frame and sent. The spinner stays up until that reply arrives.
                if (batteryType.equals("1") && "0110".equals(event.getData().substring(0, 4))){
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_BATTERY_DEPTH", "01103350000102"+batDdisdepth);
                }else{
                    super.hideProgress();
                    // Lead-acid, or a failed lithium write, ends after the first write. A reply
                    // starting with "0110" counts as success, and anything else counts as failure.
                    if("0110".equals(event.getData().substring(0, 4))){
                        ToastUtils.showShort(R.string.alarm_set_success);
                    }else{
                        ToastUtils.showShort(R.string.alarm_set_failed);
                    }
                }
            }
            else if (event.getDataType().equals("UDP_AC_WRITE_BATTERY_DEPTH")) {
                // The depth reply uses the same rule: a reply starting with "0110" counts as success.
                super.hideProgress();
                if("0110".equals(event.getData().substring(0, 4))){
                    ToastUtils.showShort(R.string.alarm_set_success);
                }else{
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only clears the progress; no message is shown and nothing is retried.
                super.hideProgress();
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            super.hideProgress();
        }
    }


    private void refreshData() {
        List<ExpertBatteryResponse.PowerBattery> powerBatteryList = WifiACBatteryBean.getInstance().getACPowerBattery();
        // Returns without touching the screen when the bean has no records, which leaves
        // powerBattery as it was.
        if (powerBatteryList == null || powerBatteryList.isEmpty()) {
            return;
        }
        powerBattery = powerBatteryList.get(0);

        String lithium_string = mContext.getResources().getString(R.string.lithium_battery);
        String Lead_acid_string = mContext.getResources().getString(R.string.lead_acid);
        String batTypeActuralvalue = powerBattery.getBatTypeActuralvalue();
        //判断电池类型
        if (TextUtils.isEmpty(batTypeActuralvalue) || batTypeActuralvalue.equals("N/A")) {
            // An empty or "N/A" type shows "N/A" and leaves batteryType unchanged, so a save then
            // uses the type from an earlier read or popup pick.
            lithium_string = "N/A";
        } else {
            batteryType = powerBattery.getBatTypeActuralvalue();
            lithium_string = batTypeActuralvalue.equals("1") ? lithium_string : Lead_acid_string;
        }
        tvBatterySetType.setText(lithium_string);

        //电池容量 单位AH
        String batCapcityActuralvalue = powerBattery.getBatCapcityActuralvalue();
        tvShowBatteryCapacity.setText(batCapcityActuralvalue);

        // 浮充电压 *V
        String batFloatVoltActuralvalue = powerBattery.getBatFloatVoltActuralvalue();
        // getValue turns a null or empty reading into "" so the field is left blank. getValueRange
        // shows the bounds as "[min~max]", or "N/A" when either bound is missing.
        etFloatVoltage.setText(getValue(batFloatVoltActuralvalue));
        String batFloatVoltMin = powerBattery.getBatFloatVoltMin();
        String batFloatVoltMax = powerBattery.getBatFloatVoltMax();
        tvRangeFloatVoltage.setText(getValueRange(batFloatVoltMin, batFloatVoltMax));

        // 浮充时间 *Min
        String batFloatTimeActuralvalue = powerBattery.getBatFloatTimeActuralvalue();
        etFloatTime.setText(getValue(batFloatTimeActuralvalue));
        String batFloatTimeMin = powerBattery.getBatFloatTimeMin();
        String batFloatTimeMax = powerBattery.getBatFloatTimeMax();
        tvRangeFloatTime.setText(getValueRange(batFloatTimeMin, batFloatTimeMax));

        // 充电电流上限 *A
        String batChgCurrLimitActuralvalue = powerBattery.getBatChgCurrLimitActuralvalue();
        etChargeCurr.setText(getValue(batChgCurrLimitActuralvalue));
        String batChgCurrLimitMin = powerBattery.getBatChgCurrLimitMin();
        String batChgCurrLimitMax = powerBattery.getBatChgCurrLimitMax();
        tvRangeCharge.setText(getValueRange(batChgCurrLimitMin, batChgCurrLimitMax));

        // 放电电流上限
        String batDisCurrLimitActuralvalue = powerBattery.getBatDisCurrLimitActuralvalue();
        etDischargeCurr.setText(getValue(batDisCurrLimitActuralvalue));
        String batDisCurrLimitMin = powerBattery.getBatDisCurrLimitMin();
        String batDisCurrLimitMax = powerBattery.getBatDisCurrLimitMax();
        tvRangeDischargeLimmit.setText(getValueRange(batDisCurrLimitMin, batDisCurrLimitMax));


        //蓄电池放电电压状态切入点 *V
        String batLowVoltActuralvalue = powerBattery.getBatLowVoltActuralvalue();
        etBatdischgVolt.setText(getValue(batLowVoltActuralvalue));
        String batLowVoltMin = powerBattery.getBatLowVoltMin();
        String batLowVoltMax = powerBattery.getBatLowVoltMax();
        tvRangeBatdischgVolt.setText(getValueRange(batLowVoltMin, batLowVoltMax));

        //电池充电容量高切入点 *%
        String batchgCapacityH = powerBattery.getACC_BatSetSOC_H();
        etBatchgCapacityH.setText(getValue(batchgCapacityH));
        String ACC_BatSetSOC_H_Min = powerBattery.getACC_BatSetSOC_H_Min();
        String ACC_BatSetSOC_H_Max = powerBattery.getACC_BatSetSOC_H_Max();
        tvRangeBatchgCapacityH.setText(getValueRange(ACC_BatSetSOC_H_Min, ACC_BatSetSOC_H_Max));

        //电池充电容量低切入点 * %
        String batchgCapacityL = powerBattery.getACC_BatSetSOC_L();
        etBatchgCapacityL.setText(getValue(batchgCapacityL));
        String ACC_BatSetSOC_L_Min = powerBattery.getACC_BatSetSOC_L_Min();
        String ACC_BatSetSOC_L_Max = powerBattery.getACC_BatSetSOC_L_Max();
        tvRangeBatchgCapacityL.setText(getValueRange(ACC_BatSetSOC_L_Min, ACC_BatSetSOC_L_Max));

        //电池过放保护电压 *V
        String batProtLowActuralvalue = powerBattery.getBatProtLowActuralvalue();
        etBatteryLowvolt.setText(getValue(batProtLowActuralvalue));
        String batProtLowMin = powerBattery.getBatProtLowMin();
        String batProtLowMax = powerBattery.getBatProtLowMax();
        tvBatteryLowvoltRange.setText(getValueRange(batProtLowMin, batProtLowMax));


        // Uses the type just read, or the earlier one when the reading was unusable, to show or
        // hide the depth section.
        if ("1".equals(batteryType)) {
            //显示放电深度（1 为锂电池，0为铅酸电池也就是不显示）
            viewDischargeDepth.setVisibility(LinearLayout.VISIBLE);
        } else {
            //隐藏放电深度（1 为锂电池，0为铅酸电池也就是不显示）
            viewDischargeDepth.setVisibility(LinearLayout.GONE);
        }
        //放电深度
        String batDisDepthActuralvalue = powerBattery.getBatDisDepthActuralvalue();
        // The depth value and range are filled even while the section is hidden, so they are in
        // place when the user switches to lithium.
        etDischargeDepth.setText(getValue(batDisDepthActuralvalue));
        String batDisDepthMin = powerBattery.getBatDisDepthMin();
        String batDisDepthMax = powerBattery.getBatDisDepthMax();
        tvRangeDischarge.setText(getValueRange(batDisDepthMin, batDisDepthMax));


        String createTime = powerBattery.getCreateTime();//显示的时间

    }

    private void commitSetParam() {
        // Without a completed read there are no bounds to check against, so saving is refused.
        // Past this point the checks run in a fixed order and stop at the first failure, and each
        // failure shows its own toast.
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }

        //电池容量 单位AH
        String batteryCapacity = tvShowBatteryCapacity.getText().toString();

        // 浮充电压 *V
        String tvFloatVoltage = etFloatVoltage.getText().toString();

        // 浮充时间 *Min
        String tvFloatTime = etFloatTime.getText().toString();

        // 充电电流上限 *A
        String batChgCurrLimitActuralvalue = etChargeCurr.getText().toString();

        // 放电电流上限
        String BatdischgVolt = etDischargeCurr.getText().toString();

        //蓄电池放电电压状态切入点 *V
        String batChgCurrLimitMax = etBatdischgVolt.getText().toString();

        //电池充电容量高切入点 *%
        String batchgCapacityH = etBatchgCapacityH.getText().toString();

        //电池充电容量低切入点 * %
        String batchgCapacityL = etBatchgCapacityL.getText().toString();

        //电池过放保护电压 *V
        String batteryLowVolt = etBatteryLowvolt.getText().toString();

        //放电深度
        String dischargeDepth = etDischargeDepth.getText().toString();

        // The locals hold field text under the names they have: BatdischgVolt holds the discharge
        // current field and batChgCurrLimitMax holds the discharge-voltage field. Type and
        // capacity come from pickers, so they are only checked for being empty or "N/A".
        if (isIllegalParam(batteryType, tvBatteryType.getText().toString())) {
            return;
        }

        if (isIllegalParam(batteryCapacity, tvBatteryCapacity.getText().toString())) {
            return;
        }

        // The local strings tvFloatVoltage and tvFloatTime shadow the label fields, so this. is
        // needed to reach the labels whose text names the field in the toast.
        if (isIllegalParamWithRange(tvFloatVoltage, this.tvFloatVoltage.getText().toString(), powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax())) {
            return;
        }

        if (isIllegalParamWithRange(tvFloatTime, this.tvFloatTime.getText().toString(), powerBattery.getBatFloatTimeMin(), powerBattery.getBatFloatTimeMax())) {
            return;
        }

        if (isIllegalParamWithRange(batChgCurrLimitActuralvalue, tvExpertCharge.getText().toString(), powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax())) {
            return;
        }

        if (isIllegalParamWithRange(BatdischgVolt, tvExpertDischarge.getText().toString(), powerBattery.getBatDisCurrLimitMin(), powerBattery.getBatDisCurrLimitMax())) {
            return;
        }

        if (isIllegalParamWithRange(batChgCurrLimitMax, tvExpertBatdischgVolt.getText().toString(), powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax())) {
            return;
        }

        if (isIllegalParamWithRange(batchgCapacityH, tvBatchgCapacityH.getText().toString(), powerBattery.getACC_BatSetSOC_H_Min(), powerBattery.getACC_BatSetSOC_H_Max())) {
            return;
        }
        if (isIllegalParamWithRange(batchgCapacityL, tvBatchgCapacityL.getText().toString(), powerBattery.getACC_BatSetSOC_L_Min(), powerBattery.getACC_BatSetSOC_L_Max())) {
            return;
        }

        if (isIllegalParamWithRange(batteryLowVolt, tvBatteryLowvolt.getText().toString(), powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax())) {
            return;
        }

        // Depth is checked only on the lithium path, which matches the depth section being hidden
        // for lead-acid.
        if (batteryType.equals("1")) {
            //1为锂电池
            if (isIllegalParamWithRange(dischargeDepth, tvDischargeDepth.getText().toString(), powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax())) {
                return;
            }
        }

        // Each value is encoded with the decimal count its field allows. The parts are then
        // grouped into the five codes that writeAcBatteryParam takes: type with capacity,
        // over-discharge protection voltage, discharge-voltage point, float voltage with float
        // time and both current limits, and high with low charge capacity.
        String mBatteryType = BleUtils.tenTo16Add0AddRatio(batteryType, 0);//电池类型
        String capacity = BleUtils.tenTo16Add0AddRatio(batteryCapacity, 0);//电池容量
        String FloatVoltage = BleUtils.tenTo16Add0AddRatio(tvFloatVoltage, 1);//浮充电压
        String FloatTime = BleUtils.tenTo16Add0AddRatio(tvFloatTime, 0);//浮充时间
        String ChargeCurr = BleUtils.tenTo16Add0AddRatio(batChgCurrLimitActuralvalue, 1);//充电电流
        String DischargeCurr = BleUtils.tenTo16Add0AddRatio(BatdischgVolt, 1);//放电电流
        String batdischgVoltCode = BleUtils.tenTo16Add0AddRatio(batChgCurrLimitMax, 1);//蓄电池放电电压状态切入点
        String capacityHCode = BleUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);//电池充电容量高截止点
        String capacityLCode = BleUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);//电池充电容量低截止点
        String batteryLowVoltCode = BleUtils.tenTo16Add0AddRatio(batteryLowVolt, 1);//电池过放保护电压

        //发送的时候分为是否是1 为锂电池，0为铅酸电池也就是不显示
        if (batteryType.equals("1")){
            String batteryDepth = BleUtils.tenTo16Add0AddRatio(dischargeDepth, 0);//放电深度
            showAskDialogForAC(mBatteryType + capacity, batteryLowVoltCode, batdischgVoltCode, FloatVoltage+FloatTime+ChargeCurr+DischargeCurr, capacityHCode+capacityLCode, batteryDepth);
        }else{
            showAskDialogForAC(mBatteryType + capacity, batteryLowVoltCode, batdischgVoltCode, FloatVoltage+FloatTime+ChargeCurr+DischargeCurr, capacityHCode+capacityLCode,"");
        }
    }

    private void showAskDialogForAC(String mBatteryType , String code2, String code3, String code4, String code5,String batteryDepth) {
        // The depth is stored before the dialog opens, so it is in place when the first write
        // reply arrives. Cancel leaves the device untouched, and the next save overwrites the
        // stored depth.
        this.batDdisdepth = batteryDepth;
        //保存按钮设置完之后的Dialog
        GoodAlertDialog alertDialog = new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)//点击是否消失可调用
                .setNegativeButton(R.string.cancel, v -> {

                })
                .setPositiveButton(R.string.confirm, v -> {
                    // Progress stays up until the last reply of the write, or until a timeout. For
                    // lithium that last reply is the depth reply, and otherwise it is the first
                    // reply.
                    showProgress();

                    WifiDataController.getInstance().writeAcBatteryParam(
                            mBatteryType,
                            code2,
                            code3,
                            code4,
                            code5,batteryDepth,batteryType);
                });
        alertDialog.show();
    }
    //================================参数提示===================================

    /**
     * 赋值
     */
    public String getValue(String value) {
        String text;
        // Null and empty both count as missing and give "".
        if (TextUtils.isEmpty(value)) {
            text = "";
        } else {
            text = value;
        }
        return text;
    }

    /**
     * 赋值
     */
    public String getValueRange(String min, String max) {
        String text;
        // A missing bound shows "N/A"; for example min "40" and max "60" show "[40~60]".
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            text = "N/A";
        } else {
            text = "[" + min + "~" + max + "]";
        }
        return text;
    }

    /**
     * Result of the most recent check, shared by both check methods and overwritten by each call;
     * callers use the return value.
     */
    public boolean isIllegalParam;

    public boolean isIllegalParam(String value, String parameterName) {
        // Used for the picker fields. Null, empty or the literal "N/A" that refreshData may show
        // all count as unset, and the toast names the field by its label text.
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            String msg = mContext.getString(R.string.expert_param_tips) + parameterName;
            ToastUtils.showShort(msg);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }

        return isIllegalParam;
    }

    /**
     * Missing bounds skip the range test and accept any non-empty value. A value or bound that
     * Float cannot parse gets the same toast as an empty value.
     */
    public boolean isIllegalParamWithRange(String value, String parameterName, String min, String max) {
        String msgNull = mContext.getString(R.string.expert_param_tips) + parameterName;
        String mMsgOur = parameterName + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(msgNull);
            isIllegalParam = true;
        } else {
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                //不判断了
                isIllegalParam = false;
            } else {
                try {
                    float valueDouble = Float.valueOf(value);
                    float minDouble = Float.valueOf(min);
                    float maxDouble = Float.valueOf(max);

                    // Bounds are inclusive. With min "48.0" and max "58.4", "58.4" passes and
                    // "58.5" shows the out-of-range toast; all three values are compared as float.
                    if (valueDouble < minDouble || valueDouble > maxDouble) {
                        ToastUtils.showShort(mMsgOur);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(msgNull);
                    isIllegalParam = true;
                }
            }

        }
        return isIllegalParam;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so reply events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
