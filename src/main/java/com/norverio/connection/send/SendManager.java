/*
 * Sends read, write and AT commands through a sender chosen by the current send type, and matches
 * the replies that come back as EventBus events to the request that is pending. Only one request
 * is tracked at a time, in lastSendDataBean, together with its read/write flag and the toString()
 * tag of the callback that issued it. Replies from the Wi-Fi and BLE handlers are checked, wrapped
 * in a ReceiveDataBean and delivered to each registered callback whose toString() equals that tag.
 * A 15-second timeout is posted on the main looper, where the subscribers also run, so pending
 * state is touched from the main thread. A reply that does not match the pending request is
 * dropped without clearing the timeout, so the request keeps waiting.
 */
package com.norverio.connection.send;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.ISendFun;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendManager {
    /**
     * Result codes returned by checkReceiveData: the reply is accepted, the reply matches but
     * reports bad data, or the reply belongs to some other request and is ignored.
     */
    private static final int CODE_CORRECT = 0;
    private static final int CODE_CMD_DATA_ERROR = 1;
    private static final int CODE_RECEIVE_NOT_MATCH = 2;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private volatile static SendManager instance;
    /**
     * Read/write flag of the pending request, set in sendData and read by the reply handlers, the
     * timeout and the multi-send path.
     */
    private boolean readData = true;
    /**
     * The single pending request; null means nothing is pending, and both reply handlers then
     * return at once.
     */
    private volatile static SendDataBean lastSendDataBean;
    private volatile static String sendType;
    /**
     * toString() of the callback passed to read/write; delivery compares each registered
     * callback's toString() against it.
     */
    private volatile static String curReceiveCallbackTag = "";
    private final SenderFactory senderFactory = new SenderFactory();
    private final List<IReceiveCallback> receiveList = Collections.synchronizedList(new ArrayList<IReceiveCallback>());
    /**
     * Posts to the main looper, so the timeout runnable never runs at the same time as the
     * MAIN-thread EventBus subscribers.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The static fields outlive destroy(), so a new instance resets the pending request and tag
     * here.
     */
    private SendManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lastSendDataBean = null;
        curReceiveCallbackTag = "";
    }

    public static SendManager getInstance() {
        if (null == instance) {
            synchronized (SendManager.class) {
                if (null == instance) {
                    instance = new SendManager();
                }
            }
        }
        return instance;
    }

    /**
     * Selects the sender used by every later send; if SenderFactory returns null for it, sends are
     * silently skipped.
     */
    public void setSendType(String sendType) {
        SendManager.sendType = sendType;
    }

    public static String getSendType() {
        return sendType;
    }

    /**
     * AT commands bypass sendData, so they set no pending request and start no timeout.
     */
    public void sendAtCmd(String atCmd) {
        ISendFun send = senderFactory.getSender(sendType);
        if (send != null) {
            send.send(SendDataBean.at(atCmd, atCmd));
        }
    }

    /**
     * The timeout is stored on the bean for the sender to use; it does not change the 15-second
     * manager timeout.
     */
    public void sendAtCmd(String atCmd, int timeOut) {
        ISendFun send = senderFactory.getSender(sendType);
        if (send != null) {
            SendDataBean sendDataBean = SendDataBean.at(atCmd, atCmd);
            sendDataBean.setAtTimeOut(timeOut);
            send.send(sendDataBean);
        }
    }

    /**
     * The callback is only used for its toString() tag here; it must also be registered with
     * registerCallback to get the reply.
     */
    public void read(IReceiveCallback function, SendDataBean sendDataBean) {
        sendData(function.toString(), sendDataBean, true);
    }

    public void read(IReceiveCallback function, String address, String command) {
        read(function, new SendDataBean(address, command));
    }

    public void write(IReceiveCallback function, SendDataBean sendDataBean) {
        sendData(function.toString(), sendDataBean, false);
    }

    public void write(IReceiveCallback function, String address, String command) {
        write(function, new SendDataBean(address, command));
    }

    /**
     * The address parameter receives the callback tag. A new send replaces any pending request, so
     * a late reply to the old one is checked against the new request.
     */
    private void sendData(String address, SendDataBean sendDataBean, boolean readData) {
        ISendFun send = senderFactory.getSender(sendType);
        if (send != null) {
            // The request is recorded before send() so that a reply arriving during or right after
            // the send finds it pending.
            this.readData = readData;
            sendDataBean = changeData(sendDataBean, readData);
            lastSendDataBean = sendDataBean;
            curReceiveCallbackTag = address;
            send.send(sendDataBean);
            if (AppLog.isPrint) {
                if (sendDataBean.isEmsCmd()) {
                    Log.i("woaini", "send data:====" + sendDataBean.funKey + "=========" + sendDataBean.emsCmd.stringData());
                } else if (sendDataBean.isMicroCmd()) {
                    Log.i("woaini", "send data:====" + sendDataBean.funKey + "=========" + sendDataBean.microCmd.cmdString());
                } else
                    Log.i("woaini", "send data:====" + sendDataBean.funKey + "=========" + sendDataBean.funCode);
            }
            // Restarts the 15-second timeout for this request.
            checkTimeOut();
        }
    }

    /**
     * In EMS module mode a Modbus request is wrapped into an EMS setting bean with a fresh UUID;
     * the BLE handler later accepts only the reply carrying that UUID.
     */
    private SendDataBean changeData(SendDataBean sendDataBean, boolean readData) {
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            if (sendDataBean.isModbusCmd()) {
                List<String> controlDeviceSnList = new ArrayList<>();
                // Targets either the request's own SN list or, by default, the single current
                // control device SN.
                if (sendDataBean.isEmsSpecialControlSn())
                    controlDeviceSnList.addAll(sendDataBean.getEmsControlSnList());
                else controlDeviceSnList.add(EmsDataManager.getInstance().getControlDeviceSn());
                SettingDeviceBean settingDeviceBean = readData ?
                        SettingDeviceCreator.readModbus(UUID.randomUUID().toString(), controlDeviceSnList, sendDataBean.funCode) :
                        SettingDeviceCreator.writeModbus(UUID.randomUUID().toString(), controlDeviceSnList, sendDataBean.funCode);
                SendDataBean emsSendBean = SendDataBean.emsModbus(sendDataBean.funKey, settingDeviceBean);
                // Copies funCode and the flags so that reply checking and toast handling behave as
                // for the unwrapped request.
                emsSendBean.funCode = sendDataBean.funCode;
                emsSendBean.setShowErrorToast(sendDataBean.isShowErrorToast());
                emsSendBean.setIgnoreError(sendDataBean.isIgnoreError());
                emsSendBean.setEmsMultiSendFun(sendDataBean.isEmsMultiSendFun());
                return emsSendBean;
            }
        }
        return sendDataBean;
    }

    //销毁资源
    public void destroy() {
        if (EventBus.getDefault().isRegistered(SendManager.this)) {
            EventBus.getDefault().unregister(SendManager.this);
        }
        clearTimeOut();
        instance = null;
    }

    //注册与取消注册
    public void registerCallback(IReceiveCallback receiveCallback) {
        if (receiveCallback == null) {
            return;
        }
        if (!receiveList.contains(receiveCallback)) {
            receiveList.add(receiveCallback);
        }
    }

    /**
     * Removes every equal entry; the index is stepped back after a removal so the element shifted
     * into that slot is also checked.
     */
    public void unregisterCallback(IReceiveCallback receiveCallback) {
        for (int i = 0; i < receiveList.size(); i++) {
            if (receiveList.get(i).equals(receiveCallback)) {
                receiveList.remove(i);
                i--;
            }
        }
    }

    /**
     * Only one timeout is ever posted: any earlier one is removed before the 15000 ms delay is
     * posted again.
     */
    private void checkTimeOut() {
        clearTimeOut();
        mHandler.postDelayed(timeOutRunnable, 15000L);
    }

    private void clearTimeOut() {
        mHandler.removeCallbacks(timeOutRunnable);
    }

    /**
     * On timeout, a write in multi-send mode is reported through setMultiSendResult with empty
     * data and an error. Otherwise a timed-out result is delivered only when the request asks for
     * an error toast; if not, nothing is delivered and the request stays pending.
     */
    private final Runnable timeOutRunnable = () -> {
        if (setMultiSendResult("", true)) {
            return;
        }
        if (showErrorToast()) {
            ReceiveDataBean receiveDataBean = new ReceiveDataBean(lastSendDataBean.funKey, "");
            receiveDataBean.setShowErrorToast(lastSendDataBean.isShowErrorToast());
            receiveDataBean.setIgnoreTimeout(lastSendDataBean.isIgnoreTimeOut());
            // The request is cleared before delivery so that a callback may start a new send from
            // inside receive().
            lastSendDataBean = null;
            receiveDataBean.setTimeOut(true);
            receiveDataBean.setRead(readData);
            for (IReceiveCallback call : receiveList) {
                if (call.toString().equals(curReceiveCallbackTag)) {
                    call.receive(receiveDataBean);
                }
            }
        }
    };

    /**
     * Handles Wi-Fi replies. The data is treated as a hex string whose characters 2-3 hold the
     * function code and 4-5 the byte count of a read reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        if (lastSendDataBean == null) {
            return;
        }
        String data = event.getData();
        if (AppLog.isPrint) {
            Log.i("woaini", "wifi receive data:==" + LocalUtils.isErrorCode(data, false) + "=======" + lastSendDataBean.funKey + "======dddddd===" + data);
        }
        boolean checkError = false;
        if (lastSendDataBean.isModbusCmd()) {
            if (readData) {
                // For read functions 03, 33, 35 and 04 a byte count of zero marks an error. A
                // count that differs from twice the value of funCode from index 8 means the reply
                // is for another request, so it is dropped; for example "000A" there expects 20,
                // i.e. "14".
                if (data.length() > 4 && (data.startsWith("03", 2) || data.startsWith("33", 2)
                        || data.startsWith("35", 2) || data.startsWith("04", 2))) {
                    if (Integer.parseInt(data.substring(4, 6), 16) == 0) {
                        checkError = true;
                    } else if (Integer.parseInt(data.substring(4, 6), 16) != Integer.parseInt(lastSendDataBean.funCode.substring(8), 16) * 2) {
                        return;
                    }
                }
            } else if (lastSendDataBean.isModbusCmd()) {
                // A write reply must have function 10 and echo characters 4-11 of funCode,
                // compared without case; anything else is marked as an error.
                if (data.length() < 12 || !data.startsWith("10", 2) || !data.substring(4, 12).equalsIgnoreCase(lastSendDataBean.funCode.substring(4, 12))) {
                    checkError = true;
                }
            }
        }
        // The timeout is cleared only after the reply has been accepted as belonging to this
        // request.
        clearTimeOut();
        // Unlike the BLE path, the event's data type is used as the key instead of the request's
        // funKey.
        ReceiveDataBean receiveDataBean = new ReceiveDataBean(event.getDataType(), data);
        receiveDataBean.setErrorCode(LocalUtils.isErrorCode(data));
        receiveDataBean.setShowErrorToast(lastSendDataBean.isShowErrorToast());
        receiveDataBean.setSn(lastSendDataBean.getSn());
        receiveDataBean.setAddress(lastSendDataBean.getAddress());
        // The check error only raises the flag when LocalUtils did not already report an error
        // code, and a toast is shown only if the request asks for it.
        if (!receiveDataBean.isErrorCode() && checkError) {
            receiveDataBean.setErrorCode(true);
            if (showErrorToast()) {
                if (readData) {
                    ToastUtils.showShort(R.string.local_data_error);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
        }
        lastSendDataBean = null;
        // The result counts as a timeout when the Wi-Fi controller marks the event type as
        // TIME_OUT.
        receiveDataBean.setTimeOut(WifiDataController.TIME_OUT.equals(event.getDataType()));
        receiveDataBean.setRead(readData);
        for (IReceiveCallback call : receiveList) {
            if (call.toString().equals(curReceiveCallbackTag)) {
                call.receive(receiveDataBean);
            }
        }
    }

    /**
     * Handles BLE replies. Timeout and exception events skip all checks and go straight to
     * delivery with the raw data. Other replies pass the EMS matching and decoding, then the
     * optional checkReceiveData test; any exception thrown is caught and only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            if (lastSendDataBean == null) {
                return;
            }
            String data = event.getData();
            boolean isError = false;
            List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList = null;
            SettingDeviceBean.ContextBean.ReadingDeviceBean newListBean = null;
            if (!event.isTimeout() && !event.isException()) {
                if (AppLog.isPrint) {
                    Log.i("woaini", "ble receive data:====error====" + LocalUtils.isErrorCode(data, false) + "====key===" + lastSendDataBean.funKey+ "======response===" + data);
                }
                boolean checkData = lastSendDataBean.isCheckData();
                // EMS replies are first filtered by the command's match rule and then parsed from
                // JSON into a SettingDeviceBean.
                if (lastSendDataBean.isEmsCmd()) {
                    boolean isMatch = lastSendDataBean.emsCmd.matchRule(data);
                    if (!isMatch) {
                        return;
                    }
                    SettingDeviceBean settingDeviceBean;
                    try {
                        settingDeviceBean = lastSendDataBean.emsCmd.changeBean(data, SettingDeviceBean.class);
                    } catch (Exception e) {
                        settingDeviceBean = null;
                        if (lastSendDataBean != null) {
                            // On a parse failure the request's resend count is raised, and it is
                            // sent again until its resend limit is passed.
                            lastSendDataBean.addResendTime();
                            if (!lastSendDataBean.isOverResendTime()) {
                                sendData(curReceiveCallbackTag, lastSendDataBean, this.readData);
                            }
                        }
                    }
                    // Only a reply with the UUID given to the request in changeData is handled;
                    // any other is dropped and the timeout keeps running.
                    boolean isCurUUID = lastSendDataBean.settingDeviceBean.getContext().getUUID().equals(settingDeviceBean.getContext().getUUID());
                    if (isCurUUID) {
                        // A setting reply counts as an error when any device entry has an error
                        // code other than "0".
                        if (lastSendDataBean.settingDeviceBean.isSettingDeviceFun() && settingDeviceBean.isSettingDeviceRsp()) {
                            checkData = false;
                            for (SettingDeviceBean.ContextBean.WriteDeviceBean settingDeviceBean1 : settingDeviceBean.getContext().getSettingDevice()) {
                                if (!"0".equals(settingDeviceBean1.getErrCode())) {
                                    isError = true;
                                    break;
                                }
                            }
                        } else if (lastSendDataBean.settingDeviceBean.isReadingDeviceFun() && settingDeviceBean.isReadingDeviceRsp()) {
                            checkData = false;
                            // Only the first reading-device entry is used. Its values are copied
                            // into the request's own reading bean together with the request time,
                            // and that bean is passed on as newListBean.
                            SettingDeviceBean.ContextBean.ReadingDeviceBean readingDeviceBean = settingDeviceBean.getContext().getReadingDevice().get(0);
                            int length = readingDeviceBean.getDataValue().length;
                            String[] dataValue = new String[length];
                            for (int i = 0; i < length; i++) {
                                if ("0".equals(readingDeviceBean.getErrCode()[0])) {
                                    dataValue[i] = readingDeviceBean.getDataValue()[i];
                                }
                            }
                            lastSendDataBean.settingDeviceBean.getContext().getReadingDevice().get(0).setDataValue(dataValue);
                            newListBean = lastSendDataBean.settingDeviceBean.getContext().getReadingDevice().get(0);
                            newListBean.setTime(lastSendDataBean.settingDeviceBean.getTime());
                        } else if (lastSendDataBean.settingDeviceBean.isModbusFun() && settingDeviceBean.isModbusRsp()) {
                            // In multi-send mode each SN in the reply gets its own entry: a
                            // non-"0" error code marks it failed; otherwise its Modbus fields are
                            // rebuilt into a hex string and checked like a direct reply.
                            if (lastSendDataBean.isEmsMultiSendFun()) {
                                if (AppLog.isPrint) {
                                    Log.i("woaini", "ble receive data:====ems multi modbus====" + GsonUtils.toJson(settingDeviceBean.getContext().getTransModbus()));
                                }
                                emsMultiSnRespDataBeanList = new ArrayList<>();
                                for (SettingDeviceBean.ContextBean.TransModbusBean transModbusEntity : settingDeviceBean.getContext().getTransModbus()) {
                                    EmsMultiSnRespDataBean emsMultiSnRespDataBean = new EmsMultiSnRespDataBean();
                                    emsMultiSnRespDataBean.sn = transModbusEntity.getSN();
                                    if ("0".equals(transModbusEntity.getErrCode()[0])) {
                                        emsMultiSnRespDataBean.recData = changeModbusBeanTosString(transModbusEntity);
                                        emsMultiSnRespDataBean.error = checkReceiveData(lastSendDataBean, readData, emsMultiSnRespDataBean.recData) != CODE_CORRECT;
                                    } else {
                                        emsMultiSnRespDataBean.error = true;
                                    }
                                    emsMultiSnRespDataBeanList.add(emsMultiSnRespDataBean);
                                }
                            } else {
                                // In single mode the first Modbus entry is rebuilt into a hex
                                // string, which replaces data so that the usual checks and
                                // callbacks see a plain Modbus reply.
                                SettingDeviceBean.ContextBean.TransModbusBean transModbusEntity = settingDeviceBean.getContext().getTransModbus().get(0);
                                isError = !"0".equals(transModbusEntity.getErrCode()[0]);
                                data = changeModbusBeanTosString(transModbusEntity);
                                checkData = true;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // A reply judged not to match returns early, leaving the request pending and the
                // timeout running.
                if (checkData) {
                    int result = checkReceiveData(lastSendDataBean, readData, data);
                    if (CODE_RECEIVE_NOT_MATCH == result) {
                        return;
                    } else if (CODE_CMD_DATA_ERROR == result) {
                        isError = true;
                    }
                }
            }
            clearTimeOut();
            // A write in multi-send mode is delivered by setMultiSendResult instead of the normal
            // path.
            if (setMultiSendResult(data, isError)) {
                return;
            }
            ReceiveDataBean receiveDataBean = new ReceiveDataBean(lastSendDataBean.funKey, data);
            // LocalUtils decides whether the data is an error code; its second argument is true
            // only when the request shows error toasts and does not ignore errors.
            receiveDataBean.setErrorCode(LocalUtils.isErrorCode(data, lastSendDataBean.isShowErrorToast() && !lastSendDataBean.isIgnoreError()));
            receiveDataBean.setShowErrorToast(lastSendDataBean.isShowErrorToast());
            receiveDataBean.setSn(lastSendDataBean.getSn());
            receiveDataBean.setAddress(lastSendDataBean.getAddress());
            receiveDataBean.setIgnoreError(lastSendDataBean.isIgnoreError());
            receiveDataBean.setIgnoreTimeout(lastSendDataBean.isIgnoreTimeOut());
            if (newListBean != null) {
                receiveDataBean.setReadingDeviceBean(newListBean);
            }
            if (emsMultiSnRespDataBeanList != null) {
                receiveDataBean.setEmsMultiSnRespDataBeanList(emsMultiSnRespDataBeanList);
            }

            // An error found by the checks above is added only if LocalUtils did not already flag
            // one, and the toast text depends on whether the request was a read or a write.
            if (!receiveDataBean.isErrorCode() && isError) {
                receiveDataBean.setErrorCode(true);
                if (showErrorToast()) {
                    if (readData) {
                        ToastUtils.showShort(R.string.local_data_error);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                }
            }
            lastSendDataBean = null;
            receiveDataBean.setTimeOut(event.isTimeout());
            receiveDataBean.setRead(readData);
            for (IReceiveCallback call : receiveList) {
                if (call.toString().equals(curReceiveCallbackTag)) {
                    call.receive(receiveDataBean);
                }
            }
        } catch (Exception ex) {
            if (AppLog.isPrint) {
                Log.i("woaini", "========ex======" + ex.toString());
            }
        }
    }

    /**
     * False when nothing is pending, so callers need no separate null check.
     */
    private boolean showErrorToast() {
        return lastSendDataBean != null && lastSendDataBean.isShowErrorToast();
    }

    /**
     * Multi-send mode applies to write requests that are Modbus commands and carry an SN, while
     * the device control helper has multi-send turned on. Such results are delivered with the
     * multi-send flag, and true is returned so the caller stops.
     */
    private boolean setMultiSendResult(String data, boolean isError) {
        boolean isMultiMsgFun = BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend();
        if (isMultiMsgFun && lastSendDataBean.isModbusCmd() && !TextUtils.isEmpty(lastSendDataBean.getSn()) && !readData) {
            ReceiveDataBean receiveDataBean = new ReceiveDataBean(lastSendDataBean.funKey, data);
            receiveDataBean.setMultiSendResult(true);
            // The result is a failure when either LocalUtils finds an error code in the data or
            // the caller passed an error.
            receiveDataBean.setMultiSendError(LocalUtils.isErrorCode(data, false) || isError);
            receiveDataBean.setSn(lastSendDataBean.getSn());
            receiveDataBean.setAddress(lastSendDataBean.getAddress());
            receiveDataBean.setRead(readData);
            lastSendDataBean = null;
            for (IReceiveCallback call : receiveList) {
                if (call.toString().equals(curReceiveCallbackTag)) {
                    call.receive(receiveDataBean);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds an EMS Modbus entry into the hex reply form the checks expect. For read functions
     * the result is "01", the function code, twice the first register count converted by
     * tenTo16Two, then the first register value; register count 2, for example, gives byte count
     * 4.
     */
    private String changeModbusBeanTosString(SettingDeviceBean.ContextBean.TransModbusBean transModbusEntity) {
        if ("33".equals(transModbusEntity.getFuncCode()) || "03".equals(transModbusEntity.getFuncCode()) ||
                "35".equals(transModbusEntity.getFuncCode()) || "04".equals(transModbusEntity.getFuncCode())) {
            return "01" + transModbusEntity.getFuncCode() + LocalUtils.tenTo16Two(String.valueOf(Integer.parseInt(transModbusEntity.getRegNum()[0]) * 2)) + transModbusEntity.getRegValue()[0];
        }
        if ("10".equals(transModbusEntity.getFuncCode())) {
            // For function 10 the register address without "0x" and the register count converted
            // by tenTo16 are appended, which is the part a write check compares against funCode.
            return "01" + transModbusEntity.getFuncCode() + transModbusEntity.getRegAddr()[0].replaceAll("0x", "") + LocalUtils.tenTo16(transModbusEntity.getRegNum()[0]);
        }
        // Any other function code gives an empty string, which the later checks do not accept as
        // valid read or write data.
        return "";
    }

    /***
     * @param data 自定义的data
     * @return 正确0，数据错误1,不匹配2
     */
    public int checkReceiveData(SendDataBean sendDataBean, boolean readData, String data) {
        if (sendDataBean.isAtCmd()) {
            if (!readData) {
                if (data == null) {
                    return CODE_CORRECT;
                } else if ((data.toUpperCase().contains("ERROR"))) {
                    return CODE_CMD_DATA_ERROR;
                }
            }
        } else {
            if (readData) {
                if (data.length() > 4 && (data.startsWith("03", 2) || data.startsWith("33", 2)
                        || data.startsWith("35", 2) ||  data.startsWith("04", 2))) {
                    if (Integer.parseInt(data.substring(4, 6), 16) == 0) {
                        return CODE_CMD_DATA_ERROR;
                    } else if (Integer.parseInt(data.substring(4, 6), 16) != Integer.parseInt(sendDataBean.funCode.substring(8), 16) * 2) {
                        // A wrong byte count is a data error for EMS requests, which were already
                        // matched by UUID, but a mismatch for direct requests, so those keep
                        // waiting.
                        return sendDataBean.isEmsCmd() ? CODE_CMD_DATA_ERROR : CODE_RECEIVE_NOT_MATCH;
                    }
                } else if (LocalUtils.isErrorCode(data, false)) {
                    return CODE_CMD_DATA_ERROR;
                } else {
                    return CODE_RECEIVE_NOT_MATCH;
                }
            } else {
                if (data.length() < 12 || !data.startsWith("10", 2) || !data.substring(4, 12).equalsIgnoreCase(sendDataBean.funCode.substring(4, 12))) {
                    return CODE_CMD_DATA_ERROR;
                }
            }
        }
        return CODE_CORRECT;
    }
}
