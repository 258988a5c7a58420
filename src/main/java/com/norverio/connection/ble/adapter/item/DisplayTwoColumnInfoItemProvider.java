/*
 * Binds a read-only two-column row, tip and content, in the text layout with the icon hidden. It
 * binds the same fields as DisplayInfoItemProvider under its own view type.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Read-only row in two columns.
 */
public class DisplayTwoColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_TWO_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content, item.content);
        helper.setGone(R.id.iv_icon, true);
    }
}
