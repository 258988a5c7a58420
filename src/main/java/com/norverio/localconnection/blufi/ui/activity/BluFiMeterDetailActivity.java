/*
 * Shows one meter from the BluFi module's meter list, chosen by its index in that list. Each time
 * the screen returns to the front, it sends "0AT+SINFO?" if the link is up. The reply comes back
 * as a NotifyDataEvent, which only the screen in front handles. The "0JSON=" payload is parsed
 * into MainInfo, and the meter at the stored index fills the fields. A missing list, an index past
 * the end or a parse error shows a data-error toast.
 */
package com.norverio.localconnection.blufi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norverio.connection.blufi.BluFiUtils;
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
 * One meter on the BluFi module's bus, by its place in the module's meter list: serial, model,
 * address and what it measures now, as the module reports on "0AT+SINFO?".
 */
public class BluFiMeterDetailActivity extends BaseActivity {

    private static final String POSITION = "meter_position";

    private int position;
    private TextView tvSerial;
    private TextView tvModel;
    private TextView tvAddress;
    private TextView tvPower;
    private TextView tvImport;
    private TextView tvExport;

    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, BluFiMeterDetailActivity.class);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blufi_meter_detail_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Without the extra, the first meter in the list is shown.
        position = getIntent().getIntExtra(POSITION, 0);
        ImageView ivBack = findViewById(R.id.iv_action_1);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvSerial = findViewById(R.id.tv_meter_sn);
        tvModel = findViewById(R.id.tv_meter_model);
        tvAddress = findViewById(R.id.tv_meter_address);
        tvPower = findViewById(R.id.tv_meter_power);
        tvImport = findViewById(R.id.tv_meter_import);
        tvExport = findViewById(R.id.tv_meter_export);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.local_meter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so the values refresh when the user comes back. Without
        // a link, nothing is sent and the fields keep their last text.
        if (BluFiManager.getInstance().isConnected()) {
            showLoadingProgress(R.string.local_is_loading);
            BluFiManager.getInstance().postATData("0AT+SINFO?");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Other BluFi screens also receive NotifyDataEvent, so only the one in front reacts to a
        // reply.
        if (!(ActivityManager.getInstance().getCurrentActivity() instanceof BluFiMeterDetailActivity)) {
            return;
        }
        // The progress dialog closes on any reply that reaches this screen, even one that is not
        // the JSON answer.
        hideLoadingProgress();
        // Replies that are marked as exceptions, are null or are not "0JSON=" answers are dropped
        // without a message.
        if (event.isException() || event.getData() == null || !event.getData().startsWith("0JSON=")) {
            return;
        }
        try {
            // The prefix is removed by BluFiUtils before Gson parses the JSON. Malformed JSON ends
            // in the catch below.
            MainInfo info = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", event.getData()), MainInfo.class);
            // The index is checked against the list size. For example, index 2 in a list of two
            // meters shows the data-error toast.
            if (info == null || info.getMeterlist() == null || position >= info.getMeterlist().size()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            MainInfo.MeterlistBean meter = info.getMeterlist().get(position);
            tvSerial.setText(meter.getSn());
            tvModel.setText(meter.getModel());
            tvAddress.setText(String.valueOf(meter.getAddr()));
            // The raw value strings are shown with their units added: W for power, kWh for the
            // energies.
            tvPower.setText(meter.getPower() + " W");
            tvImport.setText(meter.getImportenergy() + " kWh");
            tvExport.setText(meter.getExportenergy() + " kWh");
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
