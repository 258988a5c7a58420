/*
 * Shows and edits a connected device's grid settings over Wi-Fi: country and safety standard,
 * device time, and battery type and capacity. Reading is a chain. readData sends the time request,
 * and onWifiNotifyDataEvent matches each reply by its type tag, parses it and sends the next
 * request: time, then safety type, then battery. Saving works the same way. saveData checks the
 * form, encodes it into safetyParam, timeParam and batteryParam, and sends the safety write; each
 * reply then sends the next write from those fields, ending in setSuccess. Pickers and popups
 * update both the labels and the code fields that saveData reads.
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

public class WifiAcConParamFragment extends BaseFragment {

    @BindView(R2.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R2.id.tv_action_2)
    TextView tvAction2;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_exit)
    TextView tvTitleExit;
    @BindView(R2.id.tv_country)
    TextView tvCountry;
    @BindView(R2.id.iv_down_icon2)
    ImageView ivDownIcon2;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.bnt_auto_time)
    Button bntAutoTime;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R2.id.tv_battery_type)
    TextView tvBatteryType;
    @BindView(R2.id.bnt_complete)
    Button bntComplete;
    @BindView(R2.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R2.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R2.id.tv_standard_code)
    TextView tvStandardCode;

    /**
     * Battery type code, "1" for lithium and "0" for lead-acid. It is set by the type popup or by
     * the device's battery reply.
     */
    String batteryType;
    /**
     * Capacity as plain number text without the "Ah" suffix. It comes from the battery reply or
     * from the wheel choice.
     */
    String batteryCapacity;

    boolean isInitParam;
    private PopupWindow popupWindow;
    private View viewSelect;


    private Poup_select_battery poup_select_battery;
    /**
     * Wheel options "50Ah" to "1000Ah" in steps of 50, filled in initView. addressItem is the
     * index last chosen and preselects the wheel the next time it opens.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private int addressItem = 0;

    /**
     * Country and safety codes, each as text. They stay null until a device reply or a picker
     * choice sets them, and saveData refuses to save while either is null.
     */
    private String country_Code;
    private String saftyCode;
    /**
     * Filled through BleUtils.getSingleSafeTypeList. showPicker clears it before refilling, while
     * setSafeType reuses whatever it already holds.
     */
    private List<SafeTypeBean> safeTypeData = new ArrayList<>();
    /**
     * The four characters of the safety-type reply. The first two give country_Code and the last
     * two give saftyCode.
     */
    private String safetyTypeAC;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_init_parameters_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. It must come before readData below, or the
        // first reply would arrive with no subscriber.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        ivAction1.setVisibility(View.VISIBLE);
        tvAction2.setText(R.string.local_save);
        tvAction2.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.local_remote_control_grid_parameters);


        // The popup, wheel view and PopupWindow are built once here and reused on every click.
        poup_select_battery = new Poup_select_battery(mContext);
        viewSelect = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);

        // i from 1 to 20 gives 1×50 = "50Ah" up to 20×50 = "1000Ah".
        for (int i = 1; i <= 20; i++) {
            String capacity = (i * 50) + "Ah";
            addressList.add(capacity);
        }
        AppLog.d(WifiAcConParamFragment.class.getSimpleName());
        initData();
        readData();
    }


    public void readData() {
        // The progress indicator stays up until the battery reply, a TIME_OUT event or a parse
        // exception hides it.
        showProgress();
        // Only the time request is sent here. The safety and battery reads are sent from
        // onWifiNotifyDataEvent as each earlier reply arrives.
        WifiDataController.getInstance().sendWifiInstructions("UPD_AC_DEVICETIME", "010322000004");
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                readData();
                // The spinner is cleared after a fixed 500 ms whether or not replies have come.
                // The progress indicator from readData tracks the real wait.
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
            public void customCallback(boolean select) {
                // true selects lithium ("1") and false selects lead-acid ("0"), the same codes the
                // battery reply yields.
                if (select) {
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
     * Sets the country and standard labels from the list entry whose safe code and country code
     * equal the current ones. With several matches the last one wins; with none, the labels keep
     * their old text.
     */
    private void setSafeType() {
        List<SafeTypeBean> temList = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);
        if (temList != null && !temList.isEmpty()) {

            for (int i = 0; i < temList.size(); i++) {
                if (String.valueOf(saftyCode).equals(temList.get(i).getSafeCode()) && String.valueOf(country_Code).equals(temList.get(i).getCountryCode())) {
                    tvCountry.setText(temList.get(i).getCountry());
                    tvStandardCode.setText(temList.get(i).getSafeTypeName());
                }
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and branches on the reply's type tag. Each read reply sends the next
     * read and each write reply sends the next write, so a missing reply stops its chain until
     * TIME_OUT hides the progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent dataEvent) {
        try {
            if (dataEvent.getDataType().equals("UPD_AC_DEVICETIME")) {
                // The reply is sliced by character position. The first six characters are skipped,
                // then the year is 6–9, month 10–11, day 12–13, hour 14–15 and minute 16–17. The
                // display is shaped "Y-M-D h:m", which saveData later splits on space, dash and
                // colon.
                String year = dataEvent.getData().substring(6, 10);
                String month = dataEvent.getData().substring(10, 12);
                String day = dataEvent.getData().substring(12, 14);
                String hour = dataEvent.getData().substring(14, 16);
                String min = dataEvent.getData().substring(16, 18);
                String value = BleUtils.unit16TO10Add0(year) + "-" + BleUtils.unit16TO10Add0(month) + "-" + BleUtils.unit16TO10Add0(day) + " " + BleUtils.unit16TO10Add0(hour) + ":" + BleUtils.unit16TO10Add0(min);
                tvTime.setText(value);
                // The safety read is sent only after the time reply has been parsed, which keeps
                // the requests one at a time.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SAFETY_TYPE", "010333080001");
            } else if (dataEvent.getDataType().equals("UDP_AC_SAFETY_TYPE")) {
                safetyTypeAC = dataEvent.getData().substring(6, 10);

                if (!TextUtils.isEmpty(safetyTypeAC)) {
                    // Example: "0A03" splits into "0A" for the country code and "03" for the
                    // safety code.
                    if (safetyTypeAC.length() == 4) {
                        country_Code = BleUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                        saftyCode = BleUtils.unit16TO10_int(safetyTypeAC.substring(2));

                        // When WifiUtils.hasSafeType accepts the raw value, only a toast is shown
                        // and the labels are left unfilled. Otherwise setSafeType looks up the
                        // names.
                        if (WifiUtils.hasSafeType(safetyTypeAC)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                        }
                    }
                }
                // Sent whether or not the safety value was usable, so the battery read follows
                // every safety reply that parses without throwing.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_BATTERY", "0103334A0002");

            } else if (dataEvent.getDataType().equals("UDP_AC_READ_BATTERY")) {
                hideProgress();
                batteryType = BleUtils.unit16TO10_int(dataEvent.getData().substring(6, 10));
                batteryCapacity = BleUtils.unit16TO10_int(dataEvent.getData().substring(10, 14));
                // Any type code containing the digit "1" is shown as lithium. For example "1"
                // gives lithium and "0" gives lead-acid.
                tvBatteryType.setText(batteryType.contains("1") ? mContext.getResources().getString(R.string.local_lithium_battery) : mContext.getResources().getString(R.string.local_lead_acid));
                tvBatteryCapacity.setText(batteryCapacity);
            } else if (dataEvent.getDataType().equals("UDP_AC_SEND_SAFETY")) {
                // timeParam and batteryParam come from the most recent saveData. These branches
                // run only after the safety write sent there has been answered.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SEND_DEVICETIME", "01108020000408" + timeParam);
            } else if (dataEvent.getDataType().equals("UDP_AC_SEND_DEVICETIME")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_BATTERY", "0110334A000204" +batteryParam);
            } else if (dataEvent.getDataType().equals("UDP_AC_SET_BATTERY")) {
                // Only this last write reply is checked for success. The earlier write replies
                // just move the chain on.
                hideProgress();
                setSuccess(dataEvent);
            } else if (dataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSuccess(WifiNotifyDataEvent dataEvent) {
        // Success means the reply's first four characters equal "0110". A reply shorter than four
        // characters throws, and the catch in onWifiNotifyDataEvent handles it.
        if ("0110".equals(dataEvent.getData().substring(0, 4))) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    @OnClick(R2.id.iv_action_1)
    public void onBind1Click(View v) {
        // Closes the whole host activity, not only this fragment.
        mContext.finish();
    }

    @OnClick(R2.id.tv_action_2)
    public void onBind2Click(View v) {
        saveData();
    }

    @OnClick(R2.id.iv_down_icon)
    public void onBind3Click(View v) {
        showPicker();
    }

    @OnClick(R2.id.tv_country)
    public void onBind4Click(View v) {
        showPicker();
    }

    @OnClick(R2.id.tv_battery_type)
    public void onBind5Click(View v) {
        if (!poup_select_battery.isShowing()) {
            // The guard stops a second showing. The popup is anchored at the bottom of
            // layout_parent, looked up through the activity.
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @OnClick(R2.id.tv_battery_capacity)
    public void onBind6Click(View v) {
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, viewSelect, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                addressItem = postion;
                // Example: postion 3 selects "200Ah" and stores "200".
                batteryCapacity = addressList.get(postion).replace("Ah", "");
                tvBatteryCapacity.setText(batteryCapacity);
            }
        });
    }

    @OnClick(R2.id.bnt_complete)
    public void onBind7Click(View v) {
        saveData();
    }

    @OnClick(R2.id.bnt_auto_time)
    public void onBind8Click(View v) {
        // Only the label changes; saveData reads the time back from this label.
        tvTime.setText(CommonUtils.getCurrentTimeNoMin());

    }

    @OnClick(R2.id.tv_standard_code)
    public void onBind9Click(View v) {
        // The standard picker needs a country shown first. The country label and its icon open the
        // same picker without this check.
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showPicker();
    }

    @OnClick(R2.id.iv_down_icon2)
    public void onBind10Click(View v) {
        if (TextUtils.isEmpty(tvCountry.getText().toString())) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return;
        }
        showPicker();
    }
    /**
     * Written by saveData and read by onWifiNotifyDataEvent when later write replies arrive. They
     * stay null until the first save.
     */
    private String safetyParam;
    private String timeParam;
    private String batteryParam;
    private void initData() {
    }

    /**
     * Checks the fields in order and shows a toast for the first one missing. It then encodes the
     * form into the three parameter fields and sends the safety write. The time and battery writes
     * follow from the replies.
     */
    private void saveData() {
         // 确认参数信息
        String country = tvCountry.getText().toString();
        String standardCode = tvStandardCode.getText().toString();

        String time = tvTime.getText().toString();
        // Adding ":00" makes sure the time part has at least two colon-separated pieces, so the
        // minute index [1] below exists even when the label shows only an hour.
        time=time+":00";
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

        String batteryTypeText = tvBatteryType.getText().toString();
        String batteryCapacityText = tvBatteryCapacity.getText().toString();
        if (TextUtils.isEmpty(batteryTypeText)) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips)+mContext.getString(R.string.local_battery_type));
            return;
        }
        if (TextUtils.isEmpty(batteryCapacityText)) {
            ToastUtils.showShort(mContext.getString(R.string.local_expert_param_tips)+mContext.getString(R.string.local_battery_capacity));
            return;
        }

       // Both codes come from the device read or the picker, and the null checks above guarantee
       // they are set.
       String countryCode16= BleUtils.tenTo16Two(country_Code);
       String saftyCode16=BleUtils.tenTo16Two(saftyCode);

        // Example: "YYYY-MM-DD hh:mm:00" splits on the space into date and time, then on "-" and
        // ":" into indexes 0, 1, 2 and 0, 1.
        String year = BleUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
        String month = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
        String day = BleUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
        String hour = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
        String min = BleUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);

        safetyParam = countryCode16 + saftyCode16;

        // The order is year, month, day, hour, minute, then "0000". The write in
        // onWifiNotifyDataEvent appends it to its fixed prefix unchanged.
        timeParam = year + month + day + hour + min + "0000";

        // batteryType and batteryCapacity hold the last read or picked values, not the label text
        // checked above.
        batteryParam = BleUtils.tenTo16Add0AddRatio(batteryType, 4) + BleUtils.tenTo16Add0AddRatio(batteryCapacity, 4);
        showProgress();
        // The progress indicator is hidden by the battery-write reply, a TIME_OUT event or an
        // exception in the handler.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SEND_SAFETY", "01103308000102"+safetyParam);
    }




    /**
     * Rebuilds safeTypeData and opens the safety-type picker preselected on the entry matching the
     * current codes. If the list comes back null or empty, only a toast is shown.
     */
    public void showPicker() {
        safeTypeData.clear();
        List<SafeTypeBean> temList = BleUtils.getSingleSafeTypeList(mContext, safeTypeData);

        if (temList == null || temList.isEmpty()) {
            ToastUtils.showShort(R.string.local_safety_parameters_not_currently_supported);
            return;
        }
        int selectPostion = 0;
        // No break, so the last match wins; with no match the picker starts at index 0.
        // String.valueOf turns a null code into the text "null" instead of throwing.
        for (int i = 0; i < temList.size(); i++) {
            if (String.valueOf(saftyCode).equals(temList.get(i).getSafeCode()) && String.valueOf(country_Code).equals(temList.get(i).getCountryCode())) {
                selectPostion = i;

            }
        }
        ViewUtils.showSafeTypePicker(mContext, safeTypeData, selectPostion, new SinglePicker.OnItemPickListener<SafeTypeBean>() {
            @Override
            public void onItemPicked(int index, SafeTypeBean item) {
                // Picking updates both the labels and the codes. saveData encodes the codes, not
                // the label text.
                tvCountry.setText(item.getCountry());
                tvStandardCode.setText(item.getSafeTypeName());
                saftyCode = item.getSafeCode();
                country_Code = item.getCountryCode();

            }
        }).show();
    }

}
