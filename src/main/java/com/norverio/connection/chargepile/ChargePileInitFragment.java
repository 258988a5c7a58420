package com.norverio.connection.chargepile;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.BaseInitStepFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Charge pile step of the storage init wizard: whether the inverter runs its charge piles.
 */
@ReceiveBinding
public class ChargePileInitFragment extends BaseInitStepFragment<ChargePileInitViewModel.ChargePileModel, ChargePileInitViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_charger_enable;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, ChargePileInitViewModel.ChargePileModel dataModel) {
        infoItemList.add(dataModel.enable.toSwitchItem());
    }
}
