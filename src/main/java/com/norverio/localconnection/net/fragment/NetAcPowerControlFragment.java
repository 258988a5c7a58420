/*
 * Shows and edits two grid power-regulation settings, a power limit typed into an edit field and a
 * power factor picked from a wheel of preset strings, and writes them back through
 * NetGridPowerControlPresenter. initView fills the title bar and calls initData, which builds the
 * wheel options and starts a read. The find callbacks then fill the fields, range labels and
 * enabled state. A save runs saveData's checks, then a confirm dialog, then savaData, and its
 * result arrives at the save callbacks. The read and save paths share one lazily created presenter
 * and the last read result, so a save is refused until a read has succeeded.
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

/**
 * 并网功率调节
 */
public class NetAcPowerControlFragment extends BaseFragment implements NetGridPowerControlView {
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
    @BindView(R.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R.id.et_power_limit)
    MyLimitEditText etPowerLimit;
    @BindView(R.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R.id.tv_factor)
    TextView tvFactor;
    @BindView(R.id.tv_factor_range)
    TextView tvFactorRange;
    @BindView(R.id.ll_factor)
    LinearLayout llFactor;
    @BindView(R.id.ll_power_param2)
    LinearLayout llPowerParam2;
    @BindView(R.id.view_power_control)
    ParentLinearLayout viewPowerControl;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;

    /**
     * Created on first use by readData or savaData, so both paths share one presenter bound to
     * this view.
     */
    private NetGridPowerControlPresenter netGridPowerControlPresenter;
    /**
     * Null until a read succeeds; saveData refuses to save while it is null, because validation
     * needs its min/max bounds.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;
    /**
     * Wheel options: 21 positive strings from 0.80 upward followed by 20 negative strings from
     * -0.80 downward, 41 in all.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Wheel position to open at; it is set to 10 in initData and then to each pick, so the wheel
     * reopens on the last choice.
     */
    private int addressItem = 0;
    /**
     * The inflated wheel layout, reused by every onBind3Click; it is distinct from the view
     * parameters of the click handlers.
     */
    private View view;
    private PopupWindow popupWindow;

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
        view = LayoutInflater.from(mContext).inflate(
                R.layout.layout_bottom_wheel_option_lib, null);

        double initMinValue = 0.8;
        // Adding 0.01 to a double can print with long float noise. Strings shorter than 4 chars
        // get a trailing zero (0.8 becomes 0.80). Longer than 5 are cut to 5 and lose a trailing
        // zero, e.g. a sum printing as 0.8100000000000001 becomes 0.810, then 0.81.
        for (int i = 1; i <= 21; i++) {
            String str = initMinValue + "";

            if (str.length() < 4) {
                str = str + "0";
            } else if (str.length() > 5) {
                str = str.substring(0, 5);
                String str1 = str.substring(str.length() - 1);
                if (str1.equals("0")) {
                    str = str.substring(0, str.length() - 1);
                }
            }

            addressList.add(str);
            initMinValue += 0.01;
        }

        double initMaxValue = -0.8;
        // The sign makes these strings one char longer, so the pad threshold is 5 (-0.8 becomes
        // -0.80). Longer values are cut to 5 chars with no trailing-zero trim.
        for (int i = 1; i <= 20; i++) {
            String str = initMaxValue + "";
            if (str.length() < 5) {
                str = str + "0";
            } else if (str.length() > 5) {
                str = str.substring(0, 5);
            }

            addressList.add(str);
            initMaxValue -= 0.01;
        }
        // Index 10 is the eleventh positive entry, 0.80 plus ten steps, about 0.90.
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

