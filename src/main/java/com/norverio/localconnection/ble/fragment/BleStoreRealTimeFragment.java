/*
 * Shows a snapshot of a storage device's readings: a power-flow diagram plus rows of PV, battery,
 * load and three AC grid values. A read is a chain of seven request and reply steps. nowMode
 * records which reply is expected next. Each reply arrives through onNotifyDataEvent, is parsed
 * into one shared data bean and drawn on screen, and then the next request is written through
 * BleManager. The chain starts once, when the fragment is both set up and visible, and again on
 * each pull-to-refresh. Progress is shown at the start and hidden after the last reply, on a
 * timeout event or on any exception.
 */
package com.norverio.localconnection.ble.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.BleManager;
import com.norverio.localconnection.ble.activity.BleBasicInfoActivity;
import com.norverio.localconnection.ble.bean.StoreDataBean.BleStoreH1RealTimeDataBean;
import com.norverio.localconnection.common.base.BaseFragment;
import com.norverio.localconnection.common.event.NotifyDataEvent;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.widget.DashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment to call getLayoutId, initView and setListener. The host must be a
 * BleBasicInfoActivity, because the first reply is handed to it through a cast of mContext.
 */
public class BleStoreRealTimeFragment extends BaseFragment {

    /**
     * Icons of the power-flow diagram; setRunImage swaps their images and visibility according to
     * the direction codes in the bean.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_elect)
    RelativeLayout rlElect;
    @BindView(R.id.iv_elect)
    ImageView ivElect;
    @BindView(R.id.rl_bat)
    RelativeLayout rlBat;
    @BindView(R.id.iv_bat)
    ImageView ivBat;
    @BindView(R.id.iv_charging)
    ImageView ivCharging;
    @BindView(R.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R.id.iv_house)
    ImageView ivHouse;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.iv_load)
    ImageView ivLoad;

    /**
     * Connecting lines of the diagram, all driven by setRunImage: dash1 follows the battery code,
     * dash2 the output code, dash3 the PV code, dash5 the grid code, and dash4 is colored by both
     * the grid and output codes.
     */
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

    @BindView(R.id.ll_pv)
    LinearLayout llPv;
    @BindView(R.id.ll_battery_status)
    LinearLayout llBatteryStatus;
    @BindView(R.id.tv_power_input_w)
    TextView tvPowerInputW;

