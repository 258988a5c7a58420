/*
 * Binds a module row into the shared device content layout. It shows the serial and the labelled
 * model, and puts the firmware version, unlabelled, in the address slot. Taps go through
 * bindAction.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A module: its serial, model and firmware version; a tap opens it.
 */
public class ModuleContentProvider extends BaseDeviceItemProvider {

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_MODULE_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_device_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceItem item) {
        helper.setText(R.id.tv_sn, item.sn);
        helper.setText(R.id.tv_model, String.format("%s: %s", getContext().getString(R.string.local_equipment_model), item.model));
        // tv_address holds the raw firmware version here. The next line hides it only when the
        // version is null, so an empty string leaves a blank line.
        helper.setText(R.id.tv_address, item.firmwareVer);
        helper.setGone(R.id.tv_address, item.firmwareVer == null);
        bindAction(helper, item);
    }
}
