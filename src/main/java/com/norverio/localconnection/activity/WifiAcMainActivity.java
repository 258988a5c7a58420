/*
 * Drives the local Wi‑Fi screen for a device, pulling its details over UDP as a chain of
 * request/reply steps. initViews registers for EventBus events and sends the first request. Each
 * reply event sends the next request, so routing state, device info, the menu, run status and
 * safety type are read in that order. The device info is built up in acDeviceInfoBean and shared
 * through the WifiDataController singleton. The isFirst flag decides whether the chain ends with
 * the safety-type check. onResume re-reads routing after that check has finished.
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
import com.norverio.localconnection.utils.wifi.bean.ACDeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.event.GridRouterEvent;
import com.norverio.localconnection.utils.wifi.event.NetworkStateEvent;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcMainActivity extends BaseActivity {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R.id.iv_sn)
    ImageView ivSn;
    @BindView(R.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R.id.iv_jump)
    ImageView ivJump;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R.id.config_wifi_status)
    TextView configWifiStatus;
    @BindView(R.id.tv_jump_config)
    TextView tvJumpConfig;
    @BindView(R.id.rl_config_wifi)
    RelativeLayout rl_config_wifi;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Backing list for the menu; initMenu clears and refills this same instance before handing it
     * to the adapter.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    private GoodAlertDialog goodAlertDialog;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Only set when launched with the BASIC_INFO extra; the parameterless launch leaves it null,
     * so onBind2Click falls back to acDeviceInfoBean.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Created lazily by the first UDP_AC_DEVICEINF01 reply and filled in by the INF02 and INF03
     * replies that follow.
     */
    private ACDeviceInfoBean acDeviceInfoBean;
    private NetWorkReceiver netWorkReceiver;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;
    private GoodAlertDialog wifiNoticeDialog;
    /**
     * True while a read chain should end with the safety-type check. The UDP_AC_SAFETY_TYPE
     * handler clears it, and readData/readRuterData set it again.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_local_connection);
        ivAction2.setImageResource(R.drawable.drop_out);
        ivJump.setVisibility(View.INVISIBLE);
        rl_config_wifi.setVisibility(View.GONE);
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(wifiMainListAdapter);
        // Registration must come before readData, or the replies to its request would have no
        // subscriber; onDestroy undoes it.
        EventBus.getDefault().register(this);
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume, since initViews has just started a full read. Later resumes only
        // happen after the safety reply has cleared the flag.
        if (!isFirst) {
            readRuterData();
        }
    }

    /**
     * Lighter reread used on return to the screen: its reply (UDP_GRID_ROUTE_REFRESH) updates
     * routing and goes straight to the safety-type request, skipping device info and the menu.
     */
    private void readRuterData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_REFRESH", "010381CE0001");
    }

    /**
     * Starts the full chain. The GRID_ROUTE reply arrives as a GridRouterEvent, which then
     * triggers the device-info requests.
     */
    private void readData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }


    /**
     * 显示设备序列号和连接方式
     */
    private void initBaseInfoByWifi(ACDeviceInfoBean acDeviceInfoBean) {
        if (acDeviceInfoBean != null) {
            tvSnCode.setText(String.format("SN:%s", acDeviceInfoBean.getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
        }
    }


    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because readData shows its own progress indicator
                // until the chain's replies call hideProgress.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });

    }

    @OnClick(R.id.iv_action_2)
    public void onBind1Click(View view) {
        // Exit from the title bar goes through the same confirmation as the back key.
        showConfirmDialog(1);
    }

    @OnClick(R.id.rl_config_wifi)
    public void onBind2Click(View view) {
        // Prefers the device type passed in at launch; if neither bean exists yet, the click does
        // nothing.
        if (deviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1, deviceInfoBean.getDeviceType());
        } else if (acDeviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1, acDeviceInfoBean.getDeviceType());
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        // Handles the reply to the first request. It passes the event's full data to refreshRuter,
        // then asks for the first block of device info.
        refreshRuter(event.getData());
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF01", "01038F00000D");
    }


    private void refreshRuter(String data) {
        // The config row stays hidden from initViews until the first routing reply. The result of
        // BleUtils.unit16TO10_int is compared as the string "0": "0" shows as configured, and any
        // other value as not configured.
        rl_config_wifi.setVisibility(View.VISIBLE);
        if (!"0".equals(BleUtils.unit16TO10_int(data))) {
            configWifiStatus.setText(R.string.routing_not_currently_configured);
            tvJumpConfig.setText(R.string.to_configure);
        } else {
            configWifiStatus.setText(R.string.configured_routing);
            tvJumpConfig.setText(R.string.route_reconfiguration);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // One handler serves every reply type, dispatched on getDataType. Any exception, such as
        // data shorter than ten characters for substring, is logged and the spinner is hidden.
        try {
            if (event.getDataType().equals("UDP_AC_DEVICEINF01")) {
                // Reuses the existing bean on later refreshes so fields set by earlier replies are
                // kept.
                if (acDeviceInfoBean == null) {
                    acDeviceInfoBean = new ACDeviceInfoBean();
                }
                acDeviceInfoBean.setACBasicInfoByWifi(event.getData(), true);
                initBaseInfoByWifi(acDeviceInfoBean);
                // The controller's device type is set here, before the INF02 and INF03 requests
                // are sent.
                WifiDataController.getInstance().setDeviceType(BleUtils.checkDecieType(acDeviceInfoBean.getDeviceType()));
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF02", "01038F0D0010");

            } else if (event.getDataType().equals("UDP_AC_DEVICEINF02")) {
                // Relies on the INF01 reply having created acDeviceInfoBean; if it has not, the
                // resulting exception falls to the catch below.
                acDeviceInfoBean.setACBasicInfoByWifi(event.getData(), false);
                WifiDataController.getInstance().setAcDeviceInfoBean(acDeviceInfoBean);
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF03", "01038F280016");

            } else if (event.getDataType().equals("UDP_AC_DEVICEINF03")) {
                hideProgress();
                acDeviceInfoBean.setACBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setAcDeviceInfoBean(acDeviceInfoBean);
                // The menu is built only once all three info blocks are in. This is also where the
                // controller's gotoType is read.
                initMenu();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICE_STATUS", "010322050017");
            } else if (event.getDataType().equals("UDP_AC_DEVICE_STATUS")) {
                hideProgress();
                // Characters 6 to 9 of the reply are taken as the run status and stored on the
                // controller's shared bean, not the local field.
                String runstatus = event.getData().substring(6, 10);
                WifiDataController.getInstance().getAcDeviceInfoBean().setRunStatus(BleUtils.unit16TO10_int(runstatus));
                // The safety check is only requested within a chain started by readData or
                // readRuterData. It is skipped once the flag has been cleared.
                if (isFirst) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SAFETY_TYPE", "010333080001");
                }
            } else if (event.getDataType().equals("UDP_AC_SAFETY_TYPE")) {
                hideProgress();
                if (isFirst) {
                    // Cleared before the check so a repeated reply cannot open the settings screen
                    // twice. It also lets the next onResume start a routing reread.
                    isFirst = false;
                    String safetyType = event.getData().substring(6, 10);
                    AppLog.d("safeTypeCheck=" + safetyType);
                    if (WifiUtils.hasSafeType(safetyType)) {
                        ToastUtils.showShort(R.string.wifi_device_set_safety);
                        WifiAcDeviceSetActivity.launch(this, 2);
                    }
                }
            } else if (event.getDataType().equals("UDP_GRID_ROUTE_REFRESH")) {
                hideProgress();
                // Unlike the GridRouterEvent path, only characters 6 to 9 of this reply are passed
                // on as the routing value.
                refreshRuter(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SAFETY_TYPE", "010333080001");
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press of a hold is intercepted; returning true keeps the activity
        // open until the dialog is confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    private void showConfirmDialog(int type) {

        // One dialog instance is kept and rebuilt through builder() on each call, so onDestroy has
        // a single reference to dismiss.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }

        goodAlertDialog.builder()
                .setMsg(R.string.device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodAlertDialog.dismiss();
                        // Clears the controller's grid and device state before finishing, so the
                        // shared singleton holds nothing from this device afterwards.
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clearAc();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodAlertDialog.dismiss();
                    }
                }).show();


    }


    public void initMenu() {
        try {
            // Clearing first means a gotoType other than 1, 2 or 3 ends in an empty menu.
            listBeen.clear();
            if (WifiDataController.getInstance().getGotoType() == 1) {
                // For gotoType 1 the user's permissions decide the items. Row 2 of the control
                // menu holds one flag per item, and a flag equal to 1 at positions 0–2 or 4–9 adds
                // that item. For example, a row of [1,0,1,…] yields information and grid
                // parameters but not maintenance. A row shorter than ten entries throws, and the
                // catch below then leaves the adapter unchanged.
                List<List<Integer>> result = AuthManager.getInstance().getUser().getControlMenu();
                if (result.get(2).get(0) == 1) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                }
                if (result.get(2).get(1) == 1) {
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                }
                if (result.get(2).get(2) == 1) {
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                }
                if (result.get(2).get(3) == 1) {
                }
                if (result.get(2).get(4) == 1) {
                    listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                }
                if (result.get(2).get(5) == 1) {
                    listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                }
                if (result.get(2).get(6) == 1) {
                    listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                }
                if (result.get(2).get(7) == 1) {
                    listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                }
                if (result.get(2).get(8) == 1) {
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                }
                if (result.get(2).get(9) == 1) {
                    listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                }
            } else if (WifiDataController.getInstance().getGotoType() == 2) {
                // gotoType 2 shows all nine items in a fixed order, with no permission check.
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
                // gotoType 3 shows seven items, leaving out equipment maintenance (id 1) and
                // characteristic parameters (id 5).
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
            }
            wifiMainListAdapter.setData(listBeen);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
        }

    }


    /**
     * Passes the device info as a Serializable extra read back in initViews under the same key.
     */
    public static void launch(Activity activity, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent();
        intent.setClass(activity, WifiAcMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        activity.startActivity(intent);
    }


    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WifiAcMainActivity.class);
        activity.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Any earlier warning is closed first, so network changes never stack dialogs.
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        String wifiSSID = WifiDataController.getInstance().getWifiSSID();
        String ssid = WiFiManager.getConnectedDeveceTypeName();
        // No warning while the phone is still on the Wi‑Fi name the controller recorded.
        if (wifiSSID.equals(ssid)) {
            return;
        }
        // Built on whatever activity is currently on top, so the warning can appear even when
        // another screen of the app covers this one.
        wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
        wifiNoticeDialog.setMsg(R.string.the_current_wifi_is_not_available)
                .setAutoDissmiss(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).setPositiveButton(R.string.setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WiFiManager.gotoWifiSettings(WifiAcMainActivity.this);
            }
        });
        wifiNoticeDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);
        // Stops the UDP link when this screen goes away, so later screens do not receive its
        // replies.
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }

    }
}
