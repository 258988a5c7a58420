/*
 * Shows a communication-settings screen. initView titles the page, sets the back icon and hides
 * the RS485 row, so the system-config row is the only entry left. A back tap finishes the host
 * activity, and a system-config tap opens NetComConfigActivity.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.activity.NetComConfigActivity;

/**
 * 通讯配置
 */
public class NetStoreComConfigFragment extends BaseFragment {

    @BindView(R2.id.iv_back)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.layout_rs485_set)
    LinearLayout layoutRs485Set;
    @BindView(R2.id.layout_sys_config)
    LinearLayout layoutSysConfig;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_com_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Hidden rather than removed, so the RS485 row stays bound but out of sight. No click
        // handler is attached to it here.
        layoutRs485Set.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_back)
    public void onBind1Click(View view) {
        // Finishes the activity held in mContext, which also tears down this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.layout_sys_config)
    public void onBind4Click(View view) {
        // Passes mContext as the launch context.
        NetComConfigActivity.launch(mContext);
    }
}
