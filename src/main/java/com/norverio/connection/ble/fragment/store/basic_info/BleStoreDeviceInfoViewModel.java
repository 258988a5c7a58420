/*
 * Builds the query command lists for a BLE-connected storage device's information page and parses
 * each reply into one shared, mutable model that LiveData republishes. Device-type flags, fixed at
 * construction, choose which commands go out. Several parsed values steer later lists: the battery
 * brand and the DV version string shape getBatteryInfoCmdList, and the online bitmap from
 * parseBatOnline(String) decides which box replies parseBmsBoxInfo keeps. Replies are hex strings
 * read at fixed character offsets after a six-character prefix, so callers must handle earlier
 * replies before building later lists and must call the publishing parsers on the main thread, as
 * LiveData.setValue requires.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleStoreDeviceInfoViewModel extends BaseConnectionViewModel {

    /**
     * The one model instance that every parser mutates. It is never replaced, so each setValue
     * republishes the same reference and observers read its current fields.
     */
    private final BleStoreDeviceInfoModel bleStoreDeviceInfoModel = new BleStoreDeviceInfoModel();
    private final MutableLiveData<BleStoreDeviceInfoModel> _bleStoreDeviceInfoModel = new MutableLiveData<>();
    public LiveData<BleStoreDeviceInfoModel> bleStoreDeviceInfoModelLiveData = _bleStoreDeviceInfoModel;
    /**
     * These flags are computed once, when the view model is created, from the device type code
     * held by BleDataManager, so that device info must already be loaded by then.
     */
    public final boolean isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isUsHighVolt = DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean supportMultiBatteryGroupCmd = DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isCh2Device = DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isH2_15_30k = DeviceTypeUtil.isH2_15_30KLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isCm1Device = DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean withPileSetting = DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isAsiaAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isWithDcdc = DeviceTypeUtil.withDCDC(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public List<SendDataBean> getReadCmdList() {

        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // The two base info reads always lead the list, whatever the device type.
        sendDataBeanList.add(new SendDataBean("STORE_DEVICEINF01_BASE", "01038F00000D"));
        sendDataBeanList.add(new SendDataBean("STORE_DEVICEINF02_BASE", "01038F0D0010"));
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
                // In the EMS branch the module serial number and versions come from the stored EMS
                // config, so no module info query is added.
                bleStoreDeviceInfoModel.deviceInfoBean.setSN_MOD(emsConfigBean.getParam().getBase().getSn());
                bleStoreDeviceInfoModel.deviceInfoBean.setMOD_Version(emsConfigBean.getParam().getBase().getFwVersion());
                bleStoreDeviceInfoModel.deviceInfoBean.setMOD_HWVersion(emsConfigBean.getParam().getBase().getHwVersion());
            }
            // getSN() returns whatever an earlier base info reply stored. The battery brand
            // commands are appended only when isGridSnFromH2 rejects that value.
            if (!DeviceTypeUtil.isGridSnFromH2(bleStoreDeviceInfoModel.deviceInfoBean.getSN())) {
                sendDataBeanList.addAll(getBatteryBrandCmd());
            }
        } else {
            // Outside EMS, US-protocol, CH2 and CM1 devices get the AT form of the module info
            // query, which parseBasicInfo3 decodes as JSON. All other devices get a register read,
            // which goes to setBasicInfo3. Both use the same STORE_DEVICEINF03 key.
            if (isUsProtocol) {
                sendDataBeanList.add(SendDataBean.at("STORE_DEVICEINF03", "0AT+SINFO?"));
                if (isUsHighVolt) {
                    SendDataBean sendDataBean = new SendDataBean(BleStoreParam.STORE_US_GET_SBU_INFO, BleStoreParam.STORE_US_GET_SBU_INFO);
                    // With multi-setting support, the SBU query is sent to the default bus address
                    // instead of the default one carried by the bean.
                    if (BleDataManager.getInstance().isSupportMultiSetting()) {
                        sendDataBean.setAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());
                    }
                    sendDataBeanList.add(sendDataBean);
                }
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_AFCI_INFO, BleStoreParam.STORE_US_GET_AFCI_INFO));
            } else if (isCh2Device || isCm1Device) {
                sendDataBeanList.add(SendDataBean.at("STORE_DEVICEINF03", "0AT+SINFO?"));
            } else {
                sendDataBeanList.add(new SendDataBean("STORE_DEVICEINF03", "01038F280016"));
            }
        }
        // The function flag reply feeds funFlag1, which isWithLcdVer later tests.
        if (isAsiaAfricaDevice) {
            sendDataBeanList.add(new SendDataBean(BleStoreParam.getFunFlag1(), BleStoreParam.getFunFlag1()));
        }
        return sendDataBeanList;
    }

    /**
     * Returns the LCD version query on its own, apart from getReadCmdList. isWithLcdVer reports
     * from funFlag1 whether the device supports it.
     */
    public List<SendDataBean> getLcdVerCmd() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_GET_LCD_VERSION, BleStoreParam.STORE_GET_LCD_VERSION));
        return sendDataBeanList;
    }


    public List<SendDataBean> getBatteryBrandCmd() {

        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // Multi-group devices get a type or total-info read chosen by model (CM1, then CH2, then
        // the rest), followed by the group count commands from the shared MultiGroupHelper. Other
        // devices get a single brand register read that differs only for the US protocol.
        if (supportMultiBatteryGroupCmd) {
            if (isCm1Device) {
                sendDataBeanList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));
            } else if (isCh2Device) {
                sendDataBeanList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
            } else {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
            }
            sendDataBeanList.addAll(getMultiGroupHelper().getGroupCountCmd());
        } else {
            if (isUsProtocol) {
                sendDataBeanList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103371D0001"));
            } else {
                sendDataBeanList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
            }
        }
        // The DCDC and charge pile helpers live in the model, so the replies to these commands
        // update the same state the page observes.
        if (isWithDcdc) {
            sendDataBeanList.addAll(bleStoreDeviceInfoModel.dcdcInfoHelper.getGroupCountCmd());
        }
        if (withPileSetting) {
            sendDataBeanList.addAll(bleStoreDeviceInfoModel.chargePileHelper.getChargePileEnableCmd());
        }
        return sendDataBeanList;
    }

    /**
     * Builds the capacity and BMS detail reads. It depends on batteryBrand from parseBatteryBrand
     * and on the DV string from the base info replies, so both replies must be parsed before this
     * is called.
     */
    public List<SendDataBean> getBatteryInfoCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (isCm1Device) {
            sendDataBeanList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", BleStoreParam.GET_CM1_BATTERY_CAPACITY));
        } else {
            // For non-CM1 devices the capacity register depends on whether ConstantsData treats
            // the brand as acid, and the acid register differs for the US protocol.
            if (ConstantsData.isAcidBattery(bleStoreDeviceInfoModel.batteryBrand)) {
                if (isUsProtocol) {
                    sendDataBeanList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", "010337340001"));
                } else {
                    sendDataBeanList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", "010336590001"));
                }
            } else {
                sendDataBeanList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", "0103A0010001"));
            }
        }

        // Devices that support multi-group commands get only the capacity read from this method.
        if (!supportMultiBatteryGroupCmd) {
            if (DeviceTypeUtil.isStoreH2()) {
                if (ConstantsData.isHighVoltBattery(bleStoreDeviceInfoModel.batteryBrand)) {
                    // DV is compared as a string after removing every "V". For example, "V1.040"
                    // becomes "1.040", which compares at or above "1.035", so the eight
                    // per-battery detail reads from parseBatOnline() are used. The US protocol
                    // takes that path regardless of DV.
                    if ((!"N/A".equals(bleStoreDeviceInfoModel.deviceInfoBean.getDV()) && bleStoreDeviceInfoModel.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0)
                            || isUsProtocol) {
                        sendDataBeanList.addAll(parseBatOnline());
                    } else {
                        sendDataBeanList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                    }
                } else {
                    sendDataBeanList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                    // For H2 batteries that are not high-volt, the second BMS block is read only
                    // when the same DV test passes.
                    if ((!"N/A".equals(bleStoreDeviceInfoModel.deviceInfoBean.getDV()) && bleStoreDeviceInfoModel.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0)
                            || isUsProtocol) {
                        sendDataBeanList.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                    }
                }

            } else {
                // Outside H2, only brand "13" with a DV string at or above "3.017" switches to
                // per-battery reads. Every other case reads both fixed BMS blocks.
                if ("13".equals(bleStoreDeviceInfoModel.batteryBrand)
                        && !"N/A".equals(bleStoreDeviceInfoModel.deviceInfoBean.getDV())
                        && bleStoreDeviceInfoModel.deviceInfoBean.getDV().replaceAll("V", "").compareTo("3.017") >= 0) {
                    sendDataBeanList.addAll(parseBatOnline());
                } else {
                    sendDataBeanList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                    sendDataBeanList.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                }
            }
        }

        return sendDataBeanList;
    }

    public BleStoreDeviceInfoModel getBleStoreDeviceInfoModel() {
        return bleStoreDeviceInfoModel;
    }

    /**
     * Mutable state shared by the parsers and exposed to the UI. Lists are final and cleared in
     * place, so references held by observers stay valid.
     */
    static final class BleStoreDeviceInfoModel {
        public BleStoreDeviceInfoBean deviceInfoBean = new BleStoreDeviceInfoBean();
        /**
         * Holds the decimal string from unit16TO10_int, compared as text against values such as
         * "13".
         */
        public String batteryBrand;
        public final List<BmsInfoItem> bmsInfoItemList = new ArrayList<>();
        public final List<BmsBoxInfoItem> bmsBoxInfoItemList = new ArrayList<>();
        public int funFlag1;
        /**
         * One flag per entry of b2detailKey, indexed the same way as the batIndex passed to
         * parseBmsBoxInfo.
         */
        public final List<Boolean> batOnlineList = new ArrayList<>();
        public MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
        public ChargePileHelper chargePileHelper = new ChargePileHelper();
        public DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();

        public boolean isWithLcdVer() {
            return StoreFunFlagUtils.isSupportLcdVer(funFlag1);
        }
    }

    /**
     * Parallel to b2detailKey: index i gives the start address for battery i's detail read.
     */
    public static String[] b2detailAddress = new String[]{"E100",
            "E300",
            "E500",
            "E700",
            "E900",
            "EB00",
            "ED00",
            "EF00"};

    public static String[] b2detailKey = new String[]{"STORE_H2_BMS_INFO1",
            "STORE_H2_BMS_INFO2",
            "STORE_H2_BMS_INFO3",
            "STORE_H2_BMS_INFO4",
            "STORE_H2_BMS_INFO5",
            "STORE_H2_BMS_INFO6",
            "STORE_H2_BMS_INFO7",
            "STORE_H2_BMS_INFO8"};

    /**
     * Pairs each detail key with a read at the matching address. The online bitmap query is
     * inserted at index 0, so its reply arrives before the detail replies that parseBmsBoxInfo
     * filters with it.
     */
    public static List<SendDataBean> parseBatOnline() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        for (int i = 0; i < b2detailKey.length; i++) {
            sendDataBeanList.add(new SendDataBean(b2detailKey[i], ModbusCmdFactory.readCmd(b2detailAddress[i], 0x78)));
        }
        if (!sendDataBeanList.isEmpty()) {
            sendDataBeanList.add(0, new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
        }
        return sendDataBeanList;
    }

    // Each bit of the register tells whether the battery at that index is online.
    public void parseBatOnline(String data) {
        // The 4 hex characters after the prefix form one 16-bit word. For example, "0005" parses
        // to 5, whose bits 0 and 2 are set.
        data = data.substring(6, 10);
        int onlineState = Integer.parseInt(data, 16);
        // Exactly eight flags are rebuilt, one per detail key, so batOnlineList indices 0 to 7 are
        // always valid after this call.
        bleStoreDeviceInfoModel.batOnlineList.clear();
        for (int i = 0; i < b2detailKey.length; i++) {
            bleStoreDeviceInfoModel.batOnlineList.add(Utils.isBitOne(onlineState, i));
        }
    }

    /**
     * Each of these parsers delegates decoding to the bean, then republishes the model so the page
     * redraws.
     */
    public void parseSbuInfo(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseSbuInfo(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseAfciInfo(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseAfciInfo(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseBasicInfo1(String data) {
        // The same bean method handles both base info replies, and the boolean tells it which one
        // is being parsed.
        bleStoreDeviceInfoModel.deviceInfoBean.setBasicInfo2(data, true);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseBasicInfo2(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.setBasicInfo2(data, false);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseLcdInfo(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseLcdVersion(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseFunFlag1(String data) {
        // One 16-bit word is read as a bit flag set. For example, "000C" gives 12. No LiveData
        // update is made here, because the flag only affects later command choices.
        bleStoreDeviceInfoModel.funFlag1 = Integer.parseInt(data.substring(6, 10), 16);
    }

    public void parseBatteryBrand(String data) {
        // Stored without publishing, since it only steers getBatteryInfoCmdList.
        bleStoreDeviceInfoModel.batteryBrand = LocalUtils.unit16TO10_int(data.substring(6, 10));
    }

    public void parseBatteryCapacity(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.setBatteryCapacity(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseMultiGroupBatteryCapacity(String data) {
        // Passes 8 hex characters, two 16-bit words after the prefix, to the bean.
        bleStoreDeviceInfoModel.deviceInfoBean.setMultiGroupBatteryCapacity(data.substring(6, 14));
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseBasicInfo3(String data) {
        // The same device set that gets the AT query in getReadCmdList replies with JSON here. The
        // module serial number and versions come from its module information object, and all other
        // devices use register parsing in the bean.
        if (isUsProtocol || isCm1Device || isCh2Device) {
            BluFiMainInfo entity = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", data), new TypeToken<BluFiMainInfo>() {
            }.getType());
            bleStoreDeviceInfoModel.deviceInfoBean.setSN_MOD(entity.getModuleinformation().getSerialnumber());
            bleStoreDeviceInfoModel.deviceInfoBean.setMOD_Version(entity.getModuleinformation().getFirmwareversion());
            bleStoreDeviceInfoModel.deviceInfoBean.setMOD_HWVersion(entity.getModuleinformation().getHardwareversion());
        } else {
            bleStoreDeviceInfoModel.deviceInfoBean.setBasicInfo3(data);
        }
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseBmsInfo1(String data) {
        // The first BMS reply clears the list and the second appends to it. Items are renumbered
        // across both, so 3 items from the first reply and 2 from the second are numbered 1 to 5.
        bleStoreDeviceInfoModel.bmsInfoItemList.clear();
        parseBmsInfo(data);
    }

    public void parseBmsInfo2(String data) {
        parseBmsInfo(data);
    }


    private void parseBmsInfo(String data) {
        bleStoreDeviceInfoModel.bmsInfoItemList.addAll(parseBmsInfoItem(data));
        for (int i = 0; i < bleStoreDeviceInfoModel.bmsInfoItemList.size(); i++) {
            bleStoreDeviceInfoModel.bmsInfoItemList.get(i).num = i + 1 + "";
        }
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * Reads four 80-character records starting at offset 6. Each holds type (4 characters), BMS
     * serial number (32), software version (4), hardware version (4), battery type (4) and battery
     * serial number (32). For example, record 2 has its type at 166 to 170. The last record ends
     * at character 326, so shorter data throws StringIndexOutOfBoundsException.
     */
    public static List<BmsInfoItem> parseBmsInfoItem(String data) {
        List<BmsInfoItem> result = new ArrayList<>();
        int length = 80;
        for (int i = 0; i < 4; i++) {
            String bmsType = LocalUtils.unit16TO10_int(data.substring(6 + length * i, 10 + length * i));
            // Empty slots, with type "0" or unreadable "N/A", are skipped, so the result may hold
            // anywhere from zero to four items.
            if ("N/A".equals(bmsType) || "0".equals(bmsType)) {
                continue;
            }
            BmsInfoItem bmsInfoItem = new BmsInfoItem();
            // The numeric type is mapped to a display name through the store battery brand list,
            // which needs the top activity for localized text.
            bmsInfoItem.bmsType = DataCommonBean.getSelectValue(ConstantsData.getStoreBatteryBrandList(ActivityUtils.getTopActivity()), bmsType).getName();

            bmsInfoItem.bmsSN = BleStoreDeviceInfoBean.getChangeNaData(data
                    .substring(10 + length * i
                            , 42 + length * i));

            bmsInfoItem.softwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data
                    .substring(42 + length * i
                            , 46 + length * i)));

            bmsInfoItem.hardwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data
                    .substring(46 + length * i
                            , 50 + length * i)));

            bmsInfoItem.batType = LocalUtils.unit16TO10_int(data.substring(50 + length * i, 54 + length * i));

            bmsInfoItem.batSn = BleStoreDeviceInfoBean.getChangeNaData(data
                    .substring(54 + length * i
                            , 86 + length * i));
            result.add(bmsInfoItem);
        }
        return result;
    }

    public void parseBmsBoxInfo(String data, int batIndex) {
        // Index 0 starts a new round of box replies by clearing the previous ones. This depends on
        // replies arriving in index order.
        if (batIndex == 0) {
            bleStoreDeviceInfoModel.bmsBoxInfoItemList.clear();
        }
        // Offline batteries are dropped, so batOnlineList must be filled by parseBatOnline(String)
        // first. Numbering counts only kept boxes: online flags [true, false, true] give boxes "1"
        // and "2" from indices 0 and 2.
        if (!bleStoreDeviceInfoModel.batOnlineList.get(batIndex)) {
            return;
        }
        BmsBoxInfoItem bmsBoxInfoItem = parseBmsBoxInfoItem(data);
        bmsBoxInfoItem.num = bleStoreDeviceInfoModel.bmsBoxInfoItemList.size() + 1 + "";
        bleStoreDeviceInfoModel.bmsBoxInfoItemList.add(bmsBoxInfoItem);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * Finds the box whose sn1 equals the given serial number and stores the DCDC versions on it.
     * If nothing matches, nothing is stored or published.
     */
    public void setDcdcVersionInfo(String sn, String dcdcHardwareVer, String dcdcSoftwareVer) {
        if (!supportMultiBatteryGroupCmd) {
            // Single-group devices keep boxes in the model's own list, and the method returns at
            // the first match.
            for (BmsBoxInfoItem item : bleStoreDeviceInfoModel.bmsBoxInfoItemList) {
                if (item.sn1.equals(sn)) {
                    item.dcdcSoftwareVer = dcdcSoftwareVer;
                    item.dcdcHardwareVer = dcdcHardwareVer;
                    _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
                    return;
                }
            }
        } else {
            // Multi-group devices keep boxes per group in MultiGroupHelper. The break ends only
            // the inner loop, so each group can update one matching box and republish.
            for (BmsGroupInfoItem bmsGroupInfoItem : getMultiGroupHelper().bmsGroupInfoItemList) {
                if (bmsGroupInfoItem.bmsBoxInfoItemList == null || bmsGroupInfoItem.bmsBoxInfoItemList.isEmpty()) {
                    continue;
                }
                for (BmsBoxInfoItem item : bmsGroupInfoItem.bmsBoxInfoItemList) {
                    if (item.sn1.equals(sn)) {
                        item.dcdcSoftwareVer = dcdcSoftwareVer;
                        item.dcdcHardwareVer = dcdcHardwareVer;
                        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Layout after the prefix: hardware word at 6 to 10, software word at 10 to 14, sn1 at 14 to
     * 50 and sn2 at 50 to 86, followed by five 80-character BMS records. The last record ends at
     * character 486.
     */
    public static BmsBoxInfoItem parseBmsBoxInfoItem(String data) {
        String hardwareVer;
        String softwareVer;
        String sn1;
        // A word above 255 is formatted with set3PointData and any other with set2PointData. For
        // example, "0102" is 258 and takes the 3-point form, while "00FF" is 255 and takes the
        // 2-point form.
        if (Integer.parseInt(data.substring(6, 10), 16) > 255) {
            hardwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        } else {
            hardwareVer = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        }
        if (Integer.parseInt(data.substring(10, 14), 16) > 255) {
            softwareVer = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        } else {
            softwareVer = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        }

        // Serial numbers have all whitespace removed after N/A handling, so sn1 compares exactly
        // in setDcdcVersionInfo.
        sn1 = BleStoreDeviceInfoBean.getChangeNaData(data.substring(14, 50)).replaceAll("\\s*", "").trim();
        // On H2 devices, a version that formats to the string "0" is shown as a fixed default
        // instead.
        if (DeviceTypeUtil.isStoreH2()) {
            if ("0".equals(hardwareVer)) {
                hardwareVer = "1.01";
            }

            if ("0".equals(softwareVer)) {
                softwareVer = "1.04";
            }
        }

        BmsBoxInfoItem boxInfoItem = new BmsBoxInfoItem();
        boxInfoItem.hardwareVer = hardwareVer;
        boxInfoItem.softwareVer = softwareVer;
        boxInfoItem.sn1 = sn1;
        int length = 80;
        boxInfoItem.sn2 = BleStoreDeviceInfoBean.getChangeNaData(data.substring(50, 86)).replaceAll("\\s*", "").trim();
        List<BmsInfoItem> bmsInfoItems = new ArrayList<>();
        // Each record holds its leading word (4 characters), a software word (4), a BMS serial
        // number (36) and a battery serial number (36). The leading word both decides whether the
        // record is present and supplies its hardware version, using the same 255 threshold.
        for (int i = 0; i < 5; i++) {
            String bmsTypeHex = data.substring(86 + length * i, 90 + length * i);
            String bmsType = LocalUtils.unit16TO10_int(bmsTypeHex);
            if ("N/A".equals(bmsType) || "0".equals(bmsType)) {
                continue;
            }
            BmsInfoItem bmsInfoItem = new BmsInfoItem();
            // Numbers count only kept records, so skipped slots leave no gaps.
            bmsInfoItem.num = bmsInfoItems.size() + 1 + "";
            if (Integer.parseInt(bmsTypeHex, 16) > 255) {
                bmsInfoItem.hardwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(bmsTypeHex));
            } else {
                bmsInfoItem.hardwareVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(bmsTypeHex));
            }


            String softwareVerHex = data.substring(90 + length * i, 94 + length * i);
            if (Integer.parseInt(softwareVerHex, 16) > 255) {
                bmsInfoItem.softwareVersion = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(softwareVerHex));
            } else {
                bmsInfoItem.softwareVersion = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(softwareVerHex));
            }

            bmsInfoItem.bmsSN = BleStoreDeviceInfoBean.getChangeNaData(data
                    .substring(94 + length * i
                            , 130 + length * i)).replaceAll("\\s*", "").trim();


            bmsInfoItem.batSn = BleStoreDeviceInfoBean.getChangeNaData(data
                    .substring(130 + length * i
                            , 166 + length * i)).replaceAll("\\s*", "").trim();

            bmsInfoItems.add(bmsInfoItem);
        }
        boxInfoItem.bmsInfoItemList = bmsInfoItems;
        return boxInfoItem;
    }

    /**
     * The helper getters return the model's own instances, so changes made through them are shared
     * with this view model and appear on the page only after refreshData or another publish.
     */
    public MultiGroupHelper getMultiGroupHelper() {
        return bleStoreDeviceInfoModel.multiGroupHelper;
    }

    public ChargePileHelper getChargePileHelper() {
        return bleStoreDeviceInfoModel.chargePileHelper;
    }

    public DcdcInfoHelper getDcdcInfoHelper() {
        return bleStoreDeviceInfoModel.dcdcInfoHelper;
    }

    /**
     * Republishes the unchanged model reference, for use after helpers or items were mutated
     * outside the parsers.
     */
    public void refreshData() {
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }
}
