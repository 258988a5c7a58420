/*
 * Holds the editable settings for a smart-load output: a manual on/off switch, a grid-always
 * switch, a choice between voltage and SOC control, and on/off thresholds for volts, SOC and PV
 * power. Each setting is a value object built when the model is constructed, and its display name
 * is read from the top activity's resources at that moment, so an activity must be on top then.
 * The volt and PV power limits are callbacks that read deviceTypeCode and devicePowerRated each
 * time they are asked, so those fields should be filled before limits are shown. The switches keep
 * 1 or 0 in a backing IntValue.
 */
package com.norverio.connection.ble.fragment.store.smart_load.asia;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class AsiaSmartLoadSettingModel {

    /**
     * Codes stored in controlMethod; isVoltControlMethod and isSocControlMethod compare the
     * selected value against these strings.
     */
    public static final String METHOD_VOLT_CONTROL = "0";//电压控制
    public static final String METHOD_SOC_CONTROL = "1";//SOC控制

    /**
     * The numeric protocol is turned into a string and handed to ConstantsData to classify the
     * battery as none or acid.
     */
    public IntValue batteryProtocol = IntValue.Builder.anIntValue().build();
    /**
     * Read by DeviceTypeUtil.isUsLowVoltDevice every time a limit is requested, so changing it
     * later changes the ranges offered.
     */
    public String deviceTypeCode;
    /**
     * When empty or null, getPower falls back to the subtype of the connected BLE device.
     */
    public String devicePowerRated;

    public boolean isNoBattery() {
        return ConstantsData.isNoBattery(String.valueOf(batteryProtocol.getValue()));
    }

    public boolean isAcidBattery() {
        return ConstantsData.isAcidBattery(String.valueOf(batteryProtocol.getValue()));
    }

    /**
     * 手动开关机
     */
    public IntValue handSwitchValue = IntValue.Builder.anIntValue().build();
    /**
     * Enabled only when handSwitchValue is exactly 1; any other stored value reads as off, and
     * setting writes back 1 or 0.
     */
    public SwitchValue handSwitchEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return handSwitchValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    handSwitchValue.setValue(enable ? 1 : 0);
                }
            })
            .build();

    public IntValue gridAlwaysEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Same 1/0 mapping as handSwitchEnable, backed by gridAlwaysEnableValue.
     */
    public SwitchValue gridAlwaysEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_always_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return gridAlwaysEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    gridAlwaysEnableValue.setValue(enable ? 1 : 0);
                }
            })
            .build();

    /**
     * The option list is rebuilt on each call of the lambda, pairing each method code with a label
     * from the current top activity.
     */
    public SingleSelectValue controlMethod = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load_switch_control_method))
            .iGsValueList(() -> {
                List<ValueBean> valueList = new ArrayList<>();
                valueList.add(new ValueBean(METHOD_VOLT_CONTROL, ActivityUtils.getTopActivity().getString(R.string.local_volt_control)));
                valueList.add(new ValueBean(METHOD_SOC_CONTROL, ActivityUtils.getTopActivity().getString(R.string.local_soc_control)));
                return valueList;
            })
            .build();

    /**
     * False when nothing is selected or the value is any other string.
     */
    public boolean isVoltControlMethod() {
        return METHOD_VOLT_CONTROL.equals(controlMethod.getValue());
    }

    public boolean isSocControlMethod() {
        return METHOD_SOC_CONTROL.equals(controlMethod.getValue());
    }

    /**
     * Range depends on the device: US low-volt devices allow 30 to 70 V, all others 40 to 60 V.
     */
    public StringValue onVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_volt))
            .mp(-1)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "30";
                    } else {
                        return "40";
                    }
                }

                @Override
                public String getMax() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "70";
                    } else {
                        return "60";
                    }
                }
            })
            .unit("V")
            .build();

    /**
     * Uses the same device-dependent range as onVolt.
     */
    public StringValue offVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_volt))
            .mp(-1)
            .iGsMinMax(new IGsMinMax() {

                @Override
                public String getMin() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "30";
                    } else {
                        return "40";
                    }
                }

                @Override
                public String getMax() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "70";
                    } else {
                        return "60";
                    }
                }
            })
            .unit("V")
            .build();

    /**
     * SOC thresholds have a fixed 0 to 100 % range regardless of device.
     */
    public StringValue onSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();

    public StringValue offSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();

    /**
     * Minimum is fixed at 0 W; the maximum comes from getPower when asked.
     */
    public StringValue onPvPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_pv_power))
            .mp(0)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return "0";
                }

                @Override
                public String getMax() {
                    return getPower();
                }
            })
            .unit("W")
            .build();


    /**
     * Starts from the rated power, or the BLE subtype when no rating is set. US low-volt devices
     * get 1.5 times that value; other devices map only 7600, 8000 and 10000 to 11400, 12000 and
     * 15000, and any other rating is returned as is.
     */
    public String getPower() {
        String maxStr;
        if (!TextUtils.isEmpty(devicePowerRated)) {
            maxStr = devicePowerRated;
        } else {
            maxStr = BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
            try {
                // The cast truncates: a rating of "3333" gives 4999.5 and becomes "4999".
                int max = (int) (Float.parseFloat(maxStr) * 1.5f);
                maxStr = String.valueOf(max);
            } catch (Exception ignored) {

            }
        } else if ("7600".equals(maxStr)) {
            return "11400";
        } else if ("8000".equals(maxStr)) {
            return "12000";
        } else if ("10000".equals(maxStr)) {
            return "15000";
        }
        return maxStr;
    }

}
