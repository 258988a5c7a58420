package com.norverio.connection.m2.data;

/**
 * A setting read from and written to registers: setHexValue takes its register text, getSendValue
 * gives the text to write. A percent setting (isHexPercent) is kept on the device as a
 * percentage of its rate.
 */
public interface IHexValue {

    void setHexValue(String hexValue);

    String getSendValue();

    default boolean isDisplayPercent() {
        return false;
    }

    default String getSendPercent() {
        return getSendValue();
    }

    default void setHexPercent(String hexPercent) {
        setHexValue(hexPercent);
    }

    default boolean isHexPercent() {
        return false;
    }

    /**
     * Hands consecutive registers of a read reply (the data after address, function and byte
     * count) to the settings in order: one word each, two words for a long StringValue; a null
     * in the list skips one word that no setting takes.
     */
    static void parasStringData(String data, IHexValue... values) {
        int index = 0;
        for (IHexValue value : values) {
            if (value == null) {
                index += 4;
                continue;
            }
            int length = value instanceof StringValue && ((StringValue) value).longInput ? 8 : 4;
            if (data == null || index + length > data.length()) {
                return;
            }
            String hex = data.substring(index, index + length);
            if (value.isHexPercent()) {
                value.setHexPercent(hex);
            } else {
                value.setHexValue(hex);
            }
            index += length;
        }
    }
}
