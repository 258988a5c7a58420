/*
 * Shows, edits and writes a block of grid protection settings for a storage unit over the Wi-Fi
 * link. On start it registers for EventBus events and sends a read instruction through
 * WifiDataController. The tagged reply is parsed into the shared WifiStoreProtectBean and copied
 * into the editors and range labels. Saving reads every editor and rejects the first field that is
 * blank, non-numeric or outside the device-reported range. It then checks that the high and low
 * thresholds are strictly ordered and that trip times are multiples of 20, hex-encodes the values
 * and writes them after a confirmation dialog. Trip times are shown as the raw device value times
 * 20 and divided by 20 again before writing.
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
import butterknife.Unbinder;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.WifiStoreProtectBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 储能--保护参数
 */
public class WifiStoreProtectParamFragment extends BaseFragment {
    @BindView(R2.id.fl_protect_parameters)
    FrameLayout flProtectParameters;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;

    /**
     * Editors for the ten threshold values. The decimal count each one gets in initView must match
     * the ratio argument used for the same field when encoding in commitSetParam.
     */
    @BindView(R2.id.et_grid_iso)
    MyLimitEditText etGridIso;
    @BindView(R2.id.et_grid_volt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R2.id.et_volt_high)
    MyLimitEditText etVoltHigh;
    @BindView(R2.id.et_volt_low)
    MyLimitEditText etVoltLow;
    @BindView(R2.id.et_freq_high)
    MyLimitEditText etFreqHigh;
    @BindView(R2.id.et_freq_low)
    MyLimitEditText etFreqLow;
    @BindView(R2.id.et_volt_high2)
    MyLimitEditText etVoltHigh2;
    @BindView(R2.id.et_volt_low2)
    MyLimitEditText etVoltLow2;
    @BindView(R2.id.et_freq_high2)
    MyLimitEditText etFreqHigh2;
    @BindView(R2.id.et_freq_low2)
    MyLimitEditText etFreqLow2;

    /**
     * Editors for the eight trip times, filled in the scaled form produced by add20Double (raw
     * device value times 20).
     */
    @BindView(R2.id.et_g_v_h_trip_time)
    MyLimitEditText etGVHTripTime;
    @BindView(R2.id.et_g_v_l_trip_time)
    MyLimitEditText etGVLTripTime;
    @BindView(R2.id.et_g_v_h_trip_time2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R2.id.et_g_v_l_trip_time2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R2.id.et_g_f_h_trip_time)
    MyLimitEditText etGFHTripTime;
    @BindView(R2.id.et_g_f_l_trip_time)
    MyLimitEditText etGFLTripTime;
    @BindView(R2.id.et_g_f_h_trip_time2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R2.id.et_g_f_l_trip_time2)
    MyLimitEditText etGFLTripTime2;

    /**
     * Label views whose text is reused to build error toasts, so each message names the field the
     * user sees.
     */
    @BindView(R2.id.tv_grid_iso)
    TextView tvGridIso;
    @BindView(R2.id.tv_grid_volt_10m)
    TextView tvGridVolt10m;
    @BindView(R2.id.tv_volt_high)
    TextView tvVoltHigh;
    @BindView(R2.id.tv_volt_low)
    TextView tvVoltLow;
    @BindView(R2.id.tv_freq_high)
    TextView tvFreqHigh;
    @BindView(R2.id.tv_freq_low)
    TextView tvFreqLow;
    @BindView(R2.id.tv_volt_high2)
    TextView tvVoltHigh2;
    @BindView(R2.id.tv_volt_low2)
    TextView tvVoltLow2;
    @BindView(R2.id.tv_freq_high2)
    TextView tvFreqHigh2;
    @BindView(R2.id.tv_freq_low2)
    TextView tvFreqLow2;

