package com.norverio.connection.m2.data;

/**
 * Where a setting keeps its value as text (get / set).
 */
public interface IGsValue {
    String getValue();

    void setValue(String value);
}
