package com.norverio.connection.ble.data;

/**
 * A weekday the user can tick: its index (0 Monday .. 6 Sunday), its shown name and whether it
 * is selected.
 */
public class WorkWeekBean {

    private final int index;
    private final String name;
    private boolean selected;

    public WorkWeekBean(int index, String name, boolean selected) {
        this.index = index;
        this.name = name;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
