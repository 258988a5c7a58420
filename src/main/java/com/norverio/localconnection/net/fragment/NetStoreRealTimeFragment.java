/*
 * Fetches a device's real-time running data and shows it on one swipe-to-refresh screen: three PV
 * inputs, three grid phases, three load outputs and the battery. Views are bound through
 * ButterKnife from the R2 ids. initView and setUserVisibleHint share the isVisibleToUser and
 * isFirstVisible flags, so one automatic fetch happens once the fragment is both initialized and
 * visible, whichever of the two comes first. readData hands the request to a lazily created
 * presenter, which answers through the NetGridRealTimeView callbacks; these toggle the refresh
 * spinner and either fill the text views or show a toast.
 */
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
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridRealTimeView;
import com.norverio.localconnection.net.presenter.NetGridRealTimePresenter;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.DashView;
import com.norverio.connection.widget.ViewUtils;

public class NetStoreRealTimeFragment extends BaseFragment implements NetGridRealTimeView {

    @BindView(R2.id.iv_5)
    ImageView iv5;

    @BindView(R2.id.iv_6)
    ImageView iv6;
    @BindView(R2.id.iv_3)
    ImageView iv3;
    @BindView(R2.id.iv_4)
    ImageView iv4;

    @BindView(R2.id.brv5)
    ImageView brv5;
    @BindView(R2.id.brv)
    ImageView brv;
    @BindView(R2.id.brv3)
    ImageView brv3;
    @BindView(R2.id.brv4)
    ImageView brv4;
    @BindView(R2.id.brv2)
    ImageView brv2;
    @BindView(R2.id.brv6)
    ImageView brv6;

    @BindView(R2.id.acToLeftIv)
    ImageView acToLeftIv;
    @BindView(R2.id.ac_brv_right_iv)
    ImageView acBrvRightIv;

    @BindView(R2.id.dash_4)
    DashView dash4;
    @BindView(R2.id.dash_6)
    DashView dash6;
    @BindView(R2.id.dash_5)
    DashView dash5;
    @BindView(R2.id.dash_3)
    DashView dash3;
    @BindView(R2.id.dash_1)
    DashView dash1;
    @BindView(R2.id.dash_2)
    DashView dash2;

