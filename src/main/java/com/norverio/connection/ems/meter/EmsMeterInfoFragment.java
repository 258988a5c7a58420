/*
 * Shows one electric meter's readings as a scrolling list of rows. The serial number and model
 * travel from getInstance through the fragment arguments into the data model during initView,
 * before refreshData asks the view model for data. setDataView then rebuilds every row from the
 * model. The header names the meter from its serial number, and a three-column grid shows the
 * summary values chosen by the meter type. Each phase, L1, L2 and L3, gets a title row followed by
 * a grid of its power, voltage and current.
 */
package com.norverio.connection.ems.meter;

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

import java.util.ArrayList;
import java.util.List;

public class EmsMeterInfoFragment extends BaseEmsFragment<LocalFragmentEmanagerMeterInfoBinding, EmsMeterInfoModel, EmsMeterInfoViewModel> {

    private DeviceAdapter deviceAdapter;

    /**
     * Use this factory instead of the constructor; the keys meter_sn and meter_model must match
     * the ones initView reads back.
     */
    public static EmsMeterInfoFragment getInstance(String sn, String model) {
        EmsMeterInfoFragment fragment = new EmsMeterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meter_sn", sn);
        bundle.putString("meter_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EmsMeterInfoFragment() {
    }

    @Override
    protected int getTitle() {
        return R.string.local_electric_meter_information;
    }

    @Override
    protected void initView() {
        super.initView();

        // Binds the loading dialog to the view model's state before any request starts, so the
        // fetch started by refreshData below can show it.
        setLoadingDialogState(mViewModel.loadingDialogState);

        Bundle bundle = getArguments();
        // Without arguments, sn and model stay null, so the header prints null for them and
        // getMeterName returns an empty name.
        if (bundle != null) {
            mViewModel.getDataModel().sn = bundle.getString("meter_sn");
            mViewModel.getDataModel().model = bundle.getString("meter_model");
        }

        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 10 dp gap under every row.
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Runs after the arguments are copied, so the model already holds sn and model when data
        // arrives and setDataView formats the header.
        refreshData();
    }

    @Override
    protected void setDataView(EmsMeterInfoModel dataModel) {
        super.setDataView(dataModel);
        // The adapter is created in initView, and no rows are built before that.
        if (deviceAdapter != null) {
            List<DeviceItem> itemList = new ArrayList<>();
            // The header has three label: value lines; for example, an sn whose third and fourth
            // characters are 01 puts the export-limit meter name on the second line.
            String headInfo = String.format("%s: %s\n%s: %s\n%s: %s",
                    getString(R.string.local_sn),
                    dataModel.sn,
                    getString(R.string.local_policy_name),
                    EmsMeterInfoModel.getMeterName(requireContext(), dataModel.sn),
                    getString(R.string.local_model),
                    dataModel.model
            );
            itemList.add(DeviceItem.iconTitle(headInfo, R.drawable.local_meter_info));

            // Which summary readings appear, and their labels, depend on the meter type; see
            // getDisplayList.
            itemList.add(DeviceItem.gridItem(dataModel.getDisplayList(requireContext()), 3));

            List<String> itemString = new ArrayList<>();
            // Phase rows use fixed literal titles and always list power, voltage and current in
            // that order.
            itemList.add(DeviceItem.title("L1", ""));
            List<DataIdBean.IdBean> L1Data = new ArrayList<>();
            L1Data.add(dataModel.powerL1);
            L1Data.add(dataModel.voltL1);
            L1Data.add(dataModel.currL1);
            itemList.add(DeviceItem.gridItem(L1Data, 3));
            itemList.add(DeviceItem.title("L2", ""));

            List<DataIdBean.IdBean> L2Data = new ArrayList<>();
            L2Data.add(dataModel.powerL2);
            L2Data.add(dataModel.voltL2);
            L2Data.add(dataModel.currL2);
            itemList.add(DeviceItem.gridItem(L2Data, 3));
            itemList.add(DeviceItem.title("L3", ""));

            List<DataIdBean.IdBean> L3Data = new ArrayList<>();
            L3Data.add(dataModel.powerL3);
            L3Data.add(dataModel.voltL3);
            L3Data.add(dataModel.currL3);
            itemList.add(DeviceItem.gridItem(L3Data, 3));

            // Replaces the whole list each time, so every refresh redraws all rows.
            deviceAdapter.setList(itemList);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
