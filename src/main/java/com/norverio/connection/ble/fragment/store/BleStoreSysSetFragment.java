/*
 * Reads a server address and port from a BLE-connected device, shows them in two edit fields, and
 * writes edited values back. initView creates the SendHelper and starts a read, and
 * pull-to-refresh repeats that read. Every reply arrives in receive, which branches on error code,
 * timeout, read or write. Saving validates both fields, pads the address hex to 64 characters,
 * splits it into three chunks and sends them with the port as four write commands in one list.
 */
package com.norverio.connection.ble.fragment.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreSysSetFragment extends BaseFragment implements IReceiveCallback {


    @BindView(R.id.iv_back)
    ImageView ivAction1;
    @BindView(R.id.tv_end)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_ip_adress)
    EditText etIpAdress;
    @BindView(R.id.et_ip_port)
    EditText etIpPort;
    @BindView(R.id.ll_ip_set)
    LinearLayout llIpSet;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Last address and port, either parsed from a read reply or accepted by saveConfig; both paths
     * overwrite them.
     */
    private String serverIP_AC;
    private String serverPort_AC;
    /**
     * Set by saveConfig from the padded 64-character address hex: characters 0–22, 22–44 and
     * 44–64.
     */
    private String ipHex1,ipHex2,ipHex3;

    private SendHelper sendHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_config_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The helper is given this fragment, so read and write replies come back through receive.
        sendHelper = new SendHelper(this);

        tvTitle.setText(R.string.local_Communication_system_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        // In this style the fields are read-only and the save action is never made visible, so the
        // screen only displays what was read.
        if (Customer.isGhStyle()){
            etIpAdress.setEnabled(false);
            etIpPort.setEnabled(false);
        }else {
            tvAction2.setText(R.string.local_save);
            tvAction2.setVisibility(View.VISIBLE);
        }
        initData();
    }

    private void initData() {
        // The progress indicator shown here is hidden again in receive when the reply, an error
        // code or a timeout arrives.
        showProgress();
        sendHelper.readData("STORE_GET_SERVERINFO","01038F3E0011");
    }

    @Override
    public void setListener() {
        // The refresh spinner is stopped at once; the progress indicator from initData marks the
        // reload instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {swipeRefreshLayout.setRefreshing(false);
            initData();});

    }


    @Override
    public void receive(ReceiveDataBean data) {
        try {
            /**错误码*/
            if (data.isErrorCode()) {
                hideProgress();
                return;
            }
            /**超时*/
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            /**读指令*/
            if (data.isRead()) {
                sendHelper.receiveRead(data, response -> {
                    if (response == null) {
                        hideProgress();
                        return;
                    }

                    /**系统信息*/
                    if (data.getFunKey().equals("STORE_GET_SERVERINFO")) {
                        hideProgress();
                        try {
                            // Characters 6–70 hold 64 hex digits (32 bytes) of address and 70–74
                            // hold four hex digits of port. A shorter reply throws here and is
                            // only logged, which leaves the fields unchanged.
                            String hexIp = data.getData().substring(6, 70);
                            String hexPort = data.getData().substring(70,74);
                            // the address is ASCII hex ended by a "00" byte; without a terminator it is shown empty
                            int end = hexIp.indexOf("00");
                            // Only a "00" at an even index is a whole zero byte, because an odd
                            // match straddles two bytes. For example, in "41300000…" the first
                            // match is at 3 and is skipped, the next is at 4, so the address hex
                            // becomes "4130".
                            while (end != -1 && end % 2 != 0)
                                end = hexIp.indexOf("00", end + 1);
                            if (end != -1)
                                hexIp = hexIp.substring(0,end);
                            else
                                hexIp = "";
                            String ip = LocalUtils.convertHexToString(hexIp);
                            String port = LocalUtils.unit16TO10_int(hexPort);
                            serverIP_AC = ip;
                            serverPort_AC = port;
                            etIpAdress.setText(ip);
                            etIpPort.setText(port);

                        } catch (Exception e) {
                            AppLog.d(e.toString());
                        }
                    }
                });
            } else {
                sendHelper.receiveWrite(data, () -> {
                    // On a confirmed write, progress is hidden and a countdown dialog that cannot
                    // be dismissed by cancel or outside touch is shown on the current activity.
                    hideProgress();

                    ToastUtils.showShort(R.string.local_set_success);
                    CountdownAlertDialog dialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false);
                    dialog.show();
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }
    @OnClick(R.id.iv_back)
    public void onBind1Click(View view) {
        mContext.finish();

    }


    @OnClick(R.id.tv_end)
    public void onBind2Click(View view) {
        saveConfig();

    }

    /**
     * The checks run in order: empty address, empty port, then a port that is not numeric or is
     * above 65535. Each failure shows a toast and sends nothing, and only a valid input updates
     * the cached values and shows progress.
     */
    private void saveConfig() {
        String ip = etIpAdress.getText().toString().trim();
        String port = etIpPort.getText().toString().trim();

        if (ip.isEmpty()){
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (port.isEmpty()){
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        try {
            if (Double.valueOf(port) > 65535){
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        }catch (Exception e){
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }
        // pad the address hex to 64 characters
        String ipHexStr = LocalUtils.convertStringToHex(ip);
        // The hex must be shorter than 64 characters. For example, a 14-character hex gets 50
        // zeros, while 64 or more characters are rejected rather than truncated.
        int num = 64 - ipHexStr.length();
        if (num >0){
            for (int i=0;i<num;i++){
                ipHexStr += "0";
            }
        }else {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }
        serverIP_AC = ip;
        serverPort_AC = port;
        showProgress();
        // The 64 characters are split 22 + 22 + 20, one chunk per write command, in address order.
        ipHex1 = ipHexStr.substring(0,22);
        ipHex2 = ipHexStr.substring(22,44);
        ipHex3 = ipHexStr.substring(44);
        AppLog.d(ipHex1+","+ipHex2+","+ipHex3);

        List<SendDataBean> data = new ArrayList<>();
        data.add(new SendDataBean("STORE_WRITE_SERVERINFO1","0110802D00010B"+ipHex1));
        data.add(new SendDataBean("STORE_WRITE_SERVERINFO2","0110802D00010B"+ipHex2));
        data.add(new SendDataBean("STORE_WRITE_SERVERINFO3","0110802D00010A"+ipHex3));
        // The port command uses its own command string as its key, and all four commands go to
        // writeData together as one list.
        data.add(new SendDataBean("0110803D000102","0110803D000102"+ LocalUtils.tenTo16AddFourSize(serverPort_AC)));

        sendHelper.writeData(data);
    }
}
