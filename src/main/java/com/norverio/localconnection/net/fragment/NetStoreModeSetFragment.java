/*
 * Shows and edits one device's charge and discharge schedule settings, loads them through a
 * presenter, and sends the edited values back as a map of strings. initView finds the inner views
 * of three charge slots and three discharge slots, builds the picker data, wires every click to
 * one listener, and then calls readData. The presenter answers through the findModelTask and
 * saveModel callbacks. findModelTaskSuccess fills the views, rebuilds the six week lists, drops
 * the cached week popups, sets which slots show, and enables or locks the container by the
 * record's creation time. Saving runs from the toolbar button through saveData's checks and a
 * confirm dialog to savaData. onOffLoader, addressItem, the week lists and their lazy popups are
 * shared by load, edit and save.
 */
package com.norverio.localconnection.net.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.norverio.localconnection.common.bean.PowerSecletBean;
import com.norverio.localconnection.common.bean.WorkingDayBean;
import com.norverio.localconnection.common.presenter.view.NetStoreModeSetView;
import com.norverio.localconnection.net.presenter.NetStoreModeSetPresenter;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.PoupCutLoad;
import com.norverio.localconnection.widget.PoupExpertWorkDaySelect;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view through the NetStoreModeSetView callbacks, and as the single
 * click listener for every slot field, slot delete button, load popup row, meter address row and
 * add-slot row.
 */
