/*
 * Shows a remote control communication configuration screen with a back action and a row that
 * opens NetComConfigActivity. Butter Knife fills the annotated fields from the layout named by
 * getLayoutId. initView reads tvTitle and ivAction1, so it relies on those fields having been
 * bound first.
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
import com.norverio.localconnection.R2;
import com.norverio.localconnection.activity.NetComConfigActivity;
import com.norverio.localconnection.base.BaseFragment;

public class NetAcComConfigFragment extends BaseFragment {
    /**
     * The annotations use R2 ids because Butter Knife needs constant values inside annotations.
     * The binding class looks up the same views through R ids.
     */
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.layout_rs485_set)
    LinearLayout layoutRs485Set;
    @BindView(R2.id.layout_sys_config)
    LinearLayout layoutSysConfig;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_com_config_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);
    }

    /**
     * Mapped to ivAction1, the view that initView gives the back icon.
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Finishes the hosting screen held in mContext rather than only removing this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.layout_sys_config)
    public void onBind4Click(View view) {
        NetComConfigActivity.launch(mContext);
    }
}
