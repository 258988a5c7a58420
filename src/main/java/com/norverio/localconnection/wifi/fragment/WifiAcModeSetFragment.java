/*
 * Lets the user view and change an AC energy mode over Wi-Fi: a work mode, an emergency-supply
 * switch, a beeper switch, and up to three charge and three discharge slots, each with start and
 * end times, a power value and a set of weekdays. Opening the screen or pulling to refresh sends a
 * read instruction, and its EventBus reply triggers a second read whose parsed result refreshData
 * spreads over the views. Save validates every visible slot, fills hidden slots with defaults,
 * packs everything into two strings and, after a confirmation dialog, hands them to
 * WifiDataController. The six 0/1 slot flags, the weekday lists and modeCode are shared state that
 * reading, editing and saving all update.
 */
package com.norverio.localconnection.wifi.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.WorkingDayBean;
import com.norverio.localconnection.net.response.AlarmDescriptionResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.PoupExpertWorkDaySelect;
import com.norverio.localconnection.widget.PoupAlarmTakeSelect;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiACModeBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener itself so that every child of the six slot rows reaches the same
 * onClick. The three rows of each kind reuse one layout and so share view ids, which is why
 * onClick tells them apart by the string tags set in initView.
 */
public class WifiAcModeSetFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.sw_emergency_supply)
    ToggleButton sw_emergency_supply;
    @BindView(R.id.sw_beeper_set)
    ToggleButton sw_beeper_set;
    @BindView(R.id.user_mode)
    LinearLayout user_mode;
    @BindView(R.id.tv_select_user_mode)
    TextView tv_select_user_mode;
    @BindView(R.id.tv_user_mode)
    TextView tv_user_mode;
    @BindView(R.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;
    @BindView(R.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;
    /**
     * The three charge slot rows come from the same layout, so their children are found with
     * findViewById on each row, not on the fragment root. A row's visibility decides everything at
     * save time: a visible row is validated and sent as typed, while a GONE or INVISIBLE row is
     * skipped by validation and replaced by default values.
     */
    @BindView(R.id.view_charge1)
    View view_charge1;
    @BindView(R.id.view_charge2)
    View view_charge2;
    @BindView(R.id.view_charge3)
    View view_charge3;
    /**
     * The three discharge slot rows follow the same visibility rules as the charge rows, but they
     * carry a sell-power field in place of a buy-power field.
     */
    @BindView(R.id.view_discharge1)
    View view_discharge1;
    @BindView(R.id.view_discharge2)
    View view_discharge2;
    @BindView(R.id.view_discharge3)
    View view_discharge3;
    /**
     * Used only as the anchor when the work-mode popup is shown at the bottom of the screen.
     */
    @BindView(R.id.ll_container_ac_modeset)
    View ll_container_ac_modeset;


    /**
     * Child views of charge slot 1, assigned in initView. The numeric suffix on each group of
     * fields matches the slot row they were looked up in.
     */
    TextView tv_charge_item1;
    LinearLayout ll_charge_time1;
    TextView tv_charge_starttime1, tv_charge_endtime1, tv_charge_select_day1;
    LinearLayout ll_charge_buy_power1;
    MyLimitEditText tv_charge_buy_power1;
    LinearLayout ll_charge_workday_field1;
    TableRow row_charge_work_day1;
    View ll_charge_delete1;

    TextView tv_charge_item2;
    LinearLayout ll_charge_time2;
    TextView tv_charge_starttime2, tv_charge_endtime2, tv_charge_select_day2;
    LinearLayout ll_charge_buy_power2;
    MyLimitEditText tv_charge_buy_power2;
    LinearLayout ll_charge_workday_field2;
    TableRow row_charge_work_day2;
    View ll_charge_delete2;

    TextView tv_charge_item3;
    LinearLayout ll_charge_time3;
    TextView tv_charge_starttime3, tv_charge_endtime3, tv_charge_select_day3;
    LinearLayout ll_charge_buy_power3;
    MyLimitEditText tv_charge_buy_power3;
    LinearLayout ll_charge_workday_field3;
    TableRow row_charge_work_day3;
    View ll_charge_delete3;

    /**
     * Child views of discharge slot 1. Unlike the charge groups, these have no power row layout
     * lookup, only the sell-power edit text.
     */
    TextView tv_discharge_item1;
    LinearLayout ll_discharge_time1;
    TextView tv_discharge_starttime1, tv_discharge_endtime1, tv_discharge_select_day1;
    LinearLayout ll_discharge_workday_field1;
    TableRow row_discharge_workday1;
    MyLimitEditText tv_discharge_sell_power1;
    View ll_discharge_delete1;

    TextView tv_discharge_item2;
    LinearLayout ll_discharge_time2;
    TextView tv_discharge_starttime2, tv_discharge_endtime2, tv_discharge_select_day2;
    LinearLayout ll_discharge_workday_field2;
    TableRow row_discharge_workday2;
    MyLimitEditText tv_discharge_sell_power2;
    View ll_discharge_delete2;

    TextView tv_discharge_item3;
    LinearLayout ll_discharge_time3;
    TextView tv_discharge_starttime3, tv_discharge_endtime3, tv_discharge_select_day3;
    LinearLayout ll_discharge_workday_field3;
    TableRow row_discharge_workday3;
    MyLimitEditText tv_discharge_sell_power3;
    View ll_discharge_delete3;

    /**
     * Each popup is created on first use and then reused. A workday popup receives its slot's
     * weekday list as it stands at the moment of creation.
     */
    private PoupAlarmTakeSelect poupUserMode;
    private PoupExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3;
    private PoupExpertWorkDaySelect workday_discharge1, workday_discharge2, workday_discharge3;
    private TimePickerView pvTime;
    private View powerSetView;
    private ArrayList<String> powerBeanList = new ArrayList<>();
    private ArrayList<String> sellPowerBeanList = new ArrayList<>();
    /**
     * Per-slot weekday lists, indexed by day number once built by getWorkingdayList. They stay
     * null until a read reply carries a 7-character workday value or the user picks days.
     * getWeekVlaue turns null into "", so a visible slot that has no list fails the weekday check
     * at save.
     */
    private List<WorkingDayBean> chRec1List1, chRec1List2, chRec1List3, dischRec1List1, dischRec1List2, dischRec1List3;
    List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();
    /**
     * modeCode holds "1", "2" or "3". It is set as a side effect of getUserModeContent on read, or
     * by the mode popup, and stays null until one of these runs; commitSetParam refuses to save
     * while it is empty. ACC_EPSEn mirrors the emergency-supply switch as "1" or "0" and is null
     * until a refresh or a toggle, in which case the save reads the switch directly.
     */
    String modeCode, ACC_EPSEn;
    /**
     * Result of the most recent isIllegalParam call.
     */
    private boolean isIllegalParam;
    /**
     * 0/1 flags, one per slot. A flag is set to 1 when its row is shown and to 0 when the row is
     * hidden or deleted. At save the three flags of each kind are summed into a count word; for
     * example, with charge slots 1 and 3 visible the sum is 2 and the word is "0002".
     */
    private int ChargSettingNum1, ChargSettingNum2, ChargSettingNum3;
    private int DisChargSettingNum1, DisChargSettingNum2, DisChargSettingNum3;
    /**
     * Pattern passed to the time picker. compareSetTime pads picked times to this two-digit shape
     * before they are displayed.
     */
    private String format = "HH:mm";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_mode_set_lib;
    }

    /**
     * Wires the header, registers for EventBus, looks up every slot child, prepares the picker and
     * the mode list, and tags each clickable child. initData runs last so that every field the
     * reply handler writes to is already assigned before any read is sent.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_energy_mode_set);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registration happens before the first read so that its reply is delivered; it is paired
        // with the unregister in onDestroy. Registering the same subscriber twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);

        // All six rows share ids because they come from the same layout, so each lookup searches
        // inside its own row view. Searching the fragment root would only ever find the first
        // matching row.
        tv_charge_item1 = view_charge1.findViewById(R.id.tv_charge_item);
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

        // A single picker limited to hours and minutes serves all twelve time fields. Each click
        // hands it a new callback through setStartTime or setendTime.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        for (int i = 1; i <= 25; i++) {
            String power = 100 * i + "";
            powerBeanList.add(power);
        }
        for (int i = 1; i <= 30; i++) {
            String values = 100 * i + "";
            sellPowerBeanList.add(values);
        }
        // The order of these three entries matters: selectUserMode turns popup position 0, 1 or 2
        // into modeCode "1", "2" or "3". Labels shown after a read come from R.array.ac_work_mode
        // instead, so the two sources must describe the codes in the same order.
        AlarmDescriptionResponse.Description description1 = new AlarmDescriptionResponse.Description();
        description1.setDescription(getString(R.string.local_automatic_dispatching_mode));
        AlarmDescriptionResponse.Description description2 = new AlarmDescriptionResponse.Description();
        description2.setDescription(getString(R.string.local_time_of_use_mode));
        AlarmDescriptionResponse.Description description3 = new AlarmDescriptionResponse.Description();
        description3.setDescription(getString(R.string.local_user_defined_mode));
        descriptionList.add(description1);
        descriptionList.add(description2);
        descriptionList.add(description3);
        // Each pair of slot rows, charge and discharge, receives the same ordinal header text.
        tv_charge_item1.setText(R.string.local_mode_item1);
        tv_charge_item2.setText(R.string.local_mode_item2);
        tv_charge_item3.setText(R.string.local_mode_item3);
        tv_discharge_item1.setText(R.string.local_mode_item1);
        tv_discharge_item2.setText(R.string.local_mode_item2);
        tv_discharge_item3.setText(R.string.local_mode_item3);

        // At save the power texts are parsed with Integer.valueOf, so anything these fields allow
        // beyond whole digits will make validation fail with the power-format toast.
        tv_charge_buy_power1.setPointNum(mContext, 0);
        tv_charge_buy_power2.setPointNum(mContext, 0);
        tv_charge_buy_power3.setPointNum(mContext, 0);

        tv_discharge_sell_power1.setPointNum(mContext, 0);
        tv_discharge_sell_power2.setPointNum(mContext, 0);
        tv_discharge_sell_power3.setPointNum(mContext, 0);

        // These are the two add-slot buttons and the mode selector. Their visibility is driven by
        // setUserMode.
        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);
        tv_select_user_mode.setOnClickListener(this);
        // The tag strings set here are the only thing that separates the three rows in onClick.
        // The delete tags are matched again in showDeleteDialog, so renaming a tag must be done in
        // both places.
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

        // Delete tags are read twice: once in onClick to pick the row, and again in the confirm
        // handler of showDeleteDialog to clear the matching slot flag.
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

        // Both switches go through onClick. Only the emergency switch updates state there; the
        // beeper's checked state is read directly at save.
        sw_emergency_supply.setOnClickListener(this);
        sw_beeper_set.setOnClickListener(this);
        initData();
    }

    /**
     * Loading is exactly one read; no cached state is used to fill the views.
     */
    private void initData() {
        readData();
    }

    /**
     * Starts a two-step read. The reply arrives as an event with the same type string, and that
     * event sends the second instruction. The progress indicator is hidden only by the second
     * reply, a TIME_OUT event or an exception inside the handler.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_USER_EPS", "010333710002");
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, so only the progress indicator from readData
        // shows. Each pull sends a fresh read even while an earlier one is still pending.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Back closes the hosting mContext without saving anything.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        //执行提交数据
        commitSetParam();
    }

    /**
     * Dispatches first on view id, then on tag, because the three rows of each kind share their
     * ids. If an id matches but the tag is not one of the listed strings, nothing happens.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The flag is taken from the switch's new checked state and is sent only on the next save.
        if (id == R.id.sw_emergency_supply) {
            //紧急供电
            if (sw_emergency_supply.isChecked()) {
                ACC_EPSEn = "1";
            } else {
                ACC_EPSEn = "0";
            }
        } else if (id == R.id.sw_beeper_set) {
            //蜂鸣器
        } else if (id == R.id.tv_select_user_mode) {
            //选择工作模式
            selectUserMode();
        } else if (id == R.id.tv_charge_starttime) {
            //充电开始时间
            if (v.getTag().equals("tv_charge_starttime1")) {
                // The end text is captured now and handed to the picker callback as the partner
                // value. Start and end are not compared here; isChargeSetRight and
                // isDisChargeSetRight check their order when saving.
                setStartTime(pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (v.getTag().equals("tv_charge_starttime2")) {
                setStartTime(pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (v.getTag().equals("tv_charge_starttime3")) {
                setStartTime(pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }
        } else if (id == R.id.tv_charge_endtime) {
            //充电结束时间
            if (v.getTag().equals("tv_charge_endtime1")) {
                // The end picker receives the current start text as its partner; only the end
                // field is rewritten.
                setendTime(pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (v.getTag().equals("tv_charge_endtime2")) {
                setendTime(pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (v.getTag().equals("tv_charge_endtime3")) {
                setendTime(pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }
        } else if (id == R.id.tv_discharge_starttime) {
            //放电开始时间
            if (v.getTag().equals("tv_discharge_starttime1")) {
                setStartTime(pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (v.getTag().equals("tv_discharge_starttime2")) {
                setStartTime(pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (v.getTag().equals("tv_discharge_starttime3")) {
                setStartTime(pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }
        } else if (id == R.id.tv_discharge_endtime) {
            //放电结束时间
            if (v.getTag().equals("tv_discharge_endtime1")) {
                setendTime(pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (v.getTag().equals("tv_discharge_endtime2")) {
                setendTime(pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (v.getTag().equals("tv_discharge_endtime3")) {
                setendTime(pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }
        } else if (id == R.id.tv_charge_select_day) {
            //充电选择星期
            if (v.getTag().equals("tv_charge_select_day1")) {
                // The popup is built once, with chRec1List1 as it is now, and then reused. The
                // type index passed on (0–2 for charge, 3–5 for discharge) tells the callback
                // which list field to overwrite.
                if (workday_charge1 == null) {
                    workday_charge1 = new PoupExpertWorkDaySelect(mContext, chRec1List1);
                }
                showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
            } else if (v.getTag().equals("tv_charge_select_day2")) {
                if (workday_charge2 == null) {
                    workday_charge2 = new PoupExpertWorkDaySelect(mContext, chRec1List2);
                }
                showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
            } else if (v.getTag().equals("tv_charge_select_day3")) {
                if (workday_charge3 == null) {
                    workday_charge3 = new PoupExpertWorkDaySelect(mContext, chRec1List3);
                }
                showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
            }
        } else if (id == R.id.tv_discharge_select_day) {
            //放电选择星期
            if (v.getTag().equals("tv_discharge_select_day1")) {
                if (workday_discharge1 == null) {
                    workday_discharge1 = new PoupExpertWorkDaySelect(mContext, dischRec1List1);
                }
                showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
            } else if (v.getTag().equals("tv_discharge_select_day2")) {
                if (workday_discharge2 == null) {
                    workday_discharge2 = new PoupExpertWorkDaySelect(mContext, dischRec1List2);
                }
                showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
            } else if (v.getTag().equals("tv_discharge_select_day3")) {
                if (workday_discharge3 == null) {
                    workday_discharge3 = new PoupExpertWorkDaySelect(mContext, dischRec1List3);
                }
                showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
            }
            /***********************点击删除**********************/
        } else if (id == R.id.ll_charge_delete) {
//充电项目删除
            if (v.getTag().equals("ll_charge_delete1")) {
                // Charge deletes pass their buy-power field so that it is blanked along with the
                // times and days.
                showDeleteDialog(v, view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (v.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(v, view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (v.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(v, view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }
        } else if (id == R.id.ll_discharge_delete) {
//放电项目删除
            if (v.getTag().equals("ll_discharge_delete1")) {
                // Discharge deletes pass null for the power field, so the sell-power text is left
                // as it is when the row is hidden.
                showDeleteDialog(v, view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);
            } else if (v.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(v, view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);
            } else if (v.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(v, view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);
            }
        } else if (id == R.id.ll_expert_charge_set) {
            //点击添加充电项目
            showChargeItem();
        } else if (id == R.id.ll_expert_discharge_set) {
            //点击添加放电项目
            showDisChargeItem();
        }
    }

    /**
     * Reads every field, converts weekday lists to 7-character strings, checks the mode and then
     * each slot in turn (stopping at the first failure with its toast), substitutes defaults,
     * encodes the result and asks for confirmation. Nothing is sent if any check fails or the
     * dialog is cancelled.
     */
    private void commitSetParam() {
        //时间开始结束
        String chargStart1 = tv_charge_starttime1.getText().toString();
        String chargStart2 = tv_charge_starttime2.getText().toString();
        String chargStart3 = tv_charge_starttime3.getText().toString();
        String chargEnd1 = tv_charge_endtime1.getText().toString();
        String chargEnd2 = tv_charge_endtime2.getText().toString();
        String chargEnd3 = tv_charge_endtime3.getText().toString();

        String disChargStart1 = tv_discharge_starttime1.getText().toString();
        String disChargStart2 = tv_discharge_starttime2.getText().toString();
        String disChargStart3 = tv_discharge_starttime3.getText().toString();

        String disChargEnd1 = tv_discharge_endtime1.getText().toString();
        String disChargEnd2 = tv_discharge_endtime2.getText().toString();
        String disChargEnd3 = tv_discharge_endtime3.getText().toString();
        //购电
        String chargPower1 = tv_charge_buy_power1.getText().toString();
        String chargPower2 = tv_charge_buy_power2.getText().toString();
        String chargPower3 = tv_charge_buy_power3.getText().toString();
        //售电
        String disChargPower1 = tv_discharge_sell_power1.getText().toString();
        String disChargPower2 = tv_discharge_sell_power2.getText().toString();
        String disChargPower3 = tv_discharge_sell_power3.getText().toString();
        //充电工作日
        String chargWorkDay1 = getWeekVlaue(chRec1List1);
        String chargWorkDay2 = getWeekVlaue(chRec1List2);
        String chargWorkDay3 = getWeekVlaue(chRec1List3);
        //放电工作日
        String disChargWorkDay1 = getWeekVlaue(dischRec1List1);
        String disChargWorkDay2 = getWeekVlaue(dischRec1List2);
        String disChargWorkDay3 = getWeekVlaue(dischRec1List3);

        // This label is appended to the missing-mode toast so the user knows which setting is
        // missing.
        String msg = mContext.getString(R.string.local_expert_user_mode);
        // A null, empty or "N/A" mode stops the save. This also guarantees the "000" + modeCode
        // word below is never built from null.
        if (isIllegalParam(modeCode, msg)) return;
        // Slots are checked charge 1 to 3 and then discharge 1 to 3. Only the first failing slot
        // shows its toast, and the ordinal string passed in names that slot.
        if (!isChargeSetRight(view_charge1, chargStart1, chargEnd1, chargPower1, mContext.getString(R.string.local_sort_first), chargWorkDay1)) {
            return;
        }
        if (!isChargeSetRight(view_charge2, chargStart2, chargEnd2, chargPower2, mContext.getString(R.string.local_sort_second), chargWorkDay2)) {
            return;
        }
        if (!isChargeSetRight(view_charge3, chargStart3, chargEnd3, chargPower3, mContext.getString(R.string.local_sort_third), chargWorkDay3)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge1, disChargStart1, disChargEnd1, disChargPower1, mContext.getString(R.string.local_sort_first), disChargWorkDay1)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge2, disChargStart2, disChargEnd2, disChargPower2, mContext.getString(R.string.local_sort_second), disChargWorkDay2)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge3, disChargStart3, disChargEnd3, disChargPower3, mContext.getString(R.string.local_sort_third), disChargWorkDay3)) {
            return;
        }

        // setDefaultValue ignores whatever text a hidden row still holds, so a hidden slot always
        // sends "00:00". A visible slot keeps its own text, which validation has already required
        // to be present.
        String chargStartTimeRecord1 = setDefaultValue(view_charge1, chargStart1, "00:00");
        String chargStartTimeRecord2 = setDefaultValue(view_charge2, chargStart2, "00:00");
        String chargStartTimeRecord3 = setDefaultValue(view_charge3, chargStart3, "00:00");

        String chargEndTimeRecord1 = setDefaultValue(view_charge1, chargEnd1, "00:00");
        String chargEndTimeRecord2 = setDefaultValue(view_charge2, chargEnd2, "00:00");
        String chargEndTimeRecord3 = setDefaultValue(view_charge3, chargEnd3, "00:00");

        String disChargStartTimeRecord1 = setDefaultValue(view_discharge1, disChargStart1, "00:00");
        String disChargStartTimeRecord2 = setDefaultValue(view_discharge2, disChargStart2, "00:00");
        String disChargStartTimeRecord3 = setDefaultValue(view_discharge3, disChargStart3, "00:00");

        String disChargEndTimeRecord1 = setDefaultValue(view_discharge1, disChargEnd1, "00:00");
        String disChargEndTimeRecord2 = setDefaultValue(view_discharge2, disChargEnd2, "00:00");
        String disChargEndTimeRecord3 = setDefaultValue(view_discharge3, disChargEnd3, "00:00");

        // Hidden slots send a power of "100", the lowest value validation accepts for a visible
        // slot.
        String chargBuyPowerRecord1 = setDefaultValue(view_charge1, chargPower1, "100");
        String chargBuyPowerRecord2 = setDefaultValue(view_charge2, chargPower2, "100");
        String chargBuyPowerRecord3 = setDefaultValue(view_charge3, chargPower3, "100");
        // Hidden slots send workday "0", which then goes through the same twoToTen and tenTo16
        // conversion as a real 7-character value.
        String chargWorkDayRecord1 = setDefaultValue(view_charge1, chargWorkDay1, "0");
        String chargWorkDayRecord2 = setDefaultValue(view_charge2, chargWorkDay2, "0");
        String chargWorkDayRecord3 = setDefaultValue(view_charge3, chargWorkDay3, "0");
        String disChargWorkDayRecord1 = setDefaultValue(view_discharge1, disChargWorkDay1, "0");
        String disChargWorkDayRecord2 = setDefaultValue(view_discharge2, disChargWorkDay2, "0");
        String disChargWorkDayRecord3 = setDefaultValue(view_discharge3, disChargWorkDay3, "0");

        String disChargSellPowerRecord1 = setDefaultValue(view_discharge1, disChargPower1, "100");
        String disChargSellPowerRecord2 = setDefaultValue(view_discharge2, disChargPower2, "100");
        String disChargSellPowerRecord3 = setDefaultValue(view_discharge3, disChargPower3, "100");

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("isWifiOrBluetooth", "N");

        paramsMap.put("chargStartTimeRecord1", chargStartTimeRecord1);
        paramsMap.put("chargStartTimeRecord2", chargStartTimeRecord2);
        paramsMap.put("chargStartTimeRecord3", chargStartTimeRecord3);

        paramsMap.put("chargEndTimeRecord1", chargEndTimeRecord1);
        paramsMap.put("chargEndTimeRecord2", chargEndTimeRecord2);
        paramsMap.put("chargEndTimeRecord3", chargEndTimeRecord3);

        paramsMap.put("disChargStartTimeRecord1", disChargStartTimeRecord1);
        paramsMap.put("disChargStartTimeRecord2", disChargStartTimeRecord2);
        paramsMap.put("disChargStartTimeRecord3", disChargStartTimeRecord3);

        paramsMap.put("disChargEndTimeRecord1", disChargEndTimeRecord1);
        paramsMap.put("disChargEndTimeRecord2", disChargEndTimeRecord2);
        paramsMap.put("disChargEndTimeRecord3", disChargEndTimeRecord3);

        paramsMap.put("chargBuyPowerRecord1", chargBuyPowerRecord1);
        paramsMap.put("chargBuyPowerRecord2", chargBuyPowerRecord2);
        paramsMap.put("chargBuyPowerRecord3", chargBuyPowerRecord3);

        paramsMap.put("chargWorkDayRecord1", chargWorkDayRecord1);
        paramsMap.put("chargWorkDayRecord2", chargWorkDayRecord2);
        paramsMap.put("chargWorkDayRecord3", chargWorkDayRecord3);

        paramsMap.put("disChargWorkDayRecord1", disChargWorkDayRecord1);
        paramsMap.put("disChargWorkDayRecord2", disChargWorkDayRecord2);
        paramsMap.put("disChargWorkDayRecord3", disChargWorkDayRecord3);

        // Each header word is "000" followed by a single-digit value. For example, mode "3"
        // becomes "0003"; the count words are built the same way from a sum of 0 to 3.
        String writeData = "000" + modeCode;
        // When ACC_EPSEn was never set by a refresh or a toggle, the switch's current state is
        // used instead.
        String writeData2 = "000" + (ACC_EPSEn == null ? (sw_emergency_supply.isChecked() ? "1" : "0") : ACC_EPSEn);
        // Adds up the visible-slot flags, e.g. 1 + 1 + 0 = 2, which gives "0002".
        String writeData3 = "000" + (ChargSettingNum1 + ChargSettingNum2 + ChargSettingNum3);
        String writeData4 = "000" + (DisChargSettingNum1 + DisChargSettingNum2 + DisChargSettingNum3);

        //充电：开始时间 + 结束时间 + 购电功率
        String write1 = BleUtils.tenTo16Two(chargStartTimeRecord1.split(":")[0])
                + BleUtils.tenTo16Two(chargStartTimeRecord1.split(":")[1]) + BleUtils.tenTo16Two(chargEndTimeRecord1.split(":")[0])
                + BleUtils.tenTo16Two(chargEndTimeRecord1.split(":")[1]) + BleUtils.tenTo16Add0AddRatio(chargBuyPowerRecord1, 0);
        // Each charge segment is start hour, start minute, end hour and end minute, each converted
        // by tenTo16Two, followed by the buy power converted by tenTo16Add0AddRatio with ratio 0.
        // Splitting on ':' relies on every value being "HH:mm" or the "00:00" default; for example
        // "08:30" gives "08" and "30".
        String write2 = BleUtils.tenTo16Two(chargStartTimeRecord2.split(":")[0])
                + BleUtils.tenTo16Two(chargStartTimeRecord2.split(":")[1]) + BleUtils.tenTo16Two(chargEndTimeRecord2.split(":")[0])
                + BleUtils.tenTo16Two(chargEndTimeRecord2.split(":")[1]) + BleUtils.tenTo16Add0AddRatio(chargBuyPowerRecord2, 0);
        String write3 = BleUtils.tenTo16Two(chargStartTimeRecord3.split(":")[0])
                + BleUtils.tenTo16Two(chargStartTimeRecord3.split(":")[1]) + BleUtils.tenTo16Two(chargEndTimeRecord3.split(":")[0])
                + BleUtils.tenTo16Two(chargEndTimeRecord3.split(":")[1]) + BleUtils.tenTo16Add0AddRatio(chargBuyPowerRecord3, 0);

        //放电：开始时间 + 结束时间（售电功率单独放在后面）
        String write4 = BleUtils.tenTo16Two(disChargStartTimeRecord1.split(":")[0])
                + BleUtils.tenTo16Two(disChargStartTimeRecord1.split(":")[1]) + BleUtils.tenTo16Two(disChargEndTimeRecord1.split(":")[0])
                + BleUtils.tenTo16Two(disChargEndTimeRecord1.split(":")[1]);
        // Discharge segments carry times only. Their sell powers are held back and appended after
        // the fixed "00000001" word near the end of the frame.
        String sellPower1 = BleUtils.tenTo16Add0AddRatio(disChargSellPowerRecord1, 0);
        String write5 = BleUtils.tenTo16Two(disChargStartTimeRecord2.split(":")[0])
                + BleUtils.tenTo16Two(disChargStartTimeRecord2.split(":")[1]) + BleUtils.tenTo16Two(disChargEndTimeRecord2.split(":")[0])
                + BleUtils.tenTo16Two(disChargEndTimeRecord2.split(":")[1]);
        String sellPower2 = BleUtils.tenTo16Add0AddRatio(disChargSellPowerRecord2, 0);
        String write6 = BleUtils.tenTo16Two(disChargStartTimeRecord3.split(":")[0])
                + BleUtils.tenTo16Two(disChargStartTimeRecord3.split(":")[1]) + BleUtils.tenTo16Two(disChargEndTimeRecord3.split(":")[0])
                + BleUtils.tenTo16Two(disChargEndTimeRecord3.split(":")[1]);
        String sellPower3 = BleUtils.tenTo16Add0AddRatio(disChargSellPowerRecord3, 0);

        // The workday words start out empty, so a value not reached inside the try below is sent
        // as an empty string.
        String write7 = "";
        String write8 = "";
        String write9 = "";
        String write10 = "";
        String write11 = "";
        String write12 = "";
        // If a conversion throws, a toast is shown, the words already assigned keep their values
        // and the rest stay empty. The frame is still built and offered in the confirmation
        // dialog.
        try {
            // Each input is a 7-character binary string in getWeekVlaue order, such as "0000011",
            // which passes through twoToTen and then tenTo16.
            write7 = BleUtils.tenTo16(BleUtils.twoToTen(chargWorkDayRecord1));
            write8 = BleUtils.tenTo16(BleUtils.twoToTen(chargWorkDayRecord2));
            write9 = BleUtils.tenTo16(BleUtils.twoToTen(chargWorkDayRecord3));
            write10 = BleUtils.tenTo16(BleUtils.twoToTen(disChargWorkDayRecord1));
            // the last two workdays are kept only when both convert
            String workDay11 = BleUtils.tenTo16(BleUtils.twoToTen(disChargWorkDayRecord2));
            write12 = BleUtils.tenTo16(BleUtils.twoToTen(disChargWorkDayRecord3));
            write11 = workDay11;
        } catch (Exception e) {
            ToastUtils.showShort("IllegalFormatException !");
        }
        // A fixed word placed between the last workday word and the three sell-power words.
        String writeData5 = "00000001";

        String writeData7 = "0000";
        // A checked beeper is sent as "0000" and an unchecked one as "0001". This mirrors
        // refreshData, which checks the switch when the read value contains a '0'.
        if (sw_beeper_set.isChecked()) {
            writeData7 = "0000";
        } else {
            writeData7 = "0001";
        }

        // The first string is the mode word followed by the EPS word, e.g. "0003" + "0001".
        String writeData9 = writeData + writeData2;
        String writeData10 = writeData3 + writeData4;

        // Segment order is fixed: for each of the six slots, its time segment (charge segments
        // also carry power) is followed by its workday word. After them come the fixed word, the
        // three sell powers and the beeper word. The count words are prepended below.
        String writeData12 = write1 + write7 + write2 + write8 + write3 + write9
                + write4 + write10 + write5 + write11 + write6 + write12
                + writeData5 + sellPower1 + sellPower2 + sellPower3 + writeData7;

        // The mode-and-EPS string goes as the first argument, and the counts plus all slot data go
        // as the second.
        showAskDialogForAC(writeData9, writeData10 + writeData12);

    }

    /**
     * Sends only after the user confirms; cancelling does nothing. The progress shown here is
     * hidden by onWifiNotifyDataEvent on a UDP_AC_WRITE_MODESET event, a TIME_OUT event or an
     * exception in the handler.
     */
    private void showAskDialogForAC(String power, String sell) {
        //提示是否提交
        String tip = mContext.getResources().getString(R.string.local_commit_sure);
        String sure = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, tip, sure, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgress();
                WifiDataController.getInstance().writeAcModeParam(power, sell);
            }
        }).show();
    }

    /**
     * Returns true, and stores true in isIllegalParam, when param is null, empty or "N/A", showing
     * a toast that ends with msg. Any other value counts as legal, including modes outside "1" to
     * "3".
     */
    public boolean isIllegalParam(String param, String msg) {
        if (TextUtils.isEmpty(param) || param.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips) + msg);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }

    /**
     * Rows that are GONE or INVISIBLE pass without checks. A visible row needs end strictly after
     * start on the same day, a whole-number sell power from 100 to 2500 inclusive, and at least
     * one weekday. For example, 22:00 to 02:00 fails because 200 is not greater than 2200, so a
     * slot cannot cross midnight.
     */
    private boolean isDisChargeSetRight(View view, String disChargStart1, String disChargEnd1, String
            disChargPower1, String item, String disChargWorkDay1) {
        if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE) {
            AppLog.d("start2=" + disChargStart1 + ",end2=" + disChargEnd1 + ",workday2=" + disChargWorkDay1);
            if (disChargStart1.equals(disChargEnd1) || !compareTime(disChargStart1, disChargEnd1)) {
                ToastUtils.showShort(item + getString(R.string.local_register_pricetime_error));
                return false;
            }
            // An empty power field gets its own toast, without the slot ordinal, before any
            // parsing is attempted.
            if (TextUtils.isEmpty(disChargPower1)) {
                ToastUtils.showShort(R.string.local_expert_mode_discharge_power);
                return false;
            } else if (!TextUtils.isEmpty(disChargPower1)) {
                try {
                    // Non-integer text such as "1.5" or "abc" throws here and is reported with the
                    // power-format toast. Boundary values 100 and 2500 are accepted.
                    int power = Integer.valueOf(disChargPower1);
                    if (power < 100) {
                        ToastUtils.showShort(item + mContext.getString(R.string.local_energy_discharge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_discharge_small));
                        return false;
                    } else if (power > 2500) {
                        ToastUtils.showShort(item + mContext.getString(R.string.local_energy_discharge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_discharge_large));
                        return false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(item + mContext.getString(R.string.local_energy_discharge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_discharge_power));
                    return false;
                }
            }
            // Both "" (no list) and "0000000" (no day ticked) are rejected.
            if (TextUtils.isEmpty(disChargWorkDay1) || "0000000".equals(disChargWorkDay1)) {
                ToastUtils.showShort(R.string.local_expert_mode_work_day);
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same rules as isDisChargeSetRight to a charge row, using the charge-specific
     * toasts for the buy power.
     */
    private boolean isChargeSetRight(View view, String chargStart1, String chargEnd1, String chargPower1, String item, String chargWorkDay1) {
        if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE) {
            AppLog.d("start=" + chargStart1 + ",end=" + chargEnd1 + ",workday=" + chargWorkDay1);
            if (chargStart1.equals(chargEnd1) || !compareTime(chargStart1, chargEnd1)) {
                ToastUtils.showShort(item + getString(R.string.local_register_pricetime_error));
                return false;
            }
            if (TextUtils.isEmpty(chargPower1)) {
                ToastUtils.showShort(R.string.local_expert_mode_charge_power);
                return false;
            } else if (!TextUtils.isEmpty(chargPower1)) {
                try {
                    int power = Integer.valueOf(chargPower1);
                    if (power < 100) {
                        ToastUtils.showShort(item + mContext.getString(R.string.local_energy_charge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_charge_small));
                        return false;
                    } else if (power > 2500) {
                        ToastUtils.showShort(item + mContext.getString(R.string.local_energy_charge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_charge_large));
                        return false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(item + mContext.getString(R.string.local_energy_charge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_charge_power));
                    return false;
                }
            }
            if (TextUtils.isEmpty(chargWorkDay1) || "0000000".equals(chargWorkDay1)) {
                ToastUtils.showShort(R.string.local_expert_mode_work_day);
                return false;
            }
        }
        return true;
    }

    /**
     * Turns a slot's day list into the 7-character string sent at save; it is the inverse of
     * getWorkingdayList. From the list's select values s0..s6 it builds s0s1..s6, rotates left by
     * one to s1..s6s0, then reverses the result. Tracing days 1 and 2 selected: "0110000" rotates
     * to "1100000" and reverses to "0000011", the same string getWorkingdayList reads as Monday
     * and Tuesday.
     */
    private String getWeekVlaue(List<WorkingDayBean> recList) {
        if (recList == null) {
            return "";
        }
        String result = "";
        // Sorts the caller's list in place, so the shared slot field is reordered as a side
        // effect.
        Collections.sort(recList);
        // Lists that do not have exactly seven entries give "", which validation rejects for a
        // visible slot.
        if (recList.size() == 7) {
            for (int i = 0; i < 7; i++) {
                WorkingDayBean bean = recList.get(i);
                result += bean.getSelect();
            }
            // These steps perform the left rotation by one followed by the reversal, as traced in
            // the method comment.
            result = result + result.substring(0, 1);
            result = result.substring(1);
            StringBuffer sb = new StringBuffer(result);
            result = sb.reverse().toString();
        }
        return result;
    }

    /**
     * For a visible row, returns the text, or the default when the text is empty. For a hidden row
     * it always returns the default, whatever text the row still holds.
     */
    private String setDefaultValue(View view, String disChargStart1, String hhmm) {
        if (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE) {
            return TextUtils.isEmpty(disChargStart1) ? hhmm : disChargStart1;
        } else {
            return hhmm;
        }
    }

    /**
     * Reveals the first charge row that is not VISIBLE and marks its flag; an INVISIBLE row counts
     * as hidden. The revealed row shows whatever its fields hold, e.g. "00:00" after a delete.
     * When all three rows are already visible, only a toast is shown.
     */
    private void showChargeItem() {
        if (view_charge1.getVisibility() == View.VISIBLE && view_charge2.getVisibility() == View.VISIBLE
                && view_charge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_charge_data_error);
            return;
        }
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

    /**
     * Reveals the first discharge row that is not VISIBLE and sets its flag, following the same
     * rules as showChargeItem.
     */
    private void showDisChargeItem() {
        if (view_discharge1.getVisibility() == View.VISIBLE && view_discharge2.getVisibility() == View.VISIBLE
                && view_discharge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_discharge_data_error);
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
     * Runs on the main thread, so it can update views directly. It handles the two read replies in
     * sequence, the write reply and the timeout; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // The first reply is stored in the WifiACModeBean singleton and the second read is
            // sent right away. The progress indicator stays up until that second reply arrives.
            if (event.getDataType().equals("UDP_AC_READ_USER_EPS")) {
                String acUserMode = event.getData();
                WifiACModeBean.getInstance().setACUserMode(acUserMode);
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_MODE_PARAM", "01033604001D");
            } else if (event.getDataType().equals("UDP_AC_MODE_PARAM")) {
                hideProgress();
                String modeParam = event.getData();
                // Parsing into ModeParam objects happens in WifiACModeBean; only the resulting
                // list reaches refreshData.
                WifiACModeBean.getInstance().setACModeParam(modeParam);
                List<ExpertModeParamResponse.ModeParam> modeParamList = WifiACModeBean.getInstance().getACModeParam();
                refreshData(modeParamList);
            } else if (event.getDataType().equals("UDP_AC_WRITE_MODESET")) {
                hideProgress();
                String data = event.getData();
                // Success is judged only by the first four characters being "0110". Data shorter
                // than four characters throws, and the catch below hides the progress without
                // showing any toast.
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    /**
     * Fills every view from the first ModeParam, rebuilds the six weekday lists and decides which
     * rows are visible. A null or empty list leaves the screen unchanged.
     */
    private void refreshData(List<ExpertModeParamResponse.ModeParam> modeParamList) {
        if (modeParamList == null || modeParamList.isEmpty()) {
            return;
        }
        // Only the first entry of the list is used.
        ExpertModeParamResponse.ModeParam modeParam = modeParamList.get(0);
        String userMode = modeParam.getACC_UserMode();
        AppLog.e("userMode=" + userMode);
        // getUserModeContent sets modeCode as a side effect, so it must run before
        // setUserMode(modeCode). An empty or unknown code leaves modeCode at its previous value.
        tv_select_user_mode.setText(getUserModeContent(userMode));
        setUserMode(modeCode);
        String isLightSet = modeParam.getACC_EPSEn();
        // Any value containing a '1', such as "0001", turns the switch on. Null or empty values
        // turn it off, and ACC_EPSEn follows the switch.
        if (!TextUtils.isEmpty(isLightSet) && isLightSet.contains("1")) {
            sw_emergency_supply.setChecked(true);
            ACC_EPSEn = "1";
        } else {
            sw_emergency_supply.setChecked(false);
            ACC_EPSEn = "0";
        }

        String beepSwitch = modeParam.getBuzzer_on_off();
        // Any value containing the character '0' checks the beeper switch; a null or empty value
        // unchecks it.
        if (!TextUtils.isEmpty(beepSwitch) && beepSwitch.contains("0")) {
            sw_beeper_set.setChecked(true);
        } else {
            sw_beeper_set.setChecked(false);
        }

        String chargStartTime1 = modeParam.getChargStartTimeRecord1Acturalvalue();
        // Empty times become "00:00", so the ':' split in compareTime and in commitSetParam always
        // finds two parts.
        tv_charge_starttime1.setText(TextUtils.isEmpty(chargStartTime1) ? "00:00" : chargStartTime1);
        String chargStartTime2 = modeParam.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(TextUtils.isEmpty(chargStartTime2) ? "00:00" : chargStartTime2);
        String chargStartTime3 = modeParam.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(TextUtils.isEmpty(chargStartTime3) ? "00:00" : chargStartTime3);

        String DisChargStartTime1 = modeParam.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(TextUtils.isEmpty(DisChargStartTime1) ? "00:00" : DisChargStartTime1);
        String DisChargStartTime2 = modeParam.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(TextUtils.isEmpty(DisChargStartTime2) ? "00:00" : DisChargStartTime2);
        String DisChargStartTime3 = modeParam.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(TextUtils.isEmpty(DisChargStartTime3) ? "00:00" : DisChargStartTime3);

        String chargEndTime1 = modeParam.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(TextUtils.isEmpty(chargEndTime1) ? "00:00" : chargEndTime1);
        String chargEndTime2 = modeParam.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(TextUtils.isEmpty(chargEndTime2) ? "00:00" : chargEndTime2);
        String chargEndTime3 = modeParam.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(TextUtils.isEmpty(chargEndTime3) ? "00:00" : chargEndTime3);

        String DisChargEndTime1 = modeParam.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(TextUtils.isEmpty(DisChargEndTime1) ? "00:00" : DisChargEndTime1);
        String DisChargEndTime2 = modeParam.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(TextUtils.isEmpty(DisChargEndTime2) ? "00:00" : DisChargEndTime2);
        String DisChargEndTime3 = modeParam.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(TextUtils.isEmpty(DisChargEndTime3) ? "00:00" : DisChargEndTime3);

        String chargBuyPower1 = modeParam.getChargBuyPowerRecord1Acturalvalue();
        // An empty power stays blank on screen, so that slot fails validation at save if it is
        // visible.
        tv_charge_buy_power1.setText(TextUtils.isEmpty(chargBuyPower1) ? "" : chargBuyPower1);
        String chargBuyPower2 = modeParam.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(chargBuyPower2) ? "" : chargBuyPower2);
        String chargBuyPower3 = modeParam.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(TextUtils.isEmpty(chargBuyPower3) ? "" : chargBuyPower3);

        String disChargSell1 = modeParam.getDisCharg_SellPower_Record1();
        tv_discharge_sell_power1.setText(TextUtils.isEmpty(disChargSell1) ? "" : disChargSell1);
        String disChargSell2 = modeParam.getDisCharg_SellPower_Record2();
        tv_discharge_sell_power2.setText(TextUtils.isEmpty(disChargSell2) ? "" : disChargSell2);
        String disChargSell3 = modeParam.getDisCharg_SellPower_Record3();
        tv_discharge_sell_power3.setText(TextUtils.isEmpty(disChargSell3) ? "" : disChargSell3);

        String chargWorkDay1Acturalvalue = modeParam.getChargWorkDayRecord1Acturalvalue();
        // The slot list is replaced with a new object built from the read value. That value is
        // null for "N/A", an empty string or a length other than 7, and the label then shows the
        // please-choose text.
        chRec1List1 = getWorkingdayList(chargWorkDay1Acturalvalue);
        String selectedDay1 = getWeekStr(chRec1List1);
        tv_charge_select_day1.setText(TextUtils.isEmpty(selectedDay1) ? mContext.getString(R.string.local_please_choose) : selectedDay1);

        String chargWorkDay2Acturalvalue = modeParam.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = getWorkingdayList(chargWorkDay2Acturalvalue);
        String selectedDay2 = getWeekStr(chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(selectedDay2) ? mContext.getString(R.string.local_please_choose) : selectedDay2);

        String chargWorkDay3Acturalvalue = modeParam.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = getWorkingdayList(chargWorkDay3Acturalvalue);
        String selectedDay3 = getWeekStr(chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(selectedDay3) ? mContext.getString(R.string.local_please_choose) : selectedDay3);

        String dischargWorkDay1Acturalvalue = modeParam.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = getWorkingdayList(dischargWorkDay1Acturalvalue);
        String selectedDischarg1 = getWeekStr(dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(selectedDischarg1) ? mContext.getString(R.string.local_please_choose) : selectedDischarg1);

        String dischargWorkDay2Acturalvalue = modeParam.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = getWorkingdayList(dischargWorkDay2Acturalvalue);
        String selectedDischarg2 = getWeekStr(dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(selectedDischarg2) ? mContext.getString(R.string.local_please_choose) : selectedDischarg2);

        String dischargWorkDay3Acturalvalue = modeParam.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = getWorkingdayList(dischargWorkDay3Acturalvalue);
        String selectedDischarg3 = getWeekStr(dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(selectedDischarg3) ? mContext.getString(R.string.local_please_choose) : selectedDischarg3);

        // The Task values are used only to decide row visibility below.
        String chargWorkDay1Task = modeParam.getChargWorkDayRecord1Task();
        String chargWorkDay2Task = modeParam.getChargWorkDayRecord2Task();
        String chargWorkDay3Task = modeParam.getChargWorkDayRecord3Task();

        String disChargWorkDay1Task = modeParam.getDisChargWorkDayRecord1Task();
        String disChargWorkDay2Task = modeParam.getDisChargWorkDayRecord2Task();
        String disChargWorkDay3Task = modeParam.getDisChargWorkDayRecord3Task();
        //构造
        if (isShowSettingItem(chargWorkDay1Acturalvalue, chargWorkDay1Task)) {
            view_charge1.setVisibility(View.VISIBLE);
            ChargSettingNum1 = 1;
        } else {
            ChargSettingNum1 = 0;
            view_charge1.setVisibility(View.GONE);
        }
        if (isShowSettingItem(chargWorkDay2Acturalvalue, chargWorkDay2Task)) {
            view_charge2.setVisibility(View.VISIBLE);
            ChargSettingNum2 = 1;
        } else {
            ChargSettingNum2 = 0;
            view_charge2.setVisibility(View.GONE);
        }
        if (isShowSettingItem(chargWorkDay3Acturalvalue, chargWorkDay3Task)) {
            view_charge3.setVisibility(View.VISIBLE);
            ChargSettingNum3 = 1;
        } else {
            ChargSettingNum3 = 0;
            view_charge3.setVisibility(View.GONE);
        }
        if (isShowSettingItem(dischargWorkDay1Acturalvalue, disChargWorkDay1Task)) {
            view_discharge1.setVisibility(View.VISIBLE);
            DisChargSettingNum1 = 1;
        } else {
            DisChargSettingNum1 = 0;
            view_discharge1.setVisibility(View.GONE);
        }
        if (isShowSettingItem(dischargWorkDay2Acturalvalue, disChargWorkDay2Task)) {
            view_discharge2.setVisibility(View.VISIBLE);
            DisChargSettingNum2 = 1;
        } else {
            DisChargSettingNum2 = 0;
            view_discharge2.setVisibility(View.GONE);
        }
        if (isShowSettingItem(dischargWorkDay3Acturalvalue, disChargWorkDay3Task)) {
            view_discharge3.setVisibility(View.VISIBLE);
            DisChargSettingNum3 = 1;
        } else {
            DisChargSettingNum3 = 0;
            view_discharge3.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a fresh callback on every call, then shows the popup. A non-empty choice is copied
     * into the slot list chosen by type, so that getWeekVlaue sees it at save, and the label is
     * updated.
     */
    private void showSelectWorkingday(PoupExpertWorkDaySelect power, int type, TextView tv_workDay) {
        if (power != null) {
            power.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingDayBean> workingDayBeanList) {
                    String selcestWeek = getWeekStr(workingDayBeanList);
                    AppLog.d("getWeekdaysCallback:" + selcestWeek);
                    // With no day chosen, the label reverts to the please-choose text, the stored
                    // list is left as it was and the popup stays open.
                    if (TextUtils.isEmpty(selcestWeek)) {
                        tv_workDay.setText(R.string.local_please_choose);
                    } else {
                        switch (type) {
                            case 0:
                                // A null list is created and filled; an existing list is cleared
                                // and refilled, so the same list object stays in the field.
                                if (chRec1List1 == null) {
                                    chRec1List1 = new ArrayList<>();
                                    for (int i = 0; i < workingDayBeanList.size(); i++) {
                                        chRec1List1.add(workingDayBeanList.get(i));
                                    }
                                } else {
                                    chRec1List1.clear();
                                    chRec1List1.addAll(workingDayBeanList);
                                }

                                break;
                            case 1:
                                if (chRec1List2 == null) {
                                    chRec1List2 = new ArrayList<>();
                                    for (int i = 0; i < workingDayBeanList.size(); i++) {
                                        chRec1List2.add(workingDayBeanList.get(i));
                                    }
                                } else {
                                    chRec1List2.clear();
                                    chRec1List2.addAll(workingDayBeanList);
                                }
                                break;
                            case 2:
                                if (chRec1List3 == null) {
                                    chRec1List3 = new ArrayList<>();
                                    for (int i = 0; i < workingDayBeanList.size(); i++) {
                                        chRec1List3.add(workingDayBeanList.get(i));
                                    }
                                } else {
                                    chRec1List3.clear();
                                    chRec1List3.addAll(workingDayBeanList);
                                }
                                break;
                            case 3:
                                if (dischRec1List1 == null) {
                                    dischRec1List1 = new ArrayList<>();
                                    for (int i = 0; i < workingDayBeanList.size(); i++) {
                                        dischRec1List1.add(workingDayBeanList.get(i));
                                    }
                                } else {
                                    dischRec1List1.clear();
                                    dischRec1List1.addAll(workingDayBeanList);
                                }

                                break;
                            case 4:
                                if (dischRec1List2 == null) {
                                    dischRec1List2 = new ArrayList<>();
                                    for (int i = 0; i < workingDayBeanList.size(); i++) {
                                        dischRec1List2.add(workingDayBeanList.get(i));
                                    }
                                } else {
                                    dischRec1List2.clear();
                                    dischRec1List2.addAll(workingDayBeanList);
                                }
                                break;
                            case 5:
                                if (dischRec1List3 == null) {
                                    dischRec1List3 = new ArrayList<>();
                                    for (int i = 0; i < workingDayBeanList.size(); i++) {
                                        dischRec1List3.add(workingDayBeanList.get(i));
                                    }
                                } else {
                                    dischRec1List3.clear();
                                    dischRec1List3.addAll(workingDayBeanList);
                                }
                                break;
                            default:
                                break;
                        }
                        tv_workDay.setText(selcestWeek);
                        // The popup is dismissed only after a non-empty choice has been stored.
                        power.dismiss();
                    }
                }
            });
        }
        if (power != null) {
            // The popup is anchored to layout_parent in the root view with no gravity and a 0,0
            // offset.
            power.showAtLocation((View) mRootView.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Opens the picker and, on a non-empty result, writes the padded time into tvTime only. end is
     * the partner text captured when the field was clicked.
     */
    private void setStartTime(TimePickerView mTimerPickerView, String end, TextView tvTime) {
        com.pelvenix.operation.utils.ViewUtils.alertTimerPicker(mContext, mTimerPickerView, format, null, null, new com.pelvenix.operation.utils.ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String time) {
                AppLog.d("onTimeSelect=" + time);
                if (time == null || time.length() < 1) {
                    return;
                }
                compareSetTime(time, end, tvTime, null);
            }
        });
    }

    /**
     * Mirror of setStartTime: the picked value becomes the end time, and only tvTime (the end
     * field) is rewritten.
     */
    private void setendTime(TimePickerView mTimerPickerView, String start, TextView tvTime) {
        com.pelvenix.operation.utils.ViewUtils.alertTimerPicker(mContext, mTimerPickerView, format, null, null, new com.pelvenix.operation.utils.ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String time) {
                if (time == null || time.length() < 1) {
                    return;
                }
                compareSetTime(start, time, null, tvTime);
            }
        });
    }

    /**
     * Pads each hour and minute part to two digits and joins them into an HHmm integer. Returns
     * true only when end is strictly greater than start.
     */
    private boolean compareTime(String start1, String end2) {
        String[] split1 = start1.split(":");
        if (split1[0].length() < 2) {
            split1[0] = "0" + split1[0];
        }
        if (split1[1].length() < 2) {
            split1[1] = "0" + split1[1];
        }
        String[] split2 = end2.split(":");
        if (split2[0].length() < 2) {
            split2[0] = "0" + split2[0];
        }
        if (split2[1].length() < 2) {
            split2[1] = "0" + split2[1];
        }
        // For example, "8:5" becomes "0805", which parses to 805, and "22:30" becomes 2230.
        // Because both values lie on one 0–2359 scale, ordering works within a single day.
        int start = Integer.parseInt(split1[0] + split1[1]);
        int end = Integer.parseInt(split2[0] + split2[1]);
        AppLog.d("start=" + start + ",end=" + end);
        if (end > start) {
            return true;
        } else {
            return false;
        }
    }

    //一次性设置两个文本
    private void compareSetTime(String start1, String end1, TextView tvstart, TextView tvend) {
        // If either text is empty the picked time is dropped, so the field being edited keeps its
        // old value.
        if (TextUtils.isEmpty(start1) || TextUtils.isEmpty(end1)) {
            return;
        }
        String[] split1 = start1.split(":");
        if (split1[0].length() < 2) {
            split1[0] = "0" + split1[0];
        }
        if (split1[1].length() < 2) {
            split1[1] = "0" + split1[1];
        }
        String[] split2 = end1.split(":");
        if (split2[0].length() < 2) {
            split2[0] = "0" + split2[0];
        }
        if (split2[1].length() < 2) {
            split2[1] = "0" + split2[1];
        }
        int start2 = Integer.parseInt(split1[0] + split1[1]);
        int end2 = Integer.parseInt(split2[0] + split2[1]);
        // Only the non-null view is written. The partner string is padded but never displayed.
        if (tvstart != null) {
            tvstart.setText(split1[0] + ":" + split1[1]);
        }
        if (tvend != null) {
            tvend.setText(split2[0] + ":" + split2[1]);
        }
    }

    /**
     * On confirm, hides the row, resets its times to "00:00", blanks the power field when one is
     * given, resets the day label, clears the slot list and its popup, and sets the slot's flag to
     * 0. Cancelling changes nothing.
     */
    private void showDeleteDialog(View v, View view, PoupExpertWorkDaySelect poupExpertWorkDaySelect, TextView tv_start, TextView tv_end, TextView tv_power, TextView tv_select_day, List<WorkingDayBean> recList) {
        String tip = mContext.getResources().getString(R.string.local_delete_item_confirm);
        String sure = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, tip, sure, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Hiding the row comes first, so that a later save treats this slot as hidden and
                // sends its defaults.
                view.setVisibility(View.GONE);
                tv_start.setText("00:00");
                tv_end.setText("00:00");
                if (tv_power != null) {
                    tv_power.setText("");
                }
                tv_select_day.setText(R.string.local_please_choose);
                // The list is cleared in place, so any holder of the same list object, such as the
                // popup built from it, sees it empty.
                if (recList != null) {
                    recList.clear();
                }
                if (poupExpertWorkDaySelect != null) {
                    poupExpertWorkDaySelect.iniWorkDayList();
                }
                // The tag of the clicked delete view selects which slot flag is reset, which in
                // turn lowers the count word sent at save.
                String tag = (String) v.getTag();
                switch (tag) {
                    case "ll_charge_delete1"://充电项目删除1
                        ChargSettingNum1 = 0;
                        break;
                    case "ll_charge_delete2"://充电项目删除2
                        ChargSettingNum2 = 0;
                        break;
                    case "ll_charge_delete3"://充电项目删除3
                        ChargSettingNum3 = 0;
                        break;
                    case "ll_discharge_delete1"://放电项目删除
                        DisChargSettingNum1 = 0;
                        break;
                    case "ll_discharge_delete2"://放电项目删除
                        DisChargSettingNum2 = 0;
                        break;
                    case "ll_discharge_delete3"://放电项目删除
                        DisChargSettingNum3 = 0;
                        break;
                    default:
                        break;
                }
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * The popup is created once and reused, but its data and callback are set again each time it
     * opens. The callback is what turns a choice into modeCode and updates the visible rows.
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
                    // The position is turned into a code, e.g. the second entry (position 1)
                    // becomes "2". setUserMode then shows or hides the add buttons and rows for
                    // that mode.
                    modeCode = position + 1 + "";
                    tv_select_user_mode.setText(descriptionList.get(position).getDescription());
                    setUserMode(modeCode);
                }
            });
        } else {
            ToastUtils.showShort(R.string.local_alarm_no_takedetail);
        }
    }

    /**
     * Returns true when either value parses to a non-zero long; null counts as "0". For example,
     * "0000000" with "0" gives false, and "0000011" parses to 11, which gives true. Text that does
     * not parse, such as "N/A", gives false.
     */
    private boolean isShowSettingItem(String workDay1, String selectDay) {
        long workDayL;
        long selectDayL;
        try {
            String workDayS = workDay1 == null ? "0" : workDay1;
            String selectDayS = selectDay == null ? "0" : selectDay;
            workDayL = Long.valueOf(workDayS);
            selectDayL = Long.valueOf(selectDayS);
        } catch (Exception e) {
            return false;
        }
        return selectDayL != 0 || workDayL != 0;
    }

    /**
     * Builds the display text for a 7-entry day list: it sorts the list in place and joins the
     * localized names of entries whose select is exactly 1, in order. For days 1 and 2 this gives
     * the Monday and Tuesday strings separated by a comma. Null, short or empty selections give
     * "".
     */
    private String getWeekStr(List<WorkingDayBean> workingDayBeanList) {
        String selepower;
        selepower = "";
        if (workingDayBeanList != null && workingDayBeanList.size() == 7) {
            Collections.sort(workingDayBeanList);
            for (WorkingDayBean bean : workingDayBeanList) {
                switch (bean.getDayNum()) {
                    case 0:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_sunday) + ",";
                        }
                        break;

                    case 1:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_monday) + ",";
                        }
                        break;
                    case 2:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_tuesday) + ",";
                        }
                        break;
                    case 3:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_wednesday) + ",";
                        }
                        break;
                    case 4:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_thursday) + ",";
                        }
                        break;
                    case 5:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_friday) + ",";
                        }
                        break;
                    case 6:
                        if (bean.getSelect() == 1) {
                            selepower += mContext.getString(R.string.local_saturday) + ",";
                        }
                        break;
                    default:
                        break;
                }
            }

            // Drops the comma left after the last name.
            if (!TextUtils.isEmpty(selepower) && selepower.substring(selepower.length() - 1).equals(",")) {
                selepower = selepower.substring(0, selepower.length() - 1);
            }
        }
        return selepower;
    }

    /**
     * Mode "1" hides both add buttons and all six rows and zeroes every flag. Mode "2" keeps
     * charging but hides discharging, zeroing its flags. Mode "3" shows both add buttons and
     * leaves the rows as they are. Any other code changes nothing.
     */
    private void setUserMode(String userMode) {
        if (TextUtils.isEmpty(userMode)) {
            return;
        }
        switch (userMode) {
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
            case "2":
                ll_expert_charge_set.setVisibility(View.VISIBLE);
                ll_expert_discharge_set.setVisibility(View.GONE);
                view_discharge1.setVisibility(View.GONE);
                view_discharge2.setVisibility(View.GONE);
                view_discharge3.setVisibility(View.GONE);
                DisChargSettingNum1 = DisChargSettingNum2 = DisChargSettingNum3 = 0;
                break;
            case "3":
                ll_expert_charge_set.setVisibility(View.VISIBLE);
                ll_expert_discharge_set.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a code from "1" to "3" to its label in R.array.ac_work_mode (index code − 1) and stores
     * the code in modeCode. Other codes return "" and leave modeCode unchanged.
     */
    private String getUserModeContent(String userMode) {
        if (TextUtils.isEmpty(userMode)) {
            return "";
        }
        String userModeStr = "";
        switch (userMode) {
            case "1":
                modeCode = "1";
                userModeStr = getResources().getStringArray(R.array.ac_work_mode)[0];
                break;
            case "2":
                modeCode = "2";
                userModeStr = getResources().getStringArray(R.array.ac_work_mode)[1];
                break;
            case "3":
                modeCode = "3";
                userModeStr = getResources().getStringArray(R.array.ac_work_mode)[2];
                break;
        }
        return userModeStr;
    }

    /**
     * Turns a 7-character flag string into seven day entries numbered 0 to 6. Given "0000011",
     * reversing gives "1100000" and rotating right by one gives "0110000", so days 1 and 2 are
     * selected. Null is returned for empty text, "N/A" or any other length.
     */
    private List<WorkingDayBean> getWorkingdayList(String day) {
        List<WorkingDayBean> workingDayList = null;
        if (TextUtils.isEmpty(day) || day.equals("N/A")) {
            return workingDayList;
        }
        if (day.length() != 7) {
            return workingDayList;
        }
        StringBuffer sb = new StringBuffer(day);
        String dayFlags = sb.reverse().toString();
        // Rotates right by one: the last character moves to the front. This undoes the left
        // rotation done in getWeekVlaue.
        dayFlags = dayFlags.substring(6) + dayFlags.substring(0, 6);
        workingDayList = new ArrayList<>();
        // Each character becomes one entry. A non-digit character makes parsing fail, so select
        // stays 0.
        for (int i = 0; i < dayFlags.length(); ) {
            WorkingDayBean bean = new WorkingDayBean();
            bean.setDayNum(i);
            int l = i + 1;
            int select = 0;
            try {
                if (l == dayFlags.length()) {
                    select = Integer.valueOf(dayFlags.substring(i));
                } else {
                    select = Integer.valueOf(dayFlags.substring(i, l));
                }
            } catch (Exception e) {
                bean.setSelect(0);
            }
            bean.setSelect(select);
            workingDayList.add(bean);
            i = l;
        }
        return workingDayList;
    }

    /**
     * Unregisters the subscriber added in initView, so no later reply events reach this destroyed
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
