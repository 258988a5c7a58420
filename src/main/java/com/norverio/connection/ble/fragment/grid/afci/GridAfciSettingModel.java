/*
 * Keeps the AFCI enable flag and twelve per-channel enable flags as bits inside four integer
 * registers, and answers the fragment's questions about channel count and user permission. Each
 * SwitchValue wraps an ISwitch whose isEnable reads one bit and whose setEnable writes that bit
 * back into a shared IntValue, leaving the other bits as they were. The channels share registers
 * four to a value: deviceChannelValue1 holds channels 1 to 4 in bits 0 to 3, deviceChannelValue2
 * holds channels 5 to 8, and deviceChannelValue3 holds channels 9 to 12. All switch labels are
 * resolved from the top activity while the model is being constructed.
 */
package com.norverio.connection.ble.fragment.grid.afci;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * Every switch field's initializer calls ActivityUtils.getTopActivity().getString, so an instance
 * should only be created while an activity is on top.
 */
public class GridAfciSettingModel {

    /**
     * Raw register holding the AFCI enable flag at the bit index returned by
     * AfciInitModel.getEnableBit(); afciEnable reads and writes only that bit.
     */
    public IntValue afciEnableValue = IntValue.Builder.anIntValue()
            .build();

    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // True when that single bit is one, whatever the other bits of the register
                    // hold.
                    return Utils.isBitOne(afciEnableValue.getValue(), AfciInitModel.getEnableBit());
                }

                @Override
                public void setEnable(boolean enable) {
                    // Sets or clears only the enable bit and stores the whole new value, so other
                    // flags in the same register survive a toggle.
                    if (enable) {
                        afciEnableValue.setValue(Utils.setBitOne(afciEnableValue.getValue(), AfciInitModel.getEnableBit()));
                    } else {
                        afciEnableValue.setValue(Utils.setBitZero(afciEnableValue.getValue(), AfciInitModel.getEnableBit()));
                    }
                }
            })
            .build();

    /**
     * First channel register, with bits 0 to 3 mapping to channels 1 to 4. For example, the value
     * 5 (binary 0101) reads as channels 1 and 3 on and channels 2 and 4 off.
     */
    public IntValue deviceChannelValue1 = IntValue.Builder.anIntValue()
            .build();

    public SwitchValue deviceChannelEnable1 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 1))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 1 is bit 0 of deviceChannelValue1.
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
                    // Channel 2 uses bit 1 and shares deviceChannelValue1 with channels 1, 3 and
                    // 4.
                    return Utils.isBitOne(deviceChannelValue1.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        // Writing back the full register keeps the neighbouring channel bits:
                        // value 5 with channel 2 enabled becomes 7.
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
                    // Channel 3 is bit 2 of the first register.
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
                    // Channel 4 is bit 3, the highest bit used in the first register; enabling it
                    // on a value of 5 gives 13.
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


    /**
     * Second channel register; numbering restarts at bit 0, so channel n uses bit n minus 5.
     */
    public IntValue deviceChannelValue2 = IntValue.Builder.anIntValue()
            .build();

    public SwitchValue deviceChannelEnable5 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 5))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 5 is bit 0 of deviceChannelValue2, not bit 4 of the first register.
                    return Utils.isBitOne(deviceChannelValue2.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 0));
                    } else {
                        deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 0));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable6 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 6))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 6 is bit 1 of the second register.
                    return Utils.isBitOne(deviceChannelValue2.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 1));
                    } else {
                        deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 1));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable7 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 7))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 7 is bit 2 of the second register.
                    return Utils.isBitOne(deviceChannelValue2.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 2));
                    } else {
                        deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 2));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable8 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 8))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 8 is bit 3 of the second register.
                    return Utils.isBitOne(deviceChannelValue2.getValue(), 3);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue2.setValue(Utils.setBitOne(deviceChannelValue2.getValue(), 3));
                    } else {
                        deviceChannelValue2.setValue(Utils.setBitZero(deviceChannelValue2.getValue(), 3));
                    }
                }
            })
            .build();

    /**
     * Third channel register, holding channels 9 to 12 in bits 0 to 3, with channel n at bit n
     * minus 9; a value of 8 means only channel 12 is on.
     */
    public IntValue deviceChannelValue3 = IntValue.Builder.anIntValue()
            .build();

    public SwitchValue deviceChannelEnable9 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 9))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 9 is bit 0 of deviceChannelValue3.
                    return Utils.isBitOne(deviceChannelValue3.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 0));
                    } else {
                        deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 0));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable10 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 10))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 10 is bit 1 of the third register.
                    return Utils.isBitOne(deviceChannelValue3.getValue(), 1);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 1));
                    } else {
                        deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 1));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable11 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 11))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 11 is bit 2 of the third register.
                    return Utils.isBitOne(deviceChannelValue3.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 2));
                    } else {
                        deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 2));
                    }
                }
            })
            .build();

    public SwitchValue deviceChannelEnable12 = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_channel_enable_r5_r6, 1, 12))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Channel 12 is bit 3 of the third register.
                    return Utils.isBitOne(deviceChannelValue3.getValue(), 3);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        deviceChannelValue3.setValue(Utils.setBitOne(deviceChannelValue3.getValue(), 3));
                    } else {
                        deviceChannelValue3.setValue(Utils.setBitZero(deviceChannelValue3.getValue(), 3));
                    }
                }
            })
            .build();

    /**
     * Takes the channel count from the fourth character of the connected device's serial number; a
     * serial whose fourth character is 6 yields 6.
     */
    public int getPvNum() {
        int pvNum = 0;
        try {
            String sn = BleDataManager.getInstance().getBleDeviceInfo().getSn();
            // An empty serial, or one shorter than four characters, leaves pvNum at 0, so the
            // fragment adds no channel rows.
            if (!TextUtils.isEmpty(sn) && sn.length() >= 4) {
                // substring(3, 4) is exactly the character at index 3; a non-digit there makes
                // parseInt throw.
                pvNum = Integer.parseInt(sn.substring(3, 4));
            }
        } catch (Exception e) {
            // Any exception here, including a non-digit character or a null device info, falls
            // back to four channels instead of zero.
            return 4;
        }
        // The upper bound of 12 matches the twelve channel switches defined above.
        return pvNum > 12 ? 12 : pvNum;
    }


    public boolean getAfciEnable() {
        // Derived from afciEnableValue through its enable bit, so it reflects the register's
        // current value.
        return afciEnable.isEnable();

    }
    public boolean withFunPermission() {
        // Access is granted if any one of these holds: the data manager's goto type equals 2, the
        // local user is an administrator, or the local user is technical support.
        return BleDataManager.getInstance().getGotoType() == 2
                || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet();
    }


}
