/*
 * Two-button confirmation dialog built on BaseDialog. Callers fill the title and content through
 * the chained setters. Cancel only dismisses, while confirm runs the optional listener before
 * dismissing.
 */
package com.pelvenix.operation.share.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;

public class ConfirmDialog extends BaseDialog {

    private OnClickListener onClickListener;

    public interface OnClickListener{
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        // The margin only counts while width stays 0, the BaseDialog default, giving AppContext.W
        // less 30 dp per side.
        setMargin(30);
    }

    public ConfirmDialog setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        return this;
    }
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_content)
    AppCompatTextView mTvContent;
    @BindView(R.id.tv_cancel)
    AppCompatTextView mTvCancel;
    @BindView(R.id.tv_confirm)
    AppCompatTextView mTvConfirm;

    /**
     * Can be called right after construction, since BaseDialog's constructor has already bound the
     * views.
     */
    public ConfirmDialog setTitleText(String title){
        mTvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setContent(String content){
        mTvContent.setText(content);
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener runs before dismiss, and with a null listener the dialog still
                // dismisses.
                if (onClickListener != null) onClickListener.onConfirm();
                dismiss();
                break;
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_confrim;
    }
}
