package com.norverio.connection.ems.diesel_generator;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

/**
 * Names are read from the top activity, so build this only while an activity is in front.
 */
public class EmsDieselGeneratorSettingModel {
    public SwitchValue enable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_diesel))
            .build();
    /**
     * The generator starts when the battery falls to this state of charge.
     */
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc))
            .min("0")
            .max("100")
            .unit("%")
            .build();
    /**
     * And stops once the battery is charged to this one.
     */
    public StringValue stopSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc))
            .min("0")
            .max("100")
            .unit("%")
            .build();
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power))
            .min("0")
            .max("1000")
            .unit("kW")
            .build();
}
