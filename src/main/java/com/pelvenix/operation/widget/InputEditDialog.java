/*
 * Wraps a plain platform Dialog around the dialog_input_edit layout with a title, an optional text
 * field and two buttons. builder() inflates the layout, looks up the views and creates the dialog,
 * so it must run before any setter, show() or dismiss(), which all use those fields. Setters
 * return the same object for chaining. A button click runs the caller's listener first, so the
 * listener can still read getEditMsg(), and then closes the dialog; the confirm button closes it
 * only while autoDismiss is true.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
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
    /**
     * Defaults to true, so the confirm button closes the dialog unless setAutoDissmiss(false) was
     * called.
     */
    private boolean autoDismiss = true;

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
        // Clears any text left from an earlier use, whether the field is shown or hidden.
        etMsg.setText("");
        etMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * With false the confirm button leaves the dialog open, so its listener can refuse the text.
     */
    public InputEditDialog setAutoDissmiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public InputEditDialog setMaxLength(int maxLength) {
        // Replaces every filter on the field with one length limit; with 6, a seventh typed
        // character is dropped.
        etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputEditDialog inputPassword(boolean password) {
        // Without the password flag only TYPE_CLASS_TEXT stays, so the text is shown plainly.
        etMsg.setInputType(InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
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
            if (autoDismiss) {
                dialog.dismiss();
            }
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
        // Trims outer spaces, so a field holding only spaces yields an empty string.
        return etMsg.getText().toString().trim();
    }

    public void show() {
        dialog.show();
    }
}
