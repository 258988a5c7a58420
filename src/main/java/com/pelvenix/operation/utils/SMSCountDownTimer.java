package com.pelvenix.operation.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Send-code button countdown: the button is disabled and shows the seconds left, then gets its
 * text back and is enabled again.
 */
public class SMSCountDownTimer extends CountDownTimer {
    private final TextView button;
    private final String text;

    public SMSCountDownTimer(long millisInFuture, long countDownInterval, TextView button, String text) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
