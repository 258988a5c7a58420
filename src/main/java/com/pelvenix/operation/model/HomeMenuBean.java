package com.pelvenix.operation.model;

/**
 * One server-configured home menu entry. code picks the route (1 scan, 2-4 web page, 5 network
 * card, 6 warranty, 7 network config, 8 visitors, 9 favourites); type 2 entries go in the second
 * row; ref is the link of web entries.
 */
public class HomeMenuBean {

    private int code;
    private int type;
    private String name;
    private String icon;
    private String ref;

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRef() {
        return ref;
    }
}
