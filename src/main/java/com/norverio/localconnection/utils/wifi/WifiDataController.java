/*
 * Singleton that sends hex instruction strings to a device over UDP through WifiDeviceImp and
 * routes each reply, keyed by its instruction type, to EventBus subscribers. The write methods and
 * sendWifiInstructions record the type and message as the current instruction. If WiFiManager
 * reports the phone is not in its WiFi mode they report a failure; otherwise they send.
 * sendUDPInstructionsSucccess validates each reply, posts one shared WifiNotifyDataEvent, fills
 * some singleton beans, and sends the next step of multi-step writes from values the first call
 * stored. A link diagnosis loop combines diagnosisStatus, diagnosisCount and a WifiCountDownTimer,
 * while failures post a TIME_OUT event and show toasts on the main thread.
 */
package com.norverio.localconnection.utils.wifi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.bean.CustomEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.WifiCountDownTimer;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.ACDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.WifiACBatteryBean;
import com.norverio.localconnection.utils.wifi.bean.WifiACFeaturePowerBean;
import com.norverio.localconnection.utils.wifi.bean.WifiACHotspotBean;
import com.norverio.localconnection.utils.wifi.bean.WifiACModeBean;
import com.norverio.localconnection.utils.wifi.bean.WifiACProtectBean;
import com.norverio.localconnection.utils.wifi.bean.WifiGridBean;
import com.norverio.localconnection.utils.wifi.bean.WifiInverterPowerBean;
import com.norverio.localconnection.utils.wifi.bean.WifiRouteBean;
import com.norverio.localconnection.utils.wifi.event.GridRouterEvent;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.utils.wifi.udpApi.Imp.BasePresenterImpl;
import com.norverio.localconnection.utils.wifi.udpApi.Imp.WifiDeviceImp;
import com.norverio.localconnection.utils.wifi.udpApi.ImpView.ImpWifiDevice;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the ImpWifiDevice callback target for its own WifiDeviceImp, so every send result comes
 * back into this class through sendUDPInstructionsSucccess or sendUDPInstructionsFaild.
 */
public class WifiDataController extends BasePresenterImpl implements ImpWifiDevice {

    /**
     * Sole instance, created lazily by getInstance; every caller shares the fields below,
     * including the pending instruction and the stored write parameters.
     */
    private static WifiDataController wifiDataController;
    /**
     * Sender created in the constructor with this controller as its callback; all sends and the
     * unsubcrible in finishCall go through it.
     */
    private WifiDeviceImp wifiDeviceImp;

    /**
     * Data type written into the shared event on every failure, so subscribers tell a failure from
     * a reply by comparing getDataType with this value.
     */
    public static String TIME_OUT = "TIME_OUT";

    /**
     * Stored and returned only; no code in this class reads it.
     */
    private int gotoType;

    /**
     * Held for callers through setWifiSSID and getWifiSSID; no send or reply path here reads it.
     */
    private String SSID;

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Field initializers, including timeLimit = 30000, run before this body even though they are
     * declared further down, so the timer is built with 30000. Each null check is true on the
     * single construction made through getInstance.
     */
    private WifiDataController() {
        if (wifiDeviceImp == null) {
            wifiDeviceImp = new WifiDeviceImp(this);
        }
        if (finishCall == null) {
            // Given to the timer as its finish callback: it stops the timer, reports a failure
            // with a null code, so only the disconnect toast can appear, and unsubscribes the
            // sender.
            finishCall = new CustomCallBack() {
                @Override
                public void customCallback(boolean isSuccess) {
                    wifiCountDownTimer.cancel();
                    sendUDPInstructionsFaild(null);
                    wifiDeviceImp.unsubcrible();
                }
            };
        }
        if (timerTaskCall == null) {
            // Given to the timer as its task callback; each run sends the link-test read, whose
            // reply drives the READ_LINKTEST case using the current diagnosisStatus.
            timerTaskCall = new CustomCallBack() {
                @Override
                public void customCallback(boolean isSuccess) {
                        sendWifiInstructions("UDP_AC_READ_LINKTEST", "010381E10001");
                }
            };
        }
        if (wifiCountDownTimer == null) {
            // Built with the 30000 limit, a 2000 value and the two callbacks above; the link-test
            // reply cases start it and the READ_LINKTEST case cancels it.
            wifiCountDownTimer = new WifiCountDownTimer(timeLimit, 2000, finishCall, timerTaskCall);
        }
    }

    public void setWifiSSID(String ssid) {
        SSID = ssid;
    }

    public String getWifiSSID() {
        return SSID;
    }

