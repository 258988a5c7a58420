/*
 * Shows the settings menu for a connected BluFi communication module and runs its restart and
 * factory-reset commands. Each resume or pull-to-refresh sends an info query through sendHelper,
 * plus a function-mask query for some users. Replies come back in receive, which parses the
 * module's JSON into BluFiMainInfo and rebuilds listBeen from the module's support and work modes,
 * model, serial number and the user's role. The system-communication row may be inserted later,
 * from a server-check callback, at the index saved in systemCommunicationPos. Restart and reset
 * first ask for confirmation, and their write replies start a countdown that ends in a Bluetooth
 * reconnect.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.ui.adapter.BluFiSettingAdapter;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Replies to the reads and writes sent through sendHelper are handled in receive, which this class
 * supplies as an IReceiveCallback.
 */
@ReceiveBinding
public class BluFiSettingActivity extends BaseActivity implements IReceiveCallback {
    @BindView(R2.id.iv_back)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private BluFiSettingAdapter bluFiSettingAdapter;
    /**
     * Menu rows shown by the adapter. They are rebuilt on each JSON info reply and extended by the
     * function-mask reply and by addSystemCommunication, and each change hands the list to the
     * adapter again with setData.
     */
    private final List<LocalListBean> listBeen = new ArrayList<>();
    private GoodAlertDialog goodAlertDialog;
    /**
     * Read from the launch extra. When true, the menu holds only the WiFi row.
     */
    private boolean offGridSetting = false;
    //系统通信配置插入位置
    private int systemCommunicationPos = -1;
    /**
     * Created in initViews with this activity. It must exist before onResume first calls initData.
     */
    private SendHelper sendHelper;

