/*
 * Builds a bottom popup whose only text states whether an evaluation was sent; the host sets the
 * result, shows the popup, and the close view dismisses it.
 */
package com.pelvenix.operation.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvenix.operation.R;

/**
 * Bottom popup saying whether an evaluation was sent.
 */
public class PoupOpEvaluateResult {
    private final PopupWindow window;
    private final TextView tvTitle;

    public PoupOpEvaluateResult(Activity activity) {
        window = new PopupWindow(LayoutInflater.from(activity).inflate(R.layout.poup_op_evaluate_result, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = window.getContentView();
        // The title keeps the layout's own text until setResult is called.
        tvTitle = v.findViewById(R.id.tv_evaluate_result);
        v.findViewById(R.id.tv_evaluate_close).setOnClickListener(view -> window.dismiss());
    }

    /** 0: the evaluation was sent; 1: it failed. */
    public void setResult(int result) {
        // Only 0 counts as sent; any other value shows the failure text.
        tvTitle.setText(result == 0 ? R.string.op_evaluate_success : R.string.op_evaluate_field);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }
}
