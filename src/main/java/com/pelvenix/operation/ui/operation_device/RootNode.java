/*
 * An expandable parent node whose children are supplied by the caller and returned unchanged.
 */
package com.pelvenix.operation.ui.operation_device;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One alarm of the history: its name and time, expanding to its measuring points.
 */
public class RootNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final String title;
    private final String time;

    public RootNode(List<BaseNode> childNode, String title, String time) {
        this.childNode = childNode;
        this.title = title;
        this.time = time;
        // Every alarm starts collapsed, and its points show only after expanding.
        setExpanded(false);
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
