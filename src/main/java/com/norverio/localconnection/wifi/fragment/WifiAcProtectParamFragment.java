/*
 * Reads the device's AC protection settings over WiFi, shows each value in an editable field
 * beside its allowed range, and writes edited values back once they pass validation and the user
 * confirms. initView registers for EventBus and calls readData, which sends the "UDP_AC_PROTECT"
 * request through WifiDataController; the reply comes back as a WifiNotifyDataEvent on the main
 * thread, is parsed into the WifiACProtectBean singleton, and refreshData fills the fields and
 * stores the first entry in protectionParam. Saving runs commitSetParam, which needs
 * protectionParam to be loaded because its min/max strings bound every range check. Each check
 * stops at the first failure and shows a toast. Trip times are shown and typed as the device value
 * times 20, and are divided by 20 again before they are sent.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiACProtectBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保护参数(WiFi)
 */

public class WifiAcProtectParamFragment extends BaseFragment {

    /**
     * Right-hand toolbar action; initView labels it Save and makes it visible, and its click runs
     * commitSetParam.
     */
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.fl_protect_parameters)
    FrameLayout flProtectParameters;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Toolbar back icon; its click finishes the host activity.
     */
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    /**
     * Pull-to-refresh repeats readData, so the fields are reloaded from the device.
     */
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.view_ac_protect_parameters)
    ParentLinearLayout viewAcProtectParameters;


    @BindView(R2.id.ll_ac_protect_param)
    LinearLayout llAcProtectParam;
    /**
     * Each parameter uses four views: the input field (et), its row (ll), a label (tv) whose text
     * names the field in toasts, and a range text (tv..Range) filled by getValueRange.
     */
    @BindView(R2.id.et_grid_volt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R2.id.ll_grid_volt_10m)
    LinearLayout llGridVolt10m;
    @BindView(R2.id.tv_grid_volt_10m)
    TextView tvGridVolt10m;
    @BindView(R2.id.tv_grid_volt_10m_range)
    TextView tvGridVolt10mRange;
    @BindView(R2.id.et_volt_high)
    MyLimitEditText etVoltHigh;
    @BindView(R2.id.ll_volt_high)
    LinearLayout llVoltHigh;
    @BindView(R2.id.tv_volt_high)
    TextView tvVoltHigh;
    @BindView(R2.id.tv_volt_high_range)
    TextView tvVoltHighRange;
    @BindView(R2.id.et_volt_low)
    MyLimitEditText etVoltLow;
    @BindView(R2.id.ll_volt_low)
    LinearLayout llVoltLow;
    @BindView(R2.id.tv_volt_low)
    TextView tvVoltLow;
    @BindView(R2.id.tv_volt_low_range)
    TextView tvVoltLowRange;
    @BindView(R2.id.et_freq_high)
    MyLimitEditText etFreqHigh;
    @BindView(R2.id.ll_freq_high)
    LinearLayout llFreqHigh;
    @BindView(R2.id.tv_freq_high)
    TextView tvFreqHigh;
    @BindView(R2.id.tv_freq_high_range)
    TextView tvFreqHighRange;
    @BindView(R2.id.et_freq_low)
    MyLimitEditText etFreqLow;
    @BindView(R2.id.ll_freq_low)
    LinearLayout llFreqLow;
    @BindView(R2.id.tv_freq_low)
    TextView tvFreqLow;
    @BindView(R2.id.tv_freq_low_range)
    TextView tvFreqLowRange;

    /**
     * The fields with suffix 2 are the outer limits in the ordering checks. The high one must be
     * above its first-level partner and the low one below it (V2>V1>V1'>V2', and the same for F).
     */
    @BindView(R2.id.et_volt_high2)
    MyLimitEditText etVoltHigh2;
    @BindView(R2.id.ll_volt_high2)
    LinearLayout llVoltHigh2;
    @BindView(R2.id.tv_volt_high2)
    TextView tvVoltHigh2;
    @BindView(R2.id.tv_volt_high2_range)
    TextView tvVoltHigh2Range;
    @BindView(R2.id.et_volt_low2)
    MyLimitEditText etVoltLow2;
    @BindView(R2.id.ll_volt_low2)
    LinearLayout llVoltLow2;
    @BindView(R2.id.tv_volt_low2)
    TextView tvVoltLow2;
    @BindView(R2.id.tv_volt_low2_range)
    TextView tvVoltLow2Range;
    @BindView(R2.id.et_freq_high2)
    MyLimitEditText etFreqHigh2;
    @BindView(R2.id.ll_freq_high2)
    LinearLayout llFreqHigh2;
    @BindView(R2.id.tv_freq_high2)
    TextView tvFreqHigh2;
    @BindView(R2.id.tv_freq_high2_range)
    TextView tvFreqHigh2Range;
    @BindView(R2.id.et_freq_low2)
    MyLimitEditText etFreqLow2;
    @BindView(R2.id.ll_freq_low2)
    LinearLayout llFreqLow2;
    @BindView(R2.id.tv_freq_low2)
    TextView tvFreqLow2;
    @BindView(R2.id.tv_freq_low2_range)
    TextView tvFreqLow2Range;
    /**
     * Trip-time fields use zero decimal places and hold the device value multiplied by 20.
     * commitSetParam requires each one to be a multiple of 20.
     */
    @BindView(R2.id.et_gv_h_trip_time)
    MyLimitEditText etGVHTripTime;
    @BindView(R2.id.ll_gv_h_trip_time)
    LinearLayout llGVHTripTime;
    @BindView(R2.id.tv_gv_h_trip_time)
    TextView tvGVHTripTime;
    @BindView(R2.id.tv_gv_h_trip_time_range)
    TextView tvGVHTripTimeRange;
    @BindView(R2.id.et_gv_l_trip_time)
    MyLimitEditText etGVLTripTime;
    @BindView(R2.id.ll_gv_l_trip_time)
    LinearLayout llGVLTripTime;
    @BindView(R2.id.tv_gv_l_trip_time)
    TextView tvGVLTripTime;
    @BindView(R2.id.tv_gv_l_trip_time_range)
    TextView tvGVLTripTimeRange;
    @BindView(R2.id.et_gv_h_trip_time2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R2.id.ll_gv_h_trip_time2)
    LinearLayout llGVHTripTime2;
    @BindView(R2.id.tv_gv_h_trip_time2)
    TextView tvGVHTripTime2;
    @BindView(R2.id.tv_gv_h_trip_time2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R2.id.et_gv_l_trip_time2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R2.id.ll_gv_l_trip_time2)
    LinearLayout llGVLTripTime2;
    @BindView(R2.id.tv_gv_l_trip_time2)
    TextView tvGVLTripTime2;
    @BindView(R2.id.tv_gv_l_trip_time2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R2.id.et_gf_h_trip_time)
    MyLimitEditText etGFHTripTime;
    @BindView(R2.id.ll_gf_h_trip_time)
    LinearLayout llGFHTripTime;
    @BindView(R2.id.tv_gf_h_trip_time)
    TextView tvGFHTripTime;
    @BindView(R2.id.tv_gf_h_trip_time_range)
    TextView tvGFHTripTimeRange;
    @BindView(R2.id.et_gf_l_trip_time)
    MyLimitEditText etGFLTripTime;
    @BindView(R2.id.ll_gf_l_trip_time)
    LinearLayout llGFLTripTime;
    @BindView(R2.id.tv_gf_l_trip_time)
    TextView tvGFLTripTime;
    @BindView(R2.id.tv_gf_l_trip_time_range)
    TextView tvGFLTripTimeRange;
    @BindView(R2.id.et_gf_h_trip_time2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R2.id.ll_gf_h_trip_time2)
    LinearLayout llGFHTripTime2;
    @BindView(R2.id.tv_gf_h_trip_time2)
    TextView tvGFHTripTime2;
    @BindView(R2.id.tv_gf_h_trip_time2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R2.id.et_gf_l_trip_time2)
    MyLimitEditText etGFLTripTime2;
    @BindView(R2.id.ll_gf_l_trip_time2)
    LinearLayout llGFLTripTime2;
    @BindView(R2.id.tv_gf_l_trip_time2)
    TextView tvGFLTripTime2;
    @BindView(R2.id.tv_gf_l_trip_time2_range)
    TextView tvGFLTripTime2Range;

    /**
     * Holds only the result of the most recent isIllegalParamWithRange call. That method
     * overwrites it on every call and returns it.
     */
    private boolean isIllegalParam;//参数是否非法
    /**
     * Stays null until a "UDP_AC_PROTECT" reply yields a non-empty list. While null, saving is
     * refused, and once set its min/max strings are the bounds for validation.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;//读取的AC保护参数

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_protect_parameters);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registering here, before readData sends the request, means the subscriber is in place
        // when the reply arrives. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The decimal places set here (1 for voltages, 2 for frequencies, 0 for trip times) match
        // the ratio passed to BleUtils.tenTo16Add0AddRatio for the same field in commitSetParam.
        // Keep the two in step when changing one.
        etGridVolt10m.setPointNum(mContext, 1);
        etVoltHigh.setPointNum(mContext, 1);
        etVoltLow.setPointNum(mContext, 1);
        etFreqHigh.setPointNum(mContext, 2);
        etFreqLow.setPointNum(mContext, 2);
        etVoltHigh2.setPointNum(mContext, 1);
        etVoltLow2.setPointNum(mContext, 1);
        etFreqHigh2.setPointNum(mContext, 2);
        etFreqLow2.setPointNum(mContext, 2);
        etGVHTripTime.setPointNum(mContext, 0);
        etGVLTripTime.setPointNum(mContext, 0);
        etGVHTripTime2.setPointNum(mContext, 0);
        etGVLTripTime2.setPointNum(mContext, 0);
        etGFHTripTime.setPointNum(mContext, 0);
        etGFLTripTime.setPointNum(mContext, 0);
        etGFHTripTime2.setPointNum(mContext, 0);
        etGFLTripTime2.setPointNum(mContext, 0);

        // Shows the AC parameter block inside the shared layout.
        llAcProtectParam.setVisibility(View.VISIBLE);
        // The layout is shared with the Bluetooth page: its trip-time rows give way to this page's.
        mRootView.findViewById(R.id.ll_ble_ac_trip_times).setVisibility(View.GONE);
        mRootView.findViewById(R.id.ll_wifi_ac_trip_times).setVisibility(View.VISIBLE);
        // First load; until the reply arrives, protectionParam is null and the fields are empty.
        readData();
    }

    private void readData() {
        // Progress is hidden in onWifiNotifyDataEvent when a matching reply, a write reply,
        // TIME_OUT or an exception arrives. Any other event type leaves it showing.
        showProgress();
        // The tag "UDP_AC_PROTECT" is what onWifiNotifyDataEvent matches against
        // event.getDataType() to recognise the reply.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_PROTECT", "010333240011");
    }

    @Override
    public void setListener() {
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once; the progress indicator shown by readData takes
                // its place while the request runs.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        // Validation, encoding and the confirmation dialog all happen in commitSetParam; nothing
        // is sent directly from this click.
        commitSetParam();
    }

    /**
     * Dispatches device replies by their data type string on the main thread. Types not listed
     * here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(final WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_PROTECT")) {
                hideProgress();
                // The raw reply is parsed into the shared bean first and the parsed list is read
                // back from it. Other screens using the same singleton therefore see the latest
                // read as well.
                WifiACProtectBean.getInstance().setProtectParam(event.getData());
                refreshData(WifiACProtectBean.getInstance().getACProtectionParam());
            } else if (event.getDataType().equals("UDP_AC_WRITE_PROTECT2")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            } else if (event.getDataType().equals("UDP_AC_WRITE_PROTECT_4ENDUSER")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData(List<ExpertProtectionResponse.ProtectionParam> data) {
        // A null or empty list leaves both the fields and protectionParam unchanged. Only the
        // first element is used, and it replaces the previous one on every read.
        if (null != data && !data.isEmpty()) {
            this.protectionParam = data.get(0);
            getValue(etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue());
            getValue(etVoltHigh, protectionParam.getVoltHighActuralvalue());
            getValue(etVoltLow, protectionParam.getVoltLowActuralvalue());
            getValue(etFreqHigh, protectionParam.getFreqHighActuralvalue());
            getValue(etFreqLow, protectionParam.getFreqLowActuralvalue());

            getValue(etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());
            getValue(etVoltLow2, protectionParam.getVoltLow2Acturalvalue());
            getValue(etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());
            getValue(etFreqLow2, protectionParam.getFreqLow2Acturalvalue());
            // Trip times go through add20Double before display, e.g. a device value of "3" is
            // shown as "60". A value that does not parse is shown as "N/A", which
            // isIllegalParamWithRange later rejects like an empty field.
            getValue(etGVHTripTime, add20Double(protectionParam.getGridVoltHighTripTimeActuralvalue()));
            getValue(etGVLTripTime, add20Double(protectionParam.getGridVoltLowTripTimeActuralvalue()));
            getValue(etGVHTripTime2, add20Double(protectionParam.getGridVoltHighTripTime2Acturalvalue()));
            getValue(etGVLTripTime2, add20Double(protectionParam.getGridVoltLowTripTime2Acturalvalue()));
            getValue(etGFHTripTime, add20Double(protectionParam.getGridFreqHighTripTimeActuralvalue()));
            getValue(etGFLTripTime, add20Double(protectionParam.getGridFreqLowTripTimeActuralvalue()));
            getValue(etGFHTripTime2, add20Double(protectionParam.getGridFreqHighTripTime2Acturalvalue()));
            getValue(etGFLTripTime2, add20Double(protectionParam.getGridFreqLowTripTime2Acturalvalue()));

            // These are the same min/max strings that commitSetParam passes to
            // isIllegalParamWithRange. The bounds are compared with the value exactly as typed, so
            // for trip times they are compared with the ×20 figure.
            getValueRange(tvGridVolt10mRange, protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax());
            getValueRange(tvVoltHighRange, protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax());
            getValueRange(tvVoltLowRange, protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax());
            getValueRange(tvFreqHighRange, protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax());
            getValueRange(tvFreqLowRange, protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax());
            getValueRange(tvVoltHigh2Range, protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max());
            getValueRange(tvVoltLow2Range, protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max());
            getValueRange(tvFreqHigh2Range, protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max());
            getValueRange(tvFreqLow2Range, protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max());
            getValueRange(tvGVHTripTimeRange, protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax());
            getValueRange(tvGVLTripTimeRange, protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax());
            getValueRange(tvGVHTripTime2Range, protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max());
            getValueRange(tvGVLTripTime2Range, protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max());
            getValueRange(tvGFHTripTimeRange, protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax());
            getValueRange(tvGFLTripTimeRange, protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax());
            getValueRange(tvGFHTripTime2Range, protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max());
            getValueRange(tvGFLTripTime2Range, protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max());
        }
    }


    /**
     * 通用保护时间转秒
     *
     * @param data
     * @return
     */
    public String add20Double(String data) {
        // Integer.valueOf accepts only a decimal integer string, e.g. "15" becomes "300". Null,
        // empty, "1.5" or text throws, and the method then returns "N/A".
        try {
            return String.valueOf(Integer.valueOf(data) * 20);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return "N/A";
    }

    /**
     * 设置保护参数
     */
    private void commitSetParam() {
        // Without a read result there are no bounds to check against, so saving stops here with an
        // error toast.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        // All seventeen values are taken as raw text. The checks below then run in a fixed order:
        // emptiness and range per field, the two ordering chains, then multiples of 20. Each
        // returns at the first failure, so only one toast is shown per attempt.
        String gridVolt10m = etGridVolt10m.getText().toString();
        String voltHigh = etVoltHigh.getText().toString();
        String voltLow = etVoltLow.getText().toString();
        String freqHigh = etFreqHigh.getText().toString();
        String freqLow = etFreqLow.getText().toString();

        String voltHigh2 = etVoltHigh2.getText().toString();
        String voltLow2 = etVoltLow2.getText().toString();
        String freqHigh2 = etFreqHigh2.getText().toString();
        String freqLow2 = etFreqLow2.getText().toString();
        String gvHTripTime = etGVHTripTime.getText().toString();
        String gvLTripTime = etGVLTripTime.getText().toString();
        String gvHTripTime2 = etGVHTripTime2.getText().toString();
        String gvLTripTime2 = etGVLTripTime2.getText().toString();
        String gfHTripTime = etGFHTripTime.getText().toString();
        String gfLTripTime = etGFLTripTime.getText().toString();
        String gfHTripTime2 = etGFHTripTime2.getText().toString();
        String gfLTripTime2 = etGFLTripTime2.getText().toString();

        //判断参数是否合法
        if (isIllegalParamWithRange(gridVolt10m, tvGridVolt10m.getText().toString(), protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(voltHigh, tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(voltLow, tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())) {
            return;
        }
        if (isIllegalParamWithRange(freqHigh, tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(freqLow, tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())) {
            return;
        }

        if (isIllegalParamWithRange(voltHigh2, tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(voltLow2, tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())) {
            return;
        }
        if (isIllegalParamWithRange(freqHigh2, tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(freqLow2, tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) {
            return;
        }
        // Trip-time bounds are checked on the ×20 value as typed, before the multiple-of-20 rule
        // below.
        if (isIllegalParamWithRange(gvHTripTime, tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gvLTripTime, tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gvHTripTime2, tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gvLTripTime2, tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gfHTripTime, tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gfLTripTime, tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(gfHTripTime2, tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(gfLTripTime2, tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())) {
            return;
        }

        //V2>V1>V1'>V2'
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
            return;
        }
        //F2>F1>F1'>F2'
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
            return;
        }
        // Example: 60 passes and 50 fails with the field's label plus the multiple-of-20 message.
        // A value that is not an integer also fails here, but without a toast.
        if (!is20Multiple(gvHTripTime, tvGVHTripTime)) {
            return;
        }
        if (!is20Multiple(gvLTripTime, tvGVLTripTime)) {
            return;
        }
        if (!is20Multiple(gvHTripTime2, tvGVHTripTime2)) {
            return;
        }
        if (!is20Multiple(gvLTripTime2, tvGVLTripTime2)) {
            return;
        }
        if (!is20Multiple(gfHTripTime, tvGFHTripTime)) {
            return;
        }
        if (!is20Multiple(gfLTripTime, tvGFLTripTime)) {
            return;
        }
        if (!is20Multiple(gfHTripTime2, tvGFHTripTime2)) {
            return;
        }
        if (!is20Multiple(gfLTripTime2, tvGFLTripTime2)) {
            return;
        }

        try {
            // Voltages are encoded with 1 decimal place and frequencies with 2. Any exception
            // inside this try block, from encoding or from Integer.valueOf below, ends in the
            // single toast in the catch.
            String etGridVolt10m16 = BleUtils.tenTo16Add0AddRatio(gridVolt10m, 1);
            String etVoltHigh16 = BleUtils.tenTo16Add0AddRatio(voltHigh, 1);
            String etVoltLow16 = BleUtils.tenTo16Add0AddRatio(voltLow, 1);
            String etFreqHigh16 = BleUtils.tenTo16Add0AddRatio(freqHigh, 2);
            String etFreqLow16 = BleUtils.tenTo16Add0AddRatio(freqLow, 2);
            //判断参数是否合法
            if (!isRightValueByUser(tvVoltHigh, tvVoltLow, voltHigh, voltLow)) {
                return;
            }
            if (!isRightValueByUser(tvFreqHigh, tvFreqLow, freqHigh, freqLow)) {
                return;
            }
            // The concatenation order fixes where each value lands in the payload. Reordering
            // these terms changes which value is written to which position.
            String sendPramData = etGridVolt10m16
                    + etVoltHigh16
                    + etVoltLow16
                    + etFreqHigh16
                    + etFreqLow16
                    + BleUtils.tenTo16Add0AddRatio(voltHigh2, 1)
                    + BleUtils.tenTo16Add0AddRatio(voltLow2, 1)
                    + BleUtils.tenTo16Add0AddRatio(freqHigh2, 2)
                    + BleUtils.tenTo16Add0AddRatio(freqLow2, 2);

            // 时间按20的倍数下发
            String gvHTripTimeSend = String.valueOf(Integer.valueOf(gvHTripTime) / 20);
            // The division is exact because is20Multiple has already passed, e.g. 60 becomes "3",
            // which reverses the ×20 applied in refreshData.
            String gvLTripTimeSend = String.valueOf(Integer.valueOf(gvLTripTime) / 20);
            String gvHTripTime2Send = String.valueOf(Integer.valueOf(gvHTripTime2) / 20);
            String gvLTripTime2Send = String.valueOf(Integer.valueOf(gvLTripTime2) / 20);
            String gfHTripTimeSend = String.valueOf(Integer.valueOf(gfHTripTime) / 20);
            String gfLTripTimeSend = String.valueOf(Integer.valueOf(gfLTripTime) / 20);
            String gfHTripTime2Send = String.valueOf(Integer.valueOf(gfHTripTime2) / 20);
            String gfLTripTime2Send = String.valueOf(Integer.valueOf(gfLTripTime2) / 20);
            // The eight trip times are encoded with 0 decimal places and sent as a second block,
            // separate from the voltage and frequency payload.
            String timeData = BleUtils.tenTo16Add0AddRatio(gvHTripTimeSend, 0)
                    + BleUtils.tenTo16Add0AddRatio(gvLTripTimeSend, 0)
                    + BleUtils.tenTo16Add0AddRatio(gvHTripTime2Send, 0)
                    + BleUtils.tenTo16Add0AddRatio(gvLTripTime2Send, 0)
                    + BleUtils.tenTo16Add0AddRatio(gfHTripTimeSend, 0)
                    + BleUtils.tenTo16Add0AddRatio(gfLTripTimeSend, 0)
                    + BleUtils.tenTo16Add0AddRatio(gfHTripTime2Send, 0)
                    + BleUtils.tenTo16Add0AddRatio(gfLTripTime2Send, 0);
            // Nothing is written until the user confirms in the dialog.
            showAskDialogFotAC(sendPramData, timeData);
        } catch (Exception e) {
            ToastUtils.showShort("Time value illegal !");
        }
    }

    /**
     * V2>V1>V1'>V2'
     * F2>F1>F1'>F2'
     *
     * @return
     */
    private boolean isRightValue(TextView tv_king2, TextView tv_king, TextView tv_low, TextView tv_low2, String king2, String king, String low, String low2) {
        // The values are parsed as doubles and compared strictly, lowest pair first. With 260,
        // 250, 200, 210, the first check fails and the toast names the low and low2 labels. A
        // parse failure shows the generic unknown-error toast instead of a field-specific message.
        try {
            double dkg2 = Double.valueOf(king2);
            double dkg = Double.valueOf(king);
            double dlw = Double.valueOf(low);
            double dlw2 = Double.valueOf(low2);

            //V1'>V2'
            if (dlw <= dlw2) {
                ToastUtils.showLong(getErrorTips(tv_low, tv_low2));
                return false;
            }

            //V1>V1'
            if (dkg <= dlw) {
                ToastUtils.showLong(getErrorTips(tv_king, tv_low));
                return false;
            }

            //V2>V1
            if (dkg2 <= dkg) {
                ToastUtils.showLong(getErrorTips(tv_king2, tv_king));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_wifi_error_unknow);
            return false;
        }
    }

    /**
     * V1>V1'
     * F1>F1'
     *
     * @return
     */
    private boolean isRightValueByUser(TextView tv_king, TextView tv_low, String king, String low) {
        // Checks the single pair king > low with the same strict comparison and the same toasts as
        // isRightValue. Equal values fail.
        try {
            double dkg = Double.valueOf(king);
            double dlw = Double.valueOf(low);

            //V1>V1'
            if (dkg <= dlw) {
                ToastUtils.showLong(getErrorTips(tv_king, tv_low));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_wifi_error_unknow);
            return false;
        }
    }

    /**
     * @param tv_king
     * @param tv_low
     * @return 前者名称 + "大于" 提示 + 后者名称
     */
    private String getErrorTips(TextView tv_king, TextView tv_low) {
        // Builds the message from the first label, the localized "greater than" text and the
        // second label. This tells the user which field must exceed which.
        return tv_king.getText().toString() + mContext.getString(R.string.local_wifi_great_than) + tv_low.getText().toString();
    }

    //提示是否确认设置
    private void showAskDialogFotAC(final String sendByte, final String timeData) {
        // Touching outside does not close the dialog, so only the buttons end it. Cancel does
        // nothing. Confirm shows progress and writes both payloads, and the progress is hidden
        // when a write reply or TIME_OUT arrives.
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).
                setCanceledOnTouchOutside(false).
                setNegativeButton(R.string.local_cancel, v -> {
        }).setPositiveButton(R.string.local_confirm, v -> {
            showProgress();
            WifiDataController.getInstance().writeAcProtectParam(sendByte, timeData);
        }).
                show();
    }

    /**
     * Null or empty data clears the field instead of leaving the previous value in place.
     */
    public void getValue(EditText edittext, String data) {
        if (TextUtils.isEmpty(data)) {
            edittext.setText("");
        } else {
            edittext.setText(data);
        }
    }

    /**
     * Returns "" for null or empty input, otherwise the input itself.
     */
    public String getValue(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data;
    }

    /**
     * 参数是否合法
     */
    public boolean isIllegalParamWithRange(String value, String tipsname, String min, String max) {
        // Returns true when the value must be rejected, after showing a toast. Empty input or
        // "N/A" is rejected with the "required" message. If min or max is missing, the value is
        // accepted without a bounds check. Otherwise the bounds are inclusive float comparisons,
        // e.g. with min "180" and max "270", 270 passes and 270.1 fails. A number that fails to
        // parse gets the out-of-range message.
        final String emptyTips = mContext.getString(R.string.local_expert_param_tips) + tipsname;
        final String outRangeTips = tipsname + mContext.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {//参数不能为空
            ToastUtils.showShort(emptyTips);
            isIllegalParam = true;
        } else if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            isIllegalParam = false;
        } else {
            try {
                float fvalue = Float.valueOf(value);
                float fmin = Float.valueOf(min);
                float fmax = Float.valueOf(max);
                AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
                if (fvalue < fmin || fvalue > fmax) {
                    ToastUtils.showShort(outRangeTips);
                    isIllegalParam = true;
                } else {
                    isIllegalParam = false;
                }
            } catch (Exception e) {
                AppLog.d(e.toString());
                ToastUtils.showShort(outRangeTips);
                isIllegalParam = true;
            }

        }
        return isIllegalParam;
    }

    /**
     * [min~max]
     * 如果全部是空，则显示N/A
     */
    public void getValueRange(TextView tv, String min, String max) {
        // Shows "N/A" only when both bounds are empty. If just one is empty, the brackets still
        // appear with that side blank, e.g. "[~270]".
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            tv.setText("N/A");
        } else {
            tv.setText("[" + min + "~" + max + "]");
        }
    }

    /**
     * 是否20倍数
     *
     * @return
     */
    public boolean is20Multiple(String data, TextView textView) {
        // Zero and negative multiples such as -20 pass the modulus test. Input that is not an
        // integer returns false with only a log line and no toast.
        try {
            int ivalue = Integer.valueOf(data);
            if (ivalue % 20 != 0) {
                ToastUtils.showShort(textView.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.d("", "==>>Time value is illegal");
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. It runs in onDestroy, so events can still
        // reach the fragment until then.
        EventBus.getDefault().unregister(this);
    }
}
