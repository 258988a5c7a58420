package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * O&M library.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class OperationLibActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, OperationLibActivity.class);
        context.startActivity(intent);
    }
}
