/*
 * Holds a charge pile's identity and live readings, filled from hex-string replies by two parsers.
 * parseBasicInfo reads the serial, type, versions, phase and power limits. parseRunInfo reads the
 * modes, per-phase voltage and current, power, energy and error code. Both skip the first six hex
 * characters and then read fixed-width fields in order, so each offset depends on the widths of
 * all the fields before it. The getters turn the raw values into display text, colour resources
 * and phase names, and a nonzero errorCode overrides the EV status.
 */
package com.norverio.connection.chargepile.data;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.chargepile.utils.ChargePileConstants;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

public class ChargePileBasicInfo {

    public static final int PHASE_SINGLE = 0x01;
    public static final int PHASE_THREE = 0x03;

    public String sn;
    public String type;
    public String softVer;
    public String hardVer;

    public int phase;
    public long chargePowerMin;
    public long chargePowerMax;


    public int workMode;
    public int evMode;
    public String rVolt;//红(A)相电压（V)
    public String rCurr;//红(A)相电流(A)
    public String sVolt;//黄(B)相电压（V)
    public String sCurr;//黄(B)相电流（A）
    public String tVolt;//蓝(C)相电压（V)
    public String tCurr;//蓝(C)相电流（A）
    public String curChargePower;//当前充电功率(W)
    public String curChargeEnergy;
    public String totalChargeEnergy;//充电总电量(Wh)
    public long errorCode;//当前故障

    public void parseBasicInfo(String data) {
        // Exceptions are swallowed silently, so after a short or malformed reply the fields
        // already parsed hold new values and the rest keep their old ones.
        try {
            int index = 6;
            // The text fields are hex-encoded bytes: 64 characters give a 32-byte serial, 32 a
            // 16-byte type and 20 a 10-byte version.
            sn = LocalUtils.convertHexToString(data.substring(index, index + 64));
            index += 64;
            type = LocalUtils.convertHexToString(data.substring(index, index + 32));
            index += 32;
            softVer = LocalUtils.convertHexToString(data.substring(index, index + 20));
            index += 20;
            hardVer = LocalUtils.convertHexToString(data.substring(index, index + 20));
            index += 20;

            phase = Integer.parseInt(data.substring(index, index + 4), 16);
            index += 4;
            // The minimum limit is read from four hex characters (two bytes) and the maximum from
            // eight (four bytes).
            chargePowerMin = Integer.parseInt(data.substring(index, index + 4), 16);
            index += 4;
            chargePowerMax = Long.parseLong(data.substring(index, index + 8), 16);

        } catch (Exception e) {
        }
    }

    public void parseRunInfo(String data) {
        // As in parseBasicInfo, any failure stops parsing silently and leaves the remaining fields
        // unchanged.
        try {
            int index = 6;// 01 03 02 6a38
            // Each four-character field is a 16-bit value and each eight-character field a 32-bit
            // value; the Utils helpers turn the raw hex into unit-labelled strings.
            workMode = Integer.parseInt(data.substring(index, index + 4), 16);
            index += 4;
            evMode = Integer.parseInt(data.substring(index, index + 4), 16);
            index += 4;
            rVolt = Utils.contactV(Utils.parseStringValueWithMp(data.substring(index, index + 4), -1));
            index += 4;
            rCurr = Utils.contactA(Utils.parseStringValueWithMp(data.substring(index, index + 4), -1));
            index += 4;
            sVolt = Utils.contactV(Utils.parseStringValueWithMp(data.substring(index, index + 4), -1));
            index += 4;
            sCurr = Utils.contactA(Utils.parseStringValueWithMp(data.substring(index, index + 4), -1));
            index += 4;
            tVolt = Utils.contactV(Utils.parseStringValueWithMp(data.substring(index, index + 4), -1));
            index += 4;
            tCurr = Utils.contactA(Utils.parseStringValueWithMp(data.substring(index, index + 4), -1));
            index += 4;
            curChargePower = Utils.contactW(Utils.parseStringValueWithMpLong(data.substring(index, index + 8), 0.0F));
            index += 8;

            index += 4;//跳过2个字节（预留）

            curChargeEnergy = Utils.contactWh(Utils.parseStringValueWithMpLong(data.substring(index, index + 8), 0.0F));
            index += 8;
            totalChargeEnergy = Utils.contactWh(Utils.parseStringValueWithMpLong(data.substring(index, index + 8), 0.0F));
            index += 8;

            // The two eight-character halves are swapped, so the second eight characters become
            // the high 32 bits of the error code.
            errorCode = Long.parseLong(data.substring(index + 8, index + 16) + data.substring(index, index + 8), 16);

        } catch (Exception e) {

        }
    }

    /**
     * Only the two phase constants have names; any other value gives an empty string.
     */
    public String getPhaseName(Context context) {
        if (PHASE_SINGLE == phase) {
            return context.getString(R.string.local_single_phase);
        } else if (PHASE_THREE == phase) {
            return context.getString(R.string.local_three_phase);
        }
        return "";
    }

    public boolean isSinglePhase() {
        return PHASE_SINGLE == phase;
    }

    /**
     * Both limits are shown as watt strings built from their decimal values.
     */
    public String getChargePowerMin() {
        return Utils.contactW(String.valueOf(chargePowerMin));
    }

    public String getChargePowerMax() {
        return Utils.contactW(String.valueOf(chargePowerMax));
    }

    /**
     * Looks up the entry of the work-mode list whose value equals workMode in decimal and returns
     * its name.
     */
    public String getWorkModeString(Context context) {
        return DataCommonBean.getSelectValue(ChargePileConstants.getWorkMode(), String.valueOf(workMode)).getName();
    }

    public String getEvModeString(Context context) {
        // A nonzero error code takes priority, so the status reads as an error whatever evMode
        // holds; unknown evMode values give an empty string.
        if (errorCode != 0) {

            return context.getString(R.string.local_charge_status_error);
        }
        switch (evMode) {
            case 1:
                return context.getString(R.string.local_charge_status_can_use);
            case 2:
                return context.getString(R.string.local_charge_status_preparing);
            case 3:
                return context.getString(R.string.local_charge_status_charging);
            case 4:
                return context.getString(R.string.local_charge_status_pause);
            case 5:
                return context.getString(R.string.local_charge_status_suspend);
            case 6:
                return context.getString(R.string.local_charge_status_finish);
        }
        return "";
    }

    /**
     * Uses the same error priority: preparing, charging and finished share one colour, paused and
     * suspended share the error colour, and unknown states get a translucent background.
     */
    public int getEvModeRes() {
        if (errorCode != 0) {

            return R.color.local_charge_F76560;
        }
        switch (evMode) {
            case 1:
                return R.color.local_charge_FAAD14;
            case 2:
            case 3:
            case 6:
                return R.color.local_charge_27D693;
            case 4:
            case 5:
                return R.color.local_charge_F76560;
            default:
                return R.color.translucent_bg;
        }
    }
}
