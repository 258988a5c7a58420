/*
 * Loads the storage and charge mode settings of a device, lets the user edit them, and writes them
 * back through NetStoreModeSetPresenter. The user can edit up to three grid-charging slots (start
 * time, end time, buy power, workdays) and three battery-discharging slots (start time, end time,
 * workdays), plus the load mode, the sell-power and anti-reflux switches, and the meter address.
 * initView finds and tags the slot widgets, builds the pickers and lists, then calls readData. The
 * presenter answers through the NetStoreModeSetView callbacks, and findModelTaskSuccess fills
 * every field. saveData reads the fields back, checks them, fills defaults and asks for
 * confirmation before savaData sends a string map. onClick, findModelTaskSuccess, showDeleteDialog
 * and showSelectWorkingday all share the workday lists, their popups, onOffLoader and addressItem.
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
 * 交流耦合系统 本地连接 local
 */
public class NetAcModeSetFragment extends BaseFragment implements NetStoreModeSetView, View.OnClickListener {
    /**
     * Pull-to-refresh container. The listener set in setListener stops the spinner at once and
     * reloads through readData.
     */
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    /**
     * Tapping this row opens the load popup (poupCutLoad) from onClick.
     */
    @BindView(R2.id.ll_drop_cut)
    LinearLayout ll_drop_cut;
    @BindView(R2.id.tv_drop_cut)
    TextView tv_drop_cut;
    @BindView(R2.id.tv_grid_charging)
    TextView tv_grid_charging;
    @BindView(R2.id.tv_battery_discharging)
    TextView tv_battery_discharging;
    /**
     * Saved as "1" when checked and "0" otherwise, under the key excSellEnergy.
     * findModelTaskSuccess checks it only when the device value is exactly "1".
     */
    @BindView(R2.id.sw_allow_sell_power)
    ToggleButton sw_allow_sell_power;
    /**
     * Saved as "1" or "0" under preventReverseFlow. It is checked from the device value the same
     * way as the sell-power switch.
     */
    @BindView(R2.id.sw_anti_reflux)
    ToggleButton sw_anti_reflux;
    /**
     * Row passed to ViewUtils.getAdressValuewithCompare together with the device meter address and
     * its task value.
     */
    @BindView(R2.id.layout_elec_meter_select)
    LinearLayout layout_elec_meter_select;
    /**
     * Row passed to ViewUtils.getValuewithCompare_zh together with the load values.
     */
    @BindView(R2.id.layout_drop_cut)
    LinearLayout layout_drop_cut;
    /**
     * Shows the meter address that saveData sends as meterAddr. The text comes from the device,
     * from "N/A" when the device value is empty, or from an addressList entry picked on the wheel.
     */
    @BindView(R2.id.tv_enery_address)
    TextView tv_enery_address;
    /**
     * Tapping this row opens the address wheel in onClick.
     */
    @BindView(R2.id.ll_elec_meter_select)
    LinearLayout ll_elec_meter_select;
    /**
     * Container for the whole settings form, switched on or off with ViewUtils.setLayoutAble in
     * findModelTaskSuccess and saveModelSuccess.
     */
    @BindView(R2.id.ll_container_modeset)
    ParentLinearLayout ll_container_modeset;
    /**
     * Tapping this row shows the next hidden charge slot through showChargeItem.
     */
    @BindView(R2.id.ll_expert_charge_set)
    LinearLayout ll_expert_charge_set;
    /**
     * Tapping this row shows the next hidden discharge slot through showDisChargeItem.
     */
    @BindView(R2.id.ll_expert_discharge_set)
    LinearLayout ll_expert_discharge_set;

    /**
     * Root of charge slot 1. Its visibility marks the slot as shown. showChargeItem and
     * showDeleteDialog change it, and saveData passes it to the CommonUtils checks and defaults
     * with the slot values.
     */
    @BindView(R2.id.view_charge1)
    View view_charge1;
    @BindView(R2.id.view_charge2)
    View view_charge2;
    @BindView(R2.id.view_charge3)
    View view_charge3;

    /**
     * Root of discharge slot 1. It is handled like view_charge1 but has no buy-power field.
     */
    @BindView(R2.id.view_discharge1)
    View view_discharge1;
    @BindView(R2.id.view_discharge2)
    View view_discharge2;
    @BindView(R2.id.view_discharge3)
    View view_discharge3;

    /**
     * Child views of the three charge slots, found in initView inside view_charge1, view_charge2
     * and view_charge3. The suffix is the slot number.
     */
    TextView tv_charge_item1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1;
    TextView tv_charge_item2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2;
    TextView tv_charge_item3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3;

    /**
     * Charge-slot rows. The time and buy-power rows go to the ViewUtils compare calls, and the
     * workday fields go to getValuewithWorkDay.
     */
    LinearLayout ll_charge_time1, ll_charge_buy_power1, ll_charge_workday_field1;
    LinearLayout ll_charge_time2, ll_charge_buy_power2, ll_charge_workday_field2;
    LinearLayout ll_charge_time3, ll_charge_buy_power3, ll_charge_workday_field3;
    /**
     * Workday table rows of the charge slots. initView finds them, but no other code here reads
     * them.
     */
    TableRow row_charge_work_day1, row_charge_work_day2, row_charge_work_day3;

    /**
     * Child views of the three discharge slots, found in view_discharge1, view_discharge2 and
     * view_discharge3.
     */
    TextView tv_discharge_item1, tv_discharge_starttime1, tv_discharge_endtime1, tv_discharge_select_day1;
    TextView tv_discharge_item2, tv_discharge_starttime2, tv_discharge_endtime2, tv_discharge_select_day2;
    TextView tv_discharge_item3, tv_discharge_starttime3, tv_discharge_endtime3, tv_discharge_select_day3;

    /**
     * Discharge-slot rows passed to the time and workday compare calls in findModelTaskSuccess.
     */
    LinearLayout ll_discharge_time1, ll_discharge_workday_field1;
    LinearLayout ll_discharge_time2, ll_discharge_workday_field2;
    LinearLayout ll_discharge_time3, ll_discharge_workday_field3;
    TableRow row_discharge_workday1, row_discharge_workday2, row_discharge_workday3;
    /**
     * Delete buttons of the six slots. Each one opens showDeleteDialog for its own slot.
     */
    View ll_charge_delete1, ll_charge_delete2, ll_charge_delete3, ll_discharge_delete1, ll_discharge_delete2, ll_discharge_delete3;
    /**
     * Parent around the grid-charging area. initView sets both this and the discharging parent to
     * non-clickable children.
     */
    @BindView(R2.id.pll_timing_grid_charging)
    ParentLinearLayout pll_timing_grid_charging;
    @BindView(R2.id.pll_timing_battery_discharging)
    ParentLinearLayout pll_timing_battery_discharging;


