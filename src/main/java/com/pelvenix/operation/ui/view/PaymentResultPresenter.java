/*
 * Presenter that asks the server to close the push message form for the signed-in user and reports
 * start, success or failure to its IPaymentResultView. The blocking service call runs on the io
 * scheduler, and the result comes back on the Android main thread. The stored subscription stops a
 * second request from starting while one is live, num counts errors since the last response, and
 * onDestroy unsubscribes.
 */
package com.pelvenix.operation.ui.view;

import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.ui.presenter.NetworkCardServiceImpl;
import com.pelvenix.operation.ui.presenter.IPresenter;
import com.pelvenix.operation.utils.L;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentResultPresenter extends IPresenter<IPaymentResultView> {
    private final NetworkCardServiceImpl mNetworkCardServiceI;
    /**
     * In-flight request. While it is non-null and not unsubscribed, closePushMessageForm returns
     * at once without telling the view.
     */
    private Subscription closePushMessageForm;
    /**
     * Counts errors since the last onNext. It is reset to 0 whenever any response body arrives,
     * even a failing one.
     */
    private int num=0;
    public PaymentResultPresenter(IPaymentResultView view) {
        super(view);
        mNetworkCardServiceI = new NetworkCardServiceImpl();
    }

    public void closePushMessageForm() {
        if (closePushMessageForm != null && !closePushMessageForm.isUnsubscribed()) return;
        // The view is told that a request starts only after the duplicate guard has passed.
        iView.closePushMessageFormNotifyStart();
        closePushMessageForm = Observable.fromCallable(new Callable<JsonObject>() {
            @Override
            public JsonObject call() throws Exception {
                // Reads the token, user id and user uid from AuthManager's current user inside the
                // callable, so they are fetched on the io thread when the request runs.
                return mNetworkCardServiceI.closePushMessageForm(AuthManager.getInstance().getUser().getToken(), AuthManager.getInstance().getUser().getUserId(), AuthManager.getInstance().getUser().getUserUid());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        // Pre-increments, so closePushMessageForm is called again after the first
                        // and second errors (num 1 and 2) but not the third. The fail callback is
                        // still sent after every error.
                        if (++num<3){
                            closePushMessageForm();
                        }
                        iView.closePushMessageFormNotifyFail();
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        num=0;
                        // Success needs a non-null body whose error_code reads as the string "0".
                        // Any other code goes to the fail callback.
                        if (jsonObject!=null&& "0".equals(jsonObject.get("error_code").getAsString())){
                            iView.closePushMessageFormNotifySuccess();
                        }else {
                            iView.closePushMessageFormNotifyFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending request from calling iView after the presenter is destroyed.
        unSubscribe(closePushMessageForm);
    }
}
