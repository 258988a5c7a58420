/*
 * Binds the title row of a charge pile table in the text layout with the tip, the content and an
 * optional icon.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Title row of a charge pile table, with its icon.
 */
public class ChargePileColumnTitleInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_COLUMN_TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content, item.content);
        // iconRes 0 means no icon: the view is hidden, and the check below skips setImageResource.
        // Both checks must test the same value.
        helper.setGone(R.id.iv_icon, item.iconRes == 0);
        if (item.iconRes != 0) {
            helper.setImageResource(R.id.iv_icon, item.iconRes);
        }
    }
}
