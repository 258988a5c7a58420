/*
 * Reads and writes a SEC module's export limit through the cloud for the device SN held by the
 * shared local user. initViews binds the switch, mode radio group, value field and range text,
 * then calls load, which fetches the current settings and fills those views. The save button calls
 * save, which sends the switch state, mode and typed value, and on success calls load again.
 * Failed replies from either call go through showError, and failed requests show the generic data
 * error.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A SEC module's export (reverse) limit through the cloud: on or off, over the total power or
 * per phase, and the limit in W. The values are read on opening and saved with the save button;
 * a save reads them back.
 */
public class NetSecDetailActivity extends BaseActivity {

    /**
     * Checked stands for status "1", both when loading and when saving.
     */
    private Switch swReverse;
    /**
     * The per phase button stands for mode "1"; the total button stands for any other value.
     */
    private RadioGroup rgMode;
    private EditText etValue;
    /**
     * Shows the allowed range, built from maxReverseValue in load.
     */
    private TextView tvRange;

    public static void launch(Context context, String name) {
        context.startActivity(new Intent(context, NetSecDetailActivity.class).putExtra("name", name));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_sec_detail_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? getString(R.string.local_sec_export_limit) : name);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        swReverse = findViewById(R.id.sw_reverse_status);
        rgMode = findViewById(R.id.rg_reverse_mode);
        etValue = findViewById(R.id.et_reverse_value);
        tvRange = findViewById(R.id.tv_reverse_range);
        Button btnSave = findViewById(R.id.btn_reverse_save);
        btnSave.setOnClickListener(v -> save());
        load();
    }

    private void load() {
        LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
        showProgress();
        JsonHttpClient.getInstance().getRemoteApiService().getRemoteReverseBean(user.getUserUid(), user.getToken(), user.getDeviceSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // The data is used only when it is a map. Any other shape, or a non-zero code,
                    // goes to showError.
                    if ("0".equals(response.getError_code()) && response.getData() instanceof Map) {
                        Map<?, ?> data = (Map<?, ?>) response.getData();
                        // A missing key gives String.valueOf the text "null", which is not "1", so
                        // the switch ends up off.
                        swReverse.setChecked("1".equals(String.valueOf(data.get("reverseStatus"))));
                        // Example: reverseMode "1" selects per phase; "0", a missing key or any
                        // other value selects total.
                        rgMode.check("1".equals(String.valueOf(data.get("reverseMode"))) ? R.id.rb_reverse_phase : R.id.rb_reverse_total);
                        // A missing limit leaves the field empty rather than showing the text
                        // "null".
                        etValue.setText(data.get("reverseValue") == null ? "" : String.valueOf(data.get("reverseValue")));
                        tvRange.setText(getString(R.string.local_sec_export_limit_range, String.valueOf(data.get("maxReverseValue"))));
                    } else {
                        showError(response.getError_msg());
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    private void save() {
        // Only an empty entry is refused here. The trimmed text is sent as typed, with no numeric
        // check in this method.
        String value = etValue.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort(R.string.local_sec_export_limit_empty);
            return;
        }
        LocalInfo user = LocalAuthManager.getInstance().getLocalUser();
        // Mirrors load's mapping: the per phase button sends "1", otherwise "0".
        String mode = rgMode.getCheckedRadioButtonId() == R.id.rb_reverse_phase ? "1" : "0";
        showProgress();
        JsonHttpClient.getInstance().getRemoteApiService()
                .saveRemoteReverse(user.getUserUid(), user.getToken(), user.getDeviceSn(), swReverse.isChecked() ? "1" : "0", mode, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        // Reloads after success so the screen shows the values as the cloud now
                        // reports them.
                        load();
                    } else {
                        showError(response.getError_msg());
                    }
                }, e -> {
                    AppLog.e(e.toString());
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Shows the server's message, or the generic data error when the message is null or empty.
     */
    private void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }
}
