/*
 * Android fragment for a settings screen that loads a device's stored mode parameters through
 * NetStoreModeSetPresenter and shows them in editable controls. The controls are three charge time
 * groups, three discharge time groups, a load-mode choice, sell-power and anti-reflux switches,
 * and a meter address. Edited values are sent back through the same presenter. initView looks up
 * the child views of the six group layouts, builds the option lists and popups, and ends by
 * calling readData. The presenter answers through the NetStoreModeSetView callbacks, where
 * findModelTaskSuccess fills every field, decides which groups are visible and whether the form
 * can be edited. Clicks pass through onClick, which tells the repeated group views apart by tag.
 * saveData reads the form and the six workday lists into a string map, and savaData sends that map
 * only after a confirmation dialog.
 */
package com.norverio.localconnection.fragment;

import android.content.DialogInterface;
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
 * Implements View.OnClickListener so that a single onClick serves every control registered in
 * initView. NetStoreModeSetView supplies the start, success and failure callbacks for both the
 * load request and the save request.
 */
public class NetStoreModeSetFragment extends BaseFragment implements NetStoreModeSetView,View.OnClickListener {
    @BindView(R.id.exportRefresh)
    SwipeRefreshLayout exportRefresh;
    Unbinder unbinder;
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_drop_cut)
    LinearLayout ll_drop_cut;
    @BindView(R.id.tv_drop_cut)
    TextView tv_drop_cut;
    @BindView(R.id.sw_allow_sell_power)
    ToggleButton sw_allow_sell_power;
    @BindView(R.id.sw_anti_reflux)
    ToggleButton sw_anti_reflux;
    @BindView(R.id.ll_elec_meter_select)
    LinearLayout ll_elec_meter_select;
    @BindView(R.id.layout_elec_meter_select)
    LinearLayout layout_elec_meter_select;
    @BindView(R.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;
    @BindView(R.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;
    @BindView(R.id.tv_enery_address)
    TextView tv_enery_address;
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
    @BindView(R.id.pll_timing_grid_charging)
    ParentLinearLayout pll_timing_grid_charging;
    @BindView(R.id.pll_timing_battery_discharging)
    ParentLinearLayout pll_timing_battery_discharging;
    @BindView(R.id.layout_drop_cut)
    LinearLayout layout_drop_cut;
    @BindView(R.id.tv_grid_charging)
    TextView tv_grid_charging;
    @BindView(R.id.tv_battery_discharging)
    TextView tv_battery_discharging;
    @BindView(R.id.ll_container_modeset)
    ParentLinearLayout ll_container_modeset;

    /**
     * Popup that hosts the meter-address wheel. It is created once in initView and reused on every
     * open, and its content is powerSetView, the same view the buy-power popup uses.
     */
    private PopupWindow popElecAdress;
    //落载切载操作控件
    private PoupCutLoad poupCutLoad;
    //充电参数设置选中的组别
    TextView tv_charge_item1, tv_charge_item2, tv_charge_item3;
    //充电参数起始时间
    TextView tv_charge_starttime1, tv_charge_starttime2, tv_charge_starttime3;
    //充电参数截至时间
    TextView tv_charge_endtime1, tv_charge_endtime2, tv_charge_endtime3;
    //购电参数
    TextView tv_charge_buy_power1, tv_charge_buy_power2, tv_charge_buy_power3;
    //工作日
    TextView tv_charge_select_day1, tv_charge_select_day2, tv_charge_select_day3;

    //放电组别参数设置
    TextView tv_discharge_item1, tv_discharge_item2, tv_discharge_item3;
    //放电起始时间
    TextView tv_discharge_starttime1, tv_discharge_starttime2, tv_discharge_starttime3;
    //放电截止时间
    TextView tv_discharge_endtime1, tv_discharge_endtime2, tv_discharge_endtime3;
    //工作日
    TextView tv_discharge_select_day1, tv_discharge_select_day2, tv_discharge_select_day3;
    //删除充电设置
    View ll_charge_delete1, ll_charge_delete2, ll_charge_delete3;
    //删除放电设置
    View ll_discharge_delete1, ll_discharge_delete2, ll_discharge_delete3;

    //充电参数布局
    LinearLayout ll_charge_time1, ll_charge_buy_power1, ll_charge_time2, ll_charge_buy_power2,
            ll_charge_time3, ll_charge_buy_power3;
    TableRow row_charge_work_day1, row_charge_work_day2, row_charge_work_day3;

    //放电参数布局
    LinearLayout ll_discharge_time1, ll_discharge_time2, ll_discharge_time3;
    TableRow row_discharge_workday1, row_discharge_workday2, row_discharge_workday3;

    //充电对应的工作日展示
    LinearLayout ll_charge_workday_field1, ll_charge_workday_field2, ll_charge_workday_field3;
    //放电对应的工作日展示
    LinearLayout ll_discharge_workday_field1, ll_discharge_workday_field2, ll_discharge_workday_field3;
    //选择时间
    private TimePickerView pvTime;
    //充放电工作日
    private List<WorkingdayBean> chRec1List1, chRec1List2, chRec1List3;
    /**
     * Together with the three charge lists above, these hold the chosen workdays of each group,
     * with suffix 1..3 matching the group views 1..3. They start null. findModelTaskSuccess
     * replaces them, the workday popup callback fills them, the delete dialog clears them, and
     * saveData turns them into strings.
     */
    private List<WorkingdayBean> dischRec1List1, dischRec1List2, dischRec1List3;
    //选择功率
    private PopupWindow powerSetPop;
    /**
     * Inflated once in initView and passed as content to both the buy-power wheel and the
     * meter-address wheel.
     */
    private View powerSetView;
    /**
     * Twenty-five buy-power options built in initView. Entry i (1..25) carries the text i*100, so
     * wheel index 0 is "100", index 4 is "500" and index 24 is "2500".
     */
    private ArrayList<PowerSecletBean> powerBeanList = new ArrayList() ;
    //选择工作日
    private PoupExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3;
    /**
     * Each popup is built in onClick on the first click of that group's workday field and then
     * reused. The charge popups map to types 0, 1 and 2 in showSelectWorkingday, and the discharge
     * popups map to types 3, 4 and 5.
     */
    private PoupExpertWorkDaySelect workday_discharge1, workday_discharge2, workday_discharge3;

    //选择能表地址
    private ArrayList<String> addressList = new ArrayList();
    //落载切载同步
    private String onOffLoader = "0";
    //地址选中记录
    private int addressItem = 0;
    /**
     * Created on first use by readData or savaData, whichever runs first, and then shared by both.
     * It is constructed with this fragment as its view, so its results come back to the callbacks
     * further down.
     */
    private NetStoreModeSetPresenter netStoreModeSetPresenter;

    /**
     * Layout resource id handed to BaseFragment. It must contain every id bound above, including
     * the three charge and three discharge group views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_store_mode_set_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.energy_mode_set);
        ivAction1.setImageResource(R.drawable.ic_back);

        // The second action slot becomes the save button, which onBind2Click handles.
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);

        // Each set of three charge groups, and each set of three discharge groups, uses one layout
        // whose children share ids. Every child is therefore looked up inside its own group view
        // and stored in a numbered field.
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

        pll_timing_grid_charging.requestDisallowInterceptTouchEvent(false);
        pll_timing_grid_charging.setChildClickable(false);
        pll_timing_battery_discharging.requestDisallowInterceptTouchEvent(false);
        pll_timing_battery_discharging.setChildClickable(false);
        // Created once here and passed into every meter-address wheel call, so the same window is
        // reused on each open.
        popElecAdress = new PopupWindow(mContext);
        poupCutLoad = new PoupCutLoad(mContext);
        // The cut-load popup reports a boolean. True shows the cut-load label and stores "0" in
        // onOffLoader, and false shows the drop-load label and stores "1". findModelTaskSuccess
        // reads the same field with the same mapping, and saveData sends it under the key
        // onOffLoader.
        poupCutLoad.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean isTrue) {
                if (isTrue) {
                    tv_drop_cut.setText(R.string.cut_load);
                    onOffLoader = "0";
                } else {
                    tv_drop_cut.setText(R.string.drop_load);
                    onOffLoader = "1";
                }
            }
        });

        // One hours-and-minutes picker shared by all twelve start and end time fields; each click
        // passes in the TextView it should fill.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS,false);

        // Inflated with a null parent because it becomes popup content rather than part of the
        // fragment's own layout.
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // The loop starts at 1, so the list holds no zero-power entry and its lowest option is
        // "100".
        for (int i = 1; i <= 25; i++) {
            String value =i*100+"";
            powerBeanList.add(new PowerSecletBean(i,value));
        }
        // Meter addresses 1..255 are padded to three digits, so list index n holds address n+1.
        // For example 7 becomes "007", 42 becomes "042" and 200 stays "200".
        int longAddress=255;
        for (int i = 1; i <= longAddress; i++) {
            String value = i + "";
            if (i < 10) {
                value = "00" + i;
            } else if (i >= 10 && i < 100) {
                value = "0" + i;
            }
            addressList.add(value);
        }
        try {
            // Pre-selects the wheel entry for the address text already in the layout. Text "042"
            // parses to 42, minus 1 gives index 41, which holds "042". Math.max moves "0" or a
            // negative number to index 0. Text that is not a number, such as "N/A", throws here,
            // and the empty catch leaves addressItem unchanged.
            addressItem = Math.max(0, Integer.parseInt(tv_enery_address.getText().toString()) - 1);
        } catch (Exception e) {
        }
        // Group titles are set in code because all three groups of each kind share one layout and
        // the same title id.
        tv_charge_item1.setText(R.string.mode_item1);
        tv_charge_item2.setText(R.string.mode_item2);
        tv_charge_item3.setText(R.string.mode_item3);
        tv_discharge_item1.setText(R.string.mode_item1);
        tv_discharge_item2.setText(R.string.mode_item2);
        tv_discharge_item3.setText(R.string.mode_item3);
        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);
        ll_drop_cut.setOnClickListener(this);
        ll_elec_meter_select.setOnClickListener(this);
        // Each clickable child gets a tag naming its field and group. onClick matches the shared
        // view id first and then this tag to learn which group was clicked, so renaming a tag here
        // needs the same change in onClick.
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
        // Delete buttons follow the same id-plus-tag scheme, so the group to clear is known from
        // the tag alone.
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

        readData();
    }

    /**
     * Starts a load through the presenter, whose results arrive in findModelTaskStart,
     * findModelTaskSuccess or findModelTaskFailed. Called at the end of initView and on every
     * pull-to-refresh.
     */
    private void readData() {
        if (netStoreModeSetPresenter == null) {
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        }
        netStoreModeSetPresenter.findModelTask();
    }

    /**
     * Hands the already confirmed parameter map to the presenter; results come back through
     * saveModelStart, saveModelSuccess or saveModelFailed. It is reached only from the positive
     * button of showAskDialog.
     */
    private void savaData(Map<String, String> paramMap) {
        if (netStoreModeSetPresenter == null) {
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        }
        netStoreModeSetPresenter.saveModel(paramMap);
    }

    @Override
    public void setListener() {
        // Pull-to-refresh hides its own spinner at once and reloads. Any progress indicator for
        // the reload comes from showProgress in findModelTaskStart.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });

    }

    /**
     * The back icon finishes mContext, the hosting activity, so the whole screen closes and not
     * only this fragment.
     */
    @OnClick({R.id.iv_action1})
    public void onBind1Click(View v) {
        mContext.finish();
    }

    /**
     * The save action only starts validation and map building in saveData; nothing is sent until
     * the user confirms in showAskDialog.
     */
    @OnClick({R.id.tv_action2})
    public void onBind2Click(View v) {
        saveData();
    }

    /**
     * Dispatches on view id first. For the ids the three groups share, the tag set in initView
     * picks the group, and a shared id whose tag matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A start-time picker receives the current end-time text of the same group, and an
        // end-time picker receives its start-time text. ViewUtils thus gets the opposite bound of
        // that group together with the TextView to write the chosen time into.
        if (i == R.id.tv_charge_starttime) {
            if (v.getTag().equals("tv_charge_starttime1")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (v.getTag().equals("tv_charge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (v.getTag().equals("tv_charge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }

        } else if (i == R.id.tv_charge_endtime) {
            if (v.getTag().equals("tv_charge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (v.getTag().equals("tv_charge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (v.getTag().equals("tv_charge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }

        } else if (i == R.id.tv_discharge_starttime) {
            // Discharge times use the same shared picker and the same pairing of start and end
            // fields within one group.
            if (v.getTag().equals("tv_discharge_starttime1")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (v.getTag().equals("tv_discharge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (v.getTag().equals("tv_discharge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }
        } else if (i == R.id.tv_discharge_endtime) {
            if (v.getTag().equals("tv_discharge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (v.getTag().equals("tv_discharge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (v.getTag().equals("tv_discharge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }
        } else if (i == R.id.tv_charge_buy_power) {
            // All three power fields share one popup, and the field to update is captured by the
            // wheel callback in showBuyPowerPop.
            if (v.getTag().equals("tv_charge_buy_power1")) {
                showBuyPowerPop(tv_charge_buy_power1);
            } else if (v.getTag().equals("tv_charge_buy_power2")) {
                showBuyPowerPop(tv_charge_buy_power2);
            } else if (v.getTag().equals("tv_charge_buy_power3")) {
                showBuyPowerPop(tv_charge_buy_power3);
            }

        } else if (i == R.id.tv_charge_select_day) {
            // The popup is built from the workday list current at the first click. A list that is
            // still null then is passed as null, because nothing here creates it before the
            // constructor call.
            if (v.getTag().equals("tv_charge_select_day1")) {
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

        } else if (i == R.id.tv_discharge_select_day) {
            // Discharge groups use types 3 to 5, so their results land in dischRec1List1..3 rather
            // than in the charge lists.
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

        } else if (i == R.id.ll_charge_delete) {
            if (v.getTag().equals("ll_charge_delete1")) {
                showDeleteDialog(view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (v.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (v.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }

        } else if (i == R.id.ll_discharge_delete) {
            // Discharge groups pass null for the buy-power field because they have none;
            // showDeleteDialog skips it on null.
            if (v.getTag().equals("ll_discharge_delete1")) {
                showDeleteDialog(view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);
            } else if (v.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);
            } else if (v.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);
            }

        } else if (i == R.id.ll_drop_cut) {
            // Shown only when not already showing, anchored at the bottom centre of the activity's
            // layout_parent view.
            if (!poupCutLoad.isShowing())
                poupCutLoad.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else if (i == R.id.ll_elec_meter_select) {
            // The wheel opens at addressItem. Picking an entry stores its index and writes the
            // padded text, so the next open starts at the last choice; picking index 41 writes
            // "042".
            ViewUtils.alertBottomWheelOption(mContext, popElecAdress, powerSetView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    addressItem = postion;
                    tv_enery_address.setText(addressList.get(addressItem));
                }
            });

        } else if (i == R.id.ll_expert_charge_set) {
            showChargeItem();

        } else if (i == R.id.ll_expert_discharge_set) {
            showDisChargeItem();

        }
    }

    /**
     * Reveals the first hidden charge group in the order 1, 2, 3, so a deleted group comes back
     * before later ones. For example, with groups 1 and 3 visible and 2 hidden, a click shows
     * group 2. When all three are visible it only shows a toast.
     */
    private void showChargeItem() {
        if (view_charge1.getVisibility() == View.VISIBLE && view_charge2.getVisibility() == View.VISIBLE
                && view_charge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.charge_data_error);
            return;
        }

        // Any state other than VISIBLE counts as hidden, so both GONE from delete or load and
        // INVISIBLE are revealed here.
        if (view_charge1.getVisibility() != View.VISIBLE) {
            view_charge1.setVisibility(View.VISIBLE);
        } else if (view_charge2.getVisibility() != View.VISIBLE) {
            view_charge2.setVisibility(View.VISIBLE);
        } else {
            view_charge3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same first-hidden-first rule as showChargeItem to the three discharge groups,
     * with its own toast when all three are visible.
     */
    private void showDisChargeItem() {
        if (view_discharge1.getVisibility() == View.VISIBLE && view_discharge2.getVisibility() == View.VISIBLE
                && view_discharge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.discharge_data_error);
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
     * Asks for confirmation, then hides the group and resets it to the empty look
     * findModelTaskSuccess gives missing values. Both times become 00:00, buy power becomes empty,
     * and the workday text becomes the select prompt. Cancelling leaves everything as it was.
     */
    private void showDeleteDialog(View v, PoupExpertWorkDaySelect popExpertWork, TextView charge_starttime,
                                  TextView charge_endtime, TextView charge_buy, TextView charge_select_day, List<WorkingdayBean> chargeRecList) {
        String title = mContext.getResources().getString(R.string.delete_item_confirm);
        String questiveString = mContext.getResources().getString(R.string.confirm);
        String negativeString = mContext.getResources().getString(R.string.cancel);
        ViewUtils.buildDialogConfirm(mContext, title, questiveString, negativeString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hiding matters for saving, because saveData passes each group view into the
                // CommonUtils checks and default helpers.
                v.setVisibility(View.GONE);
                charge_starttime.setText("00:00");
                charge_endtime.setText("00:00");
                if (charge_buy != null)
                    charge_buy.setText("");
                charge_select_day.setText(R.string.alarm_select_tips);
                // The workday list is cleared in place rather than replaced, so the field still
                // refers to the same list object after the delete.
                if (chargeRecList != null)
                    chargeRecList.clear();
                // A popup that was never built needs no reset, because onClick builds it fresh on
                // the next click from the field's list.
                if (popExpertWork != null)
                    popExpertWork.iniWorkDayList();
                dialog.dismiss();
            }
        }
        ).show();
    }

    /**
     * Reads every field from the views and the workday lists and runs the checks in a fixed order,
     * stopping at the first one that fails. It then fills in defaults and builds the map for
     * showAskDialog; nothing reaches the presenter from here directly.
     */
    private void saveData() {
        // Switch states are sent as "1" when checked and "0" otherwise.
        String allowSellPower = sw_allow_sell_power.isChecked() ? "1" : "0";
        String antiReflux = sw_anti_reflux.isChecked() ? "1" : "0";
        // The address is taken as displayed, so it is the padded wheel text or whatever
        // findModelTaskSuccess wrote, such as "N/A".
        String mEnergyAddress = tv_enery_address.getText().toString();

        String mOneChargeStartTime = tv_charge_starttime1.getText().toString();
        String mTwoChargeStartTime = tv_charge_starttime2.getText().toString();
        String mThreeChargeStartTime = tv_charge_starttime3.getText().toString();
        String mOneChargeEndTime = tv_charge_endtime1.getText().toString();
        String mTwoChargeEndTime = tv_charge_endtime2.getText().toString();
        String mThreeChargeEndTime = tv_charge_endtime3.getText().toString();

        String mOneDisChargeStartTime = tv_discharge_starttime1.getText().toString();
        String mTwoDisChargeStartTime = tv_discharge_starttime2.getText().toString();
        String mThreeDisChargeStartTime = tv_discharge_starttime3.getText().toString();
        String mOneDisChargeEndTime = tv_discharge_endtime1.getText().toString();
        String mTwoDisChargeEndTime = tv_discharge_endtime2.getText().toString();
        String mThreeDisChargeEndTime = tv_discharge_endtime3.getText().toString();

        String mOneChargeBuyPower = tv_charge_buy_power1.getText().toString();
        String mTwoChargeBuyPower = tv_charge_buy_power2.getText().toString();
        String mThreeChargeBuyPower = tv_charge_buy_power3.getText().toString();

        // CommonUtils.getWeekVlaue turns each workday list into its string form. A list can still
        // be null here if it was never loaded or chosen.
        String mOneChargeWorkday = CommonUtils.getWeekVlaue(chRec1List1);
        String mTwoChargeWorkday = CommonUtils.getWeekVlaue(chRec1List2);
        String mThreeChargeWorkday = CommonUtils.getWeekVlaue(chRec1List3);
        String mOneDisChargeWorkday = CommonUtils.getWeekVlaue(dischRec1List1);
        String mTwoDisChargeWorkday = CommonUtils.getWeekVlaue(dischRec1List2);
        String mThreeDisChargeWorkday = CommonUtils.getWeekVlaue(dischRec1List3);

        // Load mode and meter address are checked first. CommonUtils.isIllegalParam gets the value
        // together with the field's label string, and a true result ends the save.
        if (CommonUtils.isIllegalParam(mContext, onOffLoader, mContext.getString(R.string.drop_cut))) {
            return;
        }
        if (CommonUtils.isIllegalParam(mContext, mEnergyAddress, mContext.getString(R.string.anti_reflux_address))) {
            return;
        }

        // Each charge group is checked with its group view passed in, in order 1 to 3. The first
        // false result ends the save without building the map.
        if (!CommonUtils.isChargeSetRight(view_charge1, mOneChargeStartTime, mOneChargeEndTime, mOneChargeBuyPower, mOneChargeWorkday))
            return;
        if (!CommonUtils.isChargeSetRight(view_charge2, mTwoChargeStartTime, mTwoChargeEndTime, mTwoChargeBuyPower, mTwoChargeWorkday))
            return;
        if (!CommonUtils.isChargeSetRight(view_charge3, mThreeChargeStartTime, mThreeChargeEndTime, mThreeChargeBuyPower, mThreeChargeWorkday))
            return;

        // Discharge groups are checked only after all three charge groups have passed, using the
        // same stop-at-first-failure rule.
        if (!CommonUtils.isDisChargeSetRight(view_discharge1, mOneDisChargeStartTime, mOneDisChargeEndTime, mOneDisChargeWorkday))
            return;
        if (!CommonUtils.isDisChargeSetRight(view_discharge2, mTwoDisChargeStartTime, mTwoDisChargeEndTime, mTwoDisChargeWorkday))
            return;
        if (!CommonUtils.isDisChargeSetRight(view_discharge3, mThreeDisChargeStartTime, mThreeDisChargeEndTime, mThreeDisChargeWorkday))
            return;

        // Each value goes through CommonUtils.setDefaultValue with its group view and a fallback:
        // "00:00" for times, "100" for buy power and "0" for workdays.
        String oneChargeStartTime = CommonUtils.setDefaultValue(view_charge1, mOneChargeStartTime, "00:00");
        String twoChargeStartTime = CommonUtils.setDefaultValue(view_charge2, mTwoChargeStartTime, "00:00");
        String threeChargeStartTime = CommonUtils.setDefaultValue(view_charge3, mThreeChargeStartTime, "00:00");
        String oneChargeEndTime = CommonUtils.setDefaultValue(view_charge1, mOneChargeEndTime, "00:00");
        String twoChargeEndTime = CommonUtils.setDefaultValue(view_charge2, mTwoChargeEndTime, "00:00");
        String threeChargeEndTime = CommonUtils.setDefaultValue(view_charge3, mThreeChargeEndTime, "00:00");
        String oneDisChargeStartTime = CommonUtils.setDefaultValue(view_discharge1, mOneDisChargeStartTime, "00:00");
        String twoDisChargeStartTime = CommonUtils.setDefaultValue(view_discharge2, mTwoDisChargeStartTime, "00:00");
        String threeDisChargeStartTime = CommonUtils.setDefaultValue(view_discharge3, mThreeDisChargeStartTime, "00:00");
        String oneDisChargeEndTime = CommonUtils.setDefaultValue(view_discharge1, mOneDisChargeEndTime, "00:00");
        String twoDisChargeEndTime = CommonUtils.setDefaultValue(view_discharge2, mTwoDisChargeEndTime, "00:00");
        String threeDisChargeEndTime = CommonUtils.setDefaultValue(view_discharge3, mThreeDisChargeEndTime, "00:00");
        // The buy-power fallback "100" equals the text of the lowest wheel option, index 0 of
        // powerBeanList.
        String oneChargeBuyPowerRecord = CommonUtils.setDefaultValue(view_charge1, mOneChargeBuyPower, "100");
        String twoChargeBuyPowerRecord = CommonUtils.setDefaultValue(view_charge2, mTwoChargeBuyPower, "100");
        String threeChargeBuyPowerRecord = CommonUtils.setDefaultValue(view_charge3, mThreeChargeBuyPower, "100");
        String chRec1List = CommonUtils.setDefaultValue(view_charge1, mOneChargeWorkday, "0");
        String chRec2List = CommonUtils.setDefaultValue(view_charge2, mTwoChargeWorkday, "0");
        String chRec3List = CommonUtils.setDefaultValue(view_charge3, mThreeChargeWorkday, "0");
        String dischRec1List = CommonUtils.setDefaultValue(view_discharge1, mOneDisChargeWorkday, "0");
        String dischRec2List = CommonUtils.setDefaultValue(view_discharge2, mTwoDisChargeWorkday, "0");
        String dischRec3List = CommonUtils.setDefaultValue(view_discharge3, mThreeDisChargeWorkday, "0");

        // Every map built here holds the same 26 keys, and the per-group keys end in 1, 2 or 3 to
        // match view_charge1..3 and view_discharge1..3.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("onOffLoader", onOffLoader);//落载切载同步
        // Carries the sell-power switch as "1" or "0", as read at the top of this method.
        paramMap.put("excSellEnergy", allowSellPower);//足够情况下是否售电 0:不允许 1:允许
        paramMap.put("preventReverseFlow", antiReflux);//配电表防回流
        paramMap.put("meterAddr", mEnergyAddress);
        // Sent as the fixed value "N" on every save.
        paramMap.put("isWifiOrBluetooth", "N");
        //充电参数
        paramMap.put("chargStartTimeRecord1", oneChargeStartTime);
        paramMap.put("chargStartTimeRecord2", twoChargeStartTime);
        paramMap.put("chargStartTimeRecord3", threeChargeStartTime);
        paramMap.put("chargEndTimeRecord1", oneChargeEndTime);
        paramMap.put("chargEndTimeRecord2", twoChargeEndTime);
        paramMap.put("chargEndTimeRecord3", threeChargeEndTime);

        paramMap.put("disChargStartTimeRecord1", oneDisChargeStartTime);
        paramMap.put("disChargStartTimeRecord2", twoDisChargeStartTime);
        paramMap.put("disChargStartTimeRecord3", threeDisChargeStartTime);
        paramMap.put("disChargEndTimeRecord1", oneDisChargeEndTime);
        paramMap.put("disChargEndTimeRecord2", twoDisChargeEndTime);
        paramMap.put("disChargEndTimeRecord3", threeDisChargeEndTime);

        paramMap.put("chargBuyPowerRecord1", oneChargeBuyPowerRecord);
        paramMap.put("chargBuyPowerRecord2", twoChargeBuyPowerRecord);
        paramMap.put("chargBuyPowerRecord3", threeChargeBuyPowerRecord);

        paramMap.put("chargWorkDayRecord1", chRec1List);
        paramMap.put("chargWorkDayRecord2", chRec2List);
        paramMap.put("chargWorkDayRecord3", chRec3List);
        paramMap.put("disChargWorkDayRecord1", dischRec1List);
        paramMap.put("disChargWorkDayRecord2", dischRec2List);
        paramMap.put("disChargWorkDayRecord3", dischRec3List);
        showAskDialog(paramMap);

    }

    /**
     * Confirmation step between saveData and savaData. Only the positive button sends the map, the
     * negative button's handler does nothing, and touching outside does not cancel the dialog.
     */
    private void showAskDialog(Map paramMap) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.reminder).setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.confirm, v -> {
                    savaData(paramMap);
                })
                .setNegativeButton(R.string.cancel, v -> {
                })
                .show();
    }

    /**
     * The popup is made on first use and reused after that. The wheel always opens at index 0
     * ("100") rather than at the field's current value, and a pick writes that option's power text
     * into the field that was clicked.
     */
    private void showBuyPowerPop(TextView tvBuyPower) {
        if (powerSetPop == null) {
            powerSetPop = new PopupWindow(mContext);
        }
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList, 0, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                tvBuyPower.setText(powerBeanList.get(postion).getPower());
            }
        });

    }

    /**
     * Installs a new result callback each time the popup opens, capturing the type and the target
     * TextView, then shows the popup over the activity's layout_parent. Type 0, 1 or 2 stores into
     * chRec1List1..3, and type 3, 4 or 5 stores into dischRec1List1..3.
     */
    private void showSelectWorkingday(PoupExpertWorkDaySelect popExpertWorkDaySelect, int type, TextView tv_workDay) {
        if (popExpertWorkDaySelect != null) {
            popExpertWorkDaySelect.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingdayBean> list) {
                    // An empty week string returns before anything is stored, so the list and the
                    // text stay as they were and the popup is not dismissed.
                    String week = CommonUtils.getWeekStr(mContext, list);
                    if (TextUtils.isEmpty(week))
                        return;
                    switch (type) {
                        case 0:
                            // A null field gets a new list; otherwise the existing list is emptied
                            // and refilled, so the field keeps its object.
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList();
                                chRec1List1.addAll(list);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(list);
                            }
                            break;
                        case 1:
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList();
                                chRec1List2.addAll(list);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(list);
                            }
                            break;
                        case 2:
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList();
                                chRec1List3.addAll(list);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(list);
                            }
                            break;
                        case 3:
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList();
                                dischRec1List1.addAll(list);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(list);
                            }
                            break;
                        case 4:
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList();
                                dischRec1List2.addAll(list);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(list);
                            }
                            break;
                        case 5:
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList();
                                dischRec1List3.addAll(list);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(list);
                            }
                            break;
                        default:
                            break;
                    }
                    // The text is written and the popup closed only after the chosen days have
                    // been stored in the matching list.
                    tv_workDay.setText(week);
                    popExpertWorkDaySelect.dismiss();
                }
            });
        }
        popExpertWorkDaySelect.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Shows progress while the load runs; findModelTaskSuccess or findModelTaskFailed hides it.
     */
    @Override
    public void findModelTaskStart() {
        showProgress();
    }

    @Override
    public void findModelTaskSuccess(ExpertModeParamResponse.ModeParam modeParam) {
        hideProgress();
        // When the grid-charge, load-mode and anti-reflux values are all empty, an initialising
        // dialog appears, but the form is still filled below with fallbacks.
        if (modeParam.getGridChargEnableActuralvalue().isEmpty() &&
                modeParam.getOnOffLoaderActuralvalue().isEmpty() &&
                modeParam.getPreventReverseFlowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        String gridChargEnable = modeParam.getGridChargEnableActuralvalue();
        // Only "1" counts as in effect. Any other value, including empty, shows the not-effective
        // text, and the discharge line below follows the same rule.
        tv_grid_charging.setText("1".equals(gridChargEnable)?mContext.getString(R.string.take_effect):mContext.getString(R.string.not_effective));

        String disChargEnable = modeParam.getDisChargEnableActuralvalue();
        tv_battery_discharging.setText("1".equals(disChargEnable)?mContext.getString(R.string.take_effect):mContext.getString(R.string.not_effective));
        // onOffLoader is overwritten with the loaded value, so a save right after a load sends it
        // unchanged unless the cut-load popup is used. "1" shows drop load, any other non-empty
        // value shows cut load, and empty shows N/A.
        onOffLoader = modeParam.getOnOffLoaderActuralvalue();
        String strDropLoad = mContext.getString(R.string.drop_load);
        String strCutLoad = mContext.getString(R.string.cut_load);
        tv_drop_cut.setText(TextUtils.isEmpty(onOffLoader) ? "N/A" : onOffLoader.equals("1") ? strDropLoad : strCutLoad);

        String excSellEnergy = modeParam.getExcSellEnergyActuralvalue();
        // A switch is checked only for "1", so an empty or any other value leaves it off.
        sw_allow_sell_power.setChecked(!TextUtils.isEmpty(excSellEnergy) && excSellEnergy.equals("1"));
        String preventReverseFlow = modeParam.getPreventReverseFlowActuralvalue();
        sw_anti_reflux.setChecked(!TextUtils.isEmpty(preventReverseFlow) && preventReverseFlow.equals("1"));
        String meterAddr = modeParam.getMeterAddrActuralvalue();
        // An empty address shows "N/A". Parsing an empty or missing address throws, and the catch
        // keeps the previous addressItem, so the wheel opens where it last was.
        tv_enery_address.setText(TextUtils.isEmpty(meterAddr) ? "N/A" : meterAddr);
        try {
            // For "042" this gives index 41, which holds "042" in addressList.
            addressItem = Math.max(0, Integer.parseInt(meterAddr) - 1);
        } catch (Exception e) {
        }
        //充电参数
        String chargStartTimeRecord1 = modeParam.getChargStartTimeRecord1Acturalvalue();
        // Empty times fall back to "00:00", the same text showDeleteDialog writes, for all twelve
        // start and end fields.
        tv_charge_starttime1.setText(!TextUtils.isEmpty(chargStartTimeRecord1) ? chargStartTimeRecord1 : "00:00");
        String chargStartTimeRecord2 = modeParam.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(!TextUtils.isEmpty(chargStartTimeRecord2) ? chargStartTimeRecord2 : "00:00");
        String chargStartTimeRecord3 = modeParam.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(!TextUtils.isEmpty(chargStartTimeRecord3) ? chargStartTimeRecord3 : "00:00");

        String disChargStartTimeRecord1 = modeParam.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(!TextUtils.isEmpty(disChargStartTimeRecord1) ? disChargStartTimeRecord1 : "00:00");
        String disChargStartTimeRecord2 = modeParam.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(!TextUtils.isEmpty(disChargStartTimeRecord2) ? disChargStartTimeRecord2 : "00:00");
        String disChargStartTimeRecord3 = modeParam.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(!TextUtils.isEmpty(disChargStartTimeRecord3) ? disChargStartTimeRecord3 : "00:00");


        String chargEndTimeRecord1 = modeParam.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(!TextUtils.isEmpty(chargEndTimeRecord1) ? chargEndTimeRecord1 : "00:00");
        String chargEndTimeRecord2 = modeParam.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(!TextUtils.isEmpty(chargEndTimeRecord2) ? chargEndTimeRecord2 : "00:00");
        String chargEndTimeRecord3 = modeParam.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(!TextUtils.isEmpty(chargEndTimeRecord3) ? chargEndTimeRecord3 : "00:00");

        String disChargEndTimeRecord1 = modeParam.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(!TextUtils.isEmpty(disChargEndTimeRecord1) ? disChargEndTimeRecord1 : "00:00");
        String disChargEndTimeRecord2 = modeParam.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(!TextUtils.isEmpty(disChargEndTimeRecord2) ? disChargEndTimeRecord2 : "00:00");
        String disChargEndTimeRecord3 = modeParam.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(!TextUtils.isEmpty(disChargEndTimeRecord3) ? disChargEndTimeRecord3 : "00:00");


        String chargBuyPowerRecord1 = modeParam.getChargBuyPowerRecord1Acturalvalue();
        // An empty buy power stays empty here, unlike saveData, which turns it into "100" through
        // its default.
        tv_charge_buy_power1.setText(TextUtils.isEmpty(chargBuyPowerRecord1) ? "" : chargBuyPowerRecord1);
        String chargBuyPowerRecord2 = modeParam.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(chargBuyPowerRecord2) ? "" : chargBuyPowerRecord2);
        String chargBuyPowerRecord3 = modeParam.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(TextUtils.isEmpty(chargBuyPowerRecord3) ? "" : chargBuyPowerRecord3);

        String chargWorkDayRecord1 = modeParam.getChargWorkDayRecord1Acturalvalue();
        // Every reload assigns new list objects to these six fields. The workday popups are
        // dropped here so that the next click builds them again from the new lists.
        workday_charge1 = workday_charge2 = workday_charge3 = null;
        workday_discharge1 = workday_discharge2 = workday_discharge3 = null;
        // Each workday record string becomes a new list through CommonUtils.getWorkingdayList, and
        // its display text comes from getWeekStr on that list. An empty text shows the select
        // prompt instead.
        chRec1List1 = CommonUtils.getWorkingdayList(chargWorkDayRecord1);
        String chWeekString1 = CommonUtils.getWeekStr(mContext, chRec1List1);
        tv_charge_select_day1.setText(TextUtils.isEmpty(chWeekString1) ? mContext.getString(R.string.alarm_select_tips) : chWeekString1);

        String chargWorkDayRecord2 = modeParam.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = CommonUtils.getWorkingdayList(chargWorkDayRecord2);
        String chWeekString2 = CommonUtils.getWeekStr(mContext, chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(chWeekString2) ? mContext.getString(R.string.alarm_select_tips) : chWeekString2);

        String chargWorkDayRecord3 = modeParam.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = CommonUtils.getWorkingdayList(chargWorkDayRecord3);
        String chWeekString3 = CommonUtils.getWeekStr(mContext, chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(chWeekString3) ? mContext.getString(R.string.alarm_select_tips) : chWeekString3);

        String disChargWorkDayRecord1 = modeParam.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = CommonUtils.getWorkingdayList(disChargWorkDayRecord1);
        String dischWeekString1 = CommonUtils.getWeekStr(mContext, dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(dischWeekString1) ? mContext.getString(R.string.alarm_select_tips) : dischWeekString1);

        String disChargWorkDayRecord2 = modeParam.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = CommonUtils.getWorkingdayList(disChargWorkDayRecord2);
        String dischWeekString2 = CommonUtils.getWeekStr(mContext, dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(dischWeekString2) ? mContext.getString(R.string.alarm_select_tips) : dischWeekString2);

        String disChargWorkDayRecord3 = modeParam.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = CommonUtils.getWorkingdayList(disChargWorkDayRecord3);
        String dischWeekString3 = CommonUtils.getWeekStr(mContext, dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(dischWeekString3) ? mContext.getString(R.string.alarm_select_tips) : dischWeekString3);

        // Task values are read apart from the actual values. They are used below both to choose
        // which groups are visible and to compare against the actual values.
        String chargWorkDayRecord1Task = modeParam.getChargWorkDayRecord1Task();
        String chargWorkDayRecord2Task = modeParam.getChargWorkDayRecord2Task();
        String chargWorkDayRecord3Task = modeParam.getChargWorkDayRecord3Task();
        String disChargWorkDayRecord1Task = modeParam.getDisChargWorkDayRecord1Task();
        String disChargWorkDayRecord2Task = modeParam.getDisChargWorkDayRecord2Task();
        String disChargWorkDayRecord3Task = modeParam.getDisChargWorkDayRecord3Task();

        // Visibility of all six groups is set again on every load from the actual and task workday
        // strings through CommonUtils.isShowSettingItem. This replaces any add or delete made
        // since the previous load.
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord1, chargWorkDayRecord1Task)) {
            view_charge1.setVisibility(View.VISIBLE);
        } else {
            view_charge1.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord2, chargWorkDayRecord2Task)) {
            view_charge2.setVisibility(View.VISIBLE);
        } else {
            view_charge2.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord3, chargWorkDayRecord3Task)) {
            view_charge3.setVisibility(View.VISIBLE);
        } else {
            view_charge3.setVisibility(View.GONE);
        }

        // Discharge groups follow the same rule with their own workday strings.
        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord1, disChargWorkDayRecord1Task)) {
            view_discharge1.setVisibility(View.VISIBLE);
        } else {
            view_discharge1.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord2, disChargWorkDayRecord2Task)) {
            view_discharge2.setVisibility(View.VISIBLE);
        } else {
            view_discharge2.setVisibility(View.GONE);
        }
        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord3, disChargWorkDayRecord3Task)) {
            view_discharge3.setVisibility(View.VISIBLE);
        } else {
            view_discharge3.setVisibility(View.GONE);
        }

        // getDistanceTime compares the record's create time with the current time. When its first
        // two elements are at most zero and its third is below 10, the form is disabled and a
        // toast shown. Otherwise the form is enabled and each shown value is compared with its
        // task value.
        long[] times = CommonUtils.getDistanceTime(modeParam.getCreateTime(), CommonUtils.getCurrentTime());
        if (times != null) {
            if (times[0] <= 0 && times[1] <= 0 && times[2] < 10) {
                ViewUtils.setLayoutAble(ll_container_modeset, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(ll_container_modeset, true);
                // Each comparison gets the actual value, the task value and the layout holding the
                // field; the load-mode comparison also gets the cut-load and drop-load labels.
                ViewUtils.getValuewithCompare_zh(mContext, modeParam.getOnOffLoaderActuralvalue(), layout_drop_cut, modeParam.getOnOffLoaderTask(), strCutLoad, strDropLoad);
                ViewUtils.getAdressValuewithCompare(mContext, meterAddr, layout_elec_meter_select, modeParam.getMeterAddrTask());
                ViewUtils.getValuewithCompare(mContext, modeParam.getChargBuyPowerRecord1Acturalvalue(), ll_charge_buy_power1, modeParam.getChargBuyPowerRecord1Task());
                ViewUtils.getValuewithCompare(mContext, modeParam.getChargBuyPowerRecord2Acturalvalue(), ll_charge_buy_power2, modeParam.getChargBuyPowerRecord2Task());
                ViewUtils.getValuewithCompare(mContext, modeParam.getChargBuyPowerRecord3Acturalvalue(), ll_charge_buy_power3, modeParam.getChargBuyPowerRecord3Task());

                // Start and end times of one group are compared together against a single time
                // layout.
                ViewUtils.getValuewithTime(mContext, ll_charge_time1, chargStartTimeRecord1, modeParam.getChargStartTimeRecord1Task(), chargEndTimeRecord1, modeParam.getChargEndTimeRecord1Task());
                ViewUtils.getValuewithTime(mContext, ll_charge_time2, chargStartTimeRecord2, modeParam.getChargStartTimeRecord2Task(), chargEndTimeRecord2, modeParam.getChargEndTimeRecord2Task());
                ViewUtils.getValuewithTime(mContext, ll_charge_time3, chargStartTimeRecord3, modeParam.getChargStartTimeRecord3Task(), chargEndTimeRecord3, modeParam.getChargEndTimeRecord3Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time1, disChargStartTimeRecord1, modeParam.getDisChargStartTimeRecord1Task(), disChargEndTimeRecord1, modeParam.getDisChargEndTimeRecord1Task());
                ViewUtils.getValuewithTime(mContext, ll_discharge_time2, disChargStartTimeRecord2, modeParam.getDisChargStartTimeRecord2Task(), disChargEndTimeRecord2, modeParam.getDisChargEndTimeRecord2Task());
                ViewUtils.getValuewithTime(mContext, ll_discharge_time3, disChargStartTimeRecord3, modeParam.getDisChargStartTimeRecord3Task(), disChargEndTimeRecord3, modeParam.getDisChargEndTimeRecord3Task());

                // Workday comparisons use the raw record strings, not the lists built from them
                // above.
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field1, chargWorkDayRecord1, modeParam.getChargWorkDayRecord1Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field2, chargWorkDayRecord2, modeParam.getChargWorkDayRecord2Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field3, chargWorkDayRecord3, modeParam.getChargWorkDayRecord3Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field1, disChargWorkDayRecord1, modeParam.getDisChargWorkDayRecord1Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field2, disChargWorkDayRecord2, modeParam.getDisChargWorkDayRecord2Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field3, disChargWorkDayRecord3, modeParam.getDisChargWorkDayRecord3Task());
            }
        } else {
            // A null result only enables the form and skips every comparison.
            ViewUtils.setLayoutAble(ll_container_modeset, true);
        }

    }

    @Override
    public void findModelTaskFailed(String failed) {
        hideProgress();
        if (failed == null || failed.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(failed);
        }
    }

    @Override
    public void saveModelStart() {
        showProgress();
    }

    @Override
    public void saveModelSuccess() {
        // After a successful save the form container is disabled. A later load enables it again
        // only through the enabling branches of findModelTaskSuccess.
        hideProgress();
        ToastUtils.showShort(R.string.success);
        ViewUtils.setLayoutAble(ll_container_modeset, false);
    }

    @Override
    public void saveModelFailed(String failed) {
        hideProgress();
        if (failed == null || failed.isEmpty()) {
            ToastUtils.showShort(R.string.failed);
        } else {
            ToastUtils.showShort(failed);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
