/*
 * Reads a device's grid time and safety standard through WifiDataController, lets the user pick a
 * new country and standard, and writes both back. Reading is a two-step chain: readData asks for
 * the time; the time reply stores it in gridDataBean and then asks for the safety setting; that
 * second reply fills countryCode, safeTypeCode and the labels. Replies arrive as
 * WifiNotifyDataEvent over EventBus, which the fragment joins in initView and leaves in onDestroy.
 * Saving encodes the codes and the time text as hex and sends them. The set-safety reply then
 * opens a dialog that closes the screen, in one case after an optional restart command.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDataBean;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridInitFragment extends BaseFragment {
    /**
     * These fields are filled by the generated Butter Knife binding, which assigns them directly,
     * so they cannot be private.
     */
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R.id.bnt_complete)
    Button bntComplete;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Both stay 0 until a device read or a picker choice sets them, and setSafeTypeData treats 0
     * for both as nothing chosen. They are compared as strings against the bean codes.
     */
    private int countryCode = 0;
    private int safeTypeCode = 0;
    /**
     * This list is rebuilt by each getSafeTypeDataList call and is the same list object that is
     * handed to the picker.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Created by the first time reply and reused after that, so later replies update it instead of
     * replacing it.
     */
    private BleGridDataBean gridDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_grid_conparam_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration happens before readData so that the replies it triggers reach this
        // fragment. onDestroy unregisters.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        readData();
    }

    private void readData() {
        // The progress indicator stays up until the safety reply or a timeout event hides it.
        showProgress();
        // The tag travels back on the reply event and is the value onWifiNotifyDataEvent matches
        // on.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_TIME", "010301370004");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, and the reload is shown by readData's
                // progress indicator instead.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // This finishes the whole host activity, not just the fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        // The save action in the title bar and the complete button both go through the same check
        // in setSafeTypeData.
        setSafeTypeData();
    }

    @OnClick(2127)
    public void onBind3Click(View view) {
        // Puts the text from CommonUtils.getCurrentTimeNoMin into tvTime, which writeData later
        // parses.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R.id.bnt_complete)
    public void onBind4Click(View view) {
        setSafeTypeData();
    }

    @OnClick(R.id.tv_country)
    public void onBind5Click(View view) {
        // All four picker handlers open the same picker.
        showPicker();
    }

    @OnClick(2420)
    public void onBind6Click(View view) {
        showPicker();
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind7Click(View view) {
        showPicker();
    }

    @OnClick(2421)
    public void onBind8Click(View view) {
        showPicker();
    }

    public void showPicker() {
        // The list is rebuilt for the device's phase each time the picker opens.
        List<SafeTypeBean> dataList = getSafeTypeDataList();
        if (dataList != null && !dataList.isEmpty()) {
            // Ends up at the last entry whose codes both match, or stays at 0 when none match. So
            // before any read, with both codes at 0, the picker starts at the first entry unless
            // some entry has the codes "0" and "0".
            int currentPosition = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (String.valueOf(safeTypeCode).equals(dataList.get(i).getSafeCode()) && String.valueOf(countryCode).equals(dataList.get(i).getCountryCode())) {
                    currentPosition = i;
                }
            }
            ViewUtils.showSafeTypePicker(mContext, safeTypeData, currentPosition, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
                @Override
                public void onItemPicked(int index, SafeTypeBean item) {
                    tvCountry.setText(item.getCountry());
                    tvStandardCode.setText(item.getSafeTypeName());
                    // The labels and both codes change together, but nothing is sent to the device
                    // until the user saves.
                    safeTypeCode = Integer.parseInt(item.getSafeCode());
                    countryCode = Integer.parseInt(item.getCountryCode());
                }
            }).show();
        } else {
            // Shown when the phase's list comes back empty.
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
        }
    }

    private void setSafeTypeData() {
        // The check refuses only when both codes are zero. With country 0 and safety type 5, for
        // example, the write still goes ahead.
        if (countryCode == 0 && safeTypeCode == 0) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        } else {
            writeData();
        }
    }

    /**
     * Expects the time text as "year-month-day hour:minute". A text without a space is refused
     * and nothing is written. Each field is converted by a BleUtils helper, with the year using a different
     * helper from the rest. Anything after the minutes is ignored, and "0000" is always appended.
     */
    private void writeData() {
        showProgress();
        // The country code comes first and the safety type second, each converted by tenTo16Two.
        // setGridSafetyType receives them in this order.
        String safeString = BleUtils.tenTo16Two(String.valueOf(countryCode)) + BleUtils.tenTo16Two(String.valueOf(safeTypeCode));
        String time = tvTime.getText().toString().trim();
        if (!time.contains(" ")) {
            // Progress was shown above, so this early return must hide it again.
            hideProgress();
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        String timeData = time.split(" ")[0];
        String dataTimeString = time.split(" ")[1];
        String[] dataArray = timeData.split("\\-");
        String[] timeArray = dataTimeString.split(":");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(BleUtils.tenTo16Add0AddRatio(dataArray[0], 0));
        stringBuilder.append(BleUtils.tenTo16Two(dataArray[1]));
        stringBuilder.append(BleUtils.tenTo16Two(dataArray[2]));
        stringBuilder.append(BleUtils.tenTo16Two(timeArray[0]));
        stringBuilder.append(BleUtils.tenTo16Two(timeArray[1]));
        stringBuilder.append("0000");
        String timeString = stringBuilder.toString();
        // Sends the safety string and the time string in one call. Its UDP_SET_GRID_SAFETY reply
        // is what finishes the save.
        WifiDataController.getInstance().setGridSafetyType(safeString, timeString);
    }

    private List<SafeTypeBean> getSafeTypeDataList() {
        // Clearing first keeps repeated picker openings from piling up entries.
        safeTypeData.clear();
        int currentType = BleUtils.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        // Phase 1 loads the single-phase list and 2 the three-phase list. Any other value falls
        // back to the single-phase list.
        if (currentType == 1) {
            safeTypeData = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        } else if (currentType == 2) {
            safeTypeData = BleUtils.getThreeSafeTypeList(mContext, safeTypeData);
        } else {
            safeTypeData = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        }
        return safeTypeData;
    }

    private void setSafeType() {
        List<SafeTypeBean> dataList = getSafeTypeDataList();
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                // The labels are written for every match, so with duplicates the last one wins.
                // With no match the labels keep their old text.
                if (String.valueOf(safeTypeCode).equals(dataList.get(i).getSafeCode()) && String.valueOf(countryCode).equals(dataList.get(i).getCountryCode())) {
                    tvCountry.setText(dataList.get(i).getCountry());
                    tvStandardCode.setText(dataList.get(i).getSafeTypeName());
                }
            }
        }
    }

    /**
     * Events are delivered on the main thread, so the handler can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_TIME")) {
                // A refresh only replaces the time, which keeps any safety data already parsed
                // into the bean.
                if (gridDataBean == null) {
                    gridDataBean = new BleGridDataBean(event.getData());
                } else {
                    gridDataBean.setTime(event.getData());
                }
                tvTime.setText(gridDataBean.getTime());

                // The safety request is sent only after a time reply has been handled, so in this
                // chain gridDataBean already exists when the safety reply arrives.
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
            } else if (event.getDataType().equals("UDP_GRID_SAFETY")) {
                hideProgress();
                // The bean parses the safety reply. The time label is then refreshed from the
                // bean, the codes are copied out, and setSafeType maps them to labels.
                gridDataBean.setSafeTypeData(mContext, event.getData());
                tvTime.setText(gridDataBean.getTime());
                countryCode = gridDataBean.getCountryCode();
                safeTypeCode = gridDataBean.getSafeTypeCode();
                setSafeType();
            } else if (event.getDataType().equals("UDP_SET_GRID_TIME")) {
                // Nothing to do once the grid time has been written
            } else if (event.getDataType().equals("UDP_SET_GRID_SAFETY")) {
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides progress and does not retry.
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception raised while handling a reply is logged and goes no further.
            AppLog.d(e.toString());
        }
    }

    private void setComplete() {
        hideProgress();
        int deviceType = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        // Device type 3 gets a countdown dialog on the current activity from ActivityManager. It
        // cannot be cancelled and closes the screen when its countdown is confirmed. Every other
        // type is offered a restart instead.
        if (deviceType == 3) {
            CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false);
            countdownAlertDialog.setFinishedConfirmListener(new CountdownAlertDialog.OnFinishedConfirmListener() {
                @Override
                public void finishedConfirm() {
                    mContext.finish();
                }
            });
            countdownAlertDialog.show();
        } else {
            new GoodAlertDialog(mContext).builder().setAutoDissmiss(true).setCanceledOnTouchOutside(false).setTitle(R.string.local_device_maintenance_restart).setMsg(R.string.local_inverter_restart_takes_effect).setMsgColor(R.color.color_red_text).setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The restart command is sent without waiting for a reply, and the screen
                    // finishes right away.
                    WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                    ToastUtils.showShort(R.string.local_wifi_device_restart);
                    mContext.finish();
                }
            }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.finish();
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
