/*
 * Confirmation dialog with a title, a message and cancel and done buttons, each button running its
 * own optional callback. Views are bound in onCreate, which Dialog runs on the first show or
 * create, so every setter that touches a view must be called after that.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;

public class CustomerCommitDialog extends Dialog {
    Context context;
    int type;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.tv_dialog_msg)
    TextView tv_dialog_msg;
    @BindView(R.id.btn_dialog_cancel)
    Button btn_dialog_cancel;
    @BindView(R.id.btn_dialog_done)
    Button btn_dialog_done;
    /**
     * Run when done is tapped, before the dialog closes.
     */
    CommitCallback commitCallback;
    /**
     * Run when cancel is tapped, after the dialog closes.
     */
    CommitCallback commitCancelCallback;

    public void setCommitCallback(CommitCallback commitCallback) {
        this.commitCallback = commitCallback;
    }

    public void setCommitCancelCallback(CommitCallback commitCancelCallback) {
        this.commitCancelCallback = commitCancelCallback;
    }

    public CustomerCommitDialog(Context context, int type) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_op_commit);

        ButterKnife.bind(this);
    }

    /**
     * bg is a colour resource for the text and content_str is a string resource.
     */
    public void setTitle(int bg, int content_str) {
        tv_dialog_title.setText(context.getString(content_str));
        tv_dialog_title.setTextColor(ContextCompat.getColor(context, bg));
    }

    public void setTitleVisibility(int visibility) {
        tv_dialog_title.setVisibility(visibility);
    }

    /**
     * A content_str of 0 hides the message. A non-zero percent is passed as the format argument,
     * so percent 50 fills a %d in the string; a percent of 0 uses the string unformatted.
     */
    public void setMessage(int bg, int content_str, int percent) {
        if (content_str != 0) {
            tv_dialog_msg.setVisibility(View.VISIBLE);
            if (percent != 0)
                tv_dialog_msg.setText(context.getString(content_str, percent));
            else tv_dialog_msg.setText(context.getString(content_str));
            tv_dialog_msg.setTextColor(ContextCompat.getColor(context, bg));
        } else tv_dialog_msg.setVisibility(View.GONE);
    }

    /**
     * Null or empty text changes nothing and leaves the message view as it was, including its
     * visibility.
     */
    public void setMessage(int bg, String content_str) {
        if (TextUtils.isEmpty(content_str)) return;
        tv_dialog_msg.setTextColor(ContextCompat.getColor(context, bg));
        tv_dialog_msg.setText(content_str);
    }

    public void setCancelBtn(int bg, int content_str) {
        btn_dialog_cancel.setText(context.getString(content_str));
        btn_dialog_cancel.setTextColor(ContextCompat.getColor(context, bg));
    }

    public void setCancelBtnVisi(int visibility) {
        btn_dialog_cancel.setVisibility(visibility);
    }

    public void setSureBtn(int bg, int content_str) {
        btn_dialog_done.setText(context.getString(content_str));
        btn_dialog_done.setTextColor(ContextCompat.getColor(context, bg));
    }

    /**
     * Only affects taps outside the dialog; cancelling with the back key is left as it is.
     */
    public void setCancelAble(boolean status) {
        setCanceledOnTouchOutside(status);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btn_dialog_cancel, R.id.btn_dialog_done})
    public void onClick(View view) {
        // Cancel closes before its callback runs, while done runs its callback before closing, so
        // a done callback still sees the dialog showing.
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                if (commitCancelCallback != null)
                    commitCancelCallback.commitCall();
                break;
            case R.id.btn_dialog_done:
                if (commitCallback != null)
                    commitCallback.commitCall();
                dismiss();
                break;
        }
    }

    public interface CommitCallback {
        void commitCall();
    }
}
