/*
 * Shows and edits a storage battery's settings through request/reply commands sent by SendHelper.
 * initView reads the bundle, builds the limits in initData, then sends the first read. receive
 * dispatches each reply by its function key. The battery-type reply decides whether the battery is
 * lead-acid, sets which groups are visible, and only then sends the second read. Each data reply
 * is parsed into one shared BleStoreBatteryDataBean and redrawn by refreshData. saveData checks
 * the fields against the min/max fields set in initData and stores encoded values in the view
 * model. After the user confirms, it sends one write list, whose reply is handled back in receive.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ParentLinearLayout;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Locale;

/**
 * 存储产品 储能电池设置参数
 */
@ReceiveBinding
public class BleStoreH2BatterySetFragment extends BaseFragment implements IBaseInitFragment, IReceiveCallback {
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    /**
     * Holds the battery number, the device flags that initData and saveData branch on, the command
     * builders, and the encoded values that saveData stores for getWriteListCmd.
     */
    private BleStoreH2BatterySetFragmentViewModel mViewModel;
    @BindView(R.id.iv_question_soc_retention)
    View ivQuestionSocRetention;
    @BindView(R.id.tv_battery_soc_retention)
    TextView tvBatterySocRetention;
    @BindView(R.id.et_battery_soc_retention)
    MyLimitEditText etBatterySocRetention;
    @BindView(R.id.tv_range_battery_soc_retention)
    TextView tvRangeBatterySocRetention;
    /**
     * Made visible after the battery-type reply, and given true or false through
     * setParentLayoutAble depending on whether the battery is lead-acid.
     */
    @BindView(R.id.ll_param_group)
    ParentLinearLayout llParamGroup;
    /**
     * Made visible for lead-acid batteries and for lithium batteries with charge/discharge limits;
     * otherwise it follows showParamGroupView.
     */
    @BindView(R.id.ll_param_group2)
    ParentLinearLayout llParamGroup2;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R.id.layout_float_volt)
    ViewGroup layoutFloatVolt;

    @BindView(R.id.tv_float_chage_volt)
    TextView tvFloatChargeVolt;
    @BindView(R.id.et_float_chage_volt)
    MyLimitEditText etFloatChargeVoltage;
    @BindView(R.id.tv_range_float_chage_volt)
    TextView tvRangeFloatChargeVoltage;
    @BindView(R.id.layout_float_chage_volt)
    ViewGroup layoutFloatChargeVolt;

    @BindView(R.id.tv_battery_voltage_low_error)
    TextView tvBatteryVoltageLowError;
    @BindView(R.id.et_battery_voltage_low_error)
    MyLimitEditText etBatteryVoltageLowError;
    @BindView(R.id.tv_battery_voltage_low_error_range)
    TextView tv_battery_voltage_low_error_range;
    @BindView(R.id.layout_battery_volt_error)
    ViewGroup layoutBatteryVoltError;
    @BindView(R.id.tv_discharge_minimum_voltage)
    TextView tvDischargeMinimumVoltage;
    @BindView(R.id.et_discharge_minimum_voltage)
    MyLimitEditText etDischargeMinimumVoltage;
    @BindView(R.id.tv_range_discharge_minimum_voltage)
    TextView tv_range_discharge_minimum_voltage;
    @BindView(R.id.layout_discharge_min_volt)
    ViewGroup layoutDischargeMinVolt;
    @BindView(R.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R.id.layout_expert_charge)
    ViewGroup layoutExpertCharge;

    @BindView(R.id.tv_expert_discharge)
    TextView tvExpertDischarge;
    @BindView(R.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R.id.tv_range_discharge_limmit)
    TextView tvRangeDischargeLimmit;
    @BindView(R.id.layout_expert_discharge)
    ViewGroup layoutExpertDischarge;
    @BindView(R.id.tv_battery_name)
    TextView tvBatteryName;
    @BindView(R.id.et_battery)
    MyLimitEditText etBattery;
    /**
     * Shown only when the view model reports SOC retention for this device; saveData checks that
     * field under the same condition.
     */
    @BindView(R.id.layout_battery_soc_retention)
    ViewGroup layoutBatterySocRetention;
    @BindView(R.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R.id.et_lower_limit_of_battery_grid_discharge)
    MyLimitEditText etLowerLimitOfBatteryGridDischarge;
    @BindView(R.id.tv_batchg_capacity_l)
    TextView tvBatchgCapacityL;
    @BindView(R.id.et_batchg_capacity_l)
    MyLimitEditText etBatchgCapacityL;
    @BindView(R.id.tv_range_batchg_capacity_l)
    TextView tvRangeBatchgCapacityL;
    @BindView(R.id.layout_batchg_capacity_l)
    ViewGroup layoutBatChgCapacityL;
    @BindView(R.id.tv_batchg_capacity_h)
    TextView tvBatchgCapacityH;
    @BindView(R.id.et_batchg_capacity_h)
    MyLimitEditText etBatchgCapacityH;
    @BindView(R.id.tv_range_batchg_capacity_h)
    TextView tvRangeBatchgCapacityH;
    @BindView(R.id.layout_batchg_capacity_h)
    ViewGroup layoutBatChgCapacityH;
    @BindView(R.id.view_discharge_depth)
    LinearLayout viewDischargeDepth;
    @BindView(R.id.layout_capacity)
    ViewGroup layoutCapacity;
    @BindView(R.id.tv_batchg_capacity_grid)
    TextView tvBatchgCapacityGrid;
    @BindView(R.id.iv_question_wake_up)
    View ivQuestionWakeUp;
    @BindView(R.id.sw_battery_wake_up)
    Switch swBatteryWakeUp;
    /**
     * Shown only for non-lead-acid battery types that ConstantsData reports as supporting wake-up.
     */
    @BindView(R.id.layout_battery_wakeup)
    ParentLinearLayout layoutBatteryWakeup;
    /**
     * Made visible only when a host step activity was supplied through showData before initView
     * ran.
     */
    @BindView(R.id.layout_init)
    ViewGroup layoutInit;
    /**
     * Always visible for non-lead-acid batteries; for lead-acid ones it follows showParamGroup2,
     * which also lets saveData check the depth fields.
     */
    @BindView(R.id.layout_param_group2)
    ViewGroup layoutParamGroup2;
    /**
     * Created on first use by getDadaBean and kept for the fragment's life, so each reply's parse
     * adds to the same object.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;
    /**
     * Bundle key for the battery group number; initView falls back to 1 when it is missing.
     */
    private static final String BATTERY_NUM = "battery_num";
    private static final String IS_EDIT = "is_edit";
    private SendHelper sendHelper;

    /**
     * SOC保持
     */
    private int batterySocRetentionMin = 0;
    /**
     * Upper bound for SOC retention; initData lowers it to 60 on CM1 devices and raises the
     * minimum to 20 on Ch2 and Hs3 devices.
     */
    private int batterySocRetentionMax = 100;
    /**
     * The voltage and current bounds below have no initializer; initData assigns all of them on
     * every path before readData runs, and saveData checks against them.
     */
    private int batteryVoltageLowErrorMin;
    private int batteryVoltageLowErrorMax;
    private int dischargeMinimumVoltageMin;
    private int dischargeMinimumVoltageMax;
    private int floatVoltageMin;
    private int floatVoltageMax;
    private int chargeCurrMin;
    private int chargeCurrMax;
    private int dischargeCurrMin;
    private int dischargeCurrMax;
	/**
	 * Bounds for on-grid discharge depth, kept equal to the off-grid bounds by each branch of
	 * initData.
	 */
	private int batchgCapacityGridMin=0;
    private int batchgCapacityGridMax=100;
    /**
     * 离网放电深度
     */
    private int batchgCapacityLMin = 0;
    private int batchgCapacityLMax = 100;
    /**
     * 充电深度
     */
    private int batchgCapacityHMin = 0;
    private int batchgCapacityHMax = 100;
    /**
     * Non-null only when a host calls showData; it then replaces the save button with layoutInit,
     * sends back to last() and moves on with next() after a write.
     */
    private IBaseInitActivity initActivity;
    /**
     * Read from the bundle and used only to pick the title.
     */
    private boolean isEdit;

    /**
     * 浮充充电电压范围
     */
    private int floatChargeVoltageMin = 40;
    /**
     * Fixed 40–60 range for float charge voltage; initData never changes it, and saveData passes
     * it to isIllegalParam.
     */
    private int floatChargeVoltageMax = 60;

    /**
     * Android recreates fragments through a public no-argument constructor, so the state arrives
     * only through the bundle set in getInstance.
     */
    public BleStoreH2BatterySetFragment() {
    }

    /**
     * Callers create instances here so that both arguments are in the bundle.
     */
    public static BleStoreH2BatterySetFragment getInstance( boolean isEdit,int batteryIndex) {
        // Arguments go into the bundle so that they survive recreation; initView reads them back,
        // defaulting the index to 1.
        BleStoreH2BatterySetFragment fragment = new BleStoreH2BatterySetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EDIT, isEdit);
        bundle.putInt(BATTERY_NUM, batteryIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_h2_battery_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is fetched first because the battery number and flags read below are
        // written into it.
        mViewModel = new ViewModelProvider(this).get(BleStoreH2BatterySetFragmentViewModel.class);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isEdit = arguments.getBoolean(IS_EDIT);
            mViewModel.batteryNum = arguments.getInt(BATTERY_NUM,1);
        }
        // A multi-group device outside the EkdConfig check gets its group number put into the
        // title, so battery number 2 gives the group string formatted with "2". Otherwise isEdit
        // picks between the two fixed titles.
        if (mViewModel.withMultiBatteryGroup() &&!EkdConfig.isEkdPorscheDevice()){
            tvTitle.setText(getString(R.string.local_battery_group_param_setting ,String.valueOf(mViewModel.batteryNum)));
        } else  if (isEdit) {
            tvTitle.setText(R.string.local_battery_params_set);
        } else {
            tvTitle.setText(R.string.local_cloud_expert_battery_set);
        }
        // This only takes effect if showData ran before initView; a later call still changes the
        // back and post-write behaviour but not this layout.
        if (initActivity != null) {
            tvAction2.setVisibility(View.GONE);
            layoutInit.setVisibility(View.VISIBLE);
        }
        // The fragment is handed to SendHelper as the receiver; the helper must exist before
        // readData below uses it.
        sendHelper = new SendHelper(this);
        // initData must come before readData so that the range labels and visibility are in place
        // before any reply fills in the fields.
        initData();
        readData();
    }

    /**
     * Sets the field input precision and works out every min/max bound, then shows the bounds as
     * "[min-max]" labels and toggles the rows. It runs again after the device-info reply, so
     * results that depend on isDvOver1046 are recomputed. Any bound a branch leaves unassigned
     * keeps its previous value.
     */
    private void initData() {
        // Voltage and current fields get precision 1 and capacity and percentage fields get 0, the
        // same ratios saveData passes to tenTo16Add0AddRatio.
        etBattery.setPointNum(mContext, 0);
        etFloatVoltage.setPointNum(mContext, 1);
        etBatteryVoltageLowError.setPointNum(mContext, 1);
        etDischargeMinimumVoltage.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
        etLowerLimitOfBatteryGridDischarge.setPointNum(mContext, 0);
        etBatchgCapacityL.setPointNum(mContext, 0);
        etBatchgCapacityH.setPointNum(mContext, 0);
        etBatterySocRetention.setPointNum(mContext, 0);
        etLowerLimitOfBatteryGridDischarge.setPointNum(mContext, 0);
        etBatchgCapacityL.setPointNum(mContext, 0);
        etBatchgCapacityH.setPointNum(mContext, 0);
        etBatterySocRetention.setPointNum(mContext, 0);
        // Charge-depth minimum is 80 on newer EkdConfig home devices. Otherwise off-grid and
        // on-grid depth start at 10–80 or 5 for device types flagged by
        // needChangeChargeRangeByGrid.
        if (EkdConfig.isEkdHomeDevice() && mViewModel.isDvOver1046()) {
            batchgCapacityLMin = 0;
            batchgCapacityLMax = 100;
			batchgCapacityGridMin=0;
            batchgCapacityGridMax=100;
            batchgCapacityHMin = 80;
        } else {
            batchgCapacityHMin = 0;
            if (DeviceTypeUtil.needChangeChargeRangeByGrid(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                batchgCapacityLMin = 10;
                batchgCapacityLMax = 80;
				batchgCapacityGridMin=10;
            batchgCapacityGridMax=80;
            } else {
                batchgCapacityLMin = 5;
				batchgCapacityGridMin=5;
            }
        }
        // Phase code 2 gets the wide 180–620 voltage ranges with 50 A currents. Other devices get
        // 85–450, except H2GT devices, whose float maximum is 580 with 30 A currents.
        if (2 == DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            dischargeMinimumVoltageMin = 180;
            dischargeMinimumVoltageMax = 620;
            floatVoltageMin = 180;
            floatVoltageMax = 620;
            chargeCurrMin = 0;
            chargeCurrMax = 50;
            dischargeCurrMin = 0;
            dischargeCurrMax = 50;
            batteryVoltageLowErrorMin = 160;
            batteryVoltageLowErrorMax = 620;
        } else {
            dischargeMinimumVoltageMin = 85;
            dischargeMinimumVoltageMax = 450;
            floatVoltageMin = 85;
            if (DeviceTypeUtil.isH2GTDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                floatVoltageMax = 580;
                chargeCurrMax = 30;
                dischargeCurrMax = 30;
            } else {
                floatVoltageMax = 450;
                chargeCurrMax = 50;
                dischargeCurrMax = 50;
            }

            chargeCurrMin = 0;
            dischargeCurrMin = 0;
            batteryVoltageLowErrorMin = 85;
            batteryVoltageLowErrorMax = 450;
        }
        // The device flags below run after the phase block and override it in order, so later
        // blocks win. A two-phase Ch2 device first gets a discharge minimum of 180–620, then ends
        // at 160–820. If it is also an AsisAfrica device, it ends at 40–60.
        if (mViewModel.isCh2) {
            batterySocRetentionMin = 20;
            batchgCapacityHMin = 20;
            dischargeMinimumVoltageMin = 160;
            dischargeMinimumVoltageMax = 820;
            floatVoltageMin = 160;
            floatVoltageMax = 820;
            chargeCurrMin = 0;
            chargeCurrMax = 100;
            dischargeCurrMin = 0;
            dischargeCurrMax = 100;
            batteryVoltageLowErrorMin = 15;
            batteryVoltageLowErrorMax = 820;
        }
        if (mViewModel.isCM1) {
            batterySocRetentionMax = 60;
        }
        // This sets the charge-depth minimum to 20 even when the home-device branch above set it
        // to 80.
        if (mViewModel.isHs3Logic) {
            batchgCapacityHMin = 20;
            batterySocRetentionMin = 20;
        }

        if (mViewModel.isAsisAfricaDevice) {
            floatVoltageMin = 40;
            floatVoltageMax = 60;
            batteryVoltageLowErrorMin = 40;
            batteryVoltageLowErrorMax = 60;
            dischargeMinimumVoltageMin = 40;
            dischargeMinimumVoltageMax = 60;
            chargeCurrMin = 0;
            chargeCurrMax = 240;
            dischargeCurrMin = 0;
            dischargeCurrMax = 240;
        }

        if (EkdConfig.isEkdPorscheDevice()) {
            batchgCapacityHMin = 20;
        }


        // All labels are written after every override, so they show the final bounds that saveData
        // checks.
        tvRangeDischarge.setText(String.format(Locale.US, "[%d-%d]", batchgCapacityGridMin, batchgCapacityGridMax));
        tvRangeBatchgCapacityL.setText(String.format(Locale.US, "[%d-%d]", batchgCapacityLMin, batchgCapacityLMax));
        tvRangeBatchgCapacityH.setText(String.format(Locale.US, "[%d-%d]", batchgCapacityHMin, batchgCapacityHMax));
        tvRangeBatterySocRetention.setText(String.format(Locale.US, "[%d-%d]", batterySocRetentionMin, batterySocRetentionMax));
        layoutBatterySocRetention.setVisibility(mViewModel.isWithBatterySocRetention() ? View.VISIBLE : View.GONE);
        layoutCapacity.setVisibility(mViewModel.isWithBatteryCapacity() ? View.VISIBLE : View.GONE);
        layoutBatteryVoltError.setVisibility(mViewModel.isWithBatteryVoltError() ? View.VISIBLE : View.GONE);
        layoutBatChgCapacityH.setVisibility(mViewModel.isWithBatChgCapacityH() ? View.VISIBLE : View.GONE);
        layoutBatChgCapacityL.setVisibility(mViewModel.isWithBatChgCapacityL() ? View.VISIBLE : View.GONE);
        tv_range_discharge_minimum_voltage.setText(String.format(Locale.US, "[%d-%d]", dischargeMinimumVoltageMin, dischargeMinimumVoltageMax));
        tvRangeFloatVoltage.setText(String.format(Locale.US, "[%d-%d]", floatVoltageMin, floatVoltageMax));
        tvRangeCharge.setText(String.format(Locale.US, "[%d-%d]", chargeCurrMin, chargeCurrMax));
        tvRangeDischargeLimmit.setText(String.format(Locale.US, "[%d-%d]", dischargeCurrMin, dischargeCurrMax));
        tv_battery_voltage_low_error_range.setText(String.format(Locale.US, "[%d-%d]", batteryVoltageLowErrorMin, batteryVoltageLowErrorMax));
        // CM1 devices hide the voltage and current rows after their visibility was set above,
        // including layoutBatteryVoltError.
        if (mViewModel.isCM1) {
            layoutFloatVolt.setVisibility(View.GONE);
            layoutBatteryVoltError.setVisibility(View.GONE);
            layoutDischargeMinVolt.setVisibility(View.GONE);
            layoutExpertCharge.setVisibility(View.GONE);
            layoutExpertDischarge.setVisibility(View.GONE);
        }
        ivQuestionSocRetention.setVisibility(View.VISIBLE);
        ivQuestionWakeUp.setVisibility(View.VISIBLE);
        // Single debouncing keeps a fast double tap from opening two tip dialogs.
        ClickUtils.applySingleDebouncing(ivQuestionSocRetention, (view) -> showTipDialog(getString(R.string.local_battery_soc_tip)));
        ClickUtils.applySingleDebouncing(ivQuestionWakeUp, (view) -> showTipDialog(getString(R.string.local_battery_wake_up_tip)));
        // The float charge voltage field gets precision 1 only when its row is shown; saveData
        // reads it only under the same flag.
        if (mViewModel.isWithFloatChargeVolt()) {
            layoutFloatChargeVolt.setVisibility(View.VISIBLE);
            tvRangeFloatChargeVoltage.setText(String.format(Locale.US, "[%d-%d]", floatChargeVoltageMin, floatChargeVoltageMax));
            etFloatChargeVoltage.setPointNum(mContext, 1);
        } else {
            layoutFloatChargeVolt.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the battery-type reply when the battery is lead-acid. It caps both currents
     * at 30 for device types flagged by needChangeChargeRangeByAcid. initData assigns these maxima
     * on every path, so a later initData call replaces the cap.
     */
    private void changeRange() {
        if (DeviceTypeUtil.needChangeChargeRangeByAcid(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            chargeCurrMax = 30;
            dischargeCurrMax = 30;
            tvRangeCharge.setText(String.format(Locale.US, "[%d-%d]", chargeCurrMin, chargeCurrMax));
            tvRangeDischargeLimmit.setText(String.format(Locale.US, "[%d-%d]", dischargeCurrMin, dischargeCurrMax));
        }
    }

    /**
     * Lazily creates the shared bean so that every reply parses into one object, and refreshData
     * always shows the values gathered so far.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (bleStoreBatteryDataBean == null) {
            bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        }
        return bleStoreBatteryDataBean;
    }

    @Override
    public void setListener() {
        // The spinner is stopped at once because readData shows its own progress dialog.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        swBatteryWakeUp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked from the wake-up read reply also fires this listener; the isPressed check
            // limits writes to a real user touch.
            if (!buttonView.isPressed()) {
                return;
            }
            showProgress();
            sendHelper.writeData(mViewModel.getWakeUpCmd(isChecked));
        });
    }

    /**
     * First read of the chain; its battery-type reply sets isLeadAcid and then calls readData2.
     */
    private void readData() {
        showProgress();
        sendHelper.readData(mViewModel.getReadDataCmd());//获取电池类型
    }

    /**
     * Sent only from the battery-type branch of receive, after isLeadAcid and the wake-up flag
     * have been set.
     */
    private void readData2() {
        sendHelper.readData(mViewModel.getReadData2Cmd());
    }

    @OnClick({R.id.iv_action1, R.id.tv_action1})
    public void onBind1Click(View view) {
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    @OnClick({R.id.tv_action2, R.id.tv_action3})
    public void onBind3Click(View view) {
        saveData();
    }

    private void showTipDialog(String str) {
        // An empty tip string shows nothing.
        if (TextUtils.isEmpty(str)) return;
        // Both buttons have empty handlers; the dialog only shows the message.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_hint)
                .setMsg(str)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {

                })
                .show();
    }

    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            if (receiveBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveBean.isRead()) {
                // A null parsed bean ends the read with progress hidden. The branches below parse
                // receiveBean.getData() directly, not dataBean.
                sendHelper.receiveRead(receiveBean, dataBean -> {
                    if (dataBean == null) {
                        hideProgress();
                        return;
                    }
                    switch (receiveBean.getFunKey()) {

                        case "STORE_STORE_BATTERY_SOC":
                            getDadaBean().parseBatterySOCData(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        // Lead-acid batteries show and enable both parameter groups and apply the
                        // lead-acid current cap. Other types set the wake-up row from the battery
                        // type, enable it, and show the groups according to the view model flags.
                        // Either way, the second read is sent only after this.
                        case "STORE_GET_BATTERY_TYPE_KEY":
                            getDadaBean().parseBatteryTypeData(receiveBean.getData());
                            mViewModel.isLeadAcid = ConstantsData.isAcidBattery(getDadaBean().getBatType());
                            if (mViewModel.isLeadAcid) {
                                // 铅酸
                                llParamGroup.setParentLayoutAble(llParamGroup, true);
                                llParamGroup.setVisibility(View.VISIBLE);
                                llParamGroup2.setParentLayoutAble(llParamGroup2, true);
                                llParamGroup2.setVisibility(View.VISIBLE);
                                layoutParamGroup2.setVisibility(mViewModel.showParamGroup2() ? View.VISIBLE : View.GONE);
                                changeRange();
                            } else {
                                mViewModel.setWithBatteryWakeUp(ConstantsData.isWithWakeUpBattery(getDadaBean().getBatType()));
                                layoutBatteryWakeup.setVisibility(mViewModel.isWithBatteryWakeUp() ? View.VISIBLE : View.GONE);
                                layoutBatteryWakeup.setParentLayoutAble(layoutBatteryWakeup, true);
                                llParamGroup.setParentLayoutAble(llParamGroup, false);
                                llParamGroup.setVisibility(mViewModel.showParamGroupView() ? View.VISIBLE : View.GONE);
                                if (mViewModel.isLithiumWithChargeDisChargeLimit()) {
                                    llParamGroup2.setParentLayoutAble(llParamGroup2, true);
                                    llParamGroup2.setVisibility(View.VISIBLE);
                                } else {
                                    llParamGroup2.setParentLayoutAble(llParamGroup2, false);
                                    llParamGroup2.setVisibility(mViewModel.showParamGroupView() ? View.VISIBLE : View.GONE);
                                }
                                layoutParamGroup2.setVisibility(View.VISIBLE);
                            }
                            readData2();
                            break;
                        case "STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY":
                            getDadaBean().parseH2BatteryLithiumData1(receiveBean.getData(), mViewModel.isLithiumWithChargeDisChargeLimit());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_READ_FLOAT_CHARGE_VOLT"://读取浮充电压
                            getDadaBean().parseBatFloatCharVoltData(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        // Capacity is parsed without a redraw, so it appears when a later reply
                        // calls refreshData.
                        case "STORE_BATTETRY_CAPACITY":
                            getDadaBean().parseBatteryCapcityData(receiveBean.getData());
                            break;
                        case "STORE_BATTERY_TYPE2":
                            getDadaBean().parseH2BatteryData2(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        // Also parsed without a redraw; the values show on the next refreshData.
                        case "STORE_BATTERY_TYPE1_EXPERT":
                            getDadaBean().parseH2BatteryData1(receiveBean.getData());
                            break;
                        case "STORE_H2_GET_CHARGE_DISCHARGE_KEY":
                            getDadaBean().parseSpecialBatLimit(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "GET_CM1_BATTERY_TYPE3_KEY":
                            getDadaBean().parseCm1BatteryLithiumData1(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "GET_CM1_BATTERY_TYPE4_KEY":
                            getDadaBean().parseCm1BatteryLithiumData2(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_DEVICEINF02_BASE":
                            // Takes the four characters at offsets 46–49 of the reply as the
                            // display version. initData is then rerun so that version-dependent
                            // bounds such as the 80 charge-depth minimum take effect.
                            String displayVer = LocalUtils.unit16TO10_int(receiveBean.getData().substring(46, 50));
                            mViewModel.dsidplayVer = LocalUtils.set3PointData(displayVer);
                            initData();
                            break;
                        case "STORE_READ_BATTERY_WAKE_UP":
                            // Reads the four hex characters at offsets 6–9; "0001" parses to 1 and
                            // checks the switch, and any other value unchecks it.
                            boolean isChecked = Integer.parseInt(receiveBean.getData().substring(6, 10), 16) == 1;
                            swBatteryWakeUp.setChecked(isChecked);
                            break;
						case "STORE_KEY_GROUP_INFO_1":
                            getDadaBean().parseGroupBatteryCapcityData(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_KEY_GROUP_INFO_2":
                            getDadaBean().parseGroupBatteryLithiumData1(receiveBean.getData());
                            refreshData(getDadaBean());
                            break;
                        default:
                            break;
                    }
                });
            } else {
                // A wake-up write only hides progress and toasts, without advancing a step host.
                // Any other write reply moves a step host to its next step, or toasts success when
                // standalone.
                sendHelper.receiveWrite(receiveBean, () -> {
                    if ("STORE_WRITE_BATTERY_WAKE_UP".equals(receiveBean.getFunKey())) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_success);
                        return;
                    }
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
     * Writes all eleven fields from the bean on every call, so each data reply also overwrites any
     * edits the user has not yet saved.
     */
    private void refreshData(BleStoreBatteryDataBean bleStoreBatteryDataBean) {
        if (bleStoreBatteryDataBean == null) {
            return;
        }
        etBattery.setText(bleStoreBatteryDataBean.getBatCapcity());
        etFloatVoltage.setText(bleStoreBatteryDataBean.getBatFloatVolt());
        etBatteryVoltageLowError.setText(bleStoreBatteryDataBean.getBatProtLow());
        etDischargeMinimumVoltage.setText(bleStoreBatteryDataBean.getBatLowVolt());
        etChargeCurr.setText(bleStoreBatteryDataBean.getBatChgCurrLimit());
        etDischargeCurr.setText(bleStoreBatteryDataBean.getBatDisCurrLimit());
        etLowerLimitOfBatteryGridDischarge.setText(bleStoreBatteryDataBean.getBatOnGridDisDepth());
        etBatchgCapacityL.setText(bleStoreBatteryDataBean.getBatOffGridDisDepth());
        etBatchgCapacityH.setText(bleStoreBatteryDataBean.getBatcharDepth());
        etBatterySocRetention.setText(bleStoreBatteryDataBean.getPVChargePercent());
        etFloatChargeVoltage.setText(bleStoreBatteryDataBean.getBatFloatCharVolt());
    }

    /**
     * Reads every field, checks them by battery kind, and encodes the accepted values into the
     * view model. It then asks for confirmation before one write. Any early return leaves a toast
     * naming the field, and a number that fails to parse falls to the catch.
     */
    private void saveData() {
        try {
            //容量
            String batCapcityStr = etBattery.getText().toString().trim();
            //浮充电压
            String batFloatVoltStr = etFloatVoltage.getText().toString().trim();
            //电池欠压保护
            String batProtLowStr = etBatteryVoltageLowError.getText().toString().trim();
            //最低电池放电电压
            String batLowVoltStr = etDischargeMinimumVoltage.getText().toString().trim();
            //专家-充电电流上限
            String chargeCurrLimitStr = etChargeCurr.getText().toString().trim();
            //专家-放电电流上限
            String disCurrLimitStr = etDischargeCurr.getText().toString().trim();
            //电池并网放电深度
            String batOnGridDisDepthStr = etLowerLimitOfBatteryGridDischarge.getText().toString().trim();
            //电池离网放电深度
            String batOffGridDisDepthStr = etBatchgCapacityL.getText().toString().trim();
            //电池充电深度
            String batchbedTraStr = etBatchgCapacityH.getText().toString().trim();
            //SOC保持
            String pvChargePercentStr = etBatterySocRetention.getText().toString().trim();
            //浮充充电电压
            String batFloatCharVoltStr = etFloatChargeVoltage.getText().toString().trim();

            // Lead-acid batteries check capacity (0–1000 when shown), float voltage, undervoltage
            // protection, float charge voltage, minimum discharge voltage and both current limits,
            // in that order.
            if (mViewModel.isLeadAcid) {
                if (mViewModel.isWithBatteryCapacity()) {
                    if (Utils.isIllegalParam(mContext, batCapcityStr, tvBatteryName)) {
                        return;
                    }
                    if (Double.parseDouble(batCapcityStr) > 1000D
                            || Double.parseDouble(batCapcityStr) < 0D) {
                        ToastUtils.showShort(tvBatteryName.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    mViewModel.etBatteryValue = LocalUtils.tenTo16Add0AddRatio(batCapcityStr, 0);
                }

                if (Utils.isIllegalParam(mContext, batFloatVoltStr, tvFloatVoltage)) {
                    return;
                }
                if (mViewModel.isWithBatteryVoltError()) {
                    if (Utils.isIllegalParam(mContext, batProtLowStr, tvBatteryVoltageLowError)) {
                        return;
                    }
                    if (Double.parseDouble(batProtLowStr) > batteryVoltageLowErrorMax
                            || Double.parseDouble(batProtLowStr) < batteryVoltageLowErrorMin) {
                        ToastUtils.showShort(tvBatteryVoltageLowError.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    mViewModel.batteryVoltageLowErrorValue = LocalUtils.tenTo16Add0AddRatio(batProtLowStr, 1);
                }

                if (Utils.isIllegalParam(mContext, batLowVoltStr, tvDischargeMinimumVoltage)) {
                    return;
                }
                if (Double.parseDouble(batFloatVoltStr) > floatVoltageMax
                        || Double.parseDouble(batFloatVoltStr) < floatVoltageMin) {
                    ToastUtils.showShort(tvFloatVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (mViewModel.isWithFloatChargeVolt()) {
                    if (Utils.isIllegalParam(mContext, batFloatCharVoltStr, tvFloatChargeVolt, floatChargeVoltageMin, floatChargeVoltageMax)) {
                        return;
                    }
                    // Float voltage must be at least 0.5 above float charge voltage: 54.0 against
                    // 53.5 passes, and 54.0 against 53.6 gives 0.4 and is rejected.
                    if ((Double.parseDouble(batFloatVoltStr) - Double.parseDouble(batFloatCharVoltStr)) < 0.5) {
                        ToastUtils.showShort(tvFloatVoltage.getText().toString() + " >= " + tvFloatChargeVolt.getText().toString() + "+0.5");
                        return;
                    }
                    mViewModel.batteryFloatChargeVolt = LocalUtils.tenTo16Add0AddRatio(batFloatCharVoltStr, 1);
                }
                if (Double.parseDouble(batLowVoltStr) > dischargeMinimumVoltageMax
                        || Double.parseDouble(batLowVoltStr) < dischargeMinimumVoltageMin) {
                    ToastUtils.showShort(tvDischargeMinimumVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Utils.isIllegalParam(mContext, chargeCurrLimitStr, tvExpertCharge)) {
                    return;
                }

                if (Utils.isIllegalParam(mContext, disCurrLimitStr, tvExpertDischarge)) {
                    return;
                }
                if (Double.parseDouble(chargeCurrLimitStr) > chargeCurrMax
                        || Double.parseDouble(chargeCurrLimitStr) < chargeCurrMin) {
                    ToastUtils.showShort(tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(disCurrLimitStr) > dischargeCurrMax
                        || Double.parseDouble(disCurrLimitStr) < dischargeCurrMin) {
                    ToastUtils.showShort(tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                mViewModel.chargeCurrData = LocalUtils.tenTo16Add0AddRatio(chargeCurrLimitStr, 1);
                mViewModel.dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(disCurrLimitStr, 1);
                mViewModel.floatVoltageValue = LocalUtils.tenTo16Add0AddRatio(batFloatVoltStr, 1);
                mViewModel.dischargeMinimumVoltageValue = LocalUtils.tenTo16Add0AddRatio(batLowVoltStr, 1);
            } else if (mViewModel.isLithiumWithChargeDisChargeLimit()) {
                if (Utils.isIllegalParam(mContext, chargeCurrLimitStr, tvExpertCharge)) {
                    return;
                }
                if (Utils.isIllegalParam(mContext, disCurrLimitStr, tvExpertDischarge)) {
                    return;
                }
                if (Double.parseDouble(chargeCurrLimitStr) > chargeCurrMax
                        || Double.parseDouble(chargeCurrLimitStr) < chargeCurrMin) {
                    ToastUtils.showShort(tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(disCurrLimitStr) > dischargeCurrMax
                        || Double.parseDouble(disCurrLimitStr) < dischargeCurrMin) {
                    ToastUtils.showShort(tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                mViewModel.chargeCurrData = LocalUtils.tenTo16Add0AddRatio(chargeCurrLimitStr, 1);
                mViewModel.dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(disCurrLimitStr, 1);
            }
            // The depth and SOC checks run for every non-lead-acid battery, and for lead-acid ones
            // only when group 2 is shown.
            if (!mViewModel.isLeadAcid || mViewModel.showParamGroup2()) {
			if (Utils.isIllegalParam(mContext, batOnGridDisDepthStr, tvBatchgCapacityGrid)) {
                    return;
                }
                if (Double.parseDouble(batOnGridDisDepthStr) > batchgCapacityGridMax
                        || Double.parseDouble(batOnGridDisDepthStr) < batchgCapacityGridMin) {
                    ToastUtils.showShort(tvBatchgCapacityGrid.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (mViewModel.isWithBatChgCapacityL()) {
                    if (Utils.isIllegalParam(mContext, batOffGridDisDepthStr, tvBatchgCapacityL)) {
                        return;
                    }
                    if (Double.parseDouble(batOffGridDisDepthStr) > batchgCapacityLMax
                            || Double.parseDouble(batOffGridDisDepthStr) < batchgCapacityLMin) {
                        ToastUtils.showShort(tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                }
                if (mViewModel.isWithBatChgCapacityH()) {
                    if (Utils.isIllegalParam(mContext, batchbedTraStr, tvBatchgCapacityH)) {
                        return;
                    }
                    if (Double.parseDouble(batchbedTraStr) > batchgCapacityHMax
                            || Double.parseDouble(batchbedTraStr) < batchgCapacityHMin) {
                        ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                }
                // Devices other than Ch2 and CM1 on newer versions or with multiple groups only
                // need charge depth ≥ on-grid ≥ off-grid. Older single-group devices need gaps of
                // at least 5.
                if (!mViewModel.isCh2 && !mViewModel.isCM1) {
                    if (mViewModel.isDvOver1046()
                            || mViewModel.withMultiBatteryGroup()) {

                        if (mViewModel.isWithBatChgCapacityH() &&
                                Double.parseDouble(batchbedTraStr) < Double.parseDouble(batOnGridDisDepthStr)) {
                            ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " >= " + tvBatchgCapacityGrid.getText().toString());
                            return;
                        }
                        if (mViewModel.isWithBatChgCapacityH() &&
                                mViewModel.isWithBatChgCapacityL() &&
                                Double.parseDouble(batchbedTraStr) < Double.parseDouble(batOffGridDisDepthStr)) {
                            ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " >= " + tvBatchgCapacityL.getText().toString());
                            return;
                        }
                        if (mViewModel.isWithBatChgCapacityL() &&
                                Double.parseDouble(batOnGridDisDepthStr) < Double.parseDouble(batOffGridDisDepthStr)) {
                            ToastUtils.showShort(tvBatchgCapacityGrid.getText().toString() + " >= " + tvBatchgCapacityL.getText().toString());
                            return;
                        }

                    } else {
                        // At least 5 apart: charge 90 with on-grid 85 passes, and on-grid 86 gives
                        // 4 and is rejected.
                        if (mViewModel.isWithBatChgCapacityH() &&
                                (Double.parseDouble(batchbedTraStr) - Double.parseDouble(batOnGridDisDepthStr)) < 5) {
                            ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " >= " + tvBatchgCapacityGrid.getText().toString() + "+5");
                            return;
                        }
                        if (mViewModel.isWithBatChgCapacityL() &&
                                (Double.parseDouble(batOnGridDisDepthStr) - Double.parseDouble(batOffGridDisDepthStr)) < 5) {
                            ToastUtils.showShort(tvBatchgCapacityGrid.getText().toString() + " >= " + tvBatchgCapacityL.getText().toString() + "+5");
                            return;
                        }
                    }
                } else {
                    // Ch2 and CM1 need strictly more than 5: charge 90 with on-grid 85 gives
                    // exactly 5 and is rejected here.
                    if (mViewModel.isWithBatChgCapacityH() &&
                            (Double.parseDouble(batchbedTraStr) - Double.parseDouble(batOnGridDisDepthStr)) <= 5) {
                        ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " > " + tvBatchgCapacityGrid.getText().toString() + "+5");
                        return;
                    }
                    if (mViewModel.isWithBatChgCapacityL() &&
                            (Double.parseDouble(batOnGridDisDepthStr) - Double.parseDouble(batOffGridDisDepthStr)) <= 5) {
                        ToastUtils.showShort(tvBatchgCapacityGrid.getText().toString() + " > " + tvBatchgCapacityL.getText().toString() + "+5");
                        return;
                    }
                }
                // The SOC retention text is not passed through isIllegalParam, so an empty field
                // throws in parseDouble and ends in the data-error toast.
                if (mViewModel.isWithBatterySocRetention()) {
                    if (Double.parseDouble(pvChargePercentStr) > batterySocRetentionMax
                            || Double.parseDouble(pvChargePercentStr) < batterySocRetentionMin) {
                        ToastUtils.showShort(tvBatterySocRetention.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    if (!mViewModel.isCh2 && !mViewModel.isCM1) {
                        // Newer or multi-group devices only need charge depth ≥ SOC retention.
                        // Older ones need charge depth > SOC retention > on-grid depth.
                        if (mViewModel.isDvOver1046()
                                || mViewModel.withMultiBatteryGroup()) {
                            if (mViewModel.isWithBatChgCapacityH() &&
                                    Double.parseDouble(batchbedTraStr) < Double.parseDouble(pvChargePercentStr)) {
                                ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " >= " + tvBatterySocRetention.getText().toString());
                                return;
                            }
                        } else {
                            if (mViewModel.isWithBatChgCapacityH() &&
                                    Double.parseDouble(batchbedTraStr) <= Double.parseDouble(pvChargePercentStr)) {
                                ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " > " + tvBatterySocRetention.getText().toString());
                                return;
                            }

                            if (Double.parseDouble(pvChargePercentStr) <= Double.parseDouble(batOnGridDisDepthStr)) {
                                ToastUtils.showShort(tvBatterySocRetention.getText().toString() + " > " + tvBatchgCapacityGrid.getText().toString());
                                return;
                            }
                        }
                    } else {
                        // Ch2 and CM1 need charge depth more than 5 above SOC retention, and SOC
                        // retention above on-grid depth; 80 against 75 is rejected.
                        if (mViewModel.isWithBatChgCapacityH() &&
                                (Double.parseDouble(batchbedTraStr) - Double.parseDouble(pvChargePercentStr)) <= 5) {
                            ToastUtils.showShort(tvBatchgCapacityH.getText().toString() + " > " + tvBatterySocRetention.getText().toString() + "+5");
                            return;
                        }
                        if (Double.parseDouble(pvChargePercentStr) <= Double.parseDouble(batOnGridDisDepthStr)) {
                            ToastUtils.showShort(tvBatterySocRetention.getText().toString() + " > " + tvBatchgCapacityGrid.getText().toString());
                            return;
                        }
                    }
                    mViewModel.batterySocRetentionData = LocalUtils.tenTo16Add0AddRatio(pvChargePercentStr, 0);
                }
            }
            // These three depths are encoded on every path that reaches here, whether or not the
            // depth block above checked them.
            mViewModel.lowerLimitOfBatteryGridConnectedDischargeData = LocalUtils.tenTo16Add0AddRatio(batOnGridDisDepthStr, 0);
            mViewModel.batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(batOffGridDisDepthStr, 0);
            mViewModel.batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(batchbedTraStr, 0);
            // The values are already stored in the view model; only pressing confirm sends them,
            // and cancel leaves them there unsent.
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {
                    })
                    .setPositiveButton(R.string.local_confirm, v -> {
                        // Progress stays up until the write reply or an error reaches receive.
                        showProgress();
                        sendHelper.writeData(mViewModel.getWriteListCmd());
                    })
                    .show();
        } catch (Exception e) {
            // Parse failures land here; for example, "abc" or an empty string in a checked numeric
            // field shows the data-error toast.
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Joins the data and unit strings into one payload, so data "01F4" with unit "" gives "01F4".
     */
    public SendDataBean setData(String funKey, String data, String unit) {
        return new SendDataBean(funKey, data + unit);
    }

    @Override
    public void showData(IBaseInitActivity activity) {
        initActivity = activity;
    }
}
