/*
 * A step page of the init wizard with a single row, the PV input mode, taken from the view model's
 * PvInputModel. Choosing an option refreshes the list, and the wizard's step buttons, given
 * saveData as their callback, write the mode.
 */
package com.norverio.connection.ble.fragment.store.pv_input;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * PV input mode: independent or parallel strings.
 */
@ReceiveBinding
public class PvInputModeSettingFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, PvInputModeSettingViewModel.PvInputModel, PvInputModeSettingViewModel> {

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The step buttons call saveData, which sends the chosen mode.
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_pv_input_mode;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, PvInputModeSettingViewModel.PvInputModel dataModel) {
        // A single-select row; picking a value redraws the list.
        infoItemList.add(dataModel.pvInputMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
