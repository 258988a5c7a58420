/*
 * Reads and writes a device's safety standard, clock and battery settings over WiFi and shows them
 * on one screen. Reading is a chain: readData sends a time request, and each tagged reply reaching
 * onWifiNotifyDataEvent fills its views and sends the next request (safety type, then battery),
 * with the last reply hiding the progress. Saving is a second chain: saveData builds safetyParam,
 * timeParam and batteryParam and sends the safety write, and each acknowledged write sends the
 * next until the battery write reply reports the result. The country and safety codes, battery
 * type and capacity are shared fields. Replies, pickers and the popup set them, and saveData reads
 * them back.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.bean.SafeTypeBean;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安规参数设置  -->  WiFi AC
 */
public class WifiAcConParamFragment extends BaseFragment {

    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R.id.tv_standard_code)
    TextView tvStandardCode;
    @BindView(R.id.iv_down_icon2)
    ImageView ivDownIcon2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.ll_battery_set)
    LinearLayout llBatterySet;
    @BindView(R.id.bnt_complete)
    Button bntComplete;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;

    /**
     * Bottom popup for choosing the battery kind; its callback, set in setListener, writes both
     * batteryType and the label.
     */
    private Poup_select_battery poup_select_battery;
    /**
     * Decimal text, "1" or "0" when set by the popup, or whatever the battery read returns;
     * saveData encodes it into batteryParam.
     */
    String batteryType;
    /**
     * Capacity without its unit, set either by the battery read or by the wheel picker.
     */
    String batteryCapacity;
    boolean isInitParam;

    private PopupWindow popupWindow;
    private View viewSelect;
    /**
     * Wheel choices, filled in initView with 20 entries from 50Ah to 1000Ah in steps of 50.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Reused by showPicker, which empties it before each fill.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * Wheel index last chosen, passed back so the wheel reopens on it; starts at 0, the 50Ah
     * entry.
     */
    private int addressItem = 0;
    /**
     * Decimal code strings of at least two characters; both stay null until a safety-type reply or
     * a picker choice sets them, and saveData refuses to write while either is null.
     */
    private String country_Code, saftyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid_connected_parameters_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Needed so the reply handler receives answers; onDestroyView undoes it.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.remote_control_grid_parameters);

        poup_select_battery = new Poup_select_battery(mContext);
        // The wheel view and an empty PopupWindow are built once here and reused by every capacity
        // picker call.
        viewSelect = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        // i from 1 to 20 gives 50Ah, 100Ah, up to 1000Ah.
        for (int i = 1; i <= 20; i++) {
            String a = i * 50 + "Ah";
            addressList.add(a);
        }
        AppLog.d("WifiAcConParamFragment");
        initData();
        // Starts the read chain once the views are set up.
        readData();
    }

    public void readData() {
        // This progress is hidden only by the battery reply, a timeout event or an exception in
        // the handler.
        showProgress();
        //读取电网时间
        WifiDataController.getInstance().sendWifiInstructions("UPD_AC_DEVICETIME", "010322000004");
    }

    @Override
    public void setListener() {
        //下拉布局的刷新事件监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readData();
                // Stops the spinner after 500 ms whatever the device answers; the read progress
                // itself is handled by the event chain.
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        // true maps to lithium with type "1", false to lead acid with type "0"; saveData sends
        // batteryType, not the label.
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean b) {
                if (b) {
                    tvBatteryType.setText(R.string.lithium_battery);
                    batteryType = "1";
                } else {
                    tvBatteryType.setText(R.string.lead_acid);
                    batteryType = "0";
                }
            }
        });

    }

    /**
     * Write payloads filled by saveData; timeParam and batteryParam must already hold values when
     * the safety write and time write replies arrive.
     */
    private String safetyParam, timeParam, funMaskAC, safetyTypeAC, batteryParam;

    /**
     * MAIN thread mode lets each branch touch views directly. Each branch matches the tag passed
     * to sendWifiInstructions, so a tag must be spelled the same at the send and here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            // Characters 6 to 9 hold the year, and the following pairs hold month, day, hour and
            // minute, each converted through BleUtils before joining.
            if (wifiNotifyDataEvent.getDataType().equals("UPD_AC_DEVICETIME")) {
                //安规设置 年：Year
                String year_ = wifiNotifyDataEvent.getData().substring(6, 10);
                //安规设置 月：Month
                String month_ = wifiNotifyDataEvent.getData().substring(10, 12);
                //安规设置 日：Day
                String day_ = wifiNotifyDataEvent.getData().substring(12, 14);
                //安规设置 时：Hour
                String hour_ = wifiNotifyDataEvent.getData().substring(14, 16);
                //安规设置 分：Minute
                String minute_ = wifiNotifyDataEvent.getData().substring(16, 18);

                // Joined as year-month-day hour:minute, the layout saveData later splits on space,
                // dash and colon.
                String timeTemp = BleUtils.unit16TO10Add0(year_) + "-" + BleUtils.unit16TO10Add0(month_) + "-" +
                        BleUtils.unit16TO10Add0(day_) + " " + BleUtils.unit16TO10Add0(hour_) + ":" + BleUtils.unit16TO10Add0(minute_);

                // The safety-type request is sent only after this reply, so reads go out one at a
                // time.
                tvTime.setText(timeTemp);
                //读取当前安规类型
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SAFETY_TYPE", "010333080001");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_SAFETY_TYPE")) {
                //安规类型
                safetyTypeAC = wifiNotifyDataEvent.getData().substring(6, 10);
                //机型功能掩码
                funMaskAC = wifiNotifyDataEvent.getData().substring(10, 14);
                // Only a four-character type is split, first two characters into the country code
                // and last two into the safety code; a shorter one skips the labels but still
                // moves on to the battery read.
                if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {
                    country_Code = BleUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                    saftyCode = BleUtils.unit16TO10_int(safetyTypeAC.substring(2));
                    // Pads a single character to two, e.g. country 5 and code 12 give the key
                    // "0512".
                    if(country_Code.length()<2){
                        country_Code = "0" + country_Code;
                    }
                    if(saftyCode.length()<2){
                        saftyCode = "0" + saftyCode;
                    }
                    // Arrays.binarySearch needs WifiUtils.safetyCodes sorted in string order; a
                    // negative result means the key is absent.
                    int safetyIndex = Arrays.binarySearch(WifiUtils.safetyCodes, country_Code + saftyCode);
                    if (safetyIndex >= 0) {
                        // The found index also picks from the Chinese and English name arrays and
                        // from safetyTypes, so all four must list entries in the same order.
                        tvCountry.setText(CommonUtils.isChineseEnv() ? WifiUtils.SafetyTypes_cn[safetyIndex] : WifiUtils.SafetyTypes_en[safetyIndex]);
                        tvStandardCode.setText(WifiUtils.safetyTypes[safetyIndex]);
                    } else {
                        // An unknown key only shows a hint; the codes stay set, so saveData can
                        // still write them.
                        ToastUtils.showShort(R.string.wifi_device_set_safety);
                    }
                }
                //读取电池类型及容量
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_BATTERY", "0103334A0002");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_READ_BATTERY")) {
                // The battery reply ends the read chain, so the progress from readData is hidden
                // here.
                hideProgress();
                //电池类型
                batteryType = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10));
                //电池容量
                batteryCapacity = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(10, 14));

                // Any type text containing "1" shows lithium, otherwise lead acid.
                tvBatteryType.setText(batteryType.contains("1") ? mContext.getResources().getString(R.string.lithium_battery) : mContext.getResources().getString(R.string.lead_acid));
                tvBatteryCapacity.setText(batteryCapacity);
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_SEND_SAFETY")) {
                //写安规参数设置成功
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SEND_DEVICETIME", "01108020000408" + timeParam);
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_SEND_DEVICETIME")) {
                //写电网时间设置成功
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_BATTERY", "0110334A000204" + batteryParam);
            }else if (wifiNotifyDataEvent.getDataType().equals("UDP_AC_SET_BATTERY")) {
                // The battery write is the last step of the save chain, so its reply closes the
                // progress and reports the outcome.
                hideProgress();
                setSuccess(wifiNotifyDataEvent);
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }

        } catch (Exception e) {
            // A too-short reply makes substring throw; catching it keeps the progress from staying
            // up.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSuccess(WifiNotifyDataEvent wifiNotifyDataEvent) {
        // The reply counts as success only when its first four characters are "0110".
        if ("0110".equals(wifiNotifyDataEvent.getData().substring(0, 4))) {
            ToastUtils.showShort(R.string.alarm_set_success);
        } else {
            ToastUtils.showShort(R.string.alarm_set_failed);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        // Finishes mContext, leaving the screen.
        mContext.finish();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R.id.iv_down_icon)
    public void onBind3Click(View view) {
        showPicker();
    }

    @OnClick(R.id.tv_country)
    public void onBind4Click(View view) {
        showPicker();
    }

    @OnClick(R.id.tv_battery_type)
    public void onBind5Click(View view) {
        // The isShowing check stops a repeat tap from showing the popup twice; it is anchored at
        // the bottom of layout_parent found through mContext.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick(R.id.tv_battery_capacity)
    public void onBind6Click(View view) {
        // Opens the wheel on addressItem and remembers the new index for the next opening.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, viewSelect, addressList, addressItem,
                new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int checkAddressPostion) {
                        addressItem = checkAddressPostion;
                        //更新电池容量
                        batteryCapacity = addressList.get(checkAddressPostion).replace("Ah", "");
                        tvBatteryCapacity.setText(batteryCapacity);
                    }
                });
    }

    @OnClick(R.id.bnt_complete)
    public void onBind7Click(View view) {
        saveData();
    }

    @OnClick(R.id.bnt_auto_time)
    public void onBind8Click(View view) {
        // saveData parses this text as year-month-day hour:minute, so the text set here must keep
        // that layout.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind9Click(View view) {
        // The standard-code controls need a country first; the country controls open the picker
        // without this check.
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_tips);
        } else {
            showPicker();
        }
    }

    @OnClick(R.id.iv_down_icon2)
    public void onBind10Click(View view) {
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_tips);
        } else {
            showPicker();
        }
    }


    /**
     * Checks country, safety code, time, battery type and capacity in that order and stops at the
     * first missing one with its hint; if all are present it encodes them and starts the save
     * chain.
     */
    private void saveData() {
        String country = tvCountry.getText().toString();
        String standardCode = tvStandardCode.getText().toString();
        // Seconds are appended, yet the splits below read only the parts before the second colon.
        String time = tvTime.getText().toString() + ":00";
        // A label alone does not pass: the codes come only from a safety-type reply or the picker.
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.grid_param_tips);
        } else if (TextUtils.isEmpty(standardCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.grid_param_safety);
        } else if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_time);
        } else {
            String battery_type = tvBatteryType.getText().toString();
            String battery_capacity = tvBatteryCapacity.getText().toString();

            if (TextUtils.isEmpty(battery_type)) {
                ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.battery_type));
                return;
            }

            if (TextUtils.isEmpty(battery_capacity)) {
                ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.battery_capacity));
                return;
            }

            //国家
            String countryHex = BleUtils.tenTo16Two(country_Code);
            //安规CODE
            String safetyCode = BleUtils.tenTo16Two(saftyCode);
            String timeNow = time;
            // The text splits on the space, then on "-" for year, month and day and on ":" for
            // hour and minute; the year goes through tenTo16AddFourSize and the rest through
            // tenTo16Two.
            String year = BleUtils.tenTo16AddFourSize(timeNow.split(" ")[0].split("-")[0]);
            String month = BleUtils.tenTo16Two(timeNow.split(" ")[0].split("-")[1]);
            String day = BleUtils.tenTo16Two(timeNow.split(" ")[0].split("-")[2]);
            String hour = BleUtils.tenTo16Two(timeNow.split(" ")[1].split(":")[0]);
            String minute = BleUtils.tenTo16Two(timeNow.split(" ")[1].split(":")[1]);

            // Country part first, safety part second, the same order the safety-type reply was
            // split in.
            safetyParam = countryHex + safetyCode;

            // A fixed "0000" follows the minute to close the time payload.
            timeParam = year + month + day + hour + minute + "0000";

            // Type then capacity, each converted with width argument 4.
            batteryParam = BleUtils.tenTo16Add0AddRatio(batteryType, 4) + BleUtils.tenTo16Add0AddRatio(batteryCapacity, 4);

            showProgress();
            // Only the first write is sent here; its reply sends the time write, and that reply
            // sends the battery write.
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SEND_SAFETY", "01103308000102" + safetyParam);

        }
    }


    /**
     * 自定义的单项选择器
     */
    public void showPicker() {
        // Emptied first, then handed to BleUtils.getSingleSafeTypeList, whose returned list
        // decides whether there is anything to show.
        safeTypeData.clear();
        List<SafeTypeBean> safeTypeList = BleUtils.getSingleSafeTypeList(safeTypeData);
        if (safeTypeList == null || safeTypeList.isEmpty()) {
            ToastUtils.showShort(R.string.safety_parameters_not_currently_supported);
            return;
        }
        // Defaults to the first entry; the loop keeps the last entry whose two codes both match,
        // and String.valueOf turns a null code into "null" so the compare cannot throw.
        int selectedIndex = 0;
        for (int i = 0; i < safeTypeList.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeTypeList.get(i).getSafeCode())
                    && String.valueOf(country_Code).equals(safeTypeList.get(i).getCountryCode())) {
                selectedIndex = i;
            }
        }
        // The picker is given safeTypeData, the list passed into getSingleSafeTypeList.
        List<SafeTypeBean> finalTypeList = safeTypeData;
        ViewUtils.showSinglePicker2(mContext, finalTypeList, selectedIndex, new SinglePicker.OnItemPickListener<SafeTypeBean>() {

            @Override
            public void onItemPicked(int index, SafeTypeBean item) {
                if (CommonUtils.isChineseEnv()) {
                    tvCountry.setText(item.getCountryZh());
                } else {
                    tvCountry.setText(item.getCountryEn());
                }
                tvStandardCode.setText(item.getSafeTypeName());
                // Setting both codes here lets saveData pass its null checks without an earlier
                // device read.
                saftyCode = item.getSafeCode();
                country_Code = item.getCountryCode();
            }
        }).show();
    }

    private void initData() {

    }
}
