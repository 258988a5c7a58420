/*
 * Reads a storage device's grid-connection settings over Wifi, shows them for editing, and writes
 * them back. Reading starts in readData and runs as a chain: each reply reaching
 * onWifiNotifyDataEvent sends the next request, from device time to safety type to battery, and
 * the battery reply hides the progress dialog. Saving works the same way: saveData checks the
 * form, encodes the values into hex strings held on the instance, and sends the safety write. Each
 * write reply then sends the next write, until setSuccess checks the battery reply. The codes and
 * battery values are fields shared by the pickers, the reply handler and saveData.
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
 * 并网参数
 */
public class WifiStoreConParamFragment extends BaseFragment {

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

    boolean isInitParam;

    private Poup_select_battery poup_select_battery;

    private PopupWindow popupWindow;
    private View viewSelect;

    /**
     * Battery type as a decimal string. The popup sets it to "1" for lithium or "0" for lead-acid,
     * the battery reply also fills it, and saveData encodes it.
     */
    String batteryType;
    /**
     * Capacity in Ah with the unit removed, set either from the battery reply or from the wheel
     * picker.
     */
    String batteryCapacity;
    private String safetyParam;
    /**
     * timeParam and batteryParam are built in saveData but sent later from onWifiNotifyDataEvent,
     * so they must keep their values until the write chain finishes.
     */
    private String timeParam;
    private String batteryParam;
    private String funMaskAC;
    /**
     * Capacity choices shown by the wheel; filled once in initView.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();

    /**
     * Index in addressList that was last picked in the wheel, used to preselect it next time;
     * starts at the first entry.
     */
    private int addressItem = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grid_connected_parameters_lib;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; the reply handling below needs this
        // registration in place before readData sends its first request.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.remote_control_grid_parameters);
        poup_select_battery = new Poup_select_battery(mContext);
        viewSelect = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        // Builds 20 capacity steps of 50 Ah each: i = 1 gives "50Ah" and i = 20 gives "1000Ah".
        for (int i = 1; i <= 20; i++) {
                String str = i * 50 + "Ah";
                addressList.add(str);
        }
        AppLog.d("WifiStoreConParamFragment");

