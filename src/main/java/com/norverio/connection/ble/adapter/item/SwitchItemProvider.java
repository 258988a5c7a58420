/*
 * Binds a switch row through bindSwitch and adds a save button. The button is shown only when the
 * item has a saveCallback, and tapping it runs that callback.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Switch row; a save button shows when the item has a save callback.
 */
public class SwitchItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_SWITCH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        bindSwitch(helper, item);
        helper.setGone(R.id.tv_save, item.saveCallback == null);
        helper.getView(R.id.tv_save).setOnClickListener(v -> {
            // The field is read when the button is tapped, not when the row is bound, so it uses
            // whatever callback the item holds at that moment.
            if (item.saveCallback != null) {
                item.saveCallback.run();
            }
        });
    }
}
