/*
 * Registers two providers and maps each row to the type that picks its provider.
 */
package com.pelvenix.operation.ui.operation_device;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Alarm history list: alarms (type 0) that expand to their measuring points (type 1).
 */
public class NodeSectionAdapter extends BaseNodeAdapter {

    public NodeSectionAdapter() {
        super();
        addNodeProvider(new RootOpAlarmListInfoProvider());
        addNodeProvider(new SecondNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Only a RootNode gives 0; an ItemNode or any other node gives 1.
        return data.get(position) instanceof RootNode ? 0 : 1;
    }
}
