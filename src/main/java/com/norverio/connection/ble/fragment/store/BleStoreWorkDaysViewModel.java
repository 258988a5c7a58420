/*
 * Reads and writes the storage user mode. Every time a command is built, the H2 or the older
 * command set is chosen from the connected device's type. getReadCmd and getWriteCmd make those
 * commands, and parseReadData loads the read reply into the model's single-select value and
 * refreshes the page. The modes on offer are the work mode list of BleUsWorkModeViewModel.
 */
package com.norverio.connection.ble.fragment.store;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.workmode.BleUsWorkModeViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage user mode: 3647 on the H2 protocol, 3247 on the older storage models.
 */
public class BleStoreWorkDaysViewModel extends BaseSendViewModel<BleStoreWorkDaysViewModel.UserModeModel> {

    /**
     * Checked on each call from the device info held by BleDataManager, so the read and the write
     * both follow whichever device is connected at that moment.
     */
    private static boolean isH2() {
        return DeviceTypeUtil.isH2ProtocolDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_READ_USER_MODE, isH2() ? BleStoreParam.STORE_H2_GET_USER_MODE : BleStoreParam.STORE_GET_USER_MODE));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UserModeModel model) {
        List<SendDataBean> list = new ArrayList<>();
        String cmd = isH2() ? BleStoreParam.STORE_H2_WRITE_USER_MODE : BleStoreParam.STORE_WRITE_USER_MODE;
        // The write is the protocol's base command with the selected value's send form appended.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_USER_MODE, cmd + model.userMode.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_READ_USER_MODE.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply data are skipped before the value is parsed.
            // Replies with any other key are ignored.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.userMode);
            refreshData();
        }
    }

    public static class UserModeModel {
        /**
         * The label is taken from the top activity when the model is created, so an activity must
         * be showing at that time.
         */
        public SingleSelectValue userMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
                .iGsValueList(BleUsWorkModeViewModel::getWorkModeList)
                .build();
    }
}
