/*
 * Lists the parallel mode and, only while the model reports parallel operation, the number and ID
 * rows. Each selection calls refreshData, so the list is rebuilt and the extra rows appear or
 * vanish. The activity-scoped NetFunDetailViewModel decides in readData and saveData which path is
 * taken: the base class's Bluetooth read and write, or the view model's cloud calls with the
 * device serial and menu id. The progress dialog follows the view model's lceState.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.parallel.NetStoreParallelModel;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * A US high-voltage inverter's parallel settings: the mode, and in parallel the number of
 * inverters and this one's ID, read when the page opens and saved from the title bar. Through the
 * cloud when the host screen names a device, over Bluetooth otherwise.
 */
@ReceiveBinding
public class UsParallelSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, NetStoreParallelModel, UsParallelSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Scoped to the host activity, so it carries the device serial and menu id the host set,
        // and its isFromNet tells which path to use.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // State 0 shows the progress dialog and any other state hides it. The cloud calls report
        // their progress through this state.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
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
        // Picking a value refreshes the list, so changing the mode adds or removes the number and
        // ID rows.
        list.add(model.parallelMode.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        if (model.isParallel()) {
            list.add(model.parallelNumber.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
            list.add(model.parallelId.toHomeSingleSelectListItem(valueBean -> mViewModel.refreshData()));
        }
    }

    @Override
    protected void readData() {
        if (!netFunDetailViewModel.isFromNet()) {
            // The 1-to-number ID list is swapped in before the Bluetooth read, so the ID that is
            // read lands in that list.
            mViewModel.idsFromOne();
            super.readData();
            return;
        }
        mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }

    @Override
    protected void saveData() {
        if (!netFunDetailViewModel.isFromNet()) {
            super.saveData();
            return;
        }
        // Nothing is uploaded until the list exists and its rows pass checkData.
        if (infoAdapter == null || !mViewModel.checkData(infoAdapter.getData())) {
            return;
        }
        mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }
}
