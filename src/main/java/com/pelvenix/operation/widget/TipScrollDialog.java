/*
 * Builds the same chained prompt as TipDialog on a different binding layout, and adds a setter
 * that changes the margin after construction. Setters fill the title, the message and the buttons
 * and return the dialog for chaining. A button becomes visible and clickable only once its setter
 * runs, and show guards against being shown twice.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.pelvenix.operation.databinding.CommonDialogTipScrollBinding;
import com.luck.picture.lib.listener.ClickListener;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;

public class TipScrollDialog extends BaseViewBindingDialog<CommonDialogTipScrollBinding> {
    public TipScrollDialog(Context context) {
        super(context);
        setMargin(48);
    }

    public TipScrollDialog setCancelString(String text, ClickListener<View> listener) {
        mViewBinding.tvCancel.setText(text);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // A null listener closes the dialog on tap. Otherwise the dialog closes only if click
        // returns true.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (listener == null) {
                dismiss();
            } else {
                if (listener.click(view)) {
                    dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Replaces the margin of 48 passed in the constructor.
     */
    public TipScrollDialog setMarginSize(float size) {
        setMargin(size);
        return this;
    }

    public TipScrollDialog setConfirmString(String text, ClickListener<View> listener) {
        mViewBinding.tvConfirm.setText(text);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (listener == null) {
                dismiss();
            } else {
                if (listener.click(view)) {
                    dismiss();
                }
            }
        });
        return this;
    }


    public TipScrollDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        // A null or empty title is still set, then hidden with GONE.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipScrollDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // Unlike TipDialog, an empty message hides only tvTip itself and leaves its surrounding
        // layout in place.
        mViewBinding.tvTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipScrollDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @Override
    public void show() {
        try {
            // Repeated calls while visible do nothing, and exceptions from showing are printed
            // rather than thrown.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
