/*
 * Reads the module's Ethernet settings with five queries and shows them as a mode choice plus four
 * address fields. On save it writes either DHCP alone or a full fixed address. The mode buttons
 * decide whether the address fields are visible, and a read reply that sets a mode button also
 * moves that visibility. Every reply comes back to receive(), which hands reads to the matching
 * control by prefix and write confirmations to a success message.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's Ethernet address: taken from the network (DHCP, "0AT+IPMode=dhcp") or fixed
 * ("static", with its IP address, subnet mask, gateway and DNS). Replies come back through
 * receive().
 */
@ReceiveBinding
public class BluFiEthSetFragment extends BaseFragment implements IReceiveCallback {
    /**
     * These words go out in the mode command and are compared, ignoring case, with the mode the
     * module reports.
     */
    private static final String DHCP = "dhcp";
    private static final String STATIC = "static";

    private SendHelper sendHelper;
    private RadioButton rbDhcp;
    private RadioButton rbStatic;
    private LinearLayout llStaticIp;
    private EditText etIp;
    private EditText etMask;
    private EditText etGateway;
    private EditText etDns;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_eth_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before readData runs, since every send goes through it.
        sendHelper = new SendHelper(this);
        ImageView ivBack = mRootView.findViewById(R.id.iv_back);
        TextView tvTitle = mRootView.findViewById(R.id.tv_title);
        TextView tvSave = mRootView.findViewById(R.id.tv_end);
        RadioGroup rgMode = mRootView.findViewById(R.id.rg_ip_mode);
        rbDhcp = mRootView.findViewById(R.id.rb_dhcp);
        rbStatic = mRootView.findViewById(R.id.rb_static);
        llStaticIp = mRootView.findViewById(R.id.ll_static_ip);
        etIp = mRootView.findViewById(R.id.et_eth_ip);
        etMask = mRootView.findViewById(R.id.et_eth_mask);
        etGateway = mRootView.findViewById(R.id.et_eth_gateway);
        etDns = mRootView.findViewById(R.id.et_eth_dns);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> mContext.finish());
        tvTitle.setText(R.string.local_eth_config);
        tvSave.setText(R.string.local_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(v -> setData());
        // the fixed address fields only count in static mode
        rgMode.setOnCheckedChangeListener((group, checkedId) ->
                llStaticIp.setVisibility(checkedId == R.id.rb_static ? View.VISIBLE : View.GONE));
        // Read at open, so the controls start from what the module holds.
        readData();
    }

    private void readData() {
        List<SendDataBean> sendList = new ArrayList<>();
        // Five separate queries under one progress dialog; each reply carries its own prefix and
        // fills one control in receive().
        sendList.add(SendDataBean.at("0AT+IPMode?", "0AT+IPMode?"));
        sendList.add(SendDataBean.at("0AT+IPAddr?", "0AT+IPAddr?"));
        sendList.add(SendDataBean.at("0AT+IPMask?", "0AT+IPMask?"));
        sendList.add(SendDataBean.at("0AT+IPGate?", "0AT+IPGate?"));
        sendList.add(SendDataBean.at("0AT+IPDns?", "0AT+IPDns?"));
        showProgress(R.string.local_is_loading);
        sendHelper.readData(sendList);
    }

    /**
     * A fixed address is written only when all four fields are IPv4 addresses; the mode goes last,
     * so the module never runs static on an address it has not got.
     */
    private void setData() {
        List<SendDataBean> sendList = new ArrayList<>();
        // Static is checked first. If neither button is checked, as when no mode reply has
        // arrived, the user is asked to choose and nothing is sent.
        if (rbStatic.isChecked()) {
            EditText[] fields = {etIp, etMask, etGateway, etDns};
            int[] names = {R.string.local_router_ip, R.string.local_router_subnet_mask,
                    R.string.local_router_gateway, R.string.local_dns};
            // Fields are checked in screen order, and the first bad one stops the save with a
            // message naming it. For example, a mask of "255.255.0" shows the message with the
            // subnet mask label.
            for (int i = 0; i < fields.length; i++) {
                if (!RegexUtils.isIP(fields[i].getText().toString().trim())) {
                    ToastUtils.showShort(getString(R.string.local_please_input_valid_ip, getString(names[i])));
                    return;
                }
            }
            sendList.add(SendDataBean.at("0AT+IPAddr=", "0AT+IPAddr=" + etIp.getText().toString().trim()));
            sendList.add(SendDataBean.at("0AT+IPMask=", "0AT+IPMask=" + etMask.getText().toString().trim()));
            sendList.add(SendDataBean.at("0AT+IPGate=", "0AT+IPGate=" + etGateway.getText().toString().trim()));
            sendList.add(SendDataBean.at("0AT+IPDns=", "0AT+IPDns=" + etDns.getText().toString().trim()));
            sendList.add(SendDataBean.at("0AT+IPMode=", "0AT+IPMode=" + STATIC));
        } else if (rbDhcp.isChecked()) {
            // DHCP sends only the mode command; the four address fields are not sent.
            sendList.add(SendDataBean.at("0AT+IPMode=", "0AT+IPMode=" + DHCP));
        } else {
            ToastUtils.showShort(R.string.local_please_choose_mode);
            return;
        }
        showProgress(R.string.local_is_setting);
        sendHelper.writeData(sendList);
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only closes the progress dialog, with no message.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, obj -> {
                    // A null parse result closes the progress dialog and skips this reply.
                    if (obj == null) {
                        hideProgress();
                        return;
                    }
                    String data = bean.getData();
                    if (data.startsWith("0+IPMode=")) {
                        // Any mode other than static, e.g. "DHCP" or an unknown word, checks the
                        // DHCP button. Checking a button fires the group listener, which shows or
                        // hides the address fields.
                        boolean fixed = STATIC.equalsIgnoreCase(BluFiUtils.parseNormalReceiveCustomData("0+IPMode=", data));
                        rbStatic.setChecked(fixed);
                        rbDhcp.setChecked(!fixed);
                    } else if (data.startsWith("0+IPAddr=")) {
                        // Each address reply fills its field with the trimmed text after its
                        // prefix; the fields are filled even while hidden in DHCP mode.
                        etIp.setText(BluFiUtils.parseNormalReceiveCustomData("0+IPAddr=", data));
                    } else if (data.startsWith("0+IPMask=")) {
                        etMask.setText(BluFiUtils.parseNormalReceiveCustomData("0+IPMask=", data));
                    } else if (data.startsWith("0+IPGate=")) {
                        etGateway.setText(BluFiUtils.parseNormalReceiveCustomData("0+IPGate=", data));
                    } else if (data.startsWith("0+IPDns=")) {
                        etDns.setText(BluFiUtils.parseNormalReceiveCustomData("0+IPDns=", data));
                    }
                });
            } else {
                // On a write confirmation the progress closes and a success message shows; the
                // screen does not read the values back.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Exceptions while handling a reply are logged and the progress dialog closed.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
