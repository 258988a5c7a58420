/*
 * Turns app requests into UDP instruction strings, sends them through a WifiDeviceImp, and turns
 * the device's replies into EventBus posts. Each send stores the instruction name in currInstruct
 * and the full message in currMsg, and reSendInstruction can repeat them. Replies arrive in
 * sendUDPInstructionsSucccess keyed by data type. Most are posted as one reused
 * WifiNotifyDataEvent; some also update a bean singleton, show a toast, or send the next step of a
 * multi-part write whose later values were kept in fields. A link self-test driven by a
 * WifiCountDownTimer polls the device and moves through three stages, and failures are posted as a
 * TIME_OUT event.
 */
package com.norverio.localconnection.wifi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.norverio.localconnection.common.bean.CustomEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.wifi.bean.WifiACBatteryBean;
import com.norverio.localconnection.wifi.bean.WifiACFeaturePowerBean;
import com.norverio.localconnection.wifi.bean.WifiACHotspotBean;
import com.norverio.localconnection.wifi.bean.WifiACModeBean;
import com.norverio.localconnection.wifi.bean.WifiACProtectBean;
import com.norverio.localconnection.wifi.bean.WifiAcDeviceInfoBean;
import com.norverio.localconnection.wifi.bean.WifiGridBean;
import com.norverio.localconnection.wifi.bean.WifiInverterPowerBean;
import com.norverio.localconnection.wifi.bean.WifiRouteBean;
import com.norverio.localconnection.wifi.event.GridRouterEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.wifi.udpApi.Imp.BasePresenterImpl;
import com.norverio.localconnection.wifi.udpApi.Imp.WifiDeviceImp;
import com.norverio.localconnection.wifi.udpApi.ImpView.ImpWifiDevice;
import com.norverio.localconnection.utils.WifiCountDownTimer;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.connection.wifi.WiFiManager;

import org.greenrobot.eventbus.EventBus;

/**
 * wifi联网中间层，处理指令发送
 * */
public class WifiDataController extends BasePresenterImpl implements ImpWifiDevice {
    /**
     * Data type set on the event that sendUDPInstructionsFaild posts, so subscribers compare
     * against it to tell a failure from a real reply.
     */
    public static String TIME_OUT = "TIME_OUT";

    /**
     * Lazily created in getInstance. Every caller shares this one controller, so they also share
     * the pending instruction fields and the write-chain values below.
     */
    private static WifiDataController wifiDataController;
    /**
     * Performs the actual UDP sends; it is built once in the constructor and used by every send
     * path here.
     */
    private WifiDeviceImp wifiDeviceImp;
    private String SSID;
    /**
     * Created on the first failure and then reused. It is bound to the main Looper, so the failure
     * toasts run on the UI thread whichever thread reported the failure.
     */
    private Handler mainHandler;

    /**
     * Private, so instances come only from getInstance. Java runs the instance initializer block
     * further down before this body, so the timer and its callbacks already exist when the
     * WifiDeviceImp is built with this controller as its ImpWifiDevice.
     */
    private WifiDataController(){
        if (wifiDeviceImp == null)
            wifiDeviceImp = new WifiDeviceImp(this);
    }
    /**设备类型*/
    private int deviceType;
    private int gotoType;
    /**
     * Synchronized, so two threads calling it first at the same moment cannot each build a
     * controller. After the first call it only returns the stored instance.
     */
    public synchronized static WifiDataController getInstance(){
        if (null == wifiDataController){
            wifiDataController = new WifiDataController();
        }
        return wifiDataController;
    }
    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Only stored for callers of getWifiSSID. checkWifi asks WiFiManager directly and does not
     * read this value.
     */
    public void setWifiSSID(String SSID){
        this.SSID = SSID;
    }

