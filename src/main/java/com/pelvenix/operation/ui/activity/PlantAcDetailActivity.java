package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.R;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant;
import com.pelvenix.operation.ui.fragment.PlantACChartFragment;
import com.pelvenix.operation.ui.fragment.PlantDetailStore4bFragment;
import com.pelvenix.operation.ui.fragment.PlantInverterListFragment;
import com.pelvenix.operation.ui.fragment.PlantMapDetailFragment;

import java.util.List;

/**
 * Details of an AC-coupled plant: power flow, energy by period, income, battery charge and
 * self-use rate, and its energy, efficiency and comparison charts.
 */
public class PlantAcDetailActivity extends AppCompatActivity {
    /** The page shown now; the detail pages read it. */
    public static int vpIndex;
    private PlantDetailPages pages;

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, PlantAcDetailActivity.class);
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
        pages.show(new int[]{R.string.plant_detail_tab_flow, R.string.plant_detail_tab_devices, R.string.plant_detail_tab_map,
                        R.string.plant_detail_tab_chart}, page -> vpIndex = page, new PlantDetailStore4bFragment(),
                new PlantInverterListFragment(), new PlantMapDetailFragment(), new PlantACChartFragment());
    }

    /** The plant's inverters, which the charts offer as a filter. */
    public List<Inverter> getInverterList() {
        return pages.getInverterList();
    }
}
