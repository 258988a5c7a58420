/*
 * Shows the Wi-Fi communication configuration menu: a title bar with a back icon and rows that
 * each open a settings activity. initView hides the system-settings row when WifiDataController
 * reports goto type 3, so that row's activity can be opened only for other types.
 */
package com.norverio.localconnection.wifi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.activity.WifiConfigSetActivity;
import com.norverio.localconnection.wifi.activity.WifiNetWorkDiagnosisActivity;
import com.norverio.localconnection.wifi.activity.WifiParamSetActivity;

/**
 * WiFi直连-通信配置设置
 */
public class WifiComConfigFragment extends BaseFragment {

    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.layout_sysConfig)
    LinearLayout layoutSysConfig;
    @BindView(R2.id.ll_network_dingosis)
    LinearLayout llNetworkDingosis;
    @BindView(R2.id.ll_config_set)
    LinearLayout llConfigSet;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_com_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Goto type 3 hides the system configuration row; any other value shows it.
        if (WifiDataController.getInstance().getGotoType() == 3) {
            layoutSysConfig.setVisibility(View.GONE);
        } else {
            layoutSysConfig.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.iv_action1})
    public void onBind1Click(View view){
        // Back finishes the hosting activity, not just this fragment.
        mContext.finish();
    }

    /**
     * Bound by the numeric id given here rather than an R2 constant; a tap opens parameter
     * settings.
     */
    @OnClick({2491})
    public void onBind2Click(View view){    // 参数设置
        startActivity(new Intent(mContext, WifiParamSetActivity.class));
    }

    @OnClick({R2.id.layout_sysConfig})
    public void onBind4Click(View view){    // 系统设置
        startActivity(new Intent(mContext, WifiConfigSetActivity.class));
    }

    /**
     * Opens the network diagnosis activity on top of the current one.
     */
    @OnClick({R2.id.ll_network_dingosis})
    public void onBind3Click(View view){    // 网络诊断
        startActivity(new Intent(mContext, WifiNetWorkDiagnosisActivity.class));
    }
}
