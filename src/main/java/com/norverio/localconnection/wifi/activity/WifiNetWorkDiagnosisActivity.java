/*
 * Runs a local network diagnosis against the device over the WiFi UDP channel and shows the
 * results. Opening the screen sends a first read, and each reply handled in onWifiNotifyDataEvent
 * sends the next read, filling in the router name, addresses, module IP, server text and timeout
 * in turn. Tapping start builds a WifiCheckDialog and writes the edited timeout, and that write's
 * reply starts the gateway link test; later link-test replies update the dialog's steps and
 * result. Replies arrive through EventBus on the main thread, so the registration in initViews
 * must come before the first send, and onDestroy undoes it.
 */
package com.norverio.localconnection.wifi.activity;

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
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.WifiCheckDialog;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.bean.WifiRouteBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName WifiNetWorkDiagnosisActivity
 * @Description 网络诊断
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
     * Null until the start button is first tapped, then replaced by a new dialog on every tap. The
     * timeout and error paths check for null before dismissing, and the link-test replies use
     * whichever dialog is current.
     */
    private WifiCheckDialog wifiCheckDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_work_diagnosis_lib;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_network_dingosis);
        tvAction2.setVisibility(View.INVISIBLE);
        // The cursor stays hidden until the field is tapped, and onBind3Click turns it back on.
        et_out_time.setCursorVisible(false);
        // Registering before initData sends anything makes sure the first reply reaches
        // onWifiNotifyDataEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // The progress indicator stays up across the whole read chain. Only the READ_OUTTIME
        // reply, a timeout event or an exception in the handler hides it.
        showProgress();
        //发送第一个指令
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO1", "01038197001C");
    }

    /**
     * Each reply is matched on its data type. The first five branches each send the next read
     * before parsing, so the reads run one at a time in a fixed order: ROUTEINFO1, ROUTEINFO2,
     * ROUTEPARAM3, GET_SERVERINFO_DIAGNOSIS, READ_OUTTIME. Payload fields are taken by
     * hex-character offset, starting at index 6 in every branch that parses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent dataEvent) {
        try {
            if (dataEvent.getDataType().equals("UDP_AC_ROUTEINFO1")) {
                //发送第二个指令
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO2", "010381B30014");
            } else if (dataEvent.getDataType().equals("UDP_AC_ROUTEINFO2")) {
                //发送第三个指令
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEPARAM3", "010381930002");
                // The route fields come from the WifiRouteBean singleton, not from this event's
                // payload, and they are shown only once the ROUTEINFO2 reply arrives.
                String ssid = WifiRouteBean.getInstance().getRouter_SSID();
                tv_wifi_name.setText(ssid);
                String routerIPAddr = WifiRouteBean.getInstance().getRouter_IP_Address();
                String subnetMask = WifiRouteBean.getInstance().getRouter_Subnet_Mask();
                String routerGetewayIP = WifiRouteBean.getInstance().getRouter_GetewayIP();
                tv_wide_ip.setText(initIP(routerIPAddr));
                tv_subnet_mask.setText(initIP(subnetMask));
                tv_gateway_ip.setText(initIP(routerGetewayIP));
            } else if (dataEvent.getDataType().equals("UDP_AC_ROUTEPARAM3")) {
                //发送第四个指令
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO_DIAGNOSIS", "010381160011");
                // The eight hex characters at indices 6 to 13 hold the four address bytes. A
                // payload shorter than 14 characters makes substring throw, and the outer catch
                // handles it.
                String wifiIpHex = dataEvent.getData().substring(6, 14);
                AppLog.d("wifiIP=" + wifiIpHex);
                tv_wifi_ip.setText(initIP(wifiIpHex));
            } else if (dataEvent.getDataType().equals("UDP_AC_GET_SERVERINFO_DIAGNOSIS")) {
                //发送第五个指令
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_OUTTIME", "010381E20001");
                //解析更新数据
                String readTime = dataEvent.getData().substring(6, 70);
                // The server text runs up to the first "00" byte, e.g. "3132330000" keeps
                // "313233". With no such byte the whole field is shown.
                int findEnd = readTime.indexOf("00");
                // The 64-character field comes from indices 6 to 69. A match must start at an even
                // index so that it covers a whole byte. In "3001", the "00" at index 1 straddles
                // two bytes, so the search moves on, finds nothing, and the whole field is kept.
                while (findEnd != -1 && findEnd % 2 != 0) {
                    findEnd = readTime.indexOf("00", findEnd + 1);
                }
                if (findEnd == -1) {
                    findEnd = readTime.length();
                }
                readTime = readTime.substring(0, findEnd);
                tv_server_ip.setText(BleUtils.convertHexToString(readTime));

            } else if (dataEvent.getDataType().equals("UDP_AC_READ_OUTTIME")) {
                // READ_OUTTIME is the last read of the chain, so the progress indicator started in
                // initData is hidden here.
                hideProgress();
                //解析更新数据
                String outTime = BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10));
                // The four hex characters at indices 6 to 9 become decimal text in the editable
                // timeout field, which onBind2Click reads back later.
                et_out_time.setText(outTime);
            } else if (dataEvent.getDataType().equals("UDP_AC_SET_OUTTIME")) {
                //更新了超时时间，默认发送连通性测试指令
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_LINKTEST_GATEWAY", "011081E10001020001");
            } else if (dataEvent.getDataType().equals("UDP_AC_READ_LINKTEST_GATEWAY")) {
                //读取网关连通性测试结果
                gatewayResult = BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10));
                // A result of "65535" or "FFFF" is shown as step value 0. Any other value is
                // parsed as an int and passed to setConnectStep1, and text that fails to parse
                // also falls back to 0 through the inner catch.
                AppLog.d("gatewayResult=" + gatewayResult);
                //是否连接上网关
                if (gatewayResult.equals("65535") || gatewayResult.equalsIgnoreCase("FFFF")) {
                    wifiCheckDialog.setCanceledOnTouchOutside(false)
                            .setConnectStep1(0)
                            .show();
                } else {
                    try {
                        wifiCheckDialog.setCanceledOnTouchOutside(false)
                                .setConnectStep1(Integer.valueOf(gatewayResult))
                                .show();
                    } catch (Exception e) {
                        //数值转换异常处理
                        wifiCheckDialog.setCanceledOnTouchOutside(false)
                                .setConnectStep1(0)
                                .show();
                    }
                }
            } else if (dataEvent.getDataType().equals("UDP_AC_READ_LINKTEST_SERVER")) {
                //读取服务器连通性测试结果
                serverResult = BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10));
                // Uses the same decoding as the gateway result, but feeds setConnectStep2.
                AppLog.d("serverResult=" + serverResult);
                //是否连接上服务器
                if (serverResult.equals("65535") || serverResult.equalsIgnoreCase("FFFF")) {
                    wifiCheckDialog.setCanceledOnTouchOutside(false)
                            .setConnectStep2(0)
                            .show();
                } else {
                    try {
                        wifiCheckDialog.setCanceledOnTouchOutside(false)
                                .setConnectStep2(Integer.valueOf(serverResult))
                                .show();
                    } catch (Exception e) {
                        //数值转换异常处理
                        wifiCheckDialog.setCanceledOnTouchOutside(false)
                                .setConnectStep2(0)
                                .show();
                    }
                }
            } else if (dataEvent.getDataType().equals("UDP_AC_READ_LINKTEST_LOGIN")) {
                //解析更新数据
                String loginValue = BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10));
                //是否登入服务器
                if (loginValue.equals("-1")) {
                    // loginResult keeps the value only when it is not "-1". In each case the
                    // dialog is shown with setResult(true).
                    wifiCheckDialog.setResult(true)
                            .show();
                } else {
                    loginResult = loginValue;
                    if (loginValue.equals("1")) {
                        wifiCheckDialog.setResult(true)
                                .show();
                    } else {
                        wifiCheckDialog.setResult(true)
                                .show();
                    }
                }
            } else if (dataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout at any step ends the session: progress is hidden, any dialog from a
                // start tap is closed, and a short toast is shown.
                hideProgress();
                if (wifiCheckDialog != null) {
                    wifiCheckDialog.dismiss();
                }
                ToastUtils.showShort(R.string.local_wifi_time_out);
            }
        } catch (Exception e) {
            // Any exception, such as substring on a payload that is too short, is logged and
            // clears the progress and the dialog without a toast.
            AppLog.e(e.toString());
            hideProgress();
            if (wifiCheckDialog != null) {
                wifiCheckDialog.dismiss();
            }
        }
    }

    /**
     * Latest decoded link-test values as decimal text. gatewayResult and serverResult are
     * overwritten on each matching reply.
     */
    String gatewayResult, serverResult, loginResult;


    private String initIP(String hexIP) {
        byte[] ips = WifiUtils.hexString2ByteArray(hexIP);
        int len = ips.length;
        String ip = "";
        for (int i = 0; i < len; i++) {
            ip = ip + Integer.valueOf(Integer.toHexString(ips[i] & 0xff), 16) + ".";
        }
        // The empty check stops substring from running on "" when the byte array is empty; in that
        // case "" is returned.
        if (!TextUtils.isEmpty(ip) && ip.substring(ip.length() - 1).contains(".")) {
            ip = ip.substring(0, ip.length() - 1);
        }
        return ip;
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }


    @OnClick(R2.id.tv_diagnosis_start)
    public void onBind2Click(View view) {
        // Each tap builds a fresh check dialog and shows it before anything is sent. A non-empty
        // timeout up to 65535 is written with SET_OUTTIME, and that reply triggers the gateway
        // link test. An empty field sends nothing and closes the dialog.
        wifiCheckDialog = new WifiCheckDialog(this)
                .builder();
        wifiCheckDialog.setCanceledOnTouchOutside(false)
                .setChecking(true)
                .show();
        String outTime = et_out_time.getText().toString();
        if (!TextUtils.isEmpty(outTime)) {
            if (!outTime.equals(2000)) {
                try {
                    // Non-numeric text makes the BigDecimal constructor throw, and the catch below
                    // answers with the same error toast. Values above 65535 are refused before
                    // anything is sent.
                    if (new BigDecimal(outTime).intValue() > 65535) {
                        ToastUtils.showShort(R.string.local_outtime_error);
                        wifiCheckDialog.dismiss();
                    } else {

                        wifiCheckDialog.setCanceledOnTouchOutside(false)
                                .setChecking(true)
                                .show();
                        // The converted value is appended to a fixed frame prefix. Nothing else
                        // happens here, because the gateway test starts only when the SET_OUTTIME
                        // reply comes back.
                        String hexEight = BleUtils.tenTo16AddFourSize(outTime);
                        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_OUTTIME", "011081E2000102" + hexEight);
                    }
                } catch (Exception e) {
                    wifiCheckDialog.dismiss();
                    ToastUtils.showShort(R.string.local_outtime_error);
                }
            } else {
                wifiCheckDialog.setCanceledOnTouchOutside(false)
                        .setChecking(true)
                        .show();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_LINKTEST_GATEWAY", "011081E10001020001");
            }


        } else {
            wifiCheckDialog.dismiss();
        }
    }

    @OnClick(R2.id.et_out_time)
    public void onBind3Click(View view) {
        // Shows the cursor that initViews hid, once the user taps the field.
        et_out_time.setCursorVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching the views of a finished screen.
        EventBus.getDefault().unregister(this);
    }

}
