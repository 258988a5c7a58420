package com.norverio.connection.sep.g100;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

/**
 * G100 export limitation: on or off and the limit the energy manager keeps the export under.
 */
public class EManagerG100SettingModel {

    public SwitchValue g100Enable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_g100_export_limitation)).build();
    /**
     * Limit in watts, 0 to 5000 until the module or the cloud gives its most.
     */
    public StringValue exportLimit = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_sale_power_limit)).unit("W").min("0").max("5000").build();
}
