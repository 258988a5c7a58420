/*
 * Shows a SEC module's information fetched from the cloud. initViews settles which SN to use,
 * falling back to the shared local user's SN when none was passed. It then binds the text views
 * and calls loadInfo, which requests the module by SN and fills each field through text. The
 * request is kept in a field so that onDestroy can cancel it.
 */
package com.norverio.connection.net.activity.sec;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A SEC module's device information from the cloud: its SN, model, firmware version, the
 * inverter it is linked to and whether it is online.
 */
public class SecDeviceInfoActivity extends BaseActivity {

    /**
     * The SN that is queried. It is set once in initViews.
     */
    private String deviceSn;
    private TextView tvModuleSn, tvModel, tvVersion, tvLinkDevice, tvStatus;
    private Subscription subscription;

    public static void launch(Context context, String deviceSn) {
        context.startActivity(new Intent(context, SecDeviceInfoActivity.class).putExtra("deviceSn", deviceSn));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_device_info_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        deviceSn = getIntent().getStringExtra("deviceSn");
        // A null or empty extra both fall back to the local user's SN.
        if (TextUtils.isEmpty(deviceSn)) {
            deviceSn = LocalAuthManager.getInstance().getLocalUser().getDeviceSn();
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_sec_device_info);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        tvModuleSn = findViewById(R.id.tv_sec_module_sn);
        tvModel = findViewById(R.id.tv_sec_model);
        tvVersion = findViewById(R.id.tv_sec_version);
        tvLinkDevice = findViewById(R.id.tv_sec_link_device);
        tvStatus = findViewById(R.id.tv_sec_status);
        loadInfo();
    }

    private void loadInfo() {
        showProgress();
        // Only the SN is sent, with no user id or token. The reply is handled on the main thread.
        subscription = JsonHttpClient.getInstance().getRemoteApiService().getRemoteModuleBean(deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // Fields are filled only for code "0" with map data. Otherwise the server's
                    // message or the generic error is shown, and the fields keep their layout
                    // text.
                    if ("0".equals(response.getError_code()) && response.getData() instanceof Map) {
                        Map<?, ?> data = (Map<?, ?>) response.getData();
                        tvModuleSn.setText(text(data.get("moduleSn")));
                        tvModel.setText(text(data.get("moduleModel")));
                        tvVersion.setText(text(data.get("moduleVersion")));
                        tvLinkDevice.setText(text(data.get("linkDeviceSn")));
                        // Online only when onlineStatus reads as "1". A missing value becomes "--"
                        // and shows as offline.
                        tvStatus.setText("1".equals(text(data.get("onlineStatus"))) ? R.string.local_sec_online : R.string.local_sec_offline);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    } else {
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Null becomes "--"; any other value its String.valueOf form.
     */
    private static String text(Object value) {
        return value == null ? "--" : String.valueOf(value);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the callback from writing into views after the activity is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