    /**
     * Created lazily by readData or savaData, whichever runs first, with this fragment as its
     * view. After that it is reused for both loading and saving.
     */
    private NetStoreModeSetPresenter netStoreModeSetPresenter;
    /**
     * Workday popups, one per slot. onClick creates each one on the first tap of its day field,
     * using the slot list as it is at that moment. findModelTaskSuccess sets them all back to null
     * so they are rebuilt from the newly loaded lists.
     */
    private PoupExpertWorkDaySelect workday_charge1, workday_charge2, workday_charge3;
    private PoupExpertWorkDaySelect workday_discharge1, workday_discharge2, workday_discharge3;
    /**
     * One hours-and-minutes picker shared by all twelve start and end time fields.
     */
    private TimePickerView pvTime;
    /**
     * Popup reused every time the meter-address wheel opens.
     */
    private PopupWindow popElecAdress;
    /**
     * Popup that chooses between cut and drop load. Its callback writes onOffLoader and
     * tv_drop_cut.
     */
    private PoupCutLoad poupCutLoad;
    /**
     * Wheel entries for buy power, built in initView: 25 beans with the values "100" to "2500" in
     * steps of 100.
     */
    private ArrayList<PowerSecletBean> powerBeanList = new ArrayList<>();
    /**
     * Created on the first buy-power tap and reused for all three charge slots.
     */
    private PopupWindow powerSetPop;
    /**
     * One inflated wheel layout, passed to both the meter-address popup and the buy-power popup.
     */
    private View powerSetView;
    /**
     * The 255 meter addresses as three-digit strings, "001" to "255".
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Zero-based index into addressList that the address wheel preselects. For example the address
     * "017" gives index 16.
     */
    private int addressItem = 0;
    /**
     * Load mode to be saved: "0" after choosing cut load and "1" after choosing drop load.
     * findModelTaskSuccess overwrites it with the raw device value, which can be empty.
     */
    private String onOffLoader = "0";
    /**
     * Selected workdays for charge slots 1 to 3. They stay null until loaded or chosen. saveData
     * turns them into strings with CommonUtils.getWeekVlaue.
     */
    private List<WorkingDayBean> chRec1List1, chRec1List2, chRec1List3;
    /**
     * Selected workdays for discharge slots 1 to 3, handled the same way as the charge lists.
     */
    private List<WorkingDayBean> dischRec1List1, dischRec1List2, dischRec1List3;

    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_store_mode_set_lib;
    }

    /**
     * Must finish building widgets, lists and listeners before readData at its end, because the
     * load result writes straight into these views.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        // Title bar: back icon on the left and a visible save action on the right.
        tvTitle.setText(R.string.local_energy_mode_set);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);

        //可设置3个模式
        tv_charge_item1 = (TextView) view_charge1.findViewById(R.id.tv_charge_item);
        // Each slot include uses the same child IDs. Each lookup is therefore made inside that
        // slot's root, since a lookup from a common ancestor would return only the first matching
        // descendant.
        tv_charge_starttime1 = (TextView) view_charge1.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime1 = (TextView) view_charge1.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power1 = (TextView) view_charge1.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day1 = (TextView) view_charge1.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete1 = view_charge1.findViewById(R.id.ll_charge_delete);

        tv_charge_item2 = (TextView) view_charge2.findViewById(R.id.tv_charge_item);
        tv_charge_starttime2 = (TextView) view_charge2.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime2 = (TextView) view_charge2.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power2 = (TextView) view_charge2.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day2 = (TextView) view_charge2.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete2 = view_charge2.findViewById(R.id.ll_charge_delete);

        tv_charge_item3 = (TextView) view_charge3.findViewById(R.id.tv_charge_item);
        tv_charge_starttime3 = (TextView) view_charge3.findViewById(R.id.tv_charge_starttime);
        tv_charge_endtime3 = (TextView) view_charge3.findViewById(R.id.tv_charge_endtime);
        tv_charge_buy_power3 = (TextView) view_charge3.findViewById(R.id.tv_charge_buy_power);
        tv_charge_select_day3 = (TextView) view_charge3.findViewById(R.id.tv_charge_select_day);
        ll_charge_delete3 = view_charge3.findViewById(R.id.ll_charge_delete);

        tv_discharge_item1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day1 = (TextView) view_discharge1.findViewById(R.id.tv_discharge_select_day);
        ll_discharge_delete1 = view_discharge1.findViewById(R.id.ll_discharge_delete);

        tv_discharge_item2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day2 = (TextView) view_discharge2.findViewById(R.id.tv_discharge_select_day);
        ll_discharge_delete2 = view_discharge2.findViewById(R.id.ll_discharge_delete);

        tv_discharge_item3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_item);
        tv_discharge_starttime3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_starttime);
        tv_discharge_endtime3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_endtime);
        tv_discharge_select_day3 = (TextView) view_discharge3.findViewById(R.id.tv_discharge_select_day);
        ll_discharge_delete3 = view_discharge3.findViewById(R.id.ll_discharge_delete);

        /** 三个页面存在相同布局，便于数据统一处理 **/
        ll_charge_time1 = (LinearLayout) view_charge1.findViewById(R.id.ll_charge_time);
        // These rows are only handed to the compare calls in findModelTaskSuccess. Nothing listens
        // to them.
        ll_charge_buy_power1 = (LinearLayout) view_charge1.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day1 = (TableRow) view_charge1.findViewById(R.id.row_charge_work_day);

        ll_charge_time2 = (LinearLayout) view_charge2.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power2 = (LinearLayout) view_charge2.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day2 = (TableRow) view_charge2.findViewById(R.id.row_charge_work_day);

        ll_charge_time3 = (LinearLayout) view_charge3.findViewById(R.id.ll_charge_time);
        ll_charge_buy_power3 = (LinearLayout) view_charge3.findViewById(R.id.ll_charge_buy_power);
        row_charge_work_day3 = (TableRow) view_charge3.findViewById(R.id.row_charge_work_day);

        /** ==============放电模式 begin============================ **/
        ll_discharge_time1 = (LinearLayout) view_discharge1.findViewById(R.id.ll_discharge_time);
        // Discharge time rows and workday rows, found inside each discharge slot root in the same
        // way as for the charge slots.
        row_discharge_workday1 = (TableRow) view_discharge1.findViewById(R.id.row_discharge_workday);

        ll_discharge_time2 = (LinearLayout) view_discharge2.findViewById(R.id.ll_discharge_time);
        row_discharge_workday2 = (TableRow) view_discharge2.findViewById(R.id.row_discharge_workday);

        ll_discharge_time3 = (LinearLayout) view_discharge3.findViewById(R.id.ll_discharge_time);
        row_discharge_workday3 = (TableRow) view_discharge3.findViewById(R.id.row_discharge_workday);

        /** ==============放电模式 end============================ **/
        /************** 工作日选择  *****************/
        ll_charge_workday_field1 = (LinearLayout) view_charge1.findViewById(R.id.ll_charge_workday_field);
        // Workday containers for all six slots, passed to ViewUtils.getValuewithWorkDay after
        // loading.
        ll_charge_workday_field2 = (LinearLayout) view_charge2.findViewById(R.id.ll_charge_workday_field);
        ll_charge_workday_field3 = (LinearLayout) view_charge3.findViewById(R.id.ll_charge_workday_field);
        ll_discharge_workday_field1 = (LinearLayout) view_discharge1.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field2 = (LinearLayout) view_discharge2.findViewById(R.id.ll_discharge_workday_field);
        ll_discharge_workday_field3 = (LinearLayout) view_discharge3.findViewById(R.id.ll_discharge_workday_field);

        //设置父控件拦截子控件事件
        pll_timing_grid_charging.requestDisallowInterceptTouchEvent(false);
        pll_timing_grid_charging.setChildClickable(false);
        pll_timing_battery_discharging.requestDisallowInterceptTouchEvent(false);
        pll_timing_battery_discharging.setChildClickable(false);

        // Created once. Every opening of the address wheel reuses it.
        popElecAdress = new PopupWindow(mContext);

        poupCutLoad = new PoupCutLoad(mContext);
        // Maps the popup choice to the saved code: cut load gives "0" and drop load gives "1".
        // This matches findModelTaskSuccess, which shows drop for "1" and cut for any other
        // non-empty value.
        poupCutLoad.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean isCutLoad) {
                if (isCutLoad) {
                    tv_drop_cut.setText(R.string.local_cut_load);
                    onOffLoader = "0";
                } else {
                    tv_drop_cut.setText(R.string.local_drop_load);
                    onOffLoader = "1";
                }
            }
        });

        // Shared picker limited to hours and minutes. ViewUtils.setStartTime and setendTime get it
        // on each time tap.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS, false);

        // Inflated without a parent so that the address popup and the buy-power popup can both
        // place it.
        powerSetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Builds the buy-power choices. Loop i = 1 gives PowerSecletBean(1, "100"), and i = 25
        // gives (25, "2500").
        int power = 100;
        for (int i = 1; i <= 25; i++) {
            int value = i * power;
            String sValue = value + "";
            powerBeanList.add(new PowerSecletBean(i, sValue));
        }

        // Pads each address to three digits. For example 7 becomes "007", 42 becomes "042" and 200
        // stays "200".
        for (int i = 1; i <= 255; i++) {
            String address = "";
            if (i < 10) {
                address += "00" + i;
            } else if (i >= 10 && i < 100) {
                address += "0" + i;
            } else {
                address += i + "";
            }
            addressList.add(address);
        }
        // Preselects the wheel from whatever address text is already shown. Integer.parseInt
        // accepts leading zeros, so "017" gives 16. Text that does not parse leaves addressItem at
        // 0.
        try {
            addressItem = Integer.parseInt(tv_enery_address.getText().toString()) - 1;
        } catch (Exception e) {
            // do nothing
        }

        // Labels the three charge slots and the three discharge slots as items 1 to 3.
        tv_charge_item1.setText(R.string.local_mode_item1);
        tv_charge_item2.setText(R.string.local_mode_item2);
        tv_charge_item3.setText(R.string.local_mode_item3);

        tv_discharge_item1.setText(R.string.local_mode_item1);
        tv_discharge_item2.setText(R.string.local_mode_item2);
        tv_discharge_item3.setText(R.string.local_mode_item3);

        // The fragment itself handles every click below. onClick tells them apart by view ID and
        // tag.
        ll_expert_charge_set.setOnClickListener(this);
        ll_expert_discharge_set.setOnClickListener(this);

        ll_drop_cut.setOnClickListener(this);
        ll_elec_meter_select.setOnClickListener(this);
        //charge 充电模式
        tv_charge_starttime1.setOnClickListener(this);
        // The three slots share view IDs, so each clickable child also gets a tag string naming
        // its slot. onClick compares that tag after matching the ID.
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
        //discharge 放电模式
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

        // Delete buttons are tagged the same way, so one ID branch can tell which slot to clear.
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

        // Starts the first load. Results arrive through findModelTaskStart, then either
        // findModelTaskSuccess or findModelTaskFailed.
        readData();
    }

    /**
     * Creates the presenter when it does not exist yet, then asks it for the mode parameters.
     */
    private void readData() {
        if (netStoreModeSetPresenter == null) netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        netStoreModeSetPresenter.findModelTask();
    }

    /**
     * Called only from the positive button of the confirmation dialog. The map has already been
     * checked and given defaults by saveData.
     */
    private void savaData(Map<String, String> valueMap) {
        if (netStoreModeSetPresenter == null) netStoreModeSetPresenter = new NetStoreModeSetPresenter(this);
        netStoreModeSetPresenter.saveModel(valueMap);
    }


    /**
     * The pull spinner is cleared right away. While reloading, the showProgress from
     * findModelTaskStart is what the user sees.
     */
    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });

    }

    /**
     * Back icon in the title bar: finishes mContext without saving.
     */
    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Save action: runs the checks and the confirmation in saveData. The request itself goes out
     * in savaData.
     */
    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        saveData();
    }


    /**
     * Dispatches in two steps: the view ID picks the kind of field and the tag picks the slot. For
     * example, a tap on the end time of slot 2 matches R.id.tv_charge_endtime and then
     * "tv_charge_endtime2", so setendTime gets slot 2's start text.
     */
    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        if (itemId == R.id.tv_charge_starttime) {
            if (view.getTag().equals("tv_charge_starttime1")) {
                // The start picker gets the same slot's current end time, and the end picker below
                // gets the start time, so the two fields of one slot go together.
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime1.getText().toString(), tv_charge_starttime1);
            } else if (view.getTag().equals("tv_charge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime2.getText().toString(), tv_charge_starttime2);
            } else if (view.getTag().equals("tv_charge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_charge_endtime3.getText().toString(), tv_charge_starttime3);
            }
        } else if (itemId == R.id.tv_charge_endtime) {
            if (view.getTag().equals("tv_charge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime1.getText().toString(), tv_charge_endtime1);
            } else if (view.getTag().equals("tv_charge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime2.getText().toString(), tv_charge_endtime2);
            } else if (view.getTag().equals("tv_charge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_charge_starttime3.getText().toString(), tv_charge_endtime3);
            }
        } else if (itemId == R.id.tv_discharge_starttime) {
            if (view.getTag().equals("tv_discharge_starttime1")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime1.getText().toString(), tv_discharge_starttime1);
            } else if (view.getTag().equals("tv_discharge_starttime2")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime2.getText().toString(), tv_discharge_starttime2);
            } else if (view.getTag().equals("tv_discharge_starttime3")) {
                ViewUtils.setStartTime(mContext, pvTime, tv_discharge_endtime3.getText().toString(), tv_discharge_starttime3);
            }
        } else if (itemId == R.id.tv_discharge_endtime) {
            if (view.getTag().equals("tv_discharge_endtime1")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime1.getText().toString(), tv_discharge_endtime1);
            } else if (view.getTag().equals("tv_discharge_endtime2")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime2.getText().toString(), tv_discharge_endtime2);
            } else if (view.getTag().equals("tv_discharge_endtime3")) {
                ViewUtils.setendTime(mContext, pvTime, tv_discharge_starttime3.getText().toString(), tv_discharge_endtime3);
            }
        } else if (itemId == R.id.tv_charge_buy_power) {
            // Opens the buy-power wheel for the tapped charge slot.
            if (view.getTag().equals("tv_charge_buy_power1")) {
                showBuyPowerPop(tv_charge_buy_power1);
            } else if (view.getTag().equals("tv_charge_buy_power2")) {
                showBuyPowerPop(tv_charge_buy_power2);
            } else if (view.getTag().equals("tv_charge_buy_power3")) {
                showBuyPowerPop(tv_charge_buy_power3);
            }
        } else if (itemId == R.id.tv_charge_select_day) {
            if (view.getTag().equals("tv_charge_select_day1")) {
                // The type numbers 0 to 2 are charge slots and 3 to 5 are discharge slots. They
                // must match the switch in showSelectWorkingday that decides which list is stored.
                if (workday_charge1 == null)
                    workday_charge1 = new PoupExpertWorkDaySelect(mContext, chRec1List1);
                showSelectWorkingday(workday_charge1, 0, tv_charge_select_day1);
            } else if (view.getTag().equals("tv_charge_select_day2")) {
                if (workday_charge2 == null)
                    workday_charge2 = new PoupExpertWorkDaySelect(mContext, chRec1List2);
                showSelectWorkingday(workday_charge2, 1, tv_charge_select_day2);
            } else if (view.getTag().equals("tv_charge_select_day3")) {
                if (workday_charge3 == null)
                    workday_charge3 = new PoupExpertWorkDaySelect(mContext, chRec1List3);
                showSelectWorkingday(workday_charge3, 2, tv_charge_select_day3);
            }
        } else if (itemId == R.id.tv_discharge_select_day) {
            if (view.getTag().equals("tv_discharge_select_day1")) {
                if (workday_discharge1 == null)
                    workday_discharge1 = new PoupExpertWorkDaySelect(mContext, dischRec1List1);
                showSelectWorkingday(workday_discharge1, 3, tv_discharge_select_day1);
            } else if (view.getTag().equals("tv_discharge_select_day2")) {
                if (workday_discharge2 == null)
                    workday_discharge2 = new PoupExpertWorkDaySelect(mContext, dischRec1List2);
                showSelectWorkingday(workday_discharge2, 4, tv_discharge_select_day2);
            } else if (view.getTag().equals("tv_discharge_select_day3")) {
                if (workday_discharge3 == null)
                    workday_discharge3 = new PoupExpertWorkDaySelect(mContext, dischRec1List3);
                showSelectWorkingday(workday_discharge3, 5, tv_discharge_select_day3);
            }
        } else if (itemId == R.id.ll_charge_delete) {
            if (view.getTag().equals("ll_charge_delete1")) {
                // Charge slots pass their buy-power view. Discharge slots below pass null because
                // they have no such field. The popup passed may still be null if that day field
                // was never opened.
                showDeleteDialog(view_charge1, workday_charge1, tv_charge_starttime1, tv_charge_endtime1, tv_charge_buy_power1, tv_charge_select_day1, chRec1List1);
            } else if (view.getTag().equals("ll_charge_delete2")) {
                showDeleteDialog(view_charge2, workday_charge2, tv_charge_starttime2, tv_charge_endtime2, tv_charge_buy_power2, tv_charge_select_day2, chRec1List2);
            } else if (view.getTag().equals("ll_charge_delete3")) {
                showDeleteDialog(view_charge3, workday_charge3, tv_charge_starttime3, tv_charge_endtime3, tv_charge_buy_power3, tv_charge_select_day3, chRec1List3);
            }
        } else if (itemId == R.id.ll_discharge_delete) {
            if (view.getTag().equals("ll_discharge_delete1")) {
                showDeleteDialog(view_discharge1, workday_discharge1, tv_discharge_starttime1, tv_discharge_endtime1, null, tv_discharge_select_day1, dischRec1List1);
            } else if (view.getTag().equals("ll_discharge_delete2")) {
                showDeleteDialog(view_discharge2, workday_discharge2, tv_discharge_starttime2, tv_discharge_endtime2, null, tv_discharge_select_day2, dischRec1List2);
            } else if (view.getTag().equals("ll_discharge_delete3")) {
                showDeleteDialog(view_discharge3, workday_discharge3, tv_discharge_starttime3, tv_discharge_endtime3, null, tv_discharge_select_day3, dischRec1List3);
            }
        } else if (itemId == R.id.ll_drop_cut) {
            // Skips a second show while the load popup is already open. The popup is anchored at
            // the bottom of the activity's layout_parent.
            if (!poupCutLoad.isShowing()) {
                poupCutLoad.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else if (itemId == R.id.ll_elec_meter_select) {
            // The wheel opens at addressItem. A choice updates both the index and the text, so the
            // next opening starts at the chosen address.
            ViewUtils.alertBottomWheelOption(mContext, popElecAdress, powerSetView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int checkedPosition) {
                    addressItem = checkedPosition;
                    tv_enery_address.setText(addressList.get(checkedPosition));
                }
            });

        } else if (itemId == R.id.ll_expert_charge_set) {
            showChargeItem();
        } else if (itemId == R.id.ll_expert_discharge_set) {
            showDisChargeItem();
        }
    }


    //充电模式
    private void showChargeItem() {
        // Shows the first hidden charge slot in the order 1, 2, 3. For example, if slot 1 was
        // deleted while slots 2 and 3 are showing, slot 1 comes back. When all three are showing,
        // only a toast appears.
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

    //放电模式
    private void showDisChargeItem() {
        // Same rule for the discharge slots: the first hidden one is shown, and when all three are
        // showing there is only a toast.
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

    //模式删除保护
    private void showDeleteDialog(View layoutItem,
                                  PoupExpertWorkDaySelect PoupExpertWorkDaySelect,
                                  TextView tvStartTime,
                                  TextView tvEndTime,
                                  TextView tvBuyPower,
                                  TextView tvSelectDay,
                                  List<WorkingDayBean> chRec1) {
        // Asks before clearing a slot. Only the dialog's click listener resets the slot, so
        // dismissing the dialog any other way leaves it unchanged.
        String cancel, sure;
        String text;
        text = mContext.getResources().getString(R.string.local_delete_item_confirm);
        sure = mContext.getResources().getString(R.string.local_confirm);
        cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, text, sure, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Hiding the slot root is what tells the save path and showChargeItem that the
                // slot is free.
                layoutItem.setVisibility(View.GONE);

                // Sets the fields back to the same blanks that findModelTaskSuccess uses for empty
                // device values: "00:00" for times, empty buy power, and the choose prompt for
                // days.
                tvStartTime.setText("00:00");
                tvEndTime.setText("00:00");
                if (tvBuyPower != null) {
                    tvBuyPower.setText("");
                }
                tvSelectDay.setText(R.string.local_please_choose);

                // clear() changes the same list object the field holds, so saveData sees no days
                // for this slot. A null list has no days to clear.
                if (chRec1 != null) {
                    chRec1.clear();
                }
                // Resets the popup's own day list so that it does not show the old selection the
                // next time it opens.
                if (PoupExpertWorkDaySelect != null) {
                    PoupExpertWorkDaySelect.iniWorkDayList();
                }

                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Works in fixed steps: read every field, turn the workday lists into strings, check in order
     * and stop at the first failure, fill defaults, build the map, then ask for confirmation.
     */
    private void saveData() {

        // Switches are sent as "1" when checked and "0" otherwise.
        String currentAllowSellEnergy = sw_allow_sell_power.isChecked() ? "1" : "0";
        String currentNotBackflow = sw_anti_reflux.isChecked() ? "1" : "0";
        String currentMeterAddr = tv_enery_address.getText().toString();
        // Local names without a suffix belong to slot 1, names ending in 3 to slot 2, and names
        // ending in 5 to slot 3.
        String currentStartTime = tv_charge_starttime1.getText().toString();
        String currentStartTime3 = tv_charge_starttime2.getText().toString();
        String currentStartTime5 = tv_charge_starttime3.getText().toString();
        String currentEndTime = tv_charge_endtime1.getText().toString();
        String currentEndTime3 = tv_charge_endtime2.getText().toString();
        String currentEndTime5 = tv_charge_endtime3.getText().toString();
        String currentStartDisTime = tv_discharge_starttime1.getText().toString();
        String currentStartDisTime3 = tv_discharge_starttime2.getText().toString();
        String currentStartDisTime5 = tv_discharge_starttime3.getText().toString();

        String currentEndDisTime = tv_discharge_endtime1.getText().toString();
        String currentEndDisTime3 = tv_discharge_endtime2.getText().toString();
        String currentEndDisTime5 = tv_discharge_endtime3.getText().toString();

        String currentPowerBuy = tv_charge_buy_power1.getText().toString();
        String currentPowerBuy3 = tv_charge_buy_power2.getText().toString();
        String currentPowerBuy5 = tv_charge_buy_power3.getText().toString();

        // Converts each slot's workday list into the string form used for saving. A list can still
        // be null if nothing was loaded or chosen for it.
        String currentWeekData = CommonUtils.getWeekVlaue(chRec1List1);
        String currentWeekData3 = CommonUtils.getWeekVlaue(chRec1List2);
        String currentWeekData5 = CommonUtils.getWeekVlaue(chRec1List3);
        String currentWeekDisData = CommonUtils.getWeekVlaue(dischRec1List1);
        String currentWeekDisData3 = CommonUtils.getWeekVlaue(dischRec1List2);
        String currentWeekDisData5 = CommonUtils.getWeekVlaue(dischRec1List3);

        // Checks the load mode first and then the meter address. Each failed check returns, so
        // nothing is sent and later checks are skipped.
        if (CommonUtils.isIllegalParam(mContext, onOffLoader, mContext.getString(R.string.local_drop_cut))) {
            return;
        }
        if (CommonUtils.isIllegalParam(mContext, currentMeterAddr, mContext.getString(R.string.local_anti_reflux_address))) {
            return;
        }
        // Each slot check gets the slot root together with its raw values. One false result stops
        // the save.
        if (!CommonUtils.isChargeSetRight(view_charge1, currentStartTime, currentEndTime, currentPowerBuy, currentWeekData))
            return;
        if (!CommonUtils.isChargeSetRight(view_charge2, currentStartTime3, currentEndTime3, currentPowerBuy3, currentWeekData3))
            return;
        if (!CommonUtils.isChargeSetRight(view_charge3, currentStartTime5, currentEndTime5, currentPowerBuy5, currentWeekData5))
            return;

        if (!CommonUtils.isDisChargeSetRight(view_discharge1, currentStartDisTime, currentEndDisTime, currentWeekDisData))
            return;
        if (!CommonUtils.isDisChargeSetRight(view_discharge2, currentStartDisTime3, currentEndDisTime3, currentWeekDisData3))
            return;
        if (!CommonUtils.isDisChargeSetRight(view_discharge3, currentStartDisTime5, currentEndDisTime5, currentWeekDisData5))
            return;


        // Defaults are applied only after every check passes, so the checks saw the values exactly
        // as shown. Times default to "00:00", buy power to "100" (the lowest wheel value) and
        // workdays to "0".
        currentStartTime = CommonUtils.setDefaultValue(view_charge1, currentStartTime, "00:00");
        currentStartTime3 = CommonUtils.setDefaultValue(view_charge2, currentStartTime3, "00:00");
        currentStartTime5 = CommonUtils.setDefaultValue(view_charge3, currentStartTime5, "00:00");
        currentEndTime = CommonUtils.setDefaultValue(view_charge1, currentEndTime, "00:00");
        currentEndTime3 = CommonUtils.setDefaultValue(view_charge2, currentEndTime3, "00:00");
        currentEndTime5 = CommonUtils.setDefaultValue(view_charge3, currentEndTime5, "00:00");
        currentStartDisTime = CommonUtils.setDefaultValue(view_discharge1, currentStartDisTime, "00:00");
        currentStartDisTime3 = CommonUtils.setDefaultValue(view_discharge2, currentStartDisTime3, "00:00");
        currentStartDisTime5 = CommonUtils.setDefaultValue(view_discharge3, currentStartDisTime5, "00:00");
        currentEndDisTime = CommonUtils.setDefaultValue(view_discharge1, currentEndDisTime, "00:00");
        currentEndDisTime3 = CommonUtils.setDefaultValue(view_discharge2, currentEndDisTime3, "00:00");
        currentEndDisTime5 = CommonUtils.setDefaultValue(view_discharge3, currentEndDisTime5, "00:00");
        currentPowerBuy = CommonUtils.setDefaultValue(view_charge1, currentPowerBuy, "100");
        currentPowerBuy3 = CommonUtils.setDefaultValue(view_charge2, currentPowerBuy3, "100");
        currentPowerBuy5 = CommonUtils.setDefaultValue(view_charge3, currentPowerBuy5, "100");

        currentWeekData = CommonUtils.setDefaultValue(view_charge1, currentWeekData, "0");
        currentWeekData3 = CommonUtils.setDefaultValue(view_charge2, currentWeekData3, "0");
        currentWeekData5 = CommonUtils.setDefaultValue(view_charge3, currentWeekData5, "0");
        currentWeekDisData = CommonUtils.setDefaultValue(view_discharge1, currentWeekDisData, "0");
        currentWeekDisData3 = CommonUtils.setDefaultValue(view_discharge2, currentWeekDisData3, "0");
        currentWeekDisData5 = CommonUtils.setDefaultValue(view_discharge3, currentWeekDisData5, "0");

        // Keys sent to the presenter. Slot values use the keys Record1 to Record3.
        // isWifiOrBluetooth is always "N" on this screen.
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("onOffLoader", onOffLoader);
        valueMap.put("excSellEnergy", currentAllowSellEnergy);
        valueMap.put("preventReverseFlow", currentNotBackflow);
        valueMap.put("meterAddr", currentMeterAddr);
        valueMap.put("isWifiOrBluetooth", "N");
        //充电时间
        valueMap.put("chargStartTimeRecord1", currentStartTime);
        valueMap.put("chargStartTimeRecord2", currentStartTime3);
        valueMap.put("chargStartTimeRecord3", currentStartTime5);

        valueMap.put("chargEndTimeRecord1", currentEndTime);
        valueMap.put("chargEndTimeRecord2", currentEndTime3);
        valueMap.put("chargEndTimeRecord3", currentEndTime5);
        //放电时间
        valueMap.put("disChargStartTimeRecord1", currentStartDisTime);
        valueMap.put("disChargStartTimeRecord2", currentStartDisTime3);
        valueMap.put("disChargStartTimeRecord3", currentStartDisTime5);

        valueMap.put("disChargEndTimeRecord1", currentEndDisTime);
        valueMap.put("disChargEndTimeRecord2", currentEndDisTime3);
        valueMap.put("disChargEndTimeRecord3", currentEndDisTime5);
        //购电功率
        valueMap.put("chargBuyPowerRecord1", currentPowerBuy);
        valueMap.put("chargBuyPowerRecord2", currentPowerBuy3);
        valueMap.put("chargBuyPowerRecord3", currentPowerBuy5);

        //充电工作日
        valueMap.put("chargWorkDayRecord1", currentWeekData);
        valueMap.put("chargWorkDayRecord2", currentWeekData3);
        valueMap.put("chargWorkDayRecord3", currentWeekData5);
        //放电工作日
        valueMap.put("disChargWorkDayRecord1", currentWeekDisData);
        valueMap.put("disChargWorkDayRecord2", currentWeekDisData3);
        valueMap.put("disChargWorkDayRecord3", currentWeekDisData5);

        // The map leaves this method only through the confirmation dialog. Nothing is sent until
        // the user confirms.
        showAskDialog(valueMap);
    }

    /**
     * The dialog ignores taps outside it. Cancel does nothing, and confirm passes the map to
     * savaData.
     */
    private void showAskDialog(final Map<String, String> valueMap) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, (v) -> {
                    savaData(valueMap);
                })
                .setNegativeButton(R.string.local_cancel, (v) -> {
                }).show();
    }

    /**
     * The wheel always opens at position 0 ("100"), whatever the slot shows. The picked position
     * indexes powerBeanList, so position 4 writes "500".
     */
    private void showBuyPowerPop(final TextView tvBuyPower) {
        if (powerSetPop == null) {
            powerSetPop = new PopupWindow(mContext);
        }
        ViewUtils.alertBottomWheelOption(mContext, powerSetPop, powerSetView, powerBeanList, 0, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkedPosition) {
                tvBuyPower.setText(powerBeanList.get(checkedPosition).getPower());
            }
        });
    }

    /**
     * Installs a new callback each time the popup is shown. type decides which workday field
     * receives the picked days.
     */
    private void showSelectWorkingday(PoupExpertWorkDaySelect PoupExpertWorkDaySelect, final int type, final TextView tv_workDay) {
        if (PoupExpertWorkDaySelect != null) {
            PoupExpertWorkDaySelect.setExpertWeekDayCallBack(new PoupExpertWorkDaySelect.ExpertWeekDayCallBack() {
                @Override
                public void getWeekdaysCallback(List<WorkingDayBean> workDayBeans) {
                    String strSelectday = CommonUtils.getWeekStr(mContext, workDayBeans);
                    // When the picked days give an empty summary, the method returns before
                    // storing anything. The slot list and text stay as they were and the popup is
                    // not dismissed.
                    if (TextUtils.isEmpty(strSelectday)) return;
                    switch (type) {
                        case 0:
                            // A missing list is created. An existing one has its contents replaced
                            // in place, so the field keeps pointing to the same object.
                            if (chRec1List1 == null) {
                                chRec1List1 = new ArrayList<>();
                                chRec1List1.addAll(workDayBeans);
                            } else {
                                chRec1List1.clear();
                                chRec1List1.addAll(workDayBeans);
                            }
                            break;
                        case 1:
                            if (chRec1List2 == null) {
                                chRec1List2 = new ArrayList<>();
                                chRec1List2.addAll(workDayBeans);
                            } else {
                                chRec1List2.clear();
                                chRec1List2.addAll(workDayBeans);
                            }

                            break;
                        case 2:
                            if (chRec1List3 == null) {
                                chRec1List3 = new ArrayList<>();
                                chRec1List3.addAll(workDayBeans);
                            } else {
                                chRec1List3.clear();
                                chRec1List3.addAll(workDayBeans);
                            }
                            break;

                        case 3:
                            if (dischRec1List1 == null) {
                                dischRec1List1 = new ArrayList<>();
                                dischRec1List1.addAll(workDayBeans);
                            } else {
                                dischRec1List1.clear();
                                dischRec1List1.addAll(workDayBeans);
                            }
                            break;
                        case 4:
                            if (dischRec1List2 == null) {
                                dischRec1List2 = new ArrayList<>();
                                dischRec1List2.addAll(workDayBeans);
                            } else {
                                dischRec1List2.clear();
                                dischRec1List2.addAll(workDayBeans);
                            }
                            break;
                        case 5:
                            if (dischRec1List3 == null) {
                                dischRec1List3 = new ArrayList<>();
                                dischRec1List3.addAll(workDayBeans);
                            } else {
                                dischRec1List3.clear();
                                dischRec1List3.addAll(workDayBeans);
                            }
                            break;
                        default:
                            break;
                    }
                    // The text is updated only after the matching list has been filled, and then
                    // the popup closes.
                    tv_workDay.setText(strSelectday);
                    PoupExpertWorkDaySelect.dismiss();
                }
            });
        }
        // The popup is shown over the activity's layout_parent with no gravity at offset 0, 0.
        PoupExpertWorkDaySelect.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.NO_GRAVITY, 0, 0);

    }


    /**
     * Shows progress until findModelTaskSuccess or findModelTaskFailed hides it.
     */
    @Override
    public void findModelTaskStart() {
        showProgress();
    }

    /**
     * Writes every device value into the form, rebuilds the workday state, decides which slots are
     * visible, and then locks or unlocks the form depending on how long ago the data was created.
     */
    @Override
    public void findModelTaskSuccess(ExpertModeParamResponse.ModeParam data) {
        hideProgress();
        // When the grid-charge, load and anti-reflux values are all empty, the initializing dialog
        // is shown, but the fields are still filled below.
        if (data.getGridChargEnableActuralvalue().isEmpty()
                && data.getOnOffLoaderActuralvalue().isEmpty()
                && data.getPreventReverseFlowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        String chargEnable = data.getGridChargEnableActuralvalue();
        // Only "1" shows as in effect. Any other value, including an empty one, shows as not in
        // effect.
        tv_grid_charging.setText("1".equals(chargEnable) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));
        String disChargeEnable = data.getDisChargEnableActuralvalue();
        tv_battery_discharging.setText("1".equals(disChargeEnable) ? mContext.getString(R.string.local_take_effect) : mContext.getString(R.string.local_not_effective));

        // onOffLoader takes the raw device value, which can be empty. saveData checks it again
        // before sending.
        onOffLoader = data.getOnOffLoaderActuralvalue();
        String on = mContext.getString(R.string.local_drop_load);
        String off = mContext.getString(R.string.local_cut_load);
        // An empty value shows "N/A", "1" shows drop load, and any other value shows cut load.
        tv_drop_cut.setText(TextUtils.isEmpty(onOffLoader) ? "N/A" : onOffLoader.equals("1") ? on : off);
        String excSellEnergy = data.getExcSellEnergyActuralvalue();
        sw_allow_sell_power.setChecked(!TextUtils.isEmpty(excSellEnergy) && excSellEnergy.equals("1"));
        String preventReverseFlow = data.getPreventReverseFlowActuralvalue();
        sw_anti_reflux.setChecked(!TextUtils.isEmpty(preventReverseFlow) && preventReverseFlow.equals("1"));
        String meterAddrActuralvalue = data.getMeterAddrActuralvalue();
        // An empty address shows "N/A". That text then reaches saveData's meter-address check
        // unless a new address is picked.
        tv_enery_address.setText(!TextUtils.isEmpty(meterAddrActuralvalue) ? meterAddrActuralvalue : "N/A");
        // "003" gives index 2. An empty value or one that does not parse keeps the previous
        // addressItem.
        try {
            addressItem = Integer.parseInt(meterAddrActuralvalue) - 1;
        } catch (Exception e) {
        }
        String chargStartTimeRecord1 = data.getChargStartTimeRecord1Acturalvalue();
        // Empty device times are shown as "00:00". The compare calls further down still get the
        // raw values.
        tv_charge_starttime1.setText(!TextUtils.isEmpty(chargStartTimeRecord1) ? chargStartTimeRecord1 : "00:00");
        String chargStartTimeRecord2 = data.getChargStartTimeRecord2Acturalvalue();
        tv_charge_starttime2.setText(!TextUtils.isEmpty(chargStartTimeRecord2) ? chargStartTimeRecord2 : "00:00");
        String chargStartTimeRecord3 = data.getChargStartTimeRecord3Acturalvalue();
        tv_charge_starttime3.setText(!TextUtils.isEmpty(chargStartTimeRecord3) ? chargStartTimeRecord3 : "00:00");
        String disChargStartTimeRecord1 = data.getDisChargStartTimeRecord1Acturalvalue();
        tv_discharge_starttime1.setText(!TextUtils.isEmpty(disChargStartTimeRecord1) ? disChargStartTimeRecord1 : "00:00");
        String disChargStartTimeRecord2 = data.getDisChargStartTimeRecord2Acturalvalue();
        tv_discharge_starttime2.setText(!TextUtils.isEmpty(disChargStartTimeRecord2) ? disChargStartTimeRecord2 : "00:00");
        String disChargStartTimeRecord3 = data.getDisChargStartTimeRecord3Acturalvalue();
        tv_discharge_starttime3.setText(!TextUtils.isEmpty(disChargStartTimeRecord3) ? disChargStartTimeRecord3 : "00:00");
        String chargEndTimeRecord1 = data.getChargEndTimeRecord1Acturalvalue();
        tv_charge_endtime1.setText(!TextUtils.isEmpty(chargEndTimeRecord1) ? chargEndTimeRecord1 : "00:00");
        String chargEndTimeRecord2 = data.getChargEndTimeRecord2Acturalvalue();
        tv_charge_endtime2.setText(!TextUtils.isEmpty(chargEndTimeRecord2) ? chargEndTimeRecord2 : "00:00");
        String chargEndTimeRecord3 = data.getChargEndTimeRecord3Acturalvalue();
        tv_charge_endtime3.setText(!TextUtils.isEmpty(chargEndTimeRecord3) ? chargEndTimeRecord3 : "00:00");
        String disChargEndTimeRecord1 = data.getDisChargEndTimeRecord1Acturalvalue();
        tv_discharge_endtime1.setText(!TextUtils.isEmpty(disChargEndTimeRecord1) ? disChargEndTimeRecord1 : "00:00");
        String disChargEndTimeRecord2 = data.getDisChargEndTimeRecord2Acturalvalue();
        tv_discharge_endtime2.setText(!TextUtils.isEmpty(disChargEndTimeRecord2) ? disChargEndTimeRecord2 : "00:00");
        String disChargEndTimeRecord3 = data.getDisChargEndTimeRecord3Acturalvalue();
        tv_discharge_endtime3.setText(!TextUtils.isEmpty(disChargEndTimeRecord3) ? disChargEndTimeRecord3 : "00:00");
        String chargBuyPowerRecord1 = data.getChargBuyPowerRecord1Acturalvalue();
        // An empty buy power stays empty, and saveData later fills "100" as its default.
        tv_charge_buy_power1.setText(TextUtils.isEmpty(chargBuyPowerRecord1) ? "" : chargBuyPowerRecord1);
        String chargBuyPowerRecord2 = data.getChargBuyPowerRecord2Acturalvalue();
        tv_charge_buy_power2.setText(TextUtils.isEmpty(chargBuyPowerRecord2) ? "" : chargBuyPowerRecord2);
        String chargBuyPowerRecord3 = data.getChargBuyPowerRecord3Acturalvalue();
        tv_charge_buy_power3.setText(!TextUtils.isEmpty(chargBuyPowerRecord3) ? chargBuyPowerRecord3 : "");
        //充电星期
        String chargWorkDayRecord1 = data.getChargWorkDayRecord1Acturalvalue();
        // Each workday list is replaced by a new one parsed from the device string. saveData and
        // the workday callback then read the new object. The workday popups are dropped here so
        // that the next click builds them again from the new lists.
        workday_charge1 = workday_charge2 = workday_charge3 = null;
        workday_discharge1 = workday_discharge2 = workday_discharge3 = null;
        // Parsed from the device workday string. The summary below falls back to the choose prompt
        // when the list gives no text.
        chRec1List1 = CommonUtils.getWorkingdayList(chargWorkDayRecord1);
        String chargeWeekStr = CommonUtils.getWeekStr(mContext, chRec1List1);
        tv_charge_select_day1.setText(TextUtils.isEmpty(chargeWeekStr) ? mContext.getString(R.string.local_please_choose) : chargeWeekStr);

        String chargWorkDayRecord2 = data.getChargWorkDayRecord2Acturalvalue();
        chRec1List2 = CommonUtils.getWorkingdayList(chargWorkDayRecord2);
        chargeWeekStr = CommonUtils.getWeekStr(mContext, chRec1List2);
        tv_charge_select_day2.setText(TextUtils.isEmpty(chargeWeekStr) ? mContext.getString(R.string.local_please_choose) : chargeWeekStr);

        String chargWorkDayRecord3 = data.getChargWorkDayRecord3Acturalvalue();
        chRec1List3 = CommonUtils.getWorkingdayList(chargWorkDayRecord3);
        chargeWeekStr = CommonUtils.getWeekStr(mContext, chRec1List3);
        tv_charge_select_day3.setText(TextUtils.isEmpty(chargeWeekStr) ? mContext.getString(R.string.local_please_choose) : chargeWeekStr);

        //放电星期
        String disChargWorkDayRecord1 = data.getDisChargWorkDayRecord1Acturalvalue();
        dischRec1List1 = CommonUtils.getWorkingdayList(disChargWorkDayRecord1);
        String dischargeWeekStr = CommonUtils.getWeekStr(mContext, dischRec1List1);
        tv_discharge_select_day1.setText(TextUtils.isEmpty(dischargeWeekStr) ? mContext.getString(R.string.local_please_choose) : dischargeWeekStr);

        String disChargWorkDayRecord2 = data.getDisChargWorkDayRecord2Acturalvalue();
        dischRec1List2 = CommonUtils.getWorkingdayList(disChargWorkDayRecord2);
        dischargeWeekStr = CommonUtils.getWeekStr(mContext, dischRec1List2);
        tv_discharge_select_day2.setText(TextUtils.isEmpty(dischargeWeekStr) ? mContext.getString(R.string.local_please_choose) : dischargeWeekStr);

        String disChargWorkDayRecord3 = data.getDisChargWorkDayRecord3Acturalvalue();
        dischRec1List3 = CommonUtils.getWorkingdayList(disChargWorkDayRecord3);
        dischargeWeekStr = CommonUtils.getWeekStr(mContext, dischRec1List3);
        tv_discharge_select_day3.setText(TextUtils.isEmpty(dischargeWeekStr) ? mContext.getString(R.string.local_please_choose) : dischargeWeekStr);

        // Task values come with the actual values. They are used for slot visibility and for the
        // compare calls below.
        String chargWorkDayRecord1Task = data.getChargWorkDayRecord1Task();
        String chargWorkDayRecord2Task = data.getChargWorkDayRecord2Task();
        String chargWorkDayRecord3Task = data.getChargWorkDayRecord3Task();

        String disChargWorkDayRecord1Task = data.getDisChargWorkDayRecord1Task();
        String disChargWorkDayRecord2Task = data.getDisChargWorkDayRecord2Task();
        String disChargWorkDayRecord3Task = data.getDisChargWorkDayRecord3Task();

        // Each slot is shown or hidden from its own workday value and task value. A hidden slot
        // can later be shown again with the add rows.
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
        //页面保护机制
        String dateStart = data.getCreateTime();
        String dateEnd = CommonUtils.getCurrentTime();
        long[] outTimes = CommonUtils.getDistanceTime(dateStart, dateEnd);
        // A null result skips the lock logic and enables the form with no compare calls, as the
        // final else shows.
        if (outTimes != null) {
            // When the first two parts of the difference are not above zero and the third is below
            // 10, the form stays disabled and a toast is shown. Otherwise every field is compared
            // with its task value.
            if (outTimes[0] <= 0 && outTimes[1] <= 0 && outTimes[2] < 10) {
                ViewUtils.setLayoutAble(ll_container_modeset, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(ll_container_modeset, true);
                // 抛载\切载
                ViewUtils.getValuewithCompare_zh(mContext, data.getOnOffLoaderActuralvalue(), layout_drop_cut, data.getOnOffLoaderTask(), off, on);
                // 电表地址
                ViewUtils.getAdressValuewithCompare(mContext, meterAddrActuralvalue, layout_elec_meter_select, data.getMeterAddrTask());
                // 购电功率
                ViewUtils.getValuewithCompare(mContext, data.getChargBuyPowerRecord1Acturalvalue(), ll_charge_buy_power1, data.getChargBuyPowerRecord1Task());
                ViewUtils.getValuewithCompare(mContext, data.getChargBuyPowerRecord2Acturalvalue(), ll_charge_buy_power2, data.getChargBuyPowerRecord2Task());
                ViewUtils.getValuewithCompare(mContext, data.getChargBuyPowerRecord3Acturalvalue(), ll_charge_buy_power3, data.getChargBuyPowerRecord3Task());
                // 充电时间
                ViewUtils.getValuewithTime(mContext, ll_charge_time1, chargStartTimeRecord1, data.getChargStartTimeRecord1Task(), chargEndTimeRecord1, data.getChargEndTimeRecord1Task());
                ViewUtils.getValuewithTime(mContext, ll_charge_time2, chargStartTimeRecord2, data.getChargStartTimeRecord2Task(), chargEndTimeRecord2, data.getChargEndTimeRecord2Task());
                ViewUtils.getValuewithTime(mContext, ll_charge_time3, chargStartTimeRecord3, data.getChargStartTimeRecord3Task(), chargEndTimeRecord3, data.getChargEndTimeRecord3Task());
                //放电时间
                ViewUtils.getValuewithTime(mContext, ll_discharge_time1, disChargStartTimeRecord1, data.getDisChargStartTimeRecord1Task(), disChargEndTimeRecord1, data.getDisChargEndTimeRecord1Task());
                ViewUtils.getValuewithTime(mContext, ll_discharge_time2, disChargStartTimeRecord2, data.getDisChargStartTimeRecord2Task(), disChargEndTimeRecord2, data.getDisChargEndTimeRecord2Task());
                ViewUtils.getValuewithTime(mContext, ll_discharge_time3, disChargStartTimeRecord3, data.getDisChargStartTimeRecord3Task(), disChargEndTimeRecord3, data.getDisChargEndTimeRecord3Task());
                // 工作日充电
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field1, chargWorkDayRecord1, data.getChargWorkDayRecord1Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field2, chargWorkDayRecord2, data.getChargWorkDayRecord2Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_charge_workday_field3, chargWorkDayRecord3, data.getChargWorkDayRecord3Task());
                // 工作日放电
                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field1, disChargWorkDayRecord1, data.getDisChargWorkDayRecord1Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field2, disChargWorkDayRecord2, data.getDisChargWorkDayRecord2Task());
                ViewUtils.getValuewithWorkDay(mContext, ll_discharge_workday_field3, disChargWorkDayRecord3, data.getDisChargWorkDayRecord3Task());
            }
        } else {
            // The form stays usable when no time difference could be worked out.
            ViewUtils.setLayoutAble(ll_container_modeset, true);
        }

    }

    @Override
    public void findModelTaskFailed(String message) {
        hideProgress();
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveModelStart() {
        showProgress();
    }

    @Override
    public void saveModelSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        ViewUtils.setLayoutAble(ll_container_modeset, false);
    }

    @Override
    public void saveModelFailed(String message) {
        hideProgress();
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the ButterKnife bindings after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
