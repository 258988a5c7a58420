/*
 * Hosts a single device-settings fragment in one container and picks it from an integer page code
 * passed in the "BLE_PAGE_CHANGE" extra. The code is saved across recreation, and a new fragment
 * is added only when none was restored into the container. Codes 1 to 10 each map to one fragment;
 * code 11 picks between two fragments by the device type from WifiDataController. Any other code
 * closes the activity straight away. For code 11 the back key is taken over and turned into a
 * WattEvent broadcast on the default EventBus.
 */
package com.norverio.localconnection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.bean.WattEvent;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;
import com.norverio.localconnection.wifi.fragment.WifiDeviceMaintainFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridCharacteParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridElectricMeterFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridInitFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridModeSetFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridPowerControlFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridPowerParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridProtectParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridSelfTestFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridWattVarFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridWattVarSetFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @Des 设备设置页面
 */
public class WifiDeviceSetActivity extends BaseActivity {
    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    /**
     * Page code chosen by the caller; 1 to 11 show a page, any other value ends in finish().
     */
    private int pageChange;

    /**
     * A code outside 1 to 11 still starts the activity, which then closes itself during initViews.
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
        // On a fresh start the code comes from the launch intent; after recreation the saved
        // bundle wins, with 0 (which finishes) as the default in both cases.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        // Example: after a rotation the fragment manager has already restored the page into
        // fragment_ble_set, so the lookup is non-null and initData is skipped. Without this check
        // a second copy of the fragment would be stacked on top.
        if (savedInstanceState == null
                || getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData() {
        switch (pageChange) {
            case 1:
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            case 2:
                gotoFragment(new WifiGridInitFragment());
                break;
            case 3:
                gotoFragment(new WifiGridPowerParamFragment());
                break;
            case 4:
                gotoFragment(new WifiGridProtectParamFragment());
                break;
            case 5:
                gotoFragment(new WifiGridCharacteParamFragment());
                break;
            case 6://功率指令设置
                gotoFragment(new WifiGridPowerControlFragment());
                break;
            case 7://通信设置
                gotoFragment(new WifiComConfigFragment());
                break;
            case 8://模式设置
                gotoFragment(new WifiGridModeSetFragment());
                break;
            case 9://电表设置
                gotoFragment(new WifiGridElectricMeterFragment());
                break;
            case 10://自检设置
                gotoFragment(new WifiGridSelfTestFragment());
                break;
            case 11://有功无功功率设置
                // Example: device type 2 shows WifiGridWattVarSetFragment, type 3 shows
                // WifiGridWattVarFragment, and any other type finishes the activity without
                // showing a page.
                if (WifiDataController.getInstance().getDeviceType() == 2) {
                    gotoFragment(new WifiGridWattVarSetFragment());
                } else if (WifiDataController.getInstance().getDeviceType() == 3) {
                    gotoFragment(new WifiGridWattVarFragment());
                } else {
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment bleBaseFragment) {
        // Uses add rather than replace, which relies on the container being empty, as initViews
        // ensures; commit() applies the transaction asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, bleBaseFragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the code is in the bundle that initViews reads back after
        // recreation.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled; auto-repeat events go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            switch (pageChange) {
                // Example: with pageChange 11 a back press posts a WattEvent and returns true, so
                // the default back handling is skipped and this method does not close the
                // activity; every other code falls through to super.
                case 11:
                    EventBus.getDefault().post(new WattEvent());
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
