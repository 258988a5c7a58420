/*
 * Static lookup helpers turn battery type codes and serial numbers into flags, display names,
 * option lists and rated power values. The battery predicates compare a code against fixed sets of
 * string literals. isHighVoltBattery and the brand list builder read the current device type code
 * from the BleDataManager singleton, so its device info must be set before they run. The brand
 * list builder branches first on customer style, then on storage device family and model, and last
 * renames some entries for one OEM customer. The serial helpers cut a three-character tag out of
 * the serial, map it through a switch, and return 0 when nothing matches.
 */
package com.norverio.connection.ble.data;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and keeps no state; every member is static and reads its inputs or other
 * singletons on each call.
 */
public class ConstantsData {


    /**
     * 是否是高压电池
     * @param batType
     * @return
     */
    public static boolean isHighVoltBattery(String batType){
        //美版低压
        if(DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
            // US low-voltage devices use their own code set: only '13' and '47' count here. Any
            // other code, including null, gives false because equals is called on the literal.
            return "13".equals(batType) || "47".equals(batType);
        }else{
            // For all other devices the set is '22', '112', '24', '25', '42' and '43'. '13' is not
            // in it, so the same code can be high voltage on one device family and not on another.
            return  "22".equals(batType) || "112".equals(batType) || "24".equals(batType)|| "25".equals(batType)
                    || "42".equals(batType) || "43".equals(batType);
        }
    }


    /**
     * 高压电池中是否支持无需振动唤醒电池
     * @param batType
     * @return
     */
    public static boolean isWithWakeUpBattery(String batType){
        // Unlike isHighVoltBattery, this does not depend on the device type. It covers the non-US
        // high-voltage set plus '3', '13', '40' and '41'. Null or unknown codes return false.
        return "22".equals(batType) || "112".equals(batType) ||
                "3".equals(batType) || "13".equals(batType) ||
                "24".equals(batType)|| "25".equals(batType)
                || "40".equals(batType)|| "41".equals(batType)
                || "42".equals(batType)|| "43".equals(batType);
    }

    /**
     * 是否是铅酸电池
     * @param batType
     * @return
     */
    public static boolean isAcidBattery(String batType){
        // Calling equals on the literal means a null code returns false instead of throwing.
        return "2".equals(batType);
    }

    /**
     * 是否无电池
     * @param batType
     * @return
     */
    public static boolean isNoBattery(String batType){
        // '0' is the no-battery entry that almost every brand list below adds. The only exception
        // is the fallback H2 branch when checkDevicePhase is not 2.
        return "0".equals(batType);
    }

    /**
     * 获取电池名称
     * @param context
     * @param batType
     * @return
     */
    public static String getBatTypeString(Context context,String batType){
        // Only three labels are possible. Any code other than '0' or '2', including null or an
        // unknown value such as '8' or '22', is labelled as lithium.
        if(isNoBattery(batType)){
            return context.getString(R.string.local_no_battery);
        }else if(isAcidBattery(batType)){
            return context.getString(R.string.local_lead_acid);
        }else{
            return context.getString(R.string.local_lithium_battery);
        }
    }


