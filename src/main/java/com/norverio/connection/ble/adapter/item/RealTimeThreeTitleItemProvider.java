/*
 * Binds a row of three text cells from the item's tip, content and content2. It is registered
 * under view type 103.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeTitleThreeLibBinding;

/**
 * 三个文本
 */
public class RealTimeThreeTitleItemProvider extends BaseInfoItemProvider {
    @Override
    public int getItemViewType() {
        return 103;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_title_three_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ViewRealTimeTitleThreeLibBinding binding = ViewRealTimeTitleThreeLibBinding.bind(helper.itemView);

        // Null or empty fields become empty strings, so a recycled row never shows text from the
        // previous item.
        binding.tv1.setText(TextUtils.isEmpty(item.tip) ? "" : item.tip);
        binding.tv2.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
        binding.tv3.setText(TextUtils.isEmpty(item.content2) ? "" : item.content2);
    }

}
