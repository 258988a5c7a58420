/*
 * Hosts a single settings fragment, chosen by an integer page code passed in the launching Intent.
 * launch stores the code under the "BLE_PAGE_CHANGE" key. initViews reads it back from the saved
 * state if there is one, otherwise from the Intent. initData then maps the code to a fragment, and
 * gotoFragment adds it to the frame container. onSaveInstanceState writes the code under the same
 * key, so a recreated activity picks the same page.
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
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.fragment.WifiComConfigFragment;
import com.norverio.localconnection.fragment.WifiDeviceMaintainFragment;
import com.norverio.localconnection.fragment.WifiStoreBatteryParamFragment;
import com.norverio.localconnection.fragment.WifiStoreCharacteParamFragment;
import com.norverio.localconnection.fragment.WifiStoreConParamFragment;
import com.norverio.localconnection.fragment.WifiStoreModeSetFragment;
import com.norverio.localconnection.fragment.WifiStorePowerControlFragment;
import com.norverio.localconnection.fragment.WifiStoreProtectParamFragment;
import com.norverio.localconnection.utils.AppLog;

public class WifiStoreDeviceSetActivity extends BaseActivity {
    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    /**
     * Page code that selects the fragment. It defaults to 0 when the extra or saved value is
     * absent.
     */
    private int pageChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, WifiStoreDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", type);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means a first start, so the code comes from the Intent. For example,
        // launch(activity, 2) gives pageChange 2 and opens WifiStoreConParamFragment.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        AppLog.d("pageChange:" + pageChange);
        initData();
    }

    private void initData() {
        switch (pageChange) {
            case 1://逆变器维护
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            case 2://并网参数
                gotoFragment(new WifiStoreConParamFragment());
                break;
            case 4://逆变器保护参数
                gotoFragment(new WifiStoreProtectParamFragment());
                break;
            case 5://特征参数
                gotoFragment(new WifiStoreCharacteParamFragment());
                break;
            case 6://功率控制
                gotoFragment(new WifiStorePowerControlFragment());
                break;
            case 7://通讯配置
                gotoFragment(new WifiComConfigFragment());
                break;
            case 8:/*运行模式设置*/
                gotoFragment(new WifiStoreModeSetFragment());
                break;
            case 10:/*电池参数*/
                gotoFragment(new WifiStoreBatteryParamFragment());
                break;
            // Any code other than 1, 2, 4, 5, 6, 7, 8 or 10 closes the activity without adding a
            // fragment. This includes 3, 9 and the default 0.
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the earlier fragment into this container.
        // This check stops a fresh instance from being stacked on top of it, and the newly built
        // fragment is discarded.
        if (fragmentManager.findFragmentById(R.id.fragment_ble_set) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one initViews reads, or a recreated activity would see 0 and
        // finish.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
