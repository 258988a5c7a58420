/*
 * A settings screen that loads a device's grid-protection parameters through
 * NetGridProtectParamPresenter, lets the user edit them, and sends them back. initView sets up the
 * fields and starts the first load, and pull-to-refresh repeats it. The presenter reports back
 * through the NetGridProtectParamView callbacks below. A successful load stores the
 * ProtectionParam, fills each edit field and range label, and enables or disables the whole
 * parameter panel depending on how long ago the record was created. Saving validates every field
 * against the stored bounds, asks for confirmation, and only then calls the presenter, so no save
 * can run until a load has succeeded.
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

public class NetStoreProtectParamFragment extends BaseFragment implements NetGridProtectParamView {

    @BindView(R.id.view_title_bar_order_detail)   RelativeLayout viewTitleBarOrderDetail;
    @BindView(R.id.iv_action1)   ImageView ivAction1;
    @BindView(R.id.tv_action2)   TextView tvAction2;
    @BindView(R.id.tv_title)   TextView tvTitle;
    @BindView(R.id.tv_subTitle)   TextView tvSubTitle;
    @BindView(R.id.tv_title_exit)   TextView tvTitleExit;

    /**
     * Container for all parameter rows. ViewUtils.setLayoutAble toggles it after each load and
     * after a successful save.
     */
    @BindView(R.id.view_protect_parameters)   ParentLinearLayout viewProtectParameters;
    /**
     * Each parameter has a label, an edit field and a range label. The label's text is passed to
     * the CommonUtils checks in saveChangeData along with the typed value.
     */
    @BindView(R.id.tv_bus_volt)   TextView tvBusVolt;
    @BindView(R.id.et_bus_volt)   MyLimitEditText etBusVolt;
    @BindView(R.id.tv_bus_volt_range)   TextView tvBusVoltRange;
    @BindView(R.id.tv_ISO_limit)   TextView tvISOLimit;
    @BindView(R.id.et_ISO_limit)   MyLimitEditText etISOLimit;
    @BindView(R.id.tv_ISO_limit_range)   TextView tvISOLimitRange;
    @BindView(R.id.tv_grid_volt_10m)   TextView tvGridVolt10m;
    @BindView(R.id.et_grid_volt_10m)   MyLimitEditText etGridVolt10m;
    @BindView(R.id.tv_grid_volt_10m_range)   TextView tvGridVolt10mRange;
    @BindView(R.id.tv_volt_high)   TextView tvVoltHigh;
    @BindView(R.id.et_volt_high)   MyLimitEditText etVoltHigh;
    @BindView(R.id.tv_volt_high_range)   TextView tvVoltHighRange;
    @BindView(R.id.tv_volt_low)   TextView tvVoltLow;
    @BindView(R.id.et_volt_low)   MyLimitEditText etVoltLow;
    @BindView(R.id.tv_volt_low_range)   TextView tvVoltLowRange;
    @BindView(R.id.tv_freq_high)   TextView tvFreqHigh;
    @BindView(R.id.et_freq_high)   MyLimitEditText etFreqHigh;
    @BindView(R.id.tv_freq_high_range)   TextView tvFreqHighRange;
    @BindView(R.id.tv_freq_low)   TextView tvFreqLow;
    @BindView(R.id.et_freq_low)   MyLimitEditText etFreqLow;
    @BindView(R.id.tv_freq_low_range)   TextView tvFreqLowRange;
    @BindView(R.id.tv_volt_high2)   TextView tvVoltHigh2;
    @BindView(R.id.et_volt_high2)   MyLimitEditText etVoltHigh2;
    @BindView(R.id.tv_volt_high2_range)   TextView tvVoltHigh2Range;
    @BindView(R.id.tv_volt_low2)   TextView tvVoltLow2;
    @BindView(R.id.et_volt_low2)   MyLimitEditText etVoltLow2;
    @BindView(R.id.tv_volt_low2_range)   TextView tvVoltLow2Range;
    @BindView(R.id.tv_freq_high2)   TextView tvFreqHigh2;
    @BindView(R.id.et_freq_high2)   MyLimitEditText etFreqHigh2;
    @BindView(R.id.tv_freq_high2_range)   TextView tvFreqHigh2Range;
    @BindView(R.id.tv_freq_low2)   TextView tvFreqLow2;
    @BindView(R.id.et_freq_low2)   MyLimitEditText etFreqLow2;
    @BindView(R.id.tv_freq_low2_range)   TextView tvFreqLow2Range;
    @BindView(R.id.tv_g_v_h_trip_time)   TextView tvGVHTripTime;
    @BindView(R.id.et_g_v_h_trip_time)   MyLimitEditText etGVHTripTime;
    @BindView(R.id.tv_g_v_h_trip_time_range)   TextView tvGVHTripTimeRange;
    @BindView(R.id.tv_g_v_l_trip_time)   TextView tvGVLTripTime;
    @BindView(R.id.et_g_v_l_trip_time)   MyLimitEditText etGVLTripTime;
    @BindView(R.id.tv_g_v_l_trip_time_range)   TextView tvGVLTripTimeRange;
    @BindView(R.id.tv_g_v_h_trip_time2)   TextView tvGVHTripTime2;
    @BindView(R.id.et_g_v_h_trip_time2)   MyLimitEditText etGVHTripTime2;
    @BindView(R.id.tv_g_v_h_trip_time2_range)   TextView tvGVHTripTime2Range;
    @BindView(R.id.tv_g_v_l_trip_time2)   TextView tvGVLTripTime2;
    @BindView(R.id.et_g_v_l_trip_time2)   MyLimitEditText etGVLTripTime2;
    @BindView(R.id.tv_g_v_l_trip_time2_range)   TextView tvGVLTripTime2Range;
    @BindView(R.id.tv_g_f_h_trip_time)   TextView tvGFHTripTime;
    @BindView(R.id.et_g_f_h_trip_time)   MyLimitEditText etGFHTripTime;
    @BindView(R.id.tv_g_f_h_trip_time_range)   TextView tvGFHTripTimeRange;
    @BindView(R.id.tv_g_f_l_trip_time)   TextView tvGFLTripTime;
    @BindView(R.id.et_g_f_l_trip_time)   MyLimitEditText etGFLTripTime;
    @BindView(R.id.tv_g_f_l_trip_time_range)   TextView tvGFLTripTimeRange;
    @BindView(R.id.tv_g_f_h_trip_time2)   TextView tvGFHTripTime2;
    @BindView(R.id.et_g_f_h_trip_time2)   MyLimitEditText etGFHTripTime2;
    @BindView(R.id.tv_g_f_h_trip_time2_range)   TextView tvGFHTripTime2Range;
    @BindView(R.id.tv_g_f_l_trip_time2)   TextView tvGFLTripTime2;
    @BindView(R.id.et_g_f_l_trip_time2)   MyLimitEditText etGFLTripTime2;
    @BindView(R.id.tv_g_f_l_trip_time2_range)   TextView tvGFLTripTime2Range;
    /**
     * Row layouts, one per parameter. After a load, each is passed to
     * ViewUtils.getValuewithCompare with that parameter's actual and task values.
     */
    @BindView(R.id.ll_grid_volt_10m)   LinearLayout llGridVolt10m;
    @BindView(R.id.ll_volt_high)   LinearLayout llVoltHigh;
    @BindView(R.id.ll_volt_low)   LinearLayout llVoltLow;
    @BindView(R.id.ll_freq_high)   LinearLayout llFreqHigh;
    @BindView(R.id.ll_freq_low)   LinearLayout llFreqLow;
    @BindView(R.id.ll_volt_high2)   LinearLayout llVoltHigh2;
    @BindView(R.id.ll_volt_low2)   LinearLayout llVoltLow2;
    @BindView(R.id.ll_freq_high2)   LinearLayout llFreqHigh2;
    @BindView(R.id.ll_freq_low2)   LinearLayout llFreqLow2;
    @BindView(R.id.ll_bus_volt)   LinearLayout llBusVolt;
    @BindView(R.id.ll_ISO_limit)   LinearLayout llISOLimit;
    @BindView(R.id.ll_g_v_h_trip_time)   LinearLayout llGVHTripTime;
    @BindView(R.id.ll_g_v_l_trip_time)   LinearLayout llGVLTripTime;
    @BindView(R.id.ll_g_v_h_trip_time2)   LinearLayout llGVHTripTime2;
    @BindView(R.id.ll_g_v_l_trip_time2)   LinearLayout llGVLTripTime2;
    @BindView(R.id.ll_g_f_h_trip_time)   LinearLayout llGFHTripTime;
    @BindView(R.id.ll_g_f_l_trip_time)   LinearLayout llGFLTripTime;
    @BindView(R.id.ll_g_f_h_trip_time2)   LinearLayout llGFHTripTime2;
    @BindView(R.id.ll_g_f_l_trip_time2)   LinearLayout llGFLTripTime2;
    /**
     * These two groups are hidden for some cloud user types in initView. Their fields are still
     * read, validated and sent by saveChangeData.
     */
    @BindView(R.id.ll_protect_param1)   LinearLayout llProtectParam1;
    @BindView(R.id.ll_protect_param2)   LinearLayout llProtectParam2;

    @BindView(R.id.export_refresh)   SwipeRefreshLayout exportRefresh;


    /**
     * Created lazily by readData or savaData, whichever runs first, and reused afterwards.
     */
    private NetGridProtectParamPresenter netGridProtectParamPresenter;

    /**
     * Null until findProtectionTaskSuccess runs. saveChangeData takes every min/max bound from
     * this object and refuses to save while it is null.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_protect_param_net_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The shared title bar gets a back icon and a visible save action.
        tvTitle.setText(R.string.local_protect_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);

        // The count passed to setPointNum is 1 for the voltage fields, 2 for the ISO limit and all
        // frequency fields, and 0 for all eight trip-time fields.
        etBusVolt.setPointNum(mContext, 1);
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

        // The comparison is exact and case-sensitive: only the types "EndUser" and
        // "DirectDistributor" hide the two groups, and every other type shows them.
        if (LocalAuthManager.getInstance().getLocalUser().getCloudUserType().equals("EndUser")
                || LocalAuthManager.getInstance().getLocalUser().getCloudUserType().equals("DirectDistributor")) {
            llProtectParam1.setVisibility(View.GONE);
            llProtectParam2.setVisibility(View.GONE);
        } else {
            llProtectParam1.setVisibility(View.VISIBLE);
            llProtectParam2.setVisibility(View.VISIBLE);
        }

        // The first fetch starts as soon as the views are set up. Its results arrive later through
        // findProtectionTaskSuccess or findProtectionTaskFailed.
        readData();
    }

    @Override
    public void setListener() {
        //下拉刷新
        exportRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once. The progress indicator shown by
            // findProtectionTaskStart takes its place during the reload.
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick(R.id.iv_action1)
    public void onBind1Click(View view) {
        // Back finishes the whole host activity, not just this fragment.
        mContext.finish();
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View view) {
        saveChangeData();
    }

    /**
     * Passes this fragment as the presenter's view, so the find callbacks below receive the
     * result.
     */
    private void readData() {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.findProtectionTask();
    }

    /**
     * Called only from the confirm button of showAskDialog, with the map built by saveChangeData.
     * The outcome arrives through the saveProtection callbacks.
     */
    private void savaData(Map<String, String> map) {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.saveProtection(map);
    }

    /**
     * Validation runs in a fixed order: null guard, range checks for the five first-level grid
     * fields, high-versus-low checks for the first voltage and frequency pairs, range checks for
     * the remaining fields, four-value checks for voltage and frequency, then multiple-of-20
     * checks for the trip times. Each check returns early, so once one fails the later checks are
     * skipped and nothing is sent.
     */
    private void saveChangeData() {
        if (this.protectionParam == null) {
            // Shown when save is tapped before any load has succeeded, for example right after a
            // failed fetch.
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }

        // Values are taken as raw text with no trimming or number parsing here. Empty or malformed
        // input is left to the CommonUtils checks.
        String busVolt = etBusVolt.getText().toString();
        String ISOLimit = etISOLimit.getText().toString();
        String gridVolt10m = etGridVolt10m.getText().toString();
        String voltHigh = etVoltHigh.getText().toString();
        String voltLow = etVoltLow.getText().toString();
        String freqHigh = etFreqHigh.getText().toString();
        String freqLow = etFreqLow.getText().toString();
        String voltHigh2 = etVoltHigh2.getText().toString();
        String voltLow2 = etVoltLow2.getText().toString();
        String freqHigh2 = etFreqHigh2.getText().toString();
        String freqLow2 = etFreqLow2.getText().toString();
        String GVHTripTime = etGVHTripTime.getText().toString();
        String GVLTripTime = etGVLTripTime.getText().toString();
        String GVHTripTime2 = etGVHTripTime2.getText().toString();
        String GVLTripTime2 = etGVLTripTime2.getText().toString();
        String GFHTripTime = etGFHTripTime.getText().toString();
        String GFLTripTime = etGFLTripTime.getText().toString();
        String GFHTripTime2 = etGFHTripTime2.getText().toString();
        String GFLTripTime2 = etGFLTripTime2.getText().toString();

        //检查公式
        if (CommonUtils.isIllegalParamWithRange(mContext, gridVolt10m, tvGridVolt10m.getText().toString(),
                this.protectionParam.getGridVolt10mHighMin(), this.protectionParam.getGridVolt10mHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltHigh, tvVoltHigh.getText().toString(),
                this.protectionParam.getVoltHighMin(), this.protectionParam.getVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltLow, tvVoltLow.getText().toString(),
                this.protectionParam.getVoltLowMin(), this.protectionParam.getVoltLowMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqHigh, tvFreqHigh.getText().toString(),
                this.protectionParam.getFreqHighMin(), this.protectionParam.getFreqHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqLow, tvFreqLow.getText().toString(),
                this.protectionParam.getFreqLowMin(), this.protectionParam.getFreqLowMax())) {
            return;
        }

        //检查用户输入是否符合要求
        //低值不能高于高值
        if (!CommonUtils.isRightValueByUser(tvVoltHigh, tvVoltLow, voltHigh, voltLow)) {
            return;
        }
        if (!CommonUtils.isRightValueByUser(tvFreqHigh, tvFreqLow, freqHigh, freqLow)) {
            return;
        }

        // Bus voltage and ISO limit are checked only after the first-level ordering checks, even
        // though they come first on screen.
        if (CommonUtils.isIllegalParamWithRange(mContext, busVolt, tvBusVolt.getText().toString(),
                this.protectionParam.getBusVoltHighMin(), this.protectionParam.getBusVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, ISOLimit, tvISOLimit.getText().toString(),
                this.protectionParam.getISOLimitMin(), this.protectionParam.getISOLimitMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltHigh2, tvVoltHigh2.getText().toString(),
                this.protectionParam.getVoltHigh2Min(), this.protectionParam.getVoltHigh2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltLow2, tvVoltLow2.getText().toString(),
                this.protectionParam.getVoltLow2Min(), this.protectionParam.getVoltLow2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqHigh2, tvFreqHigh2.getText().toString(),
                this.protectionParam.getFreqHigh2Min(), this.protectionParam.getFreqHigh2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqLow2, tvFreqLow2.getText().toString(),
                this.protectionParam.getFreqLow2Min(), this.protectionParam.getFreqLow2Max())) {
            return;
        }

        // The eight trip-time fields are range-checked here. Their multiple-of-20 checks come
        // later, after the four-value checks.
        if (CommonUtils.isIllegalParamWithRange(mContext, GVHTripTime, tvGVHTripTime.getText().toString(),
                this.protectionParam.getGridVoltHighTripTimeMin(), this.protectionParam.getGridVoltHighTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GVLTripTime, tvGVLTripTime.getText().toString(),
                this.protectionParam.getGridVoltLowTripTimeMin(), this.protectionParam.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GVHTripTime2, tvGVHTripTime2.getText().toString(),
                this.protectionParam.getGridVoltHighTripTime2Min(), this.protectionParam.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GVLTripTime2, tvGVLTripTime2.getText().toString(),
                this.protectionParam.getGridVoltLowTripTime2Min(), this.protectionParam.getGridVoltLowTripTime2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GFHTripTime, tvGFHTripTime.getText().toString(),
                this.protectionParam.getGridFreqHighTripTimeMin(), this.protectionParam.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GFLTripTime, tvGFLTripTime.getText().toString(),
                this.protectionParam.getGridFreqLowTripTimeMin(), this.protectionParam.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GFHTripTime2, tvGFHTripTime2.getText().toString(),
                this.protectionParam.getGridFreqHighTripTime2Min(), this.protectionParam.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, GFLTripTime2, tvGFLTripTime2.getText().toString(),
                this.protectionParam.getGridFreqLowTripTime2Min(), this.protectionParam.getGridFreqLowTripTime2Max())) {
            return;
        }

        // Four values are passed in the order second high, first high, first low, second low, each
        // with its label. The frequency check below uses the same order.
        if (!CommonUtils.isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
            return;
        }
        if (!CommonUtils.isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
            return;
        }
        // Every trip-time field must pass is20Multiple, checked one at a time in the same order as
        // their range checks.
        if (!CommonUtils.is20Multiple(mContext, GVHTripTime, tvGVHTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GVLTripTime, tvGVLTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GVHTripTime2, tvGVHTripTime2)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GVLTripTime2, tvGVLTripTime2)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GFHTripTime, tvGFHTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GFLTripTime, tvGFLTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GFHTripTime2, tvGFHTripTime2)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, GFLTripTime2, tvGFLTripTime2)) {
            return;
        }

        // The keys follow the ProtectionParam getter names without the Acturalvalue suffix. Each
        // value is the text as typed, so the map holds 19 parameters plus one flag.
        Map<String, String> map = new HashMap<>();
        map.put("gridVolt10mHigh", gridVolt10m);
        map.put("voltHigh", voltHigh);
        map.put("voltLow", voltLow);
        map.put("freqHigh", freqHigh);
        map.put("freqLow", freqLow);
        map.put("busVoltHigh", busVolt);
        map.put("ISOLimit", ISOLimit);
        map.put("voltHigh2", voltHigh2);
        map.put("voltLow2", voltLow2);
        map.put("freqHigh2", freqHigh2);
        map.put("freqLow2", freqLow2);
        map.put("gridVoltHighTripTime", GVHTripTime);
        map.put("gridVoltLowTripTime", GVLTripTime);
        map.put("gridVoltHighTripTime2", GVHTripTime2);
        map.put("gridVoltLowTripTime2", GVLTripTime2);
        map.put("gridFreqHighTripTime", GFHTripTime);
        map.put("gridFreqLowTripTime", GFLTripTime);
        map.put("gridFreqHighTripTime2", GFHTripTime2);
        map.put("gridFreqLowTripTime2", GFLTripTime2);
        // The same fixed flag value is added to every save request from this screen.
        map.put("isWifiOrBluetooth", "N");
        // Nothing is sent yet; the request goes out only if the user confirms.
        showAskDialog(map);
    }

    private void showAskDialog(Map<String, String> map) {
        // Touching outside the dialog does not dismiss it. The cancel handler is empty, so only
        // the confirm button leads to savaData and the presenter call.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {

                })
                .setPositiveButton(R.string.local_confirm, view ->
                        savaData(map)).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void findProtectionTaskStart() {
        // Each start callback is followed by hideProgress in the matching success or failure
        // callback.
        showProgress();
    }

    @Override
    public void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam) {
        hideProgress();
        // Stored before the fields are filled, so any later save validates against this load's
        // bounds.
        this.protectionParam = protectionParam;
        // The initializing dialog appears only when both the bus-voltage and ISO-limit actual
        // values are empty strings. The method then carries on filling the fields with those empty
        // values.
        if (protectionParam.getBusVoltHighActuralvalue().isEmpty()
                && protectionParam.getISOLimitActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // Writes each parameter's actual value into its edit field. After a refresh this
        // overwrites anything the user had typed.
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

        // Each range label is filled from the same min/max pair that saveChangeData later checks
        // against.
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


        // Elapsed-time check between the record's createTime and the current time. A null result
        // skips the check entirely and leaves the panel editable.
        long[] time = CommonUtils.getDistanceTime(protectionParam.getCreateTime(), CommonUtils.getCurrentTime());
        if (time != null) {
            // Editing is allowed when element 0 or element 1 is positive, or element 2 is at least
            // 10. For example, {0, 0, 9} disables the panel and shows a toast, while {0, 0, 10} or
            // {0, 1, 0} enables it.
            if (time[0] > 0 || time[1] > 0 || time[2] >= 10) {
                // After enabling the panel, every row is passed to getValuewithCompare with its
                // actual value and its task value. The first three pairs are read into locals, and
                // the rest are passed inline.
                ViewUtils.setLayoutAble(viewProtectParameters, true);
                String busVoltHighActuralvalue = protectionParam.getBusVoltHighActuralvalue();
                String busVoltHighTask = protectionParam.getBusVoltHighTask();
                ViewUtils.getValuewithCompare(mContext, busVoltHighActuralvalue, llBusVolt, busVoltHighTask);

                String ISOLimitActuralvalue = protectionParam.getISOLimitActuralvalue();
                String ISOLimitTask = protectionParam.getISOLimitTask();
                ViewUtils.getValuewithCompare(mContext, ISOLimitActuralvalue, llISOLimit, ISOLimitTask);

                String gridVolt10mHighActuralvalue = protectionParam.getGridVolt10mHighActuralvalue();
                String gridVolt10mHighTask = protectionParam.getGridVolt10mHighTask();
                ViewUtils.getValuewithCompare(mContext, gridVolt10mHighActuralvalue, llGridVolt10m, gridVolt10mHighTask);
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHighActuralvalue(), llVoltHigh, protectionParam.getVoltHighTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLowActuralvalue(), llVoltLow, protectionParam.getVoltLowTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHighActuralvalue(), llFreqHigh, protectionParam.getFreqHighTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLowActuralvalue(), llFreqLow, protectionParam.getFreqLowTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHigh2Acturalvalue(), llVoltHigh2, protectionParam.getVoltHigh2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLow2Acturalvalue(), llVoltLow2, protectionParam.getVoltLow2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHigh2Acturalvalue(), llFreqHigh2, protectionParam.getFreqHigh2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLow2Acturalvalue(), llFreqLow2, protectionParam.getFreqLow2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTimeActuralvalue(), llGVHTripTime, protectionParam.getGridVoltHighTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTimeActuralvalue(), llGVLTripTime, protectionParam.getGridVoltLowTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTime2Acturalvalue(), llGVHTripTime2, protectionParam.getGridVoltHighTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTime2Acturalvalue(), llGVLTripTime2, protectionParam.getGridVoltLowTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTimeActuralvalue(), llGFHTripTime, protectionParam.getGridFreqHighTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTimeActuralvalue(), llGFLTripTime, protectionParam.getGridFreqLowTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTime2Acturalvalue(), llGFHTripTime2, protectionParam.getGridFreqHighTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTime2Acturalvalue(), llGFLTripTime2, protectionParam.getGridFreqLowTripTime2Task());
            } else {
                // The panel stays disabled until a later load, for example a pull-to-refresh,
                // takes one of the enabling branches.
                ViewUtils.setLayoutAble(viewProtectParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            }
        } else {
            // When no elapsed time can be computed, the panel is enabled but no rows are compared.
            ViewUtils.setLayoutAble(viewProtectParameters, true);
        }
    }

    @Override
    public void findProtectionTaskFailed(String error) {
        hideProgress();
        // A non-empty message from the presenter is shown as is. A null or empty message falls
        // back to a generic data-error string.
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveProtectionStart() {
        showProgress();
    }

    @Override
    public void saveProtectionSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // A successful save disables the panel. It becomes editable again only after a new load
        // enables it in findProtectionTaskSuccess.
        ViewUtils.setLayoutAble(viewProtectParameters, false);
    }

    @Override
    public void saveProtectionFailed(String error) {
        hideProgress();
        // Same fallback rule as the find failure, but with a save-failure string.
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before the fragment is torn down, using the activity it is still
        // attached to.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }


}
