package com.norverio.localconnection.common.bean;

/**
 * One row of a device menu: the id the menu's click dispatches on, its icon and its name.
 */
public class ListBean {
    private final int id;
    private final int icon;
    private final String name;

    public ListBean(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
