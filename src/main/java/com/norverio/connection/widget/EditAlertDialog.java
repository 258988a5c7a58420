/*
 * Collects settings in builder style and, on show(), builds an AlertDialog whose body is a message
 * above a digits-only field with its unit to the right. Settings only take effect at the next
 * show(), which dismisses any earlier dialog and builds a fresh field, so a previous entry is
 * lost. The positive button's handler is replaced after show(), so only its listener runs and the
 * dialog stays open until that listener calls dismiss(). The negative button dismisses first, then
 * runs its listener. getMiddleString() reads the field of the current dialog.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Asks for one number: a title, a message, the number field with its unit, and two buttons. The
 * confirm button's listener decides whether the dialog closes (it calls dismiss()), so a wrong
 * entry can keep it open.
 */
public class EditAlertDialog {

    private final Context context;
    private AlertDialog dialog;
    private CharSequence title;
    private CharSequence unit;
    private CharSequence msg;
    /**
     * A colour resource id; 0, the default, keeps the theme's message colour.
     */
    private int msgColorRes;
    private boolean titleHide;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private CharSequence positiveText;
    private View.OnClickListener positiveListener;
    private CharSequence negativeText;
    private View.OnClickListener negativeListener;
    /**
     * Made anew on every show() and null until the first one.
     */
    private EditText etMiddle;

    public EditAlertDialog(Context context) {
        this.context = context;
    }

    public EditAlertDialog builder() {
        return this;
    }

    /**
     * The title and the unit of the number asked for.
     */
    public EditAlertDialog setTitle(int titleRes, int unitRes) {
        title = context.getString(titleRes);
        unit = context.getString(unitRes);
        return this;
    }

    public EditAlertDialog setMsg(int resId) {
        msg = context.getString(resId);
        return this;
    }

    public EditAlertDialog setMsgColor(int colorRes) {
        msgColorRes = colorRes;
        return this;
    }

    public EditAlertDialog setTitleHide(boolean hide) {
        titleHide = hide;
        return this;
    }

    public EditAlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public EditAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public EditAlertDialog setPositiveButton(int resId, View.OnClickListener listener) {
        positiveText = context.getString(resId);
        positiveListener = listener;
        return this;
    }

    public EditAlertDialog setNegativeButton(int resId, View.OnClickListener listener) {
        negativeText = context.getString(resId);
        negativeListener = listener;
        return this;
    }

    /**
     * The number entered, trimmed.
     */
    public String getMiddleString() {
        // Before the first show() there is no field, so this gives an empty string.
        return etMiddle == null ? "" : etMiddle.getText().toString().trim();
    }

    public void show() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // 16 dp in pixels, so at density 2.0 the padding is 32 px; the body has no bottom padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, 0);
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        if (msgColorRes != 0) {
            tvMsg.setTextColor(ContextCompat.getColor(context, msgColorRes));
        }
        body.addView(tvMsg);
        LinearLayout row = new LinearLayout(context);
        etMiddle = new EditText(context);
        // Number class without the signed or decimal flags, so only digits can be entered.
        etMiddle.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Width 0 with weight 1 gives the field all the row width that the unit label leaves over.
        row.addView(etMiddle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView tvUnit = new TextView(context);
        tvUnit.setText(unit);
        row.addView(tvUnit);
        body.addView(row);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setView(body);
        if (!titleHide) {
            b.setTitle(title);
        }
        if (positiveText != null) {
            // A null listener here; the real click handler is attached after show().
            b.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            b.setNegativeButton(negativeText, null);
        }
        dialog = b.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        // getButton only answers once show() has created the buttons, so the handlers are set
        // here. Replacing the button's own handler also drops AlertDialog's close-after-click.
        if (positiveText != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            });
        }
        if (negativeText != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                // Closes the dialog before running the listener, whatever the listener then does.
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            });
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
