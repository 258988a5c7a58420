package com.pelvenix.operation.api.response;

/**
 * What a promotional page asks the app to do: type 2 opens url, type 3 jumps to an app screen.
 */
public class PartyBean {
    private String type;
    private String url;
    private String jump;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getJump() {
        return jump;
    }
}
