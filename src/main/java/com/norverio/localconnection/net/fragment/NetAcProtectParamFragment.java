/*
 * Shows the inverter grid (AC) protection parameters in a form, lets the user edit them, checks
 * the input and sends the changes for saving. initView sets up the title bar, decimal limits and
 * section visibility, then calls readData. The presenter then calls back findProtectionTaskStart
 * and then findProtectionTaskSuccess or findProtectionTaskFailed. Success stores the parameters in
 * protectionParam, fills the edit fields and range labels, and enables or locks the form. Saving
 * goes from the save button through saveChangeData's checks and showAskDialog to savaData, and the
 * presenter then calls saveProtectionStart, Success or Failed. saveChangeData needs
 * protectionParam, so a read must succeed before anything can be saved.
 */
package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridProtectParamView;
import com.norverio.localconnection.net.presenter.NetGridProtectParamPresenter;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.MyLimitEditText;
import com.pelvenix.operation.widget.ParentLinearLayout;
import com.norverio.connection.widget.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * AC保护参数
 */
public class NetAcProtectParamFragment extends BaseFragment implements NetGridProtectParamView {
    /**
     * Title bar root view bound from the layout. The code here only uses the title, action and
     * exit views inside it through their own bindings.
     */
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    /**
     * Each parameter has a TextView pair. The plain view's text goes to the CommonUtils checks in
     * saveChangeData with the entered value, and the *_range view gets the min/max text from
     * CommonUtils.getValueRange after a read.
     */
    @BindView(R.id.actual_value_busvolt)
    TextView tvBusVolt;
    @BindView(R.id.actual_value_busvolt_range)
    TextView tvBusVoltRange;
    @BindView(R.id.actual_value_isolimit)
    TextView tvISOLimit;
    @BindView(R.id.actual_value_isolimit_range)
    TextView tvISOLimitRange;
    @BindView(R.id.actual_value_grid_volt_10m_high)
    TextView tvGridVolt10m;
    @BindView(R.id.actual_value_grid_volt_10m_high_range)
    TextView tvGridVolt10mRange;
    @BindView(R.id.actual_value_volt_high)
    TextView tvVoltHigh;
    @BindView(R.id.actual_value_volt_high_range)
    TextView tvVoltHighRange;
    @BindView(R.id.actual_value_volt_low)
    TextView tvVoltLow;
    @BindView(R.id.actual_value_volt_low_range)
    TextView tvVoltLowRange;
    @BindView(R.id.actual_value_freq_high)
    TextView tvFreqHigh;
    @BindView(R.id.actual_value_freq_high_range)
    TextView tvFreqHighRange;
    @BindView(R.id.actual_value_freq_low)
    TextView tvFreqLow;
    @BindView(R.id.actual_value_freq_low_range)
    TextView tvFreqLowRange;
    @BindView(R.id.actual_value_volt_high_2)
    TextView tvVoltHigh2;
    @BindView(R.id.actual_value_volt_high_2_range)
    TextView tvVoltHigh2Range;
    @BindView(R.id.actual_value_volt_low_2)
    TextView tvVoltLow2;
    @BindView(R.id.actual_value_volt_low_2_range)
    TextView tvVoltLow2Range;
    @BindView(R.id.actual_value_freq_high_2)
    TextView tvFreqHigh2;
    @BindView(R.id.actual_value_freq_high_2_range)
    TextView tvFreqHigh2Range;
    @BindView(R.id.actual_value_freq_low_2)
    TextView tvFreqLow2;
    @BindView(R.id.actual_value_freq_low_2_range)
    TextView tvFreqLow2Range;
    @BindView(R.id.actual_value_grid_volt_high_trip_time)
    TextView tvGVHTripTime;
    @BindView(R.id.actual_value_grid_volt_high_trip_time_range)
    TextView tvGVHTripTimeRange;
    @BindView(R.id.actual_value_grid_volt_low_trip_time)
    TextView tvGVLTripTime;
    @BindView(R.id.actual_value_grid_volt_low_trip_time_range)
    TextView tvGVLTripTimeRange;
    @BindView(R.id.actual_value_grid_volt_high_trip_time_2)
    TextView tvGVHTripTime2;
    @BindView(R.id.actual_value_grid_volt_high_trip_time_2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R.id.actual_value_grid_volt_low_trip_time_2)
    TextView tvGVLTripTime2;
    @BindView(R.id.actual_value_grid_volt_low_trip_time_2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R.id.actual_value_grid_freq_high_trip_time)
    TextView tvGFHTripTime;
    @BindView(R.id.actual_value_grid_freq_high_trip_time_range)
    TextView tvGFHTripTimeRange;
    @BindView(R.id.actual_value_grid_freq_low_trip_time)
    TextView tvGFLTripTime;
    @BindView(R.id.actual_value_grid_freq_low_trip_time_range)
    TextView tvGFLTripTimeRange;
    @BindView(R.id.actual_value_grid_freq_high_trip_time_2)
    TextView tvGFHTripTime2;
    @BindView(R.id.actual_value_grid_freq_high_trip_time_2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R.id.actual_value_grid_freq_low_trip_time_2)
    TextView tvGFLTripTime2;
    @BindView(R.id.actual_value_grid_freq_low_trip_time_2_range)
    TextView tvGFLTripTime2Range;
    /**
     * Two containers shown or hidden as a whole by the user type check in initView.
     */
    @BindView(R.id.ll_protect_param1)
    LinearLayout llProtectParam1;
    @BindView(R.id.ll_protect_param2)
    LinearLayout llProtectParam2;
    /**
     * Root of the editable form. ViewUtils.setLayoutAble turns it on or off after a read (time
     * check) and after a successful save.
     */
    @BindView(R.id.parent)
    ParentLinearLayout viewProtectParameters;
    /**
     * Input fields, one for each parameter. initView sets their allowed decimal places,
     * findProtectionTaskSuccess fills them with the actual values, and saveChangeData reads their
     * text back.
     */
    @BindView(R.id.et_bus_volt)
    MyLimitEditText etBusVolt;
    @BindView(R.id.et_iso_limit)
    MyLimitEditText etISOLimit;
    @BindView(R.id.et_grid_volt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R.id.et_volt_high)
    MyLimitEditText etVoltHigh;
    @BindView(R.id.et_volt_low)
    MyLimitEditText etVoltLow;
    @BindView(R.id.et_freq_high)
    MyLimitEditText etFreqHigh;
    @BindView(R.id.et_freq_low)
    MyLimitEditText etFreqLow;
    @BindView(R.id.et_volt_high_2)
    MyLimitEditText etVoltHigh2;
    @BindView(R.id.et_volt_low_2)
    MyLimitEditText etVoltLow2;
    @BindView(R.id.et_freq_high_2)
    MyLimitEditText etFreqHigh2;
    @BindView(R.id.et_freq_low_2)
    MyLimitEditText etFreqLow2;
    @BindView(R.id.et_grid_volt_high_trip_time)
    MyLimitEditText etGVHTripTime;
    @BindView(R.id.et_grid_volt_low_trip_time)
    MyLimitEditText etGVLTripTime;
    @BindView(R.id.et_grid_volt_high_trip_time_2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R.id.et_grid_volt_low_trip_time_2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R.id.et_grid_freq_high_trip_time)
    MyLimitEditText etGFHTripTime;
    @BindView(R.id.et_grid_freq_low_trip_time)
    MyLimitEditText etGFLTripTime;
    @BindView(R.id.et_grid_freq_high_trip_time_2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R.id.et_grid_freq_low_trip_time_2)
    MyLimitEditText etGFLTripTime2;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    /**
     * Pull-to-refresh container; pulling it re-runs readData.
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout exportRefresh;
    /**
     * Row containers, one for each parameter. findProtectionTaskSuccess passes each to
     * ViewUtils.getValuewithCompare with that parameter's actual and task values.
     */
    @BindView(R.id.ll_busvolt)
    LinearLayout llBusVolt;
    @BindView(R.id.ll_isolimit)
    LinearLayout llISOLimit;
    @BindView(R.id.ll_grid_volt_10m_high)
    LinearLayout llGridVolt10m;
    @BindView(R.id.ll_volt_high)
    LinearLayout llVoltHigh;
    @BindView(R.id.ll_volt_low)
    LinearLayout llVoltLow;
    @BindView(R.id.ll_freq_high)
    LinearLayout llFreqHigh;
    @BindView(R.id.ll_freq_low)
    LinearLayout llFreqLow;
    @BindView(R.id.ll_volt_high_2)
    LinearLayout llVoltHigh2;
    @BindView(R.id.ll_volt_low_2)
    LinearLayout llVoltLow2;
    @BindView(R.id.ll_freq_high_2)
    LinearLayout llFreqHigh2;
    @BindView(R.id.ll_freq_low_2)
    LinearLayout llFreqLow2;
    @BindView(R.id.ll_grid_volt_high_trip_time)
    LinearLayout llGVHTripTime;
    @BindView(R.id.ll_grid_volt_low_trip_time)
    LinearLayout llGVLTripTime;
    @BindView(R.id.ll_grid_volt_high_trip_time_2)
    LinearLayout llGVHTripTime2;
    @BindView(R.id.ll_grid_volt_low_trip_time_2)
    LinearLayout llGVLTripTime2;
    @BindView(R.id.ll_grid_freq_high_trip_time)
    LinearLayout llGFHTripTime;
    @BindView(R.id.ll_grid_freq_low_trip_time)
    LinearLayout llGFLTripTime;
    @BindView(R.id.ll_grid_freq_high_trip_time_2)
    LinearLayout llGFHTripTime2;
    @BindView(R.id.ll_grid_freq_low_trip_time_2)
    LinearLayout llGFLTripTime2;

