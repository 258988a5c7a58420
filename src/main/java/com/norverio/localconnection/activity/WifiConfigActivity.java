/*
 * Reads a device's stored router settings over the Wi-Fi command channel, shows them in an
 * editable form, and writes edited values back. initViews registers for EventBus events and for
 * network broadcasts, then initData sends the first read request. Replies arrive in
 * onWifiNotifyDataEvent, which chains a second read and then fills the form from the WifiRouteBean
 * singleton. Saving builds two hex parameter strings, asks for confirmation, and sends the write.
 * A successful write reply starts a 15-second CountDownTimer while the routing status is polled
 * every second; the flags timeFinshed and resultShown, shared by the timer, the poll and the
 * dialogs, ensure only one result dialog appears.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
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

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.bean.WifiBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.NetWorkReceiver;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WiFiManager;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiRouteBean;
import com.norverio.localconnection.utils.wifi.event.NetworkStateEvent;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.PoupListBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConfigActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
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
    @BindView(R2.id.pll_route_param)
    LinearLayout pll_route_param;
    PoupListBean poupListBean;
    ArrayList<ScanResult> wifiList;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    /**
     * Encryption mode code, set from the router data or from the Wi-Fi picker. On save, "0" skips
     * the password checks. It starts as "" so the equals call in onBind2Click cannot hit null.
     */
    String method = "";
    String ssid;
    /**
     * Its colons are removed on save, and the result is appended to the second parameter string.
     */
    String bssid;
    /**
     * When this is 1, the result dialog only closes the screen and network-state notices are
     * ignored. Any other value routes to a main screen chosen by device type.
     */
    private int intoType;
    private String deviceType;

    private GoodAlertDialog wifiNoticeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_set_router_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registering comes first so the subscriber is in place before initData sends the first
        // read at the end of this method.
        EventBus.getDefault().register(this);
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.wifi_connect);
        // If the extra is absent, the value is -1, which takes the non-1 branches.
        intoType = getIntent().getIntExtra("intoType", -1);
        deviceType = getIntent().getStringExtra("deviceType");
        poupListBean = new PoupListBean(this);
        // All five address fields accept only digits and dots.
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
     * The receiver registered here is unregistered in onDestroy, so this must run exactly once per
     * instance.
     */
    private void register() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentfilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentfilter.addAction("android.net.wifi.STATE_CHANGE");
        mNetWorkReceiver = new NetWorkReceiver();
        registerReceiver(mNetWorkReceiver, intentfilter);
    }

    private void initData() {
        showProgress();
        // This is the first of two read requests; its reply triggers the second. Progress stays
        // visible until the second reply or a timeout event arrives.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO1", "01038197001C");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are stored under the same keys used for the launch extras.
        outState.putInt("intoType", intoType);
        outState.putString("deviceType", deviceType);
    }

    /**
     * Handles the reply to the write. If its first four characters are "0110", a status read is
     * sent and the countdown starts; anything else hides progress and reports failure. A reply
     * shorter than four characters throws, and the handler's catch logs it.
     */
    private void setComplete(String msg) {
        if ("0110".equals(msg.substring(0, 4))) {
            ToastUtils.showShort(R.string.checking_routing_status);
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_ROUTESTATUS", "010381CE0001");
            startTimer();
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.alarm_set_failed);
        }
    }

    private CountDownTimer timer;
    /**
     * Set when the countdown ends. After that, a non-zero status reply shows failure instead of
     * scheduling another poll.
     */
    private boolean timeFinshed;
    /**
     * Ensures only one result dialog is shown per countdown; startTimer resets it.
     */
    private boolean resultShown;

    /**
     * Sends a single status read. Its reply reaches getRouterStatus, which may post this runnable
     * again, forming the poll loop. It is kept as a field so onDestroy can remove pending posts.
     */
    private final Runnable statusPoll = new Runnable() {
        @Override
        public void run() {
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_ROUTESTATUS", "010381CE0001");
        }
    };

    private void startTimer() {
        timeFinshed = false;
        resultShown = false;
        // Runs for 15000 ms with 1000 ms ticks. onTick turns the remaining milliseconds into whole
        // seconds, so 1999 ms becomes 1. At 1 the failure dialog is shown before onFinish runs.
        timer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisUntilFinished = millisUntilFinished / 1000;
                AppLog.d("millisUntilFinished=" + millisUntilFinished);
                if (millisUntilFinished == 1) {
                    showRuterStatus(R.string.alarm_set_failed);
                }
            }

            @Override
            public void onFinish() {
                timeFinshed = true;
            }
        };
        timer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_ROUTEINFO1")) {
                // Chains the second read as soon as the first reply arrives.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO2", "010381B30014");

            } else if (event.getDataType().equals("UDP_AC_ROUTEINFO2")) {
                hideProgress();
                // The form is filled from the WifiRouteBean singleton, not from this event's data.
                setRouterData();

            } else if (event.getDataType().equals("UDP_AC_WRITE_ROUTECONNECT_NODHCP")) {
                setComplete(event.getData());

            } else if (event.getDataType().equals("UDP_AC_READ_ROUTESTATUS")) {
                //读取路由器状态
                getRouterStatus(event);

            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides progress; no message is shown.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * The characters at positions 6 to 9 of the reply are passed to BleUtils.unit16TO10_int and
     * compared with "0". A match means success. Otherwise, while the timer is running, the poll is
     * posted again after 1000 ms; once the timer has ended, failure is shown.
     */
    private void getRouterStatus(WifiNotifyDataEvent event) {
        AppLog.d("timeFinshed=" + timeFinshed + ",statua=" + "0".equals(BleUtils.unit16TO10_int(event.getData().substring(6, 10))));
        if (!"0".equals(BleUtils.unit16TO10_int(event.getData().substring(6, 10)))) {

            if (!timeFinshed) {
                //轮训
                ConnectionSDK.getInstance().getHandler().postDelayed(statusPoll, 1000);
            } else {
                showRuterStatus(R.string.alarm_set_failed);
            }
        } else {
            showRuterStatus(R.string.alarm_set_success);
            // Calling onFinish directly sets timeFinshed, and cancel stops further ticks.
            // resultShown already blocks a second dialog.
            timer.onFinish();
            timer.cancel();
        }
    }

    /**
     * The first call wins. Later calls from a tick, a poll or a success are ignored until
     * startTimer clears the flag.
     */
    private void showRuterStatus(int ip) {
        if (resultShown) {
            return;
        }
        resultShown = true;
        hideProgress();
        showSetRouterResult(ip);
    }

    private void showSetRouterResult(int id) {
        new GoodAlertDialog(this).builder().setMsg(id).setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // intoType 1 just closes the screen. Otherwise the next screen depends on
                // BleUtils.checkDecieType(deviceType): 2 or 3, 4, or 5 each open a different main
                // screen. Any other value only finishes.
                if (intoType == 1) {
                    finish();
                } else {
                    if (BleUtils.checkDecieType(deviceType) == 2 || BleUtils.checkDecieType(deviceType) == 3) {
                        WifiMainActivity.launch(WifiConfigActivity.this);
                    } else if (BleUtils.checkDecieType(deviceType) == 4) {
                        WifiAcMainActivity.launch(WifiConfigActivity.this);
                    } else if (BleUtils.checkDecieType(deviceType) == 5) {
                        WifiStoreMainActivity.launch(WifiConfigActivity.this);
                    }
                    finish();
                }
            }
        }).show();
    }

    /**
     * 设置路由器数据
     */
    private void setRouterData() {
        // ssid, method and bssid are kept in fields because onBind2Click needs them on save.
        ssid = WifiRouteBean.getInstance().getRouter_SSID();
        tv_route_name.setText(ssid);
        method = WifiRouteBean.getInstance().getRouter_EncryMode();
        String pwd = WifiRouteBean.getInstance().getRouter_Password();
        et_wifi_pwd.setText(pwd);
        String dhcp = WifiRouteBean.getInstance().getRouter_IP_Setmode();
        // "1" turns the switch on. A null value throws, which the event handler's catch absorbs.
        sw_set_dhcp.setChecked(dhcp.equals("1"));
        bssid = WifiRouteBean.getInstance().getBSSID();
        String ip = WifiRouteBean.getInstance().getRouter_IP_Address();
        String submask = WifiRouteBean.getInstance().getRouter_Subnet_Mask();
        String gateway = WifiRouteBean.getInstance().getRouter_GetewayIP();
        String dns1 = WifiRouteBean.getInstance().getPreferred_DNS();
        String dns2 = WifiRouteBean.getInstance().getAlternative_DNS();
        WifiRouteBean.getInstance().getRouter_Switch();
        // Addresses are stored as hex strings; initIP turns each into dotted decimal.
        et_route_ip.setText(initIP(ip));
        et_subnet_mask.setText(initIP(submask));
        et_gateway_ip.setText(initIP(gateway));
        et_dns_first.setText(initIP(dns1));
        et_dns_other.setText(initIP(dns2));

        // The address fields are editable only while DHCP is off.
        setLayoutAble(!sw_set_dhcp.isChecked(), pll_route_dhcp);
    }


    private void setEditType(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 仅允许输入,.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
    }

    private String initIP(String ip) {
        String ipString = "";
        try {
            byte[] data = WifiUtils.hexString2ByteArray(ip);
            for (int i = 0, len = data.length; i < len; i++) {
                ipString += Integer.valueOf(Integer.toHexString(data[i] & 0xFF), 16) + ".";
            }
            if (!TextUtils.isEmpty(ipString) && ipString.substring(ipString.length() - 1).contains(".")) {
                ipString = ipString.substring(0, ipString.length() - 1);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            return "";
        }
        return ipString;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Removes any pending poll so no status read is sent after the screen is gone. The two
        // unregister calls match the registrations made in initViews.
        ConnectionSDK.getInstance().getHandler().removeCallbacks(statusPoll);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetWorkReceiver);
    }

    @OnClick({R2.id.iv_action_1})
    public void onBind1Click(View view) {
        finish();
    }

    /**
     * 保存设置
     */
    @OnClick({R2.id.bnt_save})
    public void onBind2Click(View v) {

        // A network name is required. When method is not "0", the password must be non-empty and
        // at least 8 characters.
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.wifi_set_ssid_tips);
            return;
        }
        String pwd = et_wifi_pwd.getText().toString();
        if (!method.equals("0")) {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort(R.string.wifi_set_pwd_tips);
                return;
            }
            if (pwd.length() < 8) {
                ToastUtils.showShort(R.string.wifi_pwd_less);
                return;
            }
        }
        String ssidHEX = WifiUtils.stringTo16Hex(ssid);
        // The SSID hex is padded with '0' or truncated to exactly 64 characters. For example, a
        // length of 10 gets 54 zeros appended.
        if (ssidHEX.length() < 64) {
            int seat = 64 - ssidHEX.length();
            for (int i = 0; i < seat; i++) {
                ssidHEX = ssidHEX + "0";
            }
        } else if (ssidHEX.length() > 64) {
            ssidHEX = ssidHEX.substring(0, 64);
        }
        AppLog.d(ssidHEX);
        String methodHEX = BleUtils.tenTo16AddFourSize(method);
        String pwdHEX = WifiUtils.convertStringToHex(pwd);
        // The password hex is right-padded to 40 characters but never truncated, so a longer
        // password yields a longer field.
        if (pwdHEX.length() < 40) {
            int seat = 40 - pwdHEX.length();
            for (int i = 0; i < seat; i++) {
                pwdHEX = pwdHEX + "0";
            }
        }
        //默认基础参数
        String routeParam1 = "";
        //默认高级参数
        String routeParam2 = "";

        try {
            String ip = et_route_ip.getText().toString();
            String mask = et_subnet_mask.getText().toString();
            String gateway = et_gateway_ip.getText().toString();
            String dns1 = et_dns_first.getText().toString();
            String dns2 = et_dns_other.getText().toString();
            // A null bssid throws here. That exception, like any failure in the address
            // conversions, ends in the input-error toast.
            String bssidComplete = bssid.replaceAll("\\:", "");
            // The field order is SSID, mode, password, then "0001" if DHCP is on or "0000" if off.
            routeParam1 = ssidHEX + methodHEX + pwdHEX + (sw_set_dhcp.isChecked() ? "0001" : "0000");
            AppLog.d("routeParam1=" + routeParam1);
            routeParam2 = WifiUtils.IPtoAsciiStr(ip) + WifiUtils.IPtoAsciiStr(mask) + WifiUtils.IPtoAsciiStr(gateway) + WifiUtils.IPtoAsciiStr(dns1) + WifiUtils.IPtoAsciiStr(dns2) + bssidComplete;
            AppLog.d("routeParam2=" + routeParam2);
            AppLog.d(routeParam1);
            AppLog.d(routeParam2);
            // Passing 2 makes the dialog show the confirmation text rather than the raw parameter
            // string.
            showAskDialog(routeParam1, routeParam2, sw_set_dhcp.isChecked(), 2);
        } catch (Exception e) {
            AppLog.d(e.toString());
            ToastUtils.showShort(R.string.input_data_error);
        }
    }

    @OnClick({R2.id.sw_set_dhcp})
    public void onBind3Click(View view) {
        setLayoutAble(!sw_set_dhcp.isChecked(), pll_route_dhcp);
    }

    @OnClick({R2.id.tv_route_name})
    public void onBind4Click(View view) {
        // Request code 666 is matched in onActivityResult.
        startActivityForResult(new Intent(this, WifiListActivity.class), 666);
    }

    /**
     * 弹框
     */
    private void showAskDialog(final String routeParam1, final String routeParam2, final boolean dhcp,
                               final int dhcpStatus) {
        // dhcpStatus 0 shows routeParam1 itself; any other value shows the commit_sure string.
        // dhcp is only passed through to the write.
        String message;
        if (dhcpStatus == 0) {
            message = routeParam1;
        } else {
            message = mContext.getResources().getString(R.string.commit_sure);
        }

        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(message)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, view -> {

                })
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgress();
                        // Progress stays visible until a write reply reaches setComplete or a
                        // timeout event hides it.
                        WifiDataController.getInstance().writeAcRouteParam(routeParam1, routeParam2, dhcp);

                    }
                })
                .show();
    }

    /**
     * Enabled means full opacity, clickable children and a visible pll_route_dhcp. Disabled means
     * 0.3 alpha, no child clicks and an invisible pll_route_dhcp.
     */
    private void setLayoutAble(boolean isAble, ParentLinearLayout layout) {
        AppLog.d("" + isAble);
        if (isAble) {
            layout.setAlpha(1);
            layout.requestDisallowInterceptTouchEvent(true);
            layout.setChildClickable(true);
            pll_route_dhcp.setVisibility(View.VISIBLE);
        } else {
            layout.requestDisallowInterceptTouchEvent(false);
            layout.setChildClickable(false);
            layout.setAlpha(0.3f);
            pll_route_dhcp.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes the popup if it is showing; otherwise normal back handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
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
        // The picked network replaces ssid and bssid and clears the password. The mode comes from
        // the capabilities text: containing "WPA" gives "1", containing "WEP" gives "2", anything
        // else gives "0". For example, "[WPA2-PSK-CCMP][ESS]" gives "1".
        if (requestCode == 666 && resultCode == RESULT_OK && null != data) {
            wifiBean = (WifiBean) data.getSerializableExtra("result");
            if (null != wifiBean) {
                tv_route_name.setText(wifiBean.getSsid());
                et_wifi_pwd.setText("");
                bssid = wifiBean.getBssid();
                ssid = wifiBean.getSsid();
                String s = wifiBean.getCapabilities();
                if (s.contains("WPA")) {
                    method = "1";
                } else if (s.contains("WEP")) {
                    method = "2";
                } else if (s.contains("WPA2")) {
                    method = "2";
                } else {
                    method = "0";
                }
            }
        }
    }

    private WifiBean wifiBean;
    private NetWorkReceiver mNetWorkReceiver;


    public static void launch(Activity activity, int intoType, String deviceType) {
        Intent intent = new Intent(activity, WifiConfigActivity.class);
        intent.putExtra("intoType", intoType);
        intent.putExtra("deviceType", deviceType);
        activity.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent state) {
        // When intoType is 1, no network notice is shown.
        if (intoType == 1) {
            return;
        }

        // Any earlier notice is dismissed first so notices do not stack.
        if (null != wifiNoticeDialog) {
            wifiNoticeDialog.dismiss();
        }

        // Nothing more is shown when the controller's SSID equals
        // WiFiManager.getConnectedDeveceTypeName().
        if (WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) {
            return;
        }

        // The dialog is built on the foreground activity from ActivityManager, so it appears over
        // whichever screen is in front. Its positive button opens the Wi-Fi settings.
        wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
        wifiNoticeDialog.setMsg(R.string.the_current_wifi_is_not_available).setAutoDissmiss(true).setCanceledOnTouchOutside(false).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton(R.string.setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WiFiManager.gotoWifiSettings(WifiConfigActivity.this);
            }
        });

        wifiNoticeDialog.show();

    }

}
