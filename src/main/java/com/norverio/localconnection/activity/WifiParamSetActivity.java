/*
 * Edits the device hotspot's SSID, password and encryption mode. On start it sends
 * UDP_AC_GET_WIFI, and the matching WifiNotifyDataEvent fills the form from the WifiACHotspotBean
 * singleton, including the display-only gateway and subnet mask. The shared method field holds the
 * mode text from that reply or from the popup position and controls both the password field's
 * enabled state and the save checks. Save validates the input, packs SSID, mode and password into
 * one hex string, and asks for confirmation before calling writeAcWifiInfo. The UDP_AC_WRITE_WIFI
 * reply then produces a success or failure toast.
 */
package com.norverio.localconnection.activity;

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
import com.norverio.localconnection.api.response.AlarmDescriptionResponse;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiACHotspotBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.PoupAlarmTakeSelect;
import com.norverio.localconnection.widget.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
    @BindView(R2.id.tv_wifi_gateway)
    TextView tv_wifi_gateway;
    @BindView(R2.id.tv_subnet_mask)
    TextView tv_subnet_mask;
    @BindView(R2.id.tv_encryption_method)
    TextView tv_encryption_method;
    @BindView(R2.id.tv_ssid_head)
    TextView tv_ssid_head;

    /**
     * Empty until the reply or the popup sets it; save refuses an empty value, and "0" is the open
     * mode, which needs no password.
     */
    String method = "";
    /**
     * Built on first use and reused for later selections.
     */
    PoupAlarmTakeSelect poupPwdMethod;//选择加密方式
    UIHelper uiHelper;
    /**
     * Order matters: the selected popup index becomes method, so OPEN must stay at index 0 to
     * match the open-mode checks.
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
        tvTitle.setText(R.string.wifi_parameter_set);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // Limits of 28 and 20 characters. With the four-character "DTU:" prefix, the SSID reaches
        // 32 characters, which is 64 hex digits at two digits per character, the width save pads
        // to; 20 password characters likewise give 40.
        edittextListener(et_wifi_ssid, 28, mContext.getString(R.string.ssid_name_maxtips));
        edittextListener(et_wifi_pwd, 20, mContext.getString(R.string.ssid_pwd_maxtips));
        AlarmDescriptionResponse.Description description0 = new AlarmDescriptionResponse.Description();
        description0.setDescription("OPEN");

        AlarmDescriptionResponse.Description description1 = new AlarmDescriptionResponse.Description();
        description1.setDescription("WAP2");

        AlarmDescriptionResponse.Description description2 = new AlarmDescriptionResponse.Description();
        description2.setDescription("WAP2/MIX");
        descriptionList.add(description0);
        descriptionList.add(description1);
        descriptionList.add(description2);

        // Progress is hidden when the UDP_AC_GET_WIFI reply or TIME_OUT arrives.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_WIFI", "01038178001F");
    }


    /**
     * 接收到DTU返回的参数通知
     *
     * @param wifiNotifyDataEvent 接收到DTU返回的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_GET_WIFI")) {
                hideProgress();
                String ssidStr = WifiACHotspotBean.getInstance().getWiFi_SSID();
                // The prefix is shown separately in tv_ssid_head and stripped from the edit box,
                // e.g. "DTU:abc" shows "abc" in the edit box; save adds it back.
                if (ssidStr.startsWith("DTU:")){
                    et_wifi_ssid.setText(ssidStr.substring("DTU:".length()));
                    tv_ssid_head.setVisibility(View.VISIBLE);
                } else {
                    et_wifi_ssid.setText(WifiACHotspotBean.getInstance().getWiFi_SSID());
                }
                // Mode "0" disables the password field and "1" shows the WAP2 label; any other
                // value, including one outside 0 to 2, gets the mixed label.
                method=WifiACHotspotBean.getInstance().getWiFi_EncryMode();
                et_wifi_pwd.setEnabled(true);
                if (method.equals("0")){
                    tv_encryption_method.setText(R.string.wifi_open);
                    et_wifi_pwd.setEnabled(false);
                }else if ("1".equals(method)){
                    tv_encryption_method.setText(R.string.wifi_wap2);
                }  else {
                    tv_encryption_method.setText(R.string.wifi_mix);
                }

                String pwdStr = WifiACHotspotBean.getInstance().getWiFi_Password();
                et_wifi_pwd.setText(pwdStr);

                // Gateway and mask are only displayed; save does not send them.
                String gateWayIp = initIP(WifiACHotspotBean.getInstance().getWiFi_IP());
                tv_wifi_gateway.setText(gateWayIp);

                String subnetMask = initIP(WifiACHotspotBean.getInstance().getWiFi_Subnet_Mask());
                tv_subnet_mask.setText(subnetMask);

            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_WRITE_WIFI")) {
                hideProgress();
                // Success is judged only by whether the reply text starts with "0110".
                if (wifiNotifyDataEvent.getData().startsWith("0110")){
                    ToastUtils.showShort(R.string.alarm_set_success);
                }else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only clears progress here, with no toast.
                hideProgress();
            }
        }catch (Exception e){
            // Any exception is only logged, so the form keeps whatever was filled before it.
            AppLog.d(e.toString());
        }
    }



    /**
     * 限制EditText输入长度，超出时截断并提示
     */
    private void edittextListener(final EditText finiteEdit, final int num, final String hintStr) {
        // The check runs only while the field has focus, so text set while it lacks focus, such as
        // from the device reply, is not cut. Truncating calls setText, which fires onTextChanged
        // again with exactly num characters, so the cut does not repeat. For example, with num 28,
        // a typed 29th character cuts the text to 28, moves the cursor to the end and shows the
        // hint.
        finiteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (finiteEdit.hasFocus() && !TextUtils.isEmpty(s.toString())) {
                    if (s.length() > num) {
                        String str = s.toString().subSequence(0, num).toString();
                        finiteEdit.setText(str);
                        finiteEdit.setSelection(num);
                        ToastUtils.showShort(hintStr);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * 转换成地址格式
     */
    private String initIP(String ip) {
        byte[] ipByte = WifiUtils.hexString2ByteArray(ip);
        String ipStr = "";
        for (byte i : ipByte) {
            // Masking keeps bytes above 0x7F positive, so 0xFF shows as 255, not -1.
            int ipDec = (int) i & 0xff;
            String ipHex = Integer.toHexString(ipDec);
            ipStr = ipStr + Integer.valueOf(ipHex, 16) + ".";
        }
        if (!TextUtils.isEmpty(ipStr)) {
            String lastStr = ipStr.substring(ipStr.length() - 1);
            if (lastStr.contains(".")) {
                return ipStr.substring(0, ipStr.length() - 1);
            }
        }

        return ipStr;
    }

    /**
     * 选择模式
     */
    private void selectPwdMode() {
        // The popup is created once and reused, while the data and callback are set again each
        // time it opens.
        if (poupPwdMethod == null) {
            poupPwdMethod = new PoupAlarmTakeSelect(mContext);
        }
        if (!descriptionList.isEmpty()) {

            poupPwdMethod.showAtLocation(tv_encryption_method, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            poupPwdMethod.setDescriptionData(descriptionList);
            poupPwdMethod.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {
                @Override
                public void descriptionCallback(String description, int position) {
                    // The popup index becomes the mode text, so choosing WAP2 at index 1 sets "1"
                    // and index 0 disables the password field. The label then comes from
                    // descriptionList rather than from the string resources used on load.
                    method = position +"";
                    et_wifi_pwd.setEnabled(true);
                    if (method.equals("0")){
                        et_wifi_pwd.setEnabled(false);
                    }
                    tv_encryption_method.setText(descriptionList.get(position).getDescription());
                }
            });
        } else {
            ToastUtils.showShort(R.string.alarm_no_takedetail);
        }
    }

    private void showAskDialog(String value) {
        GoodAlertDialog dialog = new GoodAlertDialog(mContext);
        dialog.builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setPositiveButton(R.string.confirm, v -> {
                    // Progress and the write happen only on confirm, and the UDP_AC_WRITE_WIFI
                    // reply hides the progress; cancel does nothing.
                    showProgress();
                    WifiDataController.getInstance().writeAcWifiInfo(value);
                }).setNegativeButton(R.string.cancel, v -> {

        }).show();
    }

    /**
     * 返回
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    /**
     * 保存
     */
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {

        // Checks run in order and stop at the first failure: SSID present, mode chosen, then, for
        // any mode other than "0", a password of at least 8 characters.
        String ssid = et_wifi_ssid.getText().toString();
        String pwd = et_wifi_pwd.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.wifi_set_ssid_tips);
            return;
        }
        if (TextUtils.isEmpty(method)) {
            ToastUtils.showShort(R.string.wifi_set_method_tips);
            return;
        }
        if (!method.equals("0") &&  TextUtils.isEmpty(pwd) ) {
            ToastUtils.showShort(R.string.wifi_set_pwd_tips);
            return;
        }

        if (!method.equals("0") && pwd.length() < 8){
            ToastUtils.showShort(R.string.wifi_pwd_less);
            return;
        }

        // The prefix that was stripped for display on load is added back before conversion.
        String ssid_1 = "DTU:".concat(ssid);
        String result1 = WifiUtils.convertStringToHex(ssid_1);

        // Right-pads the SSID hex with '0' up to 64 digits, so a 12-digit result gets 52 zeros; a
        // result of 64 or more digits is left as is.
        if (result1.length() < 64) {
            int p = 64 - result1.length();
            for (int i = 0; i < p; i++) {
                result1 = result1 + "0";
            }
        }

        // The mode text is converted by BleUtils.tenTo16AddFourSize and placed between the SSID
        // and password fields.
        String result2 = BleUtils.tenTo16AddFourSize(method);
        String result3 = WifiUtils.convertStringToHex(pwd);
        // Pads the password hex to 40 digits in the same way, so a 16-digit result gets 24 zeros.
        // In open mode, an empty conversion result becomes 40 zeros.
        if (result3.length() < 40) {
            int p = 40 - result3.length();
            for (int i = 0; i < p; i++) {
                result3 = result3 + "0";
            }
        }
        // The payload order is SSID, mode, password, and it is sent only after the confirmation
        // dialog.
        String value = result1 + result2 + result3;
        showAskDialog(value);
    }

    /**
     * 选择加密方式
     */
    @OnClick(R2.id.tv_encryption_method)
    public void onBind3Click(View view) {
        selectPwdMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so a destroyed screen stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
