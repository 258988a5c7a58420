/*
 * Shows the local Wi-Fi connection screen for a device and runs a chain of UDP requests through
 * WifiDataController. Each reply arrives as an EventBus event on the main thread and triggers the
 * next request. The route reply updates the routing row, and the two device-info replies fill a
 * DeviceInfoBean and the header. The realtime reply stores data on the controller's bean, and the
 * safety reply builds the feature menu and may open the safety settings page. A progress indicator
 * is shown when a chain starts and hidden on the safety reply, a timeout or any error.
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

/**
 * View fields are filled by WifiMainActivity_ViewBinding, which also forwards clicks on
 * iv_action_2 and rl_config_wifi to onBind1Click and onBind2Click.
 */
public  class WifiMainActivity extends BaseActivity {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R.id.iv_sn)
    ImageView ivSn;
    @BindView(R.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_jump)
    ImageView ivJump;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.ll_top_info)
    LinearLayout llTopInfo;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.config_wifi_status)
    TextView configWifiStatus;
    @BindView(R.id.tv_jump_config)
    TextView tvJumpConfig;
    @BindView(R.id.rl_config_wifi)
    RelativeLayout rl_config_wifi;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shows the menu and receives listBeen each time initMenu rebuilds it.
     */
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Backing list for the menu; initMenu clears and refills this same instance instead of
     * creating a new one.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    private GoodAlertDialog goodAlertDialog;
    /**
     * Comes from the BASIC_INFO extra when launched with one, otherwise null until the first
     * UDP_DEVICEINFO1 reply creates it; onBind2Click and addDrm0AndLimitation both read it.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Set true by each read; the safety reply opens the safety page only while it is true and then
     * sets it false, and onResume refreshes only once it is false.
     */
    private boolean isFirst=true;
    /**
     * Held so a new network notice can replace the previous one and onDestroy can dismiss it.
     */
    private GoodAlertDialog wifiNoticeDialog;
    /**
     * Returned by registerNetWorkReceiver and passed back to unRegisterNetWork in onDestroy.
     */
    private NetWorkReceiver mNetWorkReceiver;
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
        // Null when the screen was started through the launch overload without a bean.
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(wifiMainListAdapter);
        // Registration comes before readData so the subscriber is in place when replies are
        // posted.
        EventBus.getDefault().register(this);
        mNetWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        // Starts the full chain; the UDP_GRID_ROUTE reply arrives as a GridRouterEvent.
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst starts true, so the first resume does not refresh; after a safety reply has set
        // it false, coming back to this screen re-reads the route through the refresh request.
        if(!isFirst) {
            readRuterData();
        }
    }

    private void readRuterData(){
        // Resetting the flag lets the following safety reply open the safety page again if a
        // safety type is set.
        isFirst=true;
        showProgress();
        // The reply comes back as a WifiNotifyDataEvent of type UDP_GRID_ROUTE_REFRESH, not as a
        // GridRouterEvent, and that branch skips the device-info requests.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_REFRESH", "010381CE0001");
    }

    private void readData(){
        isFirst=true;
        showProgress();
        // The reply comes back as a GridRouterEvent, which runs the whole chain including device
        // info.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    private void initBaseInfoByWifi(DeviceInfoBean deviceInfoBean) {
        // The header stays unchanged when no bean is available.
        if(deviceInfoBean!=null){
            tvSnCode.setText(String.format("SN:%s", deviceInfoBean.getSN()));
            // The second value is the connected device type name from WiFiManager, not a field of
            // the bean.
            tvConnectType.setText(String.format("%s:%s",getString(R.string.wifi_connection),WiFiManager.getConnectedDeveceTypeName() ));
        }
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; readData shows the activity's own progress
                // until the chain ends.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }


    @OnClick(R.id.iv_action_2)
    public void onBind1Click(View v) {
        showConfirmDialog(1);
    }

    @OnClick(R.id.rl_config_wifi)
    public void onBind2Click(View v) {
        // Without device info there is no device type to pass, so the tap is ignored until
        // UDP_DEVICEINFO1 has been handled.
        if (deviceInfoBean == null) {
            return;
        }
        WifiConfigActivity.launch(WifiMainActivity.this,1,deviceInfoBean.getDeviceType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        // The GridRouterEvent payload is passed whole, while the refresh branch first cuts four
        // characters out of its reply.
        refreshRuter(event.getData());
        WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICEINFO1", "01038F00001D");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Each branch handles one reply type and sends the request for the next, giving the order
        // DEVICEINFO1, DEVICEINFO2, GRID_REALTIME1, GRID_SAFETY.
        try {
            if (event.getDataType().equals("UDP_DEVICEINFO1")) {
                if (deviceInfoBean == null) {
                    // Created here when the activity was launched without BASIC_INFO.
                    deviceInfoBean = new DeviceInfoBean();
                }
                // The flag is true here and false in the UDP_DEVICEINFO2 branch, so the same bean
                // is filled from both replies.
                deviceInfoBean.setBasicInfo(event.getData(), true);
                initBaseInfoByWifi(deviceInfoBean);
                // The controller's device type is derived by BleUtils.checkDecieType from the type
                // just parsed into the bean.
                WifiDataController.getInstance().setDeviceType(BleUtils.checkDecieType(deviceInfoBean.getDeviceType()));
                WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICEINFO2", "01038F1E0020");
            } else if (event.getDataType().equals("UDP_DEVICEINFO2")) {
                // Relies on the bean from the previous branch; a null bean throws here and the
                // catch hides the progress.
                deviceInfoBean.setBasicInfo(event.getData(), false);
                // Stored on the controller because the realtime branch reads the bean back through
                // getDeviceInfoBean.
                WifiDataController.getInstance().setDeviceInfoBean(deviceInfoBean);
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME1", "01030100003B");
            } else if (event.getDataType().equals("UDP_GRID_REALTIME1")) {
                // Writes onto the bean the controller holds, which the previous branch set.
                WifiDataController.getInstance().getDeviceInfoBean().setRealtimeData(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                // Safety is the last reply of both chains, so the progress ends here.
                hideProgress();
                // Characters 6 to 9 of the reply are taken as the safety code; a reply shorter
                // than ten characters throws and is caught below.
                String safeTypeCheck = event.getData().substring(6, 10);
                AppLog.d("safeTypeCheck="+safeTypeCheck);
                // An Australian safety type enables the DRM menu item in addDrm0AndLimitation.
                if(WifiUtils.isAustraliaSafeType(safeTypeCheck)) {
                    initMenu(true);
                }else{
                    initMenu(false);
                }
                //选择安规后，进入安规页面
                if (WifiUtils.hasSafeType(safeTypeCheck) && isFirst) {
                    WifiDeviceSetActivity.launch(this,2);
                    ToastUtils.showShort(R.string.wifi_device_set_safety);
                }
                // Cleared after every safety reply, so onResume refreshes from now on and the
                // safety page stays closed until a read resets the flag.
                isFirst=false;
            } else if(event.getDataType().equals("UDP_GRID_ROUTE_REFRESH")){
                // The same four-character slice used for the safety code serves here as the route
                // status.
                refreshRuter(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            }else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any parsing or null error stops the chain; hiding the progress keeps the screen
            // usable.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshRuter(String substring){
        // The routing row stays hidden, as set in initViews, until the first route reply.
        rl_config_wifi.setVisibility(View.VISIBLE);
        // A converted value of "0" shows the configured text with a reconfigure prompt; any other
        // result, null included, shows not configured with a configure prompt. Putting "0" first
        // keeps a null result from throwing.
        if(!"0".equals( BleUtils.unit16TO10_int(substring))){
            configWifiStatus.setText(R.string.routing_not_currently_configured);
            tvJumpConfig.setText(R.string.to_configure);
        }else{
            configWifiStatus.setText(R.string.configured_routing);
            tvJumpConfig.setText(R.string.route_reconfiguration);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a press opens the dialog; repeats from a held key fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            showConfirmDialog(1);
            // Returning true consumes the key, so back cannot close the screen without
            // confirmation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showConfirmDialog(int type){
        // One dialog instance is kept and reused; builder() is called again on each show.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder()
                .setMsg(R.string.device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // Grid and AC data live on the controller singleton, which outlives this
                        // activity, so they are cleared before finishing.
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clearAc();
                        WifiMainActivity.this.finish();
                    }
                }).setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodAlertDialog.dismiss();
            }
        }).show();

    }

    //根据类型展示菜单
    public void initMenu(boolean hasAustralia) {
        try {
            // Cleared first so each safety reply rebuilds the menu instead of appending to it.
            listBeen.clear();
            // gotoType picks the menu: 1 filters by the user's permission flags, 2 shows all eight
            // base items, and 3 drops ids 1 and 5; any other value leaves the list empty.
            if (WifiDataController.getInstance().getGotoType() == 1) {
                // Only the first row of the control menu is read, and a flag value of 1 enables
                // its item.
                List<List<Integer>> lists = AuthManager.getInstance().getUser().getControlMenu();
                if (lists.get(0).get(0) == 1) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                }
                if (lists.get(0).get(1) == 1) {
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                }
                if (lists.get(0).get(2) == 1) {
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                }
                if (lists.get(0).get(3) == 1) {
                    listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));

                }
                if (lists.get(0).get(4) == 1) {

                }
                // Flags at positions 5, 6, 7 and 9 map to item ids 4, 5, 6 and 7, so ids differ
                // from flag positions; for example, flag 5 set to 1 adds protection parameters
                // with id 4.
                if (lists.get(0).get(5) == 1) {
                    listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                }
                if (lists.get(0).get(6) == 1) {
                    listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                }
                if (lists.get(0).get(7) == 1) {
                    listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                }
                if (lists.get(0).get(8) == 1) {

                }
                if (lists.get(0).get(9) == 1) {
                    listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                }
                // Device-specific items are appended after the base items in every mode.
                addDrm0AndLimitation(hasAustralia);
            } else if (WifiDataController.getInstance().getGotoType() == 2) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                addDrm0AndLimitation(hasAustralia);
            } else if (WifiDataController.getInstance().getGotoType() == 3) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.power_regulation)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                addDrm0AndLimitation(hasAustralia);
            }
            // Reached only if nothing above threw; an exception, such as a flag row shorter than
            // ten entries, skips this call and the adapter is not given the new list.
            wifiMainListAdapter.setData(listBeen);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //2合1与R5机型增加DRM设置（仅澳洲安规）和电表菜单
    private void addDrm0AndLimitation(boolean hasAustralia) {
        // Needs a non-null deviceInfoBean; otherwise the call throws and initMenu's catch handles
        // it.
        if (WifiUtils.is2Device1Mode(deviceInfoBean.getDeviceType()) ||WifiUtils.isR5Device(deviceInfoBean.getDeviceType())) {
            if(hasAustralia) {
                // The DRM item, id 8, is added only for Australian safety types and comes before
                // the meter item, id 9, which both device families receive.
                listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_drm_set)));
            }
            listBeen.add(new ListBean(9, R.drawable.remotely_electric_meter, getString(R.string.remote_control_electric_meter)));
        }
    }

    /**
     * Puts the bean under BASIC_INFO, the key initViews reads, so onBind2Click works before the
     * device-info replies arrive.
     */
    public static void launch(Activity context, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, WifiMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        context.startActivity(intent);
    }

    /**
     * With no extra, deviceInfoBean stays null until the UDP_DEVICEINFO1 reply.
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, WifiMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies still in flight from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        // UDP traffic is stopped through WifiService when the screen is destroyed.
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
        if(wifiNoticeDialog!=null) {
            wifiNoticeDialog.dismiss();
        }
        // Uses the receiver saved in initViews.
        WiFiManager.unRegisterNetWork(WifiMainActivity.this,mNetWorkReceiver);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Any earlier notice is dismissed first, so only one is shown at a time.
        if(wifiNoticeDialog!=null) {
            wifiNoticeDialog.dismiss();
        }
        try {
            AppLog.d("getWifiSSID="+WifiDataController.getInstance().getWifiSSID());
            AppLog.d("WiFiManager.getConnectedDeveceTypeName()="+WiFiManager.getConnectedDeveceTypeName());
            // A matching SSID and connected device type name means the phone is still on the
            // device network, so no notice is needed.
            if(WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) {
                return;
            }
                // Built on whichever activity ActivityManager reports as current, so the notice
                // can appear over a screen opened from here.
                wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
                wifiNoticeDialog.setMsg(R.string.the_current_wifi_is_not_available)
                        .setAutoDissmiss(true)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).
                        setPositiveButton(R.string.setting, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Setting opens the system Wi-Fi settings; cancel does nothing
                                // beyond the auto-dismiss.
                                WiFiManager.gotoWifiSettings(WifiMainActivity.this);
                            }
                        });
                wifiNoticeDialog.show();
        }catch (Exception e){
            // A null SSID makes the equals call throw and lands here, so no notice is shown in
            // that case.
            AppLog.d(e.toString());
        }
    }
}
