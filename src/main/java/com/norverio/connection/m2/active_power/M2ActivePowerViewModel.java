/*
 * Turns the power limit screen into device commands. It sends one read request and one write
 * request that carries the value, and a parser fills the model from the read reply and publishes
 * it again.
 */
package com.norverio.connection.m2.active_power;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2ActivePowerViewModel extends BaseSendViewModel<M2ActivePowerModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_POWER_LIMIT));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2ActivePowerModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        // The write payload is the set key followed by the send form of the limit, so the key
        // appears both as the function key and as the payload prefix.
        list.add(new SendDataBean(M2Param.M2_SET_POWER_LIMIT, M2Param.M2_SET_POWER_LIMIT + dataModel.powerLimit.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (M2Param.M2_GET_POWER_LIMIT.equals(receiveDataBean.getFunKey())) {
            String data = receiveDataBean.getData();
            // Drops the first six characters of the reply and parses the rest into the power
            // limit; refreshData then pushes the updated model to the observing fragment.
            parasStringData(data.substring(6), dataModel.powerLimit);
            refreshData();
        }
    }
}
