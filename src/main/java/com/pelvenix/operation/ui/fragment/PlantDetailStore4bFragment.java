/*
 * Shows the detail page for one plant: picture, capacity, owner, status, address, energy and
 * income figures, and a power-flow diagram, with the layout chosen by the plant type string "0" to
 * "3". initView restores the Plant_java from saved state or the activity intent and sets up the
 * diagram and income panels. initData then asks one of three presenters (grid plant list, mixed
 * storage or AC coupling) for data. The presenters answer through the interface callbacks at the
 * bottom, which stop the refresh spinner and fill the views. Earnings are cached in storePlant or
 * acDateBean so the day/month/year/total tabs can switch without a new request, while EventBus
 * events and pull-to-refresh trigger further requests.
 */
package com.pelvenix.operation.ui.fragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Path;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantImageActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.presenter.PlantListPresenter;
import com.pelvenix.operation.ui.view.IPlantInfoView;
import com.pelvenix.operation.ui.view.IPlantListView;
import com.pelvenix.operation.ui.viewmodel.PlantViewModel;
import com.pelvenix.operation.ui.viewmodel.Plant_javaViewModel;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.utils.ViewUtils;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 4B版储能站详情界面
 */
public class PlantDetailStore4bFragment extends BaseFragment implements ImpEneryStorage, IPlantInfoView, IPlantListView, ImpGetDeviceInfo, ImpEneryMixPlant, ImpAcCouplingEnergyPlant {
    //电站
    private Plant_java plant_java;

