/*
 * Shows the main menu for a device reached over a local Bluetooth link, and closes that link when
 * the screen is destroyed. initViews, and every later onResume, call initData. initData fills the
 * SN and connection header from whichever BleDataManager bean matches BleUtils.getDeviceType. It
 * then builds the menu either from cloud permission flags fetched through CloudMenuPresenter
 * (gotoType 1) or from fixed lists for gotoType 2 and 3; both paths refill the shared listBeen and
 * hand it to the adapter. Back presses, the exit icon and ExitBleEvent posts decide between a
 * confirm dialog and finishing at once, and a timer callback reads RSSI into the title bar and a
 * text log.
 */
package com.norverio.localconnection.ble.activity;

import android.content.Context;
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
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.adapter.BleMainListAdapter;
import com.norverio.connection.ble.callback.BleRssiCallback;
import com.norverio.connection.ble.exception.BleException;
import com.pelvenix.operation.manager.AuthManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.bean.ListBean;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.TimeTask;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.utils.TxtManager;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleMainActivity extends BaseActivity implements ICloudMenuView, TimeTask.OnTimeTaskDoingListener {

    /**
     * Starts the screen with no extras; everything it shows comes from the BleDataManager,
     * BleManager and AuthManager singletons, so they must already hold the connected device before
     * this is called.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BleMainActivity.class);
        context.startActivity(intent);
    }


    @BindView(R2.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;

    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;


    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action2)
    ImageView ivAction2;
    @BindView(R2.id.iv_sn)
    ImageView ivSn;//sn图标
    @BindView(R2.id.ll_top_info)
    LinearLayout llTopInfo; //sn顶部
    @BindView(R2.id.tv_sn_code)
    TextView tvSnCode;//sn编码
    @BindView(R2.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R2.id.iv_jump)
    ImageView ivJump;
    @BindView(R2.id.rl_next)
    RelativeLayout rlNext;


    /**
     * Created once in initViews; each menu rebuild passes it the same listBeen instance through
     * setData.
     */
    private BleMainListAdapter bleMainListAdapter;
    /**
     * Menu rows shared by setDeviceTypeData, setList and the add helpers; setDeviceTypeData and
     * the local branch of initData clear it before each rebuild, so rows never pile up across
     * reloads.
     */
    private List<ListBean> listBeen = new ArrayList<>();
    /**
     * Becomes true only after initViews has run initData once, so onResume skips a resume before
     * that point instead of loading a second time.
     */
    private boolean isNotFirstLoad;
    /**
     * Only created in the gotoType 1 branch of initData; stays null for the local modes.
     */
    private CloudMenuPresenter cloudMenuPresenter;
    /**
     * Accumulates every RSSI line for the lifetime of the activity; doing writes its whole
     * contents each time.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered when the disconnect dialog is confirmed or in
        // onDestroy, so exit events reach this screen until then.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_remote_control_local_connection);
        ivAction2.setImageResource(R.drawable.drop_out);
        ivJump.setVisibility(View.INVISIBLE);
        // Vertical list with a divider between menu rows; rows come only from setList.
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        bleMainListAdapter = new BleMainListAdapter(recyclerViewList);
        recyclerViewList.setAdapter(bleMainListAdapter);


        initData();
        // Set after the first load so the first onResume does not call initData again.
        isNotFirstLoad = true;
    }

    /**
     * Device types 2, 3 and 6 read the grid bean, 4 the AC bean and 5 the store bean; any other
     * type leaves the header untouched. Any exception on this path, such as a missing bean or
     * user, shows a data-error toast and closes the screen.
     */
    private void initData() {
        try {
            if (BleUtils.getDeviceType() == 2
                    || BleUtils.getDeviceType() == 3
                    || BleUtils.getDeviceType() == 6) {
                tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getGridDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getGridDeviceBean().getConnectType()));
            } else if (BleUtils.getDeviceType() == 4) {
                tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getAcDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getAcDeviceBean().getConnectType()));
            } else if (BleUtils.getDeviceType() == 5) {
                tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getStoreDeviceBean().getSN()));
                tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getStoreDeviceBean().getConnectType()));
            }
            // gotoType 1 builds the menu asynchronously from the cloud reply in
            // getCloudMenuSuccess and allows pull-to-refresh; any other gotoType builds it at once
            // from the fixed lists, with refresh turned off.
            if (BleDataManager.getInstance().getGotoType() == 1) {
                swipeRefreshLayout.setEnabled(true);
                cloudMenuPresenter = new CloudMenuPresenter(this);
                cloudMenuPresenter.getCloudMenu(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), "2");
            } else {
                swipeRefreshLayout.setEnabled(false);
                listBeen.clear();
                // A null flag list sends setList into its fixed-list branch, keyed by gotoType.
                setDeviceTypeData(null, BleDataManager.getInstance().getGotoType());
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            finish();
        }
    }

    @Override
    public void setListeners() {
        // Pulling to refresh is only enabled in the gotoType 1 branch of initData, which is also
        // where cloudMenuPresenter is created, so this request runs only once the presenter
        // exists.
        swipeRefreshLayout.setOnRefreshListener(() -> cloudMenuPresenter.getCloudMenu(AuthManager.getInstance().getUser().getUserUid(), AuthManager.getInstance().getUser().getToken(), "2"));
    }

    @OnClick(R2.id.iv_action2)
    public void onBindClick(View view) {
        // Exit icon: always asks before leaving, whatever the Bluetooth type.
        showConfirmDialog(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first back event, so holding the key does not stack
        // dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // For BLE type 0 the key is consumed and only the dialog's confirm button finishes;
            // for other types the activity finishes and the event still goes on to super.
            if (BleManager.getInstance().getBleType() == 0) {
                showConfirmDialog(1);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private GoodAlertDialog goodAlertDialog;

    /**
     * Reuses one dialog instance and calls builder() again for each message. Type 1 is the
     * optional exit prompt, which can be dismissed by touching outside or by cancel. Any other
     * type is the disconnected notice, which cannot be cancelled, so confirm is the only way out.
     */
    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        if (type == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        // Only finishes; disconnecting for BLE type 0 happens in onDestroy.
                        finish();

                    })
                    .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                    .show();
        } else {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        // Posts mode 2 so subscribers close as well. This activity unregisters
                        // first, so the post does not reach it and raise this dialog again.
                        EventBus.getDefault().unregister(BleMainActivity.this);
                        EventBus.getDefault().post(new ExitBleEvent(2));
                        // Stops Bluetooth work before finishing, which the optional exit path does
                        // not do.
                        BleManager.getInstance().stopTask();
                        finish();
                    })
                    .show();

        }
    }


    /**
     * Runs on the main thread because it may show a dialog. Mode 2 with BLE type 0 shows the
     * disconnected notice, mode 2 with any other type finishes at once, and any other mode always
     * finishes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent ble) {
        if (ble.getMode() == 2) {
            if (BleManager.getInstance().getBleType() == 0) {
                showConfirmDialog(0);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void getCloudMenuStarted() {
        // Shows the refresh spinner for both the first load and pull-to-refresh requests.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getCloudMenuFailed(String code) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> list) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            // A null or empty reply is treated like a failed request, so the menu keeps its
            // previous rows.
            if (list == null || list.isEmpty()) {
                getCloudMenuFailed("");
                return;
            }
            // Errors while reading the flags, such as an inner list shorter than ten entries, are
            // only printed; the spinner is already stopped and the old rows stay.
            setDeviceTypeData(list, BleDataManager.getInstance().getGotoType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses which inner flag list applies: device types 2, 3 and 6 use index 0, type 5 uses
     * index 1 and type 4 uses index 2. For any other type the list is cleared but setList never
     * runs, so the adapter is not given new data.
     */
    private void setDeviceTypeData(List<List<Integer>> list, int type) throws Exception {
        listBeen.clear();
        if (BleUtils.getDeviceType() == 2
                || BleUtils.getDeviceType() == 3
                || BleUtils.getDeviceType() == 6) {
            setList(list, 0, type);
        } else if (BleUtils.getDeviceType() == 5) {
            setList(list, 1, type);
        } else if (BleUtils.getDeviceType() == 4) {
            setList(list, 2, type);
        }
    }


    /**
     * The cloud branch reads ten 0/1 flags from the inner list at listpos, and flag i adds the row
     * whose id is i. Example: listpos 2 with flags [1,0,0,0,0,0,0,1,1,0] gives ids 0, 7 and 8,
     * labelled as work mode, then 10 if the safe type is Australian, 11, and 14 if Australian.
     * Every flag read unboxes an Integer, so a null element throws. The exception goes to the
     * caller.
     */
    private void setList(List<List<Integer>> list, int listpos, int type) throws Exception {
        if (list != null && type == 1) {//模式1
            if (list.get(listpos).get(0) == 1) {
                listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
            }
            if (list.get(listpos).get(1) == 1) {
                listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
            }
            if (list.get(listpos).get(2) == 1) {
                listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
            }
            if (list.get(listpos).get(3) == 1) {
                listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
            }
            if (list.get(listpos).get(4) == 1) {
                listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
            }
            if (list.get(listpos).get(5) == 1) {
                listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
            }
            if (list.get(listpos).get(6) == 1) {
                listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
            }
            if (list.get(listpos).get(7) == 1) {
                listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
            }
            if (list.get(listpos).get(8) == 1) {
                // The same id 8 gets the work-mode label on AC devices and the energy-mode label
                // on the other groups.
                if (listpos == 2) { //AC
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                } else {
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
            }
            if (list.get(listpos).get(9) == 1) {
                listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
            }
            // After the flag rows, extra rows are added that the flags do not control. Group 0
            // only adds the Australian row, and only for device types 2 and 3. Group 1 adds the
            // DRM row, check device, electric meter, self test and the Australian row. Group 2
            // adds the DRM row, check device and the Australian row.
            if (listpos == 0) {
                if (BleUtils.getDeviceType() == 2 || BleUtils.getDeviceType() == 3) {
                    addAustraliaFuction();
                }
            } else if (listpos == 1) {
                addDrm0Data();
                listBeen.add(new ListBean(11, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                listBeen.add(new ListBean(12, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addSelfCheck();
                addAustraliaFuction();
            } else if (listpos == 2) {//AC
                addDrm0Data();
                listBeen.add(new ListBean(11, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                addAustraliaFuction();
            }
        } else {
            if (listpos == 0) {
                if (type == 2) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else if (type == 3) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new ListBean(3, R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                    listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }

                // As in the cloud branch, device type 6 shares group 0 but never gets the
                // Australian row.
                if (BleUtils.getDeviceType() == 2 || BleUtils.getDeviceType() == 3) {
                    addAustraliaFuction();
                }
            } else if (listpos == 1) {
                if (type == 2) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else if (type == 3) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // Group 1 always gets check device (11) and electric meter (12). DRM (10), self
                // test (13) and the Australian row (14) depend on the safe type reported by the
                // device.
                addDrm0Data();
                listBeen.add(new ListBean(11, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                listBeen.add(new ListBean(12, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                addSelfCheck();
                addAustraliaFuction();
            } else if (listpos == 2) {//AC
                if (type == 2) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new ListBean(6, R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                    listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                } else if (type == 3) {
                    listBeen.add(new ListBean(0, R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                    listBeen.add(new ListBean(1, R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                    listBeen.add(new ListBean(2, R.drawable.remotely_grid_icon, getString(R.string.local_remote_control_grid_parameters)));
                    listBeen.add(new ListBean(4, R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                    listBeen.add(new ListBean(5, R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                    listBeen.add(new ListBean(7, R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                    listBeen.add(new ListBean(8, R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
                    listBeen.add(new ListBean(9, R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // Unlike the cloud branch for AC, the local AC menu also offers self test when the
                // safe type is Italian.
                addDrm0Data();
                listBeen.add(new ListBean(11, R.drawable.ic_check_device, getString(R.string.local_check_device)));
                addSelfCheck();
                addAustraliaFuction();
            }
        }

        // Hands over the same list instance on every rebuild.
        bleMainListAdapter.setData(listBeen);
    }


    /**
     * Adds the DRM settings row, id 10, only when the connected device's safe type counts as
     * Australian.
     */
    private void addDrm0Data() {
        if (WifiUtils.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()))
            listBeen.add(new ListBean(10, R.drawable.remotely_drm_settings, getString(R.string.local_energy_drm_set)));
    }

    /**
     * Adds the self-test row, id 13, only when the safe type counts as Italian.
     */
    private void addSelfCheck() {
        if (WifiUtils.isItalySafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()))
            listBeen.add(new ListBean(13, R.drawable.ic_self_test, getString(R.string.local_self_test)));
    }


    //澳规的独有功能
    private void addAustraliaFuction() {
        // Uses the same Australian check as addDrm0Data, so an Australian device gets both id 10
        // and id 14 on every path that calls both helpers.
        if (WifiUtils.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()))
            listBeen.add(new ListBean(14, R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload the header and menu, and in gotoType 1 they ask the cloud for the
        // menu again, so returning from a sub-screen shows fresh rows.
        if (isNotFirstLoad) {
            initData();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here covers every way out except the disconnected-dialog confirm, which
        // has already unregistered.
        EventBus.getDefault().unregister(this);
        // For BLE type 0 this ends the session: it logs BleDataManager out, clears characteristic
        // callbacks for the current device and disconnects every device. It reads getBleDeviceInfo
        // before disconnecting, so that info must still be present.
        if (BleManager.getInstance().getBleType() == 0) {
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        } else {
            finish();
        }
        // Dismisses a dialog that may still be showing, so it does not outlive the activity
        // window.
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
    }

    private TimeTask timeTask;

    /**
     * The first call builds the task with 1000, calls run, then attaches this activity as the
     * listener that receives doing. Later calls only call start on the same task.
     */
    private void performTimeTask() {
        if (timeTask == null) {
            timeTask = new TimeTask(1000);
            timeTask.run();
            timeTask.setTimeTaskDoingListener(this);
        } else {
            timeTask.start();
        }
    }

    /**
     * Does nothing if the task was never created.
     */
    private void stopTimeTask() {
        if (timeTask != null) {
            timeTask.stop();
        }
    }

    @Override
    public void doing() {
        BleManager.getInstance().readRssi(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice(), new BleRssiCallback() {
            @Override
            public void onRssiFailure(BleException exception) {
                AppLog.d("读取设备的信号强度失败：" + exception.toString());
            }

            @Override
            public void onRssiSuccess(int rssi) {
                AppLog.d("信号强度", "rssi：" + rssi);
                // Writes into tvTitleExit, so the title-bar text shows the latest reading, for
                // example "RSSI:-67".
                tvTitleExit.setText(String.format("RSSI:%s", String.valueOf(rssi)));
                String content = CommonUtils.getCurrentTime() + "," + ("RSSI:" + rssi + ";");
                // Each reading appends "time,RSSI:n;" to stringBuilder and passes the full
                // accumulated text, not just the new line, to the "rssi" log.
                TxtManager.writeToTxt("rssi", stringBuilder.append(content) + "");

            }
        });
    }
}
