package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.wifi.WifiDataController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RS485 settings of an inverter reached over local Wi-Fi (the communication page's RS485 row for
 * the older device types): its slave address and baud rate, the two registers from 3633 (the
 * address, then the baud rate's index in BleUtils.RS485_DATA_ATE) that the Bluetooth RS485 page
 * uses, read on opening and written together over the Wi-Fi link. After a write, or a write the
 * inverter refuses, the page reads them again, so it shows what the inverter holds.
 */
public class WifiGridR485SetActivity extends BaseActivity {

    private static final String READ = "UDP_GET_RS485";
    private static final String WRITE = "UDP_SET_RS485";

    private TextView etBaud;
    private TextView etPostalAddress;
    private SwipeRefreshLayout swipeRefreshLayout;
    /** The baud rate's index in BleUtils.RS485_DATA_ATE and the address, as read or picked. */
    private String baudRate, slaveNumber;
    /** The request in flight (READ or WRITE), null when none. */
    private String pending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_r485_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ImageView ivAction1 = findViewById(R.id.iv_action_1);
        TextView tvAction2 = findViewById(R.id.tv_action_2);
        etBaud = findViewById(R.id.et_baud);
        etPostalAddress = findViewById(R.id.et_postal_address);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_rs485_set);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setOnClickListener(v -> saveData());
        ((LinearLayout) findViewById(R.id.ll_RS485)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_range)).setText("[1 ~ 32]");
        ((TextView) findViewById(R.id.tv_type)).setText("RS485");
        etBaud.setOnClickListener(v -> ViewUtils.showOptionPicker(this, BleUtils.RS485_DATA_ATE, (position, option) -> {
            etBaud.setText(BleUtils.RS485_DATA_ATE[position]);
            baudRate = String.valueOf(position);
        }).show());
        etPostalAddress.setOnClickListener(v -> ViewUtils.showOptionPicker(this, BleUtils.slaveNum, (position, option) -> {
            etPostalAddress.setText(BleUtils.slaveNum[position]);
            slaveNumber = BleUtils.slaveNum[position];
        }).show());
        readData();
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        showProgress();
        pending = READ;
        WifiDataController.getInstance().sendWifiInstructions(READ, "010336330002");
    }

    private void saveData() {
        if (TextUtils.isEmpty(etBaud.getText().toString().trim())
                || TextUtils.isEmpty(etPostalAddress.getText().toString().trim())
                || slaveNumber == null || baudRate == null) {
            ToastUtils.showShort(R.string.local_setting_param_isNull);
            return;
        }
        try {
            String frame = "01103633000204" + BleUtils.tenTo16(Integer.parseInt(slaveNumber))
                    + BleUtils.tenTo16(Integer.parseInt(baudRate));
            showProgress();
            pending = WRITE;
            WifiDataController.getInstance().sendWifiInstructions(WRITE, frame);
        } catch (Exception e) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        String type = event.getDataType();
        if (READ.equals(type)) {
            pending = null;
            hideProgress();
            set485(event.getData());
        } else if (WRITE.equals(type)) {
            // the controller has told the result ("Set successfully"); show what the inverter holds
            readData();
        } else if (WifiDataController.TIME_OUT.equals(type) && pending != null) {
            boolean refusedWrite = WRITE.equals(pending);
            pending = null;
            hideProgress();
            if (refusedWrite) {
                readData();
            }
        }
    }

    /** The reply: address, count of bytes, then the address word and the baud index word. */
    private void set485(String data) {
        AppLog.d("RS485 over Wi-Fi: " + data);
        try {
            slaveNumber = BleUtils.int16To10(data.substring(6, 10));
            baudRate = BleUtils.int16To10(data.substring(10, 14));
        } catch (Exception e) {
            slaveNumber = null;
            baudRate = null;
        }
        try {
            etBaud.setText(BleUtils.RS485_DATA_ATE[Integer.parseInt(baudRate)]);
        } catch (Exception e) {
            etBaud.setText("N/A");
        }
        etPostalAddress.setText(slaveNumber == null ? "N/A" : slaveNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
