package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.utils.Utils;

/**
 * A time of day, "HH:mm"; on the device one register, hour in the high byte and minute in the
 * low byte (as the clock registers pack them).
 */
public class TimeSelectValue implements IHexValue {

    public String name;
    private int hour;
    private int min;

    private TimeSelectValue() {
    }

    public String getValue() {
        return Utils.getTimeString(hour, min);
    }

    /**
     * "HH:mm"; other text leaves the time as it is.
     */
    public void setValue(String value) {
        if (value == null || !value.contains(":")) {
            return;
        }
        String[] parts = value.trim().split(":");
        try {
            hour = Integer.parseInt(parts[0].trim());
            min = Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException ignored) {
            // not a time: keep the old one
        }
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    @Override
    public void setHexValue(String hexValue) {
        int word = Integer.parseInt(hexValue, 16);
        hour = (word >> 8) & 0xFF;
        min = word & 0xFF;
    }

    @Override
    public String getSendValue() {
        return String.format("%02X%02X", hour & 0xFF, min & 0xFF);
    }

    public InfoItem toTimeSelectItem(ICallback<String> callback) {
        return InfoItem.timeSelectItem(name, hour, min, value -> {
            setValue(value);
            callback.action(value);
        });
    }

    public static final class Builder {
        private String name;

        private Builder() {
        }

        public static Builder aTimeSelectValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public TimeSelectValue build() {
            TimeSelectValue value = new TimeSelectValue();
            value.name = name;
            return value;
        }
    }
}
