package com.norverio.connection.ems.net_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * The router the module's Wi-Fi joins and its password. Names are read from the top activity, so
 * build this only while an activity is in front.
 */
public class WifiConfigModel {

    public StringValue wifiSsid = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_name))
            .build();

    public StringValue wifiPwd = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password))
            .isPassword(true)
            .build();
}
