/*
 * Shows and edits a device's grid protection settings over a network link. On view setup it asks
 * NetGridProtectParamPresenter to load the current values, and the presenter answers through the
 * NetGridProtectParamView callbacks implemented here. A successful load fills nineteen edit fields
 * and their range labels, keeps the response for later checks, and locks or unlocks the form based
 * on the record's creation time. Saving reads every field, checks ranges, ordering and trip-time
 * steps against that stored response, packs the raw text into a key map, and sends it only after
 * the user confirms a dialog. A successful save locks the form until a later load unlocks it.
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
import com.norverio.localconnection.R2;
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
 * Serves as the view half of a presenter pair. It never talks to the device itself: it asks the
 * presenter to load or save, then reacts to the start, success and failed callbacks. Progress is
 * shown on start and hidden on either outcome.
 */
public class NetGridProtectParamFragment extends BaseFragment implements NetGridProtectParamView {

    /**
     * Each setting is bound as a trio. A label TextView supplies the text passed to CommonUtils as
     * the field's display name during validation. A MyLimitEditText holds the value, and a range
     * TextView is filled from the response's min and max.
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.iv_action1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action2)
    TextView tvAction2;
    @BindView(R2.id.export_refresh)
    SwipeRefreshLayout exportRefresh;
    /**
     * First parameter section; initView disables it for the two cloud user types checked there.
     */
    @BindView(R2.id.ll_protect_param1)
    ParentLinearLayout llProtectParam1;
    @BindView(R2.id.tv_bus_volt)
    TextView tvBusVolt;
    @BindView(R2.id.et_bus_volt)
    MyLimitEditText etBusVolt;
    @BindView(R2.id.tv_bus_volt_range)
    TextView tvBusVoltRange;
    @BindView(R2.id.tv_ISOLimit)
    TextView tvISOLimit;
    @BindView(R2.id.et_ISOLimit)
    MyLimitEditText etISOLimit;
    @BindView(R2.id.tv_ISOLimit_range)
    TextView tvISOLimitRange;
    @BindView(R2.id.tv_grid_volt_10m)
    TextView tvGridVolt10m;
    @BindView(R2.id.et_gridVolt_10m)
    MyLimitEditText etGridVolt10m;
    @BindView(R2.id.tv_grid_volt_10m_range)
    TextView tvGridVolt10mRange;
    @BindView(R2.id.tv_voltHigh)
    TextView tvVoltHigh;
    @BindView(R2.id.et_voltHigh)
    MyLimitEditText etVoltHigh;
    @BindView(R2.id.tv_voltHigh_range)
    TextView tvVoltHighRange;
    @BindView(R2.id.tv_voltLow)
    TextView tvVoltLow;
    @BindView(R2.id.et_voltLow)
    MyLimitEditText etVoltLow;
    @BindView(R2.id.tv_voltLow_range)
    TextView tvVoltLowRange;
    @BindView(R2.id.tv_freqHigh)
    TextView tvFreqHigh;
    @BindView(R2.id.et_freqHigh)
    MyLimitEditText etFreqHigh;
    @BindView(R2.id.tv_freqHigh_range)
    TextView tvFreqHighRange;
    @BindView(R2.id.tv_freqLow)
    TextView tvFreqLow;
    @BindView(R2.id.et_freqLow)
    MyLimitEditText etFreqLow;
    @BindView(R2.id.tv_freqLow_range)
    TextView tvFreqLowRange;
    /**
     * Second parameter section, holding the "2" variants; it is disabled together with the first
     * section for the same user types.
     */
    @BindView(R2.id.ll_protect_param2)
    ParentLinearLayout llProtectParam2;
    @BindView(R2.id.tv_voltHigh2)
    TextView tvVoltHigh2;
    @BindView(R2.id.et_voltHigh2)
    MyLimitEditText etVoltHigh2;
    @BindView(R2.id.tv_voltHigh2_range)
    TextView tvVoltHigh2Range;
    @BindView(R2.id.tv_voltLow2)
    TextView tvVoltLow2;
    @BindView(R2.id.et_voltLow2)
    MyLimitEditText etVoltLow2;
    @BindView(R2.id.tv_voltLow2_range)
    TextView tvVoltLow2Range;
    @BindView(R2.id.tv_freqHigh2)
    TextView tvFreqHigh2;
    @BindView(R2.id.et_freqHigh2)
    MyLimitEditText etFreqHigh2;
    @BindView(R2.id.tv_freqHigh2_range)
    TextView tvFreqHigh2Range;
    @BindView(R2.id.tv_freqLow2)
    TextView tvFreqLow2;
    @BindView(R2.id.et_freqLow2)
    MyLimitEditText etFreqLow2;
    @BindView(R2.id.tv_freqLow2_range)
    TextView tvFreqLow2Range;
    @BindView(R2.id.tv_GVHTripTime)
    TextView tvGVHTripTime;
    @BindView(R2.id.et_GVHTripTime)
    MyLimitEditText etGVHTripTime;
    @BindView(R2.id.tv_GVHTripTime_range)
    TextView tvGVHTripTimeRange;
    @BindView(R2.id.tv_GVLTripTime)
    TextView tvGVLTripTime;
    @BindView(R2.id.et_GVLTripTime)
    MyLimitEditText etGVLTripTime;
    @BindView(R2.id.tv_GVLTripTime_range)
    TextView tvGVLTripTimeRange;
    @BindView(R2.id.tv_GVHTripTime2)
    TextView tvGVHTripTime2;
    @BindView(R2.id.et_GVHTripTime2)
    MyLimitEditText etGVHTripTime2;
    @BindView(R2.id.tv_GVHTripTime2_range)
    TextView tvGVHTripTime2Range;
    @BindView(R2.id.tv_GVLTripTime2)
    TextView tvGVLTripTime2;
    @BindView(R2.id.et_GVLTripTime2)
    MyLimitEditText etGVLTripTime2;
    @BindView(R2.id.tv_GVLTripTime2_range)
    TextView tvGVLTripTime2Range;
    @BindView(R2.id.tv_GFHTripTime)
    TextView tvGFHTripTime;
    @BindView(R2.id.et_GFHTripTime)
    MyLimitEditText etGFHTripTime;
    @BindView(R2.id.tv_GFHTripTime_range)
    TextView tvGFHTripTimeRange;
    @BindView(R2.id.tv_GFLTripTime)
    TextView tvGFLTripTime;
    @BindView(R2.id.et_GFLTripTime)
    MyLimitEditText etGFLTripTime;
    @BindView(R2.id.tv_GFLTripTime_range)
    TextView tvGFLTripTimeRange;
    @BindView(R2.id.tv_GFHTripTime2)
    TextView tvGFHTripTime2;
    @BindView(R2.id.et_GFHTripTime2)
    MyLimitEditText etGFHTripTime2;
    @BindView(R2.id.tv_GFHTripTime2_range)
    TextView tvGFHTripTime2Range;
    @BindView(R2.id.tv_GFLTripTime2)
    TextView tvGFLTripTime2;
    @BindView(R2.id.et_GFLTripTime2)
    MyLimitEditText etGFLTripTime2;
    @BindView(R2.id.tv_GFLTripTime2_range)
    TextView tvGFLTripTime2Range;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    /**
     * Row containers, one per setting. Each is passed to ViewUtils.getValuewithCompare with that
     * setting's actual value and task value, but only once the time lock has passed.
     */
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
    @BindView(R2.id.ll_gridVoltHighTripTime)
    LinearLayout llGVHTripTime;
    @BindView(R2.id.ll_gridVoltLowTripTime)
    LinearLayout llGVLTripTime;
    @BindView(R2.id.ll_gridFreqHighTripTime)
    LinearLayout llGFHTripTime;
    @BindView(R2.id.ll_gridFreqLowTripTime)
    LinearLayout llGFLTripTime;
    @BindView(R2.id.ll_voltHigh2)
    LinearLayout llVoltHigh2;
    @BindView(R2.id.ll_voltLow2)
    LinearLayout llVoltLow2;
    @BindView(R2.id.ll_freqHigh2)
    LinearLayout llFreqHigh2;
    @BindView(R2.id.ll_freqLow2)
    LinearLayout llFreqLow2;
    @BindView(R2.id.ll_gridVoltHighTripTime2)
    LinearLayout llGVHTripTime2;
    @BindView(R2.id.ll_gridVoltLowTripTime2)
    LinearLayout llGVLTripTime2;
    @BindView(R2.id.ll_gridFreqHighTripTime2)
    LinearLayout llGFHTripTime2;
    @BindView(R2.id.ll_gridFreqLowTripTime2)
    LinearLayout llGFLTripTime2;
    @BindView(R2.id.ll_bus_volt)
    LinearLayout llBusVolt;
    @BindView(R2.id.ll_ISOLimit)
    LinearLayout llISOLimit;
    /**
     * Outer container for every setting; ViewUtils.setLayoutAble toggles it as a whole after a
     * load or a save.
     */
    @BindView(R2.id.view_protect_parameters)
    ParentLinearLayout viewProtectParameters;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;

