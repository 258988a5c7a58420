/*
 * Shows the generator settings of a US high-voltage storage inverter as a list whose rows depend
 * on values already chosen. Reads and saves go either to the cloud or to the base class's BLE
 * path. NetFunDetailViewModel, shared through the activity, picks the route with isFromNet and
 * supplies the serial number, menu ID and batch flag for the cloud calls. The page's own view
 * model holds the loading state, the data model and the cloud requests. A change to the port, the
 * enable switch, the mode or a timing value refreshes the data so that getItemList rebuilds the
 * rows.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Generator settings of a US high-voltage storage inverter: through the cloud when the host
 * screen has a serial number, over BLE otherwise.
 */
@ReceiveBinding
public class UsHighDieselGeneratorSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, UsHighDieselGeneratorSettingModel, UsHighDieselGeneratorSettingViewModel> {

    /**
     * Set in initView from the activity's ViewModelProvider, so it is shared with the screen that
     * opened this page. It is null before initView runs.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // A state of 0 shows the progress indicator; any other value hides it.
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
        return R.string.local_gen_setting;
    }

    @Override
    protected void readData() {
        // The cloud path reads by serial number and menu ID and returns before the BLE read.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, netFunDetailViewModel.isParallelBatchSetting);
            return;
        }
        super.readData();
    }

    @Override
    protected void saveData() {
        // Without a cloud source, the base class saves over BLE.
        if (!netFunDetailViewModel.isFromNet()) {
            super.saveData();
            return;
        }
        // On the cloud path the rows are checked here, because the base save is skipped. With no
        // adapter yet, or with a failed check, nothing is sent.
        if (infoAdapter == null || !mViewModel.checkData(infoAdapter.getData())) {
            return;
        }
        mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, netFunDetailViewModel.isParallelBatchSetting);
    }

    @Override
    protected void getItemList(List<InfoItem> items, UsHighDieselGeneratorSettingModel data) {
        items.add(data.port.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
        // The rows after the port appear only when the chosen port is a diesel generator.
        if (!UsHighDieselGeneratorSettingModel.isDieselGenerator(data.portValue.getValue())) {
            return;
        }
        items.add(data.workEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
        // With the generator disabled, only the port and the enable switch are shown.
        if (!data.workEnable.isEnable()) {
            return;
        }
        items.add(data.workMode.toHomeSingleSelectListItem(item -> mViewModel.refreshData()));
        // Manual mode shows only its switch. Its listener does nothing, because no other row
        // depends on it.
        if (data.isManualMode()) {
            items.add(data.manualModeEnable.toHomeSwitchItem(isEnable -> {
            }));
        } else {
            items.add(data.ratedPower.toHomeEditNumItem());
            items.add(data.rateCurrent.toHomeEditNumItem());
            items.add(data.startTime.toHomeEditNumItem());
            items.add(data.closeTime.toHomeEditNumItem());
            // With no battery, neither start/exit pair is shown. A lead-acid battery uses voltage
            // thresholds; any other battery uses state of charge.
            if (!data.isNoBattery()) {
                if (data.isAcidBattery()) {
                    items.add(data.startBatteryVolt.toHomeEditNumItem());
                    items.add(data.exitBatteryVolt.toHomeEditNumItem());
                } else {
                    items.add(data.startSoc.toHomeEditNumItem());
                    items.add(data.exitSoc.toHomeEditNumItem());
                }
            }
            items.add(data.startWaitingTime.toHomeEditNumItem());
            items.add(data.timingEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
            // The four time ranges appear only when timing is enabled, and each edit refreshes the
            // data.
            if (data.timingEnable.isEnable()) {
                items.add(data.timeValue1.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                items.add(data.timeValue2.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                items.add(data.timeValue3.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                items.add(data.timeValue4.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
            }
        }
        // This row is shown in both manual and automatic mode. Its power row appears only while it
        // is enabled.
        items.add(data.chargeBatteryEnable.toHomeSwitchItem(isEnable -> mViewModel.refreshData()));
        if (data.chargeBatteryEnable.isEnable()) {
            items.add(data.chargeBatteryPower.toHomeEditNumItem());
        }
    }
}
