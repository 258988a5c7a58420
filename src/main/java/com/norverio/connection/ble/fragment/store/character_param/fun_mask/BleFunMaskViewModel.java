/*
 * Holds a storage device's two function bitmasks and builds the commands that read and write them,
 * choosing register commands from device-type flags fixed when the view model is built. Read
 * replies are expected to reach setFunMask and setExFunMask, which update one shared FunMaskModel
 * and push it through LiveData. getSaveCmdList then turns the current masks into hex and appends
 * them to write commands that pair with the reads. getFunMaskList supplies the selectable bits for
 * the screen, varying by device family, safe type and serial number.
 */
package com.norverio.connection.ble.fragment.store.character_param.fun_mask;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.data.CharacterParamModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleFunMaskViewModel extends BaseConnectionViewModel {
    /**
     * Bit index checked by showOffPVGridToast; the store and Asia-Africa lists also offer bit 15
     * of the first mask.
     */
    public static final int FUN_BIT_OFF_PV_GRID = 15;
    private final FunMaskModel funMaskModel = new FunMaskModel();
    /**
     * Holds the same FunMaskModel instance for its whole life, so every emission is that one
     * object carrying both masks.
     */
    private final MutableLiveData<FunMaskModel> _funMaskModel = new MutableLiveData<>(funMaskModel);
    public LiveData<FunMaskModel> funMaskModelLiveData = _funMaskModel;
    public final boolean isStoreH2;
    public final boolean isStoreH2High;
    public final boolean isUsProtocol;
    public final boolean isR6Store;
    public final boolean isCm1;
    public final boolean isAsisAfricaDevice;

    /**
     * Flags are computed once from BleDataManager's device info, which must already be set when
     * this runs; they do not follow later device changes.
     */
    public BleFunMaskViewModel() {
        isStoreH2 = DeviceTypeUtil.isStoreH2();
        isStoreH2High = DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isR6Store = DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isCm1 = DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isAsisAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        if (isCm1) {
            list.add(new SendDataBean("STORE_FEATUREPARAM", BleStoreParam.GET_CM1_FEATURE_PARAM));
            list.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.GET_CM1_EXTEND_FEATURE_PARAM));
        } else if (isStoreH2) {
            if (isUsProtocol) {
                list.add(new SendDataBean("STORE_FEATUREPARAM", "0103370C0001"));
                list.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_US_GET_EXTEND_FEATURE_PARAM));
            } else if (isStoreH2High) {
                list.add(new SendDataBean("STORE_FEATUREPARAM", "0103366E0001"));
                list.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));

            } else {
                list.add(new SendDataBean("STORE_FEATUREPARAM", "010334080001"));
                // R6 storage devices in this branch get no extended-feature read, and
                // getSaveCmdList likewise sends no extended write for them.
                if (!isR6Store) {
                    list.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
                }
            }
        } else {
            list.add(new SendDataBean("STORE_FEATUREPARAM", "010332090001"));
        }

        return list;
    }

    @Override
    public List<SendDataBean> getSaveCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Both masks are converted even when only the first is sent, as for non-H2 devices and R6
        // storage.
        String save = LocalUtils.tenTo16(getFunMask());
        String saveSub = LocalUtils.tenTo16(getExFunMask());
        if (isCm1) {
            list.add(new SendDataBean("STORE_WRITE_FEATURE1", "01105031000102" + save));
            list.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", "01105032000102" + saveSub));
        } else if (isStoreH2) {
            if (isUsProtocol) {
                list.add(new SendDataBean("STORE_WRITE_FEATURE1", "0110370C000102" + save));
                list.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_US_SET_EXTEND_FEATURE_PARAM + saveSub));
            } else if (isStoreH2High) {
                list.add(new SendDataBean("STORE_WRITE_FEATURE1", "0110366E000102" + save));
                list.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + saveSub));

            } else {
                list.add(new SendDataBean("STORE_WRITE_FEATURE1", "01103408000102" + save));
                if (!isR6Store) {
                    list.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + saveSub));
                }
            }

        } else {
            list.add(new SendDataBean("STORE_WRITE_FEATURE1", "01103209000102" + save));
        }


        return list;
    }

    public void setFunMask(int funMask) {
        // Mutates the shared model and posts the same instance, so observers are notified even
        // when the value is unchanged; setValue must run on the main thread.
        funMaskModel.funMask = funMask;
        _funMaskModel.setValue(funMaskModel);
    }

    public void setExFunMask(int exFunMask) {
        funMaskModel.exFunMask = exFunMask;
        _funMaskModel.setValue(funMaskModel);
    }

    public int getFunMask() {
        return funMaskModel.funMask;
    }

    public int getExFunMask() {
        return funMaskModel.exFunMask;
    }

    /**
     * CM1 takes precedence over Asia-Africa; every other device gets the store list.
     */
    public List<CharacterParamModel> getFunMaskList(Context context) {
        if (isCm1) {
            return getCm1FunMaskList(context);
        } else if (isAsisAfricaDevice) {
            return getAsisAfricaDeviceFunMaskList(context);
        } else {
            return getStoreFunMaskList(context);
        }
    }

    /**
     * Offers bits 1-4 and 6-8 only; bits 0 and 5 are not listed.
     */
    public List<CharacterParamModel> getCm1FunMaskList(Context context) {
        List<CharacterParamModel> list = new ArrayList<>();
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask1), 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask2), 2));
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask3), 3));
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask4), 4));
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask6), 6));
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask7), 7));
        list.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask8), 8));

        return list;
    }

    /**
     * Lists bits 0-15 of the first mask, with AS2 devices dropping 8, 10 and 15, then appends
     * entries built with a trailing 1 for US protocol (1, 4), arc detection (5) and NPE (14).
     * Example: an AS2 device with Israel safe type and no arc support gets 0-7, 9, 11-14, then the
     * trailing-1 entry 14.
     */
    public List<CharacterParamModel> getStoreFunMaskList(Context context) {
        List<CharacterParamModel> list = new ArrayList<>();
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask0), 0));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask1), 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask2), 2));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask3), 3));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask4), 4));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask5), 5));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask6), 6));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask7), 7));
        // isAs2 queries BleDataManager again on each call instead of using a constructor flag.
        if (!isAs2()) {
            list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask8), 8));
        }
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask9), 9));

        if (!isAs2()) {
            list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask10), 10));
        }
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask11), 11));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask12), 12));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask13), 13));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask14), 14));
        if (!isAs2()) {
            list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask15), 15));
        }

        if (isUsProtocol) {
            list.add(new CharacterParamModel(context.getString(R.string.local_gnd_check), 1, 1));                              // US
            list.add(new CharacterParamModel(context.getString(R.string.local_read_cur_all_error), 4, 1));         // US
        }
        if (hasAfciFun()) {
            list.add(new CharacterParamModel(context.getString(R.string.local_arc_detection), 5, 1));              // 包含US
        }
        if (withNPE()) {
            list.add(new CharacterParamModel(context.getString(R.string.local_npe_enable), 14, 1));          // Israel
        }
        return list;
    }

    /**
     * True only for Israel safe type together with one of the six HS2, H2 or AS2 single- or
     * three-phase types.
     */
    public boolean withNPE() {
        return SafeTypeUtil.isIsraelSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())
                && (DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()));
    }

    public boolean isAs2() {
        return DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                ||
                DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }


    /**
     * Fixed list with no device checks: first-mask bits 0-7, 12 and 15, then trailing-1 entries 1,
     * 2, 4 and 5.
     */
    public List<CharacterParamModel> getAsisAfricaDeviceFunMaskList(Context context) {
        List<CharacterParamModel> list = new ArrayList<>();
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask0), 0));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask1), 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask2), 2));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask3), 3));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask4), 4));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask5), 5));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask6), 6));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask7), 7));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask12), 12));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask15), 15));
        list.add(new CharacterParamModel(context.getString(R.string.local_gnd_check), 1, 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_r6_grid_fun_mask15), 2, 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_remote_export_limit_enable), 4, 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_arc_detection), 5, 1));
        return list;
    }


    /**
     * True for US protocol devices, or for non-R6 H2 devices whose serial number has D, G, Y or Z,
     * in either case, as its third character; for example "12d" qualifies.
     */
    private boolean hasAfciFun() {
        if (isStoreH2 && !isR6Store) {
            // The null checks and length above 2 guard substring(2, 3) against a missing or short
            // serial number.
            if (BleDataManager.getInstance().getStoreDeviceBean() != null && BleDataManager.getInstance().getStoreDeviceBean().getSN() != null && BleDataManager.getInstance().getStoreDeviceBean().getSN().length() > 2) {
                String third = BleDataManager.getInstance().getStoreDeviceBean().getSN().substring(2, 3);
                if ("D".equalsIgnoreCase(third) || "G".equalsIgnoreCase(third) || "Y".equalsIgnoreCase(third) || "Z".equalsIgnoreCase(third)) {
                    return true;
                }
            }
        }
        if (isUsProtocol) {
            return true; // US 机型都支持电弧保护
        }
        return false;
    }

    public boolean showOffPVGridToast(int castVal) {
        // Reads the device type fresh instead of using the constructor flags.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        // Only HS2 single-phase and H2 single-phase logic devices can return true, and only when
        // bit FUN_BIT_OFF_PV_GRID of castVal is set.
        if (DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode)) {
            if (Utils.isBitOne(castVal, FUN_BIT_OFF_PV_GRID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One instance is shared by the view model and its LiveData; both masks start at 0 until set.
     */
    public static final class FunMaskModel {
        public int funMask;
        public int exFunMask;
    }
}