    @BindView(R.id.tv_load_w)
    TextView tvLoadW;
    @BindView(R.id.tv_pv_w)
    TextView tvPvW;
    @BindView(R.id.tv_pv_kwp)
    TextView tvPvKwp;
    @BindView(R.id.tv_battery_w)
    TextView tvBatteryW;
    @BindView(R.id.tv_bat_soc)
    TextView tvBatSoc;
    @BindView(R.id.tv_bat_ah)
    TextView tvBatAh;
    @BindView(R.id.tv_bat_kwh)
    TextView tvBatKwh;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.tv_bat_status)
    TextView tvBatStatus;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_bat_charge)
    ImageView ivBatCharge;

    @BindView(R.id.ll_bat_param)
    LinearLayout llBatParam;
    /**
     * Reused rows whose children tv_1 to tv_4 (tv_5 in grid rows) are looked up in initView. tv_1,
     * and in some rows tv_3, hold fixed labels; the other children take values.
     */
    @BindView(R.id.ll_inverter_1)
    LinearLayout llInverter1;
    @BindView(R.id.ll_inverter_2)
    LinearLayout llInverter2;
    @BindView(R.id.ll_battery_1)
    LinearLayout llBattery1;
    @BindView(R.id.ll_battery_2)
    LinearLayout llBattery2;
    @BindView(R.id.ll_battery_3)
    LinearLayout llBattery3;
    @BindView(R.id.ll_load_1)
    LinearLayout llLoad1;
    @BindView(R.id.ll_load_2)
    LinearLayout llLoad2;
    @BindView(R.id.ll_grid_power_1)
    LinearLayout llGridPower1;
    @BindView(R.id.ll_grid_power_2)
    LinearLayout llGridPower2;
    @BindView(R.id.ll_grid_power_3)
    LinearLayout llGridPower3;

    /**
     * Last value passed to setUserVisibleHint, which may arrive before initView has run.
     */
    private boolean isVisibleToUser;
    /**
     * Stays false until initView sets it, so a visibility call before the views exist cannot start
     * a read. getRealData clears it on the first read, so only the first visible moment triggers
     * one.
     */
    private boolean isFirstVisible;
    /**
     * Created lazily by getDataBean and shared by every parse step and every later refresh. Fields
     * a new reply does not replace keep the values of the previous read.
     */
    private BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean;


    /**
     * Cells taken out of the included rows in initView; each name gives the row and the child
     * index, e.g. gridPower2Tv5 is tv_5 of ll_grid_power_2.
     */
    private TextView inverter1Tv1;
    private TextView inverter1Tv2;
    private TextView inverter1Tv3;
    private TextView inverter1Tv4;

    private TextView battery1Tv1;
    private TextView battery1Tv2;
    private TextView battery2Tv1;
    private TextView battery2Tv2;
    private TextView battery2Tv3;
    private TextView battery2Tv4;
    private TextView battery3Tv1;
    private TextView battery3Tv2;
    private TextView battery3Tv3;
    private TextView battery3Tv4;

    private TextView inverter2Tv1;
    private TextView inverter2Tv2;
    private TextView inverter2Tv3;
    private TextView inverter2Tv4;
    private TextView load1Tv1;
    private TextView load1Tv2;
    private TextView load1Tv3;
    private TextView load1Tv4;
    private TextView load2Tv1;
    private TextView load2Tv2;
    private TextView load2Tv3;
    private TextView load2Tv4;

    private TextView gridPower1Tv1;
    private TextView gridPower1Tv2;
    private TextView gridPower1Tv3;
    private TextView gridPower1Tv4;
    private TextView gridPower1Tv5;
    private TextView gridPower2Tv1;
    private TextView gridPower2Tv2;
    private TextView gridPower2Tv3;
    private TextView gridPower2Tv4;
    private TextView gridPower2Tv5;
    private TextView gridPower3Tv1;
    private TextView gridPower3Tv2;
    private TextView gridPower3Tv3;
    private TextView gridPower3Tv4;
    private TextView gridPower3Tv5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must come before the first request so replies reach onNotifyDataEvent;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        isFirstVisible = true;

        // Every row uses the same child ids, so each lookup goes through the row container rather
        // than the fragment root to get that row's own cell.
        inverter1Tv1 = llInverter1.findViewById(R.id.tv_1);
        inverter1Tv2 = llInverter1.findViewById(R.id.tv_2);
        inverter1Tv3 = llInverter1.findViewById(R.id.tv_3);
        inverter1Tv4 = llInverter1.findViewById(R.id.tv_4);

        inverter2Tv1 = llInverter2.findViewById(R.id.tv_1);
        inverter2Tv2 = llInverter2.findViewById(R.id.tv_2);
        inverter2Tv3 = llInverter2.findViewById(R.id.tv_3);
        inverter2Tv4 = llInverter2.findViewById(R.id.tv_4);

        battery1Tv1 = llBattery1.findViewById(R.id.tv_1);
        battery1Tv2 = llBattery1.findViewById(R.id.tv_2);

        battery2Tv1 = llBattery2.findViewById(R.id.tv_1);
        battery2Tv2 = llBattery2.findViewById(R.id.tv_2);
        battery2Tv3 = llBattery2.findViewById(R.id.tv_3);
        battery2Tv4 = llBattery2.findViewById(R.id.tv_4);

        battery3Tv1 = llBattery3.findViewById(R.id.tv_1);
        battery3Tv2 = llBattery3.findViewById(R.id.tv_2);
        battery3Tv3 = llBattery3.findViewById(R.id.tv_3);
        battery3Tv4 = llBattery3.findViewById(R.id.tv_4);

        load1Tv1 = llLoad1.findViewById(R.id.tv_1);
        load1Tv2 = llLoad1.findViewById(R.id.tv_2);
        load1Tv3 = llLoad1.findViewById(R.id.tv_3);
        load1Tv4 = llLoad1.findViewById(R.id.tv_4);

        load2Tv1 = llLoad2.findViewById(R.id.tv_1);
        load2Tv2 = llLoad2.findViewById(R.id.tv_2);
        load2Tv3 = llLoad2.findViewById(R.id.tv_3);
        load2Tv4 = llLoad2.findViewById(R.id.tv_4);

        gridPower1Tv1 = llGridPower1.findViewById(R.id.tv_1);
        gridPower1Tv2 = llGridPower1.findViewById(R.id.tv_2);
        gridPower1Tv3 = llGridPower1.findViewById(R.id.tv_3);
        gridPower1Tv4 = llGridPower1.findViewById(R.id.tv_4);
        gridPower1Tv5 = llGridPower1.findViewById(R.id.tv_5);

        gridPower2Tv1 = llGridPower2.findViewById(R.id.tv_1);
        gridPower2Tv2 = llGridPower2.findViewById(R.id.tv_2);
        gridPower2Tv3 = llGridPower2.findViewById(R.id.tv_3);
        gridPower2Tv4 = llGridPower2.findViewById(R.id.tv_4);
        gridPower2Tv5 = llGridPower2.findViewById(R.id.tv_5);

        gridPower3Tv1 = llGridPower3.findViewById(R.id.tv_1);
        gridPower3Tv2 = llGridPower3.findViewById(R.id.tv_2);
        gridPower3Tv3 = llGridPower3.findViewById(R.id.tv_3);
        gridPower3Tv4 = llGridPower3.findViewById(R.id.tv_4);
        gridPower3Tv5 = llGridPower3.findViewById(R.id.tv_5);

        // Only label cells are set here. Value cells stay empty until the setters run as replies
        // arrive.
        inverter1Tv1.setText("PV1");
        inverter2Tv1.setText("PV2");

        battery1Tv1.setText(getString(R.string.local_battery_type));
        battery2Tv1.setText(getString(R.string.local_battery_capacity));
        // In battery2 and load1 the third cell is also a label, so those rows take values in tv_2
        // and tv_4.
        battery2Tv3.setText(R.string.local_battery_soc);
        battery3Tv1.setText("V/A/W");

        load1Tv1.setText(R.string.local_energy_load_append_power);
        load1Tv3.setText(R.string.local_energy_load_active_power);
        load2Tv1.setText("V/A/F");

        gridPower1Tv1.setText("AC1");
        gridPower2Tv1.setText("AC2");
        gridPower3Tv1.setText("AC3");

        // Starts the first read if setUserVisibleHint(true) came earlier; otherwise the read waits
        // for that call.
        getRealData();
    }

    @Override
    public void setListener() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is closed at once, and the progress shown by readDeviceData stands
            // in for it until the chain ends.
            swipeRefreshLayout.setRefreshing(false);
            // Restarts from the first step whatever nowMode currently holds.
            readDeviceData();
        });
    }

    /**
     * Runs the first read at most once, when both flags hold. Whichever of initView and
     * setUserVisibleHint(true) comes second triggers it.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    private void readDeviceData() {
        // Progress is hidden only by the last step, by a timeout event or by an exception in
        // onNotifyDataEvent.
        showProgress();
        readBatteryData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData so its check sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        AppLog.d("isVisibleToUser:" + isVisibleToUser);
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Step whose reply is expected next; an empty string means no read is running, and replies
     * then match no case in the switch.
     */
    private String nowMode = "";

    /**
     * 先读取设备状态，后续数据在 onNotifyDataEvent 中依次读取
     */
    private void readBatteryData() {
        // The mode is set before the write so the reply is matched to this step.
        nowMode = "STORE_DEVICE_STATUS";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010340040001"));
    }


    /**
     * Delivered on the main thread, so views are changed here directly. Each case parses the reply
     * for its step, updates the screen, sets nowMode to the next step and writes its request. The
     * order is: device status, run directions, PV, battery type and capacity, battery live values,
     * load, grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent notifyDataEvent) {
        try {
            switch (nowMode) {
                case "STORE_DEVICE_STATUS":
                    // Characters 6 to 9 of the reply string are converted by
                    // BleUtils.unit16TO10_int and passed to the host activity. If mContext is not
                    // a BleBasicInfoActivity, the cast throws and the catch block ends the read.
                    tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                            CommonUtils.getCurrentTime()));
                    ((BleBasicInfoActivity) mContext).refreshPowerStatus(BleUtils.unit16TO10_int(notifyDataEvent.getData().substring(6, 10)));

                    nowMode = "STORE_RUN_direction";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010340950004"));
                    break;
                case "STORE_RUN_direction":
                    getDataBean().parseDirectionData(notifyDataEvent.getData());
                    // Direction codes are drawn before any value rows, so the diagram updates
                    // after the second reply.
                    setRunImage(getDataBean());
                    nowMode = "STORE_RUN_PV_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("01034071000C"));
                    break;

                case "STORE_RUN_PV_KEY":
                    getDataBean().parsePvData(notifyDataEvent.getData());
                    setPvData(getDataBean());
                    nowMode = "STORE_GET_BATTERY_TYPE_Capcity_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("0103324A0002"));
                    break;

                case "STORE_GET_BATTERY_TYPE_Capcity_KEY":
                    getDataBean().parseBatteryTypeAndCapcityData(notifyDataEvent.getData());
                    // Battery rows are filled here and again after the next step. This call shows
                    // the new type and capacity; the other cells show whatever the bean still
                    // holds.
                    setBatteryData(getDataBean());
                    nowMode = "STORE_BATTERY_REAL";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010340690007"));
                    break;
                case "STORE_BATTERY_REAL":
                    getDataBean().parseBatteryPower(notifyDataEvent.getData());
                    setBatteryData(getDataBean());
                    // setBatImage needs the SOC parsed in this step and the battery direction
                    // parsed two steps earlier, so it must run here and not sooner.
                    setBatImage(getDataBean());

                    nowMode = "STORE_GET_LOAD_INFO_KEY";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010340550006"));
                    break;
                case "STORE_GET_LOAD_INFO_KEY":
                    getDataBean().parseLoadInfo(notifyDataEvent.getData());
                    setLoadInfoData(getDataBean());
                    nowMode = "STORE_GRID_info";
                    BleManager.getInstance().writeBleData(BleUtils.sendData("010340310015"));

                    break;
                case "STORE_GRID_info":
                    // State is cleared and progress hidden before parsing, so the chain counts as
                    // ended even if the parse below throws.
                    nowMode = "";
                    hideProgress();
                    getDataBean().parseGridPowerInfo(notifyDataEvent.getData());
                    setGridPowerData(getDataBean());
                    break;
            }
            // Checked after the switch, so a timeout event first goes through the current case.
            // Then it ends the read, and only a new refresh starts over.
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

    /**
     * The PV1 row gets voltage, current and power of the first input, and the PV2 row those of the
     * second, as strings already formatted by the bean.
     */
    private void setPvData(BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean) {
        inverter1Tv2.setText(bleStoreH1RealTimeDataBean.getPV1Volt());
        inverter1Tv3.setText(bleStoreH1RealTimeDataBean.getPV1Curr());
        inverter1Tv4.setText(bleStoreH1RealTimeDataBean.getPV1Power());
        inverter2Tv2.setText(bleStoreH1RealTimeDataBean.getPV2Volt());
        inverter2Tv3.setText(bleStoreH1RealTimeDataBean.getPV2Curr());
        inverter2Tv4.setText(bleStoreH1RealTimeDataBean.getPV2Power());

    }

    /**
     * load1 shows the two power values in its value cells tv_2 and tv_4. load2 shows voltage,
     * current and frequency under its "V/A/F" label.
     */
    private void setLoadInfoData(BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean) {
        load1Tv2.setText(bleStoreH1RealTimeDataBean.getROutPowerVA());
        load1Tv4.setText(bleStoreH1RealTimeDataBean.getROutPowerWatt());
        load2Tv2.setText(bleStoreH1RealTimeDataBean.getROutVolt());
        load2Tv3.setText(bleStoreH1RealTimeDataBean.getROutCurr());
        load2Tv4.setText(bleStoreH1RealTimeDataBean.getROutFreq());
    }

    /**
     * Sets the battery status row from the direction code and picks the battery icon color from
     * the SOC text.
     */
    private void setBatImage(BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean) {
        String charge = bleStoreH1RealTimeDataBean.getBattery_direction();
        String soc = bleStoreH1RealTimeDataBean.getBatEnergyPercent();
        //充电状态 0:待机  1:放电   -1:充电
        if ("0".equals(charge)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            ivCharging.setVisibility(View.GONE);
            tvBatStatus.setText(R.string.local_standby);
        } else if ("1".equals(charge)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            tvBatStatus.setText(R.string.local_discharge);
            ivCharging.setVisibility(View.GONE);
        } else if ("-1".equals(charge)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            tvBatStatus.setText(R.string.local_charging);
            ivCharging.setVisibility(View.VISIBLE);
        } else {
            // Any other code, null included, hides the status row and leaves ivCharging as it was.
            llBatteryStatus.setVisibility(View.GONE);
        }
        // SOC text such as "45%" becomes 45.0, which is at least 30, so the icon is green; "29.5%"
        // gives red, as do null and "N/A". Text that still is not a number throws, and
        // onNotifyDataEvent catches it.
        if(soc != null && !soc.equals("N/A")) {
            double socInt = Double.parseDouble(soc.replace("%", ""));
            if (socInt >= 30) {
                ivBatCharge.setImageResource(R.drawable.ic_battery_green);
            } else {
                ivBatCharge.setImageResource(R.drawable.ic_battery_red);
            }
        }else{
            ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        }

    }

    /**
     * Rows AC1, AC2 and AC3 take the R, S and T getter values in the order voltage, current,
     * frequency, power.
     */
    private void setGridPowerData(BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean) {
        gridPower1Tv2.setText(bleStoreH1RealTimeDataBean.getRGridVolt());
        gridPower1Tv3.setText(bleStoreH1RealTimeDataBean.getRGridCurr());
        gridPower1Tv4.setText(bleStoreH1RealTimeDataBean.getRGridFreq());
        gridPower1Tv5.setText(bleStoreH1RealTimeDataBean.getRGridPowerWatt());
        gridPower2Tv2.setText(bleStoreH1RealTimeDataBean.getSGridVolt());
        gridPower2Tv3.setText(bleStoreH1RealTimeDataBean.getSGridCurr());
        gridPower2Tv4.setText(bleStoreH1RealTimeDataBean.getSGridFreq());
        gridPower2Tv5.setText(bleStoreH1RealTimeDataBean.getSGridPowerWatt());
        gridPower3Tv2.setText(bleStoreH1RealTimeDataBean.getTGridVolt());
        gridPower3Tv3.setText(bleStoreH1RealTimeDataBean.getTGridCurr());
        gridPower3Tv4.setText(bleStoreH1RealTimeDataBean.getTGridFreq());
        gridPower3Tv5.setText(bleStoreH1RealTimeDataBean.getTGridPowerWatt());
    }

    private void setBatteryData(BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean) {
        // Type "0" shows lead-acid and "1" lithium; any other value, null included, shows "N/A".
        if ("0".equals(bleStoreH1RealTimeDataBean.getBatType())) {
            battery1Tv2.setText(R.string.local_lead_acid);
        } else if ("1".equals(bleStoreH1RealTimeDataBean.getBatType())) {
            battery1Tv2.setText(R.string.local_lithium_battery);
        } else {
            battery1Tv2.setText("N/A");
        }

        // SOC is shown here as well as driving the icon color in setBatImage.
        battery2Tv2.setText(bleStoreH1RealTimeDataBean.getBatCapcity());
        battery2Tv4.setText(bleStoreH1RealTimeDataBean.getBatEnergyPercent());
        battery3Tv2.setText(bleStoreH1RealTimeDataBean.getBatVolt());
        battery3Tv3.setText(bleStoreH1RealTimeDataBean.getBatCurr());
        battery3Tv4.setText(bleStoreH1RealTimeDataBean.getBatPower());
    }

    /**
     * For each part, code "1" and code "-1" select the two flow directions, and any other value
     * draws the part gray with its line stopped.
     */
    private void setRunImage(BleStoreH1RealTimeDataBean bleStoreH1RealTimeDataBean) {
        // PV code "1" lights the house icon and runs dash3 toward right or down; any other code
        // grays it.
        if ("1".equals(bleStoreH1RealTimeDataBean.getPV_direction())) {
            ivHouse.setImageResource(R.drawable.plant_home_house_light);
            dash3.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash3.setToRightOrDownAnim();

        } else {
            ivHouse.setImageResource(R.drawable.plant_home_house_gray);
            dash3.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash3.stopAnim();
        }

        // Read through getDataBean, which returns the same instance as the parameter.
        String battery = getDataBean().getBattery_direction();
        if ("1".equals(battery)) {
            ivBat.setImageResource(R.drawable.plant_home_bat);
            ivLeft.setVisibility(View.INVISIBLE);
            ivCharge.setVisibility(View.GONE);

            dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash1.setToRightOrDownAnim();
        } else if ("-1".equals(battery)) {
            ivCharge.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.VISIBLE);
            ivBat.setImageResource(R.drawable.plant_home_bat);
            dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash1.setToLeftOrUpAnim();

        } else {
            ivCharge.setVisibility(View.GONE);
            ivLeft.setVisibility(View.INVISIBLE);
            ivBat.setImageResource(R.drawable.plant_home_bat_gray);
            dash1.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash1.stopAnim();

        }

        // Grid "1" shows the bottom arrow and runs dash5 right or down; "-1" hides it and runs
        // dash5 left or up. Both color dash4 red as well.
        if ("1".equals(bleStoreH1RealTimeDataBean.getGrid_direction())) {
            ivElect.setImageResource(R.drawable.plant_home_elect);
            ivBottom.setVisibility(View.VISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setToRightOrDownAnim();
        } else if ("-1".equals(bleStoreH1RealTimeDataBean.getGrid_direction())) {
            ivElect.setImageResource(R.drawable.plant_home_elect);
            ivBottom.setVisibility(View.INVISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setToLeftOrUpAnim();
        } else {
            ivElect.setImageResource(R.drawable.plant_home_elect_gray);
            ivBottom.setVisibility(View.INVISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash5.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash5.stopAnim();

        }

        // Runs after the grid block: output "1" colors dash4 red even when the grid is idle.
        // Otherwise dash4 keeps the color the grid block gave it.
        if ("1".equals(bleStoreH1RealTimeDataBean.getOutPut_direction())) {
            ivLoad.setImageResource(R.drawable.plant_home_load);
            ivRight.setVisibility(View.VISIBLE);

            dash2.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash2.setToRightOrDownAnim();
            dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
        } else {
            ivLoad.setImageResource(R.drawable.plant_home_load_gray);
            ivRight.setVisibility(View.INVISIBLE);
            dash2.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash2.stopAnim();
        }

        // The center icon is gray only if all four codes equal "0". A null or other code counts as
        // active here, even though the blocks above draw that part gray.
        if ("0".equals(bleStoreH1RealTimeDataBean.getPV_direction())
                && "0".equals(bleStoreH1RealTimeDataBean.getGrid_direction())
                && "0".equals(bleStoreH1RealTimeDataBean.getOutPut_direction())
                && "0".equals(bleStoreH1RealTimeDataBean.getBattery_direction())) {
            ivCenter.setImageResource(R.drawable.plant_home_change_gray);
        } else {
            ivCenter.setImageResource(R.drawable.plant_home_change);
        }

    }

    /**
     * Lazy accessor that never returns null. The bean is not reset between reads.
     */
    public BleStoreH1RealTimeDataBean getDataBean() {
        if (bleStoreH1RealTimeDataBean == null) {
            bleStoreH1RealTimeDataBean = new BleStoreH1RealTimeDataBean();
        }
        return bleStoreH1RealTimeDataBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the event bus stops delivering replies to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
