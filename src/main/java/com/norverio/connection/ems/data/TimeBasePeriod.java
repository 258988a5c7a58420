package com.norverio.connection.ems.data;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;

/**
 * One period of an EMS strategy template: from startTime to endTime the battery follows policy
 * ("standby", "chg" or "dischg") at power, kept as text in the unit the screen edits (kW or W).
 */
public class TimeBasePeriod {

    public TimeModel startTime;
    public TimeModel endTime;
    public String policy;
    public String power;

    /**
     * A period of the module's template; with isKw the power in W is shown in kW.
     */
    public static TimeBasePeriod changeTimePeriod(EmsEnergyBean.TemplatesBean.TimeBean timeBean, boolean isKw) {
        TimeBasePeriod period = new TimeBasePeriod();
        period.startTime = toTimeModel(timeBean.getStartTime());
        period.endTime = toTimeModel(timeBean.getEndTime());
        period.policy = timeBean.getMode();
        period.power = isKw ? String.valueOf(timeBean.getPower() / 1000f) : String.valueOf(timeBean.getPower());
        return period;
    }

    /**
     * The period as the module's template takes it; with isKw the power text is in kW.
     */
    public EmsEnergyBean.TemplatesBean.TimeBean changeTimePeriod(boolean isKw) {
        EmsEnergyBean.TemplatesBean.TimeBean timeBean = new EmsEnergyBean.TemplatesBean.TimeBean();
        timeBean.setStartTime(startTime == null ? null : startTime.getTimeString());
        timeBean.setEndTime(endTime == null ? null : endTime.getTimeString());
        timeBean.setMode(policy);
        if (power != null && !power.isEmpty()) {
            double value = Double.parseDouble(power);
            timeBean.setPower((int) Math.round(isKw ? value * 1000 : value));
        }
        return timeBean;
    }

    /**
     * The name shown for a policy key; "" for none or an unknown key.
     */
    public static String getPolicyString(String policy) {
        int res;
        if ("standby".equals(policy)) {
            res = R.string.local_standby;
        } else if ("chg".equals(policy)) {
            res = R.string.local_charging;
        } else if ("dischg".equals(policy)) {
            res = R.string.local_discharge;
        } else {
            return "";
        }
        return ActivityUtils.getTopActivity().getString(res);
    }

    private static TimeModel toTimeModel(String time) {
        if (time == null || !time.contains(":")) {
            return null;
        }
        String[] parts = time.split(":");
        return new TimeModel(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }
}
