/*
 * Lets the user build the eManager's device list port by port before sending it. initView wires
 * one DeviceRowAdapter for the LAN list and one for each RS485 port, an add button per port, and
 * the save button, which calls saveData only when checkData passes. A successful save fires
 * addDeviceSuccess, which triggers reboot, and rebootSuccess then closes the host activity.
 * refreshData reads the SG Ready information and only then the device lists. setDataView pushes
 * the model's four lists into their adapters.
 */
package com.norverio.connection.sep.device.init;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmanagerAddDeviceInitBinding;
import com.norverio.connection.databinding.LocalLayoutAddDeviceInitItemBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The eManager's devices by port: those on its three RS485 ports, added by serial and removed with
 * a tap, and those on its LAN port, which it finds itself. Saving sends the RS485 devices to the
 * eManager; a serial it cannot reach on its port is marked, otherwise it restarts to take them.
 */
public class EManagerAddDeviceInitFragment extends BaseEmsFragment<LocalFragmentEmanagerAddDeviceInitBinding, EManagerEditDeviceModel, EManagerAddDeviceInitViewModel> {

    /**
     * Shows the model's lanList; a tap removes that LAN device through the view model.
     */
    private DeviceRowAdapter lanAdapter;
    /**
     * Index i holds port i + 1, matching rs1List, rs2List and rs3List in setDataView.
     */
    private final DeviceRowAdapter[] rsAdapters = new DeviceRowAdapter[3];

    @Override
    protected int getTitle() {
        return R.string.local_add_device;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);

        lanAdapter = new DeviceRowAdapter(position ->
                mViewModel.removeLanDevice(requireContext(), mViewModel.getDataModel().lanList.get(position)));
        setList(mViewBinding.layoutLan.rvDevice, lanAdapter);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutLan.tvRefresh, v -> mViewModel.refreshLan(requireContext()));

        LocalLayoutAddDeviceInitItemBinding[] items = {mViewBinding.layoutRs1, mViewBinding.layoutRs2, mViewBinding.layoutRs3};
        for (int i = 0; i < items.length; i++) {
            // This is a fresh local on each pass, so each lambda keeps its own port number. The
            // second pass gives 2 and the port string "485_2".
            int port = i + 1;
            LocalLayoutAddDeviceInitItemBinding item = items[i];
            item.tvTitle.setText(getString(R.string.local_rs485_port, port));
            rsAdapters[i] = new DeviceRowAdapter(position -> deleteRsDevice(port, position));
            setList(item.rvDevice, rsAdapters[i]);
            ClickUtils.applySingleDebouncing(item.tvAdd, v -> {
                String sn = item.etSn.getText().toString().trim();
                if (TextUtils.isEmpty(sn)) {
                    ToastUtils.showShort(R.string.local_input_device_sn);
                    return;
                }
                // The input is cleared only when add485Device reports that the device was taken,
                // so a refused serial stays in the field to be corrected.
                if (mViewModel.add485Device(sn, "485_" + port)) {
                    item.etSn.setText("");
                }
            });
        }

        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> back());
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            // checkData gates saveData, so nothing is sent while the check fails.
            if (mViewModel.checkData()) {
                mViewModel.saveData(requireContext());
            }
        });

        // the eManager restarts its application to take the new devices
        mViewModel.addDeviceSuccess.observe(getViewLifecycleOwner(), unused -> mViewModel.reboot(requireContext()));
        // Success is shown only after the restart, not when the devices are set.
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), unused -> {
            ToastUtils.showShort(R.string.local_set_success);
            mContext.finish();
        });
        refreshData();
    }

    private void setList(RecyclerView recyclerView, DeviceRowAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Ports 1 and 2 go to their own delete methods; any other number goes to port 3.
     */
    private void deleteRsDevice(int port, int position) {
        if (port == 1) {
            mViewModel.deleteRs1Device(position);
        } else if (port == 2) {
            mViewModel.deleteRs2Device(position);
        } else {
            mViewModel.deleteRs3Device(position);
        }
    }

    @Override
    protected void setDataView(EManagerEditDeviceModel dataModel) {
        super.setDataView(dataModel);
        // lanAdapter is set in initView together with the port adapters, so this one check covers
        // all four.
        if (lanAdapter == null) {
            return;
        }
        lanAdapter.setList(dataModel.lanList);
        rsAdapters[0].setList(dataModel.rs1List);
        rsAdapters[1].setList(dataModel.rs2List);
        rsAdapters[2].setList(dataModel.rs3List);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // the SG Ready port first, then the devices by port
        mViewModel.getSgReadyInfo(requireContext(), () -> mViewModel.getData(requireContext()));
    }

    /**
     * Called with the row's position as it is at tap time.
     */
    private interface OnRowClick {
        void onClick(int position);
    }

    /**
     * One line a device: its serial and address, or its serial marked when the eManager could not
     * reach it. A tap removes it.
     */
    private static final class DeviceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter keeps its own copy, so changes to the model's lists show only after the next
         * setList.
         */
        private final List<EmsDeviceBean> devices = new ArrayList<>();
        private final OnRowClick onRowClick;

        DeviceRowAdapter(OnRowClick onRowClick) {
            this.onRowClick = onRowClick;
        }

        void setList(List<EmsDeviceBean> list) {
            devices.clear();
            devices.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The padding is 8 dp in pixels: at density 3.0 it is 24 px.
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(0, padding, 0, padding);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EmsDeviceBean device = devices.get(position);
            TextView row = (TextView) holder.itemView;
            // A device flagged by isShowError shows the not-found text in red. The colour is set
            // in both branches because rows are reused and would otherwise keep the last colour.
            if (device.isShowError()) {
                row.setText(row.getContext().getString(R.string.local_device_not_found, device.getSn()));
                row.setTextColor(ContextCompat.getColor(row.getContext(), R.color.color_red));
            } else {
                row.setText(row.getContext().getString(R.string.local_device_row, device.getSn(), device.getSlave()));
                row.setTextColor(ContextCompat.getColor(row.getContext(), R.color.textColorPrimary));
            }
            // The position is read at tap time, so it matches the list as it is then.
            row.setOnClickListener(v -> onRowClick.onClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    }
}
