/*
 * Holds the DRM screen's state: the DRM check switch, labelled from the top activity's string, and
 * whether anti control is on.
 */
package com.norverio.connection.sep.drm;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.SwitchValue;

public class EManagerDrmSettingModel {
    public boolean antiControlEnable;
    //DRM检测
    public SwitchValue drmEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_drm_check))
            .build();

}
