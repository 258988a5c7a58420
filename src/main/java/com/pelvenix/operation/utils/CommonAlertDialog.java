package com.pelvenix.operation.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvenix.operation.databinding.CommonAlertDialogBinding;
import com.pelvenix.operation.databinding.CommonAlertDialogVerticalBinding;

/**
 * Alert dialogs with the app's own layouts: a message with one or two buttons, or a titled
 * message with three stacked buttons. Each button calls its listener, which may close the dialog.
 */
public class CommonAlertDialog {

    public interface OkClickListener {
        void onClick(Dialog dialog, View v);
    }

    public interface NoClickListener {
        void onClick(Dialog dialog, View v);
    }

    public interface NoneClickListener {
        void onClick(Dialog dialog, View v);
    }

    public static CommonAlertDialog newInstance() {
        return new CommonAlertDialog();
    }

    /** A message with one button that closes the dialog. */
    public void showDialog(Context context, String content, String okText) {
        CommonAlertDialogBinding b = CommonAlertDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        b.tvDialogTitle.setVisibility(View.GONE);
        b.dialogContent.setText(content);
        b.dialogBtn.setText(okText);
        b.dialogBtn.setOnClickListener(v -> dialog.dismiss());
        b.dialogBtnDivider.setVisibility(View.GONE);
        b.dialogNegativeBtn.setVisibility(View.GONE);
        dialog.show();
    }

    /** A message with confirm and cancel; both close the dialog after their listener. */
    public void showDialog(Context context, String content, String okText, String noText,
                           OkClickListener okListener, NoClickListener noListener) {
        CommonAlertDialogBinding b = CommonAlertDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).create();
        b.tvDialogTitle.setVisibility(View.GONE);
        b.dialogContent.setText(content);
        b.dialogBtn.setText(okText);
        b.dialogNegativeBtn.setText(noText);
        b.dialogBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(dialog, v);
            }
        });
        b.dialogNegativeBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (noListener != null) {
                noListener.onClick(dialog, v);
            }
        });
        dialog.show();
    }

    /**
     * Title, message and three stacked buttons. Confirm and the third button close the dialog; the
     * second is left to its listener, which closes it with cancelDialog. Returns the shown dialog.
     */
    public AlertDialog showDialogVertical(Context context, String title, String content, String okText, String noText,
                                   String noneText, OkClickListener okListener, NoClickListener noListener,
                                   NoneClickListener noneListener) {
        CommonAlertDialogVerticalBinding b = CommonAlertDialogVerticalBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(b.getRoot()).setCancelable(false).create();
        b.tvDialogTitle.setText(title);
        b.tvDialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        b.dialogContent.setText(content);
        b.dialogBtnOk.setText(okText);
        b.dialogNegativeBtn.setText(noText);
        b.dialogBtnNone.setText(noneText);
        b.dialogBtnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(dialog, v);
            }
        });
        b.dialogNegativeBtn.setOnClickListener(v -> {
            if (noListener != null) {
                noListener.onClick(dialog, v);
            } else {
                dialog.dismiss();
            }
        });
        b.dialogBtnNone.setOnClickListener(v -> {
            dialog.dismiss();
            if (noneListener != null) {
                noneListener.onClick(dialog, v);
            }
        });
        dialog.show();
        return dialog;
    }

    public void cancelDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
