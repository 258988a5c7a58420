package com.norverio.localconnection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.common.presenter.view.NetR485SetView;
import com.norverio.localconnection.net.presenter.NetR485SetPresenter;
import com.norverio.localconnection.net.response.RS485Response;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.pelvenix.operation.widget.wheelpiker.picker.OptionPicker;

/**
 * Reads and writes the RS485 baud rate and communication address through NetR485SetPresenter, and
 * receives its start, success and failure callbacks.
 */
public class NetR485SetActivity extends BaseActivity implements NetR485SetView {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.et_baud)
    TextView etBaud;
    @BindView(R2.id.et_postal_address)
    TextView etPostalAddress;
    @BindView(R2.id.ll_RS485)
    LinearLayout ll_RS485;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private NetR485SetPresenter netR485SetPresenter;


    /**
     * Starts the screen with no extras. Current settings are fetched once the views are ready.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NetR485SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_r485_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tvTitle.setText(R.string.local_rs485_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // The fields are filled from the device as soon as the screen opens.
        readData();
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and the presenter's start callback shows the
            // progress dialog instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        // Whichever of readData or saveData runs first creates the presenter, and both then share
        // that one instance.
        if (netR485SetPresenter == null) {
            netR485SetPresenter = new NetR485SetPresenter(this);
        }
        netR485SetPresenter.getRs485Setting();
    }

    private void saveData(String baudRate, String commAdd) {
        if (netR485SetPresenter == null) {
            netR485SetPresenter = new NetR485SetPresenter(this);
        }
        netR485SetPresenter.rs485Setting(baudRate, commAdd);
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        this.finish();

    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        String baudRate = etBaud.getText().toString();
        String commAdd = etPostalAddress.getText().toString();
        // Either field is empty when nothing has been picked or read yet, and then nothing is
        // written.
        if (baudRate.isEmpty()) {
            ToastUtils.showShort(R.string.local_please_set_rs_485_baud);
            return;
        }
        if (commAdd.isEmpty()) {
            ToastUtils.showShort(R.string.local_please_set_rs_485_address);
            return;
        }
        // The write happens only after the user confirms the dialog.
        showAskDialog(baudRate, commAdd);
 

    }

    private void showAskDialog(String baudRate, String commAdd) {
        // Tapping outside does not dismiss, so the user must choose. Cancel does nothing.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> saveData(baudRate, commAdd))
                .show();
    }


    /*RS485 波特率 */
    @OnClick(R2.id.et_baud)
    public void onBind3Click(View view) {
        showBaudPiker();
    }

    /*RS485 通信地址 */
    @OnClick(R2.id.et_postal_address)
    public void onBind4Click(View view) {
        showAddressPiker();
    }

    //呼出RS485 底部弹窗
    private void showBaudPiker() {
        ViewUtils.showOptionPicker(this, BleUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Indexes the same array given to the picker, so the field shows exactly that
                // entry.
                etBaud.setText(BleUtils.RS485_DATA_ATE[position]);
            }
        }).show();
    }


    //呼出RS485 底部弹窗
    private void showAddressPiker() {
        ViewUtils.showOptionPicker(this, BleUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Same as the baud picker: the position indexes the array passed to the picker.
                etPostalAddress.setText(BleUtils.slaveNum[position]);
            }
        }).show();
    }

    @Override
    public void getRs485SettingStart() {
        showProgress();
    }

    @Override
    public void getRs485SettingSuccess(RS485Response.RS485Param rs485Param) {
        hideProgress();
        // Both values empty is treated as the device still initialising its data. The fields are
        // still set, to empty, afterwards.
        if (rs485Param.getBaudRate().isEmpty() && rs485Param.getCommAdd().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        etBaud.setText(rs485Param.getBaudRate());
        etPostalAddress.setText(rs485Param.getCommAdd());
    }

    @Override
    public void getRs485SettingFailed(String msg) {
        hideProgress();
        // Falls back to a generic message when the presenter supplies none.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void rs485SettingStart() {
        showProgress();
    }

    @Override
    public void rs485SettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);

    }

    @Override
    public void rs485SettingFailed(String msg) {
        hideProgress();
        // Falls back to a generic failure message when the presenter supplies none.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
