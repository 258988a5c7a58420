/*
 * Binds a load row in the columns layout with item.title on the left. Three "tip: value" pairs are
 * built from tip/content, tip2/content2 and tip3/content3, and the fourth column is hidden.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Load row: a title and three name/value pairs.
 */
public class DisplayLoadThreeColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY_LOAD_THREE_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.title);
        // Plain concatenation: tip "Power" and content "3.2" give "Power: 3.2".
        helper.setText(R.id.tv_content, item.tip + ": " + item.content);
        helper.setText(R.id.tv_content2, item.tip2 + ": " + item.content2);
        helper.setText(R.id.tv_content3, item.tip3 + ": " + item.content3);
        helper.setGone(R.id.tv_content4, true);
    }
}
