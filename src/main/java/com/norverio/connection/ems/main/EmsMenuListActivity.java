/*
 * Shows the EMS settings menu as a list of rows and opens BleEmsSetActivity for whichever row is
 * tapped. It has two entry paths: launchFromNet passes a cloud serial number (remote mode), and
 * launchFromLocal passes nothing (Bluetooth mode). initViews wires the ViewModel, observes its
 * list model and turns each menu key into a row. It starts the first load through
 * getMenuPermission. Safety-change events arriving over EventBus make the ViewModel refresh the
 * menu. onDestroy tears down the shared EMS data and the Bluetooth session, so this screen owns
 * that state while it is open.
 */
package com.norverio.connection.ems.main;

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
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.EmsSafetyChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmsMenuListActivity extends BaseViewBindingActivity<LocalActivityEmsMenuListBinding> {
    private EmsMenuListViewModel mViewModel;

    private InfoAdapter infoAdapter;

    /**
     * No extra is set, so emsSn stays null and isFromNet is false, which selects the Bluetooth
     * path.
     */
    public static void launchFromLocal(Context context) {
        context.startActivity(new Intent(context, EmsMenuListActivity.class));
    }

    /**
     * The extra key must match the one read in initViews; an empty string would also be treated as
     * the Bluetooth path.
     */
    public static void launchFromNet(Context context, String cloudEmsSn) {
        Intent intent = new Intent(context, EmsMenuListActivity.class);
        intent.putExtra("CloudDeviceEmsSn", cloudEmsSn);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Must stay paired with the unregister in onDestroy, or the destroyed activity would keep
        // receiving events.
        EventBus.getDefault().register(this);

        mViewModel = new ViewModelProvider(this).get(EmsMenuListViewModel.class);
        // This has to happen before getListModeLiveData is called below, because that method picks
        // its data source from emsSn at call time.
        mViewModel.emsSn = getIntent().getStringExtra("CloudDeviceEmsSn");
        // The remote branch of getMenuPermission reads the serial number back from EmsDataManager,
        // not from the ViewModel.
        EmsDataManager.getInstance().setCloudEmsSn(mViewModel.emsSn);
        // Hands the ViewModel's loadingDialogState to the screen, so the ViewModel's network and
        // Bluetooth calls can show and hide the dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_ems);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Each emission rebuilds the whole row list from scratch; a null model is ignored and
        // leaves the current rows in place.
        mViewModel.getListModeLiveData().observe(this, listModel -> {
            if (listModel == null) {
                return;
            }
            List<InfoItem> list = new ArrayList<>();
            List<String> menuKeyList = listModel.menuKeyList;
            // Rows follow the order of menuKeyList, and a key with no case here falls through to
            // default and produces no row.
            for (String key : menuKeyList) {
                switch (key) {
                    // The icon marks the entry path, cloud or Bluetooth, and is not tied to the
                    // device's state.
                    case "REMOTE_NLM_DEVICE_INFO": {
                        //设备信息
                        list.add(InfoItem.emsSnInfo(listModel.deviceName, listModel.deviceSn,
                                mViewModel.isFromNet() ? R.drawable.local_ic_cloud : R.drawable.local_ic_bluetooth,
                                v -> BleEmsSetActivity.launch(this, "1")));
                    }
                    break;
                    // For example, 3 added and 1 not added gives a subtitle like "Added:3      Not
                    // added:1", and totalDeviceCount is shown as a separate value.
                    case "REMOTE_NLM_DEVICE_LIST": {
                        //设备列表
                        list.add(InfoItem.emsConnectDeviceItem(
                                getString(R.string.local_connect_device),
                                String.format("%s:%s      %s:%s",
                                        getString(R.string.local_already_add), listModel.addDeviceCount,
                                        getString(R.string.local_not_add), listModel.notAddDeviceCount),
                                String.valueOf(listModel.totalDeviceCount),
                                v -> BleEmsSetActivity.launch(this, "7")));
                    }
                    break;
                    // Only the Bluetooth-mode key list contains this key, so the row never appears
                    // in remote mode.
                    case "REMOTE_NLM_NETWORK_SETTINGS": {
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_network_setting),
                                v -> BleEmsSetActivity.launch(this, "2")));
                    }
                    break;
                    case "REMOTE_NLM_WIRING_MODE": {
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_wiring_mode),
                                v -> BleEmsSetActivity.launch(this, "6")));
                    }
                    break;
                    // From here on, rows pass their menu key itself to BleEmsSetActivity.launch,
                    // while the rows above pass short codes ("1", "7", "2", "6").
                    case "REMOTE_NLM_SAFETY_SETTINGS": {
                        //安规设置
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_safty_setting),
                                v -> BleEmsSetActivity.launch(this, "REMOTE_NLM_SAFETY_SETTINGS")));
                    }
                    break;
                    case "REMOTE_NLM_STRATEGY_SETTINGS": {
                        //策略设置和导出
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_policy_export_setting),
                                v -> BleEmsSetActivity.launch(this, "REMOTE_NLM_STRATEGY_SETTINGS")));
                    }
                    break;
                    case "REMOTE_NLM_DIESEL_SETTINGS": {
                        //柴发设置
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_diesel_generator_setting),
                                v -> BleEmsSetActivity.launch(this, "REMOTE_NLM_DIESEL_SETTINGS")));
                    }
                    break;
                    // In remote mode this row is always offered; in Bluetooth mode it is offered
                    // only when ListModel.isWithSelfTest is true, and in both modes it is subject
                    // to the permission filter.
                    case "REMOTE_NLM_TEST": {
                        //自检
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_self_test),
                                v -> BleEmsSetActivity.launch(this, "REMOTE_NLM_TEST")));
                    }
                    break;
                    case "REMOTE_NLM_MORE_SETTINGS": {
                        //更多设置
                        list.add(InfoItem.emsActionItem(
                                getString(R.string.local_more_setting),
                                v -> BleEmsSetActivity.launch(this, "REMOTE_NLM_MORE_SETTINGS")));
                    }
                    break;
                    default:
                        break;
                }
            }
            infoAdapter.setList(list);
        });

        // The swipe spinner is stopped at once and the loading dialog shows progress instead; a
        // refresh always refetches both permissions and data.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getMenuPermission(this, true);
        });

        // In Bluetooth mode this passes false, so getData is not run on open; the rows come from
        // the EMS config already held in EmsDataManager's LiveData.
        mViewModel.getMenuPermission(this, mViewModel.isFromNet());
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Teardown clears the shared EMS state (including the cloud serial set in initViews), logs
        // out of BleDataManager and disconnects GATT. This runs whichever entry path was used.
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        EmsDataManager.getInstance().reset();

        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
    }

    /**
     * Runs on the main thread because both branches end in LiveData.setValue, which must be called
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafetyChangeEvent(EmsSafetyChangeEvent event) {
        // Remote mode refetches permissions without reloading data; Bluetooth mode only stores the
        // new safety type, which can add or remove the self-test row.
        if (mViewModel.isFromNet()) {
            mViewModel.getMenuPermission(this, false);
        } else {
            mViewModel.setSafety(event.getType());
        }
    }
}
