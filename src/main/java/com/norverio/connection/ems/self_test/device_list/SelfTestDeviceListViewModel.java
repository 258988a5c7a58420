/*
 * Backs a screen that lists inverters for self test, lets the user pick among them, and reads or
 * writes each one's self-test enable flag. When a cloud EMS serial number is set, the list and
 * flags come from network calls; otherwise the list comes from the local EMS config LiveData and
 * the flags come from Bluetooth command results passed to parseStatus. All methods read and change
 * one shared SelfTestDeviceListModel in place, and refreshData republishes that same object to
 * observers. A device counts as enabled when bit 3 of its status register is set.
 */
package com.norverio.connection.ems.self_test.device_list;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceByEmsSnResponse;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfTestDeviceListViewModel extends BaseConnectionViewModel {
    /**
     * 读取是否允许自检状态
     */
    public static final String READ_STATUS_BEFORE_WRITE = "READ_STATUS_BEFORE_WRITE";
    /**
     * Tag for the write command built by getWriteEnableSelfTestCmd, as READ_STATUS_BEFORE_WRITE
     * tags the single-device read.
     */
    public static final String ENABLE_SELF_TEST = "ENABLE_SELF_TEST";

    /**
     * Single mutable model shared by every method; it is never replaced, so each change must be
     * followed by refreshData for observers to see it.
     */
    private final SelfTestDeviceListModel selfTestDeviceListModel;
    private final MutableLiveData<SelfTestDeviceListModel> _selfTestDeviceListModel;

    /**
     * Fired after the local device config has been read in getData.
     */
    public SingleLiveEvent<Void> readStatusEvent = new SingleLiveEvent<>();

    /**
     * Serial number and wanted flag stored by setEnableCacheData and returned unchanged by the two
     * getters below.
     */
    private String enableCacheSn;
    private boolean enableSelfTestCache;

    public SelfTestDeviceListViewModel() {
        selfTestDeviceListModel = new SelfTestDeviceListModel();
        _selfTestDeviceListModel = new MutableLiveData<>(selfTestDeviceListModel);
    }

    /**
     * The mode is chosen again on each call, so it follows whatever cloud EMS serial number is
     * current.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * In network mode the internal LiveData is returned directly. In local mode a new
     * MediatorLiveData is built on each call that rebuilds the item list from the EMS config and
     * also forwards every refreshData.
     */
    public LiveData<SelfTestDeviceListModel> getListModeLiveData() {
        if (isFromNet()) {
            return _selfTestDeviceListModel;
        }
        MediatorLiveData<SelfTestDeviceListModel> data = new MediatorLiveData<>();
        data.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), emsConfigBean -> {
            if (emsConfigBean.getDevices() != null) {
                List<SelfTestDeviceItem> list = new ArrayList<>();
                for (EmsDeviceBean device : emsConfigBean.getDevices()) {
                    // Only added inverters whose serial passes isCh2 are listed, so every locally
                    // built item has an enable switch.
                    if (device.isInverter() && device.isAdd()) {
                        if (EmsDeviceBean.isCh2(device.getSn())) {
                            list.add(new SelfTestDeviceItem(device));
                        }
                    }
                }

                // The list is cleared only when the config has a device list; a config without one
                // republishes the model with its old items.
                selfTestDeviceListModel.selfTestDeviceItemList.clear();
                selfTestDeviceListModel.selfTestDeviceItemList.addAll(list);
            }
            data.setValue(selfTestDeviceListModel);
        });
        // Forwards selection and enable-flag changes, which only touch the internal LiveData, into
        // the merged stream.
        data.addSource(_selfTestDeviceListModel, _selfTestDeviceListModel -> data.setValue(_selfTestDeviceListModel));
        return data;
    }

    public void getData(Context context) {
        if (isFromNet()) {
            // The loading dialog is shown here and again in doOnSubscribe; every result path hides
            // it.
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.listSelfCheckDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // A response is used only when error_code is "0" and data is non-null;
                        // otherwise the list is left as it was and any server message is shown.
                        if ("0".equals(listBaseResponse.getError_code()) && listBaseResponse.getData() != null) {
                            selfTestDeviceListModel.selfTestDeviceItemList.clear();
                            // The enable map is rebuilt from the response, but selectDeviceList is
                            // not cleared here.
                            selfTestDeviceListModel.deviceEnableMap.clear();

                            List<SelfTestDeviceItem> list = new ArrayList<>();
                            for (ListSelfCheckDeviceByEmsSnResponse deviceResponse : listBaseResponse.getData()) {
                                // Network devices have no local config entry, so a bean is made
                                // with a random UUID argument and only the serial number copied
                                // in.
                                EmsDeviceBean emsDeviceBean = new EmsDeviceBean(String.valueOf(UUID.randomUUID()));
                                emsDeviceBean.setSn(deviceResponse.getDeviceSn());
                                list.add(new SelfTestDeviceItem(emsDeviceBean));
                                selfTestDeviceListModel.deviceEnableMap.put(deviceResponse.getDeviceSn(), deviceResponse.isEnableSelfTest());
                            }
                            selfTestDeviceListModel.selfTestDeviceItemList.addAll(list);
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(listBaseResponse.getError_msg())) {
                                ToastUtils.showShort(listBaseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }

        loadingDialogState.showLoadingDialog();
        // The success callback hides the dialog and fires readStatusEvent; the failure callback
        // only hides the dialog.
        EmsCmdManager.getDeviceConfig(context, s -> {
            loadingDialogState.hideLoadingDialog();
            readStatusEvent.call();
        }, () -> loadingDialogState.hideLoadingDialog());
    }

    /**
     * Builds at most one command: a multi-serial read of the enable status covering every item
     * that has a switch and a bean. Returns an empty list when no item qualifies, for example when
     * the list is still empty.
     */
    public List<SendDataBean> getReadEnableSelfTestStatusCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();

        List<String> snList = new ArrayList<>();
        for (SelfTestDeviceItem groupModel : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (groupModel.isWithEnableSwitch() && groupModel.deviceBean != null) {
                snList.add(groupModel.deviceBean.getSn());
            }
        }
        if (snList.isEmpty()) {
            return sendDataBeans;
        }

        SendDataBean sendDataBean = new SendDataBean(BleStoreParam.STORE_GET_ENABLE_ITALY_TEST);
        // Errors are ignored and not toasted, so one failing device does not block the rest;
        // per-device failures show up as error entries in parseStatus.
        sendDataBean.setIgnoreError(true);
        sendDataBean.setShowErrorToast(false);
        sendDataBean.setEmsControlSnList(snList);
        sendDataBean.setEmsMultiSendFun(true);
        sendDataBeans.add(sendDataBean);
        return sendDataBeans;
    }

    /**
     * On success the wanted value is cached; on an error code or a thrown error the opposite
     * value, !enable, is stored instead. refreshData then redraws the switch either way.
     */
    public void saveDeviceSelfCheckEnableFromNet(String emsSn, boolean enable) {
        EmsNetUtils.saveDeviceSelfCheckEnable(emsSn, enable).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(baseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);

                        //缓存
                        enableSelfTest(emsSn, enable);
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }

                        //缓存
                        enableSelfTest(emsSn, !enable);
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);

                    //缓存
                    enableSelfTest(emsSn, !enable);
                });
    }

    public void setEnableCacheData(String enableCacheSn, boolean enableSelfTestCache) {
        this.enableCacheSn = enableCacheSn;
        this.enableSelfTestCache = enableSelfTestCache;
    }

    public String getEnableCacheSn() {
        return enableCacheSn;
    }

    public boolean isEnableSelfTestCache() {
        return enableSelfTestCache;
    }

    /**
     * Reads the status of one serial number, tagged READ_STATUS_BEFORE_WRITE, before any write is
     * built.
     */
    public List<SendDataBean> getReadStatusBeforeWriteCmd(String emsSn) {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        SendDataBean sendDataBean = new SendDataBean(READ_STATUS_BEFORE_WRITE, BleStoreParam.STORE_GET_ENABLE_ITALY_TEST);
        sendDataBean.setIgnoreError(true);
        sendDataBean.setShowErrorToast(false);
        sendDataBean.setEmsControlSn(emsSn);
        sendDataBeans.add(sendDataBean);
        return sendDataBeans;
    }

    /**
     * Only bit 3 of the current status is changed, and the other bits are kept. If bit 3 already
     * matches enableSelfTest, an empty list is returned and nothing is sent. For example, with
     * enableSelfTest true and bit 3 already set, the list is empty.
     */
    public List<SendDataBean> getWriteEnableSelfTestCmd(String sn, boolean enableSelfTest, int currentStatusValue) {
        if (enableSelfTest == Utils.isBitOne(currentStatusValue, 3)) {
            return new ArrayList<>();
        }
        List<SendDataBean> sendDataBeans = new ArrayList<>();

        int newStatusValue;
        if (enableSelfTest) {
            newStatusValue = Utils.setBitOne(currentStatusValue, 3);
        } else {
            newStatusValue = Utils.setBitZero(currentStatusValue, 3);
        }

        // The new register value is turned into hex text by LocalUtils.tenTo16 and appended to the
        // set-command prefix.
        SendDataBean sendDataBean = new SendDataBean(ENABLE_SELF_TEST, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST + LocalUtils.tenTo16(newStatusValue));
        sendDataBean.setEmsControlSn(sn);
        sendDataBeans.add(sendDataBean);
        return sendDataBeans;
    }

    /**
     * Rebuilds the enable map from a multi-serial read. Entries marked error are skipped, so those
     * devices have no map entry, and isEnableSelfTest then reports them as not enabled.
     */
    public void parseStatus(List<EmsMultiSnRespDataBean> recSnList) {
        selfTestDeviceListModel.deviceEnableMap.clear();
        for (EmsMultiSnRespDataBean respDataBean : recSnList) {
            if (respDataBean.error) {
                continue;
            }
            // first register value of the response
            String value = respDataBean.recData.substring(6, 10);
            int statusValue = Integer.parseInt(value, 16);
            selfTestDeviceListModel.deviceEnableMap.put(respDataBean.sn, Utils.isBitOne(statusValue, 3));
        }

        refreshData();
    }

    /**
     * Sets the same model object again, only so that observers are told of the change.
     */
    public void refreshData() {
        _selfTestDeviceListModel.setValue(selfTestDeviceListModel);
    }

    /**
     * Matching uses EmsDeviceBean.equals through List.contains.
     */
    public boolean isDeviceSelect(EmsDeviceBean deviceBean) {
        return selfTestDeviceListModel.selectDeviceList.contains(deviceBean);
    }

    /**
     * Toggles one device in or out of the selection. The device is not checked against the enable
     * flag here.
     */
    public void changeDeviceSelectStatus(EmsDeviceBean deviceBean) {
        if (isDeviceSelect(deviceBean)) {
            selfTestDeviceListModel.selectDeviceList.remove(deviceBean);
        } else {
            selfTestDeviceListModel.selectDeviceList.add(deviceBean);
        }

        refreshData();
    }

    /**
     * Acts as a toggle: if every eligible device is already selected, everything is cleared;
     * otherwise all eligible devices are selected.
     */
    public void selectAll() {
        selectAll(!isSelectAll());
        refreshData();
    }

    /**
     * Null bean gives false. Items without a switch (serial fails isCh2) always count as enabled.
     * Items with a switch need a true map entry, so a missing entry gives false.
     */
    public boolean isEnableSelfTest(SelfTestDeviceItem item) {
        if (item.deviceBean == null) {
            return false;
        }
        if (item.isWithEnableSwitch()) {
            Boolean enable = selfTestDeviceListModel.deviceEnableMap.get(item.deviceBean.getSn());
            return enable != null && enable;
        }
        return true;
    }

    public void enableSelfTest(String sn, boolean enableSelfTest) {
        selfTestDeviceListModel.deviceEnableMap.put(sn, enableSelfTest);
        refreshData();
    }

    /**
     * True when the number of selected devices found in the item list equals the number of
     * eligible items. For example, 3 items with one switch item disabled gives 2 eligible;
     * selecting those 2 gives 2 == 2, so true. Selections not in the current list are not counted.
     * An empty list or an empty selection gives false.
     */
    public boolean isSelectAll() {
        if (selfTestDeviceListModel.selfTestDeviceItemList.isEmpty() || selfTestDeviceListModel.selectDeviceList.isEmpty()) {
            return false;
        }
        int deviceListNum = 0;
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            // The first test is redundant with isEnableSelfTest, which already returns true for
            // items without a switch. Together they count eligible items.
            if (!selfTestDeviceItem.isWithEnableSwitch() || isEnableSelfTest(selfTestDeviceItem)) {
                deviceListNum = deviceListNum + 1;
            }
        }
        int selectNum = 0;
        for (EmsDeviceBean selectDevice : selfTestDeviceListModel.selectDeviceList) {
            for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
                if (selectDevice.equals(selfTestDeviceItem.deviceBean)) {
                    selectNum = selectNum + 1;
                    break;
                }
            }
        }
        return deviceListNum == selectNum;
    }

    /**
     * Always clears the selection first, so false leaves nothing selected.
     */
    private void selectAll(boolean selectAll) {
        selfTestDeviceListModel.selectDeviceList.clear();
        if (selectAll) {
            for (SelfTestDeviceItem groupModel : selfTestDeviceListModel.selfTestDeviceItemList) {
                if (isEnableSelfTest(groupModel)) {
                    selfTestDeviceListModel.selectDeviceList.add(groupModel.deviceBean);
                }
            }

            // The toast appears only when there are items but none is enabled.
            if (selfTestDeviceListModel.selectDeviceList.isEmpty() && !selfTestDeviceListModel.selfTestDeviceItemList.isEmpty()) {
                ToastUtils.showShort(R.string.local_self_test_no_enable_device);
            }
        }
    }

    /**
     * Returns the beans of every eligible item, in list order.
     */
    public List<EmsDeviceBean> getDeviceList() {
        List<EmsDeviceBean> emsDeviceBeans = new ArrayList<>();
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (isEnableSelfTest(selfTestDeviceItem)) {
                emsDeviceBeans.add(selfTestDeviceItem.deviceBean);
            }
        }
        return emsDeviceBeans;
    }


    /**
     * Returns the selected beans in item-list order; selections that are no longer in the list are
     * left out.
     */
    public List<EmsDeviceBean> listControlDevice() {
        List<EmsDeviceBean> emsDeviceBeans = new ArrayList<>();
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (selfTestDeviceListModel.selectDeviceList.contains(selfTestDeviceItem.deviceBean)) {
                emsDeviceBeans.add(selfTestDeviceItem.deviceBean);
            }
        }
        return emsDeviceBeans;
    }

    static final class SelfTestDeviceListModel {
        public final List<SelfTestDeviceItem> selfTestDeviceItemList = new ArrayList<>();
        public final List<EmsDeviceBean> selectDeviceList = new ArrayList<>();
        /**
         * Keys are device serial numbers and values are the bit-3 enable flags. Both getData and
         * parseStatus clear and rebuild it.
         */
        public Map<String, Boolean> deviceEnableMap = new HashMap<>(4);
    }

    public static final class SelfTestDeviceItem {
        public EmsDeviceBean deviceBean;

        public SelfTestDeviceItem(EmsDeviceBean deviceBean) {
            this.deviceBean = deviceBean;
        }

        /**
         * Only serials that pass EmsDeviceBean.isCh2 have a self-test enable switch; a null bean
         * has none.
         */
        public boolean isWithEnableSwitch() {
            if (deviceBean != null) {
                return EmsDeviceBean.isCh2(deviceBean.getSn());
            }
            return false;
        }
    }
}
