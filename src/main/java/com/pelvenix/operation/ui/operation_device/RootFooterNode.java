package com.pelvenix.operation.ui.operation_device;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The footer row under a group of the node tree: its title only.
 */
public class RootFooterNode extends BaseNode {

    private final String title;

    public RootFooterNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
