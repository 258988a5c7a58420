/*
 * Lets the user read and change a power limit and a power factor (PF), then send both through a
 * presenter after a confirm dialog. initView sets up the title bar, then initData builds the list
 * of PF choices for a bottom wheel and starts a read. The read callback stores regulationParam,
 * fills the fields and range hints, and turns editing on or off by how old the stored result is.
 * saveData depends on that stored regulationParam, checks the input, and asks for confirmation
 * before the presenter is called. A successful save locks editing again.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridPowerControlView;
import com.norverio.localconnection.net.presenter.NetGridPowerControlPresenter;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.connection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetGridPowerControlFragment extends BaseFragment implements NetGridPowerControlView {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R2.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R2.id.et_power_limit)
    MyLimitEditText etPowerLimit;
    @BindView(R2.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R2.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R2.id.tv_factor)
    TextView tvFactor;
    @BindView(R2.id.tv_factor_range)
    TextView tvFactorRange;
    @BindView(R2.id.ll_factor)
    LinearLayout llFactor;
    @BindView(R2.id.view_power_control)
    ParentLinearLayout viewPowerControl;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R2.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;

    /**
     * One popup, reused every time the PF wheel opens.
     */
    private PopupWindow popupWindow;

    private NetGridPowerControlPresenter netGridPowerControlPresenter;
    private ExpertRegulationResponse.RegulationParam regulationParam;

    private View view;
    /**
     * PF strings shown in the wheel. addressItem is the selected index, updated on each pick, so
     * reopening the wheel starts at the last choice.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private int addressItem = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_power_control_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_power_regulation);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.local_register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);

        initData();
    }

    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext, 1);
        // Wheel content view, inflated once and handed to the popup on every open.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Power factor options: 0.80 up to 1.00, then -0.80 down to -0.99
        double[] positiveFactors = new double[21];
        double positiveFactor = 0.8;
        for (int i = 0; i < positiveFactors.length; i++) {
            positiveFactors[i] = positiveFactor;
            positiveFactor += 0.01;
        }
        // Brings each value to a two-decimal string. "0.8" is shorter than 4 characters and
        // becomes "0.80". A long floating result such as "0.8200000000000001" is cut to "0.820"
        // and then loses the trailing zero to become "0.82".
        for (double factorValue : positiveFactors) {
            String powerFactor = factorValue + "";
            if (powerFactor.length() < 4) {
                powerFactor = powerFactor + "0";
            } else if (powerFactor.length() > 5) {
                powerFactor = powerFactor.substring(0, 5);
                if (powerFactor.substring(powerFactor.length() - 1).equals("0")) {
                    powerFactor = powerFactor.substring(0, powerFactor.length() - 1);
                }
            }
            addressList.add(powerFactor);
        }
        // Index 0 is never filled and stays 0.0. The loops start at 1, so 20 negatives follow the
        // 21 positives, 41 entries in all.
        double[] negativeFactors = new double[21];
        double negativeFactor = -0.8;
        for (int i = 1; i < positiveFactors.length; i++) {
            negativeFactors[i] = negativeFactor;
            negativeFactor -= 0.01;
        }
        // "-0.8" is only 4 characters and gets a "0" to become "-0.80". Longer strings are cut to
        // 5 characters, with no trailing-zero step here.
        for (int i = 1; i < negativeFactors.length; i++) {
            String powerFactor = negativeFactors[i] + "";
            if (powerFactor.length() < 5) {
                powerFactor = powerFactor + "0";
            } else if (powerFactor.length() > 5) {
                powerFactor = powerFactor.substring(0, 5);
            }
            addressList.add(powerFactor);
        }
        // Index 10 is the eleventh positive value, 0.8 + 10 × 0.01 = 0.90, so the wheel opens
        // there by default.
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);

        readData();
    }

    private void readData() {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.findPowerRegulationTask();
    }

    /**
     * Like readData, this creates the presenter if needed, then sends the confirmed parameter map.
     */
    private void savaData(Map<String, String> paramMap) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.savePowerRegulation(paramMap);
    }

    @Override
    public void setListener() {
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, because progress for the read is shown by
            // showProgress in findPowerRegulationTaskStart.
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        // The back icon closes the whole hosting activity.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        saveData();
    }


    @OnClick(R2.id.tv_factor)
    public void onBind3Click(View v) {
        //切换功率因数PF：弹出数字设置
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view1, int i) {
                // The index is stored first, so the text and the next wheel opening both use the
                // new choice.
                addressItem = i;
                String s = addressList.get(addressItem);
                tvFactor.setText(s);
            }
        });
    }

    private void saveData() {
        // regulationParam is null until a read succeeds, so saving before then only shows a toast.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);//参数错误
            return;
        }
        String powerLimit = etPowerLimit.getText().toString();
        String factor = tvFactor.getText().toString();
        String powerLimitDevice = tvPowerLimit.getText().toString();

        // Stops when CommonUtils rejects the typed limit against the device minimum and maximum.
        if (CommonUtils.isIllegalParamWithRange(mContext, powerLimit, powerLimitDevice, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }
        // "N/A" is treated as no factor chosen. The toast puts the PF label text before the error.
        if (TextUtils.isEmpty(factor) || factor.equals("N/A")) {
            ToastUtils.showShort(tvPowerFactorPf.getText().toString() + " " + getString(R.string.local_my_home_total_power_error));
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        // Keys and values sent to the presenter as built; isWifiOrBluetooth is always "N" here.
        paramMap.put("powerLimited", powerLimit);
        paramMap.put("PFVALUE", factor);
        paramMap.put("isWifiOrBluetooth", "N");
        // Nothing is sent until the user confirms the dialog.
        showAskDialog(paramMap);
    }

    /**
     * 弹窗对话框提示
     */
    private void showAskDialog(Map<String, String> paramMap) {
        // Outside touches do not close the dialog, Cancel does nothing, and only Confirm calls
        // savaData with the prepared map.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> savaData(paramMap))
                .show();
    }

    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam regulationParam) {
        hideProgress();
        this.regulationParam = regulationParam;
        // When both actual values are empty, the initializing dialog is shown, but the fields are
        // still filled below.
        if(regulationParam.getPowerLimitedActuralvalue().isEmpty() && regulationParam.getPFVALUEActuralvalue().isEmpty()){
            //数据初始化为空，弹窗提示
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        CommonUtils.getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pf = CommonUtils.getValue(regulationParam.getPFVALUEActuralvalue());
        String reactiveMode = regulationParam.getReactiveMode();
        // Reactive mode "2" shows the factor as negative, so a stored 0.95 appears as "-0.95".
        if (!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            tvFactor.setText("-" + pf);
        } else {
            tvFactor.setText(pf);
        }

        CommonUtils.getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        CommonUtils.getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
        // When the first two parts are zero or less and the third is under 10, editing is locked.
        // For example, [0, 0, 7] locks, while [0, 0, 12] or [0, 1, 0] unlocks and compares result
        // and task values.
        long[] distanceTime = CommonUtils.getDistanceTime(regulationParam.getCreateTime(), CommonUtils.getCurrentTime());
        if (distanceTime != null) {
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                //3、结果保存时间在10s内,那么禁用编辑功能,且提示“当前表参数刷新不及时，暂时无法设置”
                ViewUtils.setLayoutAble(viewPowerControl, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                //1、对比结果值和定时任务值不一致时，显示定时任务值，否则显示结果值
                ViewUtils.setLayoutAble(viewPowerControl, true);
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPowerLimitedActuralvalue(), llPowerLimit, regulationParam.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPFVALUEActuralvalue(), llFactor, regulationParam.getPFVALUETask());
            }
        } else {
            // When no time difference can be worked out, editing is enabled and no task values are
            // compared.
            ViewUtils.setLayoutAble(viewPowerControl, true);
        }
    }

    @Override
    public void findPowerRegulationTaskfailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data-error string.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);//数据错误
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void savePowerRegulationStart() {
        showProgress();
    }

    @Override
    public void savePowerRegulationSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);//成功
        // Editing stays locked after a save until a later read enables it again.
        ViewUtils.setLayoutAble(viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String msg) {
        hideProgress();
        if (msg == null || msg.isEmpty()) {
            // A null or empty message falls back to the generic failure string.
            ToastUtils.showShort(R.string.local_failed);//失败
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
