package com.norverio.connection.m2.data;

/**
 * Where an on/off setting keeps its state, e.g. one bit of a register value.
 */
public interface ISwitch {
    boolean isEnable();

    void setEnable(boolean enable);
}
