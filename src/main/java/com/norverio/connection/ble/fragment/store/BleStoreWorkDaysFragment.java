/*
 * Work-mode step of the storage init wizard: one single-select row holding the user mode. withSave
 * returns false, and the wizard's step buttons call saveData instead. Picking a mode only asks the
 * view model to refresh the list.
 */
package com.norverio.connection.ble.fragment.store;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Work mode of the storage models: self-use, time of use or backup.
 */
@ReceiveBinding
public class BleStoreWorkDaysFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, BleStoreWorkDaysViewModel.UserModeModel, BleStoreWorkDaysViewModel> {

    @Override
    protected boolean withSave() {
        // False here, because InitStepButtons supplies the action that saves.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_work_mode;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleStoreWorkDaysViewModel.UserModeModel dataModel) {
        // A choice changes the model and refreshes the list; the value is sent only when the step
        // button saves.
        infoItemList.add(dataModel.userMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
