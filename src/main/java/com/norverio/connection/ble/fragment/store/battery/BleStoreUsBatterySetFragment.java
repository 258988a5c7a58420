/*
 * Reads and edits the battery parameters of a storage device over the app's send/receive channel,
 * in either a lead-acid form or a lithium form. initView sets up the view and starts a read of the
 * battery type. receive parses each reply into one shared BleStoreBatteryDataBean, and only after
 * the type reply does readData2 request the parameter blocks that the detected type needs. A
 * LiveData in the view model drives which form is visible and refills its fields from the shared
 * bean. Saving checks the visible form against the Min/Max fields, builds hex payload strings,
 * asks for confirmation and writes them; a write reply either advances a host init flow or shows a
 * toast.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreUsBatterySetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 电池设置
 */
@ReceiveBinding
public class BleStoreUsBatterySetFragment extends BaseViewBindingFragment<FragmentBleStoreUsBatterySetLibBinding> implements IBaseInitFragment, IReceiveCallback {

    /**
     * Argument key under which getInstance stores the edit flag. initView reads it back from the
     * arguments into the view model.
     */
    private static final String IS_EDIT = "is_edit";

    /**
     * Holds isEdit, isUsLowVoltDevice, the selected battery brand and the LiveData whose emissions
     * choose the visible form. It is created at the start of initView, so nothing that touches it
     * may run before initView.
     */
    private BleStoreUsBatterySetViewModel mViewModel;
    /**
     * Host of an init flow, set through showData. When it is non-null, initView hides the title
     * save action and shows layoutInit, back() calls last(), and a successful write calls next()
     * instead of showing a toast. initView checks it only once, so it must be set before the view
     * is built to change that setup.
     */
    private IBaseInitActivity initActivity;

    /**
     * Sends lists of read and write commands and routes each reply back to receive(). It is
     * created in initView with this fragment as the callback target, and readData, readData2 and
     * both save paths rely on it already existing.
     */
    private SendHelper sendHelper;

    /**
     * One bean that gathers the parsed values of every read reply. getDadaBean creates it lazily
     * and it is never cleared, so values from an earlier read stay until a later reply overwrites
     * them.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;

    /**
     * 强制平均充电功率
     */
    private int BatForcedPowerMin = 0;
    /**
     * Upper bound paired with BatForcedPowerMin. Both forms use the pair for their "[0-100]" range
     * label and for the bounded isIllegalParam check on save. The low-voltage override in
     * initUsDataView leaves this pair untouched.
     */
    private int BatForcedPowerMax = 100;

    /**
     * 电池电量下限（并网放电）
     */
    private int BatOnGridDisDepthMin = 5;
    /**
     * Bounds for the lithium form's grid-connected discharge lower limit, shown as "[5-100]". The
     * lithium save path checks against them, and nothing else changes them.
     */
    private int BatOnGridDisDepthMax = 100;

    /**
     * 电池电量下限（离网放电）
     */
    private int BatOffGridDisDepthMin = 5;
    /**
     * Bounds for the lithium form's off-grid discharge lower limit, shown as "[5-100]". The
     * lithium save path checks against them.
     */
    private int BatOffGridDisDepthMax = 100;

    /**
     * 电池电量上限
     */
    private int BatcharDepthMin = 20;
    /**
     * Bounds for the lithium form's upper charge limit, shown as "[20-100]". The lithium save path
     * checks against them.
     */
    private int BatcharDepthMax = 100;

    /**
     * 放电电流上限
     */
    private int BatDisCurrLimitMin = 0;
    /**
     * Discharge current bounds shared by both forms. On a low-voltage device initUsDataView raises
     * the maximum to 240, so the label reads "[0-240]" instead of "[0-50]".
     */
    private int BatDisCurrLimitMax = 50;

    /**
     * 充电电流上限
     */
    private int BatChaCurrLimitMin = 0;
    /**
     * Charge current bounds shared by both forms. Like the discharge bounds, the maximum becomes
     * 240 on a low-voltage device.
     */
    private int BatChaCurrLimitMax = 50;

    /**
     * 电池过放保护点
     */
    private int BatProtLowMin = 85;
    /**
     * The voltage bounds from here down to the grid-connected cutoff all default to 85..450. On a
     * low-voltage device initUsDataView changes each of them to 30..70, so an input of 48 fails
     * the check on a standard device and passes on a low-voltage one.
     */
    private int BatProtLowMax = 450;

    /**
     * 电池过充保护点
     */
    private int BatProtHighMin = 85;
    /**
     * Bounds for the lead-acid over-voltage protection point. They are used by its range label and
     * by the explicit range check in saveLeadAcidUsData.
     */
    private int BatProtHighMax = 450;

    /**
     * 电池充电截止电压
     */
    private int BatChargevoltageMin = 85;
    /**
     * Bounds for the lead-acid charge cutoff voltage. On a low-voltage device this field is also
     * the top of the ordering chain that saveLeadAcidUsData checks.
     */
    private int BatChargevoltageMax = 450;


    /**
     * 浮充电压
     */
    private int BatcharvolMin = 85;
    /**
     * Bounds for the lead-acid float voltage. It sits in the low-voltage ordering chain between
     * the equalizing voltage and the grid-connected cutoff.
     */
    private int BatcharvolMax = 450;

    /**
     * 均充脉冲电压
     */
    private int BatavercharMin = 85;
    /**
     * Bounds for the lead-acid equalizing voltage. It must lie between the charge cutoff and the
     * float voltage on low-voltage devices.
     */
    private int BatavercharMax = 450;

    /**
     * 离网放电截止电压
     */
    private int BatOffGridDisCutOffVoltMin = 85;
    /**
     * Bounds for the lead-acid off-grid discharge cutoff. On every device the grid-connected
     * cutoff must be at least this value.
     */
    private int BatOffGridDisCutOffVoltMax = 450;

    /**
     * 并网放电截止电压
     */
    private int BatOnGridDisCutOffVoltMin = 85;
    /**
     * Bounds for the lead-acid grid-connected discharge cutoff. On low-voltage devices it is the
     * bottom of the ordering chain.
     */
    private int BatOnGridDisCutOffVoltMax = 450;

