/*
 * Binds a read-only name/value row, tip and content, in the text layout with the icon hidden and
 * no listener. Its binding is the same as BasicInfoItemProvider, under its own view type.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Read-only row: name and value.
 */
public class DisplayInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_DISPLAY;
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
