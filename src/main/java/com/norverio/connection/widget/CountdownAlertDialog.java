/*
 * Builds a restart-wait dialog in two steps. The chained setters only store fields, and show
 * (through getDialog, which creates the AlertDialog once) applies them, disables confirm and
 * starts a one-second CountDownTimer. Each tick rewrites the message with the seconds left. The
 * finish either enables confirm under a success notice or calls confirm directly. confirm is the
 * one path to the listener, while dismiss closes without notifying.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.norverio.connection.R;

/**
 * Shown after a setting that makes the device or its module restart: it counts the seconds down
 * (60 unless set), then tells the user the setting is done; its confirm button, enabled once the
 * time is up, runs the finished listener.
 */
public class CountdownAlertDialog {

    public interface OnFinishedConfirmListener {
        void finishedConfirm();
    }

    private final Context context;
    private AlertDialog dialog;
    private CountDownTimer timer;
    private String msg;
    private long countTime = 60000;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean showFinishNotice = true;
    private OnFinishedConfirmListener finishedConfirmListener;

    public CountdownAlertDialog(Context context) {
        this.context = context;
        this.msg = context.getString(R.string.local_is_setting) + "\n" + context.getString(R.string.local_please_be_patient);
    }

    public CountdownAlertDialog builder() {
        return this;
    }

    public CountdownAlertDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public CountdownAlertDialog setMsg(int resId) {
        return setMsg(context.getString(resId));
    }

    public CountdownAlertDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CountdownAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public CountdownAlertDialog setCountTime(long millis) {
        this.countTime = millis;
        return this;
    }

    /**
     * With false the dialog closes by itself when the time is up, without the finished notice.
     */
    public CountdownAlertDialog setCanceShowFinishNotice(boolean show) {
        this.showFinishNotice = show;
        return this;
    }

    public CountdownAlertDialog setFinishedConfirmListener(OnFinishedConfirmListener listener) {
        this.finishedConfirmListener = listener;
        return this;
    }

    /**
     * The dialog itself, built on first call, so a listener can be set before it shows.
     */
    public AlertDialog getDialog() {
        if (dialog == null) {
            // The message set here is replaced in show, so it matters only when the returned
            // dialog is shown without show().
            dialog = new AlertDialog.Builder(context)
                    .setMessage(msg + "\n" + seconds(countTime))
                    .setPositiveButton(R.string.local_confirm, (d, which) -> confirm())
                    .create();
        }
        return dialog;
    }

    public void show() {
        // Rewritten so that a setMsg or setCountTime made after an earlier getDialog still
        // appears; getDialog also ensures the dialog field is set for the lines below.
        getDialog().setMessage(msg + "\n" + seconds(countTime));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        // AlertDialog creates its buttons when shown, so the button is fetched after
        // dialog.show(); it stays disabled until onFinish so the listener cannot run early.
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirm.setEnabled(false);
        timer = new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A dialog closed by back or an outside tap stops its own timer at the next tick.
                if (!dialog.isShowing()) {
                    cancel();
                    return;
                }
                dialog.setMessage(msg + "\n" + seconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (!dialog.isShowing()) {
                    return;
                }
                // With the notice off, finishing counts as confirming, so the listener still runs.
                if (!showFinishNotice) {
                    confirm();
                    return;
                }
                dialog.setMessage(context.getString(R.string.local_set_success));
                confirm.setEnabled(true);
            }
        };
        timer.start();
    }

    private String seconds(long millis) {
        // Rounds up so 0s never shows while time remains: 59001 ms gives (59001 + 999) / 1000 =
        // 60, and 1 ms gives 1s.
        return (millis + 999) / 1000 + "s";
    }

    /**
     * Reached only from the confirm button or onFinish, both after getDialog, so dialog is set
     * here; the timer is cancelled first so no later tick touches a dismissed dialog.
     */
    private void confirm() {
        if (timer != null) {
            timer.cancel();
        }
        dialog.dismiss();
        if (finishedConfirmListener != null) {
            finishedConfirmListener.finishedConfirm();
        }
    }

    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
