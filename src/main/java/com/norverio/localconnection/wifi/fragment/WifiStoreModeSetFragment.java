/*
 * Shows and edits the working mode of an energy storage device through WifiDataController's WiFi
 * instructions, with up to three charge and three discharge time slots. initView registers with
 * EventBus and ends in readData. Each reply reaches onWifiNotifyDataEvent, which stores the user
 * mode in the StoreModeBean singleton, requests the mode parameters, and then has refreshData fill
 * the form and the per-slot workday lists. Saving runs commitSetParam, which checks every visible
 * slot and packs the form into the param field; showAskDialog then writes the user mode, and only
 * that reply triggers sending param. The load path, the pickers and the save path all share
 * modeCode, Loader, the slot counts and the six workday lists.
 */
package com.norverio.localconnection.wifi.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.norverio.localconnection.common.bean.WorkingDayBean;
import com.norverio.localconnection.net.response.AlarmDescriptionResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.PoupExpertWorkDaySelect;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.PoupAlarmTakeSelect;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.StoreModeBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 储能机模式设置页面
 */
public class WifiStoreModeSetFragment extends BaseFragment {
    /**
     * initView and initItemViews use these ButterKnife-bound views directly, so they must be bound
     * before either runs.
     */
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.rl_time_net_charging_enable)
    RelativeLayout rlTimeNetChargingEnable;
    @BindView(R2.id.rl_time_grid_battery_enable)
    RelativeLayout rlTimeGridBatteryEnable;
    @BindView(R2.id.tv_user_mode)
    TextView tvUserMode;
    @BindView(R2.id.tv_select_user_mode)
    TextView tvSelectUserMode;
    @BindView(R2.id.user_mode)
    ParentLinearLayout userMode;
    @BindView(R2.id.ll_select_drop_cut)
    ParentLinearLayout llSelectDropCut;
    @BindView(R2.id.rl_allow_sell_power)
    RelativeLayout rlAllowSellPower;
    @BindView(R2.id.ll_expert_charge_set)
    LinearLayout llExpertChargeSet;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_select_drop_cut)
    TextView tvSelectDropCut;
    @BindView(R2.id.tb_allow_sell_power)
    ToggleButton tbAllowSellPower;
    @BindView(R2.id.tv_time_net_charging_enable)
    TextView tvTimeNetChargingEnable;
    @BindView(R2.id.tv_time_grid_battery_enable)
    TextView tvTimeGridBatteryEnable;
    @BindView(R2.id.tb_expert_anti_reflux)
    ToggleButton tbExpertAntiReflux;
    @BindView(R2.id.rl_expert_anti_reflux)
    RelativeLayout rlExpertAntiReflux;
    @BindView(R2.id.ll_expert_discharge_set)
    LinearLayout llExpertDischargeSet;
    @BindView(R2.id.ll_charge_delete)
    LinearLayout ll_charge_delete;
    @BindView(R2.id.ll_discharge_delete)
    LinearLayout ll_discharge_delete;
    /**
     * view_charge1 to view_charge3 and view_discharge1 to view_discharge3 are the containers of
     * the three charge and three discharge slots. All copies share the same child ids, so
     * initItemViews looks up each slot's children inside its own container. A container's
     * visibility is its slot's enabled state: getNum counts the visible ones and the validators
     * skip the hidden ones.
     */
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
     * Holds the meter address as decimal text. commitSetParam accepts only whole numbers from 1 to
     * 255 before converting it.
     */
    @BindView(R2.id.et_select_set_counter_current_meter_address)
    EditText etSelectSetCounterCurrentMeterAddress;
    @BindView(R2.id.ll_select_set_counter_current_meter_address)
    ParentLinearLayout llSetCounterCurrentMeterAddress;

    /**
     * Layout for this page; every view bound above is looked up from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_store_mode_set_lib;
    }

    /**
     * Per-slot children found in initItemViews. The suffix 1 to 3 is the slot number and matches
     * view_charge1..3 or view_discharge1..3.
     */
    TextView tv_charge_item1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_select_day1, tv_discharge_item1,
            tv_discharge_select_day1, tv_discharge_starttime1, tv_discharge_endtime1;
    /**
     * Power inputs are set to zero decimal places, so their text can be parsed as an integer in
     * isChargeSetRight.
     */
    MyLimitEditText tv_charge_buy_power1, tv_discharge_sell_power1;
    TextView tv_charge_item2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_select_day2, tv_discharge_item2,
            tv_discharge_select_day2, tv_discharge_starttime2, tv_discharge_endtime2;
    MyLimitEditText tv_charge_buy_power2, tv_discharge_sell_power2;
    TextView tv_charge_item3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_select_day3, tv_discharge_item3,
            tv_discharge_select_day3, tv_discharge_starttime3, tv_discharge_endtime3;
    MyLimitEditText tv_charge_buy_power3, tv_discharge_sell_power3;
    /**
     * The sell power rows are hidden in initItemViews, so only charge slots ever take a power
     * value.
     */
    private TableRow tablerow_discharge_sell_power1, tablerow_discharge_sell_power2, tablerow_discharge_sell_power3;
    LinearLayout ll_charge_time1, ll_charge_time2, ll_charge_time3, ll_discharge_time1, ll_discharge_time2,
            ll_discharge_time3;
    TableRow row_charge_work_day1, row_charge_work_day2, row_charge_work_day3, row_discharge_workday1, row_discharge_workday2,
            row_discharge_workday3;
    /**
     * Delete buttons; each opens showDeleteDialog for its own slot only.
     */
    View ll_charge_delete1, ll_charge_delete2, ll_charge_delete3, ll_discharge_delete1, ll_discharge_delete2,
            ll_discharge_delete3;

    LinearLayout ll_charge_workday_field1, ll_charge_workday_field2, ll_charge_workday_field3,
            ll_discharge_workday_field1, ll_discharge_workday_field2, ll_discharge_workday_field3;

    //放电节点买电量布局
    private LinearLayout ll_discharge_buy_power1, ll_discharge_buy_power2, ll_discharge_buy_power3;
    //买电量文本
    private TextView tv_buy_power1, tv_buy_power2, tv_buy_power3;
    /**
     * Range labels that display the 100 to 5000 bounds isChargeSetRight enforces.
     */
    private TextView tv_charge_buy_power_range1, tv_charge_buy_power_range2, tv_charge_buy_power_range3;

    private PoupAlarmTakeSelect poupUserMode;
    private Poup_select_battery poup_select_battery;

    /**
     * Load-handling flag placed at the head of param: "0000" for cut load, "0001" for drop load.
     * It starts empty, so commitSetParam refuses to save until refreshData or showSelectDropCut
     * has set it.
     */
    private String Loader = "";

    /**
     * One time picker shared by all twelve start and end fields; setStartTime and setendTime hand
     * it over with their own callbacks.
     */
    private TimePickerView pvTime;
    private View powerSetView;

    /**
     * Selected mode as "0", "1" or "2", set from the device code by getUserModeContent.
     * commitSetParam maps it to the four-character code that showAskDialog sends. It stays null
     * until a load sets it, and null makes commitSetParam stop with a tip.
     */
    private String modeCode;
    /**
     * Payload built by commitSetParam and read later in onWifiNotifyDataEvent, once the user mode
     * write has been answered. If the confirm dialog is cancelled, the old value stays here until
     * the next commit overwrites it.
     */
    private String param;
    /**
     * Filled in initItemViews with "100" to "2500" in steps of 100 (25 entries). The sell list
     * below runs to "3000" (30 entries).
     */
    private ArrayList<String> powerBeanList = new ArrayList<>();
    private ArrayList<String> sellPowerBeanList = new ArrayList<>();

    /**
     * Labels for the mode popup: three entries taken from the store_work_mode array in
     * initItemViews. The popup index 0 to 2 picks from this list.
     */
    private List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();
    /**
     * Slot counts read from the device in refreshData. setUserMode shows that many slots in modes
     * 0 and 2. Both stay 0 until the first parameter reply.
     */
    private int charg_setting_num;
    private int disCharg_setting_num;

    /**
     * Pattern handed to the time picker. compareSetTime writes values back in the same two-digit
     * HH:mm form.
     */
    private String format = "HH:mm";
    /**
     * Workday choices per slot: seven WorkingDayBean entries whose dayNum 0 to 6 runs Sunday to
     * Saturday, as labelled in getWeekStr. Each list is null until refreshData parses a device
     * record or a popup returns a choice. For a null list getWeekVlaue gives "", which fails
     * validation for a visible slot. The popups declared below are built on a slot's first tap,
     * from the list held at that moment.
     */
    private List<WorkingDayBean> chRec1List1, chRec1List2, chRec1List3, dischRec1List1, dischRec1List2, dischRec1List3;
    //充电
    private PoupExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3;
    //放电
    private PoupExpertWorkDaySelect workday_discharge1, workday_discharge2, workday_discharge3;

    /**
     * Registering here, paired with the unregister in onDestroyView, puts the subscriber in place
     * before readData at the end of initItemViews sends the first request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_energy_mode_set);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        initItemViews();
    }

    /**
     * 页面控件初始化
     */
    private void initItemViews() {
        // Each slot also rewrites its buy power label with any ':' stripped from the shared
        // string, and hides its textView10.
        tv_charge_item1 = view_charge1.findViewById(R.id.tv_charge_item);
        tv_charge_starttime1 = view_charge1.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime1 = view_charge1.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power1 = view_charge1.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day1 = view_charge1.findViewById(R.id.tv_charge_select_day);
        tv_buy_power1 = view_charge1.findViewById(R.id.tv_buy_power);
        tv_buy_power1.setText(getString(R.string.local_energy_buy_power).replace(":", ""));
        ll_charge_delete1 = view_charge1.findViewById(R.id.ll_charge_delete);
        tv_charge_buy_power_range1 = view_charge1.findViewById(R.id.tv_charge_buy_power_range);
        ((TextView) view_charge1.findViewById(R.id.textView10)).setVisibility(View.GONE);
        // This label matches the 100 and 5000 limits in isChargeSetRight. Changing one means
        // changing the other, including the "5000" text substituted into the too-large message.
        tv_charge_buy_power_range1.setText("[100 ~ 5000]");

        tv_charge_item2 = view_charge2.findViewById(R.id.tv_charge_item);
        tv_charge_starttime2 = view_charge2.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime2 = view_charge2.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power2 = view_charge2.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day2 = view_charge2.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete2 = view_charge2.findViewById(R.id.ll_charge_delete);
        ((TextView) view_charge2.findViewById(R.id.textView10)).setVisibility(View.GONE);
        tv_charge_buy_power_range2 = view_charge2.findViewById(R.id.tv_charge_buy_power_range);
        tv_charge_buy_power_range2.setText("[100 ~ 5000]");
        tv_buy_power2 = view_charge2.findViewById(R.id.tv_buy_power);
        tv_buy_power2.setText(getString(R.string.local_energy_buy_power).replace(":", ""));

        tv_charge_item3 = view_charge3.findViewById(R.id.tv_charge_item);
        tv_charge_starttime3 = view_charge3.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime3 = view_charge3.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power3 = view_charge3.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day3 = view_charge3.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete3 = view_charge3.findViewById(R.id.ll_charge_delete);
        ((TextView) view_charge3.findViewById(R.id.textView10)).setVisibility(View.GONE);
        tv_charge_buy_power_range3 = view_charge3.findViewById(R.id.tv_charge_buy_power_range);
        tv_charge_buy_power_range3.setText("[100 ~ 5000]");
        tv_buy_power3 = view_charge3.findViewById(R.id.tv_buy_power);
        tv_buy_power3.setText(getString(R.string.local_energy_buy_power).replace(":", ""));

        tv_discharge_item1 = view_discharge1.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime1 = view_discharge1.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime1 = view_discharge1.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day1 = view_discharge1.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power1 = view_discharge1.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete1 = view_discharge1.findViewById(R.id.ll_discharge_delete);
        tablerow_discharge_sell_power1 = view_discharge1.findViewById(R.id.tablerow_discharge_sell_power);
        // The sell power row is hidden in every discharge slot, and commitSetParam reads no sell
        // power. Each discharge slot therefore sends only start, end and workdays.
        tablerow_discharge_sell_power1.setVisibility(View.GONE);
        tv_discharge_item2 = view_discharge2.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime2 = view_discharge2.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime2 = view_discharge2.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day2 = view_discharge2.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power2 = view_discharge2.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete2 = view_discharge2.findViewById(R.id.ll_discharge_delete);
        tablerow_discharge_sell_power2 = view_discharge2.findViewById(R.id.tablerow_discharge_sell_power);
        tablerow_discharge_sell_power2.setVisibility(View.GONE);
        tv_discharge_item3 = view_discharge3.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime3 = view_discharge3.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime3 = view_discharge3.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day3 = view_discharge3.findViewById(R.id.tv_discharge_select_day);
        tv_discharge_sell_power3 = view_discharge3.findViewById(R.id.tv_discharge_sell_power);
        ll_discharge_delete3 = view_discharge3.findViewById(R.id.ll_discharge_delete);
        tablerow_discharge_sell_power3 = view_discharge3.findViewById(R.id.tablerow_discharge_sell_power);
        tablerow_discharge_sell_power3.setVisibility(View.GONE);

        //充电
        ll_charge_time1 = view_charge1.findViewById(R.id.ll_charge_time);
        row_charge_work_day1 = view_charge1.findViewById(R.id.row_charge_work_day);
        ll_charge_time2 = view_charge2.findViewById(R.id.ll_charge_time);
        row_charge_work_day2 = view_charge2.findViewById(R.id.row_charge_work_day);
        ll_charge_time3 = view_charge3.findViewById(R.id.ll_charge_time);
        row_charge_work_day3 = view_charge3.findViewById(R.id.row_charge_work_day);
        //放电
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
        //放电买电量布局
        ll_discharge_buy_power1 = view_discharge1.findViewById(R.id.ll_discharge_buy_power);
        // The discharge buy power layout is hidden in all three slots for the same reason.
        ll_discharge_buy_power1.setVisibility(View.GONE);
        ll_discharge_buy_power2 = view_discharge2.findViewById(R.id.ll_discharge_buy_power);
        ll_discharge_buy_power2.setVisibility(View.GONE);
        ll_discharge_buy_power3 = view_discharge3.findViewById(R.id.ll_discharge_buy_power);
        ll_discharge_buy_power3.setVisibility(View.GONE);

        // The HOURS_MINS picker is built once here and reused by every time field.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        // Builds the decimal strings 100, 200 ... 2500; the second loop builds 100 ... 3000.
        for (int i = 1; i <= 25; i++) {
            String value = (100 * i) + "";
            powerBeanList.add(value);
        }
        for (int j = 1; j <= 30; j++) {
            String value = (100 * j) + "";
            sellPowerBeanList.add(value);
        }

        // Exactly three mode labels are read, so store_work_mode needs at least three entries or
        // the array index throws.
        for (int k = 0; k < 3; k++) {
            AlarmDescriptionResponse.Description description = new AlarmDescriptionResponse.Description();
            description.setDescription(getResources().getStringArray(R.array.store_work_mode)[k]);
            descriptionList.add(description);
        }
        tv_charge_item1.setText(R.string.local_mode_item1);
        tv_charge_item2.setText(R.string.local_mode_item2);
        tv_charge_item3.setText(R.string.local_mode_item3);
        tv_discharge_item1.setText(R.string.local_mode_item1);
        tv_discharge_item2.setText(R.string.local_mode_item2);
        tv_discharge_item3.setText(R.string.local_mode_item3);
        //设置小数点位数
        tv_charge_buy_power1.setPointNum(mContext, 0);
        // Zero decimal places for every power input keeps the text integral, as Integer.valueOf in
        // isChargeSetRight needs.
        tv_charge_buy_power2.setPointNum(mContext, 0);
        tv_charge_buy_power3.setPointNum(mContext, 0);
        tv_discharge_sell_power1.setPointNum(mContext, 0);
        tv_discharge_sell_power2.setPointNum(mContext, 0);
        tv_discharge_sell_power3.setPointNum(mContext, 0);

        //选择时间
        tv_charge_starttime1.setOnClickListener(view -> setStartTime(pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1));
        tv_charge_starttime1.setTag("tv_charge_starttime1");
        // Each start field reads its slot's current end text when tapped and passes it to
        // setStartTime; end fields do the reverse through setendTime. The other end is a string
        // fixed when the picker opens, and compareSetTime receives exactly that string.
        tv_charge_starttime2.setOnClickListener(view -> setStartTime(pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2));
        tv_charge_starttime2.setTag("tv_charge_starttime2");
        tv_charge_starttime3.setOnClickListener(view -> setStartTime(pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3));
        tv_charge_starttime3.setTag("tv_charge_starttime3");
        tv_charge_endtime1.setOnClickListener(view -> setendTime(pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1));
        tv_charge_endtime1.setTag("tv_charge_endtime1");
        tv_charge_endtime2.setOnClickListener(view -> setendTime(pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2));
        tv_charge_endtime2.setTag("tv_charge_endtime2");
        tv_charge_endtime3.setOnClickListener(view -> setendTime(pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3));
        tv_charge_endtime3.setTag("tv_charge_endtime3");
        tv_discharge_starttime1.setOnClickListener(view -> setStartTime(pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1));
        tv_discharge_starttime1.setTag("tv_discharge_starttime1");
        tv_discharge_starttime2.setOnClickListener(view -> setStartTime(pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2));
        tv_discharge_starttime2.setTag("tv_discharge_starttime2");
        tv_discharge_starttime3.setOnClickListener(view -> setStartTime(pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3));
        tv_discharge_starttime3.setTag("tv_discharge_starttime3");
        tv_discharge_endtime1.setOnClickListener(view -> setendTime(pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1));
        tv_discharge_endtime1.setTag("tv_discharge_endtime1");
        tv_discharge_endtime2.setOnClickListener(view -> setendTime(pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2));
        tv_discharge_endtime2.setTag("tv_discharge_endtime2");
        tv_discharge_endtime3.setOnClickListener(view -> setendTime(pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3));
        tv_discharge_endtime3.setTag("tv_discharge_endtime3");
        //选择日期
        tv_charge_select_day1.setOnClickListener(view -> {
            // Day popups are created on the first tap, from the slot's list at that moment. The
            // index passed to showSelectWorkingday (0 to 2 for charge, 3 to 5 for discharge)
            // decides which list field receives the choice.
            if (workday_charge1 == null) {
                workday_charge1 = new PoupExpertWorkDaySelect(mContext, chRec1List1);
            }
            showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
        });
        tv_charge_select_day1.setTag("tv_charge_select_day1");
        tv_charge_select_day2.setOnClickListener(view -> {
            if (workday_charge2 == null) {
                workday_charge2 = new PoupExpertWorkDaySelect(mContext, chRec1List2);
            }
            showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
        });
        tv_charge_select_day2.setTag("tv_charge_select_day2");
        tv_charge_select_day3.setOnClickListener(view -> {
            if (workday_charge3 == null) {
                workday_charge3 = new PoupExpertWorkDaySelect(mContext, chRec1List3);
            }
            showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
        });
        tv_charge_select_day3.setTag("tv_charge_select_day3");
        tv_discharge_select_day1.setOnClickListener(view -> {
            if (workday_discharge1 == null) {
                workday_discharge1 = new PoupExpertWorkDaySelect(mContext, dischRec1List1);
            }
            showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
        });
        tv_discharge_select_day1.setTag("tv_discharge_select_day1");
        tv_discharge_select_day2.setOnClickListener(view -> {
            if (workday_discharge2 == null) {
                workday_discharge2 = new PoupExpertWorkDaySelect(mContext, dischRec1List2);
            }
            showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
        });
        tv_discharge_select_day2.setTag("tv_discharge_select_day2");
        tv_discharge_select_day3.setOnClickListener(view -> {
            if (workday_discharge3 == null) {
                workday_discharge3 = new PoupExpertWorkDaySelect(mContext, dischRec1List3);
            }
            showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
        });
        tv_discharge_select_day3.setTag("tv_discharge_select_day3");

        //删除item
        ll_charge_delete1.setOnClickListener(v -> showDeleteDialog(v, view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1));
        ll_charge_delete1.setTag("ll_charge_delete1");
        // The lambdas read workday_charge2 and chRec1List2 when tapped, not when the listener is
        // set. showDeleteDialog therefore gets a popup created later, or a list replaced by
        // refreshData. Discharge slots pass null for the buy field, and showDeleteDialog skips it.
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
        // The first read is sent only after every listener is in place.
        readData();
    }

    @Override
    public void setListener() {
        // The swipe indicator is cleared at once. readData shows its own progress, which stays
        // until the parameter reply, a timeout or an exception hides it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    /**
     * Closes the page by finishing mContext.
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_select_user_mode)
    public void onBind3Click(View view) {
    }

    @OnClick(R2.id.tv_select_drop_cut)
    public void onBind4Click(View view) {
        showSelectDropCut();
    }

    /**
     * Save action. Nothing is sent unless commitSetParam's checks all pass and the user confirms
     * the dialog.
     */
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * Each tap reveals the next hidden charge slot; the next handler does the same for discharge
     * slots.
     */
    @OnClick(R2.id.ll_expert_charge_set)
    public void onBind5Click(View view) {
        showChargeItem();
    }

    @OnClick(R2.id.ll_expert_discharge_set)
    public void onBind6Click(View view) {
        showDisChargeItem();
    }

    /**
     * Starts the load chain. The reply tagged UDP_STORE_READ_USER_MODE makes onWifiNotifyDataEvent
     * request the mode parameters, and that second reply fills the form.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_USER_MODE", "010332470001");
    }

    /**
     * 选择削减负荷的对话框
     */
    private void showSelectDropCut() {
        // The popup is built once and reused; its data and callback are set again on every call.
        if (poup_select_battery == null) {
            poup_select_battery = new Poup_select_battery(mContext);
        }
        poup_select_battery.setDataList(getString(R.string.local_cut_load), getString(R.string.local_drop_load));
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            // Cut load sets Loader to "0000" and drop load to "0001". These are the same two
            // values refreshData derives from the device record, so the payload has the same form
            // whichever way Loader was set.
            @Override
            public void customCallback(boolean isCutLoad) {
                if (isCutLoad) {
                    Loader  = "0000";
                    tvSelectDropCut.setText(R.string.local_cut_load);
                } else {
                    Loader = "0001";
                    tvSelectDropCut.setText(R.string.local_drop_load);
                }
            }
        });
        // Anchored at the host's layout_parent, and shown only when it is not already open.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * 选择用户模式
     */
    private void selectUserMode() {
        // The popup is created once and kept for later calls.
        if (poupUserMode == null) {
            poupUserMode = new PoupAlarmTakeSelect(mContext);
        }
        // An empty description list gives a toast instead of an empty popup.
        if (!descriptionList.isEmpty()) {
            poupUserMode.showAtLocation(tvSelectUserMode, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            poupUserMode.setDescriptionData(descriptionList);
            poupUserMode.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {

                @Override
                public void descriptionCallback(String description, int index) {
                    // Index to device code: 0 stays "0", 1 becomes "2", 2 becomes "3", the codes
                    // setUserMode switches on. Example: tapping the second label gives "2", and
                    // setUserMode("2") hides the load and sell power rows but keeps both slot
                    // sections.
                    if (index > 0) {
                        modeCode = "" + (index + 1);
                    } else {
                        modeCode = "" + index;
                    }
                    AppLog.e("modeCode=" + modeCode);
                    tvSelectUserMode.setText(descriptionList.get(index).getDescription());
                    setUserMode(modeCode);
                }
            });
        } else {
            ToastUtils.showShort(R.string.local_alarm_no_takedetail);
        }
    }

    /**
     * 设置用户模式
     *
     * @param moudeCode
     */
    private void setUserMode(String moudeCode) {
        // Switches on the device's mode code. Null, empty and any other code, such as "1", leave
        // every section as it was.
        if (!TextUtils.isEmpty(moudeCode)) {
            switch (moudeCode) {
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
                    //备电模式时，只有切载和跌载有效
                    llSelectDropCut.setVisibility(View.VISIBLE);
                    rlAllowSellPower.setVisibility(View.GONE);
                    llExpertChargeSet.setVisibility(View.GONE);
                    llExpertDischargeSet.setVisibility(View.GONE);
                    // Backup mode hides every slot by passing 0, but charg_setting_num and
                    // disCharg_setting_num keep their values. Returning to mode 0 or 2 therefore
                    // shows the loaded slots again. While hidden, the slots count as 0 in getNum
                    // on save.
                    chargItem(0);
                    dischargItem(0);
                    break;
            }
        }
    }

    /**
     * Shows the first N charge slots and hides the rest, N being a slot count from 0 to 3. Any
     * other value leaves visibility unchanged. Example: 2 shows slots 1 and 2 and hides slot 3.
     */
    private void chargItem(int modeCode) {
        if (modeCode == 0) {
            view_charge1.setVisibility(View.GONE);
            view_charge2.setVisibility(View.GONE);
            view_charge3.setVisibility(View.GONE);
        } else if (modeCode == 1) {
            view_charge1.setVisibility(View.VISIBLE);
            view_charge2.setVisibility(View.GONE);
            view_charge3.setVisibility(View.GONE);
        } else if (modeCode == 2) {
            view_charge1.setVisibility(View.VISIBLE);
            view_charge2.setVisibility(View.VISIBLE);
            view_charge3.setVisibility(View.GONE);
        } else if (modeCode == 3) {
            view_charge1.setVisibility(View.VISIBLE);
            view_charge2.setVisibility(View.VISIBLE);
            view_charge3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as chargItem, applied to the three discharge slots.
     */
    private void dischargItem(int modeCode) {
        if (modeCode == 0) {
            view_discharge1.setVisibility(View.GONE);
            view_discharge2.setVisibility(View.GONE);
            view_discharge3.setVisibility(View.GONE);
        } else if (modeCode == 1) {
            view_discharge1.setVisibility(View.VISIBLE);
            view_discharge2.setVisibility(View.GONE);
            view_discharge3.setVisibility(View.GONE);
        } else if (modeCode == 2) {
            view_discharge1.setVisibility(View.VISIBLE);
            view_discharge2.setVisibility(View.VISIBLE);
            view_discharge3.setVisibility(View.GONE);
        } else if (modeCode == 3) {
            view_discharge1.setVisibility(View.VISIBLE);
            view_discharge2.setVisibility(View.VISIBLE);
            view_discharge3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reveals the first hidden charge slot, checking in order 1, 2, 3, so a slot deleted from the
     * middle comes back before a later one. Example: slots 1 and 3 visible and slot 2 deleted, a
     * tap shows slot 2. With all three visible, a toast appears instead.
     */
    private void showChargeItem() {
        if ((view_charge1.getVisibility() == View.VISIBLE) && (view_charge2.getVisibility() == View.VISIBLE) && (view_charge3.getVisibility() == View.VISIBLE)) {
            ToastUtils.showShort(R.string.local_charge_data_error);
            return;
        }
        if (view_charge1.getVisibility() != View.VISIBLE) {
            view_charge1.setVisibility(View.VISIBLE);

        } else if (view_charge2.getVisibility() != View.VISIBLE) {
            view_charge2.setVisibility(View.VISIBLE);
        } else {
            view_charge3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same order and limit as showChargeItem, for discharge slots.
     */
    private void showDisChargeItem() {
        if ((view_discharge1.getVisibility() == View.VISIBLE) && (view_discharge2.getVisibility() == View.VISIBLE) && (view_discharge3.getVisibility() == View.VISIBLE)) {
            ToastUtils.showShort(R.string.local_discharge_data_error);
            return;
        }

        if (view_discharge1.getVisibility() != View.VISIBLE) {
            view_discharge1.setVisibility(View.VISIBLE);
        } else if (view_discharge2.getVisibility() != View.VISIBLE) {
            view_discharge2.setVisibility(View.VISIBLE);
        } else {
            view_discharge3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新数据
     */
    private void refreshData(StoreModeBean bean) {
        // Any exception, such as a non-numeric slot count, ends in the catch with an error toast.
        // Fields that come after the failing step keep their old values.
        try {
            String userMode = bean.getAppMode();

            // getUserModeContent also sets modeCode as a side effect. setUserMode below takes the
            // received code instead, the code set it switches on.
            tvSelectUserMode.setText(getUserModeContent(userMode));

            // Device "0" means ban; any other value, including null, shows allow. The two toggles
            // below follow the same rule with unchecked and checked.
            if ("0".equals(bean.getGridChargEnable())) {
                tvTimeNetChargingEnable.setText(R.string.local_ban);
            } else {
                tvTimeNetChargingEnable.setText(R.string.local_allow);
            }

            if ("0".equals(bean.getDisChargEnable())) {
                tvTimeGridBatteryEnable.setText(R.string.local_ban);
            } else {
                tvTimeGridBatteryEnable.setText(R.string.local_allow);
            }

            // Loader is also taken from the device, so a save after a successful load always
            // passes the Loader check.
            if ("0".equals(bean.getLoader())) {
                Loader = "0000";
                tvSelectDropCut.setText(R.string.local_cut_load);
            } else {
                Loader = "0001";
                tvSelectDropCut.setText(R.string.local_drop_load);
            }

            if ("0".equals(bean.getExc_Sell_Energy())) {
                tbAllowSellPower.setChecked(false);
            } else {
                tbAllowSellPower.setChecked(true);
            }

            if ("0".equals(bean.getPrevent_Reverse_Flow())) {
                tbExpertAntiReflux.setChecked(false);
            } else {
                tbExpertAntiReflux.setChecked(true);
            }

            etSelectSetCounterCurrentMeterAddress.setText(bean.getMeter_Addr());

            // The counts are parsed before setUserMode because it reads them to decide how many
            // slots to show. parseInt throws on empty or non-numeric text, which the catch
            // reports.
            charg_setting_num = Integer.parseInt(bean.getCharg_Setting_Num());
            disCharg_setting_num = Integer.parseInt(bean.getDisCharg_Setting_Num());
            // 用户模式选择框
            setUserMode(userMode);
            //充电起始时间
            String charg_Start_Time_Record1 = bean.getCharg_Start_Time_Record1();
            // Missing times show "00:00", the same default setDefaultValue gives hidden slots on
            // save.
            tv_charge_starttime1.setText(TextUtils.isEmpty(charg_Start_Time_Record1) ? "00:00" : charg_Start_Time_Record1);
            String charg_Start_Time_Record2 = bean.getCharg_Start_Time_Record2();
            tv_charge_starttime2.setText(TextUtils.isEmpty(charg_Start_Time_Record2) ? "00:00" : charg_Start_Time_Record2);
            String charg_Start_Time_Record3 = bean.getCharg_Start_Time_Record3();
            tv_charge_starttime3.setText(TextUtils.isEmpty(charg_Start_Time_Record3) ? "00:00" : charg_Start_Time_Record3);

            //放电起始时间
            String disCharg_Start_Time_Record1 = bean.getDisCharg_Start_Time_Record1();
            tv_discharge_starttime1.setText(TextUtils.isEmpty(disCharg_Start_Time_Record1) ? "00:00" : disCharg_Start_Time_Record1);
            String disCharg_Start_Time_Record2 = bean.getDisCharg_Start_Time_Record2();
            tv_discharge_starttime2.setText(TextUtils.isEmpty(disCharg_Start_Time_Record2) ? "00:00" : disCharg_Start_Time_Record2);
            String disCharg_Start_Time_Record3 = bean.getDisCharg_Start_Time_Record3();
            tv_discharge_starttime3.setText(TextUtils.isEmpty(disCharg_Start_Time_Record3) ? "00:00" : disCharg_Start_Time_Record3);

            //充电结束时间
            String charg_EndTime_Record1 = bean.getCharg_EndTime_Record1();
            tv_charge_endtime1.setText(TextUtils.isEmpty(charg_EndTime_Record1) ? "00:00" : charg_EndTime_Record1);
            String charg_EndTime_Record2 = bean.getCharg_EndTime_Record2();
            tv_charge_endtime2.setText(TextUtils.isEmpty(charg_EndTime_Record2) ? "00:00" : charg_EndTime_Record2);
            String charg_EndTime_Record3 = bean.getCharg_EndTime_Record3();
            tv_charge_endtime3.setText(TextUtils.isEmpty(charg_EndTime_Record3) ? "00:00" : charg_EndTime_Record3);

            //放电结束时间
            String disCharg_EndTime_Record1 = bean.getDisCharg_EndTime_Record1();
            tv_discharge_endtime1.setText(TextUtils.isEmpty(disCharg_EndTime_Record1) ? "00:00" : disCharg_EndTime_Record1);
            String disCharg_EndTime_Record2 = bean.getDisCharg_EndTime_Record2();
            tv_discharge_endtime2.setText(TextUtils.isEmpty(disCharg_EndTime_Record2) ? "00:00" : disCharg_EndTime_Record2);
            String disCharg_EndTime_Record3 = bean.getDisCharg_EndTime_Record3();
            tv_discharge_endtime3.setText(TextUtils.isEmpty(disCharg_EndTime_Record3) ? "00:00" : disCharg_EndTime_Record3);

            //充电时的买电量
            String charg_BuyPower_Record1 = bean.getCharg_BuyPower_Record1();
            // An empty buy power stays empty; isChargeSetRight rejects it if the slot is visible.
            tv_charge_buy_power1.setText(TextUtils.isEmpty(charg_BuyPower_Record1) ? "" : charg_BuyPower_Record1);
            String charg_BuyPower_Record2 = bean.getCharg_BuyPower_Record2();
            tv_charge_buy_power2.setText(TextUtils.isEmpty(charg_BuyPower_Record2) ? "" : charg_BuyPower_Record2);
            String charg_BuyPower_Record3 = bean.getCharg_BuyPower_Record3();
            tv_charge_buy_power3.setText(TextUtils.isEmpty(charg_BuyPower_Record3) ? "" : charg_BuyPower_Record3);

            //充电工作日期
            String charg_WorkDay_Record1 = bean.getCharg_WorkDay_Record1();
            // Each record becomes a seven-entry list or null, and the field now points to a new
            // list, not one any earlier popup was created from. getWeekStr sorts it in place; an
            // empty label falls back to please_choose.
            chRec1List1 = getWorkingdayList(charg_WorkDay_Record1);
            String buy_power1_day_str = getWeekStr(chRec1List1);
            tv_charge_select_day1.setText(TextUtils.isEmpty(buy_power1_day_str) ? mContext.getString(R.string.local_please_choose) : buy_power1_day_str);
            String charg_WorkDay_Record2 = bean.getCharg_WorkDay_Record2();
            chRec1List2 = getWorkingdayList(charg_WorkDay_Record2);
            String buy_power2_day_str = getWeekStr(chRec1List2);
            tv_charge_select_day2.setText(TextUtils.isEmpty(buy_power2_day_str) ? mContext.getString(R.string.local_please_choose) : buy_power2_day_str);
            String charg_WorkDay_Record3 = bean.getCharg_WorkDay_Record3();
            chRec1List3 = getWorkingdayList(charg_WorkDay_Record3);
            String buy_power3_day_str = getWeekStr(chRec1List3);
            tv_charge_select_day3.setText(TextUtils.isEmpty(buy_power3_day_str) ? mContext.getString(R.string.local_please_choose) : buy_power3_day_str);
            //放电工作日期
            String disCharg_WorkDay_Record1 = bean.getDisCharg_WorkDay_Record1();
            dischRec1List1 = getWorkingdayList(disCharg_WorkDay_Record1);
            String sell_power1_day_str = getWeekStr(dischRec1List1);
            tv_discharge_select_day1.setText(TextUtils.isEmpty(sell_power1_day_str) ? mContext.getString(R.string.local_please_choose) : sell_power1_day_str);
            String disCharg_WorkDay_Record2 = bean.getDisCharg_WorkDay_Record2();
            dischRec1List2 = getWorkingdayList(disCharg_WorkDay_Record2);
            String sell_power2_day_str = getWeekStr(dischRec1List2);
            tv_discharge_select_day2.setText(TextUtils.isEmpty(sell_power2_day_str) ? mContext.getString(R.string.local_please_choose) : sell_power2_day_str);
            String disCharg_WorkDay_Record3 = bean.getDisCharg_WorkDay_Record3();
            dischRec1List3 = getWorkingdayList(disCharg_WorkDay_Record3);
            String sell_power3_day_str = getWeekStr(dischRec1List3);
            tv_discharge_select_day3.setText(TextUtils.isEmpty(sell_power3_day_str) ? mContext.getString(R.string.local_please_choose) : sell_power3_day_str);
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }


    /**
     * 获取用户模式
     *
     * @param userMode 0 2 3
     * @return
     */
    private String getUserModeContent(String userMode) {
        // Empty input returns "" and leaves modeCode unchanged.
        if (TextUtils.isEmpty(userMode)) {
            return "";
        }
        String tempMode = userMode;
        switch (tempMode) {
            // Device code to popup index: "0" gives "0", "2" gives "1", "3" gives "2". Example: a
            // device reporting "3" shows the third label and sets modeCode "2", which
            // commitSetParam sends back as "0003".
            case "0":
                modeCode = "0";
                return getResources().getStringArray(R.array.store_work_mode)[0];
            case "2":
                modeCode = "1";
                return getResources().getStringArray(R.array.store_work_mode)[1];
            case "3":
                modeCode = "2";
                return getResources().getStringArray(R.array.store_work_mode)[2];
            // Unknown codes show the first label but do not set modeCode. It keeps any earlier
            // value, or stays null on a first load, which commitSetParam then rejects.
            default:
                return getResources().getStringArray(R.array.store_work_mode)[0];
        }
    }

    /*
     *
     * 时间数据集合
     * @param value 日期字符串拼接
     */
    private List<WorkingDayBean> getWorkingdayList(String value) {
        // Returns null for empty input, "N/A" or any length other than seven, so every caller must
        // accept null.
        List<WorkingDayBean> workingDayBeanList = null;
        if (!TextUtils.isEmpty(value) && !value.equals("N/A")) {
            if (value.length() == 7) {
                // Reverses the record, then moves the last character of the reversed string to the
                // front. Trace: "abcdefg" reversed is "gfedcba", then "a" + "gfedcb" gives
                // "agfedcb". So dayNum 0 takes the first device character, and dayNum 1 to 6 take
                // the seventh back to the second. Example: "1000001" becomes "1100000", Sunday and
                // Monday. getWeekVlaue undoes this order.
                String newValue = new StringBuffer(value).reverse().toString();
                newValue = newValue.substring(6) + newValue.substring(0, 6);
                workingDayBeanList = new ArrayList<>();
                WorkingDayBean workingDayBean = null;
                for (int i = 0, length = newValue.length(); i < length; i++) {
                    workingDayBean = new WorkingDayBean();
                    workingDayBean.setDayNum(i);
                    try {
                        // Both branches read a single character. A non-digit is stored as 0
                        // instead of failing the whole record.
                        if ((i + 1) == length) {
                            workingDayBean.setSelect(Integer.valueOf(newValue.substring(i)));
                        } else {
                            workingDayBean.setSelect(Integer.valueOf(newValue.substring(i, i + 1)));
                        }
                    } catch (Exception e) {
                        workingDayBean.setSelect(0);
                    }
                    workingDayBeanList.add(workingDayBean);
                }
            }
        }
        return workingDayBeanList;
    }

    /**
     * Null lists and lists not exactly seven long give "", which callers show as please_choose.
     * Collections.sort reorders the caller's own list in place, using WorkingDayBean's ordering.
     */
    private String getWeekStr(List<WorkingDayBean> workingDayBeanList) {
        String weekStr = "";
        if (workingDayBeanList != null && workingDayBeanList.size() == 7) {
            Collections.sort(workingDayBeanList);
            for (WorkingDayBean workingDayBean : workingDayBeanList) {
                switch (workingDayBean.getDayNum()) {
                    case 0:
                        // Only select == 1 adds a day; any other value counts as not selected.
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_sunday) + ",";
                        }
                        break;
                    case 1:
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_monday) + ",";
                        }
                        break;
                    case 2:
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_tuesday) + ",";
                        }
                        break;
                    case 3:
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_wednesday) + ",";
                        }
                        break;
                    case 4:
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_thursday) + ",";
                        }
                        break;
                    case 5:
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_friday) + ",";
                        }
                        break;
                    case 6:
                        if (workingDayBean.getSelect() == 1) {
                            weekStr += mContext.getString(R.string.local_saturday) + ",";
                        }
                        break;
                }
            }
            // Drops the trailing comma, so "Sunday,Monday," becomes "Sunday,Monday".
            if (!TextUtils.isEmpty(weekStr)) {
                if (weekStr.substring(weekStr.length() - 1).equals(",")) {
                    weekStr = weekStr.substring(0, weekStr.length() - 1);
                }
            }
        }
        return weekStr;
    }


    /**
     * 检查提交的内容
     */
    private void commitSetParam() {
        // Any runtime failure in parsing or conversion ends in the catch below with an error
        // toast, and nothing is sent. Examples are a non-numeric meter address or a time without
        // ':'.
        try {
            // modeCode is checked first, so the switch below never receives null or "N/A".
            if (isIllegalParam(modeCode, mContext.getString(R.string.local_expert_user_mode))) {
                return;
            }
            //用户模式
            String user_Mode = null;
            String tempModeCode = modeCode;
            // Form index to device code: "1" gives "0002", "2" gives "0003", and "0" or anything
            // else gives "0000". user_Mode is not part of param; showAskDialog sends it in a
            // separate instruction.
            switch (tempModeCode) {
                case "0":
                    user_Mode = "0000";
                    break;
                case "1":
                    user_Mode = "0002";
                    break;
                case "2":
                    user_Mode = "0003";
                    break;
                default:
                    user_Mode = "0000";
                    break;
            }
            //负荷参数
            if (isIllegalParam(Loader, mContext.getString(R.string.local_drop_cut))) {
                return;
            }
            //是否允许上网
            String allow_sell_power = tbAllowSellPower.isChecked() ? ("0001") : ("0000");
            //是否允许逆流
            String prevent_reverse_flow = tbExpertAntiReflux.isChecked() ? ("0001") : ("0000");
            //电表地址
            String set_counter_current_meter_address = "0000";
            // The two toggles above become four-character flags: "0001" when checked, "0000" when
            // not.
            String set_meter_address = etSelectSetCounterCurrentMeterAddress.getText().toString().trim();
            // An empty address stops the save, and a value outside 1 to 255 stops it with a range
            // tip. Non-digits throw into the outer catch. Only an accepted value goes through
            // BleUtils.tenTo16.
            if (TextUtils.isEmpty(set_meter_address)) {
                ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips) + mContext.getString(R.string.local_anti_reflux_address));
                return;
            } else {
                if (Integer.parseInt(set_meter_address) < 1 || Integer.parseInt(set_meter_address) > 255) {
                    ToastUtils.showShort(mContext.getString(R.string.local_anti_reflux_address) + mContext.getString(R.string.local_out_of_range));
                    return;
                }
                set_counter_current_meter_address = BleUtils.tenTo16(set_meter_address);
            }

            //充电放电时间
            String charg_Setting_Num = "000" + getNum(view_charge1, view_charge2, view_charge3);
            // Counts come from slot visibility, not from the loaded numbers, padded with "000".
            // Example: two visible charge slots give "0002".
            String dischArg_Setting_Num = "000" + getNum(view_discharge1, view_discharge2, view_discharge3);

            String charg_starttime1 = tv_charge_starttime1.getText().toString();
            String charg_starttime2 = tv_charge_starttime2.getText().toString();
            String charg_starttime3 = tv_charge_starttime3.getText().toString();
            String charg_endtime1 = tv_charge_endtime1.getText().toString();
            String charg_endtime2 = tv_charge_endtime2.getText().toString();
            String charg_endtime3 = tv_charge_endtime3.getText().toString();

            String discharg_starttime1 = tv_discharge_starttime1.getText().toString();
            String discharg_starttime2 = tv_discharge_starttime2.getText().toString();
            String discharg_starttime3 = tv_discharge_starttime3.getText().toString();

            String discharg_endtime1 = tv_discharge_endtime1.getText().toString();
            String discharg_endtime2 = tv_discharge_endtime2.getText().toString();
            String discharg_endtime3 = tv_discharge_endtime3.getText().toString();

            String charg_buy_power1 = tv_charge_buy_power1.getText().toString();
            String charg_buy_power2 = tv_charge_buy_power2.getText().toString();
            String charg_buy_power3 = tv_charge_buy_power3.getText().toString();

            // getWeekVlaue sorts each list and returns "" for null or any size other than seven.
            // The validators below treat "" as no workday.
            String charg_buy_power1_workingday = getWeekVlaue(chRec1List1);
            String charg_buy_power2_workingday = getWeekVlaue(chRec1List2);
            String charg_buy_power3_workingday = getWeekVlaue(chRec1List3);

            String discharg_buy_power1_workingday = getWeekVlaue(dischRec1List1);
            String discharg_buy_power2_workingday = getWeekVlaue(dischRec1List2);
            String discharg_buy_power3_workingday = getWeekVlaue(dischRec1List3);

            //充电setting开关
            if (!isChargeSetRight(view_charge1, charg_starttime1, charg_endtime1, charg_buy_power1, mContext.getString(R.string.local_sort_first) , charg_buy_power1_workingday)) {
                return;
            }
            //充电setting开关
            if (!isChargeSetRight(view_charge2, charg_starttime2, charg_endtime2, charg_buy_power2, mContext.getString(R.string.local_sort_second), charg_buy_power2_workingday)) {
                return;
            }
            //充电setting开关
            if (!isChargeSetRight(view_charge3, charg_starttime3, charg_endtime3, charg_buy_power3, mContext.getString(R.string.local_sort_third), charg_buy_power3_workingday)) {
                return;
            }
            //放电setting开关
            if (!isDisChargeSetRight(view_discharge1, discharg_starttime1, discharg_endtime1, mContext.getString(R.string.local_sort_first), discharg_buy_power1_workingday)) {
                return;
            }
            //放电setting开关
            if (!isDisChargeSetRight(view_discharge2, discharg_starttime2, discharg_endtime2, mContext.getString(R.string.local_sort_second), discharg_buy_power2_workingday)) {
                return;
            }
            //放电setting开关
            if (!isDisChargeSetRight(view_discharge3, discharg_starttime3, discharg_endtime3, mContext.getString(R.string.local_sort_third), discharg_buy_power3_workingday)) {
                return;
            }

            //充电起始时间
            String chart_start_time1 = setDefaultValue(view_charge1, charg_starttime1, "00:00");
            chart_start_time1 = BleUtils.tenTo16Two(chart_start_time1.split(":")[0]) + BleUtils.tenTo16Two(chart_start_time1.split(":")[1]);
            String chart_end_time1 = setDefaultValue(view_charge1, charg_endtime1, "00:00");
            chart_end_time1 = BleUtils.tenTo16Two(chart_end_time1.split(":")[0]) + BleUtils.tenTo16Two(chart_end_time1.split(":")[1]);
            // Buy power defaults to "100" for a hidden slot. Workdays go from the seven-digit
            // string through twoToTen and then tenTo16, with "0" for hidden slots.
            String charge_buy_power1 = BleUtils.tenTo16Add0AddRatio(setDefaultValue(view_charge1, charg_buy_power1, "100"), 0);
            String charge_buy_power1_workingday = BleUtils.tenTo16(BleUtils.twoToTen(setDefaultValue(view_charge1, charg_buy_power1_workingday, "0")));
            String chart_start_time2 = setDefaultValue(view_charge2, charg_starttime2, "00:00");
            chart_start_time2 = BleUtils.tenTo16Two(chart_start_time2.split(":")[0]) + BleUtils.tenTo16Two(chart_start_time2.split(":")[1]);
            String chart_end_time2 = setDefaultValue(view_charge2, charg_endtime2, "00:00");
            chart_end_time2 = BleUtils.tenTo16Two(chart_end_time2.split(":")[0]) + BleUtils.tenTo16Two(chart_end_time2.split(":")[1]);
            String charge_buy_power2 = BleUtils.tenTo16Add0AddRatio(setDefaultValue(view_charge2, charg_buy_power2, "100"), 0);
            String charge_buy_power2_workingday = BleUtils.tenTo16(BleUtils.twoToTen(setDefaultValue(view_charge2, charg_buy_power2_workingday, "0")));
            String chart_start_time3 = setDefaultValue(view_charge3, charg_starttime3, "00:00");
            chart_start_time3 = BleUtils.tenTo16Two(chart_start_time3.split(":")[0]) + BleUtils.tenTo16Two(chart_start_time3.split(":")[1]);
            String chart_end_time3 = setDefaultValue(view_charge3, charg_endtime3, "00:00");
            chart_end_time3 = BleUtils.tenTo16Two(chart_end_time3.split(":")[0]) + BleUtils.tenTo16Two(chart_end_time3.split(":")[1]);
            String charge_buy_power3 = BleUtils.tenTo16Add0AddRatio(setDefaultValue(view_charge3, charg_buy_power3, "100"), 0);
            String charge_buy_power3_workingday = BleUtils.tenTo16(BleUtils.twoToTen(setDefaultValue(view_charge3, charg_buy_power3_workingday, "0")));
            //放电起始时间
            String discharg_start_time1 = setDefaultValue(view_discharge1, discharg_starttime1, "00:00");
            // Discharge slots encode start, end and workdays only; they have no power field.
            discharg_start_time1 = BleUtils.tenTo16Two(discharg_start_time1.split(":")[0]) + BleUtils.tenTo16Two(discharg_start_time1.split(":")[1]);
            String discharg_end_time1 = setDefaultValue(view_discharge1, discharg_endtime1, "00:00");
            discharg_end_time1 = BleUtils.tenTo16Two(discharg_end_time1.split(":")[0]) + BleUtils.tenTo16Two(discharg_end_time1.split(":")[1]);
            String discharg_buy_power1_workingday_hex = BleUtils.tenTo16(BleUtils.twoToTen(setDefaultValue(view_discharge1, discharg_buy_power1_workingday, "0")));
            String discharg_start_time2 = setDefaultValue(view_discharge2, discharg_starttime2, "00:00");
            discharg_start_time2 = BleUtils.tenTo16Two(discharg_start_time2.split(":")[0]) + BleUtils.tenTo16Two(discharg_start_time2.split(":")[1]);
            String discharg_end_time2 = setDefaultValue(view_discharge2, discharg_endtime2, "00:00");
            discharg_end_time2 = BleUtils.tenTo16Two(discharg_end_time2.split(":")[0]) + BleUtils.tenTo16Two(discharg_end_time2.split(":")[1]);
            String discharg_buy_power2_workingday_hex = BleUtils.tenTo16(BleUtils.twoToTen(setDefaultValue(view_discharge2, discharg_buy_power2_workingday, "0")));
            String discharg_start_time3 = setDefaultValue(view_discharge3, discharg_starttime3, "00:00");
            discharg_start_time3 = BleUtils.tenTo16Two(discharg_start_time3.split(":")[0]) + BleUtils.tenTo16Two(discharg_start_time3.split(":")[1]);
            String discharg_end_time3 = setDefaultValue(view_discharge3, discharg_endtime3, "00:00");
            discharg_end_time3 = BleUtils.tenTo16Two(discharg_end_time3.split(":")[0]) + BleUtils.tenTo16Two(discharg_end_time3.split(":")[1]);
            String discharg_buy_power3_workingday_hex = BleUtils.tenTo16(BleUtils.twoToTen(setDefaultValue(view_discharge3, discharg_buy_power3_workingday, "0")));
            // Order of fields in param: Loader, sell-power flag, charge and discharge counts,
            // three charge slots (start, end, buy power, workdays), three discharge slots (start,
            // end, workdays), anti-reflux flag and meter address. The value is stored now and sent
            // only after the user mode write has been answered.
            param = Loader + allow_sell_power + charg_Setting_Num + dischArg_Setting_Num
                    + chart_start_time1 + chart_end_time1 + charge_buy_power1 + charge_buy_power1_workingday
                    + chart_start_time2 + chart_end_time2 + charge_buy_power2 + charge_buy_power2_workingday
                    + chart_start_time3 + chart_end_time3 + charge_buy_power3 + charge_buy_power3_workingday
                    + discharg_start_time1 + discharg_end_time1 + discharg_buy_power1_workingday_hex
                    + discharg_start_time2 + discharg_end_time2 + discharg_buy_power2_workingday_hex
                    + discharg_start_time3 + discharg_end_time3 + discharg_buy_power3_workingday_hex
                    + prevent_reverse_flow + set_counter_current_meter_address;
            // Nothing is sent until the user confirms the dialog.
            showAskDialog(user_Mode);
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
    }

    /**
     * Counts visible views among the first three arguments. Both callers pass exactly three slot
     * containers; fewer arguments would throw.
     */
    private int getNum(View... views) {
        int num = 0;
        if (views[0].getVisibility() == View.VISIBLE) {
            num++;
        }
        if (views[1].getVisibility() == View.VISIBLE) {
            num++;
        }
        if (views[2].getVisibility() == View.VISIBLE) {
            num++;
        }
        return num;
    }

    /**
     * 显示提示对话框
     *
     * @param user_Mode
     */
    private void showAskDialog(String user_Mode) {
        // Confirm shows progress and writes the user mode; cancel does nothing, so param is never
        // sent. The second write, of param, starts from onWifiNotifyDataEvent once this
        // instruction is answered. Tapping outside does not close the dialog.
        new GoodAlertDialog(mContext).
                builder().
                setTitle(R.string.local_warm_prompt).
                setMsg(R.string.local_commit_sure).
                setCanceledOnTouchOutside(false).
                setNegativeButton(R.string.local_cancel, v -> {

                }).
                setPositiveButton(R.string.local_confirm, v -> {
                    showProgress();
                    WifiDataController.getInstance().
                            sendWifiInstructions("UDP_STORE_SEND_SET_USER_MODE",
                                    "01103247000102" + user_Mode);
                }).show();
    }


    /**
     * 获取工作日期集合
     *
     * @return
     */
    private String getWeekVlaue(List<WorkingDayBean> workDaylistDate) {
        // Turns a workday list back into the device's seven-character order, undoing
        // getWorkingdayList. Null gives "" without sorting; other sizes are sorted but still give
        // "".
        String vlaue = "";
        if (workDaylistDate == null) {
            return vlaue;
        }
        Collections.sort(workDaylistDate);
        if (workDaylistDate.size() == 7) {
            vlaue += workDaylistDate.get(0).getSelect();
            vlaue += workDaylistDate.get(1).getSelect();
            vlaue += workDaylistDate.get(2).getSelect();
            vlaue += workDaylistDate.get(3).getSelect();
            vlaue += workDaylistDate.get(4).getSelect();
            vlaue += workDaylistDate.get(5).getSelect();
            vlaue += workDaylistDate.get(6).getSelect();
            // Let s0..s6 be the selects in sorted order. Appending s0, dropping the first
            // character and reversing gives s0 s6 s5 s4 s3 s2 s1. Example: Sunday and Monday
            // selected, "1100000" becomes "11000001", then "1000001", and reversed "1000001", the
            // same record getWorkingdayList read.
            vlaue += vlaue.substring(0, 1);
            vlaue = vlaue.substring(1);
            vlaue = new StringBuilder(vlaue).reverse().toString();
        }
        return vlaue;
    }


    /**
     * Last result of isIllegalParam; every call overwrites it.
     */
    private boolean isIllegalParam;

    /**
     * Returns true, after a tip naming key, when param is empty or the "N/A" placeholder that
     * getWorkingdayList also skips.
     */
    public boolean isIllegalParam(String param, String key) {
        if (TextUtils.isEmpty(param) || param.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips) + key);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }

        return isIllegalParam;
    }

    /**
     * 校验放电设置
     *
     * @param view
     * @param start
     * @param end
     * @param workdays
     * @return
     */
    private boolean isDisChargeSetRight(View view, String start, String end, String msg, String workdays) {
        // Hidden slots are not checked, because commitSetParam encodes defaults for them.
        if ((view.getVisibility() == View.GONE) || (view.getVisibility() == View.INVISIBLE)) {
            return true;
        }
        AppLog.d("start2=" + start + ",end2=" + end + ",workday2=" + workdays);
        // Start must differ from end and be earlier on the same day. Example: 22:00 to 06:00 fails
        // compareTime and shows the time error prefixed with the slot's ordinal. A valid window
        // still needs at least one workday; "" or "0000000" fails.
        if (!start.equals(end) && compareTime(start, end)) {
            if ((TextUtils.isEmpty(workdays)) || ("0000000".equals(workdays))) {
                ToastUtils.showShort(R.string.local_expert_mode_work_day);
                return false;
            }
        } else {
            ToastUtils.showShort(msg + getString(R.string.local_register_pricetime_error));
            return false;
        }
        return true;
    }

    /**
     * Same time and workday rules as isDisChargeSetRight, plus a buy power that parses as an
     * integer from 100 to 5000. Checks run in this order: time window, empty power, range,
     * workdays. Example: "50" fails as too small, "6000" as too large, and "12a" fails the parse.
     */
    private boolean isChargeSetRight(View view, String start, String end, String buypower, String msg, String workdays) {
        if ((view.getVisibility() == View.GONE) || (view.getVisibility() == View.INVISIBLE)) {
            return true;
        }
        AppLog.d("start=" + start + ",end=" + end + ",workday=" + workdays);
        if (!start.equals(end) && compareTime(start, end)) {
            if (TextUtils.isEmpty(buypower)) {
                ToastUtils.showShort(R.string.local_expert_mode_charge_power);
                return false;
            }
            if (!TextUtils.isEmpty(buypower)) {
                try {
                    int buy = Integer.valueOf(buypower);
                    if (buy < 100) {
                        ToastUtils.showShort(msg + mContext.getString(R.string.local_energy_charge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_charge_small));
                        return false;
                    } else if (buy > 5000) {
                        // The message resource is shown with "2500" replaced by "5000", matching
                        // the upper bound checked here.
                        ToastUtils.showShort(msg + mContext.getString(R.string.local_energy_charge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_charge_large).replace("2500", "5000"));
                        return false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(msg + mContext.getString(R.string.local_energy_charge_setting) + ":" + mContext.getString(R.string.local_expert_mode_error_charge_power));
                    return false;
                }
            }

            if ((TextUtils.isEmpty(workdays)) || ("0000000").equals(workdays)) {
                ToastUtils.showShort(R.string.local_expert_mode_work_day);
                return false;
            }

        } else {
            ToastUtils.showShort(msg + getString(R.string.local_register_pricetime_error));

            return false;
        }
        return true;
    }


    /**
     * 比较时间
     *
     * @return
     */
    private boolean compareTime(String start, String end) {
        // Pads hour and minute to two digits and joins them into an HHmm integer. "9:5" becomes
        // 905 and "10:30" becomes 1030, so integer order equals time order within one day. Text
        // without ':' throws ArrayIndexOutOfBoundsException.
        String[] start_time = start.split(":");
        if (start_time[0].length() < 2) {
            start_time[0] = "0" + start_time[0];
        }
        if (start_time[1].length() < 2) {
            start_time[1] = "0" + start_time[1];
        }

        String[] end_time = end.split(":");
        if (end_time[0].length() < 2) {
            end_time[0] = "0" + end_time[0];
        }
        if (end_time[1].length() < 2) {
            end_time[1] = "0" + end_time[1];
        }

        int start_flag = Integer.parseInt(start_time[0] + start_time[1]);
        int end_flag = Integer.parseInt(end_time[0] + end_time[1]);

        AppLog.d("start=" + start_flag + ",end=" + end_flag);
        // Only a strictly later end returns true; equal times give false.
        if (end_flag > start_flag) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Hidden slots always get the default, so stale text in a deleted slot never reaches param.
     * Visible slots fall back to the default only when their value is empty.
     */
    private String setDefaultValue(View view, String value, String defaultValue) {
        if ((view.getVisibility() == View.GONE) || (view.getVisibility() == View.INVISIBLE)) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * 显示选择日期的弹框
     *
     * @param selectDayPopupWindow
     */

    private void showSelectWorkingday(PoupExpertWorkDaySelect selectDayPopupWindow, int i, TextView tv_workDay) {

        // The callback is set again on every tap, capturing this slot's index and label view. A
        // null popup is skipped entirely.
        if (selectDayPopupWindow != null) {
            selectDayPopupWindow.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingDayBean> dayList) {
                    String days = getWeekStr(dayList);
                    AppLog.d("days=" + days);
                    // With no day selected, the label resets, but the stored list and the open
                    // popup stay as they were.
                    if (TextUtils.isEmpty(days)) {
                        tv_workDay.setText(R.string.local_please_choose);
                    } else {
                        //保存实际的工作日
                        switch (i) {
                            // Index to field: 0 to 2 are charge slots 1 to 3, and 3 to 5 are
                            // discharge slots 1 to 3. A null field gets a new list; otherwise its
                            // contents are replaced in place.
                            case 0:
                                if (chRec1List1 == null) {
                                    chRec1List1 = new ArrayList<>();
                                    chRec1List1.addAll(dayList);
                                } else {
                                    chRec1List1.clear();
                                    chRec1List1.addAll(dayList);
                                }
                                break;
                            case 1:
                                if (chRec1List2 == null) {
                                    chRec1List2 = new ArrayList<>();
                                    chRec1List2.addAll(dayList);
                                } else {
                                    chRec1List2.clear();
                                    chRec1List2.addAll(dayList);
                                }
                                break;
                            case 2:
                                if (chRec1List3 == null) {
                                    chRec1List3 = new ArrayList<>();
                                    chRec1List3.addAll(dayList);

                                } else {
                                    chRec1List3.clear();
                                    chRec1List3.addAll(dayList);
                                }
                                break;
                            case 3:
                                if (dischRec1List1 == null) {
                                    dischRec1List1 = new ArrayList<>();
                                    dischRec1List1.addAll(dayList);
                                } else {
                                    dischRec1List1.clear();
                                    dischRec1List1.addAll(dayList);
                                }
                                break;
                            case 4:
                                if (dischRec1List2 == null) {
                                    dischRec1List2 = new ArrayList<>();
                                    dischRec1List2.addAll(dayList);
                                } else {
                                    dischRec1List2.clear();
                                    dischRec1List2.addAll(dayList);
                                }
                                break;
                            case 5:
                                if (dischRec1List3 == null) {
                                    dischRec1List3 = new ArrayList<>();
                                    dischRec1List3.addAll(dayList);
                                } else {
                                    dischRec1List3.clear();
                                    dischRec1List3.addAll(dayList);
                                }
                                break;
                        }
                        //控件显示数据
                        tv_workDay.setText(days);
                        // The popup closes only after a non-empty choice has been stored.
                        selectDayPopupWindow.dismiss();
                    }
                }
            });
        }
        if (selectDayPopupWindow != null) {
            // Shown over layout_parent in this fragment's root view, at the origin with no
            // gravity.
            selectDayPopupWindow.showAtLocation((View) mRootView.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * 选择起始时间的对话框
     *
     * @param pvTime
     * @param endTime
     */
    private void setStartTime(TimePickerView pvTime, String endTime, TextView startView) {
        // endTime is the end text read when the field was tapped. The picked value goes to
        // compareSetTime as the start, and only startView is updated. Empty picks are ignored.
        com.pelvenix.operation.utils.ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new com.pelvenix.operation.utils.ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String timeStr) {
                AppLog.d("onTimeSelect=" + timeStr);
                if (timeStr != null && timeStr.length() >= 1) {
                    compareSetTime(timeStr, endTime, startView, null);
                }
            }
        });
    }

    /**
     * 选择结束时间的对话框
     *
     * @param pvTime
     * @param startTime
     */
    private void setendTime(TimePickerView pvTime, String startTime, TextView endView) {
        // Mirror of setStartTime: startTime was read at tap time, and only endView receives the
        // picked value.
        com.pelvenix.operation.utils.ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new com.pelvenix.operation.utils.ViewUtils.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String timeStr) {
                if (timeStr != null && timeStr.length() >= 1) {
                    compareSetTime(startTime, timeStr, null, endView);
                }
            }
        });
    }


    /**
     * 时间设置比较
     *
     * @param start_time
     * @param end_time
     */
    private void compareSetTime(String start_time, String end_time, TextView startView, TextView endView) {
        // Normalises both times to two-digit HH:mm and writes back only the non-null view. Start
        // and end are not ordered here; compareTime checks order on save. Empty values leave the
        // views unchanged. Example: a pick of "7:5" is written as "07:05".
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            String[] array_start = start_time.split(":");
            if (array_start[0].length() < 2) {
                array_start[0] = "0" + array_start[0];
            }
            if (array_start[1].length() < 2) {
                array_start[1] = "0" + array_start[1];
            }
            String[] array_end = end_time.split(":");
            if (array_end[0].length() < 2) {
                array_end[0] = "0" + array_end[0];
            }
            if (array_end[1].length() < 2) {
                array_end[1] = "0" + array_end[1];
            }
            // These parses throw NumberFormatException on non-digit parts before any text is set.
            Integer.parseInt(array_start[0] + array_start[1]);
            Integer.parseInt(array_end[0] + array_end[1]);
            if (startView != null) {
                startView.setText(String.format("%s:%s", array_start[0], array_start[1]));
            }
            if (endView != null) {
                endView.setText(String.format("%s:%s", array_end[0], array_end[1]));
            }
        }
    }


    /**
     * 删除项
     *
     * @param v
     * @param view_item
     * @param poupExpertWorkDaySelect
     * @param start
     * @param end
     * @param selectday
     */
    private void showDeleteDialog(View v, View view_item, PoupExpertWorkDaySelect poupExpertWorkDaySelect, TextView start, TextView
            end, TextView buy, TextView selectday, List<WorkingDayBean> recList) {

        // On confirm, the slot is hidden and reset: times to "00:00", the buy power cleared when
        // given, and the label to please_choose. The list passed in is emptied in place, so the
        // field pointing at it becomes empty. A popup, if one was built, is reset with
        // iniWorkDayList. A null list or popup is skipped.
        String item_content = mContext.getResources().getString(R.string.local_delete_item_confirm);
        String sure = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, item_content, sure, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                view_item.setVisibility(View.GONE);
                start.setText("00:00");
                end.setText("00:00");
                if (buy != null) {
                    buy.setText("");
                }
                selectday.setText(R.string.local_please_choose);
                if (recList != null) {
                    recList.clear();
                }
                if (poupExpertWorkDaySelect != null) {
                    poupExpertWorkDaySelect.iniWorkDayList();
                }
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Runs on the main thread. The mode reply stores the mode in StoreModeBean and shows sections
     * using the counts held so far (0 before any parameter reply), then requests the parameters.
     * The parameter reply hides progress and fills the form. On save, the user mode reply sends a
     * fixed prefix plus param, and that reply's first four characters decide the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_READ_USER_MODE")) {
                StoreModeBean.getInstance().setUserMode(event.getData());
                setUserMode(StoreModeBean.getInstance().getAppMode());
                WifiDataController.getInstance().
                        sendWifiInstructions("UDP_STORE_MODE_PARAM",
                                "01033600001D");
            } else if (event.getDataType().equals("UDP_STORE_MODE_PARAM")) {
                hideProgress();
                StoreModeBean.getInstance().setModeParam(event.getData());
                refreshData(StoreModeBean.getInstance());
            } else if (event.getDataType().equals("UDP_STORE_SEND_SET_USER_MODE")) {
                WifiDataController.getInstance().
                        sendWifiInstructions("UDP_STORE_SEND_SET_MODE_SET",
                                "01103602001B36" + param);
            } else if (event.getDataType().equals("UDP_STORE_SEND_SET_MODE_SET")) {
                hideProgress();
                // Success only when the reply starts with "0110", the same four characters that
                // open both outgoing write instructions. A reply shorter than four characters
                // throws and lands in the catch.
                if ("0110".equals(event.getData().substring(0, 4))) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
            // Kept outside the chain above, so a timeout of any request hides the progress.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Failures such as a null data type or a short reply are logged and hide progress,
            // with no toast.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Ends the subscription made in initView. Without it, EventBus would keep delivering replies
     * to this fragment after its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
