/*
 * Shows live readings for a single device as a stack of cards: parallel energy, single-machine
 * energy, PV, battery, load, grid, two meter cards fed from one meter object, an export-limit
 * meter and a PV meter. launch() packs a name, menu id and value into the intent. initViews reads
 * them, asks NetDeviceRealTimePresenter for the device data, and the presenter answers through
 * getRealTimeStarted, getRealTimeSuccess or getRealTimeFailed. On success every card's row list is
 * rebuilt from the response and handed to that card's adapter, and each card is then shown or
 * hidden. Pull-to-refresh repeats the same request with the stored value, so the adapters and that
 * value are the state the callbacks share.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityDeviceRealTimeInfoBinding;
import com.pelvenix.operation.warranty.adapter.DetailInfoAdapter;
import com.pelvenix.operation.warranty.adapter.DetailItem;
import com.norverio.connection.net.presenter.NetDeviceRealTimePresenter;
import com.norverio.connection.net.response.OneDeviceInfoBean;
import com.norverio.connection.net.view.INetRealTimeView;
import com.norverio.connection.utils.UnitUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetDeviceRealTimeInfoActivity extends BaseViewBindingActivity<ActivityDeviceRealTimeInfoBinding> implements INetRealTimeView {

    /**
     * Used only as the toolbar title. initData replaces the default with the intent extra, which
     * can be null when the caller did not supply it.
     */
    private String name = "";
    private String menuId = "";
    /**
     * Key sent to the presenter on the first load and on every pull-to-refresh, so both requests
     * always target the same device.
     */
    private String value = "";

    /**
     * Each card has one adapter. Each stays null until that card is first shown, and its init
     * method wires it to the card's RecyclerView.
     */
    private DetailInfoAdapter parallelEnergyAdapter;
    private DetailInfoAdapter singleMachineEnergyAdapter;
    private DetailInfoAdapter powerInfoAdapter;
    private DetailInfoAdapter batteryInfoAdapter;
    private DetailInfoAdapter loadInfoAdapter;
    private DetailInfoAdapter gridInfoAdapter;
    private DetailInfoAdapter pvEnergyMeterInfoAdapter;
    private DetailInfoAdapter gridEnergyMeterInfoAdapter;
    private DetailInfoAdapter antiMeterInfoAdapter;
    private DetailInfoAdapter chargingPilePvMeterInfoAdapter;

    /**
     * Created once in initData and given this activity as the view that receives its started,
     * success and failed callbacks.
     */
    private NetDeviceRealTimePresenter realTimePresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Runs before the title is set because the title text is the "name" extra read there.
        initData();
        // TextUtils.isEmpty treats null as empty, so a missing extra gives a blank title.
        mViewBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // ClickUtils debouncing drops repeat taps on the back icon within its interval, so quick
        // double taps call finish once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped as soon as the gesture fires, not when the reply
            // arrives, so a failed request cannot leave it spinning. The progress shown by
            // getRealTimeStarted covers the wait.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            realTimePresenter.getOneDeviceInfo(value);
        });
    }

    private void initData() {
        name = getIntent().getStringExtra("name");
        menuId = getIntent().getStringExtra("MENU_ID");
        value = getIntent().getStringExtra("VALUE");
        // The null check keeps the existing presenter if initData ever runs again, so one
        // presenter serves both the first load and later refreshes.
        if (realTimePresenter == null) {
            realTimePresenter = new NetDeviceRealTimePresenter(this);
        }
        // The first request goes out during initViews. The swipe listener is attached after it, so
        // a refresh cannot overlap before setup finishes.
        realTimePresenter.getOneDeviceInfo(value);
    }

    @Override
    public void getRealTimeStarted() {
        // Paired with hideProgress in both getRealTimeSuccess and getRealTimeFailed, so every
        // started request has its progress dismissed either way.
        showProgress();
    }

    @Override
    public void getRealTimeSuccess(OneDeviceInfoBean infoBean) {
        // Progress is hidden before the null check, so a reply without statistics still clears the
        // indicator.
        hideProgress();
        // A null bean or missing statistics returns early, so every card and llData keep whatever
        // the previous reply left on screen.
        if (infoBean == null || infoBean.getDeviceStatisticsData() == null) return;
        // llData is made visible on the first usable reply and is never hidden again in this
        // class.
        mViewBinding.llData.setVisibility(View.VISIBLE);
        OneDeviceInfoBean.DeviceStatisticsDataBean dataBean = infoBean.getDeviceStatisticsData();

        //并机功率信息
        if (dataBean.getIsParallel() == 1 && dataBean.getParallelId() == 0) {
            // Shown only when isParallel is 1 and parallelId is 0. For example isParallel 1 with
            // parallelId 2 hides the card. The adapter is created on first use, and later replies
            // only replace its list.
            if (parallelEnergyAdapter == null) initParallelEnergyInfoView();
            // Each value is joined to its unit by string concatenation, for example a parallel PV
            // power of 1500 gives "1500W". Battery and grid rows put the status name, a space and
            // the power together.
            List<DetailItem> parallelEnergyList = new ArrayList<>();
            //并机发电
            parallelEnergyList.add(DetailItem.textDisplay(getString(R.string.local_power_generation), dataBean.getParallPVPower() + "W"));
            //并机用电
            parallelEnergyList.add(DetailItem.textDisplay(getString(R.string.local_electricity_consumption), dataBean.getParallLoadPower() + "W"));
            //电池
            parallelEnergyList.add(DetailItem.textDisplay(getString(R.string.local_battery), dataBean.getParallBatStatusName() + " " + dataBean.getParallBatPower() + "W"));
            //并机电网
            parallelEnergyList.add(DetailItem.textDisplay(getString(R.string.local_power_grid), dataBean.getParallGridStatusName() + " " + dataBean.getParallGridPower() + "W"));
            //SOC
            parallelEnergyList.add(DetailItem.textDisplay("SOC", dataBean.getParallSOC() + "%"));
            // setList replaces the whole row list each time, so old rows from an earlier reply
            // never pile up.
            parallelEnergyAdapter.setList(parallelEnergyList);
            mViewBinding.layoutParallelEnergyInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutParallelEnergyInfo.layoutBg.setVisibility(View.GONE);
        }

        //单机功率信息
        if (dataBean.getEnableSingleMachineEnergy() == 1) {
            // This flag is read from the statistics bean. The PV, battery, load and grid flags
            // further down are read from the top-level bean.
            if (singleMachineEnergyAdapter == null)
                initSingleMachineEnergyInfoView();
            List<DetailItem> singleMachineEnergyList = new ArrayList<>();
            //本机发电
            singleMachineEnergyList.add(DetailItem.textDisplay(getString(R.string.local_power_generation), dataBean.getPowerNow() + "W"));
            //用电
            singleMachineEnergyList.add(DetailItem.textDisplay(getString(R.string.local_electricity_consumption), dataBean.getTotalLoadPowerwatt() + "W"));
            //电池
            singleMachineEnergyList.add(DetailItem.textDisplay(getString(R.string.local_battery), dataBean.getBatStatusName() + " " + dataBean.getBatPower() + "W"));
            //电网
            singleMachineEnergyList.add(DetailItem.textDisplay(getString(R.string.local_power_grid), dataBean.getGridStatusName() + " " + dataBean.getSysGridPowerwatt() + "W"));
            //SOC
            singleMachineEnergyList.add(DetailItem.textDisplay("SOC", dataBean.getBatEnergyPercent() + "%"));
            singleMachineEnergyAdapter.setList(singleMachineEnergyList);
            mViewBinding.layoutSingleMachineEnergyInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutSingleMachineEnergyInfo.layoutBg.setVisibility(View.GONE);
        }

        //pv信息
        if (infoBean.getEnablePvInfo() == 1) {
            // A flag of 1 only lets the card appear. The card also needs at least one PV entry, as
            // checked when visibility is set below.
            if (powerInfoAdapter == null) initPowerInfoView();
            List<DetailItem> powerInfoList = new ArrayList<>();
            // A null or empty pvList leaves powerInfoList empty, so setList clears the card and it
            // is hidden even though the flag is on.
            if (dataBean.getPvList() != null && !dataBean.getPvList().isEmpty()) {
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.PvListBean pvBean : dataBean.getPvList()) {
                    // Each string gets one three-column row labelled "PV" plus its number. pvNo 2
                    // with 380, 5.1 and 1938 shows "PV2 | 380V | 5.1A | 1938W".
                    powerInfoList.add(DetailItem.threeContent("PV" + pvBean.getPvNo(), pvBean.getPvvolt() + "V", pvBean.getPvcurr() + "A", pvBean.getPvpower() + "W"));
                }
            }
            // setList runs even with an empty list, so rows from an earlier reply are cleared
            // before the card is hidden.
            powerInfoAdapter.setList(powerInfoList);
            mViewBinding.layoutPowerInfo.layoutBg.setVisibility(powerInfoList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutPowerInfo.layoutBg.setVisibility(View.GONE);
        }

        //电池信息
        if (infoBean.getEnableBatteryInfo() == 1) {
            if (batteryInfoAdapter == null) initBatteryInfoView();
            List<DetailItem> batteryList = new ArrayList<>();
            if (dataBean.getBatteryList() != null && !dataBean.getBatteryList().isEmpty()) {
                // Each battery adds four rows: type, capacity, SOC, and one V/A/W row, so two
                // batteries give eight rows. batType 1 maps to lead-acid through getBatteryType,
                // and its SOC shows "--" instead of a percentage. Capacity is formatted by
                // UnitUtils with the battery's own capacity unit.
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.BatteryListBean batteryBean : dataBean.getBatteryList()) {
                    //电池类型
                    batteryList.add(DetailItem.textDisplay(getString(R.string.local_battery_type), getBatteryType(batteryBean.getBatType())));
                    //电池容量
                    batteryList.add(DetailItem.textDisplay(getString(R.string.local_battery_capacity), UnitUtils.getUnitString(batteryBean.getBatCapacity(), batteryBean.getUnitOfCapacity())));
                    //SOC
                    batteryList.add(DetailItem.textDisplay(getString(R.string.local_battery_soc), (batteryBean.getBatType() == 1) ? "--" : batteryBean.getBatEnergyPercent() + "%"));
                    //电池电压/电池电流/电池功率
                    batteryList.add(DetailItem.threeContent("V/A/W", batteryBean.getBatVoltage() + "V", batteryBean.getBatCurrent() + "A", UnitUtils.getRoundString((batteryBean.getBatPower())) + "W"));
                }
            }
            // The card is hidden when no battery produced rows, even if the flag is 1.
            batteryInfoAdapter.setList(batteryList);
            mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(batteryList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutBatteryInfo.layoutBg.setVisibility(View.GONE);
        }

        //负载信息
        if (infoBean.getEnableLoadInfo() == 1) {
            if (loadInfoAdapter == null) initLoadInfoView();
            List<DetailItem> loadInfoList = new ArrayList<>();
            List<OneDeviceInfoBean.DeviceStatisticsDataBean.LoadListBean> loadList = dataBean.getLoadList();
            if (loadList != null && !loadList.isEmpty()) {
                // An index loop is used because the one-based position is needed as a header when
                // there are several loads.
                for (int i = 0; i < loadList.size(); i++) {
                    // With one load the card has three rows: apparent power, active power and
                    // V/A/F. With two loads each block is headed by "1" or "2", giving eight rows
                    // in total.
                    OneDeviceInfoBean.DeviceStatisticsDataBean.LoadListBean loadBean = loadList.get(i);
                    //负载序号
                    if (loadList.size() > 1) {
                        // The header row has an empty value. The apparent-power row after it gets
                        // a separate background from bgRes, which visually starts each load's
                        // block.
                        loadInfoList.add(DetailItem.textDisplay(String.valueOf(i + 1), ""));
                    }
                    //负载视在功率
                    loadInfoList.add(DetailItem.textDisplay(getString(R.string.local_energy_load_append_power), loadBean.getOutPowerVA() + "VA").bgRes(R.drawable.local_bg_info_list));
                    //负载有功功率
                    loadInfoList.add(DetailItem.textDisplay(getString(R.string.local_energy_load_active_power), loadBean.getOutPowerWatt() + "W"));
                    //输出电压/负载电流/输出频率
                    loadInfoList.add(DetailItem.threeContent("V/A/F", loadBean.getOutVolt() + "V", loadBean.getOutCurr() + "A", loadBean.getOutFreq() + "Hz"));
                }
            }
            // As with the other cards, an empty list clears old rows and hides the card.
            loadInfoAdapter.setList(loadInfoList);
            mViewBinding.layoutLoadInfo.layoutBg.setVisibility(loadInfoList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutLoadInfo.layoutBg.setVisibility(View.GONE);
        }

        //AC信息
        if (infoBean.getEnableGridInfo() == 1) {
            if (gridInfoAdapter == null) initGridInfoView();
            List<DetailItem> gridInfoList = new ArrayList<>();
            if (dataBean.getGridList() != null && !dataBean.getGridList().isEmpty()) {
                for (OneDeviceInfoBean.DeviceStatisticsDataBean.GridListBean gridBean : dataBean.getGridList()) {
                    // A non-empty grid name is used as the row label. Otherwise the label becomes
                    // "AC" plus the grid number, so gridNo 1 shows "AC1". Both branches fill the
                    // same four columns: volts, amps, rounded watts and hertz.
                    if (!TextUtils.isEmpty(gridBean.getGridName()))
                        gridInfoList.add(DetailItem.fourContent(gridBean.getGridName(), gridBean.getGridVolt() + "V", gridBean.getGridCurr() + "A", UnitUtils.getRoundString(gridBean.getGridPowerwatt()) + "W", gridBean.getGridFreq() + "Hz"));
                    else
                        gridInfoList.add(DetailItem.fourContent("AC" + gridBean.getGridNo(), gridBean.getGridVolt() + "V", gridBean.getGridCurr() + "A", UnitUtils.getRoundString(gridBean.getGridPowerwatt()) + "W", gridBean.getGridFreq() + "Hz"));
                }
            }
            // Cleared and hidden together when no grid entries are present.
            gridInfoAdapter.setList(gridInfoList);
            mViewBinding.layoutGridInfo.layoutBg.setVisibility(gridInfoList.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mViewBinding.layoutGridInfo.layoutBg.setVisibility(View.GONE);
        }

        //电表信息
        if (dataBean.getMeterVo() != null) {
            // One meter object feeds two cards. The getters carrying a B go to the PV meter card,
            // and those carrying an A go to the grid meter card. Each row holds three values taken
            // as the getters return them, with the unit carried in the row label instead of added
            // to each value.
            OneDeviceInfoBean.DeviceStatisticsDataBean.MeterVoBean meterVoBean = dataBean.getMeterVo();
            // Both adapters are created together on first use. Both cards are also shown or hidden
            // together, depending only on whether the meter object is present.
            if (pvEnergyMeterInfoAdapter == null) initPvEnergyMeterInfoView();
            if (gridEnergyMeterInfoAdapter == null) initGridEnergyMeterInfoView();
            // Rows run voltage, current, power, frequency, then power factor, and the grid meter
            // list below uses the same order.
            List<DetailItem> pvMeterList = new ArrayList<>();
            //电压
            pvMeterList.add(DetailItem.threeContent(getString(R.string.local_voltage_v), meterVoBean.getMeterBVolt1(), meterVoBean.getMeterBVolt2(), meterVoBean.getMeterBVolt3()));
            //电流
            pvMeterList.add(DetailItem.threeContent(getString(R.string.local_current_a), meterVoBean.getMeterBCurr1(), meterVoBean.getMeterBCurr2(), meterVoBean.getMeterBCurr3()));
            //功率
            pvMeterList.add(DetailItem.threeContent(getString(R.string.local_power_w), meterVoBean.getMeterBPowerwatt1(), meterVoBean.getMeterBPowerwatt2(), meterVoBean.getMeterBPowerwatt3()));
            //频率
            pvMeterList.add(DetailItem.threeContent(getString(R.string.local_frequency_hz), meterVoBean.getMeterBFreq1(), meterVoBean.getMeterBFreq2(), meterVoBean.getMeterBFreq3()));
            //功率因数
            pvMeterList.add(DetailItem.threeContent(getString(R.string.local_power_factor_percent), meterVoBean.getMeterBPowerFactor1(), meterVoBean.getMeterBPowerFactor2(), meterVoBean.getMeterBPowerFactor3()));
            pvEnergyMeterInfoAdapter.setList(pvMeterList);

            List<DetailItem> gridMeterList = new ArrayList<>();
            //电压
            gridMeterList.add(DetailItem.threeContent(getString(R.string.local_voltage_v), meterVoBean.getMeterAVolt1(), meterVoBean.getMeterAVolt2(), meterVoBean.getMeterAVolt3()));
            //电流
            gridMeterList.add(DetailItem.threeContent(getString(R.string.local_current_a), meterVoBean.getMeterACurr1(), meterVoBean.getMeterACurr2(), meterVoBean.getMeterACurr3()));
            //功率
            gridMeterList.add(DetailItem.threeContent(getString(R.string.local_power_w), meterVoBean.getMeterAPowerwatt1(), meterVoBean.getMeterAPowerwatt2(), meterVoBean.getMeterAPowerwatt3()));
            //频率
            gridMeterList.add(DetailItem.threeContent(getString(R.string.local_frequency_hz), meterVoBean.getMeterAFreq1(), meterVoBean.getMeterAFreq2(), meterVoBean.getMeterAFreq3()));
            //功率因数
            gridMeterList.add(DetailItem.threeContent(getString(R.string.local_power_factor_percent), meterVoBean.getMeterAPowerFactor1(), meterVoBean.getMeterAPowerFactor2(), meterVoBean.getMeterAPowerFactor3()));
            gridEnergyMeterInfoAdapter.setList(gridMeterList);

            // These cards are shown without checking row contents, because exactly five rows are
            // always added.
            mViewBinding.layoutPvMeterInfo.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.layoutGridMeterInfo.layoutBg.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutPvMeterInfo.layoutBg.setVisibility(View.GONE);
            mViewBinding.layoutGridMeterInfo.layoutBg.setVisibility(View.GONE);
        }

        //防逆流电表 A路信息
        if (dataBean.getMeterAList() != null && dataBean.getMeterAList().size() >= 3) {
            // Entries 0, 1 and 2 of the list become the three columns, so fewer than three entries
            // hides the card. Entries beyond the third are not shown.
            mViewBinding.layoutAntiCurrentMeterInfo.layoutBg.setVisibility(View.VISIBLE);
            // Unlike the lazily created cards, this init runs on every qualifying reply. Each
            // refresh builds a new adapter and attaches it again.
            initAntiMeterInfoView();
            // Rows here run voltage, current, frequency, then power, so frequency comes before
            // power, unlike the meter-object cards above.
            List<DetailItem> meterList = new ArrayList<>();
            //电压
            meterList.add(DetailItem.threeContent(getString(R.string.local_voltage_v), dataBean.getMeterAList().get(0).getVolt(), dataBean.getMeterAList().get(1).getVolt(), dataBean.getMeterAList().get(2).getVolt()));
            //电流
            meterList.add(DetailItem.threeContent(getString(R.string.local_current_a), dataBean.getMeterAList().get(0).getCurr(), dataBean.getMeterAList().get(1).getCurr(), dataBean.getMeterAList().get(2).getCurr()));
            //频率
            meterList.add(DetailItem.threeContent(getString(R.string.local_frequency_hz), dataBean.getMeterAList().get(0).getFreq(), dataBean.getMeterAList().get(1).getFreq(), dataBean.getMeterAList().get(2).getFreq()));
            //功率
            meterList.add(DetailItem.threeContent(getString(R.string.local_power_w), dataBean.getMeterAList().get(0).getPowerWatt(), dataBean.getMeterAList().get(1).getPowerWatt(), dataBean.getMeterAList().get(2).getPowerWatt()));
            antiMeterInfoAdapter.setList(meterList);
        } else {
            mViewBinding.layoutAntiCurrentMeterInfo.layoutBg.setVisibility(View.GONE);
        }

        //充电桩 PV电表信息
        if (dataBean.getMeterBList() != null && dataBean.getMeterBList().size() >= 3) {
            // Uses the same rule as the export-limit card: at least three entries, read by index 0
            // to 2 as three columns.
            mViewBinding.layoutChargingPilePvMeterInfo.layoutBg.setVisibility(View.VISIBLE);
            // Also rebuilt on every qualifying reply. Its title uses the same string resource as
            // the PV meter card.
            initChargingPilePvMeterInfoView();
            List<DetailItem> meterList = new ArrayList<>();
            //电压
            meterList.add(DetailItem.threeContent(getString(R.string.local_voltage_v), dataBean.getMeterBList().get(0).getVolt(), dataBean.getMeterBList().get(1).getVolt(), dataBean.getMeterBList().get(2).getVolt()));
            //电流
            meterList.add(DetailItem.threeContent(getString(R.string.local_current_a), dataBean.getMeterBList().get(0).getCurr(), dataBean.getMeterBList().get(1).getCurr(), dataBean.getMeterBList().get(2).getCurr()));
            //频率
            meterList.add(DetailItem.threeContent(getString(R.string.local_frequency_hz), dataBean.getMeterBList().get(0).getFreq(), dataBean.getMeterBList().get(1).getFreq(), dataBean.getMeterBList().get(2).getFreq()));
            //功率
            meterList.add(DetailItem.threeContent(getString(R.string.local_power_w), dataBean.getMeterBList().get(0).getPowerWatt(), dataBean.getMeterBList().get(1).getPowerWatt(), dataBean.getMeterBList().get(2).getPowerWatt()));
            // The rows are handed over after the card was already made visible above, so an empty
            // adapter may show briefly in between.
            chargingPilePvMeterInfoAdapter.setList(meterList);
        } else {
            mViewBinding.layoutChargingPilePvMeterInfo.layoutBg.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same pattern as the other card init methods: set the card title, create a
     * DetailInfoAdapter with true, attach it, and give the list a vertical LinearLayoutManager.
     */
    private void initAntiMeterInfoView() {
        mViewBinding.layoutAntiCurrentMeterInfo.tvTitle.setText(getString(R.string.local_meter_export_limit));
        antiMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setAdapter(antiMeterInfoAdapter);
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that content changes do not change its own size, so
        // setList updates can skip a full relayout of the list.
        mViewBinding.layoutAntiCurrentMeterInfo.rvContent.setHasFixedSize(true);
    }

    private void initChargingPilePvMeterInfoView() {
        mViewBinding.layoutChargingPilePvMeterInfo.tvTitle.setText(getString(R.string.local_pv_meter));
        chargingPilePvMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setAdapter(chargingPilePvMeterInfoAdapter);
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutChargingPilePvMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Maps the numeric battery type to a label: 1 gives lead-acid, 2 gives lithium, and any other
     * value, such as 0 or 3, keeps the default "--".
     */
    public String getBatteryType(int order) {
        String batteryType = "--";
        switch (order) {
            case 1:
                batteryType = getString(R.string.local_lead_acid);
                break;
            case 2:
                batteryType = getString(R.string.local_lithium_battery);
                break;
        }
        return batteryType;
    }

    @Override
    public void getRealTimeFailed(String message) {
        // The message is shown as a short toast. The cards keep the content of the last successful
        // reply, because nothing is cleared here.
        hideProgress();
        ToastUtils.showShort(message);
    }

    /**
     * The extra keys "name", "MENU_ID" and "VALUE" must match the keys read in initData. A
     * mismatch leaves those fields null and the request without a device key.
     */
    public static void launch(Activity from, String name, String menuId, String value) {
        Intent intent = new Intent(from, NetDeviceRealTimeInfoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("MENU_ID", menuId);
        intent.putExtra("VALUE", value);
        from.startActivity(intent);
    }

    /**
     * Called the first time the parallel card qualifies. Its adapter is then reused by every later
     * reply.
     */
    private void initParallelEnergyInfoView() {
        mViewBinding.layoutParallelEnergyInfo.tvTitle.setText(getString(R.string.local_parallel_machine_power_info));
        parallelEnergyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutParallelEnergyInfo.rvContent.setAdapter(parallelEnergyAdapter);
        mViewBinding.layoutParallelEnergyInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutParallelEnergyInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Called the first time the single-machine flag is 1. Later replies only refresh the list.
     */
    private void initSingleMachineEnergyInfoView() {
        mViewBinding.layoutSingleMachineEnergyInfo.tvTitle.setText(getString(R.string.local_single_machine_power_info));
        singleMachineEnergyAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutSingleMachineEnergyInfo.rvContent.setAdapter(singleMachineEnergyAdapter);
        mViewBinding.layoutSingleMachineEnergyInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutSingleMachineEnergyInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Sets up the PV card, which is titled with the PV info string and reused across refreshes.
     */
    private void initPowerInfoView() {
        mViewBinding.layoutPowerInfo.tvTitle.setText(getString(R.string.local_energy_pv_info));
        powerInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPowerInfo.rvContent.setAdapter(powerInfoAdapter);
        mViewBinding.layoutPowerInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPowerInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Sets up the battery card, which is created once and holds four rows per battery.
     */
    private void initBatteryInfoView() {
        mViewBinding.layoutBatteryInfo.tvTitle.setText(getString(R.string.local_energy_grid_battery));
        batteryInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutBatteryInfo.rvContent.setAdapter(batteryInfoAdapter);
        mViewBinding.layoutBatteryInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutBatteryInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Sets up the load card, which is created once and holds the numbered blocks built in
     * getRealTimeSuccess.
     */
    private void initLoadInfoView() {
        mViewBinding.layoutLoadInfo.tvTitle.setText(getString(R.string.local_energy_grid_load));
        loadInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutLoadInfo.rvContent.setAdapter(loadInfoAdapter);
        mViewBinding.layoutLoadInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutLoadInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Sets up the grid card, which is created once and holds one four-value row per grid entry.
     */
    private void initGridInfoView() {
        mViewBinding.layoutGridInfo.tvTitle.setText(getString(R.string.local_grid));
        gridInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridInfo.rvContent.setAdapter(gridInfoAdapter);
        mViewBinding.layoutGridInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutGridInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Sets up the card that shows the B readings from the meter object. It is created together
     * with the grid meter card.
     */
    private void initPvEnergyMeterInfoView() {
        mViewBinding.layoutPvMeterInfo.tvTitle.setText(getString(R.string.local_pv_meter));
        pvEnergyMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutPvMeterInfo.rvContent.setAdapter(pvEnergyMeterInfoAdapter);
        mViewBinding.layoutPvMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPvMeterInfo.rvContent.setHasFixedSize(true);
    }

    /**
     * Sets up the card that shows the A readings from the meter object, titled with the grid meter
     * string.
     */
    private void initGridEnergyMeterInfoView() {
        mViewBinding.layoutGridMeterInfo.tvTitle.setText(getString(R.string.local_grid_meter));
        gridEnergyMeterInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutGridMeterInfo.rvContent.setAdapter(gridEnergyMeterInfoAdapter);
        mViewBinding.layoutGridMeterInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutGridMeterInfo.rvContent.setHasFixedSize(true);
    }
}
