/*
 * Shows a maintenance screen for the Wi-Fi connected device and turns each user action into a
 * named instruction sent through the WifiDataController singleton. getDeviceType() decides which
 * rows are visible and which command set is used: types 4 and 5 use performAcSet, and the others
 * use performSet. Types 2 and 3 also query the on/off state first. Each action goes through a
 * confirmation dialog that shows progress and sends the instruction. The reply arrives later as a
 * WifiNotifyDataEvent on the main thread, and its data type picks the toast, state update or
 * follow-up dialog.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.EditAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiDeviceMaintainFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.shoutdown_swich)
    Switch shoutdownSwich;
    /**
     * Last confirmed on/off state. The Switch flips itself on every click before confirmation, so
     * this field, not isChecked(), holds the value to restore on cancel.
     */
    private boolean shoutdown_checked;
    @BindView(R2.id.layout_timed_shutdown)
    LinearLayout layoutTimedShutdown;
    @BindView(R2.id.layout_on_off)
    LinearLayout layout_on_off;
    @BindView(R2.id.tv_clear_error_info)
    TextView tv_clear_error_info;
    @BindView(R2.id.layout_clear_error_info)
    LinearLayout layout_clear_error_info;

    private GoodAlertDialog goodAlertDialog;
    private EditAlertDialog editAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_device_maintain_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; replies to the instructions sent below only arrive
        // while registered.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_remote_control_equipment_maintenance);
        // Starts from the layout's default until a status reply for types 2 and 3 overwrites it.
        shoutdown_checked = shoutdownSwich.isChecked();
        // Type 4 hides on/off and timed shutdown. Type 5 also hides clear-fault. Types 2 and 3
        // request the on/off state. Any other type shows all rows and sends nothing.
        if (WifiDataController.getInstance().getDeviceType() == 4) {
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
        } else if (WifiDataController.getInstance().getDeviceType() == 5) {
            //隐藏开关机、定时关机、清除故障信息
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
            layout_clear_error_info.setVisibility(View.GONE);
        } else if (WifiDataController.getInstance().getDeviceType() == 2
                || WifiDataController.getInstance().getDeviceType() == 3) {
            //读取开关机状态
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_STATUS", "010310370001");
        }
    }


    @Override
    public void setListener() {
        // By the time onClick runs the Switch has already toggled, so the prompt is chosen from
        // the old confirmed state: if it was true, the shutdown text is shown.
        shoutdownSwich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shoutdown_checked) {
                    showConfirmDialog(1, getString(R.string.local_device_maintenance_shutdown),"");
                } else {
                    showConfirmDialog(1, getString(R.string.local_device_maintenance_online),"");
                }
            }
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the hosting activity rather than just this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.layout_timed_shutdown)
    public void onBind2Click(View view) {
        //定时关机
        showTimedShutDownDialog();
    }

    @OnClick(R2.id.layout_restart)
    public void onBind3Click(View view) {
        //重启
        showConfirmDialog(3, getString(R.string.local_device_maintenance_restart), getString(R.string.local_device_maintenance_carefully));
    }

    @OnClick(R2.id.layout_clear_energy)
    public void onBind4Click(View view) {
        //清除能量信息
        showConfirmDialog(4, getString(R.string.local_device_maintenance_celar_energy_info), getString(R.string.local_device_maintenance_unable_to_retrieve));
    }

    @OnClick(R2.id.layout_clear_error_info)
    public void onBind5Click(View view) {
        //清除故障信息
        showConfirmDialog(5, getString(R.string.local_device_maintenance_fault_message), getString(R.string.local_device_maintenance_unable_to_retrieve));
    }

    @OnClick(R2.id.layout_factory_reset)
    public void onBind6Click(View view) {
        //恢复出厂设置
        showConfirmDialog(6, getString(R.string.local_device_maintenance_factory_set), getString(R.string.local_device_maintenance_reconfigure));
    }

    /**
     * position selects the action: 1 on/off, 3 restart, 4 clear energy, 5 clear fault info, 6
     * factory reset. It is final so the confirm listener can pass it on.
     */
    private void showConfirmDialog(final int position, String title,String msg) {
        // One dialog instance is reused. builder() runs on every call, and each call installs new
        // button listeners bound to the current position.
        if (goodAlertDialog == null)
            goodAlertDialog = new GoodAlertDialog(getActivity());
        goodAlertDialog.builder().setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodAlertDialog.dismiss();
                        // Progress stays visible until a matching reply or a TIME_OUT event is
                        // handled in onWifiNotifyDataEvent.
                        showProgress();
                        if (WifiDataController.getInstance().getDeviceType() == 4
                                || WifiDataController.getInstance().getDeviceType() == 5) {
                            performAcSet(position);
                        } else {
                            performSet(position);
                        }
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverts the toggle the Switch made on click, back to the confirmed state.
                shoutdownSwich.setChecked(shoutdown_checked);
                goodAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Only positions 3 to 6 map to an instruction here. The payloads are the same as the grid ones
     * in performSet but use AC data types, so replies land in the AC checks of
     * onWifiNotifyDataEvent.
     */
    private void performAcSet(int position) {
        if (position == 3) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_INVERTER_RESTART", "0110801A0001020001");
        } else if (position == 4) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_CLEARPOWER", "0110801B0001020001");
        } else if (position == 5) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_CLEAR_HISTORY", "011080150001020001");
        } else if (position == 6) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_CLEARDATA", "0110801C0001020001");
        }
    }

    private void performSet(final int position) {
        switch (position) {
            case 1:
                // The click already flipped the Switch, so setting it to the negated old value
                // keeps it there, and the field is then flipped to match. The new value picks the
                // payload: old false becomes true and sends the string ending in 0001.
                shoutdownSwich.setChecked(!shoutdown_checked);
                shoutdown_checked = !shoutdown_checked;
                if (shoutdown_checked) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_INVERTER_ON_OFF", "011010370001020001");
                } else {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_INVERTER_ON_OFF", "011010370001020000");
                }
                break;
            case 3:
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_RESTART", "0110801A0001020001");
                break;
            case 4:
                //清除能量信息(UDP)
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_CLEAN_POWER", "0110801B0001020001");
                break;
            case 5:
                //清除历史故障(UDP)
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_CLEAR_HISTORY", "011080150001020001");
                break;
            case 6:
                //清除所有数据(UDP)
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_CLEAN_DATA", "0110801C0001020001");

                break;
        }

    }

    /**
     * 定时关机
     */
    private void showTimedShutDownDialog() {
        // Built once and reused; the title, message and buttons are set again on every call.
        if (editAlertDialog == null)
            editAlertDialog = new EditAlertDialog(mContext).builder();
        editAlertDialog.setTitle(R.string.local_setting, R.string.local_hour)
                .setMsg(R.string.local_device_maintenance_poerformed_shutdown)
                .setMsgColor(R.color.color_red_num)
                .setTitleHide(false);
        editAlertDialog.setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input shows a toast and returns before dismiss, so the dialog
                        // stays open and nothing is sent.
                        if (editAlertDialog.getMiddleString().isEmpty()) {
                            ToastUtils.showShort(R.string.local_device_maintenance_no_time);
                            return;
                        }
                        try {
                            showProgress();
                            // The typed text goes through BleUtils.tenTo16 and is passed
                            // separately from the fixed prefix. If conversion or sending throws,
                            // progress is hidden and an error toast is shown. The dialog is
                            // dismissed in both cases.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_write_StopTime", "01108017000102", BleUtils.tenTo16(editAlertDialog.getMiddleString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort(R.string.local_input_data_error);
                            hideProgress();
                        }
                        editAlertDialog.dismiss();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * 订阅数据上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Any exception, such as a null data type, is logged and the progress indicator is
        // removed.
        try {
            if (event.getDataType().equals("UDP_GRID_INVERTER_STATUS")) {
                try {
                    hideProgress();
                    // Characters 6 to 9 of the reply are read as one hex number. For example,
                    // "0001" gives 1, meaning on, and any other value, including 0, means off. A
                    // short or non-hex reply is only logged and leaves the switch unchanged.
                    int status = Integer.parseInt(event.getData().substring(6, 10), 16);
                    if (status == 1) {
                        shoutdown_checked = true;
                        shoutdownSwich.setChecked(true);
                    } else {
                        shoutdown_checked = false;
                        shoutdownSwich.setChecked(false);
                    }
                } catch (Exception e) {
                    AppLog.d(e.toString());
                }
            } else if (event.getDataType().equals("UDP_SET_GRID_INVERTER_ON_OFF")) {
                //开关机设置
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                // setComplete hides the progress itself before offering a restart.
                setComplete();
            } else if (event.getDataType().equals("UDP_GRID_CLEAN_POWER")//清除能量
                    || event.getDataType().equals("UDP_GRID_CLEAR_HISTORY")//清除历史故障
                    || event.getDataType().equals("UDP_GRID_CLEAN_DATA")//恢复出厂设置
                    || event.getDataType().equals("UDP_write_StopTime")//定时停机
                    || event.getDataType().equals("UDP_AC_CLEARPOWER")//清除能量
                    || event.getDataType().equals("UDP_AC_CLEARDATA")//恢复出厂设置
                    || event.getDataType().equals("UDP_AC_SET_CLEAR_HISTORY")//清除历史故障
                    ) {
                // There is no hideProgress call here because setComplete does it.
                ToastUtils.showShort(R.string.local_set_success);
                setComplete();
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_RESTART") || event.getDataType().equals("UDP_AC_INVERTER_RESTART"))//重启
            {
                hideProgress();
                ToastUtils.showShort(R.string.local_wifi_device_restart);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only removes the progress indicator; no message is shown.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Uses a new GoodAlertDialog rather than the shared goodAlertDialog, so the confirmation
     * dialog's state is left untouched. Auto-dismiss is on, and the negative button runs no
     * action.
     */
    private void setComplete() {
        hideProgress();
        new GoodAlertDialog(mContext).builder()
                .setAutoDissmiss(true)
                .setCanceledOnTouchOutside(false)
                .setTitle(R.string.local_device_maintenance_restart)
                .setMsg(R.string.local_inverter_restart_takes_effect)
                .setMsgColor(R.color.color_red_text)
                .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No progress is shown for this send. UDP_INVERTER_RESTART matches no
                        // check in onWifiNotifyDataEvent, so the toast is the only feedback.
                        WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                        ToastUtils.showShort(R.string.local_wifi_grid_device_restart);
                    }
                }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus keeps a reference to the fragment and keeps
        // delivering events to it after destruction.
        EventBus.getDefault().unregister(this);
    }
}
