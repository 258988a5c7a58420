/*
 * Reads and writes a device's grid safety standard, clock and battery settings over Bluetooth, and
 * shows them in a form the user can edit. readData and saveData each send the first request of a
 * chain and set nowMode. EventBus delivers each reply to onNotifyDataEvent on the main thread,
 * which parses it according to nowMode, sends the next request and advances nowMode until the
 * chain ends and the progress indicator is hidden. The read chain covers device time, safety type
 * and battery, in that order; the save chain writes safety, time and battery in that order.
 * Country and standard choices come from the WifiUtils tables, grouped by country in initData.
 */
package com.norverio.localconnection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.ConnectionSDK;
import com.norverio.localconnection.R;
import com.norverio.localconnection.activity.BleMainActivity;
import com.norverio.localconnection.api.response.GetSafetyListResponse;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.widget.ListDialog;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电网参数设置 界面
 */

public class BleAcConParamFragment extends BaseFragment {

    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_action_2)
    TextView tvAction2;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R.id.iv_down_icon_2)
    ImageView ivDownIcon2;
    @BindView(R.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.ll_battery_set)
    LinearLayout llBatterySet;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_auto_time)
    Button bntAutoTime;
    @BindView(R.id.btn_complete)
    Button bntComplete;
    private Poup_select_battery poup_select_battery;

    @BindView(R.id.tv_country)
    TextView tvCountry;

    /**
     * 安规码
     */
    @BindView(R.id.tv_standard_code)
    TextView tvStandardCode;

    /**
     * 设备时间
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    //蓝牙版参数
    boolean isInitParam;
    private ListDialog countryList;
    private ListDialog safetyList;
    /**
     * One inner list per country group, built once in initData; a group's index here matches its
     * position in the country dialog.
     */
    List<List<GetSafetyListResponse.SafetyParam>> listList = new ArrayList<>();
    /**
     * Standards for the country last picked in the dialog; it stays empty until then, so
     * showSafetyDialog does nothing before a country is chosen.
     */
    List<GetSafetyListResponse.SafetyParam> safetyParamList = new ArrayList<>();
    private String funMaskAC,safetyTypeAC;
    /**
     * Two-digit decimal strings, filled by the read chain or by the dialogs; saveData refuses to
     * send while either is null.
     */
    private String country_Code;
    private String saftyCode;

    String batteryCapacity, batteryType;
    /**
     * Hex payloads built by saveData and kept in fields because the later chain steps send
     * timeParam and batteryParam from onNotifyDataEvent.
     */
    private String safetyParam, timeParam, batteryParam;
    /**
     * Wheel options for battery capacity; addressItem is the last chosen index, so the wheel
     * reopens at that option.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private int addressItem = 0;
    private PopupWindow popupWindow;
    private View viewSelect;

    /**
     * Name of the request whose reply is awaited; "" means idle, so replies match no branch.
     */
    private String nowMode = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_grid_connected_parameters_lib;
    }

    @Override
    public void initView(Bundle arguments) {

        // Registered here and unregistered in onDestroyView, so replies stop arriving once the
        // view is gone.
        EventBus.getDefault().register(this);
        //标题栏
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.remote_control_grid_parameters);
        poup_select_battery = new Poup_select_battery(mContext);
