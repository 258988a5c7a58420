/*
 * Shows a storage inverter's live run data fetched from the cloud, and animates arrow icons along
 * dashed flow lines. initView reads the user id and token from AuthManager, then reports readiness
 * through initUiCallBack. getStoreInfo sends the request with those credentials and a device
 * serial number. CloudControlImp answers through the ImpCloudControl methods here:
 * cloudControlInfoStart shows a progress indicator and getDeviceRunInfo hides it. getDeviceRunInfo
 * then fills the text views through getStoreValue and, on the first left-to-right result, starts
 * the looping arrow animations. Every other callback either only hides the progress indicator or
 * does nothing.
 */
package com.pelvenix.operation.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.ImpCloudControl;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.norverio.localconnection.net.response.ExpertBatteryResponse;
import com.norverio.localconnection.net.response.ExpertFeatureResponse;
import com.norverio.localconnection.net.response.ExpertModeParamResponse;
import com.norverio.localconnection.net.response.ExpertProtectionResponse;
import com.norverio.localconnection.net.response.ExpertRegulationResponse;
import com.pelvenix.operation.api_json.bean.DeviceInfoBean;
import com.pelvenix.operation.api_json.imp.CloudControlImp;
import com.pelvenix.operation.base.BaseFragment;
import com.norverio.connection.widget.UIHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.pelvenix.operation.utils.Utils;
import com.norverio.connection.widget.DashView;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;

import java.util.List;

/**
 * Implements ImpCloudControl so that the CloudControlImp created in initView can report request
 * start, results and failures back through the methods below.
 */
