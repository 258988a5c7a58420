package com.norverio.connection.ble.adapter.item;

import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.PolicyItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS policy row with one policy (by day, or by month without week split): the weekday or month
 * and its template; tapping it chooses.
 */
public class EmsPolicyDayItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_DAY_AND_MONTH_NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        PolicyItem policy = item.policyItem;
        // the rows follow the title row: weekdays from Monday, or months from January
        int index = helper.getBindingAdapterPosition() - 1;
        java.text.DateFormatSymbols symbols = java.text.DateFormatSymbols.getInstance();
        String label = policy.isTypeDay() ? symbols.getWeekdays()[java.util.Calendar.MONDAY + index > 7 ? 1 : java.util.Calendar.MONDAY + index]
                : symbols.getMonths()[Math.max(0, Math.min(11, index))];
        helper.setText(R.id.tv_tip, label);
        helper.setText(R.id.tv_content, policy.policy1.name);
        helper.getView(R.id.tv_content).setOnClickListener(v -> run(item.actionCallback));
        helper.itemView.setOnClickListener(v -> run(item.actionCallback));
        helper.setGone(R.id.tv_content2, true);
        helper.setGone(R.id.tv_content3, true);
        helper.setGone(R.id.tv_content4, true);
    }

    private static void run(ICallback<Void> callback) {
        if (callback != null) {
            callback.action(null);
        }
    }
}
