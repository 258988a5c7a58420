/*
 * Presenter for the alarm screens: each public method reports a start to the ImpPlantAlarm view,
 * issues one call through the JsonHttpClient singleton's service, and routes the result back to
 * that same view. Requests run on the RxJava io scheduler and results are observed on the Android
 * main thread. A response counts as success only when its error code is "0" (or numeric 0 for the
 * alarm-name list). Any other code or a null body reaches the matching failure callback with null,
 * while transport errors pass their Throwable, so the view can tell the two apart. Each
 * subscription is handed to the base presenter's addSubscription.
 */
package com.pelvenix.operation.api_json.imp;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.ui.view.ImpPlantAlarm;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.AlarmDescriptionResponse;
import com.pelvenix.operation.api.response.AlarmDetailResponse;
import com.pelvenix.operation.api.response.AlarmEventRecordResponse;
import com.pelvenix.operation.api.response.AlarmListResponse;
import com.pelvenix.operation.api.response.AlarmTakeRecordResponse;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api_json.Response.SimleJPrimitiveResponse;
import com.pelvenix.operation.api_json.presenter.PlantAlarmPresenter;
import com.pelvenix.operation.ui.presenter.BasePresenterImpl;
import com.pelvenix.operation.utils.Utils;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPlantAlarmImp extends BasePresenterImpl implements PlantAlarmPresenter {

    /**
     * The single view that receives every start, success and failure callback from this presenter;
     * it is set once in the constructor.
     */
    private ImpPlantAlarm plantAlarm;

    public GetPlantAlarmImp(ImpPlantAlarm plantAlarm) {
        this.plantAlarm = plantAlarm;
    }

    /**
     * Loads one page of a plant's alarms as of curentTime. Unlike getAlarmList, a rejected
     * response that has a body also shows the server's error_msg as a toast before the failure
     * callback runs.
     */
    @Override
    public void plantAlarmList(String userId, String plantId, String curentTime, String pageIndex, String pageCount) {
        // getAlarmStart is called before the request is built, so the view enters its loading
        // state before any result or error can arrive.
        plantAlarm.getAlarmStart();
        // The network call runs on Schedulers.io() and the Observer methods run on the main
        // thread, which is why the view callbacks below are called directly.
        addSubscription(JsonHttpClient.getInstence().getJsonApiOperationService()
                .plantAlarmList(userId, plantId, curentTime, pageIndex, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlarmListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        plantAlarm.getPlantAlarmListField(e);
                    }

                    @Override
                    public void onNext(AlarmListResponse alarmListResponse) {
                        // Success needs a non-null body whose error_code string equals "0"; a code
                        // of "1" or "" falls through to the else branch.
                        if (alarmListResponse != null && alarmListResponse.getError_code().equals("0")) {
                            plantAlarm.getPlantAlarmList(alarmListResponse);
                        } else {
                            // A null body has no message to show, so the toast is skipped but the
                            // failure callback still fires.
                            if (alarmListResponse != null) {
                                Utils.toast(alarmListResponse.getError_msg());
                            }
                            // Passing null marks a server-side rejection, as opposed to the
                            // Throwable passed from onError.
                            plantAlarm.getPlantAlarmListField(null);
                        }
                    }
                }));

    }

    /**
     * Date-ranged alarm query, paged by pageIndex and pageCount. A rejected response reaches
     * getAlarmListField(null) only, with no toast.
     */
    @Override
    public void getAlarmList(String userId, String startTime, String endTime, String pageIndex, String plantId, String differLanguage, String pageCount) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getAlarmList(userId, startTime, endTime, pageIndex, plantId, differLanguage, pageCount)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AlarmListResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                plantAlarm.getAlarmListField(e);
                            }

                            @Override
                            public void onNext(AlarmListResponse alarmListResponse) {
                                if (alarmListResponse != null && alarmListResponse.getError_code().equals("0")) {
                                    plantAlarm.getAlarmList(alarmListResponse);
                                } else {
                                    plantAlarm.getAlarmListField(null);
                                }
                            }
                        })

        );
    }

    /**
     * Fetches one alarm. On success the response's list and detail go to the view as two separate
     * arguments.
     */
    @Override
    public void getAlarmDetail(String userId, String alarmId, String plantId) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getAlarmDetail(userId, alarmId, plantId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AlarmDetailResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                plantAlarm.getAlarmDetailField(e);
                            }

                            @Override
                            public void onNext(AlarmDetailResponse alarmDetailResponse) {
                                if (alarmDetailResponse != null && alarmDetailResponse.getError_code().equals("0")) {
                                    plantAlarm.getAlarmDetail(alarmDetailResponse.getList(), alarmDetailResponse.getDetail());
                                } else {
                                    plantAlarm.getAlarmDetailField(null);
                                }
                            }
                        })
        );
    }

    /**
     * Looks up description entries for one alarm type; only the list part of the response is
     * passed to the view.
     */
    @Override
    public void getDescriptionList(String alarmType) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getDescriptionList(alarmType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AlarmDescriptionResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                plantAlarm.getDescriptionListField(e);
                            }

                            @Override
                            public void onNext(AlarmDescriptionResponse alarmDescriptionResponse) {
                                if (alarmDescriptionResponse != null && alarmDescriptionResponse.getError_code().equals("0")) {
                                    plantAlarm.getDescriptionList(alarmDescriptionResponse.getList());
                                } else {
                                    plantAlarm.getDescriptionListField(null);
                                }

                            }
                        })
        );
    }

    /**
     * Event-record history for a plant over a start and end time, one page per pageIndex, parsed
     * as AlarmEventRecordResponse.
     */
    @Override
    public void getAlarmRecordList(String userId, String plantId, String startTime, String endTime, String pageIndex) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getAlarmRecordList(userId, plantId, startTime, endTime, pageIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AlarmEventRecordResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                plantAlarm.getAlarmRecordListField(e);
                            }

                            @Override
                            public void onNext(AlarmEventRecordResponse alarmDescriptionResponse) {
                                if (alarmDescriptionResponse != null && alarmDescriptionResponse.getError_code().equals("0")) {
                                    plantAlarm.getAlarmRecordList(alarmDescriptionResponse.getList());
                                } else {
                                    plantAlarm.getAlarmRecordListField(null);
                                }

                            }
                        })
        );
    }

    /**
     * Takes the same plant, time-range and page parameters as getAlarmRecordList, but returns
     * handling records parsed as AlarmTakeRecordResponse.
     */
    @Override
    public void getAlarmProcessList(String userId, String plantId, String startTime, String endTime, String pageIndex) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getAlarmProcessList(userId, plantId, startTime, endTime, pageIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AlarmTakeRecordResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                plantAlarm.getAlarmProcessListField(e);
                            }

                            @Override
                            public void onNext(AlarmTakeRecordResponse alarmDescriptionResponse) {
                                if (alarmDescriptionResponse != null && alarmDescriptionResponse.getError_code().equals("0")) {
                                    plantAlarm.getAlarmProcessList(alarmDescriptionResponse.getList());
                                } else {
                                    plantAlarm.getAlarmProcessListField(null);
                                }

                            }
                        })
        );
    }

    /**
     * Submits a handling entry for an alarm. Success carries no payload, so the view gets only
     * saveAlarmProcess() with no arguments.
     */
    @Override
    public void saveAlarmProcess(String alarmId, String processOpinion, String fileBit, String approveText, String userId, String differLanguage) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiOperationService()
                        .saveAlarmProcess(alarmId, processOpinion, fileBit, approveText, userId, differLanguage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SimleJPrimitiveResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                plantAlarm.saveAlarmProcessField(e);
                            }

                            @Override
                            public void onNext(SimleJPrimitiveResponse simleJPrimitiveResponse) {
                                if (simleJPrimitiveResponse != null && simleJPrimitiveResponse.getError_code().equals("0")) {
                                    plantAlarm.saveAlarmProcess();
                                } else {
                                    // The message is copied into a final local before posting,
                                    // because the Runnable can capture only effectively final
                                    // values and the response itself may be null.
                                    final String msg = simleJPrimitiveResponse == null ? null : simleJPrimitiveResponse.getError_msg();
                                    // The toast and the failure callback are posted as a separate
                                    // task on AppContext's handler, not run inside onNext itself.
                                    AppContext.getInstance().getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (msg != null) {
                                                Utils.toast(msg);
                                            }
                                            plantAlarm.saveAlarmProcessField(null);
                                        }
                                    });

                                }
                            }
                        })
        );
    }

    /**
     * Unlike the other calls, this one goes through getJsonApiService instead of
     * getJsonApiOperationService, and its reply is a generic BaseResponse holding a list of names.
     */
    @Override
    public void getAlarmNameList(String plantId, String language, String userId) {
        plantAlarm.getAlarmStart();
        addSubscription(
                JsonHttpClient.getInstence().getJsonApiService()
                        .getAlarmNameList(plantId,language,userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<List<String>>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors and server rejections both go to
                                // getAlarmNameListFaild.
                                plantAlarm.getAlarmNameListFaild(e);
                            }

                            @Override
                            public void onNext(BaseResponse<List<String>> message) {
                                // Here the error code is compared numerically with == 0, not as
                                // the string "0" used by the other alarm calls.
                                if (message != null && message.getError_code() == 0) {
                                    plantAlarm.getAlarmNameList(message.getData());
                                } else {
                                    // This uses the same capture-then-post pattern as
                                    // saveAlarmProcess. A null body posts only the failure
                                    // callback, with no toast.
                                    final String msg = message == null ? null : message.getError_msg();
                                    AppContext.getInstance().getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (msg != null) {
                                                Utils.toast(msg);
                                            }
                                            plantAlarm.getAlarmNameListFaild(null);
                                        }
                                    });

                                }
                            }
                        })
        );
    }
}