    private void savaData(Map<String, String> map) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.savePowerRegulation(map);
    }


    @Override
    public void setListener() {
        // The swipe spinner is cleared at once and the query is reissued, so loading feedback is
        // left to the view's progress callbacks.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the hosting activity rather than only this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();

    }

    @OnClick(R.id.tv_factor)
    public void onBind3Click(View view) {
        // Opens the bottom wheel at addressItem; a pick updates both the remembered index and the
        // factor text that saveData later reads.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem,
                new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int checkPosition) {
                        addressItem = checkPosition;
                        String sectionValue = addressList.get(checkPosition);
                        tvFactor.setText(sectionValue);

                    }
                });
    }

    private void saveData() {
        // 保存参数
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        // Both values are taken as displayed text, so the factor is whatever the wheel or the last
        // read put into tvFactor, including a leading minus.
        String powerLimitValue = etPowerLimit.getText().toString();
        String pFValue = tvFactor.getText().toString();
        // Checked against the bounds from the last read, with the row's label text passed to the
        // helper; a true result aborts the save.
        if (CommonUtils.isIllegalParamWithRange(mContext, powerLimitValue, tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }
        // An empty or "N/A" factor aborts the save, and the toast shows the PF row's label text.
        if (TextUtils.isEmpty(pFValue) || pFValue.equals("N/A")) {
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }
        // isWifiOrBluetooth is fixed to N here; the other two keys carry the displayed values.
        Map<String, String> map = new HashMap<>();
        map.put("powerLimited", powerLimitValue);
        map.put("PFVALUE", pFValue);
        map.put("isWifiOrBluetooth", "N");

        // Nothing is sent until the user confirms.
        showAskDialog(map);
    }


    private void showAskDialog(Map<String, String> map) {
        // Touching outside does not close it, so only the two buttons do; cancel does nothing and
        // confirm hands the map to savaData.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    savaData(map);
                })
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
        // When both actual values are empty a data-initializing dialog appears, but the fields
        // below are still filled.
        if (regulationParam.getPowerLimitedActuralvalue().isEmpty() && regulationParam.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // This overload writes straight into the edit field; the next one returns a string for the
        // factor text.
        CommonUtils.getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pFVALUEActuralvalue = CommonUtils.getValue(regulationParam.getPFVALUEActuralvalue());
        String reactiveMode = regulationParam.getReactiveMode();
        // Reactive mode 2 prefixes a minus to the factor, so the shown value can match a negative
        // wheel entry such as -0.85.
        if (!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            tvFactor.setText("-" + pFVALUEActuralvalue);
        } else {
            tvFactor.setText(pFVALUEActuralvalue);
        }
        CommonUtils.getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        CommonUtils.getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
        // 时间差
        long[] timeDistance = CommonUtils.getDistanceTime(regulationParam.getCreateTime(), CommonUtils.getCurrentTime());

        if (timeDistance != null) {
            // The panel is disabled and a toast shown when the first two elements are not positive
            // and the third is below 10. Otherwise the panel is enabled and each row is compared
            // with its task value. A null difference enables the panel without that comparison.
            if (timeDistance[0] <= 0 && timeDistance[1] <= 0 && timeDistance[2] < 10) {
                ViewUtils.setLayoutAble(viewPowerControl, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(viewPowerControl, true);
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPowerLimitedActuralvalue(), llPowerLimit, regulationParam.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPFVALUEActuralvalue(), llFactor, regulationParam.getPFVALUETask());
            }
        } else {
            ViewUtils.setLayoutAble(viewPowerControl, true);
        }
    }

    @Override
    public void findPowerRegulationTaskfailed(String errMessage) {
        hideProgress();
        // A null or empty message falls back to a generic data-error string; the save failure
        // handler does the same with a failed string.
        if (errMessage != null && !errMessage.isEmpty()) {
            ToastUtils.showShort(errMessage);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void savePowerRegulationStart() {
        showProgress();
    }

    @Override
    public void savePowerRegulationSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        // After a successful save the panel stays disabled until a later read enables it again.
        ViewUtils.setLayoutAble(viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String errMessage) {
        hideProgress();
        if (errMessage != null && !errMessage.isEmpty()) {
            ToastUtils.showShort(errMessage);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
