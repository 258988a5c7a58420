/*
 * Bottom-sheet dialog that lists items in a RecyclerView, where each tap toggles an item in or out
 * of a selection shown by a per-row check icon. mList holds the displayed rows and selectList the
 * chosen ones. Membership is tested with the items' name-and-value equality, so an item passed to
 * setSelectValue matches a row with equal fields even when it is a different object. Confirm
 * reports the chosen rows to the listener in display order and then closes, while either cancel
 * button just closes. setNewData and setSelectValue use the adapter, so they need initView to have
 * created it first.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogMultiChoiceBottomListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiChoiceBottomListDialog extends BaseViewBindingDialog<LocalDialogMultiChoiceBottomListBinding> {

    private final List<MultiSelectListItem> selectList = new ArrayList<>();
    private final List<MultiSelectListItem> mList = new ArrayList<>();
    private BaseQuickAdapter<MultiSelectListItem, BaseViewHolder> mAdapter;
    private ISelectListener iSelectListener;

    public MultiChoiceBottomListDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new BaseQuickAdapter<MultiSelectListItem, BaseViewHolder>(R.layout.local_item_bottom_multi_choice_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, MultiSelectListItem item) {
                // The divider is hidden only on the last row. With 3 items, for example, positions
                // 0 and 1 show it and position 2 does not.
                helper.setText(R.id.tv_name, item.name)
                        .setVisible(R.id.v_divider_line, helper.getBindingAdapterPosition() != mAdapter.getItemCount() - 1)
                        .setVisible(R.id.iv_select, selectList.contains(item));
            }
        };

        // A tap toggles the item's membership and then redraws every row, which refreshes all
        // check icons and dividers.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectList.contains(mAdapter.getItem(position))) {
                selectList.remove(mAdapter.getItem(position));
            } else {
                selectList.add(mAdapter.getItem(position));
            }
            mAdapter.notifyDataSetChanged();
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        setGravity(Gravity.BOTTOM);

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel2, view -> dismiss());

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // Walks mList rather than selectList, so the result follows row order and leaves out
            // selected items that are not among the current rows. For example, with rows A, B, C
            // and taps on C then A, the result is [A, C].
            List<MultiSelectListItem> list = new ArrayList<>();
            if (mList != null && !mList.isEmpty()) {
                for (MultiSelectListItem item : mList) {
                    if (selectList.contains(item)) {
                        list.add(item);
                    }
                }
            }
            if (iSelectListener != null) {
                iSelectListener.onSelect(list);
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        mViewBinding.tvTitle.setText(title);
        mViewBinding.tvTitle.setVisibility(android.view.View.VISIBLE);
    }

    public void showTopTitle(boolean is) {
        if (is) {
            mViewBinding.clTopTitle.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.clTopTitle.setVisibility(View.GONE);
        }
    }

    public void showBottomCancel(boolean is) {
        if (is) {
            mViewBinding.clBottomCancel.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.clBottomCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the given items into mList, so the caller's list object is not kept. The selection is
     * untouched, so rows equal to already selected items stay checked.
     */
    public MultiChoiceBottomListDialog setNewData(List<MultiSelectListItem> newData) {
        mList.clear();
        mList.addAll(newData);
        mAdapter.setList(mList);
        return this;
    }

    /**
     * Replaces the selection with a copy of the given list. Entries need not match any row, but
     * only matching ones show as checked or reach onSelect.
     */
    public MultiChoiceBottomListDialog setSelectValue(List<MultiSelectListItem> selectList) {
        this.selectList.clear();
        this.selectList.addAll(selectList);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public MultiChoiceBottomListDialog setSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
        return this;
    }

    public interface ISelectListener {
        void onSelect(List<MultiSelectListItem> selectValue);
    }

    /**
     * Two items are equal when both name and value match, with null counting as equal to null.
     * hashCode combines the same two fields as 31 * hash(name) + hash(value), with null counting
     * as 0, so equal items always hash alike.
     */
    public static final class MultiSelectListItem {

        public String name;
        public String value;

        public MultiSelectListItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MultiSelectListItem that = (MultiSelectListItem) o;
            if (!Objects.equals(name, that.name)) return false;
            return Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

}
