package com.pelvenix.operation.share.response;

/**
 * Answer of plantShare/addVisitorV2: result 0 when the visitor was added; otherwise the visitor
 * has no account yet, and registerType ("email" or "phone") with tip say how to create one.
 */
public class AddVisitorResponse extends DefaultResponse {
    private int result;
    private String registerType;
    private String tip;

    public int getResult() {
        return result;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getTip() {
        return tip;
    }
}
