/*
 * Edits the nickname. The field starts with the signed-in user's name, and save sends the user id,
 * token and trimmed name to the oauth service on an io thread. The raw JSON body is read on the
 * main thread. Error code "0" sets both name and alias on the user, stores it in AuthManager and
 * closes the screen; any other code shows the body's error_msg. Only one save runs at a time, and
 * onDestroy cancels it.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.AppLog;

import retrofit2.Response;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Change of the nickname: saved on the cloud, then kept in the signed-in user that the User page shows.
 */
public class UserEditNickNameActivity extends BaseActivity {

    private EditText etNickname;
    private final IOauthService oauthService = new OauthServiceImpl();
    private Subscription subscription;

    public static void launch(Context context) {
        Intent intent = new Intent(context, UserEditNickNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_edit_nickname;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        etNickname = findViewById(R.id.et_nickname);
        User user = AuthManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            etNickname.setText(user.getName());
            // The cursor is put after the text, so typing adds to the name.
            etNickname.setSelection(etNickname.getText().length());
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The name is trimmed, so a name of only spaces counts as empty and is not sent.
        String name = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.please_enter_nickname);
            return;
        }
        // A save that is still running makes another tap do nothing.
        if (subscription != null && !subscription.isUnsubscribed()) return;
        User user = AuthManager.getInstance().getUser();
        showProgress();
        subscription = Observable.fromCallable(() -> oauthService.updateNickName(user.getUserUid(), user.getToken(), name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<JsonObject> response) -> {
                    hideProgress();
                    JsonObject body = response.body();
                    // error_code is compared as text; e.g. a body with error_code "0", or with the
                    // number 0, both read as "0" through getAsString.
                    if (body != null && "0".equals(body.get("error_code").getAsString())) {
                        user.setName(name);
                        // Alias is set to the same name, so both fields agree after a change.
                        user.setAlias(name);
                        AuthManager.getInstance().setUser(user);
                        ToastUtils.showShort(R.string.nickname_saved);
                        finish();
                    } else {
                        // A missing body (Retrofit gives null for a non-2xx reply) shows the
                        // network error; otherwise the cloud's own message is shown.
                        ToastUtils.showShort(body == null ? getString(R.string.network_error) : body.get("error_msg").getAsString());
                    }
                }, e -> {
                    hideProgress();
                    AppLog.e(e.toString());
                    ToastUtils.showShort(R.string.network_error);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
    }
}
