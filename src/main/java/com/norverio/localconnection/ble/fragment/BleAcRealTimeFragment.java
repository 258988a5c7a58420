/*
 * Shows live readings from a device reached over BLE. The first time the fragment becomes visible,
 * or on pull-to-refresh, it sends a chain of read requests one at a time and fills the screen from
 * each reply. The nowMode string names the request whose reply is awaited. onNotifyDataEvent
 * receives each reply on the main thread through EventBus, parses it into the shared bean from
 * getDataBean and updates the matching views. It then moves nowMode to the next step and writes
 * the next command, so each reply is read as the answer to the step in nowMode. A timeout, any
 * exception, or the last step clears nowMode and hides the progress indicator.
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
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.localconnection.ble.bean.AcDataBean.BleAcAS1RealTimeDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.DashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleAcRealTimeFragment extends BaseFragment {
    /**
     * Name of the step whose reply is awaited. When it is empty, no branch of onNotifyDataEvent
     * matches, so incoming replies are ignored until readBatteryData starts a new chain.
     */
    private String nowMode = "";
    /**
     * Last value passed to setUserVisibleHint. Together with isFirstVisible it decides whether
     * getRealData starts the automatic first read.
     */
    private boolean isVisibleToUser;
    /**
     * Set true in initView and cleared as soon as the automatic read starts, so becoming visible
     * again does not restart the chain. Pull-to-refresh calls readDeviceData directly and bypasses
     * this flag.
     */
    private boolean isFirstVisible;
    /**
     * Created lazily by getDataBean and kept for the fragment's lifetime. Every step parses into
     * this same instance, so values parsed in earlier steps are still present when later steps
     * refill the views.
     */
    private BleAcAS1RealTimeDataBean bleAcAS1RealTimeDataBean;


    /**
     * Child views of the included row layouts, looked up in initView through the shared ids tv_1
     * to tv_5. In every row tv_1 holds a fixed label and the other views hold values.
     */
    private TextView inverter1Tv1;
    private TextView inverter1Tv2;
    private TextView inverter1Tv3;
    private TextView inverter1Tv4;
    private TextView inverter2Tv1;
    private TextView inverter2Tv2;
    private TextView inverter2Tv3;
    private TextView inverter2Tv4;
    private TextView inverter3Tv1;
    private TextView inverter3Tv2;
    private TextView inverter3Tv3;
    private TextView inverter3Tv4;
    private TextView battery1Tv1;
    private TextView battery1Tv2;
    private TextView battery1Tv3;
    private TextView battery1Tv4;
    private TextView battery2Tv1;
    private TextView battery2Tv2;
    private TextView battery2Tv3;
    private TextView battery2Tv4;
    private TextView battery3Tv1;
    private TextView battery3Tv2;
    private TextView battery3Tv3;
    private TextView battery3Tv4;
    private TextView battery4Tv1;
    private TextView battery4Tv2;
    private TextView battery4Tv3;
    private TextView battery4Tv4;
    private TextView battery5Tv1;
    private TextView battery5Tv2;
    private TextView battery5Tv3;
    private TextView battery5Tv4;
    /**
     * Rows 6 to 9 and the load row each show a single value, so only a label view and one value
     * view are kept for each.
     */
    private TextView battery6Tv1;
    private TextView battery6Tv2;
    private TextView battery7Tv1;
    private TextView battery7Tv2;
    private TextView battery8Tv1;
    private TextView battery8Tv2;
    private TextView battery9Tv1;
    private TextView battery9Tv2;
    private TextView load1Tv1;
    private TextView load1Tv2;
    /**
     * Grid rows have five views: tv_1 is the label, and setGridPowerData fills tv_2 to tv_5.
     */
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

    /**
     * Views injected by ButterKnife through the R2 ids. initView dereferences the row containers,
     * so the binding must already be done when initView runs.
     */
    @BindView(R2.id.iv_house)
    ImageView ivHouse;
    @BindView(R2.id.iv_bat)
    ImageView ivBat;
    @BindView(R2.id.iv_elect)
    ImageView ivElect;
    @BindView(R2.id.iv_load)
    ImageView ivLoad;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.iv_center)
    ImageView ivCenter;
    @BindView(R2.id.iv_charge)
    ImageView ivCharge;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.tv_bat_soc)
    TextView tvBatSoc;
    @BindView(R2.id.tv_bat_ah)
    TextView tvBatAh;
    @BindView(R2.id.tv_bat_kwh)
    TextView tvBatKwh;
    @BindView(R2.id.tv_battery_w)
    TextView tvBatteryW;
    @BindView(R2.id.tv_bat_status)
    TextView tvBatStatus;
    @BindView(R2.id.iv_charging)
    ImageView ivCharging;
    @BindView(R2.id.ll_battery_status)
    LinearLayout llBatteryStatus;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_power_input_w)
    TextView tvPowerInputW;
    @BindView(R2.id.rl_bat)
    RelativeLayout rlBat;
    @BindView(R2.id.rl_elect)
    RelativeLayout rlElect;
    @BindView(R2.id.tv_pv_w)
    TextView tvPvW;
    @BindView(R2.id.ll_pv)
    LinearLayout llPv;
    @BindView(R2.id.tv_load_w)
    TextView tvLoadW;
    @BindView(R2.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R2.id.tv_pv_kwp)
    TextView tvPvKwp;
    @BindView(R2.id.iv_bat_charge)
    ImageView ivBatCharge;
    @BindView(R2.id.ll_bat_param)
    LinearLayout llBatParam;
    @BindView(R2.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R2.id.ll_inverter1)
    LinearLayout llInverter1;
    @BindView(R2.id.ll_inverter2)
    LinearLayout llInverter2;
    @BindView(R2.id.ll_inverter3)
    LinearLayout llInverter3;
    @BindView(R2.id.ll_battery1)
    LinearLayout llBattery1;
    @BindView(R2.id.ll_battery2)
    LinearLayout llBattery2;
    @BindView(R2.id.ll_battery3)
    LinearLayout llBattery3;
    @BindView(R2.id.ll_battery4)
    LinearLayout llBattery4;
    @BindView(R2.id.ll_battery5)
    LinearLayout llBattery5;
    @BindView(R2.id.ll_battery6)
    LinearLayout llBattery6;
    @BindView(R2.id.ll_battery7)
    LinearLayout llBattery7;
    @BindView(R2.id.ll_battery8)
    LinearLayout llBattery8;
    @BindView(R2.id.ll_battery9)
    LinearLayout llBattery9;
    @BindView(R2.id.ll_load1)
    LinearLayout llLoad1;
    @BindView(R2.id.ll_grid_power1)
    LinearLayout llGridPower1;
    @BindView(R2.id.ll_grid_power2)
    LinearLayout llGridPower2;
    @BindView(R2.id.ll_grid_power3)
    LinearLayout llGridPower3;
    /**
     * Connector lines of the flow picture. setRunImage sets their colour and starts, reverses or
     * stops their animation from the direction fields.
     */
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_ac_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Subscribes this fragment to NotifyDataEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Set before the getRealData call at the end of this method, so the automatic first read
        // can start from there.
        isFirstVisible = true;
        // Every row layout reuses the same child ids, so each lookup is scoped to its own row
        // container. A lookup from the fragment root would return the same view for every row.
        inverter1Tv1 = llInverter1.findViewById(R.id.tv_1);
        inverter1Tv2 = llInverter1.findViewById(R.id.tv_2);
        inverter1Tv3 = llInverter1.findViewById(R.id.tv_3);
        inverter1Tv4 = llInverter1.findViewById(R.id.tv_4);

        inverter2Tv1 = llInverter2.findViewById(R.id.tv_1);
        inverter2Tv2 = llInverter2.findViewById(R.id.tv_2);
        inverter2Tv3 = llInverter2.findViewById(R.id.tv_3);
        inverter2Tv4 = llInverter2.findViewById(R.id.tv_4);

        inverter3Tv1 = llInverter3.findViewById(R.id.tv_1);
        inverter3Tv2 = llInverter3.findViewById(R.id.tv_2);
        inverter3Tv3 = llInverter3.findViewById(R.id.tv_3);
        inverter3Tv4 = llInverter3.findViewById(R.id.tv_4);

        battery1Tv1 = llBattery1.findViewById(R.id.tv_1);
        battery1Tv2 = llBattery1.findViewById(R.id.tv_2);
        battery1Tv3 = llBattery1.findViewById(R.id.tv_3);
        battery1Tv4 = llBattery1.findViewById(R.id.tv_4);

        battery2Tv1 = llBattery2.findViewById(R.id.tv_1);
        battery2Tv2 = llBattery2.findViewById(R.id.tv_2);
        battery2Tv3 = llBattery2.findViewById(R.id.tv_3);
        battery2Tv4 = llBattery2.findViewById(R.id.tv_4);

        battery3Tv1 = llBattery3.findViewById(R.id.tv_1);
        battery3Tv2 = llBattery3.findViewById(R.id.tv_2);
        battery3Tv3 = llBattery3.findViewById(R.id.tv_3);
        battery3Tv4 = llBattery3.findViewById(R.id.tv_4);

        battery4Tv1 = llBattery4.findViewById(R.id.tv_1);
        battery4Tv2 = llBattery4.findViewById(R.id.tv_2);
        battery4Tv3 = llBattery4.findViewById(R.id.tv_3);
        battery4Tv4 = llBattery4.findViewById(R.id.tv_4);

        battery5Tv1 = llBattery5.findViewById(R.id.tv_1);
        battery5Tv2 = llBattery5.findViewById(R.id.tv_2);
        battery5Tv3 = llBattery5.findViewById(R.id.tv_3);
        battery5Tv4 = llBattery5.findViewById(R.id.tv_4);

        battery6Tv1 = llBattery6.findViewById(R.id.tv_1);
        battery6Tv2 = llBattery6.findViewById(R.id.tv_2);

        battery7Tv1 = llBattery7.findViewById(R.id.tv_1);
        battery7Tv2 = llBattery7.findViewById(R.id.tv_2);

        battery8Tv1 = llBattery8.findViewById(R.id.tv_1);
        battery8Tv2 = llBattery8.findViewById(R.id.tv_2);

        battery9Tv1 = llBattery9.findViewById(R.id.tv_1);
        battery9Tv2 = llBattery9.findViewById(R.id.tv_2);

        load1Tv1 = llLoad1.findViewById(R.id.tv_1);
        load1Tv2 = llLoad1.findViewById(R.id.tv_2);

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

        // Labels are written once here. The value views stay untouched until the matching set*Data
        // method runs during the read chain.
        inverter1Tv1.setText("L1");
        inverter2Tv1.setText("L2");
        inverter3Tv1.setText("L3");
        // Appends the battery index to the localized label. For example, if the resource reads
        // "Battery", this row shows "Battery1".
        battery1Tv1.setText(String.format("%s1", getString(R.string.local_battery)));
        battery2Tv1.setText(String.format("%s2", getString(R.string.local_battery)));
        battery3Tv1.setText(String.format("%s3", getString(R.string.local_battery)));
        battery4Tv1.setText(String.format("%s4", getString(R.string.local_battery)));
        battery5Tv1.setText(String.format("%s5", getString(R.string.local_battery)));
        battery6Tv1.setText(R.string.local_total_power);
        battery7Tv1.setText(R.string.local_battery_soc);
        battery8Tv1.setText(R.string.local_battery_cumulative_charge);
        battery9Tv1.setText(R.string.local_battery_cumulative_discharge);
        load1Tv1.setText(R.string.local_power);
        gridPower1Tv1.setText("AC1");
        gridPower2Tv1.setText("AC2");
        gridPower3Tv1.setText("AC3");
        // setUserVisibleHint can run before initView, while isFirstVisible is still false, so no
        // read starts then. This call starts the first read if the fragment is already visible by
        // now.
        getRealData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is dismissed at once. The progress indicator from readDeviceData
            // stands in for it until the chain ends.
            swipeRefreshLayout.setRefreshing(false);
            // Restarts from the first step even if a chain is running, because readBatteryData
            // overwrites nowMode.
            readDeviceData();
        });
    }

    private void getRealData() {
        // Fires at most once per initView: the flag is cleared before the read, so later
        // visibility changes do nothing.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    private void readDeviceData() {
        // Progress is shown here and hidden only by the final step, a timeout, or the exception
        // handler in onNotifyDataEvent.
        showProgress();
        readBatteryData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The new visibility is stored before getRealData reads it. The super call comes after,
        // and it does not affect the gate.
        this.isVisibleToUser = isVisibleToUser;
        AppLog.d("isVisibleToUser:" + isVisibleToUser);
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void readBatteryData() {
        // nowMode is set before the write so that the reply is matched by the first branch of
        // onNotifyDataEvent. The command passes through BleUtils.sendData before writing.
        nowMode = "AC_AS1_DEVICE_STATUS";
        BleManager.getInstance().writeBleData(BleUtils.sendData("010340040001"));
    }

    /**
     * Runs on the main thread, so the branches can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        try {
            // This check runs before any branch handles the event. A timeout clears the step so
            // later notifications are ignored until a new read starts.
            if (event.isTimeout()) {
                nowMode = "";
                hideProgress();
                return;
            }
            // There are eleven steps. Each branch parses the reply for its step, updates the
            // views, then sets nowMode to the next step before writing that step's command.
            // Changing the order means moving both the nowMode value and its command together.
            if (nowMode.equals("AC_AS1_DEVICE_STATUS")) {
                // Stamps the update time, then takes characters 6 to 9 of the hex reply, converts
                // them through BleUtils and passes the result to the host activity. A host of
                // another type or a shorter reply throws, and the catch below ends the chain.
                tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), CommonUtils.getCurrentTime()));
                ((BleBasicInfoActivity) mContext).refreshPowerStatus(BleUtils.unit16TO10_int(event.getData().substring(6, 10)));
                nowMode = "AC_AS1_RUN_direction";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010340950004"));
            } else if (nowMode.equals("AC_AS1_RUN_direction")) {
                // The direction fields parsed here feed setRunImage now and setBatImage at the
                // battery-real step.
                getDataBean().parseDirectionData(event.getData());
                setRunImage(getDataBean());
                nowMode = "AC_AS1_MeterModeSet";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010340300001"));
            } else if (nowMode.equals("AC_AS1_MeterModeSet")) {
                // Meter mode is read before the phase values, so the second and third phase rows
                // are already shown or hidden when they are filled.
                getDataBean().parseMeterModeData(event.getData());
                setMeterModeData();
                nowMode = "AC_AS1_Meter_Pv_info";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103A0540012"));
            } else if (nowMode.equals("AC_AS1_Meter_Pv_info")) {
                // Fills the three phase rows from the reply, including rows that the meter mode
                // has hidden.
                getDataBean().parsePvData(event.getData());
                setInverterData(getDataBean());
                nowMode = "AC_AS1_BATTERY_NUM";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103A0000001"));
            } else if (nowMode.equals("AC_AS1_BATTERY_NUM")) {
                // The battery count decides which of the five battery rows are visible before any
                // values are written into them.
                getDataBean().parseBatteryNum(event.getData());
                setBatteryNumUI(getDataBean());
                nowMode = "AC_AS1_BATTERY_DATA";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103A00C0022"));
            } else if (nowMode.equals("AC_AS1_BATTERY_DATA")) {
                // setBatteryData rewrites every battery view from the bean. After this step, the
                // fields that later steps parse still show whatever the bean holds for them.
                getDataBean().parseBatteryBaseInfo(event.getData());
                setBatteryData(getDataBean());
                nowMode = "AC_AS1_BATTERY_REAL";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103406D0003"));
            } else if (nowMode.equals("AC_AS1_BATTERY_REAL")) {
                getDataBean().parseBatteryPower(event.getData());
                setBatteryData(getDataBean());
                // Needs the direction from the direction step and the SOC parsed so far to pick
                // the status text and icon colour.
                setBatImage(getDataBean());
                nowMode = "AC_AS1_BATTERY_ChgEnergy";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010340C70010"));
            } else if (nowMode.equals("AC_AS1_BATTERY_ChgEnergy")) {
                // Adds the cumulative charge and discharge totals, then refreshes all battery
                // views again.
                getDataBean().parseBatteryChgEnergy(event.getData());
                setBatteryData(getDataBean());
                nowMode = "AC_AS1_SysTotalLoadWatt";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010340A00001"));
            } else if (nowMode.equals("AC_AS1_SysTotalLoadWatt")) {
                // Load power comes from its own request and fills only the load row.
                getDataBean().parseLoadInfo(event.getData());
                setLoadData(getDataBean());
                nowMode = "AC_AS1_GRID_info";
                BleManager.getInstance().writeBleData(BleUtils.sendData("0103A03D0012"));
            } else if (nowMode.equals("AC_AS1_GRID_info")) {
                // Fills all three grid rows, including rows that the meter mode has hidden.
                getDataBean().parseGridPowerInfo(event.getData());
                setGridPowerData(getDataBean());
                nowMode = "AC_AS1_TotalBatteryPower";
                BleManager.getInstance().writeBleData(BleUtils.sendData("010340A60001"));
            } else if (nowMode.equals("AC_AS1_TotalBatteryPower")) {
                // The chain is marked finished before the last reply is parsed. If parsing throws,
                // the catch clears the same state again.
                nowMode = "";
                hideProgress();
                getDataBean().parseBatteryPower2(event.getData());
                setBatteryData(getDataBean());
            }
        } catch (Exception e) {
            // Any exception, whether from parsing, a short reply or the host cast, ends the chain.
            // Later replies are then ignored until a new read starts.
            nowMode = "";
            hideProgress();
            AppLog.d(e.toString());
        }
    }


    private void setBatImage(BleAcAS1RealTimeDataBean item) {
        // Direction "0" means standby and "1" discharge. "-1" means charging and also shows the
        // charging icon. Null or any other value hides the status row.
        String battery_direction = item.getBattery_direction();//电池充放电方向
        String batEnergyPercent = item.getBatEnergyPercent();//电池电量百分比
        if ("0".equals(battery_direction)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            ivCharging.setVisibility(View.GONE);
            tvBatStatus.setText(R.string.local_standby);
        } else if ("1".equals(battery_direction)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            tvBatStatus.setText(R.string.local_discharge);
            ivCharging.setVisibility(View.GONE);
        } else if ("-1".equals(battery_direction)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            tvBatStatus.setText(R.string.local_charging);
            ivCharging.setVisibility(View.VISIBLE);
        } else {
            llBatteryStatus.setVisibility(View.GONE);
        }
        /*
        电池电量显示(装饰图片)
         */
        if (batEnergyPercent != null && !batEnergyPercent.equals("N/A")) {
            // Strips the percent sign before parsing. For example, "45%" becomes 45.0, which is at
            // least 30, so the icon is green; "29.5%" gives red. A non-numeric value throws, and
            // the caller's catch handles it.
            double batEnergyPercentDouble = Double.parseDouble(batEnergyPercent.replace("%", ""));
            if (batEnergyPercentDouble >= 30.0) {
                ivBatCharge.setImageResource(R.drawable.ic_battery_green);
            } else {
                ivBatCharge.setImageResource(R.drawable.ic_battery_red);
            }
        } else {
            // A missing SOC, or the "N/A" marker, shows the red icon.
            ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        }
    }

    /**
     * 设置电网功率数据
     */
    private void setGridPowerData(BleAcAS1RealTimeDataBean item) {
        //电网功率1
        gridPower1Tv2.setText(item.getMeter_Grid_Volt1());
        // The second and third rows are written even when setMeterModeData has hidden them, so
        // their values are ready if the mode later shows them.
        gridPower1Tv3.setText(item.getMeter_Grid_Curr1());
        gridPower1Tv4.setText(item.getMeter_Grid_PowerWatt1());
        gridPower1Tv5.setText(item.getMeter_Grid_Freq1());
        //电网功率2
        gridPower2Tv2.setText(item.getMeter_Grid_Volt2());
        gridPower2Tv3.setText(item.getMeter_Grid_Curr2());
        gridPower2Tv4.setText(item.getMeter_Grid_PowerWatt2());
        gridPower2Tv5.setText(item.getMeter_Grid_Freq2());

        //电网功率3
        gridPower3Tv2.setText(item.getMeter_Grid_Volt3());
        gridPower3Tv3.setText(item.getMeter_Grid_Curr3());
        gridPower3Tv4.setText(item.getMeter_Grid_PowerWatt3());
        gridPower3Tv5.setText(item.getMeter_Grid_Freq3());
    }

    /**
     * 设置负载数据
     */
    private void setLoadData(BleAcAS1RealTimeDataBean item) {
        //负载功率
        load1Tv2.setText(item.getSysTotalLoadWatt());
    }

    /**
     * 设置电池数据
     *
     * @param item
     */
    private void setBatteryData(BleAcAS1RealTimeDataBean item) {
        //电池1
        battery1Tv2.setText(item.getBat1Voltage());
        // All five battery rows are written on every call, whether or not setBatteryNumUI has made
        // them visible.
        battery1Tv3.setText(item.getBat1Current());
        battery1Tv4.setText(item.getBat1CycleNum());
        //电池2
        battery2Tv2.setText(item.getBat2Voltage());
        battery2Tv3.setText(item.getBat2Current());
        battery2Tv4.setText(item.getBat2CycleNum());
        //电池3
        battery3Tv2.setText(item.getBat3Voltage());
        battery3Tv3.setText(item.getBat3Current());
        battery3Tv4.setText(item.getBat3CycleNum());
        //电池4
        battery4Tv2.setText(item.getBat4Voltage());
        battery4Tv3.setText(item.getBat4Current());
        battery4Tv4.setText(item.getBat4CycleNum());
        //电池5
        battery5Tv2.setText(item.getBat5Voltage());
        battery5Tv3.setText(item.getBat5Current());
        battery5Tv4.setText(item.getBat5CycleNum());
        //总功率
        battery6Tv2.setText(item.getTotalBatteryPower());
        //电池SOC
        battery7Tv2.setText(item.getBatEnergyPercent());
        //电池累计充电
        battery8Tv2.setText(item.getTotal_BatChgEnergy());
        //电池累计放电
        battery9Tv2.setText(item.getTotal_BatDisEnergy());
    }

    /**
     * 设置电池的数量
     *
     * @param item
     */
    private void setBatteryNumUI(BleAcAS1RealTimeDataBean item) {
        String batNum = item.getBatNum();
        // A count of "0" is treated like "1", so the first row stays visible. Any other value
        // leaves visibility as it was. A null count throws from the switch, which the caller's
        // catch turns into the end of the chain.
        switch (batNum) {
            case "1":
                showBatteryNum(true, false, false, false, false);
                break;
            case "2":
                showBatteryNum(true, true, false, false, false);
                break;
            case "3":
                showBatteryNum(true, true, true, false, false);
                break;
            case "4":
                showBatteryNum(true, true, true, true, false);
                break;
            case "5":
                showBatteryNum(true, true, true, true, true);
                break;
            case "0":
                showBatteryNum(true, false, false, false, false);
                break;
        }
    }

    private void showBatteryNum(boolean is1, boolean is2, boolean is3, boolean is4, boolean is5) {
        // Only rows 1 to 5 are toggled. The total, SOC and cumulative rows are always shown.
        llBattery1.setVisibility(is1 ? View.VISIBLE : View.GONE);
        llBattery2.setVisibility(is2 ? View.VISIBLE : View.GONE);
        llBattery3.setVisibility(is3 ? View.VISIBLE : View.GONE);
        llBattery4.setVisibility(is4 ? View.VISIBLE : View.GONE);
        llBattery5.setVisibility(is5 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置逆变器数据
     *
     * @param item
     */
    private void setInverterData(BleAcAS1RealTimeDataBean item) {
        // Rows L1 to L3 take the phase values in index order: voltage, then current, then power.
        inverter1Tv2.setText(item.getMeter_Pv_Volt1());
        inverter1Tv3.setText(item.getMeter_Pv_Curr1());
        inverter1Tv4.setText(item.getMeter_Pv_PowerWatt1());

        inverter2Tv2.setText(item.getMeter_Pv_Volt2());
        inverter2Tv3.setText(item.getMeter_Pv_Curr2());
        inverter2Tv4.setText(item.getMeter_Pv_PowerWatt2());

        inverter3Tv2.setText(item.getMeter_Pv_Volt3());
        inverter3Tv3.setText(item.getMeter_Pv_Curr3());
        inverter3Tv4.setText(item.getMeter_Pv_PowerWatt3());
    }

    /**
     * 根据电表模式隐藏或显示第2、3相的item
     */
    private void setMeterModeData() {
        String meterModeSet = getDataBean().getMeterModeSet();
        // Modes "0" and "3" hide the second and third inverter and grid rows, and modes "1" and
        // "2" show them. Any other value leaves visibility unchanged.
        switch (meterModeSet) {
            case "0":
            case "3":
                llInverter2.setVisibility(View.GONE);
                llInverter3.setVisibility(View.GONE);
                llGridPower2.setVisibility(View.GONE);
                llGridPower3.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
                llInverter2.setVisibility(View.VISIBLE);
                llInverter3.setVisibility(View.VISIBLE);
                llGridPower2.setVisibility(View.VISIBLE);
                llGridPower3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 根据各方向设置运行图
     *
     * @param item
     */
    private void setRunImage(BleAcAS1RealTimeDataBean item) {
        String pvDir = item.getPV_direction(); //光伏方向
        // Only "1" lights the house and animates dash3. Any other value, including null, greys the
        // house and stops dash3.
        if ("1".equals(pvDir)) {
            ivHouse.setImageResource(R.drawable.plant_home_house_light);
            dash3.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash3.setToRightOrDownAnim();
        } else {
            ivHouse.setImageResource(R.drawable.plant_home_house_gray);
            dash3.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash3.stopAnim();
        }

        // Read from getDataBean() rather than item. The caller passes that same instance, so the
        // result is identical.
        String batteryDir = getDataBean().getBattery_direction(); //电池充放电方向
        if ("1".equals(batteryDir)) {//放电
            ivBat.setImageResource(R.drawable.plant_home_bat);
            ivLeft.setVisibility(View.INVISIBLE);
            ivCharge.setVisibility(View.GONE);
            dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash1.setToRightOrDownAnim();
        } else if ("-1".equals(batteryDir)) {//充电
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


        String gridDir = item.getGrid_direction(); //电网方向
        // "1" and "-1" both colour dash4 and dash5 red, but only dash5 animates, and the sign
        // picks its direction. ivBottom shows only for "1".
        if ("1".equals(gridDir)) {
            ivElect.setImageResource(R.drawable.plant_home_elect);
            ivBottom.setVisibility(View.VISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setToRightOrDownAnim();
        } else if ("-1".equals(gridDir)) {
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

        String outPutDir = item.getOutPut_direction(); //负载方向
        // dash4 is also coloured here, and only to red. When the load direction is not "1", dash4
        // keeps the colour the grid block gave it, so this block must stay after the grid block.
        if ("1".equals(outPutDir)) {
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

        // The centre turns grey only when all four directions are exactly "0". For example, three
        // "0" values and a null battery direction still show the coloured image.
        if ("0".equals(pvDir) && "0".equals(gridDir) && "0".equals(outPutDir) && "0".equals(batteryDir)) {
            ivCenter.setImageResource(R.drawable.plant_home_change_gray);
        } else {
            ivCenter.setImageResource(R.drawable.plant_home_change);
        }
    }

    public BleAcAS1RealTimeDataBean getDataBean() {
        // Lazily creates the single bean that every parse step fills. The event handler and view
        // setters all reach it through this method.
        if (bleAcAS1RealTimeDataBean == null) {
            bleAcAS1RealTimeDataBean = new BleAcAS1RealTimeDataBean();
        }
        return bleAcAS1RealTimeDataBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
