/*
 * Holds the AFCI switch state for one device model as two integer registers, and exposes single
 * bits of them as on/off switches for a settings screen. afciEnable reads and writes bit 5 of
 * afciEnableValue. The four channel switches share deviceChannelValue1 and use bits 0 to 3 in
 * order. Each switch changes only its own bit, so the other bits read from the device are kept
 * when the value is written back. getPvNum derives a PV count from the device serial number, and
 * the isSupportChannel methods compare that count with each channel's index to decide which
 * channels apply.
 */
package com.norverio.connection.ble.fragment.store.afci.hs3;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

public class AfciSettingModelHs3 {

    public IntValue afciEnableValue = IntValue.Builder.anIntValue().build();
    /**
     * Its label is fetched through getString on the top activity while the field is being
     * initialized, so the model has to be created while an activity is showing; the same holds for
     * the four channel switches below.
     */
    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(afciEnableValue.getValue(), 5);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        // This is a read-modify-write: for a stored value of 0x01, enabling sets
                        // bit 5 and stores 0x21, and bit 0 stays as it was.
                        afciEnableValue.setValue(Utils.setBitOne(afciEnableValue.getValue(), 5));
                    } else {
                        afciEnableValue.setValue(Utils.setBitZero(afciEnableValue.getValue(), 5));
                    }
                }
            })
            .build();
    public IntValue deviceChannelValue1 = IntValue.Builder.anIntValue().build();
    /**
     * Channel switches 1 to 4 map to bits 0 to 3 of the one shared deviceChannelValue1; the second
     * format argument is the channel number, and the first is 1 for all four.
     */
    public SwitchValue deviceChannelEnable1 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 1))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 0));
                    } else {
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 0));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable2 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 2))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 1));
                    } else {
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 1));
                    }
                }
            })
            .build();
    public SwitchValue deviceChannelEnable3 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 3))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 2));
                    } else {
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 2));
                    }
                }
            })
            .build();
    public SwitchValue deviceChannelEnable4 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 4))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 3);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue1.setValue(Utils.setBitOne(deviceChannelValue1.getValue(), 3));
                    } else {
                        deviceChannelValue1.setValue(Utils.setBitZero(deviceChannelValue1.getValue(), 3));
                    }
                }
            })
            .build();

    public boolean getAfciEnable() {
        return afciEnable.isEnable();
    }

    /**
     * PV count taken from the fourth character of the serial number, capped at 4.
     */
    public int getPvNum() {
        try {
            String sn = BleDataManager.getInstance().getBleDeviceInfo().getSn();
            // The count stays 0 when the serial is empty or shorter than four characters, so in
            // that case no channel is supported.
            int pvNum = 0;
            if (!TextUtils.isEmpty(sn) && sn.length() >= 4) {
                String substring = sn.substring(3, 4);
                // Only a single digit parses, so the result here is 0 to 9, and a letter or sign
                // throws into the catch. For example, a serial starting ABC6 gives 6, which is
                // capped below to 4, while ABC2 gives 2.
                pvNum = Integer.parseInt(substring);
            }

            if (pvNum > 4) {
                pvNum = 4;
            }
            return pvNum;
        } catch (Exception e) {
            // Any exception from the device info lookup or from the parse falls back to treating
            // all four channels as present.
            return 4;
        }
    }

    /**
     * The four checks are thresholds: with pvNum 2, channels 1 and 2 return true and channels 3
     * and 4 return false.
     */
    public boolean isSupportChannel1(int pvNum) {
        return pvNum >= 1;
    }

    public boolean isSupportChannel2(int pvNum) {
        return pvNum >= 2;
    }

    public boolean isSupportChannel3(int pvNum) {
        return pvNum >= 3;
    }

    public boolean isSupportChannel4(int pvNum) {
        return pvNum >= 4;
    }

}
