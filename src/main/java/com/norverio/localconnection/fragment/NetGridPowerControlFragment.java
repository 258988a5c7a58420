/*
 * Edits two grid regulation parameters, a power limit and a power factor, through a presenter with
 * paired load and save callbacks. `initData` builds the power-factor wheel options, hides the
 * second parameter block for "DirectDistributor" users, and then loads the current values. A
 * successful load stores `regulationParam`, fills the fields and range labels, and locks the form
 * while the last task is under ten minutes old. Saving needs that stored `regulationParam` for its
 * range check, then asks for confirmation before submitting a string map. A successful save locks
 * the form again.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.api.response.ExpertRegulationResponse;
import com.norverio.localconnection.base.AuthManager;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridPowerControlPresenter;
import com.norverio.localconnection.presenter.view.NetGridPowerControlView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 并网功率控制
 */
public class NetGridPowerControlFragment extends BaseFragment implements NetGridPowerControlView {

    /**
     * Set by `initData` through `setPointNum(mContext, 1)` and filled from the loaded actual
     * value.
     */
    @BindView(R2.id.et_power_limit)
    MyLimitEditText etPowerLimit;
    @BindView(R2.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R2.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R2.id.tv_factor)
    TextView tvFactor;
    @BindView(R2.id.tv_factor_range)
    TextView tvFactorRange;
    @BindView(R2.id.ll_factor)
    LinearLayout llFactor;
    @BindView(R2.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R2.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;
    @BindView(R2.id.view_power_control)
    ParentLinearLayout viewPowerControl;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;

    /**
     * The popup and its inflated wheel layout are created once in `initData` and reused each time
     * the factor picker opens.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Power-factor choices as display strings: 21 positive entries followed by 20 negative ones,
     * 41 in all; the picker returns an index into this list.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index of the selected wheel entry, used to position the wheel when it reopens; `initData`
     * sets it to 10.
     */
    private int addressItem = 0;

    private NetGridPowerControlPresenter netGridPowerControlPresenter;
    /**
     * Null until the first successful load; `saveData` refuses to save while it is null because
     * the range check needs its min and max.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_power_control_param_lib;
    }

    @Override
    public void initView(Bundle mBundle) {

        tvTitle.setText(R.string.power_regulation);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);

        initData();
    }

    /**
     * Builds the wheel options before starting the first read, so the picker has entries even if
     * the load fails.
     */
    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext, 1);
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        // 功率因数选项：0.80 ~ 1.00
        double index = 0.8;
        // Each step adds 0.01 to a double, so the printed text can carry binary rounding. "0.8" is
        // padded to "0.80". A value printed as "1.0000000000000002" is cut to "1.000", then its
        // trailing "0" is dropped to give "1.00".
        for (int i = 1; i <= 21; i++) {
            String item = index + "";
            if (item.length() < 4) {
                item = item + "0";
            } else if (item.length() > 5) {
                item = item.substring(0, 5);
                if (item.substring(item.length() - 1).equals("0")) {
                    item = item.substring(0, item.length() - 1);
                }
            }
            addressList.add(item);
            index = index + 0.01;
        }

