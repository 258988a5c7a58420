/*
 * Loads, edits and reboots the devices attached to an energy management unit, for a screen that
 * lists devices as either added or new. Each public method first asks isFromNet: when a cloud
 * serial is stored it goes through the EmsNetUtils HTTP calls, and otherwise it sends local
 * commands through EmsCmdManager and reads the cached EmsConfigBean. Both paths rebuild the three
 * device lists in dataModel and publish them. Each request shows the loading dialog and hides it
 * in both its success and failure callbacks. Outcomes reach the screen through two one-shot
 * events, with failures shown as toasts.
 */
package com.norverio.connection.ems.connect_device;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectDeviceViewModel extends BaseEmsViewModel<ConnectDeviceModel> {


    /**
     * Fires after a reload requested with isShowDialog, or after a save whose result has been
     * applied to dataModel.
     */
    public SingleLiveEvent<Void> saveDeviceSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fires only when a reboot request is acknowledged, by error code "0" on the cloud path or by
     * the success callback on the local path.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * Chooses the transport for every public method: a non-empty cloud serial selects the cloud
     * API, and an empty or null one selects local commands.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Reloads the device lists, firing saveDeviceSuccessEvent afterwards only when isShowDialog is
     * true; the save methods pass true so that a reload after a removal also reports success.
     */
    public void getData(Context mContext, boolean isShowDialog) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null payload counts as success; an empty
                        // message on failure leaves the user with no toast.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            setData(response.getData());
                            if (isShowDialog) {
                                saveDeviceSuccessEvent.call();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            // Shows the cached config at once, before the device query returns, so the lists are
            // not empty while the command runs.
            setData();
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getDeviceConfig(mContext, config -> {
                loadingDialogState.hideLoadingDialog();
                // The config callback argument is not read; the fresh state is taken again from
                // the EmsDataManager cache.
                setData();
                if (isShowDialog) {
                    saveDeviceSuccessEvent.call();
                }
            }, () -> {
                // A failed query only hides the dialog, so the lists cached earlier stay on screen
                // and no toast appears.
                loadingDialogState.hideLoadingDialog();
            });
        }
    }

    /**
     * Rebuilds all three lists from a cloud payload and splits each entry by its isAdd flag. The
     * serial fills both the id and the serial slots of ConnectDevice, since cloud entries carry no
     * uuid. The remote type is mapped to the local type, and addedFlag becomes the string state.
     * For example, payload [A added, B not] gives addDeviceList [A], newDeviceList [B] and allList
     * [A, B].
     */
    private void setData(List<GetListDeviceResponse> data) {
        List<ConnectDeviceModel.ConnectDevice> newDeviceList = new ArrayList<>();
        List<ConnectDeviceModel.ConnectDevice> addDeviceList = new ArrayList<>();
        List<ConnectDeviceModel.ConnectDevice> allList = new ArrayList<>();
        for (GetListDeviceResponse item : data) {
            ConnectDeviceModel.ConnectDevice connectDevice = new ConnectDeviceModel.ConnectDevice(item.getDeviceSn(), item.getLabel(), item.getDeviceSn(), GetListDeviceResponse.getLocalDeviceType(item.getDeviceType()), String.valueOf(item.getAddedFlag()));
            allList.add(connectDevice);
            if (item.isAdd()) {
                addDeviceList.add(connectDevice);
            } else {
                newDeviceList.add(connectDevice);
            }
        }
        dataModel.setNewDeviceList(newDeviceList);
        dataModel.setAddDeviceList(addDeviceList);
        dataModel.setAllDeviceList(allList);
        // Publishes directly with setValue, so this must run on the main thread; the Rx chains
        // ensure that through observeOn(mainThread).
        _dataModel.setValue(dataModel);
    }

    /**
     * Rebuilds the lists from the locally cached config, using each bean's uuid, sn, type and
     * state as given. If the config or its device list is null, the lists keep their previous
     * contents, but refreshData is still called.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getDevices() != null) {
            List<ConnectDeviceModel.ConnectDevice> newDeviceList = new ArrayList<>();
            List<ConnectDeviceModel.ConnectDevice> addDeviceList = new ArrayList<>();
            List<ConnectDeviceModel.ConnectDevice> allList = new ArrayList<>();
            for (EmsDeviceBean item : emsConfigBean.getDevices()) {
                ConnectDeviceModel.ConnectDevice connectDevice = new ConnectDeviceModel.ConnectDevice(item.getUuid(), item.getLabel(), item.getSn(), item.getDevicetype(), item.getState());
                allList.add(connectDevice);
                if (item.isAdd()) {
                    addDeviceList.add(connectDevice);
                } else {
                    newDeviceList.add(connectDevice);
                }
            }
            dataModel.setNewDeviceList(newDeviceList);
            dataModel.setAddDeviceList(addDeviceList);
            dataModel.setAllDeviceList(allList);
        }
        refreshData();
    }

    /**
     * Marks the devices in list as added (isAdd true) or removed (isAdd false).
     */
    public void saveDevices(Context mContext, List<ConnectDeviceModel.ConnectDevice> list, boolean isAdd) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // The cloud save sends the full device set, added devices first and then new ones,
            // rather than only the changed ones. Every state must be a decimal integer string,
            // because parseInt throws on anything else before the request is made.
            List<GetListDeviceResponse> data = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice item : dataModel.addDeviceList) {
                GetListDeviceResponse bean = new GetListDeviceResponse();
                bean.setDeviceSn(item.sn);
                bean.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(item.deviceType));
                bean.setLabel(item.model);
                bean.setAddedFlag(Integer.parseInt(item.getState()));
                data.add(bean);
            }
            for (ConnectDeviceModel.ConnectDevice item : dataModel.newDeviceList) {
                GetListDeviceResponse bean = new GetListDeviceResponse();
                bean.setDeviceSn(item.sn);
                bean.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(item.deviceType));
                bean.setLabel(item.model);
                bean.setAddedFlag(Integer.parseInt(item.getState()));
                data.add(bean);
            }
            // Devices are matched by serial, and the first match wins. A selected device whose
            // serial is not in either list is skipped without notice.
            for (ConnectDeviceModel.ConnectDevice item1 : list) {
                for (GetListDeviceResponse item2 : data) {
                    if (item1.sn.equals(item2.getDeviceSn())) {
                        item2.setAdd(isAdd);
                        break;
                    }
                }
            }
            EmsNetUtils.saveEmsDevices(EmsDataManager.getInstance().getCloudEmsSn(), data)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            // A removal reloads from the server. An addition applies the payload
                            // just sent through setData(data) without a second round trip.
                            if (!isAdd) {
                                getData(mContext, true);
                            } else {
                                setData(data);
                                saveDeviceSuccessEvent.call();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // The local command carries only the selected devices, each identified by uuid and
            // carrying the new add flag.
            List<EmsDeviceBean> emsDeviceBeans = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice item : list) {
                EmsDeviceBean bean = new EmsDeviceBean(item.uuid);
                bean.setAdd(isAdd);
                emsDeviceBeans.add(bean);
            }
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setDevices(mContext, new EmsConfigBean(emsDeviceBeans), () -> {
                loadingDialogState.hideLoadingDialog();
                // A removal triggers a full local reload; an addition patches the cache and the
                // lists in memory instead.
                if (!isAdd) {
                    getData(mContext, true);
                } else {
                    // Changes the flag on the matching cached bean by serial, then
                    // refreshEmsConfigData, so later calls to setData() see the new state.
                    for (ConnectDeviceModel.ConnectDevice item : list) {
                        for (EmsDeviceBean item1 : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                            if (item.sn.equals(item1.getSn())) {
                                item1.setAdd(isAdd);
                                break;
                            }
                        }
                    }
                    EmsDataManager.getInstance().refreshEmsConfigData();
                    // Moves the selected entries from new to added. removeAll relies on equals
                    // matching the entries in newDeviceList, which holds when the caller passes
                    // elements taken from those lists.
                    dataModel.newDeviceList.removeAll(list);
                    dataModel.addDeviceList.addAll(list);
                    refreshData();
                    saveDeviceSuccessEvent.call();
                }
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }

    }

    /**
     * Sets or clears the lock on the devices in list, reusing the add/remove flow. The success
     * handling differs: a lock change is always applied in memory and never triggers a reload.
     */
    public void saveDevicesLock(Context mContext, List<ConnectDeviceModel.ConnectDevice> list, boolean isLock) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // Builds the same full cloud payload as saveDevices, so every state must again parse
            // as an integer.
            List<GetListDeviceResponse> data = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice item : dataModel.addDeviceList) {
                GetListDeviceResponse bean = new GetListDeviceResponse();
                bean.setDeviceSn(item.sn);
                bean.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(item.deviceType));
                bean.setLabel(item.model);
                bean.setAddedFlag(Integer.parseInt(item.getState()));
                data.add(bean);
            }
            for (ConnectDeviceModel.ConnectDevice item : dataModel.newDeviceList) {
                GetListDeviceResponse bean = new GetListDeviceResponse();
                bean.setDeviceSn(item.sn);
                bean.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(item.deviceType));
                bean.setLabel(item.model);
                bean.setAddedFlag(Integer.parseInt(item.getState()));
                data.add(bean);
            }
            for (ConnectDeviceModel.ConnectDevice item1 : list) {
                for (GetListDeviceResponse item2 : data) {
                    if (item1.sn.equals(item2.getDeviceSn())) {
                        item2.setLock(isLock);
                        break;
                    }
                }
            }
            EmsNetUtils.saveEmsDevices(EmsDataManager.getInstance().getCloudEmsSn(), data)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            // Re-splits the sent payload into the lists, so the lock flags set on
                            // data are what the screen shows, with no refetch.
                            setData(data);
                            saveDeviceSuccessEvent.call();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // Sends only the selected devices by uuid, each carrying the new lock flag.
            List<EmsDeviceBean> emsDeviceBeans = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice item : list) {
                EmsDeviceBean bean = new EmsDeviceBean(item.uuid);
                bean.setLock(isLock);
                emsDeviceBeans.add(bean);
            }
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setDevices(mContext, new EmsConfigBean(emsDeviceBeans), () -> {
                loadingDialogState.hideLoadingDialog();
                // Patches the lock in two places: the matching entry in addDeviceList, and the
                // matching bean in the cached config. newDeviceList is not searched, so a selected
                // device found only there is not updated in the view model.
                for (ConnectDeviceModel.ConnectDevice item : list) {
                    for (ConnectDeviceModel.ConnectDevice item1 : dataModel.addDeviceList) {
                        if (item.sn.equals(item1.sn)) {
                            item1.setLock(isLock);
                            break;
                        }
                    }
                    for (EmsDeviceBean item1 : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                        if (item.sn.equals(item1.getSn())) {
                            item1.setLock(isLock);
                            break;
                        }
                    }
                }
                // Persists the patched cache before refreshData, so a later setData() call
                // rebuilds with the new lock state.
                EmsDataManager.getInstance().refreshEmsConfigData();
                refreshData();
                saveDeviceSuccessEvent.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }

    }

    /**
     * Restarts the unit through whichever transport isFromNet selects, and signals success through
     * rebootSuccess, not saveDeviceSuccessEvent.
     */
    public void reboot(Context mContext) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            rebootSuccess.call();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.reboot(mContext, () -> {
                loadingDialogState.hideLoadingDialog();
                rebootSuccess.call();
            }, () -> {
                // On the local path the toast is shown before the dialog is hidden, the reverse of
                // the other failure handlers; both still run.
                ToastUtils.showShort(R.string.local_set_failed);
                loadingDialogState.hideLoadingDialog();
            });
        }

    }
}
