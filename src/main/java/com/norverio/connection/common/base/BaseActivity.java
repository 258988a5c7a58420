package com.norverio.connection.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norverio.connection.R;

/**
 * Base screen. It registers with ActivityManager, sets the layout, binds views, then calls
 * initViews and setListeners in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public AppCompatActivity mContext;
    public Handler mHandler;

    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        mHandler = new Handler(Looper.getMainLooper());
        initContentView();
        this.initViews(savedInstanceState);
        this.setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onDestroy() {
        hideLoadingProgress();
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public abstract int getLayoutId();

    /**
     * A layout id of 0 or less skips setContentView. ButterKnife binding needs the content view
     * set first, so bind comes after it.
     */
    protected void initContentView() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setListeners() {
    }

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
     * One dialog is reused per activity. Back cancels it, an outside touch does not.
     */
    public void showLoadingProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showLoadingProgress(int msgResId) {
        showLoadingProgress(getString(msgResId));
    }

    public void hideLoadingProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
