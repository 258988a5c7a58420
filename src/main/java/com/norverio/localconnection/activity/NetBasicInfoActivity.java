/*
 * Shows a device's information screen as a tabbed pager. The serial number and device type come
 * from the intent extras written by launch, or from the saved state after recreation. The device
 * type decides which four fragments fill the pager. initViews builds the fragment list and the
 * matching tabs, wires the tab strip and the pager so each follows the other, then fills the
 * header text through initData. refreshPowerStatus is public and swaps the power icon from a
 * status code at any time after binding. The two extra keys are shared by launch, initViews and
 * onSaveInstanceState and must match in all three.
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
import com.norverio.localconnection.fragment.NetGridErrDataFragment;
import com.norverio.localconnection.fragment.NetGridInfoFragment;
import com.norverio.localconnection.fragment.NetGridPowerFragment;
import com.norverio.localconnection.fragment.NetGridRealTimeFragment;
import com.norverio.localconnection.fragment.NetStoreRealTimeFragment;
import com.norverio.localconnection.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class NetBasicInfoActivity extends BaseActivity {

    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;
    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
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
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    //数据
    private String cloudDeviceSn;
    private String cloudDeviceType;
    /**
     * Holds the pager's pages in tab order. It is filled once by initFragment or initStoreFragment
     * before the adapter is created, so page i here matches tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles are resolved from the SDK's application context when the activity object is
     * constructed, before any view exists. Each array lists four titles in the same order as the
     * fragments added for its device type.
     */
    private String[] tabTitle1 = new String[]{
            ConnectionSDK.getAppContext().getString(R.string.basic_information),
            ConnectionSDK.getAppContext().getString(R.string.run_information),
            ConnectionSDK.getAppContext().getString(R.string.power_info),
            ConnectionSDK.getAppContext().getString(R.string.event_information)};
    private String[] tabTitle2 = new String[]{
            ConnectionSDK.getAppContext().getString(R.string.basic_information),
            ConnectionSDK.getAppContext().getString(R.string.run_information),
            ConnectionSDK.getAppContext().getString(R.string.power_info),
            ConnectionSDK.getAppContext().getString(R.string.event_information)};
    private String[] tabTitle3 = new String[]{
            ConnectionSDK.getAppContext().getString(R.string.basic_information),
            ConnectionSDK.getAppContext().getString(R.string.run_information),
            ConnectionSDK.getAppContext().getString(R.string.power_info),
            ConnectionSDK.getAppContext().getString(R.string.event_information)};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so values come from the extras written by launch;
        // after recreation they come from what onSaveInstanceState stored.
        if (null == savedInstanceState) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
        }
        tvTitle.setText(R.string.romote_control_equipment_information);
        ivAction1.setImageResource(R.drawable.ic_back);

        // The device type selects the fragment set and the tab titles
        if (cloudDeviceType.equals("0")) {
            // cloudDeviceType must be non-null because equals is called on it. A value other than
            // "0", "1" or "3" adds neither fragments nor tabs, which leaves the pager empty.
            initFragment();
            for (String title : tabTitle1) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        } else if (cloudDeviceType.equals("1")) {
            // Types "1" and "3" share the store fragment set, which differs from the grid set only
            // in its second page.
            initStoreFragment();
            for (String title : tabTitle2) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        } else if (cloudDeviceType.equals("3")) {
            initStoreFragment();
            for (String title : tabTitle3) {
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        }

        // Fixed mode with fill gravity spreads the four tabs evenly across the width instead of
        // letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The first colour is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(getResources().getColor(R.color.nav_list),
                getResources().getColor(R.color.bg_op_main));
        // The adapter receives the list filled above, which is why the fragment set is chosen
        // before this point.
        viewPager.setAdapter(new OperationFragmentAdapter(getSupportFragmentManager(), fragments));
        // Passing false jumps to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
        viewPager.setScroll(true);
        // Pager swipes move the tab indicator here, and the tab listener in setListeners moves the
        // pager back, so the two stay in step whichever one the user touches.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        initData();
    }

    @Override
    public void setListeners() {
        // Only selection matters here; leaving a tab or selecting the current tab again does
        // nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    private void initData() {
        // For example, a serial of ABC123 shows as "SN:ABC123", and a null serial prints
        // "SN:null".
        tvSnCode.setText(String.format("SN:%s", cloudDeviceSn));
        tvConnectType.setText(getString(R.string.romote_control_net_connect));
    }

    /**
     * Maps a status code to the power icon: "1" is online, "2" is important fault and "3" is
     * offline; any other code keeps the current icon. powerStatus must be non-null, since a switch
     * on a null String throws NullPointerException.
     */
    public void refreshPowerStatus(String powerStatus) {
        switch (powerStatus) {
            case "1":
                ivPowerStatus.setImageResource(R.drawable.power_online);
                break;
            case "2":
                ivPowerStatus.setImageResource(R.drawable.power_fault_important);
                break;
            case "3":
                ivPowerStatus.setImageResource(R.drawable.power_offline);
                break;
            default:
                break;
        }
    }

    /**
     * Grid device pages in tab order: basic info, real-time, power, error data.
     */
    private void initFragment() {
        fragments.add(new NetGridInfoFragment());
        fragments.add(new NetGridRealTimeFragment());
        fragments.add(new NetGridPowerFragment());
        fragments.add(new NetGridErrDataFragment());
    }

    private void initAcFragment() {
    }

    private void initStoreFragment() {
        fragments.add(new NetGridInfoFragment());
        fragments.add(new NetStoreRealTimeFragment());
        fragments.add(new NetGridPowerFragment());
        fragments.add(new NetGridErrDataFragment());
    }

    /**
     * Starts this screen with the serial and the device type. deviceType must be one of the codes
     * initViews recognises for any tabs to appear.
     */
    public static void launch(Activity activity, String cloudDeviceSn, String deviceType) {
        Intent intent = new Intent(activity, NetBasicInfoActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", deviceType);
        activity.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys initViews reads back, so a recreated screen rebuilds the same
        // tab set.
        outState.putString("CloudDeviceSn", cloudDeviceSn);
        outState.putString("CloudDeviceType", cloudDeviceType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
