/*
 * Count-down timer that calls the timerTask callback with true on each tick and the finish
 * callback with true once the time runs out; both callbacks are used without a null check.
 */
package com.norverio.localconnection.utils;

import android.os.CountDownTimer;
import android.util.Log;

import com.norverio.localconnection.common.bean.CustomCallBack;

public class WifiCountDownTimer extends CountDownTimer {
        CustomCallBack finishcall;
        CustomCallBack timerTaskCall;
        public WifiCountDownTimer(long millisInFuture, long countDownInterval, CustomCallBack finish, CustomCallBack timerTask) {
            super(millisInFuture, countDownInterval);
            this.finishcall = finish;
            this.timerTaskCall = timerTask;
        }
        @Override
        public void onTick(long millisUntilFinished) {
            timerTaskCall.customCallback(true);
            // Integer division drops the remainder, so 2999 ms left is logged as 2s.
            Log.d("AudioCountDownTimer>>>>", millisUntilFinished / 1000 + "s");

        }
        @Override
        public void onFinish() {
            finishcall.customCallback(true);
        }
    }
