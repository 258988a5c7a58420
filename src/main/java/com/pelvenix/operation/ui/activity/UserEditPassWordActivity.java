/*
 * Changes the login password. The current password and the new one, typed twice, are checked
 * locally. Both are then passed through StringUtils.stringToMD5 and sent with the user's e-mail
 * and phone to the oauth service on an io thread. A true answer updates a remembered password in
 * GlobalSharedPreference and closes the screen. Only one request runs at a time, and onDestroy
 * cancels it.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityUserEditPasswordBinding;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.sp.GlobalSharedPreference;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Change of the login password: the current one, then the new one twice. The cloud checks the current one
 * (its message is shown by the service when it refuses); the next login needs the new one.
 */
public class UserEditPassWordActivity extends BaseActivity {

    private ActivityUserEditPasswordBinding binding;
    private final IOauthService oauthService = new OauthServiceImpl();
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        // No layout id is given; the content view is set from the view binding in initViews
        // instead.
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The binding is inflated here and set as the content, so every view used below comes from
        // it.
        binding = ActivityUserEditPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The eye icon toggles only the current-password field between hidden and shown, and swaps
        // its own image to match.
        binding.ivPass.setOnClickListener(v -> {
            // hidden is the state before the tap; when it was hidden, the field is now shown and
            // the display icon is set.
            boolean hidden = binding.etOldPass.getTransformationMethod() instanceof PasswordTransformationMethod;
            binding.etOldPass.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            binding.ivPass.setImageResource(hidden ? R.drawable.retrieve_password_display : R.drawable.retrieve_password_hidden);
        });
        binding.bntConfirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // Passwords are not trimmed, so leading or trailing spaces are part of them.
        String old = binding.etOldPass.getText().toString();
        String pwd = binding.etNewPass.getText().toString();
        String again = binding.etNewConfirmPass.getText().toString();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.showShort(R.string.register_message_enter_login_password);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.please_enter_new_password);
        } else if (!pwd.equals(again)) {
            ToastUtils.showShort(R.string.passwords_do_not_match);
        } else if (subscription == null || subscription.isUnsubscribed()) {
            User user = AuthManager.getInstance().getUser();
            showProgress();
            // The account is named by the user's e-mail and phone here, not by its token.
            subscription = Observable.fromCallable(() -> oauthService.editUser2(StringUtils.stringToMD5(old),
                            StringUtils.stringToMD5(pwd), user.getEmail(), user.getPhone()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        hideProgress();
                        if (ok) {
                            // a remembered password follows the change
                            GlobalSharedPreference sp = new GlobalSharedPreference();
                            // The new password is stored only when remembering is on, so the
                            // stored one matches the change.
                            if (sp.isRememberPwd()) sp.setPassword(pwd);
                            ToastUtils.showShort(R.string.password_changed);
                            finish();
                        }
                    }, e -> {
                        hideProgress();
                        AppLog.e(e.toString());
                        // Any thrown error shows the network message.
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
