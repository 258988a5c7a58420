/*
 * Reads a device's AC protection parameters over BLE, shows each current value in an editable
 * field next to its allowed range, and writes edited values back. Control runs through one string
 * field, nowMode. readData and the confirm button of the save dialog each set it before sending a
 * command. onNotifyDataEvent, which EventBus delivers on the main thread, uses it to decide what
 * the incoming notification means. A save is sent in two writes: the nine voltage and frequency
 * values go first, and only after that write is answered does the handler send the eight trip
 * times held in protectParam2. Trip times are shown multiplied by 20 and divided by 20 again
 * before sending, so the user edits values that must be multiples of 20.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.api.response.ExpertProtectionResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.bean.WifiACProtectBean;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose bound views come in groups of four for each of the seventeen parameters: a label
 * TextView, a MyLimitEditText for the value, a LinearLayout and a range TextView. The label text
 * is reused in every validation toast, so changing a label string changes those messages too.
 */
public class BleAcProtectParamFragment extends BaseFragment {


    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_ac_protect_parameters)
    ParentLinearLayout viewAcProtectParameters;
    @BindView(R.id.fl_protect_parameters)
    FrameLayout flProtectParameters;
    @BindView(R.id.ll_ac_protect_param)
    LinearLayout llAcProtectParam;

    /**
     * Tags the outstanding BLE request so onNotifyDataEvent can interpret the next notification.
     * It is empty until readData runs, so events that arrive earlier match no branch and can at
     * most hide the progress dialog on timeout.
     */
    private String nowMode = "";

    @BindView(R.id.tv_grid_volt_10m_range)
    TextView tvGridVolt10mRange;
    @BindView(R.id.tv_volt_high_range)
    TextView tvVoltHighRange;
    @BindView(R.id.tv_volt_low_range)
    TextView tvVoltLowRange;
    @BindView(R.id.tv_freq_high_range)
    TextView tvFreqHighRange;
    @BindView(R.id.tv_freq_low_range)
    TextView tvFreqLowRange;
    @BindView(R.id.tv_volt_high2_range)
    TextView tvVoltHigh2Range;
    @BindView(R.id.tv_volt_low2_range)
    TextView tvVoltLow2Range;
    @BindView(R.id.tv_freq_high2_range)
    TextView tvFreqHigh2Range;
    @BindView(R.id.tv_freq_low2_range)
    TextView tvFreqLow2Range;

    @BindView(R.id.tv_grid_volt_high_time_range)
    TextView tvGVHTripTimeRange;
    @BindView(R.id.tv_grid_volt_low_time_range)
    TextView tvGVLTripTimeRange;
    @BindView(R.id.tv_grid_volt2_high_time_range)
    TextView tvGVHTripTime2Range;
    @BindView(R.id.tv_grid_volt2_low_time_range)
    TextView tvGVLTripTime2Range;
    @BindView(R.id.tv_grid_freq_high_time_range)
    TextView tvGFHTripTimeRange;
    @BindView(R.id.tv_grid_freq_low_time_range)
    TextView tvGFLTripTimeRange;
    @BindView(R.id.tv_grid_freq2_high_time_range)
    TextView tvGFHTripTime2Range;
    @BindView(R.id.tv_grid_freq2_low_time_range)
    TextView tvGFLTripTime2Range;
    @BindView(R.id.tv_grid_volt_10m)
    TextView tvGridVolt10m;
    @BindView(R.id.et_grid_volt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R.id.ll_grid_volt_10m)
    LinearLayout llGridVolt10m;
    @BindView(R.id.tv_volt_high)
    TextView tvVoltHigh;
    @BindView(R.id.et_volt_high)
    MyLimitEditText etVoltHigh;
    @BindView(R.id.ll_volt_high)
    LinearLayout llVoltHigh;
    @BindView(R.id.tv_volt_low)
    TextView tvVoltLow;
    @BindView(R.id.et_volt_low)
    MyLimitEditText etVoltLow;
    @BindView(R.id.ll_volt_low)
    LinearLayout llVoltLow;
    @BindView(R.id.tv_freq_high)
    TextView tvFreqHigh;
    @BindView(R.id.et_freq_high)
    MyLimitEditText etFreqHigh;
    @BindView(R.id.ll_freq_high)
    LinearLayout llFreqHigh;
    @BindView(R.id.tv_freq_low)
    TextView tvFreqLow;
    @BindView(R.id.et_freq_low)
    MyLimitEditText etFreqLow;
    @BindView(R.id.ll_freq_low)
    LinearLayout llFreqLow;

    @BindView(R.id.tv_volt_high2)
    TextView tvVoltHigh2;
    @BindView(R.id.et_volt_high2)
    MyLimitEditText etVoltHigh2;
    @BindView(R.id.ll_volt_high2)
    LinearLayout llVoltHigh2;
    @BindView(R.id.tv_volt_low2)
    TextView tvVoltLow2;
    @BindView(R.id.et_volt_low2)
    MyLimitEditText etVoltLow2;
    @BindView(R.id.ll_volt_low2)
    LinearLayout llVoltLow2;
    @BindView(R.id.tv_freq_high2)
    TextView tvFreqHigh2;
    @BindView(R.id.et_freq_high2)
    MyLimitEditText etFreqHigh2;
    @BindView(R.id.ll_freq_high2)
    LinearLayout llFreqHigh2;
    @BindView(R.id.tv_freq_low2)
    TextView tvFreqLow2;
    @BindView(R.id.et_freq_low2)
    MyLimitEditText etFreqLow2;
    @BindView(R.id.ll_freq_low2)
    LinearLayout llFreqLow2;

    @BindView(R.id.tv_grid_volt_high_time)
    TextView tvGVHTripTime;
    @BindView(R.id.et_grid_volt_high_time)
    MyLimitEditText etGVHTripTime;
    @BindView(R.id.ll_grid_volt_high_time)
    LinearLayout llGVHTripTime;
    @BindView(R.id.tv_grid_volt_low_time)
    TextView tvGVLTripTime;
    @BindView(R.id.et_grid_volt_low_time)
    MyLimitEditText etGVLTripTime;
    @BindView(R.id.ll_grid_volt_low_time)
    LinearLayout llGVLTripTime;
    @BindView(R.id.tv_grid_volt2_high_time)
    TextView tvGVHTripTime2;
    @BindView(R.id.et_grid_volt2_high_time)
    MyLimitEditText etGVHTripTime2;
    @BindView(R.id.ll_grid_volt_high_time2)
    LinearLayout llGVHTripTime2;
    @BindView(R.id.tv_grid_volt2_low_time)
    TextView tvGVLTripTime2;
    @BindView(R.id.et_grid_volt2_low_time)
    MyLimitEditText etGVLTripTime2;
    @BindView(R.id.ll_grid_volt_low_time2)
    LinearLayout llGVLTripTime2;
    @BindView(R.id.tv_grid_freq_high_time)
    TextView tvGFHTripTime;
    @BindView(R.id.et_grid_freq_high_time)
    MyLimitEditText etGFHTripTime;
    @BindView(R.id.ll_grid_freq_high_time)
    LinearLayout llGFHTripTime;
    @BindView(R.id.tv_grid_freq_low_time)
    TextView tvGFLTripTime;
    @BindView(R.id.et_grid_freq_low_time)
    MyLimitEditText etGFLTripTime;
    @BindView(R.id.ll_grid_freq_low_time)
    LinearLayout llGFLTripTime;
    @BindView(R.id.tv_grid_freq2_high_time)
    TextView tvGFHTripTime2;
    @BindView(R.id.et_grid_freq2_high_time)
    MyLimitEditText etGFHTripTime2;
    @BindView(R.id.ll_grid_freq_high_time2)
    LinearLayout llGFHTripTime2;
    @BindView(R.id.tv_grid_freq2_low_time)
    TextView tvGFLTripTime2;
    @BindView(R.id.et_grid_freq2_low_time)
    MyLimitEditText etGFLTripTime2;
    @BindView(R.id.ll_grid_freq_low_time2)
    LinearLayout llGFLTripTime2;


    /**
     * Result of the most recent isIllegalParamWithRange call; each call overwrites it and returns
     * it.
     */
    private boolean isIllegalParam;
    /**
     * First entry of the last parsed read. It stays null until a read arrives, and commitSetParam
     * refuses to save while it is null because its min and max strings are the validation bounds.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;
    /**
     * Hex payload of the nine voltage and frequency values, built by commitSetParam and sent when
     * the save dialog is confirmed.
     */
    private String protectParam1;
    /**
     * Hex payload of the eight trip times. It is sent only from onNotifyDataEvent after the first
     * write is answered, so it must already be set when the dialog is confirmed; commitSetParam
     * does this before showing the dialog.
     */
    private String protectParam2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_protect_param_lib;
    }

    /**
     * Sets up the title bar, registers for BLE notification events, sets the decimal places for
     * each field and starts the first read. Registering before readData lets the reply to that
     * read reach this fragment.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.protect_parameters);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // Decimal places allowed per field are one for voltages, two for frequencies and none for
        // trip times. The same counts are passed as the ratio argument when commitSetParam encodes
        // the values.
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

        readData();
    }

    /**
     * Starts a read of the protection block: shows the progress dialog, switches nowMode to the
     * read state and writes a fixed request. The reply arrives through onNotifyDataEvent, which
     * hides the progress dialog.
     */
    private void readData() {
        showProgress();
        nowMode = "UDP_AC_PROTECT";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010333240011"));
    }

    @Override
    public void setListener() {
        // Pull-to-refresh stops its own spinner at once and reads again, so the progress dialog
        // from readData is what shows the wait.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        // The back icon closes the host through mContext.finish().
        mContext.finish();
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * Handles each BLE notification on the main thread, choosing the branch only by nowMode and
     * not by the event's content. The read branch leaves nowMode in the read state, so later
     * notifications are parsed as reads until a save starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            if (nowMode.equals("UDP_AC_PROTECT")) {
                hideProgress();
                // The raw payload is stored in the shared WifiACProtectBean singleton, and the
                // parsed parameter list is read back from it.
                WifiACProtectBean.getInstance().setProtectParam(event.getData());
                refreshData(WifiACProtectBean.getInstance().getACProtectionParam());
            } else if (nowMode.equals("UDP_AC_WRITE_PROTECT1") && !event.isTimeout()) {
                // nowMode advances before the second write so that the reply to that write is
                // taken as completion rather than starting another write.
                nowMode = "UDP_AC_WRITE_PROTECT2";
                // Second stage of a save: the trip times in protectParam2 are appended to a fixed
                // command prefix.
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110332D000810" + protectParam2));
            } else if (nowMode.equals("UDP_AC_WRITE_PROTECT2") && !event.isTimeout()) {
                hideProgress();
                ToastUtils.showShort(R.string.alarm_set_success);
            } else if (nowMode.equals("UDP_AC_WRITE_PROTECT_4ENDUSER")) {
                hideProgress();
                ToastUtils.showShort(R.string.alarm_set_success);
            }

            // This is checked after the mode branch, so on a timeout the read branch above has
            // already run, while the two protection write branches are skipped. The timeout itself
            // only hides the progress dialog.
            if (event.isTimeout()) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    /**
     * Fills the form from the first parsed entry and keeps that entry in protectionParam for later
     * validation. A null or empty list leaves the fields and protectionParam as they were.
     */
    private void refreshData(List<ExpertProtectionResponse.ProtectionParam> protectionParams) {
        if (protectionParams != null && !protectionParams.isEmpty()) {
            protectionParam = protectionParams.get(0);
            getValue(etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue());
            getValue(etVoltHigh, protectionParam.getVoltHighActuralvalue());
            getValue(etVoltLow, protectionParam.getVoltLowActuralvalue());
            getValue(etFreqHigh, protectionParam.getFreqHighActuralvalue());
            getValue(etFreqLow, protectionParam.getFreqLowActuralvalue());
            getValue(etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());
            getValue(etVoltLow2, protectionParam.getVoltLow2Acturalvalue());
            getValue(etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());
            getValue(etFreqLow2, protectionParam.getFreqLow2Acturalvalue());
            // Trip times arrive in units of 20 and are multiplied for display, so a stored 3 shows
            // as 60. A value that does not parse as an integer shows as N/A.
            getValue(etGVHTripTime, add20Double(protectionParam.getGridVoltHighTripTimeActuralvalue()));
            getValue(etGVLTripTime, add20Double(protectionParam.getGridVoltLowTripTimeActuralvalue()));
            getValue(etGVHTripTime2, add20Double(protectionParam.getGridVoltHighTripTime2Acturalvalue()));
            getValue(etGVLTripTime2, add20Double(protectionParam.getGridVoltLowTripTime2Acturalvalue()));
            getValue(etGFHTripTime, add20Double(protectionParam.getGridFreqHighTripTimeActuralvalue()));
            getValue(etGFLTripTime, add20Double(protectionParam.getGridFreqLowTripTimeActuralvalue()));
            getValue(etGFHTripTime2, add20Double(protectionParam.getGridFreqHighTripTime2Acturalvalue()));
            getValue(etGFLTripTime2, add20Double(protectionParam.getGridFreqLowTripTime2Acturalvalue()));

            // Each range label shows the min and max of the same entry. These are the bounds
            // commitSetParam checks against.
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
     * Turns a trip-time count into the displayed value by multiplying by 20, so "3" becomes "60".
     * Any input that Integer.valueOf rejects, including null, empty or a decimal such as "1.5",
     * yields "N/A", which isIllegalParamWithRange later treats as a missing value.
     */
    public String add20Double(String val) {
        try {
            int value = Integer.valueOf(val);
            return value * 20 + "";
        } catch (Exception e) {
            AppLog.d(e.toString());
            return "N/A";
        }

    }

    /**
     * Validates all seventeen fields and, only if every check passes, encodes them and asks for
     * confirmation. The checks run in a fixed order and stop at the first failure, each with its
     * own toast: first the range of every field, then the ordering of the voltage and frequency
     * limits, then whether each trip time is a multiple of 20.
     */
    private void commitSetParam() {
        // No read has produced parameters yet, so there are no bounds to check against.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        // This is the raw text as typed. Parsing happens inside each check, so empty or
        // non-numeric text is reported there.
        String value1 = etGridVolt10m.getText().toString();
        String value2 = etVoltHigh.getText().toString();
        String value3 = etVoltLow.getText().toString();
        String value4 = etFreqHigh.getText().toString();
        String value5 = etFreqLow.getText().toString();
        String value6 = etVoltHigh2.getText().toString();
        String value7 = etVoltLow2.getText().toString();
        String value8 = etFreqHigh2.getText().toString();
        String value9 = etFreqLow2.getText().toString();
        String value10 = etGVHTripTime.getText().toString();
        String value11 = etGVLTripTime.getText().toString();
        String value12 = etGVHTripTime2.getText().toString();
        String value13 = etGVLTripTime2.getText().toString();
        String value14 = etGFHTripTime.getText().toString();
        String value15 = etGFLTripTime.getText().toString();
        String value16 = etGFHTripTime2.getText().toString();
        String value17 = etGFLTripTime2.getText().toString();

        //判断是否是合法数据
        if (isIllegalParamWithRange(value1, tvGridVolt10m.getText().toString(), protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(value2, tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(value3, tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())) {
            return;
        }
        if (isIllegalParamWithRange(value4, tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(value5, tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())) {
            return;
        }

        if (isIllegalParamWithRange(value6, tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value7, tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value8, tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value9, tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value10, tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(value11, tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(value12, tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value13, tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value14, tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(value15, tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(value16, tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(value17, tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())) {
            return;
        }
        //判断保护点的大小是否正确 high2 > high > low > low2
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, value6, value2, value3, value7)) {
            return;
        }
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, value8, value4, value5, value9)) {
            return;
        }

        //判断修改的时间是不是20的整数倍
        if (!is20Multiple(value10, tvGVHTripTime)) {
            return;
        }
        if (!is20Multiple(value11, tvGVLTripTime)) {
            return;
        }
        if (!is20Multiple(value12, tvGVHTripTime2)) {
            return;
        }
        if (!is20Multiple(value13, tvGVLTripTime2)) {
            return;
        }
        if (!is20Multiple(value14, tvGFHTripTime)) {
            return;
        }
        if (!is20Multiple(value15, tvGFLTripTime)) {
            return;
        }
        if (!is20Multiple(value16, tvGFHTripTime2)) {
            return;
        }
        if (!is20Multiple(value17, tvGFLTripTime2)) {
            return;
        }


        //将修改的值转换成数据需要发送的值
        try {
            // The second argument matches the decimal places set in initView: 1 for voltages and 2
            // for frequencies.
            String hexValue1 = BleUtils.tenTo16Add0AddRatio(value1, 1);
            String hexValue2 = BleUtils.tenTo16Add0AddRatio(value2, 1);
            String hexValue3 = BleUtils.tenTo16Add0AddRatio(value3, 1);
            String hexValue4 = BleUtils.tenTo16Add0AddRatio(value4, 2);
            String hexValue5 = BleUtils.tenTo16Add0AddRatio(value5, 2);

            String value1And2 = hexValue1 + hexValue2 + hexValue3 + hexValue4 + hexValue5;

            // High must be strictly greater than low for the first-stage voltage and frequency
            // limits. A failure here returns before protectParam1 and protectParam2 are updated,
            // so the dialog is not shown.
            if (!isRightValueByUser(tvVoltHigh, tvVoltLow, value2, value3)) {
                return;
            }

            if (!isRightValueByUser(tvFreqHigh, tvFreqLow, value4, value5)) {
                return;
            }

            String hexValue6 = BleUtils.tenTo16Add0AddRatio(value6, 1);
            String hexValue7 = BleUtils.tenTo16Add0AddRatio(value7, 1);
            String hexValue8 = BleUtils.tenTo16Add0AddRatio(value8, 2);
            String hexValue9 = BleUtils.tenTo16Add0AddRatio(value9, 2);

            // The order of concatenation sets the payload layout: etGridVolt10m, etVoltHigh,
            // etVoltLow, etFreqHigh, etFreqLow, then etVoltHigh2, etVoltLow2, etFreqHigh2,
            // etFreqLow2. Reordering these changes what the device receives.
            protectParam1 = hexValue1 + hexValue2 + hexValue3 + hexValue4 + hexValue5 + hexValue6 + hexValue7 + hexValue8 + hexValue9;

            // Trip times are sent in units of 20
            String newValue10 = String.valueOf(Integer.valueOf(value10) / 20);
            String newValue11 = String.valueOf(Integer.valueOf(value11) / 20);
            String newValue12 = String.valueOf(Integer.valueOf(value12) / 20);
            String newValue13 = String.valueOf(Integer.valueOf(value13) / 20);
            String newValue14 = String.valueOf(Integer.valueOf(value14) / 20);
            String newValue15 = String.valueOf(Integer.valueOf(value15) / 20);
            String newValue16 = String.valueOf(Integer.valueOf(value16) / 20);
            String newValue17 = String.valueOf(Integer.valueOf(value17) / 20);

            // The divided counts are encoded with no decimal places, so an entered 100 is sent as
            // 5. Because is20Multiple has already passed for each value, the division is exact.
            String time10 = BleUtils.tenTo16Add0AddRatio(newValue10, 0);
            String time11 = BleUtils.tenTo16Add0AddRatio(newValue11, 0);
            String time12 = BleUtils.tenTo16Add0AddRatio(newValue12, 0);
            String time13 = BleUtils.tenTo16Add0AddRatio(newValue13, 0);
            String time14 = BleUtils.tenTo16Add0AddRatio(newValue14, 0);
            String time15 = BleUtils.tenTo16Add0AddRatio(newValue15, 0);
            String time16 = BleUtils.tenTo16Add0AddRatio(newValue16, 0);
            String time17 = BleUtils.tenTo16Add0AddRatio(newValue17, 0);

            // The trip-time payload follows value10 to value17 in order: GVH, GVL, GVH2, GVL2,
            // GFH, GFL, GFH2, GFL2.
            protectParam2 = time10 + time11 + time12 + time13 + time14 + time15 + time16 + time17;


            // Only the first payload is passed to the dialog; protectParam2 is read from the field
            // once the first write is answered.
            showAskDialogFotAC(protectParam1);
        } catch (Exception e) {
            // Any exception while converting or encoding ends here. Nothing is sent and the dialog
            // is not shown.
            ToastUtils.showShort("Time value illegal !");
        }
    }

    /**
     * Checks the strict descending order value1 > value2 > value3 > value4, testing the lowest
     * pair first and stopping at the first violation, whose two labels form the toast. For
     * example, 270, 260, 200, 210 fails at the first test because 200 <= 210, so the toast names
     * tv3 and tv4. Equal values also fail, and any value that does not parse gives a generic error
     * toast and false.
     */
    private boolean isRightValue(TextView tv1, TextView tv2, TextView tv3, TextView tv4, String
            value1, String value2, String value3, String value4) {
        try {
            double d1 = Double.valueOf(value1);
            double d2 = Double.valueOf(value2);
            double d3 = Double.valueOf(value3);
            double d4 = Double.valueOf(value4);
            if (d3 <= d4) {
                ToastUtils.showLong(getErrorTips(tv3, tv4));
                return false;
            } else if (d2 <= d3) {
                ToastUtils.showLong(getErrorTips(tv2, tv3));
                return false;
            } else if (d1 <= d2) {
                ToastUtils.showLong(getErrorTips(tv1, tv2));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.wifi_error_unknow);
            return false;
        }
    }

    /**
     * Two-value form of the same rule: value1 must be strictly greater than value2, so 260 and 260
     * fail. Parse failures show the generic error toast.
     */
    private boolean isRightValueByUser(TextView tv1, TextView tv2, String value1, String value2) {
        try {
            double d1 = Double.valueOf(value1);
            double d2 = Double.valueOf(value2);
            if (d1 <= d2) {
                ToastUtils.showLong(getErrorTips(tv1, tv2));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.wifi_error_unknow);
            return false;
        }
    }

    /**
     * Builds the message as the first label, then the wifi_great_than string resource, then the
     * second label.
     */
    private String getErrorTips(TextView tv1, TextView tv2) {
        return tv1.getText().toString() + mContext.getString(R.string.wifi_great_than) + tv2.getText().toString();
    }

    /**
     * Asks for confirmation before writing. Cancel does nothing and leaves nowMode unchanged, and
     * touching outside does not dismiss the dialog.
     */
    private void showAskDialogFotAC(String params) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> {
                    showProgress();
                    // The mode is set before the write so that its reply is taken as the first
                    // stage of a save and triggers the second write.
                    nowMode = "UDP_AC_WRITE_PROTECT1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103324000912" + params));
                }).show();
    }

    /**
     * Shows value in the field, or clears the field when value is null or empty; the earlier text
     * is replaced either way.
     */
    public void getValue(EditText editText, String value) {
        if (TextUtils.isEmpty(value)) {
            editText.setText("");
        } else {
            editText.setText(value);
        }
    }

    /**
     * The same null-or-empty normalisation, returning the string instead of setting a view.
     */
    public String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Returns true when value cannot be saved, showing a toast that names the field through
     * selectValue. Empty text or N/A gets the parameter tip. When both bounds are present, the
     * value must lie within min and max inclusive, compared as floats, and a parse failure of any
     * of the three also gets the tip. With either bound missing, any non-empty value passes. For
     * example, 253.5 with bounds 180 and 260 passes, while 261 fails with the out-of-range toast.
     */
    public boolean isIllegalParamWithRange(String value, String selectValue, String min, String max) {

        String temp0 = mContext.getString(R.string.expert_param_tips) + selectValue;
        String temp1 = selectValue + mContext.getString(R.string.out_range);
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            ToastUtils.showShort(temp0);
            isIllegalParam = true;
        } else if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            try {
                float dvalue = Float.valueOf(value);
                float dmin = Float.valueOf(min);
                float dmax = Float.valueOf(max);
                AppLog.d("fvalue=" + dvalue + ",fmin=" + dmin + ",fmax=" + dmax);
                if (dvalue < dmin || dvalue > dmax) {
                    ToastUtils.showShort(temp1);
                    isIllegalParam = true;
                } else {
                    isIllegalParam = false;
                }
            } catch (Exception e) {
                ToastUtils.showShort(temp0);
                isIllegalParam = true;
            }

        } else {

            isIllegalParam = false;
        }

        return isIllegalParam;
    }

    public void getValueRange(TextView textView, String min, String max) {
        // N/A is shown only when both bounds are null or empty; if either is present, the
        // bracketed min~max form is used.
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            textView.setText("N/A");
        } else {
            textView.setText("[" + min + "~" + max + "]");


        }
    }

    /**
     * Returns true only when value parses as an integer divisible by 20: 100 passes, while 90
     * fails with a toast that uses the field label. Text that does not parse fails with only a log
     * line and no toast.
     */
    public boolean is20Multiple(String value, TextView textView) {
        try {
            int i = Integer.valueOf(value) % 20;
            if (i != 0) {
                ToastUtils.showShort(textView.getText().toString() + mContext.getString(R.string.wifi_set_20_mulite));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.d("", "==>>Time value is illegal");
        }
        return false;
    }

    /**
     * Unregisters from EventBus to match the registration in initView, so no notifications are
     * delivered to this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