        initData();
        // Runs after initData and starts the read chain.
        readData();
    }


    /**
     * Shows progress and sends only the first read request, which is for device time. The safety
     * and battery reads follow from the reply handler, so the dialog is hidden only when the
     * battery reply arrives, a timeout event comes, or handling throws.
     */
    public void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UPD_STORE_DEVICETIME", "010321000004");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readData();
                // Clears the refresh spinner after 500 ms whether or not replies have come back;
                // the read itself is shown by the progress dialog.
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        // Stores batteryType in the same "1"/"0" form that the battery reply produces, so saveData
        // can encode either source.
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean flag) {
                if (flag) {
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
     * Runs on the main thread, so views can be updated directly. The event's data type says which
     * request it answers and decides the next step; the read chain and the write chain each move
     * one request forward per reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UPD_STORE_DEVICETIME")) {
                // Field values start at character 6. The year spans four characters, and month,
                // day, hour and minute span two each. Each is converted by unit16TO10Add0 and
                // joined as year-month-day hour:minute, the form that saveData later splits.
                String year = wifiNotifyDataEvent.getData().substring(6, 10);
                String month = wifiNotifyDataEvent.getData().substring(10, 12);
                String day = wifiNotifyDataEvent.getData().substring(12, 14);
                String hour = wifiNotifyDataEvent.getData().substring(14, 16);
                String min = wifiNotifyDataEvent.getData().substring(16, 18);

                String time = BleUtils.unit16TO10Add0(year) + "-" + BleUtils.unit16TO10Add0(month) + "-" + BleUtils.unit16TO10Add0(day) + " " + BleUtils.unit16TO10Add0(hour) + ":" + BleUtils.unit16TO10Add0(min);
                tvTime.setText(time);

                // Next step of the read chain.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SAFETY_TYPE", "010332080001");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_SAFETY_TYPE")) {
                // Four characters: the first two give the country code and the last two the safety
                // code. Each is converted and left-padded to two digits, so country 5 and safety 3
                // join as "0503" for the lookup.
                safetyTypeAC = wifiNotifyDataEvent.getData().substring(6, 10);
                funMaskAC = wifiNotifyDataEvent.getData().substring(10, 14);
                if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {
                    country_Code = BleUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                    saftyCode = BleUtils.unit16TO10_int(safetyTypeAC.substring(2));
                    if (country_Code.length() < 2) {
                        country_Code = "0" + country_Code;
                    }
                    if (saftyCode.length() < 2) {
                        saftyCode = "0" + saftyCode;
                    }
                    // Arrays.binarySearch needs WifiUtils.safetyCodes to be sorted; the index it
                    // finds is used in the parallel arrays of country and standard names. A code
                    // missing from the table leaves the fields unchanged and shows a toast, but
                    // the battery read is still sent.
                    int index = Arrays.binarySearch(WifiUtils.safetyCodes, country_Code + saftyCode);
                    if (index >= 0) {
                        tvCountry.setText(CommonUtils.isChineseEnv() ? WifiUtils.SafetyTypes_cn[index] : WifiUtils.SafetyTypes_en[index]);
                        tvStandardCode.setText(WifiUtils.safetyTypes[index]);
                    } else {
                        ToastUtils.showShort(R.string.wifi_device_set_safety);
                    }
                }
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_BATTERY", "0103324A0002");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_READ_BATTERY")) {
                // End of the read chain.
                hideProgress();
                batteryType = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10));
                batteryCapacity = BleUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(10, 14));
                // Any value containing "1" shows as lithium; anything else shows as lead-acid.
                tvBatteryType.setText(batteryType.contains("1") ? mContext.getResources().getString(R.string.lithium_battery) : mContext.getResources().getString(R.string.lead_acid));
                tvBatteryCapacity.setText(batteryCapacity);
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_SEND_SAFETY")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SEND_DEVICETIME", "01108020000408" + timeParam);
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_SEND_DEVICETIME")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SET_BATTERY", "0110324A000204" + batteryParam);
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_SET_BATTERY")) {
                hideProgress();
                setSuccess(wifiNotifyDataEvent);
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Counts as success only when the reply's first four characters are "0110"; any other start
     * shows the failure toast.
     */
    private void setSuccess(WifiNotifyDataEvent wifiNotifyDataEvent) {
        String result = wifiNotifyDataEvent.getData().substring(0, 4);
        if ("0110".equals(result)) {
            ToastUtils.showShort(R.string.alarm_set_success);
        } else {
            ToastUtils.showShort(R.string.alarm_set_failed);
        }
    }

    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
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

    /**
     * Two-digit decimal strings, null until the safety reply or the picker sets them; saveData
     * will not write while either one is null.
     */
    private String country_Code = null;//国家代码
    private String saftyCode = null;//安规码
    private String safetyTypeAC;

    @OnClick(R.id.tv_battery_type)
    public void onBind5Click(View view) {
        // Guard so that repeated taps do not show the popup twice.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick(R.id.tv_battery_capacity)
    public void onBind6Click(View view) {
        // Opens the wheel at addressItem. A pick strips the unit, so "150Ah" becomes "150" in
        // batteryCapacity.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, viewSelect, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                addressItem = postion;
                batteryCapacity = addressList.get(postion).replace("Ah", "");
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
        // Replaces the time text with a value from CommonUtils; saveData then parses whatever text
        // this field holds.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind9Click(View view) {
        // The standard picker needs a country chosen first; the country label and its icon open
        // the same picker without this check.
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        showPicker();
    }

    @OnClick(R.id.iv_down_icon2)
    public void onBind10Click(View view) {
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        showPicker();
    }

    /**
     * Checks run in the order country, safety, time, battery type, capacity. The first failure
     * shows its toast and returns without sending anything.
     */
    private void saveData() {
        String country = tvCountry.getText().toString();
        String standard = tvStandardCode.getText().toString();
        // Appends seconds, and the later split still yields the hour at index 0 and the minute at
        // index 1 of the time part. The empty-time check below reads the field itself, because
        // this string is never empty.
        String time = tvTime.getText().toString() + ":00";
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(standard) || saftyCode == null) {
            ToastUtils.showShort(R.string.grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_time);
            return;
        }
        String tvBatteryType1 = tvBatteryType.getText().toString();
        String tvBatteryCapacity1 = tvBatteryCapacity.getText().toString();
        if (TextUtils.isEmpty(tvBatteryType1)) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.battery_type));
            return;
        }
        if (TextUtils.isEmpty(tvBatteryCapacity1)) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.battery_capacity));
            return;
        }
        final String countryCode = BleUtils.tenTo16Two(country_Code);
        final String safetyType = BleUtils.tenTo16Two(saftyCode);
        // For text "Y-M-D h:m:00", split(" ")[0] is the date part, split on "-", and split(" ")[1]
        // is the time part, split on ":". The year is encoded with tenTo16AddFourSize and every
        // other part with tenTo16Two. Text not in this form throws here, outside any catch.
        final String year = BleUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
        final String month = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
        final String day = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
        final String hour = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
        final String min = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);
        safetyParam = countryCode + safetyType;
        // Seconds are not taken from the text; "0000" is appended after the minute field.
        timeParam = year + month + day + hour + min + "0000";
        batteryParam = BleUtils.tenTo16Add0AddRatio(batteryType, 4) + BleUtils.tenTo16Add0AddRatio(batteryCapacity, 4);
        showProgress();
        // Safety, device time and battery parameters are written one after another as each reply arrives
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SEND_SAFETY", "01103208000102" + safetyParam);
    }

    /**
     * Picks a country and a safety standard together. The list is cleared and passed to
     * getSingleSafeTypeList. The picker is shown with safeTypeData, while the preselected index is
     * searched in the list that call returns.
     */
    public void showPicker() {
        safeTypeData.clear();
        List<SafeTypeBean> safeTypeBeans = BleUtils.getSingleSafeTypeList(safeTypeData);
        if (safeTypeBeans == null || safeTypeBeans.isEmpty()) {
            ToastUtils.showShort(R.string.safety_parameters_not_currently_supported);
            return;
        }
        // With no code set, String.valueOf gives "null", nothing matches, and the picker opens at
        // the first entry; if several entries match, the last one wins.
        int index = 0;
        for (int i = 0; i < safeTypeBeans.size(); i++) {
            if (String.valueOf(saftyCode).equals(safeTypeBeans.get(i).getSafeCode()) && String.valueOf(country_Code).equals(safeTypeBeans.get(i).getCountryCode())) {
                index = i;
            }
        }
        ViewUtils.showSinglePicker2(mContext, safeTypeData, index, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
            @Override
            public void onItemPicked(int index, SafeTypeBean item) {
                if (CommonUtils.isChineseEnv()) {
                    tvCountry.setText(item.getCountryZh());
                } else {
                    tvCountry.setText(item.getCountryEn());
                }
                tvStandardCode.setText(item.getSafeTypeName());
                // These codes, not the displayed names, are what saveData encodes.
                saftyCode = item.getSafeCode();
                country_Code = item.getCountryCode();
            }
        }).show();
    }

    private void initData() {
    }


    /**
     * Stops event delivery once the views are gone. It also keeps register and unregister balanced
     * when the view is created again, since EventBus rejects registering the same subscriber
     * twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
