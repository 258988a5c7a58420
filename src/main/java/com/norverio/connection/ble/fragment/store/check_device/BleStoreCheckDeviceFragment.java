/*
 * Shows a single-select row for the meter wiring mode, which BleStoreCheckDeviceViewModel reads,
 * checks and writes, with the init-wizard step buttons at the bottom of the page.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Device check of a storage inverter: the meter wiring mode it checks its installation against.
 */
@ReceiveBinding
public class BleStoreCheckDeviceFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, BleStoreCheckDeviceViewModel.WiringModel, BleStoreCheckDeviceViewModel> {

    /**
     * Saving goes through the Next button, which InitStepButtons wires to saveData in initView,
     * not through the base class's save option.
     */
    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_check_device;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleStoreCheckDeviceViewModel.WiringModel dataModel) {
        // Choosing a mode refreshes the data so the row shows the new selection.
        infoItemList.add(dataModel.wiringMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
