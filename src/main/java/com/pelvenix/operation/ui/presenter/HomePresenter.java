/*
 * Loads the home screen's four figures: menu list, plant energy, plant status counts and alarm
 * counts. Each public method guards its own subscription and starts its call on the io scheduler
 * through request(). On the main thread it hands a "0" reply to the view or reports getFailed.
 * After a completion or an error, request() ends with getNetCompleted carrying that request's
 * index, which lets the view advance its chain. onDestroy cancels all four.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetAppIndexMenuListResponse;
import com.pelvenix.operation.api.response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api.response.GetIndexPlantElecResponse;
import com.pelvenix.operation.api.response.GetIndexPlantNumResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.share.SaltEnCodeHelper;
import com.pelvenix.operation.ui.view.IOperationView;
import com.pelvenix.operation.utils.AppLog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home page figures. The requests run one after another: each one, answered or failed, reports
 * its IOperationView index through getNetCompleted, and the view starts the next from it
 * (menu, energy, plant status, alarms).
 */
public class HomePresenter extends IPresenter<IOperationView> {
    /**
     * One subscription per request, so the four calls can run at the same time, but none of them
     * twice.
     */
    private Subscription menuSubscription;
    private Subscription plantElecSubscription;
    private Subscription plantNumSubscription;
    private Subscription alarmNumSubscription;

    public HomePresenter(IOperationView iView) {
        super(iView);
    }

    /**
     * uid() and token() read the current user on every call, so each request uses whatever session
     * is signed in at that moment.
     */
    private String uid() {
        return AuthManager.getInstance().getUser().getUserUid();
    }

    private String token() {
        return AuthManager.getInstance().getUser().getToken();
    }

    /**
     * True while a request is in flight. RxJava unsubscribes after the terminal event, so a
     * finished request reads as not running.
     */
    private static boolean running(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }

    /**
     * Wraps a call so that each caller supplies only its success handling: onNext is delegated,
     * while completion and errors are handled here for all four requests. Example: the energy call
     * times out, so onError logs it, calls getFailed, then getNetCompleted(IndexPlantElec). An
     * exception thrown inside the delegated onNext is routed by RxJava to that same onError.
     */
    private <T> Subscription request(Observable<T> observable, int doneIndex, Observer<T> onNext) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                        iView.getNetCompleted(doneIndex);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getFailed();
                        // Reported after getFailed so that a failed step still lets the chain move
                        // on.
                        iView.getNetCompleted(doneIndex);
                    }

                    @Override
                    public void onNext(T t) {
                        onNext.onNext(t);
                    }
                });
    }

    /**
     * 首页菜单
     */
    public void getAppIndexMenuList() {
        // A dropped call sends no getNetCompleted; the request already running reports its index
        // when it ends.
        if (running(menuSubscription)) {
            return;
        }
        // Only the menu request, the first of the chain, signals the start to the view.
        iView.getStarted();
        // The menu call takes its credentials as a passKey/token map passed through
        // SaltEnCodeHelper, unlike the other three, which pass uid and token directly.
        Map<String, Object> map = new HashMap<>();
        map.put("passKey", uid());
        map.put("token", token());
        menuSubscription = request(JsonHttpClient.getInstence().getJsonApiService()
                        .getAppIndexMenuList(SaltEnCodeHelper.toEncodeMap(map)), IOperationView.IndexMenuList,
                new SimpleObserver<GetAppIndexMenuListResponse>() {
                    @Override
                    public void onNext(GetAppIndexMenuListResponse response) {
                        if ("0".equals(response.getErrorCode())) {
                            iView.getAppIndexMenuListSuccess(response.getData());
                        } else {
                            // A code other than "0" is only logged here and getFailed is not
                            // called, though getNetCompleted still follows through onCompleted.
                            AppLog.e(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 电站发电量
     */
    public void getIndexPlantElec() {
        if (running(plantElecSubscription)) {
            return;
        }
        plantElecSubscription = request(JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getIndexPlantElec(uid(), token()), IOperationView.IndexPlantElec,
                new SimpleObserver<GetIndexPlantElecResponse>() {
                    @Override
                    public void onNext(GetIndexPlantElecResponse response) {
                        // A "0" code with null data also counts as a failure.
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            iView.getIndexPlantElecSuccess(response.getData());
                        } else {
                            iView.getFailed();
                        }
                    }
                });
    }

    /**
     * 电站状态统计
     */
    public void getIndexPlantNum() {
        if (running(plantNumSubscription)) {
            return;
        }
        plantNumSubscription = request(JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getIndexPlantNum(uid(), token()), IOperationView.IndexPlantNum,
                new SimpleObserver<GetIndexPlantNumResponse>() {
                    @Override
                    public void onNext(GetIndexPlantNumResponse response) {
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            // The whole response goes to the view here and for alarms, whereas the
                            // energy request passes only its data.
                            iView.getIndexPlantNumSuccess(response);
                        } else {
                            iView.getFailed();
                        }
                    }
                });
    }

    /**
     * 告警统计
     */
    public void getIndexAlarmNum() {
        if (running(alarmNumSubscription)) {
            return;
        }
        alarmNumSubscription = request(JsonHttpClient.getInstence().getJsonApiOperationService()
                        .getIndexAlarmNum(uid(), token()), IOperationView.IndexAlarmNum,
                new SimpleObserver<GetIndexAlarmNumResponse>() {
                    @Override
                    public void onNext(GetIndexAlarmNumResponse response) {
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            iView.getIndexAlarmNumSuccess(response);
                        } else {
                            iView.getFailed();
                        }
                    }
                });
    }

    /**
     * Only onNext is handled by the callers above; completion and errors go through request().
     */
    private abstract static class SimpleObserver<T> implements Observer<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each field is cancelled separately because request() results are not added to the base
        // composite.
        unSubscribe(menuSubscription);
        unSubscribe(plantElecSubscription);
        unSubscribe(plantNumSubscription);
        unSubscribe(alarmNumSubscription);
    }
}
