/*
 * Shows a communication-settings menu whose entries open the RS485, system and APN setting
 * screens, plus a back icon that finishes the host. initView sets the title and shows or hides the
 * APN and system entries based on BleDataManager and BleManager state. setDeviceType stores the
 * value that is forwarded to the RS485 and system screens.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleApnSetActivity;
import com.norverio.localconnection.ble.activity.BleCommonR485SetActivity;
import com.norverio.localconnection.ble.activity.BleCommonSysSetActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;

public class BleCommonConfigFragment extends BaseFragment {
    /**
     * Stays 0 unless setDeviceType runs first; it is read when an entry is clicked, so a later
     * setDeviceType call still takes effect.
     */
    private int type;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.layout_apn_set)
    LinearLayout layoutApnSet;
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
        // The APN entry appears only when the stored device info reports isIf4G.
        if (BleDataManager.getInstance().getBleDeviceInfo().isIf4G()){
            layoutApnSet.setVisibility(View.VISIBLE);
        }else {
            layoutApnSet.setVisibility(View.GONE);
        }
        // The system entry is hidden when either condition holds, so bleType 1 hides it whatever
        // gotoType is.
        if (BleManager.getInstance().getBleType() == 1 || BleDataManager.getInstance().getGotoType() == 3){
            layoutSysConfig.setVisibility(View.GONE);
        }else {
            layoutSysConfig.setVisibility(View.VISIBLE);
        }
    }

    public void setDeviceType(int type){
        this.type=type;
        AppLog.d("type:"+type);
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        mContext.finish();
    }

    @OnClick(R2.id.layout_rs485_set)
    public void onBind2Click(View v) {
        BleCommonR485SetActivity.launch(mContext,type);
    }

    @OnClick(R2.id.layout_sys_config)
    public void onBind3Click(View v) {
        BleCommonSysSetActivity.launch(mContext,type);
    }

    @OnClick(R2.id.layout_apn_set)
    public void onBind4Click(View v) {
        // Unlike the other two entries, the APN screen is launched without type.
        BleApnSetActivity.launch(mContext);
    }
}
