package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;

/**
 * Detail page of one cloud remote-setting menu of a device (title, menu id, value, parallel batch
 * setting). Its settings come through the module's cloud client, which is not part of the build
 * yet; the Bluetooth screens reach it only for a device read through the cloud.
 */
public class NetDeviceSetDetailActivity extends BaseActivity {

    private static final String NAME = "name";
    private static final String MENU_ID = "menuId";
    private static final String VALUE = "value";
    private static final String PARALLEL_BATCH = "parallelBatch";

    public static void launch(Activity from, String name, String menuId, String value, boolean parallelBatchSetting) {
        from.startActivity(new Intent(from, NetDeviceSetDetailActivity.class)
                .putExtra(NAME, name)
                .putExtra(MENU_ID, menuId)
                .putExtra(VALUE, value)
                .putExtra(PARALLEL_BATCH, parallelBatchSetting));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(NAME));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
