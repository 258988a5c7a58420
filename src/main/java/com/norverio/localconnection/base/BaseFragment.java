/*
 * Base fragment that inflates its layout once and then reuses it. onCreate caches the host
 * activity and the ConnectionSDK handler before the view is built. onCreateView inflates the
 * layout, binds ButterKnife to the root view and calls the initView and setListener hooks, but
 * only the first time. Progress display mirrors BaseActivity, attaching a UIHelper lazily to the
 * host activity.
 */
package com.norverio.localconnection.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.widget.UIHelper;

public abstract class BaseFragment extends Fragment {
    public View mRootView;
    public Activity mContext;
    public Handler mHandler;
    private UIHelper uiHelper;


    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d("", "==>>onCreateView BaseFragment");
        // Because mRootView is kept, later onCreateView calls return the same view without binding
        // or running the hooks again. A layout id of zero or less makes this return null, so the
        // fragment has no view.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initView(savedInstanceState);
            setListener();
        }
        return mRootView;
    }

    public void setListener() {
    }

    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("", "==>>onCreate BaseFragment");
        // onCreate runs before onCreateView, so mContext and mHandler are already set when
        // initView runs.
        mContext = getActivity();
        mHandler = ConnectionSDK.getInstance().getHandler();
    }

    public void showProgress() {
        if (uiHelper == null) {
            // Relies on mContext from onCreate; the helper is created once and reused.
            uiHelper = UIHelper.attachToActivity(mContext);
        }
        uiHelper.showDarkProgress(false, true);
    }

    public void hideProgress() {
        if (uiHelper != null) {
            uiHelper.hideDarkProgress();
        }
    }
}
