/*
 * Opens one settings page for a connected device, chosen by an integer page code passed in the
 * launch intent. initViews reads the code from the intent on a fresh start, or from the saved
 * state after recreation. initData then maps the code to a fragment and adds it to a single
 * container, and codes without a page close the activity. onSaveInstanceState stores the code
 * under the same key so the choice survives recreation, and launch is the entry point other
 * screens call with a code.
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
import com.norverio.localconnection.wifi.fragment.WifiAcBatteryParamFragment;
import com.norverio.connection.wifi.fragment.common.WifiComConfigFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcCharacteParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcConParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcModeSetFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcPowerControlFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcProtectParamFragment;
import com.norverio.localconnection.wifi.fragment.WifiDeviceMaintainFragment;

public class WifiAcDeviceSetActivity extends BaseActivity {
    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;
    /**
     * Page code read under the "BLE_PAGE_CHANGE" key; it selects which fragment initData shows,
     * and 0 is the fallback when the key is absent.
     */
    private int pageChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the code comes from the launching intent; after
        // recreation the saved value is used instead.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }
        initData();
    }

    private void initData() {

        // Each case creates a new fragment instance, but gotoFragment drops it if the container
        // already holds one, so a restored fragment is kept.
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
            // Codes with no page here, for example 0, 3 or 9, end the activity immediately.
            default:
                finish();
                break;
        }
    }

    /**
     * Uses add, not replace, into the fragment_ble_set container. Nothing is added while a
     * fragment, such as one restored after recreation, is already there.
     */
    private void gotoFragment(Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_ble_set, fragment)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key initViews reads, so a recreated activity shows the same page.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The page code goes into the intent extra read in initViews; WifiAcMainActivity passes 2,
     * which opens WifiAcConParamFragment.
     */
    public static void launch(Activity activity, int pageChange) {

        Intent intent = new Intent(activity, WifiAcDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        activity.startActivity(intent);
    }
}
