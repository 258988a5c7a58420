/*
 * Holds the one setting of the screen: a power limit from 0 to 100 percent, whose label comes from
 * the resources of the top activity when the model is built.
 */
package com.norverio.connection.m2.active_power;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

public class M2ActivePowerModel {
    public StringValue powerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_limit))
            .mp(-1.0F)
            .min("0")
            .max("100")
            .unit("%")
            .build();
}
