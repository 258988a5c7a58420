/*
 * Binds a drop-down row backed by item.dataCommonBeanList. On each bind, that list is converted
 * into ValueBean choices for the bottom list dialog, and the shown name is found by matching
 * item.selectValue. A choice stores its value in the item, shows its name and passes the
 * DataCommonBean looked up by that value to dataCommonBeanSelectCallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down row over a DataCommonBean list, the value under its tip.
 */
public class VerticalSingleSelectListItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_VERTICAL_SINGLE_SELECT_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_select_vertical;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        List<ValueBean> list = new ArrayList<>();
        // The name stays empty when the list is null or no bean matches selectValue; if several
        // beans match, the last one wins. For example, beans (1, Low) and (2, High) with
        // selectValue 2 show High.
        String name = "";
        if (item.dataCommonBeanList != null) {
            for (DataCommonBean bean : item.dataCommonBeanList) {
                list.add(new ValueBean(bean.getValue(), bean.getName()));
                // getValue() is dereferenced on each bean, so every bean needs a non-null value; a
                // null selectValue simply matches nothing.
                if (bean.getValue().equals(item.selectValue)) {
                    name = bean.getName();
                }
            }
        }
        helper.setText(R.id.tv_select, name);
        // The listener captures this bind's list, so the dialog offers the choices as they were
        // when the row was last bound.
        helper.getView(R.id.tv_select).setOnClickListener(v -> {
            if (list.isEmpty()) {
                return;
            }
            ViewUtils.showHomeBottomListDialog(ActivityUtils.getTopActivity(), list, item.selectValue, valueBean -> {
                item.selectValue = valueBean.getValue();
                helper.setText(R.id.tv_select, valueBean.getName());
                if (item.dataCommonBeanSelectCallback != null) {
                    // The callback receives a DataCommonBean, not the ValueBean, looked up again
                    // in the original list by the chosen value.
                    item.dataCommonBeanSelectCallback.action(DataCommonBean.getSelectValue(item.dataCommonBeanList, valueBean.getValue()));
                }
            });
        });
    }
}
