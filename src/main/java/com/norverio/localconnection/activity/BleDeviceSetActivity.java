/*
 * Hosts one Bluetooth settings page, chosen by an integer page code. The code comes from the saved
 * state after recreation, or otherwise from the launching intent. Codes 1, 2, 3, 5, 6, 7 and 9
 * each add a different fragment to the container, and any other code closes the activity. EventBus
 * delivers an ExitBleEvent that can close the screen. On page 9, back presses are posted as a
 * ComfigEvent instead of closing the activity.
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
import com.norverio.localconnection.fragment.BleCharacteParamFragment;
import com.norverio.localconnection.fragment.BleComConfigFragment;
import com.norverio.localconnection.fragment.BleDeviceMaintainFragment;
import com.norverio.localconnection.fragment.BleGridConParamFragment;
import com.norverio.localconnection.fragment.BlePowerControlFragment;
import com.norverio.localconnection.fragment.BlePowerParamFragment;
import com.norverio.localconnection.fragment.BleProtectParamFragment;
import com.norverio.localconnection.utils.ble.event.ComfigEvent;
import com.norverio.localconnection.utils.ble.event.ExitBleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDeviceSetActivity extends BaseActivity {

    @BindView(R2.id.fragment_ble_set)
    FrameLayout fragmentBleSet;

    /**
     * The page code, saved in onSaveInstanceState so a recreated activity shows the same page.
     */
    private int pageChange;

    private BleDeviceMaintainFragment bleDeviceMaintainFragment;
    private BleGridConParamFragment bleGridConParamFragment;
    private BlePowerParamFragment blePowerParamFragment;
    private BleProtectParamFragment bleProtectParamFragment;
    private BleCharacteParamFragment bleCharacteParamFragment;
    private BlePowerControlFragment blePowerControlFragment;
    private BleComConfigFragment bleComConfigFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }else {
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        }
        EventBus.getDefault().register(this);
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so a new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ble_set) == null) {
            initData();
        }
    }

    private void initData(){
        // For example, launch(activity, 9) adds BleComConfigFragment, while 0, 4, 8 or a missing
        // extra falls through to finish.
        switch (pageChange){
            case 1:
                bleDeviceMaintainFragment = new BleDeviceMaintainFragment();
                gotoFragment(bleDeviceMaintainFragment);
                break;
            case 2:
                bleGridConParamFragment = new BleGridConParamFragment();
                gotoFragment(bleGridConParamFragment);
                break;
            case 3:
                blePowerParamFragment = new BlePowerParamFragment();
                gotoFragment(blePowerParamFragment);
                break;
            case 5:
                bleProtectParamFragment = new BleProtectParamFragment();
                gotoFragment(bleProtectParamFragment);
                break;
            case 6:
                bleCharacteParamFragment = new BleCharacteParamFragment();
                gotoFragment(bleCharacteParamFragment);
                break;
            case 7:
                blePowerControlFragment = new BlePowerControlFragment();
                gotoFragment(blePowerControlFragment);
                break;
            case 9:
                bleComConfigFragment = new BleComConfigFragment();
                gotoFragment(bleComConfigFragment);
                break;
            default:
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment){
        // add is used rather than replace, which is safe only because initData runs just when the
        // container holds no fragment; commit runs the transaction later, not at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_ble_set, fragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The code is stored before calling super, so it is saved together with the fragment
        // state.
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Events with any other mode are ignored by this activity.
        if(event.getMode() == 2){
            finish();
        }
    }

    /**
     * The only shown way to pass the page code that initViews reads.
     */
    public static void launch(Activity activity, int data) {
        Intent intent = new Intent(activity, BleDeviceSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", data);
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 limits this to the first back event of a press, so holding the key
        // does not post the event again and again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            // The communication config page handles back itself
            if (pageChange == 9) {
                EventBus.getDefault().post(new ComfigEvent());
                // Returning true consumes the key, so the activity stays open and the posted event
                // decides what happens next.
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops exit events from reaching an activity that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
