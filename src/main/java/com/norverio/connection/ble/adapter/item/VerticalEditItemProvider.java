/*
 * Binds an edit row whose value sits under its tip. It uses the vertical edit layout and leaves
 * all binding to the base class's bindEdit.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Edit row with the value under its tip.
 */
public class VerticalEditItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_VERTICAL_EDIT_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_edit_vertical;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        bindEdit(helper, item);
    }
}
