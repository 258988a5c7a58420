/*
 * Shows one set of AC protection parameters read from a device over Wi-Fi, lets the user edit
 * them, and writes them back. initView registers the fragment with EventBus and calls readData,
 * which sends a "UDP_AC_PROTECT" instruction through the WifiDataController singleton. The reply
 * arrives as a WifiNotifyDataEvent and is parsed by the WifiACProtectBean singleton. refreshData
 * then copies the first ProtectionParam into the editors and range labels and keeps it in
 * protectionParam. Saving runs commitSetParam, which checks ranges, the ordering of levels and
 * multiples of 20 for trip times, then encodes the values and asks for confirmation before calling
 * writeAcProtectParam.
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
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiACProtectBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills the getLayoutId, initView and setListener hooks of BaseFragment. Each parameter below is
 * bound as a group of four views: its row layout, a range label, a name label and a limited
 * editor; the name label's text is reused in every validation toast.
 */
public class WifiAcProtectParamFragment extends BaseFragment {

    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_ac_protect_param)
    LinearLayout llAcProtectParam;
    @BindView(R.id.fl_protect_parameters)
    FrameLayout flProtectParameters;
    @BindView(R.id.view_ac_protect_parameters)
    ParentLinearLayout viewAcProtectParameters;
    @BindView(R.id.ll_grid_volt_10m)
    LinearLayout llGridVolt10m;
    @BindView(R.id.tv_grid_volt_10m_range)
    TextView tvGridVolt10mRange;
    @BindView(R.id.tv_grid_volt_10m)
    TextView tvGridVolt10m;
    @BindView(R.id.et_grid_volt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R.id.ll_grid_volt_high)
    LinearLayout llVoltHigh;
    @BindView(R.id.tv_volt_high_range)
    TextView tvVoltHighRange;
    @BindView(R.id.tv_volt_high)
    TextView tvVoltHigh;
    @BindView(R.id.et_volt_high)
    MyLimitEditText etVoltHigh;
    @BindView(R.id.ll_grid_volt_low)
    LinearLayout llVoltLow;
    @BindView(R.id.tv_volt_low_range)
    TextView tvVoltLowRange;
    @BindView(R.id.tv_volt_low)
    TextView tvVoltLow;
    @BindView(R.id.et_volt_low)
    MyLimitEditText etVoltLow;
    @BindView(R.id.ll_grid_freq_high)
    LinearLayout llFreqHigh;
    @BindView(R.id.tv_freq_high_range)
    TextView tvFreqHighRange;
    @BindView(R.id.tv_freq_high)
    TextView tvFreqHigh;
    @BindView(R.id.et_freq_high)
    MyLimitEditText etFreqHigh;
    @BindView(R.id.ll_grid_freq_low)
    LinearLayout llFreqLow;
    @BindView(R.id.tv_freq_low_range)
    TextView tvFreqLowRange;
    @BindView(R.id.tv_freq_low)
    TextView tvFreqLow;
    @BindView(R.id.et_freq_low)
    MyLimitEditText etFreqLow;
    @BindView(R.id.ll_volt_high2)
    LinearLayout llVoltHigh2;
    @BindView(R.id.tv_volt_high2_range)
    TextView tvVoltHigh2Range;
    @BindView(R.id.tv_volt_high2)
    TextView tvVoltHigh2;
    @BindView(R.id.et_volt_high2)
    MyLimitEditText etVoltHigh2;
    @BindView(R.id.ll_volt_low2)
    LinearLayout llVoltLow2;
    @BindView(R.id.tv_volt_low2_range)
    TextView tvVoltLow2Range;
    @BindView(R.id.tv_volt_low2)
    TextView tvVoltLow2;
    @BindView(R.id.et_volt_low2)
    MyLimitEditText etVoltLow2;
    @BindView(R.id.ll_freq_high2)
    LinearLayout llFreqHigh2;
    @BindView(R.id.tv_freq_high2_range)
    TextView tvFreqHigh2Range;
    @BindView(R.id.tv_freq_high2)
    TextView tvFreqHigh2;
    @BindView(R.id.et_freq_high2)
    MyLimitEditText etFreqHigh2;
    @BindView(R.id.ll_freq_low2)
    LinearLayout llFreqLow2;
    @BindView(R.id.tv_freq_low2_range)
    TextView tvFreqLow2Range;
    @BindView(R.id.tv_freq_low2)
    TextView tvFreqLow2;
    @BindView(R.id.et_freq_low2)
    MyLimitEditText etFreqLow2;
    @BindView(R.id.ll_grid_volt_high_trip_time)
    LinearLayout llGVHTripTime;
    @BindView(R.id.tv_grid_volt_high_trip_time_range)
    TextView tvGVHTripTimeRange;
    @BindView(R.id.tv_grid_volt_high_trip_time)
    TextView tvGVHTripTime;
    @BindView(R.id.et_grid_volt_high_trip_time)
    MyLimitEditText etGVHTripTime;
    @BindView(R.id.ll_grid_volt_low_trip_time)
    LinearLayout llGVLTripTime;
    @BindView(R.id.tv_grid_volt_low_trip_time_range)
    TextView tvGVLTripTimeRange;
    @BindView(R.id.tv_grid_volt_low_trip_time)
    TextView tvGVLTripTime;
    @BindView(R.id.et_grid_volt_low_trip_time)
    MyLimitEditText etGVLTripTime;
    @BindView(R.id.ll_grid_volt_high_trip_time2)
    LinearLayout llGVHTripTime2;
    @BindView(R.id.tv_grid_volt_high_trip_time2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R.id.tv_grid_volt_high_trip_time2)
    TextView tvGVHTripTime2;
    @BindView(R.id.et_grid_volt_high_trip_time2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R.id.ll_grid_volt_low_trip_time2)
    LinearLayout llGVLTripTime2;
    @BindView(R.id.tv_grid_volt_low_trip_time2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R.id.tv_grid_volt_low_trip_time2)
    TextView tvGVLTripTime2;
    @BindView(R.id.et_grid_volt_low_trip_time2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R.id.ll_grid_freq_high_trip_time)
    LinearLayout llGFHTripTime;
    @BindView(R.id.tv_grid_freq_high_trip_time_range)
    TextView tvGFHTripTimeRange;
    @BindView(R.id.tv_grid_freq_high_trip_time)
    TextView tvGFHTripTime;
    @BindView(R.id.et_grid_freq_high_trip_time)
    MyLimitEditText etGFHTripTime;
    @BindView(R.id.ll_grid_freq_low_trip_time)
    LinearLayout llGFLTripTime;
    @BindView(R.id.tv_grid_freq_low_trip_time_range)
    TextView tvGFLTripTimeRange;
    @BindView(R.id.tv_grid_freq_low_trip_time)
    TextView tvGFLTripTime;
    @BindView(R.id.et_grid_freq_low_trip_time)
    MyLimitEditText etGFLTripTime;
    @BindView(R.id.ll_grid_freq_high_trip_time2)
    LinearLayout llGFHTripTime2;
    @BindView(R.id.tv_grid_freq_high_trip_time2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R.id.tv_grid_freq_high_trip_time2)
    TextView tvGFHTripTime2;
    @BindView(R.id.et_grid_freq_high_trip_time2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R.id.ll_grid_freq_low_trip_time2)
    LinearLayout llGFLTripTime2;
    @BindView(R.id.tv_grid_freq_low_trip_time2_range)
    TextView tvGFLTripTime2Range;
    @BindView(R.id.tv_grid_freq_low_trip_time2)
    TextView tvGFLTripTime2;
    @BindView(R.id.et_grid_freq_low_trip_time2)
    MyLimitEditText etGFLTripTime2;

    /**
     * The last parameter set received from the device. It is null until the first successful read,
     * and commitSetParam refuses to save while it is null. Its Min/Max strings feed both the range
     * labels and the range checks.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;
    /**
     * Written only by isIllegalParamWithRange, which returns it, so it holds the outcome of the
     * most recent range check.
     */
    private boolean isIllegalParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ac_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets up the title bar: the back icon in action 1 and a visible "save" text in action 2,
        // both wired by the @OnClick handlers below.
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.protect_parameters);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        // Registering before readData runs puts the subscriber in place before the reply event can
        // be posted; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        // Decimal places per editor: 1 for voltages, 2 for frequencies, 0 for trip times.
        // commitSetParam passes the same counts to BleUtils.tenTo16Add0AddRatio, so keep the two
        // lists matched.
        etGridVolt10m.setPointNum(mContext,1);
        etVoltHigh.setPointNum(mContext,1);
        etVoltLow.setPointNum(mContext,1);
        etFreqHigh.setPointNum(mContext,2);
        etFreqLow.setPointNum(mContext,2);
        etVoltHigh2.setPointNum(mContext,1);
        etVoltLow2.setPointNum(mContext,1);
        etFreqHigh2.setPointNum(mContext,2);
        etFreqLow2.setPointNum(mContext,2);
        etGVHTripTime.setPointNum(mContext,0);
        etGVLTripTime.setPointNum(mContext,0);
        etGVHTripTime2.setPointNum(mContext,0);
        etGVLTripTime2.setPointNum(mContext,0);
        etGFHTripTime.setPointNum(mContext,0);
        etGFLTripTime.setPointNum(mContext,0);
        etGFHTripTime2.setPointNum(mContext,0);
        etGFLTripTime2.setPointNum(mContext,0);

        llAcProtectParam.setVisibility(View.VISIBLE);
        // The initial read happens as soon as the views are set up, so the form fills without user
        // action.
        readData();
    }

    /**
     * 读取数据
     * */
    private void  readData(){
        // The progress indicator stays up until onWifiNotifyDataEvent handles a read reply, a
        // write reply or a timeout, or until it catches an exception.
        showProgress();
        // The tag "UDP_AC_PROTECT" is the data type that onWifiNotifyDataEvent matches to
        // recognise the reply to this request.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_PROTECT","010333240011");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once; readData shows its own progress indicator for
                // the request.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }


    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        // Back closes the whole host activity, not just this fragment, and sends nothing.
        mContext.finish();
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        // Save does nothing except start validation. Any write only happens after commitSetParam
        // passes every check and the user confirms the dialog.
        commitSetParam();
    }

    /**
     * EventBus delivers on the main thread, so the handler can update views directly. Event types
     * not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event){
        // Any exception thrown while parsing the reply or filling the form is logged, and the
        // progress indicator is still hidden so it does not stay on screen.
        try{
        if (event.getDataType().equals("UDP_AC_PROTECT")){
            hideProgress();
            // The raw reply is handed to the singleton bean for parsing, and the parsed list is
            // read straight back from it for display.
            WifiACProtectBean.getInstance().setProtectParam(event.getData());
            refreshData(WifiACProtectBean.getInstance().getACProtectionParam());
        }else if (event.getDataType().equals("UDP_AC_WRITE_PROTECT2")){
            hideProgress();
            ToastUtils.showShort(R.string.alarm_set_success);

        }else if (event.getDataType().equals("UDP_AC_WRITE_PROTECT_4ENDUSER")){
            hideProgress();
            ToastUtils.showShort(R.string.alarm_set_success);
        }else if (event.getDataType().equals(WifiDataController.TIME_OUT)){
            hideProgress();
        }
        }catch (Exception e){
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 刷新页面数据
     * */
    private void refreshData(List<ExpertProtectionResponse.ProtectionParam> paramList){
        // A null or empty list leaves both the editors and protectionParam unchanged. After a
        // failed first read, save therefore still reports the wifi_error_code12 message.
        if(paramList == null || paramList.isEmpty())return;

        // Only the first entry of the list is shown and later validated against.
        protectionParam = paramList.get(0);

        // getValue puts an empty string into the editor for a null or empty value, and the range
        // check later rejects that as missing.
        getValue(etGridVolt10m,protectionParam.getGridVolt10mHighActuralvalue());
        getValue(etVoltHigh,protectionParam.getVoltHighActuralvalue());
        getValue(etVoltLow,protectionParam.getVoltLowActuralvalue());
        getValue(etFreqHigh,protectionParam.getFreqHighActuralvalue());
        getValue(etFreqLow,protectionParam.getFreqLowActuralvalue());
        getValue(etVoltHigh2,protectionParam.getVoltHigh2Acturalvalue());
        getValue(etVoltLow2,protectionParam.getVoltLow2Acturalvalue());
        getValue(etFreqHigh2,protectionParam.getFreqHigh2Acturalvalue());
        getValue(etFreqLow2,protectionParam.getFreqLow2Acturalvalue());

        // Trip times are shown multiplied by 20, for example a raw "5" appears as "100". A value
        // that cannot be parsed appears as "N/A", which isIllegalParamWithRange rejects like an
        // empty field.
        getValue(etGVHTripTime,add20Double(protectionParam.getGridVoltHighTripTimeActuralvalue()));
        getValue(etGVLTripTime,add20Double(protectionParam.getGridVoltLowTripTimeActuralvalue()));
        getValue(etGVHTripTime2,add20Double(protectionParam.getGridVoltHighTripTime2Acturalvalue()));
        getValue(etGVLTripTime2,add20Double(protectionParam.getGridVoltLowTripTime2Acturalvalue()));
        getValue(etGFHTripTime,add20Double(protectionParam.getGridFreqHighTripTimeActuralvalue()));
        getValue(etGFLTripTime,add20Double(protectionParam.getGridFreqLowTripTimeActuralvalue()));
        getValue(etGFHTripTime2,add20Double(protectionParam.getGridFreqHighTripTime2Acturalvalue()));
        getValue(etGFLTripTime2,add20Double(protectionParam.getGridFreqLowTripTime2Acturalvalue()));

        // The labels show each field's bounds as "[min~max]", or "N/A" when both bounds are empty.
        getValueRange(tvGridVolt10mRange,protectionParam.getGridVolt10mHighMin(),protectionParam.getGridVolt10mHighMax());
        getValueRange(tvVoltHighRange,protectionParam.getVoltHighMin(),protectionParam.getVoltHighMax());
        getValueRange(tvVoltLowRange,protectionParam.getVoltLowMin(),protectionParam.getVoltLowMax());
        getValueRange(tvFreqHighRange,protectionParam.getFreqHighMin(),protectionParam.getFreqHighMax());
        getValueRange(tvFreqLowRange,protectionParam.getFreqLowMin(),protectionParam.getFreqLowMax());

        getValueRange(tvVoltHigh2Range,protectionParam.getVoltHigh2Min(),protectionParam.getVoltHigh2Max());
        getValueRange(tvVoltLow2Range,protectionParam.getVoltLow2Min(),protectionParam.getVoltLow2Max());
        getValueRange(tvFreqHigh2Range,protectionParam.getFreqHigh2Min(),protectionParam.getFreqHigh2Max());
        getValueRange(tvFreqLow2Range,protectionParam.getFreqLow2Min(),protectionParam.getFreqLow2Max());

        // Trip time bounds are shown here, and later compared, exactly as received, with no ×20
        // scaling, while the editors hold the ×20 values.
        getValueRange(tvGVHTripTimeRange,protectionParam.getGridVoltHighTripTimeMin(),protectionParam.getGridVoltHighTripTimeMax());
        getValueRange(tvGVLTripTimeRange,protectionParam.getGridVoltLowTripTimeMin(),protectionParam.getGridVoltLowTripTimeMax());
        getValueRange(tvGVHTripTime2Range,protectionParam.getGridVoltHighTripTime2Min(),protectionParam.getGridVoltHighTripTime2Max());
        getValueRange(tvGVLTripTime2Range,protectionParam.getGridVoltLowTripTime2Min(),protectionParam.getGridVoltLowTripTime2Max());

        getValueRange(tvGFHTripTimeRange,protectionParam.getGridFreqHighTripTimeMin(),protectionParam.getGridFreqHighTripTimeMax());
        getValueRange(tvGFLTripTimeRange,protectionParam.getGridFreqLowTripTimeMin(),protectionParam.getGridFreqLowTripTimeMax());
        getValueRange(tvGFHTripTime2Range,protectionParam.getGridFreqHighTripTime2Min(),protectionParam.getGridFreqHighTripTime2Max());
        getValueRange(tvGFLTripTime2Range,protectionParam.getGridFreqLowTripTime2Min(),protectionParam.getGridFreqLowTripTime2Max());

    }

    /**
     * 读取到的时间值乘以20后显示，解析失败返回N/A
     * */
    public String add20Double(String actual){
        // Stays "N/A" whenever parsing fails, for example on null, an empty string, or a decimal
        // such as "1.5".
        String result="N/A";
        try{
            // Integer.valueOf accepts only whole decimal numbers. For example "3" becomes 3, and
            // the method returns "60".
            int value = Integer.valueOf(actual);
            result = String.valueOf(value*20);
        }catch (Exception e){
            AppLog.d(e.toString());
        }
        return result;
    }

    /**
     * 提交修改后的参数
     * */
    private void commitSetParam(){
        // No parameter set has been read yet, so there are no bounds to check against, and nothing
        // is sent.
        if(protectionParam == null){
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }

        //获取UI控件上面的值
        String et_gridvolt10M = etGridVolt10m.getText().toString();
        // Values are read as raw strings. Parsing happens separately inside each check, so one bad
        // field fails only the check that parses it.
        String et_voltH = etVoltHigh.getText().toString();
        String et_voltL = etVoltLow.getText().toString();
        String et_freqH = etFreqHigh.getText().toString();
        String et_freqL = etFreqLow.getText().toString();

        String et_voltH2 = etVoltHigh2.getText().toString();
        String et_voltL2 = etVoltLow2.getText().toString();
        String et_freqH2 = etFreqHigh2.getText().toString();
        String et_freqL2 = etFreqLow2.getText().toString();

        String et_gridvoltH_time = etGVHTripTime.getText().toString();
        String et_gridvoltL_time = etGVLTripTime.getText().toString();
        String et_gridvoltH2_time = etGVHTripTime2.getText().toString();
        String et_gridvoltL2_time = etGVLTripTime2.getText().toString();

        String et_gridfreqH_time = etGFHTripTime.getText().toString();
        String et_gridfreqL_time = etGFLTripTime.getText().toString();
        String et_gridfreqH2_time = etGFHTripTime2.getText().toString();
        String et_gridfreqL2_time = etGFLTripTime2.getText().toString();

        //先判断一级
        if(isIllegalParamWithRange(et_gridvolt10M, tvGridVolt10m.getText().toString(), protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) return;
        // Like the check above it, each check shows its own toast and returns at once, so only the
        // first failing field, in top-to-bottom order, is reported.
        if(isIllegalParamWithRange(et_voltH, tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())){ return; }
        if(isIllegalParamWithRange(et_voltL, tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())){ return; }
        if(isIllegalParamWithRange(et_freqH, tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())){ return; }
        if(isIllegalParamWithRange(et_freqL, tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())){ return; }
        //判断二级
        if (isIllegalParamWithRange(et_voltH2, tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())){ return;}
        if (isIllegalParamWithRange(et_voltL2, tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(),protectionParam.getVoltLow2Max())){ return; }
        if (isIllegalParamWithRange(et_freqH2, tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())){ return;}
        if (isIllegalParamWithRange(et_freqL2, tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) { return; }
        //判断时间
        if(isIllegalParamWithRange(et_gridvoltH_time, tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(),protectionParam.getGridVoltHighTripTimeMax())) return;
        if(isIllegalParamWithRange(et_gridvoltL_time, tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(),protectionParam.getGridVoltLowTripTimeMax())) return;
        if(isIllegalParamWithRange(et_gridvoltH2_time, tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(),protectionParam.getGridVoltHighTripTime2Max())) return;
        if(isIllegalParamWithRange(et_gridvoltL2_time, tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(),protectionParam.getGridVoltLowTripTime2Max())) return;
        if(isIllegalParamWithRange(et_gridfreqH_time, tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(),protectionParam.getGridFreqHighTripTimeMax())) return;
        if(isIllegalParamWithRange(et_gridfreqL_time, tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(),protectionParam.getGridFreqLowTripTimeMax())) return;
        if(isIllegalParamWithRange(et_gridfreqH2_time, tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(),protectionParam.getGridFreqHighTripTime2Max())) return;
        if(isIllegalParamWithRange(et_gridfreqL2_time, tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(),protectionParam.getGridFreqLowTripTime2Max())) return;

        //大小关系检测
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, et_voltH2, et_voltH, et_voltL, et_voltL2)) return;
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, et_freqH2, et_freqH, et_freqL, et_freqL2)) return;
        //时间
        if(!is20Multiple(et_gridvoltH_time,tvGVHTripTime)) return;
        if(!is20Multiple(et_gridvoltL_time,tvGVLTripTime)) return;
        if(!is20Multiple(et_gridvoltH2_time,tvGVHTripTime2)) return;
        if(!is20Multiple(et_gridvoltL2_time,tvGVLTripTime2)) return;
        if(!is20Multiple(et_gridfreqH_time,tvGFHTripTime)) return;
        if(!is20Multiple(et_gridfreqL_time,tvGFLTripTime)) return;
        if(!is20Multiple(et_gridfreqH2_time,tvGFHTripTime2)) return;
        if(!is20Multiple(et_gridfreqL2_time,tvGFLTripTime2)) return;

        // A failure anywhere in the encoding or the integer parsing below shows the same "Time
        // value illegal !" toast, whichever field caused it.
        try {
            // Voltages are encoded with 1 decimal place and frequencies with 2, the same counts
            // given to setPointNum in initView.
            String gridvolt10M = BleUtils.tenTo16Add0AddRatio(et_gridvolt10M,1);
            String voltH = BleUtils.tenTo16Add0AddRatio(et_voltH,1);
            String voltL = BleUtils.tenTo16Add0AddRatio(et_voltL,1);
            String freqH = BleUtils.tenTo16Add0AddRatio(et_freqH,2);
            String freqL = BleUtils.tenTo16Add0AddRatio(et_freqL,2);
            String dataBean1 = gridvolt10M+voltH+voltL+freqH+freqL;
            //检测用户手动输入的一级保护值，高要大于低
            if(!isRightValueByUser(tvVoltHigh, tvVoltLow, et_voltH, et_voltL)) return;
            if(!isRightValueByUser(tvFreqHigh, tvFreqLow, et_freqH, et_freqL)) return;

            // The write payload for levels: the 10-minute voltage, high and low voltage, and high
            // and low frequency, then the four level-2 values in the same order. The concatenation
            // order is the payload order.
            String dataBean2 = gridvolt10M+voltH+voltL+freqH+freqL+
                    BleUtils.tenTo16Add0AddRatio(et_voltH2,1)+BleUtils.tenTo16Add0AddRatio(et_voltL2,1)+
                    BleUtils.tenTo16Add0AddRatio(et_freqH2,2)+BleUtils.tenTo16Add0AddRatio(et_freqL2,2);

            // Turns the displayed times back into device units, the reverse of add20Double. The
            // division is exact because is20Multiple already passed, for example "100" becomes
            // "5".
            et_gridvoltH_time = String.valueOf(Integer.valueOf(et_gridvoltH_time)/20);
            et_gridvoltL_time =  String.valueOf(Integer.valueOf(et_gridvoltL_time)/20);
            et_gridvoltH2_time = String.valueOf(Integer.valueOf(et_gridvoltH2_time)/20);
            et_gridvoltL2_time = String.valueOf(Integer.valueOf(et_gridvoltL2_time)/20);
            et_gridfreqH_time = String.valueOf(Integer.valueOf(et_gridfreqH_time)/20);
            et_gridfreqL_time = String.valueOf(Integer.valueOf(et_gridfreqL_time)/20);
            et_gridfreqH2_time = String.valueOf(Integer.valueOf(et_gridfreqH2_time)/20);
            et_gridfreqL2_time = String.valueOf(Integer.valueOf(et_gridfreqL2_time)/20);

            // The eight trip times are encoded with 0 decimal places: voltage high, low, high2 and
            // low2, then frequency high, low, high2 and low2.
            String dataBean3 = BleUtils.tenTo16Add0AddRatio(et_gridvoltH_time,0)+  BleUtils.tenTo16Add0AddRatio(et_gridvoltL_time,0)+
                    BleUtils.tenTo16Add0AddRatio(et_gridvoltH2_time,0)+  BleUtils.tenTo16Add0AddRatio(et_gridvoltL2_time,0)+
                    BleUtils.tenTo16Add0AddRatio(et_gridfreqH_time,0)+  BleUtils.tenTo16Add0AddRatio(et_gridfreqL_time,0)+
                    BleUtils.tenTo16Add0AddRatio(et_gridfreqH2_time,0)+  BleUtils.tenTo16Add0AddRatio(et_gridfreqL2_time,0);

            //提交
            showAskDialogFotAC(dataBean2,dataBean3);

        }catch (Exception e){
            // Reached on any exception in the block above. Nothing is sent and the form stays as
            // the user left it.
            ToastUtils.showShort("Time value illegal !");
        }

    }

    /**
     * 检测 二级高 > 一级高 > 一级低 > 二级低
     * @param validValueH2    二级高标签
     * @param validValueH     一级高标签
     * @param validValueL     一级低标签
     * @param validValueL2    二级低标签
     * @param userValueH2     用户手动输入的二级高
     * @param userValueH      用户手动输入的一级高
     * @param userValueL      用户手动输入的一级低
     * @param userValueL2     用户手动输入的二级低
     * */
    private boolean isRightValue(TextView validValueH2,TextView validValueH,TextView validValueL,TextView validValueL2, String userValueH2, String userValueH, String userValueL, String userValueL2) {

        // Any value that does not parse as a double ends in the catch, which shows the
        // unknown-error toast and returns false.
        try {
            double userH2 = Double.valueOf(userValueH2);
            double userH = Double.valueOf(userValueH);
            double userL = Double.valueOf(userValueL);
            double userL2 = Double.valueOf(userValueL2);

            // Pairs are checked from the bottom up, and only the first failure is reported. For
            // example, with H2=260, H=250, L=200 and L2=210, the L ≤ L2 check fails and the toast
            // names the level-1 low label, then the level-2 low label.
            if(userL<=userL2) {
                ToastUtils.showLong(getErrorTips(validValueL,validValueL2));
                return false;
            }
            if(userH<=userL) {
                ToastUtils.showLong(getErrorTips(validValueH,validValueL));
                return false;
            }
            if(userH2<=userH){
                ToastUtils.showLong(getErrorTips(validValueH2,validValueH));
                return false;
            }

            return true;
        }catch (Exception e){
            ToastUtils.showShort(R.string.wifi_error_unknow);
        }
        return false;
    }

    /**
     * 检测用户手动输入的一级保护值，高要大于低
     * @param validValueH  一级高标签
     * @param validValueL  一级低标签
     * */
    private boolean isRightValueByUser( TextView validValueH,TextView validValueL, String userValueH, String userValueL) {

        // Same parsing and failure handling as isRightValue, but only for one high/low pair. Equal
        // values count as a failure.
        try {
            double userH = Double.valueOf(userValueH);
            double userL = Double.valueOf(userValueL);

            if(userH<=userL) {
                ToastUtils.showLong(getErrorTips(validValueH,validValueL));
                return false;
            }

            return true;
        }catch (Exception e){
            ToastUtils.showShort(R.string.wifi_error_unknow);
        }
        return false;
    }
    private String getErrorTips(TextView validValueH2,TextView validValueH){
        // The toast text is the first label, then the wifi_great_than string, then the second
        // label. Callers pass the label that should be larger first.
        return validValueH2.getText().toString()+mContext.getString(R.string.wifi_great_than)+validValueH.getText().toString();
    }
    /**
     * 显示对话框确认是否发送给设备
     * */
    private void showAskDialogFotAC(String dateBean2,String dataBean3){
        // Touching outside does not close the dialog. Cancel only closes it, so nothing is sent;
        // only Confirm triggers the write.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress indicator shown here is hidden when onWifiNotifyDataEvent
                        // handles a write reply, a timeout or an exception.
                        showProgress();
                        WifiDataController.getInstance().writeAcProtectParam(dateBean2,dataBean3);
                    }
                }).show();
    }


    /**
     * Null and empty values both produce an empty editor; any other string is shown as given.
     */
    public void getValue(EditText editText, String value){
        if(TextUtils.isEmpty(value)){
            editText.setText("");
        }else {
            editText.setText(value);
        }
    }

    /**
     * Returns "" for null or empty input, and the value itself otherwise.
     */
    public String getValue(String value){
        if(TextUtils.isEmpty(value)){
            return "";
        }
        return value;
    }

    /**
     * Returns true when the value must be rejected, having already shown a toast. The empty-value
     * message is the expert_param_tips string followed by the label; the range message is the
     * label followed by out_range.
     */
    public boolean isIllegalParamWithRange(String value, String text,String min,String max){
        String emptyTips = mContext.getString(R.string.expert_param_tips)+text;
        String rangeTips = text+mContext.getString(R.string.out_range);
        // The string "N/A" counts as missing, which catches trip times that add20Double could not
        // parse.
        if(TextUtils.isEmpty(value) || value.equals("N/A")){
            ToastUtils.showShort(emptyTips);
            isIllegalParam = true;

        }else{
            // If either bound is missing, any non-empty value passes, even a non-numeric one. Such
            // a value then fails later when isRightValue or the encoding parses it.
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)){
                isIllegalParam = false;
            }else {
                try {
                    float fvalue = Float.valueOf(value);
                    float fmin = Float.valueOf(min);
                    float fmax = Float.valueOf(max);
                    AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
                    // Both bounds are inclusive. For example, with min "180" and max "264", the
                    // value "264" passes and "264.1" is rejected.
                    if (fvalue < fmin || fvalue > fmax) {
                        ToastUtils.showShort(rangeTips);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    // A value or bound that does not parse as a float is reported as out of range
                    // rather than as missing.
                    ToastUtils.showShort(rangeTips);
                    isIllegalParam = true;
                }
            }
        }

        return isIllegalParam;
    }

    public void getValueRange(TextView textView, String min, String max){
        // "N/A" is shown only when both bounds are empty. With only one bound present, the label
        // looks like "[~264]".
        if(TextUtils.isEmpty(min) && TextUtils.isEmpty(max)){
            textView.setText("N/A");
        }else {
            textView.setText("["+min + "~" + max+"]");
        }
    }
    /**
     * Returns false without a toast when the text is not a whole number. Otherwise it fails with a
     * toast only when the value is not divisible by 20, for example 90 % 20 = 10.
     */
    public boolean is20Multiple(String time, TextView textView){
        try {
            int scope = Integer.valueOf(time);
            if(scope%20 != 0){
                ToastUtils.showShort(textView.getText().toString()+mContext.getString(R.string.wifi_set_20_mulite));
                return false;
            }
        }catch (Exception e){
            Log.d("","==>>Time value is illegal");
            return false;
        }
        return  true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events are delivered after the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
