/*
 * Drives the login screen of an ILoginView: it signs the user in through oauthService, fetches a
 * login-page activity window, and loads the list of network nodes. Each request runs on the io
 * scheduler with callbacks on the main thread. Each one keeps its own subscription, used to skip
 * repeat calls while one is in flight and released in onDestroy. saveAccount is separate and
 * writes credentials to shared preferences only when remembering is enabled.
 */
package com.pelvenix.operation.ui.presenter;

import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.GetWindowsActivityResponse;
import com.pelvenix.operation.api.response.NetworkNodeResponse;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.ui.view.ILoginView;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.L;
import com.pelvenix.operation.utils.Utils;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends IPresenter<ILoginView> {
    private IOauthService oauthService;
    private Subscription loginSubscription;
    private Subscription getLoginPageWindowsActivitySubscription;
    private Subscription getNetworkNodeListActivitySubscription;

    public LoginPresenter(ILoginView iView) {
        super(iView);
        oauthService = new OauthServiceImpl();
    }


    /**
     * The service returns an error-code string, so a rejected login arrives in onNext and not as
     * an exception. The call runs on the io thread after the view is told it started.
     */
    public void login(final String username, final String password) {
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) return;
        iView.loginStarted();
        loginSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return oauthService.login(password, username);
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // The exception's text is passed as the failure reason, so the view
                        // receives either that text or a server error code in the same string
                        // parameter.
                        iView.loginFailed(e.toString());
                    }

                    @Override
                    public void onNext(String errorCode) {
                        // Code "0" is success: the view is notified first, then Utils.setNetNode
                        // records the flag taken from ApiConstants.isChina(). Any other code is
                        // passed to loginFailed unchanged.
                        if (errorCode.equals("0")) {
                            iView.loginSuccess();
                            Utils.setNetNode(ApiConstants.getInstance().isChina());
                        } else {
                            iView.loginFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * Takes the Observable straight from the JSON operation service instead of wrapping a
     * callable. There is no started or failed view callback: errors and non-zero codes are only
     * logged, and the view hears only of success.
     */
    public void getLoginPageWindows() {
        if (getLoginPageWindowsActivitySubscription != null && !getLoginPageWindowsActivitySubscription.isUnsubscribed()) {
            return;
        }
        getLoginPageWindowsActivitySubscription = JsonHttpClient.getInstence().getJsonApiOperationService().
                getLoginPageWindowsActivity().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<GetWindowsActivityResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(GetWindowsActivityResponse response) {
                        if (response.getErrorCode().equals("0")) {
                            iView.getWindowsActivitySuccess(response);
                        } else {
                            AppLog.e(response.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * Unlike the activity window request, this one tells the view when it starts and when it
     * fails, whether from an exception or from a non-zero error code.
     */
    public void getNetworkNodeList() {
        if (getNetworkNodeListActivitySubscription != null && !getNetworkNodeListActivitySubscription.isUnsubscribed()) {
            return;
        }
        iView.getNetworkNodeStarted();
        getNetworkNodeListActivitySubscription = JsonHttpClient.getInstence().getJsonApiOperationService().
                getNetworkNodeList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<NetworkNodeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getNetworkNodeListFailed();
                    }

                    @Override
                    public void onNext(NetworkNodeResponse response) {
                        if (response.getErrorCode().equals("0")) {
                            iView.getNetworkNodeListSuccess(response);
                        } else {
                            iView.getNetworkNodeListFailed();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(loginSubscription);
        unSubscribe(getLoginPageWindowsActivitySubscription);
        unSubscribe(getNetworkNodeListActivitySubscription);
    }

    /**
     * Reads the remember flag on each call. When it is off nothing is written, and values stored
     * earlier are left as they were.
     */
    public void saveAccount(String username, String password) {
        GlobalSharedPreference globalSharedPreference = new GlobalSharedPreference();
        boolean isRemember = globalSharedPreference.isRememberPwd();
        if (isRemember) {
            globalSharedPreference.setUsername(username);
            globalSharedPreference.setPassword(password);
        }
    }
}
