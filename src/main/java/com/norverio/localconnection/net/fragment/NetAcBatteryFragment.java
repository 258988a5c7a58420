/*
 * Loads a device's battery settings through NetGridPowerParamPresenter, shows them in an editable
 * form, and sends changed values back. initView calls initData, which builds the pickers and sets
 * up the inputs and then calls getData. The presenter answers through the findPowerBatteryTask
 * callbacks, and a successful load stores powerBattery, fills the fields and ranges, and locks or
 * unlocks the form. Saving runs saveChangeData, which checks each field against powerBattery's
 * bounds, then a confirmation dialog, then saveData, then the savePowerBattery callbacks. A save
 * therefore needs a successful load first.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridPowerParamView;
import com.norverio.localconnection.net.presenter.NetGridPowerParamPresenter;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetAcBatteryFragment extends BaseFragment implements NetGridPowerParamView {

    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R2.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R2.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R2.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;
    @BindView(R2.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R2.id.tv_battery_overvolt_range)
    TextView tvBatteryOvervoltRange;
    @BindView(R2.id.tv_battery_overvolt)
    TextView tvBatteryOvervolt;
    @BindView(R2.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R2.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R2.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R2.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R2.id.et_batlow_volt)
    MyLimitEditText etBatlowVolt;
    @BindView(R2.id.et_battery_overvolt)
    MyLimitEditText etBatteryOvervolt;
    @BindView(R2.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R2.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;
    @BindView(R2.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R2.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;
    @BindView(R2.id.tb_open_wakeup)
    ToggleButton tbOpenWakeup;
    @BindView(R2.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R2.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R2.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R2.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R2.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R2.id.tv_range_batlow_volt)
    TextView tvRangeBatlowVolt;
    @BindView(R2.id.tv_expert_batlow_volt)
    TextView tvExpertBatlowVolt;
    @BindView(R2.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;
    @BindView(R2.id.ll_battery_overvolt)
    LinearLayout llBatteryOvervolt;
    @BindView(R2.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R2.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R2.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R2.id.ll_expert_batlow_volt)
    LinearLayout llExpertBatlowVolt;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R2.id.ll_store_param_group)
    ParentLinearLayout llStoreParamGroup;

    /**
     * Wheel layout inflated once and reused, together with popupWindow, every time the capacity
     * picker opens.
     */
    private View view;
    private PopupWindow popupWindow;
    private NetGridPowerParamPresenter netGridPowerParamPresenter;
    /**
     * Battery type codes written into batteryType and sent as batType: "1" for lithium, "0" for
     * lead acid.
     */
    private String lithium = "1";
    private String lead_acid = "0";
    //电池类型
    private String batteryType;
    //容量
    private ArrayList<String> addressList = new ArrayList<>();
    private Poup_select_battery poup_select_battery;
    /**
     * Index of the last capacity chosen in the wheel. It starts at 0, the "50Ah" entry.
     */
    private int addressItem = 0;
    /**
     * Last successful load result. Its min and max values are the bounds that saveChangeData
     * checks against.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_battery_set_param_net_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_cloud_expert_battery_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        initData();
    }

    private void initData() {
        // Inflated with no parent, since it is only handed to ViewUtils.alertBottomWheelOption as
        // the wheel's content.
        this.view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        this.popupWindow = new PopupWindow(mContext);
        this.poup_select_battery = new Poup_select_battery(mContext);
        // Builds 20 capacity choices in steps of 50. i = 1 gives "50Ah" and i = 20 gives "1000Ah".
        for (int i = 1; i <= 20; i++) {
            String address = i * 50 + "Ah";
            addressList.add(address);
        }
        // The popup reports true or false. true sets the lithium label and code "1", false sets
        // the lead acid label and code "0", so the label and batteryType always change together.
        poup_select_battery.setCustomCallBack(isNub -> {
            if (isNub) {
                tvBatterySetType.setText(R.string.local_lithium_battery);
                batteryType = lithium;
            } else {
                tvBatterySetType.setText(R.string.local_lead_acid);
                batteryType = lead_acid;
            }
        });
        // Each input gets its own setPointNum value: 1 for the voltage fields, 2 for charge
        // current and 0 for discharge depth.
        etFloatVoltage.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 2);
        etDischargeDepth.setPointNum(mContext, 0);
        etBatlowVolt.setPointNum(mContext, 1);
        etBatteryLowvolt.setPointNum(mContext, 1);
        etBatteryOvervolt.setPointNum(mContext, 1);
        getData();
    }

    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once. Loading feedback then comes from showProgress
            // in findPowerBatteryTaskStart.
            exportRefresh.setRefreshing(false);
            getData();
        });
    }

    private void getData() {
        // The presenter is created on first use, and getData and saveData share the same instance.
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    private void saveData(Map<String, String> batteryParams) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(batteryParams);
    }


    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        // Closes the whole host activity, not only this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R2.id.ll_set_battery_capacity)
    public void onBind3Click(View view) {
        // The wheel opens on addressItem, so it reopens on the last choice. A pick stores the
        // index and shows the value without "Ah": index 3 gives "200Ah", which becomes "200".
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkItem) {
                addressItem = checkItem;
                String battery_capacity = addressList.get(checkItem);
                battery_capacity = battery_capacity.replace("Ah", "");
                tvShowBatteryCapacity.setText(battery_capacity);
            }
        });
    }

    @OnClick(R2.id.ll_battery_type_set)
    public void onBind4Click(View view) {
        // The isShowing check keeps the type popup from being shown twice. It is anchored at the
        // bottom center of the activity's layout_parent view.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void saveChangeData() {
        // Without loaded data there are no bounds to check against, so the save is refused with a
        // toast.
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }

        // Capacity text comes either from the server or from the wheel, which already strips "Ah".
        // Any "W" is removed before the value is sent.
        String battery_capacity = tvShowBatteryCapacity.getText().toString().replaceAll("W", "");
        String battery_float_voltage = etFloatVoltage.getText().toString();
        String battery_charge_curr = etChargeCurr.getText().toString();
        String battery_discharge_depth = etDischargeDepth.getText().toString();
        String batlow_volt = etBatlowVolt.getText().toString();
        String battery_wakeup = tbOpenWakeup.isChecked() ? "1" : "0";
        String battery_overvolt = etBatteryOvervolt.getText().toString();
        String battery_lowvolt = etBatteryLowvolt.getText().toString();

        // The checks run in order and stop at the first failure. Each one receives the field's
        // value together with its label text from the screen.
        if (CommonUtils.isIllegalParam(mContext, batteryType, tvBatteryType.getText().toString())) {
            return;
        }
        if (CommonUtils.isIllegalParam(mContext, battery_capacity, tvBatteryCapacity.getText().toString())) {
            return;
        }
        // Range checks use the min and max from the most recent load, not values the user can
        // edit.
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_float_voltage, tvFloatVoltage.getText().toString(),
                powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_charge_curr, tvExpertCharge.getText().toString(),
                powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_discharge_depth, tvDischargeDepth.getText().toString(),
                powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, batlow_volt, tvExpertBatlowVolt.getText().toString(),
                powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_overvolt, tvBatteryOvervolt.getText().toString(),
                powerBattery.getBatProtHighMin(), powerBattery.getBatProtHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_lowvolt, tvBatteryLowvolt.getText().toString(),
                powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax())) {
            return;
        }
        // The keys are the parameter names handed to the presenter. isWifiOrBluetooth is always
        // "N" from this screen.
        Map<String, String> batteryParams = new HashMap<>();
        batteryParams.put("batType", this.batteryType);
        batteryParams.put("batCapcity", battery_capacity);
        batteryParams.put("batAutoWakeEn", battery_wakeup);
        batteryParams.put("batFloatVolt", battery_float_voltage);
        batteryParams.put("batChgCurrLimit", battery_charge_curr);
        batteryParams.put("batDisDepth", battery_discharge_depth);
        batteryParams.put("batLowVolt", batlow_volt);
        batteryParams.put("isWifiOrBluetooth", "N");
        batteryParams.put("batProtHigh", battery_overvolt);
        batteryParams.put("batProtLow", battery_lowvolt);
        // Nothing is sent until the user confirms in the dialog.
        showAskDialog(batteryParams);
    }

    private void showAskDialog(final Map<String, String> batteryParams) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext).builder();
        // The dialog cannot be closed by touching outside it. Cancel closes it without saving.
        dialog.setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, (v) -> saveData(batteryParams)
        ).setNegativeButton(R.string.local_cancel, (view) -> {
        }).show();
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery) {
        // Stored before anything else so that later saves check against these bounds.
        this.hideProgress();
        this.powerBattery = powerBattery;
        // When both the float voltage and the auto-wake values are empty, an initializing dialog
        // is shown. The fields are still filled from the response afterward.
        if (powerBattery.getBatFloatVoltActuralvalue().isEmpty() && powerBattery.getBatAutoWakeEnActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        String batteryLithium = mContext.getResources().getString(R.string.local_lithium_battery);
        String batteryLead = mContext.getResources().getString(R.string.local_lead_acid);
        String batType = powerBattery.getBatTypeActuralvalue();
        // The label stays "N/A" when the server type is empty or "N/A", and batteryType is then
        // left as it was. "1" shows the lithium label, and any other value shows the lead acid
        // label while batteryType keeps the raw server value.
        String battype = "N/A";
        if (!TextUtils.isEmpty(batType) && !batType.equals("N/A")) {
            this.batteryType = powerBattery.getBatTypeActuralvalue();
            battype = batType.equals("1") ? batteryLithium : batteryLead;
        }
        tvBatterySetType.setText(battype);
        tvShowBatteryCapacity.setText(powerBattery.getBatCapcityActuralvalue());

        String autoWakeen = powerBattery.getBatAutoWakeEnActuralvalue();
        // Only the value "1" turns the toggle on. An empty value or any other value turns it off.
        if (!TextUtils.isEmpty(autoWakeen)) {
            tbOpenWakeup.setChecked(autoWakeen.equals("1"));
        } else {
            tbOpenWakeup.setChecked(false);
        }
        // Each input is filled with CommonUtils.getValue of the server's current value. The text
        // next to it shows the allowed range from that field's min and max.
        etFloatVoltage.setText(CommonUtils.getValue(powerBattery.getBatFloatVoltActuralvalue()));
        tvRangeFloatVoltage.setText(CommonUtils.getValueRange(powerBattery.getBatFloatVoltMin(),
                powerBattery.getBatFloatVoltMax()));
        etChargeCurr.setText(CommonUtils.getValue(powerBattery.getBatChgCurrLimitActuralvalue()));
        tvRangeCharge.setText(CommonUtils.getValueRange(powerBattery.getBatChgCurrLimitMin(),
                powerBattery.getBatChgCurrLimitMax()));
        etDischargeDepth.setText(CommonUtils.getValue(powerBattery.getBatDisDepthActuralvalue()));
        tvRangeDischarge.setText(CommonUtils.getValueRange(powerBattery.getBatDisDepthMin(),
                powerBattery.getBatDisDepthMax()));
        etBatlowVolt.setText(CommonUtils.getValue(powerBattery.getBatLowVoltActuralvalue()));
        tvRangeBatlowVolt.setText(CommonUtils.getValueRange(powerBattery.getBatLowVoltMin(),
                powerBattery.getBatLowVoltMax()));

        etBatteryOvervolt.setText(CommonUtils.getValue(powerBattery.getBatProtHighActuralvalue()));
        tvBatteryOvervoltRange.setText(CommonUtils.getValueRange(powerBattery.getBatProtHighMin(),
                powerBattery.getBatProtHighMax()));
        etBatteryLowvolt.setText(CommonUtils.getValue(powerBattery.getBatProtLowActuralvalue()));
        tvBatteryLowvoltRange.setText(CommonUtils.getValueRange(powerBattery.getBatProtLowMin(),
                powerBattery.getBatProtLowMax()));

        // A null result from getDistanceTime leaves the form enabled. If the first two elements
        // are not positive and the third is below 10, the whole parameter group is disabled and a
        // toast is shown.
        final long[] distanceTime = CommonUtils.getDistanceTime(powerBattery.getCreateTime(), CommonUtils.getCurrentTime());
        if (distanceTime == null) {
            ViewUtils.setLayoutAble(llStoreParamGroup, true);
        } else {
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                ViewUtils.setLayoutAble(llStoreParamGroup, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                // Only in the unlocked case is each row compared with its task value through
                // ViewUtils. The battery type row passes both localized labels so that type codes
                // can be compared.
                ViewUtils.setLayoutAble(llStoreParamGroup, true);
                //电池类型
                ViewUtils.getValuewithCompare_zh(mContext, powerBattery.getBatTypeActuralvalue(),
                        llBatteryTypeSet, powerBattery.getBatTypeTask(), batteryLithium, batteryLead);
                //设置电池容量
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatCapcityActuralvalue(),
                        llSetBatteryCapacity, powerBattery.getBatCapcityTask());
                //浮充电压
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatFloatVoltActuralvalue(),
                        llFloatVoltage, powerBattery.getBatFloatVoltTask());
                //充放电流
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatChgCurrLimitActuralvalue(),
                        llExpertCharge, powerBattery.getBatChgCurrLimitTask());

                //放电深度
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatDisDepthActuralvalue(),
                        llDischargeDepth, powerBattery.getBatDisDepthTask());

                //电池低电压
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatLowVoltActuralvalue(),
                        llExpertBatlowVolt, powerBattery.getBatLowVoltTask());

                //电池过压保护
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtHighActuralvalue(),
                        llBatteryOvervolt, powerBattery.getBatProtHighTask());
                //电池欠压保护
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtLowActuralvalue(),
                        llBatteryLowvolt, powerBattery.getBatProtLowTask());

            }
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String error) {
        hideProgress();
        // A non-empty error from the presenter is shown as it is. Otherwise a generic data error
        // message is shown.
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }


    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // After a successful save the parameter group is disabled. Only the time check in the next
        // successful load can enable it again.
        ViewUtils.setLayoutAble(llStoreParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String error) {
        hideProgress();
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            // Shows the presenter's message when one is given, and a generic failure message
            // otherwise.
            ToastUtils.showShort(R.string.local_failed);
        }
    }


    @Override
    public void onDestroy() {
        // The soft keyboard is hidden before the base class tears the fragment down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
