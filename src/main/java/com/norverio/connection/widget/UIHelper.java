/*
 * Per-activity helper that owns a light progress dialog, a dark progress dialog and an empty-state
 * view laid over the activity's content area. Each dialog is built on its first show and then
 * reused, and the show methods skip show() when the dialog is already visible. destroy hides both
 * dialogs and drops them, so a later show builds fresh ones.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.connection.R;

public class UIHelper {

    private Activity activity;
    private ProgressDialog progressDialog;
    private DarkProgressDialog darkProgressDialog;

    private View view_no_data;
    private TextView tv_empty_message;

    public UIHelper(Activity activity) {
        this.activity = activity;
    }

    public static UIHelper attachToActivity(Activity activity) {
        return new UIHelper(activity);
    }

    public void init() {
    }

    public void destroy() {
        hideProgress();
        hideDarkProgress();
        progressDialog = null;
        darkProgressDialog = null;
    }

    /**
     * 无数据布局
     *
     * @param messageText    显示文字
     * @param supportRefresh 为false时进度框不可取消
     */
    public void showEmptyView(String messageText, boolean supportRefresh) {
        // Inflated only once and reused afterwards. The null root leaves the view without a parent
        // until it is added below.
        if (view_no_data == null) {
            view_no_data = LayoutInflater.from(this.activity).inflate(R.layout.view_no_data_lib, null);
            tv_empty_message = view_no_data.findViewById(R.id.tv_nodata_message);
        }
        // A null or empty message keeps whatever text the view already shows, whether from the
        // layout or an earlier call.
        if (!TextUtils.isEmpty(messageText)) {
            tv_empty_message.setText(messageText);
        }
        ViewGroup layout_content = activity.findViewById(android.R.id.content);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Removing the view first lets repeated calls re-add it without Android's error for adding
        // a child that already has a parent. bringToFront then keeps it drawn above the other
        // children.
        layout_content.removeView(view_no_data);
        layout_content.addView(view_no_data, params);
        view_no_data.bringToFront();
        // Only an existing dark progress dialog is affected. Passing false makes it impossible to
        // cancel with the back key or an outside touch, while passing true leaves its settings as
        // they were.
        if (!supportRefresh && darkProgressDialog != null) {
            darkProgressDialog.setCancelable(false);
            darkProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 隐藏无数据
     */
    public void hideEmptyView() {
        if (view_no_data != null) {
            ViewGroup layout_content = activity.findViewById(android.R.id.content);
            layout_content.removeView(view_no_data);
        }
    }

    public void showProgress() {
        // Skips creating or showing a dialog for an activity that is already finishing.
        if (this.activity.isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showDarkProgress() {
        if (this.darkProgressDialog == null) {
            this.darkProgressDialog = new DarkProgressDialog(this.activity);
            this.darkProgressDialog.show();
        } else if (!this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.show();
        }
    }

    /**
     * The two flags are applied only when the dialog is first created. If one already exists, it
     * is simply re-shown with the settings it had before.
     */
    public void showDarkProgress(boolean isCanOutsideClick, boolean isCanBackKeyClick) {
        if (this.darkProgressDialog == null) {
            this.darkProgressDialog = new DarkProgressDialog(this.activity);
            this.darkProgressDialog.setCanceledOnTouchOutside(isCanOutsideClick);
            this.darkProgressDialog.setCancelable(isCanBackKeyClick);
            this.darkProgressDialog.show();
        } else if (!this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.show();
        }

    }

    /**
     * Same rule as the overload above, with the title text also set only on creation.
     */
    public void showDarkProgress(boolean isCanOutsideClick, boolean isCanBackKeyClick, String text) {
        if (this.darkProgressDialog == null) {
            this.darkProgressDialog = new DarkProgressDialog(this.activity);
            this.darkProgressDialog.setCanceledOnTouchOutside(isCanOutsideClick);
            this.darkProgressDialog.setCancelable(isCanBackKeyClick);
            this.darkProgressDialog.setTitle(text);
            this.darkProgressDialog.show();
        } else if (!this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.show();
        }

    }

    public void hideDarkProgress() {
        if (this.darkProgressDialog != null && this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.dismiss();
        }
    }

}