    /**
     * Created on demand by readData or savaData, whichever runs first, and then reused, so loading
     * and saving go through one presenter instance.
     */
    private NetGridProtectParamPresenter netGridProtectParamPresenter;
    /**
     * Latest loaded response, holding the min and max bounds that saveChangeData checks against.
     * It stays null, and saving is refused, until a load has succeeded; a later failed load leaves
     * the previous value in place.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_protect_param_net_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.local_protect_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);

        tvAction2.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);

        // The second argument to setPointNum is 1 for the bus voltage and every grid voltage
        // field, 2 for the ISO limit and every frequency field, and 0 for all eight trip times.
        // The same grouping holds across both sections.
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


        // Both sections are disabled when the cloud user type equals "EndUser" or
        // "DirectDistributor" exactly; the match is case-sensitive, so any other string leaves
        // them enabled. This runs before readData, so it is set before any load callback toggles
        // the outer container.
        if (LocalAuthManager.getInstance().getLocalUser().getCloudUserType().equals("EndUser")
                || LocalAuthManager.getInstance().getLocalUser().getCloudUserType().equals("DirectDistributor")) {
            llProtectParam1.setParentLayoutAble(llProtectParam1, false);
            llProtectParam2.setParentLayoutAble(llProtectParam2, false);
        }
        // Loading starts as soon as the view is built. Nothing in the form is filled until
        // findProtectionTaskSuccess arrives.
        readData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, and progress is shown through
        // findProtectionTaskStart instead. A pull simply reissues the same load, and on success it
        // replaces protectionParam and refills every field.
        exportRefresh.setOnRefreshListener(() -> {
            exportRefresh.setRefreshing(false);
            readData();
        });
    }

    @OnClick({R2.id.iv_action1})
    public void onBind1Click(View view) {
        // Closes the host activity rather than popping only this fragment.
        mContext.finish();
    }

    @OnClick({R2.id.tv_action2})
    public void onBind2Click(View view) {
        // The save button only starts validation; nothing is sent until the confirm dialog's
        // positive button is pressed.
        saveChangeData();
    }

    /**
     * 获取保护参数数据
     */
    private void readData() {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        // The presenter reports back through findProtectionTaskStart, then either
        // findProtectionTaskSuccess or findProtectionTaskFailed.
        netGridProtectParamPresenter.findProtectionTask();
    }

