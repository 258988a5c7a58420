/*
 * Shows the function menu of the device connected over Bluetooth. initViews fills the header from
 * BleDataManager's device info, sets up the list and sends the view model's read commands through
 * SendHelper. Each reply comes back through receive and SendHelper.receiveRead; parseReply routes
 * every recognised key into the view model. When the callback gets null, or an error or time-out
 * arrives, showMenu builds the list from whatever the view model has parsed by then. Leaving by
 * the back key or a dialog finishes the screen, and onDestroy ends the Bluetooth session when the
 * module type is 0.
 */
package com.norverio.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.param.BleAcAs1Param;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function menu of the device connected over Bluetooth (successor of the localconnection
 * BleMainActivity): the device's SN and link in the header, then the functions of its family
 * (grid 2/3/6, AC-coupled 4, storage 5) for the entry mode (2 installer, 3 local user, 1 account).
 * The menu is built once MenuMainFragmentViewModel's reads (function flags, parallel role, battery
 * protocol) are answered, so the view model's checks decide the device's own functions.
 * Menu ids of BleMainActivity: 0 device information, 1 maintenance, 2 grid parameters,
 * 3 grid parameter, 4 battery, 5 protection, 6 characteristic, 7 power regulation, 8 work/energy
 * mode, 9 communication (server address), 10 DRM, 11 check device, 12 electric meter (export
 * limit), 13 self-test, 14 V-Watt/V-Var; then 15 parallel, 16 AFCI, 17 smart load, 18 MPPT global
 * scan, 19 AC couple.
 */
@ReceiveBinding
public class MenuMainActivity extends BaseActivity implements IReceiveCallback {

    /**
     * Rebuilt in place by setMenuList. It is the list handed to the adapter, and the click handler
     * indexes it by row position, so it must stay the list the adapter shows.
     */
    private final List<MenuItem> menuList = new ArrayList<>();
    /**
     * Created on first use and reused by both dialog types; onDestroy dismisses it.
     */
    private GoodAlertDialog goodAlertDialog;
    private MenuMainFragmentViewModel viewModel;
    private SendHelper sendHelper;
    private MenuAdapter adapter;

    /**
     * Starts without the extra, so withExitBluetooth reads false for this screen.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MenuMainActivity.class));
    }

    /**
     * With withExitBluetooth the menu closes when the Bluetooth session ends; an inverter opened
     * through the energy manager's device list passes false.
     */
    public static void launch(Context context, boolean withExitBluetooth) {
        context.startActivity(new Intent(context, MenuMainActivity.class).putExtra("with_exit_bluetooth", withExitBluetooth));
    }

    @Override
    protected boolean withExitBluetooth() {
        // Read from the launch intent each time; it defaults to false when the one-argument launch
        // was used.
        return getIntent().getBooleanExtra("with_exit_bluetooth", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_menu_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before anything else so onExitBleEvent can already report a lost link;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_remote_control_local_connection);
        ImageView ivBack = findViewById(R.id.iv_back);
        // The back arrow asks first (type 1) instead of closing at once, the same as the hardware
        // back key.
        ivBack.setOnClickListener(v -> showConfirmDialog(1));
        // The header expects BleDataManager to already hold the connected device's info. SN and
        // link type are read once here, so the header does not follow later changes.
        BleDeviceInfo info = BleDataManager.getInstance().getBleDeviceInfo();
        ((TextView) findViewById(R.id.tv_sn_code)).setText(String.format("SN:%s", info.getSn()));
        ((TextView) findViewById(R.id.tv_connect_type)).setText(String.format("%s:%s",
                getString(R.string.local_bluetooth_connection), info.getConnectType()));

        RecyclerView rv = findViewById(R.id.recyclerViewList);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MenuAdapter(menuList);
        // A click passes the item's menu id rather than its position, so optional or removed items
        // do not shift what each row opens.
        adapter.setOnItemClickListener((a, view, position) -> onMenuClick(menuList.get(position).id));
        rv.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(MenuMainFragmentViewModel.class);
        sendHelper = new SendHelper(this);
        // The progress stays until showMenu hides it, which happens only after an error, a
        // time-out or a null reply.
        showProgress();
        // Starts the read sequence; each answer arrives through receive.
        sendHelper.readData(viewModel.getReadCmdList());
    }

