/*
 * Lets the user view and edit an AC unit's energy mode over Wi-Fi: the user mode, the
 * emergency-supply and beeper switches, and up to three charge and three discharge time slots,
 * each with a start and end time, a power value and weekdays. On creation it sends a read request,
 * and onWifiNotifyDataEvent chains a second read, stores both replies in the WifiACModeBean
 * singleton and calls refreshData to fill the rows. Editing goes through one click handler keyed
 * by view id and then by tag, plus popups for weekdays and mode and a shared time picker. The
 * per-row 0/1 counters and the weekday lists are state shared by these steps. Save runs
 * commitSetParam, which validates visible rows, substitutes defaults for hidden ones, encodes
 * everything into two strings and, after a confirm dialog, hands them to WifiDataController; the
 * device's reply comes back as another event.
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
import com.norverio.localconnection.api.response.AlarmDescriptionResponse;
import com.norverio.localconnection.api.response.ExpertModeParamResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.WorkingdayBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiACModeBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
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

public class WifiAcModeSetFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Emergency-supply flag as "1" or "0". It stays null until the switch is clicked or
     * refreshData runs; while it is null, commitSetParam uses the switch's checked state instead.
     */
    String ACC_EPSEn;
    /**
     * Selected user mode as "1", "2" or "3". getUserModeContent sets it on read and the mode popup
     * sets it on selection; an empty or "N/A" value blocks saving in commitSetParam.
     */
    String modeCode;

    /**
     * One picker is shared by every start and end time field; the callback passed on each opening
     * decides which field receives the chosen value.
     */
    private TimePickerView pvTime;
    private View powerSetView;
    /**
     * Each counter is 1 while its charge row is shown and 0 while it is hidden. commitSetParam
     * sums the three into the charge period count, so any code that shows, deletes or hides a row
     * must update the matching counter too.
     */
    private int ChargSettingNum1, ChargSettingNum2, ChargSettingNum3;
    /**
     * Discharge counterparts of the charge counters: 1 while the row is shown, 0 while hidden,
     * summed into the discharge period count at save time.
     */
    private int DisChargSettingNum1, DisChargSettingNum2, DisChargSettingNum3;
    /**
     * Weekday selection per charge row. It is null when no valid value was read; otherwise it
     * holds the beans built by getWorkingdayList or copied from the popup, normally seven entries
     * with day numbers 0 to 6 and a 0/1 select flag.
     */
    private List<WorkingdayBean> chRec1List1, chRec1List2, chRec1List3;
    /**
     * Weekday selection per discharge row, with the same null and seven-entry rules as the charge
     * lists.
     */
    private List<WorkingdayBean> dischRec1List1, dischRec1List2, dischRec1List3;
    /**
     * Weekday popups are created on the first tap of each row's day field and reused afterwards;
     * showDeleteDialog resets the one it is given, if it exists.
     */
    private PoupExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3;
    private PoupExpertWorkDaySelect workday_discharge1, workday_discharge2, workday_discharge3;
    /**
     * Mode popup, created on the first call to selectUserMode and reused afterwards.
     */
    private PoupAlarmTakeSelect poupUserMode;
    /**
     * Filled in initView with the strings "100" to "2500" in steps of 100, 25 entries.
     */
    private ArrayList<String> powerBeanList  = new ArrayList<>();
    /**
     * Filled in initView with the strings "100" to "3000" in steps of 100, 30 entries.
     */
    private ArrayList<String> sellPowerBeanList  = new ArrayList<>();
    /**
     * Mode labels in popup order. Index 0, 1 and 2 become mode codes "1", "2" and "3" in
     * selectUserMode, so the order must match the codes handled by getUserModeContent.
     */
    List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();

    /**
     * Pattern handed to the time picker; compareTime and compareSetTime split the chosen value on
     * ":" and expect hour and minute parts.
     */
    private String format = "HH:mm";
    /**
     * Result of the most recent isIllegalParam call.
     */
    private boolean isIllegalParam;

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sw_beeper_set)
    ToggleButton sw_beeper_set;
    @BindView(R.id.sw_emergency_supply)
    ToggleButton sw_emergency_supply;
    @BindView(R.id.tv_select_user_mode)
    TextView tv_select_user_mode;
    @BindView(R.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;
    @BindView(R.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;
    @BindView(R.id.tv_user_mode)
    TextView tv_user_mode;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Anchor view for the mode popup in selectUserMode.
     */
    @BindView(R.id.ll_container_ac_modeset)
    View ll_container_ac_modeset;
    @BindView(R.id.user_mode)
    LinearLayout user_mode;


    /**
     * Children of the included rows are looked up per row in initView instead of bound, because
     * every row reuses the same inner ids.
     */
    MyLimitEditText tv_charge_buy_power1,tv_charge_buy_power2,tv_charge_buy_power3;
    MyLimitEditText tv_discharge_sell_power1,tv_discharge_sell_power2,tv_discharge_sell_power3;
    TableRow row_charge_work_day1,row_charge_work_day2,row_charge_work_day3;
    TableRow row_discharge_workday1,row_discharge_workday2,row_discharge_workday3;
    LinearLayout ll_charge_workday_field1,ll_charge_workday_field2,ll_charge_workday_field3;
    LinearLayout ll_discharge_workday_field1,ll_discharge_workday_field2,ll_discharge_workday_field3;
    LinearLayout ll_charge_time1,ll_charge_time2,ll_charge_time3;
    LinearLayout ll_charge_buy_power1,ll_charge_buy_power2,ll_charge_buy_power3;
    LinearLayout ll_discharge_time1,ll_discharge_time2,ll_discharge_time3;
    View ll_charge_delete1,ll_charge_delete2,ll_charge_delete3;
    View ll_discharge_delete1,ll_discharge_delete2,ll_discharge_delete3;
    TextView tv_charge_item1,tv_charge_item2,tv_charge_item3;
    TextView tv_charge_starttime1,tv_charge_starttime2,tv_charge_starttime3;
    TextView tv_charge_endtime1,tv_charge_endtime2,tv_charge_endtime3;
    TextView tv_charge_select_day1,tv_charge_select_day2,tv_charge_select_day3;

    TextView tv_discharge_item1,tv_discharge_item2,tv_discharge_item3;
    TextView tv_discharge_starttime1,tv_discharge_starttime2,tv_discharge_starttime3;
    TextView tv_discharge_endtime1,tv_discharge_endtime2,tv_discharge_endtime3;
    TextView tv_discharge_select_day1,tv_discharge_select_day2,tv_discharge_select_day3;

    /**
     * Three included charge rows and three discharge rows. Each include carries the same inner
     * ids, so initView searches inside each row and sets tags so that onClick can tell the rows
     * apart.
     */
    @BindView(R.id.view_charge1)
    View view_charge1;
    @BindView(R.id.view_charge2)
    View view_charge2;
    @BindView(R.id.view_charge3)
    View view_charge3;
    @BindView(R.id.view_discharge1)
    View view_discharge1;
    @BindView(R.id.view_discharge2)
    View view_discharge2;
    @BindView(R.id.view_discharge3)
    View view_discharge3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_mode_set_lib;
    }

    /**
     * Runs the one-time setup in order: header texts, event subscription, per-row child lookups,
     * picker and option lists, mode labels, listeners and tags, then the first device read through
     * initData. The lookups must come before the listener setup, and the subscription before the
     * read so that its replies are delivered.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.energy_mode_set);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);

        // Paired with the unregister call in onDestroy; replies from WifiDataController reach this
        // screen only through onWifiNotifyDataEvent.
        EventBus.getDefault().register(this);

        // The same ids are resolved inside each included row, giving each of the three rows per
        // direction its own set of fields.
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

        // Time, power and work-day containers of each row, resolved the same way as the fields
        // above.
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

        // Hours-and-minutes picker reused by setStartTime and setendTime for all twelve time
        // fields.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);

        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        //充电功率列表
        for (int i = 1; i <= 25; i++) {
            // i*100 gives "100" for i = 1 up to "2500" for i = 25.
            String info = i*100 + "";

            powerBeanList.add(info);
        }

        //放电功率列表
        for (int i = 1; i <= 30; i++) {
            // i*100 gives "100" for i = 1 up to "3000" for i = 30.
            String info = i*100 + "";

            sellPowerBeanList.add(info);
        }

        /**
         * 用户模式
         * 1.AUTOMATIC_DISPATCHING_MODE:     自动调度模式
         * 2.PERIOD_ELECTRIC_PRICE_MODE:     分时电价模式
         * 3.USER_DEFINED_MODE:      用户自定义模式
         */
        AlarmDescriptionResponse.Description d1 = new AlarmDescriptionResponse.Description();
        // Label chosen by CommonUtils.isChineseEnv; getUserModeContent returns the same texts, so
        // the popup labels and the label shown after a read match.
        d1.setDescription(CommonUtils.isChineseEnv()?"自动调度模式":"Automatic dispatching mode");

        AlarmDescriptionResponse.Description d2 = new AlarmDescriptionResponse.Description();
        d2.setDescription(CommonUtils.isChineseEnv()?"分时电价模式":"Periodic electricity price mode");

        AlarmDescriptionResponse.Description d3 = new AlarmDescriptionResponse.Description();
        d3.setDescription(CommonUtils.isChineseEnv()?"用户自定义模式":"User defined mode");

        // Adding order fixes the mode code: position 0 becomes "1", position 2 becomes "3" in
        // selectUserMode.
        descriptionList.add(d1);
        descriptionList.add(d2);
        descriptionList.add(d3);

        // Both directions use the same three row headings.
        tv_charge_item1.setText(R.string.mode_item1);
        tv_charge_item2.setText(R.string.mode_item2);
        tv_charge_item3.setText(R.string.mode_item3);
        tv_discharge_item1.setText(R.string.mode_item1);
        tv_discharge_item2.setText(R.string.mode_item2);
        tv_discharge_item3.setText(R.string.mode_item3);

        tv_charge_buy_power1.setPointNum(mContext,0);
        tv_charge_buy_power2.setPointNum(mContext,0);
        tv_charge_buy_power3.setPointNum(mContext,0);
        tv_discharge_sell_power1.setPointNum(mContext,0);
        tv_discharge_sell_power2.setPointNum(mContext,0);
        tv_discharge_sell_power3.setPointNum(mContext,0);

        // This fragment is the OnClickListener for all these views; onClick dispatches on the view
        // id first and then on the tag.
        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);
        tv_select_user_mode.setOnClickListener(this);

        tv_charge_starttime1.setOnClickListener(this);
        // Tags tell the three rows apart because their views share one id. onClick and the switch
        // in showDeleteDialog compare these exact strings, so renaming a tag here means changing
        // it in both of those places as well.
        tv_charge_starttime1.setTag("tv_charge_starttime1");//充电开始时间
        tv_charge_starttime2.setOnClickListener(this);
        tv_charge_starttime2.setTag("tv_charge_starttime2");//充电开始时间
        tv_charge_starttime3.setOnClickListener(this);
        tv_charge_starttime3.setTag("tv_charge_starttime3");//充电开始时间

        tv_charge_endtime1.setOnClickListener(this);
        tv_charge_endtime1.setTag("tv_charge_endtime1");//充电结束时间
        tv_charge_endtime2.setOnClickListener(this);
        tv_charge_endtime2.setTag("tv_charge_endtime2");//充电结束时间
        tv_charge_endtime3.setOnClickListener(this);
        tv_charge_endtime3.setTag("tv_charge_endtime3");//充电结束时间

        tv_discharge_starttime1.setOnClickListener(this);
        tv_discharge_starttime1.setTag("tv_discharge_starttime1");//放电开始时间
        tv_discharge_starttime2.setOnClickListener(this);
        tv_discharge_starttime2.setTag("tv_discharge_starttime2");//放电开始时间
        tv_discharge_starttime3.setOnClickListener(this);
        tv_discharge_starttime3.setTag("tv_discharge_starttime3");//放电开始时间

        tv_discharge_endtime1.setOnClickListener(this);
        tv_discharge_endtime1.setTag("tv_discharge_endtime1");//放电结束时间
        tv_discharge_endtime2.setOnClickListener(this);
        tv_discharge_endtime2.setTag("tv_discharge_endtime2");//放电结束时间
        tv_discharge_endtime3.setOnClickListener(this);
        tv_discharge_endtime3.setTag("tv_discharge_endtime3");//放电结束时间


        tv_charge_select_day1.setOnClickListener(this);
        // Day-field tags decide which popup, list and type number onClick passes to
        // showSelectWorkingday.
        tv_charge_select_day1.setTag("tv_charge_select_day1");//充电选择星期1
        tv_charge_select_day2.setOnClickListener(this);
        tv_charge_select_day2.setTag("tv_charge_select_day2");//充电选择星期2
        tv_charge_select_day3.setOnClickListener(this);
        tv_charge_select_day3.setTag("tv_charge_select_day3");//充电选择星期3

        tv_discharge_select_day1.setOnClickListener(this);
        tv_discharge_select_day1.setTag("tv_discharge_select_day1");//放电选择星期1
        tv_discharge_select_day2.setOnClickListener(this);
        tv_discharge_select_day2.setTag("tv_discharge_select_day2");//放电选择星期2
        tv_discharge_select_day3.setOnClickListener(this);
        tv_discharge_select_day3.setTag("tv_discharge_select_day3");//放电选择星期3

        ll_charge_delete1.setOnClickListener(this);
        // Delete tags are read again inside showDeleteDialog to zero the right counter after
        // confirmation.
        ll_charge_delete1.setTag("ll_charge_delete1");//充电删除1
        ll_charge_delete2.setOnClickListener(this);
        ll_charge_delete2.setTag("ll_charge_delete2");//充电删除2
        ll_charge_delete3.setOnClickListener(this);
        ll_charge_delete3.setTag("ll_charge_delete3");//充电删除3

        ll_discharge_delete1.setOnClickListener(this);
        ll_discharge_delete1.setTag("ll_discharge_delete1");//放电删除1
        ll_discharge_delete2.setOnClickListener(this);
        ll_discharge_delete2.setTag("ll_discharge_delete2");//放电删除2
        ll_discharge_delete3.setOnClickListener(this);
        ll_discharge_delete3.setTag("ll_discharge_delete3");//放电删除3

        // Switch clicks only update the screen and the cached flag; nothing is sent to the device
        // until save.
        sw_emergency_supply.setOnClickListener(this);
        sw_beeper_set.setOnClickListener(this);

        // Starts the first device read once every view and listener is in place.
        initData();
    }

    /**
     * Kept separate so the initial load and pull-to-refresh both go through readData.
     */
    private void initData() {
        readData();
    }

    /**
     * Shows progress and sends the first of two chained reads under the type key
     * "UDP_AC_READ_USER_EPS". onWifiNotifyDataEvent matches that key, sends the second read, and
     * hides progress only when the second reply or a timeout arrives.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_USER_EPS", "010333710002");
    }


    @Override
    public void setListener() {

        // The swipe indicator is stopped at once; the progress shown by readData covers the read
        // instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    /**
     * Back icon closes the screen through mContext.finish() without saving.
     */
    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Save button; all validation and encoding happen in commitSetParam before anything is
     * written.
     */
    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }


    /**
     * Dispatches first by view id, then, for row fields, by tag, since the three rows share ids.
     * The beeper branch does nothing because commitSetParam reads sw_beeper_set directly.
     * Start-time taps pass the same row's end text as partner and end-time taps the start text;
     * compareSetTime writes only when that partner is non-empty.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sw_emergency_supply) {
            // The cached "1" or "0" takes precedence over the switch state when commitSetParam
            // builds the emergency field.
            if (sw_emergency_supply.isChecked()) {
                ACC_EPSEn = "1";
            } else {
                ACC_EPSEn = "0";
            }
        } else if (id == R.id.sw_beeper_set) {

        } else if (id == R.id.tv_select_user_mode) {//选择用户模式
            selectUserMode();
        } else if (id == R.id.tv_charge_starttime) {//充电开始时间

            // The row's end text is the partner value for a new start time.
            if (v.getTag().equals("tv_charge_starttime1")){
                setStartTime(pvTime, tv_charge_endtime1.getText().toString(),tv_charge_starttime1);
            }else if (v.getTag().equals("tv_charge_starttime2")){
                setStartTime(pvTime, tv_charge_endtime2.getText().toString(),tv_charge_starttime2);
            }else if (v.getTag().equals("tv_charge_starttime3")){
                setStartTime(pvTime, tv_charge_endtime3.getText().toString(),tv_charge_starttime3);
            }

        } else if (id == R.id.tv_charge_endtime) {//充电结束时间
            // The row's start text is the partner value for a new end time.
            if (v.getTag().equals("tv_charge_endtime1")){
                setendTime(pvTime, tv_charge_starttime1.getText().toString(),tv_charge_endtime1);
            }else if (v.getTag().equals("tv_charge_endtime2")){
                setendTime(pvTime, tv_charge_starttime2.getText().toString(),tv_charge_endtime2);
            }else if (v.getTag().equals("tv_charge_endtime3")){
                setendTime(pvTime, tv_charge_starttime3.getText().toString(),tv_charge_endtime3);
            }
        } else if (id == R.id.tv_discharge_starttime) {//放电开始时间
            if (v.getTag().equals("tv_discharge_starttime1")){
                setStartTime(pvTime, tv_discharge_endtime1.getText().toString(),tv_discharge_starttime1);
            }else if (v.getTag().equals("tv_discharge_starttime2")){
                setStartTime(pvTime, tv_discharge_endtime2.getText().toString(),tv_discharge_starttime2);
            }else if (v.getTag().equals("tv_discharge_starttime3")){
                setStartTime(pvTime, tv_discharge_endtime3.getText().toString(),tv_discharge_starttime3);
            }
        } else if (id == R.id.tv_discharge_endtime) {//放电结束时间
            if (v.getTag().equals("tv_discharge_endtime1")){
                setendTime(pvTime, tv_discharge_starttime1.getText().toString(),tv_discharge_endtime1);
            }else if (v.getTag().equals("tv_discharge_endtime2")){
                setendTime(pvTime, tv_discharge_starttime2.getText().toString(),tv_discharge_endtime2);
            }else if (v.getTag().equals("tv_discharge_endtime3")){
                setendTime(pvTime, tv_discharge_starttime3.getText().toString(),tv_discharge_endtime3);
            }
        } else if (id == R.id.tv_charge_select_day) {//充电星期选择

            // Popup built on first use from the row's current list. Types 0 to 2 are the charge
            // rows and 3 to 5 the discharge rows, matching the switch in showSelectWorkingday.
            if (v.getTag().equals("tv_charge_select_day1")){
                if (workday_charge1 == null) {
                    workday_charge1 = new PoupExpertWorkDaySelect(mContext,chRec1List1);
                }
                showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
            }else if (v.getTag().equals("tv_charge_select_day2")){
                if (workday_charge2 == null) {
                    workday_charge2 = new PoupExpertWorkDaySelect(mContext,chRec1List2);
                }
                showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
            }else if (v.getTag().equals("tv_charge_select_day3")){
                if (workday_charge3 == null) {
                    workday_charge3 = new PoupExpertWorkDaySelect(mContext,chRec1List3);
                }
                showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
            }

        } else if (id == R.id.tv_discharge_select_day) {//放电星期选择
            if (v.getTag().equals("tv_discharge_select_day1")){
                if (workday_discharge1 == null) {
                    workday_discharge1 = new PoupExpertWorkDaySelect(mContext,dischRec1List1);
                }
                showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
            }else if (v.getTag().equals("tv_discharge_select_day2")){
                if (workday_discharge2 == null) {
                    workday_discharge2 = new PoupExpertWorkDaySelect(mContext,dischRec1List2);
                }
                showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
            }else if (v.getTag().equals("tv_discharge_select_day3")){
                if (workday_discharge3 == null) {
                    workday_discharge3 = new PoupExpertWorkDaySelect(mContext,dischRec1List3);
                }
                showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
            }
        } else if (id == R.id.ll_charge_delete) {//充电删除
            // The delete dialog receives every part of the row so it can reset it on confirmation.
            if (v.getTag().equals("ll_charge_delete1")){
                showDeleteDialog(v,view_charge1,workday_charge1,tv_charge_starttime1,tv_charge_endtime1,tv_charge_buy_power1,tv_charge_select_day1,chRec1List1);
            }else if (v.getTag().equals("ll_charge_delete2")){
                showDeleteDialog(v,view_charge2,workday_charge2,tv_charge_starttime2,tv_charge_endtime2,tv_charge_buy_power2,tv_charge_select_day2,chRec1List2);
            }else if (v.getTag().equals("ll_charge_delete3")){
                showDeleteDialog(v,view_charge3,workday_charge3,tv_charge_starttime3,tv_charge_endtime3,tv_charge_buy_power3,tv_charge_select_day3,chRec1List3);
            }
        } else if (id == R.id.ll_discharge_delete) {//放电删除
            // Discharge rows pass null for the power field, so their sell-power text is left
            // unchanged on delete.
            if (v.getTag().equals("ll_discharge_delete1")){
                showDeleteDialog(v,view_discharge1,workday_discharge1,tv_discharge_starttime1,tv_discharge_endtime1,null,tv_discharge_select_day1,dischRec1List1);
            }else if (v.getTag().equals("ll_discharge_delete2")){
                showDeleteDialog(v,view_discharge2,workday_discharge2,tv_discharge_starttime2,tv_discharge_endtime2,null,tv_discharge_select_day2,dischRec1List2);
            }else if (v.getTag().equals("ll_discharge_delete3")){
                showDeleteDialog(v,view_discharge3,workday_discharge3,tv_discharge_starttime3,tv_discharge_endtime3,null,tv_discharge_select_day3,dischRec1List3);
            }
        } else if (id == R.id.ll_expert_charge_set) {//充电设置

            // Reveals the next hidden charge slot, or toasts when all three are shown.
            showChargeItem();

        } else if (id == R.id.ll_expert_discharge_set) {//放电设置

            showDisChargeItem();

        }
    }


    //提交修改参数
    private void commitSetParam() {

        // Reads every row's texts and turns each weekday list into a bit string with getWeekVlaue.
        // It then validates the mode and each visible row in order, stopping with a toast at the
        // first failure, substitutes defaults for hidden rows, and encodes all fields into two
        // strings for showAskDialogForAC. Nothing is sent until the user confirms there.
        String chargStartValue1 = tv_charge_starttime1.getText().toString();
        String chargStartValue2 = tv_charge_starttime2.getText().toString();
        String chargStartValue3 = tv_charge_starttime3.getText().toString();
        String chargEndValue1 = tv_charge_endtime1.getText().toString();
        String chargEndValue2 = tv_charge_endtime2.getText().toString();
        String chargEndValue3 = tv_charge_endtime3.getText().toString();

        String disChargStartValue1 = tv_discharge_starttime1.getText().toString();
        String disChargStartValue2 = tv_discharge_starttime2.getText().toString();
        String disChargStartValue3 = tv_discharge_starttime3.getText().toString();
        String disChargEndValue1 = tv_discharge_endtime1.getText().toString();
        String disChargEndValue2 = tv_discharge_endtime2.getText().toString();
        String disChargEndValue3 = tv_discharge_endtime3.getText().toString();

        String chargBuyPowerValue1 = tv_charge_buy_power1.getText().toString();
        String chargBuyPowerValue2 = tv_charge_buy_power2.getText().toString();
        String chargBuyPowerValue3 = tv_charge_buy_power3.getText().toString();
        String disChargSellPowerValue1 = tv_discharge_sell_power1.getText().toString();
        String disChargSellPowerValue2 = tv_discharge_sell_power2.getText().toString();
        String disChargSellPowerValue3 = tv_discharge_sell_power3.getText().toString();

        // A null list gives "", which fails validation for a visible row; getWeekVlaue explains
        // the bit order.
        String charWorkDayValue1 = getWeekVlaue(chRec1List1);
        String charWorkDayValue2 = getWeekVlaue(chRec1List2);
        String charWorkDayValue3 = getWeekVlaue(chRec1List3);
        String disChargWorkDayValue1 = getWeekVlaue(dischRec1List1);
        String disChargWorkDayValue2 = getWeekVlaue(dischRec1List2);
        String disChargWorkDayValue3 = getWeekVlaue(dischRec1List3);

        // The mode is checked first; an unread or "N/A" mode stops the save with a toast naming
        // the mode field.
        if (isIllegalParam(modeCode, mContext.getString(R.string.expert_user_mode))) {
            return;
        }

        // Rows are checked 1 to 3, charge before discharge. The sort text prefixes each error
        // toast so the user can see which row failed.
        if (!isChargeSetRight(view_charge1,chargStartValue1, chargEndValue1, chargBuyPowerValue1, mContext.getString(R.string.sort_first), charWorkDayValue1)) {
            return;
        }
        if (!isChargeSetRight(view_charge2,chargStartValue2, chargEndValue2, chargBuyPowerValue2, mContext.getString(R.string.sort_second), charWorkDayValue2)) {
            return;
        }
        if (!isChargeSetRight(view_charge3,chargStartValue3, chargEndValue3, chargBuyPowerValue3, mContext.getString(R.string.sort_third), charWorkDayValue3)) {
            return;
        }

        if (!isDisChargeSetRight(view_discharge1,disChargStartValue1, disChargEndValue1, disChargSellPowerValue1, mContext.getString(R.string.sort_first), disChargWorkDayValue1)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge2,disChargStartValue2, disChargEndValue2, disChargSellPowerValue2, mContext.getString(R.string.sort_second), disChargWorkDayValue2)) {
            return;
        }
        if (!isDisChargeSetRight(view_discharge3,disChargStartValue3, disChargEndValue3, disChargSellPowerValue3, mContext.getString(R.string.sort_third), disChargWorkDayValue3)) {
            return;
        }

        // Hidden rows are sent as 00:00 to 00:00 with power "100" and work day "0". Visible rows
        // have already passed validation, so their values are non-empty and are kept.
        String chargStartTimeRecord1 = setDefaultValue(view_charge1,chargStartValue1, "00:00");
        String chargStartTimeRecord2 = setDefaultValue(view_charge2,chargStartValue2, "00:00");
        String chargStartTimeRecord3 = setDefaultValue(view_charge3,chargStartValue3, "00:00");

        String chargEndTimeRecord1 = setDefaultValue(view_charge1,chargEndValue1, "00:00");
        String chargEndTimeRecord2 = setDefaultValue(view_charge2,chargEndValue2, "00:00");
        String chargEndTimeRecord3 = setDefaultValue(view_charge3,chargEndValue3, "00:00");

        String disChargStartTimeRecord1 = setDefaultValue(view_discharge1,disChargStartValue1, "00:00");
        String disChargStartTimeRecord2 = setDefaultValue(view_discharge2,disChargStartValue2, "00:00");
        String disChargStartTimeRecord3 = setDefaultValue(view_discharge3,disChargStartValue3, "00:00");

        String disChargEndTimeRecord1 = setDefaultValue(view_discharge1,disChargEndValue1, "00:00");
        String disChargEndTimeRecord2 = setDefaultValue(view_discharge2,disChargEndValue2, "00:00");
        String disChargEndTimeRecord3 = setDefaultValue(view_discharge3,disChargEndValue3, "00:00");

        String chargBuyPowerRecord1 = setDefaultValue(view_charge1,chargBuyPowerValue1, "100");
        String chargBuyPowerRecord2 = setDefaultValue(view_charge2,chargBuyPowerValue2, "100");
        String chargBuyPowerRecord3 = setDefaultValue(view_charge3,chargBuyPowerValue3, "100");

        String chargWorkDayRecord1 = setDefaultValue(view_charge1,charWorkDayValue1, "0");
        String chargWorkDayRecord2 = setDefaultValue(view_charge2,charWorkDayValue2, "0");
        String chargWorkDayRecord3 = setDefaultValue(view_charge3,charWorkDayValue3, "0");

        String disChargWorkDayRecord1 = setDefaultValue(view_discharge1,disChargWorkDayValue1, "0");
        String disChargWorkDayRecord2 = setDefaultValue(view_discharge2,disChargWorkDayValue2, "0");
        String disChargWorkDayRecord3 = setDefaultValue(view_discharge3,disChargWorkDayValue3, "0");

        String disChargSellPowerRecord1 = setDefaultValue(view_discharge1,disChargSellPowerValue1, "100");
        String disChargSellPowerRecord2 = setDefaultValue(view_discharge2,disChargSellPowerValue2, "100");
        String disChargSellPowerRecord3 = setDefaultValue(view_discharge3,disChargSellPowerValue3, "100");

        // Holds the record values for the encoding below. Times and work days are read back from
        // this map, while the discharge sell powers are taken straight from the locals.
        Map<String, String> map = new HashMap<>();
        map.put("isWifiOrBluetooth", "N");
        map.put("chargStartTimeRecord1", chargStartTimeRecord1);
        map.put("chargStartTimeRecord2", chargStartTimeRecord2);
        map.put("chargStartTimeRecord3", chargStartTimeRecord3);
        map.put("chargEndTimeRecord1", chargEndTimeRecord1);
        map.put("chargEndTimeRecord2", chargEndTimeRecord2);
        map.put("chargEndTimeRecord3", chargEndTimeRecord3);
        map.put("disChargStartTimeRecord1", disChargStartTimeRecord1);
        map.put("disChargStartTimeRecord2", disChargStartTimeRecord2);
        map.put("disChargStartTimeRecord3", disChargStartTimeRecord3);
        map.put("disChargEndTimeRecord1", disChargEndTimeRecord1);
        map.put("disChargEndTimeRecord2", disChargEndTimeRecord2);
        map.put("disChargEndTimeRecord3", disChargEndTimeRecord3);
        map.put("chargBuyPowerRecord1", chargBuyPowerRecord1);
        map.put("chargBuyPowerRecord2", chargBuyPowerRecord2);
        map.put("chargBuyPowerRecord3", chargBuyPowerRecord3);
        map.put("chargWorkDayRecord1", chargWorkDayRecord1);
        map.put("chargWorkDayRecord2", chargWorkDayRecord2);
        map.put("chargWorkDayRecord3", chargWorkDayRecord3);
        map.put("disChargWorkDayRecord1", disChargWorkDayRecord1);
        map.put("disChargWorkDayRecord2", disChargWorkDayRecord2);
        map.put("disChargWorkDayRecord3", disChargWorkDayRecord3);

        // Each header field is "000" followed by one digit; mode "3" gives "0003".
        String ACC_UserMode = "000" + modeCode;
        // The local name shadows the field. The field wins when set, otherwise the switch state
        // decides, giving "0001" or "0000".
        String ACC_EPSEn = "000" + (this.ACC_EPSEn == null ? (sw_emergency_supply.isChecked() ? "1" : "0") : this.ACC_EPSEn);
        // Counts visible rows: charge rows 1 and 3 shown gives 1 + 0 + 1 = 2, so the field is
        // "0002".
        String ACC_ChargPeriod = "000" + (ChargSettingNum1+ChargSettingNum2+ChargSettingNum3);
        String ACC_DisChargPeriod = "000" + (DisChargSettingNum1+DisChargSettingNum2+DisChargSettingNum3);

        //[1]充电设置 -> 第一组
        String chargStartTime1 =  BleUtils.tenTo16Two(map.get("chargStartTimeRecord1").split(":")[0])+BleUtils.tenTo16Two(map.get("chargStartTimeRecord1").split(":")[1]);
        // Each time is split on ":" into hour and minute, so "08:30" gives "08" and "30". Each
        // part goes through BleUtils.tenTo16Two and the two results are concatenated; the start
        // time on the previous line is built the same way. Power goes through tenTo16Add0AddRatio
        // with 0 as its second argument.
        String chargEndTime1 =  BleUtils.tenTo16Two(map.get("chargEndTimeRecord1").split(":")[0])+BleUtils.tenTo16Two(map.get("chargEndTimeRecord1").split(":")[1]);
        String chargPowerRmax1 = BleUtils.tenTo16Add0AddRatio(map.get("chargBuyPowerRecord1"),0);
        // Work-day fields start empty and are filled in the try block below.
        String chargWorkDay1 = "";

        String chargStartTime2 =  BleUtils.tenTo16Two(map.get("chargStartTimeRecord2").split(":")[0])+BleUtils.tenTo16Two(map.get("chargStartTimeRecord2").split(":")[1]);
        String chargEndTime2 =  BleUtils.tenTo16Two(map.get("chargEndTimeRecord2").split(":")[0])+BleUtils.tenTo16Two(map.get("chargEndTimeRecord2").split(":")[1]);
        String chargPowerRmax2 = BleUtils.tenTo16Add0AddRatio(map.get("chargBuyPowerRecord2"),0);
        String chargWorkDay2 = "";

        String chargStartTime3 =  BleUtils.tenTo16Two(map.get("chargStartTimeRecord3").split(":")[0])+BleUtils.tenTo16Two(map.get("chargStartTimeRecord3").split(":")[1]);
        String chargEndTime3 =  BleUtils.tenTo16Two(map.get("chargEndTimeRecord3").split(":")[0])+BleUtils.tenTo16Two(map.get("chargEndTimeRecord3").split(":")[1]);
        String chargPowerRmax3 = BleUtils.tenTo16Add0AddRatio(map.get("chargBuyPowerRecord3"),0);
        String chargWorkDay3 = "";

        //[2]放电设置 -> 第一组
        String disChargStartTime1 =  BleUtils.tenTo16Two(map.get("disChargStartTimeRecord1").split(":")[0])+BleUtils.tenTo16Two(map.get("disChargStartTimeRecord1").split(":")[1]);
        String disChargEndTime1 =  BleUtils.tenTo16Two(map.get("disChargEndTimeRecord1").split(":")[0])+BleUtils.tenTo16Two(map.get("disChargEndTimeRecord1").split(":")[1]);
        // Sell power is encoded here but appended after fixedStr, not inside the discharge slot
        // strings.
        String disChargSellPowerRmrxt1 = BleUtils.tenTo16Add0AddRatio(disChargSellPowerRecord1,0);
        String disChargWorkDay1 = "";

        //[2]放电设置 -> 第二组
        String disChargStartTime2 =  BleUtils.tenTo16Two(map.get("disChargStartTimeRecord2").split(":")[0])+BleUtils.tenTo16Two(map.get("disChargStartTimeRecord2").split(":")[1]);
        String disChargEndTime2 =  BleUtils.tenTo16Two(map.get("disChargEndTimeRecord2").split(":")[0])+BleUtils.tenTo16Two(map.get("disChargEndTimeRecord2").split(":")[1]);
        String disChargSellPowerRmrxt2 = BleUtils.tenTo16Add0AddRatio(disChargSellPowerRecord2,0);
        String disChargWorkDay2 = "";

        //[2]放电设置 -> 第三组
        String disChargStartTime3 =  BleUtils.tenTo16Two(map.get("disChargStartTimeRecord3").split(":")[0])+BleUtils.tenTo16Two(map.get("disChargStartTimeRecord3").split(":")[1]);
        String disChargEndTime3 =  BleUtils.tenTo16Two(map.get("disChargEndTimeRecord3").split(":")[0])+BleUtils.tenTo16Two(map.get("disChargEndTimeRecord3").split(":")[1]);
        String disChargSellPowerRmrxt3 = BleUtils.tenTo16Add0AddRatio(disChargSellPowerRecord3,0);
        String disChargWorkDay3 = "";

        // A conversion failure shows a toast but does not stop the save. Fields not yet assigned
        // keep their empty starting value, and the confirm dialog still follows.
        try {
            chargWorkDay1 = BleUtils.tenTo16(BleUtils.twoToTen(map.get("chargWorkDayRecord1")));
            chargWorkDay2 = BleUtils.tenTo16(BleUtils.twoToTen(map.get("chargWorkDayRecord2")));
            chargWorkDay3 = BleUtils.tenTo16(BleUtils.twoToTen(map.get("chargWorkDayRecord3")));
            disChargWorkDay1 = BleUtils.tenTo16(BleUtils.twoToTen(map.get("disChargWorkDayRecord1")));
            disChargWorkDay2 = BleUtils.tenTo16(BleUtils.twoToTen(map.get("disChargWorkDayRecord2")));
            disChargWorkDay3 = BleUtils.tenTo16(BleUtils.twoToTen(map.get("disChargWorkDayRecord3")));
        } catch (Exception e) {
            ToastUtils.showShort("IllegalFormatException !");
        }

        // First write string: the user mode field followed by the emergency field.
        String param1 = ACC_UserMode + ACC_EPSEn;
        String param2 = ACC_ChargPeriod + ACC_DisChargPeriod;

        //充电
        String param3 = chargStartTime1 + chargEndTime1 + chargPowerRmax1 + chargWorkDay1;
        // Each charge slot is start, end, power, work day; the discharge slots built below carry
        // only start, end and work day.
        String param4 = chargStartTime2 + chargEndTime2 + chargPowerRmax2 + chargWorkDay2;
        String param5 = chargStartTime3 + chargEndTime3 + chargPowerRmax3 + chargWorkDay3;
        //放电
        String param6 = disChargStartTime1 + disChargEndTime1 + disChargWorkDay1;
        String param7 = disChargStartTime2 + disChargEndTime2 + disChargWorkDay2;
        String param8 = disChargStartTime3 + disChargEndTime3 + disChargWorkDay3;
        //固定
        String fixedStr = "00000001";

        //放电 售电功率
        String param9 = disChargSellPowerRmrxt1;
        String param10 = disChargSellPowerRmrxt2;
        String param11 = disChargSellPowerRmrxt3;

        //蜂鸣器
        String param12 = sw_beeper_set.isChecked() ? "0000" : "0001";

        String ac_write_modeset_01 = param1;
        // Second write string in fixed order: period counts, three charge slots, three discharge
        // slots, the constant fixedStr, three sell powers, then the beeper field. Reordering any
        // part changes the layout of the data sent to the device.
        String ac_write_modeset_02 = param2+param3+param4+param5+param6+param7+param8+fixedStr+param9+param10+param11+param12;

        showAskDialogForAC(ac_write_modeset_01, ac_write_modeset_02);
    }

    //提交确认提示框
    private void showAskDialogForAC(String ac_write_modeset_01, String ac_write_modeset_02) {
        // Builds a confirm dialog. Only on confirm does it show progress and call
        // writeAcModeParam; the reply arrives as a "UDP_AC_WRITE_MODESET" event, which hides the
        // progress again.
        String content = mContext.getResources().getString(R.string.commit_sure);
        String confirm = mContext.getResources().getString(R.string.confirm);
        String cancel = mContext.getResources().getString(R.string.cancel);
        ViewUtils.buildDialogConfirm(mContext, content, confirm, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 确定
                showProgress();
                WifiDataController.getInstance().writeAcModeParam(ac_write_modeset_01, ac_write_modeset_02);
            }
        }).show();
    }

    /**
     * Returns true and toasts expert_param_tips plus addr_code when the value is empty or "N/A";
     * it also stores the result in isIllegalParam.
     */
    public boolean isIllegalParam(String wsc_set_value, String addr_code) {
        if (TextUtils.isEmpty(wsc_set_value) || wsc_set_value.equals("N/A")) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + addr_code);
            isIllegalParam = true;
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }


    //检查放电数据是否合法
    private boolean isDisChargeSetRight(View v,String start2, String end2, String buyPower2, String sort, String workDay2) {
        //过滤没有显示的控件
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE){
            // Rows hidden by delete or by the mode pass without checks; setDefaultValue later
            // substitutes defaults for them.
            return true;
        }
        // Checks a visible discharge row in order: time order, then presence and range of the
        // power, then the weekdays. Each failure toasts its own message and returns false.
        AppLog.d("start2="+start2+",end2="+end2+",workday2="+workDay2);
        // Equal times fail, and so does an end before the start: "22:00" to "06:00" gives 2200 and
        // 600 in compareTime, so a slot cannot run past midnight.
        if (start2.equals(end2) || !compareTime(start2, end2)) {
            ToastUtils.showShort(sort + getString(R.string.register_pricetime_error));
            return false;
        } else if (TextUtils.isEmpty(buyPower2)) {//放电电量
            ToastUtils.showShort(R.string.expert_mode_discharge_power);
            return false;
        } else if (!TextUtils.isEmpty(buyPower2)) {
            try {
                // Accepts 100 to 2500 inclusive; non-numeric text such as "1.5" makes
                // Integer.valueOf throw and is reported as an invalid power.
                int powerValue = Integer.valueOf(buyPower2);
                if (powerValue < 100) {
                    ToastUtils.showShort(sort + mContext.getString(R.string.energy_discharge_setting) + ":" +
                            mContext.getString(R.string.expert_mode_error_discharge_small));
                    return false;
                } else if (powerValue > 2500) {
                    ToastUtils.showShort(sort + mContext.getString(R.string.energy_discharge_setting) + ":" +
                            mContext.getString(R.string.expert_mode_error_discharge_large));
                    return false;
                }
            } catch (Exception e) {
                ToastUtils.showShort(sort + mContext.getString(R.string.energy_discharge_setting) + ":" +
                        mContext.getString(R.string.expert_mode_error_discharge_power));
                return false;
            }
        }
        // An all-zero bit string means no day was chosen; "" comes from a null list or one without
        // seven entries.
        if (TextUtils.isEmpty(workDay2) || "0000000".equals(workDay2)) {
            ToastUtils.showShort(R.string.expert_mode_work_day);
            return false;
        }
        return true;
    }


    //检查充电数据是否合法
    private boolean isChargeSetRight(View v, String start2, String end2, String buyPower2, String sort, String workDay2) {
        //过滤没有显示的控件
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE){
            // Hidden charge rows pass without checks, exactly as in the discharge check.
            return true;
        }

        // Same order of checks as isDisChargeSetRight, with the charge-specific messages: time
        // order first, then power present and between 100 and 2500, then at least one weekday.
        AppLog.d("start="+start2+",end="+end2+",workday="+workDay2);
        // Equal or reversed times fail; "10:00" to "09:30" gives 1000 against 930 in compareTime.
        if (start2.equals(end2) || !compareTime(start2, end2)) {
            ToastUtils.showShort(sort + getString(R.string.register_pricetime_error));
            return false;
        } else if (TextUtils.isEmpty(buyPower2)) {//充电电量
            ToastUtils.showShort(R.string.expert_mode_charge_power);
            return false;
        } else if (!TextUtils.isEmpty(buyPower2)) {
            try {
                // The inclusive range 100 to 2500 applies; non-numeric text is caught and reported
                // as an invalid power.
                int powerValue = Integer.valueOf(buyPower2);
                if (powerValue < 100) {
                    ToastUtils.showShort(sort + mContext.getString(R.string.energy_charge_setting) + ":" +
                            mContext.getString(R.string.expert_mode_error_charge_small));
                    return false;
                } else if (powerValue > 2500) {
                    ToastUtils.showShort(sort + mContext.getString(R.string.energy_charge_setting) + ":" +
                            mContext.getString(R.string.expert_mode_error_charge_large));
                    return false;
                }
            } catch (Exception e) {
                ToastUtils.showShort(sort + mContext.getString(R.string.energy_charge_setting) + ":" +
                        mContext.getString(R.string.expert_mode_error_charge_power));
                return false;
            }
        }
        // An unselected week or a missing list stops the save here.
        if (TextUtils.isEmpty(workDay2) || "0000000".equals(workDay2)) {
            ToastUtils.showShort(R.string.expert_mode_work_day);
            return false;
        }
        return true;
    }

    /**
     * Sorts the list in place; then, for exactly seven entries, joins their select flags, copies
     * the first flag to the end and drops the first character, and reverses the result, giving
     * flag 0 followed by flags 6 down to 1. Example: flags 1,0,1,0,0,0,0 give "1010000", then
     * "0100001", then "1000010". A null list or any other size yields "". getWorkingdayList
     * performs the inverse.
     */
    private String getWeekVlaue(List<WorkingdayBean> chRec) {
        String value2 = "";
        if (chRec == null) {
            return value2;
        }
        Collections.sort(chRec);
        if (chRec.size() == 7) {
            //数据索引，ABCD 展示， 实际 DCBA
            int start = 0;
            String ecc_str = "";
            for (int i = start; i < 7; ) {
                ecc_str += chRec.get(i).getSelect();
                i++;
            }
            ecc_str = ecc_str + ecc_str.substring(0,1);
            String tempValue = ecc_str.substring(1);
            StringBuffer sb = new StringBuffer(tempValue);
            String midValue = sb.reverse().toString();
            value2 = midValue;
        }

        return value2;
    }

    //如果控件被隐藏了需要下发默认值
    private String setDefaultValue(View v, String value, String def) {
        //过滤没有显示的控件
        if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE){
            // A hidden row always yields the default, whatever text its fields still hold.
            return def;
        }

        // A visible row keeps the entered value unless it is empty.
        if (TextUtils.isEmpty(value)){
            return def;
        }else {
            return value;
        }
    }

    private void showChargeItem() {

        // All three shown means the limit of three charge slots is reached.
        if (view_charge1.getVisibility() == View.VISIBLE && view_charge2.getVisibility() == View.VISIBLE && view_charge3.getVisibility() == View.VISIBLE ) {
            ToastUtils.showShort(R.string.charge_data_error);
            return;
        }

        // Reveals the lowest-numbered hidden slot and marks it counted; a slot deleted earlier
        // reappears with the reset texts that showDeleteDialog left in it.
        if (view_charge1.getVisibility() != View.VISIBLE){
            view_charge1.setVisibility(View.VISIBLE);
            ChargSettingNum1 = 1;
        }else if (view_charge2.getVisibility() != View.VISIBLE){
            view_charge2.setVisibility(View.VISIBLE);
            ChargSettingNum2 = 1;
        }else {
            view_charge3.setVisibility(View.VISIBLE);
            ChargSettingNum3 = 1;
        }

    }

    private void showDisChargeItem() {

        // All three shown means the limit of three discharge slots is reached.
        if (view_discharge1.getVisibility() == View.VISIBLE && view_discharge2.getVisibility() == View.VISIBLE && view_discharge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.discharge_data_error);
            return;
        }

        // Reveals the lowest-numbered hidden discharge slot and sets its counter so the period
        // count includes it.
        if (view_discharge1.getVisibility() != View.VISIBLE){
            view_discharge1.setVisibility(View.VISIBLE);
            DisChargSettingNum1 = 1;
        }else if (view_discharge2.getVisibility() != View.VISIBLE){
            view_discharge2.setVisibility(View.VISIBLE);
            DisChargSettingNum2 = 1;
        }else {
            view_discharge3.setVisibility(View.VISIBLE);
            DisChargSettingNum3 = 1;
        }

    }

    /**
     * Runs on the main thread and handles the two chained reads, the write reply and timeouts by
     * their data type. Any exception, for example a write reply shorter than four characters, is
     * logged and the progress hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            // First reply: stored, then the mode parameters are requested; progress stays visible
            // until that second reply arrives.
            if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_READ_USER_EPS")) {
                WifiACModeBean.getInstance().setACUserMode(wifiNotifyDataEvent.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_MODE_PARAM", "01033604001D");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_MODE_PARAM")) {
                hideProgress();
                //展示
                WifiACModeBean.getInstance().setACModeParam(wifiNotifyDataEvent.getData());
                refreshData(WifiACModeBean.getInstance().getACModeParam());
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_WRITE_MODESET")) {
                hideProgress();
                String callBack = wifiNotifyDataEvent.getData();
                // The write counts as successful only when the reply starts with "0110".
                if ("0110".equals(callBack.substring(0,4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress; the screen keeps whatever it showed before.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    //刷新数据
    private void refreshData(List<ExpertModeParamResponse.ModeParam> modeParamList) {

        // Fills the screen from the first parsed record; null or empty input leaves the screen
        // unchanged. getUserModeContent must run before setUserMode because it is what updates
        // this.modeCode.
        if (modeParamList == null || modeParamList.isEmpty()){
            return;
        }

        ExpertModeParamResponse.ModeParam modeParam = modeParamList.get(0);

        String userMode = modeParam.getACC_UserMode();
        AppLog.e("userMode="+userMode);
        tv_select_user_mode.setText(getUserModeContent(userMode));

        // Applies the mode's visibility, but the row visibility set at the end of this method
        // overrides it for each row.
        setUserMode(this.modeCode);

        String epsEn = modeParam.getACC_EPSEn();
        // Any "1" in the value turns the switch on and caches "1"; empty or other values give "0".
        if (!TextUtils.isEmpty(epsEn) && epsEn.contains("1")) {
            sw_emergency_supply.setChecked(true);
            ACC_EPSEn = "1";
        } else {
            sw_emergency_supply.setChecked(false);
            ACC_EPSEn = "0";
        }

        String beeperSet = modeParam.getBuzzer_on_off();
        // Any "0" in the value checks the switch, matching the "0000" that commitSetParam sends
        // for a checked switch.
        if (!TextUtils.isEmpty(beeperSet) && beeperSet.contains("0")) {
            sw_beeper_set.setChecked(true);
        } else {
            sw_beeper_set.setChecked(false);
        }

        //开始时间
        String chargStartTime1 = modeParam.getChargStartTimeRecord1Acturalvalue();
        // Empty times are shown as 00:00 so that compareTime can always split them.
        tv_charge_starttime1.setText( TextUtils.isEmpty(chargStartTime1)?"00:00":chargStartTime1 );
        String chargStartTime2 = modeParam.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText( TextUtils.isEmpty(chargStartTime2)?"00:00":chargStartTime2 );
        String chargStartTime3 = modeParam.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText( TextUtils.isEmpty(chargStartTime3)?"00:00":chargStartTime3 );

        String disChargStartTime1 = modeParam.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText( TextUtils.isEmpty(disChargStartTime1)?"00:00":disChargStartTime1 );
        String disChargStartTime2 = modeParam.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText( TextUtils.isEmpty(disChargStartTime2)?"00:00":disChargStartTime2 );
        String disChargStartTime3 = modeParam.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText( TextUtils.isEmpty(disChargStartTime3)?"00:00":disChargStartTime3 );

        //结束时间
        String chargEndTime1 = modeParam.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText( TextUtils.isEmpty(chargEndTime1)?"00:00":chargEndTime1 );
        String chargEndTime2 = modeParam.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText( TextUtils.isEmpty(chargEndTime2)?"00:00":chargEndTime2 );
        String chargEndTime3 = modeParam.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText( TextUtils.isEmpty(chargEndTime3)?"00:00":chargEndTime3 );

        String disChargEndTime1 = modeParam.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText( TextUtils.isEmpty(disChargEndTime1)?"00:00":disChargEndTime1 );
        String disChargEndTime2 = modeParam.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText( TextUtils.isEmpty(disChargEndTime2)?"00:00":disChargEndTime2 );
        String disChargEndTime3 = modeParam.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText( TextUtils.isEmpty(disChargEndTime3)?"00:00":disChargEndTime3 );

        //充电电量
        String chargPower1 = modeParam.getChargBuyPowerRecord1Acturalvalue();
        // An empty power leaves the field blank, which validation rejects if the row is visible.
        tv_charge_buy_power1.setText( TextUtils.isEmpty(chargPower1)?"":chargPower1 );
        String chargPower2 = modeParam.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText( TextUtils.isEmpty(chargPower2)?"":chargPower2 );
        String chargPower3 = modeParam.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText( TextUtils.isEmpty(chargPower3)?"":chargPower3 );

        //放电电量
        String disChargPower1 = modeParam.getDisCharg_SellPower_Record1();
        tv_discharge_sell_power1.setText(TextUtils.isEmpty(disChargPower1) ? "" : disChargPower1);
        String disChargPower2 = modeParam.getDisCharg_SellPower_Record2();
        tv_discharge_sell_power2.setText(TextUtils.isEmpty(disChargPower2) ? "" : disChargPower2);
        String disChargPower3 = modeParam.getDisCharg_SellPower_Record3();
        tv_discharge_sell_power3.setText(TextUtils.isEmpty(disChargPower3) ? "" : disChargPower3);

        //充放电日期
        String chargWorkDayValue1 = modeParam.getChargWorkDayRecord1Acturalvalue();
        // Rebuilds the row's list from its 7-character bit string; invalid input gives null, and
        // the day field then shows the select hint.
        chRec1List1 = getWorkingdayList(chargWorkDayValue1);
        String workDay1 = getWeekStr(chRec1List1);
        tv_charge_select_day1.setText(TextUtils.isEmpty(workDay1)?mContext.getString(R.string.alarm_select_tips):workDay1);

        String chargWorkDayValue2 = modeParam.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = getWorkingdayList(chargWorkDayValue2);
        String workDay2 = getWeekStr(chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(workDay2)?mContext.getString(R.string.alarm_select_tips):workDay2);

        String chargWorkDayValue3 = modeParam.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = getWorkingdayList(chargWorkDayValue3);
        String workDay3 = getWeekStr(chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(workDay3)?mContext.getString(R.string.alarm_select_tips):workDay3);

        String disChargWorkDayValue1 = modeParam.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = getWorkingdayList(disChargWorkDayValue1);
        String workDay4 = getWeekStr(dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(workDay4)?mContext.getString(R.string.alarm_select_tips):workDay4);

        String disChargWorkDayValue2 = modeParam.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = getWorkingdayList(disChargWorkDayValue2);
        String workDay5 = getWeekStr(dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(workDay5)?mContext.getString(R.string.alarm_select_tips):workDay5);

        String disChargWorkDayValue3 = modeParam.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = getWorkingdayList(disChargWorkDayValue3);
        String workDay6 = getWeekStr(dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(workDay6)?mContext.getString(R.string.alarm_select_tips):workDay6);

        //需要展示的参数
        String chargWorkDayRecord1Task = modeParam.getChargWorkDayRecord1Task();
        String chargWorkDayRecord2Task = modeParam.getChargWorkDayRecord2Task();
        String chargWorkDayRecord3Task = modeParam.getChargWorkDayRecord3Task();
        String disChargWorkDayRecord1Task = modeParam.getDisChargWorkDayRecord1Task();
        String disChargWorkDayRecord2Task = modeParam.getDisChargWorkDayRecord2Task();
        String disChargWorkDayRecord3Task = modeParam.getDisChargWorkDayRecord3Task();

        // A row is shown when its work-day value or its task value parses to non-zero; each
        // counter follows the resulting visibility.
        if (isShowSettingItem(chargWorkDayValue1,chargWorkDayRecord1Task)){
            view_charge1.setVisibility(View.VISIBLE);
            ChargSettingNum1 = 1;
        }else {
            ChargSettingNum1 = 0;
            view_charge1.setVisibility(View.GONE);
        }
        if (isShowSettingItem(chargWorkDayValue2,chargWorkDayRecord2Task)){
            view_charge2.setVisibility(View.VISIBLE);
            ChargSettingNum2 = 1;
        }else {
            ChargSettingNum2 = 0;
            view_charge2.setVisibility(View.GONE);
        }
        if (isShowSettingItem(chargWorkDayValue3,chargWorkDayRecord3Task)){
            view_charge3.setVisibility(View.VISIBLE);
            ChargSettingNum3 = 1;
        }else {
            ChargSettingNum3 = 0;
            view_charge3.setVisibility(View.GONE);
        }

        if (isShowSettingItem(disChargWorkDayValue1,disChargWorkDayRecord1Task)){
            view_discharge1.setVisibility(View.VISIBLE);
            DisChargSettingNum1 = 1;
        }else {
            DisChargSettingNum1 = 0;
            view_discharge1.setVisibility(View.GONE);
        }
        if (isShowSettingItem(disChargWorkDayValue2,disChargWorkDayRecord2Task)){
            view_discharge2.setVisibility(View.VISIBLE);
            DisChargSettingNum2 = 1;
        }else {
            DisChargSettingNum2 = 0;
            view_discharge2.setVisibility(View.GONE);
        }
        if (isShowSettingItem(disChargWorkDayValue3,disChargWorkDayRecord3Task)){
            view_discharge3.setVisibility(View.VISIBLE);
            DisChargSettingNum3 = 1;
        }else {
            DisChargSettingNum3 = 0;
            view_discharge3.setVisibility(View.GONE);
        }
    }

    //选择工作日
    private void showSelectWorkingday(final PoupExpertWorkDaySelect poupExpertWorkDaySelect, final int type, final TextView tv_workDay) {
        // Installs a new callback on each opening, then shows the popup at layout_parent. On
        // selection it formats the days; an empty selection returns early, leaving list, text and
        // popup unchanged. Otherwise type 0 to 5 picks the row list to refill, creating it if
        // null, before setting the text and dismissing the popup.
        if (null != poupExpertWorkDaySelect) {
            poupExpertWorkDaySelect.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingdayBean> list) {
                    String workDay = getWeekStr(list);
                    if (TextUtils.isEmpty(workDay)) {
                        return;
                    }

                    switch (type){
                        case 0:{
                            //充电工作日1

                            if (chRec1List1 == null) {
                                // A row read without a valid value has no list yet, so a new one
                                // is created and filled from the popup's result.
                                chRec1List1 = new ArrayList<>();

                                for (int i=0; i<list.size(); i++){

                                    chRec1List1.add(list.get(i));
                                }

                            }else {

                                // An existing list is refilled in place rather than replaced.
                                chRec1List1.clear();
                                chRec1List1.addAll(list);
                            }
                            break;
                        }
                        case 1:{
                            //充电工作日2

                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();

                                for (int i=0; i<list.size(); i++){

                                    chRec1List2.add(list.get(i));
                                }

                            }else {

                                chRec1List2.clear();
                                chRec1List2.addAll(list);
                            }
                            break;
                        }
                        case 2:{
                            //充电工作日3

                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();

                                for (int i=0; i<list.size(); i++){

                                    chRec1List3.add(list.get(i));
                                }

                            }else {

                                chRec1List3.clear();
                                chRec1List3.addAll(list);
                            }
                            break;
                        }
                        case 3:{
                            //放电工作日1

                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();

                                for (int i=0; i<list.size(); i++){

                                    dischRec1List1.add(list.get(i));
                                }

                            }else {

                                dischRec1List1.clear();
                                dischRec1List1.addAll(list);
                            }
                            break;
                        }
                        case 4:{
                            //放电工作日2

                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();

                                for (int i=0; i<list.size(); i++){

                                    dischRec1List2.add(list.get(i));
                                }

                            }else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(list);
                            }
                            break;
                        }
                        case 5:{
                            //放电工作日3

                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();

                                for (int i=0; i<list.size(); i++){

                                    dischRec1List3.add(list.get(i));
                                }

                            }else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(list);
                            }
                            break;
                        }

                    }

                    // Text and popup are updated only after the list has been stored, so the list
                    // that save reads matches what is shown.
                    tv_workDay.setText(workDay);
                    poupExpertWorkDaySelect.dismiss();

                }

            });
        }

        if (null != poupExpertWorkDaySelect) {
            poupExpertWorkDaySelect.showAtLocation(mRootView.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);

        }
    }

    //设置开始时间
    private void setStartTime(final TimePickerView pvTime, final String endTime, final TextView tv_startTime) {
        // An empty result is ignored; otherwise compareSetTime pads the value and writes it to
        // tv_startTime, but only when the paired end text is non-empty.
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new ViewUtils.TimerPickerCallBack() {

            @Override
            public void onTimeSelect(String time) {
                AppLog.d("onTimeSelect="+time);
                if (time==null || time.length()<1) {
                }else {

                    compareSetTime(time, endTime, tv_startTime, null);
                }
            }
        });
    }

    //设置结束时间
    private void setendTime(final TimePickerView pvTime, final String startTime, final TextView tv_endTime) {
        // Mirror of setStartTime: the new value is the end, the row's start text is passed as
        // partner and must be non-empty for anything to be written.
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, null, new ViewUtils.TimerPickerCallBack() {

            @Override
            public void onTimeSelect(String time) {
                if (time==null || time.length()<1) {
                }else {
                    compareSetTime(startTime, time,  null, tv_endTime);
                }
            }

        });

    }

    //比较大小
    private boolean compareTime(String start, String end) {
        // Expects "H:M" strings, pads hour and minute to two digits and compares them as numbers.
        // "8:5" becomes 805 and "17:30" becomes 1730, so the result is true; equal times return
        // false. A string without ":" throws.
        String start_h = start.split(":")[0];
        if (start_h.length() < 2) {
            start_h = "0" + start_h;
        }

        String start_m = start.split(":")[1];
        if (start_m.length() < 2) {
            start_m = "0" + start_m;
        }

        String end_h = end.split(":")[0];
        if (end_h.length() < 2) {
            end_h = "0" + end_h;
        }

        String end_m = end.split(":")[1];
        if (end_m.length() < 2) {
            end_m = "0" + end_m;
        }

        int value1 = Integer.parseInt(start_h+start_m);
        int value2 = Integer.parseInt(end_h+end_m);

        AppLog.d("start="+value1+",end="+value2);
        if (value2 > value1)
        {
            return true;
        }else
        {
            return false;
        }
    }

    //补零并设置时间
    private void compareSetTime(String start, String end, TextView start_time, TextView end_time) {


        // Writes nothing unless both strings are non-empty. It pads each part to two digits, so
        // "7:5" is shown as "07:05", and writes only to the target that is not null.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {

            String start_h = start.split(":")[0];
            if (start_h.length() < 2) {
                start_h = "0" + start_h;
            }

            String start_m = start.split(":")[1];
            if (start_m.length() < 2) {
                start_m = "0" + start_m;
            }

            String end_h = end.split(":")[0];
            if (end_h.length() < 2) {
                end_h = "0" + end_h;
            }

            String end_m = end.split(":")[1];
            if (end_m.length() < 2) {
                end_m = "0" + end_m;
            }

            int value1 = Integer.parseInt(start_h + start_m);
            int value2 = Integer.parseInt(end_h + end_m);

            if (start_time != null) {
                start_time.setText(start_h + ":" + start_m);
            }
            if (end_time != null) {
                end_time.setText(end_h + ":" + end_m);
            }
        }

    }

    /**
     * On confirm, hides the row, resets its times to 00:00, clears the power when one is given and
     * the day text, empties the weekday list in place and resets the popup, then zeroes the
     * counter matching the delete view's tag. Cancel changes nothing.
     */
    private void showDeleteDialog(final View v, final View view, final PoupExpertWorkDaySelect popup, final TextView start, final TextView end, final TextView chargPower, final TextView workDay, final List<WorkingdayBean> list) {
        String tipStr = mContext.getResources().getString(R.string.delete_item_confirm);
        String confirm = mContext.getResources().getString(R.string.confirm);
        String cancle = mContext.getResources().getString(R.string.cancel);
        ViewUtils.buildDialogConfirm(mContext, tipStr, confirm, cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Hiding the row makes validation skip it and setDefaultValue send its defaults.
                view.setVisibility(View.GONE);

                start.setText("00:00");
                end.setText("00:00");
                if (chargPower!=null){
                    chargPower.setText("");
                }
                workDay.setText(R.string.alarm_select_tips);
                // The list is null when the read gave no valid weekday value for this row.
                if (list!=null){
                    list.clear();
                }
                // The popup is null when the row's day field was never opened.
                if (popup!=null){
                    popup.iniWorkDayList();
                }

                // Tag strings must match those set in initView; an unknown tag leaves all counters
                // unchanged.
                String tag = (String) v.getTag();
                switch (tag){
                    case "ll_charge_delete1":{
                        ChargSettingNum1 = 0;
                        break;
                    }
                    case "ll_charge_delete2":{
                        ChargSettingNum2 = 0;
                        break;
                    }
                    case "ll_charge_delete3":{
                        ChargSettingNum3 = 0;
                        break;
                    }
                    case "ll_discharge_delete1":{
                        DisChargSettingNum1 = 0;
                        break;
                    }
                    case "ll_discharge_delete2":{
                        DisChargSettingNum2 = 0;
                        break;
                    }
                    case "ll_discharge_delete3":{
                        DisChargSettingNum3 = 0;
                        break;
                    }
                }

                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Creates the popup once, shows it anchored to the container, then supplies labels and a
     * callback. Position 0 to 2 becomes mode code "1" to "3", the label is updated and setUserMode
     * applies the visibility at once; nothing is sent until save.
     */
    private void selectUserMode(){
        if (null == poupUserMode) {
            poupUserMode = new PoupAlarmTakeSelect(mContext);
        }

        // initView adds three entries, so this check only matters if that setup changes.
        if (descriptionList.isEmpty()){
            ToastUtils.showShort(R.string.alarm_no_takedetail);
            return;
        }

        poupUserMode.showAtLocation(ll_container_ac_modeset, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        poupUserMode.setDescriptionData(descriptionList);
        poupUserMode.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {
            @Override
            public void descriptionCallback(String text, int pos) {

                // Position 2 gives "3"; the code is kept as a string because setUserMode and
                // commitSetParam use it as text.
                modeCode = "" + (pos + 1);//模式的编号

                tv_select_user_mode.setText(descriptionList.get(pos).getDescription());

                setUserMode(modeCode);
            }
        });
    }

    /**
     * Parses both strings as long, with null read as 0, and returns true when either is non-zero.
     * "0000000" and null give false, "1000010" gives true, and unparsable text such as "N/A" gives
     * false.
     */
    private boolean isShowSettingItem(String value, String task) {
        try {
            long value1 = Long.valueOf(value == null ? "0" : value);
            long value2 = Long.valueOf(task == null ? "0" : task);
            if (value2 !=0 || value1 !=0){
                return true;
            }else {
                return false;
            }
        }catch (Exception e){
            return false;
        }
    }

    /**
     * For a seven-entry list, sorts it in place and joins the localized names of selected days,
     * those with select == 1, with commas. Day number 0 uses the sunday string and 6 the saturday
     * string. Null, a wrong size or no selection gives "", which callers treat as nothing chosen.
     */
    private String getWeekStr(List<WorkingdayBean> list){
        String workDay = "";
        if (list!=null && list.size() == 7) {
            Collections.sort(list);
            for (WorkingdayBean workBean : list) {
                switch (workBean.getDayNum()){
                    case 0:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.sunday) + ",";
                        }
                        break;
                    }
                    case 1:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.monday) + ",";
                        }
                        break;
                    }
                    case 2:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.tuesday) + ",";
                        }
                        break;
                    }
                    case 3:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.wednesday) + ",";
                        }
                        break;
                    }
                    case 4:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.thursday) + ",";
                        }
                        break;
                    }
                    case 5:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.friday) + ",";
                        }
                        break;
                    }
                    case 6:{
                        if (workBean.getSelect()==1){
                            workDay += mContext.getString(R.string.saturday) + ",";
                        }
                        break;
                    }
                }
            }
            // Drops the trailing comma left by the last selected day.
            if (!TextUtils.isEmpty(workDay) && workDay.substring(workDay.length()-1).equals(",")){
                workDay = workDay.substring(0,workDay.length()-1);
            }
        }

        return workDay;
    }


    //MODEL TYPE
    private void setUserMode(String modeCode) {

        // Mode "1" hides both add buttons and every row and zeroes all counters. "2" keeps charge
        // editing and hides the discharge add button and rows, zeroing their counters. "3" shows
        // both add buttons and leaves the rows as they are. Empty or other codes change nothing.
        if (TextUtils.isEmpty(modeCode)) {
            return;
        }
        switch (modeCode) {
            case "1":{
                //自动调度模式
                ll_expert_charge_set.setVisibility(View.GONE);
                ll_expert_discharge_set.setVisibility(View.GONE);

                view_charge1.setVisibility(View.GONE);
                view_charge2.setVisibility(View.GONE);
                view_charge3.setVisibility(View.GONE);
                view_discharge1.setVisibility(View.GONE);
                view_discharge2.setVisibility(View.GONE);
                view_discharge3.setVisibility(View.GONE);
                // Counters are zeroed together with the hidden rows so the period counts sent at
                // save stay at 0.
                ChargSettingNum1 = ChargSettingNum2 = ChargSettingNum3 = 0;
                DisChargSettingNum1 = DisChargSettingNum2 = DisChargSettingNum3 = 0;
                break;
            }
            case "2":{
                //分时电价
                ll_expert_charge_set.setVisibility(View.VISIBLE);
                ll_expert_discharge_set.setVisibility(View.GONE);
                view_discharge1.setVisibility(View.GONE);
                view_discharge2.setVisibility(View.GONE);
                view_discharge3.setVisibility(View.GONE);
                DisChargSettingNum1 = DisChargSettingNum2 = DisChargSettingNum3 = 0;
                break;
            }
            case "3":{
                //用户自定义
                ll_expert_charge_set.setVisibility(View.VISIBLE);
                ll_expert_discharge_set.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Returns the localized label for codes "1" to "3" and also stores the code in this.modeCode.
     * Other values return "" and leave modeCode unchanged, so a later save is blocked only if
     * modeCode is still unset.
     */
    private String getUserModeContent(String modeCode) {

        if (TextUtils.isEmpty(modeCode)) {
            return "";
        }
        switch (modeCode) {
            case "1":{
                //自动调度模式
                this.modeCode = "1";
                return CommonUtils.isChineseEnv()?"自动调度模式":"Automatic dispatching mode";

            }
            case "2":{
                //分时电价
                this.modeCode = "2";
                return CommonUtils.isChineseEnv()?"分时电价模式":"Periodic electricity price mode";

            }
            case "3":{
                //用户自定义
                this.modeCode = "3";
                return CommonUtils.isChineseEnv()?"用户自定义模式":"User defined mode";

            }
        }
        return "";
    }

    //获取选择的星期
    private List<WorkingdayBean> getWorkingdayList(String value) {

        // Accepts only a 7-character value; empty, "N/A" or any other length gives null. It
        // reverses the string and moves its last character to the front, so "1000010" becomes
        // "0100001" and then "1010000", the inverse of getWeekVlaue. Character i becomes the
        // select flag of day number i.
        if (TextUtils.isEmpty(value) || value.equals("N/A") || value.length() != 7) {
            return null;
        }

        List<WorkingdayBean> mList = null;

        //反转后将最后一位移到最前
        StringBuffer stringBuffer = new StringBuffer(value).reverse();
        String tempValue = stringBuffer.toString();
        String instanceValue = tempValue.substring(6) + tempValue.substring(0,6);

        mList = new ArrayList<>();
        // 获取信息
        for (int i = 0; i < instanceValue.length();) {
            int select;
            WorkingdayBean component = new WorkingdayBean();
            component.setDayNum(i);

            // i is advanced before slicing, so substring(i - 1, i) takes the character of the day
            // just numbered; the last position uses substring(i - 1), which is the same single
            // character.
            i++;
            try {
                if (i == instanceValue.length()) {
                    select = Integer.valueOf(instanceValue.substring(i - 1));
                } else {
                    select = Integer.valueOf(instanceValue.substring(i - 1, i));
                }
                component.setSelect(select);
            }catch (Exception e){
                // A non-digit character leaves that day unselected instead of failing the whole
                // list.
                select = 0;
                component.setSelect(select);
            }
            mList.add(component);
        }

        return mList;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the register call in initView so events stop reaching the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
