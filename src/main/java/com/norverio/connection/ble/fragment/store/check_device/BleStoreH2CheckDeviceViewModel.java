/*
 * Backs a screen that reads, edits and saves a device's meter wiring setup: grid type, wiring
 * mode, CT ratio and SBU mode. getDataFrom loads the stored setup from the remote API into one
 * shared CheckDeviceModel. The setters change that model from the UI, and saveDataToNet posts it
 * back. Every change republishes the same model instance through checkDeviceModelLiveData, so
 * observers read its current fields rather than a copy. Which grid types, wiring modes and
 * schematic images are offered depends on deviceTypeCode, tested against DeviceTypeUtil checks in
 * a fixed order where the first match wins.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BleStoreH2CheckDeviceViewModel extends BaseConnectionViewModel {

    /**
     * Grid type values for US-protocol devices. getSbuModeList also reuses them as the values of
     * its two SBU entries.
     */
    public static final String GRID_TYPE_SINGLE_PHASE = "0000";
    private static final String GRID_TYPE_SPLIT_PHASE = "0001";
    private static final String GRID_TYPE_THREE_PHASE_THREE_WIRE = "0002";
    private static final String GRID_TYPE_THREE_PHASE_FOUR_WIRE = "0003";

    /**
     * Grid type values offered to non-US devices, and matched by getSystemSchematicList when a
     * single meter uses grid type settings. L_N is built from the same integer as
     * WIRE_MODE_ONE_SPLIT_PHASE_METER, and L1_L2 from the same integer as
     * WIRE_MODE_NO_METER_HAS_CT. They are stored in gridType, not wiringMode.
     */
    private static final String GRID_TYPE_L_N = LocalUtils.tenTo16(0x4).toUpperCase();
    private static final String GRID_TYPE_L1_L2 = LocalUtils.tenTo16(0x5).toUpperCase();


    /**
     * Compared with checkDeviceModel.sbuMode, which setSbuMode uppercases, so these are uppercased
     * too for equals to match. In getWiringModeList, partial backup offers only no-meter-with-CT
     * and whole-house backup offers only no-meter-no-CT.
     */
    private static final String SBU_PARTIAL_BACKUP_MODE = LocalUtils.tenTo16(0x1).toUpperCase();
    private static final String SBU_WHOLE_HOUSE_BACKUP_MODE = LocalUtils.tenTo16(0x0).toUpperCase();

    /**
     * 5	无电表有CT模式（BackupMode=1）
     * 0	无电表无CT模式（BackupMode=0）
     * 1	并网1单相表
     * 2	并网1三相三线表
     * 3	并网1三相四线表
     * 5	无电表有CT模式（BackupMode=0）
     * 12	并网2三相四线表
     */
    private static final String WIRE_MODE_NO_METER_HAS_CT = LocalUtils.tenTo16(0x5).toUpperCase();
    /**
     * Wiring-mode codes are kept as uppercase hex text in checkDeviceModel.wiringMode and sent as
     * meterCnt after a radix-16 parse. For example, the code built from 0x0C parses back to 12.
     * Each device branch below offers and draws a subset of them.
     */
    private static final String WIRE_MODE_NO_METER_NO_CT = LocalUtils.tenTo16(0x0).toUpperCase();
    private static final String WIRE_MODE_ONE_SINGLE_PHASE_METER = LocalUtils.tenTo16(0x1).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER = LocalUtils.tenTo16(0x2).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER = LocalUtils.tenTo16(0x3).toUpperCase();
    private static final String WIRE_MODE_ONE_SPLIT_PHASE_METER = LocalUtils.tenTo16(0x4).toUpperCase();
    /**
     * Used only by the AS2 single-phase wiring list and schematic, in place of the plain four-wire
     * code.
     */
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS = LocalUtils.tenTo16(0x0A).toUpperCase();
    private static final String WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER = LocalUtils.tenTo16(0x0B).toUpperCase();
    private static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER = LocalUtils.tenTo16(0x0C).toUpperCase();

    // 选择单项表计， 一路三相四线计量
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL = LocalUtils.tenTo16(0x28).toUpperCase();
    // 单项，一路三项
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P = LocalUtils.tenTo16(0x01).toUpperCase();
    // 单项，一路三项(设置传感器地址信息3)
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P_3 = LocalUtils.tenTo16(0x03).toUpperCase();
    // 双相电表
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE = LocalUtils.tenTo16(0x2A).toUpperCase();
    // 三相单项
    private static final String WIRE_MODE_TWO_SINGLE_PHASE_METER = LocalUtils.tenTo16(0x0D).toUpperCase();

    /**
     * The single mutable model shared by the load path, every setter and the save path. It is
     * created once and never replaced, so the LiveData always carries this same object.
     */
    private final CheckDeviceModel checkDeviceModel = new CheckDeviceModel();

    /**
     * Private writable side behind the read-only view below. LiveData.setValue is a main-thread
     * call, so the setters must be invoked on the main thread, and both network callbacks observe
     * on it before touching the model.
     */
    private final MutableLiveData<CheckDeviceModel> _checkDeviceModel = new MutableLiveData<>();
    public LiveData<CheckDeviceModel> checkDeviceModelLiveData = _checkDeviceModel;

    /**
     * Written only by setSupportGridType and false until then, which keeps
     * isSingleMeterWithGridType false.
     */
    private boolean isSupportGridType;

    public String deviceTypeCode;

    public BleStoreH2CheckDeviceViewModel() {
        // Captured once from the BLE session's device info and not re-read afterwards. Every
        // device-type check in this class reads this field.
        deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
    }

    /**
     * Fetches the saved setup for deviceSn and menuId on an IO thread and applies it on the main
     * thread. The loading dialog is shown on subscribe and hidden on both the success and error
     * paths. The model is filled and republished only for error_code "0" with non-null data.
     * Otherwise a non-empty server message is toasted and the model keeps its previous fields.
     */
    public void getDataFrom(String deviceSn, String menuId) {
        JsonHttpClient.getInstance().getRemoteApiService().getMeasureDevice(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMeasureDeviceResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(getMeasureDeviceResponse.getError_code()) && getMeasureDeviceResponse.getData() != null) {
                        // Server integers are turned into the hex text that the constants and
                        // saveDataToNet's radix-16 parse expect. The result is uppercased here,
                        // like the values stored by the setters.
                        this.checkDeviceModel.gridType = LocalUtils.tenTo16(getMeasureDeviceResponse.getData().getGridType()).toUpperCase();
                        // The wiring code passes through needChangeWireMode. On H2 and HS2
                        // three-phase devices, a stored code built from 0x03 is shown as the code
                        // built from 0x01, which is the one their lists offer.
                        this.checkDeviceModel.wiringMode = needChangeWireMode(LocalUtils.tenTo16(getMeasureDeviceResponse.getData().getMeterCnt()).toUpperCase());
                        this.checkDeviceModel.ctRatio = getMeasureDeviceResponse.getData().getCtRatio();
                        // Example: ctRatio "2000" is a default, so ctRatioMode becomes "2000". For
                        // "1500", the mode becomes CT_RATIO_CUSTOM and "1500" stays in ctRatio. A
                        // null ctRatio also lands in custom, because the default list does not
                        // contain null.
                        if (isCtRationDefaultValue(checkDeviceModel.ctRatio)) {
                            checkDeviceModel.ctRatioMode = checkDeviceModel.ctRatio;
                        } else {
                            checkDeviceModel.ctRatioMode = CheckDeviceModel.CT_RATIO_CUSTOM;
                        }
                        // Observers are notified once, after all four fields from the response
                        // have been set.
                        _checkDeviceModel.setValue(checkDeviceModel);
                    } else {
                        if (!TextUtils.isEmpty(getMeasureDeviceResponse.getError_msg())) {
                            ToastUtils.showShort(getMeasureDeviceResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    // Any error raised in the request chain ends here. The dialog is closed and a
                    // generic load-error message is shown.
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Builds the request body from the current model and posts it. deviceSn, menuId and meterCnt
     * are always included, and gridType only for US-protocol devices. Success and failure are
     * reported by toast only, and the model is not reloaded afterwards.
     */
    public void saveDataToNet(String deviceSn, String menuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        if (isWithGridType()) {
            // Example: gridType "0001" parses to 1. parseInt throws NumberFormatException on null
            // or empty text, so a gridType that was never loaded or set stops the save before any
            // request is made.
            map.put("gridType", Integer.parseInt(checkDeviceModel.gridType, 16));
        }
        // wiringMode can be "" after setGridType clears it, or null before any load. In either
        // case parseInt throws and nothing is sent, so a mode must be chosen first.
        map.put("meterCnt", Integer.parseInt(checkDeviceModel.wiringMode, 16));

        // Both checks must pass. ctRatio is sent as the string held in the model, not as a parsed
        // number.
        if (isWithCtRatio()) {
            // 无电表有CT时才传CT参数
            if (isNoMeterCtMode(checkDeviceModel.wiringMode)) {
                map.put("ctRatio", checkDeviceModel.ctRatio);
            }
        }

        // Uses the same thread switching and dialog handling as getDataFrom.
        JsonHttpClient.getInstance().getRemoteApiService().saveMeasureDevice(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(baseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * 是否显示GridType选项
     *
     * @return true：是
     */
    public boolean isWithGridType() {
        // Same DeviceTypeUtil test as isUsProtocol. saveDataToNet uses it to decide whether
        // gridType is sent.
        return DeviceTypeUtil.isUsProtocol(deviceTypeCode);
    }

    public boolean isSingleMeterWithGridType() {
        // True only when all three hold: the device type has grid type settings, the model's
        // wiring mode is the single-phase-meter code, and setSupportGridType(true) has been
        // called. getSystemSchematicList tests this before any device branch, so it takes priority
        // over them.
        return isDeviceWithGridTypeSettings() && WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(checkDeviceModel.wiringMode) && isSupportGridType;
    }

    /**
     * One of the three conditions of isSingleMeterWithGridType.
     */
    public boolean isDeviceWithGridTypeSettings() {
        return DeviceTypeUtil.isDeviceWithGridTypeSettings(deviceTypeCode);
    }

    /**
     * 是否支持SBU
     *
     * @return true：是
     */
    public boolean isWithSbu() {
        // Within the US branches, SBU support replaces the usual wiring list and schematics with a
        // single entry chosen by sbuMode.
        return DeviceTypeUtil.isUsHighVoltDevice(deviceTypeCode);
    }

    public boolean isUsProtocol() {
        // Selects the single/split grid options, the US wiring list and the US schematic branch.
        return DeviceTypeUtil.isUsProtocol(deviceTypeCode);
    }

    public void setSupportGridType(boolean supportGridType) {
        // Republishes the model even though only this flag changed, so observers are notified of a
        // change that affects isSingleMeterWithGridType.
        isSupportGridType = supportGridType;
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * For US devices the grid type changes which metered wiring entry is offered. The current mode
     * is therefore looked up in the new filtered list and cleared when the bean returned for it
     * has an empty name. A cleared mode must be reselected before saveDataToNet can parse it.
     */
    public void setGridType(String gridType) {
        checkDeviceModel.gridType = gridType.toUpperCase();
        List<DataCommonBean> modeLists = getFilterWiringModeList();
        DataCommonBean wiringMode = DataCommonBean.getSelectValue(modeLists, checkDeviceModel.wiringMode);
        if (TextUtils.isEmpty(wiringMode.getName())) {
            checkDeviceModel.wiringMode = "";
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setWireMode(String wireMode) {
        // Uppercased first so the value matches the uppercased constants, then remapped the same
        // way as on the load path.
        wireMode = wireMode.toUpperCase();
        checkDeviceModel.wiringMode = needChangeWireMode(wireMode);
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * Returns wireMode unchanged unless three things hold: the device is H2 three-phase logic or
     * HS2 three-phase, it is neither HS3 nor AS3 three-phase, and the mode is the code built from
     * 0x03. That code becomes the one built from 0x01. Example: on an HS2 three-phase device the
     * 0x03 code goes in and the 0x01 code comes out, while on an HS3 device it passes through.
     * Both callers pass uppercased text.
     */
    public String needChangeWireMode(String wireMode) {
        if (!DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)
                && !DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)) {
            if ((DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode) || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode))
                    && WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P_3.equals(wireMode)) {
                wireMode = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P;
            }
        }
        return wireMode;
    }

    public void setSbuMode(String sbuMode) {
        // The SBU mode decides the only US SBU wiring entry, so the wiring mode jumps to the first
        // entry of the new list. When no entry matches the new sbuMode, the list is empty and the
        // old wiring mode stays.
        checkDeviceModel.sbuMode = sbuMode.toUpperCase();
        List<DataCommonBean> modeLists = getFilterWiringModeList();
        if (!modeLists.isEmpty()) {
            checkDeviceModel.wiringMode = modeLists.get(0).getValue();
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setPcCode(String pcCode) {
        // Feeds CheckDeviceModel.isEkdDevice. It is stored as given, without uppercasing.
        checkDeviceModel.pcCode = pcCode;
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public boolean isWithCtRatio() {
        // Covers Asia-Africa and US low-voltage device types. saveDataToNet adds ctRatio only for
        // these.
        return DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode) || DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode);
    }

    public boolean isNoMeterCtMode(String wiringMode) {
        // Exact string match on the uppercase code, so a lowercase value would not count. The
        // setters uppercase before storing.
        return WIRE_MODE_NO_METER_HAS_CT.equals(wiringMode);
    }

    /**
     * With notify true, ctRatioMode is derived as in getDataFrom and the model is republished.
     * With notify false only ctRatio changes: ctRatioMode keeps its old value and observers are
     * not notified.
     */
    public void setCtRatio(String ctRatio, boolean notify) {
        checkDeviceModel.ctRatio = ctRatio;
        if (notify) {
            if (isCtRationDefaultValue(ctRatio)) {
                checkDeviceModel.ctRatioMode = ctRatio;
            } else {
                checkDeviceModel.ctRatioMode = CheckDeviceModel.CT_RATIO_CUSTOM;
            }
            _checkDeviceModel.setValue(checkDeviceModel);
        }
    }

    public void setCtRatioMode(String ctRatioMode) {
        checkDeviceModel.ctRatioMode = ctRatioMode;
        // A default value is its own mode, so picking "3000" also sets ctRatio to "3000". Picking
        // custom leaves ctRatio as it was.
        if (!CheckDeviceModel.isCtRatioCustom(ctRatioMode)) {
            checkDeviceModel.ctRatio = ctRatioMode;
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * CT变比默认值列表
     *
     * @return default list
     */
    public static List<String> getCtRatioDefaultValueList() {
        // Returns a new list on each call, in the order that getCtRatioModeList shows.
        List<String> list = new ArrayList<>();
        list.add("1000");
        list.add("2000");
        list.add("3000");
        return list;
    }

    public static boolean isCtRationDefaultValue(String ctRatio) {
        // Exact string match: "1000" is a default, while "1000.0" or " 1000" is not and is treated
        // as custom.
        return getCtRatioDefaultValueList().contains(ctRatio);
    }

    public static List<DataCommonBean> getCtRatioModeList() {
        // Each default is both label and value. The last entry has a localized label and the
        // CT_RATIO_CUSTOM sentinel as its value. Labels are read through the top activity, so a
        // foreground activity is needed.
        List<DataCommonBean> arrayList = new ArrayList<>();
        for (String ctRatio : getCtRatioDefaultValueList()) {
            arrayList.add(new DataCommonBean(ctRatio, ctRatio));
        }
        arrayList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_custom), CheckDeviceModel.CT_RATIO_CUSTOM));
        return arrayList;
    }

    public List<DataCommonBean> getSbuModeList() {
        List<DataCommonBean> arrayList = new ArrayList<>();
        // Both entries use the grid-type codes "0000" and "0001" as values, so setSbuMode stores
        // one of those two codes when called with them.
        arrayList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_whole_house_backup_mode), GRID_TYPE_SINGLE_PHASE));
        arrayList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_partial_backup_mode), GRID_TYPE_SPLIT_PHASE));
        return arrayList;
    }

    public List<DataCommonBean> getGridTypeList() {
        List<DataCommonBean> arrayList = new ArrayList<>();
        // US-protocol devices choose single or split phase with the four-digit codes. Other
        // devices choose L/N or L1/L2 with the hex codes that the single-meter branch of
        // getSystemSchematicList matches. Those two labels are fixed text, not resources.
        if (isUsProtocol()) {
            arrayList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_single_phase), GRID_TYPE_SINGLE_PHASE));
            arrayList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_split_phase), GRID_TYPE_SPLIT_PHASE));
        } else {
            arrayList.add(new DataCommonBean("L/N", GRID_TYPE_L_N));
            arrayList.add(new DataCommonBean("L1/L2", GRID_TYPE_L1_L2));
        }

        return arrayList;
    }

    /**
     * 接入模式列表
     *
     * @return list
     */
    private List<DataCommonBean> getWiringModeList() {
        // Builds the wiring options from deviceTypeCode and, for US devices, from sbuMode or
        // gridType. Branches are tested in order and the first match wins, so a code that passes
        // more than one DeviceTypeUtil test gets the earlier list. A code that matches none gives
        // an empty list. Every non-SBU list starts with the no-meter entry.
        List<DataCommonBean> list = new ArrayList<>();
        String deviceTypeCode = this.deviceTypeCode;

        if (isUsProtocol()) {
            if (isWithSbu()) {
                // In SBU mode at most one entry is offered. Partial backup gives no meter with CT,
                // whole house gives no meter without CT, and any other sbuMode, including null,
                // gives none.
                if (SBU_PARTIAL_BACKUP_MODE.equals(checkDeviceModel.sbuMode)) {
                    list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter_has_ct), WIRE_MODE_NO_METER_HAS_CT));
                } else if (SBU_WHOLE_HOUSE_BACKUP_MODE.equals(checkDeviceModel.sbuMode)) {
                    list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter_no_ct), WIRE_MODE_NO_METER_NO_CT));
                }
            } else {
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
                // Grid type adds at most one metered entry: "0000" adds the single-phase meter,
                // "0001" the split-phase meter, and null or any other value adds neither. Example:
                // gridType "0001" yields no meter, split-phase meter, CT.
                if (GRID_TYPE_SINGLE_PHASE.equals(checkDeviceModel.gridType)){
                    list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
                }
                if (GRID_TYPE_SPLIT_PHASE.equals(checkDeviceModel.gridType)){
                    list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_split_phase_meter), WIRE_MODE_ONE_SPLIT_PHASE_METER));
                }
                // This entry's code is the one saveDataToNet tests before adding ctRatio.
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_ct), WIRE_MODE_NO_METER_HAS_CT));
            }
        } else if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_ct), WIRE_MODE_NO_METER_HAS_CT));
        } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
        } else if (DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_three_wire_meter), WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            // Three-phase H2 and HS2 lists offer the code built from 0x01 for the four-wire meter.
            // needChangeWireMode maps stored 0x03 codes onto it.
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_three_wire_meter), WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isAS2SinglePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            // AS2 single-phase offers the separate AS four-wire code instead of the plain one.
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isAS2ThreePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        }
        return list;
    }

    /**
     * When the Customer OEM check is true, three-wire entries are dropped and the one- and
     * two-meter four-wire labels are replaced with the _aus strings. Otherwise the device list is
     * returned unchanged. setGridType and setSbuMode read this filtered list, not the raw one.
     */
    public List<DataCommonBean> getFilterWiringModeList() {
        List<DataCommonBean> list = getWiringModeList();
        if (Customer.isAmbrionOem()) {
            for (int i = 0; i < list.size(); i++) {
                DataCommonBean dataCommonBean = list.get(i);
                if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(dataCommonBean.getValue()) || WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(dataCommonBean.getValue())) {
                    // 删掉一项内容
                    list.remove(i);
                    // Steps back after a removal, because the next item has shifted into index i
                    // and the loop's i++ would otherwise skip it. Example: in [no meter,
                    // three-wire, four-wire], i=1 removes three-wire, i drops to 0 and then rises
                    // to 1, landing on four-wire.
                    i--;
                } else {
                    // 替换内容名称
                    if (ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter).equals(dataCommonBean.getName())) {
                        // Entries are matched by displayed label, not by value, so this depends on
                        // the names assigned in getWiringModeList. The label is changed on a bean
                        // that getWiringModeList created for this call.
                        dataCommonBean.setName(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_meter_aus));
                    } else if (ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter).equals(dataCommonBean.getName())) {
                        dataCommonBean.setName(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_meter_aus));
                    }
                }
            }
        }
        return list;
    }

    /**
     * 系统原理图列表
     *
     * @param wiringMode 接入模式
     * @param gridType   网格制式
     * @return list
     */
    public List<SystemSchematicModel> getSystemSchematicList(String wiringMode, String sbuMode, String gridType) {
        // Picks schematic images for one wiring mode. isSingleMeterWithGridType is tested first
        // and reads the model's wiringMode, while the gridType argument chooses the image. The US
        // branch reads the model's gridType rather than the argument, and the SBU branch uses the
        // sbuMode argument. Device branches follow the same order as getWiringModeList, and an
        // unmatched mode gives an empty list.
        List<SystemSchematicModel> list = new ArrayList<>();
        String deviceTypeCode = this.deviceTypeCode;

        if (isSingleMeterWithGridType()) {
            // Example: L/N picks the plain single-meter image and L1/L2 the grid_45 variant. Any
            // other gridType gives an empty list even though a single meter is set.
            if (GRID_TYPE_L_N.equals(gridType)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1));
            } else if (GRID_TYPE_L1_L2.equals(gridType)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1_grid_45));
            }
        } else if (isUsProtocol()) {
            if (isWithSbu()) {
                if (SBU_PARTIAL_BACKUP_MODE.equals(sbuMode)) {
                    // SBU
                    list.add(new SystemSchematicModel("", R.drawable.local_check_device_sbu_1));
                } else if (SBU_WHOLE_HOUSE_BACKUP_MODE.equals(sbuMode)) {
                    // SBU
                    list.add(new SystemSchematicModel("", R.drawable.local_check_device_sbu_0));
                }
            } else {
                if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                    // "0000" gives the single-phase drawing, and any other value, including null,
                    // gives the split one. The CT case below follows the same rule.
                    if (GRID_TYPE_SINGLE_PHASE.equals(checkDeviceModel.gridType)) {
                        list.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_0));
                    } else {
                        list.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_spilt_0));
                    }
                } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wiringMode)) {
                    list.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_1));
                } else if (WIRE_MODE_ONE_SPLIT_PHASE_METER.equals(wiringMode)) {
                    list.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_4));
                } else if (WIRE_MODE_NO_METER_HAS_CT.equals(wiringMode)) {
                    if (GRID_TYPE_SINGLE_PHASE.equals(checkDeviceModel.gridType)) {
                        list.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_5));
                    } else {
                        list.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_spilt_5));
                    }
                }
            }
        } else if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_0));
            } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_1));
            } else if (WIRE_MODE_NO_METER_HAS_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_5));
            }
        } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                // Two-meter modes give two entries, one per CT arrangement, each with its own tip.
                // Single images carry an empty tip.
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
            }
        } else if (DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
            }
        } else if (DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
            } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1));
            } else if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_3));
            } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
            } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
            }
        } else if (DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
            } else if ((WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P.equals(wiringMode))) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
            }
        } else if (DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
            } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1));
            } else if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_3));
            } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
            } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
            }
        } else if (DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_40));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
            }
        } else if (DeviceTypeUtil.isAS2SinglePhaseDevice(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_10));
            } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
            } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
            }
        } else if (DeviceTypeUtil.isAS2ThreePhaseDevice(deviceTypeCode)) {
            if (WIRE_MODE_NO_METER_NO_CT.equals(wiringMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
            } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode)) {
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
            } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wiringMode)) {
                // AS2 three-phase uses a three-phase image for the double-meter mode, where the
                // other device branches use the single_42 image.
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_42));
            }
        }

        return list;
    }

    public List<SpannableString> getWireDes(String wiringMode) {
        List<SpannableString> list = new ArrayList<>();
        // Neither no-meter mode gets tips. The three two-meter modes get two lines, for addresses
        // "1" and "2", and every other value gets only the grid-meter line for "1". Example: the
        // code built from 0x0C gives two lines, while the single-phase meter code, an empty string
        // or null gives one.
        if (!WIRE_MODE_NO_METER_NO_CT.equals(wiringMode) && !WIRE_MODE_NO_METER_HAS_CT.equals(wiringMode)) {
            if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wiringMode) || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode) || WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wiringMode)) {
                list.add(createSpannableTipString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is), "\"1\""));
                list.add(createSpannableTipString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_address_to_meter_is), "\"2\""));
            } else {
                list.add(createSpannableTipString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is), "\"1\""));
            }
        }

        return list;
    }

    private SpannableString createSpannableTipString(String tipResId, String address) {
        // Colors only the address part: the span starts at the length of the first argument's text
        // and ends at the combined length. Example: a 20-character tip followed by "\"1\"" (3
        // characters) colors indexes 20 to 23. INCLUSIVE_EXCLUSIVE extends the color to text
        // inserted at the span's start.
        SpannableString sb = new SpannableString(tipResId + address);
        sb.setSpan(new ForegroundColorSpan(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_banner_orange)), tipResId.length(), (tipResId + address).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Holds the screen's editable state: uppercase hex codes for the modes, and CT ratio text. The
     * fields are public and written directly by the ViewModel.
     */
    public static final class CheckDeviceModel {

        public static final String CT_RATIO_MIN = "0";
        public static final String CT_RATIO_MAX = "65535";
        /**
         * Sentinel value for ctRatioMode, marking a hand-typed ratio instead of one of the
         * defaults.
         */
        public static final String CT_RATIO_CUSTOM = "CT_RATIO_CUSTOM";
        public String gridType;
        public String wiringMode;
        /**
         * ctRatio holds the value that is sent. ctRatioMode holds either that same default value
         * or CT_RATIO_CUSTOM.
         */
        public String ctRatio;
        public String ctRatioMode;
        public String sbuMode;
        public String pcCode;

        public static boolean isCtRatioCustom(String ctRatioMode) {
            return CT_RATIO_CUSTOM.equals(ctRatioMode);
        }

        /**
         * Returns true at once when the Customer check passes. Otherwise it compares the last two
         * characters of pcCode. Null, empty, or codes of two characters or fewer return false, so
         * "54" alone is false while "AB54" is true.
         */
        public boolean isEkdDevice() {
            if (Customer.isEkdHome()) {
                return true;
            }
            if (TextUtils.isEmpty(pcCode) || pcCode.length() <= 2) {
                return false;
            }
            String temp = pcCode.substring(pcCode.length() - 2);
            return "54".equals(temp);
        }
    }

    /**
     * One schematic to display: a tip, empty when the image needs none, and a drawable resource
     * id.
     */
    static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }
}
