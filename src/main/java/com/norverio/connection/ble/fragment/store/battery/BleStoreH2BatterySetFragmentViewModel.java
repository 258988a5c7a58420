package com.norverio.connection.ble.fragment.store.battery;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Battery settings of the H2 storage models: which rows the page has, the reads that fill it and
 * the writes of the values the page has checked and encoded (hex, 4 digits each).
 * Battery group 1 is the inverter's own block; groups 2 and 3 hold the same settings elsewhere.
 */
public class BleStoreH2BatterySetFragmentViewModel extends BaseConnectionViewModel {

    /** Battery type, lead-acid block, depths, SOC retention, wake-up: group 1, 2, 3. */
    private static final String[] TYPE = {"363B", "4457", "4478"};
    private static final String[] BLOCK = {"3653", "4463", "4484"};
    private static final String[] DEPTH = {"3644", "445B", "447C"};
    private static final String[] SOC = {"3651", "445E", "447F"};
    private static final String[] WAKE_UP = {"3643", "4460", "4481"};

    private final String deviceCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
    public final boolean isCh2 = DeviceTypeUtil.isCh2Device(deviceCode);
    public final boolean isCM1 = DeviceTypeUtil.isCM1Device(deviceCode);
    public final boolean isHs3Logic = DeviceTypeUtil.isHS3SinglePhaseDevice(deviceCode)
            || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceCode);
    public final boolean isAsisAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(deviceCode);

    public int batteryNum = 1;
    public boolean isLeadAcid;
    /** The display's software version, "1.104" from 1104. */
    public String dsidplayVer;
    private boolean withBatteryWakeUp;

    // the values checked by the page, ready to write
    public String etBatteryValue;
    public String floatVoltageValue;
    public String dischargeMinimumVoltageValue;
    public String batteryVoltageLowErrorValue;
    public String batteryFloatChargeVolt;
    public String chargeCurrData;
    public String dischargeCurrData;
    public String lowerLimitOfBatteryGridConnectedDischargeData;
    public String batchgCapacityLData;
    public String batchgCapacityHData;
    public String batterySocRetentionData;

    private int group() {
        return batteryNum >= 2 && batteryNum <= 3 ? batteryNum - 1 : 0;
    }

    /** Opened for a group other than the inverter's first one. */
    public boolean withMultiBatteryGroup() {
        return batteryNum > 1;
    }

    /** The display runs a version above 1.046, which orders the depths without a margin. */
    public boolean isDvOver1046() {
        try {
            return dsidplayVer != null && Double.parseDouble(dsidplayVer) > 1.046;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isWithBatterySocRetention() {
        return true;
    }

    /** CM1 keeps only the depths and the SOC retention. */
    public boolean isWithBatteryCapacity() {
        return !isCM1;
    }

    public boolean isWithBatteryVoltError() {
        return !isCM1;
    }

    public boolean isWithBatChgCapacityH() {
        return true;
    }

    public boolean isWithBatChgCapacityL() {
        return true;
    }

    /** The H2 models hold no float charge voltage apart from the float voltage. */
    public boolean isWithFloatChargeVolt() {
        return false;
    }

    /** A lead-acid battery's depths are set on this page as well. */
    public boolean showParamGroup2() {
        return true;
    }

    /** A lithium battery's lead-acid rows stay hidden instead of shown read-only. */
    public boolean showParamGroupView() {
        return false;
    }

    /** A lithium battery takes the inverter's charge and discharge current limits (not on CM1). */
    public boolean isLithiumWithChargeDisChargeLimit() {
        return !isLeadAcid && !isCM1;
    }

    public void setWithBatteryWakeUp(boolean withBatteryWakeUp) {
        this.withBatteryWakeUp = withBatteryWakeUp;
    }

    public boolean isWithBatteryWakeUp() {
        return withBatteryWakeUp;
    }

    /** The display version first, then the battery type, whose reply starts the second read. */
    public List<SendDataBean> getReadDataCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("STORE_DEVICEINF02_BASE", ModbusCmdFactory.readCmd("8F0D", 16)));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_TYPE_KEY, ModbusCmdFactory.readCmd(TYPE[group()], 1)));
        return list;
    }

    /** The settings of the battery type read. */
    public List<SendDataBean> getReadData2Cmd() {
        List<SendDataBean> list = new ArrayList<>();
        int g = group();
        if (isCM1) {
            list.add(new SendDataBean("GET_CM1_BATTERY_TYPE3_KEY", ModbusCmdFactory.readCmd(DEPTH[0], 3)));
            list.add(new SendDataBean("GET_CM1_BATTERY_TYPE4_KEY", ModbusCmdFactory.readCmd(SOC[0], 1)));
            return list;
        }
        if (g > 0) {
            list.add(new SendDataBean(BleStoreParam.STORE_KEY_GROUP_INFO_1, ModbusCmdFactory.readCmd(BLOCK[g], 7)));
            list.add(new SendDataBean(BleStoreParam.STORE_KEY_GROUP_INFO_2, ModbusCmdFactory.readCmd(DEPTH[g], 3)));
        } else {
            if (isLeadAcid) {
                list.add(new SendDataBean("STORE_BATTERY_TYPE1_EXPERT", BleStoreParam.STORE_H2_GET_BATTERY_TYPE1));
            } else {
                list.add(new SendDataBean("STORE_BATTETRY_CAPACITY", BleStoreParam.STORE_H2_GET_BATTETRY_CAPACITY_Lithium));
                if (isLithiumWithChargeDisChargeLimit()) {
                    list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_CHARGE_DISCHARGE_KEY, BleStoreParam.STORE_H2_GET_CHARGE_DISCHARGE));
                }
            }
            list.add(new SendDataBean(BleStoreParam.STORE_BATTERY_TYPE2, BleStoreParam.STORE_H2_GET_BATTERY_TYPE2));
        }
        list.add(new SendDataBean("STORE_STORE_BATTERY_SOC", ModbusCmdFactory.readCmd(SOC[g], 1)));
        if (withBatteryWakeUp) {
            list.add(new SendDataBean(BleStoreParam.STORE_READ_BATTERY_WAKE_UP, ModbusCmdFactory.readCmd(WAKE_UP[g], 1)));
        }
        return list;
    }

    public List<SendDataBean> getWakeUpCmd(boolean isChecked) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_WRITE_BATTERY_WAKE_UP,
                ModbusCmdFactory.writeCmd(WAKE_UP[group()], 1) + (isChecked ? "0001" : "0000")));
        return list;
    }

    /** The values the page checked: the lead-acid block or the lithium limits, then depths and SOC. */
    public List<SendDataBean> getWriteListCmd() {
        List<SendDataBean> list = new ArrayList<>();
        String block = BLOCK[group()];
        if (isLeadAcid) {
            if (isWithBatteryCapacity()) {
                list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_BATTETRY_CAPACITY_KEY,
                        ModbusCmdFactory.writeCmd(address(block, 6), 1) + etBatteryValue));
            }
            list.add(new SendDataBean(BleStoreParam.STORE_SET_BatFloatVolt_KEY,
                    ModbusCmdFactory.writeCmd(block, 2) + floatVoltageValue + dischargeMinimumVoltageValue));
            if (isWithBatteryVoltError()) {
                list.add(new SendDataBean(BleStoreParam.STORE_SET_BatProtLow_KEY,
                        ModbusCmdFactory.writeCmd(address(block, 3), 1) + batteryVoltageLowErrorValue));
            }
        }
        if (isLeadAcid || isLithiumWithChargeDisChargeLimit()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_BAT_CHARGE_DIS_CUEELIMIT,
                    ModbusCmdFactory.writeCmd(address(block, 4), 2) + chargeCurrData + dischargeCurrData));
        }
        if (!isLeadAcid || showParamGroup2()) {
            list.add(new SendDataBean(BleStoreParam.STORE_SET_ACC_BatSetSOC_H_L,
                    ModbusCmdFactory.writeCmd(DEPTH[group()], 3) + lowerLimitOfBatteryGridConnectedDischargeData
                            + batchgCapacityLData + batchgCapacityHData));
            if (isWithBatterySocRetention() && batterySocRetentionData != null) {
                list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_SOC,
                        ModbusCmdFactory.writeCmd(SOC[group()], 1) + batterySocRetentionData));
            }
        }
        return list;
    }

    private static String address(String start, int offset) {
        return String.format("%04X", Integer.parseInt(start, 16) + offset);
    }
}
