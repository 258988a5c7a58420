/*
 * Base activity that wires each screen into shared app state. Its onCreate runs in a fixed order:
 * register with ActivityManager, cache itself and the ConnectionSDK handler, set the layout, bind
 * views with ButterKnife, then call the initViews and setListeners hooks. onResume marks the
 * activity as current, and onDestroy removes it again. A progress overlay is created lazily on
 * first use.
 */
package com.norverio.localconnection.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.widget.UIHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public AppCompatActivity mContext;
    public Handler mHandler;
    private UIHelper uiHelper;


    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mContext = this;
        mHandler = ConnectionSDK.getInstance().getHandler();
        // A layout id of zero or less skips setContentView so a subclass can set content itself;
        // ButterKnife.bind still runs afterwards.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Binding must come after setContentView so the views exist, and before initViews so
        // subclasses see populated fields.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        setListeners();
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, whatever screen the user moves on to.
        CommonUtils.resetClickTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * The UIHelper is attached on the first call and reused afterwards, so repeated calls do not
     * attach it again.
     */
    public void showProgress() {
        if (uiHelper == null) {
            uiHelper = UIHelper.attachToActivity(this);
        }
        uiHelper.showDarkProgress(false, true);
    }

    /**
     * Does nothing if showProgress was never called, because no helper exists yet.
     */
    public void hideProgress() {
        if (uiHelper != null) {
            uiHelper.hideDarkProgress();
        }
    }
}
