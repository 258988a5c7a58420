/*
 * Loads one stored energy-mode parameter set through NetStoreModeSetPresenter, shows it for
 * editing, and sends the edited set back. initView finds each record's child views and tags the
 * clickable ones, then calls readData; the presenter answers through
 * findModelTaskStart/Success/Failed, and findModelTaskSuccess fills every view, rebuilds the six
 * day lists and sets which records are shown. Edits go straight into the TextViews or into the
 * day-list fields, so saveData later reads the whole state back from them, validates it, builds a
 * string map and asks for confirmation. Only after confirmation does savaData start the save,
 * whose outcome returns through the saveModel callbacks.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertModeParamResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.bean.WorkingdayBean;
import com.norverio.localconnection.presenter.NetStoreModeSetPresenter;
import com.norverio.localconnection.presenter.view.NetStoreModeSetView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.wifi.PowerSecletBean;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.PoupCutLoad;
import com.norverio.localconnection.widget.PoupExpertWorkDaySelect;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements NetStoreModeSetView so the presenter can report load and save progress back into this
 * screen. It also implements View.OnClickListener so that one onClick handles every tagged item
 * view inside the six charge and discharge records.
 */
public class NetAcModeSetFragment extends BaseFragment implements NetStoreModeSetView, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;

    /**
     * Container for the whole editable form, passed to ViewUtils.setLayoutAble. It gets true or
     * false after a load, depending on how old the stored set is, and false after a successful
     * save.
     */
    @BindView(R.id.ll_container_modeset)
    ParentLinearLayout ll_container_modeset;
    /**
     * Pull-to-refresh wrapper; a pull re-runs readData, which reloads every field from the
     * presenter.
     */
    @BindView(R.id.exportRefresh)
    SwipeRefreshLayout exportRefresh;
    /**
     * Tapping this row reveals the next hidden charge record through showChargeItem; the discharge
     * row below does the same through showDisChargeItem.
     */
    @BindView(R.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;
    @BindView(R.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;

    /**
     * Read-only status text: it shows take_effect only when the loaded enable value is exactly
     * "1", otherwise not_effective. tv_battery_discharging follows the same rule.
     */
    @BindView(R.id.tv_grid_charging)
    TextView tv_grid_charging;
    @BindView(R.id.tv_battery_discharging)
    TextView tv_battery_discharging;
    /**
     * Switch state is sent as "1" or "0" under excSellEnergy. It is checked on load only when the
     * stored value is exactly "1".
     */
    @BindView(R.id.sw_allow_sell_power)
    ToggleButton sw_allow_sell_power;
    /**
     * Sent as "1" or "0" under preventReverseFlow. Like the switch above, it is checked on load
     * only for an exact "1".
     */
    @BindView(R.id.sw_anti_reflux)
    ToggleButton sw_anti_reflux;

    /**
     * Outer row handed to ViewUtils.getAdressValuewithCompare together with the stored and task
     * meter address. The inner ll_elec_meter_select is the tap target that opens the address
     * wheel.
     */
    @BindView(R.id.layout_elec_meter_select)
    LinearLayout layout_elec_meter_select;
    @BindView(R.id.ll_elec_meter_select)
    LinearLayout ll_elec_meter_select;
    /**
     * Shows the meter address text, such as "005", or "N/A" when none is stored. saveData sends
     * this text unchanged as meterAddr.
     */
    @BindView(R.id.tv_enery_address)
    TextView tv_enery_address;

    /**
     * Tap target for the load-mode popup. layout_drop_cut is the row passed to the compare helper,
     * and tv_drop_cut shows the chosen mode.
     */
    @BindView(R.id.ll_drop_cut)
    LinearLayout ll_drop_cut;
    @BindView(R.id.layout_drop_cut)
    LinearLayout layout_drop_cut;
    @BindView(R.id.tv_drop_cut)
    TextView tv_drop_cut;

    /**
     * First of three copies of one charge item layout. Its visibility marks whether record 1 is in
     * use, and saveData passes the view itself to the validation and default helpers.
     */
    @BindView(R.id.view_charge1)
    View view_charge1;
    /**
     * Found inside view_charge1 in initView rather than bound, because the three copies reuse the
     * same child ids.
     */
    TextView tv_charge_item1;
    TextView tv_charge_starttime1;
    TextView tv_charge_endtime1;
    TextView tv_charge_buy_power1;
    TextView tv_charge_select_day1;
    View ll_charge_delete1;

    @BindView(R.id.view_charge2)
    View view_charge2;
    TextView tv_charge_item2;
    TextView tv_charge_starttime2;
    TextView tv_charge_endtime2;
    TextView tv_charge_buy_power2;
    TextView tv_charge_select_day2;
    View ll_charge_delete2;

    @BindView(R.id.view_charge3)
    View view_charge3;
    TextView tv_charge_item3;
    TextView tv_charge_starttime3;
    TextView tv_charge_endtime3;
    TextView tv_charge_buy_power3;
    TextView tv_charge_select_day3;
    View ll_charge_delete3;

    @BindView(R.id.view_discharge1)
    View view_discharge1;
    TextView tv_discharge_item1;
    TextView tv_discharge_starttime1;
    TextView tv_discharge_endtime1;
    TextView tv_discharge_select_day1;
    View ll_discharge_delete1;

    @BindView(R.id.view_discharge2)
    View view_discharge2;
    TextView tv_discharge_item2;
    TextView tv_discharge_starttime2;
    TextView tv_discharge_endtime2;
    TextView tv_discharge_select_day2;
    View ll_discharge_delete2;

    @BindView(R.id.view_discharge3)
    View view_discharge3;
    TextView tv_discharge_item3;
    TextView tv_discharge_starttime3;
    TextView tv_discharge_endtime3;
    TextView tv_discharge_select_day3;
    View ll_discharge_delete3;

    /**
     * Wrapper rows for the timed charging and discharging sections; initView calls
     * setChildClickable(false) on both.
     */
    @BindView(R.id.pll_timing_grid_charging)
    ParentLinearLayout pll_timing_grid_charging;
    @BindView(R.id.pll_timing_battery_discharging)
    ParentLinearLayout pll_timing_battery_discharging;

    /**
     * Sub-rows of each record, handed to the ViewUtils compare helpers after a load so they can
     * reflect differences between stored and task values.
     */
    LinearLayout ll_charge_time1;
    LinearLayout ll_charge_buy_power1;
    TableRow row_charge_work_day1;
    LinearLayout ll_charge_workday_field1;

    LinearLayout ll_charge_time2;
    LinearLayout ll_charge_buy_power2;
    TableRow row_charge_work_day2;
    LinearLayout ll_charge_workday_field2;

    LinearLayout ll_charge_time3;
    LinearLayout ll_charge_buy_power3;
    TableRow row_charge_work_day3;
    LinearLayout ll_charge_workday_field3;

    LinearLayout ll_discharge_time1;
    TableRow row_discharge_workday1;
    LinearLayout ll_discharge_workday_field1;

    LinearLayout ll_discharge_time2;
    TableRow row_discharge_workday2;
    LinearLayout ll_discharge_workday_field2;

    LinearLayout ll_discharge_time3;
    TableRow row_discharge_workday3;
    LinearLayout ll_discharge_workday_field3;


    /**
     * One time picker shared by all twelve start and end fields; each click passes it to ViewUtils
     * along with the field to fill.
     */
    private TimePickerView pvTime;

    /**
     * Created on first use in showBuyPowerPop and then reused for every later power selection.
     */
    private PopupWindow powerSetPop;
    /**
     * Load-mode popup; its callback converts the boolean choice into the onOffLoader code and the
     * label text.
     */
    private PoupCutLoad poupCutLoad;
    /**
     * Wheel content view inflated once in initView and shared by both the power popup and the
     * meter-address popup.
     */
    private View powerSetView;

    /**
     * Day-selection popups, one per record. Each is built the first time its field is tapped, from
     * the matching day list. They are reset to null on every load so they are rebuilt from the new
     * lists.
     */
    private PoupExpertWorkDaySelect workday_charge1;
    private PoupExpertWorkDaySelect workday_charge2;
    private PoupExpertWorkDaySelect workday_charge3;

    private PoupExpertWorkDaySelect workday_discharge1;
    private PoupExpertWorkDaySelect workday_discharge2;
    private PoupExpertWorkDaySelect workday_discharge3;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created on demand by readData or savaData, whichever runs first; both then share the same
     * instance.
     */
    private NetStoreModeSetPresenter netStoreModeSetPresenter;
    /**
     * Power wheel entries built in initView: 25 beans whose power strings run from "100" to "2500"
     * in steps of 100.
     */
    private ArrayList<PowerSecletBean> powerBeanList = new ArrayList<>();
    /**
     * Meter address wheel entries: 255 zero-padded strings from "001" to "255", so list index
     * equals address minus 1.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private PopupWindow popElecAdress;
    /**
     * Load-mode code sent as onOffLoader: "0" for cut load and "1" for drop load. Loading replaces
     * it with the stored value, which may be empty.
     */
    private String onOffLoader = "0";

    /**
     * Zero-based wheel index of the current meter address, used as the start position of the
     * address wheel. For example, "012" gives 11.
     */
    private int addressItem = 0;

    @Override
    public int getLayoutId() {

        return R.layout.fragment_net_store_mode_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Title bar: back icon on the left, and a visible save text on the right that is wired to
        // onBind2Click.
        tvTitle.setText(R.string.energy_mode_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);


        // Each record is an included copy of the same layout, so its children are looked up inside
        // that copy. This is what keeps record 1, 2 and 3 apart.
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
        ll_discharge_delete1 = view_discharge1.findViewById(R.id.ll_discharge_delete);

        tv_discharge_item2 = view_discharge2.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime2 = view_discharge2.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime2 = view_discharge2.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day2 = view_discharge2.findViewById(R.id.tv_discharge_select_day);
        ll_discharge_delete2 = view_discharge2.findViewById(R.id.ll_discharge_delete);

        tv_discharge_item3 = view_discharge3.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime3 = view_discharge3.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime3 = view_discharge3.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day3 = view_discharge3.findViewById(R.id.tv_discharge_select_day);
        ll_discharge_delete3 = view_discharge3.findViewById(R.id.ll_discharge_delete);

        // Rows within each record that the compare helpers take after a load: time row, buy-power
        // row and the work-day table row.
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

        // Work-day field rows, passed to ViewUtils.getValuewithWorkDay once the stored set is
        // known to be older than the lock window.
        ll_charge_workday_field1 = view_charge1.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field2 = view_charge2.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field3 = view_charge3.findViewById(R.id.ll_charge_workday_field);

        ll_discharge_workday_field1 = view_discharge1.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field2 = view_discharge2.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field3 = view_discharge3.findViewById(R.id.ll_discharge_workday_field);

        // Both timing wrappers are set up the same way before any data arrives.
        pll_timing_grid_charging.requestDisallowInterceptTouchEvent(false);
        pll_timing_grid_charging.setChildClickable(false);
        pll_timing_battery_discharging.requestDisallowInterceptTouchEvent(false);
        pll_timing_battery_discharging.setChildClickable(false);

        // The address popup window is created once here and reused;
        // ViewUtils.alertBottomWheelOption fills it with powerSetView each time.
        popElecAdress = new PopupWindow(mContext);
        poupCutLoad = new PoupCutLoad(mContext);

        // Maps the popup's boolean to the stored code: true shows cut_load and keeps "0", false
        // shows drop_load and keeps "1". This is the same pairing findModelTaskSuccess uses when
        // it shows drop_load for "1".
        poupCutLoad.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean result) {
                if (result) {
                    tv_drop_cut.setText(R.string.cut_load);
                    onOffLoader = "0";
                } else {
                    tv_drop_cut.setText(R.string.drop_load);
                    onOffLoader = "1";
                }
            }
        });


        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);

        // Inflated without a parent, because it is attached only when a wheel popup is shown.
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Worked values: i = 1 gives bean (1, "100"), and i = 25 gives bean (25, "2500"). The
        // wheel position is therefore i - 1.
        for (int i = 1; i <= 25; i++) {
            String power = (i * 100) + "";
            powerBeanList.add(new PowerSecletBean(i, power));
        }

        String address = "";
        // Pads to three digits: 7 becomes "007", 42 becomes "042", and 200 stays "200". Address n
        // ends up at list index n - 1.
        for (int i = 1; i <= 255; i++) {
            if (i < 10) {
                address = "00" + i;
            } else if (i >= 10 && i < 100) {
                address = "0" + i;
            } else {
                address = i + "";
            }
            addressList.add(address);
        }

        // Seeds the wheel start from whatever the address view shows at this point. "005" gives
        // index 4, and "000" clamps to 0 through Math.max. Text that is not a number, such as
        // "N/A", throws and leaves addressItem at 0.
        try {
            String addr = tv_enery_address.getText().toString();
            addressItem = Math.max(0, Integer.parseInt(addr) - 1);
        } catch (Exception e) {
        }

        // Every record gets a fixed heading; charge and discharge reuse the same three strings.
        tv_charge_item1.setText(R.string.mode_item1);
        tv_charge_item2.setText(R.string.mode_item2);
        tv_charge_item3.setText(R.string.mode_item3);
        tv_discharge_item1.setText(R.string.mode_item1);
        tv_discharge_item2.setText(R.string.mode_item2);
        tv_discharge_item3.setText(R.string.mode_item3);

        // Section-level click targets; onClick tells them apart by view id alone, since these ids
        // are unique.
        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);
        ll_drop_cut.setOnClickListener(this);
        ll_elec_meter_select.setOnClickListener(this);

        // The item views share ids, so tags tell the three records apart in onClick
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

        tv_charge_buy_power1.setOnClickListener(this);
        tv_charge_buy_power1.setTag("tv_charge_buy_power1");
        tv_charge_buy_power2.setOnClickListener(this);
        tv_charge_buy_power2.setTag("tv_charge_buy_power2");
        tv_charge_buy_power3.setOnClickListener(this);
        tv_charge_buy_power3.setTag("tv_charge_buy_power3");

        // Day-field tags are mapped in onClick to popup type codes: 0, 1 and 2 for charge and 3, 4
        // and 5 for discharge.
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

        // Delete buttons also share one id per record kind, so the tag picks which record's views
        // and list are reset.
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

        // Runs last, so all listeners and tags are in place before the presenter's result
        // callbacks start writing into the views.
        readData();
    }

    /**
     * Starts a load; results come back through findModelTaskStart and then findModelTaskSuccess or
     * findModelTaskFailed.
     */
    private void readData() {
        if (netStoreModeSetPresenter == null) {
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        }
        netStoreModeSetPresenter.findModelTask();
    }

    /**
     * Sends the prepared map; the outcome returns through saveModelStart and then saveModelSuccess
     * or saveModelFailed.
     */
    private void savaData(Map<String, String> map) {
        if (netStoreModeSetPresenter == null) {
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        }
        netStoreModeSetPresenter.saveModel(map);
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, because findModelTaskStart shows its own progress
        // indicator during the reload.
        exportRefresh.setOnRefreshListener(() -> {
            // 在此处加载数据
            exportRefresh.setRefreshing(false);
            readData();
        });
    }


    @OnClick({R.id.iv_action1})
    public void onBind1Click(View v) {
        // Back icon closes the whole host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick({R.id.tv_action2})
    public void onBind2Click(View v) {
        // Save text runs saveData, which may stop at validation before any dialog appears.
        saveData();
    }


    @Override
    public void onClick(View v) {
        // Dispatch is in two steps: the shared child id chooses the kind of field, then the string
        // tag chooses record 1, 2 or 3. A view whose tag matches no branch does nothing.
        int id = v.getId();
        if (id == R.id.tv_charge_starttime) {//选择时间
            if (v.getTag().equals("tv_charge_starttime1")) {
                // Start-time pickers receive the same record's current end-time text together with
                // the view to fill. End-time pickers below receive the start-time text in the same
                // way.
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (v.getTag().equals("tv_charge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (v.getTag().equals("tv_charge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }

        } else if (id == R.id.tv_charge_endtime) {//选择时间
            if (v.getTag().equals("tv_charge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (v.getTag().equals("tv_charge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (v.getTag().equals("tv_charge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }
        } else if (id == R.id.tv_discharge_starttime) {//选择时间
            if (v.getTag().equals("tv_discharge_starttime1")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (v.getTag().equals("tv_discharge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (v.getTag().equals("tv_discharge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }
        } else if (id == R.id.tv_discharge_endtime) {//选择时间
            if (v.getTag().equals("tv_discharge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (v.getTag().equals("tv_discharge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (v.getTag().equals("tv_discharge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }
        } else if (id == R.id.tv_charge_buy_power) {//选择功率
            // All three power fields open the same popup; only the target TextView differs.
            if (v.getTag().equals("tv_charge_buy_power1")) {
                showBuyPowerPop(tv_charge_buy_power1);
            } else if (v.getTag().equals("tv_charge_buy_power2")) {
                showBuyPowerPop(tv_charge_buy_power2);
            } else if (v.getTag().equals("tv_charge_buy_power3")) {
                showBuyPowerPop(tv_charge_buy_power3);
            }

        } else if (id == R.id.tv_charge_select_day) {
            if (v.getTag().equals("tv_charge_select_day1")) {
                // The popup is built from the current chRec1List1 object. Since
                // findModelTaskSuccess nulls the popups and replaces the lists, the next tap after
                // a reload builds it from the new list.
                if (workday_charge1 == null) {
                    workday_charge1 = new PoupExpertWorkDaySelect(mContext, chRec1List1);
                }
                // Type 0 tells showSelectWorkingday to copy the chosen days into chRec1List1.
                // Types 1 through 5 map to the other five lists in field order.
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
        } else if (id == R.id.ll_charge_delete) {
            if (v.getTag().equals("ll_charge_delete1")) {
                // The popup argument may still be null if that day field was never tapped;
                // showDeleteDialog checks for null before resetting it.
                showDeleteDialog(view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (v.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (v.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }
        } else if (id == R.id.ll_discharge_delete) {
            if (v.getTag().equals("ll_discharge_delete1")) {
                // Discharge records have no buy-power field, so null is passed and the power reset
                // is skipped.
                showDeleteDialog(view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);
            } else if (v.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);
            } else if (v.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);
            }
        } else if (id == R.id.ll_drop_cut) {//拖闸

            // Guarded so repeated taps do not show the popup twice. It is anchored to the
            // activity's layout_parent at bottom centre.
            if (!poupCutLoad.isShowing()) {
                poupCutLoad.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        } else if (id == R.id.ll_elec_meter_select) {
            // The wheel opens at addressItem. A selection stores both the index and the padded
            // text, so the next opening starts at the address just chosen.
            ViewUtils.alertBottomWheelOption(mContext, popElecAdress, powerSetView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    addressItem = postion;
                    tv_enery_address.setText(addressList.get(postion));
                }
            });

        } else if (id == R.id.ll_expert_charge_set) {
            showChargeItem();

        } else if (id == R.id.ll_expert_discharge_set) {
            showDisChargeItem();
        }
    }

    /**
     * Reveals the first hidden charge record in the order 1, 2, 3. For example, with 1 and 3
     * visible and 2 gone, record 2 is shown. With all three visible, only the charge_data_error
     * toast appears.
     */
    private void showChargeItem() {
        if (view_charge1.getVisibility() == View.VISIBLE && view_charge2.getVisibility() == View.VISIBLE && view_charge3.getVisibility() == View.VISIBLE) {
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
     * Same order and limit as showChargeItem, applied to the three discharge records with the
     * discharge_data_error toast.
     */
    private void showDisChargeItem() {
        if (view_discharge1.getVisibility() == View.VISIBLE && view_discharge2.getVisibility() == View.VISIBLE && view_discharge3.getVisibility() == View.VISIBLE) {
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
     * After confirmation, hides the record and resets it to defaults: times become "00:00", power
     * becomes empty and the day label returns to the prompt. The day list passed in is the field
     * itself, so clearing it in place leaves saveData reading no days for this record. The popup,
     * if it exists, is reset through iniWorkDayList.
     */
    private void showDeleteDialog(View chargeView, PoupExpertWorkDaySelect dayWorkSelect, TextView starttime,
                                  TextView endtime, TextView buyPower, TextView spSelectDay, List<WorkingdayBean> workingdayList) {
        String title = mContext.getResources().getString(R.string.delete_item_confirm);
        String btn_yes = mContext.getResources().getString(R.string.confirm);
        String btn_no = mContext.getResources().getString(R.string.cancel);
        ViewUtils.buildDialogConfirm(mContext, title, btn_yes, btn_no, (dialog1, which) -> {
            chargeView.setVisibility(View.GONE);

            starttime.setText("00:00");
            endtime.setText("00:00");
            if (buyPower != null) {
                buyPower.setText("");
            }
            spSelectDay.setText(R.string.alarm_select_tips);

            if (workingdayList != null) {
                workingdayList.clear();
            }
            if (dayWorkSelect != null) {
                dayWorkSelect.iniWorkDayList();
            }
            dialog1.dismiss();
        }).show();
    }

    /**
     * Collects the form into p1 to p24, then validates in this order: load mode, meter address,
     * charge records 1 to 3 and discharge records 1 to 3. The first failing check returns without
     * showing any dialog. Each record check and default call also receives the record's view.
     */
    private void saveData() {
        String p1 = sw_allow_sell_power.isChecked() ? "1" : "0";
        String p2 = sw_anti_reflux.isChecked() ? "1" : "0";
        String p3 = tv_enery_address.getText().toString();

        String p4 = tv_charge_starttime1.getText().toString();
        String p5 = tv_charge_starttime2.getText().toString();
        String p6 = tv_charge_starttime3.getText().toString();
        String p7 = tv_charge_endtime1.getText().toString();
        String p8 = tv_charge_endtime2.getText().toString();
        String p9 = tv_charge_endtime3.getText().toString();

        String p10 = tv_discharge_starttime1.getText().toString();
        String p11 = tv_discharge_starttime2.getText().toString();
        String p12 = tv_discharge_starttime3.getText().toString();
        String p13 = tv_discharge_endtime1.getText().toString();
        String p14 = tv_discharge_endtime2.getText().toString();
        String p15 = tv_discharge_endtime3.getText().toString();

        String p16 = tv_charge_buy_power1.getText().toString();
        String p17 = tv_charge_buy_power2.getText().toString();
        String p18 = tv_charge_buy_power3.getText().toString();

        // Day lists are turned back into the stored value string by CommonUtils.getWeekVlaue, the
        // counterpart of getWorkingdayList used on load.
        String p19 = CommonUtils.getWeekVlaue(chRec1List1);
        String p20 = CommonUtils.getWeekVlaue(chRec1List2);
        String p21 = CommonUtils.getWeekVlaue(chRec1List3);
        String p22 = CommonUtils.getWeekVlaue(dischRec1List1);
        String p23 = CommonUtils.getWeekVlaue(dischRec1List2);
        String p24 = CommonUtils.getWeekVlaue(dischRec1List3);

        // onOffLoader is whatever the load or the cut-load popup last set; after a load with no
        // stored value it is an empty string.
        String param1 = onOffLoader;
        if (CommonUtils.isIllegalParam(mContext, param1, mContext.getString(R.string.drop_cut))) {
            return;
        }
        if (CommonUtils.isIllegalParam(mContext, p3, mContext.getString(R.string.anti_reflux_address))) {
            return;
        }
        if (!CommonUtils.isChargeSetRight(view_charge1, p4, p7, p16, p19)) {
            return;
        }
        if (!CommonUtils.isChargeSetRight(view_charge2, p5, p8, p17, p20)) {
            return;
        }
        if (!CommonUtils.isChargeSetRight(view_charge3, p6, p9, p18, p21)) {
            return;
        }

        if (!CommonUtils.isDisChargeSetRight(view_discharge1, p10, p13, p22)) {
            return;
        }
        if (!CommonUtils.isDisChargeSetRight(view_discharge2, p11, p14, p23)) {
            return;
        }
        if (!CommonUtils.isDisChargeSetRight(view_discharge3, p12, p15, p24)) {
            return;
        }

        // Fallbacks per field type: "00:00" for times, "100" for buy power (the first wheel entry)
        // and "0" for day values. Each call receives its own record's view.
        p4 = CommonUtils.setDefaultValue(view_charge1, p4, "00:00");
        p5 = CommonUtils.setDefaultValue(view_charge2, p5, "00:00");
        p6 = CommonUtils.setDefaultValue(view_charge3, p6, "00:00");
        p7 = CommonUtils.setDefaultValue(view_charge1, p7, "00:00");
        p8 = CommonUtils.setDefaultValue(view_charge2, p8, "00:00");
        p9 = CommonUtils.setDefaultValue(view_charge3, p9, "00:00");

        p10 = CommonUtils.setDefaultValue(view_discharge1, p10, "00:00");
        p11 = CommonUtils.setDefaultValue(view_discharge2, p11, "00:00");
        p12 = CommonUtils.setDefaultValue(view_discharge3, p12, "00:00");
        p13 = CommonUtils.setDefaultValue(view_discharge1, p13, "00:00");
        p14 = CommonUtils.setDefaultValue(view_discharge2, p14, "00:00");
        p15 = CommonUtils.setDefaultValue(view_discharge3, p15, "00:00");

        p16 = CommonUtils.setDefaultValue(view_charge1, p16, "100");
        p17 = CommonUtils.setDefaultValue(view_charge2, p17, "100");
        p18 = CommonUtils.setDefaultValue(view_charge3, p18, "100");

        p19 = CommonUtils.setDefaultValue(view_charge1, p19, "0");
        p20 = CommonUtils.setDefaultValue(view_charge2, p20, "0");
        p21 = CommonUtils.setDefaultValue(view_charge3, p21, "0");
        p22 = CommonUtils.setDefaultValue(view_discharge1, p22, "0");
        p23 = CommonUtils.setDefaultValue(view_discharge2, p23, "0");
        p24 = CommonUtils.setDefaultValue(view_discharge3, p24, "0");

        // Holds 26 string entries: five general settings, including the constant isWifiOrBluetooth
        // "N", plus six charge times, six discharge times, three buy powers and six day values.
        Map map = new HashMap<String, String>();
        map.put("onOffLoader", param1);
        map.put("excSellEnergy", p1);
        map.put("preventReverseFlow", p2);
        map.put("meterAddr", p3);
        map.put("isWifiOrBluetooth", "N");

        map.put("chargStartTimeRecord1", p4);
        map.put("chargStartTimeRecord2", p5);
        map.put("chargStartTimeRecord3", p6);
        map.put("chargEndTimeRecord1", p7);
        map.put("chargEndTimeRecord2", p8);
        map.put("chargEndTimeRecord3", p9);

        map.put("disChargStartTimeRecord1", p10);
        map.put("disChargStartTimeRecord2", p11);
        map.put("disChargStartTimeRecord3", p12);
        map.put("disChargEndTimeRecord1", p13);
        map.put("disChargEndTimeRecord2", p14);
        map.put("disChargEndTimeRecord3", p15);

        map.put("chargBuyPowerRecord1", p16);
        map.put("chargBuyPowerRecord2", p17);
        map.put("chargBuyPowerRecord3", p18);

        map.put("chargWorkDayRecord1", p19);
        map.put("chargWorkDayRecord2", p20);
        map.put("chargWorkDayRecord3", p21);

        map.put("disChargWorkDayRecord1", p22);
        map.put("disChargWorkDayRecord2", p23);
        map.put("disChargWorkDayRecord3", p24);

        // Nothing is sent yet; the map reaches the presenter only if the user confirms the dialog.
        showAskDialog(map);
    }

    private void showAskDialog(Map map) {

        // Confirmation dialog that cannot be closed by touching outside. Confirm forwards the map
        // to savaData; cancel drops it and leaves the form unchanged.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.reminder)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.confirm, v -> {
                    savaData(map);
                })
                .setNegativeButton(R.string.cancel, v -> {

                })
                .show();
    }

    /**
     * 购电设置
     */
    private void showBuyPowerPop(TextView tvBuyPower) {
        // The popup window is made once and reused; the wheel always starts at index 0, the "100"
        // entry, whatever the field currently shows.
        if (powerSetPop == null) {
            powerSetPop = new PopupWindow(mContext);
        }
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList, 0, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // Only the power string of the chosen bean is written to the field, for example
                // "300" for position 2; saveData reads that text back later.
                tvBuyPower.setText(powerBeanList.get(postion).getPower());
            }
        });

    }


    /**
     * 选周期
     */
    private void showSelectWorkingday(PoupExpertWorkDaySelect workdaySelect, int type, TextView tv_workDay) {
        // A fresh callback is registered on every show, capturing this call's type and label view.
        // After that, the popup is shown full-window from layout_parent with no gravity.
        if (workdaySelect != null) {
            workdaySelect.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingdayBean> workingdayList) {
                    // An empty day string means nothing usable was picked, so the callback returns
                    // early without storing anything or closing the popup.
                    String workday = CommonUtils.getWeekStr(mContext, workingdayList);

                    if (TextUtils.isEmpty(workday)) {
                        return;
                    }

                    // Copies the chosen days into the matching field. For example, type 4 writes
                    // dischRec1List2. A null field gets a new list; otherwise the existing list is
                    // cleared and refilled, keeping the same object.
                    switch (type) {
                        case 0:
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                chRec1List1.addAll(workingdayList);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(workingdayList);
                            }
                            break;
                        case 1:
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                chRec1List2.addAll(workingdayList);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(workingdayList);
                            }
                            break;
                        case 2:
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                chRec1List3.addAll(workingdayList);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(workingdayList);
                            }
                            break;
                        case 3:
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();
                                dischRec1List1.addAll(workingdayList);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(workingdayList);
                            }
                            break;
                        case 4:
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();
                                dischRec1List2.addAll(workingdayList);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(workingdayList);
                            }
                            break;

                        case 5:
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();
                                dischRec1List3.addAll(workingdayList);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(workingdayList);
                            }
                            break;
                    }
                    // The label shows the same text produced by getWeekStr, and the popup closes
                    // only after the list has been stored.
                    tv_workDay.setText(workday);
                    workdaySelect.dismiss();
                }

            });
        }
        workdaySelect.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Chosen days per record, in the order charge 1 to 3 and then discharge 1 to 3. They are
     * replaced on every load and updated in place by the day popups and by deletion.
     */
    private List<WorkingdayBean> chRec1List1;
    private List<WorkingdayBean> chRec1List2;
    private List<WorkingdayBean> chRec1List3;
    private List<WorkingdayBean> dischRec1List1;
    private List<WorkingdayBean> dischRec1List2;
    private List<WorkingdayBean> dischRec1List3;


    //----------------------------------接口回调----------------------------
    @Override
    public void findModelTaskStart() {
        // Progress stays visible until findModelTaskSuccess or findModelTaskFailed hides it.
        showProgress();
    }

    @Override
    public void findModelTaskSuccess(ExpertModeParamResponse.ModeParam param) {

        hideProgress();
        // If grid-charge enable, load mode and reverse-flow values are all empty, the initializing
        // dialog is shown, but the method still goes on to fill every field.
        if (param.getGridChargEnableActuralvalue().isEmpty() && param.getOnOffLoaderActuralvalue().isEmpty() && param.getPreventReverseFlowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        String valueGridCharge = param.getGridChargEnableActuralvalue();
        tv_grid_charging.setText("1".equals(valueGridCharge) ? mContext.getString(R.string.take_effect) : mContext.getString(R.string.not_effective));

        String valueDisCharge = param.getDisChargEnableActuralvalue();
        tv_battery_discharging.setText("1".equals(valueDisCharge) ? mContext.getString(R.string.take_effect) : mContext.getString(R.string.not_effective));

        // The stored code replaces the local one; empty shows "N/A", "1" shows drop_load and any
        // other value shows cut_load.
        onOffLoader = param.getOnOffLoaderActuralvalue();
        String strDropLoad = mContext.getString(R.string.drop_load);
        String strCutLoad = mContext.getString(R.string.cut_load);
        String dropLoad = TextUtils.isEmpty(onOffLoader) ? "N/A" : (onOffLoader.equals("1") ? strDropLoad : strCutLoad);
        tv_drop_cut.setText(dropLoad);

        //允许逆变器回售
        String excSellEnergyActuralvalue = param.getExcSellEnergyActuralvalue();
        sw_allow_sell_power.setChecked(!TextUtils.isEmpty(excSellEnergyActuralvalue) && excSellEnergyActuralvalue.equals("1") ? true : false);

        //计量表-防逆流
        String preventReverseFlowActuralvalue = param.getPreventReverseFlowActuralvalue();
        sw_anti_reflux.setChecked(!TextUtils.isEmpty(preventReverseFlowActuralvalue) && preventReverseFlowActuralvalue.equals("1") ? true : false);

        String meterAddrActuralvalue = param.getMeterAddrActuralvalue();
        // An empty address shows "N/A". For a numeric value such as "012", the wheel index becomes
        // 11. A value that does not parse throws and leaves the previous addressItem in place.
        String dispAddr = TextUtils.isEmpty(meterAddrActuralvalue) ? "N/A" : meterAddrActuralvalue;
        tv_enery_address.setText(dispAddr);
        try {
            addressItem = Math.max(0, Integer.parseInt(meterAddrActuralvalue) - 1);
        } catch (Exception e) {
        }
        //充电开始时间1
        String chargStartTimeRecord1Acturalvalue = param.getChargStartTimeRecord1Acturalvalue();
        // Missing start times fall back to "00:00". The other five start times and all six end
        // times below use the same rule.
        String dispStartTime1 = !TextUtils.isEmpty(chargStartTimeRecord1Acturalvalue) ? chargStartTimeRecord1Acturalvalue : "00:00";
        tv_charge_starttime1.setText(dispStartTime1);

        //充电开始时间2
        String chargStartTimeRecord2Acturalvalue = param.getChargStartTimeRecord2Acturalvalue();
        String dispStartTime2 = !TextUtils.isEmpty(chargStartTimeRecord2Acturalvalue) ? chargStartTimeRecord2Acturalvalue : "00:00";
        tv_charge_starttime2.setText(dispStartTime2);

        //充电开始时间3
        String chargStartTimeRecord3Acturalvalue = param.getChargStartTimeRecord3Acturalvalue();
        String dispStartTime3 = !TextUtils.isEmpty(chargStartTimeRecord3Acturalvalue) ? chargStartTimeRecord3Acturalvalue : "00:00";

        tv_charge_starttime3.setText(dispStartTime3);

        //放电开始时间1
        String disChargStartTimeRecord1Acturalvalue = param.getDisChargStartTimeRecord1Acturalvalue();
        String dispStartTime4 = !TextUtils.isEmpty(disChargStartTimeRecord1Acturalvalue) ? disChargStartTimeRecord1Acturalvalue : "00:00";
        tv_discharge_starttime1.setText(dispStartTime4);

        //放电开始时间2
        String disChargStartTimeRecord2Acturalvalue = param.getDisChargStartTimeRecord2Acturalvalue();
        String dispStartTime5 = !TextUtils.isEmpty(disChargStartTimeRecord2Acturalvalue) ? disChargStartTimeRecord2Acturalvalue : "00:00";
        tv_discharge_starttime2.setText(dispStartTime5);

        //放电开始时间3
        String disChargStartTimeRecord3Acturalvalue = param.getDisChargStartTimeRecord3Acturalvalue();
        String dispStartTime6 = !TextUtils.isEmpty(disChargStartTimeRecord3Acturalvalue) ? disChargStartTimeRecord3Acturalvalue : "00:00";
        tv_discharge_starttime3.setText(dispStartTime6);


        //充电结束时间1
        String chargEndTimeRecord1Acturalvalue = param.getChargEndTimeRecord1Acturalvalue();
        String dispEndTime1 = !TextUtils.isEmpty(chargEndTimeRecord1Acturalvalue) ? chargEndTimeRecord1Acturalvalue : "00:00";

        tv_charge_endtime1.setText(dispEndTime1);

        //充电结束时间2
        String chargEndTimeRecord2Acturalvalue = param.getChargEndTimeRecord2Acturalvalue();
        String dispEndTime2 = !TextUtils.isEmpty(chargEndTimeRecord2Acturalvalue) ? chargEndTimeRecord2Acturalvalue : "00:00";
        tv_charge_endtime2.setText(dispEndTime2);

        //充电结束时间3
        String chargEndTimeRecord3Acturalvalue = param.getChargEndTimeRecord3Acturalvalue();
        String dispEndTime3 = !TextUtils.isEmpty(chargEndTimeRecord3Acturalvalue) ? chargEndTimeRecord3Acturalvalue : "00:00";
        tv_charge_endtime3.setText(dispEndTime3);

        //放电结束时间1
        String disChargEndTimeRecord1Acturalvalue = param.getDisChargEndTimeRecord1Acturalvalue();
        String dispEndTime4 = !TextUtils.isEmpty(disChargEndTimeRecord1Acturalvalue) ? disChargEndTimeRecord1Acturalvalue : "00:00";
        tv_discharge_endtime1.setText(dispEndTime4);

        //放电结束时间2
        String disChargEndTimeRecord2Acturalvalue = param.getDisChargEndTimeRecord2Acturalvalue();
        String dispEndTime5 = !TextUtils.isEmpty(disChargEndTimeRecord2Acturalvalue) ? disChargEndTimeRecord2Acturalvalue : "00:00";
        tv_discharge_endtime2.setText(dispEndTime5);

        //放电结束时间3
        String disChargEndTimeRecord3Acturalvalue = param.getDisChargEndTimeRecord3Acturalvalue();
        String dispEndTime6 = !TextUtils.isEmpty(disChargEndTimeRecord3Acturalvalue) ? disChargEndTimeRecord3Acturalvalue : "00:00";
        tv_discharge_endtime3.setText(dispEndTime6);

        //购电功率1
        String chargBuyPowerRecord1Acturalvalue = param.getChargBuyPowerRecord1Acturalvalue();
        // Missing buy power stays empty instead of taking a default, so the field shows blank
        // until a value is chosen.
        String dispPower1 = TextUtils.isEmpty(chargBuyPowerRecord1Acturalvalue) ? "" : chargBuyPowerRecord1Acturalvalue;
        tv_charge_buy_power1.setText(dispPower1);

        //购电功率2
        String chargBuyPowerRecord2Acturalvalue = param.getChargBuyPowerRecord2Acturalvalue();
        String dispPower2 = TextUtils.isEmpty(chargBuyPowerRecord2Acturalvalue) ? "" : chargBuyPowerRecord2Acturalvalue;
        tv_charge_buy_power2.setText(dispPower2);

        //购电功率3
        String chargBuyPowerRecord3Acturalvalue = param.getChargBuyPowerRecord3Acturalvalue();
        String dispPower3 = TextUtils.isEmpty(chargBuyPowerRecord3Acturalvalue) ? "" : chargBuyPowerRecord3Acturalvalue;
        tv_charge_buy_power3.setText(dispPower3);

        //充电日期1
        String chargWorkDayRecord1Acturalvalue = param.getChargWorkDayRecord1Acturalvalue();
        // Each reload builds new day lists, so the day popups are dropped and built again from them.
        workday_charge1 = workday_charge2 = workday_charge3 = null;
        workday_discharge1 = workday_discharge2 = workday_discharge3 = null;
        // Parses the stored day value into a list and renders it. When the rendered text is empty,
        // the prompt string alt_select_tips is shown instead; the other five lists below follow
        // the same steps.
        chRec1List1 = CommonUtils.getWorkingdayList(chargWorkDayRecord1Acturalvalue);
        String workDay1 = CommonUtils.getWeekStr(mContext, chRec1List1);
        String dispWority1 = TextUtils.isEmpty(workDay1) ? mContext.getString(R.string.alarm_select_tips) : workDay1;
        tv_charge_select_day1.setText(dispWority1);

        //充电日期2
        String chargWorkDayRecord2Acturalvalue = param.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = CommonUtils.getWorkingdayList(chargWorkDayRecord2Acturalvalue);
        String workDay2 = CommonUtils.getWeekStr(mContext, chRec1List2);
        String dispWority2 = TextUtils.isEmpty(workDay2) ? mContext.getString(R.string.alarm_select_tips) : workDay2;
        tv_charge_select_day2.setText(dispWority2);

        //充电日期3
        String chargWorkDayRecord3Acturalvalue = param.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = CommonUtils.getWorkingdayList(chargWorkDayRecord3Acturalvalue);
        String workDay3 = CommonUtils.getWeekStr(mContext, chRec1List3);
        String dispWority3 = TextUtils.isEmpty(workDay3) ? mContext.getString(R.string.alarm_select_tips) : workDay3;
        tv_charge_select_day3.setText(dispWority3);

        //放电日期1
        String disChargWorkDayRecord1Acturalvalue = param.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = CommonUtils.getWorkingdayList(disChargWorkDayRecord1Acturalvalue);
        String workDay4 = CommonUtils.getWeekStr(mContext, dischRec1List1);
        String dispWority4 = TextUtils.isEmpty(workDay4) ? mContext.getString(R.string.alarm_select_tips) : workDay4;
        tv_discharge_select_day1.setText(dispWority4);

        //放电日期2
        String disChargWorkDayRecord2Acturalvalue = param.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = CommonUtils.getWorkingdayList(disChargWorkDayRecord2Acturalvalue);
        String workDay5 = CommonUtils.getWeekStr(mContext, dischRec1List2);
        String dispWority5 = TextUtils.isEmpty(workDay5) ? mContext.getString(R.string.alarm_select_tips) : workDay5;
        tv_discharge_select_day2.setText(dispWority5);

        //放电日期3
        String disChargWorkDayRecord3Acturalvalue = param.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = CommonUtils.getWorkingdayList(disChargWorkDayRecord3Acturalvalue);
        String workDay6 = CommonUtils.getWeekStr(mContext, dischRec1List3);
        String dispWority6 = TextUtils.isEmpty(workDay6) ? mContext.getString(R.string.alarm_select_tips) : workDay6;
        tv_discharge_select_day3.setText(dispWority6);

        //获取示数比较
        String chargWorkDayRecord1Task = param.getChargWorkDayRecord1Task();
        // Each record's Task value is paired with its Acturalvalue; isShowSettingItem uses the
        // pair to decide whether the record's view is shown.
        String chargWorkDayRecord2Task = param.getChargWorkDayRecord2Task();
        String chargWorkDayRecord3Task = param.getChargWorkDayRecord3Task();
        String disChargWorkDayRecord1Task = param.getDisChargWorkDayRecord1Task();
        String disChargWorkDayRecord2Task = param.getDisChargWorkDayRecord2Task();
        String disChargWorkDayRecord3Task = param.getDisChargWorkDayRecord3Task();

        // Visibility is set both ways on every load, so a record hidden or revealed locally before
        // a refresh takes the loaded state again.
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord1Acturalvalue, chargWorkDayRecord1Task)) {
            view_charge1.setVisibility(View.VISIBLE);
        } else {
            view_charge1.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord2Acturalvalue, chargWorkDayRecord2Task)) {
            view_charge2.setVisibility(View.VISIBLE);
        } else {
            view_charge2.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord3Acturalvalue, chargWorkDayRecord3Task)) {
            view_charge3.setVisibility(View.VISIBLE);
        } else {
            view_charge3.setVisibility(View.GONE);
        }

        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord1Acturalvalue, disChargWorkDayRecord1Task)) {
            view_discharge1.setVisibility(View.VISIBLE);
        } else {
            view_discharge1.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord2Acturalvalue, disChargWorkDayRecord2Task)) {
            view_discharge2.setVisibility(View.VISIBLE);
        } else {
            view_discharge2.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord3Acturalvalue, disChargWorkDayRecord3Task)) {
            view_discharge3.setVisibility(View.VISIBLE);
        } else {
            view_discharge3.setVisibility(View.GONE);
        }

        // 比较差值
        long[] longtime = CommonUtils.getDistanceTime(param.getCreateTime(), CommonUtils.getCurrentTime());
        if (longtime == null) {
            ViewUtils.setLayoutAble(ll_container_modeset, true);
            return;
        }
        long minus = longtime[2];
        // When the first two elements are not positive and the third is below 10, the form is
        // disabled and expert_param_setting is shown. Any other result enables the form and runs
        // the comparisons.
        if (longtime[0] <= 0 && longtime[1] <= 0 && minus < 10) {
            ViewUtils.setLayoutAble(ll_container_modeset, false);
            ToastUtils.showShort(R.string.expert_param_setting);
        } else {
            ViewUtils.setLayoutAble(ll_container_modeset, true);

            // Each helper gets the stored value, the task value and the row to update. The
            // load-mode helper also gets both mode labels, so it can show them as text rather than
            // codes.
            ViewUtils.getValuewithCompare_zh(mContext, param.getOnOffLoaderActuralvalue(), layout_drop_cut, param.getOnOffLoaderTask()
                    , strCutLoad, strDropLoad);
            ViewUtils.getAdressValuewithCompare(mContext, meterAddrActuralvalue, layout_elec_meter_select, param.getMeterAddrTask());


            //购电功率比较
            ViewUtils.getValuewithCompare(mContext, param.getChargBuyPowerRecord1Acturalvalue(), ll_charge_buy_power1, param.getChargBuyPowerRecord1Task());
            ViewUtils.getValuewithCompare(mContext, param.getChargBuyPowerRecord2Acturalvalue(), ll_charge_buy_power2, param.getChargBuyPowerRecord2Task());
            ViewUtils.getValuewithCompare(mContext, param.getChargBuyPowerRecord3Acturalvalue(), ll_charge_buy_power3, param.getChargBuyPowerRecord3Task());

            //时间比较
            ViewUtils.getValuewithTime(mContext, ll_charge_time1, chargStartTimeRecord1Acturalvalue, param.getChargStartTimeRecord1Task(), chargEndTimeRecord1Acturalvalue, param.getChargEndTimeRecord1Task());
            ViewUtils.getValuewithTime(mContext, ll_charge_time2, chargStartTimeRecord2Acturalvalue, param.getChargStartTimeRecord2Task(), chargEndTimeRecord2Acturalvalue, param.getChargEndTimeRecord2Task());
            ViewUtils.getValuewithTime(mContext, ll_charge_time3, chargStartTimeRecord3Acturalvalue, param.getChargStartTimeRecord3Task(), chargEndTimeRecord3Acturalvalue, param.getChargEndTimeRecord3Task());

            ViewUtils.getValuewithTime(mContext, ll_discharge_time1, disChargStartTimeRecord1Acturalvalue, param.getDisChargStartTimeRecord1Task(), disChargEndTimeRecord1Acturalvalue, param.getDisChargEndTimeRecord1Task());
            ViewUtils.getValuewithTime(mContext, ll_discharge_time2, disChargStartTimeRecord2Acturalvalue, param.getDisChargStartTimeRecord2Task(), disChargEndTimeRecord2Acturalvalue, param.getDisChargEndTimeRecord2Task());
            ViewUtils.getValuewithTime(mContext, ll_discharge_time3, disChargStartTimeRecord3Acturalvalue, param.getDisChargStartTimeRecord3Task(), disChargEndTimeRecord3Acturalvalue, param.getDisChargEndTimeRecord3Task());


            //选天数比较
            ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field1, chargWorkDayRecord1Acturalvalue, param.getChargWorkDayRecord1Task());
            ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field2, chargWorkDayRecord2Acturalvalue, param.getChargWorkDayRecord2Task());
            ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field3, chargWorkDayRecord3Acturalvalue, param.getChargWorkDayRecord3Task());

            ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field1, disChargWorkDayRecord1Acturalvalue, param.getDisChargWorkDayRecord1Task());
            ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field2, disChargWorkDayRecord2Acturalvalue, param.getDisChargWorkDayRecord2Task());
            ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field3, disChargWorkDayRecord3Acturalvalue, param.getDisChargWorkDayRecord3Task());

        }
    }

    @Override
    public void findModelTaskFailed(String result) {
        hideProgress();
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(result);
        }
    }

    @Override
    public void saveModelStart() {
        // Shown while the save runs; both saveModelSuccess and saveModelFailed hide it.
        showProgress();
    }

    @Override
    public void saveModelSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
        // After a successful save the form is disabled with setLayoutAble(false). Only a later
        // load whose time check passes enables it again.
        ViewUtils.setLayoutAble(ll_container_modeset, false);
    }

    @Override
    public void saveModelFailed(String result) {
        hideProgress();
        // A null or empty message falls back to the generic failed text.
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.failed);
        } else {
            ToastUtils.showShort(result);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class creates the view, so every @BindView field is set
        // before initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }
}
