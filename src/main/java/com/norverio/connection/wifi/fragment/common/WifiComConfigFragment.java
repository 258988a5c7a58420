/*
 * Shows a communication-configuration menu whose rows each open a settings or diagnosis activity.
 * initView sets the title and back icon, and it shows or hides the system-config row depending on
 * WifiDataController's goto type. The RS485 row picks a legacy or common settings screen by device
 * type code. The common screen receives the int stored by setDeviceType, so that call should come
 * before the row is tapped.
 */
package com.norverio.connection.wifi.fragment.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.localconnection.ble.activity.BleCommonR485SetActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.activity.WifiConfigSetActivity;
import com.norverio.localconnection.wifi.activity.WifiNetWorkDiagnosisActivity;
import com.norverio.localconnection.wifi.activity.WifiParamSetActivity;
import com.norverio.connection.wifi.fragment.grid.WifiGridR485SetActivity;

public class WifiComConfigFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_network_dingosis)
    LinearLayout llNetworkDingosis;
    @BindView(R.id.ll_config_set)
    LinearLayout llConfigSet;
    @BindView(R.id.layout_sys_config)
    LinearLayout layoutSysConfig;

    /**
     * Defaults to 0 until setDeviceType is called, and it is read only when launching the common
     * RS485 screen.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_com_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);

        // With a goto type of 3, the system-config row is hidden; with any other value it is
        // shown. Visibility is set explicitly in both branches, so the row's state does not depend
        // on the layout default.
        if (WifiDataController.getInstance().getGotoType() == 3 ) {
            layoutSysConfig.setVisibility(View.GONE);
        }else {
            layoutSysConfig.setVisibility(View.VISIBLE);
        }

    }

    public void setDeviceType(int type){
        this.type = type;
        AppLog.d("type:" + type);
    }

    @OnClick({R.id.iv_back})
    public void onBind0Click(View v) {
        // This finishes the hosting activity itself, not just the fragment.
        mContext.finish();
    }

    @OnClick({R.id.layout_wifi_param})
    public void onBind1Click(View v) {
        startActivity(new Intent(mContext, WifiParamSetActivity.class));
    }

    @OnClick({R.id.layout_rs485_set})
    public void onBind2Click(View v) {
        // old devices use the legacy RS485 settings page
        if (DeviceTypeUtil.isOldDevice(WifiDataController.getInstance().getDeviceTypeCode())) {
            startActivity(new Intent(mContext, WifiGridR485SetActivity.class));
        } else {
            // If setDeviceType was never called, the launch receives 0.
            BleCommonR485SetActivity.launch(mContext,type);
        }
    }

    @OnClick({R.id.layout_sys_config})
    public void onBind3Click(View v) {
        startActivity(new Intent(mContext, WifiConfigSetActivity.class));
    }


    @OnClick({R.id.ll_network_dingosis})
    public void onBind4Click(View v) {
        startActivity(new Intent(mContext, WifiNetWorkDiagnosisActivity.class));
    }
}
