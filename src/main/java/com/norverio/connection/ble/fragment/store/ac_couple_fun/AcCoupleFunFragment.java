/*
 * Shows the AC-coupling settings as a list whose rows follow the model: the PV device port row
 * always, the function row once a port is connected, and five micro-inverter rows only with a
 * lithium battery. Saving to the load port first asks for confirmation. Outside the init flow the
 * screen has its own save and reads the data again whenever the view model fires readDataEvent.
 * Inside the init flow it shows previous and next buttons instead, and next saves.
 */
package com.norverio.connection.ble.fragment.store.ac_couple_fun;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.TipDialog;

import java.util.List;

@ReceiveBinding
public class AcCoupleFunFragment extends BaseSendFragment<LocalActivityBleInitFunListBinding,
        AcCoupleFunModel,AcCoupleViewModel> {
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The re-read is wired only outside the init flow, where the view model fires the event
        // after a diesel port write is acknowledged.
        if (!isInitFun()) {
            mViewModel.readDataEvent.observe(getViewLifecycleOwner(), unused -> readData(false));
        }

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces the default offsets so that each row gets only a 10 dp gap below it.
                outRect.set(0,0,0,SizeUtils.dp2px(10f));
            }
        });
        // withSave is false exactly in the init flow, so the bottom bar with previous and next
        // appears only there.
        if (!withSave()) {
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> back());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep,view -> saveData());
        }
    }



    @Override
    protected void saveData() {
        // Only the load port choice needs confirmation; Confirm runs the base save and Cancel
        // passes no action.
        if (AcCoupleFunModel.isLoadPort(mViewModel.getDataModel().pvDevicePort.getValue())) {
            new TipDialog(getContext())
                    .setTitle(getString(R.string.tips))
                    .setContent(getString(R.string.local_ac_couple_load_save_tip))
                    .setCancelString(getString(R.string.local_cancel),null)
                    .setConfirmString(getString(R.string.local_confirm),AcCoupleFunFragment.super::saveData)
                    .show();
        } else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> infoItems, AcCoupleFunModel dataModel) {
        // Selecting a port or a function refreshes the model, because the rows below depend on
        // those choices.
        infoItems.add(dataModel.pvDevicePort.toVerticalSingleSelectListItem(o -> mViewModel.refreshData()));
        // With port "0" (no PV device) the list stops after the port row.
        if (dataModel.isPvDeviceConnect()) {
            infoItems.add(dataModel.funSel.toVerticalSingleSelectListItem(o -> mViewModel.refreshData()));
            if (dataModel.isLithiumBattery()) {//锂电池
                infoItems.add(dataModel.microStartSoc.toHomeEditNumItem());
                infoItems.add(dataModel.microCloseSoc.toHomeEditNumItem());

                infoItems.add(dataModel.microRatedPower.toHomeEditNumItem());
                infoItems.add(dataModel.microStartFreq.toHomeEditNumItem());
                infoItems.add(dataModel.microEndFreq.toHomeEditNumItem());
            }
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_ac_couple_fun;
    }

    @Override
    protected boolean withSave() {
        return !isInitFun();
    }
}
