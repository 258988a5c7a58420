/*
 * Loads a battery's stored parameters through NetGridPowerParamPresenter, shows each actual value
 * next to its allowed min–max range, and sends edited values back. initView sets up the title bar
 * and calls initData, which builds the capacity wheel list and type picker, sets the edit-field
 * limits and then triggers the first fetch; pull-to-refresh fetches again. The presenter answers
 * through the NetGridPowerParamView callbacks, where each start/success/failed trio shows and then
 * hides progress. The success callback stores the PowerBattery response, and saveChangeData needs
 * it for its range checks. After those checks a confirm dialog hands the collected map to the
 * presenter for saving.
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

public class NetStoreBatteryFragment extends BaseFragment implements NetGridPowerParamView {
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_battery_type)
    TextView tvBatteryType;

    @BindView(R2.id.et_battery_overvolt)
    MyLimitEditText etBatteryOvervolt;
    @BindView(R2.id.tv_battery_overvolt)
    TextView tvBatteryOvervolt;
    @BindView(R2.id.ll_battery_overvolt)
    LinearLayout llBatteryOvervolt;
    @BindView(R2.id.tv_battery_overvolt_range)
    TextView tvBatteryOvervoltRange;
    @BindView(R2.id.tv_battery_lowvolt)
    TextView tvBatteryLowvolt;
    @BindView(R2.id.et_battery_lowvolt)
    MyLimitEditText etBatteryLowvolt;
    @BindView(R2.id.ll_battery_lowvolt)
    LinearLayout llBatteryLowvolt;
    @BindView(R2.id.tv_battery_lowvolt_range)
    TextView tvBatteryLowvoltRange;

    @BindView(R2.id.ll_store_param_group)
    ParentLinearLayout llStoreParamGroup;
    @BindView(R2.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R2.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R2.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R2.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R2.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R2.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R2.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R2.id.ll_expert_batlow_volt)
    LinearLayout llExpertBatlowVolt;
    @BindView(R2.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R2.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R2.id.tv_range_batlow_volt)
    TextView tvRangeBatlowVolt;
    @BindView(R2.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R2.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R2.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R2.id.et_batlow_volt)
    MyLimitEditText etBatlowVolt;
    @BindView(R2.id.tb_open_wakeup)
    ToggleButton tbOpenWakeup;
    @BindView(R2.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R2.id.tv_expert_batlow_volt)
    TextView tvExpertBatlowVolt;
    @BindView(R2.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;

    @BindView(R2.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R2.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;

    /**
     * Wheel layout inflated once in initData and reused as the content of popupWindow each time
     * the capacity wheel opens.
     */
    private View view;
    private PopupWindow popupWindow;

    private Poup_select_battery poup_select_battery;

    @BindView(R2.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;

    /**
     * Created lazily by whichever of getData or saveData runs first; both then share the same
     * instance.
     */
    private NetGridPowerParamPresenter netGridPowerParamPresenter;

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
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);

        poup_select_battery = new Poup_select_battery(mContext);
        // Builds 20 capacity options from 50Ah to 1000Ah; the multiplication binds before the
        // concatenation, so i = 3 gives "150Ah".
        for (int i = 1; i <= 20; i++) {
            String list = 50 * i + "Ah";
            addressList.add(list);
        }
        // The picker reports a boolean: true selects lithium and stores code "1" in batteryType,
        // false selects lead-acid with code "0". That code is later sent as batType.
        poup_select_battery.setCustomCallBack(selected ->
        {
            if (selected) {
                tvBatterySetType.setText(R.string.local_lithium_battery);
                batteryType = lithium;
            } else {
                tvBatterySetType.setText(R.string.local_lead_acid);
                batteryType = lead_acid;
            }
        });
        // Each edit field gets its own setPointNum value: 1 for the voltage fields, 2 for charge
        // current and 0 for discharge depth.
        etFloatVoltage.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 2);
        etDischargeDepth.setPointNum(mContext, 0);
        etBatlowVolt.setPointNum(mContext, 1);
        etBatteryLowvolt.setPointNum(mContext, 1);
        etBatteryOvervolt.setPointNum(mContext, 1);

        // Fetching runs last, so the picker, wheel list and edit fields are all set up before
        // results arrive.
        getData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is dismissed at once; findPowerBatteryTaskStart shows the fragment's
        // own progress while the reload runs.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            getData();
        });
    }

    private void getData() {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    private void saveData(Map<String, String> params) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(params);
    }

    /**
     * Capacity labels with an "Ah" suffix, filled by initData and shown by the bottom wheel.
     */
    private ArrayList<String> addressList = new ArrayList<>();

    /**
     * Index of the last wheel choice, passed back into the wheel so it reopens at that position;
     * starts at 0, the 50Ah entry.
     */
    private int addressItem = 0;
    /**
     * Codes sent as batType. The picker callback reads these fields, while
     * findPowerBatteryTaskSuccess shadows both names with local display strings.
     */
    private String lithium = "1";
    private String lead_acid = "0";
    /**
     * Stays null until the server returns a type that is neither empty nor "N/A", or the user
     * picks one; saveChangeData validates it first.
     */
    private String batteryType;

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        // Closes the whole host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    @OnClick(R2.id.ll_set_battery_capacity)
    public void onBind3Click(View view) {
        // The selected label loses its "Ah" suffix before display, so "250Ah" shows as "250"; that
        // bare number is what saveChangeData later sends as capacity.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkedPosition) {
                addressItem = checkedPosition;
                String data = addressList.get(checkedPosition).replace("Ah", "");
                tvShowBatteryCapacity.setText(data);
            }
        });
    }

    @OnClick(R2.id.ll_battery_type_set)
    public void onBind4Click(View view) {
        // The guard stops a second show while the picker is open. It is anchored bottom-centre on
        // the activity's layout_parent view.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Last successful fetch result; it supplies the min/max bounds for validation, so nothing can
     * be saved before a load succeeds.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;

    private void saveChangeData() {
        // Without a loaded response there are no bounds to check against, so saving stops with a
        // toast.
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        // Any "W" is stripped from the capacity text. Wheel picks are already digits only, so
        // "250" passes through unchanged.
        String battery_capacity = tvShowBatteryCapacity.getText().toString().replaceAll("W", "");
        String float_voltage = etFloatVoltage.getText().toString();
        String charge_curr = etChargeCurr.getText().toString();
        String discharge_depth = etDischargeDepth.getText().toString();
        String batlow_volt = etBatlowVolt.getText().toString();
        String open_wakeup = tbOpenWakeup.isChecked() ? "1" : "0";
        String battery_overvolt = etBatteryOvervolt.getText().toString();
        String battery_lowvolt = etBatteryLowvolt.getText().toString();

        // Checks run in a fixed order and the first failure returns, so later fields are not
        // checked until earlier ones pass. Each check is given the field's visible label text
        // along with its value.
        if (CommonUtils.isIllegalParam(mContext, batteryType, tvBatteryType.getText().toString()))
            return;
        if (CommonUtils.isIllegalParam(mContext, battery_capacity, tvBatteryCapacity.getText().toString()))
            return;
        // Range checks take their bounds from the stored response, for example float voltage
        // against getBatFloatVoltMin and getBatFloatVoltMax.
        if (CommonUtils.isIllegalParamWithRange(mContext, float_voltage, tvFloatVoltage.getText().toString(), powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, charge_curr, tvExpertCharge.getText().toString(), powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, discharge_depth, tvDischargeDepth.getText().toString(), powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, batlow_volt, tvExpertBatlowVolt.getText().toString(), powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_overvolt, tvBatteryOvervolt.getText().toString(), powerBattery.getBatProtHighMin(), powerBattery.getBatProtHighMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, battery_lowvolt, tvBatteryLowvolt.getText().toString(), powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax()))
            return;

        // Keys are passed with their exact spelling, including "batCapcity"; isWifiOrBluetooth is
        // always "N" from this screen.
        Map<String, String> params = new HashMap<>();
        params.put("batType", batteryType);
        params.put("batCapcity", battery_capacity);
        params.put("batAutoWakeEn", open_wakeup);
        params.put("batFloatVolt", float_voltage);
        params.put("batChgCurrLimit", charge_curr);
        params.put("batDisDepth", discharge_depth);
        params.put("batLowVolt", batlow_volt);
        params.put("isWifiOrBluetooth", "N");
        params.put("batProtHigh", battery_overvolt);
        params.put("batProtLow", battery_lowvolt);
        // Nothing is sent yet; the request goes out only after the user confirms.
        showAskDialog(params);
    }

    private void showAskDialog(Map<String, String> params) {
        GoodAlertDialog alertDialog = new GoodAlertDialog(mContext);
        // Touching outside cannot dismiss the dialog, so only the buttons close it. Confirm calls
        // saveData with the prepared map, and cancel does nothing else.
        alertDialog.builder().setTitle(R.string.local_reminder).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, v -> saveData(params)).setNegativeButton(R.string.local_cancel, v -> {
        }).show();
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery) {
        hideProgress();
        // Stored before any view is filled, so a later save validates against this response even
        // if the fields below are edited.
        this.powerBattery = powerBattery;
        // When both the float voltage and the auto-wake values come back empty, an initializing
        // dialog is shown, but the fields are still filled from the response below.
        if (powerBattery.getBatFloatVoltActuralvalue().isEmpty() && powerBattery.getBatAutoWakeEnActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        // These locals hide the lithium/lead_acid code fields within this method; here they hold
        // display text, also passed to getValuewithCompare_zh.
        String lithium = mContext.getResources().getString(R.string.local_lithium_battery);
        String lead_acid = mContext.getResources().getString(R.string.local_lead_acid);

        String battery_set_type = powerBattery.getBatTypeActuralvalue();
        String type = "N/A";
        // An empty or "N/A" type leaves batteryType unchanged and displays "N/A". Otherwise "1"
        // shows lithium and any other value, such as "0", shows lead-acid.
        if (!TextUtils.isEmpty(battery_set_type) && !battery_set_type.equals("N/A")) {
            batteryType = powerBattery.getBatTypeActuralvalue();
            type = battery_set_type.equals("1") ? lithium : lead_acid;
        }
        tvBatterySetType.setText(type);

        String battery_capcity = powerBattery.getBatCapcityActuralvalue();
        tvShowBatteryCapacity.setText(battery_capcity);

        String bat_auto_wake = powerBattery.getBatAutoWakeEnActuralvalue();
        if (!TextUtils.isEmpty(bat_auto_wake)) {
            // Only the exact string "1" turns the toggle on; any other value or an empty one
            // leaves it off.
            tbOpenWakeup.setChecked(bat_auto_wake.equals("1") ? true : false);
        } else {
            tbOpenWakeup.setChecked(false);
        }

        // Each parameter is filled the same way: CommonUtils.getValue formats the actual value for
        // the edit field, and getValueRange builds the range label from the same min/max that
        // saveChangeData checks.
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

        // The gap between the record's createTime and now comes back as an array. When its first
        // two elements are at most zero and the third is below 10, the parameter group is locked
        // and a toast is shown.
        long[] timeDifference = CommonUtils.getDistanceTime(powerBattery.getCreateTime(), CommonUtils.getCurrentTime());
        if (timeDifference != null) {
            if (timeDifference[0] <= 0 && timeDifference[1] <= 0 && timeDifference[2] < 10) {
                ViewUtils.setLayoutAble(llStoreParamGroup, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(llStoreParamGroup, true);
                // Otherwise the group is unlocked and each row compares its actual value with its
                // task value; the type row passes the two display labels so codes can be shown as
                // names.
                ViewUtils.getValuewithCompare_zh(mContext, powerBattery.getBatTypeActuralvalue(), llBatteryTypeSet, powerBattery.getBatTypeTask(), lithium, lead_acid);
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatCapcityActuralvalue(), llSetBatteryCapacity, powerBattery.getBatCapcityTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatFloatVoltActuralvalue(), llFloatVoltage, powerBattery.getBatFloatVoltTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatChgCurrLimitActuralvalue(), llExpertCharge, powerBattery.getBatChgCurrLimitTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatDisDepthActuralvalue(), llDischargeDepth, powerBattery.getBatDisDepthTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatLowVoltActuralvalue(), llExpertBatlowVolt, powerBattery.getBatLowVoltTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtHighActuralvalue(), llBatteryOvervolt, powerBattery.getBatProtHighTask());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtLowActuralvalue(), llBatteryLowvolt, powerBattery.getBatProtLowTask());
            }
        } else {
            // With no computed gap, the group is unlocked but no per-row comparison runs.
            ViewUtils.setLayoutAble(llStoreParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data-error string.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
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
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // After a successful save the group stays locked until the next successful load unlocks it
        // again.
        ViewUtils.setLayoutAble(llStoreParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String msg) {
        hideProgress();
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_failed);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base class tears the fragment down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
