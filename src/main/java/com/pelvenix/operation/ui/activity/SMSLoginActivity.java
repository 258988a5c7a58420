/*
 * Lets a user sign in with an SMS code. One button asks for a code for the typed area code and
 * phone. Another sends phone, code and area code to the oauth service on an io thread and handles
 * the returned error code on the main thread. Only one login request runs at a time; it is held in
 * loginSubscription, which onDestroy cancels. On error code "0" it records the network node and an
 * empty login type, then opens the main screen and closes; the third button goes to password
 * login.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.GetCodeUtils;
import com.pelvenix.operation.utils.Utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Login with a code sent by SMS to the account's phone. The login screen closes when it opens this one, so
 * password login starts the login screen again.
 */
public class SMSLoginActivity extends BaseActivity {

    private EditText etPhoneCode;
    private EditText etPhone;
    private EditText etSmsCode;

    private final IOauthService oauthService = new OauthServiceImpl();
    /**
     * The running login, if any; while it is live, further taps on login do nothing until it ends.
     */
    private Subscription loginSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etPhoneCode = findViewById(R.id.et_phone_code);
        etPhone = findViewById(R.id.et_phone);
        etSmsCode = findViewById(R.id.et_sms_code);
        // All three buttons share one handler, which branches on the view id.
        for (int id : new int[]{R.id.btn_send_sms_code, R.id.btn_login, R.id.tv_password_login}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    private void onClick(View view) {
        // The phone is read and trimmed once for every branch, so a phone of only spaces counts as
        // empty.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_send_sms_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.register_message_enter_phone);
                    return;
                }
                // The code request is tagged "login" and takes the area code as typed, even when
                // it is empty; only the phone is checked here.
                GetCodeUtils.getSmsCode(etPhoneCode.getText().toString().trim(), phone, "login");
                break;
            case R.id.btn_login:
                String code = etSmsCode.getText().toString().trim();
                // Phone is checked before code, so with both empty only the phone message shows.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.register_message_enter_phone);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(R.string.please_enter_verification_code);
                } else {
                    login(phone, code, etPhoneCode.getText().toString().trim());
                }
                break;
            case R.id.tv_password_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /** The cloud's message is shown by the service when it refuses the code. */
    private void login(String phone, String code, String areaCode) {
        // A tap while a request is still running is dropped, so neither the spinner nor the
        // request is doubled.
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) return;
        showProgress();
        loginSubscription = Observable.fromCallable(() -> oauthService.loginBySms(phone, code, areaCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorCode -> {
                    hideProgress();
                    // Any other error code only closes the spinner and keeps the user on this
                    // screen with the fields as typed.
                    if ("0".equals(errorCode)) {
                        ToastUtils.showShort(R.string.login_toast_login_success);
                        Utils.setNetNode(ApiConstants.getInstance().isChina());
                        // The login type is stored as an empty string in the "Global" preferences
                        // through Utils.setLoginType.
                        SharedPreferences sp = AppContext.getInstance().getSharedPreferences("Global", Context.MODE_PRIVATE);
                        Utils.setLoginType(sp, "");
                        startActivity(new Intent(this, MainActivity.class));
                        // Finishing keeps Back from returning here from the main screen.
                        finish();
                    }
                }, e -> {
                    // A thrown error also closes the spinner before the failure toast, whatever
                    // its cause.
                    hideProgress();
                    AppLog.e(e.toString());
                    ToastUtils.showShort(R.string.login_toast_login_failed);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the result from touching this activity after it is gone.
        if (loginSubscription != null) loginSubscription.unsubscribe();
    }
}
