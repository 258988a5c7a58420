package com.norverio.connection.ble.fragment.store.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;

/**
 * Battery function screen of a CM1 device, opened from the real-time page's battery title with
 * the function key "battery_group_data" and a page index. The battery group page it hosts is in
 * no tree of this project, so the screen shows its title only.
 */
public class BleBatteryFunActivity extends BaseActivity {

    private static final String EXTRA_FUN_KEY = "funKey";
    private static final String EXTRA_INDEX = "index";

    public static void launch(Activity from, String funKey, int index) {
        from.startActivity(new Intent(from, BleBatteryFunActivity.class)
                .putExtra(EXTRA_FUN_KEY, funKey)
                .putExtra(EXTRA_INDEX, index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_battery_group_data);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
