/*
 * Builds the list of read commands the main menu sends to the connected inverter, stores the
 * feature words parsed from the replies, and answers which menu entries to show. Reply strings are
 * handed back to the parse and set methods, which fill the int fields and the battery protocol
 * string. The has, is and use methods combine those fields with device type code, safe type, user
 * role and entry type read from shared singletons. Their answers are only meaningful after the
 * matching replies have been parsed, since every flag field starts at 0.
 */
package com.norverio.connection;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.param.BleAcAs1Param;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AcFunFlagUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.GridFunFlagUtils;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MenuMainFragmentViewModel extends BaseConnectionViewModel {
    /**
     * Feature words filled by the parse methods; each holds one 16-bit value taken from four hex
     * characters of a reply, so its range is 0 to 65535.
     */
    public int funFlag2 = 0;
    public int funFlag1 = 0;
    public int gridFunFlag = 0;
    public int funFlag4 = 0;
    public int acFunFlag4 = 0;
    public int extendFeatureParamH2 = 0;
    /**
     * Written only by parseParallelData and read by hasExportLimitation, so H2 and HS2 devices
     * hide export limitation until that reply is parsed.
     */
    private boolean isParallelMaster = false;//是否主机
    /**
     * Stays null until setBatteryProtocol runs; hasAcCoupleFun reads it.
     */
    public String batteryProtocol;
    /**
     * Read once when the view model is created, so later changes in the data manager do not reach
     * this field.
     */
    public int gotoType = BleDataManager.getInstance().getGotoType();


    /**
     * Also fixed at construction; it selects the fun-flag read commands and the branches of
     * needSec_cModule.
     */
    public int defineType = InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType());

    /**
     * Commands are added in a fixed order: battery protocol for R6 storage, then fun flags chosen
     * by defineType, then a command added for every device, then the grid fun key, then the H2/HS2
     * parallel read.
     */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();

        if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean(BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL));
        }

        // SP SET过滤逆变器支持功能
        if (1 == defineType) {

            // US protocol devices get a single literal read in place of the two or three commands
            // from getFunFlagCmd.
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean("0103371D0001"));
            } else {
                list.addAll(getFunFlagCmd());
            }
        } else if (2 == defineType) {
            // The command string carries an "AC" prefix, while the second argument keeps the bare
            // key.
            list.add(new SendDataBean("AC" + BleAcAs1Param.GET_FUN_KEY_4, BleAcAs1Param.GET_FUN_KEY_4));
        }

        list.add(new SendDataBean("01038F00000D", "01038F00000D"));

        // Needs both a device type of 6 or 7 and a grid device bean whose type checkDevicePhase
        // reports as 2.
        if ((DeviceTypeUtil.getDeviceType() == 6 || DeviceTypeUtil.getDeviceType() == 7) && DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType()) == 2) {
            list.add(new SendDataBean(BleGridParam.GET_FUN_KEY, BleGridParam.GET_FUN_KEY));
        }

        //sp设备不区分
        if (!DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            //获取h2并联属性
            if (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean("010336610003", "010336610003"));
            }
        }


        return list;
    }


    /**
     * Always returns the main-menu fun flag and fun flag 4 reads, plus the extended feature read
     * for Asia-Africa devices, so the list has two or three entries.
     */
    public List<SendDataBean> getFunFlagCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(), BleStoreParam.getFunFlagMainMenu()));
        sendDataBeans.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        }
        return sendDataBeans;
    }


    /**
     * 解析并联数据
     */
    public void parseParallelData(String modBusReply) {
        // Reads four characters after the first six, the first 16-bit value of the reply.
        String stringParallelMaster = LocalUtils.unit16TO10_int(modBusReply.substring(6, 10));
        String stringParallelGets = modBusReply.substring(14, 18);
        // The third register is read as a hex string.
        int stringParallelGet = Integer.parseInt(stringParallelGets, 16);
        // Either condition makes this unit the master; for example a third word of "0000" gives
        // master whatever the first word holds.
        isParallelMaster = stringParallelGet == 0 || "0".equals(stringParallelMaster);
    }


    /**
     * 是否是r6储能机 是否带电池
     */
    public void setHasBattery(String modBusReply) {
        // The reply is taken to hold the value in characters 6 to 10; a shorter string throws
        // StringIndexOutOfBoundsException.
        String hasBatteryString = LocalUtils.unit16TO10_int(modBusReply.substring(6, 10));
        BleStoreDeviceInfoBean bleStoreDeviceInfoBean = BleDataManager.getInstance().getStoreDeviceBean();
        // With no store device bean the reply is ignored.
        if (null != bleStoreDeviceInfoBean) {
            // R6Grid becomes true only when the converted value is the string "0".
            bleStoreDeviceInfoBean.setR6Grid("0".equals(hasBatteryString));
        }
    }


    /**
     * 逆变器电池协议
     */
    public void setBatteryProtocol(String modBusReply) {
        batteryProtocol = LocalUtils.unit16TO10_int(modBusReply.substring(6, 10));
    }


    public void parseFunFlag(String cmd) {
        // Two consecutive 16-bit words: characters 6 to 10 and 10 to 14; for a reply whose data
        // starts "00050100", funFlag1 is 5 and funFlag2 is 256.
        funFlag1 = Integer.parseInt(cmd.substring(6, 10), 16);
        funFlag2 = Integer.parseInt(cmd.substring(10, 14), 16);
    }

    public void parseFunFlag4(String cmd) {
        // The next four parse methods read the same single word at characters 6 to 10 into
        // different fields, so each must be given the reply to its own command.
        funFlag4 = Integer.parseInt(cmd.substring(6, 10), 16);
    }

    public void parseGridFunFlag(String cmd) {
        gridFunFlag = Integer.parseInt(cmd.substring(6, 10), 16);
    }

    public void parseAcFunFlag4(String cmd) {
        acFunFlag4 = Integer.parseInt(cmd.substring(6, 10), 16);
    }

    public void parseH2ExtendFeatureParam(String cmd) {
        // Hex characters are required; a reply with non-hex text there throws
        // NumberFormatException.
        extendFeatureParamH2 = Integer.parseInt(cmd.substring(6, 10), 16);
    }


    public boolean hasSmartLoadFun() {
        // Smart load is offered only under the Czech or Australian safe type; elsewhere funFlag1
        // is not checked.
        if (SafeTypeUtil.isCzechSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())
                || SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            return StoreFunFlagUtils.isSupportSmartLoadFun(funFlag1);
        }
        return false;
    }


    public boolean hasDrmFun() {
        // Same safe type gate as hasSmartLoadFun, with the DRM bit of funFlag1.
        if (SafeTypeUtil.isCzechSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())
                || SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            return StoreFunFlagUtils.isSupportDrmFun(funFlag1);
        }
        return false;
    }

    public boolean hasMpptGlobalScan() {
        return StoreFunFlagUtils.isSupportMpptGlobalScanFun(funFlag2);
    }

    public boolean hasDodSetting() {
        return StoreFunFlagUtils.isSupportDodFun(funFlag2);
    }

    public boolean isStoreSupportRcrSettingFun() {
        return StoreFunFlagUtils.isSupportRcrSettingFun(funFlag2);
    }

    public boolean isGridSupportRcrSettingFun() {
        return GridFunFlagUtils.isSupportRcrSettingFun(gridFunFlag);
    }

    public boolean hasG100Fun() {
        return StoreFunFlagUtils.isSupportG100Fun(funFlag1);
    }

    public boolean useGridSec_C() {
        // The module flag from the data manager counts only when needSec_cModule allows it.
        if (needSec_cModule()) {
            return BleDataManager.getInstance().isSec_CModule();
        }
        return false;
    }

    public boolean needSec_cModule() {
        // defineType 0 always needs the module, 1 only for R6 storage, and any other value never
        // does.
        if (defineType == 0) {
            return true;
        } else if (1 == defineType) {
            return DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }
        return false;
    }

    public boolean hasExportGenerationLimitation() {
        return StoreFunFlagUtils.isSupportExportLimitAus(funFlag1);
    }

    public boolean hasExportLimitation(int type) {
        // Asia-Africa devices show export limitation with no further checks, ahead of the H2
        // parallel rule.
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return true;
        }
        //H2加一层 只有并机才显示
        if (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return isParallelMaster;
        }
        // Otherwise shown when type is non-zero, on entry type 2 or 3, or for any of four roles;
        // for example type 0, entry type 1 and a plain end user give false.
        if (0 != type || (3 == gotoType || 2 == gotoType || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() || LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet() || LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet())) {
            return true;
        }
        return false;
    }

    public boolean hasParallelSetting() {
        // The EKD and multi-control checks come first, so they hide parallel settings for every
        // device type below.
        if (EkdConfig.isEkdHomeDevice()) {//ekd不显示并机
            return false;
        }
        if (BlufiConstants.isMultiControl()) {//多控制状态下  不显示并机
            return false;
        }
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isUsHighVoltDevice(deviceTypeCode)) {//us_hvcd设备
            // US high-voltage devices return here and never reach the H2 checks below.
            return !BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend() || BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport() || !BleDataManager.getInstance().isSupportMultiSetting();
        }
        // R6 storage and HS3 devices are left out of this block even when isStoreH2 holds, and
        // fall through to false.
        if (DeviceTypeUtil.isStoreH2() && !DeviceTypeUtil.isR6Storage(deviceTypeCode) && !DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode) && !DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode)) {
            if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
                return true;
            }
            if (DeviceTypeUtil.isUsProtocol(deviceTypeCode)) {
                return true;
            }
            if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
                return true;
            }
            if (DeviceTypeUtil.isCM1Device(deviceTypeCode)) {
                return true;
            }
            // The last two checks depend on funFlag4, so they stay false until parseFunFlag4 has
            // run.
            if (StoreFunFlagUtils.isSupport485Parallel(funFlag4)) {//485并机
                return true;
            }
            if (StoreFunFlagUtils.isSupportGridParallel(funFlag4)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAfciFun() {
        // Every branch below except the Asia-Africa and US ones also requires the serial number
        // check.
        String sn = BleDataManager.getInstance().getBleDeviceInfo().getSn();
        //R6和H2 是断路器和机器sn都匹配， LX是设备sn匹配
        if ((DeviceTypeUtil.isGridWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isR6StorageWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                && DeviceTypeUtil.isDeviceWithAfci(sn)) {
            return true;
        }
        if ((DeviceTypeUtil.isH2WithAfci(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || EkdConfig.isEkdPorscheDevice()
                || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                && DeviceTypeUtil.isDeviceWithAfci(sn)) {
            // Once a device matches this group and its serial passes, the answer comes from
            // funFlag4 alone and the later branches are never tried.
            return StoreFunFlagUtils.isSupportAfci(funFlag4);
        }
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && Utils.isBitOne(extendFeatureParamH2, 5)) {
            return true;
        }
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
            return true;
        }
        return false;
    }

    //仪表接线检测功能
    public boolean hasMeterWiringCheck() {
        // Only administrators, technical support or entry type 2 reach the device checks; every
        // other user gets false.
        if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() || 2 == gotoType) {
            if (DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
            ) {
                // Store models use funFlag4, while the AS1 single-phase model below uses the AC
                // word acFunFlag4 instead.
                return StoreFunFlagUtils.isSupportMeterWiringCheck(funFlag4);
            } else if (DeviceTypeUtil.isAS1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                return AcFunFlagUtils.isSupportMeterWiringCheck(acFunFlag4);
            }
        }
        return false;
    }

    // ids of menu entries to hide
    public List<Integer> getRemoveMenuList() {
        List<Integer> menus = new ArrayList<>();
        // EMS is tested first, so a device that is both EMS and eManager gets the six-entry list;
        // when neither holds, the list is empty and nothing is hidden.
        if (EmsDataManager.getInstance().isEms()) {
            menus.add(8);
            menus.add(9);
            menus.add(12);
            menus.add(11);
            menus.add(15);
            menus.add(13);

        } else if (EmsDataManager.getInstance().isEManager()) {
            // The eManager list hides nine entries, adding 10, 18, 20 and 24 to the EMS set except
            // 13.
            menus.add(8);
            menus.add(9);
            menus.add(10);
            menus.add(12);
            menus.add(11);
            menus.add(15);
            menus.add(18);
            menus.add(20);
            menus.add(24);
        }

        return menus;
    }

    public boolean hasAcCoupleFun(){
        // Needs both the support check and a battery protocol that ConstantsData does not class as
        // no battery; batteryProtocol comes from setBatteryProtocol.
        return StoreFunFlagUtils.supportAcCoupleFun() && !ConstantsData.isNoBattery(batteryProtocol);
    }
}
