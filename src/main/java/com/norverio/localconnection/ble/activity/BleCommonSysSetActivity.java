/*
 * Hosts one system-settings fragment chosen by the int page code in the "BLE_PAGE_CHANGE" extra,
 * and uses the same container layout as the R485 settings screen. The code comes from the intent
 * on first creation or from saved state after recreation. initData maps 0, 1 and 2 to the grid, Ac
 * and Store system-setting fragments, and any other code finishes the activity.
 * onSaveInstanceState stores the code so a recreated activity keeps the same page.
 */
package com.norverio.localconnection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.fragment.BleAcSysSetFragment;
import com.norverio.connection.ble.fragment.store.BleStoreSysSetFragment;
import com.norverio.localconnection.blufi.ui.fragment.BleGridSysSetFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleCommonSysSetActivity extends BaseActivity {
    @BindView(R2.id.fragment)
    FrameLayout fragment;

    private int pageChange;

    public static void launch(Activity from, int pageChange) {
        Intent intent = new Intent(from, BleCommonSysSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", pageChange);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_r485_set_common_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Without the extra the code is 0, so the grid fragment is shown.
            pageChange = getIntent().getIntExtra("BLE_PAGE_CHANGE", 0);
        } else {
            pageChange = savedInstanceState.getInt("BLE_PAGE_CHANGE", 0);
        }

        initData();
    }

    private void initData() {
        switch (pageChange) {
            case 0:
                gotoFragment(new BleGridSysSetFragment());
                break;

            case 1:
                gotoFragment(new BleAcSysSetFragment());
                break;

            case 2:
                gotoFragment(new BleStoreSysSetFragment());
                break;

            default:
                // Any code other than 0 to 2 closes the screen with nothing shown.
                finish();
                break;
        }
    }

    private void gotoFragment(Fragment fragment) {
        // If the container already holds a fragment, as after recreation when the manager restores
        // it, nothing is added. This avoids a duplicate page on top of the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, fragment)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("BLE_PAGE_CHANGE", pageChange);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Closes only for mode 2; other modes leave the screen open.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
