/*
 * Hosts the plant registration form fragment and titles the screen for one of three entry modes: a
 * blank new plant, a new plant for a named end user, or editing a loaded plant. Each launch helper
 * sets the extras that initViews reads back and forwards to the fragment.
 */
package com.pelvenix.operation.ui.register_plant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetPlantInfoResponse;
import com.pelvenix.operation.base.BaseActivity;

/**
 * Plant registration form, new or on a loaded plant; the form itself is a fragment.
 */
public class RegisterPlantActivity extends BaseActivity {

    /**
     * No extras: initViews sees a null plant and end user name, shows the generic create title and
     * passes nulls to the fragment.
     */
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

    /**
     * The plant travels as a Serializable extra, matching the getSerializableExtra call in
     * initViews.
     */
    public static void launch(Context context, GetPlantInfoResponse.DataBean plant) {
        Intent intent = new Intent(context, RegisterPlantActivity.class);
        intent.putExtra("plant", plant);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_plant;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        GetPlantInfoResponse.DataBean plant = (GetPlantInfoResponse.DataBean) getIntent().getSerializableExtra("plant");
        String endUserName = getIntent().getStringExtra("endUserName");
        ImageView back = findViewById(R.id.iv_action_1);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        // A loaded plant takes precedence over an end user name. The generic create title is used
        // only when both are absent.
        if (plant != null) {
            title.setText(R.string.register_edit_plant);
        } else if (endUserName != null) {
            title.setText(getString(R.string.register_plant_for, endUserName));
        } else {
            title.setText(R.string.proxy_create_plant);
        }
        // Only on first creation. After a configuration change the fragment manager restores the
        // existing fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.register_station_flayout,
                            RegisterPlantFormFragment.newInstance(plant, getIntent().getStringExtra("endUserId")))
                    .commit();
        }
    }
}
