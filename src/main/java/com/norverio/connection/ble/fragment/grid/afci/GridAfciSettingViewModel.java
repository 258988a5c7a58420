/*
 * Reads and writes the AFCI settings of a device through the BLE send pipeline of the base view
 * model. A read starts with the enable flag alone. When that reply arrives, getExReadCmd chains up
 * to three channel-info reads, chosen by the PV count, and each reply is parsed into its own
 * channel value. Writes send the same one-to-three channel commands, and only while AFCI is
 * enabled. Toggling the enable flag is a separate command; its reply shows a countdown dialog,
 * which then fires readDataEvent.
 */
package com.norverio.connection.ble.fragment.grid.afci;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GridAfciSettingViewModel extends BaseSendViewModel<GridAfciSettingModel> {

    /**
     * Fired only when the countdown after an enable write finishes, so an observer can start a
     * fresh read.
     */
    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    /**
     * Built lazily on the enable-write reply and set back to null by its finish listener, so the
     * next switch builds a new dialog on the then-top activity.
     */
    private CountdownAlertDialog countdownAlertDialog;

    @Override
    public List<SendDataBean> getReadCmd() {
        // Only the enable flag is read here; the channel reads depend on its result and are
        // chained from getExReadCmd.
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean afciEnableBean = new SendDataBean("read_afci_enable", AfciInitModel.getReadAfciEnableCmd());
        afciEnableBean.setShowErrorToast(false);
        sendDataBeanList.add(afciEnableBean);
        return sendDataBeanList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(GridAfciSettingModel grideAfciSettingModel) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // When AFCI is disabled, an empty list is returned and nothing is written.
        if (dataModel.getAfciEnable()) {
            int pvNum = dataModel.getPvNum();
            // The thresholds 1, 5 and 9 pick how many channel commands go out: pvNum 6 yields
            // INFO_1 and INFO_2, pvNum 12 or more yields all three, and 0 or below yields none.
            if (pvNum >= 1) {
                // The fun key equals the command prefix, and the payload is that prefix followed
                // by the encoded channel value.
                SendDataBean bean1 = new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_1, BleStoreParam.SET_H2_AFCI_INFO_1 + dataModel.deviceChannelValue1.getSendValue());
                bean1.setShowErrorToast(false);
                sendDataBeanList.add(bean1);
            }
            if (pvNum >= 5) {
                SendDataBean bean2 = new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_2, BleStoreParam.SET_H2_AFCI_INFO_2 + dataModel.deviceChannelValue2.getSendValue());
                bean2.setShowErrorToast(false);
                sendDataBeanList.add(bean2);
            }
            if (pvNum >= 9) {
                SendDataBean bean3 = new SendDataBean(BleStoreParam.SET_H2_AFCI_INFO_3, BleStoreParam.SET_H2_AFCI_INFO_3 + dataModel.deviceChannelValue3.getSendValue());
                bean3.setShowErrorToast(false);
                sendDataBeanList.add(bean3);
            }
        }
        return sendDataBeanList;
    }

    /**
     * Independent of pvNum; its reply is matched by the "write_afci_enable" key in parseWriteData.
     */
    public List<SendDataBean> getSwitchCmd() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean bean = new SendDataBean("write_afci_enable", AfciInitModel.getWriteAfciEnableCmd() + dataModel.afciEnableValue.getSendValue());
        bean.setShowErrorToast(false);
        sendDataBeanList.add(bean);
        return sendDataBeanList;
    }

    public List<SendDataBean> getClearAfciAlarmCmd() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean bean = new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(3));
        bean.setShowErrorToast(false);
        sendDataBeanList.add(bean);
        return sendDataBeanList;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveData) {
        // When the enable-flag reply arrives and AFCI is on, follow-up reads are returned using
        // the same pvNum thresholds as getWriteCmd.
        if ("read_afci_enable".equals(receiveData.getFunKey())) {
            if (dataModel.getAfciEnable()) {
                List<SendDataBean> sendDataBeanList = new ArrayList<>();
                int pvNum = dataModel.getPvNum();
                if (pvNum >= 1) {
                    SendDataBean bean1 = new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO);
                    sendDataBeanList.add(bean1);
                }
                if (pvNum >= 5) {
                    SendDataBean bean2 = new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO_2);
                    sendDataBeanList.add(bean2);
                }
                if (pvNum >= 9) {
                    SendDataBean bean3 = new SendDataBean(BleStoreParam.GET_H2_AFCI_INFO_3);
                    sendDataBeanList.add(bean3);
                }
                // The follow-up reads are built without the flag, so it is cleared here on each of
                // them at once.
                for (SendDataBean sendDataBean : sendDataBeanList) {
                    sendDataBean.setShowErrorToast(false);
                }
                return sendDataBeanList;
            }
        }
        // Disabled AFCI and every other key fall through to the base behaviour.
        return super.getExReadCmd(receiveData);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("read_afci_enable".equals(receiveDataBean.getFunKey())) {
            // skip the 3-byte response header
            parasStringData(receiveDataBean.getData().substring(6), dataModel.afciEnableValue);
            // Refreshing after each reply lets the screen update as each chained read lands.
            refreshData();
        } else if (BleStoreParam.GET_H2_AFCI_INFO.equals(receiveDataBean.getFunKey())) {
            // The channel value is passed as the third target, after two null placeholders.
            parasStringData(receiveDataBean.getData().substring(6), null, null, dataModel.deviceChannelValue1);
            refreshData();
        } else if (BleStoreParam.GET_H2_AFCI_INFO_2.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), null, null, dataModel.deviceChannelValue2);
            refreshData();
        } else if (BleStoreParam.GET_H2_AFCI_INFO_3.equals(receiveDataBean.getFunKey())) {
            parasStringData(receiveDataBean.getData().substring(6), null, null, dataModel.deviceChannelValue3);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        if ("write_afci_enable".equals(receiveDataBean.getFunKey())) {
            // The builder runs only when no dialog is pending, but the listener below is
            // reattached on every enable reply.
            if (countdownAlertDialog == null) {
                countdownAlertDialog = new CountdownAlertDialog(ActivityUtils.getTopActivity())
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setCanceShowFinishNotice(false);
            }
            // On finish the dialog is dropped, success is toasted and a re-read is requested, in
            // that order.
            countdownAlertDialog.setFinishedConfirmListener(() -> {
                countdownAlertDialog = null;
                ToastUtils.showShort(R.string.local_set_success);
                readDataEvent.call();
            });
            countdownAlertDialog.show();
            // Returning true keeps the base write handling out of this key.
            return true;
        } else {
            return super.parseWriteData(receiveDataBean);
        }
    }

    @Override
    protected void parseError(ReceiveDataBean receiveDataBean) {
        // Base error handling runs first, then a long toast shows the AFCI-not-supported tip
        // string.
        super.parseError(receiveDataBean);
        ToastUtils.showLong(R.string.local_not_support_afci_tip);
    }
}
