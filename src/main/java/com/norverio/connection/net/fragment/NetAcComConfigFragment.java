/*
 * Shows the communication configuration menu. The layout supplies a back icon, a title and menu
 * rows, which are injected into the annotated fields. The back icon finishes mContext and the
 * system configuration row opens NetComConfigActivity.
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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.activity.NetComConfigActivity;

public class NetAcComConfigFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_rs485_set)
    LinearLayout layoutRs485Set;
    @BindView(R.id.layout_sys_config)
    LinearLayout layoutSysConfig;


    @Override
    public int getLayoutId() {
        // Each @BindView above is required, so this layout must contain every one of those ids or
        // binding throws.
        return R.layout.fragment_com_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //返回标题文字
        tvTitle.setText(R.string.local_remote_control_communication_config);
        // Both setters use injected fields, which stay null until the views are bound, so binding
        // has to happen before initView runs.
        ivAction1.setImageResource(R.drawable.ic_back);
    }

    @OnClick({R.id.iv_back})
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick({R.id.layout_sys_config})
    public void onBind4Click(View view) {
        //系统配置界面
        NetComConfigActivity.launch(mContext);
    }

}
