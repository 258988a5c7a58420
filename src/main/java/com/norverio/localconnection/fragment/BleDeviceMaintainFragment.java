/*
 * Device maintenance screen that sends BLE write commands for switching the device on or off,
 * timed shutdown, restart, clearing energy and fault records, and factory reset, each after a
 * dialog. The command form depends on BleUtils.checkDeviceType. Type 3 writes hex strings decoded
 * by HexUtil and first reads the current on/off state. Type 4 passes strings through
 * BleUtils.sendData and hides the on/off and timed-shutdown rows. Before each write, nowMode
 * records what kind of reply to expect. notifyDataEvent, on the main thread through EventBus,
 * reads it to update the switch, show a countdown dialog or send a follow-up restart two seconds
 * later.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.DeviceOnOrOffBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.EditAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备维护
 */
public class BleDeviceMaintainFragment extends BaseFragment {
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.shoutdown_swich)
    Switch shoutdownSwich;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle; // 标题
    @BindView(R2.id.layout_on_off)
    LinearLayout layout_on_off;
    @BindView(R2.id.layout_timed_shutdown)
    LinearLayout layoutTimedShutdown;

    /**
     * Last confirmed on/off state; it picks the dialog title, and a cancelled dialog resets the
     * switch to it.
     */
    private boolean shoutdown_checked;

    /**
     * 20 after the state read, 18 after the restart command, 6 after the other confirmed writes, 0
     * when idle.
     */
    private int nowMode = 0;
    private EditAlertDialog editAlertDialog;

    private GoodAlertDialog goodAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_maintenance_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.remote_control_equipment_maintenance);
        // Takes the layout's initial check so the first tap can pick a dialog before any read
        // returns.
        shoutdown_checked = shoutdownSwich.isChecked();
        // Set before the read so its reply updates the switch.
        nowMode = 20;
        if (BleUtils.checkDeviceType() == 3) {
            showProgress();
            byte[] cmd = HexUtil.hexStringToBytes("0103103700013104"); // 读取
            BleManager.getInstance().writeBleData(cmd);
        } else if (BleUtils.checkDeviceType() == 4) {
            layout_on_off.setVisibility(View.GONE);
            layoutTimedShutdown.setVisibility(View.GONE);
        }

    }

    @Override
    public void setListener() {
        // A click listener is used rather than a check listener. The Switch has already toggled
        // itself when this runs, so cancel resets it and confirm sets it through performSet. The
        // title follows the state from before the tap.
        shoutdownSwich.setOnClickListener(v -> {
            if (shoutdown_checked) {
                showConfirmDialog(1, getString(R.string.device_maintenance_shutdown), "");
            } else {
                showConfirmDialog(1, getString(R.string.device_maintenance_online), "");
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


    @OnClick(R2.id.layout_restart)
    public void onBind3Click(View view) {
        showConfirmDialog(3, getString(R.string.device_maintenance_restart), getString(R.string.device_maintenance_carefully));
    }

    @OnClick(R2.id.layout_clear_energy)
    public void onBind4Click(View view) {
        showConfirmDialog(4, getString(R.string.device_maintenance_celar_energy_info), getString(R.string.device_maintenance_unable_to_retrieve));

    }

    @OnClick(R2.id.layout_clear_error_info)
    public void onBind5Click(View view) {
        showConfirmDialog(5, getString(R.string.device_maintenance_fault_message), getString(R.string.device_maintenance_unable_to_retrieve));

    }

    @OnClick(R2.id.layout_factory_reset)
    public void onBind6Click(View view) {
        showConfirmDialog(6, getString(R.string.device_maintenance_factory_set), getString(R.string.device_maintenance_reconfigure));

    }

    /**
     * position selects the action: 1 on/off, 3 restart, 4 clear energy, 5 clear fault info, 6
     * factory reset. The same dialog object is reused across calls.
     */
    private void showConfirmDialog(int position, String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(getActivity());
        }
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        showProgress();
                        // Type 4 has no case for position 1, and its on/off row is hidden in
                        // initView.
                        if (BleUtils.checkDeviceType() == 4) {
                            performAcSet(position);
                        } else if (BleUtils.checkDeviceType() == 3) {
                            performSet(position);
                        }
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the visual toggle made by the tap.
                shoutdownSwich.setChecked(shoutdown_checked);
                goodAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Restart is tagged 18; the clears and the reset are tagged 6, so a restart follows their
     * reply.
     */
    private void performAcSet(int position) {
        if (position == 3) {
            nowMode = 18;
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020001")); // 重启
        } else if (position == 4) {
            nowMode = 6;
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "801B" + "0001020001")); // 清除能量信息
        } else if (position == 5) {
            nowMode = 6;
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "8015" + "0001020001"));// 清除故障信息
        } else if (position == 6) {
            nowMode = 6;
            BleManager.getInstance().writeBleData(BleUtils.sendData("0110" + "801C" + "0001020001")); // 工厂设置
        }
    }

    private void performSet(int position) {
        switch (position) {
            case 1:
                // Switch and stored state flip only after confirmation; the new state picks which
                // of the two fixed frames is written.
                shoutdownSwich.setChecked(!shoutdown_checked);
                shoutdown_checked = !shoutdown_checked;
                nowMode = 6;
                if (shoutdown_checked) {
                    byte[] cmd = HexUtil.hexStringToBytes("0110103700010200017216");
                    BleManager.getInstance().writeBleData(cmd);
                } else {
                    byte[] cmd = HexUtil.hexStringToBytes("011010370001020000B3D6");
                    BleManager.getInstance().writeBleData(cmd);
                }
                break;
            case 3:
                nowMode = 18;
                BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0110801A000102000025A2"));
                break;
            case 4:
                nowMode = 6;
                BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0110" + "801B" + "0001020001E5B3"));
                break;
            case 5:
                nowMode = 6;
                BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0110" + "8015" + "0001020001E49D"));

                break;
            case 6:
                nowMode = 6;
                BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0110" + "801C" + "0001020001E404"));
                break;
            default:
                break;
        }
    }

    private void showTimedShutDownDialog() {
        if (editAlertDialog == null) {
            editAlertDialog = new EditAlertDialog(getActivity());
        }
        editAlertDialog.builder()
                .setTitle(R.string.setting, R.string.hour)
                .setMsg(R.string.device_maintenance_poerformed_shutdown)
                .setMsgColor(R.color.color_red_num)
                .setTitleHide(false);
        editAlertDialog.setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field shows a toast and leaves the dialog open.
                        if (editAlertDialog.getMiddleString().isEmpty()) {
                            ToastUtils.showShort(R.string.device_maintenance_no_time);
                            return;
                        }
                        try {
                            showProgress();
                            // The typed hours are converted by tenTo16 and appended. If conversion
                            // or the write throws, the catch hides the progress and shows a toast.
                            // nowMode is not changed for this command.
                            byte[] bytes = BleUtils.sendData("011080170001" + "02" + BleUtils.tenTo16(editAlertDialog.getMiddleString()));
                            BleManager.getInstance().writeBleData(bytes); // 定时关机
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideProgress();
                            ToastUtils.showShort(R.string.data_error);
                        }
                        // Dismissed whether the write succeeded or not.
                        editAlertDialog.dismiss();

                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAlertDialog.dismiss();
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event != null && event.getData() != null && !event.isException()) {
            // A reply that isErrorCode flags only hides the progress and leaves nowMode unchanged.
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
            } else {
                Log.d("setListener", "notifyMaintainDataEvent=" + event.getData());
                hideProgress();
                if (nowMode == 20) {
                    // The switch and the stored state take the on/off flag parsed from the
                    // state-read reply.
                    DeviceOnOrOffBean deviceOnOrOffBean = new DeviceOnOrOffBean(event.getData());
                    shoutdownSwich.setChecked(deviceOnOrOffBean.isDeviceState());
                    shoutdown_checked = shoutdownSwich.isChecked();
                } else if (nowMode == 18) {
                    // Attached to the current activity from ActivityManager, not to this
                    // fragment's context.
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                } else if (nowMode == 6) {
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                    // After an on/off, clear or reset write, a restart command for the current
                    // device type is sent 2000 ms later through the SDK's shared handler. nowMode
                    // is already 0 when it runs, so that restart's reply only hides the progress.
                    ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (BleUtils.checkDeviceType() == 4) {// 发送重启
                                BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020001")); // 重启
                            } else if (BleUtils.checkDeviceType() == 3) {// 发送重启
                                BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0110801A000102000025A2"));
                            }
                        }
                    }, 2000);

                }
                // Every non-error reply returns to idle.
                nowMode = 0;
            }
        } else if (event != null && event.isTimeout()) {
            // On timeout nowMode is left as it was.
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
