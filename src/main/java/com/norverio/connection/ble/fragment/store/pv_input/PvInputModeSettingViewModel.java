/*
 * Reads and writes the PV input mode over Bluetooth as one register, picking the US or H2 command
 * each time it builds a command list. The read goes out under a fixed function key, so
 * parseReadData recognises the reply from either model. The write sends the chosen option's value
 * appended to the set command.
 */
package com.norverio.connection.ble.fragment.store.pv_input;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The PV input mode: 0 each string on its own tracker, 1 the strings in parallel. The US models
 * hold it at 374A, the other H2 models at 343A.
 */
public class PvInputModeSettingViewModel extends BaseSendViewModel<PvInputModeSettingViewModel.PvInputModel> {

    /**
     * Fixed keys are used because the command string differs by model; the reply is matched on the
     * key only.
     */
    private static final String READ_KEY = "STORE_GET_PVInputMode_KEY";
    private static final String WRITE_KEY = "STORE_SET_PVInputMode_KEY";

    /**
     * Checks the connected device's type code at each call, so the read and the write follow
     * whichever device is connected at that moment.
     */
    private static boolean isUs() {
        return DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(READ_KEY, isUs() ? BleStoreParam.STORE_US_GET_PVInputMode : BleStoreParam.STORE_H2_GET_PVInputMode));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(PvInputModel model) {
        List<SendDataBean> list = new ArrayList<>();
        String cmd = isUs() ? BleStoreParam.STORE_US_SET_PVInputMode : BleStoreParam.STORE_H2_SET_PVInputMode;
        // The payload is the set command followed by the send value of the chosen option.
        list.add(new SendDataBean(WRITE_KEY, cmd + model.pvInputMode.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (READ_KEY.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are cut before parsing.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.pvInputMode);
            refreshData();
        }
    }

    public static class PvInputModel {
        /**
         * The labels come from the top activity when the model is built, so an activity must be on
         * top at that point.
         */
        public SingleSelectValue pvInputMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_pv_input_mode))
                .iGsValueList(() -> {
                    List<ValueBean> list = new ArrayList<>();
                    list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_pv_input_independent)));
                    list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_pv_input_parallel)));
                    return list;
                })
                .build();
    }
}