    /**
     * 电池容量
     */
    private int BatCapacityMin = 0;
    /**
     * Bounds for the lead-acid battery capacity. The maximum becomes 2000 on a low-voltage device;
     * the field's setPointNum count and its encoding ratio are both 0.
     */
    private int BatCapacityMax = 1000;

    /**
     * Payload built by whichever save method ran last. The lead-acid path stores its fifteen-field
     * block here, and the lithium path stores only the encoded forced power. The confirm dialog's
     * positive button reads it when tapped.
     */
    private String usValue1 = "";
    /**
     * Lithium payload for the STORE_US_SET_BATTERY_LITHIUM_2 write. It holds five encoded fields,
     * set only by saveLithiumUsData.
     */
    private String usValue2 = "";
    private String usValue3 = "";
    /**
     * Lead-acid payload for the current-limit write: the encoded discharge limit followed by the
     * encoded charge limit.
     */
    private String usValue4 = "";
    /**
     * Lead-acid payload for the STORE_US_SET_BATTERY_LITHIUM_1 write, holding only the encoded
     * forced average charging power.
     */
    private String usValue5 = "";

    /**
     * The intended way to create the fragment, since it also sets the arguments. isEdit only selects
     * the title text.
     */
    public static BleStoreUsBatterySetFragment getInstance(boolean isEdit) {
        BleStoreUsBatterySetFragment fragment = new BleStoreUsBatterySetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EDIT, isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The framework re-creates fragments through the public no-argument constructor. A fragment
     * built directly here has no arguments, so isEdit keeps the view model's own value.
     */
    public BleStoreUsBatterySetFragment() {

    }

    /**
     * Builds the screen in a fixed order. The view model comes first because every later step
     * reads it. sendHelper is created before initUsDataView and before readData, which sends the
     * first command. The form observer is registered before that read so that the first reply's
     * refresh reaches the view.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BleStoreUsBatterySetViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debounced so that a rapid double tap triggers back() or next() only once; otherwise a
        // save could open two confirm dialogs.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> back());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPreviousStep, view -> back());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> next());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNextStep, view -> next());

        Bundle bundle = getArguments();
        // When the arguments are missing, isEdit stays at whatever the view model already held,
        // and only the title choice below depends on it.
        if (bundle != null) {
            mViewModel.isEdit = bundle.getBoolean(IS_EDIT);
        }

        if (mViewModel.isEdit) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_battery_params_set);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        }

        // Inside an init flow the title save action is hidden and layoutInit is shown. next()
        // remains reachable through tvNextStep, whose click handler is set above.
        if (initActivity != null) {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            mViewBinding.layoutInit.setVisibility(View.VISIBLE);

        }

        sendHelper = new SendHelper(this);
        initUsDataView();

        // The brand picker only stores the chosen value in the view model. Nothing is sent to the
        // device until next() passes validation and the user confirms, at which point
        // getSetBatteryBrandCmdList puts the brand write first.
        ClickUtils.applySingleDebouncing(mViewBinding.tvBatteryBrand, view -> {
            ListItemPopView popView = new ListItemPopView(ActivityUtils.getTopActivity(), ConstantsData.getStoreBatteryBrandList(requireContext()));
            popView.setSelectValue(mViewModel.getBatteryBrand());
            popView.setOnItemClickListener((pos, dataBean) -> mViewModel.setBatteryBrand(dataBean.getValue()));
            popView.show(ActivityUtils.getTopActivity().getWindow().getDecorView());
        });

        // Runs on every emission. It hides both forms, then shows the brand row and exactly one
        // form according to the emitted model's isAcidBattery. Both branches choose the form the
        // same way and differ only in the brand row's visibility.
        mViewModel.bleStoreUsBatteryModelLiveData.observe(getViewLifecycleOwner(), usBatteryModel -> {
            if (usBatteryModel != null) {
                if (mViewModel.withBatteryBrandSetting()) {
                    mViewBinding.rlBatteryBrand.setVisibility(View.VISIBLE);
                    mViewBinding.vLineBrand.setVisibility(View.VISIBLE);
                    // getSelectValue looks up the list entry whose value matches
                    // usBatteryModel.batteryBrand, and the entry's name is shown as text.
                    mViewBinding.tvBatteryBrand.setText(DataCommonBean.getSelectValue(ConstantsData.getStoreBatteryBrandList(requireContext()), usBatteryModel.batteryBrand).getName());
                    mViewBinding.layoutAcid.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutLithium.getRoot().setVisibility(View.GONE);
                    if (usBatteryModel.isAcidBattery()) {
                        mViewBinding.layoutAcid.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutLithium.getRoot().setVisibility(View.VISIBLE);
                    }
                } else {
                    mViewBinding.rlBatteryBrand.setVisibility(View.GONE);
                    mViewBinding.vLineBrand.setVisibility(View.GONE);
                    mViewBinding.layoutAcid.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutLithium.getRoot().setVisibility(View.GONE);
                    if (usBatteryModel.isAcidBattery()) {
                        mViewBinding.layoutAcid.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutLithium.getRoot().setVisibility(View.VISIBLE);
                    }
                }
                // Refills the visible form from the shared bean on every emission, so anything
                // typed in the form before an emission is replaced by the bean's current values.
                refreshData(getDadaBean());
            }
        });

        // Starts the read chain with the battery type only; receive sends the parameter reads
        // after the type reply arrives.
        readData();
    }

    /**
     * Sets each field's setPointNum count and writes the "[min-max]" range labels. Each count
     * equals the ratio that the save methods later pass to tenTo16Add0AddRatio for the same field
     * (1 for most, 0 for the capacity, cycle, coefficient and lithium percentages, 3 for the
     * maintenance currents), so the two must be changed together.
     */
    private void initUsDataView() {
        //电压温度补偿开关
        mViewBinding.layoutAcid.swVoltageTemperatureCompensationUs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Shows the coefficient row only while the compensation switch is on.
            // saveLeadAcidUsData validates and encodes the coefficient only in that state.
            mViewBinding.layoutAcid.layoutVoltageTemperatureCompensationCoefficientUs.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        //电池强制平均充电功率
        mViewBinding.layoutAcid.etForcedAverageChargingPower.setPointNum(mContext, 1);
        //电池容量
        mViewBinding.layoutAcid.etBatCapacityUs.setPointNum(mContext, 0);
        //低电量报警
        mViewBinding.layoutAcid.etLowVoltageAlarmPointUs.setPointNum(mContext, 1);
        //过电压保护
        mViewBinding.layoutAcid.etOverVoltageProtectionPointUs.setPointNum(mContext, 1);
        //充电截止电压
        mViewBinding.layoutAcid.etChargeVoltageCutoffUs.setPointNum(mContext, 1);
        //浮充电压
        mViewBinding.layoutAcid.etFloatVoltageUs.setPointNum(mContext, 1);
        //浮充电压
        mViewBinding.layoutAcid.etFloatVoltageUs.setPointNum(mContext, 1);
        //均充脉冲电压
        mViewBinding.layoutAcid.etEqualizingImpulseVoltageUs.setPointNum(mContext, 1);
        //放电电流上限
        mViewBinding.layoutAcid.etDischargeCurrentLimitUs.setPointNum(mContext, 1);
        //离网放电截止电压
        mViewBinding.layoutAcid.etOffGridDischargeCutoffVoltageUs.setPointNum(mContext, 1);
        // 并网放电截止电压
        mViewBinding.layoutAcid.etGridConnectedDischargeCutoffVoltageUs.setPointNum(mContext, 1);
        //电压温度补偿系数
        mViewBinding.layoutAcid.etVoltageTemperatureCompensationCoefficientUs.setPointNum(mContext, 0);
        //维护充电电流
        mViewBinding.layoutAcid.etMaintenanceChargingCurrentUs.setPointNum(mContext, 3);
        //维护放电电流
        mViewBinding.layoutAcid.etMaintenanceDischargeCurrentUs.setPointNum(mContext, 3);
        //维护周期
        mViewBinding.layoutAcid.etMaintenanceCycleUs.setPointNum(mContext, 0);
        //充电电流上限
        mViewBinding.layoutAcid.etChargingCurrentLimitUs.setPointNum(mContext, 1);

        // Written before the low-voltage override because the forced power bounds are the same on
        // every device.
        mViewBinding.layoutAcid.tvRangeForcedAverageChargingPower.setText(String.format(Locale.US, "[%d-%d]", BatForcedPowerMin, BatForcedPowerMax));


        //电池强制平均充电功率
        mViewBinding.layoutLithium.etForcedAverageChargingPower.setPointNum(mContext, 1);
        //并网放电时的电池电量下限
        mViewBinding.layoutLithium.etLowerLimitOfBatteryGridConnectedDischarge.setPointNum(mContext, 0);
        //离网放电时的电池电量下限
        mViewBinding.layoutLithium.etBatchgCapacityL.setPointNum(mContext, 0);
        //电池电量上限
        mViewBinding.layoutLithium.etBatchgCapacityH.setPointNum(mContext, 0);
        //放电电流上限
        mViewBinding.layoutLithium.etDischargeCurrentLimitUs.setPointNum(mContext, 1);
        //充电电流上限
        mViewBinding.layoutLithium.etChargingCurrentLimitUs.setPointNum(mContext, 1);
        // Must run before the label writes below, because String.format copies the values at that
        // moment. The save paths read the same fields later, so after this block the labels and
        // the checks agree, for example "[30-70]" for every voltage field.
        if (mViewModel.isUsLowVoltDevice) {
            BatDisCurrLimitMax = 240;
            BatChaCurrLimitMax = 240;
            BatProtHighMin = 30;
            BatProtHighMax = 70;
            BatProtLowMin = 30;
            BatProtLowMax = 70;

            BatChargevoltageMin = 30;
            BatChargevoltageMax = 70;

            BatcharvolMin = 30;
            BatcharvolMax = 70;

            BatavercharMin = 30;
            BatavercharMax = 70;

            BatOffGridDisCutOffVoltMin = 30;
            BatOffGridDisCutOffVoltMax = 70;

            BatOnGridDisCutOffVoltMin = 30;
            BatOnGridDisCutOffVoltMax = 70;

            BatCapacityMin = 0;
            BatCapacityMax = 2000;
        }

        // Locale.US keeps the digits in the "[%d-%d]" labels ASCII whatever the device language
        // is.
        mViewBinding.layoutAcid.tvRangeBatCapacityUs.setText(String.format(Locale.US, "[%d-%d]", BatCapacityMin, BatCapacityMax));
        mViewBinding.layoutAcid.tvRangeLowVoltageAlarmPointUs.setText(String.format(Locale.US, "[%d-%d]", BatProtLowMin, BatProtLowMax));
        mViewBinding.layoutAcid.tvRangeOverVoltageProtectionPointUs.setText(String.format(Locale.US, "[%d-%d]", BatProtHighMin, BatProtHighMax));
        mViewBinding.layoutAcid.tvRangeChargingCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatChaCurrLimitMin, BatChaCurrLimitMax));

