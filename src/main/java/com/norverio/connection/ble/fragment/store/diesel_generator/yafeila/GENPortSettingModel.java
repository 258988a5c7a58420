/*
 * Holds the editable settings for one port whose role is picked from four codes, "0" to "3",
 * labelled not connected, generator, smart load and micro-inverter. It also holds the generator's
 * mode, limits, maintenance options and up to four timed work windows. Each on-off switch and each
 * choice shown to the user is a wrapper object whose anonymous adapter reads and writes a plain
 * IntValue field, so the IntValue fields carry the numbers while the wrappers carry names, ranges
 * and units. The is... helpers read those numbers back as flags, and checkTimeCorrect validates
 * the enabled time windows. Every label string is resolved through the top activity when the
 * instance is built.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.smart_load.asia.AsiaSmartLoadSettingModel;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.IGsValueList;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fields initialize in the order written, so an initializer that calls a method sees
 * later-declared fields at their default values. The anonymous adapters avoid this because they
 * read fields only when they are called.
 */
public class GENPortSettingModel {
    /**
     * Codes "0" and "1" match the work-mode options built in getWorkModelist. WORK_MODE_MANUAL is
     * also reused by isMaintenanceEnable because the enable option of getMaintainList has the same
     * code "1".
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";
    /**
     * These models for other port roles are only created here; no method of this class reads or
     * changes them.
     */
    public AsiaSmartLoadSettingModel smartLoadSettingModel = new AsiaSmartLoadSettingModel();
    public AsiaMicroInvSettingModel microInvSettingModel = new AsiaMicroInvSettingModel();
    /**
     * Backing number for the port choice; isDieselPort, isSmartLoadPort and isMicroInvPort compare
     * it to 1, 2 and 3.
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_port_enable))
            .iGsValueList(new IGsValueList() {
                // Option codes are the strings "0" to "3". The list is rebuilt on every call, so
                // its labels come from whatever activity is on top at that moment.
                @Override
                public List<ValueBean> getValueList() {
                    List<ValueBean> valueBeanList = new ArrayList<>();
                    valueBeanList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
                    valueBeanList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_port)));
                    valueBeanList.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_gen_smart_load_setting)));
                    valueBeanList.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_gen_micro_inv_setting)));
                    return valueBeanList;
                }
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // The shown value is the integer code as text, for example 2 becomes "2",
                    // which selects the third option.
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt throws NumberFormatException for any code that is not a
                    // whole number, including null or an empty string.
                    portValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    /**
     * Holds 1 for on and 0 for off; isEnable treats any other value, such as 2, as off.
     */
    public IntValue externalEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue externalEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_external_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return 1 == externalEnableValue.getValue();
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        externalEnableValue.setValue(1);
                    } else {
                        externalEnableValue.setValue(0);
                    }
                }
            })
            .build();
    /**
     * Uses the same 1/0 encoding as externalEnableValue.
     */
    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return 1 == workEnableValue.getValue();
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
     * Unlike port, this choice has no adapter to an IntValue. The selected code string ("0" auto,
     * "1" manual) is stored in workMode itself and is read by isAutoMode and isManualMode.
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();
    /**
     * Uses the same 1/0 encoding as the other switch backing values.
     */
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue manualModeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_manual_mode_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return 1 == manualModeEnableValue.getValue();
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
     * Fixed range of 0 to 655350 W, unlike the battery-volt values, whose range depends on the
     * device type.
     */
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power))
            .mp(1.0f)
            .min("0")
            .max("655350")
            .unit("W")
            .build();
    public StringValue rateCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rate_current))
            .mp(-1.0f)
            .min("0")
            .max("3000")
            .unit("A")
            .build();
    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_time))
            .mp(0.0f)
            .min("0")
            .max("65535")
            .unit("s")
            .build();
    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_close_time))
            .mp(0.0f)
            .min("0")
            .max("65535")
            .unit("s")
            .build();
    /**
     * Range bounds come from the adapter on every read, so they follow deviceTypeCode as it is
     * when asked, not as it was at construction. A device that DeviceTypeUtil classes as US
     * low-volt gets 30 to 70 V; any other device gets 40 to 60 V. Set deviceTypeCode before the
     * range is shown or checked.
     */
    public StringValue startBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_on_battery_volt))
            .mp(-1f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "30";
                    }
                    return "40";
                }

                @Override
                public String getMax() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "70";
                    }
                    return "60";
                }
            })
            .unit("V")
            .build();
    /**
     * Uses the same device-dependent range as startBatteryVolt, but the two are separate copies,
     * so a change to one range must be repeated in the other.
     */
    public StringValue exitBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_battery_volt))
            .mp(-1f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "30";
                    }
                    return "40";
                }

                @Override
                public String getMax() {
                    if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
                        return "70";
                    }
                    return "60";
                }
            })
            .unit("V")
            .build();
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc))
            .mp(0.0f)
            .min("0")
            .max("100")
            .unit("%")
            .build();
    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc))
            .mp(0.0f)
            .min("0")
            .max("100")
            .unit("%")
            .build();
    /**
     * Uses the same 1/0 encoding as the other switch backing values.
     */
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return 1 == chargeBatteryEnableValue.getValue();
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
     * Max and rate are computed once, here, while the instance is built. At that point
     * chargeBatteryPowerMax, declared further down, is still null, so getChargeBatteryPowerMax
     * falls through to the device sub type or "11400". A later setChargeBatteryPowerMax call does
     * not change the string already passed to this builder.
     */
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power))
            .mp(-1f)
            .min("0")
            .max(getChargeBatteryPowerMax())
            .unit("W")
            .rate(getChargeBatteryPowerRate())
            .build();
    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0.0f)
            .min("0")
            .max("65535")
            .unit("s")
            .build();
    /**
     * Codes are "0" for disable and "1" for enable, from getMaintainList; isMaintenanceEnable
     * tests for "1".
     */
    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .valueList(getMaintainList())
            .build();
    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time))
            .build();
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time))
            .build();
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0.0f)
            .min("0")
            .max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times))
            .build();
    /**
     * Read by the battery-volt range adapters each time they are asked, never copied. It stays
     * null until something outside this class assigns it.
     */
    public String deviceTypeCode;

    /**
     * One integer shared by the four timed windows: timeValue1 to timeValue4 each own one bit
     * position, 0 to 3, so this value is the packed set of enabled windows.
     */
    public IntValue timingEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The master timing switch keeps its on-off state inside timingEnable rather than in
     * timingEnableValue.
     */
    public SwitchValue timingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_timing_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return timingEnable.getInSideEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    timingEnable.setInsideEnable(enable);
                    // Turning the master switch off clears timingEnableValue to 0, which drops all
                    // four window bits at once. Turning it on leaves the bits untouched, so
                    // re-enabling starts with no window selected.
                    if (!enable) {
                        timingEnableValue.setValue(0);
                    }
                }
            })
            .build();
    /**
     * Window 1's switch reads and flips bit position 0 of timingEnableValue through Utils. Its
     * start and end times are separate TimeSelectValue objects, which checkTimeCorrect compares.
     */
    public MultiSelectTimeValue timeValue1 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 1))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
                            return Utils.isBitOne(timingEnableValue.getValue(), 0);
                        }

                        @Override
                        public void setEnable(boolean enable) {
                            // Each change reads the current packed value first, so toggling one
                            // window keeps the other three bits as they were.
                            if (enable) {
                                timingEnableValue.setValue(Utils.setBitOne(timingEnableValue.getValue(), 0));
                            } else {
                                timingEnableValue.setValue(Utils.setBitZero(timingEnableValue.getValue(), 0));
                            }
                        }
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();
    /**
     * Window 2 uses bit position 1 of the shared timingEnableValue.
     */
    public MultiSelectTimeValue timeValue2 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 2))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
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
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();
    /**
     * Window 3 uses bit position 2 of the shared timingEnableValue.
     */
    public MultiSelectTimeValue timeValue3 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 3))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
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
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();
    /**
     * Window 4 uses bit position 3 of the shared timingEnableValue.
     */
    public MultiSelectTimeValue timeValue4 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
            .select(SwitchValue.Builder.aSwitchValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 4))
                    .iSwitch(new ISwitch() {
                        @Override
                        public boolean isEnable() {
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
                    }).build())
            .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
            .build();
    public StringValue maintenanceTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip))
            .build();
    public String nextPeriod = "";

    /**
     * Override for the charge power maximum; an empty value means none is set, so
     * getChargeBatteryPowerMax falls back.
     */
    private String chargeBatteryPowerMax = "";

    /**
     * Port codes are 1 generator, 2 smart load and 3 micro-inverter, in the order of the port
     * option list; code 0 makes all three helpers return false.
     */
    public boolean isDieselPort() {
        return 1 == portValue.getValue();
    }

    public boolean isSmartLoadPort() {
        return 2 == portValue.getValue();
    }

    public boolean isMicroInvPort() {
        return 3 == portValue.getValue();
    }

    /**
     * Uses WORK_MODE_MANUAL only for its value "1", the enable code of the maintenance list.
     */
    public boolean isMaintenanceEnable() {
        return WORK_MODE_MANUAL.equals(maintenance.getValue());
    }

    /**
     * True when at least one of the four window switches is on.
     */
    public boolean isTimeSelect() {
        return timeValue1.select.isEnable() || timeValue2.select.isEnable() || timeValue3.select.isEnable() || timeValue4.select.isEnable();
    }

    /**
     * Returns true only when every enabled window ends strictly after it starts and no two enabled
     * windows overlap or touch. On the first failure it shows one toast and returns false. With no
     * window enabled, both loops are skipped and it returns true. Windows are judged within a
     * single day, so a window that wraps past midnight, such as 22:00 to 02:00, is rejected
     * because its start hour is larger.
     */
    public boolean checkTimeCorrect() {
        List<MultiSelectTimeValue> multiSelectTimeValueList = new ArrayList<>();
        if (timeValue1.select.isEnable()) {
            multiSelectTimeValueList.add(timeValue1);
        }
        if (timeValue2.select.isEnable()) {
            multiSelectTimeValueList.add(timeValue2);
        }
        if (timeValue3.select.isEnable()) {
            multiSelectTimeValueList.add(timeValue3);
        }
        if (timeValue4.select.isEnable()) {
            multiSelectTimeValueList.add(timeValue4);
        }
        // Hours are compared first, then minutes. 09:00 to 08:30 fails the hour test; 08:30 to
        // 08:30 and 08:45 to 08:30 fail the minute test; 08:30 to 08:31 passes.
        for (MultiSelectTimeValue multiSelectTimeValue : multiSelectTimeValueList) {
            if (multiSelectTimeValue.startTime.getHour() > multiSelectTimeValue.endTime.getHour()){
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
            if (multiSelectTimeValue.startTime.getHour() == multiSelectTimeValue.endTime.getHour()
                    && multiSelectTimeValue.startTime.getMin() >= multiSelectTimeValue.endTime.getMin()){
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
        }
        // Locale.US keeps "HH:mm" parsing independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        // Every ordered pair with i ≠ j is visited, so each pair of windows is compared twice,
        // once in each order; with four windows that is 12 comparisons.
        for (int i = 0; i < multiSelectTimeValueList.size(); i++) {
            for (int j = 0; j < multiSelectTimeValueList.size(); j++) {
                if (i != j) {
                    MultiSelectTimeValue m1 = multiSelectTimeValueList.get(i);
                    MultiSelectTimeValue m2 = multiSelectTimeValueList.get(j);
                    // The same one-minute offset is applied to all four times, so it does not
                    // change how they compare. These times are parsed from each TimeSelectValue's
                    // string value, while the earlier loop used getHour and getMin.
                    Date date1 = TimeUtils.getDate(m1.startTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN);
                    Date date2 = TimeUtils.getDate(m1.endTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN);

                    Date date3 = TimeUtils.getDate(m2.startTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN);
                    Date date4 = TimeUtils.getDate(m2.endTime.getValue(), simpleDateFormat, 1, TimeConstants.MIN);
                    // Besides Utils.isOverlapping, windows that merely touch are rejected: 08:00
                    // to 10:00 and 10:00 to 12:00 fail because one end equals the other's start.
                    if (Utils.isOverlapping(date1, date2, date3, date4) ||
                            date1.getTime() == date4.getTime() || date3.getTime() == date2.getTime()) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Affects only later calls of getChargeBatteryPowerMax.
     */
    public void setChargeBatteryPowerMax(String max) {
        chargeBatteryPowerMax = max;
    }

    /**
     * Priority is the explicit override, then the connected device's sub type string, then "11400"
     * when no device info is held.
     */
    public String getChargeBatteryPowerMax() {
        if (!TextUtils.isEmpty(chargeBatteryPowerMax)) {
            return chargeBatteryPowerMax;
        }
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "11400";
    }

    /**
     * Returns the same sub type string as the max fallback, or an empty string when no device info
     * is held; unlike the max, there is no fixed numeric default.
     */
    public String getChargeBatteryPowerRate() {
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "";
    }

    /**
     * Built fresh on every call. The codes must stay "0" and "1" to match WORK_MODE_AUTO and
     * WORK_MODE_MANUAL.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return list;
    }

    /**
     * Exact string comparison, so a value such as "01" or " 1" counts as neither manual nor auto.
     */
    public boolean isManualMode(){
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }
    public boolean isAutoMode(){
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }
    /**
     * Codes are "0" for disable and "1" for enable; isMaintenanceEnable depends on "1" meaning
     * enable.
     */
    public List<ValueBean> getMaintainList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable)));
        return list;
    }

}
