/*
 * Shows the child rows (view type 1) of the alarm list from ItemNode data: a name, a point name,
 * and a value with a volt suffix.
 */
package com.pelvenix.operation.ui.operation_device;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvenix.operation.R;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_op_device_alarm_content;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // On null data the method returns early, so the recycled row keeps whatever text it showed
        // before.
        if (data == null) return;
        ItemNode entity = (ItemNode) data;
        helper.setText(R.id.tv_name, entity.getName());
        helper.setText(R.id.tv_a_name, entity.getPointName());
        // A value of "230" shows as "230 V". Null or "" shows as "N/A", since TextUtils.isEmpty
        // accepts null.
        helper.setText(R.id.tv_v1, TextUtils.isEmpty(entity.getValue()) ? "N/A" : entity.getValue() + " V");

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }
}
