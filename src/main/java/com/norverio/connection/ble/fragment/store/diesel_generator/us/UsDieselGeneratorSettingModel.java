/*
 * Holds the diesel generator settings as row descriptors, each built once in a field initializer
 * with a name from the top activity's resources plus range, unit and option lists. Switch rows and
 * the port row keep their state in separate IntValue fields. ISwitch or IGsValue adapters link
 * them, mapping on/off to 1/0 and the port code string to an integer. The fragment calls isEnable,
 * isManualMode and isMaintenanceEnable to decide which rows to show, so those checks follow
 * whatever was last stored in the port, work mode and maintenance values.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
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

import java.util.ArrayList;
import java.util.List;

public class UsDieselGeneratorSettingModel {
    /**
     * Codes used both in the work mode option list and in isManualMode, so the two cannot drift
     * apart.
     */
    private static final String WORK_MODE_AUTO = "0";
    private static final String WORK_MODE_MANUAL = "1";

    //连接端口
    public IntValue portValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * Like every name here, this one is resolved while the model is constructed, so construction
     * needs a current top activity. The adapter's getValue returns portValue as a string, and
     * setValue parses the code with Integer.parseInt, so a non-integer code throws
     * NumberFormatException. Selecting "1" stores 1, which makes isEnable true.
     */
    public SingleSelectValue port = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_connect_port))
            .valueList(getExitMethodList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(portValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    portValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    //外部开机使能
    public IntValue externalEnableValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * On stores 1 and off stores 0 in externalEnableValue. Only a stored 1 reads back as on, so
     * any other number shows as off.
     */
    public SwitchValue externalEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_external_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return externalEnableValue.getValue() == 1;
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
    //工作使能
    public IntValue workEnableValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * Same 1/0 mapping as externalEnable, backed by workEnableValue.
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
                    if (enable) {
                        workEnableValue.setValue(1);
                    } else {
                        workEnableValue.setValue(0);
                    }
                }
            })
            .build();
    //工作模式（自动、手动）
    public SingleSelectValue workMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_mode))
            .valueList(getWorkModelist())
            .build();
    //手动开机使能
    public IntValue manualModeEnableValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * Same 1/0 mapping, backed by manualModeEnableValue; the fragment lists this row only in
     * manual mode.
     */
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
    //额定功率
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_rated_power))
            .mp(1)
            .min("0")
            .max("655350")
            .unit("W")
            .build();
    //额定电流
    public StringValue rateCurrent = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_rate_current))
            .mp(-1)
            .min("0")
            .max("3000")
            .unit("A")
            .build();
    //发电机启动时间
    public StringValue startTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s")
            .build();
    //发电机关闭时间
    public StringValue closeTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_close_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s")
            .build();
    //启动电池电压
    public StringValue startBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_start_battery_volt))
            .mp(-1)
            .min("30")
            .max("70")
            .unit("V")
            .build();
    //退出电池电压
    public StringValue exitBatteryVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_exit_battery_volt))
            .mp(-1)
            .min("30")
            .max("70")
            .unit("V")
            .build();
    //启动 SOC
    public StringValue startSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_start_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();
    //退出 SOC
    public StringValue exitSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_gen_exit_soc))
            .mp(0)
            .min("0")
            .max("100")
            .unit("%")
            .build();
    //充电电池使能
    public IntValue chargeBatteryEnableValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * Same 1/0 mapping, backed by chargeBatteryEnableValue.
     */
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
    //充电电池功率
    public StringValue chargeBatteryPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_charge_battery_power))
            .mp(-1)
            .min("0")
            .max(!TextUtils.isEmpty(getChargeBatteryPower()) ? getChargeBatteryPower() : "11400")
            .unit("W")
            .rate(!TextUtils.isEmpty(getChargeBatteryPower()) ? getChargeBatteryPower() : "")
            .build();
    //启动等待时间
    public StringValue startWaitingTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_generator_start_wating_time))
            .mp(0)
            .min("0")
            .max("65535")
            .unit("s")
            .build();
    //自动维护
    public SingleSelectValue maintenance = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_maintenance_enable))
            .valueList(getMaintainList())
            .build();
    //自动维护开始时间
    public TimeSelectValue maintenanceStartTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_start_time))
            .build();
    //自动维护结束时间
    public TimeSelectValue maintenanceEndTime = TimeSelectValue.Builder.aTimeSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_end_time))
            .build();
    //维护周期
    public StringValue maintenanceFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_freq))
            .mp(0)
            .min("0")
            .max("65535")
            .unit(ActivityUtils.getTopActivity().getString(R.string.local_day_per_times))
            .build();
    //维护说明
    public StringValue maintenanceTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_diesel_maintenance_tip))
            .build();
    /**
     * Text of the next maintenance period. The fragment shows a highlighted hint for it only when
     * it is nonempty and the data came from the network.
     */
    public String nextPeriod = "";
    /**
     * Declared after chargeBatteryPower, so it is still null while that field's initializer calls
     * getChargeBatteryPower. The row's max and rate therefore come from the device info's subtype,
     * or without device info from the "11400" max and an empty rate. Calling
     * setChargeBatteryPowerMax later changes only what getChargeBatteryPower returns, not the row
     * already built.
     */
    private String chargeBatteryPowerMax = "";

    /**
     * True for any nonzero port value; among the listed options that is "1", the port choice.
     */
    public boolean isEnable() {
        return portValue.getValue() != 0;
    }

    /**
     * Compared constant-first, so an unset (null) value or "0" gives false.
     */
    public boolean isMaintenanceEnable() {
        return "1".equals(maintenance.getValue());
    }

    /**
     * Options for the port row, "0" for not connected and "1" for the port. These codes must stay
     * integers because the port adapter parses them.
     */
    public List<ValueBean> getExitMethodList() {
        List<ValueBean> list = new ArrayList<>();
        ValueBean valueBean = new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_no_connect));
        list.add(valueBean);
        ValueBean valueBean2 = new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_port));
        list.add(valueBean2);
        return list;
    }

    public void setChargeBatteryPowerMax(String chargeBatteryPowerMax) {
        this.chargeBatteryPowerMax = chargeBatteryPowerMax;
    }

    /**
     * Prefers a nonempty chargeBatteryPowerMax, then the subtype of the current BLE device info,
     * then an empty string when there is no device info. The chargeBatteryPower initializer treats
     * empty as absent and falls back.
     */
    public String getChargeBatteryPower() {
        if (!TextUtils.isEmpty(chargeBatteryPowerMax)) {
            return chargeBatteryPowerMax;
        } else if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        } else {
            return "";
        }
    }

    /**
     * Work mode options keyed by the two constants; isManualMode matches only the second, so every
     * other value counts as automatic.
     */
    public List<ValueBean> getWorkModelist() {
        List<ValueBean> list = new ArrayList<>();
        ValueBean valueBean = new ValueBean(WORK_MODE_AUTO, ActivityUtils.getTopActivity().getString(R.string.local_diesel_auto_mode));
        list.add(valueBean);
        ValueBean valueBean2 = new ValueBean(WORK_MODE_MANUAL, ActivityUtils.getTopActivity().getString(R.string.local_diesel_manual_mode));
        list.add(valueBean2);
        return list;
    }

    /**
     * A null work mode value yields false here rather than throwing.
     */
    public boolean isManualMode() {
        return WORK_MODE_MANUAL.equals(workMode.getValue());
    }

    /**
     * Maintenance options; only code "1" makes isMaintenanceEnable true.
     */
    public List<ValueBean> getMaintainList() {
        List<ValueBean> list = new ArrayList<>();
        ValueBean valueBean = new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_diesel_disable));
        list.add(valueBean);
        ValueBean valueBean2 = new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_diesel_enable));
        list.add(valueBean2);
        return list;
    }

}
