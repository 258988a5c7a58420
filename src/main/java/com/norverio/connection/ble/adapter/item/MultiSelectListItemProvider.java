/*
 * Binds a multiple-choice row. The select view shows the chosen names joined by commas. Tapping it
 * opens a multi-choice bottom dialog on the top activity, loaded with item.multiSelectList and the
 * current choice. On confirm, the new choice replaces item.multiSelectValue, the text is rebuilt
 * and the choice goes to multiSelectCallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;

import java.util.List;

/**
 * Multiple-choice row: the chosen names joined by commas; tapping opens the choice list.
 */
public class MultiSelectListItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_MULTI_SELECT_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_select;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_select, names(item.multiSelectValue));
        helper.setGone(R.id.tv_save, true);
        // When canEdit is false the view is disabled, so the dialog cannot be opened.
        helper.getView(R.id.tv_select).setEnabled(item.canEdit);
        // A new dialog is built on every tap, so it always starts from the item's current list and
        // choice rather than from an earlier dialog's state.
        helper.getView(R.id.tv_select).setOnClickListener(v -> new MultiChoiceBottomListDialog(ActivityUtils.getTopActivity())
                .setNewData(item.multiSelectList)
                .setSelectValue(item.multiSelectValue)
                .setSelectListener(selectValue -> {
                    // Replaces the whole chosen list in the item, so a later rebind shows the same
                    // names.
                    item.multiSelectValue = selectValue;
                    helper.setText(R.id.tv_select, names(selectValue));
                    if (item.multiSelectCallback != null) {
                        item.multiSelectCallback.action(selectValue);
                    }
                })
                .show());
    }

    /**
     * Joins item names with a comma and a space, adding the separator before every name except the
     * first. A null or empty list gives an empty string. For example, items named A and B give "A,
     * B".
     */
    private static String names(List<MultiChoiceBottomListDialog.MultiSelectListItem> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (MultiChoiceBottomListDialog.MultiSelectListItem it : list) {
                sb.append(sb.length() > 0 ? ", " : "").append(it.name);
            }
        }
        return sb.toString();
    }
}
