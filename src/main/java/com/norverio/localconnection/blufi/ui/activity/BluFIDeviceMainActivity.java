/*
 * Lists the devices behind a connected BluFi module and opens the controller screen for a chosen
 * inverter. On resume or pull-to-refresh it sends an AT info query, and a "0JSON=" reply is parsed
 * into header and content rows for the adapter. Tapping an inverter starts a two-request Modbus
 * exchange tracked by nowMode (38, then 14, then 16, then 0). Each reply arrives as a
 * NotifyDataEvent and goes through getBleRecData and a per-type setter, and the last step stores
 * the parsed bean in BleDataManager. The activity is registered on EventBus from initViews to
 * onDestroy, and onDestroy also clears BleDataManager and disconnects the module.
 */
package com.norverio.localconnection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.activity.BleGridInitActivity;
import com.norverio.connection.ble.activity.BleStoreInitActivity;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.localconnection.blufi.model.MainInfo;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.localconnection.upgrade.BluFiUpgradeDeviceListActivity;
import com.norverio.localconnection.upgrade.UpgradeDeviceListAdapter;
import com.norverio.localconnection.upgrade.UpgradeInfoConstants;
import com.norverio.localconnection.upgrade.UpgradeTestActivity;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFIDeviceMainActivity extends BaseActivity {

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.view_title_bar)
    RelativeLayout viewTitleBar;

    /**
     * Created in initViews, and then refilled on each JSON reply through setData.
     */
    private UpgradeDeviceListAdapter deviceListAdapter;

    /**
     * Title taps counted over the activity's lifetime and never reset, so the test screen opens on
     * every fifth tap.
     */
    private int clickTime;

    /**
     * Step of the inverter exchange: 38 waits for the type reply, 14 for the second reply, 16
     * means ready to navigate and 0 means idle.
     */
    private int nowMode;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BluFIDeviceMainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_device_main_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must precede any reply, since the result of the query sent from onResume only reaches
        // this screen through the @Subscribe methods.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_device_list);
        ivAction1.setImageResource(R.drawable.ic_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deviceListAdapter = new UpgradeDeviceListAdapter(recyclerView);
        recyclerView.setAdapter(deviceListAdapter);
        deviceListAdapter.setClickCallback(new UpgradeDeviceListAdapter.IDeviceItemClickCallback() {
            @Override
            public void onModuleClick(MainInfo.ModuleinformationBean bean) {
                // Only the module detail screen is opened, and the clicked bean is not passed on.
                BluFiModuleDetailActivity.launch(mContext);
            }

            @Override
            public void onInverterClick(MainInfo.InverterlistBean bean) {
                // The address is reused for both Modbus requests of the exchange and is also set
                // as the master address, so it must be set before posting.
                addr = bean.getAddr();
                // Arms the exchange, so the next non-JSON reply is read as the device type reply.
                nowMode = 38;
                showLoadingProgress(R.string.local_is_loading);
                BleFunManager.getInstance().getDeviceControlHelper().setMasterAddress(addr);
                BluFiManager.getInstance().postModBusCustomData(BluFiUtils.exchangeBleModBusData(addr, "01038F00000D"));
            }

            @Override
            public void onMeterClick(MainInfo.MeterlistBean bean, int position) {
                // The position is the meter index i given to meterContent when the rows were
                // built, not the adapter row index.
                BluFiMeterDetailActivity.launch(mContext, position);
            }

            @Override
            public void onFirmwareUpgradeClick() {
                BluFiUpgradeDeviceListActivity.launch(BluFIDeviceMainActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Re-queries on every resume, so returning from a controller screen refreshes the list; when
     * not connected nothing is sent and the list keeps its old rows.
     */
    private void initData() {
        if (BluFiManager.getInstance().isConnected()) {
            showLoadingProgress(R.string.local_is_loading);
            BluFiManager.getInstance().postATData("0AT+SINFO?");
        }
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because the loading dialog from initData
            // signals the wait instead.
            swipeRefreshLayout.setRefreshing(false);
            initData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R2.id.tv_title)
    public void onTitleClick(View view) {
        // Counting only happens while the local upgrade feature is on; taps made while it is off
        // are not counted.
        if (UpgradeInfoConstants.hasLocalBluFiFirmwareUpgradeFun()) {
            clickTime = clickTime + 1;
            if (clickTime % 5 == 0) {
                UpgradeTestActivity.launch(this, 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Any non-exception event hides the loading dialog first, so during the inverter exchange
        // the dialog is already gone while the second request is pending.
        if (!event.isException()) {
            try {
                hideLoadingProgress();
                // Replies are ignored while another activity is in front, so a controller screen
                // above this one doesn't get its data consumed here.
                if (ActivityManager.getInstance().getCurrentActivity() instanceof BluFIDeviceMainActivity) {
                    if (event.getData().startsWith("0JSON=")) {
                        String data = BluFiUtils.parseNormalJsonData("0JSON=", event.getData());
                        AppLog.d("设备列表:" + data);
                        Gson gson = new Gson();
                        MainInfo mainInfo = gson.fromJson(data, new TypeToken<MainInfo>() {
                        }.getType());
                        // A null parse result clears the list instead of keeping stale rows.
                        if (mainInfo == null) {
                            deviceListAdapter.setData(new ArrayList<>());
                            return;
                        }
                        // Rows are built in a fixed order: module head and content, an inverter
                        // header carrying the count and then each inverter, a meter header and
                        // each meter, and finally the upgrade row; with a module, 2 inverters and
                        // 1 meter that is 2+3+2 = 7 rows, plus 1 if server upgrade is enabled.
                        List<UpgradeDeviceListAdapter.DeviceItem> dataList = new ArrayList<>();
                        if (mainInfo.getModuleinformation() != null) {
                            dataList.add(UpgradeDeviceListAdapter.DeviceItem.moduleHead(mainInfo.getModuleinformation()));
                            dataList.add(UpgradeDeviceListAdapter.DeviceItem.moduleContent(mainInfo.getModuleinformation()));
                        }
                        if (mainInfo.getInverterlist() != null && !mainInfo.getInverterlist().isEmpty()) {
                            dataList.add(UpgradeDeviceListAdapter.DeviceItem.inverterHead(mainInfo.getInverterlist().size()));
                            for (MainInfo.InverterlistBean inverterlistBean : mainInfo.getInverterlist()) {
                                dataList.add(UpgradeDeviceListAdapter.DeviceItem.inverterContent(inverterlistBean));
                            }
                        }
                        if (mainInfo.getMeterlist() != null && !mainInfo.getMeterlist().isEmpty()) {
                            dataList.add(UpgradeDeviceListAdapter.DeviceItem.meterHead(mainInfo.getMeterlist().size()));
                            for (int i = 0; i < mainInfo.getMeterlist().size(); i++) {
                                dataList.add(UpgradeDeviceListAdapter.DeviceItem.meterContent(mainInfo.getMeterlist().get(i), i));
                            }
                        }
                        if (UpgradeInfoConstants.hasServerBluFiFirmwareUpgradeFun()) {
                            dataList.add(UpgradeDeviceListAdapter.DeviceItem.firmwareUpgrade());
                            // An upgrade outcome is only shown when the server upgrade feature is
                            // enabled and the reply carries updater information.
                            if (mainInfo.getUpdaterInformation() != null) {
                                int updaterResult = mainInfo.getUpdaterInformation().getUpdaterResult();
                                showUpgradeResult(updaterResult);
                            }
                        }
                        deviceListAdapter.setData(dataList);

                    } else {
                        // Any reply not starting with "0JSON=" is treated as a Modbus answer, and
                        // exceptions it raises, such as a reply shorter than 10 characters, are
                        // caught and logged below.
                        getBleRecData(event.getData());
                    }
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        } else {
            hideLoadingProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed post is reported; a successful one is answered later through
        // notifyDataEvent.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideLoadingProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        int mode = event.getMode();
        // Other exit modes leave this screen open.
        if (mode == 2) {
            finish();
        }
    }


    /**
     * Defaults to 1 until an inverter row is tapped.
     */
    private int addr = 1;

    private BleGridDeviceInfoBean getdeviceInfoBean;
    private BleAcDeviceInfoBean acCouplingDeviceInfoBean;
    private BleStoreDeviceInfoBean storeDeviceInfoBean;

    /**
     * Characters 6 to 9 of the second reply; WifiUtils.hasSafeType decides from it which screen
     * opens.
     */
    private String safeTypeCheck;
    /**
     * Set from the first reply and reused by the second, which carries no type of its own.
     */
    private int deviceType;

    /**
     * An error-code reply only shows a toast and leaves nowMode unchanged, so the exchange stalls
     * until the next tap.
     */
    private void getBleRecData(String data) {
        if (BleUtils.isErrorCode(data)) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        if (nowMode == 38) {
            // Reads the four characters after the first six; for a reply "010302ABCD..." this
            // gives "ABCD", which BleUtils maps to a device type code.
            String typeValue = data.substring(6, 10);
            deviceType = BleUtils.getDeviceType(typeValue);
            if (deviceType == 2 || deviceType == 3) {
                setR5Data(data);
            } else if (deviceType == 4) {
                setAcCouplingData(data);
            } else if (deviceType == 5) {
                setStoreData(data);
            } else {
                ToastUtils.showShort(R.string.local_unsupported_devices);
            }
        } else {
            if (deviceType == 2 || deviceType == 3) {
                setR5Data(data);
                gotoDeviceController();
            } else if (deviceType == 4) {
                setAcCouplingData(data);
                gotoDeviceController();
            } else if (deviceType == 5) {
                setStoreData(data);
                gotoDeviceController();
            }
        }
    }

    /**
     * Handles both steps for types 2 and 3; when nowMode is neither 38 nor 14 it does nothing, so
     * a later stray reply can't restart navigation.
     */
    private void setR5Data(String data) {
        if (nowMode == 38) {
            try {
                // The bean is kept across taps and refilled in place, so a second inverter
                // overwrites the first one's data.
                if (getdeviceInfoBean == null) {
                    getdeviceInfoBean = new BleGridDeviceInfoBean(true, data);
                } else {
                    getdeviceInfoBean.setDeviceInfoBean(true, data);
                }
                getdeviceInfoBean.setBleDevice(BluFiManager.getInstance().getBleDevice());
                // The connect type is the device name without its "DTU:" prefix, so "DTU:ABC"
                // gives "ABC".
                String connType = BluFiManager.getInstance().getBleDevice().getName().replace("DTU:", "");
                getdeviceInfoBean.setConnectType(connType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when parsing above threw, so the second request is still sent.
            nowMode = 14;
            BluFiManager.getInstance().postModBusCustomData(BluFiUtils.exchangeBleModBusData(addr, "010310080001"));
        } else if (nowMode == 14) {
            safeTypeCheck = data.substring(6, 10);
            // The bean is published before nowMode becomes 16, so gotoDeviceController sees
            // complete data in BleDataManager.
            BleDataManager.getInstance().setR5DeviceBean(getdeviceInfoBean);
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeCheck);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(getdeviceInfoBean.getSubType());
            nowMode = 16;
        }
    }


    /**
     * Same two-step pattern as setR5Data for type 4, but with no try block here, so parse failures
     * go up to the catch in notifyDataEvent.
     */
    private void setAcCouplingData(String data) {
        if (nowMode == 38) {
            if (acCouplingDeviceInfoBean == null) {
                acCouplingDeviceInfoBean = new BleAcDeviceInfoBean();
                acCouplingDeviceInfoBean.setDeviceInfoBean(true, data);
            } else {
                acCouplingDeviceInfoBean.setDeviceInfoBean(true, data);
            }
            nowMode = 14;
            String connType = BluFiManager.getInstance().getBleDevice().getName().replace("DTU:", "");
            acCouplingDeviceInfoBean.setConnectType(connType);
            // Differs from the other types only in the request frame sent for the second read.
            BluFiManager.getInstance().postModBusCustomData(BluFiUtils.exchangeBleModBusData(addr, "010333080001"));
        } else if (nowMode == 14) {
            safeTypeCheck = data.substring(6, 10);
            BleDataManager.getInstance().setAcDeviceBean(acCouplingDeviceInfoBean);
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeCheck);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(acCouplingDeviceInfoBean.getSubType());
            nowMode = 16;
        }
    }

    /**
     * Same two-step pattern for type 5, with its own second-read frame.
     */
    private void setStoreData(String data) {
        if (nowMode == 38) {
            if (storeDeviceInfoBean == null) {
                storeDeviceInfoBean = new BleStoreDeviceInfoBean();
                storeDeviceInfoBean.setDeviceInfoBean(true, data);
            } else {
                storeDeviceInfoBean.setDeviceInfoBean(true, data);
            }
            nowMode = 14;
            String connType = BluFiManager.getInstance().getBleDevice().getName().replace("DTU:", "");
            storeDeviceInfoBean.setConnectType(connType);
            BluFiManager.getInstance().postModBusCustomData(BluFiUtils.exchangeBleModBusData(addr, "010332080001"));
        } else if (nowMode == 14) {
            safeTypeCheck = data.substring(6, 10);
            BleDataManager.getInstance().setStoreDeviceBean(storeDeviceInfoBean);
            BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeTypeCheck);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(storeDeviceInfoBean.getSubType());
            nowMode = 16;
        }
    }

    private void gotoDeviceController() {
        // Acts only after the second reply has been stored; it resets nowMode to 0 first so that a
        // repeated reply can't open a second screen.
        if (nowMode == 16) {
            showLoadingProgress(getString(R.string.local_data_success));
            nowMode = 0;
            boolean hasSafeType = WifiUtils.hasSafeType(this.safeTypeCheck);
            if (hasSafeType) {
                gotoBleDeviceController(1);
            } else {
                gotoBleDeviceController(0);
            }
        }
    }

    /**
     * A value of 1 opens the type-specific init screen, and any other value opens
     * MenuMainActivity; every branch hides the loading dialog shown by gotoDeviceController before
     * it launches.
     */
    private void gotoBleDeviceController(int value) {
        try {
            AppLog.d("deviceType=" + deviceType + ",value=" + value);
            //R5
            if (deviceType == 2 || deviceType == 3) {
                if (value == 1) {
                    hideLoadingProgress();
                    BleGridInitActivity.launch(this);
                } else {
                    hideLoadingProgress();
                    MenuMainActivity.launch(this);
                }

            } else if (deviceType == 4) {
                if (value == 1) {
                    hideLoadingProgress();
                    BleAcInitActivity.launch(mContext);
                } else {
                    hideLoadingProgress();
                    MenuMainActivity.launch(this);
                }
            } else if (deviceType == 5) {
                if (value == 1) {
                    hideLoadingProgress();
                    BleStoreInitActivity.launch(mContext);
                } else {
                    hideLoadingProgress();
                    MenuMainActivity.launch(this);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Leaving this screen ends the whole session: the stored device data is cleared and the
        // module connection is closed.
        BleDataManager.getInstance().logout();
        BluFiManager.getInstance().disconnectGatt(4);
    }

    /**
     * A result of 0xFFFF shows nothing and sends no command; 0 shows the success tip, and any
     * other value shows the failure tip with the code, for example 3 gives the error code text
     * followed by ":3".
     */
    private void showUpgradeResult(int result) {
        if (result == 0xFFFF) {
            return;
        }
        UpgradeTipDialog dialog = new UpgradeTipDialog(this);
        if (result == 0) {
            dialog.setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_upgrade_success))
                    .setCancelIcon(R.drawable.ic_close);
        } else {
            dialog.setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(getString(R.string.local_upgrade_fail))
                    .setSubTipText(getString(R.string.local_error_code) + ":" + result)
                    .setCancelIcon(R.drawable.ic_close);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Sent after the tip is shown, through the BluFi emitter's message queue rather than
        // BluFiManager directly.
        AtStringCmd cmd = AtStringCmd.create("0AT+MUPDATESTATE");
        MessageUtils.message(this).cmd(cmd).emitter(EmitterEnum.BLU_FI_EMITTER).enqueue();
    }
}
