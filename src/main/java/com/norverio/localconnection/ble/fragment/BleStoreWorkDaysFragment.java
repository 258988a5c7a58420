/*
 * Lets the user pick one of three storage work modes (self-consumption, time-of-use or backup) and
 * reads and writes them over BLE as a chain of command strings. Each request first stores a tag in
 * nowMode and is then sent through BleManager. The reply arrives as a NotifyDataEvent on the main
 * thread, where onNotifyDataEvent switches on that tag to parse it and send the next request.
 * Reading runs, in order: user mode, emergency power flag, SOC, charge power, discharge power,
 * then the time-of-use table. Saving ends with a user-mode write. EventBus must be registered
 * before any request goes out.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleStoreInitActivity;
import com.norverio.localconnection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreWorkDaysBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.BackupModeDialog;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.NormalTextAlertDialog;
import com.norverio.localconnection.widget.TimeOfUseModeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作模式设置
 */
public class BleStoreWorkDaysFragment extends BaseFragment {

    private static final String TAG = "BleStoreWorkDaysFragment";
    @BindView(R2.id.viewTitleBar)
    RelativeLayout viewTitleBar;
    @BindView(R2.id.ivSelect1)
    ImageView ivSelect1;
    @BindView(R2.id.ivSelect2)
    ImageView ivSelect2;
    @BindView(R2.id.ivSelect3)
    ImageView ivSelect3;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivAction1)
    ImageView ivAction1;
    @BindView(R2.id.tvPreviousStep)
    TextView tvPreviousStep;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.rlSelfConsumptionMode)
    RelativeLayout rlSelfConsumptionMode;
    @BindView(R2.id.rlTimeOfUseMode)
    RelativeLayout rlTimeOfUseMode;
    @BindView(R2.id.rlBackUpMode)
    RelativeLayout rlBackUpMode;
    @BindView(R2.id.tvNextStep)
    TextView tvNextStep;
    @BindView(R2.id.sl_content_init)
    NestedScrollView sl_content_init;
    @BindView(R2.id.ivAction2)
    ImageView ivAction2;
    @BindView(R2.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R2.id.tvTitleExit)
    TextView tvTitleExit;
    @BindView(R2.id.ll_content_main)
    LinearLayout ll_content_main;
    @BindView(R2.id.rlMode1)
    RelativeLayout rlMode1;
    @BindView(R2.id.rlMode2)
    RelativeLayout rlMode2;
    @BindView(R2.id.rlMode3)
    RelativeLayout rlMode3;
    @BindView(R2.id.rightMenu)
    TextView rightMenu;
    @BindView(R2.id.switchPower)
    Switch switchPower;
    @BindView(R2.id.tvSelfConsumptionMode)
    TextView tvSelfConsumptionMode;
    @BindView(R2.id.tvTimeOfUseMode)
    TextView tvTimeOfUseMode;
    @BindView(R2.id.tvBackUpMode)
    TextView tvBackUpMode;
    @BindView(R2.id.ivAction3)
    ImageView ivAction3;
    @BindView(R2.id.iv_model_select1)
    ImageView iv_model_select1;
    @BindView(R2.id.iv_model_select2)
    ImageView iv_model_select2;
    @BindView(R2.id.iv_model_select3)
    ImageView iv_model_select3;

    /**
     * Tag of the request whose reply is awaited; onNotifyDataEvent picks its case by this value,
     * and "" means no chain is running.
     */
    private String nowMode = ""; //当前操作的模式
    /**
     * Parser shared by the read chain and by checkTimeOfUseModeData. Whichever runs first creates
     * it, and later read steps reuse the same instance.
     */
    private BleStoreWorkDaysBean bleWorkDaysBean;
    /**
     * The backup-mode values below are kept as strings, filled either from the read chain or from
     * BackupModeDialog. They are only range-checked in saveData.
     */
    private String batterySOC = ""; //PV充电百分比SOC
    private String chargePower = ""; //目标充电功率
    private String disChargePower = ""; //目标放电功率

    /**
     * Replaced by the bean's lists when the time-of-use read finishes, then edited in place by
     * onWorkDaysEvent and handed to the time-of-use dialog.
     */
    private List<BleWorkDays> chargeWorkDaysList = new ArrayList<>();
    private List<BleWorkDays> dischargeWorkDaysList = new ArrayList<>();
    private TimeOfUseModeDialog timeOfUseModeDialog;
    /**
     * Non-null only when shown from the setup flow through showData. This changes back navigation,
     * skips the emergency power write, and makes completion move to page 2 instead of showing a
     * toast.
     */
    private BleStoreInitActivity bleStoreInitActivity;
    /**
     * Selected mode as "0", "1" or "2"; it is set from the device read or from a confirmed mode
     * dialog, and saveData writes whatever is here.
     */
    private String acc_userMode = "";  //用户当前的模式
    private String accEpsEn;  //用户当前的应急设置

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_work_mode_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_work_mode);
        rightMenu.setText(R.string.local_save);
        rightMenu.setVisibility(View.VISIBLE);
        ivAction1.setImageResource(R.drawable.ic_back);
        String normalModeName = getString(R.string.local_des_self_consumption_mode_name);
        String normalModeDes = getString(R.string.local_des_self_consumption_mode);
        String touModeName = getString(R.string.local_des_time_of_use_mode_name);
        String touModeDes = getString(R.string.local_des_time_of_use_mode);
        String backupModeName = getString(R.string.local_des_back_up_mode_name);
        String backupModeDes = getString(R.string.local_des_back_up_mode);
        // Each row shows the mode name highlighted in red followed by its plain description.
        tvSelfConsumptionMode.setText(setRichText(normalModeName, normalModeDes));
        tvTimeOfUseMode.setText(setRichText(touModeName, touModeDes));
        tvBackUpMode.setText(setRichText(backupModeName, backupModeDes));
        try {
            // With argument mode_set_in equal to 1 the device is read at once; otherwise nothing
            // is read until the host calls showNormal or showData.
            if (getArguments() != null && getArguments().getInt("mode_set_in", 0) == 1) {
                showNormal();
            }
        } catch (Exception ex) {
            AppLog.e(ex.toString());
        }
        AppLog.d(TAG + ",initView:");
    }


    /**
     * 正常进入时显示
     */
    public void showNormal() {
        AppLog.d("正常进入模式设置：showNormal()");
        // Registration must come before readData, because the reply to the first request is
        // delivered only to registered subscribers.
        registerEventBus();
        readData();
    }

    /**
     * Setup-flow entry: nothing is read from the device; the page starts with self-consumption
     * preselected and the layout switched to the step-by-step content.
     */
    public void showData(BleStoreInitActivity bleStoreInitActivity) {
        AppLog.d(TAG + ",showData");
        try {
            registerEventBus();
            // The view changes and the activity reference are applied 200 ms later on the SDK
            // handler. Until then bleStoreInitActivity is still null, so a back click would finish
            // the activity.
            ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppLog.d("安规设置完成，进入模式设置：" + nowMode);
                    BleStoreWorkDaysFragment.this.bleStoreInitActivity = bleStoreInitActivity;
                    ll_content_main.setVisibility(View.GONE);
                    rightMenu.setVisibility(View.GONE);
                    sl_content_init.setVisibility(View.VISIBLE);
                    // Defaults the selection to self-consumption so that tvNextStep can save
                    // without the user opening any mode dialog.
                    acc_userMode = "0";
                    selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                }
            }, 200);

        } catch (Exception ex) {
            AppLog.e(ex.toString());
        }
    }

    /**
     * The isRegistered check lets showNormal and showData both be called without registering
     * twice, which EventBus rejects with an exception.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the name part, characters 0 to name.length(), gets red text and a light red background.
     * With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span and text at its end does
     * not.
     */
    private SpannableString setRichText(String name, String description) {
        //更改指定文字的颜色
        SpannableString spannableString = new SpannableString(name + description);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red_text)), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.red_light_local)), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Dialog variant: the name is black and the description, from name.length() to the end of the
     * joined string, uses the secondary text colour.
     */
    private SpannableString setSelfRichText(String name, String description) {
        //更改指定文字的颜色
        SpannableString spannableString = new SpannableString(name + description);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black)), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColorSecondary)), name.length(), (name + description).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Starts the read chain. The progress indicator stays up until the last read step, a timeout
     * or an error hides it.
     */
    public void readData() {
        showProgress();
        nowMode = "STORE_READ_USER_MODE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010332470001"));
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-down spinner is stopped immediately because progress is shown by
            // showProgress during the read chain instead.
            swipeRefreshLayout.setRefreshing(false);
            AppLog.d("下拉刷新数据");
            readData();
        });
        // The switch state is only logged here; it is read when the user-mode write reply arrives.
        switchPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppLog.d("应急电源：" + isChecked);
            }
        });

    }


    @OnClick({R2.id.ivAction1,R2.id.tvPreviousStep})
    public void onBind1Click(View view) {
        // In the setup flow back returns to page 0 of the host activity; standalone it closes the
        // activity.
        if (bleStoreInitActivity != null) {
            bleStoreInitActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    /**
     * Next step saves directly, while the right menu asks for confirmation first.
     */
    @OnClick(R2.id.tvNextStep)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R2.id.rightMenu)
    public void onBind6Click(View view) {
        showAskDialog();
    }

    /**
     * Nothing is written unless the user confirms; cancel does nothing.
     */
    private void showAskDialog() {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, v -> {
                    saveData();
                }).setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }

    /**
     * Chooses the write chain from acc_userMode. Any value other than "0", "1" or "2", such as ""
     * before a read completes, leaves modeIndex at -1 and shows the choose-a-mode toast.
     */
    private void saveData() {
        int modeIndex = -1;
        switch (acc_userMode) {
            case "0":
                modeIndex = 0;
                break;
            case "1":
                modeIndex = 1;
                break;
            case "2":
                modeIndex = 2;
                break;
        }
        switch (modeIndex) {
            case 0:  //自发自用
                writeUserModeData("0000");
                break;
            case 1: //峰谷电价
                // Starts the ten-segment time-of-use write with characters 0 to 8 of
                // timeOfUseModeSetData; later segments are sent from onNotifyDataEvent.
                whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE0", "01103604000204", 0, 8);
                break;
            case 2:  //备电模式
                // All three backup values must be present before any range check runs.
                if (TextUtils.isEmpty(batterySOC) || TextUtils.isEmpty(chargePower)
                        || TextUtils.isEmpty(disChargePower)) {
                    ToastUtils.showShort(R.string.local_my_home_total_power_error);
                    return;
                }
                // SOC must be 40 to 100 inclusive: "40" and "100" pass, "39" or "101" show the
                // out-of-range toast and nothing is sent.
                if (Integer.parseInt(batterySOC) < 40 || Integer.parseInt(batterySOC) > 100) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                // Both power values must be 0 to 3000 inclusive, e.g. "3000" passes and "3001" is
                // rejected.
                if (Integer.parseInt(chargePower) < 0 || Integer.parseInt(chargePower) > 3000) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                if (Integer.parseInt(disChargePower) < 0 || Integer.parseInt(disChargePower) > 3000) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
                // Only the SOC write starts here; the charge power, discharge power and user mode
                // "0002" writes follow from onNotifyDataEvent.
                writeBatterySOCData(batterySOC);
                break;
            default:
                ToastUtils.showShort(R.string.local_choose_one_work_mode);
                break;
        }
    }

    /**
     * Selecting a mode only updates acc_userMode and the indicators; nothing reaches the device
     * until saveData.
     */
    @OnClick({R2.id.rlSelfConsumptionMode,R2.id.rlMode1})
    public void onBind3Click(View view) {
        new NormalTextAlertDialog(mContext).builder().setMsg(setSelfRichText(getString(R.string.local_des_self_consumption_mode_name), getString(R.string.local_des_self_consumption_mode)))
                .setCanceledOnTouchOutside(false).setPositiveButton(R.string.local_confirm, v -> {
                    acc_userMode = "0";
                    selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                }).setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }

    /**
     * The dialog is built once and reused, and setAutoDissmiss(false) keeps it open until
     * checkTimeOfUseModeData dismisses it.
     */
    @OnClick({R2.id.rlTimeOfUseMode,R2.id.rlMode2})
    public void onBind4Click(View view) {
        if (timeOfUseModeDialog == null) {
            timeOfUseModeDialog = new TimeOfUseModeDialog(mContext).builder()
                    .setCanceledOnTouchOutside(false)
                    .setAutoDissmiss(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        acc_userMode = "1";
                        selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                    })
                    .setNegativeButton(R.string.local_cancel, view1 -> timeOfUseModeDialog.dismiss());
        }
        timeOfUseModeDialog.show();
        // Hands the dialog the lists from the last read, as edited by onWorkDaysEvent.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
        // The charge-data listener is set again on every open, so each confirm runs
        // checkTimeOfUseModeData with the dialog's current lists.
        timeOfUseModeDialog.setChargeDataListener((chargeWorkDays, dischargeWorkDays) -> {
            AppLog.d("确认后的充电数据回调:" + chargeWorkDays.size() + "，确认后的放电数据回调:" + dischargeWorkDays.size());
            checkTimeOfUseModeData(chargeWorkDays, dischargeWorkDays);
        });
    }

    /**
     * Encoded time-of-use table built by the bean; whriteTimeOfUseModeData sends it in slices from
     * character 0 to 176.
     */
    private String timeOfUseModeSetData; //分时电价设置数据
    /**
     * Builds the encoded table and closes the dialog only when the result is non-empty. A null or
     * empty result, or an exception, keeps the dialog open and leaves the previous
     * timeOfUseModeSetData as the value sent on save.
     */
    private void checkTimeOfUseModeData(List<BleWorkDays> chargeWorkDays, List<BleWorkDays> dischargeWorkDays) {
        try {
            // Created here too, so encoding works even if the read chain never ran.
            if (bleWorkDaysBean == null) {
                bleWorkDaysBean = new BleStoreWorkDaysBean();
            }
            timeOfUseModeSetData = bleWorkDaysBean.getTimeOfUseModeSetData(chargeWorkDays, dischargeWorkDays);
            AppLog.d("timeOfUseModeSetData:" + timeOfUseModeSetData);
            if (timeOfUseModeSetData == null || timeOfUseModeSetData.isEmpty()) {
                return;
            }
            timeOfUseModeDialog.dismiss();
        } catch (Exception ex) {
            AppLog.e(ex.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }


    /**
     * A new dialog is built on each click and prefilled with the current backup values. Its finish
     * listener copies the entered values back before the positive button marks mode "2".
     */
    @OnClick({R2.id.rlBackUpMode,R2.id.rlMode3})
    public void onBind5Click(View view) {
        new BackupModeDialog(mContext).builder()
                .setCanceledOnTouchOutside(false).setAutoDissmiss(true)
                .setSocValue(batterySOC).setChargePowerValue(chargePower).setDisChargePowerValue(disChargePower)
                .setOnFinishedConfirmListener((socValue, chargePower1, disChargePower2) -> {
                    AppLog.d("socValue:" + socValue + ",chargePower:" + chargePower1 + ",disChargePower:" + disChargePower2);
                    this.batterySOC = socValue;
                    this.chargePower = chargePower1;
                this.disChargePower = disChargePower2;
            }).setPositiveButton(R.string.local_confirm, v -> {
                    acc_userMode = "2";
                    selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                })
                .setNegativeButton(R.string.local_cancel, view1 -> {
                }).show();
    }

    /**
     * Callers pass "0000" for self-consumption, "0001" after the time-of-use segments and "0002"
     * after the backup values. The reply goes to the STORE_STORE_SET_USER_MODE case.
     */
    private void writeUserModeData(String userModeNumberStr) {
        showProgress();
        nowMode = "STORE_STORE_SET_USER_MODE";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103247000102" + userModeNumberStr));
    }

    private void writeBatterySOCData(String socNumberStr) {
        showProgress();
        nowMode = "STORE_STORE_SET_BATTERY_SOC";
        // The decimal SOC string is converted by BleUtils.tenTo16AddFourSize before it is appended
        // to the command prefix.
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103271000102" + BleUtils.tenTo16AddFourSize(socNumberStr)));
    }

    /**
     * Sends one slice of timeOfUseModeSetData after a fixed prefix and sets modeStr as the tag for
     * its reply. Example: start 8 and end 20 send characters 8 to 19, and the reply then triggers
     * the next slice.
     */
    private void whriteTimeOfUseModeData(String modeStr, String writeDataStr, int start, int end) {
        try {
            // Null means no time-of-use table was ever confirmed in the dialog, so the user gets a
            // no-data toast instead of a write.
            if (timeOfUseModeSetData == null) {
                ToastUtils.showShort(R.string.local_not_data_update);
                return;
            }
            if (timeOfUseModeSetData.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            showProgress();
            nowMode = modeStr;
            // If the table is shorter than end, substring throws, which the catch below reports
            // with a toast and a hidden progress indicator.
            BleManager.getInstance().writeBleData(BleUtils.sendData(writeDataStr + timeOfUseModeSetData.substring(start, end)));
        } catch (Exception ex) {
            AppLog.e(ex.toString());
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Updates both indicator sets, one in the setup layout and one in the normal layout, so
     * whichever is visible stays in step.
     */
    private void selectItem(int select1, int select2, int select3) {
        ivSelect1.setImageResource(select1);
        ivSelect2.setImageResource(select2);
        ivSelect3.setImageResource(select3);
        iv_model_select1.setImageResource(select1);
        iv_model_select2.setImageResource(select2);
        iv_model_select3.setImageResource(select3);
    }

    /**
     * Drives every read and write chain. Each case usually sets the next tag and sends the next
     * request before parsing the reply it just received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            AppLog.d("isException:" + event.isException());
            // Tags that contain "_SET_" or start with "STORE_WRITE_" belong to write chains, and
            // an error there aborts the chain. An error during a read step does not stop the read
            // case below.
            if (event.isException() && (nowMode.contains("_SET_") || nowMode.startsWith("STORE_WRITE_"))) {
                nowMode = "";
                hideProgress();
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            switch (nowMode) {
                case "STORE_READ_USER_MODE":  //读取用户模式
                    AppLog.d("读到用户模式");
                    nowMode = "STORE_STORE_READ_EPS";
                    // The emergency-flag request is sent first; the user-mode reply is parsed
                    // after it.
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332720001"));
                    if (bleWorkDaysBean == null) {
                        bleWorkDaysBean = new BleStoreWorkDaysBean();
                    }
                    bleWorkDaysBean.parseUserModeData(event.getData());
                    // The device's mode becomes the current selection, so saving without a change
                    // rewrites the same mode.
                    acc_userMode = bleWorkDaysBean.getACC_UserMode();
                    setUserMode(acc_userMode);
                    break;
                case "STORE_STORE_READ_EPS":  //读取应急电源模式使能
                    AppLog.d("读到应急电源模式使能");
                    nowMode = "STORE_STORE_BATTERY_SOC";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010332710001"));
                    bleWorkDaysBean.parseEpsData(event.getData());
                    accEpsEn = bleWorkDaysBean.getACC_EPSEn();
                    // The switch is checked only when the flag is exactly "1".
                    setEpsData(accEpsEn);
                    break;
                case "STORE_STORE_BATTERY_SOC": // PV充电百分比SOC
                    nowMode = "STORE_GET_Passive_GridChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010336370001"));
                    bleWorkDaysBean.parseBatterySOCData(event.getData());
                    batterySOC = bleWorkDaysBean.getPVChargePercent();
                    break;
                case "STORE_GET_Passive_GridChargePower_KEY": //目标充电功率
                    nowMode = "STORE_GET_Passive_GridDisChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010336380001"));
                    // The power value is read from the four characters at offsets 6 to 9 of the
                    // reply string.
                    chargePower = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                case "STORE_GET_Passive_GridDisChargePower_KEY": //目标放电功率
                    nowMode = "STORE_STORE_WORK_DAYS";
                    // The last read request fetches the time-of-use table.
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01033604002C")); //峰谷电价
                    disChargePower = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                    break;
                case "STORE_STORE_WORK_DAYS": //分时电价参数
                    nowMode = "";
                    hideProgress();
                    // End of the read chain: the tag is cleared and progress hidden before
                    // parsing.
                    bleWorkDaysBean.parseWorkDaysData(event.getData());
                    // The lists are replaced by the bean's lists, so later dialog edits change
                    // these new lists.
                    chargeWorkDaysList = bleWorkDaysBean.getChargeWorkDaysList();
                    dischargeWorkDaysList = bleWorkDaysBean.getDischargeWorkDaysList();
                    break;
                // Backup write chain: SOC reply, then charge power, then discharge power, then
                // user mode "0002".
                case "STORE_STORE_SET_BATTERY_SOC":  //设置SOC
                    nowMode = "STORE_WRITE_Passive_GridChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103637000102" +
                            BleUtils.tenTo16AddFourSize(chargePower)));
                    break;
                case "STORE_WRITE_Passive_GridChargePower_KEY": //写充电功率
                    nowMode = "STORE_WRITE_Passive_GridDisChargePower_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103638000102" +
                            BleUtils.tenTo16AddFourSize(disChargePower)));
                    break;
                case "STORE_WRITE_Passive_GridDisChargePower_KEY": //写放电功率
                    writeUserModeData("0002");
                    break;
                case "STORE_STORE_SET_USER_MODE":  //设置用户模式
                    // In the setup flow the chain ends after the user mode write; standalone it
                    // goes on to write the emergency power flag from the switch.
                    if (bleStoreInitActivity != null) {
                        nowMode = "";
                        hideProgress();
                        complete();
                        break;
                    }
                    nowMode = "STORE_SET_EPS_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103272000102" +
                            (switchPower.isChecked() ? "0001" : "0000")));
                    break;
                case "STORE_SET_EPS_KEY": //设置应急电源模式使能
                    nowMode = "";
                    hideProgress();
                    complete();
                    break;
                // Each time-of-use reply sends the next slice: 8 to 20, then 20 to 40 up to 140 to
                // 160 in steps of 20, and finally 160 to 176.
                case "STORE_STORE_SET_TIME_OF_USER_MODE0":  //分段写入峰谷电价数据
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE1", "01103606000306", 8, 20);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE1":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE2", "0110360900050A", 20, 40);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE2":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE3", "0110360E00050A", 40, 60);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE3":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE4", "0110361300050A", 60, 80);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE4":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE5", "0110361800050A", 80, 100);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE5":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE6", "0110361D00050A", 100, 120);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE6":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE7", "0110362200050A", 120, 140);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE7":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE8", "0110362700050A", 140, 160);
                    break;
                case "STORE_STORE_SET_TIME_OF_USER_MODE8":
                    whriteTimeOfUseModeData("STORE_STORE_SET_TIME_OF_USER_MODE9", "0110362C000408", 160, 176);
                    break;
                // After the tenth slice is acknowledged the user mode is set to "0001", and its
                // reply is handled by the STORE_STORE_SET_USER_MODE case.
                case "STORE_STORE_SET_TIME_OF_USER_MODE9": //峰谷电价数据最后一段完成后写入用户模式为峰谷电价
                    writeUserModeData("0001");
                    break;
            }
            // A timeout is checked after the switch, so the matched case still runs before the
            // chain is cleared and progress hidden.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
            }
        } catch (Exception ex) {
            nowMode = "";
            AppLog.e(ex.toString());
            hideProgress();
        }
    }

    /**
     * Values other than "0", "1" or "2" leave the indicators as they were.
     */
    private void setUserMode(String acc_userMode) {
        AppLog.d("用户模式：" + acc_userMode);
        int modeIndex = -1;
        switch (acc_userMode) {
            case "0":
                modeIndex = 0;
                break;
            case "1":
                modeIndex = 1;
                break;
            case "2":
                modeIndex = 2;
                break;
        }
        switch (modeIndex) {
            case 0:  //自发自用
                selectItem(R.drawable.select_pressed, R.drawable.select_none, R.drawable.select_none);
                break;
            case 1: //峰谷电价
                selectItem(R.drawable.select_none, R.drawable.select_pressed, R.drawable.select_none);
                break;
            case 2:  //备电模式
                selectItem(R.drawable.select_none, R.drawable.select_none, R.drawable.select_pressed);
                break;
        }
    }

    private void setEpsData(String accEPSEn) {
        switchPower.setChecked("1".equals(accEPSEn));
    }

    /**
     * Receives single time-of-use entries edited in the dialog; type 1 goes to the charge list and
     * any other type to the discharge list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkDaysEvent(BleWorkDays bleWorkDays) {
        AppLog.d("收到了分时电价模式设置更改");
        if (bleWorkDays.getType() == 1) {
            // An index inside the list updates that entry in place. Any other index appends, e.g.
            // index 5 on a list of size 2 is added at position 2.
            if (!chargeWorkDaysList.isEmpty() && chargeWorkDaysList.size() - 1 >= bleWorkDays.getIndex()) {
                BleWorkDays old = chargeWorkDaysList.get(bleWorkDays.getIndex());
                old.setPower(bleWorkDays.getPower());
                old.setStartTime(bleWorkDays.getStartTime());
                old.setEndTime(bleWorkDays.getEndTime());
                old.setWeeks(bleWorkDays.getWeeks());
            } else {
                chargeWorkDaysList.add(bleWorkDays);
            }
        } else {
            if (!dischargeWorkDaysList.isEmpty() && dischargeWorkDaysList.size() - 1 >= bleWorkDays.getIndex()) {
                BleWorkDays old = dischargeWorkDaysList.get(bleWorkDays.getIndex());
                old.setPower(bleWorkDays.getPower());
                old.setStartTime(bleWorkDays.getStartTime());
                old.setEndTime(bleWorkDays.getEndTime());
                old.setWeeks(bleWorkDays.getWeeks());
            } else {
                dischargeWorkDaysList.add(bleWorkDays);
            }
        }
        // The dialog is refreshed with both lists after each change.
        timeOfUseModeDialog.setData(chargeWorkDaysList, dischargeWorkDaysList);
    }

    /**
     * Standalone saves only show a success toast; in the setup flow the host moves on to page 2.
     */
    private void complete() {
        if (bleStoreInitActivity == null) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            bleStoreInitActivity.changePage(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further replies from reaching this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
