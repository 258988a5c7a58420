/*
 * Screen for a charger's cloud settings. The launch extras fill the view model's device serial,
 * project and index, and then the screen observes four LiveData: param fills the mode, power and
 * plan list; enable drives the switch; message shows toasts; saved confirms a save. The switch
 * sends a change at once. Mode, power and plans are only sent on Save. load() runs last, after all
 * observers are attached.
 */
package com.norverio.connection.chargepile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.chargepile.adapter.ChargePowerAdapter;
import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;

/**
 * The work mode of the charger behind a device, read from and saved to the cloud: charge at once
 * with a set power, or by the charger's plans; and whether the charger is enabled.
 */
public class ChargePileWorkModeActivity extends BaseActivity {

    /**
     * Extra keys shared by launchFromNet and initViews.
     */
    private static final String DEVICE_SN = "device_sn";
    private static final String PROJECT_NO = "project_no";
    private static final String CHARGER_INDEX = "charger_index";

    private ChargePileWorkModeViewModel viewModel;
    private Switch swEnable;
    private RadioGroup rgWorkMode;
    private View llChargePower;
    private EditText etChargePower;
    private TextView tvPowerUnit;
    private TextView tvPowerRange;
    /**
     * True only while the enable observer sets the switch, so that the switch listener does not
     * send that value back to the cloud as a user change.
     */
    private boolean showingEnable;
    /**
     * LiveData replays its last value to a new observer; when the view model already holds a saved
     * value, as after recreation, that first replay is skipped so the success toast is not shown
     * again.
     */
    private boolean skipSavedReplay;
    private View llChargePlan;
    private final ChargePowerAdapter planAdapter = new ChargePowerAdapter();

    /**
     * Opened for a device reached through the cloud; an index below 0 means the device's charger
     * as the cloud knows it.
     */
    public static void launchFromNet(Activity activity, String deviceSn, String projectNo, int index) {
        Intent intent = new Intent(activity, ChargePileWorkModeActivity.class);
        intent.putExtra(DEVICE_SN, deviceSn);
        intent.putExtra(PROJECT_NO, projectNo);
        intent.putExtra(CHARGER_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_activity_charge_pile_work_mode;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ChargePileWorkModeViewModel.class);
        // A missing or empty serial falls back to the logged-in user's device.
        viewModel.deviceSn = getIntent().getStringExtra(DEVICE_SN);
        if (TextUtils.isEmpty(viewModel.deviceSn)) {
            viewModel.deviceSn = LocalAuthManager.getInstance().getLocalUser().getDeviceSn();
        }
        viewModel.projectNo = getIntent().getStringExtra(PROJECT_NO);
        // Defaults to -1 when no index is given; the view model then leaves the index out of its
        // requests.
        viewModel.chargerIndex = getIntent().getIntExtra(CHARGER_INDEX, -1);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.local_work_mode);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_charge_sn)).setText(String.format("SN:%s", viewModel.deviceSn));
        swEnable = findViewById(R.id.sw_charger_enable);
        rgWorkMode = findViewById(R.id.rg_work_mode);
        llChargePower = findViewById(R.id.ll_charge_power);
        etChargePower = findViewById(R.id.et_charge_power);
        tvPowerUnit = findViewById(R.id.tv_power_unit);
        tvPowerRange = findViewById(R.id.tv_power_range);
        Button btnSave = findViewById(R.id.btn_save);

        llChargePlan = findViewById(R.id.ll_charge_plan);
        RecyclerView rvChargePlan = findViewById(R.id.rv_charge_plan);
        rvChargePlan.setLayoutManager(new LinearLayoutManager(this));
        rvChargePlan.setAdapter(planAdapter);
        planAdapter.setiCallback(new ChargePowerAdapter.ICallback() {
            @Override
            public void refreshView() {
                planAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete(int pos) {
                // Positions outside the list are ignored.
                if (pos >= 0 && pos < viewModel.plans.size()) {
                    viewModel.plans.remove(pos);
                    // The adapter gets a new list, but it holds the same plan objects, so edits in
                    // the adapter change viewModel.plans directly.
                    planAdapter.setList(new ArrayList<>(viewModel.plans));
                }
            }
        });
        findViewById(R.id.tv_add_plan).setOnClickListener(v -> {
            viewModel.addPlan();
            // addPlan adds nothing until settings have loaded; the list is reset either way.
            planAdapter.setList(new ArrayList<>(viewModel.plans));
        });
        rgWorkMode.setOnCheckedChangeListener((group, checkedId) -> {
            // Each mode button shows only its own panel; any other checked id hides both panels.
            llChargePower.setVisibility(checkedId == R.id.rb_mode_now ? View.VISIBLE : View.GONE);
            llChargePlan.setVisibility(checkedId == R.id.rb_mode_plan ? View.VISIBLE : View.GONE);
        });
        swEnable.setOnCheckedChangeListener((CompoundButton button, boolean on) -> {
            if (!showingEnable) {
                // Only user toggles reach the cloud; if the cloud refuses, the view model posts
                // the opposite value and the observer flips the switch back under the guard.
                viewModel.setEnable(on);
            }
        });
        // The entered power text is passed in plan mode too, where save does not check it.
        btnSave.setOnClickListener(v -> viewModel.save(
                rgWorkMode.getCheckedRadioButtonId() == R.id.rb_mode_plan
                        ? ChargePileWorkModeViewModel.MODE_PLAN : ChargePileWorkModeViewModel.MODE_NOW,
                etChargePower.getText().toString()));

        viewModel.param.observe(this, this::show);
        viewModel.enable.observe(this, on -> {
            showingEnable = true;
            swEnable.setChecked(Boolean.TRUE.equals(on));
            showingEnable = false;
        });
        viewModel.message.observe(this, msg -> {
            // An Integer is a string resource id; other non-empty values are shown as text, and
            // null or empty shows the generic data error.
            if (msg instanceof Integer) {
                ToastUtils.showShort((Integer) msg);
            } else if (msg != null && !TextUtils.isEmpty(msg.toString())) {
                ToastUtils.showShort(msg.toString());
            } else {
                ToastUtils.showShort(R.string.local_data_error);
            }
        });
        skipSavedReplay = viewModel.saved.getValue() != null;
        viewModel.saved.observe(this, ok -> {
            if (skipSavedReplay) {
                skipSavedReplay = false;
            } else {
                ToastUtils.showShort(R.string.local_save_success);
            }
        });
        // Loads only after every observer is attached, so the first replies reach the views.
        viewModel.load();
    }

    private void show(ChargePileCloudParam param) {
        // Any work mode other than MODE_PLAN is shown as charging at once.
        rgWorkMode.check(param.getWorkMode() == ChargePileWorkModeViewModel.MODE_PLAN ? R.id.rb_mode_plan : R.id.rb_mode_now);
        etChargePower.setText(param.getChargePower());
        tvPowerUnit.setText(param.getChargePowerUnit());
        // Shows the charger's range from min and max, for example "[1.4 - 7]".
        tvPowerRange.setText(String.format("[%s - %s]", param.getMinChargePower(), param.getMaxChargePower()));
        // load rebuilds plans before it sets param, so the list shown here matches the new
        // settings.
        planAdapter.setList(new ArrayList<>(viewModel.plans));
    }
}
