/*
 * initView ties the loading dialog and the upgradeResult observer to the view model, then asks it
 * for the info. getItemList turns the model into rows. Tapping a part with newer firmware asks for
 * confirmation before the view model's upgrade is called. The outcome returns through
 * upgradeResult as a tip dialog.
 */
package com.norverio.connection.ems.upgrade;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * The EMS's firmware upgrade list: its model and serial, then each upgradable part with the
 * version it runs and the newest the firmware server holds, or that it runs the newest already.
 */
public class EmsUpgradeListFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EmsUpgradeListModel, EmsUpgradeListViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_firmware_upgade;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog follows the view model's state while the info loads.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewModel.upgradeResult.observe(this, this::showUpgradeResult);
        refreshData();
    }

    @Override
    protected void refreshData() {
        mViewModel.getInfo(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, EmsUpgradeListModel model) {
        // Until a serial is known, no rows are added at all, not even the model.
        if (model.sn == null) {
            return;
        }
        infoItemList.add(InfoItem.basicInfo(getString(R.string.local_model), model.model));
        infoItemList.add(InfoItem.basicInfo(getString(R.string.local_sn), model.sn));
        for (EmsUpgradeListModel.Part part : model.parts) {
            // With no newest version known, the status is blank. If the server holds a newer
            // version, it shows "newest version X"; otherwise it shows the current-version text.
            String newest = part.newestVersion == null ? "" : part.hasNewer()
                    ? getString(R.string.local_ems_newest_version, part.newestVersion) : getString(R.string.local_cur_version);
            infoItemList.add(InfoItem.emsConnectDeviceItem(getString(R.string.local_ems_firmware), part.version, newest,
                    v -> onPartClick(part)));
        }
    }

    /** A part with newer firmware on the server is upgraded after the user confirms. */
    private void onPartClick(EmsUpgradeListModel.Part part) {
        // Tapping a part that is not behind only toasts and starts nothing.
        if (!part.hasNewer()) {
            ToastUtils.showShort(R.string.local_cur_version);
            return;
        }
        new GoodAlertDialog(requireActivity()).builder()
                .setMsg(getString(R.string.local_upgrade_confirm_tip))
                .setCancelable(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> mViewModel.upgrade(requireContext()))
                .show();
    }

    private void showUpgradeResult(Boolean success) {
        // A null value shows no dialog.
        if (success == null) {
            return;
        }
        UpgradeTipDialog dialog = new UpgradeTipDialog(requireContext());
        // Success shows the success image and both tip lines. Failure shows the fail image with an
        // empty sub-tip.
        if (success) {
            dialog.setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_issued_success))
                    .setSubTipText(getString(R.string.local_upgrade_success_tip));
        } else {
            dialog.setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(getString(R.string.local_issued_fail))
                    .setSubTipText("");
        }
        // The done button has no listener of its own here.
        dialog.setBtText(getString(R.string.local_done), null).show();
    }
}
