/*
 * Drives a settings screen that reads a storage device's grid safety standard, clock and battery
 * settings over Wi‑Fi and writes them back. Requests go out through
 * WifiDataController.sendWifiInstructions, and replies arrive as WifiNotifyDataEvent on the main
 * thread. Each reply's handler sends the next request, so reading runs time, then safety type,
 * then battery, and saving runs safety, then time, then battery. Values read or picked are held in
 * fields (country_Code, saftyCode, batteryType, batteryCapacity) that saveData encodes. The event
 * subscription is registered in initView and removed in onDestroyView.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.localconnection.common.bean.CustomCallBack;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.widget.Poup_select_battery;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.localconnection.widget.wheelpiker.picker.SinglePicker;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreConParamFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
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
    @BindView(R2.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R2.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R2.id.ll_battery_set)
    LinearLayout llBatterySet;
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.layout_parent)
    LinearLayout layoutParent;
    /**
     * Bottom popup that chooses between lithium and lead-acid; its callback in setListener writes
     * batteryType as "1" or "0".
     */
    private Poup_select_battery poup_select_battery;
    boolean isInitParam;
    /**
     * Twenty capacity labels built in initView, from "50Ah" (i = 1) to "1000Ah" (i = 20) in steps
     * of 50.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private View viewSelect;
    private PopupWindow popupWindow;
    /**
     * Index of the capacity last chosen in the wheel, passed back so the wheel opens on it; starts
     * at 0, the "50Ah" entry.
     */
    private int addressItem = 0;
    /**
     * Holds "1" for lithium or "0" for lead-acid when set by the popup; when read from the device
     * it holds the converted reply field, and the label shows lithium whenever the value contains
     * "1".
     */
    String batteryType;
    String batteryCapacity;
    /**
     * Encoded write payloads built by saveData and read later by the event handler as each earlier
     * write is acknowledged, so they must be set before the first write goes out.
     */
    private String timeParam;
    /**
     * Both codes stay null until a safety-type reply or a picker choice sets them; saveData
     * refuses to write while either is null.
     */
    private String saftyCode;
    private String country_Code;
    private String safetyParam;
    private String batteryParam;
    private String safetyTypeAC;
    private String funMaskAC;
    /**
     * Passed to BleUtils.getSingleSafeTypeList and to the safety picker; only showPicker clears it
     * first.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_init_parameters_lib;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before readData so replies to the first request reach
        // onWifiNotifyDataEvent.
        EventBus.getDefault().register(this);
        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);
        poup_select_battery = new Poup_select_battery(mContext);
        viewSelect = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        for (int i = 1; i <= 20; i++) {
            String address = i * 50 + "Ah";
            addressList.add(address);
        }
        AppLog.d("WifiStoreConParamFragment");
        initData();
        // Starts the read chain; the progress indicator stays up until the battery reply, a
        // time-out event or a parse exception.
        readData();
    }

    public void readData() {
        // Only the first of three reads is sent here; onWifiNotifyDataEvent sends the safety-type
        // read when the time arrives and the battery read when the safety type arrives.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UPD_STORE_DEVICETIME", "010321000004");
    }


    @Override
    public void setListener() {
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readData();
                // The spinner stops after a fixed 500 ms whether or not the device has replied;
                // the progress dialog from readData tracks the real progress.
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
            public void customCallback(boolean isLithium) {
                if (isLithium) {
                    tvBatteryType.setText(R.string.local_lithium_battery);
                    batteryType = "1";
                } else {
                    tvBatteryType.setText(R.string.local_lead_acid);
                    batteryType = "0";
                }
            }
        });
    }

    /**
     * Shows the country and standard names of the entry whose safe code and country code match the
     * stored codes. When several entries match, the loop keeps the last one; with none, the labels
     * keep their text. While a code is null, String.valueOf gives the text "null", which is what
     * gets compared.
     */
    private void setSafeType() {
        //获取国家对应的安规集合
        List<SafeTypeBean> taiwantype = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (taiwantype != null && !taiwantype.isEmpty()) {
            for (int i = 0; i < taiwantype.size(); i++) {
                if (String.valueOf(saftyCode).equals(taiwantype.get(i).getSafeCode()) && String.valueOf(country_Code).equals(taiwantype.get(i).getCountryCode())) {
                    tvCountry.setText(taiwantype.get(i).getCountry());
                    tvStandardCode.setText(taiwantype.get(i).getSafeTypeName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Reply data is a hex string read at fixed character offsets: year at 6 to 10, then
            // two characters each for month, day, hour and minute. A reply shorter than 18
            // characters throws in substring, which the catch below turns into a log line and a
            // hidden progress dialog.
            if (event.getDataType().equals("UPD_STORE_DEVICETIME")) {
                String year = event.getData().substring(6, 10);
                String moth = event.getData().substring(10, 12);
                String day = event.getData().substring(12, 14);
                String hour = event.getData().substring(14, 16);
                String minute = event.getData().substring(16, 18);
                String time = BleUtils.unit16TO10Add0(year) + "-" + BleUtils.unit16TO10Add0(moth) + "-" + BleUtils.unit16TO10Add0(day) + " " + BleUtils.unit16TO10Add0(hour) + ":" + BleUtils.unit16TO10Add0(minute);
                tvTime.setText(time);
                // The safety-type read is sent only after the time reply has been shown.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SAFETY_TYPE", "010332080001");
            } else if (event.getDataType().equals("UDP_STORE_SAFETY_TYPE")) {
                safetyTypeAC = event.getData().substring(6, 10);
                funMaskAC = event.getData().substring(10, 14);
                // The first two hex characters become country_Code and the last two saftyCode.
                // When WifiUtils.hasSafeType accepts the four-character value, a toast is shown
                // instead of filling the labels.
                if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {
                    country_Code = BleUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                    saftyCode = BleUtils.unit16TO10_int(safetyTypeAC.substring(2));
                    if (WifiUtils.hasSafeType(safetyTypeAC)) {
                        ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                    } else {
                        setSafeType();
                    }
                }
                // The battery read is sent whether or not the safety value passed the checks
                // above.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_BATTERY", "0103324A0002");
            } else if (event.getDataType().equals("UDP_STORE_READ_BATTERY")) {
                // Last step of the read chain, so the progress dialog from readData is hidden
                // here.
                hideProgress();
                batteryType = BleUtils.unit16TO10_int(event.getData().substring(6, 10));
                batteryCapacity = BleUtils.unit16TO10_int(event.getData().substring(10, 14));
                tvBatteryType.setText(batteryType.contains("1") ? mContext.getResources().getString(R.string.local_lithium_battery) : mContext.getResources().getString(R.string.local_lead_acid));
                tvBatteryCapacity.setText(batteryCapacity);
            } else if (event.getDataType().equals("UDP_STORE_SEND_SAFETY")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SEND_DEVICETIME", "01108020000408" + timeParam);
            } else if (event.getDataType().equals("UDP_STORE_SEND_DEVICETIME")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SET_BATTERY", "0110324A000204" + batteryParam);
            } else if (event.getDataType().equals("UDP_STORE_SET_BATTERY")) {
                hideProgress();
                setSuccess(event);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception ex) {
            AppLog.e(ex.toString());
            hideProgress();
        }
    }

    /**
     * Reports success only when the reply's first four characters are "0110"; any other prefix
     * gives the failure toast.
     */
    private void setSuccess(WifiNotifyDataEvent event) {
        if ("0110".equals(event.getData().substring(0, 4))) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    private void initData() {

    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View view) {
        mContext.finish();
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

    @OnClick(R2.id.tv_battery_type)
    public void onBind5Click(View view) {
        // Guards against showing the popup twice; it is anchored at the bottom centre of the
        // activity's layout_parent view.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick({R2.id.tv_battery_capacity})
    public void onBind6Click(View view) {
        // The wheel opens on addressItem; a pick stores its index and the label without "Ah", so
        // "150Ah" becomes "150".
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, viewSelect, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                addressItem = postion;
                batteryCapacity = addressList.get(postion).replace("Ah", "");
                tvBatteryCapacity.setText(batteryCapacity);
            }
        });
    }

    @OnClick(R2.id.bnt_complete)
    public void onBind7Click(View view) {
        saveData();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind8Click(View view) {
        // Fills the time label from CommonUtils; saveData later splits this text on spaces, dashes
        // and colons.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());
    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind9Click(View view) {
        // Unlike the country label and first arrow, the standard label and second arrow open the
        // picker only after a country is shown.
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showPicker();
    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind10Click(View view) {
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showPicker();
    }


    /**
     * Validates, encodes and starts the write chain. Country and standard each need label text and
     * a non-null code, then time, battery type and capacity must be non-empty; the first failing
     * check shows its toast and nothing is sent.
     */
    private void saveData() {
        String country = tvCountry.getText().toString();
        String safe = tvStandardCode.getText().toString();
        // The time text is expected as "year-month-day hour:minute"; ":00" is appended, yet only
        // the parts up to the minute are used after splitting.
        String time = tvTime.getText().toString() + ":00";
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        if (TextUtils.isEmpty(safe) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_time);
            return;
        }
        String battery_type = tvBatteryType.getText().toString();
        String battery_capicity = tvBatteryCapacity.getText().toString();
        if (TextUtils.isEmpty(battery_type)) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips) + mContext.getString(R.string.local_battery_type));
            return;
        }
        if (TextUtils.isEmpty(battery_capicity)) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips) + mContext.getString(R.string.local_battery_capacity));
            return;
        }
        String countryCode = BleUtils.tenTo16Two(country_Code);
        String safetyCode = BleUtils.tenTo16Two(saftyCode);
        String yearParam = BleUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
        String monthParam = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
        String dataParam = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
        String hourParam = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
        String minuteParam = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);

        safetyParam = countryCode + safetyCode;
        // Year, month, day, hour and minute are each converted by BleUtils, then "0000" is
        // appended to form the time payload.
        timeParam = yearParam + monthParam + dataParam + hourParam + minuteParam + "0000";
        // Built from the batteryType and batteryCapacity fields, not from the label text checked
        // above.
        batteryParam = BleUtils.tenTo16Add0AddRatio(batteryType, 4) + BleUtils.tenTo16Add0AddRatio(batteryCapacity, 4);
        showProgress();
        // Only the safety write is sent here; the other two follow from onWifiNotifyDataEvent as
        // each write is acknowledged.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_SEND_SAFETY", "01103208000102" + safetyParam);
    }

    /**
     * Opens the safety-standard picker on the last entry matching the current codes, or on the
     * first entry when none matches. A pick updates both labels and both codes that saveData
     * encodes. With no entries, a toast is shown and no picker opens.
     */
    public void showPicker() {
        safeTypeData.clear();
        List<SafeTypeBean> taiwantype = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (taiwantype != null && !taiwantype.isEmpty()) {
            int index = 0;
            for (int i = 0; i < taiwantype.size(); i++) {
                if (String.valueOf(saftyCode).equals(taiwantype.get(i).getSafeCode()) && String.valueOf(country_Code).equals(taiwantype.get(i).getCountryCode())) {
                    index = i;
                }
            }
            ViewUtils.showSafeTypePicker(mContext, safeTypeData, index, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
                @Override
                public void onItemPicked(int index, SafeTypeBean item) {
                    tvCountry.setText(item.getCountry());
                    tvStandardCode.setText(item.getSafeTypeName());
                    saftyCode = item.getSafeCode();
                    country_Code = item.getCountryCode();
                }
            }).show();
        } else {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);

    }
}
