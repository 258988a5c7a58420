/*
 * Runs the main screen of a local Wi-Fi session with a storage device: it sends a chain of UDP
 * requests through the WifiDataController singleton, and each EventBus reply triggers the next
 * request. A full read sends the grid route request; a GridRouterEvent then updates the routing
 * row and starts three device-info reads, then the working-mode read and the safety-type read. The
 * third info reply builds the permission-filtered menu. The isFirst flag is shared by the reply
 * handler, onResume and the refresh paths, and marks whether a cycle is still running. The
 * EventBus and network receiver registrations made in initViews are undone in onDestroy, which
 * also stops UDP.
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
import com.norverio.localconnection.wifi.bean.StoreDeviceInfoBean;
import com.norverio.localconnection.wifi.event.GridRouterEvent;
import com.norverio.localconnection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the latest device data in storeDeviceInfoBean across the reply chain, while deviceInfoBean
 * comes only from the launching intent.
 */
public class WifiStoreMainActivity extends BaseActivity {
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
    @BindView (R.id.view_title_bar)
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

    private DeviceInfoBean deviceInfoBean;
    /**
     * Reused by every initMenu call, which clears it before refilling it.
     */
    private  List<ListBean> listBeen = new ArrayList<>();
    private GoodAlertDialog wifiNoticeDialog;
    private NetWorkReceiver netWorkReceiver;
    private GoodAlertDialog goodAlertDialog;
    private WifiMainListAdapter wifiMainListAdapter;
    /**
     * Created on the first UDP_STORE_DEVICEINF01 reply and kept afterwards, so later cycles update
     * the same object.
     */
    private StoreDeviceInfoBean storeDeviceInfoBean;
    /**
     * True while a read cycle is running; the safety-type handler clears it first, so its check
     * runs once per cycle. Starting as true stops the first onResume, which follows initViews,
     * from sending a second read.
     */
    private boolean isFirst = true;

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
        // Null when started by the launch overload without a bean; onBind2Click then falls back to
        // the data read over Wi-Fi.
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra("BASIC_INFO");
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiMainListAdapter = new WifiMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(wifiMainListAdapter);
        // Registered before readData so replies to its request can reach the subscribers below.
        EventBus.getDefault().register(this);
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);
        readData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume only re-reads once a previous cycle has reached the safety-type reply, timed
        // out or failed.
        if (!isFirst){
            readRuterData();
        }
    }

    /**
     * Shorter cycle used on resume: only the route status is read. Its reply refreshes the routing
     * row and goes straight to the safety-type check, skipping the device-info reads and the menu
     * rebuild.
     */
    private void readRuterData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_ROUTESTATUS", "010381CE0001");
    }

    /**
     * Starts the full cycle from initViews and on swipe refresh; setting the flag lets the
     * working-mode reply go on to the safety-type read.
     */
    private void readData() {
        isFirst = true;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE", "010381CE0001");
    }

    /**
     * Shows "SN:" followed by the bean's SN, and a connection line built from the localized Wi-Fi
     * label and the connected device type name.
     */
    private void initBaseInfoByWifi(StoreDeviceInfoBean storeDeviceInfoBean) {
        if (storeDeviceInfoBean != null) {
            tvSnCode.setText(String.format("SN:%s", storeDeviceInfoBean.getSN()));

            tvConnectType.setText(String.format("%s:%s",getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));
        }

    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once; the new cycle's progress is shown by
                // readData's own indicator instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    /**
     * The second title-bar action asks for confirmation before leaving, the same as the back key.
     */
    @OnClick(R.id.iv_action_2)
    public void onBind1Click(View v) {
        showConfirmDialog(1);
    }

    /**
     * Opens Wi-Fi configuration with the device type from the intent bean if there is one, else
     * from the bean read over Wi-Fi; if both are null, the tap does nothing.
     */
    @OnClick(R.id.rl_config_wifi)
    public void onBind2Click(View v) {
        if (deviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1,deviceInfoBean.getDeviceType());
        } else if (storeDeviceInfoBean != null) {
            WifiConfigActivity.launch(this, 1,storeDeviceInfoBean.getDeviceType());
        }
    }


    /**
     * Updates the routing row, then sends the first device-info read; the chain continues in
     * onWifiNotifyDataEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(GridRouterEvent event) {
        refreshRuter(event.getData());
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF01", "01038F00000D");
    }

    /**
     * Makes the routing row visible and chooses its texts from the converted value. A result of
     * "0" shows the configured text with a reconfigure prompt; any other result shows the
     * not-configured text with a configure prompt. onGridRouterEvent passes the whole event
     * string, while the route-status reply passes only characters 6 to 9.
     */
    private void refreshRuter(String strData) {
        rl_config_wifi.setVisibility(View.VISIBLE);
        String hexString = BleUtils.unit16TO10_int(strData);
        if (!"0".equals(hexString)) {

            configWifiStatus.setText(R.string.local_routing_not_currently_configured);
            tvJumpConfig.setText(R.string.local_to_configure);
        } else {
            configWifiStatus.setText(R.string.local_configured_routing);
            tvJumpConfig.setText(R.string.local_route_reconfiguration);

        }
    }

    /**
     * The data type of each reply selects the step, and every step except the last ones sends the
     * next request: INF01, INF02, INF03, working mode, then safety type. Any exception, such as a
     * reply too short for substring or INF02 arriving before a bean exists, ends the cycle in the
     * catch block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_DEVICEINF01")) {//基础部分
                if (storeDeviceInfoBean == null) {
                    storeDeviceInfoBean = new StoreDeviceInfoBean();
                }
                storeDeviceInfoBean.setBasicInfoByWifi(event.getData(), true);
                initBaseInfoByWifi(storeDeviceInfoBean);

                // Sets the type mapped by BleUtils on this module's controller; the raw code goes
                // to the other module's controller below.
                WifiDataController.getInstance().setDeviceType(BleUtils.getDeviceType(storeDeviceInfoBean.getDeviceType()));
                // the connection's communication page tells the older types by this code
                com.norverio.connection.wifi.WifiDataController.getInstance().setDeviceTypeCode(storeDeviceInfoBean.getDeviceType());


                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF02", "01038F0D0010");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF02")) {//基础部分pv bat 部分
                // Relies on the bean created in the INF01 step; the partly filled bean is
                // published to the controller after this second block.
                storeDeviceInfoBean.setBasicInfoByWifi(event.getData(), false);
                WifiDataController.getInstance().setStoreDeviceInfoBean(storeDeviceInfoBean);
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_DEVICEINF03", "01038F280016");
            } else if (event.getDataType().equals("UDP_STORE_DEVICEINF03")) {
                // The spinner is hidden once the info blocks are in, before the working-mode and
                // safety reads finish.
                hideProgress();
                storeDeviceInfoBean.setBasicInfoByWifi3(event.getData());
                WifiDataController.getInstance().setStoreDeviceInfoBean(storeDeviceInfoBean);
                // The menu is rebuilt only here, so a resume cycle, which skips this step, keeps
                // the existing menu.
                initMenu();
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_WORKING_MODE", "010321050001");
            } else if (event.getDataType().equals("UDP_STORE_READ_WORKING_MODE")) {
                hideProgress();
                // substring(6, 10) takes the four characters at indexes 6 to 9; in a 14-character
                // reply that leaves six characters before and four after. The result goes to the
                // controller's bean, which the INF03 step stored.
                String runStatus = event.getData().substring(6, 10);
                WifiDataController.getInstance().getStoreDeviceInfoBean().setRunStatus(BleUtils.unit16TO10_int(runStatus));

                // Skipped once the flag is cleared, so a working-mode reply outside a running
                // cycle starts no safety check.
                if (isFirst) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SAFETY_TYPE", "010332080001");
                }


            } else if (event.getDataType().equals("UDP_STORE_SAFETY_TYPE")) {
                hideProgress();
                // Clearing the flag first makes the check run once per cycle and re-enables the
                // read in onResume. This is how returning from the settings screen re-checks the
                // device, and relaunches it if hasSafeType still accepts the value.
                if (isFirst){
                    isFirst=false;
                    String safeTypeCheck = event.getData().substring(6,10);
                    AppLog.d("safeTypeCheck="+safeTypeCheck);
                    if (WifiUtils.hasSafeType(safeTypeCheck)){
                        ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        //安规设置
                        WifiStoreDeviceSetActivity.launch(this,2);
                    }
                }
            } else if (event.getDataType().equals("UDP_STORE_READ_ROUTESTATUS")) {
                hideProgress();
                // Only characters 6 to 9 are passed here, and the safety-type read follows
                // directly, without the device-info reads.
                refreshRuter(event.getData().substring(6,10));
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SAFETY_TYPE", "010332080001");
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout ends the cycle and hides progress. The remaining steps of the chain are
                // not sent.
                isFirst = false;
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            // Clearing the flag lets the next resume start a route-status read again.
            isFirst = false;
            hideProgress();
        }
    }

    /**
     * Only the first back event is intercepted; repeats from a held key go to the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog object is created once and reused; builder() is called on it each time before its
     * texts are set.
     */
    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // Clears the grid and AC data held by the controller before finishing; UDP
                        // itself is stopped later, in onDestroy.
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clearAc();
                        finish();
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        goodAlertDialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Rebuilds the menu from the controller's goto type. Type 1 reads row 1 of the local user's
     * control menu and adds an item for each entry equal to 1, with entry 4 mapped to id 10,
     * entries 5 to 7 to ids 4 to 6, entry 8 to id 8 and entry 9 to id 7, so items follow entry
     * order, not id order. Type 2 adds all nine items; type 3 adds the seven without maintenance
     * and characteristic parameters. Any other type leaves the list empty.
     */
    public void initMenu() {
        try {
            listBeen.clear();
            if (WifiDataController.getInstance().getGotoType()==1){
                List<List<Integer>> listPageAuth = LocalAuthManager.getInstance().getLocalUser().getControlMenu();
                // The row must hold at least ten non-null entries; a shorter row or a null user
                // throws, and the catch below then hides the spinner without calling setData.
                if (listPageAuth.get(1).get(0)== 1){
                    listBeen.add(new ListBean(0,R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                }
                if (listPageAuth.get(1).get(1)==1){
                    listBeen.add(new ListBean(1,R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                }
                if (listPageAuth.get(1).get(2)==1){
                    listBeen.add(new ListBean(2,R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                }
                if (listPageAuth.get(1).get(3)==1){
                    // entry 3 has no menu item
                }
                if (listPageAuth.get(1).get(4)==1){
                    listBeen.add(new ListBean(10,R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                }
                if (listPageAuth.get(1).get(5)==1){
                    listBeen.add(new ListBean(4,R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                }
                if (listPageAuth.get(1).get(6)==1){
                    listBeen.add(new ListBean(5,R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                }
                if (listPageAuth.get(1).get(7)==1){
                    listBeen.add(new ListBean(6,R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                }
                if (listPageAuth.get(1).get(8)==1){
                    listBeen.add(new ListBean(8,R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
                if (listPageAuth.get(1).get(9)==1){
                    listBeen.add(new ListBean(7,R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
            }else if (WifiDataController.getInstance().getGotoType()==2){
                listBeen.add(new ListBean(0,R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new ListBean(1,R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new ListBean(2,R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                listBeen.add(new ListBean(10,R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                listBeen.add(new ListBean(4,R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new ListBean(5,R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                listBeen.add(new ListBean(6,R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new ListBean(8,R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                listBeen.add(new ListBean(7,R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            }else if (WifiDataController.getInstance().getGotoType()==3){
                listBeen.add(new ListBean(0,R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                listBeen.add(new ListBean(2,R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                listBeen.add(new ListBean(10,R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                listBeen.add(new ListBean(4,R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                listBeen.add(new ListBean(6,R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                listBeen.add(new ListBean(8,R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                listBeen.add(new ListBean(7,R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            }
            wifiMainListAdapter.setData(listBeen);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
        }
    }

    /**
     * Passes the bean under the same "BASIC_INFO" key that initViews reads.
     */
    public static void launch(Activity activity, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(activity, WifiStoreMainActivity.class);
        intent.putExtra("BASIC_INFO", deviceInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Starts without a bean, so deviceInfoBean stays null in the new activity.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WifiStoreMainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Any open notice is dismissed first. If the controller's SSID equals the connected device
     * type name, nothing more happens; otherwise a new notice offering Wi-Fi settings is built on
     * whichever activity ActivityManager reports as current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        String id = WifiDataController.getInstance().getWifiSSID();
        String deviceTypeName = WiFiManager.getConnectedDeveceTypeName();
        // getWifiSSID must not return null here, because equals is called on its result.
        if (id.equals(deviceTypeName)) {
            return;
        }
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
                        WiFiManager.gotoWifiSettings(WifiStoreMainActivity.this);
                    }
                });
        wifiNoticeDialog.show();
    }

    /**
     * Undoes the registrations made in initViews and stops UDP through WifiService; both dialogs
     * are dismissed so neither outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);
        WifiService.getInstance().stopUDP();
        if(goodAlertDialog!=null){
            goodAlertDialog.dismiss();
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
    }
}
