/*
 * Shows the menu screen for a Bluetooth-connected device: a header with the serial number and
 * connection type, and a list of function entries. BleUtils.checkDeviceType() picks the R5 bean
 * (3) or the AC bean (4) from the BleDataManager singleton. When gotoType is 1, the entries come
 * from CloudMenuPresenter's per-device on/off flags. Otherwise a fixed list is built for gotoType
 * 2 or 3. setDeviceTypeData and setList both refill the shared listBeen and hand it to the
 * adapter. Leaving goes through a confirmation dialog, and onDestroy logs out of BleDataManager
 * and disconnects all BLE devices.
 */
package com.norverio.localconnection.activity;

import android.content.Context;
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
import com.norverio.localconnection.adapter.BleMainListAdapter;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.bean.ListBean;
import com.norverio.localconnection.presenter.CloudMenuPresenter;
import com.norverio.localconnection.presenter.view.ICloudMenuView;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.ExitBleEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ICloudMenuView so CloudMenuPresenter can report the start, failure and result of the
 * cloud menu request back to this screen.
 */
public class BleMainActivity extends BaseActivity implements ICloudMenuView {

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
    /**
     * Pull-to-refresh is enabled only in cloud mode (gotoType 1), where it repeats the cloud menu
     * request.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BleMainListAdapter bleMainListAdapter;
    /**
     * Shared buffer for the menu entries; setDeviceTypeData clears it before each rebuild, and the
     * same list object is passed to the adapter every time.
     */
    private List<ListBean> listBeen = new ArrayList<>();

    /**
     * Created lazily on first use and reused for both dialog modes; builder() is called again on
     * each show, so each show reconfigures the same instance.
     */
    private GoodAlertDialog goodAlertDialog;

