/*
 * Hosts a single settings fragment in the fragment_ble_set container, chosen by the integer page
 * code passed under the BLE_PAGE_CHANGE extra. launch writes that code, initViews reads it back
 * from the intent on a first start or from the saved state after recreation, and
 * onSaveInstanceState stores it again, so all three must use the same key. Back is also handled
 * differently on page 2, which returns to BleMainActivity instead of simply closing.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.fragment.BleAcBatteryParamFragment;
import com.norverio.localconnection.fragment.BleAcCharacteParamFragment;
import com.norverio.localconnection.fragment.BleAcComConfigFragment;
import com.norverio.localconnection.fragment.BleAcConParamFragment;
import com.norverio.localconnection.fragment.BleAcModeSetFragment;
import com.norverio.localconnection.fragment.BleAcPowerControlFragment;
import com.norverio.localconnection.fragment.BleAcProtectParamFragment;
import com.norverio.localconnection.fragment.BleAcTestFragment;
import com.norverio.localconnection.fragment.BleDeviceMaintainFragment;

public class BleACDeviceSetActivity extends BaseActivity {

    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;
    /**
     * Page code: 1, 2 and 4 to 10 map to fragments, and any other value closes the screen.
     */
    private int pageChange = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already shown, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        switch (pageChange) {
            case 1:
                //设备维护
                gotoFragment(new BleDeviceMaintainFragment());
                break;
            case 2:
                //连接参数
                gotoFragment(new BleAcConParamFragment());
                break;
            case 4:
                gotoFragment(new BleAcBatteryParamFragment());
                break;
            case 5:
                //保护参数
                gotoFragment(new BleAcProtectParamFragment());
                break;
            case 6:
                //交流特征参数
                gotoFragment(new BleAcCharacteParamFragment());
                break;
            case 7:
                //功率控制
                gotoFragment(new BleAcPowerControlFragment());
                break;
            case 8:
                //工作模式设置
                gotoFragment(new BleAcModeSetFragment());
                break;
            case 9:
                //交流盒子通讯设置
                gotoFragment(new BleAcComConfigFragment());
                break;
            case 10:
                gotoFragment(new BleAcTestFragment());
                break;
            // Covers 0 (the default when the extra is missing), 3 and anything out of range; for
            // example, launch(activity, 3) opens the screen and immediately finishes it.
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // Uses add rather than replace, so it relies on being called once per fresh activity.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so the page code survives recreation.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void launch(Activity activity, int pageChange) {
        Intent intent = new Intent(activity, BleACDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Only page 2 overrides Back: it opens BleMainActivity, finishes through mContext and
            // consumes the event. Other pages and repeated key events fall through to the default
            // handling.
            if (pageChange == 2) {
                //设置回主页
                startActivity(new Intent(BleACDeviceSetActivity.this, BleMainActivity.class));
                mContext.finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
