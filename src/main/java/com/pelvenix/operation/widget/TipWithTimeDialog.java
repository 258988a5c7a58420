/*
 * Shows a one-button notice that closes itself after a countdown. show posts a runnable on a
 * main-thread handler that rewrites the confirm label once a second. dismiss, whether reached from
 * the countdown or from a tap on confirm, removes every pending callback so the countdown stops.
 */
package com.pelvenix.operation.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;

import java.util.Locale;

public class TipWithTimeDialog extends com.pelvenix.operation.share.view.BaseDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_tip)
    AppCompatTextView mTvTip;
    @BindView(R.id.tv_confirm)
    AppCompatTextView mTvConfirm;

    private String confirmString;
    /**
     * Seconds left. The runnable decrements it in place, so it must be set again before each show.
     */
    private long dismissTime;

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The label reads confirmString(n). With dismissTime 2 it shows (2), (1), (0) and (-1)
            // one second apart and dismisses on that last tick. If no confirm string was set, %s
            // prints null.
            mTvConfirm.setText(String.format(Locale.US, "%s(%d)", confirmString, dismissTime));
            if (dismissTime >= 0) {
                dismissTime--;
                handler.postDelayed(this, 1000);
            } else {
                dismiss();
            }
        }
    };

    public TipWithTimeDialog(Context context) {
        super(context);
        setMargin(30);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.dialog_tip_with_time;
    }

    public TipWithTimeDialog setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        return this;
    }

    public TipWithTimeDialog setTitle(String title) {
        // mTvTitle and mTvTip stay null until TipWithTimeDialog_ViewBinding assigns them.
        mTvTitle.setText(title);
        return this;
    }

    public TipWithTimeDialog setContent(String content) {
        mTvTip.setText(content);
        return this;
    }

    public TipWithTimeDialog setDismissTime(long dismissTime) {
        this.dismissTime = dismissTime;
        return this;
    }


    @Override
    public void show() {
        super.show();
        handler.post(runnable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }
}
