/*
 * Shows three switches and keeps them in step with device settings read through Wi-Fi instructions
 * sent by the WifiDataController singleton. On start it sends one read, and each reply arrives as
 * a WifiNotifyDataEvent on the main thread. The handler stores that reply's state and triggers the
 * next read: first the FunMaskB mask, then the feature mask, then the reactive mode, after which
 * the loading indicator is hidden. Flipping a switch either edits characters of a stored bit
 * string or picks a fixed mode string, and sends it back; the matching reply hides progress and
 * shows a toast. Both masks must have been read before the DRM and watt switches can send
 * anything.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridModeSetFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.swith_drmo_check)
    Switch swithDemoCheck;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.swith_volt_watt)
    Switch swithVoltWatt;
    @BindView(R2.id.swith_volt_var)
    Switch swithVoltVar;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;

    /**
     * Bit characters of the FunMaskB reply, filled in by the event handler; setDrmData edits
     * indices 0, 1 and 14 and sends the whole array back, so it stays null until the first read
     * succeeds.
     */
    private char[] drm0Chars;
    /**
     * Bit characters of the feature mask reply; index 1 drives the watt switch and is the only one
     * setWattData changes.
     */
    private char[] wattChars;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_mode_set_lib;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_advanced_settings);
        // Registration comes before the first send so that reply is not missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        showProgress();
        // Starts the read chain; the next two reads are sent from the event handler, so each waits
        // for the previous reply.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB", "010310160002");
    }


    public void getFeartureFunMask() {
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FEARTURE_FUNMASK_KEY", "010310090001");
    }

    public void getReactiveMode() {
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_GRID_REACTIVE_MODE_TYPE", "0103101D0001");
    }

    @Override
    public void setListener() {
        // Click listeners rather than change listeners, so the setChecked calls made while
        // applying read results send nothing back to the device.
        swithDemoCheck.setOnClickListener(this);
        swithVoltWatt.setOnClickListener(this);
        swithVoltVar.setOnClickListener(this);
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.swith_drmo_check) {
            // By the time onClick runs the switch has already toggled, so isChecked is the state
            // the user just chose.
            if (swithDemoCheck.isChecked()) {
                openDrm0();
            } else {
                closeDrm0();
            }
        } else if (id == R.id.swith_volt_watt) {
            if (swithVoltWatt.isChecked()) {
                openWatt();
            } else {
                closeWatt();
            }
        } else if (id == R.id.swith_volt_var) {
            if (swithVoltVar.isChecked()) {
                openVar();
            } else {
                closeVar();
            }
        }
    }

    private void closeVar() {
        showProgress();
        // Off and on write two different fixed strings under the same tag, so one reply branch
        // handles both.
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE", "0110101D0001020005");

    }

    private void openVar() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE", "0110101D0001020006");

    }

    private void openWatt() {
        setWattData("1");
    }

    private void closeWatt() {
        setWattData("0");
    }

    private void openDrm0() {
        setDrmData("0", "1", "1");
    }

    private void closeDrm0() {
        setDrmData("0", "0", "0");
    }


    /**
     * Returns without sending, leaving the switch flipped, if the mask has not been read yet, for
     * example after a time-out. Example: with a stored mask of sixteen zeros, openDrm0 gives
     * 0100000000000010, which twoToTen and then tenTo16 convert before it is appended to the
     * instruction prefix.
     */
    private void setDrmData(String data0, String data1, String data2) {
        try {
            if (drm0Chars == null || drm0Chars.length == 0) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            drm0Chars[0] = data0.charAt(0);
            drm0Chars[1] = data1.charAt(0);
            // Index 14 is also the bit the read path uses to set this switch; a mask shorter than
            // 15 characters throws here and is only printed.
            drm0Chars[14] = data2.charAt(0);
            for (char drm0Char : drm0Chars) {
                stringBuilder.append(drm0Char);
            }
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_FunMaskB", "01101016000102", BleUtils.tenTo16(BleUtils.twoToTen(stringBuilder.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only index 1 changes, so every other bit read from the device is written back as it was.
     * Example: a stored 0000000000000000 becomes 0100000000000000 for setWattData("1").
     */
    private void setWattData(String data1) {
        try {
            if (wattChars == null || wattChars.length == 0) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            wattChars[1] = data1.charAt(0);
            for (char wattChar : wattChars) {
                stringBuilder.append(wattChar);
            }
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_FUNMASK", "01101009000102", BleUtils.tenTo16(BleUtils.twoToTen(stringBuilder.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GET_FunMaskB")) {
                // Characters 6 to 9 of the reply text are expanded to a bit string; a shorter
                // reply throws and is logged by the catch below.
                String tempHex = event.getData().substring(6, 10);
                String toBinary16String = BleUtils.toBinary16String(tempHex);
                drm0Chars = toBinary16String.toCharArray();
                String command14 = String.valueOf(drm0Chars[14]);
                if ("1".equals(command14)) {
                    swithDemoCheck.setChecked(true);
                } else {
                    swithDemoCheck.setChecked(false);
                }
                // The next read in the chain goes out only after this reply arrives.
                getFeartureFunMask();
            } else if (event.getDataType().equals("UDP_GET_FEARTURE_FUNMASK_KEY")) {
                String tempHex = event.getData().substring(6, 10);
                String toBinary16String = BleUtils.toBinary16String(tempHex);
                wattChars = toBinary16String.toCharArray();
                String command1 = String.valueOf(wattChars[1]);
                if ("1".equals(command1)) {
                    swithVoltWatt.setChecked(true);
                } else {
                    swithVoltWatt.setChecked(false);
                }
                getReactiveMode();
            } else if (event.getDataType().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {
                // Last step of the read chain, so the indicator started in initView is hidden
                // here.
                hideLoadingProgress();
                // The same four characters are converted to a decimal string, then parsed as an
                // int for the range check.
                String type = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                int typeInt = Integer.parseInt(type);
                // Checked for type 6 or any value from 0x15 to 0x21, which is 21 to 33 decimal; a
                // type of 5, for instance, leaves it unchecked.
                if ("6".equals(type) || (typeInt >= 0x15 && typeInt <= 0x21)) {
                    swithVoltVar.setChecked(true);
                } else {
                    swithVoltVar.setChecked(false);
                }
            } else if (event.getDataType().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE") || event.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
            } else if (event.getDataType().equals("UDP_SET_FunMaskB")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any parsing error, including a reply that is too short, is only logged, and the
            // switches stay as they were.
            AppLog.d(e.toString());
        }
    }

    private void setComplete() {
        // Device type 3 gets a non-cancelable countdown dialog; every other type gets a dialog
        // offering to restart now or later.
        int deviceType = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        if (deviceType == 3) {
            new CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext)
                    .builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)//逆变器重启后生效
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sent without showing progress; the event handler has no branch for
                            // this tag, so its reply changes nothing here.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of events to the fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
