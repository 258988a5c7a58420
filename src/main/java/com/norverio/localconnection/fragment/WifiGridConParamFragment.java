/*
 * Reads and writes a device's grid country, safety standard and time over the Wi-Fi link. Opening
 * the screen registers with EventBus and sends a time read. The reply to that read triggers a
 * safety read, and the safety reply fills countryCode, safeTypeCode and the labels through
 * setSafeType. The user picks a country and standard pair from a list chosen by device type;
 * saving sends both codes with the shown time through WifiDataController, and the write
 * confirmation opens a dialog that ends the activity. Replies arrive only through
 * onWifiNotifyDataEvent, so the request methods and that handler share state through the code
 * fields and gridDataBean.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.ActivityManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.SafeTypeBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.R5DataBean.GridDataBean;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridConParamFragment extends BaseFragment {
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bnt_complete)
    Button bntComplete;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Country and safety-standard codes currently in effect on screen. Both start at 0, and
     * setSafeTypeData treats 0 for both as nothing chosen and blocks the write.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;
    /**
     * Created by the first UDP_GRID_TIME reply and reused afterwards. The UDP_GRID_SAFETY branch
     * reads it, so that reply depends on a time reply having arrived first.
     */
    private GridDataBean gridDataBean;
    /**
     * Backing list for the picker. getSafeTypeDataList clears and refills it on each call, so its
     * contents follow the device type at the time of the last call.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_grid_conparam_lib;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the replies to readData reach this
        // fragment only while it is registered.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        tvTitle.setText(R.string.remote_control_grid_parameters);
        // Reading starts at once. The progress shown by readData stays until the safety reply or a
        // timeout hides it.
        readData();
    }

    /**
     * 获取数据
     */
    private void readData() {
        // Only the time is requested here. The safety read is sent from the event handler once the
        // time reply arrives, so the two reads always run in that order.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_TIME", "010301370004");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and readData's progress indicator takes
                // its place during the reload.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        // Same save path as the complete button below.
        setSafeTypeData();
    }
    @OnClick(2131427362)
    public void onBind3Click(View view) {
        // Replaces the shown time with the value from CommonUtils.getCurrentTimeNoMin. writeData
        // later parses this text, so it must keep the date, space, time shape.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R.id.bnt_complete)
    public void onBind4Click(View view) {
        setSafeTypeData();
    }


    @OnClick(R.id.tv_country)
    public void onBind5Click(View view) {
        // The country and standard views, and the other ids bound to this method, all open the
        // same picker, which sets both codes at once.
        showPicker();
    }


    @OnClick(2131427583)
    public void onBind6Click(View view) {
        showPicker();
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind7Click(View view) {
        showPicker();
    }

    @OnClick(2131427584)
    public void onBind8Click(View view) {
        showPicker();
    }


    /**
     * 选择区域
     */
    public void showPicker() {
        // Rebuilds the list for the current device type. A null or empty result means no standard
        // is offered, and the picker is not shown.
        List<SafeTypeBean> safeTypeDataList = getSafeTypeDataList();
        if (safeTypeDataList == null || safeTypeDataList.isEmpty()) {
            ToastUtils.showShort(R.string.safety_parameters_not_currently_supported);
            return;
        }
        // Starts the picker on the entry that matches both current codes, or at 0 when none
        // matches. The loop does not stop early, so the last match wins: matches at 2 and 5 give
        // 5.
        int index = 0;
        for (int i = 0; i < safeTypeDataList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeDataList.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(safeTypeDataList.get(i).getCountryCode())) {
                index = i;
            }
        }
        // safeTypeData is the same list getSafeTypeDataList just returned, so index points into
        // it.
        ViewUtils.showSinglePicker2(mContext, safeTypeData, index, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
            @Override
            public void onItemPicked(int index2, SafeTypeBean item) {
                if (CommonUtils.isChineseEnv()) {
                    tvCountry.setText(item.getCountryZh());
                } else {
                    tvCountry.setText(item.getCountryEn());
                }
                tvStandardCode.setText(item.getSafeTypeName());
                // Picked codes are only stored as ints here; nothing reaches the device until the
                // user saves.
                safeTypeCode = Integer.valueOf((item.getSafeCode()));
                countryCode = Integer.valueOf(item.getCountryCode());

            }
        }).show();
    }

    /**
     * 确定提交
     */
    private void setSafeTypeData() {
        // Blocks only when both codes are 0. A pair where just one code is 0 still goes on to
        // writeData.
        if (countryCode == 0 && safeTypeCode == 0) {
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }
        writeData();
    }

    /**
     * 发送设置
     */
    private void writeData() {
        // Progress stays up until setComplete hides it after the write reply, or until a timeout
        // does. The early return below hides it itself.
        showProgress();
        //国家和电网标准
        String type = BleUtils.tenTo16Two(String.valueOf(countryCode)) + BleUtils.tenTo16Two(String.valueOf(safeTypeCode));
        // The shown time must be a date and a time separated by a space; if the time part is
        // missing, nothing is written. The date needs three '-' parts and the time at least two
        // ':' parts, otherwise the array access throws. Nothing in this method catches that.
        String timer = tvTime.getText().toString().trim();
        String[] split = timer.split(" ");
        if (split.length < 2) {
            hideProgress();
            ToastUtils.showShort(R.string.my_home_total_power_error);
            return;
        }
        // For text shaped "yyyy-MM-dd HH:mm", dayTimer gets the three date parts and secordTimer
        // gets the hour and the minute. Only the first two time parts are used, so any seconds in
        // the text are ignored.
        String[] dayTimer = split[0].split("\\-");
        String[] secordTimer = split[1].split(":");
        String year = BleUtils.tenTo16Add0AddRatio(dayTimer[0], 0);
        String month = BleUtils.tenTo16Two(dayTimer[1]);
        String day = BleUtils.tenTo16Two(dayTimer[2]);
        String hours = BleUtils.tenTo16Two(secordTimer[0]);
        String minutes = BleUtils.tenTo16Two(secordTimer[1]);
        // Seconds are always sent as this fixed field, whatever the shown time says.
        String seconds = "0000";
        // The payload order is year, month, day, hours, minutes, seconds, each converted by
        // BleUtils. Only the year uses tenTo16Add0AddRatio; the rest use tenTo16Two.
        timer = year + month + day + hours + minutes + seconds;
        // The country and standard pair and the time go to the controller in one call.
        WifiDataController.getInstance().setGridSafetyType(type, timer);
    }

    /**
     * 按设备类型获取安规列表
     */
    private List<SafeTypeBean> getSafeTypeDataList() {
        // Cleared before it is handed to BleUtils, so entries from an earlier call are not kept.
        safeTypeData.clear();
        // A result of 1 selects the single-phase list and 2 the three-phase list. Any other value
        // falls back to the single-phase list.
        int type = BleUtils.judgeDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        if (type == 1) {//单相
            safeTypeData = BleUtils.getSingleSafeTypeList(safeTypeData);
            return safeTypeData;
        } else if (type == 2) {
            safeTypeData = BleUtils.getThreeSafeTypeList(safeTypeData);
            return safeTypeData;
        } else {
            safeTypeData = BleUtils.getSingleSafeTypeList(safeTypeData);
            return safeTypeData;
        }
    }

    /**
     * 根据当前的国家和安规代码显示对应的名称
     */
    private void setSafeType() {
        // Runs after the safety reply and only updates the labels. If no entry matches both codes,
        // the labels keep their previous text.
        List<SafeTypeBean> safeTypeDataList = getSafeTypeDataList();
        if (safeTypeDataList == null || safeTypeDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < safeTypeDataList.size(); i++) {
            if (String.valueOf(safeTypeCode).equals(safeTypeDataList.get(i).getSafeCode())
                    && String.valueOf(countryCode).equals(safeTypeDataList.get(i).getCountryCode())) {
                if (CommonUtils.isChineseEnv()) {
                    tvCountry.setText(safeTypeDataList.get(i).getCountryZh());
                } else {
                    tvCountry.setText(safeTypeDataList.get(i).getCountryEn());
                }
                tvStandardCode.setText(safeTypeDataList.get(i).getSafeTypeName());
            }
        }
    }

    /**
     * Runs on the main thread, so views can be updated directly. The branch is chosen by the
     * event's data type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(final WifiNotifyDataEvent event) {
        // Any exception thrown in a branch, such as a failed parse, is only logged and goes no
        // further.
        try {
            if (event.getDataType().equals("UDP_GRID_TIME")) {
                //电网显示的时间
                if (gridDataBean == null) {
                    gridDataBean = new GridDataBean(event.getData());
                } else {
                    gridDataBean.setTime(event.getData());
                }
                tvTime.setText(gridDataBean.getTime());
                // Chains the safety read once the time is stored, which keeps the progress
                // indicator up until this second reply.
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                //读取安规并刷新界面
                hideProgress();
                gridDataBean.setSafeTypeData(event.getData());
                tvTime.setText(gridDataBean.getTime());
                // Codes read from the device replace any choice that was picked but not saved.
                countryCode = gridDataBean.getCountryCode();
                safeTypeCode = gridDataBean.getSafeTypeCode();
                setSafeType();
            } else if (event.getDataType().equals("UDP_SET_GRID_TIME")) {
                //写入时间，不需要提示

            } else if (event.getDataType().equals("UDP_SET_GRID_SAFETY")) {
                //写入安规，提示
                //安规参数修改弹框
                setComplete();

            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress. No message is shown, and the fields keep
                // their last values.
                hideProgress();

            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }

    }

    private void setComplete() {
        hideProgress();
        // checkDecieType, not judgeDecieType as above, picks the dialog. A value of 3 gives a
        // countdown dialog that cannot be dismissed and finishes the activity when it completes.
        // Any other value asks whether to restart now.
        int type = BleUtils.checkDecieType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        if (type == 3) {
            // Built on the current activity from ActivityManager rather than on mContext.
            CountdownAlertDialog alertDialog2 = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                    .setCancelable(false).setCanceledOnTouchOutside(false);
            alertDialog2.setFinshedComfirmListner(new CountdownAlertDialog.OnFinshedComfirmListner() {
                @Override
                public void finshedComfirm() {
                    mContext.finish();

                }
            });
            alertDialog2.show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.device_maintenance_restart)
                    .setMsg(R.string.inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //立即重启
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            // The screen closes right after the restart request is sent, without
                            // waiting for a reply.
                            ToastUtils.showShort(R.string.wifi_device_restart);
                            mContext.finish();
                        }
                    })
                    .setNegativeButton(R.string.later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //稍后再说
                            mContext.finish();
                        }
                    })
                    .show();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the register in initView. Opening the
        // screen again registers afresh.
        EventBus.getDefault().unregister(this);
    }
}
