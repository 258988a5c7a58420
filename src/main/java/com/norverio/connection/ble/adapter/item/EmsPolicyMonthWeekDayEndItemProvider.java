/*
 * Binds a month policy row with two columns. The first shows policy1's name and the second shows
 * policy2's, and tapping either column runs that column's own callback from the item. The columns
 * layout is shared with other rows, so the cells this row does not use are hidden.
 */
package com.norverio.connection.ble.adapter.item;

import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.PolicyItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * EMS policy row of a month split into workdays and weekend; each column chooses its policy.
 */
public class EmsPolicyMonthWeekDayEndItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_MONTH_WEEKDAY_END;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        PolicyItem policy = item.policyItem;
        // The columns layout has a tip cell for a label, but this row has no label, so the cell is
        // hidden.
        helper.setGone(R.id.tv_tip, true);
        helper.setText(R.id.tv_content, policy.policy1.name);
        helper.setText(R.id.tv_content2, policy.policy2.name);
        helper.getView(R.id.tv_content).setOnClickListener(v -> run(item.actionCallback));
        // The second column runs actionCallback2 rather than actionCallback, so each of the two
        // parts of the month is chosen separately.
        helper.getView(R.id.tv_content2).setOnClickListener(v -> run(item.actionCallback2));
        helper.setGone(R.id.tv_content3, true);
        helper.setGone(R.id.tv_content4, true);
    }

    /**
     * Calls the callback with null when there is one, so a column bound without a callback ignores
     * taps instead of throwing.
     */
    private static void run(ICallback<Void> callback) {
        if (callback != null) {
            callback.action(null);
        }
    }
}
