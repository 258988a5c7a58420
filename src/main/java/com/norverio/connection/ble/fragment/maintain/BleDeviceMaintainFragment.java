/*
 * Runs a maintenance screen that writes fixed command frames to a BLE device through BleManager
 * and reacts to the replies, which arrive as NotifyDataEvent on the EventBus. initView registers
 * for events and hides rows according to DeviceTypeUtil.getDeviceType(). For types 2 and 3 it also
 * reads the current on/off state. Each row opens a confirmation dialog whose confirm button picks
 * performSet, performAcSet or performStoreSet by device type. Those methods store a reply code in
 * nowMode before writing, and notifyDataEvent reads that code to decide how to treat the next
 * reply, then resets it to 0, so only one pending request is tracked at a time.
 */
package com.norverio.connection.ble.fragment.maintain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceOnOrOffBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.BleUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.EditAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Maintenance screen for devices reached over BLE. Which rows show depends on
 * DeviceTypeUtil.getDeviceType(). nowMode records which request is waiting for a reply, so
 * notifyDataEvent knows how to read the next frame.
 */
public class BleDeviceMaintainFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.shoutdown_swich)
    Switch shoutdownSwich;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.layout_on_off)
    LinearLayout layout_on_off;
    @BindView(R2.id.layout_timed_shutdown)
    LinearLayout layoutTimedShutdown;
    @BindView(R2.id.layout_clear_overload_fault)
    LinearLayout layoutClearOverloadFault;

    /**
     * Created on first use and reused for every confirmation; each call rebuilds it through
     * builder() with the new title, message and buttons.
     */
    private GoodAlertDialog goodAlertDialog;
    private EditAlertDialog editAlertDialog;
    /**
     * Last switch state the code accepted. Tapping a Switch flips its checked state before the
     * click listener runs, so this field keeps the prior value for choosing the dialog title and
     * for restoring the switch on cancel.
     */
    private boolean shoutdown_checked;
    /**
     * Reply code of the request awaiting an answer. notifyDataEvent acts on 20, 18, 43 and 6; with
     * 0, a reply only clears the progress.
     */
    private int nowMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_maintenance_lib;
    }

    /**
     * Needs the views already bound, since it reads shoutdownSwich; the register call here is
     * paired with unregister in onDestroy.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_remote_control_equipment_maintenance);
        shoutdown_checked = shoutdownSwich.isChecked();
        // Set before the state read so the first reply is parsed as the on/off state. For other
        // types no read is sent, and the perform methods overwrite nowMode before their own
        // writes.
        nowMode = 20;
        // Types 2 and 3 lose the overload-fault row; types 4 and 5 lose the on/off and
        // timed-shutdown rows; any other type keeps every row.
        if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3) {
            layoutClearOverloadFault.setVisibility(View.GONE);
        } else if (DeviceTypeUtil.getDeviceType() == 4) {
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
        } else if (DeviceTypeUtil.getDeviceType() == 5) {
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
        }
        if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3) {
            showProgress();
            // Read the current on/off state
            BleManager.getInstance().writeBleData(BleUtils.sendData("010310370001"));
        }
    }

    @Override
    public void setListener() {
        shoutdownSwich.setOnClickListener(v -> {
            if (shoutdown_checked) {
                showConfirmDialog(1, getString(R.string.local_device_maintenance_shutdown), "");
            } else {
                showConfirmDialog(1, getString(R.string.local_device_maintenance_online), "");
            }
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.layout_timed_shutdown)
    public void onBind2Click(View view) {
        showTimedShutDownDialog();
    }

    /**
     * Each row passes a fixed position that the perform methods switch on: 1 is the switch, 3
     * restart, 4 clear energy, 5 clear error info, 6 clear overload fault, 7 factory reset.
     */
    @OnClick(R2.id.layout_restart)
    public void onBind3Click(View view) {
        showConfirmDialog(3, getString(R.string.local_device_maintenance_restart), getString(R.string.local_device_maintenance_carefully));
    }


    @OnClick(R2.id.layout_clear_energy)
    public void onBind4Click(View view) {
        showConfirmDialog(4, getString(R.string.local_device_maintenance_celar_energy_info), getString(R.string.local_device_maintenance_unable_to_retrieve));
    }

    @OnClick(R2.id.layout_clear_error_info)
    public void onBind5Click(View view) {
        showConfirmDialog(5, getString(R.string.local_device_maintenance_fault_message), getString(R.string.local_device_maintenance_unable_to_retrieve));
    }

    @OnClick(R2.id.layout_clear_overload_fault)
    public void onBind6Click(View view) {
        showConfirmDialog(6, getString(R.string.local_device_maintenance_clear_overload_fault), "");
    }


    @OnClick(R2.id.layout_factory_reset)
    public void onBind7Click(View view) {
        showConfirmDialog(7, getString(R.string.local_device_maintenance_factory_set), getString(R.string.local_device_maintenance_reconfigure));
    }

    /**
     * Confirm dismisses the dialog, shows a progress indicator and routes position by device type:
     * 4 goes to performAcSet, 2 or 3 to performSet, and 5 to performStoreSet; no frame is sent for
     * other types.
     */
    private void showConfirmDialog(int position, String title, String msg) {
        if (goodAlertDialog == null)
            goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        showProgress(R.string.local_is_setting);
                        if (DeviceTypeUtil.getDeviceType() == 4) {
                            performAcSet(position);
                        } else if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3) {
                            performSet(position);
                        } else if (DeviceTypeUtil.getDeviceType() == 5) {
                            performStoreSet(position);
                        }
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Undoes the flip the tap caused on the switch; for the other rows the
                        // switch already matches, so this call leaves it unchanged.
                        shoutdownSwich.setChecked(shoutdown_checked);
                        goodAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Maintenance commands for device type 5.
     */
    private void performStoreSet(int position) {
        // Uses the same frames and nowMode codes as performAcSet. Restart stores 18, so its reply
        // opens the countdown dialog. Clearing energy or error info stores 6, whose reply also
        // schedules a restart frame. Clearing an overload fault stores 43, whose reply shows a
        // toast.
        switch (position) {
            case 3:
                nowMode = 18;
                //You can send restart instructions
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020001"));
                break;
            case 4:
                nowMode = 6;
                // Empty total power instructions
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801B0001020001"));
                break;
            case 5:
                nowMode = 6;
                /// Empty remote signal instruction
                BleManager.getInstance().writeBleData(BleUtils.sendData("011080150001020001"));
                break;
            case 6:
                nowMode = 43;
                /// Clear overload fault instruction
                BleManager.getInstance().writeBleData(BleUtils.sendData("011080150001020002"));
                break;
            case 7:
                // Factory reset does not wait for a reply: nowMode 0 and the immediate countdown
                // dialog mean a later reply only clears the progress.
                nowMode = 0;
                // Restore factory settings
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801C0001020001"));
                hideProgress();
                //Must have such pop -up window
                new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                break;
        }
    }

    /**
     * Maintenance commands for device type 4.
     */
    private void performAcSet(int position) {
        // Matches performStoreSet case for case. Position 1 has no case here, so the on/off action
        // writes nothing for type 4.
        switch (position) {
            case 3:
                nowMode = 18;
                //You can send restart instructions
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020001"));
                break;
            case 4:
                nowMode = 6;
                // Empty total power instructions
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801B0001020001"));
                break;
            case 5:
                nowMode = 6;
                /// Empty remote signal instruction
                BleManager.getInstance().writeBleData(BleUtils.sendData("011080150001020001"));
                break;
            case 6:
                nowMode = 43;
                /// Clear overload fault instruction
                BleManager.getInstance().writeBleData(BleUtils.sendData("011080150001020002"));
                break;
            case 7:
                nowMode = 0;
                // Restore factory settings
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801C0001020001"));
                hideProgress();
                //Must have such pop -up window
                new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();

                break;
        }
    }

    /**
     * Maintenance commands for device types 2 and 3.
     */
    private void performSet(int position) {
        // The restart frame here ends in 0000 where the other two methods send 0001, and the
        // delayed restart in notifyDataEvent keeps the same split. Factory reset stores 6 instead
        // of showing the countdown at once, so its reply shows the countdown and schedules a
        // restart. There is no case 6 here.
        switch (position) {
            case 1:
                // Turn on / shut down the device
                shoutdownSwich.setChecked(!shoutdown_checked);
                nowMode = 6;
                shoutdown_checked = !shoutdown_checked;
                if (shoutdown_checked) {
                    BleManager.getInstance().writeBleData(BleUtils.sendData("011010370001020001"));
                } else {
                    BleManager.getInstance().writeBleData(BleUtils.sendData("011010370001020000"));
                }
                break;
            case 3:
                nowMode = 18;
                //You can send restart instructions
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020000"));
                break;
            case 4:
                nowMode = 6;
                // Empty total power instructions
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801B0001020001"));
                break;
            case 5:
                nowMode = 6;
                /// Empty remote signal instruction
                BleManager.getInstance().writeBleData(BleUtils.sendData("011080150001020001"));
                break;
            case 7:
                nowMode = 6;
                // Restore factory settings
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801C0001020001"));
                break;
        }
    }

    /**
     * Does not set nowMode, so its reply only clears the progress. The entered hours go through
     * LocalUtils.tenTo16 and are appended to a fixed prefix.
     */
    private void showTimedShutDownDialog() {
        if (editAlertDialog == null)
            editAlertDialog = new EditAlertDialog(mContext);
        editAlertDialog.builder().setTitle(R.string.local_setting,R.string.local_hour)
                .setMsg(R.string.local_device_maintenance_poerformed_shutdown)
                .setMsgColor(R.color.color_red_num).setTitleHide(false);
        editAlertDialog.setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returning before dismiss keeps the dialog open so the user can enter a
                        // value.
                        if (editAlertDialog.getMiddleString().isEmpty()) {
                            ToastUtils.showShort(R.string.local_device_maintenance_no_time);
                            return;
                        }
                        try {
                            showProgress();
                            byte[] byte2 = BleUtils.sendData("0110" +
                                    "8017" + "0001" + "02" + LocalUtils.tenTo16(editAlertDialog.getMiddleString()));
                            BleManager.getInstance().writeBleData(byte2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgress();
                            ToastUtils.showShort(R.string.local_data_error);
                        }
                        editAlertDialog.dismiss();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs on the main thread because it updates views. Error replies are handled before logging
     * and reset nowMode. Any valid reply clears the progress and resets nowMode to 0 at the end,
     * so a repeated reply is not handled twice. A timeout only logs and clears the progress,
     * leaving nowMode unchanged; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event != null
                && event.getData() != null && !event.isException()) {
            // An error reply clears the progress and nowMode, then returns.
            if (LocalUtils.isErrorCode(event.getData())) {//error code
                hideProgress();
                nowMode = 0;
                return;
            }
            AppLog.d("notifyMaintainDataEvent=" + event.getData());
            hideProgress();
            if (nowMode == 20) {
                BleGridDeviceOnOrOffBean bleGridDeviceOnOrOffBean = new BleGridDeviceOnOrOffBean(event.getData());
                // The switch and shoutdown_checked are set together, so the next tap shows the
                // dialog that matches the device's reported state.
                shoutdownSwich.setChecked(bleGridDeviceOnOrOffBean.isDeviceState());
                shoutdown_checked = shoutdownSwich.isChecked();
            }  else if (nowMode == 18) {
                new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
            } else if (nowMode == 43) {
                ToastUtils.showShort(R.string.local_success);
            } else if (nowMode == 6) {
                // After 2000 ms a restart frame is chosen by type, and type 5 gets none. That
                // frame is written after nowMode is already 0, so its reply only clears the
                // progress.
                new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                // Send the restart command after a short delay
                HandlerUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceTypeUtil.getDeviceType() == 4) {
                            BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020001"));
                        } else if (DeviceTypeUtil.getDeviceType() == 2 || DeviceTypeUtil.getDeviceType() == 3) {
                            BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020000"));
                        }
                    }
                }, 2000);

            }
            nowMode = 0;
        } else if (event != null && event.isTimeout()) {
            AppLog.e("event.isException():" + event.isException() + "," + getString(R.string.local_data_error));
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
