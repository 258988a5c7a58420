/*
 * Describes one editable or displayed setting as text: its value, unit, limits, multiplier mp and
 * decimal count, with optional delegates for the value (IGsValue) and the limits (IGsMinMax). Each
 * to*Item method passes the current value and limits to an InfoItem factory along with a setter
 * lambda. Edits in the row therefore flow back through setValue to the delegate or the local
 * field. setHexValue and getSendValue convert between the device's hex form and the stored text,
 * choosing a conversion by percent display, longInput, negativeInput and changeToNa; setHexPercent
 * and getSendPercent do the same against rate. The constructor is private, so instances come only
 * from the Builder.
 */
package com.norverio.connection.m2.data;

import android.text.TextUtils;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.utils.Utils;

public class StringValue implements IHexValue, IGsValue, IGsMinMax {
    public String value;
    public String name;
    public String unit;
    public String min;
    public String max;
    /**
     * The multiplier passed to every Utils conversion. The Builder's mp() also derives pointNum
     * from it.
     */
    public float mp;
    /**
     * The number of decimal places passed to the numeric edit rows.
     */
    public int pointNum;
    public boolean negativeInput;
    public boolean longInput;
    public IGsValue iGsValue;
    public boolean canEdit = true;
    private boolean showUnit = true;
    public String des;
    public boolean require;
    public String hint;
    /**
     * When non-empty, isHexPercent() returns true and the percent conversions scale against this
     * value.
     */
    public String rate;
    /**
     * Only setHexValue reads this flag; getSendValue ignores it.
     */
    private boolean changeToNa;
    public boolean isPassword;
    /**
     * A non-empty value turns on percent display, which takes precedence over every other
     * conversion in both directions.
     */
    private String displayPercentRateMax;
    /**
     * The Builder does not set this, so it starts false; the EMS text row updates it through its
     * visibility callback.
     */
    public boolean passwordShow;
    public IGsMinMax iGsMinMax;

    private StringValue() {
    }

    @Override
    public String getValue() {
        return iGsValue != null ? iGsValue.getValue() : value;
    }

    /**
     * An empty or null value shows as "0" plus the unit; for example, "" with unit "V" gives "0V".
     * toDisplayItem shows an empty string instead.
     */
    public String getDisplayValue() {
        String value = getValue();
        if (TextUtils.isEmpty(value)) {
            return "0" + unit;
        }
        return value+ unit;
    }

    @Override
    public void setValue(String value) {
        if (iGsValue != null) {
            iGsValue.setValue(value);
        } else this.value = value;
    }


    @Override
    public String getMin() {
        return iGsMinMax != null ? iGsMinMax.getMin() : min;
    }

    @Override
    public String getMax() {
        return iGsMinMax != null ? iGsMinMax.getMax() : max;
    }
    public InfoItem toEditItem() {
        // The value and the limits are read once here and passed in. Edits come back through
        // setValue, so they reach iGsValue when it is set.
        return InfoItem.editItem(name, getValue(), unit, pointNum, getMin(), getMax(), negativeInput, canEdit, showUnit, s -> setValue(s));
    }

    public InfoItem toDisplayItem() {
        // An empty or null value gives an empty string here, not the "0" + unit that
        // getDisplayValue returns.
        return InfoItem.displayItem(name, TextUtils.isEmpty(getValue()) ? "" : getValue() + unit);
    }

    public InfoItem toVerticalEditItem() {
        return InfoItem.verticalEditItem(name, getValue(), unit, pointNum, getMin(), getMax(), negativeInput, s -> setValue(s));
    }

    public InfoItem toHomeEditNumItem() {
        return InfoItem.homeEditNumItem(name, getValue(), unit, pointNum, getMin(), getMax(), negativeInput, canEdit,showUnit,des, s -> setValue(s));
    }

    public InfoItem toHomeEditTextItem() {
        return InfoItem.homeEditTextItem(name, getValue(), canEdit, s -> setValue(s));
    }

