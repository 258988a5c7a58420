/*
 * Reads a set of protection parameters from a device over the Wi-Fi link, shows each value with
 * its allowed range, and writes edited values back after validation and a confirmation dialog. A
 * read request goes out through WifiDataController, and the reply returns as a WifiNotifyDataEvent
 * on the EventBus, which fills storeProtectBean and then the views through refreshData. Saving
 * runs commitSetParam, which validates in fixed stages (presence and range, high/low ordering,
 * trip times as multiples of 20), encodes the values with BleUtils and hands two strings to the
 * dialog that performs the write. The EventBus registration made in initView is undone in
 * onDestroy, and the bean from the latest read supplies the limits used for validation.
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
import butterknife.Unbinder;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.WifiStoreProtectBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.GoodAlertDialog;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreProtectParamFragment extends BaseFragment {


    /**
     * Editable values; each field's decimal places are set in initView, and they match the decimal
     * count commitSetParam passes when it encodes the same field.
     */
    @BindView(R.id.etGridIso)
    MyLimitEditText etGridIso;
    @BindView(R.id.etVoltHigh)
    MyLimitEditText etVoltHigh;
    @BindView(R.id.etFreqHigh)
    MyLimitEditText etFreqHigh;
    @BindView(R.id.etGridVolt10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R.id.etVoltHigh2)
    MyLimitEditText etVoltHigh2;
    @BindView(R.id.etFreqHigh2)
    MyLimitEditText etFreqHigh2;
    @BindView(R.id.etVoltLow)
    MyLimitEditText etVoltLow;
    @BindView(R.id.etFreqLow2)
    MyLimitEditText etFreqLow2;
    @BindView(R.id.etFreqLow)
    MyLimitEditText etFreqLow;
    @BindView(R.id.etVoltLow2)
    MyLimitEditText etVoltLow2;
    @BindView(R.id.etGVHTripTime)
    MyLimitEditText etGVHTripTime;
    @BindView(R.id.etGVLTripTime)
    MyLimitEditText etGVLTripTime;
    @BindView(R.id.etGVHTripTime2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R.id.etGVLTripTime2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R.id.etGFHTripTime)
    MyLimitEditText etGFHTripTime;
    @BindView(R.id.etGFLTripTime)
    MyLimitEditText etGFLTripTime;
    @BindView(R.id.etGFHTripTime2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R.id.etGFLTripTime2)
    MyLimitEditText etGFLTripTime2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llGridVolt10m)
    LinearLayout llGridVolt10m;
    @BindView(R.id.llVoltHigh)
    LinearLayout llVoltHigh;
    @BindView(R.id.llFreqHigh)
    LinearLayout llFreqHigh;
    @BindView(R.id.llVoltHigh2)
    LinearLayout llVoltHigh2;
    @BindView(R.id.llFreqHigh2)
    LinearLayout llFreqHigh2;
    @BindView(R.id.llVoltLow)
    LinearLayout llVoltLow;
    @BindView(R.id.llFreqLow)
    LinearLayout llFreqLow;
    @BindView(R.id.llVoltLow2)
    LinearLayout llVoltLow2;
    @BindView(R.id.llFreqLow2)
    LinearLayout llFreqLow2;


    /**
     * Field labels; their text is read back to build every validation toast, so each message names
     * the field as the user sees it.
     */
    @BindView(R.id.tvGridIso)
    TextView tvGridIso;
    @BindView(R.id.tvGridVolt10m)
    TextView tvGridVolt10m;
    @BindView(R.id.tvVoltHigh)
    TextView tvVoltHigh;
    @BindView(R.id.tvFreqHigh)
    TextView tvFreqHigh;
    @BindView(R.id.tvVoltHigh2)
    TextView tvVoltHigh2;
    @BindView(R.id.tvFreqHigh2)
    TextView tvFreqHigh2;
    @BindView(R.id.tvVoltLow)
    TextView tvVoltLow;
    @BindView(R.id.tvFreqLow)
    TextView tvFreqLow;
    @BindView(R.id.tvFreqLow2)
    TextView tvFreqLow2;
    @BindView(R.id.tvVoltLow2)
    TextView tvVoltLow2;
    @BindView(R.id.tvGVHTripTime)
    TextView tvGVHTripTime;
    @BindView(R.id.tvGVLTripTime)
    TextView tvGVLTripTime;
    @BindView(R.id.tvGVHTripTime2)
    TextView tvGVHTripTime2;
    @BindView(R.id.tvGVLTripTime2)
    TextView tvGVLTripTime2;
    @BindView(R.id.tvGFHTripTime)
    TextView tvGFHTripTime;
    @BindView(R.id.tvGFLTripTime)
    TextView tvGFLTripTime;
    @BindView(R.id.tvGFHTripTime2)
    TextView tvGFHTripTime2;
    @BindView(R.id.tvGFLTripTime2)
    TextView tvGFLTripTime2;

    /**
     * Range labels, filled by getValueRange from the min and max that the read reply put into
     * storeProtectBean.
     */
    @BindView(R.id.tvGridIsoRange)
    TextView tvGridIsoRange;
    @BindView(R.id.tvGridVolt10mRange)
    TextView tvGridVolt10mRange;
    @BindView(R.id.tvVoltHighRange)
    TextView tvVoltHighRange;
    @BindView(R.id.tvFreqHighRange)
    TextView tvFreqHighRange;
    @BindView(R.id.tvVoltHigh2Range)
    TextView tvVoltHigh2Range;
    @BindView(R.id.tvFreqHigh2Range)
    TextView tvFreqHigh2Range;
    @BindView(R.id.tvVoltLowRange)
    TextView tvVoltLowRange;
    @BindView(R.id.tvFreqLowRange)
    TextView tvFreqLowRange;
    @BindView(R.id.tvFreqLow2Range)
    TextView tvFreqLow2Range;
    @BindView(R.id.tvVoltLow2Range)
    TextView tvVoltLow2Range;
    @BindView(R.id.tvGVHTripTimeRange)
    TextView tvGVHTripTimeRange;
    @BindView(R.id.tvGVLTripTimeRange)
    TextView tvGVLTripTimeRange;
    @BindView(R.id.tvGVHTripTime2Range)
    TextView tvGVHTripTime2Range;
    @BindView(R.id.tvGVLTripTime2Range)
    TextView tvGVLTripTime2Range;
    @BindView(R.id.tvGFHTripTimeRange)
    TextView tvGFHTripTimeRange;
    @BindView(R.id.tvGFLTripTimeRange)
    TextView tvGFLTripTimeRange;
    @BindView(R.id.tvGFHTripTime2Range)
    TextView tvGFHTripTime2Range;
    @BindView(R.id.tvGFLTripTime2Range)
    TextView tvGFLTripTime2Range;
    @BindView(R.id.llGVHTripTime)
    LinearLayout llGVHTripTime;
    @BindView(R.id.llGVLTripTime)
    LinearLayout llGVLTripTime;
    @BindView(R.id.llGVHTripTime2)
    LinearLayout llGVHTripTime2;
    @BindView(R.id.llGVLTripTime2)
    LinearLayout llGVLTripTime2;
    @BindView(R.id.llGFHTripTime)
    LinearLayout llGFHTripTime;
    @BindView(R.id.llGFLTripTime)
    LinearLayout llGFLTripTime;
    @BindView(R.id.llGFHTripTime2)
    LinearLayout llGFHTripTime2;
    @BindView(R.id.llGFLTripTime2)
    LinearLayout llGFLTripTime2;
    @BindView(R.id.flProtectParameters)
    FrameLayout flProtectParameters;
    @BindView(R.id.llACProtectParam)
    LinearLayout llAcProtectParam;
    @BindView(R.id.viewAcProtectParameters)
    ParentLinearLayout viewAcProtectParameters;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAction1)
    ImageView ivAction1;
    @BindView(R.id.tvAction2)
    TextView tvAction2;


    /**
     * Holds the last parsed read reply. refreshData takes the displayed values from it, and
     * commitSetParam takes the min and max for its range checks from it, so a save is checked
     * against whatever limits the most recent successful read produced.
     */
    WifiStoreProtectBean storeProtectBean = new WifiStoreProtectBean();


    /**
     * Result of the most recent isIllegalParamWithRange call; each call overwrites it, so it
     * carries nothing from one save to the next.
     */
    private boolean isIllegalParam;
    Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_protect_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The header shows a back icon and a visible save action, both handled by the @OnClick
        // methods below.
        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.protect_parameters);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);

        // Registration comes before readData, so this fragment is already subscribed when the
        // reply event is posted.
        EventBus.getDefault().register(this);

        // Decimal places per field: 0 for etGridIso and all eight trip times, 1 for voltages, 2
        // for frequencies; commitSetParam passes the same counts to BleUtils.tenTo16Add0AddRatio
        // for the same fields.
        etGridIso.setPointNum(mContext, 0);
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

        // Each time the view is built, the values are read from the device rather than restored
        // from savedInstanceState.
        readData();


    }

    /**
     * Shows the progress indicator and sends the read request tagged "UDP_STORE_PROTECT".
     * onWifiNotifyDataEvent matches that tag on the reply and hides the indicator, and it also
     * hides it on WifiDataController.TIME_OUT.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_PROTECT", "01033219001C");
    }

    @Override
    public void setListener() {
        // The pull gesture's own spinner is stopped at once, and the progress indicator from
        // readData stands in for it while the request is pending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }


    /**
     * Back calls finish on mContext, closing the hosting activity and not just this fragment.
     */
    @OnClick(R.id.ivAction1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Save only starts validation; the write itself happens after the dialog in
     * showAskDialogFotStore is confirmed.
     */
    @OnClick(R.id.tvAction2)
    public void onBind2Click(View view) {
        commitSetParam();
    }


    /**
     * Delivered on the main thread, so the views can be updated directly. Events with any other
     * data type are ignored and leave the progress indicator as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_PROTECT")) {
                hideProgress();
                // Parses the raw reply into the bean before refreshData copies it to the views. If
                // parsing or refreshing throws, the catch below logs it and only hides the
                // progress indicator, so fields set before the throw keep their new text.
                storeProtectBean.setProtectParam(event.getData());
                refreshData();
            } else if (event.getDataType().equals("UDP_STORE_WRITE_PROTECT2")) {
                hideProgress();
                ToastUtils.showShort(R.string.alarm_set_success);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();

            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    /**
     * Copies the bean into the views: first the values into the edit texts, then each min and max
     * into its range label. Trip times pass through add20Double, so a stored count of 5 shows as
     * 100. The trip time range labels show the bean's min and max without that scaling.
     */
    private void refreshData() {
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

        getValue(etGVHTripTime, add20Double(storeProtectBean.getGridVoltHighTripTime()));
        getValue(etGVLTripTime, add20Double(storeProtectBean.getGridVoltLowTripTime()));
        getValue(etGVHTripTime2, add20Double(storeProtectBean.getGridVoltHighTripTime2()));
        getValue(etGVLTripTime2, add20Double(storeProtectBean.getGridVoltLowTripTime2()));
        getValue(etGFHTripTime, add20Double(storeProtectBean.getGridFreqHighTripTime()));
        getValue(etGFLTripTime, add20Double(storeProtectBean.getGridFreqLowTripTime()));
        getValue(etGFHTripTime2, add20Double(storeProtectBean.getGridFreqHighTripTime2()));
        getValue(etGFLTripTime2, add20Double(storeProtectBean.getGridFreqLowTripTime2()));


        getValueRange(tvGridIsoRange, storeProtectBean.getISOLimitMin(), storeProtectBean.getISOLimitMax());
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
     * Scales a stored trip time count to the displayed value, so "5" gives "100". Anything
     * Integer.valueOf rejects, such as null, an empty string or "2.5", is logged and gives "N/A",
     * which isIllegalParamWithRange later refuses in the same way as an empty field.
     */
    public String add20Double(String value) {
        String result = "N/A";
        try {
            int dvalue = Integer.valueOf(value);
            result = String.valueOf(dvalue * 20);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return result;
    }

    /**
     * 一:task:提交修改参数
     */
    private void commitSetParam() {
        //先拿到所有文本框的数据
        String GridIso = etGridIso.getText().toString();
        // Every stage below works on these captured strings. Each stage returns at its first
        // failure, so one press of save shows at most one toast.
        String GridVolt10m = etGridVolt10m.getText().toString();
        String VoltHigh = etVoltHigh.getText().toString();
        String VoltLow = etVoltLow.getText().toString();
        String FreqHigh = etFreqHigh.getText().toString();
        String FreqLow = etFreqLow.getText().toString();
        String VoltHigh2 = etVoltHigh2.getText().toString();
        String VoltLow2 = etVoltLow2.getText().toString();
        String FreqHigh2 = etFreqHigh2.getText().toString();
        String FreqLow2 = etFreqLow2.getText().toString();

        // Trip times are typed in the displayed scale, which is the stored count times 20.
        String VHTime = etGVHTripTime.getText().toString();
        String VLTime = etGVLTripTime.getText().toString();
        String VHTime2 = etGVHTripTime2.getText().toString();
        String VLTime2 = etGVLTripTime2.getText().toString();
        String FHTime = etGFHTripTime.getText().toString();
        String FLTime = etGFLTripTime.getText().toString();
        String FHTime2 = etGFHTripTime2.getText().toString();
        String FLTime2 = etGFLTripTime2.getText().toString();

        //第二步判断值是否为空及是否在范围内
        if (isIllegalParamWithRange(GridIso, tvGridIso.getText().toString(), storeProtectBean.getISOLimitMin(), storeProtectBean.getISOLimitMax())) {
            return;
        }
        // Checks run in the layout's field order. A field whose min or max is empty in the bean
        // passes this stage without any numeric comparison.
        if (isIllegalParamWithRange(GridVolt10m, tvGridVolt10m.getText().toString(), storeProtectBean.getGridVolt10mHighMin(), storeProtectBean.getGridVolt10mHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(VoltHigh, tvVoltHigh.getText().toString(), storeProtectBean.getGridVoltHighMin(), storeProtectBean.getGridVoltHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(VoltLow, tvVoltLow.getText().toString(), storeProtectBean.getGridVoltLowMin(), storeProtectBean.getGridVoltLowMax())) {
            return;
        }
        if (isIllegalParamWithRange(FreqHigh, tvFreqHigh.getText().toString(), storeProtectBean.getGridFreqHighMin(), storeProtectBean.getGridFreqHighMax())) {
            return;
        }
        if (isIllegalParamWithRange(FreqLow, tvFreqLow.getText().toString(), storeProtectBean.getGridFreqLowMin(), storeProtectBean.getGridFreqLowMax())) {
            return;
        }
        if (isIllegalParamWithRange(VoltHigh2, tvVoltHigh2.getText().toString(), storeProtectBean.getGridVoltHigh2Min(), storeProtectBean.getGridVoltHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(VoltLow2, tvVoltLow2.getText().toString(), storeProtectBean.getGridVoltLow2Min(), storeProtectBean.getGridVoltLow2Max())) {
            return;
        }
        if (isIllegalParamWithRange(FreqHigh2, tvFreqHigh2.getText().toString(), storeProtectBean.getGridFreqHigh2Min(), storeProtectBean.getGridFreqHigh2Max())) {
            return;
        }
        if (isIllegalParamWithRange(FreqLow2, tvFreqLow2.getText().toString(), storeProtectBean.getGridFreqLow2Min(), storeProtectBean.getGridFreqLow2Max())) {
            return;
        }
        // Trip times are checked here as typed, in the displayed scale, against the same min and
        // max shown in their range labels.
        if (isIllegalParamWithRange(VHTime, tvGVHTripTime.getText().toString(), storeProtectBean.getGridVoltHighTripTimeMin(), storeProtectBean.getGridVoltHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(VLTime, tvGVLTripTime.getText().toString(), storeProtectBean.getGridVoltLowTripTimeMin(), storeProtectBean.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(VHTime2, tvGVHTripTime2.getText().toString(), storeProtectBean.getGridVoltHighTripTime2Min(), storeProtectBean.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(VLTime2, tvGVLTripTime2.getText().toString(), storeProtectBean.getGridVoltLowTripTime2Min(), storeProtectBean.getGridVoltLowTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(FHTime, tvGFHTripTime.getText().toString(), storeProtectBean.getGridFreqHighTripTimeMin(), storeProtectBean.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(FLTime, tvGFLTripTime.getText().toString(), storeProtectBean.getGridFreqLowTripTimeMin(), storeProtectBean.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (isIllegalParamWithRange(FHTime2, tvGFHTripTime2.getText().toString(), storeProtectBean.getGridFreqHighTripTime2Min(), storeProtectBean.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (isIllegalParamWithRange(FLTime2, tvGFLTripTime2.getText().toString(), storeProtectBean.getGridFreqLowTripTime2Min(), storeProtectBean.getGridFreqLowTripTime2Max())) {
            return;
        }


        //第三步判断值是否符合逻辑
        //①电网保护电压1:  V2H>VH >VL>V2L
        if (!isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, VoltHigh2, VoltHigh, VoltLow, VoltLow2)) {
            return;
        }

        //②电网保护频率1: F2H>FH >FL>F2L
        if (!isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, FreqHigh2, FreqHigh, FreqLow, FreqLow2)) {
            return;
        }

        //③电网 保护时间必须是20的倍数
        if (!is20Multiple(VHTime, tvGVHTripTime)) {
            return;
        }
        // Each trip time must divide by 20 exactly: 100 passes, while 90 fails with a toast. A
        // value that is not a whole number also stops the save, but without a toast (see
        // is20Multiple).
        if (!is20Multiple(VLTime, tvGVLTripTime)) {
            return;
        }
        if (!is20Multiple(VHTime2, tvGVHTripTime2)) {
            return;
        }
        if (!is20Multiple(VLTime2, tvGVLTripTime2)) {
            return;
        }
        if (!is20Multiple(FHTime, tvGFHTripTime)) {
            return;
        }
        if (!is20Multiple(FLTime, tvGFLTripTime)) {
            return;
        }
        if (!is20Multiple(FHTime2, tvGFHTripTime2)) {
            return;
        }
        if (!is20Multiple(FLTime2, tvGFLTripTime2)) {
            return;
        }


//        第四步发送
        try {
            // The etGridIso value is encoded on its own as the first write argument, with 0
            // decimals, matching its setting in initView.
            String str1 = BleUtils.tenTo16Add0AddRatio(GridIso, 0);
            // The nine voltage and frequency values are concatenated in a fixed order:
            // etGridVolt10m, etVoltHigh, etVoltLow, etFreqHigh, etFreqLow, then the "2" fields in
            // the same high/low pattern. Reordering any term changes the payload that is sent.
            String str2 = BleUtils.tenTo16Add0AddRatio(GridVolt10m, 1) + BleUtils.tenTo16Add0AddRatio(VoltHigh, 1)
                    + BleUtils.tenTo16Add0AddRatio(VoltLow, 1) + BleUtils.tenTo16Add0AddRatio(FreqHigh, 2)
                    + BleUtils.tenTo16Add0AddRatio(FreqLow, 2) + BleUtils.tenTo16Add0AddRatio(VoltHigh2, 1)
                    + BleUtils.tenTo16Add0AddRatio(VoltLow2, 1) + BleUtils.tenTo16Add0AddRatio(FreqHigh2, 2) + BleUtils.tenTo16Add0AddRatio(FreqLow2, 2);
            // Trip times are converted back to stored counts by dividing by 20, so 100 becomes
            // "5". The multiple-of-20 stage above makes this integer division exact.
            String t1 = String.valueOf(Integer.valueOf(VHTime) / 20);
            String t2 = String.valueOf(Integer.valueOf(VLTime) / 20);
            String t3 = String.valueOf(Integer.valueOf(VHTime2) / 20);
            String t4 = String.valueOf(Integer.valueOf(VLTime2) / 20);

            String f1 = String.valueOf(Integer.valueOf(FHTime) / 20);
            String f2 = String.valueOf(Integer.valueOf(FLTime) / 20);
            String f3 = String.valueOf(Integer.valueOf(FHTime2) / 20);
            String f4 = String.valueOf(Integer.valueOf(FLTime2) / 20);

            // The eight counts are encoded with 0 decimals, in the order voltage high, low, high
            // 2, low 2, followed by the frequency counts in the same pattern.
            String str3 =
                    BleUtils.tenTo16Add0AddRatio(t1, 0) + BleUtils.tenTo16Add0AddRatio(t2, 0) +
                            BleUtils.tenTo16Add0AddRatio(t3, 0) + BleUtils.tenTo16Add0AddRatio(t4, 0) +
                            BleUtils.tenTo16Add0AddRatio(f1, 0) + BleUtils.tenTo16Add0AddRatio(f2, 0) +
                            BleUtils.tenTo16Add0AddRatio(f3, 0) + BleUtils.tenTo16Add0AddRatio(f4, 0);

            // The second write argument is the voltage and frequency block followed by the trip
            // time block. Nothing is sent until the dialog is confirmed.
            String Result = str2 + str3;

            showAskDialogFotStore(str1, Result);
        } catch (Exception e) {
            // Reached if any Integer.valueOf or encoding call above throws; the toast text is a
            // fixed literal, not a string resource.
            ToastUtils.showShort("Time value illegal !");
        }
    }

    /**
     * 保护参数逻辑性验证
     * 要求: 参数2高 > 参数1高 > 参数1低 > 参数2低
     *
     * @param etHigh             //参数2高的标签
     * @param etHigh2            //参数1高的标签
     * @param etLow              //参数1低的标签
     * @param etLow2             //参数2低的标签
     * @param strEtHigh          //参数2高的值
     * @param strTvEt1InitValue1 //参数1高的值
     * @param strTvEt1InitValue2 //参数1低的值
     * @param strEtLow           //参数2低的值
     * @return 逻辑正确返回true
     */
    private boolean isRightValue(TextView etHigh, TextView etHigh2, TextView etLow, TextView etLow2, String strEtHigh, String strTvEt1InitValue1, String strTvEt1InitValue2, String strEtLow) {
        // The pairs are checked from the bottom up: low 2 against low, then low against high, then
        // high against high 2. Equal values fail too. Example: VoltHigh2 264, VoltHigh 253,
        // VoltLow 195, VoltLow2 200 stops at the first check, and the toast shows the VoltLow
        // label, the wifi_great_than text and the VoltLow2 label.
        double dValue1 = 0;
        double dValue2 = 0;
        double dValue3 = 0;
        try {
            dValue1 = Double.valueOf(strEtHigh);
            dValue2 = Double.valueOf(strTvEt1InitValue1);
            dValue3 = Double.valueOf(strTvEt1InitValue2);

            if (dValue3 <= Double.valueOf(strEtLow)) {
                ToastUtils.showLong(getErrorTips(etLow, etLow2));
                return false;
            }
            if (dValue2 <= dValue3) {
                ToastUtils.showLong(getErrorTips(etHigh2, etLow));
                return false;
            }
            if (dValue1 <= dValue2) {
                ToastUtils.showLong(getErrorTips(etHigh, etHigh2));
                return false;
            }


        } catch (Exception e) {
            // A value Double.valueOf cannot parse gets a generic error toast instead of a
            // comparison message. This can happen because the range stage does no parsing when a
            // field's min or max is empty.
            ToastUtils.showLong(R.string.wifi_error_unknow);
            return false;
        }
        return true;
    }

    private boolean isRightValueByUser(TextView etHigh, TextView etLow, String strEtHigh, String strEtLow) {
        double dValue1 = 0;
        double dValue2 = 0;
        try {
            dValue1 = Double.valueOf(strEtHigh);
            dValue2 = Double.valueOf(strEtLow);

            if (dValue1 <= dValue2) {
                ToastUtils.showLong(getErrorTips(etHigh, etLow));
                return false;
            }

        } catch (Exception e) {
            ToastUtils.showLong(R.string.wifi_error_unknow);
            return false;
        }
        return true;
    }

    /**
     * Builds the ordering error from the first label, the wifi_great_than string and the second
     * label, in that order.
     */
    private String getErrorTips(TextView etHight, TextView etLow) {
        return etHight.getText().toString() + mContext.getString(R.string.wifi_great_than) + etLow.getText().toString();
    }

    /**
     * 四:提交保护参数前的确认dialog
     *
     * @param answer1
     * @param answer2
     */
    private void showAskDialogFotStore(String answer1, String answer2) {
        // Touching outside does not dismiss the dialog and Cancel does nothing, so the confirm
        // button is the only path to a write.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.warm_prompt)
                .setMsg(R.string.commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.cancel, v -> {
                })
                .setPositiveButton(R.string.confirm, v -> {
                    showProgress();
                    // The progress indicator shown here stays up until onWifiNotifyDataEvent hides
                    // it on one of the event types it handles.
                    WifiDataController.getInstance().writeStoreProtectParam(answer1, answer2);
                })
                .show();
    }

    /**
     * 其他辅助方法
     */
    public void getValue(EditText et, String value) {
        // Null and empty both clear the field; any other text, including "N/A" from add20Double,
        // is shown exactly as given.
        if (TextUtils.isEmpty(value)) {
            et.setText("");
        } else {
            et.setText(value);
        }
    }

    public String getValue(String value) {
        String str;
        if (TextUtils.isEmpty(value)) {
            str = "";
        } else {
            str = value;
        }
        return str;
    }

    /**
     * 为保护参数做范围判断
     *
     * @param value
     * @param label
     * @param min
     * @param max
     */
    public boolean isIllegalParamWithRange(String value, String label, String min, String max) {
        // Returns true when the value must stop the save. An empty value or "N/A" gives the
        // expert_param_tips prompt followed by the label. When both bounds are present, the value
        // must lie within them inclusively: "253.0" with "230" and "276" passes, while "280" fails
        // with the out_range toast. A number that cannot be parsed also counts as out of range.
        String tips = mContext.getString(R.string.expert_param_tips) + label;
        String range_warn = label + mContext.getString(R.string.out_range);

        if (!TextUtils.isEmpty(value) && !value.equals("N/A")) {
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                try {
                    final float fvalue = Float.valueOf(value);
                    final float fmin = Float.valueOf(min);
                    final float fmax = Float.valueOf(max);
                    AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
                    if (fvalue < fmin || fvalue > fmax) {
                        ToastUtils.showLong(range_warn);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    ToastUtils.showLong(range_warn);
                    isIllegalParam = true;
                }
            } else {
                // With either bound empty, any non-empty value other than "N/A" is accepted
                // without a numeric check.
                isIllegalParam = false;
            }
        } else {
            ToastUtils.showLong(tips);
            isIllegalParam = true;
        }
        return isIllegalParam;
    }


    public void getValueRange(TextView tv, String min, String max) {
        // Shows "N/A" only when both bounds are empty. When just one is empty, the brackets are
        // still built, so min "230" with max "" shows "[230~]".
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            tv.setText("N/A");
        } else {
            tv.setText("[" + min + "~" + max + "]");
        }
    }

    /**
     * 检查是否有20的倍数,保护时间在20的倍数
     * 时间间隔校验
     * 在点击确定后,把对应文本和具体时间间隔传进来
     *
     * @param value
     * @param et
     * @return
     */
    public boolean is20Multiple(String value, TextView et) {
        // Accepts only whole numbers divisible by 20: "100" passes, while "90" toasts the label
        // followed by the wifi_set_20_mulite text. An unparsable value such as "" or "100.5" is
        // only logged and returns false with no toast, which still stops the save.
        try {
            int time = Integer.valueOf(value);
            if (time % 20 == 0) {
                return true;
            } else {
                ToastUtils.showLong(et.getText().toString() + mContext.getString(R.string.wifi_set_20_mulite));
                return false;
            }
        } catch (Exception e) {
            Log.d("", "==>>Time value is illegal");
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView. Without it, the bus would keep this fragment
        // subscribed and keep delivering events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

}
