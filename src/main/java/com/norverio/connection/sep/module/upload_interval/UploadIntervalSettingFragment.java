/*
 * Shows a single choice of upload interval and a Save button. refreshData has the view model load
 * the current interval, and Save calls saveInfo behind click debouncing, so a double tap starts
 * one save.
 */
package com.norverio.connection.sep.module.upload_interval;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The module's upload interval: one choice, read from the module or the cloud and saved back.
 */
@ReceiveBinding
public class UploadIntervalSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, UploadIntervalSettingModel, UploadIntervalSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_upload_interval_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debouncing keeps a quick second tap from sending the same save twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, UploadIntervalSettingModel infoModel) {
        // A choice only calls the view model's refreshData, not getInfo, so the list is rebuilt
        // without a new read.
        itemList.add(infoModel.interval.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // getInfo reads the interval again each time the page refreshes.
        mViewModel.getInfo(requireContext());
    }
}
