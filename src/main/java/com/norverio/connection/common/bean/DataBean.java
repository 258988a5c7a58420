package com.norverio.connection.common.bean;

/**
 * One entry of a fixed table: its text (name) and its code (value), e.g. an event and its number.
 */
public class DataBean {
    private final String name;
    private final String value;

    public DataBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
