/*
 * Shows one plant's detail page: its picture, capacity, status, address, energy and income tables,
 * and a power-flow diagram. The layout takes one of three forms, grid, storage or AC coupling,
 * picked from the plant type string "0" to "3". initView reads the plant, fits the layout to its
 * type and calls initData, which creates the presenters and sends the first request. Results come
 * back through the view-interface callbacks, which fill the bound views and stop the swipe-refresh
 * spinner. Pull-to-refresh, EventBus events and the inverter dialogs set deviceSn and request that
 * device's power flow; the dialogs also keep their checked state in sn_chartGrid and
 * sn_chartStore.
 */
package com.pelvenix.operation.ui.fragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Path;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.ImpAcCouplingEnergyPlant;
import com.pelvenix.operation.api_json.Impview.ImpEneryMixPlant;
import com.pelvenix.operation.api_json.Impview.ImpEneryStorage;
import com.pelvenix.operation.api_json.Impview.ImpGetDeviceInfo;
import com.pelvenix.operation.api_json.Response.DevicePowerFlowResponse;
import com.pelvenix.operation.api_json.Response.GetAcPlantEarningsResponse;
import com.pelvenix.operation.api_json.Response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api_json.Response.StoreMonthResponse;
import com.pelvenix.operation.api_json.Response.StoreYearResponse;
import com.pelvenix.operation.api_json.bean.StorePlant;
import com.pelvenix.operation.api_json.imp.DeviceInfoPresentImp;
import com.pelvenix.operation.api_json.imp.GetAcCouplingPlantImp;
import com.pelvenix.operation.api_json.imp.GetMixPlantImp;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.GetInvertListEvent;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.pelvenix.operation.helper.OnCheckedChangedListener2;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantAcDetailActivity;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantImageActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.presenter.PlantListPresenter;
import com.pelvenix.operation.ui.view.IPlantInfoView;
import com.pelvenix.operation.ui.view.IPlantListView;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.pelvenix.operation.widget.CheckOneItemDialog;
import com.pelvenix.operation.widget.CheckboxList2Dialog;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several view interfaces so that one fragment receives the callbacks of all four
 * presenters built in initData; callbacks whose results this screen does not show are left empty.
 */
