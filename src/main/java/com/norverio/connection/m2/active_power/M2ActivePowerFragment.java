/*
 * Active power settings screen. It sets the title and shows the power limit as its only editable
 * row, while the base fragment handles reading, saving and device replies.
 */
package com.norverio.connection.m2.active_power;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class M2ActivePowerFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2ActivePowerModel, M2ActivePowerViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_active_power;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, M2ActivePowerModel model) {
        // Runs on every data model update, so the row shows the last parsed limit.
        infoItemList.add(model.powerLimit.toEditItem());
    }
}
