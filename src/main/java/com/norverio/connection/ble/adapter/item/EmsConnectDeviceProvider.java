/*
 * Binds an EMS connected device row in the columns layout showing the tip, content and content2,
 * with the last two columns hidden. A tap anywhere on the row runs item.actionCallback with null.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS connected device row; tapping runs the action.
 */
public class EmsConnectDeviceProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_CONNECT_DEVICE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_content2, item.content2);
        helper.setGone(R.id.tv_content3, true);
        helper.setGone(R.id.tv_content4, true);
        // The callback is read at tap time, so an item without one leaves the tap without effect.
        helper.itemView.setOnClickListener(v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }
}
