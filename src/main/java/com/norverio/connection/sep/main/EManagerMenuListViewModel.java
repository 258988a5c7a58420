/*
 * Supplies EManagerMenuListActivity with a menu model that holds the permitted menu keys plus a
 * device name and serial number. It works in cloud mode, when a cloud serial number is stored, or
 * in local mode otherwise. One ListModel instance is changed in place and republished through
 * _listModel, and in local mode the name and serial also arrive from the shared EMS config live
 * data. The menu fetch can chain into a data fetch, and whichever step ends the chain hides the
 * loading dialog. A separate path reads the device's inverter type config, fetches the server's
 * and writes the server version back when the two differ.
 */
package com.norverio.connection.sep.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerMenuListViewModel extends BaseConnectionViewModel {
    /**
     * Local mode builds a new MediatorLiveData on every call, merging EMS config updates with menu
     * updates; cloud mode returns _listModel directly.
     */
    public LiveData<ListModel> getListModeLiveData() {
        if (isFromNet()) {
            return _listModel;
        }
        MediatorLiveData<ListModel> data = new MediatorLiveData<>();
        data.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), emsConfigBean -> {
            // Writes into the shared listModel, so later menu publications carry this name and
            // serial too.
            listModel.deviceName = emsConfigBean.getEmsName();
            listModel.deviceSn = emsConfigBean.getEmsSn();
            data.setValue(listModel);
        });
        data.addSource(_listModel, listModel -> {
            data.setValue(listModel);
        });
        return data;
    }


    /**
     * Cloud mode means a non-empty stored cloud serial number, and null or "" means local mode.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            // In cloud mode the name is set from the EMS type and the serial from the reply. If
            // the error code is not "0" or the data is null, only a non-empty error message is
            // toasted.
            EmsNetUtils.getEmsInfo(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                            listModel.deviceName = baseResponse.getData().getEmsType();
                            listModel.deviceSn = baseResponse.getData().getEmsSn();
                            _listModel.setValue(listModel);
                        } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            // In local mode the device parameter config is read, and success only hides the dialog
            // without touching listModel here.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, emsConfigBean -> {
                loadingDialogState.hideLoadingDialog();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }


    public void getMenuPermission(Context context, boolean needGetData) {
        // In local mode with a gotoType other than 1, the server menu fetch is skipped and the
        // menu is built at once by setMenuData.
        if (BleDataManager.getInstance().getGotoType() != 1 && !isFromNet()) {
            setMenuData();
            if (needGetData) {
                getData(context);
            }
            return;
        }

        String sn;
        if (isFromNet()) {
            sn = EmsDataManager.getInstance().getCloudEmsSn();
        } else {
            EmsConfigBean model = EmsDataManager.getInstance().getEmsConfigBean();
            // A missing config sends an empty serial number to the menu request.
            sn = model != null ? model.getEmsSn() : "";
        }
        EmsNetUtils.getEmsMenuList(sn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                        EmsPermission permission = new EmsPermission(baseResponse.getData());
                        EmsDataManager.getInstance().setPermission(permission);
                        // When data is also wanted, the dialog stays up and getData takes over
                        // hiding it.
                        if (needGetData) {
                            getData(context);
                        } else {
                            loadingDialogState.hideLoadingDialog();
                        }
                        // The menu is rebuilt only after the new permission is stored, so
                        // filterMenu sees it.
                        setMenuData();
                    } else {
                        loadingDialogState.hideLoadingDialog();
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }


    /**
     * Cloud and local modes list different candidate keys, each in display order. Local mode adds
     * network settings and, when the server supports it, firmware upgrade. The candidates pass
     * through filterMenu before they are published.
     */
    private void setMenuData() {
        List<String> itemList = new ArrayList<>();
        if (isFromNet()) {
            itemList.add("REMOTE_NLM_DEVICE_INFO_1");
            itemList.add("REMOTE_NLM_DEVICE_LIST");
            itemList.add("REMOTE_NLM_WIRING_MODE");
            itemList.add("REMOTE_NLM_BATCH_SETTINGS");
            itemList.add("REMOTE_NLM_MORE_SETTINGS");
        } else {
            itemList.add("REMOTE_NLM_DEVICE_INFO_1");
            itemList.add("REMOTE_NLM_NETWORK_SETTINGS");
            itemList.add("REMOTE_NLM_DEVICE_LIST");
            itemList.add("REMOTE_NLM_WIRING_MODE");
            itemList.add("REMOTE_NLM_BATCH_SETTINGS");
            if (UpgradeInfoConstants.hasServerEmsFirmwareUpgradeFun()) {
                itemList.add("REMOTE_NLM_FIRMWARE_UPGRADE");
            }
            itemList.add("REMOTE_NLM_MORE_SETTINGS");
        }
        // Clearing first stops repeated calls from appending duplicate keys.
        listModel.menuKeyList.clear();
        listModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(itemList));
        _listModel.setValue(listModel);
    }

    static final class ListModel {
        /**
         * Created once and refilled in place, never replaced.
         */
        public List<String> menuKeyList = new ArrayList<>();
        public String deviceName;
        public String deviceSn;
    }

    private final ListModel listModel = new ListModel();
    /**
     * Declared as MutableLiveData but built as a MediatorLiveData; only setValue is used on it,
     * and always from main-thread callbacks.
     */
    private final MutableLiveData<ListModel> _listModel = new MediatorLiveData<>();

    /**
     * 读取设备的逆变器类型配置，并从服务器获取配置进行比对
     */
    public void getInvTypeConfig(Context context) {
        // The server is queried only after the device read succeeds, using the cloud serial number
        // in cloud mode or the local module serial otherwise. Failures at either step are ignored.
        EmsCmdManager.getInvTypeConfig(context, invTypeBean -> {
            EmsNetUtils.getEmsInvTypeConfig(isFromNet() ?
                            EmsDataManager.getInstance().getCloudEmsSn() : EmsDataManager.getInstance().getLocalModuleSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                            setInvTypeConfig(context, invTypeBean, baseResponse.getData());
                        }
                    }, throwable -> {

                    });
        }, () -> {

        });
    }

    /**
     * 服务器配置有效且与设备配置不同时，下发逆变器类型配置
     */
    public void setInvTypeConfig(Context context, EmsInvTypeBean oldBean, EmsInvTypeBean newBean) {
        // A null bean, a null list or an empty list ends here, so an empty server config never
        // overwrites the device's.
        if (newBean == null || newBean.getInvTypeList() == null || newBean.getInvTypeList().isEmpty()) {
            return;
        }
        if (newBean.equals(oldBean)) {
            return;
        }
        // Both result callbacks are empty, so this screen sees no difference between a failed
        // write and a successful one.
        EmsCmdManager.setInvTypeConfig(context, newBean, () -> {

        }, () -> {

        });
    }
}
