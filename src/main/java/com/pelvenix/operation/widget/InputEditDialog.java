package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvenix.operation.R;

/**
 * Confirm dialog with a title and an optional text field (the local-connect password). Build it
 * with builder(); both buttons close it after calling their listener.
 */
public class InputEditDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private EditText etMsg;
    private Button btnPos;
    private Button btnNeg;

    public InputEditDialog(Context context) {
        this.context = context;
    }

    public InputEditDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_edit, null);
        tvTitle = view.findViewById(R.id.tv_title);
        etMsg = view.findViewById(R.id.et_msg);
        btnPos = view.findViewById(R.id.btn_pos);
        btnNeg = view.findViewById(R.id.btn_neg);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public InputEditDialog setTitle(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public InputEditDialog setEdit(boolean show) {
        etMsg.setText("");
        etMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public InputEditDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public InputEditDialog setPositiveButton(int resId, final View.OnClickListener listener) {
        btnPos.setText(resId);
        btnPos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public InputEditDialog setNegativeButton(int resId, final View.OnClickListener listener) {
        btnNeg.setText(resId);
        btnNeg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public String getEditMsg() {
        return etMsg.getText().toString().trim();
    }

    public void show() {
        dialog.show();
    }
}