public class PlantDetailStoreFragment extends BaseFragment implements ImpEneryStorage, IPlantInfoView, IPlantListView, ImpGetDeviceInfo, ImpEneryMixPlant, ImpAcCouplingEnergyPlant
{


   
    /**
     * ButterKnife fills these fields by view id; tv_power_generation and tv_pv_income also act as
     * the two tab buttons that onClick handles.
     */
    @BindView(R.id.iv_plant_picture)
    ImageView iv_plant_picture;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_power_generation)
    TextView tv_power_generation;

    @BindView(R.id.tv_pv_income)
    TextView tv_pv_income;
    @BindView(R.id.tv_grid)
    TextView tv_grid;
    @BindView(R.id.tv_battery)
    TextView tv_battery;


    @BindView(R.id.ll_pv)
    LinearLayout ll_pv;
    @BindView(R.id.tv_load)
    TextView tv_load;
    /**
     * Start and end arrows for each branch of the flow diagram; showDirectionofCurrent,
     * setNullStoreData and initStorePVFlow set which of them are visible.
     */
    @BindView(R.id.img_arrow_pv_start)
    ImageView img_arrow_pv_start;
    @BindView(R.id.img_arrow_pv_end)
    ImageView img_arrow_pv_end;

    @BindView(R.id.img_arrow_grid_start)
    ImageView img_arrow_grid_start;
    @BindView(R.id.img_arrow_grid_end)
    ImageView img_arrow_grid_end;
    @BindView(R.id.img_arrow_load_start)
    ImageView img_arrow_load_start;
    @BindView(R.id.img_arrow_load_end)
    ImageView img_arrow_load_end;
    @BindView(R.id.img_arrow_battery_start)
    ImageView img_arrow_battery_start;


    @BindView(R.id.img_arrow_battery_end)
    ImageView img_arrow_battery_end;
    @BindView(R.id.fl_battery)
    FrameLayout fl_battery;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The day, month, year and total energy grid for storage and AC-coupling plants, filled by
     * initStoreData or initAcCouplingData from the same kinds of fields.
     */
    @BindView(R.id.tv_pv_day_power)
    TextView tv_pv_day_power;
    @BindView(R.id.tv_load_day_power)
    TextView tv_load_day_power;
    @BindView(R.id.tv_buy_day_power)
    TextView tv_buy_day_power;
    @BindView(R.id.tv_sell_day_power)
    TextView tv_sell_day_power;
    @BindView(R.id.tv_pv_month_power)
    TextView tv_pv_month_power;
    @BindView(R.id.tv_load_month_power)
    TextView tv_load_month_power;
    @BindView(R.id.tv_buy_month_power)
    TextView tv_buy_month_power;
    @BindView(R.id.tv_sell_month_power)
    TextView tv_sell_month_power;
    @BindView(R.id.tv_pv_year_power)
    TextView tv_pv_year_power;
    @BindView(R.id.tv_load_year_power)
    TextView tv_load_year_power;
    @BindView(R.id.tv_buy_year_power)
    TextView tv_buy_year_power;
    @BindView(R.id.tv_sell_year_power)
    TextView tv_sell_year_power;
    @BindView(R.id.tv_pv_total_power)
    TextView tv_pv_total_power;
    @BindView(R.id.tv_load_total_power)
    TextView tv_load_total_power;
    @BindView(R.id.tv_buy_total_power)
    TextView tv_buy_total_power;
    @BindView(R.id.tv_sell_total_power)
    TextView tv_sell_total_power;

    @BindView(R.id.tv_pv_sell_income)
    TextView tv_pv_sell_income;

    @BindView(R.id.tv_pv_peak_income)
    TextView tv_pv_peak_income;
    @BindView(R.id.tv_pv_total_income)
    TextView tv_pv_total_income;
    @BindView(R.id.tv_pv_total_trees)
    TextView tv_pv_total_trees;
    @BindView(R.id.tv_pv_total_carbon)
    TextView tv_pv_total_carbon;

    @BindView(R.id.tv_sn_code)
    TextView tv_sn_code;
    @BindView(R.id.ll_choice_inverter)
    LinearLayout ll_choice_inverter;
    /**
     * The tab switch methods show exactly one of these five tables at a time and hide the other
     * four.
     */
    @BindView(R.id.tl_pv_generation)
    TableLayout tl_pv_generation;
    @BindView(R.id.tl_grid_generation)
    TableLayout tl_grid_generation;
    @BindView(R.id.tl_pv_income)
    TableLayout tl_pv_income;
    @BindView(R.id.tl_grid_income)
    TableLayout tl_grid_income;
    @BindView(R.id.tl_ac_income)
    TableLayout tlAcIncome;

    /**
     * Grid-plant generation and income values, written only by initGridData.
     */
    @BindView(R.id.tv_generation)
    TextView tv_generation;
    @BindView(R.id.tv_day_power)
    TextView tv_day_power;
    @BindView(R.id.tv_month_power)
    TextView tv_month_power;
    @BindView(R.id.tv_year_power)
    TextView tv_year_power;
    @BindView(R.id.tv_total_power)
    TextView tv_total_power;
    @BindView(R.id.tv_grid_day_income)
    TextView tv_grid_day_income;
    @BindView(R.id.tv_grid_total_income)
    TextView tv_grid_total_income;
    @BindView(R.id.tv_grid_total_trees)
    TextView tv_grid_total_trees;
    @BindView(R.id.tv_grid_total_carbon)
    TextView tv_grid_total_carbon;
    @BindView(R.id.rl_battery)
    RelativeLayout rl_battery;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;

    /**
     * The left node of the diagram and the inverter label; setAcCouplingIcon swaps them between
     * the PV look and the AC-coupling look.
     */
    @BindView(R.id.img_sheet_left)
    ImageView img_sheet_left;

    @BindView(R.id.tv_sheet_left)
    TextView tv_sheet_left;

    @BindView(R.id.tv_inverter)
    TextView tv_inverter;

    @BindView(R.id.ll_pv_gif)
    LinearLayout ll_pv_gif;

    /**
     * AC-coupling income views, filled by initAcCouplingData and shown through
     * acCouplingButtonSwitch.
     */
    @BindView(R.id.tv_ac_total_gain_income)
    TextView tvAcTotalGainIncome;

    @BindView(R.id.tv_ac_total_sys_income)
    TextView tvAcTotalSysIncome;

    @BindView(R.id.tv_ac_total_own_rate)
    TextView tvAcTotalOwnRate;

    @BindView(R.id.tv_ac_total_emissions_reduction)
    TextView tvAcTotalEmissionsReduction;

    @BindView(R.id.tv_ac_gain_income)
    TextView tvAcGainIncome;

    @BindView(R.id.tv_ac_sys_income)
    TextView tvAcSysIncome;

    @BindView(R.id.tv_ac_own_rate)
    TextView tvAcOwnRate;

    @BindView(R.id.tv_ac_total_trees)
    TextView tvAcTotalTrees;

    /**
     * Starts as a copy of the plant type ("0" to "3") in initView. getDeviceOrPlantTypeInfo
     * overwrites it with "20", "21" or "22" for the device type picked in the mix dialog. onClick
     * and setNullStoreData test for "20" to treat an AC-coupling plant's selected device as a grid
     * device.
     */
    private String dataType;

    /**
     * Set only by showSingleSnCheckBox on its first opening, from the host activity's inverter
     * list.
     */
    private List<Inverter> inverterList = null;

    /**
     * Set to true after a device is chosen through a dialog or an event, and reset to false on
     * pull-to-refresh.
     */
    boolean isOnlyInvert;
    /**
     * Serial number of the device whose power flow is requested; an empty string means no device
     * is selected.
     */
    private String deviceSn;
    private Plant_java plant_java;
    /**
     * Maps a serial number to its checked state. Both maps are built on a dialog's first opening
     * and then reused, so later openings show the earlier ticks. sn_chartStore holds devices of
     * type "1" or "2", and refresh takes its last non-empty key.
     */
    private Map<String, Boolean> sn_chartGrid;
    private Map<String, Boolean> sn_chartStore;


    /**
     * gridPlantListPresenter, getMixPlantImp and deviceInfoPresentImp are created in initData for
     * every plant type. getAcCouplingPlantImp is created there only for type "3", or later in
     * getDeviceOrPlantTypeInfo.
     */
    private PlantListPresenter gridPlantListPresenter;
    GetMixPlantImp getMixPlantImp;
    private GetAcCouplingPlantImp getAcCouplingPlantImp;
    DeviceInfoPresentImp deviceInfoPresentImp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes keeps the presenters, the serial maps
        // and deviceSn alive with it.
        setRetainInstance(true);
        // Registered here and unregistered in onDestroy, so the EventBus subscription lasts as
        // long as the fragment instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // On first creation the plant comes from the activity intent; after recreation it comes
        // from the bundle that onSaveInstanceState writes under the same "PLANT" key.
        if (savedInstanceState == null) {
            plant_java = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else {
            plant_java = (Plant_java) savedInstanceState.getSerializable("PLANT");
        }

        // Type "0" gets grid labels, the PV-end and grid-start arrows, and the grid tables. Types
        // "1" and "2" get the storage flow and tables. Type "3" also relabels the left node for AC
        // coupling. Any other value leaves dataType null and the layout as inflated.
        switch (plant_java!=null?plant_java.getType().toString():null){
            case "0":
                dataType="0";
                tv_generation.setText(R.string.dc_input);
                tv_grid.setText(R.string.the_ac);
                img_arrow_pv_end.setVisibility(View.VISIBLE);
                img_arrow_grid_start.setVisibility(View.VISIBLE);
                showDirectionofCurrent(true);
                gridButtonSwitch(true);
                break;
            case "1":
                dataType="1";
                showDirectionofCurrent(false);
                storeButtonSwitch(true);
                break;
            case "2":
                dataType="2";
                showDirectionofCurrent(false);
                storeButtonSwitch(true);
                break;
            case "3":
                dataType="3";
                setAcCouplingIcon(R.drawable.inverter_icon, R.string.inverter_grid2, R.string.ac_coupling_inverter);
                showDirectionofCurrent(false);
                storeButtonSwitch(true);
                break;
        }


        // initData runs after the layout is set for the type, because it creates the presenters
        // whose callbacks fill these views.
        initData(plant_java);
    }

    /**
     * Called with AC-coupling resources for type "3" plants and type "2" devices, and with PV
     * resources when a mix plant's device reports type "0".
     */
    private void setAcCouplingIcon(int resImg, int resPv, int resInverter) {
        img_sheet_left.setImageResource(resImg);
        tv_sheet_left.setText(resPv);
        tv_inverter.setText(resInverter);
    }

    @OnClick({R.id.tv_power_generation, R.id.tv_pv_income,R.id.iv_plant_picture})
    public void onClick(View v) {
        // The two tabs switch tables: the generation tab shows energy and the income tab shows
        // earnings, in the form that suits the plant type and the selected device.
        switch (v.getId()) {
            case R.id.tv_power_generation:

                if (plant_java.getType().equals("2") || plant_java.getType().equals("1")) {
                    storeButtonSwitch(true);
                } else if ("3".equals(plant_java.getType())) {
                    // For type "3", dataType "20" means the selected device was reported as grid,
                    // so the grid tables are used instead of the storage ones.
                    if ("20".equals(dataType)){
                        gridButtonSwitch(true);
                    } else {
                        storeButtonSwitch(true);
                    }
                } else {
                    gridButtonSwitch(true);
                }
                break;
            case R.id.tv_pv_income:

                if (plant_java.getType().equals("2") || plant_java.getType().equals("1")) {
                    storeButtonSwitch(false);
                } else if ("3".equals(plant_java.getType())) {
                    // A non-grid selection on an AC-coupling plant shows tlAcIncome rather than
                    // the storage income table.
                    if ("20".equals(dataType)){
                        gridButtonSwitch(false);
                    } else {
                        acCouplingButtonSwitch();
                    }
                }  else {
                    gridButtonSwitch(false);
                }
                break;

            case R.id.iv_plant_picture:
                // A missing picture is passed as an empty string, so the image activity receives
                // "" rather than null.
                PlantImageActivity.launch(getActivity(), plant_java.getPlantuid(), TextUtils.isEmpty(plant_java.getProjectpic()) ? "" : plant_java.getProjectpic());
                break;

        }
    }
    /**
     * Posts ViewUtils.storePowerPathAnimator on the application handler after delay milliseconds;
     * the parameters are final so the Runnable can capture them.
     */
    private void startPowerAnimator(int delay, final Activity activity, final FrameLayout rootView, final View startView, final View endView, final AnimatorSet animSet, final Path linePath, final int count, final int currValue, final int type) {
        AppContext.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.storePowerPathAnimator(activity, rootView, startView, endView, animSet, linePath, count, currValue, type);
            }
        }, delay);
    }


    /**
     *  pv和grid切换按钮
     * @param isGeneration
     */
    private void storeButtonSwitch(boolean isGeneration) {
        // true highlights the generation tab and shows tl_pv_generation; false highlights the
        // income tab and shows tl_pv_income. Both branches hide the other four tables.
        if (isGeneration) {
            tv_power_generation.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_power_generation.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            tv_pv_income.setTextColor(ContextCompat.getColor(mContext, R.color.color_share_text));
            tv_pv_income.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_text_right_angle));
            tl_pv_generation.setVisibility(View.VISIBLE);
            tl_grid_generation.setVisibility(View.GONE);

            tl_pv_income.setVisibility(View.GONE);
            tl_grid_income.setVisibility(View.GONE);
            tlAcIncome.setVisibility(View.GONE);

        } else {
            tv_power_generation.setTextColor(ContextCompat.getColor(mContext, R.color.color_share_text));
            tv_power_generation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_text_right_angle));
            tv_pv_income.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_pv_income.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            tl_pv_generation.setVisibility(View.GONE);
            tl_grid_generation.setVisibility(View.GONE);
            tl_pv_income.setVisibility(View.VISIBLE);
            tl_grid_income.setVisibility(View.GONE);
            tlAcIncome.setVisibility(View.GONE);

        }

    }

    /**
     * Uses the income-tab styling of storeButtonSwitch(false) but shows tlAcIncome as the only
     * table.
     */
    private void acCouplingButtonSwitch(){
        tv_power_generation.setTextColor(ContextCompat.getColor(mContext, R.color.color_share_text));
        tv_power_generation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_text_right_angle));
        tv_pv_income.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_pv_income.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        tl_pv_generation.setVisibility(View.GONE);
        tl_grid_generation.setVisibility(View.GONE);
        tl_pv_income.setVisibility(View.GONE);
        tl_grid_income.setVisibility(View.GONE);
        tlAcIncome.setVisibility(View.VISIBLE);
    }


    /**
     *  grid 数据
     * @param isGeneration
     */
    private void gridButtonSwitch(boolean isGeneration) {
        // Same tab styling as storeButtonSwitch, but it shows tl_grid_generation or
        // tl_grid_income.
        if (isGeneration) {
            tv_power_generation.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_power_generation.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            tv_pv_income.setTextColor(ContextCompat.getColor(mContext, R.color.color_share_text));
            tv_pv_income.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_text_right_angle));
            tl_pv_generation.setVisibility(View.GONE);
            tl_grid_generation.setVisibility(View.VISIBLE);
            tl_pv_income.setVisibility(View.GONE);
            tl_grid_income.setVisibility(View.GONE);
            tlAcIncome.setVisibility(View.GONE);

        } else {
            tv_power_generation.setTextColor(ContextCompat.getColor(mContext, R.color.color_share_text));
            tv_power_generation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_text_right_angle));
            tv_pv_income.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_pv_income.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            tl_pv_generation.setVisibility(View.GONE);
            tl_grid_generation.setVisibility(View.GONE);
            tl_pv_income.setVisibility(View.GONE);
            tl_grid_income.setVisibility(View.VISIBLE);
            tlAcIncome.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh always falls back to the generation tab and re-requests earnings for
                // the whole plant, with an empty serial number.
                isOnlyInvert = false;
                if (plant_java.getType().equals("2") || plant_java.getType().equals("1")) {
                    storeButtonSwitch(true);
                    getStoreData(plant_java.getPlantuid(), "");
                    // This loop keeps the last non-empty key in map order, checked or not. With
                    // keys A and B, deviceSn becomes B and its flow is requested again.
                    if (sn_chartStore != null && sn_chartStore.size() > 0) {
                        for (Map.Entry<String, Boolean> entry : sn_chartStore.entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                deviceSn = entry.getKey();
                                tv_sn_code.setText(deviceSn);
                            }
                        }
                        // The arrows and labels go back to their blank storage state before the
                        // new flow arrives.
                        showDirectionofCurrent(false);
                        getMixPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());//获取功率流
                    }
                } else if ("3".equals(plant_java.getType())) {
                    // AC-coupling plants follow the same steps but use the AC-coupling presenter
                    // for both earnings and flow.
                    isOnlyInvert = false;
                    storeButtonSwitch(true);
                    getAcCoupingData(plant_java.getPlantuid(), "");
                    if (sn_chartStore != null && sn_chartStore.size() > 0) {
                        for (Map.Entry<String, Boolean> entry : sn_chartStore.entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey())) {
                                deviceSn = entry.getKey();
                                tv_sn_code.setText(deviceSn);
                            }
                        }
                        showDirectionofCurrent(false);
                        getAcCouplingPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());//获取功率流
                    }
                } else {
                    // Every other type reloads the grid data for the whole plant, with an empty
                    // serial number.
                    gridButtonSwitch(true);
                    showDirectionofCurrent(true);
                    getGridData("", plant_java.getPlantuid());
                }
            }
        });

        //选择逆变器
        ll_choice_inverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "2" and "3" open the two-list dialog that separates storage and grid
                // devices; all other types, "1" included, open the single-list dialog.
                if (plant_java.getType().equals("2")) {
                    showMixSnCheckBox();
                } else if ("3".equals(plant_java.getType())) {
                    showMixSnCheckBox();
                } else {
                    showSingleSnCheckBox();
                }
            }
        });


    }

    /**
     * 初始化数据
     */
    private void initData(Plant_java plant_java) {

        // Glide 加载的图片
        String filePath = AppContext.filePath;
        // When the plant has no project picture, the path in AppContext.filePath is loaded
        // instead; the placeholder shows while loading and on error.
        Glide.with(getContext()).load(TextUtils.isEmpty(plant_java.getProjectpic()) ? filePath : plant_java.getProjectpic())
                .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(iv_plant_picture);

        //获得电站的容量
        if (!TextUtils.isEmpty(plant_java.getSystemPower()) && Float.valueOf(plant_java.getSystemPower()) > 0) {
            tvCapacity.setText(getString(R.string.plant_detail_tv_capacity_value, String.valueOf(plant_java.getSystemPower())));
        } else {
            tvCapacity.setText("N/A");
        }

        //电站的运行状态
        int statue;
        // Running state "1" maps to the online icon, "2" to the alarm icon and "3" to the offline
        // icon. A null or unknown state maps to -1, which leaves the layout's icon unchanged.
        switch (plant_java.getRunningState() == null ? "" : plant_java.getRunningState()) {
            case "1":
                statue = 0;
                break;
            case "2":
                statue = 1;
                break;
            case "3":
                statue = 2;
                break;
            default:
                statue = -1;
                break;
        }
        switch (statue) {
            case -1:
                break;
            case 0:
                ivStatus.setImageResource(R.drawable.power_online);
                break;
            case 1:
                ivStatus.setImageResource(R.drawable.news_alarm_icon);
                break;
            case 2:
                ivStatus.setImageResource(R.drawable.power_offline);
                break;
        }

        // Shows only the text before the first space of the creation date string: a value "D T"
        // shows "D".
        tvDate.setText(TextUtils.isEmpty(plant_java.getCreateDateStr()) ? "" : plant_java.getCreateDateStr().split(" ")[0]);
        tvAddress.setText(Utils.getFormatAddress(plant_java.getCountry(), plant_java.getCity(), plant_java.getAddress()));

        // Each presenter gets this fragment as its view, so every result returns through the
        // callbacks further down.
        gridPlantListPresenter = new PlantListPresenter(this);
        getMixPlantImp = new GetMixPlantImp(this);


        //根据不同的类型查询不同的数据
        deviceInfoPresentImp = new DeviceInfoPresentImp(this);
        // The first request depends on the type: storage earnings for "1" and "2", AC-coupling
        // earnings for "3", and the single-plant grid query for anything else.
        if (this.plant_java.getType().equals("2")) {
            getStoreData(plant_java.getPlantuid(), "");
        } else if (this.plant_java.getType().equals("1")) {
            getStoreData(plant_java.getPlantuid(), "");
        } else if (this.plant_java.getType().equals("3")) {
            // Created here for type "3". A type "2" plant creates it when a device reports type 2.
            getAcCouplingPlantImp = new GetAcCouplingPlantImp(this);
            getAcCoupingData(plant_java.getPlantuid(), "");
        } else {
            getGridData("", plant_java.getPlantuid());
        }
    }

    /**
     * The plant id comes first in this call, while getStoreData passes the serial number first to
     * the mix presenter; keep each order as it is.
     */
    private void getAcCoupingData(String planUid, String deviceSn) {
        getAcCouplingPlantImp.getPlantEarnings(planUid, deviceSn);
    }

    private void getGridData(String SN, String plant_java_id) {
        // With no logged-in user nothing is requested, and the spinner is left as it is.
        if (AuthManager.getInstance().getUser() == null) {
            return;
        }
        String userUid = AuthManager.getInstance().getUser().getUserUid();
        gridPlantListPresenter.getSiglePlant(userUid, plant_java_id, SN);
    }

    /**
     * 获取储能系统的数据
     *
     * @param plantUid
     * @param SN
     */
    private void getStoreData(String plantUid, String SN) {
        getMixPlantImp.getPlantEarnings(SN, plantUid);
    }

    /**
     * eventBus 获取图片的url
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent event) {
        Glide.with(getContext()).load(event.getImage())
                .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(iv_plant_picture);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefashInvertList(GetInvertListEvent event) {
        Log.d("GetInvertListEvent", "onRefashInvertList: " + event.getDeviceSn());
        if (event != null) {
            // The event's serial number becomes deviceSn even when it is empty, but the label
            // changes only for a non-empty serial.
            deviceSn = event.getDeviceSn();//请求数据 序列号
            if (!TextUtils.isEmpty(deviceSn)) {
                tv_sn_code.setText(deviceSn);
            }

            // Types "1" and "2" request the mix power flow and type "3" the AC-coupling flow;
            // other types reload the whole-plant grid data and ignore the serial number.
            if (plant_java.getType().equals("1") || plant_java.getType().equals("2")) {
                getMixPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());//获取功率流
            } else if ("3".equals(plant_java.getType())) {
                getAcCouplingPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());
            } else {
                getGridData("", plant_java.getPlantuid());
            }
            isOnlyInvert = true;

        }
    }

    /**
     * 流向
     *
     * @param isGrid
     */
    private void showDirectionofCurrent(final boolean isGrid) {
        // Grid mode hides the battery, load and PV animation. For types "2" and "3" it also sets
        // the DC/AC labels and shows only the PV-end and grid-start arrows.
        if (isGrid) {
            rl_battery.setVisibility(View.GONE);
            rl_load.setVisibility(View.GONE);
            ll_pv_gif.setVisibility(View.GONE);
            if (plant_java.getType().equals("2") || plant_java.getType().equals("3")) {
                tv_generation.setText(R.string.dc_input);
                tv_grid.setText(R.string.the_ac);
                img_arrow_pv_start.setVisibility(View.GONE);
                img_arrow_pv_end.setVisibility(View.VISIBLE);
                img_arrow_grid_end.setVisibility(View.GONE);
                img_arrow_grid_start.setVisibility(View.VISIBLE);
            }

        } else {
            // Storage mode shows those nodes. For types "2" and "3" it sets both labels to "N/A"
            // and hides all four PV and grid arrows until a flow result arrives; types "0" and "1"
            // keep their arrows.
            rl_battery.setVisibility(View.VISIBLE);
            rl_load.setVisibility(View.VISIBLE);
            ll_pv_gif.setVisibility(View.VISIBLE);
            if (plant_java.getType().equals("2") || "3".equals(plant_java.getType())) {
                tv_generation.setText("N/A");
                tv_grid.setText("N/A");
                img_arrow_pv_start.setVisibility(View.GONE);
                img_arrow_pv_end.setVisibility(View.GONE);
                img_arrow_grid_end.setVisibility(View.GONE);
                img_arrow_grid_start.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that initView reads after recreation.
        outState.putSerializable("PLANT", plant_java);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_store_detail;
    }

    /**
     * The interfaces require this callback and the other empty ones; this screen does not use
     * their results.
     */
    @Override
    public void getPlantsStarted() {

    }

    @Override
    public void getPlantsSuccess(List<PlantViewModel> plantListResponse) {

    }

    @Override
    public void getPlantsFailed(Throwable throwable) {
        // A failed grid query puts back the default DC/AC labels and stops the spinner.
        tv_generation.setText(R.string.dc_input);
        tv_grid.setText(R.string.the_ac);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getSiglePlants2Success(PlantViewModel plantResponse) {
        swipeRefreshLayout.setRefreshing(false);
        // A response without a plant shows the no-data toast only when either detail activity's
        // static vpIndex is 0.
        if (plantResponse.getPlant() != null) {
            initGridData(plantResponse.getPlant());
        }else{
            if( PlantStoreDetailActivity.vpIndex==0 ||  PlantGridDetailActivity.vpIndex==0){
                Utils.toast(com.pelvenix.operation.R.string.chart_tv_no_data);
            }
        }

    }

    @Override
    public void getPlants_javaSuccess(Plant_javaViewModel plantInfoResponse) {

    }

    @Override
    public void getDeviceToken(String s) {

    }

    @Override
    public void getPlantInfoFailed(Throwable throwable) {


    }

    @Override
    public void getPlantInfoStart() {


    }

    @Override
    public void getPlantInfoSuccess(Plant plant) {


    }

    /**
     * 获取单个电站数据
     *
     * @param plant
     */
    private void initGridData(Plant plant) {

        if (plant == null) {
            return;
        }
        // Energy values are shown as given; the income, tree and carbon values below are derived
        // from eTotal or eToday.
        tv_day_power.setText(String.valueOf(plant.geteToday()));
        tv_month_power.setText(String.valueOf(plant.geteMonth()));
        tv_year_power.setText(String.valueOf(plant.geteYear()));
        tv_total_power.setText(String.valueOf(plant.geteTotal()));

        //收益
        String storeCurrency = getCurrency(plant_java);
        // Income is energy times the income coefficient, cut to two decimals toward zero. For
        // example, 7 × 0.125 = 0.875 shows as 0.87.
        double eToday_grid = new BigDecimal(plant.geteToday() * plant.getCoefficientOfIncome()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        tv_grid_day_income.setText(storeCurrency + " " + String.valueOf(eToday_grid));
        double etotal_grid = new BigDecimal(plant.geteTotal() * plant.getCoefficientOfIncome()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        tv_grid_total_income.setText(storeCurrency + " " + String.valueOf(etotal_grid));


        //获取树
        double grid_trees = new BigDecimal(plant.geteTotal() / 564.0).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        tv_grid_total_trees.setText(mContext.getString(R.string.plant_detail_trees, String.valueOf(grid_trees)));

        //碳排放
        double grid_carbon = new BigDecimal(plant.geteTotal() * plant.getCoefficientOfCo2() / 1000.0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        tv_grid_total_carbon.setText(mContext.getString(R.string.plant_detail_ton, String.valueOf(grid_carbon)));


    }

    @Override
    public void searchPlantSuccess(Plant_javaViewModel plantInfoResponse) {

    }

    @Override
    public void searchPlantFailed(Throwable throwable) {

    }

    @Override
    public void getDevicePowerFlow(DevicePowerFlowResponse.PowerFlow powerFlow) {
        swipeRefreshLayout.setRefreshing(false);
        if (powerFlow == null) {
            setNullStoreData();
        } else {
            initStorePVFlow(powerFlow);
        }

    }
    private void setNullStoreData() {
        // Grid plants get back their DC/AC labels and the PV-end and grid-start arrows. Other
        // plants have all four power labels cleared.
        if(plant_java.getType().equals("0")){
            tv_generation.setText(R.string.dc_input);
            tv_grid.setText(R.string.the_ac);
            img_arrow_pv_start.setVisibility(View.GONE);
            img_arrow_pv_end.setVisibility(View.VISIBLE);
            img_arrow_grid_end.setVisibility(View.GONE);
            img_arrow_grid_start.setVisibility(View.VISIBLE);
        }else{
            tv_generation.setText("");
            tv_grid.setText("");
            tv_battery.setText("");
            tv_load.setText("");
        }
        // The no-data toast appears only for non-grid plants whose selected device is not a grid
        // device ("20"), and only when either activity's vpIndex is 0.
        if(!"0".equals(plant_java.getType()) && !"20".equals(dataType) && (PlantStoreDetailActivity.vpIndex == 0 || PlantGridDetailActivity.vpIndex == 0)){
            Utils.toast(com.pelvenix.operation.R.string.chart_tv_no_data);
        }
    }

    @Override
    public void getPlantEarnings(StorePlant storePlant) {
        swipeRefreshLayout.setRefreshing(false);
        // A null result goes through getPlantEarningsFiled, which only stops the spinner.
        if (storePlant != null) {
            initStoreData(storePlant);
        }else{
            getPlantEarningsFiled(null);
        }
    }

    @Override
    public void GetStoreTotalData() {

    }

    @Override
    public void GetStoreTotalDataFiled(Throwable throwable) {

    }

    @Override
    public void getStoreMonth(ArrayList<StoreMonthResponse.StoreMonth> storeMonthList) {

    }

    @Override
    public void GetStoreMonthData() {

    }

    @Override
    public void GetStoreMonthDataFiled(Throwable throwable) {

    }

    @Override
    public void getStoreYear(ArrayList<StoreYearResponse.StoreYear> storeYearList) {

    }

    @Override
    public void GetStoreYearData() {

    }

    @Override
    public void GetStoreYearDataFiled(Throwable throwable) {

    }

    @Override
    public void getStoreRealTime(GetStoreRealTimeResponse getStoreRealTimeResponse) {

    }

    @Override
    public void GetStoreReadtimeData(GetStoreRealTimeResponse getStoreRealTimeResponse) {

    }

    @Override
    public void GetStoreReadtimeDataFiled(Throwable throwable) {

    }

    @Override
    public void getDevicePowerFlowFiled(Throwable throwable) {
        // A failed flow request clears the diagram in the same way as a null result.
        setNullStoreData();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getPlantEarningsFiled(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
    }



    @Override
    public void getStoreMonthField(Throwable throwable) {

    }

    @Override
    public void getStoreYearField(Throwable throwable) {

    }

    @Override
    public void getStoreRealTimeField(Throwable throwable) {

    }

    @Override
    public void getStorePlantStart() {

        // The mix presenter's start callback shows the refresh spinner until a result or failure
        // callback hides it.
        swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void getStorePlantInfo(ArrayList<StorePlant> t) {
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getStorePlantInfoField(Throwable throwable) {

    }


    /**
     * 储能功率流
     *
     * @param powerFlows
     */
    private void initStorePVFlow(DevicePowerFlowResponse.PowerFlow powerFlows) {

        if (powerFlows == null) {
            return;
        }

        //设置太阳能流向
        if (powerFlows.getPVDirection() == null) {
            // A missing PV or battery direction defaults to "1", so the comparisons below have a
            // value to test.
            powerFlows.setPVDirection("1");
        }
        //初始化电池流向
        if (powerFlows.getBatteryDirection() == null) {
            powerFlows.setBatteryDirection("1");
        }

        // The PV end arrow is shown for any direction other than "0"; "0" leaves its visibility as
        // it was.
        if (powerFlows.getPVDirection().equals("1")) {
            img_arrow_pv_end.setVisibility(View.VISIBLE);
        } else if (!powerFlows.getPVDirection().equals("0")) {
            img_arrow_pv_end.setVisibility(View.VISIBLE);
        }

        //grid 正：1 ，负：-1
        if (powerFlows.getGridDirection().equals("1")) {
            img_arrow_grid_start.setVisibility(View.VISIBLE);
            img_arrow_grid_end.setVisibility(View.INVISIBLE);

        } else if (powerFlows.getGridDirection().equals("-1")) {
            img_arrow_grid_end.setVisibility(View.VISIBLE);
            img_arrow_grid_start.setVisibility(View.INVISIBLE);
        } else {
            img_arrow_grid_start.setVisibility(View.INVISIBLE);
            img_arrow_grid_end.setVisibility(View.VISIBLE);
        }

        //电池
        if (powerFlows.getBatteryDirection().equals("-1")) {
            img_arrow_battery_start.setVisibility(View.VISIBLE);
            img_arrow_battery_end.setVisibility(View.INVISIBLE);
        } else if (powerFlows.getBatteryDirection().equals("1")) {
            img_arrow_battery_end.setVisibility(View.VISIBLE);
            img_arrow_battery_start.setVisibility(View.INVISIBLE);
        } else {
            img_arrow_battery_start.setVisibility(View.VISIBLE);
            img_arrow_battery_end.setVisibility(View.INVISIBLE);
        }

        // The load start arrow is shown for "1" and "0"; other values leave it unchanged.
        if (powerFlows.getOutPutDirection().equals("1")) {
            img_arrow_load_start.setVisibility(View.VISIBLE);

        } else if (powerFlows.getOutPutDirection().equals("0")) {
            img_arrow_load_start.setVisibility(View.VISIBLE);
        }

        // Each power value is shown as returned, followed by "W".
        tv_generation.setText(powerFlows.getPower() + "W");
        tv_grid.setText(powerFlows.getRGridPowerWatt() + "W");
        tv_battery.setText(powerFlows.getBatPower() + "W");
        tv_load.setText(powerFlows.getROutPowerVA() + "W");

    }


    /**
     * 获取储能数据
     *
     * @param storePlant
     */
    private void initStoreData(StorePlant storePlant) {
        // The storage strings go into the energy grid without formatting or parsing.
        tv_pv_day_power.setText(storePlant.getTodayPVEnergy());
        tv_load_day_power.setText(storePlant.getTodaySelfConsumpEnergy());
        tv_buy_day_power.setText(storePlant.getTodayFeedInEnergy());
        tv_sell_day_power.setText(storePlant.getTodaySellEnergy());

        tv_pv_month_power.setText(storePlant.getEPVMonth());
        tv_load_month_power.setText(storePlant.getESelfConsumpMonth());
        tv_buy_month_power.setText(storePlant.getEFeedinMonth());
        tv_sell_month_power.setText(storePlant.getEMonth());

        tv_pv_year_power.setText(storePlant.getEPVYear());
        tv_load_year_power.setText(storePlant.getESelfConsumpYear());
        tv_buy_year_power.setText(storePlant.getEFeedinYear());
        tv_sell_year_power.setText(storePlant.getEYear());

        tv_pv_total_power.setText(storePlant.getTotalPVEnergy());
        tv_load_total_power.setText(storePlant.getTotalSelfConsumpEnergy());
        tv_buy_total_power.setText(storePlant.getTotalFeedInEnergy());
        tv_sell_total_power.setText(storePlant.getTotalSellEnergy());

        //获取这个电站的收益
        String storeCurrency = getCurrency(plant_java);
        //售电收益
        tv_pv_sell_income.setText(storeCurrency + " " + storePlant.getTotalEarnings());
        //峰谷收益
        tv_pv_peak_income.setText(storeCurrency + " " + storePlant.getTotalPeakValleyEarnings());
        // 总收益
        tv_pv_total_income.setText(storeCurrency + " " + storePlant.getTotalIncome());
        //t 树的收益
        tv_pv_total_trees.setText(mContext.getString(R.string.plant_detail_trees, storePlant.getTotalTree()));
        //碳排放
        tv_pv_total_carbon.setText(mContext.getString(R.string.plant_detail_ton, storePlant.getTotalReduction()));

    }

    @Override
    public void getDeviceStart() {
        // The device-info query shows the spinner while the mix dialog's type lookup runs.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceOrPlantTypeInfo(JsonObject info) {

        swipeRefreshLayout.setRefreshing(false);
        // A null answer leaves dataType and the layout as they were.
        if (info == null) {
            return;
        }
        // Only error_code "0" is acted on; "data" then carries the device type of the serial
        // number that showMixSnCheckBox sent.
        if (info.get("error_code").getAsString().equals("0")) {
            //Get Data Success
            String type = info.get("data").getAsString();

            // Device type "0" switches to grid presentation with dataType "20" and reloads the
            // plant's grid data; other values not listed here change nothing.
            switch (type) {
                case "0":
                    dataType="20";
                    setAcCouplingIcon(R.drawable.pv_icon, R.string.energy_home_photovoltaic_power, R.string.plant_detail_tv_inverter);
                    showDirectionofCurrent(true);
                    getGridData("", plant_java.getPlantuid());
                    gridButtonSwitch(true);
                    break;
                // Device type "1" keeps the storage layout and requests the flow through the mix
                // presenter.
                case "1":
                    dataType="21";
                    showDirectionofCurrent(false);
                    storeButtonSwitch(true);
                    getMixPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());

                    break;
                case "2":
                    // Device type "2" uses the AC-coupling look and presenter. The presenter is
                    // created here if missing, since initData creates it only for type "3" plants.
                    dataType="22";
                    setAcCouplingIcon(R.drawable.inverter_icon, R.string.inverter_grid2, R.string.ac_coupling_inverter);
                    showDirectionofCurrent(false);
                    storeButtonSwitch(true);
                    if (getAcCouplingPlantImp == null) {
                        getAcCouplingPlantImp = new GetAcCouplingPlantImp(this);
                    }
                    getAcCouplingPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());
                    break;
            }

        }

    }

    @Override
    public void getDeviceOrPlantTypeInfoField(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
    }

    private String getCurrency(Plant_java plant_java) {
        // The currency code is preferred and the currency name is the fallback; both empty give
        // "".
        String storeCurrency = "";
        if (!TextUtils.isEmpty(plant_java.getCurrency())) {
            storeCurrency = plant_java.getCurrency();
        } else if (!TextUtils.isEmpty(plant_java.getCurrencyName())) {
            storeCurrency = plant_java.getCurrencyName();
        }
        // When the value has a space, the second token wins if it is non-empty, otherwise the
        // first. "USD $" gives "$", and "€ " splits to just "€".
        if (storeCurrency.contains(" ")) {
            String[] split = storeCurrency.split(" ");
            if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                storeCurrency = split[1];
            } else if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                storeCurrency = split[0];
            }
        }
        // Any value that contains "null" is shown as no currency.
        if (storeCurrency.contains("null")) {
            storeCurrency = "";
        }
        return storeCurrency;
    }

    @Override
    public void error() {

    }

    /**
     * 显示逆变器的列表
     */
    private void showSingleSnCheckBox() {

        // The inverter list comes from whichever of the three detail activities hosts this
        // fragment.
        List<Inverter> inverters = null;
        if (mContext instanceof PlantStoreDetailActivity) {
            inverters = ((PlantStoreDetailActivity) mContext).getInverterList();
        } else if (mContext instanceof PlantGridDetailActivity) {
            inverters = ((PlantGridDetailActivity) mContext).getInverterList();
        } else if (mContext instanceof PlantAcDetailActivity) {
            inverters = ((PlantAcDetailActivity) mContext).getInverterList();
        }
        if (inverters.isEmpty()) {
            ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
            return;
        }

        // The map is built only on the first opening; later openings reuse it so earlier choices
        // stay ticked.
        if (sn_chartGrid == null) {
            sn_chartGrid = new LinkedTreeMap<>();

            if (mContext instanceof PlantStoreDetailActivity) {
                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
            } else if (mContext instanceof PlantGridDetailActivity) {
                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
            } else if (mContext instanceof PlantAcDetailActivity) {
                inverterList = ((PlantAcDetailActivity) mContext).getInverterList();
            }

            for (int i = 0; i < inverterList.size(); i++) {
                inverterList.get(i).getDeviceSN();
                sn_chartGrid.put(inverterList.get(i).getDeviceSN(), false);
            }
            if (sn_chartGrid.size() == 0) {
                return;
            }
        }

        // The arrays follow the map's insertion order, so each index matches the dialog position
        // used when reading back the ticks.
        String[] sns = new String[sn_chartGrid.size()];
        boolean[] isCheck = new boolean[sn_chartGrid.size()];

        int i = 0;
        for (Map.Entry<String, Boolean> entry : sn_chartGrid.entrySet()) {

            sns[i] = entry.getKey();
            isCheck[i] = entry.getValue();
            i++;
        }

        final CheckOneItemDialog listDialog = new CheckOneItemDialog(mContext);
        listDialog.show();
        listDialog.show();
        listDialog.setTitle(getString(R.string.choose_inverter));
        listDialog.setData(sns, isCheck);         //初始化listDialog
        // At most 10 inverters can be checked in this dialog.
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), 10);                   //设置listDialog
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] booleens) {
                listDialog.dismiss();

                if (booleens == null) {
                    return;
                }

                // Checked states are written back by index, using the dialog's own data array to
                // find each serial number.
                for (int j = 0; j < booleens.length; j++) {
                    sn_chartGrid.put(listDialog.getData()[j], booleens[j]);
                }

                // If several entries are checked, the last one in map order wins. With none
                // checked, deviceSn stays empty for the check below.
                deviceSn = "";
                for (Map.Entry<String, Boolean> entry : sn_chartGrid.entrySet()) {
                    if (entry.getValue()) {
                        deviceSn = entry.getKey();
                    }
                }

                // With nothing checked, the label shows the choose-inverter prompt instead of a
                // serial number.
                if (!TextUtils.isEmpty(deviceSn)) {
                    tv_sn_code.setText(deviceSn);
                } else {
                    tv_sn_code.setText(R.string.choose_inverter);
                    deviceSn = "";
                }

                isOnlyInvert = true;

                // Type "1" requests its mix power flow, type "3" the AC-coupling flow, and other
                // types reload the grid data.
                if (plant_java.getType().equals("1")) {
                    getMixPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());
                } else if ("3".equals(plant_java.getType())) {
                    //获取混合电站的交流耦合选择
                    getAcCouplingPlantImp.getDevicePowerFlow(deviceSn, plant_java.getPlantuid());
                } else {
                    getGridData("", plant_java.getPlantuid());
                }
            }
        });
    }


    /**
     * 混合电站sn 选择
     */
    private void showMixSnCheckBox() {

        // Both maps are rebuilt whenever either one is missing, so the two lists always come from
        // the same inverter list.
        if (sn_chartGrid == null || sn_chartStore == null) {
            sn_chartGrid = new LinkedTreeMap<>();
            sn_chartStore = new LinkedTreeMap<>();

            List<Inverter> inverterList = null;
            if (mContext instanceof PlantStoreDetailActivity) {
                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
            } else if (mContext instanceof PlantGridDetailActivity) {
                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
            } else if (mContext instanceof PlantAcDetailActivity) {
                inverterList = ((PlantAcDetailActivity) mContext).getInverterList();
            }
            // Devices of type "1" or "2" go in the storage list; all other types go in the grid
            // list.
            for (int i = 0; i < inverterList.size(); i++) {
                String key = inverterList.get(i).getDeviceSN();
                if (inverterList.get(i).getType().equals("1")) {
                    sn_chartStore.put(key, false);
                } else if (inverterList.get(i).getType().equals("2")) {
                    sn_chartStore.put(key, false);
                } else {
                    sn_chartGrid.put(key, false);
                }
            }
            // The serial number already on the label, from an event, a refresh or an earlier
            // choice, starts out checked in whichever list holds it.
            if (!TextUtils.isEmpty(tv_sn_code.getText().toString())) {

                String snStr = tv_sn_code.getText().toString();

                for (Map.Entry<String, Boolean> entry : sn_chartStore.entrySet()) {
                    if (entry.getKey().equals(snStr)) {
                        sn_chartStore.put(snStr, true);
                    }
                }
                for (Map.Entry<String, Boolean> entry : sn_chartGrid.entrySet()) {
                    if (entry.getKey().equals(snStr)) {
                        sn_chartGrid.put(snStr, true);
                    }
                }

            }


            // With no devices in either list, the dialog is not shown.
            if (sn_chartGrid.isEmpty() && sn_chartStore.isEmpty()) {
                return;
            }
        }

        String[] mixStoreSns = new String[sn_chartStore.size()];
        boolean[] mixStoreIsCheck = new boolean[sn_chartStore.size()];

        String[] mixGridSns = new String[sn_chartGrid.size()];
        boolean[] mixGridIsCheck = new boolean[sn_chartGrid.size()];

        int i = 0;
        for (Map.Entry<String, Boolean> entry : sn_chartStore.entrySet()) {
            mixStoreSns[i] = entry.getKey();
            mixStoreIsCheck[i] = entry.getValue();
            i++;
        }
        i = 0;
        for (Map.Entry<String, Boolean> entry : sn_chartGrid.entrySet()) {
            mixGridSns[i] = entry.getKey();
            mixGridIsCheck[i] = entry.getValue();
            i++;
        }

        final CheckboxList2Dialog listDialog = new CheckboxList2Dialog(mContext);
        listDialog.show();
        listDialog.setNeedSelectAll(false, false);
        listDialog.setTitle(getString(R.string.choose_inverter));
        listDialog.setDataType(plant_java.getType());
        listDialog.setDataStore(mixStoreSns, mixStoreIsCheck);
        listDialog.setDataGrid(mixGridSns, mixGridIsCheck);
        // The mix dialog sets no practical limit on how many devices are checked.
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);                   //设置listDialog
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener2() {
            @Override
            public void onChanged2(boolean[] booleensStore, boolean[] booleenGrid) {
                listDialog.dismiss();
                //如果都为空，退出
                if (booleensStore == null && booleenGrid == null) {
                    return;
                }
                int i = 0;
                for (i = 0; i < booleensStore.length; i++) {
                    sn_chartStore.put(listDialog.getDataStore()[i], booleensStore[i]);
                }
                for (i = 0; i < booleenGrid.length; i++) {
                    sn_chartGrid.put(listDialog.getDataGrid()[i], booleenGrid[i]);
                }

                // The storage list is scanned after the grid list, so a checked storage device
                // wins over a checked grid device; within a list, the last checked entry wins.
                deviceSn = "";
                for (Map.Entry<String, Boolean> entry : sn_chartGrid.entrySet()) {
                    if (entry.getValue()) {
                        deviceSn = entry.getKey();
                    }
                }
                for (Map.Entry<String, Boolean> entry : sn_chartStore.entrySet()) {
                    if (entry.getValue()) {
                        deviceSn = entry.getKey();
                    }
                }

                if (!TextUtils.isEmpty(deviceSn)) {
                    tv_sn_code.setText(deviceSn);
                } else {
                    tv_sn_code.setText(R.string.choose_inverter);
                    deviceSn = "";
                }
                isOnlyInvert = true;
                // Rather than requesting a flow here, it asks for the chosen device's type;
                // getDeviceOrPlantTypeInfo then picks the layout and presenter from the answer.
                deviceInfoPresentImp.getDeviceOrPlantTypeInfo(deviceSn, "1");


            }
        });

    }

    @Override
    public void getMixStorePlantStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    AnimatorSet animPowerSet4 = new AnimatorSet();
    Path path4 = new Path();
    AnimatorSet animPowerSet0 = new AnimatorSet();
    Path path0 = new Path();

    // ----------------------交流耦合的数据-----------------------

    @Override
    public void getAcPlantEarningsStart() {
        // These callbacks come from the AC-coupling presenter and mirror the mix ones: start shows
        // the spinner, and success or failure hides it.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getAcPlantEarningsPlantFailed(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getAcPlantEarningsSuccess(GetAcPlantEarningsResponse.DateBean t) {

        swipeRefreshLayout.setRefreshing(false);

        // A null earnings result is passed to the same failure path as storage earnings, which
        // stops the spinner.
        if (t != null) {
            initAcCouplingData(t);
        } else {
            getPlantEarningsFiled(null);
        }
    }

    @Override
    public void getAcDevicePowerFlowStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getAcDevicePowerFlowFailed(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getAcDevicePowerFlowSuccess(DevicePowerFlowResponse.PowerFlow t) {
        swipeRefreshLayout.setRefreshing(false);
        // The AC-coupling flow uses the same diagram code as the storage flow, so both presenters
        // keep the same arrow rules.
        if (t == null) {
            setNullStoreData();
        } else {
            initStorePVFlow(t);
        }
    }


    private void initAcCouplingData(GetAcPlantEarningsResponse.DateBean earnings) {
        // The energy strings are shown as given, in the same grid that initStoreData uses.
        tv_pv_day_power.setText(earnings.getTodayPVEnergy());
        tv_load_day_power.setText(earnings.getTodaySelfConsumpEnergy());
        tv_buy_day_power.setText(earnings.getTodayFeedInEnergy());
        tv_sell_day_power.setText(earnings.getTodaySellEnergy());

        tv_pv_month_power.setText(earnings.getMonthPVEnergy());
        tv_load_month_power.setText(earnings.getMonthSelfConsumpEnergy());
        tv_buy_month_power.setText(earnings.getMonthFeedInEnergy());
        tv_sell_month_power.setText(earnings.getMonthSellEnergy());

        tv_pv_year_power.setText(earnings.getYearPVEnergy());
        tv_load_year_power.setText(earnings.getYearSelfConsumpEnergy());
        tv_buy_year_power.setText(earnings.getYearFeedInEnergy());
        tv_sell_year_power.setText(earnings.getYearSellEnergy());

        tv_pv_total_power.setText(earnings.getTotalPVEnergy());
        tv_load_total_power.setText(earnings.getTotalSelfConsumpEnergy());
        tv_buy_total_power.setText(earnings.getTotalFeedInEnergy());
        tv_sell_total_power.setText(earnings.getTotalSellEnergy());

        //获取这个电站的收益
        String acCurrency = getCurrency(plant_java);
        //今日收益
        tvAcGainIncome.setText(acCurrency + " " + Utils.setRounded(Double.valueOf(Double.parseDouble(earnings.getTodayAccBatChgEnergy()))));
        //今日系统收益
        tvAcSysIncome.setText(acCurrency + " " + Utils.setRounded(Double.valueOf(Double.parseDouble(earnings.getTodayIncome()))));
        //自用率
        tvAcOwnRate.setText(earnings.getTodayUsageRate());


        // 总收益
        tvAcTotalGainIncome.setText(acCurrency + " " + Utils.setRounded(Double.valueOf(Double.parseDouble(earnings.getTotalAccBatChgEnergy()))));
        // The total system income follows the same parse-and-round path as today's income.
        tvAcTotalSysIncome.setText(acCurrency + " " + Utils.setRounded(Double.valueOf(Double.parseDouble(earnings.getTotalIncome()))));
        //自用率
        tvAcTotalOwnRate.setText(earnings.getTotalUsageRate());
        // Tree and reduction totals are rounded and then put into the same format strings that
        // initStoreData uses.
        tvAcTotalTrees.setText(mContext.getString(R.string.plant_detail_trees, Utils.setRounded(Double.valueOf(Double.parseDouble(earnings.getTotalTree())))));
        //碳排放
        tvAcTotalEmissionsReduction.setText(mContext.getString(R.string.plant_detail_ton, Utils.setRounded(Double.valueOf(Double.parseDouble(earnings.getTotalReduction())))));
    }


}
