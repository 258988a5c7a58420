/*
 * Shows the devices the eManager reports, grouped into inverter, meter and other-device sections.
 * setDataView builds a flat list of DeviceItem rows through section and hands it to DeviceAdapter
 * in one call. Each section is a title row followed by one row per device. Only meter rows react
 * to a tap, opening the meter page through openMeter.
 */
package com.norverio.connection.sep.device.list;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerDeviceListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The eManager's device list: the inverters, meters and other devices added to it, each section
 * with its count, each device with its name, model and communication address.
 */
public class EManagerDeviceListFragment extends BaseEmsFragment<LocalFragmentEmanagerDeviceListBinding, EManagerDeviceListModel, EManagerDeviceListViewModel> {

    private DeviceAdapter deviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_device_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvDevice.setAdapter(deviceAdapter);
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        refreshData();
    }

    @Override
    protected void setDataView(EManagerDeviceListModel dataModel) {
        super.setDataView(dataModel);
        // There is nothing to fill until initView has built the adapter.
        if (deviceAdapter == null) {
            return;
        }
        List<DeviceItem> items = new ArrayList<>();
        section(items, getString(R.string.local_inverter), dataModel.inverterList, false);
        section(items, getString(R.string.local_meter), dataModel.meterList, true);
        section(items, getString(R.string.local_other_device), dataModel.otherDeviceList, false);
        deviceAdapter.setList(items);
    }

    private void section(List<DeviceItem> items, String title, List<EmsDeviceBean> devices, boolean meter) {
        // An empty list adds no title either, so the whole section is left out.
        if (devices.isEmpty()) {
            return;
        }
        // The title carries the device count: three meters give "3".
        items.add(DeviceItem.title(title, String.valueOf(devices.size())));
        for (EmsDeviceBean device : devices) {
            if (meter) {
                // Meter rows join label and serial with a space, so label "Grid" and serial "M1"
                // give "Grid M1", and they pass the address separately. Inverters and other
                // devices take serial, label and address as separate fields and no click.
                items.add(DeviceItem.meterContent(String.format("%s %s", device.getLabel(), device.getSn()), device.getSlave(), v -> openMeter(device)));
            } else {
                items.add(DeviceItem.inverterContent(device.getSn(), device.getLabel(), device.getSlave(), null));
            }
        }
    }

    /**
     * The meter's page on the settings host, with what it shows in the intent's extras.
     */
    private void openMeter(EmsDeviceBean device) {
        Intent intent = BleEmsSetActivity.createIntent(requireActivity(), EmsConstants.E_MANAGER_METER_INFO);
        intent.putExtra(EmsConstants.METER_NAME, device.getLabel());
        intent.putExtra(EmsConstants.METER_SN, device.getSn());
        intent.putExtra(EmsConstants.METER_ADDRESS, device.getSlave());
        // Whether the meter is inner goes along as a boolean extra.
        intent.putExtra(EmsConstants.IS_INNER_METER, device.isInnerMeter());
        startActivity(intent);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
