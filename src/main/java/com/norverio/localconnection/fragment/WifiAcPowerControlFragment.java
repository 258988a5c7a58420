/*
 * Shows and edits an AC power-limit and power-factor setting over a Wi-Fi link, in a fragment
 * built on BaseFragment. A read is two chained requests: readData sends the first instruction, and
 * when its reply arrives onWifiNotifyDataEvent sends the second. That second reply is parsed into
 * the WifiACFeaturePowerBean singleton and shown by refreshData. Saving goes the other way:
 * commitSetParam validates the inputs and packs them into one message string, and once the user
 * confirms a dialog the message goes out through writeAcPF. The reply to the write ends the
 * progress indicator and shows a result toast. The EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertRegulationResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiACFeaturePowerBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcPowerControlFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    LinearLayout viewPowerControl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared PopupWindow, created once in initData and reused each time the factor picker opens in
     * onBind3Click.
     */
    private PopupWindow popupWindow;
    private View view;
    private View alertView;
    /**
     * First entry of the last parsed read. It stays null until a read has completed, and
     * commitSetParam refuses to save while it is null. Its min and max strings also bound the
     * power-limit check.
     */
    private ExpertRegulationResponse.RegulationParam mRegulationParam;
    /**
     * Holds the result of the latest isIllegalParamWithRange call and is overwritten on each call.
     */
    private boolean isIllegalParam;


    /**
     * Picker entries for the power factor, as display strings. The 21 positive values come first,
     * then 20 negative ones, so indices 0 to 20 are positive and 21 to 40 are negative.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index of the currently selected picker entry, passed to the picker as its starting position.
     */
    private int addressItem = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_power_control_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.power_regulation);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registration has to happen before initData, because initData ends in readData and the
        // replies arrive as events.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is dismissed at once. readData shows its own progress indicator
                // instead, and the reply or timeout event hides it.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    private void readData() {
        showProgress();
        // Only starts the chain: the reply to this request triggers the second request in
        // onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATUREPARAM", "010333090001");
    }


    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext, 1);
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Builds the positive run, starting at 0.80 and rising by 0.01. Floating-point sums do not
        // stay round, so each string is normalised. "0.8" is shorter than 4 characters and gets a
        // zero, giving "0.80". A long string such as "0.8200000000000001" is cut to 5 characters,
        // "0.820", and its trailing zero is then dropped, giving "0.82".
        double j = 0.80;
        for (int i = 1; i <= 21; i++) {
            String dd = j + "";
            if (dd.length() < 4) {
                dd = dd + 0;
            } else if (dd.length() > 5) {
                dd = dd.substring(0, 5);
                String substring = dd.substring(dd.length() - 1);
                if (substring.equals("0")) {
                    dd = dd.substring(0, dd.length() - 1);
                }
            }
            addressList.add(dd);
            j += 0.01;
        }
        // Negative run, from -0.80 falling by 0.01. The minus sign takes one character, so the
        // thresholds shift by one: "-0.8" becomes "-0.80", and long strings are cut to 5
        // characters without the trailing-zero step used above.
        double i = -0.80;
        for (int k = 1; k <= 20; k++) {
            String dd = i + "";
            if (dd.length() < 5) {
                dd = dd + 0;
            } else if (dd.length() > 5) {
                dd = dd.substring(0, 5);
            }
            addressList.add(dd);
            i -= 0.01;
        }
        // Starts the picker on the eleventh entry, ten steps above 0.80 in the positive run.
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    @OnClick(R.id.tv_factor)
    public void onBind3Click(View view) {
        // A fresh content view is inflated for each opening, while popupWindow itself is reused.
        alertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, alertView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // Remembering the index makes the next opening start at the last choice. The text
                // written to tvFactor is what commitSetParam later reads, so the picked string,
                // sign included, decides the reactive mode that is sent.
                addressItem = postion;
                String s = addressList.get(postion);
                tvFactor.setText(s);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Reply to the first read request: the progress indicator stays visible while the
            // second request is sent.
            if (event.getDataType().equals("UDP_AC_FEATUREPARAM")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATURE_POWER", "01033311000E");
            } else if (event.getDataType().equals("UDP_AC_FEATURE_POWER")) {
                hideProgress();
                // The bean is a shared singleton, so the parsed data replaces whatever an earlier
                // read left there.
                WifiACFeaturePowerBean.getInstance().setACFeaturePower(event.getData());
                List<ExpertRegulationResponse.RegulationParam> mPowerControlList = WifiACFeaturePowerBean.getInstance().getRegulationParam();
                refreshData(mPowerControlList);
            } else if (event.getDataType().equals("UDP_AC_WRITE_PF")) {
                hideProgress();
                // A write reply counts as success only when its data begins with "0110"; any other
                // reply shows the failure toast.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(List<ExpertRegulationResponse.RegulationParam> mPowerControlList) {
        // A null or empty list leaves every field and mRegulationParam as they were.
        if (mPowerControlList == null || mPowerControlList.isEmpty()) {
            return;
        }
        mRegulationParam = mPowerControlList.get(0);
        getValue(etPowerLimit, mRegulationParam.getPowerLimitedActuralvalue());
        String pfValue = getValue(mRegulationParam.getPFVALUEActuralvalue());
        String reactiveMode = mRegulationParam.getReactiveMode();
        // Reactive mode "2" is shown as a minus sign in front of the factor, and commitSetParam
        // turns that sign back into mode 2. Any other mode is shown unsigned and is written back
        // as mode 3.
        if (!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            tvFactor.setText("-"+pfValue);
        } else {
            tvFactor.setText(pfValue);
        }
        getValueRange(tvPowerLimitRange, mRegulationParam.getPowerLimitedMin(), mRegulationParam.getPowerLimitedMax());
        getValueRange(tvFactorRange, mRegulationParam.getPFVALUEMin(), mRegulationParam.getPFVALUEMax());
        mRegulationParam.getCreateTime();
    }

    private void commitSetParam() {
        // Saving needs the limits and the mode from a completed read.
        if (mRegulationParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String mUserPowerLimit = etPowerLimit.getText().toString();
        String mPowerFactor = tvFactor.getText().toString();

        // Only the power limit is range-checked, with the label text of tvPowerLimit used in the
        // toasts. The factor comes from the fixed picker list.
        if (isIllegalParamWithRange(mUserPowerLimit, tvPowerLimit.getText().toString(), mRegulationParam.getPowerLimitedMin(), mRegulationParam.getPowerLimitedMax())) {
            return;
        }
        // An empty or "N/A" factor aborts the save and shows the factor label's text as the toast.
        if (!TextUtils.isEmpty(mPowerFactor) && !mPowerFactor.equals("N/A")) {
            String powerLimit = BleUtils.tenTo16Add0AddRatio(mUserPowerLimit, 1);
            // 负号表示无功模式 2，否则为 3
            int reactiveMode;
            if (mPowerFactor.contains("-")) {
                reactiveMode=2;
                mPowerFactor = mPowerFactor.replaceAll("-", "");
            }else{
                reactiveMode=3;
            }
            // Example: a picked "-0.95" gives mode 2 and converts "0.95" with ratio 3, while the
            // limit was converted with ratio 1. The message is the limit part, then the four
            // characters "0002", then the factor part, in that order.
            String pf = BleUtils.tenTo16Add0AddRatio(mPowerFactor, 3);
            String mode = "000"+reactiveMode;
            showAskDialogForAC(powerLimit + mode + pf);
        } else {
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }
    }

    /**
     * Nothing is sent unless the user confirms; cancel closes the dialog and changes no state.
     */
    private void showAskDialogForAC(String mUserCommitMsg) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {

                })
                .setPositiveButton(R.string.confirm, v -> {
                    showProgress();
                    WifiDataController.getInstance().writeAcPF(mUserCommitMsg);
                }).show();
    }

    /**
     * Returns true, after showing a toast, when value is empty, "N/A", unparsable, or outside the
     * inclusive [min, max] range. hint is the field name placed in the toast texts. For min "0"
     * and max "100": "100" passes, "100.5" fails as out of range, and "abc" fails with the
     * please-enter message.
     */
    public boolean isIllegalParamWithRange(String value, String hint, String minValue, String maxValue) {
        String mPleaseEnterRightContent = mContext.getString(R.string.expert_param_tips) + hint;
        String mDataOutRangeContent = hint + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(mPleaseEnterRightContent);
            isIllegalParam = true;
        } else {
            //最小值或最大值为空时，不限制范围；
            if (TextUtils.isEmpty(minValue) || TextUtils.isEmpty(maxValue)) {
                isIllegalParam = false;
            } else {
                try {
                    float mValue = Float.valueOf(value);
                    float min = Float.valueOf(minValue);
                    float max = Float.valueOf(maxValue);
                    if (mValue < min || mValue > max) {
                        ToastUtils.showShort(mDataOutRangeContent);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(mPleaseEnterRightContent);
                    isIllegalParam = true;
                }
            }
        }
        return isIllegalParam;
    }

    /**
     * Writes "[min~max]", or "N/A" only when both bounds are empty.
     */
    public void getValueRange(TextView view, String minValue, String maxValue) {
        if (TextUtils.isEmpty(minValue) && TextUtils.isEmpty(maxValue)) {
            view.setText("N/A");
        } else {
            view.setText("[" + minValue + "~" + maxValue + "]");
        }
    }

    /**
     * Writes the value, or clears the field for null or empty input.
     */
    public void getValue(EditText editText, String value) {
        if (TextUtils.isEmpty(value)) {
            editText.setText("");
        } else {
            editText.setText(value);
        }
    }

    /**
     * Maps null to an empty string and returns any other input unchanged.
     */
    public String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
