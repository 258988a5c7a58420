/*
 * Presenter for the energy-storage screens. Each method signals getStorePlantStart on the
 * ImpEneryStorage view, calls the storage service from JsonHttpClient on the io scheduler, and
 * delivers the outcome on the Android main thread. Success, judged by an error code of "0"
 * (numeric 0 for real-time data), hands the payload to the matching view method. Failures reach
 * the matching method ending in Field, with the Throwable from onError or null for a rejected
 * reply. getStorePlantInfo also turns error code "1" into a Throwable that carries the localized
 * no-data message, and that is the only use of the stored Context.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.ImpEneryStorage;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api_json.Response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api_json.Response.StoreMonthResponse;
import com.pelvenix.operation.api_json.Response.StorePlantInfoResponse;
import com.pelvenix.operation.api_json.Response.StoreYearResponse;
import com.pelvenix.operation.api_json.presenter.EneryStoragePresenter;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetStorePlantImp extends BasePresenterImpl implements EneryStoragePresenter {

    private ImpEneryStorage eneryStorage;
    /**
     * Read only to fetch the error_msg_no_data string resource in getStorePlantInfo.
     */
    private Context context;

    public GetStorePlantImp(Context context, ImpEneryStorage eneryStorage) {
        this.context = context;
        this.eneryStorage = eneryStorage;
    }

    @Override
    public void getStorePlantInfo(String userId, String plantId, String differLanguage) {
        // Every storage call, month and year included, reports the same getStorePlantStart, so
        // that signal alone does not tell the view which request began.
        eneryStorage.getStorePlantStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonStorageApiService()
                        .getStorePlantInfo(userId, plantId, AppContext.language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StorePlantInfoResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                eneryStorage.getStorePlantInfoField(e);
                            }

                            @Override
                            public void onNext(StorePlantInfoResponse storePlantInfoResponse) {
                                // Code "0" delivers the storage plant list. Code "1" becomes a
                                // Throwable whose message is the no-data string, so the view can
                                // display it. Any other code, such as "2", or a null body gets
                                // null.
                                if (storePlantInfoResponse != null && storePlantInfoResponse.getError_code().equals("0")) {
                                    eneryStorage.getStorePlantInfo(storePlantInfoResponse.getSorePlantList());
                                } else if (storePlantInfoResponse != null && storePlantInfoResponse.getError_code().equals("1")) {
                                    eneryStorage.getStorePlantInfoField(new Throwable(context.getResources().getString(R.string.error_msg_no_data)));
                                } else {
                                    eneryStorage.getStorePlantInfoField(null);
                                }
                            }
                        })
        );
    }

    /**
     * Real-time data for one station and plant. The whole response object goes to the view, not an
     * extracted list.
     */
    @Override
    public void getStoreRealTime(String stationId, String plantId, String storageStatus, String differLanguage) {
        eneryStorage.getStorePlantStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonStorageApiService()
                        .getStoreRealTime(stationId, plantId, storageStatus, AppContext.language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GetStoreRealTimeResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                eneryStorage.getStoreRealTimeField(throwable);
                            }

                            @Override
                            public void onNext(GetStoreRealTimeResponse sotre) {
                                // The real-time reply exposes its code through
                                // getRespone_error_code() as a number, so success is == 0 here
                                // rather than a string match.
                                if (sotre != null && sotre.getRespone_error_code() == 0) {

                                    eneryStorage.getStoreRealTime(sotre);
                                } else {

                                    eneryStorage.getStoreRealTimeField(null);
                                }
                            }
                        })
        );
    }

    /**
     * Monthly figures for searchTime. The caller's differeLanguage and storageStatus are passed
     * straight through to the service.
     */
    @Override
    public void getStoreMonth(String searchTime, String plantId, String campenId, String differeLanguage, String storageStatus) {
        eneryStorage.getStorePlantStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonStorageApiService()
                        .getStoreMonth(searchTime, plantId, campenId, differeLanguage, storageStatus)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StoreMonthResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                eneryStorage.getStoreMonthField(throwable);
                            }

                            @Override
                            public void onNext(StoreMonthResponse storeMonthResponse) {
                                // Only "0" counts as success; there is no separate no-data case as
                                // in getStorePlantInfo, so every other code gives
                                // getStoreMonthField(null).
                                if (storeMonthResponse != null && storeMonthResponse.getError_code().equals("0")) {
                                    eneryStorage.getStoreMonth(storeMonthResponse.getStoreMonthList());
                                } else {

                                    eneryStorage.getStoreMonthField(null);
                                }
                            }
                        })
        );
    }

    /**
     * Yearly figures, with the same parameters and the same "0"-only success rule as
     * getStoreMonth.
     */
    @Override
    public void getStoreYear(String searchTime, String plantId, String campenId, String differeLanguage, String storageStatus) {
        eneryStorage.getStorePlantStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonStorageApiService()
                        .getStoreYear(searchTime, plantId, campenId, differeLanguage, storageStatus)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<StoreYearResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                eneryStorage.getStoreYearField(e);
                            }

                            @Override
                            public void onNext(StoreYearResponse storeYearResponse) {
                                if (storeYearResponse != null && storeYearResponse.getError_code().equals("0")) {
                                    eneryStorage.getStoreYear(storeYearResponse.getStoreYearList());
                                } else {
                                    eneryStorage.getStoreYearField(null);
                                }
                            }
                        })
        );
    }

    /**
     * It only calls the base presenter's unsubcrible and adds no behaviour of its own.
     */
    @Override
    public void unsubcrible() {
        super.unsubcrible();
    }
}
