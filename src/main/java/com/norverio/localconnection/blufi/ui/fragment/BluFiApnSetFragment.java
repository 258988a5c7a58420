/*
 * Reads and changes the device's APN through AT-style commands sent with BluFiManager.postATData.
 * getApn sends a query and setApn sends an assignment, each setting isSetting first.
 * notifyDataEvent uses isSetting to decide whether a "0+MAPN=" reply fills the field or confirms a
 * change. A confirmed change starts a countdown dialog that reconnects when it ends. Separate
 * event handlers hide the loading indicator on post failure or on any reported error.
 */
package com.norverio.localconnection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.localconnection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.localconnection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:apn设置
 **/
public class BluFiApnSetFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.et_apn)
    EditText etApn;
    @BindView(R2.id.ll_ip_set)
    LinearLayout llIpSet;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created on first use and reused, and builder() is called again before every show.
     */
    private GoodAlertDialog goodAlertDialog;
    /**
     * True after setApn and false after getApn, so a reply with the same prefix is handled
     * differently depending on which command was last sent.
     */
    private boolean isSetting;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blufi_apn_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before getApn so replies can reach the subscriber methods, and unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_apn_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        getApn();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            getApn();
        });
    }

    @OnClick({R2.id.iv_action_1})
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick({R2.id.tv_action_2})
    public void onBind2Click(View view) {
        showConfirmDialog(getString(R.string.local_hint), getString(R.string.local_confirm_save_zhe_apn));
    }

    private void getApn() {
        // When there is no BluFi connection it returns before showing any loading indicator, so a
        // refresh then does nothing visible.
        if (!BluFiManager.getInstance().isConnected()) return;
        isSetting = false;
        showLoadingProgress(R.string.local_is_loading);
        BluFiManager.getInstance().postATData("0AT+MAPN?");
    }

    private void setApn() {
        String apn = etApn.getText().toString().trim();
        // An empty field stops the save with a prompt before isSetting or the loading state
        // changes.
        if (TextUtils.isEmpty(apn)) {
            ToastUtils.showShort(R.string.local_please_input_apn);
            return;
        }
        isSetting = true;
        showLoadingProgress(R.string.local_is_loading);
        BluFiManager.getInstance().postATData("0AT+MAPN=" + apn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // No null check is made on the event. A null event or null data inside the try block lands
        // in the catch and is logged.
        if (event.isException()) {
            hideLoadingProgress();
            return;
        }
        try {
            hideLoadingProgress();
            if (event.getData().startsWith("0+MAPN=")) {
                // The payload after the "0+MAPN=" prefix is used only for the query case. In the
                // setting case the dialog opens instead.
                String data = BluFiUtils.parseNormalReceiveCustomData("0+MAPN=", event.getData());
                if (isSetting) {
                    showTimeDialog();
                } else etApn.setText(data);
            } else if (event.getData().startsWith("0+ERROR")) {
                ToastUtils.showShort(R.string.local_failed);
            }
        } catch (Exception e) {
            hideLoadingProgress();
            AppLog.e(e.toString());
        }
    }

    private void showTimeDialog() {
        // The reconnect flag is set before the countdown so BleManager knows a reconnect is
        // expected.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(30 * 1000)
                .setCanceShowFinishNotice(false);
        // When the countdown finishes, success is reported and BluFiManager reconnects.
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            BluFiManager.getInstance().reConnect();
        });
        countdownAlertDialog.show();
    }

    private void showConfirmDialog(String title, String content) {
        if (goodAlertDialog == null) goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(content)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming runs setApn, which still checks that the field is not empty.
                        setApn();
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // A failed post hides loading and shows a data error. A successful post waits for
        // notifyDataEvent.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event hides the loading indicator and changes nothing else.
        hideLoadingProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister is paired with the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
