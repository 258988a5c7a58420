/*
 * Shows a two-step Wi-Fi check dialog in which each step switches from a checking row to a result
 * row rated by an rssi value. Callers construct it and call builder() to inflate the layout and
 * create the Dialog. The steps are then driven with setChecking, setConnectStep1, setConnectStep2
 * and setResult, all of which use views that stay null until builder() runs. Tapping the result
 * text or the close icon dismisses the dialog through the shared onClick.
 */
package com.norverio.localconnection.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.localconnection.R;

public class WifiCheckDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    /**
     * Each step has a checking row (llCheck1/2) and a result row (llCheckResult1/2); every method
     * here shows one of the pair and hides the other.
     */
    private LinearLayout lLayout_bg, llCheck1,llCheck2,llCheckResult1,llCheckResult2;
    private Display display;
    private TextView tvUnconnect1,tvConnectStatus1,tvUnconnect2,tvConnectStatus2,tvConnectResult1,
            tvConnectResult2,tvCheckIng,tvCheckResult;
    private ImageView iv_close;

    private boolean mIsAutoDismiss = true;

    public WifiCheckDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public WifiCheckDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_wifi_check_alertdialog_lib, null);

        //初始化控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        llCheck1 = view.findViewById(R.id.ll_check1);
        tvUnconnect1 = view.findViewById(R.id.tv_unconnect1);
        tvConnectStatus1 = view.findViewById(R.id.tv_connect_status1);
        llCheckResult1 = view.findViewById(R.id.ll_check_result1);
        llCheck2 = view.findViewById(R.id.ll_check2);
        tvUnconnect2 = view.findViewById(R.id.tv_unconnect2);
        tvConnectStatus2 = view.findViewById(R.id.tv_connect_status2);
        llCheckResult2 = view.findViewById(R.id.ll_check_result2);
        tvCheckIng = view.findViewById(R.id.tv_check_ing);
        tvCheckResult = view.findViewById(R.id.tv_check_result);
        tvConnectResult1 = view.findViewById(R.id.tv_connect_result1);
        tvConnectResult2 = view.findViewById(R.id.tv_connect_result2);
        iv_close = view.findViewById(R.id.iv_close);
        // Both clickable views route to onClick below, which tells them apart by view id.
        tvCheckResult.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置对话框是否可取消
     */
    public WifiCheckDialog setCancelable(boolean cancel) {
        // Requires builder() to have run, since dialog is used directly here and in
        // setCanceledOnTouchOutside.
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置触摸外部区域消失---触摸消失/不消失
     */
    public WifiCheckDialog setCanceledOnTouchOutside(boolean isTouchClose) {
        dialog.setCanceledOnTouchOutside(isTouchClose);
        return this;
    }

    /**
     *
     * @param isChecking 是否正在检测
     */
    public WifiCheckDialog setChecking(boolean isChecking) {
        // true shows both checking rows and hides both result rows; false does the reverse, for
        // both steps at once.
        if(isChecking){
            llCheck1.setVisibility(View.VISIBLE);
            llCheck2.setVisibility(View.VISIBLE);
            llCheckResult1.setVisibility(View.GONE);
            llCheckResult2.setVisibility(View.GONE);
        }else{
            llCheck1.setVisibility(View.GONE);
            llCheck2.setVisibility(View.GONE);
            llCheckResult1.setVisibility(View.VISIBLE);
            llCheckResult2.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     *
     * @param rssi 信号强度
     */
    public WifiCheckDialog setConnectStep1(int rssi){
        // Step 1 switches to its result row whatever rssi is. Values above 750 rate good, 251–750
        // general and 1–250 bad; 0 or below marks disconnected, shows tvUnconnect1 and clears the
        // result. For example, 500 gives connected and general.
        Log.d("WifiCheckDialog","setConnectStep1="+rssi);
        llCheck1.setVisibility(View.GONE);
        llCheckResult1.setVisibility(View.VISIBLE);
        if(rssi>750){
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_good);
        }else if(rssi>250){
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_general);
        }else if(rssi>0){
            tvUnconnect1.setVisibility(View.GONE);
            tvConnectStatus1.setText(R.string.local_connected);
            tvConnectResult1.setText(R.string.local_bad);
        }else if(rssi<=0){
            tvUnconnect1.setVisibility(View.VISIBLE);
            tvConnectStatus1.setText(R.string.local_disconnect);
            tvConnectResult1.setText("");
        }
        return this;
    }

    /**
     *
     * @param rssi 信号强度
     */
    public WifiCheckDialog setConnectStep2(int rssi){
        // Same thresholds as setConnectStep1, applied to the second row; for example, 800 gives
        // connected and good, while -60 gives disconnected.
        Log.d("WifiCheckDialog","setConnectStep2="+rssi);
        llCheck2.setVisibility(View.GONE);
        llCheckResult2.setVisibility(View.VISIBLE);
        if(rssi>750){
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_good);
        }else if(rssi>250){
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_general);
        }else if(rssi>0){
            tvUnconnect2.setVisibility(View.GONE);
            tvConnectStatus2.setText(R.string.local_connected);
            tvConnectResult2.setText(R.string.local_bad);
        }else if(rssi<=0){
            tvUnconnect2.setVisibility(View.VISIBLE);
            tvConnectStatus2.setText(R.string.local_disconnect);
            tvConnectResult2.setText("");
        }
        return this;
    }

    /**
     *
     * @param isExist 是否显示检测结果
     */
    public WifiCheckDialog setResult(boolean isExist){
        // true swaps the in-progress text for the result text, and tapping the result text
        // dismisses the dialog.
        if(isExist){
            tvCheckIng.setVisibility(View.GONE);
            tvCheckResult.setVisibility(View.VISIBLE);
        }else{
            tvCheckIng.setVisibility(View.VISIBLE);
            tvCheckResult.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (context == null)
            return;
        try {
            // The isShowing check prevents a second show; any exception from dialog.show() is
            // printed rather than thrown.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }


    /**
     * 弹出框中任意按钮被点击之后是否自动消失
     *
     * @param mIsAutoDismiss true--表示点击后自动消失,false--点击后不自动消失
     */
    public WifiCheckDialog setAutoDissmiss(boolean mIsAutoDismiss) {
        this.mIsAutoDismiss = mIsAutoDismiss;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same dismiss(), which does nothing if the dialog is already hidden.
        int id = v.getId();
        if (id == R.id.tv_check_result) {
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
