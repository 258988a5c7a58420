/*
 * Shows a storage inverter's work mode and reserve SOC as two list rows. Reading and saving go
 * through the view model, keyed by the device serial and menu id held in the activity-scoped
 * NetFunDetailViewModel. The view model's loading state drives the progress dialog. A save goes
 * out only when every row in the adapter passes its own check.
 */
package com.norverio.connection.net.us.workmode;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.pelvenix.operation.ui.loading.LceState;

import java.util.List;

/**
 * The work mode of a storage inverter taken through the cloud: the mode picked from those the
 * device offers and the battery's reserve SOC within its range, saved from the title bar.
 */
public class NetUsWorkModeFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, NetUsWorkModeModel, NetUsWorkModeViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Scoped to the activity, so this fragment shares it with the activity's other screens;
        // readData and saveData take deviceSn and menuId from it.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Any state other than LOADING, including an error, hides the dialog, so a failed request
        // does not leave the progress showing.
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
        return R.string.local_work_mode;
    }

    @Override
    protected void getItemList(List<InfoItem> list, NetUsWorkModeModel model) {
        // Picking a mode asks the view model to refresh the page with the new choice.
        list.add(model.workMode.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        // Uses whichever reserveSoc the model holds when the list is built; after a read the view
        // model replaces it with a row that carries the device's range.
        list.add(model.reserveSoc.toHomeEditNumItem());
    }

    @Override
    protected void readData() {
        mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }

    @Override
    protected void saveData() {
        // With no adapter set yet, no row is checked and the save goes straight out.
        if (infoAdapter != null) {
            for (InfoItem item : infoAdapter.getData()) {
                // The first row that fails its check ends the save, and nothing is sent.
                if (!item.checkData())
                    return;
            }
        }
        mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }
}
