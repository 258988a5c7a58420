package com.pelvenix.operation.warranty;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Device warranty query.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class WarrantyQueryActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, WarrantyQueryActivity.class);
        context.startActivity(intent);
    }
}
