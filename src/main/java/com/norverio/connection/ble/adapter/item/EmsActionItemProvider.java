/*
 * Binds a tap-only EMS row in the text layout with only the tip visible; content and icon are
 * hidden.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS row that runs an action when tapped.
 */
public class EmsActionItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_ACTION;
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
        // The whole row is the tap target, and the callback receives null. The callback is checked
        // when tapped, so a null callback leaves the tap without effect.
        helper.itemView.setOnClickListener(v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }
}
