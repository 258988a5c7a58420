/*
 * Shows the AFCI enable switch as a one-item settings page whose value is read from the device and
 * written back. When isInitFun is true, withSave returns false, and the page shows a bottom bar
 * with previous and next steps instead. In that same init flow, a not-supported result from the
 * view model ends the step on its own.
 */
package com.norverio.connection.ble.fragment.store.afci.init;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class AfciInitFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, AfciInitModel, AfciInitViewModel> {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // withSave is the negation of isInitFun, so this bar appears only in the init flow, and
        // the next step saves through saveData rather than through a save button.
        if (!withSave()) {
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> {
                back();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                saveData();
            });
        }

        mViewModel.notSupportEvent.observe(getViewLifecycleOwner(), unused -> {
            if (isInitFun()) {
                // complete runs 3000 ms after the event, once the view model's not-supported toast
                // has been shown; outside the init flow the event is ignored.
                mHandler.postDelayed(() -> {
                    complete();
                }, 3000);
            }
        });
    }

    @Override
    protected int getTitle() {
        return R.string.local_afci_setting;
    }

    @Override
    protected boolean withSave() {
        return !isInitFun();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, AfciInitModel dataModel) {
        itemList.add(dataModel.afciEnable.toSwitchItem());
    }

}
