/*
 * Requests a verification code in two ways. getSmsCode signs its fields and sends them through an
 * RxJava request that runs on an io thread and is observed on the main thread. getEmailCodeShowTip
 * enqueues a plain Retrofit call. Both show code_sent when error_code is "0", the cloud's
 * error_msg for any other code, and network_error when the request fails.
 */
package com.pelvenix.operation.utils;

import android.content.Context;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.JsonHttpClient;
import com.pelvenix.operation.api.response.EmailResponse;
import com.pelvenix.operation.api.response.GetCodeResponse;
import com.pelvenix.operation.share.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the cloud to send a verification code by SMS or e-mail; the outcome is shown as a toast.
 */
public class GetCodeUtils {

    /** type: the SMS template, e.g. "register", "authentication", "cancelAccount". */
    public static void getSmsCode(String nationCode, String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("nationCode", nationCode);
        map.put("phone", phone);
        map.put("type", type);
        // The signature covers the same three fields that are sent; timeStamp and signature are
        // read back from the signed map, and String.valueOf turns a missing entry into the text
        // "null".
        Map<String, Object> signed = SaltEnCodeHelper.toEncodeMap(map);
        JsonHttpClient.getInstence().getJsonApiService()
                .getCode(nationCode, phone, String.valueOf(signed.get("timeStamp")), type, String.valueOf(signed.get("signature")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCodeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parse failure gets the generic message, not the
                        // cloud's.
                        ToastUtils.showShort(R.string.network_error);
                    }

                    @Override
                    public void onNext(GetCodeResponse response) {
                        // Comparing from the "0" literal treats a null error_code as a failure, so
                        // its error_msg is shown.
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.code_sent);
                        } else {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                });
    }

    public static void getEmailCodeShowTip(String email, Context context, String type) {
        JsonHttpClient.getInstence().getJsonApiService().smsSendEmail(email, type).enqueue(new Callback<EmailResponse>() {
            @Override
            public void onResponse(Call<EmailResponse> call, Response<EmailResponse> response) {
                EmailResponse body = response.body();
                // Retrofit gives a null body for a non-2xx status, and that case is reported as a
                // network error instead of a cloud message.
                if (body != null && "0".equals(body.getError_code())) {
                    ToastUtils.showShort(context.getString(R.string.code_sent));
                } else if (body != null) {
                    ToastUtils.showShort(body.getError_msg());
                } else {
                    ToastUtils.showShort(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call<EmailResponse> call, Throwable t) {
                ToastUtils.showShort(R.string.network_error);
            }
        });
    }
}