    @BindView(R2.id.iv_to_1)
    ImageView ivTo1;
    @BindView(R2.id.iv_to_5)
    ImageView ivTo5;
    @BindView(R2.id.iv_to_2)
    ImageView ivTo2;
    @BindView(R2.id.iv_to_3)
    ImageView ivTo3;
    @BindView(R2.id.iv_to_4)
    ImageView ivTo4;

    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.ll_store_pv_info2)
    LinearLayout llStorePvInfo2;
    @BindView(R2.id.ll_store_pv_info3)
    LinearLayout llStorePvInfo3;
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;

    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;

    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;

    @BindView(R2.id.tv_store_load_ac_2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_apw_3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_load_ac_1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_apw_1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_curW_3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_ac_3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_apw_2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_curW_1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_curW_2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_v_3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_hz_3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_v_2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_hz_2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_v_1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_hz_1)
    TextView tvStoreLoadHz1;

    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R2.id.tv_store_pv1_As1)
    TextView tvStorePv1As1;
    @BindView(R2.id.tv_store_pv3_As3)
    TextView tvStorePv3As3;
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R2.id.tv_store_pv2_As2)
    TextView tvStorePv2As2;
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;

    /**
     * Holds the last value passed to setUserVisibleHint; getRealData needs this and isFirstVisible
     * both true before it fetches.
     */
    private boolean isVisibleToUser;
    /**
     * Starts false and only initView sets it true, so a visible hint arriving before the views
     * exist cannot trigger a fetch on unbound views. It goes back to false after the first fetch.
     */
    private boolean isFirstVisible;
    /**
     * Created on the first readData call and reused for every later refresh; it receives this
     * fragment as its view.
     */
    private NetGridRealTimePresenter netGridRealTimePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_store_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The second and third grid-phase rows are forced visible here, whatever their visibility
        // in the layout.
        llStoreAcInfo2.setVisibility(View.VISIBLE);
        llStoreAcInfo3.setVisibility(View.VISIBLE);
        // Must be set before getRealData below. Example: if setUserVisibleHint(true) came first,
        // that call did nothing because this flag was still false; the getRealData call below now
        // fetches.
        isFirstVisible = true;
        ViewUtils.setDotLineRun(brv, brv2, brv3, brv4, brv5, brv6
                , dash1, dash2, dash3, dash4, dash5, dash6
                , acBrvRightIv
        );
        getRealData();
    }


    @Override
    public void setListener() {
        // A pull-to-refresh calls readData directly, skipping the first-visible guard, so every
        // swipe issues a new request.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; getDeviceRunInfoStart turns it back on when
            // the presenter signals the request has begun.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every visibility change. Once the first fetch has cleared isFirstVisible, later
        // hints only update the flag. Example: hint true before initView means no fetch here and
        // one fetch from initView; initView first with hint false means no fetch there and one
        // fetch here when the hint turns true.
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 首次可见时查询实时数据
     */
    private void getRealData() {
        // Both conditions are needed: visibility alone could fire before initView, and the init
        // flag alone could fetch for a page the user is not looking at.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readData();
        }
    }

    /**
     * 获取实时数据
     */
    private void readData() {
        // Lazy creation means no presenter exists until the first fetch or swipe.
        if (netGridRealTimePresenter == null) {
            netGridRealTimePresenter = new NetGridRealTimePresenter(this);
        }
        netGridRealTimePresenter.getDeviceRunInfo();
    }

    @Override
    public void getDeviceRunInfoStart() {
        // Callback from the presenter when a request starts; it shows the spinner even for the
        // automatic first fetch.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo o) {
        // The spinner is stopped before the views are filled, so a null payload still ends the
        // refresh state.
        swipeRefreshLayout.setRefreshing(false);
        initStoreRunData(o);
    }

    @Override
    public void getDeviceRunInfoFaild(String s) {
        // Failure keeps whatever values the screen already shows and only reports the message.
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic local_data_error text; otherwise the
        // given text is shown as is.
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
        // With no data nothing is changed, so the previous readings stay visible.
        if (deviceRunInfo == null) {
            return;
        }
        // Joins the four string currents of each PV input with hyphens. String.format prints a
        // null argument as "null", so values 1.2, 1.3, null and 0 display as "1.2-1.3-null-0".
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

        // Each PV voltage and current goes through CommonUtils.getFormatValue with its unit
        // suffix; the same helper and pattern is used for every numeric reading below.
        tvStorePv1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Volt(), "V"));
        tvStorePv1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Curr(), "A"));
        tvStorePv2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Volt(), "V"));
        tvStorePv2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Curr(), "A"));
        tvStorePv3V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Volt(), "V"));
        tvStorePv3A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Curr(), "A"));

        // The r-, s- and t-prefixed grid getters fill rows 1, 2 and 3 in that order; rows 2 and 3
        // are the ones made visible in initView.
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


        // The output (load) rows follow the same r/s/t order, each showing voltage, current, VA
        // power, W power and frequency.
        tvStoreLoadV1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutVolt(), "V"));
        tvStoreLoadAc1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutCurr(), "A"));
        tvStoreLoadApw1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutPowerVA(), "VA"));
        tvStoreLoadCurw1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutPowerWatt(), "W"));
        tvStoreLoadHz1.setText(CommonUtils.getFormatValue(deviceRunInfo.getrOutFreq(), "Hz"));

        tvStoreLoadV2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutVolt(), "V"));
        tvStoreLoadAc2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutCurr(), "A"));
        tvStoreLoadApw2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutPowerVA(), "VA"));
        tvStoreLoadCurw2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutPowerWatt(), "W"));
        tvStoreLoadHz2.setText(CommonUtils.getFormatValue(deviceRunInfo.getsOutFreq(), "Hz"));

        tvStoreLoadV3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutVolt(), "V"));
        tvStoreLoadAc3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutCurr(), "A"));
        tvStoreLoadApw3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutPowerVA(), "VA"));
        tvStoreLoadCurw3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutPowerWatt(), "W"));
        tvStoreLoadHz3.setText(CommonUtils.getFormatValue(deviceRunInfo.gettOutFreq(), "Hz"));

        // A null or empty type shows "N/A". Only the exact string "1" selects the lithium label,
        // so "01" or "2" both fall to the lead-acid label.
        if (!TextUtils.isEmpty(deviceRunInfo.getBatType())) {
            tvStoreBatteryType.setText(deviceRunInfo.getBatType().equals("1") ? mContext.getResources().getString(R.string.local_lithium_battery) : mContext.getResources().getString(R.string.local_lead_acid));//电池类型：1锂电池，其他铅酸
        } else {
            tvStoreBatteryType.setText("N/A");
        }
        // Battery capacity is shown with the Ah suffix; the voltage, current and power below use
        // V, A and W.
        tvStoreBatteryCapacity.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatCapicity(), "Ah"));
        tvStoreBatteryV.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatVolt(), "V"));
        tvStoreBatteryAc.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatCurr(), "A"));
        tvStoreBatteryPow.setText(CommonUtils.getFormatValue(deviceRunInfo.getBatPower(), "W"));//电池功率
        // The label resource and the update date are joined with no separator, so any spacing has
        // to come from the label itself; a null date prints as "null".
        tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), deviceRunInfo.getUpdateDateStr()));//更新时间
    }
}
