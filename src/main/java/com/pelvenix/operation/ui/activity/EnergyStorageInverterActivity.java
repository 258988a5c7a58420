/*
 * Shows one storage inverter, which arrives as a Serializable extra from launch. The header and
 * status icon come straight from that Inverter. Model, safety standard, PV inputs and the grid,
 * load and battery summaries come from InverterDetailPresenter, which answers through
 * getDeviceBaseInfo and getDeviceRunInfo and drives the pull-to-refresh spinner through the
 * showGet* callbacks. An InverterStoreInfoFragment placed in ll_otrher_info reads its own run
 * data. load starts the two presenter reads and asks the fragment for fresh data once its view
 * exists.
 */
package com.pelvenix.operation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.pelvenix.operation.api_json.Response.GetInverterDataResponse;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.ui.fragment.InverterStoreInfoFragment;
import com.pelvenix.operation.ui.presenter.InverterDetailPresenter;
import com.pelvenix.operation.ui.view.IInverterDetailView;

/**
 * A storage inverter's data in the cloud: its model, serial and safety standard, its PV inputs and
 * a summary of grid, load and battery above the run data page (InverterStoreInfoFragment). Pulling
 * down reloads; users with expert mode open the inverter's expert settings from the title bar.
 */
public class EnergyStorageInverterActivity extends BaseActivity implements IInverterDetailView {
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView ivAction1;
    TextView tvTitle;
    TextView tvSubTitle;
    ImageView ivAction2;
    TextView tv_safetype;
    LinearLayout layout_safetype;
    TextView tvDeviceType;
    ImageView ivStatus;
    TextView tvInverterSn;
    TextView tv_inverter_pv_v1;
    TextView tv_inverter_pv_a1;
    TextView tv_inverter_pv_hz1;
    TextView tv_pv1_set;
    TextView tv_inverter_pv2_v1;
    TextView tv_inverter_pv2_a1;
    TextView tv_inverter_pv2_hz1;
    TextView tv_pv2_set;
    View ll_grid_info;
    View ll_load_info;
    View ll_battery_info;
    View ll_otrher_info;
    TextView tv_invert_update;

    private Inverter inverter;
    private InverterDetailPresenter presenter;
    private InverterStoreInfoFragment storeInfoFragment;

    /**
     * The inverter travels under the "inverter" key, and initViews reads it back under the same
     * key and dereferences it at once, so callers must pass a non-null inverter.
     */
    public static void launch(Context context, Inverter inverter) {
        Intent intent = new Intent(context, EnergyStorageInverterActivity.class);
        intent.putExtra("inverter", inverter);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_energy_storage_inverter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        inverter = (Inverter) getIntent().getSerializableExtra("inverter");
        presenter = new InverterDetailPresenter(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.storage_inverter_title);
        tvSubTitle.setText(inverter.getAliases());
        tvInverterSn.setText(inverter.getDeviceSN());
        tvDeviceType.setText(inverter.getDeviceModel());
        // String.valueOf turns the state into text whatever its type. "1" shows online, "2" alarm
        // and "3" offline; any other value leaves the icon the layout set.
        switch (String.valueOf(inverter.getRunningState())) {
            case "1":
                ivStatus.setImageResource(R.drawable.power_online);
                break;
            case "2":
                ivStatus.setImageResource(R.drawable.news_alarm_icon);
                break;
            case "3":
                ivStatus.setImageResource(R.drawable.power_offline);
                break;
        }
        // Expert settings go to the device through the cloud: only for users the cloud gave expert mode.
        User user = AuthManager.getInstance().getUser();
        if (user != null && user.getIfExpertMode() == 1) {
            ivAction2.setVisibility(View.VISIBLE);
            ivAction2.setImageResource(R.drawable.ic_expert_settings);
            ivAction2.setOnClickListener(v -> ExpertModeSetActivity.launch(this, inverter.getDeviceSN()));
        }
        // Pull-to-refresh and the first load both run load, so a refresh repeats exactly the
        // initial reads.
        swipeRefreshLayout.setOnRefreshListener(this::load);

        storeInfoFragment = new InverterStoreInfoFragment();
        // Once the page has the user's credentials it reads the inverter's run data itself.
        storeInfoFragment.setInitUiCallBack(ready -> storeInfoFragment.getStoreInfo(inverter.getDeviceSN()));
        // The commit is asynchronous, so the fragment's view is not yet built when initViewsData
        // calls load. The init callback above covers that first read.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_otrher_info, storeInfoFragment).commit();
    }

    @Override
    public void initViewsData() {
        load();
    }

