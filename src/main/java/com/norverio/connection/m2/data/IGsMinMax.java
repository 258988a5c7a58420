/*
 * Declares getters for a minimum and a maximum, both returned as strings.
 */
package com.norverio.connection.m2.data;

public interface IGsMinMax {
    String getMin();
    String getMax();
}
