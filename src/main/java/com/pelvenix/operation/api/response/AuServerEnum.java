/*
 * Plain data holder pairing an integer area code with a name, read and written through getters and
 * setters.
 */
package com.pelvenix.operation.api.response;

public class AuServerEnum {
    private int auAreaCode;
    private String name;
    public int getAuAreaCode() {
        return auAreaCode;
    }

    public void setAuAreaCode(int auAreaCode) {
        this.auAreaCode = auAreaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
