/*
 * Shows remote information for one device reached over the network, identified by a serial number
 * and a type code that come from the launching Intent or from saved state. initViews picks a set
 * of four fragments from the type code, builds one custom tab per title, and connects a ViewPager
 * to the tabs. The pager's page listener updates the tab selection, and the tab listener installed
 * in setListeners moves the pager and restyles the tab titles, keeping tab and page in step.
 * refreshPowerStatus lets other code swap the power-state icon, and launch starts the screen with
 * the two extras it needs.
 */
package com.norverio.localconnection.net.activity;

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
import com.norverio.localconnection.net.fragment.NetGridErrDataFragment;
import com.norverio.localconnection.net.fragment.NetGridInfoFragment;
import com.norverio.localconnection.net.fragment.NetGridPowerFragment;
import com.norverio.localconnection.net.fragment.NetGridRealTimeFragment;
import com.norverio.localconnection.net.fragment.NetStoreRealTimeFragment;
import com.norverio.connection.utils.AppLog;
import com.pelvenix.operation.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class NetBasicInfoActivity extends BaseActivity {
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
     * Device serial number shown in the header, read under the key CloudDeviceSn from the Intent
     * or from the saved Bundle.
     */
    private String cloudDeviceSn;
    /**
     * Type code string; 0 selects the grid fragment set, while 1 and 3 select the storage set.
     */
    private String cloudDeviceType;
    /**
     * Pages for the pager in tab order; filled once in initViews before the adapter is created
     * from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles for type 0. Each of the three arrays has four entries, one per fragment added for its
     * type, and the strings are resolved through ConnectionSDK's app context when the activity
     * object is constructed.
     */
    private String[] tabTitle1 = {ConnectionSDK.getAppContext().getString(R.string.local_basic_information), ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_power_info), ConnectionSDK.getAppContext().getString(R.string.local_event_information)};
    private String[] tabTitle2 = {ConnectionSDK.getAppContext().getString(R.string.local_basic_information), ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_power_info), ConnectionSDK.getAppContext().getString(R.string.local_event_information)};
    private String[] tabTitle3 = {ConnectionSDK.getAppContext().getString(R.string.local_basic_information), ConnectionSDK.getAppContext().getString(R.string.local_run_information),
            ConnectionSDK.getAppContext().getString(R.string.local_power_info), ConnectionSDK.getAppContext().getString(R.string.local_event_information)};
    /**
     * Stays true until the first tab unselect event, which then also restyles the tab at position
     * 1.
     */
    private boolean firstInit = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null Bundle means a fresh start, so the values come from the Intent; after recreation
        // they come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
        }
        tvTitle.setText(R.string.local_romote_control_equipment_information);
        ivAction1.setImageResource(R.drawable.ic_back);
        // cloudDeviceType must be non-null here. A code other than 0, 1 or 3 adds no fragments and
        // no tabs, so the pager below is given an empty adapter.
        if (cloudDeviceType.equals("0")) {
            initFragment();
            setTabView(tabTitle1, 0);
        } else if (cloudDeviceType.equals("1")) {
            initStoreFragment();
            setTabView(tabTitle2, 0);
        } else if (cloudDeviceType.equals("3")) {
            initStoreFragment();
            setTabView(tabTitle3, 0);
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //title  未选中颜色，选中颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        //设置指示条
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // The adapter receives the already-filled fragments list, so the fragments must be added
        // before this line.
        viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0, false);
        viewPager.setScroll(true);
        // Swiping the pager selects the matching tab; together with onTabSelected, this keeps tab
        // and page in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        initData();
    }

    @Override
    public void setListeners() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    AppLog.e("onTabSelected：" + tab.getPosition());
                    // Moves the pager to the tapped tab, then gives its custom title the same red
                    // selected style that setTabView applied to the first tab.
                    viewPager.setCurrentItem(tab.getPosition());
                    // Every tab's custom view is set in setTabView. Any exception here is logged
                    // and swallowed, so a styling failure does not end the screen.
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                    title.setTextColor(getResources().getColor(R.color.color_red_num));
                    title.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // On the first unselect, the tab at position 1 is reset to the unselected
                    // style before the unselected tab itself. This needs at least two tabs;
                    // otherwise getTabAt returns null and the resulting exception is caught and
                    // logged.
                    if (firstInit) {
                        firstInit = false;
                        TextView title2 = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                        title2.setTextColor(getResources().getColor(R.color.textColorSecondary));
                        title2.setBackgroundResource(R.drawable.touch_bg);
                    }
                    AppLog.e("onTabUnselected：" + tab.getPosition());
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                    title.setTextColor(getResources().getColor(R.color.textColorSecondary));
                    title.setBackgroundResource(R.drawable.touch_bg);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    private void initData() {
        // Example: a serial of ABC123 is shown as SN:ABC123, and a null serial is formatted as
        // SN:null.
        tvSnCode.setText(String.format("SN:%s", cloudDeviceSn));
        tvConnectType.setText(getString(R.string.local_romote_control_net_connect));
    }

    /**
     * Maps the status code to an icon in two steps: codes 1, 2 and 3 become indexes 0, 1 and 2,
     * and the index then picks the online, fault or offline drawable. For example, 2 gives index 1
     * and the fault icon. Any other code leaves the index at -1 and the icon unchanged, while a
     * null status throws NullPointerException from the string switch.
     */
    public void refreshPowerStatus(String status) {
        AppLog.d("status:" + status);
        int statusIndex = -1;
        switch (status) {
            case "1":
                statusIndex = 0;
                break;
            case "2":
                statusIndex = 1;
                break;
            case "3":
                statusIndex = 2;
                break;
        }
        switch (statusIndex) {
            case 0://在线
                ivPowerStatus.setImageResource(R.drawable.power_online);
                break;
            case 1://异常
                ivPowerStatus.setImageResource(R.drawable.power_fault_important);
                break;
            case 2://离线
                ivPowerStatus.setImageResource(R.drawable.power_offline);
                break;
        }
    }

    private void initAcFragment() {
    }

    private void initFragment() {
        fragments.add(new NetGridInfoFragment());
        fragments.add(new NetGridRealTimeFragment());
        fragments.add(new NetGridPowerFragment());
        fragments.add(new NetGridErrDataFragment());
    }

    /**
     * Same as initFragment, except the second page shows storage real-time data instead of grid
     * real-time data.
     */
    private void initStoreFragment() {
        fragments.add(new NetGridInfoFragment());
        fragments.add(new NetStoreRealTimeFragment());
        fragments.add(new NetGridPowerFragment());
        fragments.add(new NetGridErrDataFragment());
    }

    /**
     * Creates one tab per title by inflating the custom tab layout. Only the tab at index gets the
     * red selected style; the others keep the layout's default look until a tab listener restyles
     * them.
     */
    private void setTabView(String[] tabTitles, int index) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = View.inflate(this, R.layout.customtablayout_lib, null);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            title.setText(tabTitles[i]);
            if (i == index) {
                title.setTextColor(getResources().getColor(R.color.color_red_num));
                title.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_4dp);
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
    }

    /**
     * The extra keys must match the ones read in initViews; deviceSn becomes the SN header and
     * cloudDeviceType selects the fragment set.
     */
    public static void launch(Activity context, String deviceSn, String cloudDeviceType) {
        Intent intent = new Intent(context, NetBasicInfoActivity.class);
        intent.putExtra("CloudDeviceSn", deviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both values lets initViews restore them from the Bundle when the activity is
        // recreated.
        outState.putString("CloudDeviceSn", cloudDeviceSn);
        outState.putString("CloudDeviceType", cloudDeviceType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
