package com.norverio.connection.ble.fragment.store.init;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.base.BaseSendViewModel;

/**
 * A storage setting page that is also a step of the storage init wizard: in the wizard, Previous
 * goes a step back and Next writes the page, moving on once the device has taken it; opened on
 * its own, the bottom button saves.
 */
public abstract class BaseInitStepFragment<M, T extends BaseSendViewModel<M>> extends BaseSendFragment<LocalActivityBleInitFunListBinding, M, T> {

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
        }
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());
    }
}
