/*
 * Binds a tip line shown at the foot of a list. The tip is hidden, and item.spannableString fills
 * the content view, so its styled spans show as given. The icon is hidden and no taps are handled.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Tip text at the bottom right of a list.
 */
public class TipBottomRightItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_TIP_BOTTOM_RIGHT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setGone(R.id.tv_tip, true);
        helper.setText(R.id.tv_content, item.spannableString);
        helper.setGone(R.id.iv_icon, true);
    }
}
