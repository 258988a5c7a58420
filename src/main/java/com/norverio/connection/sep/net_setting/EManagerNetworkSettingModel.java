/*
 * Holds the values edited on the network setting screen, each built with a label read from the
 * current top activity. netMode offers 4G only when the config bean exists and reports 4G support,
 * followed by ethernet and wifi. is4G, isEth and isWifi compare the selected value against those
 * keys. Ethernet and wifi each have their own DHCP switch and four static address fields, so
 * values entered for one mode are kept separate from the other. All fields are built when the
 * model is constructed, which needs a top activity to exist at that moment.
 */
package com.norverio.connection.sep.net_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerNetworkSettingModel {

    /**
     * valueList is computed once, during construction. A later change in 4G support shows only in
     * a newly created model.
     */
    public SingleSelectValue netMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_net_mode))
            .valueList(getNetMode())
            .build();

    public List<ValueBean> getNetMode() {
        List<ValueBean> list = new ArrayList<>();
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // With 4G support the options are 4G, ethernet, wifi in that order. Without it, or with no
        // config bean, only ethernet and wifi are offered.
        if (emsConfigBean != null && emsConfigBean.isEManagerSupport4G()) {
            list.add(new ValueBean("4G", ActivityUtils.getTopActivity().getString(R.string.local_blufi_4g)));
        }
        list.add(new ValueBean("ethernet", ActivityUtils.getTopActivity().getString(R.string.local_ethernet)));
        list.add(new ValueBean("wifi", ActivityUtils.getTopActivity().getString(R.string.local_wifi)));
        return list;
    }

    public boolean is4G() {
        // With no selection, all three checks return false, so the list shows no mode-specific
        // fields.
        return "4G".equals(netMode.getValue());
    }

    public boolean isEth() {
        return "ethernet".equals(netMode.getValue());
    }

    public boolean isWifi() {
        return "wifi".equals(netMode.getValue());
    }

    /**
     * Shared only by the ethernet fields. Wifi uses dhcpWifi, so toggling one switch does not
     * affect the other mode's static fields.
     */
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

    /**
     * The only field here marked as required. apnUser and apnPwd carry a hint instead.
     */
    public StringValue apn = StringValue.Builder.aStringValue()
            .name("APN")
            .require(true)
            .build();

    public StringValue apnUser = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_apn_user))
            .hint(ActivityUtils.getTopActivity().getString(R.string.local_not_need_input))
            .build();

    public StringValue apnPwd = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password))
            .hint(ActivityUtils.getTopActivity().getString(R.string.local_not_need_input))
            .build();

    public StringValue wifiSsid = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_name))
            .build();

    /**
     * Marked as a password field, unlike apnPwd.
     */
    public StringValue wifiPwd = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password))
            .isPassword(true)
            .build();

    /**
     * Drives which wifi static fields getItemList shows, independently of the ethernet switch.
     */
    public SwitchValue dhcpWifi = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_dhcp_set))
            .build();

    public StringValue ipWifi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address))
            .build();

    public StringValue maskWifi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_subnet_mask))
            .build();

    public StringValue gatewayWifi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gateway))
            .build();

    public StringValue dnsWifi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_dns))
            .build();

}
