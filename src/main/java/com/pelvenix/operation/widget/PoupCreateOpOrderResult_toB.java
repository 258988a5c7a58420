/*
 * Builds a bottom popup reporting the outcome of an order action and lets the host set its texts.
 * The constructor inflates the layout, finds the views and starts in the success state. setResult
 * switches between showing the order number and showing the failure reason, and it overwrites the
 * title. A host that wants its own title must therefore call setTitle after setResult.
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
 * Bottom popup with the outcome of an order action (created, paid, cancelled, refund applied):
 * its title, the order number with its time label, or the reason it failed.
 */
public class PoupCreateOpOrderResult_toB {
    private final PopupWindow window;
    private final TextView tvTitle;
    private final TextView tvCreateLabel;
    private final TextView tvOrderNum;
    private final TextView tvFieldMsg;
    private final TextView tvCancelTips;

    public PoupCreateOpOrderResult_toB(Activity activity) {
        // The last constructor argument makes the popup focusable, so it takes key and touch focus
        // while shown.
        window = new PopupWindow(LayoutInflater.from(activity).inflate(R.layout.poup_create_op_order_result, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View v = window.getContentView();
        tvTitle = v.findViewById(R.id.tv_result_title);
        tvCreateLabel = v.findViewById(R.id.tv_result_create_label);
        tvOrderNum = v.findViewById(R.id.tv_result_order_num);
        tvFieldMsg = v.findViewById(R.id.tv_result_field_msg);
        tvCancelTips = v.findViewById(R.id.tv_result_cancel_tips);
        // The close view dismisses the popup; nothing else in this class closes it.
        v.findViewById(R.id.tv_result_close).setOnClickListener(view -> window.dismiss());
        // Starts in the success layout, with the order number visible and the failure reason
        // hidden.
        setResult(0);
    }

    public void setOrderNum(String orderNum) {
        tvOrderNum.setText(orderNum);
    }

    /** 0: success (the order number shows); 1: failure (the reason shows). */
    public void setResult(int result) {
        // Only 0 counts as success; any other value, such as 2, shows the failure layout.
        boolean ok = result == 0;
        // Overwrites any title set before, so setTitle has to come after this call.
        tvTitle.setText(ok ? R.string.opera_create_success : R.string.opera_create_error);
        tvCreateLabel.setVisibility(ok ? View.VISIBLE : View.GONE);
        tvOrderNum.setVisibility(ok ? View.VISIBLE : View.GONE);
        tvFieldMsg.setVisibility(ok ? View.GONE : View.VISIBLE);
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setFieldMsg(int msg) {
        tvFieldMsg.setText(msg);
    }

    /**
     * Replaces the label shown next to the order number, for example for an action other than
     * creation.
     */
    public void setCreateTv(int label) {
        tvCreateLabel.setText(label);
    }

    /**
     * The cancel tip is shown or hidden on its own; setResult never changes it.
     */
    public void setCancelTipsVisi(boolean visible) {
        tvCancelTips.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }
}
