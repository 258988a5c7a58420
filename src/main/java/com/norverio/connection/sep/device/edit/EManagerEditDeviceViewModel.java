/*
 * Reads the device configuration from the eManager and sorts it into the edit model's port lists.
 * fill is static, so the add page's view model sorts the same way.
 */
package com.norverio.connection.sep.device.edit;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Reads the devices the eManager has added on its RS485 ports, by port.
 */
public class EManagerEditDeviceViewModel extends BaseEmsViewModel<EManagerEditDeviceModel> {

    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDeviceConfig(context, list -> {
            loadingDialogState.hideLoadingDialog();
            fill(dataModel, list);
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Puts the added devices of each RS485 port into the model's port lists.
     */
    public static void fill(EManagerEditDeviceModel model, List<EmsDeviceBean> list) {
        // All four lists are cleared first, so each read replaces the last one rather than adding
        // to it.
        model.rs1List.clear();
        model.rs2List.clear();
        model.rs3List.clear();
        model.allRsDeviceList.clear();
        for (EmsDeviceBean bean : list) {
            // Devices not marked as added land in no list, and neither do added ones on no RS485
            // port. allRsDeviceList keeps the rest in the order they were read, with the ports
            // mixed.
            if (!bean.isAdd()) {
                continue;
            }
            if (bean.isPortRs485_1()) {
                model.rs1List.add(bean);
            } else if (bean.isPortRs485_2()) {
                model.rs2List.add(bean);
            } else if (bean.isPortRs485_3()) {
                model.rs3List.add(bean);
            } else {
                continue;
            }
            model.allRsDeviceList.add(bean);
        }
    }
}