    public InfoItem toTimeItem(ICallback<String> callback) {
        return InfoItem.timeItem(name, getValue(), s -> {
            setValue(s);
            callback.action(s);
        });
    }

    public InfoItem toEmsEditIpItem() {
        return InfoItem.emsEditIpItem(name, getValue(),  s -> setValue(s));
    }

    public InfoItem toEmsEditTextItem() {
        // The visibility lambda stores into passwordShow, so the next call to this method passes
        // the last state the row reported.
        return InfoItem.emsEditTextItem(name, getValue(), hint, require,isPassword,passwordShow, b -> passwordShow = b, s -> setValue(s));
    }

    public InfoItem toEditHomeItem() {
        return InfoItem.editHomeItem(name, getValue(), unit, pointNum, getMin(), getMax(), negativeInput, canEdit, s -> setValue(s));
    }
    public InfoItem toHomeEditWhiteItem() {
        return InfoItem.editHomeWhiteItem(name, getValue(), unit, pointNum, getMin(), getMax(), negativeInput, canEdit, s -> setValue(s));
    }

    public InfoItem toHomeTextItem() {
        return InfoItem.homeTextItem(name);
    }

    public InfoItem toEmsAction3Item(ICallback<Void> action) {
        // The row's own argument is discarded, and the action is always called with null.
        return InfoItem.emsAction3Item(name, getValue(), (v) -> action.action(null));
    }

    public InfoItem toBasicInfo() {
        return InfoItem.basicInfo(name,getValue());
    }

    public InfoItem toTextInput() {
        return InfoItem.textInput(name, getValue(),des,canEdit,s -> setValue(s));
    }

    @Override
    public void setHexValue(String hexValue) {
        // The checks run in a fixed order: percent display first, then longInput, negativeInput
        // and changeToNa. When several are set, only the first applies. The method writes the
        // local field even when iGsValue is set.
        if (isDisplayPercent()) {
            value = Utils.parseStringValueWithMpToPercent(hexValue, mp, displayPercentRateMax);
        } else if (longInput) {
            value = Utils.parseStringValueWithMpLong(hexValue, mp);
        } else if (negativeInput) {
            value = Utils.parseStringValueWithMp(hexValue, mp, true);
        } else if (changeToNa) {
            value = Utils.parseStringValueWithMpToNA(hexValue, mp);
        } else {
            value = Utils.parseStringValueWithMp(hexValue, mp);
        }
    }

