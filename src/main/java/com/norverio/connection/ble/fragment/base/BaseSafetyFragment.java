/*
 * Keeps a safety type selection, made of a country code and a safety code, for a device settings
 * screen, and shows pickers to change it. initView loads the safety type list that the pickers,
 * setSafety and the picker callbacks search, so it must run first. Every route that changes the
 * selection goes through setSafetyView, which also redraws the NPE row. That row depends on the
 * country, the device type and isInitSetting, and its switch state is bit 14 of exFunMask. For the
 * server address, parseServerCmd stores the host and port the device reports, and
 * updateServerAndPort compares them with a remote lookup to build write commands.
 */
package com.norverio.connection.ble.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSafetyFragment extends BaseFragment {

    /**
     * Selected country code. It feeds the safety code list, the remote server lookup and the
     * Israel check in isShowNpeView.
     */
    protected String country_Code;
    /**
     * Selected safety code. Together with country_Code it picks out one SafeTypeBean.
     */
    protected String saftyCode;
    @BindView(R.id.layout_npe)
    ViewGroup layoutNpe;
    @BindView(R.id.sw_npe)
    Switch swNpe;
    @BindView(R.id.tv_npe_status)
    TextView tvNpeStatus;
    /**
     * Null until setCertifiedVersion runs. isShowCertifiedVersion reports whether it has been set.
     */
    protected String certifiedVersion;

    /**
     * Must be set by the subclass before withNPE can return true. While it is false, the NPE row
     * stays hidden.
     */
    protected boolean isInitSetting;
    /**
     * Bit 14 holds the NPE switch state. The switch listener changes it in place, so subclasses
     * can read the user's choice from here.
     */
    protected int exFunMask;

    protected List<SafeTypeBean> safeTypeDataList;

    protected String deviceSn = "";
    /**
     * Server host and port last reported by the device, filled by parseServerCmd. Both are empty
     * strings until then, so any non-empty remote value counts as a change.
     */
    private String ip = "";
    private String port = "";
    /**
     * Only stored by setFunMask3; nothing in this class reads it.
     */
    protected int funMask3;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The dialogs, setSafety and the picker callbacks iterate this list, so they depend on
        // initView having run first.
        safeTypeDataList = SafeTypeUtil.getSafeTypeListByCountry(requireContext(), SafeTypeUtil.getDeviceSafeTypeCountryCode());
    }

    protected void showSafetyCodeDialog() {
        List<ValueBean> safeCodeByCountry = SafeTypeUtil.getSafeCodeByCountry(requireContext(), country_Code, safeTypeDataList);
        // No dialog is shown when the current country has no safety codes.
        if (safeCodeByCountry.isEmpty()) {
            return;
        }
        // The loop has no break, so if a code appears twice, the last position is preselected.
        int index = -1;
        for (int i = 0; i < safeCodeByCountry.size(); i++) {
            if (safeCodeByCountry.get(i).getValue().equals(saftyCode)) {
                index = i;
            }
        }
        // When the current code is not listed, this falls back to the default safe type's code,
        // but only if that default has a country code. Otherwise index stays -1 and is passed to
        // the picker as is.
        if (index == -1) {
            SafeTypeBean defaultSafeType = SafeTypeUtil.getDefaultSafeType(requireContext());
            if (!TextUtils.isEmpty(defaultSafeType.getCountryCode())) {
                for (int i = 0; i < safeCodeByCountry.size(); i++) {
                    if (safeCodeByCountry.get(i).getValue().equals(defaultSafeType.getSafeCode())) {
                        index = i;
                    }
                }
            }
        }
        ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), safeCodeByCountry, index,
                (position, selectedItem1) -> {
                    // Applies the first bean that matches both the picked code and the current
                    // country, because the same code can also be listed under other countries.
                    for (SafeTypeBean safeTypeBean : safeTypeDataList) {
                        if (selectedItem1.getValue().equals(safeTypeBean.getSafeCode())
                                && safeTypeBean.getCountryCode().equals(country_Code)) {
                            setSafetyView(safeTypeBean);
                            break;
                        }
                    }
                }).show();
    }

    protected void showCountryDialog() {
        List<ValueBean> safeTypeCountry = SafeTypeUtil.getSafeTypeCountry(requireContext(), safeTypeDataList);
        if (safeTypeCountry.isEmpty()) {
            return;
        }
        int index = -1;
        for (int i = 0; i < safeTypeCountry.size(); i++) {
            if (safeTypeCountry.get(i).getValue().equals(country_Code)) {
                index = i;
            }
        }
        // Same fallback as in the safety code dialog, here matching the default's country code.
        if (index == -1) {
            SafeTypeBean defaultSafeType = SafeTypeUtil.getDefaultSafeType(requireContext());
            if (!TextUtils.isEmpty(defaultSafeType.getCountryCode())) {
                for (int i = 0; i < safeTypeCountry.size(); i++) {
                    if (safeTypeCountry.get(i).getValue().equals(defaultSafeType.getCountryCode())) {
                        index = i;
                    }
                }
            }
        }

        ViewUtils.showCompensationModePicker(
                ActivityUtils.getTopActivity(),
                safeTypeCountry,
                index,
                (position, selectedItem) -> {
                    // Picking a country applies the first bean listed for it, so the safety code
                    // resets to that country's first entry in safeTypeDataList.
                    for (SafeTypeBean safeTypeBean : safeTypeDataList) {
                        if (selectedItem.getValue().equals(safeTypeBean.getCountryCode())) {
                            setSafetyView(safeTypeBean);
                            break;
                        }
                    }
                }
        ).show();
    }

    protected void setSafetyView(SafeTypeBean safeTypeBean) {
        country_Code = safeTypeBean.getCountryCode();
        saftyCode = safeTypeBean.getSafeCode();
        // The NPE row is redrawn because its visibility depends on the new country_Code.
        setNpeView();
    }

    /**
     * Both arguments must be non-null, because equals is called on them. With no break, every
     * matching bean is applied and the last one wins. With no match, the selection stays
     * unchanged.
     */
    protected void setSafety(String country, String safetyCode) {
        for (SafeTypeBean safeTypeBean : safeTypeDataList) {
            if (safetyCode.equals(safeTypeBean.getSafeCode()) && country.equals(safeTypeBean.getCountryCode())) {
                setSafetyView(safeTypeBean);
            }
        }
    }

    /**
     * For example, "03F5" parses as hex 1013, and 1013/1000f gives "V1.013". "0000" and "FFFF", in
     * any case, give "V1.012". A null or non-hex string makes parseInt throw
     * NumberFormatException.
     */
    protected void setCertifiedVersion(String version) {
        if ("0000".equals(version) || "FFFF".equalsIgnoreCase(version)) {
            certifiedVersion = "V" + (1.012f);
        } else {
            int customNum = Integer.parseInt(version, 16);
            certifiedVersion = "V" + (customNum / (1000f));
        }
    }

    public boolean isShowCertifiedVersion() {
        return !TextUtils.isEmpty(certifiedVersion);
    }

    /**
     * Returns either an empty list or a single read query, whose reply parseServerCmd handles. The
     * query is set to show no error toast and to ignore errors and timeouts.
     */
    protected List<SendDataBean> getReadServerPortCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (isSupportServerAtCmd()) {
            sendDataBeanList.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        }
        for (SendDataBean sendDataBean : sendDataBeanList) {
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
            sendDataBean.setIgnoreTimeOut(true);
        }
        return sendDataBeanList;
    }

    /**
     * Returns true for any reply with the JSON prefix, even when it carries no server block, so
     * the caller treats that reply as consumed. ip and port change only when the server block is
     * present. It must run before updateServerAndPort so that method compares against the device's
     * values.
     */
    protected boolean parseServerCmd(ReceiveDataBean receiveDataBean) {
        String data = receiveDataBean.getData();
        if (data.startsWith("0JSON=")) {
            String jsonStr = BluFiUtils.parseNormalJsonData("0JSON=", data);
            BluFiMainInfo serverResult = new Gson().fromJson(jsonStr, new TypeToken<BluFiMainInfo>() {
            }.getType());
            if (serverResult != null && serverResult.getServerinformation() != null) {
                ip = serverResult.getServerinformation().getHost();
                port = String.valueOf(serverResult.getServerinformation().getPort());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The callback gets an empty list when server commands are unsupported or the lookup result is
     * null; otherwise it gets the write commands.
     */
    public void updateServerAndPort(ICallback<List<SendDataBean>> sendDataBeanListCallback) {
        if (!isSupportServerAtCmd()) {
            sendDataBeanListCallback.action(new ArrayList<>());
            return;
        }
        RemoteUtils.getServerPort(deviceSn, ip, port, country_Code, serviceResult -> {
            if (serviceResult != null) {
                List<SendDataBean> serverSettingList = new ArrayList<>();
                // An encrypted-server result writes only the backup host and port; any other
                // result writes only the main ones.
                if (serviceResult.isEncryptServer) {
                    // Commands are added only when both values are non-empty and at least one
                    // differs from the device's. For example, device "h":"1883" and lookup
                    // "h":"8883" produce both the host and the port command, since the two are
                    // always written as a pair.
                    if (!TextUtils.isEmpty(serviceResult.backupServer)
                            && !TextUtils.isEmpty(serviceResult.backupPort)
                            && (!serviceResult.backupServer.equals(ip)
                            || !serviceResult.backupPort.equals(port))) {
                        serverSettingList.add(SendDataBean.at("0AT+SBPHOST=", "0AT+SBPHOST=" + serviceResult.backupServer));
                        serverSettingList.add(SendDataBean.at("0AT+SBPPORT=", "0AT+SBPPORT=" + serviceResult.backupPort));
                    }
                } else {
                    if (!TextUtils.isEmpty(serviceResult.mainServer)
                            && !TextUtils.isEmpty(serviceResult.mainPort)
                            && (!serviceResult.mainServer.equals(ip)
                            || !serviceResult.mainPort.equals(port))) {
                        serverSettingList.add(SendDataBean.at("0AT+SHOST=", "0AT+SHOST=" + serviceResult.mainServer));
                        serverSettingList.add(SendDataBean.at("0AT+SPORT=", "0AT+SPORT=" + serviceResult.mainPort));
                    }
                }

                // Same flags as the read query, so a failed write stays silent.
                for (SendDataBean sendDataBean : serverSettingList) {
                    sendDataBean.setShowErrorToast(false);
                    sendDataBean.setIgnoreError(true);
                    sendDataBean.setIgnoreTimeOut(true);
                }
                sendDataBeanListCallback.action(serverSettingList);
            } else {
                sendDataBeanListCallback.action(new ArrayList<>());
            }
        });
    }

    /**
     * The checks run in order: the feature config, EMS module logic, US or M2 protocol device
     * types, then whether the BLE link is BluFi. The first one that fails returns false. This also
     * stops updateServerAndPort from starting a remote lookup.
     */
    public boolean isSupportServerAtCmd() {
        if (!LocalFunConfig.isEnableChangeServer()) {
            return false;
        }
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            return false;
        }
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
        || DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return false;
        }
        return BleFunManager.getInstance().isBluFiBle();
    }

    /**
     * True only when isInitSetting is set and the device type is one of the HS2, H2 or AS2
     * single-phase or three-phase families.
     */
    public boolean withNPE() {
        if (!isInitSetting) {
            return false;
        }
        return DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    protected boolean isShowNpeView() {
        // country_Code is passed through LocalUtils.tenTo16Two before the Israel safe type check.
        return withNPE() && SafeTypeUtil.isIsraelSafeType(LocalUtils.tenTo16Two(country_Code));
    }

    /**
     * Stores the mask, installs the switch listener and then draws the row. swNpe must already be
     * bound when this is called.
     */
    protected void initExFunMaskView(int exFunMask) {
        this.exFunMask = exFunMask;
        swNpe.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked in setNpeView also fires this listener. Ignoring changes not made by a
            // press stops a redraw from rewriting the mask.
            if (!buttonView.isPressed()) {
                return;
            }
            // For example, with exFunMask 0, switching on gives 16384, which is bit 14 set.
            // Switching off clears only that bit and leaves the others.
            BaseSafetyFragment.this.exFunMask = isChecked ? Utils.setBitOne(BaseSafetyFragment.this.exFunMask, 14) : Utils.setBitZero(BaseSafetyFragment.this.exFunMask, 14);
            setNpeView();
        });
        setNpeView();
    }

    protected void setFunMask3(int funMask3) {
        this.funMask3 = funMask3;
    }

    private void setNpeView() {
        if (isShowNpeView()) {
            layoutNpe.setVisibility(View.VISIBLE);
            // The switch is set from the mask, and the label then reads back the switch state just
            // set.
            swNpe.setChecked(Utils.isBitOne(exFunMask, 14));
            tvNpeStatus.setText(swNpe.isChecked() ? R.string.local_switch_on : R.string.local_switch_off);
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes up no space.
            layoutNpe.setVisibility(View.GONE);
        }
    }
}
