/*
 * Sends Wi‑Fi maintenance commands for an inverter and reports the results: power on/off, timed
 * shutdown, restart, clearing energy totals, clearing fault history and factory reset. initView
 * registers the fragment on EventBus and hides rows according to WifiDataController's device type.
 * For types 2 and 3 it also asks the device for its current on/off status. Each action is
 * confirmed in a dialog, then showProgress is called and an instruction is sent through
 * WifiDataController. Replies arrive later as WifiNotifyDataEvent objects and are matched by data
 * type in onWifiNotifyDataEvent, which hides progress and reports the outcome. shoutdown_checked
 * mirrors the switch and is rewritten by the status reply and by a confirmed toggle.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.EditAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description :设备维护
 */
public class WifiDeviceMaintainFragment extends BaseFragment {

    /**
     * Clicking the switch flips its checked state at once, so the handlers rely on
     * shoutdown_checked to restore that state or to commit the change.
     */
    @BindView(R.id.shoutdown_swich)
    Switch shoutdownSwich;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_timed_shutdown)
    LinearLayout layoutTimedShutdown;
    @BindView(R.id.layout_on_off)
    LinearLayout layout_on_off;
    @BindView(R.id.tv_clear_error_info)
    TextView tv_clear_error_info;
    @BindView(R.id.layout_clear_error_info)
    LinearLayout layout_clear_error_info;
    // 逆变器是否处于开机状态
    private boolean shoutdown_checked;
    /**
     * Created on the first confirmation and reused after that; builder() is called again each time
     * a dialog is shown.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Created and built once, on the first timed-shutdown request, then reconfigured on every
     * later request.
     */
    private EditAlertDialog editAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_maintain_lib;
    }

    /**
     * Registering here is paired with unregister in onDestroy. The switch's initial layout state
     * seeds shoutdown_checked until a status reply overwrites it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.remote_control_equipment_maintenance);

        shoutdown_checked = shoutdownSwich.isChecked();

        // Types 4 and 5 hide the power and timed-shutdown rows, and type 5 also hides clear-fault.
        // Types 2 and 3 keep every row and query the status so the switch matches the device. Any
        // other type shows every row and sends no query.
        if (WifiDataController.getInstance().getDeviceType() == 4) {
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
        } else if (WifiDataController.getInstance().getDeviceType() == 5) {
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
            layout_clear_error_info.setVisibility(View.GONE);
        }else if (WifiDataController.getInstance().getDeviceType() == 2||WifiDataController.getInstance().getDeviceType() == 3){
            // Progress stays up until the status reply arrives, an exception reaches the outer
            // catch of onWifiNotifyDataEvent, or a TIME_OUT event comes in.
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_STATUS","010310370001");
        }
    }

    @Override
    public void setListener() {
        // The Switch has already flipped itself when this runs, so the title is chosen from
        // shoutdown_checked, the state before the click. True asks to shut down; false asks to
        // turn on.
        shoutdownSwich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoutdown_checked) {
                    showConfirmDialog(1,getString(R.string.device_maintenance_shutdown), "");
                } else {
                    showConfirmDialog(1,getString(R.string.device_maintenance_online), "");
                }

            }
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the host screen by finishing mContext.
        mContext.finish();
    }

    @OnClick(R.id.layout_timed_shutdown)
    public void onBind2Click(View view) {
        showTimedShutDownDialog();
    }

    @OnClick(R.id.layout_restart)
    public void onBind3Click(View view) {
        showConfirmDialog(3,getString(R.string.device_maintenance_restart),getString(R.string.device_maintenance_carefully));
    }

    @OnClick(R.id.layout_clear_energy)
    public void onBind4Click(View view) {
        showConfirmDialog(4,getString(R.string.device_maintenance_celar_energy_info),getString(R.string.device_maintenance_unable_to_retrieve));
    }

    @OnClick(R.id.layout_clear_error_info)
    public void onBind5Click(View view) {
        showConfirmDialog(5,getString(R.string.device_maintenance_fault_message),getString(R.string.device_maintenance_unable_to_retrieve));
    }

    @OnClick(R.id.layout_factory_reset)
    public void onBind6Click(View view) {
        showConfirmDialog(6,getString(R.string.device_maintenance_factory_set),getString(R.string.device_maintenance_reconfigure));
    }

    /**
     * position selects the action that performSet or performAcSet runs: 1 power toggle, 3 restart,
     * 4 clear energy, 5 clear faults, 6 factory reset. No caller passes 2, because timed shutdown
     * has its own dialog. The dialog is made non-cancelable so that the user has to pick a button.
     */
    private void showConfirmDialog(final int position, String title, String msg) {

        if (goodAlertDialog == null) goodAlertDialog = new GoodAlertDialog(getActivity());
        goodAlertDialog.builder().setTitle(title).setMsg(msg).setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        showProgress();
                        // Device types 4 and 5 send the UDP_AC_* instruction names and all other
                        // types send the grid names. Their payload strings are identical, except
                        // that only the grid path has the power toggle.
                        if (WifiDataController.getInstance().getDeviceType() == 4 ||
                                WifiDataController.getInstance().getDeviceType() == 5) {
                            performAcSet(position);
                        } else {
                            performSet(position);
                        }
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the Switch's own toggle from the click, so the switch shows the stored
                // state again. For the other actions this just sets the same value again.
                shoutdownSwich.setChecked(shoutdown_checked);
                goodAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Acts only on positions 3 to 6; any other position sends nothing.
     */
    private void performAcSet(int position) {
        if (position == 3) {
            // 重启
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_INVERTER_RESTART",
                    "0110801A0001020001");
        } else if (position == 4) {
            // 清除发电量
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_CLEARPOWER",
                    "0110801B0001020001");
        } else if (position == 5) {
            // **清除故障信息
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_CLEAR_HISTORY",
                    "011080150001020001");
        } else if (position == 6) {
            // **恢复出厂设置
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_CLEARDATA",
                    "0110801C0001020001");
        }
    }

    /**
     * Runs only after the user confirms. Each case sends one instruction, and its first argument
     * is the type that onWifiNotifyDataEvent later checks.
     */
    private void performSet(int position) {
        switch (position) {
            case 1:
                // Commits the toggle by moving both the switch and shoutdown_checked to the
                // opposite of the state before the click. For example, false becomes true, which
                // selects the first (turn-on) instruction below instead of the second.
                shoutdownSwich.setChecked(!shoutdown_checked);
                shoutdown_checked = !shoutdown_checked;
                if (shoutdown_checked) {
                    // 开机
                    WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_INVERTER_ON_OFF",
                            "011010370001020001");
                } else {
                    // 关机
                    WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_INVERTER_ON_OFF",
                            "011010370001020000");
                }

                break;
            case 3:
                // 重启
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_RESTART",
                        "0110801A0001020001");
                break;
            case 4:
                // 清楚发电量
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_CLEAN_POWER",
                        "0110801B0001020001");
                break;
            case 5:
                // **清除故障信息
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_CLEAR_HISTORY",
                        "011080150001020001");
                break;
            case 6:
                // **恢复出厂设置
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_CLEAN_DATA",
                        "0110801C0001020001");
                break;
        }
    }

    /**
     * The user types an hour count into the dialog's middle field. An empty field shows a toast
     * and leaves the dialog open. Any other text is converted by BleUtils.tenTo16 and sent after
     * the fixed prefix.
     */
    private void showTimedShutDownDialog() {
        if (editAlertDialog == null) editAlertDialog = new EditAlertDialog(mContext).builder();

        editAlertDialog.setTitle(R.string.setting, R.string.hour).setMsg(R.string.device_maintenance_poerformed_shutdown).setMsgColor(R.color.color_red_num).setTitleHide(false);
        editAlertDialog.setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (editAlertDialog.getMiddleString().isEmpty()) {
                            ToastUtils.showShort(R.string.device_maintenance_no_time);
                        } else {
                            // If the conversion or the send throws, progress is hidden again and
                            // an input-error toast is shown. The dialog is dismissed in both
                            // cases.
                            try {
                                showProgress();
                                WifiDataController.getInstance().sendWifiInstructions("UDP_write_StopTime",
                                        "01108017000102",
                                        BleUtils.tenTo16(editAlertDialog.getMiddleString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                                ToastUtils.showShort(R.string.input_data_error);
                            }
                            editAlertDialog.dismiss();
                        }
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAlertDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment whose bound views may no
        // longer exist.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_INVERTER_STATUS")) {
                try {
                    hideProgress();
                    // Reads characters 6 to 9 of the reply as one hex number. "0001" there gives 1
                    // and turns the switch on; any other value turns it off. A reply shorter than
                    // 10 characters throws inside this try and is only logged, because progress
                    // was already hidden.
                    shoutdown_checked = Integer.parseInt(event.getData().substring(6, 10), 16) == 1;
                    shoutdownSwich.setChecked(shoutdown_checked);
                } catch (Exception e) {
                    AppLog.d(e.toString());
                }
            } else if (event.getDataType().equals("UDP_SET_GRID_INVERTER_ON_OFF")) {
                hideProgress();
                ToastUtils.showShort(R.string.alarm_set_success);
                setComplete();
            } else if (event.getDataType().equals("UDP_GRID_CLEAN_POWER") ||
                    event.getDataType().equals("UDP_GRID_CLEAR_HISTORY") ||
                    event.getDataType().equals("UDP_GRID_CLEAN_DATA") ||
                    event.getDataType().equals("UDP_write_StopTime") ||
                    event.getDataType().equals("UDP_AC_CLEARPOWER") ||
                    event.getDataType().equals("UDP_AC_CLEARDATA") ||
                    event.getDataType().equals("UDP_AC_SET_CLEAR_HISTORY")) {
                // Progress is hidden inside setComplete, not here.
                ToastUtils.showShort(R.string.alarm_set_success);
                setComplete();
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_RESTART") ||
                    event.getDataType().equals("UDP_AC_INVERTER_RESTART")) {
                // Restart replies end with a toast only, without the restart prompt that
                // setComplete shows.
                hideProgress();
                ToastUtils.showShort(R.string.wifi_device_restart);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }


    }

    /**
     * After a setting is acknowledged, offers an immediate restart. Choosing it sends
     * UDP_INVERTER_RESTART without showing progress; the other button's handler does nothing
     * itself. A new dialog is built on each call instead of reusing goodAlertDialog.
     */
    private void setComplete() {
        hideProgress();
        new GoodAlertDialog(mContext).builder()
                .setAutoDissmiss(true)
                .setCanceledOnTouchOutside(false)
                .setTitle(R.string.device_maintenance_restart)
                .setMsg(R.string.inverter_restart_takes_effect)
                .setMsgColor(R.color.color_red_text)
                .setPositiveButton(R.string.restart_now,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART",
                                        "0110801A0001020001");
                                ToastUtils.showShort(R.string.wifi_grid_device_restart);
                            }
                        }).setNegativeButton(R.string.later_to_say_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
}
