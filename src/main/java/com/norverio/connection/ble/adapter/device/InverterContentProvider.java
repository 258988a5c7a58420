/*
 * Binds an inverter row into the shared device content layout. It shows the serial and the
 * labelled model, plus the labelled communication address when one is set. Taps go through
 * bindAction, which attaches no listener when the item has no action.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * An inverter: its serial, model and communication address; a tap opens it.
 */
public class InverterContentProvider extends BaseDeviceItemProvider {

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_INVERTER_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_device_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceItem item) {
        helper.setText(R.id.tv_sn, item.sn);
        helper.setText(R.id.tv_model, String.format("%s: %s", getContext().getString(R.string.local_equipment_model), item.model));
        // A null address clears the text, and the next line hides the view. Otherwise an address
        // "3" reads as the address label, then ": 3".
        helper.setText(R.id.tv_address, item.address == null ? "" : String.format("%s: %s", getContext().getString(R.string.local_correspondence_address), item.address));
        // Only null hides the line; an empty address still shows the label with nothing after it.
        helper.setGone(R.id.tv_address, item.address == null);
        bindAction(helper, item);
    }
}
