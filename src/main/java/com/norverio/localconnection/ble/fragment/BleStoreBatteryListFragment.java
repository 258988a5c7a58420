/*
 * Shows a two-entry battery-settings menu with a back arrow and a title set in initView. Clicking
 * the brand entry or the parameter entry asks the hosting BleStoreBatterySetActivity to switch to
 * page 1 or page 2. The back arrow finishes the hosting context. The host must be passed in
 * through showData first, or the two entry clicks do nothing.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.activity.BleStoreBatterySetActivity;
import com.norverio.localconnection.common.base.BaseFragment;

public class BleStoreBatteryListFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.tv_battery_brand)
    TextView tvBatteryBrand;
    @BindView(R2.id.tv_battery_params_set)
    TextView tvBatteryParamsSet;

    /**
     * Host used for page switching; it stays null until showData is called.
     */
    private BleStoreBatterySetActivity bleStoreBatterySetActivity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_battery_list_lib;
    }

    public void showData(BleStoreBatterySetActivity bleStoreBatterySetActivity) {
        this.bleStoreBatterySetActivity = bleStoreBatterySetActivity;
    }

    @Override
    public void initView(Bundle bundle) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_cloud_expert_battery_set);
    }

    /**
     * Back is handled first and returns, so the page switches below run only for the two menu
     * entries.
     */
    @OnClick({R2.id.iv_action_1, R2.id.tv_battery_brand, R2.id.tv_battery_params_set})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_action_1) {
            mContext.finish();
            return;
        }
        if (id == R.id.tv_battery_brand) {
            if (bleStoreBatterySetActivity != null) {
                bleStoreBatterySetActivity.changePage(1);
            }
        } else if (id == R.id.tv_battery_params_set) {
            if (bleStoreBatterySetActivity != null) {
                bleStoreBatterySetActivity.changePage(2);
            }
        }
    }
}
