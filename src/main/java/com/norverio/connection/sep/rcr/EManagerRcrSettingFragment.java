/*
 * Shows the RCR power setting as a list made of a switch and, while it is on, four level rows, and
 * saves them through EManagerRcrSettingViewModel. Inside the init flow (iBaseInitActivity set) the
 * button reads "next step" and a successful save completes the step. Otherwise the button reads
 * "save" and a successful save shows a toast and reloads.
 */
package com.norverio.connection.sep.rcr;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EManagerRcrSettingFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, EManagerRcrSettingModel, EManagerRcrSettingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_rcr_power_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Debounced, so a burst of taps starts a single save.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        mViewModel.setRcrSuccess.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
                // Reloads with false, so no loading dialog appears after the save.
                mViewModel.getData(requireContext(), false);
            }
        });
        refreshData();
    }

    @Override
    protected boolean saveExCheck() {
        // When anti-control and RCR are both on, the save waits for the user: confirm calls the
        // view model's saveInfo directly, cancel does nothing, and false is returned here.
        if (mViewModel.needAntiControlCheck()) {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.tips))
                    .setContent(getString(R.string.local_save_rcr_setting_when_anti_enable_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {})
                    .setConfirmString(getString(R.string.local_confirm), v -> mViewModel.saveInfo(requireContext()))
                    .show();
            return false;
        }
        return super.saveExCheck();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerRcrSettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        // Toggling the switch refreshes the model so the list can be rebuilt with or without the
        // level rows.
        itemList.add(dataModel.rcrEnable.toSwitchItem(item -> mViewModel.refreshData()));
        if (dataModel.rcrEnable.isEnable()) {
            itemList.add(dataModel.level1.toEditHomeItem());
            itemList.add(dataModel.level2.toEditHomeItem());
            itemList.add(dataModel.level3.toEditHomeItem());
            itemList.add(dataModel.level4.toEditHomeItem());
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Each refresh refetches the settings with the loading dialog shown.
        mViewModel.getData(requireContext(), true);
    }
}
