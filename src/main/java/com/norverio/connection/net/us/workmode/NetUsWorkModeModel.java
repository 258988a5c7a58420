/*
 * Holds the two values the work-mode page edits. workMode draws its choices from modes through a
 * supplier, so refilling modes after a read changes the choices without building workMode again.
 */
package com.norverio.connection.net.us.workmode;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

/** The work mode of a storage inverter taken through the cloud, with the modes the cloud offers. */
public class NetUsWorkModeModel {
    /**
     * Final and refilled in place, because workMode's supplier keeps this same reference.
     */
    public final List<ValueBean> modes = new ArrayList<>();

    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .iGsValueList(() -> modes)
            .build();
    /**
     * Built here with no range.
     */
    public StringValue reserveSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reserve_soc))
            .unit("%")
            .build();
}
