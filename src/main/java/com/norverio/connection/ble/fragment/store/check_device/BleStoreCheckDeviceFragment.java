package com.norverio.connection.ble.fragment.store.check_device;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.BaseInitStepFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Device check of a storage inverter: the meter wiring mode it checks its installation against.
 */
@ReceiveBinding
public class BleStoreCheckDeviceFragment extends BaseInitStepFragment<BleStoreCheckDeviceViewModel.WiringModel, BleStoreCheckDeviceViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_check_device;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, BleStoreCheckDeviceViewModel.WiringModel dataModel) {
        infoItemList.add(dataModel.wiringMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
