/*
 * Shows a device connected over Wi‑Fi: a header with its SN and a power-status icon, and a tab
 * strip over paged fragments chosen by the device type held in the WifiDataController singleton.
 * initViews fills the header through initData and refreshPowerStatus, builds the fragment list and
 * its matching custom tabs in initFragment and setTabView, then gives that list to the pager and
 * makes the tabs follow page swipes. setListeners makes the pager follow tab taps and restyles the
 * selected and unselected tab views. Types 2, 3 and 5 get four tabs, type 4 gets three, and any
 * other type gets an empty pager with no tabs. The device type is read again at every branch, so
 * the header and tabs agree only if it stays the same while the screen is built.
 */
package com.norverio.localconnection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.pelvenix.operation.ui.adapter.OperationFragmentAdapter;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.widget.NoScrollViewPager;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.wifi.bean.WifiAcDeviceInfoBean;
import com.norverio.localconnection.wifi.fragment.WifiAcDeviceErrDataFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcDeviceinfoFragment;
import com.norverio.localconnection.wifi.fragment.WifiAcRealTimeFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridDeviceErrDataFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridDevicePowerFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridDeviceinfoFragment;
import com.norverio.localconnection.wifi.fragment.WifiGridRealTimeFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreDeviceErrDataFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreDevicePowerFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreDeviceRealTimeFragment;
import com.norverio.localconnection.wifi.fragment.WifiStoreDeviceinfoFragment;

import java.util.ArrayList;
import java.util.List;

