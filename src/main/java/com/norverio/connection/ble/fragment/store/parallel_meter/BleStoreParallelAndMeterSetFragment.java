/*
 * A step page of the init wizard with the meter wiring and the parallel switch, where each
 * selection refreshes the list. Saving is left to the wizard's step buttons, which call saveData.
 * When the step completes on a US high-voltage model, the page tells the wizard whether parallel
 * operation is on.
 */
package com.norverio.connection.ble.fragment.store.parallel_meter;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.List;

/**
 * Meter wiring and parallel operation. On a US high-voltage model in the init wizard, parallel
 * operation switched on adds the parallel ID step after this one.
 */
@ReceiveBinding
public class BleStoreParallelAndMeterSetFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, BleStoreParallelAndMeterSetViewModel.ParallelMeterModel, BleStoreParallelAndMeterSetViewModel> {

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The step buttons get saveData as their callback, so pressing them writes both rows.
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_parallel_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleStoreParallelAndMeterSetViewModel.ParallelMeterModel dataModel) {
        infoItemList.add(dataModel.wiringMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
        infoItemList.add(dataModel.parallelMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }

    @Override
    protected void complete() {
        // Outside the wizard iBaseInitActivity is null and nothing is set. Models that are not US
        // high-voltage never change the flag.
        if (iBaseInitActivity != null
                && DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // The flag is set before super.complete(), so it is in place when the base class
            // finishes the step.
            iBaseInitActivity.setWithParallelIdSetting(mViewModel.isParallelOpen());
        }
        super.complete();
    }
}
