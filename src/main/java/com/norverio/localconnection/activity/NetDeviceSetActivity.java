/*
 * Shows one settings page for a cloud-connected device, chosen by two values passed to launch: a
 * device type string and a page number. On first creation, initViews reads the type, serial and
 * page from the intent. initData then picks the Grid, Store or Ac branch by type, and that
 * branch's switch either adds the matching fragment to the fragment_ble_set container or finishes
 * the activity for a page it has no fragment for. On re-creation the three values come back from
 * the bundle written by onSaveInstanceState, and no fragment is added again. The page numbers line
 * up with the menu item ids built in NetMainActivity.setList.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.fragment.NetAcBatteryFragment;
import com.norverio.localconnection.fragment.NetAcCharacteParamFragment;
import com.norverio.localconnection.fragment.NetAcComConfigFragment;
import com.norverio.localconnection.fragment.NetAcConParamFragment;
import com.norverio.localconnection.fragment.NetAcModeSetFragment;
import com.norverio.localconnection.fragment.NetAcPowerControlFragment;
import com.norverio.localconnection.fragment.NetAcProtectParamFragment;
import com.norverio.localconnection.fragment.NetGridCharacteParamFragment;
import com.norverio.localconnection.fragment.NetGridComConfigFragment;
import com.norverio.localconnection.fragment.NetGridConParamFragment;
import com.norverio.localconnection.fragment.NetGridPowerControlFragment;
import com.norverio.localconnection.fragment.NetGridPowerParamFragment;
import com.norverio.localconnection.fragment.NetGridProtectParamFragment;
import com.norverio.localconnection.fragment.NetStoreBatteryFragment;
import com.norverio.localconnection.fragment.NetStoreCharacteParamFragment;
import com.norverio.localconnection.fragment.NetStoreComConfigFragment;
import com.norverio.localconnection.fragment.NetStoreConParamFragment;
import com.norverio.localconnection.fragment.NetStoreModeSetFragment;
import com.norverio.localconnection.fragment.NetStorePowerControlFragment;
import com.norverio.localconnection.fragment.NetStoreProtectParamFragment;

public class NetDeviceSetActivity extends BaseActivity {
    /**
     * Container that gotoFragment adds the page fragment into.
     */
    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentNetSet;

    /**
     * Page number that selects the fragment. It is 0 when the extra is absent, which reaches the
     * default case and finishes the activity in every device branch.
     */
    private int pageChange;
    private String cloudDeviceSn;
    /**
     * Type code compared as a string in initData: "0", "1" and "3" select the Grid, Store and Ac
     * fragment families.
     */
    private String cloudDeviceType;

    /**
     * Each field holds the fragment created for its page. At most one of all these fields is
     * assigned per creation, since only one branch and one case run.
     */
    private NetGridConParamFragment netGridConParamFragment;
    private NetGridPowerParamFragment netGridPowerParamFragment;
    private NetGridProtectParamFragment netGridProtectParamFragment;
    private NetGridCharacteParamFragment netGridCharacteParamFragment;
    private NetGridPowerControlFragment netGridPowerControlFragment;
    private NetGridComConfigFragment netGridComConfigFragment;

    private NetAcConParamFragment netAcConParamFragment;
    private NetAcBatteryFragment netAcBatteryFragment;
    private NetAcProtectParamFragment netAcProtectParamFragment;
    private NetAcCharacteParamFragment netAcCharacteParamFragment;
    private NetAcPowerControlFragment netAcPowerControlFragment;
    private NetAcModeSetFragment netAcModeSetFragment;
    private NetAcComConfigFragment netAcComConfigFragment;

    private NetStoreConParamFragment netStoreConParamFragment;
    private NetStoreBatteryFragment netStoreBatteryFragment;
    private NetStoreProtectParamFragment netStoreProtectParamFragment;
    private NetStoreCharacteParamFragment netStoreCharacteParamFragment;
    private NetStorePowerControlFragment netStorePowerControlFragment;
    private NetStoreModeSetFragment netStoreModeSetFragment;
    private NetStoreComConfigFragment netStoreComConfigFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fresh start reads the extras put by launch, and a restart reads the bundle from
        // onSaveInstanceState. There the serial and type were stored with putSerializable, but
        // they are Strings, so getString returns them.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
        }
        // Fragments are added only on first creation. After re-creation the fragment manager
        // restores the one added earlier, and adding again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        // Calls equals on the type, so it must not be null. Any type other than "0", "1" or "3"
        // adds nothing and leaves the activity open on an empty container.
        if (cloudDeviceType.equals("0")) {
            gotoGridDevice();
        } else if (cloudDeviceType.equals("1")) {
            gotoStoreDevice();
        } else if (cloudDeviceType.equals("3")) {
            gotoAcDevice();
        }
    }

    private void gotoGridDevice() {
        // Grid pages exist for 2, 3, 5, 6, 7 and 9. Page 1 adds nothing but keeps the activity
        // open, while any other number, such as 4 or 8, finishes it at once.
        switch (pageChange) {
            case 1:
                break;
            case 2:
                netGridConParamFragment = new NetGridConParamFragment();
                gotoFragment(netGridConParamFragment);
                break;
            case 3:
                netGridPowerParamFragment = new NetGridPowerParamFragment();
                gotoFragment(netGridPowerParamFragment);
                break;
            case 5:
                netGridProtectParamFragment = new NetGridProtectParamFragment();
                gotoFragment(netGridProtectParamFragment);
                break;
            case 6:
                netGridCharacteParamFragment = new NetGridCharacteParamFragment();
                gotoFragment(netGridCharacteParamFragment);
                break;
            case 7:
                netGridPowerControlFragment = new NetGridPowerControlFragment();
                gotoFragment(netGridPowerControlFragment);
                break;
            case 9:
                netGridComConfigFragment = new NetGridComConfigFragment();
                gotoFragment(netGridComConfigFragment);
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoStoreDevice() {
        // Store pages cover 2 and 4 through 9, with no page 3. For example, page 5 adds
        // NetStoreProtectParamFragment, while page 3 or 0 reaches default and finishes.
        switch (pageChange) {
            case 1:
                break;
            case 2:
                netStoreConParamFragment = new NetStoreConParamFragment();
                gotoFragment(netStoreConParamFragment);
                break;
            case 4:
                netStoreBatteryFragment = new NetStoreBatteryFragment();
                gotoFragment(netStoreBatteryFragment);
                break;
            case 5:
                netStoreProtectParamFragment = new NetStoreProtectParamFragment();
                gotoFragment(netStoreProtectParamFragment);
                break;
            case 6:
                netStoreCharacteParamFragment = new NetStoreCharacteParamFragment();
                gotoFragment(netStoreCharacteParamFragment);
                break;
            case 7:
                netStorePowerControlFragment = new NetStorePowerControlFragment();
                gotoFragment(netStorePowerControlFragment);
                break;
            case 8:
                netStoreModeSetFragment = new NetStoreModeSetFragment();
                gotoFragment(netStoreModeSetFragment);
                break;
            case 9:
                netStoreComConfigFragment = new NetStoreComConfigFragment();
                gotoFragment(netStoreComConfigFragment);
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoAcDevice() {
        // Same page numbers as gotoStoreDevice, 2 and 4 to 9, but with the Ac fragments. Page 1
        // again leaves the container empty.
        switch (pageChange) {
            case 1:
                break;
            case 2:
                netAcConParamFragment = new NetAcConParamFragment();
                gotoFragment(netAcConParamFragment);
                break;
            case 4:
                netAcBatteryFragment = new NetAcBatteryFragment();
                gotoFragment(netAcBatteryFragment);
                break;
            case 5:
                netAcProtectParamFragment = new NetAcProtectParamFragment();
                gotoFragment(netAcProtectParamFragment);
                break;
            case 6:
                netAcCharacteParamFragment = new NetAcCharacteParamFragment();
                gotoFragment(netAcCharacteParamFragment);
                break;
            case 7:
                netAcPowerControlFragment = new NetAcPowerControlFragment();
                gotoFragment(netAcPowerControlFragment);
                break;
            case 8:
                netAcModeSetFragment = new NetAcModeSetFragment();
                gotoFragment(netAcModeSetFragment);
                break;
            case 9:
                netAcComConfigFragment = new NetAcComConfigFragment();
                gotoFragment(netAcComConfigFragment);
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // Uses add rather than replace, so it relies on being called at most once per creation.
        // commit only schedules the transaction, so the fragment is attached after this method
        // returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_ble_set, fragment)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in initViews, so a restored activity gets back the same page,
        // serial and type.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putSerializable("CloudDeviceType", cloudDeviceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Starts this activity with the three extras initViews expects. The type must be one of the
     * codes handled in initData and the page one of the numbers in that branch, otherwise the
     * screen stays empty or closes.
     */
    public static void launch(Activity activity, int pageChange, String cloudDeviceSn, String cloudDeviceType) {
        Intent intent = new Intent(activity, NetDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        activity.startActivity(intent);
    }
}
