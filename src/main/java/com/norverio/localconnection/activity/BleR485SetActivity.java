/*
 * Reads and writes a device's RS485 baud rate and slave address over BLE. Each request sets
 * nowMode before writing, and notifyDataEvent uses it to route the reply. A read reply fills the
 * two fields through ComfigRS485Bean, and a write reply shows a countdown dialog. The pickers
 * update baudRate (as an index) and slaveNumber, which saveData encodes into the write frame.
 */
package com.norverio.localconnection.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.ComfigRS485Bean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.OptionPicker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 485设置页面
 */
public class BleR485SetActivity extends BaseActivity {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.ll_RS485)
    LinearLayout ll_RS485;
    @BindView(R.id.et_baud)
    TextView etBaud;
    @BindView(R.id.et_postal_address)
    TextView etPostalAddress;
    @BindView(R.id.tv_type)
    TextView tvType;


    /**
     * Compared by reference with the literal constants below, so it must only ever be assigned
     * those same literals.
     */
    private String nowMode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_r485_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Calls through to BaseActivity before setting up this screen's title bar and starting the
        // read.
        super.initViews(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        ll_RS485.setVisibility(View.VISIBLE);
        readData();
    }

    private void readData() {
        showProgress();
        // The mode is set before the write so that the reply is routed to set485.
        nowMode = "UDP_GRID_RS485";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010380140001"));   //读取RS485地址
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R.id.et_baud)
    public void onBind3Click(View view) {
        showBaudPiker();
    }

    @OnClick(R.id.et_postal_address)
    public void onBind4Click(View view) {
        showAddressPiker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent notifyDataEvent) {
        // An error-code reply only hides the progress and returns without resetting nowMode.
        if (notifyDataEvent != null && notifyDataEvent.getData() != null && !notifyDataEvent.isException()) {
            AppLog.d("notifyComConfigDataEvent=" + notifyDataEvent.getData());
            if (BleUtils.isErrorCode(notifyDataEvent.getData())) {
                hideProgress();
                return;
            }
            if (nowMode == "UDP_GRID_RS485") {
                hideProgress();
                ComfigRS485Bean comfigRS485Bean = new ComfigRS485Bean(notifyDataEvent.getData());
                set485(comfigRS485Bean);
            } else if (nowMode == "UDP_WRITE_485PORT") {
                hideProgress();
                // The dialog is attached to whatever activity ActivityManager reports as current.
                CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity());
                countdownAlertDialog.builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
            // Reset after a handled reply, so a later notification with no pending request changes
            // nothing.
            nowMode = "";
        } else if (notifyDataEvent != null && notifyDataEvent.isTimeout()) {
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
        }
    }

    //设置485
    private String baudRate;      //波特率
    private String slaveNumber;   //指定的从站号
    /**
     * The values to save are seeded from the device bean, not from the reply; the reply only
     * drives what is displayed.
     */
    private void set485(ComfigRS485Bean comfigRS485Bean) {
        baudRate = BleDataManager.getInstance().getR5DeviceBean().getBaudRate();
        slaveNumber = BleDataManager.getInstance().getR5DeviceBean().getSlaveNumber();
        try {
            // getBrund() is an index into RS485_DATA_ATE. For example, "2" displays
            // RS485_DATA_ATE[2], while "N/A", a non-number or an out-of-range index all display
            // "N/A".
            if ("N/A".equals(comfigRS485Bean.getBrund())) {
                etBaud.setText("N/A");
            } else {
                etBaud.setText(BleUtils.RS485_DATA_ATE[Integer.parseInt(comfigRS485Bean.getBrund())]);
            }
        } catch (Exception e) {
            etBaud.setText("N/A");
        }
        try {
            etPostalAddress.setText(comfigRS485Bean.getAdress());
        } catch (Exception e) {
            etPostalAddress.setText("N/A");
        }
    }

    private void saveData() {
        try {
            showProgress();
            nowMode = "UDP_WRITE_485PORT";
            // Appends the slave number and the baud index, each converted by
            // BleUtils.tenTo16change2, to a fixed request prefix.
            String sendData = "01108014000102" + BleUtils.tenTo16change2(slaveNumber) + BleUtils.tenTo16change2(baudRate);
            BleManager.getInstance().writeBleData(BleUtils.sendData(sendData));   //写入RS485地址
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            nowMode = "";
            ToastUtils.showShort(R.string.data_error);
        }
    }


    /**
     * 显示为option选择器
     */
    private void showBaudPiker() {
        ViewUtils.showOptionPicker(this, BleUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int pos, String item) {
                etBaud.setText(BleUtils.RS485_DATA_ATE[pos]);
                // Stores the picker position, which is the same index form that getBrund() returns
                // and saveData encodes.
                baudRate = String.valueOf(pos);     //波特率

            }
        }).show();
    }

    /**
     * 显示为option选择器
     */
    private void showAddressPiker() {
        ViewUtils.showOptionPicker(this, BleUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int pos, String item) {
                etPostalAddress.setText(BleUtils.slaveNum[pos]);
                // Unlike baudRate, this stores the picked text itself rather than its position.
                slaveNumber = BleUtils.slaveNum[pos];      //指定的从站号
            }
        }).show();
    }

}
