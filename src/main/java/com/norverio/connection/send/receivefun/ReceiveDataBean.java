/*
 * Carries one reply from a sent function back to the caller: the function key, the raw reply text,
 * and flags for timeout, error code, read access, toast display and multi-send outcome. The
 * reported timeout and error states can be masked by the ignore flags, while the isActual getters
 * still return what really happened. A reply that covers several serial numbers holds one
 * EmsMultiSnRespDataBean per serial number in a list, and that list being non-empty is what marks
 * it as such a reply.
 */
package com.norverio.connection.send.receivefun;

import com.norverio.connection.ems.data.setting.SettingDeviceBean;

import java.util.List;

public class ReceiveDataBean {
    private String funKey;
    private String data;
    private boolean isTimeOut;
    private boolean isErrorCode;
    private boolean read;
    private boolean showErrorToast;
    private boolean multiSendResult;
    private boolean multiSendError;
    private String sn;
    private int address;
    /**
     * When true, isErrorCode reports false even if an error code was received; isActualError still
     * returns the received state.
     */
    private boolean ignoreError = false;
    private boolean ignoreTimeout = false;

    public ReceiveDataBean(String funKey, String data) {
        this.funKey = funKey;
        this.data = data;
    }

    public String getFunKey() {
        return funKey;
    }

    public void setFunKey(String funKey) {
        this.funKey = funKey;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns true only when a timeout really happened and the caller has not asked to ignore
     * timeouts. For example, a timed-out reply with ignoreTimeout set reports false here, but
     * isActualTimeout still reports true.
     */
    public boolean isTimeOut() {
        return isActualTimeout() && !ignoreTimeout;
    }

    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    /**
     * Returns true only when an error code was received and ignoreError is off, so callers that
     * opted out of error handling see the reply as normal.
     */
    public boolean isErrorCode() {
        return isActualError() && !ignoreError;
    }

    public void setErrorCode(boolean errorCode) {
        isErrorCode = errorCode;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    private SettingDeviceBean.ContextBean.ReadingDeviceBean readingDeviceBean;

    public SettingDeviceBean.ContextBean.ReadingDeviceBean getReadingDeviceBean() {
        return readingDeviceBean;
    }

    public void setReadingDeviceBean(SettingDeviceBean.ContextBean.ReadingDeviceBean readingDeviceBean) {
        this.readingDeviceBean = readingDeviceBean;
    }

    public boolean isMultiSendResult() {
        return multiSendResult;
    }

    public void setMultiSendResult(boolean multiSendResult) {
        this.multiSendResult = multiSendResult;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public boolean isMultiSendError() {
        return multiSendError;
    }

    public void setMultiSendError(boolean multiSendError) {
        this.multiSendError = multiSendError;
    }

    public boolean isIgnoreError() {
        return ignoreError;
    }

    public void setIgnoreError(boolean ignoreError) {
        this.ignoreError = ignoreError;
    }

    /**
     * Returns the raw error state, without ignoreError applied, for code that still needs to know
     * about a failure it asked to ignore.
     */
    public boolean isActualError() {
        return isErrorCode;
    }

    public boolean isIgnoreTimeout() {
        return ignoreTimeout;
    }

    public void setIgnoreTimeout(boolean ignoreTimeout) {
        this.ignoreTimeout = ignoreTimeout;
    }

    /**
     * Returns the raw timeout state, without ignoreTimeout applied.
     */
    public boolean isActualTimeout() {
        return isTimeOut;
    }

    private List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList;

    public List<EmsMultiSnRespDataBean> getEmsMultiSnRespDataBeanList() {
        return emsMultiSnRespDataBeanList;
    }

    public void setEmsMultiSnRespDataBeanList(List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList) {
        this.emsMultiSnRespDataBeanList = emsMultiSnRespDataBeanList;
    }

    /**
     * A null list and an empty list both count as a single-device reply.
     */
    public boolean isEmsMultiSnResponse() {
        return emsMultiSnRespDataBeanList != null && !emsMultiSnRespDataBeanList.isEmpty();
    }
}
