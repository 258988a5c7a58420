/*
 * Holds the menu keys and the EMS restart data item for the more-settings page.
 */
package com.norverio.connection.ems.more;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.List;

public class MoreSettingModel {
    /**
     * The reference is final; setMenuData clears and refills the list in place.
     */
    public final List<String> menuKeuList = new ArrayList<>();

    public DataIdBean.IdBean emsRestart = DataIdBean.IdBean.Builder.aIdBean("900").name(ActivityUtils.getTopActivity().getString(R.string.local_reboot_ems_system)).build();//重启ems
}
