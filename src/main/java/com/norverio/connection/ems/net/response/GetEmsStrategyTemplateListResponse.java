/*
 * Converts an EMS strategy template between the server's shape and the app's TemplateModel in both
 * directions. An instance holds the template identity, a StrategyRestrictionControlDTO of
 * switch-and-limit settings and a list of time-share periods. changeTemplate reads a server record
 * into a TemplateModel, turning "1" flags into booleans, numbers into strings and period codes
 * "0", "1", "-1" into "standby", "dischg", "chg". changeTemplateListResponse builds a fresh
 * instance from a TemplateModel, reversing those mappings and writing limit values only for
 * switches that are on. The isKw flag makes demand and export limits divide by 1000 on the way in
 * and multiply by 1000 on the way out.
 */
package com.norverio.connection.ems.net.response;

import android.text.TextUtils;

import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GetEmsStrategyTemplateListResponse {

    /**
     * Sent as an int; changeTemplate treats only 1 as true, so 0, 2 or any other value reads as
     * false.
     */
    private int isDefault;
    private int isUsed;
    /**
     * May be null on a server record; changeTemplate then sets none of the restriction fields on
     * the TemplateModel.
     */
    private StrategyRestrictionControlDTO strategyRestrictionControl;
    /**
     * When null, changeTemplate leaves templateModel.timeBasePeriodList unassigned rather than
     * setting an empty list.
     */
    private List<EmsEnergyBean.TemplatesBean.TimeBean> strategyTemplateTimeShareList;
    private int strategyType;
    private String templateId;
    private String templateName;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public StrategyRestrictionControlDTO getStrategyRestrictionControl() {
        return strategyRestrictionControl;
    }

    public void setStrategyRestrictionControl(StrategyRestrictionControlDTO strategyRestrictionControl) {
        this.strategyRestrictionControl = strategyRestrictionControl;
    }

    public List<EmsEnergyBean.TemplatesBean.TimeBean> getStrategyTemplateTimeShareList() {
        return strategyTemplateTimeShareList;
    }

    public void setStrategyTemplateTimeShareList(List<EmsEnergyBean.TemplatesBean.TimeBean> strategyTemplateTimeShareList) {
        this.strategyTemplateTimeShareList = strategyTemplateTimeShareList;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Builds a new TemplateModel from this record; isKw decides whether demand and export limits
     * are shown divided by 1000, and is passed on to each period conversion.
     */
    public TemplateModel changeTemplate(boolean isKw) {
        TemplateModel templateModel = new TemplateModel();
        templateModel.templateId = this.templateId;
        templateModel.templateName = this.templateName;
        templateModel.isDefault = this.isDefault == 1;
        templateModel.isUsed = this.isUsed == 1;
        if (getStrategyRestrictionControl() != null) {
            templateModel.enableBatteryProtect = "1".equals(getStrategyRestrictionControl().getSocControl());
            // Numeric SOC limits become text, so an unset limit shows as "0" rather than empty.
            templateModel.chargeLimit = String.valueOf(getStrategyRestrictionControl().getMaxSoc());
            templateModel.dischargeLimit = String.valueOf(getStrategyRestrictionControl().getMinSoc());
            templateModel.enableDemandControl = "1".equals(getStrategyRestrictionControl().getDemandControl());
            if (isKw) {
                // Float division feeds String.valueOf, so a demand of 15000 yields "15.0" and
                // 15500 yields "15.5", while the non-kW branch yields "15000".
                templateModel.demandControlLimit = String.valueOf(getStrategyRestrictionControl().getDemand() / 1000f);
            } else {
                templateModel.demandControlLimit = String.valueOf(getStrategyRestrictionControl().getDemand());
            }

            // Copied by direct field access as a String with no scaling, even when isKw is set.
            templateModel.demandAdj = getStrategyRestrictionControl().demandAdj;
            templateModel.enableExport = "1".equals(getStrategyRestrictionControl().getAntiControl());
            if (isKw) {
                // Same scaling as demand: an anti of 5000 gives "5.0" with isKw and "5000"
                // without.
                templateModel.powerLimit = String.valueOf(getStrategyRestrictionControl().getAnti() / 1000f);
            } else {
                templateModel.powerLimit = String.valueOf(getStrategyRestrictionControl().getAnti());
            }
            templateModel.enableOnGridBalance = "1".equals(getStrategyRestrictionControl().getBalance());
            templateModel.exportLimitMode = getStrategyRestrictionControl().getMode();
            templateModel.currLimit = String.valueOf(getStrategyRestrictionControl().getAntiCurr());
            templateModel.enableBackupBattery = "1".equals(getStrategyRestrictionControl().getBackMode());
            templateModel.backupSoc = String.valueOf(getStrategyRestrictionControl().getBackupSoc());
            templateModel.enableSelfUse = "1".equals(getStrategyRestrictionControl().getSelfMode());
        }
        if (getStrategyTemplateTimeShareList() != null) {
            List<TimeBasePeriod> timeBasePeriodList = new ArrayList<>();
            for (EmsEnergyBean.TemplatesBean.TimeBean timeBean : getStrategyTemplateTimeShareList()) {
                TimeBasePeriod timeBasePeriod = TimeBasePeriod.changeTimePeriod(timeBean, isKw);
                // Maps the numeric policy code to the name the UI uses; a null or unrecognised
                // code becomes an empty string, so the original value is lost.
                if ("0".equals(timeBasePeriod.policy)) {
                    timeBasePeriod.policy = "standby";
                } else if ("1".equals(timeBasePeriod.policy)) {
                    timeBasePeriod.policy = "dischg";
                } else if ("-1".equals(timeBasePeriod.policy)) {
                    timeBasePeriod.policy = "chg";
                } else {
                    timeBasePeriod.policy = "";
                }

                timeBasePeriodList.add(timeBasePeriod);
            }
            templateModel.timeBasePeriodList = timeBasePeriodList;
        }
        return templateModel;
    }

    /**
     * Builds a request-shaped instance from a TemplateModel, the inverse of changeTemplate.
     * Numeric text is parsed with Integer, Float or Double parsing, so non-numeric or empty text
     * in an enabled section throws NumberFormatException, and templateModel.timeBasePeriodList
     * must be non-null because it is iterated directly.
     */
    public static GetEmsStrategyTemplateListResponse changeTemplateListResponse(TemplateModel templateModel, boolean isKw) {
        GetEmsStrategyTemplateListResponse getEmsStrategyTemplateListResponse = new GetEmsStrategyTemplateListResponse();
        StrategyRestrictionControlDTO strategyRestrictionControlDTO = new StrategyRestrictionControlDTO();
        // The DTO is attached before it is filled; later setters act on the same object, so their
        // values appear in the returned response.
        getEmsStrategyTemplateListResponse.setStrategyRestrictionControl(strategyRestrictionControlDTO);
        // The SOC switch is always written as "1" or "0"; its limits are parsed only when it is
        // on, so a disabled section sends 0 values and never parses its text.
        strategyRestrictionControlDTO.setSocControl(templateModel.enableBatteryProtect ? "1" : "0");
        if (templateModel.enableBatteryProtect) {
            strategyRestrictionControlDTO.setMaxSoc(Integer.parseInt(templateModel.chargeLimit));
            strategyRestrictionControlDTO.setMinSoc(Integer.parseInt(templateModel.dischargeLimit));
        }

        strategyRestrictionControlDTO.setDemandControl(templateModel.enableDemandControl ? "1" : "0");
        if (templateModel.enableDemandControl) {
            if (isKw) {
                // Goes through BigDecimal so the shift by three places is decimal-exact: "15.5"
                // becomes 15500 and "0.29" becomes 290, while digits past the third decimal are
                // dropped, so "1.2345" becomes 1234.
                strategyRestrictionControlDTO.setDemand(BigDecimal.valueOf(Double.parseDouble(templateModel.demandControlLimit)).movePointRight(3).longValue());
            } else {
                // Without kW scaling the text must be a whole number; "15.5" would throw
                // NumberFormatException here.
                strategyRestrictionControlDTO.setDemand(Integer.parseInt(templateModel.demandControlLimit));
            }
            strategyRestrictionControlDTO.setDemandAdj(templateModel.demandAdj);
        }

        // The whole export section, including antiControl itself, is skipped when
        // withAntiControl() is false, leaving those DTO fields null or 0.
        if (templateModel.withAntiControl()) {
            strategyRestrictionControlDTO.setAntiControl(templateModel.enableExport ? "1" : "0");
            if (templateModel.enableExport) {
                // An empty or null power limit leaves anti at 0 instead of failing to parse.
                if (!TextUtils.isEmpty(templateModel.powerLimit)) {
                    if (isKw) {
                        // Float multiplication followed by an int cast drops any fraction toward
                        // zero, e.g. "1.5" gives 1500; unlike the demand path this uses float
                        // arithmetic, not BigDecimal.
                        strategyRestrictionControlDTO.setAnti((int) (Float.parseFloat(templateModel.powerLimit) * 1000f));

                    } else {
                        strategyRestrictionControlDTO.setAnti(Integer.parseInt(templateModel.powerLimit));

                    }

                }
                if (!TextUtils.isEmpty(templateModel.currLimit)) {
                    strategyRestrictionControlDTO.setAntiCurr(Integer.parseInt(templateModel.currLimit));
                }
                // Mode and balance are only sent when export is enabled.
                strategyRestrictionControlDTO.setMode(templateModel.exportLimitMode);
                strategyRestrictionControlDTO.setBalance(templateModel.enableOnGridBalance ? "1" : "0");
            }
        }
        // Backup mode is written whatever withAntiControl returns; backupSoc is only parsed when
        // backup is on.
        strategyRestrictionControlDTO.setBackMode(templateModel.enableBackupBattery ? "1" : "0");
        if (templateModel.enableBackupBattery) {
            strategyRestrictionControlDTO.setBackupSoc(Integer.parseInt(templateModel.backupSoc));
        }
        strategyRestrictionControlDTO.setSelfMode(templateModel.enableSelfUse ? "1" : "0");

        List<EmsEnergyBean.TemplatesBean.TimeBean> timeBeanList = new ArrayList<>();
        // Reverses the policy naming; a mode other than "standby", "dischg" or "chg" is kept as
        // is, unlike changeTemplate, which blanks unknown codes.
        for (TimeBasePeriod timeBasePeriod : templateModel.timeBasePeriodList) {
            EmsEnergyBean.TemplatesBean.TimeBean timeBean = timeBasePeriod.changeTimePeriod(isKw);
            if ("standby".equals(timeBean.getMode())) {
                timeBean.setMode("0");
            } else if ("dischg".equals(timeBean.getMode())) {
                timeBean.setMode("1");
            } else if ("chg".equals(timeBean.getMode())) {
                timeBean.setMode("-1");
            }

            timeBeanList.add(timeBean);
        }
        getEmsStrategyTemplateListResponse.setStrategyTemplateTimeShareList(timeBeanList);
        return getEmsStrategyTemplateListResponse;
    }

    /**
     * Restriction settings as exchanged with the server: each feature has a "0"/"1" string switch
     * plus int or long values, and unset numbers stay 0 because changeTemplateListResponse fills
     * values only for enabled features.
     */
    public static class StrategyRestrictionControlDTO {
        private String socControl;//0,1
        private int maxSoc;
        private int minSoc;
        private String demandControl;//0,1
        /**
         * Held as a long, unlike the int limits, and filled from BigDecimal.longValue in the kW
         * path.
         */
        private long demand;
        private String demandAdj;
        private String antiControl;//0,1
        private int anti;
        private String antiAdj;
        private String balance;//0,1
        private String backMode;//0,1
        private int backupSoc;
        private String selfMode;//0,1
        private int antiCurr;
        private String mode;

        public int getAnti() {
            return anti;
        }

        public void setAnti(int anti) {
            this.anti = anti;
        }

        public String getAntiAdj() {
            return antiAdj;
        }

        public void setAntiAdj(String antiAdj) {
            this.antiAdj = antiAdj;
        }

        public String getAntiControl() {
            return antiControl;
        }

        public void setAntiControl(String antiControl) {
            this.antiControl = antiControl;
        }

        public String getBackMode() {
            return backMode;
        }

        public void setBackMode(String backMode) {
            this.backMode = backMode;
        }

        public int getBackupSoc() {
            return backupSoc;
        }

        public void setBackupSoc(int backupSoc) {
            this.backupSoc = backupSoc;
        }

        public long getDemand() {
            return demand;
        }

        public void setDemand(long demand) {
            this.demand = demand;
        }

        public String getDemandAdj() {
            return demandAdj;
        }

        public void setDemandAdj(String demandAdj) {
            this.demandAdj = demandAdj;
        }

        public String getDemandControl() {
            return demandControl;
        }

        public void setDemandControl(String demandControl) {
            this.demandControl = demandControl;
        }

        public int getMaxSoc() {
            return maxSoc;
        }

        public void setMaxSoc(int maxSoc) {
            this.maxSoc = maxSoc;
        }

        public int getMinSoc() {
            return minSoc;
        }

        public void setMinSoc(int minSoc) {
            this.minSoc = minSoc;
        }

        public String getSelfMode() {
            return selfMode;
        }

        public void setSelfMode(String selfMode) {
            this.selfMode = selfMode;
        }

        public String getSocControl() {
            return socControl;
        }

        public void setSocControl(String socControl) {
            this.socControl = socControl;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getAntiCurr() {
            return antiCurr;
        }

        public void setAntiCurr(int antiCurr) {
            this.antiCurr = antiCurr;
        }
    }
}
