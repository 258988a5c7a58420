/*
 * Reads a device's working mode and charge/discharge schedule over Wi-Fi, shows it for editing and
 * writes the edits back. Reading takes two requests in a row: readData asks for the mode,
 * onWifiNotifyDataEvent stores the reply in the StoreModeBean singleton and asks for the mode
 * parameters, and refreshData renders that second reply. Saving runs commitSetParam, which
 * validates the controls, packs them into param and opens a confirm dialog. Confirming sends the
 * mode first, and only the reply to that sends param. Which of the three charge and three
 * discharge slots are visible decides what gets validated and what is replaced by defaults.
 */
package com.norverio.localconnection.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.api.response.AlarmDescriptionResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.bean.WorkingdayBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.StoreModeBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.PoupAlarmTakeSelect;
import com.norverio.localconnection.widget.PoupExpertWorkDaySelect;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view_charge1..3 and view_discharge1..3 bindings are the containers of the three charge and
 * three discharge slots. Each container holds the same sub-layout, so the per-slot fields numbered
 * 1 to 3 are filled in initItemViews by looking up the same ids inside each container. A slot
 * counts as in use only while its container is VISIBLE.
 */
public class WifiStoreModeSetFragment extends BaseFragment {
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;

    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_user_mode)
    TextView tvUserMode;
    //工作模式
    @BindView(R2.id.tv_select_user_mode)
    TextView tvSelectUserMode;
    @BindView(R2.id.user_mode)
    ParentLinearLayout userMode;

    //充放电时段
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

    //选择卸载方式
    @BindView(R2.id.tv_select_drop_cut)
    TextView tvSelectDropCut;

    @BindView(R2.id.rl_time_net_charging_enable)
    RelativeLayout rlTimeNetChargingEnable;
    @BindView(R2.id.tv_time_net_charging_enable)
    TextView tvTimeNetChargingEnable;
    @BindView(R2.id.rl_time_grid_battery_enable)
    RelativeLayout rlTimeGridBatteryEnable;
    @BindView(R2.id.tv_time_grid_battery_enable)
    TextView tvTimeGridBatteryEnable;
    @BindView(R2.id.rl_allow_sell_power)
    RelativeLayout rlAllowSellPower;

    @BindView(R2.id.tb_allow_sell_power)
    ToggleButton tbAllowSellPower;

    @BindView(R2.id.rl_expert_anti_reflux)
    RelativeLayout rlExpertAntiReflux;
    @BindView(R2.id.tb_expert_anti_reflux)
    ToggleButton tbExpertAntiReflux;
    @BindView(R2.id.et_select_set_counter_current_meter_address)
    EditText etSelectSetCounterCurrentMeterAddress;

    @BindView(R2.id.ll_expert_charge_set)
    LinearLayout llExpertChargeSet;
    @BindView(R2.id.ll_expert_discharge_set)
    LinearLayout llExpertDischargeSet;
    @BindView(R2.id.ll_set_counter_current_meter_address)
    ParentLinearLayout llSetCounterCurrentMeterAddress;

    @BindView(R2.id.ll_select_drop_cut)
    ParentLinearLayout llSelectDropCut;

    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.ll_charge_delete)
    LinearLayout ll_charge_delete;
    @BindView(R2.id.ll_discharge_delete)
    LinearLayout ll_discharge_delete;

    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    //时段一
    TextView tv_charge_item1;
    TextView tv_charge_starttime1;
    TextView tv_charge_endtime1;
    MyLimitEditText tv_charge_buy_power1;
    TextView tv_charge_select_day1;
    TableRow row_charge_work_day1;

    LinearLayout ll_charge_time1;
    LinearLayout ll_charge_workday_field1;
    View ll_charge_delete1;
    //时段二
    TextView tv_charge_item2;
    TextView tv_charge_starttime2;
    TextView tv_charge_endtime2;
    MyLimitEditText tv_charge_buy_power2;
    TextView tv_charge_select_day2;
    TableRow row_charge_work_day2;

    LinearLayout ll_charge_time2;
    LinearLayout ll_charge_workday_field2;
    View ll_charge_delete2;
    //时段三
    TextView tv_charge_item3;
    TextView tv_charge_starttime3;
    TextView tv_charge_endtime3;
    MyLimitEditText tv_charge_buy_power3;
    TextView tv_charge_select_day3;
    TableRow row_charge_work_day3;
    LinearLayout ll_charge_time3;
    LinearLayout ll_charge_workday_field3;
    View ll_charge_delete3;

    /**
     * These labels show the accepted charge power range. initItemViews sets them to 100 ~ 5000,
     * the same bounds that isChargeSetRight enforces.
     */
    private TextView tv_charge_buy_power_range1;
    private TextView tv_charge_buy_power_range2;
    private TextView tv_charge_buy_power_range3;

    //放电时段一
    TextView tv_discharge_item1;
    TextView tv_discharge_starttime1;
    TextView tv_discharge_endtime1;
    TextView tv_discharge_select_day1;
    MyLimitEditText tv_discharge_sell_power1;
    TableRow row_discharge_workday1;
    LinearLayout ll_discharge_time1;
    LinearLayout ll_discharge_workday_field1;
    View ll_discharge_delete1;
    //放电时段二
    TextView tv_discharge_item2;
    TextView tv_discharge_starttime2;
    TextView tv_discharge_endtime2;
    TextView tv_discharge_select_day2;
    MyLimitEditText tv_discharge_sell_power2;
    TableRow row_discharge_workday2;
    LinearLayout ll_discharge_time2;
    LinearLayout ll_discharge_workday_field2;
    View ll_discharge_delete2;
    //放电时段三
    TextView tv_discharge_item3;
    TextView tv_discharge_starttime3;
    TextView tv_discharge_endtime3;
    TextView tv_discharge_select_day3;
    MyLimitEditText tv_discharge_sell_power3;
    TableRow row_discharge_workday3;
    LinearLayout ll_discharge_time3;
    LinearLayout ll_discharge_workday_field3;
    View ll_discharge_delete3;

    /**
     * The sell-power rows and buy-power blocks inside the discharge slots are hidden in
     * initItemViews. Because of that, a discharge slot carries only start time, end time and
     * workdays, and none of the discharge code reads a power value.
     */
    private TableRow tablerow_discharge_sell_power1;
    private TableRow tablerow_discharge_sell_power2;
    private TableRow tablerow_discharge_sell_power3;
    private LinearLayout ll_discharge_buy_power1;
    private LinearLayout ll_discharge_buy_power2;
    private LinearLayout ll_discharge_buy_power3;

    /**
     * Filled in initItemViews with the strings "100" to "2500" in steps of 100 (25 entries).
     * sellPowerBeanList below holds "100" to "3000" (30 entries).
     */
    private ArrayList<String> powerBeanList = new ArrayList<>();
    private ArrayList<String> sellPowerBeanList = new ArrayList<>();
    /**
     * A single picker instance is shared by all twelve start and end time fields. Each click
     * passes it to ViewUtils.alertTimerPicker together with a callback for that one field.
     */
    private TimePickerView pvTime;
    /**
     * 周期选择
     */
    private PoupExpertWorkDaySelect workday_charge1, workday_discharge1;
    /**
     * The weekday popups are created lazily, on the first click of the matching select-day field,
     * using whatever slot list the field held at that moment. After that the same popup instance
     * is reused for that slot.
     */
    private PoupExpertWorkDaySelect workday_charge2, workday_discharge2;
    private PoupExpertWorkDaySelect workday_charge3, workday_discharge3;
    private Poup_select_battery poup_select_battery;
    /**
     * 充电周期选择列表
     */
    private List<WorkingdayBean> chRec1List1;
    /**
     * Each slot list is either null (nothing decoded yet), empty (slot deleted), or seven
     * WorkingdayBean entries with dayNum 0 to 6, where 0 is Sunday as getWeekStr reads it.
     * refreshData replaces these lists with new objects, while showSelectWorkingday and
     * showDeleteDialog change them in place.
     */
    private List<WorkingdayBean> chRec1List2;
    private List<WorkingdayBean> chRec1List3;
    /**
     * 放电周期选择列表
     */
    private List<WorkingdayBean> dischRec1List1;
    private List<WorkingdayBean> dischRec1List2;
    private List<WorkingdayBean> dischRec1List3;

    private PoupAlarmTakeSelect poupUserMode;
    /**
     * Three entries are built in initItemViews from WifiUtils.user_mode_zh or user_mode_en, picked
     * by CommonUtils.isChineseEnv. They are shown by the selectUserMode popup, whose index picks
     * an entry.
     */
    private List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();
    /**
     * Holds the selected mode. commitSetParam maps "0", "1" and "2" to the value it sends, and an
     * empty value stops the save. It is set by getUserModeContent and by the selectUserMode
     * callback.
     */
    private String modeCode;
    private String format = "HH:mm";
    /**
     * Overwritten on each isIllegalParam call, so it reflects only the latest check.
     */
    private boolean isIllegalParam;
    private View powerSetView;
    /**
     * The slot counts last read from the device. setUserMode uses them for modes "0" and "2" to
     * decide how many slots to show. Saving does not use them: commitSetParam recounts the visible
     * slots instead.
     */
    private int charg_setting_num;
    private int disCharg_setting_num;
    /**
     * Either "0000" or "0001" once set, and it is sent as-is as the first field of param. It
     * starts empty, so commitSetParam refuses to save until refreshData or the drop-cut popup has
     * set it.
     */
    private String Loader = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_store_mode_set_lib;
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once. Read progress is shown by showProgress inside
        // readData instead, and it is hidden when the parameter reply or a timeout arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    /**
     * Registers with EventBus before readData runs, so the reply events can reach
     * onWifiNotifyDataEvent. onDestroyView unregisters, which pairs one register with one
     * unregister for each view created.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.energy_mode_set);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        initItemViews();
    }

    /**
     * Looks up every per-slot child view, sets fixed labels and range texts, hides the discharge
     * power rows and wires every click listener. It then starts the first read, so it must run
     * after the ButterKnife bindings exist.
     */
    private void initItemViews() {
        //充电设置第一条item
        tv_charge_item1 = view_charge1.findViewById(R.id.tv_charge_item);
        tv_charge_starttime1 = view_charge1.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime1 = view_charge1.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power1 = view_charge1.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day1 = view_charge1.findViewById(R.id.tv_charge_select_day);
        TextView tv_buy_power1 = view_charge1.findViewById(R.id.tv_buy_power);
        // Uses the buy-power string with every ":" removed as the row label.
        tv_buy_power1.setText(getString(R.string.energy_buy_power).replace(":", ""));
        ll_charge_delete1 = view_charge1.findViewById(R.id.ll_charge_delete);
        tv_charge_buy_power_range1 = view_charge1.findViewById(R.id.tv_charge_buy_power_range);
        TextView textView10 = view_charge1.findViewById(R.id.textView10);
        textView10.setVisibility(View.GONE);
        tv_charge_buy_power_range1.setText("[" + 100 + " ~ " + 5000 + "]");

        //充电设置第二条item
        tv_charge_item2 = view_charge2.findViewById(R.id.tv_charge_item);
        tv_charge_starttime2 = view_charge2.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime2 = view_charge2.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power2 = view_charge2.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day2 = view_charge2.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete2 = view_charge2.findViewById(R.id.ll_charge_delete);
        TextView textView20 = view_charge2.findViewById(R.id.textView10);
        textView20.setVisibility(View.GONE);
        tv_charge_buy_power_range2 = view_charge2.findViewById(R.id.tv_charge_buy_power_range);
        tv_charge_buy_power_range2.setText("[" + 100 + " ~ " + 5000 + "]");
        TextView tv_buy_power2 = view_charge2.findViewById(R.id.tv_buy_power);
        tv_buy_power2.setText(getString(R.string.energy_buy_power).replace(":", ""));

        //充电设置第三条item
        tv_charge_item3 = view_charge3.findViewById(R.id.tv_charge_item);
        tv_charge_starttime3 = view_charge3.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime3 = view_charge3.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power3 = view_charge3.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day3 = view_charge3.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete3 = view_charge3.findViewById(R.id.ll_charge_delete);
        TextView textView30 = view_charge3.findViewById(R.id.textView10);
        textView30.setVisibility(View.GONE);
        tv_charge_buy_power_range3 = view_charge3.findViewById(R.id.tv_charge_buy_power_range);
        tv_charge_buy_power_range3.setText("[" + 100 + " ~ " + 5000 + "]");
        TextView tv_buy_power3 = view_charge3.findViewById(R.id.tv_buy_power);
        tv_buy_power3.setText(getString(R.string.energy_buy_power).replace(":", ""));

        //放电设置第一条item
        tv_discharge_item1 = view_discharge1.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime1 = view_discharge1.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime1 = view_discharge1.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day1 = view_discharge1.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power1 = view_discharge1.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete1 = view_discharge1.findViewById(R.id.ll_discharge_delete);
        tablerow_discharge_sell_power1 = view_discharge1.findViewById(R.id.tablerow_discharge_sell_power);
        // All three discharge slots hide their sell-power row here, which is why showDeleteDialog
        // is given null as the power field for discharge slots.
        tablerow_discharge_sell_power1.setVisibility(View.GONE);

        //放电设置第二条item
        tv_discharge_item2 = view_discharge2.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime2 = view_discharge2.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime2 = view_discharge2.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day2 = view_discharge2.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power2 = view_discharge2.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete2 = view_discharge2.findViewById(R.id.ll_discharge_delete);
        tablerow_discharge_sell_power2 = view_discharge2.findViewById(R.id.tablerow_discharge_sell_power);
        tablerow_discharge_sell_power2.setVisibility(View.GONE);

        //放电设置第三条item
        tv_discharge_item3 = view_discharge3.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime3 = view_discharge3.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime3 = view_discharge3.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day3 = view_discharge3.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power3 = view_discharge3.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete3 = view_discharge3.findViewById(R.id.ll_discharge_delete);
        tablerow_discharge_sell_power3 = view_discharge3.findViewById(R.id.tablerow_discharge_sell_power);
        tablerow_discharge_sell_power3.setVisibility(View.GONE);

        ll_charge_time1 = view_charge1.findViewById(R.id.ll_charge_time);
        row_charge_work_day1 = view_charge1.findViewById(R.id.row_charge_work_day);

        ll_charge_time2 = view_charge2.findViewById(R.id.ll_charge_time);
        row_charge_work_day2 = view_charge2.findViewById(R.id.row_charge_work_day);

        ll_charge_time3 = view_charge3.findViewById(R.id.ll_charge_time);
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

        ll_discharge_buy_power1 = view_discharge1.findViewById(R.id.ll_discharge_buy_power);
        ll_discharge_buy_power1.setVisibility(View.GONE);
        ll_discharge_buy_power2 = view_discharge2.findViewById(R.id.ll_discharge_buy_power);
        ll_discharge_buy_power2.setVisibility(View.GONE);
        ll_discharge_buy_power3 = view_discharge3.findViewById(R.id.ll_discharge_buy_power);
        ll_discharge_buy_power3.setVisibility(View.GONE);

        //初始化时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);

        //充电功率设置选择器
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Loop i = 1..25 gives "100", "200", ..., "2500"; the next loop runs i = 1..30 and ends at
        // "3000".
        for (int i = 1; i <= 25; i++) {
            String item = "" + i * 100;
            powerBeanList.add(item);
        }

        //放电功率设置选择器
        for (int i = 1; i <= 30; i++) {
            String item = "" + i * 100;
            sellPowerBeanList.add(item);
        }
        //填充用户模式数据
        for (int i = 0; i < 3; i++) {
            // For i = 0..2 this copies the localized mode name at index i, so descriptionList
            // index i matches WifiUtils.user_mode_zh/en index i.
            AlarmDescriptionResponse.Description description = new AlarmDescriptionResponse.Description();
            if (CommonUtils.isChineseEnv()) {
                description.setDescription(WifiUtils.user_mode_zh[i]);
            } else {
                description.setDescription(WifiUtils.user_mode_en[i]);
            }
            descriptionList.add(description);
        }
        tv_charge_item1.setText(R.string.mode_item1);
        tv_charge_item2.setText(R.string.mode_item2);
        tv_charge_item3.setText(R.string.mode_item3);
        tv_discharge_item1.setText(R.string.mode_item1);
        tv_discharge_item2.setText(R.string.mode_item2);
        tv_discharge_item3.setText(R.string.mode_item3);

        // Whatever setPointNum applies to these inputs, isChargeSetRight later parses charge power
        // with Integer.valueOf. Any text that is not a whole number is therefore rejected at save.
        tv_charge_buy_power1.setPointNum(mContext, 0);
        tv_charge_buy_power2.setPointNum(mContext, 0);
        tv_charge_buy_power3.setPointNum(mContext, 0);

        tv_discharge_sell_power1.setPointNum(mContext, 0);
        tv_discharge_sell_power2.setPointNum(mContext, 0);
        tv_discharge_sell_power3.setPointNum(mContext, 0);
        //开始时间设置
        tv_charge_starttime1.setOnClickListener(v -> setStartTime(pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1));
        tv_charge_starttime1.setTag("tv_charge_starttime1");
        // Each start-time listener reads its slot's end-time text at click time and hands it to
        // setStartTime, and each end-time listener below does the reverse. Only the field that was
        // clicked gets rewritten.
        tv_charge_starttime2.setOnClickListener(v -> setStartTime(pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2));
        tv_charge_starttime2.setTag("tv_charge_starttime2");
        tv_charge_starttime3.setOnClickListener(v -> setStartTime(pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3));
        tv_charge_starttime3.setTag("tv_charge_starttime3");
        //结束时间设置
        tv_charge_endtime1.setOnClickListener(v -> setendTime(pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1));
        tv_charge_endtime1.setTag("tv_charge_endtime1");
        tv_charge_endtime2.setOnClickListener(v -> setendTime(pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2));
        tv_charge_endtime2.setTag("tv_charge_endtime2");
        tv_charge_endtime3.setOnClickListener(v -> setendTime(pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3));
        tv_charge_endtime3.setTag("tv_charge_endtime3");
        //放电
        //开始时间设置
        tv_discharge_starttime1.setOnClickListener(v -> setStartTime(pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1));
        tv_discharge_starttime1.setTag("tv_discharge_starttime1");
        tv_discharge_starttime2.setOnClickListener(v -> setStartTime(pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2));
        tv_discharge_starttime2.setTag("tv_discharge_starttime2");
        tv_discharge_starttime3.setOnClickListener(v -> setStartTime(pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3));
        tv_discharge_starttime3.setTag("tv_discharge_starttime3");
        //结束时间设置
        tv_discharge_endtime1.setOnClickListener(v -> setendTime(pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1));
        tv_discharge_endtime1.setTag("tv_discharge_endtime1");
        tv_discharge_endtime2.setOnClickListener(v -> setendTime(pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2));
        tv_discharge_endtime2.setTag("tv_discharge_endtime2");
        tv_discharge_endtime3.setOnClickListener(v -> setendTime(pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3));
        tv_discharge_endtime3.setTag("tv_discharge_endtime3");
        //周期设置
        tv_charge_select_day1.setOnClickListener(v -> {
            // Type indices 0, 1 and 2 select the charge slot lists in showSelectWorkingday, and 3,
            // 4 and 5 select the discharge lists. The popup is built once, seeded with the slot
            // list the field holds on that first click.
            if (workday_charge1 == null) {
                workday_charge1 = new PoupExpertWorkDaySelect(mContext, chRec1List1);
            }
            showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
        });
        tv_charge_select_day1.setTag("tv_charge_select_day1");
        tv_charge_select_day2.setOnClickListener(v -> {
            if (workday_charge2 == null) {
                workday_charge2 = new PoupExpertWorkDaySelect(mContext, chRec1List2);
            }
            showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
        });
        tv_charge_select_day2.setTag("tv_charge_select_day2");
        tv_charge_select_day3.setOnClickListener(v -> {
            if (workday_charge3 == null) {
                workday_charge3 = new PoupExpertWorkDaySelect(mContext, chRec1List3);
            }
            showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
        });
        tv_charge_select_day3.setTag("tv_charge_select_day3");
        //放电周期设置
        tv_discharge_select_day1.setOnClickListener(v -> {
            if (workday_discharge1 == null) {
                workday_discharge1 = new PoupExpertWorkDaySelect(mContext, dischRec1List1);
            }
            showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
        });
        tv_discharge_select_day1.setTag("tv_discharge_select_day1");
        tv_discharge_select_day2.setOnClickListener(v -> {
            if (workday_discharge2 == null) {
                workday_discharge2 = new PoupExpertWorkDaySelect(mContext, dischRec1List2);
            }
            showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
        });
        tv_discharge_select_day2.setTag("tv_discharge_select_day2");
        tv_discharge_select_day3.setOnClickListener(v -> {
            if (workday_discharge3 == null) {
                workday_discharge3 = new PoupExpertWorkDaySelect(mContext, dischRec1List3);
            }
            showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
        });
        tv_discharge_select_day3.setTag("tv_discharge_select_day3");

        // These lambdas read the popup and list fields when clicked, not when registered, so they
        // pass popups created later and lists replaced by refreshData. Discharge slots pass null
        // for the power field because they have no power input.
        ll_charge_delete1.setOnClickListener(v -> showDeleteDialog(v, view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1));
        ll_charge_delete1.setTag("ll_charge_delete1");
        ll_charge_delete2.setOnClickListener(v -> showDeleteDialog(v, view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2));
        ll_charge_delete2.setTag("ll_charge_delete2");
        ll_charge_delete3.setOnClickListener(v -> showDeleteDialog(v, view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3));
        ll_charge_delete3.setTag("ll_charge_delete3");

        ll_discharge_delete1.setOnClickListener(v -> showDeleteDialog(v, view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1));
        ll_discharge_delete1.setTag("ll_discharge_delete1");
        ll_discharge_delete2.setOnClickListener(v -> showDeleteDialog(v, view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2));
        ll_discharge_delete2.setTag("ll_discharge_delete2");
        ll_discharge_delete3.setOnClickListener(v -> showDeleteDialog(v, view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3));
        ll_discharge_delete3.setTag("ll_discharge_delete3");
        // Runs last, after every listener and slot view is ready, because the replies update these
        // views through setUserMode and refreshData.
        readData();
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        // Closes the hosting activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        // Saving is validate-then-confirm. Nothing is sent until the dialog from showAskDialog is
        // confirmed.
        commitSetParam();
    }

    @OnClick(R2.id.tv_select_user_mode)
    public void onBind3Click(View view) {

    }

    @OnClick(R2.id.tv_select_drop_cut)
    public void onBind4Click(View view) {
        // Opens the two-choice popup that sets Loader and its label.
        showSelectDropCut();
    }

    @OnClick(R2.id.ll_expert_charge_set)
    public void onBind5Click(View view) {
        // Reveals one more charge slot per tap. showChargeItem adds at most one slot per call.
        showChargeItem();
    }

    @OnClick(R2.id.ll_expert_discharge_set)
    public void onBind6Click(View view) {
        showDisChargeItem();
    }

    /**
     * 读取工作模式数据
     */
    private void readData() {
        // Sends the fixed read request under the type "UDP_STORE_READ_USER_MODE".
        // onWifiNotifyDataEvent matches the reply by that same type string and follows it with the
        // parameter read. The progress shown here stays up until the parameter reply, a timeout or
        // an exception.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_USER_MODE", "010332470001");
    }

    /**
     * 选择卸载方式
     */
    private void showSelectDropCut() {
        // The popup is created once and reused. Each call resets its two labels and replaces its
        // callback, so the callback always writes the current Loader field.
        if (poup_select_battery == null) {
            poup_select_battery = new Poup_select_battery(mContext);
        }
        poup_select_battery.setDataList(getString(R.string.cut_load), getString(R.string.drop_load));
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean isSelectSystem) {
                // true selects cut_load and stores "0000"; false selects drop_load and stores
                // "0001". refreshData uses the same two values when it decodes the device's loader
                // field.
                if (isSelectSystem) {
                    Loader = "0000";
                    tvSelectDropCut.setText(R.string.cut_load);
                } else {
                    Loader = "0001";
                    tvSelectDropCut.setText(R.string.drop_load);
                }
            }
        });
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 选择工作模式
     */
    private void selectUserMode() {
        if (poupUserMode == null) poupUserMode = new PoupAlarmTakeSelect(mContext);
        // An empty descriptionList shows a toast instead of the popup. initItemViews always adds
        // three entries, so the list is not empty once the view is set up.
        if (!descriptionList.isEmpty()) {
            poupUserMode.showAtLocation(tvSelectUserMode, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            poupUserMode.setDescriptionData(descriptionList);
            poupUserMode.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {
                @Override
                public void descriptionCallback(String description, int index) {
                    // Popup index 0 gives modeCode "0", index 1 gives "2" and index 2 gives "3".
                    // These are the values setUserMode switches on to show or hide sections.
                    if (index > 0) {
                        modeCode = "" + (index + 1);
                    } else {
                        modeCode = "" + (index);
                    }
                    AppLog.e("modeCode=" + modeCode);
                    tvSelectUserMode.setText(descriptionList.get(index).getDescription());
                    setUserMode(modeCode);
                }
            });
        } else {
            ToastUtils.showShort(R.string.alarm_no_takedetail);
        }
    }

    /**
     * 根据工作模式类型显示设置项
     */
    private void setUserMode(String modeCode) {
        // Only "0", "2" and "3" change anything; any other value leaves the sections as they are.
        // Mode "0" shows every section, "2" hides drop-cut and sell-power, and "3" hides both
        // schedule sections.
        if (TextUtils.isEmpty(modeCode)) return;
        switch (modeCode) {
            case "0":
                llSelectDropCut.setVisibility(View.VISIBLE);
                rlAllowSellPower.setVisibility(View.VISIBLE);
                llExpertChargeSet.setVisibility(View.VISIBLE);
                llExpertDischargeSet.setVisibility(View.VISIBLE);
                chargItem(charg_setting_num);
                dischargItem(disCharg_setting_num);
                break;
            case "2":
                llSelectDropCut.setVisibility(View.GONE);
                rlAllowSellPower.setVisibility(View.GONE);
                llExpertChargeSet.setVisibility(View.VISIBLE);
                llExpertDischargeSet.setVisibility(View.VISIBLE);
                chargItem(charg_setting_num);
                dischargItem(disCharg_setting_num);
                break;
            case "3":
                llSelectDropCut.setVisibility(View.VISIBLE);
                rlAllowSellPower.setVisibility(View.GONE);
                llExpertChargeSet.setVisibility(View.GONE);
                llExpertDischargeSet.setVisibility(View.GONE);
                // Mode "3" hides all slot views, but charg_setting_num and disCharg_setting_num
                // keep their values, so switching back to "0" or "2" shows the read-back counts
                // again.
                chargItem(0);
                dischargItem(0);
                break;
        }
    }

    /**
     * A count n from 0 to 3 shows the first n slots and hides the rest; for example, 2 shows slots
     * 1 and 2 and hides 3. Any other value leaves all three untouched.
     */
    private void chargItem(int charg_setting_num) {
        if (charg_setting_num == 0) {
            view_charge1.setVisibility(View.GONE);
            view_charge2.setVisibility(View.GONE);
            view_charge3.setVisibility(View.GONE);
        } else if (charg_setting_num == 1) {
            view_charge1.setVisibility(View.VISIBLE);
            view_charge2.setVisibility(View.GONE);
            view_charge3.setVisibility(View.GONE);
        } else if (charg_setting_num == 2) {
            view_charge1.setVisibility(View.VISIBLE);
            view_charge2.setVisibility(View.VISIBLE);
            view_charge3.setVisibility(View.GONE);
        } else if (charg_setting_num == 3) {
            view_charge1.setVisibility(View.VISIBLE);
            view_charge2.setVisibility(View.VISIBLE);
            view_charge3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same rule as chargItem, applied to the discharge slots.
     */
    private void dischargItem(int discharg_setting_num) {
        if (discharg_setting_num == 0) {
            view_discharge1.setVisibility(View.GONE);
            view_discharge2.setVisibility(View.GONE);
            view_discharge3.setVisibility(View.GONE);
        } else if (discharg_setting_num == 1) {
            view_discharge1.setVisibility(View.VISIBLE);
            view_discharge2.setVisibility(View.GONE);
            view_discharge3.setVisibility(View.GONE);
        } else if (discharg_setting_num == 2) {
            view_discharge1.setVisibility(View.VISIBLE);
            view_discharge2.setVisibility(View.VISIBLE);
            view_discharge3.setVisibility(View.GONE);
        } else if (discharg_setting_num == 3) {
            view_discharge1.setVisibility(View.VISIBLE);
            view_discharge2.setVisibility(View.VISIBLE);
            view_discharge3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示充电时段
     */
    private void showChargeItem() {

        // Reveals the lowest-numbered hidden slot. If slot 1 was deleted while 2 and 3 are shown,
        // the next tap brings back slot 1. A toast appears when all three are already visible.
        if (view_charge1.getVisibility() == View.VISIBLE && view_charge2.getVisibility() == View.VISIBLE
                && view_charge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.charge_data_error);
        } else if (view_charge1.getVisibility() != View.VISIBLE) {
            view_charge1.setVisibility(View.VISIBLE);
        } else if (view_charge2.getVisibility() != View.VISIBLE) {
            view_charge2.setVisibility(View.VISIBLE);
        } else {
            view_charge3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示放电时段
     */
    private void showDisChargeItem() {
        // Uses the same lowest-hidden-slot-first rule as showChargeItem, with its own toast for
        // the discharge side.
        if (view_discharge1.getVisibility() == View.VISIBLE && view_discharge2.getVisibility() == View.VISIBLE
                && view_discharge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.discharge_data_error);
        } else if (view_discharge1.getVisibility() != View.VISIBLE) {
            view_discharge1.setVisibility(View.VISIBLE);
        } else if (view_discharge2.getVisibility() != View.VISIBLE) {
            view_discharge2.setVisibility(View.VISIBLE);
        } else {
            view_discharge3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Written by commitSetParam just before the confirm dialog opens, and read by
     * onWifiNotifyDataEvent when the set-user-mode reply arrives. If a save is cancelled and then
     * redone, the newer string replaces it.
     */
    private String param;

    /**
     * 更新UI数据
     */
    private void refreshData(StoreModeBean modeBean) {
        // Copies every field of the decoded StoreModeBean into the controls. Any exception, for
        // example a non-numeric slot count, stops the copy part-way: controls set earlier keep
        // their new values, later ones keep their old values, and a data_error toast is shown.
        try {
            String userMode = modeBean.getAppMode();
            tvSelectUserMode.setText(getUserModeContent(userMode));

            String chargeEnable = modeBean.getGridChargEnable();
            // Only the exact string "0" shows ban; anything else, empty or null included, shows
            // allow. The same rule applies to the discharge enable, sell-power and anti-reflux
            // fields below.
            if ("0".equals(chargeEnable)) {
                tvTimeNetChargingEnable.setText(R.string.ban);//时段内电网充电使能
            } else {
                tvTimeNetChargingEnable.setText(R.string.allow);
            }

            String gridBatteryEnable = modeBean.getDisChargEnable();
            if ("0".equals(gridBatteryEnable)) {
                tvTimeGridBatteryEnable.setText(R.string.ban);//时段内放电使能
            } else {
                tvTimeGridBatteryEnable.setText(R.string.allow);
            }

            String loader = modeBean.getLoader();
            // A device value of "0" maps to Loader "0000" and every other value to "0001". Loader
            // is therefore always non-empty after a successful pass through here, which satisfies
            // the Loader check in commitSetParam.
            if ("0".equals(loader)) {
                Loader = "0000";
                tvSelectDropCut.setText(R.string.cut_load);//卸载方式：卸载-->降频降压
            } else {
                Loader = "0001";
                tvSelectDropCut.setText(R.string.drop_load);
            }

            String excSellEnergy = modeBean.getExc_Sell_Energy();
            if ("0".equals(excSellEnergy)) {
                tbAllowSellPower.setChecked(false);//允许多余电量上网：0：停用
            } else {
                tbAllowSellPower.setChecked(true);
            }

            String setting = modeBean.getPrevent_Reverse_Flow();
            if ("0".equals(setting)) {
                tbExpertAntiReflux.setChecked(false);//防逆流设置：关闭
            } else {
                tbExpertAntiReflux.setChecked(true);
            }

            String address = modeBean.getMeter_Addr();
            etSelectSetCounterCurrentMeterAddress.setText(address);//电表地址设置

            // Integer.parseInt throws on an empty or non-numeric count, which jumps to the catch.
            // The slot times, powers and workdays below are then not refreshed.
            charg_setting_num = Integer.parseInt(modeBean.getCharg_Setting_Num());//充电时段
            disCharg_setting_num = Integer.parseInt(modeBean.getDisCharg_Setting_Num());//放电时段
            // This has to follow the two counts above, because the "0" and "2" branches show that
            // many slots. userMode here is the device's own mode value ("0", "2" or "3"), which is
            // the form setUserMode switches on.
            setUserMode(userMode);

            String chRecSTime1 = modeBean.getCharg_Start_Time_Record1();
            // An empty time shows as "00:00", so compareTime and the split in commitSetParam
            // always get an H:M shape for a slot the device left blank.
            tv_charge_starttime1.setText(TextUtils.isEmpty(chRecSTime1) ? "00:00" : chRecSTime1);
            String chRecSTime2 = modeBean.getCharg_Start_Time_Record2();
            tv_charge_starttime2.setText(TextUtils.isEmpty(chRecSTime2) ? "00:00" : chRecSTime2);
            String chRecSTime3 = modeBean.getCharg_Start_Time_Record3();
            tv_charge_starttime3.setText(TextUtils.isEmpty(chRecSTime3) ? "00:00" : chRecSTime3);

            String disRecSTime1 = modeBean.getDisCharg_Start_Time_Record1();
            tv_discharge_starttime1.setText(TextUtils.isEmpty(disRecSTime1) ? "00:00" : disRecSTime1);
            String disRecSTime2 = modeBean.getDisCharg_Start_Time_Record2();
            tv_discharge_starttime2.setText(TextUtils.isEmpty(disRecSTime2) ? "00:00" : disRecSTime2);
            String disRecSTime3 = modeBean.getDisCharg_Start_Time_Record3();
            tv_discharge_starttime3.setText(TextUtils.isEmpty(disRecSTime3) ? "00:00" : disRecSTime3);

            String chRecETime1 = modeBean.getCharg_EndTime_Record1();
            tv_charge_endtime1.setText(TextUtils.isEmpty(chRecETime1) ? "00:00" : chRecETime1);
            String chRecETime2 = modeBean.getCharg_EndTime_Record2();
            tv_charge_endtime2.setText(TextUtils.isEmpty(chRecETime2) ? "00:00" : chRecETime2);
            String chRecETime3 = modeBean.getCharg_EndTime_Record3();
            tv_charge_endtime3.setText(TextUtils.isEmpty(chRecETime3) ? "00:00" : chRecETime3);

            String disRecETime1 = modeBean.getDisCharg_EndTime_Record1();
            tv_discharge_endtime1.setText(TextUtils.isEmpty(disRecETime1) ? "00:00" : disRecETime1);
            String disRecETime2 = modeBean.getDisCharg_EndTime_Record2();
            tv_discharge_endtime2.setText(TextUtils.isEmpty(disRecETime2) ? "00:00" : disRecETime2);
            String disRecETime3 = modeBean.getDisCharg_EndTime_Record3();
            tv_discharge_endtime3.setText(TextUtils.isEmpty(disRecETime3) ? "00:00" : disRecETime3);

            String buyPower1 = modeBean.getCharg_BuyPower_Record1();
            tv_charge_buy_power1.setText(TextUtils.isEmpty(buyPower1) ? "" : buyPower1);
            String buyPower2 = modeBean.getCharg_BuyPower_Record2();
            tv_charge_buy_power2.setText(TextUtils.isEmpty(buyPower2) ? "" : buyPower2);
            String buyPower3 = modeBean.getCharg_BuyPower_Record3();
            tv_charge_buy_power3.setText(TextUtils.isEmpty(buyPower3) ? "" : buyPower3);


            String chRecWorkDay1 = modeBean.getCharg_WorkDay_Record1();
            // A record that getWorkingdayList cannot decode yields null. getWeekStr then returns
            // "" and the field shows the select-days hint.
            chRec1List1 = getWorkingdayList(chRecWorkDay1);
            String workData1 = getWeekStr(chRec1List1);
            tv_charge_select_day1.setText(TextUtils.isEmpty(workData1) ? mContext.getString(R.string.alarm_select_tips) : workData1);

            String chRecWorkDay2 = modeBean.getCharg_WorkDay_Record2();
            chRec1List2 = getWorkingdayList(chRecWorkDay2);
            String workData2 = getWeekStr(chRec1List2);
            tv_charge_select_day2.setText(TextUtils.isEmpty(workData2) ? mContext.getString(R.string.alarm_select_tips) : workData2);


            String chRecWorkDay3 = modeBean.getCharg_WorkDay_Record3();
            chRec1List3 = getWorkingdayList(chRecWorkDay3);
            String workData3 = getWeekStr(chRec1List3);
            tv_charge_select_day3.setText(TextUtils.isEmpty(workData3) ? mContext.getString(R.string.alarm_select_tips) : workData3);

            String disRecWorkDay1 = modeBean.getDisCharg_WorkDay_Record1();
            dischRec1List1 = getWorkingdayList(disRecWorkDay1);
            String disData1 = getWeekStr(dischRec1List1);
            tv_discharge_select_day1.setText(TextUtils.isEmpty(disData1) ? mContext.getString(R.string.alarm_select_tips) : disData1);

            String disRecWorkDay2 = modeBean.getDisCharg_WorkDay_Record2();
            dischRec1List2 = getWorkingdayList(disRecWorkDay2);
            String disData2 = getWeekStr(dischRec1List2);
            tv_discharge_select_day2.setText(TextUtils.isEmpty(disData2) ? mContext.getString(R.string.alarm_select_tips) : disData2);

            String disRecWorkDay3 = modeBean.getDisCharg_WorkDay_Record3();
            dischRec1List3 = getWorkingdayList(disRecWorkDay3);
            String disData3 = getWeekStr(dischRec1List3);
            tv_discharge_select_day3.setText(TextUtils.isEmpty(disData3) ? mContext.getString(R.string.alarm_select_tips) : disData3);
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.data_error);
        }
    }

    /**
     * Maps the device mode to the popup index stored in modeCode: "0" to "0", "2" to "1" and "3"
     * to "2". commitSetParam maps those back to "0000", "0002" and "0003". Any other non-empty
     * value shows the first mode name but leaves modeCode as it was.
     */
    private String getUserModeContent(String userMode) {
        if (TextUtils.isEmpty(userMode)) return "";
        String modeContent = "";
        switch (userMode) {
            case "0":
                modeCode = "0";
                modeContent = WifiUtils.user_mode_en[0];
                break;
            case "2":
                modeCode = "1";
                modeContent = WifiUtils.user_mode_en[1];
                break;
            case "3":
                modeCode = "2";
                modeContent = WifiUtils.user_mode_en[2];
                break;
            default:
                modeContent = WifiUtils.user_mode_en[0];
                break;
        }
        return modeContent;
    }

    /**
     * 把周期转换成列表
     */
    private List<WorkingdayBean> getWorkingdayList(String day) {
        // Accepts only a 7-character string; empty, "N/A" or any other length returns null. Each
        // character becomes one WorkingdayBean, so the list always has seven entries when it is
        // not null.
        List<WorkingdayBean> rec1List = null;
        if (TextUtils.isEmpty(day) || day.equals("N/A") || day.length() != 7) return rec1List;
        // 大端转小端
        StringBuffer reverseString1 = new StringBuffer(day).reverse();
        String data1 = reverseString1.toString();//111 1001
        data1 = data1.substring(6) + data1.substring(0, 6);//1001 111
        rec1List = new ArrayList<>();
        // Worked example: "0000001" reversed is "1000000", and moving its last character to the
        // front gives "0100000", so only dayNum 1 (Monday) is selected. In general input index 0
        // becomes dayNum 0, and input index k (1..6) becomes dayNum 7-k.
        for (int i = 0; i < data1.length(); ) {
            WorkingdayBean item1 = new WorkingdayBean();
            item1.setDayNum(i);
            int index = i + 1;
            try {
                if (index == data1.length()) {
                    item1.setSelect(Integer.valueOf(data1.substring(i)));
                } else {
                    item1.setSelect(Integer.valueOf(data1.substring(i, index)));
                }
            } catch (Exception e) {
                // A character that is not a digit becomes select 0. A digit other than 1 is stored
                // as-is, but getWeekStr shows only entries equal to 1.
                item1.setSelect(0);
            }
            rec1List.add(item1);
            i = index;
        }
        return rec1List;
    }

    //把列表转换成周期
    private String getWeekStr(List<WorkingdayBean> rec1List1) {
        // Sorts the given list in place before reading it, so callers' lists are reordered. A null
        // list or one without exactly seven entries gives "", which callers turn into the
        // select-days hint.
        String days1 = "";
        if (rec1List1 == null || rec1List1.size() != 7) return days1;
        Collections.sort(rec1List1);
        for (WorkingdayBean item : rec1List1) {
            switch (item.getDayNum()) {
                case 0:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.sunday) + ",";
                    }
                    break;
                case 1:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.monday) + ",";
                    }
                    break;
                case 2:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.tuesday) + ",";
                    }
                    break;
                case 3:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.wednesday) + ",";
                    }
                    break;
                case 4:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.thursday) + ",";
                    }
                    break;
                case 5:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.friday) + ",";
                    }
                    break;
                case 6:
                    if (item.getSelect() == 1) {
                        days1 += this.mContext.getString(R.string.saturday) + ",";
                    }
                    break;
            }
        }
        // Removes the comma after the last selected day. For example, Monday and Wednesday
        // selected gives "<monday>,<wednesday>" with no trailing comma.
        if (!TextUtils.isEmpty(days1) && days1.substring(days1.length() - 1).equals(",")) {
            days1 = days1.substring(0, days1.length() - 1);
        }
        return days1;
    }

    /**
     * 参数设置
     */
    private void commitSetParam() {
        // Checks run in order and stop at the first failure: mode, Loader, meter address, then
        // charge slots 1-3 and discharge slots 1-3. Each failure shows a toast and returns before
        // param changes. A NumberFormatException from the address or a time part lands in the
        // catch with the wifi_error_code12 toast.
        try {
            if (isIllegalParam(modeCode, mContext.getString(R.string.expert_user_mode))) return;
            // modeCode "0" gives "0000", "1" gives "0002" and "2" gives "0003". Any other
            // non-empty modeCode falls through to "0000".
            String user_mode = "0000";
            if ("0".equals(modeCode)) {
                user_mode = "0000";
            } else if ("1".equals(modeCode)) {
                user_mode = "0002";
            } else if ("2".equals(modeCode)) {
                user_mode = "0003";
            }

            //卸载方式：0：卸载 1：降频降压
            if (isIllegalParam(Loader, mContext.getString(R.string.drop_cut))) return;

            //允许多余电量上网 0:停用 1：使能
            String exc_sell_energy = tbAllowSellPower.isChecked() ? "0001" : "0000";

            //防逆流设置 0:停用 1：使能
            String prevent_reflux = tbExpertAntiReflux.isChecked() ? "0001" : "0000";
            //电表地址设置
            String address = etSelectSetCounterCurrentMeterAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.anti_reflux_address));
                return;
            }
            // The address must parse as an int from 1 to 255. Text like "abc" throws in parseInt
            // and is reported through the catch rather than the out-of-range toast.
            if (Integer.parseInt(address) < 1 || Integer.parseInt(address) > 255) {
                ToastUtils.showShort(mContext.getString(R.string.anti_reflux_address) + mContext.getString(R.string.out_range));
                return;
            }
            String meterAddress = BleUtils.tenTo16(address);
            //充电时段数量
            int charg_num = getNum(view_charge1, view_charge2, view_charge3);
            // Prefixing "000" to a count of 0 to 3 gives a four-character field such as "0002".
            String charg_setting_num = "000" + charg_num;
            //放电时段数量
            int discharg_num = getNum(view_discharge1, view_discharge2, view_discharge3);
            String dischargSettingNum = "000" + discharg_num;

            //充电时段
            String chTimeStart1 = tv_charge_starttime1.getText().toString();
            String chTimeStart2 = tv_charge_starttime2.getText().toString();
            String chTimeStart3 = tv_charge_starttime3.getText().toString();
            String chTimeEnd1 = tv_charge_endtime1.getText().toString();
            String chTimeEnd2 = tv_charge_endtime2.getText().toString();
            String chTimeEnd3 = tv_charge_endtime3.getText().toString();

            //放电时段
            String disTimeStart1 = tv_discharge_starttime1.getText().toString();
            String disTimeStart2 = tv_discharge_starttime2.getText().toString();
            String disTimeStart3 = tv_discharge_starttime3.getText().toString();
            String disTimeEnd1 = tv_discharge_endtime1.getText().toString();
            String disTimeEnd2 = tv_discharge_endtime2.getText().toString();
            String disTimeEnd3 = tv_discharge_endtime3.getText().toString();

            //充电功率
            String buyPower1 = tv_charge_buy_power1.getText().toString();
            String buyPower2 = tv_charge_buy_power2.getText().toString();
            String buyPower3 = tv_charge_buy_power3.getText().toString();


            // Each list is turned back into a 7-character flag string by getWeekVlaue. Null or
            // cleared lists give "", which fails validation only if the slot is visible.
            String chRecWorkDay1 = getWeekVlaue(chRec1List1);
            String chRecWorkDay2 = getWeekVlaue(chRec1List2);
            String chRecWorkDay3 = getWeekVlaue(chRec1List3);
            String disRecWorkDay1 = getWeekVlaue(dischRec1List1);
            String disRecWorkDay2 = getWeekVlaue(dischRec1List2);
            String disRecWorkDay3 = getWeekVlaue(dischRec1List3);

            // isChargeSetRight and isDisChargeSetRight return true for hidden slots, so only
            // visible slots are checked.
            if (!isChargeSetRight(view_charge1, chTimeStart1, chTimeEnd1, buyPower1, mContext.getString(R.string.sort_first), chRecWorkDay1))
                return;

            if (!isChargeSetRight(view_charge2, chTimeStart2, chTimeEnd2, buyPower2, mContext.getString(R.string.sort_second), chRecWorkDay2))
                return;

            if (!isChargeSetRight(view_charge3, chTimeStart3, chTimeEnd3, buyPower3, mContext.getString(R.string.sort_third), chRecWorkDay3))
                return;

            if (!isDisChargeSetRight(view_discharge1, disTimeStart1, disTimeEnd1, mContext.getString(R.string.sort_first), disRecWorkDay1))
                return;

            if (!isDisChargeSetRight(view_discharge2, disTimeStart2, disTimeEnd2, mContext.getString(R.string.sort_second), disRecWorkDay2))
                return;

            if (!isDisChargeSetRight(view_discharge3, disTimeStart3, disTimeEnd3, mContext.getString(R.string.sort_third), disRecWorkDay3))
                return;

            // setDefaultValue swaps hidden or empty values for defaults, so all three slots always
            // add their fields to param in fixed positions. Each "HH:mm" is then split and both
            // parts go through BleUtils.tenTo16Two.
            chTimeStart1 = setDefaultValue(view_charge1, chTimeStart1, "00:00");
            String[] split1 = chTimeStart1.split(":");
            String chRecSTime1 = BleUtils.tenTo16Two(split1[0]) + BleUtils.tenTo16Two(split1[1]);
            chTimeEnd1 = setDefaultValue(view_charge1, chTimeEnd1, "00:00");
            String[] split2 = chTimeEnd1.split(":");
            String chRecETime1 = BleUtils.tenTo16Two(split2[0]) + BleUtils.tenTo16Two(split2[1]);
            // A hidden charge slot sends a power of "100", the lowest value isChargeSetRight
            // accepts for a visible slot.
            buyPower1 = setDefaultValue(view_charge1, buyPower1, "100");
            String charg_BuyPower_Record1 = BleUtils.tenTo16Add0AddRatio(buyPower1, 0);
            // A hidden slot sends the flag string "0", which is then passed through
            // BleUtils.twoToTen and BleUtils.tenTo16.
            chRecWorkDay1 = setDefaultValue(view_charge1, chRecWorkDay1, "0");
            String charg_WorkDay_Record1 = BleUtils.tenTo16(BleUtils.twoToTen(chRecWorkDay1));

            chTimeStart2 = setDefaultValue(view_charge2, chTimeStart2, "00:00");
            String[] split3 = chTimeStart2.split(":");
            String chRecSTime2 = BleUtils.tenTo16Two(split3[0]) + BleUtils.tenTo16Two(split3[1]);
            chTimeEnd2 = setDefaultValue(view_charge2, chTimeEnd2, "00:00");
            String[] split4 = chTimeEnd2.split(":");
            String chRecETime2 = BleUtils.tenTo16Two(split4[0]) + BleUtils.tenTo16Two(split4[1]);
            buyPower2 = setDefaultValue(view_charge2, buyPower2, "100");
            String charg_BuyPower_Record2 = BleUtils.tenTo16Add0AddRatio(buyPower2, 0);
            chRecWorkDay2 = setDefaultValue(view_charge2, chRecWorkDay2, "0");
            String charg_WorkDay_Record2 = BleUtils.tenTo16(BleUtils.twoToTen(chRecWorkDay2));

            chTimeStart3 = setDefaultValue(view_charge3, chTimeStart3, "00:00");
            String[] split5 = chTimeStart3.split(":");
            String chRecSTime3 = BleUtils.tenTo16Two(split5[0]) + BleUtils.tenTo16Two(split5[1]);
            chTimeEnd3 = setDefaultValue(view_charge3, chTimeEnd3, "00:00");
            String[] split6 = chTimeEnd3.split(":");
            String chRecETime3 = BleUtils.tenTo16Two(split6[0]) + BleUtils.tenTo16Two(split6[1]);
            buyPower3 = setDefaultValue(view_charge3, buyPower3, "100");
            String charg_BuyPower_Record3 = BleUtils.tenTo16Add0AddRatio(buyPower3, 0);
            chRecWorkDay3 = setDefaultValue(view_charge3, chRecWorkDay3, "0");
            String charg_WorkDay_Record3 = BleUtils.tenTo16(BleUtils.twoToTen(chRecWorkDay3));

            disTimeStart1 = setDefaultValue(view_discharge1, disTimeStart1, "00:00");
            String[] split7 = disTimeStart1.split(":");
            String disRecSTime1 = BleUtils.tenTo16Two(split7[0]) + BleUtils.tenTo16Two(split7[1]);
            disTimeEnd1 = setDefaultValue(view_discharge1, disTimeEnd1, "00:00");
            String[] split8 = disTimeEnd1.split(":");
            String disRecETime1 = BleUtils.tenTo16Two(split8[0]) + BleUtils.tenTo16Two(split8[1]);
            disRecWorkDay1 = setDefaultValue(view_discharge1, disRecWorkDay1, "0");
            String disCharg_WorkDay_Record1 = BleUtils.tenTo16(BleUtils.twoToTen(disRecWorkDay1));

            disTimeStart2 = setDefaultValue(view_discharge2, disTimeStart2, "00:00");
            String[] split9 = disTimeStart2.split(":");
            String disRecSTime2 = BleUtils.tenTo16Two(split9[0]) + BleUtils.tenTo16Two(split9[1]);
            disTimeEnd2 = setDefaultValue(view_discharge2, disTimeEnd2, "00:00");
            String[] split10 = disTimeEnd2.split(":");
            String disRecETime2 = BleUtils.tenTo16Two(split10[0]) + BleUtils.tenTo16Two(split10[1]);
            disRecWorkDay2 = setDefaultValue(view_discharge2, disRecWorkDay2, "0");
            String disCharg_WorkDay_Record2 = BleUtils.tenTo16(BleUtils.twoToTen(disRecWorkDay2));

            disTimeStart3 = setDefaultValue(view_discharge3, disTimeStart3, "00:00");
            String[] split11 = disTimeStart3.split(":");
            String disRecSTime3 = BleUtils.tenTo16Two(split11[0]) + BleUtils.tenTo16Two(split11[1]);
            disTimeEnd3 = setDefaultValue(view_discharge3, disTimeEnd3, "00:00");
            String[] split12 = disTimeEnd3.split(":");
            String disRecETime3 = BleUtils.tenTo16Two(split12[0]) + BleUtils.tenTo16Two(split12[1]);
            disRecWorkDay3 = setDefaultValue(view_discharge3, disRecWorkDay3, "0");
            String disCharg_WorkDay_Record3 = BleUtils.tenTo16(BleUtils.twoToTen(disRecWorkDay3));

            // The field order is: loader, sell-excess flag, the two slot counts, then charge slots
            // 1-3 as start+end+power+workdays, then discharge slots 1-3 as start+end+workdays,
            // then anti-reflux flag and meter address. The mode itself is not part of param;
            // showAskDialog sends it separately.
            param = Loader + exc_sell_energy + charg_setting_num + dischargSettingNum +
                    chRecSTime1 + chRecETime1 + charg_BuyPower_Record1 + charg_WorkDay_Record1 +
                    chRecSTime2 + chRecETime2 + charg_BuyPower_Record2 + charg_WorkDay_Record2 +
                    chRecSTime3 + chRecETime3 + charg_BuyPower_Record3 + charg_WorkDay_Record3 +
                    disRecSTime1 + disRecETime1 + disCharg_WorkDay_Record1 +
                    disRecSTime2 + disRecETime2 + disCharg_WorkDay_Record2 +
                    disRecSTime3 + disRecETime3 + disCharg_WorkDay_Record3 +
                    prevent_reflux + meterAddress;
            // Only the mode is sent on confirm. param waits in its field until
            // onWifiNotifyDataEvent sees the reply to that first send.
            showAskDialog(user_mode);
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.wifi_error_code12);
        }
    }

    /**
     * Reads exactly views[0], views[1] and views[2], so callers must pass at least three views;
     * fewer throws ArrayIndexOutOfBoundsException.
     */
    private int getNum(View... views) {
        int result = 0;
        if (views[0].getVisibility() == View.VISIBLE) {
            result++;
        }
        if (views[1].getVisibility() == View.VISIBLE) {
            result++;
        }
        if (views[2].getVisibility() == View.VISIBLE) {
            result++;
        }
        return result;
    }

    /**
     * Cancel sends nothing and leaves param set but unused. Confirm shows progress and sends the
     * mode with the four-character user_mode appended to a fixed prefix. Progress stays up through
     * the second send until its reply or a timeout.
     */
    private void showAskDialog(String user_mode) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {

                })
                .setPositiveButton(R.string.confirm, v -> {
                    showProgress();
                    WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SEND_SET_USER_MODE", "01103247000102" + user_mode);
                }).show();
    }

    /**
     * Reverses the mapping of getWorkingdayList. The list is sorted in place, and only when it has
     * seven entries are the select values joined. A null list gives ""; an empty or otherwise
     * sized list also gives "".
     */
    private String getWeekVlaue(List<WorkingdayBean> dayList) {
        String rec1 = "";
        if (dayList == null) {
            return "";
        }
        Collections.sort(dayList);
        if (dayList.size() == 7) {
            for (int i = 0; i < 7; i++) {
                rec1 += dayList.get(i).getSelect();
            }
            // Worked example with only Monday selected: joined "0100000" becomes "1000000" after
            // moving the first character to the end, and reversing gives "0000001". That is the
            // same string getWorkingdayList decodes back to Monday.
            String reversed = rec1 + rec1.substring(0, 1);
            reversed = reversed.substring(1);
            StringBuilder sb = new StringBuilder(reversed);
            rec1 = sb.reverse().toString();
        }
        return rec1;
    }

    /**
     * Empty or "N/A" counts as illegal: a toast names the field through key and the method returns
     * true. Callers stop the save on true.
     */
    public boolean isIllegalParam(String param, String key) {
        if (TextUtils.isEmpty(param) || param.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + key);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }

    /**
     * 放电设置项目
     */
    private boolean isDisChargeSetRight(View v, String disTimeStart3, String disTimeEnd3, String sortName, String week) {
        // The AppLog line below logs the slot's start, end and workday values before they are
        // checked.
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) return true;
        AppLog.d("start2=" + disTimeStart3 + ",end2=" + disTimeEnd3 + ",workday2=" + week);
        // Equal times and an end before the start are both rejected. A window crossing midnight,
        // such as 22:00 to 02:00, fails compareTime and is rejected as well.
        if (disTimeStart3.equals(disTimeEnd3) || !compareTime(disTimeStart3, disTimeEnd3)) {
            ToastUtils.showShort(sortName + this.getString(R.string.register_pricetime_error));
            return false;
        }
        // At least one day must be set; both "" and "0000000" are rejected.
        if (!TextUtils.isEmpty(week) && !"0000000".equals(week)) {
            return true;
        } else {
            ToastUtils.showShort(R.string.expert_mode_work_day);
            return false;
        }
    }

    /**
     * 充电设置项目
     */
    private boolean isChargeSetRight(View v, String chTimeStart3, String chTimeEnd3, String buyPower3, String sortName, String week) {
        // Hidden slots pass without checks, because commitSetParam sends defaults for them anyway.
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) {
            return true;
        }
        AppLog.d("start=" + chTimeStart3 + ",end=" + chTimeEnd3 + ",workday=" + week);
        // Applies the same time rule as isDisChargeSetRight: the end must be strictly later than
        // the start on the same day.
        if (chTimeStart3.equals(chTimeEnd3) || !compareTime(chTimeStart3, chTimeEnd3)) {
            ToastUtils.showShort(sortName + this.getString(R.string.register_pricetime_error));
            return false;
        }
        if (TextUtils.isEmpty(buyPower3)) {
            ToastUtils.showShort(R.string.expert_mode_charge_power);
            return false;
        }
        if (!TextUtils.isEmpty(buyPower3)) {
            int power;
            try {
                power = Integer.valueOf(buyPower3);
            } catch (Exception e) {
                ToastUtils.showShort(sortName + mContext.getString(R.string.energy_charge_setting) + ":" + mContext.getString(R.string.expert_mode_error_charge_power));
                return false;
            }
            // Accepted powers run from 100 to 5000 inclusive. For example, 50 fails the lower
            // check and 6000 fails the upper one.
            if (power < 100) {
                ToastUtils.showShort(sortName + mContext.getString(R.string.energy_charge_setting) + ":" + mContext.getString(R.string.expert_mode_error_charge_small));
                return false;
            }
            if (power > 5000) {
                // Any "2500" in the resource text is rewritten to "5000", so the toast names the
                // bound this check enforces.
                ToastUtils.showShort(sortName + mContext.getString(R.string.energy_charge_setting) + ":" + mContext.getString(R.string.expert_mode_error_charge_large).replace("2500", "5000"));
                return false;
            }
        }
        if (!TextUtils.isEmpty(week) && !"0000000".equals(week)) {
            return true;
        } else {
            ToastUtils.showShort(R.string.expert_mode_work_day);
            return false;
        }
    }

    /**
     * 判断结束时间，开始时间
     *
     * @return 结束时间>开始时间 返回true
     */
    private boolean compareTime(String startTime, String endTime) {
        // Each part is padded to two digits and the two parts are joined into an HHMM integer.
        // Example: "9:05" gives 905 and "10:30" gives 1030, so 9:05→10:30 returns true.
        // 22:00→02:00 gives 2200 and 200 and returns false. A string without ":" throws
        // ArrayIndexOutOfBoundsException.
        String[] split1 = startTime.split(":");
        if (split1[0].length() < 2) {
            split1[0] = "0" + split1[0];
        }
        if (split1[1].length() < 2) {
            split1[1] = "0" + split1[1];
        }
        String[] split2 = endTime.split(":");
        if (split2[0].length() < 2) {
            split2[0] = "0" + split2[0];
        }
        if (split2[1].length() < 2) {
            split2[1] = "0" + split2[1];
        }
        int start = Integer.parseInt(split1[0] + split1[1]);
        int end = Integer.parseInt(split2[0] + split2[1]);
        AppLog.d("start=" + start + ",end=" + end);
        if (end > start) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 条目隐藏或值为空时返回默认值，否则返回设置的值
     */
    private String setDefaultValue(View v, String param, String defaultT) {
        // A hidden slot always gets the default, even when its field holds a value. A visible slot
        // gets the default only when its value is empty.
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) {
            return defaultT;
        }
        if (TextUtils.isEmpty(param)) {
            param = defaultT;
        }
        return param;
    }

    /**
     * 充放电周期选择
     */
    private void showSelectWorkingday(PoupExpertWorkDaySelect workday, int type, TextView tv_workDay) {
        // A new callback is installed on every call, so the type and field captured here are the
        // ones used when the user confirms.
        if (workday != null) {
            workday.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingdayBean> list) {
                    String days = getWeekStr(list);
                    AppLog.d("days=" + days);
                    // An empty selection resets the label and returns before the list is updated
                    // or the popup is dismissed.
                    if (TextUtils.isEmpty(days)) {
                        tv_workDay.setText(R.string.alarm_select_tips);
                        return;
                    }
                    // The popup's list is copied into the slot list chosen by type. An existing
                    // list is cleared and refilled in place, so other holders of that same object
                    // see the new days.
                    switch (type) {
                        case 0:
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                chRec1List1.addAll(list);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(list);
                            }
                            break;
                        case 1:
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                chRec1List2.addAll(list);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(list);
                            }
                            break;
                        case 2:
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                chRec1List3.addAll(list);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(list);
                            }
                            break;
                        case 3:
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();
                                dischRec1List1.addAll(list);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(list);
                            }
                            break;
                        case 4:
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();
                                dischRec1List2.addAll(list);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(list);
                            }
                            break;
                        case 5:
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();
                                dischRec1List3.addAll(list);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(list);
                            }
                            break;
                    }
                    tv_workDay.setText(days);
                    workday.dismiss();
                }
            });
        }
        if (workday != null) {
            // Anchored to layout_parent inside this fragment's root view. A null popup is skipped.
            workday.showAtLocation(mRootView.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 设置开始时间
     */
    private void setStartTime(TimePickerView pvTime, String endTime, TextView tv_startTime) {
        // endTime is the partner field's text captured when the field was clicked. The picked time
        // goes to compareSetTime, with only the start field given, so only that field is
        // rewritten.
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String date) {
                AppLog.d("onTimeSelect=" + date);
                if (date == null || date.length() < 1) {
                    return;
                }
                compareSetTime(date, endTime, tv_startTime, null);

            }
        });
    }

    /**
     * 设置结束时间
     */
    private void setendTime(TimePickerView pvTime, String startTime, TextView tv_endTime) {
        // Mirrors setStartTime: the picked time becomes the end value and only tv_endTime is
        // passed for writing.
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String date) {

                if (date == null || date.length() < 1) {
                    return;
                }
                compareSetTime(startTime, date, null, tv_endTime);
            }
        });
    }

    private void compareSetTime(String startTime, String endTime, TextView start, TextView end) {
        // Pads both times to two-digit parts and writes "HH:mm" back into whichever TextView is
        // non-null. For example, a pick of "7:5" is stored as "07:05". Order is not enforced here;
        // compareTime does that at save.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return;

        //补齐为 00:00 格式
        String[] staTime = startTime.split(":");
        if (staTime[0].length() < 2) {
            staTime[0] = "0" + staTime[0];
        }
        if (staTime[1].length() < 2) {
            staTime[1] = "0" + staTime[1];
        }
        String[] endTimes = endTime.split(":");
        if (endTimes[0].length() < 2) {
            endTimes[0] = "0" + endTimes[0];
        }
        if (endTimes[1].length() < 2) {
            endTimes[1] = "0" + endTimes[1];
        }
        int statInt = Integer.parseInt(staTime[0] + staTime[1]);
        int endInt = Integer.parseInt(endTimes[0] + endTimes[1]);
        if (start != null) {
            start.setText(String.format("%s:%s", staTime[0], staTime[1]));
        }
        if (end != null) {
            end.setText(String.format("%s:%s", endTimes[0], endTimes[1]));
        }
    }

    private void showDeleteDialog(View ll_charge_delete1, View view_charge, PoupExpertWorkDaySelect workday_charge,
                                  TextView tv_charge_starttime, TextView tv_charge_endtime, TextView tv_charge_buy_power,
                                  TextView tv_charge_select_day, List<WorkingdayBean> list) {
        // On confirm the slot is hidden and reset: times go to "00:00", power (when given) is
        // cleared, the day label gets the hint, the slot list is emptied in place and the popup is
        // reset. Dismissing the dialog leaves the slot unchanged.
        String content = mContext.getResources().getString(R.string.delete_item_confirm);
        String confirm = mContext.getResources().getString(R.string.confirm);
        String cancel = mContext.getResources().getString(R.string.cancel);
        ViewUtils.buildDialogConfirm(mContext, content, confirm, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                view_charge.setVisibility(View.GONE);
                tv_charge_starttime.setText("00:00");
                tv_charge_endtime.setText("00:00");
                if (tv_charge_buy_power != null) {
                    tv_charge_buy_power.setText("");
                }
                tv_charge_select_day.setText(R.string.alarm_select_tips);
                // Emptying the list makes getWeekVlaue return "" for this slot. That is accepted
                // only because the slot is now hidden.
                if (list != null) {
                    list.clear();
                }
                if (workday_charge != null) {
                    workday_charge.iniWorkDayList();
                }
                di.dismiss();
            }
        }).show();
    }

    /**
     * Runs on the main thread, so it can update views directly. Each reply type drives the next
     * step: the mode read triggers the parameter read, and the set-user-mode reply triggers the
     * parameter write.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_READ_USER_MODE")) {
                String user_mode = event.getData();
                // Stores the raw reply in the shared bean before setUserMode reads getAppMode, so
                // the sections switch before the parameter reply arrives. The progress dialog
                // stays up during this step.
                StoreModeBean.getInstance().setUserMode(user_mode);
                setUserMode(StoreModeBean.getInstance().getAppMode());//发送读取模式参数命令
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_MODE_PARAM", "01033600001D");
            } else if (event.getDataType().equals("UDP_STORE_MODE_PARAM")) {
                hideProgress();
                StoreModeBean.getInstance().setModeParam(event.getData());
                refreshData(StoreModeBean.getInstance());
            } else if (event.getDataType().equals("UDP_STORE_SEND_SET_USER_MODE")) {
                // Sends the param string built by commitSetParam, with a fixed prefix, as the
                // second half of a save.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SEND_SET_MODE_SET", "01103602001B36" + param);
            } else if (event.getDataType().equals("UDP_STORE_SEND_SET_MODE_SET")) {
                hideProgress();
                String data = event.getData();
                // A reply whose first four characters are "0110" counts as success. A reply
                // shorter than four characters throws, which the catch handles by hiding progress
                // without any toast.
                if ("0110".equals(data.substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            }
            // Checked separately from the type chain above, so a timeout from any request hides
            // the progress dialog.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any failure in a handler step is logged and the progress hidden, so a bad reply does
            // not leave the screen blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Unregisters after super.onDestroyView, which ends event delivery to views that are being
     * torn down. It pairs with the register call in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
