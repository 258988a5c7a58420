package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The generator's maintenance cycle, a sub-page of the high-voltage generator settings: the
 * maintenance switch, its period and how often it repeats, read and saved as that page does.
 */
@ReceiveBinding
public class UsHighMaintainCycleSettingFragment extends UsHighDieselGeneratorSettingFragment {

    @Override
    protected int getTitle() {
        return R.string.local_maintain_cycle_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> items, UsHighDieselGeneratorSettingModel data) {
        items.add(data.maintenanceEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
        if (data.maintenanceEnable.isEnable()) {
            items.add(data.maintenanceStartTime.toTimeSelectItem(time -> mViewModel.refreshData()));
            items.add(data.maintenanceEndTime.toTimeSelectItem(time -> mViewModel.refreshData()));
            items.add(data.maintenanceFreq.toHomeEditNumItem());
        }
    }
}
