package com.pelvenix.operation.ui.register_plant;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenix.operation.api.response.GetPlantInfoResponse;

/**
 * Plant registration form, new or on a loaded plant.
 * Only the entries that other screens call are in the build; the screen itself is not part of
 * the start job.
 */
public class RegisterPlantActivity extends AppCompatActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RegisterPlantActivity.class));
    }

    /**
     * A new plant for an end user of the installer.
     */
    public static void launch(Context context, String endUserId, String endUserName) {
        Intent intent = new Intent(context, RegisterPlantActivity.class);
        intent.putExtra("endUserId", endUserId);
        intent.putExtra("endUserName", endUserName);
        context.startActivity(intent);
    }

    public static void launch(Context context, GetPlantInfoResponse.DataBean plant) {
        Intent intent = new Intent(context, RegisterPlantActivity.class);
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }
}
