package com.pelvenix.operation.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Alarm notification settings.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class AlarmPushActivity extends AppCompatActivity {
}
