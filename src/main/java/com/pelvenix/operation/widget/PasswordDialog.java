/*
 * A password dialog with a title, a tip, an error row, a show/hide toggle and cancel/confirm
 * buttons. The views are injected through @BindView and a click handler is wired by @OnClick.
 * Callers configure it through chained setters that each return this, and they learn the entered
 * text through ICallback. Confirm only reports the text and leaves dismissing to the caller, while
 * cancel dismisses. dismiss is overridden so that the soft keyboard is always hidden first.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.share.view.BaseDialog;

public class PasswordDialog extends BaseDialog {


    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_tip)
    AppCompatTextView mTvTip;
    @BindView(R.id.tv_cancel)
    AppCompatTextView mTvCancel;
    @BindView(R.id.tv_confirm)
    AppCompatTextView mTvConfirm;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    @BindView(R.id.tip_error)
    AppCompatTextView tipError;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    /**
     * May be null. In that case pressing confirm does nothing.
     */
    private ICallback mICallback;
    /**
     * Starts false, so the first tap on the eye switches the field to plain text.
     */
    private boolean passwordSee;

    public PasswordDialog(Context context) {
        super(context);
        setMargin(30.0F);
    }

    public PasswordDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public PasswordDialog setContent(String title) {
        mTvTip.setText(title);
        return this;
    }

    public PasswordDialog setCancelString(String title) {
        mTvCancel.setText(title);
        return this;
    }

    public PasswordDialog setConfirmString(String title) {
        mTvConfirm.setText(title);
        return this;
    }

    /**
     * A null or empty message hides the whole error row. Any other text shows the row with that
     * message.
     */
    public PasswordDialog setErrorString(String title) {
        if (TextUtils.isEmpty(title)) {
            layoutError.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.VISIBLE);
            tipError.setText(title);
        }
        return this;
    }

    /**
     * A single handler serves all three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_eye, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                // Each tap flips the flag, and the icon and transformation method are then set to
                // match its new value.
                passwordSee = !passwordSee;
                if (passwordSee) {
                    ivEye.setImageResource(R.drawable.retrieve_password_display);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivEye.setImageResource(R.drawable.retrieve_password_hidden);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The text is passed to the callback as entered, including an empty string. The
                // dialog stays open, so the callback can show an error through setErrorString or
                // dismiss it.
                if (null != mICallback) {
                    mICallback.onConfirm(etPassword.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden with the password field's window token before super.dismiss,
        // while that window still exists.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * Replaces any earlier callback and returns this so the call can be chained with the setters.
     */
    public PasswordDialog setCallback(ICallback mICallback) {
        this.mICallback = mICallback;
        return this;
    }

    /**
     * Receives the entered text each time confirm is pressed.
     */
    public interface ICallback {
        void onConfirm(String password);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_password;
    }
}