    /**
     * Passes offGridSetting as the off_grid_setting extra, which initViews reads back with false
     * as the default.
     */
    public static void launch(Activity activity, boolean offGridSetting) {
        Intent intent = new Intent(activity, BluFiSettingActivity.class);
        intent.putExtra("off_grid_setting", offGridSetting);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_setting_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the error and exit handlers run only
        // between those two points.
        EventBus.getDefault().register(this);
        sendHelper = new SendHelper(this);
        offGridSetting = getIntent().getBooleanExtra("off_grid_setting", false);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_communication_module);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        bluFiSettingAdapter = new BluFiSettingAdapter(recyclerViewList);
        recyclerViewList.setAdapter(bluFiSettingAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Without a connection nothing is sent, and the list keeps whatever it showed before.
        if (BleFunManager.getInstance().isConnected()) {
            showLoadingProgress(R.string.local_is_loading);
            List<SendDataBean> sendBeans = new ArrayList<>();
            sendBeans.add(SendDataBean.at("0AT+SINFO?",
                    "0AT+SINFO?"));

            // The function-mask query is added only for administrators or technical support, or
            // when the goto type is 2. Its reply decides whether the upload-setting row appears.
            if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                    || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                    || BleDataManager.getInstance().getGotoType() == 2
            ) {
                SendDataBean dataBean = SendDataBean.at("0AT+MFUNMASK?",
                        "0AT+MFUNMASK?");
                // This optional query is flagged to show no error toast and to ignore its timeout,
                // so a module that does not answer it does not disturb the user.
                dataBean.setShowErrorToast(false);
                dataBean.setIgnoreTimeOut(true);
                sendBeans.add(dataBean);
            }
            sendHelper.readData(sendBeans);
        }
    }

    private void reStartModule() {
        showLoadingProgress(R.string.local_is_loading);
        List<SendDataBean> sendBeans = new ArrayList<>();
        sendBeans.add(SendDataBean.at("0AT+MRESET",
                "0AT+MRESET"));
        // A write reply starting with 0+MRESET is handled in receive, which hides the loading view
        // and opens the countdown dialog.
        sendHelper.writeData(sendBeans);
    }

    private void factoryResetModule() {
        showLoadingProgress(R.string.local_is_loading);
        List<SendDataBean> sendBeans = new ArrayList<>();
        sendBeans.add(SendDataBean.at("0AT+MFACTORY",
                "0AT+MFACTORY"));
        // A write reply starting with 0+MFACTORY, or with a newline followed by OK, leads to the
        // same countdown as a restart.
        sendHelper.writeData(sendBeans);
    }


    @Override
    public void setListeners() {
        // Stops the pull spinner at once, because initData shows its own loading progress instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        bluFiSettingAdapter.setOnItemClickListener(new BluFiSettingAdapter.OnItemClickListener() {
            @Override
            public void reStart() {
                //重启模块
                showConfirmDialog(1, getString(R.string.local_hint), getString(R.string.local_confirm_restart_moudle));
            }

            @Override
            public void factoryReset() {
                //恢复出厂设置
                showConfirmDialog(2, getString(R.string.local_hint), getString(R.string.local_device_maintenance_factory_set));
            }

            // Sends the IPMode query over the BluFi emitter and accepts only a reply starting with
            // 0+IPMode=. A matching reply within 2000 ms opens the Ethernet detail screen with
            // 5002. A timeout instead shows a toast asking the user to update the module software.
            @Override
            public void onEthSetting() {
                // 查询模块以太网支持情况
                MessageUtils.message(ActivityUtils.getTopActivity())
                        .onCompletion(() -> hideProgress())
                        .onStart(() -> showProgress())
                        .cmd(AtStringCmd.create("0AT+IPMode?"))
                        .matchingRule((msg, next) -> msg.getData().startsWith("0+IPMode="))
                        .overtimeTime(2000)
                        .emitter(EmitterEnum.BLU_FI_EMITTER)
                        .receiver(new IReceive.ResponseMsgResult() {
                            @Override
                            public void onReceive(ResponseMsg msg) {
                                BluFiSetDetailActivity.launch(mContext, 5002);
                            }

                            @Override
                            public void onOvertime(DataPacket response) {
                                ToastUtils.showShort(R.string.local_please_update_module_software);
                            }
                        }).enqueue();
            }
        });
    }

    @OnClick(R2.id.iv_back)
    public void onBind1Click(View view) {
        finish();
    }


    /**
     * On confirm, type 1 restarts the module and type 2 factory-resets it; any other value makes
     * the confirm button do nothing. The dialog object is created once and rebuilt through
     * builder() on every call.
     */
    private void showConfirmDialog(int type, String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder().setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    if (type == 1) {
                        //重启模块
                        reStartModule();

                    } else if (type == 2) {
                        //恢复出厂设置
                        factoryResetModule();
                    }
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }


    private void showTimeDialog() {
        // Marks BleManager as needing a reconnect before the module goes down. After the 30000 ms
        // countdown, the finish listener shows success and asks BleFunManager to reconnect.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownAlertDialog =
                new CountdownAlertDialog(mContext).builder()
                        .setCancelable(false)
                        .setMsg(getString(R.string.local_is_setting)
                                + "\n" + getString(R.string.local_please_be_patient))
                        .setCanceledOnTouchOutside(false)
                        .setCountTime(30000)
                        .setCanceShowFinishNotice(false);

        countdownAlertDialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            BleFunManager.getInstance().reConnect();
        });
        countdownAlertDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent onErrorEvent) {
        // Any error event ends the loading view, so a failed request does not leave the screen
        // blocked.
        hideLoadingProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent onExitBleEvent) {
        // Only mode 2 closes this screen; other exit modes are ignored here.
        if (onExitBleEvent.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Error replies and timeouts end the progress early. Read replies go through receiveRead and
     * write replies through receiveWrite. Any exception while parsing, such as a missing JSON
     * field, is logged and also ends the progress.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {

            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            //处理读取数据
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, readBean -> {
                    if (readBean == null) {
                        hideProgress();
                        return;
                    }
                    // The reply counts as success unless its text contains ERROR in any letter
                    // case, and a null reply also counts as success. The contains check skips the
                    // add when an equal row is already present, for example after a second
                    // refresh.
                    if ("0AT+MFUNMASK?".equals(receiveDataBean.getFunKey())) {
                        boolean hasError = receiveDataBean.getData() != null
                                && receiveDataBean.getData().toUpperCase().contains("ERROR");
                        if (!hasError) {
                            LocalListBean localListBean = new LocalListBean(5006, R.drawable.local_upload_setting, getString(R.string.local_upload_setting));
                            if (!listBeen.contains(localListBean)) {
                                listBeen.add(localListBean);
                                bluFiSettingAdapter.setData(listBeen);
                            }
                        }

                    } else if (receiveDataBean.getData().startsWith("0JSON=")) {
                        // Only replies prefixed with 0JSON= rebuild the menu. BluFiUtils takes the
                        // JSON out of the reply before Gson reads it into BluFiMainInfo.
                        String result = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
                        AppLog.d("设置列表:" + result);
                        Type type = new TypeToken<BluFiMainInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        BluFiMainInfo bluFiMainInfo = gson.fromJson(result, type);
                        // Cleared first so each info reply rebuilds the menu from scratch instead
                        // of appending to the old rows.
                        listBeen.clear();
                        if (offGridSetting) {
                            listBeen.add(new LocalListBean(1, R.drawable.communication_wifi_icon, getString(R.string.local_wifi_config)));
                        } else {
                            listBeen.add(new LocalListBean(0, R.drawable.ic_module, getString(R.string.local_module_mode_set)));
                            String serialnumber = bluFiMainInfo.getModuleinformation().getSerialnumber();
                            if (DeviceTypeUtil.isSec_CModule(serialnumber)) {
                                listBeen.add(new LocalListBean(8, R.drawable.ic_blufi_meter, getString(R.string.local_meter_set)));
                            }
                            // The Ethernet row needs the serial and firmware check and needs eth
                            // in both modes. With support mode "wifi,eth" and work mode "auto",
                            // this check fails while the WiFi check below passes.
                            if (DeviceTypeUtil.isSupportIpSetting(
                                    serialnumber,
                                    bluFiMainInfo.getModuleinformation().getFirmwareversion())
                                    &&
                                    bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("eth")
                                    && bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("eth")
                            ) {
                                listBeen.add(new LocalListBean(5002, R.drawable.local_icon_eth, getString(R.string.local_eth_config)));
                            }

                            // WiFi must be supported and either selected or covered by auto. For
                            // example, support "wifi" with work mode "auto" adds the row, but
                            // support "wifi" with work mode "eth" does not.
                            if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("wifi") && (bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("wifi") || bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("auto"))) {
                                listBeen.add(new LocalListBean(1, R.drawable.communication_wifi_icon, getString(R.string.local_wifi_config)));
                            }
                            // Saved so a later, possibly asynchronous, insert puts the system row
                            // right after the rows added so far. For example, with module mode,
                            // meter and WiFi present, the value is 3, before network diagnosis.
                            systemCommunicationPos = listBeen.size();
                            //开关开启时，先查询服务器再决定是否显示系统通信配置
                            if (LocalFunConfig.isEnableChangeServer()) {
                                //查询模块服务器
                                checkDeviceEncryptServer(bluFiMainInfo.getModuleinformation().getSerialnumber(), bluFiMainInfo.getServerinformation().getHost());
                            } else {
                                // With server switching disabled, the row is added immediately at
                                // the saved index, which is the current end of the list.
                                addSystemCommunication();
                            }

                            listBeen.add(new LocalListBean(3, R.drawable.network_diagnosis, getString(R.string.local_network_dingosis)));

                            if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("modem") && (bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("modem") || bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("auto"))) {
                                listBeen.add(new LocalListBean(5005, R.drawable.ic_apn, getString(R.string.local_apn_set)));
                            }


                            // The remote electric meter row appears when the model contains SEC in
                            // any letter case.
                            if (bluFiMainInfo.getModuleinformation().getModel().toUpperCase().contains("SEC")) {
                                listBeen.add(new LocalListBean(5, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                            }
                            listBeen.add(new LocalListBean(6, R.drawable.ic_restore, getString(R.string.local_factory_data_reset)));
                            listBeen.add(new LocalListBean(7, R.drawable.ic_restart, getString(R.string.local_module_mode_restart)));
                            // The meter model row needs a product code and a SEC model, plus
                            // either a goto type of 3 or 2, one of the listed roles, or a product
                            // code ending in 42. For example, a SEC module with product code
                            // ending in 42 shows the row even to a user with none of those roles.
                            if (bluFiMainInfo.getModuleinformation() != null
                                    && !TextUtils.isEmpty(bluFiMainInfo.getModuleinformation().getProductcode())
                                    && bluFiMainInfo.getModuleinformation().getModel().toUpperCase().contains("SEC")
                                    && (
                                    (BleDataManager.getInstance().getGotoType() == 3
                                            || BleDataManager.getInstance().getGotoType() == 2
                                            || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                                            || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                                            || LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet()
                                            || LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet())
                                            || bluFiMainInfo.getModuleinformation().getProductcode().endsWith("42"))
                            ) {
                                listBeen.add(new LocalListBean(9, R.drawable.local_ic_blufi_meter_model, getString(R.string.local_meter_model_setting)));
                            }

                            //蓝牙密码
                            if (bluFiMainInfo.getModuleinformation() != null && bluFiMainInfo.getModuleinformation().isSupportPswFun()) {
                                // Only modules that report password support get the Bluetooth
                                // password row.
                                listBeen.add(new LocalListBean(5004, R.drawable.local_bluettoth_password, getString(R.string.local_bluetooth_password)));
                            }
                        }
                        // The adapter is refreshed with the rebuilt list. A system row added later
                        // by the server check triggers another setData.
                        bluFiSettingAdapter.setData(listBeen);
                    }
                });


            } else {
                //处理写入数据
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    // Both the restart and the reset replies end in the same countdown dialog,
                    // because the module goes through a restart either way.
                    if (receiveDataBean.getData().startsWith("0+MRESET")) {
                        hideLoadingProgress();
                        showTimeDialog();
                    } else if (receiveDataBean.getData().startsWith("0+MFACTORY") || receiveDataBean.getData().startsWith("\nOK")) {
                        hideLoadingProgress();
                        showTimeDialog();
                    }
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }

    }


    /**
     * Asks the remote service about the module's server host. The answer may arrive after the list
     * has already been shown, which is why addSystemCommunication inserts at the saved index
     * instead of appending. The serial number passed as deviceType turns encryption off for two
     * module families. A null result only clears the encrypt flag and leaves the
     * system-communication row out.
     */
    private void checkDeviceEncryptServer(String deviceType, String ip) {
        RemoteUtils.checkDeviceEncryptServer(ip, categoryBean -> {
            if (categoryBean != null) {
                //朗玮、富达模块不启用加密功能
                boolean isEnableEncryptTag = categoryBean.isEncryptServer
                        && !DeviceTypeUtil.isLangWeiModule(deviceType)
                        && !DeviceTypeUtil.isFuDaModule(deviceType);
                bluFiSettingAdapter.setEncryptModule(isEnableEncryptTag);
                addSystemCommunication();

            } else {
                bluFiSettingAdapter.setEncryptModule(false);
            }
        });
    }


    /**
     * 选择使用哪个服务器
     * GH:直接显示，其他情况下按用户权限显示
     */
    private void addSystemCommunication() {
        // The contains check prevents a second row if this runs again before the next rebuild. In
        // GH style the row always appears. Otherwise it appears only for goto type 2 or for
        // administrator, technical support or staff roles. The list is handed to the adapter even
        // when nothing was added.
        LocalListBean systemCommunication = new LocalListBean(5007, R.drawable.communication_system_configuration_icon, getString(R.string.local_Communication_system_config));
        if (!listBeen.contains(systemCommunication)) {
            if (Customer.isGhStyle()) {
                // List.add with an index requires systemCommunicationPos to be at most the current
                // size. After the pos was saved, the list has only grown, which keeps the index in
                // range.
                listBeen.add(systemCommunicationPos, systemCommunication);
            } else {
                if (BleDataManager.getInstance().getGotoType() == 2) {
                    listBeen.add(systemCommunicationPos, systemCommunication);
                } else if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                        || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                        || LocalAuthManager.getInstance().getLocalUser().isStaffFromNet()
                ) {
                    listBeen.add(systemCommunicationPos, systemCommunication);
                }
            }
            bluFiSettingAdapter.setData(listBeen);
        }
    }
}
