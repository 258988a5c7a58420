/*
 * Hosts one device-settings screen, chosen by an integer passed at launch, and shows the matching
 * fragment in the fragment_ble_set container. launch stores the number under the BLE_PAGE_CHANGE
 * extra. initViews reads it back from the intent on a fresh start, or from the saved state after
 * recreation; onSaveInstanceState writes it there. initData maps values 1 to 9 to a fragment, and
 * any other value closes the activity.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.fragment.WifiCharacteParamFragment;
import com.norverio.localconnection.fragment.WifiComConfigFragment;
import com.norverio.localconnection.fragment.WifiDeviceMaintainFragment;
import com.norverio.localconnection.fragment.WifiElectricMeterFragment;
import com.norverio.localconnection.fragment.WifiGridConParamFragment;
import com.norverio.localconnection.fragment.WifiModeSetFragment;
import com.norverio.localconnection.fragment.WifiPowerControlFragment;
import com.norverio.localconnection.fragment.WifiPowerParamFragment;
import com.norverio.localconnection.fragment.WifiProtectParamFragment;

/**
 * 设备设置
 */
public class WifiDeviceSetActivity extends BaseActivity {

    @BindView(R.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    /**
     * Page selector. The valid range is 1 to 9, and 0 is the default when no value was supplied.
     */
    private int pageChange;
    /**
     * Callers choose the screen here; for example, launch(activity, 3) opens
     * WifiPowerParamFragment.
     */
    public static void launch(Activity activity, int pageChange) {
        Intent intent = new Intent(activity, WifiDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation the Bundle holds the value saved in onSaveInstanceState, so that copy is
        // used instead of the launching intent.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        // After recreation the fragment manager restores the fragment it already held. A new
        // fragment is therefore added only when the container is empty; adding unconditionally
        // would stack a second fragment over the restored one.
        if (savedInstanceState == null
                || getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData() {
        // Each case builds a fresh fragment with no arguments. A value outside 1 to 9, such as the
        // default 0 from a missing extra, finishes the activity without showing anything.
        switch (pageChange){
            case 1://设备维护
                WifiDeviceMaintainFragment deviceMaintainFragment = new WifiDeviceMaintainFragment();
                gotoFragment(deviceMaintainFragment);
                break;
            case 2://电网连接参数设置
                WifiGridConParamFragment gridConParamFragment = new WifiGridConParamFragment();
                gotoFragment(gridConParamFragment);
                break;
            case 3://功率参数设置
                WifiPowerParamFragment powerParamFragment = new WifiPowerParamFragment();
                gotoFragment(powerParamFragment);
                break;
            case 4://保护参数设置
                WifiProtectParamFragment protectParamFragment = new WifiProtectParamFragment();
                gotoFragment(protectParamFragment);
                break;
            case 5://特性参数设置
                WifiCharacteParamFragment characteParamFragment = new WifiCharacteParamFragment();
                gotoFragment(characteParamFragment);
                break;
            case 6://功率控制
                WifiPowerControlFragment powerControlFragment = new WifiPowerControlFragment();
                gotoFragment(powerControlFragment);
                break;
            case 7://通讯配置
                WifiComConfigFragment comConfigFragment = new WifiComConfigFragment();
                gotoFragment(comConfigFragment);
                break;
            case 8://模式设置
                WifiModeSetFragment modeSetFragment = new WifiModeSetFragment();
                gotoFragment(modeSetFragment);
                break;
            case 9://电表反本参数配置
                WifiElectricMeterFragment electricMeterFragment = new WifiElectricMeterFragment();
                gotoFragment(electricMeterFragment);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Uses add rather than replace, because initData only runs when the container holds no
     * fragment. commit schedules the transaction, so the fragment appears after this call returns.
     */
    private void gotoFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_ble_set, fragment);
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keeps the page number across recreation; initViews reads it back under the same key.
        savedInstanceState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
