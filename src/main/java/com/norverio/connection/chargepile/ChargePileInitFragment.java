/*
 * Shows one wizard step with a single switch item taken from the view model's model. Instead of a
 * save action of its own, it hands saveData to the wizard's step buttons, so the switch value is
 * written through those buttons.
 */
package com.norverio.connection.chargepile;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Charge pile step of the storage init wizard: whether the inverter runs its charge piles.
 */
@ReceiveBinding
public class ChargePileInitFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, ChargePileInitViewModel.ChargePileModel, ChargePileInitViewModel> {

    @Override
    protected boolean withSave() {
        // Returns false because saving here goes through the step buttons set up in initView.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // saveData is passed as the step buttons' action.
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_charger_enable;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, ChargePileInitViewModel.ChargePileModel dataModel) {
        // The step shows only this one switch, built from the model's enable value.
        infoItemList.add(dataModel.enable.toSwitchItem());
    }
}