    /**
     * Passes no extras: the screen reads all of its state from BleDataManager, which must hold the
     * device bean and gotoType before this is called.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BleMainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Stays registered until the disconnect dialog is confirmed or onDestroy, so a mode 2
        // ExitBleEvent can raise the disconnect dialog at any time while the screen is open.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.remote_control_local_connection);
        // The second title-bar action serves as the exit button; its click is handled in
        // onBindClick.
        ivAction2.setImageResource(R.drawable.drop_out);

        ivJump.setVisibility(View.INVISIBLE);

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter must exist before initData, because setList ends by calling
        // bleMainListAdapter.setData.
        bleMainListAdapter = new BleMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(bleMainListAdapter);

        initData();
    }

    private void initData() {
        try {
            // A device type of 3 reads the R5 bean and 4 reads the AC bean; any other value leaves
            // both header texts as the layout sets them. The header then shows, for example, "SN:"
            // followed by the bean's serial number.
            if (BleUtils.checkDeviceType() == 3) {
                tvSnCode.setText(String.format("SN:%s",BleDataManager.getInstance().getR5DeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s",getString(R.string.bluetooth_connection),BleDataManager.getInstance().getR5DeviceBean().getConnectType()));
            } else if (BleUtils.checkDeviceType() == 4) {
                tvSnCode.setText(String.format("SN:%s",BleDataManager.getInstance().getAcDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s",getString(R.string.bluetooth_connection),BleDataManager.getInstance().getAcDeviceBean().getConnectType()));
            }
            // gotoType 1 loads the menu from the cloud; any other value builds a fixed menu
            // locally with no network call.
            if (BleDataManager.getInstance().getGotoType() == 1) {
                //查询云端菜单权限
                swipeRefreshLayout.setEnabled(true);
                // The presenter is created only on this branch; the refresh listener depends on
                // that, since refresh stays disabled on the other branch.
                cloudMenuPresenter = new CloudMenuPresenter(this);
                cloudMenuPresenter.getCloudMenu("2");
            } else {
                swipeRefreshLayout.setEnabled(false);
                listBeen.clear();
                // A null list forces setList onto its fixed-menu path.
                setDeviceTypeData(null, BleDataManager.getInstance().getGotoType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.data_error);
            finish();
        }
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reachable only when refresh is enabled, that is with gotoType 1, where initData
                // has already created cloudMenuPresenter.
                cloudMenuPresenter.getCloudMenu("2");
            }
        });
    }

    @OnClick({R.id.iv_action_2})
    public void onBindClick(View view) {
        showConfirmDialog(1);
    }

    /**
     * Only the first back press (repeat count 0) is consumed to ask for confirmation; repeats from
     * a held key and all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Mode 1 shows a cancellable "exit the connection?" question. Any other value (0 when an
     * ExitBleEvent arrives) shows a disconnect notice that can only be confirmed.
     */
    private void showConfirmDialog(int mode) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        if (mode == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goodAlertDialog.dismiss();
                            // finish() leads to onDestroy, which does the Bluetooth cleanup.
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goodAlertDialog.dismiss();

                        }
                    }).show();

        }else {
            // The disconnect notice cannot be dismissed by touching outside or by going back, so
            // the user must confirm and leave.
            goodAlertDialog.builder()
                    .setTitle(R.string.bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goodAlertDialog.dismiss();
                            // Unregistering before the post keeps this activity from receiving its
                            // own mode 2 event and reopening the dialog.
                            EventBus.getDefault().unregister(BleMainActivity.this);
                            // Passes the disconnect on to any other registered subscriber before
                            // this screen closes.
                            EventBus.getDefault().post(new ExitBleEvent(2));
                            BleManager.getInstance().stopTask();
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Delivered on the main thread because it touches the dialog; events with a mode other than 2
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            showConfirmDialog(0);
        }
    }

    /**
     * Cleanup order: stop receiving events, log out of BleDataManager, clear the characteristic
     * callbacks for the stored device, then disconnect every device.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BleDataManager.getInstance().logout();
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        // Closes a dialog that may still be showing as the activity goes away.
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
    }

    //================================================云端菜单=============================================
    private CloudMenuPresenter cloudMenuPresenter;

    @Override
    public void getCloudMenuStarted() {
        // Shows the spinner for both the first load and a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getCloudMenuFailed(String errorMsg) {
        // Stops the spinner and shows a generic data error; the passed message is not displayed.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(R.string.data_error);
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> list) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            // A null or empty flag table is treated as a failure, so the current list is left
            // unchanged.
            if (list == null || list.isEmpty()) {
                getCloudMenuFailed("");
                return;
            }
            setDeviceTypeData(list, BleDataManager.getInstance().getGotoType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //================================================云端菜单 end=============================================


    /**
     * @param list 云端菜单开关，每行对应一种设备类型
     * @throws Exception
     */
    private void setDeviceTypeData(List<List<Integer>> list, int gotoType) throws Exception {
        // Cleared here so a refresh replaces the entries rather than appending duplicates.
        listBeen.clear();
        // Device type 3 uses flag row 0 and type 4 uses row 2; row 1 is not read here. Other
        // device types leave the list empty and never reach the adapter.
        if (BleUtils.checkDeviceType() == 3) {
            setList(list, 0, gotoType);
        } else if (BleUtils.checkDeviceType() == 4) {
            setList(list, 2, gotoType);
        }
    }


    /**
     * type is both the device variant (0 or 2) and the index of that device's row in the cloud
     * flag table.
     */
    private void setList(List<List<Integer>> list, int type, int gotoType) throws Exception {
        {
            // Takes the fixed path when there is no flag table or the screen was not opened in
            // cloud mode. gotoType 2 gives the full set, and 3 drops entries 1 and 6. Any other
            // gotoType adds nothing, so the adapter receives an empty list.
            if (list == null || gotoType != 1) {
                //系统手动模式打开
                if (type == 0) {
                    if (gotoType == 2) {
                        // The first ListBean argument is the entry id, which matches the flag
                        // index used on the cloud path.
                        listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                        listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                        listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                        listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));
                        listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                        listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                        listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.power_regulation)));
                        listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                    } else if (gotoType == 3) {
                        listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                        listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                        listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));
                        listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                        listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.power_regulation)));
                        listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                    }
                } else if (type == 2) {
                    if (gotoType == 2) {
                        listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                        listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                        listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                        // This device variant shows entry 4 (expert battery settings) and 8
                        // (energy mode) in place of the other variant's entry 3.
                        listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                        listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                        listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                        listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.power_regulation)));
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                        listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                    } else if (gotoType == 3) {
                        listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                        listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                        listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                        listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                        listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.power_regulation)));
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                        listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                    }
                }
            } else {
                //服务器模式打开
                if (type == 0) {
                    // Flag i in the row controls entry id i, and only a value of 1 shows it. For
                    // example, a row [1,0,1,1,0,1,1,1,0,1] gives ids 0,2,3,5,6,7,9. The row must
                    // hold at least ten non-null values, otherwise get() or unboxing throws.
                    if (list.get(type).get(0) == 1) {
                        //设备信息
                        listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                    }
                    if (list.get(type).get(1) == 1) {
                        //设备维护
                        listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                    }
                    if (list.get(type).get(2) == 1) {
                        //电网参数
                        listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                    }
                    if (list.get(type).get(3) == 1) {
                        //安规参数
                        listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));
                    }
                    if (list.get(type).get(4) == 1) {
                        //专家电池设置权限
                        listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                    }
                    if (list.get(type).get(5) == 1) {
                        //保护参数
                        listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                    }
                    if (list.get(type).get(6) == 1) {
                        //特征参数
                        listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                    }
                    if (list.get(type).get(7) == 1) {
                        //功率调节
                        listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.power_regulation)));
                    }
                    if (list.get(type).get(8) == 1) {
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                    }
                    if (list.get(type).get(9) == 1) {
                        listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                    }
                } else if (type == 2) {
                    // Same ten-flag mapping as for row 0, read from row 2 for the second device
                    // variant.
                    if (list.get(type).get(0) == 1) {
                        //设备信息
                        listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.romote_control_equipment_information)));
                    }
                    if (list.get(type).get(1) == 1) {
                        //设备维护
                        listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.remote_control_equipment_maintenance)));
                    }
                    if (list.get(type).get(2) == 1) {
                        //电网参数
                        listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.remote_control_grid_parameters)));
                    }
                    if (list.get(type).get(3) == 1) {
                        //安规参数
                        listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.grid_parameter)));
                    }
                    if (list.get(type).get(4) == 1) {
                        //专家电池设置权限
                        listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.cloud_expert_battery_set)));
                    }
                    if (list.get(type).get(5) == 1) {
                        //保护参数
                        listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.protect_parameters)));
                    }
                    if (list.get(type).get(6) == 1) {
                        //特征参数
                        listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.characteristic_parameters)));
                    }
                    if (list.get(type).get(7) == 1) {
                        //功率调节
                        listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.power_regulation)));
                    }
                    if (list.get(type).get(8) == 1) {
                        listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.energy_mode_set)));
                    }
                    if (list.get(type).get(9) == 1) {
                        listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.remote_control_communication_config)));
                    }
                }
            }
        }
        // Runs on every path, so an empty listBeen clears what the adapter shows.
        bleMainListAdapter.setData(listBeen);
    }
}
