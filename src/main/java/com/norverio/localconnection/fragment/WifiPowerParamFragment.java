/*
 * Shows and edits two grid parameters of a device reached over WiFi. Reading is a chain of
 * requests sent through WifiDataController: each reply comes back as a WifiNotifyDataEvent on the
 * main thread, is stored in the shared WifiGridBean singleton, and triggers the next request or
 * the display of the values in the two edit fields. Saving first validates both fields, then sends
 * one encoded write command; its acknowledgement resets the field colours and opens a restart or
 * countdown dialog. The fragment is registered with EventBus in initView and unregistered in
 * onDestroy, so replies arriving outside that window are not handled here.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiGridBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.CountdownAlertDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiPowerParamFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R.id.et_1_1)
    EditText et11;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.et_1_2)
    EditText et12;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.view_grid_parameter)
    LinearLayout viewGridParameter;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;

    /**
     * Trimmed texts captured by dataCheck and read by saveChangeData; they only hold checked
     * values after dataCheck has returned true.
     */
    private String s11;
    private String s12;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_power_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration must come before readData below, or the reply to the first read could
        // arrive with no subscriber.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.grid_parameter);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);

        readData();
    }

    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the wait for the reply is shown through
            // showProgress inside readData instead.
            exportRefresh.setRefreshing(false);
            readData();
        });
        editColorListners();
    }

    /**
     * Marks edited input fields in red.
     */
    private void editColorListners() {
        setEditChangeData(et11);
        setEditChangeData(et12);
    }

    private void setEditChangeData(final EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText calls made by setData, so loaded values
                // also turn red until setDataGray runs.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    private void saveChangeData() {
        // dataCheck also fills s11 and s12, which the next lines encode.
        if (!dataCheck()) {
            return;
        }
        showProgress();
        // Each value is encoded by BleUtils.tenTo16Add0AddRatio with ratio 1, and the two results
        // are joined in field order, s11 first.
        String val = BleUtils.tenTo16Add0AddRatio(s11, 1) + BleUtils.tenTo16Add0AddRatio(s12, 1);
        // Progress stays visible until the UDP_WRITE_EXPERT_GRID_PARAM or TIME_OUT event reaches
        // onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_WRITE_EXPERT_GRID_PARAM", "01101035000204", val);
    }

    private boolean dataCheck() {
        try {
            s11 = et11.getText().toString().trim();
            s12 = et12.getText().toString().trim();
            // Both values must lie between 200 and 280 inclusive: 199.9 is rejected, 280 is
            // accepted.
            if (!(Double.parseDouble(s11) >= 200 && Double.parseDouble(s11) <= 280)) {
                ToastUtils.showShort(getString(R.string.overpressure_drop_starts) + " " + getString(R.string.out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s12) >= 200 && Double.parseDouble(s12) <= 280)) {
                ToastUtils.showShort(getString(R.string.overpressure_drop_load_recovery_point) + " " + getString(R.string.out_of_range));
                return false;
            }
            // The first value must exceed the second by at least 0.5: 230 and 229.6 differ by 0.4
            // and are rejected, while 230 and 229.5 pass.
            if (Double.parseDouble(s11) - Double.parseDouble(s12) < 0.5) {
                ToastUtils.showShort(getString(R.string.overpressure_drop_starts) + getString(R.string.need_more_than)
                        + getString(R.string.overpressure_drop_load_recovery_point) + getString(R.string.above)
                );
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.input_data_error);
            return false;
        }
        return true;
    }

    private void readData() {
        showProgress();
        // Only the first half of the read; its reply sends the second request, so the two reads
        // run one after the other.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Any event type not matched below is ignored, and the progress state is left as it
            // is.
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                // Progress stays on across the chained request; it is hidden only when the chain
                // ends.
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                // Must follow setData, because the setText calls there fire the red-marking
                // watchers.
                setDataGray();
                String deviceModel = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
                int type = BleUtils.judgeDecieType(deviceModel);
                // The extra PV mode read is sent only when judgeDecieType returns 2 or
                // checkDecieType returns 3; otherwise loading ends here.
                if (type == 2 || BleUtils.checkDecieType(deviceModel) == 3) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                }
            } else if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                // The same two fields are shown again from the bean after the PV mode reply is
                // stored in it.
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (event.getDataType().equals("UDP_WRITE_EXPERT_GRID_PARAM")) {
                hideProgress();
                ToastUtils.showShort(R.string.alarm_set_success);
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // On timeout only the progress is hidden; the fields keep whatever they showed
                // before.
                hideProgress();
            }
        } catch (Exception e) {
            // Any failure while storing or showing a reply ends the progress and shows the input
            // error.
            AppLog.d(e.toString());
            hideProgress();
            ToastUtils.showShort(R.string.input_data_error);
        }
    }

    /**
     * 写入数据成功的操作
     */
    private void setComplete() {
        String deviceModules = WifiDataController.getInstance().getDeviceInfoBean().getDeviceType();
        // A checkDecieType result of 3 selects the countdown dialog; any other value offers a
        // restart.
        int type = BleUtils.checkDecieType(deviceModules);
        if (type == 3) {
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.device_maintenance_restart)
                    .setMsg(R.string.inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // No branch of onWifiNotifyDataEvent handles UDP_INVERTER_RESTART, so
                            // the toast is shown right after sending, without waiting for a reply.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.later_to_say_again, new View.OnClickListener() {
                        // Choosing to restart later sends no command.
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
        }
    }

    private void setDataGray() {
        reStartGray(et11, et12);
    }

    /**
     * Resets each given field to the neutral text colour, clearing the red edit marking.
     */
    private void reStartGray(EditText... texts) {
        for (EditText text : texts) {
            text.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void setData(WifiGridBean data) {
        // Values come from the shared bean, filled by the read replies before this is called.
        et11.setText(data.getPowerAdjCoff1());
        et12.setText(data.getPowerAdjCoff2());
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in initView; later replies are not delivered
        // to this fragment.
        ViewUtils.hiddenKeyBoard(getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
