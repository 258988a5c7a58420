/*
 * Shows a device-information screen for a Wi-Fi connection. It has a header with the serial number
 * and a run-status icon, and a tab strip over a pager of fragments. The device type read from the
 * WifiDataController singleton picks the info bean that fills the header and the set of fragments
 * and tab titles to build. Types 2 and 3 share one set, and types 4 and 5 each have their own.
 * initViews must fill the fragment list and the tabs before the pager adapter is created.
 * Listeners then keep tabs and pages in step both ways: a page change moves the tab, and a tab
 * selection moves the page.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.adapter.OperationFragmentAdapter;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.fragment.WifiAcDeviceErrDataFragment;
import com.norverio.localconnection.fragment.WifiAcDeviceinfoFragment;
import com.norverio.localconnection.fragment.WifiAcRealTimeFragment;
import com.norverio.localconnection.fragment.WifiDeviceErrDataFragment;
import com.norverio.localconnection.fragment.WifiDevicePowerFragment;
import com.norverio.localconnection.fragment.WifiDeviceinfoFragment;
import com.norverio.localconnection.fragment.WifiRealTimeFragment;
import com.norverio.localconnection.fragment.WifiStoreDeviceErrDataFragment;
import com.norverio.localconnection.fragment.WifiStoreDevicePowerFragment;
import com.norverio.localconnection.fragment.WifiStoreDeviceRealTimeFragment;
import com.norverio.localconnection.fragment.WifiStoreDeviceinfoFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.ACDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class WifiBasicInfoActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;
    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R2.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.iv_jump)
    ImageView ivJump;
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Filled once by initFragment before the adapter is built. Its order must match the order of
     * the tabs added alongside it, because a tab's position is used as the page index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Four titles, used for device types 2, 3 and 5, whose fragment sets each hold four pages.
     * They are read from the application context when the activity object is constructed, so
     * ConnectionSDK must already hold a context by then.
     */
    private String[] tabTitle1 = {ConnectionSDK.getAppContext().getString(R.string.basic_information), ConnectionSDK.getAppContext().getString(R.string.run_information), ConnectionSDK.getAppContext().getString(R.string.power_info), ConnectionSDK.getAppContext().getString(R.string.event_information)};
    /**
     * Three titles, used only for device type 4, matching its three fragments.
     */
    private String[] tabTitle2 = {ConnectionSDK.getAppContext().getString(R.string.basic_information), ConnectionSDK.getAppContext().getString(R.string.run_information), ConnectionSDK.getAppContext().getString(R.string.event_information)};
    /**
     * Assigned only for device types 2 and 3, and stays null for every other type.
     */
    private DeviceInfoBean deviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_basic_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.romote_control_equipment_information);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Stays hidden until refreshPowerStatus finds a status icon that applies.
        llStatus.setVisibility(View.GONE);

        // Both run before the adapter is set, so the fragment list is complete when
        // OperationFragmentAdapter receives it. An unrecognised device type leaves the list empty
        // and adds no tabs.
        initData();
        initFragment();

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(getResources().getColor(R.color.nav_list), getResources().getColor(R.color.bg_op_main));

        viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0, false);
        viewPager.setScroll(true);
        // Syncs pager to tab: swiping a page selects the matching tab. The reverse direction is
        // set up in setListeners.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListeners() {
        // Syncs tab to pager: selecting a tab shows the page at the same position, which relies on
        // fragments and tabs having been added in the same order.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The back icon in the title bar closes the activity.
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        this.finish();
    }

    private void initData() {
        // Any exception while reading a bean or filling the header is only logged. A missing bean
        // then leaves the SN text unset and the status row hidden from initViews.
        try {
            tvConnectType.setText(getString(R.string.wifi_connection));
            // getDeviceType is read again in each branch rather than stored once. The branches
            // match those in initFragment and refreshPowerStatus.
            if (WifiDataController.getInstance().getDeviceType() == 2 || WifiDataController.getInstance().getDeviceType() == 3) {
                deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
                setData(deviceInfoBean.getSN(), deviceInfoBean.getRunStatus());
            } else if (WifiDataController.getInstance().getDeviceType() == 4) {
                ACDeviceInfoBean acDeviceInfoBean = WifiDataController.getInstance().getAcDeviceInfoBean();
                setData(acDeviceInfoBean.getSN(), acDeviceInfoBean.getRunStatus());
            } else if (WifiDataController.getInstance().getDeviceType() == 5) {
                StoreDeviceInfoBean storeDeviceInfoBean = WifiDataController.getInstance().getStoreDeviceInfoBean();
                setData(storeDeviceInfoBean.getSN(), storeDeviceInfoBean.getRunStatus());
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * Prefixes the serial with "SN:", so "A123" shows as "SN:A123".
     */
    private void setData(String sn, String runStatus) {
        tvSnCode.setText("SN:" + sn);
        refreshPowerStatus(runStatus);
    }

    /**
     * Public so a caller can update the icon after the first load. It picks the rule by the
     * current device type and changes nothing for any type other than 2 to 5.
     */
    public void refreshPowerStatus(String runStatus) {
        if (WifiDataController.getInstance().getDeviceType() == 2 || WifiDataController.getInstance().getDeviceType() == 3) {
            // For types 2 and 3, only the code "2" gives the online icon. Any other non-empty code
            // gives the offline icon, and null or empty hides the row.
            if (runStatus == null || runStatus.isEmpty()) {
                llStatus.setVisibility(View.GONE);
            } else {
                if ("2".equals(runStatus)) {
                    ivPowerStatus.setImageResource(R.drawable.power_online);
                    llStatus.setVisibility(View.VISIBLE);
                } else {
                    ivPowerStatus.setImageResource(R.drawable.power_offline);
                    llStatus.setVisibility(View.VISIBLE);
                }
            }
        } else if (WifiDataController.getInstance().getDeviceType() == 4 || WifiDataController.getInstance().getDeviceType() == 5) {
            // map the run status code to an icon group
            int index = -1;
            // Codes "0" to "6" map to icon indices. For example, "1" gives 0 (standby), "3" gives
            // 2 (online), "5" gives 4 (fault), and both "0" and "6" give the unable icon. Any
            // other code leaves the index at -1.
            switch (runStatus) {
                case "0":
                    index = 5;
                    break;
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
                case "5":
                    index = 4;
                    break;
                case "6":
                    index = 6;
                    break;

            }
            // Indices 1 to 3, from codes "2", "3" and "4", share the online icon. An index of -1
            // falls to the default case and hides the status row.
            switch (index) {
                case 0:
                    ivPowerStatus.setImageResource(R.drawable.standby);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                case 3:
                    ivPowerStatus.setImageResource(R.drawable.power_online);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ivPowerStatus.setImageResource(R.drawable.fault_icon);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                case 5:
                case 6:
                    ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    llStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }


    private void initFragment() {
        if (WifiDataController.getInstance().getDeviceType() == 2 || WifiDataController.getInstance().getDeviceType() == 3) {
            fragments.add(new WifiDeviceinfoFragment());
            fragments.add(new WifiRealTimeFragment());
            fragments.add(new WifiDevicePowerFragment());
            fragments.add(new WifiDeviceErrDataFragment());
            // Lets the pager keep up to four pages on each side of the current one, so all four
            // tabs stay alive instead of being recreated when switching.
            viewPager.setOffscreenPageLimit(4);
            for (String title : tabTitle1) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }

        } else if (WifiDataController.getInstance().getDeviceType() == 4) {
            // The type-4 set has no power page, hence three fragments and the three-title array.
            // No offscreen limit is set here, so the pager's default applies.
            fragments.add(new WifiAcDeviceinfoFragment());
            fragments.add(new WifiAcRealTimeFragment());
            fragments.add(new WifiAcDeviceErrDataFragment());

            for (String title : tabTitle2) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        } else if (WifiDataController.getInstance().getDeviceType() == 5) {
            // Same four-tab layout as types 2 and 3, but with the store-device fragments. Here the
            // offscreen limit is set after the tabs are added.
            fragments.add(new WifiStoreDeviceinfoFragment());
            fragments.add(new WifiStoreDeviceRealTimeFragment());
            fragments.add(new WifiStoreDevicePowerFragment());
            fragments.add(new WifiStoreDeviceErrDataFragment());

            for (String title : tabTitle1) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
            viewPager.setOffscreenPageLimit(4);
        }

    }

    /**
     * The OnTabSelectedListener interface the class declares requires these three methods, and
     * they are left empty. Tab syncing is done by the anonymous listener registered in
     * setListeners.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Starts this screen with no extras, because all data comes from WifiDataController. The
     * controller must already hold the device type and bean for the header and tabs to appear.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WifiBasicInfoActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
