/*
 * Chained setters store the texts and listeners, and show() builds and displays an AlertDialog
 * from them. A button appears only when its text was set; its listener may be null, in which case
 * the button only closes the dialog. A null title leaves out the title area.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Tip dialog of the EMS and home pages: an optional title, the text, a confirm button and an
 * optional cancel button. Each button closes the dialog after its listener ran.
 */
public class EmsConfirmTipDialog {

    private final Context context;
    private String title;
    private String content;
    private String confirmText;
    private View.OnClickListener confirmListener;
    private String cancelText;
    private View.OnClickListener cancelListener;

    public EmsConfirmTipDialog(Context context) {
        this.context = context;
    }

    public EmsConfirmTipDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public EmsConfirmTipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public EmsConfirmTipDialog setConfirmString(String text, View.OnClickListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public EmsConfirmTipDialog setCancelString(String text, View.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content);
        if (title != null) {
            builder.setTitle(title);
        }
        if (confirmText != null) {
            // The builder receives no handler here because the button's click listener is replaced
            // once the dialog is shown.
            builder.setPositiveButton(confirmText, null);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        AlertDialog dialog = builder.show();
        if (confirmText != null) {
            // getButton returns the button only after the dialog has been shown, which is why this
            // runs after builder.show().
            View button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Replacing the view listener takes dismissal over from AlertDialog, so the caller's
            // listener runs first and receives the button view.
            button.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dialog.dismiss();
            });
        }
        if (cancelText != null) {
            View button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            button.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dialog.dismiss();
            });
        }
    }
}
