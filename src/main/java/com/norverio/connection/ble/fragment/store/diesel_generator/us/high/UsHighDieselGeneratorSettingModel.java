/*
 * Holds the editable settings of a diesel-generator port as bindable value objects, each pairing a
 * localized label with a backing field that a settings screen can read and write. Switches and
 * selectors wrap plain IntValue fields through ISwitch and IGsValue adapters, which convert
 * between UI state and stored numbers while the IntValue fields keep the actual state. The four
 * timed work periods share one bitmask, and checkTimeCorrect validates the enabled periods before
 * they are accepted. Field initializers resolve strings from the top activity and read
 * BleDataManager device info, so the activity and device info present at construction decide the
 * labels and the charge power limits.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UsHighDieselGeneratorSettingModel {

    /**
     * Port function codes. Their decimal strings are the option keys of the port selector, and the
     * static is* helpers at the end compare raw values against them.
     */
    public static final int DIESEL_PORT_NO_CONNECT = 0x0000;
    public static final int DIESEL_PORT_DIESEL = 0x0001;
    public static final int DIESEL_PORT_LOAD = 0x0002;
    public static final int DIESEL_PORT_PV_DEVICE = 0x0003;

    /**
     * Option keys for workMode. isAutoMode and isManualMode compare the selector's current value
     * with these strings.
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";


    /**
     * Raw battery protocol number. isNoBattery treats zero as meaning no battery is present.
     */
    public IntValue batteryProtocol = IntValue.Builder.anIntValue()
            .build();

    public boolean isNoBattery() {
        return batteryProtocol.value == 0;
    }

    public boolean isAcidBattery() {
        // Passes the decimal string form of the protocol to ConstantsData, so protocol 3 is
        // checked as "3".
        return ConstantsData.isAcidBattery(String.valueOf(batteryProtocol.value));
    }

    public IntValue pvDevicePort = IntValue.Builder.anIntValue()
            .build();




    /**
     * Stored port code behind the port selector. It holds the number, and the selector only
     * converts it to and from strings.
     */
    public IntValue portValue = IntValue.Builder.anIntValue()
            .build();


    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port))
            .iGsValueList(()->{
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(String.valueOf(DIESEL_PORT_NO_CONNECT), ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
                list.add(new ValueBean(String.valueOf(DIESEL_PORT_DIESEL), ActivityUtils.getTopActivity().getString(R.string.local_diesel_diesel)));
                list.add(new ValueBean(String.valueOf(DIESEL_PORT_LOAD), ActivityUtils.getTopActivity().getString(R.string.local_diesel_load)));
                list.add(new ValueBean(String.valueOf(DIESEL_PORT_PV_DEVICE), ActivityUtils.getTopActivity().getString(R.string.local_pv_device)));
                return list;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Parses the chosen option key back into a port code. The keys built above are
                    // always "0" to "3", but a non-numeric string would throw
                    // NumberFormatException.
                    portValue.setValue(Integer.parseInt(value));
                }
            })
            .build();

    /**
     * Stored as 1 for on and 0 for off. The switch below reads any value other than 1 as off, so a
     * stored 2 shows as disabled.
     */
    public IntValue workEnableValue = IntValue.Builder.anIntValue()
            .build();
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {

                @Override
                public boolean isEnable() {
                    return workEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        workEnableValue.setValue(1);
                    } else {
                        workEnableValue.setValue(0);
                    }
                }
            })
            .build();

    /**
     * Calling getWorkModelist during field initialization works because it reads only static
     * constants and the top activity, not instance fields that may still be unset.
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();

    /**
     * Same 1/0 encoding as workEnableValue, bound to manualModeEnable.
     */
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue()
            .build();
    public SwitchValue manualModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_manual_mode_enable))
            .iSwitch(new ISwitch() {

                @Override
                public boolean isEnable() {
                    return manualModeEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        manualModeEnableValue.setValue(1);
                    } else {
                        manualModeEnableValue.setValue(0);
                    }
                }
            })
            .build();
    /**
     * Range 0 to 655350 W, with limits passed as strings like every other StringValue here.
     */
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power))
            .mp(1)
            .min("0")
            .max("655350")
            .unit("W")
            .build();

    public StringValue rateCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rate_current))
            .mp(-1)
            .min("0")
            .max("3000")
            .unit("A")
            .build();

    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s")
            .build();

    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_close_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s")
            .build();

    /**
     * Start and exit battery voltage share the same 85 to 450 V range. Nothing in this class
     * checks how the two relate to each other.
     */
    public StringValue startBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_start_battery_volt))
            .mp(-1)
            .min("85")
            .max("450")
            .unit("V")
            .build();

    public StringValue exitBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_exit_battery_volt))
            .mp(-1)
            .min("85")
            .max("450")
            .unit("V")
            .build();

    /**
     * Start and exit SOC share the range 0 to 95 percent. As with the voltages, their relative
     * order is not checked here.
     */
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc))
            .mp(0)
            .min("0")
            .max("95")
            .unit("%")
            .build();

    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc))
            .mp(0)
            .min("0")
            .max("95")
            .unit("%")
            .build();


    /**
     * Same 1/0 encoding, bound to chargeBatteryEnable.
     */
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue()
            .build();
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_enable))
            .iSwitch(new ISwitch() {

                @Override
                public boolean isEnable() {
                    return chargeBatteryEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        chargeBatteryEnableValue.setValue(1);
                    } else {
                        chargeBatteryEnableValue.setValue(0);
                    }
                }
            })
            .build();

    /**
     * max and rate are read once, during construction. chargeBatteryPowerMax is declared further
     * down, so it is still null when this runs, and getChargeBatteryPowerMax falls through to the
     * device subtype or "12000". A later setChargeBatteryPowerMax call does not change the max
     * stored in this field.
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power))
            .mp(-1)
            .min("0")
            .max(getChargeBatteryPowerMax())
            .unit("W")
            .rate(getChargeBatteryPowerRate())
            .build();

    /**
     * Same 1/0 encoding, bound to maintenanceEnable.
     */
    public IntValue maintenanceEnableValue = IntValue.Builder.anIntValue()
            .build();
    public SwitchValue maintenanceEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .iSwitch(new ISwitch() {

                @Override
                public boolean isEnable() {
                    return maintenanceEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        maintenanceEnableValue.setValue(1);
                    } else {
                        maintenanceEnableValue.setValue(0);
                    }
                }
            })
            .build();


    /**
     * Maintenance window start and end. Unlike the timed work periods, these are not validated by
     * checkTimeCorrect.
     */
    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time))
            .build();
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time))
            .build();
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0)
            .min("0")
            .max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times))
            .build();




    /**
     * Bitmask of enabled work periods, with bit 0 for timeValue1 through bit 3 for timeValue4. For
     * example, periods 1 and 3 on gives 0b0101, which is 5.
     */
    public IntValue timingEnableValue = IntValue.Builder.anIntValue()
            .build();
    public SwitchValue timingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_timing_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // The master switch state lives inside the SwitchValue, not in
                    // timingEnableValue, so it can be on while no period bit is set. Referring to
                    // timingEnable inside its own initializer compiles because it is used only in
                    // these methods, which run after the field is assigned.
                    return timingEnable.getInSideEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    timingEnable.setInsideEnable(enable);
                    // Turning the master switch off clears all four period bits at once. Turning
                    // it on sets none, so each period must still be enabled on its own.
                    if (!enable) {
                        timingEnableValue.setValue(0);
                    }
                }
            })
            .build();
    public MultiSelectTimeValue timeValue1 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 1))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Reads and writes only bit 0 and leaves the other periods' bits
                            // untouched. For example, enabling from 4 (0b0100) gives 5 (0b0101).
                            return Utils.isBitOne(timingEnableValue.getValue(), 0);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 0));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 0));
                            }
                        }
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();
    public MultiSelectTimeValue timeValue2 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 2))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Same pattern on bit 1, for the second period.
                            return Utils.isBitOne(timingEnableValue.getValue(), 1);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 1));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 1));
                            }
                        }
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    public MultiSelectTimeValue timeValue3 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 3))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Same pattern on bit 2, for the third period.
                            return Utils.isBitOne(timingEnableValue.getValue(), 2);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 2));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 2));
                            }
                        }
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();

    public MultiSelectTimeValue timeValue4 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 4))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            // Same pattern on bit 3, for the fourth and last period.
                            return Utils.isBitOne(timingEnableValue.getValue(), 3);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 3));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 3));
                            }
                        }
                    })
                    .build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();
    /**
     * Whole seconds from 0 to 65535, the same range as startTime and closeTime.
     */
    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s")
            .build();


    /**
     * Override for the charge power max. Null or empty means unset, and getChargeBatteryPowerMax
     * then falls back to device info.
     */
    private String chargeBatteryPowerMax = "";

    public boolean isTimeSelect() {
        // True when at least one of the four period switches has its bit set in timingEnableValue,
        // whatever the state of the master timingEnable switch.
        return timeValue1.select.isEnable() || timeValue2.select.isEnable() || timeValue3.select.isEnable() || timeValue4.select.isEnable();
    }

    /**
     * Checks only the enabled periods. At the first problem it shows a toast and returns false,
     * and with no periods enabled it returns true.
     */
    public boolean checkTimeCorrect() {
        List<MultiSelectTimeValue> list = new ArrayList<>();
        if (timeValue1.select.isEnable()) {
            list.add(timeValue1);
        }
        if (timeValue2.select.isEnable()) {
            list.add(timeValue2);
        }
        if (timeValue3.select.isEnable()) {
            list.add(timeValue3);
        }
        if (timeValue4.select.isEnable()) {
            list.add(timeValue4);
        }
        for (MultiSelectTimeValue multiSelectTimeValue : list) {
            // Start must be strictly before end within one day. Hours are compared first and
            // minutes only when the hours are equal, so both 08:30-08:30 and 22:00-06:00 are
            // rejected.
            if (multiSelectTimeValue.startTime.getHour() > multiSelectTimeValue.endTime.getHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
            if (multiSelectTimeValue.startTime.getHour() == multiSelectTimeValue.endTime.getHour()) {
                if (multiSelectTimeValue.startTime.getMin() >= multiSelectTimeValue.endTime.getMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }
        }
        // 检查时间是否重叠
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        // Visits every ordered pair, so each pair of periods is checked in both directions. This
        // is what lets the two equality tests below catch a shared boundary on either side.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (i != j) {
                    MultiSelectTimeValue multiSelectTimeValue1 = list.get(i);
                    MultiSelectTimeValue multiSelectTimeValue2 = list.get(j);
                    // Each HH:mm string is parsed and shifted by one span of 60 000 ms. All four
                    // dates get the same shift, so their order and equality are unchanged.
                    Date startDate = TimeUtils.getDate(multiSelectTimeValue1.startTime.getValue(), sdf, 1, 60 * 1000);
                    Date endDate = TimeUtils.getDate(multiSelectTimeValue1.endTime.getValue(), sdf, 1, 60 * 1000);
                    Date startDate2 = TimeUtils.getDate(multiSelectTimeValue2.startTime.getValue(), sdf, 1, 60 * 1000);
                    Date endDate2 = TimeUtils.getDate(multiSelectTimeValue2.endTime.getValue(), sdf, 1, 60 * 1000);

                    // Utils.isOverlapping decides general overlap. Periods that touch at an
                    // endpoint are then rejected explicitly by the checks below.
                    if (Utils.isOverlapping(startDate, endDate, startDate2, endDate2)) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }
                    // 判断开始时间与另一时段的结束时间相等
                    if (startDate.getTime() == endDate2.getTime()) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;

                    }

                    // For example, 08:00-10:00 and 10:00-12:00 are rejected either here or by the
                    // check above, depending on which of the two is i.
                    if (startDate2.getTime() == endDate.getTime()) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }

                }
            }
        }
        return true;
    }

    public void setChargeBatteryPowerMax(String chargeBatteryPowerMax) {
        this.chargeBatteryPowerMax = chargeBatteryPowerMax;
    }

    /**
     * Returns the device subtype string as the rate, or an empty string when no device info is
     * available yet.
     */
    public String getChargeBatteryPowerRate() {
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "";
    }

    /**
     * Checks in order: the explicit override, then the device subtype, then the literal "12000"
     * when neither is available.
     */
    public String getChargeBatteryPowerMax() {
        if (!TextUtils.isEmpty(chargeBatteryPowerMax)) {
            return chargeBatteryPowerMax;
        }
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }

        return "12000";
    }

    /**
     * Builds a new list on each call, with keys matching WORK_MODE_AUTO and WORK_MODE_MANUAL.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        list.add(new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return list;
    }

    public boolean isManualMode() {
        // Calling equals on the constant keeps this false instead of throwing when no mode is
        // selected. Any value other than the two keys makes both mode checks false.
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    public boolean isAutoMode() {
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }


    /**
     * Compares a raw port code against the constants and needs no instance, like the three helpers
     * below.
     */
    public static boolean isDieselGenerator(int portValue) {
        return DIESEL_PORT_DIESEL == portValue;
    }

    public static boolean isLoadPort(int portValue) {
        return DIESEL_PORT_LOAD == portValue;
    }

    public static boolean isNoConnect(int portValue) {
        return portValue == DIESEL_PORT_NO_CONNECT;
    }

    public static boolean isPvDevicePort(int portValue) {
        return DIESEL_PORT_PV_DEVICE == portValue;
    }

}
