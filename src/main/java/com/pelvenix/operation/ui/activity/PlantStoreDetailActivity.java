package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.ImpEneryStorage;
import com.pelvenix.operation.api_json.Response.GetStoreRealTimeResponse;
import com.pelvenix.operation.api_json.Response.StoreMonthResponse;
import com.pelvenix.operation.api_json.Response.StoreYearResponse;
import com.pelvenix.operation.api_json.bean.StorePlant;
import com.pelvenix.operation.api_json.imp.GetStorePlantImp;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.chart_new.GridChartPagesFragment;
import com.pelvenix.operation.ui.fragment.PlantChartMutliFragment;
import com.pelvenix.operation.ui.fragment.PlantChartStoreFragment;
import com.pelvenix.operation.ui.fragment.PlantDetailStore4bFragment;
import com.pelvenix.operation.ui.fragment.PlantInverterListFragment;
import com.pelvenix.operation.ui.fragment.PlantMapDetailFragment;
import com.pelvenix.operation.ui.fragment.SpecifiedDateInfoFragment;
import com.pelvenix.operation.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of a storage or hybrid plant: power flow with the battery, energy and earnings by
 * period, the storage energy, efficiency and comparison charts, the figures of the day (the cloud's store time record)
 * and the newer API's comparison of the years' PV, load, export and import by month.
 */
public class PlantStoreDetailActivity extends AppCompatActivity implements ImpEneryStorage {
    /** The page shown now; the detail pages read it. */
    public static int vpIndex;
    private PlantDetailPages pages;
    private final SpecifiedDateInfoFragment todayPage = new SpecifiedDateInfoFragment();
    private GetStorePlantImp storePlantImp;

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, PlantStoreDetailActivity.class);
        // the detail fragments read the plant under this key
        intent.putExtra("PLANT", plant);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new PlantDetailPages(this);
        setTitle(pages.plant().getPlantname());
        pages.loadInverters(pages.plant().getPlantuid());
        pages.show(new int[]{R.string.plant_detail_tab_flow, R.string.plant_detail_tab_chart, R.string.plant_detail_tab_devices,
                        R.string.plant_detail_tab_map, R.string.plant_detail_tab_today, R.string.plant_detail_tab_grid_charts},
                page -> vpIndex = page, new PlantDetailStore4bFragment(), chartPage(), new PlantInverterListFragment(),
                new PlantMapDetailFragment(), todayPage, new GridChartPagesFragment());
        storePlantImp = new GetStorePlantImp(this, this);
        storePlantImp.getStorePlantInfo(pages.plant().getPlantuid(), "", AppContext.language);
    }

    /** A mixed plant (type 2: storage and grid-tied inverters) charts both kinds; a storage plant its storage. */
    private Fragment chartPage() {
        return "2".equals(pages.plant().getType()) ? new PlantChartMutliFragment() : new PlantChartStoreFragment();
    }

    @Override
    protected void onDestroy() {
        storePlantImp.unsubcrible();
        super.onDestroy();
    }

    @Override
    public void getStorePlantStart() {
    }

    @Override
    public void error() {
    }

    /** The day page shows the plant's first record. */
    @Override
    public void getStorePlantInfo(ArrayList<StorePlant> storePlants) {
        if (storePlants != null && !storePlants.isEmpty()) {
            todayPage.setArgs(storePlants.get(0), pages.plant());
        }
    }

    @Override
    public void getStorePlantInfoField(Throwable throwable) {
        Utils.toast(throwable != null && throwable.getMessage() != null ? throwable.getMessage()
                : getString(R.string.error_msg_no_data));
    }

    // the day page asks only for the store time record; the other storage answers are not asked for here
    @Override
    public void getStoreRealTime(GetStoreRealTimeResponse storeRealTimeResponse) {
    }

    @Override
    public void getStoreRealTimeField(Throwable throwable) {
    }

    @Override
    public void getStoreYear(ArrayList<StoreYearResponse.StoreYear> storeYearResponse) {
    }

    @Override
    public void getStoreYearField(Throwable throwable) {
    }

    @Override
    public void getStoreMonth(ArrayList<StoreMonthResponse.StoreMonth> storeMonthResponse) {
    }

    @Override
    public void getStoreMonthField(Throwable throwable) {
    }

    /** The plant's inverters, which the charts offer as a filter. */
    public List<Inverter> getInverterList() {
        return pages.getInverterList();
    }
}
