/*
 * Dialog that shows a code image from raw bytes and collects a verification code and a new
 * password. Confirm passes both trimmed texts to the callback and leaves the dialog open. Tapping
 * the image calls changeCode on the callback, and cancel dismisses.
 */
package com.pelvenix.operation.share.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.R;

public class VerificationCodeDialog extends BaseDialog {

    private Callback mCallback;

    public interface Callback {
        void onConfirm(String vCode, String newPsd);

        void changeCode();
    }


    public VerificationCodeDialog(Context context) {
        super(context);
        setMargin(30);
    }


    @BindView(R.id.iv_code)
    AppCompatImageView mIvCode;
    @BindView(R.id.et_verification_code)
    AppCompatEditText mEtVerificationCode;
    @BindView(R.id.et_new_psd)
    AppCompatEditText etNewPsd;

    public void setCodeBitmap(byte[] codeBitmap) {
        // Glide decodes the byte array into mIvCode. A failed decode shows the transparent color,
        // and so does a null array, through fallback.
        Glide.with(getContext())
                .load(codeBitmap)
                .error(R.color.transparent)
                .fallback(R.color.transparent)
                .fitCenter()
                .into(mIvCode);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mCallback != null) {
                    // The texts are trimmed, so input of only spaces arrives as an empty string.
                    // Dismissing after confirm is left to the caller.
                    mCallback.onConfirm(mEtVerificationCode.getText().toString().trim(),
                            etNewPsd.getText().toString().trim());
                }
                break;
            case R.id.iv_code:
                if (mCallback != null) {
                    mCallback.changeCode();
                }
                break;
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_verification_code;
    }
}