    /**
     * 保存保护参数数据
     */
    private void savaData(Map<String, String> data) {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        // The presenter reports back through saveProtectionStart, then either
        // saveProtectionSuccess or saveProtectionFailed.
        netGridProtectParamPresenter.saveProtection(data);
    }

    /**
     * 获取修改后数据
     */
    private void saveChangeData() {
        // Without a loaded response there are no bounds to check. A save tapped before the first
        // successful load shows an error toast and stops there.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_wifi_error_code12);
            return;
        }
        // All nineteen values are read as raw text up front. The same strings are validated and
        // then sent unchanged, so nothing is parsed, trimmed or reformatted in this method.
        String busVoltHigh = etBusVolt.getText().toString();
        String ISOLimit = etISOLimit.getText().toString();
        String gridVolt10mHigh = etGridVolt10m.getText().toString();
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

        // Each check returns early on its first failure, so at most one problem is reported per
        // tap. The order is: first-stage grid voltage and frequency ranges, then the
        // high-versus-low pairs, then bus voltage and ISO limit, second-stage ranges, trip-time
        // ranges, four-value ordering, and finally the trip-time step checks.
        // isIllegalParamWithRange gets the entered text, the label text, and the response's min
        // and max; a true result rejects the field.
        if (CommonUtils.isIllegalParamWithRange(mContext, gridVolt10mHigh, tvGridVolt10m.getText().toString(),
                protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltHigh, tvVoltHigh.getText().toString(),
                protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltLow, tvVoltLow.getText().toString(),
                protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqHigh, tvFreqHigh.getText().toString(),
                protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqLow, tvFreqLow.getText().toString(),
                protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())) {
            return;
        }

