/*
 * Binds an EMS drop-down row. bindSelectName fills the row, and tapping the select view opens a
 * bottom list dialog on the top activity with item.selectValue marked. A choice writes its value
 * back into the item, shows its name and forwards the chosen ValueBean to selectCallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.widget.ViewUtils;

/**
 * EMS drop-down row.
 */
public class EmsSingleSelectListItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SINGLE_SELECT_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_select;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        bindSelectName(helper, item);
        // When canEdit is false the select view is disabled, so its click listener never fires and
        // the dialog cannot open.
        helper.getView(R.id.tv_select).setEnabled(item.canEdit);
        helper.getView(R.id.tv_select).setOnClickListener(v -> {
            // A null or empty choice list opens no dialog, and the tap is ignored.
            if (item.selectList == null || item.selectList.isEmpty()) {
                return;
            }
            ViewUtils.showHomeBottomListDialog(ActivityUtils.getTopActivity(), item.selectList, item.selectValue, valueBean -> {
                item.selectValue = valueBean.getValue();
                helper.setText(R.id.tv_select, valueBean.getName());
                if (item.selectCallback != null) {
                    item.selectCallback.action(valueBean);
                }
            });
        });
        // This row has no save step, so the save button of the select layout is always hidden.
        helper.setGone(R.id.tv_save, true);
    }
}
