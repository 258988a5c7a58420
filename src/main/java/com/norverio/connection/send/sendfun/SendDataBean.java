/*
 * Describes one outgoing command and how it should be sent. The command can be plain Modbus, which
 * is the default, or AT, micro Modbus or EMS. The static factories set cmdType and attach the
 * matching payload. For EMS commands, a SettingDeviceBean is serialized to JSON and wrapped in an
 * AT setting-device write. Other fields tune sending: resend counting, delay, AT timeout, whether
 * to ignore errors or timeouts, whether to check the reply, a target address, and the EMS serial
 * numbers to control.
 */
package com.norverio.connection.send.sendfun;

import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.micro.cmd.MicroCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SendDataBean {
    /**
     * These four codes are the only values the factories assign to cmdType, and each is tested by
     * exactly one isXxxCmd method.
     */
    private static final int CMD_TYPE_MOD_BUS = 1;
    private static final int CMD_TYPE_AT = 2;
    private static final int CMD_TYPE_MICRO_MOD_BUS = 3;
    private static final int CMD_TYPE_EMS = 4;

    /**
     * Public and settable, so a caller can change the command kind after construction. A bean
     * built with a plain constructor stays Modbus.
     */
    public int cmdType = CMD_TYPE_MOD_BUS;
    public String funKey;
    public String funCode;
    public MicroCmd microCmd;
    public AtStringCmd emsCmd;
    public SettingDeviceBean settingDeviceBean;
    private int resendTime;
    private boolean showErrorToast = true;
    private long delayTime;
    private int atTimeOut;
    private boolean isIgnoreError = false;
    private boolean ignoreTimeOut = false;
    private boolean checkData = true;
    /**
     * A value of -1 means no explicit address. Any other value, including 0, makes
     * isSpecialAddress true.
     */
    private int address = -1;
    private String sn;
    private boolean emsMultiSendFun = false;
    private List<String> emsControlSnList;


    /**
     * Uses the key as the function code as well, which is the case for most callers. The
     * two-argument constructor lets them differ.
     */
    public SendDataBean(String funKey) {
        this.funKey = funKey;
        funCode = funKey;
    }

    public SendDataBean(String funKey, String funCode) {
        this.funKey = funKey;
        this.funCode = funCode;
    }

    /**
     * The AT command text travels in funCode, so funKey only identifies the request.
     */
    public static SendDataBean at(String funKey, String funCode) {
        SendDataBean send = new SendDataBean(funKey, funCode);
        send.cmdType = CMD_TYPE_AT;
        return send;
    }

    public static SendDataBean microModBus(String funKey, MicroCmd microCmd) {
        SendDataBean send = new SendDataBean(funKey);
        send.microCmd = microCmd;
        send.cmdType = CMD_TYPE_MICRO_MOD_BUS;
        return send;
    }

    /**
     * The bean is kept next to its serialized form so reply handling can look at the original
     * request without parsing the JSON again.
     */
    public static SendDataBean emsModbus(String funKey, SettingDeviceBean bean) {
        SendDataBean send = new SendDataBean(funKey);
        send.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(bean));
        send.settingDeviceBean = bean;
        send.cmdType = CMD_TYPE_EMS;
        return send;
    }

    public static SendDataBean emsReadDataId(String funKey, DataIdBean dataIdBean) {
        SendDataBean send = new SendDataBean(funKey);
        send.cmdType = CMD_TYPE_EMS;
        // Each read gets a fresh random UUID as its identifier, so two reads of the same data ID
        // still produce distinct requests.
        SettingDeviceBean bean = SettingDeviceCreator.readDataId(UUID.randomUUID().toString(), dataIdBean);
        send.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(bean));
        send.settingDeviceBean = bean;
        return send;
    }

    public static SendDataBean emsWriteDataId(String funKey, DataIdBean dataIdBean) {
        SendDataBean send = new SendDataBean(funKey);
        send.cmdType = CMD_TYPE_EMS;
        SettingDeviceBean bean = SettingDeviceCreator.writeDataId(UUID.randomUUID().toString(), dataIdBean);
        send.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(bean));
        send.settingDeviceBean = bean;
        return send;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setCheckData(boolean checkData) {
        this.checkData = checkData;
    }

    public boolean isModbusCmd() {
        return CMD_TYPE_MOD_BUS == cmdType;
    }

    public boolean isAtCmd() {
        return CMD_TYPE_AT == cmdType;
    }

    public boolean isMicroCmd() {
        return CMD_TYPE_MICRO_MOD_BUS == cmdType;
    }

    public boolean isEmsCmd() {
        return CMD_TYPE_EMS == cmdType;
    }

    public void addResendTime() {
        resendTime++;
    }

    /**
     * Allows one resend: after one addResendTime call resendTime is 1 and this is false, and after
     * a second call it is 2 and this is true.
     */
    public boolean isOverResendTime() {
        return resendTime > 1;
    }

    /**
     * Reply checking applies only to Modbus and AT commands. Micro and EMS commands always report
     * false here, whatever setCheckData was given.
     */
    public boolean isCheckData() {
        if (!isModbusCmd() && !isAtCmd()) {
            return false;
        }
        return checkData;
    }

    public int getAtTimeOut() {
        return atTimeOut;
    }

    public void setAtTimeOut(int atTimeOut) {
        this.atTimeOut = atTimeOut;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public boolean isSpecialAddress() {
        return address != -1;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFunKey() {
        return funKey;
    }

    public void setFunKey(String funKey) {
        this.funKey = funKey;
    }

    public boolean isIgnoreError() {
        return isIgnoreError;
    }

    public void setIgnoreError(boolean ignoreError) {
        isIgnoreError = ignoreError;
    }

    public boolean isIgnoreTimeOut() {
        return ignoreTimeOut;
    }

    public void setIgnoreTimeOut(boolean ignoreTimeOut) {
        this.ignoreTimeOut = ignoreTimeOut;
    }

    /**
     * Non-null but empty counts the same as null, so only a list with at least one serial number
     * directs the command to specific devices.
     */
    public boolean isEmsSpecialControlSn() {
        return emsControlSnList != null && !emsControlSnList.isEmpty();
    }

    public List<String> getEmsControlSnList() {
        return emsControlSnList;
    }

    public void setEmsControlSnList(List<String> emsControlSnList) {
        this.emsControlSnList = emsControlSnList;
    }

    /**
     * Replaces any earlier list with a new list holding only this serial number.
     */
    public void setEmsControlSn(String sn) {
        emsControlSnList = new ArrayList<>();
        emsControlSnList.add(sn);
    }

    public boolean isEmsMultiSendFun() {
        return emsMultiSendFun;
    }

    public void setEmsMultiSendFun(boolean emsMultiSendFun) {
        this.emsMultiSendFun = emsMultiSendFun;
    }
}
