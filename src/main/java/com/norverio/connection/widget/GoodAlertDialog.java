/*
 * Holds a confirm dialog's title, message, colours, cancel flags and two optional buttons set in
 * builder style, and turns them into an AlertDialog on each show(). Both button paths go through
 * click(), which hands the listener the dialog's own button view. With autoDismiss true, the
 * builder's button handlers run the listener and AlertDialog then closes the dialog. With false,
 * show() replaces each button's handler after showing, so only the listener runs. Colours are
 * applied last, to views that exist only once the dialog is shown.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The module's confirm dialog: title, message and up to two buttons, set in builder style.
 * Either button closes the dialog after its listener has run, unless setAutoDissmiss(false).
 */
public class GoodAlertDialog {

    private final Context context;
    private AlertDialog dialog;
    private CharSequence title;
    private CharSequence msg;
    private int msgColorRes;
    /**
     * Colour resource ids; 0 keeps the theme colour.
     */
    private int titleColorRes;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private CharSequence positiveText;
    private View.OnClickListener positiveListener;
    private CharSequence negativeText;
    private View.OnClickListener negativeListener;
    /**
     * True by default, so a button click closes the dialog after its listener has run.
     */
    private boolean autoDismiss = true;

    public GoodAlertDialog(Context context) {
        this.context = context;
    }

    public GoodAlertDialog builder() {
        return this;
    }

    public GoodAlertDialog setTitle(int resId) {
        // The String overloads do the storing; the resource forms only resolve the text first.
        return setTitle(context.getString(resId));
    }

    public GoodAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GoodAlertDialog setMsg(int resId) {
        return setMsg(context.getString(resId));
    }

    public GoodAlertDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public GoodAlertDialog seTitleColor(int colorRes) {
        titleColorRes = colorRes;
        return this;
    }

    public GoodAlertDialog setMsgColor(int colorRes) {
        this.msgColorRes = colorRes;
        return this;
    }

    public GoodAlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GoodAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public GoodAlertDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return setPositiveButton(context.getString(resId), listener);
    }

    public GoodAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public GoodAlertDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(context.getString(resId), listener);
    }

    public GoodAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    /**
     * With false a button runs its listener and leaves the dialog open; the listener dismisses it.
     */
    public GoodAlertDialog setAutoDissmiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public void show() {
        // Built anew on each show, so a reused instance shows what was set last.
        if (dialog != null) {
            dialog.dismiss();
        }
        {
            // A null title or message is simply not shown by AlertDialog.
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
            if (positiveText != null) {
                // Runs the listener; AlertDialog then dismisses the dialog on its own, as it does
                // for any builder button.
                b.setPositiveButton(positiveText, (d, which) -> click(positiveListener, which));
            }
            if (negativeText != null) {
                b.setNegativeButton(negativeText, (d, which) -> click(negativeListener, which));
            }
            dialog = b.create();
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        // Replacing the click handler after show() drops AlertDialog's close-after-click, so the
        // dialog stays open until dismiss() is called. getButton only answers after show().
        if (!autoDismiss) {
            if (positiveText != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> click(positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            if (negativeText != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> click(negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
        }
        // The title view is looked up by the appcompat id after show(); a layout without that view
        // leaves the colour unchanged.
        if (titleColorRes != 0) {
            TextView tv = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            if (tv != null) {
                tv.setTextColor(context.getResources().getColor(titleColorRes));
            }
        }
        if (msgColorRes != 0) {
            TextView tv = dialog.findViewById(android.R.id.message);
            if (tv != null) {
                tv.setTextColor(context.getResources().getColor(msgColorRes));
            }
        }
    }

    private void click(View.OnClickListener listener, int which) {
        if (listener != null) {
            // which is one of DialogInterface's button constants, so the listener gets the clicked
            // button as its view. A null listener makes the click run nothing here.
            listener.onClick(dialog.getButton(which));
        }
    }

    public void dismiss() {
        // Before the first show() there is no dialog, and this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
