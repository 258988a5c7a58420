/*
 * Base for the module's fragments. onCreate stores the host activity and a main-looper handler
 * and, for an IReceiveCallback marked @ReceiveBinding, registers with SendManager; onDestroy
 * undoes that registration. The registration therefore follows the fragment's whole life, not its
 * view's. The progress methods pass to the host BaseActivity and do nothing under any other host.
 */
package com.norverio.connection.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;

/**
 * Base fragment. It inflates and binds its layout once, then calls initView and setListener.
 * Progress goes through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    public Activity mContext;
    public View mRootView;
    public Handler mHandler;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity gives the host here; later calls
        // use this stored reference.
        mContext = getActivity();
        mHandler = new Handler(Looper.getMainLooper());
        // A screen marked @ReceiveBinding gets the device replies of what it sends.
        if (this instanceof IReceiveCallback && getClass().isAnnotationPresent(ReceiveBinding.class)) {
            // The same two tests in onDestroy decide the unregistering, so each registration is
            // paired with exactly one removal.
            SendManager.getInstance().registerCallback((IReceiveCallback) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof IReceiveCallback && getClass().isAnnotationPresent(ReceiveBinding.class)) {
            SendManager.getInstance().unregisterCallback((IReceiveCallback) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across onCreateView calls, so initView and setListener run once.
        if (mRootView == null && getLayoutId() > 0) {
            // Inflated with attach false, because the fragment manager adds the returned view to
            // the container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            // savedInstanceState is seen only on this first creation; later onCreateView calls
            // reuse the view without calling initView again.
            this.initView(savedInstanceState);
            this.setListener();
        }
        return mRootView;
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void setListener() {
    }

    public void showProgress() {
        // Under a host that is not a BaseActivity, no dialog is shown.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showProgress();
        }
    }

    public void showProgress(int msgResId) {
        showLoadingProgress(msgResId);
    }

    public void hideProgress() {
        hideLoadingProgress();
    }

    public void showLoadingProgress(int msgResId) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingProgress(msgResId);
        }
    }

    public void showLoadingProgress(String msg) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingProgress(msg);
        }
    }

    public void hideLoadingProgress() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoadingProgress();
        }
    }

    /**
     * Shows and hides the host's loading dialog as the view model asks.
     */
    public void setLoadingDialogState(LoadingDialogState state) {
        // The fragment is the lifecycle owner, so these observers stay until the fragment is
        // destroyed, not just until its view is.
        state.getShowLoadingDialog().observe(this, msg -> {
            if (msg == null) {
                showProgress();
            } else {
                showLoadingProgress(msg);
            }
        });
        state.getHideLoadingDialog().observe(this, unused -> hideLoadingProgress());
    }
}
