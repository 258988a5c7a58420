/*
 * Binds a text input row. It registers its own view type with the shared edit layout and, like the
 * other edit rows, leaves all binding to bindEdit.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Text input row with a given range text.
 */
public class TextInputItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TEXT_INPUT;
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
