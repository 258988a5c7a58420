package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base of the DeviceAdapter rows: a tap on the row runs the item's action when it has one.
 */
public abstract class BaseDeviceItemProvider extends BaseItemProvider<DeviceItem> {

    protected void bindAction(BaseViewHolder helper, DeviceItem item) {
        helper.itemView.setOnClickListener(item.actionCallback == null ? null : v -> item.actionCallback.action(null));
    }
}
