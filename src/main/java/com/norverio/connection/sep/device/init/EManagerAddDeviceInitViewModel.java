/*
 * Drives a screen for adding devices to an energy manager: it loads the device list, sorts it into
 * three RS485 port lists and a LAN list held on dataModel, and lets the user edit those lists
 * before sending them back. getData (or refreshLan) must run before saveData, because saveData
 * compares the edited lists with the allRsDeviceList snapshot taken on load to work out which
 * devices to remove. Each network call shows the loading dialog, and each ends by hiding it or by
 * handing control to a callback. addDeviceSuccess and rebootSuccess fire once on success.
 */
package com.norverio.connection.sep.device.init;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.response.SepAddDeviceErrorResponse;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EManagerAddDeviceInitViewModel extends BaseEmsViewModel<EManagerEditDeviceModel> {

    /**
     * 添加成功
     */
    public SingleLiveEvent<Void> addDeviceSuccess = new SingleLiveEvent<>();

    /**
     * 重启成功
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * Does not show the loading dialog itself, but hides it once the config arrives, so a caller
     * may show it first.
     */
    public void getData(Context context) {
        refreshData();
        getDeviceConfig(context, list -> {
            loadingDialogState.hideLoadingDialog();
            // 设置数据
            setLanDeviceData(list);
        });
    }

    /**
     * When a callback is given, hiding the loading dialog is left to that callback. Otherwise it
     * is hidden here.
     */
    private void getDeviceConfig(Context context, ICallback<List<EmsDeviceBean>> callback) {
        EmsCmdManager.getDeviceConfig(context, list -> {
            dataModel.rs1List.clear();
            dataModel.rs2List.clear();
            dataModel.rs3List.clear();
            for(EmsDeviceBean bean : list) {
                // The else-if chain puts each device in the first RS485 list it matches. Devices
                // on none of the three ports, such as LAN devices, are left out of all three
                // lists.
                if (bean.isPortRs485_1()) {
                    dataModel.rs1List.add(bean);
                } else if (bean.isPortRs485_2()) {
                    dataModel.rs2List.add(bean);
                } else if (bean.isPortRs485_3()) {
                    dataModel.rs3List.add(bean);
                }
            }

            // Snapshot of the RS485 devices as loaded. saveData treats any device here that is no
            // longer in rs1/rs2/rs3 as deleted, so this must be refilled on every load.
            dataModel.allRsDeviceList.clear();
            dataModel.allRsDeviceList.addAll(dataModel.rs1List);
            dataModel.allRsDeviceList.addAll(dataModel.rs2List);
            dataModel.allRsDeviceList.addAll(dataModel.rs3List);

            refreshData();
            if (callback != null) {
                callback.action(list);
            } else {
                loadingDialogState.hideLoadingDialog();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    public void getSgReadyInfo(Context context, Runnable runnable) {
        loadingDialogState.showLoadingDialog();
        // The callback's bean is not used. The SG Ready values are read from the shared
        // EmsDataManager config instead.
        EmsCmdManager.getParamConfig(context, bean -> {
            EmsConfigBean emsBean = EmsDataManager.getInstance().getEmsConfigBean();
            // If the config, its params or its SGReady block is missing, the fields are reset to
            // port "0" and empty name and model, so the last device's values do not remain.
            if (emsBean == null || emsBean.getParam() == null
                    || emsBean.getParam().getSGReady() == null) {
                dataModel.sgPort = "0";
                dataModel.sgDeviceName = "";
                dataModel.sgDeviceModel = "";
            } else {
                EmsParamBean.SGReadyBean sgReady = emsBean.getParam().getSGReady();
                // An empty or null port also falls back to "0", for example "" becomes "0".
                dataModel.sgPort = TextUtils.isEmpty(sgReady.getPort()) ? "0" : sgReady.getPort();
                dataModel.sgDeviceName = sgReady.getName();
                dataModel.sgDeviceModel = sgReady.getType();
            }
            refreshData();
            // A non-null runnable takes over the still-visible loading dialog and must hide it.
            if (runnable != null) {
                runnable.run();
            } else {
                loadingDialogState.hideLoadingDialog();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    public boolean checkData() {
        return true;
    }

    /**
     * Rebuilds allRsDeviceList but leaves rs1/rs2/rs3 unchanged, then registers any LAN devices
     * that are not yet added.
     */
    public void refreshLan(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDeviceConfig(context, list -> {
            dataModel.allRsDeviceList.clear();
            for(EmsDeviceBean bean : list) {
                // A single flat list is built here, unlike getDeviceConfig, which also splits the
                // devices by port.
                if (bean.isPortRs485_1() || bean.isPortRs485_2() || bean.isPortRs485_3()) {
                    dataModel.allRsDeviceList.add(bean);
                }
            }

            addLanDevice(context, list);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Sends only LAN devices whose add flag is false, as new beans that copy uuid, port and sn
     * with add set to true. This way the originals change only after the device confirms.
     */
    private void addLanDevice(Context context, List<EmsDeviceBean> allData) {
        List<EmsDeviceBean> willAddList = new ArrayList<>();
        for(EmsDeviceBean all : allData) {
            if (all.isPortLan() && !all.isAdd()) {
                EmsDeviceBean addBean = new EmsDeviceBean(all.getUuid());
                addBean.setAdd(true);
                addBean.setPort(all.getPort());
                addBean.setSn(all.getSn());
                willAddList.add(addBean);
            }
        }

        // With nothing to add, no command is sent and the LAN list is rebuilt from the data as it
        // is.
        if (willAddList.isEmpty()) {
            loadingDialogState.hideLoadingDialog();
            setLanDeviceData(allData);
            return;
        }

        EmsCmdManager.setDevices(context, new EmsConfigBean(willAddList), () -> {
            loadingDialogState.hideLoadingDialog();
            // Marks the originals as added by matching sn, so setLanDeviceData then picks them up.
            // For example, a LAN device with sn X and add=false becomes add=true and appears in
            // lanList.
            for(EmsDeviceBean all : allData) {
                for(EmsDeviceBean willAdd : willAddList) {
                    if (all.getSn().equals(willAdd.getSn())) {
                        all.setAdd(true);
                        break;
                    }
                }
            }

            setLanDeviceData(allData);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * lanList holds only devices that are both on LAN and marked added.
     */
    private void setLanDeviceData(List<EmsDeviceBean> allData) {
        dataModel.lanList.clear();
        for(EmsDeviceBean bean : allData) {
            if (bean.isPortLan() && bean.isAdd()) {
                dataModel.lanList.add(bean);
            }
        }
        refreshData();
    }

    public void removeLanDevice(Context context, EmsDeviceBean deviceBean) {
        loadingDialogState.showLoadingDialog();

        List<EmsDeviceBean> removeList = new ArrayList<>();
        // Sends a copy with add=false, keyed by the device's uuid, port and sn.
        EmsDeviceBean removeBean = new EmsDeviceBean(deviceBean.getUuid());
        removeBean.setAdd(false);
        removeBean.setPort(deviceBean.getPort());
        removeBean.setSn(deviceBean.getSn());
        removeList.add(removeBean);
        EmsCmdManager.setDevices(context, new EmsConfigBean(removeList), () -> {
            loadingDialogState.hideLoadingDialog();
            // After success, the matching entry in the shared EmsDataManager config is marked not
            // added, and lanList is rebuilt from that shared list rather than from a list passed
            // in.
            for(EmsDeviceBean all : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                for(EmsDeviceBean willAdd : removeList) {
                    if (all.getSn().equals(willAdd.getSn())) {
                        all.setAdd(false);
                        break;
                    }
                }
            }

            setLanDeviceData(EmsDataManager.getInstance().getEmsConfigBean().getDevices());
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    public void setSgPort(String value) {
        dataModel.sgPort = value;
        refreshData();
    }

    /**
     * Returns false and shows a toast if the sn is already present. A new bean has a null uuid,
     * type "pcs", and a slave address that dataModel.getAddress picks for the port.
     */
    public boolean add485Device(String sn, String port) {
        if (dataModel.isSnExist(sn)) {
            ToastUtils.showShort(R.string.local_device_added);
            return false;
        }

        EmsDeviceBean bean = new EmsDeviceBean(null);
        bean.setSn(sn);
        bean.setPort(port);
        bean.setDevicetype("pcs");
        bean.setAdd(true);
        bean.setSlave(dataModel.getAddress(port));
        if ("485_1".equals(port)) {
            dataModel.rs1List.add(bean);
        } else if ("485_2".equals(port)) {
            dataModel.rs2List.add(bean);
        } else if ("485_3".equals(port)) {
            dataModel.rs3List.add(bean);
        }

        refreshData();
        return true;
    }

    /**
     * index must be a valid position in rs1List, or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteRs1Device(int index) {
        dataModel.rs1List.remove(index);
        refreshData();
    }

    public void deleteRs2Device(int index) {
        dataModel.rs2List.remove(index);
        refreshData();
    }

    public void deleteRs3Device(int index) {
        dataModel.rs3List.remove(index);
        refreshData();
    }

    public void saveData(Context context) {
        List<EmsDeviceBean> addList = new ArrayList<>();
        addList.addAll(dataModel.rs1List);
        addList.addAll(dataModel.rs2List);
        addList.addAll(dataModel.rs3List);

        // When nothing was loaded and nothing was added, no command is sent and the success path
        // runs directly.
        if (addList.isEmpty() && dataModel.allRsDeviceList.isEmpty()) {
            setSgReady(context);
            return;
        }

        // Devices are matched by sn. For example, if loaded A,B and edited A,C, then B goes to
        // deleteList, and updateList becomes A(add), C(add), B(add=false).
        List<EmsDeviceBean> deleteList = new ArrayList<>();
        for(EmsDeviceBean originBean : dataModel.allRsDeviceList) {
            boolean exist = false;
            for(EmsDeviceBean emsBean : addList) {
                if (emsBean.getSn().equals(originBean.getSn())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                deleteList.add(originBean);
            }
        }

        List<EmsDeviceBean> updateList = new ArrayList<>();

        // The beans are the same objects held in the dataModel lists, so setAdd changes them in
        // place.
        for(EmsDeviceBean bean : addList) {
            bean.setAdd(true);
            updateList.add(bean);
        }

        for(EmsDeviceBean bean : deleteList) {
            bean.setAdd(false);
            updateList.add(bean);
        }

        loadingDialogState.showLoadingDialog(context.getString(R.string.local_is_setting));

        // Clears error marks from an earlier attempt before sending, so only the devices named in
        // this response get flagged.
        resetErrorTip(dataModel.rs1List);
        resetErrorTip(dataModel.rs2List);
        resetErrorTip(dataModel.rs3List);
        refreshData();

        EmsCmdManager.setSepDevices(context, new EmsConfigBean(updateList), () -> {
            setSgReady(context);
        }, bean -> {
            loadingDialogState.hideLoadingDialog();
            if (bean.getDevices() != null) {
                for(SepAddDeviceErrorResponse.DevicesBean errorBean : bean.getDevices()) {
                    if (TextUtils.isEmpty(errorBean.getSn())) {
                        continue;
                    }
                    setErrorTip(dataModel.rs1List, errorBean.getSn());
                    setErrorTip(dataModel.rs2List, errorBean.getSn());
                    setErrorTip(dataModel.rs3List, errorBean.getSn());
                }

                refreshData();
            } else {
                ToastUtils.showShort(R.string.local_set_failed);
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    private void resetErrorTip(List<EmsDeviceBean> rsList) {
        for(EmsDeviceBean bean : rsList) {
            bean.setShowError(false);
        }
    }

    private void setErrorTip(List<EmsDeviceBean> rsList, String sn) {
        for(EmsDeviceBean bean : rsList) {
            if (sn.equals(bean.getSn())) {
                bean.setShowError(true);
            }
        }
    }

    /**
     * Despite the name, it sends nothing. It only hides the dialog and signals that the add
     * succeeded.
     */
    private void setSgReady(Context context) {
        loadingDialogState.hideLoadingDialog();
        addDeviceSuccess.call();
    }

    public void reboot(Context context) {
        loadingDialogState.showLoadingDialog();
        // The failure path shows a toast and hides the dialog, and rebootSuccess fires only on
        // success.
        EmsCmdManager.rebootAfterAddDevice(context, () -> {
            loadingDialogState.hideLoadingDialog();
            rebootSuccess.call();
        }, () -> {
            ToastUtils.showShort(R.string.local_set_failed);
            loadingDialogState.hideLoadingDialog();
        });
    }
}
