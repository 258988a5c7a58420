/*
 * Binds a charge pile name/value row, tip and content, in the text layout with the icon hidden. No
 * listener is set.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Charge pile row in two columns.
 */
public class ChargePileTwoColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_TWO_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content, item.content);
        // Only two columns are shown, so the icon of the shared text layout is hidden.
        helper.setGone(R.id.iv_icon, true);
    }
}
