/*
 * Drives a step-by-step setup wizard for a Bluetooth-connected storage device, showing one page at
 * a time in a single container. At start it may read a few device registers through SendHelper,
 * and receive records the replies. Only when the read sequence ends does it build the page list,
 * which depends on device type and those values. Pages can later reshape the list through
 * setWithParallelIdSetting and setBatteryGroupBrandList, and they move through it with next and
 * last. Moving past the end hands off to diagnosis or the basic info screen, and backing out
 * before the first page asks to drop the connection.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.store.BleStoreWorkDaysFragment;
import com.norverio.connection.ble.fragment.store.ac_couple_fun.AcCoupleFunFragment;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitFragment;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreCheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.export_limit.BleStoreExportLimitFragment;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high.UsParallelIdSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel_meter.BleStoreParallelAndMeterSetFragment;
import com.norverio.connection.ble.fragment.store.pv_input.PvInputModeSettingFragment;
import com.norverio.connection.ble.fragment.store.workmode.BleUsWorkModeFragment;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.chargepile.ChargePileInitFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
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
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the wizard: pages call back through IBaseInitActivity, and register read replies arrive
 * through IReceiveCallback.
 */
@ReceiveBinding
public class BleStoreInitActivity extends BaseActivity implements IBaseInitActivity, IReceiveCallback {
    @BindView(R2.id.fragment)
    FrameLayout fragment;
    /**
     * Ordered wizard pages, each pairing a key with its fragment; lookups and removals match on
     * the key text with contains, equals or startsWith, so keys must stay distinct enough for
     * those checks.
     */
    private final List<InitFragmentInfo> fragments = new ArrayList<>();
    private SendHelper sendHelper;
    /**
     * Index into fragments of the page on screen; next may push it to fragments.size() and last to
     * -1 before they decide to finish or to ask about exiting.
     */
    private int currentPage = 0;
    private GoodAlertDialog goodAlertDialog;
    /**
     * Held for the pages through isSkipCheckDevice and setSkipCheckDevice; this class never reads
     * it itself.
     */
    private boolean skipCheckDevice = false;
    private boolean withParallelIdSetting = false;
    /**
     * Defaults to true, so devices whose flag4 register is not read, such as US-protocol ones,
     * keep the parallel page on H2-protocol builds; receive overwrites it from flag4 before
     * prepareFragment runs.
     */
    private boolean withParallelSetting = true;
    private String parallelKey;//并机模块的key
    /**
     * Matched with contains against page keys to find the fixed battery setting page after which
     * the AC couple page goes.
     */
    private final String batterySetKey = "BatterySetFragment";
    /**
     * Matched with contains to find the battery brand page, after which the dynamic battery
     * setting pages are inserted.
     */
    private final String batteryBrandKey = "BleStoreBatteryBrandFragment";
    /**
     * Filled by parseHex from the battery group count reply and used by getBatterySettingFragment
     * to add one setting page per group.
     */
    private final BatteryCountModel batteryCountModel = new BatteryCountModel();