    @BindView(R2.id.tv_g_v_h_trip_time)
    TextView tvGVHTripTime;
    @BindView(R2.id.tv_g_v_l_trip_time)
    TextView tvGVLTripTime;
    @BindView(R2.id.tv_g_v_h_trip_time2)
    TextView tvGVHTripTime2;
    @BindView(R2.id.tv_g_v_l_trip_time2)
    TextView tvGVLTripTime2;
    @BindView(R2.id.tv_g_f_h_trip_time)
    TextView tvGFHTripTime;
    @BindView(R2.id.tv_g_f_l_trip_time)
    TextView tvGFLTripTime;
    @BindView(R2.id.tv_g_f_h_trip_time2)
    TextView tvGFHTripTime2;
    @BindView(R2.id.tv_g_f_l_trip_time2)
    TextView tvGFLTripTime2;


    @BindView(R2.id.ll_grid_volt_10m)
    LinearLayout llGridVolt10m;
    @BindView(R2.id.ll_voltHigh)
    LinearLayout llVoltHigh;
    @BindView(R2.id.ll_voltLow)
    LinearLayout llVoltLow;
    @BindView(R2.id.ll_freqHigh)
    LinearLayout llFreqHigh;
    @BindView(R2.id.ll_freqLow)
    LinearLayout llFreqLow;
    @BindView(R2.id.ll_volt_high2)
    LinearLayout llVoltHigh2;
    @BindView(R2.id.ll_volt_low2)
    LinearLayout llVoltLow2;
    @BindView(R2.id.ll_freqHigh2)
    LinearLayout llFreqHigh2;
    @BindView(R2.id.ll_freqLow2)
    LinearLayout llFreqLow2;

    @BindView(R2.id.ll_g_v_h_trip_time)
    LinearLayout llGVHTripTime;
    @BindView(R2.id.ll_g_v_l_trip_time)
    LinearLayout llGVLTripTime;
    @BindView(R2.id.ll_g_v_h_trip_time2)
    LinearLayout llGVHTripTime2;
    @BindView(R2.id.ll_g_v_l_trip_time2)
    LinearLayout llGVLTripTime2;
    @BindView(R2.id.ll_g_f_h_trip_time)
    LinearLayout llGFHTripTime;
    @BindView(R2.id.ll_g_f_l_trip_time)
    LinearLayout llGFLTripTime;
    @BindView(R2.id.ll_g_f_h_trip_time2)
    LinearLayout llGFHTripTime2;
    @BindView(R2.id.ll_g_f_l_trip_time2)
    LinearLayout llGFLTripTime2;

