/*
 * Reads the connected BLE device's clock and safety-standard setting, shows them, and writes back
 * a country/standard pair and a time chosen by the user. Every exchange is a write through
 * BleManager whose reply arrives as a NotifyDataEvent on the main thread. The string field nowMode
 * records which request is outstanding, so onNotifyDataEvent knows how to parse the reply and
 * which request to send next. Reading chains the time read into the safety read, and saving chains
 * the safety write into the time write before leaving the page. Once showData has supplied the
 * host activity, the page acts as a setup step that advances to the next page instead of returning
 * to the main screen.
 */
package com.norverio.localconnection.ble.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleAcInitActivity;
import com.norverio.localconnection.ble.activity.BleDataManager;
import com.norverio.localconnection.ble.activity.BleMainActivity;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.SafeTypeBean;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcInitFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R2.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;

    @BindView(R2.id.tv_country)
    TextView tvCountry;
    @BindView(R2.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R2.id.iv_down_icon2)
    ImageView ivDownIcon2;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R2.id.bnt_complete)
    Button bntComplete;

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.layout_parent)
    LinearLayout layoutParent;
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Decimal strings for the selected safety standard and country, set from the device reply or
     * the picker; they are null until one of those runs, and saveData refuses to send while either
     * is null.
     */
    private String saftyCode;
    private String safetyTypeAC;
    private String country_Code;
    /**
     * Step of the current request chain; while it is empty, an incoming event matches no branch of
     * the switch.
     */
    private String nowMode = "";
    /**
     * True only after showData; it selects the setup-step layout and the back and finish
     * navigation.
     */
    private boolean isInitParam;
    /**
     * Hex payloads built by saveData: safetyParam is sent first and timeParam only after the
     * device answers it; on success safetyParam is also stored on the shared device info.
     */
    private String safetyParam;
    private String timeParam;
    private BleAcInitActivity bleAcInitActivity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ac_init_parameters_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; replies reach onNotifyDataEvent only while
        // registered.
        EventBus.getDefault().register(this);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        // In setup mode the bottom button saves and advances; otherwise a title-bar Save action
        // takes its place.
        if (isInitParam) {
            bntComplete.setText(R.string.local_next_step);
            tvAction2.setVisibility(View.INVISIBLE);
            bntComplete.setVisibility(View.VISIBLE);
        } else {
            tvAction2.setText(R.string.local_save);
            tvAction2.setVisibility(View.VISIBLE);
            bntComplete.setVisibility(View.GONE);
        }

        readData();
    }

    //读取设备时间，随后读取安规信息
    public void readData() {
        showProgress();
        nowMode = "UPD_AC_DEVICETIME";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010340000004"));
    }

    @Override
    public void setListener() {
        // Pulling to refresh restarts the read chain; the spinner is hidden after 500 ms whatever
        // the device answers, while the progress from readData stays until reply handling hides
        // it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 500);
        });
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        // In setup mode back closes the activity and tears down the BLE session; otherwise it
        // returns to the main screen without saving.
        if (isInitParam) {
            mContext.finish();
            BleDataManager.getInstance().logout();
            BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
            BleManager.getInstance().disconnectAllDevice();
        } else {
            gotoBleMain();
        }
    }


    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }


    @OnClick(R2.id.iv_down_icon)
    public void onBind3Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.tv_country)
    public void onBind4Click(View view) {
        showPicker();
    }


    @OnClick(R2.id.bnt_complete)
    public void onBind7Click(View view) {
        saveData();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind8Click(View view) {
        // Fills the time field from the phone clock; the value is only sent when the user saves.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind9Click(View view) {
        showPicker();
    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind10Click(View view) {
        showPicker();
    }

    //显示安规选择列表
    public void showPicker() {
        safeTypeData.clear();
        List<SafeTypeBean> safeList = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (safeList == null || safeList.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }
        int nowSelect = 0;
        for (int i = 0; i < safeList.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeList.get(i).getSafeCode()) && String.valueOf(country_Code)
                    .equals(safeList.get(i).getCountryCode())) {
                nowSelect = i;
            }
        }
        ViewUtils.showSafeTypePicker(mContext, safeTypeData, nowSelect, (options1, bean) -> {
            tvCountry.setText(bean.getCountry());
            tvStandardCode.setText(bean.getSafeTypeName());
            saftyCode = bean.getSafeCode();
            country_Code = bean.getCountryCode();
        }).show();
    }

    //根据当前安规显示国家和安规名称
    private void setSafeType() {
        List<SafeTypeBean> safeList = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (safeList == null || safeList.isEmpty()) {
            return;
        }
        for (int i = 0; i < safeList.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeList.get(i).getSafeCode()) && String.valueOf(country_Code)
                    .equals(safeList.get(i).getCountryCode())) {
                tvCountry.setText(safeList.get(i).getCountry());
                tvStandardCode.setText(safeList.get(i).getSafeTypeName());
            }
        }
    }


    //保存安规设置信息
    private void saveData() {
        String country = tvCountry.getText().toString();
        String standardCode = tvStandardCode.getText().toString();
        String time = tvTime.getText().toString() + ":00";
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standardCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }
        // Country comes before standard in safetyParam, the same order in which the read branch
        // splits them apart.
        String countryCode = BleUtils.tenTo16Two(country_Code);
        String safetyCode = BleUtils.tenTo16Two(saftyCode);

        String year16 = BleUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]); //年份
        String month = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[1]); //月份
        String day16 = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[2]); //日期
        String hour16 = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[0]); //小时
        String minites = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[1]); //分钟
        safetyParam = countryCode + safetyCode;
        timeParam = year16 + month + day16 + hour16 + minites + "0000";//秒为0

        // Only the safety write is sent here; the time write follows from onNotifyDataEvent once
        // this one is answered.
        showProgress();
        nowMode = "UDP_AC_SEND_SAFETY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103308000102" + safetyParam));
    }


    /**
     * An error reply hides progress but leaves nowMode unchanged. Otherwise nowMode picks the
     * branch: UPD_AC_DEVICETIME then UDP_AC_SAFETY_TYPE when reading, UDP_AC_SEND_SAFETY then
     * UDP_AC_SET_DEVICETIME when saving. Any exception, such as a reply too short for the
     * substring offsets, resets nowMode and hides progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent notifyDataEvent) {

        try {
            String errorCode = notifyDataEvent.getData();
            if (BleUtils.isErrorCode(errorCode)) {
                hideProgress();
                return;
            }
            switch (nowMode) {
                case "UPD_AC_DEVICETIME":
                    // The reply is hex text: characters 6 to 9 hold the year and each following
                    // pair the month, day, hour and minute, each converted to decimal by BleUtils
                    // before display.
                    String year = notifyDataEvent.getData().substring(6, 10);
                    String monday = notifyDataEvent.getData().substring(10, 12);
                    String day = notifyDataEvent.getData().substring(12, 14);
                    String hour = notifyDataEvent.getData().substring(14, 16);
                    String minite = notifyDataEvent.getData().substring(16, 18);
                    String times = BleUtils.unit16TO10Add0(year) + "-" + BleUtils.unit16TO10Add0(monday) + "-" + BleUtils.unit16TO10Add0(day) + " " + BleUtils.unit16TO10Add0(hour) + ":" + BleUtils.unit16TO10Add0(minite);
                    tvTime.setText(times);
                    // The mode is switched before the next write so that its reply lands in the
                    // safety branch.
                    nowMode = "UDP_AC_SAFETY_TYPE";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010333080001"));
                    break;
                case "UDP_AC_SAFETY_TYPE":
                    // The four hex characters are stored on the shared device info before being
                    // split: the first pair is the country and the second the standard, both
                    // turned into decimal strings.
                    safetyTypeAC = notifyDataEvent.getData().substring(6, 10);
                    BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyTypeAC);

                    if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {
                        country_Code = BleUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));  //区分国家
                        saftyCode = BleUtils.unit16TO10_int(safetyTypeAC.substring(2)); //区分安规
                        // When WifiUtils reports this type, a toast is shown instead of filling
                        // the labels.
                        if (WifiUtils.hasSafeType(safetyTypeAC)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                        }
                    }
                    hideProgress();
                    break;
                case "UDP_AC_SEND_SAFETY":
                    // The content of the answer to the safety write is not inspected; any
                    // non-error reply moves on to writing the time.
                    nowMode = "UDP_AC_SET_DEVICETIME";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01108020000408" + timeParam));
                    break;
                case "UDP_AC_SET_DEVICETIME":
                    AppLog.d("设置安规完成：" + notifyDataEvent.getData());
                    nowMode = "";
                    hideProgress();
                    setSuccess(notifyDataEvent.getData());
                    break;
            }
            // A timeout clears the chain after the switch has run, so nothing further is sent
            // until a new read or save starts.
            if (notifyDataEvent.isTimeout()) {
                nowMode = "";
                hideProgress();
            }
        } catch (Exception e) {
            nowMode = "";
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    //处理安规设置结果
    private void setSuccess(String data) {
        if ("0110".equals(data.substring(0, 4))) {
            ToastUtils.showShort(R.string.local_set_success);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam + ",nowMode:" + nowMode);
            if (isInitParam) {
                gotoBleInit();
            } else {
                gotoBleMain();
            }
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }


    /**
     * Advances the host activity to its second page; bleAcInitActivity is set only by showData,
     * which is also the only path that makes isInitParam true.
     */
    private void gotoBleInit() {
        bleAcInitActivity.changePage(1);
    }

    /**
     * Opens the main BLE screen and finishes the current activity, so back does not return here.
     */
    private void gotoBleMain() {
        mContext.startActivity(new Intent(mContext, BleMainActivity.class));
        mContext.finish();
    }


    /**
     * Must run before the view is set up, because initView reads isInitParam to choose the setup
     * layout.
     */
    public void showData(BleAcInitActivity bleAcInitActivity) {
        this.bleAcInitActivity = bleAcInitActivity;
        isInitParam = true;
    }

    @Override
    public void onDestroyView() {
        // Stops event delivery once the views are gone, so later replies no longer reach these
        // released widgets.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
