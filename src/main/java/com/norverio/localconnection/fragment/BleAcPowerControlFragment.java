/*
 * Reads a device's power limit and power factor over BLE, shows them with their allowed ranges,
 * and writes edited values back after a confirmation dialog. Each request goes out through
 * BleManager and each reply arrives as a NotifyDataEvent, and nowMode records which reply is
 * expected, so onNotifyDataEvent works as a small state machine. A read sends two requests in turn
 * and parses only the second reply, through WifiACFeaturePowerBean, into regulationParam and the
 * screen. Saving needs that regulationParam, checks the power limit against its range, builds a
 * payload from the limit, a sign code and the factor, and writes it once the dialog is confirmed.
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
import com.norverio.localconnection.R2;
import com.norverio.localconnection.api.response.ExpertRegulationResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiACFeaturePowerBean;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcPowerControlFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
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
    //下拉刷新
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created once in initData and reused for every factor picker opened from onBind3Click.
     */
    private PopupWindow popupWindow;
    private View view, alertView;
    /**
     * Power factor choices for the picker: 21 entries stepping up by 0.01 from 0.80, then 20
     * stepping down by 0.01 from -0.80, all built in initData.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * First entry of the last parsed read; it stays null until a read succeeds, and commitSetParam
     * refuses to build a write while it is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;
    /**
     * Holds the last result of isIllegalParamWithRange, which both sets and returns it.
     */
    private boolean isIllegalParam;
    /**
     * Index into addressList that the picker opens on; initData sets it to 10, nominally 0.90, and
     * each picker choice replaces it.
     */
    private int addressItem = 0;
    /**
     * Which reply the next NotifyDataEvent answers; empty means none is expected, and the event
     * then only goes through the timeout check.
     */
    private String nowMode = "";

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
        // Registered before initData calls readData, so the subscriber exists before the first
        // reply can be posted; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull indicator is cleared at once because readData shows its own progress, and
            // the pull restarts the two-step read from the first request.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    private void readData() {
        showProgress();
        // The mode is set before the write so that the reply, handled in onNotifyDataEvent, lands
        // in the right branch.
        nowMode = "UDP_AC_FEATUREPARAM";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333090001"));
    }

    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext, 1);
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        double start = 0.8;
        double start1 = -0.8;
        // Positive run: 0.8 prints as 0.8, so a zero is appended to give 0.80; when summing 0.01
        // leaves a long string such as 0.8200000000000001, it is cut to five characters, 0.820,
        // and one trailing zero is dropped, giving 0.82.
        for (int i = 1; i <= 21; i++) {
            String str = start + "";
            if (str.length() < 4) {
                str = str + "0";
            } else if (str.length() > 5) {
                str = str.substring(0, 5);
                if (str.substring(str.length() - 1).equals("0")) {
                    str = str.substring(0, str.length() - 1);
                }
            }
            addressList.add(str);
            start += 0.01;
        }

        // Negative run: -0.8 prints as four characters, so a zero makes -0.80; longer strings are
        // cut to five characters, so -0.8200000000000001 becomes -0.82, and no trailing zero is
        // stripped here.
        for (int i = 1; i <= 20; i++) {
            String str = start1 + "";
            if (str.length() < 5) {
                str = str + "0";
            } else if (str.length() > 5) {
                str = str.substring(0, 5);
            }
            addressList.add(str);
            start1 -= 0.01;
        }
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    /**
     * 取消
     *
     * @param view 点击的控件
     */
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // Closes the host screen; nothing is written to the device.
        mContext.finish();
    }

    /**
     * 提交
     *
     * @param view 点击的控件
     */
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        // Only validates and asks for confirmation; the write happens in the dialog's confirm
        // action.
        commitSetParam();
    }

    /**
     * 功率因数
     *
     * @param view 点击的控件
     */
    @OnClick(R2.id.tv_factor)
    public void onBind3Click(View view) {
        // A fresh wheel layout is inflated for each opening while the PopupWindow is shared; a
        // choice updates both the index and tvFactor, and commitSetParam later reads the text, not
        // the index.
        alertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, alertView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkAddressItem) {
                addressItem = checkAddressItem;
                String addressStr = addressList.get(addressItem);
                tvFactor.setText(addressStr);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // The first reply's payload is not used; it only triggers the second request.
            if (nowMode.equals("UDP_AC_FEATUREPARAM")) {
                nowMode = "UDP_AC_FEATURE_POWER";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01033311000E"));
            } else if (nowMode.equals("UDP_AC_FEATURE_POWER")) {
                nowMode = "";
                hideProgress();
                // The second reply is parsed into the shared WifiACFeaturePowerBean, whose first
                // parameter set then fills the screen.
                WifiACFeaturePowerBean.getInstance().setACFeaturePower(event.getData());
                refreshData(WifiACFeaturePowerBean.getInstance().getRegulationParam());
            } else if (nowMode.equals("UDP_AC_WRITE_PF")) {
                nowMode = "";
                hideProgress();
                // Success means the reply begins with the same four characters as the write frame
                // sent in showAskDialogForAC; any other reply is reported as a failure.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            }
            // Checked after the mode branches, so a timed-out event has already advanced nowMode
            // above; this only removes the spinner.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any failure while handling the reply is logged and the spinner removed, and nowMode
            // keeps whatever value was set before the failure.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(List<ExpertRegulationResponse.RegulationParam> rppList) {
        // A null or empty list leaves the fields and regulationParam as they were.
        if (rppList == null || rppList.isEmpty()) {
            return;
        }
        regulationParam = rppList.get(0);
        getValue(etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pfValue = getValue(regulationParam.getPFVALUEActuralvalue());
        String meterMode = regulationParam.getReactiveMode();
        // Reactive mode 2 is shown as a negative factor, e.g. 0.95 becomes -0.95, matching the
        // negative picker entries and the 0002 code that commitSetParam sends for a leading minus.
        if (!TextUtils.isEmpty(meterMode) && "2".equals(meterMode)) {
            tvFactor.setText("-" + pfValue);
        } else {
            tvFactor.setText(pfValue);
        }

        // The ranges come from the same parameter set, and the power limit range is checked again
        // on save.
        getValueRange(tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        getValueRange(tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
    }

    /**
     * 提交设置参数
     */
    private void commitSetParam() {
        // Without a completed read there are no ranges to check against, so saving is refused.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        String setValue = etPowerLimit.getText().toString();//输入的值
        String hint = tvPowerLimit.getText().toString();//参数名称

        //验证参数合法性
        if (isIllegalParamWithRange(setValue, hint, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax()))
            return;
        String factorHint = tvFactor.getText().toString();
        // Stops when the factor text is empty or "N/A".
        if (TextUtils.isEmpty(factorHint) || factorHint.equals("N/A")) {//不能为空
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }
        String setPF;
        // Converted only after validation, which works on the decimal text; the limit uses ratio
        // argument 1 and the factor below uses 3.
        setValue = BleUtils.tenTo16Add0AddRatio(setValue, 1);
        String cosV;
        // The sign is not passed to the conversion but carried by a separate code: a leading minus
        // gives 0002, as read back for reactive mode 2, otherwise 0003. Example: -0.95 sends 0002
        // followed by the converted 0.95.
        if (factorHint.contains("-")) {
            cosV = "0002";
            setPF = BleUtils.tenTo16Add0AddRatio(factorHint.replaceAll("-", ""), 3);
        } else {
            cosV = "0003";
            setPF = BleUtils.tenTo16Add0AddRatio(factorHint, 3);
        }
        // Payload order is limit, sign code, factor, appended after the fixed header in
        // showAskDialogForAC.
        showAskDialogForAC(setValue + cosV + setPF);
    }

    /**
     * 弹窗询问
     *
     * @param setPfV 待写入的功率及功率因数数据
     */
    private void showAskDialogForAC(String setPfV) {
        // Cancel does nothing, so the edited values stay on screen and nothing is sent.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, view -> {
                })
                .setPositiveButton(R.string.confirm, view -> {
                    showProgress();
                    // Set before the write so the reply reaches the write-result branch of
                    // onNotifyDataEvent.
                    nowMode = "UDP_AC_WRITE_PF";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110331C000306" + setPfV));   //设置设备功率及功率因数
                }).show();
    }


    /**
     * 验证参数合法性
     *
     * @param param1  用户输入值
     * @param field   参数字段
     * @param rangeR1 最小值
     * @param rangeR2 最大值
     * @return 参数是否非法
     */
    public boolean isIllegalParamWithRange(String param1, String field, String rangeR1, String rangeR2) {
        // Bounds are inclusive. Empty or "N/A" input is illegal, and if either bound is empty any
        // other input passes. If parsing throws, the input is illegal.
        String emptyTips = mContext.getString(R.string.expert_param_tips) + (field);
        // Both toasts name the parameter by the label text passed in as field.
        String outRang = (field) + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(param1) || param1.equals("N/A")) {
            ToastUtils.showShort(emptyTips);
            isIllegalParam = true;
        } else if (!TextUtils.isEmpty(rangeR1) && !TextUtils.isEmpty(rangeR2)) {
            try {
                float param = Float.valueOf(param1);
                float rangeM1 = Float.valueOf(rangeR1);
                float rangeM2 = Float.valueOf(rangeR2);
                // Example with range 0 to 100: input 100 passes, while input 120.5 shows the
                // out-of-range toast and returns true.
                if (param < rangeM1
                        || param > rangeM2) {
                    //输入值不在范围内
                    ToastUtils.showShort(outRang);
                    isIllegalParam = true;
                } else {
                    isIllegalParam = false;
                }
            } catch (Exception e) {
                // Unlike the other illegal cases, a parse failure shows no toast.
                isIllegalParam = true;
            }
        } else {
            isIllegalParam = false;
        }
        return isIllegalParam;
    }

    /**
     * Shows N/A only when both bounds are empty; with one empty the brackets keep an empty side,
     * so 0 and an empty max give [0~].
     */
    public void getValueRange(TextView tv, String r1, String r2) {
        if (TextUtils.isEmpty(r1) && TextUtils.isEmpty(r2)) {
            tv.setText("N/A");
        } else {
            tv.setText("[" + r1 + "~" + r2 + "]");
        }
    }

    /**
     * A null or empty value clears the field instead of leaving older text in place.
     */
    public void getValue(EditText tv, String s) {
        if (TextUtils.isEmpty(s)) {
            tv.setText("");
        } else {
            tv.setText(s);
        }
    }

    /**
     * Maps null to an empty string so callers can concatenate the result, as refreshData does with
     * the minus sign.
     */
    public String getValue(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
