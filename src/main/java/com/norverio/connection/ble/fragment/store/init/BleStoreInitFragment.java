/*
 * Shows and edits a storage device's grid settings over Bluetooth: device time, country and safety
 * standard, serial number, certified version and extended feature bits. readData queues read
 * commands through a SendHelper, and the replies arrive in receive, which fills the views and the
 * safety fields inherited from BaseSafetyFragment. saveData builds a safety write, with optional
 * feature-bit writes, behind the server/port commands supplied by updateServerAndPort. A
 * successful reply reaches setSuccess, which records the new safety type, asks some device
 * families to reboot and then moves on. The fragment runs either as a step in a setup activity
 * (after showData) or standalone, and that mode picks its buttons and navigation.
 */
package com.norverio.connection.ble.fragment.store.init;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The SendHelper created in initView is given this fragment, and replies to its reads and writes
 * are handled in receive, dispatched on the funKey string each SendDataBean was created with.
 */
@ReceiveBinding
public class BleStoreInitFragment extends BaseSafetyFragment implements IBaseInitFragment, IReceiveCallback {

    @BindView(R.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R.id.bnt_complete)
    Button bntComplete;
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_standardCode)
    TextView tvStandardCode;
    @BindView(R.id.tv_certified_version_tip)
    TextView tvCertifiedVersionTip;
    @BindView(R.id.tv_certified_version)
    TextView tvCertifiedVersion;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.tv_inverter_sn_tip)
    TextView tvInverterSnTip;
    @BindView(R.id.tv_inverter_sn)
    TextView tvInverterSn;
    @BindView(R.id.iv_downIcon)
    ImageView ivDownIcon;
    @BindView(R.id.iv_downIcon2)
    ImageView ivDownIcon2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set only by showData; it stays null when the fragment is used outside the setup flow, which
     * is why the back and next calls check it.
     */
    private IBaseInitActivity bleStoreInitActivity;
    /**
     * True once showData has run; it decides both the button layout in initView and whether a
     * successful save advances the setup flow or shows the countdown dialog.
     */
    private boolean isInitParam;
    private SendHelper sendHelper;
    /**
     * Phone time string taken when the auto-time button is pressed, shown in tvTime only after the
     * device confirms the write.
     */
    private String time;
    /**
     * safetyParam is the four-hex-character country plus standard value built in saveData and
     * stored on success; safetyType is the same layout as read back from the device.
     */
    private String safetyParam, safetyType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_init_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must exist before readData, which both branches below call.
        sendHelper = new SendHelper(this);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        // Both modes read the device at once; setup mode hides the toolbar save action and uses
        // the bottom button as the next step, while standalone mode uses the toolbar save and
        // hides the bottom button.
        if (isInitParam) {
            bntComplete.setText(R.string.local_next_step);
            tvAction2.setVisibility(View.INVISIBLE);
            bntComplete.setVisibility(View.VISIBLE);
            readData();
        } else {
            tvAction2.setText(R.string.local_save);
            tvAction2.setVisibility(View.VISIBLE);
            bntComplete.setVisibility(View.GONE);
            readData();
        }
    }

    /**
     * Builds one batch of reads whose command strings depend on the device family, then hands the
     * whole list to sendHelper.readData; each entry's key is what receive switches on.
     */
    public void readData() {
        showProgress();
        List<SendDataBean> list = new ArrayList<>();
        // M2, CM1 and CH2 families each have their own time read and all others share a default,
        // but every branch uses the same key so one receive branch parses them all.
        if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", M2Param.M2_GET_TIME));
        } else if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", BleStoreParam.GET_CM1_DEVICE_TIME));
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", BleStoreParam.STORE_GET_CH2_DEVICE_TIME));
        } else {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", "010340000004"));
        }
        // M2 and the new single-phase H2 protocol share one safety-type read, older H2 uses
        // another and everything else a third; saveData repeats this branching for the write.
        if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010348040001"));
        } else if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010348040001"));
            } else {
                list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010334210001"));
            }
        } else {
            list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010332080001"));
        }

        // Feature masks are read only when withNPE is true; their replies feed initExFunMaskView
        // and setFunMask3, which saveData writes back when isShowNpeView is true.
        if (withNPE()) {
            list.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
            list.add(new SendDataBean("KEY_H2_GET_FEATURE_PARAM_3", BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
        }

        // Serial number and certified version are skipped in multi-control or multi-send mode and
        // for M2 devices, so those rows stay hidden; the certified version also needs
        // isCommVerOver3000 to hold.
        if (!BlufiConstants.isMultiControl() && !BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend() && !DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("readBasic_device", "01038F00001D"));
            if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
                list.add(new SendDataBean("readCertifiedVersion", BleGridParam.GET_CERTIFIED_VERSION));
            }
        }
        // Server/port reads go last; their replies are taken by parseServerCmd in receive before
        // the key switch.
        list.addAll(getReadServerPortCmdList());
        sendHelper.readData(list);
    }

    @Override
    public void setListener() {
        // readData shows its own progress; the pull-to-refresh spinner is simply cleared after 500
        // ms, not when replies arrive.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            HandlerUtil.getHandler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 500);
        });
    }

    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        // In the setup flow the back icon returns to the previous step; standalone, it finishes
        // the host activity.
        if (isInitParam) {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.last();
            }
        } else {
            gotoBleMain();
        }
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R.id.iv_downIcon)
    public void onBind3Click(View view) {
        showCountryDialog();
    }

    @OnClick(R.id.tv_country)
    public void onBind4Click(View view) {
        showCountryDialog();
    }

    @OnClick(R.id.bnt_complete)
    public void onBind7Click(View view) {
        saveData();
    }

    @OnClick(R.id.bnt_auto_time)
    public void onBind8Click(View view) {
        time = Utils.getCurrentTime();
        // The phone time is split on the space, then on '-' and ':', so getCurrentTime must give
        // year-month-day hour:minute:second in that order, or an index exception is thrown here
        // outside any try. The year goes through the four-wide helper, the other parts through the
        // two-wide one, and a fixed 00 is appended.
        String yearStr = LocalUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
        String monthStr = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
        String dayStr = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
        String hourStr = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
        String minStr = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);
        String secondStr = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[2]);
        String timeSetStr = yearStr + monthStr + dayStr + hourStr + minStr + secondStr + "00";
        showProgress(R.string.local_is_setting);
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // The reply comes back under this key, and receive then shows the saved time string.
        sendDataBeans.add(new SendDataBean("STORE_STORE_SET_DEVICETIME", "01108020000408" + timeSetStr));
        sendHelper.writeData(sendDataBeans);
    }

    @OnClick(R.id.tv_standardCode)
    public void onBind9Click(View view) {
        // Standards depend on the chosen country, so the standard picker stays closed until both
        // the country text and country_Code are set.
        if (TextUtils.isEmpty(tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showSafetyCodeDialog();
    }

    @OnClick(R.id.iv_downIcon2)
    public void onBind10Click(View view) {
        // Same country check as the standard text's click handler.
        if (TextUtils.isEmpty(tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showSafetyCodeDialog();
    }

    /**
     * The base class handles the chosen bean first; then the country and standard texts are filled
     * and the certified-version row is rechecked.
     */
    @Override
    protected void setSafetyView(SafeTypeBean safeTypeBean) {
        super.setSafetyView(safeTypeBean);
        tvCountry.setText(safeTypeBean.getCountry());
        tvStandardCode.setText(safeTypeBean.getSafeTypeName());
        showCertifiedVersionView();
    }

    private void saveData() {
        String country = tvCountry.getText().toString();
        String standard = tvStandardCode.getText().toString();
        // Both country and standard need visible text and a code; the first one missing shows its
        // own tip and nothing is sent.
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standard) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        // Each code becomes two hex digits, giving the same four-character layout the safety-type
        // read splits in receive; setSuccess stores this value as the device's safe type.
        safetyParam = LocalUtils.tenTo16Two(country_Code) + LocalUtils.tenTo16Two(saftyCode);
        showProgress(R.string.local_is_setting);
        // The list passed in by updateServerAndPort is copied first, so the server/port writes go
        // ahead of the safety write in one writeData batch.
        updateServerAndPort(at -> {
                    List<SendDataBean> sendDataBeans = new ArrayList<>(at);
                    // The write prefix follows the same family branching as the safety-type read
                    // in readData.
                    if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                        sendDataBeans.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01104804000102" + safetyParam));
                    } else if (DeviceTypeUtil.isStoreH2()) {
                        if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                            sendDataBeans.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01104804000102" + safetyParam));
                        } else {
                            sendDataBeans.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01103421000102" + safetyParam));
                        }
                    } else {
                        sendDataBeans.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01103208000102" + safetyParam));
                    }
                    // isShowNpeView gates the feature writes; bit 1 of funMask3 is set before that
                    // mask is written.
                    if (isShowNpeView()) {
                        //设置拓展位
                        sendDataBeans.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + LocalUtils.tenTo16(exFunMask)));
                        //设置第三组功能位
                        setFunMask3(Utils.setBitOne(funMask3, 1));
                        // This write's key is the command constant itself, which is why receive
                        // matches it with BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 rather than a
                        // named key.
                        sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 + LocalUtils.tenTo16(funMask3)));
                    }
                    sendHelper.writeData(sendDataBeans);
                }
        );
    }

    /***
     * 重启
     */
    private void rebootDevice() {
        // Only the H2, AS2 and HS2 single- and three-phase families get the reboot write; other
        // devices are left as they are.
        if (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            // Created without a key, so its reply matches neither branch of the write handler in
            // receive; its error toast flag is switched off.
            SendDataBean sendDataBean = new SendDataBean("0110801A0001020001");
            sendDataBean.setShowErrorToast(false);
            sendDataBeans.add(sendDataBean);
            sendHelper.writeData(sendDataBeans);
        }
    }

    /**
     * Any exception while parsing, such as a reply shorter than a substring range, hides the
     * progress and is only logged.
     */
    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // Error replies just clear the progress, while timeouts also show a toast; neither
            // reaches the key dispatch.
            if (data.isErrorCode()) {
                hideProgress();
                return;
            }
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (data.isRead()) {
                sendHelper.receiveRead(data, at -> {
                    // A null result from receiveRead only clears the progress; otherwise
                    // parseServerCmd gets the reply first and the funKey picks the parser.
                    if (at == null) {
                        hideProgress();
                    } else {
                        if (parseServerCmd(data)) {
                            return;
                        }
                        switch (data.getFunKey()) {
                            case "STORE_STORE_SAFETY_TYPE":
                                // Characters 6 to 9 of the reply hold four hex digits: for 0A03
                                // the pair 0A is the country and 03 the standard. The converted
                                // codes in these locals are passed to setSafety.
                                safetyType = data.getData().substring(6, 10);
                                BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyType);
                                String country_Code, saftyCode;
                                if (!TextUtils.isEmpty(safetyType) && safetyType.length() == 4) {
                                    //国家
                                    country_Code = LocalUtils.unit16TO10_int(safetyType.substring(0, 2));
                                    AppLog.d("country_Code:" + country_Code);

                                    //安规
                                    saftyCode = LocalUtils.unit16TO10_int(safetyType.substring(2));
                                    AppLog.d("saftyCode:" + saftyCode);
                                    // When SafeTypeUtil.hasSafeType is true, setup mode shows the
                                    // default safe type, or prompts when that default lacks a
                                    // country or safety code, and standalone mode only prompts;
                                    // otherwise the device's codes go to setSafety.
                                    if (SafeTypeUtil.hasSafeType(safetyType)) {
                                        if (isInitParam) {
                                            SafeTypeBean safeTypeBean = SafeTypeUtil.getDefaultSafeType(requireContext());
                                            if (TextUtils.isEmpty(safeTypeBean.getCountryCode()) || TextUtils.isEmpty(safeTypeBean.getSafeCode())) {
                                                ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                                            } else {
                                                setSafetyView(safeTypeBean);
                                            }
                                        } else {
                                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                                        }
                                    } else {
                                        setSafety(country_Code, saftyCode);
                                    }
                                }
                                // Within the key switch only this reply clears the progress.
                                hideProgress();
                                break;
                            case "UPD_STORE_DEVICETIME":
                                // Four hex digits of year start at character 6, then two each for
                                // month, day, hour, minute and second, each converted and joined
                                // as year-month-day hour:minute:second.
                                String year = data.getData().substring(6, 10);
                                String month = data.getData().substring(10, 12);
                                String day = data.getData().substring(12, 14);
                                String hour = data.getData().substring(14, 16);
                                String minute = data.getData().substring(16, 18);
                                String second = data.getData().substring(18, 20);
                                String dateTime = LocalUtils.unit16TO10Add0(year) + "-" + LocalUtils.unit16TO10Add0(month) + "-" + LocalUtils.unit16TO10Add0(day) + " " + LocalUtils.unit16TO10Add0(hour) + ":" + LocalUtils.unit16TO10Add0(minute) + ":" + LocalUtils.unit16TO10Add0(second);
                                tvTime.setText(dateTime);
                                break;
                            case "STORE_GET_EX_FEATURE_PARAM":
                                // Feature masks are the four hex digits at characters 6 to 9,
                                // parsed base 16 into ints.
                                initExFunMaskView(Integer.parseInt(data.getData().substring(6, 10), 16));
                                break;
                            case "KEY_H2_GET_FEATURE_PARAM_3":
                                setFunMask3(Integer.parseInt(data.getData().substring(6, 10), 16));
                                break;
                            case "readBasic_device":
                                // Characters 18 to 57, forty hex digits, are turned into text and
                                // stripped of all whitespace; the serial is kept in deviceSn and
                                // its row is revealed.
                                deviceSn = LocalUtils.convertHexToString(data.getData().substring(18, 58)).replaceAll("\\s*", "").trim();
                                tvInverterSn.setText(deviceSn);
                                tvInverterSnTip.setVisibility(View.VISIBLE);
                                tvInverterSn.setVisibility(View.VISIBLE);
                                break;
                            case "readCertifiedVersion":
                                // Same four-digit field; the row's visibility is then rechecked
                                // with the new value.
                                setCertifiedVersion(data.getData().substring(6, 10));
                                showCertifiedVersionView();
                                break;
                        }
                    }
                });
            } else {
                sendHelper.receiveWrite(data, () -> {
                    // The time write ends here with the phone time stored in onBind8Click, while
                    // the safety write and the feature-mask-3 write both go to setSuccess.
                    if ("STORE_STORE_SET_DEVICETIME".equals(data.getFunKey())) {
                        hideProgress();
                        tvTime.setText(time);
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if ("STORE_STORE_SEND_SAFETY".equals(data.getFunKey()) || BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3.equals(data.getFunKey())) {
                        AppLog.d("设置安规完成：" + data.getData());
                        setSuccess(data.getData());
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void showCertifiedVersionView() {
        // Visibility follows isShowCertifiedVersion; when shown, the text is the inherited
        // certifiedVersion value.
        if (isShowCertifiedVersion()) {
            tvCertifiedVersion.setVisibility(View.VISIBLE);
            tvCertifiedVersionTip.setVisibility(View.VISIBLE);
            tvCertifiedVersion.setText(certifiedVersion);
        } else {
            tvCertifiedVersion.setVisibility(View.GONE);
            tvCertifiedVersionTip.setVisibility(View.GONE);
        }
    }

    private void setSuccess(String data) {
        // Success means characters 2 and 3 of the write reply are 10; anything else shows a
        // failure toast.
        if ("10".equals((data.substring(2, 4)))) {
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam);
            // Passes the device serial and the new safety value to RemoteUtils before the reboot
            // command is queued.
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 3);
            RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), safetyParam);
            rebootDevice();
            // Setup mode keeps the progress shown and advances after a delay; standalone mode
            // shows a non-cancelable countdown dialog whose finish confirmation closes the
            // activity.
            if (isInitParam) {
                gotoBleInit();
            } else {
                hideProgress();
                CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false);
                dialog.setFinishedConfirmListener(this::gotoBleMain);
                dialog.show();
            }
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    private void gotoBleInit() {
        AppLog.d("安规设置完成，等待...");
        // The next step opens 15000 ms later, and bleStoreInitActivity is rechecked then since it
        // may be null.
        HandlerUtil.getHandler().postDelayed(() -> {
            AppLog.d("进入配置下一页...");
            hideProgress();
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.next();
            }
        }, 15000);
    }

    private void gotoBleMain() {
        mContext.finish();
    }

    /**
     * Marks the fragment as a setup step; the inherited isInitSetting is set only for a non-null
     * activity. initView reads isInitParam once, so this must run before the view is built for the
     * setup-mode buttons to appear.
     */
    @Override
    public void showData(IBaseInitActivity activity) {
        this.bleStoreInitActivity = activity;
        isInitParam = true;
        isInitSetting = activity != null;
    }
}