    @BindView(R.id.iv_plant_picture)
    ImageView iv_plant_picture;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_plant_owner)
    TextView tv_plant_owner;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //电网
    @BindView(R.id.ll_grid_income)
    LinearLayout ll_grid_income;
    @BindView(R.id.tv_grid_income_day)
    TextView tv_grid_income_day;
    @BindView(R.id.tv_grid_income_total)
    TextView tv_grid_income_total;
    @BindView(R.id.tv_pv_generation_day)
    TextView tv_pv_generation_day;
    @BindView(R.id.tv_pv_generation_month)
    TextView tv_pv_generation_month;
    @BindView(R.id.tv_pv_generation_year)
    TextView tv_pv_generation_year;
    @BindView(R.id.tv_pv_generation_total)
    TextView tv_pv_generation_total;
    @BindView(R.id.tv_pv_income_day)
    TextView tv_pv_income_day;
    @BindView(R.id.tv_pv_income_month)
    TextView tv_pv_income_month;
    @BindView(R.id.tv_tree_total)
    TextView tv_tree_total;
    @BindView(R.id.tv_reduction_carbon)
    TextView tv_reduction_carbon;
    //动态曲线
    @BindView(R.id.ll_grid)
    LinearLayout ll_grid;
    @BindView(R.id.ll_pv_gif)
    LinearLayout ll_pv_gif;
    @BindView(R.id.rl_battery)
    RelativeLayout rl_battery;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;
    @BindView(R.id.rl_store)
    RelativeLayout rl_store;
    //光伏
    @BindView(R.id.tv_pv_generation)
    TextView tv_pv_generation;
    @BindView(R.id.tv_pv_day)
    TextView tv_pv_day;
    @BindView(R.id.tv_pv_month)
    TextView tv_pv_month;
    @BindView(R.id.tv_pv_year)
    TextView tv_pv_year;
    @BindView(R.id.tv_pv_total)
    TextView tv_pv_total;
    @BindView(R.id.line_day)
    View line_day;
    @BindView(R.id.line_month)
    View line_month;
    @BindView(R.id.line_year)
    View line_year;
    @BindView(R.id.line_total)
    View line_total;

    @BindView(R.id.ll_pv_flow_chart)
    LinearLayout ll_pv_flow_chart;
    @BindView(R.id.img_arrow_pv_end)
    ImageView img_arrow_pv_end;
    @BindView(R.id.img_arrow_pv_start)
    ImageView img_arrow_pv_start;
    @BindView(R.id.img_arrow_load_end)
    ImageView img_arrow_load_end;
    @BindView(R.id.img_arrow_load_start)
    ImageView img_arrow_load_start;
    @BindView(R.id.img_arrow_grid_end)
    ImageView img_arrow_grid_end;
    @BindView(R.id.img_arrow_grid_start)
    ImageView img_arrow_grid_start;
    @BindView(R.id.img_arrow_battery_end)
    ImageView img_arrow_battery_end;
    @BindView(R.id.img_arrow_battery_start)
    ImageView img_arrow_battery_start;
    @BindView(R.id.tv_generation)
    TextView tv_generation;
    @BindView(R.id.tv_grid)
    TextView tv_grid;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.tv_load)
    TextView tv_load;
    @BindView(R.id.fl_battery)
    FrameLayout fl_battery;
    //蓄电池
    @BindView(R.id.ll_store_income)
    LinearLayout ll_store_income;
    @BindView(R.id.tv_load_power)
    TextView tv_load_power;
    @BindView(R.id.tv_buy_electricity)
    TextView tv_buy_electricity;
    @BindView(R.id.tv_sell_electricity)
    TextView tv_sell_electricity;
    @BindView(R.id.tv_store_income_total)
    TextView tv_store_income_total;
    @BindView(R.id.tv_store_income)
    TextView tv_store_income;
    @BindView(R.id.tv_peakvalley_income)
    TextView tv_peakvalley_income;
    @BindView(R.id.tv_store_income_total_title)
    TextView tv_store_income_total_title;
    @BindView(R.id.tv_store_income_title)
    TextView tv_store_income_title;
    @BindView(R.id.tv_peakvalley_income_title)
    TextView tv_peakvalley_income_title;
    private List<Inverter> inverterList = null;
    //设备SN
    private String deviceSn;
    //页面显示类型（0~3 同电站类型，20~22 按设备类型信息）
    private String dataType;

    /**
     * Created in initData only for type "3" plants, so it stays null for the other types; each use
     * below sits behind a type "3" check or a "2" answer in getDeviceOrPlantTypeInfo.
     */
    private GetAcCouplingPlantImp getAcCouplingPlantImp;
    @BindView(R.id.ll_pv)
    LinearLayout ll_pv;
    @BindView(R.id.ll_ac_coupling_income)
    LinearLayout ll_ac_coupling_income;
    @BindView(R.id.tv_system_income)
    TextView tv_system_income;
    @BindView(R.id.tv_system_income_total)
    TextView tv_system_income_total;
    @BindView(R.id.tv_ac_income)
    TextView tv_ac_income;
    @BindView(R.id.tv_ac_income_total)
    TextView tv_ac_income_total;
    @BindView(R.id.tv_self_generation_total)
    TextView tv_self_generation_total;
    @BindView(R.id.tv_self_generation)
    TextView tv_self_generation;
    @BindView(R.id.img_sheet_left)
    ImageView img_sheet_left;
    @BindView(R.id.tv_sheet_left)
    TextView tv_sheet_left;
    @BindView(R.id.tv_inverter)
    TextView tv_inverter;
    @BindView(R.id.tv_system_income_title)
    TextView tv_system_income_title;
    @BindView(R.id.tv_system_income_total_title)
    TextView tv_system_income_total_title;
    @BindView(R.id.tv_ac_income_title)
    TextView tv_ac_income_title;
    @BindView(R.id.tv_ac_income_total_title)
    TextView tv_ac_income_total_title;
    /**
     * The presenters are created in initData, which initView calls, so the event, refresh and
     * device-type handlers rely on initView having run first.
     */
    private PlantListPresenter gridPlantListPresenter;
    GetMixPlantImp getMixPlantImp;
    DeviceInfoPresentImp deviceInfoPresentImp;
    /**
     * Refresh copies a non-empty key of this map into deviceSn for the power-flow request; the
     * Boolean values are not read in this class.
     */
    private Map<String, Boolean> sn_chartStore;
    private Map<String, Boolean> sn_chartGrid;
    /**
     * Latest non-null result of getPlantEarnings; switchPvByTime and initStoreData read their
     * storage figures from it.
     */
    private StorePlant storePlant;
    boolean isOnlyInvert;
    /**
     * Latest AC coupling earnings; for type "3" plants switchPvByTime uses this before falling
     * back to storePlant.
     */
    GetAcPlantEarningsResponse.DateBean acDateBean;


    /**
     * Tab indices that onClick passes to switchPvByTime: 0 day, 1 month, 2 year, 3 total.
     */
    private final int day = 0, month = 1, year = 2, total = 3;

    AnimatorSet animPowerSet4 = new AnimatorSet();
    Path path4 = new Path();
    AnimatorSet animPowerSet0 = new AnimatorSet();
    Path path0 = new Path();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_store_detail_4b;
    }

    /**
     * Order matters: plant_java must be loaded first because showDirectionofCurrent, switchUI and
     * initData all read it, and initData starts the first network request.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // A fresh start takes the plant from the activity intent; after recreation it comes from
        // the bundle that onSaveInstanceState wrote under the same "PLANT" key.
        if (savedInstanceState == null) {
            plant_java = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else {
            plant_java = (Plant_java) savedInstanceState.getSerializable("PLANT");
        }
        // A missing plant is treated as type "0"; a type outside "0".."3" leaves dataType null and
        // runs no branch.
        switch (plant_java != null ? plant_java.getType() : "0") {
            // Grid-only plant: label the two ends as DC input and AC and show the PV end arrow and
            // the grid start arrow.
            case "0":
                dataType = "0";
                tv_generation.setText(R.string.dc_input);
                tv_grid.setText(R.string.the_ac);
                img_arrow_pv_end.setVisibility(View.VISIBLE);
                img_arrow_grid_start.setVisibility(View.VISIBLE);
                showDirectionofCurrent(true);
                break;
            case "1":
                dataType = "1";

                showDirectionofCurrent(false);
                break;
            case "2":
                dataType = "2";
                showDirectionofCurrent(false);
                break;
            case "3":
                dataType = "3";
                // Relabels the left tile as an AC coupling inverter before the diagram is
                // configured.
                setAcCouplingIcon(R.drawable.inverter_icon, R.string.inverter_grid2, R.string.ac_coupling_inverter);
                showDirectionofCurrent(false);
                break;
        }
        switchUI(plant_java!=null?plant_java.getType():"0");
        initData(plant_java);
    }



    /**
     * Sets the left tile's icon, caption and inverter label from resource ids; used for type "3"
     * plants and for the device-type answers "0" and "2".
     */
    private void setAcCouplingIcon(int icon, int nameId, int numId) {
        img_sheet_left.setImageResource(icon);
        tv_sheet_left.setText(nameId);
        tv_inverter.setText(numId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, fields such as storePlant survive configuration changes, and
        // onCreate/onDestroy run once per instance, so the EventBus registration is made and
        // removed only once.
        setRetainInstance(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the plant header, creates the presenters whose callbacks point back at this fragment,
     * and starts the first data request chosen by plant type.
     */
    private void initData(Plant_java plant) {
        String path = AppContext.filePath;
        // Without a project picture, the path in AppContext.filePath is loaded; a failed load
        // shows the placeholder.
        Glide.with(getContext())
                .load(!TextUtils.isEmpty(plant.getProjectpic()) ? plant.getProjectpic() : path)
                .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_plant_picture);

        // Capacity is shown only when it is a positive number, e.g. "5.2" goes through the
        // formatted string while "0" or empty shows N/A. Float.valueOf throws
        // NumberFormatException on a non-numeric string.
        if (!TextUtils.isEmpty(plant.getSystemPower()) && Float.valueOf(plant.getSystemPower()) > 0) {
            tvCapacity.setText(
                    getString(R.string.plant_detail_tv_capacity_value, String.valueOf(plant.getSystemPower())));
        } else {
            tvCapacity.setText("N/A");
        }

        // 电站拥有者
        tv_plant_owner.setText(plant.getOwner() != null && !plant.getOwner().isEmpty() ? plant.getOwner() : "N/A");
            // Running states "1", "2" and "3" select the online, alarm and offline icons. Null is
            // mapped to "" so the switch does not throw, and any other value keeps the layout's
            // icon.
            switch (plant.getRunningState() == null ? "" : plant.getRunningState()) {
                case "1":
                    ivStatus.setImageResource(R.drawable.power_online);
                    break;
                case "2":
                    ivStatus.setImageResource(R.drawable.news_alarm_icon);
                    break;
                case "3":
                    ivStatus.setImageResource(R.drawable.power_offline);
                    break;
            }
        // Only the part before the first space is shown, e.g. "D T" becomes "D"; an empty or null
        // value shows nothing.
        tvDate.setText(TextUtils.isEmpty(plant.getCreateDateStr())?"":plant.getCreateDateStr().split(" ")[0]);
        tvAddress.setText(Utils.getFormatAddress(plant.getCountry(), plant.getProvince(), plant.getCity(), plant.getCounty(), plant.getAddress()));

        //电网获取
        gridPlantListPresenter = new PlantListPresenter(this);
        //储能获取数据
        getMixPlantImp = new GetMixPlantImp(this);
        deviceInfoPresentImp = new DeviceInfoPresentImp(this);
        // Types "1" and "2" go to the mixed storage presenter, and "3" creates and uses the AC
        // coupling presenter. Every other type, including "0", asks the grid presenter.
        if(plant_java.getType().equals("2")){
            getStoreData(plant.getPlantuid(), "");
        }else if(plant_java.getType().equals("1")){
            getStoreData(plant.getPlantuid(), "");
        }else if(plant_java.getType().equals("3")){
            getAcCouplingPlantImp = new GetAcCouplingPlantImp(this);
            getAcCoupingData(plant.getPlantuid(),"");
        }else {
            getGridData("", plant.getPlantuid());
        }
    }

    /**
     * Requests AC coupling earnings; getAcCouplingPlantImp must already exist, which initData
     * ensures only for type "3".
     */
    private void getAcCoupingData(String plantUid, String deviceSn) {
        getAcCouplingPlantImp.getPlantEarnings(plantUid,deviceSn);
    }

    /**
     * Requests a single plant for the signed-in user. With no user it returns before any request,
     * so no presenter callback follows.
     */
    private void getGridData(String deviceSn,String plantuid) {
        if (AuthManager.getInstance().getUser() == null) {
            return;
        }
        String userID = AuthManager.getInstance().getUser().getUserUid();
        gridPlantListPresenter.getSiglePlant(userID, plantuid, deviceSn);
    }


    /**
     * The presenter call takes the supply type first and the station uid second, which is the
     * reverse of this method's own parameter order.
     */
    private void getStoreData(String stationUid, String stationSupplyType) {
        getMixPlantImp.getPlantEarnings(stationSupplyType,stationUid);
    }


    /**
     * Runs on the main thread because it writes to the ImageView; shows the newly uploaded picture
     * with the same placeholder and cross-fade as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent e) {
        Glide.with(getContext())
                .load(e.getImage()).placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder).transition(DrawableTransitionOptions.withCrossFade()).into(iv_plant_picture);
    }

    /**
     * Remembers the chosen device and requests its power flow from the presenter that matches the
     * plant type; grid plants reload the plant totals instead, with no device filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefashInvertList(GetInvertListEvent event) {
        if (event != null) {
            deviceSn = event.getDeviceSn();
            if(plant_java.getType().equals("1")||plant_java.getType().equals("2")){
                getMixPlantImp.getDevicePowerFlow(deviceSn,plant_java.getPlantuid());
            }else if ("3".equals(plant_java.getType())){
                getAcCouplingPlantImp.getDevicePowerFlow(deviceSn,plant_java.getPlantuid());
            }else {
                getGridData("", plant_java.getPlantuid());
            }
            isOnlyInvert=true;
        }
    }
    /**
     * Passing true sets up the static grid diagram, hiding the battery, load and animated flow.
     * Passing false hides the static PV flow chart instead. For types "2" and "3" it also resets
     * the two end labels and arrows: labels and two arrows for true, "N/A" with all four arrows
     * hidden for false, until a power-flow response fills them.
     */
    private void showDirectionofCurrent(boolean iscurrent){
        if(iscurrent){
            rl_battery.setVisibility(View.GONE);//蓄电池图标不展示
            rl_load.setVisibility(View.GONE);   //负载布局不展示
            ll_pv_gif.setVisibility(View.GONE); //动态曲线不展示
            if(plant_java.getType().equals("2")||plant_java.getType().equals("3")){
                tv_generation.setText(R.string.dc_input);
                tv_grid.setText(R.string.the_ac);
                img_arrow_pv_start.setVisibility(View.GONE);
                img_arrow_pv_end.setVisibility(View.VISIBLE);
                img_arrow_grid_end.setVisibility(View.GONE);
                img_arrow_grid_start.setVisibility(View.VISIBLE);
            }
        }else {
            ll_pv_flow_chart.setVisibility(View.GONE);
            if(plant_java.getType().equals("2")||"3".equals(plant_java.getType())){
                tv_generation.setText("N/A");
                tv_grid.setText("N/A");
                img_arrow_pv_start.setVisibility(View.GONE);
                img_arrow_pv_end.setVisibility(View.GONE);
                img_arrow_grid_end.setVisibility(View.GONE);
                img_arrow_grid_start.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Each known type shows one income panel: grid income for "0", storage income for "1" and "2",
     * AC coupling income for "3". The grid diagram shows only for "0" and the storage diagram for
     * the rest. An unknown type changes nothing.
     */
    private void switchUI(String type) {
        switch (type) {
            case "0":
                ll_grid.setVisibility(View.VISIBLE);
                rl_store.setVisibility(View.GONE);
                ll_grid_income.setVisibility(View.VISIBLE);
                ll_store_income.setVisibility(View.GONE);
                ll_ac_coupling_income.setVisibility(View.GONE);
                break;
            case "1":
                ll_grid.setVisibility(View.GONE);
                rl_store.setVisibility(View.VISIBLE);
                ll_grid_income.setVisibility(View.GONE);
                ll_store_income.setVisibility(View.VISIBLE);
                ll_ac_coupling_income.setVisibility(View.GONE);
                break;
            case "2":
                ll_grid.setVisibility(View.GONE);
                rl_store.setVisibility(View.VISIBLE);
                ll_grid_income.setVisibility(View.GONE);
                ll_store_income.setVisibility(View.VISIBLE);
                ll_ac_coupling_income.setVisibility(View.GONE);
                break;
            case "3":
                ll_grid.setVisibility(View.GONE);
                rl_store.setVisibility(View.VISIBLE);
                ll_grid_income.setVisibility(View.GONE);
                ll_store_income.setVisibility(View.GONE);
                ll_ac_coupling_income.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 日总月年
     *
     * @param position
     */
    public void switchPvByTime(int position) {
        // All four tabs are first reset to the normal colour with a hidden underline, so only the
        // selected tab ends up highlighted.
        tv_pv_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        line_day.setVisibility(View.INVISIBLE);
        tv_pv_month.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        line_month.setVisibility(View.INVISIBLE);
        tv_pv_year.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        line_year.setVisibility(View.INVISIBLE);
        tv_pv_total.setTextColor(ContextCompat.getColor(mContext, R.color.color_bnt_round_text));
        line_total.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                tv_pv_day.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
                line_day.setVisibility(View.VISIBLE);
                // For type "3" with AC earnings loaded, the inner break leaves the switch. Without
                // acDateBean it falls through to storePlant, and with neither cached nothing is
                // written.
                if("3".equals(plant_java.getType())){
                    if(acDateBean!=null){
                        switchStorePvData(acDateBean.getTodayPVEnergy(),acDateBean.getTodaySelfConsumpEnergy(),acDateBean.getTodayFeedInEnergy(),acDateBean.getTodaySellEnergy());
                        break;
                    }
                }
                if(storePlant!=null){
                    switchStorePvData(storePlant.getTodayPVEnergy(),storePlant.getTodaySelfConsumpEnergy(),storePlant.getTodayFeedInEnergy(),storePlant.getTodaySellEnergy());
                }
                break;
            case 1:
                tv_pv_month.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
                line_month.setVisibility(View.VISIBLE);
                if("3".equals(plant_java.getType())){
                    if(acDateBean!=null){
                        switchStorePvData(acDateBean.getMonthPVEnergy(),acDateBean.getMonthSelfConsumpEnergy(),acDateBean.getMonthFeedInEnergy(),acDateBean.getMonthSellEnergy());
                        break;
                    }
                }
                if(storePlant!=null){
                    // Month and year read the storePlant E…Month and E…Year fields, while day and
                    // total read the Today… and Total… fields.
                    switchStorePvData(storePlant.getEPVMonth(),storePlant.getESelfConsumpMonth(),storePlant.getEFeedinMonth(),storePlant.getEMonth());
                }

                break;
            case 2:
                tv_pv_year.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
                line_year.setVisibility(View.VISIBLE);
                if("3".equals(plant_java.getType())){
                    if(acDateBean!=null){
                        switchStorePvData(acDateBean.getYearPVEnergy(),acDateBean.getYearSelfConsumpEnergy(),acDateBean.getYearFeedInEnergy(),acDateBean.getYearSellEnergy());
                        break;
                    }
                }
                if(storePlant!=null){
                    switchStorePvData(storePlant.getEPVYear(),storePlant.getESelfConsumpYear(),storePlant.getEFeedinYear(),storePlant.getEYear());
                }
                break;
            case 3:
                tv_pv_total.setTextColor(ContextCompat.getColor(mContext, R.color.op_effice_sort_red));
                line_total.setVisibility(View.VISIBLE);
                if("3".equals(plant_java.getType())){
                    if(acDateBean!=null){
                        switchStorePvData(acDateBean.getTotalPVEnergy(),acDateBean.getTotalSelfConsumpEnergy(),acDateBean.getTotalFeedInEnergy(),acDateBean.getTotalSellEnergy());
                        break;
                    }
                }
                if(storePlant!=null){
                    switchStorePvData(storePlant.getTotalPVEnergy(),storePlant.getTotalSelfConsumpEnergy(),storePlant.getTotalFeedInEnergy(),storePlant.getTotalSellEnergy());
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that initView reads back whenever savedInstanceState is not null.
        outState.putSerializable("PLANT", plant_java);
    }


    /**
     * Maps direction codes to arrows. PV shows its end arrow for any value other than "0". Grid
     * "1" shows the start arrow and any other value shows the end arrow. Battery "1" shows the end
     * arrow and any other value shows the start arrow. Load "1" or "0" shows the start arrow.
     * Arrows not touched keep their earlier visibility. The four powers then get a W suffix, e.g.
     * "1500" shows as "1500W".
     */
    private void initStorePVFlow(DevicePowerFlowResponse.PowerFlow powerFlow) {
        if(powerFlow==null){
            return;
        }
        if (powerFlow.getPVDirection().equals("1")) {//光伏
            img_arrow_pv_end.setVisibility(View.VISIBLE);
        } else if (!powerFlow.getPVDirection().equals("0")) {
            img_arrow_pv_end.setVisibility(View.VISIBLE);
        }
        if (powerFlow.getGridDirection().equals("1")) {
            img_arrow_grid_start.setVisibility(View.VISIBLE);
            img_arrow_grid_end.setVisibility(View.INVISIBLE);
        } else if (powerFlow.getGridDirection().equals("-1")) {
            img_arrow_grid_end.setVisibility(View.VISIBLE);
            img_arrow_grid_start.setVisibility(View.INVISIBLE);
        } else {
            img_arrow_grid_start.setVisibility(View.INVISIBLE);
            img_arrow_grid_end.setVisibility(View.VISIBLE);
        }
        if (powerFlow.getBatteryDirection().equals("-1")) {//蓄电池
            img_arrow_battery_start.setVisibility(View.VISIBLE);
            img_arrow_battery_end.setVisibility(View.INVISIBLE);
        } else if (powerFlow.getBatteryDirection().equals("1")) {
            img_arrow_battery_end.setVisibility(View.VISIBLE);
            img_arrow_battery_start.setVisibility(View.INVISIBLE);
        } else {
            img_arrow_battery_start.setVisibility(View.VISIBLE);
            img_arrow_battery_end.setVisibility(View.INVISIBLE);
        }
        if (powerFlow.getOutPutDirection().equals("1")) {//负载
            img_arrow_load_start.setVisibility(View.VISIBLE);
        } else if (powerFlow.getOutPutDirection().equals("0")) {
            img_arrow_load_start.setVisibility(View.VISIBLE);
        }
        tv_generation.setText(powerFlow.getPower() + "W");
        tv_grid.setText(powerFlow.getRGridPowerWatt() + "W");
        tv_battery.setText(powerFlow.getBatPower() + "W");
        tv_load.setText(powerFlow.getROutPowerVA() + "W");
    }

    /**
     * Posts ViewUtils.storePowerPathAnimator to the application handler to run after delay
     * milliseconds; the arguments are passed through unchanged, and the caller supplies the
     * AnimatorSet and Path it animates.
     */
    private void startPowerAnimator(int delay, final Activity activity, final FrameLayout frameLayout, final View o1, final View o2, final AnimatorSet animPowerSet, final Path path, final int time, final int direction, final int type) {
        AppContext.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.storePowerPathAnimator(activity, frameLayout, o1, o2, animPowerSet, path, time, direction,type);
            }
        }, delay);
    }

    /**
     * Writes the four energy texts plus storage income, tree and carbon totals. It reads
     * this.storePlant, which must be non-null; getPlantEarnings assigns it just before calling.
     * When Utils.isChineseEnv() is true, the values lose their currency suffix and setIncome puts
     * the currency into the titles instead.
     */
    private void initStoreData(String powerGeneration, String powerConsumption, String eToday, String eSellToday) {
        tv_pv_generation.setText(powerGeneration);
        tv_load_power.setText(powerConsumption);
        tv_buy_electricity.setText(eToday);
        tv_sell_electricity.setText(eSellToday);
        //设置币种
        String currency = getCurrency(plant_java);
        if (Utils.isChineseEnv()) {
            currency = "";
        }
        tv_store_income_total.setText(storePlant.getTotalIncome() + " " + currency);
        tv_store_income.setText(storePlant.getTotalEarnings() + " " + currency);
        tv_peakvalley_income.setText(storePlant.getTotalPeakValleyEarnings() + " " + currency);
        tv_tree_total.setText(storePlant.getTotalTree() + " " + mContext.getString(R.string.unit_tree_4b));
        tv_reduction_carbon.setText(storePlant.getTotalReduction() + " " + mContext.getString(R.string.unit_environment_4b));
        if (Utils.isChineseEnv()) {
            setIncome(tv_store_income_total_title);
            setIncome(tv_store_income_title);
            setIncome(tv_peakvalley_income_title);
        }
    }

    /**
     * Writes only the four energy figures for the chosen period; the income and environment totals
     * keep what initStoreData or initAcCouplingData last set.
     */
    public void switchStorePvData(String powerGeneration, String powerConsumption, String eToday, String eSellToday) {
        tv_pv_generation.setText(powerGeneration);
        tv_load_power.setText(powerConsumption);
        tv_buy_electricity.setText(eToday);
        tv_sell_electricity.setText(eSellToday);

    }

    /**
     * Prefers the currency field, then the currency name. A value containing a space keeps its
     * first non-empty token, e.g. "USD $" gives "USD" and " $" gives "$". Any result containing
     * "null" becomes "", and callers then show the number followed by a lone space.
     */
    private String getCurrency(Plant_java plant) {
        String currency = "";
        if (!TextUtils.isEmpty(plant.getCurrency())) {
            currency = plant.getCurrency();
        } else if (!TextUtils.isEmpty(plant.getCurrencyName())) {
            currency = plant.getCurrencyName();
        }
        if (currency.contains(" ")) {
            String[] currencyArr = currency.split(" ");
            if (!TextUtils.isEmpty(currencyArr[0])) {
                currency = currencyArr[0];
            } else if (!TextUtils.isEmpty(currencyArr[1])) {
                currency = currencyArr[1];
            }
        }
        if (currency.contains("null")) currency = "";
        return currency;
    }

    /**
     * Fills the grid income panel from the plant totals; a null plant changes nothing.
     */
    private void initGridData(Plant plant) {
        if(plant==null){
            return;
        }
        tv_pv_generation_day.setText(String.valueOf(plant.geteToday()));
        tv_pv_generation_month.setText(String.valueOf(plant.geteMonth()));
        tv_pv_generation_year.setText(String.valueOf(plant.geteYear()));
        tv_pv_generation_total.setText(String.valueOf(plant.geteTotal()));
        //设置币种
        String currency = getCurrency(plant_java);
        if (Utils.isChineseEnv()) {
            currency = "";
        }

        // Income is energy times the income coefficient, cut (not rounded) to two decimals, e.g.
        // eToday 13 × 0.25 = 3.25 shows "3.25", and 3.259 would also show 3.25.
        double income_day = new BigDecimal(plant.geteToday() * plant.getCoefficientOfIncome()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        tv_pv_income_day.setText(String.valueOf(income_day) + " " + currency);
        // This figure is computed from eTotal, with the same coefficient and two-decimal
        // truncation as the daily one.
        double income_month = new BigDecimal(plant.geteTotal() * plant.getCoefficientOfIncome()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        tv_pv_income_month.setText(String.valueOf(income_month) + " " + currency);
        // Tree count is eTotal divided by 564, truncated to one decimal, e.g. 1200 / 564 = 2.127…
        // shows 2.1.
        double tree_total = new BigDecimal(plant.geteTotal() / 564D).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        tv_tree_total.setText(String.valueOf(tree_total) + " " + mContext.getString(R.string.unit_tree_4b));
        // CO2 is eTotal times the CO2 coefficient divided by 1000, truncated to two decimals, e.g.
        // 1500 × 0.5 / 1000 = 0.75.
        double co2 = new BigDecimal(plant.geteTotal() * plant.getCoefficientOfCo2() / 1000.0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        tv_reduction_carbon.setText(String.valueOf(co2) + " " + mContext.getString(R.string.unit_environment_4b));
        // In this environment the values above carry no currency, so the currency is added to the
        // two grid income titles instead.
        if (Utils.isChineseEnv()) {
            setIncome(tv_grid_income_day);
            setIncome(tv_grid_income_total);

        }
    }

    /**
     * Cuts the title at its first "(", e.g. "Income(USD)" becomes "Income", then appends
     * unit_include formatted with the currency. RMB, rmb, ￥ and ¥ are shown as 元. An empty
     * currency leaves the title text untouched.
     */
    private void setIncome(TextView v) {
        String currency = getCurrency(plant_java);
        String title = v.getText().toString();
        if (title.contains("(")) {
            title = title.substring(0, title.indexOf("("));
        }
        if (!TextUtils.isEmpty(currency)) {
            if (currency.contains("RMB") || currency.contains("￥") || currency.contains("¥") || currency.contains("rmb")) {
                currency = "元";
                v.setText(title + mContext.getString(R.string.unit_include, currency));
            } else {
                v.setText(title + mContext.getString(R.string.unit_include, currency));
            }
        }
    }


    /**
     * The picture opens PlantImageActivity with the plant uid and the picture url, or "" when
     * there is none; the four period tabs map to indices 0 to 3.
     */
    @OnClick({R.id.iv_plant_picture, R.id.tv_pv_day, R.id.tv_pv_month, R.id.tv_pv_year, R.id.tv_pv_total})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_plant_picture:
                PlantImageActivity.launch(getActivity(), plant_java.getPlantuid(), TextUtils.isEmpty(plant_java.getProjectpic()) ? "" : plant_java.getProjectpic());
                break;
            case R.id.tv_pv_day:
                switchPvByTime(day);
                break;
            case R.id.tv_pv_month:
                switchPvByTime(month);
                break;
            case R.id.tv_pv_year:
                switchPvByTime(year);
                break;
            case R.id.tv_pv_total:
                switchPvByTime(total);
                break;
        }
    }

    /**
     * Called when a power-flow request returns null or fails. Type "0" restores the DC/AC labels
     * and default arrows, and other types blank the four power texts. A no-data toast appears only
     * for non-grid plants whose dataType is not "20", and only when either detail activity's
     * static vpIndex is 0.
     */
    private void setNullStoreData() {
        if(plant_java.getType().equals("0")){
            tv_generation.setText(R.string.dc_input);
            tv_grid.setText(R.string.the_ac);
            img_arrow_pv_start.setVisibility(View.GONE);
            img_arrow_pv_end.setVisibility(View.VISIBLE);
            img_arrow_grid_end.setVisibility(View.GONE);
            img_arrow_grid_start.setVisibility(View.VISIBLE);
        }else {
            tv_generation.setText("");
            tv_grid.setText("");
            tv_battery.setText("");
            tv_load.setText("");
        }
        if(!"0".equals(plant_java.getType())&&!"20".equals(dataType)){
            if(PlantStoreDetailActivity.vpIndex==0||PlantGridDetailActivity.vpIndex==0){
                Utils.toast(R.string.chart_tv_no_data);
            }
       }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each refresh returns to the day tab first and repeats the requests for the plant type,
        // so the cached earnings show until new ones arrive.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isOnlyInvert = false;
                if(plant_java.getType().equals("2")||plant_java.getType().equals("1")){
                    switchPvByTime(0);
                    getStoreData(plant_java.getPlantuid(),"");
                    if(sn_chartStore!=null&&sn_chartStore.size()>0){
                        // Visits every key and keeps the last non-empty one as deviceSn; with
                        // several devices the choice follows the map's iteration order.
                        for (Map.Entry<String,Boolean> entry:sn_chartStore.entrySet()) {
                            if(!TextUtils.isEmpty(entry.getKey())){
                                deviceSn = entry.getKey();
                            }
                         }
                        showDirectionofCurrent(false);
                        getMixPlantImp.getDevicePowerFlow(deviceSn,plant_java.getPlantuid());
                    }
                }
                else if ("3".equals(plant_java.getType())){
                    switchPvByTime(0);
                    isOnlyInvert=false;
                    getAcCoupingData(plant_java.getPlantuid(),"");
                    if(sn_chartStore!=null&&sn_chartStore.size()>0){
                        for (Map.Entry<String,Boolean> entry:sn_chartStore.entrySet()) {
                            if(!TextUtils.isEmpty(entry.getKey())){
                                deviceSn = entry.getKey();
                            }
                        }
                        showDirectionofCurrent(false);
                        getAcCouplingPlantImp.getDevicePowerFlow(deviceSn,plant_java.getPlantuid());
                    }
                }else {
                    // Grid plants restore the static diagram and reload the plant totals; no
                    // power-flow request is made.
                    showDirectionofCurrent(true);
                    getGridData("",plant_java.getPlantuid());
                }
            }
        });
    }

    @Override
    public void getStorePlantStart() {
        // Shows the refresh spinner while storage plant data loads.
        swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void getStorePlantInfo(ArrayList<StorePlant> storePlants) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getStorePlantInfoField(Throwable e) {

    }

    /**
     * The month, year and real-time storage callbacks below have empty bodies, so those responses
     * change nothing on this screen.
     */
    @Override
    public void getStoreMonth(ArrayList<StoreMonthResponse.StoreMonth> lists) {

    }

    @Override
    public void getStoreMonthField(Throwable e) {

    }

    @Override
    public void getStoreYear(ArrayList<StoreYearResponse.StoreYear> lists) {

    }

    @Override
    public void getStoreYearField(Throwable e) {

    }

    @Override
    public void getStoreRealTime(GetStoreRealTimeResponse data) {

    }

    @Override
    public void getStoreRealTimeField(Throwable e) {

    }

    /**
     * A result without a plant leaves the grid panel unchanged and shows a no-data toast when
     * either activity's vpIndex is 0.
     */
    @Override
    public void getSiglePlants2Success(PlantViewModel plants) {
        swipeRefreshLayout.setRefreshing(false);
        if (plants.getPlant()!=null) {
            initGridData(plants.getPlant());
        }else {
            if(PlantStoreDetailActivity.vpIndex==0||PlantGridDetailActivity.vpIndex==0){
                Utils.toast(R.string.chart_tv_no_data);
            }
        }
    }

    /**
     * A failed grid request resets the diagram end labels to DC input and AC, then stops the
     * spinner.
     */
    @Override
    public void getPlantsFailed(Throwable e) {
        tv_generation.setText(R.string.dc_input);
        tv_grid.setText(R.string.the_ac);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The plant-info, search and plant-list callbacks below belong to the implemented view
     * interfaces and have no body.
     */
    @Override
    public void getPlantInfoStart() {

    }

    @Override
    public void getPlantInfoSuccess(Plant chartPlant) {

    }

    @Override
    public void getPlantInfoFailed(Throwable e) {

    }

    @Override
    public void searchPlantSuccess(Plant_javaViewModel searchResult) {

    }

    @Override
    public void searchPlantFailed(Throwable e) {

    }

    @Override
    public void getPlantsStarted() {

    }

    @Override
    public void getPlantsSuccess(List<PlantViewModel> plants) {

    }

    @Override
    public void getPlants_javaSuccess(Plant_javaViewModel plants) {

    }



    @Override
    public void getMixStorePlantStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Power flow from the mixed storage presenter: a null response is handled like a failure
     * through setNullStoreData; otherwise the arrows and powers are drawn.
     */
    @Override
    public void getDevicePowerFlow(DevicePowerFlowResponse.PowerFlow powerFlow) {
        swipeRefreshLayout.setRefreshing(false);
        if(powerFlow==null){
            setNullStoreData();
        }else{
            initStorePVFlow(powerFlow);
        }
    }

    @Override
    public void getDevicePowerFlowFiled(Throwable e) {
        setNullStoreData();
        swipeRefreshLayout.setRefreshing(false);
    }



    /**
     * Caches the earnings for the period tabs before drawing. initStoreData reads this.storePlant,
     * so the assignment must come before that call. A null result goes to the failure handler,
     * which only stops the spinner.
     */
    @Override
    public void getPlantEarnings(StorePlant storePlant) {
        swipeRefreshLayout.setRefreshing(false);
        if(storePlant!=null){
            this.storePlant=storePlant;
            tv_pv_generation.setText(storePlant.getTodayPVEnergy());
            tv_load_power.setText(storePlant.getTodaySelfConsumpEnergy());
            tv_buy_electricity.setText(storePlant.getTodayFeedInEnergy());
            tv_sell_electricity.setText(storePlant.getTodaySellEnergy());
            initStoreData(storePlant.getTodayPVEnergy(),storePlant.getTodaySelfConsumpEnergy(),storePlant.getTodayFeedInEnergy(),storePlant.getTodaySellEnergy());
        }else {
            getPlantEarningsFiled(null);
        }
    }

    @Override
    public void getPlantEarningsFiled(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getDeviceStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceToken(String token) {

    }

    /**
     * Acts only when error_code is "0". Data "0" marks a grid device (dataType "20", PV tile,
     * totals reload). Data "1" marks mixed storage ("21", power flow from the mix presenter). Data
     * "2" marks AC coupling ("22", inverter tile, power flow from the AC presenter). Other values
     * leave the screen unchanged apart from the stopped spinner.
     */
    @Override
    public void getDeviceOrPlantTypeInfo(JsonObject info) {
        swipeRefreshLayout.setRefreshing(false);
        if (info != null) {
            if(info.get("error_code").getAsString().equals("0")){
                switch (info.get("data").getAsString()) {
                    case "0":
                        dataType = "20";
                        setAcCouplingIcon(R.drawable.pv_icon, R.string.energy_home_photovoltaic_power, R.string.plant_detail_tv_inverter);
                        showDirectionofCurrent(true);
                        getGridData("", plant_java.getPlantuid());
                        break;
                    case "1":
                        dataType = "21";
                        showDirectionofCurrent(false);
                        getMixPlantImp.getDevicePowerFlow(deviceSn,plant_java.getPlantuid());
                        break;
                    case "2":       //Ac耦合类型
                        dataType = "22";
                        setAcCouplingIcon(R.drawable.inverter_icon, R.string.inverter_grid2, R.string.ac_coupling_inverter);
                        showDirectionofCurrent(false);
                        getAcCouplingPlantImp.getDevicePowerFlow(deviceSn,plant_java.getPlantuid());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void getDeviceOrPlantTypeInfoField(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getAcPlantEarningsStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getAcPlantEarningsPlantFailed(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Caches the AC earnings for the period tabs; a null result goes to getPlantEarningsFiled,
     * which only stops the spinner.
     */
    @Override
    public void getAcPlantEarningsSuccess(GetAcPlantEarningsResponse.DateBean storePlant) {
        swipeRefreshLayout.setRefreshing(false);
        if(storePlant!=null){
            this.acDateBean=storePlant;
            initAcCouplingData(storePlant);
        }else {
            getPlantEarningsFiled(null);
        }
    }

    /**
     * Fills the AC coupling panel. Income, energy and environment strings go through
     * Double.valueOf and Utils.setRounded, so a non-numeric value throws NumberFormatException.
     */
    private void initAcCouplingData(GetAcPlantEarningsResponse.DateBean storePlant) {
        tv_pv_generation.setText(storePlant.getTodayPVEnergy());
        tv_load_power.setText(storePlant.getTodaySelfConsumpEnergy());
        tv_buy_electricity.setText(storePlant.getTodayFeedInEnergy());
        tv_sell_electricity.setText(storePlant.getTodaySellEnergy());
        //设置币种
        String currency = getCurrency(plant_java);
        if (Utils.isChineseEnv()) {
            currency = "";
        }
        tv_system_income.setText(Utils.setRounded(Double.valueOf(storePlant.getTodayIncome())) + " " + currency);
        tv_system_income_total.setText(Utils.setRounded(Double.valueOf(storePlant.getTotalIncome())) + " " + currency);
        tv_ac_income.setText(Utils.setRounded(Double.valueOf(storePlant.getTodayAccBatChgEnergy())) + " " + currency);
        tv_ac_income_total.setText(Utils.setRounded(Double.valueOf(storePlant.getTotalAccBatChgEnergy())) + " " + currency);
        // Usage rates drop their final character before parsing, e.g. "85.5%" becomes "85.5". A
        // value one character long or shorter is skipped and keeps the old text.
        if(storePlant.getTodayUsageRate().length()>1){
            String relTodayUsageRate = storePlant.getTodayUsageRate().substring(0,storePlant.getTodayUsageRate().length()-1);
            tv_self_generation.setText(Utils.setRounded(Double.valueOf(relTodayUsageRate)));
        }
        if(storePlant.getTotalUsageRate().length()>1){
            String relTotalUsageRate = storePlant.getTotalUsageRate().substring(0,storePlant.getTotalUsageRate().length()-1);
            tv_self_generation_total.setText(Utils.setRounded(Double.valueOf(relTotalUsageRate)));
        }
        tv_tree_total.setText(Utils.setRounded(Double.valueOf(storePlant.getTotalTree())) + " " + mContext.getString(R.string.unit_tree_4b));
        tv_reduction_carbon.setText(Utils.setRounded(Double.valueOf(storePlant.getTotalReduction())) + " " + mContext.getString(R.string.unit_environment_4b));
        // In this environment the currency is shown in the four AC income titles rather than after
        // each value.
        if (Utils.isChineseEnv()) {
            setIncome(tv_system_income_title);
            setIncome(tv_system_income_total_title);
            setIncome(tv_ac_income_title);
            setIncome(tv_ac_income_total_title);
        }
    }

    @Override
    public void getAcDevicePowerFlowStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getAcDevicePowerFlowFailed(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Same handling as getDevicePowerFlow, but for responses from the AC coupling presenter.
     */
    @Override
    public void getAcDevicePowerFlowSuccess(DevicePowerFlowResponse.PowerFlow powerFlow) {
        swipeRefreshLayout.setRefreshing(false);
        if(powerFlow==null){
            setNullStoreData();
        }else{
            initStorePVFlow(powerFlow);
        }
    }

    /**
     * The remaining interface callbacks have empty bodies and leave the screen unchanged.
     */
    @Override
    public void error() {

    }

    @Override
    public void GetStoreMonthData() {

    }

    @Override
    public void GetStoreMonthDataFiled(Throwable error) {

    }

    @Override
    public void GetStoreYearData() {

    }

    @Override
    public void GetStoreYearDataFiled(Throwable error) {

    }

    @Override
    public void GetStoreTotalData() {

    }

    @Override
    public void GetStoreTotalDataFiled(Throwable error) {

    }

    @Override
    public void GetStoreReadtimeData(GetStoreRealTimeResponse readTimeData) {

    }

    @Override
    public void GetStoreReadtimeDataFiled(Throwable error) {

    }
}
