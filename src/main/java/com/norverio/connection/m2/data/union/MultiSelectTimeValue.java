/*
 * Groups a switch and two times into one settings row. toMultiTimeSelectItem copies their current
 * state into the row and routes each of the row's three callbacks back to the matching value
 * before telling the caller. The Builder only copies the three references, so edits made through
 * the row change the very objects given to it.
 */
package com.norverio.connection.m2.data.union;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;

/**
 * A period that can be switched on: its switch (with the period's name) and its start and end
 * times.
 */
public class MultiSelectTimeValue {

    public SwitchValue select;
    public TimeSelectValue startTime;
    public TimeSelectValue endTime;

    private MultiSelectTimeValue() {
    }

    /**
     * One row with the switch and both times; callback hears of every change.
     */
    public InfoItem toMultiTimeSelectItem(ICallback<Object> callback) {
        // The row takes its name from the switch. All three parts must be set before this is
        // called.
        return InfoItem.multiTimeSelectItem(select.name, select.isEnable(),
                startTime.getHour(), startTime.getMin(), endTime.getHour(), endTime.getMin(),
                enable -> {
                    // Each value is updated before the caller's callback runs, so the callback
                    // sees the new state. The callback receives only the new value, not which part
                    // changed.
                    select.setEnable(enable);
                    callback.action(enable);
                },
                time -> {
                    // Text not in "HH:mm" form leaves the start time unchanged, but it is still
                    // passed on to the callback.
                    startTime.setValue(time);
                    callback.action(time);
                },
                time -> {
                    endTime.setValue(time);
                    callback.action(time);
                });
    }

    public static final class Builder {
        private SwitchValue select;
        private TimeSelectValue startTime;
        private TimeSelectValue endTime;

        private Builder() {
        }

        public static Builder aMultiSelectTimeValue() {
            return new Builder();
        }

        public Builder select(SwitchValue select) {
            this.select = select;
            return this;
        }

        public Builder startTime(TimeSelectValue startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(TimeSelectValue endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * The built value holds exactly the references given, so any part not set stays null.
         */
        public MultiSelectTimeValue build() {
            MultiSelectTimeValue value = new MultiSelectTimeValue();
            value.select = select;
            value.startTime = startTime;
            value.endTime = endTime;
            return value;
        }
    }
}
