/*
 * Shows a prompt dialog with an optional title, a message and up to two buttons, each tied to an
 * optional callback. The fluent setters write text straight into the bound views and make them
 * visible. The confirm and cancel setters also decide whether the middle line between the two
 * buttons shows: it appears only once both button labels are non-empty. Both button clicks reach
 * one handler, which dismisses the dialog and runs the stored callback in an order that differs
 * per button.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.pelvenix.operation.share.view.BaseDialog;

/**
 * 通用提示弹框
 */
public class TipDialog extends BaseDialog {

    @BindView(R2.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tv_tip)
    AppCompatTextView mTvTip;
    @BindView(R2.id.tv_cancel)
    AppCompatTextView mTvCancel;
    @BindView(R2.id.tv_confirm)
    AppCompatTextView mTvConfirm;
    @BindView(R2.id.v_middle_line)
    View vMiddleLine;
    @BindView(R2.id.v_divider_line)
    View vDividerLine;

    /**
     * Kept so each button setter can check whether the other button has text. The paired callback
     * may be null, in which case that button only closes the dialog.
     */
    private String confirmString;
    private Runnable confirmRunnable;

    private String cancelString;
    private Runnable cancelRunnable;

    public TipDialog(Context context){
        super(context);
        setMargin(50.0F);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_tip_lib;
    }

    public TipDialog setCancelString(String cancelStringRes, Runnable cancelRunnable){
        this.cancelRunnable = cancelRunnable;
        this.cancelString = cancelStringRes;
        // The setters write to the bound views directly, so they must run after the views are
        // bound.
        mTvCancel.setText(cancelStringRes);
        mTvCancel.setVisibility(View.VISIBLE);
        // This same check runs in both setters, so call order does not matter. For example,
        // setConfirmString("OK", r) followed by setCancelString("Cancel", null) shows the middle
        // line on the second call, while calling only one setter leaves it gone.
        vMiddleLine.setVisibility(!TextUtils.isEmpty(confirmString) && !TextUtils.isEmpty(cancelString) ? View.VISIBLE : View.GONE);
        vDividerLine.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setConfirmString(String confirmString, Runnable confirmRunnable){
        this.confirmRunnable = confirmRunnable;
        this.confirmString = confirmString;
        mTvConfirm.setText(confirmString);
        mTvConfirm.setVisibility(View.VISIBLE);
        vMiddleLine.setVisibility(!TextUtils.isEmpty(confirmString) && !TextUtils.isEmpty(cancelString) ? View.VISIBLE : View.GONE);
        vDividerLine.setVisibility(View.VISIBLE);
        return this;
    }
    
    public TipDialog setTitle(String title){
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String content){
        mTvTip.setText(content);
        return this;
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel dismisses before its callback runs, while confirm runs its callback first and
        // dismisses afterwards.
        if (id == R.id.tv_cancel){
            dismiss();
            if (cancelRunnable != null){
                cancelRunnable.run();
            }
         }else if (id == R.id.tv_confirm){
            if (confirmRunnable != null){
                confirmRunnable.run();
            }
            dismiss();
        }
    }
}
