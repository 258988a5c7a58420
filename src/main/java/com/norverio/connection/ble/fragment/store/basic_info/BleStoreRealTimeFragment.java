/*
 * Drives a live status screen for a device reached over Bluetooth. It sends a batch of read
 * commands supplied by BleStoreRealTimeViewModel through a SendHelper and receives each reply in
 * receive(). Each reply is parsed into one shared BleStoreRealTimeDataBean, and the matching panel
 * is redrawn: the animated flow image and the PV, battery, grid, load, diesel, meter and parallel
 * lists. Some replies queue follow-up reads through exReadData, so one cycle can fan out into
 * chains of requests. Reading runs only while the view is built and the fragment is visible and
 * resumed. isReadingData blocks overlapping cycles, and a main-thread Handler schedules the next
 * poll once a cycle ends on an error, a timeout or a null reply.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreRealTimeDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.battery.BleBatteryFunActivity;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingModel;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelModel;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.DashView;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements IReceiveCallback and passes itself to the SendHelper it creates, so
 * every reply to a command sent from here arrives in receive() below.
 */
@ReceiveBinding
public class BleStoreRealTimeFragment extends BaseFragment implements IReceiveCallback {

    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.rv_grid_info)
    RecyclerView rvGridInfo;
    @BindView(R2.id.group_grid_info)
    Group groupGridInfo;
    @BindView(R2.id.dash_gen_1)
    DashView dashGen1;
    @BindView(R2.id.dash_gen_2)
    DashView dashGen2;
    @BindView(R2.id.rv_diesel_info)
    RecyclerView rvDieselInfo;
    @BindView(R2.id.ll_diesel_info)
    ViewGroup llDieselInfo;
    @BindView(R2.id.iv_charging)
    ImageView ivCharging;
    @BindView(R2.id.iv_charge)
    ImageView ivCharge;
    @BindView(R2.id.tv_bat_status)
    TextView tvBatStatus;
    @BindView(R2.id.rv_charge_pile)
    RecyclerView rvChargePile;
    @BindView(R2.id.iv_bat)
    ImageView ivBat;
    @BindView(R2.id.iv_center)
    ImageView ivCenter;
    @BindView(R2.id.dash1)
    DashView dash1;
    @BindView(R2.id.dash2)
    DashView dash2;
    @BindView(R2.id.dash3)
    DashView dash3;
    @BindView(R2.id.rl_bat)
    RelativeLayout rlBat;
    @BindView(R2.id.rl_house)
    RelativeLayout rlHouse;
    @BindView(R2.id.iv_house)
    ImageView ivHouse;
    @BindView(R2.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R2.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R2.id.rl_elect)
    RelativeLayout rlElect;
    @BindView(R2.id.dash4)
    DashView dash4;
    @BindView(R2.id.iv_load)
    ImageView ivLoad;
    @BindView(R2.id.tv_load_w)
    TextView tvLoadW;
    @BindView(R2.id.iv_elect)
    ImageView ivElect;
    @BindView(R2.id.tv_elect)
    TextView tvElect;
    @BindView(R2.id.dash5)
    DashView dash5;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.layout_run_image)
    ViewGroup layoutRunImage;
    @BindView(R2.id.iv_bat_charge)
    ImageView ivBatCharge;
    @BindView(R2.id.tv_bat_kwh)
    TextView tvBatKwh;
    @BindView(R2.id.tv_bat_soc)
    TextView tvBatSoc;
    @BindView(R2.id.tv_battery_w)
    TextView tvBatteryW;
    @BindView(R2.id.tv_bat_ah)
    TextView tvBatAh;
    @BindView(R2.id.dash_ya_fei_la_grid)
    DashView dashYaFeiLaGrid;
    @BindView(R2.id.iv_ya_fei_la_elect)
    ImageView ivYaFeiLaElect;
    @BindView(R2.id.tv_ya_fei_la_elect)
    TextView tvYaFeiLaElect;
    @BindView(R2.id.ll_pv)
    LinearLayout llPv;
    @BindView(R2.id.rv_pv)
    RecyclerView rvPv;
    /**
     * Adapter for the PV rows. initPvView fills it with one "N/A" row per string, and setPvData
     * swaps in the parsed list.
     */
    private BaseQuickAdapter<PvModel, BaseViewHolder> pvAdapter;
    private InfoAdapter gridInfoAdapter;
    private InfoAdapter batteryInfoAdapter;
    @BindView(R2.id.group_ya_fei_la_parallel_grid)
    Group groupYaFeiLaParallelGrid;
    @BindView(R2.id.rv_battery_info)
    RecyclerView rvBatteryInfo;
    @BindView(R2.id.iv_battery_go)
    View ivBatteryGo;
    @BindView(R2.id.layout_bat_title)
    ViewGroup layoutBatTitle;
    @BindView(R2.id.tv_pv_kwp)
    TextView tvPvKwp;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.layout_parallel_info)
    ViewGroup layoutParallelInfo;
    @BindView(R2.id.rv_parallel_info)
    RecyclerView rvParallelInfo;
    @BindView(R2.id.layout_show_type)
    ViewGroup layoutShowType;
    @BindView(R2.id.tv_show_type)
    TextView tvShowType;
    @BindView(R2.id.layout_pv_info)
    ViewGroup layoutPvInfo;
    @BindView(R2.id.group_gen)
    Group groupGen;
    @BindView(R2.id.layout_meter_b_info)
    ViewGroup layoutMeterBInfo;
    @BindView(R2.id.rv_meter_b)
    RecyclerView rvMeterB;
    @BindView(R2.id.layout_smart_load)
    ViewGroup layoutSmartLoad;
    @BindView(R2.id.tv_smart_load_w)
    TextView tvSmartLoadW;
    @BindView(R2.id.tv_load_w_tip)
    TextView tvLoadWTip;
    @BindView(R2.id.ll_load_info)
    LinearLayout llLoadInfo;
    @BindView(R2.id.rv_load_info)
    RecyclerView rvLoadInfo;
    @BindView(R2.id.ll_bat_info)
    LinearLayout llBatInfo;
    @BindView(R2.id.ll_power_info)
    LinearLayout llPowerInfo;
    @BindView(R2.id.layout_run_info)
    ViewGroup layoutRunInfo;
    @BindView(R2.id.tv_pv_w)
    TextView tvPvW;
    @BindView(R2.id.iv_gen)
    ImageView ivGen;
    @BindView(R2.id.tv_gen_run_status)
    TextView tvGenRunStatus;
    @BindView(R2.id.tv_gen_power)
    TextView tvGenPower;
    @BindView(R2.id.tv_power_input_w)
    TextView tvPowerInputW;
    /**
     * All InfoAdapter fields are created in the init methods that initView calls. Any setter that
     * runs before initView would hit a null adapter.
     */
    private InfoAdapter dieselAdapter;
    private InfoAdapter pileAdapter;
    private SendHelper sendHelper;
    /**
     * Starts as an empty string. It is replaced only if BleDataManager holds a store device bean,
     * so getPvNum and the H2 check must cope with "".
     */
    private String deviceSn = "";
    private BleStoreRealTimeViewModel mViewModel;
    /**
     * Makes only the first read after the view is ready show a progress dialog. Later reads from
     * resume or visibility changes run silently.
     */
    private boolean isFirstVisible = true;
    /**
     * Set from the grid-type reply when the parsed value equals 1. It switches the grid, diesel
     * and meter B panels from a single AC1 row to separate L1 and L2 rows built from the S and T
     * phase values.
     */
    private boolean isSpiltGridType = false;
    /**
     * Guards against overlapping read cycles. readDeviceData sets it, and only endReadData clears
     * it, so a cycle that never ends through endReadData would block every later read.
     */
    private boolean isReadingData = false;
    /**
     * Mirrors the value last passed to setUserVisibleHint. It defaults to false, so no read starts
     * until the hint turns true.
     */
    private boolean isVisibleToUser;
    /**
     * Set at the end of initView, so getRealData never starts a read before the views and adapters
     * exist.
     */
    private boolean isViewLoad;
    /**
     * Lazily created by getDataBean and kept for the fragment's lifetime. Each reply parses into
     * this one object, so values from earlier replies stay until a later reply overwrites them.
     */
    private BleStoreRealTimeDataBean bleStoreH1RealTimeDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_store_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so its device flags and
        // helpers outlive a configuration change of the fragment's view.
        mViewModel = new ViewModelProvider(this).get(BleStoreRealTimeViewModel.class);
        // With no stored device bean, deviceSn stays "". The H2 check then runs on an empty
        // string, and getPvNum falls back to 2 strings.
        if (BleDataManager.getInstance().getStoreDeviceBean() != null) {
            deviceSn = BleDataManager.getInstance().getStoreDeviceBean().getSN();
        }

        // For an H2 serial the battery and load blocks of the flow image and their parameter and
        // info panels are hidden. Their dashes and right arrow are hidden too.
        boolean isH2Device = DeviceTypeUtil.isGridSnFromH2(deviceSn);
        rlBat.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        llBatParam.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        rlLoad.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        llLoadParam.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        dash1.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        dash2.setVisibility(isH2Device ? View.GONE : View.VISIBLE);
        llBatInfo.setVisibility(isH2Device ? View.GONE : View.VISIBLE);

        // Load info needs both conditions, so a Cm1 device or an H2 serial hides it. PV info and
        // the flow image are hidden for Cm1 only.
        llLoadInfo.setVisibility(!mViewModel.isCm1 && !isH2Device ? View.VISIBLE : View.GONE);
        layoutPvInfo.setVisibility(mViewModel.isCm1 ? View.GONE : View.VISIBLE);
        layoutRunImage.setVisibility(!mViewModel.isCm1 ? View.VISIBLE : View.GONE);

        // Each init creates its adapter before any reply can arrive. Several of them also render
        // placeholder "N/A" rows by passing a null bean.
        initPvView();
        initBatteryInfoView();
        initGridInfoView();
        initParallelInfoView();
        initLoadInfoView();
        initDieselInfoView();
        initMeterBInfoView();

        // The charge-pile list is rebuilt only from realTimeModelLiveData, not from the reply
        // handlers.
        pileAdapter = new InfoAdapter();
        rvChargePile.setAdapter(pileAdapter);
        rvChargePile.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The observer is tied to the fragment's lifecycle. A null model is ignored. Otherwise the
        // list is replaced, and with withPile false it is replaced by an empty list, which clears
        // any old rows.
        mViewModel.realTimeModelLiveData.observe(this, (model) -> {
            if (model != null) {
                List<InfoItem> chargeNumberItems = new ArrayList<>();
                if (mViewModel.withPile) {
                    for (ChargePileBasicInfo basicInfo : model.chargePileHelper.basicInfoList) {
                        chargeNumberItems.add(InfoItem.chargePileRunInfo(basicInfo));
                    }
                }
                pileAdapter.setList(chargeNumberItems);
            }
        });
        // Runs after the visibility choices above, so on devices that support multi-setting,
        // isMultiSend overrides them.
        showMultiSettingView();
        // Must be set before getRealData, which does nothing but stop reading while this flag is
        // false.
        isViewLoad = true;
        getRealData();
    }

    /**
     * Only acts when the view model reports multi-setting support. Then isMultiSend true shows the
     * flow image, load and power panels and hides the PV and battery panels; false does the
     * reverse. Other devices keep the visibility chosen in initView.
     */
    private void showMultiSettingView() {
        if(mViewModel.isHighUsSupportMultiSetting) {
            layoutRunImage.setVisibility(mViewModel.isMultiSend ? View.VISIBLE : View.GONE);
            llLoadInfo.setVisibility(mViewModel.isMultiSend ? View.VISIBLE : View.GONE);
            llPowerInfo.setVisibility(mViewModel.isMultiSend ? View.VISIBLE : View.GONE);
            layoutPvInfo.setVisibility(mViewModel.isMultiSend ? View.GONE : View.VISIBLE);
            llBatInfo.setVisibility(mViewModel.isMultiSend ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is cleared at once, because readDeviceData(true) shows its own
            // progress. The request is ignored while a cycle is still reading.
            swipeRefreshLayout.setRefreshing(false);
            readDeviceData(true);
        });
    }

    /**
     * Starts a read only when the fragment is both visible and has its view built. The first such
     * read shows progress and later ones do not. In every other case it stops reading and cancels
     * the pending poll; for example, a visibility hint that arrives before initView only stops
     * reading, and initView's own call starts the first read.
     */
    private void getRealData() {
        if (isVisibleToUser && isViewLoad) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readDeviceData(true);
            } else {
                readDeviceData(false);
            }
        } else {
            endReadData();
        }
    }

    /**
     * Removing the runnable first keeps at most one poll pending, even when both an error path and
     * the runnable itself reschedule. The delay is 30 000 ms when EmsDataManager reports EMS
     * module logic, otherwise 5 000 ms.
     */
    private void time2ReadData() {
        handler.removeCallbacks(runnable);
        long delay = EmsDataManager.getInstance().isEmsModuleLogic() ?
                (30 * 1000L) : 5 * 1000L;
        handler.postDelayed(runnable, delay);
    }

    /**
     * Clearing isReadingData lets the next readDeviceData through. Callers that want polling to
     * continue must call time2ReadData after this, because the last line here cancels any pending
     * poll.
     */
    private void endReadData() {
        isReadingData = false;
        if (sendHelper != null) {
            sendHelper.stopSend();
        }
        hideProgress();
        handler.removeCallbacks(runnable);
    }

    /**
     * Bound to the main looper, so the runnable and every view update it triggers run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick reads only if the fragment is visible and no cycle is running, but it always
     * reschedules itself. Polling continues until endReadData or onDestroyView removes the
     * callback.
     */
    private final Runnable runnable = () -> {
        if (isVisibleToUser && !isReadingData) {
            readDeviceData(false);
        }
        time2ReadData();
    };

    @Override
    public void onResume() {
        super.onResume();
        // Restarts reading on resume. It only reads when visible and loaded, and otherwise stops
        // reading.
        getRealData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the helper, hides progress and cancels polling, so nothing is sent while paused.
        endReadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sendHelper != null) {
            sendHelper.stopSend();
        }
        // Passing null removes every pending callback and message on this handler, so no poll
        // touches views after they are destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the full command list from the view model as one cycle. isLoading only decides whether
     * a progress dialog is shown.
     */
    private void readDeviceData(boolean isLoading) {
        // A second call while a cycle is active is dropped instead of queued.
        if (isReadingData) {
            return;
        }
        isReadingData = true;
        if (isLoading) {
            showProgress();
        }
        // The helper is created once, on the first read, with this fragment as its callback, and
        // reused after that. exReadData depends on it already existing.
        if (sendHelper == null) {
            sendHelper = new SendHelper(BleStoreRealTimeFragment.this);
        }
        List<SendDataBean> sendDataBeanList = mViewModel.getReadCmdList();
        for (SendDataBean sendDataBean : sendDataBeanList) {
            // Every command is marked to show no error toast and to ignore errors. Failures then
            // reach receive() as flagged replies instead of interrupting the batch.
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
        }
        sendHelper.readData(sendDataBeanList);
    }

    /**
     * Adds follow-up commands during a running cycle. It is only called from reply handlers, which
     * run after readDeviceData has created sendHelper. A null or empty list is ignored.
     */
    private void exReadData(List<SendDataBean> sendDataBeanList) {
        if (sendDataBeanList == null || sendDataBeanList.isEmpty()) {
            return;
        }
        for (SendDataBean sendDataBean : sendDataBeanList) {
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
        }
        sendHelper.exReadData(sendDataBeanList);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag must be stored before getRealData runs, because getRealData reads it to decide
        // between reading and stopping.
        this.isVisibleToUser = isVisibleToUser;
        AppLog.d("isVisibleToUser:" + isVisibleToUser);
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error-code reply ends the cycle and schedules the next poll. Calling endReadData
            // first matters, because it removes pending callbacks and would otherwise cancel the
            // poll that time2ReadData just posted.
            if (receiveDataBean.isErrorCode()) {
                endReadData();
                time2ReadData();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                // A timeout shows a toast only when the reply carries the show-error flag. It then
                // ends the cycle and reschedules it in the same order as the error case.
                if (receiveDataBean.isShowErrorToast()) {
                    ToastUtils.showShort(R.string.local_timeout);
                }
                endReadData();
                time2ReadData();
                return;
            }
            // Only read replies are dispatched. Other reply types fall through without changing
            // views or ending the cycle.
            if (receiveDataBean.isRead()) {
                // The helper passes back a reply bean. A null one is treated as the end of the
                // cycle: reading stops and the next poll is scheduled.
                sendHelper.receiveRead(receiveDataBean, receiveBean -> {
                    if (receiveBean == null) {
                        endReadData();
                        time2ReadData();
                        return;
                    }
                    // The branches below compare the reply's function key in order and run only
                    // the first match. A key that matches nothing is silently ignored.
                    if (BleStoreParam.STORE_GET_TOTAL_SMART_LOAD_POWER.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseSmartLoadPower(receiveDataBean.getData());
                        showSmartLoadView(getDataBean());
                    } else if (BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO.equals(receiveDataBean.getFunKey())) {
                        // Four hex characters from offset 6 are parsed as an unsigned value and
                        // passed on as a decimal string. For example, "000A" becomes 10 and then
                        // "10" for isOpenParallelMode.
                        String hex = receiveDataBean.getData().substring(6, 10);
                        String modeValue = String.valueOf(Integer.parseInt(hex, 16));
                        getDataBean().setYaFeiLaOpenParallel(YaFeiLaParallelModel.isOpenParallelMode(modeValue));
                        setRunImage(getDataBean());
                    } else if (BleStoreParam.GET_PV_POWER_INFO.equals(receiveDataBean.getFunKey())) {
                        // The PV power and energy replies both redraw the meter B panel, which
                        // shows or hides itself from the bean's online flag.
                        getDataBean().parsePvPowerInfo(receiveDataBean.getData());
                        showMeterBInfoView(getDataBean().isMeterBOnline(), getDataBean());
                    } else if (BleStoreParam.GET_PV_ENERGY_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parsePvEnergyInfo(receiveDataBean.getData());
                        showMeterBInfoView(getDataBean().isMeterBOnline(), getDataBean());
                    } else if (BleStoreParam.GET_METER_B_DATA_INFO.equals(receiveDataBean.getFunKey())) {
                        // Meter B data decides whether the panel is shown. Only when the meter is
                        // online are the PV power and energy reads queued, and their replies are
                        // handled by the two branches above.
                        getDataBean().parseMeterBInfo(receiveDataBean.getData());
                        showMeterBInfoView(getDataBean().isMeterBOnline(), getDataBean());
                        if (getDataBean().isMeterBOnline()) {
                            List<SendDataBean> cmdList = new ArrayList<>();
                            cmdList.add(new SendDataBean(BleStoreParam.GET_PV_POWER_INFO));
                            cmdList.add(new SendDataBean(BleStoreParam.GET_PV_ENERGY_INFO));
                            exReadData(cmdList);
                        }
                    } else if (BleStoreParam.GET_DIESEL_INFO_HIGH_US_4.equals(receiveDataBean.getFunKey()) || BleStoreParam.GET_CH2_DIESEL_CONNECT_PORT.equals(receiveDataBean.getFunKey())) {
                        // Both diesel-port keys carry one four-hex-character value at offset 6,
                        // for example "0002" parses to 2. If the model says it means a generator,
                        // run status, direction and power reads are queued, each of which redraws
                        // the panel with true. Otherwise the diesel panel is hidden.
                        String hex = receiveDataBean.getData().substring(6, 10);
                        int func = Integer.parseInt(hex, 16);
                        boolean isDieselGenerator = UsHighDieselGeneratorSettingModel.isDieselGenerator(func);
                        showDieselInfoView(isDieselGenerator, getDataBean());
                        if (isDieselGenerator) {
                            List<SendDataBean> cmdList = new ArrayList<>();
                            cmdList.add(new SendDataBean(BleStoreParam.GET_DIESEL_RUN_STATUS));
                            cmdList.add(new SendDataBean(BleStoreParam.GET_DIESEL_DIRECTION));
                            cmdList.add(new SendDataBean(BleStoreParam.GET_DIESEL_POWER_INFO));
                            exReadData(cmdList);
                        }
                    } else if (BleStoreParam.GET_DIESEL_DIRECTION.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseGenDirection(receiveDataBean.getData());
                        showDieselInfoView(true, getDataBean());
                    } else if (BleStoreParam.GET_DIESEL_RUN_STATUS.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseGenRunStatus(receiveDataBean.getData());
                        showDieselInfoView(true, getDataBean());
                    } else if (BleStoreParam.GET_DIESEL_POWER_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseGenPowerInfo(receiveDataBean.getData());
                        showDieselInfoView(true, getDataBean());
                    } else if (BleStoreParam.STORE_GET_GRID_TYPE.equals(receiveDataBean.getFunKey())) {
                        // Only a parsed value of exactly 1 selects the split layout; "0001" gives
                        // true and "0000" or "0002" give false. The grid and load lists are then
                        // redrawn with the new layout.
                        isSpiltGridType = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16) == 1;
                        setGridPowerData(getDataBean());
                        setLoadInfoData(getDataBean());
                    } else if ("STORE_DEVICE_STATUS".equals(receiveDataBean.getFunKey())) {
                        // Each status reply stamps the current time on the update label and
                        // forwards the status, as a decimal string, to the host activity. The cast
                        // assumes the fragment is hosted by BleBasicInfoActivity.
                        tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
                        String status = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                        ((BleBasicInfoActivity) mContext).refreshPowerStatus(status);
                    } else if ("STORE_RUN_direction".equals(receiveDataBean.getFunKey())) {
                        // Direction codes only change the flow image. Power values come from
                        // separate replies.
                        getDataBean().parseDirectionData(receiveDataBean.getData());
                        setRunImage(getDataBean());
                    } else if ("STORE_RUN_PV_KEY".equals(receiveDataBean.getFunKey())) {
                        // The PV parser is told how many strings to expect, taken from the serial
                        // number through getPvNum.
                        getDataBean().parsePvData(receiveDataBean.getData(), getPvNum());
                        setPvData(getDataBean());
                    } else if ("STORE_GET_BATTERY_TYPE_KEY".equals(receiveDataBean.getFunKey())) {
                        // After the type is known, devices outside the 15–30K logic and not Cm1
                        // queue a capacity read. Which register is read depends on the
                        // acid-battery check and the US protocol flag, but all three commands
                        // share one key, so a single branch below handles the reply.
                        getDataBean().parseBatteryTypeData(receiveDataBean.getData());
                        setBatteryData(getDataBean());
                        if (!mViewModel.isH2_15_30KLogic && !mViewModel.isCm1) {
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            if (ConstantsData.isAcidBattery(getDataBean().getBatType())) {
                                if(mViewModel.isUsProtocol) {
                                    sendDataBeans.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", "010337340001"));
                                } else {
                                    sendDataBeans.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", "010336590001"));
                                }
                            } else {
                                sendDataBeans.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", "0103A0010001"));
                            }
                            exReadData(sendDataBeans);
                        }
                    } else if ("STORE_GET_BATTERY_CAPCIPY_KEY".equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseBatteryCapcityData(receiveDataBean.getData());
                        setBatteryData(getDataBean());
                    } else if ("STORE_BATTERY_REAL".equals(receiveDataBean.getFunKey())) {
                        // The second argument is the negation of isBatterySpecialAddress, while
                        // the power-info branches pass the flag unnegated.
                        getDataBean().parseBatteryPower(receiveDataBean.getData(), !mViewModel.isBatterySpecialAddress());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if ("STORE_GET_LOAD_INFO_KEY".equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseLoadInfo(receiveDataBean.getData());
                        setLoadInfoData(getDataBean());
                    } else if ("STORE_GRID_info".equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseGridPowerInfo(receiveDataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if ("STORE_GET_POWER_INFO_KEY".equals(receiveDataBean.getFunKey())) {
                        getDataBean().parsePowerInfo(receiveDataBean.getData(), mViewModel.isBatterySpecialAddress());
                        setPowerData(getDataBean());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                        // Function flag 4 picks the next reads. Under 15–30K logic it chooses
                        // between the high-data power command and the plain power command and adds
                        // group-count reads. Otherwise it chooses between the 5-minute battery
                        // read and the plain battery read, whose reply the STORE_BATTERY_REAL
                        // branch above handles.
                        int funFlag4 = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                        if (mViewModel.isH2_15_30KLogic) {
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            if (StoreFunFlagUtils.isSupportHighDataBit(funFlag4)) {
                                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_POWER_INFO_HIGH, BleStoreParam.STORE_GET_POWER_INFO_HIGH));
                            } else {
                                sendDataBeans.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                            }
                            // For the first device family the average-data support bit is stored
                            // on the bean, because the later group-count reply checks it. When
                            // averages are unsupported, resetBatteryVaw clears the per-group rows.
                            if (mViewModel.isEkdPorscheDevice) {
                                sendDataBeans.addAll(mViewModel.getMultiGroupHelper().getGroupCountCmd());
                                getDataBean().setSupportAverageData(StoreFunFlagUtils.isSupportAverageData(funFlag4));
                                if (StoreFunFlagUtils.isSupportAverageData(funFlag4)) {
                                    sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_AVERAGE_BATTERY_INFO));
                                } else {
                                    getDataBean().resetBatteryVaw();

                                }
                            } else if (mViewModel.isH2_15_30KDevice) {
                                // The other 15–30K family always resets the per-group rows and
                                // reads the group count. The group-count reply then requests each
                                // present group.
                                sendDataBeans.addAll(mViewModel.getMultiGroupHelper().getGroupCountCmd());
                                getDataBean().resetBatteryVaw();
                            }
                            exReadData(sendDataBeans);
                        } else if (StoreFunFlagUtils.isSupport5MinData(funFlag4)) {
                            // Devices that report 5-minute data support read the 5-minute battery
                            // block instead of the plain battery register block.
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_5_MIN_INFO_1, BleStoreParam.STORE_GET_BATTERY_5_MIN_INFO_1));
                            exReadData(sendDataBeans);
                        } else {
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            sendDataBeans.add(new SendDataBean("STORE_BATTERY_REAL", "010340690007"));
                            exReadData(sendDataBeans);
                        }
                    } else if (BleStoreParam.STORE_GET_BATTERY_5_MIN_INFO_1.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parse5MinBatteryInfo1(receiveDataBean.getData());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseMultiGroupBatteryInfo1(receiveDataBean.getData(), !mViewModel.isBatterySpecialAddress());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_PV_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCh2PvData(receiveDataBean.getData(), getPvNum());
                        setPvData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_LOAD_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCh2LoadInfo(receiveDataBean.getData());
                        setLoadInfoData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_GRID_info.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCh2GridPowerInfo(receiveDataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_POWER_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCh2PowerInfo(receiveDataBean.getData());
                        setPowerData(getDataBean());
                    } else if (BleStoreParam.STORE_GET_CH2_BATTERY_REAL.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCh2BatteryPower(receiveDataBean.getData());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.STORE_GET_POWER_INFO_HIGH.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parsePowerHighInfo(receiveDataBean.getData(), mViewModel.isBatterySpecialAddress());
                        setPowerData(getDataBean());
                        setBatteryData(getDataBean());
                    } else if (mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupCountKey().equals(receiveDataBean.getFunKey())) {
                        // The DCDC chain starts here. A group count above 0 queues a system-info
                        // read, and a count of 0 stops the chain.
                        mViewModel.getRealTimeModel().dcdcInfoHelper.parseGroupCount(receiveDataBean.getData());
                        if (mViewModel.getRealTimeModel().dcdcInfoHelper.dcdcCountModel.groupTotal > 0) {
                            List<SendDataBean> sendDataBeans = mViewModel.getRealTimeModel().dcdcInfoHelper.getSystemInfoCmd();
                            if (sendDataBeans != null) {
                                exReadData(sendDataBeans);
                            }
                        }
                    } else if (mViewModel.getRealTimeModel().dcdcInfoHelper.getSystemInfoKey().equals(receiveDataBean.getFunKey())) {
                        // The first group-total request is built with true. A null list means no
                        // group totals follow, so the battery panel is drawn right away instead of
                        // after the totals.
                        getDataBean().parseDcdcSystemInfo(receiveDataBean.getData());
                        setBatImage(getDataBean());
                        List<SendDataBean> sendDataBeans = mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupTotalInfoCmdList(true);
                        if (sendDataBeans != null) {
                            exReadData(sendDataBeans);
                        } else {
                            setBatteryData(getDataBean());
                        }
                    } else if (mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupTotalInfoKey().equals(receiveDataBean.getFunKey())) {
                        // The helper's current index tells the parser which group this reply
                        // belongs to. The next request is built with false, and the chain ends
                        // when the helper returns null.
                        getDataBean().parseGroupTotalInfo(receiveDataBean.getData(), mViewModel.getRealTimeModel().dcdcInfoHelper.getCurTotalInfoNum());
                        setBatteryData(getDataBean());
                        List<SendDataBean> sendDataBeans = mViewModel.getRealTimeModel().dcdcInfoHelper.getGroupTotalInfoCmdList(false);
                        if (sendDataBeans != null) {
                            exReadData(sendDataBeans);
                        }
                    } else if (BleStoreParam.GET_CM1_GRID_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCm1GridPowerInfo(receiveDataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if (BleStoreParam.GET_CM1_BATTERY_VOLT_CURRENT.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCm1BatteryVoltCurrentInfo(receiveDataBean.getData());
                        setBatteryData(getDataBean());
                    } else if (BleStoreParam.GET_CM1_BATTERY_DIRECTION.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCm1BatteryDirection(receiveDataBean.getData());
                        setBatImage(getDataBean());
                    } else if (BleStoreParam.GET_CM1_GRID_TOTAL_POWER.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseCm1GridTotalPowerInfo(receiveDataBean.getData());
                        setGridPowerData(getDataBean());
                    } else if (mViewModel.getRealTimeModel().chargePileHelper.parseHex(receiveDataBean.getFunKey(), receiveDataBean.getData())) {
                        // parseHex returns true when the charge-pile helper recognised and
                        // consumed the key. The enable reply leads to index reads, and the index
                        // reply leads to info and run-info reads.
                        if (mViewModel.getRealTimeModel().chargePileHelper.getChangePileEnableKey().equals(receiveDataBean.getFunKey())) {
                            List<SendDataBean> sendDataBeans = mViewModel.getRealTimeModel().chargePileHelper.getChargeIndexCmd();
                            exReadData(sendDataBeans);
                        } else if (mViewModel.getRealTimeModel().chargePileHelper.getChargeIndexKey().equals(receiveDataBean.getFunKey())) {
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            sendDataBeans.addAll(mViewModel.getRealTimeModel().chargePileHelper.getChargePileInfoCmd());
                            sendDataBeans.addAll(mViewModel.getRealTimeModel().chargePileHelper.getChargePileRunInfoCmd());
                            exReadData(sendDataBeans);
                        }
                        // Runs after every charge-pile reply the helper consumed, including the
                        // ones that queue nothing.
                        mViewModel.refreshData();
                    } else if ("010336610003".equals(receiveDataBean.getFunKey())) {
                        // Two values are read, at offsets 6 and 14. The device counts as parallel
                        // master only when the second is non-zero and the first is zero; for
                        // example 0 and 1 gives master, while 2 and 1 does not.
                        int parallelPhase = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                        int parallelMasterSlave = Integer.parseInt(receiveDataBean.getData().substring(14, 18), 16);
                        getDataBean().setShowParallelInfo(true);
                        getDataBean().setParallelMasterDevice(parallelMasterSlave != 0 && parallelPhase == 0);
                        setParallelInfoView(getDataBean());
                        setParallelRunImage(getDataBean());
                        // The list of parallel reads depends on whether this device was just found
                        // to be the master.
                        if (getDataBean().isShowParallelInfo()) {
                            exReadData(mViewModel.getParallelInfoList(getDataBean().isParallelMasterDevice()));
                        }
                    } else if (BleStoreParam.GET_PARALLEL_METER_INFO.equals(receiveDataBean.getFunKey())) {
                        // Meter and system replies both redraw the parallel list. The system reply
                        // also redraws the flow image, which shows parallel totals when that mode
                        // is active.
                        getDataBean().parseParallelMeterInfo(receiveDataBean.getData());
                        setParallelInfoView(getDataBean());
                    } else if (BleStoreParam.GET_PARALLEL_SYS_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseParallelSysInfo(receiveDataBean.getData());
                        setParallelInfoView(getDataBean());
                        setParallelRunImage(getDataBean());
                    } else if (BleStoreParam.STORE_GET_AVERAGE_BATTERY_INFO.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseAverageData(receiveDataBean.getData());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                        setBatteryView(getDataBean());
                    } else if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(receiveDataBean.getFunKey())) {
                        // The view model is refreshed after the group count is parsed. When
                        // average data is unsupported, per-group voltage, current and power reads
                        // follow.
                        mViewModel.getMultiGroupHelper().parseGroupCount(receiveDataBean.getData());
                        mViewModel.refreshData();
                        if (mViewModel.isEkdPorscheDevice) {
                            if (!getDataBean().isSupportAverageData()) {
                                List<SendDataBean> sendDataBeans = new ArrayList<>();
                                if (EkdConfig.isEkdPorscheDevice()) {
                                    // This key has a suffix added, so its reply does not match the
                                    // plain VC_1 key and is handled by the branch that parses
                                    // group index 0.
                                    sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_VC_1 + "H2_15_30K", BleStoreParam.STORE_GET_BATTERY_GROUP_VC_1));
                                    sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_P_1));
                                }
                                exReadData(sendDataBeans);
                            }
                        } else if (mViewModel.isH2_15_30KDevice) {
                            // Each present group gets its own key ending in num minus 1. For
                            // example, group 2 is sent as "STORE_GET_BATTERY_GROUP_VCP_KEY1" and
                            // parsed at index 1 by the last branch. Groups numbered outside 1–3
                            // are skipped.
                            if (!getDataBean().isSupportAverageData()) {
                                List<SendDataBean> sendDataBeans = new ArrayList<>();
                                for (BatteryCountModel.GroupCountInfo groupCountInfo : mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList()) {
                                    if (groupCountInfo.num == 1) {
                                        sendDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY0", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_1));
                                    } else if (groupCountInfo.num == 2) {
                                        sendDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY1", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_2));
                                    } else if (groupCountInfo.num == 3) {
                                        sendDataBeans.add(new SendDataBean("STORE_GET_BATTERY_GROUP_VCP_KEY2", BleStoreParam.STORE_GET_BATTERY_GROUP_VCP_3));
                                    }
                                }
                                exReadData(sendDataBeans);
                            }
                        }
                    } else if ((BleStoreParam.STORE_GET_BATTERY_GROUP_VC_1 + "H2_15_30K").equals(receiveDataBean.getFunKey())) {
                        // The numeric argument is the zero-based battery group slot that the
                        // parsed values are stored in.
                        getDataBean().parseBatteryGroupVc(receiveDataBean.getData(), 0);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_VC_2.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseBatteryGroupVc(receiveDataBean.getData(), 1);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_VC_3.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseBatteryGroupVc(receiveDataBean.getData(), 2);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_P_1.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseBatteryGroupP1(receiveDataBean.getData(), 0);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_P_2.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseBatteryGroupP2(receiveDataBean.getData(), 1);
                        setBatteryView(getDataBean());
                    } else if (BleStoreParam.STORE_GET_BATTERY_GROUP_P_3.equals(receiveDataBean.getFunKey())) {
                        getDataBean().parseBatteryGroupP2(receiveDataBean.getData(), 2);
                        setBatteryView(getDataBean());
                    } else if ("sys_info_key_us".equals(receiveDataBean.getFunKey())) {
                        // This reply refreshes the flow image, the power and battery texts and the
                        // battery status together.
                        getDataBean().parseParallelSysInfoUs(receiveDataBean.getData());
                        setRunImage(getDataBean());
                        setPowerData(getDataBean());
                        setBatteryData(getDataBean());
                        setBatImage(getDataBean());
                    } else if (receiveDataBean.getFunKey().contains("STORE_GET_BATTERY_GROUP_VCP_KEY")) {
                        // The index is whatever remains after the prefix is removed;
                        // "STORE_GET_BATTERY_GROUP_VCP_KEY2" gives 2. A non-numeric remainder
                        // would throw NumberFormatException.
                        int index = Integer.parseInt(receiveDataBean.getFunKey().replaceAll("STORE_GET_BATTERY_GROUP_VCP_KEY", ""));
                        getDataBean().parseBatteryGroupVCP(receiveDataBean.getData(), index);
                        setBatteryView(getDataBean());
                    }
                });
            }
        } catch (Exception e) {
            // An exception that reaches this catch ends the cycle but does not call time2ReadData,
            // so no new poll is scheduled from this path.
            endReadData();
            AppLog.e(e.toString());
        }
    }

    private void setPvData(BleStoreRealTimeDataBean bean) {
        try {
            // Any failure while replacing the PV list is logged and ignored, so the previous rows
            // stay on screen.
            pvAdapter.setList(bean.getPvList());
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private int getPvNum() {
        // The fourth character of the serial is read as the PV string count, for example "ABC3XYZ"
        // gives 3. An empty serial or one shorter than four characters gives 2, and a non-digit
        // throws inside the try, which leaves the default of 2.
        int pvNumber = 2;
        try {
            if (TextUtils.isEmpty(deviceSn) || deviceSn.length() < 4) {
                pvNumber = 2;
            } else {
                pvNumber = Integer.parseInt(deviceSn.substring(3, 4));
            }
        } catch (Exception e) {
        }
        return pvNumber;
    }

    private boolean isSinglePhase() {
        // The device counts as single phase only when checkDevicePhase returns exactly 1 for the
        // stored device type code.
        return DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) == 1;
    }

    /**
     * Rows are labelled "PV1", "PV2" and so on from the adapter position. The list starts with
     * getPvNum placeholder rows whose three values are all "N/A".
     */
    private void initPvView() {
        pvAdapter = new BaseQuickAdapter<PvModel, BaseViewHolder>(R.layout.view_store_real_time_data_four_columns_lib) {
            @Override
            protected void convert(BaseViewHolder holder, PvModel bean) {
                holder.setText(R.id.tv_1, "PV" + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_2, bean.volt)
                        .setText(R.id.tv_3, bean.curr)
                        .setText(R.id.tv_4, bean.power);
            }
        };
        rvPv.setAdapter(pvAdapter);
        rvPv.setLayoutManager(new LinearLayoutManager(requireContext()));
        List<PvModel> pvModelList = new ArrayList<>();
        for (int i = 0; i < getPvNum(); i++) {
            pvModelList.add(new PvModel("N/A", "N/A", "N/A"));
        }
        pvAdapter.setList(pvModelList);
    }

    private void setLoadInfoData(BleStoreRealTimeDataBean bean) {
        setLoadInfoView(bean);
    }

    /**
     * Adapter for the load list, created in initLoadInfoView and refilled by setLoadInfoView.
     */
    private InfoAdapter loadAdapter;

    private void initLoadInfoView() {
        loadAdapter = new InfoAdapter();
        rvLoadInfo.setAdapter(loadAdapter);
        rvLoadInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        setLoadInfoView(null);
    }

    /**
     * A null bean renders every value as "N/A". Branch order matters: the Asia-Africa check wins
     * over the US protocol check, which wins over the phase check.
     */
    private void setLoadInfoView(BleStoreRealTimeDataBean bean) {
        boolean isNoData = bean == null;
        List<InfoItem> loadDataList = new ArrayList<>();
        if (mViewModel.isAsiaAfricaDevice) {
            loadDataList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(1), getString(R.string.local_energy_load_append_power), isNoData ? "N/A" : bean.getROutPowerVA(),
                    getString(R.string.local_energy_load_active_power), isNoData ? "N/A" : bean.getROutPowerWatt(), "V/A/F",
                    isNoData ? "N/A" : String.format("%s/%s/%s", bean.getROutVolt(), bean.getROutCurr(), bean.getROutFreq())));
        } else if(mViewModel.isUsProtocol) {
            // US-protocol devices show a single total-power row whatever their phase count.
            loadDataList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_power), isNoData ? "N/A" : bean.getLoadPower()));
        } else if (isSinglePhase()) {
            loadDataList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(1), getString(R.string.local_energy_load_append_power), isNoData ? "N/A" : bean.getROutPowerVA(),
                    getString(R.string.local_energy_load_active_power), isNoData ? "N/A" : bean.getROutPowerWatt(), "V/A/F",
                    isNoData ? "N/A" : String.format("%s/%s/%s", bean.getROutVolt(), bean.getROutCurr(), bean.getROutFreq())));
        } else {
            // Three-phase devices get rows 1 to 3 from the R, S and T outputs, each showing
            // apparent power, active power and volt/amp/frequency joined with slashes.
            loadDataList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(1), getString(R.string.local_energy_load_append_power), isNoData ? "N/A" : bean.getROutPowerVA(),
                    getString(R.string.local_energy_load_active_power), isNoData ? "N/A" : bean.getROutPowerWatt(), "V/A/F",
                    isNoData ? "N/A" : String.format("%s/%s/%s", bean.getROutVolt(), bean.getROutCurr(), bean.getROutFreq())));
            loadDataList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(2), getString(R.string.local_energy_load_append_power), isNoData ? "N/A" : bean.getSOutPowerVA(),
                    getString(R.string.local_energy_load_active_power), isNoData ? "N/A" : bean.getSOutPowerWatt(), "V/A/F",
                    isNoData ? "N/A" : String.format("%s/%s/%s", bean.getSOutVolt(), bean.getSOutCurr(), bean.getSOutFreq())));
            loadDataList.add(InfoItem.displayLoadThreeColumnItem(String.valueOf(3), getString(R.string.local_energy_load_append_power), isNoData ? "N/A" : bean.getTOutPowerVA(),
                    getString(R.string.local_energy_load_active_power), isNoData ? "N/A" : bean.getTOutPowerWatt(), "V/A/F",
                    isNoData ? "N/A" : String.format("%s/%s/%s", bean.getTOutVolt(), bean.getTOutCurr(), bean.getTOutFreq())));
        }
        loadAdapter.setList(loadDataList);
    }

    private void setBatImage(BleStoreRealTimeDataBean bean) {
        // Redraws the flow image first, then the battery status badge. The status text inside the
        // flow image is skipped while it is showing parallel totals.
        setRunImage(bean);
        showBatImage(bean.getBattery_direction(), bean.getBatEnergyPercent());
        if (!isShowParallelRunImageInfo()) {
            showRunImageBatStatus(bean.getBattery_direction());
        }
    }

    /**
     * Direction "0" shows standby, "1" discharge and "-1" charging with the charging icon. Any
     * other value hides the status row.
     */
    private void showBatImage(String direction, String energyPerecnt) {
        if ("0".equals(direction)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            ivCharging.setVisibility(View.GONE);
            tvBatStatus.setText(R.string.local_standby);
        } else if ("1".equals(direction)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            tvBatStatus.setText(R.string.local_discharge);
            ivCharging.setVisibility(View.GONE);
        } else if ("-1".equals(direction)) {
            llBatteryStatus.setVisibility(View.VISIBLE);
            tvBatStatus.setText(R.string.local_charging);
            ivCharging.setVisibility(View.VISIBLE);
        } else {
            llBatteryStatus.setVisibility(View.GONE);
        }
        // The percent sign is removed before parsing, so "45%" gives 45.0 and a green icon, and
        // "29.5" gives a red one. Null or "N/A" is red. Any other non-numeric text throws
        // NumberFormatException to the caller.
        if (energyPerecnt == null || energyPerecnt.equals("N/A")){
            ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        }  else if (Double.parseDouble(energyPerecnt.replace("%","")) >= 30) {
            ivBatCharge.setImageResource(R.drawable.ic_battery_green);
        } else {
            ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        }
    }

    /**
     * Always refreshes the battery list. The flow-image battery values are written only when
     * parallel totals are not on display.
     */
    private void setBatteryData(BleStoreRealTimeDataBean bean) {
        setBatteryView(bean);
        if (!isShowParallelRunImageInfo()) {
            // Under 15–30K logic the flow image shows available capacity, otherwise the battery
            // capacity.
            showRunImageBatteryData(bean.getBatPower(), bean.getBatEnergyPercent(), mViewModel.isH2_15_30KLogic ? bean.getAvailableCapacity() : bean.getBatCapcity());
        }
    }

    /**
     * These fields are bound like the ones above even though they are declared here, and initView
     * already uses them.
     */
    @BindView(R2.id.ll_bat_param)
    LinearLayout llBatParam;
    @BindView(R2.id.ll_load_param)
    LinearLayout llLoadParam;
    @BindView(R2.id.ll_battery_status)
    LinearLayout llBatteryStatus;

    private void initBatteryInfoView() {
        batteryInfoAdapter = new InfoAdapter();
        rvBatteryInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvBatteryInfo.setAdapter(batteryInfoAdapter);
        // Only Cm1 devices get the arrow and a debounced tap on the title row that opens the
        // battery group screen.
        if (mViewModel.isCm1) {
            ivBatteryGo.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(layoutBatTitle, (v) -> BleBatteryFunActivity.launch(requireActivity(), "battery_group_data", 1));
        }
        setBatteryView(null);
    }

    /**
     * Builds the battery list from the bean, or "N/A" rows when the bean is null. The first rows
     * (type, capacity and SOC) depend on Cm1, and the voltage, current and power rows depend on
     * the device family.
     */
    private void setBatteryView(BleStoreRealTimeDataBean bean) {
        boolean isNoData = bean == null;
        List<InfoItem> batteryDataList = new ArrayList<>();
        if (mViewModel.isCm1) {
            batteryDataList.add(InfoItem.displayFourColumnItem(getString(R.string.local_soc), isNoData ? "N/A" : bean.getBatEnergyPercent(),
                    getString(R.string.local_battery_type), isNoData ? "N/A" : ConstantsData.getBatTypeString(requireContext(), bean.getBatType())));
            batteryDataList.add(InfoItem.displayFourColumnItem(getString(R.string.local_design_capacity), isNoData ? "N/A" : bean.getBatCapcity(),
                    getString(R.string.local_battery_soc), isNoData ? "N/A" : bean.getAvailableCapacity()));
        } else {
            batteryDataList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_battery_type), isNoData ? "N/A" : ConstantsData.getBatTypeString(requireContext(), bean.getBatType())));
            batteryDataList.add(InfoItem.displayFourColumnItem(
                    mViewModel.isH2_15_30KLogic ?
                            getString(R.string.local_battery_level) :
                            getString(R.string.local_battery_capacity), isNoData ? "N/A" : bean.getBatCapcity(), getString(R.string.local_battery_soc), isNoData ? "N/A" : bean.getBatEnergyPercent()));
        }
        // Ch2 and DCDC devices show one row per BatteryVaw entry, or three placeholder rows before
        // any data.
        if (mViewModel.isCh2Device || mViewModel.withDcdc) {
            if (isNoData) {
                for (int index = 0; index < 3; index++) {
                    batteryDataList.add(InfoItem.displayFourColumnItem("V/A/W", "N/A", "N/A", "N/A"));
                }
            } else {
                for (BatteryVaw bw : bean.getBatteryVawList()) {
                    batteryDataList.add(InfoItem.displayFourColumnItem(bw.name, bw.volt, bw.curr, bw.power));
                }
            }
        } else if (mViewModel.isH2_15_30KDevice) {
            // For this configuration only the first entry is shown, with "--" when there is no
            // bean or the list is empty.
            if (EkdConfig.isEkdPorscheDevice()) {
                if (isNoData) {
                    batteryDataList.add(InfoItem.displayFourColumnItem("V/A/W", "--", "--", "--"));
                } else if (!bean.getBatteryVawList().isEmpty()) {
                    BatteryVaw bw = bean.getBatteryVawList().get(0);
                    batteryDataList.add(InfoItem.displayFourColumnItem("V/A/W", bw.volt, bw.curr, bw.power));
                } else {
                    batteryDataList.add(InfoItem.displayFourColumnItem("V/A/W", "--", "--", "--"));
                }
            } else {
                // A system-wide row comes first. Per-group rows follow only when the group list
                // and the entry list are both non-empty.
                batteryDataList.add(InfoItem.displayFourColumnItem(getString(R.string.local_system) + " V/A/W", isNoData ? "N/A" : bean.getBatVolt(), isNoData ? "N/A" : bean.getBatCurr(), isNoData ? "N/A" : bean.getBatPower()));
                if (!isNoData) {
                    if (!mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList().isEmpty()) {
                        if (!bean.getBatteryVawList().isEmpty()) {
                            for (int index = 0; index < bean.getBatteryVawList().size(); index++) {
                                BatteryVaw bw = bean.getBatteryVawList().get(index);
                                boolean isAdd = false;
                                for (BatteryCountModel.GroupCountInfo groupCountInfo : mViewModel.getMultiGroupHelper().batteryCountModel.getGroupList()) {
                                    // Entry i shows values only if some group has num equal to i +
                                    // 1. For example, groups {1, 3} with three entries show
                                    // entries 0 and 2 and fill entry 1 with "--".
                                    if (index == groupCountInfo.num - 1) {
                                        isAdd = true;
                                        break;
                                    }
                                }
                                if (isAdd) {
                                    batteryDataList.add(InfoItem.displayFourColumnItem(bw.name, bw.volt, bw.curr, bw.power));
                                } else {
                                    batteryDataList.add(InfoItem.displayFourColumnItem(bw.name, "--", "--", "--"));
                                }
                            }
                        }
                    }
                }
            }
        } else if (mViewModel.isAsiaAfricaDevice || mViewModel.isUsLowVoltDevice) {
            // These two families use getBatPowerInList for the power column instead of
            // getBatPower.
            batteryDataList.add(InfoItem.displayFourColumnItem("V/A/W", isNoData ? "N/A" : bean.getBatVolt(), isNoData ? "N/A" : bean.getBatCurr(), isNoData ? "N/A" : bean.getBatPowerInList()));
        } else {
            batteryDataList.add(InfoItem.displayFourColumnItem("V/A/W", isNoData ? "N/A" : bean.getBatVolt(), isNoData ? "N/A" : bean.getBatCurr(), isNoData ? "N/A" : bean.getBatPower()));
        }
        batteryInfoAdapter.setList(batteryDataList);
    }

    private void setGridPowerData(BleStoreRealTimeDataBean bean) {
        showGridInfoView(bean);
    }

    private void initGridInfoView() {
        gridInfoAdapter = new InfoAdapter();
        rvGridInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvGridInfo.setAdapter(gridInfoAdapter);
        showGridInfoView(null);
    }

    /**
     * Public, and called with null once at init to show "N/A" rows. Asia-Africa gets one AC1 row.
     * US protocol gets L1 and L2 when split, otherwise AC1. Other devices get one or three phase
     * rows.
     */
    public void showGridInfoView(BleStoreRealTimeDataBean bean) {
        boolean isNoData = bean == null;
        List<InfoItem> gridDataList = new ArrayList<>();
        if (mViewModel.isAsiaAfricaDevice) {
            gridDataList.add(InfoItem.displayFiveColumnItem("AC1", isNoData ? "N/A" : bean.getRGridVolt(),
                    isNoData ? "N/A" : bean.getRGridCurr(), isNoData ? "N/A" : bean.getRGridFreq(), isNoData ? "N/A" : bean.getRGridPowerWatt()));
        } else if (mViewModel.isUsProtocol) {
            // In split mode L1 and L2 come from the S and T values; the R value is not shown.
            if (isSpiltGridType) {
                gridDataList.add(InfoItem.displayFiveColumnItem("L1", isNoData ? "N/A" : bean.getSGridVolt(),
                        isNoData ? "N/A" : bean.getSGridCurr(), isNoData ? "N/A" : bean.getSGridFreq(), isNoData ? "N/A" : bean.getSGridPowerWatt()));
                gridDataList.add(InfoItem.displayFiveColumnItem("L2", isNoData ? "N/A" : bean.getTGridVolt(),
                        isNoData ? "N/A" : bean.getTGridCurr(), isNoData ? "N/A" : bean.getTGridFreq(), isNoData ? "N/A" : bean.getTGridPowerWatt()));
            } else {
                gridDataList.add(InfoItem.displayFiveColumnItem("AC1", isNoData ? "N/A" : bean.getRGridVolt(),
                        isNoData ? "N/A" : bean.getRGridCurr(), isNoData ? "N/A" : bean.getRGridFreq(), isNoData ? "N/A" : bean.getRGridPowerWatt()));
            }
        } else {
            // Cm1 adds total active and apparent power rows above the phase rows and labels the
            // phases R, S and T instead of AC1, AC2 and AC3.
            if (mViewModel.isCm1) {
                gridDataList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_grid_active_power), isNoData ? "N/A" : bean.getTotalGridPower()));
                gridDataList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_grid_append_power), isNoData ? "N/A" : bean.getTotalGridPowerVA()));
            }
            if (isSinglePhase()) {
                gridDataList.add(InfoItem.displayFiveColumnItem(mViewModel.isCm1 ? getString(R.string.local_phase_r) : "AC1", isNoData ? "N/A" : bean.getRGridVolt(),
                        isNoData ? "N/A" : bean.getRGridCurr(), isNoData ? "N/A" : bean.getRGridFreq(), isNoData ? "N/A" : bean.getRGridPowerWatt()));
            } else {
                gridDataList.add(InfoItem.displayFiveColumnItem(mViewModel.isCm1 ? getString(R.string.local_phase_r) : "AC1", isNoData ? "N/A" : bean.getRGridVolt(),
                        isNoData ? "N/A" : bean.getRGridCurr(), isNoData ? "N/A" : bean.getRGridFreq(), isNoData ? "N/A" : bean.getRGridPowerWatt()));
                gridDataList.add(InfoItem.displayFiveColumnItem(mViewModel.isCm1 ? getString(R.string.local_phase_s) : "AC2", isNoData ? "N/A" : bean.getSGridVolt(),
                        isNoData ? "N/A" : bean.getSGridCurr(), isNoData ? "N/A" : bean.getSGridFreq(), isNoData ? "N/A" : bean.getSGridPowerWatt()));
                gridDataList.add(InfoItem.displayFiveColumnItem(mViewModel.isCm1 ? getString(R.string.local_phase_t) : "AC3", isNoData ? "N/A" : bean.getTGridVolt(),
                        isNoData ? "N/A" : bean.getTGridCurr(), isNoData ? "N/A" : bean.getTGridFreq(), isNoData ? "N/A" : bean.getTGridPowerWatt()));
            }
        }
        gridInfoAdapter.setList(gridDataList);
    }

    private void setRunImage(BleStoreRealTimeDataBean bean) {
        // The two grid groups swap using INVISIBLE rather than GONE, so both keep their layout
        // space and the flow image does not shift.
        if (bean.isYaFeiLaOpenParallel()) {
            groupYaFeiLaParallelGrid.setVisibility(View.VISIBLE);
            groupGridInfo.setVisibility(View.INVISIBLE);
        } else {
            groupYaFeiLaParallelGrid.setVisibility(View.INVISIBLE);
            groupGridInfo.setVisibility(View.VISIBLE);

        }
        // Flow arrows use the bean's own directions only when the flow image is not showing
        // parallel totals.
        if (!isShowParallelRunImageInfo()) {
            showRunImage(bean.getPV_direction(), bean.getBattery_direction(), bean.getGrid_direction(), bean.getOutPut_direction());
        }
    }

    /**
     * Each direction string acts as a code: "1" and "-1" animate the dash one way or the other in
     * red, and any other value, including null, shows the grey idle style.
     */
    private void showRunImage(String pvDirection, String batDirection, String gridDirection, String loadDirection) {
        if ("1".equals(pvDirection)) {
            ivHouse.setImageResource(R.drawable.plant_home_house_light);
            dash3.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash3.setToRightOrDownAnim();
        } else {
            ivHouse.setImageResource(R.drawable.plant_home_house_gray);
            dash3.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash3.stopAnim();
        }

        if ("1".equals(batDirection)) {
            ivBat.setImageResource(R.drawable.plant_home_bat);
            ivLeft.setVisibility(View.INVISIBLE);
            ivCharge.setVisibility(View.GONE);
            dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash1.setToRightOrDownAnim();
        } else if ("-1".equals(batDirection)) {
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

        if ("1".equals(gridDirection)) {
            ivElect.setImageResource(R.drawable.plant_home_elect);
            ivYaFeiLaElect.setImageResource(R.drawable.plant_home_elect);
            ivBottom.setVisibility(View.VISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setToRightOrDownAnim();
        } else if ("-1".equals(gridDirection)) {
            ivElect.setImageResource(R.drawable.plant_home_elect);
            ivYaFeiLaElect.setImageResource(R.drawable.plant_home_elect);
            ivBottom.setVisibility(View.INVISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dash5.setToLeftOrUpAnim();
        } else {
            ivElect.setImageResource(R.drawable.plant_home_elect_gray);
            ivYaFeiLaElect.setImageResource(R.drawable.plant_home_elect_gray);
            ivBottom.setVisibility(View.INVISIBLE);
            dash4.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash5.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dash5.stopAnim();
        }
        // The parallel-mode grid dash is always stopped and grey, whatever the grid direction.
        dashYaFeiLaGrid.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
        dashYaFeiLaGrid.stopAnim();

        // dash4's colour is set in the grid block first, and the load block runs after it. A load
        // direction of "1" therefore turns dash4 red even when the grid is idle.
        if ("1".equals(loadDirection)) {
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

        // The centre icon turns grey only when all four directions are exactly "0". A null or
        // "N/A" direction keeps it active.
        if ("0".equals(pvDirection)
                && "0".equals(gridDirection)
                && "0".equals(loadDirection)
                && "0".equals(batDirection)) {
            ivCenter.setImageResource(R.drawable.plant_home_change_gray);
        } else {
            ivCenter.setImageResource(R.drawable.plant_home_change);
        }
    }

    private void setPowerData(BleStoreRealTimeDataBean bean) {
        // Per-device power values are written only when the flow image is not showing parallel
        // totals.
        if (!isShowParallelRunImageInfo()) {
            showRunImagePowerData(bean.getPvPower(), bean.getLoadPower(), bean.getGridPower(), bean.isGridPowerOverZero());
        }
    }

    private void showRunImagePowerData(String pvPower, String loadPower, String gridPower, boolean isGridPowerOverZero) {
        tvPvW.setText(pvPower);
        tvLoadW.setText(loadPower);
        tvElect.setText(gridPower);
        // Grid power goes to both grid labels, so whichever grid group is visible shows the
        // current value.
        tvYaFeiLaElect.setText(gridPower);

        showGridView(isGridPowerOverZero);
    }

    /**
     * Changes llPowerInfo only for H2 or HS2 type codes that are not HS3 and not Asia-Africa
     * devices. For every other device its visibility is left as it was.
     */
    private void showGridView(boolean isShow) {
        if (!mViewModel.isAsiaAfricaDevice && !DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
            if (DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode) || DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode) || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
                llPowerInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The status text goes into the kWh label. An unknown direction clears it.
     */
    private void showRunImageBatStatus(String batDirection) {
        String status;
        if ("0".equals(batDirection)) {
            status = getString(R.string.local_standby);
            tvBatKwh.setText(status);
        } else if ("1".equals(batDirection)) {
            status = getString(R.string.local_discharge);
            tvBatKwh.setText(status);
        } else if ("-1".equals(batDirection)) {
            status = getString(R.string.local_charging);
            tvBatKwh.setText(status);
        } else {
            tvBatKwh.setText("");
        }
    }

    private void showRunImageBatteryData(String batPower, String energyPercent, String batCapcity) {
        // The SOC value is shown after a fixed prefix, for example "80%" becomes "SOC:80%".
        tvBatSoc.setText(String.format("SOC:%s", energyPercent));
        tvBatteryW.setText(batPower);
        tvBatAh.setText(batCapcity);
    }

    ////////并机相关界面显示///////////////////////////////////////////////////////////

    private InfoAdapter parallInfoAdapter;

    private void initParallelInfoView() {
        // No placeholder rows are added here, so the parallel list stays empty until
        // setParallelInfoView runs with data.
        parallInfoAdapter = new InfoAdapter();
        rvParallelInfo.setAdapter(parallInfoAdapter);
        rvParallelInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Does nothing unless the view model reports parallel info. The panel's visibility is changed
     * only when a bean is given.
     */
    public void setParallelInfoView(BleStoreRealTimeDataBean bean) {
        if (!mViewModel.isWithParallelInfo()) {
            return;
        }
        boolean isNoData = bean == null;
        if (!isNoData) {
            layoutParallelInfo.setVisibility(bean.isShowParallelInfo() ? View.VISIBLE : View.GONE);
        }
        List<InfoItem> parallelItems = new ArrayList<>();

        boolean showPvMeterInfo;
        boolean showTGMeterInfo;
        // Without a bean neither meter section is built. HS3 devices follow the meter online
        // flags, and all other devices always show both sections.
        if (isNoData) {
            showPvMeterInfo = false;
            showTGMeterInfo = false;
        } else if (DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            showPvMeterInfo = bean.isPvMeterOnline();
            showTGMeterInfo = bean.isGridMeterOnline();
        } else {
            showPvMeterInfo = true;
            showTGMeterInfo = true;
        }
        if (showPvMeterInfo) {
            parallelItems.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_pv_meter), getString(R.string.local_phase_r),
                    getString(R.string.local_phase_s), getString(R.string.local_phase_t)));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(V)", getString(R.string.local_voltage)),
                    isNoData ? "N/A" : bean.getPvMeterVoltR(),
                    isNoData ? "N/A" : bean.getPvMeterVoltS(),
                    isNoData ? "N/A" : bean.getPvMeterVoltT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(A)", getString(R.string.local_electricity)),
                    isNoData ? "N/A" : bean.getPvMeterCurrentR(),
                    isNoData ? "N/A" : bean.getPvMeterCurrentS(),
                    isNoData ? "N/A" : bean.getPvMeterCurrentT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(W)", getString(R.string.local_power)),
                    isNoData ? "N/A" : bean.getPvMeterPowerR(),
                    isNoData ? "N/A" : bean.getPvMeterPowerS(),
                    isNoData ? "N/A" : bean.getPvMeterPowerT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(Hz)", getString(R.string.local_frequency)),
                    isNoData ? "N/A" : bean.getPvMeterFreqR(),
                    isNoData ? "N/A" : bean.getPvMeterFreqS(),
                    isNoData ? "N/A" : bean.getPvMeterFreqT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(%%)", getString(R.string.local_power_factor_value)),
                    isNoData ? "N/A" : bean.getPvMeterPowerFactorR(),
                    isNoData ? "N/A" : bean.getPvMeterPowerFactorS(),
                    isNoData ? "N/A" : bean.getPvMeterPowerFactorT()));
        }
        if (showTGMeterInfo) {
            // HS3 devices title the grid meter section as the export-limit meter; the rows below
            // it are identical.
            if (DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                parallelItems.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_meter_export_limit), getString(R.string.local_phase_r),
                        getString(R.string.local_phase_s), getString(R.string.local_phase_t)));
            } else {
                parallelItems.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_grid_meter), getString(R.string.local_phase_r),
                        getString(R.string.local_phase_s), getString(R.string.local_phase_t)));
            }
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(V)", getString(R.string.local_voltage)),
                    isNoData ? "N/A" : bean.getGridMeterVoltR(),
                    isNoData ? "N/A" : bean.getGridMeterVoltS(),
                    isNoData ? "N/A" : bean.getGridMeterVoltT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(A)", getString(R.string.local_electricity)),
                    isNoData ? "N/A" : bean.getGridMeterCurrentR(),
                    isNoData ? "N/A" : bean.getGridMeterCurrentS(),
                    isNoData ? "N/A" : bean.getGridMeterCurrentT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(W)", getString(R.string.local_power)),
                    isNoData ? "N/A" : bean.getGridMeterPowerR(),
                    isNoData ? "N/A" : bean.getGridMeterPowerS(),
                    isNoData ? "N/A" : bean.getGridMeterPowerT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(Hz)", getString(R.string.local_frequency)),
                    isNoData ? "N/A" : bean.getGridMeterFreqR(),
                    isNoData ? "N/A" : bean.getGridMeterFreqS(),
                    isNoData ? "N/A" : bean.getGridMeterFreqT()));
            parallelItems.add(InfoItem.displayFourColumnItem(String.format("%s(%%)", getString(R.string.local_power_factor_value)),
                    isNoData ? "N/A" : bean.getGridMeterPowerFactorR(),
                    isNoData ? "N/A" : bean.getGridMeterPowerFactorS(),
                    isNoData ? "N/A" : bean.getGridMeterPowerFactorT()));
        }
        // The system totals block is added only for a parallel master. It shows PV, grid, battery
        // and load power plus SOC.
        if (!isNoData && bean.isParallelMasterDevice()) {
            parallelItems.add(InfoItem.realTimeTitle(getString(R.string.local_parallel_sys_data)));
            parallelItems.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_pv_power_value)), isNoData ? "N/A" : bean.getParallelSysPvPower()));
            parallelItems.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_grid_power_value)), isNoData ? "N/A" : bean.getParallelSysGridPower()));
            parallelItems.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_battery_power_value)), isNoData ? "N/A" : bean.getParallelSysBatteryPower()));
            parallelItems.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_load_power_value)), isNoData ? "N/A" : bean.getParallelSysLoadPower()));
            parallelItems.add(InfoItem.displayTwoColumnItem(String.format("%s(%%)", getString(R.string.local_soc_value)), isNoData ? "N/A" : bean.getParallelSysSoc()));
        }
        parallInfoAdapter.setList(parallelItems);
    }

    private boolean isShowParallelRunImageInfo() {
        // True only when the view model supports switching the flow-image type, the parallel type
        // is selected and this device is the parallel master. When true, the per-device setters
        // leave the flow image alone.
        return mViewModel.isSupportChangeRunImageShowType()
                && mViewModel.isRunImageParallelInfoType()
                && getDataBean().isParallelMasterDevice();
    }

    private void setParallelRunImage(BleStoreRealTimeDataBean bean) {
        // The selector is hidden first, so it stays hidden for devices that don't support
        // switching or are not the master.
        layoutShowType.setVisibility(View.GONE);
        if (!mViewModel.isSupportChangeRunImageShowType()) {
            return;
        }
        if (!bean.isParallelMasterDevice()) {
            return;
        }
        layoutShowType.setVisibility(View.VISIBLE);
        // The debounced tap opens a list of flow-image types. The parallel type re-enters this
        // method, and any other type redraws the per-device battery, power and flow values from
        // the shared bean.
        ClickUtils.applySingleDebouncing(layoutShowType, (v) -> {
            ListItemPopView listItemPopView = new ListItemPopView(mContext, mViewModel.getRunImageDataTypeList());
            // A selected position of -1 opens the list with no row preselected.
            listItemPopView.setSelectPosition(-1);
            listItemPopView.setOnItemClickListener((position, commonBean) -> {
                mViewModel.setRunImageDataType(commonBean.getValue());
                tvShowType.setText(DataCommonBean.getSelectValue(mViewModel.getRunImageDataTypeList(), mViewModel.getRunImageDataType()).getName());
                if (mViewModel.isRunImageParallelInfoType()) {
                    setParallelRunImage(getDataBean());
                } else {
                    setBatteryData(getDataBean());
                    setPowerData(getDataBean());
                    setBatImage(getDataBean());
                    setRunImage(getDataBean());
                }
                listItemPopView.dismiss();
            });
            listItemPopView.show(swipeRefreshLayout);
        });
        // The label shows the name of the type currently stored in the view model.
        tvShowType.setText(DataCommonBean.getSelectValue(mViewModel.getRunImageDataTypeList(), mViewModel.getRunImageDataType()).getName());

        if (mViewModel.isRunImageParallelInfoType()) {
            showRunImageBatteryData(bean.getParallelRunImageBatteryPower(), bean.getParallelRunImageSoc(), bean.getParallelRunImageBatteryCapacity());
            // In parallel mode the grid panel is forced visible by passing true instead of the
            // grid-power check.
            showRunImagePowerData(bean.getParallelRunImagePvPower(), bean.getParallelRunImageLoadPower(), bean.getParallelRunImageGridPower(), true);
            showRunImageBatStatus(bean.getParallelBatteryDiretion());
            showRunImage(bean.getParallelPvDiretion(), bean.getParallelBatteryDiretion(), bean.getParallelGridDiretion(), bean.getParallelLoadDiretion());
        }
    }

    private void initDieselInfoView() {
        dieselAdapter = new InfoAdapter();
        rvDieselInfo.setAdapter(dieselAdapter);
        rvDieselInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * A non-generator hides both the flow-image generator group and the diesel list and returns
     * before any bean value is read.
     */
    private void showDieselInfoView(boolean isDieselGenerator, BleStoreRealTimeDataBean bean) {
        if (!isDieselGenerator) {
            groupGen.setVisibility(View.GONE);
            llDieselInfo.setVisibility(View.GONE);
            return;
        }
        groupGen.setVisibility(View.VISIBLE);
        llDieselInfo.setVisibility(View.VISIBLE);
        tvGenRunStatus.setText(bean.isGenRun() ? R.string.local_power_on : R.string.local_shutdown);
        // An empty total leaves the label blank; otherwise "W" is appended, so "1200" shows as
        // "1200W".
        tvGenPower.setText(TextUtils.isEmpty(bean.getGetPowerWattTotalInRunImage()) ? "" : bean.getGetPowerWattTotalInRunImage() + "W");
        ivGen.setImageResource(
                bean.isGenOutput() ?
                        R.drawable.local_plant_home_diesel_gen_online :
                        R.drawable.local_plant_home_diesel_gen);
        // When the generator is outputting, the two dashes animate in opposite directions in red;
        // otherwise both stop and turn grey.
        if (bean.isGenOutput()) {
            dashGen1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dashGen2.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            dashGen1.setToRightOrDownAnim();
            dashGen2.setToLeftOrUpAnim();
        } else {
            dashGen1.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dashGen2.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            dashGen1.stopAnim();
            dashGen2.stopAnim();
        }

        List<InfoItem> dieselDataList = new ArrayList<>();
        // Ch2 devices show a total row plus R, S and T rows.
        if (mViewModel.isCh2Device) {
            dieselDataList.add(InfoItem.chargePileThreeColumnItem(getString(R.string.local_total), getString(R.string.local_total_grid_active_power) + "(W)",
                    bean.getGenPowerWattTotal()));
            dieselDataList.add(InfoItem.displayGenThreeColumnItem("R", getString(R.string.local_gen_volt) + "(V)", bean.getGenVoltR(),
                    getString(R.string.local_gen_curr) + "(A)", bean.getGenCurrR(),
                    getString(R.string.local_gen_power) + "(W)", bean.getGenPowerWattR(),
                    getString(R.string.local_gen_freq) + "(Hz)", bean.getGenFreqR()));
            dieselDataList.add(InfoItem.displayGenThreeColumnItem("S", getString(R.string.local_gen_volt) + "(V)", bean.getGenVoltS(),
                    getString(R.string.local_gen_curr) + "(A)", bean.getGenCurrS(),
                    getString(R.string.local_gen_power) + "(W)", bean.getGenPowerWattS(),
                    getString(R.string.local_gen_freq) + "(Hz)", bean.getGenFreqS()));
            dieselDataList.add(InfoItem.displayGenThreeColumnItem("T", getString(R.string.local_gen_volt) + "(V)", bean.getGenVoltT(),
                    getString(R.string.local_gen_curr) + "(A)", bean.getGenCurrT(),
                    getString(R.string.local_gen_power) + "(W)", bean.getGenPowerWattT(),
                    getString(R.string.local_gen_freq) + "(Hz)", bean.getGenFreqT()));
        } else if (mViewModel.isAsiaAfricaDevice) {
            // Asia-Africa devices get a total row and one volt/amp/watt/frequency row. A unit is
            // added to each value unless it is "N/A", for example "230" becomes "230V".
            dieselDataList.add(InfoItem.displayTwoColumnItem(getString(R.string.local_total_power),
                    "N/A".equals(bean.getGenPowerWattTotal()) ? "N/A" : bean.getGenPowerWattTotal() + "W"));
            dieselDataList.add(InfoItem.displayFiveColumnItem("V/A/W/F",
                    "N/A".equals(bean.getGenVoltR()) ? "N/A" : bean.getGenVoltR() + "V",
                    "N/A".equals(bean.getGenCurrR()) ? "N/A" : bean.getGenCurrR() + "A",
                    "N/A".equals(bean.getGenPowerWattR()) ? "N/A" : bean.getGenPowerWattR() + "W",
                    "N/A".equals(bean.getGenFreqR()) ? "N/A" : bean.getGenFreqR() + "Hz"));
        } else {
            dieselDataList.add(InfoItem.chargePileThreeColumnItem(getString(R.string.local_total), getString(R.string.local_total_grid_active_power) + "(W)",
                    bean.getGenPowerWattTotal()));
            // Split grids show L1 and L2 from the S and T phase values; other grids show a single
            // AC1 row from R.
            if (isSpiltGridType) {
                dieselDataList.add(InfoItem.displayGenThreeColumnItem("L1", getString(R.string.local_gen_volt) + "(V)", bean.getGenVoltS(),
                        getString(R.string.local_gen_curr) + "(A)", bean.getGenCurrS(),
                        getString(R.string.local_gen_power) + "(W)", bean.getGenPowerWattS(),
                        getString(R.string.local_gen_freq) + "(Hz)", bean.getGenFreqS()));
                dieselDataList.add(InfoItem.displayGenThreeColumnItem("L2", getString(R.string.local_gen_volt) + "(V)", bean.getGenVoltT(),
                        getString(R.string.local_gen_curr) + "(A)", bean.getGenCurrT(),
                        getString(R.string.local_gen_power) + "(W)", bean.getGenPowerWattT(),
                        getString(R.string.local_gen_freq) + "(Hz)", bean.getGenFreqT()));
            } else {
                dieselDataList.add(InfoItem.displayGenThreeColumnItem("AC1", getString(R.string.local_gen_volt) + "(V)", bean.getGenVoltR(),
                        getString(R.string.local_gen_curr) + "(A)", bean.getGenCurrR(),
                        getString(R.string.local_gen_power) + "(W)", bean.getGenPowerWattR(),
                        getString(R.string.local_gen_freq) + "(Hz)", bean.getGenFreqR()));
            }

        }
        dieselAdapter.setList(dieselDataList);
    }

    public BleStoreRealTimeDataBean getDataBean() {
        // Created on first use, so reply handlers can call this at any time without a null check.
        if (bleStoreH1RealTimeDataBean == null) {
            bleStoreH1RealTimeDataBean = new BleStoreRealTimeDataBean();
        }
        return bleStoreH1RealTimeDataBean;
    }

    private InfoAdapter meterBAdapter;

    private void initMeterBInfoView() {
        meterBAdapter = new InfoAdapter();
        rvMeterB.setAdapter(meterBAdapter);
        rvMeterB.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Hides the panel and returns when meter B is offline. Otherwise it rebuilds the whole list
     * from the current bean.
     */
    private void showMeterBInfoView(boolean isOpenMeterB, BleStoreRealTimeDataBean bean) {
        if (!isOpenMeterB) {
            layoutMeterBInfo.setVisibility(View.GONE);
            return;
        }
        layoutMeterBInfo.setVisibility(View.VISIBLE);
        List<InfoItem> meterBItems = new ArrayList<>();
        // The split layout has total, L1 and L2 columns. Energy and total power appear only in the
        // total column, and voltage, current and power only per phase from the S and T values.
        if (isSpiltGridType) {
            meterBItems.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_pv_meter), getString(R.string.local_total),
                    "L1", "L2"));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_pv_totay_energy) + "(kWh)",
                    bean.getPvEnergyTodayMeterB(), "--", "--"));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_pv_month_energy) + "(kWh)",
                    bean.getPvEnergyMonthMeterB(), "--", "--"));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_pv_year_energy) + "(kWh)",
                    bean.getPvEnergyYearMeterB(), "--", "--"));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_pv_total_energy) + "(kWh)",
                    bean.getPvEnergyTotalMeterB(), "--", "--"));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_pv_total_power) + "(W)",
                    bean.getPvPowerTotalMeterB(), "--", "--"));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_voltage) + "(V)",
                    "--", bean.getMeterBVoltS(), bean.getMeterBVoltT()));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_current) + "(A)",
                    "--", bean.getMeterBCurrS(), bean.getMeterBCurrT()));
            meterBItems.add(InfoItem.displayFourColumnItem(getString(R.string.local_power) + "(W)",
                    "--", bean.getMeterBPowerS(), bean.getMeterBPowerT()));
        } else {
            // The single-phase layout has total and AC1 columns, with phase values from R.
            meterBItems.add(InfoItem.realTitleThreeColumnItem(getString(R.string.local_pv_meter), getString(R.string.local_total),
                    "AC1"));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_pv_totay_energy) + "(kWh)",
                    bean.getPvEnergyTodayMeterB(), "--"));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_pv_month_energy) + "(kWh)",
                    bean.getPvEnergyMonthMeterB(), "--"));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_pv_year_energy) + "(kWh)",
                    bean.getPvEnergyYearMeterB(), "--"));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_pv_total_energy) + "(kWh)",
                    bean.getPvEnergyTotalMeterB(), "--"));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_pv_total_power) + "(W)",
                    bean.getPvPowerTotalMeterB(), "--"));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_voltage) + "(V)",
                    "--", bean.getMeterBVoltR()));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_current) + "(A)",
                    "--", bean.getMeterBCurrR()));
            meterBItems.add(InfoItem.displayThreeColumnItem(getString(R.string.local_power) + "(W)",
                    "--", bean.getMeterBPowerR()));
        }
        meterBAdapter.setList(meterBItems);
    }

    public void showSmartLoadView(BleStoreRealTimeDataBean bean) {
        // The smart-load row and its hint are shown only when the view model reports smart-load
        // support; otherwise both are hidden and the value is not written.
        if (mViewModel.isWithSmartLoadPower()) {
            tvLoadWTip.setVisibility(View.VISIBLE);
            layoutSmartLoad.setVisibility(View.VISIBLE);
            tvSmartLoadW.setText(bean.getTotalSmartLoadPower());
        } else {
            tvLoadWTip.setVisibility(View.GONE);
            layoutSmartLoad.setVisibility(View.GONE);
        }
    }
}
