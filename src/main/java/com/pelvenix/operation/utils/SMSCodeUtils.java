/*
 * Static helpers for verification codes. getSendMessageApi first fetches a token from the verify
 * API service, stores it in the static token field, and, when the token is non-empty, chains into
 * sendSMSApi to request an SMS code. sendEmail requests an email code and on success shows a
 * dialog that can open a web page for the address. Each request is a blocking execute() call
 * wrapped in Observable.fromCallable, run on the io scheduler and observed on the Android main
 * thread, with outcomes shown as toasts. The inner classes are the Gson shapes of the responses.
 */
package com.pelvenix.operation.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.JsonHttpClient;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SMSCodeUtils {
    /**
     * One value shared by the static methods and every instance. The token fetch and setToken
     * write it, and getTokenFromHttp and getToken read it.
     */
    private static String token;
    /**
     * Read and written only through getTokenTime and setTokenTime.
     */
    private static float tokenTime;

    /**
     * Makes no request. It returns the token stored by the last fetch or setToken, or null if none
     * has happened yet.
     */
    public static String getTokenFromHttp() {
        return token;
    }

    //发送验证码接口
    public static void getSendMessageApi(final String phoneCode, final String phone, final String type) {
        // Step one of two. The callable fetches the token on the io thread and caches it in the
        // static field before emitting it.
        final Observable<String> observable = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // A null body makes body.getToken() throw inside the callable, and fromCallable
                // sends that to onError.
                VerifyToken body = (VerifyToken) JsonHttpClient.getInstence().getVerifyApiService()
                        .getTokenFromHttp("YOUR_SMS_APP_KEY", "YOUR_SMS_APP_SECRET").execute().body();
                token = body.getToken();
                return token;
            }
        });
        // Work runs on the io scheduler, and onNext and onError arrive on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure while fetching the token ends here with a toast, and no SMS
                        // request is made.
                        Utils.toast("获取token失败");
                    }

                    @Override
                    public void onNext(String s) {
                        // Only a non-empty token goes on to the second request, and phoneCode is
                        // passed as sendSMSApi's nationCode.
                        if (!TextUtils.isEmpty(s)) {
                            sendSMSApi(s, phoneCode, phone, type);
                        } else {
                            // A null or empty token gets the same failure toast, posted through
                            // the app handler, and nothing is sent.
                            AppContext.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.toast("获取token失败");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Step two, private, so it is reached only from the token callback in getSendMessageApi. It
     * sends the SMS request with the fetched token and shows the result as a toast.
     */
    private static void sendSMSApi(final String token, final String nationCode, final String phone, final String type) {
        final Observable<SMSResponse> observable = Observable.fromCallable(new Callable<SMSResponse>() {
            @Override
            public SMSResponse call() throws Exception {
                // A null body is emitted as is and handled in onNext, not onError.
                return (SMSResponse) JsonHttpClient.getInstence().getVerifyApiService()
                        .smsSendMessage(token, nationCode, phone, type).execute().body();
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SMSResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.toast(R.string.send_sms_code_field);
                    }

                    @Override
                    public void onNext(final SMSResponse result) {
                        AppContext.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Three outcomes: error_code "0" shows the success string, a null
                                // body shows the generic failure string, and any other code shows
                                // the server's error_msg as it is.
                                if (result != null && "0".equals(result.getError_code())) {
                                    Utils.toast(R.string.send_sms_code_succees);
                                } else if (result == null) {
                                    Utils.toast(R.string.send_sms_code_field);
                                } else {
                                    Utils.toast(result.getError_msg());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Requests an email code for the given type. context is used to build the success dialog and
     * to start the browser activity from it.
     */
    public static void sendEmail(final String email, final Context context, String type) {
        final Observable<EmailResponse> observable = Observable.fromCallable(new Callable<EmailResponse>() {
            @Override
            public EmailResponse call() throws Exception {
                return (EmailResponse) JsonHttpClient.getInstence().getVerifyApiService()
                        .smsSendEmail(email, type).execute().body();
            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the generic failure toast, posted through the app
                        // handler.
                        AppContext.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.toast(R.string.send_sms_code_field);
                            }
                        });
                    }

                    @Override
                    public void onNext(EmailResponse emailResponse) {

                        // Only a Respone_error_code of exactly "0" counts as success and leads to
                        // the dialog.
                        String error_code = emailResponse.getRespone_error_code();
                        if (!error_code.equals("0")) {
                            // Even when the server sends a message, the generic failure toast is
                            // shown instead of it. With no message, onError(null) is reused to
                            // show that same toast.
                            if (!TextUtils.isEmpty(emailResponse.getRespone_error_msg())) {
                                AppContext.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.toast(R.string.send_sms_code_field);
                                    }
                                });
                            } else {
                                onError(null);
                            }
                        } else {
                            // On success the user is asked to confirm before a browser is opened.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(R.string.registration_verification);
                            builder.setPositiveButton(R.string.inveret_dialog_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //转到网页
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("http://" + Utils.getMail(email));
                                    intent.setData(content_url);
                                    context.startActivity(intent);
                                }
                            });
                            // Cancel only closes the dialog, and nothing else runs.
                            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                            builder.create().show();
                        }
                    }
                });
    }


    /**
     * Instance accessors over the static fields, so every instance and the static methods see the
     * same token and time.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        SMSCodeUtils.token = token;
    }

    public float getTokenTime() {
        return tokenTime;
    }

    public void setTokenTime(float tokenTime) {
        SMSCodeUtils.tokenTime = tokenTime;
    }


    /**
     * Gson shape of the token response: error code, message and the token. Only the SerializedName
     * keys decide the mapping, not the order the fields are declared in.
     */
    public class VerifyToken {

        @SerializedName("error_code")
        String error_code;

        public String getError_code() {
            return error_code;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @SerializedName("error_msg")
        String error_msg;
        @SerializedName("token")
        String token;
    }

    /**
     * Gson shape of the SMS send response. sendSMSApi reads error_code and error_msg from it.
     */
    public class SMSResponse {
        @SerializedName("error_code")
        String error_code;

        public String getError_code() {
            return error_code;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @SerializedName("error_msg")
        String error_msg;
        @SerializedName("result")
        String result;
    }

    /**
     * Gson shape with an error code, a message and a data string.
     */
    public class CodeResponse {
        @SerializedName("error_code")
        String error_code;

        public String getError_code() {
            return error_code;
        }

        public void setError_code(String error_code) {
            this.error_code = error_code;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        @SerializedName("error_msg")
        String error_msg;
        @SerializedName("data")
        String data;
    }

    /**
     * Gson shape of the email response. The JSON keys must match these SerializedName values
     * exactly, including the Respone_ prefix.
     */
    public class EmailResponse {

        @SerializedName("Respone_error_code")
        String Respone_error_code;

        public String getRespone_error_code() {
            return Respone_error_code;
        }

        public void setRespone_error_code(String respone_error_code) {
            Respone_error_code = respone_error_code;
        }

        public String getRespone_error_msg() {
            return Respone_error_msg;
        }

        public void setRespone_error_msg(String respone_error_msg) {
            Respone_error_msg = respone_error_msg;
        }

        @SerializedName("Respone_error_msg")
        String Respone_error_msg;
    }
}
