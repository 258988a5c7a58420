/*
 * Binds a four-column row: the label column shows tip as given, and the three value columns show
 * content, content2 and content3, each replaced by "N/A" when null or empty.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewRealTimeDataFourColumnsLibBinding;

/**
 * 作用：四列信息显示
 */
public class DisplayFourColumnInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        // View type value that routes InfoItems to this four-column layout.
        return 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_real_time_data_four_columns_lib;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        ViewRealTimeDataFourColumnsLibBinding binding = ViewRealTimeDataFourColumnsLibBinding.bind(helper.itemView);
        binding.tv1.setText(data.tip);
        binding.tv2.setText(!TextUtils.isEmpty(data.content) ? data.content : "N/A");
        binding.tv3.setText(!TextUtils.isEmpty(data.content2) ? data.content2 : "N/A");
        binding.tv4.setText(!TextUtils.isEmpty(data.content3) ? data.content3 : "N/A");
    }

}
