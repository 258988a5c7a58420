/*
 * Inflates its layout in builder() and keeps the views in fields that every other setter uses, so
 * builder() must run first. getMsg can be read inside a button listener, since that listener runs
 * before the auto-dismiss.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvenix.operation.R;

/**
 * Confirmation of a deletion that asks for the account password. Build it with builder(); a
 * button click calls its listener and, unless auto-dismiss is turned off, closes the dialog.
 */
public class DeleteAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private EditText etPassword;
    private Button btnPos;
    private Button btnNeg;
    /**
     * Read at click time, not when a button is set, so setAutoDissmiss works in any order relative
     * to the button setters.
     */
    private boolean autoDismiss = true;

    public DeleteAlertDialog(Context context) {
        this.context = context;
    }

    public DeleteAlertDialog builder() {
        // Inflated with no parent, so the layout root's params are dropped; setContentView then
        // lays the view out in the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_alert, null);
        tvTitle = view.findViewById(R.id.tv_title);
        etPassword = view.findViewById(R.id.et_password);
        btnPos = view.findViewById(R.id.btn_pos);
        btnNeg = view.findViewById(R.id.btn_neg);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public DeleteAlertDialog setTitle(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public DeleteAlertDialog setAutoDissmiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DeleteAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public DeleteAlertDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return button(btnPos, resId, listener);
    }

    public DeleteAlertDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return button(btnNeg, resId, listener);
    }

    private DeleteAlertDialog button(Button button, int resId, View.OnClickListener listener) {
        button.setText(resId);
        // Each call replaces this button's earlier listener. A null listener still leaves a button
        // that closes the dialog when auto-dismiss is on.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            if (autoDismiss) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The password typed into the dialog.
     */
    public String getMsg() {
        // Returned as typed, without trimming, so leading or trailing spaces are part of the
        // password.
        return etPassword.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
