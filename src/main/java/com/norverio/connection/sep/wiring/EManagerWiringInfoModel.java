/*
 * Holds the three meter settings the wiring screen edits and maps the current wiring mode and CT
 * channel to a schematic picture. Each setting is a SingleSelectValue with a title and a list of
 * options; each option is a ValueBean pairing the code that gets stored and saved with the text
 * that is shown. The titles and most labels come from ActivityUtils.getTopActivity while the
 * fields are being initialised, so an activity must be on top whenever a model is created. The
 * fragment uses getSystemSchematicList and isOuterCt to decide what to show, and the view model
 * uses isOuterCt to decide whether the ratio is saved.
 */
package com.norverio.connection.sep.wiring;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerWiringInfoModel {


    /**
     * One single-phase meter
     */
    private static final String WIRE_MODE_ONE_SINGLE_PHASE_METER = "3";

    /**
     * One three-phase four-wire meter
     */
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER = "1";

    /**
     * Offers single-phase meter ("3") first and three-phase four-wire meter ("1") second.
     */
    public SingleSelectValue wiringMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_romote_control_connect_type))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(WIRE_MODE_ONE_SINGLE_PHASE_METER, ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter)));
                list.add(new ValueBean(WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER, ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter)));
                return list;
            })
            .build();

    /**
     * Inside CT.
     */
    public static final String CT_CHANNEL_INNER = "1";

    /**
     * Outside CT
     */
    public static final String CT_CHANNEL_OUTER = "0";
    /**
     * Offers outer ("0") first and inner ("1") second.
     */
    public SingleSelectValue ctChannel = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_channel))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(CT_CHANNEL_OUTER, ActivityUtils.getTopActivity().getString(R.string.local_ct_outer)));
                list.add(new ValueBean(CT_CHANNEL_INNER, ActivityUtils.getTopActivity().getString(R.string.local_ct_inner)));
                return list;
            })
            .build();

    /**
     * The ratio labels are fixed text rather than resources; only the first element of each pair
     * is stored and sent.
     */
    public SingleSelectValue ctRatio = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ct_ratio))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("10", "100A/50mA"));
                list.add(new ValueBean("25", "250A/50mA"));
                list.add(new ValueBean("50", "500A/50mA"));
                list.add(new ValueBean("12", "100A/40mA"));
                return list;
            })
            .build();

    /**
     * One picture row: tip text, which is hidden when empty, and a drawable id.
     */
    static final class SystemSchematicModel {

        public String tip;

        @DrawableRes
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }

    /**
     * Returns at most one entry. For example, wire "1" with CT "0" gives
     * local_check_device_1_outer, and wire "3" with CT "1" gives local_check_device_3_inner. Any
     * other wire value, null included, gives an empty list.
     */
    public List<SystemSchematicModel> getSystemSchematicList() {
        List<SystemSchematicModel> list = new ArrayList<>();
        if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wiringMode.getValue())) {
            //Wiring mode: System schematic.
            if (isOuterCt()) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_1_outer));
            } else {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_1_inner));
            }
        } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wiringMode.getValue())) {
            //Wiring method: system schematic
            if (isOuterCt()) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_3_outer));
            } else {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_3_inner));
            }
        }
        return list;
    }

    public boolean isOuterCt() {
        // A null or "1" channel counts as inner, which hides the ratio row and picks the inner
        // schematic.
        return CT_CHANNEL_OUTER.equals(ctChannel.getValue());
    }
}
