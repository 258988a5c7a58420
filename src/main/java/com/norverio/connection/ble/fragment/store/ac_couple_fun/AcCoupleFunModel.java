/*
 * Holds the values behind the AC-coupling screen: the PV device port and function choices, five
 * micro-inverter settings, and two ints, dieselPortValue and batteryProtocol. The two ints are
 * filled from device replies and decide which port options and rows exist. Port values are the
 * constants 0, 1 and 2, compared as strings against the select value. Every field label comes from
 * ActivityUtils.getTopActivity(), so the model must be built while an activity is on top.
 */
package com.norverio.connection.ble.fragment.store.ac_couple_fun;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingModel;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.ArrayList;
import java.util.List;

public class AcCoupleFunModel {
    /**
     * Diesel port setting read from the device; it limits the PV port options, and it is written
     * back when the diesel port is chosen.
     */
    public IntValue dieselPortValue = IntValue.Builder.anIntValue().build();

    /**
     * Raw battery protocol, used only by isLithiumBattery.
     */
    public IntValue batteryProtocol = IntValue.Builder.anIntValue().build();

    /**光伏设备连接端口*/
    public SingleSelectValue pvDevicePort = SingleSelectValue
            .Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_pv_device_port))
            .iGsValueList(() -> {
                // The list is rebuilt each time this lambda runs, so it reflects the diesel port
                // value at that moment.
                List<ValueBean> valueBeans = new ArrayList<>();
                valueBeans.add(new ValueBean(String.valueOf(PV_DEVICE_PORT_NO_CONNECT),ActivityUtils.getTopActivity().getString(R.string.local_ac_couuple_no_pv_device)));
                // The diesel option appears only when the diesel port setting is none of not
                // connected, load port or diesel generator; otherwise only "0" and "2" are
                // offered.
                if (!UsHighDieselGeneratorSettingModel.isNoConnect(dieselPortValue.getValue())
                        && !UsHighDieselGeneratorSettingModel.isLoadPort(dieselPortValue.getValue())
                        && !UsHighDieselGeneratorSettingModel.isDieselGenerator(dieselPortValue.getValue())) {
                    valueBeans.add(new ValueBean(String.valueOf(PV_DEVICE_PORT_DIESEL),ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_diesel_port)));
                }
                valueBeans.add(new ValueBean(String.valueOf(PV_DEVICE_PORT_LOAD),ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_load_port)));
                return valueBeans;
            })
            .build();

    /**
     * Select option keys; the option values above are these numbers turned into strings.
     */
    public static final int PV_DEVICE_PORT_NO_CONNECT = 0;
    public static final int PV_DEVICE_PORT_DIESEL = 1;
    public static final int PV_DEVICE_PORT_LOAD = 2;

    /**功能选择*/
    public SingleSelectValue funSel = SingleSelectValue
            .Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_fun))
            .iGsValueList(() -> {
                List<ValueBean> valueBeans = new ArrayList<>();
                valueBeans.add(new ValueBean("0",ActivityUtils.getTopActivity().getString(R.string.local_mixer)));
                valueBeans.add(new ValueBean("1",ActivityUtils.getTopActivity().getString(R.string.local_ac_coupling_machine)));
                return valueBeans;
            })
            .build();

    public boolean isLithiumBattery() {
        // Lithium is inferred by exclusion: any protocol that is neither no battery nor acid
        // counts, including one not otherwise recognised.
        return !ConstantsData.isNoBattery(String.valueOf(batteryProtocol.getValue()))
                && !ConstantsData.isAcidBattery(String.valueOf(batteryProtocol.getValue()));
    }

    public boolean isPvDeviceConnect() {
        // Any value other than "0", including null, counts as connected, so "1" and "2" both
        // return true.
        return !String.valueOf(PV_DEVICE_PORT_NO_CONNECT).equals(pvDevicePort.getValue());
    }

    /**
     * Static, so callers can test a raw port string without a model instance, as the fragment
     * does.
     */
    public static boolean isDieselPort(String value) {
        return String.valueOf(PV_DEVICE_PORT_DIESEL).equals(value);
    }

    public static boolean isLoadPort(String value) {
        return String.valueOf(PV_DEVICE_PORT_LOAD).equals(value);
    }

    /**开启SOC*/
    public StringValue microStartSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_start_soc))
            .mp(0)
            .max("100")
            .min("0")
            .unit("%")
            .build();
    /**关闭SOC*/
    public StringValue microCloseSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_end_soc))
            .mp(0)
            .max("100")
            .min("0")
            .unit("%")
            .build();

    /**微逆额定功率*/
    public StringValue microRatedPower= StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_rated_power))
            .mp(0)
            .max("65535")
            .min("0")
            .unit("W")
            .build();
    /**启动频率*/
    public StringValue microStartFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_start_freq))
            .mp(-2)
            .max("70")
            .min("0")
            .unit("Hz")
            .build();

    /**关闭频率*/
    public StringValue microEndFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_micro_end_freq))
            .mp(-2)
            .max("70")
            .min("0")
            .unit("Hz")
            .build();
}
