package com.norverio.connection.sep.device.list;

import android.text.TextUtils;
import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.List;

/**
 * The devices added to the eManager, read from the cloud or from the module: a section for the
 * inverters, the meters and the other devices, each device with its name, serial and Modbus
 * address.
 */
public class EManagerDeviceListFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, EManagerDeviceListModel, EManagerDeviceListViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_device_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // A list only; nothing to save.
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerDeviceListModel model) {
        addSection(itemList, R.string.local_emanager_inverters, model.inverterList);
        addSection(itemList, R.string.local_emanager_meters, model.meterList);
        addSection(itemList, R.string.local_emanager_other_devices, model.otherDeviceList);
        if (itemList.isEmpty()) {
            itemList.add(InfoItem.homeTextItem(getString(R.string.local_emanager_no_device)));
        }
    }

    /**
     * An empty section is left out.
     */
    private void addSection(List<InfoItem> itemList, int title, List<EmsDeviceBean> devices) {
        if (devices.isEmpty()) {
            return;
        }
        itemList.add(InfoItem.homeTextItem(getString(title) + " (" + devices.size() + ")"));
        for (EmsDeviceBean device : devices) {
            String name = device.isInnerMeter() ? getString(R.string.local_emanager_inner_meter)
                    : TextUtils.isEmpty(device.getLabel()) ? device.getSn() : device.getLabel();
            itemList.add(InfoItem.displayThreeColumnItem(name, device.getSn(),
                    getString(R.string.local_emanager_address, TextUtils.isEmpty(device.getSlave()) ? "-" : device.getSlave())));
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
