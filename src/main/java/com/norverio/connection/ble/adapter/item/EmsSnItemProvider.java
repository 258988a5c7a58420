/*
 * Binds the EMS serial number row: tip and content text, plus an optional icon whose tap runs
 * actionCallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS serial number row; the icon runs the action (copy).
 */
public class EmsSnItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SN_COPY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content, item.content);
        // An iconRes of 0 means no icon: the view is hidden and no image is set.
        helper.setGone(R.id.iv_icon, item.iconRes == 0);
        if (item.iconRes != 0) {
            helper.setImageResource(R.id.iv_icon, item.iconRes);
        }
        // The listener is attached even when the icon is hidden, but a hidden view gets no taps,
        // so the callback runs only when an icon shows.
        helper.getView(R.id.iv_icon).setOnClickListener(v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }
}
