package com.norverio.connection.sep.dry_contact.data;

/**
 * One execution condition a dry-contact task can be given: its name, its type code and whether it
 * is the chosen one.
 */
public class TaskConditionOperateBean {
    private final String name;
    private final int type;
    private boolean selected;

    public TaskConditionOperateBean(String name, int type, boolean selected) {
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
