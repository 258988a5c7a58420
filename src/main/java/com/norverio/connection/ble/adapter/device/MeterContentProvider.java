/*
 * Binds a meter row into the shared device content layout. The model goes in the serial slot, the
 * model line is hidden, and the labelled address shows only when set. Taps go through bindAction.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A meter: its model and communication address; a tap opens it.
 */
public class MeterContentProvider extends BaseDeviceItemProvider {

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_METER_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_device_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceItem item) {
        // For meters the top line, tv_sn, carries the model rather than a serial.
        helper.setText(R.id.tv_sn, item.model);
        // The model line is hidden so the model does not show twice.
        helper.setGone(R.id.tv_model, true);
        helper.setText(R.id.tv_address, item.address == null ? "" : String.format("%s: %s", getContext().getString(R.string.local_correspondence_address), item.address));
        helper.setGone(R.id.tv_address, item.address == null);
        bindAction(helper, item);
    }
}
