/*
 * Binds each task-condition option to a row that shows its name and a selected or unselected icon,
 * reading both from the bean on every bind. The layout comes from the constructor, and a changed
 * selection appears only after the bean's flag is updated and the adapter is notified, so convert
 * runs again.
 */
package com.norverio.connection.sep.dry_contact.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.sep.dry_contact.data.TaskConditionOperateBean;

public class AddTaskConditionsAdapter extends BaseQuickAdapter<TaskConditionOperateBean, BaseViewHolder> {
    public AddTaskConditionsAdapter() {
        super(R.layout.local_layout_item_add_task_conditions);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskConditionOperateBean model) {
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        holder.setText(R.id.tv_name, model.getName());
        if (model.isSelected()) {
            ivIcon.setImageResource(R.drawable.ic_mode_selected);
        } else {
            ivIcon.setImageResource(R.drawable.ic_mode_no_selected);
        }
    }
}