    public String getWifiSSID() {
        return SSID;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Both clearAc and clearGrid set this back to null, so getDeviceInfoBean can return null after
     * either reset.
     */
    private DeviceInfoBean deviceInfoBean;

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    /**
     * Stored and returned for callers. clearAc does not reset it, unlike deviceInfoBean.
     */
    private WifiAcDeviceInfoBean acDeviceInfoBean;

    public WifiAcDeviceInfoBean getAcDeviceInfoBean() {
        return acDeviceInfoBean;
    }

    public void setAcDeviceInfoBean(WifiAcDeviceInfoBean acDeviceInfoBean) {
        this.acDeviceInfoBean = acDeviceInfoBean;
    }
    /**
     * Stored and returned for callers; neither clear method here touches it.
     */
    private StoreDeviceInfoBean storeDeviceInfoBean;

    public StoreDeviceInfoBean getStoreDeviceInfoBean() {
        return storeDeviceInfoBean;
    }

    public void setStoreDeviceInfoBean(StoreDeviceInfoBean storeDeviceInfoBean) {
        this.storeDeviceInfoBean = storeDeviceInfoBean;
    }
    /**
     * The last instruction name and full message. Every send method writes them before checkWifi
     * runs, so they change even when nothing is sent, and reSendInstruction may then repeat a send
     * that never went out. isDiagnosis reads currInstruct to decide whether a reply may skip
     * validation.
     */
    private String currInstruct, currMsg;
    private String[] msgContent;
    /**
     * Builds the message by appending each msgContent piece to header in order, then sends it
     * under the given instruction name. With no pieces or a null array the message is the header
     * alone: header "010381E10001" is sent as exactly that string. The parameter currInstruct
     * shadows the field, hence the this. prefix. Reply handlers use this method to send the next
     * step of a chain.
     */
    public void sendWifiInstructions(String currInstruct, String header, String... msgContent){
        this.currInstruct = currInstruct;
        this.msgContent = msgContent;
        String tempContent = "";
        if (null != msgContent){
            for (String item : msgContent) {
                tempContent += item;
            }
        }

        // Set before the Wi-Fi check, so even a send blocked by checkWifi leaves this as the
        // message reSendInstruction would repeat.
        this.currMsg = header + tempContent; //整条指令
        // If the phone is not on the device's Wi-Fi, the failure is reported and nothing is sent.
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * Values for a five-step battery write. writeAcBatteryParam sends data1, and the reply
     * handlers for UDP_AC_WRITE_BATTERY1 to 4 send data2 to data5 in turn, so these fields must
     * not change until the chain has finished.
     */
    private String batteryData1, batteryData2, batteryData3, batteryData4, batteryData5,batDdisdepth,batteryType;
    /**
     * Starts the battery chain with data1 only; each later value goes out when the previous step's
     * reply arrives. If a reply fails validation, sendUDPInstructionsSucccess reports a failure
     * and returns before the next step, so the chain stops at that step.
     */
    public void writeAcBatteryParam(String data1, String data2, String data3, String data4, String data5,String batteryType,String batDdisdepth){
        this.batteryData1 = data1;
        this.batteryData2 = data2;
        this.batteryData3 = data3;
        this.batteryData4 = data4;
        this.batteryData5 = data5;
        this.batDdisdepth = batDdisdepth;
        this.batteryType = batteryType;
        currInstruct = "UDP_AC_WRITE_BATTERY1";
        currMsg = "0110334A000204" + data1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }
    /**
     * Shared by the AC and store protect chains. The second value is read only when the first
     * step's reply arrives.
     */
    private String protectParam1, protectParam2;
    /**
     * First of two writes: param1 goes now, and param2 is sent with its own prefix from the
     * UDP_AC_WRITE_PROTECT1 reply handler.
     */
    public void writeAcProtectParam(String param1, String param2){
        this.protectParam1 = param1;
        this.protectParam2 = param2;
        currInstruct = "UDP_AC_WRITE_PROTECT1";
        currMsg = "01103324000912" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }
    private String acEndUserProtectParam;
    /**
     * A single write with no follow-up step; its reply is only posted, under
     * UDP_AC_WRITE_PROTECT_4ENDUSER.
     */
    public void writeAcProtectParam4EndUser(String param){
        this.acEndUserProtectParam = param;
        currInstruct = "UDP_AC_WRITE_PROTECT_4ENDUSER";
        currMsg = "0110332400050A" + param;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }
    /**
     * Shared by writeAcFeature and writeStoreFeature. Starting one chain while the other is still
     * waiting on a reply changes the values the waiting chain sends next.
     */
    private String featureParam1, featureParam2, featureParam3;
    /**
     * Three-step chain: param1 now, param2 after the UDP_AC_WRITE_FEATURE1 reply, param3 after the
     * UDP_AC_WRITE_FEATURE2 reply.
     */
    public void writeAcFeature(String param1, String param2, String param3) {
        this.featureParam1 = param1;
        this.featureParam2 = param2;
        this.featureParam3 = param3;
        currInstruct = "UDP_AC_WRITE_FEATURE1";
        currMsg = "01103309000102" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * A single write that stores nothing, so no later step depends on it.
     */
    public void writeAcPF(String pf) {
        currInstruct = "UDP_AC_WRITE_PF";
        currMsg = "0110331C000306" + pf;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * timeSet is sent by the UDP_AC_WRITE_USER reply handler. userMode is only stored.
     */
    private String userMode, timeSet;
    /**
     * Two-step write. The first reply is not posted; only the UDP_AC_WRITE_MODESET reply to the
     * timeSet step reaches subscribers, so they see one event for the whole change.
     */
    public void writeAcModeParam(String param1, String param2){
        this.userMode = param1;
        this.timeSet = param2;
        currInstruct = "UDP_AC_WRITE_USER";
        currMsg = "01103371000204" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }
    private String acWifiParam;
    /**
     * A single write whose reply is only posted.
     */
    public void writeAcWifiInfo(String param){
        this.acWifiParam = param;
        currInstruct = "UDP_AC_WRITE_WIFI";
        currMsg = "01108178001B36" + param;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    private String acConnectParam1, acConnectParam2;
    /**
     * isNoDhcp picks the form. When true, only param is sent under
     * UDP_AC_WRITE_ROUTECONNECT_NODHCP; otherwise param then param2 are joined into one message
     * under UDP_AC_WRITE_ROUTECONNECT_ALL. Both forms go out in one send with no follow-up step,
     * so param2 is not needed again after this call.
     */
    public void writeAcRouteParam(String param, String param2, boolean isNoDhcp){
        this.acConnectParam1 = param;
        this.acConnectParam2 = param2;
        if (isNoDhcp){
            currInstruct = "UDP_AC_WRITE_ROUTECONNECT_NODHCP";
            currMsg = "01108197001C38" + param;
        }else {
            currInstruct = "UDP_AC_WRITE_ROUTECONNECT_ALL";
            currMsg = "01108197002952" + param + param2;
        }
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * Passed to the WifiCountDownTimer. Java runs field initializers and instance blocks in source
     * order, and this line comes before the block, so the block sees 30000 rather than 0.
     */
    private int timeLimit = 30000;
    /**
     * finishCall ends a self-test that has run out of time; timerTaskCall polls the link-test
     * status on each timer callback.
     */
    private CustomCallBack finishCall, timerTaskCall;
    private WifiCountDownTimer wifiCountDownTimer;
    /**
     * Set only by the replies to the three LINKTEST write instructions. Any other value, including
     * the starting 0, takes the login-stage branch of the UDP_AC_READ_LINKTEST handler.
     */
    private int diagnosisStatus;//自检或终端测试的状态：1:网关自检 2:服务器自检 3:登录自检
    /**
     * Counts consecutive non-zero readings in the current stage. It is reset to 0 whenever a stage
     * moves on.
     */
    private int diagnosisCount;//自检或终端测试状态持续次数
    {
        // Runs once for the single instance, before the constructor body. At that point all three
        // fields are still null, so each one is created here.
        if (finishCall == null){
            finishCall = new CustomCallBack() {
                @Override
                public void customCallback(boolean success) {
                    // Stops the timer, reports a failure with null data so the "Wi-Fi not
                    // available" toast is not shown, and calls unsubcrible on the WifiDeviceImp.
                    wifiCountDownTimer.cancel();
                    sendUDPInstructionsFaild(null);
                    wifiDeviceImp.unsubcrible();

                }
            };
        }
        if (timerTaskCall == null){
            timerTaskCall = new CustomCallBack() {
                @Override
                public void customCallback(boolean success) {
                    // Each poll reads the link-test status, and the reply returns as
                    // UDP_AC_READ_LINKTEST. Sending through sendWifiInstructions sets
                    // currInstruct, which is what lets isDiagnosis pass these replies on even when
                    // they fail validation.
                    sendWifiInstructions("UDP_AC_READ_LINKTEST", "010381E10001");
                }
            };
        }
        if (wifiCountDownTimer == null){
            wifiCountDownTimer = new WifiCountDownTimer(timeLimit, 2000L, finishCall, timerTaskCall);
        }

    }

    /**
     * Same three-step pattern as writeAcFeature with store-side messages. It overwrites the same
     * featureParam fields, and the later steps run from the UDP_STORE_WRITE_FEATURE1 and 2 reply
     * handlers.
     */
    public void writeStoreFeature(String param1, String param2, String param3) {
        this.featureParam1 = param1;
        this.featureParam2 = param2;
        this.featureParam3 = param3;
        currInstruct = "UDP_STORE_WRITE_FEATURE1";
        currMsg = "01103209000102" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * Two-step store write. It overwrites protectParam1 and protectParam2, and protectParam2 is
     * sent from the UDP_STORE_WRITE_PROTECT1 reply handler.
     */
    public void writeStoreProtectParam(String param1, String param2) {
        this.protectParam1 = param1;
        this.protectParam2 = param2;
        currInstruct = "UDP_STORE_WRITE_PROTECT1";
        currMsg = "01103219000102" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * A single store write whose reply is only posted.
     */
    public void writeStorePF(String param1) {
        currInstruct = "UDP_STORE_WRITE_PF";
        currMsg = "0110321C000306" + param1;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }

    /**
     * Returns true, after reporting a failure with data "0", when WiFiManager says the phone is
     * not in the device's Wi-Fi mode; callers return on true, so nothing is sent. The "0" is what
     * makes the failure handler show the current-Wi-Fi-not-available toast.
     */
    private boolean checkWifi(){
        if (!WiFiManager.isMyWifiMode()){
            sendUDPInstructionsFaild("0");
            return true;
        }
        return false;
    }
    /**
     * Repeats the stored instruction exactly, without calling checkWifi. It does nothing when
     * either field is null or empty, for example before any send has been made.
     */
    public void reSendInstruction(){
        if (!TextUtils.isEmpty(currInstruct) && !TextUtils.isEmpty(currMsg)){
            wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
        }
    }

    /**
     * Part of ImpWifiDevice; nothing is done when a send starts.
     */
    @Override
    public void UdpSendStart() {

    }

    /**
     * Matches the last instruction sent, not the reply's data type. It returns true for the seven
     * link-test names, and such replies are routed even when the length or WifiUtils check fails.
     * For example, while polling, currInstruct is UDP_AC_READ_LINKTEST, so a reply that fails the
     * check still reaches the stage logic, which rechecks the data itself.
     */
    private boolean isDiagnosis(){
        boolean isGet = false;
        switch (currInstruct){
            case "UDP_AC_READ_LINKTEST":
            case "UDP_AC_LINKTEST_GATEWAY":
            case "UDP_AC_LINKTEST_SERVER":
            case "UDP_AC_LINKTEST_LOGIN":
            case "UDP_AC_READ_LINKTEST_GATEWAY":
            case "UDP_AC_READ_LINKTEST_SERVER":
            case "UDP_AC_READ_LINKTEST_LOGIN":
                isGet = true;
                break;
        }
        return isGet;
    }
    /**
     * Validates a reply and routes it by data type. The two characters at offsets 4-5 go through
     * BleUtils.unit16TO10_int to give a length. The reply counts as correct only if it has at
     * least (length + 5) * 2 characters and WifiUtils.isCorrectData accepts it; length 4 needs at
     * least 18 characters. The data must be at least 6 characters long, or the substring call
     * throws.
     */
    @Override
    public void sendUDPInstructionsSucccess(String dataType, String data) {
        AppLog.d("校验通过的数据：dataType=" + dataType + ",data=" + data);
        int length = Integer.parseInt(BleUtils.unit16TO10_int(data.substring(4, 6)));
        boolean correctData = data.length() >= (length + 5) * 2 && WifiUtils.isCorrectData(data, length);
        // An incorrect reply is reported as a failure unless isDiagnosis or isAcModeSet exempts
        // it. Because this check runs before routing, a rejected reply reaches no case: no bean
        // update, no toast and no next chain step.
        if (!isDiagnosis() && !correctData && !isAcModeSet(dataType)){
            sendUDPInstructionsFaild(null);
            return;
        }
        // One event object is reused for every reply and failure. A subscriber that keeps a
        // reference sees its data and type change on the next post.
        if (wifiNotifyDataEvent == null){
            wifiNotifyDataEvent = new WifiNotifyDataEvent(data, dataType);
        }else {
            wifiNotifyDataEvent.setData(data);
            wifiNotifyDataEvent.setDataType(dataType);
        }
        // Most cases only post the event. The cases that also update a bean, show a toast or send
        // a next step must stay in line with the write methods above that start those chains.
        switch (dataType){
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
                // A reply starting with "0110" is taken as the device accepting the write, and
                // anything else as refused. The event is posted in both cases, so subscribers must
                // check the data themselves.
                if ("0110".equals(data.substring(0, 4))){
                    ToastUtils.showShort(R.string.local_set_success);
                }else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                break;
            case "UDP_AC_FEATUREPARAM":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_PROTECT":
                // The raw reply is stored in the WifiACProtectBean singleton before posting, so a
                // subscriber that reads the bean while handling this event already sees the new
                // data.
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
                if ("0110".equals(data.substring(0, 4))){
                    ToastUtils.showShort(R.string.local_set_success);
                }else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                break;
            case "UDP_AC_READ_USER_EPS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_MODE_PARAM":
                // Same order as the protect case: the mode bean is filled first, then subscribers
                // are told.
                WifiACModeBean.getInstance().setACModeParam(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;

            // The buzzer open and close replies are handled the same way, with the "0110" prefix
            // deciding the toast.
            case "UDP_AC_BUZZEROPEN":
            case "UDP_AC_BUZZERCLOSE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                if ("0110".equals(data.substring(0, 4))){
                    ToastUtils.showShort(R.string.local_set_success);
                }else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                break;
            // Steps 2 to 5 of the battery chain. Each reply posts its event and sends the next
            // stored value, so the chain advances only while replies keep passing validation.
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
            // Sends the second half of the AC protect write from the value kept by
            // writeAcProtectParam.
            case "UDP_AC_WRITE_PROTECT1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_WRITE_PROTECT2", "0110332D000810" + protectParam2);
                break;
            case "UDP_AC_WRITE_PROTECT2":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Feature steps 2 and 3 follow the same pattern, reading featureParam2 and then
            // featureParam3.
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
            // The first mode reply is not posted. It only triggers the timeSet write, and
            // subscribers get that write's UDP_AC_WRITE_MODESET reply instead.
            case "UDP_AC_WRITE_USER":
                sendWifiInstructions("UDP_AC_WRITE_MODESET", "01103604001D3A" + timeSet);
                break;
            case "UDP_AC_WRITE_MODESET":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // No method in this class sends these seven types. Their replies are posted even when
            // validation fails, because isAcModeSet exempts them.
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
            // Characters 6-9 of the reply are stored as the current power, then the generation
            // data is requested; that reply fills the same bean through setBasicGenerationInfo.
            case "UDP_AC_INVERTER_CURRPOWER":
                String currPower = data.substring(6, 10);
                WifiInverterPowerBean.getInstance().setCurrPower(currPower);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_INVERTER_GENERATIONDATA", "010322370008");
                break;
            case "UDP_AC_INVERTER_GENERATIONDATA":
                WifiInverterPowerBean.getInstance().setBasicGenerationInfo(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // The month, year and total PV replies each store the raw data in
            // WifiInverterPowerBean before posting.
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
            // The hotspot bean is filled before the event is posted.
            case "UDP_AC_GET_WIFI":
                WifiACHotspotBean.getInstance().setHotspotParam(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_READ_ROUTESTATUS":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // The two route-info replies fill separate parts of WifiRouteBean, so either can
            // arrive first.
            case "UDP_AC_ROUTEINFO1":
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
            // Reply to a link-test poll. result stays empty when WifiUtils.isCorrectData rejects
            // the data, and an empty result is treated like a non-zero status, so a bad reply
            // counts toward the retry limit instead of moving the stage on.
            case "UDP_AC_READ_LINKTEST":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                String result = "";
                if (WifiUtils.isCorrectData(data, length)) {
                    // Characters 6-9 are converted to a decimal string. Only "0" moves the current
                    // stage on at once.
                    result = BleUtils.unit16TO10_int(data.substring(6, 10));
                    Log.d("READ_LINKTEST=>>","Status:" + diagnosisStatus + ";Count:" + diagnosisCount + ";result:" + result);
                }
                // Gateway stage. On "0", the timer is cancelled and the server test is sent; that
                // reply sets diagnosisStatus to 2 and restarts the timer. Otherwise the count
                // grows while it is 10 or less, so readings one to eleven take it from 0 to 11,
                // and the twelfth consecutive non-zero reading resets it and moves on anyway.
                if (diagnosisStatus == 1) {//网关
                    if (result.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_LINKTEST_SERVER", "011081E10001020002");
                    }else{
                        if (diagnosisCount <= 10) {
                            diagnosisCount++;
                        }else{
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_LINKTEST_SERVER", "011081E10001020002");
                        }
                    }
                } else if (diagnosisStatus == 2) {//服务器连接
                    // Server stage, with the same rule: "0" or the twelfth non-zero reading sends
                    // the login test.
                    if (result.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_LINKTEST_LOGIN", "011081E10001020003");
                    }else{
                        if (diagnosisCount <= 10){
                            diagnosisCount++;
                        }else{
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_LINKTEST_LOGIN", "011081E10001020003");
                        }
                    }
                } else {
                    // Login stage, also reached while diagnosisStatus is still 0. On "0" or at the
                    // retry limit, the timer is cancelled and the three result reads start with
                    // the gateway read.
                    if (result.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_READ_LINKTEST_GATEWAY", "010381E30001");
                    }else{
                        if (diagnosisCount <= 10){
                            diagnosisCount++;
                        }else{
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
            // Reply to the gateway test write. It marks stage 1 and starts the timer, whose
            // callbacks then poll with UDP_AC_READ_LINKTEST until the stage moves on or finishCall
            // reports a failure.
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
            // The result reads chain gateway, then server, then login. Each reply is posted, and
            // the login reply ends the chain.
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
                break;
            // On success, a CustomEvent with code 11 is posted after the toast, in addition to the
            // shared event.
            case "UDP_AC_INVERTER_RESTART":
            case "UDP_AC_CLEARDATA":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                if ("0110".equals(data.substring(0, 4))){
                    ToastUtils.showShort(R.string.local_set_success);
                    EventBus.getDefault().post(new CustomEvent(11));
                }else {
                    ToastUtils.showShort(R.string.local_set_failed);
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
            // After the safety reply, the time saved by setGridSafetyType is written 2000 ms later
            // through the ConnectionSDK handler. This send sets currInstruct and currMsg directly
            // and calls checkWifi itself, so reSendInstruction repeats this write afterwards.
            case "UDP_SET_GRID_SAFETY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currInstruct = "UDP_SET_GRID_TIME";
                        currMsg = "01108020000408" + safetyTime;
                        if (!checkWifi()) wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
                    }
                }, 2000L);

                break;
            case "UDP_SET_GRID_TIME":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Route replies are posted as a new GridRouterEvent carrying the raw data, not as the
            // shared WifiNotifyDataEvent, so subscribers to the shared event do not receive them.
            case "UDP_GRID_ROUTE":
                EventBus.getDefault().post(new GridRouterEvent(data));
                break;
            case "UDP_GRID_ROUTE_INIT":
                EventBus.getDefault().post(new GridRouterEvent(data));
                break;
            case "UDP_WRITE_GRID_ROUTECONNECT_ALL":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Grid version of the current-power step: characters 6-9 are stored, then the grid
            // generation data is requested.
            case "UDP_GRID_INVERTER_CURRPOWER":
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
            case "UDP_GET_FEARTURE_FUNMASK_KEY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_D_M_Y_T_POWERDATA":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_STORE_SAFETY_TYPE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // The store PV lists share WifiInverterPowerBean with the AC and grid lists, so the
            // bean holds whichever device's reply arrived last.
            case "UDP_STORE_INVERTER_PV_MONTH":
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
            // Store feature steps 2 and 3, reading the same featureParam2 and featureParam3 fields
            // as the AC chain.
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
            // Sends the second half of the store protect write from protectParam2.
            case "UDP_STORE_WRITE_PROTECT1":
                EventBus.getDefault().post(wifiNotifyDataEvent);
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
            case "UDP_READ_Self_CheckState_KEY":
            case "UDP_WHRITE_Self_CheckCmd_KEY":
            case "UDP_READ_Ovp1_Value_KEY":
            case "UDP_READ_Ovp2_Value_KEY":
            case "UDP_READ_Uvp1_Value_KEY":
            case "UDP_READ_Uvp2_Value_KEY":
            case "UDP_READ_Ofp1_Value_KEY":
            case "UDP_READ_Ofp2_Value_KEY":
            case "UDP_READ_Ufp1_Value_KEY":
            case "UDP_READ_Ufp2_Value_KEY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_RS485":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GET_GRID_REACTIVE_MODE_TYPE":
            case "UDP_SET_GRID_REACTIVE_MODE_TYPE":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // A type without its own case still gets a toast decided by the "0110" prefix, is
            // logged, and is posted. A new instruction name therefore reaches subscribers without
            // a case here, but it always shows a success or failure toast.
            default:
                if ("0110".equals(data.substring(0, 4))){
                    ToastUtils.showShort(R.string.local_set_success);
                }else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                AppLog.d("未匹配到的指令：" + wifiNotifyDataEvent.getDataType() + "，内容：" + wifiNotifyDataEvent.getData());
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
        }

    }
    /**
     * Created by whichever of the reply or failure paths runs first; from then on both paths reuse
     * it.
     */
    private WifiNotifyDataEvent wifiNotifyDataEvent;
    /**
     * The ImpWifiDevice device-lookup callbacks are not acted on by this controller.
     */
    @Override
    public void getUDPDevice2(String wifiName, byte[] wifiData) {

    }

    @Override
    public void getUDPDevice2Faild(Throwable t) {

    }
    /**
     * Posts a TIME_OUT event and shows toasts on the main thread. data is "0" when checkWifi
     * blocked a send, and null for validation failures and for the self-test timer running out.
     * Nothing is posted or shown while WifiService's isReSend flag is set.
     */
    @Override
    public void sendUDPInstructionsFaild(String data) {
        AppLog.d("==>>wifidatacontroller  onErro:" + (data != null ? data : "null"));
        if (WifiService.getInstance().isReSend) return;
        // The first failure ever creates the event with data "0"; later failures reuse it with
        // empty data. Subscribers should therefore test for the TIME_OUT type, not the data.
        if (wifiNotifyDataEvent == null){
            wifiNotifyDataEvent = new WifiNotifyDataEvent("0", TIME_OUT);
        }else {
            wifiNotifyDataEvent.setData("");
            wifiNotifyDataEvent.setDataType(TIME_OUT);
        }
        EventBus.getDefault().post(wifiNotifyDataEvent);
        // Created once and then reused, so repeated failures share one main-thread handler.
        if (null == mainHandler) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The Wi-Fi state is read again when this runs, so a checkWifi failure normally
                // shows both toasts, one after the other.
                if ("0".equals(data))
                    ToastUtils.showShort(R.string.local_the_current_wifi_is_not_available);
                if (!WiFiManager.isMyWifiMode()){
                    ToastUtils.showShort(R.string.local_wifi_disconnect);
                }
            }
        });

    }
    /**
     * Resets the AC bean singletons and drops deviceInfoBean, so the next AC device starts from
     * empty state. WifiInverterPowerBean and acDeviceInfoBean are left as they are.
     */
    public void clearAc(){
        WifiACBatteryBean.getInstance().clear();
        WifiACProtectBean.getInstance().clear();
        WifiACFeaturePowerBean.getInstance().clear();
        WifiACModeBean.getInstance().clear();
        WifiACHotspotBean.getInstance().clear();
        WifiRouteBean.getInstance().clear();
        deviceInfoBean = null;
    }

    /**
     * Kept between the grid safety write and its follow-up: the delayed Runnable in the
     * UDP_SET_GRID_SAFETY handler reads safetyTime when it fires.
     */
    private String safetyParam = "", safetyTime = "";

    /**
     * Two-step grid write: safetyParam goes now, and safetyTime is sent 2000 ms after the safety
     * reply arrives.
     */
    public void setGridSafetyType(String safetyParam, String safetyTime){
        this.safetyParam = safetyParam;
        this.safetyTime = safetyTime;
        currInstruct = "UDP_SET_GRID_SAFETY";
        currMsg = "01101008000102" + safetyParam;
        if (checkWifi()) return;
        wifiDeviceImp.sendUDPInstructions(this.currInstruct, this.currMsg);
    }
    /**
     * Resets the grid bean and drops deviceInfoBean. The AC beans are left to clearAc.
     */
    public void clearGrid(){
        WifiGridBean.getInstance().clear();
        deviceInfoBean = null;
    }

    /** 是否是修改用户模式*/
    public boolean isAcModeSet(String dataType){
        // Matches the reply's data type, unlike isDiagnosis, which matches the last instruction
        // sent. Only MODESET1 to MODESET7 return true; the plain UDP_AC_WRITE_MODESET does not, so
        // its replies must still pass validation.
        boolean isGet = false;
        switch (dataType){
            case "UDP_AC_WRITE_MODESET1":
            case "UDP_AC_WRITE_MODESET2":
            case "UDP_AC_WRITE_MODESET3":
            case "UDP_AC_WRITE_MODESET4":
            case "UDP_AC_WRITE_MODESET5":
            case "UDP_AC_WRITE_MODESET6":
            case "UDP_AC_WRITE_MODESET7":
                isGet = true;
                break;
        }
        return isGet;
    }
}
