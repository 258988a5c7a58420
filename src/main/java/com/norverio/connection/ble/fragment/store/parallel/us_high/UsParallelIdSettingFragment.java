/*
 * A step page of the init wizard that lists this inverter's parallel ID for editing and the total
 * number of inverters in parallel, both taken from the view model's ParallelIdModel. The wizard's
 * step buttons are given saveData as their callback, so they are what writes the ID.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Parallel ID of a US high-voltage inverter, the wizard's step after parallel operation is
 * switched on.
 */
@ReceiveBinding
public class UsParallelIdSettingFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, UsParallelIdSettingViewModel.ParallelIdModel, UsParallelIdSettingViewModel> {

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Pressing a step button runs saveData, which sends the ID set on this page.
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_parallel_id;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, UsParallelIdSettingViewModel.ParallelIdModel dataModel) {
        // The ID row comes first. The number row below it cannot be edited, and its value is the
        // ID's upper bound.
        infoItemList.add(dataModel.parallelId.toHomeEditNumItem());
        infoItemList.add(dataModel.parallelNum.toHomeEditNumItem());
    }
}
