/*
 * Binds a numeric edit row in the edit layout, done wholly by bindEdit. bindEdit fills the tip,
 * value, unit and range, and writes the user's edits back to item.content.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Numeric edit row: tip, value, unit and range.
 */
public class EditItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_EDIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        bindEdit(helper, item);
    }
}
