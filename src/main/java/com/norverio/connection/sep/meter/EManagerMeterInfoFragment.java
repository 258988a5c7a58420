/*
 * Shows one meter as a header card, then a three-column grid of the model's display readings, then
 * one titled three-column grid for each phase, L1 to L3. getInstance packs name, serial, address
 * and the inner flag into the arguments. initView unpacks them, puts the serial into the view
 * model's model so the read can find the meter, and sets up the list before the first refreshData.
 * Each time the view model hands back the model, setDataView rebuilds the whole item list from it.
 */
package com.norverio.connection.sep.meter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerMeterInfoBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.meter.EmsMeterInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A meter added to the eManager: its name, serial, communication address and whether it is the
 * eManager's own meter, then its readings, read from the module by the meter's serial.
 */
public class EManagerMeterInfoFragment extends BaseEmsFragment<LocalFragmentEmanagerMeterInfoBinding, EmsMeterInfoModel, EManagerMeterInfoViewModel> {

    private DeviceAdapter deviceAdapter;
    /**
     * Name, address and the inner flag are only displayed, so they stay in the fragment; the
     * serial goes into the model because the read needs it.
     */
    private String name;
    private String address;
    private boolean isInner;

    /**
     * These argument keys must match the ones initView reads back.
     */
    public static EManagerMeterInfoFragment getInstance(String name, String sn, String address, boolean isInner) {
        EManagerMeterInfoFragment fragment = new EManagerMeterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meter_name", name);
        bundle.putString("meter_sn", sn);
        bundle.putString("meter_address", address);
        bundle.putBoolean("is_inner_meter", isInner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.local_electric_meter_information;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        Bundle bundle = getArguments();
        // Without arguments, name and address stay null, isInner stays false and the model's
        // serial is left unchanged.
        if (bundle != null) {
            name = bundle.getString("meter_name");
            address = bundle.getString("meter_address");
            isInner = bundle.getBoolean("is_inner_meter");
            mViewModel.getDataModel().sn = bundle.getString("meter_sn");
        }
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Called after the serial is set, because the read looks the meter up by it.
        refreshData();
    }

    @Override
    protected void setDataView(EmsMeterInfoModel dataModel) {
        super.setDataView(dataModel);
        // setDataView can be reached before initView has created the adapter; in that case there
        // is nothing to fill yet.
        if (deviceAdapter == null) {
            return;
        }
        List<DeviceItem> itemList = new ArrayList<>();
        // Three "label: value" lines, then a last line with the inner-meter label when isInner is
        // true and the external-meter label otherwise.
        String headInfo = String.format("%s: %s\n%s: %s\n%s: %s\n%s",
                getString(R.string.local_policy_name), name,
                getString(R.string.local_sn), dataModel.sn,
                getString(R.string.local_communication_address), address,
                getString(isInner ? R.string.local_inner_meter : R.string.local_external_meter));
        itemList.add(DeviceItem.iconTitle(headInfo, R.drawable.local_meter_info));
        // The 3 is the grid's column count, the same as for each phase grid.
        itemList.add(DeviceItem.gridItem(dataModel.getDisplayList(requireContext()), 3));
        phase(itemList, "L1", dataModel.powerL1, dataModel.voltL1, dataModel.currL1);
        phase(itemList, "L2", dataModel.powerL2, dataModel.voltL2, dataModel.currL2);
        phase(itemList, "L3", dataModel.powerL3, dataModel.voltL3, dataModel.currL3);
        deviceAdapter.setList(itemList);
    }

    /**
     * Adds the phase title with an empty second text, then a grid of power, voltage and current in
     * that order.
     */
    private static void phase(List<DeviceItem> itemList, String title, DataIdBean.IdBean power, DataIdBean.IdBean volt, DataIdBean.IdBean curr) {
        itemList.add(DeviceItem.title(title, ""));
        List<DataIdBean.IdBean> data = new ArrayList<>();
        data.add(power);
        data.add(volt);
        data.add(curr);
        itemList.add(DeviceItem.gridItem(data, 3));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
