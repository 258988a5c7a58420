/*
 * Guides the user from joining the device's Wi-Fi network to opening the matching device screen. A
 * chain of checks runs on creation and again when Next is tapped: Wi-Fi must be on or turning on,
 * location permission must be granted (an explanation dialog comes first), and on Android 6.0 and
 * later GPS must be on. A failed check shows a shared notice dialog whose button leads to the
 * relevant settings, and the outcome is kept in hasPass. When the checks pass on an accepted
 * network, a device-type query is sent, and a supported type triggers a route-initialisation
 * query. A GridRouterEvent then decides whether route setup is offered or the category's screen
 * opens directly; canRecMsg stops further such events from acting once the user has been sent on.
 */
package com.norverio.localconnection.wifi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.net.activity.WebViewFullSreenActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.utils.GPS_Interface;
import com.norverio.connection.utils.GPS_Presenter;
import com.norverio.localconnection.utils.NetWorkReceiver;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.wifi.event.GridRouterEvent;
import com.norverio.localconnection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：连接设备界面
 */
public class WifiConnectDeviceActivity extends BaseActivity implements GPS_Interface {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(3098)
    TextView tvConnectWifi;
    @BindView(R2.id.bnt_next)
    Button bntNext;
    @BindView(R2.id.tv_click_me)
    TextView tvClickMe;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.bnt_gotoWlan)
    Button bntGotoWlan;
    private WifiManager wifiManager;
    private int wifiState;

    private String deviceType;
    private GoodAlertDialog goodAlertDialog;
    /**
     * This is the scan mode passed in through launch and kept across recreation by
     * onSaveInstanceState. initViews copies it to both controllers.
     */
    private int gotoType;
    /**
     * This becomes true once the user has pressed the button on the permission explanation dialog.
     * After that, a missing permission goes straight to the system request instead of showing the
     * dialog again.
     */
    private boolean isNoticePermission;
    /**
     * This is created on the first device-type reply and then reused. gotoNext reads its type, so
     * a device-type reply must have filled it before a GridRouterEvent leads there.
     */
    private DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_connect_device_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A recreated activity takes gotoType from the saved bundle instead of the intent. Both
        // default to 0 when the key is absent.
        if (savedInstanceState == null) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
        } else {
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
        }
        WifiDataController.getInstance().setGotoType(gotoType);
        // The fully qualified name reaches a second controller class with the same simple name in
        // another package. Both controllers get the same value.
        com.norverio.connection.wifi.WifiDataController.getInstance().setGotoType(gotoType);

        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction2.setImageResource(R.drawable.alarm_help);
        tvTitle.setText(R.string.local_connect_module_wifi);
        tvClickMe.getPaint().setAntiAlias(true);//抗锯齿
        tvClickMe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // The label is filled first. getWifiOpen then starts the Wi-Fi, permission and GPS checks,
        // which may open a dialog straight away.
        getWifiData();
        getWifiOpen();
        // The receiver is kept so that onDestroy can hand it back to WiFiManager for
        // unregistering.
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
    }

    //网络状态变化时刷新当前连接的WiFi名称
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // This builds the same "connected to" label as getWifiData, but without checking the Wi-Fi
        // state first.
        tvConnectWifi.setText(String.format("%s%s", getString(R.string.local_wifi_is_connected), WiFiManager.getWifiSSID()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存当前的gotoType
        outState.putInt("gotoScanType", gotoType);
    }

    /**
     * Holds the result of the last check chain. Paths that end at the Wi-Fi, location-denied or
     * GPS dialog set it to false. When location permission is missing it is left unchanged, so
     * getWifiOpen then returns the previous value.
     */
    boolean hasPass;

    private boolean getWifiOpen() {
        // Wi-Fi that is still turning on is let through to the permission check. Only a radio that
        // is off and not enabling gets the type 1 dialog.
        if (!wifiManager.isWifiEnabled() && wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING) {
            hasPass = false;
            showWifiNotice(1, R.string.local_wifi_open_tips, R.string.local_setting);//如果没有打开，就启动打开wifi弹框
        } else {
            checkLocationPermission();
        }
        return hasPass;
    }

    String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private void getPermissions() {
        // Request code 1 is the one onRequestPermissionsResult handles. Fine and coarse location
        // are requested together.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    private void checkGps() {
        // The presenter is created lazily on the first check. Below Android 6.0 it stays null, and
        // checkGps then leaves hasPass as the caller set it.
        if (gps_presenter == null) {
            noticeOpenGps();//还没有GPS监听时先创建
        }
        if (gps_presenter != null) {
            if (!gps_presenter.gpsIsOpen(this)) {
                hasPass = false;
                showWifiNotice(3, R.string.local_wifi_open_with_gps, R.string.local_setting);
            } else {
                // This overwrites the value the caller took from getWifiData. With GPS on, hasPass
                // becomes true even while Wi-Fi is only enabling.
                hasPass = true;
            }
        }
    }

    private GPS_Presenter gps_presenter;

    //创建GPS监听
    public void noticeOpenGps() {
        if (Build.VERSION.SDK_INT >= 23) { //安卓6.0以上才需要gps
            gps_presenter = new GPS_Presenter(this, this);
        }
    }

    //GPS开关状态回调
    @Override
    public void gpsSwitchState(boolean gpsIsOpen) {
        if (gpsIsOpen) {
            AppLog.d(" 手机GPS 打开");
        } else {
            AppLog.d(" 手机GPS 关闭");
        }
    }

    /**
     * 检测是否有定位权限
     */
    private void checkLocationPermission() {
        // Fine and coarse location are checked on every version.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {//安卓9及以下
            AppLog.d("sdk < 28 Q");
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                // The first time, the user sees an explanation dialog whose type 4 button sets
                // isNoticePermission and requests the permissions. Later calls go straight to the
                // system request.
                if (!isNoticePermission) {
                    showWifiNotice(4, R.string.local_wifi_permission_notice_content, R.string.local_i_known);
                } else {
                    getPermissions();
                }
            } else {
                // With the permission held, the label is refreshed and its Wi-Fi result is kept,
                // and then checkGps has the final say.
                hasPass = getWifiData();
                checkGps();
            }
        } else {//安卓10及以上
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                if (!isNoticePermission) {
                    showWifiNotice(4, R.string.local_wifi_permission_notice_content, R.string.local_i_known);
                } else {
                    getPermissions();
                }
            } else {
                hasPass = getWifiData();
                checkGps();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {//处理权限申请的回调
            // Only the first result, fine location, decides the outcome. A denial shows the type 2
            // dialog, which points to the location settings.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPass = getWifiData();
                checkGps();
            } else {
                hasPass = false;
                showWifiNotice(2, R.string.local_no_location_permission, R.string.local_setting);
                AppLog.d("有权限请求失败," + Arrays.toString(permissions));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private GoodAlertDialog noticeDialog;

    /**
     * The type decides what the positive button does. Type 1 opens Wi-Fi settings, type 2 opens
     * location settings, type 3 opens GPS settings through the presenter, and type 4 marks the
     * explanation as seen and requests the permissions. The dialog is built once and reused, so
     * each call sets the message and the button again; only type 4 sets a title.
     */
    private void showWifiNotice(int type, int content, int positiveName) {
        if (noticeDialog == null) {
            noticeDialog = new GoodAlertDialog(this).builder();
        }
        if (type == 4) {
            noticeDialog.setTitle(R.string.local_reminder);
        }
        noticeDialog
                .setMsg(content)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(positiveName, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeDialog.dismiss();
                        if (type == 1) {
                            WiFiManager.gotoWifiSettings(mContext);
                        } else if (type == 2) {
                            Intent jumpSet = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The result of this launch is not acted on, because onActivityResult
                            // only calls super. The label is refreshed by onResume when the user
                            // comes back.
                            startActivityForResult(jumpSet, 0);
                        } else if (type == 3) {
                            if (gps_presenter != null) {
                                gps_presenter.openGpsSetting(mContext);
                            }
                        } else if (type == 4) {
                            isNoticePermission = true;
                            getPermissions();
                        }
                    }
                });
        noticeDialog.show();
    }

    private NetWorkReceiver netWorkReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // Returning from any settings screen lands here, so the connected-network label is
        // refreshed each time the screen comes back.
        getWifiData();
    }

    private boolean getWifiData() {
        // Returns true only when the Wi-Fi state is enabled. Other states leave the label
        // unchanged and return false. A null manager clears the label and shows a toast, and any
        // exception is printed and also yields false.
        try {
            if (wifiManager != null) {
                //得到当前的wifi状态
                wifiState = wifiManager.getWifiState();
                AppLog.d("wifiState:" + wifiState);
                //查看wifi是否可用  3可用
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    tvConnectWifi.setText(String.format("%s%s", getString(R.string.local_wifi_is_connected), WiFiManager.getWifiSSID()));
                    return true;
                }
            } else {
                tvConnectWifi.setText("");
                ToastUtils.showShort(R.string.local_wifi_not_open);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // canRecMsg and the EventBus registration both follow onStart and onStop. Events are
        // therefore handled only while the screen is visible, and coming back to it re-enables
        // GridRouterEvent handling.
        canRecMsg = true;
        AppLog.d(this.getClass().getName() + ":onStart");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        canRecMsg = false;
        AppLog.d(this.getClass().getName() + ":onStop");
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.bnt_gotoWlan)
    public void onBind1Click(View view) {
        WiFiManager.gotoWifiSettings(this);
    }

    @OnClick(R2.id.bnt_next)
    public void onBind2Click(View view) {
        // Next goes on only if the check chain passes and WiFiManager.isMyWifiMode accepts the
        // joined network. Otherwise the type 1 dialog sends the user to the Wi-Fi settings.
        if (getWifiOpen()) {
            if (WiFiManager.isMyWifiMode()) {
                showProgress(); //查询设备类型
                // The reply arrives in onWifiNotifyDataEvent under the same type string. The
                // progress shown here is hidden there or on a timeout.
                WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICE_TYPE_ALL", "01038F000001");
            } else {
                showWifiNotice(1, R.string.local_wifi_not_support, R.string.local_setting);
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

    //进入帮助界面
    private void intoHelp() {
        WebViewFullSreenActivity.launch(mContext, getString(R.string.local_deploy_html));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        AppLog.d("dataType1111=" + event.getDataType() + ",data1111=" + event.getData());
        if (event.getDataType().equals("UDP_DEVICE_TYPE_ALL")) {
            // The first four characters are a status. A status of 0000, or one containing an 8,
            // makes the handler return without hiding the progress.
            String status = event.getData().substring(0, 4);
            if (status.equals("0000") || status.contains("8")) return;
            // The type is read by position only. For data starting "0103021234", the status is
            // "0103" and the type is "1234".
            deviceType = event.getData().substring(6, 10);//得到设备类型
            AppLog.d("==>>deviceType:" + deviceType);
            if (deviceInfoBean == null) {
                deviceInfoBean = new DeviceInfoBean();
            }
            deviceInfoBean.setDeviceType(deviceType);
            //判断是否支持该设备
            if (BleUtils.getDeviceType(deviceType) != 0) {
                //查询路由初始化状态
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_INIT", "010381CE0001");
            } else {//不支持相关设备
                // This branch is reached when BleUtils.getDeviceType returns 0. The supported
                // branch instead keeps the progress showing for the route-initialisation query.
                ToastUtils.showShort(R.string.local_unsupported_devices);
                hideProgress();
            }
        } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
            hideProgress();
        }
    }

    /**
     * This is true from onStart until a GridRouterEvent has sent the user on, and false after
     * onStop. While it is false, onGridRouterEvent returns after hiding the progress.
     */
    private boolean canRecMsg;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        // The progress is hidden before the canRecMsg check, so even an ignored event clears it.
        hideProgress();
        // The event data is converted from hex to decimal text. Only a result of exactly "0" skips
        // the route-setup offer.
        String type = BleUtils.unit16TO10_int(event.getData());
        AppLog.d(type);
        if (!canRecMsg) return;
        if (!"0".equals(type)) {
            if (goodAlertDialog == null) {
                goodAlertDialog = new GoodAlertDialog(this).builder();
            }
            goodAlertDialog
                    .setMsg(R.string.local_route_set_tips)
                    .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm opens route configuration with mode 0 and the device type,
                            // while cancel skips it and opens the device screen. Either choice
                            // clears canRecMsg first, so a repeated event does not reopen the
                            // dialog.
                            canRecMsg = false;
                            goodAlertDialog.dismiss();
                            WifiConfigActivity.launch(WifiConnectDeviceActivity.this, 0, deviceType);
                        }
                    })
                    .setNegativeButton(R.string.local_dialog_cancle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            canRecMsg = false;
                            goodAlertDialog.dismiss();
                            gotoNext();
                        }
                    });
            goodAlertDialog.show();
        } else {
            canRecMsg = false;
            gotoNext();
            if (goodAlertDialog != null) {
                goodAlertDialog.dismiss();
            }
        }
    }

    private void gotoNext() {
        WifiDataController.getInstance().setWifiSSID(WiFiManager.getConnectedDeveceTypeName());//存储当前wifi名字
        // Category 2 or 3 opens WifiMainActivity, 4 opens WifiAcMainActivity and 5 opens
        // WifiStoreMainActivity. Any other category opens nothing. deviceInfoBean must already be
        // set by a device-type reply.
        if (BleUtils.getDeviceType(deviceInfoBean.getDeviceType()) == 2 || BleUtils.getDeviceType(deviceInfoBean.getDeviceType()) == 3) {
            WifiMainActivity.launch(this, deviceInfoBean);
        } else if (BleUtils.getDeviceType(deviceInfoBean.getDeviceType()) == 4) {
            WifiAcMainActivity.launch(this, deviceInfoBean);
        } else if (BleUtils.getDeviceType(deviceInfoBean.getDeviceType()) == 5) {
            WifiStoreMainActivity.launch(this, deviceInfoBean);
        }
    }

    //无法进入下一步的提醒
    private void showNotice() {
        // A new dialog is built on each tap. Its help button opens the same page as the toolbar
        // help icon, and the confirm button's handler does nothing itself.
        new GoodAlertDialog(this).builder()
                .setTitle(R.string.local_wifi_unable_to_next_step)
                .seTitleColor(R.color.actionsheet_blue)
                .setCanceledOnTouchOutside(false)
                .setMsg(R.string.local_wifi_unable_to_next_step_msg)
                .setNegativeButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton(R.string.local_help, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intoHelp();
                    }
                })
                .show();
    }

    /**
     * 启动当前Activity
     *
     * @param context
     * @param gotoScanType
     */
    public static void launch(Activity context, int gotoScanType) {
        // initViews reads this extra back under the same key.
        Intent intent = new Intent(context, WifiConnectDeviceActivity.class);
        intent.putExtra("gotoScanType", gotoScanType);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initViews and the GPS presenter. EventBus was
        // already unregistered in onStop.
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);
        if (gps_presenter != null) {
            gps_presenter.onDestroy();
            gps_presenter = null;
        }
    }
}
