package com.norverio.localconnection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridRealTimeView;
import com.norverio.localconnection.net.presenter.NetGridRealTimePresenter;
import com.norverio.localconnection.net.response.DeviceRunInfoResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.DashView;
import com.norverio.localconnection.widget.ViewUtils;

/**
 * Shows one device's real-time PV, grid, load and battery readings, filled in by the
 * NetGridRealTimeView callbacks that NetGridRealTimePresenter drives.
 */
public class NetStoreRealTimeFragment extends BaseFragment implements NetGridRealTimeView {

    @BindView(2401)
    ImageView iv5;

    @BindView(2402)
    ImageView iv6;
    @BindView(2399)
    ImageView iv3;
    @BindView(2400)
    ImageView iv4;

    @BindView(2158)
    ImageView brv5;
    @BindView(2154)
    ImageView brv;
    @BindView(2156)
    ImageView brv3;
    @BindView(2157)
    ImageView brv4;
    @BindView(2155)
    ImageView brv2;
    @BindView(2159)
    ImageView brv6;

    @BindView(2055)
    ImageView acToLeftIv;
    @BindView(2054)
    ImageView acBrvRightIv;

    @BindView(2199)
    DashView dash4;
    @BindView(2201)
    DashView dash6;
    @BindView(2200)
    DashView dash5;
    @BindView(2198)
    DashView dash3;
    @BindView(2196)
    DashView dash1;
    @BindView(2197)
    DashView dash2;

    @BindView(2453)
    ImageView ivTo1;
    @BindView(2457)
    ImageView ivTo5;
    @BindView(2454)
    ImageView ivTo2;
    @BindView(2455)
    ImageView ivTo3;
    @BindView(2456)
    ImageView ivTo4;

    @BindView(2818)
    RelativeLayout rllDeviceRunning;
    @BindView(2785)
    RelativeLayout rlBatteryIcon;
    @BindView(2794)
    RelativeLayout rlHomeIcon;
    @BindView(2630)
    LinearLayout llMiddle;
    @BindView(3395)
    TextView tvUpdateTime;

    @BindView(2674)
    LinearLayout llStoreRuninfo;
    @BindView(2667)
    LinearLayout llStoreAcInfo2;
    @BindView(2668)
    LinearLayout llStoreAcInfo3;
    @BindView(2672)
    LinearLayout llStorePvInfo2;
    @BindView(2673)
    LinearLayout llStorePvInfo3;
    @BindView(2669)
    LinearLayout llStoreLoadInfo2;
    @BindView(2670)
    LinearLayout llStoreLoadInfo3;

    @BindView(3328)
    TextView tvStoreAc1A;
    @BindView(3329)
    TextView tvStoreAc1Hz;
    @BindView(3330)
    TextView tvStoreAc1V;
    @BindView(3331)
    TextView tvStoreAc1W;
    @BindView(3332)
    TextView tvStoreAc2A;
    @BindView(3333)
    TextView tvStoreAc2Hz;
    @BindView(3334)
    TextView tvStoreAc2V;
    @BindView(3335)
    TextView tvStoreAc2W;
    @BindView(3336)
    TextView tvStoreAc3A;
    @BindView(3337)
    TextView tvStoreAc3Hz;
    @BindView(3338)
    TextView tvStoreAc3V;
    @BindView(3339)
    TextView tvStoreAc3W;

    @BindView(3342)
    TextView tvStoreBatteryPow;
    @BindView(3343)
    TextView tvStoreBatteryType;
    @BindView(3341)
    TextView tvStoreBatteryCapacity;
    @BindView(3344)
    TextView tvStoreBatteryV;
    @BindView(3340)
    TextView tvStoreBatteryAc;

