/*
 * Device information screen for the connected Bluetooth device, showing a header with the SN and
 * connection type above a tab strip over a pager of fragments. BleUtils.checkDeviceType() decides
 * the layout: type 3 gets four tabs and the R5 fragment set, type 4 gets three tabs and the AC
 * set, and both the header and the pages read from the shared BleDataManager beans. The activity
 * listens on EventBus between initViews and onDestroy so an ExitBleEvent can close it, and its
 * confirmation dialog tears down the Bluetooth connection before finishing.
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
import com.norverio.localconnection.fragment.BleAcDeviceErrDataFragment;
import com.norverio.localconnection.fragment.BleAcDeviceinfoFragment;
import com.norverio.localconnection.fragment.BleAcRealTimeFragment;
import com.norverio.localconnection.fragment.BleDeviceErrDataFragment;
import com.norverio.localconnection.fragment.BleDevicePowerFragment;
import com.norverio.localconnection.fragment.BleDeviceinfoFragment;
import com.norverio.localconnection.fragment.BleR5RealTimeFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.ExitBleEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleBasicInfoActivity extends BaseActivity {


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
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Pager pages, where position i must match tab i, so each fragment list is built in the same
     * order as its title array.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Resolved when the activity object is constructed, so ConnectionSDK must already hold an
     * application context by then; these are the four titles for type 3 devices.
     */
    private String[] tabTitle1 = {
            ConnectionSDK.getAppContext().getString(R.string.basic_information),
            ConnectionSDK.getAppContext().getString(R.string.run_information),
            ConnectionSDK.getAppContext().getString(R.string.power_info),
            ConnectionSDK.getAppContext().getString(R.string.event_information)};

    /**
     * Three titles for type 4 devices, matching the three fragments added by initAcFragment.
     */
    private String[] tabTitle2 = {
            ConnectionSDK.getAppContext().getString(R.string.basic_information),
            ConnectionSDK.getAppContext().getString(R.string.run_information),
            ConnectionSDK.getAppContext().getString(R.string.event_information)};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_basic_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; EventBus throws if the same instance is
        // registered twice.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.romote_control_equipment_information);
        ivAction1.setImageResource(R.drawable.ic_back);
        AppLog.d("BleUtils.checkDeviceType()=" + BleUtils.checkDeviceType());
        // checkDeviceType is called again for each branch, here and in initData. A type other than
        // 3 or 4 leaves both the tab strip and the pager empty.
        if (BleUtils.checkDeviceType() == 3) {
            initFragment();
            for (int i = 0; i < tabTitle1.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitle1[i]));
            }
        } else if (BleUtils.checkDeviceType() == 4) {
            initAcFragment();
            for (int i = 0; i < tabTitle2.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitle2[i]));
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(
                getResources().getColor(R.color.nav_list),
                getResources().getColor(R.color.bg_op_main));

        // The adapter receives the same list the branch above filled, so the list must be complete
        // before this line.
        OperationFragmentAdapter fragmentAdapter = new OperationFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0, false);
        viewPager.setScroll(true);
        // Swipes update the selected tab here, and setListeners maps tab taps back to pager
        // positions, which keeps the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        initData();
    }

    @Override
    public void setListeners() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is used directly as the page index, which holds only while tabs
                // and fragments were added in the same order.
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
    public void onBindClick(View view) {
        finish();
    }

    private void initData() {
        // For type 3, a run status of "2" shows the online icon, and anything else, including
        // null, shows the offline one. Type 4 hides the status row entirely.
        if (BleUtils.checkDeviceType() == 3) {
            tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getR5DeviceBean().getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.bluetooth_connection), BleDataManager.getInstance().getR5DeviceBean().getConnectType()));
            if ("2".equals(BleDataManager.getInstance().getR5DeviceBean().getRunStatus())) {
                ivPowerStatus.setImageResource(R.drawable.power_online);
            } else {
                ivPowerStatus.setImageResource(R.drawable.power_offline);
            }
        } else if (BleUtils.checkDeviceType() == 4) {
            llStatus.setVisibility(View.GONE);
            tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getAcDeviceBean().getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.bluetooth_connection), BleDataManager.getInstance().getAcDeviceBean().getConnectType()));

        }
    }

    /**
     * Maps a two-character state code to a status icon and reveals the status row, so it also
     * undoes the hiding done for type 4 in initData. Codes 02, 03 and 04 share the online icon,
     * and 00 and 06 share the unable icon; unknown codes change nothing. A null code throws
     * NullPointerException from the string switch.
     */
    public void refreshPowerStatus(String deviceState) {
        switch (deviceState) {
            case "00":
                ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "01":
                ivPowerStatus.setImageResource(R.drawable.standby);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "02":
            case "03":
            case "04":
                ivPowerStatus.setImageResource(R.drawable.power_online);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "05":
                ivPowerStatus.setImageResource(R.drawable.fault_icon);
                llStatus.setVisibility(View.VISIBLE);
                break;
            case "06":
                ivPowerStatus.setImageResource(R.drawable.ic_plant_unable);
                llStatus.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initFragment() {
        fragments.add(new BleDeviceinfoFragment());
        fragments.add(new BleR5RealTimeFragment());
        fragments.add(new BleDevicePowerFragment());
        fragments.add(new BleDeviceErrDataFragment());
    }

    private void initAcFragment() {
        fragments.add(new BleAcDeviceinfoFragment());
        fragments.add(new BleAcRealTimeFragment());
        fragments.add(new BleAcDeviceErrDataFragment());
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BleBasicInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Delivered on the main thread so that finish runs on the UI thread; events with any mode
     * other than 2 are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Created lazily on first use and then reused; builder() is called again on every show before
     * the content is set.
     */
    private GoodAlertDialog goodAlertDialog;

    private void showConfirmDialog(int mode) {
        if (null == goodAlertDialog) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // Mode 1 is a cancelable question with Confirm and Cancel buttons. Any other mode is a
        // forced notice with only Confirm, which cannot be dismissed by Back or by an outside tap.
        if (mode == 1) {
            goodAlertDialog.builder().setMsg(R.string.device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismiss and teardown share one try, so a failure in either is only
                            // logged and the finish below still runs; if dismiss throws, cancelBle
                            // is skipped.
                            try {
                                goodAlertDialog.dismiss();
                                cancelBle();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goodAlertDialog.dismiss();
                        }
                    }).show();
        } else {
            goodAlertDialog.builder().setTitle(R.string.bluetooth_disconnected).setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                goodAlertDialog.dismiss();
                                cancelBle();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Clears the callbacks registered for the stored device, drops every connection, then logs out
     * of BleDataManager. Any exception, including one from a null device info, goes to the
     * caller's catch.
     */
    private void cancelBle() throws Exception {
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        BleDataManager.getInstance().logout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super; without this, EventBus would keep a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
