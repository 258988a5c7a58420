package com.norverio.connection.ble.fragment.store.workmode;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.BaseInitStepFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Work mode of the US models: self-use, time of use or backup.
 */
@ReceiveBinding
public class BleUsWorkModeFragment extends BaseInitStepFragment<BleUsWorkModeViewModel.WorkModeModel, BleUsWorkModeViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_work_mode;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleUsWorkModeViewModel.WorkModeModel dataModel) {
        infoItemList.add(dataModel.workMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
