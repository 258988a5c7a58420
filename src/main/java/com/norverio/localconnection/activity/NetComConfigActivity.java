/*
 * Lets the user view and change the IP address and port used for communication. readData asks the
 * presenter for the current setting, and saveConfig sends edited values back after the user
 * confirms. The presenter reports each request through the NetComConfigView callbacks: a Start
 * call shows progress, then Success or Failed hides it and either updates the fields or shows a
 * message. One presenter instance is created lazily by whichever of readData or saveData runs
 * first, and is then reused.
 */
package com.norverio.localconnection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.net.response.IPAndPortResponse;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.localconnection.net.presenter.NetComConfigPresenter;
import com.norverio.localconnection.common.presenter.view.NetComConfigView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;

public class NetComConfigActivity extends BaseActivity implements NetComConfigView {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_ip_adress)
    EditText etIpAdress;
    @BindView(R2.id.et_ip_port)
    EditText etIpPort;
    @BindView(R2.id.ll_ip_set)
    LinearLayout llIpSet;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private NetComConfigPresenter netComConfigPresenter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NetComConfigActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_config_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.remote_control_communication_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        readData();
    }

    @Override
    public void setListeners() {
        // The swipe spinner is stopped at once, and readData repeats the initial load.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        if(netComConfigPresenter==null)
            netComConfigPresenter=new NetComConfigPresenter(this);
        netComConfigPresenter.getComConfSetting();
    }

    /**
     * Receives the IP as bytes and the port as words, in that order, and passes both unchanged to
     * comConfSetting.
     */
    private void saveData( String bytes, String words) {
        if(netComConfigPresenter==null)
            netComConfigPresenter=new NetComConfigPresenter(this);
        netComConfigPresenter.comConfSetting(bytes, words);
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveConfig();
    }

    private void saveConfig() {
        String ip = etIpAdress.getText().toString().trim();
        String port = etIpPort.getText().toString().trim();
        if (ip.isEmpty()) {
            ToastUtils.showShort(R.string.ip_address_empty);
            return;
        }
        if (port.isEmpty()) {
            ToastUtils.showShort(R.string.port_be_empty);
            return;
        }
        showAskDialog( ip, port);
    }

    private void showAskDialog( String ip, String port) {
        // Nothing is sent until the user confirms. The cancel handler is empty, and a touch
        // outside does not dismiss the dialog.
        GoodAlertDialog warnAlertDialog = new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, view -> {

                })
                .setPositiveButton(R.string.confirm, view -> saveData( ip, port));
        warnAlertDialog.show();
    }

    @Override
    public void getComConfSettingStart() {
        showProgress();
    }

    @Override
    public void getComConfSettingSuccess(IPAndPortResponse.IPParam ipParam) {
        hideProgress();
        // If both values are empty, the device is treated as still initialising and the
        // initialising alert is shown; the empty values are still written to the fields. ipParam
        // and both of its getters must return non-null here.
        if (ipParam.getIp().isEmpty() && ipParam.getPort().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        etIpAdress.setText(ipParam.getIp());
        etIpPort.setText(ipParam.getPort());
    }

    @Override
    public void getComConfSettingFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data error text.
        if (null != msg && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    @Override
    public void comConfSettingStart() {
        showProgress();
    }

    @Override
    public void comConfSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.data_set_successfully);

    }

    @Override
    public void comConfSettingFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the save-failure text.
        if (null != msg && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.wifi_ac_set_faild);
        }
    }
}
