/*
 * Holds the two values the communication page shows, a read-only module serial and a two-option
 * upload node picker, plus the config's creation time used for the edit lock.
 */
package com.norverio.connection.net.activity.communication_sys;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

public class CommunicationSysSettingModel {

    /**
     * Labels are read from the top activity when the model is built, so an activity must be on
     * screen at that point.
     */
    public StringValue moduleSn = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.firmware_name_3))
            .canEdit(false).build();

    public SingleSelectValue uploadPoint = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_data_upload_network_node))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_european_node)));
                list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_international_node)));
                return list;
            }).build();

    /**
     * Empty until a load fills it from the server; the view model compares it with the current
     * time.
     */
    public String createTime = "";

    public CommunicationSysSettingModel() {

    }
}
