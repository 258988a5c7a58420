/*
 * Item provider for the "add" row of the task list, registered under TYPE_ADD so that
 * TaskPlantListAdapter routes beans of that type here.
 */
package com.norverio.connection.sep.dry_contact.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.response.DryContactScheduleBean;

public class AddTaskPlantProvider extends BaseItemProvider<DryContactScheduleBean> {
    @Override
    public int getItemViewType() {
        return DryContactScheduleBean.TYPE_ADD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_add_task_plant;
    }

    /**
     * Nothing is bound per item, so the row shows only what its layout holds.
     */
    @Override
    public void convert(BaseViewHolder holder, DryContactScheduleBean model) {

    }
}
