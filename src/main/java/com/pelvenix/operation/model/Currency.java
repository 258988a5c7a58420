package com.pelvenix.operation.model;

/**
 * A currency the plant's price can be given in; text is what the picker shows.
 */
public class Currency {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
