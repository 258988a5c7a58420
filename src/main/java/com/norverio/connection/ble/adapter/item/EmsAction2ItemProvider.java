/*
 * Binds a tap-only EMS row in the text layout showing only the tip, with content and icon hidden.
 * A tap on the row runs item.actionCallback with null. The binding matches EmsActionItemProvider
 * under another view type.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Second EMS action row style.
 */
public class EmsAction2ItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_ACTION_2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setGone(R.id.tv_content, true);
        helper.setGone(R.id.iv_icon, true);
        // The callback is checked at tap time, so an item without one takes taps but nothing runs.
        helper.itemView.setOnClickListener(v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }
}
