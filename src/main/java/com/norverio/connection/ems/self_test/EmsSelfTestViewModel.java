/*
 * Shared state and command factory for the self-test screens, kept at activity scope so every
 * screen gets the same instance. The four SingleLiveEvents let a screen ask for navigation that
 * the host fragment carries out. The fields carry the selected control devices, the full device
 * list, the chosen test value and position, and the serial numbers whose send failed. The builders
 * return SendDataBean lists tagged with the key constants below, so a receive callback can tell
 * which request a reply belongs to by comparing its fun key.
 */
package com.norverio.connection.ems.self_test;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class EmsSelfTestViewModel extends BaseConnectionViewModel {
    /**
     * Fun keys attached to the commands built below; they identify each request and its reply.
     */
    public static final String RESET_CMD = "RESET_CMD";
    public static final String SELF_TEST_CMD = "SELF_TEST_CMD";
    public static final String READ_STATUS = "READ_STATUS";
    public static final String RETEST_RESET_CMD = "RETEST_RESET_CMD";
    public static final String RESET_SELF_TEST_CMD = "RESET_SELF_TEST_CMD";
    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> goTestItemEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> goViewTestStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> goReportEvent = new SingleLiveEvent<>();
    private List<EmsDeviceBean> controlDeviceList = new ArrayList<>();
    private List<EmsDeviceBean> deviceList = new ArrayList<>();
    private String testValue;
    private String testPos;
    /**
     * Final and changed in place, so the list returned by getSendErrorSnList stays live and shows
     * later adds and clears.
     */
    private final List<String> sendErrorSnList = new ArrayList<>();


    public void back() {
        backEvent.call();
    }

    public void goTestItem() {
        goTestItemEvent.call();
    }

    public void goViewTestStatus() {
        goViewTestStatusEvent.call();
    }

    public void goViewReport() {
        goReportEvent.call();
    }

    public List<EmsDeviceBean> getControlDeviceList() {
        return controlDeviceList;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller also show here.
     */
    public void setControlDeviceList(List<EmsDeviceBean> controlDeviceList) {
        this.controlDeviceList = controlDeviceList;
    }

    public List<EmsDeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<EmsDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public String getTestValue() {
        return testValue;
    }

    public void setTestValue(String testValue) {
        this.testValue = testValue;
    }

    public String getTestPos() {
        return testPos;
    }

    public void setTestPos(String testPos) {
        this.testPos = testPos;
    }

    /**
     * Empties the list before a new round of sends. addErrorSn appends one serial each call and
     * does not check for duplicates.
     */
    public void resetErrorSnList() {
        sendErrorSnList.clear();
    }

    public void addErrorSn(String sn) {
        sendErrorSnList.add(sn);
    }

    public List<String> getSendErrorSnList() {
        return sendErrorSnList;
    }

    /**
     * Writes the fixed prefix plus tenTo16(0) to every serial in snList as one multi-device send.
     * Error toasts are off and errors are ignored.
     */
    public List<SendDataBean> getResetCmdList(List<String> snList) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean sendDataBean = new SendDataBean(RESET_CMD, "0110112E000102" + LocalUtils.tenTo16(0));
        sendDataBean.setEmsControlSnList(snList);
        sendDataBean.setEmsMultiSendFun(true);
        sendDataBean.setShowErrorToast(false);
        sendDataBean.setIgnoreError(true);
        sendDataBeanList.add(sendDataBean);
        return sendDataBeanList;
    }

    /**
     * Uses the same prefix as the reset, but the payload comes from itemValue, and the send
     * carries a 1000 ms delay.
     */
    public List<SendDataBean> getSelfTestCmdList(List<String> snList, String itemValue) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean sendDataBean = new SendDataBean(SELF_TEST_CMD, "0110112E000102" + LocalUtils.tenTo16(itemValue));
        sendDataBean.setDelayTime(1000L);
        sendDataBean.setEmsControlSnList(snList);
        sendDataBean.setEmsMultiSendFun(true);
        sendDataBean.setShowErrorToast(false);
        sendDataBean.setIgnoreError(true);
        sendDataBeanList.add(sendDataBean);
        return sendDataBeanList;
    }

    /**
     * Builds a two-bean list for one device: the bean that writes value 0 is added first, then the
     * bean that writes itemValue with a 1000 ms delay. Unlike the batch builders, it sets no
     * multi-send or error flags.
     */
    public List<SendDataBean> getReTestCmd(String sn, String itemValue) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean sendDataBean = new SendDataBean(RETEST_RESET_CMD, "0110112E000102" + LocalUtils.tenTo16(0));
        sendDataBean.setEmsControlSn(sn);
        sendDataBeanList.add(sendDataBean);

        SendDataBean sendDataBean1 = new SendDataBean(RESET_SELF_TEST_CMD, "0110112E000102" + LocalUtils.tenTo16(itemValue));
        sendDataBean1.setDelayTime(1000L);
        sendDataBean1.setEmsControlSn(sn);
        sendDataBeanList.add(sendDataBean1);
        return sendDataBeanList;
    }

    /**
     * Read request with no payload appended, sent to all serials in snList as one multi-device
     * send.
     */
    public List<SendDataBean> getCheckResultCmd(List<String> snList) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean sendDataBean = new SendDataBean(READ_STATUS, "0103112F0001");
        sendDataBean.setEmsControlSnList(snList);
        sendDataBean.setEmsMultiSendFun(true);
        sendDataBean.setShowErrorToast(false);
        sendDataBean.setIgnoreError(true);
        sendDataBeanList.add(sendDataBean);
        return sendDataBeanList;
    }
}
