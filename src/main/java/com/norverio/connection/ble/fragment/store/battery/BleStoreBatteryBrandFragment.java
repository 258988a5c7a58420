/*
 * Battery-brand step of the storage init wizard: one single-select row holding the brand. withSave
 * returns false, and the wizard's step buttons call saveData. Picking a brand only refreshes the
 * list; the value is written when the step saves.
 */
package com.norverio.connection.ble.fragment.store.battery;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.InitStepButtons;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Battery brand of a storage inverter, the first battery step of the storage init wizard.
 */
@ReceiveBinding
public class BleStoreBatteryBrandFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding, BleStoreBatteryBrandViewModel.BrandModel, BleStoreBatteryBrandViewModel> {

    @Override
    protected boolean withSave() {
        // False, because the step buttons set up in initView do the saving.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        InitStepButtons.show(mViewBinding.layoutBottomBnt, iBaseInitActivity, this::saveData);
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_brand;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleStoreBatteryBrandViewModel.BrandModel dataModel) {
        // The change stays in the model until saveData runs from the step buttons.
        infoItemList.add(dataModel.batteryBrand.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
