/*
 * Shows and edits the server IP address and port held by a connected Bluetooth device. Reading
 * sends one request and fills the two text fields from the hex reply. Saving checks the fields,
 * turns the address into 64 hex characters, then writes it in three chunks followed by the port.
 * Each write waits for the next NotifyDataEvent, and the string nowMode records which step a reply
 * belongs to, so the main-thread event handler drives the whole sequence. EventBus registration in
 * initView and unregistration in onDestroy set when replies are received.
 */
package com.norverio.localconnection.ble.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleCommonSysSetActivity;
import com.norverio.localconnection.common.base.ActivityManager;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商储系统设置
 */
public class BleStoreSysSetFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_ip_adress)
    EditText etIpAdress;
    @BindView(R2.id.et_ip_port)
    EditText etIpPort;
    @BindView(R2.id.ll_ip_set)
    LinearLayout llIpSet;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Step token matched in onNotifyDataEvent; while it is empty no branch matches, so only a
     * timeout is handled.
     */
    private String nowMode = "";
    private String serverIP_AC;
    private String serverPort_AC;

    /**
     * Chunks of the padded address hex, set by saveConfig. ipHex1 is sent at once; the other two
     * are sent from the event handler as replies arrive.
     */
    private String ipHex1;
    private String ipHex2;
    private String ipHex3;

    /**
     * Starts BleCommonSysSetActivity rather than attaching this fragment directly.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BleCommonSysSetActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_config_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_Communication_system_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        // Registration comes before initData so the reply to its read request is delivered here.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        showProgress();
        // Set before writing so the reply is matched to the read step.
        nowMode = "STORE_GET_SERVERINFO";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F3E0011"));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once; showProgress in initData marks the wait instead.
            swipeRefreshLayout.setRefreshing(false);
            initData();
        });
    }

    /*消息接收*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A timeout clears the step token, which abandons any read or multi-step write in
            // progress.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }
            if (nowMode.equals("STORE_GET_SERVERINFO")) {
                hideProgress();
                try {
                    // Characters 6 to 70 give 64 hex characters of address and 70 to 74 give four
                    // of port. The address ends at the first "00"; if none occurs, the cut length
                    // is 0 and the address is empty.
                    String ipHex = event.getData().substring(6, 70);
                    String ipHex1 = ipHex.substring(0, ipHex.contains("00") ? ipHex.indexOf("00") : 0);

                    String portHex = event.getData().substring(70, 74);
                    serverIP_AC = BleUtils.convertHexToString(ipHex1);
                    serverPort_AC = BleUtils.unit16TO10_int(portHex);

                    etIpAdress.setText(serverIP_AC);
                    etIpPort.setText(serverPort_AC);
                } catch (Exception e) {
                    AppLog.d(e.toString());
                }
            } else if (nowMode.equals("STORE_WRITE_SERVERINFO1")) {
                // Each write step advances nowMode before sending, so the next reply triggers the
                // following write: chunk 2, then chunk 3, then the port.
                nowMode = "STORE_WRITE_SERVERINFO2";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110802D00010B" + ipHex2));
            } else if (nowMode.equals("STORE_WRITE_SERVERINFO2")) {
                nowMode = "STORE_WRITE_SERVERINFO3";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110802D00010A" + ipHex3));
            } else if (nowMode.equals("STORE_WRITE_SERVERINFO3")) {
                nowMode = "0110803D000102";
                // The port typed by the user is converted only here, after replies to all three
                // address chunks have arrived.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110803D000102" + BleUtils.tenTo16AddFourSize(serverPort_AC)));
            } else if (nowMode.equals("0110803D000102")) {
                hideProgress();
                // Success is judged only by the reply prefix. The countdown dialog appears either
                // way and cannot be dismissed by touch or cancel.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }

            if (event.isTimeout()) hideProgress();
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Finishing mContext closes the hosting screen.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveConfig();
    }

    private void saveConfig(){
        String ipAddrss = etIpAdress.getText().toString().trim();
        String ipPort = etIpPort.getText().toString().trim();

        if (ipAddrss.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (ipPort.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        try {
            // Parsing as double also accepts forms like "80.5"; only values above 65535 are
            // refused, and unparsable text shows the error toast.
            double portNum = Double.valueOf(ipPort);
            if (portNum > 65535) {
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }

        String convert_ip = BleUtils.convertStringToHex(ipAddrss);
        // Pads to 64 hex characters; for example, a 16-character hex string gets 48 zeros. A hex
        // string of 64 or more characters is refused.
        int needZero = 64 - convert_ip.length();

        if (needZero > 0) {
            for (int i = 0; i < needZero; i++) {
                convert_ip += "0";
            }
        } else {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }
        serverIP_AC = ipAddrss;
        serverPort_AC = ipPort;
        showProgress();
        // Split sizes are 22, 22 and 20 characters.
        ipHex1 = convert_ip.substring(0, 22);
        ipHex2 = convert_ip.substring(22, 44);
        ipHex3 = convert_ip.substring(44);
        AppLog.d(ipHex1 + "," + ipHex2 + "," + ipHex3);
        // Starts the write chain; onNotifyDataEvent sends the remaining chunks as replies arrive.
        nowMode = "STORE_WRITE_SERVERINFO1";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110802D00010B" + ipHex1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops late Bluetooth replies from reaching a destroyed view.
        EventBus.getDefault().unregister(this);
    }
}
