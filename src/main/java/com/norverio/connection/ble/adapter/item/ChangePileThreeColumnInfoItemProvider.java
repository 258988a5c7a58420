/*
 * Binds a charge pile row in the columns layout with the tip and two values, content and content2.
 * The third and fourth value columns are hidden, leaving three visible cells.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Charge pile row in three columns.
 */
public class ChangePileThreeColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_THREE_COLUMN;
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
        // The columns layout has four value columns; the two this row does not use are hidden.
        helper.setGone(R.id.tv_content3, true);
        helper.setGone(R.id.tv_content4, true);
    }
}
