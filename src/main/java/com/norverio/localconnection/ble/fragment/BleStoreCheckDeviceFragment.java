/*
 * Lets the user choose whether the storage device works with no meter or with a meter, and reads
 * and writes that setting over BLE. readDeviceData and setDeviceData each record in nowMode which
 * request is pending, then send a fixed command through BleManager. The reply comes back as a
 * NotifyDataEvent on the main thread, and onNotifyDataEvent uses nowMode to tell a read reply from
 * a write reply. The CHECK_DEVICE argument picks one of two modes. In standalone mode (1) a Save
 * menu appears and the setting is read at once. Otherwise the fragment is part of an
 * initialization flow and waits for showData.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleBasicInfoActivity;
import com.norverio.localconnection.ble.activity.BleStoreInitActivity;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.ListItemPopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 检查设备
 */
public class BleStoreCheckDeviceFragment extends BaseFragment implements ListItemPopView.OnItemClickListener {

    private static final String TAG = "BleStoreCheckDeviceFragment";
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.iv_action_2)
    ImageView ivAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.iv_action_3)
    ImageView ivAction3;
    @BindView(R2.id.right_menu)
    TextView rightMenu;
    @BindView(R2.id.tv_check_device)
    TextView tvCheckDevice;
    @BindView(R2.id.rl_device_mode)
    RelativeLayout rlDeviceMode;
    @BindView(R2.id.iv_sys_run)
    ImageView ivSysRun;
    @BindView(R2.id.ll_sys_image)
    LinearLayout llSysImage;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.bnt_next)
    Button bntNext;

    /**
     * Index of the selected option: 0 means none and 1 means meter. It sets which entry the pop-up
     * preselects and which value onBind3Click writes.
     */
    private int position;

    /**
     * Tag of the request that is waiting for a reply. The handler clears it once the reply has
     * been handled.
     */
    private String nowMode;
    private List<String> stringList;
    private ListItemPopView listItemPopView;
    private BleStoreInitActivity bleStoreInitActivity;
    /**
     * 1 when the fragment was opened with CHECK_DEVICE set to 1. Any other value, including a
     * missing argument, means the initialization flow.
     */
    private int initMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_check_device_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so replies are delivered from now until
        // the fragment is destroyed.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_check_device);

        try {
            if (getArguments() != null) {
                initMode = getArguments().getInt("CHECK_DEVICE", 0);
            }

            // Standalone mode shows Save and reads the current setting straight away. The
            // initialization flow shows Next instead and leaves the first read to showData.
            if (initMode == 1) {
                rightMenu.setVisibility(View.VISIBLE);
                bntNext.setVisibility(View.GONE);
                rightMenu.setText(R.string.local_save);
                readDeviceData();
            } else {
                rightMenu.setText("");
                rightMenu.setVisibility(View.GONE);
                bntNext.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Called by the host initialization activity. Storing that activity is what later lets back
     * call changePage(2) and lets complete() navigate.
     */
    public void showData(BleStoreInitActivity bleStoreInitActivity) {
        AppLog.d(TAG, "showData:");
        try {
            this.bleStoreInitActivity = bleStoreInitActivity;
            readDeviceData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Built lazily, only once. Index 0 and 1 line up with position and with the value suffix that
     * onBind3Click writes.
     */
    private List<String> getStringList() {
        if (stringList == null) {
            stringList = new ArrayList<>();
            stringList.add(getString(R.string.local_none));
            stringList.add(getString(R.string.local_meter));
        }
        return stringList;
    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once; during the new read, showProgress shows progress
        // instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click() {
        // Standalone mode closes the screen. In the initialization flow, back goes to page 2 of
        // the host, or closes the screen if no host was supplied.
        if (initMode == 1) {
            mContext.finish();
        } else {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.changePage(2);
            } else {
                mContext.finish();
            }
        }
    }

    @OnClick(R2.id.rl_device_mode)
    public void onBind2Click() {
        // The pop-up is created once and reused. Its selection is reset to position on every open,
        // so it shows the latest read or choice.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);

        if (!listItemPopView.isShowing()) {
            // The view found in the host only supplies the window for showAtLocation; the pop-up
            // itself is placed at the bottom centre.
            listItemPopView.showAtLocation(mContext.findViewById(R.id.rl_device_mode),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Save and Next share this handler. Position 0 writes "0000" and position 1 writes "0001".
     */
    @OnClick({R2.id.right_menu, R2.id.bnt_next})
    public void onBind3Click() {
        switch (position) {
            case 0:
                setDeviceData("0000");
                break;
            case 1:
                setDeviceData("0001");
                break;
            default:
                ToastUtils.showShort(R.string.local_please_choose);
                break;
        }
    }

    @Override
    public void onItemClick(int position, String text) {
        AppLog.d("选中：position:" + position + ",内容：" + text);
        setModeData(position, text);
    }

    /**
     * 查询设备是否使用电表
     */
    private void readDeviceData() {
        showProgress();
        // The tag is set before the write so that the reply is matched to this read.
        nowMode = "STORE_Meter_enable_KEY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010336300001"));
    }

    /**
     * 设置设备是否使用电表
     *
     * @param type 0:无  1：电表
     */
    private void setDeviceData(String type) {
        showProgress();
        nowMode = "STORE_WHITE_Meter_enable_KEY";
        // The chosen four-character value is appended to the fixed prefix, then passed through
        // BleUtils.sendData. For example, "0001" gives "011036300001020001".
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103630000102" + type));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent notifyDataEvent) {
        try {
            // The tag is cleared first, so a later notification with no new request matches
            // neither branch.
            if (nowMode.equals("STORE_Meter_enable_KEY")) {
                nowMode = "";
                hideProgress();

                // Takes characters 6 to 9 of the reply, converts them with BleUtils.unit16TO10_int
                // and parses the result as an int.
                int type = Integer.parseInt(BleUtils.unit16TO10_int(notifyDataEvent.getData().substring(6, 10)));
                // Any value other than 0 or 1 falls back to 0, which keeps the list lookup below
                // in range. For example, 5 becomes 0, the "none" entry.
                if (type > 1 || type < 0) {
                    type = 0;
                }
                setModeData(type, getStringList().get(type));
            } else if (nowMode.equals("STORE_WHITE_Meter_enable_KEY")) {
                nowMode = "";
                hideProgress();
                // A write reply counts as success only if it begins with "0110". Only standalone
                // mode shows a success toast.
                if (notifyDataEvent.getData().startsWith("0110")) {
                    if (initMode == 1) {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                    complete();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
        } catch (Exception ex) {
            // Any failure while parsing still clears the pending tag and hides progress, so the
            // screen is not left waiting.
            nowMode = "";
            hideProgress();
            AppLog.d(ex.toString());
        }
    }

    /**
     * Single place where the selection changes: it stores position, shows the option text and
     * makes llSysImage visible only for the meter option.
     */
    private void setModeData(int position, String text) {
        this.position = position;
        tvCheckDevice.setText(text);
        switch (position) {
            case 0:
                llSysImage.setVisibility(View.GONE);
                break;
            case 1:
                llSysImage.setVisibility(View.VISIBLE);
                break;
            default:
                llSysImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens BleBasicInfoActivity and closes the host only when showData supplied the
     * initialization activity. Otherwise a successful save leaves the screen as it is.
     */
    private void complete() {
        if (bleStoreInitActivity != null) {
            BleBasicInfoActivity.launch(mContext);
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
