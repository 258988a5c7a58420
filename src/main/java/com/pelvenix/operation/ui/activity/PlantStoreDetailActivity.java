package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant;

import java.util.List;

/**
 * Details of a storage plant.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class PlantStoreDetailActivity extends AppCompatActivity {
    private PlantDetailPages pages;

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, PlantStoreDetailActivity.class);
        // the detail fragments read the plant under this key
        intent.putExtra("PLANT", plant);
        context.startActivity(intent);
    }

    /** The plant's inverters, which the charts offer as a filter. */
    public List<Inverter> getInverterList() {
        return pages.getInverterList();
    }
}
