/*
 * Host screen that shows one settings fragment inside the fragment_ble_set container, chosen by an
 * integer page code passed in the "BLE_PAGE_CHANGE" extra. The code is read from the intent on
 * first creation and from the saved state after recreation. onSaveInstanceState writes it back
 * under the same key. An unknown code closes the screen.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.fragment.WifiAcBatteryParamFragment;
import com.norverio.localconnection.fragment.WifiAcCharacteParamFragment;
import com.norverio.localconnection.fragment.WifiAcConParamFragment;
import com.norverio.localconnection.fragment.WifiAcModeSetFragment;
import com.norverio.localconnection.fragment.WifiAcPowerControlFragment;
import com.norverio.localconnection.fragment.WifiAcProtectParamFragment;
import com.norverio.localconnection.fragment.WifiComConfigFragment;
import com.norverio.localconnection.fragment.WifiDeviceMaintainFragment;

public class WifiAcDeviceSetActivity extends BaseActivity {

    @BindView(R.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    /**
     * Page code that selects the fragment. It is 0 when the extra is absent, which falls to the
     * default branch and finishes.
     */
    private int pageChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // For example, launch(activity, 4) makes this 4, which shows
            // WifiAcProtectParamFragment.
            pageChange = intent.getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        initData();
    }

    private void initData() {
        // Codes 3 and 9 have no case, so they finish the activity like any other unlisted value.
        switch (pageChange) {
            case 1:
                gotoFragment(new WifiDeviceMaintainFragment());
                break;
            case 2:
                gotoFragment(new WifiAcConParamFragment());
                break;
            case 4:
                gotoFragment(new WifiAcProtectParamFragment());
                break;
            case 5:
                gotoFragment(new WifiAcCharacteParamFragment());
                break;
            case 6:
                gotoFragment(new WifiAcPowerControlFragment());
                break;
            case 7:
                gotoFragment(new WifiComConfigFragment());
                break;
            case 8:
                gotoFragment(new WifiAcModeSetFragment());
                break;
            case 10:
                gotoFragment(new WifiAcBatteryParamFragment());
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // After recreation, the fragment manager restores the earlier fragment into the container,
        // so this check stops a second copy being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the value is in the bundle the system saves.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void launch(Activity activity, int pageChange) {
        Intent intent = new Intent(activity, WifiAcDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }
}
