/*
 * Shows the G100 export limitation as a list with an on/off switch and, while the switch is on, a
 * limit row, and saves it through the view model. initView sets up the loading dialog, the bottom
 * buttons and the save-success observer, then calls refreshData, which asks the view model to read
 * the setting. getItemList builds the rows from the model the view model hands back. A successful
 * save calls complete() in wizard mode; standalone, it shows a toast and reads the setting again.
 */
package com.norverio.connection.sep.g100;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Screen for the G100 export limitation. It runs as a wizard step when iBaseInitActivity is set, and
 * standalone with a Save button otherwise.
 */
public class EManagerG100SettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, EManagerG100SettingModel, EManagerG100SettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_g100_setting;
    }

    @Override
    protected void initView() {
        super.initView();

        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 10 dp gap below it and no other inset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // In wizard mode the Previous button is shown and steps back through last(); standalone,
        // only the next button remains and it is relabelled Save.
        if (iBaseInitActivity != null) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        }
        // In both modes the right button saves; debouncing keeps a double tap from starting two
        // saves.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());

        // Standalone, a save shows its toast and the page reads the setting back.
        mViewModel.setG100Success.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
                refreshData();
            }
        });

        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, EManagerG100SettingModel dataModel) {
        super.getItemList(infoItemList, dataModel);

        // Toggling the switch rebuilds the list, which adds or removes the limit row.
        infoItemList.add(dataModel.g100Enable.toEmsSwitchItem(enable -> mViewModel.refreshData()));
        // With the switch off, the limit row is left out; in Bluetooth mode the view model then
        // also leaves the limit out of the command.
        if (dataModel.g100Enable.isEnable()) {
            infoItemList.add(dataModel.exportLimit.toHomeEditWhiteItem());
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();

        // The view model reads from the cloud or the module; once it stores the values in the data
        // model, the list is rebuilt from them.
        mViewModel.getData(requireContext());
    }
}
