/*
 * Binds the EMS IP address row. It registers its own view type with the shared edit layout and
 * leaves all binding to the base class's bindEdit.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS row for an IP address.
 */
public class EmsEditIpItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_ITEM_EDIT_IP;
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
