/*
 * Shows the maintenance list of a module reached over BluFi and runs its restart and factory-reset
 * commands. Each action sends an AT command string through BluFiManager and shows a loading
 * indicator. The module's reply comes back later as a NotifyDataEvent, which notifyDataEvent
 * matches by prefix. A "0JSON=" reply to the info query is parsed into MainInfo and decides which
 * list entries appear. A restart or reset reply starts a 30-second countdown that ends by
 * reconnecting, while send failures and error events only clear the indicator.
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
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleDataManager;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.localconnection.blufi.BluFiUtils;
import com.norverio.localconnection.blufi.model.MainInfo;
import com.norverio.localconnection.blufi.ui.adapter.BluFiSettingAdapter;
import com.norverio.localconnection.common.base.BaseActivity;
import com.norverio.localconnection.common.bean.ListBean;
import com.norverio.localconnection.common.event.ExitBleEvent;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.common.event.OnErrorEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiSettingActivity extends BaseActivity {
    /**
     * BluFiSettingActivity_ViewBinding fills these views by direct field assignment, so the fields
     * cannot be private.
     */
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.view_title_bar)
    RelativeLayout viewTitleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created on first use and reused by every later confirmation, each of which rebuilds its
     * content through builder().
     */
    private GoodAlertDialog goodAlertDialog;

    private BluFiSettingAdapter bluFiSettingAdapter;


    /**
     * The same list object is cleared and refilled on each info reply, then handed to the adapter.
     */
    private List<ListBean> listBeen = new ArrayList<>();


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BluFiSettingActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_setting_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before initData sends its query so the reply event has a subscriber;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_communication_module);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        bluFiSettingAdapter = new BluFiSettingAdapter(recyclerViewList);
        recyclerViewList.setAdapter(bluFiSettingAdapter);
        initData();
    }

    private void initData() {
        // With no connection nothing is sent and no indicator is shown, so the list stays as it
        // was, which is empty on a first start.
        if (BluFiManager.getInstance().isConnected()) {
            //发送 AT+SINFO? 命令后，模块返回：0JSON={...}
            showLoadingProgress(R.string.local_is_loading);
            // The reply, prefixed "0JSON=", arrives as a NotifyDataEvent and is handled in
            // notifyDataEvent. The indicator stays up until then or until a failure or error
            // event.
            BluFiManager.getInstance().postATData("0AT+SINFO?");
        }
    }

    private void reStartModule() {
        showLoadingProgress(R.string.local_is_loading);
        // The module answers with a "0+MRESET" reply, which leads to the countdown in
        // showTimeDialog.
        BluFiManager.getInstance().postATData("0AT+MRESET");
    }

    private void factoryResetModule() {
        showLoadingProgress(R.string.local_is_loading);
        // Answered by a "0+MFACTORY" reply, which is handled the same way as a restart.
        BluFiManager.getInstance().postATData("0AT+MFACTORY");
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped right away and the loading indicator from initData shows
            // progress instead. Without a connection, a refresh does nothing else.
            swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        // The adapter callbacks pass code 1 for restart and code 2 for factory reset, and
        // showConfirmDialog's confirm handler acts on that code.
        bluFiSettingAdapter.setOnItemClickListener(new BluFiSettingAdapter.OnItemClickListener() {
            @Override
            public void reStart() {
                showConfirmDialog(1, getString(R.string.local_hint), getString(R.string.local_confirm_restart_moudle));
            }

            @Override
            public void factoryReset() {
                showConfirmDialog(2, getString(R.string.local_hint), getString(R.string.local_device_maintenance_factory_set));
            }
        });
    }


    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // An exceptional event only clears the indicator; no list change or countdown follows.
        if (!event.isException()) {
            try {
                if (event.getData().startsWith("0JSON=")) {
                    // The indicator is cleared before parsing. A reply that fails to parse, or
                    // lacks module fields, is only logged by the catch below and never reaches
                    // setData.
                    hideLoadingProgress();
                    String value = BluFiUtils.parseNormalJsonData("0JSON=", event.getData());
                    AppLog.d("设置列表:" + value);
                    Gson gson = new Gson();
                    Type type = new TypeToken<MainInfo>() {
                    }.getType();
                    // A missing moduleinformation, supportmode or model surfaces as an exception
                    // in the checks below, which the catch logs.
                    MainInfo mainInfo = gson.fromJson(value, type);

                    // Entries are built in a fixed order with ids 0 to 7. Ids 1, 2, 4 and 5 are
                    // optional, so the list has between four and eight entries.
                    listBeen.clear();
                    listBeen.add(new ListBean(0, R.drawable.ic_module, getString(R.string.local_module_mode_set)));
                    // Matching is case-insensitive and by substring: a supportmode of "WiFi/Modem"
                    // becomes "wifi/modem" and adds both entry 1 and entry 4.
                    if (mainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("wifi")) {
                        listBeen.add(new ListBean(1, R.drawable.communication_wifi_icon, getString(R.string.local_wifi_config)));
                    }

                    // Entry 2 is left out only when the data manager's goto type is 3.
                    if (BleDataManager.getInstance().getGotoType() != 3) {
                        listBeen.add(new ListBean(2, R.drawable.communication_system_configuration_icon, getString(R.string.local_Communication_system_config)));
                    }
                    listBeen.add(new ListBean(3, R.drawable.network_diagnosis, getString(R.string.local_network_dingosis)));

                    if (mainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("modem")) {
                        listBeen.add(new ListBean(4, R.drawable.ic_apn, getString(R.string.local_apn_set)));
                    }
                    // The model is upper-cased before matching, so a model such as "abc-sec" still
                    // adds entry 5.
                    if (mainInfo.getModuleinformation().getModel().toUpperCase().contains("SEC")) {
                        listBeen.add(new ListBean(5, R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                    }
                    listBeen.add(new ListBean(6, R.drawable.ic_restore, getString(R.string.local_factory_data_reset)));
                    listBeen.add(new ListBean(7, R.drawable.ic_restart, getString(R.string.local_module_mode_restart)));
                    bluFiSettingAdapter.setData(listBeen);
                } else if (event.getData().startsWith("0+MRESET")) {
                    hideLoadingProgress();
                    showTimeDialog();
                } else if (event.getData().startsWith("0+MFACTORY")) {
                    hideLoadingProgress();
                    showTimeDialog();
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        } else {
            hideLoadingProgress();
        }
    }


    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(final int position, String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the code from the adapter callback; any value other than 1
                        // or 2 makes the confirm button do nothing.
                        if (position == 1) {
                            reStartModule();
                        } else if (position == 2) {
                            factoryResetModule();
                        }
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        })
                .show();
    }

    private void showTimeDialog() {
        // Set before the countdown starts, so the BLE layer is flagged to reconnect while the
        // module restarts.
        BleManager.getInstance().needReConnect(true);
        // The dialog cannot be dismissed with back or an outside touch. setCountTime(30000) makes
        // it run for 30 seconds before the finish listener fires.
        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(30000)
                .setCanceShowFinishNotice(false);
        // When the countdown ends, the action is reported as successful and BluFiManager
        // reconnects; no further reply from the module is awaited.
        dialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            BluFiManager.getInstance().reConnect();
        });
        dialog.show();
    }


    //*********************************  常规 通用**************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // A false result means the command was not delivered, so no reply will come; the indicator
        // is cleared here instead of in notifyDataEvent.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Every error event clears the indicator, whatever command was pending.
        hideLoadingProgress();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this page; other modes are ignored.
        if(event.getMode() == 2){
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

}
