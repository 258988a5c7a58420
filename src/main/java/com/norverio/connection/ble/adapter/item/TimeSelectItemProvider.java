/*
 * Binds a home-page time row built from item.hour and item.minute. The shown text comes from
 * Utils.getTimeString. Tapping opens an hours-and-minutes picker whose start value is
 * Utils.getNumString of the hour and of the minute, joined by a colon. The picked time updates the
 * text and goes to timeCallback.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

/**
 * Time row of the home pages from hour and minute; tapping opens the time picker.
 */
public class TimeSelectItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TIME_SELECT_HOME;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_select;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_select, Utils.getTimeString(item.hour, item.minute));
        helper.setGone(R.id.tv_save, true);
        // The start value is built as hour, colon, minute, in the same order as the HH:mm format
        // passed next to it.
        helper.getView(R.id.tv_select).setOnClickListener(v -> ViewUtils.alertTimerPicker(getContext(),
                new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(context)),
                "HH:mm", Utils.getNumString(item.hour) + ":" + Utils.getNumString(item.minute), null, time -> {
                    // Only the text and the callback receive the picked time; item.hour and
                    // item.minute are left as they were.
                    helper.setText(R.id.tv_select, time);
                    if (item.timeCallback != null) {
                        item.timeCallback.action(time);
                    }
                }));
    }
}
