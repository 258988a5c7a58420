/*
 * Reads and writes the grid country and safety standard and the device clock over BLE, driven by a
 * small state machine in nowMode. readData() sends a read and sets mode 7, and each
 * NotifyDataEvent reply moves the mode on. Mode 7 sends a second read and shows the time, and mode
 * 8 fills in the country and standard from the reply. Saving sends the codes (mode 15), then 3 s
 * later the time (mode 12), then shows a countdown dialog and 2 s later sends one more fixed
 * command. Confirming the dialog returns to BleMainActivity. The standards offered to the user
 * come from a list chosen by the device's phase.
 */
package com.norverio.localconnection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDataBean;
import com.norverio.localconnection.ble.bean.R5DataBean.BleGridDeviceInfoBean;
import com.norverio.localconnection.common.base.BaseActivity;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.SafeTypeBean;
import com.norverio.localconnection.common.event.ExitBleEvent;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电网参数 并网设置
 * R5的电网参数设置
 */
public class BleGridInitActivity extends BaseActivity {

    @BindView(2403)
    ImageView ivAction1;
    @BindView(3024)
    TextView tvAction2;
    @BindView(2132)
    Button bntComplete;

    @BindView(3377)
    TextView tvTime;
    @BindView(2127)
    Button bntAutoTime;
    @BindView(2420)
    ImageView ivDownIcon;
    @BindView(3321)
    TextView tvStandardCode;
    @BindView(2421)
    ImageView ivDownIcon2;

    @BindView(3100)
    TextView tvCountry;
    @BindView(2894)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(2481)
    LinearLayout layoutParent;
    @BindView(3372)
    TextView tvSubTitle;
    @BindView(3385)
    TextView tvTitle;

    /**
     * 0 means idle: no reply is expected, and notifyDataEvent ignores successful replies while it
     * holds.
     */
    private int nowMode;//当前模式
    /**
     * Created from the first time reply and reused on later refreshes, where only its time is
     * updated.
     */
    private BleGridDataBean gridDataBean;

    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Both codes are 0 until a read or a pick sets them; setSafeTypeData treats the pair 0 and 0
     * as nothing chosen.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_grid_parameters_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        bntComplete.setVisibility(View.VISIBLE);

        EventBus.getDefault().register(this);
        readData();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BleGridInitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, and readData shows its own progress instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(2403)
    public void onBind1Click(View view) {
        finish();
    }

    @OnClick(2127)
    public void onBind2Click(View view) {
        // Shows the phone's current time in the field; setTime sends it to the device only after
        // the save sequence starts.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(2132)
    public void onBind3Click(View view) {
        setSafeTypeData();
    }

    @OnClick(2420)
    public void onBind4Click(View view) {
        showPicker();
    }

    @OnClick(3321)
    public void onBind5Click(View view) {
        showPicker();
    }

    @OnClick(2421)
    public void onBind6Click(View view) {
        showPicker();
    }

    @OnClick(3100)
    public void onBind7Click(View view) {
        showPicker();
    }

    private void setSafeTypeData() {
        // Only the case where both codes are zero is rejected; one zero code with the other set
        // still goes through.
        if (countryCode == 0 && safeTypeCode == 0) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }

        // The text needs a date part and a time part separated by a space, because setTime reads
        // nowTime[1].
        if (tvTime.getText().toString().trim().split(" ").length < 2) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }

