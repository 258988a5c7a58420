/*
 * Base for the SDK's activities. Each instance is registered with ActivityManager on creation,
 * marked current on resume and removed on destroy. onCreate inflates the layout given by
 * getLayoutId, binds views with ButterKnife, then calls initViews and setListeners in that order.
 * The base also owns one lazily created loading dialog that every show call reuses.
 */
package com.norverio.localconnection.common.base;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norverio.localconnection.R;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.widget.LoadingDialog;
import com.norverio.localconnection.widget.UIHelper;

public abstract class BaseActivity extends AppCompatActivity {

    public AppCompatActivity mContext;
    public Handler mHandler;

    private LoadingDialog loadingDialog;
    private UIHelper uiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        mHandler = ConnectionSDK.getInstance().getHandler();
        // A layout id of zero or less skips setContentView so a subclass can set its own content;
        // ButterKnife binding still runs either way.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Binding must come after setContentView so that initViews and setListeners see bound
        // views.
        ButterKnife.bind(this);
        this.initViews(savedInstanceState);
        this.setListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CommonUtils.resetClickTime();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is being destroyed.
        hideLoadingProgress();
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public abstract int getLayoutId();

    public void initViews(Bundle savedInstanceState) {

    }

    //注册监听
    public void setListeners() {

    }

    //显示加载弹窗
    public void showProgress() {
        showLoadingProgress(R.string.local_is_loading);
    }

    public void showProgress(int msgResId) {
        showLoadingProgress(msgResId);
    }

    public void hideProgress() {
        hideLoadingProgress();
    }

    /**
     * Builds the dialog on first use and reuses it afterwards. Each call replaces the message and
     * shows the dialog again; the user can cancel it with back but not by touching outside.
     */
    public void showLoadingProgress(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setMsg(msg).show();

    }

    public void showLoadingProgress(int msG) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setMsg(msG).show();

    }


    public void hideLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
