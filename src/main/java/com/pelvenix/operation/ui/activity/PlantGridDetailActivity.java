package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.chart_new.GridChartPagesFragment;
import com.pelvenix.operation.ui.fragment.PlantChartFragment;
import com.pelvenix.operation.ui.fragment.PlantDetailStoreFragment;
import com.pelvenix.operation.ui.fragment.PlantInverterListFragment;
import com.pelvenix.operation.ui.fragment.PlantMapDetailFragment;

import java.util.List;

/**
 * Details of a grid-tied plant: its power flow with energy and income by period, then its overview with the
 * energy, efficiency and comparison charts, its devices, its place on the map and the newer API's charts of the plant
 * and of each device.
 */
public class PlantGridDetailActivity extends AppCompatActivity {
    /** The page shown now; the detail pages read it. */
    public static int vpIndex;
    private PlantDetailPages pages;

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, PlantGridDetailActivity.class);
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
                        R.string.plant_detail_tab_map, R.string.plant_detail_tab_grid_charts}, page -> vpIndex = page,
                new PlantDetailStoreFragment(), new PlantChartFragment(), new PlantInverterListFragment(), new PlantMapDetailFragment(),
                new GridChartPagesFragment());
    }

    /** The plant's inverters, which the charts offer as a filter. */
    public List<Inverter> getInverterList() {
        return pages.getInverterList();
    }
}
