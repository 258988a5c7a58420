/*
 * Reads the charge pile enable value with one command and parses the reply into enableValue. It
 * writes the value back by appending its send value to the set command. The enable switch is a
 * view over enableValue: it shows on only for 1, and toggling it stores 1 or 0.
 */
package com.norverio.connection.chargepile;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The charge pile function switch of the inverter (4B04: 1 on, 0 off).
 */
public class ChargePileInitViewModel extends BaseSendViewModel<ChargePileInitViewModel.ChargePileModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_CHARGE_PILE_ENABLE));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(ChargePileModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The command text is the set key followed by the value; switching on appends 1.
        list.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_ENABLE, BleStoreParam.SET_CHARGE_PILE_ENABLE + model.enableValue.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_CHARGE_PILE_ENABLE.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply are dropped before parsing; a reply shorter
            // than six characters throws here.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.enableValue);
            // The screen is refreshed so the switch shows the value just parsed.
            refreshData();
        }
    }

    public static class ChargePileModel {
        /**
         * The number behind the switch; the switch below only reads and writes this field.
         */
        public IntValue enableValue = IntValue.Builder.anIntValue().build();
        /**
         * The name is resolved from the top activity when the model is created, so one must exist
         * at that moment.
         */
        public SwitchValue enable = SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_charger_enable))
                .iSwitch(new ISwitch() {
                    @Override
                    public boolean isEnable() {
                        // Any value other than 1, 2 for example, shows as off.
                        return enableValue.getValue() == 1;
                    }

                    @Override
                    public void setEnable(boolean enable) {
                        enableValue.setValue(enable ? 1 : 0);
                    }
                })
                .build();
    }
}
