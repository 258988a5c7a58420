/*
 * Hosts a single device-settings fragment chosen by the integer extra "BLE_PAGE_CHANGE". The code
 * comes from the launch intent on first creation and from saved state after recreation, and
 * onSaveInstanceState stores it again each time. initData maps the code to a new fragment, and
 * gotoFragment adds that fragment only while the container is empty. A code with no matching case
 * closes the activity.
 */
package com.norverio.localconnection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;
import com.norverio.localconnection.wifi.fragment.WifiDeviceMaintainFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreBatteryParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreCharacteParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreConParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreModeSetFragment;
import com.norverio.localconnection.wifi.fragment.WifiStorePowerControlFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreProtectParamFragment;

public class WifiStoreDeviceSetActivity extends BaseActivity {

    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    /**
     * Stays at 0 when the launch intent has no extra, and 0 matches no case in initData.
     */
    private int pageChange; //页面的子页面控制

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // After recreation the saved code is used in place of the intent, so the same page is
        // chosen again.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        AppLog.d("pageChange:" + pageChange);

        initData();
    }

    /**
     * Cases 1, 2, 4, 5, 6, 7, 8 and 10 each open a fragment. Codes such as 0, 3 and 9 reach the
     * default branch. A new fragment is built even after recreation, but gotoFragment discards it
     * if one was restored.
     */
    private void initData() {
        //页面的子页面控制
        switch (pageChange) {
            case 2:
                //并网点设置
                gotoFragment(new WifiStoreConParamFragment());
                break;
            case 4:
                //保护点设置
                gotoFragment(new WifiStoreProtectParamFragment());
                break;
            case 5:
                //特性参数设置
                gotoFragment(new WifiStoreCharacteParamFragment());
                break;
            case 6:
                //功率调节
                gotoFragment(new WifiStorePowerControlFragment());
                break;
            case 7:
                //通信配置
                gotoFragment(new WifiComConfigFragment());
                break;
            case 8:
                //设置工作模式
                gotoFragment(new WifiStoreModeSetFragment());
                break;
            case 1:
                //设备维护页面
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            case 10:
                //电池充放电参数设置
                gotoFragment(new WifiStoreBatteryParamFragment());
                break;
            // finish runs during initViews, so a launch with no code or an unknown code shows
            // nothing.
            default:
                finish();
                break;
        }
    }

    /**
     * Nothing is added while fragment_ble_set already holds a fragment, such as one restored after
     * recreation.
     */
    private void gotoFragment(Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The code is written before super so it is part of the saved bundle that initViews reads
        // after recreation.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 调用页面入口
     * 通过不同参数来控制界面
     * @param activity
     * @param page
     */
    public static void launch(Activity activity, int page) {
        // page is passed on unchanged; its value picks the fragment in initData.
        Intent intent = new Intent(activity, WifiStoreDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", page);
        activity.startActivity(intent);
    }
}
