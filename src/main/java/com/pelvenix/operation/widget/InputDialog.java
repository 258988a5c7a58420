/*
 * Builds a titled dialog with one text field from a generated view binding, and its setters chain
 * by returning the dialog. The cancel and confirm buttons stay hidden until their setter runs,
 * which shows the button and wires a debounced click. Confirm hands the trimmed text to its
 * listener and closes the dialog only when the listener returns true or there is no listener.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.listener.ClickListener;
import com.norverio.connection.widget.dialog.BaseViewBindingDialog;
import com.pelvenix.operation.databinding.CommonDialogInputBinding;

/**
 * Dialog with a title and one text field. The confirm listener gets the text and closes the
 * dialog by returning true.
 */
public class InputDialog extends BaseViewBindingDialog<CommonDialogInputBinding> {

    public InputDialog(Context context) {
        super(context);
        setMargin(48);
    }

    public InputDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    public InputDialog setContent(String content) {
        mViewBinding.etContent.setText(content);
        // Puts the cursor after the last character so typing continues the text; null skips this,
        // since there is no length to use.
        if (content != null) {
            mViewBinding.etContent.setSelection(content.length());
        }
        return this;
    }

    public InputDialog setCancelString(String text) {
        mViewBinding.tvCancel.setText(text);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
        return this;
    }

    public InputDialog setConfirmString(String text, ClickListener<String> listener) {
        mViewBinding.tvConfirm.setText(text);
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // An empty editable gives "" so the listener never gets null, and trimming drops outer
            // spaces, e.g. "  ab " becomes "ab".
            String value = mViewBinding.etContent.getText() == null ? "" : mViewBinding.etContent.getText().toString().trim();
            if (listener == null || listener.click(value)) {
                dismiss();
            }
        });
        return this;
    }
}
