/*
 * Opens one remote settings page for a cloud device as a fragment. launch passes a page number,
 * the device SN and the device type; initViews reads them from the intent or saved state, and
 * initData picks a device family by type, then a fragment by page number. Each family method adds
 * at most one fragment to the fragment_ble_set container: page 1 adds nothing and stays open, and
 * any page missing from that family's switch closes the activity. The fragment is added only on
 * first creation, because after recreation the fragment manager restores the one already added.
 */
package com.norverio.localconnection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.net.fragment.NetAcBatteryFragment;
import com.norverio.localconnection.net.fragment.NetAcCharacteParamFragment;
import com.norverio.connection.net.fragment.NetAcComConfigFragment;
import com.norverio.localconnection.fragment.NetAcConParamFragment;
import com.norverio.localconnection.net.fragment.NetAcModeSetFragment;
import com.norverio.localconnection.net.fragment.NetAcPowerControlFragment;
import com.norverio.localconnection.net.fragment.NetAcProtectParamFragment;
import com.norverio.localconnection.net.fragment.NetGridCharacteParamFragment;
import com.norverio.connection.net.fragment.NetGridComConfigFragment;
import com.norverio.localconnection.net.fragment.NetGridConParamFragment;
import com.norverio.localconnection.net.fragment.NetGridPowerControlFragment;
import com.norverio.localconnection.net.fragment.NetGridPowerParamFragment;
import com.norverio.localconnection.net.fragment.NetGridProtectParamFragment;
import com.norverio.localconnection.net.fragment.NetStoreBatteryFragment;
import com.norverio.localconnection.net.fragment.NetStoreCharacteParamFragment;
import com.norverio.connection.net.fragment.NetStoreComConfigFragment;
import com.norverio.localconnection.net.fragment.NetStoreConParamFragment;
import com.norverio.localconnection.net.fragment.NetStoreModeSetFragment;
import com.norverio.localconnection.net.fragment.NetStorePowerControlFragment;
import com.norverio.localconnection.net.fragment.NetStoreProtectParamFragment;

