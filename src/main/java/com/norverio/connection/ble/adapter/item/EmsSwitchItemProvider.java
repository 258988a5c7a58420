/*
 * Binds an EMS switch row in the shared switch layout. bindSwitch does the binding, and the save
 * button is always hidden, so this row offers no separate save step.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS switch row.
 */
public class EmsSwitchItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SWITCH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        bindSwitch(helper, item);
        helper.setGone(R.id.tv_save, true);
    }
}
