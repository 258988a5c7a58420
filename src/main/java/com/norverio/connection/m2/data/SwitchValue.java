package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;

/**
 * An on/off setting with a name. With an ISwitch the state lives there (e.g. a bit of an
 * IntValue); otherwise in this object.
 */
public class SwitchValue {

    public String name;
    public ISwitch iSwitch;
    private boolean enable;

    private SwitchValue() {
    }

    public boolean isEnable() {
        return iSwitch != null ? iSwitch.isEnable() : enable;
    }

    public void setEnable(boolean enable) {
        if (iSwitch != null) {
            iSwitch.setEnable(enable);
        } else {
            this.enable = enable;
        }
    }

    /**
     * The state held in this object, whatever the ISwitch says.
     */
    public boolean getInSideEnable() {
        return enable;
    }

    public void setInsideEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * A switch row whose changes only change this value (written when the page saves).
     */
    public InfoItem toSwitchItem() {
        return InfoItem.switchItem(name, isEnable(), this::setEnable);
    }

    public InfoItem toSwitchItem(ICallback<Boolean> callback) {
        return InfoItem.switchItem(name, isEnable(), changed(callback));
    }

    public InfoItem toHomeSwitchItem(ICallback<Boolean> callback) {
        return InfoItem.homeSwitchItem(name, isEnable(), changed(callback));
    }

    public InfoItem toEmsSwitchItem(ICallback<Boolean> callback) {
        return InfoItem.emsSwitchItem(name, isEnable(), changed(callback));
    }

    private ICallback<Boolean> changed(ICallback<Boolean> callback) {
        return value -> {
            setEnable(value);
            callback.action(value);
        };
    }

    public static final class Builder {
        private String name;
        private ISwitch iSwitch;

        private Builder() {
        }

        public static Builder aSwitchValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder iSwitch(ISwitch iSwitch) {
            this.iSwitch = iSwitch;
            return this;
        }

        public SwitchValue build() {
            SwitchValue switchValue = new SwitchValue();
            switchValue.name = name;
            switchValue.iSwitch = iSwitch;
            return switchValue;
        }
    }
}
