/*
 * Holds the state for a power-limit and reactive-power screen, publishes it through LiveData and
 * builds the BLE read and write commands. All setters change one shared PowerControlModel and
 * optionally republish that same object. getWriteCmdList checks each field against its bound view
 * and packs the limit, mode and value into a single write frame. Any failed check returns an empty
 * list. The mode code decides whether the value or the factor field is used.
 */
package com.norverio.connection.ble.fragment.grid.power_control;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.databinding.LocalFragmentBlePowerControlLibBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BleR5R6PowerControlViewModel extends BaseConnectionViewModel {
    /**
     * One mutable instance for the lifetime of the view model; LiveData republishes this same
     * reference, so a setter with needNotify false changes it silently.
     */
    private final PowerControlModel powerControlModel = new PowerControlModel();
    private final MutableLiveData<PowerControlModel> _powerControlModel = new MutableLiveData<>();
    public LiveData<PowerControlModel> powerControlModelLiveData = _powerControlModel;
    private final List<ValueBean> modeBeanList = new ArrayList<>();

    public PowerControlModel getPowerControlModel() {
        return powerControlModel;
    }

    /**
     * Returns true unless isCommVerOver3000 is true and the device type has param settings; when
     * it is false, the mode and value checks in getWriteCmdList are skipped.
     */
    public boolean withReactivePowerMode() {
        if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
            return !DeviceTypeUtil.withParamSettings(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        } else {
            return true;
        }
    }

    public void setPowerLimited(String gridLimitPower, boolean needNotify) {
        powerControlModel.powerLimit = gridLimitPower;
        if (needNotify) _powerControlModel.setValue(powerControlModel);
    }

    /**
     * Always notifies, so the screen can switch between value and factor input.
     */
    public void setMode(String value) {
        powerControlModel.mode = value;
        _powerControlModel.setValue(powerControlModel);
    }

    /**
     * Routes by the current mode: 0 or 1 store value, 2 or 3 store factor, and any other mode
     * drops the input. Set the mode first.
     */
    public void setValue(String value, boolean needNotify) {
        if (powerControlModel.needInputFactor()) {
            powerControlModel.factor = value;
        } else if (powerControlModel.needInputValue()) {
            powerControlModel.value = value;
        }
        if (needNotify) _powerControlModel.setValue(powerControlModel);
    }

    /**
     * Built once and cached; later calls ignore the context. The list order is not the code order:
     * code 4 is curve 2 and code 6 is curve 1.
     */
    public List<ValueBean> getModeList(Context context) {
        if (modeBeanList.isEmpty()) {
            modeBeanList.add(new ValueBean("0", context.getString(R.string.local_capacitive_reactive_power)));
            modeBeanList.add(new ValueBean("1", context.getString(R.string.local_inductive_reactive_power)));
            modeBeanList.add(new ValueBean("2", context.getString(R.string.local_capacitive_power_factor)));
            modeBeanList.add(new ValueBean("3", context.getString(R.string.local_inductive_power_factor)));
            modeBeanList.add(new ValueBean("4", context.getString(R.string.local_curve_2_mode)));
            modeBeanList.add(new ValueBean("5", context.getString(R.string.local_off)));
            modeBeanList.add(new ValueBean("6", context.getString(R.string.local_curve_1_mode)));
        }
        return modeBeanList;
    }

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The raw command string serves as both the key and the payload.
        list.add(new SendDataBean("0103101D0001", "0103101D0001"));
        list.add(new SendDataBean(BleGridParam.read_REACTIVE_VALUE, BleGridParam.read_REACTIVE_VALUE));
        list.add(new SendDataBean(BleGridParam.read_POWER_LIMIT, BleGridParam.read_POWER_LIMIT));
        return list;
    }

    public List<SendDataBean> getWriteCmdList(Context context, LocalFragmentBlePowerControlLibBinding binding) {
        List<SendDataBean> list = new ArrayList<>();
        // Stays the encoded zero for modes 4 to 6, which need neither a value nor a factor.
        String value = LocalUtils.tenTo16(0);

        // The power limit must lie within 0 to 110; otherwise an empty list is returned and
        // nothing is sent.
        if (Utils.isIllegalParam(context, powerControlModel.powerLimit, binding.tvPowerLimit, 0.0, 110.0)) {
            return list;
        }
        String gridPowerLimit = LocalUtils.tenTo16Add0AddRatio(powerControlModel.powerLimit, 1);



        if (withReactivePowerMode()) {
            if (Utils.isIllegalParam(context, powerControlModel.mode, binding.tvPowerMode)) {
                return list;
            }
        }

        String mode = LocalUtils.tenTo16(powerControlModel.mode);

        if (powerControlModel.needInputValue()) {
            if (withReactivePowerMode()) {
                // For modes 0 and 1 the range is 0 to 65535, from getValueMin and getValueMax.
                if (Utils.isIllegalParam(context, powerControlModel.value, binding.tvPowerFactorPf, (float) Double.parseDouble(powerControlModel.getValueMin()), (float) Double.parseDouble(powerControlModel.getValueMax()))) {
                    return list;
                }
            }
            value = LocalUtils.tenTo16(powerControlModel.value);
        } else if (powerControlModel.needInputFactor()) {
            if (withReactivePowerMode()) {
                // For modes 2 and 3 the range is 0.8 to 1.
                if (Utils.isIllegalParam(context, powerControlModel.factor, binding.tvPowerFactorPf, Double.parseDouble(powerControlModel.getValueMin()), Double.parseDouble(powerControlModel.getValueMax()))) {
                    return list;
                }
            }
            // The sign is dropped, so "-0.95" is encoded as 0.95 with ratio 3; capacitive versus
            // inductive is carried by the mode alone.
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(powerControlModel.factor)).abs();
            value = LocalUtils.tenTo16Add0AddRatio(String.valueOf(bigDecimal), 3);
        }
        // Frame layout: write prefix, then power limit, then mode, then value.
        list.add(new SendDataBean(BleGridParam.write_REACTIVE_MODE_AND_VALUE, BleGridParam.write_REACTIVE_MODE_AND_VALUE + gridPowerLimit + mode + value));
        return list;
    }

    static final class PowerControlModel {
        public String powerLimit;
        public String mode;

        public String value;
        public String factor;

        /**
         * Returns "" when mode is null or matches no entry.
         */
        public String getModeString(List<ValueBean> modeBeanList) {
            for (ValueBean bean : modeBeanList) {
                if (bean.getValue().equals(mode)) {
                    return bean.getName();
                }
            }
            return "";
        }

        public boolean needInputValue() {
            return "0".equals(mode) || "1".equals(mode);
        }

        public boolean needInputFactor() {
            return "2".equals(mode) || "3".equals(mode);
        }

        /**
         * Any mode other than 0 or 1, including 4 to 6, gets the factor bounds.
         */
        public String getValueMin() {
            return needInputValue() ? "0" : "0.8";
        }

        public String getValueMax() {
            return needInputValue() ? "65535" : "1";
        }

        /**
         * For example, gives "[0.8 - 1]" in a factor mode and "[0 - 65535]" in a value mode.
         */
        public String getValueRange() {
            return String.format("[%s - %s]", getValueMin(), getValueMax());
        }
    }
}
