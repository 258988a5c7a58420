/*
 * A settings screen that reads an AC unit's work mode, backup parameters and time-of-use schedules
 * over BLE, lets the user pick one of three modes, and writes the choice back. Each request is a
 * fixed hex frame sent through BleManager. Replies arrive as NotifyDataEvent on the main thread,
 * and onNotifyDataEvent dispatches them by the step name held in nowMode. Each step sends the next
 * request, so one read or one save runs as a chain of request/reply pairs. The chain ends when
 * nowMode is cleared. The dialogs only record the choice and its values in fields; nothing is sent
 * until saveData runs.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcWorkDaysBean;
import com.norverio.localconnection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.BackupModeDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.TimeOfUseModeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcWorkDaysFragment extends BaseFragment {

    private static final String TAG = "BleAcWorkDaysFragment";

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_end)
    TextView rightMenu;
    @BindView(R2.id.iv_back)
    ImageView ivAction1;
    @BindView(R2.id.rl_self_consumption_mode)
    RelativeLayout rlSelfConsumptionMode;

    @BindView(R2.id.ll_content_main)
    LinearLayout llContentMain;
    @BindView(R2.id.sl_content_init)
    NestedScrollView slContentInit;
    @BindView(R2.id.iv_select1)
    ImageView ivSelect1;
    @BindView(R2.id.rl_time_of_use_mode)
    RelativeLayout rlTimeOfUseMode;
    @BindView(R2.id.rl_back_up_mode)
    RelativeLayout rlBackUpMode;
    @BindView(R2.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R2.id.tv_select_2)
    TextView tv_select_2;
    @BindView(R2.id.iv_select3)
    ImageView ivSelect3;
    @BindView(R2.id.iv_model_select1)
    ImageView iv_model_select1;
    @BindView(R2.id.iv_model_select2)
    ImageView iv_model_select2;
    @BindView(R2.id.iv_model_select3)
    ImageView iv_model_select3;
    @BindView(R2.id.rl_mode1)
    RelativeLayout rlMode1;
    @BindView(R2.id.rl_mode2)
    RelativeLayout rlMode2;
    @BindView(R2.id.rl_mode3)
    RelativeLayout rlMode3;
    @BindView(R2.id.tv_previous_step)
    TextView tvPreviousStep;
    @BindView(R2.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_self_consumption_mode)
    TextView tvSelfConsumptionMode;
    @BindView(R2.id.tv_time_of_use_mode)
    TextView tvTimeOfUseMode;
    @BindView(R2.id.tv_back_up_mode)
    TextView tvBackUpMode;


    /**
     * Name of the step whose reply is awaited; onNotifyDataEvent switches on it, and "" means no
     * chain is running, so stray replies fall to default.
     */
    private String nowMode = "";
    /**
     * Selected mode as "1", "2" or "3", filled from the device read or by a dialog's confirm
     * button; null or any other value makes saveData ask the user to pick a mode.
     */
    private String acc_userMode;

    /**
     * Backup values kept as decimal strings, filled by the read chain or the backup dialog;
     * saveData range-checks them before the backup write chain uses them.
     */
    private String batterySOC = "";
    private String chargePower = "";
    private String disChargePower = "";

    /**
     * Created lazily by the first read reply or by checkTimeOfUseModeData, then reused for parsing
     * and for building the schedule frame.
     */
    private BleAcWorkDaysBean bleWorkDaysBean;

    /**
     * Replaced by the parsed lists after a read, then edited in place by onWorkDaysEvent; they are
     * handed to the time-of-use dialog.
     */
    private List<BleWorkDays> chargeWorkDaysList = new ArrayList<>();
    private List<BleWorkDays> dischargeWorkDaysList = new ArrayList<>();

    /**
     * Built once on first open and reused, so its state survives between openings.
     */
    private TimeOfUseModeDialog timeOfUseModeDialog;
    /**
     * Set only by showData; when non-null the fragment runs as a page of the init flow and
     * navigates by page index instead of finishing the activity.
     */
    private BleAcInitActivity bleAcInitActivity;
    /**
     * Hex payload built from the confirmed schedules; null means nothing was confirmed yet, and
     * whriteTimeOfUseModeData cuts it into fixed slices.
     */
    private String timeOfUseModeSetData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_work_mode_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_work_mode);
        rightMenu.setText(R.string.local_save);
        rightMenu.setVisibility(View.VISIBLE);

        ivAction1.setImageResource(R.drawable.ic_back);

        String str_des_self_consumption_mode_name = getString(R.string.local_des_self_consumption_mode_name);
        String str_des_self_consumption_mode = getString(R.string.local_des_self_consumption_mode);

        String str_des_time_of_use_mode_name = getString(R.string.local_des_time_of_use_mode_name);
        String str_des_time_of_use_mode = getString(R.string.local_des_time_of_use_mode);

        String str_des_back_up_mode_name = getString(R.string.local_des_back_up_mode_name);
        String str_des_back_up_mode = getString(R.string.local_des_back_up_mode);

        tvSelfConsumptionMode.setText(setRichText(str_des_self_consumption_mode_name, str_des_self_consumption_mode));
        tvTimeOfUseMode.setText(setRichText(str_des_time_of_use_mode_name, str_des_time_of_use_mode));
        tvBackUpMode.setText(setRichText(str_des_back_up_mode_name, str_des_back_up_mode));


        // A mode_set_in argument of 1 starts the read at once; a missing arguments bundle makes
        // getArguments() return null, so the resulting exception is logged and the screen waits
        // for showData.
        try {
            int layout_type = getArguments().getInt("mode_set_in", 0);
            if (layout_type == 1) {
                showNormal();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

        AppLog.d(TAG + ",initView:");
    }

    /**
     * Entry used when the screen is opened for mode settings alone: register for replies first so
     * the read's answer is not missed.
     */
    public void showNormal() {
        AppLog.d("正常进入模式设置：showNormal()");
        registerEventBus();
        readData();
    }

    /**
     * Entry used by the init activity; the registration happens now, while the layout switch and
     * the read run 100 ms later on the SDK handler.
     */
    public void showData(final BleAcInitActivity activity) {
        AppLog.d(TAG + ",showData:");
        try {
            registerEventBus();
            ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLog.d("安规设置完成，进入模式设置：" + nowMode);
                    bleAcInitActivity = activity;
                    // In the init flow, the main content and the save menu are hidden and the step
                    // layout with its previous/next buttons is shown instead.
                    llContentMain.setVisibility(View.GONE);
                    rightMenu.setVisibility(View.GONE);

                    slContentInit.setVisibility(View.VISIBLE);

                    readData();
                }

            }, 100);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * EventBus throws if the same subscriber registers twice, and both entry points call this,
     * hence the check.
     */
    private void registerEventBus() {
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Joins name and description and colours only the name: for a 10-character name, the red text
     * and light-red background cover indexes 0 to 9.
     */
    private SpannableString setRichText(String des_self_consumption_mode_name, String des_self_consumption_mode) {
        SpannableString spannableString = new SpannableString(des_self_consumption_mode_name + des_self_consumption_mode);
        ForegroundColorSpan span_fc = new ForegroundColorSpan(getResources().getColor(R.color.color_red_text));
        spannableString.setSpan(span_fc, 0, des_self_consumption_mode_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        BackgroundColorSpan span_bc = new BackgroundColorSpan(getResources().getColor(R.color.red_light_local));
        spannableString.setSpan(span_bc, 0, des_self_consumption_mode_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Starts the read chain: the reply to this first frame lands in the UDP_AC_READ_USER_EPS case,
     * which sends the next read.
     */
    public void readData() {
        showProgress();
        nowMode = "UDP_AC_READ_USER_EPS";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333710002"));
    }

    @Override
    public void setListener() {
        // The spinner is stopped at once because showProgress covers the wait; each pull restarts
        // the full read chain.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            AppLog.d("下拉刷新数据");
            readData();
        });
    }

    /**
     * Back and previous step return to page 0 of the init flow, or close the host activity when
     * the screen stands alone.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_previous_step})
    public void onBind1Click(View view) {
        if (bleAcInitActivity != null) {
            bleAcInitActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    @OnClick(R2.id.tv_next_step)
    public void onBind2Click(View view) {
        saveData();
    }

    /**
     * The save menu asks for confirmation first; the next-step button calls saveData directly.
     */
    @OnClick(R2.id.tv_end)
    public void onBind6Click(View view) {
        showAskDialog();
    }

    private void showAskDialog() {
        GoodAlertDialog alertDialog = new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    saveData();
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                });
        alertDialog.show();
    }

    /**
     * Maps the selected mode to a write chain. For example, acc_userMode "2" gives index 1, which
     * starts the ten-slice schedule write.
     */
    private void saveData() {
        int selectIndex = -1;
        // no mode read or chosen yet
        switch (acc_userMode == null ? "" : acc_userMode) {
            case "1":
                selectIndex = 0;
                break;
            case "2":
                selectIndex = 1;
                break;
            case "3":
                selectIndex = 2;
                break;
        }

        switch (selectIndex) {
            case 0:
                // 自发自用
                writeUserModeData("0001");
                break;
            case 1:
                // 分时电价
                whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE0", "01103604000204", 0, 8);
                break;
            // Backup is written only when all three values are present and in range: SOC must be
            // 40 to 100 and both powers 0 to 3000. A SOC of "35" stops here with the range
            // message.
            case 2:
                // 备份

                if (TextUtils.isEmpty(batterySOC) || TextUtils.isEmpty(chargePower) || TextUtils.isEmpty(disChargePower)) {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                    return;
                }

                if (Integer.parseInt(batterySOC) < 40 || Integer.parseInt(batterySOC) > 100) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }

                if (Integer.parseInt(chargePower) < 0 || Integer.parseInt(chargePower) > 3000) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }

                if (Integer.parseInt(disChargePower) < 0 || Integer.parseInt(disChargePower) > 3000) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }

                // First step of the backup chain: SOC, then charge power, then discharge power,
                // then user mode "0003", each sent from the previous reply.
                writeBatterySOCData(batterySOC);
                break;
            default:
                // 未选择，提示信息
                ToastUtils.showShort(R.string.local_choose_one_work_mode);
                break;
        }
    }

    /**
     * Picking self-consumption only marks the choice and the icons; the device is written on save.
     */
    @OnClick({R2.id.rl_self_consumption_mode, R2.id.rl_mode1})
    public void onBind3Click(View view) {
        new GoodAlertDialog(mContext).builder()
                .setMsg(getString(R.string.local_des_self_consumption_mode_name) + getString(R.string.local_des_self_consumption_mode))
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    // 发送自发自用
                    acc_userMode = "1";
                    selectItem(R.drawable.select_pressed,
                            R.drawable.select_none,
                            R.drawable.select_none);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    /**
     * The dialog does not close itself on confirm; it is dismissed either by cancel or by
     * checkTimeOfUseModeData once the schedules yield a non-empty frame.
     */
    @OnClick({R2.id.rl_time_of_use_mode, R2.id.rl_mode2})
    public void onBind4Click(View view) {

        if (timeOfUseModeDialog == null) {
            timeOfUseModeDialog = new TimeOfUseModeDialog(mContext).builder()
                    .setCanceledOnTouchOutside(false)
                    .setAutoDissmiss(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        // 发送分时电价
                        acc_userMode = "2";
                        selectItem(R.drawable.select_none,
                                R.drawable.select_pressed,
                                R.drawable.select_none);
                    })
                    .setNegativeButton(R.string.local_cancel, v -> {
                        timeOfUseModeDialog.dismiss();
                    });
        }

        timeOfUseModeDialog.show();
        // The current lists are pushed in on every opening, so the dialog shows the latest read or
        // edited schedules.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        // The listener is set again on every opening; the lambda parameters shadow the fields and
        // carry the lists the user confirmed.
        timeOfUseModeDialog.setChargeDataListener((chargeWorkDaysList, dischargeWorkDaysList) -> {
            AppLog.d("确认后的充电数据回调:" + chargeWorkDaysList.size() + "，确认后的放电数据回调:" + dischargeWorkDaysList.size());
            checkTimeOfUseModeData(chargeWorkDaysList, dischargeWorkDaysList);
        });
    }

    /**
     * Builds the schedule frame from the confirmed lists; an empty or null result leaves the
     * dialog open, and a build exception shows the data-error message.
     */
    private void checkTimeOfUseModeData(List<BleWorkDays> chargeList, List<BleWorkDays> dischargeList) {
        try {
            if (bleWorkDaysBean == null) {
                bleWorkDaysBean = new BleAcWorkDaysBean();
            }
            timeOfUseModeSetData = bleWorkDaysBean.getTimeOfUseModeSetData(chargeList, dischargeList);
            AppLog.d("timeOfUseModeSetData:" + timeOfUseModeSetData);
            if (timeOfUseModeSetData == null || timeOfUseModeSetData.isEmpty()) {
                return;
            }
            timeOfUseModeDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * A new dialog each time, prefilled with the current backup values.
     */
    @OnClick({R2.id.rl_back_up_mode, R2.id.rl_mode3})
    public void onBind5Click(View view) {
        new BackupModeDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .setAutoDissmiss(true)
                .setSocValue(batterySOC)
                .setChargePowerValue(chargePower)
                .setDisChargePowerValue(disChargePower)
                .setOnFinishedConfirmListener((socValue, chargePower, disChargePower) -> {
                    // 处理备份数据
                    AppLog.d("socValue:" + socValue + ",chargePower:" + chargePower + ",disChargePower:" + disChargePower);
                    // The lambda parameters shadow the fields, so this. is needed to store the
                    // powers rather than reassign the parameters.
                    batterySOC = socValue;
                    this.chargePower = chargePower;
                    this.disChargePower = disChargePower;
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // 发送备份
                    acc_userMode = "3";
                    selectItem(R.drawable.select_none,
                            R.drawable.select_none,
                            R.drawable.select_pressed);
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    /**
     * Last write of every save chain; its reply reaches UDP_AC_SET_USER_MODE, which reports
     * success.
     */
    private void writeUserModeData(String userMode) {
        showProgress();
        nowMode = "UDP_AC_SET_USER_MODE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103371000102" + userMode));
    }

    private void writeBatterySOCData(String socData) {
        showProgress();
        nowMode = "UDP_AC_SET_BATTERY_SOC";
        // The decimal SOC string is converted by tenTo16AddFourSize before being appended to the
        // fixed frame header.
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103377000102" + BleUtils.tenTo16AddFourSize(socData)));
    }

    /**
     * Sends one slice of timeOfUseModeSetData after its header and records the step name so the
     * reply sends the next slice. The slices run 0–8, 8–20, then seven of 20 characters up to 160,
     * then 160–176. A string shorter than the slice end throws, and the catch hides the spinner
     * and shows the data-error message.
     */
    private void whriteTimeOfUseModeData(String nowMode, String header, int start, int end) {
        try {
            if (timeOfUseModeSetData == null) {
                ToastUtils.showShort(R.string.local_not_data_update);
                return;
            }

            if (timeOfUseModeSetData.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }

            showProgress();
            this.nowMode = nowMode;
            BleManager.getInstance().writeBleData(BleUtils.sendData(header + timeOfUseModeSetData.substring(start, end)));
        } catch (Exception e) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }

    }

    /**
     * Keeps the two icon rows in step: the three drawables apply in order to mode 1, 2 and 3 in
     * both rows.
     */
    private void selectItem(int drawable, int drawable1, int drawable2) {
        ivSelect1.setImageResource(drawable);
        ivSelect2.setImageResource(drawable1);
        ivSelect3.setImageResource(drawable2);

        iv_model_select1.setImageResource(drawable);
        iv_model_select2.setImageResource(drawable1);
        iv_model_select3.setImageResource(drawable2);
    }

    /**
     * Runs on the main thread, so every step may touch views. Any exception clears nowMode and
     * hides the spinner, which ends the chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {

            // Checked before the switch, so a timeout event runs no case and sends nothing more.
            // Clearing nowMode makes any later reply fall to default.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }

            switch (nowMode) {
                // Each read case sends the next request before parsing the current reply;
                // event.getData() still belongs to this reply.
                case "UDP_AC_READ_USER_EPS":
                    AppLog.d("读到用户模式和应急使能");
                    nowMode = "UDP_AC_BATTERY_SOC";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010333770001"));

                    if (bleWorkDaysBean == null) {
                        bleWorkDaysBean = new BleAcWorkDaysBean();
                    }

                    // The bean is parsed first, so the mode and its icons come from this reply.
                    bleWorkDaysBean.parseUserModeData(event.getData());
                    acc_userMode = bleWorkDaysBean.getACC_UserMode();
                    setUserMode(acc_userMode);
                    break;
                case "UDP_AC_BATTERY_SOC":
                    nowMode = "AC_GET_Passive_GridChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010336370001"));
                    bleWorkDaysBean.parseBatterySOCData(event.getData());
                    batterySOC = bleWorkDaysBean.getPVChargePercent();
                    break;
                case "AC_GET_Passive_GridChargePower_KEY":
                    nowMode = "AC_GET_Passive_GridDisChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010336380001"));
                    // Takes the four characters at indexes 6 to 9 of the reply string and converts
                    // them with unit16TO10_int.
                    chargePower = BleUtils.unit16TO10_int(event.getData().substring(6, 10));

                    break;
                case "AC_GET_Passive_GridDisChargePower_KEY":
                    nowMode = "UDP_AC_WORK_DAYS";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01033604002C"));
                    disChargePower = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                // End of the read chain: the spinner stops and the lists are replaced by the
                // bean's lists, which later edits then change.
                case "UDP_AC_WORK_DAYS":
                    nowMode = "";
                    hideProgress();
                    bleWorkDaysBean.parseWorkDaysData(event.getData());

                    chargeWorkDaysList = bleWorkDaysBean.getChargeWorkDaysList();
                    dischargeWorkDaysList = bleWorkDaysBean.getDischargeWorkDaysList();

                    break;

                // Backup write chain: each reply sends the next power value, and the last one
                // writes user mode "0003".
                case "UDP_AC_SET_BATTERY_SOC":
                    nowMode = "AC_WRITE_Passive_GridChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103637000102" + BleUtils.tenTo16AddFourSize(chargePower)));
                    break;
                case "AC_WRITE_Passive_GridChargePower_KEY":
                    nowMode = "AC_WRITE_Passive_GridDisChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103638000102" + BleUtils.tenTo16AddFourSize(disChargePower)));
                    break;
                case "AC_WRITE_Passive_GridDisChargePower_KEY":
                    writeUserModeData("0003");
                    break;
                // Shared end of all three save chains; in the init flow it moves on to page 2.
                case "UDP_AC_SET_USER_MODE":
                    nowMode = "";
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    complete();
                    break;
                // Time-of-use chain: each reply sends the next slice, MODE0 to MODE9, and MODE9's
                // reply writes user mode "0002".
                case "UDP_AC_SET_TIME_OF_USER_MODE0":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE1", "01103606000306", 8, 20);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE1":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE2", "0110360900050A", 20, 40);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE2":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE3", "0110360E00050A", 40, 60);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE3":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE4", "0110361300050A", 60, 80);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE4":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE5", "0110361800050A", 80, 100);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE5":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE6", "0110361D00050A", 100, 120);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE6":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE7", "0110362200050A", 120, 140);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE7":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE8", "0110362700050A", 140, 160);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE8":
                    whriteTimeOfUseModeData("UDP_AC_SET_TIME_OF_USER_MODE9", "0110362C000408", 160, 176);
                    break;
                case "UDP_AC_SET_TIME_OF_USER_MODE9":
                    writeUserModeData("0002");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            nowMode = "";
            AppLog.d(e.toString());

            hideProgress();
        }
    }

    /**
     * Sets only the icons for the read mode; a value other than "1", "2" or "3" leaves them
     * unchanged.
     */
    private void setUserMode(String acc_userMode) {
        AppLog.d("用户模式：" + acc_userMode);

        int selectIndex = -1;
        switch (acc_userMode) {
            case "1":
                selectIndex = 0;
                break;
            case "2":
                selectIndex = 1;
                break;
            case "3":
                selectIndex = 2;
                break;
        }

        switch (selectIndex) {
            case 0:
                // 自发自用
                selectItem(R.drawable.select_pressed,
                        R.drawable.select_none,
                        R.drawable.select_none);
                break;
            case 1:
                // 分时电价
                selectItem(R.drawable.select_none,
                        R.drawable.select_pressed,
                        R.drawable.select_none);
                break;
            case 2:
                // 备份
                selectItem(R.drawable.select_none,
                        R.drawable.select_none,
                        R.drawable.select_pressed);
                break;
            default:
                break;
        }
    }

    /**
     * Receives one edited schedule entry. Type 1 goes to the charge list and any other type to the
     * discharge list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkDaysEvent(BleWorkDays bleWorkDays) {
        AppLog.d("收到了分时电价模式设置改变");

        if (bleWorkDays.getType() == 1) {
            // 充电
            if (chargeWorkDaysList.isEmpty() || chargeWorkDaysList.size() - 1 < bleWorkDays.getIndex()) {
                chargeWorkDaysList.add(bleWorkDays);
            } else {
                BleWorkDays chargeWorkDays = chargeWorkDaysList.get(bleWorkDays.getIndex());
                chargeWorkDays.setPower(bleWorkDays.getPower());
                chargeWorkDays.setStartTime(bleWorkDays.getStartTime());
                chargeWorkDays.setEndTime(bleWorkDays.getEndTime());
                chargeWorkDays.setWeeks(bleWorkDays.getWeeks());
            }
        } else {
            // 放电
            if (dischargeWorkDaysList.isEmpty() || dischargeWorkDaysList.size() - 1 < bleWorkDays.getIndex()) {
                dischargeWorkDaysList.add(bleWorkDays);
            } else {
                BleWorkDays disChargeWorkDays = dischargeWorkDaysList.get(bleWorkDays.getIndex());
                disChargeWorkDays.setPower(bleWorkDays.getPower());
                disChargeWorkDays.setStartTime(bleWorkDays.getStartTime());
                disChargeWorkDays.setEndTime(bleWorkDays.getEndTime());
                disChargeWorkDays.setWeeks(bleWorkDays.getWeeks());
            }
        }

        // Refreshes the open dialog with the edited lists.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
    }

    /**
     * Only the init flow moves on after a successful save; standalone use stays on this screen.
     */
    private void complete() {
        if (bleAcInitActivity != null) {
            bleAcInitActivity.changePage(2);
        }
    }

    /**
     * Pairs with registerEventBus so a destroyed fragment receives no more replies.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
