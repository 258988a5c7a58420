/*
 * Shows a fixed explanation of the slave inverter switch under its own title: launch starts it
 * from any Context, and the back icon closes it.
 */
package com.norverio.connection.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;

/**
 * Explains the export limit's slave inverter switch.
 */
public class SlaveInverterTipsActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SlaveInverterTipsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_slave_inverter_tips;
    }

    /**
     * BaseActivity.onCreate calls this after the layout has been set and bound, so the views can
     * be found here.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_slave_inverter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
