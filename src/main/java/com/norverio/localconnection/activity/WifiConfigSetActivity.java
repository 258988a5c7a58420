/*
 * Lets the user view and change the server address and port stored on a Wi-Fi connected device. On
 * start it registers with EventBus and sends a read request through WifiDataController. The reply
 * arrives as a WifiNotifyDataEvent, and its payload is split into an address field and a port
 * field, which are shown in the two inputs. Saving validates both inputs, encodes them into the
 * same fixed layout and sends a write request, whose reply shows a success or failure toast. A
 * progress indicator is shown before each request and hidden on its reply or on a TIME_OUT event.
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
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiConfigSetActivity extends BaseActivity {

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
     * Hold the address and port as plain text, either as last decoded from the device or as last
     * sent to it.
     */
    private String serverIP_AC, serverPort_AC;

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

        // Registered before the read request goes out so that its reply can be delivered;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        initData();
    }

    private void initData() {
        // The progress shown here is hidden when the matching reply or a TIME_OUT event arrives.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO", "010381160011");
    }

    /**
     * Dispatches on the request type tag carried by the event. Delivery is on the main thread, so
     * views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_GET_SERVERINFO")) {
                hideProgress();
                // Reply data is read at fixed offsets: characters 6 to 70 are the 64-digit address
                // field and 70 to 74 the 4-digit port field. A reply shorter than 74 characters
                // throws here and is only logged, after the progress has already been hidden.
                try{
                    // the address is hex-encoded text, terminated by "00"
                    String ipdata = event.getData().substring(6, 70);
                    int nullindex = 0;
                    if (ipdata.contains("00")) {
                        nullindex = ipdata.indexOf("00");
                    }
                    // Cuts at the first "00" found by indexOf; for example, "3132330000..." keeps
                    // "313233".
                    ipdata = ipdata.substring(0, nullindex);
                    String portData = event.getData().substring(70, 74);

                    serverIP_AC = BleUtils.convertHexToString(ipdata);
                    serverPort_AC = BleUtils.unit16TO10_int(portData);
                    etIpAdress.setText(serverIP_AC);
                    etIpPort.setText(serverPort_AC);

                }catch (Exception e){
                    AppLog.d(e.toString());
                }
            } else if (event.getDataType().equals("UDP_AC_WRITE_SERVERINFO")) {
                hideProgress();
                // Success is judged only by the reply's first four characters; any other prefix
                // counts as failure.
                if(event.getData().startsWith("0110")){
                    ToastUtils.showShort( R.string.alarm_set_success);
                }else {
                    ToastUtils.showShort( R.string.alarm_set_failed);
                }

            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception in handling, including a null type or null data, still hides the
            // progress so the screen is not left blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveConfig();
    }

    /**
     * Validates before anything is sent. An empty address, an empty port, a non-digit port, a port
     * above 65535 or an address too long for its field each shows a toast and returns without a
     * request.
     */
    private void saveConfig() {
        String tempIp = etIpAdress.getText().toString().trim();
        String tempPort = etIpPort.getText().toString().trim();
        if (tempIp.isEmpty()) {
            ToastUtils.showShort( R.string.ip_address_empty);
            return;
        }
        if (tempPort.isEmpty()) {
            ToastUtils.showShort( R.string.port_be_empty);
            return;
        }
        double dPort;
        try{
            // Only plain decimal digits are accepted, and the upper bound of 65535 is checked
            // here.
            if (!tempPort.matches("\\d+")) {
                ToastUtils.showShort( R.string.port_be_error);
                return;
            }
            // Parsing as a double lets very long digit strings be read without overflow so they
            // still fail the bound. For example, "8080" gives 8080.0 and passes, while "70000" is
            // rejected.
            dPort = Double.valueOf(tempPort);
            if (dPort > 65535) {
                ToastUtils.showShort( R.string.port_be_over);
                return;
            }
        }catch (Exception ex){
            ToastUtils.showShort( R.string.port_be_error);
            return;
        }
        // pad the hex-encoded address to the fixed 64-digit field
        String ipHex = BleUtils.convertStringToHex(tempIp);
        // Appends zeros until the field is 64 digits; for example, a 14-digit hex form gets 50
        // zeros. A hex form of 64 or more digits leaves no room and is rejected.
        int reduceSize = 64 - ipHex.length();
        if (reduceSize > 0) {
            for (int i=0; i<reduceSize; i++) {
                ipHex = ipHex + "0";
            }
        } else {
            ToastUtils.showShort( R.string.ip_address_error);
            return;
        }

        // The port's hex form follows the padded address, matching the read layout in which the
        // port comes after the 64-digit field.
        String portHex = BleUtils.tenTo16AddFourSize(tempPort);
        String data = ipHex + portHex;
        // The cached values are updated before the device confirms the write.
        serverIP_AC = tempIp;
        serverPort_AC = tempPort;

        showProgress();
        // The fixed prefix comes before the address and port fields; the reply is handled by the
        // UDP_AC_WRITE_SERVERINFO branch of onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_SERVERINFO", "01108116001122" + data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in initViews.
        EventBus.getDefault().unregister(this);
    }
}
