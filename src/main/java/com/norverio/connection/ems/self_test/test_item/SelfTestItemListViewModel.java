/*
 * Provides the self-test item list and the cloud way of starting a test. startTestFromNet sends
 * one save request per sn and counts replies, treating success and failure alike. When the count
 * reaches the number of devices, it hides the loading dialog and fires startTestFinishEvent. The
 * nested model builds the items from LocalUtils.getSelfTestList, numbered from 1.
 */
package com.norverio.connection.ems.self_test.test_item;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfTestItemListViewModel extends BaseConnectionViewModel {

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    private final SelfTestItemListModel selfTestItemListModel = new SelfTestItemListModel();
    /**
     * The same model instance is always republished; refreshData only re-sets it to trigger
     * observers.
     */
    private final MutableLiveData<SelfTestItemListModel> _selfTestItemListModel = new MutableLiveData<>(selfTestItemListModel);
    public LiveData<SelfTestItemListModel> selfTestItemListViewModelLiveData = _selfTestItemListModel;
    public void refreshData() {
        _selfTestItemListModel.setValue(selfTestItemListModel);
    }

    // 开始自检完成
    public SingleLiveEvent<Void> startTestFinishEvent = new SingleLiveEvent<>();

    public void startTestFromNet(List<String> snList, String value) {
        // The counters are reset for each run. With 3 sns, the finish event fires on the third
        // reply.
        testDeviceCount = snList.size();
        startTestNum = 0;
        loadingDialogState.showLoadingDialog();
        for (String sn : snList) {
            saveDeviceSelfCheck(sn, value);
        }
        // With no sns no request is sent, so the check runs here: 0 equals 0 and the flow finishes
        // at once.
        if (snList.isEmpty()) {
            checkFinish();
        }
    }

    private int testDeviceCount;
    private int startTestNum;

    private void saveDeviceSelfCheck(String deviceSn, String testValue) {
        EmsNetUtils.saveDeviceSelfCheck(deviceSn, testValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    // The response is not inspected; a success and an error both count as one
                    // finished device.
                    startTestNum++;
                    checkFinish();
                }, throwable -> {
                    startTestNum++;
                    checkFinish();
                });
    }

    private void checkFinish() {
        // Replies are delivered on the main thread, so the counter is only changed there and this
        // equality check sees each increment in order.
        if (startTestNum == testDeviceCount) {
            loadingDialogState.hideLoadingDialog();
            startTestFinishEvent.call();
        }
    }

    static final class SelfTestItemListModel {

        /**
         * Each name becomes an item whose value is its 1-based index as a string; a list of two
         * names gives values "1" and "2".
         */
        public List<DataCommonBean> getTestItemList() {
            List<String> selfTestList = LocalUtils.getSelfTestList();
            List<DataCommonBean> testItemList = new ArrayList<>();
            for (int i = 0, size = selfTestList.size(); i < size; i++) {
                testItemList.add(new DataCommonBean(selfTestList.get(i), String.valueOf(i + 1)));
            }
            return testItemList;
        }

    }

}
