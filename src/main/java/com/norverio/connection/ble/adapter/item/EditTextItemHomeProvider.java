/*
 * Binds a home-page edit row with the same edit layout and the same bindEdit as EditItemProvider;
 * only the view type differs. Signed input follows item.negativeInput, as set in bindEdit.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Free-text edit row of the home pages.
 */
public class EditTextItemHomeProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EDIT_TEXT_ITEM_HOME;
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
