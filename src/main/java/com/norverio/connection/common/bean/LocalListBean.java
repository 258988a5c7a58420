package com.norverio.connection.common.bean;

import java.util.Objects;

/**
 * One row of a device menu: the function's id (what a tap opens), its icon and its name. Rows are
 * equal when all three are, so a list can tell whether a row is in it already.
 */
public class LocalListBean {
    private final int id;
    private final int icon;
    private final String name;

    public LocalListBean(int id, int icon, String name) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalListBean)) {
            return false;
        }
        LocalListBean that = (LocalListBean) o;
        return id == that.id && icon == that.icon && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, icon, name);
    }
}
