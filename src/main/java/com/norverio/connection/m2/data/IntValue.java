/*
 * Holds one register as an int. setHexValue parses it from hex text, getSendValue turns it back
 * into hex text through LocalUtils.tenTo16, and instances come only from the Builder.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.utils.LocalUtils;

/**
 * A whole register value (a mode, a port, a word of flag bits).
 */
public class IntValue implements IHexValue {

    public int value;

    private IntValue() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void setHexValue(String hexValue) {
        // The register text is read as hex; for example, "0102" gives 258.
        value = Integer.parseInt(hexValue, 16);
    }

    @Override
    public String getSendValue() {
        return LocalUtils.tenTo16(value);
    }

    public static final class Builder {
        private Builder() {
        }

        public static Builder anIntValue() {
            return new Builder();
        }

        public IntValue build() {
            return new IntValue();
        }
    }
}
