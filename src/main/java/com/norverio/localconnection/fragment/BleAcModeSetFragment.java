/*
 * Shows the energy-mode settings screen: it reads the user mode, EPS flag, up to three charge time
 * slots and up to three discharge time slots from a device over BLE, lets the user edit them, and
 * writes them back. Reading is a chain of two requests driven by the nowMode field. readData sends
 * the first request, and onNotifyDataEvent stores each reply in the WifiACModeBean singleton,
 * sends the next request and finally calls refreshData to fill the views. Saving starts in
 * commitSetParam, which validates the visible slots, fills defaults for hidden ones and encodes
 * everything as hex text. After a confirmation dialog, onNotifyDataEvent sends the user-mode write
 * and sends the slot block only after a matching reply. The 0/1 slot flags, the weekday lists and
 * the timeParam field are shared between the click handlers and these steps, so handlers that
 * change slot visibility must also keep the flags in step.
 */
package com.norverio.localconnection.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.api.response.AlarmDescriptionResponse;
import com.norverio.localconnection.api.response.ExpertModeParamResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.WorkingdayBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiACModeBean;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.PoupAlarmTakeSelect;
import com.norverio.localconnection.widget.PoupExpertWorkDaySelect;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcModeSetFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;

    @BindView(R2.id.tv_action_2)
    TextView tvAction2;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_user_mode)
    TextView tv_user_mode;

    @BindView(R2.id.user_mode)
    LinearLayout user_mode;

    @BindView(R2.id.ll_container_ac_modeset)
    View ll_container_ac_modeset;

    @BindView(R2.id.tv_select_user_mode)
    TextView tv_select_user_mode;

    @BindView(R2.id.sw_emergency_supply)
    ToggleButton sw_emergency_supply;

    @BindView(R2.id.sw_beeper_set)
    ToggleButton sw_beeper_set;

    @BindView(R2.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;

    @BindView(R2.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;

    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The rows, layouts, text views and edit fields below are filled in initView by findViewById
     * inside view_charge1..3 and view_discharge1..3. The digit suffix matches the slot container
     * they were found in.
     */
    TableRow row_charge_work_day1;
    TableRow row_charge_work_day2;
    TableRow row_charge_work_day3;

    TableRow row_discharge_workday1;
    TableRow row_discharge_workday2;
    TableRow row_discharge_workday3;


    LinearLayout ll_charge_time1;
    LinearLayout ll_charge_time2;
    LinearLayout ll_charge_time3;

    LinearLayout ll_charge_buy_power1;
    LinearLayout ll_charge_buy_power2;
    LinearLayout ll_charge_buy_power3;

    LinearLayout ll_discharge_time1;
    LinearLayout ll_discharge_time2;
    LinearLayout ll_discharge_time3;

    TextView tv_charge_item1;
    TextView tv_charge_starttime1;
    TextView tv_charge_endtime1;
    MyLimitEditText tv_charge_buy_power1;
    TextView tv_charge_select_day1;
    View ll_charge_delete1;

    TextView tv_charge_item2;
    TextView tv_charge_starttime2;
    TextView tv_charge_endtime2;
    MyLimitEditText tv_charge_buy_power2;
    TextView tv_charge_select_day2;
    View ll_charge_delete2;

    TextView tv_charge_item3;
    TextView tv_charge_starttime3;
    TextView tv_charge_endtime3;
    MyLimitEditText tv_charge_buy_power3;
    TextView tv_charge_select_day3;
    View ll_charge_delete3;

    TextView tv_discharge_item1;
    TextView tv_discharge_starttime1;
    TextView tv_discharge_endtime1;
    TextView tv_discharge_select_day1;
    MyLimitEditText tv_discharge_sell_power1;
    View ll_discharge_delete1;

    TextView tv_discharge_item2;
    TextView tv_discharge_starttime2;
    TextView tv_discharge_endtime2;
    TextView tv_discharge_select_day2;
    MyLimitEditText tv_discharge_sell_power2;
    View ll_discharge_delete2;

    TextView tv_discharge_item3;
    TextView tv_discharge_starttime3;
    TextView tv_discharge_endtime3;
    TextView tv_discharge_select_day3;
    MyLimitEditText tv_discharge_sell_power3;
    View ll_discharge_delete3;


    LinearLayout ll_charge_workday_field1;
    LinearLayout ll_charge_workday_field2;
    LinearLayout ll_charge_workday_field3;

    LinearLayout ll_discharge_workday_field1;
    LinearLayout ll_discharge_workday_field2;
    LinearLayout ll_discharge_workday_field3;

    /**
     * One picker instance serves all twelve start and end fields. The callback passed in
     * setStartTime or setendTime decides which text view receives the picked time.
     */
    private TimePickerView pvTime;
    private View powerSetView;


    @BindView(R2.id.view_charge1)
    View view_charge1;

    @BindView(R2.id.view_charge2)
    View view_charge2;

    @BindView(R2.id.view_charge3)
    View view_charge3;

    @BindView(R2.id.view_discharge1)
    View view_discharge1;

    @BindView(R2.id.view_discharge2)
    View view_discharge2;

    @BindView(R2.id.view_discharge3)
    View view_discharge3;

    /**
     * Created on the first selectUserMode call and reused afterwards; its callback is set again on
     * every call.
     */
    private PoupAlarmTakeSelect poupUserMode;

    /**
     * Option strings for power values in steps of 100, filled once in initView.
     */
    private ArrayList<String> powerBeanList = new ArrayList<>();

    private ArrayList<String> sellPowerBeanList = new ArrayList<>();

    /**
     * User mode code "1", "2" or "3" as text. getUserModeContent sets it after a read, and
     * selectUserMode sets it when the user picks a mode. It stays null until one of them runs, and
     * isIllegalParam rejects that state on save.
     */
    String modeCode;
    /**
     * EPS flag as "0" or "1". refreshData and the EPS switch click set it, and commitSetParam
     * appends it to "000" to build a four-character group.
     */
    String ACC_EPSEn;

    /**
     * Mode labels in the order of codes 1, 2, 3. selectUserMode maps list position p to code p+1,
     * so this order must match the switch in getUserModeContent.
     */
    List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();

    /**
     * Time format passed to the picker; compareTime and compareSetTime expect the same
     * hour-colon-minute shape.
     */
    private String format = "HH:mm";

    /**
     * Each flag is 1 while its slot counts as in use and 0 otherwise. commitSetParam sums the
     * three charge flags and the three discharge flags into the two slot-count groups of the
     * payload.
     */
    private int ChargSettingNum1, ChargSettingNum2, ChargSettingNum3;
    private int DisChargSettingNum1, DisChargSettingNum2, DisChargSettingNum3;

    /**
     * Holds the last result of isIllegalParam.
     */
    private boolean isIllegalParam;

    /**
     * Weekday selections per slot, each a list of seven WorkingdayBean entries once filled. A list
     * is null when the device reported no value, and stays null until the user picks days.
     * refreshData replaces these references; showSelectWorkingday and showDeleteDialog change
     * their contents in place.
     */
    private List<WorkingdayBean> chRec1List1;
    private List<WorkingdayBean> chRec1List2;
    private List<WorkingdayBean> chRec1List3;
    private List<WorkingdayBean> dischRec1List1;
    private List<WorkingdayBean> dischRec1List2;
    private List<WorkingdayBean> dischRec1List3;


    /**
     * Day-picker popups, one per slot, built lazily in onClick with the slot's list at that moment
     * and reused afterwards.
     */
    private PoupExpertWorkDaySelect workday_charge1;
    private PoupExpertWorkDaySelect workday_charge2;
    private PoupExpertWorkDaySelect workday_charge3;
    private PoupExpertWorkDaySelect workday_discharge1;
    private PoupExpertWorkDaySelect workday_discharge2;
    private PoupExpertWorkDaySelect workday_discharge3;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_mode_set_lib;
    }

    /**
     * Current request step. onNotifyDataEvent uses it to decide what an incoming BLE reply means,
     * and each send sets it before writing so that the reply lands in the right branch.
     */
    private String nowMode = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);

        tvTitle.setText(R.string.energy_mode_set);

        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registers for NotifyDataEvent; onDestroy unregisters. Without this registration the
        // replies to readData and to the save writes are never handled.
        EventBus.getDefault().register(this);

        // charge items
        tv_charge_item1 = view_charge1.findViewById(R.id.tv_charge_item);
        // All three charge slots include the same layout, so each lookup is scoped to its own
        // container. A lookup on the fragment root would only ever find one of the copies.
        tv_charge_starttime1 = view_charge1.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime1 = view_charge1.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power1 = view_charge1.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day1 = view_charge1.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete1 = view_charge1.findViewById(R.id.ll_charge_delete);

        tv_charge_item2 = view_charge2.findViewById(R.id.tv_charge_item);
        tv_charge_starttime2 = view_charge2.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime2 = view_charge2.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power2 = view_charge2.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day2 = view_charge2.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete2 = view_charge2.findViewById(R.id.ll_charge_delete);

        tv_charge_item3 = view_charge3.findViewById(R.id.tv_charge_item);
        tv_charge_starttime3 = view_charge3.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime3 = view_charge3.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power3 = view_charge3.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day3 = view_charge3.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete3 = view_charge3.findViewById(R.id.ll_charge_delete);

        // discharge items
        tv_discharge_item1 = view_discharge1.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime1 = view_discharge1.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime1 = view_discharge1.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day1 = view_discharge1.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power1 = view_discharge1.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete1 = view_discharge1.findViewById(R.id.ll_discharge_delete);

        tv_discharge_item2 = view_discharge2.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime2 = view_discharge2.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime2 = view_discharge2.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day2 = view_discharge2.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power2 = view_discharge2.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete2 = view_discharge2.findViewById(R.id.ll_discharge_delete);

        tv_discharge_item3 = view_discharge3.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime3 = view_discharge3.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime3 = view_discharge3.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day3 = view_discharge3.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power3 = view_discharge3.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete3 = view_discharge3.findViewById(R.id.ll_discharge_delete);


        ll_charge_time1 = view_charge1.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power1 = view_charge1.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day1 = view_charge1.findViewById(R.id.row_charge_work_day);

        ll_charge_time2 = view_charge2.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power2 = view_charge2.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day2 = view_charge2.findViewById(R.id.row_charge_work_day);

        ll_charge_time3 = view_charge3.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power3 = view_charge3.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day3 = view_charge3.findViewById(R.id.row_charge_work_day);

        ll_discharge_time1 = view_discharge1.findViewById(R.id.ll_discharge_time);
        row_discharge_workday1 = view_discharge1.findViewById(R.id.row_discharge_workday);

        ll_discharge_time2 = view_discharge2.findViewById(R.id.ll_discharge_time);
        row_discharge_workday2 = view_discharge2.findViewById(R.id.row_discharge_workday);

        ll_discharge_time3 = view_discharge3.findViewById(R.id.ll_discharge_time);
        row_discharge_workday3 = view_discharge3.findViewById(R.id.row_discharge_workday);


        ll_charge_workday_field1 = view_charge1.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field2 = view_charge2.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field3 = view_charge3.findViewById(R.id.ll_charge_workday_field);

        ll_discharge_workday_field1 = view_discharge1.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field2 = view_discharge2.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field3 = view_discharge3.findViewById(R.id.ll_discharge_workday_field);

        // Created once here and handed to ViewUtils.alertTimerPicker for every time field.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        // buy power options: 100 .. 2500
        for (int i = 1; i <= 25; i++) {
            // i = 1 gives "100" and i = 25 gives "2500".
            String power = (i * 100) + "";
            powerBeanList.add(power);
        }

        // sell power options: 100 .. 3000
        for (int i = 1; i <= 30; i++) {
            String sellPower = (i * 100) + "";
            sellPowerBeanList.add(sellPower);
        }


        AlarmDescriptionResponse.Description description = new AlarmDescriptionResponse.Description();
        // When CommonUtils.isChineseEnv() returns true the escaped literal is used; otherwise the
        // English label is used. The same pairs appear again in getUserModeContent.
        description.setDescription(CommonUtils.isChineseEnv() ? "\u81ea\u52a8\u8c03\u5ea6\u6a21\u5f0f" : "Automatic dispatching mode");

        AlarmDescriptionResponse.Description description1 = new AlarmDescriptionResponse.Description();
        description1.setDescription(CommonUtils.isChineseEnv() ? "\u5206\u65f6\u7535\u4ef7\u6a21\u5f0f" : "Periodic electricity price mode");

        AlarmDescriptionResponse.Description description2 = new AlarmDescriptionResponse.Description();
        description2.setDescription(CommonUtils.isChineseEnv() ? "\u7528\u6237\u81ea\u5b9a\u4e49\u6a21\u5f0f" : "User defined mode");

        descriptionList.add(description);
        descriptionList.add(description1);
        descriptionList.add(description2);


        // The item captions are the same for both groups, so slot n of each group is labelled with
        // R.string.mode_itemN.
        tv_charge_item1.setText(R.string.mode_item1);
        tv_charge_item2.setText(R.string.mode_item2);
        tv_charge_item3.setText(R.string.mode_item3);

        tv_discharge_item1.setText(R.string.mode_item1);
        tv_discharge_item2.setText(R.string.mode_item2);
        tv_discharge_item3.setText(R.string.mode_item3);


        tv_charge_buy_power1.setPointNum(mContext, 0);
        tv_charge_buy_power2.setPointNum(mContext, 0);
        tv_charge_buy_power3.setPointNum(mContext, 0);

        tv_discharge_sell_power1.setPointNum(mContext, 0);
        tv_discharge_sell_power2.setPointNum(mContext, 0);
        tv_discharge_sell_power3.setPointNum(mContext, 0);


        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);
        tv_select_user_mode.setOnClickListener(this);

        // The tags tell the three copies apart in onClick, because all three slots share one id.
        // Each tag string must match exactly the string compared in onClick, and for the delete
        // views also the one compared in showDeleteDialog.
        tv_charge_starttime1.setOnClickListener(this);
        tv_charge_starttime1.setTag("tv_charge_starttime1");
        tv_charge_starttime2.setOnClickListener(this);
        tv_charge_starttime2.setTag("tv_charge_starttime2");
        tv_charge_starttime3.setOnClickListener(this);
        tv_charge_starttime3.setTag("tv_charge_starttime3");

        tv_charge_endtime1.setOnClickListener(this);
        tv_charge_endtime1.setTag("tv_charge_endtime1");
        tv_charge_endtime2.setOnClickListener(this);
        tv_charge_endtime2.setTag("tv_charge_endtime2");
        tv_charge_endtime3.setOnClickListener(this);
        tv_charge_endtime3.setTag("tv_charge_endtime3");


        tv_discharge_starttime1.setOnClickListener(this);
        tv_discharge_starttime1.setTag("tv_discharge_starttime1");
        tv_discharge_starttime2.setOnClickListener(this);
        tv_discharge_starttime2.setTag("tv_discharge_starttime2");
        tv_discharge_starttime3.setOnClickListener(this);
        tv_discharge_starttime3.setTag("tv_discharge_starttime3");


        tv_discharge_endtime1.setOnClickListener(this);
        tv_discharge_endtime1.setTag("tv_discharge_endtime1");
        tv_discharge_endtime2.setOnClickListener(this);
        tv_discharge_endtime2.setTag("tv_discharge_endtime2");
        tv_discharge_endtime3.setOnClickListener(this);
        tv_discharge_endtime3.setTag("tv_discharge_endtime3");


        tv_charge_select_day1.setOnClickListener(this);
        tv_charge_select_day1.setTag("tv_charge_select_day1");
        tv_charge_select_day2.setOnClickListener(this);
        tv_charge_select_day2.setTag("tv_charge_select_day2");
        tv_charge_select_day3.setOnClickListener(this);
        tv_charge_select_day3.setTag("tv_charge_select_day3");

        tv_discharge_select_day1.setOnClickListener(this);
        tv_discharge_select_day1.setTag("tv_discharge_select_day1");
        tv_discharge_select_day2.setOnClickListener(this);
        tv_discharge_select_day2.setTag("tv_discharge_select_day2");
        tv_discharge_select_day3.setOnClickListener(this);
        tv_discharge_select_day3.setTag("tv_discharge_select_day3");


        ll_charge_delete1.setOnClickListener(this);
        ll_charge_delete1.setTag("ll_charge_delete1");
        ll_charge_delete2.setOnClickListener(this);
        ll_charge_delete2.setTag("ll_charge_delete2");
        ll_charge_delete3.setOnClickListener(this);
        ll_charge_delete3.setTag("ll_charge_delete3");


        ll_discharge_delete1.setOnClickListener(this);
        ll_discharge_delete1.setTag("ll_discharge_delete1");
        ll_discharge_delete2.setOnClickListener(this);
        ll_discharge_delete2.setTag("ll_discharge_delete2");
        ll_discharge_delete3.setOnClickListener(this);
        ll_discharge_delete3.setTag("ll_discharge_delete3");

        // The EPS switch updates ACC_EPSEn as soon as it is clicked. The beeper switch only gets a
        // listener; its state is read in commitSetParam.
        sw_emergency_supply.setOnClickListener(this);
        sw_beeper_set.setOnClickListener(this);
        // The first read starts as soon as the views are ready, so the screen shows device values
        // rather than layout defaults.
        initData();
    }

    private void initData() {
        readData();
    }

    // Reads the user mode and EPS registers first; the mode parameters follow in onNotifyDataEvent
    private void readData() {
        // The progress indicator stays up until the second reply arrives, or until a timeout or an
        // exception in onNotifyDataEvent hides it.
        showProgress();
        // nowMode is set before the write so that the reply is routed to the first branch of
        // onNotifyDataEvent.
        nowMode = "UDP_AC_READ_USER_EPS";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333710002"));
    }


    @Override
    public void setListener() {
        // The swipe spinner is stopped at once; the progress indicator from readData shows the
        // reload instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });

    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        // Closes the hosting activity, so unsaved edits are dropped without a prompt.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        // Validation, payload building and the confirmation dialog all happen inside
        // commitSetParam; nothing is sent from here directly.
        commitSetParam();
    }

    @OnClick(R2.id.tv_select_user_mode)
    public void onBind3Click(View v) {
        selectUserMode();
    }

    @OnClick(R2.id.ll_expert_charge_set)
    public void onBind12Click(View v) {
        showChargeItem();
    }

    @OnClick(R2.id.ll_expert_discharge_set)
    public void onBind13Click(View v) {
        showDisChargeItem();
    }


    @Override
    public void onClick(View view) {
        // Dispatches first on the view id and then, for ids shared by the three slot copies, on
        // the tag set in initView. A tag that matches no branch is ignored.
        int id = view.getId();

        if (id == R.id.ll_expert_charge_set) {
            showChargeItem();
        } else if (id == R.id.ll_expert_discharge_set) {
            showDisChargeItem();
        } else if (id == R.id.tv_select_user_mode) {
            selectUserMode();
        } else if (id == R.id.sw_emergency_supply) {
            // The switch has already toggled when the click arrives, so isChecked gives the new
            // state.
            if (sw_emergency_supply.isChecked()) {
                ACC_EPSEn = "1";
            } else {
                ACC_EPSEn = "0";
            }
        } else if (id == R.id.sw_beeper_set) {
            // the beeper state is read when the settings are saved
        } else if (id == R.id.tv_charge_starttime) {
            // A start pick passes the slot's current end text as the other bound. compareSetTime
            // writes the new start only when that end text is non-empty, and it does not check
            // that the start is earlier than the end.
            if (view.getTag().equals("tv_charge_starttime1")) {
                setStartTime(pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (view.getTag().equals("tv_charge_starttime2")) {
                setStartTime(pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (view.getTag().equals("tv_charge_starttime3")) {
                setStartTime(pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }

        } else if (id == R.id.tv_charge_endtime) {
            // For end picks the roles are swapped: the current start text is the fixed bound and
            // the picked value goes to the end field.
            if (view.getTag().equals("tv_charge_endtime1")) {
                setendTime(pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (view.getTag().equals("tv_charge_endtime2")) {
                setendTime(pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (view.getTag().equals("tv_charge_endtime3")) {
                setendTime(pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }

        } else if (id == R.id.tv_discharge_starttime) {
            if (view.getTag().equals("tv_discharge_starttime1")) {
                setStartTime(pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (view.getTag().equals("tv_discharge_starttime2")) {
                setStartTime(pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (view.getTag().equals("tv_discharge_starttime3")) {
                setStartTime(pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }

        } else if (id == R.id.tv_discharge_endtime) {
            if (view.getTag().equals("tv_discharge_endtime1")) {
                setendTime(pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (view.getTag().equals("tv_discharge_endtime2")) {
                setendTime(pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (view.getTag().equals("tv_discharge_endtime3")) {
                setendTime(pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }

        } else if (id == R.id.tv_charge_select_day) {
            if (view.getTag().equals("tv_charge_select_day1")) {
                // The popup is built on the first tap with the list as it is at that moment, then
                // reused. The type index passed to showSelectWorkingday (0 to 2 for charge, 3 to 5
                // for discharge) chooses which field list the picked days are copied into.
                if (workday_charge1 == null) {
                    workday_charge1 = new PoupExpertWorkDaySelect(mContext, chRec1List1);
                }
                showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
            } else if (view.getTag().equals("tv_charge_select_day2")) {
                if (workday_charge2 == null) {
                    workday_charge2 = new PoupExpertWorkDaySelect(mContext, chRec1List2);
                }
                showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
            } else if (view.getTag().equals("tv_charge_select_day3")) {
                if (workday_charge3 == null) {
                    workday_charge3 = new PoupExpertWorkDaySelect(mContext, chRec1List3);
                }
                showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
            }

        } else if (id == R.id.tv_discharge_select_day) {
            if (view.getTag().equals("tv_discharge_select_day1")) {
                if (workday_discharge1 == null) {
                    workday_discharge1 = new PoupExpertWorkDaySelect(mContext, dischRec1List1);
                }
                showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
            } else if (view.getTag().equals("tv_discharge_select_day2")) {
                if (workday_discharge2 == null) {
                    workday_discharge2 = new PoupExpertWorkDaySelect(mContext, dischRec1List2);
                }
                showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
            } else if (view.getTag().equals("tv_discharge_select_day3")) {
                if (workday_discharge3 == null) {
                    workday_discharge3 = new PoupExpertWorkDaySelect(mContext, dischRec1List3);
                }
                showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
            }

        } else if (id == R.id.ll_charge_delete) {
            if (view.getTag().equals("ll_charge_delete1")) {
                // Passes everything the reset needs. The popup reference may still be null if its
                // day picker was never opened; showDeleteDialog checks for that.
                showDeleteDialog(view, view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (view.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(view, view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (view.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(view, view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }

        } else if (id == R.id.ll_discharge_delete) {
            if (view.getTag().equals("ll_discharge_delete1")) {
                // Discharge slots pass null for the power field, so deleting one leaves its
                // sell-power text as it was.
                showDeleteDialog(view, view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);
            } else if (view.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(view, view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);
            } else if (view.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(view, view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);
            }

        }
    }

    /**
     * Filled by commitSetParam. timeParam must survive until onNotifyDataEvent handles the reply
     * to the user-mode write, which reads it for the second write.
     */
    private String userParam, timeParam;

    // Validates the inputs and builds the register payloads sent over BLE
    private void commitSetParam() {
        // All field values are read before any check, so the validators and the encoding below
        // work on one snapshot of the form.
        String chargstartTime1Value = tv_charge_starttime1.getText().toString();
        String chargstartTime2Value = tv_charge_starttime2.getText().toString();
        String chargstartTime3Value = tv_charge_starttime3.getText().toString();

        String chargendTime1Value = tv_charge_endtime1.getText().toString();
        String chargendTime2Value = tv_charge_endtime2.getText().toString();
        String chargendTime3Value = tv_charge_endtime3.getText().toString();


        String discStartTime1Value = tv_discharge_starttime1.getText().toString();
        String discStartTime2Value = tv_discharge_starttime2.getText().toString();
        String discStartTime3Value = tv_discharge_starttime3.getText().toString();
        String discendTime1Value = tv_discharge_endtime1.getText().toString();
        String discendTime2Value = tv_discharge_endtime2.getText().toString();
        String discendTime3Value = tv_discharge_endtime3.getText().toString();


        String chargPower1 = tv_charge_buy_power1.getText().toString();
        String chargPower2 = tv_charge_buy_power2.getText().toString();
        String chargPower3 = tv_charge_buy_power3.getText().toString();

        String disChargPower1 = tv_discharge_sell_power1.getText().toString();
        String disChargPower2 = tv_discharge_sell_power2.getText().toString();
        String disChargPower3 = tv_discharge_sell_power3.getText().toString();

        // getWeekVlaue sorts each list in place and returns "" for a null list or one without
        // exactly seven entries. The validators treat "" as no day chosen.
        String workday_charge1 = getWeekVlaue(chRec1List1);
        String workday_charge2 = getWeekVlaue(chRec1List2);
        String workday_charge3 = getWeekVlaue(chRec1List3);

        String workday_discharge1 = getWeekVlaue(dischRec1List1);
        String workday_discharge2 = getWeekVlaue(dischRec1List2);
        String workday_discharge3 = getWeekVlaue(dischRec1List3);

        // Validation stops at the first failure, with one toast: first the mode, then charge slots
        // 1 to 3, then discharge slots 1 to 3. Hidden slots pass without any check.
        if (isIllegalParam(modeCode, mContext.getString(R.string.expert_user_mode))) {
            return;
        }

        if (!isChargeSetRight(view_charge1, chargstartTime1Value, chargendTime1Value, chargPower1, mContext.getString(R.string.sort_first), workday_charge1)) {
            return;
        }
        if (!isChargeSetRight(view_charge2, chargstartTime2Value, chargendTime2Value, chargPower2, mContext.getString(R.string.sort_second), workday_charge2)) {
            return;
        }
        if (!isChargeSetRight(view_charge3, chargstartTime3Value, chargendTime3Value, chargPower3, mContext.getString(R.string.sort_third), workday_charge3)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge1, discStartTime1Value, discendTime1Value, disChargPower1, mContext.getString(R.string.sort_first), workday_discharge1)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge2, discStartTime2Value, discendTime2Value, disChargPower2, mContext.getString(R.string.sort_second), workday_discharge2)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge3, discStartTime3Value, discendTime3Value, disChargPower3, mContext.getString(R.string.sort_third), workday_discharge3)) {
            return;
        }

        // hidden or empty items fall back to default values
        chargstartTime1Value = setDefaultValue(view_charge1, chargstartTime1Value, "00:00");
        chargstartTime2Value = setDefaultValue(view_charge2, chargstartTime2Value, "00:00");
        chargstartTime3Value = setDefaultValue(view_charge3, chargstartTime3Value, "00:00");

        chargendTime1Value = setDefaultValue(view_charge1, chargendTime1Value, "00:00");
        chargendTime2Value = setDefaultValue(view_charge2, chargendTime2Value, "00:00");
        chargendTime3Value = setDefaultValue(view_charge3, chargendTime3Value, "00:00");


        discStartTime1Value = setDefaultValue(view_discharge1, discStartTime1Value, "00:00");
        discStartTime2Value = setDefaultValue(view_discharge2, discStartTime2Value, "00:00");
        discStartTime3Value = setDefaultValue(view_discharge3, discStartTime3Value, "00:00");
        discendTime1Value = setDefaultValue(view_discharge1, discendTime1Value, "00:00");
        discendTime2Value = setDefaultValue(view_discharge2, discendTime2Value, "00:00");
        discendTime3Value = setDefaultValue(view_discharge3, discendTime3Value, "00:00");

        chargPower1 = setDefaultValue(view_charge1, chargPower1, "100");
        chargPower2 = setDefaultValue(view_charge2, chargPower2, "100");
        chargPower3 = setDefaultValue(view_charge3, chargPower3, "100");

        // Only hidden slots can receive this "0", because a visible slot whose workday string is
        // empty or "0000000" has already been rejected above.
        workday_charge1 = setDefaultValue(view_charge1, workday_charge1, "0");
        workday_charge2 = setDefaultValue(view_charge2, workday_charge2, "0");
        workday_charge3 = setDefaultValue(view_charge3, workday_charge3, "0");

        workday_discharge1 = setDefaultValue(view_discharge1, workday_discharge1, "0");
        workday_discharge2 = setDefaultValue(view_discharge2, workday_discharge2, "0");
        workday_discharge3 = setDefaultValue(view_discharge3, workday_discharge3, "0");


        // Hidden discharge slots are sent with a power of 100, the same default that hidden charge
        // slots use.
        disChargPower1 = setDefaultValue(view_discharge1, disChargPower1, "100");
        disChargPower2 = setDefaultValue(view_discharge2, disChargPower2, "100");
        disChargPower3 = setDefaultValue(view_discharge3, disChargPower3, "100");


        Map<String, Object> params = new HashMap<>();
        params.put("isWifiOrBluetooth", "N");
        params.put("chargStartTimeRecord1", chargstartTime1Value);
        params.put("chargStartTimeRecord2", chargstartTime2Value);
        params.put("chargStartTimeRecord3", chargstartTime3Value);

        params.put("chargEndTimeRecord1", chargendTime1Value);
        params.put("chargEndTimeRecord2", chargendTime2Value);
        params.put("chargEndTimeRecord3", chargendTime3Value);

        params.put("disChargStartTimeRecord1", discStartTime1Value);
        params.put("disChargStartTimeRecord2", discStartTime2Value);
        params.put("disChargStartTimeRecord3", discStartTime3Value);

        params.put("disChargEndTimeRecord1", discendTime1Value);
        params.put("disChargEndTimeRecord2", discendTime2Value);
        params.put("disChargEndTimeRecord3", discendTime3Value);

        params.put("chargBuyPowerRecord1", chargPower1);
        params.put("chargBuyPowerRecord2", chargPower2);
        params.put("chargBuyPowerRecord3", chargPower3);

        params.put("chargWorkDayRecord1", workday_charge1);
        params.put("chargWorkDayRecord2", workday_charge2);
        params.put("chargWorkDayRecord3", workday_charge3);

        params.put("disChargWorkDayRecord1", workday_discharge1);
        params.put("disChargWorkDayRecord2", workday_discharge2);
        params.put("disChargWorkDayRecord3", workday_discharge3);

        // With modeCode "3" this gives "0003". A one-digit code always yields a four-character
        // group.
        String userMode = "000" + modeCode;
        String epsData = "000" + ACC_EPSEn;
        // Each flag is 0 or 1, so each sum is 0 to 3. For example, charge slots 1 and 3 in use and
        // slot 2 deleted gives "0002".
        String timeSum1 = "000" + (ChargSettingNum1 + ChargSettingNum2 + ChargSettingNum3);
        String timeSum2 = "000" + (DisChargSettingNum1 + DisChargSettingNum2 + DisChargSettingNum3);


        // Each HH:mm value is split on the colon, and the hour and minute are converted separately
        // by BleUtils.tenTo16Two and then joined. Because of the defaults above, every slot,
        // hidden or not, has a time and a power to encode, so all six slots are always present in
        // the payload.
        chargstartTime1Value = BleUtils.tenTo16Two(chargstartTime1Value.split(":")[0]) + BleUtils.tenTo16Two(chargstartTime1Value.split(":")[1]);
        chargendTime1Value = BleUtils.tenTo16Two(chargendTime1Value.split(":")[0]) + BleUtils.tenTo16Two(chargendTime1Value.split(":")[1]);
        chargPower1 = BleUtils.tenTo16Add0AddRatio(chargPower1, 0);

        chargstartTime2Value = BleUtils.tenTo16Two(chargstartTime2Value.split(":")[0]) + BleUtils.tenTo16Two(chargstartTime2Value.split(":")[1]);
        chargendTime2Value = BleUtils.tenTo16Two(chargendTime2Value.split(":")[0]) + BleUtils.tenTo16Two(chargendTime2Value.split(":")[1]);
        chargPower2 = BleUtils.tenTo16Add0AddRatio(chargPower2, 0);

        chargstartTime3Value = BleUtils.tenTo16Two(chargstartTime3Value.split(":")[0]) + BleUtils.tenTo16Two(chargstartTime3Value.split(":")[1]);
        chargendTime3Value = BleUtils.tenTo16Two(chargendTime3Value.split(":")[0]) + BleUtils.tenTo16Two(chargendTime3Value.split(":")[1]);
        chargPower3 = BleUtils.tenTo16Add0AddRatio(chargPower3, 0);


        discStartTime1Value = BleUtils.tenTo16Two(discStartTime1Value.split(":")[0]) + BleUtils.tenTo16Two(discStartTime1Value.split(":")[1]);
        discendTime1Value = BleUtils.tenTo16Two(discendTime1Value.split(":")[0]) + BleUtils.tenTo16Two(discendTime1Value.split(":")[1]);
        disChargPower1 = BleUtils.tenTo16Add0AddRatio(disChargPower1, 0);

        discStartTime2Value = BleUtils.tenTo16Two(discStartTime2Value.split(":")[0]) + BleUtils.tenTo16Two(discStartTime2Value.split(":")[1]);
        discendTime2Value = BleUtils.tenTo16Two(discendTime2Value.split(":")[0]) + BleUtils.tenTo16Two(discendTime2Value.split(":")[1]);
        disChargPower2 = BleUtils.tenTo16Add0AddRatio(disChargPower2, 0);

        discStartTime3Value = BleUtils.tenTo16Two(discStartTime3Value.split(":")[0]) + BleUtils.tenTo16Two(discStartTime3Value.split(":")[1]);
        discendTime3Value = BleUtils.tenTo16Two(discendTime3Value.split(":")[0]) + BleUtils.tenTo16Two(discendTime3Value.split(":")[1]);
        disChargPower3 = BleUtils.tenTo16Add0AddRatio(disChargPower3, 0);


        // workday bit strings converted to hex
        String workdayCharge1Hex = "";
        String workdayCharge2Hex = "";
        String workdayCharge3Hex = "";
        String workdayDischarge1Hex = "";
        String workdayDischarge2Hex = "";
        // This variable has no initializer, so the catch branch has to assign it for Java's
        // definite-assignment rule. Variables assigned before the exception keep their converted
        // text and the rest stay "". The toast does not stop the save: the payload is still built
        // and the dialog still opens.
        String workdayDischarge3Hex;
        try {
            workdayCharge1Hex = BleUtils.tenTo16(BleUtils.twoToTen(workday_charge1));
            workdayCharge2Hex = BleUtils.tenTo16(BleUtils.twoToTen(workday_charge2));
            workdayCharge3Hex = BleUtils.tenTo16(BleUtils.twoToTen(workday_charge3));

            workdayDischarge1Hex = BleUtils.tenTo16(BleUtils.twoToTen(workday_discharge1));
            workdayDischarge2Hex = BleUtils.tenTo16(BleUtils.twoToTen(workday_discharge2));
            workdayDischarge3Hex = BleUtils.tenTo16(BleUtils.twoToTen(workday_discharge3));
        } catch (Exception e) {
            ToastUtils.showShort("IllegalFormatException !");
            workdayDischarge3Hex = "";
        }

        // For mode "3" with EPS on this is "00030001": the mode group followed by the EPS group.
        userParam = userMode + epsData;

        // charge items: start, end, power, workday; discharge items: start, end, workday;
        // then a fixed word, the three discharge powers and the beeper flag
        timeParam = timeSum1 + timeSum2
                + chargstartTime1Value + chargendTime1Value + chargPower1 + workdayCharge1Hex
                + chargstartTime2Value + chargendTime2Value + chargPower2 + workdayCharge2Hex
                + chargstartTime3Value + chargendTime3Value + chargPower3 + workdayCharge3Hex

                + discStartTime1Value + discendTime1Value + workdayDischarge1Hex
                + discStartTime2Value + discendTime2Value + workdayDischarge2Hex
                + discStartTime3Value + discendTime3Value + workdayDischarge3Hex
                + "00000001"
                + disChargPower1
                + disChargPower2
                + disChargPower3
                + (sw_beeper_set.isChecked() ? "0000" : "0001");

        // Nothing is written until the user confirms in this dialog.
        showAskDialogForAC(userParam, timeParam);
    }

    /**
     * Cancel only closes the dialog. Confirm sends just the user-mode write; nowMode then makes
     * onNotifyDataEvent send the timeParam field once that write is acknowledged.
     */
    private void showAskDialogForAC(String userParam, String timeParamData) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt).setMsg(R.string.commit_sure).setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> {
                    showProgress();
                    // the mode parameters are written after the user mode write is acknowledged
                    nowMode = "UDP_AC_WRITE_USER";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103371000204" + userParam));

                }).show();
    }


    /**
     * Returns true, after showing a toast that names the mode, when the mode code is null, empty
     * or "N/A". The result is also stored in the isIllegalParam field.
     */
    public boolean isIllegalParam(String modeCode, String modeName) {
        if (TextUtils.isEmpty(modeCode) || modeCode.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + modeName);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }

    /**
     * Checks a discharge slot only when it is visible. In order, it requires an end time strictly
     * later than the start time on the same day, a non-empty whole-number power from 100 to 2500,
     * and at least one selected weekday. It returns false at the first broken rule after one
     * toast, and true for hidden slots.
     */
    private boolean isDisChargeSetRight(View view, String disChargStartTime, String disChargEndTime, String disChargPower, String sort, String workday) {
        if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE) {
            AppLog.d("start2=" + disChargStartTime + ",end2=" + disChargEndTime + ",workday2=" + workday);
            // compareTime compares the times as hhmm numbers, so a slot from 22:00 to 02:00 (2200
            // against 200) is rejected. A slot cannot wrap past midnight.
            if (disChargStartTime.equals(disChargEndTime) || !compareTime(disChargStartTime, disChargEndTime)) {
                ToastUtils.showShort(sort + getString(R.string.register_pricetime_error));
                return false;
            }

            // power must be within 100 .. 2500
            if (TextUtils.isEmpty(disChargPower)) {
                ToastUtils.showShort(R.string.expert_mode_discharge_power);
                return false;
            }
            if (!TextUtils.isEmpty(disChargPower)) {
                try {
                    // Integer.valueOf throws NumberFormatException for text such as "1.5" or
                    // "12a"; the catch turns that into the invalid-power message rather than the
                    // range messages.
                    int power = Integer.valueOf(disChargPower);
                    if (power < 100) {
                        ToastUtils.showShort(sort + mContext.getString(R.string.energy_discharge_setting) + ":" + mContext.getString(R.string.expert_mode_error_discharge_small));
                        return false;
                    }
                    if (power > 2500) {
                        ToastUtils.showShort(sort + mContext.getString(R.string.energy_discharge_setting) + ":" + mContext.getString(R.string.expert_mode_error_discharge_large));
                        return false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(sort + mContext.getString(R.string.energy_discharge_setting) + ":" + mContext.getString(R.string.expert_mode_error_discharge_power));
                    return false;
                }
            }
            // "0000000" is the encoding from getWeekVlaue when all seven days are unselected, so
            // this rejects both a missing list and an empty selection.
            if (TextUtils.isEmpty(workday) || "0000000".equals(workday)) {
                ToastUtils.showShort(R.string.expert_mode_work_day);
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as isDisChargeSetRight, applied to a charge slot with its buy power and the
     * charge-specific messages. The power range is likewise 100 to 2500 inclusive.
     */
    private boolean isChargeSetRight(View view, String start, String end, String buyPower, String sort, String workday) {
        if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE) {
            AppLog.d("start=" + start + ",end=" + end + ",workday=" + workday);
            if (start.equals(end) || !compareTime(start, end)) {
                ToastUtils.showShort(sort + getString(R.string.register_pricetime_error));
                return false;
            }
            // power must be within 100 .. 2500

            if (TextUtils.isEmpty(buyPower)) {
                ToastUtils.showShort(R.string.expert_mode_charge_power);
                return false;
            }

            if (!TextUtils.isEmpty(buyPower)) {
                try {
                    int power = Integer.valueOf(buyPower);
                    if (power < 100) {
                        ToastUtils.showShort(sort + mContext.getString(R.string.energy_charge_setting) + ":" + mContext.getString(R.string.expert_mode_error_charge_small));
                        return false;
                    }
                    if (power > 2500) {
                        ToastUtils.showShort(sort + mContext.getString(R.string.energy_charge_setting) + ":" + mContext.getString(R.string.expert_mode_error_charge_large));
                        return false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(sort + mContext.getString(R.string.energy_charge_setting) + ":" + mContext.getString(R.string.expert_mode_error_charge_power));
                    return false;
                }
            }
            if (TextUtils.isEmpty(workday) || "0000000".equals(workday)) {
                ToastUtils.showShort(R.string.expert_mode_work_day);
                return false;
            }
        }
        return true;
    }

    // Encodes the selected days as a 7-digit bit string: Sunday, Saturday, Friday ... Monday
    private String getWeekVlaue(List<WorkingdayBean> beanList) {
        if (beanList == null) return "";
        String vlaue = "";
        // Sorts the caller's list in place, so the field lists are reordered as a side effect.
        Collections.sort(beanList);
        if (beanList.size() == 7) {
            for (int i = 0; i < 7; i++) {
                // getSelect values are appended as text, so each day must be 0 or 1 for the result
                // to stay a seven-digit bit string.
                vlaue += beanList.get(i).getSelect();
            }
            vlaue = vlaue + vlaue.substring(0, 1);
            vlaue = vlaue.substring(1);

            String mEndStr = new StringBuffer(vlaue).reverse().toString();
            return mEndStr;
        }

        return "";

    }

    // Hidden items and empty values use the default
    private String setDefaultValue(View view, String chargstartTime1Value, String defaultValue) {
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            return defaultValue;
        } else {
            if (TextUtils.isEmpty(chargstartTime1Value)) {
                return defaultValue;
            }
            return chargstartTime1Value;
        }
    }


    // Shows the next hidden charge item
    private void showChargeItem() {
        // With all three slots visible there is nothing left to show, so it shows a toast and
        // returns.
        if (view_charge1.getVisibility() == View.VISIBLE && view_charge2.getVisibility() == View.VISIBLE && view_charge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.charge_data_error);
            return;
        }

        // Fills the first gap in order 1, 2, 3. If slot 1 was deleted and slots 2 and 3 are
        // visible, slot 1 comes back, holding the reset values from showDeleteDialog. Setting the
        // flag here makes the slot count in the payload's slot-count group.
        if (view_charge1.getVisibility() != View.VISIBLE) {
            view_charge1.setVisibility(View.VISIBLE);
            ChargSettingNum1 = 1;
        } else if (view_charge2.getVisibility() != View.VISIBLE) {
            view_charge2.setVisibility(View.VISIBLE);
            ChargSettingNum2 = 1;
        } else {
            view_charge3.setVisibility(View.VISIBLE);
            ChargSettingNum3 = 1;
        }
    }

    // Shows the next hidden discharge item
    private void showDisChargeItem() {
        // Same first-gap rule as showChargeItem, applied to the discharge slots and their flags.
        if (view_discharge1.getVisibility() == View.VISIBLE && view_discharge2.getVisibility() == View.VISIBLE && view_discharge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.discharge_data_error);
            return;
        }

        if (view_discharge1.getVisibility() != View.VISIBLE) {
            view_discharge1.setVisibility(View.VISIBLE);
            DisChargSettingNum1 = 1;
        } else if (view_discharge2.getVisibility() != View.VISIBLE) {
            view_discharge2.setVisibility(View.VISIBLE);
            DisChargSettingNum2 = 1;
        } else {
            view_discharge3.setVisibility(View.VISIBLE);
            DisChargSettingNum3 = 1;
        }

    }

    /**
     * Handles BLE responses according to the current request step.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            if (nowMode.equals("UDP_AC_READ_USER_EPS")) {
                // Stores the first reply and, without waiting for user input, requests the
                // mode-parameter block that refreshData needs.
                WifiACModeBean.getInstance().setACUserMode(event.getData());

                nowMode = "UDP_AC_MODE_PARAM";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01033604001D"));

            } else if (nowMode.equals("UDP_AC_MODE_PARAM")) {
                hideProgress();
                // nowMode is left at this step, so any later reply that arrives before another
                // request is again treated as a parameter block.
                WifiACModeBean.getInstance().setACModeParam(event.getData());
                refreshData(WifiACModeBean.getInstance().getACModeParam());

            } else if (nowMode.equals("UDP_AC_WRITE_USER")) {
                // The reply's first four hex characters must be "0110"; anything else, or a
                // timeout, ends the save before the slot block is written.
                if (event.isTimeout() || !"0110".equals(event.getData().substring(0, 4))) {
                    hideProgress();
                    ToastUtils.showShort(R.string.alarm_set_failed);
                    return;
                }
                nowMode = "UDP_AC_WRITE_MODESET";
                // Second step of the save. The frame writes 0x1D registers from 0x3604 with a byte
                // count of 0x3A, which is the same block the read step fetches. timeParam is read
                // from the field here, so it must still hold the value built by the last
                // commitSetParam. The frame is sent only when the user write was answered in time
                // with a write-multiple reply.
                BleManager.getInstance().writeBleData(BleUtils.sendData("01103604001D3A" + timeParam));

            } else if (nowMode.equals("UDP_AC_WRITE_MODESET")) {
                hideProgress();
                // Success or failure is judged the same way, from the first four characters of the
                // reply.
                if ("0110".equals(event.getData().substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            }

            // Applies in every step, so a timed-out request never leaves the progress indicator on
            // screen.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }

    }


    /**
     * Fills the views from the read mode parameters.
     */
    private void refreshData(List<ExpertModeParamResponse.ModeParam> paramList) {
        // A null or empty list leaves every view and field unchanged.
        if (paramList == null || paramList.isEmpty()) {
            return;
        }
        // Only the first parameter entry is used.
        ExpertModeParamResponse.ModeParam modeParam = paramList.get(0);
        // getUserModeContent sets modeCode as a side effect, so it must run before setUserMode.
        // For an unknown code modeCode keeps its previous value.
        String acc_userMode = modeParam.getACC_UserMode();
        tv_select_user_mode.setText(getUserModeContent(acc_userMode));
        setUserMode(modeCode);

        String accEPSEn = modeParam.getACC_EPSEn();
        // Any "1" in the device value turns EPS on; an empty value or one without "1" turns it off
        // and sets ACC_EPSEn to "0".
        if (!TextUtils.isEmpty(accEPSEn) && accEPSEn.contains("1")) {
            sw_emergency_supply.setChecked(true);
            ACC_EPSEn = "1";
        } else {
            sw_emergency_supply.setChecked(false);
            ACC_EPSEn = "0";
        }
        String buzzerOnOff = modeParam.getBuzzer_on_off();
        // A "0" in the device value checks the beeper switch, matching the "0000" word that
        // commitSetParam writes for a checked switch.
        if (!TextUtils.isEmpty(buzzerOnOff) && buzzerOnOff.contains("0")) {
            sw_beeper_set.setChecked(true);
        } else {
            sw_beeper_set.setChecked(false);
        }

        String start1 = modeParam.getChargStartTimeRecord1Acturalvalue();
        // Empty times become "00:00", so the time fields always hold a colon-separated value when
        // compareTime splits them on save.
        tv_charge_starttime1.setText(TextUtils.isEmpty(start1) ? "00:00" : start1);
        String start2 = modeParam.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(TextUtils.isEmpty(start2) ? "00:00" : start2);
        String start3 = modeParam.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(TextUtils.isEmpty(start3) ? "00:00" : start3);

        String start4 = modeParam.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(TextUtils.isEmpty(start4) ? "00:00" : start4);
        String start5 = modeParam.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(TextUtils.isEmpty(start5) ? "00:00" : start5);
        String start6 = modeParam.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(TextUtils.isEmpty(start6) ? "00:00" : start6);


        String end1 = modeParam.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(TextUtils.isEmpty(end1) ? "00:00" : end1);
        String end2 = modeParam.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(TextUtils.isEmpty(end2) ? "00:00" : end2);
        String end3 = modeParam.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(TextUtils.isEmpty(end3) ? "00:00" : end3);

        String end4 = modeParam.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(TextUtils.isEmpty(end4) ? "00:00" : end4);
        String end5 = modeParam.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(TextUtils.isEmpty(end5) ? "00:00" : end5);
        String end6 = modeParam.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(TextUtils.isEmpty(end6) ? "00:00" : end6);

        String buy1 = modeParam.getChargBuyPowerRecord1Acturalvalue();
        // Empty power values stay empty, so a visible slot left like this fails validation until a
        // power is entered.
        tv_charge_buy_power1.setText(TextUtils.isEmpty(buy1) ? "" : buy1);
        String buy2 = modeParam.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(buy2) ? "" : buy2);
        String buy3 = modeParam.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(TextUtils.isEmpty(buy3) ? "" : buy3);

        String sell1 = modeParam.getDisCharg_SellPower_Record1();
        tv_discharge_sell_power1.setText(TextUtils.isEmpty(sell1) ? "" : sell1);
        String sell2 = modeParam.getDisCharg_SellPower_Record2();
        tv_discharge_sell_power2.setText(TextUtils.isEmpty(sell2) ? "" : sell2);
        String sell3 = modeParam.getDisCharg_SellPower_Record3();
        tv_discharge_sell_power3.setText(TextUtils.isEmpty(sell3) ? "" : sell3);


        String workday1 = modeParam.getChargWorkDayRecord1Acturalvalue();
        // "N/A" or an empty value gives a null list. getWorkingdayList also returns null for any
        // value that is not exactly seven characters long.
        if (TextUtils.isEmpty(workday1) || workday1.equals("N/A")) {
            chRec1List1 = null;
        } else {
            chRec1List1 = getWorkingdayList(workday1);
        }
        String workdayStr1 = getWeekStr(chRec1List1);
        // getWeekStr returns "" for a null list or when no day is selected; the field then shows
        // the select-days hint.
        tv_charge_select_day1.setText(TextUtils.isEmpty(workdayStr1) ? mContext.getString(R.string.alarm_select_tips) : workdayStr1);

        String workday2 = modeParam.getChargWorkDayRecord2Acturalvalue();
        if (TextUtils.isEmpty(workday2) || workday2.equals("N/A")) {
            chRec1List2 = null;
        } else {
            chRec1List2 = getWorkingdayList(workday2);
        }
        String workdayStr2 = getWeekStr(chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(workdayStr2) ? mContext.getString(R.string.alarm_select_tips) : workdayStr2);


        String workday3 = modeParam.getChargWorkDayRecord3Acturalvalue();
        if (TextUtils.isEmpty(workday3) || workday3.equals("N/A")) {
            chRec1List3 = null;
        } else {
            chRec1List3 = getWorkingdayList(workday3);
        }
        String workdayStr3 = getWeekStr(chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(workdayStr3) ? mContext.getString(R.string.alarm_select_tips) : workdayStr3);

        String dayChargeWorkDay1 = modeParam.getDisChargWorkDayRecord1Acturalvalue();
        if (TextUtils.isEmpty(dayChargeWorkDay1) || dayChargeWorkDay1.equals("N/A")) {
            dischRec1List1 = null;
        } else {
            dischRec1List1 = getWorkingdayList(dayChargeWorkDay1);
        }
        String dayChargeworkdayStr1 = getWeekStr(dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(dayChargeworkdayStr1) ? mContext.getString(R.string.alarm_select_tips) : dayChargeworkdayStr1);

        String dayChargeWorkDay2 = modeParam.getDisChargWorkDayRecord2Acturalvalue();
        if (TextUtils.isEmpty(dayChargeWorkDay2) || dayChargeWorkDay2.equals("N/A")) {
            dischRec1List2 = null;
        } else {
            dischRec1List2 = getWorkingdayList(dayChargeWorkDay2);
        }
        String dayChargeworkdayStr2 = getWeekStr(dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(dayChargeworkdayStr2) ? mContext.getString(R.string.alarm_select_tips) : dayChargeworkdayStr2);


        String dayChargeWorkDay3 = modeParam.getDisChargWorkDayRecord3Acturalvalue();
        if (TextUtils.isEmpty(dayChargeWorkDay3) || dayChargeWorkDay3.equals("N/A")) {
            dischRec1List3 = null;
        } else {
            dischRec1List3 = getWorkingdayList(dayChargeWorkDay3);
        }
        String dayChargeworkdayStr3 = getWeekStr(dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(dayChargeworkdayStr3) ? mContext.getString(R.string.alarm_select_tips) : dayChargeworkdayStr3);


        String chargTask1 = modeParam.getChargWorkDayRecord1Task();
        String chargTask2 = modeParam.getChargWorkDayRecord2Task();
        String chargTask3 = modeParam.getChargWorkDayRecord3Task();

        String dischargTask1 = modeParam.getDisChargWorkDayRecord1Task();
        String dischargTask2 = modeParam.getDisChargWorkDayRecord2Task();
        String dischargTask3 = modeParam.getDisChargWorkDayRecord3Task();


        // This runs after setUserMode, so the final visibility of each slot comes from its workday
        // and task values, whatever the mode hid. Each flag is set together with its slot's
        // visibility so that the payload's slot counts match what is shown.
        if (isShowSettingItem(workday1, chargTask1)) {
            view_charge1.setVisibility(View.VISIBLE);
            ChargSettingNum1 = 1;
        } else {
            ChargSettingNum1 = 0;
            view_charge1.setVisibility(View.GONE);
        }

        if (isShowSettingItem(workday2, chargTask2)) {
            view_charge2.setVisibility(View.VISIBLE);
            ChargSettingNum2 = 1;
        } else {
            ChargSettingNum2 = 0;
            view_charge2.setVisibility(View.GONE);
        }

        if (isShowSettingItem(workday3, chargTask3)) {
            view_charge3.setVisibility(View.VISIBLE);
            ChargSettingNum3 = 1;
        } else {
            ChargSettingNum3 = 0;
            view_charge3.setVisibility(View.GONE);
        }


        if (isShowSettingItem(dayChargeWorkDay1, dischargTask1)) {
            view_discharge1.setVisibility(View.VISIBLE);
            DisChargSettingNum1 = 1;
        } else {
            DisChargSettingNum1 = 0;
            view_discharge1.setVisibility(View.GONE);
        }

        if (isShowSettingItem(dayChargeWorkDay2, dischargTask2)) {
            view_discharge2.setVisibility(View.VISIBLE);
            DisChargSettingNum2 = 1;
        } else {
            DisChargSettingNum2 = 0;
            view_discharge2.setVisibility(View.GONE);
        }

        if (isShowSettingItem(dayChargeWorkDay3, dischargTask3)) {
            view_discharge3.setVisibility(View.VISIBLE);
            DisChargSettingNum3 = 1;
        } else {
            DisChargSettingNum3 = 0;
            view_discharge3.setVisibility(View.GONE);
        }


    }

    // type: 0-2 charge items, 3-5 discharge items
    private void showSelectWorkingday(PoupExpertWorkDaySelect workday, final int type, TextView textView) {
        if (workday != null) {
            workday.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingdayBean> list) {
                    // An empty result, meaning no day selected or a list without seven entries,
                    // returns early. The popup stays open and the stored selection is unchanged.
                    String weekStr = getWeekStr(list);
                    if (TextUtils.isEmpty(weekStr)) return;
                    switch (type) {
                        case 0:
                            // A slot whose list is still null gets a new list holding the same
                            // entries. An existing list is refilled in place, so any other holder
                            // of that list reference sees the change.
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    chRec1List1.add(list.get(i));
                                }
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(list);
                            }
                            break;
                        case 1:
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    chRec1List2.add(list.get(i));
                                }
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(list);
                            }
                            break;
                        case 2:
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    chRec1List3.add(list.get(i));
                                }
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(list);
                            }
                            break;
                        case 3:
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    dischRec1List1.add(list.get(i));
                                }
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(list);
                            }
                            break;
                        case 4:
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    dischRec1List2.add(list.get(i));
                                }
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(list);
                            }
                            break;
                        case 5:
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    dischRec1List3.add(list.get(i));
                                }
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(list);
                            }
                            break;
                    }
                    // The text and the stored list change together, so the value shown and the
                    // value saved stay in step.
                    textView.setText(weekStr);
                    workday.dismiss();
                }
            });
        }

        if (workday != null) {
            // Shown over the root layout_parent view at the top-left origin with no gravity.
            workday.showAtLocation(mRootView.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * The picked time becomes the new start. defaultTimer is the slot's end text at tap time,
     * captured for the callback.
     */
    private void setStartTime(final TimePickerView pvTime, String defaultTimer, TextView tvStartText) {
        final String finalTimer = defaultTimer;
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String timers) {
                AppLog.d("onTimeSelect=" + timers);
                // A null or empty pick is ignored.
                if (timers == null || timers.length() < 1) return;
                compareSetTime(timers, finalTimer, tvStartText, null);
            }
        });
    }

    /**
     * Mirror of setStartTime: the picked time becomes the new end, and defaultTimer is the slot's
     * start text at tap time.
     */
    private void setendTime(final TimePickerView pvTime, String defaultTimer, TextView tvendText) {
        final String finalTimer = defaultTimer;
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String timer) {
                if (timer == null || timer.length() < 1) return;
                compareSetTime(finalTimer, timer, null, tvendText);
            }
        });
    }

    /**
     * Compares two HH:mm times; returns true when the end is later than the start.
     */
    private boolean compareTime(String start1, String end1) {
        String[] startTimes = start1.split(":");
        if (startTimes[0].length() < 2)
            startTimes[0] = "0" + startTimes[0];
        if (startTimes[1].length() < 2)
            startTimes[1] = "0" + startTimes[1];

        String[] endTimes = end1.split(":");
        if (endTimes[0].length() < 2)
            endTimes[0] = "0" + endTimes[0];
        if (endTimes[1].length() < 2)
            endTimes[1] = "0" + endTimes[1];

        boolean compareType = false;

        // "09:30" -> 930
        int start = Integer.parseInt(startTimes[0] + startTimes[1]);
        int end = Integer.parseInt(endTimes[0] + endTimes[1]);

        AppLog.d("start=" + start + ",end=" + end);
        // Strictly later: equal times return false.
        if (end > start) {
            compareType = true;
        } else {
            compareType = false;
        }

        return compareType;
    }


    /**
     * Pads both times to two-digit parts and writes the padded value into whichever text view is
     * not null. Despite the name, it does not check that the start comes before the end; that
     * check happens only at save time. If either time is empty it does nothing.
     */
    private void compareSetTime(String startTime, String endTime, TextView tvStartText, TextView tvendText) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return;
        String[] startTimes = startTime.split(":");
        if (startTimes[0].length() < 2)
            startTimes[0] = "0" + startTimes[0];
        if (startTimes[1].length() < 2)
            startTimes[1] = "0" + startTimes[1];

        String[] endTimes = endTime.split(":");
        if (endTimes[0].length() < 2)
            endTimes[0] = "0" + endTimes[0];
        if (endTimes[1].length() < 2)
            endTimes[1] = "0" + endTimes[1];

        // throws when a time is not numeric
        Integer.parseInt(startTimes[0] + startTimes[1]);
        Integer.parseInt(endTimes[0] + endTimes[1]);
        // For example, a picked "7:5" is written as "07:05".
        if (tvStartText != null) {
            tvStartText.setText(startTimes[0] + ":" + startTimes[1]);
        }
        if (tvendText != null) {
            tvendText.setText(endTimes[0] + ":" + endTimes[1]);
        }

    }


    /**
     * Asks for confirmation, then hides and resets the item.
     */
    private void showDeleteDialog(View clickView, final View itemView, final PoupExpertWorkDaySelect workday, final TextView start, final TextView end, final TextView buy, final TextView selectday, final List<WorkingdayBean> list) {
        String message = mContext.getResources().getString(R.string.delete_item_confirm);
        String ok = mContext.getResources().getString(R.string.confirm);
        String cancel = mContext.getResources().getString(R.string.cancel);
        ViewUtils.buildDialogConfirm(mContext, message, ok, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                itemView.setVisibility(View.GONE);
                start.setText("00:00");
                end.setText("00:00");
                if (buy != null) {
                    buy.setText("");
                }
                selectday.setText(R.string.alarm_select_tips);
                // Cleared in place, so the field list and the popup built from the same list both
                // lose the selection.
                if (list != null) {
                    list.clear();
                }

                if (workday != null) {
                    // Resets the popup's own selection so that reopening it does not show the
                    // deleted days.
                    workday.iniWorkDayList();
                }
                // The tag of the delete view that was clicked chooses which flag to clear; the
                // strings must match the tags set in initView.
                switch ((String) clickView.getTag()) {
                    case "ll_charge_delete1":
                        ChargSettingNum1 = 0;

                        break;
                    case "ll_charge_delete2":
                        ChargSettingNum2 = 0;

                        break;
                    case "ll_charge_delete3":
                        ChargSettingNum3 = 0;

                        break;

                    case "ll_discharge_delete1":
                        DisChargSettingNum1 = 0;

                        break;
                    case "ll_discharge_delete2":
                        DisChargSettingNum2 = 0;

                        break;
                    case "ll_discharge_delete3":
                        DisChargSettingNum3 = 0;

                        break;
                }
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Builds the mode popup once and shows it with the three labels. Picking a label updates
     * modeCode, the mode text and the visible groups, but sends nothing until save.
     */
    private void selectUserMode() {

        if (poupUserMode == null) {
            poupUserMode = new PoupAlarmTakeSelect(mContext);
        }

        if (!descriptionList.isEmpty()) {
            poupUserMode.showAtLocation(ll_container_ac_modeset, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            poupUserMode.setDescriptionData(descriptionList);
            poupUserMode.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {
                @Override
                public void descriptionCallback(String description, int position) {
                    // List position 0 gives code "1", so descriptionList must stay in code order.
                    modeCode = "" + (position + 1);
                    tv_select_user_mode.setText(descriptionList.get(position).getDescription());
                    setUserMode(modeCode);
                }
            });
        } else {
            ToastUtils.showShort(R.string.alarm_no_takedetail);
        }

    }


    /**
     * An item is shown when its workday value or its task value is non-zero.
     *
     * @return
     */
    private boolean isShowSettingItem(String dataActuValue, String dataTaskValue) {
        if (dataActuValue == null) dataActuValue = "0";
        if (dataTaskValue == null) dataTaskValue = "0";
        try {
            long ChargStartHeader = Long.valueOf(dataActuValue);
            long ChargStartHeadertask = Long.valueOf(dataTaskValue);
            if (ChargStartHeadertask != 0 || ChargStartHeader != 0)
                return true;

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the comma separated names of the selected days.
     *
     * @return
     */
    private String getWeekStr(List<WorkingdayBean> list) {
        String str = "";
        // Needs a seven-entry list; it sorts that list in place before reading it.
        if (list == null || list.size() != 7) return "";
        Collections.sort(list);
        for (WorkingdayBean bean : list) {
            // Day numbers run from 0 for Sunday to 6 for Saturday, the same numbering
            // getWorkingdayList assigns. Only entries with select == 1 are listed.
            switch (bean.getDayNum()) {
                case 0:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.sunday) + ",";
                    break;
                case 1:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.monday) + ",";
                    break;
                case 2:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.tuesday) + ",";
                    break;
                case 3:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.wednesday) + ",";
                    break;
                case 4:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.thursday) + ",";
                    break;
                case 5:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.friday) + ",";
                    break;
                case 6:
                    if (bean.getSelect() == 1)
                        str += mContext.getString(R.string.saturday) + ",";
                    break;
            }
        }
        if (TextUtils.isEmpty(str))
            return str;
        // Removes the trailing separator. With Monday and Friday selected the string builds as
        // "Monday,Friday," and becomes "Monday,Friday" (in the localized day names).
        if (str.substring(str.length() - 1).equals(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    // Shows the item groups that belong to the selected user mode
    private void setUserMode(String code) {
        if (TextUtils.isEmpty(code)) return;
        switch (code) {
            // Mode 1 hides every slot and clears every flag, so both slot-count groups encode as
            // "0000" on save.
            case "1":
                ll_expert_charge_set.setVisibility(View.GONE);
                ll_expert_discharge_set.setVisibility(View.GONE);

                view_charge1.setVisibility(View.GONE);
                view_charge2.setVisibility(View.GONE);
                view_charge3.setVisibility(View.GONE);
                view_discharge1.setVisibility(View.GONE);
                view_discharge2.setVisibility(View.GONE);
                view_discharge3.setVisibility(View.GONE);
                ChargSettingNum1 = ChargSettingNum2 = ChargSettingNum3 = 0;
                DisChargSettingNum1 = DisChargSettingNum2 = DisChargSettingNum3 = 0;
                break;

            // Mode 2 keeps charge slots as they are and hides and clears only the discharge slots.
            case "2":
                ll_expert_charge_set.setVisibility(View.VISIBLE);
                ll_expert_discharge_set.setVisibility(View.GONE);

                view_discharge1.setVisibility(View.GONE);
                view_discharge2.setVisibility(View.GONE);
                view_discharge3.setVisibility(View.GONE);
                DisChargSettingNum1 = DisChargSettingNum2 = DisChargSettingNum3 = 0;

                break;

            // Mode 3 shows both add buttons and leaves slot visibility and flags as they were.
            case "3":
                ll_expert_charge_set.setVisibility(View.VISIBLE);
                ll_expert_discharge_set.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns the display name of the user mode and stores its code.
     */

    private String getUserModeContent(String acc_UserMode) {
        if (TextUtils.isEmpty(acc_UserMode)) return "";
        switch (acc_UserMode) {
            case "1":
                modeCode = "1";
                return CommonUtils.isChineseEnv() ? "\u81ea\u52a8\u8c03\u5ea6\u6a21\u5f0f" : "Automatic dispatching mode";
            case "2":
                modeCode = "2";
                return CommonUtils.isChineseEnv() ? "\u5206\u65f6\u7535\u4ef7\u6a21\u5f0f" : "Periodic electricity price mode";
            case "3":
                modeCode = "3";
                return CommonUtils.isChineseEnv() ? "\u7528\u6237\u81ea\u5b9a\u4e49\u6a21\u5f0f" : "User defined mode";
        }
        return "";

    }


    // Parses a 7-digit workday bit string into day beans (Sunday = 0)
    private List<WorkingdayBean> getWorkingdayList(String workday) {
        List<WorkingdayBean> beanList = null;
        if (TextUtils.isEmpty(workday) || workday.equals("N/A") || workday.length() != 7) {
            return beanList;
        } else {
            beanList = new ArrayList<>();
            String mEndStr = new StringBuffer(workday).reverse().toString();
            // Example: "0000001" reversed is "1000000"; moving the last character to the front
            // gives "0100000", so only day 1, Monday, is selected.
            String tmpStr2 = mEndStr.substring(6) + mEndStr.substring(0, 6);
            for (int i = 0; i < tmpStr2.length(); i++) {
                WorkingdayBean bean = new WorkingdayBean();
                bean.setDayNum(i);
                try {
                    // Both branches take exactly one character; the last position just uses the
                    // one-argument substring.
                    if (i + 1 == tmpStr2.length()) {
                        bean.setSelect(Integer.valueOf(tmpStr2.substring(i)));
                    } else {
                        bean.setSelect(Integer.valueOf(tmpStr2.substring(i, i + 1)));
                    }
                } catch (Exception e) {
                    // A non-digit character leaves that day unselected rather than failing the
                    // whole list.
                    bean.setSelect(0);
                }

                beanList.add(bean);
            }
        }
        return beanList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
