/*
 * Manages two progress dialogs and an empty-state overlay for one Activity. Each dialog is created
 * on its first show and reused afterwards, so options passed to later show calls do not reach an
 * existing dialog. destroy() hides both dialogs and drops them, so the next show builds fresh
 * ones. The empty view is inflated once and placed on top of the activity's content frame.
 */
package com.norverio.localconnection.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.localconnection.R;

public class UIHelper {

    private Activity activity;
    private ProgressDialog progressDialog;
    private DarkProgressDialog darkProgressDialog;
    private View view_no_data;
    private TextView tv_empty_message;

    public UIHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * Only constructs a helper: nothing is registered with the activity, and each call returns a
     * new instance.
     */
    public static UIHelper attachToActivity(Activity activity) {
        UIHelper uiHelper = new UIHelper(activity);
        return uiHelper;
    }

    public void init() {

    }

    /**
     * 销毁 ( 取消 Dialogs )
     */
    public void destroy() {
        // Hiding before nulling ensures no dialog stays on screen after the reference needed to
        // dismiss it is gone.
        hideProgress();
        hideDarkProgress();
        progressDialog = null;
        darkProgressDialog = null;
    }

    /**
     * 显示自定义UI样式的无数据控件
     *
     * @param msg 显示内容
     */
    public void showEmptyView(String msg, boolean cancel) {
        // The view is inflated on the first call and reused afterwards, so the last message stays
        // unless a new non-empty msg replaces it.
        if (view_no_data == null) {
            view_no_data = LayoutInflater.from(activity).inflate(R.layout.view_no_data_lib, null);
            tv_empty_message = view_no_data.findViewById(R.id.tv_nodata_message);
        }
        if (!TextUtils.isEmpty(msg))
            tv_empty_message.setText(msg);
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        //添加无数据视图
        parent.removeView(view_no_data);
        parent.addView(view_no_data, params);
        // Moves the view to the end of the content frame's children, so it draws above the
        // activity's own content.
        view_no_data.bringToFront();
        // This only locks an existing dark dialog; passing true does not make it cancelable again.
        if (!cancel && darkProgressDialog != null) {
            darkProgressDialog.setCancelable(false);
            darkProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 影藏自定义UI样式的无数据控件
     */
    public void hideEmptyView() {
        if (view_no_data != null) {
            ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
            parent.removeView(view_no_data);
        }
    }

    /**
     * 显示透明背景的Progress
     */
    public void showProgress() {
        // No dialog is created or shown while the activity is finishing.
        if (progressDialog == null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.show();
        } else if (progressDialog != null && !progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏透明背景的Progress
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示深色背景的Progress
     */
    public void showDarkProgress() {
        // Unlike showProgress, this does not check whether the activity is finishing.
        if (darkProgressDialog == null) {
            darkProgressDialog = new DarkProgressDialog(activity);
            darkProgressDialog.show();
        } else if (!darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    public void showDarkProgress(boolean isTouch, boolean isBackClose) {

        // isTouch and isBackClose apply only when the dialog is created here; a reused dialog
        // keeps its earlier settings.
        if (darkProgressDialog == null) {
            darkProgressDialog = new DarkProgressDialog(activity);
            darkProgressDialog.setCanceledOnTouchOutside(isTouch);
            darkProgressDialog.setCancelable(isBackClose);
            darkProgressDialog.show();
        } else if (!darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * message is applied only on creation as well, so an existing dialog keeps its old title.
     */
    public void showDarkProgress(boolean isTouch, boolean isBackClose, String message) {
        if (darkProgressDialog == null) {
            darkProgressDialog = new DarkProgressDialog(activity);
            darkProgressDialog.setCanceledOnTouchOutside(isTouch);
            darkProgressDialog.setCancelable(isBackClose);
            darkProgressDialog.setTitle(message);
            darkProgressDialog.show();
        } else if (!darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * 隐藏深色背景的Progress
     */
    public void hideDarkProgress() {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
    }

}
