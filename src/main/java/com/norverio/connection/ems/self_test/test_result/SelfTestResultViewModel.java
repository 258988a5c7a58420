/*
 * Keeps the self-test rows and the list of SNs still to be polled, and publishes the rows through
 * LiveData. Statuses come either from a cloud query or from parsed BLE multi-SN replies, and
 * isFromNet picks the path by whether a cloud EMS SN is set. The fragment is driven through two
 * single-fire events: readStatusEvent schedules the next read (true means after 5 s) and
 * resetSuccessEvent carries the SN of a device whose retest succeeded.
 */
package com.norverio.connection.ems.self_test.test_result;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfTestResultViewModel extends BaseConnectionViewModel {

    /**
     * A single instance that every method changes in place; refreshData re-emits this same object.
     */
    private final SelfTestResultModel selfTestResultModel;
    private final MutableLiveData<SelfTestResultModel> _selfTestResultModel;
    public LiveData<SelfTestResultModel> selfTestResultViewModelLiveData;
    /**
     * Holds the SN of the device whose BLE retest write is in flight.
     */
    private String resetDeviceSnCache;

    public SingleLiveEvent<String> resetSuccessEvent = new SingleLiveEvent<>();
    /**
     * 启动读取状态，false:立即读取，true:延迟5秒后读取
     */
    public SingleLiveEvent<Boolean> readStatusEvent = new SingleLiveEvent<>();

    public SelfTestResultViewModel() {
        selfTestResultModel = new SelfTestResultModel();
        // The LiveData starts with the empty model, so an observer gets a value as soon as it
        // subscribes.
        _selfTestResultModel = new MutableLiveData<>(selfTestResultModel);
        selfTestResultViewModelLiveData = _selfTestResultModel;
    }

    public boolean isFromNet() {
        // A non-empty cloud EMS SN selects the network path; null or "" selects BLE.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void refreshData() {
        // Setting the same instance again still notifies every active observer, which is how
        // in-place edits reach the list.
        _selfTestResultModel.setValue(selfTestResultModel);
    }

    /**
     * Example: with devices A, B and C and send errors [B], the rows become A "0", B "-1" and C
     * "0", and A and C are added to the poll list. The rows are replaced each time, but the poll
     * list is only appended to.
     */
    public void init(List<EmsDeviceBean> controlDeviceList, List<String> sendErrorSnList) {
        List<ResultItem> resultItemList = new ArrayList<>();
        for (EmsDeviceBean item : controlDeviceList) {
            ResultItem resultItem = new ResultItem();
            resultItem.deviceBean = item;
            if (sendErrorSnList.contains(item.getSn())) {
                resultItem.status = ResultItem.STATUS_FAIL;
            } else {
                selfTestResultModel.readStatusSnList.add(item.getSn());
            }
            resultItemList.add(resultItem);
        }
        selfTestResultModel.resultItems.clear();
        selfTestResultModel.resultItems.addAll(resultItemList);
        refreshData();
    }

    @SuppressLint("CheckResult")
    public void getStatusFromNet(List<String> readStatusSnList) {
        // The request runs on the io scheduler, and its result is handled on the main thread; the
        // loading dialog appears when the request is subscribed.
        EmsNetUtils.listSelfCheckDeviceStatus(readStatusSnList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only error_code "0" with data updates anything; each entry sets the raw
                    // state on the first row with the same SN.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        for (ListSelfCheckDeviceStatusResponse datum : response.getData()) {
                            for (ResultItem resultItem : selfTestResultModel.resultItems) {
                                if (datum.getDeviceSn().equals(resultItem.deviceBean.getSn())) {
                                    resultItem.status = datum.getState();
                                    break;
                                }
                            }
                        }
                        refreshData();
                    }
                    // Whether or not the response was usable, the next read is scheduled for 5 s
                    // later; a failure in the throwable branch does the same.
                    readStatusEvent.setValue(true);
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    readStatusEvent.setValue(true);
                });
    }

    public void parseStatus(List<EmsMultiSnRespDataBean> datas) {
        for (EmsMultiSnRespDataBean bean : datas) {
            for (ResultItem resultItem : selfTestResultModel.resultItems) {
                if (bean.sn.equals(resultItem.deviceBean.getSn())) {
                    // Takes the four characters at indices 6 to 9 of the reply. A recData shorter
                    // than 10 characters throws StringIndexOutOfBoundsException.
                    String status = bean.recData.substring(6, 10);
                    resultItem.status = LocalUtils.unit16TO10_int(status);
                    break;
                }
            }
        }
        refreshData();
    }

    @SuppressLint("CheckResult")
    public void saveDeviceSelfCheck(String sn, String selfTestType) {
        // Only error_code "0" emits resetSuccessEvent. On any other outcome the loading dialog is
        // simply hidden, and no poll is rescheduled here.
        EmsNetUtils.saveDeviceSelfCheck(sn, selfTestType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        resetSuccessEvent.setValue(sn);
                    }
                }, throwable -> loadingDialogState.hideLoadingDialog());
    }


    public List<String> getReadStatusSnList() {
        // Returns the model's own list, so any change a caller makes affects later polls.
        return selfTestResultModel.readStatusSnList;
    }

    public void setResetDeviceSnCache(String resetDeviceSnCache) {
        this.resetDeviceSnCache = resetDeviceSnCache;
    }

    public String getResetDeviceSnCache() {
        return resetDeviceSnCache;
    }

    public void addReadStatusSn(String sn) {
        // Null, empty and already-queued SNs are ignored, so each SN is polled at most once per
        // run.
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        if (!selfTestResultModel.readStatusSnList.contains(sn)) {
            selfTestResultModel.readStatusSnList.add(sn);
        }
    }

    public final static class SelfTestResultModel {
        public List<ResultItem> resultItems = new ArrayList<>();
        public List<String> readStatusSnList = new ArrayList<>();
    }

    /**
     * Any status other than "-1", "0" or "1" counts as success, so a device state from the cloud
     * or BLE that is outside these three values shows as passed.
     */
    public static final class ResultItem {
        public static final String STATUS_FAIL = "-1";
        public static final String STATUS_INIT = "0";
        public static final String STATUS_TESTING = "1";

        public EmsDeviceBean deviceBean;
        /**
         * Every row starts in the init state until a fail mark or a status read changes it.
         */
        public String status = "0";

        public boolean isTesting() {
            return STATUS_TESTING.equals(status);
        }

        public boolean isInit() {
            return STATUS_INIT.equals(status);
        }

        public boolean isFail() {
            return STATUS_FAIL.equals(status);
        }

        public boolean isSuccess() {
            return !isFail() && !isInit() && !isTesting();
        }
    }
}
