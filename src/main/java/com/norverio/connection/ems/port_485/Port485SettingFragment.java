/*
 * Shows the four RS-485 baud-rate selections, saves them after a confirmation dialog, and then
 * takes the device through a reboot and a Bluetooth reconnect. The chain runs through the view
 * model's events: a successful save triggers reboot, a successful reboot shows a 30-second
 * countdown, and the end of the countdown starts the reconnect. Registering on EventBus lets the
 * reconnect result close the progress indicator.
 */
package com.norverio.connection.ems.port_485;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class Port485SettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, Port485SettingModel, Port485SettingViewModel> {
    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroyView, so reconnect results only reach a
        // fragment whose view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingDialogState(mViewModel.loadingDialogState);

        // Puts a 10 dp gap below every list item.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debounced so a quick double tap opens only one confirmation; confirming calls saveInfo,
        // cancelling does nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            EmsConfirmTipDialog dialog = new EmsConfirmTipDialog(requireContext());
            dialog.setContent(getString(R.string.local_save_baud_tip))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> saveInfo())
                    .show();
        });

        // The reboot is started only after the baud rates are saved.
        mViewModel.saveBaudSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            mViewModel.reboot(requireContext());
        });
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), unused -> {
            showTimeDialog(30);
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> list, Port485SettingModel model) {
        // Picking a new rate re-publishes the view model's data so the list shows the choice.
        list.add(model.baudRate1.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        list.add(model.baudRate2.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        list.add(model.baudRate3.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        list.add(model.baudRate4.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
    }


    @Override
    protected int getTitle() {
        return R.string.local_485_setting;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getInfo(requireContext());
    }


    /**
     * seconds is converted to milliseconds, so 30 gives 30000 ms. The dialog cannot be dismissed,
     * so the reconnect always waits for the full countdown.
     */
    private void showTimeDialog(int seconds) {
        // Reconnect is enabled before the wait so the link dropped by the reboot can be restored.
        BleManager.getInstance().needReConnect(true);//开启重连
        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(seconds * 1000).setCanceShowFinishNotice(false);
        // When the countdown ends, shows the connecting progress that onReconnectResultEvent later
        // hides.
        dialog.setFinishedConfirmListener(() -> {
            showLoadingProgress(R.string.local_connectting);
            BleFunManager.getInstance().reConnect();
        });
        dialog.show();
    }

    /**
     * Runs on the main thread so it can hide the progress view, whatever the reconnect result is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