public class InverterStoreInfoFragment extends BaseFragment implements ImpCloudControl {
    @BindView(R.id.rl_home_icon)
    RelativeLayout rl_home_icon;
    @BindView(R.id.rl_battery_icon)
    RelativeLayout rl_battery_icon;
    @BindView(R.id.rll_device_running)
    RelativeLayout rll_device_running;
    @BindView(R.id.iv_to1)
    ImageView ivTo1;
    @BindView(R.id.iv_to2)
    ImageView ivTo2;
    @BindView(R.id.iv_to3)
    ImageView ivTo3;
    @BindView(R.id.iv_to4)
    ImageView ivTo4;
    @BindView(R.id.iv_to5)
    ImageView ivTo5;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.dash1)
    DashView dash1;
    @BindView(R.id.dash2)
    DashView dash2;
    @BindView(R.id.dash3)
    DashView dash3;
    @BindView(R.id.dash4)
    DashView dash4;
    @BindView(R.id.dash5)
    DashView dash5;
    @BindView(R.id.dash6)
    DashView dash6;
    @BindView(R.id.brv)
    ImageView brv;
    @BindView(R.id.brv2)
    ImageView brv2;
    @BindView(R.id.brv3)
    ImageView brv3;
    @BindView(R.id.brv4)
    ImageView brv4;
    @BindView(R.id.brv5)
    ImageView brv5;
    @BindView(R.id.brv6)
    ImageView brv6;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    /**
     * Shared by every layout listener in setAnimation, and each listener overwrites it. Each arrow
     * keeps running the animation it was given in startAnimation, so this field only ends up
     * holding the most recently created one.
     */
    private TranslateAnimation animation;
    @BindView(R.id.tv_store_battery_type)
    TextView tv_store_battery_type;
    @BindView(R.id.tv_store_battery_capacity)
    TextView tv_store_battery_capacity;
    @BindView(R.id.tv_store_battery_v)
    TextView tv_store_battery_v;
    @BindView(R.id.tv_store_battery_ac)
    TextView tv_store_battery_ac;
    @BindView(R.id.tv_store_battery_pow)
    TextView tv_store_battery_pow;

    @BindView(R.id.tv_store_ac1_v)
    TextView tv_store_ac1_v;
    @BindView(R.id.tv_store_ac1_a)
    TextView tv_store_ac1_a;
    @BindView(R.id.tv_store_ac1_w)
    TextView tv_store_ac1_w;
    @BindView(R.id.tv_store_ac1_hz)
    TextView tv_store_ac1_hz;

    @BindView(R.id.tv_store_ac2_v)
    TextView tv_store_ac2_v;
    @BindView(R.id.tv_store_ac2_a)
    TextView tv_store_ac2_a;
    @BindView(R.id.tv_store_ac2_w)
    TextView tv_store_ac2_w;
    @BindView(R.id.tv_store_ac2_hz)
    TextView tv_store_ac2_hz;

    @BindView(R.id.tv_store_ac3_v)
    TextView tv_store_ac3_v;
    @BindView(R.id.tv_store_ac3_a)
    TextView tv_store_ac3_a;
    @BindView(R.id.tv_store_ac3_w)
    TextView tv_store_ac3_w;
    @BindView(R.id.tv_store_ac3_hz)
    TextView tv_store_ac3_hz;

    @BindView(R.id.tv_store_pv1_set)
    TextView tv_store_pv1_set;
    @BindView(R.id.tv_store_pv1_v)
    TextView tv_store_pv1_v;
    @BindView(R.id.tv_store_pv1_a)
    TextView tv_store_pv1_a;
    @BindView(R.id.tv_store_pv2_set)
    TextView tv_store_pv2_set;
    @BindView(R.id.tv_store_pv2_v)
    TextView tv_store_pv2_v;
    @BindView(R.id.tv_store_pv2_a)
    TextView tv_store_pv2_a;
    @BindView(R.id.tv_store_pv3_set)
    TextView tv_store_pv3_set;
    @BindView(R.id.tv_store_pv3_v)
    TextView tv_store_pv3_v;
    @BindView(R.id.tv_store_pv3_a)
    TextView tv_store_pv3_a;

    @BindView(R.id.tv_store_load_v1)
    TextView tv_store_load_v1;
    @BindView(R.id.tv_store_load_ac1)
    TextView tv_store_load_ac1;
    @BindView(R.id.tv_store_load_apw1)
    TextView tv_store_load_apw1;
    @BindView(R.id.tv_store_load_curw1)
    TextView tv_store_load_curw1;
    @BindView(R.id.tv_store_load_hz1)
    TextView tv_store_load_hz1;

    @BindView(R.id.tv_store_load_v2)
    TextView tv_store_load_v2;
    @BindView(R.id.tv_store_load_ac2)
    TextView tv_store_load_ac2;
    @BindView(R.id.tv_store_load_apw2)
    TextView tv_store_load_apw2;
    @BindView(R.id.tv_store_load_curw2)
    TextView tv_store_load_curw2;
    @BindView(R.id.tv_store_load_hz2)
    TextView tv_store_load_hz2;

    @BindView(R.id.tv_store_load_v3)
    TextView tv_store_load_v3;
    @BindView(R.id.tv_store_load_ac3)
    TextView tv_store_load_ac3;
    @BindView(R.id.tv_store_load_apw3)
    TextView tv_store_load_apw3;
    @BindView(R.id.tv_store_load_curw3)
    TextView tv_store_load_curw3;
    @BindView(R.id.tv_store_load_hz3)
    TextView tv_store_load_hz3;
    /**
     * Attached in initView. The cloud callbacks use it to show and hide progress, so it must exist
     * before any request is sent.
     */
    UIHelper uiHelper;

    /**
     * initView calls this without a null check once a user is logged in, so setInitUiCallBack must
     * run before the view is initialised.
     */
    CustomCallBack initUiCallBack;

    public void setInitUiCallBack(CustomCallBack initUiCallBack) {
        this.initUiCallBack = initUiCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inverter_store_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Created before the login check, so the progress helper and the cloud client exist even
        // when no user is logged in.
        uiHelper = UIHelper.attachToActivity(mContext);
        cloudControlImp = new CloudControlImp(this);
        rl_home_icon.setVisibility(View.VISIBLE);
        rl_battery_icon.setVisibility(View.VISIBLE);
        // With no logged-in user, passkey and token stay null and initUiCallBack is never called.
        // Any later getStoreInfo then returns without a request.
        if (AuthManager.getInstance().getUser() == null) {
            return;
        }
        passkey = AuthManager.getInstance().getUser().getUserUid();
        token = AuthManager.getInstance().getUser().getToken();
        // Signals true only after the credentials are stored, so a listener may call getStoreInfo
        // at this point.
        initUiCallBack.customCallback(true);
    }

    /**
     * Cleared inside the layout listener when an animation actually starts, not when setDotLineRun
     * is called.
     */
    boolean isFirstAnimation = true;
    CloudControlImp cloudControlImp;
    private String passkey, token, deviceSn;

    /**
     * Needs initView to have stored passkey and token first. The serial number is saved even when
     * the method returns early.
     */
    public void getStoreInfo(String deviceSn) {
        this.deviceSn = deviceSn;
        if (TextUtils.isEmpty(passkey) || TextUtils.isEmpty(token) || TextUtils.isEmpty(deviceSn)) {
            return;
        }
        // Sends the request. Results come back through cloudControlInfoStart, then
        // getDeviceRunInfo on success or getDeviceRunInfoField on failure.
        cloudControlImp.getDeviceRunInfo(passkey, token, deviceSn);
    }

    /**
     * Appends the unit to a non-zero value; empty or zero values become "N/A".
     * Values that cannot be parsed are returned unchanged.
     */
    private String getStoreValue(String res, String unit) {
        try {
            String value;
            // The Float is unboxed for the comparison, so "-0" and "0.00" count as zero just like
            // "0". A non-zero value keeps its original text, so "230.10" with "V" becomes
            // "230.10V" with no reformatting. A null res is treated as empty.
            if (!TextUtils.isEmpty(res) && Float.valueOf(res) != 0) {
                value = res + unit;
            } else {
                if (!TextUtils.isEmpty(res) && Float.valueOf(res) == 0) {
                    value = "N/A";
                } else {
                    if (TextUtils.isEmpty(res)) {
                        value = "N/A";
                    } else {
                        value = res;
                    }
                }
            }
            return value;
        } catch (Exception e) {

        }
        // Reached only when Float.valueOf throws, for example for "abc", which is then shown as-is
        // with no unit.
        return res;
    }

    private void initStoreRunDataByCloud(DeviceRunInfoResponse.DeviceRunInfo runInfo) {
        if (runInfo == null) {
            return;
        }

        // The four values per row are joined with "-" and bypass getStoreValue, so no unit or N/A
        // is applied. A null value appears as the text null through string concatenation.
        tv_store_pv1_set.setText(runInfo.getpV1StrCurr1() + "-" + runInfo.getpV1StrCurr2() + "-"
                + runInfo.getpV1StrCurr3() + "-" + runInfo.getpV1StrCurr4());
        tv_store_pv2_set.setText(runInfo.getpV2StrCurr1() + "-" + runInfo.getpV2StrCurr2() + "-"
                + runInfo.getpV2StrCurr3() + "-" + runInfo.getpV2StrCurr4());
        tv_store_pv3_set.setText(runInfo.getpV3StrCurr1() + "-" + runInfo.getpV3StrCurr2() + "-"
                + runInfo.getpV3StrCurr3() + "-" + runInfo.getpV3StrCurr4());

        tv_store_pv1_v.setText(getStoreValue(runInfo.getpV1Volt(), "V"));
        tv_store_pv1_a.setText(getStoreValue(runInfo.getpV1Curr(), "A"));

        tv_store_pv2_v.setText(getStoreValue(runInfo.getpV2Volt(), "V"));
        tv_store_pv2_a.setText(getStoreValue(runInfo.getpV2Curr(), "A"));

        tv_store_pv3_v.setText(getStoreValue(runInfo.getpV3Volt(), "V"));
        tv_store_pv3_a.setText(getStoreValue(runInfo.getpV3Curr(), "A"));

        // The rGrid, sGrid and tGrid groups fill the ac1, ac2 and ac3 rows in that order. The
        // rOut, sOut and tOut groups below fill load rows 1, 2 and 3 the same way.
        tv_store_ac1_v.setText(getStoreValue(runInfo.getrGridVolt(), "V"));
        tv_store_ac1_a.setText(getStoreValue(runInfo.getrGridCurr(), "A"));
        tv_store_ac1_w.setText(getStoreValue(runInfo.getrGridPowerWatt(), "W"));
        tv_store_ac1_hz.setText(getStoreValue(runInfo.getrGridFreq(), "Hz"));

        tv_store_ac2_v.setText(getStoreValue(runInfo.getsGridVolt(), "V"));
        tv_store_ac2_a.setText(getStoreValue(runInfo.getsGridCurr(), "A"));
        tv_store_ac2_w.setText(getStoreValue(runInfo.getsGridPowerWatt(), "W"));
        tv_store_ac2_hz.setText(getStoreValue(runInfo.getsGridFreq(), "Hz"));

        tv_store_ac3_v.setText(getStoreValue(runInfo.gettGridVolt(), "V"));
        tv_store_ac3_a.setText(getStoreValue(runInfo.gettGridCurr(), "A"));
        tv_store_ac3_w.setText(getStoreValue(runInfo.gettGridPowerWatt(), "W"));
        tv_store_ac3_hz.setText(getStoreValue(runInfo.gettGridFreq(), "Hz"));

        tv_store_load_v1.setText(getStoreValue(runInfo.getrOutVolt(), "V"));
        tv_store_load_ac1.setText(getStoreValue(runInfo.getrOutCurr(), "A"));
        tv_store_load_apw1.setText(getStoreValue(runInfo.getrOutPowerVA(), "VA"));
        tv_store_load_curw1.setText(getStoreValue(runInfo.getrOutPowerWatt(), "W"));
        tv_store_load_hz1.setText(getStoreValue(runInfo.getrOutFreq(), "Hz"));

        tv_store_load_v2.setText(getStoreValue(runInfo.getsOutVolt(), "V"));
        tv_store_load_ac2.setText(getStoreValue(runInfo.getsOutCurr(), "A"));
        tv_store_load_apw2.setText(getStoreValue(runInfo.getsOutPowerVA(), "VA"));
        tv_store_load_curw2.setText(getStoreValue(runInfo.getsOutPowerWatt(), "W"));
        tv_store_load_hz2.setText(getStoreValue(runInfo.getsOutFreq(), "Hz"));

        tv_store_load_v3.setText(getStoreValue(runInfo.gettOutVolt(), "V"));
        tv_store_load_ac3.setText(getStoreValue(runInfo.gettOutCurr(), "A"));
        tv_store_load_apw3.setText(getStoreValue(runInfo.gettOutPowerVA(), "VA"));
        tv_store_load_curw3.setText(getStoreValue(runInfo.gettOutPowerWatt(), "W"));
        tv_store_load_hz3.setText(getStoreValue(runInfo.gettOutFreq(), "Hz"));

        // Only the exact string "1" selects the lithium label. Any other non-empty value, such as
        // "2" or "01", shows the lead-acid label.
        if (!TextUtils.isEmpty(runInfo.getBatType())) {
            tv_store_battery_type.setText(runInfo.getBatType().equals("1") ?
                    mContext.getResources().getString(R.string.lithium_battery) : mContext.getResources().getString(R.string.lead_acid));
        } else {
            tv_store_battery_type.setText("N/A");
        }
        tv_store_battery_capacity.setText(getStoreValue(runInfo.getBatCapicity(), "Ah"));
        tv_store_battery_v.setText(getStoreValue(runInfo.getBatVolt(), "V"));
        tv_store_battery_ac.setText(getStoreValue(runInfo.getBatCurr(), "A"));
        tv_store_battery_pow.setText(getStoreValue(runInfo.getBatPower(), "W"));

        // The time shown is the phone's clock when the data was displayed, not a timestamp from
        // the response.
        tvUpdateTime.setText(getString(R.string.remote_control_update_time) + Utils.getCurrentTime());
    }

    private void setDotLineRun() {

        // The num argument picks the direction in setAnimation. Values 1 to 3 move right, 4 moves
        // down and 5 moves left.
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);
        setAnimation(brv3, dash3, 3);
        setAnimation(brv4, dash4, 4);
        setAnimation(brv5, dash5, 5);

        // Passes 4 so that brv6 moves vertically like brv4.
        setAnimation(brv6, dash6, 4);

    }

    /**
     * Takes the travel distance from the measured dash size. For num 4 the arrow moves down by the
     * dash height. For num 5 it moves left by width minus 4, and for any other value it moves
     * right by width minus 4. For example, a 200 px wide dash gives 196 px of travel.
     */
    private void setAnimation(ImageView brv, DashView dash, int num) {
        // Before layout the dash view's width and height are zero, so the animation is built only
        // after a global layout pass.
        dash.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Called after layout, so the size of the dash line is known here
                        int hh = dash.getHeight();
                        int ww = dash.getWidth();
                        if (num == 4) {
                            animation = new TranslateAnimation(0, 0, 0, hh);
                        } else if (num == 5) {
                            animation = new TranslateAnimation(0, -ww + 4, 0, 0);
                        } else {
                            animation = new TranslateAnimation(0, ww - 4, 0, 0);
                        }

                        // Each pass takes three seconds and repeats forever, jumping back to the
                        // start each time in the default restart mode.
                        animation.setDuration(3000);
                        animation.setRepeatCount(Animation.INFINITE);

                        brv.startAnimation(animation);
                        isFirstAnimation = false;
                        // Removed after the first callback so later layout passes do not start a
                        // new animation on the same arrow.
                        dash.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    }
                });
    }

    @Override
    public void cloudControlInfoStart() {
        // Called by CloudControlImp when a request begins. It is paired with hideProgress in both
        // the success and the failure callbacks.
        uiHelper.showProgress();
    }

    @Override
    public void getCloudLinkDevice(CloudLinkDeviceResponse cloudLinkDeviceResponse) {
        // Only hides the progress indicator. Link-device results are not shown in this fragment.
        uiHelper.hideProgress();

    }

    @Override
    public void getDeviceBaseInfo(DeviceInfoBean deviceInfoBean) {
        uiHelper.hideProgress();

    }

    @Override
    public void getDeviceRunInfo(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        uiHelper.hideProgress();
        // A null result leaves the previously shown values and arrows unchanged.
        if (deviceRunInfo == null) {
            return;
        }

        initStoreRunDataByCloud(deviceRunInfo);
        // In right-to-left layouts the arrows are hidden and no animation starts, so
        // isFirstAnimation stays true.
        if (Utils.isRtl()) {
            ivTo1.setVisibility(View.GONE);
            ivTo2.setVisibility(View.GONE);
            ivTo3.setVisibility(View.GONE);
            ivTo4.setVisibility(View.GONE);
            ivTo5.setVisibility(View.GONE);
        } else {
            // Once an animation has started, later results only refresh the text and do not
            // register new layout listeners.
            if (isFirstAnimation) {
                setDotLineRun();
            }
        }
    }

    /**
     * Event and error data are not displayed here, and this callback does not touch the progress
     * indicator.
     */
    @Override
    public void getDeviceEventInfo(List<ErrorDataList> errorCurveResponse) {

    }

    @Override
    public void getCloudLinkDeviceField(Throwable throwable) {
        uiHelper.hideProgress();

    }

    @Override
    public void getDeviceBaseInfoField(Throwable throwable) {
        uiHelper.hideProgress();

    }

    /**
     * On failure the progress indicator is hidden and the previously shown values stay on screen.
     * The error is not reported to the user.
     */
    @Override
    public void getDeviceRunInfoField(Throwable throwable) {
        uiHelper.hideProgress();

    }

    @Override
    public void getDeviceEventInfoField(Throwable throwable) {

    }

    /**
     * This and the remaining expert-parameter read and save callbacks take no action in this
     * fragment, since it only sends the run-info request.
     */
    @Override
    public void findPowerBatteryTask(ExpertBatteryResponse.PowerBattery powerBattery) {

    }

    @Override
    public void findPowerBatteryTaskField(Throwable e) {

    }

    @Override
    public void findPowerRegulationTask(ExpertRegulationResponse.RegulationParam regulationParam) {

    }

    @Override
    public void findPowerRegulationTaskField(Throwable e) {

    }

    @Override
    public void findProtectionTask(ExpertProtectionResponse.ProtectionParam protectionParam) {

    }

    @Override
    public void findProtectionTaskField(Throwable throwable) {

    }

    @Override
    public void findModelTask(ExpertModeParamResponse.ModeParam modeParam) {

    }

    @Override
    public void findModelTaskField(Throwable throwable) {

    }

    @Override
    public void findCharacterTask(ExpertFeatureResponse.FeatureParam featureParam) {

    }

    @Override
    public void findCharacterTaskField(Throwable throwable) {

    }

    @Override
    public void saveCharacter(String success) {

    }

    @Override
    public void saveCharacterField(Throwable throwable) {

    }

    @Override
    public void savePowerBattery(String success) {

    }

    @Override
    public void savePowerBatteryField(Throwable e) {

    }

    /**
     * A device value status passed here is ignored.
     */
    @Override
    public void getIfDeviceValue(String status) {

    }

    @Override
    public void getIfDeviceValueFaild(Throwable e) {

    }

    @Override
    public void savePowerRegulation(String success) {

    }

    @Override
    public void savePowerRegulationField(Throwable e) {

    }

    @Override
    public void saveProtection(String success) {

    }

    @Override
    public void saveProtectionField(Throwable throwable) {

    }

    @Override
    public void saveModel(String success) {

    }

    /**
     * No action is taken for a failed model save, matching the other save callbacks above.
     */
    @Override
    public void saveModelField(Throwable throwable) {

    }
}