        //grid voltage
        if (!CommonUtils.isRightValueByUser(tvVoltHigh, tvVoltLow, voltHigh, voltLow)) {
            // Stops the save when isRightValueByUser rejects the first-stage voltage high and low
            // pair. Both of those values have already passed their own range checks by this point.
            return;
        }
        //grid freq
        if (!CommonUtils.isRightValueByUser(tvFreqHigh, tvFreqLow, freqHigh, freqLow)) {
            // Same pairing check for first-stage frequency high and low; a false result stops the
            // save.
            return;
        }
        // Bus voltage and ISO limit are checked only after the grid pairs, even though they come
        // first in the field list filled on load.
        if (CommonUtils.isIllegalParamWithRange(mContext, busVoltHigh, tvBusVolt.getText().toString(),
                protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, ISOLimit, tvISOLimit.getText().toString(),
                protectionParam.getISOLimitMin(), protectionParam.getISOLimitMax())) {
            return;
        }


        // Second-stage limits are range-checked individually here. Their ordering against the
        // first stage is checked later, after every single-field range has passed.
        if (CommonUtils.isIllegalParamWithRange(mContext, voltHigh2, tvVoltHigh2.getText().toString(),
                protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, voltLow2, tvVoltLow2.getText().toString(),
                protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqHigh2, tvFreqHigh2.getText().toString(),
                protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, freqLow2, tvFreqLow2.getText().toString(),
                protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) {
            return;
        }
        //time
        if (CommonUtils.isIllegalParamWithRange(mContext, gvHTripTime, tvGVHTripTime.getText().toString(),
                protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())) {
            // Trip times: each of the eight is range-checked against its own min and max getters
            // before any step check runs.
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gvLTripTime, tvGVLTripTime.getText().toString(),
                protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gvHTripTime2, tvGVHTripTime2.getText().toString(),
                protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gvLTripTime2, tvGVLTripTime2.getText().toString(),
                protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gfHTripTime, tvGFHTripTime.getText().toString(),
                protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gfLTripTime, tvGFLTripTime.getText().toString(),
                protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gfHTripTime2, tvGFHTripTime2.getText().toString(),
                protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (CommonUtils.isIllegalParamWithRange(mContext, gfLTripTime2, tvGFLTripTime2.getText().toString(),
                protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())) {
            return;
        }

        //grid voltage2
        if (!CommonUtils.isRightValue(tvVoltHigh2, tvVoltHigh, tvVoltLow, tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
            // isRightValue receives the second-stage high, first-stage high, first-stage low and
            // second-stage low, in that order, each with its label; a false result stops the save.
            // Because it runs after all range checks, it only sees values already inside their
            // bounds.
            return;
        }
        //grid freq2
        if (!CommonUtils.isRightValue(tvFreqHigh2, tvFreqHigh, tvFreqLow, tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
            // Same four-value ordering check for the frequency limits, with arguments arranged the
            // same way.
            return;
        }

        // The eight trip times then go through is20Multiple one by one, in the same order as their
        // range checks. It gets the context and the label along with the text, and a false result
        // stops the save.
        if (!CommonUtils.is20Multiple(mContext, gvHTripTime, tvGVHTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gvLTripTime, tvGVLTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gvHTripTime2, tvGVHTripTime2)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gvLTripTime2, tvGVLTripTime2)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gfHTripTime, tvGFHTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gfLTripTime, tvGFLTripTime)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gfHTripTime2, tvGFHTripTime2)) {
            return;
        }
        if (!CommonUtils.is20Multiple(mContext, gfLTripTime2, tvGFLTripTime2)) {
            return;
        }

        // Keys are the names this screen sends through the presenter's save. Values are the typed
        // text exactly as read, since none of the checks above rewrite it. A HashMap keeps no key
        // order.
        Map<String, String> map = new HashMap<>();
        map.put("gridVolt10mHigh", gridVolt10mHigh);
        map.put("voltHigh", voltHigh);
        map.put("voltLow", voltLow);
        map.put("freqHigh", freqHigh);
        map.put("freqLow", freqLow);
        map.put("busVoltHigh", busVoltHigh);
        map.put("ISOLimit", ISOLimit);
        map.put("voltHigh2", voltHigh2);
        map.put("voltLow2", voltLow2);
        map.put("freqHigh2", freqHigh2);
        map.put("freqLow2", freqLow2);
        map.put("gridVoltHighTripTime", gvHTripTime);
        map.put("gridVoltLowTripTime", gvLTripTime);
        map.put("gridVoltHighTripTime2", gvHTripTime2);
        map.put("gridVoltLowTripTime2", gvLTripTime2);
        map.put("gridFreqHighTripTime", gfHTripTime);
        map.put("gridFreqLowTripTime", gfLTripTime);
        map.put("gridFreqHighTripTime2", gfHTripTime2);
        map.put("gridFreqLowTripTime2", gfLTripTime2);
        // This flag is always "N" from this screen.
        map.put("isWifiOrBluetooth", "N");
        //弹窗提示
        showAskDialog(map);
    }

