/*
 * Reads and writes a device's server address and port over the Wi-Fi link. On creation the screen
 * subscribes to EventBus and sends a read request. The reply arrives as a WifiNotifyDataEvent on
 * the main thread and is cut into a 64-hex-character address field and a 4-hex-character port,
 * which fill the two input boxes. Saving validates both inputs, encodes the address as hex padded
 * to 64 characters, appends the port hex and sends a write request; the reply then produces a
 * success or failure toast. A progress indicator is shown for each request and is hidden on the
 * reply or on the controller's TIME_OUT event.
 */
package com.norverio.localconnection.wifi.activity;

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
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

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
     * These hold the last values read from the device or submitted for writing. saveConfig sets
     * them before the write is acknowledged, so they keep the requested values whatever the reply
     * says.
     */
    private String serverIP_AC, serverPort_AC;

    /**
     * 返回当前activity对应的layoutId
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_config_set_lib;
    }

    /**
     * 初始化当前界面
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_Communication_system_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // This registration is paired with the unregister in onDestroy, so replies are received
        // for the whole life of the screen, including while it is in the background.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        showProgress();
        // The reply comes back through onWifiNotifyDataEvent under the same type string. That
        // handler, or a TIME_OUT event, hides the progress shown here.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO", "010381160011");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // An exception from a null type or data string lands in the outer catch, which also
            // hides the progress.
            if (event.getDataType().equals("UDP_AC_GET_SERVERINFO")) {
                hideProgress();
                try {
                    // Characters 6 to 69 form the 64-hex-character address field. A reply shorter
                    // than 74 characters throws here or at the port cut, and the inner catch only
                    // logs it.
                    String server_ip_hex = event.getData().substring(6, 70);
                    // The address text ends where the first "00" that starts on a byte boundary
                    // appears in the field. With no such "00", the cut index is 0 and the address
                    // comes out empty.
                    int check_address = server_ip_hex.indexOf("00");
                    while (check_address != -1 && check_address % 2 != 0) {
                        check_address = server_ip_hex.indexOf("00", check_address + 1);
                    }
                    if (check_address == -1) {
                        check_address = 0;
                    }
                    String server_ip_hex_1 = server_ip_hex.substring(0, check_address);
                    String server_port_hex = event.getData().substring(70, 74);
                    serverIP_AC = BleUtils.convertHexToString(server_ip_hex_1);
                    serverPort_AC = BleUtils.unit16TO10_int(server_port_hex);
                    etIpAdress.setText(serverIP_AC);
                    etIpPort.setText(serverPort_AC);
                } catch (Exception e) {
                    AppLog.d(e.toString());
                }
            } else if (event.getDataType().equals("UDP_AC_WRITE_SERVERINFO")){
                hideProgress();
                // A reply that begins with 0110 counts as success. Anything else, including an
                // empty string, shows the failure toast.
                if (event.getData().startsWith("0110")){
                    ToastUtils.showShort(R.string.local_set_success);
                }else{
                    ToastUtils.showShort(R.string.local_set_failed);
                }

            }else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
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

    private void saveConfig() {

        String set_ip = etIpAdress.getText().toString().trim();
        String set_port = etIpPort.getText().toString().trim();

        if (set_ip.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (set_port.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }

        try {
            // Only plain decimal digits are accepted. Values above 65535 are rejected.
            if (!set_port.matches("\\d+")) {
                ToastUtils.showShort(R.string.local_port_be_error);
                return;
            }
            // Parsing as a Double avoids the overflow an int parse would hit. For example, twenty
            // nines parse to about 1e20 and are rejected as too large instead of throwing. The
            // catch below handles anything the parse still refuses.
            if (Double.valueOf(set_port) > 65535) {
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }

        //server_ip
        String set_ip_hex = BleUtils.convertStringToHex(set_ip);
        // The address field is fixed at 64 hex characters. A 20-character hex string gets 44 zeros
        // appended, while a string of exactly 64 characters or more is rejected, because
        // set_add_size must be positive.
        int set_add_size = 64 - set_ip_hex.length();
        if (set_add_size > 0) {
            for (int i = 0; i < set_add_size; i++) {
                set_ip_hex = set_ip_hex + "0";
            }
        } else {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }

        //server_port
        String set_port_hex = BleUtils.tenTo16AddFourSize(set_port);
        // The payload is the padded address followed by the port hex, the same layout the read
        // handler cuts apart at characters 6 to 70 and 70 to 74 of a reply.
        set_ip_hex += set_port_hex;

        serverIP_AC = set_ip;
        serverPort_AC = set_port;

        showProgress();
        // The progress stays up until the write reply or a timeout reaches onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_SERVERINFO", "01108116001122"+set_ip_hex);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps replies to requests still in flight from reaching views that have
        // been torn down.
        EventBus.getDefault().unregister(this);
    }
}
