/*
 * Shows and edits a device's active-power limit and power factor over a Wi-Fi link. A read is two
 * chained requests: readData sends the first instruction, onWifiNotifyDataEvent answers its reply
 * by sending the second, and that reply is parsed into the shared WifiACFeaturePowerBean singleton
 * and put into the views by refreshData. Saving checks the limit against the bounds from the last
 * read and encodes limit, sign and factor into one string. After the user confirms, it writes that
 * string and reports the reply as a toast. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiACFeaturePowerBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcPowerControlFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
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
    @BindView(R2.id.ll_power_param2)
    LinearLayout llPowerParam2;
    @BindView(R2.id.view_power_control)
    LinearLayout viewPowerControl;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created once in initData and reused by every factor-wheel popup.
     */
    private PopupWindow popupWindow;
    /**
     * Power-factor choices for the wheel, 41 strings built in initData: 21 from 0.80 upward, then
     * 20 from -0.80 downward.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index of the selected wheel entry, updated on each pick so the wheel reopens at the last
     * choice.
     */
    private int addressItem = 0;
    private View view;
    private View alertView;
    /**
     * Result of the latest isIllegalParamWithRange call, overwritten on every call.
     */
    private boolean isIllegalParam;
    /**
     * First entry of the last parsed read; null until a read completes, and commitSetParam refuses
     * to save while it is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_power_regulation);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registering before initData starts the first read lets the reply events reach
        // onWifiNotifyDataEvent.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once; readData shows its own progress
                // indicator, which the reply handler hides.
                swipeRefreshLayout.setRefreshing(false);
                 readData();
            }
        });
    }

    private void readData() {
        showProgress();
        // First of two chained reads; its reply triggers the second request in
        // onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATUREPARAM", "010333090001");
    }

    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext,1);
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        double positiveFactor = 0.8;
        String value = "";
        // Text of the accumulated double is normalised: a short form is padded ("0.8" becomes
        // "0.80"), a long form is cut to five characters and a trailing zero dropped, e.g.
        // "0.8100000000000001" becomes "0.810" and then "0.81".
        for (int i = 1; i <= 21; i++) {
            value = positiveFactor + "";
            if (value.length() < 4) {
                value = value + "0";
            } else if (value.length() > 5) {
                value = value.substring(0, 5);
                //数值90 比如为0.90 要去掉0
                String substring = value.substring(value.length() - 1);
                if (substring.equals("0")) {
                    value = value.substring(0, value.length() - 1);
                }
            }
            addressList.add(value);
            positiveFactor += 0.01;
        }
        double negativeFactor = -0.80;
        // The minus sign takes one character, so the pad threshold is five: "-0.8" becomes
        // "-0.80"; longer forms are only cut to five characters.
        for (int i = 1; i <= 20; i++) {
            value = negativeFactor + "";
            if (value.length() < 5) {
                value = value + "0";
            } else if (value.length() > 5) {
                value = value.substring(0, 5);
            }
            addressList.add(value);
            negativeFactor -= 0.01;
        }
        // Preselects the eleventh entry, 0.8 plus ten steps of 0.01.
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        // Back closes the host activity rather than only this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        commitSetParam();
    }

    @OnClick(R2.id.tv_factor)
    public void onBind3Click(View v) {
        // A fresh content view is inflated on each click while popupWindow is reused; the pick
        // updates addressItem and tvFactor, and commitSetParam later reads the factor back from
        // tvFactor's text.
        alertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, alertView, addressList,addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                addressItem = postion;
                String address1 = addressList.get(postion);
                tvFactor.setText(address1);
            }
        });
    }

    /**
     * Runs on the main thread, so views are touched directly. The parameter reply chains the power
     * read, the power reply fills the screen, and a write reply counts as success only when its
     * data begins with "0110". A timeout only hides progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {// 订阅方法
        try {
            if (event.getDataType().equals("UDP_AC_FEATUREPARAM")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATURE_POWER", "01033311000E");
            } else if (event.getDataType().equals("UDP_AC_FEATURE_POWER")) {
                hideProgress();
                WifiACFeaturePowerBean.getInstance().setACFeaturePower(event.getData());
                refreshData(WifiACFeaturePowerBean.getInstance().getRegulationParam());
            } else if (event.getDataType().equals("UDP_AC_WRITE_PF")) {
                hideProgress();
                if(event.getData().startsWith("0110")){
                    ToastUtils.showShort(R.string.local_set_success);
                }else{
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception, such as one from a null data type or a parse failure, is logged and
            // progress hidden so the indicator does not stay up.
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    /**
     * Only the first RegulationParam is used; a null or empty list leaves the views and
     * regulationParam unchanged.
     */
    private void refreshData(List<ExpertRegulationResponse.RegulationParam> regulationParams) {
        if (regulationParams == null || regulationParams.isEmpty()) {
            return;
        }
        regulationParam = regulationParams.get(0);
        getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pf = getValue(regulationParam.getPFVALUEActuralvalue());
        String reactiveMode = regulationParam.getReactiveMode();
        // Reactive mode "2" shows the factor with a leading minus, matching commitSetParam where 2
        // marks a negative factor; mode "2" with "0.95" shows "-0.95".
        if(!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)){
            tvFactor.setText("-"+pf);
        }else{
            tvFactor.setText(pf);
        }
        getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
        regulationParam.getCreateTime();
    }

    /**
     * Needs a completed read. The payload is the encoded limit, then a four-character sign word,
     * then the encoded factor magnitude; "-0.95" gives sign 2, so "0002" sits between limit and
     * factor.
     */
    private void commitSetParam() {
        if(regulationParam == null){
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        String powerLimit = etPowerLimit.getText().toString();
        String strFactor = tvFactor.getText().toString();
        if(isIllegalParamWithRange(powerLimit, tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())){
            return;
        }
        // An empty or "N/A" factor stops the write, and the factor label text is used as the prompt.
        if (TextUtils.isEmpty(strFactor) || strFactor.equals("N/A")) {
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }
        String powerLimitStr = BleUtils.tenTo16Add0AddRatio(powerLimit, 1);
        String powerFactorStr = "";
        String powerNegative = strFactor;
        //功率因素正负值: 2 为负, 3 为正
        int negative;
        if(strFactor.contains("-")){
            negative = 2;
            powerNegative = strFactor.replaceAll("-","");
        } else {
            negative = 3;
        }
        powerFactorStr = BleUtils.tenTo16Add0AddRatio(powerNegative,3);
        String negativeStr = "000"+negative;
        showAskDialogForAC(powerLimitStr + negativeStr + powerFactorStr);
    }

    /**
     * Nothing is sent unless the user confirms; the progress shown on confirm is hidden by the
     * UDP_AC_WRITE_PF reply or a timeout.
     */
    private void showAskDialogForAC(final String value) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    WifiDataController.getInstance().writeAcPF(value);
                }).show();
    }

    /**
     * Returns true, after a toast, when the value must be rejected. An empty, "N/A" or unparsable
     * value gets the generic tip. Bounds are inclusive and enforced only when both are present, so
     * a missing bound accepts any value; with min "0" and max "100", "100" passes and "100.5" is
     * out of range.
     */
    public boolean isIllegalParamWithRange(String value, String name, String min, String max) {
        String tip = mContext.getString(R.string.local_expert_param_tips) + name;
        String outRange = name + mContext.getString(R.string.local_out_of_range);

        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(tip);
            isIllegalParam = true;
        } else if (!(TextUtils.isEmpty(min) || TextUtils.isEmpty(max))) {
            try {
                float v = Float.valueOf(value);
                float min1 = Float.valueOf(min);
                float max1 = Float.valueOf(max);
                if (v < min1 || v > max1) {
                    ToastUtils.showShort(outRange);
                    isIllegalParam = true;
                } else {
                    isIllegalParam = false;
                }
            } catch (Exception e) {
                ToastUtils.showShort(tip);
                isIllegalParam = true;
            }
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }

    /**
     * Both bounds empty shows "N/A"; otherwise both are bracketed even if one is empty, so min ""
     * and max "10" gives "[~10]".
     */
    public void getValueRange(TextView tvRange, String min,
                              String max) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            tvRange.setText("N/A");
        } else {
            tvRange.setText("["+min + "~" + max + "]");
        }
    }

    /**
     * Null or empty clears the field.
     */
    public void getValue(EditText et, String value) {
        if (TextUtils.isEmpty(value)) {
            et.setText("");
        } else {
            et.setText(value);
        }
    }

    /**
     * Maps null to an empty string so refreshData never passes null to setText.
     */
    public String getValue(String value) {
        String str = "";
        if (TextUtils.isEmpty(value)) {
            str = "";
        } else {
            str = value;
        }

        return str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops events reaching a destroyed fragment's views.
        EventBus.getDefault().unregister(this);
    }
}