    /**
     * Asks for confirmation before sending. Touches outside the dialog do not dismiss it, so the
     * user must pick a button. Cancel runs an empty handler and leaves the form as it was, while
     * confirm hands the same map to savaData.
     */
    private void showAskDialog(Map<String, String> data) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> savaData(data))
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void findProtectionTaskStart() {
        // Shows the shared progress indicator; each load callback that follows hides it again.
        showProgress();
    }

    @Override
    public void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam) {
        // Progress is hidden and the response stored before anything else, so saveChangeData has
        // bounds to check even when the form ends up locked below.
        hideProgress();
        this.protectionParam = protectionParam;
        //第一次初始化设置参数为空弹窗提示
        if (protectionParam.getBusVoltHighActuralvalue().isEmpty() &&
                protectionParam.getISOLimitActuralvalue().isEmpty()) {
            // The initializing dialog appears only when both the bus voltage and the ISO limit
            // actual values are empty strings. The fields are still filled afterwards either way.
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // Each edit field gets its actual value, and each range label gets the same min and max
        // getters used by the matching check in saveChangeData. The shown range and the enforced
        // range therefore always come from one source.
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

        //根据时间解锁
        long[] timeDistance = CommonUtils.getDistanceTime(protectionParam.getCreateTime(), CommonUtils.getCurrentTime());
        // getDistanceTime compares the response's creation time with the current time. A null
        // result skips both the lock and the row comparisons and simply enables the form.
        if (timeDistance != null) {
            // The form stays locked while the first two elements are at most zero and the third is
            // below 10. For example, {0, 0, 7} locks the form and shows the toast, {0, 0, 10}
            // unlocks it, and {0, 1, 3} unlocks it because the second element is positive.
            if (timeDistance[0] <= 0 && timeDistance[1] <= 0 && timeDistance[2] < 10) {
                ViewUtils.setLayoutAble(viewProtectParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                // Once unlocked, each row is passed its actual value and its task value so
                // ViewUtils.getValuewithCompare can compare them on that row. This happens only on
                // this branch, so a locked load or a null time distance leaves rows untouched.
                ViewUtils.setLayoutAble(viewProtectParameters, true);
                //add warning
                String busVoltHighA = protectionParam.getBusVoltHighActuralvalue();
                String busVoltHighB = protectionParam.getBusVoltHighTask();
                ViewUtils.getValuewithCompare(mContext, busVoltHighA, llBusVolt, busVoltHighB);
                String ISOLimitA = protectionParam.getISOLimitActuralvalue();
                String ISOLimitB = protectionParam.getISOLimitTask();
                ViewUtils.getValuewithCompare(mContext, ISOLimitA, llISOLimit, ISOLimitB);
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVolt10mHighActuralvalue(),
                        llGridVolt10m, protectionParam.getGridVolt10mHighTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHighActuralvalue(), llVoltHigh,
                        protectionParam.getVoltHighTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLowActuralvalue(), llVoltLow,
                        protectionParam.getVoltLowTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHighActuralvalue(), llFreqHigh,
                        protectionParam.getFreqHighTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLowActuralvalue(), llFreqLow,
                        protectionParam.getFreqLowTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHigh2Acturalvalue(), llVoltHigh2,
                        protectionParam.getVoltHigh2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLow2Acturalvalue(), llVoltLow2,
                        protectionParam.getVoltLow2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHigh2Acturalvalue(), llFreqHigh2,
                        protectionParam.getFreqHigh2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLow2Acturalvalue(), llFreqLow2,
                        protectionParam.getFreqLow2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTimeActuralvalue(),
                        llGVHTripTime, protectionParam.getGridVoltHighTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTimeActuralvalue(),
                        llGVLTripTime, protectionParam.getGridVoltLowTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTime2Acturalvalue(),
                        llGVHTripTime2, protectionParam.getGridVoltHighTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTime2Acturalvalue(),
                        llGVLTripTime2, protectionParam.getGridVoltLowTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTimeActuralvalue(),
                        llGFHTripTime, protectionParam.getGridFreqHighTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTimeActuralvalue(),
                        llGFLTripTime, protectionParam.getGridFreqLowTripTimeTask());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTime2Acturalvalue(),
                        llGFHTripTime2, protectionParam.getGridFreqHighTripTime2Task());
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTime2Acturalvalue(),
                        llGFLTripTime2, protectionParam.getGridFreqLowTripTime2Task());
            }
        } else {
            // With no computable time distance the form is enabled without any row comparison.
            ViewUtils.setLayoutAble(viewProtectParameters, true);
        }
    }

    @Override
    public void findProtectionTaskFailed(String msg) {
        // A non-empty message is shown as given, and a null or empty one falls back to a generic
        // data error string. protectionParam keeps its previous value, so an earlier successful
        // load still allows saving.
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveProtectionStart() {
        // Shows the shared progress indicator while the write is in flight.
        showProgress();
    }

    @Override
    public void saveProtectionSuccess() {
        // After a successful write the whole form is locked. Only a later load that passes the
        // time check, or whose time distance is null, enables it again.
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        //禁用
        ViewUtils.setLayoutAble(viewProtectParameters, false);
    }

    @Override
    public void saveProtectionFailed(String msg) {
        // A non-empty message is shown as given, otherwise a fixed failure string. The form is not
        // locked here, so the user can correct values and retry.
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before calling through to the base class teardown.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }

}
