package com.norverio.connection.ble.fragment.store;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.BaseInitStepFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Work mode of the storage models: self-use, time of use or backup.
 */
@ReceiveBinding
public class BleStoreWorkDaysFragment extends BaseInitStepFragment<BleStoreWorkDaysViewModel.UserModeModel, BleStoreWorkDaysViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_work_mode;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleStoreWorkDaysViewModel.UserModeModel dataModel) {
        infoItemList.add(dataModel.userMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