    /**
     * Starts the wizard with no extras; all device state comes from the BleDataManager singleton.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BleStoreInitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_store_init_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the early finish below; onDestroy unregisters it in every case.
        EventBus.getDefault().register(this);
        BleDeviceInfo bleDeviceInfo = BleDataManager.getInstance().getBleDeviceInfo();
        // With no connected device there is nothing to configure, so the activity closes at once.
        if (bleDeviceInfo.getBleDevice() == null) {
            finish();
            return;
        }
        // Ekd home devices skip all register reads and build their fixed page list straight away.
        if (EkdConfig.isEkdHomeDevice()) {
            initPage();
            return;
        }
        // When reads are needed, the page list is built later in receive, once SendHelper reports
        // the end of the sequence; until then only the progress indicator shows.
        List<SendDataBean> list = getReadList();
        if (list.isEmpty()) {
            initPage();
        } else {
            showProgress();
            sendHelper = new SendHelper(this);
            sendHelper.readData(list);
        }
    }

    /**
     * Chooses the registers to read before building pages: flag4 for devices outside the US
     * protocol, and, where battery pages are fixed, either the battery group count or the R6
     * battery protocol. For example, a US-protocol device that supports neither command gets an
     * empty list, and initViews builds the pages directly.
     */
    private List<SendDataBean> getReadList() {
        List<SendDataBean> list = new ArrayList<>();
        if (!DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean(BleStoreParam.getFunFlag4()));
        }
        if (withDynamicBatterySetting() == false) {
            if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO, BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO));
            } else if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean(BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL));
            }
        }
        return list;
    }

    private void initPage() {
        prepareFragment();
        updateFragment(currentPage);
    }

    @Override
    public void next() {
        // Past the last page the wizard ends: with three pages, next from index 2 makes
        // currentPage 3 and calls complete.
        currentPage = currentPage + 1;
        if (currentPage < fragments.size()) {
            updateFragment(currentPage);
        } else {
            complete();
        }
    }

    @Override
    public void last() {
        // Going back from the first page resets currentPage to 0 rather than leaving it at -1, and
        // asks whether to drop the connection.
        currentPage = currentPage - 1;
        if (currentPage >= 0) {
            updateFragment(currentPage);
        } else {
            currentPage = 0;
            //退出确认
            showConfirmDialog(1);
        }
    }

    @Override
    public boolean isSkipCheckDevice() {
        return skipCheckDevice;
    }

    @Override
    public void setSkipCheckDevice(boolean skipCheckDevice) {
        this.skipCheckDevice = skipCheckDevice;
    }

    @Override
    public boolean isWithParallelIdSetting() {
        return withParallelIdSetting;
    }

    /**
     * Removes or adds the single page keyed parallelIdSettingKey; the presence check means
     * repeated calls with true keep only one copy.
     */
    @Override
    public void setWithParallelIdSetting(boolean withParallelIdSetting) {
        this.withParallelIdSetting = withParallelIdSetting;
        if (withParallelIdSetting == false) {
            for (InitFragmentInfo item : fragments) {
                if (item.key.equals("parallelIdSettingKey")) {
                    // Breaking right after the removal keeps the for-each loop from going on over
                    // a list it has just changed.
                    fragments.remove(item);
                    break;
                }
            }
        } else {
            boolean hasParallelIdPage = false;
            for (InitFragmentInfo item : fragments) {
                if (item.key.equals("parallelIdSettingKey")) {
                    hasParallelIdPage = true;
                    break;
                }
            }
            if (hasParallelIdPage == false) {
                // Inserted just after the last page whose key contains parallelKey, the parallel
                // page key saved by prepareFragment.
                fragments.add(findFragmentPos(parallelKey) + 1, InitFragmentInfo.create("parallelIdSettingKey", new UsParallelIdSettingFragment()));
            }
        }
    }

    /**
     * Rebuilds the battery-dependent pages from each group's brand choice; calling it again
     * replaces the earlier pages instead of stacking new ones.
     */
    @Override
    public void setBatteryGroupBrandList(List<BatteryCountModel.GroupCountInfo> list) {
        if (withDynamicBatterySetting()) {
            // Index loop with i-- after each removal, so the element shifted into slot i is still
            // checked.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).key.startsWith("11dynamicBatterySetting")) {
                    fragments.remove(i);
                    i--;
                }
            }
            List<InitFragmentInfo> dataList = new ArrayList<>();
            // Groups whose brand counts as no battery get no page. For example, groups 1, 2 and 3
            // with group 2 empty give keys 11dynamicBatterySetting1 and 11dynamicBatterySetting3,
            // inserted in that order right after the battery brand page.
            for (BatteryCountModel.GroupCountInfo info : list) {
                if (!ConstantsData.isNoBattery(info.batteryBrand)) {
                    InitFragmentInfo temp = InitFragmentInfo.create("11dynamicBatterySetting" + info.num, FragmentFactory.getStoreBatterySet(false, info.num));
                    dataList.add(temp);
                }
            }
            fragments.addAll(findFragmentPos(batteryBrandKey) + 1, dataList);
        }
        if (StoreFunFlagUtils.supportAcCoupleFun()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).key.startsWith("22acCoupleFun")) {
                    fragments.remove(i);
                    i--;
                }
            }
            // Only one AC couple page is added. It is keyed by the first group that has a battery
            // and placed after the last battery setting page for this device type.
            for (BatteryCountModel.GroupCountInfo info : list) {
                if (!ConstantsData.isNoBattery(info.batteryBrand)) {
                    // For dynamic devices the search text matches every dynamic page, and
                    // findFragmentPos returns the last match, so the AC couple page follows the
                    // last of them.
                    fragments.add(findFragmentPos(withDynamicBatterySetting() ? "11dynamicBatterySetting" : batterySetKey) + 1, InitFragmentInfo.create("22acCoupleFun" + info.num, new AcCoupleFunFragment()));
                    break;
                }
            }
        }
    }

    /**
     * True for the device families whose battery setting pages depend on each group's brand; for
     * these, prepareFragment adds no fixed battery setting pages and setBatteryGroupBrandList
     * inserts them later.
     */
    public boolean withDynamicBatterySetting() {
        return DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * Returns the index of the last page whose key contains the text. With no match it returns the
     * last index, so callers inserting at pos + 1 append to the end: with keys A, B, C, a search
     * for B gives 1 and inserts at 2, while a search for D gives 2 and inserts at 3.
     */
    private int findFragmentPos(String key) {
        if (fragments.isEmpty()) {
            return 0;
        }
        int pos = -1;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).key.contains(key)) {
                pos = i;
            }
        }
        if (pos < 0) {
            return fragments.size() - 1;
        }
        return pos;
    }

    //完成
    public void complete() {
        // When install diagnosis is enabled and supported by both the module and the device type,
        // the module serial, device serial, device type and master address go to the diagnosis
        // service looked up by route; otherwise the basic info screen opens. Either way this
        // activity finishes.
        if (LocalFunConfig.enableInstallDiagnosis() &&
                DiagnosisUtils.isSupportDiagnosisModule(BleDataManager.getInstance().getModuleModel())) {
            BleDeviceInfo bleDeviceInfo = BleDataManager.getInstance().getBleDeviceInfo();
            String deviceTypeCode = bleDeviceInfo.getDeviceTypeCode();
            if (DiagnosisUtils.withDiagnosisDevice(deviceTypeCode)) {
                IDiagnosisService service = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                service.goDiagnosis(BleDataManager.getInstance().getModuleSn(),
                        bleDeviceInfo.getSn(), deviceTypeCode, BleFunManager.getInstance().getDeviceControlHelper().getMasterAddress());
                finish();
                return;
            }
        }
        BleBasicInfoActivity.launch(this);
        finish();
    }


    private void prepareFragment() {
        // Resets the index along with the list, so every rebuild starts at the first page.
        currentPage = 0;
        fragments.clear();

        // Ekd home devices get a fixed five-page sequence without any register reads.
        if (EkdConfig.isEkdHomeDevice()) {
            fragments.add(InitFragmentInfo.create(new BleStoreParallelAndMeterSetFragment()));
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreBatterySet(false)));
            fragments.add(InitFragmentInfo.create(new BleStoreExportLimitFragment()));
            fragments.add(InitFragmentInfo.create(new BleStoreWorkDaysFragment()));
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
        } else if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            List<InitFragmentInfo> batteryBrandFragmentList = getBatteryBrandFragment();
            fragments.addAll(batteryBrandFragmentList);
            if (withDynamicBatterySetting() == false) {
                List<InitFragmentInfo> batterySettingFragmentList = getBatterySettingFragment();
                fragments.addAll(batterySettingFragmentList);
            }
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
        } else if (DeviceTypeUtil.isH2ProtocolDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // withParallelSetting comes from flag4 via isWithParallelSettingFlag, and parallelKey
            // is set only here, which is the key setWithParallelIdSetting later searches for.
            if (withParallelSetting) {
                InitFragmentInfo parallelPage = InitFragmentInfo.create(FragmentFactory.getParallelFragment());
                parallelKey = parallelPage.key;
                fragments.add(parallelPage);
            }
            List<InitFragmentInfo> batteryBrandFragmentList = getBatteryBrandFragment();
            fragments.addAll(batteryBrandFragmentList);
            if (withDynamicBatterySetting() == false) {
                List<InitFragmentInfo> batterySettingFragmentList = getBatterySettingFragment();
                fragments.addAll(batterySettingFragmentList);
            }
            if (DeviceTypeUtil.isH2CheckDeviceFun(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(FragmentFactory.getH2CheckDevice()));
            } else {
                fragments.add(InitFragmentInfo.create(new BleStoreCheckDeviceFragment()));
            }
            fragments.add(InitFragmentInfo.create(new BleStoreExportLimitFragment()));
            if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(new PvInputModeSettingFragment()));
            }
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(new BleUsWorkModeFragment()));
            } else {
                fragments.add(InitFragmentInfo.create(new BleStoreWorkDaysFragment()));
            }
            if (DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(new ChargePileInitFragment()));
            }

            // The AFCI page needs both a matching device family and a serial that DeviceTypeUtil
            // treats as having AFCI.
            if ((DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2WithAfci(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                    && DeviceTypeUtil.isDeviceWithAfci(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
                fragments.add(InitFragmentInfo.create(new AfciInitFragment()));
            }
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
        } else {
            if (DeviceTypeUtil.isR6StorageWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && DeviceTypeUtil.isDeviceWithAfci(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
                fragments.add(InitFragmentInfo.create(new AfciInitFragment()));
            }
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
            if (DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getBleDeviceInfo().getSn()) == false) {
                fragments.add(InitFragmentInfo.create(new BleStoreWorkDaysFragment()));
                fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreBatteryBrand(false)));
                fragments.add(InitFragmentInfo.create(new BleStoreCheckDeviceFragment()));
            }
        }
    }

    /**
     * Empty for Ekd home customers and CM1 devices, so those build without a battery brand page.
     */
    private List<InitFragmentInfo> getBatteryBrandFragment() {
        List<InitFragmentInfo> list = new ArrayList<>();
        if (!Customer.isEkdHome() && !DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(InitFragmentInfo.create(FragmentFactory.getStoreBatteryBrand(false)));
        }
        return list;
    }

    /**
     * Devices with the multi-group command get one setting page per group in batteryCountModel,
     * which receive filled before this runs; all others get a single page.
     */
    private List<InitFragmentInfo> getBatterySettingFragment() {
        List<InitFragmentInfo> list = new ArrayList<>();
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            for (BatteryCountModel.GroupCountInfo info : batteryCountModel.getGroupList()) {
                list.add(InitFragmentInfo.create(FragmentFactory.getStoreBatterySet(false, info.num)));
            }
        } else {
            list.add(InitFragmentInfo.create(FragmentFactory.getStoreBatterySet(false)));
        }
        return list;
    }

    /**
     * One transaction is committed per page, but only the one for index replaces the container
     * content, so just the chosen page is shown. Each page must implement IBaseInitFragment,
     * because showData is then called on it with this activity.
     */
    private void updateFragment(int index) {
        // An index past the end is ignored rather than thrown.
        if (index > fragments.size() - 1) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment temp = fragments.get(i).fragment;
            if (i == index) {
                fragmentTransaction.replace(R.id.fragment, temp);
            }
            fragmentTransaction.commit();
        }
        ((IBaseInitFragment) fragments.get(index).fragment).showData(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts, so holding the key down does not step back over several
        // pages.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentPage == 0) {
                //退出确认
                showConfirmDialog(1);
            } else {
                last();
            }
            // Consuming the key stops the default back handling from closing the activity without
            // the confirmation.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent exitBleEvent) {
        // Only mode 2 is handled here; any other mode is ignored.
        if (exitBleEvent.getMode() == 2) {
            //断开连接
            showConfirmDialog(2);
        }
    }


    private void showConfirmDialog(int mode) {
        // One dialog instance is reused, with builder() called on it again for each mode.
        if (null == goodAlertDialog) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // Mode 1 is the optional exit prompt, which can be cancelled or closed by touching
        // outside; any other mode shows the disconnect notice, which only the confirm button can
        // close.
        if (mode == 1) {
            //退出连接？
            goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection).setCanceledOnTouchOutside(true).setPositiveButton(R.string.local_confirm, view -> {
                goodAlertDialog.dismiss();
                exit();
            }).setNegativeButton(R.string.local_cancel, view -> goodAlertDialog.dismiss()).show();
        } else {
            goodAlertDialog.builder().setTitle(R.string.local_bluetooth_disconnected).setMsgColor(R.color.color_red_num).setMsg(R.string.local_click_ok_exit_current_interface).setCanceledOnTouchOutside(false).setCancelable(false).setPositiveButton(R.string.local_confirm, view -> {
                goodAlertDialog.dismiss();
                // After a disconnect only the task and the login state are cleared before closing;
                // the callback clearing and disconnect done in exit are not repeated here.
                BleManager.getInstance().stopTask();
                BleDataManager.getInstance().logout();
                finish();
            }).show();
        }
    }

    /**
     * Stops the running task and logs out, then clears the characteristic callbacks for the device
     * and disconnects every device before closing.
     */
    private void exit() {
        BleManager.getInstance().stopTask();
        BleDataManager.getInstance().logout();
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles each reply of the start-up read. An error code or a timeout hides the progress and
     * returns with the page list still unbuilt; any exception does the same and is logged.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                //app err
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                // SendHelper passes null once the read sequence is done, the only point where the
                // pages get built; non-null calls carry one reply, routed by its function key.
                sendHelper.receiveRead(receiveDataBean, s -> {
                    if (s == null) {
                        hideProgress();
                        initPage();
                    } else {
                        if (BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO.equals(receiveDataBean.getFunKey())) {
                            batteryCountModel.parseHex(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL.equals(receiveDataBean.getFunKey())) {
                            // Takes the four hex characters after the first six of the reply and
                            // converts them to a decimal string; a value of 0 marks the R6 device
                            // as grid.
                            String data0 = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                            BleStoreDeviceInfoBean bleStoreDeviceInfoBean = BleDataManager.getInstance().getStoreDeviceBean();
                            if (bleStoreDeviceInfoBean != null) {
                                bleStoreDeviceInfoBean.setR6Grid("0".equals(data0));
                            }
                        } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                            // Parses the same four characters as base 16, so 0011 gives 17, which
                            // isWithParallelSettingFlag then tests.
                            int flag4 = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            this.withParallelSetting = isWithParallelSettingFlag(flag4);
                        }
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    // 是否需要显示并机设置
    public boolean isWithParallelSettingFlag(int flag4) {
        // Shows the parallel page only for H2 storage that is not R6: US-protocol, CH2 and CM1
        // devices always, others only when flag4 reports 485 parallel or grid parallel support.
        // Every other case returns false.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isStoreH2() && DeviceTypeUtil.isR6Storage(deviceTypeCode) == false) {
            //us
            if (DeviceTypeUtil.isUsProtocol(deviceTypeCode)) {
                return true;
            } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
                return true;
            } else if (DeviceTypeUtil.isCM1Device(deviceTypeCode)) {
                return true;
            } else if (StoreFunFlagUtils.isSupport485Parallel(flag4) || StoreFunFlagUtils.isSupportGridParallel(flag4)) {
                return true;
            }
        }
        return false;
    }
}
