/*
 * Shows and edits a device's battery parameters, loading them through NetGridPowerParamPresenter
 * and receiving results through the NetGridPowerParamView callbacks. Loading happens once during
 * view setup and again on each pull-to-refresh. A successful load fills the inputs and range
 * labels and keeps the response in powerBattery, and saving needs that response because every
 * range check reads its min and max from it. Saving validates the inputs in a fixed order, packs
 * them as strings into a map and hands the map to the presenter. The parameter group is disabled
 * after a save succeeds and while the loaded record is recent, and re-enabled by a later load.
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

public class NetAcBatteryFragment extends BaseFragment implements NetGridPowerParamView {

    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;

    private View view;
    private PopupWindow popupWindow;
    /**
     * Capacity choices for the wheel, filled in initData with 20 entries from "50Ah" to "1000Ah"
     * in steps of 50.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Codes sent as batType: "1" for lithium and "0" for lead acid, matching the "1" test used
     * when data is loaded.
     */
    private String lithium = "1";
    private String lead_acid = "0";
    @BindView(R.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R.id.et_batlow_volt)
    MyLimitEditText etBatlowVolt;
    @BindView(R.id.tv_expert_batlow_volt)
    TextView tvExpertBatlowVolt;
    @BindView(R.id.tv_range_batlow_volt)
    TextView tvRangeBatlowVolt;
    @BindView(R.id.et_battery_overvolt)
    MyLimitEditText etBatteryOvervolt;
    @BindView(R.id.tv_battery_overvolt)
    TextView tvBatteryOvervolt;
    @BindView(R.id.tv_battery_overvolt_range)
    TextView tvBatteryOvervoltRange;
    @BindView(R.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;
    @BindView(R.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;
    @BindView(R.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;
    @BindView(R.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R.id.ll_expert_batlow_volt)
    LinearLayout llExpertBatlowVolt;
    @BindView(R.id.ll_battery_overvolt)
    LinearLayout llBatteryOvervolt;
    @BindView(R.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;
    @BindView(R.id.tb_open_wakeup)
    ToggleButton tbOpenWakeup;
    @BindView(R.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R.id.ll_store_param_group)
    ParentLinearLayout llStoreParamGroup;

    private NetGridPowerParamPresenter netGridPowerParamPresenter;
    private Poup_select_battery poup_select_battery;
    /**
     * Last loaded record, null until the first successful load; saveChangeData refuses to save
     * while it is null.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;
    /**
     * Battery type code to send, null until the type popup or a load with a usable type sets it;
     * saveChangeData checks it with isIllegalParam.
     */
    private String batteryType;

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
        // Inflated once and passed to the wheel helper on every capacity click, together with the
        // single popupWindow.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);

        poup_select_battery = new Poup_select_battery(mContext);

        // Builds the capacity labels; for example i = 3 gives 150 and the entry "150Ah".
        for (int i = 1; i <= 20; i++) {
            int value = i * 50;
            String s = value + "Ah";
            addressList.add(s);
        }

        // The popup reports only lithium or not, so the label and the code in batteryType are set
        // together to keep them in step.
        poup_select_battery.setCustomCallBack(isLithium -> {
            if (isLithium) {
                tvBatterySetType.setText(R.string.lithium_battery);
                batteryType = lithium;
            } else {
                tvBatterySetType.setText(R.string.lead_acid);
                batteryType = lead_acid;
            }
        });
        // Gives each input its own setPointNum count: 1 for the voltage fields, 2 for charge
        // current and 0 for discharge depth.
        etFloatVoltage.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 2);
        etDischargeDepth.setPointNum(mContext, 0);
        etBatlowVolt.setPointNum(mContext, 1);
        etBatteryOvervolt.setPointNum(mContext, 1);
        etBatteryLowvolt.setPointNum(mContext, 1);
        // Runs last, so the popup, its callback and the input settings already exist when the
        // response arrives.
        getData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once; the presenter's start callback shows a progress
        // indicator for the reload instead.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            getData();
        });
    }

    private void getData() {
        // Created lazily and shared by loading and saving, so whichever helper runs first creates
        // it.
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    private void saveData(Map<String, String> map) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(map);
    }

    @OnClick(R.id.tv_action1)
    public void onBind1Click(View view) {
        // Closes the hosting activity rather than only this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R.id.ll_set_battery_capacity)
    public void onBind3Click(View view) {
        // addressItem is passed as the starting position and updated on each pick, so the wheel
        // reopens on the last choice. Picking position 3 gives "200Ah", shown as "200".
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkDatePosition) {
                addressItem = checkDatePosition;
                String str = addressList.get(checkDatePosition);

                // Removes the unit so the label holds the bare number that saveChangeData sends as
                // batCapcity, the same form a load writes into the label.
                str = str.replace("Ah", "");

                tvShowBatteryCapacity.setText(str);
            }
        });
    }

    @OnClick(R.id.ll_battery_type_set)
    public void onBind4Click(View view) {
        // Checks the popup first so a second tap does not show it again while it is open.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void saveChangeData() {
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        // All values are read from the widgets as text. The capacity label has every "W" character
        // removed, and the auto wake toggle becomes "1" or "0".
        String batCapcity = tvShowBatteryCapacity.getText().toString().replaceAll("W", "");
        String batFloatVolt = etFloatVoltage.getText().toString();
        String batChgCurrLimit = etChargeCurr.getText().toString();
        String batDisDepth = etDischargeDepth.getText().toString();
        String batLowVolt = etBatlowVolt.getText().toString();
        String batAutoWakeEn = (tbOpenWakeup.isChecked() ? "1" : "0");
        String batProtHigh = etBatteryOvervolt.getText().toString();
        String batProtLow = etBatteryLowvolt.getText().toString();

        // Checks run in a fixed order: type, capacity, then six range checks against the loaded
        // min and max. Each receives its row's label text, and the first failure ends the save
        // without sending anything.
        if (CommonUtils.isIllegalParam(mContext, batteryType, tvBatterySetType.getText().toString())) {
            return;
        }
        if (CommonUtils.isIllegalParam(mContext, batCapcity, tvBatteryCapacity.getText().toString())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batFloatVolt, tvFloatVoltage.getText().toString(),
                powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batChgCurrLimit, tvExpertCharge.getText().toString(),
                powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batDisDepth, tvDischargeDepth.getText().toString(),
                powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batLowVolt, tvExpertBatlowVolt.getText().toString(),
                powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batProtHigh, tvBatteryOvervolt.getText().toString(),
                powerBattery.getBatProtHighMin(), powerBattery.getBatProtHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batProtLow, tvBatteryLowvolt.getText().toString(),
                powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax())) {
            return;
        }

        // Values go to the presenter as strings under these keys. isWifiOrBluetooth is always "N"
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("batType", batteryType);
        map.put("batCapcity", batCapcity);
        map.put("batAutoWakeEn", batAutoWakeEn);
        map.put("batFloatVolt", batFloatVolt);
        map.put("batChgCurrLimit", batChgCurrLimit);
        map.put("batDisDepth", batDisDepth);
        map.put("batLowVolt", batLowVolt);
        map.put("isWifiOrBluetooth", "N");
        map.put("batProtHigh", batProtHigh);
        map.put("batProtLow", batProtLow);

        saveData(map);
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery data) {
        hideProgress();
        powerBattery = data;
        // Shows the initializing dialog when the float voltage and auto wake values are both
        // empty, then fills the form with the same data.
        if (data.getBatFloatVoltActuralvalue().isEmpty() && data.getBatAutoWakeEnActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        String lithiumStr = mContext.getResources().getString(R.string.lithium_battery);//锂电池
        String leadAcid = mContext.getResources().getString(R.string.lead_acid);//铅酸
        String batType = data.getBatTypeActuralvalue();
        // Starts as "N/A"; for an empty or "N/A" type the label shows "N/A" and batteryType keeps
        // its earlier value, or stays null if it never had one.
        String value = "N/A";
        if (TextUtils.isEmpty(batType) || batType.equals(value)) {
            value = "N/A";
        } else {
            // Any usable type is stored as it arrives; only "1" is shown as lithium, and every
            // other value is labelled lead acid.
            batteryType = data.getBatTypeActuralvalue();
            if (batType.equals("1")) {
                value = lithiumStr;
            } else {
                value = leadAcid;
            }
        }
        tvBatterySetType.setText(value);
        tvShowBatteryCapacity.setText(data.getBatCapcityActuralvalue());
        String open = data.getBatAutoWakeEnActuralvalue();
        // An empty auto wake value leaves the toggle unchecked; otherwise it is checked only for
        // "1".
        if (!TextUtils.isEmpty(open)) {
            tbOpenWakeup.setChecked(open.equals("1"));
        } else {
            tbOpenWakeup.setChecked(false);
        }
        // Each input gets its actual value through CommonUtils.getValue, and the label beside it
        // shows the range built from the same min and max that saveChangeData checks against.
        etFloatVoltage.setText(CommonUtils.getValue(data.getBatFloatVoltActuralvalue()));
        tvRangeFloatVoltage.setText(CommonUtils.getValueRange(data.getBatFloatVoltMin(), data.getBatFloatVoltMax()));
        etChargeCurr.setText(CommonUtils.getValue(data.getBatChgCurrLimitActuralvalue()));
        tvRangeCharge.setText(CommonUtils.getValueRange(data.getBatChgCurrLimitMin(), data.getBatChgCurrLimitMax()));
        etDischargeDepth.setText(CommonUtils.getValue(data.getBatDisDepthActuralvalue()));
        tvRangeDischarge.setText(CommonUtils.getValueRange(data.getBatDisDepthMin(), data.getBatDisDepthMax()));
        etBatlowVolt.setText(CommonUtils.getValue(data.getBatLowVoltActuralvalue()));
        tvRangeBatlowVolt.setText(CommonUtils.getValueRange(data.getBatLowVoltMin(), data.getBatLowVoltMax()));
        etBatteryOvervolt.setText(CommonUtils.getValue(data.getBatProtHighActuralvalue()));
        tvBatteryOvervoltRange.setText(CommonUtils.getValueRange(data.getBatProtHighMin(), data.getBatProtHighMax()));
        etBatteryLowvolt.setText(CommonUtils.getValue(data.getBatProtLowActuralvalue()));
        tvBatteryLowvoltRange.setText(CommonUtils.getValueRange(data.getBatProtLowMin(), data.getBatProtLowMax()));

        // Compares the record's creation time with the current time; the group is locked when the
        // first two parts of the result are not positive and the third is below 10.
        long[] times = CommonUtils.getDistanceTime(data.getCreateTime(), CommonUtils.getCurrentTime());
        if (times != null) {
            if (times[0] <= 0 && times[1] <= 0 && times[2] < 10) {
                ViewUtils.setLayoutAble(llStoreParamGroup, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(llStoreParamGroup, true);
                // When the group is enabled, each row's actual value and task value go to
                // ViewUtils helpers with that row's layout. The battery type row also receives the
                // localized lithium and lead acid names.
                ViewUtils.getValuewithCompare_zh(mContext, data.getBatTypeActuralvalue(), llBatteryTypeSet, data.getBatTypeTask(), lithiumStr, leadAcid);
                ViewUtils.getValuewithCompare(mContext, data.getBatCapcityActuralvalue(), llSetBatteryCapacity, data.getBatCapcityTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatFloatVoltActuralvalue(), llFloatVoltage, data.getBatFloatVoltTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatChgCurrLimitActuralvalue(), llExpertCharge, data.getBatChgCurrLimitTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatDisDepthActuralvalue(), llDischargeDepth, data.getBatDisDepthTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatLowVoltActuralvalue(), llExpertBatlowVolt, data.getBatLowVoltTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatProtHighActuralvalue(), llBatteryOvervolt, data.getBatProtHighTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatProtLowActuralvalue(), llBatteryLowvolt, data.getBatProtLowTask());
            }
        } else {
            // With no time difference available, the group is enabled but the rows are not passed
            // to the compare helpers.
            ViewUtils.setLayoutAble(llStoreParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String error) {
        hideProgress();
        // A null or empty error falls back to a generic message; otherwise the presenter's text is
        // shown as it is.
        if (error == null || error.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(error);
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
        // Disables the group after a successful save; the next load enables it again unless the
        // record is still recent.
        ViewUtils.setLayoutAble(llStoreParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String error) {
        hideProgress();
        // Same fallback as a failed load, but with a different generic message.
        if (error == null || error.isEmpty()) {
            ToastUtils.showShort(R.string.failed);
        } else {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the fragment is torn down, while getActivity() still refers to
        // the host.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }

    /**
     * Wheel position of the last chosen capacity; it starts at 0, so the wheel first opens on
     * "50Ah".
     */
    private int addressItem = 0;
}
