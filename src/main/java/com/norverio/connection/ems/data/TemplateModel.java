/*
 * Holds one energy-strategy template for editing and converts it to and from
 * EmsEnergyBean.TemplatesBean. The static changeTemplate reads a bean into string and boolean
 * fields. The instance changeTemplate writes them back, parsing the strings as numbers only for
 * sections that are enabled. Both take isEx, which scales demand and export power by 1000 and is
 * passed on to each time period. The min, max and PointNum getters read EmsDataManager's shared
 * isEManager flag each time they are called, so the same model gives different bounds for eManager
 * and other devices.
 */
package com.norverio.connection.ems.data;

import android.text.TextUtils;

import com.norverio.connection.ble.fragment.store.workmode.TimeModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TemplateModel {

    public String templateId;
    public String templateName;

    public boolean enableBatteryProtect;
    /**
     * Numbers are held as text. The writer parses each one only when its section's enable flag is
     * true, so a disabled section may hold null.
     */
    public String chargeLimit;
    public String dischargeLimit;

    public boolean enableDemandControl;
    public String demandControlLimit;
    public String demandAdj;

    /**
     * Holds the mode number as text: "2" is read as phase-current mode, and "1" or "3" as power
     * mode, by the two checks below.
     */
    public String exportLimitMode;
    public boolean enableExport;
    public String powerLimit;
    public String currLimit;
    //并离网平衡
    public boolean enableOnGridBalance;

    public boolean enableBackupBattery;
    public String backupSoc;

    public boolean enableSelfUse;

    public boolean isUsed;
    public boolean isDefault;

    /**
     * Starts empty and non-null. The static reader replaces it only when the bean has a time list,
     * and the writer loops over it, so it must not be set to null.
     */
    public List<TimeBasePeriod> timeBasePeriodList = new ArrayList<>();

    public static final int HOUR_MAX = 24;

    public static final int PERIOD_COUNT_MIN = 1;
    /**
     * Allowed range for the number of time periods in a template.
     */
    public static final int PERIOD_COUNT_MAX = 12;

    public static final TimeModel TIME_MODEL_MIN = new TimeModel(0, 0);
    /**
     * The bounds run from 00:00 to 24:00, with HOUR_MAX as the end rather than 23:59.
     */
    public static final TimeModel TIME_MODEL_MAX = new TimeModel(HOUR_MAX, 0);

    public int getChargeLimitPointNum() {
        return 0;
    }

    public String getChargeLimitMax() {
        return "100";
    }

    /**
     * The bound follows the device that is current at call time: 50 for eManager, 0 otherwise.
     */
    public String getChargeLimitMin() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "50";
        }
        return "0";
    }

    public int getDischargeLimitPointNum() {
        return 0;
    }

    public String getDischargeLimitMin() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "10";
        }
        return "0";
    }

    public String getDischargeLimitMax() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "80";
        }
        return "100";
    }

    public String getPowerLimitMax() {
        return "500";
    }

    public String getPowerLimitMin() {
        return "0";
    }

    public String getCurrLimitMax() {
        return "150";
    }

    public String getCurrLimitMin() {
        return "0";
    }

    public String getDemandControlLimitMax() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "500";
        }
        return "1000000";
    }

    /**
     * Returns 1 for eManager and -1 otherwise, the same as getPeriodPowerPointNum; the other
     * PointNum getters always return 0.
     */
    public int getDemandControlPointNum() {
        if (EmsDataManager.getInstance().isEManager()) {
            return 1;
        }
        return -1;
    }

    public String getDemandControlLimitMin() {
        return "0";
    }

    public String getBackupSocMin() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "20";
        }
        return "10";
    }

    /**
     * For eManager the backup SOC range is 20 to 100; otherwise it is 10 to 50.
     */
    public String getBackupSocMax() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "100";
        }
        return "50";
    }

    public int getBackupSocPointNum() {
        return 0;
    }

    public boolean withAntiControl() {
        // Export control is offered only on devices that are not eManager. The writer leaves out
        // the AntiControl section when this is false.
        return !EmsDataManager.getInstance().isEManager();
    }

    public String getPeriodPowerMin() {
        return "0";
    }

    public String getPeriodPowerMax() {
        if (EmsDataManager.getInstance().isEManager()) {
            return "500";
        }
        return "1000";
    }

    public int getPeriodPowerPointNum() {
        if (EmsDataManager.getInstance().isEManager()) {
            return 1;
        }
        return -1;
    }

    public boolean isPhaseCurrentMode() {
        // Compares text, so a null or unknown mode makes both this and isPowerMode return false.
        return String.valueOf(2).equals(exportLimitMode);
    }

    public boolean isPowerMode() {
        return String.valueOf(3).equals(exportLimitMode) || String.valueOf(1).equals(exportLimitMode);
    }

    public TemplateModel() {
    }


    /**
     * Identity is the template id alone. Two models with the same id but different names or limits
     * are equal, and two with null ids are equal too. hashCode returns 0 for a null id to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TemplateModel model = (TemplateModel) o;
        return Objects.equals(templateId, model.templateId);
    }

    @Override
    public int hashCode() {
        return templateId != null ? templateId.hashCode() : 0;
    }

    /**
     * Each bean section is read only when present; a missing section leaves its fields null or
     * false. With isEx true the division is done in float, so a demand of 2500 becomes "2.5" and
     * 2000 becomes "2.0". Without isEx the raw number is kept as text.
     */
    public static TemplateModel changeTemplate(String templateId, EmsEnergyBean.TemplatesBean templateBean, boolean isEx) {
        TemplateModel templateModel = new TemplateModel();
        templateModel.templateId = templateId;
        templateModel.templateName = templateBean.getName();
        if (templateBean.getSocControl() != null) {
            templateModel.enableBatteryProtect = templateBean.getSocControl().isEnable();
            templateModel.chargeLimit = String.valueOf(templateBean.getSocControl().getMax());
            templateModel.dischargeLimit = String.valueOf(templateBean.getSocControl().getMin());
        }
        if (templateBean.getDemandControl() != null) {
            templateModel.enableDemandControl = templateBean.getDemandControl().isEnable();
            if (isEx) {
                templateModel.demandControlLimit = String.valueOf(templateBean.getDemandControl().getDemand() / 1000f);
            } else {
                templateModel.demandControlLimit = String.valueOf(templateBean.getDemandControl().getDemand());
            }
        }

        if (templateBean.getAntiControl() != null) {
            templateModel.enableExport = templateBean.getAntiControl().isEnable();

            if (isEx) {
                templateModel.powerLimit = String.valueOf(templateBean.getAntiControl().getAnti() / 1000f);
            } else {
                templateModel.powerLimit = String.valueOf(templateBean.getAntiControl().getAnti());
            }
            templateModel.exportLimitMode = String.valueOf(templateBean.getAntiControl().getMode());
            // Balance is an int flag: only 1 reads as enabled, and any other value reads as false.
            templateModel.enableOnGridBalance = templateBean.getAntiControl().getBalance() == 1;
            templateModel.currLimit = String.valueOf(templateBean.getAntiControl().getAntiCurr());
        }
        if (templateBean.getBackMode() != null) {
            templateModel.enableBackupBattery = templateBean.getBackMode().isEnable();
            templateModel.backupSoc = String.valueOf(templateBean.getBackMode().getBackupSoc());
        }
        if (templateBean.getSelfMode() != null) {
            templateModel.enableSelfUse = templateBean.getSelfMode().isEnable();
        }
        if (templateBean.getTime() != null) {
            List<TimeBasePeriod> periodList = new ArrayList<>();
            for (EmsEnergyBean.TemplatesBean.TimeBean timeBean : templateBean.getTime()) {
                // Each period gets the same isEx flag as the template.
                periodList.add(TimeBasePeriod.changeTimePeriod(timeBean, isEx));
            }
            templateModel.timeBasePeriodList = periodList;
        }
        return templateModel;
    }

    /**
     * Always writes PolicyType.PEAK as the mode. Every section except export control is written
     * with its enable flag. Its numbers are set only when that flag is true, and parseInt or
     * parseLong throws NumberFormatException if the text is null, empty or has a decimal point.
     */
    public EmsEnergyBean.TemplatesBean changeTemplate(boolean isEx) {
        EmsEnergyBean.TemplatesBean templatesBean = new EmsEnergyBean.TemplatesBean();
        templatesBean.setName(templateName);
        templatesBean.setMode(PolicyType.PEAK);

        EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = new EmsEnergyBean.TemplatesBean.SocControlBean();
        socControlBean.setEnable(enableBatteryProtect);
        if (enableBatteryProtect) {
            socControlBean.setMin(Integer.parseInt(dischargeLimit));
            socControlBean.setMax(Integer.parseInt(chargeLimit));
        }
        templatesBean.setSocControl(socControlBean);

        EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = new EmsEnergyBean.TemplatesBean.DemandControlBean();
        demandControlBean.setEnable(enableDemandControl);
        if (enableDemandControl) {
            if (isEx) {
                // Goes through BigDecimal so "2.5" becomes exactly 2500. longValue drops any
                // fraction left after the shift, so "2.0005" gives 2000.
                demandControlBean.setDemand(BigDecimal.valueOf(Double.parseDouble(demandControlLimit)).movePointRight(3).longValue());
            } else {
                demandControlBean.setDemand(Long.parseLong(demandControlLimit));
            }
        }
        templatesBean.setDemandControl(demandControlBean);

        if (withAntiControl()) {
            EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = new EmsEnergyBean.TemplatesBean.AntiControlBean();
            antiControlBean.setEnable(enableExport);
            if (enableExport) {
                antiControlBean.setBalance(enableOnGridBalance ? 1 : 0);
                // exportLimitMode must hold integer text whenever export is enabled.
                antiControlBean.setMode(Integer.parseInt(exportLimitMode));
                if (!TextUtils.isEmpty(powerLimit)) {
                    if (isEx) {
                        // Here the value goes through float and a cast that truncates: "2.5" gives
                        // 2500, while "0.0011" gives 1. Unlike demand, empty power text is skipped
                        // and not parsed.
                        antiControlBean.setAnti((int) (Float.parseFloat(powerLimit) * 1000f));
                    } else {
                        antiControlBean.setAnti(Integer.parseInt(powerLimit));
                    }
                }
                if (!TextUtils.isEmpty(currLimit)) {
                    antiControlBean.setAntiCurr(Integer.parseInt(currLimit));
                }
            }
            templatesBean.setAntiControl(antiControlBean);
        }

        EmsEnergyBean.TemplatesBean.BackModeBean backModeBean = new EmsEnergyBean.TemplatesBean.BackModeBean();
        backModeBean.setEnable(enableBackupBattery);
        if (enableBackupBattery) {
            backModeBean.setBackupSoc(Integer.parseInt(backupSoc));
        }
        templatesBean.setBackMode(backModeBean);

        EmsEnergyBean.TemplatesBean.SelfModeBean selfModeBean = new EmsEnergyBean.TemplatesBean.SelfModeBean();
        selfModeBean.setEnable(enableSelfUse);
        templatesBean.setSelfMode(selfModeBean);

        List<EmsEnergyBean.TemplatesBean.TimeBean> timeBeanList = new ArrayList<>();
        // Periods are written in list order.
        for (TimeBasePeriod timeBasePeriod : timeBasePeriodList) {
            timeBeanList.add(timeBasePeriod.changeTimePeriod(isEx));
        }
        templatesBean.setTime(timeBeanList);


        return templatesBean;
    }
}
