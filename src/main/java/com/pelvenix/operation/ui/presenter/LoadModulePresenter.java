/*
 * Each public method builds its API call with the signed-in user's uid and token and hands it to
 * run(). run() signals the start, subscribes on the io scheduler and adds the subscription to the
 * base composite, so onDestroy ends it. All four methods share loadModuleStart and
 * loadModuleFailed, so the view cannot tell from a failure which operation it belongs to.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonApiService;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.view.ILoadModuleView;
import com.pelvenix.operation.utils.AppLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Adds and deletes the load-monitoring modules of a plant and loads a module's chart and energy
 * preview. A reply with error code "0" is a success; any other hands its message to the view.
 */
public class LoadModulePresenter extends IPresenter<ILoadModuleView> {

    public LoadModulePresenter(ILoadModuleView iView) {
        super(iView);
    }

    private static JsonApiService api() {
        return JsonHttpClient.getInstence().getJsonApiService();
    }

    private static User user() {
        return AuthManager.getInstance().getUser();
    }

    public void addModule(String plantUid, String moduleSn) {
        // On success the view gets the serial that was sent, not data from the reply.
        run(api().addModule(user().getUserUid(), user().getToken(), plantUid, moduleSn),
                r -> r.getErrorCode(), r -> r.getErrorMsg(), r -> iView.addModuleSuccess(moduleSn));
    }

    public void deleteModule(String plantUid, String moduleSn, String password) {
        run(api().deleteModule(user().getUserUid(), user().getToken(), plantUid, moduleSn, password),
                r -> r.getErrorCode(), r -> r.getErrorMsg(), r -> iView.deleteModuleSuccess(moduleSn));
    }

    /**
     * chartDateType "1" a day (chartDay yyyy-MM-dd), "2" a month (chartMonth yyyy-MM), "3" a year
     * (chartYear yyyy), "4" all years.
     */
    public void getModuleChartData(String plantUid, String moduleSn, String chartDateType, String chartDay,
                                   String chartMonth, String chartYear) {
        run(api().getModuleChartData(user().getUserUid(), user().getToken(), plantUid, moduleSn, chartDateType,
                        chartDay, chartMonth, chartYear),
                r -> r.getErrorCode(), r -> r.getErrorMsg(), r -> iView.getModuleChartSuccess(r.getData()));
    }

    public void getEnergyPreviewInfo(String plantUid, String moduleSn) {
        run(api().getEnergyPreviewInfo(user().getUserUid(), user().getToken(), plantUid, moduleSn),
                r -> r.getErrorCode(), r -> r.getErrorMsg(), r -> iView.getEnergyPreviewSuccess(r.getData()));
    }

    /**
     * Generic over the reply type: code and msg pull the error code and message out of any
     * response class, and success runs only for code "0". Example: addModule("p1", "m1") answered
     * with code "0" calls addModuleSuccess("m1"). Answered with another code, it calls
     * loadModuleFailed with that reply's message, and a timeout calls loadModuleFailed("").
     */
    private <R> void run(Observable<R> call, Func1<R, String> code, Func1<R, String> msg, Action1<R> success) {
        iView.loadModuleStart();
        // Requests are not deduplicated; each call adds a new subscription.
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if ("0".equals(code.call(r))) {
                        success.call(r);
                    } else {
                        iView.loadModuleFailed(msg.call(r));
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    iView.loadModuleFailed("");
                }));
    }
}
