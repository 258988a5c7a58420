package com.pelvenix.operation.ui.activity;

import android.os.Bundle;

import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.ui.presenter.IPresenter;

/**
 * A screen with one presenter: initPresenter() creates it before the views are set up, and it
 * ends with the screen.
 */
public abstract class BaseSimpleActivity<P extends IPresenter> extends BaseActivity {

    protected P mPresenter;

    public abstract void initPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
