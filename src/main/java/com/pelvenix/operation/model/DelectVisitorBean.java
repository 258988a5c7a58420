/*
 * Reply holding an integer error code and its message, both read only through getters.
 */
package com.pelvenix.operation.model;

/**
 * Answer of plantShare/deletePlantVisitor.
 */
public class DelectVisitorBean {
    private int error_code;
    private String error_msg;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
