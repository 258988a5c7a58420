/*
 * Draws TYPE_TEXT_DISPLAY rows as a label and a value, with the background picked by the base
 * class.
 */
package com.pelvenix.operation.warranty.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;

/**
 * 正常显示文本的 provider
 */
class TextDisplayProvider extends BaseDetailItemProvider {

    public TextDisplayProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_TEXT_DISPLAY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_text_display;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DetailItem item) {
        // Every branch of setBackground sets a background, so a reused holder never keeps the
        // previous row's background.
        setBackground(helper, item);

        // Only tip and content1 are shown; the other content fields are ignored.
        helper
                .setText(R.id.tv_tip, item.tip)
                .setText(R.id.tv_content, item.content1);
    }
}
