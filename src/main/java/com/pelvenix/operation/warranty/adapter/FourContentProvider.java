/*
 * Binds the four-value detail row. DetailItem rows of TYPE_FOUR_CONTENT get this layout, the base
 * provider's shared background, and tip plus content1 to content4 as text.
 */
package com.pelvenix.operation.warranty.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;

/**
 * A reading with four values side by side under one tip, e.g. a phase's volts, amps and watts.
 */
class FourContentProvider extends BaseDetailItemProvider {

    public FourContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getItemViewType() {
        // Must match the type the DetailItem carries, or the multi-type adapter will not route
        // those rows here.
        return DetailItem.TYPE_FOUR_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_four_content;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DetailItem item) {
        setBackground(helper, item);
        helper
                .setText(R.id.tv_tip, item.tip)
                .setText(R.id.tv_content_1, item.content1)
                .setText(R.id.tv_content_2, item.content2)
                .setText(R.id.tv_content_3, item.content3)
                .setText(R.id.tv_content_4, item.content4);
    }
}
