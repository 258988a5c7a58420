package com.pelvenix.operation.model;

/**
 * One choice of a picker: an id and the text shown.
 */
public class PickerDataBean {
    private int id;
    private String name;

    public PickerDataBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
