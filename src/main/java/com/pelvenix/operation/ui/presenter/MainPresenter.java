/*
 * Runs the main screen's background requests and passes their results to an IMainView on the
 * Android main thread. Each request builds an RxJava chain that subscribes on Schedulers.io() and
 * observes on AndroidSchedulers.mainThread(). The device-token binding and the network-node
 * request are each kept in their own Subscription field, so a new one starts only when none of
 * that kind is still subscribed. onDestroy releases those two fields. The force-complete check is
 * handed to the inherited addSubscription instead. Login state and logout go straight to the
 * AuthManager singleton.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.BaseResponse;
import com.pelvenix.operation.api.response.NetworkNodeResponse;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.view.IImageService;
import com.pelvenix.operation.ui.view.IMainView;
import com.pelvenix.operation.utils.AppLog;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends IPresenter<IMainView> {
    /**
     * Blocking service used only by bindingDeviceToken, which always calls it inside fromCallable
     * so it runs on an io thread.
     */
    private IImageService iImageService = new GetImageServiceImpl();
    /**
     * Holds the request started by bindingDeviceToken. It is null until the first call and is read
     * by the in-flight guard there.
     */
    private Subscription getDealeradImageSubscription;
    /**
     * Holds the request started by getNetworkNodeList, guarded the same way.
     */
    private Subscription getNetworkNodeListActivitySubscription;

    public MainPresenter(IMainView iView) {
        super(iView);
    }

    /**
     * A call made while an earlier binding is still subscribed is dropped without any view
     * callback, not even getUrlsListStart.
     */
    public void bindingDeviceToken(final String userUid, final String deviceToken, final String type) {

        if ((getDealeradImageSubscription == null || getDealeradImageSubscription.isUnsubscribed())) {

            // Runs on the caller's thread before anything is scheduled, so the view can show
            // progress.
            iView.getUrlsListStart();

            getDealeradImageSubscription = Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // Gson's JsonObject.get returns null for a missing key. If the reply has no
                    // "Respone_error_code", getAsString throws, and fromCallable delivers that to
                    // onError.
                    return iImageService.bindingDeviceToken(userUid, deviceToken, type).get("Respone_error_code").getAsString();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Receives IOExceptions from the service as well as any exception from
                            // reading the reply.
                            iView.bindingDeviceTokenField(e);
                        }

                        @Override
                        public void onNext(String s) {
                            // The code string is passed on without being read here; the view
                            // decides what each value means.
                            iView.bindingDeviceToken(s);
                        }
                    });
        }
    }

    /**
     * Unlike the other requests, this one is a Retrofit Observable, so no fromCallable wrapper is
     * needed.
     */
    public void getNetworkNodeList() {

        if ((getNetworkNodeListActivitySubscription == null || getNetworkNodeListActivitySubscription.isUnsubscribed())) {

            getNetworkNodeListActivitySubscription = JsonHttpClient.getInstence().getJsonApiOperationService().getNetworkNodeList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<NetworkNodeResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.e(e.toString());
                            // Covers transport and parsing failures only; a reply carrying a
                            // non-zero code goes through onNext instead.
                            iView.getNetworkNodeListFailed();
                        }

                        @Override
                        public void onNext(NetworkNodeResponse response) {
                            // The code is compared as the string "0". For any other code, such as
                            // "1", the message is only logged, and the view gets neither a success
                            // nor a failure callback.
                            if (response.getErrorCode().equals("0")) {
                                iView.getNetworkNodeListSuccess(response);
                            } else
                                AppLog.e(response.getErrorMsg());
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Then both field-held requests go to the inherited unSubscribe.
        super.onDestroy();
        unSubscribe(getDealeradImageSubscription);
        unSubscribe(getNetworkNodeListActivitySubscription);
    }

    public boolean isLogin() {
        // Being logged in means only that AuthManager holds a non-null user.
        return AuthManager.getInstance().getUser() != null;
    }

    public void logout() {
        AuthManager.getInstance().logout();
    }

    /**
     * There is no in-flight guard, so each call starts a fresh request for the
     * "isForceCompleteInfo" key.
     */
    public void getIsForceCompleteAccountInfo() {
        addSubscription(JsonHttpClient.getInstence().getJsonApiOPOrderService().getIsForceCompleteAccountInfo("isForceCompleteInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<Integer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getIsForceCompleteAccountInfoFail(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.getError_code() == 0) {
                            // A reply with data 1 maps to true; any other value, for example 0,
                            // maps to false.
                            iView.getIsForceCompleteAccountInfoSuccess(response.getData() == 1);
                        } else {
                            // A server-side failure passes error_msg, while transport failures
                            // above pass e.toString().
                            iView.getIsForceCompleteAccountInfoFail(response.getError_msg());
                        }
                    }
                }));
    }
}
