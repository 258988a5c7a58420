/*
 * Shows a device's IP address and port read over BLE. It also provides a launch helper for the
 * activity that hosts the screen. initData sets nowMode to 11 and sends a read frame, and
 * notifyDataEvent parses the reply into BleGridConfigIPPortBean to fill the two EditTexts. nowMode
 * shares the request and reply handling with the event handler, which resets it to 0 after each
 * handled reply. Tapping save shows a message and sends no frame.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleCommonSysSetActivity;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridConfigIPPortBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:本地系统设置
 **/
public class BleGridSysSetFragment extends BaseFragment {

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

    /**
     * Tags the pending request: 11 after initData, 17 for the branch that shows a countdown
     * dialog, and 0 when idle.
     */
    private int nowMode = 0;

    public static void launch(Activity mContext) {
        // This opens BleCommonSysSetActivity rather than attaching this fragment, and it needs an
        // Activity context to start it.
        mContext.startActivity(new Intent(mContext, BleCommonSysSetActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_config_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_Communication_system_config);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        showProgress();
        // read IP and port settings
        nowMode = 11;
        // nowMode is set before the write so the reply is handled as the IP and port read.
        BleManager.getInstance().writeBleData(BleUtils.sendData("01038F3E0011"));
    }
    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            initData();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event == null || event.getData() == null || event.isException()) {
            // Only a timeout hides progress and clears nowMode here. Other failed or empty events
            // return with both unchanged.
            if (event != null && event.isTimeout()){
                ToastUtils.showShort(R.string.local_data_error);
                hideProgress();
                nowMode = 0;
            }
            return;
        }
        AppLog.d("notifyComConfigDataEvent=" + event.getData());
        // A device error reply ends the wait without a toast, unlike the RS485 screen.
        if (BleUtils.isErrorCode(event.getData())){
            hideProgress();
            nowMode = 0;
            return;
        }
        if (nowMode == 11){
            hideProgress();
            BleGridConfigIPPortBean bean = new BleGridConfigIPPortBean(event.getData());
            etIpAdress.setText(bean.getIp().trim());
            etIpPort.setText(bean.getPort());
            // Places the cursor at the end of the address. The text set above was already trimmed,
            // so this length equals the field's length.
            etIpAdress.setSelection(etIpAdress.getText().toString().trim().length());
        } else  if (nowMode == 17){
            hideProgress();
            CountdownAlertDialog dialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Cleared after every handled reply so an unrelated later event matches neither branch.
        nowMode = 0;
    }

    @OnClick({R2.id.iv_action_1})
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick({R2.id.tv_action_2})
    public void onBind2Click(View view) {
        saveConfig();
    }

    private void saveConfig() {
        // Sends nothing to the device. It only shows the local_ble_mode_can_not_be_modify message.
        ToastUtils.showShort(R.string.local_ble_mode_can_not_be_modify);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
