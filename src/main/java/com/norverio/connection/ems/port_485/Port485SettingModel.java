/*
 * Holds the four RS-485 port selections, each built with its own copy of the same six baud-rate
 * choices and a label read from the activity on top when the model is created.
 */
package com.norverio.connection.ems.port_485;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class Port485SettingModel {
    /**
     * An activity must be on top while the model is constructed, or the label cannot be read.
     */
    public SingleSelectValue baudRate1 = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_rs_485_1_tip)).valueList(getBaudList()).build();
    public SingleSelectValue baudRate2 = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_rs_485_2_tip)).valueList(getBaudList()).build();
    public SingleSelectValue baudRate3 = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_rs_485_3_tip)).valueList(getBaudList()).build();
    public SingleSelectValue baudRate4 = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_rs_485_4_tip)).valueList(getBaudList()).build();

    /**
     * Static, so it is filled before the instance fields above call getBaudList.
     */
    private static final String[]  baudArray= {
            "1200",
            "2400",
            "4800",
            "9600",
            "19200",
            "115200",
    };

    /**
     * Each value is the bare rate and its label adds "bps", so "9600" shows as "9600bps".
     */
    public List<ValueBean> getBaudList() {
        List<ValueBean> list = new ArrayList<>();
        for (String strategy : baudArray) {
            list.add(new ValueBean(strategy, strategy + "bps"));
        }
        return list;
    }
}
