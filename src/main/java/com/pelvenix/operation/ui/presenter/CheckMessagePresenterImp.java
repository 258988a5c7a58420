/*
 * Verifies an email code with the server. checkEmailCode tells the view it has started, then runs
 * a blocking request on an IO thread. It delivers either the parsed body or the error back to the
 * view on the Android main thread.
 */
package com.pelvenix.operation.ui.presenter;

import android.content.Context;

import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.EmailResponse;
import com.pelvenix.operation.ui.view.ImpCheckMessage;

import java.util.concurrent.Callable;

import retrofit2.Call;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckMessagePresenterImp extends BasePresenterImpl implements CheckMessagePresenter {
    ImpCheckMessage impCheckMessage;
    Context context;

    public CheckMessagePresenterImp(Context context,ImpCheckMessage impCheckMessage) {
        this.impCheckMessage = impCheckMessage;
        this.context=context;
    }


    @Override
    public void checkEmailCode(String email, String code) {
        // The start callback runs on the caller's thread before the request is scheduled, so the
        // view can show progress first.
        impCheckMessage.startCheckMessage();
        Observable.fromCallable(new Callable<EmailResponse>() {
            @Override
            public EmailResponse call() throws Exception {
                Call<EmailResponse> response= JsonHttpClient.getInstence().getVerifyApiService().checkCode4Email(email,code);
                // execute() blocks, which is why this callable is subscribed on Schedulers.io().
                // Retrofit gives a null body for a non-2xx reply, and that null is passed on to
                // checkEmailCodeResult unchanged.
                return response.execute().body();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmailResponse>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                impCheckMessage.checkEmailCodeField(e);
            }
            @Override
            public void onNext(EmailResponse response) {
                impCheckMessage.checkEmailCodeResult(response);
            }
        });
    }
}
