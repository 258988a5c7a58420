/*
 * Shows and edits a device's grid protection settings over BLE: nine voltage and frequency limits,
 * in a first and a second group, plus eight trip times. On start and on pull-to-refresh it sends a
 * fixed read command. The reply arrives as a NotifyDataEvent on the main thread, is parsed into a
 * BleStoreProtectionParamBean, and that bean fills the edit fields and their range labels. Saving
 * checks every field, encodes the values into protectParam1 and protectParam2, and after the user
 * confirms writes the first block; the reply to that write triggers the second. The String nowMode
 * tells the event handler which step a reply belongs to, so it must be set before each write.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreProtectionParamBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleStoreProtectParamFragment extends BaseFragment {
    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.fl_protect_param)
    FrameLayout flProtectParameters;

    @BindView(R2.id.ll_ac_protect_param)
    LinearLayout llAcProtectParam;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These name labels are not only shown: commitSetParam reads their text to build every
     * validation toast, so changing a label's text changes the error messages too.
     */
    @BindView(R2.id.tv_vhigh_name)
    TextView tvVoltHigh;
    @BindView(R2.id.tv_vlow_name)
    TextView tvVoltLow;
    @BindView(R2.id.tv_fhigh_name)
    TextView tvFreqHigh;
    @BindView(R2.id.tv_flow_name)
    TextView tvFreqLow;
    /**
     * For these edit fields, the count given to setPointNum in initView matches the ratio later
     * passed to BleUtils.tenTo16Add0AddRatio in commitSetParam: 1 for voltages, 2 for frequencies.
     */
    @BindView(R2.id.tv_vhigh_value)
    MyLimitEditText etVoltHigh;
    @BindView(R2.id.tv_vlow_value)
    MyLimitEditText etVoltLow;
    @BindView(R2.id.tv_fhigh_value)
    MyLimitEditText etFreqHigh;
    @BindView(R2.id.tv_flow_value)
    MyLimitEditText etFreqLow;


    @BindView(R2.id.tv_vhigh_name2)
    TextView tvVoltHigh2;
    @BindView(R2.id.tv_vlow_name2)
    TextView tvVoltLow2;
    @BindView(R2.id.tv_fhigh_name2)
    TextView tvFreqHigh2;
    @BindView(R2.id.tv_flow_name2)
    TextView tvFreqLow2;

    @BindView(R2.id.tv_trip_time_vhigh)
    TextView tvGVHTripTime;
    @BindView(R2.id.tv_trip_time_vlow)
    TextView tvGVLTripTime;
    @BindView(R2.id.tv_trip_time_fhigh)
    TextView tvGFHTripTime;
    @BindView(R2.id.tv_trip_time_flow)
    TextView tvGFLTripTime;


    @BindView(R2.id.tv_trip_time_vhigh2)
    TextView tvGVHTripTime2;
    @BindView(R2.id.tv_trip_time_vlow2)
    TextView tvGVLTripTime2;
    @BindView(R2.id.tv_trip_time_fhigh2)
    TextView tvGFHTripTime2;
    @BindView(R2.id.tv_trip_time_flow2)
    TextView tvGFLTripTime2;

    @BindView(R2.id.tv_vhigh_value2)
    MyLimitEditText etVoltHigh2;
    @BindView(R2.id.tv_vlow_value2)
    MyLimitEditText etVoltLow2;
    @BindView(R2.id.tv_fhigh_value2)
    MyLimitEditText etFreqHigh2;
    @BindView(R2.id.tv_flow_value2)
    MyLimitEditText etFreqLow2;

    /**
     * Trip-time fields show the device value multiplied by 20 and accept only multiples of 20;
     * commitSetParam divides by 20 again before encoding.
     */
    @BindView(R2.id.tv_trip_time_value_vhigh)
    MyLimitEditText etGVHTripTime;
    @BindView(R2.id.tv_trip_time_value_vlow)
    MyLimitEditText etGVLTripTime;
    @BindView(R2.id.tv_trip_time_value_fhigh)
    MyLimitEditText etGFHTripTime;
    @BindView(R2.id.tv_trip_time_value_flow)
    MyLimitEditText etGFLTripTime;

    @BindView(R2.id.tv_trip_time_value_vhigh2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R2.id.tv_trip_time_value_vlow2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R2.id.tv_trip_time_value_fhigh2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R2.id.tv_trip_time_value_flow2)
    MyLimitEditText etGFLTripTime2;

    @BindView(R2.id.ll_vhigh)
    LinearLayout llVoltHigh;
    @BindView(R2.id.ll_vlow)
    LinearLayout llVoltLow;
    @BindView(R2.id.ll_fhigh)
    LinearLayout llFreqHigh;
    @BindView(R2.id.ll_flow)
    LinearLayout llFreqLow;

    @BindView(R2.id.ll_vhigh2)
    LinearLayout llVoltHigh2;
    @BindView(R2.id.ll_vlow2)
    LinearLayout llVoltLow2;
    @BindView(R2.id.ll_fhigh2)
    LinearLayout llFreqHigh2;
    @BindView(R2.id.ll_flow2)
    LinearLayout llFreqLow2;

    @BindView(R2.id.ll_tt_vhigh)
    LinearLayout llGVHTripTime;
    @BindView(R2.id.ll_tt_vlow)
    LinearLayout llGVLTripTime;
    @BindView(R2.id.ll_tt_fhigh)
    LinearLayout llGFHTripTime;
    @BindView(R2.id.ll_tt_flow)
    LinearLayout llGFLTripTime;

    @BindView(R2.id.ll_tt_vhigh2)
    LinearLayout llGVHTripTime2;
    @BindView(R2.id.ll_tt_vlow2)
    LinearLayout llGVLTripTime2;
    @BindView(R2.id.ll_tt_fhigh2)
    LinearLayout llGFHTripTime2;
    @BindView(R2.id.ll_tt_flow2)
    LinearLayout llGFLTripTime2;

    /**
     * Range labels are filled by getValueRange from the bean's min and max strings, and the same
     * strings bound the checks in isIllegalParamWithRange.
     */
    @BindView(R2.id.tv_vhigh_value_range)
    TextView tvVoltHighRange;
    @BindView(R2.id.tv_vlow_value_range)
    TextView tvVoltLowRange;

    @BindView(R2.id.tv_fhigh_value_range)
    TextView tvFreqHighRange;
    @BindView(R2.id.tv_flow_value_range)
    TextView tvFreqLowRange;

    @BindView(R2.id.tv_vhigh_value_range2)
    TextView tvVoltHigh2Range;
    @BindView(R2.id.tv_vlow_value_range2)
    TextView tvVoltLow2Range;
    @BindView(R2.id.tv_fhigh_value_range2)
    TextView tvFreqHigh2Range;
    @BindView(R2.id.tv_flow_value_range2)
    TextView tvFreqLow2Range;

    @BindView(R2.id.tv_trip_time_value_vhigh_range)
    TextView tvGVHTripTimeRange;
    @BindView(R2.id.tv_trip_time_value_vlow_range)
    TextView tvGVLTripTimeRange;
    @BindView(R2.id.tv_trip_time_value_fhigh_range)
    TextView tvGFHTripTimeRange;
    @BindView(R2.id.tv_trip_time_value_flow_range)
    TextView tvGFLTripTimeRange;
    @BindView(R2.id.tv_trip_time_value_vhigh2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R2.id.tv_trip_time_value_vlow2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R2.id.tv_trip_time_value_fhigh2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R2.id.tv_trip_time_value_flow2_range)
    TextView tvGFLTripTime2Range;


    /**
     * Single row for the ten-minute mean voltage limit; its label, field and range views use the
     * generic tv_parameter_* ids rather than the naming of the other rows.
     */
    @BindView(R2.id.ll_fly_gridVolt10m)
    LinearLayout llGridVolt10m;
    @BindView(R2.id.tv_parameter_name)
    TextView tvGridVolt10m;
    @BindView(R2.id.tv_parameter_value)
    MyLimitEditText etGridVolt10m;
    @BindView(R2.id.tv_parameter_value_range)
    TextView tvGridVolt10mRange;


    /**
     * Encoded first write block holding the nine limits in a fixed order; built in commitSetParam
     * and handed to the confirm dialog.
     */
    private String protectParam1;
    /**
     * Encoded second write block of the eight trip times; built together with protectParam1 but
     * sent only from onNotifyDataEvent, after the first write has been answered.
     */
    private String protectParam2;
    /**
     * Last result of isIllegalParamWithRange; it is written and returned there and read nowhere
     * else.
     */
    private boolean isIllegalParam;


    @BindView(R2.id.view_ac_protect_parameters)
    ParentLinearLayout viewAcProtectParameters;

    /**
     * Parsed result of the latest read reply, replaced by a new instance on each read; while it is
     * null, saving is refused, and it supplies the min and max used during validation.
     */
    private BleStoreProtectionParamBean bleProtectionParamBean;
    /**
     * Pending-step marker read by onNotifyDataEvent; it stays empty until the first read is sent,
     * so an event that arrives before then matches no case and is ignored.
     */
    private String nowMode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Action 1 is the back button and action 2 the save button, wired to onBind1Click and
        // onBind2Click.
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_protect_parameters);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);

        // Registering before readData lets the reply to the first read reach onNotifyDataEvent;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        // The counts set here match the ratios used when encoding: 1 for voltages, 2 for
        // frequencies and 0 for the integer trip times.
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
        // Fields stay empty until the read reply arrives and refreshData fills them.
        readData();
    }


    private void readData() {
        // The progress indicator stays up until the reply or a timeout reaches onNotifyDataEvent,
        // which hides it.
        showProgress();
        // nowMode is set before the write so that the reply is routed to the parse branch of
        // onNotifyDataEvent.
        nowMode = "STORE_GET_PROTECT_KEY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010332240011"));
    }


    @Override
    public void setListener() {

        // The swipe spinner is stopped at once, and readData shows its own progress indicator for
        // the request instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });

    }

    @SuppressWarnings("unused")
    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        // Back closes the hosting screen through mContext.finish(), not only this fragment.
        mContext.finish();
    }

    @SuppressWarnings("unused")
    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        // Nothing is written here directly; commitSetParam validates first and the write starts
        // only from the confirm dialog.
        commitSetParam();
    }

    /**
     * Receives each NotifyDataEvent posted on the default bus, delivered on the main thread so the
     * views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {

            // nowMode drives a small state machine. A read reply is parsed into a bean. The reply
            // to the first write triggers the second write with protectParam2. The reply to the
            // second write ends the save with a success toast. Any event that arrives while
            // nowMode holds one of these values is treated as the reply for that step, unless it
            // is a timeout.

            // A timeout is checked before the switch, so it hides the progress indicator whichever
            // step was waiting and is never handled as a reply.
            if (event.isTimeout()) {
                hideProgress();
                return;
            }

            switch (nowMode) {
                case "STORE_GET_PROTECT_KEY"://**获取保护参数***
                    hideProgress();
                    // A fresh bean per reply keeps values from an earlier read from mixing with
                    // the new ones, and refreshData then overwrites every field and range label.
                    bleProtectionParamBean = new BleStoreProtectionParamBean();
                    bleProtectionParamBean.setProtectParam(event.getData());
                    refreshData(bleProtectionParamBean);
                    break;
                case "STORE_SET_PROTECT1":
                    // The mode advances before the second write so that its reply falls into the
                    // final case; the progress indicator stays shown across both writes.
                    nowMode = "STORE_SET_PROTECT2";
                    // protectParam2 was built in commitSetParam at the same time as protectParam1;
                    // only its position after the fixed prefix comes from here.
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0110322D000810" + protectParam2));
                    break;
                case "STORE_SET_PROTECT2":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }

        } catch (Exception e) {
            // A failure while parsing or writing only logs and clears the progress indicator;
            // nowMode keeps its value, and any fields already refreshed keep their new text.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Plain limits are shown as delivered, while each trip time goes through add20Double, so a
     * stored 5 appears as 100; commitSetParam reverses this by dividing by 20. Range labels take
     * the bean's min and max strings unchanged.
     */
    private void refreshData(BleStoreProtectionParamBean bleProtectionParamBean) {
        // Guards the direct call path; a reply that has been parsed always passes a non-null bean.
        if (bleProtectionParamBean == null) {
            return;
        }

        //*********参数 1*********
        //电网电压10分钟均值上限保护值
        getValue(etGridVolt10m, bleProtectionParamBean.getGridVolt10mHighActuralvalue());
        //电网电压上限保护值
        getValue(etVoltHigh, bleProtectionParamBean.getVoltHighActuralvalue());
        //电网电压下限保护值
        getValue(etVoltLow, bleProtectionParamBean.getVoltLowActuralvalue());
        //电网频率上限保护值
        getValue(etFreqHigh, bleProtectionParamBean.getFreqHighActuralvalue());
        //电网频率下限保护值
        getValue(etFreqLow, bleProtectionParamBean.getFreqLowActuralvalue());

        //*****参数 2*****
        //第2电网电压上限保护值
        getValue(etVoltHigh2, bleProtectionParamBean.getVoltHigh2Acturalvalue());
        //第2电网电压下限保护值
        getValue(etVoltLow2, bleProtectionParamBean.getVoltLow2Acturalvalue());
        //第2电网频率上限保护值
        getValue(etFreqHigh2, bleProtectionParamBean.getFreqHigh2Acturalvalue());
        //第2电网频率下限保护值
        getValue(etFreqLow2, bleProtectionParamBean.getFreqLow2Acturalvalue());

        //电网电压上限动作时间
        getValue(etGVHTripTime, add20Double(bleProtectionParamBean.getGridVoltHighTripTimeActuralvalue()));
        //电网电压下限动作时间
        getValue(etGVLTripTime, add20Double(bleProtectionParamBean.getGridVoltLowTripTimeActuralvalue()));
        //第2组电压上限动作时间
        getValue(etGVHTripTime2, add20Double(bleProtectionParamBean.getGridVoltHighTripTime2Acturalvalue()));
        //第2组电压下限动作时间
        getValue(etGVLTripTime2, add20Double(bleProtectionParamBean.getGridVoltLowTripTime2Acturalvalue()));
        //电网频率上限动作时间
        getValue(etGFHTripTime, add20Double(bleProtectionParamBean.getGridFreqHighTripTimeActuralvalue()));
        //电网频率下限动作时间
        getValue(etGFLTripTime, add20Double(bleProtectionParamBean.getGridFreqLowTripTimeActuralvalue()));
        //第2组频率上限动作时间
        getValue(etGFHTripTime2, add20Double(bleProtectionParamBean.getGridFreqHighTripTime2Acturalvalue()));
        //第2组频率下限动作时间
        getValue(etGFLTripTime2, add20Double(bleProtectionParamBean.getGridFreqLowTripTime2Acturalvalue()));

        //*****************参数 1***************

        //电网电压10分钟均值上限保护值
        getValueRange(tvGridVolt10mRange, bleProtectionParamBean.getGridVolt10mHighMin(), bleProtectionParamBean.getGridVolt10mHighMax());
        //电网电压上限保护值
        getValueRange(tvVoltHighRange, bleProtectionParamBean.getVoltHighMin(), bleProtectionParamBean.getVoltHighMax());
        //电网电压下限保护值
        getValueRange(tvVoltLowRange, bleProtectionParamBean.getVoltLowMin(), bleProtectionParamBean.getVoltLowMax());
        //电网频率上限保护值
        getValueRange(tvFreqHighRange, bleProtectionParamBean.getFreqHighMin(), bleProtectionParamBean.getFreqHighMax());
        //电网频率下限保护值
        getValueRange(tvFreqLowRange, bleProtectionParamBean.getFreqLowMin(), bleProtectionParamBean.getFreqLowMax());

        //***************参数 2****************

        //第2电网电压上限保护值
        getValueRange(tvVoltHigh2Range, bleProtectionParamBean.getVoltHigh2Min(), bleProtectionParamBean.getVoltHigh2Max());
        //第2电网电压下限保护值
        getValueRange(tvVoltLow2Range, bleProtectionParamBean.getVoltLow2Min(), bleProtectionParamBean.getVoltLow2Max());
        //第2电网频率上限保护值
        getValueRange(tvFreqHigh2Range, bleProtectionParamBean.getFreqHigh2Min(), bleProtectionParamBean.getFreqHigh2Max());
        //第2电网频率下限保护值
        getValueRange(tvFreqLow2Range, bleProtectionParamBean.getFreqLow2Min(), bleProtectionParamBean.getFreqLow2Max());
        //电网电压上限动作时间
        getValueRange(tvGVHTripTimeRange, bleProtectionParamBean.getGridVoltHighTripTimeMin(), bleProtectionParamBean.getGridVoltHighTripTimeMax());
        //电网电压下限动作时间
        getValueRange(tvGVLTripTimeRange, bleProtectionParamBean.getGridVoltLowTripTimeMin(), bleProtectionParamBean.getGridVoltLowTripTimeMax());
        //第2组电压上限动作时间
        getValueRange(tvGVHTripTime2Range, bleProtectionParamBean.getGridVoltHighTripTime2Min(), bleProtectionParamBean.getGridVoltHighTripTime2Max());
        //第2组电压下限动作时间
        getValueRange(tvGVLTripTime2Range, bleProtectionParamBean.getGridVoltLowTripTime2Min(), bleProtectionParamBean.getGridVoltLowTripTime2Max());
        //电网频率上限动作时间
        getValueRange(tvGFHTripTimeRange, bleProtectionParamBean.getGridFreqHighTripTimeMin(), bleProtectionParamBean.getGridFreqHighTripTimeMax());
        //电网频率下限动作时间
        getValueRange(tvGFLTripTimeRange, bleProtectionParamBean.getGridFreqLowTripTimeMin(), bleProtectionParamBean.getGridFreqLowTripTimeMax());
        //第2组频率上限动作时间
        getValueRange(tvGFHTripTime2Range, bleProtectionParamBean.getGridFreqHighTripTime2Min(), bleProtectionParamBean.getGridFreqHighTripTime2Max());
        //第2组频率下限动作时间
        getValueRange(tvGFLTripTime2Range, bleProtectionParamBean.getGridFreqLowTripTime2Min(), bleProtectionParamBean.getGridFreqLowTripTime2Max());
    }


    /*
     * 时间加20倍
     * */
    public String add20Double(String time) {
        // Multiplies an integer string by 20, so "5" gives "100". Null, empty or non-integer input
        // such as "1.5" throws here and yields "N/A", which then sits in the edit field and makes
        // isIllegalParamWithRange reject a save until the user replaces it.
        try {
            int timeNew = Integer.valueOf(time) * 20;
            return String.valueOf(timeNew);
        } catch (Exception e) {
            AppLog.d(e.toString());
            return "N/A";
        }
    }

    private void commitSetParam() {

        // A null bean means no read reply has been parsed yet, so there are no ranges to check
        // against and the save is refused.
        if (bleProtectionParamBean == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }

        // Reads all seventeen fields as typed, then checks them in stages and stops at the first
        // failure, which has already shown its own toast: each value against its range, then the
        // ordering of the limits, then that every trip time is a multiple of 20.
        String gridVolt10mStr = etGridVolt10m.getText().toString();
        String voltHighStr = etVoltHigh.getText().toString();
        String voltLowStr = etVoltLow.getText().toString();
        String freqHighStr = etFreqHigh.getText().toString();
        String freqLowStr = etFreqLow.getText().toString();

        String voltHigh2Str = etVoltHigh2.getText().toString();
        String voltLow2Str = etVoltLow2.getText().toString();
        String freqHigh2Str = etFreqHigh2.getText().toString();
        String freqLow2Str = etFreqLow2.getText().toString();

        String gVHTripTimeStr = etGVHTripTime.getText().toString();
        String gVLTripTimeStr = etGVLTripTime.getText().toString();
        String gVHTripTime2Str = etGVHTripTime2.getText().toString();
        String gVLTripTime2Str = etGVLTripTime2.getText().toString();

        String gFHTripTimeStr = etGFHTripTime.getText().toString();
        String gFLTripTimeStr = etGFLTripTime.getText().toString();
        String gFHTripTime2Str = etGFHTripTime2.getText().toString();
        String gFLTripTime2Str = etGFLTripTime2.getText().toString();


        //电网电压10分钟均值上限保护值--参数1
        if (isIllegalParamWithRange(gridVolt10mStr, tvGridVolt10m.getText().toString(),
                bleProtectionParamBean.getGridVolt10mHighMin(), bleProtectionParamBean.getGridVolt10mHighMax())) {
            // Each range check passes the row's label so the toast names the field; the checks run
            // top to bottom, so only the first bad row is reported.
            return;
        }
        //电压上限保护值--参数1
        if (isIllegalParamWithRange(voltHighStr, tvVoltHigh.getText().toString(),
                bleProtectionParamBean.getVoltHighMin(), bleProtectionParamBean.getVoltHighMax())) {
            return;
        }

        //电压下限保护值--参数1
        if (isIllegalParamWithRange(voltLowStr, tvVoltLow.getText().toString(),
                bleProtectionParamBean.getVoltLowMin(), bleProtectionParamBean.getVoltLowMax())) {
            return;
        }

        //频率上限保护值--参数1
        if (isIllegalParamWithRange(freqHighStr, tvFreqHigh.getText().toString(),
                bleProtectionParamBean.getFreqHighMin(), bleProtectionParamBean.getFreqHighMax())) {
            return;
        }
        //频率下限保护值--参数1
        if (isIllegalParamWithRange(freqLowStr, tvFreqLow.getText().toString(),
                bleProtectionParamBean.getFreqLowMin(), bleProtectionParamBean.getFreqLowMax())) {
            return;
        }

        //全国第2组电压上限值--参数2
        if (isIllegalParamWithRange(voltHigh2Str, tvVoltHigh2.getText().toString(),
                bleProtectionParamBean.getVoltHigh2Min(), bleProtectionParamBean.getVoltHigh2Max())) {
            return;
        }

        //全国第2组电压下限值--参数2
        if (isIllegalParamWithRange(voltLow2Str, tvVoltLow2.getText().toString(),
                bleProtectionParamBean.getVoltLow2Min(), bleProtectionParamBean.getVoltLow2Max())) {
            return;
        }
        //全国第2组频率上限值--参数2
        if (isIllegalParamWithRange(freqHigh2Str, tvFreqHigh2.getText().toString(),
                bleProtectionParamBean.getFreqHigh2Min(), bleProtectionParamBean.getFreqHigh2Max())) {
            return;
        }
        //全国第2组频率下限值--参数 2
        if (isIllegalParamWithRange(freqLow2Str, tvFreqLow2.getText().toString(),
                bleProtectionParamBean.getFreqLow2Min(), bleProtectionParamBean.getFreqLow2Max())) {
            return;
        }

        //电网电压上限动作时间--参数1
        if (isIllegalParamWithRange(gVHTripTimeStr, tvGVHTripTime.getText().toString(),
                bleProtectionParamBean.getGridVoltHighTripTimeMin(), bleProtectionParamBean.getGridVoltHighTripTimeMax())) {
            return;
        }

        //电网电压下限动作时间--参数1
        if (isIllegalParamWithRange(gVLTripTimeStr, tvGVLTripTime.getText().toString(),
                bleProtectionParamBean.getGridVoltLowTripTimeMin(), bleProtectionParamBean.getGridVoltLowTripTimeMax())) {
            return;
        }

        //第2组电压上限动作时间--参数2
        if (isIllegalParamWithRange(gVHTripTime2Str, tvGVHTripTime2.getText().toString(),
                bleProtectionParamBean.getGridVoltHighTripTime2Min(), bleProtectionParamBean.getGridVoltHighTripTime2Max())) {
            return;
        }

        //第2组电压下限动作时间--参数2
        if (isIllegalParamWithRange(gVLTripTime2Str, tvGVLTripTime2.getText().toString(),
                bleProtectionParamBean.getGridVoltLowTripTime2Min(), bleProtectionParamBean.getGridVoltLowTripTime2Max())) {
            return;
        }

        //电网频率上限动作时间--参数1
        if (isIllegalParamWithRange(gFHTripTimeStr, tvGFHTripTime.getText().toString(),
                bleProtectionParamBean.getGridFreqHighTripTimeMin(), bleProtectionParamBean.getGridFreqHighTripTimeMax())) {
            return;
        }

        //电网频率下限动作时间--参数1
        if (isIllegalParamWithRange(gFLTripTimeStr, tvGFLTripTime.getText().toString(),
                bleProtectionParamBean.getGridFreqLowTripTimeMin(), bleProtectionParamBean.getGridFreqLowTripTimeMax())) {
            return;
        }
        //第2组频率上限动作时间--参数2
        if (isIllegalParamWithRange(gFHTripTime2Str, tvGFHTripTime2.getText().toString(),
                bleProtectionParamBean.getGridFreqHighTripTime2Min(), bleProtectionParamBean.getGridFreqHighTripTime2Max())) {
            return;
        }
        //第2组频率下限动作时间--参数2
        if (isIllegalParamWithRange(gFLTripTime2Str, tvGFLTripTime2.getText().toString(),
                bleProtectionParamBean.getGridFreqLowTripTime2Min(), bleProtectionParamBean.getGridFreqLowTripTime2Max())) {
            return;
        }

        //****************用户输入值是否正确****************
        //电压保护值大小顺序
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2Str, voltHighStr, voltLowStr, voltLow2Str)) {
            // The voltage limits must satisfy second high > first high > first low > second low;
            // isRightValue has already shown the toast for the broken pair.
            return;
        }

        //频率保护值大小顺序
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2Str, freqHighStr, freqLowStr, freqLow2Str)) {
            return;
        }

        //电网电压上限动作时间
        if (!is20Multiple(gVHTripTimeStr, tvGVHTripTime)) {
            // Trip times reach this check only after their range checks, so an empty field has
            // already been reported and never gets here.
            return;
        }

        //电网电压下限动作时间
        if (!is20Multiple(gVLTripTimeStr, tvGVLTripTime)) {
            return;
        }

        //第2组电压上限动作时间
        if (!is20Multiple(gVHTripTime2Str, tvGVHTripTime2)) {
            return;
        }

        //第2组电压下限动作时间
        if (!is20Multiple(gVLTripTime2Str, tvGVLTripTime2)) {
            return;
        }

        //电网频率上限动作时间
        if (!is20Multiple(gFHTripTimeStr, tvGFHTripTime)) {
            return;
        }

        //电网频率下限动作时间
        if (!is20Multiple(gFLTripTimeStr, tvGFLTripTime)) {
            return;
        }

        //第2组频率上限动作时间
        if (!is20Multiple(gFHTripTime2Str, tvGFHTripTime2)) {
            return;
        }

        //第2组频率下限动作时间
        if (!is20Multiple(gFLTripTime2Str, tvGFLTripTime2)) {
            return;
        }

        // Encoding uses the same decimal counts as the edit fields, and the concatenation order
        // below sets where each value lands in the written block, so reordering changes what is
        // sent.
        try {
            //********************转成16进制数据*****************
            //电网电压10分钟均值上限保护值 1位小数
            String gridVolt10mHigh = BleUtils.tenTo16Add0AddRatio(gridVolt10mStr, 1);
            //电压上限保护值  1位小数
            String voltHigh = BleUtils.tenTo16Add0AddRatio(voltHighStr, 1);
            //电压下限保护值  1位小数
            String voltLow = BleUtils.tenTo16Add0AddRatio(voltLowStr, 1);
            //频率上限保护值 2位小数
            String freqHigh = BleUtils.tenTo16Add0AddRatio(freqHighStr, 2);
            //频率下限保护值 2位小数
            String freqLow = BleUtils.tenTo16Add0AddRatio(freqLowStr, 2);

            //参数1校验（上限值一定要大于下限值）
            if (!isRightValueByUser(tvVoltHigh, tvVoltLow, voltHighStr, voltLowStr)) {
                return;
            }

            // The same strict high > low test as in isRightValue, repeated here for the
            // first-group frequencies.
            if (!isRightValueByUser(tvFreqHigh, tvFreqLow, freqHighStr, freqLowStr)) {
                return;
            }

            // Nine encoded values: the ten-minute limit, first-group voltage high and low,
            // first-group frequency high and low, then the second group in the same order.
            protectParam1 = gridVolt10mHigh + voltHigh + voltLow + freqHigh + freqLow +
                    BleUtils.tenTo16Add0AddRatio(voltHigh2Str, 1) +
                    BleUtils.tenTo16Add0AddRatio(voltLow2Str, 1) +
                    BleUtils.tenTo16Add0AddRatio(freqHigh2Str, 2) +
                    BleUtils.tenTo16Add0AddRatio(freqLow2Str, 2);

            //时间要除以20
            String gVHTripTimeStrS = String.valueOf(Integer.valueOf(gVHTripTimeStr) / 20);
            // The division is exact because is20Multiple has accepted each value: 300 becomes 15.
            String gVLTripTimeStrS = String.valueOf(Integer.valueOf(gVLTripTimeStr) / 20);
            String gVHTripTime2StrS = String.valueOf(Integer.valueOf(gVHTripTime2Str) / 20);
            String gVLTripTime2StrS = String.valueOf(Integer.valueOf(gVLTripTime2Str) / 20);

            String gFHTripTimeStrS = String.valueOf(Integer.valueOf(gFHTripTimeStr) / 20);
            String gFLTripTimeStrS = String.valueOf(Integer.valueOf(gFLTripTimeStr) / 20);
            String gFHTripTime2StrS = String.valueOf(Integer.valueOf(gFHTripTime2Str) / 20);
            String gFLTripTime2StrS = String.valueOf(Integer.valueOf(gFLTripTime2Str) / 20);

            // The eight trip times are joined in the same order that refreshData fills them:
            // voltage high, low, second high, second low, then the same four for frequency.
            protectParam2 =
                    BleUtils.tenTo16Add0AddRatio(gVHTripTimeStrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gVLTripTimeStrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gVHTripTime2StrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gVLTripTime2StrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gFHTripTimeStrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gFLTripTimeStrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gFHTripTime2StrS, 0) +
                            BleUtils.tenTo16Add0AddRatio(gFLTripTime2StrS, 0);

            // Only protectParam1 goes to the dialog; protectParam2 stays in its field until the
            // first write is answered.
            showAskDialogFotAC(protectParam1);

        } catch (Exception e) {
            // Any exception from parsing or encoding lands here and no dialog opens, although
            // protectParam1 may already hold the new block.
            ToastUtils.showShort("Time value illegal !");
        }
    }

    private boolean isRightValue(TextView tvVoltHigh2, TextView tvVoltHigh, TextView tvVoltLow, TextView tvVoltLow2,
                                 String voltHigh2Str, String voltHighStr, String voltLowStr, String voltLow2Str) {

        // Tests a strict chain, bottom pair first: low > low2, then high > low, then high2 > high.
        // For example, 264.5, 253.0, 195.5 and 184.0 pass; with low2 set to 195.5 the first test
        // fails, since 195.5 <= 195.5, and the toast reads the low label, the greater-than text,
        // then the low2 label. An unparsable value shows the generic unknown-error toast instead.
        // It is reused for frequencies by passing their labels and strings.
        try {
            double voltHigh2 = Double.valueOf(voltHigh2Str);
            double voltHigh = Double.valueOf(voltHighStr);
            double voltLow = Double.valueOf(voltLowStr);

            if (voltLow <= Double.valueOf(voltLow2Str)) {
                //有一个参数错误就返回
                ToastUtils.showLong(getErrorTips(tvVoltLow, tvVoltLow2));
                return false;
            }

            if (voltHigh <= voltLow) {
                //有一个参数错误就返回
                ToastUtils.showLong(getErrorTips(tvVoltHigh, tvVoltLow));
                return false;
            }

            if (voltHigh2 <= voltHigh) {
                ToastUtils.showLong(getErrorTips(tvVoltHigh2, tvVoltHigh));
                return false;
            }

            return true;

        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_wifi_error_unknow);
            return false;
        }

    }

    private boolean isRightValueByUser(TextView tvVoltHigh, TextView tvVoltLow, String voltHighStr, String voltLowStr) {
        // A single high > low test with the same toasts as isRightValue; equal values fail.
        try {

            if (Double.valueOf(voltHighStr) <= Double.valueOf(voltLowStr)) {
                //有一个参数错误就返回
                ToastUtils.showLong(getErrorTips(tvVoltHigh, tvVoltLow));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_wifi_error_unknow);
            return false;
        }
    }

    private String getErrorTips(TextView tvVoltHigh2, TextView tvVoltHigh) {
        // Builds the message as first label, the localized greater-than text, then second label,
        // so callers pass the label of the value that must be larger first.
        return tvVoltHigh2.getText().toString() + mContext.getString(R.string.local_wifi_great_than) + tvVoltHigh.getText().toString();
    }


    /*
     * 确认后下发保护参数
     * */
    private void showAskDialogFotAC(String param) {
        // Touching outside cannot dismiss the dialog and Cancel does nothing, so the fields stay
        // as edited for another try.
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel,v -> {

                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    // Within this fragment this indicator is cleared by the reply to the second
                    // write, by a timeout, or by an exception in onNotifyDataEvent.
                    showProgress();
                    // nowMode is set before the write so that its reply goes to the branch that
                    // sends protectParam2.
                    nowMode = "STORE_SET_PROTECT1";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01103224000912" + param));
                })
                .show();
    }

    public void getValue(EditText etView, String valueStr) {
        // Null and empty values from the bean both show as an empty field, which a save then
        // rejects in isIllegalParamWithRange.
        if (TextUtils.isEmpty(valueStr)) {
            etView.setText("");
        } else {
            etView.setText(valueStr);
        }
    }

    public String getValue(String valueStr) {
        // String form of the same rule: null becomes an empty string and other values pass
        // through.
        if (TextUtils.isEmpty(valueStr)) {
            return "";
        } else {
            return valueStr;
        }
    }

    /***
     * 校验输入值是否为空或超出范围
     */
    public boolean isIllegalParamWithRange(String str, String errorTips, String min, String max) {
        // Returns true when the value is illegal. errorTips1 puts a prefix before the label and is
        // used for missing or unparsable input; errorTips2 adds the out-of-range text after the
        // label.
        String errorTips1 = mContext.getString(R.string.local_expert_param_tips) + errorTips;
        String errorTips2 = errorTips + mContext.getString(R.string.local_out_of_range);

        // An empty field, or the "N/A" placeholder left by add20Double, counts as illegal.
        if (TextUtils.isEmpty(str) || str.equals("N/A")) {
            ToastUtils.showShort(errorTips1);
            isIllegalParam = true;
            return isIllegalParam;
        }

        // If the bean lacks either bound, any non-empty text is accepted here, even text that is
        // not a number; later stages may still reject it.
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            isIllegalParam = false;
            return isIllegalParam;
        }

        try {
            // Bounds are inclusive and compared as floats: with min 180.0 and max 276.0, a value
            // of 276.0 passes and 276.1 fails.
            float fvalue = Float.valueOf(str);
            float fmin = Float.valueOf(min);
            float fmax = Float.valueOf(max);
            AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
            if (fvalue < fmin || fvalue > fmax) {
                ToastUtils.showShort(errorTips2);
                isIllegalParam = true;
            } else {
                isIllegalParam = false;
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            ToastUtils.showShort(errorTips1);
            isIllegalParam = true;
        }


        return isIllegalParam;
    }

    public void getValueRange(TextView tvView, String min, String max) {
        // Shows "N/A" only when both bounds are empty; when one bound is present the bracket form
        // is still used, for example [180.0~276.0].
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            tvView.setText("N/A");
        } else {
            tvView.setText("[" + min + "~" + max + "]");
        }
    }

    public boolean is20Multiple(String str, TextView textView) {
        // 300 % 20 is 0 and passes; 310 leaves 10 and fails with the label plus the multiple-of-20
        // text. Negative multiples such as -20 also pass. Unparsable text returns false after only
        // a log entry, with no toast.
        try {
            int time = Integer.valueOf(str) % 20;
            if (time != 0) {
                ToastUtils.showShort(textView.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
        } catch (Exception e) {
            AppLog.e("==>>Time value is illegal:" + e.toString());
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
