/*
 * Sends a router's SSID and password to the BluFi module and waits for its Wi-Fi status to decide
 * whether the module joined. configure checks the input and the link, records the SSID it sent,
 * and calls BluFiManager.configure. Results come back as EventBus events: a failed send ends the
 * wait at once. A status event is then checked against the recorded SSID. The type extra decides
 * whether a success opens the device list or just returns.
 */
package com.norverio.localconnection.blufi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.R;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.localconnection.common.event.OnDeviceStatusResponseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Puts a BluFi module's Wi-Fi station on a router: the router's name and password are sent over
 * BluFi, and the module's Wi-Fi status after it tells whether it joined. Type 1: the module's
 * first setup from the scan (on success its device list opens); type 2: from its settings.
 */
public class BluFiConfigActivity extends BaseActivity {

    private static final String TYPE = "blufi_config_type";

    private EditText etSsid;
    private EditText etPassword;
    private TextView tvState;
    private int type;
    /**
     * Holds the SSID of the request in progress; null means none is pending, so stray status
     * events are ignored.
     */
    private String sentSsid;

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, BluFiConfigActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_config_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        // A launch without the extra counts as type 1, the first-setup path.
        type = getIntent().getIntExtra(TYPE, 1);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        TextView tvTitle = findViewById(R.id.tv_title);
        etSsid = findViewById(R.id.et_wifi_name);
        etPassword = findViewById(R.id.et_wifi_password);
        tvState = findViewById(R.id.tv_config_state);
        Button btConfirm = findViewById(R.id.bt_config);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.local_wifi_config);
        btConfirm.setOnClickListener(v -> configure());
    }

    private void configure() {
        // The SSID is trimmed but the password is not, so spaces in a password are sent as typed.
        String ssid = etSsid.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.local_please_input_wifi_name);
            return;
        }
        // This is checked before any state changes, so a dropped link leaves no pending request
        // and no progress dialog.
        if (!BluFiManager.getInstance().isConnected()) {
            ToastUtils.showShort(R.string.local_bluetooth_disconnected);
            return;
        }
        // Recorded before the send, so the status reply can be matched against it.
        sentSsid = ssid;
        tvState.setText("");
        showLoadingProgress(R.string.local_is_setting);
        BluFiManager.getInstance().configure(ssid, password);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigureResultEvent(OnConfigureResultEvent event) {
        // Only a failed send ends the wait here. On success the status event decides. sentSsid
        // stays set in both cases.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    /**
     * The status the module reports after trying the router: joined when its station is on the
     * router just sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatusResponseEvent(OnDeviceStatusResponseEvent event) {
        if (sentSsid == null) {
            return;
        }
        hideLoadingProgress();
        // All four conditions must hold. A module that reports it is connected to a different SSID
        // counts as a failure.
        boolean joined = event.isResult() && event.getBlufiStatusResponse() != null
                && event.getBlufiStatusResponse().isStaConnectWifi()
                && sentSsid.equals(event.getBlufiStatusResponse().getStaSSID());
        // Cleared so that later status events are ignored until the next configure.
        sentSsid = null;
        if (joined) {
            ToastUtils.showShort(R.string.local_set_success);
            tvState.setText(R.string.local_set_success);
            // On first setup the device list opens before this screen closes. From settings the
            // screen just closes.
            if (type == 1) {
                BluFIDeviceMainActivity.launch(this);
            }
            finish();
        } else {
            tvState.setText(R.string.local_wifi_connect_failed);
            ToastUtils.showShort(R.string.local_wifi_connect_failed);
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
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
