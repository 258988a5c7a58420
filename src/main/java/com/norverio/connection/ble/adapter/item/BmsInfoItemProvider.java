/*
 * Binds one battery row in the columns layout from item.bmsInfoItem. It shows "BMS" plus the
 * number, then the BMS serial, the software and hardware versions, and the cell serial. bmsType
 * and batType are not shown.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Battery (BMS) row: number, serial number, software and hardware version, cell serial number.
 */
public class BmsInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BMS_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        BmsInfoItem bms = item.bmsInfoItem;
        // The prefix is joined directly, so num "2" gives "BMS2".
        helper.setText(R.id.tv_tip, "BMS" + bms.num);
        helper.setText(R.id.tv_content, bms.bmsSN);
        helper.setText(R.id.tv_content2, bms.softwareVersion);
        helper.setText(R.id.tv_content3, bms.hardwareVersion);
        helper.setText(R.id.tv_content4, bms.batSn);
        // Only the last column hides, when batSn is null or empty; the other columns show even
        // when blank.
        helper.setGone(R.id.tv_content4, TextUtils.isEmpty(bms.batSn));
    }
}
