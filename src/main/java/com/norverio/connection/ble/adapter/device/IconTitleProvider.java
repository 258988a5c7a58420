/*
 * Binds a header row with the item's icon resource and its title text. Unlike the content rows, it
 * calls no bindAction, so no tap action is attached.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A header: an icon beside lines of text.
 */
public class IconTitleProvider extends BaseDeviceItemProvider {

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_ICON_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_device_icon_title;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceItem item) {
        // iconRes is passed straight through as a drawable resource id.
        helper.setImageResource(R.id.iv_icon, item.iconRes);
        helper.setText(R.id.tv_title, item.title);
    }
}
