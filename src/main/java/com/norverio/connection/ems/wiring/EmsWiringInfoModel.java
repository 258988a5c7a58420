/*
 * Reads the wiring mode bitmask and maps it to selectable options, a diagram and a tip. Each of
 * the five options' values is a bit position, passed as a string. getSelectModeValue keeps only
 * those five bits of wiringMode and clears every other bit. getSystemSchematicList and the tip
 * methods then compare that result with exact bit combinations. For example, if wiringMode has
 * bits 1, 10 and 5 set, the result keeps bits 1 and 10, which matches local_ems_wiring_1_10.
 */
package com.norverio.connection.ems.wiring;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EmsWiringInfoModel {
    //值： 0:没有，1：表示有
    //bit1 ：电表出口限制 ,bit2 电储能 ,bit10：电表光伏
    //bit20：旁路负载测（ATS），bit21：pv控制器
    public int wiringMode;

    /**
     * The list is rebuilt with fresh labels on every call. Its order (1, 10, 2, 20, 21) sets both
     * the display order and the loop order in getSelectModeValue.
     */
    public List<ValueBean> getWiringValueList() {
        List<ValueBean> valueBeanList = new ArrayList<>();
        valueBeanList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_meter_export_limit)));

        valueBeanList.add(new ValueBean("10", ActivityUtils.getTopActivity().getString(R.string.local_meter_pv)));
        valueBeanList.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_meter_store_energy)));
        valueBeanList.add(new ValueBean("20", ActivityUtils.getTopActivity().getString(R.string.local_meter_ats)));
        valueBeanList.add(new ValueBean("21", ActivityUtils.getTopActivity().getString(R.string.local_meter_pv_controller)));
        return valueBeanList;
    }

    public boolean isShowTip() {
        // A tip shows only for bits {1, 21} or {1, 10, 21}, exactly.
        return isWiring1And21() || isWiring1And10And21();
    }

    public String getTip(Context context) {
        // The two checks are exact matches and cannot both be true. Any other combination returns
        // an empty string.
        if (isWiring1And10And21()) {
            return context.getString(R.string.local_ems_wiring_tip_1_21);
        } else if (isWiring1And21()) {
            return context.getString(R.string.local_ems_wiring_tip_21);
        } else {
            return "";
        }
    }

    boolean isWiring1And21() {
        return getSelectModeValue() == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 21));
    }

    public boolean isWiring1And10And21() {
        return getSelectModeValue() == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 10) | Utils.setBitOne(0, 21));
    }

    public List<SystemSchematicModel> getSystemSchematicList() {
        List<SystemSchematicModel> systemSchematicModelList = new ArrayList<>();
        // Every supported combination includes bit 1. Without it, for example bit 2 alone, the
        // list is empty and the fragment shows its no-wiring view.
        int modeValue = getSelectModeValue();
        //1：电表出口限制
        //2 电储能
        //20：旁路负载测（ATS）
        //21：pv控制器
        //10：电表光伏
        if (modeValue == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 2) | Utils.setBitOne(0, 10))) {
            // Bits 1, 2 and 10 together have their own diagram. A partial set such as 1 and 2
            // falls to a later case.
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2_10));
        } else if (modeValue == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 10) | Utils.setBitOne(0, 21))) {
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_10_21));
        } else if (modeValue == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 2))) {
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_2));
        } else if (modeValue == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 10))) {
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_10));
        } else if (modeValue == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 20))) {
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1_20));
        } else if (modeValue == (Utils.setBitOne(0, 1) | Utils.setBitOne(0, 21))) {
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_21));
        } else if (modeValue == Utils.setBitOne(0, 1)) {
            systemSchematicModelList.add(new SystemSchematicModel("", R.drawable.local_ems_wiring_1));
        }
        return systemSchematicModelList;
    }

    /**
     * Starts from 0 and copies only the five option bits from wiringMode, so any other bits set in
     * wiringMode never reach the comparisons.
     */
    public int getSelectModeValue() {
        int selectMode = 0;
        List<ValueBean> list = getWiringValueList();
        for (ValueBean valueBean : list) {
            if (Utils.isBitOne(wiringMode, Integer.parseInt(valueBean.getValue()))) {
                selectMode = Utils.setBitOne(selectMode, Integer.parseInt(valueBean.getValue()));
            } else {
                selectMode = Utils.setBitZero(selectMode, Integer.parseInt(valueBean.getValue()));
            }
        }
        return selectMode;
    }

    /**
     * Pairs a tip text with the drawable shown in a diagram row and used for the full-screen
     * preview.
     */
    public static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }
}
