/*
 * Binds a charge pile's basic information in the columns layout from item.chargePileBasicInfo. It
 * shows the tip, then serial, type, software version and hardware version, one per column.
 */
package com.norverio.connection.ble.adapter.item;

import com.norverio.connection.chargepile.data.ChargePileBasicInfo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Charge pile basic information: number, serial number, type, software and hardware version.
 */
public class ChargePileBasicInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_BASIC_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // This view type needs chargePileBasicInfo set; all four columns read straight from it.
        ChargePileBasicInfo info = item.chargePileBasicInfo;
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content, info.sn);
        helper.setText(R.id.tv_content2, info.type);
        helper.setText(R.id.tv_content3, info.softVer);
        // All four columns are filled, so none is hidden for this row type.
        helper.setText(R.id.tv_content4, info.hardVer);
    }
}
