/*
 * Holds one ResultItem per device together with its status string, and republishes the same list
 * through resultItemsLiveData after every change. Status comes either from the cloud
 * (getStatusFromNet) or from parsed local replies (parseStatus). Both match items by sn.
 * readStatusEvent tells the fragment when to schedule its next read.
 */
package com.norverio.connection.ems.self_test.report_device_list;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.ems.self_test.test_result.SelfTestResultViewModel;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportDeviceListViewModel extends BaseConnectionViewModel {

    /**
     * Cloud mode is chosen whenever the cloud EMS sn is non-empty; the fragment uses this to pick
     * the read path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    private final List<SelfTestResultViewModel.ResultItem> resultItems = new ArrayList<>();
    /**
     * Every update re-sets this same list instance; setValue still notifies observers, so the
     * adapter redraws.
     */
    private final MutableLiveData<List<SelfTestResultViewModel.ResultItem>> _resultItems = new MutableLiveData<>(resultItems);
    public LiveData<List<SelfTestResultViewModel.ResultItem>> resultItemsLiveData = _resultItems;
    public void refreshData() {
        _resultItems.setValue(resultItems);
    }

    public SingleLiveEvent<Boolean> readStatusEvent = new SingleLiveEvent<>();

    public void init(List<EmsDeviceBean> emsDeviceBeanList) {
        resultItems.clear();

        for (EmsDeviceBean emsDeviceBean : emsDeviceBeanList) {
            SelfTestResultViewModel.ResultItem resultItem = new SelfTestResultViewModel.ResultItem();
            resultItem.deviceBean = emsDeviceBean;
            // Every item starts with an empty status until a read fills it in.
            resultItem.status = "";
            resultItems.add(resultItem);
        }

        refreshData();
    }

    public void getStatusFromNet(List<String> snList) {
        // The request runs on the io scheduler and results arrive on the main thread. The loading
        // dialog shows on subscribe and is hidden on both success and error.
        EmsNetUtils.listSelfCheckDeviceStatus(snList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();

                    // Rows change only when error_code is "0" and data is present. Every reply,
                    // and every error, posts true so the fragment polls again in 5 s.
                    if (("0").equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                        for (ListSelfCheckDeviceStatusResponse listSelfCheckDeviceStatusResponse : baseResponse.getData()) {
                            for (SelfTestResultViewModel.ResultItem resultItem : resultItems) {
                                // Each response updates the first item with the same sn; responses
                                // with no matching item are ignored.
                                if (listSelfCheckDeviceStatusResponse.getDeviceSn().equals(resultItem.deviceBean.getSn())) {
                                    resultItem.status = listSelfCheckDeviceStatusResponse.getState();
                                    break;
                                }
                            }
                        }

                        refreshData();
                    }

                    readStatusEvent.setValue(true);
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    readStatusEvent.setValue(true);
                });
    }

    /**
     * Items without a deviceBean are skipped; duplicate sns are kept as they are.
     */
    public List<String> getReadStatusSnList() {
        List<String> snList = new ArrayList<>();
        for (SelfTestResultViewModel.ResultItem resultItem : resultItems) {
            if (resultItem.deviceBean != null) {
                snList.add(resultItem.deviceBean.getSn());
            }
        }
        return snList;
    }

    public void parseStatus(List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeanList) {
        for (EmsMultiSnRespDataBean emsMultiSnRespDataBean : emsMultiSnRespDataBeanList) {
            for (SelfTestResultViewModel.ResultItem resultItem : resultItems) {
                if (emsMultiSnRespDataBean.sn.equals(resultItem.deviceBean.getSn())) {
                    // The status is the four characters at indexes 6 to 9 of recData, converted by
                    // LocalUtils.unit16TO10_int. recData therefore needs at least 10 characters,
                    // or substring throws.
                    resultItem.status = LocalUtils.unit16TO10_int(emsMultiSnRespDataBean.recData.substring(6, 10));
                    break;
                }
            }
        }

        refreshData();
    }

}