    /**
     * Synchronized so two threads calling it first at the same moment cannot each build a
     * controller with its own sender and timer.
     */
    public static synchronized WifiDataController getInstance() {
        if (wifiDataController == null) {
            wifiDataController = new WifiDataController();
        }
        return wifiDataController;
    }

    /**
     * Device info holders set by callers; clearAc and clearGrid null only deviceInfoBean and leave
     * the AC and store holders as they are.
     */
    private DeviceInfoBean deviceInfoBean;
    private ACDeviceInfoBean acDeviceInfoBean;
    private StoreDeviceInfoBean storeDeviceInfoBean;
    private int deviceType;
    /**
     * Created on the first failure and bound to the main looper; reused for every later failure
     * toast.
     */
    private Handler mainHandler;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public ACDeviceInfoBean getAcDeviceInfoBean() {
        return acDeviceInfoBean;
    }

    public void setAcDeviceInfoBean(ACDeviceInfoBean acDeviceInfoBean) {
        this.acDeviceInfoBean = acDeviceInfoBean;
    }

    public StoreDeviceInfoBean getStoreDeviceInfoBean() {
        return storeDeviceInfoBean;
    }

    public void setStoreDeviceInfoBean(StoreDeviceInfoBean storeDeviceInfoBean) {
        this.storeDeviceInfoBean = storeDeviceInfoBean;
    }


    /**
     * Type and message of the last send attempt, recorded even when checkWifi then blocks it.
     * reSendInstruction repeats them and isDiagnosis reads currInstruct while validating a reply;
     * each chained step overwrites both.
     */
    private String currInstruct;
    private String currMsg;
    /**
     * Stored as passed by the last sendWifiInstructions call; the write methods below do not touch
     * it.
     */
    private String[] msgContent;

