package com.norverio.connection.ble.fragment.store.pv_input;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.init.BaseInitStepFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * PV input mode: independent or parallel strings.
 */
@ReceiveBinding
public class PvInputModeSettingFragment extends BaseInitStepFragment<PvInputModeSettingViewModel.PvInputModel, PvInputModeSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_pv_input_mode;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, PvInputModeSettingViewModel.PvInputModel dataModel) {
        infoItemList.add(dataModel.pvInputMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
    }
}
