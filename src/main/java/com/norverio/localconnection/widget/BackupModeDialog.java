/*
 * Shows a dialog with three numeric text fields (an SOC value, a charge power value and a
 * discharge power value) and a positive and a negative button. The constructor only records the
 * context and display, so builder() must run before any setter, because the setters use views that
 * builder() assigns. After that, callers chain setters and call show(). The positive button runs
 * checkData, which requires all three fields to be filled, the SOC to be in 40..100 and both
 * powers in 0..3000. Only when checks pass does it give the three strings to
 * OnFinishedConfirmListener, then call the click listener, then dismiss if auto-dismiss is on.
 */
package com.norverio.localconnection.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.localconnection.R;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Description：备电模式
 */
public class BackupModeDialog {

    /**
     * Used to inflate the layout, resolve strings and colours and create the Dialog; show() does
     * nothing when it is null.
     */
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tv_title_des;
    private TextView tv_range;
    private EditText et_value;
    private EditText et_charge_power_value;
    private EditText et_discharge_power_value;
    private Button btn_neg;
    private Button btn_pos;
    /**
     * Default display captured by the constructor; builder() reads its width to size the panel.
     */
    private Display display;
    private boolean showPosBtn = false, showNegBtn = false;
    /**
     * When true, which is the default, both buttons dismiss the dialog after their listener
     * returns; setAutoDissmiss(false) leaves closing to the caller.
     */
    private boolean mIsAutoDismiss = true;

    /**
     * Optional; receives the values from checkData before the positive button's own click listener
     * runs.
     */
    private OnFinishedConfirmListener onFinishedConfirmListener;

    public BackupModeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Inflates the layout, looks up every view and creates the Dialog; returns this so setters can
     * be chained.
     */
    public BackupModeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_backup_mode_dialog_lib, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);

        et_value = (EditText) view.findViewById(R.id.et_value);
        et_charge_power_value = (EditText) view.findViewById(R.id.et_charge_power_value);
        et_discharge_power_value = (EditText) view.findViewById(R.id.et_discharge_power_value);

        tv_title_des = (TextView) view.findViewById(R.id.tv_title_des);//标题

        // The title is the two strings joined together, the first coloured color_black and the
        // second textColorSecondary.
        tv_title_des.setText(setSelfRichText(context.getString(R.string.local_des_back_up_mode_name),context.getString(R.string.local_des_back_up_mode)));
        tv_range = (TextView) view.findViewById(R.id.tv_range);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);//取消按钮
        btn_pos = (Button) view.findViewById(R.id.btn_pos);//确定按钮

        // 定义Dialog布局和参数
        dialog = new Dialog(context, com.norverio.localconnection.R.style.AlertDialogStyle);
        dialog.setContentView(view);

