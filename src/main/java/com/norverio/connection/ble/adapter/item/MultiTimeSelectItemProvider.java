/*
 * Binds a row holding a check box and a start and end time, both shown from the item's hour and
 * minute fields. A hand toggle of the box and a new pick for either time are each reported through
 * the item's own callback: switchCallback, timeCallback or timeCallback2. The row never changes
 * the item's fields, so the shown values change only when the owner updates the item and the row
 * is bound again.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemMultiTimeSelectBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

public class MultiTimeSelectItemProvider extends BaseInfoItemProvider{
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_multi_time_select;
    }

    @Override
    public int getItemViewType() {
        // Type 207 must be unique among the providers registered in InfoAdapter.
        return 207;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemMultiTimeSelectBinding binding = LocalLayoutItemMultiTimeSelectBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        binding.tvStartTime.setText(Utils.getTimeString(item.hour, item.minute));
        binding.tvEndTime.setText(Utils.getTimeString(item.hour2, item.minute2));
        // On a recycled row, this setChecked still runs the listener set for the previous item,
        // because the new listener is attached only on the next line.
        binding.cb.setChecked(item.isSelect);
        binding.cb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The isPressed guard drops changes made from code, such as the setChecked above, so
            // only a real tap reaches switchCallback.
            if (!compoundButton.isPressed()) {
                return;
            }
            if (item.switchCallback != null) {
                item.switchCallback.action(isChecked);
            }
        });

        ClickUtils.applySingleDebouncing(binding.layoutStartTime, v -> {
            // Each tap builds a new picker. The third argument is true when the system clock is
            // not set to 24-hour time.
            TimePickerView timePickerView = new TimePickerView(
                    getContext(), TimePickerView.Type.HOURS_MINS,
                    !Utils.is24HourFormat(context));
            ViewUtils.alertTimerPicker(
                    getContext(), timePickerView,
                    "HH:mm",
                    Utils.getNumString(item.hour) + ":" + Utils.getNumString(item.minute),
                    null, date -> {
                        if (item.timeCallback != null) {
                            item.timeCallback.action(date);
                        }
                    });
        });

        // This mirrors the start picker but reads hour2 and minute2 and reports through
        // timeCallback2, so the two ends are chosen independently.
        ClickUtils.applySingleDebouncing(binding.layoutEndTime, v -> {
            TimePickerView timePickerView = new TimePickerView(
                    getContext(), TimePickerView.Type.HOURS_MINS,
                    !Utils.is24HourFormat(context));
            ViewUtils.alertTimerPicker(
                    getContext(), timePickerView,
                    "HH:mm",
                    Utils.getNumString(item.hour2) + ":" + Utils.getNumString(item.minute2),
                    null, date -> {
                        if (item.timeCallback2 != null) {
                            item.timeCallback2.action(date);
                        }
                    });
        });
    }
}