        // 功率因数选项：-0.80 ~ -0.99
        index = -0.80;
        // Same idea for the negative side, with one more character for the sign. "-0.8" is padded
        // to "-0.80", and "-0.8100000000000001" is cut to "-0.81". This branch does not strip a
        // trailing zero.
        for (int i = 1; i <= 20; i++) {
            String item = index + "";
            if (item.length() < 5) {
                item = item + "0";
            } else if (item.length() > 5) {
                item = item.substring(0, 5);
            }
            addressList.add(item);
            index = index - 0.01;
        }
        // Entry 10 is the eleventh positive value, nominally 0.80 + 10 × 0.01 = 0.90.
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);


        // For "DirectDistributor" users the second parameter block is hidden, and `saveData`
        // neither requires nor sends `PFVALUE` for them.
        String cloudUserType = AuthManager.getInstance().getUser().getCloudUserType();
        if (cloudUserType.equals("DirectDistributor")) {
            llPowerParam2.setVisibility(View.GONE);
        }
        readData();
    }

    /**
     * The presenter is shared with `savaData`; whichever runs first creates it.
     */
    private void readData() {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.findPowerRegulationTask();
    }

    private void savaData(Map<String, String> map) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.savePowerRegulation(map);
    }

    @Override
    public void setListener() {
        // The swipe spinner is cleared at once, because the load shows its own progress through
        // `findPowerRegulationTaskStart`.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    /**
     * Opens the shared wheel at the last chosen index. A pick stores the new index and shows its
     * string, which `saveData` later reads back from `tvFactor`.
     */
    @OnClick(R2.id.tv_factor)
    public void onBind3Click(View view) {
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                addressItem = pos;
                String address = addressList.get(pos);
                tvFactor.setText(address);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: the loaded parameters must exist, the
     * power limit must pass the range check, and the power factor must be set unless the user is a
     * "DirectDistributor".
     */
    private void saveData() {
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }

        String powerLimited = etPowerLimit.getText().toString();
        String pfValue = tvFactor.getText().toString();
        // A true result aborts the save. The helper receives the limit label text and the min/max
        // from the loaded parameters.
        boolean b = CommonUtils.isIllegalParamWithRange(mContext, powerLimited,
                tvPowerLimit.getText().toString(),
                regulationParam.getPowerLimitedMin(),
                regulationParam.getPowerLimitedMax());
        if (b) {
            return;
        }

        String cloudUserType = AuthManager.getInstance().getUser().getCloudUserType();
        if (!cloudUserType.equals("DirectDistributor")) {
            // "N/A" counts as unset here; the toast reuses the power-factor label text as its
            // prompt.
            if (TextUtils.isEmpty(pfValue) || pfValue.equals("N/A")) {
                ToastUtils.showShort(tvPowerFactorPf.getText().toString());
                return;
            }
        }

        // Keys sent: `powerLimited` always, `PFVALUE` only for users other than
        // "DirectDistributor", and `isWifiOrBluetooth` fixed to "N".
        Map<String, String> map = new HashMap<>();
        map.put("powerLimited", powerLimited);
        if (!cloudUserType.equals("DirectDistributor")) {
            map.put("PFVALUE", pfValue);
        }
        map.put("isWifiOrBluetooth", "N");
        showAskDialog(map);

    }

    /**
     * Nothing is submitted until the user confirms. Cancel does nothing, and an outside touch
     * cannot dismiss the dialog.
     */
    private void showAskDialog(Map<String, String> map) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {

                })
                .setPositiveButton(R.string.confirm, v -> {
                    savaData(map);
                })
                .show();
    }

    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    /**
     * Stores the loaded parameters, fills the fields and ranges, then decides from the task's age
     * whether the form may be edited.
     */
    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam body) {
        hideProgress();
        this.regulationParam = body;

        // When both actual values are empty, an initializing dialog is shown, but the fields are
        // still filled from whatever came back.
        if (body.getPowerLimitedActuralvalue().isEmpty()
                && body.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        CommonUtils.getValue(etPowerLimit, body.getPowerLimitedActuralvalue());
        // A reactive mode of "2" shows the factor with a leading minus, so "0.95" becomes "-0.95",
        // matching the negative entries in the wheel.
        String etFactor = CommonUtils.getValue(body.getPFVALUEActuralvalue());

        String reactivemode = body.getReactiveMode();
        if (!TextUtils.isEmpty(reactivemode)) {
            if ("2".equals(reactivemode)) {
                etFactor = "-" + etFactor;
            }
        }
        tvFactor.setText(etFactor);

        CommonUtils.getValueRange(tvPowerLimitRange, body.getPowerLimitedMin(), body.getPowerLimitedMax());
        CommonUtils.getValueRange(tvFactorRange, body.getPFVALUEMin(), body.getPFVALUEMax());

        // The first two entries of the result must be zero and the minutes entry below 10 for the
        // form to lock. For example, {0, 0, 7} locks it, while {0, 0, 12} or {1, 0, 0} unlocks it.
        long[] betweenTwotime = CommonUtils.getDistanceTime(body.getCreateTime(), CommonUtils.getCurrentTime());
        if (betweenTwotime != null) {
            long min = betweenTwotime[2]; // 分钟
            if (!(betweenTwotime[0] > 0 || betweenTwotime[1] > 0) && !(min >= 10)) {  // 距离上次下发任务不足10分钟，参数仍在设置中
                ViewUtils.setLayoutAble(viewPowerControl, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(viewPowerControl, true); // 时间够了，控件可以操作
                // 对比是否全部一致
                ViewUtils.getValuewithCompare(mContext, body.getPowerLimitedActuralvalue(), llPowerLimit, body.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, body.getPFVALUEActuralvalue(), llFactor, body.getPFVALUETask());
            }
        } else {
            // A null time difference leaves the form editable.
            ViewUtils.setLayoutAble(viewPowerControl, true);
        }

    }

    @Override
    public void findPowerRegulationTaskfailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic `data_error` text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }


    @Override
    public void savePowerRegulationStart() {
        showProgress();
    }

    /**
     * The form is locked after a successful save, the same state a reload would show while the new
     * task is under ten minutes old.
     */
    @Override
    public void savePowerRegulationSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
        ViewUtils.setLayoutAble(viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            // An empty or null message falls back to the generic `failed` text.
            ToastUtils.showShort(R.string.failed);
        }
    }

}
