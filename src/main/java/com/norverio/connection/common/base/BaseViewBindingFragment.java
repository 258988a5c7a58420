package com.norverio.connection.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment whose view is the ViewBinding named as its type argument. The binding is made
 * once; initView and setListener run after it.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {

    public VB mViewBinding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mViewBinding = BaseViewBindingActivity.inflateBinding(getClass(), inflater, container);
            mRootView = mViewBinding.getRoot();
            this.initView(savedInstanceState);
            this.setListener();
        }
        return mRootView;
    }
}
