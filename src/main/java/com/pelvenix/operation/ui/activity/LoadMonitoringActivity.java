package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.model.Plant;

/**
 * Load monitoring of a plant.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class LoadMonitoringActivity extends AppCompatActivity {

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, LoadMonitoringActivity.class);
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }
}
