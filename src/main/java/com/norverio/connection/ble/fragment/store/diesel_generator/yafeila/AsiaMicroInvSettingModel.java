/*
 * Holds the editable settings for a microinverter on a generator port: a work switch, on/off
 * voltage and SOC thresholds, and a high-frequency limit. Each one is built as a display value
 * that carries its label, unit and bounds. The work switch reads and writes the integer
 * workEnableValue. The voltage bounds are recomputed from deviceTypeCode every time they are asked
 * for.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;

public class AsiaMicroInvSettingModel {
    /**
     * Backing register for the work switch. The switch only ever writes 1 or 0, and it reads any
     * value other than 1, such as 2, as off.
     */
    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The voltage bound callbacks read this only when asked, so assigning it after construction
     * still changes the limits they report.
     */
    public String deviceTypeCode;
    /**
     * All labels in this class are looked up through the top activity while the field initialisers
     * run, that is, once, when the model is constructed.
     */
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return workEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    workEnableValue.setValue(enable ? 1 : 0);
                }
            })
            .build();

    /**
     * The bounds depend on device type. A US low-voltage device allows 30 to 70 V, and any other
     * device allows 40 to 60 V; offVolt below repeats the same rule.
     */
    public StringValue onVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_volt))
            .mp(-1)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "30" : "40";
                }

                @Override
                public String getMax() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "70" : "60";
                }
            })
            .unit("V").build();
    public StringValue offVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_volt))
            .mp(-1)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "30" : "40";
                }

                @Override
                public String getMax() {
                    return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) ? "70" : "60";
                }
            })
            .unit("V").build();
    /**
     * The SOC thresholds have fixed bounds of 0 to 100 percent, whatever the device type.
     */
    public StringValue onSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%").build();
    public StringValue offSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%").build();
    /**
     * The frequency limit accepts 0 to 70 Hz and does not depend on device type.
     */
    public StringValue microInvFreHigh = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_inv_freq_high))
            .mp(-2)
            .min("0")
            .max("70")
            .unit("Hz").build();

}
