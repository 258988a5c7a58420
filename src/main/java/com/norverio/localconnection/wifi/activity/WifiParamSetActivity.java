/*
 * Shows the device's WiFi hotspot settings for editing and writes them back over the WiFi UDP
 * channel. initViews sends a read, and its reply fills the SSID, password, encryption mode,
 * gateway IP and subnet mask from the WifiACHotspotBean singleton. The shared method field holds
 * the mode code; the read reply or the picker popup sets it, and it decides whether the password
 * field is enabled and required. Saving validates the input, packs SSID, mode and password into
 * one hex string, and sends it only after the user confirms. The prefix of the write reply decides
 * between the success and failure toasts.
 */
package com.norverio.localconnection.wifi.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.net.response.AlarmDescriptionResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.PoupAlarmTakeSelect;
import com.norverio.connection.widget.UIHelper;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.bean.WifiACHotspotBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName WifiParamSetActivity
 * @Description WiFi参数设置页面
 */
public class WifiParamSetActivity extends BaseActivity {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.et_wifi_ssid)
    EditText et_wifi_ssid;
    @BindView(R2.id.et_wifi_pwd)
    EditText et_wifi_pwd;
    @BindView(R2.id.tv_encryption_method)
    TextView tv_encryption_method;
    @BindView(R2.id.tv_wifi_gateway)
    TextView tv_wifi_gateway;
    @BindView(R2.id.tv_subnet_mask)
    TextView tv_subnet_mask;
    @BindView(R2.id.tv_ssid_head)
    TextView tv_ssid_head;
    /**
     * Created on first use in selectPwdMode and reused after that.
     */
    PoupAlarmTakeSelect poupPwdMethod;
    UIHelper uiHelper;
    /**
     * Mode code as text. It is "" until the read reply or a picker choice sets it, and saving is
     * refused while it is empty. "0" means an open network with no password.
     */
    String method = "";
    /**
     * Picker entries. Their order matters because the picked position becomes the mode code, so
     * OPEN, WAP2 and WAP2/MIX map to "0", "1" and "2".
     */
    List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_param_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_wifi_parameter_set);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // Caps of 28 and 20 characters. With the four-character "DTU:" prefix the SSID reaches 32
        // characters, and the save step pads the SSID and password hex to 64 and 40 digits, which
        // is two digits per character at these limits.
        edittextListener(et_wifi_ssid, 28, mContext.getString(R.string.local_ssid_name_maxtips));
        edittextListener(et_wifi_pwd, 20, mContext.getString(R.string.local_ssid_pwd_maxtips));
        AlarmDescriptionResponse.Description des_01 = new AlarmDescriptionResponse.Description();
        des_01.setDescription("OPEN");
        AlarmDescriptionResponse.Description des_02 = new AlarmDescriptionResponse.Description();
        des_02.setDescription("WAP2");
        AlarmDescriptionResponse.Description des_03 = new AlarmDescriptionResponse.Description();
        des_03.setDescription("WAP2/MIX");
        descriptionList.add(des_01);
        descriptionList.add(des_02);
        descriptionList.add(des_03);
        // The GET_WIFI reply or a timeout event hides this again.
        showProgress();
        //获取WiFi指令,发送数据指令
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_WIFI", "01038178001F");
    }

    /**
     * Handles the read reply, the write reply and timeouts on the main thread; other data types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent dataEvent) {
        try {
            if (dataEvent.getDataType().equals("UDP_AC_GET_WIFI")) {
                hideProgress();
                //解析返回参数
                String ssid = WifiACHotspotBean.getInstance().getWiFi_SSID();
                // A stored SSID starting with "DTU:" is shown without that prefix, and the fixed
                // prefix label is made visible. Save always adds "DTU:" back, so the user edits
                // only the rest.
                if (ssid.startsWith("DTU:")) {
                    et_wifi_ssid.setText(ssid.substring("DTU:".length()));
                    tv_ssid_head.setVisibility(View.VISIBLE);
                } else {
                    et_wifi_ssid.setText(WifiACHotspotBean.getInstance().getWiFi_SSID());
                }
                method = WifiACHotspotBean.getInstance().getWiFi_EncryMode();
                // The password field is re-enabled first and disabled again only for mode "0", so
                // an earlier disabled state cannot stick. "1" sets the local_wifi_wap2 text, and
                // any other value sets the local_wifi_mix text.
                et_wifi_pwd.setEnabled(true);
                if (method.equals("0")) {
                    tv_encryption_method.setText(R.string.local_wifi_open);
                    et_wifi_pwd.setEnabled(false);
                } else if ("1".equals(method)) {
                    tv_encryption_method.setText(R.string.local_wifi_wap2);
                } else {
                    tv_encryption_method.setText(R.string.local_wifi_mix);
                }
                String pwd = WifiACHotspotBean.getInstance().getWiFi_Password();
                et_wifi_pwd.setText(pwd);
                String gotewayIP = initIP(WifiACHotspotBean.getInstance().getWiFi_IP());
                tv_wifi_gateway.setText(gotewayIP);
                String mask = initIP(WifiACHotspotBean.getInstance().getWiFi_Subnet_Mask());
                tv_subnet_mask.setText(mask);
            } else if (dataEvent.getDataType().equals("UDP_AC_WRITE_WIFI")) {
                hideProgress();
                String data = dataEvent.getData();
                // Success is judged only by whether the reply text starts with "0110".
                if (data.startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (dataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // On this screen a timeout only clears the progress indicator, with no toast.
                hideProgress();
            }

        } catch (Exception e) {
            // Errors while parsing a reply are logged and otherwise swallowed.
            AppLog.e(e.toString());
        }
    }

    /**
     * Caps a field at maxNum characters while the user types in it. The focus check leaves text
     * set from code, such as the loaded SSID, as it is. An over-long edit is cut to its first
     * maxNum characters, the cursor moves to the end, and the tip is shown; after a 30-character
     * paste into the SSID field, 28 remain. The setText call fires this watcher again, but the new
     * length equals maxNum, so it stops there.
     */
    private void edittextListener(final EditText finiteEdit, final int maxNum, final String string) {
        finiteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (finiteEdit.hasFocus()) {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        if (charSequence.length() > maxNum) {
                            CharSequence sequence = charSequence.toString().subSequence(0, maxNum);
                            finiteEdit.setText(sequence);
                            finiteEdit.setSelection(maxNum);
                            ToastUtils.showShort(string);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    //转换IP地址
    private String initIP(String hexIP) {
        // Same conversion as the diagnosis screen: each byte is read unsigned, printed in decimal
        // and joined with dots, and the trailing dot is removed. An empty array gives "".
        byte[] ips = WifiUtils.hexString2ByteArray(hexIP);
        int len = ips.length;
        String ip = "";
        for (int i = 0; i < len; i++) {
            ip = ip + Integer.valueOf(Integer.toHexString(ips[i] & 0xff), 16) + ".";
        }
        if (!TextUtils.isEmpty(ip) && ip.substring(ip.length() - 1).contains(".")) {
            ip = ip.substring(0, ip.length() - 1);
        }
        return ip;
    }

    /**
     * 选择加密方式
     */
    private void selectPwdMode() {
        //底部弹栏
        if (poupPwdMethod == null) {
            poupPwdMethod = new PoupAlarmTakeSelect(mContext);
        }
        // descriptionList is filled once in initViews. The popup's data and selection callback are
        // set again every time it opens.
        if (!descriptionList.isEmpty()) {
            poupPwdMethod.showAtLocation(tv_encryption_method, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            poupPwdMethod.setDescriptionData(descriptionList);
            poupPwdMethod.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {
                @Override
                public void descriptionCallback(String key, int position) {
                    // The picked position becomes the mode code, so picking OPEN at position 0
                    // sets "0" and disables the password field.
                    method = position + "";
                    et_wifi_pwd.setEnabled(true);
                    if (method.equals("0")) {
                        et_wifi_pwd.setEnabled(false);
                    }
                    tv_encryption_method.setText(descriptionList.get(position).getDescription());
                }
            });
        } else {
            ToastUtils.showShort(R.string.local_alarm_no_takedetail);
        }
    }

    /**
     * Nothing is written unless the user confirms. The confirm button shows progress, which the
     * handler hides on a UDP_AC_WRITE_WIFI or timeout event; cancel does nothing.
     */
    private void showAskDialog(final String data) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setPositiveButton(R.string.local_confirm, v -> {
                    showProgress();
                    WifiDataController.getInstance().writeAcWifiInfo(data);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    /**
     * Checks run in order: SSID present, mode chosen, and for any mode but "0" a password of at
     * least 8 characters. The first failure shows its tip and stops. The payload is the SSID
     * field, then the mode field, then the password field, each in hex. In open mode the password
     * is not checked but is still packed, so an empty one becomes 40 zeros.
     */
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        //保存wifi参数
        String ssid = et_wifi_ssid.getText().toString();
        String pwd = et_wifi_pwd.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        if (TextUtils.isEmpty(method)) {
            ToastUtils.showShort(R.string.local_wifi_set_method_tips);
            return;
        }
        if (!method.equals("0") && TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.local_wifi_set_pwd_tips);
            return;
        }
        if (!method.equals("0") && pwd.length() < 8) {
            ToastUtils.showShort(R.string.local_wifi_pwd_less);
            return;
        }
        // The SSID hex is right-padded with "0" to 64 digits. For "DTU:ab" giving 12 digits, 52
        // zeros are added.
        String ssidHex = WifiUtils.convertStringToHex("DTU:" + ssid);
        if (ssidHex.length() < 64) {
            int padCount = 64 - ssidHex.length();
            for (int i = 0; i < padCount; i++) {
                ssidHex = ssidHex + "0";
            }
        }
        // The decimal mode code is converted by BleUtils.tenTo16AddFourSize and placed between the
        // SSID and password fields.
        String methodHex = BleUtils.tenTo16AddFourSize(method);
        String pwdHex = WifiUtils.convertStringToHex(pwd);
        if (pwdHex.length() < 40) {
            int padCount = 40 - pwdHex.length();
            for (int i = 0; i < padCount; i++) {
                pwdHex = pwdHex + "0";
            }
        }
        String data = ssidHex + methodHex + pwdHex;
        //显示写参数弹窗
        showAskDialog(data);
    }

    @OnClick(R2.id.tv_encryption_method)
    public void onBind3Click(View view) {
        //选择加密方式
        selectPwdMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
