/*
 * Shows the BluFi module's own details and opens its settings. Each time the screen returns to the
 * front, it sends "0AT+SINFO?" if the link is up. The NotifyDataEvent reply is handled only while
 * this screen is in front. The "0JSON=" payload is parsed into MainInfo, whose module and server
 * parts fill the fields. If the module part is missing, nothing is shown, and only a parse error
 * brings up a toast.
 */
package com.norverio.localconnection.blufi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.ui.activity.BluFiSettingActivity;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.R;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.localconnection.blufi.model.MainInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BluFi module itself: what it reports on "0AT+SINFO?" (serial, model, firmware and
 * hardware versions, work mode, server) and the way to its settings.
 */
public class BluFiModuleDetailActivity extends BaseActivity {

    private TextView tvSerial;
    private TextView tvModel;
    private TextView tvFirmware;
    private TextView tvHardware;
    private TextView tvWorkMode;
    private TextView tvServer;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BluFiModuleDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_module_detail_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so replies reach this screen only while
        // it exists.
        EventBus.getDefault().register(this);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvSerial = findViewById(R.id.tv_module_sn);
        tvModel = findViewById(R.id.tv_module_model);
        tvFirmware = findViewById(R.id.tv_module_firmware);
        tvHardware = findViewById(R.id.tv_module_hardware);
        tvWorkMode = findViewById(R.id.tv_module_work_mode);
        tvServer = findViewById(R.id.tv_module_server);
        Button btSetting = findViewById(R.id.bt_module_setting);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.local_communication_module);
        // Opens the settings screen from the shared connection package, passing false as its flag.
        btSetting.setOnClickListener(v -> BluFiSettingActivity.launch(this, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so details changed in settings appear on return. Without
        // a link, the fields keep their last text.
        if (BluFiManager.getInstance().isConnected()) {
            showLoadingProgress(R.string.local_is_loading);
            BluFiManager.getInstance().postATData("0AT+SINFO?");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // The meter screen receives the same events, so only the screen in front acts on a reply.
        if (!(ActivityManager.getInstance().getCurrentActivity() instanceof BluFiModuleDetailActivity)) {
            return;
        }
        // The progress dialog closes on any reply reaching this screen, JSON or not.
        hideLoadingProgress();
        // Only "0JSON=" answers that are not exceptions are parsed. Others are dropped without a
        // message.
        if (event.isException() || event.getData() == null || !event.getData().startsWith("0JSON=")) {
            return;
        }
        try {
            // The prefix is removed before Gson parses the JSON. Malformed JSON falls into the
            // catch and shows a data-error toast.
            MainInfo info = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", event.getData()), MainInfo.class);
            // A reply without module information leaves the fields as they were and shows no
            // toast.
            if (info == null || info.getModuleinformation() == null) {
                return;
            }
            MainInfo.ModuleinformationBean module = info.getModuleinformation();
            tvSerial.setText(module.getSerialnumber());
            tvModel.setText(module.getModel());
            tvFirmware.setText(module.getFirmwareversion());
            tvHardware.setText(module.getHardwareversion());
            tvWorkMode.setText(module.getWorkmode());
            // The server line is filled only when the server part is present, as host, colon and
            // port; port 8080 ends in ":8080". Otherwise the earlier text stays.
            if (info.getServerinformation() != null) {
                tvServer.setText(info.getServerinformation().getHost() + ":" + info.getServerinformation().getPort());
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 closes this screen along with the other BluFi screens.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered when destroyed, matching the register call in initViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