        writeData();
        //发送时间设置
    }

    private void writeData() {
        showProgress();
        // Mode 15 makes the next reply start the delayed time write instead of being read as data.
        nowMode = 15;

        // Each code is passed through BleUtils.tenTo16Two, and the two results are joined after
        // the fixed prefix, country first.
        String type = BleUtils.tenTo16Two(String.valueOf(countryCode)) + BleUtils.tenTo16Two(String.valueOf(safeTypeCode));
        String msg = "01101008000102" + type;
        BleManager.getInstance().writeBleData(BleUtils.sendData(msg));
    }

    public void showPicker() {
        List<SafeTypeBean> dataList = getSafeTypeDataList();

        // A null list means checkDevicePhase returned neither 1 nor 2.
        if (dataList == null || dataList.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }

        //更新当前 节点
        int selectIndex = 0;
        // There is no break, so if several entries match, the last one wins; with no match,
        // selectIndex stays 0, the first entry.
        for (int i = 0; i < dataList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(dataList.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(dataList.get(i).getCountryCode())) {
                selectIndex = i;
            }
        }

        // safeTypeData is the same list that getSafeTypeDataList just returned, since that method
        // assigns its result to the field.
        ViewUtils.showSafeTypePicker(this, safeTypeData, selectIndex, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
            @Override
            public void onItemPicked(int index, SafeTypeBean item) {
                tvCountry.setText(item.getCountry());
                tvStandardCode.setText(item.getSafeTypeName());

                // parseInt throws NumberFormatException if the bean's codes are not decimal
                // integers.
                safeTypeCode = Integer.parseInt(item.getSafeCode());
                countryCode = Integer.parseInt(item.getCountryCode());
            }
        }).show();
    }

    private List<SafeTypeBean> getSafeTypeDataList() {
        // The field is cleared first, then handed to the BleUtils list builder, whose result
        // replaces the field.
        safeTypeData.clear();

        BleGridDeviceInfoBean bleGridDeviceInfoBean = BleDataManager.getInstance().getGridDeviceBean();
        // Phase 1 gives the single-phase list and phase 2 the three-phase list; any other phase
        // returns null.
        int checkePhase = BleUtils.checkDevicePhase(bleGridDeviceInfoBean.getDeviceType());
        if (checkePhase == 1) {
            return safeTypeData = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        } else if (checkePhase == 2) {
            return safeTypeData = BleUtils.getThreeSafeTypeList(mContext, safeTypeData);
        }
        return null;
    }

    private void readData() {
        showProgress();
        nowMode = 7;
        String msg = "010301370004";//先读取时间
        BleManager.getInstance().writeBleData(BleUtils.sendData(msg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // A reply is processed only when it is present and not flagged as an exception. An
        // error-code reply just hides the progress and leaves nowMode as it was.
        if (event != null && event.getData() != null && !event.isException()) {
            AppLog.e("是否错误码1：" + BleUtils.isErrorCode(event.getData()));
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }

            // The second read is sent before the first reply is parsed, so the next event arrives
            // in mode 8.
            if (nowMode == 7) {
                nowMode = 8;
                String msg = "010310080001";//安規國家码
                BleManager.getInstance().writeBleData(BleUtils.sendData(msg));

                if (gridDataBean == null) {
                    gridDataBean = new BleGridDataBean(event.getData());
                } else {
                    gridDataBean.setTime(event.getData());
                }

                tvTime.setText(gridDataBean.getTime());
            } else if (nowMode == 8) {
                nowMode = 0;
                hideProgress();
                //刷新结束
                swipeRefreshLayout.setRefreshing(false);

                // gridDataBean is never null here, because mode 8 is only entered from the mode 7
                // branch that creates it.
                gridDataBean.setSafeTypeData(mContext, event.getData());

                tvTime.setText(gridDataBean.getTime()); //读取的设备时间
                countryCode = gridDataBean.getCountryCode();
                safeTypeCode = gridDataBean.getSafeTypeCode();
                setSafeType();
            } else if (nowMode == 15) {
                // Set before the delay so that the reply to the time write is handled by the mode
                // 12 branch; setTime sets the same value again.
                nowMode = 12;

                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //发送时间
                        setTime();
                    }
                }, 3000);
            } else if (nowMode == 12) {
                nowMode = 0;
                hideProgress();

                // The dialog is built not cancelable and not closable by an outside touch; leaving
                // the screen is wired to its confirm callback.
                CountdownAlertDialog dialog = new CountdownAlertDialog(this)
                        .builder().setCancelable(false).setCanceledOnTouchOutside(false);
                dialog.setFinishedConfirmListener(new CountdownAlertDialog.OnFinishedConfirmListener() {
                    @Override
                    public void finishedConfirm() {
                        BleMainActivity.launch(BleGridInitActivity.this);
                        finish();
                    }
                });
                dialog.show();

                // Sent 2 s after the dialog appears, while nowMode is already 0, so a normal reply
                // to it is ignored.
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重启指令
                        BleManager.getInstance().writeBleData(BleUtils.sendData("0110801A0001020000"));
                    }
                }, 2000);

            }
        } else if (event != null && event.isTimeout()) {
            ToastUtils.showShort(R.string.local_data_error);
            hideProgress();
        } else {
            hideProgress();
        }
    }

    //设置安规
    private void setSafeType() {
        // Shows the names for the current code pair; when nothing matches, the labels keep their
        // previous text.
        List<SafeTypeBean> dataList = getSafeTypeDataList();

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        //更新当前 节点
        for (int i = 0; i < dataList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(dataList.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(dataList.get(i).getCountryCode())) {
                tvCountry.setText(dataList.get(i).getCountry());
                tvStandardCode.setText(dataList.get(i).getSafeTypeName());
            }
        }
    }

    private void setTime() {
        nowMode = 12;
        String uiTime = tvTime.getText().toString().trim();
        // Expects "date time", with '-' between the date fields and ':' between hour and minute.
        // The year goes through tenTo16Add0AddRatio, the month, day, hour and minute through
        // tenTo16Two, and a fixed suffix is appended.
        String nowTime[] = uiTime.split(" ");
        String date[] = nowTime[0].split("\\-");
        String time[] = nowTime[1].split("\\:");

        String safeType = BleUtils.tenTo16Add0AddRatio(date[0], 0)//年
                + BleUtils.tenTo16Two(date[1])//月
                + BleUtils.tenTo16Two(date[2])//日
                + BleUtils.tenTo16Two(time[0])//时
                + BleUtils.tenTo16Two(time[1])//分
                + "0000";

        String msg = "01108020000408" + safeType;
        BleManager.getInstance().writeBleData(BleUtils.sendData(msg));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent exitBleEvent) {
        int mode = exitBleEvent.getMode();
        if (mode == 2) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first press, not on key repeats. It finishes the screen and tears down
        // the BLE link; if no device was picked, getBleDeviceInfo() is null, and the exception is
        // caught so the press still counts as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            try {
                BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
                BleManager.getInstance().disconnectAllDevice();
                BleDataManager.getInstance().logout();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
