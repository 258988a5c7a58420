/*
 * Holds the values shown on the meter information page and derives the meter's kind from its
 * serial number. Each reading is a DataIdBean.IdBean built once with an id, a localized label and
 * a unit. The labels are resolved from the top activity's resources when the model is constructed.
 * The kind comes from the characters at index 2 and 3 of sn. getMeterName turns the kind into a
 * display name, and getDisplayList uses it to choose which summary readings to show and to relabel
 * the shared energy fields to match.
 */
package com.norverio.connection.ems.meter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.List;

public class EmsMeterInfoModel {
    /**
     * Summary readings, placed in the grid that getDisplayList builds.
     */
    public DataIdBean.IdBean totalActivePower = DataIdBean.IdBean.Builder.aIdBean("10").name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power)).unit("W").build();//总有功功率
    public DataIdBean.IdBean totalReactivePower = DataIdBean.IdBean.Builder.aIdBean("14").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reactive_power)).unit("var").build();//总无功功率
    public DataIdBean.IdBean gridFreq = DataIdBean.IdBean.Builder.aIdBean("26").name(ActivityUtils.getTopActivity().getString(R.string.local_grid_freq)).unit("Hz").build();//电网频率

    /**
     * Per-phase readings; the fragment puts each trio of power, voltage and current in its own
     * grid.
     */
    public DataIdBean.IdBean powerL1 = DataIdBean.IdBean.Builder.aIdBean("11").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build(); //l1 功率
    public DataIdBean.IdBean voltL1 = DataIdBean.IdBean.Builder.aIdBean("4").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build(); //l1 电压
    public DataIdBean.IdBean currL1 = DataIdBean.IdBean.Builder.aIdBean("7").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build(); //l1 电流

    public DataIdBean.IdBean powerL2 = DataIdBean.IdBean.Builder.aIdBean("12").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();//l2 功率
    public DataIdBean.IdBean voltL2 = DataIdBean.IdBean.Builder.aIdBean("5").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build(); //l2 电压
    public DataIdBean.IdBean currL2 = DataIdBean.IdBean.Builder.aIdBean("8").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build(); //l2 电流

    public DataIdBean.IdBean powerL3 = DataIdBean.IdBean.Builder.aIdBean("13").name(ActivityUtils.getTopActivity().getString(R.string.local_power)).unit("W").build();//l3 功率
    public DataIdBean.IdBean voltL3 = DataIdBean.IdBean.Builder.aIdBean("6").name(ActivityUtils.getTopActivity().getString(R.string.local_voltage)).unit("V").build(); //l3 电压
    public DataIdBean.IdBean currL3 = DataIdBean.IdBean.Builder.aIdBean("9").name(ActivityUtils.getTopActivity().getString(R.string.local_current)).unit("A").build(); //l3 电流

    //电网总电能
    public DataIdBean.IdBean totalSaleEnergy = DataIdBean.IdBean.Builder.aIdBean("79").name(ActivityUtils.getTopActivity().getString(R.string.local_total_reverse_energy)).unit("kWh").build(); //总反向有功电能
    public DataIdBean.IdBean totalBuyEnergy = DataIdBean.IdBean.Builder.aIdBean("75").name(ActivityUtils.getTopActivity().getString(R.string.local_total_positive_energy)).unit("kWh").build(); //总正向有功电能
    public DataIdBean.IdBean todaySaleEnergy = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_today_reverse_energy)).unit("kWh").build(); //当天反向有功电能
    public DataIdBean.IdBean todayBuyEnergy = DataIdBean.IdBean.Builder.aIdBean("").name(ActivityUtils.getTopActivity().getString(R.string.local_today_positive_energy)).unit("kWh").build(); //当天正向有功电能

    //电表序列号
    public String sn;
    //电表型号
    public String model;

    /**
     * Returns a new list on each call, but its elements are the model's own fields, so the name
     * changes made here stay on those objects for every later use of the fields.
     */
    public List<DataIdBean.IdBean> getDisplayList(Context context) {
        List<DataIdBean.IdBean> list = new ArrayList<>();
        String typeString = getMeterTypeString(sn);
        // Type 10 gives four items in this order: today energy, total active power, total energy
        // and reactive power. The buy fields are relabelled as PV energy and the sale fields are
        // left out.
        if (isPvtMeter(typeString)) {
            todayBuyEnergy.name = context.getString(R.string.local_today_pv_energy);
            totalBuyEnergy.name = context.getString(R.string.local_total_pv_energy);
            list.add(todayBuyEnergy);
            list.add(totalActivePower);
            list.add(totalBuyEnergy);
            list.add(totalReactivePower);
        } else if (isStoreEnergyMeter(typeString)) {
            todaySaleEnergy.name = context.getString(R.string.local_today_store_charge_energy);
            todayBuyEnergy.name = context.getString(R.string.local_today_store_dischage_energy);
            totalSaleEnergy.name = context.getString(R.string.local_total_store_charge_energy);
            totalBuyEnergy.name = context.getString(R.string.local_total_store_dischage_energy);
            list.add(todaySaleEnergy);
            list.add(todayBuyEnergy);
            list.add(totalActivePower);
            list.add(totalSaleEnergy);
            list.add(totalBuyEnergy);
            list.add(totalReactivePower);
        } else if (isExportLimitMeter(typeString)) {
            todaySaleEnergy.name = context.getString(R.string.local_today_sale_energy);
            todayBuyEnergy.name = context.getString(R.string.local_today_buy_energy);
            totalSaleEnergy.name = context.getString(R.string.local_total_export_energy);
            totalBuyEnergy.name = context.getString(R.string.local_total_import_energy);
            list.add(todaySaleEnergy);
            list.add(todayBuyEnergy);
            list.add(totalActivePower);
            list.add(totalSaleEnergy);
            list.add(totalBuyEnergy);
            list.add(totalReactivePower);
        } else {
            list.add(todaySaleEnergy);
            list.add(todayBuyEnergy);
            list.add(totalActivePower);
            list.add(totalSaleEnergy);
            list.add(totalBuyEnergy);
            list.add(totalReactivePower);
        }
        return list;
    }

    /**
     * The type codes are mutually exclusive, so the order of the checks does not change the
     * result; for example, sn XX20YY yields 20 and the ATS name, while an unknown or empty type
     * gives an empty string.
     */
    public static String getMeterName(Context context, String sn) {
        String typeString = getMeterTypeString(sn);
        if (TextUtils.isEmpty(typeString))
            return "";
        if (isExportLimitMeter(typeString))
            return context.getString(R.string.local_meter_export_limit);
        if (isStoreEnergyMeter(typeString))
            return context.getString(R.string.local_meter_store_energy);
        if (isPvtMeter(typeString))
            return context.getString(R.string.local_meter_pv);
        if (isAtsMeter(typeString))
            return context.getString(R.string.local_meter_ats);
        return "";
    }

    /**
     * Takes the two characters at index 2 and 3; for example, sn AB02CD gives 02. A null, empty or
     * shorter-than-four-character sn gives an empty string, which none of the type checks accept.
     */
    private static String getMeterTypeString(String sn) {
        if (!TextUtils.isEmpty(sn) && sn.length() >= 4)
            return sn.substring(2, 4);
        return "";
    }


    /**
     * Putting the constant first in the equals call means a null argument returns false instead of
     * throwing.
     */
    public static boolean isExportLimitMeter(String meterTypeString) {
        return "01".equals(meterTypeString);
    }

    public static boolean isStoreEnergyMeter(String meterTypeString) {
        return "02".equals(meterTypeString);
    }

    public static boolean isPvtMeter(String meterTypeString) {
        return "10".equals(meterTypeString);
    }

    public static boolean isAtsMeter(String meterTypeString) {
        return "20".equals(meterTypeString);
    }

}