    @BindView(3346)
    TextView tvStoreLoadAc2;
    @BindView(3350)
    TextView tvStoreLoadApw3;
    @BindView(3345)
    TextView tvStoreLoadAc1;
    @BindView(3348)
    TextView tvStoreLoadApw1;
    @BindView(3353)
    TextView tvStoreLoadCurw3;
    @BindView(3347)
    TextView tvStoreLoadAc3;
    @BindView(3349)
    TextView tvStoreLoadApw2;
    @BindView(3351)
    TextView tvStoreLoadCurw1;
    @BindView(3352)
    TextView tvStoreLoadCurw2;
    @BindView(3359)
    TextView tvStoreLoadV3;
    @BindView(3356)
    TextView tvStoreLoadHz3;
    @BindView(3358)
    TextView tvStoreLoadV2;
    @BindView(3355)
    TextView tvStoreLoadHz2;
    @BindView(3357)
    TextView tvStoreLoadV1;
    @BindView(3354)
    TextView tvStoreLoadHz1;

    @BindView(3364)
    TextView tvStorePv2A;
    @BindView(3361)
    TextView tvStorePv1As1;
    @BindView(3369)
    TextView tvStorePv3As3;
    @BindView(3360)
    TextView tvStorePv1A;
    @BindView(3368)
    TextView tvStorePv3A;
    @BindView(3365)
    TextView tvStorePv2As2;
    @BindView(3363)
    TextView tvStorePv1V;
    @BindView(3371)
    TextView tvStorePv3V;
    @BindView(3367)
    TextView tvStorePv2V;
    @BindView(2894)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(3237)
    TextView tvOut;
    @BindView(3198)
    TextView tvIn;
    @BindView(3205)
    TextView tvLoadNum1;

    private boolean isVisibleToUser;
    private boolean isFirstVisible;
    private NetGridRealTimePresenter netGridRealTimePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_store_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // AC rows 2 and 3 are shown here because initStoreRunData always fills all three grid
        // rows.
        llStoreAcInfo2.setVisibility(View.VISIBLE);
        llStoreAcInfo3.setVisibility(View.VISIBLE);
        // Set before getRealData so a fragment already visible when its views are bound loads
        // immediately. Otherwise the first visible hint triggers the load.
        isFirstVisible = true;
        // Starts the animated flow lines between the icons once, when the views are bound. This
        // does not depend on any loaded data.
        ViewUtils.setDotLineRun(brv, brv2, brv3, brv4, brv5, brv6
                , dash1, dash2, dash3, dash4, dash5, dash6
                , acBrvRightIv
        );
        getRealData();
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is dropped here and raised again by getDeviceRunInfoStart, so it follows
            // the presenter's request rather than the gesture.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag must be stored before getRealData reads it. This hint can arrive before
        // initView, while isFirstVisible is still false, so no request runs and no unbound view is
        // touched until initView has run.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 首次可见时查询实时数据
     */
    private void getRealData() {
        // Loads automatically only once, when the fragment is both initialised and visible,
        // whichever happens last. Later loads come only from the pull-to-refresh gesture.
        if (isVisibleToUser && isFirstVisible) {
            // Cleared before the request so a repeated visibility hint cannot start a second
            // automatic load.
            isFirstVisible = false;
            readData();
        }
    }

    /**
     * 获取实时数据
     */
    private void readData() {
        // Created on first use and reused for every later refresh, so all requests report back
        // through this one presenter.
        if (netGridRealTimePresenter == null) {
            netGridRealTimePresenter = new NetGridRealTimePresenter(this);
        }
        netGridRealTimePresenter.getDeviceRunInfo();
    }