public class NetStoreModeSetFragment extends BaseFragment implements NetStoreModeSetView, View.OnClickListener {

    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.tv_grid_charging)
    TextView tv_grid_charging;//并网充电
    @BindView(R2.id.tv_battery_discharging)
    TextView tv_battery_discharging;//电池放电
    @BindView(R2.id.tv_drop_cut)
    TextView tv_drop_cut;
    @BindView(R2.id.tv_enery_address)
    TextView tv_enery_address;
    @BindView(R2.id.exportRefresh)
    SwipeRefreshLayout exportRefresh;
    Unbinder unbinder;
    @BindView(R2.id.ll_container_modeset)
    ParentLinearLayout ll_container_modeset;
    @BindView(R2.id.sw_allow_sell_power)
    ToggleButton sw_allow_sell_power;
    @BindView(R2.id.sw_anti_reflux)
    ToggleButton sw_anti_reflux;
    @BindView(R2.id.pll_timing_grid_charging)
    ParentLinearLayout pll_timing_grid_charging;
    @BindView(R2.id.pll_timing_battery_discharging)
    ParentLinearLayout pll_timing_battery_discharging;

    @BindView(R2.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;
    @BindView(R2.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;

    /**
     * One hour-and-minute picker shared by all twelve start and end fields; each call to ViewUtils
     * passes it the target TextView to fill.
     */
    private TimePickerView pvTime;
    /**
     * Inflated once in initView and reused by both wheel popups, the buy-power wheel and the
     * meter-address wheel.
     */
    private View powerSetView;

    /**
     * Selected week days for charge slots 1 to 3; they stay null until a load or a week callback
     * sets them, and saveData reads them through getWeekVlaue.
     */
    private List<WorkingDayBean> chRec1List1, chRec1List2, chRec1List3;
    /**
     * Built lazily on the first tap of the slot's day field, using whatever list object the slot
     * holds at that moment, and reset to null after each load.
     */
    private PoupExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3;
    /**
     * Selected week days for discharge slots 1 to 3, with the same lifecycle as the charge lists.
     */
    private List<WorkingDayBean> dischRec1List1, dischRec1List2, dischRec1List3;
    /**
     * Lazily built discharge week popups, reset to null after each load like the charge popups.
     */
    private PoupExpertWorkDaySelect workday_discharge1, workday_discharge2, workday_discharge3;
    /**
     * Created once in initView and handed to the meter-address wheel each time that row is tapped.
     */
    private PopupWindow popElecAdress;
    @BindView(R2.id.ll_elec_meter_select)
    LinearLayout ll_elec_meter_select;
    /**
     * Load popup whose boolean callback sets both the label and onOffLoader.
     */
    private PoupCutLoad poupCutLoad;
    @BindView(R2.id.ll_drop_cut)
    LinearLayout ll_drop_cut;
    @BindView(R2.id.layout_elec_meter_select)
    LinearLayout layout_elec_meter_select;

    @BindView(R2.id.layout_drop_cut)
    LinearLayout layout_drop_cut;
    /**
     * Twenty-five buy-power choices built in initView; the wheel position is the list index, so
     * position 0 holds "100".
     */
    private ArrayList<PowerSecletBean> powerBeanList = new ArrayList<>();

    /**
     * 255 zero-padded meter addresses, where index i holds address i + 1, so index 0 is "001" and
     * index 254 is "255".
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * "0" after the cut-load choice and "1" after the drop-load choice; each load replaces it with
     * the device value, which may be empty, and saveData sends it under the key "onOffLoader".
     */
    private String onOffLoader = "0";
    /**
     * Created on the first buy-power tap and reused after that for all three charge slots.
     */
    private PopupWindow powerSetPop;

    // View: 充电1-3
    @BindView(R2.id.view_charge1)
    View view_charge1;
    @BindView(R2.id.view_charge2)
    View view_charge2;
    @BindView(R2.id.view_charge3)
    View view_charge3;

    /**
     * Inner rows of each charge slot, looked up in initView from the slot's own container instead
     * of by ButterKnife, because the three slots repeat the same child ids.
     */
    LinearLayout ll_charge_time1, ll_charge_buy_power1, ll_charge_time2, ll_charge_buy_power2,
            ll_charge_time3, ll_charge_buy_power3;

    /**
     * Inner fields of each charge slot; the start, end, buy-power and day fields also carry string
     * tags so onClick can tell the slots apart.
     */
    TextView tv_charge_item1, tv_charge_item2, tv_charge_item3,     //只读
            tv_charge_starttime1, tv_charge_starttime2, tv_charge_starttime3,//开始时间
            tv_charge_endtime1, tv_charge_endtime2, tv_charge_endtime3,       //结束时间
            tv_charge_buy_power1, tv_charge_buy_power2, tv_charge_buy_power3, //电网购电
            tv_charge_select_day1, tv_charge_select_day2, tv_charge_select_day3;    //选择日期 星期一

    /**
     * Delete buttons of the charge slots; each one opens showDeleteDialog with that slot's views
     * and week list.
     */
    View ll_charge_delete1, ll_charge_delete2, ll_charge_delete3;       // 删除图片按钮

    TableRow   // 选择周次行
            row_charge_work_day1, row_charge_work_day2, row_charge_work_day3;

    // View: 放电1-3
    @BindView(R2.id.view_discharge1)
    View view_discharge1;
    @BindView(R2.id.view_discharge2)
    View view_discharge2;
    @BindView(R2.id.view_discharge3)
    View view_discharge3;

    /**
     * Time rows of the discharge slots, passed to getValuewithTime after a load.
     */
    LinearLayout ll_discharge_time1, ll_discharge_time2, ll_discharge_time3;
    /**
     * Inner fields of each discharge slot; there is no buy-power field, so delete passes null for
     * it.
     */
    TextView tv_discharge_item1, tv_discharge_item2, tv_discharge_item3,
            tv_discharge_starttime1, tv_discharge_starttime2, tv_discharge_starttime3,
            tv_discharge_endtime1, tv_discharge_endtime2, tv_discharge_endtime3,
            tv_discharge_select_day1, tv_discharge_select_day2, tv_discharge_select_day3;
    View ll_discharge_delete1, ll_discharge_delete2, ll_discharge_delete3; //删除图片按钮

    /**
     * Week rows of the discharge slots, found in initView.
     */
    TableRow
            row_discharge_workday1, row_discharge_workday2, row_discharge_workday3;     // 选择一周行
    // 充放电周期框1-3
    LinearLayout
            ll_charge_workday_field1, ll_charge_workday_field2, ll_charge_workday_field3,
            ll_discharge_workday_field1, ll_discharge_workday_field2, ll_discharge_workday_field3;

    /**
     * Zero-based index into addressList, used as the wheel's opening position; for example address
     * "012" gives 11.
     */
    private int addressItem = 0;

    /**
     * Layout that BaseFragment inflates for this screen; it must hold every R2 id bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_store_mode_set_lib;
    }

    /**
     * Finds all slot child views, builds the picker data, registers listeners and tags, and then
     * starts the first load. The readData call comes last, so every field that
     * findModelTaskSuccess writes is already assigned when the callback arrives.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_energy_mode_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);

        // Each lookup is scoped to its slot container, because the same child ids appear in all
        // three charge includes; a lookup on the root would return only one of them.
        tv_charge_item1 = (TextView) view_charge1.findViewById(R.id.tv_charge_item);                //选择字段： N字段
        tv_charge_starttime1 = (TextView) view_charge1.findViewById(R.id.tv_charge_starttime);      //开始时间
        tv_charge_endtime1 = (TextView) view_charge1.findViewById(R.id.tv_charge_endtime);          //结束时间
        tv_charge_buy_power1 = (TextView) view_charge1.findViewById(R.id.tv_charge_buy_power);      //电网购电
        tv_charge_select_day1 = (TextView) view_charge1.findViewById(R.id.tv_charge_select_day);    //选择日期 星期一
        ll_charge_delete1 = (View) view_charge1.findViewById(R.id.ll_charge_delete);


        tv_charge_item2 = (TextView) view_charge2.findViewById(R.id.tv_charge_item);                //选择字段： N字段
        tv_charge_starttime2 = (TextView) view_charge2.findViewById(R.id.tv_charge_starttime);      //开始时间
        tv_charge_endtime2 = (TextView) view_charge2.findViewById(R.id.tv_charge_endtime);          //结束时间
        tv_charge_buy_power2 = (TextView) view_charge2.findViewById(R.id.tv_charge_buy_power);      //电网购电
        tv_charge_select_day2 = (TextView) view_charge2.findViewById(R.id.tv_charge_select_day);    //选择日期 星期一
        ll_charge_delete2 = (View) view_charge2.findViewById(R.id.ll_charge_delete);

        tv_charge_item3 = (TextView) view_charge3.findViewById(R.id.tv_charge_item);                //选择字段： N字段
        tv_charge_starttime3 = (TextView) view_charge3.findViewById(R.id.tv_charge_starttime);      //开始时间
        tv_charge_endtime3 = (TextView) view_charge3.findViewById(R.id.tv_charge_endtime);          //结束时间
        tv_charge_buy_power3 = (TextView) view_charge3.findViewById(R.id.tv_charge_buy_power);      //电网购电
        tv_charge_select_day3 = (TextView) view_charge3.findViewById(R.id.tv_charge_select_day);    //选择日期 星期一
        ll_charge_delete3 = (View) view_charge3.findViewById(R.id.ll_charge_delete);

        // discharge 相关的 view 赋值
        tv_discharge_item1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_item);   //文字1
        tv_discharge_starttime1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_starttime);  //开始时间
        tv_discharge_endtime1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_endtime);  //结束时间
        tv_discharge_select_day1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_select_day); //选择一周
        ll_discharge_delete1 = (View) view_discharge1.findViewById(R.id.ll_discharge_delete);  // 删除图片


        tv_discharge_item2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_item);   //文字 2
        tv_discharge_starttime2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_starttime);  //开始时间
        tv_discharge_endtime2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_endtime);  //结束时间
        tv_discharge_select_day2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_select_day); //选择一周
        ll_discharge_delete2 = (View) view_discharge2.findViewById(R.id.ll_discharge_delete);  // 删除图片

        tv_discharge_item3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_item);   //文字3
        tv_discharge_starttime3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_starttime);  //开始时间
        tv_discharge_endtime3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_endtime);  //结束时间
        tv_discharge_select_day3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_select_day); //选择一周
        ll_discharge_delete3 = (View) view_discharge3.findViewById(R.id.ll_discharge_delete);// 删除图片

        // These rows are the targets that the compare helpers receive after a load.
        ll_charge_time1 = (LinearLayout) view_charge1.findViewById(R.id.ll_charge_time);                //充电时间
        ll_charge_buy_power1 = (LinearLayout) view_charge1.findViewById(R.id.ll_charge_buy_power);      //电网购电功率
        row_charge_work_day1 = (TableRow) view_charge1.findViewById(R.id.row_charge_work_day);          //周期行

        ll_charge_time2 = (LinearLayout) view_charge2.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power2 = (LinearLayout) view_charge2.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day2 = (TableRow) view_charge2.findViewById(R.id.row_charge_work_day);

        ll_charge_time3 = (LinearLayout) view_charge3.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power3 = (LinearLayout) view_charge3.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day3 = (TableRow) view_charge3.findViewById(R.id.row_charge_work_day);

        ll_discharge_time1 = (LinearLayout) view_discharge1.findViewById(R.id.ll_discharge_time);
        row_discharge_workday1 = (TableRow) view_discharge1.findViewById(R.id.row_discharge_workday);

        ll_discharge_time2 = (LinearLayout) view_discharge2.findViewById(R.id.ll_discharge_time);
        row_discharge_workday2 = (TableRow) view_discharge2.findViewById(R.id.row_discharge_workday);

        ll_discharge_time3 = (LinearLayout) view_discharge3.findViewById(R.id.ll_discharge_time);
        row_discharge_workday3 = (TableRow) view_discharge3.findViewById(R.id.row_discharge_workday);

        // Week field containers for all six slots, later passed to getValuewithWorkDay.
        ll_charge_workday_field1 = (LinearLayout) view_charge1.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field2 = (LinearLayout) view_charge2.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field3 = (LinearLayout) view_charge3.findViewById(R.id.ll_charge_workday_field);

        ll_discharge_workday_field1 = (LinearLayout) view_discharge1.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field2 = (LinearLayout) view_discharge2.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field3 = (LinearLayout) view_discharge3.findViewById(R.id.ll_discharge_workday_field);


        // Both timing rows get the same two settings, with child clicks off and touch interception
        // allowed.
        pll_timing_grid_charging.requestDisallowInterceptTouchEvent(false);
        pll_timing_grid_charging.setChildClickable(false);
        pll_timing_battery_discharging.requestDisallowInterceptTouchEvent(false);
        pll_timing_battery_discharging.setChildClickable(false);

        // The address popup is made once here, while the power popup is made lazily in
        // showBuyPowerPop.
        popElecAdress = new PopupWindow(mContext);
        poupCutLoad = new PoupCutLoad(mContext);
        // true shows the cut-load label and stores "0"; false shows the drop-load label and stores
        // "1". This matches the mapping findModelTaskSuccess uses when it reads the value back.
        poupCutLoad.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean value) {
                if (value) {
                    tv_drop_cut.setText(R.string.local_cut_load);
                    onOffLoader = "0";
                } else {
                    tv_drop_cut.setText(R.string.local_drop_load);
                    onOffLoader = "1";
                }
            }
        });

        // Picker limited to hours and minutes, matching the "00:00" defaults used on load, delete
        // and save.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Builds ids 1 to 25 with power i * 100, so i = 1 gives "100" and i = 25 gives "2500";
        // showBuyPowerPop writes the chosen entry's power text.
        for (int i = 1; i <= 25; i++) {
            String power = String.valueOf(i * 100);
            powerBeanList.add(new PowerSecletBean(i, power));
        }

        //电表地址 001-255
        for (int i = 1; i <= 255; i++) {
            String address;
            if (i < 10) {
                address = "00" + i;
            } else if (i >= 10 && i < 100) {
                address = "0" + i;
            } else {
                address = i + "";
            }
            addressList.add(address);
        }

        // Seeds the wheel position from whatever the address view shows at layout time; if that
        // text is not a number, the exception is swallowed and addressItem keeps 0.
        try {
            String enery_address = tv_enery_address.getText().toString();
            addressItem = Integer.parseInt(enery_address) - 1;
        } catch (Exception e) {
        }

        // The same three item labels go on the charge slots and the discharge slots.
        tv_charge_item1.setText(R.string.local_mode_item1);
        tv_charge_item2.setText(R.string.local_mode_item2);
        tv_charge_item3.setText(R.string.local_mode_item3);
        tv_discharge_item1.setText(R.string.local_mode_item1);
        tv_discharge_item2.setText(R.string.local_mode_item2);
        tv_discharge_item3.setText(R.string.local_mode_item3);
        // The add-slot rows reveal the next hidden slot through showChargeItem or
        // showDisChargeItem.
        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);

        ll_drop_cut.setOnClickListener(this);
        ll_elec_meter_select.setOnClickListener(this);

        // 充电1-3, 放电1-3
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
     * Builds the presenter on first use and asks it for the current parameters; the results come
     * back through findModelTaskStart, findModelTaskSuccess or findModelTaskFailed.
     */
    private void readData() {
        if (netStoreModeSetPresenter == null)
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        netStoreModeSetPresenter.findModelTask();

    }

    /**
     * Sends the finished map through the same lazily built presenter; the results come back
     * through the saveModel callbacks.
     */
    private void savaData(Map<String, String> map) {
        if (netStoreModeSetPresenter == null)
            netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        netStoreModeSetPresenter.saveModel(map);
    }

    /**
     * Shared by reading and saving, and created by whichever of readData or savaData runs first.
     */
    private NetStoreModeSetPresenter netStoreModeSetPresenter;

    //下拉刷新功能
    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            //刷新
            readData();
        });
    }

    /**
     * Back icon closes the host activity, not just this fragment.
     */
    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View v) {
        mContext.finish();
    }

    /**
     * Save button runs the check-and-confirm path, not the presenter directly.
     */
    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View v) {
        saveData();
    }

    /**
     * Dispatches on view id and then on tag. Each time field hands ViewUtils the other end of the
     * same slot, so the start picker sees the current end text and the end picker sees the current
     * start text.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Charge start times receive the matching slot's end text along with the field to fill.
        if (id == R.id.tv_charge_starttime) {                              //选择充电开始时间
            if (v.getTag().equals("tv_charge_starttime1")) {       // 充电 #1
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (v.getTag().equals("tv_charge_starttime2")) {      // 充电 #2
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (v.getTag().equals("tv_charge_starttime3")) {        // 充电 #3
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }
        } else if (id == R.id.tv_charge_endtime) {                                //选择充电结束时间
            if (v.getTag().equals("tv_charge_endtime1")) {          // 充电 #1
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (v.getTag().equals("tv_charge_endtime2")) {          // 充电 #2
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (v.getTag().equals("tv_charge_endtime3")) {          // 充电 #3
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }
        } else if (id == R.id.tv_discharge_starttime) {
            if (v.getTag().equals("tv_discharge_starttime1")) {     // 放电 #1
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (v.getTag().equals("tv_discharge_starttime2")) {      // 放电 #2
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (v.getTag().equals("tv_discharge_starttime3")) {      // 放电 #3
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }
        } else if (id == R.id.tv_discharge_endtime) {
            if (v.getTag().equals("tv_discharge_endtime1")) {       // 放电 #1
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (v.getTag().equals("tv_discharge_endtime2")) {       // 放电 #2
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (v.getTag().equals("tv_discharge_endtime3")) {       // 放电 #3
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }
        } else if (id == R.id.tv_charge_buy_power) {                          // 选择电网购买功率
            if (v.getTag().equals("tv_charge_buy_power1")) {        // 充电 #1
                showBuyPowerPop(tv_charge_buy_power1);
            } else if (v.getTag().equals("tv_charge_buy_power2")) {       // 充电 #2
                showBuyPowerPop(tv_charge_buy_power2);
            } else if (v.getTag().equals("tv_charge_buy_power3")) {     // 充电 #3
                showBuyPowerPop(tv_charge_buy_power3);
            }
        } else if (id == R.id.tv_charge_select_day) {
            if (v.getTag().equals("tv_charge_select_day1")) {   // 充电 #1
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
        } else if (id == R.id.ll_charge_delete) {                             // 删除charge 字段 1-3
            if (v.getTag().equals("ll_charge_delete1")) {       // 充电 #1
                showDeleteDialog(view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1,
                        tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (v.getTag().equals("ll_charge_delete2")) {       // 充电 #2
                showDeleteDialog(view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2,
                        tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (v.getTag().equals("ll_charge_delete3")) {       // 充电 #3
                showDeleteDialog(view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3,
                        tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }
        } else if (id == R.id.ll_discharge_delete) {                              // 删除 discharge 字段 1-3
            if (v.getTag().equals("ll_discharge_delete1")) {        // 放电 1#
                showDeleteDialog(view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1,
                        null, tv_discharge_select_day1, dischRec1List1);
            } else if (v.getTag().equals("ll_discharge_delete2")) {         // 放电 #2
                showDeleteDialog(view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2,
                        null, tv_discharge_select_day2, dischRec1List2);
            } else if (v.getTag().equals("ll_discharge_delete3")) {         //放电 #3
                showDeleteDialog(view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3,
                        null, tv_discharge_select_day3, dischRec1List3);
            }
        } else if (id == R.id.ll_drop_cut) {
            if (!poupCutLoad.isShowing()) {
                poupCutLoad.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else if (id == R.id.ll_elec_meter_select) {
            // The wheel opens at addressItem, and a pick stores both the index and the text, so
            // the next open starts there; picking position 11 shows "012".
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
     * Reveals the first hidden charge slot in the order 1, 2, 3, or shows a toast when all three
     * are visible. For example, with slot 1 visible, slot 2 gone and slot 3 visible, slot 2 is
     * revealed.
     */
    private void showChargeItem() {
        if (view_charge1.getVisibility() == View.VISIBLE
                && view_charge2.getVisibility() == View.VISIBLE
                && view_charge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_charge_data_error);
        } else {
            if (view_charge1.getVisibility() != View.VISIBLE) {
                view_charge1.setVisibility(View.VISIBLE);
            } else if (view_charge2.getVisibility() != View.VISIBLE) {
                view_charge2.setVisibility(View.VISIBLE);
            } else {
                view_charge3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same first-hidden-first rule for the discharge slots, with its own toast when all three are
     * visible.
     */
    private void showDisChargeItem() {
        if (view_discharge1.getVisibility() == View.VISIBLE
                && view_discharge2.getVisibility() == View.VISIBLE
                && view_discharge3.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.local_discharge_data_error);
        } else {
            if (view_discharge1.getVisibility() != View.VISIBLE) {
                view_discharge1.setVisibility(View.VISIBLE);
            } else if (view_discharge2.getVisibility() != View.VISIBLE) {
                view_discharge2.setVisibility(View.VISIBLE);
            } else {
                view_discharge3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On confirm, hides the slot and resets its fields to the same empty state a load uses:
     * "00:00" times, an empty power, and the please-choose day label. The week list is cleared in
     * place rather than replaced, so a popup built around that same list object sees it empty too.
     */
    private void showDeleteDialog(View view, PoupExpertWorkDaySelect poupExpertWorkDaySelect,
                                  TextView start, TextView end, TextView buy, TextView selectday,
                                  List<WorkingDayBean> recList) {

        String message = mContext.getResources().getString(R.string.local_delete_item_confirm);
        String textConfirm = mContext.getResources().getString(R.string.local_confirm);
        String textCancel = mContext.getResources().getString(R.string.local_cancel);

        ViewUtils.buildDialogConfirm(mContext, message, textConfirm, textCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hiding the slot matters for saving, because saveData passes each slot's view to
                // the validity and default helpers.
                view.setVisibility(View.GONE);
                start.setText("00:00");
                end.setText("00:00");
                if (buy != null) {
                    buy.setText("");
                }
                selectday.setText(R.string.local_please_choose);
                // The list and the popup can still be null here if no load or selection has set
                // them yet.
                if (recList != null) {
                    recList.clear();
                }

                if (poupExpertWorkDaySelect != null) {
                    poupExpertWorkDaySelect.iniWorkDayList();
                }
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Reads every field, runs the checks in a fixed order and stops at the first one that fails,
     * fills the defaults, builds the map, and only then asks for confirmation. Nothing reaches the
     * presenter unless every check passes.
     */
    private void saveData() {
        String excSellEnergy;
        String preventTeverseFlow;
        String meterAddr = tv_enery_address.getText().toString();
        String chargeSetStartTime1 = tv_charge_starttime1.getText().toString();
        String chargeSetStartTime2 = tv_charge_starttime2.getText().toString();
        String chargeSetStartTime3 = tv_charge_starttime3.getText().toString();
        String chargeSetEndTime1 = tv_charge_endtime1.getText().toString();
        String chargeSetEndTime2 = tv_charge_endtime2.getText().toString();
        String chargeSetEndTime3 = tv_charge_endtime3.getText().toString();
        String dischargeSetStartTime1 = tv_discharge_starttime1.getText().toString();
        String dischargeSetStartTime2 = tv_discharge_starttime2.getText().toString();
        String dischargeSetStartTime3 = tv_discharge_starttime3.getText().toString();
        String dischargeSetEndTime1 = tv_discharge_endtime1.getText().toString();
        String dischargeSetEndTime2 = tv_discharge_endtime2.getText().toString();
        String dischargeSetEndTime3 = tv_discharge_endtime3.getText().toString();
        String chargeSetBuyPower1 = tv_charge_buy_power1.getText().toString();
        String chargeSetBuyPower2 = tv_charge_buy_power2.getText().toString();
        String chargeSetBuyPower3 = tv_charge_buy_power3.getText().toString();

        // The week lists may be null or empty here, for example when a slot was never loaded or
        // was just cleared by delete.
        String strChargeSetWeek1 = CommonUtils.getWeekVlaue(chRec1List1);
        String strChargeSetWeek2 = CommonUtils.getWeekVlaue(chRec1List2);
        String strChargeSetWeek3 = CommonUtils.getWeekVlaue(chRec1List3);

        String strdischargeSetWeek1 = CommonUtils.getWeekVlaue(dischRec1List1);
        String strdischargeSetWeek2 = CommonUtils.getWeekVlaue(dischRec1List2);
        String strdischargeSetWeek3 = CommonUtils.getWeekVlaue(dischRec1List3);

        // Toggle states become "1" or "0" strings.
        excSellEnergy = sw_allow_sell_power.isChecked() ? "1" : "0";
        preventTeverseFlow = sw_anti_reflux.isChecked() ? "1" : "0";

        // The load choice is checked before the meter address; after a load with an empty address,
        // meterAddr holds the "N/A" text that findModelTaskSuccess set.
        if (CommonUtils.isIllegalParam(mContext, onOffLoader,
                mContext.getString(R.string.local_drop_cut))) {
            return;
        }

        if (CommonUtils.isIllegalParam(mContext, meterAddr,
                mContext.getString(R.string.local_anti_reflux_address))) {
            return;
        }

        // Each charge slot is checked together with its own view, so the helper can take the
        // slot's visibility into account; a failing slot stops the save.
        if (!CommonUtils.isChargeSetRight(view_charge1, chargeSetStartTime1,
                chargeSetEndTime1, chargeSetBuyPower1, strChargeSetWeek1)) {
            return;
        }
        if (!CommonUtils.isChargeSetRight(view_charge2, chargeSetStartTime2,
                chargeSetEndTime2, chargeSetBuyPower2, strChargeSetWeek2)) {
            return;
        }

        if (!CommonUtils.isChargeSetRight(view_charge3, chargeSetStartTime3,
                chargeSetEndTime3, chargeSetBuyPower3, strChargeSetWeek3)) {
            return;
        }

        // 放电设置
        if (!CommonUtils.isDisChargeSetRight(view_discharge1, dischargeSetStartTime1,
                dischargeSetEndTime1, strdischargeSetWeek1)) {
            return;
        }

        if (!CommonUtils.isDisChargeSetRight(view_discharge2, dischargeSetStartTime2,
                dischargeSetEndTime2, strdischargeSetWeek2)) {
            return;
        }

        if (!CommonUtils.isDisChargeSetRight(view_discharge3, dischargeSetStartTime3,
                dischargeSetEndTime3, strdischargeSetWeek3)) {
            return;
        }

        // 充电参数默认值
        chargeSetStartTime1 = CommonUtils.setDefaultValue(view_charge1,
                chargeSetStartTime1, "00:00");

        chargeSetStartTime2 = CommonUtils.setDefaultValue(view_charge2,
                chargeSetStartTime2, "00:00");

        chargeSetStartTime3 = CommonUtils.setDefaultValue(view_charge3,
                chargeSetStartTime3, "00:00");

        chargeSetEndTime1 = CommonUtils.setDefaultValue(view_charge1,
                chargeSetEndTime1, "00:00");

        chargeSetEndTime2 = CommonUtils.setDefaultValue(view_charge2,
                chargeSetEndTime2, "00:00");

        chargeSetEndTime3 = CommonUtils.setDefaultValue(view_charge3,
                chargeSetEndTime3, "00:00");

        // 放电参数默认值
        dischargeSetStartTime1 = CommonUtils.setDefaultValue(view_discharge1,
                dischargeSetStartTime1, "00:00");

        dischargeSetStartTime2 = CommonUtils.setDefaultValue(view_discharge2,
                dischargeSetStartTime2, "00:00");

        dischargeSetStartTime3 = CommonUtils.setDefaultValue(view_discharge3,
                dischargeSetStartTime3, "00:00");

        dischargeSetEndTime1 = CommonUtils.setDefaultValue(view_discharge1,
                dischargeSetEndTime1, "00:00");

        dischargeSetEndTime2 = CommonUtils.setDefaultValue(view_discharge2,
                dischargeSetEndTime2, "00:00");

        dischargeSetEndTime3 = CommonUtils.setDefaultValue(view_discharge3,
                dischargeSetEndTime3, "00:00");

        chargeSetBuyPower1 = CommonUtils.setDefaultValue(view_charge1,
                chargeSetBuyPower1, "100");

        chargeSetBuyPower2 = CommonUtils.setDefaultValue(view_charge2,
                chargeSetBuyPower2, "100");

        chargeSetBuyPower3 = CommonUtils.setDefaultValue(view_charge3,
                chargeSetBuyPower3, "100");

        strChargeSetWeek1 = CommonUtils.setDefaultValue(view_charge1,
                strChargeSetWeek1, "0");
        strChargeSetWeek2 = CommonUtils.setDefaultValue(view_charge2,
                strChargeSetWeek2, "0");
        strChargeSetWeek3 = CommonUtils.setDefaultValue(view_charge3,
                strChargeSetWeek3, "0");

        strdischargeSetWeek1 = CommonUtils.setDefaultValue(view_discharge1,
                strdischargeSetWeek1, "0");

        strdischargeSetWeek2 = CommonUtils.setDefaultValue(view_discharge2,
                strdischargeSetWeek2, "0");

        strdischargeSetWeek3 = CommonUtils.setDefaultValue(view_discharge3,
                strdischargeSetWeek3, "0");

        // The map keys are fixed strings read on the presenter side; the prevent-reverse-flow
        // value goes under "preventReverseFlow", and "isWifiOrBluetooth" is always "N" from this
        // screen.
        Map<String, String> map = new HashMap<>();
        map.put("onOffLoader", onOffLoader);                                     //是否切负载
        map.put("excSellEnergy", excSellEnergy);                                 //是否允许向电网售电
        map.put("preventReverseFlow", preventTeverseFlow);                       //是否防逆流
        map.put("meterAddr", meterAddr);                                         //电表地址
        map.put("isWifiOrBluetooth", "N");
        map.put("chargStartTimeRecord1", chargeSetStartTime1);                   //充电开始时间 #1
        map.put("chargStartTimeRecord2", chargeSetStartTime2);                   //充电start #2
        map.put("chargStartTimeRecord3", chargeSetStartTime3);                   //充电start #3

        map.put("chargEndTimeRecord1", chargeSetEndTime1);                       //充电结束时间 #1
        map.put("chargEndTimeRecord2", chargeSetEndTime2);                       //充电结束时间 #2
        map.put("chargEndTimeRecord3", chargeSetEndTime3);                       //充电结束时间 #3

        map.put("disChargStartTimeRecord1", dischargeSetStartTime1);             //放电 开始时间 #1
        map.put("disChargStartTimeRecord2", dischargeSetStartTime2);              // #2
        map.put("disChargStartTimeRecord3", dischargeSetStartTime3);             // #3

        map.put("disChargEndTimeRecord1", dischargeSetEndTime1);                 //放电 结束时间 #1
        map.put("disChargEndTimeRecord2", dischargeSetEndTime2);                 // #2
        map.put("disChargEndTimeRecord3", dischargeSetEndTime3);                 // #3

        map.put("chargBuyPowerRecord1", chargeSetBuyPower1);                     // 电网购电功率#1
        map.put("chargBuyPowerRecord2", chargeSetBuyPower2);                     //  #2
        map.put("chargBuyPowerRecord3", chargeSetBuyPower3);                     //  #3

        map.put("chargWorkDayRecord1", strChargeSetWeek1);                       //充电周期 #1
        map.put("chargWorkDayRecord2", strChargeSetWeek2);                       //充电周期 #2
        map.put("chargWorkDayRecord3", strChargeSetWeek3);                       //充电周期 #3

        map.put("disChargWorkDayRecord1", strdischargeSetWeek1);                 //放电周期 #1
        map.put("disChargWorkDayRecord2", strdischargeSetWeek2);                 //            #2
        map.put("disChargWorkDayRecord3", strdischargeSetWeek3);                 //            #3
        // The map goes only to the confirm dialog; it is sent only if the user presses the
        // positive button.
        showAskDialog(map);
    }

    /**
     * The positive button forwards the map to savaData, the negative button does nothing, and
     * touching outside cannot close the dialog.
     */
    private void showAskDialog(Map<String, String> map) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> savaData(map))
                .setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }

    /**
     * 显示购电功率选择框
     */
    private void showBuyPowerPop(final TextView tvBuyPower) {
        // The popup is created once and reused; it shares powerSetView with the meter-address
        // wheel.
        if (powerSetPop == null) {
            powerSetPop = new PopupWindow(mContext);
        }
        // The wheel always opens at position 0, whatever the field currently shows; picking
        // position 4 writes "500".
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList, 0, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                tvBuyPower.setText(powerBeanList.get(postion).getPower());
            }
        });
    }

    /**
     * 显示工作日
     */
    private void showSelectWorkingday(PoupExpertWorkDaySelect PoupExpertWorkDaySelect, final int type, TextView tv_workDay) {
        // A new callback is registered each time the popup opens, so a shared popup always writes
        // to the type and TextView of its latest opening.
        if (PoupExpertWorkDaySelect != null) {
            PoupExpertWorkDaySelect.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingDayBean> selectWeeks) {
                    String checkWorkDaytext = CommonUtils.getWeekStr(mContext, selectWeeks);
                    // If the selection gives an empty week string, the callback returns early,
                    // leaving the list, the label and the open popup unchanged.
                    if (TextUtils.isEmpty(checkWorkDaytext)) {
                        return;
                    }

                    // The type picks the list to update: 0 to 2 are charge slots 1 to 3, and 3 to
                    // 5 are discharge slots 1 to 3.
                    switch (type) {
                        case 0:
                            // An existing list is cleared and refilled in place, so the popup and
                            // any other holder of that same object see the new days; a null list
                            // is replaced with a new one.
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                chRec1List1.addAll(selectWeeks);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(selectWeeks);
                            }
                            break;

                        case 1:
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                chRec1List2.addAll(selectWeeks);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(selectWeeks);
                            }
                            break;
                        case 2:
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                chRec1List3.addAll(selectWeeks);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(selectWeeks);
                            }
                            break;

                        case 3:
                            if (dischRec1List1 == null) {        // # 放电 #1
                                dischRec1List1 = new ArrayList<>();
                                dischRec1List1.addAll(selectWeeks);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(selectWeeks);
                            }
                            break;
                        case 4:
                            if (dischRec1List2 == null) {       //放电 #2
                                dischRec1List2 = new ArrayList<>();
                                dischRec1List2.addAll(selectWeeks);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(selectWeeks);
                            }
                            break;
                        case 5:
                            if (dischRec1List3 == null) {      // #放电 #3
                                dischRec1List3 = new ArrayList<>();
                                dischRec1List3.addAll(selectWeeks);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(selectWeeks);
                            }
                            break;
                    }
                    // The label is updated only after the list has been stored, and then the popup
                    // closes.
                    tv_workDay.setText(checkWorkDaytext);
                    PoupExpertWorkDaySelect.dismiss();
                }
            });
        }

        // Shows the popup at the top-left of layout_parent, which is looked up in the host
        // activity.
        PoupExpertWorkDaySelect.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY,
                0, 0);


    }


    /**
     * Shows a progress indicator, which each success or failure callback hides.
     */
    @Override
    public void findModelTaskStart() {
        showProgress();
    }

    /**
     * Fills every field from the device record, rebuilds the week lists, sets slot visibility from
     * the actual and task values, and then either locks the container or highlights the fields
     * whose actual and task values differ.
     */
    @Override
    public void findModelTaskSuccess(ExpertModeParamResponse.ModeParam result) {
        hideProgress();
        // When the grid-charge, load and reverse-flow values are all empty, a data-initializing
        // dialog appears, but the fields are still filled below.
        if (result.getGridChargEnableActuralvalue().isEmpty() && result.getOnOffLoaderActuralvalue().isEmpty() && result.getPreventReverseFlowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);

        }

        String gridChargEnableActuralvalue = result.getGridChargEnableActuralvalue();
        // Only "1" shows take-effect; any other value, including null or empty, shows
        // not-effective.
        tv_grid_charging.setText("1".equals(gridChargEnableActuralvalue) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));

        String disChargEnableActuralvalue = result.getDisChargEnableActuralvalue();
        tv_battery_discharging.setText("1".equals(disChargEnableActuralvalue) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));

        // onOffLoader takes the device value directly, so an empty value stays empty and later
        // stops saveData's load check. The label shows "N/A" for an empty value, drop-load for
        // "1", and cut-load for anything else.
        onOffLoader = result.getOnOffLoaderActuralvalue();
        String local_drop_load = mContext.getString(R.string.local_drop_load), local_cut_load = mContext.getString(R.string.local_cut_load);
        tv_drop_cut.setText(TextUtils.isEmpty(onOffLoader) ? "N/A" : (onOffLoader.equals("1") ? local_drop_load : local_cut_load));

        String excSellEnergyActuralvalue = result.getExcSellEnergyActuralvalue();
        // A switch is on only for a non-empty "1".
        sw_allow_sell_power.setChecked(!TextUtils.isEmpty(excSellEnergyActuralvalue) && excSellEnergyActuralvalue.equals("1"));

        String preventReverseFlowActuralvalue = result.getPreventReverseFlowActuralvalue();
        sw_anti_reflux.setChecked(!TextUtils.isEmpty(preventReverseFlowActuralvalue) && preventReverseFlowActuralvalue.equals("1"));

        String meterAddrActuralvalue = result.getMeterAddrActuralvalue();
        // An empty address shows "N/A". A numeric one sets the wheel index, so "012" gives 11,
        // while a non-numeric one is swallowed and keeps the earlier index.
        tv_enery_address.setText(TextUtils.isEmpty(meterAddrActuralvalue) ? "N/A" : meterAddrActuralvalue);
        try {
            addressItem = Integer.parseInt(meterAddrActuralvalue) - 1;
        } catch (Exception e) {
        }

        // An empty time shows "00:00", matching the defaults used by delete and save.
        String chargStartTimeRecord1Acturalvalue = result.getChargStartTimeRecord1Acturalvalue();
        tv_charge_starttime1.setText(TextUtils.isEmpty(chargStartTimeRecord1Acturalvalue) ? "00:00" : chargStartTimeRecord1Acturalvalue);

        String chargStartTimeRecord2Acturalvalue = result.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(TextUtils.isEmpty(chargStartTimeRecord2Acturalvalue) ? "00:00" : chargStartTimeRecord2Acturalvalue);

        String chargStartTimeRecord3Acturalvalue = result.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(TextUtils.isEmpty(chargStartTimeRecord3Acturalvalue) ? "00:00" : chargStartTimeRecord3Acturalvalue);

        String disChargStartTimeRecord1Acturalvalue = result.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(TextUtils.isEmpty(disChargStartTimeRecord1Acturalvalue) ? "00:00" : disChargStartTimeRecord1Acturalvalue);

        String disChargStartTimeRecord2Acturalvalue = result.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(TextUtils.isEmpty(disChargStartTimeRecord2Acturalvalue) ? "00:00" : disChargStartTimeRecord2Acturalvalue);

        String disChargStartTimeRecord3Acturalvalue = result.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(TextUtils.isEmpty(disChargStartTimeRecord3Acturalvalue) ? "00:00" : disChargStartTimeRecord3Acturalvalue);

        String chargEndTimeRecord1Acturalvalue = result.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(TextUtils.isEmpty(chargEndTimeRecord1Acturalvalue) ? "00:00" : chargEndTimeRecord1Acturalvalue);

        String chargEndTimeRecord2Acturalvalue = result.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(TextUtils.isEmpty(chargEndTimeRecord2Acturalvalue) ? "00:00" : chargEndTimeRecord2Acturalvalue);

        String chargEndTimeRecord3Acturalvalue = result.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(TextUtils.isEmpty(chargEndTimeRecord3Acturalvalue) ? "00:00" : chargEndTimeRecord3Acturalvalue);

        String disChargEndTimeRecord1Acturalvalue = result.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(TextUtils.isEmpty(disChargEndTimeRecord1Acturalvalue) ? "00:00" : disChargEndTimeRecord1Acturalvalue);

        String disChargEndTimeRecord2Acturalvalue = result.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(TextUtils.isEmpty(disChargEndTimeRecord2Acturalvalue) ? "00:00" : disChargEndTimeRecord2Acturalvalue);

        String disChargEndTimeRecord3Acturalvalue = result.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(TextUtils.isEmpty(disChargEndTimeRecord3Acturalvalue) ? "00:00" : disChargEndTimeRecord3Acturalvalue);

        // An empty buy power shows as an empty field rather than a default, so the default of
        // "100" is applied only when saving.
        String chargBuyPowerRecord1Acturalvalue = result.getChargBuyPowerRecord1Acturalvalue();
        tv_charge_buy_power1.setText(TextUtils.isEmpty(chargBuyPowerRecord1Acturalvalue) ? "" : chargBuyPowerRecord1Acturalvalue);

        String chargBuyPowerRecord2Acturalvalue = result.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(chargBuyPowerRecord2Acturalvalue) ? "" : chargBuyPowerRecord2Acturalvalue);

        String chargBuyPowerRecord3Acturalvalue = result.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(TextUtils.isEmpty(chargBuyPowerRecord3Acturalvalue) ? "" : chargBuyPowerRecord3Acturalvalue);

        // Each load replaces the week list field with a new list built from the device record.
        // Popups created earlier are dropped afterwards, so the next open builds them with the new
        // lists.
        String chargWorkDayRecord1Acturalvalue = result.getChargWorkDayRecord1Acturalvalue();
        chRec1List1 = CommonUtils.getWorkingdayList(chargWorkDayRecord1Acturalvalue);
        String weekStr1 = CommonUtils.getWeekStr(mContext, chRec1List1);
        tv_charge_select_day1.setText(TextUtils.isEmpty(weekStr1) ? mContext.getString(R.string.local_please_choose) : weekStr1);

        String chargWorkDayRecord2Acturalvalue = result.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = CommonUtils.getWorkingdayList(chargWorkDayRecord2Acturalvalue);
        String weekStr2 = CommonUtils.getWeekStr(mContext, chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(weekStr2) ? mContext.getString(R.string.local_please_choose) : weekStr2);

        String chargWorkDayRecord3Acturalvalue = result.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = CommonUtils.getWorkingdayList(chargWorkDayRecord3Acturalvalue);
        String weekStr3 = CommonUtils.getWeekStr(mContext, chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(weekStr3) ? mContext.getString(R.string.local_please_choose) : weekStr3);

        String disChargWorkDayRecord1Acturalvalue = result.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = CommonUtils.getWorkingdayList(disChargWorkDayRecord1Acturalvalue);
        String weekStr4 = CommonUtils.getWeekStr(mContext, dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(weekStr4) ? mContext.getString(R.string.local_please_choose) : weekStr4);

        String disChargWorkDayRecord2Acturalvalue = result.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = CommonUtils.getWorkingdayList(disChargWorkDayRecord2Acturalvalue);
        String weekStr5 = CommonUtils.getWeekStr(mContext, dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(weekStr5) ? mContext.getString(R.string.local_please_choose) : weekStr5);

        String disChargWorkDayRecord3Acturalvalue = result.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = CommonUtils.getWorkingdayList(disChargWorkDayRecord3Acturalvalue);
        String weekStr6 = CommonUtils.getWeekStr(mContext, dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(weekStr6) ? mContext.getString(R.string.local_please_choose) : weekStr6);
        workday_charge1 = null;
        workday_charge2 = null;
        workday_charge3 = null;
        workday_discharge1 = null;
        workday_discharge2 = null;
        workday_discharge3 = null;

        // Task values are the requested settings, compared against the actual values below.
        String chargWorkDayRecord1Task = result.getChargWorkDayRecord1Task();           // 充电周期 #1
        String chargWorkDayRecord2Task = result.getChargWorkDayRecord2Task();           // 充电周期 #2
        String chargWorkDayRecord3Task = result.getChargWorkDayRecord3Task();           // 充电周期 #3

        String disChargWorkDayRecord1Task = result.getDisChargWorkDayRecord1Task();     // 放电周期 #1
        String disChargWorkDayRecord2Task = result.getDisChargWorkDayRecord2Task();     // 放电周期 #2
        String disChargWorkDayRecord3Task = result.getDisChargWorkDayRecord3Task();     // 放电周期 #3

        // 充电字段
        if (CommonUtils.isShowSettingItem(chargWorkDayRecord1Acturalvalue,
                chargWorkDayRecord1Task)) {
            view_charge1.setVisibility(View.VISIBLE);
        } else {
            view_charge1.setVisibility(View.GONE);
        }

        if (CommonUtils.isShowSettingItem(chargWorkDayRecord2Acturalvalue,
                chargWorkDayRecord2Task)) {
            view_charge2.setVisibility(View.VISIBLE);
        } else {
            view_charge2.setVisibility(View.GONE);
        }

        if (CommonUtils.isShowSettingItem(chargWorkDayRecord3Acturalvalue,
                chargWorkDayRecord3Task)) {
            view_charge3.setVisibility(View.VISIBLE);
        } else {
            view_charge3.setVisibility(View.GONE);
        }

        // 放电字段
        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord1Acturalvalue,
                disChargWorkDayRecord1Task)) {
            view_discharge1.setVisibility(View.VISIBLE);
        } else {
            view_discharge1.setVisibility(View.GONE);
        }

        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord2Acturalvalue,
                disChargWorkDayRecord2Task)) {
            view_discharge2.setVisibility(View.VISIBLE);
        } else {
            view_discharge2.setVisibility(View.GONE);
        }

        if (CommonUtils.isShowSettingItem(disChargWorkDayRecord3Acturalvalue,
                disChargWorkDayRecord3Task)) {
            view_discharge3.setVisibility(View.VISIBLE);
        } else {
            view_discharge3.setVisibility(View.GONE);
        }

        // *** 动态加载 task 表亮显，否则非亮显 ***
        long[] timeDistance = CommonUtils.getDistanceTime(result.getCreateTime(), CommonUtils.getCurrentTime());
        // A null result skips the lock check and the highlight calls and just enables the
        // container.
        if (timeDistance != null) {
            //记录创建时间距今不足10s时，参数仍在设置中，禁止操作
            if (timeDistance[0] <= 0 && timeDistance[1] <= 0 && timeDistance[2] < 10) {
                ViewUtils.setLayoutAble(ll_container_modeset, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                // The unlock path re-enables the container and then passes each field's actual and
                // task values to a ViewUtils compare helper, which receives the field's container.
                ViewUtils.setLayoutAble(ll_container_modeset, true);
                // The load compare also receives the two localized labels, so it can word the load
                // state.
                ViewUtils.getValuewithCompare_zh(mContext, result.getOnOffLoaderActuralvalue(), layout_drop_cut,
                        result.getOnOffLoaderTask(), local_cut_load, local_drop_load);

                // The address compare uses the raw actual value, not the "N/A" text shown when it
                // is empty.
                ViewUtils.getAdressValuewithCompare(mContext, meterAddrActuralvalue, layout_elec_meter_select,
                        result.getMeterAddrTask());

                ViewUtils.getValuewithCompare(mContext, result.getChargBuyPowerRecord1Acturalvalue(),
                        ll_charge_buy_power1, result.getChargBuyPowerRecord1Task());

                ViewUtils.getValuewithCompare(mContext, result.getChargBuyPowerRecord2Acturalvalue(),
                        ll_charge_buy_power2, result.getChargBuyPowerRecord2Task());

                ViewUtils.getValuewithCompare(mContext, result.getChargBuyPowerRecord3Acturalvalue(),
                        ll_charge_buy_power3, result.getChargBuyPowerRecord3Task());

                // Time rows are compared with the start and end pairs together, both actual and
                // task, for each slot.
                ViewUtils.getValuewithTime(mContext, ll_charge_time1, chargStartTimeRecord1Acturalvalue,
                        result.getChargStartTimeRecord1Task(), chargEndTimeRecord1Acturalvalue,
                        result.getChargEndTimeRecord1Task());

                ViewUtils.getValuewithTime(mContext, ll_charge_time2, chargStartTimeRecord2Acturalvalue,
                        result.getChargStartTimeRecord2Task(), chargEndTimeRecord2Acturalvalue,
                        result.getChargEndTimeRecord2Task());

                ViewUtils.getValuewithTime(mContext, ll_charge_time3, chargStartTimeRecord3Acturalvalue,
                        result.getChargStartTimeRecord3Task(), chargEndTimeRecord3Acturalvalue,
                        result.getChargEndTimeRecord3Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time1, disChargStartTimeRecord1Acturalvalue,
                        result.getDisChargStartTimeRecord1Task(), disChargEndTimeRecord1Acturalvalue,
                        result.getDisChargEndTimeRecord1Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time2, disChargStartTimeRecord2Acturalvalue,
                        result.getDisChargStartTimeRecord2Task(), disChargEndTimeRecord2Acturalvalue,
                        result.getDisChargEndTimeRecord2Task());

                ViewUtils.getValuewithTime(mContext, ll_discharge_time3, disChargStartTimeRecord3Acturalvalue,
                        result.getDisChargStartTimeRecord3Task(), disChargEndTimeRecord3Acturalvalue,
                        result.getDisChargEndTimeRecord3Task());

                // 周
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field1, chargWorkDayRecord1Acturalvalue,
                        result.getChargWorkDayRecord1Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field2, chargWorkDayRecord2Acturalvalue,
                        result.getChargWorkDayRecord2Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field3, chargWorkDayRecord3Acturalvalue,
                        result.getChargWorkDayRecord3Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field1, disChargWorkDayRecord1Acturalvalue,
                        result.getDisChargWorkDayRecord1Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field2, disChargWorkDayRecord2Acturalvalue,
                        result.getDisChargWorkDayRecord2Task());

                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field3, disChargWorkDayRecord3Acturalvalue,
                        result.getDisChargWorkDayRecord3Task());
            }
        } else {
            // With no time difference available, the container is simply enabled and no field is
            // compared.
            ViewUtils.setLayoutAble(ll_container_modeset, true);
        }

    }

    @Override
    public void findModelTaskFailed(String e) {
        hideProgress();
        if (e != null && !e.isEmpty()) {
            ToastUtils.showShort(e);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveModelStart() {
        showProgress();
    }

    /**
     * Locks the container after a save; it stays locked until a later load, for example by pulling
     * to refresh, reaches an unlock branch in findModelTaskSuccess.
     */
    @Override
    public void saveModelSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        ViewUtils.setLayoutAble(ll_container_modeset, false);
    }

    @Override
    public void saveModelFailed(String e) {
        hideProgress();
        if (e != null && !e.isEmpty()) {
            ToastUtils.showShort(e);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
