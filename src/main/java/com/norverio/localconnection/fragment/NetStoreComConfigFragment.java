/*
 * Shows a communication configuration screen: it supplies its layout id, sets the title and back
 * icon, and hides the RS485 settings row. Of its two click handlers, back calls finish on mContext
 * and the system config row launches NetComConfigActivity. Its @BindView fields and @OnClick
 * methods are filled and wired by NetStoreComConfigFragment_ViewBinding.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.activity.NetComConfigActivity;
import com.norverio.localconnection.base.BaseFragment;

public class NetStoreComConfigFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;

    @BindView(R.id.layout_rs485_set)
    LinearLayout layoutRs485Set;
    @BindView(R.id.layout_sys_config)
    LinearLayout layoutSysConfig;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_com_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);

        // Hidden on every initView call; nothing in this class makes it visible again.
        layoutRs485Set.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.layout_sys_config)
    public void onBind4Click(View view) {
        NetComConfigActivity.launch(mContext);
    }
}
