/*
 * Reads a device's router and server settings over UDP through WifiDataController and runs a link
 * diagnosis whose steps appear in a WifiCheckDialog. Each request is answered by a
 * WifiNotifyDataEvent on the main thread, and onWifiNotifyDataEvent picks the next request from
 * the reply's data type. The read chain starts in initData and moves through ROUTEINFO1,
 * ROUTEINFO2, ROUTEPARAM3, server info and then the timeout read, filling one group of views per
 * step. Pressing start writes the timeout from et_out_time, and that reply starts the gateway link
 * test. Link-test result events then update the dialog that the press created.
 */
package com.norverio.localconnection.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiRouteBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.WifiCheckDialog;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wi-Fi网络诊断
 */
public class WifiNetWorkDiagnosisActivity extends BaseActivity {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_wifi_name)
    TextView tv_wifi_name;
    @BindView(R2.id.tv_wide_ip)
    TextView tv_wide_ip;
    @BindView(R2.id.tv_subnet_mask)
    TextView tv_subnet_mask;
    @BindView(R2.id.et_out_time)
    EditText et_out_time;
    @BindView(R2.id.tv_gateway_ip)
    TextView tv_gateway_ip;
    @BindView(R2.id.tv_server_ip)
    TextView tv_server_ip;
    @BindView(R2.id.tv_diagnosis_start)
    TextView tv_diagnosis_start;
    @BindView(R2.id.tv_wifi_ip)
    TextView tv_wifi_ip;

    /**
     * Null until the first start press, and each press replaces it with a new dialog; the timeout
     * and error branches check for null before dismissing it.
     */
    private WifiCheckDialog wifiCheckDialog;
    /**
     * Latest gateway, server and login link-test values, kept as the strings that
     * BleUtils.unit16TO10_int returns.
     */
    String gatewayResult;
    String serverResult;
    String loginResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_work_diagnosis_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.network_dingosis);
        tvAction2.setVisibility(View.INVISIBLE);
        // The cursor stays hidden until the field is tapped, as handled in onBind3Click.
        et_out_time.setCursorVisible(false);
        // Registered before initData sends its first request, so the reply event has a subscriber;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // Progress stays up for the whole read chain. It is hidden only when the timeout-read
        // reply arrives, on TIME_OUT, or when the handler throws.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO1", "01038197001C");
    }

    /**
     * 接收到DTU返回的参数通知
     *
     * @param wifiNotifyDataEvent 接收到DTU返回的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        // Each read reply sends the next request before updating views, so the chain continues
        // even if a view update throws. Any exception, such as a substring on a reply shorter than
        // the offsets used, lands in the outer catch.
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_ROUTEINFO1")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO2", "010381B30014");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_ROUTEINFO2")) {

                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEPARAM3", "010381930002");

                // These values are read from the WifiRouteBean singleton rather than from the
                // event data.
                String ssid = WifiRouteBean.getInstance().getRouter_SSID();
                tv_wifi_name.setText(ssid);

                String wideIp = WifiRouteBean.getInstance().getRouter_IP_Address();
                String subnetMask = WifiRouteBean.getInstance().getRouter_Subnet_Mask();
                String gateWayIp = WifiRouteBean.getInstance().getRouter_GetewayIP();
                tv_wide_ip.setText(initIP(wideIp));
                tv_subnet_mask.setText(initIP(subnetMask));
                tv_gateway_ip.setText(initIP(gateWayIp));

            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_ROUTEPARAM3")) {

                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO_DIAGNOSIS", "010381160011");

                // Characters 6 to 13 of the reply are eight hex digits that initIP turns into four
                // dotted numbers; for example, "C0A80001" shows as 192.168.0.1.
                String wifiIp = wifiNotifyDataEvent.getData().substring(6,14);
                AppLog.d("wifiIP="+wifiIp);

                tv_wifi_ip.setText(initIP(wifiIp));
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_GET_SERVERINFO_DIAGNOSIS")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_OUTTIME", "010381E20001");

                // Takes 64 hex digits after the first six characters and cuts at the first "00"
                // pair, so "6162" followed by zeros keeps "6162". With no "00", all 64 digits go
                // to BleUtils.convertHexToString.
                String s = wifiNotifyDataEvent.getData().substring(6,70);
                int n=s.length();
                if(s.contains("00")) {
                    n = s.indexOf("00");
                }
                String s2 = s.substring(0, n);
                tv_server_ip.setText(BleUtils.convertHexToString(s2));
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_READ_OUTTIME")) {
                hideProgress();
                // Progress is hidden here because this reply ends the read chain; characters 6 to
                // 9 are converted and shown as the editable timeout.
                String result = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6,10));
                et_out_time.setText(result);
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_SET_OUTTIME")) {
                // The gateway test is sent only once the timeout write has been answered, which
                // keeps the two writes in order.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_LINKTEST_GATEWAY", "011081E10001020001");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_LINKTEST_GATEWAY")) {
                // 等待读取网关测试结果
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_READ_LINKTEST_GATEWAY")) {
                // The value 65535 or the raw text FFFF maps to step value 0, as does any value
                // that Integer.valueOf cannot parse; any other number goes to setConnectStep1
                // unchanged.
                gatewayResult = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6,10));
                AppLog.d("gatewayResult="+gatewayResult);
                if (gatewayResult.equals("65535")||gatewayResult.equalsIgnoreCase("FFFF")){
                    wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep1(0).show();
                }else {
                    try {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep1(Integer.valueOf(gatewayResult)).show();
                    } catch (Exception e) {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep1(0).show();
                    }
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_READ_LINKTEST_SERVER")) {
                // Same mapping as the gateway result, passed to setConnectStep2.
                serverResult = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6,10));
                AppLog.d("serverResult="+serverResult);
                if (serverResult.equals("65535")||serverResult.equalsIgnoreCase("FFFF")){
                    wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep2(0).show();
                }else {
                    try {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep2(Integer.valueOf(serverResult)).show();
                    } catch (Exception e) {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep2(0).show();
                    }
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_READ_LINKTEST_LOGIN")) {
                // loginResult is stored only when the converted value is not "-1"; the dialog is
                // then shown with setResult(true).
                String result = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6,10));
                if (result.equals("-1")){
                    wifiCheckDialog.setResult(true).show();
                }else {
                    loginResult = result;
                    if (loginResult.equals("1")){
                        wifiCheckDialog.setResult(true).show();
                    }else {
                        wifiCheckDialog.setResult(true).show();
                    }
                }
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout ends whichever chain is running: progress hides, any open dialog
                // closes and a toast reports it.
                hideProgress();
                if (wifiCheckDialog != null) {
                    wifiCheckDialog.dismiss();
                }
                ToastUtils.showShort(R.string.wifi_time_out);
            }
        }catch (Exception e){
            // Closes progress and the dialog so that a malformed reply does not leave the screen
            // waiting.
            AppLog.d(e.toString());
            hideProgress();
            if (wifiCheckDialog != null) {
                wifiCheckDialog.dismiss();
            }
        }
    }


    /**
     * 转换成地址格式
     */
    private String initIP(String ip) {
        byte[] ipByte = WifiUtils.hexString2ByteArray(ip);
        String ipStr = "";
        for (byte i : ipByte) {
            // Masking with 0xff turns a negative byte such as 0xFF (-1) into 255; the hex round
            // trip on the next two lines yields that same number in decimal, followed by a dot.
            int ipDec = (int) i & 0xff;
            String ipHex = Integer.toHexString(ipDec);
            ipStr = ipStr + Integer.valueOf(ipHex, 16) + ".";
        }
        // Drops the single trailing dot, so bytes 0x0A and 0xFF give "10.255." and then "10.255".
        // If no bytes were produced, the empty string is returned as is.
        if (!TextUtils.isEmpty(ipStr)) {
            String lastStr = ipStr.substring(ipStr.length() - 1);
            if (lastStr.contains(".")) {
                return ipStr.substring(0, ipStr.length() - 1);
            }
        }

        return ipStr;
    }


    /**
     * 返回
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }


    /**
     * 开始诊断
     */
    @OnClick(R2.id.tv_diagnosis_start)
    public void onBind2Click(View view) {
        // A new dialog is built on each press, replacing any earlier one, and shown in its
        // checking state before the input is validated.
        wifiCheckDialog = new WifiCheckDialog(this).builder();
        wifiCheckDialog.setCanceledOnTouchOutside(false).setChecking(true).show();

        // An empty timeout field sends nothing and closes the dialog again.
        String valueStr = et_out_time.getText().toString();
        if (!TextUtils.isEmpty(valueStr)) {
            if (!valueStr.equals(2000)) {
                try {
                    // BigDecimal throws on non-numeric text, which the catch turns into the
                    // timeout error toast. intValue drops any fraction before the check against
                    // 65535, the largest four-digit hex value.
                    BigDecimal bigDecimal = new BigDecimal(valueStr);
                    if (bigDecimal.intValue() > 65535) {
                        ToastUtils.showShort(R.string.outtime_error);
                        wifiCheckDialog.dismiss();
                        return;
                    } else {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setChecking(true).show();
                        String resutkt4 = BleUtils.tenTo16AddFourSize(valueStr);
                        String head = "011081E2000102" ;

                        // The UDP_AC_SET_OUTTIME reply starts the gateway link test in
                        // onWifiNotifyDataEvent.
                        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_OUTTIME", head+ resutkt4);
                    }
                } catch (Exception e) {
                    wifiCheckDialog.dismiss();
                    ToastUtils.showShort(R.string.outtime_error);
                }
            }else {
                wifiCheckDialog.setCanceledOnTouchOutside(false).setChecking(true).show();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_LINKTEST_GATEWAY", "011081E10001020001");
            }
        } else {
            wifiCheckDialog.dismiss();
        }

    }

    /**
     * EditText获取到焦点
     */
    @OnClick(R2.id.et_out_time)
    public void onBind3Click(View view) {
        // Shows the cursor once the field is tapped, since initViews hides it at start.
        et_out_time.setCursorVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it, EventBus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

}
