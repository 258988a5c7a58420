/*
 * Top-level communication-config screen. It sets its title and back icon, then works as a menu:
 * each of three entries starts its own activity, and the back icon closes the host via
 * mContext.finish(). Each entry is started on top without finishing this screen, so pressing back
 * in the opened activity returns here.
 */
package com.norverio.localconnection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.activity.WifiConfigSetActivity;
import com.norverio.localconnection.activity.WifiNetWorkDiagnosisActivity;
import com.norverio.localconnection.activity.WifiParamSetActivity;
import com.norverio.localconnection.base.BaseFragment;

public class WifiComConfigFragment extends BaseFragment {





  
   @BindView(R.id.iv_action_1)
   ImageView ivAction1;
   @BindView(R.id.tv_title)
   TextView tvTitle;


   @BindView(R.id.ll_network_dingosis)
   LinearLayout llNetworkDingosis;
   @BindView(R.id.ll_config_set)
   LinearLayout llConfigSet;

    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_com_config_lib;
    }

    
    @Override
    public void initView(Bundle savedInstanceState) {
		tvTitle.setText(R.string.remote_control_communication_config);
		ivAction1.setImageResource(R.drawable.ic_back);
    }

    /**
     * finish is called on mContext, the context held by BaseFragment, so the host closes rather
     * than only this fragment going away.
     */
    @OnClick({R.id.iv_action_1})
    public void onBind1Click(View view) {
       mContext.finish();

    }


    /**
     * layout_wifi_param has no bound field and is only a click target. This handler is the only
     * code that refers to it.
     */
    @OnClick({R.id.layout_wifi_param})
    public void onBind2Click(View view) {
        startActivity(new Intent(mContext, WifiParamSetActivity.class));

    }

    @OnClick({R.id.ll_network_dingosis})
    public void onBind3Click(View view) {

            startActivity(new Intent(mContext, WifiNetWorkDiagnosisActivity.class));


    }

    @OnClick({R.id.ll_config_set})
    public void onBind4Click(View view) {

        startActivity(new Intent(mContext, WifiConfigSetActivity.class));

    }


}
