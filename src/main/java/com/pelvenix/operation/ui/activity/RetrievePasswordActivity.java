/*
 * Resets a forgotten password from a single form that switches between an SMS channel and an
 * e-mail channel. showType shows the rows of the chosen channel and records the choice in bySms.
 * commit reads bySms to pick the code field, validate the inputs and fill the request. The request
 * runs through OauthServiceImpl on an IO thread with RxJava, and its error code comes back on the
 * main thread, where "0" closes the screen.
 */
package com.pelvenix.operation.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.databinding.ActivityRetrievePasswordBinding;
import com.pelvenix.operation.ui.presenter.OauthServiceImpl;
import com.pelvenix.operation.ui.view.IOauthService;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.GetCodeUtils;
import com.pelvenix.operation.utils.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Forgotten password: a code sent by SMS to the bound phone or to the e-mail address, then the new password.
 * On success it goes back to the login screen.
 */
public class RetrievePasswordActivity extends BaseActivity {
    /** validateType of opRetrievePwd. */
    private static final String BY_SMS = "1", BY_EMAIL = "2";

    /**
     * Set in initViews; every view access goes through it.
     */
    private ActivityRetrievePasswordBinding binding;
    private final IOauthService oauthService = new OauthServiceImpl();
    /**
     * The running reset request; while it is still subscribed, a second submit is ignored.
     */
    private Subscription subscription;
    /**
     * The chosen channel; it stays true until the e-mail tab is tapped.
     */
    private boolean bySms = true;

    @Override
    public int getLayoutId() {
        // No layout id is given, because initViews inflates the view binding and sets its root as
        // the content.
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding = ActivityRetrievePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBack.setOnClickListener(v -> finish());
        binding.tvRetrieveBySms.setOnClickListener(v -> showType(true));
        binding.tvRetrieveByEmail.setOnClickListener(v -> showType(false));
        binding.btnSendSmsCode.setOnClickListener(v -> {
            String phone = binding.etRetrievePhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.register_message_enter_phone);
                return;
            }
            // The code request carries the country code from etPhoneCode, the phone number and the
            // purpose string "retrievePwd".
            GetCodeUtils.getSmsCode(binding.etPhoneCode.getText().toString().trim(), phone, "retrievePwd");
        });
        binding.btnSendEmailCode.setOnClickListener(v -> {
            String email = binding.etRetrieveEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                ToastUtils.showShort(R.string.register_message_enter_email);
                return;
            }
            GetCodeUtils.getEmailCodeShowTip(email, this, "retrievePwd");
        });
        binding.ivPass.setOnClickListener(v -> switchVisible(binding.etRetrievePwd, binding.ivPass));
        binding.ivPassComfirm.setOnClickListener(v -> switchVisible(binding.etComfirmPwd, binding.ivPassComfirm));
        binding.tvRetrieveCommit.setOnClickListener(v -> commit());
        // The form starts on the SMS channel.
        showType(true);
    }

    private void showType(boolean sms) {
        bySms = sms;
        // The country, phone and SMS-code rows show together, and the e-mail and e-mail-code rows
        // take their place.
        int phoneRows = sms ? View.VISIBLE : View.GONE, emailRows = sms ? View.GONE : View.VISIBLE;
        binding.llRetrieveCountry.setVisibility(phoneRows);
        binding.llRetrievePhone.setVisibility(phoneRows);
        binding.llRetrieveVerificateSms.setVisibility(phoneRows);
        binding.llRetrieveEmail.setVisibility(emailRows);
        binding.llRetrieveVerificateEmail.setVisibility(emailRows);
        binding.tvRetrieveBySms.setSelected(sms);
        binding.tvRetrieveByEmail.setSelected(!sms);
    }

    private void switchVisible(EditText editText, ImageView eye) {
        // The current transformation decides the direction, so each tap flips between masked and
        // plain text.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setImageResource(hidden ? R.drawable.retrieve_password_display : R.drawable.retrieve_password_hidden);
        // Moves the cursor back to the end of the text after the switch.
        editText.setSelection(editText.getText().length());
    }

    private void commit() {
        String phone = binding.etRetrievePhone.getText().toString().trim();
        String email = binding.etRetrieveEmail.getText().toString().trim();
        String code = (bySms ? binding.etSmsCode : binding.etEmailCode).getText().toString().trim();
        // Passwords are not trimmed, so surrounding spaces count and must match in both fields.
        String pwd = binding.etRetrievePwd.getText().toString();
        String confirm = binding.etComfirmPwd.getText().toString();
        // The checks run in order and stop at the first failure: account, code, new password, then
        // equality. A filled form whose passwords differ shows only the mismatch message.
        if (bySms && TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.register_message_enter_phone);
        } else if (!bySms && TextUtils.isEmpty(email)) {
            ToastUtils.showShort(R.string.register_message_enter_email);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.please_enter_verification_code);
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.please_enter_new_password);
        } else if (!pwd.equals(confirm)) {
            ToastUtils.showShort(R.string.passwords_do_not_match);
        } else {
            // Only the chosen channel's fields are sent, and the other channel's are empty
            // strings. By e-mail, for example, the call gets type "2", an empty mobile and
            // smsCode, then the email and its code. Only the MD5 of the password is passed on.
            retrieve(bySms ? BY_SMS : BY_EMAIL, bySms ? phone : "", bySms ? code : "", bySms ? "" : email,
                    bySms ? "" : code, StringUtils.stringToMD5(pwd));
        }
    }

    /** The cloud's message is shown by the service when it refuses. */
    private void retrieve(String type, String mobile, String smsCode, String email, String emailCode, String md5) {
        // Taps are ignored while a request is still running.
        if (subscription != null && !subscription.isUnsubscribed()) return;
        showProgress();
        // fromCallable runs the blocking service call on an IO thread, and the result is delivered
        // on the main thread, where the views may be touched.
        subscription = Observable.fromCallable(() -> oauthService.opRetrievePwd(type, mobile, smsCode, email, emailCode, md5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorCode -> {
                    hideProgress();
                    // Any other error code only hides the progress and keeps the form for another
                    // try.
                    if ("0".equals(errorCode)) {
                        ToastUtils.showShort(R.string.retrieve_password_success);
                        finish();
                    }
                }, e -> {
                    // A thrown exception is logged and reported to the user as a network error.
                    hideProgress();
                    AppLog.e(e.toString());
                    ToastUtils.showShort(R.string.network_error);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late result from calling finish or touching the views of the
        // closed screen.
        if (subscription != null) subscription.unsubscribe();
    }
}
