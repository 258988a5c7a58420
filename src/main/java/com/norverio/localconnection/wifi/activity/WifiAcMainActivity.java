/*
 * Runs the main local Wi-Fi screen for a connected device. It sends a chain of query instructions
 * through WifiDataController and handles the replies, which arrive as EventBus events on the main
 * thread. The route reply fills the routing status row and starts three basic-info reads, followed
 * by a run-status read and, on the first pass, a safety-type check that can open the parameter
 * page. After the third info reply, initMenu builds the function list from the goto type and the
 * user's menu rights. The isFirst flag links the resume refresh with the reply chain, and both
 * back and the exit icon ask for confirmation before the connection is cleared.
 */
package com.norverio.localconnection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.bean.ListBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.NetWorkReceiver;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.WifiService;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.adapter.WifiMainListAdapter;
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.wifi.bean.WifiAcDeviceInfoBean;
import com.norverio.localconnection.wifi.event.GridRouterEvent;
import com.norverio.localconnection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcMainActivity extends BaseActivity {
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R2.id.iv_jump)
    ImageView ivJump;
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R2.id.config_wifi_status)
    TextView configWifiStatus;
    @BindView(R2.id.tv_jump_config)
    TextView tvJumpConfig;
    @BindView(R2.id.rl_config_wifi)
    RelativeLayout rl_config_wifi;
    @BindView(R2.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.ll_top_info)
    LinearLayout llTopInfo;
    /**
     * Menu entries shown by wifiMainListAdapter; initMenu clears and refills this list on each
     * call.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Created on the first UDP_AC_DEVICEINF01 reply and filled step by step by the later info
     * replies.
     */
    private WifiAcDeviceInfoBean acDeviceInfoBean;
    /**
     * Set by the launch overload that takes a bean; it stays null when the plain launch is used.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Set back to true by every new read and cleared by the first safety-type reply; while it is
     * false, onResume re-reads the route state.
     */
    private boolean isFirst = true;
    /**
     * Returned by registerNetWorkReceiver in initViews and handed back to unRegisterNetWork in
     * onDestroy.
     */
    private NetWorkReceiver netWorkReceiver;
    /**
     * Warning shown when the network changes; kept so that the previous warning can be dismissed
     * before a new one appears.
     */
    private GoodAlertDialog wifiNoticeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_remote_control_local_connection);
        ivAction2.setImageResource(R.drawable.drop_out);
        ivJump.setVisibility(View.INVISIBLE);
        // The routing row stays hidden until refreshRuter runs on a route reply.
        rl_config_wifi.setVisibility(View.GONE);
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(wifiMainListAdapter);
        // Registered before readData sends the first instruction so that the reply events reach
        // this activity; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is still true on the first resume after initViews, so no refresh runs then; once
        // the read chain has reached the safety reply, returning from another screen re-reads the
        // route state.
        if (!isFirst) {
            readRuterData();
        }

    }

    /**
     * Sends the same instruction as readData under the refresh key. onWifiNotifyDataEvent handles
     * that key by re-reading only the safety type, not the full info chain.
     */
    private void readRuterData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_REFRESH", "010381CE0001");
    }

    /**
     * Starts the full read chain; the progress shown here is hidden by a later reply, a timeout
     * event, or an exception in onWifiNotifyDataEvent.
     */
    private void readData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    private void initBaseInfoByWifi(WifiAcDeviceInfoBean acDeviceInfoBean) {
        // Does nothing on null; the connection line pairs a localized label with the device type
        // name that WiFiManager reports as connected.
        if (acDeviceInfoBean != null) {
            tvSnCode.setText(String.format("SN:%s", acDeviceInfoBean.getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
        }
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner stops at once because readData shows its own progress; a pull
                // re-runs the whole chain, including the info reads and the safety check.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(R2.id.iv_action_2)
    public void onBind1Click(View v) {
        // Asks for confirmation before leaving the connection, just as the back key does.
        showConfirmDialog(1);
    }


    @OnClick(R2.id.rl_config_wifi)
    public void onBind2Click(View v) {
        // The bean from the launch intent takes precedence; the type read over Wi-Fi is used only
        // when no bean was passed, and nothing opens if neither is set.
        if (deviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1, deviceInfoBean.getDeviceType());
        } else if (acDeviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1, acDeviceInfoBean.getDeviceType());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        // The route state is shown first, then the first of three basic-info reads starts the
        // chain that onWifiNotifyDataEvent continues.
        refreshRuter(event.getData());
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF01", "01038F00000D");//基础信息读取
    }

    private void refreshRuter(String str) {
        rl_config_wifi.setVisibility(View.VISIBLE);
        // The field is converted by BleUtils.unit16TO10_int and compared as a string; only "0"
        // shows the configured text, and any other value shows the not-configured text with a
        // prompt to configure.
        if (!"0".equals(BleUtils.unit16TO10_int(str))) {
            configWifiStatus.setText(R.string.local_routing_not_currently_configured);
            tvJumpConfig.setText(R.string.local_to_configure);
        } else {
            configWifiStatus.setText(R.string.local_configured_routing);
            tvJumpConfig.setText(R.string.local_route_reconfiguration);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Any exception in a branch is logged and the progress hidden, which also stops the chain.
        // Examples are a reply shorter than ten characters reaching substring(6, 10), or a second
        // info reply arriving while acDeviceInfoBean is still null.
        try {
            if (event.getDataType().equals("UDP_AC_DEVICEINF01")) {
                // Reused across refreshes, so later replies update the same bean.
                if (acDeviceInfoBean == null) {
                    acDeviceInfoBean = new WifiAcDeviceInfoBean();
                }
                // The true flag marks this as the first info block for setACBasicInfoByWifi; the
                // second block passes false.
                acDeviceInfoBean.setACBasicInfoByWifi(event.getData(), true);
                initBaseInfoByWifi(acDeviceInfoBean);
                // Both controllers receive the type: this one gets the value mapped by
                // BleUtils.getDeviceType, and the one in the other connection package gets the raw
                // code.
                WifiDataController.getInstance().setDeviceType(BleUtils.getDeviceType(acDeviceInfoBean.getDeviceType()));
                // the connection's communication page tells the older types by this code
                com.norverio.connection.wifi.WifiDataController.getInstance().setDeviceTypeCode(acDeviceInfoBean.getDeviceType());
                // Each reply sends the next read, so the three info blocks are requested one after
                // another rather than all at once.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF02", "01038F0D0010");//基础信息读取
            } else if (event.getDataType().equals("UDP_AC_DEVICEINF02")) {
                acDeviceInfoBean.setACBasicInfoByWifi(event.getData(), false);
                // Stored in the controller after the second block and again after the third, so
                // the controller holds the bean as it fills.
                WifiDataController.getInstance().setAcDeviceInfoBean(acDeviceInfoBean);
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICEINF03", "01038F280016");//基础信息读取
            } else if (event.getDataType().equals("UDP_AC_DEVICEINF03")) {
                hideProgress();
                acDeviceInfoBean.setACBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setAcDeviceInfoBean(acDeviceInfoBean);
                // The menu is built once the third info block is in, then the run status is
                // requested.
                initMenu();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICE_STATUS", "010322050017");
            } else if (event.getDataType().equals("UDP_AC_DEVICE_STATUS")) {  //运行状态
                hideProgress();
                // The status is the four characters at index 6 to 9; for a reply "010302ABCD" the
                // slice is "ABCD".
                String status = event.getData().substring(6, 10);
                // Written to the bean held by the controller, not through the local field.
                WifiDataController.getInstance().getAcDeviceInfoBean().setRunStatus(BleUtils.unit16TO10_int(status));
                // Only while isFirst is set does the status reply continue to the safety-type
                // read; otherwise the chain ends here.
                if (isFirst) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SAFETY_TYPE", "010333080001");
                }
            }
            else if (event.getDataType().equals("UDP_AC_SAFETY_TYPE")) {  //安规
                hideProgress();
                // isFirst is cleared before the check, so the safety jump happens at most once per
                // read chain and onResume can refresh from then on.
                if (isFirst) {
                    isFirst = false;
                    String data = event.getData();
                    String safeTypeCheck = data.substring(6, 10);
                    AppLog.d("safeTypeCheck=" + safeTypeCheck);
                    // When WifiUtils.hasSafeType accepts the four-character field, a toast is
                    // shown and page code 2 opens WifiAcConParamFragment in
                    // WifiAcDeviceSetActivity.
                    if (WifiUtils.hasSafeType(safeTypeCheck)) {
                        ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        WifiAcDeviceSetActivity.launch(this, 2);
                    }
                }
            } else if (event.getDataType().equals("UDP_GRID_ROUTE_REFRESH")) {
                hideProgress();
                // Here the field is cut from characters 6 to 9 before refreshRuter, whereas
                // onGridRouterEvent passes event.getData() as it is; then only the safety type is
                // re-read.
                refreshRuter(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SAFETY_TYPE", "010333080001");
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress; no read is retried.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, not auto-repeats, opens the exit confirmation; returning
        // true stops the activity from finishing at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Created on first use, reused by later confirmations and dismissed in onDestroy.
     */
    private GoodAlertDialog goodAlertDialog;


    private void showConfirmDialog(final int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // builder() is called on each show, then the message and both buttons are set again.
        goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection).setCanceledOnTouchOutside(true).
                setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        //断开连接
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clearAc();
                        finish();
                    }
                }).
                setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * The first ListBean number matches the page codes WifiAcDeviceSetActivity accepts, for
     * example 4 for the protection page; code 0 has no page there.
     */
    public void initMenu() {
        try {
            listBeen.clear();
            // Goto type 1 filters by the local user's menu rights, 2 shows all nine entries, and 3
            // shows a fixed subset of six; any other value leaves the list empty.
            if (WifiDataController.getInstance().getGotoType() == 1) {
                // Row 2 of the control menu holds one flag per entry, and a value of 1 shows that
                // entry. For example, flags [1,0,1,...] show device information and grid
                // parameters but not maintenance. The row needs at least ten flags, or get throws
                // and the catch leaves the adapter without new data.
                List<List<Integer>> ids = LocalAuthManager.getInstance().getLocalUser().getControlMenu();
                if (ids.get(2).get(0) == 1) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                }
                if (ids.get(2).get(1) == 1) {
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                }
                if (ids.get(2).get(2) == 1) {
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                }
                ids.get(2).get(3).intValue();
                // Flag positions are not page codes: flag 4 adds the battery entry with code 10,
                // and flag 9 adds the communication entry with code 7.
                if (ids.get(2).get(4) == 1) {
                    listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                }
                if (ids.get(2).get(5) == 1) {
                    listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                }
                if (ids.get(2).get(6) == 1) {
                    listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                }
                if (ids.get(2).get(7) == 1) {
                    listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                }
                if (ids.get(2).get(8) == 1) {
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
                if (ids.get(2).get(9) == 1) {
                    listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
            } else if (WifiDataController.getInstance().getGotoType() == 2) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            } else if (WifiDataController.getInstance().getGotoType() == 3) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                listBeen.add(new ListBean(10, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            }
            // The adapter receives the same list instance that the next call clears and refills.
            wifiMainListAdapter.setData(listBeen);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
        }
    }

    /**
     * Passes the bean under "BASIC_INFO", which initViews reads; deviceInfoBean then decides the
     * type passed to WifiConfigActivity.
     */
    public static void launch(Activity activity, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(activity, WifiAcMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity) {
        // Without the extra, deviceInfoBean stays null and the config row falls back to the type
        // read over Wi-Fi.
        activity.startActivity(new Intent(activity, WifiAcMainActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Any earlier warning is dismissed first, so at most one is open from here.
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        // If the controller's SSID equals the name WiFiManager reports as connected, no warning is
        // shown.
        if (WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) {
            return;
        }
        // Built on the activity that ActivityManager reports as current, so the warning appears on
        // whichever screen is in front.
        wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
        wifiNoticeDialog.setMsg(R.string.local_the_current_wifi_is_not_available)
                .setAutoDissmiss(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wi-Fi settings open from this activity, not from the current activity
                        // used for the dialog.
                        WiFiManager.gotoWifiSettings(WifiAcMainActivity.this);
                    }
                });
        wifiNoticeDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initViews, then stops WifiService's UDP and closes any
        // open dialogs.
        EventBus.getDefault().unregister(this);
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
    }


}
