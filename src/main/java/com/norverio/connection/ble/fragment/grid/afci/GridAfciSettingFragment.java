/*
 * Builds the AFCI settings list from a GridAfciSettingModel and sends write commands through the
 * fragment's send helper. initView calls readData each time the view model posts readDataEvent.
 * getItemList turns the model into rows: the AFCI enable switch first, then, only while AFCI is
 * on, per-channel switches for users with function permission and a clear-alarm action. Every
 * write gets its command list from the view model, and progress is shown and data sent only when
 * that list is non-empty.
 */
package com.norverio.connection.ble.fragment.grid.afci;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.List;

@ReceiveBinding
public class GridAfciSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, GridAfciSettingModel, GridAfciSettingViewModel> {


    @Override
    protected void initView() {
        super.initView();

        // The observer is tied to the view lifecycle owner, so it follows the fragment's view and
        // not the fragment itself.
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), v -> {
            readData();
        });
    }

    @Override
    protected void getItemList(List<InfoItem> list, GridAfciSettingModel model) {

        // The header's end text shows only when the user has function permission and the AFCI
        // enable bit is set; in every other case it is hidden.
        if (model.withFunPermission()) {
            mViewBinding.layoutTitle.tvEnd.setVisibility(model.getAfciEnable() ? View.VISIBLE : View.GONE);
        } else {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
        }

        // Toggling asks the view model for the command list; a null or empty list sends nothing
        // and shows no progress message.
        list.add(model.afciEnable.toSwitchItem(v -> {
            List<SendDataBean> setCmd = mViewModel.getSwitchCmd();
            if (setCmd != null && !setCmd.isEmpty()) {
                showProgress(R.string.local_is_setting);
                sendHelper.writeData(setCmd);
            }
        }));

        if (model.getAfciEnable()) {
            // Per-channel switches only for users with function permission, limited to the PV count
            if (model.withFunPermission()) {
                // One row is added per channel up to pvNum, so a pvNum of 3 gives channels 1 to 3
                // and 0 gives none; getPvNum never returns more than 12.
                int pvNum = model.getPvNum();
                if(pvNum>=1)list.add(model.deviceChannelEnable1.toSwitchItem());
                if(pvNum>=2)list.add(model.deviceChannelEnable2.toSwitchItem());
                if(pvNum>=3)list.add(model.deviceChannelEnable3.toSwitchItem());
                if(pvNum>=4)list.add(model.deviceChannelEnable4.toSwitchItem());
                if(pvNum>=5)list.add(model.deviceChannelEnable5.toSwitchItem());
                if(pvNum>=6)list.add(model.deviceChannelEnable6.toSwitchItem());
                if(pvNum>=7)list.add(model.deviceChannelEnable7.toSwitchItem());
                if(pvNum>=8)list.add(model.deviceChannelEnable8.toSwitchItem());
                if(pvNum>=9)list.add(model.deviceChannelEnable9.toSwitchItem());
                if(pvNum>=10)list.add(model.deviceChannelEnable10.toSwitchItem());
                if(pvNum>=11)list.add(model.deviceChannelEnable11.toSwitchItem());
                if(pvNum>=12)list.add(model.deviceChannelEnable12.toSwitchItem());
            }
            list.add(InfoItem.actionItem(getString(R.string.local_clear_afci_alarm), v -> {
                // The clear-alarm write runs only after the user confirms it in the dialog below.
                showConfirmDialog(getString(R.string.local_confirm_clear_afci_alarm), getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                    List<SendDataBean> setCmd = mViewModel.getClearAfciAlarmCmd();
                    if (setCmd != null && !setCmd.isEmpty()) {
                        showProgress(R.string.local_is_setting);
                        sendHelper.writeData(setCmd);
                    }
                });
            }));
        }

    }

    @Override
    protected int getTitle() {
        return R.string.local_afci_setting;
    }


    /**
     * The dialog can't be closed by touching outside or by cancel, and the negative handler runs
     * nothing, so the action runs only through the positive button. That button dismisses the
     * dialog first and then runs it.
     */
    private void showConfirmDialog(String title, String msg, Runnable runnable) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext);
        dialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    dialog.dismiss();
                    runnable.run();
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                }).show();

    }
}