    @Override
    public void getDeviceRunInfoStart() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo o) {
        swipeRefreshLayout.setRefreshing(false);
        initStoreRunData(o);
    }

    /**
     * Every outcome, success or failure, has to clear the refreshing state, or the spinner stays
     * on screen.
     */
    @Override
    public void getDeviceRunInfoFaild(String s) {
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic data-error text, so the user never
        // sees a blank toast.
        if (s == null || s.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(s);
        }
    }

    /**
     * 初始化数据
     */
    private void initStoreRunData(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        // A null result leaves the values from the previous load on screen instead of clearing
        // them.
        if (deviceRunInfo == null) {
            return;
        }
        // Joins the four string currents of each PV input with dashes, for example "1.2-1.1-0-0".
        // String.format writes a null value as "null".
        tvStorePv1As1.setText(String.format("%s-%s-%s-%s", deviceRunInfo.getpV1StrCurr1(),
                deviceRunInfo.getpV1StrCurr2(),
                deviceRunInfo.getpV1StrCurr3(),
                deviceRunInfo.getpV1StrCurr4()
        ));//pv1
        tvStorePv2As2.setText(String.format("%s-%s-%s-%s", deviceRunInfo.getpV2StrCurr1(),
                deviceRunInfo.getpV2StrCurr2(),
                deviceRunInfo.getpV2StrCurr3(),
                deviceRunInfo.getpV2StrCurr4()
        ));//pv2

        tvStorePv3As3.setText(String.format("%s-%s-%s-%s", deviceRunInfo.getpV3StrCurr1(),
                deviceRunInfo.getpV3StrCurr2(),
                deviceRunInfo.getpV3StrCurr3(),
                deviceRunInfo.getpV3StrCurr4()
        ));//pv3

        // getFormatValue appends the unit to each reading, for example "V", "A", "W", "Hz" or
        // "Ah". Each of the three grid and load groups follows the same R, S, T order, one group
        // per row.
        tvStorePv1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Volt(), "V"));
        tvStorePv1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Curr(), "A"));
        tvStorePv2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Volt(), "V"));
        tvStorePv2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Curr(), "A"));
        tvStorePv3V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Volt(), "V"));
        tvStorePv3A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Curr(), "A"));

        tvStoreAc1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridVolt(), "V"));
        tvStoreAc1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridCurr(), "A"));
        tvStoreAc1W.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridPowerWatt(), "W"));
        tvStoreAc1Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridFreq(), "Hz"));

        tvStoreAc2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridVolt(), "V"));
        tvStoreAc2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridCurr(), "A"));
        tvStoreAc2W.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridPowerWatt(), "W"));
        tvStoreAc2Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridFreq(), "Hz"));

        tvStoreAc3V.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridVolt(), "V"));
        tvStoreAc3A.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridCurr(), "A"));
        tvStoreAc3W.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridPowerWatt(), "W"));
        tvStoreAc3Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridFreq(), "Hz"));


        tvStoreLoadV1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutVolt(), "V"));
        tvStoreLoadAc1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutCurr(), "A"));
        tvStoreLoadApw1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutPowerVA(), "W"));
        tvStoreLoadCurw1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutPowerWatt(), "W"));
        tvStoreLoadHz1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutFreq(), "Hz"));

        tvStoreLoadV2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutVolt(), "V"));
        tvStoreLoadAc2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutCurr(), "A"));
        tvStoreLoadApw2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutPowerVA(), "W"));
        tvStoreLoadCurw2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutPowerWatt(), "W"));
        tvStoreLoadHz2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutFreq(), "Hz"));

        tvStoreLoadV3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutVolt(), "V"));
        tvStoreLoadAc3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutCurr(), "A"));
        tvStoreLoadApw3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutPowerVA(), "W"));
        tvStoreLoadCurw3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutPowerWatt(), "W"));
        tvStoreLoadHz3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutFreq(), "Hz"));

        // A batType of "1" means lithium. Any other non-empty value shows lead-acid, and a null or
        // empty value shows "N/A".
        if (!TextUtils.isEmpty(deviceRunInfo.getBatType())) {
            tvStoreBatteryType.setText(deviceRunInfo.getBatType().equals("1") ? mContext.getResources().getString(R.string.local_lithium_battery) : mContext.getResources().getString(R.string.local_lead_acid));//电池类型：1锂电池，其他铅酸
        } else {
            tvStoreBatteryType.setText("N/A");
        }
        tvStoreBatteryCapacity.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatCapicity(), "Ah"));
        tvStoreBatteryV.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatVolt(), "V"));
        tvStoreBatteryAc.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatCurr(), "A"));
        tvStoreBatteryPow.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatPower(), "W"));//电池功率
        // The label and the date are joined with no separator, so the label text must carry its
        // own trailing separator. A null date is written as "null".
        tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), deviceRunInfo.getUpdateDateStr()));//更新时间
    }
}