    @Override
    public void receive(ReceiveDataBean data) {
        // Any error or time-out stops all remaining reads at once. Flags not yet read keep the
        // view model's defaults.
        if (data.isErrorCode() || data.isTimeOut()) {
            // A function the device does not answer leaves its flags at 0; the menu is built from
            // what was read.
            sendHelper.stopSend();
            showMenu();
            return;
        }
        // A null reply is taken as the end of the reads and builds the menu. Any other reply is
        // parsed, and SendHelper goes on with its list.
        sendHelper.receiveRead(data, reply -> {
            if (reply == null) {
                showMenu();
                return;
            }
            parseReply(reply.getFunKey(), reply.getData());
        });
    }

    /**
     * Exact, case-sensitive match of the reply's function key against the keys of the read
     * commands; a key that matches none is ignored.
     */
    private void parseReply(String key, String data) {
        if (key.equals(BleStoreParam.getFunFlagMainMenu())) {
            viewModel.parseFunFlag(data);
        } else if (key.equals(BleStoreParam.getFunFlag4())) {
            viewModel.parseFunFlag4(data);
        } else if (key.equals(BleAcAs1Param.GET_FUN_KEY_4)) {
            viewModel.parseAcFunFlag4(data);
        } else if (key.equals(BleGridParam.GET_FUN_KEY)) {
            viewModel.parseGridFunFlag(data);
        } else if (key.equals(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM)) {
            viewModel.parseH2ExtendFeatureParam(data);
        } else if (key.equals(BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL)) {
            viewModel.setBatteryProtocol(data);
        } else if (key.equals("010336610003")) {
            viewModel.parseParallelData(data);
        }
    }

    private void showMenu() {
        hideProgress();
        // gotoType is the entry mode held by the view model; the device type comes from
        // DeviceTypeUtil at the moment the menu is built.
        setMenuList(DeviceTypeUtil.getDeviceType(), viewModel.gotoType);
        adapter.notifyDataSetChanged();
    }

