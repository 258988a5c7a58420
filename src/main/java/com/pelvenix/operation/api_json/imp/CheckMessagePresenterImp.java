/*
 * Verifies a code the user received, by SMS for a phone number or by email, through a blocking
 * Retrofit call run on an IO thread. Each check first tells the view it has started. It then
 * delivers either the parsed reply or the thrown error back to the view on the Android main
 * thread.
 */
package com.pelvenix.operation.api_json.imp;

import android.content.Context;

import com.pelvenix.operation.api_json.Impview.ImpCheckMessage;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.pelvenix.operation.api_json.presenter.CheckMessagePresenter;
import com.pelvenix.operation.utils.SMSCodeUtils;
import com.pelvenix.operation.utils.Utils;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description :验证sendMessage
 */

public class CheckMessagePresenterImp extends BasePresenterImpl implements CheckMessagePresenter {

    Context context;
    /**
     * Receives every start, result and error callback, so it must be non-null before either check
     * runs.
     */
    ImpCheckMessage impCheckMessage;

    public CheckMessagePresenterImp(Context contexts, ImpCheckMessage impCheckMessages) {
        impCheckMessage = impCheckMessages;
        context = contexts;
    }

    @Override
    public void checkSMSCode(String phone, String code) {
        // Runs on the caller's thread before the request is built, so the view can show progress
        // even if the request later fails.
        impCheckMessage.startCheckMessage();
        Observable.fromCallable(new Callable<SMSCodeUtils.CodeResponse>() {

            @Override
            public SMSCodeUtils.CodeResponse call() throws Exception {
                Utils.isChineseEnv();
                // execute() blocks, which is why the callable is moved to Schedulers.io(). A
                // network failure throws and reaches onError. An HTTP error status makes body()
                // return null, and that null is passed to onNext as the response.
                return JsonHttpClient.getInstence().getVerifyApiService().checkSMSCode(phone, code).execute().body();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SMSCodeUtils.CodeResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // observeOn puts this on the main thread, so the view may update UI
                        // directly.
                        impCheckMessage.checkSMSCodeField(e);
                    }

                    @Override
                    public void onNext(SMSCodeUtils.CodeResponse response) {
                        impCheckMessage.checkSMSCodeResult(response);
                    }
                });
    }

    /**
     * Same flow as checkSMSCode, but the first argument goes to checkCode4Email and the outcome
     * arrives through the email callbacks.
     */
    @Override
    public void checkEmailCode(String phone, String code) {
        impCheckMessage.startCheckMessage();
        Observable.fromCallable(new Callable<SMSCodeUtils.EmailResponse>() {

            @Override
            public SMSCodeUtils.EmailResponse call() throws Exception {
                Utils.isChineseEnv();
                return JsonHttpClient.getInstence().getVerifyApiService().checkCode4Email(phone, code).execute().body();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SMSCodeUtils.EmailResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impCheckMessage.checkEmailCodeField(e);
                    }

                    @Override
                    public void onNext(SMSCodeUtils.EmailResponse response) {
                        impCheckMessage.checkEmailCodeResult(response);
                    }
                });
    }
}
