/*
 * Base for fragments that inflates the layout once, keeps it in mRootView and then runs the
 * subclass hooks for views, data and listeners. onCreate captures the host activity and the
 * AppContext handler before the view is created. Later onCreateView calls return the cached view
 * without inflating or binding again. It also provides a lazily attached progress overlay, bar
 * styling, and code scanning whose first result is passed to getScanResult.
 */
package com.pelvenix.operation.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelvenix.operation.AppContext;
import com.norverio.connection.widget.UIHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.MNScanManager;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    private UIHelper uiHelper;

    public Activity mContext;
    public Handler mHandler;

    /**
     * Kept for the whole life of the fragment, so a view that is recreated (for example on return
     * from the back stack) reuses the same hierarchy and the same bindings.
     */
    public View mRootView;


    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the hooks run only the first time. If getLayoutId returns 0 or
        // less, nothing is inflated and null is returned.
        if (null == mRootView && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initView(savedInstanceState);
            initViewsData();
            setListener();
        }
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is read here, so showProgress and scanCode1 depend on onCreate having run while
        // the fragment is attached.
        mContext = getActivity();
        mHandler = AppContext.getInstance().getHandler();
    }


    public void initView(Bundle savedInstanceState) {
    }

    public void initViewsData() {
    }

    public void setListener() {
    }


    public void showProgress() {
        if (null == uiHelper) {
            uiHelper = UIHelper.attachToActivity(mContext);
        }
        uiHelper.showDarkProgress(false, true);
    }

    public void hideProgress() {
        if (null != uiHelper) {
            uiHelper.hideDarkProgress();
        }
    }

    public void setStatusBarParam(@ColorRes int color, boolean hasChangeColor, boolean hasChangeNavigation) {
        ImmersionBar.with(this).statusBarDarkFont(hasChangeColor)//状态栏字体是否为深色
                .navigationBarColor(color)//底部虚拟按键颜色
                .navigationBarDarkIcon(hasChangeNavigation)//设置按键图标颜色为深色
                .init();
    }

    public void scanCode1() {

        MNScanManager.startMyCustomScan(mContext, (resultCode, data) -> handlerResult(resultCode, data));
    }

    /**
     * Same handling as in the activity base: null data is ignored, only the first success entry
     * reaches getScanResult, and a failure shows its error text as a toast.
     */
    private void handlerResult(int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        switch (resultCode) {
            case MNScanManager.RESULT_SUCCESS: // 扫码成功
                ArrayList<String> resultList = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                if (resultList != null && !resultList.isEmpty()) {
                    getScanResult(resultList.get(0));
                }
                break;
            case MNScanManager.RESULT_FAIL: // 扫码失败
                String result = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                ToastUtils.show(result);
                break;
            default:
                break;
        }
    }


    public void getScanResult(String res) {

    }

}