    /**
     * Created lazily by readData or savaData. Both check for null, so one instance serves reads
     * and saves for the fragment's life.
     */
    private NetGridProtectParamPresenter netGridProtectParamPresenter;

    /**
     * Last parameter set the presenter delivered. It stays null until the first successful read.
     * saveChangeData takes every min/max bound from it and refuses to save while it is null.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    /**
     * Layout that the bound views above are resolved from.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_protect_param_net_lib;
    }

    /**
     * Runs in a fixed order: styling, decimal limits, section visibility, and finally the first
     * read. This way the fields are set up before any result can fill them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化 样式
        tvTitle.setText(R.string.local_protect_parameters);
        // Left action shows a back arrow; onBind1Click handles it. The right text action is made
        // visible as the save button.
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);

        //限制小数点位数
        etBusVolt.setPointNum(mContext, 1);
        // Decimal places per field: bus voltage and the voltage limits allow 1, ISO limit and the
        // frequency limits allow 2, and all eight trip times allow 0, so they take whole numbers
        // only.
        etISOLimit.setPointNum(mContext, 2);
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

        //终端用户或直销商 隐藏 AC设置项
        if (LocalAuthManager.getInstance().getLocalUser().getCloudUserType().equals("EndUser") ||
                LocalAuthManager.getInstance().getLocalUser().getCloudUserType().equals("DirectDistributor")) {
            llProtectParam1.setVisibility(View.GONE);
            llProtectParam2.setVisibility(View.GONE);
        } else {
            llProtectParam1.setVisibility(View.VISIBLE);
            llProtectParam2.setVisibility(View.VISIBLE);
        }

        // First load. The result arrives through the presenter callbacks below, not as a return
        // value.
        readData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once and the progress view shown by
        // findProtectionTaskStart stands in for it. Each pull re-reads everything, which also
        // re-runs the time lock check.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }


    /**
     * Back action closes the hosting activity, not just this fragment; edits not yet saved are
     * discarded.
     */
    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Save action; all validation and the confirmation happen in saveChangeData.
     */
    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    /**
     * 读
     */
    private void readData() {
        // Creates the presenter on first use so that a refresh or save before or after the first
        // read reuses the same one.
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.findProtectionTask();
    }

