/*
 * Holds the RCR screen's editable values: an enable switch and four level fields limited to 0 to
 * 100 percent, plus the anti-control flag that the view model fills from the loaded settings.
 */
package com.norverio.connection.sep.rcr;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

public class EManagerRcrSettingModel {
    /**
     * Labels are read from the top activity while the model is built, so an activity must be on
     * top at that moment.
     */
    public SwitchValue rcrEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_rcr_setting))
            .build();
    /**
     * Limits are strings ("0" to "100"), like the values; each level's name is the shared label
     * plus its number, 1 to 4.
     */
    public StringValue level1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_level) + "1")
            .min("0")
            .max("100")
            .unit("%")
            .build();
    public StringValue level2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_level) + "2")
            .min("0")
            .max("100")
            .unit("%")
            .build();
    public StringValue level3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_level) + "3")
            .min("0")
            .max("100")
            .unit("%")
            .build();
    public StringValue level4 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_level) + "4")
            .min("0")
            .max("100")
            .unit("%")
            .build();
    /**
     * Not shown in the list; it only decides whether saving needs the anti-control confirmation.
     */
    public boolean antiControlEnable;
}