    /**
     * BleMainActivity's fixed local menu (mode 3 has no characteristic parameters, 6), with the
     * functions the view model finds in the device's flags, less the ids it removes.
     */
    private void setMenuList(int deviceType, int gotoType) {
        // Cleared first so a repeated call rebuilds the menu instead of appending a second copy.
        menuList.clear();
        // Grid families 2, 3 and 6 get the grid parameter page (3). The AC-coupled and storage
        // families 4 and 5 get battery (4), work mode (8), DRM and check device instead.
        boolean grid = deviceType == 2 || deviceType == 3 || deviceType == 6;
        // Type 8 returns with power regulation only, so none of the later filters, including the
        // view model's removed ids, apply to it.
        if (deviceType == 8) {   // the M2 module: its active power
            add(7, R.string.local_power_regulation);
            return;
        }
        // Any other device type leaves the menu empty.
        if (!grid && deviceType != 4 && deviceType != 5) {
            return;
        }
        add(0, R.string.local_romote_control_equipment_information);
        add(1, R.string.local_remote_control_equipment_maintenance);
        add(2, R.string.local_remote_control_grid_parameters);
        if (grid) {
            add(3, R.string.local_grid_parameter);
        } else {
            add(4, R.string.local_cloud_expert_battery_set);
        }
        add(5, R.string.local_protect_parameters);
        if (gotoType != 3) {
            add(6, R.string.local_characteristic_parameters);
        }
        add(7, R.string.local_power_regulation);
        if (!grid) {
            add(8, R.string.local_work_mode);
        }
        add(9, R.string.local_remote_control_communication_config);
        String safeType = BleDataManager.getInstance().getBleDeviceInfo().getSafeType();
        // A null safety type counts as not Australian. For example, a storage device (5) with a
        // null safety type and no DRM flag gets neither 10 nor 14.
        boolean australia = safeType != null && SafeTypeUtil.isAustraliaSafeType(safeType);
        if (!grid) {
            // DRM (10) and V-Watt/V-Var (14) are the Australian standard's own functions.
            if (australia || viewModel.hasDrmFun()) {
                add(10, R.string.local_energy_drm_set);
            }
            add(11, R.string.local_check_device);
        }
        // Export limitation is offered only to storage devices (5).
        if (deviceType == 5 && viewModel.hasExportLimitation(0)) {
            add(12, R.string.local_remote_control_electric_meter);
        }
        if (safeType != null && SafeTypeUtil.isItalySafeType(safeType)) {
            add(13, R.string.local_self_test);
        }
        // Australian devices of types 2, 3, 4 and 5 get 14; a type 6 grid device never does.
        if (australia && deviceType != 6) {
            add(14, R.string.local_v_watt_v_var);
        }
        if (viewModel.hasParallelSetting()) {
            add(15, R.string.local_parallel_setting);
        }
        if (viewModel.hasAfciFun()) {
            add(16, R.string.local_afci_setting);
        }
        if (viewModel.hasSmartLoadFun()) {
            add(17, R.string.local_smart_load);
        }
        if (viewModel.hasMpptGlobalScan()) {
            add(18, R.string.local_mppt_global_scan);
        }
        // AC couple is offered only to storage devices (5), even when the flag is set on another
        // family.
        if (deviceType == 5 && viewModel.hasAcCoupleFun()) {
            add(19, R.string.local_ac_couple);
        }
        // Removal runs last, so it can drop any id added above, including the fixed entries.
        List<Integer> removed = viewModel.getRemoveMenuList();
        // The walk goes backwards so removing index i does not shift items not yet checked. With
        // ids [0,1,2] and removed [1]: i=2 is kept, i=1 is removed, i=0 is kept.
        for (int i = menuList.size() - 1; i >= 0; i--) {
            if (removed.contains(menuList.get(i).id)) {
                menuList.remove(i);
            }
        }
    }

    private void add(int id, int nameRes) {
        // The name is resolved when the menu is built, in the language active at that time.
        menuList.add(new MenuItem(id, getString(nameRes)));
    }

    /**
     * Menu 0 opens the device information (BleBasicInfoActivity: real time, device information,
     * events); the others open their function in the device setting screen.
     */
    private void onMenuClick(int id) {
        // Only id 0 has its own screen. Every other id goes to BleStoreDeviceSetActivity with the
        // id passed along.
        if (id == 0) {
            BleBasicInfoActivity.launch(this);
            return;
        }
        BleStoreDeviceSetActivity.launch(this, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 means holding the key opens one dialog, not several. The key is consumed,
        // so the default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showConfirmDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Type 1 asks to leave the connection; any other type reports a lost connection.
     */
    private void showConfirmDialog(int type) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // The exit question can be cancelled by touching outside. The lost-connection notice
        // cannot be cancelled and is closed only by confirm, which also drops BleManager's queued
        // writes and pending time-outs before finishing.
        if (type == 1) {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        finish();
                    })
                    .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                    .show();
        } else {
            goodAlertDialog.builder()
                    .setMsg(R.string.local_bluetooth_disconnected)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        BleManager.getInstance().stopTask();
                        finish();
                    })
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 opens the lost-connection notice here; other modes are ignored by this
        // screen.
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaving the menu ends the Bluetooth session.
        if (BleManager.getInstance().getBleType() == 0) {
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        }
        // Dismissed so a dialog that is still showing does not outlive its activity.
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }
    }

    /**
     * The id decides what a click opens and which removal rules apply; the name is only the text
     * shown.
     */
    static class MenuItem {
        final int id;
        final String name;

        MenuItem(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Binds only the item's name into tv_name of the row layout.
     */
    static class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
        MenuAdapter(List<MenuItem> data) {
            super(R.layout.local_item_menu_main, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MenuItem item) {
            holder.setText(R.id.tv_name, item.name);
        }
    }
}
