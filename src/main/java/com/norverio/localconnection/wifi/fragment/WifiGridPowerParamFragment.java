/*
 * Reads the device's grid parameters over the Wi-Fi link and lets the user edit two overvoltage
 * settings, the drop start voltage and the load recovery point, then writes them back. readData
 * sends the first query, and onWifiNotifyDataEvent stores each reply in the shared WifiGridBean
 * singleton and sends the next one. A PV mode query is added only for some device types. Saving
 * runs dataCheck, encodes both values with BleUtils.tenTo16Add0AddRatio and sends a single write,
 * whose reply shows the restart prompt. Edited fields turn red, and values just read or written
 * are reset to gray.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridPowerParamFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.view_grid_parameter)
    LinearLayout viewGridParameter;
    @BindView(2233)
    EditText dropStartInput;
    @BindView(2954)
    TextView dropStartLabel;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R2.id.textView12)
    TextView textView12;
    @BindView(2234)
    EditText recoveryPointInput;
    @BindView(2955)
    TextView recoveryPointLabel;
    @BindView(R2.id.tv_title)
    TextView tvTitle;


    private String dropStartValue;//过压漂移起点电压
    private String recoveryPointValue;//过压漂移负荷恢复点

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before readData so the first reply is received.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_grid_parameter);


        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        readData();

    }

    @Override
    public void setListener() {

        exportRefresh.setOnRefreshListener(() -> {
            // Stops the swipe spinner immediately; readData shows its own progress instead.
            exportRefresh.setRefreshing(false);
            readData();
        });
        editColorListners();
    }

    /**
     * 设置输入框的值变动监听,颜色变动
     */
    private void editColorListners() {
        setEditChangeData(dropStartInput);
        setEditChangeData(recoveryPointInput);

    }

    /**
     * Any text change, including setText from setData, turns the field red. setDataGray therefore
     * runs after setData so that loaded values appear gray.
     */
    private void setEditChangeData(EditText v) {
        v.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                v.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        saveChangeData();
    }

    /**
     * @Description: 确定和保存修改的数据
     */
    private void saveChangeData() {
        if (!dataCheck()) {
            return;
        }

        showProgress();
        StringBuilder builder = new StringBuilder();
        // Each value is encoded by tenTo16Add0AddRatio with ratio 1. The two results are joined,
        // start voltage first and then recovery point, to form the payload of the write command.
        builder.append(BleUtils.tenTo16Add0AddRatio(dropStartValue, 1)).append(BleUtils.tenTo16Add0AddRatio(recoveryPointValue, 1));
        // The reply arrives as UDP_WRITE_EXPERT_GRID_PARAM in onWifiNotifyDataEvent, which closes
        // progress.
        WifiDataController.getInstance().sendWifiInstructions("UDP_WRITE_EXPERT_GRID_PARAM", "01101035000204", builder.toString());

    }

    /**
     * @Description: 数据合法性检测
     */
    private boolean dataCheck() {
        try {
            dropStartValue = dropStartInput.getText().toString().trim();
            recoveryPointValue = recoveryPointInput.getText().toString().trim();
            // Both values must lie within 200 to 280 inclusive. An empty or non-numeric field
            // makes parseDouble throw, which lands in the catch with the input-error toast.
            if (!(Double.parseDouble(dropStartValue) >= 200 && Double.parseDouble(dropStartValue) <= 280)) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            if (!(Double.parseDouble(recoveryPointValue) >= 200 && Double.parseDouble(recoveryPointValue) <= 280)) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_load_recovery_point) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The start voltage must exceed the recovery point by at least 0.5. For example, 253
            // and 250 pass, while 250 and 249.8 fail with a difference of 0.2, and equal values
            // also fail.
            if (Double.parseDouble(dropStartValue) - Double.parseDouble(recoveryPointValue) < 0.5) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts) + getString(R.string.local_need_more_than) + getString(R.string.local_overpressure_drop_load_recovery_point) + getString(R.string.local_above));
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
        }
        return false;
    }

    private void readData() {
        showProgress();
        // Starts the read chain; later queries are sent from onWifiNotifyDataEvent as replies
        // arrive.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent e) {
        try {
            if (e.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                WifiGridBean.getInstance().setWifiGridParam_Part1(e.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (e.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                // Part 2 completes the bean, so the fields are filled and then grayed here.
                WifiGridBean.getInstance().setWifiGridParam_Part2(e.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
                String deviceType = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
                int checkDevicePhase = BleUtils.checkDevicePhase(deviceType);
                // PV mode is read only when checkDevicePhase returns 2 or getDeviceType returns 3.
                // For other devices the chain ends here and progress is closed.
                if (checkDevicePhase == 2 || BleUtils.getDeviceType(deviceType) == 3) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                }
            } else if (e.getDataType().equals("UDP_GRID_PVMODE")) {
                // Stores the PV mode and refreshes the fields from the bean.
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(e.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (e.getDataType().equals("UDP_WRITE_EXPERT_GRID_PARAM")) {
                // Write acknowledged: fields are reset to gray and the restart prompt follows.
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                setDataGray();
                setComplete();
            } else if (e.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception exception) {
            // A failure while handling a reply also closes progress and tells the user the data
            // was invalid, so the spinner does not stay open.
            AppLog.d(exception.toString());
            hideProgress();
            ToastUtils.showShort(R.string.local_input_data_error);
        }
    }

    private void setComplete() {
        int deviceType = BleUtils.getDeviceType(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        // Type 3 gets a countdown dialog that cannot be cancelled. Other devices can send the
        // restart command now or choose later, which does nothing.
        if (deviceType == 3) {
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    private void setDataGray() {
        reStartGray(dropStartInput, recoveryPointInput);
    }

    /**
     * Resets each given field to the gray color used for unmodified values.
     */
    private void reStartGray(EditText... ets) {
        for (EditText et : ets) {
            et.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void setData(WifiGridBean wifiGridBean) {
        // Fills the fields from the bean's two stored coefficients. These setText calls trigger
        // the red-text watchers, which setDataGray then overrides.
        dropStartInput.setText(wifiGridBean.getPowerAdjCoff1());
        recoveryPointInput.setText(wifiGridBean.getPowerAdjCoff2());
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before teardown, then unregisters so later replies are not
        // delivered to this fragment.
        ViewUtils.hiddenKeyBoard(getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