    /**
     * Appends each msgContent part to noValidationInstructions. For example, "AB" with parts "CD"
     * and "EF" gives currMsg "ABCDEF". A null or empty msgContent adds nothing. currInstruct and
     * currMsg are both stored before the WiFi check. The reply handler also uses this
     * method to send each next chained step.
     */
    public void sendWifiInstructions(String instructions, String noValidationInstructions, String... msgContent) {
        this.currInstruct = instructions;
        this.msgContent = msgContent;
        String content = "";
        if (msgContent != null) {
            for (String content1 : msgContent) {
                content += content1;
            }
        }
        this.currMsg = noValidationInstructions + content;
        // checkWifi has already reported failure code "0" when it returns true, so returning is
        // all that remains for a blocked send.
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Inputs to the five-step battery write. Steps two to five read batteryData2 to batteryData5
     * from these fields when each reply arrives, so a new writeAcBatteryParam call mid-chain
     * changes what the remaining steps send.
     */
    private String batteryData1, batteryData2, batteryData3, batteryData4, batteryData5, batDdisdepth, batteryType;

    /**
     * Sends only step one with modePort. The reply handler chains UDP_AC_WRITE_BATTERY2 to 5, each
     * appending its stored value to its own fixed prefix. If checkWifi blocks step one, the values
     * stay stored and nothing further is sent.
     */
    public void writeAcBatteryParam(String modePort, String typePort, String volVal, String typeVal, String batUltimate, String batteryType,
                                    String batDdisdepth) {
        this.batteryData1 = modePort;
        this.batteryData2 = typePort;
        this.batteryData3 = volVal;
        this.batteryData4 = typeVal;
        this.batteryData5 = batUltimate;
        this.batDdisdepth = batDdisdepth;
        this.batteryType = batteryType;
        currInstruct = "UDP_AC_WRITE_BATTERY1";
        currMsg = "0110334A000204" + modePort;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }


    /**
     * Shared by the AC and store protect writers. Both store prot2 here and their second steps
     * read it when the first reply arrives, so the most recent call wins.
     */
    private String protectParam1;
    private String protectParam2;

    /**
     * Two-step write: prot1 now, then prot2 as UDP_AC_WRITE_PROTECT2 once the first reply passes
     * validation. A first reply that is rejected goes to the failure path, so prot2 is never sent.
     */
    public void writeAcProtectParam(String prot1, String prot2) {
        this.protectParam1 = prot1;
        this.protectParam2 = prot2;
        currInstruct = "UDP_AC_WRITE_PROTECT1";
        currMsg = "01103324000912" + prot1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    private String acEndUserProtectParam;

    /**
     * Single-step write with its own prefix; the reply only posts the event. The stored field is
     * not read elsewhere in this class.
     */
    public void writeAcProtectParam4EndUser(String enduserProtect) {
        this.acEndUserProtectParam = enduserProtect;
        currInstruct = "UDP_AC_WRITE_PROTECT_4ENDUSER";
        currMsg = "0110332400050A" + enduserProtect;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Shared by writeAcFeature and writeStoreFeature. The second and third steps of whichever
     * chain is running read them at reply time.
     */
    private String featureParam1;
    private String featureParam2;
    private String featureParam3;

    /**
     * Three steps: param1 now, then param2 and param3 sent from the UDP_AC_WRITE_FEATURE1 and
     * FEATURE2 replies, each reply posting the event before sending on.
     */
    public void writeAcFeature(String param1, String param2, String param3) {
        this.featureParam1 = param1;
        this.featureParam2 = param2;
        this.featureParam3 = param3;
        currInstruct = "UDP_AC_WRITE_FEATURE1";
        currMsg = "01103309000102" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Single-step write. Only currInstruct and currMsg keep pf, so reSendInstruction is the one
     * way to repeat it.
     */
    public void writeAcPF(String pf) {
        currInstruct = "UDP_AC_WRITE_PF";
        currMsg = "0110331C000306" + pf;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * timeSet feeds the second step of the mode write; userMode is only stored.
     */
    private String userMode, timeSet;

    /**
     * Sends mode first. The UDP_AC_WRITE_USER reply posts no event and sends UDP_AC_WRITE_MODESET
     * with timeSet, so subscribers learn of the write only through the MODESET reply.
     */
    public void writeAcModeParam(String mode, String time) {
        this.userMode = mode;
        this.timeSet = time;
        currInstruct = "UDP_AC_WRITE_USER";
        currMsg = "01103371000204" + mode;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    private String acWifiParam;

    /**
     * Single-step write of the whole wifiInfo string after a fixed prefix; the reply only posts
     * the event.
     */
    public void writeAcWifiInfo(String wifiInfo) {
        this.acWifiParam = wifiInfo;
        currInstruct = "UDP_AC_WRITE_WIFI";
        currMsg = "01108178001B36" + wifiInfo;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    private String acConnectParam1, acConnectParam2;

    /**
     * dhcpToggle true sends only param1 as UDP_AC_WRITE_ROUTECONNECT_NODHCP. False sends param1
     * then param2 in one message as UDP_AC_WRITE_ROUTECONNECT_ALL, with a different fixed prefix.
     * Both replies only post the event.
     */
    public void writeAcRouteParam(String param1, String param2, boolean dhcpToggle) {
        this.acConnectParam1 = param1;
        this.acConnectParam2 = param2;
        if (dhcpToggle) {
            currInstruct = "UDP_AC_WRITE_ROUTECONNECT_NODHCP";
            currMsg = "01108197001C38" + param1;
        } else {
            currInstruct = "UDP_AC_WRITE_ROUTECONNECT_ALL";
            currMsg = "01108197002952" + param1 + param2;
        }
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }


    /**
     * Store counterpart of writeAcFeature with its own prefixes. It overwrites the same three
     * feature fields, so starting it while an AC feature chain is pending changes what that chain
     * sends next.
     */
    public void writeStoreFeature(String param1, String param2, String param3) {
        this.featureParam1 = param1;
        this.featureParam2 = param2;
        this.featureParam3 = param3;
        currInstruct = "UDP_STORE_WRITE_FEATURE1";
        currMsg = "01103209000102" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }
    /**
     * Store counterpart of writeAcProtectParam: prot1 now, prot2 from the UDP_STORE_WRITE_PROTECT1
     * reply, through the shared protectParam2.
     */
    public void writeStoreProtectParam(String prot1, String prot2) {
        this.protectParam1 = prot1;
        this.protectParam2 = prot2;
        currInstruct = "UDP_STORE_WRITE_PROTECT1";
        currMsg = "01103219000102" + prot1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }
    /**
     * Single-step store write like writeAcPF with a different prefix.
     */
    public void writeStorePF(String pf) {
        currInstruct = "UDP_STORE_WRITE_PF";
        currMsg = "0110321C000306" + pf;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }
    /**
     * Returns true after reporting failure "0" when WiFiManager.isMyWifiMode is false, and callers
     * return on true. If the mode is still off when the failure runnable runs, both the
     * not-available and the disconnect toasts appear.
     */
    private boolean checkWifi() {
        if (!WiFiManager.isMyWifiMode()) {
            sendUDPInstructionsFaild("0");
            return true;
        }
        return false;
    }

    /**
     * Repeats the last recorded send without calling checkWifi. Before any send, or when either
     * field is null or empty, it does nothing.
     */
    public void reSendInstruction() {
        if (TextUtils.isEmpty(currInstruct) || TextUtils.isEmpty(currMsg)) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Reply entry point from WifiDeviceImp with the instruction type and hex reply. It reads a
     * length from the reply and validates the data, treating an invalid reply as a failure unless
     * one of two exemptions applies. A valid reply fills the shared event and is dispatched by
     * type: most cases only post it, while some also fill a bean, show a result toast or send the
     * next step of a chain.
     */
    @Override
    public void sendUDPInstructionsSucccess(String type, String data) {
        AppLog.d("校验通过的数据：dataType=" + type + ",data=" + data);

        // Characters 4 and 5 of the reply go through BleUtils.unit16TO10_int and are parsed as the
        // length passed to isCorrectData. data needs at least 6 characters, or substring throws
        // before any validation.
        int length = Integer.valueOf(BleUtils.unit16TO10_int(data.substring(4, 6)));//数据的位数

        // Computed once here and reused by the READ_LINKTEST_LOGIN case; the READ_LINKTEST case
        // calls isCorrectData again with the same arguments.
        boolean isCoorectData = WifiUtils.isCorrectData(data, length);

        // All three must be false to reject. isDiagnosis checks currInstruct, the last type sent,
        // not this reply's type. Example: a failing reply while currInstruct is
        // UDP_AC_READ_LINKTEST still passes. A failing reply to UDP_AC_WRITE_PF is reported with a
        // null code and posts nothing else. currInstruct must be non-null here, since switching on
        // a null String throws.
        if (!isDiagnosis() && !isCoorectData && !isAcModeSet(type)) {
            sendUDPInstructionsFaild(null);
            return;
        }

        // One event object is reused for every reply and every failure, so a subscriber that keeps
        // the reference sees its fields change on the next reply.
        if (wifiNotifyDataEvent == null) {
            wifiNotifyDataEvent = new WifiNotifyDataEvent(data, type);
        } else {
            wifiNotifyDataEvent.setData(data);
            wifiNotifyDataEvent.setDataType(type);
        }
        // Cases with identical bodies are listed one by one; any type without a case falls to
        // default, which behaves differently.
        switch (type) {
            case "UDP_DEVICE_TYPE_ALL":

                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_SAFETY_TYPE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICEINF01":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICEINF02":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICE_STATUS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICE_RUNNING":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_BATTERY_TYPE1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_BATTERY_TYPE1_EXPERT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_BATTERY_TYPE2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICE_EVENT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_READ_SN_MOD":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_EVENT_WITH_PAGE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UPD_AC_DEVICETIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_READ_BATTERY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_SEND_SAFETY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_SEND_DEVICETIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_SET_BATTERY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                // Result toast keyed on the reply's first four characters: "0110" shows the
                // success text and any other prefix the failure text. The event is posted first
                // either way.
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
                break;
            case "UDP_AC_FEATUREPARAM":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_PROTECT":
                // The reply is parsed into the WifiACProtectBean singleton before the post, so a
                // subscriber can read the bean as soon as it gets the event.
                WifiACProtectBean.getInstance().setProtectParam(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_FEATURE_POWER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_RS485":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_WRITE_485PORT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
                break;
            case "UDP_AC_READ_USER_EPS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_MODE_PARAM":
                // Same pattern as the protect case, filling the WifiACModeBean singleton before
                // posting.
                WifiACModeBean.getInstance().setACModeParam(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_BUZZEROPEN":
            case "UDP_AC_BUZZERCLOSE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                // Open and close share one body and the same "0110" prefix check decides which
                // toast appears.
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
                break;
            // Each battery step's reply posts the event and sends the next step, until
            // UDP_AC_WRITE_BATTERY5 ends the chain. Because sendWifiInstructions checks WiFi, the
            // chain stops with a failure report if WiFi drops between steps.
            case "UDP_AC_WRITE_BATTERY1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_BATTERY2", "0110334D000102" + batteryData2);
                break;
            case "UDP_AC_WRITE_BATTERY2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_BATTERY3", "0110334F000102" + batteryData3);
                break;
            case "UDP_AC_WRITE_BATTERY3":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_BATTERY4", "01103351000408" + batteryData4);
                break;
            case "UDP_AC_WRITE_BATTERY4":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_BATTERY5", "01103373000204" + batteryData5);
                break;
            case "UDP_AC_WRITE_BATTERY5":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_BATTERY_DEPTH":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Second protect step, sent only after the first step's reply passed validation.
            case "UDP_AC_WRITE_PROTECT1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_PROTECT2", "0110332D000810" + protectParam2);
                break;
            case "UDP_AC_WRITE_PROTECT2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Feature chain: FEATURE1's reply sends featureParam2 and FEATURE2's reply sends
            // featureParam3, read from the fields at this moment.
            case "UDP_AC_WRITE_FEATURE1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_FEATURE2", "01103311000102" + featureParam2);
                break;
            case "UDP_AC_WRITE_FEATURE2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_FEATURE3", "0110331A000204" + featureParam3);
                break;
            case "UDP_AC_WRITE_FEATURE3":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Posts no event; only the following MODESET reply reaches subscribers.
            case "UDP_AC_WRITE_USER":
                sendWifiInstructions("UDP_AC_WRITE_MODESET", "01103604001D3A" + timeSet);
                break;
            case "UDP_AC_WRITE_MODESET":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Replies typed MODESET1 to MODESET7 get here even when isCorrectData fails, because
            // isAcModeSet exempts them from the check.
            case "UDP_AC_WRITE_MODESET1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_MODESET2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_MODESET3":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_MODESET4":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_MODESET5":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_MODESET6":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_MODESET7":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_PROTECT_4ENDUSER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_INVERTER_CURRPOWER":
                // Characters 6 to 9 hold the value stored as current power, so the reply needs at
                // least 10 characters. The generation data read follows right away, so one
                // current-power request yields two posted events.
                String currPower = data.substring(6, 10);
                WifiInverterPowerBean.getInstance().setCurrPower(currPower);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_INVERTER_GENERATIONDATA", "010322370008");
                break;
            case "UDP_AC_INVERTER_GENERATIONDATA":
                // Parses the whole reply into WifiInverterPowerBean, which the grid and store
                // cases below also fill.
                WifiInverterPowerBean.getInstance().setBasicGenerationInfo(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_INVERTER_PV_MONTH":
                WifiInverterPowerBean.getInstance().setMonthPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_INVERTER_PV_YEAR":
                WifiInverterPowerBean.getInstance().setYearPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_INVERTER_PV_TOTAL":
                WifiInverterPowerBean.getInstance().setTotalPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_GET_WIFI":
                // Fills the WifiACHotspotBean singleton before posting, like the protect and mode
                // cases.
                WifiACHotspotBean.getInstance().setHotspotParam(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_READ_ROUTESTATUS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_ROUTEINFO1":
                // Two route replies fill two separate parts of the WifiRouteBean singleton; each
                // reply posts its own event.
                WifiRouteBean.getInstance().setWifiRouteBean1(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_ROUTEINFO2":
                WifiRouteBean.getInstance().setWifiRouteBean2(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_GET_SERVERINFO_DIAGNOSIS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_READ_OUTTIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_ROUTECONNECT_NODHCP":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_ROUTECONNECT_ALL":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_GET_SERVERINFO":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Polling read of the diagnosis loop. status stays empty when the reply fails
            // isCorrectData, which counts as a non-zero result and a retry. On "0" the counter
            // resets, the timer is cancelled and the next stage's instruction is sent; otherwise
            // diagnosisCount rises.
            case "UDP_AC_READ_LINKTEST":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                String status = "";
                if (WifiUtils.isCorrectData(data, length)) {//读取数据
                    status = BleUtils.unit16TO10_int(data.substring(6, 10));
                    Log.d("READ_LINKTEST=>>", "Status:" + diagnosisStatus + ";Count:" + diagnosisCount + ";result:" + status);
                }
                // Stage 1 moves on to the server test. Example: from count 0, eleven non-zero
                // reads raise it to 11. The twelfth finds 11 > 10, resets it to 0, cancels the
                // timer and sends UDP_AC_LINKTEST_SERVER anyway, so the loop advances on repeated
                // failure as well as on success.
                if (diagnosisStatus == 1) {
                    if (status.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_LINKTEST_SERVER", "011081E10001020002");
                    } else {
                        if (diagnosisCount <= 10) {
                            diagnosisCount++;
                        } else {
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_LINKTEST_SERVER", "011081E10001020002");
                        }
                    }
                } else if (diagnosisStatus == 2) {
                    if (status.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_LINKTEST_LOGIN", "011081E10001020003");
                    } else {
                        if (diagnosisCount <= 10) {
                            diagnosisCount++;
                        } else {
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_LINKTEST_LOGIN", "011081E10001020003");
                        }
                    }
                } else {
                    if (status.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_READ_LINKTEST_GATEWAY", "010381E30001");
                    } else {
                        if (diagnosisCount <= 10) {
                            diagnosisCount++;
                        } else {
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_READ_LINKTEST_GATEWAY", "010381E30001");
                        }
                    }
                }
                break;
            case "UDP_AC_SET_OUTTIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Each link-test reply sets the stage the READ_LINKTEST case branches on and starts
            // the timer whose task sends that read. Gateway gives 1, server 2 and login 3.
            case "UDP_AC_LINKTEST_GATEWAY":
                diagnosisStatus = 1;
                wifiCountDownTimer.start();
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_LINKTEST_SERVER":
                diagnosisStatus = 2;
                wifiCountDownTimer.start();
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_LINKTEST_LOGIN":
                diagnosisStatus = 3;
                wifiCountDownTimer.start();
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // The result reads run in order gateway, server, login, each reply posting its event
            // and sending the next read; the login read ends the sequence.
            case "UDP_AC_READ_LINKTEST_GATEWAY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_READ_LINKTEST_SERVER", "010381E40001");
                break;
            case "UDP_AC_READ_LINKTEST_SERVER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_READ_LINKTEST_LOGIN", "010381E50001");
                break;
            case "UDP_AC_READ_LINKTEST_LOGIN":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                if (isCoorectData) {
                    BleUtils.unit16TO10_int(data.substring(6, 10));
                }
                break;
            // Restart and clear data share one body. On a "0110" reply, a CustomEvent with code 11
            // is posted after the success toast as well.
            case "UDP_AC_INVERTER_RESTART":
            case "UDP_AC_CLEARDATA":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                    EventBus.getDefault().post(new CustomEvent(11));
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
                break;
            case "UDP_AC_WRITE_WIFI":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_SERVERINFO":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_CLEARPOWER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICEINF03":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_WRITE_PF":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_SAFETY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_TIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_DEVICEINFO1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_DEVICEINFO2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_REALTIME1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_REALTIME_THREE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_ERROREVENT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_ERROREVENT_MORE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_SETINGPARAM1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_SETINGPARAM2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_PVMODE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Second step of setGridSafetyType: 2000 ms after the time reply, safetyParam is sent
            // as UDP_SET_GRID_SAFETY from ConnectionSDK's handler. The field is read when the
            // runnable runs, so a new setGridSafetyType call within that delay changes what is
            // sent.
            case "UDP_SET_GRID_TIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendWifiInstructions("UDP_SET_GRID_SAFETY", "01101008000102" + safetyParam);
                    }
                }, 2000);
                break;
            case "UDP_SET_GRID_SAFETY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Route replies go out as a new GridRouterEvent built from the raw data, not through
            // the shared event; UDP_GRID_ROUTE_REFRESH below still uses the shared event.
            case "UDP_GRID_ROUTE":
                EventBus.getDefault().post(new GridRouterEvent(data));
                break;
            case "UDP_GRID_ROUTE_INIT":
                EventBus.getDefault().post(new GridRouterEvent(data));
                break;
            case "UDP_WRITE_GRID_ROUTECONNECT_ALL":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_INVERTER_CURRPOWER":
                // Same as the AC current-power case, followed by the grid generation data read;
                // the reply needs at least 10 characters.
                WifiInverterPowerBean.getInstance().setCurrPower(data.substring(6, 10));
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_GRID_INVERTER_GENERATIONDATA", "0103012C0007");
                break;
            case "UDP_GRID_INVERTER_GENERATIONDATA":
                WifiInverterPowerBean.getInstance().setBasicGenerationInfo(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_INVERTER_PV_MONTH":
                WifiInverterPowerBean.getInstance().setMonthPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_INVERTER_PV_YEAR":
                WifiInverterPowerBean.getInstance().setYearPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_INVERTER_PV_TOTAL":
                WifiInverterPowerBean.getInstance().setTotalPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_WRITE_EXPERT_GRID_PARAM":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_PROTECT_BUSVOLT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;

            case "UDP_PROTECT_ISO":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_PROTECT_PARAM3":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_PROTECT_PARAM4ENDUSER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_FEARTURE_FUNMASK":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_FEARTURE_MPPT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_FEARTURE_DCI":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_FEARTURE_VOLT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_FEARTURE_TIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;

            case "UDP_FEARTURE_POWERADJ":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_FEARTURE_PVMODE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_POWER_FACTORY_PARAM":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_INVERTER_RESTART":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_INVERTER_STATUS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_SET_GRID_INVERTER_ON_OFF":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_CLEAR_HISTORY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_INVERTER_RESTART":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_CLEAN_POWER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_CLEAN_DATA":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_STOP_TIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_SET_LORA_ELECTRIC_SN":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_READ_LORA_ELECTRIC_SN":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_CT_STATUS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_CT_L1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_CT_L2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_FunMaskB":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_Export_Limitation":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_SET_Export_Limitation":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_READ_MachPower":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_SET_FunMaskB":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_write_10minToGridFreqLow":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "write_GridVoltHigh2To5":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "write_GridFreqHighTripTime2To5":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "write_GridVoltLowTripTimeTo5":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_BASE_GRID_DEVICEINFO1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_BASE_GRID_DEVICEINFO2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_write_StopTime":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICEINF01_BASE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_DEVICEINF02_BASE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_ROUTE_REFRESH":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_SET_CLEAR_HISTORY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_FunMaskB2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_ReverseModeToReverseCurrent":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_SET_ReverseCurrent":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_SET_ReverseMode":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_ROUTEPARAM3":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_D_M_Y_T_POWERDATA":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_SAFETY_TYPE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_INVERTER_PV_MONTH":
                // Store PV lists go into the same WifiInverterPowerBean as the AC and grid cases,
                // replacing whatever those stored.
                WifiInverterPowerBean.getInstance().setMonthPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_INVERTER_PV_YEAR":
                WifiInverterPowerBean.getInstance().setYearPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_INVERTER_PV_TOTAL":
                WifiInverterPowerBean.getInstance().setTotalPVlist(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_DEVICEINF01_BASE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_DEVICEINF02_BASE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_DEVICEINF01":
            case "UDP_STORE_DEVICEINF02":
            case "UDP_STORE_DEVICEINF03":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_EVENT_WITH_PAGE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_DEVICE_EVENT":
            case "UDP_STORE_READ_ROUTESTATUS":
            case "UPD_STORE_DEVICETIME":
            case "UDP_STORE_READ_BATTERY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_SEND_SAFETY":
            case "UDP_STORE_SEND_DEVICETIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_BATTERY_SETTING":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_WRITE_BATTERY_SETTING1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_WRITE_BATTERY_SETTING2":
            case "UDP_STORE_SET_BATTERY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_RUNTIME_INFO":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_RUNTIME_PV_STRCURR_INFO":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_FEATUREPARAM":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_FEATURE_POWER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Store feature chain with its own prefixes, reading featureParam2 and featureParam3,
            // which writeAcFeature shares.
            case "UDP_STORE_WRITE_FEATURE1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_STORE_WRITE_FEATURE2", "01103211000204" + featureParam2);
                break;
            case "UDP_STORE_WRITE_FEATURE2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_STORE_WRITE_FEATURE3", "0110321A000204" + featureParam3);
                break;
            case "UDP_STORE_WRITE_FEATURE3":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_PROTECT":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_WRITE_PROTECT1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                // Second store protect step, carrying protectParam2 from the shared field.
                sendWifiInstructions("UDP_STORE_WRITE_PROTECT2", "01103224001122" + protectParam2);
                break;
            case "UDP_STORE_WRITE_PROTECT2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_POWER_ADJUST":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_WRITE_PF":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_READ_USER_MODE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_MODE_PARAM":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_SEND_SET_USER_MODE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_SEND_SET_MODE_SET":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_READ_WORKING_MODE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // A type without a case is treated as a write result: it toasts by the "0110" prefix
            // and logs the type and data, but posts no event. A new instruction type needs its own
            // case to reach subscribers.
            default:
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
                AppLog.d("未匹配到的指令：" + wifiNotifyDataEvent.getDataType() + "，内容：" + wifiNotifyDataEvent.getData());
                break;
        }
    }

    /**
     * True when the last sent instruction is one of the seven link-test types, which lets their
     * replies skip the isCorrectData rejection. Any other currInstruct returns false, whatever the
     * reply type is.
     */
    private boolean isDiagnosis() {
        switch (currInstruct) {
            case "UDP_AC_READ_LINKTEST":
                return true;
            case "UDP_AC_LINKTEST_GATEWAY":
                return true;
            case "UDP_AC_LINKTEST_SERVER":
                return true;
            case "UDP_AC_LINKTEST_LOGIN":
                return true;
            case "UDP_AC_READ_LINKTEST_GATEWAY":
                return true;
            case "UDP_AC_READ_LINKTEST_SERVER":
                return true;
            case "UDP_AC_READ_LINKTEST_LOGIN":
                return true;
        }
        return false;
    }

    /**
     * 清空逆变器
     */
    public void clearAc() {
        // Resets the AC bean singletons and deviceInfoBean. acDeviceInfoBean, storeDeviceInfoBean
        // and the stored write parameters keep their values.
        WifiACBatteryBean.getInstance().clear();
        WifiACProtectBean.getInstance().clear();
        WifiACFeaturePowerBean.getInstance().clear();
        WifiACModeBean.getInstance().clear();
        WifiACHotspotBean.getInstance().clear();
        WifiRouteBean.getInstance().clear();
        deviceInfoBean = null;
    }


    /**
     * Reset to 0 whenever a stage advances, so it runs from 0 to 11 within one stage.
     */
    private int diagnosisCount;  //==》》校验出错重复的次数
    /**
     * Starts at 0 and is only ever set to 1, 2 or 3 here, so after a finished run it keeps 3 until
     * the next gateway reply.
     */
    private int diagnosisStatus;  //==》》诊断的状态，1.网关，2.服务认证，3.后台诊断结果
    private CustomCallBack timerTaskCall;
    private WifiCountDownTimer wifiCountDownTimer;
    private CustomCallBack finishCall;
    /**
     * Read once, when the constructor builds the timer; changing it later does not affect that
     * timer.
     */
    private int timeLimit = 30000;

    /**
     * Created on the first reply or failure and reused after that.
     */
    private WifiNotifyDataEvent wifiNotifyDataEvent;

    /**
     * Both default to empty and are set by setGridSafetyType; only safetyParam is read later, by
     * the delayed safety step.
     */
    private String safetyParam = "";
    private String safetyTime = "";

    /**
     * Starts a two-step grid write: time now as UDP_SET_GRID_TIME, then param from the reply
     * handler after a 2000 ms delay. If checkWifi blocks the first step, the second is never sent.
     */
    public void setGridSafetyType(String param, String time) {
        this.safetyParam = param;
        this.safetyTime = time;
        currInstruct = "UDP_SET_GRID_TIME";
        currMsg = "01108020000408" + time;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Grid counterpart of clearAc: resets WifiGridBean and deviceInfoBean only.
     */
    public void clearGrid() {
        WifiGridBean.getInstance().clear();
        deviceInfoBean = null;
    }

    /**
     * This and the next two ImpWifiDevice callbacks have empty bodies, so send-start and
     * getUDPDevice2 results cause no action in this controller.
     */
    @Override
    public void UdpSendStart() {

    }

    @Override
    public void getUDPDevice2(String s, byte[] bytes) {

    }

    @Override
    public void getUDPDevice2Faild(Throwable throwable) {

    }

    /**
     * Failure path for blocked sends, rejected replies, the diagnosis timer's finish and sender
     * errors. Codes handled: "0" from checkWifi, "1" for the timeout toast, null from validation
     * and finishCall.
     */
    @Override
    public void sendUDPInstructionsFaild(final String onError) {
        AppLog.d("==>>wifidatacontroller  onErro:" + (onError != null ? onError : "null"));
        // While WifiService's isReSend flag is true, nothing is posted and no toast is shown.
        if (WifiService.getInstance().isReSend) return;
        // On first creation the data is "0"; on reuse it is cleared to empty. Either way the type
        // becomes TIME_OUT.
        if (wifiNotifyDataEvent == null) {
            wifiNotifyDataEvent = new WifiNotifyDataEvent("0", TIME_OUT);
        } else {
            wifiNotifyDataEvent.setData("");
            wifiNotifyDataEvent.setDataType(TIME_OUT);
        }
        EventBus.getDefault().post(wifiNotifyDataEvent);

        //切换到主线程执行
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        // Toasts run on the main looper whatever thread reported the failure. The checks are
        // independent: "0" with the mode still off shows two toasts, while null shows only the
        // disconnect toast, and only if the mode is off when this runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(onError)) {
                    ToastUtils.showShort(R.string.the_current_wifi_is_not_available);
                }
                if ("1".equals(onError)) {
                    ToastUtils.showShort(R.string.wifi_time_out);
                }
                if (!WiFiManager.isMyWifiMode()) {
                    ToastUtils.showShort(R.string.wifi_disconnect);
                }
            }
        });
    }

    /**
     * True only for the seven numbered MODESET write types. Plain UDP_AC_WRITE_MODESET is not
     * included, so its reply must still pass isCorrectData.
     */
    public boolean isAcModeSet(String type) {
        switch (type) {
            case "UDP_AC_WRITE_MODESET1":
            case "UDP_AC_WRITE_MODESET2":
            case "UDP_AC_WRITE_MODESET3":
            case "UDP_AC_WRITE_MODESET4":
            case "UDP_AC_WRITE_MODESET5":
            case "UDP_AC_WRITE_MODESET6":
            case "UDP_AC_WRITE_MODESET7":
                return true;
        }
        return false;
    }
}
