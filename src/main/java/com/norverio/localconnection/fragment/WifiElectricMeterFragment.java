/*
 * Shows and edits a device's electric-meter and backflow-prevention settings over Wifi. Each
 * action sends a named command through the WifiDataController singleton, and the replies come back
 * as WifiNotifyDataEvent on EventBus, where onWifiNotifyDataEvent matches each data type. A full
 * read runs as a chain of replies: meter SN, then after one second the CT status (LoRa mode only),
 * then the function mask, then mode, percent and power, then machine power. Each write is followed
 * by setComplete's dialog. The values cached by the read chain (chars, reversePowerPercent,
 * machPower, dataOverage) are what the later writes are built from, so a write works only after a
 * read has filled them.
 */
package com.norverio.localconnection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.activity.CaptureActivity;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ModePopView;
import com.norverio.localconnection.widget.MyLimitEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiElectricMeterFragment extends BaseFragment {
    @BindView(R2.id.ivAction1)
    ImageView ivAction1;
    @BindView(R2.id.viewTitleBar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvTitleExit)
    TextView tvTitleExit;
    @BindView(R2.id.rightMenu)
    TextView rightMenu;
    @BindView(R2.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.tvDataOverage)
    TextView tvDataOverage;

    @BindView(R2.id.etPowerNumber)
    MyLimitEditText etPowerNumber;
    @BindView(R2.id.bntBind)
    Button bntBind;
    @BindView(R2.id.tvUnbind)
    TextView tvUnbind;



    /**
     * Picks which panel the switch shows when turned on: the export-limitation panel when true,
     * the power panel when false. setReverseMode sets it from the device's mode reply.
     */
    private boolean isExportLimitation = true;
    /**
     * The sixteen bits of the function mask as '0'/'1' chars, filled by getFunMaskB. setData
     * changes one bit and writes the whole mask back.
     */
    private char[] chars;
    /**
     * Export ratio as a decimal string, read from the device and replaced after each
     * export-limitation save. setMachPower and setExportLimitation both parse it.
     */
    private String reversePowerPercent;
    /**
     * Upper bound for the export-limitation entry, 1.1 times the machine power read from the
     * device.
     */
    private double dataOverage;
    /**
     * Set just before a bind or unbind command, so the shared SN reply can choose the right toast.
     */
    private boolean isBind;
    private double power;
    /**
     * Machine power as the decimal string from the last UDP_READ_MachPower reply. It is the
     * divisor in setExportLimitation.
     */
    private String machPower;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_electric_meter_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        tvTitle.setText(R.string.remote_control_electric_meter);
        ivAction1.setImageResource(R.drawable.ic_back);


        // Device type 1 is given a 0 to 50 range, and every other type 0 to 150. savePower checks
        // the entry against these same bounds.
        if (BleUtils.judgeDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == 1) {
            tvPowerOverage.setText("[0 ~ 50]");
        }else {
            tvPowerOverage.setText("[0 ~ 150]");
        }

        etPowerNumber.setPointNum(mContext,1);
        // Starts the read chain as soon as the view exists, so the screen fills in without a
        // pull-to-refresh.
        readMeter();

    }

    @Override
    public void setListener() {

        // Only a user tap reaches this listener. Calls to setChecked in code fire only the change
        // listener below, which just logs, so refreshing the switch from a reply never sends a
        // write.
        swithBackflowPrevention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppLog.d("防逆流开关点击了。。。状态是："+swithBackflowPrevention.isChecked());

                if (swithBackflowPrevention.isChecked()){
                    llReverseContent.setVisibility(View.VISIBLE);
                    // While the switch is off, the mode popup can change the panels, so this puts
                    // the panel back to the mode last read from the device.
                    if (isExportLimitation){
                        llExportLimitationContent.setVisibility(View.VISIBLE);
                        llPowerContent.setVisibility(View.GONE);
                    }else {
                        llExportLimitationContent.setVisibility(View.GONE);
                        llPowerContent.setVisibility(View.VISIBLE);
                    }
                    openBackflow();
                }else {
                    llReverseContent.setVisibility(View.GONE);
                    closeBackflow();
                }

            }
        });

        swithBackflowPrevention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppLog.d("防逆流开关状态变了。。。状态是："+swithBackflowPrevention.isChecked());
            }
        });

        //片刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The swipe spinner stops at once, and the progress view from readMeter shows the
                // wait instead.
                swipeRefreshLayout.setRefreshing(false);
                readMeter();

            }
        });

    }

    /**
     * Opens the progress view. The UDP_READ_MachPower reply, a timeout, an exception, or a failed
     * SN write closes it. Without LoRa mode the meter section is hidden and the chain starts at
     * the function mask, skipping the SN and CT steps.
     */
    private void readMeter() {

        showProgress();

        if (WifiUtils.isLoraMode(WifiDataController.getInstance().getDeviceInfoBean().getSN_MOD())){
            llMeterContent.setVisibility(View.VISIBLE);
            WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN","010380D20004");
        }else {
            llMeterContent.setVisibility(View.GONE);
            readFunMask();
        }
    }

    @OnClick(R2.id.ivAction1)
    public void onBind1Click(View view) {

        mContext.finish();

    }

    @OnClick(R2.id.bntBind)
    public void onBind2Click(View view) {

        // The flag has to be set before the command goes out, because the reply handler reads it
        // to choose between the bind and unbind messages.
        isBind = true;
        bind();

    }

    @OnClick(R2.id.ivScan)
    public void onBind3Click(View view) {

        // Request code 1 is the value onActivityResult checks to take the scanned text.
        startActivityForResult(new Intent(mContext, CaptureActivity.class), 1);

    }

    @OnClick(R2.id.tvUnbind)
    public void onBind4Click(View view) {

        isBind = false;
        showProgress();
        // Writes sixteen zeros as the SN. The read handler treats an all-zero SN as no meter
        // bound, so after the refresh the scan row shows again.
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_LORA_ELECTRIC_SN","011080D2000408","0000000000000000");

    }

    @OnClick(R2.id.tvSaveExportLimitation)
    public void onBind5Click(View view) {

        setExportLimitation();

    }

    @OnClick(R2.id.tvMode)
    public void onBind6Click(View view) {

        showModePop();

    }

    @OnClick(R2.id.tvSavePower)
    public void onBind7Click(View view) {

        savePower();

    }


    /**
     * 切换模式选择窗
     */
    private ModePopView modePopView;
    /**
     * The popup is created once and kept. Its listener is set again before each show, and its
     * choices only change the mode label and which panel is visible. No command is sent and
     * isExportLimitation is left as it was, so the device mode changes only when a value is saved.
     */
    public void showModePop() {

        if (modePopView == null) {
            modePopView = new ModePopView(mContext);
        }
        if (!modePopView.isShowing()) {
            modePopView.setPlantOperationClickListener(new ModePopView.PlantOperationClickListener() {
                @Override
                public void onCurrentMode() {
                    modePopView.dismiss();
                    tvMode.setText(R.string.current_mode);
                    llPowerContent.setVisibility(View.VISIBLE);
                    llExportLimitationContent.setVisibility(View.GONE);
                }

                @Override
                public void onPowerMode() {
                    modePopView.dismiss();
                    tvMode.setText(R.string.power_mode);
                    llPowerContent.setVisibility(View.GONE);
                    llExportLimitationContent.setVisibility(View.VISIBLE);
                }
            });
            modePopView.showAsDropDown(tvMode,0,0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {


        // The data-type checks are separate ifs, not else-ifs, and each one looks at the same
        // event. Any exception, such as a reply too short for a substring or a field that fails to
        // parse, is logged and closes the progress view, so the screen is not left waiting.
        try {

            if (event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {

                // Payload data starts at character 6. The text is upper-cased only so the all-F
                // test matches whatever case the device sends.
                String str = event.getData().substring(6).toUpperCase();
                AppLog.d("电表sn="+str);

                // An SN of all F or all 0 counts as no meter. The SN is cleared and the scan row
                // is shown in place of the bound SN.
                if (str.startsWith("FFFFFFFFFFFFFFFF") || str.startsWith("0000000000000000")) {

                    llScanSn.setVisibility(View.VISIBLE);
                    rlSn.setVisibility(View.GONE);
                    tvConnectStatus.setText(R.string.disconnect);
                    etDeviceSnNumber.setText("");

                } else {

                    // Takes the sixteen SN characters in their original case, not the upper-cased
                    // copy used for the check above.
                    String snString = event.getData().substring(6,22);
                    tvSn.setText(snString);

                    llScanSn.setVisibility(View.GONE);
                    rlSn.setVisibility(View.VISIBLE);

                }

                // The CT status read goes out one second after the SN reply, on the SDK's shared
                // handler, and its reply carries the chain on to readFunMask.
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AppLog.d("读表状态");
                        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_CT_STATUS","010380DD0001");


                    }
                },1000);
            }

            if (event.getDataType().equals("UDP_GET_CT_STATUS")) {

                // Four hex characters become a decimal string. Only "1" counts as connected. Any
                // other value, including a failed parse, shows disconnected.
                String ctStatus = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                if ("1".equals(ctStatus)) {
                    tvConnectStatus.setText(R.string.connected);
                } else {
                    tvConnectStatus.setText(R.string.disconnect);
                }

                readFunMask();

            }

            if (event.getDataType().equals("UDP_GET_FunMaskB")) {

                getFunMaskB(event);
                // getFunMaskB has just set both the switch and the panel, so this repeats the same
                // visibility.
                if (swithBackflowPrevention.isChecked()){
                    llReverseContent.setVisibility(View.VISIBLE);
                }else {
                    llReverseContent.setVisibility(View.GONE);
                }

                WifiDataController.getInstance().sendWifiInstructions("UDP_GET_ReverseModeToReverseCurrent","010310130003");

            }

            // The reply carries three four-hex-character fields in order: mode at 6 to 10, export
            // ratio at 10 to 14 and mode power at 14 to 18. reversePowerPercent has to be stored
            // here, because the next reply's setMachPower multiplies by it.
            if (event.getDataType().equals("UDP_GET_ReverseModeToReverseCurrent")) {
                setReverseMode(BleUtils.unit16TO10_int(event.getData().substring(6, 10)));
                reversePowerPercent = BleUtils.set3PointData(BleUtils.unit16TO10_int(event.getData().substring(10, 14)));

                AppLog.d("meterData,reversePowerPercent="+reversePowerPercent);

                String reversePower = BleUtils.set2PointData(BleUtils.unit16TO10_int(event.getData().substring(14, 18)));    //模式功率
                // Only a real number is rounded, and the "N/A" text is shown as it is.
                etPowerNumber.setText(!"N/A".equals(reversePower) ? CommonUtils.set1Rounded(reversePower) : reversePower);

                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_MachPower","010310070001");

            }

            if (event.getDataType().equals("UDP_READ_MachPower")) {

                // This is the last step of the read chain, so the progress view from readMeter
                // closes here.
                hideProgress();

                String data = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                machPower = data;
                setMachPower(data);

            }





            if (event.getDataType().equals("UDP_SET_LORA_ELECTRIC_SN")) {
                // A reply starting with "0110" counts as success and starts a full re-read, which
                // shows the new SN. Any other reply only closes the progress view.
                if (event.getData().startsWith("0110")) {
                    if (isBind) {
                        ToastUtils.showShort(R.string.bind_account_success);
                    } else {
                        ToastUtils.showShort(R.string.unbind_account_success);
                    }
                    readMeter();
                } else {
                    hideProgress();
                }
            }

            if (event.getDataType().equals("UDP_SET_FunMaskB")) {
                hideProgress();
                ToastUtils.showShort(R.string.data_set_successfully);
                setComplete();
            }

            if (event.getDataType().equals("UDP_SET_Export_Limitation")) {

                AppLog.d("设置防逆流功率成功");
                // After the export value is written, the mode is set to 0, the value
                // setReverseMode reads as power mode. The progress view stays open until that
                // second reply arrives.
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseMode","011010130001020000");

            }

            if (event.getDataType().equals("UDP_SET_ReverseCurrent")) {

                AppLog.d("设置防逆流电流成功");
                // After the current value is written, the mode is set to 1, so a later read shows
                // current mode.
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseMode","011010130001020001");

            }

            if (event.getDataType().equals("UDP_SET_ReverseMode")) {

                AppLog.d("设置防逆流模式成功");
                hideProgress();
                ToastUtils.showShort(R.string.data_set_successfully);
                setComplete();

            }

            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {

                hideProgress();

            }

        }catch (Exception e){
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1, the scan started by ivScan, is handled. The scanned text only fills the
        // SN field, and the user must still press bind, which checks the format.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        etDeviceSnNumber.setText(result);
                    }
                }
                break;
        }

    }

    @BindView(R2.id.llReverseContent)
    LinearLayout llReverseContent;

    @BindView(R2.id.ivScan)
    ImageView ivScan;

    @BindView(R2.id.tvSaveExportLimitation)
    TextView tvSaveExportLimitation;

    @BindView(R2.id.etDeviceSnNumber)
    EditText etDeviceSnNumber;

    @BindView(R2.id.etExportLimitationNumber)
    EditText etExportLimitationNumber;


    @BindView(R2.id.llExportLimitationContent)
    LinearLayout llExportLimitationContent;

    @BindView(R2.id.llExpot)
    LinearLayout llExpot;

    @BindView(R2.id.llPowerContent)
    LinearLayout llPowerContent;

    @BindView(R2.id.llMeterContent)
    LinearLayout llMeterContent;

    @BindView(R2.id.ivAction2)
    ImageView ivAction2;

    @BindView(R2.id.ivAction3)
    ImageView ivAction3;

    @BindView(R2.id.tvSnName)
    TextView tvSnName;

    @BindView(R2.id.tvSn)
    TextView tvSn;

    @BindView(R2.id.tvConnectStatus)
    TextView tvConnectStatus;

    @BindView(R2.id.swithBackflowPrevention)
    Switch swithBackflowPrevention;

    @BindView(R2.id.tvMode)
    TextView tvMode;

    @BindView(R2.id.tvSavePower)
    TextView tvSavePower;

    @BindView(R2.id.tvPowerOverage)
    TextView tvPowerOverage;



    @BindView(R2.id.llScanSn)
    LinearLayout llScanSn;

    @BindView(R2.id.rlSn)
    RelativeLayout rlSn;




    /**
     * 关闭防逆流
     */
    private void closeBackflow() {
        setData("0");
    }

    /**
     * 打开防逆流
     */
    private void openBackflow() {
        setData("1");
    }

    /**
     * Does nothing until getFunMaskB has filled chars, so the switch sends nothing before the mask
     * has been read. The sixteen chars are joined into a binary string and converted binary to
     * decimal to hex for the write. For example, a mask whose only set bit is the last one becomes
     * binary ...0001, decimal 1, then hex.
     */
    private void setData(String nuew) {

        if (chars == null || chars.length == 0) {
            return;
        }

            //第16位代表防逆流开关0不启用，1启用
            chars[15] = nuew .charAt(0);
            String str = "";
            for (char c : chars) {
                str += c;
            }
            try {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_FunMaskB","01101016000102",BleUtils.tenTo16(BleUtils.twoToTen(str)));
            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    /**
     * 设置模式功率
     */
    private void savePower() {

        // An empty field and an out-of-range value each show a toast and stop before the progress
        // view opens, so no command is sent and nothing needs hiding. The outer catch covers a
        // failure while building or sending the command.
        try {
            String number = etPowerNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                ToastUtils.showShort(R.string.setting_param_isNull);
                return;
            }

            try {
                // A value that is not a number throws here, and the inner catch shows the
                // input-error toast.
                power = Double.parseDouble(number);
                if (BleUtils.judgeDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == 1) {

                    if (power > 50 || power < 0) {
                        ToastUtils.showShort(R.string.setting_param_isover);
                        return;
                    }

                }else {

                    if (power > 150 || power < 0) {
                        ToastUtils.showShort(R.string.setting_param_isover);
                        return;
                    }
                }

            } catch (Exception e) {
                ToastUtils.showShort(String.format("%s %s", getString(R.string.electricity), getString(R.string.input_data_error)));
                return;
            }

            showProgress();
            // The value is sent in hundredths, rounded to the nearest one. For example, 12.5 becomes
            // 1250 before hex conversion.
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseCurrent","01101015000102",BleUtils.tenTo16(String.valueOf((int) Math.round(power * 100))));

        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.wifi_ac_set_faild);
        }


    }

    /**
     * 设置防逆流功率
     */
    private void setExportLimitation() {

        try {

            // Both values come from the read chain, so saving before that chain has finished shows
            // a data error and turns the switch off.
            if (reversePowerPercent == null || reversePowerPercent.isEmpty()){
                swithBackflowPrevention.setChecked(false);
                ToastUtils.showShort(R.string.data_error);
                return;
            }
            if (machPower == null || machPower.isEmpty()){
                swithBackflowPrevention.setChecked(false);
                ToastUtils.showShort(R.string.data_error);
                return;
            }
            String stnrt = etExportLimitationNumber.getText().toString().trim();
            if (TextUtils.isEmpty(stnrt)) {
                ToastUtils.showShort(R.string.setting_param_isNull);
                swithBackflowPrevention.setChecked(false);
                return;
            }
            // The entry must not be more than dataOverage. With machine power 3000 the bound is
            // 3300, so 3400 is rejected.
            if (Double.parseDouble(stnrt) > dataOverage){
                ToastUtils.showShort(R.string.setting_param_isover);
                return;
            }

            // Sends the entry as a fraction of machine power, scaled by 1000. For example, 1500
            // with machine power 3000 gives 0.5, which is rounded to three places, becomes 500 and
            // is then converted to hex.
            double a = Double.parseDouble(stnrt)/Double.parseDouble(machPower);

            reversePowerPercent = CommonUtils.set3Rounded(a);
            String reversePowerPercentData = String.valueOf((int)(Double.parseDouble(reversePowerPercent)*1000));

            AppLog.d("meterData,reversePowerPercent:"+reversePowerPercent);
            AppLog.d("meterData,reversePowerPercentData:"+reversePowerPercentData);

            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_Export_Limitation","01101014000102"+BleUtils.tenTo16(reversePowerPercentData));

        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.data_error);
            AppLog.d("meterData,Exception:"+e.toString());

        }
    }

    /**
     * 绑定电表
     */
    private void bind() {


        // isBind is already true when this runs. A rejected SN returns before the progress view
        // opens, so there is nothing to close.
        String snNum = etDeviceSnNumber.getText().toString();
        // The SN is sent as eight bytes of hex, so exactly sixteen hex digits are required. The
        // text is then appended to the command as it was typed.
        if (snNum.isEmpty()) {
            ToastUtils.showShort(R.string.meter_sn_empty);
            return;
        } else if (!snNum.matches("[0-9A-Fa-f]{16}")) {
            ToastUtils.showShort(R.string.wrong_meter_id);
            return;
        }
        showProgress();
        AppLog.d("snNum:" + snNum);

        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_LORA_ELECTRIC_SN","011080D2000408"+snNum);

    }

    /**
     * 获取回流工作模式
     */
    private void setReverseMode(String output) {

        // "0" shows power mode with the export-limitation panel, and any other value shows current
        // mode with the power panel. These match the values 0 and 1 written after each save.
        if ("0".equals(output)) {
            isExportLimitation = true;
            tvMode.setText(R.string.power_mode);
            llPowerContent.setVisibility(View.GONE);
            llExportLimitationContent.setVisibility(View.VISIBLE);

        } else {
            isExportLimitation = false;
            tvMode.setText(R.string.current_mode);
            llPowerContent.setVisibility(View.VISIBLE);
            llExportLimitationContent.setVisibility(View.GONE);
        }

    }

    /**
     * Expects the decimal string from the UDP_READ_MachPower reply, and reversePowerPercent must
     * already hold the ratio from the reply before it. For example, 3000 gives dataOverage 3300.0.
     * With a ratio of 0.5 it fills in 1500 as the current export limit. The cursor is placed after
     * the text that was filled in.
     */
    private void setMachPower(String output) {

        dataOverage = Double.parseDouble(Integer.parseInt(output) * 1.1 + "");
        tvDataOverage.setText(String.format("[0 ~ %s]", CommonUtils.set0Rounded(dataOverage)));

        AppLog.d("meterData,machPower="+output);
        AppLog.d("meterData,dataOverage="+dataOverage);

        double setPower = Double.parseDouble(output)*Double.parseDouble(reversePowerPercent);

        AppLog.d("meterData,setPower="+setPower);

        etExportLimitationNumber.setText(CommonUtils.set0Rounded(setPower));
        etExportLimitationNumber.setSelection(CommonUtils.set0Rounded(setPower).length());


    }

    /**
     * 读取防逆流状态及信息
     */
    private void readFunMask() {

        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB","010310160002");

    }

    /**
     * 获取防逆流状态
     */
    private void getFunMaskB(WifiNotifyDataEvent event) {
        // The four hex characters after offset 6 become a sixteen-character binary string. Its
        // last char, index 15, sets the switch, and setData later changes that same bit.
        String str = BleUtils.toBinary16String(event.getData().substring(6, 10));
        chars = str.toCharArray();

        if ("1".equals(String.valueOf(chars[15]))) {
            swithBackflowPrevention.setChecked(true);
            llReverseContent.setVisibility(View.VISIBLE);
        } else {
            swithBackflowPrevention.setChecked(false);
            llReverseContent.setVisibility(View.GONE);
        }

    }

    private void setComplete() {

        // Device type 3, as given by checkDecieType, gets the countdown dialog, whose finish
        // listener does nothing. Every other type is asked whether to restart the inverter now,
        // and the restart command is sent only if the user confirms.
        if (BleUtils.checkDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == 3) {
            CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            countdownAlertDialog.setFinshedComfirmListner(new CountdownAlertDialog.OnFinshedComfirmListner() {
                @Override
                public void finshedComfirm() {

                }
            });
            countdownAlertDialog.show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.device_maintenance_restart)
                    .setMsg(R.string.inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART","0110801A0001020001");
                            ToastUtils.showShort(R.string.wifi_device_restart);

                        }
                    }).setNegativeButton(R.string.later_to_say_again, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so replies stop reaching a fragment that has
        // been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
