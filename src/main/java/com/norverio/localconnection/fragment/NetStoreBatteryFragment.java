/*
 * Shows and edits a device's battery storage parameters through NetGridPowerParamPresenter, whose
 * results come back through the NetGridPowerParamView callbacks at the end of the class. initView
 * sets up the title bar, then initData builds the capacity picker list, wires the battery type
 * popup, sets each input's decimal count and starts the first load. A successful load stores
 * powerBattery, fills every field and its min–max label, and then locks or unlocks the parameter
 * group. Save runs saveChangeData, which checks every value against the bounds of the last load
 * before handing a map to the presenter. The fields powerBattery and batteryType are shared
 * between loading and saving, and saving is refused until a load has succeeded.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.api.response.ExpertBatteryResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridPowerParamPresenter;
import com.norverio.localconnection.presenter.view.NetGridPowerParamView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetStoreBatteryFragment extends BaseFragment implements NetGridPowerParamView {

    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R2.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R2.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R2.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R2.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R2.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R2.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R2.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R2.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R2.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R2.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R2.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R2.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R2.id.tv_expert_batlow_volt)
    TextView tvExpertBatlowVolt;
    @BindView(R2.id.et_batlow_volt)
    MyLimitEditText etBatlowVolt;
    @BindView(R2.id.tv_range_batlow_volt)
    TextView tvRangeBatlowVolt;
    @BindView(R2.id.ll_expert_batlow_volt)
    LinearLayout llExpertBatlowVolt;
    @BindView(R2.id.tb_open_wakeup)
    ToggleButton tbOpenWakeup;
    @BindView(R2.id.tv_battery_overvolt)
    TextView tvBatteryOvervolt;
    @BindView(R2.id.et_battery_overvolt)
    MyLimitEditText etBatteryOvervolt;
    @BindView(R2.id.tv_battery_overvolt_range)
    TextView tvBatteryOvervoltRange;
    @BindView(R2.id.ll_battery_overvolt)
    LinearLayout llBatteryOvervolt;
    @BindView(R2.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R2.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R2.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;
    @BindView(R2.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;
    @BindView(R2.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R2.id.ll_store_param_group)
    ParentLinearLayout llStoreParamGroup;
    @BindView(R2.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R2.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R2.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;
    @BindView(R2.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R2.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;

    /**
     * The wheel-option layout, inflated once in initData and passed to every opening of the
     * capacity picker.
     */
    private View view;
    /**
     * Capacity choices shown by the wheel, filled once in initData; addressItem indexes into it.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Codes sent as batType: the popup stores one of these, and loaded data is compared with "1"
     * to pick the lithium label.
     */
    private String lithium = "1", lead_acid = "0";
    /**
     * Index of the last wheel pick, handed back to the wheel as its starting row; 0 is "50Ah"
     * until the user picks.
     */
    private int addressItem = 0;
    private Poup_select_battery poup_select_battery;
    /**
     * Stays null until the popup is used or a load returns a type that is neither empty nor "N/A";
     * saveChangeData rejects the save while it is unusable.
     */
    private String batteryType;
    private NetGridPowerParamPresenter netGridPowerParamPresenter;
    /**
     * Last successful load; saveChangeData refuses to save while it is null and takes every min
     * and max from it.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_battery_set_param_net_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.cloud_expert_battery_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        initData();
    }

    private void initData() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // 初始化弹窗
        popupWindow = new PopupWindow(mContext);
        //初始化选择电池弹窗
        poup_select_battery = new Poup_select_battery(mContext);

        // The step for the capacity list: i=1 gives "50Ah", i=3 gives "150Ah", and i=20 gives
        // "1000Ah", which makes 20 entries.
        int temp = 50;
        for (int i = 1; i <= 20; i++) {
            String tempString = (i * temp) + "Ah";
            addressList.add(tempString);
        }

        // The popup reports only lithium or not, so the label and the code sent as batType are
        // always set together.
        poup_select_battery.setCustomCallBack(isLithium -> {
            if (isLithium) {
                tvBatterySetType.setText(R.string.lithium_battery);
                batteryType = lithium;
            } else {
                tvBatterySetType.setText(R.string.lead_acid);
                batteryType = lead_acid;
            }
        });

        etFloatVoltage.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 2);
        etDischargeDepth.setPointNum(mContext, 0);
        etBatlowVolt.setPointNum(mContext, 1);
        etBatteryOvervolt.setPointNum(mContext, 1);
        etBatteryLowvolt.setPointNum(mContext, 1);
        //获取数据
        getData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is cleared at once; findPowerBatteryTaskStart shows progress for the
        // reload instead.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            getData();
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Created on first use and shared with saveData, so whichever of the two runs first
        // creates it.
        if(netGridPowerParamPresenter == null){
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    /**
     * 设置数据
     */
    private void saveData(Map<String,String> map) {
        // Same lazy creation as getData, so a save works even when no load has created the
        // presenter yet.
        if(netGridPowerParamPresenter == null){
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(map);
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // The back icon closes the host activity itself, not just this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R2.id.ll_set_battery_capacity)
    public void onBind3Click(View view) {
        // The picker starts at addressItem and replaces the capacity label with the picked value.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {

            @Override
            public void onClick(View view, int postion) {
                // The index is kept so the next opening starts on this choice.
                addressItem = postion;
                String valueSelected = addressList.get(postion);
                // The label holds a bare number, for example "150Ah" becomes "150", and
                // saveChangeData sends that label text as batCapcity.
                valueSelected = valueSelected.replace("Ah", "");
                tvShowBatteryCapacity.setText(valueSelected);
            }
        });
    }

    @OnClick(R2.id.ll_battery_type_set)
    public void onBind4Click(View view) {
        // The check keeps a second tap from showing the popup again while it is open; it is
        // anchored to layout_parent in the host activity.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 保存数据
     */
    private void saveChangeData() {
        // Without a loaded record there are no bounds to check, so only a toast is shown and
        // nothing is sent.
        if(powerBattery == null){
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }

        //电池容量
        String batCapcity = tvShowBatteryCapacity.getText().toString().replaceAll("W", "");
        //电池自动唤醒开关
        String batAutoWakeEn;
        //浮充电压
        String batFloatVolt = etFloatVoltage.getText().toString();
        //最大充电电流
        String batChgCurrLimit = etChargeCurr.getText().toString();
        //电池放电深度
        String batDisDepth = etDischargeDepth.getText().toString();
        //电池低电压断开点
        String batLowVolt = etBatlowVolt.getText().toString();
        //是否为wifi/蓝牙
        String isWifiOrBluetooth = "N";
        //电池覆盖高电压保护点
        String batProtHigh = etBatteryOvervolt.getText().toString();
        //电池覆盖低电压保护点
        String batProtLow = etBatteryLowvolt.getText().toString();

        // Checks run in order, and the first failure ends the save. Type and capacity are only
        // checked for being usable, then each numeric field is checked against its range; the
        // field's label text is passed with each value.
        if (CommonUtils.isIllegalParam(mContext, batteryType, tvBatteryType.getText().toString()))
            return;
        if (CommonUtils.isIllegalParam(mContext, batCapcity, tvBatteryCapacity.getText().toString()))
            return;

        // The same "1"/"0" encoding is read back into the toggle in findPowerBatteryTaskSuccess.
        batAutoWakeEn = tbOpenWakeup.isChecked() ? "1" : "0";

        // Bounds come from the last load, so a refresh can change which values pass.
        if (CommonUtils.isIllegalParamWithRange(mContext, batFloatVolt, tvFloatVoltage.getText().toString(), powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, batChgCurrLimit, tvExpertCharge.getText().toString(), powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, batDisDepth, tvDischargeDepth.getText().toString(), powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, batLowVolt, tvExpertBatlowVolt.getText().toString(), powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, batProtHigh, tvBatteryOvervolt.getText().toString(), powerBattery.getBatProtHighMin(), powerBattery.getBatProtHighMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, batProtLow, tvBatteryLowvolt.getText().toString(), powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax()))
            return;

        // The keys are the request's parameter names. batType is either the popup's code or the
        // raw type from the last load.
        Map<String, String> params = new HashMap<>();
        params.put("batType", batteryType);
        params.put("batCapcity", batCapcity);
        params.put("batAutoWakeEn", batAutoWakeEn);
        params.put("batFloatVolt", batFloatVolt);
        params.put("batChgCurrLimit", batChgCurrLimit);
        params.put("batDisDepth", batDisDepth);
        params.put("batLowVolt", batLowVolt);
        params.put("isWifiOrBluetooth", isWifiOrBluetooth);
        params.put("batProtHigh", batProtHigh);
        params.put("batProtLow", batProtLow);
        saveData(params);
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery) {
        hideProgress();
        this.powerBattery = powerBattery;
        // When both of these actual values are empty, a data-initializing dialog is shown, but the
        // fields below are still filled.
        if (powerBattery.getBatFloatVoltActuralvalue().isEmpty() && powerBattery.getBatAutoWakeEnActuralvalue().isEmpty()){
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        String lithiumBattery = mContext.getResources().getString(R.string.lithium_battery);
        String leadAcid = mContext.getResources().getString(R.string.lead_acid);
        String battype_first = powerBattery.getBatTypeActuralvalue();
        // An actual type of "1" shows the lithium label, and any other usable value shows
        // lead-acid; batteryType keeps the raw value. An empty type or "N/A" shows "N/A" and
        // leaves batteryType as it was.
        if(!TextUtils.isEmpty(battype_first) && !battype_first.equals("N/A")){
            batteryType = powerBattery.getBatTypeActuralvalue();
            battype_first = battype_first.equals("1") ? lithiumBattery : leadAcid;
        }else battype_first = "N/A";
        tvBatterySetType.setText(battype_first);

        tvShowBatteryCapacity.setText(powerBattery.getBatCapcityActuralvalue());
        String batAutoWake = powerBattery.getBatAutoWakeEnActuralvalue();
        if(!TextUtils.isEmpty(batAutoWake)){
            // Only the exact value "1" turns the toggle on; any other value, or an empty one,
            // leaves it off.
            tbOpenWakeup.setChecked(batAutoWake.equals("1"));
        }else tbOpenWakeup.setChecked(false);

        // Each input is filled from its actual value, and the label next to it shows the min–max
        // range that saveChangeData checks against.
        etFloatVoltage.setText(CommonUtils.getValue(powerBattery.getBatFloatVoltActuralvalue()));
        tvRangeFloatVoltage.setText(CommonUtils.getValueRange(powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax()));

        etChargeCurr.setText(CommonUtils.getValue(powerBattery.getBatChgCurrLimitActuralvalue()));
        tvRangeCharge.setText(CommonUtils.getValueRange(powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax()));

        etDischargeDepth.setText(CommonUtils.getValue(powerBattery.getBatDisDepthActuralvalue()));
        tvRangeDischarge.setText(CommonUtils.getValueRange(powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax()));

        etBatlowVolt.setText(CommonUtils.getValue(powerBattery.getBatLowVoltActuralvalue()));
        tvRangeBatlowVolt.setText(CommonUtils.getValueRange(powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax()));

        etBatteryOvervolt.setText(CommonUtils.getValue(powerBattery.getBatProtHighActuralvalue()));
        tvBatteryOvervoltRange.setText(CommonUtils.getValueRange(powerBattery.getBatProtHighMin(), powerBattery.getBatProtHighMax()));

        etBatteryLowvolt.setText(CommonUtils.getValue(powerBattery.getBatProtLowActuralvalue()));
        tvBatteryLowvoltRange.setText(CommonUtils.getValueRange(powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax()));

        // The gap between createTime and the current time decides whether the group can be edited.
        long[] times = CommonUtils.getDistanceTime(powerBattery.getCreateTime(), CommonUtils.getCurrentTime());
        if (times != null) {
            // When the first two elements are not positive and the third is below 10, the group
            // stays disabled and a toast explains why; otherwise it is enabled.
            if (times[0] <= 0 && times[1] <= 0 && times[2] < 10) {
                ViewUtils.setLayoutAble(llStoreParamGroup, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(llStoreParamGroup, true);
                // Each row's actual value is compared with its task value; the type row uses the
                // _zh variant with both labels, since type is a code rather than a number.
                ViewUtils.getValuewithCompare_zh(mContext, powerBattery.getBatTypeActuralvalue(), llBatteryTypeSet, powerBattery.getBatTypeTask(), lithiumBattery, leadAcid);
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatCapcityActuralvalue(), llSetBatteryCapacity, powerBattery.getBatCapcityTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatFloatVoltActuralvalue(), llFloatVoltage, powerBattery.getBatFloatVoltTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatChgCurrLimitActuralvalue(), llExpertCharge, powerBattery.getBatChgCurrLimitTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatDisDepthActuralvalue(), llDischargeDepth, powerBattery.getBatDisDepthTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatLowVoltActuralvalue(), llExpertBatlowVolt, powerBattery.getBatLowVoltTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtHighActuralvalue(), llBatteryOvervolt, powerBattery.getBatProtHighTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtLowActuralvalue(), llBatteryLowvolt, powerBattery.getBatProtLowTask());
            }
        } else {
            // With no time result, the group is enabled and the per-row comparisons are skipped.
            ViewUtils.setLayoutAble(llStoreParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data error text.
        if(msg == null || msg.isEmpty()){
            ToastUtils.showShort(R.string.data_error);
        }else{
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.data_set_successfully);
        // After a successful save the group is locked, as in the recent-record case; the next load
        // decides the lock again.
        ViewUtils.setLayoutAble(llStoreParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic failure text.
        if(msg == null || msg.isEmpty()){
            ToastUtils.showShort(R.string.failed);
        }else{
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the superclass tears the fragment down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
