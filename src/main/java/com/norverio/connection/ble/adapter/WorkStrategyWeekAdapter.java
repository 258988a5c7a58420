package com.norverio.connection.ble.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.WorkWeekBean;

/**
 * The days of the week of a work plan, each checked when the plan runs on it; the owner toggles a
 * day through the item click listener.
 */
public class WorkStrategyWeekAdapter extends BaseQuickAdapter<WorkWeekBean, BaseViewHolder> {

    public WorkStrategyWeekAdapter() {
        super(R.layout.local_layout_item_work_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkWeekBean bean) {
        CheckedTextView day = holder.getView(R.id.tv_week_day);
        day.setText(bean.getName());
        day.setChecked(bean.isSelected());
    }
}
