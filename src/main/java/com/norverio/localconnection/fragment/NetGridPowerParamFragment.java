/*
 * Shows and edits two grid power adjustment coefficients from an
 * ExpertBatteryResponse.PowerBattery record. initView sets up the title bar and inputs, then
 * starts a load through the presenter. The presenter reports back through the find* callbacks,
 * which cache the record, fill the inputs and range labels, and enable or lock the input group.
 * Saving checks the inputs against the record's limits and against each other, asks for
 * confirmation, then passes a parameter map to the presenter, whose save* callbacks report the
 * result.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertBatteryResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridPowerParamPresenter;
import com.norverio.localconnection.presenter.view.NetGridPowerParamView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class NetGridPowerParamFragment extends BaseFragment implements NetGridPowerParamView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R.id.tv_power_adjcoff1)
    TextView tvPowerAdjcoff1;
    @BindView(R.id.et_power_adjcoff1)
    MyLimitEditText etPowerAdjcoff1;
    @BindView(R.id.tv_power_adjcoff1_range)
    TextView tvPowerAdjcoff1Range;
    @BindView(R.id.ll_power_adjcoff1)
    LinearLayout llPowerAdjcoff1;
    @BindView(R.id.tv_power_adjcoff2)
    TextView tvPowerAdjcoff2;
    @BindView(R.id.et_power_adjcoff2)
    MyLimitEditText etPowerAdjcoff2;
    @BindView(R.id.tv_power_adjcoff2_range)
    TextView tvPowerAdjcoff2Range;
    @BindView(R.id.ll_power_adjcoff2)
    LinearLayout llPowerAdjcoff2;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R.id.ll_grid_param_group)
    ParentLinearLayout llGridParamGroup;
    /**
     * Last record delivered by findPowerBatteryTaskSuccess; it is null until the first successful
     * load, and saveChangeData refuses to run while it is null because the min and max limits come
     * from it.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;

    /**
     * Created lazily by readData or savaData, whichever runs first, and then reused for both loads
     * and saves.
     */
    private NetGridPowerParamPresenter netGridPowerParamPresenter;

    public int getLayoutId() {
        return R.layout.fragment_power_param_net_lib;
    }

    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.grid_parameter);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        etPowerAdjcoff1.setPointNum(mContext, 1);
        etPowerAdjcoff2.setPointNum(mContext, 1);
        // Loading starts as soon as the screen is set up, so the fields fill without any user
        // action.
        readData();
    }

    private void readData() {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    private void savaData(Map<String, String> param) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(param);
    }


    @Override
    public void setListener() {
        // The swipe spinner is cleared at once rather than when the load finishes; readData then
        // starts a fresh load.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }


    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }


    private void saveChangeData() {
        // Without a loaded record there are no limits to check against, so the save is refused
        // with an error message.
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        Map<String, String> param = new HashMap<>();
        String powerAdjCoff1 = etPowerAdjcoff1.getText().toString();
        String powerAdjCoff2 = etPowerAdjcoff2.getText().toString();
        // Each value is checked against the limits of the loaded record; a true result stops the
        // save, and this method shows no message of its own.
        if (CommonUtils.isIllegalParamWithRange(mContext, powerAdjCoff1, etPowerAdjcoff1.getText().toString(), powerBattery.getPowerAdjCoff1Min(), powerBattery.getPowerAdjCoff1Max())) return;
        if (CommonUtils.isIllegalParamWithRange(mContext, powerAdjCoff2, etPowerAdjcoff2.getText().toString(), powerBattery.getPowerAdjCoff2Min(), powerBattery.getPowerAdjCoff2Max())) return;
        try {
            // The first coefficient must exceed the second by at least 0.5. For 1.0 and 0.6, 1.0 <
            // 0.6 + 0.5 = 1.1, so the save is rejected; 1.2 and 0.6 pass.
            if (Double.valueOf(powerAdjCoff1) < Double.valueOf(powerAdjCoff2) + 0.5) {
                ToastUtils.showShort(R.string.wifi_grid_adj_error);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShort("GridParam error!");
        }
        // The values are sent as the typed text, not as parsed numbers.
        param.put("powerAdjCoff1", powerAdjCoff1);
        param.put("powerAdjCoff2", powerAdjCoff2);
        // A fixed flag that is sent with every save from this screen.
        param.put("isWifiOrBluetooth", "N");
        showAskDialog(param);
    }


    private void showAskDialog(Map<String, String> param) {
        // Touching outside does not close the dialog and Cancel does nothing, so the confirm
        // button is the only path to savaData.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> {
                    savaData(param);
                }).show();
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery) {
        hideProgress();
        // Cached first, so a later save checks against the limits of this record.
        this.powerBattery = powerBattery;
        // When both actual values are empty, a notice dialog is shown, but the fields are still
        // filled below.
        if (powerBattery.getPowerAdjCoff1Acturalvalue().isEmpty() && powerBattery.getPowerAdjCoff2Acturalvalue().isEmpty() ) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        etPowerAdjcoff1.setText(CommonUtils.getValue(powerBattery.getPowerAdjCoff1Acturalvalue()));
        etPowerAdjcoff2.setText(CommonUtils.getValue(powerBattery.getPowerAdjCoff2Acturalvalue()));
        tvPowerAdjcoff1Range.setText(CommonUtils.getValueRange(powerBattery.getPowerAdjCoff1Min(),powerBattery.getPowerAdjCoff1Max()));
        tvPowerAdjcoff2Range.setText(CommonUtils.getValueRange(powerBattery.getPowerAdjCoff2Min(),powerBattery.getPowerAdjCoff2Max()));
        // The record's age runs from its creation time to now. The group stays editable if either
        // of the first two entries of the result is positive or the third is at least 10;
        // otherwise it is locked and a toast is shown. For example, [0, 0, 9] locks it and [0, 0,
        // 10] leaves it editable.
        long[] distanceTime = CommonUtils.getDistanceTime(powerBattery.getCreateTime(), CommonUtils.getCurrentTime());
        if (distanceTime != null) {
            if (distanceTime[0] > 0 || distanceTime[1] > 0 ||distanceTime[2] >= 10) {
                ViewUtils.setLayoutAble(llGridParamGroup, true);
                // Each coefficient row is passed with its actual value and task value for
                // comparison.
                ViewUtils.getValuewithCompare(mContext, powerBattery.getPowerAdjCoff1Acturalvalue(), llPowerAdjcoff1, powerBattery.getPowerAdjCoff1Task());
                ViewUtils.getValuewithCompare(mContext, powerBattery.getPowerAdjCoff2Acturalvalue(), llPowerAdjcoff2, powerBattery.getPowerAdjCoff2Task());
            } else {
                ViewUtils.setLayoutAble(llGridParamGroup, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            }
        } else {
            // When no age can be computed, the group is left editable.
            ViewUtils.setLayoutAble(llGridParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String error) {
        hideProgress();
        // Text from the server is shown if present; a generic message is used when it is null or
        // empty.
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }


    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.data_set_successfully);
        // After a successful save the inputs are locked until a later load enables them again.
        ViewUtils.setLayoutAble(llGridParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String error) {
        hideProgress();
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.failed);
        }
    }


    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base class teardown runs.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
