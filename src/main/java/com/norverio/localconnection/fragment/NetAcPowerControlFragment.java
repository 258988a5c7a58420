/*
 * Shows and edits a grid power regulation setting: a power limit typed into a field and a power
 * factor picked from a bottom wheel. Both are loaded and saved through
 * NetGridPowerControlPresenter. initView sets up the title bar and calls initData, which builds
 * the wheel options and then calls readData. The presenter answers through the
 * NetGridPowerControlView callbacks below, and findPowerRegulationTaskSuccess stores
 * regulationParam, which saveData needs before it validates anything. Saving runs saveData, then a
 * confirmation dialog, then savaData to the presenter. Users whose cloud type is DirectDistributor
 * have the power factor row hidden, and it is neither checked nor sent.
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

public class NetAcPowerControlFragment extends BaseFragment implements NetGridPowerControlView {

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
    @BindView(R2.id.tv_power_factor_pf)
    TextView tvPowerFactorPf;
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
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;
    /**
     * Created lazily by readData or savaData, so whichever runs first creates it and later calls
     * reuse the same instance.
     */
    private NetGridPowerControlPresenter netGridPowerControlPresenter;

    /**
     * The popup and the inflated wheel layout are built once in initData and reused each time
     * onBind3Click opens the wheel.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Holds 41 display strings for the wheel: 21 positive factors first, then 20 negative ones, in
     * the order the loops add them.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index of the current wheel selection; it is passed back as the starting position so the
     * wheel reopens where the user left it.
     */
    private int addressItem = 0;
    /**
     * Stays null until the first successful read, and saveData refuses to submit while it is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;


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
        //控制小数点
        etPowerLimit.setPointNum(mContext, 1);
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        //功率因数选项：0.80 ~ 1.00，步长 0.01
        double ii = 0.80d;
        // Accumulating doubles gives strings of varying length, so each is normalised: one shorter
        // than 4 chars is padded, as "0.8" becomes "0.80", and one longer than 5 is cut to 5 chars
        // with a trailing zero dropped, as "0.8300000000000001" becomes "0.830" and then "0.83".
        for (int i = 1; i <= 21; i++) {
            String aa = ii + "";
            if (aa.length() < 4) {
                aa = aa.concat("0");
            } else if (aa.length() > 5) {
                aa = aa.substring(0, 5);
                String bb;
                bb = aa.substring(aa.length() - 1);
                if (bb.equals("0")) {
                    aa = aa.substring(0, aa.length() - 1);
                }
            }
            addressList.add(aa);
            ii += 0.01;
        }
        //功率因数选项：-0.80 ~ -0.99，步长 0.01
        double jj = -0.80d;
        // The minus sign adds one char, so the limits shift: "-0.8" (4 chars) is padded to
        // "-0.80", and anything longer is cut to 5 chars, as "-0.8300000000000001" becomes
        // "-0.83", with no trailing-zero trim here.
        for (int j = 1; j <= 20; j++) {
            String bb = jj + "";
            if (bb.length() < 5) {
                bb = bb.concat("0");
            } else if (bb.length() > 5) {
                bb = bb.substring(0, 5);
            }
            addressList.add(bb);
            jj -= 0.01;
        }
        // Index 10 is the eleventh entry, which lies in the positive run at 0.80 plus ten steps.
        addressItem = 10;

        tvFactorRange.setVisibility(View.VISIBLE);
        // Hiding this row pairs with saveData, which skips the factor check and the PFVALUE
        // parameter for the same user type.
        if (AuthManager.getInstance().getUser().getCloudUserType().equals("DirectDistributor")) {
            llPowerParam2.setVisibility(View.GONE);
        }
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
        //下拉刷新
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe indicator is stopped at once, because readData triggers
            // findPowerRegulationTaskStart, which shows its own progress.
            exportRefresh.setRefreshing(false);
            readData();
        });
    }


    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the whole host screen, not only this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R2.id.tv_factor)
    public void onBind3Click(View view) {
        ViewUtils.alertBottomWheelOption(mContext, popupWindow,
                this.view, addressList, addressItem,
                new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int checkDatePosition) {
                        // Storing the position makes the next onBind3Click start the wheel at the
                        // same entry.
                        addressItem = checkDatePosition;
                        String tempValue = addressList.get(checkDatePosition);
                        tvFactor.setText(tempValue);
                    }
                });
    }

    private void saveData() {
        // Without a successful read there are no min/max bounds to validate against, so the save
        // is refused with a toast.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }

        String powerLimitValue = etPowerLimit.getText().toString();
        String powerFactorValue = tvFactor.getText().toString();
        // A true result means the value is empty or outside the server's min/max, and the save
        // stops here; the field's label text is passed in for the message.
        if (CommonUtils.isIllegalParamWithRange(mContext, powerLimitValue, tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }
        if (!AuthManager.getInstance().getUser().getCloudUserType().equals("DirectDistributor")) {
            // An empty factor or the "N/A" text blocks the save, and the toast shows the factor
            // label text.
            if (TextUtils.isEmpty(powerFactorValue) || powerFactorValue.equals("N/A")) {
                ToastUtils.showShort(tvPowerFactorPf.getText().toString());
                return;
            }
        }

        //组装数据
        Map<String, String> params = new HashMap<>();
        params.put("powerLimited", powerLimitValue);
        if (!AuthManager.getInstance().getUser().getCloudUserType().equals("DirectDistributor")) {
            params.put("PFVALUE", powerFactorValue);
        }
        //不是蓝牙或者wifi过来的就是网络
        params.put("isWifiOrBluetooth", "N");
        showAskDialog(params);
    }

    private void showAskDialog(Map<String, String> params) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button submits; the cancel listener body is empty.
                savaData(params);

            }
        }).show();
    }

    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam regulationParam) {
        hideProgress();
        this.regulationParam = regulationParam;
        // When both actual values are empty, a data-initializing dialog is shown, but the fields
        // below are still filled in.
        if (regulationParam.getPowerLimitedActuralvalue().isEmpty() && regulationParam.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        CommonUtils.getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());

        //设置页面数据
        String powerFactor = CommonUtils.getValue(regulationParam.getPFVALUEActuralvalue());
        String activePowerPower = regulationParam.getReactiveMode();
        // A reactive mode of "2" shows the factor with a minus sign, matching the negative half of
        // the wheel options.
        if (!TextUtils.isEmpty(activePowerPower) && "2".equals(activePowerPower)) {
            tvFactor.setText("-" + powerFactor);
        } else {
            tvFactor.setText(powerFactor);
        }

        CommonUtils.getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());

        //正在请求页面显示,已经设置的值，应用成功或者失败
        CommonUtils.getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
        // Measures the time from the last task's createTime to now.
        long[] distanceTime = CommonUtils.getDistanceTime(regulationParam.getCreateTime(), CommonUtils.getCurrentTime()
        );

        if (distanceTime != null) {
            // When the first two elements are at most zero and the third is below 10, the last
            // task counts as recent, so the panel is locked with a toast. Otherwise it is unlocked
            // and each row's actual value is compared with its task value.
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                ViewUtils.setLayoutAble(viewPowerControl, false);
                ToastUtils.showShort(R.string.expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(viewPowerControl, true);
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPowerLimitedActuralvalue(), llPowerLimit, regulationParam.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPFVALUEActuralvalue(), llFactor, regulationParam.getPFVALUETask());
            }
        } else {
            // With no computed distance, the panel is unlocked and the actual-versus-task
            // comparison is skipped.
            ViewUtils.setLayoutAble(viewPowerControl, true);
        }
    }

    @Override
    public void findPowerRegulationTaskfailed(String falied) {
        hideProgress();
        // A non-empty presenter message is shown as is; null or empty falls back to a generic data
        // error.
        if (null != falied && !falied.isEmpty()) {
            ToastUtils.showShort(falied);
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
        // The panel stays locked after a save until a pull-to-refresh read unlocks it through
        // findPowerRegulationTaskSuccess.
        ViewUtils.setLayoutAble(viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String falied) {
        hideProgress();
        if (null != falied && !falied.isEmpty()) {
            ToastUtils.showShort(falied);
        } else {
            ToastUtils.showShort(R.string.failed);
        }
    }

}
