/*
 * Shows the devices that can be upgraded over a BluFi link and opens the upgrade screen for the
 * one that is tapped. On open and on pull-to-refresh, getData sends "0AT+SINFO?", turns the
 * "0JSON=" reply into MainInfo, and setData builds the rows: the module, then its inverters unless
 * the module type supports module-only upgrades. Tapping the module launches UpgradeActivity at
 * once. Tapping an inverter runs a Modbus version read in getInverterInfo. For types 0x54 and 0x52
 * that report batteries, readBmsInfo then adds BMS data to the shared versionInfo field before the
 * launch. An ExitBleEvent with mode 2 closes the screen.
 */
package com.norverio.localconnection.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.localconnection.blufi.model.MainInfo;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.localconnection.message.cmdfactory.ModBusCmdFactory;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiUpgradeDeviceListActivity extends BaseActivity {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private UpgradeDeviceListAdapter listAdapter;
    /**
     * getInverterInfo assigns it, and readBmsInfo's receiver completes it, so the BMS step must
     * run after the version read.
     */
    private UpgradeVersionInfo versionInfo;

    /**
     * No new-task flag is added, so callers should pass an Activity context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BluFiUpgradeDeviceListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_device_list_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus holds no reference to this screen
        // after it is destroyed.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_firmware_upgade);
        ivAction1.setImageResource(R.drawable.ic_back);
        swipeRefreshLayout.setOnRefreshListener(this::getData);


        listAdapter = new UpgradeDeviceListAdapter(recyclerView);
        listAdapter.setClickCallback(new UpgradeDeviceListAdapter.IDeviceItemClickCallback() {
            @Override
            public void onModuleClick(MainInfo.ModuleinformationBean moduleinformationBean) {
                // Taps are ignored while a query is in flight, because the list is about to be
                // replaced.
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }

                // Module rows need no device query, because the type comes from the serial number
                // alone.
                UpgradeVersionInfo versionInfo = new UpgradeVersionInfo(true, moduleinformationBean.getSerialnumber());
                versionInfo.setDeviceType(UpgradeInfoConstants.getModuleType(moduleinformationBean.getSerialnumber()));
                versionInfo.setVersionInfo(moduleinformationBean);
                UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, versionInfo, 1);
            }

            @Override
            public void onInverterClick(MainInfo.InverterlistBean inverterlistBean) {
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }

                getInverterInfo(inverterlistBean);
            }
        });
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        // Shows the spinner before the first query. The message's onCompletion clears it, or
        // getData does when BluFi is disconnected.
        swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only mode 2 finishes the screen, and every other mode is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    private void getData() {
        // Without a link, no command is sent: the spinner stops and the list keeps its current
        // rows.
        if (!BluFiManager.getInstance().isConnected()) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The matching rule only accepts replies that start with "0JSON=". The receiver's map
        // strips that prefix and then parses the rest with Gson. On timeout, setData(null) clears
        // the list.
        MessageUtils.message(this)
                .onCompletion(() -> swipeRefreshLayout.setRefreshing(false))
                .cmd(AtStringCmd.create("0AT+SINFO?"))
                .matchingRule((response, sendCmd) -> response.getData().startsWith("0JSON="))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.IResult<MainInfo>() {
                    @Override
                    public MainInfo map(ResponseMsg response) {
                        String data = BluFiUtils.parseNormalJsonData("0JSON=", response.getData());
                        return new Gson().fromJson(data, MainInfo.class);
                    }

                    @Override
                    public void onReceive(MainInfo data) {
                        setData(data);
                    }

                    @Override
                    public void onOvertime(DataPacket msg) {
                        setData(null);
                    }
                }).enqueue();
    }

    @OnClick({R2.id.iv_action_1, R2.id.tv_title})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_action_1) {
            finish();
        }
    }

    /**
     * Null data gives an empty list. A missing module also gives an empty list, even when
     * inverters exist. For example, a module with two inverters yields five rows: module head,
     * module, inverter head (count 2), then both inverters.
     */
    private void setData(MainInfo data) {
        if (data == null) {
            listAdapter.setData(new ArrayList<>());
            return;
        }

        List<UpgradeDeviceListAdapter.DeviceItem> list = new ArrayList<>();
        if (data.getModuleinformation() != null) {
            list.add(UpgradeDeviceListAdapter.DeviceItem.moduleHead(null));
            list.add(UpgradeDeviceListAdapter.DeviceItem.moduleContent(data.getModuleinformation()));

            String deviceType = UpgradeInfoConstants.getModuleType(data.getModuleinformation().getSerialnumber());
            // 只支持升级模块时不列出逆变器
            if (!UpgradeInfoConstants.isOnlySupportUpgradeModule(deviceType)) {
                if (data.getInverterlist() != null && !data.getInverterlist().isEmpty()) {
                    list.add(UpgradeDeviceListAdapter.DeviceItem.inverterHead(data.getInverterlist().size()));

                    for (MainInfo.InverterlistBean inverterlistBean : data.getInverterlist()) {
                        list.add(UpgradeDeviceListAdapter.DeviceItem.inverterContent(inverterlistBean));
                    }
                }
            }
        }

        listAdapter.setData(list);
    }

    private void getInverterInfo(MainInfo.InverterlistBean inverterlistBean) {
        // The control helper's master address is set to the same address the read command is built
        // from, before the command is sent.
        BleFunManager.getInstance().getDeviceControlHelper().setMasterAddress(inverterlistBean.getAddr());
        MessageUtils.message(this)
                .cmd(ModBusCmdFactory.readVersionInfo(inverterlistBean.getAddr()))
                .onStart(() -> showLoadingProgress(R.string.local_is_loading))
                .matchingRule((response, sendCmd) -> {
                    String content = response.getData();
                    String cmd = content.substring(0, 4);
                    return cmd.equalsIgnoreCase(sendCmd.getCmd().stringData().substring(2, 6));
                })
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg data) {
                        InverterCommonInfo inverterCommonInfo = InverterCommonInfo.parse(data.getData());
                        versionInfo = new UpgradeVersionInfo(false, inverterlistBean.getSn());
                        // Leading zeros are stripped and "0x" is added in front, so "0054" becomes
                        // "0x54", which the switch below matches.
                        versionInfo.setDeviceType("0x" + inverterCommonInfo.getDeviceType().replaceAll("^(0+)", ""));
                        versionInfo.setSubType(inverterCommonInfo.getSubType());
                        versionInfo.setVersionInfo(inverterCommonInfo);

                        switch (versionInfo.getDeviceType()) {
                            case "0x54":
                            case "0x52":
                                // With zero or fewer batteries it launches at once. Otherwise the
                                // loading dialog stays up, and readBmsInfo's onCompletion hides
                                // it.
                                if (Integer.parseInt(inverterCommonInfo.getBatNum()) <= 0) {
                                    hideLoadingProgress();
                                    UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, versionInfo, 1);
                                } else {
                                    readBmsInfo(inverterlistBean.getAddr(), Integer.parseInt(inverterCommonInfo.getBatNum()));
                                }
                                break;
                            // Every other device type launches with the version info only.
                            default:
                                hideLoadingProgress();
                                UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, versionInfo, 1);
                        }
                    }

                    // On timeout the loading dialog is hidden and no upgrade screen opens.
                    @Override
                    public void onOvertime(DataPacket msg) {
                        hideLoadingProgress();
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                })
                .enqueue();
    }

    /**
     * Its only caller passes a positive count, so map always parses. It uses the same reply
     * matching rule as getInverterInfo.
     */
    private void readBmsInfo(int addr, int count) {
        MessageUtils.message(this)
                .cmd(ModBusCmdFactory.readBmsInfo(addr, count))
                .onStart(() -> showLoadingProgress(R.string.local_is_loading))
                .onCompletion(() -> hideLoadingProgress())
                .matchingRule((response, sendCmd) -> {
                    String content = response.getData();
                    String cmd = content.substring(0, 4);
                    return cmd.equalsIgnoreCase(sendCmd.getCmd().stringData().substring(2, 6));
                })
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.IResult<BmsInfo>() {
                    @Override
                    public BmsInfo map(ResponseMsg response) {
                        if (count > 0) {
                            // Only the 80 characters after a 6-character prefix are parsed, which
                            // is exactly BmsInfo's layout, so one BmsInfo is read whatever the
                            // count is.
                            return BmsInfo.parse(response.getData().substring(6, 86));
                        }
                        return null;
                    }

                    @Override
                    public void onReceive(BmsInfo data) {
                        if (data != null) {
                            // The launch still happens when data is null, carrying only the
                            // inverter's version info.
                            versionInfo.setVersionInfo(data);
                        }
                        UpgradeActivity.launch(BluFiUpgradeDeviceListActivity.this, versionInfo, 1);
                    }

                    @Override
                    public void onOvertime(DataPacket msg) {
                        hideLoadingProgress();
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                })
                .enqueue();
    }
}
