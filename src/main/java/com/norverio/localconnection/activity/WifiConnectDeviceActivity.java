/*
 * Guides the user to join a device's Wi-Fi network and then opens the screen that matches the
 * device. Before continuing, getWifiOpen checks in order that Wi-Fi is on, that the Wi-Fi and
 * location permissions are held and, on Android 6.0 and later, that GPS is on. It shows a notice
 * dialog or a permission request when a check fails and records the outcome in hasPass. Pressing
 * Next sends a device-type query, and a supported type triggers a route query. The GridRouterEvent
 * reply then either offers WifiConfigActivity through a dialog or goes to gotoNext, which picks
 * the main activity from deviceInfoBean. EventBus delivery is active only between onStart and
 * onStop.
 */
package com.norverio.localconnection.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.GPS_Interface;
import com.norverio.localconnection.utils.GPS_Presenter;
import com.norverio.localconnection.utils.NetWorkReceiver;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.permission.PermissionListener;
import com.norverio.localconnection.utils.permission.PermissionsUtil;
import com.norverio.localconnection.utils.wifi.WiFiManager;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.GridRouterEvent;
import com.norverio.localconnection.utils.wifi.event.NetworkStateEvent;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConnectDeviceActivity extends BaseActivity implements GPS_Interface {


    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_connect_wifi)
    TextView tvConnectWifi;
    @BindView(R2.id.bnt_next)
    Button bntNext;
    @BindView(R2.id.bnt_goto_wlan)
    Button bntGotoWlan;
    @BindView(R2.id.tv_click_me)
    TextView tvClickMe;

    private GoodAlertDialog noticeDialog;

    private WifiManager wifiManager;
    /**
     * Holds the outcome of the latest check chain. getWifiOpen, the permission callback and
     * checkGps each overwrite it, and getWifiOpen returns whatever it holds when it exits.
     */
    boolean hasPass;
    private int wifiState;

    private String deviceType;

    /**
     * Taken from the launch intent or the saved state and handed to WifiDataController;
     * onSaveInstanceState stores it under the same key.
     */
    private int gotoType;
    private GoodAlertDialog goodAlertDialog;

    /**
     * When all of these are held, getWifiOpen reads Wi-Fi data and checks GPS directly; otherwise
     * it explains or requests them.
     */
    String[] needPermissions = {
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    };
    private GPS_Presenter gps_presenter;
    /**
     * Stays false until the user confirms the type 4 explanation dialog. After that, getWifiOpen
     * requests the permissions directly instead of showing the explanation again.
     */
    private boolean isNoticePermission;

    private NetWorkReceiver netWorkReceiver;
    /**
     * Created on the first supported device-type reply and read by gotoNext.
     */
    private DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_connect_device_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Prefers the saved value when the activity is recreated, and falls back to 0 when the
        // extra is absent.
        if (null == savedInstanceState) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
        } else {
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
        }
        WifiDataController.getInstance().setGotoType(gotoType);

        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction2.setImageResource(R.drawable.alarm_help);

        tvTitle.setText(R.string.connect_module_wifi);

        tvClickMe.getPaint().setAntiAlias(true);
        tvClickMe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The application context is used for the system service, so the manager is not tied to
        // this activity instance.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        // Fills the connection label first; getWifiOpen then runs the full check chain and may
        // show a dialog.
        getWifiData();

        getWifiOpen();

        // The receiver is unregistered in onDestroy.
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Refreshes the label with the current SSID on each network state change.
        tvConnectWifi.setText(String.format("%s%s", getString(R.string.wifi_is_connected), WiFiManager.getWifiSSID()));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gotoScanType", gotoType);
    }

    /**
     * Wi-Fi counts as off only when it is neither enabled nor enabling; while it is enabling, the
     * permission branch runs instead. When the permissions are held, hasPass first takes
     * getWifiData's result and checkGps may then overwrite it.
     */
    private boolean getWifiOpen() {
        if (!wifiManager.isWifiEnabled() && wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING) {
            hasPass = false;
            showWifiNotice(1, R.string.wifi_open_tips, R.string.setting);
        } else if (PermissionsUtil.hasPermission(this, needPermissions)) {
            hasPass = getWifiData();
            checkGps();
        } else {
            if (isNoticePermission) {
                getPermissions();
            } else {
                showWifiNotice(4, R.string.wifi_permission_notice_content, R.string.i_known);
            }
        }
        return hasPass;
    }

    /**
     * On grant it follows the same path as getWifiOpen with permissions held. On denial it clears
     * hasPass and shows notice type 2, whose button opens the location settings screen.
     */
    private void getPermissions() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                hasPass = getWifiData();
                AppLog.d("权限请求成功," + Arrays.toString(permissions));
                checkGps();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                hasPass = false;
                AppLog.d("有权限请求失败," + Arrays.toString(permissions));
                showWifiNotice(2, R.string.map_permission, R.string.setting);
            }
        }, needPermissions, false, null);
    }

    /**
     * The presenter is created lazily and only on API 23 and later. On earlier versions hasPass
     * keeps the value getWifiData gave it; otherwise it becomes true only when GPS is open.
     */
    private void checkGps() {
        // android 6.0才提示
        if (gps_presenter == null) {
            noticeOpenGps();
        }
        if (gps_presenter != null) {
            if (!gps_presenter.gpsIsOpen(this)) {
                hasPass = false;
                showWifiNotice(3, R.string.wifi_open_with_gps, R.string.setting);
            } else {
                hasPass = true;
            }
        }
    }

    public void noticeOpenGps() {
        if (Build.VERSION.SDK_INT >= 23) {
            gps_presenter = new GPS_Presenter(this, this);
        }
    }

    @Override
    public void gpsSwitchState(boolean isOpen) {
        if (isOpen) {
            AppLog.d(" 手机GPS 打开");
        } else {
            AppLog.d(" 手机GPS 关闭");
        }
    }

    /**
     * Reuses one dialog; each call sets its message and replaces the positive button action
     * according to noticeType. Type 1 opens Wi-Fi settings, type 2 location settings and type 3
     * the presenter's GPS settings. Type 4 marks the explanation as seen and requests the
     * permissions.
     */
    private void showWifiNotice(final int noticeType, int msg, int right) {
        if (noticeDialog == null) {
            noticeDialog = new GoodAlertDialog(this).builder();
        }
        if (noticeType == 4) {
            noticeDialog.setTitle(R.string.reminder);
        }
        noticeDialog.setMsg(msg).setCancelable(true).setCanceledOnTouchOutside(false).setPositiveButton(right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
                if (noticeType == 1) {
                    WiFiManager.gotoWifiSettings(mContext);
                } else if (noticeType == 2) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                } else if (noticeType == 3) {
                    if (null != gps_presenter) {
                        gps_presenter.openGpsSetting(mContext);
                    }
                } else if (noticeType == 4) {
                    isNoticePermission = true;
                    getPermissions();
                }
            }
        });
        noticeDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the label on return, for example from the Wi-Fi settings screen.
        getWifiData();
    }

    /**
     * Returns true only when Wi-Fi is enabled, after showing the SSID. A disabled state leaves the
     * label unchanged, and a missing manager clears it and shows a toast. Exceptions are printed
     * and the method returns false.
     */
    private boolean getWifiData() {
        try {
            if (null != wifiManager) {
                wifiState = wifiManager.getWifiState();
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    tvConnectWifi.setText(String.format("%s%s", getString(R.string.wifi_is_connected), WiFiManager.getWifiSSID()));
                    return true;
                }
            } else {
                tvConnectWifi.setText("");
                ToastUtils.showShort( R.string.wifi_not_open);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so replies posted while the activity is stopped are not delivered to
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.bnt_goto_wlan)
    public void onBind1Click(View view) {
        WiFiManager.gotoWifiSettings(this);
    }

    @OnClick(R2.id.bnt_next)
    public void onBind2Click(View view) {
        // Proceeds only when the check chain passes and WiFiManager reports the expected Wi-Fi
        // mode. The query's reply arrives in onWifiNotifyDataEvent under the same type tag.
        if(getWifiOpen()){
            if (WiFiManager.isMyWifiMode()) {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICE_TYPE_ALL", "01038F000001");
            } else {
                showWifiNotice(1, R.string.wifi_not_support, R.string.setting);
            }
        }
    }


    @OnClick(R2.id.tv_click_me)
    public void onBind3Click(View view) {
        showNotice();
    }

    @OnClick(R2.id.iv_action_2)
    public void onBind4Click(View view) {
        intoHelp();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind5Click(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the Chinese or the English help page from the assets, depending on the environment
     * check.
     */
    private void intoHelp() {
        if (CommonUtils.isChineseEnv())
            WebViewFullSreenActivity.launch(mContext, "file:///android_asset/deploy.html");
        else
            WebViewFullSreenActivity.launch(mContext, "file:///android_asset/deploy_en.html");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        AppLog.d("dataType1111=" + event.getDataType() + ",data1111=" + event.getData());
        if (event.getDataType().equals("UDP_DEVICE_TYPE_ALL")) {
            // The first four characters act as a status tag; a tag of "0000", or one containing an
            // 8, makes this branch do nothing further.
            String deviceTag = event.getData().substring(0, 4);
            if (!deviceTag.equals("0000") && !deviceTag.contains("8")) {
                // Characters 6 to 10 hold the device type; for example, data "1234567890ab" has
                // tag "1234" and type "7890".
                deviceType = event.getData().substring(6, 10);
                AppLog.d("==>>deviceType:" + deviceType);
                if (null == deviceInfoBean) {
                    deviceInfoBean = new DeviceInfoBean();
                }
                deviceInfoBean.setDeviceType(deviceType);
                // A checkDecieType result of 0 marks an unsupported type. Any other value sends
                // the route query, whose reply arrives as a GridRouterEvent.
                if (BleUtils.checkDecieType(deviceType) != 0) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_INIT", "010381CE0001");
                } else {
                    ToastUtils.showShort( R.string.unsupported_devices);
                    hideProgress();
                }
            }
        } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
            hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        hideProgress();
        // The reply is converted to decimal text, and "0" goes straight to gotoNext. Any other
        // status offers a dialog: confirm opens WifiConfigActivity with the device type, and
        // cancel continues to gotoNext.
        String statusCode = BleUtils.unit16TO10_int(event.getData());
        AppLog.d(statusCode);
        if (!"0".equals(statusCode)) {
            if (null == goodAlertDialog) {
                goodAlertDialog = new GoodAlertDialog(this).builder();
            }
            goodAlertDialog.setMsg(R.string.route_set_tips).setPositiveButton(R.string.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//是
                    goodAlertDialog.dismiss();
                    WifiConfigActivity.launch(WifiConnectDeviceActivity.this, 0, deviceType);
                }
            }).setNegativeButton(R.string.dialog_cancle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {//否
                    goodAlertDialog.dismiss();
                    gotoNext();
                }
            });
            goodAlertDialog.show();
        } else {
            gotoNext();
            {
                if (null != goodAlertDialog) {
                    goodAlertDialog.dismiss();
                }
            }


        }
    }

    /**
     * Expects deviceInfoBean to have been filled by an earlier device-type reply. It stores the
     * connected name in WifiDataController and then opens WifiMainActivity for type codes 2 and 3,
     * WifiAcMainActivity for 4 and WifiStoreMainActivity for 5. Any other code opens nothing.
     */
    private void gotoNext() {
        WifiDataController.getInstance().setWifiSSID(WiFiManager.getConnectedDeveceTypeName());

        if (BleUtils.checkDecieType(deviceInfoBean.getDeviceType()) == 2 || BleUtils.checkDecieType(deviceInfoBean.getDeviceType()) == 3) {
            WifiMainActivity.launch(this, deviceInfoBean);
        } else if (BleUtils.checkDecieType(deviceInfoBean.getDeviceType()) == 4) {
            WifiAcMainActivity.launch(this, deviceInfoBean);
        } else if (BleUtils.checkDecieType(deviceInfoBean.getDeviceType()) == 5) {
            WifiStoreMainActivity.launch(this, deviceInfoBean);
        }
    }

    private void showNotice() {
        // The negative button's listener is empty; the positive button opens the help page.
        new GoodAlertDialog(this).builder().setTitle(R.string.wifi_unable_to_next_step).seTitleColor(R.color.actionsheet_blue).setCanceledOnTouchOutside(false).setMsg(R.string.wifi_unable_to_next_step_msg).setNegativeButton(R.string.i_known, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton(R.string.help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoHelp();
            }
        }).show();
    }

    /**
     * The gotoScanType extra is read back by initViews.
     */
    public static void launch(Activity activity, int gotoScanType) {
        Intent intent = new Intent(activity, WifiConnectDeviceActivity.class);
        intent.putExtra("gotoScanType", gotoScanType);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initViews and the GPS presenter, if one was created.
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);
        if (null != gps_presenter) {
            gps_presenter.onDestroy();
            gps_presenter = null;
        }

    }
}
