/*
 * Checks one RS485 device and sends it to the eManager. getData reads the device configuration
 * into the edit model through EManagerEditDeviceViewModel.fill, so find and the duplicate checks
 * in save see the devices as last read. save checks the serial, the address and any port clash,
 * then builds one EmsDeviceBean and sends it with setSepDevices. On success it asks the eManager
 * to restart before firing saveSuccess, and every failure path hides the loading dialog and shows
 * a toast.
 */
package com.norverio.connection.sep.device.add;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.response.SepAddDeviceErrorResponse;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one device to an RS485 port of the eManager, or changes the port and address of one it
 * has; the eManager then restarts its application to take it.
 */
public class EManagerAddDeviceViewModel extends BaseEmsViewModel<EManagerEditDeviceModel> {

    /**
     * Fired once, when the device is set and the restart has succeeded; the fragment closes on it.
     */
    public SingleLiveEvent<Void> saveSuccess = new SingleLiveEvent<>();

    /**
     * The loading dialog is hidden on both the success callback and the failure callback.
     */
    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDeviceConfig(context, list -> {
            loadingDialogState.hideLoadingDialog();
            EManagerEditDeviceViewModel.fill(dataModel, list);
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * The device with this serial on an RS485 port, or null.
     */
    public EmsDeviceBean find(String sn) {
        // Only RS485 devices are searched, so a LAN device with the same serial gives null here.
        for (EmsDeviceBean bean : dataModel.allRsDeviceList) {
            if (sn.equals(bean.getSn())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Checks the input, then sends the device. editing: the serial names a device the eManager
     * has; otherwise the serial must be new to it.
     */
    public void save(Context context, boolean editing, String sn, String port, String address) {
        if (TextUtils.isEmpty(sn)) {
            ToastUtils.showShort(R.string.local_input_device_sn);
            return;
        }
        // A blank or non-numeric address becomes 0, so it gets the same range toast. For example,
        // "abc" gives 0 and is refused, and "248" parses but is above 247 and is refused. "05"
        // gives 5 and is sent as "5".
        int slave;
        try {
            slave = Integer.parseInt(address);
        } catch (NumberFormatException e) {
            slave = 0;
        }
        if (slave < 1 || slave > 247) {
            ToastUtils.showShort(R.string.local_address_range);
            return;
        }
        EmsDeviceBean origin = find(sn);
        // When adding, a serial already on an RS485 port or in the LAN list is refused. When
        // editing, these checks are skipped.
        if (!editing && (origin != null || dataModel.isSnExist(sn))) {
            ToastUtils.showShort(R.string.local_device_added);
            return;
        }
        // A port and address pair may belong to only one serial. Adding serial B on "485_2" with
        // address 5 fails if serial A already has "485_2" and "5". The device's own entry is
        // skipped, so editing it in place passes.
        for (EmsDeviceBean bean : dataModel.allRsDeviceList) {
            if (!sn.equals(bean.getSn()) && port.equals(bean.getPort()) && String.valueOf(slave).equals(bean.getSlave())) {
                ToastUtils.showShort(R.string.local_address_used);
                return;
            }
        }

        // A found device passes on its uuid and its type. A serial not found gets no uuid and the
        // type "pcs".
        EmsDeviceBean device = new EmsDeviceBean(origin == null ? null : origin.getUuid());
        device.setSn(sn);
        device.setPort(port);
        device.setSlave(String.valueOf(slave));
        device.setDevicetype(origin == null ? "pcs" : origin.getDevicetype());
        device.setAdd(true);
        List<EmsDeviceBean> list = new ArrayList<>();
        list.add(device);

        loadingDialogState.showLoadingDialog(context.getString(R.string.local_is_setting));
        // There are three outcomes: the devices are set and the restart is asked for; a rejection
        // lists devices, and the toast names the serial as not found; or any other failure.
        EmsCmdManager.setSepDevices(context, new EmsConfigBean(list),
                () -> EmsCmdManager.rebootAfterAddDevice(context, () -> {
                    loadingDialogState.hideLoadingDialog();
                    saveSuccess.call();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                }), (SepAddDeviceErrorResponse response) -> {
                    loadingDialogState.hideLoadingDialog();
                    if (response.getDevices() != null && !response.getDevices().isEmpty()) {
                        ToastUtils.showShort(context.getString(R.string.local_device_not_found, sn));
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }
}
