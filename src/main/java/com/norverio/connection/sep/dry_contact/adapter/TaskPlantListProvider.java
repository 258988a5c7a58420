/*
 * Binds one schedule bean to a task row through view binding on the existing item view, filling in
 * the time range, the execution days, an on/off or delete icon and an optional tip. Edit mode
 * swaps the on/off icon for a delete icon. A disabled task dims its text and icons. The tip
 * appears only for enabled tasks and names whichever grid-control feature the bean reports as
 * active.
 */
package com.norverio.connection.sep.dry_contact.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemTaskPlantBinding;
import com.norverio.connection.net.response.DryContactScheduleBean;

public class TaskPlantListProvider extends BaseItemProvider<DryContactScheduleBean> {

    @Override
    public int getItemViewType() {
        return DryContactScheduleBean.TYPE_TASK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_task_plant;
    }

    @Override
    public void convert(BaseViewHolder viewBindingHelper, DryContactScheduleBean model) {
        LocalLayoutItemTaskPlantBinding binding = LocalLayoutItemTaskPlantBinding.bind(viewBindingHelper.itemView);

        // Start and end are shown exactly as the bean returns them, so "08:00" and "12:00" become
        // "08:00-12:00".
        binding.tvTime.setText(String.format("%s-%s", model.getStartTime(), model.getEndTime()));
        // When getDateString returns null or empty, the label stands alone; otherwise ": " and the
        // day text follow it. getDateString is called twice, once for the check and once for the
        // text.
        binding.tvRepeatTime.setText(String.format("%s%s", getContext().getText(R.string.local_execute_time), TextUtils.isEmpty(model.getDateString(getContext())) ? "" : ": " + model.getDateString(getContext())));
        if (model.isEdit()) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivOpen.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivOpen.setVisibility(View.VISIBLE);
        }
        // Every view touched here is set in both branches, so a recycled row never keeps the
        // previous bean's look.
        if (model.isEnable()) {
            binding.ivOpen.setImageResource(R.drawable.local_ic_open);
            binding.ivNext.setImageResource(R.drawable.local_next_gray_100);
            binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_181D27));
            binding.tvRepeatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_9099A8));
        } else {
            binding.ivOpen.setImageResource(R.drawable.local_ic_off);
            binding.ivNext.setImageResource(R.drawable.local_next_gray_30);
            binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_181D27_30));
            binding.tvRepeatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_9099A8_30));
        }
        // The tip needs an enabled task with grid control present. The export-limit text from
        // isEnableAnti takes priority over DRM, and DRM over RCR. If none of the three applies,
        // the tip is hidden.
        if (model.isEnable() && model.getGridControl() != null) {
            binding.tvTip.setVisibility(View.VISIBLE);
            if (model.isEnableAnti()) {
                binding.tvTip.setText(getContext().getString(R.string.local_task_open_tip, getContext().getString(R.string.local_export_limit)));
            } else if (model.isEnableDrm()) {
                binding.tvTip.setText(getContext().getString(R.string.local_task_open_tip, "DRM"));
            } else if (model.isEnableRcr()) {
                binding.tvTip.setText(getContext().getString(R.string.local_task_open_tip, "RCR"));
            } else {
                binding.tvTip.setVisibility(View.GONE);
            }
        } else {
            binding.tvTip.setVisibility(View.GONE);
        }
    }
}
