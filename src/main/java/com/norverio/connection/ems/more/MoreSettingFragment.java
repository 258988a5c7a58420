/*
 * Shows the more-settings menu and carries out the device reboot, EMS restart and factory reset
 * actions behind it. refreshData asks the view model to build the list of menu keys, and
 * getItemList turns each known key into a row whose click opens a confirmation dialog or another
 * screen. Confirmed actions go through the view model. Its success events open a countdown dialog
 * that flags the Bluetooth link for reconnection and, outside cloud mode, reconnects when the
 * countdown ends. The fragment is registered on the default EventBus from initView until
 * onDestroyView, so a reconnect result can close the loading indicator.
 */
package com.norverio.connection.ems.more;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更多设置
 */
@ReceiveBinding
public class MoreSettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, MoreSettingModel, MoreSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_more_setting;
    }


    @Override
    protected void initView() {
        super.initView();
        // The check stops a second initView from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });
        // These events are observed with the view lifecycle, so callbacks stop when the view is
        // destroyed. Device reboot and factory reset wait 60 seconds and EMS restart waits 90,
        // matching the 90 passed into the confirmation text.
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), unused -> skipRebootPage());
        mViewModel.resetFactorySuccess.observe(getViewLifecycleOwner(), unused -> skipRebootPage());
        mViewModel.rebootEmsSystemSuccess.observe(getViewLifecycleOwner(), unused -> showTimeDialog(90));

        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.setMenuData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, MoreSettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        // Rows follow the order of the key list, and keys not handled here add no row.
        for (String menuKey : dataModel.menuKeuList) {
            switch (menuKey) {
                case "REMOTE_NLM_485_SETTINGS":
                    // Opens a separate settings screen for this key instead of a dialog.
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_485_setting), v -> BleEmsSetActivity.launch(requireActivity(), "REMOTE_NLM_485_SETTINGS")));
                    break;

                case "REMOTE_NLM_RESTORE_SETTINGS":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_factory_data_reset), v -> new EmsConfirmTipDialog(requireContext())
                            .setContent(getString(R.string.local_confirm_reset_factory))
                            .setCancelString(getString(R.string.local_cancel), view -> {
                            })
                            .setConfirmString(getString(R.string.local_confirm), view -> {
                                // Runs only after the user confirms; the cancel callback does
                                // nothing.
                                mViewModel.resetFactory(requireContext());
                            }).show()));
                    break;

                case "REMOTE_NLM_EMS_RESTART":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_reboot_ems_system), v ->
                            new EmsConfirmTipDialog(requireContext())
                                    .setTitleText(getString(R.string.local_confirm_to_reboot_ems_system))
                                    .setContent(getString(R.string.local_reboot_ems_system_tip, 90))
                                    .setCancelString(getString(R.string.local_cancel), view -> {
                                    })
                                    .setConfirmString(getString(R.string.local_confirm), view -> {
                                        // In cloud mode the remote API is called, and its success
                                        // fires rebootSuccess and so the 60-second countdown.
                                        // Otherwise the command is written to the device, and the
                                        // reply keyed reboot_ems_system fires
                                        // rebootEmsSystemSuccess, which gives 90 seconds.
                                        if (mViewModel.isFromNet()) {
                                            mViewModel.rebootEmsSystemFromNet();
                                        } else {
                                            writeData(mViewModel.getRebootEmsSystemCmd());
                                        }
                                    }).show()));
                    break;

                case "REMOTE_NLM_DEVICE_RESTART":
                    itemList.add(InfoItem.emsAction2Item(getString(R.string.local_reboot_device), v -> new EmsConfirmTipDialog(requireContext())
                            .setContent(getString(R.string.local_confirm_reboot_device))
                            .setCancelString(getString(R.string.local_cancel), view -> {
                            })
                            .setConfirmString(getString(R.string.local_confirm), view -> {
                                mViewModel.reboot(requireContext());
                            }).show()));
                    break;
                default:
                    break;
            }
        }
    }

    private void skipRebootPage() {
        showTimeDialog(60);
    }

    /**
     * Converts seconds to milliseconds, so 90 becomes 90000. The dialog ignores back presses and
     * outside taps, so the user has to wait out the countdown.
     */
    private void showTimeDialog(int totalSecond) {
        // Sets the reconnect flag before the dialog opens, in both modes.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting)
                        + "\n"
                        + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(totalSecond * 1000)
                .setCanceShowFinishNotice(false);
        // No finish listener is set in cloud mode; only the Bluetooth path reconnects when the
        // countdown ends.
        if (!mViewModel.isFromNet()) {
            dialog.setFinishedConfirmListener(() -> {
                // The loading indicator shown here stays until a ReconnectResultEvent arrives on
                // the main thread.
                showLoadingProgress(R.string.local_connectting);
                BleFunManager.getInstance().reConnect();
            });
        }
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so a destroyed view receives no more events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
