/*
 * Base class for detail-row providers that sets each row's background, either by alternating on
 * adapter position or from the row's own bgRes.
 */
package com.pelvenix.operation.warranty.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;

abstract class BaseDetailItemProvider extends BaseItemProvider<DetailItem> {

    /**
     * When true, the per-item bgRes is ignored.
     */
    private final boolean unifiedBackground;

    public BaseDetailItemProvider(boolean unifiedBackground) {
        this.unifiedBackground = unifiedBackground;
    }

    /**
     * 设置 item 背景
     *
     * @param helper view holder
     * @param item   data
     */
    protected void setBackground(BaseViewHolder helper, DetailItem item) {
        if (unifiedBackground) {
            // Even positions (0, 2, 4) get the translucent colour and odd positions get the list
            // drawable.
            helper.setBackgroundResource(R.id.layout_bg, (helper.getBindingAdapterPosition() % 2 == 0)
                    ? R.color.translucent_bg
                    : R.drawable.common_bg_info_list);
        } else if (item.bgRes != 0) {
            helper.setBackgroundResource(R.id.layout_bg, item.bgRes);
        } else {
            helper.setBackgroundColor(R.id.layout_bg, Color.TRANSPARENT);
        }
    }
}
