/*
 * Loads two power adjustment coefficients through NetGridPowerParamPresenter, lets the user edit
 * them, and sends them back after a confirmation dialog. initView and the pull-to-refresh gesture
 * call readData, and the presenter reports back through the start, success and failed callbacks
 * declared by NetGridPowerParamView. The last loaded record, powerBattery, is shared between
 * loading and saving: it supplies the current values, the allowed ranges and the creation time
 * that decides whether the field group is editable. Saving is refused until a load has succeeded,
 * and a successful save disables the group again.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridPowerParamView;
import com.norverio.localconnection.net.presenter.NetGridPowerParamPresenter;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.connection.widget.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class NetGridPowerParamFragment extends BaseFragment implements NetGridPowerParamView {


    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_power_adjcoff1)
    LinearLayout llPowerAdjcoff1;
    @BindView(R2.id.ll_power_adjcoff2)
    LinearLayout llPowerAdjcoff2;

    @BindView(R2.id.ll_grid_param_group)
    ParentLinearLayout llGridParamGroup;

    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;

    /**
     * Holds the last record from findPowerBatteryTaskSuccess. It stays null until a load succeeds,
     * and saveChangeData takes the min and max bounds from it.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;

    /**
     * Built by readData or savaData, whichever runs first, and reused after that, so both requests
     * share one presenter.
     */
    private NetGridPowerParamPresenter netGridPowerParamPresenter;
    @BindView(R2.id.tv_power_adjcoff1)
    TextView tvPowerAdjcoff1;
    @BindView(R2.id.et_power_adjcoff1)
    MyLimitEditText etPowerAdjcoff1;
    @BindView(R2.id.tv_power_adjcoff1_range)
    TextView tvPowerAdjcoff1Range;

    @BindView(R2.id.tv_power_adjcoff2)
    TextView tvPowerAdjcoff2;
    @BindView(R2.id.et_power_adjcoff2)
    MyLimitEditText etPowerAdjcoff2;
    @BindView(R2.id.tv_power_adjcoff2_range)
    TextView tvPowerAdjcoff2Range;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_power_param_net_lib;
    }

    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_grid_parameter);
        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        //小数点后面一位
        etPowerAdjcoff1.setPointNum(mContext, 1);
        etPowerAdjcoff2.setPointNum(mContext, 1);

        // Runs last so the edit fields, including their decimal limit, are set up before the
        // success callback writes values into them.
        readData();

    }

    private void readData() {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }


    private void savaData(Map<String, String> map) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(map);
    }

    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; loading is shown instead by showProgress in
            // findPowerBatteryTaskStart.
            exportRefresh.setRefreshing(false);
            readData();
        });
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Finishes the whole host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }


    private void saveChangeData() {
        try {
            // Without a loaded record there are no range bounds to check against, so only an error
            // toast is shown.
            if (powerBattery == null) {
                ToastUtils.showShort(R.string.local_wifi_error_code12);
                return;
            }
            Map<String, String> map = new HashMap<>();
            String power1 = etPowerAdjcoff1.getText().toString();
            String power2 = etPowerAdjcoff2.getText().toString();

            // Returns early when the check reports the value as illegal against the loaded min and
            // max. The second and third arguments hold the same field text.
            if (CommonUtils.isIllegalParamWithRange(mContext, power1, etPowerAdjcoff1.getText().toString(), powerBattery.getPowerAdjCoff1Min(), powerBattery.getPowerAdjCoff1Max())) {
                return;
            }
            if (CommonUtils.isIllegalParamWithRange(mContext, power2, etPowerAdjcoff2.getText().toString(), powerBattery.getPowerAdjCoff2Min(), powerBattery.getPowerAdjCoff2Max())) {
                return;
            }
            map.put("powerAdjCoff1", power1);
            map.put("powerAdjCoff2", power2);
            // This screen always sends the fixed value "N" for this key.
            map.put("isWifiOrBluetooth", "N");
            // Nothing is sent yet; the request goes out only when the user confirms.
            showAskDialog(map);
        } catch (Exception e) {
            ToastUtils.showShort("GridParam error!");
        }
    }

    private void showAskDialog(Map<String, String> map) {
        // The dialog can't be dismissed by touching outside it, so the user must pick one of the
        // buttons. The cancel action does nothing.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // Sends the map built when Save was tapped, not the field contents at the
                    // moment of confirming.
                    savaData(map);
                })
                .show();
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery1) {
        hideProgress();
        this.powerBattery = powerBattery1;
        // An empty actual value for both coefficients shows the initializing dialog, but the
        // fields and ranges below are still filled.
        if (powerBattery1.getPowerAdjCoff1Acturalvalue().isEmpty() && powerBattery1.getPowerAdjCoff2Acturalvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        etPowerAdjcoff1.setText(CommonUtils.getValue(powerBattery.getPowerAdjCoff1Acturalvalue()));
        etPowerAdjcoff2.setText(CommonUtils.getValue(powerBattery.getPowerAdjCoff2Acturalvalue()));

        tvPowerAdjcoff1Range.setText(CommonUtils.getValueRange(powerBattery.getPowerAdjCoff1Min(), powerBattery.getPowerAdjCoff1Max()));
        tvPowerAdjcoff2Range.setText(CommonUtils.getValueRange(powerBattery.getPowerAdjCoff2Min(), powerBattery.getPowerAdjCoff2Max()));

        // Measures how long ago the record was created, relative to the current time. A null
        // result skips the lock check.
        long[] longs = CommonUtils.getDistanceTime(powerBattery1.getCreateTime(), CommonUtils.getCurrentTime());
        if (longs != null) {
            // When the first two parts are at most zero and the third is below 10, the record
            // counts as just sent. For example, {0, 0, 9} disables the group, while {0, 0, 10} or
            // {0, 1, 0} enables it.
            if (longs[0] <= 0 && longs[1] <= 0 && longs[2] < 10) {//刚下发的参数仍在设置中，禁止编辑
                ViewUtils.setLayoutAble(llGridParamGroup, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(llGridParamGroup, true);
                // Each row is passed its actual value, its layout and its task value. This step
                // runs only on the enabled branch.
                ViewUtils.getValuewithCompare(mContext, powerBattery.getPowerAdjCoff1Acturalvalue(), llPowerAdjcoff1, powerBattery.getPowerAdjCoff1Task());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getPowerAdjCoff2Acturalvalue(), llPowerAdjcoff2, powerBattery.getPowerAdjCoff2Task());

            }
        } else {
            // With no time distance the group is enabled and the per-row compare step is skipped.
            ViewUtils.setLayoutAble(llGridParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String msg) {
        hideProgress();
        // A null or empty message from the presenter falls back to the generic data error string.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // Locks the fields after a successful save, as in the just-sent case. A later load decides
        // again from createTime.
        ViewUtils.setLayoutAble(llGridParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard while the activity is still reachable, before the superclass teardown
        // runs.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
