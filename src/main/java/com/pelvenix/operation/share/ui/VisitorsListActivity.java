package com.pelvenix.operation.share.ui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.model.Plant;

/**
 * Visitors of the user's plants, or of one plant.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class VisitorsListActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, VisitorsListActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, VisitorsListActivity.class);
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }
}