    /**
     * 上报改变后的参数
     *
     * @param params
     */
    private void savaData(Map<String, String> params) {
        // Called only from the confirm button of showAskDialog, so params have already passed
        // every check in saveChangeData.
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.saveProtection(params);
    }

    /**
     * save
     */
    private void saveChangeData() {
        // The min/max bounds come from a successful read, so without one nothing can be checked;
        // the user gets an error toast and nothing is sent.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        //获取的实际值
        String busVolt = etBusVolt.getText().toString();//busVolt
        String isoLimit = etISOLimit.getText().toString();//isoLimit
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
        //越界比较
        if (CommonUtils.isIllegalParamWithRange(mContext, gridVolt10m, tvGridVolt10m.getText().toString(),
                protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, voltHigh, tvVoltHigh.getText().toString(),
                protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, voltLow, tvVoltLow.getText().toString(),
                protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, freqHigh, tvFreqHigh.getText().toString(),
                protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, freqLow, tvFreqLow.getText().toString(),
                protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax()))
            return;
        // The high/low pair of the first stage is compared only after both values have passed
        // their own range checks. A false result stops the save.
        if (!CommonUtils.isRightValueByUser(tvVoltHigh, tvVoltLow, voltHigh, voltLow))
            return;
        if (!CommonUtils.isRightValueByUser(tvFreqHigh, tvFreqLow, freqHigh, freqLow))
            return;
        // Bus voltage and ISO limit are checked after the first-stage pairs, even though they are
        // the first fields read; this order sets which error the user sees first.
        if (CommonUtils.isIllegalParamWithRange(mContext, busVolt, tvBusVolt.getText().toString(),
                protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, isoLimit, tvISOLimit.getText().toString(),
                protectionParam.getISOLimitMin(), protectionParam.getISOLimitMax()))
            return;
        // Second-stage voltage and frequency limits get the same range check as the first stage.
        if (CommonUtils.isIllegalParamWithRange(mContext, voltHigh2, tvVoltHigh2.getText().toString(),
                protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, voltLow2, tvVoltLow2.getText().toString(),
                protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, freqHigh2, tvFreqHigh2.getText().toString(),
                protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, freqLow2, tvFreqLow2.getText().toString(),
                protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max()))
            return;
        // The eight trip times get their range checks here, before the multiple-of-20 checks
        // further down.
        if (CommonUtils.isIllegalParamWithRange(mContext, gvHTripTime, tvGVHTripTime.getText().toString(),
                protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gvLTripTime, tvGVLTripTime.getText().toString(),
                protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gvHTripTime2, tvGVHTripTime2.getText().toString(),
                protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gvLTripTime2, tvGVLTripTime2.getText().toString(),
                protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gfHTripTime, tvGFHTripTime.getText().toString(),
                protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gfLTripTime, tvGFLTripTime.getText().toString(),
                protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gfHTripTime2, tvGFHTripTime2.getText().toString(),
                protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max()))
            return;
        if (CommonUtils.isIllegalParamWithRange(mContext, gfLTripTime2, tvGFLTripTime2.getText().toString(),
                protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max()))
            return;
        // Runs only once every single value is within its range. It passes both stages' high and
        // low values with their display views, first for voltage and then for frequency, and a
        // false result stops the save.
        if (!CommonUtils.isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2))
            return;
        if (!CommonUtils.isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2))
            return;
        // Each trip time must also pass CommonUtils.is20Multiple, in the same order as the range
        // checks. Any false result stops the save.
        if (!CommonUtils.is20Multiple(mContext, gvHTripTime, tvGVHTripTime))
            return;
        if (!CommonUtils.is20Multiple(mContext, gvLTripTime, tvGVLTripTime))
            return;
        if (!CommonUtils.is20Multiple(mContext, gvHTripTime2, tvGVHTripTime2))
            return;
        if (!CommonUtils.is20Multiple(mContext, gvLTripTime2, tvGVLTripTime2))
            return;
        if (!CommonUtils.is20Multiple(mContext, gfHTripTime, tvGFHTripTime))
            return;
        if (!CommonUtils.is20Multiple(mContext, gfLTripTime, tvGFLTripTime))
            return;
        if (!CommonUtils.is20Multiple(mContext, gfHTripTime2, tvGFHTripTime2))
            return;
        if (!CommonUtils.is20Multiple(mContext, gfLTripTime2, tvGFLTripTime2))
            return;
        // Request keys for the presenter. Each value is the raw field text, and isWifiOrBluetooth
        // is always sent as "N". Building the map does not send it; that waits for the
        // confirmation dialog.
        Map<String, String> params = new HashMap<>();
        params.put("gridVolt10mHigh", gridVolt10m);
        params.put("voltHigh", voltHigh);
        params.put("voltLow", voltLow);
        params.put("freqHigh", freqHigh);
        params.put("freqLow", freqLow);
        params.put("busVoltHigh", busVolt);
        params.put("ISOLimit", isoLimit);
        params.put("voltHigh2", voltHigh2);
        params.put("voltLow2", voltLow2);
        params.put("freqHigh2", freqHigh2);
        params.put("freqLow2", freqLow2);
        params.put("gridVoltHighTripTime", gvHTripTime);
        params.put("gridVoltLowTripTime", gvLTripTime);
        params.put("gridVoltHighTripTime2", gvHTripTime2);
        params.put("gridVoltLowTripTime2", gvLTripTime2);
        params.put("gridFreqHighTripTime", gfHTripTime);
        params.put("gridFreqLowTripTime", gfLTripTime);
        params.put("gridFreqHighTripTime2", gfHTripTime2);
        params.put("gridFreqLowTripTime2", gfLTripTime2);
        params.put("isWifiOrBluetooth", "N");
        showAskDialog(params);
    }


    /**
     * Asks before saving. A tap outside does not dismiss the dialog, cancel does nothing, and
     * confirm hands the captured map to savaData. The map is therefore sent only after an explicit
     * confirm.
     */
    private void showAskDialog(Map<String, String> params) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    savaData(params);
                }).show();
    }

    /**
     * Only defers to the base class; no view state is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取保护参数开始----------------------------------------------------------------------------------------------------------------------------------
     */
    @Override
    public void findProtectionTaskStart() {
        showProgress();
    }

    /**
     * 获取保护参数成功
     */
    @Override
    public void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam) {
        // Progress is hidden and the result stored first, so a save can be validated even if later
        // display steps show a lock. When both the bus voltage and ISO limit actual values are
        // empty, the initializing dialog is shown, but the fields are still filled below.
        hideProgress();
        this.protectionParam = protectionParam;
        if (protectionParam.getBusVoltHighActuralvalue().isEmpty()
                && protectionParam.getISOLimitActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        // Fills each edit field with the device's actual value through CommonUtils.getValue.
        CommonUtils.getValue(etBusVolt, protectionParam.getBusVoltHighActuralvalue());
        CommonUtils.getValue(etISOLimit, protectionParam.getISOLimitActuralvalue());
        CommonUtils.getValue(etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue());
        CommonUtils.getValue(etVoltHigh, protectionParam.getVoltHighActuralvalue());
        CommonUtils.getValue(etVoltLow, protectionParam.getVoltLowActuralvalue());
        CommonUtils.getValue(etFreqHigh, protectionParam.getFreqHighActuralvalue());
        CommonUtils.getValue(etFreqLow, protectionParam.getFreqLowActuralvalue());
        CommonUtils.getValue(etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());
        CommonUtils.getValue(etVoltLow2, protectionParam.getVoltLow2Acturalvalue());
        CommonUtils.getValue(etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());
        CommonUtils.getValue(etFreqLow2, protectionParam.getFreqLow2Acturalvalue());
        CommonUtils.getValue(etGVHTripTime, protectionParam.getGridVoltHighTripTimeActuralvalue());
        CommonUtils.getValue(etGVLTripTime, protectionParam.getGridVoltLowTripTimeActuralvalue());
        CommonUtils.getValue(etGVHTripTime2, protectionParam.getGridVoltHighTripTime2Acturalvalue());
        CommonUtils.getValue(etGVLTripTime2, protectionParam.getGridVoltLowTripTime2Acturalvalue());
        CommonUtils.getValue(etGFHTripTime, protectionParam.getGridFreqHighTripTimeActuralvalue());
        CommonUtils.getValue(etGFLTripTime, protectionParam.getGridFreqLowTripTimeActuralvalue());
        CommonUtils.getValue(etGFHTripTime2, protectionParam.getGridFreqHighTripTime2Acturalvalue());
        CommonUtils.getValue(etGFLTripTime2, protectionParam.getGridFreqLowTripTime2Acturalvalue());
        //取值范围
        CommonUtils.getValueRange(tvBusVoltRange, protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax());
        CommonUtils.getValueRange(tvISOLimitRange, protectionParam.getISOLimitMin(), protectionParam.getISOLimitMax());
        CommonUtils.getValueRange(tvGridVolt10mRange, protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax());
        CommonUtils.getValueRange(tvVoltHighRange, protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax());
        CommonUtils.getValueRange(tvVoltLowRange, protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax());
        CommonUtils.getValueRange(tvFreqHighRange, protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax());
        CommonUtils.getValueRange(tvFreqLowRange, protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax());
        CommonUtils.getValueRange(tvVoltHigh2Range, protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max());
        CommonUtils.getValueRange(tvVoltLow2Range, protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max());
        CommonUtils.getValueRange(tvFreqHigh2Range, protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max());
        CommonUtils.getValueRange(tvFreqLow2Range, protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max());
        CommonUtils.getValueRange(tvGVHTripTimeRange, protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax());
        CommonUtils.getValueRange(tvGVLTripTimeRange, protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax());
        CommonUtils.getValueRange(tvGVHTripTime2Range, protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max());
        CommonUtils.getValueRange(tvGVLTripTime2Range, protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max());
        CommonUtils.getValueRange(tvGFHTripTimeRange, protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax());
        CommonUtils.getValueRange(tvGFLTripTimeRange, protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax());
        CommonUtils.getValueRange(tvGFHTripTime2Range, protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max());
        CommonUtils.getValueRange(tvGFLTripTime2Range, protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max());
        //距上次设置时间过短时不可设置参数
        long[] distanceTime = CommonUtils.getDistanceTime(protectionParam.getCreateTime(), CommonUtils.getCurrentTime());
        if (distanceTime != null) {
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                ViewUtils.setLayoutAble(viewProtectParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                // Form unlocked. Each row is then passed its actual and task values so
                // getValuewithCompare can mark it against the last requested setting.
                ViewUtils.setLayoutAble(viewProtectParameters, true);
                //比较当前值和设定值
                //busvolt
                String busVoltHighActuralvalue = protectionParam.getBusVoltHighActuralvalue();
                String busVoltHighTask = protectionParam.getBusVoltHighTask();
                ViewUtils.getValuewithCompare(mContext, busVoltHighActuralvalue, llBusVolt, busVoltHighTask);
                //isolimit
                String isoLimitActuralvalue = protectionParam.getISOLimitActuralvalue();
                String isoLimitTask = protectionParam.getISOLimitTask();
                ViewUtils.getValuewithCompare(mContext, isoLimitActuralvalue, llISOLimit, isoLimitTask);
                //getGridVolt10mHigh
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVolt10mHighActuralvalue(), llGridVolt10m, protectionParam.getGridVolt10mHighTask());
                //getvolthigh
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHighActuralvalue(), llVoltHigh, protectionParam.getVoltHighTask());
                //getvoltlow
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLowActuralvalue(), llVoltLow, protectionParam.getVoltLowTask());
                //getfreqhigh
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHighActuralvalue(), llFreqHigh, protectionParam.getFreqHighTask());
                //getfrequlow
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLowActuralvalue(), llFreqLow, protectionParam.getFreqLowTask());
                //get voltHigh2
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHigh2Acturalvalue(), llVoltHigh2, protectionParam.getVoltHigh2Task());
                //getvoltlow2
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLow2Acturalvalue(), llVoltLow2, protectionParam.getVoltLow2Task());
                //getfreqhigh2
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHigh2Acturalvalue(), llFreqHigh2, protectionParam.getFreqHigh2Task());
                //getfrequlow2
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLow2Acturalvalue(), llFreqLow2, protectionParam.getFreqLow2Task());
                //电压保护时间
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTimeActuralvalue(), llGVHTripTime, protectionParam.getGridVoltHighTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTimeActuralvalue(), llGVLTripTime, protectionParam.getGridVoltLowTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTime2Acturalvalue(), llGVHTripTime2, protectionParam.getGridVoltHighTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTime2Acturalvalue(), llGVLTripTime2, protectionParam.getGridVoltLowTripTime2Task());
                //频率保护时间
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTimeActuralvalue(), llGFHTripTime, protectionParam.getGridFreqHighTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTimeActuralvalue(), llGFLTripTime, protectionParam.getGridFreqLowTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTime2Acturalvalue(), llGFHTripTime2, protectionParam.getGridFreqHighTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTime2Acturalvalue(), llGFLTripTime2, protectionParam.getGridFreqLowTripTime2Task());

            }
        } else {
            // No time difference available, so the form is enabled without running the per-row
            // comparisons.
            ViewUtils.setLayoutAble(viewProtectParameters, true);
        }

    }

    /**
     * 获取保护参数失败
     *
     * @param errorMsg
     */
    @Override
    public void findProtectionTaskFailed(String errorMsg) {
        // Read failed: progress is hidden, and the presenter's message is shown if non-empty,
        // otherwise a generic data error. protectionParam keeps its earlier value, which is null
        // if no read has succeeded.
        hideProgress();
        if (errorMsg != null && !errorMsg.isEmpty()) {
            ToastUtils.showShort(errorMsg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 获取保护参数结束----------------------------------------------------------------------------------------------------------------------------------
     */

    /**
     * 保存保护参数开始----------------------------------------------------------------------------------------------------------------------------------
     */
    @Override
    public void saveProtectionStart() {
        // Start of a save; the progress view is hidden again by saveProtectionSuccess or
        // saveProtectionFailed.
        showProgress();
    }

    /**
     * 保存保护参数成功
     */
    @Override
    public void saveProtectionSuccess() {
        // After a successful save the form is disabled. It is enabled again only by a later read
        // whose time check passes, for example after a pull-to-refresh.
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        ViewUtils.setLayoutAble(viewProtectParameters, false);
    }

    /**
     * 保存保护参数失败
     *
     * @param errorMsg
     */
    @Override
    public void saveProtectionFailed(String errorMsg) {
        // Save failed: progress is hidden and the server message or a fallback toast is shown. The
        // form stays enabled and the entered values stay in place, so the user can retry.
        hideProgress();
        if (errorMsg != null && !errorMsg.isEmpty()) {
            ToastUtils.showShort(errorMsg);
        } else {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    /**
     * 保存保护参数结束----------------------------------------------------------------------------------------------------------------------------------
     */


    @Override
    public void onDestroy() {
        // The soft keyboard is hidden before the base class tears the fragment down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