//      电池容量选项
        viewSelect = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        // Builds 20 options in steps of 50, from 50Ah up to 1000Ah.
        for (int i = 1; i <= 20; i++) {
            String address = 50 * i + "Ah";
            addressList.add(address);
        }
        // initData must run before any dialog opens, because both dialogs read listList.
        initData();
        readData();
    }
    //蓝牙进入界面读取电网参数
    public void readData() {
        showProgress();
        // The mode is set before the write so that the reply is routed to the time-parsing branch.
        nowMode = "UPD_AC_DEVICETIME";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010322000004"));
    }
    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readData();

                // The swipe spinner is cleared after a fixed 500 ms, whether or not the read chain
                // has finished; the progress from showProgress follows the real chain.
                ConnectionSDK.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean flag) {
                // A true flag selects lithium with code "1", false selects lead-acid with "0";
                // saveData later converts these codes.
                if (flag == true) {
                    tvBatteryType.setText(R.string.lithium_battery);
                    batteryType = "1";
                } else {
                    tvBatteryType.setText(R.string.lead_acid);
                    batteryType = "0";
                }
            }
        });
    }
    //按国家分组安规列表
    private void initData() {
        countryList = new ListDialog(mContext);
        safetyList = new ListDialog(mContext);
        String[] safetyCodeNew = WifiUtils.SafetyTypes_cn;
        // Adjacent entries with the same Chinese country name share a group: names A, A, B give
        // [[A, A], [B]], while A, B, A give three groups. Each safetyCodes entry is split so its
        // first two characters are the country code and the rest the safety code. The other
        // WifiUtils arrays are read at the same index, so they must be at least as long as
        // SafetyTypes_cn.
        for (int i = 0; i < safetyCodeNew.length; i++) {
            GetSafetyListResponse.SafetyParam safetyParam = new GetSafetyListResponse.SafetyParam();
            safetyParam.setCountryCn(WifiUtils.SafetyTypes_cn[i]);
            safetyParam.setCountryEn(WifiUtils.SafetyTypes_en[i]);
            safetyParam.setCountryCode(WifiUtils.safetyCodes[i].substring(0, 2));
            safetyParam.setSafetyName(WifiUtils.safetyTypes[i]);
            safetyParam.setSafetyCode(WifiUtils.safetyCodes[i].substring(2));
            if (i == 0) {
                List<GetSafetyListResponse.SafetyParam> listCountry = new ArrayList<>();
                listCountry.add(safetyParam);
                listList.add(listCountry);
            } else if (WifiUtils.SafetyTypes_cn[i].equals(WifiUtils.SafetyTypes_cn[i - 1])) {
                listList.get(listList.size() - 1).add(safetyParam);
            } else {
                List<GetSafetyListResponse.SafetyParam> listCountry = new ArrayList<>();
                listCountry.add(safetyParam);
                listList.add(listCountry);
            }
        }
        AppLog.d("listList==>>" + listList.size());
    }

    /**
     * 解析数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // Each branch assumes the reply belongs to the request named by nowMode; a reply too
            // short for a substring throws, and the catch below returns the fragment to idle.
            if (nowMode.equals("UPD_AC_DEVICETIME")) {
                // The date fields are fixed character slices starting at offset 6: four characters
                // for the year, then two each for month, day, hour and minute.
                String year = event.getData().substring(6, 10);
                String month = event.getData().substring(10, 12);
                String day = event.getData().substring(12, 14);
                String hours = event.getData().substring(14, 16);
                String min = event.getData().substring(16, 18);
                String time = BleUtils.unit16TO10Add0(year) + "-"
                        + BleUtils.unit16TO10Add0(month) + "-"
                        + BleUtils.unit16TO10Add0(day) + " "
                        + BleUtils.unit16TO10Add0(hours) + ":"
                        + BleUtils.unit16TO10Add0(min);
                tvTime.setText(time);
                // The next read is sent only after this reply is handled, so only one request is
                // outstanding at a time.
                nowMode =  "UDP_AC_SAFETY_TYPE";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010333080001"));
            } else if( nowMode.equals( "UDP_AC_SAFETY_TYPE") ) {
                // The first four characters hold the country part in the first two and the safety
                // part in the last two; the next four are kept as the function mask.
                safetyTypeAC = event.getData().substring(6,10);
               //功能掩码
                funMaskAC = event.getData().substring(10,14);
                //国家和安规码
                if (!TextUtils.isEmpty(safetyTypeAC)) {
                    if (safetyTypeAC.length() == 4) {
                        country_Code =  BleUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                        saftyCode = BleUtils.unit16TO10_int(safetyTypeAC.substring(2));
                        // Pads each part to two digits: country "5" and safety "12" become "0512",
                        // the same layout as the WifiUtils.safetyCodes entries.
                        if(country_Code.length()<2){
                            country_Code = "0"+country_Code;
                        }
                        if(saftyCode.length()<2){
                            saftyCode = "0"+saftyCode;
                        }
                        // binarySearch gives a meaningful index only if safetyCodes is sorted
                        // ascending. A negative result means the code has no table entry; the
                        // fields are left unchanged and a toast asks the user to set the safety
                        // standard.
                        int refer = Arrays.binarySearch(WifiUtils.safetyCodes, country_Code + saftyCode);
                        if (refer >= 0) {
                            tvCountry.setText(CommonUtils.isChineseEnv() ? WifiUtils.SafetyTypes_cn[refer] : WifiUtils.SafetyTypes_en[refer]);
                            tvStandardCode.setText(WifiUtils.safetyTypes[refer]);
                        } else {
                            ToastUtils.showShort(R.string.wifi_device_set_safety);
                        }
                    }
                }
                // This step is reached even when the safety type was not found, so the battery is
                // still read.
                nowMode = "UDP_AC_READ_BATTERY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103334A0002"));
            }else if (nowMode.equals("UDP_AC_READ_BATTERY")) {
                nowMode = "";
                hideProgress();
                batteryType = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                batteryCapacity = BleUtils.unit16TO10_int(event.getData().substring(10, 14));
                // Any value containing the digit "1" shows as lithium; every other value shows as
                // lead-acid.
                tvBatteryType.setText( batteryType.contains("1")?mContext.getResources().getString(R.string.lithium_battery):mContext.getResources().getString(R.string.lead_acid));
                tvBatteryCapacity.setText(batteryCapacity);
            }else if (nowMode.equals("UDP_AC_SEND_SAFETY")) {
                // A timeout on a write step ends the chain with a failure toast; the return skips
                // the timeout check at the end, which would repeat the same cleanup.
                if (writeRejected(event)) {
                    return;
                }
                nowMode = "UDP_AC_SEND_DEVICETIME";
                BleManager.getInstance().writeBleData(BleUtils.sendData("01108020000408" + timeParam));
            } else if (nowMode.equals("UDP_AC_SEND_DEVICETIME")) {
                if (writeRejected(event)) {
                    return;
                }
                nowMode = "UDP_AC_SET_BATTERY";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0110334A000204" + batteryParam));
            } else if(nowMode.equals("UDP_AC_SET_BATTERY")) {
                nowMode = "";
                hideProgress();
                setSuccess(event.getData());
            }
            // Runs after whichever branch matched. A timeout in any mode, including idle or a read
            // step that has just sent its next request, leaves the fragment idle with progress
            // hidden.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
            }
        } catch (Exception e) {
            nowMode = "";
            AppLog.d(e.toString());
            hideProgress();
        }

    }
    private void setSuccess(String devData) {
        // Success requires the reply to begin with "0110", the same prefix the write requests use;
        // on success the app returns to BleMainActivity.
        if ("0110".equals( devData.substring(0, 4))) {
            ToastUtils.showShort(R.string.alarm_set_success);
            gotoBleMain();
        } else {
            ToastUtils.showShort(R.string.alarm_set_failed);
        }
    }
    /**
     * Only a timeout counts as a failure here; any other reply lets the chain move on to the next
     * write.
     */
    private boolean writeRejected(NotifyDataEvent event) {
        if (event.isTimeout()) {
            nowMode = "";
            hideProgress();
            ToastUtils.showShort(R.string.alarm_set_failed);
            return true;
        }
        return false;
    }
    /**
     * Starts the main activity and finishes the host activity, which also closes this fragment.
     */
    private void gotoBleMain() {
        mContext.startActivity(new Intent(mContext, BleMainActivity.class));
        mContext.finish();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



    @OnClick(R.id.iv_action_1)
    public void onBind1Click(View view) {
        gotoBleMain();
    }

    @OnClick(R.id.tv_action_2)
    public void onBind2Click(View view) {
        saveData();
    }

    @OnClick(R.id.iv_down_icon)
    public void onBind3Click(View view) {
        showCountryDialog();
    }

    @OnClick(R.id.tv_country)
    public void onBind4Click(View view) {
        showCountryDialog();
    }

    @OnClick(R.id.tv_battery_type)
    public void onBind5Click(View view) {
        // The guard keeps a second tap from showing the popup again while it is already open.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick(R.id.tv_battery_capacity)
    public void onBind6Click(View view) {
        // The wheel opens at addressItem. The chosen option has "Ah" stripped so batteryCapacity
        // holds a plain number: "150Ah" becomes "150".
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, viewSelect, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int item) {
                addressItem = item;
                batteryCapacity = addressList.get(item).replace("Ah", "");
                tvBatteryCapacity.setText(batteryCapacity);
            }
        });
    }

    @OnClick(R.id.btn_complete)
    public void onBind7Click(View view) {
        saveData();
    }

    @OnClick(R.id.btn_auto_time)
    public void onBind8Click(View view) {
        // Replaces the shown time with the phone's current time; saveData appends ":00" before
        // sending it.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R.id.tv_standard_code)
    public void onBind9Click(View view) {
        showCountry();
    }

    @OnClick(R.id.iv_down_icon_2)
    public void onBind10Click(View view) {
        showCountry();
    }

    /**
     * A standard can be picked only once a country is shown. showSafetyDialog also needs
     * safetyParamList, which only the country dialog fills.
     */
    private void showCountry() {
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        showSafetyDialog();
    }

    /**
     * Fields are checked in this order: country, standard, time, battery type, capacity. The first
     * missing one shows its toast and nothing is sent.
     */
    private void saveData() {
        String country = tvCountry.getText().toString();
        String safetyCode = tvStandardCode.getText().toString();
        String dateTime = tvTime.getText().toString();
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safetyCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.grid_param_safety);
            return;
        }

        if (TextUtils.isEmpty(dateTime)) {
            ToastUtils.showShort(R.string.grid_param_time);
            return;
        }
        // Appends seconds; only the date, hour and minute parts are used below.
        dateTime += ":00";

        String batteryTypeStr = tvBatteryType.getText().toString();
        String batteryCapacityStr = tvBatteryCapacity.getText().toString();

        if (TextUtils.isEmpty(batteryTypeStr)) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.battery_type));
            return;
        }

        if (TextUtils.isEmpty(batteryCapacityStr)) {
            ToastUtils.showShort(mContext.getString(R.string.expert_param_tips) + mContext.getString(R.string.battery_capacity));
            return;
        }

        //发送请求
        //国家码
        String country_CodeHex = BleUtils.tenTo16Two(country_Code);
        String saftyCodeHex = BleUtils.tenTo16Two(saftyCode);
        // dateTime is split on a space into date and time, then the date on "-" and the time on
        // ":". Text without that layout throws ArrayIndexOutOfBoundsException from this method.
        String year = BleUtils.tenTo16AddFourSize(dateTime.split(" ")[0].split("-")[0]);
        String month = BleUtils.tenTo16Two(dateTime.split(" ")[0].split("-")[1]);
        String day = BleUtils.tenTo16Two(dateTime.split(" ")[0].split("-")[2]);
        String hours = BleUtils.tenTo16Two(dateTime.split(" ")[1].split(":")[0]);
        String min = BleUtils.tenTo16Two(dateTime.split(" ")[1].split(":")[1]);
        //安规 国家码高字节
        safetyParam = country_CodeHex + saftyCodeHex;
        // The time payload is year, month, day, hour and minute, followed by a fixed "0000" tail.
        timeParam = year + month + day + hours + min + "0000";
        // This uses the fields, not the shown text, so the values come from the last battery read,
        // popup choice or wheel choice.
        batteryParam = BleUtils.tenTo16Add0AddRatio(batteryType, 4) + BleUtils.tenTo16Add0AddRatio(batteryCapacity, 4);
        showProgress();
        // Starts the write chain; onNotifyDataEvent sends the time write and then the battery
        // write as each reply arrives.
        nowMode = "UDP_AC_SEND_SAFETY";
        BleManager.getInstance().writeBleData(BleUtils.sendData("01103308000102" + safetyParam));
    }

    private void showSafetyDialog() {
        // A country read from the device does not fill safetyParamList, so this dialog stays
        // closed until a country is chosen in the country dialog.
        if (listList.isEmpty()) {
            return;
        }
        if (safetyParamList.isEmpty()) {
            return;
        }
        safetyList.show();
        String[] safetyName = new String[safetyParamList.size()];
        // Declared final so the listener can use it; positions line up with the names because
        // setData receives them in the same order.
        final String[] safetyCode = new String[safetyParamList.size()];
        for (int i = 0; i < safetyParamList.size(); i++) {
            safetyName[i] = safetyParamList.get(i).getSafetyName();
            safetyCode[i] = safetyParamList.get(i).getSafetyCode();
        }
        safetyList.setData(safetyName);
        safetyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvStandardCode.setText(safetyList.getData()[position]);
                saftyCode = safetyCode[position];
                safetyList.dismiss();
            }
        });
    }

    private void showCountryDialog() {
        if (listList.isEmpty()) {
            return;
        }
        // Each group is represented by its first entry, which supplies the shown name and the
        // country code.
        countryList.show();
        String[] countryCN = new String[listList.size()];
        String[] countryEN = new String[listList.size()];
        final String[] countryCode = new String[listList.size()];
        for (int i = 0; i < listList.size(); i++) {
            countryCN[i] = listList.get(i).get(0).getCountryCn();
            countryEN[i] = listList.get(i).get(0).getCountryEn();
            countryCode[i] = listList.get(i).get(0).getCountryCode();
        }
        String[] countryNew = CommonUtils.isChineseEnv() ? countryCN : countryEN;
        countryList.setData(countryNew);
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvCountry.setText(countryList.getData()[position]);
                country_Code = countryCode[position];
                // Choosing a country replaces the standards list and preselects its first
                // standard, so the standard always belongs to the chosen country.
                safetyParamList.clear();
                safetyParamList.addAll(listList.get(position));
                if(!safetyParamList.isEmpty()){
                    tvStandardCode.setText(safetyParamList.get(0).getSafetyName());
                    saftyCode = safetyParamList.get(0).getSafetyCode();
                }
                countryList.dismiss();
            }
        });
    }
}
