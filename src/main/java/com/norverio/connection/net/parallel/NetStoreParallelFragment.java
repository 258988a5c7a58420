/*
 * Page for a storage inverter's cloud parallel settings, built on BaseSendFragment. The device
 * serial and menu ID from the activity-scoped NetFunDetailViewModel are passed to the view model
 * for both reading and saving. getItemList rebuilds the rows from the model on each refresh: the
 * mode row is always shown, and the number and ID rows only while isParallel holds. The view
 * model's loading state opens and closes the progress dialog.
 */
package com.norverio.connection.net.parallel;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.List;

/**
 * The parallel settings of a storage inverter taken through the cloud: the mode, and in parallel
 * the number of inverters and this one's ID, read when the page opens and saved from the title bar.
 */
public class NetStoreParallelFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, NetStoreParallelModel, NetStoreParallelViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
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
        return R.string.local_parallel_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> list, NetStoreParallelModel model) {
        // Changing the mode refreshes the list, so the number and ID rows show or hide with it.
        list.add(model.parallelMode.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        if (model.isParallel()) {
            // A number pick goes to setParallelNumber with the picked value instead of a plain
            // refreshData.
            list.add(model.parallelNumber.toHomeSingleSelectListItem(valueBean -> mViewModel.setParallelNumber(valueBean.getValue())));
            list.add(model.parallelId.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        }
    }

    @Override
    protected void readData() {
        mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }

    @Override
    protected void saveData() {
        // Unlike the MPPT page, rows are not checked before saving; all three rows here are
        // single-select lists.
        mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }
}