//        设置Dialog宽度为屏幕宽度的85%
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 改变指定文字颜色
     */
    private SpannableString setSelfRichText(String data , String  changeText){
        // Example: data "AB" and changeText "cde" give "ABcde", with range 0..2 in the first
        // colour and 2..5 in the second; INCLUSIVE_EXCLUSIVE means text inserted at a span's start
        // joins that span.
        SpannableString richText = new SpannableString(data + changeText);
        ForegroundColorSpan orangespan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_black));
        richText.setSpan(orangespan, 0, data.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.textColorSecondary));
        richText.setSpan(span, data.length(), (data + changeText).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return richText;
    }

    public BackupModeDialog setSocValue(String value) {
        et_value.setText(value);
        return this;
    }

    /**
     * Returns the raw field text; when it is empty it shows the isNull toast and returns "", which
     * checkData treats as a failure.
     */
    public String getSocValue() {
        String socValue =  et_value.getText().toString();
        if (TextUtils.isEmpty(socValue)){
            ToastUtils.showShort(R.string.local_setting_param_isNull);
            return "";
        }
        return socValue;
    }

    public BackupModeDialog setChargePowerValue(String value) {
        et_charge_power_value.setText(value);
        return this;
    }

    public String getChargePowerValue() {
        String chargePowerValue =  et_charge_power_value.getText().toString();
        if (TextUtils.isEmpty(chargePowerValue)){
            ToastUtils.showShort(R.string.local_setting_param_isNull);
            return "";
        }
        return chargePowerValue;
    }

    public BackupModeDialog setDisChargePowerValue(String value) {
        et_discharge_power_value.setText(value);
        return this;
    }

    public String getDisChargePowerValue() {
        String disChargePowerValue =  et_discharge_power_value.getText().toString();
        if (TextUtils.isEmpty(disChargePowerValue)){
            ToastUtils.showShort(R.string.local_setting_param_isNull);
            return "";
        }
        return disChargePowerValue;
    }


    /**
     * Has no effect before builder() has created the dialog, but still returns this.
     */
    public BackupModeDialog setCancelable(boolean cancel) {
        if (null != dialog) {
            dialog.setCancelable(cancel);
        }
        return this;
    }

    public BackupModeDialog setCanceledOnTouchOutside(boolean cancel) {
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(cancel);
        }

        return this;
    }

    /**
     * stringId is a string resource for the label; listener is called directly, so it must not be
     * null. Clicks reach it only after checkData succeeds.
     */
    public BackupModeDialog setPositiveButton(final int stringId,
                                                    final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(stringId);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkData stops at the first failure and shows exactly one toast for it; on
                // success it has already called finishedData before listener.onClick runs.
                boolean checkData = checkData();
                if (!checkData){
                    return;
                }
                listener.onClick(v);
                if (mIsAutoDismiss)
                    dialog.dismiss();
            }
        });
        return this;
    }

    private boolean checkData() {
        // The getter shows the isNull toast itself, so an empty field gives one toast here and no
        // range check follows.
        if (TextUtils.isEmpty(getSocValue())){
            return false;
        }
        if (TextUtils.isEmpty(getChargePowerValue())){
            return false;
        }
        if (TextUtils.isEmpty(getDisChargePowerValue())){
            return false;
        }
        // Bounds are inclusive: "40" and "100" pass, and "39" shows the isover toast.
        if (Integer.parseInt(getSocValue()) >= 40 && Integer.parseInt(getSocValue()) <= 100){

        }else{
            ToastUtils.showShort(R.string.local_setting_param_isover);
            return false;
        }

        // Example: a charge power of "3000" passes and "3001" is rejected with the isover toast.
        if (Integer.parseInt(getChargePowerValue()) >= 0 && Integer.parseInt(getChargePowerValue()) <= 3000){

        }else{
            ToastUtils.showShort(R.string.local_setting_param_isover);
            return false;
        }

        if (Integer.parseInt(getDisChargePowerValue()) >= 0 && Integer.parseInt(getDisChargePowerValue()) <= 3000){

        }else{
            ToastUtils.showShort(R.string.local_setting_param_isover);
            return false;
        }

        // The values are read from the fields again here, so the listener gets the same strings
        // that passed the checks.
        if (onFinishedConfirmListener != null){
            onFinishedConfirmListener.finishedData(getSocValue(),getChargePowerValue(),getDisChargePowerValue());
        }
        return true;
    }

    /**
     * Unlike the positive button, this button runs no validation; its listener must not be null.
     */
    public BackupModeDialog setNegativeButton(final int stringId,
                                                    final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(stringId);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (mIsAutoDismiss)
                    dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Does nothing when the dialog has not been built or is already showing; an exception from
     * Dialog.show() is printed rather than passed on to the caller.
     */
    public void show() {
        if (context == null) return;
        try {
            if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the dialog was never built or is not showing.
     */
    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns null until builder() has run.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public BackupModeDialog setAutoDissmiss(boolean autoDissmiss) {
        mIsAutoDismiss = autoDissmiss;
        return this;
    }

    public BackupModeDialog setOnFinishedConfirmListener (OnFinishedConfirmListener onFinishedConfirmListener){
        this.onFinishedConfirmListener = onFinishedConfirmListener;
        return this;
    }


    /**
     * Receives the three field strings exactly as typed, after they have passed the emptiness and
     * range checks.
     */
    public interface OnFinishedConfirmListener {

        void finishedData(String socValue, String chargePowerValue, String disChargePowerValue);
    }

}
