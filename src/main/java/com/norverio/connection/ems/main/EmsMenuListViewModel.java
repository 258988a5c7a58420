/*
 * Holds the state behind the EMS menu screen in one mutable ListModel, which is filled in place
 * and republished through _listModel. setMenuData recomputes the ordered menu keys, filters them
 * through EmsDataManager's permissions and publishes the model. In remote mode, permissions and
 * header data come from EmsNetUtils requests. In Bluetooth mode, device details come from
 * EmsDataManager's config LiveData, and getData runs EmsCmdManager commands. getMenuPermission is
 * the entry point: it fetches permissions over the network when needed, then optionally calls
 * getData. Every request shows the loading dialog and hides it on each exit path.
 */
package com.norverio.connection.ems.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsMenuListViewModel extends BaseConnectionViewModel {
    /**
     * The same instance is mutated and re-set on every update, so observers always receive this
     * object and must read its fields when the update arrives.
     */
    private final ListModel listModel = new ListModel();
    private final MutableLiveData<ListModel> _listModel = new MediatorLiveData<>();
    /**
     * Set by the activity before anything else is called; a non-empty value means remote mode.
     */
    public String emsSn;

    /**
     * The branch is chosen from emsSn at call time. Remote mode returns _listModel directly;
     * Bluetooth mode builds a new mediator on each call that merges config updates with
     * _listModel.
     */
    public LiveData<ListModel> getListModeLiveData() {
        if (isFromNet()) {
            //网络进入
            return _listModel;
        } else {
            //蓝牙进入
            MediatorLiveData<ListModel> listModelLiveData = new MediatorLiveData<>();
            // Each config emission copies the name and serial, recounts devices, then calls
            // setMenuData, whose _listModel update is forwarded by the second source below.
            listModelLiveData.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), (Observer<EmsConfigBean>) emsConfig -> {
                listModel.deviceName = emsConfig.getEmsName();
                listModel.deviceSn = emsConfig.getEmsSn();
                // When the config has no safety type, the earlier safety value is kept.
                if (emsConfig.getParam() != null && emsConfig.getParam().getSafetyType() != null) {
                    listModel.safety = emsConfig.getParam().getSafetyType().getHexType();
                }
                // Counts are reset first so repeated emissions do not accumulate; with a null
                // device list they stay 0 and isOnlyCm1 keeps its previous value.
                listModel.addDeviceCount = 0;
                listModel.notAddDeviceCount = 0;
                listModel.totalDeviceCount = 0;
                if (emsConfig.getDevices() != null) {
                    // This starts true and turns false as soon as one added inverter fails isCM1.
                    // For example, an added CM1 inverter followed by an added non-CM1 inverter
                    // gives true, then false. With no added inverters it stays true.
                    listModel.isOnlyCm1 = true;
                    listModel.totalDeviceCount = emsConfig.getDevices().size();
                    for (EmsDeviceBean emsDeviceBean : emsConfig.getDevices()) {
                        if (emsDeviceBean.isAdd()) {
                            listModel.addDeviceCount += 1;
                        } else {
                            listModel.notAddDeviceCount += 1;
                        }
                        if (emsDeviceBean.isInverter() && emsDeviceBean.isAdd()) {
                            listModel.isOnlyCm1 = listModel.isOnlyCm1 && EmsDeviceBean.isCM1(emsDeviceBean.getSn());
                        }
                    }
                }
                setMenuData();
            });
            // Forwards every _listModel value, including those from setSafety and
            // getMenuPermission, not just those set off by config changes.
            listModelLiveData.addSource(_listModel, new Observer<ListModel>() {
                @Override
                public void onChanged(ListModel listModel) {
                    listModelLiveData.setValue(listModel);
                }
            });
            return listModelLiveData;
        }
    }

    /**
     * A null or empty serial means Bluetooth mode.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(emsSn);
    }

    /**
     * In remote mode, a successful response fills the header fields and counts and republishes the
     * model without rebuilding menuKeyList. In Bluetooth mode, the param-config command chains
     * into getDevice on success; its results are not written into listModel here.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            //从远程入口进入
            EmsNetUtils.getEmsInfo(emsSn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(
                            () -> loadingDialogState.showLoadingDialog()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Success requires error_code "0" and non-null data; any other
                                // response only shows its error message, if one is given.
                                if ("0".equals(response.getError_code()) && response.getData() != null) {
                                    listModel.deviceName = response.getData().getEmsType();
                                    listModel.deviceSn = response.getData().getEmsSn();
                                    listModel.addDeviceCount = response.getData().getDirectDeviceAdded();
                                    listModel.notAddDeviceCount = response.getData().getDirectDeviceNotAdded();
                                    listModel.totalDeviceCount = response.getData().getDirectDeviceTotal();
                                    _listModel.setValue(listModel);
                                } else if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                    );
        } else {
            //从蓝牙入口进入
            loadingDialogState.showLoadingDialog();
            // The loading dialog stays up through both commands and is hidden by getDevice or by
            // either failure callback.
            EmsCmdManager.getParamConfig(
                    context,
                    paramConfigBean -> getDevice(context),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    }
            );
        }
    }

    /**
     * Fetches permissions over the network in remote mode, or when BleDataManager's goto type
     * equals 1; otherwise it rebuilds the menu from the permission EmsDataManager already holds.
     * isNeedData decides whether getData follows.
     */
    public void getMenuPermission(Context context, boolean isNeedData) {
        if (BleDataManager.getInstance().getGotoType() == 1
                || isFromNet()) {
            //从远程入口进入
            String emsSn;
            // In remote mode the serial comes from EmsDataManager, set by the activity. Otherwise
            // it comes from the loaded config, or is "" when no config exists yet.
            if (isFromNet()) {
                emsSn = EmsDataManager.getInstance().getCloudEmsSn();
            } else {
                EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
                emsSn = emsConfigBean != null ? emsConfigBean.getEmsSn() : "";
            }
            EmsNetUtils.getEmsMenuList(emsSn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(
                            () -> loadingDialogState.showLoadingDialog()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if ("0".equals(response.getError_code()) && response.getData() != null) {
                                    EmsPermission emsPermission = new EmsPermission(response.getData());
                                    //权限配置
                                    EmsDataManager.getInstance().setPermission(emsPermission);
                                    // When getData follows, the dialog is left showing and
                                    // getData's own callbacks hide it.
                                    if (isNeedData) {
                                        getData(context);
                                    } else {
                                        loadingDialogState.hideLoadingDialog();
                                    }
                                    // This runs right away with whatever device fields are
                                    // present; a following getData republishes the model when its
                                    // data arrives.
                                    setMenuData();
                                } else {
                                    loadingDialogState.hideLoadingDialog();
                                    if (!TextUtils.isEmpty(response.getError_msg())) {
                                        ToastUtils.showShort(response.getError_msg());
                                    }
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                    );
        } else {
            //从蓝牙入口进入
            setMenuData();
            if (isNeedData) {
                getData(context);
            }
        }
    }

    /**
     * The order of keys added here becomes the row order. Remote mode omits network settings and
     * always includes self-test; Bluetooth mode includes self-test only when isWithSelfTest is
     * true.
     */
    private void setMenuData() {
        List<String> tempMenuList = new ArrayList<>();
        if (isFromNet()) {
            tempMenuList.add("REMOTE_NLM_DEVICE_INFO");
            tempMenuList.add("REMOTE_NLM_DEVICE_LIST");
            tempMenuList.add("REMOTE_NLM_WIRING_MODE");
            tempMenuList.add("REMOTE_NLM_SAFETY_SETTINGS");
            tempMenuList.add("REMOTE_NLM_STRATEGY_SETTINGS");
            tempMenuList.add("REMOTE_NLM_DIESEL_SETTINGS");
            tempMenuList.add("REMOTE_NLM_TEST");
            tempMenuList.add("REMOTE_NLM_MORE_SETTINGS");
        } else {
            tempMenuList.add("REMOTE_NLM_DEVICE_INFO");
            tempMenuList.add("REMOTE_NLM_NETWORK_SETTINGS");
            tempMenuList.add("REMOTE_NLM_DEVICE_LIST");
            tempMenuList.add("REMOTE_NLM_WIRING_MODE");
            tempMenuList.add("REMOTE_NLM_SAFETY_SETTINGS");
            tempMenuList.add("REMOTE_NLM_STRATEGY_SETTINGS");
            tempMenuList.add("REMOTE_NLM_DIESEL_SETTINGS");
            if (listModel.isWithSelfTest()) {
                tempMenuList.add("REMOTE_NLM_TEST");
            }
            tempMenuList.add("REMOTE_NLM_MORE_SETTINGS");
        }

        // The list is cleared and refilled in place because the published ListModel holds this
        // same list object.
        listModel.menuKeyList.clear();
        listModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(tempMenuList));

        // Must run on the main thread. Its callers here run from LiveData observers, main-thread
        // Rx callbacks or the activity's main-thread event handler.
        _listModel.setValue(listModel);
    }

    /**
     * Used in Bluetooth mode after a safety change; rebuilding the menu re-evaluates the self-test
     * entry.
     */
    public void setSafety(String safety) {
        listModel.safety = safety;

        setMenuData();
    }

    /**
     * The device list is not kept here, and the loading dialog is hidden on both success and
     * failure.
     */
    public void getDevice(Context context) {
        EmsCmdManager.getDeviceConfig(
                context,
                deviceList -> {
                    loadingDialogState.hideLoadingDialog();
                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                }
        );
    }

    /**
     * A plain holder shared by both modes. Fields not filled by the current mode keep their
     * defaults (0, null, false).
     */
    static final class ListModel {
        public String deviceName;
        public String deviceSn;

        public int addDeviceCount;
        public int notAddDeviceCount;
        public int totalDeviceCount;

        public List<String> menuKeyList = new ArrayList<>();
        public boolean isOnlyCm1;
        public String safety;

        /**
         * Self-test is offered only when the config is not CM1-only and SafeTypeUtil classes the
         * safety type as Italian. For example, if isOnlyCm1 is true, the result is false whatever
         * the safety type is.
         */
        public boolean isWithSelfTest() {
            return !isOnlyCm1 && SafeTypeUtil.isItalySafeType(safety);
        }
    }
}
