/*
 * Shows and edits two grid power regulation settings, a power limit typed into a field and a power
 * factor picked from a wheel, and sends them through NetGridPowerControlPresenter. initView sets
 * up the title bar, builds the factor list and starts the first read. The presenter reports back
 * through the NetGridPowerControlView callbacks, and the read success callback stores the
 * RegulationParam that saveData later needs for its range check. Saving validates both inputs,
 * asks for confirmation and hands a string map to the presenter. The regulation area
 * viewPowerControl is disabled after a successful save and while a read finds a task that is too
 * recent, and a later read enables it again.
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

public class NetStorePowerControlFragment extends BaseFragment implements NetGridPowerControlView {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_power_limit)
    TextView tvPowerLimit;
    @BindView(R.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
    @BindView(R.id.et_power_limit)
    MyLimitEditText etPowerLimit;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    @BindView(R.id.ll_power_limit)
    LinearLayout llPowerLimit;
    @BindView(R.id.tv_power_limit_range)
    TextView tvPowerLimitRange;
    @BindView(R.id.tv_factor_range)
    TextView tvFactorRange;
    @BindView(R.id.tv_factor)
    TextView tvFactor;
    @BindView(R.id.ll_factor)
    LinearLayout llFactor;
    @BindView(R.id.view_power_control)
    ParentLinearLayout viewPowerControl;
    @BindView(R.id.ll_power_param2)
    LinearLayout llPowerParam2;
    /**
     * Built once in initData and reused each time the factor wheel opens.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Power factor choices shown by the wheel: 21 positive entries from 0.80 upward, followed by
     * 20 negative entries from -0.80 downward, 41 in all.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index into addressList of the current wheel selection; it starts at 10 and follows each
     * pick.
     */
    private int addressItem = 0;
    /**
     * Result of the last successful read; it is null until findPowerRegulationTaskSuccess runs,
     * and saveData refuses to save while it is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;
    /**
     * Created on demand by readData or savaData, whichever runs first, and then shared by both.
     */
    private NetGridPowerControlPresenter netGridPowerControlPresenter;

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

        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Each string comes from a double that grows by 0.01 per step, so the text can carry
        // rounding noise and is normalised to two decimals. For example, "0.8" (length 3) becomes
        // "0.80", while a long form such as "0.8100000000000001" is cut to "0.810" and its one
        // trailing zero is dropped, giving "0.81".
        double positiveFactor = 0.8;
        for (int i1 = 1; i1 <= 21; i1++) {
            String value = positiveFactor + "";
            if (value.length() < 4) {
                addressList.add(value + "0");
            } else if (value.length() > 5) {
                value = value.substring(0, 5);
                if (value.substring(value.length() - 1).equals("0")) {
                    value = value.substring(0, value.length() - 1);
                }
                addressList.add(value);
            } else {
                addressList.add(value);
            }
            positiveFactor += 0.01;
        }
        // Negative strings carry a leading minus, so each length threshold is one higher. "-0.8"
        // (length 4) becomes "-0.80", and a longer form such as "-0.8100000000000001" is cut to
        // five characters, "-0.81", with no trailing-zero stripping.
        double negativeFactor = -0.8;
        for (int i1 = 1; i1 <= 20; i1++) {
            String value = negativeFactor + "";
            if (value.length() < 5) {
                addressList.add(value + "0");
            } else {
                if (value.length() > 5) {
                    value = value.substring(0, 5);
                }
                addressList.add(value + "");
            }
            negativeFactor -= 0.01;
        }
        // Index 10 is the eleventh positive entry, 0.8 plus ten steps, so the wheel first opens
        // near 0.90 whatever value was read.
        addressItem = 10;

        // Made visible here; the text is filled later by findPowerRegulationTaskSuccess.
        tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }


    /**
     * Results come back only through the findPowerRegulationTask callbacks below, not as a return
     * value.
     */
    private void readData() {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.findPowerRegulationTask();
    }

    /**
     * Reached only from the confirm button of showAskDialog, with the map built by saveData.
     */
    private void savaData(Map<String, String> map) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.savePowerRegulation(map);
    }

    @Override
    public void setListener() {
        // The swipe spinner is cleared at once so it never stays on; progress for the read is
        // shown instead by findPowerRegulationTaskStart.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the whole host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R.id.tv_factor)
    public void onBind3Click(View view) {
        // Opens the wheel with the current index preselected. A pick updates addressItem, so the
        // next opening starts from it, and writes the chosen string into tvFactor, which is what
        // saveData reads.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                addressItem = postion;
                String msg = addressList.get(postion);
                tvFactor.setText(msg);
            }
        });
    }

    private void saveData() {
        // The power limit range comes from regulationParam, so nothing can be checked or sent
        // until a read has succeeded.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String powerLimited = etPowerLimit.getText().toString();
        String PFVALUE = tvFactor.getText().toString();
        // A true result means the typed limit failed the check against the min and max from the
        // read; the method then returns without building the map.
        if (CommonUtils.isIllegalParamWithRange(mContext, powerLimited, tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }

        // An empty or "N/A" factor is stopped here; the label text is used as the toast message.
        if (TextUtils.isEmpty(PFVALUE) || PFVALUE.equals("N/A")) {
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }
        // Every value is sent as a string; the factor goes exactly as displayed, including a
        // leading minus for negative entries.
        Map<String, String> map = new HashMap<>();
        map.put("powerLimited", powerLimited);
        map.put("PFVALUE", PFVALUE);
        map.put("isWifiOrBluetooth", "N");
        showAskDialog(map);
    }

    /**
     * Cancel does nothing and touches outside are ignored, so only the confirm button passes the
     * prepared map to savaData.
     */
    private void showAskDialog(Map<String, String> map) {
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
        // Stored before any view work so that saveData has the limits even when the values below
        // are empty.
        this.regulationParam = regulationParam;
        if (regulationParam.getPowerLimitedActuralvalue().isEmpty() && regulationParam.getPFVALUEActuralvalue().isEmpty()) {
            // 提示未配置参数
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // The helper fills etPowerLimit directly, while for the factor only a string is returned
        // so that a sign can be added first.
        CommonUtils.getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pfStr = CommonUtils.getValue(regulationParam.getPFVALUEActuralvalue());
        String reactiveMode = regulationParam.getReactiveMode();
        // reactiveMode "2" shows the stored factor as negative, so a stored 0.9 appears as -0.9;
        // any other value, including null or empty, shows it unsigned.
        if (reactiveMode != null && !TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            tvFactor.setText("-" + pfStr);
        } else {
            tvFactor.setText(pfStr);
        }
        CommonUtils.getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        CommonUtils.getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());

        // Compares the record's creation time with the current time; a null result skips the check
        // and leaves the area enabled.
        long[] tempTimes = CommonUtils.getDistanceTime(regulationParam.getCreateTime(), CommonUtils.getCurrentTime());

        if (tempTimes != null) {
            // The area is locked only when the first two elements are zero or less and the third
            // is under 10.
            if (tempTimes[0] <= 0 && tempTimes[1] <= 0 && tempTimes[2] < 10) {
                // 处于下发中,限制输入
                ViewUtils.setLayoutAble(viewPowerControl, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(viewPowerControl, true);
                // Once the area is editable, each row layout is passed with its actual and task
                // values to getValuewithCompare.
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPowerLimitedActuralvalue(), llPowerLimit, regulationParam.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPFVALUEActuralvalue(), llFactor, regulationParam.getPFVALUETask());
            }
        } else {
            ViewUtils.setLayoutAble(viewPowerControl, true);
        }
    }

    @Override
    public void findPowerRegulationTaskfailed(String errorMessage) {
        hideProgress();
        // A null or empty message falls back to the generic data error text.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ToastUtils.showShort(errorMessage);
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
        // After a successful save the area stays locked until a later read finds the task old
        // enough to enable it.
        ViewUtils.setLayoutAble(viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String errorMessage) {
        hideProgress();
        // A null or empty message falls back to the generic failure text.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ToastUtils.showShort(errorMessage);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
