/*
 * Shows the device management menu, built from key strings that EManagerMenuListViewModel
 * publishes. Each key becomes a row that opens BleEmsSetActivity on one settings page. The cloud
 * serial number is stored from the intent before anything asks whether the screen runs in cloud or
 * local mode, and then the menu is requested. In local mode the screen also shows a pending
 * firmware-upgrade result once and starts the inverter type check. On destroy it resets the shared
 * EMS and BLE singletons and drops the Bluetooth connection.
 */
package com.norverio.connection.sep.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.model.UpdateRes;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.upgrade.UpgradeUtils;

import java.util.ArrayList;
import java.util.List;

public class EManagerMenuListActivity extends BaseViewBindingActivity<LocalActivityEmsMenuListBinding> {
    /**
     * Starts without a serial number extra, which leaves the screen in local mode.
     */
    public static void launchFromLocal(Context context) {
        context.startActivity(new Intent(context, EManagerMenuListActivity.class));
    }

    /**
     * A non-empty serial number here makes isFromNet true for this session.
     */
    public static void launchFromNet(Context context, String emsSn) {
        Intent intent = new Intent(context, EManagerMenuListActivity.class);
        intent.putExtra("CloudDeviceEmsSn", emsSn);
        context.startActivity(intent);
    }

    private EManagerMenuListViewModel mViewModel;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(EManagerMenuListViewModel.class);
        // This must run before any isFromNet call below, because isFromNet reads the stored value;
        // without the extra, getStringExtra yields null.
        EmsDataManager.getInstance().setCloudEmsSn(getIntent().getStringExtra("CloudDeviceEmsSn"));
        // Lets the view model's show and hide calls drive this activity's loading dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_emanager);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Each emission rebuilds the whole row list, while a null model leaves the current rows in
        // place.
        mViewModel.getListModeLiveData().observe(this, model -> {
            if (model != null) {
                List<InfoItem> list = new ArrayList<>();
                // Rows follow the order of menuKeyList, and a key with no case here adds no row.
                for (String key : model.menuKeyList) {
                    switch (key) {
                        case "REMOTE_NLM_BATCH_SETTINGS": {
                            list.add(InfoItem.emsConnectDeviceItem(getString(R.string.local_multi_control),
                                    getString(R.string.local_multi_control_des), "", view ->
                                            BleEmsSetActivity.launch(this, "REMOTE_NLM_BATCH_SETTINGS")));
                            break;
                        }
                        // The list key ends in "_1", but the page launched is
                        // "REMOTE_NLM_DEVICE_INFO"; the icon shows whether access is by cloud or
                        // by Bluetooth.
                        case "REMOTE_NLM_DEVICE_INFO_1": {
                            list.add(InfoItem.emsSnInfo(model.deviceName, model.deviceSn,
                                    mViewModel.isFromNet() ? R.drawable.local_ic_cloud : R.drawable.local_ic_bluetooth, view ->
                                            BleEmsSetActivity.launch(this, "REMOTE_NLM_DEVICE_INFO")));
                            break;
                        }
                        case "REMOTE_NLM_MORE_SETTINGS": {
                            list.add(InfoItem.emsActionItem(getString(R.string.local_more_setting),
                                    view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_MORE_SETTINGS")));
                            break;
                        }
                        case "REMOTE_NLM_WIRING_MODE": {
                            list.add(InfoItem.emsActionItem(getString(R.string.local_wiring_mode),
                                    view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_WIRING_MODE")));
                            break;
                        }
                        case "REMOTE_NLM_DEVICE_LIST": {
                            list.add(InfoItem.emsActionItem(getString(R.string.local_device_list),
                                    view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_DEVICE_LIST")));
                            break;
                        }
                        case "REMOTE_NLM_NETWORK_SETTINGS": {
                            list.add(InfoItem.emsActionItem(getString(R.string.local_network_setting),
                                    view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_NETWORK_SETTINGS")));
                            break;
                        }
                        case "REMOTE_NLM_FIRMWARE_UPGRADE": {
                            list.add(InfoItem.emsActionItem(getString(R.string.local_firmware_upgade),
                                    view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_FIRMWARE_UPGRADE")));
                            break;
                        }
                    }
                }
                infoAdapter.setList(list);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once and the loading dialog takes its place, and a pull
            // always requests device data, even in local mode.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getMenuPermission(this,true);
        });

        // The first load fetches device data only in cloud mode; local mode gets just the menu
        // here.
        mViewModel.getMenuPermission(this, mViewModel.isFromNet());
        if (!mViewModel.isFromNet()) {
            if (UpgradeInfoConstants.hasServerEmsFirmwareUpgradeFun()) {
                UpdateRes updateRes = EmsDataManager.getInstance().getUpdateRes();
                // The stored result is cleared after it is shown, so it is reported only once.
                if (updateRes != null) {
                    showUpgradeResult(updateRes);
                    EmsDataManager.getInstance().setUpdateRes(null);
                }
            }
            mViewModel.getInvTypeConfig(this);
        }
    }

    @Override
    public void onDestroy() {
        // Both modes end the session the same way: shared EMS data and BLE login state are
        // cleared, then the GATT link is dropped.
        super.onDestroy();
        EmsDataManager.getInstance().reset();
        BleDataManager.getInstance().logout();

        // 断开连接
        BleFunManager.getInstance().disconnectGatt(4);
    }

    /**
     * Posts a finished firmware upgrade's outcome to the server and shows it in a dialog,
     * returning at once with no dialog when needUploadResult is false.
     */
    private void showUpgradeResult(UpdateRes updateRes) {
        if (!updateRes.needUploadResult()) {
            return;
        }
        StringBuilder sn = new StringBuilder();
        sn.append(updateRes.getSn());
        // The status is posted three times, sending 4 on success and 5 on failure, with the
        // numeric result code as text.
        for (int i = 0; i < 3; i++) {
            UpgradeUtils.updateUpgradeStatus(
                    sn.toString(),
                    updateRes.isSuccess() ? 4 : 5,
                    String.valueOf(updateRes.getResult()),
                    () -> {
                        // Each time updateUpgradeStatus runs this first callback, the MUPDATESTATE
                        // AT command goes out over the BluFi emitter, so it can be sent up to
                        // three times.
                        MessageUtils.message(this)
                                .cmd(AtStringCmd.create("0AT+MUPDATESTATE"))
                                .emitter(EmitterEnum.BLU_FI_EMITTER)
                                .enqueue();
                    },
                    () -> {

                    }
            );
        }

        // A failed upgrade adds a subtitle holding the result code, for example the error code
        // label followed by ":3" for result 3.
        UpgradeTipDialog dialog = new UpgradeTipDialog(this);
        if (updateRes.isSuccess()) {
            dialog.setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_upgrade_success))
                    .setCancelIcon(R.drawable.ic_close);
        } else {
            dialog.setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(getString(R.string.local_upgrade_fail))
                    .setSubTipText(getString(R.string.local_error_code) + ":" + updateRes.getResult())
                    .setCancelIcon(R.drawable.ic_close);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    /**
     * Created in initViews before the observer is attached, so the observer always finds it set.
     */
    private InfoAdapter infoAdapter;
}
