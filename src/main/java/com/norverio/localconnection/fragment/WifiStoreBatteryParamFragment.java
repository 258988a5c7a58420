/*
 * Reads a device's storage-battery settings over Wi-Fi, shows them in editable fields, and writes
 * the edited values back as two chained commands. initView registers on EventBus and calls
 * readData. The read reply arrives in onWifiNotifyDataEvent, is stored in the StoreBatteryBean
 * singleton, and refreshData copies it into the views. On save, saveParam checks each field and
 * encodes it into the *Code fields, then sends the first write. The reply to that write triggers
 * the second write, which uses the remaining codes saved in those fields, so the second write
 * depends on saveParam having run first.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.bean.CustomCallBack;
import com.norverio.localconnection.bean.CustomEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.StoreBatteryBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.MyLimitEditText;
import com.norverio.localconnection.widget.ParentLinearLayout;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.localconnection.widget.ViewUtils;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreBatteryParamFragment extends BaseFragment {

    @BindView(R.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_action1)
    ImageView ivAction1;
    @BindView(R.id.tv_action2)
    TextView tvAction2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.view_title_bar_order_detail)
    RelativeLayout viewTitleBarOrderDetail;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.tv_show_battery_capacity)
    TextView tvShowBatteryCapacity;
    @BindView(R.id.shoutdown_swich)
    Switch shoutdownSwich;
    @BindView(R.id.et_float_voltage)
    MyLimitEditText etFloatVoltage;
    @BindView(R.id.et_float_time)
    MyLimitEditText etFloatTime;
    @BindView(R.id.et_discharge_depth)
    MyLimitEditText etDischargeDepth;
    @BindView(R.id.tv_discharge_depth)
    TextView tvDischargeDepth;
    @BindView(R.id.et_batdischg_volt)
    MyLimitEditText etBatdischgVolt;
    @BindView(R.id.et_charge_curr)
    MyLimitEditText etChargeCurr;
    @BindView(R.id.et_discharge_curr)
    MyLimitEditText etDischargeCurr;
    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.tv_float_voltage)
    TextView tvFloatVoltage;
    @BindView(R.id.tv_range_float_voltage)
    TextView tvRangeFloatVoltage;
    @BindView(R.id.tv_float_time)
    TextView tvFloatTime;
    @BindView(R.id.tv_range_float_time)
    TextView tvRangeFloatTime;
    @BindView(R.id.tv_range_discharge_limmit)
    TextView tvRangeDischargeLimmit;
    @BindView(R.id.tv_range_batdischg_volt)
    TextView tvRangeBatdischgVolt;
    @BindView(R.id.tv_expert_charge)
    TextView tvExpertCharge;
    @BindView(R.id.tv_range_charge)
    TextView tvRangeCharge;
    @BindView(R.id.tv_expert_discharge)
    TextView tvExpertDischarge;
    @BindView(R.id.tv_range_discharge)
    TextView tvRangeDischarge;
    @BindView(R.id.tv_expert_batdischg_volt)
    TextView tvExpertBatdischgVolt;
    @BindView(R.id.ll_ac_param_group)
    ParentLinearLayout llAcParamGroup;
    @BindView(R.id.layout_on_off)
    LinearLayout layoutOnOff;
    @BindView(R.id.view_discharge_depth)
    LinearLayout viewDischargeDepth;
    @BindView(R.id.ll_battery_type_set)
    LinearLayout llBatteryTypeSet;
    @BindView(R.id.tv_battery_set_type)
    TextView tvBatterySetType;
    @BindView(R.id.ll_float_voltage)
    LinearLayout llFloatVoltage;
    @BindView(R.id.ll_float_time)
    LinearLayout llFloatTime;
    @BindView(R.id.ll_discharge_depth)
    LinearLayout llDischargeDepth;
    @BindView(R.id.ll_expert_batdischg_volt)
    LinearLayout llExpertBatdischgVolt;
    @BindView(R.id.ll_expert_charge)
    LinearLayout llExpertCharge;
    @BindView(R.id.ll_expert_discharge)
    LinearLayout llExpertDischarge;
    @BindView(R.id.ll_set_battery_capacity)
    LinearLayout llSetBatteryCapacity;
    /**
     * Inflated once in initData and reused as the content of popupWindow every time the capacity
     * wheel opens.
     */
    private View batteryView;
    private PopupWindow popupWindow;
    private Poup_select_battery poup_select_battery;

    /**
     * Holds the twenty capacity labels shown in the wheel. Each entry keeps its "Ah" suffix, which
     * is removed only when an entry is picked.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Holds "1" or "0". It is set by the type popup or by refreshData from the device reply.
     * saveParam checks only for "0", so any other value is encoded as the lithium type.
     */
    private String batteryType = "0";
    private String lithium = "1";
    private String lead_acid = "0";
    /**
     * Index of the last wheel choice, used as the wheel's starting position. It starts at 0, which
     * is the "50Ah" entry. refreshData does not change it, so the wheel can open at a different
     * entry from the displayed capacity.
     */
    private int addressItem = 0;

    /**
     * These are kept as fields rather than locals because the second write is sent later, from the
     * event handler, using the values saveParam computed.
     */
    private String batteryTypeCode;
    private String capacityCode;
    private String floatVoltageCode;
    private String floatTimeCode;
    private String dischargeDepthCode;
    private String batDischgVoltCode;
    private String chargeCurrCode;
    private String dischargeCurrCode;
    private String shutdownCode;

    /**
     * Copied unchanged from the bean in saveParam, so the first write sends back the protection
     * values last read from the device.
     */
    private String batProtHigh, batProtLow, batOpenVolt;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_battery_set_param_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before readData so the reply cannot arrive while nothing is
        // subscribed. It is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        tvAction2.setText(R.string.save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.cloud_expert_battery_set);

        initData();
        readData();
    }

    private void initData() {
        batteryView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        poup_select_battery = new Poup_select_battery(mContext);

        // Builds i*50 for i from 1 to 20: i=1 gives "50Ah" and i=20 gives "1000Ah". This matches
        // the 50–1000 range that saveParam accepts for capacity. The log call runs inside the
        // loop, so it prints the growing list twenty times.
        for (int i = 1; i <= 20; i++) {
            String address = i*50+ "Ah";
            addressList.add(address);
            AppLog.d(addressList.toString());
        }
        // true selects lithium and shows the shutdown switch and discharge-depth rows. false
        // selects lead-acid and hides them, which matches the visibility rule in refreshData.
        poup_select_battery.setCustomCallBack(new CustomCallBack() {
            @Override
            public void customCallback(boolean b) {
                if (b) {
                    tvBatterySetType.setText(R.string.lithium_battery);
                    //1:锂电 0：铅酸
                    batteryType = lithium;
                    layoutOnOff.setVisibility(View.VISIBLE);
                    viewDischargeDepth.setVisibility(View.VISIBLE);
                } else {
                    tvBatterySetType.setText(R.string.lead_acid);
                    //0:铅酸
                    batteryType = lead_acid;
                    layoutOnOff.setVisibility(View.GONE);
                    viewDischargeDepth.setVisibility(View.GONE);
                }
            }
        });

        // The second argument is 1 for the fields later encoded with tenTo16Add0AddRatio(..., 1)
        // and 0 for float time and discharge depth, which are encoded with tenTo16.
        etFloatVoltage.setPointNum(mContext, 1);
        etFloatTime.setPointNum(mContext, 0);
        etDischargeDepth.setPointNum(mContext, 0);
        etBatdischgVolt.setPointNum(mContext, 1);
        etChargeCurr.setPointNum(mContext, 1);
        etDischargeCurr.setPointNum(mContext, 1);
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, because readData shows its own progress
                // indicator until the reply or a timeout arrives.
                swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
    }

    /**
     * 读取当前储能电池参数设置界面数据
     */
    private void readData() {
        showProgress();
        // The first argument is the tag that onWifiNotifyDataEvent matches to recognise this
        // reply.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_BATTERY_SETTING","0103324A000C");
    }


    @OnClick(R.id.iv_action1)
    public void onBind1Click(View v) {
        // Closes the whole host activity, not just this fragment.
        mContext.finish();// 关闭此界面
    }

    @OnClick(R.id.tv_action2)
    public void onBind2Click(View v) {
        saveParam();
    }

    @OnClick(R.id.ll_battery_type_set)
    public void onBind3Click(View v) {
        showBatteryType();
    }

    @OnClick(R.id.ll_set_battery_capacity)
    public void onBind4Click(View v) {
        showBatteryList();
    }

    /**
     * 储能逆变器新电池参数保存
     */
    private void saveParam() {
        try {
            // For lead-acid the shutdown code is forced to "0000" whatever the switch shows,
            // because the switch row is hidden for that type.
            if (batteryType.equals("0")) {
                batteryTypeCode = "0000";
                shutdownCode ="0000";
            } else {
                batteryTypeCode = "0001";
                if (shoutdownSwich.isChecked()) {
                    shutdownCode = "0001";
                }else {
                    shutdownCode = "0000";
                }
            }
            // The capacity is read from the displayed text. If the user never opens the wheel, the
            // value last read from the device is sent back unchanged.
            String batCapcityStr = tvShowBatteryCapacity.getText().toString();
            if (!checkData(R.string.battery_capacity2, batCapcityStr, 50, 1000))
                return;
            capacityCode =BleUtils.tenTo16(batCapcityStr);

            batProtHigh = StoreBatteryBean.getInstance().getBatProtHigh();
            batProtLow=StoreBatteryBean.getInstance().getBatProtLow();
            batOpenVolt=StoreBatteryBean.getInstance().getBatOpenVolt();

            String batfloatvolt_str = etFloatVoltage.getText().toString();
            if (!checkData(R.string.float_voltage, batfloatvolt_str, 48, 58))
                return;
            floatVoltageCode = BleUtils.tenTo16Add0AddRatio(batfloatvolt_str, 1);

            String batfloattime_str = etFloatTime.getText().toString();
            if (!checkData(R.string.float_time, batfloattime_str, 0, 60000))
                return;
            floatTimeCode = BleUtils.tenTo16(batfloattime_str);

            String batDisDepth_str = etDischargeDepth.getText().toString();
            // The discharge depth is checked for both battery types. When its row is hidden for
            // lead-acid, it still holds the last value read and must still lie between 20 and 95
            // for the save to go ahead.
            if (!checkData(R.string.discharge_depth, batDisDepth_str, 20, 95))
                return;
            dischargeDepthCode = BleUtils.tenTo16(batDisDepth_str);

            String batlow_volt_str = etBatdischgVolt.getText().toString();
            if (!checkData(R.string.expert_batlow_volt, batlow_volt_str, 40, 48))
                return;
            batDischgVoltCode = BleUtils.tenTo16Add0AddRatio(batlow_volt_str, 1);

            String chargeCurLimit_str = etChargeCurr.getText().toString();
            if (!checkData(R.string.expert_charge_curr, chargeCurLimit_str, 5, 50))
                return;
            chargeCurrCode = BleUtils.tenTo16Add0AddRatio(chargeCurLimit_str, 1);

            String disCurrLimit_str = etDischargeCurr.getText().toString();
            if (!checkData(R.string.expert_discharge_curr, disCurrLimit_str, 5, 120))
                return;
            dischargeCurrCode = BleUtils.tenTo16Add0AddRatio(disCurrLimit_str, 1);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.wifi_error_code12);
            return;
        }
        // The first write carries only the type, the capacity, the three protection values and the
        // low-voltage code. The remaining codes wait in their fields until the reply to this write
        // arrives.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_WRITE_BATTERY_SETTING1", "0110324A00060C",batteryTypeCode,capacityCode,batProtHigh,batProtLow,batOpenVolt,batDischgVoltCode);
    }

    /**
     * The range check is inclusive at both ends. Empty text fails and shows "<field name><over
     * range message>". For example, a float voltage of "47.5" is below 48, so it returns false and
     * saveParam stops before sending. Non-numeric text throws instead of returning, and the
     * caller's catch handles it.
     */
    private boolean checkData(int resId, String batfloatvolt_str, int rang1, int rang2) {
        if (!TextUtils.isEmpty(batfloatvolt_str)
                && Double.parseDouble(batfloatvolt_str) >= rang1
                && Double.parseDouble(batfloatvolt_str) <= rang2) {
            return true;
        }
        ToastUtils.showShort(getString(resId) + getResources().getString(R.string.setting_param_isover));
        return false;
    }


    /**
     * 选择电池类型
     */
    private void showBatteryType() {
        // The isShowing check keeps a second tap from showing the popup again while it is already
        // open.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation(mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showBatteryList() {
        if (addressList == null || addressList.isEmpty()) return;
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, batteryView, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkId) {
                addressItem = checkId;
                // Removes the suffix so the field shows a bare number: "150Ah" becomes "150",
                // which checkData can then parse.
                String address = addressList.get(checkId).replace("Ah", "");
                tvShowBatteryCapacity.setText(address);
            }
        });
    }


    /**
     * 设备参数信息读取返回数据处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // The tag checks are not all chained with else, so each event is tested against every
            // tag. Only one of them can match a given tag string.
            if (event.getDataType().equals("UDP_STORE_BATTERY_SETTING")) {
                hideProgress();
                // The bean parses the raw reply, and refreshData then reads the parsed values back
                // from it.
                StoreBatteryBean.getInstance().setBatteryParam(event.getData());
                refreshData();
            }
            if (event.getDataType().equals("UDP_STORE_WRITE_BATTERY_SETTING1")) {
                // Sent as soon as the reply to the first write arrives, using the codes that
                // saveParam left in the fields. The progress indicator stays visible until the
                // second reply.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_WRITE_BATTERY_SETTING2", "0110325000060C", dischargeDepthCode, floatVoltageCode, floatTimeCode, chargeCurrCode, dischargeCurrCode, shutdownCode);
            } else if (event.getDataType().equals("UDP_STORE_WRITE_BATTERY_SETTING2")) {
                hideProgress();
                // Success is decided only by whether the reply's first four characters equal
                // "0110", the same prefix the write instructions start with.
                if ("0110".equals(event.getData().substring(0, 4))) {
                    ToastUtils.showShort(R.string.alarm_set_success);
                    // Notifies other EventBus subscribers that the save succeeded.
                    EventBus.getDefault().post(new CustomEvent(11));
                } else {
                    ToastUtils.showShort(R.string.alarm_set_failed);
                }
            }
            // A timeout only hides the progress indicator. No message is shown.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 解析电池参数里数据并刷新UI 显示设置
     */
    private void refreshData() {
         StoreBatteryBean storeBatteryBean = StoreBatteryBean.getInstance();
        //电池类型 1:锂电 0：铅酸
        batteryType = storeBatteryBean.getBatType();
        tvBatterySetType.setText(storeBatteryBean.getBatType().equals("1") ? R.string.lithium_battery : R.string.lead_acid);
        tvShowBatteryCapacity.setText(storeBatteryBean.getBatCapcity());
        // The switch is checked only when the bean's value is exactly "1".
        shoutdownSwich.setChecked(storeBatteryBean.getBatAutoWakeEn().equals("1"));
        etFloatVoltage.setText(storeBatteryBean.getBatFloatVolt());
        etFloatTime.setText(storeBatteryBean.getBatFloatTime());
        etDischargeDepth.setText(storeBatteryBean.getBatDisDepth());
        etBatdischgVolt.setText(storeBatteryBean.getBatLowVolt());
        etChargeCurr.setText(storeBatteryBean.getBatChgCurrLimit());
        etDischargeCurr.setText(storeBatteryBean.getBatDisCurrLimit());

        // Uses the same visibility rule as the type popup callback, so the lithium-only rows
        // follow the device's type after a read.
        if (storeBatteryBean.getBatType().equals("1")) {
            layoutOnOff.setVisibility(View.VISIBLE);
            viewDischargeDepth.setVisibility(View.VISIBLE);
        } else {
            layoutOnOff.setVisibility(View.GONE);
            viewDischargeDepth.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so a destroyed fragment no
        // longer receives reply events.
        EventBus.getDefault().unregister(this);
    }
}
