/*
 * Android screen for the grid electric meter on a Wi-Fi device: it reads the meter binding, meter
 * connection, backflow-prevention switch, mode, limits and rated power, and writes them back as
 * hex instruction frames through WifiDataController. Each request carries a data-type key, and its
 * reply comes back as a WifiNotifyDataEvent that onWifiNotifyDataEvent dispatches on that key,
 * often by sending the next request, so a read forms a chain ending at UDP_READ_MachPower. A limit
 * or current write is followed by a mode write, and a successful mask or mode write ends in
 * setComplete's restart prompt. Replies fill shared fields (chars, machPower, reversePowerPercent,
 * powerMode) that later writes use, so some writes made before their read arrives send nothing or
 * show an error.
 */
package com.norverio.localconnection.wifi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.net.activity.NetCaptureActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ModePopView;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridElectricMeterFragment extends BaseFragment {

    @BindView(R2.id.tvSnName)
    TextView tvSnName;
    @BindView(R2.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R2.id.etDeviceSnNumber)
    EditText etDeviceSnNumber;
    @BindView(R2.id.ivScan)
    ImageView ivScan;
    @BindView(R2.id.bntBind)
    Button bntBind;
    @BindView(R2.id.tvConnectStatus)
    TextView tvConnectStatus;
    @BindView(R2.id.tvSn)
    TextView tvSn;
    @BindView(R2.id.llMeterContent)
    LinearLayout llMeterContent;
    @BindView(R2.id.ivAction1)
    ImageView ivAction1;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivAction2)
    ImageView ivAction2;
    @BindView(R2.id.ivAction3)
    ImageView ivAction3;
    @BindView(R2.id.viewTitleBar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.llScanSn)
    LinearLayout llScanSn;
    @BindView(R2.id.rlSn)
    RelativeLayout rlSn;
    @BindView(R2.id.swithBackflowPrevention)
    Switch swithBackflowPrevention;
    @BindView(R2.id.llReverseContent)
    LinearLayout llReverseContent;
    @BindView(R2.id.llPowerContent)
    LinearLayout llPowerContent;
    @BindView(R2.id.tvSavePower)
    TextView tvSavePower;
    @BindView(R2.id.etPowerNumber)
    MyLimitEditText etPowerNumber;
    @BindView(R2.id.tvPowerOverage)
    TextView tvPowerOverage;
    @BindView(R2.id.etExportLimitationNumber)
    EditText etExportLimitationNumber;
    @BindView(R2.id.tvDataOverage)
    TextView tvDataOverage;
    @BindView(R2.id.tvSaveExportLimitation)
    TextView tvSaveExportLimitation;
    @BindView(R2.id.tvMode)
    TextView tvMode;
    @BindView(R2.id.llExportLimitationContent)
    LinearLayout llExportLimitationContent;
    @BindView(R2.id.llExpot)
    LinearLayout llExpot;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tvTitleExit)
    TextView tvTitleExit;
    @BindView(R2.id.tvUnbind)
    TextView tvUnbind;
    @BindView(R2.id.rightMenu)
    TextView rightMenu;

    /**
     * Four-character mode codes appended to the UDP_SET_ReverseMode frame; setReverseMode maps
     * device mode 0 to phasePower, 1 to currentMode and 2 to totalPower.
     */
    private static final String phasePower = "0000";
    private static final String currentMode = "0001";
    private static final String totalPower = "0002";
    /**
     * Sent with every mode write; stays phasePower until a mode reply or a popup pick changes it.
     */
    private String powerMode = phasePower;
    /**
     * Chooses which panel a switch click reveals: export limit when true, current when false. Only
     * setReverseMode changes it.
     */
    private boolean isExportLimitation = true;
    /**
     * Binary digits of the mask from the last UDP_GET_FunMaskB reply; null until then. setData
     * edits index 15 and sends the whole mask back, so the other digits go out as read.
     */
    private char[] chars;
    private ModePopView modePopView;

    private String exportLimitationData;
    /**
     * Decimal string from the UDP_READ_MachPower reply; while null or empty, setExportLimitation
     * refuses to send.
     */
    private String machPower;
    /**
     * Upper bound for the export limit input, machPower times 1.1.
     */
    private double dataOverage;
    private double power;
    /**
     * Chooses the bind or unbind toast when the UDP_SET_LORA_ELECTRIC_SN reply arrives.
     */
    private boolean isBind;
    /**
     * Parsed by setMachPower, so the mode reply that sets it must come before the MachPower reply;
     * the read chain sends them in that order.
     */
    private String reversePowerPercent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_electric_meter_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without this no reply event reaches the fragment; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_remote_control_electric_meter);
        ivAction1.setImageResource(R.drawable.ic_back);

        // Same bounds that savePower enforces: 0 to 50 when checkDevicePhase returns 1, otherwise
        // 0 to 150.
        if (1 == BleUtils.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType())) {
            tvPowerOverage.setText("[0 ~ 50]");
        } else {
            tvPowerOverage.setText("[0 ~ 150]");
        }

        etPowerNumber.setPointNum(mContext, 1);

        // Starts the read chain as soon as the screen opens.
        readMeter();
    }

    @Override
    public void setListener() {
        // Commands are sent from the click listener, not the checked-change listener, because the
        // setChecked calls in getFunMaskB and setExportLimitation do not fire onClick; refreshing
        // the switch from the device therefore never writes it back. isChecked already holds the
        // new state here.
        swithBackflowPrevention.setOnClickListener(v -> {
            AppLog.d("防逆流开关点击了。。。" + "状态是：" + swithBackflowPrevention.isChecked());

            if (swithBackflowPrevention.isChecked()) {
                llReverseContent.setVisibility(View.VISIBLE);

                if (isExportLimitation) {
                    llExportLimitationContent.setVisibility(View.VISIBLE);
                    llPowerContent.setVisibility(View.GONE);
                } else {
                    llExportLimitationContent.setVisibility(View.GONE);
                    llPowerContent.setVisibility(View.VISIBLE);
                }
                openBackflow();
            } else {
                llReverseContent.setVisibility(View.GONE);
                closeBackflow();
            }
        });

        // Only logs; it fires for programmatic changes too.
        swithBackflowPrevention.setOnCheckedChangeListener((compoundButton, b) ->
                AppLog.d("防逆流开关状态变了。。。" + "状态是：" + swithBackflowPrevention.isChecked()));

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the progress dialog shown by readMeter covers the
            // reload.
            swipeRefreshLayout.setRefreshing(false);

            readMeter();
        });
    }

    /**
     * In LoRa mode the chain starts at the meter SN read and the meter panel is shown; otherwise
     * the SN and status steps are skipped and it starts at the mask read.
     */
    private void readMeter() {
        showProgress();
        if (WifiUtils.isLoraMode(WifiDataController.getInstance().getDeviceInfoBean().getSN_MOD())) {
            llMeterContent.setVisibility(View.VISIBLE);
            WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
        } else {
            llMeterContent.setVisibility(View.GONE);
            readFunMask();
        }
    }

    //回退
    @OnClick({R2.id.ivAction1})
    public void onBind1Click(View view) {
        mContext.finish();
    }

    //绑定
    @OnClick({R2.id.bntBind})
    public void onBind2Click(View view) {
        // Set before validation; it is only read when a bind reply arrives.
        isBind = true;
        bind();
    }

    //扫码
    @OnClick({R2.id.ivScan})
    public void onBind3Click(View view) {
        Intent intent = new Intent(mContext, NetCaptureActivity.class);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    //解除绑定
    @OnClick({R2.id.tvUnbind})
    public void onBind4Click(View view) {
        isBind = false;
        showProgress();
        // Writes sixteen zero digits, which the SN reply handler treats as no meter bound, so the
        // re-read after success shows the scan input again.
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_LORA_ELECTRIC_SN", "011080D2000408", "0000000000000000");
    }

    //保存防逆流
    @OnClick({R2.id.tvSaveExportLimitation})
    public void onBind5Click(View view) {
        setExportLimitation();
    }

    //模式选择
    @OnClick({R2.id.tvMode})
    public void onBind6Click(View view) {
        showModePop();
    }

    //保存防逆流电流
    @OnClick({R2.id.tvSavePower})
    public void onBind7Click(View view) {
        savePower();
    }

    /**
     * The popup is built once and reused; the listener is reattached on each opening, and nothing
     * happens if it is already showing. A pick changes only local state, which the next limit or
     * current save sends.
     */
    public void showModePop() {
        if (modePopView == null) {
            modePopView = new ModePopView(mContext);
        }
        if (!modePopView.isShowing()) {
            modePopView.setPlantOperationClickListener(new ModePopView.PlantOperationClickListener() {
                @Override
                public void onCurrentMode() {
                    // These callbacks do not update isExportLimitation. setReverseMode updates
                    // isExportLimitation, powerMode and the display from the mode read from the
                    // device, and the user can pick another mode here.
                    powerMode = currentMode;
                    modePopView.dismiss();
                    tvMode.setText(R.string.local_current_mode);
                    llPowerContent.setVisibility(View.VISIBLE);
                    llExportLimitationContent.setVisibility(View.GONE);
                }

                @Override
                public void ontPhasePower() {
                    powerMode = phasePower;
                    modePopView.dismiss();
                    tvMode.setText(R.string.local_phase_power);
                    llPowerContent.setVisibility(View.GONE);
                    llExportLimitationContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTotalPower() {
                    powerMode = totalPower;
                    modePopView.dismiss();
                    tvMode.setText(R.string.local_total_power);
                    llPowerContent.setVisibility(View.GONE);
                    llExportLimitationContent.setVisibility(View.VISIBLE);
                }
            });
            modePopView.showAsDropDown(tvMode, 0, 0);
        }
    }

    /**
     * Runs on the main thread, so views are updated directly. A short reply or an unparsable field
     * throws into the catch, which hides the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                // Drops the first six characters; upper-casing lets the placeholder check match
                // lower-case digits.
                String meterSn = event.getData().substring(6);
                meterSn = meterSn.toUpperCase();

                AppLog.d("电表sn=" + meterSn);
                // An all-F or all-zero SN counts as unbound: the scan input is shown, status reads
                // disconnected and the field is cleared.
                if (meterSn.startsWith("FFFFFFFFFFFFFFFF") || meterSn.startsWith("0000000000000000")) {
                    llScanSn.setVisibility(View.VISIBLE);
                    rlSn.setVisibility(View.GONE);

                    tvConnectStatus.setText(R.string.local_disconnect);
                    etDeviceSnNumber.setText("");
                } else {
                    // Characters 6 to 21 of the raw reply, sixteen digits, shown as the bound SN.
                    tvSn.setText(event.getData().substring(6, 22));
                    llScanSn.setVisibility(View.GONE);
                    rlSn.setVisibility(View.VISIBLE);
                }

                // The status read is posted one second later on the SDK handler and continues the
                // chain.
                ConnectionSDK.getInstance().getHandler().postDelayed(() -> {
                    AppLog.d("读表状态");
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GET_CT_STATUS", "010380DD0001");
                }, 1000);
            } else if (event.getDataType().equals("UDP_GET_CT_STATUS")) {
                // The four hex characters after the first six, converted to a decimal string.
                String meterConnectStatus = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                // 1-电表已连接
                if ("1".equals(meterConnectStatus)) {
                    tvConnectStatus.setText(R.string.local_connected);
                } else {
                    tvConnectStatus.setText(R.string.local_disconnect);
                }

                readFunMask();//读取防逆流开关
            } else if (event.getDataType().equals("UDP_GET_FunMaskB")) {//读取防逆流开关
                getFunMaskB(event);

                if (swithBackflowPrevention.isChecked()) {
                    llReverseContent.setVisibility(View.VISIBLE);
                } else {
                    llReverseContent.setVisibility(View.GONE);
                }
                // Next step of the read chain, handled by the branch below.
                WifiDataController.getInstance().sendWifiInstructions("UDP_GET_ReverseModeToReverseCurrent", "010310130003");
            } else if (event.getDataType().equals("UDP_GET_ReverseModeToReverseCurrent")) {
                // This reply holds three four-character fields after the first six: mode at 6 to
                // 10, percent at 10 to 14, current at 14 to 18.
                String mode = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                setReverseMode(mode);

                reversePowerPercent = BleUtils.set3PointData(BleUtils.unit16TO10_int(event.getData().substring(10, 14)));
                AppLog.d("meterData,reversePowerPercent=" + reversePowerPercent);

                String power = BleUtils.set2PointData(BleUtils.unit16TO10_int(event.getData().substring(14, 18)));
                etPowerNumber.setText("N/A".equals(power) ? "N/A" : power);

                // Last read; its reply hides the progress dialog.
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_MachPower", "010310070001");
            } else if (event.getDataType().equals("UDP_READ_MachPower")) {
                hideProgress();
                machPower = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                setMachPower(machPower);
            }

            //设置电表
            if (event.getDataType().equals("UDP_SET_LORA_ELECTRIC_SN")) {
                // Only a reply starting with 0110 counts as success; then the toast is shown and
                // readMeter refreshes the SN view. Any other reply only hides the progress dialog.
                if (event.getData().startsWith("0110")) {
                    if (isBind) {
                        ToastUtils.showShort(R.string.local_bind_account_success);
                    } else {
                        ToastUtils.showShort(R.string.local_unbind_account_success);
                    }

                    readMeter();
                } else {
                    hideProgress();
                }
            } else if (event.getDataType().equals("UDP_SET_FunMaskB")) {//设置防逆流开关
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
                setComplete();
            } else if (event.getDataType().equals("UDP_SET_Export_Limitation")) {//设置防逆流功率
                AppLog.d("设置防逆流功率成功");

                // A limit write is always followed by a mode write with the current powerMode;
                // progress stays up until the mode reply.
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseMode", "01101013000102" + powerMode);
            } else if (event.getDataType().equals("UDP_SET_ReverseCurrent")) {//设置防逆流电流
                AppLog.d("设置防逆流电流成功");
                // The current write is followed by the same mode write.
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseMode", "01101013000102" + powerMode);
            } else if (event.getDataType().equals("UDP_SET_ReverseMode")) {//设置防逆流模式
                AppLog.d("设置防逆流模式成功");

                // The mode reply ends both write chains.
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
                setComplete();
            }

            // A time-out only hides the progress dialog, with no message.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1 from the scan button; the scanned text is put in the SN field
        // unchecked, and bind validates it later.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String qrCode = data.getStringExtra("result");
            etDeviceSnNumber.setText(qrCode);
        }
    }

    private void closeBackflow() {
        setData("0");
    }

    private void openBackflow() {
        setData("1");
    }

    /**
     * Replaces index 15 with the first character of send, joins the digits, and converts the
     * binary string to decimal and then to hex for the frame.
     */
    private void setData(String send) {
        // Before any mask reply there is nothing to edit, so nothing is sent and no progress
        // shows.
        if (chars == null || chars.length == 0) {
            return;
        }
        chars[15] = send.charAt(0);
        String maskData = "";
        for (char aChar : chars) {
            maskData += aChar;
        }
        try {
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_FunMaskB", "01101016000102", BleUtils.tenTo16(BleUtils.twoToTen(maskData)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects empty, non-numeric or out-of-range input with a toast before anything is sent.
     */
    private void savePower() {
        try {
            String powerNumberData = etPowerNumber.getText().toString().trim();
            if (TextUtils.isEmpty(powerNumberData)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }

            try {
                power = Double.parseDouble(powerNumberData);
                // Example: 60 is rejected when checkDevicePhase returns 1 and accepted otherwise.
                if (1 == BleUtils.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType())) {
                    if (power > 50 || power < 0) {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                        return;
                    }
                } else {
                    if (power > 150 || power < 0) {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                        return;
                    }
                }
            } catch (Exception e) {
                // Reached when the text does not parse as a double.
                ToastUtils.showShort(String.format("%s %s", getString(R.string.local_electricity), getString(R.string.local_input_data_error)));
                return;
            }
            showProgress();
            // The current is sent as hundredths, rounded. Example: 12.5 becomes 1250 before
            // tenTo16.
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseCurrent", "01101015000102", BleUtils.tenTo16(String.valueOf((int) Math.round(power * 100))));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    private void setExportLimitation() {
        try {
            // The rated power must already have been read; the switch is unchecked
            // programmatically, which sends no close command.
            if (machPower == null || machPower.isEmpty()) {
                swithBackflowPrevention.setChecked(false);
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }

            String exportLimitationNumberData = etExportLimitationNumber.getText().toString().trim();
            if (TextUtils.isEmpty(exportLimitationNumberData)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                swithBackflowPrevention.setChecked(false);
                return;
            }

            //输入数值大于额定功率*1.1
            if (Double.parseDouble(exportLimitationNumberData) > dataOverage) {
                ToastUtils.showShort(R.string.local_setting_param_isover);
                return;
            }
            try {
                //换算成额定功率的千分比
                exportLimitationData = BleUtils.tenTo16(String.valueOf((int) (Double.parseDouble(exportLimitationNumberData) / Double.parseDouble(machPower) * 1000)));
                AppLog.d("meterData,reversePowerPercentData:" + exportLimitationData);
            } catch (Exception e) {
                ToastUtils.showShort("data error1：" + e.toString());
            }

            try {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_Export_Limitation", "01101014000102" + exportLimitationData);
            } catch (Exception e) {
                ToastUtils.showShort("data error2：" + e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort("data error3:" + e.toString());
            AppLog.d("meterData,Exception:" + e.toString());
        }
    }

    private void bind() {
        // Checks for empty first, then for the sixteen-digit hex pattern.
        String snNum = etDeviceSnNumber.getText().toString().trim();
        if (snNum.isEmpty()) {
            ToastUtils.showShort(R.string.local_meter_sn_empty);
            return;
        }

        // The SN is sent as eight bytes of hex, so exactly sixteen hex digits are required. The
        // read side shows sixteen digits, and unbinding writes sixteen.
        if (!snNum.matches("[0-9A-Fa-f]{16}")) {
            ToastUtils.showShort(R.string.local_wrong_meter_id);
            return;
        }

        showProgress();
        AppLog.d("snNum:" + snNum);
        // The SN is appended exactly as typed; letter case is kept.
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_LORA_ELECTRIC_SN", "011080D2000408" + snNum);
    }

    /**
     * Updates powerMode, isExportLimitation, the label and the panels together; a mode other than
     * 0, 1 or 2 leaves all of them unchanged.
     */
    private void setReverseMode(String mode) {
        if ("0".equals(mode)) {
            powerMode = phasePower;
            isExportLimitation = true;
            tvMode.setText(R.string.local_phase_power);
            llPowerContent.setVisibility(View.GONE);
            llExportLimitationContent.setVisibility(View.VISIBLE);
        }

        if ("1".equals(mode)) {
            powerMode = currentMode;
            isExportLimitation = false;
            tvMode.setText(R.string.local_current_mode);
            llPowerContent.setVisibility(View.VISIBLE);
            llExportLimitationContent.setVisibility(View.GONE);
        } else if ("2".equals(mode)) {
            powerMode = totalPower;
            isExportLimitation = true;
            tvMode.setText(R.string.local_total_power);
            llPowerContent.setVisibility(View.GONE);
            llExportLimitationContent.setVisibility(View.VISIBLE);
        }
    }

    private void setMachPower(String machPower) {
        // Example: machPower 3000 gives about 3300, shown through set0Rounded as the input bound.
        dataOverage = Integer.parseInt(machPower) * 1.1;
        tvDataOverage.setText(String.format("[0 ~ %s]", CommonUtils.set0Rounded(dataOverage)));

        AppLog.d("meterData,machPower=" + machPower);
        AppLog.d("meterData,dataOverage=" + dataOverage);

        // Prefills the export field with machPower times reversePowerPercent; for example 3000 and
        // a parsed percent of 0.110 give 330. The cursor is then moved to the end of the text.
        double setPower = Double.parseDouble(machPower) * Double.parseDouble(reversePowerPercent);
        AppLog.d("meterData,setPower=" + setPower);
        etExportLimitationNumber.setText(CommonUtils.set0Rounded(setPower));
        etExportLimitationNumber.setSelection(CommonUtils.set0Rounded(setPower).length());
    }

    private void readFunMask() {
        // The reply goes to getFunMaskB, which stores the mask that setData needs.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB", "010310160002");
    }

    private void getFunMaskB(WifiNotifyDataEvent event) {
        // The four hex characters after the first six are turned into a binary string by
        // toBinary16String.
        String maskData = BleUtils.toBinary16String(event.getData().substring(6, 10));
        chars = maskData.toCharArray();
        //第15位为防逆流开关, 1-开启
        if ("1".equals(String.valueOf(chars[15]))) {
            // Programmatic setChecked, so no write is sent here.
            swithBackflowPrevention.setChecked(true);
            llReverseContent.setVisibility(View.VISIBLE);
        } else {
            swithBackflowPrevention.setChecked(false);
            llReverseContent.setVisibility(View.GONE);
        }
    }

    private void setComplete() {
        // Device type 3 gets a countdown dialog whose confirm does nothing; all other types get
        // the restart prompt.
        if (BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == 3) {
            CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            countdownAlertDialog.setFinishedConfirmListener(new CountdownAlertDialog.OnFinishedConfirmListener() {
                @Override
                public void finishedConfirm() {

                }
            });
            countdownAlertDialog.show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Restart now sends UDP_INVERTER_RESTART; the later button only closes
                            // the dialog.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
