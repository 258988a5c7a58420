/*
 * Holds the editable network values for the settings screen and tells which mode is selected. Each
 * field's label is read from the top activity's strings when the object is built, so an activity
 * must be on top at that time. The mode checks compare netMode's value with the codes listed by
 * getNetMode.
 */
package com.norverio.connection.ems.net_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class NetworkSettingModel {

    /**
     * Calling getNetMode during field setup works because it reads no fields of this object.
     */
    public SingleSelectValue netMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_net_mode))
            .valueList(getNetMode())
            .build();

    public SwitchValue dhcp = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_dhcp_set))
            .build();

    public StringValue ip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address))
            .build();

    public StringValue mask = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_subnet_mask))
            .build();

    public StringValue gateway = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gateway))
            .build();

    public StringValue dns = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_dns))
            .build();

    public StringValue apn = StringValue.Builder.aStringValue()
            .name("APN")
            .build();

    public StringValue wifiSsid = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_name))
            .build();

    public StringValue wifiPwd = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password))
            .isPassword(true)
            .build();

    /**
     * The first argument of each entry is the code compared by is4G, isEth and isWifi, matching
     * the literals saveData sends; the second is the label shown.
     */
    public List<ValueBean> getNetMode() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("4G", ActivityUtils.getTopActivity().getString(R.string.local_blufi_4g)));
        list.add(new ValueBean("ethernet", ActivityUtils.getTopActivity().getString(R.string.local_ethernet)));
        list.add(new ValueBean("wifi", ActivityUtils.getTopActivity().getString(R.string.local_wifi)));
        return list;
    }

    /**
     * If netMode holds none of the three codes, for example null, all three checks are false, so
     * the screen shows only the mode row and saveData sends nothing.
     */
    public boolean is4G() {
        return "4G".equals(netMode.getValue());
    }

    public boolean isEth() {
        return "ethernet".equals(netMode.getValue());
    }

    public boolean isWifi() {
        return "wifi".equals(netMode.getValue());
    }
}
