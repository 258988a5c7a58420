/*
 * Shows and edits a storage inverter's export (reverse-flow) limit settings over BLE. initView
 * creates the view model and SendHelper, then getNewData works out device flags from
 * BleDataManager and requests the read commands those flags select. Each reply reaches receive
 * under its function key, updates the shared fields and redraws through setLimitModeView. The save
 * button runs checkData, which validates input on H2 storage devices and then calls saveData to
 * write one batch of hex commands; a successful write ends in complete, which advances the host
 * wizard or shows a toast. limitEnable, powerMode and unBalancedOutputEnable are shared by the
 * reply handlers, the pop-up menus and the writer, so each handler must leave them consistent
 * before a save.
 */
package com.norverio.connection.ble.fragment.store.export_limit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.activity.SlaveInverterTipsActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ModePopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 防逆流（出口功率限制）
 */
@ReceiveBinding
public class BleStoreExportLimitFragment extends BaseFragment implements IBaseInitFragment, IReceiveCallback {
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_limit_status)
    TextView tvLimitStatus;
    @BindView(R.id.tv_limit_tip)
    TextView tvLimitTip;
    @BindView(R.id.bnt_save)
    Button bntSave;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_current_number)
    EditText etCurrentNumber;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_power_number)
    EditText etPowerNumber;
    @BindView(R.id.ll_current_content)
    LinearLayout llCurrentContent;
    @BindView(R.id.ll_power_content)
    LinearLayout llPowerContent;
    @BindView(R.id.tv_current_range)
    TextView tvCurrentRange;
    @BindView(R.id.tv_data_overage)
    TextView tvDataOverage;
    @BindView(R.id.ll_slave_inverter)
    LinearLayout llSlaveInverter;
    @BindView(R.id.sw_slave_inverter)
    Switch swSlaveInverter;
    @BindView(R.id.layout_generation_limit_mode)
    ViewGroup layoutGenerationLimitMode;
    @BindView(R.id.tv_generation_limit_mode)
    TextView tvGenerationLimitMode;
    @BindView(R.id.rl_unbalanced_output_enable)
    ViewGroup rlUnbalancedOutputEnable;
    @BindView(R.id.tv_unbalanced_output_status)
    TextView tvUnbalancedOutputStatus;

    /**
     * Backing list for the shared on/off pop-up, refilled on every showModeListView call: index 0
     * means on and index 1 means off.
     */
    private List<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Created once and then reused by both the export-limit toggle and the unbalanced-output
     * toggle; its click listener is replaced each time it is shown.
     */
    private ListItemPopView listItemPopView;
    private ModePopView modePopView;

    /**
     * Watts as shown in etPowerNumber, scaled back in receive from the per-mille value the device
     * reports.
     */
    private int powerLimitValue;//功率限制值
    private String powerNumber;//设置值功率，十进制
    /**
     * Becomes the negated sub type for Czech safety type devices that have unbalanced output, so
     * negative limits pass checkData.
     */
    private int powerMin = 0;//功率设置下限
    private int currentLimitValue;//电流限制值
    private String currentNumber;//设置值电流，十进制
    /**
     * Overwritten in getNewData with 300 for CH2 devices and 30 for other H2 devices.
     */
    private int currentMax = 300;//电流限制最大值
    private int currentMin = 0;//电流限制最小值

    /**
     * Mode code written to the mode register; "0000" means no mode is chosen, and it is also the
     * value written while the limit is off.
     */
    private String powerMode = totalPower;//默认全功率模式
    private static final String currentMode = "0002";//分相电流
    private static final String phasePower = "0003";//分相功率
    private static final String totalPower = "0001";//全额功率

    private boolean meterEnable;//本地仪表是否接入
    private boolean slaveInverterEnable;//副逆变是否使能
    private boolean limitEnable;//防逆流是否使能
    private boolean unBalancedOutputEnable;//并网不平衡是否使能
    /**
     * Set in getNewData from the AS2, HS2 and H2 single-phase checks, and read by onlyTotalPower.
     */
    private boolean onlyTotalPowerDevice;//是否是全功率模式仪表
    /**
     * Type codes passed to showModeListView so the shared pop-up's selection reaches the right
     * setter.
     */
    private static final int limitEnableType = 1;//防逆流使能
    private static final int UN_BALANCED_OUTPUT_ENABLE_TYPE = 2;//并网不平衡模式
    private boolean isUsProtocol;//是否是美国协议
    private boolean hasUnbalanceOutputFun;//是否有并网不平衡功能
    /**
     * Set by showData when the fragment runs inside a setup wizard; null means a standalone
     * screen.
     */
    private IBaseInitActivity initActivity;
    private BleStoreExportLimitViewModel mViewModel;

    @BindView(R.id.ll_root)
    ViewGroup llRoot;
    /**
     * Sends read and write command lists and routes their replies back into receive.
     */
    private SendHelper sendHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_export_limit_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The view model and SendHelper must exist before getNewData, because the read list comes
        // from the view model and the reads go through the helper.
        mViewModel = new ViewModelProvider(this).get(BleStoreExportLimitViewModel.class);
        sendHelper = new SendHelper(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_remote_control_electric_meter);
        // Australian safety type devices get the generation-limitation wording for both the tip
        // and the title.
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            tvLimitTip.setText(R.string.local_export_generation_limitation_settings);
            tvTitle.setText(R.string.local_export_generation_limitation_settings);
        }
        // Only true if showData ran before initView; the button then reads as the wizard's next
        // step, matching complete calling next.
        if (initActivity != null) {
            bntSave.setText(R.string.local_next_step);
        }

        getNewData();

        // Whenever the view model publishes a model, its generation limit code is looked up in the
        // mode list and that entry's name is shown.
        mViewModel.exportLimitModelLiveData.observe(getViewLifecycleOwner(), bleExportLimitModel -> {
            tvGenerationLimitMode.setText(DataCommonBean.getSelectValue(mViewModel.getGenerationLimitationModeList(requireContext()), bleExportLimitModel.generationLimitMode).getName());
        });
    }

    /**
     * 是否有并网不平衡功能
     */
    private boolean hasUnbalanceOutputFun() {
        // True only when the device is not R6 storage and checkDevicePhase returns 2; getNewData
        // caches the result in the field of the same name.
        return !DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && 2 == DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 获取数据
     */
    private void getNewData() {
        // On H2 devices these flags must be set before getExportData, because both the read list
        // and the later redraws depend on isUsProtocol and hasUnbalanceOutputFun.
        if (DeviceTypeUtil.isStoreH2()) {
            onlyTotalPowerDevice = DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            hasUnbalanceOutputFun = hasUnbalanceOutputFun();

            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                currentMax = 300;
            } else {
                currentMax = 30;
            }
            //并网不平衡
            if (hasUnbalanceOutputFun) {
                // For the EKD home customer the row appears only for organization accounts;
                // hasUnbalanceOutputFun stays true either way, so the unbalance value is still
                // read and written.
                if (Customer.isEkdHome()) {
                    if (EkdConfig.isEkdOrganizationAccount()) {
                        rlUnbalancedOutputEnable.setVisibility(View.VISIBLE);
                    } else {
                        rlUnbalancedOutputEnable.setVisibility(View.GONE);
                    }
                } else {
                    rlUnbalancedOutputEnable.setVisibility(View.VISIBLE);
                }

                // Czech safety type allows signed input with a lower bound of minus the sub type,
                // so a sub type of "6000" gives the range [-6000, getPowerMax()].
                if (SafeTypeUtil.isCzechSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
                    etPowerNumber.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                    powerMin = -Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
                }
            }

            getExportData();
        } else {

            // Non-H2 devices never show the unbalanced output row.
            rlUnbalancedOutputEnable.setVisibility(View.GONE);
            showProgress();
            getExportData();
        }
    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once, and the progress indicator shown by getExportData
        // covers the reload instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            getNewData();
        });

        // Only the field changes here; the value is written on save, and only for R6 devices not
        // on the US protocol.
        swSlaveInverter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            slaveInverterEnable = isChecked;
        });
    }

    /**
     * Upper bound in watts, used both to validate input and to convert between watts and
     * per-mille. H2 devices with multi-send take the total power for the device phase from the
     * control helper, other H2 devices parse the sub type, and all else gets a fixed 6000. A
     * non-numeric value throws, which the callers catch.
     */
    private long getPowerMax() {
        if (DeviceTypeUtil.isStoreH2()) {
            if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
                return Long.parseLong(BleFunManager.getInstance().getDeviceControlHelper().getTotalPower(DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())));
            } else {
                return Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
            }
        }
        return 6000;
    }

    /**
     * 获取防逆流数据
     */
    private void getExportData() {
        // The view model picks the read commands from the two flags; each reply arrives separately
        // in receive.
        sendHelper.readData(mViewModel.getReadCmdList(isUsProtocol, hasUnbalanceOutputFun));
        showProgress();
    }

    /**
     * 设置电网电表数据
     */
    private void saveData() {
        try {


            List<SendDataBean> sendDataBeans = new ArrayList<>();
            // H2 devices get a batch covering mode, limit and optional features; other devices
            // only write the enable register.
            if (DeviceTypeUtil.isStoreH2()) {
                if (limitEnable) {//使能防逆流
                    // The US and other protocols differ only in the command prefix. The amps are
                    // scaled by 100 before the hex conversion, so 25 A is sent as 2500.
                    if (powerMode.equals(currentMode)) {//分相电流限制
                        if (isUsProtocol) {
                            String cmd = "01103C0D000102" + LocalUtils.tenTo16(Integer.parseInt(currentNumber) * 100);
                            sendDataBeans.add(new SendDataBean("STORE_H2_SET_AntiRefluxCurrentLimit_KEY", cmd));
                        } else {
                            String cmd = "0110365B000102" + LocalUtils.tenTo16(Integer.parseInt(currentNumber) * 100);
                            sendDataBeans.add(new SendDataBean("STORE_H2_SET_AntiRefluxCurrentLimit_KEY", cmd));
                        }
                    } else {//分相功率限制和全功率功率限制
                        // Watts become per-mille of getPowerMax with integer division, so 3000 W
                        // with a maximum of 6000 gives 3000 * 1000 / 6000 = 500.
                        int value = (int) ((Integer.parseInt(powerNumber) * 1000) / getPowerMax());
                        AppLog.d("powerNumber:" + powerNumber + ",value:" + value);
                        AppLog.d("BleDataManager.getInstance().getBleDeviceInfo().getSubType():" + getPowerMax());
                        if (isUsProtocol) {
                            String cmd = "01103C0C000102" + LocalUtils.tenTo16(value);
                            sendDataBeans.add(new SendDataBean("STORE_SET_FeedCtrlPowerLimit_KEY", cmd));
                        } else {
                            String cmd = "0110365A000102" + LocalUtils.tenTo16(value);
                            sendDataBeans.add(new SendDataBean("STORE_SET_FeedCtrlPowerLimit_KEY", cmd));
                        }

                    }
                }
                // The enable register takes 0000 for off, 0001 for on without a slave inverter and
                // 0002 for on with one, matching the decoding in receive.
                if (!isUsProtocol && DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    //副逆变器使能
                    String slaveInverterCmd = "01103635000102" + (!limitEnable ? "0000" : (slaveInverterEnable ? "0002" : "0001"));
                    sendDataBeans.add(new SendDataBean("STORE_SET_PreventReverseFlow_enable_KEY", slaveInverterCmd));
                }
                //模式选择
                if (isUsProtocol) {
                    String modeCmd = "01103C0B000102" + (limitEnable ? powerMode : "0000");
                    sendDataBeans.add(new SendDataBean("STORE_SET_AntiRefluxCurrentmode_KEY", modeCmd));
                } else {
                    String modeCmd = "0110365C000102" + (limitEnable ? powerMode : "0000");
                    sendDataBeans.add(new SendDataBean("STORE_SET_AntiRefluxCurrentmode_KEY", modeCmd));
                }
                //并网不平衡
                if (hasUnbalanceOutputFun) {
                    String unBalanceCmd = BleStoreParam.STORE_SET_GRID_UNBALANCE_INFO + (!unBalancedOutputEnable ? "0000" : "0001");
                    sendDataBeans.add(new SendDataBean("STORE_SET_GRID_UNBALANCE_INFO_KEY", unBalanceCmd));
                }
                //发电限制
                if (mViewModel.isSupportGenerationLimitationMode()) {
                    String fucFlagKey = BleStoreParam.STORE_SET_EXPORT_MODE_AUS;
                    String cmd = BleStoreParam.STORE_SET_EXPORT_MODE_AUS + LocalUtils.tenTo16(mViewModel.getExportModeAus());
                    sendDataBeans.add(new SendDataBean(fucFlagKey, cmd));
                }
            } else {
                String cmd = "01103635000102" + (!limitEnable ? "0000" : "0001");
                sendDataBeans.add(new SendDataBean("STORE_SET_PreventReverseFlow_enable_KEY", cmd));
            }

            // All commands go out as one batch, and their replies return through the write branch
            // of receive.
            sendHelper.writeData(sendDataBeans);
            showProgress(R.string.local_is_setting);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        // Inside a wizard, back returns to the previous step; otherwise the host activity is
        // closed.
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    @OnClick(R.id.tv_generation_limit_mode)
    public void onBind10Click(View view) {
        // Preselects the current code, or "" before the first read. The pick is only stored in the
        // view model and goes to the device on the next save.
        showModeListView(mViewModel.getGenerationLimitationModeList(requireContext()), mViewModel.exportLimitModelLiveData.getValue() == null ? "" : mViewModel.exportLimitModelLiveData.getValue().generationLimitMode, bean -> {
            mViewModel.setExportModeAus(bean.getValue());
        });
    }

    @OnClick(R.id.tv_limit_status)
    public void onBind2Click(View view) {
        // Position 0 (on) is preselected when the limit is enabled, position 1 (off) otherwise.
        showModeListView(limitEnableType, limitEnable ? 0 : 1);
    }

    @OnClick(R.id.tv_unbalanced_output_status)
    public void onBindUnbalancedOutput() {
        showModeListView(UN_BALANCED_OUTPUT_ENABLE_TYPE, unBalancedOutputEnable ? 0 : 1);
    }

    @OnClick(R.id.tv_type)
    public void onBind4Click(View view) {
        // The mode menu exists only on H2 devices, and it is ignored while only total power mode
        // is allowed.
        if (DeviceTypeUtil.isStoreH2()) {
            if (onlyTotalPower()) {
                return;
            }
            showModePop();
        }
    }

    @OnClick(R.id.bnt_save)
    public void onBind5Click(View view) {
        // saveData is reached only through checkData, which also copies the edit texts into
        // currentNumber and powerNumber for saveData to use.
        checkData();
    }

    @OnClick(R.id.ll_tips)
    public void onBind8Click(View view) {
        SlaveInverterTipsActivity.launch(mContext);
    }

    /**
     * 检查输入的数据
     */
    private void checkData() {
        // Range checks apply only to H2 devices with the limit enabled; other cases skip straight
        // to the generation-mode check.
        try {
            if (DeviceTypeUtil.isStoreH2()) {
                if (limitEnable) {//使能防逆流
                    AppLog.e("powerMode:" + powerMode);
                    // powerMode is "0000" right after enabling on H2 until a mode is picked, so a
                    // save without a mode is rejected here.
                    if (powerMode == null || "0000".equals(powerMode)) {
                        ToastUtils.showShort(R.string.local_my_home_total_power_error);
                        return;
                    }
                    AppLog.e("currentLimitValue:" + currentLimitValue);
                    if (powerMode.equals(currentMode)) {//分相电流限制
                        currentNumber = etCurrentNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(currentNumber)) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                        int number = Integer.parseInt(currentNumber);
                        // Bounds are inclusive; with currentMax 30, an entry of 31 is rejected and
                        // 30 is accepted.
                        if (number < currentMin || number > currentMax) {
                            ToastUtils.showShort(R.string.local_setting_param_isover);
                            return;
                        }
                    } else {
                        powerNumber = etPowerNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(powerNumber)) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                        int number = Integer.parseInt(powerNumber);
                        // The power bounds are powerMin to getPowerMax inclusive, so a negative
                        // powerMin only applies to Czech safety type devices.
                        if (number < powerMin || number > getPowerMax()) {
                            ToastUtils.showShort(R.string.local_setting_param_isover);
                            return;
                        }
                    }
                }
            }
            // When the device supports generation limitation, a mode must be chosen on every
            // device branch, whether or not the limit is enabled.
            if (mViewModel.isSupportGenerationLimitationMode() && TextUtils.isEmpty(mViewModel.getExportModeAus())) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + getString(R.string.local_generation_limitation_mode));
                return;
            }
            saveData();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }
    }

    //显示模式选择
    private void showModeListView(int type, int selectPosition) {
        // The same list instance is kept once filled, so the reused pop-up sees the refreshed
        // entries.
        if (stringList == null || stringList.isEmpty()) {
            stringList = new ArrayList<>();
        }
        stringList.clear();
        stringList.add(new DataCommonBean(getString(R.string.local_energy_open), "1"));
        stringList.add(new DataCommonBean(getString(R.string.local_energy_close), "0"));
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, stringList);
        }
        listItemPopView.setSelectPosition(selectPosition);
        // The listener is replaced on every call, so the captured type is always the toggle
        // currently shown.
        listItemPopView.setOnItemClickListener((position, bean) -> {
            if (type == limitEnableType) {
                setLimitEnable(position);
            } else if (type == UN_BALANCED_OUTPUT_ENABLE_TYPE) {
                setUnBalancedOutputEnable(position);
            }
        });
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void setUnBalancedOutputEnable(int position) {
        // Position 0 is on.
        unBalancedOutputEnable = position == 0;
        tvUnbalancedOutputStatus.setText(unBalancedOutputEnable ? R.string.local_energy_open : R.string.local_energy_close);
        // Turning unbalanced output on forces total power mode, after which onlyTotalPower blocks
        // the mode menu; turning it off keeps the current mode.
        if (unBalancedOutputEnable) {
            powerMode = totalPower;
        }
        setLimitModeView(limitEnable, powerMode);
    }

    /**
     * 防逆流是否需要是否使能
     */
    public void setLimitEnable(int position) {
        limitEnable = position == 0;
        // On H2 devices the mode is reset to "0000" so the user must pick one before checkData
        // allows a save, except where only total power is allowed and that mode is set directly.
        if (DeviceTypeUtil.isStoreH2()) {
            powerMode = "0000";
            if (onlyTotalPower()) {
                powerMode = totalPower;
            }
        }
        switch (position) {
            case 0:
                tvLimitStatus.setText(R.string.local_energy_open);
                setLimitModeView(true, powerMode);
                // The slave inverter row appears only on R6 storage devices.
                if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    llSlaveInverter.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                tvLimitStatus.setText(R.string.local_energy_close);
                setLimitModeView(false, powerMode);
                // Switching off also clears the slave inverter state, so the row and the switch
                // agree the next time the limit is enabled.
                llSlaveInverter.setVisibility(View.GONE);
                slaveInverterEnable = false;
                swSlaveInverter.setChecked(false);
                break;
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error reply ends the progress indicator without a message, while a timeout also
            // shows a toast.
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
                // A null readBean is where the progress indicator is hidden; non-null beans are
                // dispatched on the reply's function key.
                sendHelper.receiveRead(receiveDataBean, readBean -> {
                    if (readBean != null) {
                        if ("STORE_GET_PreventReverseFlow_enable_KEY".equals(receiveDataBean.getFunKey())) {
                            if (DeviceTypeUtil.isStoreH2()) {
                                if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                    // On R6 H2 devices this register only drives the slave
                                    // inverter row: "2" means the slave is enabled and "0" hides
                                    // the row.
                                    String unbalanced = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                                    slaveInverterEnable = "2".equals(unbalanced);
                                    swSlaveInverter.setChecked(slaveInverterEnable);
                                    llSlaveInverter.setVisibility("0".equals(unbalanced) ? View.GONE : View.VISIBLE);
                                }
                            } else {
                                // On non-H2 devices the enable register alone decides limitEnable,
                                // with "1" meaning on.
                                String limitString = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                                AppLog.e("收到防逆流使能读取数据:" + limitString);
                                limitEnable = "1".equals(limitString);
                                AppLog.e("H1是否有打开防逆流：" + limitEnable);
                                tvLimitStatus.setText(limitEnable ? R.string.local_energy_open : R.string.local_energy_close);
                                setLimitModeView(limitEnable, powerMode);
                            }
                        } else if ("STORE_GET_FeedCtrlPowerLimit_KEY".equals(receiveDataBean.getFunKey())) {
                            try {
                                String powerString = LocalUtils.int16To10(receiveDataBean.getData().substring(6, 10));
                                AppLog.e("收到防逆流功率十进制:" + powerString);
                                if (DeviceTypeUtil.isStoreH2()) {
                                    // Reverses the per-mille scaling used in saveData: 500 * 6000
                                    // / 1000 = 3000 W.
                                    powerLimitValue = (int) (Integer.parseInt(powerString) * getPowerMax() / 1000);
                                    AppLog.e("收到防逆流功率显示值:" + powerLimitValue + ",getSubType():" + getPowerMax());
                                    etPowerNumber.setText(String.valueOf(powerLimitValue));
                                    tvDataOverage.setText(String.format("[%s - %s]", powerMin, getPowerMax()));
                                } else {
                                    etPowerNumber.setText(powerString);
                                }
                            } catch (Exception e) {
                                AppLog.e(e.toString());
                            }
                        } else if ("STORE_H2_GET_AntiRefluxCurrentLimit_KEY".equals(receiveDataBean.getFunKey())) {
                            // The cast to int drops any fractional part of the parsed current.
                            currentLimitValue = (int) Double.parseDouble(LocalUtils.set2PointData(LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10))));
                            AppLog.e("收到防逆流限制电流:" + currentLimitValue);
                        } else if ("STORE_GET_AntiRefluxCurrentmode_KEY".equals(receiveDataBean.getFunKey())) {
                            // On H2 devices the mode register also carries the enable state: any
                            // value other than "0000" means the limit is on.
                            powerMode = receiveDataBean.getData().substring(6, 10);
                            AppLog.e("收到防逆流模式:" + powerMode);
                            limitEnable = !"0000".equals(powerMode);
                            AppLog.e("H2是否有打开防逆流：" + limitEnable);
                            tvLimitStatus.setText(limitEnable ? R.string.local_energy_open : R.string.local_energy_close);
                            // With the US protocol, any other mode, including "0000", is shown as
                            // total power with a limit of 0; limitEnable has already been taken
                            // from the raw value.
                            if (isUsProtocol) {
                                if (!"0001".equals(powerMode)) {
                                    powerMode = totalPower;
                                    powerLimitValue = 0;
                                }
                            }
                            setLimitModeView(limitEnable, powerMode);
                        } else if ("STORE_GET_GRID_UNBALANCE_INFO_KEY".equals(receiveDataBean.getFunKey())) {
                            //并网不平衡
                            unBalancedOutputEnable = !"0000".equals(receiveDataBean.getData().substring(6, 10));
                            AppLog.e("并网不平衡：" + unBalancedOutputEnable);
                            tvUnbalancedOutputStatus.setText(unBalancedOutputEnable ? R.string.local_energy_open : R.string.local_energy_close);
                            // Redraws because the mode arrow and the allowed modes depend on the
                            // unbalance state.
                            setLimitModeView(limitEnable, powerMode);
                        } else if (BleStoreParam.STORE_GET_EXPORT_MODE_AUS.equals(receiveDataBean.getFunKey())) {
                            //发电限制
                            mViewModel.parseExportModeAus(receiveDataBean.getData());
                        } else if ("01038F0D0010".equals(receiveDataBean.getFunKey())) {//判断功能标记是否支持，支持再去读取功能标记
                            // Reads run in a chain: this reply decides whether the function flags
                            // are read at all, and the flag reply then decides whether the export
                            // mode is read.
                            if (StoreFunFlagUtils.isSupportFunFlag(receiveDataBean.getData())) {
                                sendHelper.exReadData(mViewModel.getReadFunFlagList());
                            }
                        } else if (BleStoreParam.getFunFlag1().equals(receiveDataBean.getFunKey())) {
                            // parseFunFlag sets the support flag that gates the generation limit
                            // row, the extra read, and the extra write in saveData.
                            mViewModel.parseFunFlag(receiveDataBean.getData());
                            if (mViewModel.isSupportGenerationLimitationMode()) {
                                sendHelper.exReadData(mViewModel.getExReadList());
                            }
                        }
                    } else {
                        hideProgress();
                    }
                });

            } else {
                // When the write batch completes, progress is hidden and complete advances the
                // wizard or confirms success.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    complete();
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply still hides the progress indicator.
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    public void showModePop() {
        if (modePopView == null) {
            modePopView = new ModePopView(mContext);
        }
        // The listener is set and the pop-up shown only while it is not already open.
        if (!modePopView.isShowing()) {
            modePopView.setPlantOperationClickListener(new ModePopView.PlantOperationClickListener() {
                @Override
                public void onCurrentMode() {
                    // Each choice stores the code ("0002" phase current, "0003" phase power,
                    // "0001" total power) and redraws with the current enable state.
                    powerMode = currentMode;
                    modePopView.dismiss();
                    setLimitModeView(limitEnable, powerMode);

                }

                @Override
                public void ontPhasePower() {
                    modePopView.dismiss();
                    powerMode = phasePower;
                    setLimitModeView(limitEnable, powerMode);
                }

                @Override
                public void onTotalPower() {
                    modePopView.dismiss();
                    powerMode = totalPower;
                    setLimitModeView(limitEnable, powerMode);
                }
            });
            modePopView.showAsDropDown(tvType, 0, 0);
        }
    }

    /**
     * 设置防逆流控件显示状态
     */
    public void setLimitModeView(boolean enable, String powerMode) {
        // The powerMode parameter shadows the field; every caller passes the field.
        AppLog.e("limitEnable:" + enable + ",powerMode:" + powerMode);
        if (DeviceTypeUtil.isStoreH2()) {
            // On H2 devices the type row shows only while enabled, and the generation limit row
            // also needs the view model's support flag.
            llType.setVisibility(enable ? View.VISIBLE : View.GONE);
            layoutGenerationLimitMode.setVisibility(enable && mViewModel.isSupportGenerationLimitationMode() ? View.VISIBLE : View.GONE);
        }
        // The drop-down arrow marks a changeable mode: it is hidden while unbalanced output forces
        // total power, and devices without that function drop all drawables when only total power
        // is allowed.
        if (hasUnbalanceOutputFun) {
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.jump_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvType.setCompoundDrawables(null, null, unBalancedOutputEnable ? null : drawable, null);
        } else if (onlyTotalPower()) {
            tvType.setCompoundDrawables(null, null, null, null);
        }
        // Fills the matching input with the cached value and range; "0000" or any other code falls
        // to default and blanks the label.
        switch (powerMode) {
            case currentMode://分相电流
                llCurrentContent.setVisibility(View.VISIBLE);
                llPowerContent.setVisibility(View.GONE);
                tvType.setText(R.string.local_phase_current);
                etCurrentNumber.setText(String.valueOf(currentLimitValue));
                tvUnit.setText("A");
                tvCurrentRange.setText(String.format("[%s - %s]", currentMin, currentMax));
                break;
            case phasePower://分相功率
                llCurrentContent.setVisibility(View.GONE);
                llPowerContent.setVisibility(View.VISIBLE);
                tvType.setText(R.string.local_phase_power);
                etPowerNumber.setText(String.valueOf(powerLimitValue));
                tvUnit.setText("W");
                tvDataOverage.setText(String.format("[%s - %s]", powerMin, getPowerMax()));
                break;
            case totalPower://全功率模式
                llCurrentContent.setVisibility(View.GONE);
                llPowerContent.setVisibility(View.VISIBLE);
                tvType.setText(R.string.local_total_power);
                etPowerNumber.setText(String.valueOf(powerLimitValue));
                tvUnit.setText("W");
                tvDataOverage.setText(String.format("[%s - %s]", powerMin, getPowerMax()));
                break;
            default:
                tvType.setText("");
                break;
        }

        // This runs after the switch, so a disabled limit hides both input rows whatever the mode.
        if (!enable) {
            llCurrentContent.setVisibility(View.GONE);
            llPowerContent.setVisibility(View.GONE);
        }

        // Non-H2 devices never show the power row.
        if (!DeviceTypeUtil.isStoreH2()) {
            llPowerContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(IBaseInitActivity initActivity) {
        // Must be called before initView for the button to read as the next step.
        this.initActivity = initActivity;
    }

    private void complete() {
        // Inside a wizard, success moves to the next step; standalone, it shows a success toast.
        if (initActivity != null) {
            initActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }

    private boolean onlyTotalPower() {
        // Only total power is allowed when unbalanced output is active, when the device uses the
        // US protocol, or when it is one of the single-phase devices.
        return (hasUnbalanceOutputFun && unBalancedOutputEnable) || isUsProtocol || onlyTotalPowerDevice;
    }

    /**
     * 显示下拉选择数据
     */
    private void showModeListView(List<DataCommonBean> list, String selectValue, ICallback<DataCommonBean> callback) {
        // Unlike the toggle pop-up, a new view is built on each call and dismissed after any pick.
        ListItemPopView view = new ListItemPopView(mContext, list);
        view.setSelectValue(selectValue);
        view.setOnItemClickListener((position, bean) -> {
            if (callback != null) {
                callback.action(bean);
            }
            view.dismiss();
        });
        view.show(mContext.findViewById(R.id.ll_root));
    }
}
