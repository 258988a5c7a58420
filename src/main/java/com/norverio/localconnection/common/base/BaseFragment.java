/*
 * Fragment counterpart of the activity base. onCreate caches the host activity and the SDK
 * handler. The layout is inflated and bound only once, followed by initView and setListener. A
 * lazily built loading dialog is kept the same way as in the activity base.
 */
package com.norverio.localconnection.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.norverio.localconnection.R;
import com.norverio.localconnection.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    public Activity mContext;
    public View mRootView;

    public Handler mHandler;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("","==>>onCreate BaseFragment");
        // The dialog methods build their dialog from this context, so they need onCreate to have
        // run first.
        mContext = getActivity();
        mHandler= ConnectionSDK.getInstance().getHandler();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("","==>>onCreateView BaseFragment");
        // The root view is kept across calls, so inflation, binding, initView and setListener run
        // only the first time; later calls return the same view. With a layout id of zero or less,
        // null is returned and no view is created.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(),
                    container, false);
            ButterKnife.bind(this, mRootView);
            this.initView(savedInstanceState);
            this.setListener();
        }
        return mRootView;
    }

    public void initView(@Nullable Bundle savedInstanceState) {

    }

    public void setListener() {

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

    public void showLoadingProgress(String msg) {
        if (loadingDialog == null) {
            // Built from the activity captured in onCreate, then reused for every later show call.
            loadingDialog = new LoadingDialog(mContext).builder();
        }
        loadingDialog.setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setMsg(msg).show();

    }

    public void showLoadingProgress(int msG) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext).builder();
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