    /**
     * 获取储能电池品牌参数
     * @param context
     * @return
     */
    public static List<DataCommonBean> getStoreBatteryBrandList(Context context){
        // A new list with new beans is built on every call, so the renaming at the end only
        // changes this call's entries.
        List<DataCommonBean> brandList = new ArrayList<>();

        // Customer style is checked before device family. For the GH style the list depends only
        // on isStoreH2 and skips the regional and model checks below.
        if(Customer.isGhStyle()){
            if(DeviceTypeUtil.isStoreH2()){
                // Each entry pairs a localized display name with the battery type code as a
                // string, the same kind of code the predicates above test.
                brandList.add(new DataCommonBean(context.getString(R.string.local_dyness_h),"20"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_sc),"21"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_b2_can),"22"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
            }else{
                brandList.add(new DataCommonBean(context.getString(R.string.local_saj_can),"3"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_can),"8"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_dyness_can),"4"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_cfe_can),"14"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
            }
        }else{
            // For non-GH storage H2 devices the model checks run in a fixed order. The first check
            // that is true decides the whole list, so a type code that matches several checks gets
            // the earliest branch's list.
            if(DeviceTypeUtil.isStoreH2()){
                if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
                    //通通加上无电池、铅酸
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_sc),"21"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_b2_can),"22"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_40),"40"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_41),"41"));
                    // Ensim is checked before Arkchu, so at most one of the codes '42' and '43' is
                    // added after '41'.
                    if(Customer.isEnsim()){
                        //ensim版本定制
                        brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_42),"42"));
                    }else if(Customer.isArkchu()){
                        //ark版本定制
                        brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_43),"43"));
                    }
                }else if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
                    //通通加上无电池、铅酸
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_low_voltage),"8"));
                    // '13' and '47' in this list are the two codes that isHighVoltBattery reports
                    // as high voltage on US low-voltage devices.
                    brandList.add(new DataCommonBean(context.getString(R.string.local_saj_can_b2),"13"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_discover_lynk),"44"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_LAC),"45"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_sunwods),"46"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_ruixu),"47"));
                }else if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
                    //通通加上无电池、铅酸
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_sc),"21"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_b2_can),"22"));
                }else if (DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    //HS3、AS3设备
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    // HS3 and AS3 devices, whether single or three phase, get only two options: no
                    // battery and code '24'.
                    brandList.add(new DataCommonBean(context.getString(R.string.local_battery_brand_24),"24"));
                }else if (DeviceTypeUtil.isCM1Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    //cm1
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_b2_can),"22"));
                } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    //CH2 CB2品牌
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    // CH2 devices offer code '112', which isHighVoltBattery and
                    // isWithWakeUpBattery treat the same way as '22'.
                    brandList.add(new DataCommonBean(context.getString(R.string.local_cb2_can),"112"));
                }else if(DeviceTypeUtil.isH2_15_30KLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
                    //H2 15-30K
                    brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_b2_can),"22"));
                }else {
                    // In this fallback branch, no battery is added first only when
                    // checkDevicePhase returns 2, which the inline note marks as three phase. With
                    // any other value the list starts at code '20'.
                    if(DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) == 2){
                        //家用三相
                        brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                    }
                    brandList.add(new DataCommonBean(context.getString(R.string.local_dyness_h),"20"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_sc),"21"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                    brandList.add(new DataCommonBean(context.getString(R.string.local_b2_can),"22"));
                    // Code '23' is added only when the device is none of the six H2, HS2 or AS2
                    // single- or three-phase types tested here. For those types the list ends at
                    // '22'.
                    if(!DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                            && !DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                            && !DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                            && !DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                            && !DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                            && !DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
                        brandList.add(new DataCommonBean(context.getString(R.string.local_cfe_high),"23"));
                    }
                }
            }else{
                // Non-H2 storage devices outside the GH style get a fixed list of eleven codes,
                // with no regional or model checks.
                brandList.add(new DataCommonBean(context.getString(R.string.local_no_battery),"0"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_saj_can),"3"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_pylon_can),"8"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_dyness_can),"4"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_lead_acid),"2"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_weco),"9"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_uz_can),"10"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_saj_can_b2),"13"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_cfe_can),"14"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_za_fw_can),"15"));
                brandList.add(new DataCommonBean(context.getString(R.string.local_za_smd_can),"16"));
            }
        }

        // This runs after all branches, so it applies to whichever list was built. It matches
        // entries by their current localized name and leaves codes unchanged, e.g. the entry with
        // code '22' keeps '22' but is shown as Ambrion.
        if(Customer.isAmbrionOem()){
            //ambion oem货,修改电池名称
            for(DataCommonBean dataCommonBean : brandList){
                // The names are tested in an if-else chain, so each entry is renamed at most once.
                // Only entries whose name equals one of the three resource strings change; all
                // others keep their names.
                if(context.getString(R.string.local_b2_can).equals(dataCommonBean.getName())){
                    dataCommonBean.setName("Ambrion");
                }else if(context.getString(R.string.local_saj_can).equals(dataCommonBean.getName())){
                    dataCommonBean.setName("Ambrion-CAN");
                }else if(context.getString(R.string.local_saj_can_b2).equals(dataCommonBean.getName())){
                    dataCommonBean.setName("Ambrion-B2");
                }
            }
        }
        return brandList;
    }

    /**
     * 获取周几
     * @param context
     * @return
     */
    public static List<WorkWeekBean> getWeekList(Context context){
        // Days are numbered from 0 for Monday to 6 for Sunday, and each is built with false as its
        // third argument. A new list is returned on every call, so a caller can change entries
        // without affecting later calls.
        List<WorkWeekBean> weekList = new ArrayList<>();
        weekList.add(new WorkWeekBean(0, context.getString(R.string.local_monday),false));
        weekList.add(new WorkWeekBean(1, context.getString(R.string.local_tuesday),false));
        weekList.add(new WorkWeekBean(2, context.getString(R.string.local_wednesday),false));
        weekList.add(new WorkWeekBean(3, context.getString(R.string.local_thursday),false));
        weekList.add(new WorkWeekBean(4, context.getString(R.string.local_friday),false));
        weekList.add(new WorkWeekBean(5, context.getString(R.string.local_saturday),false));
        weekList.add(new WorkWeekBean(6, context.getString(R.string.local_sunday),false));
        return weekList;
    }

    /**
     * 根据sn码获取单相额功率
     * @param sn
     * @return
     */
    public static long getSinglePhasePowerFromSn(String sn){
        // A null, empty or shorter-than-seven serial skips the lookup and returns 0. This guard
        // also keeps substring(4,7) from going out of range.
        if(!TextUtils.isEmpty(sn) && sn.length() >=7){
            // Takes the characters at indexes 4, 5 and 6, e.g. a serial with tag '502' returns
            // 5000 and one with tag '225' returns 2250.
            String deviceTag = sn.substring(4,7);
            // The string switch needs an exact, case-sensitive match. An unlisted tag leaves the
            // switch without returning and falls through to the 0 below.
            switch (deviceTag){
                case "072":
                    return 700;
                case "082":
                    return 800;
                case "102":
                    return 1000;
                case "103":
                    return 10000;
                case "114":
                    return 11400;
                case "122":
                    return 1200;
                case "123":
                    return 12000;
                case "142":
                    return 1400;
                case "152":
                    return 1500;
                case "182":
                    return 1800;
                case "202":
                    return 2000;
                case "222":
                    return 2200;
                case "225":
                    return 2250;
                case "252":
                    return 2500;
                case "302":
                    return 3000;
                case "362":
                    return 3600;
                case "402":
                    return 4000;
                case "462":
                    return 4600;
                case "502":
                    return 5000;
                case "602":
                    return 6000;
                case "702":
                    return 7000;
                case "762":
                    return 7600;
                case "802":
                    return 8000;
                case "862":
                    return 8600;
                case "902":
                    return 9000;
                case "962":
                    return 9600;
                case "992":
                    return 9900;
            }
        }
        // 0 is returned both for an unusable serial and for an unknown tag, so callers cannot tell
        // the two apart from the value alone.
        return 0;
    }

    /**
     * 根据sn码获取三相额功率
     * @param sn
     * @return
     */
    public static long getThreePhasePowerFromSn(String sn){
        // This uses the same guard and tag position as the single-phase method but a separate
        // table. A tag found in both can map differently, e.g. '114' returns 110000 here and 11400
        // there, while '103' gives 10000 in both, so the caller must pick the method by phase.
        if(!TextUtils.isEmpty(sn) && sn.length() >=7){
            // e.g. tag '293' returns 29900 and tag '053' returns 5000.
            String deviceTag = sn.substring(4,7);
            switch (deviceTag){
                case "033":
                    return 3000;
                case "043":
                    return 4000;
                case "053":
                    return 5000;
                case "063":
                    return 6000;
                case "083":
                    return 8000;
                case "093":
                    return 9000;
                case "103":
                    return 10000;
                case "104":
                    return 100000;
                case "114":
                    return 110000;
                case "123":
                    return 12000;
                case "125":
                    return 125000;
                case "153":
                    return 15000;
                case "173":
                    return 17000;
                case "203":
                    return 20000;
                case "223":
                    return 22000;
                case "253":
                    return 25000;
                case "293":
                    return 29900;
                case "303":
                    return 30000;
                case "333":
                    return 33000;
                case "363":
                    return 36000;
                case "403":
                    return 40000;
                case "503":
                    return 50000;
                case "603":
                    return 60000;
                case "633":
                    return 63000;
                case "703":
                    return 70000;
                case "753":
                    return 75000;
            }
        }
        // An unknown tag or unusable serial yields 0. A single-phase tag such as '502' is not in
        // this table, so it also returns 0 here.
        return 0;
    }
}
