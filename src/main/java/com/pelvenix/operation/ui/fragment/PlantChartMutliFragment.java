package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.imp.StorePlantChartPresenterImp;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartColumnView;
import com.pelvenix.operation.widget.ChartStoreColumnView;
import com.pelvenix.operation.widget.DarkProgressDialog;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {

    // ================= 实体和接口相关
    private StorePlantChartPresenterImp plantChartPresenterImp;
    private Plant_java plant;
    private Map<String, Boolean> sn_chart1_3_store;
    private Map<String, Boolean> sn_chart1_4_store;
    private Map<String, Boolean> sn_chart2_1;
    private Map<String, Boolean> sn_chart2_2;
    private Map<String, Boolean> sn_chart2_3;
    private Map<String, Boolean> sn_chart2_4;
    private Map<String, Boolean> years_chart3_1;
    private Map<String, Boolean> years_chart3_2;
    private Map<String, Boolean> years_chart3_3;
    private Map<String, Boolean> sn_chartStore;
    private Map<String, Boolean> sn_chartGrid;
    private Map<String, Boolean> sn_chart1_1_grid;
    private Map<String, Boolean> sn_chart1_2_grid;
    private Map<String, Boolean> sn_chart1_3_grid;
    private Map<String, Boolean> sn_chart1_4_grid;
    private Map<String, Boolean> sn_chart1_1_store;
    private Map<String, Boolean> sn_chart1_2_store;
    // ================= 控件绑定相关
    // Chart1
    @BindView(R.id.ll_chart_stroe_energy)
    LinearLayout llChartEnergy;

    @BindView(R.id.ll_chart_pv_count)
    LinearLayout ll_chart_pv_count;


    TextView tv_date_day_chart1, tv_date_month_chart1, tv_date_year_chart1, tv_date_total_chart1;
    LinearLayout ll_date_chart1;
    ImageButton ibtn_date_sub_chart1, ibtn_date_plus_chart1;
    TextView tv_date_chart1;
    ColumnChartView chart1_column;
    LineChartView chart1_line;
    TextView  et_sn_code_chart1, tv_chart1_no_data, tv_unit_chart1, tv_sum_chart1;

    @BindView(R.id.tv_efficiency)
    TextView tvEfficiency;

    @BindView(R.id.tv_electricity)
    TextView tvElectricity;

    @BindView(R.id.tv_energy_compare)
    TextView tvEnergyCompare;

    TextView tv_date_day_chart2, tv_date_month_chart2, tv_date_year_chart2, tv_date_total_chart2;
    LinearLayout ll_date_chart2;
    ImageButton ibtn_date_sub_chart2, ibtn_date_plus_chart2;
    TextView tv_date_chart2;
    ColumnChartView chart2_column;
    LineChartView chart2_line;
    TextView et_sn_code_chart2, tv_chart2_no_data, tv_unit_chart2;

    @BindView(R.id.ll_chart_efficiency)
    LinearLayout llChartEfficiency;

    TextView tv_date_year_chart3, tv_date_month_chart3, tv_date_quarter_chart3;
    LinearLayout ll_year_chart3;
    TextView et_year_chart3, tv_unit_chart3, tv_chart3_no_data;

    @BindView(R.id.ll_chart_comparison)
    LinearLayout llChartComparison;
    ColumnChartView chart3_column;
    ChartColumnView view_chart_column, view_chart3_column;
    ChartStoreColumnView view_chart_store_column;

    // Chart Data
    @BindView(R.id.tv_chart_total_load)
    TextView tv_chart_total_load;

    @BindView(R.id.tv_chart_total_power)
    TextView tv_chart_total_power;

    @BindView(R.id.tv_chart_total_sell)
    TextView tv_chart_total_sell;

    //// TODO: 添加电费显示
    @BindView(R.id.tv_chart_total_buy)
    TextView tv_chart_total_buy;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_plant_picture)
    ImageView ivPlantPicture;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_capacity)
    TextView tvCapacity;

    @BindView(R.id.tv_plant_owner)
    TextView tv_plant_owner;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    // ================= 其他
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private static final int INDEX_DAY = 0;
    private static final int INDEX_MONTH = 1;
    private static final int INDEX_YEAR = 2;
    private static final int INDEX_TOTAL = 3;
    private static final int INDEX_MONTH2 = 4;
    private static final int INDEX_QUARTER2 = 5;
    private static final int INDEX_YEAR2 = 6;
    /**
     * Chart1 and chart2 use indices 0–3 and start at the day view. Chart3 uses 4–6 and starts at
     * INDEX_MONTH2.
     */
    private int subIndex_chart1 = INDEX_DAY;
    private int subIndex_chart2 = INDEX_DAY;
    private int subIndex_chart3 = INDEX_MONTH2;
    /**
     * Captured when the instance is constructed, not when the view is created.
     */
    private long chart1_time = System.currentTimeMillis();
    private long chart2_time = System.currentTimeMillis();
    private int powerType = 0;

    private DarkProgressDialog darkProgressDialog;

    // ================= Normal Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the retained instance set below. onCreate runs once per
        // instance, so a rotation does not register this subscriber twice, which EventBus rejects
        // with an exception.
        EventBus.getDefault().register(this);
        // The instance survives configuration changes, so fields such as chart1_time and powerType
        // keep their values instead of being reset.
        setRetainInstance(true);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before initData runs, because initData issues its requests
        // through it.
        plantChartPresenterImp = new StorePlantChartPresenterImp(mContext,this);
        // A first launch reads the plant from the activity intent extra "PLANT". A restore reads
        // it from the saved bundle under the same key. initData dereferences plant right away, so
        // one of the two must supply it.
        if (savedInstanceState == null) {
            plant = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else
            plant = (Plant_java) savedInstanceState.getSerializable("PLANT");
        darkProgressDialog = new DarkProgressDialog(getActivity());
        initEnergyChart();
        initEfficiencyChart();
        initComparisonChart();
        // Runs last, after the three chart setups, so requests are sent only once the views are
        // prepared.
        initData();
    }


    private void initData() {

        // plant type "1" requests power type 2, all others power type 0
        powerType = plant.getType().equals("1") ? 2 : 0;


        // Each request takes powerType as text, e.g. "2" or "0". The realtime and store requests
        // use today's short date. The yearly compare request passes no date.
        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), "" + powerType, Utils.getNowDateShort(), "", "", AppContext.language, null);
        plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid(),"" + powerType,"","",AppContext.language,null );
        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getNowDateShort(), "", "", AppContext.language);

        String placeholder = AppContext.filePath;

        // An empty project picture loads AppContext.filePath instead. A failed load shows
        // ic_placeholder.
        Glide.with(mContext)
                .load(!TextUtils.isEmpty(plant.getProjectpic()) ? plant.getProjectpic() : placeholder)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .crossFade()
              .into(ivPlantPicture);


        // Capacity is shown only when the text parses to a value above zero. "5.5" is formatted
        // into the string resource, while "0" shows "N/A". Text that is not numeric makes
        // Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(plant.getSystemPower()) && Float.valueOf(String.valueOf(plant.getSystemPower())) > 0.0f) {
            tvCapacity.setText(getString(R.string.plant_detail_tv_capacity_value, String.valueOf(plant.getSystemPower())));
        } else tvCapacity.setText("N/A");


        tv_plant_owner.setText((plant.getOwner() == null || plant.getOwner().isEmpty())
                ? "N/A" : plant.getOwner());

        // running state "1" online, "2" alarm, "3" offline
        int status = -1;
        // A switch on a String throws NullPointerException when the state is null. Any other
        // unlisted value leaves status at -1.
        switch (plant.getRunningState()) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
        }


        // At -1 no case matches, so ivStatus keeps whatever image it already had.
        switch (status) {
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


        // Keeps only the text before the first space, dropping any time part. A missing or empty
        // value shows as blank.
        tvDate.setText(TextUtils.isEmpty(plant.getCreateDateStr()) ? "" : plant.getCreateDateStr().split(" ")[0]);
        tvAddress.setText(Utils.getFormatAddress(plant.getCountry(), plant.getProvince(), plant.getCity(), plant.getCounty(), plant.getAddress()));
    }



    /**
     * Runs on the main thread because it touches ivPlantPicture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent event) {
        Glide.with(mContext)
                .load(event.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .crossFade()
             .into(ivPlantPicture);
    }




}
