/*
 * Lists the RS485 devices the eManager has and opens the add page for one of them or for a new
 * one. initView builds a plain text adapter over the devices field and loads the data. setDataView
 * copies allRsDeviceList into that field, and open starts the host activity on the add page with
 * the device in its extras. onResume reads the list again after the first resume, so changes saved
 * on the add page show on return.
 */
package com.norverio.connection.sep.device.edit;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmanagerEditDeviceBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices the eManager has on its RS485 ports, each with its port and address; a tap opens
 * one to change them, the bottom button adds one. Read again when the page shows again.
 */
public class EManagerEditDeviceFragment extends BaseEmsFragment<LocalFragmentEmanagerEditDeviceBinding, EManagerEditDeviceModel, EManagerEditDeviceViewModel> {

    /**
     * The page's own copy of the model's RS485 list, which the adapter reads; setDataView replaces
     * it whole.
     */
    private final List<EmsDeviceBean> devices = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * False until the first onResume, which follows initView and its own refreshData.
     */
    private boolean shown;

    @Override
    protected int getTitle() {
        return R.string.local_edit_device;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The padding is 12 dp turned into pixels: at density 2.0 it is 24 px above and
                // below.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(0, padding, 0, padding);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                EmsDeviceBean device = devices.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.local_device_port_row,
                        device.getSn(), getString(R.string.local_rs485_port, portNumber(device)), device.getSlave()));
                // The position is looked up at tap time, so a row keeps pointing at its own device
                // after the list changes.
                holder.itemView.setOnClickListener(v -> open(devices.get(holder.getAdapterPosition())));
            }

            @Override
            public int getItemCount() {
                return devices.size();
            }
        };
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvDevice.setAdapter(adapter);

        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_add_one_device);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> open(null));
        refreshData();
    }

    private static int portNumber(EmsDeviceBean device) {
        // Any device that is neither on port 1 nor on port 2 shows as port 3. fill only lets
        // devices on RS485 ports 1, 2 and 3 into allRsDeviceList.
        return device.isPortRs485_1() ? 1 : device.isPortRs485_2() ? 2 : 3;
    }

    /**
     * The add page, with the device's serial, address and port when one is opened.
     */
    private void open(EmsDeviceBean device) {
        Intent intent = BleEmsSetActivity.createIntent(requireActivity(), EmsConstants.E_MANAGER_ADD_DEVICE);
        if (device != null) {
            // These are the same keys the add page reads from its arguments. A null device leaves
            // them out, and the page opens for a new device.
            intent.putExtra("device_sn", device.getSn());
            intent.putExtra("device_address", device.getSlave());
            intent.putExtra("device_port", device.getPort());
        }
        startActivity(intent);
    }

    @Override
    protected void setDataView(EManagerEditDeviceModel dataModel) {
        super.setDataView(dataModel);
        // There is nothing to fill until initView has built the adapter.
        if (adapter == null) {
            return;
        }
        devices.clear();
        devices.addAll(dataModel.allRsDeviceList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initView has just loaded the data.
        if (shown) {
            refreshData();
        }
        shown = true;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