public class WifiBasicInfoActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * The view fields are filled by WifiBasicInfoActivity_ViewBinding; iv_action_1 is also wired
     * there to onBind1Click.
     */
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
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
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Set only for device types 2 and 3; it stays null for every other type.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Pager order equals tab order: the fragment at index i is shown under tab i, so this list
     * must be filled in the same order as the titles passed to setTabView.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Four titles for the four-fragment layouts (types 2, 3 and 5). They are resolved through
     * ConnectionSDK's application context when the activity is constructed, so that context must
     * exist by then.
     */
    private String[] tabTitle1 = {
            ConnectionSDK.getAppContext().getString(R.string.local_basic_information),
            ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_power_info),
            ConnectionSDK.getAppContext().getString(R.string.local_event_information),
    };
    /**
     * Three titles for type 4, whose fragment list has no power page.
     */
    private String[] tabTitle2 = {
            ConnectionSDK.getAppContext().getString(R.string.local_basic_information),
            ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_event_information),
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_basic_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_romote_control_equipment_information);
        ivAction1.setImageResource(R.drawable.ic_back);
        // Hidden until refreshPowerStatus receives a status it can map.
        llStatus.setVisibility(View.GONE);
        initData();
        //初始化Fragment
        initFragment();

        // Fixed mode with fill gravity spreads the three or four tabs evenly across the width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Both states are white because the visible colors come from each tab's custom view, set
        // in setTabView and in the listener.
        tabLayout.setTabTextColors(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // The adapter receives the list that initFragment has just filled; for an unrecognized
        // device type it is empty.
        OperationFragmentAdapter fragmentsdapter = new OperationFragmentAdapter(getSupportFragmentManager(), fragments);

        //给ViewPager设置适配器
        viewPager.setAdapter(fragmentsdapter);
        // Starts on page 0 without animation, matching tab 0, which setTabView styles as selected.
        viewPager.setCurrentItem(0,false);
        viewPager.setScroll(true);
        // 将tablayout和viewpager建立联系，这样做有一个好处，tablayout会跟着ViewPager的滑动而移动
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }


    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListeners() {
        // This anonymous listener does the tab work; the activity's own OnTabSelectedListener
        // methods are empty.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A failure in one tab's restyling is only logged, so the tab switch itself is not
                // interrupted.
                try {
                    AppLog.e("onTabSelected："+tab.getPosition());
                    // Tab-to-page direction of the sync; the page listener added in initViews
                    // handles page-to-tab.
                    viewPager.setCurrentItem(tab.getPosition());
                    // 改字体颜色
                    TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                    //给选择的Tab加载上点击选中的图片
                    tabTextView.setTextColor(getResources().getColor(R.color.color_red_num));
                    tabTextView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
                } catch ( Exception e ) {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    AppLog.e("onTabUnselected："+tab.getPosition());
                    // 恢复未选中Tab的字体颜色和背景
                    TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                    // Restores the idle text color and background that tabs have when created, so
                    // only one tab looks selected.
                    tabTextView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    tabTextView.setBackgroundResource(R.drawable.touch_bg);
                } catch ( Exception e ) {
                    AppLog.e(e.toString());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                AppLog.e("onTabReselected："+tab.getPosition());
            }
        });
    }

    /**
     * Back icon: closes this screen and returns to the previous activity.
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        finish();
    }

    /**
     * Picks the bean that matches the device type and passes its SN and run status to setData. Any
     * other type leaves the SN empty and the status hidden. Any exception, such as a missing bean,
     * is only logged; the connection-type text set first is still shown.
     */
    private void initData() {
        try {
            tvConnectType.setText(getString(R.string.local_wifi_connection));
            if (WifiDataController.getInstance().getDeviceType() == 2
                    || WifiDataController.getInstance().getDeviceType() == 3) {
                deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
                setData(deviceInfoBean.getSN(), deviceInfoBean.getRunStatus());
            } else if (WifiDataController.getInstance().getDeviceType() == 4) {
                WifiAcDeviceInfoBean acDeviceInfoBean = WifiDataController.getInstance().getAcDeviceInfoBean();
                setData(acDeviceInfoBean.getSN(), acDeviceInfoBean.getRunStatus());
            } else if (WifiDataController.getInstance().getDeviceType() == 5) {
                StoreDeviceInfoBean storeDeviceInfoBean = WifiDataController.getInstance().getStoreDeviceInfoBean();
                setData(storeDeviceInfoBean.getSN(), storeDeviceInfoBean.getRunStatus());
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Example: an sn of "A1" is displayed as "SN:A1".
     */
    private void setData(String sn, String runStatus) {
        tvSnCode.setText(String.format("SN:%s", sn));
        //设备的运行状态更新
        refreshPowerStatus(runStatus);
    }
    //根据运行状态刷新设备状态图标
    public void refreshPowerStatus(String runStatus) {
        // Types 2 and 3: null or empty hides the status row, "2" shows the online icon and any
        // other value shows the offline icon; for example, "1" shows offline.
        if (WifiDataController.getInstance().getDeviceType() == 2
                || WifiDataController.getInstance().getDeviceType() == 3) {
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
        } else if (WifiDataController.getInstance().getDeviceType() == 4
                || WifiDataController.getInstance().getDeviceType() == 5) {
            // 将原始运行状态映射为显示用的状态类型，未知值为-1
            int statusType = -1;
            // Types 4 and 5 need a non-null runStatus because a switch on a String throws on null;
            // when the call comes from initData the exception is caught and logged. Values outside
            // "0" to "6" leave statusType at -1.
            switch (runStatus) {
                case "0":
                    statusType = 5;
                    break;
                case "1":
                    statusType = 0;
                    break;
                case "2":
                    statusType = 1;
                    break;
                case "3":
                    statusType = 2;
                    break;
                case "4":
                    statusType = 3;
                    break;
                case "5":
                    statusType = 4;
                    break;
                case "6":
                    statusType = 6;
                    break;
            }
            // Example: "3" maps to 2 and shows the online icon, "5" maps to 4 and shows the fault
            // icon, "0" maps to 5 and shows the unable icon, and "7" stays -1 and hides the row.
            switch (statusType) {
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
                case 6:
                case 5:
                    ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                    llStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    llStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Fills the fragment list and adds the matching tabs for the current device type. Four-page
     * types keep up to four pages on each side of the current one, so none of their pages is
     * destroyed while swiping. Type 4 keeps the pager's default limit.
     */
    private void initFragment() {
        if (WifiDataController.getInstance().getDeviceType() == 2
                || WifiDataController.getInstance().getDeviceType() == 3) {
            fragments.add(new WifiGridDeviceinfoFragment());
            fragments.add(new WifiGridRealTimeFragment());
            fragments.add(new WifiGridDevicePowerFragment());
            fragments.add(new WifiGridDeviceErrDataFragment());
            setTabView(tabTitle1);
            viewPager.setOffscreenPageLimit(4);
        } else if (WifiDataController.getInstance().getDeviceType() == 4) {
            fragments.add(new WifiAcDeviceinfoFragment());
            fragments.add(new WifiAcRealTimeFragment());
            fragments.add(new WifiAcDeviceErrDataFragment());
            setTabView(tabTitle2);
        } else if (WifiDataController.getInstance().getDeviceType() == 5) {
            fragments.add(new WifiStoreDeviceinfoFragment());
            fragments.add(new WifiStoreDeviceRealTimeFragment());
            fragments.add(new WifiStoreDevicePowerFragment());
            fragments.add(new WifiStoreDeviceErrDataFragment());
            setTabView(tabTitle1);
            viewPager.setOffscreenPageLimit(4);
        }
    }

    /**
     * Adds one tab per title, each with a customtablayout_lib view. Tab 0 gets the selected colors
     * here because the tab listener only restyles tabs on later changes.
     */
    private void setTabView(String[] tabTitle) {
        int len = tabTitle.length;
        for (int i = 0; i < len; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated without a parent; TabLayout attaches the view when the tab is added.
            View tabView = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView tabTextView = tabView.findViewById(R.id.tv_title);
            tabTextView.setText(tabTitle[i]);
            if (i == 0) {
                //给选择的Tab加载上点击选中的图片
                tabTextView.setTextColor(getResources().getColor(R.color.color_red_num));
                tabTextView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }
    /**
     * Passes no extras: the screen reads everything from WifiDataController, which must hold the
     * device type and bean before this is called.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, WifiBasicInfoActivity.class);
        from.startActivity(intent);
    }

    /**
     * Left empty; tab events are handled by the listener registered in setListeners.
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
     * Adds nothing to the base class's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
