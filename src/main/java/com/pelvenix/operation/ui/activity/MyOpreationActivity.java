package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * My O&M orders.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class MyOpreationActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyOpreationActivity.class);
        context.startActivity(intent);
    }
}