        mViewBinding.layoutAcid.tvRangeChargeVoltageCutoffUs.setText(String.format(Locale.US, "[%d-%d]", BatChargevoltageMin, BatChargevoltageMax));
        mViewBinding.layoutAcid.tvRangeFloatVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatcharvolMin, BatcharvolMax));
        mViewBinding.layoutAcid.tvRangeEqualizingImpulseVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatavercharMin, BatavercharMax));
        mViewBinding.layoutAcid.tvRangeDischargeCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatDisCurrLimitMin, BatDisCurrLimitMax));

        mViewBinding.layoutAcid.tvRangeOffGridDischargeCutoffVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatOffGridDisCutOffVoltMin, BatOffGridDisCutOffVoltMax));
        mViewBinding.layoutAcid.tvRangeGridConnectedDischargeCutoffVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatOnGridDisCutOffVoltMin, BatOnGridDisCutOffVoltMax));


        // The lithium labels reuse the current-limit fields, so they also show 240 as the maximum
        // on low-voltage devices. The three percentage labels are never changed by the override.
        mViewBinding.layoutLithium.tvRangeForcedAverageChargingPower.setText(String.format(Locale.US, "[%d-%d]", BatForcedPowerMin, BatForcedPowerMax));
        mViewBinding.layoutLithium.tvRangeDischargeCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatDisCurrLimitMin, BatDisCurrLimitMax));
        mViewBinding.layoutLithium.tvRangeChargingCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatChaCurrLimitMin, BatChaCurrLimitMax));
        mViewBinding.layoutLithium.tvRangeDischarge.setText(String.format(Locale.US, "[%d-%d]", BatOnGridDisDepthMin, BatOnGridDisDepthMax));
        mViewBinding.layoutLithium.tvRangeBatchgCapacityL.setText(String.format(Locale.US, "[%d-%d]", BatOffGridDisDepthMin, BatOffGridDisDepthMax));
        mViewBinding.layoutLithium.tvRangeBatchgCapacityH.setText(String.format(Locale.US, "[%d-%d]", BatcharDepthMin, BatcharDepthMax));

    }

    /**
     * Always returns a non-null bean, creating it on first use, so the null check in refreshData
     * never triggers on this path.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (bleStoreBatteryDataBean == null) {
            bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        }
        return bleStoreBatteryDataBean;
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, and readData's showProgress indicates the reload
        // instead. A refresh always restarts the chain from the battery type read.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    /**
     * First step of the read chain. Progress is hidden in receive on an error code, a timeout, an
     * empty result or an exception.
     */
    private void readData() {
        showProgress();
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // The first argument is the key that receive compares against getFunKey, so it must match
        // the string there exactly.
        SendDataBean sendDataBean = new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103371D0001");
        sendDataBeanList.add(sendDataBean);
        sendHelper.readData(sendDataBeanList);
    }

    /**
     * Picks the parameter reads from the type just parsed. A lead-acid device without brand
     * setting gets INFO1, INFO2 and LITHIUM_1; a lithium device gets LITHIUM_1 and LITHIUM_2; with
     * brand setting both groups are added, five entries in all. The lead-acid form also needs
     * LITHIUM_1 because its forced power is written through the LITHIUM_1 set command.
     */
    private void readData2() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (mViewModel.isAcidBattery() || mViewModel.withBatteryBrandSetting()) {
            sendDataBeanList.add(new SendDataBean("STORE_US_GET_BATTERY_INFO1_KEY", "010337340015"));
            sendDataBeanList.add(new SendDataBean("STORE_US_GET_BATTERY_INFO2_KEY", "0103372D0002"));
            // The constant serves as both the key and the command text, so the key that receive
            // matches on equals the command string.
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1));
        }

        if (!mViewModel.isAcidBattery() || mViewModel.withBatteryBrandSetting()) {
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1));
            sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_2, BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_2));
        }
        sendHelper.readData(sendDataBeanList);
    }

    /**
     * Inside an init flow this returns to the previous step; otherwise it finishes mContext.
     */
    public void back() {
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * Validates the brand text only when the brand row is used; when Utils.isIllegalParam rejects
     * it, nothing else runs. The form to save is then chosen by the view model's type, not by
     * which layout happens to be visible.
     */
    public void next() {
        if (mViewModel.withBatteryBrandSetting()) {
            if (Utils.isIllegalParam(requireContext(), mViewBinding.tvBatteryBrand.getText().toString(), mViewBinding.tvBatteryBrandTip.getText().toString())) {
                return;
            }
        }
        if (mViewModel.isAcidBattery()) {
            saveLeadAcidUsData();
        } else {
            saveLithiumUsData();
        }
    }

    /**
     * Returns an empty list when brand setting is off, so callers can add it to their write list
     * without any check. When brand setting is on, the brand is converted with LocalUtils.tenTo16
     * and appended to the command, and this command is always placed before the parameter writes.
     */
    private List<SendDataBean> getSetBatteryBrandCmdList() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        if (mViewModel.withBatteryBrandSetting()) {
            sendDataBeans.add(setData("0110371D000102", "0110371D000102", LocalUtils.tenTo16(mViewModel.getBatteryBrand())));
        }
        return sendDataBeans;
    }

    /**
     * Central reply handler for both reads and writes. Error codes stop silently, and timeouts
     * stop with a toast. Read replies are matched by their key and parsed into the shared bean;
     * the type reply also launches readData2, which makes the reads run in two stages. Any
     * exception hides progress and is logged.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.isRead()) {
                // receiveRead hands its result to this lambda. A null result ends the flow with
                // progress hidden and nothing parsed.
                sendHelper.receiveRead(receiveDataBean, result -> {
                    if (result == null) {
                        hideProgress();
                        return;
                    }
                    // The battery brand is set in the view model before readData2 runs, because
                    // readData2 decides which blocks to read from the view model's isAcidBattery
                    // and withBatteryBrandSetting.
                    if ("STORE_GET_BATTERY_TYPE_KEY".equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseBatteryTypeData(receiveDataBean.getData());
                        mViewModel.setBatteryBrand(getDadaBean().getBatType());
                        readData2();
                    } else if ("STORE_US_GET_BATTERY_INFO1_KEY".equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsBatteryData1(receiveDataBean.getData());
                        // Parsed values reach the form only through the view model's refreshData
                        // and the LiveData observer in initView, never by writing the form
                        // directly.
                        mViewModel.refreshData();
                    } else if ("STORE_US_GET_BATTERY_INFO2_KEY".equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsBatteryData2(receiveDataBean.getData());
                        mViewModel.refreshData();
                    } else if (BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1.equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsLithiumData1(receiveDataBean.getData());
                        mViewModel.refreshData();
                    } else if (BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_2.equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsLithiumData2(receiveDataBean.getData());
                        mViewModel.refreshData();
                    }
                });
            } else {
                // On write success this either advances the init flow or shows a toast; in both
                // cases progress is hidden first.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    if (initActivity != null) {
                        initActivity.next();
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * Fills only the form that matches the view model's type and does nothing for a null bean. The
     * lead-acid branch also restores the three switches.
     */
    private void refreshData(BleStoreBatteryDataBean bleStoreBatteryDataBean) {
        if (bleStoreBatteryDataBean != null) {
            if (mViewModel.isAcidBattery()) {
                mViewBinding.layoutAcid.etForcedAverageChargingPower.setText(bleStoreBatteryDataBean.getBatForcedPower());
                mViewBinding.layoutAcid.etBatCapacityUs.setText(bleStoreBatteryDataBean.getBatCapcity());
                mViewBinding.layoutAcid.etLowVoltageAlarmPointUs.setText(bleStoreBatteryDataBean.getBatProtLow());
                mViewBinding.layoutAcid.etOverVoltageProtectionPointUs.setText(bleStoreBatteryDataBean.getBatProtHigh());
                mViewBinding.layoutAcid.etChargingCurrentLimitUs.setText(bleStoreBatteryDataBean.getBatChgCurrLimit());
                mViewBinding.layoutAcid.etFloatVoltageUs.setText(bleStoreBatteryDataBean.getBatcharvol());
                mViewBinding.layoutAcid.etEqualizingImpulseVoltageUs.setText(bleStoreBatteryDataBean.getBataverchar());
                mViewBinding.layoutAcid.etDischargeCurrentLimitUs.setText(bleStoreBatteryDataBean.getBatDisCurrLimit());
                mViewBinding.layoutAcid.etOffGridDischargeCutoffVoltageUs.setText(bleStoreBatteryDataBean.getBatOffGridDisCutOffVolt());
                mViewBinding.layoutAcid.etGridConnectedDischargeCutoffVoltageUs.setText(bleStoreBatteryDataBean.getBatOnGridDisCutOffVolt());
                mViewBinding.layoutAcid.etChargeVoltageCutoffUs.setText(bleStoreBatteryDataBean.getBatChargevoltage());
                mViewBinding.layoutAcid.etMaintenanceCycleUs.setText(bleStoreBatteryDataBean.getBatMaintainPeriod());
                mViewBinding.layoutAcid.etMaintenanceChargingCurrentUs.setText(bleStoreBatteryDataBean.getBatMaintainChargeCurr());
                mViewBinding.layoutAcid.etMaintenanceDischargeCurrentUs.setText(bleStoreBatteryDataBean.getBatMaintainDischargeCurr());
                //温度补偿系数
                mViewBinding.layoutAcid.swVoltageTemperatureCompensationUs.setChecked(bleStoreBatteryDataBean.isBatTempCompCoeffEnable());
                // Set explicitly because setChecked calls the switch listener only when the
                // checked state actually changes. Without this line, the coefficient row could
                // keep a visibility that does not match the restored state.
                mViewBinding.layoutAcid.layoutVoltageTemperatureCompensationCoefficientUs.setVisibility(bleStoreBatteryDataBean.isBatTempCompCoeffEnable() ? View.VISIBLE : View.GONE);
                mViewBinding.layoutAcid.etVoltageTemperatureCompensationCoefficientUs.setText(bleStoreBatteryDataBean.getBatVoltTempCompCoeffEnable());


                mViewBinding.layoutAcid.swBatteryMaintenanceUs.setChecked(bleStoreBatteryDataBean.isBatMaintainEnable());
                mViewBinding.layoutAcid.swAutoManualUs.setChecked(bleStoreBatteryDataBean.isBatMaintainHandSwitch());
            } else {
                mViewBinding.layoutLithium.etForcedAverageChargingPower.setText(bleStoreBatteryDataBean.getBatForcedPower());
                mViewBinding.layoutLithium.etDischargeCurrentLimitUs.setText(bleStoreBatteryDataBean.getBatDisCurrLimit());
                mViewBinding.layoutLithium.etChargingCurrentLimitUs.setText(bleStoreBatteryDataBean.getBatChgCurrLimit());
                mViewBinding.layoutLithium.etLowerLimitOfBatteryGridConnectedDischarge.setText(bleStoreBatteryDataBean.getBatOnGridDisDepth());
                mViewBinding.layoutLithium.etBatchgCapacityL.setText(bleStoreBatteryDataBean.getBatOffGridDisDepth());
                mViewBinding.layoutLithium.etBatchgCapacityH.setText(bleStoreBatteryDataBean.getBatcharDepth());

            }
        }
    }

    /**
     * Reads every lead-acid field, checks each one in turn and stops at the first failure. It then
     * checks the ordering rules, encodes the fields into three payloads and writes them after
     * confirmation. Each field except forced power passes through isIllegalParam with no bounds
     * before its Double range check, so the range check always parses text that has already passed
     * isIllegalParam.
     */
    private void saveLeadAcidUsData() {

        String etForcedAverageChargingPower = mViewBinding.layoutAcid.etForcedAverageChargingPower.getText().toString().trim();
        String etBatCapacity = mViewBinding.layoutAcid.etBatCapacityUs.getText().toString().trim();
        String etLowVoltageAlarmPoint = mViewBinding.layoutAcid.etLowVoltageAlarmPointUs.getText().toString().trim();
        String etOverVoltageProtectionPoint = mViewBinding.layoutAcid.etOverVoltageProtectionPointUs.getText().toString().trim();
        String etChargingCurrentLimit = mViewBinding.layoutAcid.etChargingCurrentLimitUs.getText().toString().trim();
        String etFloatVoltage = mViewBinding.layoutAcid.etFloatVoltageUs.getText().toString().trim();
        String etEqualizingImpulseVoltage = mViewBinding.layoutAcid.etEqualizingImpulseVoltageUs.getText().toString().trim();
        String etDischargeCurrentLimit = mViewBinding.layoutAcid.etDischargeCurrentLimitUs.getText().toString().trim();
        String etOffGridDischargeCutoffVoltage = mViewBinding.layoutAcid.etOffGridDischargeCutoffVoltageUs.getText().toString().trim();
        String etGridConnectedDischargeCutoffVoltage = mViewBinding.layoutAcid.etGridConnectedDischargeCutoffVoltageUs.getText().toString().trim();
        String etMaintenanceChargingCurrent = mViewBinding.layoutAcid.etMaintenanceChargingCurrentUs.getText().toString().trim();
        String etMaintenanceDischargeCurrent = mViewBinding.layoutAcid.etMaintenanceDischargeCurrentUs.getText().toString().trim();
        String etChargeVoltageCutoff = mViewBinding.layoutAcid.etChargeVoltageCutoffUs.getText().toString().trim();
        String etMaintenanceCycle = mViewBinding.layoutAcid.etMaintenanceCycleUs.getText().toString().trim();

        //温度补偿系数
        boolean swVoltageTemperatureCompensation = mViewBinding.layoutAcid.swVoltageTemperatureCompensationUs.isChecked();
        String etVoltageTemperatureCompensationCoefficient = mViewBinding.layoutAcid.etVoltageTemperatureCompensationCoefficientUs.getText().toString().trim();

        boolean swBatteryMaintenance = mViewBinding.layoutAcid.swBatteryMaintenanceUs.isChecked();
        boolean swAutoManual = mViewBinding.layoutAcid.swAutoManualUs.isChecked();


        // Forced power uses the isIllegalParam overload that takes its own bounds; the other
        // fields use explicit range checks that add the label text to the out-of-range toast.
        if (Utils.isIllegalParam(mContext, etForcedAverageChargingPower, mViewBinding.layoutAcid.tvForcedAverageChargingPower, BatForcedPowerMin, BatForcedPowerMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, etBatCapacity, mViewBinding.layoutAcid.tvBatCapacityUs)) {
            return;
        }
        // Example: a capacity of 1500 on a standard device fails because 1500 > 1000 and shows the
        // capacity label plus the out-of-range text. On a low-voltage device the limit is 2000, so
        // the same value passes.
        if (Double.parseDouble(etBatCapacity) > BatCapacityMax || Double.parseDouble(etBatCapacity) < BatCapacityMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvBatCapacityUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etLowVoltageAlarmPoint, mViewBinding.layoutAcid.tvLowVoltageAlarmPointUs)) {
            return;
        }
        if (Double.parseDouble(etLowVoltageAlarmPoint) > BatProtLowMax || Double.parseDouble(etLowVoltageAlarmPoint) < BatProtLowMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvLowVoltageAlarmPointUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etOverVoltageProtectionPoint, mViewBinding.layoutAcid.tvOverVoltageProtectionPointUs)) {
            return;
        }
        if (Double.parseDouble(etOverVoltageProtectionPoint) > BatProtHighMax || Double.parseDouble(etOverVoltageProtectionPoint) < BatProtHighMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvOverVoltageProtectionPointUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etChargingCurrentLimit, mViewBinding.layoutAcid.tvChargingCurrentLimitUs)) {
            return;
        }
        if (Double.parseDouble(etChargingCurrentLimit) > BatChaCurrLimitMax || Double.parseDouble(etChargingCurrentLimit) < BatChaCurrLimitMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvChargingCurrentLimitUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etChargeVoltageCutoff, mViewBinding.layoutAcid.tvChargeVoltageCutoffUs)) {
            return;
        }
        if (Double.parseDouble(etChargeVoltageCutoff) > BatChargevoltageMax || Double.parseDouble(etChargeVoltageCutoff) < BatChargevoltageMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvChargeVoltageCutoffUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etFloatVoltage, mViewBinding.layoutAcid.tvFloatVoltageUs)) {
            return;
        }
        if (Double.parseDouble(etFloatVoltage) > BatcharvolMax || Double.parseDouble(etFloatVoltage) < BatcharvolMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvFloatVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etEqualizingImpulseVoltage, mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs)) {
            return;
        }
        if (Double.parseDouble(etEqualizingImpulseVoltage) > BatavercharMax || Double.parseDouble(etEqualizingImpulseVoltage) < BatavercharMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etDischargeCurrentLimit, mViewBinding.layoutAcid.tvDischargeCurrentLimitUs)) {
            return;
        }
        if (Double.parseDouble(etDischargeCurrentLimit) > BatDisCurrLimitMax || Double.parseDouble(etDischargeCurrentLimit) < BatDisCurrLimitMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvDischargeCurrentLimitUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etOffGridDischargeCutoffVoltage, mViewBinding.layoutAcid.tvOffGridDischargeCutoffVoltageUs)) {
            return;
        }
        if (Double.parseDouble(etOffGridDischargeCutoffVoltage) > BatOffGridDisCutOffVoltMax || Double.parseDouble(etOffGridDischargeCutoffVoltage) < BatOffGridDisCutOffVoltMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvOffGridDischargeCutoffVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etGridConnectedDischargeCutoffVoltage, mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs)) {
            return;
        }
        if (Double.parseDouble(etGridConnectedDischargeCutoffVoltage) > BatOnGridDisCutOffVoltMax || Double.parseDouble(etGridConnectedDischargeCutoffVoltage) < BatOnGridDisCutOffVoltMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etMaintenanceCycle, mViewBinding.layoutAcid.tvMaintenanceCycleUs)) {
            return;
        }
        // The maintenance cycle uses fixed bounds 1..365, the maintenance currents 0..1 and the
        // coefficient 0..65535. These bounds are literals rather than fields and have no range
        // labels.
        if (Double.parseDouble(etMaintenanceCycle) > 365 || Double.parseDouble(etMaintenanceCycle) < 1) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvMaintenanceCycleUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etMaintenanceChargingCurrent, mViewBinding.layoutAcid.tvMaintenanceChargingCurrentUs)) {
            return;
        }
        if (Double.parseDouble(etMaintenanceChargingCurrent) > 1 || Double.parseDouble(etMaintenanceChargingCurrent) < 0) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvMaintenanceChargingCurrentUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, etMaintenanceDischargeCurrent, mViewBinding.layoutAcid.tvMaintenanceDischargeCurrentUs)) {
            return;
        }
        if (Double.parseDouble(etMaintenanceDischargeCurrent) > 1 || Double.parseDouble(etMaintenanceDischargeCurrent) < 0) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvMaintenanceDischargeCurrentUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        // The coefficient is checked only when compensation is on. When it is off, its text is
        // ignored and "0000" is sent in its place.
        if (swVoltageTemperatureCompensation) {
            if (Utils.isIllegalParam(mContext, etVoltageTemperatureCompensationCoefficient, mViewBinding.layoutAcid.tvVoltageTemperatureCompensationCoefficientUs)) {
                return;
            }
            if (Double.parseDouble(etVoltageTemperatureCompensationCoefficient) > 65535 || Double.parseDouble(etVoltageTemperatureCompensationCoefficient) < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvVoltageTemperatureCompensationCoefficientUs.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
        }
        // On low-voltage devices the voltages must not increase down the chain: charge cutoff ≥
        // equalizing ≥ float ≥ grid-connected cutoff. Example: a cutoff of 56.0 with an equalizing
        // voltage of 57.6 gives 56.0 - 57.6 < 0, so the cutoff label is shown as needing to be at
        // least the equalizing label, and nothing is sent.
        if (mViewModel.isUsLowVoltDevice) {
            if ((Double.parseDouble(etChargeVoltageCutoff) - Double.parseDouble(etEqualizingImpulseVoltage)) < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvChargeVoltageCutoffUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to)
                        + " " + mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs.getText().toString());
                return;
            }

            if ((Double.parseDouble(etEqualizingImpulseVoltage) - Double.parseDouble(etFloatVoltage)) < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to)
                        + " " + mViewBinding.layoutAcid.tvFloatVoltageUs.getText().toString());
                return;
            }

            if ((Double.parseDouble(etFloatVoltage) - Double.parseDouble(etGridConnectedDischargeCutoffVoltage)) < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvFloatVoltageUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to)
                        + " " + mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs.getText().toString());
                return;
            }
        }

        // Checked on every device: the grid-connected cutoff must be at least the off-grid cutoff.
        // For example, 48.0 against 46.0 passes and 46.0 against 48.0 stops the save.
        if ((Double.parseDouble(etGridConnectedDischargeCutoffVoltage) - Double.parseDouble(etOffGridDischargeCutoffVoltage)) < 0) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to)
                    + " " + mViewBinding.layoutAcid.tvOffGridDischargeCutoffVoltageUs.getText().toString());
            return;
        }

        // Each ratio here matches the setPointNum count that initUsDataView gave the same field,
        // so a field's precision and its encoding change together.
        String etForcedAverageChargingPower2 = LocalUtils.tenTo16Add0AddRatio(etForcedAverageChargingPower, 1);
        String etBatCapacity2 = LocalUtils.tenTo16Add0AddRatio(etBatCapacity, 0);
        String etLowVoltageAlarmPoint2 = LocalUtils.tenTo16Add0AddRatio(etLowVoltageAlarmPoint, 1);
        String etOverVoltageProtectionPoint2 = LocalUtils.tenTo16Add0AddRatio(etOverVoltageProtectionPoint, 1);
        String etChargingCurrentLimit2 = LocalUtils.tenTo16Add0AddRatio(etChargingCurrentLimit, 1);
        String etFloatVoltage2 = LocalUtils.tenTo16Add0AddRatio(etFloatVoltage, 1);
        String etEqualizingImpulseVoltage2 = LocalUtils.tenTo16Add0AddRatio(etEqualizingImpulseVoltage, 1);
        String etDischargeCurrentLimit2 = LocalUtils.tenTo16Add0AddRatio(etDischargeCurrentLimit, 1);
        String etOffGridDischargeCutoffVoltage2 = LocalUtils.tenTo16Add0AddRatio(etOffGridDischargeCutoffVoltage, 1);
        String etGridConnectedDischargeCutoffVoltage2 = LocalUtils.tenTo16Add0AddRatio(etGridConnectedDischargeCutoffVoltage, 1);
        String etMaintenanceChargingCurrent2 = LocalUtils.tenTo16Add0AddRatio(etMaintenanceChargingCurrent, 3);
        String etMaintenanceDischargeCurrent2 = LocalUtils.tenTo16Add0AddRatio(etMaintenanceDischargeCurrent, 3);
        String etChargeVoltageCutoff2 = LocalUtils.tenTo16Add0AddRatio(etChargeVoltageCutoff, 1);
        String etMaintenanceCycle2 = LocalUtils.tenTo16Add0AddRatio(etMaintenanceCycle, 0);

        // Keeps the raw text until it is encoded below. It is only placed into the payload when
        // compensation is on; otherwise the literal "0000" is used instead.
        String etVoltageTemperatureCompensationCoefficient2 = etVoltageTemperatureCompensationCoefficient;
        if (swVoltageTemperatureCompensation) {
            etVoltageTemperatureCompensationCoefficient2 = LocalUtils.tenTo16Add0AddRatio(etVoltageTemperatureCompensationCoefficient, 0);
        }

        // Fifteen fields in a fixed order: capacity, grid-connected cutoff, off-grid cutoff,
        // charge cutoff, over-voltage, low-voltage, float, equalizing, compensation switch,
        // coefficient, maintenance switch, auto/manual switch, cycle, maintenance charge current
        // and maintenance discharge current. Each switch becomes "0001" or "0000". Reordering
        // these changes which value lands where in the written payload.
        usValue1 = etBatCapacity2 + etGridConnectedDischargeCutoffVoltage2
                + etOffGridDischargeCutoffVoltage2 + etChargeVoltageCutoff2 + etOverVoltageProtectionPoint2 + etLowVoltageAlarmPoint2
                + etFloatVoltage2 + etEqualizingImpulseVoltage2 + (swVoltageTemperatureCompensation ? "0001" : "0000")
                + (!swVoltageTemperatureCompensation ? "0000" : etVoltageTemperatureCompensationCoefficient2)
                + (!swBatteryMaintenance ? "0000" : "0001") + (!swAutoManual ? "0000" : "0001") + etMaintenanceCycle2
                + etMaintenanceChargingCurrent2 + etMaintenanceDischargeCurrent2;

        // One StringBuilder builds both payloads. setLength(0) clears it between them so that
        // usValue5 does not start with the current limits.
        StringBuilder sb = new StringBuilder();
        usValue4 = sb.append(etDischargeCurrentLimit2).append(etChargingCurrentLimit2).toString();
        sb.setLength(0);
        usValue5 = sb.append(etForcedAverageChargingPower2).toString();
        sb.setLength(0);

        // Nothing is sent until the user confirms, and Cancel does nothing. Touches outside the
        // dialog do not dismiss it.
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                }).setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    List<SendDataBean> sendDataBeans = new ArrayList<>();
                    sendDataBeans.addAll(getSetBatteryBrandCmdList());
                    // Write order: the brand (when used), then the fifteen-field block, then the
                    // current limits, then forced power through the LITHIUM_1 command.
                    sendDataBeans.add(setData("STORE_US_SET_BATTERY_INFO1_KEY", BleStoreParam.STORE_US_SET_BATTERY_INFO1, usValue1));
                    sendDataBeans.add(setData("STORE_US_SET_BATTERY_INFO4_KEY", "0110372D000204", usValue4));
                    sendDataBeans.add(setData(BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, usValue5));
                    sendHelper.writeData(sendDataBeans);
                }).show();
    }


    /**
     * Every lithium field uses the isIllegalParam overload with its Min/Max fields. After that,
     * the grid-connected lower limit must be at least the off-grid lower limit. Example: 20
     * against 10 passes, while 10 against 20 shows the grid label as needing to be at least the
     * off-grid label and nothing is sent.
     */
    private void saveLithiumUsData() {

        String etForcedAverageChargingPower = mViewBinding.layoutLithium.etForcedAverageChargingPower.getText().toString().trim();
        String etLowerLimitOfBatteryGridConnectedDischarge = mViewBinding.layoutLithium.etLowerLimitOfBatteryGridConnectedDischarge.getText().toString().trim();
        String etBatchgCapacityL = mViewBinding.layoutLithium.etBatchgCapacityL.getText().toString().trim();
        String etBatchgCapacityH = mViewBinding.layoutLithium.etBatchgCapacityH.getText().toString().trim();
        String etDischargeCurrentLimit = mViewBinding.layoutLithium.etDischargeCurrentLimitUs.getText().toString().trim();
        String etChargingCurrentLimit = mViewBinding.layoutLithium.etChargingCurrentLimitUs.getText().toString().trim();


        if (Utils.isIllegalParam(mContext, etForcedAverageChargingPower, mViewBinding.layoutLithium.tvForcedAverageChargingPower, BatForcedPowerMin, BatForcedPowerMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, etLowerLimitOfBatteryGridConnectedDischarge, mViewBinding.layoutLithium.tvBatchgCapacityGrid, BatOnGridDisDepthMin, BatOnGridDisDepthMax)) {
            return;
        }

        if (Utils.isIllegalParam(mContext, etBatchgCapacityL, mViewBinding.layoutLithium.tvBatchgCapacityL, BatOffGridDisDepthMin, BatOffGridDisDepthMax)) {
            return;
        }

        if (Utils.isIllegalParam(mContext, etBatchgCapacityH, mViewBinding.layoutLithium.tvBatchgCapacityH, BatcharDepthMin, BatcharDepthMax)) {
            return;
        }


        if (Utils.isIllegalParam(mContext, etDischargeCurrentLimit, mViewBinding.layoutLithium.tvDischargeCurrentLimitUs, BatDisCurrLimitMin, BatDisCurrLimitMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, etChargingCurrentLimit, mViewBinding.layoutLithium.tvChargingCurrentLimitUs, BatChaCurrLimitMin, BatChaCurrLimitMax)) {
            return;
        }

        if ((Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischarge) - Double.parseDouble(etBatchgCapacityL)) < 0) {
            ToastUtils.showShort(mViewBinding.layoutLithium.tvBatchgCapacityGrid.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to)
                    + " " + mViewBinding.layoutLithium.tvBatchgCapacityL.getText().toString());
            return;
        }
        // As in the lead-acid path, each ratio equals the field's setPointNum count: 1 for power
        // and currents, 0 for the three percentages.
        String etForcedAverageChargingPower2 = LocalUtils.tenTo16Add0AddRatio(etForcedAverageChargingPower, 1);
        String etLowerLimitOfBatteryGridConnectedDischarge2 = LocalUtils.tenTo16Add0AddRatio(etLowerLimitOfBatteryGridConnectedDischarge, 0);
        String etBatchgCapacityL2 = LocalUtils.tenTo16Add0AddRatio(etBatchgCapacityL, 0);
        String etBatchgCapacityH2 = LocalUtils.tenTo16Add0AddRatio(etBatchgCapacityH, 0);
        String etDischargeCurrentLimit2 = LocalUtils.tenTo16Add0AddRatio(etDischargeCurrentLimit, 1);
        String etChargingCurrentLimit2 = LocalUtils.tenTo16Add0AddRatio(etChargingCurrentLimit, 1);

        // Reuses usValue1 for forced power alone. usValue2 holds, in order, the grid-connected
        // lower limit, the off-grid lower limit, the upper limit, the discharge limit and the
        // charge limit.
        usValue1 = etForcedAverageChargingPower2;
        usValue2 = etLowerLimitOfBatteryGridConnectedDischarge2 + etBatchgCapacityL2 + etBatchgCapacityH2
                + etDischargeCurrentLimit2 + etChargingCurrentLimit2;

        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                }).setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    List<SendDataBean> sendDataBeans = new ArrayList<>();
                    sendDataBeans.addAll(getSetBatteryBrandCmdList());
                    // Write order: the brand (when used), then LITHIUM_1 with forced power, then
                    // LITHIUM_2 with the five-field block. Each write command's constant is used
                    // as both its key and its command prefix.
                    sendDataBeans.add(setData(BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, usValue1));
                    sendDataBeans.add(setData(BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_2, BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_2, usValue2));
                    sendHelper.writeData(sendDataBeans);
                }).show();
    }

    /**
     * Joins the command text and the payload into one string, and receive sees the key as
     * getFunKey. For example, setData("K", "AB", "0001") produces a bean with key "K" and command
     * "AB0001".
     */
    public SendDataBean setData(String key, String cmd, String value) {
        return new SendDataBean(key, cmd + value);
    }

    /**
     * Called by a host activity to make this fragment a step in its init flow. The reference
     * changes the view setup only if it arrives before initView, while back() and write replies
     * read it each time they run.
     */
    @Override
    public void showData(IBaseInitActivity initActivity) {
        this.initActivity = initActivity;
    }
}
