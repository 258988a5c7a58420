/*
 * Binds an event record row in the columns layout. The error name goes in the tip cell, and the
 * time, description and code fill the next three cells. The fourth content cell is hidden.
 */
package com.norverio.connection.ble.adapter.item;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Event record row: name, time, description and code.
 */
public class ErrorInfoProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ERROR_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // item.errorDataList must be set for this view type, because each cell's text comes from
        // its getters with no null check.
        BleErrorDataList err = item.errorDataList;
        helper.setText(R.id.tv_tip, err.getErrName());
        helper.setText(R.id.tv_content, err.getErrorTime());
        helper.setText(R.id.tv_content2, err.getErrorDescription());
        helper.setText(R.id.tv_content3, err.getErrCode());
        helper.setGone(R.id.tv_content4, true);
    }
}