public class NetDeviceSetActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    /**
     * Filled by the ButterKnife binding class; pages go into this container through its id.
     */
    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentNetSet;

    /**
     * One field per page; only the branch taken in a family method assigns one, so at most one of
     * these is non-null per activity instance.
     */
    private NetAcBatteryFragment netAcBatteryFragment;
    private NetAcCharacteParamFragment netAcCharacteParamFragment;
    private NetAcComConfigFragment netAcComConfigFragment;
    private NetAcConParamFragment netAcConParamFragment;
    private NetAcModeSetFragment netAcModeSetFragment;
    private NetAcPowerControlFragment netAcPowerControlFragment;
    private NetAcProtectParamFragment netAcProtectParamFragment;
    private NetGridCharacteParamFragment netGridCharacteParamFragment;
    private NetGridComConfigFragment netGridComConfigFragment;
    private NetGridConParamFragment netGridConParamFragment;
    private NetGridPowerControlFragment netGridPowerControlFragment;
    private NetGridPowerParamFragment netGridPowerParamFragment;
    private NetGridProtectParamFragment netGridProtectParamFragment;
    private NetStoreBatteryFragment netStoreBatteryFragment;
    private NetStoreCharacteParamFragment netStoreCharacteParamFragment;
    private NetStoreComConfigFragment netStoreComConfigFragment;
    private NetStoreConParamFragment netStoreConParamFragment;
    private NetStoreModeSetFragment netStoreModeSetFragment;
    private NetStorePowerControlFragment netStorePowerControlFragment;
    private NetStoreProtectParamFragment netStoreProtectParamFragment;
    /**
     * 0 when the extra is absent, and every family switch sends 0 to its default branch, which
     * finishes.
     */
    private int pageChange;
    private String cloudDeviceSn;
    private String cloudDeviceType;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            // Read back with default 0, matching the intent path.
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
        }
        // Adding the page again after recreation would stack a second copy over the fragment the
        // manager restores.
        if (savedInstanceState == null) {
            initData();
        }
    }

    private void initData() {
        // cloudDeviceType must be non-null here. "1" opens the storage pages, "3" the AC-coupled
        // ones. Any other type adds no page and does not finish, leaving the container empty.
        if (cloudDeviceType.equals("0")) {
            gotoGridDevice();
        } else if (cloudDeviceType.equals("1")) {
            gotoStoreDevice();
        } else if (cloudDeviceType.equals("3")) {
            gotoAcDevice();
        }
    }


    /**
     * Grid devices offer pages 2, 3, 5, 6, 7 and 9. Pages 4 and 8 are missing, so page 8 for a
     * grid device closes the screen at once. Page 1 neither adds a fragment nor finishes.
     */
    private void gotoGridDevice() {
        switch (pageChange) {
            case 1:
                break;
            case 2: //接入参数
                gotoFragment(netGridConParamFragment = new NetGridConParamFragment());
                break;
            case 3: //功率参数
                gotoFragment(netGridPowerParamFragment = new NetGridPowerParamFragment());
                break;
            case 5: //保护参数
                gotoFragment(netGridProtectParamFragment = new NetGridProtectParamFragment());
                break;
            case 6: //特征参数
                gotoFragment(netGridCharacteParamFragment = new NetGridCharacteParamFragment());
                break;
            case 7: //功率调节
                gotoFragment(netGridPowerControlFragment = new NetGridPowerControlFragment());
                break;
            case 9://通信配置
                gotoFragment(netGridComConfigFragment = new NetGridComConfigFragment());
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Storage devices offer pages 2 and 4 to 9 but not 3, so page 3 finishes here, although grid
     * devices accept it.
     */
    private void gotoStoreDevice() {
        switch (pageChange) {
            case 1:
                break;
            case 2: //接入参数
                gotoFragment(netStoreConParamFragment = new NetStoreConParamFragment());
                break;
            case 4: //电池参数
                gotoFragment(netStoreBatteryFragment = new NetStoreBatteryFragment());
                break;
            case 5: //保护参数
                gotoFragment(netStoreProtectParamFragment = new NetStoreProtectParamFragment());
                break;
            case 6: //特征参数
                gotoFragment(netStoreCharacteParamFragment = new NetStoreCharacteParamFragment());
                break;
            case 7: //功率调节
                gotoFragment(netStorePowerControlFragment = new NetStorePowerControlFragment());
                break;
            case 8: //模式设置
                gotoFragment(netStoreModeSetFragment = new NetStoreModeSetFragment());
                break;
            case 9:  //通信配置
                gotoFragment(netStoreComConfigFragment = new NetStoreComConfigFragment());
                break;
            default:
                finish();
                break;
        }
    }


    /**
     * Accepts the same page numbers as the storage switch, each mapped to its own AC fragment
     * class.
     */
    private void gotoAcDevice() {
        switch (pageChange) {
            case 1:
                break;
            case 2: //接入参数
                gotoFragment(netAcConParamFragment = new NetAcConParamFragment());
                break;
            case 4: //电池参数
                gotoFragment(netAcBatteryFragment = new NetAcBatteryFragment());
                break;
            case 5: //保护参数
                gotoFragment(netAcProtectParamFragment = new NetAcProtectParamFragment());
                break;
            case 6: //特征参数
                gotoFragment(netAcCharacteParamFragment = new NetAcCharacteParamFragment());
                break;
            case 7: //功率调节
                gotoFragment(netAcPowerControlFragment = new NetAcPowerControlFragment());
                break;
            case 8: //模式设置
                gotoFragment(netAcModeSetFragment = new NetAcModeSetFragment());
                break;
            case 9://通信配置
                gotoFragment(netAcComConfigFragment = new NetAcComConfigFragment());
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Uses add rather than replace, and commit runs asynchronously, so the fragment attaches after
     * initViews returns.
     */
    private void gotoFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys initViews reads, so a recreated activity keeps its page and device.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        // String is Serializable, so getString reads these back on restore.
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putSerializable("CloudDeviceType", cloudDeviceType);
        super.onSaveInstanceState(outState);
    }


    /**
     * A page opens only when the type is "0", "1" or "3" and the page number exists in that
     * family's switch.
     */
    public static void launch(Activity activity, int pageChange, String cloudDeviceSn, String cloudDeviceType) {
        Intent intent = new Intent(activity, NetDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        activity.startActivity(intent);
    }
}
