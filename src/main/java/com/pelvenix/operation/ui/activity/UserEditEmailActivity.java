/*
 * Lets the user bind an e-mail address. One button requests a code for the typed address with the
 * purpose "bindEmail". The confirm button sends token, user id, address and code to the oauth
 * service on an io thread. The field starts with the address already on the signed-in user. When
 * the service answers true, the address is written into the user held by AuthManager and the
 * screen closes; only one request runs at a time, and onDestroy cancels it.
 */
package com.pelvenix.operation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.GetCodeUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds an e-mail address to the account: a code sent to the address, checked by the cloud when it binds it
 * (its message is shown by the service when it refuses).
 */
public class UserEditEmailActivity extends BaseActivity {

    private EditText etEmail, etCode;
    private final IOauthService oauthService = new OauthServiceImpl();
    private Subscription subscription;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, UserEditEmailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_edit_email;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etEmail = findViewById(R.id.et_email);
        etCode = findViewById(R.id.et_email_code);
        User user = AuthManager.getInstance().getUser();
        // The field is prefilled only when the user is known and has an address; otherwise it
        // stays as the layout leaves it.
        if (user != null && !TextUtils.isEmpty(user.getEmail())) etEmail.setText(user.getEmail());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send_email_code).setOnClickListener(v -> {
            String email = etEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                ToastUtils.showShort(R.string.register_message_enter_email);
                return;
            }
            // The activity is passed along with the address and the "bindEmail" purpose; only an
            // empty address is stopped here.
            GetCodeUtils.getEmailCodeShowTip(email, this, "bindEmail");
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> bind());
    }

    private void bind() {
        String email = etEmail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(R.string.register_message_enter_email);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.please_enter_verification_code);
        } else if (subscription == null || subscription.isUnsubscribed()) {
            // The user is read once and captured by both the request and its callback, so the same
            // object is sent and then updated.
            User user = AuthManager.getInstance().getUser();
            showProgress();
            subscription = Observable.fromCallable(() -> oauthService.editUserEmail(user.getToken(), user.getUserUid(), email, code))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        hideProgress();
                        // A false answer only closes the spinner and keeps the screen open for
                        // another try.
                        if (ok) {
                            user.setEmail(email);
                            // Storing the user back keeps the new address for screens that read it
                            // from AuthManager.
                            AuthManager.getInstance().setUser(user);
                            ToastUtils.showShort(R.string.email_bound);
                            finish();
                        }
                    }, e -> {
                        hideProgress();
                        AppLog.e(e.toString());
                        // A thrown error is reported as a network error whatever its cause.
                        ToastUtils.showShort(R.string.network_error);
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
    }
}
