/*
 * Binds a selection row: tip as the label and, from selectList, the name whose value equals
 * selectValue. Taps on the select area call actionCallback when it is set; otherwise the click
 * listener is cleared.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSelectActionHomeBinding;

/**
 *  作用：选择框
 */
public class HomeSelectActionItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return 210;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_select_action_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemSelectActionHomeBinding binding = LocalLayoutItemSelectActionHomeBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);

        // Start blank so a recycled view never shows a stale choice; if nothing matches it stays
        // empty.
        binding.tvSelect.setText("");
        if (data.selectList != null && !data.selectList.isEmpty()) {
            for (int i = 0; i < data.selectList.size(); i++) {
                // The loop does not stop at a match, so with duplicate values the last matching
                // name wins.
                if (data.selectList.get(i).getValue().equals(data.selectValue)) {
                    binding.tvSelect.setText(data.selectList.get(i).getName());
                }
            }
        }

        if (data.actionCallback != null) {
            ClickUtils.applySingleDebouncing(binding.layoutSelect, view -> {
                data.actionCallback.action(null);
            });
        } else {
            // Clearing stops a recycled view from firing a previous item's callback.
            binding.layoutSelect.setOnClickListener(null);
        }
    }

}
