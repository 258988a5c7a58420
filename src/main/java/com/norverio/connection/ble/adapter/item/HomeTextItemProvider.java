/*
 * Binds a plain home-page text row. Only the tip text is shown; the content text and icon of the
 * shared text layout are hidden, and no taps are handled.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Text row of the home pages.
 */
public class HomeTextItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_TEXT_HOME;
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
    }
}
