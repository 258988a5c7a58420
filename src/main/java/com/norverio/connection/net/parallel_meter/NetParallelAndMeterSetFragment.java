/*
 * Lists the parallel mode and meter connection as two single-select items. Reading and saving are
 * handed to NetParallelAndMeterSetViewModel with the serial number held by the activity's
 * NetFunDetailViewModel. The progress dialog follows the view model's load state.
 */
package com.norverio.connection.net.parallel_meter;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.List;

/**
 * The parallel and meter settings of a storage inverter taken through the cloud: the parallel mode
 * and the meter connection picked from those the device offers, saved from the title bar.
 */
public class NetParallelAndMeterSetFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, NetParallelAndMeterSetModel, NetParallelAndMeterSetViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Scoped to the activity, so this is the instance the activity's other screens share.
        // readData and saveData read its deviceSn, so they depend on initView having set this
        // field first.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Content and error both hide the progress, so a failed call does not leave it showing.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == LceState.LOADING) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected int getTitle() {
        return R.string.local_parallel_meter_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> list, NetParallelAndMeterSetModel model) {
        // Each pick calls refreshData, so the list is rebuilt with the chosen value.
        list.add(model.parallelMode.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        list.add(model.meterType.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
    }

    @Override
    protected void readData() {
        mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
    }

    @Override
    protected void saveData() {
        mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
    }
}
