/*
 * Binds a section title row with the title and a count text. The count hides when it is null or
 * empty. No tap action is bound.
 */
package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A section title, with its count when given.
 */
public class TitleProvider extends BaseDeviceItemProvider {

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_device_title;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceItem item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_num, item.num);
        // num is a string shown as given: "3" is shown, while "" or null hides the view.
        helper.setGone(R.id.tv_num, item.num == null || item.num.isEmpty());
    }
}
