/*
 * Runs a remote maintenance screen for one device, identified by a serial and a type. From it the
 * user sends on/off, timed-shutdown, restart, clear-energy, clear-fault and factory-reset commands
 * and sees the status of each. On start it reads the serial and type, takes the uid and token from
 * the local user, and asks the presenter for the device's config and the list of shutdown
 * intervals; the answers come back through the view callbacks below. findAssertInfo copies six
 * status strings into fields, and the click handlers read those fields to refuse a new command
 * while one is marked "2". Every command except timed shutdown goes through a shared confirmation
 * dialog, where an action number picks the presenter call.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.localconnection.net.response.InverterConfigBean;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.common.bean.CustomEvent;
import com.norverio.localconnection.common.presenter.view.ImpDeviceOperationView;
import com.norverio.localconnection.net.presenter.NetDeviceMaintainPresenter;
import com.norverio.localconnection.utils.CommonUtils;
import com.pelvenix.operation.widget.ParentLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view interface, so the overridden callbacks below are where request
 * results and failures land after this activity starts them through NetDeviceMaintainPresenter.
 */
public class NetDeviceMaintainActivity extends BaseActivity implements ImpDeviceOperationView {

    @BindView(R2.id.tvSubTitle)
    TextView tvSubTitle;

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivAction1)
    ImageView ivAction1;
    @BindView(R2.id.ivAction2)
    ImageView ivAction2;
    @BindView(R2.id.ivAction3)
    ImageView ivAction3;
    @BindView(R2.id.rightMenu)
    TextView rightMenu;

    @BindView(R2.id.viewTitleBar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.shutdown_swich)
    Switch shutdown_swich;
    @BindView(R2.id.img_close)
    ImageView img_close;
    @BindView(R2.id.img_time_close)
    ImageView img_time_close;
    @BindView(R2.id.img_restart)
    ImageView img_restart;
    @BindView(R2.id.img_clear_power)
    ImageView img_clear_power;
    @BindView(R2.id.img_clear_event)
    ImageView img_clear_event;
    @BindView(R2.id.img_clear_data)
    ImageView img_clear_data;

    @BindView(R2.id.tv_clear_power_done)
    TextView tv_clear_power_done;
    @BindView(R2.id.tv_clear_event_done)
    TextView tv_clear_event_done;
    @BindView(R2.id.tv_clear_data_done)
    TextView tv_clear_data_done;
    @BindView(R2.id.tv_onoff_tips)
    TextView tv_onoff_tips;
    @BindView(R2.id.tv_timer_close_tips)
    TextView tv_timer_close_tips;
    @BindView(R2.id.tv_restart_tips)
    TextView tv_restart_tips;
    @BindView(R2.id.tv_clear_power_tips)
    TextView tv_clear_power_tips;
    @BindView(R2.id.tv_clear_event_tips)
    TextView tv_clear_event_tips;
    @BindView(R2.id.tv_clear_data_tips)
    TextView tv_clear_data_tips;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv3)
    TextView tv3;
    @BindView(R2.id.tv4)
    TextView tv4;
    @BindView(R2.id.tv6)
    TextView tv6;
    @BindView(R2.id.tvTitleExit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_clear_error_info)
    TextView tv_clear_error_info;

    @BindView(R2.id.layout_factory_reset)
    ParentLinearLayout layoutFactoryReset;
    @BindView(R2.id.layout_clear_error_info)
    ParentLinearLayout layoutClearErrorInfo;
    @BindView(R2.id.layout_clear_energy)
    ParentLinearLayout layoutClearEnergy;
    @BindView(R2.id.layout_timed_shutdown)
    ParentLinearLayout layoutTimedShutdown;
    @BindView(R2.id.layout_restart)
    ParentLinearLayout layoutRestart;
    @BindView(R2.id.layout_on_off)
    ParentLinearLayout layout_on_off;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created on first use and then shared by both confirmation dialog methods, so each later
     * dialog reuses the same instance.
     */
    private GoodAlertDialog goodAlertDialog;

    /**
     * Mirrors the switch's checked state. It is refreshed after each status load and in the dialog
     * handlers. The switch's click listener reads it to choose the dialog wording, so it must hold
     * the state from before a tap.
     */
    private boolean shutdown_checked;

    NetDeviceMaintainPresenter deviceMaintainPresenter;

    LocalInfo user;
    /**
     * Set from the local user's uid and token in initViews only when both the user and the serial
     * are present; the confirm handler in showConfirmDialog refuses to send while either is null
     * or empty.
     */
    String passkey;
    String token;

    private String deviceSn;
    /**
     * Per-command status strings from the last config load. They start empty so the equals checks
     * in the click handlers work before the first load. A value of "2" makes the matching click
     * handler return without opening a dialog.
     */
    String statusSwitch = "";
    String statusTimeSwitch = "";
    String statusReStart = "";
    String statusClearPower = "";
    String statusClearFault = "";
    String statusRestore = "";
    private String deviceType = "";
    /**
     * Status beans from the last config load; setOnOrOff and setTimedOff read their onOff and
     * createTime values as well as their status.
     */
    InverterConfigBean.DeviceSwitch deviceSwitch;
    InverterConfigBean.DeviceTimeSwitch deviceTimeSwitch;
    InverterConfigBean.DeviceReStart deviceReStart;
    InverterConfigBean.DeviceClearPower deviceClearPower;
    InverterConfigBean.DeviceClearFault deviceClearFault;
    InverterConfigBean.DeviceRestore deviceRestore;
    /**
     * Wheel labels as HH:mm clock times built by getTimeInterval; entry i is meant to match
     * timeIntervalList entry i, because the wheel position picked from these labels is used to
     * index that list.
     */
    List<String> timeList = new ArrayList<>();
    /**
     * Raw minute offsets as delivered by the presenter; the one at the picked wheel position is
     * what gets sent for timed shutdown.
     */
    List<String> timeIntervalList;
    /**
     * Created once in initViews and handed to ViewUtils each time the shutdown wheel opens, so the
     * wheel layout is not inflated again per dialog.
     */
    PopupWindow popupWindow;
    View viewSelect;
    /**
     * Passed as the wheel's starting position; nothing in this class changes it from 0.
     */
    int addressItem = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_maintenance_cloud_lib;
    }

    /**
     * The extra keys here must match the ones read in initViews and written in
     * onSaveInstanceState, or the serial and type arrive empty.
     */
    public static void launch(Activity from, String deviceSn, String deviceType) {
        Intent intent = new Intent(from, NetDeviceMaintainActivity.class);
        intent.putExtra("CloudDeviceSn", deviceSn);
        intent.putExtra("CloudDeviceType", deviceType);
        from.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation the saved bundle holds the values written by onSaveInstanceState, which
        // came from the first launch, so it is read instead of the intent.
        if (savedInstanceState == null) {
            deviceSn = getIntent().getStringExtra("CloudDeviceSn");
            deviceType = getIntent().getStringExtra("CloudDeviceType");
        } else {
            deviceSn = savedInstanceState.getString("CloudDeviceSn");
            deviceType = savedInstanceState.getString("CloudDeviceType");
        }
        user = LocalAuthManager.getInstance().getLocalUser();

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.remote_control_equipment_maintenance);

        // The presenter gets this activity as its view; the refresh handler and the dialogs all
        // use this instance.
        deviceMaintainPresenter = new NetDeviceMaintainPresenter(this);
        // Seeds the mirror from the layout's initial switch state until the first status load
        // replaces it.
        shutdown_checked = shutdown_swich.isChecked();
        viewSelect = LayoutInflater.from(this).inflate(R.layout.layout_bottom_wheel_option4shutdown_lib, null);
        popupWindow = new PopupWindow(this);
        // Without a user or a serial no request is sent and passkey and token stay null, so the
        // guard in showConfirmDialog then drops every action it handles.
        if (user != null && deviceSn != null) {
            passkey = user.getUserUid();
            token = user.getToken();
            deviceMaintainPresenter.findAssertInfo(passkey, token, deviceSn);
            deviceMaintainPresenter.getTimeInterval();
            // Type "1" greys the clear-fault label and hides the on/off and timed-shutdown rows;
            // type "3" only greys the label. onBind5Click separately ignores taps for both types.
            if (deviceType.equals("1")) {
                tv_clear_error_info.setTextColor(ContextCompat.getColor(this, R.color.color_text_gray));//该设备类型不能清除故障信息
                layout_on_off.setVisibility(View.GONE);
                layoutTimedShutdown.setVisibility(View.GONE);
            }
            if (deviceType.equals("3")) {
                tv_clear_error_info.setTextColor(ContextCompat.getColor(this, R.color.color_text_gray));//该设备类型不能清除故障信息
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the launch extras so both paths in initViews read alike.
        outState.putSerializable("CloudDeviceSn", deviceSn);
        outState.putSerializable("CloudDeviceType", deviceType);
    }

    @Override
    public void setListeners() {
        // Pull to refresh sends the same two requests as initViews; findAssertInfo and
        // findAssertInfoFaild both stop the spinner, while the interval answer does not touch it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                deviceMaintainPresenter.findAssertInfo(passkey, token, deviceSn);
                deviceMaintainPresenter.getTimeInterval();
            }
        });
        // A click listener is used, not a checked-change listener, so the setChecked calls in the
        // status methods never open a dialog. By the time it runs the switch has already toggled,
        // so shutdown_checked still holds the state from before the tap. If the switch was on
        // before, the shutdown title shows with no message; if it was off, the online title shows
        // with a caution.
        shutdown_swich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.d("shutdown_checked=" + shutdown_checked);
                AppLog.d("isChecked=" + shutdown_swich.isChecked());
                if (shutdown_checked) {
                    showConfirmDialog(1, getString(R.string.device_maintenance_shutdown), "");
                } else {
                    showConfirmDialog(1, getString(R.string.device_maintenance_online), getString(R.string.device_maintenance_carefully));
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for CustomEvent delivery; the unregister in onDestroy pairs with it so the bus
        // drops this activity when it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R2.id.ivAction1)
    public void onBind1Click(View view) {
        finish();
    }


    /**
     * 定时关机
     *
     * @param view
     */
    @OnClick(R2.id.layout_timed_shutdown)
    public void onBind2Click(View view) {
        // While timed shutdown is marked "2" the row ignores taps, so a pending command cannot be
        // sent twice.
        if (statusTimeSwitch.equals("2")) {
            return;
        }
        showTimeShutdownConfirmDialog(getString(R.string.inverter_shutdown_dialog_title), "");
    }

    /**
     * 重启
     *
     * @param view
     */
    @OnClick(R2.id.layout_restart)
    public void onBind3Click(View view) {
        if (statusReStart.equals("2")) {
            return;
        }
        showConfirmDialog(3, getString(R.string.device_maintenance_restart), getString(R.string.device_maintenance_carefully));
    }

    /**
     * 清除电能信息
     *
     * @param view
     */
    @OnClick(R2.id.layout_clear_energy)
    public void onBind4Click(View view) {
        if (statusClearPower.equals("2")) {
            return;
        }
        showConfirmDialog(4, getString(R.string.device_maintenance_celar_energy_info), getString(R.string.device_maintenance_unable_to_retrieve));
    }

    /**
     * 清除故障信息
     *
     * @param view
     */
    @OnClick(R2.id.layout_clear_error_info)
    public void onBind5Click(View view) {
        // The two device types that get a greyed label in initViews are refused here before the
        // status check, so they never reach the dialog.
        if (deviceType.equals("1") || deviceType.equals("3")) {
            return;
        }
        if (statusClearFault.equals("2")) {
            return;
        }
        showConfirmDialog(5, getString(R.string.device_maintenance_fault_message), getString(R.string.device_maintenance_unable_to_retrieve));
    }

    /**
     * 恢复出厂设置
     *
     * @param view
     */
    @OnClick(R2.id.layout_factory_reset)
    public void onBind6Click(View view) {
        if (statusRestore.equals("2")) {
            return;
        }
        showConfirmDialog(6, getString(R.string.device_maintenance_factory_set), getString(R.string.device_maintenance_reconfigure));
    }


    /**
     * Confirms in two steps, this dialog and then a wheel of clock times, and sends only when a
     * wheel item is picked. If no labels have loaded, confirming just closes the dialog. The
     * picked position indexes timeIntervalList, so the raw minute value is sent, not the shown
     * time: with intervals ["30","60"], position 1 sends "60" while the wheel showed the time 60
     * minutes from when the list was built.
     */
    private void showTimeShutdownConfirmDialog(String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder().setTitle(title).setMsg(msg)
                .setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        if (timeList == null || timeList.isEmpty()) return;
                        ViewUtils.alertShutDownWheelOption(NetDeviceMaintainActivity.this, popupWindow, viewSelect, timeList, addressItem, new ViewUtils.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int position) {
                                deviceMaintainPresenter.deviceTimingShutdown(passkey, token, deviceSn, timeIntervalList.get(position));
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                    }
                }).show();
    }

    /**
     * The action number picks the command on confirm: 1 on/off, 3 restart, 4 clear energy, 5 clear
     * fault, 6 factory reset. Any other value sends nothing but still closes the dialog.
     */
    private void showConfirmDialog(int action, String title, String msg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder().setTitle(title).setMsg(msg)
                .setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false)
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With missing credentials or serial, confirm returns before dismiss, so
                        // the dialog stays open and nothing is sent.
                        if (passkey == null || passkey.isEmpty() || token == null || token.isEmpty()
                                || deviceSn == null || deviceSn.isEmpty()) return;
                        if (action == 1) {
                            // The tap has already set the switch to the requested state, so the
                            // switch decides the command: checked sends "1" and unchecked sends
                            // "0".
                            shutdown_checked = shutdown_swich.isChecked();
                            String onOff;
                            if (shutdown_checked) {
                                onOff = "1";
                            } else {
                                onOff = "0";
                            }
                            deviceMaintainPresenter.deviceOnOff(passkey, token, deviceSn, onOff);
                        } else if (action == 3) {
                            deviceMaintainPresenter.deviceReset(passkey, token, deviceSn);
                        } else if (action == 4) {
                            deviceMaintainPresenter.cleanPower(passkey, token, deviceSn);
                        } else if (action == 5) {
                            deviceMaintainPresenter.clearHistoryRecord(passkey, token, deviceSn);
                        } else if (action == 6) {
                            deviceMaintainPresenter.cleanData(passkey, token, deviceSn);
                        }
                        // Progress is hidden as soon as the request is issued; the result and
                        // failure callbacks hide it again when the answer arrives.
                        hideProgress();
                        goodAlertDialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        // Cancelling on/off undoes the tap by inverting the current checked state,
                        // and the mirror is set to match. For example, on, then tapped to off,
                        // then cancel gives on again.
                        if (action == 1) {
                            shutdown_checked = !shutdown_swich.isChecked();
                            shutdown_swich.setChecked(shutdown_checked);
                        }
                    }
                }).show();
    }

    /**
     * Runs on the main thread because it builds a dialog; only action 11 opens the countdown
     * dialog and other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomEvent(CustomEvent event) {
        if (event.getAction() == 11) {
            new CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }


    @Override
    public void startOperation() {
        hideProgress();
    }

    @Override
    public void deviceReset(String msg) {
        hideProgress();
        ToastUtils.showShort(R.string.send_success);
        setItemEnable(false);
        statusReStart = "2";
        tv_restart_tips.setVisibility(View.VISIBLE);
        showAnim(img_restart);
    }

    @Override
    public void clearHistoryRecord(String msg) {
        hideProgress();
        ToastUtils.showShort(R.string.send_success);
        statusClearFault = "2";
        tv_clear_event_tips.setVisibility(View.VISIBLE);
        showAnim(img_clear_event);
    }

    @Override
    public void cleanData(String msg) {
        hideProgress();
        ToastUtils.showShort(R.string.send_success);
        tv_clear_data_tips.setVisibility(View.VISIBLE);
        statusRestore = "2";
        showAnim(img_clear_data);
    }


    @Override
    public void cleanPower(String msg) {
        hideProgress();
        ToastUtils.showShort(R.string.alarm_set_success);
        statusClearPower = "2";
    }

    @Override
    public void deviceResetField(Throwable throwable) {
        hideProgress();
    }

    @Override
    public void clearHistoryRecordField(Throwable throwable) {
        hideProgress();
    }

    @Override
    public void cleanDataField(Throwable throwable) {
        hideProgress();
    }

    @Override
    public void cleanPowerField(Throwable throwable) {
        hideProgress();
    }

    @Override
    public void getDeviceStatus(JsonObject jsonObject) {
        hideProgress();
        if (jsonObject != null) {
            String data = jsonObject.get("data").getAsString();
            if (data.equals("0")) {
                shutdown_swich.setChecked(false);
                shutdown_checked = false;
            } else {
                shutdown_swich.setChecked(true);
                shutdown_checked = true;
            }
        } else {
            DeviceOperaField(null);
        }
        // Re-reads the switch so the mirror matches on the null path too, where the switch was not
        // changed.
        shutdown_checked = shutdown_swich.isChecked();
    }

    @Override
    public void deviceOnOff(JsonObject jsonObject) {
        hideProgress();
        ToastUtils.showShort(R.string.send_success);
        tv_onoff_tips.setVisibility(View.VISIBLE);
        tv_onoff_tips.setText(R.string.inverter_maintain_tips);
        shutdown_swich.setVisibility(View.GONE);
        showAnim(img_close);
    }

    @Override
    public void getTimeShutDown(JsonObject jsonObject) {
        hideProgress();
        ToastUtils.showShort(R.string.data_set_successfully);
    }

    @Override
    public void deviceTimingShutdown(JsonObject jsonObject) {
        hideProgress();
        ToastUtils.showShort(R.string.send_success);
        statusTimeSwitch = "2";
        if (shutdown_swich.getVisibility() == View.VISIBLE) {
            CommonUtils.setParentLayoutAble(layout_on_off, false);
        }
        tv_timer_close_tips.setVisibility(View.VISIBLE);
        showAnim(img_time_close);
    }

    @Override
    public void DeviceOperaField(Throwable throwable) {
        hideProgress();
        ToastUtils.showShort(R.string.data_error);
    }

    @Override
    public void getDevicePoserStart() {
        showProgress();
    }

    @Override
    public void getTimeIntervalFaild(Throwable throwable) {

    }

    @Override
    public void findAssertInfo(InverterConfigBean bean) {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        deviceSwitch = bean.getDeviceSwitch();
        deviceTimeSwitch = bean.getDeviceTimeSwitch();
        deviceReStart = bean.getDeviceReStart();
        deviceClearPower = bean.getDeviceClearPower();
        deviceClearFault = bean.getDeviceClearFault();
        deviceRestore = bean.getDeviceRestore();

        statusSwitch = deviceSwitch.getStatus();
        statusTimeSwitch = deviceTimeSwitch.getStatus();
        statusReStart = deviceReStart.getStatus();
        statusClearPower = deviceClearPower.getStatus();
        statusClearFault = deviceClearFault.getStatus();
        statusRestore = deviceRestore.getStatus();

        setItemEnable(true);

        setOnOrOff(statusSwitch, deviceSwitch);
        setTimedOff(statusTimeSwitch, deviceTimeSwitch);
        setReStart(statusReStart);
        setClearPower(statusClearPower);
        setClearFault(statusClearFault);
        setRestore(statusRestore);

        AppLog.d("findAssertInfo,success");
    }

    @Override
    public void findAssertInfoFaild(Throwable throwable) {
        AppLog.d("findAssertInfoFaild," + throwable.toString());
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        shutdown_swich.setVisibility(View.VISIBLE);
    }

    /**
     * Sets a fresh loading drawable as the background and starts it only if it is not already
     * running. The cast relies on that drawable resource being an AnimationDrawable.
     */
    private void showAnim(ImageView img) {
        img.setVisibility(View.VISIBLE);
        img.setBackground(ContextCompat.getDrawable(this, R.drawable.loading_anim));
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        if (!animationDrawable.isRunning()) animationDrawable.start();
    }

    /**
     * The restart row is not in this list; restart taps are blocked by statusReStart instead.
     */
    private void setItemEnable(boolean isEnable) {
        CommonUtils.setParentLayoutAble(layout_on_off, isEnable);
        CommonUtils.setParentLayoutAble(layoutTimedShutdown, isEnable);
        CommonUtils.setParentLayoutAble(layoutClearEnergy, isEnable);
        CommonUtils.setParentLayoutAble(layoutClearErrorInfo, isEnable);
        CommonUtils.setParentLayoutAble(layoutFactoryReset, isEnable);
    }

    /**
     * 启停机
     *
     * @param deviceSwitch
     */
    private void setOnOrOff(String status, InverterConfigBean.DeviceSwitch deviceSwitch) {
        // Statuses "0" and "4" show the plain switch with no tip. "1" adds a stopped-generation
        // tip only when onOff is "0". "2" hides the switch and animates. "3" shows the failed tip.
        // In every branch except "2", the checked state follows onOff: "0" is unchecked and any
        // other value is checked, so onOff "1" with status "3" leaves the switch on under a failed
        // tip.
        if ("0".equals(status) || "4".equals(status)) {
            shutdown_swich.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.GONE);
            tv_onoff_tips.setVisibility(View.GONE);
            if ("0".equals(deviceSwitch.getOnOff())) {
                shutdown_swich.setChecked(false);
            } else {
                shutdown_swich.setChecked(true);
            }
        } else if ("1".equals(status)) {
            shutdown_swich.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.GONE);
            if ("0".equals(deviceSwitch.getOnOff())) {
                shutdown_swich.setChecked(false);
                tv_onoff_tips.setVisibility(View.VISIBLE);
                tv_onoff_tips.setText(R.string.inverter_stop_generation);
            } else {
                shutdown_swich.setChecked(true);
                tv_onoff_tips.setVisibility(View.GONE);
                tv_onoff_tips.setText("");
            }
        } else if ("2".equals(status)) {
            shutdown_swich.setVisibility(View.GONE);
            img_close.setVisibility(View.VISIBLE);
            tv_onoff_tips.setVisibility(View.VISIBLE);
            tv_onoff_tips.setText(R.string.inverter_maintain_tips);
            // Same loading animation as showAnim, applied inline to the on/off image.
            img_close.setBackground(this.getResources().getDrawable(R.drawable.loading_anim));
            AnimationDrawable animationDrawable = (AnimationDrawable) img_close.getBackground();
            if (!animationDrawable.isRunning()) animationDrawable.start();
        } else if ("3".equals(status)) {
            shutdown_swich.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.GONE);
            tv_onoff_tips.setVisibility(View.VISIBLE);
            tv_onoff_tips.setText(R.string.failed);
            if ("0".equals(deviceSwitch.getOnOff())) {
                shutdown_swich.setChecked(false);
            } else {
                shutdown_swich.setChecked(true);
            }
        } else {
            shutdown_swich.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.GONE);
            tv_onoff_tips.setVisibility(View.GONE);
            if ("0".equals(deviceSwitch.getOnOff())) {
                shutdown_swich.setChecked(false);
            } else {
                shutdown_swich.setChecked(true);
            }
        }
        // A final sync, so the next tap is compared against the state the device reported.
        shutdown_checked = shutdown_swich.isChecked();
    }

    /**
     * 定时关机
     *
     * @param status
     */
    private void setTimedOff(String status, InverterConfigBean.DeviceTimeSwitch bean) {
        // "1" disables the timed row and "2" disables the on/off row and animates. "3" shows the
        // failed tip and any other status hides the tip.
        if ("1".equals(status)) {
            CommonUtils.setParentLayoutAble(layoutTimedShutdown, false);
            tv_timer_close_tips.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            CommonUtils.setParentLayoutAble(layout_on_off, false);
            tv_timer_close_tips.setVisibility(View.VISIBLE);
            tv_timer_close_tips.setText(R.string.inverter_maintain_tips);
            showAnim(img_time_close);
        } else if ("3".equals(status)) {
            tv_timer_close_tips.setVisibility(View.VISIBLE);
            tv_timer_close_tips.setText(R.string.failed);
        } else {
            tv_timer_close_tips.setVisibility(View.GONE);
        }
        // After the status branch, any status except "4" with a non-empty createTime replaces the
        // tip with createTime followed by the shutdown string. For example, status "1" with
        // "18:30" shows that text even though the branch above hid the tip. createTime must be
        // non-null here.
        if (!"4".equals(status) && !bean.getCreateTime().isEmpty()) {
            tv_timer_close_tips.setVisibility(View.VISIBLE);
            tv_timer_close_tips.setText(String.format("%s %s", bean.getCreateTime(), getString(R.string.shutdown)));
        }
    }

    /**
     * 重启
     *
     * @param status
     */
    private void setReStart(String status) {
        // "1" shows the success tip and hides the image, "2" disables the five rows and animates,
        // and "3" shows the failure tip but leaves the image as it was. Any other status hides
        // both.
        if ("1".equals(status)) {
            tv_restart_tips.setVisibility(View.VISIBLE);
            tv_restart_tips.setText(R.string.alarm_set_success);
            img_restart.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            setItemEnable(false);
            tv_restart_tips.setVisibility(View.VISIBLE);
            tv_restart_tips.setText(R.string.inverter_maintain_tips);
            showAnim(img_restart);
        } else if ("3".equals(status)) {
            tv_restart_tips.setVisibility(View.VISIBLE);
            tv_restart_tips.setText(R.string.alarm_set_failed);
        } else {
            tv_restart_tips.setVisibility(View.GONE);
            img_restart.setVisibility(View.GONE);
        }
    }

    /**
     * 清除电能信息
     *
     * @param status
     */
    private void setClearPower(String status) {
        // Same four-way pattern as setClearFault and setRestore: "1" shows only the done label,
        // "2" shows the tips with the animation, "3" shows the failed text, and anything else
        // hides all three views.
        if ("1".equals(status)) {
            tv_clear_power_done.setVisibility(View.VISIBLE);
            tv_clear_power_tips.setVisibility(View.GONE);
            img_clear_power.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            tv_clear_power_done.setVisibility(View.GONE);
            tv_clear_power_tips.setVisibility(View.VISIBLE);
            tv_clear_power_tips.setText(R.string.inverter_maintain_tips);
            showAnim(img_clear_power);
        } else if ("3".equals(status)) {
            tv_clear_power_done.setVisibility(View.GONE);
            tv_clear_power_tips.setVisibility(View.VISIBLE);
            tv_clear_power_tips.setText(R.string.alarm_set_failed);
            img_clear_power.setVisibility(View.GONE);
        } else {
            tv_clear_power_done.setVisibility(View.GONE);
            tv_clear_power_tips.setVisibility(View.GONE);
            img_clear_power.setVisibility(View.GONE);
        }
    }

    /**
     * 清除故障信息
     *
     * @param status
     */
    private void setClearFault(String status) {
        // "1" shows only the done label, "2" shows the pending tip and animates, "3" shows the
        // failed text, and other statuses hide the label, tip and image.
        if ("1".equals(status)) {
            tv_clear_event_done.setVisibility(View.VISIBLE);
            tv_clear_event_tips.setVisibility(View.GONE);
            img_clear_event.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            tv_clear_event_done.setVisibility(View.GONE);
            tv_clear_event_tips.setVisibility(View.VISIBLE);
            tv_clear_event_tips.setText(R.string.inverter_maintain_tips);
            showAnim(img_clear_event);
        } else if ("3".equals(status)) {
            tv_clear_event_done.setVisibility(View.GONE);
            tv_clear_event_tips.setVisibility(View.VISIBLE);
            tv_clear_event_tips.setText(R.string.alarm_set_failed);
            img_clear_event.setVisibility(View.GONE);
        } else {
            tv_clear_event_done.setVisibility(View.GONE);
            tv_clear_event_tips.setVisibility(View.GONE);
            img_clear_event.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复出厂设置
     *
     * @param status
     */
    private void setRestore(String status) {
        // Drives the factory-reset row's done label, tip and image from status in the same way as
        // the two methods above.
        if ("1".equals(status)) {
            tv_clear_data_done.setVisibility(View.VISIBLE);
            tv_clear_data_tips.setVisibility(View.GONE);
            img_clear_data.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            tv_clear_data_done.setVisibility(View.GONE);
            tv_clear_data_tips.setVisibility(View.VISIBLE);
            tv_clear_data_tips.setText(R.string.inverter_maintain_tips);
            showAnim(img_clear_data);
        } else if ("3".equals(status)) {
            tv_clear_data_done.setVisibility(View.GONE);
            tv_clear_data_tips.setVisibility(View.VISIBLE);
            tv_clear_data_tips.setText(R.string.alarm_set_failed);
            img_clear_data.setVisibility(View.GONE);
        } else {
            tv_clear_data_done.setVisibility(View.GONE);
            tv_clear_data_tips.setVisibility(View.GONE);
            img_clear_data.setVisibility(View.GONE);
        }
    }


    @Override
    public void getTimeInterval(List<String> timeIntervalList) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            // The list is stored before the loop, so even when parsing fails partway the wheel
            // positions still index this list.
            this.timeIntervalList = timeIntervalList;
            timeList.clear();
            for (int i = 0; i < timeIntervalList.size(); i++) {
                // A new Calendar per entry makes each offset count from now rather than add onto
                // the previous entry.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, Integer.valueOf(timeIntervalList.get(i)));
                String date = sdf.format(calendar.getTime());
                timeList.add(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
