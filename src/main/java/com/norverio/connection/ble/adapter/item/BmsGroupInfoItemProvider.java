/*
 * Binds a battery group row in the columns layout. The left cell shows the cluster label joined to
 * the group number. The first column holds the comma-joined numbers of the group's boxes, and the
 * other three columns are hidden.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Battery group row: the group number and the numbers of its boxes.
 */
public class BmsGroupInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BMS_GROUP_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // This view type needs item.bmsGroupInfoItem set; group.num and the box list are both read
        // from it.
        BmsGroupInfoItem group = item.bmsGroupInfoItem;
        StringBuilder boxes = new StringBuilder();
        if (group.bmsBoxInfoItemList != null) {
            for (BmsBoxInfoItem box : group.bmsBoxInfoItemList) {
                // The separator is added only once text exists, so boxes "1", "2", "3" give "1, 2,
                // 3". A null or empty list leaves the column empty.
                boxes.append(boxes.length() > 0 ? ", " : "").append(box.num);
            }
        }
        // The label string is joined directly to the number, with no space added between them.
        helper.setText(R.id.tv_tip, getContext().getString(R.string.local_cluster) + group.num);
        helper.setText(R.id.tv_content, boxes.toString());
        helper.setGone(R.id.tv_content2, true);
        helper.setGone(R.id.tv_content3, true);
        helper.setGone(R.id.tv_content4, true);
    }
}