    @Override
    public String getSendValue() {
        // Only percent display and longInput change the encoding; values with negativeInput or
        // changeToNa go through the plain path. The local field is read, not getValue().
        if (isDisplayPercent()) {
            return LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(value, mp, displayPercentRateMax));
        } else if (longInput) {
            // Long values become a hex string brought to length 8 with "0" by
            // StringUtils.prefixLength, while the other paths use LocalUtils.tenTo16.
            return StringUtils.prefixLength(Long.toHexString(Utils.getSendValueWithMpLong(value, mp)), 8, "0");
        } else return LocalUtils.tenTo16(Utils.getSendValueWithMp(value, mp));
    }


    @Override
    public boolean isDisplayPercent() {
        // True when displayPercentRateMax is neither null nor empty.
        return !TextUtils.isEmpty(displayPercentRateMax);
    }
    public void setDisplayPercentRateMax(String displayPercentRateMax) {
        this.displayPercentRateMax = displayPercentRateMax;
    }

    @Override
    public String getSendPercent() {
        // Encodes the local value field as a percentage against rate. isHexPercent() reports
        // whether rate is set at all.
        return LocalUtils.tenTo16(Utils.getSendPercentWithMp(value, mp, rate));
    }

    @Override
    public void setHexPercent(String hexPercent) {
        value = Utils.parseStringPercentWithMpToValue(hexPercent, mp, rate);
    }

    @Override
    public boolean isHexPercent() {
        return !TextUtils.isEmpty(rate);
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public static final class Builder {
        private String name;
        private String value;
        /**
         * Defaults to an empty string, so the unit concatenations in getDisplayValue and
         * toDisplayItem add nothing unless unit(null) is called.
         */
        private String unit = "";
        private String min;
        private String max;
        private float mp;
        private int pointNum;
        private boolean negativeInput;
        private boolean longInput;
        private IGsValue iGsValue;
        private boolean canEdit = true;
        private boolean showUnit = true;
        private String des;
        private boolean require;
        private String hint;
        private String rate;
        private boolean changeToNa;
        private String displayPercentRateMax;
        private boolean isPassword;
        private IGsMinMax iGsMinMax;

        private Builder() {
        }

        public static Builder aStringValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * This also sets pointNum, so it overwrites any earlier pointNum() call, and a later
         * pointNum() call overrides it. A zero or negative mp gives its truncated magnitude: -2
         * gives 2, -1.5 gives 1, 0 gives 0. Exactly 0.02f gives 2.
         */
        public Builder mp(float mp) {
            this.mp = mp;
            if (mp <= 0) {
                pointNum = (int) Math.abs(mp);
            } else if (mp == 0.02f) {
                pointNum = 2;
            } else if (mp > 0) {
                pointNum = 0;
            }
            return this;
        }

        public Builder min(String min) {
            this.min = min;
            return this;
        }

        public Builder max(String max) {
            this.max = max;
            return this;
        }

        public Builder iGsMinMax(IGsMinMax iGsMinMax) {
            this.iGsMinMax = iGsMinMax;
            return this;
        }

        public Builder pointNum(int pointNum) {
            this.pointNum = pointNum;
            return this;
        }

        /**
         * These flag setters only switch on; a builder offers no way to clear them again.
         */
        public Builder negativeInput() {
            this.negativeInput = true;
            return this;
        }

        public Builder longInput() {
            this.longInput = true;
            return this;
        }

        public Builder iGsValue(IGsValue iGsValue) {
            this.iGsValue = iGsValue;
            return this;
        }

        public Builder canEdit(boolean canEdit) {
            this.canEdit = canEdit;
            return this;
        }

        public Builder showUnit(boolean showUnit) {
            this.showUnit = showUnit;
            return this;
        }

        public Builder require(boolean require) {
            this.require = require;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder des(String des) {
            this.des = des;
            return this;
        }

        public Builder rate(String rate) {
            this.rate = rate;
            return this;
        }

        public Builder changeToNa(boolean changeToNa) {
            this.changeToNa = changeToNa;
            return this;
        }

        public Builder displayPercentRateMax(String displayPercentRateMax) {
            this.displayPercentRateMax = displayPercentRateMax;
            return this;
        }
        public Builder isPassword(boolean isPassword) {
            this.isPassword = isPassword;
            return this;
        }

        /**
         * passwordShow is not copied, so it starts false on every built instance. Only references
         * are copied for the delegates.
         */
        public StringValue build() {
            StringValue stringValue = new StringValue();
            stringValue.unit = this.unit;
            stringValue.max = this.max;
            stringValue.min = this.min;
            stringValue.pointNum = this.pointNum;
            stringValue.mp = this.mp;
            stringValue.value = this.value;
            stringValue.name = this.name;
            stringValue.negativeInput = this.negativeInput;
            stringValue.iGsValue = this.iGsValue;
            stringValue.longInput = this.longInput;
            stringValue.canEdit = this.canEdit;
            stringValue.showUnit = this.showUnit;
            stringValue.des = this.des;
            stringValue.require = this.require;
            stringValue.hint = this.hint;
            stringValue.rate = this.rate;
            stringValue.changeToNa = this.changeToNa;
            stringValue.displayPercentRateMax = this.displayPercentRateMax;
            stringValue.isPassword = this.isPassword;
            stringValue.iGsMinMax = this.iGsMinMax;
            return stringValue;
        }
    }
}
