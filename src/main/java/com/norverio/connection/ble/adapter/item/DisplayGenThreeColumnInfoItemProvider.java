/*
 * Binds a block with a title line and four label/value pairs. Labels are set as given, while each
 * null or empty value shows "N/A".
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeGenDataThreeColumnsLibBinding;

public class DisplayGenThreeColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_gen_data_three_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        ViewRealTimeGenDataThreeColumnsLibBinding binding = ViewRealTimeGenDataThreeColumnsLibBinding.bind(helper.itemView);
        // The title goes to tvNum, the header line of the block.
        binding.tvNum.setText(data.title);

        // Pairs run in order tip/content, tip2/content2, tip3/content3, tip4/content4; the label
        // column has no fallback, so a null tip leaves it blank.
        binding.tv11.setText(data.tip);
        binding.tv12.setText(!TextUtils.isEmpty(data.content) ? data.content : "N/A");
        binding.tv21.setText(data.tip2);
        binding.tv22.setText(!TextUtils.isEmpty(data.content2) ? data.content2 : "N/A");
        binding.tv31.setText(data.tip3);
        binding.tv32.setText(!TextUtils.isEmpty(data.content3) ? data.content3 : "N/A");
        binding.tv41.setText(data.tip4);
        binding.tv42.setText(!TextUtils.isEmpty(data.content4) ? data.content4 : "N/A");
    }
}
