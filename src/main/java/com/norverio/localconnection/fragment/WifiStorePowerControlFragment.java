/*
 * Lets the user read and change a storage unit's power limit and power factor over Wi-Fi. initView
 * registers for EventBus events before initData builds the power factor picker list and sends the
 * first read. Replies arrive in onWifiNotifyDataEvent, which parses them into storePFBean and
 * shows them through refreshData. Saving checks the power limit against the bounds last read into
 * storePFBean. It then joins the limit, a sign mode and the factor into one data string and sends
 * it only after the user confirms. Swipe-to-refresh repeats the read.
 */
package com.norverio.localconnection.fragment;

import android.app.Activity;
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
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.StorePFBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 储能 功率调节  无功
 */
public class WifiStorePowerControlFragment extends BaseFragment {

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
     * Result of the last isIllegalParamWithRange call; it is overwritten on every call and read
     * nowhere else here.
     */
    private boolean isIllegalParam;
    /**
     * Picker entries for the power factor, filled once in initData: 21 positive strings followed
     * by 20 negative ones.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index into addressList where the picker opens; each pick updates it, so the picker reopens
     * at the last choice.
     */
    private int addressItem = 0;

    private View alertView;
    private PopupWindow popupWindow;
    private View view;

    /**
     * Holds the values and bounds from the latest read reply; commitSetParam checks the power
     * limit against its min and max.
     */
    private StorePFBean storePFBean = new StorePFBean();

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
        // Registration must come before initData, because initData sends a read whose reply is
        // delivered as an event; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; readData's progress indicator shows the wait
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }


    private void readData() {
        // The progress indicator stays up until onWifiNotifyDataEvent gets the
        // UDP_STORE_POWER_ADJUST reply, a timeout or an exception.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_POWER_ADJUST", "0103321C0003");
    }


    private void initData() {
        popupWindow = new PopupWindow(mContext);
        etPowerLimit.setPointNum(mContext, 1);
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // power factor options: 0.80 .. 1.00, then -0.80 .. -0.99
        double num = 0.8;
        // The value starts at 0.8 and grows by 0.01 per pass. A short string such as "0.8" is
        // padded to "0.80". A long floating-point string such as "0.8200000000000001" is cut to
        // "0.820", and then its trailing zero is dropped, giving "0.82".
        for (int i = 1; i <= 21; i++) {
            String address = num + "";
            if (address.length() < 4) {
                address += "0";
            } else if (address.length() > 5) {
                address = address.substring(0, 5);
                if (address.substring(address.length() - 1).equals("0")) {
                    address = address.substring(0, address.length() - 1);
                }
            }
            addressList.add(address);
            num += 0.01;
        }
        num = -0.8;
        // The negative loop has no trailing-zero step: "-0.8" (four characters) is padded to
        // "-0.80", and a long form like "-0.8100000000000001" is cut to five characters, "-0.81".
        for (int i = 1; i <= 20; i++) {
            String address = num + "";
            if (address.length() < 5) {
                address += "0";
            } else if (address.length() > 5) {
                address = address.substring(0, 5);
            }
            addressList.add(address);
            num -= 0.01;
        }
        // Index 10 is the eleventh positive entry, ten 0.01 steps above 0.8, so about 0.90.
        addressItem = 10;
        tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }


    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    @OnClick({R2.id.tv_factor})
    public void onBind3Click(View view) {
        // A fresh picker layout is inflated on each click, while the single popupWindow created in
        // initData is reused.
        alertView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, alertView, addressList, addressItem,
                (pickerView, i) -> {
                    addressItem = i;
                    String rtu = addressList.get(i);
                    tvFactor.setText(rtu);
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // The handler matches on the data type tag. A read reply refreshes the screen, and a
            // write reply is judged only by whether its data starts with "0110". A timeout just
            // hides progress. Any exception, such as a null tag or null data, is logged and
            // progress is hidden.
            if (event.getDataType().equals("UDP_STORE_POWER_ADJUST")) {
                hideProgress();
                storePFBean.setPFData(event.getData());
                refreshData();
            } else if (event.getDataType().equals("UDP_STORE_WRITE_PF")) {
                hideProgress();
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception ex) {
            AppLog.d(ex.toString());
            hideProgress();
        }
    }

    /**
     * A null or empty value from the bean is shown as blank. A reactive mode of "2" shows the
     * factor with a leading minus, so a stored 0.95 in that mode appears as -0.95.
     */
    private void refreshData() {
        getValue(etPowerLimit, storePFBean.getPowerLimited());
        String reactiveValue = getValue(storePFBean.getReactiveValue());

        String reactiveMode = storePFBean.getReactiveMode();
        if (!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            tvFactor.setText("-" + reactiveValue);
        } else {
            tvFactor.setText(reactiveValue);
        }

        getValueRange(tvPowerLimitRange, storePFBean.getPowerLimitedMin(), storePFBean.getPowerLimitedMax());
        getValueRange(tvFactorRange, storePFBean.getReactiveValueMin(), storePFBean.getReactiveValueMax());
    }

    /**
     * Parses data as an int and returns it times 20 as text, so "3" gives "60"; null or
     * non-integer input is logged and gives "N/A".
     */
    public String add10Double(String data) {
        try {
            int number = Integer.valueOf(data) * 20;
            return String.valueOf(number);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return "N/A";
    }

    //下发设置参数
    private void commitSetParam() {


        String valueReal = etPowerLimit.getText().toString();
        String valueReactive = tvFactor.getText().toString();

        // The power limit label's text names the field in the error toast; if either bound is
        // empty, no range check is done.
        if (isIllegalParamWithRange(valueReal, tvPowerLimit.getText().toString(), storePFBean.getPowerLimitedMin(), storePFBean.getPowerLimitedMax())) {
            return;
        }

        // An empty or "N/A" factor shows the factor label as the toast and stops the save.
        if (TextUtils.isEmpty(valueReactive) || valueReactive.equals("N/A")) {
            ToastUtils.showShort(tvPowerFactorPf.getText().toString());
            return;
        }


        //以功率限值 进行下发
        int valueRealMode = 2;
        String realValue = BleUtils.tenTo16Add0AddRatio(valueReal, valueRealMode);

        String setModePower = "0003";
        // A minus sign selects mode "0002" and is stripped before conversion, mirroring
        // refreshData's minus for mode "2". For example, "-0.85" is sent as mode "0002" with value
        // "0.85".
        if (valueReactive.contains("-")) {
            valueReactive = valueReactive.replaceAll("-", "");
            setModePower = "0002";
        } else {
            setModePower = "0003";
        }

        String reactiveValue = BleUtils.tenTo16Add0AddRatio(valueReactive, 3);

        // The order is fixed: converted power limit, then the four-character mode, then the
        // converted factor.
        String dataAll = realValue + setModePower+reactiveValue;

        showAskDialogForStore(dataAll);
    }


    private void showAskDialogForStore(String data) {
        // Cancel does nothing. Confirm shows progress and writes the data; progress is hidden by a
        // UDP_STORE_WRITE_PF reply, a timeout or an exception in onWifiNotifyDataEvent.
        new GoodAlertDialog(mContext).builder().setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure).setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> {

                    showProgress();
                    WifiDataController.getInstance().writeStorePF(data);

                }).show();
    }

    /**
     * Returns true when the value must be rejected, after showing a toast. Empty, "N/A" or
     * unparsable input gives the prompt message. A value outside the inclusive bounds gives the
     * out-of-range message; with bounds "0" and "100", "120.5" is rejected and "100" is accepted.
     */
    public boolean isIllegalParamWithRange(String param, String keyStr, String range1, String range2) {
        String tempStr = mContext.getString(R.string.expert_param_tips) + keyStr;
        String OutStr = keyStr + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(param) || param.equals("N/A")) {
            ToastUtils.showShort(tempStr);
            isIllegalParam = true;
        } else if (TextUtils.isEmpty(range1) || TextUtils.isEmpty(range2)) {
            isIllegalParam = false;
        } else {
            try {
                float temp = Float.valueOf(param);
                float min = Float.valueOf(range1);
                float max = Float.valueOf(range2);
                if (temp < min || temp > max) {
                    ToastUtils.showShort(OutStr);
                    isIllegalParam = true;
                } else {
                    isIllegalParam = false;
                }
            } catch (Exception e) {
                ToastUtils.showShort(tempStr);
                isIllegalParam = true;
            }
        }
        return isIllegalParam;
    }



    public void getValueRange(TextView textView, String minValue, String maxValue) {
        // "N/A" is shown only when both bounds are empty; otherwise a pair like "0" and "100"
        // shows as "[0~100]".
        if (TextUtils.isEmpty(minValue) && TextUtils.isEmpty(maxValue)) {
            textView.setText("N/A");
        } else {
            textView.setText("[" + minValue + "~" + maxValue + "]");
        }
    }


    /**
     * Maps null to an empty field, so the field never shows the text "null".
     */
    public void getValue(EditText editText, String str) {
        if (TextUtils.isEmpty(str)) {
            editText.setText("");
        } else {
            editText.setText(str);
        }

    }

    /**
     * Returns "" for null or empty input and the input itself otherwise.
     */
    public String getValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
