package com.pelvenix.operation.share.view;

import android.content.Context;
import android.widget.EditText;

import com.pelvenix.operation.R;

/**
 * Creates a visitor's account by phone: the number, the SMS code sent to it and a password.
 * "Get code" asks for the SMS; confirm hands all three to the caller, which decides when the
 * dialog closes.
 */
public class VerifyPhoneDialog extends BaseDialog {

    public interface ICallback {
        void getVerificationCode(String phone);

        void confirm(String phone, String code, String pwd);
    }

    private ICallback callback;
    private EditText etPhone;

    public VerifyPhoneDialog(Context context) {
        super(context);
        setMargin(30);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_verify_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        etPhone = findViewById(R.id.et_phone);
        EditText etCode = findViewById(R.id.et_verification_code);
        EditText etPassword = findViewById(R.id.et_new_psd);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            if (callback != null) callback.getVerificationCode(etPhone.getText().toString().trim());
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.confirm(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                        etPassword.getText().toString().trim());
            }
        });
    }

    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    public void setPhoneEnableEdit(boolean enable) {
        etPhone.setEnabled(enable);
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }
}
