/*
 * Screen for reading and writing two RS485 settings, a baud rate and a communication address,
 * through NetR485SetPresenter. The presenter reports back through the NetR485SetView callbacks
 * implemented here. Opening the screen and a swipe refresh both trigger a read, and the result
 * fills the two fields. Both values are chosen from fixed lists in option pickers, and saving
 * needs both to be non-empty plus a confirmation. Each start callback shows the progress
 * indicator, each success or failure callback hides it, and a toast reports the outcome.
 */
package com.norverio.localconnection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.RS485Response;
import com.norverio.localconnection.base.BaseActivity;
import com.norverio.localconnection.presenter.NetR485SetPresenter;
import com.norverio.localconnection.presenter.view.NetR485SetView;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.OptionPicker;

public class NetR485SetActivity extends BaseActivity implements NetR485SetView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_baud)
    TextView etBaud;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_postal_address)
    TextView etPostalAddress;
    @BindView(R.id.ll_RS485)
    LinearLayout ll_RS485;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created lazily by readData or saveData and then shared, so reads and writes go through the
     * same presenter.
     */
    private NetR485SetPresenter netR485SetPresenter;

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
        tvTitle.setText(R.string.rs485_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        // Loads the current settings as soon as the views are set up.
        readData();
    }

    @Override
    public void setListeners() {
        // The swipe spinner is stopped at once, and the progress indicator shown by
        // getRs485SettingStart covers the reload instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        if (netR485SetPresenter == null) {
            netR485SetPresenter = new NetR485SetPresenter(this);
        }
        netR485SetPresenter.getRs485Setting();
    }

    private void saveData(String baudRate, String address) {
        if (netR485SetPresenter == null) {
            netR485SetPresenter = new NetR485SetPresenter(this);
        }
        netR485SetPresenter.rs485Setting(baudRate, address);
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        // Empty text means no value has been picked or loaded yet. Baud is checked first, so when
        // both are empty only the baud prompt appears.
        String baud = etBaud.getText().toString();
        String address = etPostalAddress.getText().toString();
        if (baud.isEmpty()) {
            ToastUtils.showShort(R.string.rs_485_baud);
            return;
        }
        if (address.isEmpty()) {
            ToastUtils.showShort(R.string.rs_485_adress);
            return;
        }
        // Nothing is sent until the user confirms in the dialog.
        showAskDialog(baud, address);
    }

    private void showAskDialog(String baud, String address) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> {
                    // Only the positive button saves. Cancel does nothing, and touching outside
                    // cannot dismiss the dialog.
                    saveData(baud, address);
                }).show();
    }

    @OnClick(R.id.et_baud)
    public void onBind3Click(View view) {
        showBaudPiker();
    }

    @OnClick(R.id.et_postal_address)
    public void onBind4Click(View view) {
        showAddressPiker();
    }

    private void showBaudPiker() {
        ViewUtils.showOptionPicker(this, BleUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int pos, String selectedItem) {
                // The text comes from the shared array at the picked index rather than from
                // selectedItem, so the field always holds an entry of RS485_DATA_ATE.
                etBaud.setText(BleUtils.RS485_DATA_ATE[pos]);
            }
        }).show();
    }

    private void showAddressPiker() {
        ViewUtils.showOptionPicker(this, BleUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int pos, String selectedItem) {
                // Same pattern for the address, which is drawn from BleUtils.slaveNum.
                etPostalAddress.setText(BleUtils.slaveNum[pos]);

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
        // When both values come back empty, an initializing notice is shown. The empty values are
        // still written into the fields, which clears any earlier text.
        if (rs485Param.getBaudRate().isEmpty() && rs485Param.getCommAdd().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        etBaud.setText(rs485Param.getBaudRate());
        etPostalAddress.setText(rs485Param.getCommAdd());
    }

    @Override
    public void getRs485SettingFailed(String msg) {
        hideProgress();
        // A non-empty presenter message is shown as it is. A null or empty message falls back to
        // the generic data error string.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void rs485SettingStart() {
        showProgress();
    }

    @Override
    public void rs485SettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.data_set_successfully);
    }

    @Override
    public void rs485SettingFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            // A save failure with no message uses a different fallback string from a read failure.
            ToastUtils.showShort(R.string.wifi_ac_set_faild);
        }
    }
}
