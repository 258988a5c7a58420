/*
 * Binds a three-column row: tip as the label, then content and content2 as values, each shown as
 * "N/A" when null or empty.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataThreeColumnsLibBinding;

public class DisplayThreeColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        // View type value that routes InfoItems to this three-column layout.
        return 104;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_three_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        ViewRealTimeDataThreeColumnsLibBinding binding = ViewRealTimeDataThreeColumnsLibBinding.bind(helper.itemView);
        binding.tv1.setText(data.tip);
        binding.tv2.setText(!TextUtils.isEmpty(data.content) ? data.content : "N/A");
        binding.tv3.setText(!TextUtils.isEmpty(data.content2) ? data.content2 : "N/A");
    }
}
