/*
 * Binds a number edit row. It registers its own view type with the shared edit layout and, like
 * the other edit rows, leaves all binding to the base class's bindEdit.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Edit row for a number with a unit, no range.
 */
public class NumEditItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_NUM_EDIT;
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
