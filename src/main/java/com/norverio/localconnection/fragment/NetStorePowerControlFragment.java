/*
 * Shows and edits a power limit and a power factor. initView builds the list of factor choices and
 * starts a read, and the presenter reports back through the NetGridPowerControlView callbacks. The
 * save button checks the input, asks for confirmation and then sends a map of values through the
 * same presenter. The loaded RegulationParam is shared state: saving is refused until a read has
 * stored it, and its min and max values drive both the range labels and the power limit check. For
 * users whose cloud type is DirectDistributor, llPowerParam2 is hidden and the factor is neither
 * checked nor sent.
 */
package com.norverio.localconnection.fragment;

import android.app.Activity;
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

public class NetStorePowerControlFragment extends BaseFragment implements NetGridPowerControlView {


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
    private View view;

    private PopupWindow popupWindow;
    /**
     * Index into addressList of the factor last picked on the wheel. It is set to 10 in initData
     * and changed only by a wheel pick, so loading data from the server does not move it.
     */
    private int addressItem = 0;
    /**
     * Power factor choices shown in the bottom wheel, built once in initData: 21 positive entries
     * followed by 20 negative ones.
     */
    private ArrayList<String> addressList = new ArrayList<>();

    private NetGridPowerControlPresenter netGridPowerControlPresenter;
    /**
     * Last successfully loaded parameters. It stays null until findPowerRegulationTaskSuccess
     * runs, and saveData will not go on while it is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;

    //参数设置
    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_power_control_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.power_regulation);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.register_btn_save);
        tvAction2.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext, 1);
        // Wheel content view, inflated once and reused each time onBind3Click opens the wheel.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);


        // Builds 21 strings starting at 0.80 and rising in 0.01 steps. The double sum can pick up
        // rounding tails, so each string is padded or cut to a two-decimal form. For example,
        // "0.8" becomes "0.80", and a string such as "0.8200000000000001" is cut to "0.820" and
        // then loses its trailing zero to give "0.82".
        double a = 0.80;
        for (int i = 1; i <= 21; i++) {
            String addressValue = a + "";
            if (addressValue.length() < 4) {
                addressValue = addressValue + "0";
            } else if (addressValue.length() > 5) {
                addressValue = addressValue.substring(0, 5);
                String substring = addressValue.substring(addressValue.length() - 1);
                if (substring.equals("0")) {
                    addressValue = addressValue.substring(0, addressValue.length() - 1);
                }
            }
            addressList.add(addressValue);
            a += 0.01;
        }

        // Then builds 20 negative strings starting at -0.8 and falling in 0.01 steps. The minus
        // sign adds a character, so the limits here are five characters: "-0.8" is padded to
        // "-0.80", and longer tails are cut to five characters with no trailing-zero trim.
        a = -0.8;
        for (int i = 1; i <= 20; i++) {
            String addressValue = a + "";
            if (addressValue.length() < 5) {
                addressValue = addressValue + "0";
            } else if (addressValue.length() > 5) {
                addressValue = addressValue.substring(0, 5);
            }
            addressList.add(addressValue);
            a -= 0.01;
        }

        // Index 10 is the eleventh positive entry, ten steps above 0.80, and is used as the
        // wheel's starting choice.
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);

        if (AuthManager.getInstance().getUser().getCloudUserType().equals("DirectDistributor")) {
            llPowerParam2.setVisibility(View.GONE);
        }
        readData();
    }

    private void readData() {
        // The presenter is created lazily here and in savaData, so whichever runs first creates it
        // and both then share one instance.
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

        // The swipe spinner is stopped at once. Progress during the reload is shown instead by
        // showProgress in findPowerRegulationTaskStart.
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
        saveData();
    }

    @OnClick(R.id.tv_factor)
    public void onBind3Click(View view) {
        // Opens the wheel with addressItem preselected. A pick updates both the index and the
        // shown text, so the next opening starts from the same choice.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {

            @Override
            public void onClick(View view, int checkAddressItem) {
                addressItem = checkAddressItem;
                String address = addressList.get(checkAddressItem);
                tvFactor.setText(address);
            }
        });
    }

    private void saveData() {
        // Nothing is saved before a read has stored regulationParam, because its min and max are
        // needed for the range check below.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String powerLimit = etPowerLimit.getText().toString();
        String pfValue = tvFactor.getText().toString();
        // The power limit text is checked against the loaded min and max, and the label text is
        // also passed to the check. A true result stops the save.
        if (CommonUtils.isIllegalParamWithRange(mContext, powerLimit, tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }

        if (!AuthManager.getInstance().getUser().getCloudUserType().equals("DirectDistributor")) {
            // An empty or "N/A" factor stops the save, and the PF label text is shown as the prompt.
            if (TextUtils.isEmpty(pfValue) || pfValue.equals("N/A")) {
                ToastUtils.showShort(tvPowerFactorPf.getText().toString());
                return;
            }
        }
        // The map always holds powerLimited. It holds PFVALUE only for users who are not
        // DirectDistributor, and isWifiOrBluetooth is always "N".
        Map<String, String> map = new HashMap<>();
        map.put("powerLimited", powerLimit);

        if (!AuthManager.getInstance().getUser().getCloudUserType().equals("DirectDistributor")) {
            map.put("PFVALUE", pfValue);
        }

        map.put("isWifiOrBluetooth", "N");
        showAskDialog(map);
    }

    /**
     * Values reach the presenter only through the confirm button. Cancel does nothing, and
     * setCanceledOnTouchOutside(false) stops outside touches from closing the dialog.
     */
    private void showAskDialog(final Map<String, String> map) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure).setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel,
                        v -> {
                        })
                .setPositiveButton(R.string.confirm,
                        v -> savaData(map)).show();
    }

    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam regulationParam1) {
        hideProgress();
        regulationParam = regulationParam1;
        // When both current values come back empty, a data-initializing dialog is shown, but the
        // fields below are still filled.
        if (regulationParam.getPowerLimitedActuralvalue().isEmpty() && regulationParam.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        CommonUtils.getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pfvalue = CommonUtils.getValue(regulationParam.getPFVALUEActuralvalue());
        String reactiveMode = regulationParam.getReactiveMode();
        // A reactive mode of "2" shows the factor with a leading minus, so a value of 0.95 is
        // shown as -0.95.
        if (!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            tvFactor.setText("-" + pfvalue);
        } else {
            tvFactor.setText(pfvalue);
        }
        CommonUtils.getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        CommonUtils.getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
        //时间
        long[] distanceTime = CommonUtils.getDistanceTime(regulationParam.getCreateTime(), CommonUtils.getCurrentTime());
        // distanceTime compares the creation time with now. If its first two elements are at most
        // zero and the third is below 10, the panel is disabled and a toast is shown; otherwise
        // the panel is enabled and each row is compared with its task value. A null result enables
        // the panel without that comparison.
        if (distanceTime != null) {
            if ((distanceTime[0] <= 0) && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                ViewUtils.setLayoutAble(viewPowerControl, false);
                ToastUtils.showShort(R.string.expert_param_setting);

            } else {//大于10分钟可以设置
                ViewUtils.setLayoutAble(viewPowerControl, true);
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPowerLimitedActuralvalue(), llPowerLimit, regulationParam.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPFVALUEActuralvalue(), llFactor, regulationParam.getPFVALUETask());

            }
        } else {
            ViewUtils.setLayoutAble(viewPowerControl, true);

        }

    }

    @Override
    public void findPowerRegulationTaskfailed(String msg) {
        hideProgress();

        // A non-empty message from the presenter is shown in place of the generic error text.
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

    @Override
    public void savePowerRegulationSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.success);
        // After a successful save the panel stays disabled until a later read enables it again.
        ViewUtils.setLayoutAble(viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.failed);
        }
    }
}
