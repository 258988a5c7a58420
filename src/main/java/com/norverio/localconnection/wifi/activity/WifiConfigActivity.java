/*
 * Loads a device's router Wi-Fi settings into a form, lets the user edit and save them, and then
 * polls the device until it reports the router status. initData sends a first read instruction.
 * onWifiNotifyDataEvent answers that reply with a second read, fills the form from WifiRouteBean
 * on the second reply, and on the write reply either starts a 15-second timer with status polling
 * or shows failure. Polling repeats through statusPoll once a second while timeFinshed is false,
 * and resultShown lets only one result dialog appear per timer run. Network-change events warn
 * when the device's Wi-Fi SSID differs from the one WiFiManager reports, unless intoType is 1.
 */
package com.norverio.localconnection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.WifiBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.NetWorkReceiver;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.pelvenix.operation.widget.PoupListBean;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.bean.WifiRouteBean;
import com.norverio.localconnection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConfigActivity extends BaseActivity {

    /**
     * SSID to send; set from the device's route data or from a network picked in the list, and an
     * empty or null value blocks saving.
     */
    String ssid;
    /**
     * Encryption mode as a decimal string; "0" skips both password checks. Starting as "" keeps
     * the equals calls in onBind2Click from throwing before any data arrives.
     */
    String method="";
    /**
     * BSSID in colon-separated form; the colons are stripped before it is appended to the second
     * parameter string.
     */
    String bssid;
    private String deviceType;
    /**
     * Value 1 means the result dialog only finishes this screen and network warnings are ignored;
     * other values open a main screen chosen by device type.
     */
    private int intoType;
    /**
     * Kept so an earlier network warning is dismissed before a new one is shown.
     */
    private GoodAlertDialog wifiNoticeDialog;
    private NetWorkReceiver mNetWorkReceiver;

    /**
     * The back key dismisses this popup first if it is showing.
     */
    PoupListBean poupListBean;

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.pll_route_param)
    LinearLayout pll_route_param;
    @BindView(R2.id.pll_route_dhcp)
    ParentLinearLayout pll_route_dhcp;
    @BindView(R2.id.tv_route_name)
    TextView tv_route_name;
    @BindView(R2.id.et_wifi_pwd)
    EditText et_wifi_pwd;
    @BindView(R2.id.sw_set_dhcp)
    ToggleButton sw_set_dhcp;
    @BindView(R2.id.et_route_ip)
    EditText et_route_ip;
    @BindView(R2.id.et_subnet_mask)
    EditText et_subnet_mask;
    @BindView(R2.id.et_gateway_ip)
    EditText et_gateway_ip;
    @BindView(R2.id.et_dns_first)
    EditText et_dns_first;
    @BindView(R2.id.et_dns_other)
    EditText et_dns_other;

    ArrayList<ScanResult> wifiList;
    private WifiBean wifiBean;
    private CountDownTimer timer;
    /**
     * Set true when the 15-second timer ends; getRouterStatus stops polling once it is true.
     */
    private boolean timeFinshed;
    /**
     * Reset in startTimer and set by the first showRuterStatus call, so later calls in the same
     * run do nothing.
     */
    private boolean resultShown;

    /**
     * Posted with a one-second delay on the SDK handler for each non-zero status reply, and
     * removed in onDestroy so no read is sent after destruction.
     */
    private final Runnable statusPoll = new Runnable() {
        @Override
        public void run() {
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_ROUTESTATUS", "010381CE0001");
        }
    };


    /**
     * Both extras are read back in initViews; intoType falls back to -1 when absent.
     */
    public static void launch(Activity activity, int intoType, String deviceType) {
        Intent intent = new Intent(activity, WifiConfigActivity.class);
        intent.putExtra("intoType", intoType);
        intent.putExtra("deviceType", deviceType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_set_router_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before initData sends the first read, so its reply event already has a
        // subscriber.
        EventBus.getDefault().register(this);
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_wifi_connect);
        intoType = getIntent().getIntExtra("intoType", -1);
        deviceType = getIntent().getStringExtra("deviceType");
        poupListBean = new PoupListBean(this);
        setEditType(et_route_ip);
        setEditType(et_subnet_mask);
        setEditType(et_gateway_ip);
        setEditType(et_dns_first);
        setEditType(et_dns_other);
        wifiList = new ArrayList<>();
        poupListBean.setPoupHeigh(-1);
        register();

        initData();

    }

    /**
     * Listens for connectivity, Wi-Fi state and network state broadcasts; the receiver is
     * unregistered in onDestroy.
     */
    private void register() {
        mNetWorkReceiver = new NetWorkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mNetWorkReceiver, filter);
    }


    /**
     * The progress indicator stays until the second read reply or a TIME_OUT event hides it.
     */
    private void initData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO1", "01038197001C");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("intoType", intoType);
        outState.putString("deviceType", deviceType);
    }

    /**
     * Handles the reply to the write: the first four characters must be "0110" to count as
     * accepted. A reply shorter than four characters throws, and onWifiNotifyDataEvent catches and
     * logs it.
     */
    private void setComplete(String data) {
        if ("0110".equals(data.substring(0, 4))) {
            ToastUtils.showShort(R.string.local_checking_routing_status);
            // The first status read goes out at once; getRouterStatus schedules the ones after it.
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_ROUTESTATUS", "010381CE0001");
            startTimer();
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    /**
     * 启动定时器
     */
    private void startTimer() {
        timeFinshed = false;
        resultShown = false;
        // Runs for 15 seconds with a tick every second.
        timer = new CountDownTimer(15 * 1000, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns a remaining time such as 1980 ms into 1, so the failure
                // dialog appears on the last-second tick unless a success dialog was already
                // shown.
                millisUntilFinished = millisUntilFinished / 1000;
                AppLog.d("millisUntilFinished=" + millisUntilFinished);
                if (millisUntilFinished == 1) {
                    showRuterStatus(R.string.local_set_failed);
                }
            }

            @Override
            public void onFinish() {
                // The next non-zero status reply after this sees the flag and shows failure
                // instead of polling again.
                timeFinshed = true;
            }
        };
        timer.start();
    }

    /**
     * Dispatches device replies by data type on the main thread; any exception in a handler is
     * logged and dropped, so one malformed reply does not crash the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent dataEvent) {
        try {
            if (dataEvent.getDataType().equals("UDP_AC_ROUTEINFO1")) {
                // The reply to the first read triggers the second read; the form is filled only
                // after the second.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO2", "010381B30014");
            } else if (dataEvent.getDataType().equals("UDP_AC_ROUTEINFO2")) {
                hideProgress();
                setRouterData();
            } else if (dataEvent.getDataType().equals("UDP_AC_WRITE_ROUTECONNECT_NODHCP")) {
                setComplete(dataEvent.getData());
            } else if (dataEvent.getDataType().equals("UDP_AC_READ_ROUTESTATUS")) {
                getRouterStatus(dataEvent);
            } else if (dataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception o_O) {
            AppLog.d(o_O.toString());
        }
    }

    //获取路由器状态
    private void getRouterStatus(WifiNotifyDataEvent dataEvent) {
        // Characters 6 to 10 of the reply hold four hex digits converted by BleUtils; a converted
        // value of "0" counts as success, and anything else means not yet connected.
        AppLog.d("timeFinshed=" + timeFinshed + ",statua=" + "0".equals(BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10))));
        if ("0".equals(BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10)))) {
            showRuterStatus(R.string.local_set_success);
            // Calling onFinish directly sets timeFinshed, and cancel stops further ticks, so the
            // last-second failure dialog cannot follow the success dialog.
            timer.onFinish();
            timer.cancel();
        } else {
            if (timeFinshed == false) {
                // Each non-zero reply schedules one more read, so polling continues only while
                // replies keep arriving and the timer is still running.
                ConnectionSDK.getInstance().getHandler().postDelayed(statusPoll, 1000);
            } else {
                showRuterStatus(R.string.local_set_failed);
            }
        }
    }

    /**
     * Only the first call per timer run shows a dialog, whether it comes from a tick, a status
     * reply or a timer end.
     */
    private void showRuterStatus(int resId) {
        if (resultShown) {
            return;
        }
        resultShown = true;
        hideProgress();
        showSetRouterResult(resId);
    }

    /**
     * 显示设置路由器结果
     */
    private void showSetRouterResult(int resId) {
        // On confirm, intoType 1 only finishes. Otherwise BleUtils.getDeviceType maps deviceType
        // to a code: 2 or 3, 4 and 5 each open a different main screen, and any other code just
        // finishes.
        new GoodAlertDialog(this).builder().setMsg(resId)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (intoType == 1) {
                            finish();
                        } else {
                            if (BleUtils.getDeviceType(deviceType) == 2 || BleUtils.getDeviceType(deviceType) == 3) {
                                WifiMainActivity.launch(WifiConfigActivity.this);
                            } else if (BleUtils.getDeviceType(deviceType) == 4) {
                                WifiAcMainActivity.launch(WifiConfigActivity.this);
                            } else if (BleUtils.getDeviceType(deviceType) == 5) {
                                WifiStoreMainActivity.launch(WifiConfigActivity.this);
                            }
                            finish();
                        }
                    }
                }).show();
    }

    /**
     * Copies the data read from WifiRouteBean into the form. An IP set mode of "1" checks the DHCP
     * switch, and a checked switch hides the static fields through setLayoutAble. A null set mode
     * throws inside equals, and the event handler catches it.
     */
    private void setRouterData() {
        ssid = WifiRouteBean.getInstance().getRouter_SSID();
        tv_route_name.setText(ssid);
        method = WifiRouteBean.getInstance().getRouter_EncryMode();
        String password = WifiRouteBean.getInstance().getRouter_Password();
        et_wifi_pwd.setText(password);
        String router_IP_setmode = WifiRouteBean.getInstance().getRouter_IP_Setmode();
        sw_set_dhcp.setChecked(router_IP_setmode.equals("1") ? true : false);
        bssid = WifiRouteBean.getInstance().getBSSID();
        String ip = WifiRouteBean.getInstance().getRouter_IP_Address();
        String maskIP = WifiRouteBean.getInstance().getRouter_Subnet_Mask();
        String gateway_ip = WifiRouteBean.getInstance().getRouter_GetewayIP();
        String dns_ip1 = WifiRouteBean.getInstance().getPreferred_DNS();
        String dns_ip2 = WifiRouteBean.getInstance().getAlternative_DNS();
        WifiRouteBean.getInstance().getRouter_Switch();

        et_route_ip.setText(initIP(ip));
        et_subnet_mask.setText(initIP(maskIP));
        et_gateway_ip.setText(initIP(gateway_ip));
        et_dns_first.setText(initIP(dns_ip1));
        et_dns_other.setText(initIP(dns_ip2));
        setLayoutAble(!sw_set_dhcp.isChecked(), pll_route_dhcp);


    }

    /**
     * Limits input to digits and dots so only dotted IPv4 text can be typed.
     */
    private void setEditType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
    }

    private String initIP(String ip) {
        String resultIP = "";
        try {
            byte[] bytes = WifiUtils.hexString2ByteArray(ip);
            for (byte b : bytes) {
                int octet = Integer.valueOf(Integer.toHexString(b & 0xFF), 16);
                resultIP = resultIP + octet + ".";
            }

            if (!TextUtils.isEmpty(resultIP) && resultIP.substring(resultIP.length() - 1).contains(".")) {
                resultIP = resultIP.substring(0, resultIP.length() - 1);
            }
        } catch (Exception o_O) {
            AppLog.d(o_O.toString());
            return "";
        }
        return resultIP;

    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R2.id.bnt_save)
    public void onBind2Click(View view) {
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        String pwd = et_wifi_pwd.getText().toString();
        if (!method.equals("0")) {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort(R.string.local_wifi_set_pwd_tips);
                return;
            }
        }
        // An open network (method "0") needs no password
        if (!method.equals("0") && pwd.length() < 8) {
            ToastUtils.showShort(R.string.local_wifi_pwd_less);
            return;
        }

        // Forces the SSID hex to exactly 64 characters: a 10-character result gets 54 '0'
        // characters appended, and a longer result is cut to 64.
        String ssid16 = WifiUtils.stringTo16Hex(ssid);
        if (ssid16.length() < 64) {
            int sizeTOStr16 = 64 - ssid16.length();
            for (int i = 0; i < sizeTOStr16; i++) {
                ssid16 = ssid16 + "0";
            }
        } else if (ssid16.length() > 64) {
            ssid16 = ssid16.substring(0, 64);
        }
        AppLog.d(ssid16);
        String method16 = BleUtils.tenTo16AddFourSize(method);
        String pwd16 = WifiUtils.convertStringToHex(pwd);
        // The password hex is padded to at least 40 characters but never cut, so a 16-character
        // result gets 24 zeros and a 50-character one stays 50.
        if (pwd16.length() < 40) {
            int sizeTo16 = 40 - pwd16.length();
            for (int i = 0; i < sizeTo16; i++) {
                pwd16 = pwd16 + "0";
            }
        }

        String param1 = "";
        String param2 = "";
        try {
            String ip = et_route_ip.getText().toString();
            String mask = et_subnet_mask.getText().toString();
            String gateway = et_gateway_ip.getText().toString();
            String dns1 = et_dns_first.getText().toString();
            String dns2 = et_dns_other.getText().toString();
            // If no route data was loaded and no network was picked, bssid is null; the exception
            // lands in the catch below and shows the input-error toast.
            String newBssid = bssid.replaceAll("\\:", "");

            // The first parameter is SSID, mode, password and DHCP flag in that order, with "0001"
            // when the switch is checked.
            String dhcp = sw_set_dhcp.isChecked() ? "0001" : "0000";
            param1 = ssid16 + method16 + pwd16 + dhcp;
            {
                // The static address fields are always encoded, even when DHCP is on, so malformed
                // text in hidden fields still triggers the input-error toast.
                String ip16 = WifiUtils.IPtoAsciiStr(ip);
                String mask16 = WifiUtils.IPtoAsciiStr(mask);
                String gateway16 = WifiUtils.IPtoAsciiStr(gateway);
                String dns16_1 = WifiUtils.IPtoAsciiStr(dns1);
                String dns16_2 = WifiUtils.IPtoAsciiStr(dns2);

                param2 = ip16 + mask16 + gateway16 + dns16_1 + dns16_2 + newBssid;
                AppLog.d("routeParam2=" + param2);
            }

            AppLog.d(param2);
            // Type 2 shows the fixed confirmation text rather than the raw parameter string.
            showAskDialog(param1, param2, sw_set_dhcp.isChecked(), 2);

        } catch (Exception o_O) {
            AppLog.d(o_O.toString());
            ToastUtils.showShort(R.string.local_input_data_error);
        }

    }

    @OnClick(R2.id.sw_set_dhcp)
    public void onBind3Click(View view) {
        // A checked switch disables and hides the static address fields, and an unchecked one
        // restores them.
        setLayoutAble(!sw_set_dhcp.isChecked(), pll_route_dhcp);
    }

    @OnClick(R2.id.tv_route_name)
    public void onBind4Click(View view) {
        // Request code 666 is matched in onActivityResult to read the picked network.
        startActivityForResult(new Intent(this, WifiListActivity.class), 666);
    }

    /**
     * Type 0 shows param1 itself as the message, and any other type shows a fixed confirmation
     * string. Confirming shows progress and sends the write; its reply returns through
     * onWifiNotifyDataEvent, and cancelling sends nothing.
     */
    private void showAskDialog(String param1, String param2, boolean isDchp, int type) {
        String msg = "";
        if (type == 0) {
            msg = param1;
        } else {
            msg = mContext.getResources().getString(R.string.local_commit_sure);
        }
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(msg)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, (v) -> {
                })
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgress();
                        WifiDataController.getInstance().writeAcRouteParam(param1, param2, isDchp);

                    }
                })
                .show();
    }

    /**
     * Enabled means full opacity, clickable children and visible fields. Disabled means 0.3
     * opacity, children not clickable and invisible fields that still keep their layout space.
     */
    private void setLayoutAble(boolean isEnable, ParentLinearLayout linearLayout) {
        AppLog.d(isEnable + "");
        if (isEnable) {
            linearLayout.setAlpha(1f);
            linearLayout.requestDisallowInterceptTouchEvent(true);
            linearLayout.setChildClickable(true);
            pll_route_dhcp.setVisibility(View.VISIBLE);
        } else {
            linearLayout.requestDisallowInterceptTouchEvent(false);
            linearLayout.setChildClickable(false);
            linearLayout.setAlpha(0.3f);
            pll_route_dhcp.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a back key is intercepted, and only while the popup is showing;
        // otherwise default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (poupListBean != null && poupListBean.isShowing()) {
                poupListBean.dismiss();
                return true;
            }

        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data changes the form; a cancelled pick leaves it as
        // it was.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            wifiBean = (WifiBean) data.getSerializableExtra("result");
            if (wifiBean != null) {
                tv_route_name.setText(wifiBean.getSsid());
                // The password is cleared because it belonged to the previous network.
                et_wifi_pwd.setText("");
                bssid = wifiBean.getBssid();
                ssid = wifiBean.getSsid();
                String capabilities = wifiBean.getCapabilities();
                // Checks run in order: any capabilities string containing "WPA", such as
                // "[WPA2-PSK-CCMP][ESS]", gives mode "1". A string containing only "WEP" gives
                // "2", and anything else gives "0".
                if (capabilities.contains("WPA")) {
                    method = "1";
                } else if (capabilities.contains("WEP")) {
                    method = "2";
                } else if (capabilities.contains("WPA2")) {
                    method = "2";
                } else {
                    method = "0";
                }
            }
        }
    }

    //NetWorkEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent networkStateEvent) {
        // Screens opened with intoType 1 never show the network warning.
        if (intoType == 1) {
            return;
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }

        String wifidest = WifiDataController.getInstance().getWifiSSID();
        String devicewifi = WiFiManager.getConnectedDeveceTypeName();
        // No warning is shown when the two SSID strings match.
        if (wifidest.equals(devicewifi)) {
            return;
        }
        // Built on whichever activity ActivityManager reports as current, so the warning appears
        // on the screen in front.
        wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                .builder()
                .setMsg(R.string.local_the_current_wifi_is_not_available)
                .setAutoDissmiss(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the system Wi-Fi settings; cancel just closes the dialog.
                        WiFiManager.gotoWifiSettings(WifiConfigActivity.this);
                    }
                });
        wifiNoticeDialog.show();
    }


    @Override
    public void onDestroy() {
        // The timer, any pending poll, the EventBus subscription and the receiver are all
        // released, so no callback reaches this activity after destruction.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        ConnectionSDK.getInstance().getHandler().removeCallbacks(statusPoll);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetWorkReceiver);
    }
}
