/*
 * Screen that reads battery settings from a device over BLE, shows them for editing and writes
 * them back. initView registers with EventBus and calls readData, and every reply then arrives at
 * onNotifyDataEvent as a NotifyDataEvent. The nowMode string names the step the next reply belongs
 * to; each step parses that reply and sends the next command, so only one command is outstanding
 * at a time. Reading runs TYPE1, then TYPE2, then the protocol key, and the parsed values collect
 * in one lazily created bean. Saving validates the fields, encodes them into the *Data fields, and
 * after confirmation starts a write chain through setData that ends with the protocol key.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcBatteryDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ListItemPopView;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcBatterySetFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_ac_param_group)
    ParentLinearLayout llAcParamGroup;

    @BindView(R2.id.ll_battery_content)
    LinearLayout llBatteryContent;
    @BindView(R2.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R2.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R2.id.ll_float_voltage)
    LinearLayout llFloatVoltage;

    @BindView(R2.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R2.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R2.id.ll_expert_charge)
    LinearLayout llExpertCharge;

    @BindView(R2.id.tv_expert_discharge)
    TextView tvExpertDischarge;
    @BindView(R2.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R2.id.ll_expert_discharge)
    LinearLayout llExpertDischarge;

    @BindView(R2.id.tv_battery_voltage_low_error)
    TextView tvBatteryVoltageLowError;
    @BindView(R2.id.et_battery_voltage_low_error)
    MyLimitEditText etBatteryVoltageLowError;

    @BindView(R2.id.et_discharge_minimum_voltage)
    MyLimitEditText etDischargeMinimumVoltage;

    @BindView(R2.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R2.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R2.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R2.id.view_discharge_depth)
    LinearLayout viewDischargeDepth;

    @BindView(R2.id.tv_batchg_capacity_L)
    TextView tvBatchgCapacityL;
    @BindView(R2.id.et_batchg_capacity_L)
    MyLimitEditText etBatchgCapacityL;
    @BindView(R2.id.ll_batchg_capacity_L)
    LinearLayout llBatchgCapacityL;

    @BindView(R2.id.tv_batchg_capacity_H)
    TextView tvBatchgCapacityH;
    @BindView(R2.id.et_batchg_capacity_H)
    MyLimitEditText etBatchgCapacityH;
    @BindView(R2.id.ll_batchg_capacity_H)
    LinearLayout llBatchgCapacityH;

    @BindView(R2.id.tv_battery_name)
    TextView tvBatteryName;
    @BindView(R2.id.et_battery)
    TextView etBattery;

    @BindView(R2.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R2.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R2.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R2.id.tv_range_discharge_limmit)
    TextView tvRangeDischargeLimmit;
    @BindView(R2.id.tv_range_batchg_capacity_L)
    TextView tvRangeBatchgCapacityL;
    @BindView(R2.id.tv_range_batchg_capacity_H)
    TextView tvRangeBatchgCapacityH;

    @BindView(R2.id.tv_battery_protocol)
    TextView tvBatteryProtocol;

    /**
     * Built lazily by getStringList with a single entry, so index 0 is the only protocol the popup
     * can offer.
     */
    private List<String> batteryProtocolList;
    private BleAcBatteryDataBean bleAcBatteryDataBean;

    /**
     * Ties each incoming reply to a step; while it is empty or matches no case, the switch in
     * onNotifyDataEvent ignores the event.
     */
    private String nowMode = "";
    private ListItemPopView listItemPopView;

    /**
     * Encoded values set by saveData before the write chain starts; each chain step reads them
     * later, so they must not change while a save is running.
     */
    private String chargeCurrData,dischargeCurrData,dischargeDepthData,batchgCapacityHData,batchgCapacityLData;

    /**
     * Holds either the value parsed from the device (the single listed protocol reads back as "3")
     * or "0003" after a popup choice; the last write step encodes this field.
     */
    private String Battery_protocol = "N/A";//锂电池选择协议
    /**
     * Index selected in the protocol popup; -1 means none, and the popup is told this on each
     * open.
     */
    private int position = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_battery_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before readData so the first reply is not missed; onDestroyView
        // undoes it.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        tvTitle.setText(R.string.local_cloud_expert_battery_set);

        llAcParamGroup.setParentLayoutAble(llAcParamGroup, false);

        // initData runs before readData so the edit fields are configured before read values fill
        // them.
        initData();
        readData();
    }

    private void initData() {
        // The second argument matches the ratio each field uses when saveData encodes it: 1 for
        // the two currents, 0 for depth and both SOC fields.
        etFloatVoltage.setPointNum(mContext,1);
        etChargeCurr.setPointNum(mContext,1);
        etDischargeCurr.setPointNum(mContext,1);

        etBatteryVoltageLowError.setPointNum(mContext,1);
        etDischargeMinimumVoltage.setPointNum(mContext,1);
        etBatchgCapacityH.setPointNum(mContext,0);
        etBatchgCapacityL.setPointNum(mContext,0);
        etDischargeDepth.setPointNum(mContext,0);

        getStringList();

    }

    /**
     * Creates the list only once; the popup keeps a reference to this same list.
     */
    private List<String> getStringList() {
        if(batteryProtocolList == null) {
            batteryProtocolList = new ArrayList<>();
            batteryProtocolList.add(getString(R.string.local_saj_can));
        }
        return batteryProtocolList;
    }

    /**
     * Returns the same bean on every call, so results from several read steps accumulate in one
     * object.
     */
    private BleAcBatteryDataBean getDadaBean() {
        if(bleAcBatteryDataBean == null)
            bleAcBatteryDataBean = new BleAcBatteryDataBean();
        return bleAcBatteryDataBean;
    }

    @Override
    public void setListener() {
        // Clears the swipe indicator at once and reruns the whole read chain, which shows its own
        // progress.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        showProgress();
        // The mode is set before the write so that the reply is routed to the first read step.
        nowMode = "AC_BATTERY_TYPE1_EXPERT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0103334A000B"));
    }

    //back
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    //battery_protocol
    @OnClick(R2.id.ll_battery_protocol_content)
    public void onBind2Click(View view) {
        // The popup is created once and reused, and the current selection is pushed in on every
        // open.
        if(listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        if(!listItemPopView.isShowing()) {
            listItemPopView.showAtLocation((View) mContext.findViewById(R.id.ll_battery_protocol_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The listener is replaced on every click. Index 0 sets "0003"; any other index only shows
        // a toast and leaves Battery_protocol unchanged, although the label still shows the chosen
        // text.
        listItemPopView.setOnItemClickListener((position, value) -> {
            BleAcBatterySetFragment.this.position = position;
            if(position == 0) {
                Battery_protocol = "0003";//saj-can
            }else {
                ToastUtils.showShort(R.string.local_please_choose);
            }
            tvBatteryProtocol.setText(value);
        });
    }

    //save
    @OnClick(R2.id.tv_action_2)
    public void onBind3Click(View view) {
        saveData();
    }

    /**
     * 按当前模式处理返回数据，并依次发送下一条读写指令
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A write step that timed out stops the chain so no later value goes out unconfirmed.
            if (event.isTimeout() && nowMode.startsWith("AC_SET_")) {
                nowMode = "";
                hideProgress();
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            // Each read case parses the reply and moves nowMode forward before writing, so the
            // next event goes to the next step.
            switch (nowMode) {
                case "AC_BATTERY_TYPE1_EXPERT":
                    getDadaBean().parseBatteryData1(event.getData());
                    nowMode = "AC_BATTERY_TYPE2";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010333710004"));
                    break;
                case "AC_BATTERY_TYPE2":
                    getDadaBean().parseBatteryData2(event.getData());
                    // Fields are refreshed only after TYPE2, because they draw on values parsed
                    // from both replies.
                    refreshData(getDadaBean());
                    nowMode = "AC_GET_Battery_protocol_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0103363B0001"));
                    break;
                case "AC_GET_Battery_protocol_KEY":
                    // End of the read chain. nowMode is left set, so any further event would be
                    // parsed again as a protocol reply.
                    hideProgress();
                    getDadaBean().parseBatteryProtocol(event.getData());
                    setBatteryProtocolData(getDadaBean());
                    break;
                // Write steps ignore the reply's content; its arrival alone sends the next value.
                // Order: charge and discharge limits, depth, SOC high and low together, protocol
                // key.
                case "AC_SET_BAT_CHARGE_DIS_CUEELIMIT":
                    setData("AC_SET_BAT_DISDEPTH", "01103350000102", dischargeDepthData);
                    break;
                case "AC_SET_BAT_DISDEPTH":
                    // The high value comes first and the low value follows in a single write.
                    setData("AC_SET_ACC_BatSetSOC_H_L", "01103373000204", batchgCapacityHData + batchgCapacityLData);
                    break;
                case "AC_SET_ACC_BatSetSOC_H_L":
                    setData("AC_SET_Battery_protocol_KEY", "0110363B000102", BleUtils.tenTo16AddFourSize(Battery_protocol));
                    break;
                // Final write step. nowMode is not cleared, so a repeated event would show the
                // success toast again.
                case "AC_SET_Battery_protocol_KEY":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
            // For read steps this is checked after the switch, so a timed-out event is still
            // handled by the current step first.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any parse failure ends the chain here, hides the progress and tells the user.
            AppLog.d(e.toString());
            nowMode = "";
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * The float-voltage, low-error and minimum-voltage fields are filled here, but saveData does
     * not read them back.
     */
    private void refreshData(BleAcBatteryDataBean dataBean) {
        if (dataBean != null) {
            etBattery.setText(dataBean.getBatCapcity());
            etFloatVoltage.setText(dataBean.getBatFloatVolt());
            etBatteryVoltageLowError.setText(dataBean.getBatProtLow());
            etDischargeMinimumVoltage.setText(dataBean.getBatLowVolt());

            etChargeCurr.setText(dataBean.getBatChgCurrLimit());
            etDischargeCurr.setText(dataBean.getBatDisCurrLimit());
            etDischargeDepth.setText(dataBean.getBatDisDepth());

            etBatchgCapacityH.setText(dataBean.getACC_BatSetSOC_H());
            etBatchgCapacityL.setText(dataBean.getACC_BatSetSOC_L());
        }
    }

    private void setBatteryProtocolData(BleAcBatteryDataBean dataBean) {
        // Only "3" maps to list index 0; any other value shows N/A and resets position to -1. A
        // null value makes the String switch throw, which the caller's catch handles.
        Battery_protocol = dataBean.getBattery_protocol();
        switch (Battery_protocol) {
            case "3":
                position = 0;
                tvBatteryProtocol.setText(batteryProtocolList.get(0));
                break;
            default:
                position = -1;
                tvBatteryProtocol.setText("N/A");
                break;
        }
    }

    private void saveData() {
        try {
            String chargeCurr = etChargeCurr.getText().toString().trim();
            String dischargeCurr = etDischargeCurr.getText().toString().trim();
            String dischargeDepth = etDischargeDepth.getText().toString().trim();
            String batchgCapacityH = etBatchgCapacityH.getText().toString().trim();
            String batchgCapacityL = etBatchgCapacityL.getText().toString().trim();

            String battery_protocol = getDadaBean().getBattery_protocol();
            // The check uses the protocol parsed from the device, not Battery_protocol, so a popup
            // choice alone does not pass it.
            if (battery_protocol == null || TextUtils.isEmpty(battery_protocol) || battery_protocol.equals("N/A")) {
                ToastUtils.showShort(mContext.getString(R.string.local_please_choose) + " " + getString(R.string.local_battery_protocol));
                return;
            }

            // Each check returns on failure before any parsing, so Double.parseDouble below only
            // sees values that passed these checks.
            if (CommonUtils.isIllegalParam(mContext, chargeCurr, tvExpertCharge)) return;
            if (CommonUtils.isIllegalParam(mContext, dischargeCurr, tvExpertDischarge)) return;
            if (CommonUtils.isIllegalParam(mContext, dischargeDepth, tvDischargeDepth)) return;
            if (CommonUtils.isIllegalParam(mContext, batchgCapacityH, tvBatchgCapacityH)) return;
            if (CommonUtils.isIllegalParam(mContext, batchgCapacityL, tvBatchgCapacityL)) return;

            // Bounds are inclusive, and only the first failing field is reported: a charge current
            // of 60 passes, 60.1 or 4.9 fails.
            if (Double.parseDouble(chargeCurr) > 60 || Double.parseDouble(chargeCurr) < 5) {
                ToastUtils.showShort(tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            } else if (Double.parseDouble(dischargeCurr) > 60 || Double.parseDouble(dischargeCurr) < 5) {
                ToastUtils.showShort(tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            } else if (Double.parseDouble(dischargeDepth) > 95 || Double.parseDouble(dischargeDepth) < 20) {
                ToastUtils.showShort(tvDischargeDepth.getText().toString() + getString(R.string.local_out_of_range));
                return;
            } else if (Double.parseDouble(batchgCapacityH) > 100 || Double.parseDouble(batchgCapacityH) < 50) {
                ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                return;
            } else if (Double.parseDouble(batchgCapacityL) > 70 || Double.parseDouble(batchgCapacityL) < 20) {
                ToastUtils.showShort(tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                return;
            } else if (Double.parseDouble(batchgCapacityH) - Double.parseDouble(batchgCapacityL) <= 10) {
                ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + getString(R.string.local_wifi_great_than) + tvBatchgCapacityL.getText().toString() + "10%");
                return;
            }

            // Ratio 1 for the currents and 0 for the percentage fields, matching the point counts
            // set in initData.
            chargeCurrData = BleUtils.tenTo16Add0AddRatio(chargeCurr, 1);
            dischargeCurrData = BleUtils.tenTo16Add0AddRatio(dischargeCurr, 1);
            dischargeDepthData = BleUtils.tenTo16Add0AddRatio(dischargeDepth, 0);
            batchgCapacityHData = BleUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
            batchgCapacityLData = BleUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);

            // Only the positive button starts the write chain, at its first step with both
            // currents joined; cancel sends nothing.
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v ->
                    {
                    }).setPositiveButton(R.string.local_confirm, v ->
                            setData("AC_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103353000204", chargeCurrData + dischargeCurrData)).show();
        } catch (Exception e) {
            // A number that fails to parse, such as a lone ".", throws NumberFormatException and
            // ends up here before anything is sent.
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Shows progress and sets the mode before writing, so the reply is routed to the step that
     * follows this write; both the dialog and the chain steps call it.
     */
    public void setData(String mode, String key, String data) {
        showProgress();
        nowMode = mode;
        BleManager.getInstance().writeBleData(BleUtils.sendData(key + data));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in initView, so no events reach this fragment after its view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

}
