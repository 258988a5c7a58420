package com.norverio.connection.ems.diesel_generator;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

/**
 * The diesel generator the EMS runs: on or off, the battery charge it starts and stops at, and its
 * rated power.
 */
public class EmsDieselGeneratorSettingFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, EmsDieselGeneratorSettingModel, EmsDieselGeneratorSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_diesel_generator_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.bntNext.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EmsDieselGeneratorSettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        itemList.add(dataModel.enable.toSwitchItem(item -> mViewModel.refreshData()));
        // The charge levels and the power matter only while the generator is on.
        if (dataModel.enable.isEnable()) {
            itemList.add(dataModel.startSoc.toEditHomeItem());
            itemList.add(dataModel.stopSoc.toEditHomeItem());
            itemList.add(dataModel.ratedPower.toEditHomeItem());
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
