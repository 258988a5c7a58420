/*
 * Lays out an item's readings as a grid built in code. Each row is a horizontal LinearLayout
 * holding up to item.column cells of equal width. Each cell is one TextView showing a reading's
 * value and unit over its name. The grid is rebuilt from nothing on every bind.
 */
package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.setting.DataIdBean;

/**
 * Readings in a grid of the item's column count: each its value with unit over its name; a
 * reading not read yet shows "--".
 */
public class GridItemProvider extends BaseDeviceItemProvider {

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_GRID_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_device_grid;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceItem item) {
        LinearLayout rows = helper.getView(R.id.layout_grid);
        // The cells of the previous bind are cleared first; without this the grid would grow on
        // each rebind.
        rows.removeAllViews();
        // A column count of zero or less becomes 1, which also keeps the modulo below from
        // dividing by zero.
        int column = Math.max(1, item.column);
        LinearLayout row = null;
        for (int i = 0; i < item.itemList.size(); i++) {
            // A new row starts at each multiple of column: with column 3 and seven readings, rows
            // start at 0, 3 and 6, giving rows of 3, 3 and 1 cells.
            if (i % column == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                rows.addView(row);
            }
            DataIdBean.IdBean bean = item.itemList.get(i);
            TextView cell = new TextView(getContext());
            // Only a null or empty value shows "--". The unit is appended with no space, so value
            // "12.5" and unit "kW" give "12.5kW".
            String value = TextUtils.isEmpty(bean.getValue()) ? "--" : bean.getValue() + bean.getUnit();
            cell.setText(String.format("%s\n%s", value, bean.getName()));
            // Width 0 with weight 1 splits a row's width equally among its own cells, so a single
            // cell in a short last row takes the full width.
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
