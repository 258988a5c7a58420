/*
 * Holds the export-limit screen's state: the on/off switch, the power-limit value with its bounds,
 * the RCR and DRM flags and the inverter safety type. The view model fills it from the device or
 * the cloud, and uses the last three fields to decide whether a save needs a warning.
 */
package com.norverio.connection.sep.anti_control;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

public class EManagerAntiControlModel {

    /**
     * The labels are read from whichever activity is on top when the model is built, so an
     * activity must exist at that moment.
     */
    public SwitchValue exportLimitEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_Export_limitation)).build();
    /**
     * The default range is 0 to 5000 W. The view model may replace max with the limit reported by
     * the device or the cloud.
     */
    public StringValue salePowerLimit = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_sale_power_limit)).unit("W").min("0").max("5000").build();

    public boolean rcrEnable;
    public boolean drmEnable;
    //逆变器安全类型
    public String safety;
}
