/*
 * Holds the US models' work mode as a single-choice value with three options, reads it with one
 * get command and writes it with one set command. A read reply for the get key is parsed into that
 * value, then refreshData is called so the screen can redraw. Replies with any other key are
 * ignored.
 */
package com.norverio.connection.ble.fragment.store.workmode;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The US models' work mode, held at 3C08: 0 self-use, 2 time of use, 3 backup (the storage
 * families' user mode codes).
 */
public class BleUsWorkModeViewModel extends BaseSendViewModel<BleUsWorkModeViewModel.WorkModeModel> {

    /**
     * Labels are looked up from the top activity on each call, so one must be in front when the
     * options are built.
     */
    public static List<ValueBean> getWorkModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_self_use_mode)));
        list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_mode)));
        list.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_backup_power_mode)));
        return list;
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_APP_MODE));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(WorkModeModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The payload is the set key followed directly by the chosen option's send value, with
        // nothing between them.
        list.add(new SendDataBean(BleStoreParam.STORE_US_SET_APP_MODE, BleStoreParam.STORE_US_SET_APP_MODE + model.workMode.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_US_GET_APP_MODE.equals(receiveDataBean.getFunKey())) {
            // The first six characters of the reply data are dropped and the rest is parsed into
            // workMode.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.workMode);
            refreshData();
        }
    }

    public static class WorkModeModel {
        /**
         * Label and option list are resolved when the model is created, which again needs a top
         * activity at that moment.
         */
        public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
                .iGsValueList(BleUsWorkModeViewModel::getWorkModeList)
                .build();
    }
}
