/*
 * Binds one home-screen row that shows a label, an optional info icon and a single-select field
 * labelled with the name of the option whose value equals item.selectValue. When the row is
 * editable and has options, tapping the field opens one of two ViewUtils pickers, and the picked
 * bean goes to item.selectCallback. The provider never writes selectValue itself, so the shown
 * choice changes only when the row is bound again. When tip3 is set, tvSelect holds tip3 and
 * tvSelect2 holds the selected name.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListHomeBinding;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

public class HomeSingleSelectListItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        // Type 201 must differ from every other provider registered in InfoAdapter, because the
        // adapter picks the provider by matching this value against the item's type.
        return 201;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSingleSelectListHomeBinding binding = LocalLayoutItemSingleSelectListHomeBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);

        // Rows are recycled, so both branches reset the text and visibility a previous item may
        // have left. The selected name is written later into whichever view this branch leaves
        // free.
        if (!TextUtils.isEmpty(item.tip3)){
            binding.tvSelect.setText(item.tip3);
            binding.tvSelect2.setText("");
            binding.tvSelect2.setVisibility(View.VISIBLE);
        }else{
            binding.tvSelect.setText("");
            binding.tvSelect2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.tip2)){
            binding.ivDes.setVisibility(View.VISIBLE);
            // The tip dialog reads item.tip2 when tapped and only offers a confirm button whose
            // handler does nothing beyond closing.
            ClickUtils.applySingleDebouncing(binding.ivDes, v -> {
                        new EmsConfirmTipDialog(ActivityUtils.getTopActivity())
                                .setContent(item.tip2)
                                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), v1 -> {
                                })
                                .show();
            });
        }else{
            binding.ivDes.setVisibility(View.GONE);
        }


        // The arrow and the border drawable follow canEdit on every bind, so a recycled row cannot
        // keep the editable look of an earlier item.
        binding.ivDown.setVisibility(item.canEdit ? View.VISIBLE : View.GONE);
        binding.layoutSelect.setBackgroundResource(item.canEdit ? R.drawable.shape_bg_stroke_react_home : R.drawable.shape_bg_stroke_react_disable_home);
        // Clearing the listener first stops a recycled row from keeping an earlier item's picker
        // when this item is read-only or has no options.
        binding.layoutSelect.setOnClickListener(null);
        if (item.selectList != null && !item.selectList.isEmpty()) {
            for (int i = 0; i < item.selectList.size(); i++) {
                // The loop does not break, so if several options share the value the last one's
                // name is shown. If none match, the field keeps the text set above, either tip3 or
                // empty.
                if (item.selectList.get(i).getValue().equals(item.selectValue)) {
                    if (!TextUtils.isEmpty(item.tip3)) {
                        binding.tvSelect2.setText(item.selectList.get(i).getName());
                    }else{
                        binding.tvSelect.setText(item.selectList.get(i).getName());
                    }
                }
            }

            if (item.canEdit) {
                ClickUtils.applySingleDebouncing(binding.layoutSelect, v -> {
                    // showAsPopWindow chooses which picker opens. Both start from the current
                    // selectValue and forward the picked bean only when a callback is set.
                    if (item.showAsPopWindow) {
                        ViewUtils.showValueModeListView(ActivityUtils.getTopActivity(), item.selectList, item.selectValue, valueBean -> {
                            if (item.selectCallback != null) {
                                item.selectCallback.action(valueBean);
                            }
                        });
                    } else {
                        ViewUtils.showHomeBottomListDialog(ActivityUtils.getTopActivity(), item.selectList, item.selectValue, valueBean -> {
                            if (item.selectCallback != null) {
                                item.selectCallback.action(valueBean);
                            }
                        });
                    }
                });
            }
        }
    }
}
