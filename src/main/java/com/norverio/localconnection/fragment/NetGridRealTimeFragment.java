/*
 * Shows a device's real-time running data: arrows animated along dashed lines, plus PV string, PV
 * voltage and current, grid phase readings and an update time. initView sets up the panels, starts
 * two arrow animations and may start the first load. setUserVisibleHint can also start that load,
 * so it happens once, as soon as the view exists and the page is visible, whichever comes first.
 * Pull-to-refresh loads again on every pull. readData shows progress and asks the presenter. The
 * presenter answers through getDeviceRunInfoSuccess or getDeviceRunInfoFaild, and each of these
 * hides the progress and then fills the text views or shows a toast.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.api.response.DeviceRunInfoResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.presenter.NetGridRealTimePresenter;
import com.norverio.localconnection.presenter.view.NetGridRealTimeView;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.DashView;

/**
 * Acts as the presenter's view: NetGridRealTimePresenter calls back into the NetGridRealTimeView
 * methods below with either the run info or an error message.
 */
public class NetGridRealTimeFragment extends BaseFragment implements NetGridRealTimeView {

    @BindView(R2.id.flow_arrow1)
    ImageView flowArrow1;
    @BindView(R2.id.flow_arrow2)
    ImageView flowArrow2;
    @BindView(R2.id.flow_arrow3)
    ImageView flowArrow3;
    @BindView(R2.id.flow_arrow4)
    ImageView flowArrow4;
    @BindView(R2.id.flow_arrow5)
    ImageView flowArrow5;
    @BindView(R2.id.flow_arrow6)
    ImageView flowArrow6;
    @BindView(R2.id.dash1)
    DashView dash1;
    @BindView(R2.id.dash2)
    DashView dash2;
    @BindView(R2.id.dash3)
    DashView dash3;
    @BindView(R2.id.dash4)
    DashView dash4;
    @BindView(R2.id.dash5)
    DashView dash5;
    @BindView(R2.id.dash6)
    DashView dash6;
    @BindView(R2.id.iv_to4)
    ImageView ivTo4;
    @BindView(R2.id.iv_to3)
    ImageView ivTo3;
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.iv_to2)
    ImageView ivTo2;
    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R2.id.tv_store_pv1_set)
    TextView tvStorePv1Set;
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R2.id.tv_store_pv2_set)
    TextView tvStorePv2Set;
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R2.id.tv_store_pv3_set)
    TextView tvStorePv3Set;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.ll_grid_runinfo)
    LinearLayout llGridRuninfo;
    @BindView(R2.id.tv_ac1_v)
    TextView tvAc1V;
    @BindView(R2.id.tv_ac1_a)
    TextView tvAc1A;
    @BindView(R2.id.tv_ac1_hz)
    TextView tvAc1Hz;
    @BindView(R2.id.tv_ac2_v)
    TextView tvAc2V;
    @BindView(R2.id.tv_ac2_a)
    TextView tvAc2A;
    @BindView(R2.id.tv_ac2_hz)
    TextView tvAc2Hz;
    @BindView(R2.id.tv_ac3_v)
    TextView tvAc3V;
    @BindView(R2.id.tv_ac3_a)
    TextView tvAc3A;
    @BindView(R2.id.tv_ac3_hz)
    TextView tvAc3Hz;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    @BindView(R2.id.ll_device_generation_info)
    LinearLayout ll_device_generation_info;
    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceInfo;
    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.iv3)
    ImageView iv3;
    @BindView(R2.id.iv4)
    ImageView iv4;
    @BindView(R2.id.iv5)
    ImageView iv5;
    @BindView(R2.id.iv6)
    ImageView iv6;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_power_today)
    TextView tvPowerToday;
    @BindView(R2.id.tv_power_now)
    TextView tvPowerNow;
    @BindView(R2.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R2.id.tv_pv1_v)
    TextView tvPv1V;
    @BindView(R2.id.tv_pv1_a)
    TextView tvPv1A;
    @BindView(R2.id.tv_pv1_set)
    TextView tvPv1Set;
    @BindView(R2.id.tv_pv2_v)
    TextView tvPv2V;
    @BindView(R2.id.tv_pv2_a)
    TextView tvPv2A;
    @BindView(R2.id.tv_pv2_set)
    TextView tvPv2Set;
    @BindView(R2.id.tv_pv3_v)
    TextView tvPv3V;
    @BindView(R2.id.tv_pv3_a)
    TextView tvPv3A;
    @BindView(R2.id.tv_pv3_set)
    TextView tvPv3Set;
    @BindView(R2.id.tv_pv4_v)
    TextView tvPv4V;
    @BindView(R2.id.tv_pv4_a)
    TextView tvPv4A;
    @BindView(R2.id.tv_pv4_set)
    TextView tvPv4Set;
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;


    /**
     * Last value passed to setUserVisibleHint; false until the host first calls it, so getRealData
     * does not load before that.
     */
    private boolean isVisibleToUser;
    /**
     * One-shot gate for the automatic first load. It stays false until initView sets it true, so a
     * visibility hint that arrives before the view exists does not fetch. getRealData clears it
     * when it loads.
     */
    private boolean isFirstVisible;

    /**
     * Shared by every arrow's layout callback; each callback overwrites it, but an arrow keeps the
     * animation object it was started with.
     */
    private TranslateAnimation animation;
    /**
     * Created lazily in readData and reused for every later load and refresh.
     */
    private NetGridRealTimePresenter netGridRealTimePresenter;
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.scroll_view_runInfo)
    ScrollView scrollViewRunInfo;
    @BindView(R2.id.view_device_info_run)
    LinearLayout viewDeviceInfoRun;

    @Override
    public int getLayoutId() {
        // Layout inflated for this fragment; it holds every view bound above.
        return R.layout.fragment_r5_realtime_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The generation panel stays hidden and the run-info panel is shown instead.
        ll_device_generation_info.setVisibility(View.GONE);
        isFirstVisible = true;
        viewDeviceInfoRun.setVisibility(View.VISIBLE);
        // Only registers layout listeners here; the arrows start moving after the dash views have
        // been measured.
        setDotLineRun();
        // Covers the case where the page was already visible before the view was built:
        // isFirstVisible was just set, so the gate can now pass.
        getRealData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // The pull spinner is stopped at once; readData's showProgress gives the
                    // loading feedback instead.
                    swipeRefreshLayout.setRefreshing(false);
                    readData();
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData because that gate reads this field.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getRealData() {
        // Both flags must hold. Example: the hint is true before initView, so isFirstVisible is
        // still false and nothing loads; then initView sets it true, calls this, and the load runs
        // once.
        if (isVisibleToUser && isFirstVisible) {
            // Cleared before loading so later visibility changes do not fetch again; only
            // pull-to-refresh reloads after this.
            isFirstVisible = false;
            readData();
        }
    }

    private void readData() {
        // The matching hideProgress is in both presenter callbacks, so every request must end in
        // one of them.
        showProgress();
        if (netGridRealTimePresenter == null) {
            // The presenter is given this fragment as its view, which is how the results reach the
            // callbacks below.
            netGridRealTimePresenter = new NetGridRealTimePresenter(this);
        }
        netGridRealTimePresenter.getDeviceRunInfo();
    }

    private void setDotLineRun() {
        setAnimation(flowArrow1, dash1, 1);
        setAnimation(flowArrow2, dash2, 2);
    }

    private void setAnimation(final ImageView flowArrow, final DashView dash, final int position) {
        // The dash size is 0 until layout, so the distance is read in a global layout callback and
        // not here.
        dash.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int height = dash.getHeight();
                                int width = dash.getWidth();
                                // 4 moves down, 5 moves left, anything else moves right
                                if (position == 4) {
                                    // TranslateAnimation takes fromX, toX, fromY, toY in pixels;
                                    // here the arrow drops by the full dash height, e.g. 0 to 120
                                    // px for a 120 px tall dash.
                                    animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);
                                } else if (position == 5) {
                                    // Moves left by the dash width less 4 px; for a 200 px wide
                                    // dash the arrow goes from 0 to -196 px.
                                    animation =
                                            new TranslateAnimation(0.0F, -(float) width + 4.0F, 0.0F, 0.0F);
                                } else {
                                    // Positions 1 and 2, the only ones used, land here: for a 200
                                    // px wide dash the arrow slides from 0 to 196 px, stopping 4
                                    // px short of the end.
                                    animation =
                                            new TranslateAnimation(0.0F, width - 4.0F, 0.0F, 0.0F);
                                }
                                // One pass lasts 3 seconds; a repeat count of -1 is
                                // Animation.INFINITE, so each pass restarts from the start point.
                                animation.setDuration(3000);
                                animation.setRepeatCount(-1);
                                flowArrow.startAnimation(animation);
                                // Removes the listener after its first run; otherwise every later
                                // layout pass would build and restart a new animation.
                                dash.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            }
                        });
    }

    /**
     * Left empty because readData has already shown the progress before the request.
     */
    @Override
    public void getDeviceRunInfoStart() {
    }

    @Override
    public void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        // Progress is hidden before binding, so it also goes away if initData returns early on
        // null.
        hideProgress();
        initData(deviceRunInfo);
    }

    @Override
    public void getDeviceRunInfoFaild(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data_error string resource.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    private void initData(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        // A null result leaves the previous values on screen.
        if (deviceRunInfo == null) return;
        // Any exception while reading or formatting stops the remaining updates. Views set before
        // the failure keep their new text, the rest keep their old text, and the stack trace is
        // printed.
        try {
            // Joins four string currents with hyphens: if getFormatValue yields "1.2", "0", "3.4"
            // and "5", the text becomes "1.2-0-3.4-5".
            tvPv1Set.setText(String.format("%s-%s-%s-%s", CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr4())));
            tvPv2Set.setText(String.format("%s-%s-%s-%s", CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr4())));
            tvPv3Set.setText(String.format("%s-%s-%s-%s", CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr4())));
            tvPv4Set.setText(String.format("%s-%s-%s-%s", CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr4())));

            // This overload of getFormatValue also takes a unit text, "V" or "A", for PV inputs 1
            // to 3.
            tvPv1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Volt(), "V"));
            tvPv2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Volt(), "V"));
            tvPv3V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Volt(), "V"));
            tvPv1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Curr(), "A"));
            tvPv2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Curr(), "A"));
            tvPv3A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Curr(), "A"));

            // Grid phases r, s and t map in that order to the AC1, AC2 and AC3 rows, each with
            // voltage, current and frequency.
            tvAc1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridVolt(), "V"));
            tvAc2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridVolt(), "V"));
            tvAc3V.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridVolt(), "V"));
            tvAc1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridCurr(), "A"));
            tvAc2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridCurr(), "A"));
            tvAc3A.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridCurr(), "A"));
            tvAc1Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridFreq(), "Hz"));
            tvAc2Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridFreq(), "Hz"));
            tvAc3Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridFreq(), "Hz"));

            // The update-time label string and the date string are joined with no separator
            // between them.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), deviceRunInfo.getUpdateDateStr()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
