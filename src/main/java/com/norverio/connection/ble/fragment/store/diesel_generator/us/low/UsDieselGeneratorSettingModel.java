/*
 * Holds the editable settings of a diesel generator as UI value objects, each labelled from the
 * current top activity's string resources, so an instance can only be built while an activity is
 * on top. Numeric device fields live in IntValue holders, and anonymous IGsValue or ISwitch
 * adapters expose them to the SingleSelectValue and SwitchValue widgets as strings or booleans.
 * The four timed work periods share one bitmask, timingEnableValue, where bits 0 to 3 mark periods
 * 1 to 4, and the timing switch clears the whole mask when turned off. checkTimeCorrect validates
 * the enabled periods, and the mode, port and maintenance helpers test the selected keys against
 * their option lists.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.low;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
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

public class UsDieselGeneratorSettingModel {

    /**
     * Keys stored in workMode for the two options built by getWorkModelist and tested by
     * isAutoMode and isManualMode, so the list and the tests must use these same constants.
     */
    private static final String WORK_MODE_AUTO="0";//自动
    private static final String WORK_MODE_MANUAL="1";//手动

    /**
     * Raw port selection: 0 is the no-connection key, which isEnable reads as off, and 1 is the
     * port key from getExitMethodList.
     */
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    /**
     * The selector reads and writes portValue only through this adapter. getExitMethodList is an
     * instance method called during field initialization, which works because it only uses the top
     * activity.
     */
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port)).valueList(getExitMethodList()).iGsValue(
            new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt needs a numeric key such as "0" or "1"; non-numeric text
                    // throws NumberFormatException.
                    portValue.setValue(Integer.parseInt(value));
                }
            }).build();

    public IntValue externalEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Only a stored 1 reads as enabled; any other stored value shows as off, and toggling writes
     * back exactly 1 or 0.
     */
    public SwitchValue externalEnable=SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_external_enable)).iSwitch(
            new ISwitch() {
                @Override
                public boolean isEnable() {
                    return externalEnableValue.getValue()==1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if(enable){
                        externalEnableValue.setValue(1);
                    }else{
                        externalEnableValue.setValue(0);
                    }
                }
            }).build();

    public IntValue workEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Same 1/0 mapping as externalEnable, backed by workEnableValue.
     */
    public SwitchValue workEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable)).iSwitch(
            new ISwitch() {
                @Override
                public boolean isEnable() {
                    return workEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if(enable){
                        workEnableValue.setValue(1);
                    }else{
                        workEnableValue.setValue(0);
                    }
                }
            }).build();

    /**
     * No adapter is attached, so the chosen key ("0" or "1") is read straight from
     * workMode.getValue() by isAutoMode and isManualMode.
     */
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode)).valueList(getWorkModelist()).build();

    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Same 1/0 mapping as the other switches, backed by manualModeEnableValue.
     */
    public SwitchValue manualModeEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_manual_mode_enable)).iSwitch(
            new ISwitch() {
                @Override
                public boolean isEnable() {
                    return manualModeEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if(enable){
                        manualModeEnableValue.setValue(1);
                    }else{
                        manualModeEnableValue.setValue(0);
                    }
                }
            }).build();

    /**
     * Bounds are passed as strings: rated power may range from 0 to 655350 W and rated current
     * from 0 to 3000 A.
     */
    public StringValue ratedPower =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rated_power)).mp(1).min("0").max("655350").unit("W").build();
    public StringValue rateCurrent =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_rate_current)).mp(-1).min("0").max("3000").unit("A").build();
    /**
     * Start and close times both range from 0 to 65535 s.
     */
    public StringValue startTime =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_time)).mp(0).min("0").max("65535").unit("s").build();
    public StringValue closeTime =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_close_time)).mp(0).min("0").max("65535").unit("s").build();

    /**
     * Battery voltage thresholds range from 30 to 70 V, and the SOC thresholds below range from 0
     * to 100 %.
     */
    public StringValue startBatteryVolt =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_start_battery_volt)).mp(-1).min("30").max("70").unit("V").build();
    public StringValue exitBatteryVolt =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_exit_battery_volt)).mp(-1).min("30").max("70").unit("V").build();
    public StringValue startSoc =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_start_soc)).mp(0).min("0").max("100").unit("%").build();
    public StringValue exitSoc =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_exit_soc)).mp(0).min("0").max("100").unit("%").build();
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Same 1/0 mapping as the other switches, backed by chargeBatteryEnableValue.
     */
    public SwitchValue chargeBatteryEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_enable)).iSwitch(
            new ISwitch() {
                @Override
                public boolean isEnable() {
                    return chargeBatteryEnableValue.getValue()==1;
                }

                @Override
                public void setEnable(boolean enable) {
                    if(enable){
                        chargeBatteryEnableValue.setValue(1);
                    }else{
                        chargeBatteryEnableValue.setValue(0);
                    }
                }
            }).build();
    /**
     * getChargeBatteryPowerMax runs while this field is initialized, before the
     * chargeBatteryPowerMax field further down gets its "" value, so it sees null, which
     * TextUtils.isEmpty treats as empty. The max therefore comes from the device subtype or falls
     * back to 11400, and a later setChargeBatteryPowerMax does not change the string already
     * passed to this builder.
     */
    public StringValue chargeBatteryPower =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power)).mp(-1).min("0").max(getChargeBatteryPowerMax()).unit("W").rate(getChargeBatteryPowerRate()).build();

    /**
     * Start waiting time ranges from 0 to 65535 s.
     */
    public StringValue startWaitingTime =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time)).mp(0).min("0").max("65535").unit("s").build();
    /**
     * Uses the "0"/"1" keys from getMaintainList, and isMaintenanceEnable treats only "1" as on.
     */
    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable)).valueList(getMaintainList()).build();

    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time)).build();
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time)).build();
    /**
     * Maintenance frequency ranges from 0 to 65535, with a days-per-time unit label from
     * resources.
     */
    public StringValue maintenanceFreq =StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq)).mp(0).min("0").max("65535").unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times)).build();

    /**
     * Bitmask of enabled work periods: bit n set means period n+1 is on. For example, 5 (binary
     * 0101) enables periods 1 and 3, and 0 means none.
     */
    public IntValue timingEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * The switch state lives inside the SwitchValue itself, not in timingEnableValue. The adapter
     * refers to the timingEnable field, which is already assigned by the time any call reaches it.
     */
    public SwitchValue timingEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_timing_enable)).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
            return timingEnable.getInSideEnable();
        }

        @Override
        public void setEnable(boolean enable) {
            timingEnable.setInsideEnable(enable);
            // Turning timing off zeroes the mask, so all four period switches then read as off.
            // Turning it on sets no bits, so each period must be enabled separately.
            if (!enable) {//关闭，将所有的定时状态清空
                timingEnableValue.setValue(0);
            }
        }
    }).build();

    /**
     * Period 1's switch is bit 0 of the shared mask, and each toggle writes back the mask that
     * Utils returns with bit 0 changed. Periods 2 to 4 below repeat this on bits 1, 2 and 3. Each
     * period carries its own start and end TimeSelectValue.
     */
    public MultiSelectTimeValue timeValue1 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue().select(SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 1)).iSwitch(new ISwitch() {
        @Override
        public boolean isEnable() {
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
    }).build()).startTime(TimeSelectValue.Builder.aTimeSelectValue().build()).endTime(TimeSelectValue.Builder.aTimeSelectValue().build()).build();
    /**
     * Period 2 uses bit 1 of the mask.
     */
    public MultiSelectTimeValue timeValue2 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue().select(SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 2)).iSwitch(new ISwitch() {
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
    }).build()).startTime(TimeSelectValue.Builder.aTimeSelectValue().build()).endTime(TimeSelectValue.Builder.aTimeSelectValue().build()).build();
    /**
     * Period 3 uses bit 2 of the mask.
     */
    public MultiSelectTimeValue timeValue3 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue().select(SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 3)).iSwitch(new ISwitch() {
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
    }).build()).startTime(TimeSelectValue.Builder.aTimeSelectValue().build()).endTime(TimeSelectValue.Builder.aTimeSelectValue().build()).build();
    /**
     * Period 4 uses bit 3 of the mask.
     */
    public MultiSelectTimeValue timeValue4 = MultiSelectTimeValue.Builder.aMultiSelectTimeValue().select(SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, 4)).iSwitch(new ISwitch() {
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
    }).build()).startTime(TimeSelectValue.Builder.aTimeSelectValue().build()).endTime(TimeSelectValue.Builder.aTimeSelectValue().build()).build();

    public StringValue maintenanceTip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip)).build();
    public String nextPeriod = "";
    private String chargeBatteryPowerMax = "";

    /**
     * True when portValue is nonzero, that is, when any key other than the no-connection key 0 is
     * selected.
     */
    public boolean isEnable() {
        return portValue.getValue() != 0;
    }


    public boolean isMaintenanceEnable() {
        return "1".equals(maintenance.getValue());
    }

    /**
     * 是否有选择时间段
     */
    public boolean isTimeSelect() {
        // True if any one of the four period bits is set in timingEnableValue.
        return timeValue1.select.isEnable() || timeValue2.select.isEnable() || timeValue3.select.isEnable() || timeValue4.select.isEnable();
    }

    public boolean checkTimeCorrect() {
        // Only periods whose switch is on are collected, so disabled periods may hold any times
        // without failing validation. With none enabled, both loops are skipped and the method
        // returns true.
        List<MultiSelectTimeValue> timeList = new ArrayList<>();
        if (timeValue1.select.isEnable()) {
            timeList.add(timeValue1);
        }
        if (timeValue2.select.isEnable()) {
            timeList.add(timeValue2);
        }
        if (timeValue3.select.isEnable()) {
            timeList.add(timeValue3);
        }
        if (timeValue4.select.isEnable()) {
            timeList.add(timeValue4);
        }

        for (MultiSelectTimeValue multiSelectTimeValue : timeList) {
            // Start and end are compared by hour first, then by minute on a tie. Equal times such
            // as 09:30 to 09:30 fail, and so do periods that cross midnight, such as 22:00 to
            // 02:00. A toast is shown and the method stops at the first failure.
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

        // The overlap pass parses the HH:mm strings rather than the hour and minute fields;
        // Locale.US keeps digit parsing independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // Every ordered pair is visited, so each pair of periods is compared twice, and i != j
        // skips comparing a period with itself.
        for (int i = 0; i < timeList.size(); i++) {
            for (int j = 0; j < timeList.size(); j++) {
                if (i != j) {
                    MultiSelectTimeValue v1 = timeList.get(i);
                    MultiSelectTimeValue v2 = timeList.get(j);
                    // Every parsed time gets the same one-minute span added, so the shift cancels
                    // out when times are compared with each other.
                    Date v1StartTime = TimeUtils.getDate(v1.startTime.getValue(), format, 1, TimeConstants.MIN);
                    Date v1EndTime = TimeUtils.getDate(v1.endTime.getValue(), format, 1, TimeConstants.MIN);
                    Date v2StartTime = TimeUtils.getDate(v2.startTime.getValue(), format, 1, TimeConstants.MIN);
                    Date v2EndTime = TimeUtils.getDate(v2.endTime.getValue(), format, 1, TimeConstants.MIN);
                    // Periods that only touch also count as a conflict, whatever isOverlapping
                    // returns for them: 08:00 to 10:00 and 10:00 to 12:00 fail because v1 ends
                    // exactly when v2 starts.
                    if (Utils.isOverlapping(v1StartTime, v1EndTime, v2StartTime, v2EndTime) || (v1StartTime.getTime() == v2EndTime.getTime()) || (v2StartTime.getTime() == v1EndTime.getTime())) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
                        return false;
                    }
                }
            }
        }
        return true;
    }


    public List<ValueBean> getExitMethodList() {
        // Keys must parse as ints, because the port adapter feeds the selected key to
        // Integer.parseInt.
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_port)));
        return list;
    }


    public void setChargeBatteryPowerMax(String chargeBatteryPowerMax){
        // Affects later calls to getChargeBatteryPowerMax only. Passing an empty string or null
        // brings back the device subtype or 11400 fallback.
        this.chargeBatteryPowerMax=chargeBatteryPowerMax;
    }

    public String getChargeBatteryPowerMax(){
        // Fallback order: an explicitly set max first, then the connected device's subtype string,
        // then the literal 11400 when no device info is loaded.
        if(!TextUtils.isEmpty(chargeBatteryPowerMax)){
            return chargeBatteryPowerMax;
        }
        if(BleDataManager.getInstance().getBleDeviceInfo()!=null){
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "11400";
    }

    public String getChargeBatteryPowerRate(){
        // Returns the same device subtype string used as the max fallback, or an empty string when
        // no device info is loaded.
        if(BleDataManager.getInstance().getBleDeviceInfo()!=null){
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
        return "";
    }


    /**
     * 工作模式
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> list = new ArrayList<>();
        // Keys are the WORK_MODE constants, so the value selected here is what isAutoMode and
        // isManualMode compare against.
        list.add(new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode)));
        list.add(new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode)));
        return list;
    }

    /**
     * 是否是手动模式
     */
    public boolean isManualMode(){
        // If the selection is neither "1" nor "0", for example null, both this and isAutoMode
        // return false.
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    /**
     * 是否是自动模式
     */
    public boolean isAutoMode(){
        return WORK_MODE_AUTO.equals(workMode.getValue());
    }


    public List<ValueBean> getMaintainList() {
        List<ValueBean> list = new ArrayList<>();
        // Key "1" is the enabled entry that isMaintenanceEnable checks for; key "0" disables
        // maintenance.
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable)));
        return list;
    }
}
