/*
 * Builds the page that adds one RS485 device or edits one, chosen by whether the arguments carry a
 * serial. initView labels the three port choices and presets the fields in edit mode. It wires the
 * save button to the view model's save with the trimmed serial, the chosen port string and the
 * trimmed address, and closes the host activity once saveSuccess fires. refreshData has the view
 * model read the eManager's device configuration, which save checks duplicates and used addresses
 * against.
 */
package com.norverio.connection.sep.device.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmanagerAddDeviceBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * One device on an RS485 port of the eManager: a new one by serial, port and address, or, opened
 * with a device's serial, address and port, that device with its port and address to change.
 */
public class EManagerAddDeviceFragment extends BaseEmsFragment<LocalFragmentEmanagerAddDeviceBinding, EManagerEditDeviceModel, EManagerAddDeviceViewModel> {

    /**
     * The three strings travel under the keys that isEdit and initView read back; a null or empty
     * serial makes the page an add page.
     */
    public static EManagerAddDeviceFragment getInstance(String sn, String address, String port) {
        EManagerAddDeviceFragment fragment = new EManagerAddDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_sn", sn);
        bundle.putString("device_address", address);
        bundle.putString("device_port", port);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edit mode depends only on a non-empty serial, not on the address or the port.
     */
    private boolean isEdit() {
        return getArguments() != null && !TextUtils.isEmpty(getArguments().getString("device_sn"));
    }

    @Override
    protected int getTitle() {
        return isEdit() ? R.string.local_edit_one_device : R.string.local_add_one_device;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rbPort1.setText(getString(R.string.local_rs485_port, 1));
        mViewBinding.rbPort2.setText(getString(R.string.local_rs485_port, 2));
        mViewBinding.rbPort3.setText(getString(R.string.local_rs485_port, 3));
        // Port 1 is the default. In edit mode it stays checked for any port string other than
        // "485_2" or "485_3", null included.
        mViewBinding.rbPort1.setChecked(true);
        if (isEdit()) {
            Bundle arguments = getArguments();
            mViewBinding.etSn.setText(arguments.getString("device_sn"));
            // the serial names the device being changed
            mViewBinding.etSn.setEnabled(false);
            mViewBinding.etAddress.setText(arguments.getString("device_address"));
            String port = arguments.getString("device_port");
            if ("485_2".equals(port)) {
                mViewBinding.rbPort2.setChecked(true);
            } else if ("485_3".equals(port)) {
                mViewBinding.rbPort3.setChecked(true);
            }
        }

        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // isEdit is asked again at each click rather than cached. The debounce keeps a quick
        // double tap from sending two saves.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> mViewModel.save(requireContext(), isEdit(),
                mViewBinding.etSn.getText().toString().trim(), port(), mViewBinding.etAddress.getText().toString().trim()));
        mViewModel.saveSuccess.observe(getViewLifecycleOwner(), unused -> {
            ToastUtils.showShort(R.string.local_set_success);
            mContext.finish();
        });
        refreshData();
    }

    /**
     * Maps the checked radio button back to the port string the eManager uses: rb_port_2 gives
     * "485_2" and rb_port_3 gives "485_3". Anything else, port 1 included, gives "485_1".
     */
    private String port() {
        int checked = mViewBinding.rgPort.getCheckedRadioButtonId();
        if (checked == R.id.rb_port_2) {
            return "485_2";
        } else if (checked == R.id.rb_port_3) {
            return "485_3";
        }
        return "485_1";
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
