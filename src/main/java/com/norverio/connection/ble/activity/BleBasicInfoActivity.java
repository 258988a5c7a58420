/*
 * Shows a tabbed screen for the connected Bluetooth device. initViews picks a page list and a
 * matching title array from the device type. It hands both to a FragmentPagerAdapter bound to the
 * tab strip, fills the header with the serial number and connection type, and chooses the starting
 * tab. refreshPowerStatus is public so other code can set the status icon and reveal the status
 * row. The screen subscribes to EventBus in initViews, unsubscribes in onDestroy, and in between
 * closes itself on an ExitBleEvent of mode 2.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceErrDataFragment;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoFragment;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreRealTimeFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.localconnection.ble.fragment.BleAcDeviceErrDataFragment;
import com.norverio.localconnection.ble.fragment.BleAcDeviceInfoFragment;
import com.norverio.localconnection.ble.fragment.BleAcRealTimeFragment;
import com.norverio.localconnection.ble.fragment.BleDeviceErrDataFragment;
import com.norverio.localconnection.ble.fragment.BleDeviceInfoFragment;
import com.norverio.localconnection.ble.fragment.BleDevicePowerFragment;
import com.norverio.localconnection.ble.fragment.BleR5RealTimeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device information of the connected BLE device, joined from the localconnection
 * BleBasicInfoActivity: tabs of device information, real-time data and event (error) records.
 * The pages depend on DeviceTypeUtil.getDeviceType(); the storage family (5) has its pages in
 * ble.fragment.store.basic_info and opens on the real-time tab; the grid family (2, 3) has the
 * older module's four pages and opens on device information, the AC-coupled family (4) its three
 * pages on the real-time tab; type 6 gets no tabs.
 */
public class BleBasicInfoActivity extends BaseActivity {

    /**
     * Filled once in initViews and read by the adapter on every getItem and getCount call, so its
     * order must match the titles array index for index.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Status row: hidden at start for types 4 and 5, and made visible again by refreshPowerStatus
     * for any listed status code.
     */
    private View llStatus;
    private ImageView ivPowerStatus;

    /**
     * Passes no extras. The device type is read when the screen opens.
     */
    public static void launch(Activity from) {
        from.startActivity(new Intent(from, BleBasicInfoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_ble_basic_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the views are built so onExitBleEvent can be delivered while this
        // screen lives; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        llStatus = findViewById(R.id.ll_status);
        ivPowerStatus = findViewById(R.id.iv_power_status);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_romote_control_equipment_information);
        findViewById(R.id.iv_back).setOnClickListener(v -> gotoMain());

        // Read once; the page set is not rebuilt if the type changes while the screen is open.
        int deviceType = DeviceTypeUtil.getDeviceType();
        AppLog.d("getDeviceType()=" + deviceType);
        // Grid family: information, real time, energy history and events, opening on the first.
        boolean grid = deviceType == 2 || deviceType == 3;
        // The grid array has one extra entry for the energy page; for types 4 and 5 the three
        // titles line up with the three pages added below. For any other type the titles still
        // hold three entries but fragments stays empty, so getCount returns 0 and getPageTitle is
        // never called.
        String[] titles = grid ? new String[]{getString(R.string.local_basic_information),
                getString(R.string.local_run_information),
                getString(R.string.local_power_info),
                getString(R.string.local_event_information)}
                : new String[]{getString(R.string.local_basic_information),
                getString(R.string.local_run_information),
                getString(R.string.local_event_information)};
        if (grid) {
            fragments.add(new BleDeviceInfoFragment());
            fragments.add(new BleR5RealTimeFragment());
            fragments.add(new BleDevicePowerFragment());
            fragments.add(new BleDeviceErrDataFragment());
        } else if (deviceType == 4) {
            fragments.add(new BleAcDeviceInfoFragment());
            fragments.add(new BleAcRealTimeFragment());
            fragments.add(new BleAcDeviceErrDataFragment());
        } else if (deviceType == 5) {
            fragments.add(new BleStoreDeviceInfoFragment());
            fragments.add(new BleStoreRealTimeFragment());
            fragments.add(new BleStoreDeviceErrDataFragment());
        }
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, pages learn which tab is shown through
        // setUserVisibleHint rather than through their lifecycle state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than a new one; the pager only asks for a
                // position when it has no fragment there yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Keeps every page alive (4 for the grid family, 3 for types 4 and 5), so swiping between
        // tabs never destroys a page's view or its loaded data.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Builds one tab per page from getPageTitle and keeps tab selection and the shown page in
        // step.
        tabLayout.setupWithViewPager(viewPager);

        // Header text: a serial of, for example, ABC123 becomes "SN:ABC123", and the connection
        // line joins the localized label and the connect type with a colon.
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        ((TextView) findViewById(R.id.tv_sn_code)).setText(String.format("SN:%s", info.getSn()));
        ((TextView) findViewById(R.id.tv_connect_type)).setText(String.format("%s:%s",
                getString(R.string.local_bluetooth_connection), info.getConnectType()));
        // The grid family starts on tab 0 with the status row left as laid out; types 4 and 5 hide
        // the row and start on tab 1, the real-time page. With no pages neither branch runs.
        if (grid) {
            viewPager.setCurrentItem(0, false);
        } else if (!fragments.isEmpty()) {
            llStatus.setVisibility(View.GONE);
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count makes a held back key call gotoMain only once; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            gotoMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The back icon and the back key reopen the device menu and close this screen.
     */
    private void gotoMain() {
        MenuMainActivity.launch(this);
        finish();
    }

    /**
     * Maps the run status to an icon and shows the status row. Codes "0" and "6" share an icon.
     * Unlisted codes change nothing; a null code throws NullPointerException from the switch.
     */
    public void refreshPowerStatus(String s) {
        // Codes 2, 3 and 4 share the online icon. Every listed branch also shows the row, which
        // undoes the GONE set in initViews; for example "3" shows power_online, while "7" leaves
        // the icon and the row untouched.
        switch (s) {
            case "1":
                ivPowerStatus.setImageResource(R.drawable.standby);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
            case "4":
                ivPowerStatus.setImageResource(R.drawable.power_online);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "5":
                ivPowerStatus.setImageResource(R.drawable.fault_icon);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "0":
            case "6":
                ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                llStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * MAIN delivery runs finish() on the UI thread whatever thread posted the event; modes other
     * than 2 are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of ExitBleEvent to this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
