/*
 * Reads and writes a 4G APN setting over Bluetooth, with each step driven by the reply event that
 * follows a write. Opening the screen or pulling to refresh sends a fixed read request, and the
 * reply fills the text field. Saving, after a confirmation dialog, hex-encodes the text, pads it
 * to 80 characters and writes it in four chunks. nowMode records which reply is awaited, so
 * onNotifyDataEvent can send the next chunk. The last reply decides success, after which a
 * 30-second countdown dialog runs; its completion closes this screen and posts ExitBleEvent(2).
 */
package com.norverio.localconnection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 光伏 APN设置页面
 */
public class BleApnSetActivity extends BaseActivity implements CountdownAlertDialog.OnFinishedConfirmListener {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    /**
     * Filled from the read reply and read back in saveConfig.
     */
    @BindView(R2.id.et_apn)
    EditText etApn;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Empty means no reply is awaited; GET_4G_APN_KEY awaits the read reply, and SET_4G_APN_KEY1
     * to SET_4G_APN_KEY4 await the replies to chunks 1 to 4. Events that arrive while it is empty
     * match no branch.
     */
    private String nowMode = "";

    /**
     * Set by saveConfig before the first write, so the chunk handlers in onNotifyDataEvent send
     * chunks from the current save.
     */
    private String apnHex1, apnHex2, apnHex3, apnHex4;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BleApnSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_apn_set_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_apn_set);
        ivAction1.setImageResource(R.drawable.ic_back);

        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        EventBus.getDefault().register(this);

        initData();
    }

    private void initData() {
        showProgress();
        // The mode is set before the write so that the reply is matched to the read.
        nowMode = "GET_4G_APN_KEY";
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103820000146DBD"));
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; showProgress in initData covers the wait.
            swipeRefreshLayout.setRefreshing(false);
            initData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        new GoodAlertDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .setMsg(R.string.local_apn_set_notice)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the positive button saves; the negative handler does nothing
                        // itself.
                        saveConfig();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    private void saveConfig() {
        String text = etApn.getText().toString().trim();
        // Blank input, which because of trim includes spaces only, stops here with no write.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(R.string.local_please_input_apn);
            return;
        }
        StringBuilder apnHex = new StringBuilder(BleUtils.convertStringToHex(text));
        AppLog.d("apnHex:" + apnHex);
        // Padding to exactly 80 characters keeps the split below fixed. Example: 20 hex characters
        // give len 60, sixty zeros are appended, and the chunks are characters 0–22, 22–44, 44–66
        // and 66–80, that is 22, 22, 22 and 14 long. At 80 or more characters len is 0 or less and
        // the save is refused.
        int len = 80 - apnHex.length();
        AppLog.d("len:" + len);
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                apnHex.append("0");
            }
            apnHex1 = apnHex.substring(0, 22);
            apnHex2 = apnHex.substring(22, 44);
            apnHex3 = apnHex.substring(44, 66);
            apnHex4 = apnHex.substring(66);
            AppLog.d(apnHex1 + "," + apnHex2 + "," + apnHex3 + "," + apnHex4);
            setApn();
        } else {
            ToastUtils.showShort(R.string.local_apn_out_of_length);
        }
    }

    //write the first APN chunk; the others follow in onNotifyDataEvent
    private void setApn() {
        showProgress();
        nowMode = "SET_4G_APN_KEY1";
        BleManager.getInstance().writeBleData(BleUtils.sendData("0110820000010B" + apnHex1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // A timeout shows a failure only during a write; a read timeout just hides progress.
            // Clearing the mode makes any later reply to this exchange match nothing.
            if (event.isTimeout()) {
                if (nowMode.startsWith("SET_4G_APN_KEY")) {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                nowMode = "";
                hideProgress();
                return;
            }
            // Replies to chunks 1 to 3 are not checked; any reply that is not a timeout sends the
            // next chunk, and only the fourth reply reaches setSuccess.
            if (nowMode.equals("SET_4G_APN_KEY1")) {
                nowMode = "SET_4G_APN_KEY2";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110820000010B" + apnHex2));
            } else if (nowMode.equals("SET_4G_APN_KEY2")) {
                nowMode = "SET_4G_APN_KEY3";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110820000010B" + apnHex3));
            } else if (nowMode.equals("SET_4G_APN_KEY3")) {
                nowMode = "SET_4G_APN_KEY4";
                // The 14-character last chunk goes out with a different fixed prefix from the
                // first three.
                BleManager.getInstance().writeBleData(BleUtils.sendData("01108200000107" + apnHex4));
            } else if (nowMode.equals("SET_4G_APN_KEY4")) {
                nowMode = "";
                hideProgress();
                setSuccess(event.getData());
            } else if (nowMode.equals("GET_4G_APN_KEY")) {
                hideProgress();
                // Drops the first 6 and last 4 characters of the reply hex before decoding; a
                // 100-character reply keeps characters 6 to 95. A reply under 10 characters throws
                // and lands in the catch below.
                String apnTmp = event.getData().substring(6, event.getData().length() - 4);
                etApn.setText(BleUtils.convertHexToString(apnTmp).trim());
                AppLog.d("处理过的APN Hex:" + apnTmp);
            }
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception is logged and the progress hidden, but nowMode keeps its value.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSuccess(String data) {
        // A reply starting with 0110 counts as success; a reply under 4 characters throws, which
        // the catch in onNotifyDataEvent handles.
        if ("0110".equals(data.substring(0, 4))) {
            // Counts 30000 ms and cannot be cancelled; this activity is the listener, so
            // finishedConfirm runs when the dialog calls back.
            new CountdownAlertDialog(mContext).builder()
                    .setCountTime(30000)
                    .setMsg(R.string.local_is_reset_start_please_wait)
                    .setCancelable(false)
                    .setCanceShowFinishNotice(false)
                    .setCanceledOnTouchOutside(false)
                    .setFinishedConfirmListener(this)
                    .show();
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 closes this screen; finishedConfirm posts the same event.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finishedConfirm() {
        // Closes this screen, then posts mode 2 so that any other subscribed screen reacts too;
        // BleAcDeviceSetActivity, for one, finishes.
        mContext.finish();
        EventBus.getDefault().post(new ExitBleEvent(2));
    }
}
