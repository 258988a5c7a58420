/*
 * Binds the header of a four-column real-time table. The item's tip, content, content2 and
 * content3 fill the first four cells of the columns layout.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Title row of a four-column real-time table.
 */
public class RealTimeFourTitleItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_REAL_TIME_TITLE_FOUR;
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
        // The columns layout has a fifth cell, but this table uses only four, so that cell is
        // hidden.
        helper.setGone(R.id.tv_content4, true);
    }
}
