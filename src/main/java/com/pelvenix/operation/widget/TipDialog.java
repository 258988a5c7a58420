/*
 * Builds a confirmation dialog on a view-binding base. Chained setters fill the title, the message
 * and up to two buttons, and each returns the dialog so calls can be strung together before show.
 * A button becomes visible only once its setter runs, which also wires a debounced click that
 * decides whether the dialog closes.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.pelvenix.operation.databinding.CommonDialogTipBinding;
import com.luck.picture.lib.listener.ClickListener;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;

public class TipDialog extends BaseViewBindingDialog<CommonDialogTipBinding> {
    public TipDialog(Context context) {
        super(context);
        setMargin(48);
    }

    public TipDialog setCancelString(String text, ClickListener<View> listener) {
        mViewBinding.tvCancel.setText(text);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // A null listener closes the dialog on tap. Otherwise the dialog closes only when click
        // returns true, so returning false keeps it open, for example while input is checked.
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

    public TipDialog setConfirmString(String text, ClickListener<View> listener) {
        mViewBinding.tvConfirm.setText(text);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        // Same close rule as the cancel button: a null listener or a true result dismisses.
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


    public TipDialog setTitleText(String title) {
        mViewBinding.tvTitle.setText(title);
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipDialog setContent(CharSequence content) {
        mViewBinding.tvTip.setText(content);
        // An empty or null message hides the whole layoutTip container, not just the text, so its
        // spacing goes as well.
        mViewBinding.layoutTip.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public TipDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    @Override
    public void show() {
        try {
            // A call made while the dialog is already visible is skipped, and any exception thrown
            // by showing is printed instead of propagating.
            if (!isShowing()) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
