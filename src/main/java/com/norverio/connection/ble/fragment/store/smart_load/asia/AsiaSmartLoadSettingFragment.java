package com.norverio.connection.ble.fragment.store.smart_load.asia;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Smart load settings of the device menu, over Bluetooth: the rows of the GEN port page's smart
 * load port, read when the page opens and saved from the title bar.
 */
@ReceiveBinding
public class AsiaSmartLoadSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, AsiaSmartLoadSettingModel, AsiaSmartLoadSettingViewModel> {

    @Override
    protected void initView() {
        super.initView();
        // the voltage limits and the PV power limit follow the connected model
        mViewModel.setDeviceTypeCode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    protected int getTitle() {
        return R.string.local_smart_load;
    }

    @Override
    protected void getItemList(List<InfoItem> items, AsiaSmartLoadSettingModel data) {
        items.add(data.handSwitchEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
        if (!data.handSwitchEnable.isEnable()) {
            return;
        }
        items.add(data.gridAlwaysEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
        // always on with the grid: no thresholds; no battery: only the PV power threshold
        if (data.gridAlwaysEnable.isEnable()) {
            return;
        }
        if (data.isNoBattery()) {
            items.add(data.onPvPower.toHomeEditNumItem());
            return;
        }
        // only a lead-acid battery chooses between SOC and voltage control
        if (data.isAcidBattery()) {
            items.add(data.controlMethod.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
            if (data.isSocControlMethod()) {
                items.add(data.onSoc.toHomeEditNumItem());
                items.add(data.offSoc.toHomeEditNumItem());
            } else if (data.isVoltControlMethod()) {
                items.add(data.onVolt.toHomeEditNumItem());
                items.add(data.offVolt.toHomeEditNumItem());
            }
        } else {
            items.add(data.onSoc.toHomeEditNumItem());
            items.add(data.offSoc.toHomeEditNumItem());
        }
        items.add(data.onPvPower.toHomeEditNumItem());
    }
}
