/*
 * Shows the server address and port stored on a Bluetooth-connected device, and lets the user edit
 * and write them back. Opening the screen sends one read request, and the reply arrives as a
 * NotifyDataEvent whose hex text is parsed into the two input fields. Saving hex-encodes the
 * address, pads it to 64 hex characters and splits it into three chunks. The chunks and then the
 * port go out as four writes, each sent only after the device answers the previous one. The
 * nowMode string records which step the next event belongs to, so events must arrive in request
 * order.
 */
package com.norverio.localconnection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.CountdownAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleComConfigActivity extends BaseActivity {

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

    /**
     * Last values read from or saved to the device; the final write step takes its port from
     * serverPort_AC.
     */
    private String serverIP_AC, serverPort_AC;
    /**
     * Starts empty, which matches no branch in onNotifyDataEvent, so an event arriving before
     * initData runs is ignored apart from its timeout flag.
     */
    private String nowMode = "";
    /**
     * Hex chunks of the padded address, 22, 22 and 20 characters long (11, 11 and 10 bytes), kept
     * between events because each is sent from a separate reply.
     */
    private String ipHex1, ipHex2, ipHex3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_config_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);

        // Registration comes before initData so the reply to the read request can be delivered to
        // onNotifyDataEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData(){
        showProgress();
        // The mode is set before the write so that the reply, even a fast one, goes to the parsing
        // branch.
        nowMode = "UDP_AC_GET_SERVERINFO";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F3E0011"));
    }

    // The server address is written in three register blocks, followed by the port.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try{
            if (nowMode.equals("UDP_AC_GET_SERVERINFO")) {
                hideProgress();
                try{
                    // Characters 6 to 70 of the reply are 64 hex characters of address text. The
                    // text ends at the first "00" that starts on a byte boundary.
                    String ipAC = event.getData().substring(6, 70);
                    String handerIpAC;
                    int endAC = ipAC.indexOf("00");
                    // An odd index means the "00" straddles two bytes, for example the "A00B" in
                    // "...A00B...", so the search moves on to the next match.
                    while (endAC != -1 && endAC % 2 != 0) {
                        endAC = ipAC.indexOf("00", endAC + 1);
                    }
                    if(endAC != -1){
                        handerIpAC = ipAC.substring(0, endAC);
                    }else {
                        // With no terminator the address becomes empty, so a full 64-character
                        // address with no trailing "00" shows as a blank field.
                        handerIpAC = ipAC.substring(0, 0);
                    }
                    // The four hex characters after the address hold the port, which is turned
                    // into a decimal string for display.
                    String portAC = event.getData().substring(70, 74);
                    serverIP_AC = BleUtils.convertHexToString(handerIpAC);
                    serverPort_AC = BleUtils.unit16TO10_int(portAC);
                    etIpAdress.setText(serverIP_AC);
                    etIpPort.setText(serverPort_AC);
                }catch (Exception e){
                    AppLog.d(e.toString());
                }
            } else if (nowMode.equals("UDP_AC_WRITE_SERVERINFO1")) {
                nowMode = "UDP_AC_WRITE_SERVERINFO2";
                String hexString = "0110802D00010B" + ipHex2;
                BleManager.getInstance().writeBleData(BleUtils.sendData(hexString));
            } else if (nowMode.equals("UDP_AC_WRITE_SERVERINFO2")) {
                nowMode = "UDP_AC_WRITE_SERVERINFO3";
                String hexString = "0110802D00010A" + ipHex3;
                BleManager.getInstance().writeBleData(BleUtils.sendData(hexString));
            } else if (nowMode.equals("UDP_AC_WRITE_SERVERINFO3")) {
                // The mode is set to the command prefix itself, and this value marks the reply to
                // the port write.
                nowMode = "0110803D000102";
                String hexString = BleUtils.tenTo16AddFourSize(serverPort_AC);
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110803D000102" + hexString));
            } else if (nowMode.equals("0110803D000102")) {
                hideProgress();
                // Success is judged only by the reply starting with "0110"; any other reply shows
                // the failure toast.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
                // The dialog is shown after success and after failure, and it cannot be dismissed
                // by back or an outside touch.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();

            }
            // A timeout only hides the progress; nowMode is left as it is, so the next event is
            // handled as the same step.
            if (event.isTimeout()) {
                hideProgress();
            }
        }catch (Exception e){
            // Covers, for example, a reply too short for the substring calls in a write branch,
            // which would otherwise leave the progress showing.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        saveConfig();
    }

    private void saveConfig() {
        String IP = etIpAdress.getText().toString().trim();
        String Port = etIpPort.getText().toString().trim();
        if(IP.isEmpty()){
            ToastUtils.showShort(R.string.ip_address_empty);
            return;
        }
        if(Port.isEmpty()){
            ToastUtils.showShort(R.string.port_be_empty);
            return;
        }
        try{
            // The port is parsed as a double, so text that is not a number goes to the error
            // toast, and a value such as 70000 is rejected as too large.
            Double F1 = Double.valueOf(Port);
            if(F1 > 65535){
                ToastUtils.showShort(R.string.port_be_over);
                return;
            }
        }catch (Exception e){
            ToastUtils.showShort(R.string.port_be_error);
            return;
        }
        String hexString = BleUtils.convertStringToHex(IP);
        // Pads with "0" to exactly 64 hex characters. A hex form 16 characters long gets 48 zeros.
        // A hex form of 64 or more characters is refused, since the last zero pair is needed as
        // the terminator the reader looks for.
        int ips = 64 - hexString.length();
        if(ips > 0){
            for (int i = 0; i < ips; i++){
                hexString += "0";
            }
        }else {
            ToastUtils.showShort(R.string.ip_address_error);
            return;
        }
        // The edited values are stored only after validation, so a rejected save leaves the last
        // good values in place.
        serverIP_AC = IP;
        serverPort_AC = Port;
        showProgress();
        String hexIP = hexString;
        ipHex1 = hexIP.substring(0, 22);
        ipHex2 = hexIP.substring(22, 44);
        ipHex3 = hexIP.substring(44, hexIP.length());
        AppLog.d(ipHex1 + "," + ipHex2 + "," + ipHex3);
        // Starts the write chain; each device reply moves onDestroy's sibling handler,
        // onNotifyDataEvent, to the next chunk and then to the port.
        nowMode = "UDP_AC_WRITE_SERVERINFO1";
        String hexString1 = "0110802D00010B" + ipHex1;
        BleManager.getInstance().writeBleData(BleUtils.sendData(hexString1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to the destroyed activity and go
        // on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
