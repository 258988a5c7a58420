/*
 * Page for the cloud MPPT global scan, built on BaseSendFragment. The device serial and menu ID
 * come from the activity-scoped NetFunDetailViewModel, and readData and saveData pass them to the
 * view model's network calls. getItemList rebuilds the rows from the model on each refresh, adding
 * the interval row only while the scan is on. The view model's loading state opens and closes the
 * progress dialog.
 */
package com.norverio.connection.net.mppt_scan;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.List;

/**
 * The MPPT global scan of a device taken through the cloud: on or off and, while on, the scan
 * interval within its range, saved from the title bar.
 */
public class NetMpptGlobalScanFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, NetMpptGlobalScanModel, NetMpptGlobalScanViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // readData and saveData read deviceSn and menuId from this activity-scoped view model.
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
        return R.string.local_mppt_global_scan;
    }

    @Override
    protected void getItemList(List<InfoItem> list, NetMpptGlobalScanModel model) {
        // Switching on or off calls refreshData, so the list is rebuilt and the interval row
        // appears or disappears.
        list.add(model.enable.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        if (model.isEnable()) {
            list.add(model.scanIntervalTime.toHomeEditNumItem());
        }
    }

    @Override
    protected void readData() {
        mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }

    @Override
    protected void saveData() {
        // The first row whose checkData fails stops the save and nothing is sent; with no adapter
        // yet, the save goes ahead unchecked.
        if (infoAdapter != null) {
            for (InfoItem item : infoAdapter.getData()) {
                if (!item.checkData())
                    return;
            }
        }
        mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }
}
