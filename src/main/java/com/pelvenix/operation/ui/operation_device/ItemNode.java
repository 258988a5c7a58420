/*
 * A leaf of the alarm tree; its three strings are final and set once in the constructor.
 */
package com.pelvenix.operation.ui.operation_device;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One measuring point of an alarm: its label, point name and voltage.
 */
public class ItemNode extends BaseNode {

    private final String name;
    private final String pointName;
    private final String value;

    public ItemNode(String name, String pointName, String value) {
        this.name = name;
        this.pointName = pointName;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getPointName() {
        return pointName;
    }

    public String getValue() {
        return value;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
