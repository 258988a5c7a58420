/*
 * Shows the local Wi-Fi control home screen for one device: a routing-status row, a header with
 * the serial number and connection type, and a menu list filtered by permissions, device type and
 * safety code. Data arrives through a chain of requests sent via the WifiDataController singleton.
 * Each EventBus handler that receives a reply sends the next request, and the chain ends at the
 * safety reply, which hides the progress indicator and builds the menu. The isFirst flag ties this
 * chain to onResume and to the one-time jump to the device setup screen. onDestroy undoes the
 * EventBus registration and the network receiver registration made in initViews.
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
import com.norverio.localconnection.wifi.event.GridRouterEvent;
import com.norverio.localconnection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: WifiMainActivity
 * @Description: wifi远程控制设备:主界面
 */
public class WifiMainActivity extends BaseActivity {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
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
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;
    /**
     * Receiver returned by WiFiManager on registration; it is kept only so onDestroy can
     * unregister the same instance.
     */
    private NetWorkReceiver mNetWorkReceiver;
    /**
     * Starts true so the first onResume after creation does not send a second read while
     * readData's chain is running. The safety reply sets it to false; readData and readRuterData
     * set it back to true, and a safety reply seen while it is true may open the device setup
     * screen.
     */
    private boolean isFirst = true;
    /**
     * Backing list for the menu; initMenu clears and refills it on every safety reply.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Four characters cut from the safety reply. initMenu and the setup-screen check read it, so
     * it stays null until the first safety reply arrives.
     */
    private String safeType;
    /**
     * Filled from the "BASIC_INFO" extra, which the no-argument launch overload leaves out, so it
     * may be null until the first UDP_DEVICEINFO1 reply creates it.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Exit confirmation dialog, created once and rebuilt with builder() on each show.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * Wrong-network notice; any earlier notice is dismissed before a new one is built, so at most
     * one is tracked.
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
        rl_config_wifi.setVisibility(View.GONE);
        // A missing extra gives null here; the configuration row and the header then wait for the
        // device-info reply.
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(wifiMainListAdapter);
        // Registration must come before readData so the handlers are already subscribed when
        // replies are posted.
        EventBus.getDefault().register(this);
        mNetWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        // Starts the full chain: route, then device info 1 and 2, then realtime data, then safety.
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // Runs only after a safety reply has cleared isFirst, for example when returning from
            // the configuration or setup screens. It takes the shorter refresh path, which skips
            // device info and realtime data.
            readRuterData();
        }
    }

    /**
     * Sends the route request under the refresh tag, so the reply comes back as a
     * WifiNotifyDataEvent and goes straight to the safety request. It also re-arms isFirst, so
     * that safety reply may open the setup screen again.
     */
    private void readRuterData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_REFRESH", "010381CE0001");
    }

    /**
     * Sends the route request under the full-chain tag. The chain then continues in
     * onGridRouterEvent.
     */
    private void readData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    /**
     * Fills the header only when a bean exists. The connection-type text pairs a fixed label with
     * the device type name reported by WiFiManager.
     */
    private void initBaseInfoByWifi(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            tvSnCode.setText(String.format("SN:%s", deviceInfoBean.getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
        }
    }

    @Override
    public void setListeners() {
        // The swipe spinner is stopped at once and the activity's own progress indicator takes
        // over while readData runs.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }


    @OnClick(R.id.iv_action_2)
    public void onBind1Click(View view) {
        showConfirmDialog(1);
    }

    @OnClick(R.id.rl_config_wifi)
    public void onBind2Click(View view) {
        // Without device info there is no device type to pass to the configuration screen, so the
        // tap is ignored.
        if (deviceInfoBean == null) {
            return;
        }
        // Request code 1 is passed to the configuration screen launcher, together with the device
        // type code.
        WifiConfigActivity.launch(WifiMainActivity.this, 1, deviceInfoBean.getDeviceType());
    }


    /**
     * Continues the full chain: the payload sets the routing row, then device info part 1 is
     * requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent gridRouterEvent) {
        refreshRuter(gridRouterEvent.getData());
        WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICEINFO1", "01038F00001D");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Each branch handles one reply tag and sends the request for the next step. Any
        // exception, such as a reply shorter than 10 characters or a null bean, is logged and
        // hides the progress indicator, which stops the chain at that step.
        try {
            if (event.getDataType().equals("UDP_DEVICEINFO1")) {
                if (deviceInfoBean == null) {
                    deviceInfoBean = new DeviceInfoBean();
                }
                deviceInfoBean.setBasicInfo(event.getData(), true);
                initBaseInfoByWifi(deviceInfoBean);
                // The device type is stored in two forms: the converted form from BleUtils here,
                // and the raw code on the next call.
                WifiDataController.getInstance().setDeviceType(BleUtils.getDeviceType(deviceInfoBean.getDeviceType()));
                // the connection's communication page tells the older types by this code
                com.norverio.connection.wifi.WifiDataController.getInstance().setDeviceTypeCode(deviceInfoBean.getDeviceType());
                WifiDataController.getInstance().sendWifiInstructions("UDP_DEVICEINFO2", "01038F1E0020");
            } else if (event.getDataType().equals("UDP_DEVICEINFO2")) {
                // Relies on the UDP_DEVICEINFO1 branch having set deviceInfoBean. The bean is then
                // shared through the controller so the realtime step and other screens can read
                // it.
                deviceInfoBean.setBasicInfo(event.getData(), false);
                WifiDataController.getInstance().setDeviceInfoBean(deviceInfoBean);
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME1", "01030100003B");
            } else if (event.getDataType().equals("UDP_GRID_REALTIME1")) {
                WifiDataController.getInstance().getDeviceInfoBean().setRealtimeData(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                hideProgress();
                // Takes the characters at indexes 6 to 9 of the reply. A reply of 10 characters or
                // fewer throws, and the catch below handles it.
                safeType = event.getData().substring(6, 10);
                AppLog.d("safeType=" + safeType);
                initMenu();
                // The setup screen opens only when the safety code passes WifiUtils.hasSafeType
                // and isFirst is still true. Clearing the flag afterwards keeps a later safety
                // reply from opening it again until a new read re-arms the flag.
                if (WifiUtils.hasSafeType(safeType) && isFirst) {
                    WifiDeviceSetActivity.launch(this, 2);
                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                }
                isFirst = false;
            } else if (event.getDataType().equals("UDP_GRID_ROUTE_REFRESH")) {
                // The refresh path reads the route value from the same characters at indexes 6 to
                // 9, while the full path receives it ready-made from GridRouterEvent.
                refreshRuter(event.getData().substring(6, 10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Shows the configuration row and converts the value with BleUtils.unit16TO10_int. Only the
     * result "0" shows routing as configured with a reconfigure prompt; any other result shows it
     * as not configured.
     */
    private void refreshRuter(String data) {
        rl_config_wifi.setVisibility(View.VISIBLE);
        String s = BleUtils.unit16TO10_int(data);
        if ("0".equals(s)) {
            configWifiStatus.setText(R.string.local_configured_routing);
            tvJumpConfig.setText(R.string.local_route_reconfiguration);
        } else {
            configWifiStatus.setText(R.string.local_routing_not_currently_configured);
            tvJumpConfig.setText(R.string.local_to_configure);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press of Back is consumed and asks for confirmation; held-key repeats fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The type argument does not change the dialog. Confirming clears the controller's grid and AC
     * data before finishing, so the next session starts empty.
     */
    private void showConfirmDialog(final int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection).setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodAlertDialog.dismiss();
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clearAc();
                        WifiMainActivity.this.finish();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodAlertDialog.dismiss();
            }
        }).show();
    }


    /**
     * Rebuilds the menu from the controller's goto type. Type 1 maps row 0 of the local user's
     * control menu flags to item ids: indexes 0 to 3 map to ids 0 to 3, 5 to 7 map to ids 4 to 6,
     * and 9 maps to id 7. For example, flags 1,0,1,1,0,0,0,0,0,1 give ids 0, 2, 3 and 7. Type 2
     * adds ids 0 to 7, and type 3 adds ids 0, 2, 3, 4, 6 and 7. Any other type leaves the list
     * empty.
     */
    public void initMenu(){
        try {
            listBeen.clear();
            if (WifiDataController.getInstance().getGotoType() == 1){
                List<List<Integer>> controlMenu = LocalAuthManager.getInstance().getLocalUser().getControlMenu();
                if (controlMenu.get(0).get(0) == 1){
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                }

                if (controlMenu.get(0).get(1) == 1){
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                }

                if (controlMenu.get(0).get(2) == 1){
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                }

                if (controlMenu.get(0).get(3) == 1){
                    listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                }

                //第4项没有对应菜单
                controlMenu.get(0).get(4).intValue();

                if (controlMenu.get(0).get(5) == 1){
                    listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                }

                if (controlMenu.get(0).get(6) == 1){
                    listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                }

                if (controlMenu.get(0).get(7) == 1){
                    listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                }
                //第8项没有对应菜单
                controlMenu.get(0).get(8).intValue();
                if (controlMenu.get(0).get(9) == 1){
                    listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // Every goto-type branch repeats this tail. Matching device types get the meter
                // item (id 9), plus advanced settings (id 8) and v-watt v-var (id 11) when the
                // safety code passes isAustraliaSafeType. Codes that pass isItalySafeType add self
                // test (id 10).
                if (WifiUtils.is2Device1Mode(deviceInfoBean.getDeviceType())||WifiUtils.isR5Device(deviceInfoBean.getDeviceType())){
                    if (WifiUtils.isAustraliaSafeType(safeType)){
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_advanced_settings)));
                        //增加v-watt v-var
                        listBeen.add(new ListBean(11, R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
                    }
                    listBeen.add(new ListBean(9, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                }
                if (WifiUtils.isItalySafeType(safeType)) {
                    listBeen.add(new ListBean(10, R.drawable.ic_self_test, getString(R.string.local_self_test)));
                }
            }else if (WifiDataController.getInstance().getGotoType() == 2){
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new ListBean(5, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                if (WifiUtils.is2Device1Mode(deviceInfoBean.getDeviceType())||WifiUtils.isR5Device(deviceInfoBean.getDeviceType())){
                    if (WifiUtils.isAustraliaSafeType(safeType)){
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings,getString(R.string.local_advanced_settings)));
                        listBeen.add(new ListBean(11, R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
                    }
                    listBeen.add(new ListBean(9, R.drawable.remotely_electric_meter,getString(R.string.local_remote_control_electric_meter)));
                }
                if (WifiUtils.isItalySafeType(safeType)) {
                    listBeen.add(new ListBean(10, R.drawable.ic_self_test, getString(R.string.local_self_test)));
                }
            }else if (WifiDataController.getInstance().getGotoType() == 3){
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                listBeen.add(new ListBean(4, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new ListBean(6, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new ListBean(7, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                if (WifiUtils.is2Device1Mode(deviceInfoBean.getDeviceType())||WifiUtils.isR5Device(deviceInfoBean.getDeviceType())){
                    if (WifiUtils.isAustraliaSafeType(safeType)){
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_advanced_settings)));
                        listBeen.add(new ListBean(11, R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
                    }
                    listBeen.add(new ListBean(9, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                }
                if (WifiUtils.isItalySafeType(safeType)) {
                    listBeen.add(new ListBean(10, R.drawable.ic_self_test, getString(R.string.local_self_test)));
                }
            }
            // Reached only when nothing above threw. A row shorter than ten flags or a null
            // deviceInfoBean skips this call after the list was already cleared.
            wifiMainListAdapter.setData(listBeen);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Passes the device info through the extra that initViews reads back.
     */
    public static void launch(Activity activity, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(activity, WifiMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen without device info, so the header and the configuration row wait for the
     * UDP_DEVICEINFO1 reply.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiMainActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the controller's UDP traffic so that no further replies are sent to this screen
        // after it closes.
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        WiFiManager.unRegisterNetWork(this, mNetWorkReceiver);
    }

    /**
     * 网络状态改变，当前wifi不是设备wifi时提示前往设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent networkStateEvent) {
        // Dismissing first keeps repeated network changes from stacking notices.
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        try {
            AppLog.d("getWifiSSID=" + WifiDataController.getInstance().getWifiSSID());
            AppLog.d("WiFiManager.getConnectedDeveceTypeName()=" + WiFiManager.getConnectedDeveceTypeName());
            // Compares the stored SSID with the connected device type name. A null SSID throws
            // here, and the catch logs it without showing anything.
            if (!WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) {
                // The notice is attached to whichever activity is in front, so it can appear even
                // when another screen covers this one.
                wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
                wifiNoticeDialog.setMsg(R.string.local_the_current_wifi_is_not_available).setAutoDissmiss(true)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WiFiManager.gotoWifiSettings(WifiMainActivity.this);
                    }
                });
                wifiNoticeDialog.show();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }
}
