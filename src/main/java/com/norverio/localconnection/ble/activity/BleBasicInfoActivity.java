/*
 * Shows a BLE-connected device's details as a row of tabs over a pager of fragments, with a header
 * for the serial number, connection type and power status. initViews reads
 * BleUtils.getDeviceType() to pick one of three fragment sets and the matching tab titles, and
 * hands the shared fragments list to the pager adapter. initData then fills the header from the
 * BleDataManager bean for that type and picks the starting page. Tab clicks move the pager and
 * restyle the tab labels, and pager page changes move the tab selection back. The back key and
 * both toolbar icons reopen BleMainActivity and close this screen, and an EventBus subscription
 * lets an ExitBleEvent close it too.
 */
package com.norverio.localconnection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.norverio.localconnection.ble.fragment.BleAcDeviceErrDataFragment;
import com.norverio.localconnection.ble.fragment.BleAcDeviceInfoFragment;
import com.norverio.localconnection.ble.fragment.BleAcRealTimeFragment;
import com.norverio.localconnection.ble.fragment.BleDeviceErrDataFragment;
import com.norverio.localconnection.ble.fragment.BleDeviceInfoFragment;
import com.norverio.localconnection.ble.fragment.BleDevicePowerFragment;
import com.norverio.localconnection.ble.fragment.BleR5RealTimeFragment;
import com.norverio.localconnection.ble.fragment.BleStoreDeviceErrDataFragment;
import com.norverio.localconnection.ble.fragment.BleStoreDeviceInfoFragment;
import com.norverio.localconnection.ble.fragment.BleStoreRealTimeFragment;
import com.norverio.localconnection.common.adapter.OperationFragmentAdapter;
import com.norverio.localconnection.common.base.BaseActivity;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.event.ExitBleEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleBasicInfoActivity extends BaseActivity {
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;

    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;

    @BindView(R2.id.iv_sn)
    ImageView ivSn;

    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;

    @BindView(R2.id.iv_power_status)
    ImageView ivPowerStatus;

    @BindView(R2.id.iv_jump)
    ImageView ivJump;

    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;

    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * True only until the first onTabUnselected callback, which uses it to reset tab 1's label
     * style once.
     */
    private boolean firstInit = true;
    /**
     * Filled by one of the init*Fragment methods before the adapter is created in initViews. Its
     * order is the page order, and it must match the tab title order so that tab i shows page i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Resolved once, when the activity object is constructed, from ConnectionSDK's application
     * context. The four titles pair by position with the four pages added by initFragment.
     */
    private String[] tabTitle1 = {ConnectionSDK.getAppContext().getString(R.string.local_basic_information),
            ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_power_info),
            ConnectionSDK.getAppContext().getString(R.string.local_event_information)};

    /**
     * Three titles for the Ac and Store page sets, which have no power page.
     */
    private String[] tabTitle2 = {ConnectionSDK.getAppContext().getString(R.string.local_basic_information),
            ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_event_information)};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_basic_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so EventBus does not keep this activity
        // after it is destroyed.
        EventBus.getDefault().register(this);

        tvTitle.setText(R.string.local_romote_control_equipment_information);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction2.setImageResource(R.drawable.ic_set_white);
        ivAction2.setVisibility(View.VISIBLE);

        AppLog.d("BleUtils.getDeviceType()=" + BleUtils.getDeviceType());
        // Only types 2, 3, 4 and 5 get pages and tabs. Any other value leaves the pager empty with
        // no tabs, and initData then sets no header text. Types 2 and 3 start with tab 0
        // highlighted; types 4 and 5 start with tab 1.
        if (BleUtils.getDeviceType() == 2 || BleUtils.getDeviceType() == 3) {
            initFragment();
            setTabView(tabTitle1, 0);
        } else if (BleUtils.getDeviceType() == 4) {
            initAcFragment();
            setTabView(tabTitle2, 1);
        } else if (BleUtils.getDeviceType() == 5) {
            initStoreFragment();
            setTabView(tabTitle2, 1);
        }

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tabs use custom views, so the red and grey label colours the user sees are set by
        // setTabView and the tab listener rather than by these colours.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        // Created after the fragments list is filled, so the adapter has every page from the
        // start.
        viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setScroll(true);
        // Keeps the tab indicator in step when the pager changes page, whether by swipe or by
        // setCurrentItem.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Runs last because the type 4 and 5 branches select tab 1, which needs the tabs added
        // above.
        initData();
    }

    @Override
    public void setListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Exceptions are only logged. The pager has already moved before the styling lines
                // run, so a tab without a custom view still switches pages.
                try {
                    AppLog.e("onTabSelected：" + tab.getPosition());
                    viewPager.setCurrentItem(tab.getPosition());
                    // The lookup runs inside the tab's own custom view, so it finds the tab label
                    // and not the activity title view that shares the tv_title id.
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(R.color.color_red_num));
                    textView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
                } catch (Exception exception) {
                    AppLog.e(exception.toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // On the first unselect only, tab 1 is also reset to the unselected look,
                    // whichever tab is being left. This clears the highlight that setTabView put
                    // on tab 1 for the three-page sets. For types 2 and 3, a first move from tab 0
                    // to tab 2 greys tab 0 and also tab 1, which is already grey.
                    if (firstInit) {
                        firstInit = false;

                        TabLayout.Tab tabAt = tabLayout.getTabAt(1);
                        TextView textView = tabAt.getCustomView().findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                        textView.setBackgroundResource(R.drawable.touch_bg);
                    }

                    AppLog.e("onTabUnselected：" + tab.getPosition());
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    textView.setBackgroundResource(R.drawable.touch_bg);
                } catch (Exception exception) {
                    AppLog.e(exception.toString());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting does nothing beyond logging, because the page is already showing.
                AppLog.e("onTabReselected：" + tab.getPosition());
            }
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        gotoMain();
    }

    /**
     * The settings icon behaves the same as the back icon and returns to BleMainActivity.
     */
    @OnClick(R2.id.iv_action_2)
    public void onBind2Click(View v) {
        gotoMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here, and returning true consumes it. Repeats
        // from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            gotoMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishing after the launch keeps this screen from staying under BleMainActivity on the back
     * stack.
     */
    private void gotoMain() {
        BleMainActivity.launch(this);
        finish();
    }

    private void initData() {
        // For types 2 and 3 the header reads the grid device bean, and the status row stays
        // visible. The icon shows online only when the run status is exactly "2"; any other value,
        // or null, gives the offline icon.
        if (BleUtils.getDeviceType() == 2 || BleUtils.getDeviceType() == 3) {
            viewPager.setCurrentItem(0, false);
            tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getGridDeviceBean().getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getGridDeviceBean().getConnectType()));

            if ("2".equals(BleDataManager.getInstance().getGridDeviceBean().getRunStatus())) {
                ivPowerStatus.setImageResource(R.drawable.power_online);
            } else {
                ivPowerStatus.setImageResource(R.drawable.power_offline);
            }
        } else if (BleUtils.getDeviceType() == 4){
            // TabLayout selects the first tab added, so tab 1 is selected explicitly here to match
            // the highlight that setTabView gave it. The pager is then moved without animation.
            tabLayout.getTabAt(1).select();
            viewPager.setCurrentItem(1, false);

            // The status row is hidden for these types. refreshPowerStatus makes it visible again
            // when called.
            llStatus.setVisibility(View.GONE);
            tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getAcDeviceBean().getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getAcDeviceBean().getConnectType()));
        } else if (BleUtils.getDeviceType() == 5) {
            tabLayout.getTabAt(1).select();
            viewPager.setCurrentItem(1, false);

            llStatus.setVisibility(View.GONE);
            tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getStoreDeviceBean().getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getStoreDeviceBean().getConnectType()));
        }
    }

    /**
     * Maps a status string to an icon and shows the status row. "0" and "6" share one icon, and
     * "2" to "4" share the online icon. Any other string changes nothing, and a null argument
     * throws NullPointerException, as any switch on a String does.
     */
    public void refreshPowerStatus(String s) {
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

            case "6":
                ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                llStatus.setVisibility(View.VISIBLE);
                break;

            case "5":
                ivPowerStatus.setImageResource(R.drawable.fault_icon);
                llStatus.setVisibility(View.VISIBLE);
                break;

            case "0":
                ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                llStatus.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 1、设备信息
     * 2、实时数据
     * 3、功率参数
     * 4、故障记录
     */
    private void initFragment() {
        fragments.add(new BleDeviceInfoFragment());
        fragments.add(new BleR5RealTimeFragment());
        fragments.add(new BleDevicePowerFragment());
        fragments.add(new BleDeviceErrDataFragment());
    }

    /**
     * Three pages with no power page, matching the three tabTitle2 entries by position.
     */
    private void initAcFragment() {
        fragments.add(new BleAcDeviceInfoFragment());
        fragments.add(new BleAcRealTimeFragment());
        fragments.add(new BleAcDeviceErrDataFragment());
    }

    private void initStoreFragment() {
        fragments.add(new BleStoreDeviceInfoFragment());
        fragments.add(new BleStoreRealTimeFragment());
        fragments.add(new BleStoreDeviceErrDataFragment());
    }

    // tab
    private void setTabView(String[] list, int select) {
        // Tabs are added in array order, so tab i lines up with fragment i. Only index select
        // starts with the red highlighted label, and the rest keep the layout's default look. For
        // example, tabTitle2 with select 1 gives three tabs with the second highlighted.
        for (int i = 0; i < list.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(list[i]);
            if (i == select) {
                textView.setTextColor(getResources().getColor(R.color.color_red_num));
                textView.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * No extras are passed, because everything shown is read from BleUtils and BleDataManager.
     */
    public static void launch(Activity from) {
        from.startActivity(new Intent(from, BleBasicInfoActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other modes are ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

}
