/*
 * Binds a read-only row in the columns layout with the tip and four values, content to content4,
 * one per column. No column is hidden, so each one shows even when its value is empty.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Read-only row in five columns.
 */
public class DisplayFiveColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_FIVE_COLUMN;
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
        helper.setText(R.id.tv_content3, item.content3);
        helper.setText(R.id.tv_content4, item.content4);
    }
}
