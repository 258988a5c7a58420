/*
 * Inflates its layout in builder() and keeps the views in fields, so builder() must run before any
 * setter. The title and message hide themselves when empty, and each button becomes visible only
 * once it is set. A click runs the button's listener before the optional auto-dismiss.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvenix.operation.R;

/**
 * Alert with a title, a message and up to two buttons. Build it with builder(); a button click
 * calls its listener and, unless auto-dismiss is turned off, closes the dialog.
 */
public class GoodAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private Button btnPos;
    private Button btnNeg;
    /**
     * Read when a button is clicked, so it may be changed before or after the buttons are set.
     */
    private boolean autoDismiss = true;

    public GoodAlertDialog(Context context) {
        this.context = context;
    }

    public GoodAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_good_alert, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMsg = view.findViewById(R.id.tv_msg);
        btnPos = view.findViewById(R.id.btn_pos);
        btnNeg = view.findViewById(R.id.btn_neg);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public GoodAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null as empty, so a null or empty title removes the row from
        // the layout instead of leaving a blank gap.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public GoodAlertDialog setTitle(int resId) {
        // Resolves the string first, so the same visibility rule applies to resource titles.
        return setTitle(context.getString(resId));
    }

    public GoodAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public GoodAlertDialog setMsg(int resId) {
        return setMsg(context.getString(resId));
    }

    public GoodAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GoodAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public GoodAlertDialog setAutoDissmiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GoodAlertDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return button(btnPos, resId, listener);
    }

    public GoodAlertDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return button(btnNeg, resId, listener);
    }

    private GoodAlertDialog button(Button button, int resId, View.OnClickListener listener) {
        button.setText(resId);
        // Made visible here, so a button that is never set keeps the visibility its layout gives
        // it.
        button.setVisibility(View.VISIBLE);
        // A null listener is allowed; the click then only closes the dialog when auto-dismiss is
        // on.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // With auto-dismiss off, the caller must call dismiss() itself, for example after
            // checking input in the listener.
            if (autoDismiss) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