    @BindView(R2.id.ll_ac_protect_param)
    LinearLayout llAcProtectParam;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.view_ac_protect_parameters)
    ParentLinearLayout viewAcProtectParameters;
    /**
     * Range labels filled by getValueRange from the bean's min and max strings.
     */
    @BindView(R2.id.tv_grid_iso_range)
    TextView tvGridIsoRange;
    @BindView(R2.id.tv_grid_volt_10m_range)
    TextView tvGridVolt10mRange;
    @BindView(R2.id.tv_volt_high_range)
    TextView tvVoltHighRange;
    @BindView(R2.id.tv_volt_low_range)
    TextView tvVoltLowRange;
    @BindView(R2.id.tv_freq_high_range)
    TextView tvFreqHighRange;
    @BindView(R2.id.tv_freq_low_range)
    TextView tvFreqLowRange;
    @BindView(R2.id.tv_volt_high2_range)
    TextView tvVoltHigh2Range;
    @BindView(R2.id.tv_volt_low2_range)
    TextView tvVoltLow2Range;
    @BindView(R2.id.tv_freq_high2_range)
    TextView tvFreqHigh2Range;
    @BindView(R2.id.tv_freq_low2_range)
    TextView tvFreqLow2Range;
    @BindView(R2.id.tv_g_v_h_trip_time_range)
    TextView tvGVHTripTimeRange;
    @BindView(R2.id.tv_g_v_l_trip_time_range)
    TextView tvGVLTripTimeRange;
    @BindView(R2.id.tv_g_v_h_trip_time2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R2.id.tv_g_v_l_trip_time2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R2.id.tv_g_f_h_trip_time_range)
    TextView tvGFHTripTimeRange;
    @BindView(R2.id.tv_g_f_l_trip_time_range)
    TextView tvGFLTripTimeRange;
    @BindView(R2.id.tv_g_f_h_trip_time2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R2.id.tv_g_f_l_trip_time2_range)
    TextView tvGFLTripTime2Range;
    Unbinder unbinder;

    /**
     * Holds the most recent parsed read reply; refreshData displays it and commitSetParam
     * validates against its min and max strings. The shown code updates it only through
     * setProtectParam when a read reply arrives.
     */
    WifiStoreProtectBean storeProtectBean = new WifiStoreProtectBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_protect_parameters);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy; MAIN-thread delivery lets
        // onWifiNotifyDataEvent touch views directly.
        EventBus.getDefault().register(this);

        //设置小数
        etGridIso.setPointNum(mContext, 0);
        // Decimal places allowed: 1 for voltages, 2 for frequencies, 0 for the ISO limit and trip
        // times. The same counts are passed to tenTo16Add0AddRatio when saving, so both places
        // must be changed together.
        etGridVolt10m.setPointNum(mContext, 1);//1
        etVoltHigh.setPointNum(mContext, 1);//1
        etVoltLow.setPointNum(mContext, 1);//1
        etFreqHigh.setPointNum(mContext, 2);//2
        etFreqLow.setPointNum(mContext, 2);//2
        etVoltHigh2.setPointNum(mContext, 1);//1
        etVoltLow2.setPointNum(mContext, 1);//1
        etFreqHigh2.setPointNum(mContext, 2);//2
        etFreqLow2.setPointNum(mContext, 2);//2
        // Trip times take whole numbers only, since is20Multiple and the divide-by-20 step parse
        // them with Integer.valueOf, which rejects a decimal point.
        etGVHTripTime.setPointNum(mContext, 0);//0
        etGVLTripTime.setPointNum(mContext, 0);//0
        etGVHTripTime2.setPointNum(mContext, 0);//0
        etGVLTripTime2.setPointNum(mContext, 0);//0
        etGFHTripTime.setPointNum(mContext, 0);//0
        etGFLTripTime.setPointNum(mContext, 0);//0
        etGFHTripTime2.setPointNum(mContext, 0);//0
        etGFLTripTime2.setPointNum(mContext, 0);//0


        // The first read starts as soon as the view is set up; its reply arrives later as an
        // event.
        readData();
    }

    private void readData() {
        // The progress indicator stays up until onWifiNotifyDataEvent hides it on a read reply, a
        // write reply, a timeout or an exception.
        showProgress();
        //读取储能保护参数
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_PROTECT", "01033219001C");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is dismissed at once; the progress indicator shown by
            // readData marks the pending read instead.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R2.id.iv_action1)
    public void onBind1Click(View view) {
        // The back action finishes the hosting activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action2)
    public void onBind2Click(View view) {
        // Nothing is sent unless every check in commitSetParam passes and the user confirms the
        // dialog.
        commitSetParam();
    }

    /**
     * Dispatches on the event's type string: a read reply is parsed and displayed, a write reply
     * shows a success toast and a timeout only hides progress. Other types are ignored. Any
     * exception, for example from a null type or from parsing, is logged and progress is hidden so
     * the screen does not stay blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_PROTECT")) {
                hideProgress();
                // The bean must be filled before refreshData runs, because refreshData reads only
                // from it.
                storeProtectBean.setProtectParam(event.getData());
                //刷新数据
                refreshData();
            } else if (event.getDataType().equals("UDP_STORE_WRITE_PROTECT2")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        //保护参数
        getValue(etGridIso, storeProtectBean.getISOLimit());
        getValue(etGridVolt10m, storeProtectBean.getGridVolt10mHigh());
        getValue(etVoltHigh, storeProtectBean.getGridVoltHigh());
        getValue(etVoltLow, storeProtectBean.getGridVoltLow());
        getValue(etFreqHigh, storeProtectBean.getGridFreqHigh());
        getValue(etFreqLow, storeProtectBean.getGridFreqLow());
        getValue(etVoltHigh2, storeProtectBean.getGridVoltHigh2());
        getValue(etVoltLow2, storeProtectBean.getGridVoltLow2());
        getValue(etFreqHigh2, storeProtectBean.getGridFreqHigh2());
        getValue(etFreqLow2, storeProtectBean.getGridFreqLow2());


        // Trip times arrive as step counts; add20Double shows them multiplied by 20, so a raw 5
        // appears as 100.
        getValue(etGVHTripTime, add20Double(storeProtectBean.getGridVoltHighTripTime()));
        getValue(etGVLTripTime, add20Double(storeProtectBean.getGridVoltLowTripTime()));
        getValue(etGVHTripTime2, add20Double(storeProtectBean.getGridVoltHighTripTime2()));
        getValue(etGVLTripTime2, add20Double(storeProtectBean.getGridVoltLowTripTime2()));
        getValue(etGFHTripTime, add20Double(storeProtectBean.getGridFreqHighTripTime()));
        getValue(etGFLTripTime, add20Double(storeProtectBean.getGridFreqLowTripTime()));
        getValue(etGFHTripTime2, add20Double(storeProtectBean.getGridFreqHighTripTime2()));
        getValue(etGFLTripTime2, add20Double(storeProtectBean.getGridFreqLowTripTime2()));


        //保护参数范围
        getValueRange(tvGridIsoRange, storeProtectBean.getISOLimitMin(), storeProtectBean.getISOLimitMax());
        // Range strings are shown exactly as the bean returns them. Unlike the trip-time values
        // above, they are not passed through add20Double.
        getValueRange(tvGridVolt10mRange, storeProtectBean.getGridVolt10mHighMin(), storeProtectBean.getGridVolt10mHighMax());
        getValueRange(tvVoltHighRange, storeProtectBean.getGridVoltHighMin(), storeProtectBean.getGridVoltHighMax());
        getValueRange(tvVoltLowRange, storeProtectBean.getGridVoltLowMin(), storeProtectBean.getGridVoltLowMax());
        getValueRange(tvFreqHighRange, storeProtectBean.getGridFreqHighMin(), storeProtectBean.getGridFreqHighMax());
        getValueRange(tvFreqLowRange, storeProtectBean.getGridFreqLowMin(), storeProtectBean.getGridFreqLowMax());
        getValueRange(tvVoltHigh2Range, storeProtectBean.getGridVoltHigh2Min(), storeProtectBean.getGridVoltHigh2Max());
        getValueRange(tvVoltLow2Range, storeProtectBean.getGridVoltLow2Min(), storeProtectBean.getGridVoltLow2Max());
        getValueRange(tvFreqHigh2Range, storeProtectBean.getGridFreqHigh2Min(), storeProtectBean.getGridFreqHigh2Max());
        getValueRange(tvFreqLow2Range, storeProtectBean.getGridFreqLow2Min(), storeProtectBean.getGridFreqLow2Max());
        getValueRange(tvGVHTripTimeRange, storeProtectBean.getGridVoltHighTripTimeMin(), storeProtectBean.getGridVoltHighTripTimeMax());
        getValueRange(tvGVLTripTimeRange, storeProtectBean.getGridVoltLowTripTimeMin(), storeProtectBean.getGridVoltLowTripTimeMax());
        getValueRange(tvGVHTripTime2Range, storeProtectBean.getGridVoltHighTripTime2Min(), storeProtectBean.getGridVoltHighTripTime2Max());
        getValueRange(tvGVLTripTime2Range, storeProtectBean.getGridVoltLowTripTime2Min(), storeProtectBean.getGridVoltLowTripTime2Max());
        getValueRange(tvGFHTripTimeRange, storeProtectBean.getGridFreqHighTripTimeMin(), storeProtectBean.getGridFreqHighTripTimeMax());
        getValueRange(tvGFLTripTimeRange, storeProtectBean.getGridFreqLowTripTimeMin(), storeProtectBean.getGridFreqLowTripTimeMax());
        getValueRange(tvGFHTripTime2Range, storeProtectBean.getGridFreqHighTripTime2Min(), storeProtectBean.getGridFreqHighTripTime2Max());
        getValueRange(tvGFLTripTime2Range, storeProtectBean.getGridFreqLowTripTime2Min(), storeProtectBean.getGridFreqLowTripTime2Max());
    }

    /**
     * 时间参数，*20
     */
    public String add20Double(String value) {
        // Parses the raw value as an integer and multiplies it by 20, so "3" becomes "60". Empty,
        // null or non-integer input throws and yields "N/A", which isIllegalParamWithRange rejects
        // at save time.
        try {
            return String.valueOf(Integer.valueOf(value) * 20);
        } catch (Exception e) {
            AppLog.e(e.toString());
            return "N/A";
        }
    }

    /**
     * 提交设置参数
     */
    private void commitSetParam() {

        // Validation runs in a fixed order and stops at the first failure, so the user sees one
        // toast naming one field at a time.
        String gridIso, gridVolt10m, voltHigh, voltLow, freqHigh, freqLow, voltHigh2, voltLow2, freqHigh2, freqLow2, gVHTripTime, gVLTripTime,
                gVHTripTime2, gVLTripTime2, gFHTripTime, gFLTripTime, gFHTripTime2, gFLTripTime2;

        gridIso = etGridIso.getText().toString();
        gridVolt10m = etGridVolt10m.getText().toString();//1位小数
        voltHigh = etVoltHigh.getText().toString();//1位小数
        voltLow = etVoltLow.getText().toString();//1位小数
        freqHigh = etFreqHigh.getText().toString();//2位小数
        freqLow = etFreqLow.getText().toString();//2位小数
        voltHigh2 = etVoltHigh2.getText().toString();//1位小数
        voltLow2 = etVoltLow2.getText().toString();//1位小数
        freqHigh2 = etFreqHigh2.getText().toString();//2位小数
        freqLow2 = etFreqLow2.getText().toString();//2位小数
        gVHTripTime = etGVHTripTime.getText().toString();//20的倍数
        gVLTripTime = etGVLTripTime.getText().toString();
        gVHTripTime2 = etGVHTripTime2.getText().toString();
        gVLTripTime2 = etGVLTripTime2.getText().toString();
        gFHTripTime = etGFHTripTime.getText().toString();
        gFLTripTime = etGFLTripTime.getText().toString();
        gFHTripTime2 = etGFHTripTime2.getText().toString();
        gFLTripTime2 = etGFLTripTime2.getText().toString();


        //检查非法字符
        if (isIllegalParamWithRange(gridIso, tvGridIso.getText().toString(), storeProtectBean.getISOLimitMin(), storeProtectBean.getISOLimitMax()))
            return;
        if (isIllegalParamWithRange(gridVolt10m, tvGridVolt10m.getText().toString(), storeProtectBean.getGridVolt10mHighMin(), storeProtectBean.getGridVolt10mHighMax()))
            return;
        if (isIllegalParamWithRange(voltHigh, tvVoltHigh.getText().toString(), storeProtectBean.getGridVoltHighMin(), storeProtectBean.getGridVoltHighMax()))
            return;
        if (isIllegalParamWithRange(voltLow, tvVoltLow.getText().toString(), storeProtectBean.getGridVoltLowMin(), storeProtectBean.getGridVoltLowMax()))
            return;
        if (isIllegalParamWithRange(freqHigh, tvFreqHigh.getText().toString(), storeProtectBean.getGridFreqHighMin(), storeProtectBean.getGridFreqHighMax()))
            return;
        if (isIllegalParamWithRange(freqLow, tvFreqLow.getText().toString(), storeProtectBean.getGridFreqLowMin(), storeProtectBean.getGridFreqLowMax()))
            return;
        if (isIllegalParamWithRange(voltHigh2, tvVoltHigh2.getText().toString(), storeProtectBean.getGridVoltHigh2Min(), storeProtectBean.getGridVoltHigh2Max()))
            return;
        if (isIllegalParamWithRange(voltLow2, tvVoltLow2.getText().toString(), storeProtectBean.getGridVoltLow2Min(), storeProtectBean.getGridVoltLow2Max()))
            return;
        if (isIllegalParamWithRange(freqHigh2, tvFreqHigh2.getText().toString(), storeProtectBean.getGridFreqHigh2Min(), storeProtectBean.getGridFreqHigh2Max()))
            return;
        if (isIllegalParamWithRange(freqLow2, tvFreqLow2.getText().toString(), storeProtectBean.getGridFreqLow2Min(), storeProtectBean.getGridFreqLow2Max()))
            return;

        // Trip times are range-checked in their scaled (times 20) form as typed, against the
        // bean's min and max strings.
        if (isIllegalParamWithRange(gVHTripTime, tvGVHTripTime.getText().toString(), storeProtectBean.getGridVoltHighTripTimeMin(), storeProtectBean.getGridVoltHighTripTimeMax()))
            return;
        if (isIllegalParamWithRange(gVLTripTime, tvGVLTripTime.getText().toString(), storeProtectBean.getGridVoltLowTripTimeMin(), storeProtectBean.getGridVoltLowTripTimeMax()))
            return;
        if (isIllegalParamWithRange(gVHTripTime2, tvGVHTripTime2.getText().toString(), storeProtectBean.getGridVoltHighTripTime2Min(), storeProtectBean.getGridVoltHighTripTime2Max()))
            return;
        if (isIllegalParamWithRange(gVLTripTime2, tvGVLTripTime2.getText().toString(), storeProtectBean.getGridVoltLowTripTime2Min(), storeProtectBean.getGridVoltLowTripTime2Max()))
            return;
        if (isIllegalParamWithRange(gFHTripTime, tvGFHTripTime.getText().toString(), storeProtectBean.getGridFreqHighTripTimeMin(), storeProtectBean.getGridFreqHighTripTimeMax()))
            return;
        if (isIllegalParamWithRange(gFLTripTime, tvGFLTripTime.getText().toString(), storeProtectBean.getGridFreqLowTripTimeMin(), storeProtectBean.getGridFreqLowTripTimeMax()))
            return;
        if (isIllegalParamWithRange(gFHTripTime2, tvGFHTripTime2.getText().toString(), storeProtectBean.getGridFreqHighTripTime2Min(), storeProtectBean.getGridFreqHighTripTime2Max()))
            return;
        if (isIllegalParamWithRange(gFLTripTime2, tvGFLTripTime2.getText().toString(), storeProtectBean.getGridFreqLowTripTime2Min(), storeProtectBean.getGridFreqLowTripTime2Max()))
            return;

        //检查范围参数
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2))
            return;
        // isRightValue requires strictly L2 < L1 < H1 < H2 for both voltage and frequency.
        // Voltages 184 < 195.5 < 253 < 264 pass, while L1 equal to L2 fails the first test.
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2))
            return;

        //检查是否20的倍数
        if (!is20Multiple(gVHTripTime, tvGVHTripTime))
            return;
        // A time that parses as a float but not as an integer, such as "40.0", passes the range
        // check above but fails here with only a log line and no toast.
        if (!is20Multiple(gVLTripTime, tvGVLTripTime))
            return;
        if (!is20Multiple(gVHTripTime2, tvGVHTripTime2))
            return;
        if (!is20Multiple(gVLTripTime2, tvGVLTripTime2))
            return;
        if (!is20Multiple(gFHTripTime, tvGFHTripTime))
            return;
        if (!is20Multiple(gFLTripTime, tvGFLTripTime))
            return;
        if (!is20Multiple(gFHTripTime2, tvGFHTripTime2))
            return;
        if (!is20Multiple(gFLTripTime2, tvGFLTripTime2))
            return;

        try {
            // The ISO limit is encoded with no decimal scaling and handed to the dialog as its own
            // argument, apart from the other values.
            String StoreTem1 = BleUtils.tenTo16Add0AddRatio(gridIso, 0);
            //10进制有1位小数x10转16进制
            String StoreTem2 = BleUtils.tenTo16Add0AddRatio(gridVolt10m, 1)
                    + BleUtils.tenTo16Add0AddRatio(voltHigh, 1)
                    + BleUtils.tenTo16Add0AddRatio(voltLow, 1)
                    //10进制有2位小数x100转16进制
                    + BleUtils.tenTo16Add0AddRatio(freqHigh, 2)
                    + BleUtils.tenTo16Add0AddRatio(freqLow, 2)

                    + BleUtils.tenTo16Add0AddRatio(voltHigh2, 1)
                    + BleUtils.tenTo16Add0AddRatio(voltLow2, 1)
                    + BleUtils.tenTo16Add0AddRatio(freqHigh2, 2)
                    + BleUtils.tenTo16Add0AddRatio(freqLow2, 2);

            //时间/20的倍数
            String tem1, tem2, tem3, tem4, tem5, tem6, tem7, tem8;
            // Turns the displayed value back into the device step count, so 100 becomes 5. The
            // multiple-of-20 check above ensures no remainder is lost.
            tem1 = String.valueOf(Integer.valueOf(gVHTripTime) / 20);
            tem2 = String.valueOf(Integer.valueOf(gVLTripTime) / 20);
            tem3 = String.valueOf(Integer.valueOf(gVHTripTime2) / 20);
            tem4 = String.valueOf(Integer.valueOf(gVLTripTime2) / 20);
            tem5 = String.valueOf(Integer.valueOf(gFHTripTime) / 20);
            tem6 = String.valueOf(Integer.valueOf(gFLTripTime) / 20);
            tem7 = String.valueOf(Integer.valueOf(gFHTripTime2) / 20);
            tem8 = String.valueOf(Integer.valueOf(gFLTripTime2) / 20);

            // Concatenation order fixes each value's position in the written payload: the ten
            // thresholds come first, then the eight trip times. Reordering these calls changes
            // which value lands in which slot.
            String StoreTem3 = BleUtils.tenTo16Add0AddRatio(tem1, 0)
                    + BleUtils.tenTo16Add0AddRatio(tem2, 0)
                    + BleUtils.tenTo16Add0AddRatio(tem3, 0)
                    + BleUtils.tenTo16Add0AddRatio(tem4, 0)

                    + BleUtils.tenTo16Add0AddRatio(tem5, 0)
                    + BleUtils.tenTo16Add0AddRatio(tem6, 0)
                    + BleUtils.tenTo16Add0AddRatio(tem7, 0)
                    + BleUtils.tenTo16Add0AddRatio(tem8, 0);

            // The second argument joins the thresholds and trip times into one string.
            showAskDialogFotStore(StoreTem1, StoreTem2 + StoreTem3);
        } catch (Exception e) {
            // Any exception from parsing or encoding ends the save with this toast, and nothing is
            // sent.
            ToastUtils.showShort("Time value illegal !");
        }


    }

    /**
     * 对比几个参数值 检查范围
     */
    private boolean isRightValue(TextView tvEth2, TextView tvEth1, TextView tvEns1, TextView tvEns2, String eth2, String eth1, String ens1, String ens2) {
        // eth2 and eth1 are the second and first high limits, ens1 and ens2 the first and second
        // low limits; the views supply their labels for the message. The low pair is checked
        // first, then H1 against L1, then H2 against H1, and the first broken rule is the one
        // reported.
        try {
            double vh2 = Double.valueOf(eth2);
            double vh1 = Double.valueOf(eth1);
            double vl1 = Double.valueOf(ens1);
            double vl2 = Double.valueOf(ens2);
            // Equal values fail too, since each test uses <=.
            if (vl1 <= vl2) {
                //L1必须大于L2
                ToastUtils.showLong(getErrorTips(tvEns1, tvEns2));
                return false;
            } else if (vh1 <= vl1) {
                //H1必须大于L1
                ToastUtils.showLong(getErrorTips(tvEth1, tvEns1));
                return false;
            } else if (vh2 <= vh1)
                //H2必须大于H1
                ToastUtils.showLong(getErrorTips(tvEth2, tvEth1));
            else
                return true;
        } catch (Exception e) {
            ToastUtils.showLong(R.string.local_wifi_error_unknow);
            return false;
        }
        // Reached only when the H2 check fails, after its toast has been shown.
        return false;
    }

    /**
     * Two-value form of the same rule: returns true only when eh is strictly greater than ens.
     * Unparsable input shows a generic error and returns false.
     */
    private boolean isRightValueByUser(TextView tvEth1, TextView tvEns1, String eh, String ens) {
        try {
            double vh1 = Double.valueOf(eh);
            double vl1 = Double.valueOf(ens);
            if (vh1 <= vl1) {
                //H1必须大于L1
                ToastUtils.showLong(getErrorTips(tvEth1, tvEns1));
                return false;
            } else
                return true;
        } catch (Exception e) {
            ToastUtils.showLong(R.string.local_wifi_error_unknow);
            return false;
        }
    }


    private String getErrorTips(TextView tvEth1, TextView tvEth2) {
        // Builds messages of the form "<first label><greater-than text><second label>" from the
        // labels currently on screen.
        return tvEth1.getText().toString() + mContext.getString(R.string.local_wifi_great_than) + tvEth2.getText().toString();
    }

    private void showAskDialogFotStore(String storeTem1, String storeTem2) {
        // Nothing is sent unless the positive button is pressed. Cancel does nothing, and touches
        // outside the dialog do not dismiss it, so the form is left as it is.
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    //显示进度条
                    showProgress();
                    //拼接 发送
                    WifiDataController.getInstance().writeStoreProtectParam(storeTem1, storeTem2);
                }).show();
    }


    /**
     * Writes str into the editor and clears the field when str is null or empty.
     */
    public void getValue(EditText et, String str) {
        if (TextUtils.isEmpty(str))
            et.setText("");
        else
            et.setText(str);
    }

    /**
     * Null-safe string: null becomes "", and anything else is returned unchanged.
     */
    public String getValue(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        else
            return str;
    }

    /**
     * Records the result of the latest isIllegalParamWithRange call, because every return there
     * assigns it.
     */
    private boolean isIllegalParam;

    /**
     * Returns true, after a toast, when the value is blank, "N/A", not a number or outside [min,
     * max], with both bounds inclusive. If either bound is empty, a non-blank value is accepted
     * without even being parsed. If the bounds fail to parse, the value is accepted after its own
     * parse succeeds. "250" with bounds "180" and "264" returns false.
     */
    public boolean isIllegalParamWithRange(String curValue, String title, String minValue, String maxValue) {

        // errorTips1 reports an invalid entry and errorTips2 an out-of-range one; both include the
        // field label.
        String errorTips1 = mContext.getString(R.string.local_expert_param_tips) + title;
        String errorTips2 = title + mContext.getString(R.string.local_out_of_range);

        if (TextUtils.isEmpty(curValue) || curValue.equals("N/A")) {
            ToastUtils.showLong(errorTips1);
            return isIllegalParam = true;
        } else if (TextUtils.isEmpty(minValue) || TextUtils.isEmpty(maxValue)) {
            return isIllegalParam = false;
        }
        float fvalue;
        try {
            fvalue = Float.valueOf(curValue);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(errorTips1);
            return isIllegalParam = true;
        }
        // Float.valueOf accepts "NaN", and NaN compares false with both bounds, so without this
        // test it would pass the range check.
        if (Float.isNaN(fvalue)) {
            ToastUtils.showLong(errorTips1);
            return isIllegalParam = true;
        }
        try {
            float fmin = Float.valueOf(minValue);
            float fmax = Float.valueOf(maxValue);

            AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);

            if (fvalue < fmin || fvalue > fmax) {
                ToastUtils.showLong(errorTips2);
                return isIllegalParam = true;
            } else
                return isIllegalParam = false;
        } catch (Exception e) {
            // unparsable range is treated like a missing range
            return isIllegalParam = false;
        }


    }

    public void getValueRange(TextView etFreqHighRange, String min, String max) {
        // "N/A" is shown only when both bounds are empty; one missing bound still prints the
        // bracket form. Bounds "0" and "100" give [0~100].
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            etFreqHighRange.setText("N/A");
        } else {
            etFreqHighRange.setText("[" + min + "~" + max + "]");
        }
    }

    /**
     * 是否20的倍数
     */
    public boolean is20Multiple(String vGVHTripTime, TextView tvEG) {
        // Returns true only for integers divisible by 20: 60 and 0 pass, while 50 fails with a
        // toast naming the field.
        try {
            if (Integer.valueOf(vGVHTripTime) % 20 != 0) {
                ToastUtils.showLong(tvEG.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.d("", "==>>Time value is illegal");
            return false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so EventBus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
