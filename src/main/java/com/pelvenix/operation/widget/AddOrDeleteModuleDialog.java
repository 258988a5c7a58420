/*
 * Builds a one-field dialog in one of two modes chosen by the factories. Add mode takes a serial
 * number and offers a scan button; delete mode takes a password and shows the module's serial in
 * the title. Confirm trims the field. Empty text shows a mode-specific toast and keeps the dialog
 * open; otherwise the dialog closes and the listener gets the trimmed text.
 */
package com.pelvenix.operation.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.pelvenix.operation.R;
import com.pelvenix.operation.databinding.ViewAddOrDeleteModuleDialogBinding;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * One-field dialog of the load-monitoring modules: adding asks for the module's serial number
 * (typed or scanned), deleting asks for the account password. An empty field is refused here.
 */
public class AddOrDeleteModuleDialog {

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    private final Dialog dialog;
    private final ViewAddOrDeleteModuleDialogBinding binding;

    /**
     * The listener is called on confirm without a null check, so both factories need a non-null
     * one. moduleSn only feeds the delete title, and onScan only the add-mode scan icon.
     */
    private AddOrDeleteModuleDialog(Context context, boolean add, String moduleSn, View.OnClickListener onScan,
                                    OnConfirmListener listener) {
        binding = ViewAddOrDeleteModuleDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (add) {
            binding.tvTitle.setText(R.string.load_module_add);
            binding.snEt.setHint(R.string.load_module_sn_hint);
            binding.scanIv.setOnClickListener(onScan);
        } else {
            binding.tvTitle.setText(context.getString(R.string.load_module_delete, moduleSn));
            binding.snEt.setHint(R.string.login_et_password_hint);
            // Masks the typed characters; add mode keeps the layout's own input type.
            binding.snEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.scanIv.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            String text = binding.snEt.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(add ? R.string.load_module_sn_hint : R.string.register_message_enter_password);
                return;
            }
            // Closed before the listener runs, so the dialog is already dismissed even if the
            // listener throws.
            dialog.dismiss();
            listener.onConfirm(text);
        });
    }

    /** Asks for a module serial number; onScan starts the scanner (its result goes to setText). */
    public static AddOrDeleteModuleDialog add(Context context, View.OnClickListener onScan, OnConfirmListener listener) {
        return new AddOrDeleteModuleDialog(context, true, null, onScan, listener);
    }

    /** Asks for the account password before the module is deleted. */
    public static AddOrDeleteModuleDialog delete(Context context, String moduleSn, OnConfirmListener listener) {
        return new AddOrDeleteModuleDialog(context, false, moduleSn, null, listener);
    }

    /**
     * Replaces the field's text, for instance with a scanned serial; it works in either mode and
     * does not confirm.
     */
    public void setText(String text) {
        binding.snEt.setText(text);
    }

    public AddOrDeleteModuleDialog show() {
        dialog.show();
        return this;
    }
}
