/*
 * Shows a single Bluetooth settings page chosen by an integer code passed to launch under the key
 * BLE_PAGE_CHANGE. On a fresh start initData maps the code to a new page and adds it to the
 * container, or finishes for an unknown code. After recreation the code comes from saved state and
 * the fragment manager restores the page itself. Back from the init page (code 2) opens
 * BleMainActivity instead of just returning, and an ExitBleEvent of mode 2 closes the screen.
 */
package com.norverio.localconnection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.fragment.BleAcBatterySetFragment;
import com.norverio.localconnection.ble.fragment.BleAcCharacterParamFragment;
import com.norverio.connection.ble.fragment.ac.BleAcCheckDeviceFragment;
import com.norverio.localconnection.ble.fragment.BleAcDRMSetFragment;
import com.norverio.connection.ble.fragment.ac.BleAcInitFragment;
import com.norverio.localconnection.ble.fragment.BleAcPowerControlFragment;
import com.norverio.localconnection.ble.fragment.BleAcProtectParamFragment;
import com.norverio.localconnection.ble.fragment.BleAcWattVarFragment;
import com.norverio.connection.ble.fragment.ac.BleAcWorkDaysFragment;
import com.norverio.localconnection.ble.fragment.BleCommonConfigFragment;
import com.norverio.connection.ble.fragment.maintain.BleDeviceMaintainFragment;
import com.norverio.connection.ble.fragment.selftest.BleSelfTestFragment;
import com.norverio.localconnection.ble.fragment.BleTestDataFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙 光伏设备设置
 */
public class BleAcDeviceSetActivity extends BaseActivity {

    /**
     * Container into which gotoFragment adds the selected page.
     */
    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    //Activity页面跳转: 1 设备维护, 2 初始化, 4 电池设置, 5 保护参数设置, 6 特性参数设置
    //7 有功功率控制, 8 工作时间设置, 9 恒功率设置, 10 DRM设置, 11 自检
    //13 单机自检, 14 无功功率, 88 测试记录
    private int pageChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    /**
     * Restored state takes precedence over the launch intent. Both use the "BLE_PAGE_CHANGE" key,
     * and a missing launch value reads as 0, which initData treats as unknown and finishes.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }

        EventBus.getDefault().register(this);

        // Only a fresh start adds a page; after recreation the restored page is already in the
        // container, and adding another would stack a second one on it.
        if (savedInstanceState == null) {
            initData();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) instanceof BleCommonConfigFragment) {
            // The restored page keeps its device type only in a field, which recreation resets.
            ((BleCommonConfigFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set)).setDeviceType(1);
        }
    }

    private void initData() {
        // Codes 3 and 12 and any code not listed reach default and close the screen. Example:
        // launch(activity, 8) adds a work-days page whose arguments carry mode_set_in = 1.
        switch (pageChange) {
            case 1:   //设备维护
                gotoFragment(new BleDeviceMaintainFragment());
                break;
            case 4:   //电池设置
                gotoFragment(new BleAcBatterySetFragment());
                break;
            case 5:   //保护参数设置
                gotoFragment(new BleAcProtectParamFragment());
                break;
            case 6:   //特性参数设置
                gotoFragment(new BleAcCharacterParamFragment());
                break;
            case 7:   //有功功率调节
                gotoFragment(new BleAcPowerControlFragment());
                break;
            case 8:   //工作时间设置
                // Arguments here and for code 11 are given only on this screen; BleAcInitActivity
                // builds these pages without them.
                BleAcWorkDaysFragment workDaysFragment = new BleAcWorkDaysFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("mode_set_in", 1);
                workDaysFragment.setArguments(bundle);
                gotoFragment(workDaysFragment);
                break;
            case 9:   //恒功率设置
                BleCommonConfigFragment configFragment = new BleCommonConfigFragment();
                // Set as a field before the add; initViews repeats this on the restored page after
                // recreation.
                configFragment.setDeviceType(1);
                gotoFragment(configFragment);
                break;
            case 10:   //DRM设置
                gotoFragment(new BleAcDRMSetFragment());
                break;
            case 11:   //自检
                BleAcCheckDeviceFragment checkDeviceFragment = new BleAcCheckDeviceFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("CHECK_DEVICE", 1);
                checkDeviceFragment.setArguments(bundle1);
                gotoFragment(checkDeviceFragment);
                break;
            case 2:   //初始化
                // The same init page that BleAcInitActivity shows as its first step, here shown on
                // its own.
                gotoFragment(new BleAcInitFragment());
                break;
            case 13:   //单机自检
                gotoFragment(new BleSelfTestFragment());
                break;
            case 14:
                gotoFragment(new BleAcWattVarFragment());
                break;
            case 88:  //测试记录
                gotoFragment(new BleTestDataFragment());
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // Uses add, not replace; it runs once per fresh start, so the container holds one page.
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the code across recreation; initViews reads it back from this bundle instead of
        // from the intent.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);

        super.onSaveInstanceState(outState);
    }

    /**
     * The page should be one of the codes listed above the pageChange field; any other makes the
     * screen close at once.
     */
    public static void launch(Activity mActivity, int page) {
        Intent intent = new Intent(mActivity, BleAcDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", page);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Only the init page overrides back: it starts BleMainActivity and finishes. Other
            // codes, and auto-repeats, fall through to the default handling.
            if (pageChange == 2) {
                Intent intent = new Intent(BleAcDeviceSetActivity.this, BleMainActivity.class);
                startActivity(intent);
                mContext.finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            // Mode 2 closes this screen straight away, with no dialog.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews.
        EventBus.getDefault().unregister(this);
    }
}
