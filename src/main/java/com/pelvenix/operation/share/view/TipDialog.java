/*
 * Tip dialog built on BaseDialog whose title, message and button texts are set through chained
 * setters. A button and the divider line show once that button's text is set, and the line between
 * the two buttons shows only while both texts are non-empty. Cancel dismisses, while confirm runs
 * the optional callback and then dismisses.
 */
package com.pelvenix.operation.share.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;

public class TipDialog extends BaseDialog {

    public interface ICallback {
        void onConfirm();
    }


    public TipDialog(Context context) {
        super(context);
        setMargin(30);
    }


    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_tip)
    AppCompatTextView mTvTip;
    @BindView(R.id.tv_cancel)
    AppCompatTextView mTvCancel;
    @BindView(R.id.tv_confirm)
    AppCompatTextView mTvConfirm;
    @BindView(R.id.v_middle_line)
    View vMiddleLine;
    @BindView(R.id.v_divider_line)
    View vDividerLine;
    private ICallback mICallback;
    private String cancelString, confirmString;

    public TipDialog setCancelString(String cancelString) {
        this.cancelString = cancelString;
        mTvCancel.setText(cancelString);
        // The button shows even when the string is empty or null.
        mTvCancel.setVisibility(View.VISIBLE);
        // Both button setters test both strings, so call order does not matter:
        // setConfirmString("OK") alone hides the middle line, and a later setCancelString("Back")
        // shows it.
        vMiddleLine.setVisibility(TextUtils.isEmpty(confirmString) || TextUtils.isEmpty(this.cancelString) ? View.GONE : View.VISIBLE);
        vDividerLine.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        mTvConfirm.setText(confirmString);
        mTvConfirm.setVisibility(View.VISIBLE);
        vMiddleLine.setVisibility(TextUtils.isEmpty(this.confirmString) || TextUtils.isEmpty(cancelString) ? View.GONE : View.VISIBLE);
        vDividerLine.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text goes
     * into the layout's title view rather than the window title.
     */
    public TipDialog setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String tip) {
        mTvTip.setText(tip);
        return this;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss; with no callback set, the dialog just closes.
                if (mICallback != null) mICallback.onConfirm();
                dismiss();
                break;
        }
    }

    public TipDialog setCallback(ICallback callback) {
        mICallback = callback;
        return this;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_tip;
    }
}
