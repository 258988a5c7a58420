/*
 * Drives the main screen for a device reached over Wi-Fi. It sends instructions through the shared
 * WifiDataController and handles the replies, which arrive as EventBus events on the main thread.
 * Each reply handler sends the next instruction, so one pass runs in order: route status, three
 * device-info reads, the working mode and then the safety type, which may open
 * WifiStoreDeviceSetActivity. The isFirst flag marks a running pass and decides whether onResume
 * starts a shorter route-status pass. Leaving goes through a confirm dialog that clears the
 * controller's grid and AC data. onDestroy releases the event bus, the network receiver, the UDP
 * service and the open dialogs.
 */
package com.norverio.localconnection.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.adapter.WifiMainListAdapter;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.bean.ListBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.NetWorkReceiver;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WiFiManager;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiService;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.GridRouterEvent;
import com.norverio.localconnection.utils.wifi.event.NetworkStateEvent;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreMainActivity extends BaseActivity {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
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
    @BindView(R2.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R2.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R2.id.config_wifi_status)
    TextView configWifiStatus;
    @BindView(R2.id.tv_jump_config)
    TextView tvJumpConfig;
    @BindView(R2.id.rl_config_wifi)
    RelativeLayout rl_config_wifi;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Exit-confirm dialog, created on first use in showConfirmDialog and reused after that;
     * dismissed in onDestroy if it exists.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Menu rows, cleared and rebuilt by each initMenu call and then handed to the adapter; the
     * same list instance is passed every time.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Read from the "BASIC_INFO" extra; null when the screen was started with the launch overload
     * that takes no bean.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Filled step by step from the DEVICEINF01, 02 and 03 replies; created on the first
     * DEVICEINF01 reply and reused on later passes, so refreshes overwrite its fields in place.
     */
    private StoreDeviceInfoBean storeDeviceInfoBean;
    /**
     * Holds only the latest network warning; onNetworkStateEvent dismisses the old one before it
     * builds a new one.
     */
    private GoodAlertDialog wifiNoticeDialog;
    private NetWorkReceiver netWorkReceiver;
    /**
     * Stays true from a read until the safety-type reply is handled, or the chain times out or
     * fails. While true, the working-mode
     * reply goes on to the safety check. It also keeps onResume from starting a second read during
     * the first pass.
     */
    private boolean isFirst = true;


    /**
     * Puts the bean under "BASIC_INFO", the key initViews reads; the bean travels as a
     * Serializable extra.
     */
    public static void launch(Activity activity, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(activity, WifiStoreMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Starts without an extra, so deviceInfoBean stays null and onBind2Click takes the device type
     * from storeDeviceInfoBean instead.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiStoreMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_local_connection);
        ivAction2.setImageResource(R.drawable.drop_out);
        // Kept invisible rather than gone, so it still takes up its place in the layout.
        ivJump.setVisibility(View.INVISIBLE);
        // Hidden until the first route-status reply, when refreshRuter shows it.
        rl_config_wifi.setVisibility(View.GONE);
        // Null when no "BASIC_INFO" extra was passed.
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(wifiMainListAdapter);
        // Registered before readData sends anything, so no reply event can be posted before this
        // screen listens for it.
        EventBus.getDefault().register(this);
        // The returned receiver is kept so onDestroy can unregister the same instance.
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a pass is running isFirst is true, so resuming does not start a second read. Once
        // the pass ends through the safety reply, a timeout or an exception, each resume reads the
        // route status again, such as on return from the config or settings screens.
        if (!isFirst) {
            readRuterData();
        }
    }

    private void readRuterData() {
        // Setting isFirst again makes the safety-type reply that follows the route-status reply
        // run the safety check once more.
        isFirst = true;
        showProgress();
        // Its reply is handled under "UDP_STORE_READ_ROUTESTATUS", which goes straight to the
        // safety-type read and skips the device-info reads.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_ROUTESTATUS", "010381CE0001");
    }

    private void readData() {
        // Also called on swipe refresh; it puts back isFirst so the working-mode reply again leads
        // on to the safety check.
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    private void initBaseInfoByWifi(StoreDeviceInfoBean storeDeviceInfoBean) {
        // Returns without touching the header when there is no bean.
        if (storeDeviceInfoBean == null) return;
        tvSnCode.setText(String.format("SN:%s", storeDeviceInfoBean.getSN()));
        tvConnectType.setText(String.format("%s:%s", getString(R.string.wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the progress shown by readData covers the
                // wait instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    /**
     * Same confirm dialog as the back key, so both ways out clear the controller data before
     * finishing.
     */
    @OnClick(R2.id.iv_action_2)
    public void onBind1Click(View v) {
        showConfirmDialog(1);
    }

    /**
     * 跳转路由配置
     *
     * @param v
     */
    @OnClick(R2.id.rl_config_wifi)
    public void onBind2Click(View v) {
        // The launch bean wins over the bean read from the device; if neither is set the click
        // does nothing.
        if (deviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1, deviceInfoBean.getDeviceType());
        } else if (storeDeviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1, storeDeviceInfoBean.getDeviceType());
        }
    }

    /**
     * 读取路由状态后回显
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        // Shows the route state first, then starts the device-info reads. Each reply handler in
        // onWifiNotifyDataEvent sends the next request.
        refreshRuter(event.getData());
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF01", "01038F00000D");
    }

    /**
     * 刷新路由
     */
    private void refreshRuter(String data) {
        // The row becomes visible once any route status has been read.
        rl_config_wifi.setVisibility(View.VISIBLE);
        String ruterTxt = BleUtils.unit16TO10_int(data);
        // Only a converted value of exactly "0" counts as configured and shows the reconfigure
        // label. Any other result, including text that is not a number, shows not configured with
        // the configure label.
        if (!"0".equals(ruterTxt)) {
            configWifiStatus.setText(R.string.routing_not_currently_configured);
            tvJumpConfig.setText(R.string.to_configure);
        } else {
            configWifiStatus.setText(R.string.configured_routing);
            tvJumpConfig.setText(R.string.route_reconfiguration);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Dispatches on the reply's data type. An exception in any branch, such as a reply shorter
        // than 10 characters reaching substring(6, 10), is logged and ends the pass: isFirst is
        // cleared and the progress is hidden.
        try {
            if (event.getDataType().equals("UDP_STORE_DEVICEINF01")) {
                // Created only when missing, so a refresh fills the same bean again.
                if (storeDeviceInfoBean == null) {
                    storeDeviceInfoBean = new StoreDeviceInfoBean();
                }
                storeDeviceInfoBean.setBasicInfoByWifi(event.getData(), true);
                initBaseInfoByWifi(storeDeviceInfoBean);
                // The device type is set on the controller before the next read is sent, so it is
                // known while the later replies are handled.
                WifiDataController.getInstance().setDeviceType(BleUtils.checkDecieType(storeDeviceInfoBean.getDeviceType()));
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF02", "01038F0D0010");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF02")) {
                // Needs the bean made in the DEVICEINF01 step; the order holds because this read
                // is sent only from that step's handler.
                storeDeviceInfoBean.setBasicInfoByWifi(event.getData(), false);
                WifiDataController.getInstance().setStoreDeviceInfoBean(storeDeviceInfoBean);
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF03", "01038F280016");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF03")) {
                // The progress ends here and the menu appears, while the working-mode and safety
                // reads go on in the background.
                hideProgress();
                storeDeviceInfoBean.setBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setStoreDeviceInfoBean(storeDeviceInfoBean);
                initMenu();
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_WORKING_MODE", "010321050001");
            } else if (event.getDataType().equals("UDP_STORE_READ_WORKING_MODE")) {
                hideProgress();
                String err = event.getData();
                // Takes the four characters at index 6 to 9 of the reply; for a reply
                // "AABBCCDDEEFF" this gives "DDEE".
                String hex = err.substring(6, 10);
                WifiDataController.getInstance().getStoreDeviceInfoBean().setRunStatus(BleUtils.unit16TO10_int(hex));
                // Outside a running pass the working-mode reply only updates the run status and
                // sends nothing more.
                if (isFirst) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SAFETY_TYPE", "010332080001");
                }
            } else if (event.getDataType().equals("UDP_STORE_SAFETY_TYPE")) {
                hideProgress();
                String err = event.getData();
                if (isFirst) {
                    // Cleared before the check, so a repeated safety reply does nothing and later
                    // resumes start route-status reads.
                    isFirst = false;
                    String safeHexStr = err.substring(6, 10);
                    AppLog.d("safeTypeCheck=" + safeHexStr);
                    boolean hasScafType = WifiUtils.hasSafeType(safeHexStr);
                    if (hasScafType) {
                        ToastUtils.showShort(R.string.wifi_device_set_safety);
                        // Opens the settings screen with mode 2 only when WifiUtils reports a
                        // safety type for the four characters.
                        WifiStoreDeviceSetActivity.launch(this, 2);
                    }
                }
            } else if (event.getDataType().equals("UDP_STORE_READ_ROUTESTATUS")) {
                hideProgress();
                String err = event.getData();
                String hex = err.substring(6, 10);
                // The hex slice goes to refreshRuter, which runs the same "0" check used for the
                // grid-route reply.
                refreshRuter(hex);
                // Together with readRuterData setting isFirst, this re-runs the safety check on
                // every resume-time pass.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SAFETY_TYPE", "010332080001");
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout ends the pass just like a handled safety reply, so onResume starts
                // route-status reads after it.
                isFirst = false;
                hideProgress();
            }
        } catch (Exception ex) {
            AppLog.d(ex.toString());
            isFirst = false;
            hideProgress();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a back key is taken over; returning true stops the default
        // finish, and repeats from a held key go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // builder() is called again on the reused dialog each time it is shown.
        goodAlertDialog.builder().setMsg(R.string.device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // The controller is a shared instance, so its grid and AC data would
                        // outlive this screen without these two calls.
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clearAc();
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Rebuilds the menu from the controller's goto type: 1 filters by the user's control-menu
     * flags, 2 adds nine items, 3 adds seven (it leaves out maintenance and characteristic), and
     * any other type gives an empty list. Row ids do not follow flag order: flag 4 adds id 10 and
     * flag 9 adds id 7.
     */
    public void initMenu() {
        try {
            listBeen.clear();
            if (WifiDataController.getInstance().getGotoType() == 1) {
                // Only row 1 of the user's menu table is read, and flags 0 to 9 are indexed there,
                // so a shorter row throws into the catch.
                List<List<Integer>> menus = AuthManager.getInstance().getUser().getControlMenu();
                // The Integer flag is unboxed for the compare; only a value of exactly 1 adds the
                // row.
                if (menus.get(1).get(0) == 1) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                }
                if (menus.get(1).get(1) == 1) {
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                }
                if (menus.get(1).get(2) == 1) {
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                }
                menus.get(1).get(3).intValue();
                if (menus.get(1).get(4) == 1) {
                    listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                }
                if (menus.get(1).get(5) == 1) {
                    listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                }
                if (menus.get(1).get(6) == 1) {
                    listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                }
                if (menus.get(1).get(7) == 1) {
                    listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                }
                if (menus.get(1).get(8) == 1) {
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                }
                if (menus.get(1).get(9) == 1) {
                    listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                }
            } else if (WifiDataController.getInstance().getGotoType() == 2) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
            } else if (WifiDataController.getInstance().getGotoType() == 3) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
            }
            // The adapter gets the list only after it is fully built.
            wifiMainListAdapter.setData(listBeen);
        } catch (Exception e) {
            // On failure setData is skipped, so the adapter keeps its old rows while listBeen may
            // be partly refilled.
            e.printStackTrace();
            hideProgress();
        }
    }


    /**
     * 当前Activity网络状态广播
     *
     * @param state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent state) {
        // An older warning is dismissed first, so the check below can close it even when no new
        // one is shown.
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        // No warning when the controller's SSID matches the connected device name; a null SSID
        // would throw here.
        if (WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) return;
        // Built on the current foreground activity, so the warning appears over whatever screen is
        // on top, not only this one.
        wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
        wifiNoticeDialog.setMsg(R.string.the_current_wifi_is_not_available).setAutoDissmiss(true).
                setCanceledOnTouchOutside(false).
                setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).
                setPositiveButton(R.string.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The settings screen is opened from this activity even when the dialog
                        // sits on another one.
                        WiFiManager.gotoWifiSettings(WifiStoreMainActivity.this);
                    }
                });
        wifiNoticeDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops reply events from reaching this screen once it is gone.
        EventBus.getDefault().unregister(this);
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);

        // Stops the UDP traffic that the Wi-Fi instructions from this screen rely on.
        WifiService.getInstance().stopUDP();

        // Open dialogs are dismissed so their windows do not outlive the activity.
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
    }
}
