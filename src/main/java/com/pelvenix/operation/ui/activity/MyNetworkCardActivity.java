package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * My IoT network cards (recharge and renewal).
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class MyNetworkCardActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyNetworkCardActivity.class);
        context.startActivity(intent);
    }
}
