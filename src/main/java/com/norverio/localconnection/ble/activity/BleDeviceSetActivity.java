/*
 * Shows one BLE settings page chosen by an integer page code. launch() puts the code in the
 * intent, initViews() reads it back (or from the saved state after recreation), and initData()
 * maps it to a fragment added into the fragment_ble_set container. Codes 1, 2, 3, 5, 6, 7 and 9
 * each open a fixed fragment. Code 14 picks between two fragments by BleUtils.getDeviceType(), and
 * any code without a page closes the screen. The activity also listens on EventBus and finishes
 * when an ExitBleEvent with mode 2 arrives.
 */
package com.norverio.localconnection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.fragment.BleCharacteParamFragment;
import com.norverio.localconnection.ble.fragment.BleCommonConfigFragment;
import com.norverio.connection.ble.fragment.maintain.BleDeviceMaintainFragment;
import com.norverio.connection.ble.fragment.grid.BleGridInitFragment;
import com.norverio.localconnection.ble.fragment.BleGridR5WattVarFragment;
import com.norverio.localconnection.ble.fragment.BleGridWattVarSetFragment;
import com.norverio.localconnection.ble.fragment.BlePowerControlFragment;
import com.norverio.localconnection.ble.fragment.BlePowerParamFragment;
import com.norverio.connection.ble.fragment.grid.BleProtectParamFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙 功能设置
 */
public class BleDeviceSetActivity extends BaseActivity {
    /**
     * Filled by the generated view binding with the R.id.fragment_ble_set container.
     */
    @BindView(2362)
    FrameLayout fragmentBleSet;

    /**
     * Only the field for the current page code gets assigned in initData, and the rest stay null;
     * cases 9 and 14 keep their fragment in a local instead.
     */
    private BleDeviceMaintainFragment bleDeviceMaintainFragment;
    private BlePowerControlFragment blePowerControlFragment;
    private BleProtectParamFragment bleProtectParamFragment;
    private BlePowerParamFragment blePowerParamFragment;
    private BleGridInitFragment bleGridConParamFragment;
    private BleCharacteParamFragment bleCharacteParamFragment;

    /**
     * Page code from the intent extra or the saved state; 0 when the extra is missing, which
     * reaches the default branch and closes the activity.
     */
    private int pageChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation, the value written in onSaveInstanceState is used instead of the intent
        // extra.
        if (savedInstanceState == null) {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // After recreation, the fragment manager restores the fragment that was added before.
        // Adding again would stack a second copy in the same container, so initData runs only when
        // the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData() {
        switch (pageChange) {
            //设备维护
            case 1:
                bleDeviceMaintainFragment = new BleDeviceMaintainFragment();
                gotoFragment(bleDeviceMaintainFragment);
                break;
            //并网参数
            case 2:
                bleGridConParamFragment = new BleGridInitFragment();
                gotoFragment(bleGridConParamFragment);
                break;
            //电站参数
            case 3:
                blePowerParamFragment = new BlePowerParamFragment();
                gotoFragment(blePowerParamFragment);
                break;
            //保护参数
            case 5:
                bleProtectParamFragment = new BleProtectParamFragment();
                gotoFragment(bleProtectParamFragment);
                break;
            case 6://特征参数
                bleCharacteParamFragment = new BleCharacteParamFragment();
                gotoFragment(bleCharacteParamFragment);
                break;
            //远程控制
            case 7:
                blePowerControlFragment = new BlePowerControlFragment();
                gotoFragment(blePowerControlFragment);
                break;
            case 9:
                BleCommonConfigFragment bleCommonConfigFragment = new BleCommonConfigFragment();
                // The device type is set before the fragment is added, so the value is in place
                // when the fragment starts.
                bleCommonConfigFragment.setDeviceType(0);
                gotoFragment(bleCommonConfigFragment);
                break;
            case 14://有功 无功
                // Type 2 opens BleGridWattVarSetFragment and type 3 opens
                // BleGridR5WattVarFragment. Any other value, such as 1, finishes the activity
                // without showing a page.
                if (BleUtils.getDeviceType() == 2) {
                    gotoFragment(new BleGridWattVarSetFragment());
                } else if (BleUtils.getDeviceType() == 3) {
                    gotoFragment(new BleGridR5WattVarFragment());
                } else {
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses add rather than replace, which is why initViews checks that the container is empty
        // first; commit() runs the transaction later, not at once.
        transaction.add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key as the intent extra so initViews can read it back after
        // recreation.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent exitBleEvent) {
        int mode = exitBleEvent.getMode();
        // Other modes are ignored by this screen.
        if (mode == 2) {
            finish();
        }
    }


    /**
     * pageShow becomes the page code read by initData; the cases there list the values that show a
     * page.
     */
    public static void launch(Activity activity, int pageShow) {
        Intent intent = new Intent(activity, BleDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageShow);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