    /**
     * The getView guard skips the fragment while its view is missing, which avoids a second read
     * on top of the one its init callback makes. Later refreshes find the view and reload it here.
     */
    private void load() {
        presenter.getACInverterBasicData(inverter.getDeviceSN());
        presenter.getDeviceRunInfo(inverter.getDeviceSN());
        if (storeInfoFragment.getView() != null) {
            storeInfoFragment.getStoreInfo(inverter.getDeviceSN());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_action_1) {
            finish();
        }
    }

    @Override
    public void getDeviceBaseInfo(DeviceInfoBean info) {
        // A null answer keeps the model taken from the intent and leaves the safety row as it was.
        if (info == null) {
            return;
        }
        // The cloud's model replaces the intent's model only when it is non-empty; an empty value
        // keeps getDeviceModel's text.
        if (!TextUtils.isEmpty(info.getDeviceType())) {
            tvDeviceType.setText(info.getDeviceType());
        }
        // The safety row is hidden when no standard is given, so a value from an earlier load does
        // not stay on screen.
        if (!TextUtils.isEmpty(info.getSafetyType())) {
            layout_safetype.setVisibility(View.VISIBLE);
            tv_safetype.setText(info.getSafetyType());
        } else {
            layout_safetype.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDeviceRunInfo(DeviceRunInfoResponse.DeviceRunInfo run) {
        if (run == null) {
            return;
        }
        // The third view of each PV input shows power in watts. value appends the unit only when a
        // reading is present.
        tv_inverter_pv_v1.setText(value(run.getpV1Volt(), "V"));
        tv_inverter_pv_a1.setText(value(run.getpV1Curr(), "A"));
        tv_inverter_pv_hz1.setText(value(run.getpV1Power(), "W"));
        // The four string currents of an input are joined with dashes. For example "2.1", "",
        // "3.0", null gives "2.1-N/A-3.0-N/A".
        tv_pv1_set.setText(strings(run.getpV1StrCurr1(), run.getpV1StrCurr2(), run.getpV1StrCurr3(), run.getpV1StrCurr4()));
        tv_inverter_pv2_v1.setText(value(run.getpV2Volt(), "V"));
        tv_inverter_pv2_a1.setText(value(run.getpV2Curr(), "A"));
        tv_inverter_pv2_hz1.setText(value(run.getpV2Power(), "W"));
        tv_pv2_set.setText(strings(run.getpV2StrCurr1(), run.getpV2StrCurr2(), run.getpV2StrCurr3(), run.getpV2StrCurr4()));
        ((TextView) ll_grid_info.findViewById(R.id.tv_grid_summary))
                .setText(getString(R.string.storage_inverter_grid, text(run.getrGridPowerWatt())));
        ((TextView) ll_load_info.findViewById(R.id.tv_load_summary))
                .setText(getString(R.string.storage_inverter_load, text(run.getrOutPowerWatt())));
        // A battery is shown only when the inverter reports one.
        if (TextUtils.isEmpty(run.getBatType())) {
            ll_battery_info.setVisibility(View.GONE);
        } else {
            ll_battery_info.setVisibility(View.VISIBLE);
            ((TextView) ll_battery_info.findViewById(R.id.tv_battery_summary))
                    .setText(getString(R.string.storage_inverter_battery, text(run.getBatPower()), text(run.getBatVolt())));
        }
        // The update time is appended directly to the label text with no separator added here.
        tv_invert_update.setText(getString(R.string.remote_control_update_time) + text(run.getUpdateDateStr()));
    }

    /**
     * Turns null or empty into "N/A", so a missing field shows as N/A rather than a blank.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "N/A" : s;
    }

    /**
     * A missing reading gives "N/A" without the unit. For example ("230.5", "V") gives "230.5V",
     * and (null, "V") gives "N/A".
     */
    private static String value(String s, String unit) {
        return TextUtils.isEmpty(s) ? "N/A" : s + unit;
    }

    /**
     * Puts a dash before every item except the first, and passes each one through text. An empty
     * argument list gives "".
     */
    private static String strings(String... currents) {
        StringBuilder sb = new StringBuilder();
        for (String c : currents) {
            if (sb.length() > 0) {
                sb.append('-');
            }
            sb.append(text(c));
        }
        return sb.toString();
    }

    @Override
    public void getDataSuccess(GetInverterDataResponse.ResponeDataBean response) {
    }

    /**
     * Read failures go to showGetError, which stops the spinner and shows a toast.
     */
    @Override
    public void getDataFailed(Throwable throwable) {
        showGetError(throwable);
    }

    @Override
    public void showGetStarted() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showGetFinish() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showGetError(Throwable throwable) {
        // The spinner is stopped here as well, so an error path does not depend on showGetFinish
        // to end it.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(R.string.inverter_detail_load_failed);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
