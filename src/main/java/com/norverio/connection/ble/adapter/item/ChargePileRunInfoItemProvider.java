/*
 * Binds a charge pile's running data in the columns layout from item.chargePileBasicInfo. It shows
 * a phase name, then the first phase's voltage and current, and the other two phases unless the
 * pile is single-phase. The last two columns hold the present charging power and the total
 * charging energy.
 */
package com.norverio.connection.ble.adapter.item;

import com.norverio.connection.chargepile.data.ChargePileBasicInfo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Charge pile running data: phase voltages and currents, charging power and energy.
 */
public class ChargePileRunInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_RUN_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_item_info_columns;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        ChargePileBasicInfo info = item.chargePileBasicInfo;
        // The row label comes from the info object, not from item.tip.
        helper.setText(R.id.tv_tip, info.getPhaseName(getContext()));
        // Voltage and current are joined with " / ", so "230" and "10" give "230 / 10".
        helper.setText(R.id.tv_content, info.rVolt + " / " + info.rCurr);
        // For a single-phase pile the column is empty. Otherwise sVolt "230", sCurr "10", tVolt
        // "231" and tCurr "9" give "230 / 10  231 / 9", with two spaces between the phases.
        helper.setText(R.id.tv_content2, info.isSinglePhase() ? "" : info.sVolt + " / " + info.sCurr + "  " + info.tVolt + " / " + info.tCurr);
        helper.setText(R.id.tv_content3, info.curChargePower);
        helper.setText(R.id.tv_content4, info.totalChargeEnergy);
    }
}
